/*
 * Draws table cells with the base Swing renderer, then recolors the text. It uses an inactive
 * color for a disabled table, the selection or focus-cell colors where they apply, and the plain
 * foreground otherwise.
 */
package com.sybase.asa;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Default renderer for ASAMultiList cells
 */
public class ASAMultiListTableCellRenderer extends DefaultTableCellRenderer
{
    /**
     * Looked up from UIManager once at class load, so a later look-and-feel change does not update
     * these colors.
     */
    private static final Color FOREGROUND_COLOR =
                                 UIManager.getColor("Table.foreground");
    private static final Color SELECTION_FOREGROUND_COLOR =
                                 UIManager.getColor("Table.selectionForeground");
    private static final Color FOCUS_CELL_FOREGROUND_COLOR =
                                 UIManager.getColor("Table.focusCellForeground");
    private static final Color INACTIVE_FOREGROUND_COLOR =
                                 UIManager.getColor("TextField.inactiveForeground");

    /**
     * Configures the renderer based on the passed in components.
     */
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
        super.getTableCellRendererComponent(table, value,
                                            isSelected, hasFocus,
                                            row, column);

        // The checks run in order and the first match wins. Example: take a selected cell in an
        // enabled table that is not the focus owner, with hasFocus false. It reaches the last
        // branch, which restores the plain foreground only on Windows. On other platforms it keeps
        // the selection color set by the base renderer.
        if (!table.isEnabled())
            setForeground(INACTIVE_FOREGROUND_COLOR);
        else if (isSelected && table.isFocusOwner())
            setForeground(SELECTION_FOREGROUND_COLOR);
        else if (hasFocus)
            setForeground(FOCUS_CELL_FOREGROUND_COLOR);
        else if (!isSelected && table.isEnabled())
            setForeground(FOREGROUND_COLOR);
        else if (ASAUtils.isWindows())
            // selected while the table does not own the focus
            setForeground(FOREGROUND_COLOR);

        return this;
    }
}
