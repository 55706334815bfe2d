/*
 * Stand-in for the host console's API: a panel (tab) of the console's details view listing items.
 */
package com.sybase.central;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A details panel: a table of items under headings. A panel made without a details container
 * lists the items of the container selected in the console's tree; one made with a details
 * container lists that container's items.
 */
public class SCViewerDetailsPanel2 extends JPanel
{
    /** The type of panel that lists items. */
    public static final String DETAILS_LIST = "DETAILS_LIST";

    private final String _type;
    private final SCDetailsContainer _container;
    private String _panelName;
    private final ItemTableModel _model = new ItemTableModel();
    private final JTable _table = new JTable(_model);

    /**
     * A new details panel.
     *
     * @param type the kind of panel; "DETAILS_LIST" lists items
     * @param container the container it lists, or null for the container selected in the tree
     */
    public static SCViewerDetailsPanel2 getViewerDetailsPanel(String type, SCDetailsContainer container)
    {
        return new SCViewerDetailsPanel2(type, container);
    }

    protected SCViewerDetailsPanel2(String type, SCDetailsContainer container)
    {
        super(new BorderLayout());
        _type = type;
        _container = container;
        _panelName = container != null ? container.getDisplayName() : null;
        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _table.setFillsViewportHeight(true);
        _table.setShowGrid(false);
        _table.setRowHeight(20);
        _table.setDefaultRenderer(Object.class, new ItemCellRenderer());
        add(new JScrollPane(_table), BorderLayout.CENTER);
    }

    public String getPanelType()
    {
        return _type;
    }

    public SCDetailsContainer getSCDetailsContainer()
    {
        return _container;
    }

    public void setPanelName(String name)
    {
        _panelName = name;
    }

    public String getPanelName()
    {
        return _panelName;
    }

    public JTable getTable()
    {
        return _table;
    }

    /**
     * Shows the items under the headings.
     *
     * @param headers the headings (null or empty: one column of names)
     * @param visibleColumns the numbers of the headings to show, in order (null: all)
     * @param items the items
     */
    public void showItems(SCHeader[] headers, int[] visibleColumns, List items)
    {
        List shown = new ArrayList();
        if (headers == null || headers.length == 0)
            headers = new SCHeader[] { new SCHeader("Name", 0, 200) };
        if (visibleColumns == null || visibleColumns.length == 0)
        {
            visibleColumns = new int[headers.length];
            for (int i = 0; i < headers.length; i++)
                visibleColumns[i] = i;
        }
        for (int i = 0; i < visibleColumns.length; i++)
            if (visibleColumns[i] >= 0 && visibleColumns[i] < headers.length)
                shown.add(headers[visibleColumns[i]]);
        List selected = getSelectedItems();
        boolean sameColumns = _model.sameHeaders(shown);
        _model.set(shown, items);
        if (!sameColumns)
        {
            _model.fireTableStructureChanged();
            for (int i = 0; i < shown.size() && i < _table.getColumnCount(); i++)
            {
                TableColumn column = _table.getColumnModel().getColumn(i);
                column.setPreferredWidth(Math.max(40, ((SCHeader)shown.get(i)).getWidth()));
            }
        }
        else
            _model.fireTableDataChanged();
        for (int i = 0; i < items.size(); i++)
            if (selected.contains(items.get(i)))
                _table.addRowSelectionInterval(i, i);
    }

    /**
     * The widths of the columns as the user left them, by heading number (a heading not shown
     * keeps its own width).
     */
    public int[] getColumnWidths(SCHeader[] headers)
    {
        int count = 0;
        for (int i = 0; headers != null && i < headers.length; i++)
            count = Math.max(count, headers[i].getIndex() + 1);
        int[] widths = new int[count];
        for (int i = 0; headers != null && i < headers.length; i++)
            widths[headers[i].getIndex()] = headers[i].getWidth();
        for (int i = 0; i < _table.getColumnCount(); i++)
        {
            int index = _model.getHeaderIndex(_table.convertColumnIndexToModel(i));
            if (index >= 0 && index < count)
                widths[index] = _table.getColumnModel().getColumn(i).getWidth();
        }
        return widths;
    }

    /** The items shown, in order. */
    public List getItems()
    {
        return new ArrayList(_model._items);
    }

    /** The selected items, in order. */
    public List getSelectedItems()
    {
        List selected = new ArrayList();
        int[] rows = _table.getSelectedRows();
        for (int i = 0; i < rows.length; i++)
            if (rows[i] < _model._items.size())
                selected.add(_model._items.get(_table.convertRowIndexToModel(rows[i])));
        return selected;
    }

    /** The item at a row, or null. */
    public SCItem getItemAt(int row)
    {
        return row >= 0 && row < _model._items.size() ? (SCItem)_model._items.get(row) : null;
    }

    /** Selects the item, if shown. */
    public void selectItem(SCItem item)
    {
        int row = _model._items.indexOf(item);
        if (row >= 0)
            _table.setRowSelectionInterval(row, row);
    }

    /** Redraws the rows (the items' names, icons and states may have changed). */
    public void redisplay()
    {
        _model.fireTableRowsUpdated(0, Math.max(0, _model._items.size() - 1));
    }

    public String toString()
    {
        return "SCViewerDetailsPanel2[" + _panelName + "]";
    }

    private static class ItemTableModel extends AbstractTableModel
    {
        List _headers = new ArrayList();
        List _items = new ArrayList();

        boolean sameHeaders(List headers)
        {
            if (headers.size() != _headers.size())
                return false;
            for (int i = 0; i < headers.size(); i++)
            {
                SCHeader a = (SCHeader)headers.get(i);
                SCHeader b = (SCHeader)_headers.get(i);
                if (a.getIndex() != b.getIndex() || !String.valueOf(a.getName()).equals(String.valueOf(b.getName())))
                    return false;
            }
            return true;
        }

        void set(List headers, List items)
        {
            _headers = headers;
            _items = new ArrayList(items);
        }

        public int getRowCount()
        {
            return _items.size();
        }

        public int getColumnCount()
        {
            return _headers.size();
        }

        public String getColumnName(int column)
        {
            return ((SCHeader)_headers.get(column)).getName();
        }

        public Object getValueAt(int row, int column)
        {
            return _items.get(row);
        }

        int getHeaderIndex(int column)
        {
            return ((SCHeader)_headers.get(column)).getIndex();
        }
    }

    /** Shows an item's text of the column, with its icon in the first column. */
    private class ItemCellRenderer extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column)
        {
            SCItem item = (SCItem)value;
            int modelColumn = table.convertColumnIndexToModel(column);
            int index = _model.getHeaderIndex(modelColumn);
            String text;
            Icon icon = null;
            try
            {
                text = item.getDisplayName(index);
                if (modelColumn == 0)
                    icon = (item instanceof SCItem4) ? ((SCItem4)item).getStandardImage() : item.getImage(false);
            }
            catch (RuntimeException e)
            {
                text = "";
            }
            JLabel label = (JLabel)super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
            label.setIcon(icon);
            return label;
        }
    }
}
