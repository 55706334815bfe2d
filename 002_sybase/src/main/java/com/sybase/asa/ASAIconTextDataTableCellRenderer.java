package com.sybase.asa;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Column renderer for ASAMultiList columns that hold ASAIconTextData cells: shows the icon and
 * the text, with the multi-list's foreground colors. An Icon cell shows as the icon alone, any
 * other cell as its text.
 */
public class ASAIconTextDataTableCellRenderer extends ASAMultiListTableCellRenderer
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
        // The superclass sets the colors and border first; show then replaces only the icon and
        // the text.
        super.getTableCellRendererComponent(table, value,
                                            isSelected, hasFocus, row, column);

        ASAIconTextData.show(this, value);

        return this;
    }
}

//eof
