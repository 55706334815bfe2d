/*
 * English ASE strings: the constructor sets the ComponentRes bundle from BundleManager as parent,
 * and getContents returns a static table keyed by ASEResConst constants.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class ASERes extends ExtensibleListResource implements ASEResConst
{
	public ASERes()
	{
		setParent( BundleManager.getResource("ComponentRes") );
	}
	
	public Object[][] getContents()
	{
		// Returns the shared static array, not a copy.
		return contents;
	}
	
	static final Object[][] contents = {	

		{MENU_SQL_EDITOR, "SQL Script Editor"},
		{MENU_HINT_SQL_EDITOR, "Open the SQL script editor window."},
		{MENU_MNEM_SQL_EDITOR, "E"},
		
		/* Main window column headers. */
		{COL_HEADER_DB, "Database"},
		{COL_HEADER_RAT_STATUS, "RA Status"},
		{COL_HEADER_DSI_STATUS, "DSI Status"},
		
		
		{PROPERTIES_TITLE, "{0} - ASE Properties"},
	};
}
