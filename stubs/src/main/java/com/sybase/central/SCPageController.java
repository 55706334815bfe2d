/*
 * Stand-in for the host console's API: one page of a dialog, property sheet or wizard.
 */
package com.sybase.central;

import javax.swing.JPanel;

/**
 * A page. The dialog support calls onInitDialog once for each page before the dialog shows,
 * onSetActive/onKillActive when the page is shown/left, and the button handlers.
 */
public interface SCPageController
{
    JPanel getJPanel();

    /** Tab text of a property sheet page, or the heading of a wizard page. */
    String getPageTitle();

    /** Mask of the standard buttons to enable while this page shows; 0 leaves them as they are. */
    int getEnabledStandardButtons();

    boolean isModified();

    void onInitDialog();

    boolean onSetActive();

    boolean onKillActive();

    boolean onWizardBack();

    /** -1 stays on the page, 0 goes to the next page, n &gt; 0 goes to page n, counted from 1. */
    int onWizardNext();

    boolean onWizardFinish();

    boolean onOk();

    boolean onCancel();

    void onHelp();

    void releaseResources();
}
