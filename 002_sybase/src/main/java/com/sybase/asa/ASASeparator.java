/*
 * Separator whose colours come from the system palette rather than the look and feel, applied
 * after either constructor.
 */
package com.sybase.asa;

import java.awt.SystemColor;

import javax.swing.JSeparator;

public class ASASeparator extends JSeparator
{
    public ASASeparator()
    {
        super();
        _init();
    }

    public ASASeparator(int orientation)
    {
        super(orientation);
        _init();
    }

    /**
     * Runs after the superclass constructor so these colours override the defaults it sets.
     */
    private void _init()
    {
        setBackground(SystemColor.controlLtHighlight);
        setForeground(SystemColor.controlShadow);
    }
}
