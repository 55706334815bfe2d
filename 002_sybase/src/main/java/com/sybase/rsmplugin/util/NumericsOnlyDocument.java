package com.sybase.rsmplugin.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field document that takes numbers only: digits, and for a non-integer document also one
 * decimal point. A leading minus sign is taken only when the minimum allows negative values.
 * Input that would put the value beyond the bounds, in a way that typing more digits could not
 * undo, is refused; an empty field is always allowed.
 */
public class NumericsOnlyDocument extends PlainDocument
{
    /** True for whole numbers only, false to allow a decimal point. */
    private boolean _integer;

    /** The smallest value allowed. */
    private double _minimum;

    /** The largest value allowed. */
    private double _maximum;

    /**
     * A document for unsigned numbers of any size.
     *
     * @param integer
     *            true for whole numbers only, false to allow a decimal point
     */
    public NumericsOnlyDocument(boolean integer)
    {
        // A minimum of 0 refuses the minus sign, so this document takes only unsigned numbers.
        this(integer, 0, Double.MAX_VALUE);
    }

    /**
     * A document for numbers between the given bounds.
     *
     * @param integer
     *            true for whole numbers only, false to allow a decimal point
     * @param minimum
     *            the smallest value allowed; below 0 a leading minus sign is taken
     * @param maximum
     *            the largest value allowed
     */
    public NumericsOnlyDocument(boolean integer, double minimum, double maximum)
    {
        _integer = integer;
        _minimum = minimum;
        _maximum = maximum;
    }

    /**
     * The whole text as it would read after the insert is checked, so a paste is judged as a
     * whole. A refused insert leaves the document unchanged and gives no sign.
     */
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
    {
        // Inserting nothing changes nothing and needs no check.
        if (str == null || str.length() == 0)
        {
            return;
        }

        String current = getText(0, getLength());
        String result = current.substring(0, offs) + str + current.substring(offs);

        if (isAcceptable(result))
        {
            super.insertString(offs, str, a);
        }
    }

    /**
     * Decides whether the whole text, as it would read after the insert, can stand in the field.
     */
    protected boolean isAcceptable(String text)
    {
        int start = 0;
        boolean negative = false;

        // Only the first character may be a minus sign. A minus anywhere else falls to the
        // character test below and is refused.
        if (text.startsWith("-"))
        {
            // A sign is only meaningful when negative values are allowed.
            if (_minimum >= 0)
            {
                return false;
            }
            negative = true;
            start = 1;
        }

        boolean point = false;
        boolean digits = false;

        // Each character must be a digit or the one decimal point. For an integer document any
        // point is refused.
        for (int i = start; i < text.length(); i++)
        {
            char c = text.charAt(i);

            if (c >= '0' && c <= '9')
            {
                digits = true;
            }
            else if (c == '.' && !_integer && !point)
            {
                point = true;
            }
            else
            {
                return false;
            }
        }

        // "", "-" and "." are steps on the way to a number.
        if (!digits)
        {
            // A lone minus with a point, as in "-.", passes here too.
            return true;
        }

        double value;
        try
        {
            value = Double.parseDouble(text);
        }
        catch (NumberFormatException e)
        {
            return false;
        }

        // More digits only move a positive value up and a negative value down, so only a bound
        // already passed in that direction is final.
        if (!negative && value > _maximum)
        {
            return false;
        }
        if (negative && value < _minimum)
        {
            return false;
        }

        return true;
    }
}
