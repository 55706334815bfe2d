/*
 * Stand-in for the host console's API: the services the console offers a plug-in.
 */
package com.sybase.central;

import java.awt.Window;

public interface SCViewerSupport
{
    /** A new dialog support for a dialog owned by the given frame or dialog. */
    SCDialogSupport getDialogSupport(Window owner);
}
