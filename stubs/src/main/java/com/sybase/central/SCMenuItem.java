/*
 * Stand-in for the host console's API: an item of a menu the plug-in hands to the console.
 */
package com.sybase.central;

import javax.swing.JMenuItem;

/**
 * A menu item. Item types: 0 a (sub)menu, 1 a separator, 2 a plain item, 3 a radio button item,
 * 4 a check box item. The command id is what the console passes to onCommand when it is chosen.
 */
public interface SCMenuItem
{
    String getName();

    int getItemType();

    int getCommandId();

    /** A new Swing component for the item; null for a separator. */
    JMenuItem getJMenuItem();
}
