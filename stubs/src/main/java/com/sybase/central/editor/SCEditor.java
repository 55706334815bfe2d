/*
 * Stand-in for the host console's API: the console's text component that colours its text with a
 * parser.
 */
package com.sybase.central.editor;

import java.awt.Color;
import java.awt.Font;
import java.io.StringReader;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * A text pane in a fixed-width font. With a parser set (setEditorType) it colours each token by
 * its category after every change: keywords blue and bold, comments green and italic, data types
 * teal, strings red, open strings orange, numbers magenta, operators and parentheses dark grey.
 */
public class SCEditor extends JTextPane
{
    private static final Color[] CATEGORY_COLORS = {
        Color.BLACK, new Color(0, 0, 192), new Color(0, 128, 0), new Color(0, 128, 128),
        new Color(192, 0, 0), new Color(255, 128, 0), new Color(160, 0, 160), new Color(64, 64, 64),
        new Color(64, 64, 64) };

    private Parser _parser = null;
    private boolean _lineWrap = false;
    private boolean _colourPending = false;

    public SCEditor()
    {
        this(null);
    }

    public SCEditor(Parser parser)
    {
        setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        _parser = parser;
        getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                scheduleColouring();
            }

            public void removeUpdate(DocumentEvent e)
            {
                scheduleColouring();
            }

            public void changedUpdate(DocumentEvent e)
            {
            }
        });
    }

    /** Sets the parser that colours the text; null shows it plain. */
    public void setEditorType(Parser parser)
    {
        _parser = parser;
        colour();
    }

    public Parser getEditorType()
    {
        return _parser;
    }

    public void setLineWrap(boolean lineWrap)
    {
        _lineWrap = lineWrap;
        revalidate();
    }

    public boolean getLineWrap()
    {
        return _lineWrap;
    }

    public boolean getScrollableTracksViewportWidth()
    {
        if (_lineWrap)
            return true;
        // without wrapping, the text is as wide as its longest line (at least the viewport)
        return getParent() == null || getUI().getPreferredSize(this).width <= getParent().getSize().width;
    }

    public void setText(String text)
    {
        super.setText(text);
        setCaretPosition(0);
        colour();
    }

    private void scheduleColouring()
    {
        if (_colourPending)
            return;
        _colourPending = true;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                _colourPending = false;
                colour();
            }
        });
    }

    /** Colours the whole text now. */
    public void colour()
    {
        StyledDocument doc = getStyledDocument();
        String text;
        try
        {
            text = doc.getText(0, doc.getLength());
        }
        catch (BadLocationException e)
        {
            return;
        }
        SimpleAttributeSet plain = new SimpleAttributeSet();
        StyleConstants.setForeground(plain, Color.BLACK);
        StyleConstants.setBold(plain, false);
        StyleConstants.setItalic(plain, false);
        doc.setCharacterAttributes(0, text.length(), plain, true);
        Parser parser = _parser;
        if (parser == null || text.length() == 0)
            return;
        synchronized (parser)
        {
            try
            {
                parser.ReInit(new StringReader(text));
                // each token takes at least one character, so the loop ends
                for (int n = 0; n <= text.length(); n++)
                {
                    Token token = parser.getNextToken();
                    if (token == null || token.kind == 0)
                        break;
                    int begin = parser.getBeginOffset();
                    int end = parser.getEndOffset();
                    int category = parser.getCategory(token.kind);
                    if (category > 0 && category < CATEGORY_COLORS.length && begin < end && end <= text.length())
                        doc.setCharacterAttributes(begin, end - begin, style(category), true);
                }
            }
            catch (Throwable e)
            {
                // the text cannot be read further: the rest stays plain
            }
        }
    }

    /** The attributes of a category. */
    static SimpleAttributeSet style(int category)
    {
        SimpleAttributeSet set = new SimpleAttributeSet();
        StyleConstants.setForeground(set, CATEGORY_COLORS[category]);
        StyleConstants.setBold(set, category == 1);
        StyleConstants.setItalic(set, category == 2);
        return set;
    }
}
