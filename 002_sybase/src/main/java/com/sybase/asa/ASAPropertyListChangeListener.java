/*
 * Callback for each value change reported while a property cell is edited.
 */
package com.sybase.asa;

public interface ASAPropertyListChangeListener
{
    public void valueChanged(ASAPropertyListChangeEvent event);
}
