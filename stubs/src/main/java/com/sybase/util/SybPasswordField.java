/*
 * Stand-in for the host library's SybPasswordField: a plain JPasswordField with the same constructors.
 */
package com.sybase.util;

import javax.swing.*;
import javax.swing.text.Document;

public class SybPasswordField extends JPasswordField
{
    public SybPasswordField()
    {
        super();
    }

    public SybPasswordField(String text)
    {
        super(text);
    }

    public SybPasswordField(int columns)
    {
        super(columns);
    }

    public SybPasswordField(String text, int columns)
    {
        super(text, columns);
    }

    public SybPasswordField(Document doc, String text, int columns)
    {
        super(doc, text, columns);
    }

}
