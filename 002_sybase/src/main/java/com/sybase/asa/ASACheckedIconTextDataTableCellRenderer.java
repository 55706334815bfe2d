package com.sybase.asa;

/**
 * Checked renderer whose wrapped objects are ASAIconTextData: the check box is followed by the
 * icon and the text. An Icon object shows as the icon alone, any other object as its text.
 */
public class ASACheckedIconTextDataTableCellRenderer extends ASACheckedDataTableCellRenderer
{
    protected void setObject(Object object)
    {
        // Both icon and text are set, so the reused label never keeps the previous cell's icon.
        ASAIconTextData.show(label, object);
    }
}

//eof
