/*
 * A JSplitPane subclass whose constructors pass their arguments straight to the matching
 * JSplitPane constructors, adding no behaviour of its own.
 */
package com.sybase.asa;

import java.awt.Component;

import javax.swing.JSplitPane;

public class ASASplitPane extends JSplitPane
{ // ASASplitPane
    public ASASplitPane()
    { // ASASplitPane()
        super();
    } // ASASplitPane()

    public ASASplitPane(int newOrientation)
    { // ASASplitPane()
        super(newOrientation);
    } // ASASplitPane()

    /**
     * The orientation is JSplitPane's HORIZONTAL_SPLIT or VERTICAL_SPLIT, and the two components
     * fill the left or top side and the right or bottom side.
     */
    public ASASplitPane(int newOrientation, Component newLeftComponent,
            Component newRightComponent)
    { // ASASplitPane()
        super(newOrientation, newLeftComponent, newRightComponent);
    } // ASASplitPane()

    /**
     * When newContinuousLayout is true, the components are laid out again continuously while the
     * divider is dragged.
     */
    public ASASplitPane(int newOrientation, boolean newContinuousLayout)
    { // ASASplitPane()
        super(newOrientation, newContinuousLayout);
    } // ASASplitPane()

    public ASASplitPane(int newOrientation, boolean newContinuousLayout,
            Component newLeftComponent, Component newRightComponent)
    { // ASASplitPane()
        super(newOrientation, newContinuousLayout, newLeftComponent,
                newRightComponent);
    } // ASASplitPane()
} // ASASplitPane
