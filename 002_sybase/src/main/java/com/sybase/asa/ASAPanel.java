/*
 * Subclasses JPanel without adding behaviour; each constructor with arguments forwards them to the
 * matching JPanel constructor.
 */
package com.sybase.asa;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class ASAPanel extends JPanel
{
    public ASAPanel()
    {
    }

    public ASAPanel(LayoutManager layout)
    {
        super(layout);
    }

    public ASAPanel(boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
    }

    public ASAPanel(LayoutManager layout, boolean isDoubleBuffered)
    {
        super(layout, isDoubleBuffered);
    }
}

//eof
