package com.sybase.asa;

import com.sybase.util.SybButton;

import javax.swing.Icon;

/**
 * Adds no behaviour beyond SybButton. The subclass exists so package code can use one consistent
 * type.
 */
public class ASAButton extends SybButton
{
    /**
     * Creates a button with no set text or icon.
     */
    public ASAButton()
    {
        super();
    }

    /**
     * Creates a button with an icon.
     *
     * @param icon the Icon image to display on the button
     */
    public ASAButton(Icon icon)
    {
        super(icon);
    }


    /**
     * Creates a button with text.
     *
     * @param text the text of the button
     */
    public ASAButton(String text)
    {
        super(text);
    }

    /**
     * Creates a button with initial text and an icon.
     *
     * @param text the text of the button
     * @param icon the Icon image to display on the button
     */
    public ASAButton(String text, Icon icon)
    {
        super(text, icon);
    }

} // end of class ASAButton
