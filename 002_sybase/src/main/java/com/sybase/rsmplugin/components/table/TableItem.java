package com.sybase.rsmplugin.components.table;

import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMItem;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * RM Item which represents the execute-specific
 * table.
 */
public class TableItem extends TableBase implements RMItem
{
	//
	// Declare member variables.
	//
	static private final String CLASS_ID = "table.TableItem";

	//
	// Constructor
	//

	/**
	 * Constructor to model table and view components
	 * for various passthrough views.
	 *
	 * @param so Semantic object for this
	 *           table item.
	 * @param parent Container which this component belongs to.
	 */
	public TableItem(Table so, BaseContainer parent)
	{
		super(so, parent);
	}//end Constructor


	/**
	 * Accessor method to retrieve the class for this component.
	 * 
	 * @return Class package  and name of this component.
	 */
	public String getPkgAndClass()
	{
		return CLASS_ID;
	}//end getPckgAndClass()



	/*
	 * Opening a table item shows its properties dialog;
	 * all other commands are passed to the base class.
	 */
	public void onCommand(JFrame frame, int commandID, Enumeration items, int commandSource)
	{
		switch(commandID)
		{
			case 100: // open command
				// The open command is turned into the properties command, so opening an item shows
				// or focuses its properties dialog.
				super.onCommand(frame, 107, items, commandSource);
				break;

			default:
				// TableBase handles only command 107; every other command is ignored there.
				super.onCommand(frame, commandID, items, commandSource);
				break;
		}//end switch
	}//end onCommand()


}//end class TableItem
