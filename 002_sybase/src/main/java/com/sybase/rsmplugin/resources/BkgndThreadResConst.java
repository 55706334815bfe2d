/*
 * Lookup keys for the background-process strings; each key constant's value is its own name, and
 * BkgndThreadRes with its _ja and _zh variants maps each key.
 */
package com.sybase.rsmplugin.resources;

public interface BkgndThreadResConst extends ComponentResConst
{
	/**
	 * Matches the BkgndThreadRes class name.
	 */
	public static final String BUNDLE_NAME = "BkgndThreadRes";
	
	/* Various status message ending states. */
	public static final String STATE_COMPLETED = "STATE_COMPLETED";
	public static final String STATE_CANCELED = "STATE_CANCELED";
	public static final String STATE_ERROR = "STATE_ERROR";
	
	/* Background thread status panel. */
	public static final String BKGND_PROCESS_GRP = "BKGND_PROCESS_GRP";
	public static final String STOP_BUTTON = "STOP_BUTTON";
	/**
	 * Single-letter mnemonic for STOP_BUTTON; the translated labels show it as (S).
	 */
	public static final String STOP_BUTTON_MNEM = "STOP_BUTTON_MNEM";
	
	/* Process list. */
	public static final String PROCESS_LIST_TITLE = "PROCESS_LIST_TITLE";
	public static final String PROCESS_LIST_GRP = "PROCESS_LIST_GRP";
	public static final String LIST_COL_HDR_NAME = "LIST_COL_HDR_NAME";
	public static final String LIST_COL_HDR_TIME = "LIST_COL_HDR_TIME";
	public static final String LIST_COL_HDR_STATUS = "LIST_COL_HDR_STATUS";

}
