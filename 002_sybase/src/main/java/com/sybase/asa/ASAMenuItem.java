package com.sybase.asa;

import com.sybase.central.DefaultSCMenuItem;
import com.sybase.util.SybCheckBoxMenuItem;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybRadioButtonMenuItem;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Holds the name, kind, selection and enabled state of one menu item, and builds a fresh Swing
 * component from them on request.
 */
public class ASAMenuItem extends DefaultSCMenuItem  {

	// kind of menu item: 2 plain, 3 radio button, 4 check box
	protected int	_itemType		= 1;
	protected String				_name			= null;
	protected boolean				_selected		= false;
	protected boolean				_enabled		= true;


    /**
     * This leaves _itemType at 1, for which getJMenuItem returns null.
     */
    public ASAMenuItem() {
    }

	/**
	 *	Creates a new plain MenuItem with no Mnemonic or KeyStroke
	 *	@param type		The type passed on to DefaultSCMenuItem.
	 *	@param name		The name of the menu item to display.
	 *	@param description	The description of the menuItem.
     */
    public ASAMenuItem(int type, String name, String description) 
	{
    	// Constructors without an itemType make a plain item (2), unselected, with mnemonic
    	// (char)0 meaning none.
    	this(2, type, name, description, (char)0, false, (KeyStroke)null);
    }




    public ASAMenuItem(int type, String name, String description,
       KeyStroke accelerator) 
	{
    	this(2, type, name, description, (char)0, false, accelerator);
    }




    public ASAMenuItem(int type, String name, String description,
       char mnemonic) 
	{
    	this(2, type, name, description, mnemonic, false, (KeyStroke)null);
    }




    public ASAMenuItem(int type, String name, String description,
       char mnemonic, KeyStroke accelerator) 
	{
    	this(2, type, name, description, mnemonic, false, accelerator);
    }




 	public ASAMenuItem(int itemType, int type, String name, String description) 
	{  
    	this(itemType, type, name, description, (char)0, false, (KeyStroke)null);
	}




    public ASAMenuItem(int itemType, int type, String name, String description,
       char mnemonic) 
	{  
    	this(itemType, type, name, description, mnemonic, false, (KeyStroke)null);
	}




    public ASAMenuItem(int itemType, int type, String name, String description,
       char mnemonic, boolean selected) 
	{  
    	this(itemType, type, name, description, mnemonic, selected, (KeyStroke)null);
	}




    public ASAMenuItem(int itemType, int type, String name, String description,
       char mnemonic, boolean selected, KeyStroke accelerator) 
	{  
		// The superclass takes itemType first and type fourth, which is the reverse of this
		// constructor's order. _name and _selected are kept here because getJMenuItem reads these
		// copies.
		super(itemType, name, description, type, selected);
		_itemType		= itemType;
		_name			= name;
		_selected 		= selected;

		// (char)0 stands for no mnemonic, so the superclass setter is skipped.
		if (mnemonic != 0) 		
			super.setMnemonic(mnemonic);

		// Always called, even with a null accelerator.
		setAccelerator(accelerator);
	}




	public void setMnemonic(char mnemonic) 
	{
		super.setMnemonic(mnemonic);
	}




	/**
	 * Only the stored flag changes. It shows up on the next getJMenuItem call, not on a component
	 * already built.
	 */
	public void setSelected(boolean selected) 
	{
		_selected 		= selected;
	}




	public void setEnabled(boolean enabled) 
	{
		_enabled 		= enabled;
	}




	public String getName() 
	{
		return _name;
	}




	public JMenuItem getJMenuItem() 
	{

		// Each call builds a new component.
		JMenuItem	menuItem;

		// create the matching menu item object
		if (_itemType == 2) 
			menuItem =	new SybMenuItem(_name);
		else if (_itemType == 3) 
			menuItem = new SybRadioButtonMenuItem(_name);
		else if (_itemType == 4) 
			menuItem =	new SybCheckBoxMenuItem(_name);


		else {
			// other item types have no menu item
			return null;
		}


		// assign the state
		menuItem.setSelected(_selected);
		menuItem.setEnabled(_enabled);



		// assign the mnemonic & accelerator
		if (_mnemonic != 0) 
			menuItem.setMnemonic(_mnemonic);

		if (_accelerator != null) 
   			menuItem.setAccelerator(_accelerator);


		return menuItem;

	}



}
