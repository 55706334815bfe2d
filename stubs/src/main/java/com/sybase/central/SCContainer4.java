/*
 * Stand-in for the host console's API: an item that holds items (a node of the console's tree).
 */
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * A container. The console opens it, lists its items, shows them under its headings and listens
 * to its changes.
 */
public interface SCContainer4 extends SCItem4
{
    /** Fills the container; sortColumn is the column the list is sorted by. */
    void open(int sortColumn);

    boolean isOpen();

    /** Empties the container and releases its items. */
    void close();

    /** The items of an opened container. */
    Enumeration getItems();

    SCHeader[] getHeadingInfo();

    int[] getVisibleColumns();

    void setVisibleColumns(int[] visibleColumns);

    void columnWidthsChanged(int[] columnWidths);

    int getSortedColumn();

    void addContainerListener(SCContainerListener listener);

    void removeContainerListener(SCContainerListener listener);

    /** Menu of the objects that can be created in this container, or null. */
    SCMenu getCreationMenu();

    SCToolBarButton[] getCreationToolBarButtons();

    SCMenu[] getContextMenuBarMenus();

    SCToolBarButton[] getContextToolBarButtons();

    /** The panels (SCViewerDetailsPanel2) shown as tabs for this container; null for one list. */
    Object[] getDetailsPanels(JFrame frame);

    boolean onNotify(JFrame frame, int type, int mask);
}
