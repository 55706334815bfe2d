/*
 * Names the keys for the UI text held in the ComponentRes property bundle: component states, table
 * column headers, menu entries, buttons and field labels, page tags, wizard and dialog titles, and
 * messages. Every constant except BUNDLE_NAME and the two connection-restart texts has its own
 * name as its value, so the Java identifier and the properties key are spelled the same. The
 * interface holds no behavior and no mutable state. Interface fields are implicitly public, static
 * and final, and each one here is a compile-time String constant, so classes that use it get the
 * value copied into them and must be recompiled if that value changes.
 */
package com.sybase.rsmplugin.resources;

/**
 * Constants for framework resources.
 * 
 */
public interface ComponentResConst {
	// The name of the property resource bundle where the resource
	// text is maintained
	public static final String BUNDLE_NAME = "ComponentRes"; //$NON-NLS-1$

	/**
	 * The general yes/no display keys. Their value is the key name, so the displayed wording lives
	 * in the bundle and can change without touching Java code.
	 */
	public static final String DISP_YES_TEXT = "DISP_YES_TEXT"; //$NON-NLS-1$
	public static final String DISP_NO_TEXT = "DISP_NO_TEXT"; //$NON-NLS-1$
    /**
     * The restart yes/no keys follow the same rule as the general pair. They hold key names,
     * unlike the connection pair just below.
     */
    public static final String DISP_RESTART_YES_TEXT = "DISP_RESTART_YES_TEXT"; //$NON-NLS-1$
    public static final String DISP_RESTART_NO_TEXT = "DISP_RESTART_NO_TEXT"; //$NON-NLS-1$
    /**
     * Unlike its neighbours, its value is an English sentence and not its own name. It matches a
     * bundle entry only if the properties file uses this exact sentence as a key, including the
     * spaces and the slash.
     */
    public static final String DISP_CONN_RESTART_YES_TEXT = "Connection/route restart required"; //$NON-NLS-1$
    /**
     * Written in the same sentence form as the line above. The two values differ only by the word
     * not, so they stay distinct strings.
     */
    public static final String DISP_CONN_RESTART_NO_TEXT = "Connection/route restart not required"; //$NON-NLS-1$
    
	/**
	 * State keys, one constant per state. Nothing in this interface maps a runtime state to its
	 * key, so adding a state means adding both a constant here and a matching entry in the bundle.
	 */
	public static final String DOWN_STATE = "DOWN_STATE"; //$NON-NLS-1$
	public static final String TIMED_OUT_STATE = "TIMED_OUT_STATE"; //$NON-NLS-1$
	public static final String SUSPENDED_STATE = "SUSPENDED_STATE"; //$NON-NLS-1$
	public static final String UNKNOWN_STATE = "UNKNOWN_STATE"; //$NON-NLS-1$
	public static final String SUSPECT_STATE = "SUSPECT_STATE"; //$NON-NLS-1$
	public static final String ACTIVE_STATE = "ACTIVE_STATE"; //$NON-NLS-1$
	public static final String FILTERED_STATE = "FILTERED_STATE"; //$NON-NLS-1$
	/**
	 * Has a STATUS_ prefix rather than the _STATE suffix its neighbours use. The value still
	 * repeats the name, so the bundle key keeps that spelling.
	 */
	public static final String STATUS_ASE_DOWN = "STATUS_ASE_DOWN"; //$NON-NLS-1$
	/**
	 * Column header keys. COL_HEADER_FOLDERS is the only one without a matching state-style
	 * counterpart above.
	 */
	public static final String COL_HEADER_NAME = "COL_HEADER_NAME"; //$NON-NLS-1$
    public static final String COL_HEADER_FOLDERS = "COL_HEADER_FOLDERS"; //$NON-NLS-1$
	public static final String COL_HEADER_STATE = "COL_HEADER_STATE"; //$NON-NLS-1$
	public static final String COL_HEADER_REASON = "COL_HEADER_REASON"; //$NON-NLS-1$

	/**
	 * Header keys for the parameter table, kept apart from the general column headers by their
	 * CFG_TBL_HDR_ prefix.
	 */
	public static final String CFG_TBL_HDR_PARAM = "CFG_TBL_HDR_PARAM"; //$NON-NLS-1$
	public static final String CFG_TBL_HDR_RUN_VALUE = "CFG_TBL_HDR_RUN_VALUE"; //$NON-NLS-1$
	public static final String CFG_TBL_HDR_PEND_VALUE = "CFG_TBL_HDR_PEND_VALUE"; //$NON-NLS-1$
	
