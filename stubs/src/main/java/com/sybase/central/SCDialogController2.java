/*
 * Stand-in for the host console's API: a dialog controller that knows its item.
 */
package com.sybase.central;

public interface SCDialogController2 extends SCDialogController
{
    boolean isModified();

    /** The item a property sheet shows, or null. */
    SCItem2 getSCItem2();
}
