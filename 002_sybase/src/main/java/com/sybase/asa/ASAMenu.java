package com.sybase.asa;

import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;
import com.sybase.util.SybMenu;

import java.util.Vector;

import javax.swing.JMenuItem;

/**
 *	<p>A menu that holds <code>ASAMenuItem</code> objects.</p> 
 *
 *  A ASAMenu object stores its menu items and creates a
 *  <code>SybMenu</code> for itself on request.
 *  <p>
 *  @see			JMenuItem
 *  @see com.sybase.central.SCMenu
 */
public class ASAMenu extends ASAMenuItem implements SCMenu 
{


	// menu items are added manually
	private Vector					_menuItems = new Vector(30);

	/**
	 *	Empty Constructor
	 */
	public ASAMenu() 
	{
	}


	public ASAMenu(String name) {
		// Type 0 is passed on to DefaultSCMenuItem, and the item kind falls back to 2.
		// getJMenuItem is overridden here, so that kind is never used to build the component.
		super(0, name, null);
	}

	public ASAMenu(String name, char mnemonic) {
		super(0, name, null, mnemonic);
	}


	/**
	 *	Add a ASAMenuItem to the menu pane.
	 */
	public void addItem(ASAMenuItem mi) 
	{
		_menuItems.addElement(mi);
	}




	/**
	 *	Add the MenuItems out of the given source menu
	 *	into this menu.
	 */
	public void addItems(SCMenu sourceMenu) 
	{
		SCMenuItem[]	items = sourceMenu.getMenuItems();
		int length = items.length;
		for (int i = 0; i < length; i++) {
			// Every source item must be an ASAMenuItem, or the cast throws ClassCastException. The
			// item objects are shared with the source menu, not copied.
			_menuItems.add((ASAMenuItem)items[i]);
			}
	}


	/**
	 *
	 *	@see com.sybase.central.SCMenu#getMenuItems
	 */
	public SCMenuItem[] getMenuItems() 
	{
		// Each call returns a new array, so changing it leaves this menu's items as they are.
		SCMenuItem[] 	menuItems = new SCMenuItem[_menuItems.size()];
		_menuItems.copyInto(menuItems);
		return menuItems;
	}





	/**
	 *	Get a <code>SybMenu</code> component based 
	 *  on the current information.
	 *
	 *	@return		A SybMenu with this menu's name and mnemonic.
	 *  @see com.sybase.central.SCMenu#getJMenuItem
	 */
	public JMenuItem		getJMenuItem() 
	{
		// Only the name and the mnemonic are put on the SybMenu. The stored items are reached only
		// through getMenuItems.
		JMenuItem		menuItem = new SybMenu(_name);

		// A mnemonic of 0 means none.
		if (getMnemonic() != 0) 
			menuItem.setMnemonic(getMnemonic());

		return menuItem;

	}




}
