/*
 * Extends the multi-column list so that column 0 of each row added here holds an ASACheckedData
 * wrapper carrying a check flag, an enabled flag and the displayed object, drawn by checkbox
 * renderers. Rows passed to addRow, insertRow and setRow are wrapped on the way in, and getRow,
 * getRowAsArray and getCheckedData unwrap them on the way out, so callers deal in plain cell
 * values. Checks change through setRowChecked, toggleRowChecked, the all-rows methods, a space key
 * press on the focused table or a mouse press and release on one row's first column. Each such
 * change repaints the affected rows and then notifies the registered ASAListCheckListener objects.
 */
package com.sybase.asa;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 *     <code>ASAMultiCheckList</code> is a check list that can display
 *     multiple columns. Each row has a checkbox.
 */

public class ASAMultiCheckList extends ASAMultiList implements ActionListener, MouseListener {

    /**
     * Registered check listeners, called in order of registration; releaseResources sets this to
     * null, so adding, removing or firing after that call fails with a NullPointerException.
     */
    Vector _listCheckListeners;

    // Constructors for ASAMultiCheckList.
    public ASAMultiCheckList() {
        super();
        _listCheckListeners  = new Vector();
        _init();
    }

    public ASAMultiCheckList(Vector dataVector, Vector columnNames) {
        super(dataVector, columnNames);
        _listCheckListeners  = new Vector();
        _init();
    }

    public ASAMultiCheckList(Object[][] dataVector, Object[] columnNames) {
        super(dataVector, columnNames);
        _listCheckListeners  = new Vector();
        _init();
    }

    public ASAMultiCheckList(Vector columnNames) {
        super(columnNames);
        _listCheckListeners  = new Vector();
        _init();
    }

    public ASAMultiCheckList(Object[] columnNames) {
        super(columnNames);
        _listCheckListeners  = new Vector();
        _init();
    }

    public ASAMultiCheckList(ASAMultiListColumnInfo[] multiListColumnInfo) {
        super(multiListColumnInfo);
        _listCheckListeners  = new Vector();
        _init();
    }