	/**
	 * Menu actions come in triples: a TEXT key for the label, a HINT key and a MNEM key. A new
	 * action needs all three constants plus all three bundle entries, or one part of the menu item
	 * has no text to load.
	 */
	public static final String MENU_TEXT_GENERATE_RCL = "MENU_TEXT_GENERATE_RCL"; //$NON-NLS-1$
	public static final String MENU_HINT_GENERATE_RCL = "MENU_HINT_GENERATE_RCL"; //$NON-NLS-1$
	public static final String MENU_MNEM_GENERATE_RCL = "MENU_MNEM_GENERATE_RCL"; //$NON-NLS-1$
	public static final String MENU_TEXT_DELETE = "MENU_TEXT_DELETE"; //$NON-NLS-1$
	public static final String MENU_HINT_DELETE = "MENU_HINT_DELETE"; //$NON-NLS-1$
	public static final String MENU_MNEM_DELETE = "MENU_MNEM_DELETE"; //$NON-NLS-1$
	public static final String MENU_TEXT_PROPERTIES = "MENU_TEXT_PROPERTIES"; //$NON-NLS-1$
	public static final String MENU_HINT_PROPERTIES = "MENU_HINT_PROPERTIES"; //$NON-NLS-1$
	public static final String MENU_MNEM_PROPERTIES = "MENU_MNEM_PROPERTIES"; //$NON-NLS-1$
	public static final String MENU_TEXT_CONNECT = "MENU_TEXT_CONNECT"; //$NON-NLS-1$
	public static final String MENU_HINT_CONNECT = "MENU_HINT_CONNECT"; //$NON-NLS-1$
	public static final String MENU_MNEM_CONNECT = "MENU_MNEM_CONNECT"; //$NON-NLS-1$
	public static final String MENU_TEXT_DISCONNECT = "MENU_TEXT_DISCONNECT"; //$NON-NLS-1$
	public static final String MENU_HINT_DISCONNECT = "MENU_HINT_DISCONNECT"; //$NON-NLS-1$
	public static final String MENU_MNEM_DISCONNECT = "MENU_MNEM_DISCONNECT"; //$NON-NLS-1$
	public static final String MENU_TEXT_OPEN = "MENU_TEXT_OPEN"; //$NON-NLS-1$
	/**
	 * The hint key ends in _OPEN_WIZ while the label and mnemonic keys end in _OPEN. The value
	 * repeats that name, so the bundle entry must use the _WIZ spelling.
	 */
	public static final String MENU_HINT_OPEN_WIZ = "MENU_HINT_OPEN_WIZ"; //$NON-NLS-1$
	public static final String MENU_MNEM_OPEN = "MENU_MNEM_OPEN"; //$NON-NLS-1$
    /**
     * From here the label keys for configure, shutdown, resume, suspend and the two DBSUB actions
     * leave out the TEXT_ part that cut, copy and paste keep. Their HINT_ and MNEM_ companions
     * still follow the triple pattern.
     */
    public static final String MENU_CONFIGURE = "MENU_CONFIGURE"; //$NON-NLS-1$
    public static final String MENU_HINT_CONFIGURE = "MENU_HINT_CONFIGURE"; //$NON-NLS-1$
    public static final String MENU_MNEM_CONFIGURE = "MENU_MNEM_CONFIGURE"; //$NON-NLS-1$
	public static final String MENU_SHUTDOWN = "MENU_SHUTDOWN"; //$NON-NLS-1$
	public static final String MENU_HINT_SHUTDOWN = "MENU_HINT_SHUTDOWN"; //$NON-NLS-1$
	public static final String MENU_MNEM_SHUTDOWN = "MENU_MNEM_SHUTDOWN"; //$NON-NLS-1$
	public static final String MENU_RESUME = "MENU_RESUME"; //$NON-NLS-1$
	public static final String MENU_HINT_RESUME = "MENU_HINT_RESUME"; //$NON-NLS-1$
	public static final String MENU_MNEM_RESUME = "MENU_MNEM_RESUME"; //$NON-NLS-1$
	public static final String MENU_SUSPEND = "MENU_SUSPEND"; //$NON-NLS-1$
	public static final String MENU_HINT_SUSPEND = "MENU_HINT_SUSPEND"; //$NON-NLS-1$
	public static final String MENU_MNEM_SUSPEND = "MENU_MNEM_SUSPEND"; //$NON-NLS-1$
	public static final String MENU_TEXT_CUT = "MENU_TEXT_CUT"; //$NON-NLS-1$
	public static final String MENU_HINT_CUT = "MENU_HINT_CUT"; //$NON-NLS-1$
	public static final String MENU_MNEM_CUT = "MENU_MNEM_CUT"; //$NON-NLS-1$
	public static final String MENU_TEXT_COPY = "MENU_TEXT_COPY"; //$NON-NLS-1$
	public static final String MENU_HINT_COPY = "MENU_HINT_COPY"; //$NON-NLS-1$
	public static final String MENU_MNEM_COPY = "MENU_MNEM_COPY"; //$NON-NLS-1$
	public static final String MENU_TEXT_PASTE = "MENU_TEXT_PASTE"; //$NON-NLS-1$
	public static final String MENU_HINT_PASTE = "MENU_HINT_PASTE"; //$NON-NLS-1$
	public static final String MENU_MNEM_PASTE = "MENU_MNEM_PASTE"; //$NON-NLS-1$
	public static final String MENU_ACTIVATE_DBSUB = "MENU_ACTIVATE_DBSUB"; //$NON-NLS-1$
	public static final String MENU_HINT_ACTIVATE_DBSUB = "MENU_HINT_ACTIVATE_DBSUB"; //$NON-NLS-1$
	public static final String MENU_MNEM_ACTIVATE_DBSUB = "MENU_MNEM_ACTIVATE_DBSUB"; //$NON-NLS-1$
	public static final String MENU_VALIDATE_DBSUB = "MENU_VALIDATE_DBSUB"; //$NON-NLS-1$
	public static final String MENU_HINT_VALIDATE_DBSUB = "MENU_HINT_VALIDATE_DBSUB"; //$NON-NLS-1$
	public static final String MENU_MNEM_VALIDATE_DBSUB = "MENU_MNEM_VALIDATE_DBSUB"; //$NON-NLS-1$

