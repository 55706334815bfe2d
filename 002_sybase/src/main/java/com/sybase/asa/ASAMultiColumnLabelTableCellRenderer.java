/*
 * Renders a table cell as a label whose icon and text come from the cell value. The value may be
 * null, an ASAIconTextData pair, an Icon, a String, or any other object, which is shown by its
 * toString text. The base renderer applies the table's selection colors first, and the cell border
 * is then removed.
 */
package com.sybase.asa;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ASAMultiColumnLabelTableCellRenderer extends DefaultTableCellRenderer
{
    public Component getTableCellRendererComponent
    (
        JTable table, 
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column
    )
    {
        // Every branch below sets both the icon and the text, so a reused renderer never carries
        // either one over from the previous cell.
        super.getTableCellRendererComponent(table, value,
                                            isSelected, hasFocus, row, column);

        if (value == null) {
            setIcon(null);
            setText(null);
        }
        else if (value instanceof ASAIconTextData) {
            ASAIconTextData data = (ASAIconTextData)value;
            setIcon(data.icon);
            setText(data.text);
        }
        else if (value instanceof Icon) {
            setIcon((Icon)value);
            setText(null);
        }
        else if (value instanceof String) {
            setIcon(null);
            setText((String)value);
        }
        else {
            setIcon(null);
            setText(value.toString());
        }                       

        // Removes the border that the base call may have set for a focused cell.
        setBorder(null);
        return this;
    }
}
