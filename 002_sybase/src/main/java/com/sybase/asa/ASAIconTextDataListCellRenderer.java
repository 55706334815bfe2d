package com.sybase.asa;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/**
 * List renderer that shows the icon and the text of ASAIconTextData items; an Icon item shows as
 * the icon alone, any other item as its text.
 */
public class ASAIconTextDataListCellRenderer extends DefaultListCellRenderer
{
    public Component getListCellRendererComponent
    (
        JList list,
        Object value,
        int index,
        boolean isSelected,
        boolean cellHasFocus
    )
    {
        // The superclass sets colors, font, border and default text first; the branches below
        // only replace the icon and text.
        super.getListCellRendererComponent(list, value, index,
                                           isSelected, cellHasFocus);

        if (value instanceof ASAIconTextData) {
            ASAIconTextData data = (ASAIconTextData)value;
            setIcon(data.icon);
            setText(data.text);
        }
        else if (value instanceof Icon) {
            setIcon((Icon)value);
            setText(null);
        }
        else {
            setIcon(null);
            setText((value == null) ? null : value.toString());
        }

        return this;
    }
}

//eof
