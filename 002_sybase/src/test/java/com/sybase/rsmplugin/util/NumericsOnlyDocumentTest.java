package com.sybase.rsmplugin.util;

import static org.junit.Assert.assertEquals;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.Test;

public class NumericsOnlyDocumentTest
{
    /** Types the text a character at a time, as a user would, and returns what the field holds. */
    private static String type(Document doc, String text) throws BadLocationException
    {
        for (int i = 0; i < text.length(); i++)
        {
            // Inserting at the end one character at a time makes the document judge every partial
            // value, as typing does.
            doc.insertString(doc.getLength(), text.substring(i, i + 1), null);
        }
        return doc.getText(0, doc.getLength());
    }

    @Test
    public void wholeNumbersStayDigitsWithinTheMaximum() throws BadLocationException
    {
        // Sign, point and letters are refused; the third digit would pass 100.
        assertEquals("45", type(new NumericsOnlyDocument(true, 0, 100), "-4.5x6"));
    }

    @Test
    public void decimalsTakeOnePointAndASignOnlyWhenTheMinimumIsNegative() throws BadLocationException
    {
        // The second point is refused; the sign is kept because the minimum, -5, is negative.
        assertEquals("-4.5", type(new NumericsOnlyDocument(false, -5, 5), "-4..5"));
        // -6 is below the minimum, and no more digits could bring it back.
        assertEquals("-", type(new NumericsOnlyDocument(false, -5, 5), "-6"));
    }
}
