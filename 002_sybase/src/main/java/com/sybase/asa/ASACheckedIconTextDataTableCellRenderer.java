package com.sybase.asa;

import javax.swing.Icon;

/**
 * Checked renderer whose wrapped objects are ASAIconTextData: the check box is followed by the
 * icon and the text. An Icon object shows as the icon alone, any other object as its text.
 */
public class ASACheckedIconTextDataTableCellRenderer extends ASACheckedDataTableCellRenderer
{
    protected void setObject(Object object)
    {
        if (object instanceof ASAIconTextData) {
            ASAIconTextData data = (ASAIconTextData)object;
            label.setIcon(data.icon);
            label.setText(data.text);
        }
        else if (object instanceof Icon) {
            label.setIcon((Icon)object);
            label.setText(null);
        }
        else {
            super.setObject(object);
        }
    }
}

//eof
