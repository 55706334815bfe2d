/*
 * Stand-in for the host library's SybCheckBox: a plain JCheckBox with the same constructors.
 */
package com.sybase.util;

import javax.swing.*;

/**
 * A plain JCheckBox subclass; each constructor passes its arguments unchanged to the matching
 * JCheckBox constructor.
 */
public class SybCheckBox extends JCheckBox
{
    public SybCheckBox()
    {
        super();
    }

    public SybCheckBox(Icon icon)
    {
        super(icon);
    }

    public SybCheckBox(Icon icon, boolean selected)
    {
        super(icon, selected);
    }

    public SybCheckBox(String text)
    {
        super(text);
    }

    public SybCheckBox(String text, boolean selected)
    {
        super(text, selected);
    }

    public SybCheckBox(String text, Icon icon)
    {
        super(text, icon);
    }

    public SybCheckBox(String text, Icon icon, boolean selected)
    {
        super(text, icon, selected);
    }

    public SybCheckBox(Action action)
    {
        super(action);
    }

}
