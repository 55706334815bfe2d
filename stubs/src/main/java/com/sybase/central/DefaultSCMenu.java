/*
 * Stand-in for the host console's API: the console's menu that holds menu items.
 */
package com.sybase.central;

import java.util.Vector;

public class DefaultSCMenu extends DefaultSCMenuItem implements SCMenu
{
    private final Vector _items = new Vector();

    /** A menu without a name, e.g. a context menu. */
    public DefaultSCMenu()
    {
        this(null);
    }

    /** A named menu, shown as a sub menu when it is an item of another menu. */
    public DefaultSCMenu(String name)
    {
        super(MENU, name, null, 0, false);
    }

    public void addItem(SCMenuItem item)
    {
        _items.addElement(item);
    }

    public void removeItem(SCMenuItem item)
    {
        _items.removeElement(item);
    }

    public void addSeparator()
    {
        _items.addElement(new DefaultSCMenuItem());
    }

    public SCMenuItem[] getMenuItems()
    {
        SCMenuItem[] items = new SCMenuItem[_items.size()];
        _items.copyInto(items);
        return items;
    }
}
