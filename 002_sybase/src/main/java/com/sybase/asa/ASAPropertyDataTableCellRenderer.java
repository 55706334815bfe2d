/*
 * Draws ASAPropertyData table cells: type 1 as a centred check box, everything else through one of
 * two DefaultTableCellRenderer instances chosen by whether the cell is editable. Colours come from
 * UIManager table keys and depend on the enabled state, focus and selection. Editable cells get
 * the window background and read-only cells the control background. An icon is shown when the
 * data's value is ASAIconTextData, and the component last returned is kept for accessibility
 * lookups.
 */
package com.sybase.asa;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class ASAPropertyDataTableCellRenderer implements TableCellRenderer
{
    /**
     * The UIManager colours are read once at class load, so a later look-and-feel change is not
     * reflected here.
     */
    private static final Color FOREGROUND_COLOR = UIManager.getColor("Table.foreground");
    private static final Color BACKGROUND_COLOR = UIManager.getColor("Table.background");

    private static final Color SELECTION_FOREGROUND_COLOR = UIManager.getColor("Table.selectionForeground");
    private static final Color SELECTION_BACKGROUND_COLOR = UIManager.getColor("Table.selectionBackground");

    private static final Color FOCUS_CELL_FOREGROUND_COLOR = UIManager.getColor("Table.focusCellForeground");
    private static final Color FOCUS_CELL_BACKGROUND_COLOR = UIManager.getColor("Table.focusCellBackground");

    private static final Color INACTIVE_FOREGROUND_COLOR = UIManager.getColor("TextField.inactiveForeground");

    private DefaultTableCellRenderer _nonEditableRenderer;
    private DefaultTableCellRenderer _editableRenderer;
    private ASACheckBox              _checkBoxRenderer;

    /**
     * Component returned by the latest render call; null until the first render.
     */
    private JComponent _renderer;

    ASAPropertyDataTableCellRenderer()
    {
        //
        //	init class members
        //
        _nonEditableRenderer = new DefaultTableCellRenderer();
        _editableRenderer    = new DefaultTableCellRenderer();
        _checkBoxRenderer	 = new ASACheckBox();
        _checkBoxRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        _checkBoxRenderer.setVerticalAlignment(SwingConstants.CENTER);
    }

    /**
     * Delegates to whichever component was returned last, so it describes the most recently
     * rendered cell.
     */
    public AccessibleContext getAccessibleContext()
    {
        return _renderer.getAccessibleContext();
    }

    public Component getTableCellRendererComponent(
        JTable  table,
        Object  value,
        boolean isSelected,
        boolean hasFocus,
        int     row,
        int     column
    ) {
        ASAPropertyData data;

        // data is assigned only when the first two tests pass, and the else branch runs only then,
        // so it always sees a set data. Nulls, plain objects and non-boolean types take the text
        // path.
        if (
            (value == null) ||
            !(value instanceof ASAPropertyData) ||
            ((data = (ASAPropertyData)value).type != 1)
        ) {
            if (table.isCellEditable(row, column))
            {
                // This call sets the text, font and default colours; the colours are then
                // overridden below.
                _editableRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                if (!table.isEnabled())
                {
                    _editableRenderer.setForeground(INACTIVE_FOREGROUND_COLOR);
                    _editableRenderer.setBackground(SystemColor.control);
                }
                else
                {
                    // In editable cells focus is tested before selection, so a focused selected
                    // cell shows the window background like the editor. Read-only cells test
                    // selection first.
                    if (hasFocus)
                    {
                        _editableRenderer.setForeground(FOCUS_CELL_FOREGROUND_COLOR);
                        _editableRenderer.setBackground(SystemColor.window);
                    }
                    else
                    {
                        if (isSelected)
                        {
                            _editableRenderer.setForeground(SELECTION_FOREGROUND_COLOR);
                            _editableRenderer.setBackground(SELECTION_BACKGROUND_COLOR);
                        }
                        else
                        {
                            _editableRenderer.setForeground(FOREGROUND_COLOR);
                            _editableRenderer.setBackground(SystemColor.window);
                        }
                    }
                }

                _renderer = _editableRenderer;
            }
            else
            {
                _nonEditableRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                if (!table.isEnabled())
                {
                    _nonEditableRenderer.setForeground(INACTIVE_FOREGROUND_COLOR);
                    _nonEditableRenderer.setBackground(SystemColor.control);
                }
                else
                {
                    if (isSelected)
                    {
                        _nonEditableRenderer.setForeground(SELECTION_FOREGROUND_COLOR);
                        _nonEditableRenderer.setBackground(SELECTION_BACKGROUND_COLOR);
                    }
                    else
                    {
                        if (hasFocus)
                        {
                            _nonEditableRenderer.setForeground(FOCUS_CELL_FOREGROUND_COLOR);
                            _nonEditableRenderer.setBackground(SystemColor.control);
                        }
                        else
                        {
                            _nonEditableRenderer.setForeground(FOREGROUND_COLOR);
                            _nonEditableRenderer.setBackground(SystemColor.control);
                        }
                    }
                }

                _renderer = _nonEditableRenderer;
            }

            //
            //	set the icon of ASAIconTextData values, clear it otherwise
            //
            Icon rendererIcon = null;

            // The icon is cleared for other values because the same renderer instance paints every
            // cell.
            if (value != null)
            {
                if (value instanceof ASAPropertyData)
                {
                    ASAPropertyData aspData = (ASAPropertyData)value;

                    if (aspData.value instanceof ASAIconTextData)
                    {
                        rendererIcon = ((ASAIconTextData)aspData.value).icon;
                    }
                }
            }

            ((DefaultTableCellRenderer)_renderer).setIcon(rendererIcon);
        }
        else
        {
            //
            //	value is of type ASAPropertyData holding a boolean, so render a checkbox
            //
            _checkBoxRenderer.setSelected(((Boolean)data.value).booleanValue());
			// Only the background differs by editability, matching the text cells; the check box
			// ignores selection and focus.
			if (table.isCellEditable(row, column))
			{
				_checkBoxRenderer.setBackground(SystemColor.window);
			}
			else
			{
                _checkBoxRenderer.setBackground(SystemColor.control);
			}
            _renderer = _checkBoxRenderer;
        }

        return _renderer;
    }
}
