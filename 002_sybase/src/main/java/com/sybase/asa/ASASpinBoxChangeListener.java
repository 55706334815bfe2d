package com.sybase.asa;

/**
 * The listener for <code>ASASpinBoxChangeEvent</code>'s.
 * 
 * @see ASASpinBoxChangeEvent
 * @see ASASpinBox
 */
public interface ASASpinBoxChangeListener
{ // ASASpinBoxChangeListener

    /**
     * Called upon the spin box value being changed to a new value.
     * 
     * @param e
     *            The information about the ASASpinBox source when its new value
     *            is changed.
     */
    public void valueChanged(ASASpinBoxChangeEvent e);
} // ASASpinBoxChangeListener
