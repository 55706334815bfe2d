/*
 * Shows read-only, wrapping text in a text area styled like a label: the label font, the control
 * background and no keyboard focus. Outside Japanese, Chinese and Korean locales, lines wrap at
 * word boundaries. In those three, lines wrap at any character and a five-pixel right border is
 * added.
 */
package com.sybase.asa;

import java.awt.SystemColor;
import java.util.Locale;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class ASAMultiLineLabel extends JTextArea
{
    private static final EmptyBorder EXTRA_BORDER = new EmptyBorder(0, 0, 0, 5);

    public ASAMultiLineLabel()
    {
        _init();
    }

    public ASAMultiLineLabel(String text)
    {
        super(text);
        _init();
    }

    private void _init()
    {
        setEnabled(true);
        setEditable(false);

        setFont(UIManager.getFont("Label.font"));
        setBackground(SystemColor.control);

        // Compares only the language code, so any country variant of these three languages takes
        // the character-wrap branch.
        if ((!Locale.getDefault().getLanguage().equals(Locale.JAPAN.getLanguage())) &&
            (!Locale.getDefault().getLanguage().equals(Locale.CHINA.getLanguage())) &&
            (!Locale.getDefault().getLanguage().equals(Locale.KOREA.getLanguage()))    )
            setWrapStyleWord(true);
        else {
            setBorder(EXTRA_BORDER);
            setWrapStyleWord(false);
        }

        setLineWrap(true);
        setFocusable(false);
    }
}
