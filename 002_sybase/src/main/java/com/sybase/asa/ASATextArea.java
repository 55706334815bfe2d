/*
 * Sets up a SybTextArea for multi-line text shown like a label. Each constructor forwards to the
 * superclass and then calls _init, which does four things: it creates an ASAScrollPane around this
 * area, sets the label font, turns on word wrapping and calls setTabMovesFocus(true). While the
 * area is not editable, setEditable binds the plain Enter key to actionPerformed, which clicks the
 * root pane's default button, so Enter in a read-only area acts like pressing the dialog's default
 * button. Making the area editable again removes that binding.
 */
package com.sybase.asa;

import com.sybase.util.SybTextArea;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.text.Document;

public class ASATextArea extends SybTextArea implements ActionListener
{ // ASATextArea

    /**
     * Records whether the Enter binding is registered, so setEditable(true) only unregisters a
     * binding that was actually added.
     */
    private boolean _hasEnterKeyAction = false;

    private ASAScrollPane _scrollPane;

    public ASATextArea()
    { // ASATextArea()
        _init();
    } // ASATextArea()

    public ASATextArea(String text)
    { // ASATextArea()
        super(text);

        _init();
    } // ASATextArea()

    public ASATextArea(int rows, int columns)
    { // ASATextArea()
        super(rows, columns);

        _init();
    } // ASATextArea()

    public ASATextArea(String text, int rows, int columns)
    { // ASATextArea()
        super(text, rows, columns);

        _init();
    } // ASATextArea()

    public ASATextArea(Document document)
    { // ASATextArea()
        super(document);

        _init();
    } // ASATextArea()

    public ASATextArea(Document document, String text, int rows, int columns)
    { // ASATextArea()
        super(document, text, rows, columns);

        _init();
    } // ASATextArea()

    private void _init()
    { // _init()
        // The scroll pane is built once per area with this area passed in, and the same instance
        // is returned by getScrollPane.
        _scrollPane = new ASAScrollPane(this);

        setFont(UIManager.getFont("Label.font"));
        setLineWrap(true);
        setWrapStyleWord(true);
        setTabMovesFocus(true);
    } // _init()

    public ASAScrollPane getScrollPane()
    { // getScrollPane()
        return _scrollPane;
    } // getScrollPane()

    public void setEditable(boolean editable)
    { // setEditable()
        super.setEditable(editable);

        if (!editable)
        { // if
            // This runs on every setEditable(false) call, but registering the same keystroke again
            // replaces the earlier binding, so only one binding exists.
            registerKeyboardAction(this, KeyStroke.getKeyStroke(
                    KeyEvent.VK_ENTER, 0), ASATextArea.WHEN_FOCUSED);
            _hasEnterKeyAction = true;
        } // if
        else if (_hasEnterKeyAction)
        { // else if
            unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
                    0));
            _hasEnterKeyAction = false;
        } // else if
    } // setEditable()

    public void actionPerformed(ActionEvent event)
    { // actionPerformed()
        JRootPane rootPane;
        JButton button;

        // The registered Enter action fires with this area as its source, and events from other
        // sources are ignored. Nothing happens if the area has become editable, has no root pane,
        // or its root pane has no default button.
        if (event.getSource() == this)
        { // if
            if (!isEditable())
            { // if
                if ((rootPane = getRootPane()) != null)
                { // if
                    if ((button = rootPane.getDefaultButton()) != null)
                    { // if
                        button.doClick();
                    } // if
                } // if
            } // if
        } // if
    } // actionPerformed()
} // ASATextArea
