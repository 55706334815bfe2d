/*
 * A dialog page tied to its BaseDialog controller, reaching the dialog support through it.
 */
package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.rsmplugin.util.Dbg;

import javax.swing.JPanel;

public abstract class BaseDialogPage extends BasePage
{
	private BaseDialog _controller = null;

	/**
	 * Constructor storing a reference to the BaseDialog.
	 */
	public BaseDialogPage(BaseDialog controller)
	{	
		Dbg.wassert(controller != null, "Null BaseDialog parameter.");
		_controller = controller;
	}
	
	public BaseDialog getController()
	{
		Dbg.wassert(_controller != null, "Null dialog controller attribute.");
		return _controller;
	}
	
	public SCDialogSupport2 getDialogSupport()
	{
		return getController().getDialogSupport();
	}
	
	public void releaseResources()
	{
		// After release, getController has no controller, so getDialogSupport can no longer reach
		// the dialog.
		_controller = null;
	}
	
	public int getEnabledStandardButtons()
	{
		return 11;
	}
	
	public abstract JPanel getJPanel();
}
