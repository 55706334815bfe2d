package com.sybase.asa;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 *  This class is the base class used for the dialogs. This class should be
 *  extended to provide custom functionality, such as deploy and cancel.
 *
 *
 * @see DefaultSCDialogController
 * @see ASABasePage
 * @see ASABasePageController
 */
public class ASABaseDialogController extends DefaultSCDialogController
{
    /**
     * Set by page controllers once a page has been activated, and never cleared in this class.
     * Pages use it to run first-display work, such as fitting the dialog and focusing the tabs,
     * only once.
     */
    private boolean _isShowing;

    /**
     *  The constructor for ASABaseDialogController.
     *
     * @param dialogSupport the interface for the given dialog
     * @param pageControllers the page controllers for the non-modeless pages in
     *      the dialog
     */
    public ASABaseDialogController(final SCDialogSupport dialogSupport,
        final SCPageController[] pageControllers)
    {
        // A dialog type of 0 is the plain, non-tabbed kind. Page controllers in this package treat
        // 1 as a wizard and 2 as a tabbed properties dialog.
        super(dialogSupport, pageControllers, 0);
    }

    /**
     *  Used for derived classes that want to specify whether the dialog is a
     *  tabbed dialog, wizard, or non-tabbed dialog.
     *
     * @param dialogSupport the interface for the dialog
     * @param pageControllers the page controllers for the non-modeless pages in
     *      the dialog
     * @param dialogType the dialogType for the dialog
     */
    public ASABaseDialogController(final SCDialogSupport dialogSupport,
        final SCPageController[] pageControllers, final int dialogType)
    {
        super(dialogSupport, pageControllers, dialogType);
    }

    /**
     *  Called to decide if the dialog is showing.
     *
     * @return boolean, true if the dialog is showing, otherwise false
     */
    public boolean isShowing()
    {
        return _isShowing;
    }

    /**
     *  Sets whether the dialog is showing.
     *
     * @param isShowing boolean, true if the dialog is showing, otherwise false
     */
    public void setShowing(final boolean isShowing)
    {
        _isShowing = isShowing;
    }

    /**
     *  Performs the deploy actions. These are the default actions. This should
     *  be overridden in each derived class to provide the required
     *  functionality. Returning true indicates that the dialog can be closed,
     *  false keeps it open.
     *
     * @return boolean, true if the dialog can be closed, otherwise false
     */
    public boolean deploy()
    {
        return true;
    }

    /**
     *  Performs the cancel actions. These are the default actions. This should
     *  be overridden in each derived class to provide the required
     *  functionality. Returning true indicates that the dialog can be closed,
     *  false keeps it open.
     *
     * @return boolean, true if the dialog can be closed, otherwise false
     */
    public boolean cancel()
    {
        return true;
    }

    /**
     *  Performs the common ok actions for New dialogs and Create New dialogs
     *  from wizards. If the deploy succeeds, releases resources.
     *
     * @return boolean, true if the dialog can be closed, otherwise false
     */
    public boolean onOk()
    {
        // Resources are released only after deploy succeeds. A failed deploy keeps the dialog open
        // with its state intact, so the user can correct the input and retry.
        if(deploy())
        {
            releaseResources();
            return true;
        } else
        {
            return false;
        }
    }

    /**
     *  Performs the common cancel actions.
     *
     * @return boolean, true if the dialog can be closed, otherwise false
     */
    public boolean onCancel()
    {
        // A subclass can veto the cancel by returning false. In that case nothing is released and
        // the dialog stays open.
        if(cancel())
        {
            releaseResources();
            return true;
        } else
        {
            return false;
        }
    }

}

// end of class ASABaseDialogController
