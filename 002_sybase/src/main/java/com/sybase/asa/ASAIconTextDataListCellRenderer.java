package com.sybase.asa;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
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
        // The superclass sets colors, font, border and default text first;
        // then only the icon and text are replaced.
        super.getListCellRendererComponent(list, value, index,
                                           isSelected, cellHasFocus);

        // The superclass may have put an Icon value's icon or a value's toString on this label.
        // Both are overwritten here.
        ASAIconTextData.show(this, value);

        // One component serves every cell, so icon and text must be set on each call.
        return this;
    }
}

//eof
