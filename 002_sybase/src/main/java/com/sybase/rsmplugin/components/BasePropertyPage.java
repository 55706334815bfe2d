package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.rsmplugin.util.Dbg;

import javax.swing.JPanel;

/**
 * Property page tied to one BaseProperties controller, whose button state it updates whenever its
 * modified flag changes.
 */
public abstract class BasePropertyPage extends BasePage
{
	/**
	 * The title of this page
	 */
	private String _title = null;

	/**
	 * The controller associated with this page
	 */
	private BaseProperties _controller = null;

	/**
	 * Constructor.
	 *
	 * @param controller the associated controller for this page
	 * @param title the title of this page
	 */
	public BasePropertyPage(BaseProperties controller, String title)
	{
		// A null controller would fail later in setModified and getEnabledStandardButtons.
		Dbg.wassert(controller != null, "Null BaseProperties parameter.");
		Dbg.wassert(title != null && title.length() > 0,
			"Null or empty title parameter.");

		_controller = controller;
		_title = title;
	}

	public BaseProperties getController()
	{
		Dbg.wassert(_controller != null, "Null dialog controller attribute.");
		return _controller;
	}

	public SCDialogSupport2 getDialogSupport()
	{
		return getController().getDialogSupport();
	}

	public void setModified(boolean modified)
	{
		super.setModified(modified);
		// Every change of the flag, including the reset in onOk, refreshes the dialog's buttons.
		getController().setButtons();
	}

    /* -------- SCPageController interface, implementing com.sybase.central.SCPageController. */

	/**
	 * Return the main panel and this will be used to add to property dialog.
	 *
	 * @return the main panel of this page.
	 */
	public abstract JPanel getJPanel();

	/**
	 * Return the title of the main panel. The title will show up on the left
	 * side of the property dialog.
	 *
	 * @return the title of this page.
	 */
	public String getPageTitle()
	{
		Dbg.wassert(_title != null && _title.length() > 0,
			"Null or empty page title.");
		return _title;
	}

	/**
	 * Specify which of the standard buttons, OK, Cancel, Apply and
	 * Help are enabled.
	 *
	 * @return the property dialog buttons that are enabled.
	 * @see SCDialogSupport#OK_BUTTON
	 * @see SCDialogSupport#CANCEL_BUTTON
	 * @see SCDialogSupport#APPLY_BUTTON
	 * @see SCDialogSupport#HELP_BUTTON
	 */
	public int getEnabledStandardButtons()
	{
		// All pages report the controller's mask, so the buttons stay the same whichever page is
		// showing.
		return getController().getEnabledStandardButtons();
	}

	public void releaseResources()
	{
		// After release, getController asserts and callers such as setModified will fail.
		_controller = null;
		_title = null;
	}
}
