package com.sybase.asa;

import com.sybase.central.SCDialogSupport;

import javax.swing.JPanel;

/**
 *  This class is the base PageController class that all Properties
 *  PageControllers should extend. It contains several default implementations
 *  for methods that are generic and could apply to many PageControllers. All
 *  specific implementations should be done in derived classes.
 *
 *
 * @see DefaultSCPageController
 * @see ASABaseDialogController
 * @see ASABaseRolloverButton
 * @see ASABasePropertiesPage
 * @see ASABasePageController
 */
public class ASABasePropertiesPageController extends ASABasePageController
{
    /**
     * Starts false, so a freshly opened page neither verifies nor deploys until an edit marks it.
     */
    private boolean _isModified = false;

    /**
     *  The constructor used for the base Properties Page Controllers. It takes a
     *  dialogSupport interface for the dialog, a panel and a page name.
     *
     * @param dialogSupport the interface for the dialog
     * @param panel the panel used for this page
     * @param name the page name that can be used for the tab name, title, or
     *      breadcrumb name
     */
    public ASABasePropertiesPageController(final SCDialogSupport dialogSupport,
        final JPanel panel, final String name)
    {
        super(dialogSupport, panel, name);
    }

    /**
     *  Sets the flag representing that the UI is modified and enables the
     *  Apply button when it is set.
     *
     * @param isModified the new value of the isModified flag
     */
    public void setModified(final boolean isModified)
    {
        _isModified = isModified;
        // Clearing the flag does not disable Apply, because another page may still be modified.
        // The dialog controller's clearModified disables it instead.
        if(isModified)
        {
            _dialogSupport.getStandardButtonById(APPLY).setEnabled(true);
        }
    }

    /**
     *  Ensure the data on the page is valid for deployment. Subclasses should
     *  override it.
     *
     * @return boolean, true if the things went well, otherwise false.
     */
    public boolean verify()
    {
        return true;
    }

    /**
     *  Called when this page is no longer the current page. When overriding
     *  this method, call super.onKillActive() first. This verifies that the
     *  data on the page is valid for deployment before allowing the page to be
     *  deactivated.
     *
     * @return boolean, true if the page is allowed to be deactivated, false
     *      otherwise
     */
    public boolean onKillActive()
    {
        // Only edited pages are verified, so untouched pages with invalid defaults can still be
        // left.
        if(isModified())
        {
            return verify();
        } else
        {
            return true;
        }
    }

    /**
     *  Called when the Ok button is pressed for the ancestor dialog. This
     *  should just deploy the properties.
     *
     * @return boolean, true if the things went well, otherwise false.
     */
    public boolean onOk()
    {
        if(isModified())
        {
            return deploy();
        } else
        {
            return true;
        }
    }

    /**
     *  Returns the value of the isModified flag.
     *
     * @return boolean, true if this dialog has been modified, otherwise false
     */
    public boolean isModified()
    {
        return _isModified;
    }
}

// end of class ASABasePropertiesPageController
