/*
 * Defines the lookup keys shared by SubscriptionsRes and its _ja and _zh variants, so the three
 * tables name each string the same way.
 */
package com.sybase.rsmplugin.resources;

public interface SubscriptionsResConst extends ComponentResConst
{
	/**
	 * Equals the simple name of the default class SubscriptionsRes and is not itself a key in any
	 * of the three tables.
	 */
	public static final String BUNDLE_NAME = "SubscriptionsRes";

	/**
	 * Each key's value is its own name, so a key such as MENU_HINT_ADD_CONN is also the exact
	 * string stored in the first column of the contents rows.
	 */
	public static final String COL_FOLDER_NAME = "COL_FOLDER_NAME";
	public static final String COL_HEADER_NAME = "COL_HEADER_NAME";
	public static final String COL_HEADER_DATABASE = "COL_HEADER_DATABASE";
	public static final String COL_HEADER_REPLICATE_OBJ = "COL_HEADER_REPLICATE_OBJ";
	public static final String ADD_CONN_ITEM = "ADD_CONN_ITEM";
	public static final String MENU_ADD_CONN = "MENU_ADD_CONN";
	public static final String MENU_HINT_ADD_CONN = "MENU_HINT_ADD_CONN";
	public static final String MENU_MNEM_ADD_CONN = "MENU_MNEM_ADD_CONN";
	public static final String MENU_EXCEPTIONS = "MENU_EXCEPTIONS";
	public static final String MENU_HINT_EXCEPTIONS = "MENU_HINT_EXCEPTIONS";
	public static final String MENU_MNEM_EXCEPTIONS = "MENU_MNEM_EXCEPTIONS";
	public static final String MENU_RA_PROPS = "MENU_RA_PROPS";
	public static final String MENU_HINT_RA_PROPS = "MENU_HINT_RA_PROPS";
	public static final String MENU_MNEM_RA_PROPS = "MENU_MNEM_RA_PROPS";
}
