package com.sybase.asa;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Pairs an icon with a text for the kit's icon-and-text renderers. The fields are public and are
 * changed in place by the lists and tables that show them.
 */
public class ASAIconTextData
{
    /**
     * Either field may be null. show() then sets no icon or no text.
     */
    public Icon icon;
    public String text;

    public ASAIconTextData()
    {
    }

    public ASAIconTextData(String text)
    {
        this.text = text;
    }

    public ASAIconTextData(Icon icon, String text)
    {
        this.icon = icon;
        this.text = text;
    }

    /**
     * Returns the text as is (null when built without text), so sorting, searching and plain
     * renderers see the text only.
     */
    public String toString()
    {
        // Unlike the usual toString, this may return null, so callers that compare text have to
        // allow for it.
        return text;
    }

    /**
     * Shows a cell value on a renderer's label: icon and text of an ASAIconTextData, an icon alone,
     * or the value's text. A reused renderer must not keep the icon of the previous cell, so both
     * icon and text are always set.
     */
    static void show(JLabel label, Object value)
    {
        if (value instanceof ASAIconTextData) {
            ASAIconTextData data = (ASAIconTextData)value;
            label.setIcon(data.icon);
            label.setText(data.text);
        }
        else if (value instanceof Icon) {
            label.setIcon((Icon)value);
            label.setText(null);
        }
        else {
            // A null value clears both the icon and the text.
            label.setIcon(null);
            label.setText((value == null) ? null : value.toString());
        }
    }
}

//eof
