/*
 * Stand-in for the host console's API: the controller of a dialog shown by SCDialogSupport.
 */
package com.sybase.central;

/**
 * Dialog types: 0 a plain dialog (tabs when it has several pages), 1 a wizard, 2 a property
 * sheet.
 */
public interface SCDialogController
{
    String getTitle();

    int getDialogType();

    int getInitialPageNumber();

    SCPageController[] getPageControllers();

    /** OK pressed; true closes the dialog. */
    boolean onOk();

    /** Cancel pressed or the window closed; true closes the dialog. */
    boolean onCancel();

    void onApply();

    /** Finish pressed in a wizard; true closes it. */
    boolean onWizardFinish();

    void releaseResources();
}
