/*
 * Scroll pane that adds nothing to JScrollPane; each constructor forwards its view and scroll bar
 * policies unchanged.
 */
package com.sybase.asa;

import java.awt.Component;

import javax.swing.JScrollPane;

public class ASAScrollPane extends JScrollPane
{
    public ASAScrollPane()
    {
        super();
    }

    public ASAScrollPane(Component view)
    {
        super(view);
    }

    public ASAScrollPane(Component view, int vsbPolicy, int hsbPolicy)
    {
        super(view, vsbPolicy, hsbPolicy);
    }

    public ASAScrollPane(int vsbPolicy, int hsbPolicy)
    {
        super(vsbPolicy, hsbPolicy);
    }
}
