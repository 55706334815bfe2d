/*
 * Adds a modal mode and unsaved-change checks to BaseController. showModalDialog renders a modal
 * dialog and returns the render result. isOkToClose asks the user about pending changes when any
 * page reports them. Whether OK and Cancel unregister the controller depends on which show method
 * was used.
 */
package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCItem2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;

public abstract class BaseDialog extends BaseController
{
	/**
	 * Becomes false only in showModalDialog; a modal dialog is never registered, so onOk and
	 * onCancel then release resources without unregistering.
	 */
	private boolean _isModeless = true; 
			
	/**
	 * Constructor storing the SCDialogSupport2 provided by Central.
	 */
	public BaseDialog(SCDialogSupport2 dlgSupport)
	{
		super(dlgSupport);
		Dbg.wassert(dlgSupport != null, "Null SCDialogSupport parameter.");
	}
	
	/**
	 * Call this method to show a modal dialog box from a context-sensitive menu 
	 * selection or a toolbar button. 
	 * 
	 * @return True if OK was selected and false otherwise.
	 */
	public boolean showModalDialog()
	{
		_isModeless = false;
		getDialogSupport().setDialogController(this);
		getDialogSupport().setTitle(getTitle());
		getDialogSupport().setResizable(true);
		getDialogSupport().setStandardButtons(true);
		getDialogSupport().setModal(true);
		getDialogSupport().setHelpButton(false);
		return getDialogSupport().render();
	}

	public boolean isModified()
	{
		boolean isDirty = false;
		SCPageController[] pageCons = getPageControllers();

		Dbg.wassert(pageCons != null);

		// The loop stops at the first modified page.
		for (int ii = 0; ii < pageCons.length && !isDirty; ii++)
			isDirty |= pageCons[ii].isModified();

		return isDirty;
	}

	public boolean isOkToClose()
	{
		boolean okToClose = true;

		if (isModified())
		{
			// The dialog takes focus and serves as the message box parent.
			requestFocus();
			String message = BundleManager.getString("ComponentRes", "MSG_DIALOG_MODIFIED", getTitle());
			int result = PluginSupport.getViewerSupport().messageBoxString(getJDialog(), message, 1, 2);
			
			// 0 saves the changes, 2 cancels closing
			if (result == 0)
				onApply();
			else if (result == 2)
				okToClose = false;
		}

		return okToClose;
	}

	public int getDialogType()
	{
		return 0;
	}

	public boolean onCancel()
	{
		boolean result = true;

		if (_isModeless)
			result = super.onCancel();
		else
			releaseResources();

		return result;
	}
	
	public boolean onOk()
	{
		boolean result = true;

		if (_isModeless)
			result = super.onOk();
		else
			releaseResources();

		return result;
	}
	
	public abstract String getTitle();
	
	public SCItem2 getSCItem2()
	{
		return null;
	}

	public abstract SCPageController[] getPageControllers();
}
