/*
 * Drives a host dialog through its SCDialogSupport2. showDialog configures a resizable, non-modal
 * dialog with standard buttons and no help button, registers this controller with PluginSupport
 * and renders it. OK, Cancel, wizard finish and closeDialog each unregister the controller and
 * release the page controllers, which leaves the dialog support reference null. Subclasses supply
 * the title, pages, type and edited item.
 */
package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogController2;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCItem2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;

import javax.swing.JDialog;

public abstract class BaseController implements SCDialogController2
{
	private SCDialogSupport2 _dlgSupport = null;

	/**
	 * Constructor storing the SCDialogSupport2 provided by Central.
	 */
	public BaseController(SCDialogSupport2 dlgSupport)
	{
		Dbg.wassert(dlgSupport != null, "Null SCDialogSupport parameter.");

		_dlgSupport = dlgSupport;
	}
	
	public void showDialog()
	{
		// All settings are applied and the controller is registered before render.
		getDialogSupport().setDialogController(this);
		getDialogSupport().setTitle(getTitle());
		getDialogSupport().setResizable(true);
		getDialogSupport().setStandardButtons(true);
		getDialogSupport().setModal(false);
		getDialogSupport().setHelpButton(false);
		PluginSupport.registerDialog(this);
		getDialogSupport().render();
	}

	/**
	 * Gets the SCDialogSupport which is the object passed in the constructor.
	 */
	public SCDialogSupport2 getDialogSupport()
	{
		return _dlgSupport;
	}
	
	/**
	 * Gets the <code>JDialog</code> constructed by Central. This is passed
	 * in as the dlgParent input parameter for all MessageBox() calls made
	 * on an SCViewerSupport object.
	 */
	public final JDialog getJDialog()
	{
		return getDialogSupport().getJDialog();
	}
	
	public void requestFocus()
	{
		JDialog dlg = getJDialog();
		if (dlg != null)
			dlg.requestFocus();
	}
	
	public String getItemName()
	{
		return null;
	}

	public String getItemKey()
	{
		// Returns null when the subclass supplies no item.
		String key = null;
		SCItem2 item = getSCItem2();

		if (item != null)
			key = item.getKey();

		return key;
	}
	
	public void closeDialog()
	{
		SCPageController[] controllers = getPageControllers();

		// Each page gets onCancel first; the dialog is then closed, the controller unregistered
		// and everything released.
		for (int ii = 0; ii < controllers.length; ii++)
			controllers[ii].onCancel();

		getDialogSupport().closeDialog(false);
		PluginSupport.unRegisterDialog(this);
		releaseResources();
	}
	
	public void onApply()
	{
	}
	
	// Self-cleanup.
	public boolean onCancel()
	{
		PluginSupport.unRegisterDialog(this);
		releaseResources();
		return true;
	}

	// Self-cleanup.
	public boolean onOk()
	{
		PluginSupport.unRegisterDialog(this);
		releaseResources();
		return true;
	}
	
	// Self-cleanup.
	public boolean onWizardFinish()
	{
		PluginSupport.unRegisterDialog(this);
		releaseResources();
		return true;
	}
	
	public void releaseResources()
	{
		SCPageController[] controllers = getPageControllers();

		for (int ii = 0; ii < controllers.length; ii++)
			controllers[ii].releaseResources();
		
		// From here on getDialogSupport returns null, and getJDialog or requestFocus throw
		// NullPointerException.
		_dlgSupport = null;
	}
	
	public final int getInitialPageNumber()
	{
		// Dialogs open on the first page; the method is final so subclasses cannot change that.
		return 0;
	}
	
	public abstract int getDialogType();
	public abstract boolean isModified();
	public abstract boolean isOkToClose();
	public abstract String getTitle();
	public abstract SCPageController[] getPageControllers();
	public abstract SCItem2 getSCItem2();
}
