/*
 * Table model for property lists: every constructor passes its arguments unchanged to
 * ASAMultiListTableModel, and only the editability rule is added.
 */
package com.sybase.asa;

import java.util.Vector;

public class ASAPropertyListTableModel extends ASAMultiListTableModel
{
    public ASAPropertyListTableModel() {
        super();
    }

    public ASAPropertyListTableModel(int numColumns, int numRows) {
        super(numColumns, numRows);
    }

    public ASAPropertyListTableModel(Vector columnNames, Vector rowData) {
        super(columnNames, rowData);
    }

    public ASAPropertyListTableModel(Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
    }

    public ASAPropertyListTableModel(Vector columnNames, int numRows) {
        super(columnNames, numRows);
    }

    public ASAPropertyListTableModel(Object[] columnNames, int numRows) {
        super(columnNames, numRows);
    }

    /**
     * A cell is editable only when it holds ASAPropertyData whose type is not 0. A null cell, a
     * plain string or a type-0 property is read-only, which is also why the editor never receives
     * type 0 through the table.
     */
    public boolean isCellEditable(int row, int column)
    {
        Object cellData = getValueAt(row, column);

        return (
            (cellData instanceof ASAPropertyData) &&
            (((ASAPropertyData)cellData).type != 0)
        );
    }
}
