package com.sybase.asa;

import java.util.EventObject;

/**
 * An event that occurs when a SpinBox is changed.
 * 
 * @see ASASpinBoxChangeListener
 * @see ASASpinBox
 */
public class ASASpinBoxChangeEvent extends EventObject
{ // ASASpinBoxChangeEvent

    /** The new value of the spin box. */
    private int _newValue;

    /**
     * Instantiates a new ASASpinBoxChangeEvent.
     * 
     * @param source
     *            The spin box source to get the information from.
     * @param newValue
     *            The new value of the spin box.
     */
    public ASASpinBoxChangeEvent(Object source, int newValue)
    { // ASASpinBoxChangeEvent()
        super(source);

        // When fired by ASASpinBox, the source is the spin box and this is its clamped value, as
        // shown in the text field.
        _newValue = newValue;
    } // ASASpinBoxChangeEvent()

    /**
     * Gets the ASASpinBox's new value.
     * 
     * @return The new value of the spin box.
     */
    public int getNewValue()
    { // getNewValue()
        return _newValue;
    } // getNewValue()
} // ASASpinBoxChangeEvent
