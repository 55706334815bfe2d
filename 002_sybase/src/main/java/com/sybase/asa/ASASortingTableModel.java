package com.sybase.asa;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The model an <code>ASAMultiList</code> shows: it wraps the list's
 * <code>ASAMultiListTableModel</code> and sorts that model's rows in place, so a row index means
 * the same row in the list and in the wrapped model. Every call and every event of the wrapped
 * model is passed through, with this model as the event source.
 * <p>While sorting is on, a single click on a column header sorts by that column: ascending for
 * a new column, the other way round when the sorted column is clicked again.</p>
 * <p>Cells are ordered by value: empty cells first; checked data by its object; icon-text data and
 * plain text by their text, ignoring case; numbers by size; percent data by its count; other
 * values of one comparable type by their own order.</p>
 */
public class ASASortingTableModel extends AbstractTableModel
    implements TableModelListener
{
    /**
     * The list is kept to read its header, column model and sort state. The wrapped model owns the
     * rows.
     */
    private ASAMultiList _list;
    private ASAMultiListTableModel _model;

    /**
     * Off by default, so header clicks do nothing until setSorting(true) is called.
     */
    private boolean _sorting = false;

    /**
     * Sorts the list when its header is clicked; only while this model is the list's model.
     */
    private MouseAdapter _headerMouseListener;

    public ASASortingTableModel(ASAMultiList list, ASAMultiListTableModel model)
    {
        _list = list;
        _model = model;
        // Registered so that every change of the wrapped model reaches the list. releaseResources
        // undoes this.
        _model.addTableModelListener(this);

        _headerMouseListener = new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                _headerClicked(e);
            }
        };

        // A list without a header gets no sorting by click, but sortByColumn still works.
        JTableHeader header = _list.getTableHeader();
        if (header != null) {
            header.addMouseListener(_headerMouseListener);
        }
    }

    /**
     * Detaches this model from the wrapped model and from the list's header. The model must not
     * be used afterwards.
     */
    public void releaseResources()
    {
        JTableHeader header = _list.getTableHeader();
        if (header != null) {
            header.removeMouseListener(_headerMouseListener);
        }
        // After this, changes of the wrapped model no longer reach the list.
        _model.removeTableModelListener(this);
        _headerMouseListener = null;
    }

    /** Returns the wrapped model. */

    public ASAMultiListTableModel getModel()
    {
        return _model;
    }

    /** Indicates whether a header click sorts the list. */

    public boolean isSorting()
    {
        return _sorting;
    }

    /** Sets whether a header click sorts the list. */

    public void setSorting(boolean sorting)
    {
        _sorting = sorting;
    }

    /**
     * Sorts the rows of the wrapped model by the given column and order, and tells the list the
     * sorted column and order for its header arrow. Rows with equal values keep their order.
     */
    public void sortByColumn(final int column, final boolean ascending)
    {
        // The list's sort state is set before sorting, because _headerClicked reads it back to
        // decide whether to flip the order.
        _list.setSortedColumnNumber(column);
        _list.setAscendingSortOrder(ascending);

        // Collections.sort is stable and sorts the wrapped model's row vector in place. Every row
        // must be a Vector.
        Collections.sort(_model.getDataVector(), new Comparator()
        {
            public int compare(Object row1, Object row2)
            {
                int result = compareValues(((Vector)row1).get(column),
                                           ((Vector)row2).get(column));
                // Negating leaves equal values at 0, so rows that compare equal stay in order when
                // descending too.
                return (ascending ? result : -result);
            }
        });

        // The rows have moved: the list redraws all of them and drops its selection.
        _model.fireTableDataChanged();
    }

    /**
     * Compares two cell values in the order described for this class.
     */
    public static int compareValues(Object value1, Object value2)
    {
        // Checked data compares by its object, so check marks never affect the order.
        if (value1 instanceof ASACheckedData) {
            value1 = ((ASACheckedData)value1).object;
        }
        if (value2 instanceof ASACheckedData) {
            value2 = ((ASACheckedData)value2).object;
        }

        // Nulls sort first: null against "a" gives -1, and two nulls give 0.
        if (value1 == null || value2 == null) {
            return (value1 == null ? (value2 == null ? 0 : -1) : 1);
        }

        // Mixed number types compare as doubles: Integer 3 against Long 10 gives -1.
        if (value1 instanceof Number && value2 instanceof Number) {
            return Double.compare(((Number)value1).doubleValue(),
                                  ((Number)value2).doubleValue());
        }

        // The counts are compared with < and ==, not by subtracting them.
        if (value1 instanceof ASAPercentData && value2 instanceof ASAPercentData) {
            long count1 = ((ASAPercentData)value1).value;
            long count2 = ((ASAPercentData)value2).value;
            return (count1 < count2 ? -1 : (count1 == count2 ? 0 : 1));
        }

        // Strings and icon-text data go to the case-insensitive text compare below. Other
        // comparables use their own order only when both values are of the same class, so
        // compareTo never sees a foreign type.
        if (!(value1 instanceof String) && !(value1 instanceof ASAIconTextData)
            && (value1 instanceof Comparable) && (value1.getClass() == value2.getClass())) {
            return ((Comparable)value1).compareTo(value2);
        }

        // Everything else compares by text, so "abc" and "ABC" give 0 and keep their row order.
        return _textOf(value1).compareToIgnoreCase(_textOf(value2));
    }

    private static String _textOf(Object value)
    {
        // Null text reads as "", which sorts it together with other empty text.
        String text = (value instanceof ASAIconTextData) ?
            ((ASAIconTextData)value).text : value.toString();
        return (text == null ? "" : text);
    }

    private void _headerClicked(MouseEvent e)
    {
        // Models the list has since replaced stay attached to the header; they ignore the click.
        if ((_list.getModel() != this) || !_sorting || !_list.isEnabled()
            || (e.getClickCount() != 1)) {
            return;
        }

        TableColumnModel columnModel = _list.getColumnModel();
        // Returns -1 when the click lies to the right of the last column.
        int viewColumn = columnModel.getColumnIndexAtX(e.getX());
        if (viewColumn == -1) {
            return;
        }

        // Header positions are view columns and may have been moved. The sort needs the model
        // index the rows are stored by.
        int column = _list.convertColumnIndexToModel(viewColumn);
        // A newly clicked column starts ascending; clicking the sorted column again flips its
        // order.
        boolean ascending = (column == _list.getSortedColumnNumber()) ?
            !_list.isAscendingSortOrder() : true;

        sortByColumn(column, ascending);
    }

    /*
     * Row changes, passed to the wrapped model.
     */

    public Vector getDataVector()
    {
        return _model.getDataVector();
    }

    public void addRow(Vector rowData)
    {
        _model.addRow(rowData);
    }

    public void addRow(Object[] rowData)
    {
        _model.addRow(rowData);
    }

    public void insertRow(int row, Vector rowData)
    {
        _model.insertRow(row, rowData);
    }

    public void insertRow(int row, Object[] rowData)
    {
        _model.insertRow(row, rowData);
    }

    public void removeRow(int row)
    {
        _model.removeRow(row);
    }

    public void moveRow(int start, int end, int to)
    {
        _model.moveRow(start, end, to);
    }

    /** Removes all rows; the columns stay. */

    public void clear()
    {
        _model.setRowCount(0);
    }

    /*
     * TableModel, passed to the wrapped model.
     */

    public int getRowCount()
    {
        return _model.getRowCount();
    }

    public int getColumnCount()
    {
        return _model.getColumnCount();
    }

    public String getColumnName(int column)
    {
        return _model.getColumnName(column);
    }

    public Class getColumnClass(int column)
    {
        return _model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column)
    {
        return _model.isCellEditable(row, column);
    }

    public Object getValueAt(int row, int column)
    {
        return _model.getValueAt(row, column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        _model.setValueAt(value, row, column);
    }

    /**
     * Passes an event of the wrapped model on to the list, with this model as its source.
     */
    public void tableChanged(TableModelEvent e)
    {
        // The indexes are passed on unchanged, because sorting rearranges the wrapped model itself
        // rather than mapping row indexes.
        fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(),
                                             e.getColumn(), e.getType()));
    }
}

//eof
