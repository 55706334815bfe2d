package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCItem2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;

/**
 * Controller for property dialogs: Apply is offered only while a page is modified, and closing a
 * modified dialog asks the user first.
 */
public abstract class BaseProperties extends BaseController
{
	public BaseProperties(SCDialogSupport2 dlgSupport)
	{
		super(dlgSupport);
		Dbg.wassert(dlgSupport != null, "Null SCDialogSupport parameter.");
	}

	/* ----------------------------------- abstract methods
	 */

	/**
	 * @return the associated item here, this must be implemented by
	 * 			any extending controller.
	 */
	public abstract BaseItem getItem();

	/* ----------------------------------- default implementation
	 */

	public String getItemName() {
		return ((getItem() != null) ? getItem().getName() : null);
	}

	/**
	 * Determine if any of the pages has been modified.
	 */
	public boolean isModified() {
		boolean modified = false;

		SCPageController pages[] = getPageControllers();
		Dbg.wassert(pages != null);
		for (int i = 0; i < pages.length && !modified; ++i)
		{
			modified = pages[i].isModified();
		}

		return modified;
	}

	/**
	 * Sets the standard buttons as enabled or not,
	 * depending upon the result of isModified().
	 */
	public void setButtons() {
		int buttons = getEnabledStandardButtons();

		getDialogSupport().setEnabledStandardButtons(buttons);
	}

	/**
	 * The two masks differ only by the bit 4, which is the Apply bit per the comment above.
	 */
	public int getEnabledStandardButtons() {
		int buttons;

		// Apply is only enabled while a page is modified
		if (isModified())
			buttons = 15;
		else
			buttons = 11;

		return buttons;
	}

	/**
	 * Resets the modified flag of the pages. Pages are expected to be
	 * instances of BasePropertyPage.
	 */
	protected void clearModifiedFlag() {
		SCPageController pages[] = getPageControllers();
		for (int i = 0; i < pages.length; ++i)
		{
			// Throws ClassCastException if a page is not a BasePropertyPage.
			BasePropertyPage p = (BasePropertyPage)pages[i];
			p.setModified(false);
		}
	}

	public boolean isOkToClose()
	{
		boolean b = true;
		if (isModified())
		{
			requestFocus();
			String msg =
				BundleManager.getString(
					"ComponentRes",
					"MSG_DIALOG_MODIFIED",
					getTitle()
				);
			int reply =
				PluginSupport.getViewerSupport().messageBoxString(
					getJDialog(),
					msg,
					1,
					2);

			// Reply 0 applies the changes and closes, 2 keeps the dialog open, and any other reply
			// closes without applying.
			switch (reply) {
				case 0:
					onApply();
					break;
				case 2:
					b = false;
					break;
			}
		}
		return b;
	}

	/* ---------- methods of BaseController
	 */

	public SCItem2 getSCItem2() { return null; }
	public abstract String getTitle();
	public abstract SCPageController[] getPageControllers();
	public int getDialogType() { return 2; }
	public void onApply()
	{
		// Applying clears every page's flag and then recomputes the buttons, which disables Apply
		// again.
		clearModifiedFlag();
		setButtons();
	}


}
