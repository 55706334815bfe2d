package com.sybase.rsmplugin.components;

import com.sybase.central.SCPageController;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Customize a property page. The user needs to specify a page title and a JPanel
 * in their class extended from this one.
 * The basic rule for having a page under the page collection is that the page has to
 * belong to the dialog. Dialog can be either container- or item-based.
 */
public abstract class BasePage implements SCPageController {
	/**
	* flag to determine if the page has been modified
	*/
	private boolean _isModified = false;

	/**
	 * Set the page width to at least 300
	 */
	protected void setPreferredWidth() {
		// Only widens the panel: a preferred width of 250 becomes 300, while 400 stays 400; the
		// height is unchanged.
		JPanel panel = getJPanel();

		if (panel != null) {
			Dimension size = panel.getPreferredSize();

			size.width = Math.max(size.width, 300);
			panel.setPreferredSize(size);
		}
	}

	/**
	 * Set the modified field.
	 * @param modified - true if the page was modified by the user in the viewer.
	 */
	public void setModified(boolean modified) {
		// Only stores the flag; subclasses such as BasePropertyPage override this to update the
		// dialog buttons as well.
		_isModified = modified;
	}

   /* -------- SCPageController interface, implementing com.sybase.central.SCPageController. */

	/**
	 * Return the main panel and this will be used to add to property dialog.
	 * @return - the user interface for this page.
	 */
	public abstract JPanel getJPanel();

	/**
	 * Return the title of the main panel. The title will show up on the left
	 * side of the property dialog.
	 * @return the title of this page.
	 */
	public String getPageTitle() {
		// Null by default; subclasses supply a title for the left side of the dialog.
		return null;
	}

	/**
	 * Specify which of the standard buttons, OK, Cancel, Apply and
	 * Help are enabled.
	 * @return - the property dialog buttons that are enabled.
	 * @see SCDialogSupport#OK_BUTTON
	 * @see SCDialogSupport#CANCEL_BUTTON
	 * @see SCDialogSupport#APPLY_BUTTON
	 * @see SCDialogSupport#HELP_BUTTON
	 */
	public int getEnabledStandardButtons() {
		return 0;
	}

	/**
	 * Determine if the modified page can be applied. If the user has changed this
	 * this, we are allowed to press apply button in the property dialog.
	 * @return - true if the page is modified.
	 */
	public boolean isModified() {
		return _isModified;
	}

	/**
	 * Called by viewer after the page is added to dialog.
	 */
	public void onInitDialog() {
	}

	/**
	 * Not used for current property dialog.
	 * @return - true if this page is considered to still be active.
	 */
	public boolean onSetActive() {
		return true;
	}

	/**
	 * Not used for current property dialog.
	 * @return - true if the page is allowed to return to non-active state.
	 */
	public boolean onKillActive() {
		return true;
	}

	/**
	 * Not used for current property dialog.
	 * @return - true if the back button is allowed to continue processing.
	 */
	public boolean onWizardBack() {
		return true;
	}

	/**
	 * Not used for current property dialog.
	 * @return - the next page to show, 0 by default.
	 */
	public int onWizardNext() {
		return 0;
	}

	/**
	 * Not used for current property dialog.
	 * @return - true if finish button is allowed to continue processing.
	 */
	public boolean onWizardFinish() {
		return true;
	}

	/**
	 * This gets called when the user presses ok in the property dialog.
	 * So we need to reset the modified flag when this happens.
	 * @return - true if it is reasonable to continue processing the dialog.
	 */
	public boolean onOk() {
		// Clearing the flag here means a page that was OK'd no longer counts as modified if the
		// dialog asks again.
		setModified(false);
		return true;
	}

	/**
	 * This gets called when the user presses cancel in the property dialog.
	 * @return - true if it is reasonable to continue processing the dialog.
	 */
	public boolean onCancel() {
		return true;
	}

	/**
	 * This method is not used for current implementation.
	 */
	public void onHelp() {
	}

	/**
	 * Nothing to release by default.
	 */
	public void releaseResources() {
	}
}
