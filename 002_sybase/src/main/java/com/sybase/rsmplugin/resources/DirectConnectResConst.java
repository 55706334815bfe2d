package com.sybase.rsmplugin.resources;

/**
 * Key names for DirectConnect strings; each locale table pairs these constants with its text.
 */
public interface DirectConnectResConst extends ComponentResConst {
	/**
	 * Lookup name of the base bundle; the "_ja" and "_zh" classes add their suffix to it.
	 */
	public final String BUNDLE_NAME = "DirectConnectRes";

	// String constants

	// menu prompts
	public final static String MENU_SQL_EDITOR = "MENU_SQL_EDITOR";
	/**
	 * The SQL editor keys have no row in the DirectConnect tables shown, so looking them up relies
	 * on the parent bundle.
	 */
	public final static String MENU_HINT_SQL_EDITOR = "MENU_HINT_SQL_EDITOR";

	// menu mnemonics
	public final static String MENU_MNEM_SQL_EDITOR = "MENU_MNEM_SQL_EDITOR";

	// column headers
	/**
	 * The text for the status column header
	 */
	public final static String COL_HEADER_STATUS = "COL_HEADER_STATUS";

	// column headers
	/**
	 * The text for the reason column header
	 */
	public final static String COL_HEADER_REASON = "COL_HEADER_REASON";

	/**
	 * Properties dialog title
	 */
	public final static String PROPERTIES_TITLE = "PROPERTIES_TITLE";

	/**
	 * "DirectConnect:"
	 */
	public final static String MRX_SERVER = "MRX_SERVER";

	/**
	 * "Resume the DirectConnect?"
	 */
	public final static String CONFIRM_RESUME = "CONFIRM_RESUME";

	/**
	 * "Suspend the DirectConnect?"
	 */
	public final static String CONFIRM_SUSPEND = "CONFIRM_SUSPEND";

	/**
	 * "Suspend the DirectConnect"
	 */
	public final static String SUSPEND_DLG_TITLE = "SUSPEND_DLG_TITLE";

	/**
	 * "Resume the DirectConnect"
	 */
	public final static String RESUME_DLG_TITLE = "RESUME_DLG_TITLE";

	/**
	 * "Administrative"
	 */
	public final static String ADMIN_STATE = "ADMIN_STATE";

}
