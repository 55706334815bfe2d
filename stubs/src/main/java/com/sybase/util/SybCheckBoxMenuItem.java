/*
 * Stand-in for the host library's SybCheckBoxMenuItem: a plain JCheckBoxMenuItem with the same constructors.
 */
package com.sybase.util;

import javax.swing.*;

/**
 * A plain JCheckBoxMenuItem subclass; each constructor passes its arguments unchanged to the
 * matching JCheckBoxMenuItem constructor.
 */
public class SybCheckBoxMenuItem extends JCheckBoxMenuItem
{
    public SybCheckBoxMenuItem()
    {
        super();
    }

    public SybCheckBoxMenuItem(Icon icon)
    {
        super(icon);
    }

    public SybCheckBoxMenuItem(String text)
    {
        super(text);
    }

    public SybCheckBoxMenuItem(String text, Icon icon)
    {
        super(text, icon);
    }

    public SybCheckBoxMenuItem(String text, boolean selected)
    {
        super(text, selected);
    }

    public SybCheckBoxMenuItem(String text, Icon icon, boolean selected)
    {
        super(text, icon, selected);
    }

    public SybCheckBoxMenuItem(Action action)
    {
        super(action);
    }

}
