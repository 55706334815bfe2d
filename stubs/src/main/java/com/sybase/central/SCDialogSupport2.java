/*
 * Stand-in for the host console's API: the console's builder of dialogs, property sheets and
 * wizards from a dialog controller and its page controllers.
 */
package com.sybase.central;

import java.awt.Window;

public interface SCDialogSupport2 extends SCDialogSupport
{
    void setDialogController(SCDialogController controller);

    SCDialogController getDialogController();

    void setTitle(String title);

    void setModal(boolean modal);

    void setResizable(boolean resizable);

    /** Whether the dialog shows the standard buttons. */
    void setStandardButtons(boolean standardButtons);

    void setHelpButton(boolean helpButton);

    /** Enables the standard buttons in the mask and disables the others. */
    void setEnabledStandardButtons(int mask);

    void setDefaultButtonById(int id);

    /**
     * Builds and shows the dialog. A modal dialog returns when it closes: true when it closed with
     * OK or Finish (or closeDialog(true)). A modeless one returns true at once.
     */
    boolean render();

    /** Closes the dialog without asking its controller; render returns result. */
    void closeDialog(boolean result);

    /** The window the dialog belongs to. */
    Window getParentWindow();

    void startWait();

    void endWait();
}
