/*
 * Callback receiving an ASACellCheckEvent with a row and column index.
 */
package com.sybase.asa;

public interface ASACellCheckListener {
    public void valueChanged(ASACellCheckEvent e);
}
