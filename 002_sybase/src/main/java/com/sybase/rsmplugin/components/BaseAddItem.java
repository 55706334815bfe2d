/*
 * Implements a tree item that opens an add wizard. It shows a fixed name and icon and offers a
 * one-entry context menu whose command 100 calls the subclass's displayWizard. All other commands,
 * and the package-and-class lookup, are passed to the parent container.
 */
package com.sybase.rsmplugin.components;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.Image;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public abstract class BaseAddItem extends BaseItem implements RMItem
{
	private DefaultSCMenu _contextMenu = null;
	protected String _name;
	private ImageIcon _icon;
	
	public BaseAddItem(BaseContainer parent, String name, Image icon)
	{
		super(parent);
		Dbg.wassert((name != null) && (name.length() > 0), "Null or empty name parameter.");
		Dbg.wassert(icon != null, "Null Add Wizard Icon parameter.");

		_name = name;
		_icon = new ImageIcon(icon);
	}

	public abstract void displayWizard(JFrame parent);

	public String getPkgAndClass()
	{
		// Without a parent the package-and-class string falls back to "" instead of failing.
		if (getParent() != null)
			return getParent().getPkgAndClass();
		else
			return "";
	}

	public String getName()
	{
		return _name;
	}

 	public Icon getImage(boolean expanded)
	{
		return _icon;
	}
	
	public void onCommand(JFrame mainFrame, int commandId, Enumeration items, int numItems)
	{
		// 100 is the id of the open-wizard menu item
		if (commandId == 100)
			displayWizard(mainFrame);
		else
			getParent().onCommand(mainFrame, commandId, items, numItems);
	}

	public SCMenu getContextMenu()
	{
		// The menu is built on first request and then reused, so the bundle strings are read once
		// per item; its id 100 must match the id tested in onCommand.
		if (_contextMenu == null)
		{
			String text = BundleManager.getString("ComponentRes", "MENU_TEXT_OPEN");
			String hint = BundleManager.getString("ComponentRes", "MENU_HINT_OPEN_WIZ");
			char mnem = BundleManager.getMnemonic("ComponentRes", "MENU_MNEM_OPEN");
			_contextMenu = new DefaultSCMenu();
			_contextMenu.addItem(new MenuItem(100, text, hint, mnem));
		}
		return _contextMenu;
	}

	public String getDisplayName(int col)
	{
		// Only column 0 shows the name; every other column is blank.
		return col == 0 ? _name : "";
	}
}
