/*
 * A JTextField whose constructors each finish in _init, which removes the plain Enter keystroke
 * binding from the field's keymap. It also offers helpers that change the preferred width while
 * keeping the current preferred height. The width can be given in pixels, optionally widened by
 * the field's insets and its border's insets, or it can be measured from a sample string in the
 * field's current font.
 */
package com.sybase.asa;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.text.Document;

public class ASATextField extends JTextField
{ // ASATextField

    public ASATextField()
    { // ASATextField()
        _init();
    } // ASATextField()

    public ASATextField(String text)
    { // ASATextField()
        super(text);

        _init();
    } // ASATextField()

    public ASATextField(int columns)
    { // ASATextField()
        super(columns);

        _init();
    } // ASATextField()

    public ASATextField(String text, int columns)
    { // ASATextField()
        super(text, columns);

        _init();
    } // ASATextField()

    public ASATextField(Document document, String text, int columns)
    { // ASATextField()
        super(document, text, columns);

        _init();
    } // ASATextField()

    private void _init()
    { // _init()
        getKeymap().removeKeyStrokeBinding(
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    } // _init()

    public void setPreferredWidth(int width)
    { // setPreferredWidth()
        setPreferredWidth(width, false);
    } // setPreferredWidth()

    /**
     * When includeInsets is false the width is used as given. When it is true, the left and right
     * insets of the field and of its border are both added; for example, 100 with insets of 2 per
     * side and border insets of 2 per side gives 108.
     */
    public void setPreferredWidth(int width, boolean includeInsets)
    { // setPreferredWidth()
        Insets insets;
        Insets borderInsets;
        Border border;

        if (includeInsets)
        { // if
            if ((insets = getInsets()) != null)
            { // if
                width += insets.left + insets.right;
            } // if

            if (((border = getBorder()) != null)
                    && ((borderInsets = border.getBorderInsets(this)) != null))
            { // if
                width += borderInsets.left + borderInsets.right;
            } // if
        } // if

        setPreferredSize(new Dimension(width, getPreferredSize().height));
    } // setPreferredWidth()

    public void setPreferredWidthToFit(String text)
    { // setPreferredWidthToFit()
        // Measures the text in the current font, then adds the insets so the field is wide enough
        // to show that text.
        setPreferredWidth(
                getFontMetrics(getFont()).stringWidth(text), true);
    } // setPreferredWidthToFit()

} // ASATextField
