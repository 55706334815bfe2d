/*
 * Stand-in for the host library's SybTextArea: a plain JTextArea with the same constructors.
 */
package com.sybase.util;

import javax.swing.*;
import javax.swing.text.Document;

/**
 * A JTextArea whose constructors pass straight to JTextArea; its only addition is a switch that
 * makes plain Tab keys move focus.
 */
public class SybTextArea extends JTextArea
{
    public SybTextArea()
    {
        super();
    }

    public SybTextArea(String text)
    {
        super(text);
    }

    public SybTextArea(int rows, int columns)
    {
        super(rows, columns);
    }

    public SybTextArea(String text, int rows, int columns)
    {
        super(text, rows, columns);
    }

    public SybTextArea(Document doc)
    {
        super(doc);
    }

    public SybTextArea(Document doc, String text, int rows, int columns)
    {
        super(doc, text, rows, columns);
    }

    /**
     * With true, Tab and Shift-Tab move the focus to the next/previous component instead of
     * typing a tab character.
     */
    public void setTabMovesFocus(boolean tabMovesFocus)
    {
        if (tabMovesFocus)
        {
            java.util.Set<java.awt.AWTKeyStroke> fwd = new java.util.HashSet<>();
            fwd.add(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_TAB, 0));
            java.util.Set<java.awt.AWTKeyStroke> back = new java.util.HashSet<>();
            back.add(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_TAB, java.awt.event.InputEvent.SHIFT_DOWN_MASK));
            setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, fwd);
            setFocusTraversalKeys(java.awt.KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, back);
        }
        else
        {
            setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
            setFocusTraversalKeys(java.awt.KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
        }
    }
}
