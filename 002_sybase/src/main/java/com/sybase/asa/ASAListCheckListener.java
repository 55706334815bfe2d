package com.sybase.asa;

/**
 * Listener for check state changes in a list.
 */
public interface ASAListCheckListener {
    /**
     * Invoked when the target of the listener has changed its state.
     *
     * @param e  a ASAListCheckEvent object
     */
    void valueChanged(ASAListCheckEvent e);
}
