/*
 * Stand-in for the host console's API: the console's builder of dialogs.
 */
package com.sybase.central;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Standard button ids: OK 1, CANCEL 2, APPLY 4, HELP 8, BACK 16, NEXT 32, FINISH 16777280.
 */
public interface SCDialogSupport
{
    /** The dialog, once render has built it; null before. */
    JDialog getJDialog();

    /** The standard button with the given id, or null. */
    JButton getStandardButtonById(int id);
}
