/*
 * Names the lookup keys for the ASE bundles; each key constant's value equals its own name, and
 * every key has a matching entry in ASERes and its _ja and _zh variants.
 */
package com.sybase.rsmplugin.resources;

public interface ASEResConst extends ComponentResConst
{
	/**
	 * Matches the ASERes class name.
	 */
	public static final String BUNDLE_NAME = "ASERes";
	
	/* menus */
	public static final String MENU_SQL_EDITOR = "MENU_SQL_EDITOR";
	public static final String MENU_HINT_SQL_EDITOR = "MENU_HINT_SQL_EDITOR";
	public static final String MENU_MNEM_SQL_EDITOR = "MENU_MNEM_SQL_EDITOR";
	
	/* main window column headers */
	public static final String COL_HEADER_DB = "COL_HEADER_DB";
	public static final String COL_HEADER_RAT_STATUS = "COL_HEADER_RAT_STATUS";
	public static final String COL_HEADER_DSI_STATUS = "COL_HEADER_DSI_STATUS";

	public static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";
}
