/*
 * Stand-in for the host library's SybMenu: a plain JMenu with the same constructors.
 */
package com.sybase.util;

import javax.swing.*;

public class SybMenu extends JMenu
{
    public SybMenu()
    {
        super();
    }

    public SybMenu(String text)
    {
        super(text);
    }

    public SybMenu(String text, boolean tearOff)
    {
        super(text, tearOff);
    }

    public SybMenu(Action action)
    {
        super(action);
    }

}
