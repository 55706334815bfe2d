/*
 * Extends the shared password field: each constructor removes the field's Enter key binding. It
 * also adds helpers that fix the preferred width and return the password as a String.
 */
package com.sybase.asa;

import com.sybase.util.SybPasswordField;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.text.Document;

public class ASAPasswordField extends SybPasswordField
{
    public ASAPasswordField()
    {
        super();
        _init();
    }

    public ASAPasswordField(String text)
    {
        super(text);
        _init();
    }

    public ASAPasswordField(int columns)
    {
        super(columns);
        _init();
    }

    public ASAPasswordField(String text, int columns)
    {
        super(text, columns);
        _init();
    }

    public ASAPasswordField(Document doc, String text, int columns)
    {
        super(doc, text, columns);
        _init();
    }

    private void _init()
    {
        // Runs after the superclass constructor in every constructor, so each instance loses the
        // Enter binding from its keymap.
        getKeymap().removeKeyStrokeBinding(
                        KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    }

    /**
     * Keeps the current preferred height and replaces only the width.
     */
    public void setPreferredWidth(int width)
    {
        setPreferredSize(
                new Dimension(width, getPreferredSize().height));
    }

    /**
     * Builds a new String from the char array that getPassword returns.
     */
    public String getPasswordString()
    {
        return new String(getPassword());
    }
}

//eof
