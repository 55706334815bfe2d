package com.sybase.asa;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes a whole number only: digits, with one minus sign allowed in front.
 * Text that would break this rule is refused as a whole (typed or pasted), so the field never
 * holds anything but a number or a partial one ("" or "-").
 */
public class ASAIntegerTextField extends ASATextField
{ // ASAIntegerTextField

    public ASAIntegerTextField()
    { // ASAIntegerTextField()
        super();
    } // ASAIntegerTextField()

    public ASAIntegerTextField(int columns)
    { // ASAIntegerTextField()
        super(columns);
    } // ASAIntegerTextField()

    public ASAIntegerTextField(int value, int columns)
    { // ASAIntegerTextField()
        super(columns);

        setValue(value);
    } // ASAIntegerTextField()

    protected Document createDefaultModel()
    { // createDefaultModel()
        // Called from the JTextField constructor, so every field, whichever constructor is used,
        // gets the filtering document.
        return new IntegerDocument();
    } // createDefaultModel()

    /**
     * Returns the number shown. A partial entry ("" or "-") and a number too large for an int
     * read as 0.
     */
    public int getValue()
    { // getValue()
        try
        { // try
            // "", "-" and "2147483648" all fail to parse and read as 0.
            return Integer.parseInt(getText());
        } // try
        catch (NumberFormatException e)
        { // catch
            return 0;
        } // catch
    } // getValue()

    public void setValue(int value)
    { // setValue()
        // String.valueOf(-5) gives "-5", which the document accepts.
        setText(String.valueOf(value));
    } // setValue()

    /**
     * True when the text is a whole number or the start of one: an optional leading '-' then
     * digits only.
     */
    static boolean isIntegerText(String text)
    { // isIntegerText()
        // "" and "-" pass, while "1-" fails because a '-' is allowed at index 0 only.
        for (int i = 0, length = text.length(); i < length; i++)
        { // for
            char c = text.charAt(i);

            // Character.isDigit also accepts digits of other scripts, and Integer.parseInt reads
            // those as well.
            if (!Character.isDigit(c) && !((c == '-') && (i == 0)))
            { // if
                return false;
            } // if
        } // for

        return true;
    } // isIntegerText()

    /**
     * Checks every insertion against the text it would give, so a minus sign is only taken at
     * the front and only once.
     */
    private static class IntegerDocument extends PlainDocument
    { // IntegerDocument

        public void insertString(int offset, String str, AttributeSet a)
                throws BadLocationException
        { // insertString()
            if (str == null)
            { // if
                // A null insert changes nothing.
                return;
            } // if

            // The whole would-be text is checked. Pasting "12" in front of "-3" would give "12-3"
            // and is refused.
            String current = getText(0, getLength());
            String result = current.substring(0, offset) + str
                    + current.substring(offset);

            if (isIntegerText(result))
            { // if
                // Refused text is dropped silently, with no exception thrown.
                super.insertString(offset, str, a);
            } // if
        } // insertString()
    } // IntegerDocument
} // ASAIntegerTextField
