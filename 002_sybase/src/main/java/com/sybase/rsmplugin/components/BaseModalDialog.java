package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.util.Dbg;

import javax.swing.JDialog;

/**
 * Customize a modal dialog in which users are able to edit a property or
 * parameter.
 *
 * The dialog can belong to either a container or an item. For container
 * property, add a page under the top item group; for item property, select the
 * specified item group and add a page under it. The dialog only has two
 * standard buttons OK and Cancel. A dialog is made of one or more pages. The
 * page title will show up on the left side of the dialog. <br>
 * The dialog usage sequence: <br>
 * 1)construction <br>
 * 2)pages construction <br>
 * 3)showDialog.
 */
public abstract class BaseModalDialog implements SCDialogController {
    /**
     * Dialog support object
     */
    private SCDialogSupport2 _dlgSupport = null;

    public BaseModalDialog(SCDialogSupport2 dlgSupport) {
        // make sure we didn't get an erroneous null parameter
        Dbg.wassert(dlgSupport != null, "Null SCDialogSupport parameter.");
        _dlgSupport = dlgSupport;
    }

    /**
     * Invoke this method to render the property dialog.
     *
     * @return -
     * true if one of the buttons was selected. false if the
     * user canceled the dialog.
     */
    public boolean showDialog() {
        // The controller is registered before render so the dialog can call back into this
        // object's pages and handlers.
        getDialogSupport().setDialogController(this);
        getDialogSupport().setTitle(getTitle());
        getDialogSupport().setResizable(true);
        getDialogSupport().setStandardButtons(true);
        getDialogSupport().setModal(true);
        getDialogSupport().setHelpButton(false);

        // Blocks until the dialog closes, since it is set modal.
        return getDialogSupport().render();
    }

    public SCDialogSupport2 getDialogSupport() {
        return _dlgSupport;
    }

    public final JDialog getJDialog() {
        return getDialogSupport().getJDialog();
    }

    /**
     * Sets focus to this dialog (if it has been rendered).
     */
    public void requestFocus() {
        JDialog d = getJDialog();

        if (d != null)
            d.requestFocus();
    }

    /**
     * Return the dialog title.
     *
     * @return -
     * the title of this dialog.
     */
    public abstract String getTitle();

    public boolean isModified() {
        boolean modified = false;

        SCPageController pages[] = getPageControllers();
        Dbg.wassert(pages != null);
        // Stops at the first modified page; pages after it are not queried.
        for (int i = 0; i < pages.length && !modified; ++i)
            modified = pages[i].isModified();

        return modified;
    }

    /**
     * @return -
     * the array of pages in this property dialog.
     */
    public abstract SCPageController[] getPageControllers();

    /**
     * Used to identify the type of dialog.
     *
     * @return - the dialog type index.
     */
    public int getDialogType() {
        return 0;
    }

    /**
     * @return -
     * this dialog currently has no multiple pages, it will return
     * <code>0</code>
     * in the first page.
     */
    public final int getInitialPageNumber() {
        return 0;
    }

    /**
     * Not used for current implementation.
     */
    public void onApply() {
        // nothing to do here...
        // releaseResources() gets called when the dialog is finished.
    }

    public boolean onCancel() {
        // OK, Cancel and wizard finish all release resources and return true, so the dialog is
        // always allowed to close.
        releaseResources();

        return true;
    }

    public boolean onOk() {
        releaseResources();

        return true;
    }

    /**
     * For extensibility purpose only.
     */
    public boolean onWizardFinish() {
        releaseResources();

        return true;
    }

    /**
     * Release any resources to prevent memory leak.
     */
    public void releaseResources() {
        // Runs after the pages are released; getDialogSupport returns null from then on, so
        // showDialog and getJDialog must not be called again.
        SCPageController[] pages = getPageControllers();

        for (int i = 0; i < pages.length; ++i)
            pages[i].releaseResources();

        // getPageControllers must still return a non-null array here, or the loop throws.
        _dlgSupport = null;
    }
}
