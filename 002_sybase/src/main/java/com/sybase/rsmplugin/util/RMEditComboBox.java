package com.sybase.rsmplugin.util;

import com.sybase.asa.ASAComboBox;

/**
 * The kit's combo box made editable: the user picks one of the listed values or types another one,
 * as for the character set and language of a connection. The selection is read and set as text.
 */
public class RMEditComboBox extends ASAComboBox
{
    /**
     * An editable combo box with an empty list; items are added later.
     */
    public RMEditComboBox()
    {
        super();
        // Editing is switched on after the kit's constructor, so the kit's setup of the list stays
        // as it is.
        setEditable(true);
    }

    /**
     * An editable combo box offering the given values; the first one is selected.
     *
     * @param items
     *            the values to offer
     */
    public RMEditComboBox(Object[] items)
    {
        super(items);
        setEditable(true);
    }

    /**
     * Returns the text the box shows: the typed text, or the chosen item. Never null.
     */
    public String getSelection()
    {
        // The editor's item is read, not the selected item, so text typed but not yet committed
        // with Enter is returned.
        Object value = getEditor().getItem();

        // The editor text is read rather than the selected item, so text typed but not yet
        // committed with Enter is returned too.
        if (value == null)
        {
            value = getSelectedItem();
        }

        // An empty box gives "" and never null.
        return value == null ? "" : value.toString();
    }

    /**
     * Shows the given value, selecting the list entry of that name (case ignored) if there is one,
     * else showing the text as typed.
     *
     * @param value
     *            the value to show; null shows an empty box
     */
    public void setSelection(String value)
    {
        if (value == null)
        {
            value = "";
        }

        Object match = value;

        // The first entry that matches without regard to case wins. Null entries are skipped.
        for (int i = 0; i < getItemCount(); i++)
        {
            Object item = getItemAt(i);

            if (item != null && item.toString().equalsIgnoreCase(value))
            {
                match = item;
                break;
            }
        }

        // With no match, the text itself becomes the selection, and the editable box shows it as
        // typed.
        setSelectedItem(match);
    }
}
