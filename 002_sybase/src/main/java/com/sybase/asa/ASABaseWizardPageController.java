package com.sybase.asa;

import com.sybase.central.SCDialogSupport;

import javax.swing.JPanel;

/**
 *  This class is the base WizardPageController class that all
 *  WizardPageControllers should extend. It contains several default
 *  implementations for methods that are generic and could apply to many
 *  WizardPageControllers. All specific implementations should be done in
 *  derived classes.
 *
 *
 * @see DefaultSCPageController
 * @see ASABaseDialogController
 * @see ASABaseRolloverButton
 * @see ASABasePage
 * @see ASABasePageController
 */
public class ASABaseWizardPageController extends ASABasePageController
{
    // Mask for both the Next and Finish buttons
    public static final int BOTH = FINISH | NEXT;

    /**
     * True at first, so refresh runs on the first activation of the page.
     */
    private boolean _needsRefresh = true;
    private int _proceedButtonMask = NEXT; // default

    /**
     *  The constructor used for the base ASA page controllers. It takes the
     *  dialogSupport interface for the dialog and a panel. This sets the
     *  default proceed button mask to NEXT.
     *
     * @param dialogSupport the interface for the dialog
     * @param panel the panel used for this page
     */
    public ASABaseWizardPageController(final SCDialogSupport dialogSupport,
        final JPanel panel)
    {
        super(dialogSupport, panel);
    }

    /**
     *  The constructor used for the base ASA page controllers. It takes the
     *  dialogSupport interface for the dialog, a panel, and a proceed button
     *  mask.
     * .
     *
     * @param dialogSupport the interface for the dialog
     * @param panel the panel used for this page
     * @param proceedButtonMask defines which buttons can cause forward
     *      progression off of the current page. Select from Next, Finish or
     *      both.
     */
    public ASABaseWizardPageController(final SCDialogSupport dialogSupport,
        final JPanel panel, final int proceedButtonMask)
    {
        super(dialogSupport, panel);
        _proceedButtonMask = proceedButtonMask;
    }

    /**
     *  Gets the current wizard progression button mask.
     */
    public int getProceedButtonMask()
    {
        return _proceedButtonMask;
    }

    /**
     *  Sets the acceptable wizard progression button mask, defining whether
     *  advancing to the next page is defined by pressing 'next' or 'finish'.
     *
     * @param mask the buttons that can cause the current page's code to be
     *      executed
     */
    public void setProceedButtonMask(final int mask)
    {
        _proceedButtonMask = mask;

        // Enter triggers Next whenever the mask includes NEXT. Otherwise Finish becomes the
        // default button.
        _dialogSupport.getJDialog().getRootPane().setDefaultButton((mask & NEXT) != 0 ? _dialogSupport.getStandardButtonById(NEXT)
            : _dialogSupport.getStandardButtonById(FINISH));
    }

    /**
     *  Enables or disables the accessibility of the next/finish buttons based
     *  upon the passed in state and current button mask.
     *
     * @param isEnabled false to disable the acceptable buttons or true to
     *      enable them
     */
    public void setProceedButtonsEnabled(final boolean isEnabled)
    {
        // Buttons outside the mask stay disabled even when enabled is requested. For example, with
        // mask NEXT, Finish remains off.
        _dialogSupport.getStandardButtonById(NEXT).setEnabled(isEnabled
            && (_proceedButtonMask & NEXT) > 0);

        _dialogSupport.getStandardButtonById(FINISH).setEnabled(isEnabled
            && (_proceedButtonMask & FINISH) > 0);
    }

    /**
     *  The default for the refresh needed flag.
     *
     * @return true if the refresh is needed, otherwise false
     */
    public boolean needsRefresh()
    {
        return _needsRefresh;
    }

    /**
     *  Sets the 'needsRefresh' flag to 'true' so that refresh is called the
     *  next time this page is activated.
     */
    public void setRefresh()
    {
        _needsRefresh = true;
    }

    /**
     *  Hook method for repopulating the panels of this page. It is called the
     *  first time a wizard page is about to be displayed and also after
     *  setRefresh is called.
     */
    public void refresh()
    {
    }

    /**
     *  Called when the Next/Finish button is pressed before advancing to the
     *  next page. Can be overidden by pages to add more functionality.
     *
     * @return boolean, true if the things went well, otherwise false.
     */
    public boolean verify()
    {
        return true;
    }

    /**
     *  Called when this control is about to be shown. Refreshes the page if
     *  needed and enables the proceed buttons allowed by the current mask.
     *
     * @return boolean, true if the pages is allowed to be activated, false
     *      otherwise
     */
    public boolean onSetActive()
    {
        // The flag is cleared after refresh, so repeated activations do not repopulate the page
        // unless setRefresh is called.
        if(_needsRefresh)
        {
            refresh();
            _needsRefresh = false;
        }
        // Runs before the superclass activation, so enableComponents and subclasses can still
        // disable the buttons afterwards.
        setProceedButtonsEnabled(true);
        return super.onSetActive();
    }

    /**
     *  Called when the Next button is pressed. Calls verify.
     *
     * @return 0 if sucessful, otherwise -1 to prevent the current page from
     *      exiting
     */
    public int onWizardNext()
    {
        if(!verify())
        {
            // -1 keeps the wizard on this page.
            return -1;
        } else
        {
            return 0;
        }
    }

    /**
     *  Called when the Finish button is pressed.
     *
     * @return true if the wizard can finish, otherwise false
     */
    public boolean onWizardFinish()
    {
        // Finish may be pressed before this page was ever shown, so the page is populated before
        // it is verified.
        if(_needsRefresh)
        {
            refresh();
            _needsRefresh = false;
        }
        // Short-circuits, so deploy runs only when verify passes.
        return verify() && deploy();
    }

}

// end of class ASABaseWizardPageController
