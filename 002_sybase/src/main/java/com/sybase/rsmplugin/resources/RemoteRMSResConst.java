/*
 * Lists the keys for the Remote RMS text bundle on top of the keys inherited from
 * ComponentResConst. Each value equals its field name.
 */
package com.sybase.rsmplugin.resources;

public interface RemoteRMSResConst extends ComponentResConst {

    //Bundle name
    public static final String BUNDLE_NAME = "RemoteRMSRes";

	/**
	 * RemoteRMSRes has no rows for the three SQL editor keys or for ADMIN_STATE, so looking them
	 * up in that class finds nothing in its own table.
	 */
	public static final String MENU_SQL_EDITOR = "MENU_SQL_EDITOR";
	public static final String MENU_HINT_SQL_EDITOR = "MENU_HINT_SQL_EDITOR";
	public static final String MENU_MNEM_SQL_EDITOR = "MENU_MNEM_SQL_EDITOR";
	public static final String COL_HEADER_STATUS = "COL_HEADER_STATUS";
	public static final String COL_HEADER_REASON = "COL_HEADER_REASON";
	public static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";
	public static final String MRX_SERVER = "MRX_SERVER";
	public static final String CONFIRM_RESUME = "CONFIRM_RESUME";
	public static final String CONFIRM_SUSPEND = "CONFIRM_SUSPEND";
	public static final String SUSPEND_DLG_TITLE = "SUSPEND_DLG_TITLE";
	public static final String RESUME_DLG_TITLE = "RESUME_DLG_TITLE";
	public static final String ADMIN_STATE = "ADMIN_STATE";
   }
