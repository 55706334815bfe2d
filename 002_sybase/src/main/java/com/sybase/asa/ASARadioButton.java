/*
 * Radio button that adds no behaviour of its own: each constructor forwards its arguments
 * unchanged to SybRadioButton, so text, icon and initial selection work exactly as there.
 */
package com.sybase.asa;

import com.sybase.util.SybRadioButton;

import javax.swing.Icon;

public class ASARadioButton extends SybRadioButton
{
    public ASARadioButton()
    {
        super();
    }

    public ASARadioButton(Icon icon)
    {
        super(icon);
    }

    /**
     * The selected flag sets the initial state only; grouping must still be done elsewhere.
     */
    public ASARadioButton(Icon icon, boolean selected)
    {
        super(icon, selected);
    }

    public ASARadioButton(String text)
    {
        super(text);
    }

    public ASARadioButton(String text, boolean selected)
    {
        super(text, selected);
    }

    public ASARadioButton(String text, Icon icon)
    {
        super(text, icon);
    }

    public ASARadioButton(String text, Icon icon, boolean selected)
    {
        super(text, icon, selected);
    }
}
