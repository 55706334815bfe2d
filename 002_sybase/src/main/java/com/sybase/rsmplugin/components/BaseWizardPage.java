package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.rsmplugin.util.Dbg;

import javax.swing.JPanel;

/**
 * Customize a wizard page.
 */
public abstract class BaseWizardPage extends BasePage
{
	/**
	 * The title of this page
	 */
	private String _title = null;

	/**
	 * The controller associated to this page
	 */
	private BaseWizard _controller = null;

	/**
	 * Constructor
	 *
	 * @param controller the associated controller to this page.
	 * @param title the tile of this page
	 */
	public BaseWizardPage(BaseWizard controller, String title)
	{
		Dbg.wassert(controller != null, "Null BaseProperties parameter.");
		Dbg.wassert(title != null && title.length() > 0,
			"Null or empty title parameter.");

		_controller = controller;
		_title = title;
	}

	public BaseWizard getController()
	{
		Dbg.wassert(_controller != null, "Null dialog controller attribute.");
		return _controller;
	}

	public SCDialogSupport2 getDialogSupport()
	{
		return getController().getDialogSupport();
	}

	/**
	 * Accessor to enable the back button
	 */
	public void enableBackButton(boolean enable)
	{
		// Each enable method changes one bit of the page's button mask.
		setButton(16, enable);
	}

	/**
	 * Accessor to enable the next button
	 */
	public void enableNextButton(boolean enable)
	{
		setButton(32, enable);
	}

	/**
	 * Accessor to enable the finish button
	 */
	public void enableFinishButton(boolean enable)
	{
		setButton(16777280, enable);
	}

	private void setButton(int buttonID, boolean enable)
	{
		// Only the three masks used by the enable methods are accepted.
		Dbg.wassert(buttonID == 16 ||
					buttonID == 32 ||
					buttonID == 16777280, "Invalid button mask parameter value.");

		if (enable)
		{
			// The dialog is only updated when the bit actually changes, so repeated calls do
			// nothing.
			if ((_buttonMask & buttonID) == 0)
			{
				_buttonMask |= buttonID;
				getDialogSupport().setEnabledStandardButtons(_buttonMask);
			}
		}
		else if ((_buttonMask & buttonID) == buttonID)
		{
			// XOR clears the bit here, because the test above proved that every bit of it is set.
			_buttonMask ^= buttonID;
			getDialogSupport().setEnabledStandardButtons(_buttonMask);
		}
	}

	public boolean isNextButtonEnabled()
	{
		return (_buttonMask & 32) == 32;
	}

	/* ----------------------------------- Specializations of BasePage
	 */

	/**
	 * Mask of the currently enabled standard buttons
	 */
	private int _buttonMask = 10;

	/* -------- SCPageController interface, implementing com.sybase.central.SCPageController. */

	/**
	 * Return the main panel and this will be used to add to property dialog.
	 *
	 * @return the main Panel of this page.
	 */
	public abstract JPanel getJPanel();

	/**
	 * Return the name of the page that will appear in the left-hand panel of the wizard
	 *
	 * @return the title of this page.
	 */
	public String getPageTitle()
	{
		Dbg.wassert(_title != null && _title.length() > 0,
			"Null or empty page title.");
		String tt = getController().getTitle();
		// Joins the wizard and page titles, for example "Setup - Options", and falls back to the
		// page title alone when the wizard title is empty.
		return (tt != null && tt.length() > 0) ?
			(tt + " - " + _title) : _title;
	}

	/**
	 * Specify which of the standard buttons, OK, Cancel, Help, Back, Next and Finish are enabled.
	 *
	 * @return the property dialog buttons that are enabled.
	 * <p> See {@link SCDialogSupport#OK_BUTTON},
	 * {@link SCDialogSupport#CANCEL_BUTTON},
	 * {@link SCDialogSupport#HELP_BUTTON},
	 * {@link SCDialogSupport#BACK_BUTTON},
	 * {@link SCDialogSupport#NEXT_BUTTON} and
	 * {@link SCDialogSupport#FINISH_BUTTON} for possible button selection.
	 */
	public int getEnabledStandardButtons()
	{
		return _buttonMask;
	}

	public void releaseResources()
	{
		// After release, getController asserts and setButton fails, so no button methods may be
		// called.
		_controller = null;
		_title = null;
	}
}
