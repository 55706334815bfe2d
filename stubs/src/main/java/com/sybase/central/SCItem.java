/*
 * Stand-in for the host console's API: an object the console shows in its tree or details list.
 */
package com.sybase.central;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * An item the console shows. The console asks it for its name, icon, columns and context menu,
 * and hands it the commands the user picks.
 */
public interface SCItem
{
    String getName();

    /** Icon of the item; selected is true when the item is shown opened or selected. */
    Icon getImage(boolean selected);

    /** Bit 1 marks an item whose contents can be opened (expanded in the tree). */
    int getAttributes();

    SCMenu getContextMenu();

    /** Text of column i in the details list. */
    String getDisplayName(int column);

    /** The command ids of the context menu that are enabled; null enables all. */
    int[] getEnabledContextCmdIds();

    int getEnabledViewerToolBarButtons(Enumeration selectedItems);

    String getId();

    String getPkgAndClass();

    boolean isOkToBatch(int commandId);

    int queryDropItems(int actions, DataFlavor[] flavors);

    /**
     * Runs a command on the selected items.
     *
     * @param frame the console window
     * @param commandId the command id of the chosen menu item
     * @param selectedItems the selected items
     * @param count the number of selected items
     */
    void onCommand(JFrame frame, int commandId, Enumeration selectedItems, int count);

    void releaseResources();
}
