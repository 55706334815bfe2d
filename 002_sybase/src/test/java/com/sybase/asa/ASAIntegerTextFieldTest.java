/*
 * Checks that the integer text field's document keeps only digits with at most one leading minus
 * sign, and that a text which is only a sign reads as zero.
 */
package com.sybase.asa;

import static org.junit.Assert.assertEquals;

import javax.swing.text.Document;

import org.junit.Test;

public class ASAIntegerTextFieldTest
{
    @Test
    public void takesDigitsWithOneLeadingMinusOnly() throws Exception
    {
        ASAIntegerTextField field = new ASAIntegerTextField();
        Document document = field.getDocument();

        // Each refused insert below leaves "-42" unchanged: "x" is not a digit, "-" at 1 would
        // give "--42" and "-" at 3 would give "-42-".
        document.insertString(0, "-", null);
        document.insertString(1, "42", null);
        document.insertString(3, "x", null);
        document.insertString(1, "-", null);
        document.insertString(3, "-", null);

        assertEquals("-42", field.getText());
        assertEquals(-42, field.getValue());

        // Pasted text that is not a number is refused as a whole.
        field.setText("12a");
        // setText replaces the whole text, so when "12a" is refused the field ends up empty rather
        // than keeping the old "-42".
        assertEquals("", field.getText());
    }

    @Test
    public void partialEntryReadsAsZero()
    {
        ASAIntegerTextField field = new ASAIntegerTextField();

        field.setText("-");

        assertEquals(0, field.getValue());
    }
}
