/*
 * A JTabbedPane subclass whose two constructors forward to JTabbedPane, one with a tab placement.
 */
package com.sybase.asa;

import javax.swing.JTabbedPane;

public class ASATabbedPane extends JTabbedPane
{ // ASATabbedPane

    public ASATabbedPane()
    { // ASATabbedPane()
        super();
    } // ASATabbedPane()

    public ASATabbedPane(int tabPlacement)
    { // ASATabbedPane()
        super(tabPlacement);
    } // ASATabbedPane()
} // ASATabbedPane
