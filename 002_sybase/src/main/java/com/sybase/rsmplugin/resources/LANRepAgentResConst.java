/*
 * Declares the lookup keys for the LAN Replication Agent bundles, grouped as menu actions, list
 * headers, dialogs, statistics, test connection, parameter check messages and availability status.
 * Each constant's value is the string stored as a key in the bundle tables. Both the tables and
 * the callers must therefore use the constant rather than spelling out its name.
 */
package com.sybase.rsmplugin.resources;

/**
 * Resource message IDs for the LAN Replication Agent UI
 */
public interface LANRepAgentResConst extends ComponentResConst
{
	/**
	 * Base name of the English bundle class, in the same form as the ComponentRes name passed to
	 * BundleManager.getResource.
	 */
	static final String	BUNDLE_NAME					= "LANRepAgentRes";
	
	final static String MENU_TEST_CONNECTION		= "MENU_TEST_CONNECTION";
	final static String MENU_HINT_TEST_CONNECTION	= "MENU_HINT_TEST_CONNECTION";
	final static String MENU_MNEM_TEST_CONNECTION	= "MENU_MNEM_TEST_CONNECTION";

	final static String MENU_INITIALIZE				= "MENU_INITIALIZE";
	final static String MENU_HINT_INITIALIZE		= "MENU_HINT_INITIALIZE";
	final static String MENU_MNEM_INITIALIZE		= "MENU_MNEM_INITIALIZE";

	final static String MENU_STATISTICS				= "MENU_STATISTICS";
	final static String MENU_HINT_STATISTICS		= "MENU_HINT_STATISTICS";
	final static String MENU_MNEM_STATISTICS		= "MENU_MNEM_STATISTICS";

    /**
     * Unlike its neighbours, this value is not equal to the constant's name, so a lookup by the
     * literal text COL_HEADER_STATUS would miss the entry; go through the constant.
     */
    final static String COL_HEADER_STATUS			= "RA COL_HEADER_STATUS";
    final static String COL_HEADER_REASON			= "COL_HEADER_REASON";

    /**
     * Also declared with the same name and value in HDSResConst; since both interfaces extend
     * ComponentResConst, a class implementing both would have to qualify it to avoid an ambiguous
     * reference.
     */
    final static String PROPERTIES_TITLE			= "PROPERTIES_TITLE";
    final static String RAX_SERVER					= "RAX_SERVER";

    final static String STAT_DLG_TITLE				= "STAT_DLG_TITLE";
    final static String STATS_TABLE					= "STATS_TABLE";
    final static String STATS_TABLE_MNEM			= "STATS_TABLE_MNEM";

    final static String STAT_TBL_COMP				= "STAT_TBL_COMP";
    final static String STAT_TBL_STAT				= "STAT_TBL_STAT";
    final static String STAT_TBL_VALUE				= "STAT_TBL_VALUE";

    final static String RESET_BUTTON				= "RESET_BUTTON";
    final static String RESET_BUTTON_MNEM			= "RESET_BUTTON_MNEM";

    final static String CONFIRM_RESUME				= "CONFIRM_RESUME";
    final static String CONFIRM_SUSPEND				= "CONFIRM_SUSPEND";
    final static String SUSPEND_DLG_TITLE			= "SUSPEND_DLG_TITLE";
    final static String RESUME_DLG_TITLE			= "RESUME_DLG_TITLE";

    final static String CONFIRM_INIT				= "CONFIRM_INIT";
    final static String INIT_DLG_TITLE				= "INIT_DLG_TITLE";
    final static String INIT_STATUS					= "INIT_STATUS";

    final static String TEST_CONNECTION_TITLE		= "TEST_CONNECTION_TITLE";
    final static String TEST_CONNECTION_DESC		= "TEST_CONNECTION_DESC";
    
    // rse messages
    final static String SUM_PARAM_NOT_CONFIGUED		= "SUM_PARAM_NOT_CONFIGUED";
    /**
     * The SUM_ keys name messages about checking and setting Replication Agent parameters against
     * the selected Replication Server and RSSD.
     */
    final static String SUM_RS_HOST_INVALID			= "SUM_RS_HOST_INVALID";
    final static String SUM_UNABLE_TO_GET_PARAM		= "SUM_UNABLE_TO_GET_PARAM";
    final static String SUM_UNABLE_TO_GET_RS_ATT	= "SUM_UNABLE_TO_GET_RS_ATT" ; 
    final static String SUM_RSSD_HOST_INVALID		= "SUM_RSSD_HOST_INVALID";
    final static String SUM_UNABLE_TO_GET_RSSD_ATT	= "SUM_UNABLE_TO_GET_RSSD_ATT";
    final static String SUM_RSSD_DB_INVALID			= "SUM_RSSD_DB_INVALID";
    final static String SUM_SET_PARAM				= "SUM_SET_PARAM";
    final static String SUM_UNABLE_TO_SET_PARAM		= "SUM_UNABLE_TO_SET_PARAM";

    // availability status
    final static String ADMIN_STATE					= "ADMIN_STATE";

}
