package com.sybase.asa;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class ASAMultiListTableModel extends DefaultTableModel
{
    public ASAMultiListTableModel() {
        super();
    }

    public ASAMultiListTableModel(int numRows, int numColumns) {
        super(numRows, numColumns);
    }

    public ASAMultiListTableModel(Vector data, Vector columnNames) {
        super(data, columnNames);
    }

    public ASAMultiListTableModel(Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    public ASAMultiListTableModel(Vector columnNames, int numRows) {
        super(columnNames, numRows);
    }

    public ASAMultiListTableModel(Object[] columnNames, int numRows) {
        super(columnNames, numRows);
    }

    // Returns false for all cells.
    public boolean isCellEditable(int row, int column)
    {
        // No cell can be edited, whatever the row or column.
        return false;
    }

    // Returns the class of the value in the first row of a column.
    public Class getColumnClass(int column)
    {
        // Reads row 0; a table with no rows makes the column report Object. A
        // null in row 0 makes the column report Object.
        if (getRowCount() == 0)
            return Object.class;
        Object value = getValueAt(0, column);

        if (value != null)
            return value.getClass();

        return Object.class;
    }
}
