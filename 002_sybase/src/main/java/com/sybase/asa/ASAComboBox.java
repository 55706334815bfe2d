package com.sybase.asa;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * The kit's combo box: a JComboBox that also finds items by their text, returns the selection as
 * text and empties itself in one call.
 */
public class ASAComboBox extends JComboBox
{
    public ASAComboBox()
    {
        super();
    }

    public ASAComboBox(Object[] items)
    {
        super(items);
    }

    public ASAComboBox(Vector items)
    {
        super(items);
    }

    public ASAComboBox(ComboBoxModel model)
    {
        super(model);
    }

    /**
     * Returns the text of the selected item (for an editable box, the text typed), or null when
     * nothing is selected.
     */
    public String getSelectedString()
    {
        Object item = getSelectedItem();

        // For an editable box the item may be typed text. toString gives it back as it is.
        return ((item == null) ? null : item.toString());
    }

    /**
     * Returns the index of the first item whose text equals the given text (case counts), or -1.
     */
    public int findItem(String text)
    {
        // A null text throws as soon as there is any item. A null item never matches.
        for (int i = 0, count = getItemCount(); i < count; i++)
        {
            Object item = getItemAt(i);

            if ((item != null) && text.equals(item.toString()))
            {
                // The first match wins, so later items with the same text are never found.
                return i;
            }
        }

        return -1;
    }

    /**
     * Removes all items.
     */
    public void clear()
    {
        removeAllItems();
    }
}

//eof
