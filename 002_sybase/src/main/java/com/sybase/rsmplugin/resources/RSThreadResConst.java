/*
 * Declares the keys for the thread text bundles and inherits the keys of ComponentResConst. Most
 * values equal their field names, but the four *_DOWN fields map to *_DEAD strings. Code must
 * therefore look these up through the constants, because the literal "DSI_DOWN" matches no row.
 */
package com.sybase.rsmplugin.resources;

public interface RSThreadResConst extends ComponentResConst {

    //Bundle name
    public static final String BUNDLE_NAME = "RSThreadRes";

    public static final String COL_FOLDER_NAME = "COL_FOLDER_NAME";
    public static final String COL_HEADER_ID = "COL_HEADER_ID";
    public static final String COL_HEADER_TYPE = "COL_HEADER_TYPE";
    public static final String COL_HEADER_DESC = "COL_HEADER_DESC";
	public static final String DSI_SUSPENDED = "DSI_SUSPENDED";
	public static final String RA_SUSPENDED = "RA_SUSPENDED";
	public static final String ROUTE_SUSPENDED = "ROUTE_SUSPENDED";
	public static final String QUEUE_SUSPENDED = "QUEUE_SUSPENDED";
	/**
	 * The tables refer to these fields rather than to the strings, so changing one of the four
	 * values needs no edit to the tables.
	 */
	public static final String DSI_DOWN = "DSI_DEAD";
	public static final String RA_DOWN = "RA_DEAD";
	public static final String ROUTE_DOWN = "ROUTE_DEAD";
	public static final String QUEUE_DOWN = "QUEUE_DEAD";
	public static final String DIST_TAB = "DIST_TAB";
	public static final String DSI_TAB = "DSI_TAB";
	public static final String RSI_TAB = "RSI_TAB";
	public static final String SQM_TAB = "SQM_TAB";
	public static final String SQT_TAB = "SQT_TAB";
}
