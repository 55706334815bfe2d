package com.sybase.rsmplugin.components.table;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.util.Dbg;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Serves as a base class for table and view
 * RM items.
 */
public abstract class TableBase extends BaseContainer
{
	//
	// Declare member variables.
	//
	private Table 					_so;
	/**
	 * Both fields are static, so every table and view node shares one icon and one menu field.
	 */
	static private ImageIcon		_icon = null;
	static private DefaultSCMenu	_contextMenu = null;

	//
	// Constructor and methods.
	//

	/**
	 * Constructor to model table and view containers.
	 *
	 * @param so Semantic object for this container.
	 * @param parent Container parent for this component. 
	 */
	public TableBase(Table so, BaseContainer parent)
	{
		super(parent);
		Dbg.wassert(so != null, "Null physical connection semantic object parameter.");
		_so = so;
	}//end Constructor


	/**
	 * Accessor method to retrieve the
	 * semantic object for this component.
	 * 
	 * @return Table semantic object.
	 */
	public Table getTable()
	{
		return _so;
	}//end getTable()


	/**
	 * Accessor method to retrieve the
	 * name for this component.
	 * 
	 * @return Name of this table.
	 */
	public String getName()
	{
		return _so.getName();
	}//end getName()



	/**
	 * Provides an icon for displaying on the list/detail
	 * pane for this component.
	 *
	 * @return Icon for this component.
	 */
	public Icon getImage(boolean open)
	{
		// The icon is created on the first call and reused afterwards; the open flag makes no
		// difference.
		if(_icon == null)
		{
			_icon = new ImageIcon(RSMImages.getTable());
		}
		return _icon;
	}//end getImage()


	/**
	 * In order to display this table as a table in the details
	 * pane, provide this function to display its name, owner
	 * and replication status.
	 *
	 * @param column Index of column to retrieve (0 name, 1 owner, 2 status).
	 * @return string containing the value of the requested column, or an empty string.
	 */
	 public String getDisplayName(int column)
	 {
	 	String str = "";
	 	
	 	// Indexes 0, 1 and 2 follow the heading order in TableFolder.getHeadings. Any other index
	 	// returns an empty string.
	 	switch(column)
	 	{
	 		case 0:
	 			str = getName();
	 			break;
	 			
	 		case 1:
	 			str = _so.getOwner();
	 			break;
	 			
	 		case 2:
	 			
	 			if( _so.getReplicateStatus() )
	 			{
	 				str = BundleManager.getString("TableRes", "COL_STATUS_REPLICATED");
	 			}//end if
	 			else
	 			{
	 				str = BundleManager.getString("TableRes", "COL_STATUS_NOT_REPLICATED");
	 			}//end else

	 			break;
	 	}

	 	return str;
	 }


	/**
	 * Handles obtaining the default context menu for the component.  Note: 
	 * BaseItems share the same context menu across all items of the same 
	 * type.
	 *
	 * @return Context menu for this component.
	 */
	public SCMenu getContextMenu()
	{
		// A new menu is built on every call and replaces the shared static one.
		_contextMenu = new DefaultSCMenu();
		_contextMenu.addItem(MenuItem.getSeparatorMenuItem());
		_contextMenu.addItem(MenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}//end getContextMenu()


	/*
	 * Handles displaying the properties dialog when the
	 * properties command is received.
	 */
	public void onCommand(JFrame frame, int commandID, Enumeration items, int commandSource)
	{
		switch(commandID)
		{
			case 107: // properties command
				
				//
				// Show a modeless dialog for managing
				// table properties. Otherwise if the dialog
				// is open and instead move it to the front.
				//
				BaseController dlg = PluginSupport.getDialog(TableProp.class, getName());
				
				// Only one dialog is kept per table name; an existing one is given focus instead
				// of opening a second.
				if(dlg != null)
				{
					dlg.requestFocus();
				}//end if
				else
				{		
					// Create a new table properties dialog, and show it.
					SCDialogSupport2 dialogSupport = PluginSupport.getDialogSupport(frame);
					(new TableProp(_so, this, dialogSupport)).showDialog();
				}//end else
				break;
		}//end switch
	}//end onCommand()


	/**
	 * Returns the header names for the details table.
	 *
	 * @return Array of headings for component list/details table.
	 */
	protected String[] getHeadings()
	{
		// Only the name heading is supplied here, even though getDisplayName can fill three
		// columns.
		return new String[] { BundleManager.getString("TableRes", "COL_HEADER_NAME") };
	}//end getHeadings()

}//end class TableBase
