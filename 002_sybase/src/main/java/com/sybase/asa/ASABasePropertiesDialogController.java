package com.sybase.asa;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 *  This class is the base dialog controller for any propeties dialogs. This
 *  class should be extended to provide custom functionality, such as deploy and
 *  cancel.
 *
 *
 * @see DefaultSCDialogController
 * @see ASABasePage
 * @see ASABasePageController
 * @see ASABasePropertiesPage
 * @see ASABasePropertiesPageController
 */
public class ASABasePropertiesDialogController extends ASABaseDialogController
{
    /**
     *  The constructor for ASABasePropertiesDialogController.
     *
     * @param dialogSupport the interface for the given dialog
     * @param pageControllers the page controllers for the non-modeless pages in
     *      the dialog
     */
    public ASABasePropertiesDialogController(final SCDialogSupport dialogSupport,
        final SCPageController[] pageControllers)
    {
        // Type 2 marks this as a tabbed dialog, which enables the tab-skipping focus logic in the
        // page controllers.
        super(dialogSupport, pageControllers, 2);
    }

    /**
     *  Called to decide if the dialog is modified.
     *
     * @return boolean, true if the dialog is modified, otherwise false
     */
    public boolean isModified()
    {
        // The dialog counts as modified if any page is. A null or empty page array means
        // unmodified.
        if(_pageControllers != null)
        {
            for(int i = 0; i < _pageControllers.length; i++)
            {
                if(_pageControllers[i].isModified())
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     *  Clears the modified flags on the pages in the dialog.
     */
    public void clearModified()
    {
        // Disable the Apply button
        _dialogSupport.getStandardButtonById(4).setEnabled(false);
        // Only properties pages have a modified flag to reset. Other page types are skipped.
        if(_pageControllers != null)
        {
            for(int i = 0; i < _pageControllers.length; i++)
            {
                if(_pageControllers[i] instanceof ASABasePropertiesPageController)
                {
                    ((ASABasePropertiesPageController)_pageControllers[i]).setModified(false);
                }
            }
        }
    }

    /**
     *  Performs the Ok actions for Properties dialogs. If the dialog is
     *  modified, deploys; resources are released whenever the dialog closes.
     *
     * @return boolean, true if the dialog can be closed, otherwise false
     */
    public boolean onOk()
    {
        // An unmodified dialog closes without deploying.
        if(this.isModified())
        {
            if(this.deploy())
            {
                releaseResources();
                return true;
            } else
            {
                return false;
            }
        } else
        {
            releaseResources();
            return true;
        }
    }

    /**
     *  Performs the Apply actions for Properties dialogs. Deploys if the
     *  dialog is modified.
     */
    public void onApply()
    {
        // The deploy result is ignored, and resources are not released, so the dialog stays open
        // after Apply.
        if(this.isModified())
        {
            this.deploy();
        }
    }

    /**
     *  Performs the cancel actions for Properties dialogs. On true, resources
     *  are released and the dialog can be closed.
     *
     * @return boolean, true if the dialog can be closed, otherwise false
     */
    public boolean onCancel()
    {
        if(this.cancel())
        {
            releaseResources();
            return true;
        } else
        {
            return false;
        }
    }

}

// end of class ASABasePropertiesDialogController
