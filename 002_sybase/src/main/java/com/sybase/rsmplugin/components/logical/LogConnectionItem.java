package com.sybase.rsmplugin.components.logical;

import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMItem;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 *	The Log Connection Item child class.
 */
public class LogConnectionItem
	extends LogConnectionBase
	implements RMItem
{
	private static final String CLASS_ID = "logical.LogConnectionItem";

	public LogConnectionItem(LogConnection so, BaseContainer parent)
	{
		super(so, parent);
	}

	public LogConnectionItem(LogConnection so)
	{
		super(so);
	}

	/**
	 * Returns the package and class of this class in a string.
	 * Used for Design Recovery and must uniquely identify
	 * the class within the plugin.
	 */
	public String getPkgAndClass()
	{
		return CLASS_ID;
	}

	public void onCommand(JFrame frame, int nCommand, Enumeration enu, int exID)
	{
		switch (nCommand)	
		{
		// Opening an item, command 100, is turned into the properties command 107 handled by the
		// base class.
		case 100:
			// opening the item shows its properties
			super.onCommand(frame, 107, enu, exID);
			break;
		default:
			super.onCommand(frame, nCommand, enu, exID);
			break;
		}
	}
}
