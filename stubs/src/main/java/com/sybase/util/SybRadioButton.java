/*
 * Stand-in for the host library's SybRadioButton: a plain JRadioButton with the same constructors.
 */
package com.sybase.util;

import javax.swing.*;

/**
 * A plain JRadioButton subclass; each constructor passes its arguments unchanged to the matching
 * JRadioButton constructor.
 */
public class SybRadioButton extends JRadioButton
{
    public SybRadioButton()
    {
        super();
    }

    public SybRadioButton(Icon icon)
    {
        super(icon);
    }

    public SybRadioButton(Icon icon, boolean selected)
    {
        super(icon, selected);
    }

    public SybRadioButton(String text)
    {
        super(text);
    }

    public SybRadioButton(String text, boolean selected)
    {
        super(text, selected);
    }

    public SybRadioButton(String text, Icon icon)
    {
        super(text, icon);
    }

    public SybRadioButton(String text, Icon icon, boolean selected)
    {
        super(text, icon, selected);
    }

    public SybRadioButton(Action action)
    {
        super(action);
    }

}
