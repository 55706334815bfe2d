package com.sybase.asa;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer for the first column of an ASAMultiCheckList, whose cells are ASACheckedData: a check
 * box showing the checked flag, followed by the wrapped object as text. The check box is greyed
 * when the row or the table is disabled.
 */
public class ASACheckedDataTableCellRenderer extends JPanel implements TableCellRenderer
{
    protected JCheckBox checkBox;

    /**
     * Shows the wrapped object with the multi-list's colors; its border (the focus border) is
     * moved to the whole cell.
     */
    protected ASAMultiListTableCellRenderer label;

    public ASACheckedDataTableCellRenderer()
    {
        super(new BorderLayout());

        checkBox = new JCheckBox();
        // Transparent, so the panel background copied from the label shows behind the box.
        checkBox.setOpaque(false);
        checkBox.setBorder(null);
        label = new ASAMultiListTableCellRenderer();
        // Opaque, so the background set on every call is actually painted.
        setOpaque(true);
        add(checkBox, BorderLayout.WEST);
        add(label, BorderLayout.CENTER);
    }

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
        Object object = value;
        boolean checked = false;
        boolean enabled = true;

        // A cell that is not an ASACheckedData shows an unchecked box beside the value itself.
        if (value instanceof ASACheckedData) {
            ASACheckedData data = (ASACheckedData)value;
            object = data.object;
            checked = data.isChecked;
            enabled = data.isEnabled;
        }

        // The label is prepared first because its colors, border and tooltip are copied to the
        // panel below.
        label.getTableCellRendererComponent(table, object, isSelected,
                                            hasFocus, row, column);
        setObject(object);

        checkBox.setSelected(checked);
        // A disabled table greys every box, whatever the row's own flag says.
        checkBox.setEnabled(enabled && table.isEnabled());

        setBackground(label.getBackground());
        setBorder(label.getBorder());
        // Cleared on every call because the label sets its border anew each time, and it would
        // otherwise be drawn twice.
        label.setBorder(null);
        setToolTipText(label.getToolTipText());

        // The same panel is returned for every cell, so all of its state is set again on each
        // call.
        return this;
    }

    /**
     * Puts the wrapped object on the label: its text, no icon.
     */
    protected void setObject(Object object)
    {
        label.setIcon(null);
        label.setText((object == null) ? null : object.toString());
    }
}

//eof