    // Private methods
    private void _init() {
        // Single selection fits the space key handling, which toggles only the one row reported by
        // getSelectedRow.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Column 0 gets the checkbox renderer here; setModel installs it again so the renderer is
        // kept after a model change.
        tableColumnModel.getColumn(0).setCellRenderer(new ASACheckedDataTableCellRenderer());
        // The table listens to its own mouse events; mousePressed and mouseReleased together
        // decide when a click toggles a check.
        addMouseListener(this);
        // the space bar toggles the selected row
        registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), WHEN_FOCUSED);
    }

    /**
     * Undoes the mouse and space key registration made in _init and drops the check listeners
     * before the inherited cleanup runs.
     */
    public void releaseResources() {
        removeMouseListener(this);
        unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
        _listCheckListeners = null;
        super.releaseResources();
    }

    // Overridden methods

    public void setModel(ASAMultiListTableModel tableModel) {
        super.setModel(tableModel);
        tableColumnModel.getColumn(0).setCellRenderer(new ASACheckedDataTableCellRenderer());
    }

    // IconTextData methods.

    public boolean getColumnHasIconTextData(int column) {
        // Answers by the type of renderer on the column, so it reflects the last
        // setColumnHasIconTextData or setModel call, not the cell data itself.
        TableCellRenderer tcr = tableColumnModel.getColumn(column).getCellRenderer();
        if (column == 0) {
            return (tcr instanceof ASACheckedIconTextDataTableCellRenderer);
        } else {
            return (tcr instanceof ASAIconTextDataTableCellRenderer);
        }
    }

    /**
     * Column 0 always keeps a checkbox renderer, with or without icon-and-text drawing; other
     * columns switch between the icon-and-text renderer and a plain DefaultTableCellRenderer.
     */
    public void setColumnHasIconTextData(int column, boolean hasData) {
        TableColumn tc = tableColumnModel.getColumn(column);
        if (column == 0) {
            if (hasData) {
                tc.setCellRenderer(new ASACheckedIconTextDataTableCellRenderer());
            } else {
                tc.setCellRenderer(new ASACheckedDataTableCellRenderer());
            }
        } else {
            if (hasData) {
                tc.setCellRenderer(new ASAIconTextDataTableCellRenderer());
            } else {
                tc.setCellRenderer(new DefaultTableCellRenderer());
            }
        }
    }

    // Methods for ASAListCheckListener support.

    public void addListCheckListener(ASAListCheckListener listener) {
        _listCheckListeners.add(listener);
    }

    public void removeListCheckListener(ASAListCheckListener listener) {
        _listCheckListeners.remove(listener);
    }

    /**
     * The table model event repaints rows start to end before any listener runs, and every
     * listener receives the same event object.
     */
    protected void fireCheckValueChanged(int start, int end) {
        ASAListCheckEvent event = new ASAListCheckEvent(this, start, end);
        tableModel.fireTableChanged(new TableModelEvent(tableModel, start, end));
        for (int i=0, count=_listCheckListeners.size(); i<count; i++) {
            ((ASAListCheckListener)_listCheckListeners.get(i)).valueChanged(event);
        }
    }

    // Methods for handling checked data.

    public boolean isRowEnabled(int row) {
        // Requires an ASACheckedData in column 0, as rows added through addRow or insertRow here
        // have; any other value throws ClassCastException.
        return ((ASACheckedData)getValueAt(row, 0)).isEnabled;
    }

    public void setRowEnabled(int row, boolean enable) {
        ASACheckedData cd = (ASACheckedData)getValueAt(row, 0);
        cd.isEnabled = enable;
        setValueAt(cd, row, 0);
        // Only repaints the row: an enable change is not a check change, so no
        // ASAListCheckListener is told.
        tableModel.fireTableChanged(new TableModelEvent(tableModel, row, row));
    }

    public boolean isRowChecked(int row) {
        return ((ASACheckedData)getValueAt(row, 0)).isChecked;
    }

    public void setRowChecked(int row, boolean checked) {
        ASACheckedData cd = (ASACheckedData)getValueAt(row, 0);
        cd.isChecked = checked;
        setValueAt(cd, row, 0);
        fireCheckValueChanged(row, row);
    }

    /**
     * Shared by the space key and mouse handlers; the wrapper is flipped in place and written back
     * with setValueAt before listeners are notified.
     */
    public void toggleRowChecked(int row) {
        ASACheckedData cd = (ASACheckedData)getValueAt(row, 0);
        cd.isChecked = !cd.isChecked;
        setValueAt(cd, row, 0);
        fireCheckValueChanged(row, row);
    }

    /**
     * Disabled rows are checked as well, since the enabled flag is not consulted; one event then
     * covers rows 0 to size - 1, which is 0 to -1 when the list is empty.
     */
    public void checkAllRows() {
        int i, size = getRowCount();
        for (i=0; i<size; i++) {
            ASACheckedData cd = (ASACheckedData)getValueAt(i, 0);
            cd.isChecked = true;
            setValueAt(cd, i, 0);
        }
        fireCheckValueChanged(0, size - 1);
    }

    public void uncheckAllRows() {
        int i, size = getRowCount();
        for (i=0; i<size; i++) {
            ASACheckedData cd = (ASACheckedData)getValueAt(i, 0);
            cd.isChecked = false;
            setValueAt(cd, i, 0);
        }
        fireCheckValueChanged(0, size - 1);
    }

    public int getCheckedRowCount() {
        int i, count = 0, size = getRowCount();
        for (i=0; i<size; i++) {
            if (isRowChecked(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the lowest checked row index, or -1 when no row is checked.
     */
    public int getCheckedRow() {
        int i, size = getRowCount();
        for (i=0; i<size; i++) {
            if (isRowChecked(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Collects indices into a buffer sized for every row, then trims it to count; for 5 rows with
     * rows 1 and 3 checked the buffer is [1, 3, 0, 0, 0] and the result is [1, 3].
     */
    public int[] getCheckedRows() {
        int i, count = 0, size = getRowCount();
        int[] checkedRows = new int[size];
        for (i=0; i<size; i++) {
            if (isRowChecked(i)) {
                checkedRows[count++] = i;
            }
        }
        int[] newCheckedRows = new int[count];
        System.arraycopy(checkedRows, 0, newCheckedRows, 0, count);
        return newCheckedRows;
    }

    public int getUncheckedRowCount() {
        int i, count = 0, size = getRowCount();
        for (i=0; i<size; i++) {
            if (!isRowChecked(i)) {
                count++;
            }
        }
        return count;
    }

    public int getUncheckedRow() {
        int i, size = getRowCount();
        for (i=0; i<size; i++) {
            if (!isRowChecked(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same two-pass collect-and-trim as getCheckedRows, keeping the rows whose check flag is
     * false.
     */
    public int[] getUncheckedRows() {
        int i, count = 0, size = getRowCount();
        int[] uncheckedRows = new int[size];
        for (i=0; i<size; i++) {
            if (!isRowChecked(i)) {
                uncheckedRows[count++] = i;
            }
        }
        int[] newUncheckedRows = new int[count];
        System.arraycopy(uncheckedRows, 0, newUncheckedRows, 0, count);
        return newUncheckedRows;
    }

    // Other methods for handling checked data.

    public Object getCheckedData(int row) {
        return ((ASACheckedData)getValueAt(row, 0)).object;
    }

    /**
     * Swaps the object shown in column 0 while keeping the row's check and enabled flags; no check
     * listener is notified.
     */
    public void setCheckedData(Object object, int row) {
        ASACheckedData cd = (ASACheckedData)getValueAt(row, 0);
        cd.object = object;
        setValueAt(cd, row, 0);
    }

    // Public get/set methods.

    public Icon getIconAt(int row, int column) {
        // Column 0 looks inside the wrapper: a bare Icon is returned directly, an ASAIconTextData
        // yields its icon field, and null or any other object gives null.
        if (column == 0) {
            Object object = ((ASACheckedData)tableModel.getValueAt(row, column)).object;
            if (object == null) {
                return null;
            } else if (object instanceof Icon) {
                return (Icon)object;
            } else if (object instanceof ASAIconTextData) {
                return ((ASAIconTextData)object).icon;
            } else {
                return null;
            }
        } else {
            return super.getIconAt(row, column);
        }
    }

    /**
     * In column 0 an ASAIconTextData keeps its text and only gets the new icon, while a null or
     * any other object, such as a plain String, is replaced outright by the icon.
     */
    public void setIconAt(Icon itemIcon, int row, int column) {
        if (column == 0) {
            ASACheckedData cd = (ASACheckedData)tableModel.getValueAt(row, column);
            Object object = cd.object;
            if (object == null) {
                cd.object = itemIcon;
                tableModel.fireTableCellUpdated(row, column);
            } else {
                if (object instanceof ASAIconTextData) {
                    ((ASAIconTextData)object).icon = itemIcon;
                    tableModel.fireTableCellUpdated(row, column);
                } else {
                    cd.object = itemIcon;
                    tableModel.fireTableCellUpdated(row, column);
                }
            }
        } else {
            super.setIconAt(itemIcon, row, column);
        }
    }

    /**
     * Column 0 requires the wrapped object to implement ASAUserData; a null or other object
     * throws.
     */
    public Object getUserDataAt(int row, int column) {
        if (column == 0) {
            return ((ASAUserData)((ASACheckedData)tableModel.getValueAt(row, column)).object).getUserData();
        } else {
            return super.getUserDataAt(row, column);
        }
    }

    public void setUserDataAt(Object userData, int row, int column) {
        if (column == 0) {
            ((ASAUserData)((ASACheckedData)tableModel.getValueAt(row, column)).object).setUserData(userData);
            tableModel.fireTableCellUpdated(row, column);
        } else {
            super.setUserDataAt(userData, row, column);
        }
    }

    /**
     * Column 0 is unwrapped to the displayed object, so the result can be handed back to addRow or
     * setRow, which wrap it again.
     */
    public Vector getRow(int row) {
        Vector rowData = new Vector(columnCount);
        for (int i=0; i<columnCount; i++) {
            if (i == 0) {
                rowData.add(((ASACheckedData)getValueAt(row, i)).object);
            } else {
                rowData.add(getValueAt(row, i));
            }
        }
        return rowData;
    }

    public Object[] getRowAsArray(int row) {
        Object[] rowData = new Object[columnCount];
        for (int i=0; i<columnCount; i++) {
            if (i == 0) {
                rowData[i] = ((ASACheckedData)getValueAt(row, i)).object;
            } else {
                rowData[i] = getValueAt(row, i);
            }
        }
        return rowData;
    }

    /**
     * Builds a new wrapper for column 0 that carries over only the row's current check flag; its
     * enabled flag comes from the two-argument ASACheckedData constructor, not from the old
     * wrapper. rowData needs at least columnCount entries, and no check listener is notified.
     */
    public void setRow(int row, Vector rowData) {
        for (int i=0; i<columnCount; i++) {
            if (i == 0) {
                tableModel.setValueAt(new ASACheckedData(isRowChecked(row), rowData.get(i)), row, i);
            } else {
                tableModel.setValueAt(rowData.get(i), row, i);
            }
        }
    }

    /**
     * Same as the setRow above but with the check flag supplied by the caller; listeners are not
     * told of a check change made this way.
     */
    public void setRow(int row, boolean checked, Vector rowData) {
        for (int i=0; i<columnCount; i++) {
            if (i == 0) {
                tableModel.setValueAt(new ASACheckedData(checked, rowData.get(i)), row, i);
            } else {
                tableModel.setValueAt(rowData.get(i), row, i);
            }
        }
    }

    public void setRow(int row, Object[] rowData) {
        for (int i=0; i<columnCount; i++) {
            if (i == 0) {
                tableModel.setValueAt(new ASACheckedData(isRowChecked(row), rowData[i]), row, i);
            } else {
                tableModel.setValueAt(rowData[i], row, i);
            }
        }
    }

    public void setRow(int row, boolean checked, Object[] rowData) {
        for (int i=0; i<columnCount; i++) {
            if (i == 0) {
                tableModel.setValueAt(new ASACheckedData(checked, rowData[i]), row, i);
            } else {
                tableModel.setValueAt(rowData[i], row, i);
            }
        }
    }

    /**
     * Rows added without flags start enabled and unchecked.
     */
    public void addRow(Vector rowData) {
        super.addRow(_createCheckableRowData(true, false, rowData));
    }

    public void addRow(boolean checked, Vector rowData) {
        super.addRow(_createCheckableRowData(true, checked, rowData));
    }

    public void addRow(boolean enabled, boolean checked, Vector rowData) {
        super.addRow(_createCheckableRowData(enabled, checked, rowData));
    }

    public void addRow(Object[] rowData) {
        super.addRow(_createCheckableRowData(true, false, rowData));
    }

    public void addRow(boolean checked, Object[] rowData) {
        super.addRow(_createCheckableRowData(true, checked, rowData));
    }

    public void addRow(boolean enabled, boolean checked, Object[] rowData) {
        super.addRow(_createCheckableRowData(enabled, checked, rowData));
    }

    /**
     * Inserts at the given index with the same wrapping and the same enabled, unchecked defaults
     * as addRow.
     */
    public void insertRow(int row, Vector rowData) {
        super.insertRow(row, _createCheckableRowData(true, false, rowData));
    }

    public void insertRow(int row, boolean checked, Vector rowData) {
        super.insertRow(row, _createCheckableRowData(true, checked, rowData));
    }

    public void insertRow(int row, boolean enabled, boolean checked, Vector rowData) {
        super.insertRow(row, _createCheckableRowData(enabled, checked, rowData));
    }

    public void insertRow(int row, Object[] rowData) {
        super.insertRow(row, _createCheckableRowData(true, false, rowData));
    }

    public void insertRow(int row, boolean checked, Object[] rowData) {
        super.insertRow(row, _createCheckableRowData(true, checked, rowData));
    }

    public void insertRow(int row, boolean enabled, boolean checked, Object[] rowData) {
        super.insertRow(row, _createCheckableRowData(enabled, checked, rowData));
    }

    // Private methods for creating rows.

    private Vector _createCheckableRowData(boolean enabled, boolean checked, Vector rowData) {
        // Copies into a new Vector and wraps only element 0, so the caller's vector is left
        // unchanged; an empty rowData yields an empty row with no wrapper.
        int i, size = rowData.size();
        Vector checkableRowData = new Vector(size);
        for (i=0; i<size; i++) {
            if (i == 0) {
                checkableRowData.add(new ASACheckedData(enabled, checked, rowData.get(i)));
            } else {
                checkableRowData.add(rowData.get(i));
            }
        }
        return checkableRowData;
    }

    /**
     * Copies the array before wrapping element 0, so the caller's array is left unchanged; rowData
     * must have at least one element.
     */
    private Object[] _createCheckableRowData(boolean enabled, boolean checked, Object[] rowData) {
        int size = rowData.length;
        Object[] checkableRowData = new Object[size];
        System.arraycopy(rowData, 0, checkableRowData, 0, size);
        checkableRowData[0] = new ASACheckedData(enabled, checked, rowData[0]);
        return checkableRowData;
    }

    // Implement ActionListener methods.

    public void actionPerformed(ActionEvent e) {
        // Acts only on the space key registered in _init, whose source is this table, and only
        // when a row is selected, the table is enabled and that row is enabled; anything else,
        // including a space press on a disabled row, goes to the inherited handler.
        int row;
        if ((e.getSource() == this) &&
            ((row = getSelectedRow()) >= 0) &&
            isEnabled() &&
            ((ASACheckedData)getValueAt(row, 0)).isEnabled) {
                toggleRowChecked(row);
        } else {
            super.actionPerformed(e);
        }
    }

    // Implement MouseListener methods.

    int _pressedRow = -1;
    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    /**
     * Remembers the row under the press, or -1 when the press is below the last row.
     */
    public void mousePressed(MouseEvent e) {
        _pressedRow = rowAtPoint(e.getPoint());
    }
    /**
     * A check toggles only when press and release fall on the same enabled row, the table is
     * enabled and the release is in column 0; dragging from one row to another toggles nothing.
     */
    public void mouseReleased(MouseEvent e) {
        Point p = e.getPoint();
        int row;
        if (isEnabled() &&
            ((row = rowAtPoint(p)) >= 0) &&
            (row == _pressedRow) &&
            ((ASACheckedData)getValueAt(row, 0)).isEnabled) {
                if (columnAtPoint(p) == 0) {
                    toggleRowChecked(row);
                }
        }
    }

}