	/**
	 * A lone title key with no mnemonic or hint companion.
	 */
	public static final String QUESTION_TITLE = "QUESTION_TITLE"; //$NON-NLS-1$

	/**
	 * Keys for property page tags and one tab. The lines differ only in indentation, which has no
	 * effect on the constants.
	 */
	public static final String GENERAL_PAGE_TAG = "GENERAL_PAGE_TAG"; //$NON-NLS-1$
   public static final String MONITOR_PAGE_TAG = "MONITOR_PAGE_TAG"; //$NON-NLS-1$
    public static final String COMM_PAGE_TAG = "COMM_PAGE_TAG"; //$NON-NLS-1$
	public static final String RSSD_GROUP_TAB = "RSSD_GROUP_TAB"; //$NON-NLS-1$
	/**
	 * Button label keys. Most come with a _MNEM key, whose bundle entry holds the mnemonic for
	 * that button.
	 */
	public static final String YES_BUTTON = "YES_BUTTON"; //$NON-NLS-1$
	public static final String YES_BUTTON_MNEM = "YES_BUTTON_MNEM"; //$NON-NLS-1$
	public static final String NO_BUTTON = "NO_BUTTON"; //$NON-NLS-1$
	public static final String NO_BUTTON_MNEM = "NO_BUTTON_MNEM"; //$NON-NLS-1$
	public static final String CLOSE_BUTTON = "CLOSE_BUTTON"; //$NON-NLS-1$
	public static final String CLOSE_BUTTON_MNEM = "CLOSE_BUTTON_MNEM"; //$NON-NLS-1$
	/**
	 * OK and CANCEL have no _MNEM companion here, unlike the buttons around them.
	 */
	public static final String OK_BUTTON = "OK_BUTTON"; //$NON-NLS-1$
	public static final String CANCEL_BUTTON = "CANCEL_BUTTON"; //$NON-NLS-1$
	public static final String REFRESH_BUTTON = "REFRESH_BUTTON"; //$NON-NLS-1$
	public static final String REFRESH_BUTTON_MNEM = "REFRESH_BUTTON_MNEM"; //$NON-NLS-1$
	public static final String SHOW_BUTTON = "SHOW_BUTTON"; //$NON-NLS-1$
	public static final String SHOW_BUTTON_MNEM = "SHOW_BUTTON_MNEM"; //$NON-NLS-1$
	public static final String PURGE_BUTTON = "PURGE_BUTTON"; //$NON-NLS-1$
	public static final String PURGE_BUTTON_MNEM = "PURGE_BUTTON_MNEM"; //$NON-NLS-1$
	/**
	 * Field label keys for credentials, connection settings and server or database selection. Each
	 * label is paired with its _MNEM key.
	 */
	public static final String USER_NAME = "USER_NAME"; //$NON-NLS-1$
	public static final String USER_NAME_MNEM = "USER_NAME_MNEM"; //$NON-NLS-1$
	public static final String PASSWORD = "PASSWORD"; //$NON-NLS-1$
	public static final String PASSWORD_MNEM = "PASSWORD_MNEM"; //$NON-NLS-1$
	public static final String CONFIRM_PASSWORD = "CONFIRM_PASSWORD"; //$NON-NLS-1$
	public static final String CONFIRM_PASSWORD_MNEM = "CONFIRM_PASSWORD_MNEM"; //$NON-NLS-1$
	public static final String CONN_CHARSET = "CONN_CHARSET"; //$NON-NLS-1$
	public static final String CONN_CHARSET_MNEM = "CONN_CHARSET_MNEM"; //$NON-NLS-1$
	public static final String CONN_LANGUAGE = "CONN_LANGUAGE"; //$NON-NLS-1$
	public static final String CONN_LANGUAGE_MNEM = "CONN_LANGUAGE_MNEM"; //$NON-NLS-1$
	public static final String CONN_HOST = "CONN_HOST"; //$NON-NLS-1$
	public static final String CONN_HOST_MNEM = "CONN_HOST_MNEM"; //$NON-NLS-1$
	public static final String CONN_PORT = "CONN_PORT"; //$NON-NLS-1$
	public static final String CONN_PORT_MNEM = "CONN_PORT_MNEM"; //$NON-NLS-1$
	public static final String SERVER_LIST = "SERVER_LIST"; //$NON-NLS-1$
	public static final String SERVER_LIST_MNEM = "SERVER_LIST_MNEM"; //$NON-NLS-1$
	public static final String SERVER = "SERVER"; //$NON-NLS-1$
	public static final String SERVER_MNEM = "SERVER_MNEM"; //$NON-NLS-1$
	public static final String REP_SERVER = "REP_SERVER"; //$NON-NLS-1$
	public static final String REP_SERVER_MNEM = "REP_SERVER_MNEM"; //$NON-NLS-1$
	public static final String ASE_SERVER = "ASE_SERVER"; //$NON-NLS-1$
	public static final String ASE_SERVER_MNEM = "ASE_SERVER_MNEM"; //$NON-NLS-1$
	public static final String DATABASE = "DATABASE"; //$NON-NLS-1$
	public static final String DATABASE_MNEM = "DATABASE_MNEM"; //$NON-NLS-1$
	public static final String CONNECTION = "CONNECTION"; //$NON-NLS-1$
	public static final String CONNECTION_MNEM = "CONNECTION_MNEM"; //$NON-NLS-1$
	public static final String ADDSERVER = "ADDSERVER"; //$NON-NLS-1$
	public static final String ADDSERVER_MNEM = "ADDSERVER_MNEM"; //$NON-NLS-1$
	public static final String PROPERTIES = "PROPERTIES"; //$NON-NLS-1$
	public static final String PROPERTIES_MNEM = "PROPERTIES_MNEM"; //$NON-NLS-1$
	public static final String SELECT_ALL_BUTTON = "SELECT_ALL_BUTTON"; //$NON-NLS-1$
	public static final String SELECT_ALL_BUTTON_MNEM = "SELECT_ALL_BUTTON_MNEM"; //$NON-NLS-1$
	public static final String CLEAR_ALL_BUTTON = "CLEAR_ALL_BUTTON"; //$NON-NLS-1$
	public static final String CLEAR_ALL_BUTTON_MNEM = "CLEAR_ALL_BUTTON_MNEM"; //$NON-NLS-1$
	/**
	 * MINIMUM_VERSION and VERSION have no mnemonic key. Each value is a key name, not a version
	 * number.
	 */
	public static final String MINIMUM_VERSION = "MINIMUM_VERSION"; //$NON-NLS-1$
	public static final String VERSION = "VERSION"; //$NON-NLS-1$
	public static final String SERVER_STATE = "SERVER_STATE"; //$NON-NLS-1$
	public static final String SERVER_REASON = "SERVER_REASON"; //$NON-NLS-1$
	public static final String MORE_BUTTON = "MORE_BUTTON"; //$NON-NLS-1$
	public static final String MORE_BUTTON_MNEM = "MORE_BUTTON_MNEM"; //$NON-NLS-1$
	public static final String REP_LOG_SERVER = "REP_LOG_SERVER"; //$NON-NLS-1$
	public static final String REP_LOG_DATABASE = "REP_LOG_DATABASE"; //$NON-NLS-1$
	public static final String NEW_BUTTON = "NEW_BUTTON"; //$NON-NLS-1$
	public static final String NEW_BUTTON_MNEM = "NEW_BUTTON_MNEM"; //$NON-NLS-1$
	/**
	 * Monitoring setting keys. The enable and interval labels carry mnemonics.
	 */
	public static final String ENABLE_MONITOR = "ENABLE_MONITOR"; //$NON-NLS-1$
	public static final String ENABLE_MONITOR_MNEM = "ENABLE_MONITOR_MNEM"; //$NON-NLS-1$
	public static final String MONITOR_INTERVAL = "MONITOR_INTERVAL"; //$NON-NLS-1$
	public static final String MONITOR_INTERVAL_MNEM = "MONITOR_INTERVAL_MNEM"; //$NON-NLS-1$
	/**
	 * INTERVAL_UNIT and LAST_MONITOR_DATE have no mnemonic key.
	 */
	public static final String INTERVAL_UNIT = "INTERVAL_UNIT"; //$NON-NLS-1$
	public static final String LAST_MONITOR_DATE = "LAST_MONITOR_DATE"; //$NON-NLS-1$
	/**
	 * Keys for the configuration page and its table. Only the table label and the edit action
	 * carry mnemonics; default, range, restart and description do not.
	 */
	public static final String CONFIG_PAGE_TAG = "CONFIG_PAGE_TAG"; //$NON-NLS-1$
	public static final String CONFIG_TABLE = "CONFIG_TABLE"; //$NON-NLS-1$
	public static final String CONFIG_TABLE_MNEM = "CONFIG_TABLE_MNEM"; //$NON-NLS-1$
	public static final String CONFIG_DEFAULT = "CONFIG_DEFAULT"; //$NON-NLS-1$
	public static final String CONFIG_RANGE = "CONFIG_RANGE"; //$NON-NLS-1$
	public static final String CONFIG_RESTART = "CONFIG_RESTART"; //$NON-NLS-1$
	public static final String CONFIG_DESCRIPTION = "CONFIG_DESCRIPTION"; //$NON-NLS-1$
	public static final String CONFIG_EDIT = "CONFIG_EDIT"; //$NON-NLS-1$
	public static final String CONFIG_EDIT_MNEM = "CONFIG_EDIT_MNEM"; //$NON-NLS-1$
	/**
	 * Dialog title and description keys for the properties and edit dialogs. EDIT_PARAM is the
	 * only one here with a mnemonic.
	 */
	public static final String PROPERTIES_TITLE = "PROPERTIES_TITLE"; //$NON-NLS-1$
	public static final String EDIT_TITLE = "EDIT_TITLE"; //$NON-NLS-1$
	public static final String EDIT_DESC = "EDIT_DESC"; //$NON-NLS-1$
	public static final String EDIT_PARAM = "EDIT_PARAM"; //$NON-NLS-1$
	public static final String EDIT_PARAM_MNEM = "EDIT_PARAM_MNEM"; //$NON-NLS-1$
	/**
	 * Keys for deletion, the command summary and the reason list titles.
	 */
	public static final String DELETE_ITEM_DESC = "DELETE_ITEM_DESC"; //$NON-NLS-1$
	public static final String CONFIRM_DELETE_TITLE = "CONFIRM_DELETE_TITLE"; //$NON-NLS-1$
	public static final String CMD_SUMMARY_TITLE = "CMD_SUMMARY_TITLE"; //$NON-NLS-1$
	public static final String REASON_LIST_TITLE = "REASON_LIST_TITLE"; //$NON-NLS-1$
	/**
	 * Wizard page keys come in title and description pairs for MAINT, RA and SUMMARY. For adding a
	 * server only the description key is declared here.
	 */
	public static final String WIZ_ADD_SVR_DESC = "WIZ_ADD_SVR_DESC"; //$NON-NLS-1$
	public static final String WIZ_MAINT_TITLE = "WIZ_MAINT_TITLE"; //$NON-NLS-1$
	public static final String WIZ_MAINT_DESC = "WIZ_MAINT_DESC"; //$NON-NLS-1$
	public static final String WIZ_RA_TITLE = "WIZ_RA_TITLE"; //$NON-NLS-1$
	public static final String WIZ_RA_DESC = "WIZ_RA_DESC"; //$NON-NLS-1$
	public static final String WIZ_SUMMARY_TITLE = "WIZ_SUMMARY_TITLE"; //$NON-NLS-1$
	public static final String WIZ_SUMMARY_DESC = "WIZ_SUMMARY_DESC"; //$NON-NLS-1$
	public static final String WIZ_SUMMARY_LBL = "WIZ_SUMMARY_LBL"; //$NON-NLS-1$
	/**
	 * The suffix is _NMEM rather than the _MNEM used elsewhere. The value repeats it exactly, so
	 * the bundle key must match it letter for letter.
	 */
	public static final String WIZ_SUMMARY_LBL_NMEM = "WIZ_SUMMARY_LBL_NMEM"; //$NON-NLS-1$
	/**
	 * Follows the same _NMEM spelling as the LBL pair above.
	 */
	public static final String WIZ_SUMMARY_DDL = "WIZ_SUMMARY_DDL"; //$NON-NLS-1$
	public static final String WIZ_SUMMARY_DDL_NMEM = "WIZ_SUMMARY_DDL_NMEM"; //$NON-NLS-1$
	public static final String END_OF_PROCESS_SUMMARY = "END_OF_PROCESS_SUMMARY"; //$NON-NLS-1$
	/**
	 * Summary field keys for the logical, active and standby entries, the RS entry and the two
	 * user entries.
	 */
	public static final String SUMMARY_LOGICAL = "SUMMARY_LOGICAL"; //$NON-NLS-1$
	public static final String SUMMARY_ACTIVE = "SUMMARY_ACTIVE"; //$NON-NLS-1$
	public static final String SUMMARY_STANDBY = "SUMMARY_STANDBY"; //$NON-NLS-1$
	public static final String SUMMARY_RS = "SUMMARY_RS"; //$NON-NLS-1$
	public static final String SUMMARY_MAINT_USER = "SUMMARY_MAINT_USER"; //$NON-NLS-1$
	public static final String SUMMARY_RA_USER = "SUMMARY_RA_USER"; //$NON-NLS-1$
	/**
	 * The on and off button texts share the single OPTIONS_BUTTON_MNEM key, so both states of the
	 * button use one mnemonic entry.
	 */
	public static final String OPTIONS_ON_BUTTON = "OPTIONS_ON_BUTTON"; //$NON-NLS-1$
	public static final String OPTIONS_OFF_BUTTON = "OPTIONS_OFF_BUTTON"; //$NON-NLS-1$
	public static final String OPTIONS_BUTTON_MNEM = "OPTIONS_BUTTON_MNEM"; //$NON-NLS-1$
	/**
	 * Connection dialog keys. Environment, RMA type and environment type each come with a _MNEM
	 * key.
	 */
	public static final String CONNECT_TITLE = "CONNECT_TITLE"; //$NON-NLS-1$
	public static final String ENVIRONMENT = "ENVIRONMENT"; //$NON-NLS-1$
	public static final String ENVIRONMENT_MNEM = "ENVIRONMENT_MNEM"; //$NON-NLS-1$
	public static final String RMA_TYPE = "RMA_TYPE"; //$NON-NLS-1$
	public static final String RMA_TYPE_MNEM = "RMA_TYPE_MNEM"; //$NON-NLS-1$
	public static final String ENV_TYPE = "ENV_TYPE"; //$NON-NLS-1$
	public static final String ENV_TYPE_MNEM = "ENV_TYPE_MNEM"; //$NON-NLS-1$
	/**
	 * Message keys for modified dialogs and wizards.
	 */
	public static final String MSG_DIALOG_MODIFIED = "MSG_DIALOG_MODIFIED"; //$NON-NLS-1$
	public static final String MSG_WIZARD_MODIFIED = "MSG_WIZARD_MODIFIED"; //$NON-NLS-1$
	/**
	 * Error keys carry an ERR_ prefix. Other error-like keys below, such as NULL_SERVER and
	 * VERSION_MISMATCH, do not.
	 */
	public static final String ERR_DOMAIN_LOAD = "ERR_DOMAIN_LOAD"; //$NON-NLS-1$
	public static final String ERR_DOMAIN_ALREADY_CONNECTED = "ERR_DOMAIN_ALREADY_CONNECTED"; //$NON-NLS-1$
	public static final String ERR_ENV_ALREADY_DEFINED = "ERR_ENV_ALREADY_DEFINED"; //$NON-NLS-1$
	/**
	 * NULL_SERVER and NULL_SERVER_DETAILS are separate keys, so the short text and the detail text
	 * are kept as two bundle entries.
	 */
	public static final String NULL_SERVER = "NULL_SERVER"; //$NON-NLS-1$
	public static final String VERSION_MISMATCH = "VERSION_MISMATCH"; //$NON-NLS-1$
	public static final String NULL_SERVER_DETAILS = "NULL_SERVER_DETAILS"; //$NON-NLS-1$
	/**
	 * Its value is the key name, so the password mismatch wording itself is in the bundle.
	 */
	public static final String PWD_MISMATCH = "PWD_MISMATCH"; //$NON-NLS-1$
	public static final String CONFIRM_SHUTDOWN = "CONFIRM_SHUTDOWN"; //$NON-NLS-1$
	public static final String OBJECT_NOT_FOUND = "OBJECT_NOT_FOUND"; //$NON-NLS-1$
	public static final String URL_NOT_FOUND = "URL_NOT_FOUND"; //$NON-NLS-1$
	/**
	 * Declared without a space after the equals sign. This changes nothing, and the value still
	 * equals the name.
	 */
	public static final String RMS_UPGRADE_REQUIRED ="RMS_UPGRADE_REQUIRED"; //$NON-NLS-1$
    public static final String RA_FOR_CONN_NOT_FND = "RA_FOR_CONN_NOT_FND"; //$NON-NLS-1$
    /**
     * Activate, validate and delete each use three keys: a BKGND_TITLE, a MONITORING key and a
     * LOG_MSG key. Adding a similar operation means adding all three constants and their bundle
     * entries.
     */
    public static final String ACTIVATE_BKGND_TITLE = "ACTIVATE_BKGND_TITLE"; //$NON-NLS-1$
    public static final String ACTIVATE_MONITORING = "ACTIVATE_MONITORING"; //$NON-NLS-1$
    public static final String ACTIVATE_LOG_MSG = "ACTIVATE_LOG_MSG"; //$NON-NLS-1$
    public static final String VALIDATE_BKGND_TITLE = "VALIDATE_BKGND_TITLE"; //$NON-NLS-1$
    public static final String VALIDATE_MONITORING = "VALIDATE_MONITORING"; //$NON-NLS-1$
    public static final String VALIDATE_LOG_MSG = "VALIDATE_LOG_MSG"; //$NON-NLS-1$
    public static final String DELETE_BKGND_TITLE = "DELETE_BKGND_TITLE"; //$NON-NLS-1$
    public static final String DELETE_MONITORING = "DELETE_MONITORING"; //$NON-NLS-1$
    public static final String DELETE_LOG_MSG = "DELETE_LOG_MSG"; //$NON-NLS-1$
    /**
     * The last key. Field order in an interface carries no meaning. Field names must be unique or
     * the interface fails to compile, and every value here either repeats its name or is one of
     * the two distinct restart sentences, so no two constants share a key.
     */
    public static final String CAT_PANE_TITLE = "CAT_PANE_TITLE"; //$NON-NLS-1$
}
