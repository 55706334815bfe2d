/*
 * Stand-in for the host console's API: a container listed in its own tab of the details view.
 */
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

public interface SCDetailsContainer
{
    String getDisplayName();

    void open(int sortColumn);

    void close();

    Enumeration getItems();

    SCHeader[] getHeadingInfo();

    int[] getVisibleColumns();

    void setVisibleColumns(int[] visibleColumns);

    void columnWidthsChanged(int[] columnWidths);

    int getSortedColumn();

    void addContainerListener(SCContainerListener listener);

    void removeContainerListener(SCContainerListener listener);

    SCMenu getContextMenu();

    SCMenu getCreationMenu();

    SCMenu[] getContextMenuBarMenus();

    SCToolBarButton[] getContextToolBarButtons();

    SCToolBarButton[] getCreationToolBarButtons();

    int[] getEnabledContextCmdIds();

    void onCommand(JFrame frame, int commandId, Enumeration selectedItems, int count);

    boolean onNotify(JFrame frame, int type, int mask);
}
