package com.sybase.asa;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 *  This class is the base class used for wizards. This class should extended to
 *  provide custom functionality, such as onWizardFinish and cancel.
 *
 */
public class ASABaseWizardDialogController extends ASABaseDialogController
{

    /**
     *  The constructor for ASABaseWizardDialogController.
     *
     * @param dialogSupport the interface for the given dialog
     * @param pageControllers the page controllers for the non-modeless pages
     *      of the wizard
     */
    public ASABaseWizardDialogController(final SCDialogSupport dialogSupport,
        final SCPageController[] pageControllers)
    {
        // Type 1 marks this as a wizard, which triggers first-component focus on each page
        // activation.
        super(dialogSupport, pageControllers, 1);
    }

    /**
     *  Performs the common finish actions for Create New wizards.
     *
     * @return boolean, true if the dialog can be closed, otherwise false
     */
    public boolean onWizardFinish()
    {
        // Releases resources only after a successful deploy; a failure keeps the wizard open.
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
     *  Performs the common cancel actions for Create New wizards.
     *
     * @return boolean, true if the dialog can be closed, otherwise false
     */
    public boolean onCancel()
    {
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

// end of class ASABaseWizardDialogController
