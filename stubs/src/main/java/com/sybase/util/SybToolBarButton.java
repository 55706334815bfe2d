/*
 * Stand-in for the host library's SybToolBarButton: a JButton for a tool bar; init() gives it the
 * tool bar look (no focus, small margin, rollover).
 */
package com.sybase.util;

import javax.swing.*;

public class SybToolBarButton extends JButton
{
    public SybToolBarButton()
    {
        super();
    }

    public SybToolBarButton(Icon icon)
    {
        super(icon);
    }

    public SybToolBarButton(String text)
    {
        super(text);
    }

    public SybToolBarButton(String text, Icon icon)
    {
        super(text, icon);
    }

    /**
     * Gives the button the tool bar look. Not called by the constructors.
     */
    protected void init()
    {
        setFocusable(false);
        setRolloverEnabled(true);
        setMargin(new java.awt.Insets(1, 1, 1, 1));
    }
}
