/*
 * Stand-in for the host library's SybMenuItem: a plain JMenuItem with the same constructors.
 */
package com.sybase.util;

import javax.swing.*;

public class SybMenuItem extends JMenuItem
{
    public SybMenuItem()
    {
        super();
    }

    public SybMenuItem(Icon icon)
    {
        super(icon);
    }

    public SybMenuItem(String text)
    {
        super(text);
    }

    public SybMenuItem(String text, Icon icon)
    {
        super(text, icon);
    }

    public SybMenuItem(String text, int mnemonic)
    {
        super(text, mnemonic);
    }

    public SybMenuItem(Action action)
    {
        super(action);
    }

}
