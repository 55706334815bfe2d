/*
 * Stand-in for the host library's SybButton: a plain JButton with the same constructors.
 */
package com.sybase.util;

import javax.swing.*;

public class SybButton extends JButton
{
    public SybButton()
    {
        super();
    }

    public SybButton(Icon icon)
    {
        super(icon);
    }

    public SybButton(String text)
    {
        super(text);
    }

    public SybButton(String text, Icon icon)
    {
        super(text, icon);
    }

    public SybButton(Action action)
    {
        super(action);
    }

}
