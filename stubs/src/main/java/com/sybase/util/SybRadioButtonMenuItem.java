/*
 * Stand-in for the host library's SybRadioButtonMenuItem: a plain JRadioButtonMenuItem with the same constructors.
 */
package com.sybase.util;

import javax.swing.*;

/**
 * A plain JRadioButtonMenuItem subclass; each constructor passes its arguments unchanged to the
 * matching JRadioButtonMenuItem constructor.
 */
public class SybRadioButtonMenuItem extends JRadioButtonMenuItem
{
    public SybRadioButtonMenuItem()
    {
        super();
    }

    public SybRadioButtonMenuItem(Icon icon)
    {
        super(icon);
    }

    public SybRadioButtonMenuItem(String text)
    {
        super(text);
    }

    public SybRadioButtonMenuItem(String text, Icon icon)
    {
        super(text, icon);
    }

    public SybRadioButtonMenuItem(String text, boolean selected)
    {
        super(text, selected);
    }

    public SybRadioButtonMenuItem(String text, Icon icon, boolean selected)
    {
        super(text, icon, selected);
    }

    public SybRadioButtonMenuItem(Action action)
    {
        super(action);
    }

}
