/*
 * Adapts the shared dialog controller for wizards. isModified always returns true, and isOkToClose
 * always asks the user to confirm before the wizard may close. onCancel runs only when the user
 * agrees. Apply does nothing and no item is attached.
 */
package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCItem2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;

/**
 * Customized wizard.
 */
public abstract class BaseWizard extends BaseController {

	/**
	 * Constructor call.
	 *
	 * @param dlgSupport the dialog support object
	 */
	public BaseWizard(SCDialogSupport2 dlgSupport) {
		super(dlgSupport);
		Dbg.wassert(dlgSupport != null, "Null SCDialogSupport parameter.");
	}

	/**
	 * Returns true unconditionally, since a wizard keeps no per-page modified tracking.
	 */
	public boolean isModified()
	{
		return true;
	}

	public boolean isOkToClose()
	{
		boolean b;

		requestFocus();
		String msg =
			BundleManager.getString(
				"ComponentRes",
				"MSG_WIZARD_MODIFIED",
				getTitle()
			);
		int reply =
			PluginSupport.getViewerSupport().messageBoxString(
				getJDialog(),
				msg,
				0,
				2);

		// Only a reply of 0 runs onCancel and allows the close; any other reply keeps the wizard
		// open.
		if (reply == 0) {
			onCancel();
			b = true;
		} else {
			b = false;
		}

		return b;
	}

	/* ---------- methods of BaseController
	 */

	public abstract String getTitle();

	public abstract SCPageController[] getPageControllers();

	/**
	 * Type 1 marks a wizard, where BaseProperties returns 2 and BaseModalDialog 0.
	 */
	public int getDialogType() {
		return 1;
	}

	public void onApply() {
	}

	public SCItem2 getSCItem2() {
		return null;
	}
}
