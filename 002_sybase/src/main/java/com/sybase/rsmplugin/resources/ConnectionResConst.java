/*
 * Holds the string keys for the connection screens' text as compile-time constants, along with
 * BUNDLE_NAME, the name given for the bundle that holds that text. Apart from BUNDLE_NAME, each
 * key's value is spelled exactly like its field name, so the identifier shows the literal that a
 * properties entry must match. The interface declares no methods. A class that implements it, or
 * imports it statically, reaches these keys by simple name along with whatever ComponentResConst
 * supplies. Each field is a compile-time constant String, so code that uses one gets the literal
 * copied in when it is compiled.
 */
package com.sybase.rsmplugin.resources;

/**
 * Contains the resource key definitions.
 * Also contains the bundle name for the resource properties.
 */
public interface ConnectionResConst extends ComponentResConst
{
    /**
     * This is the only value here that differs from its field name, since it names the bundle
     * rather than a key within it. Like every field below, it is copied into each class compiled
     * against it, so a changed value reaches those classes only after they are recompiled.
     */
    public static final String BUNDLE_NAME = "ConnectionRes";
    //
    // Folder Names
    //
    // Connection folder names
    public static final String CONN_TYPE_PRIMARY = "CONN_TYPE_PRIMARY";
    /**
     * The four folder-type keys have distinct values, so they can serve as switch labels or map
     * keys without colliding with one another. Nothing here compares them with the constants that
     * ComponentResConst supplies.
     */
    public static final String CONN_TYPE_REPLICATE = "CONN_TYPE_REPLICATE";
    public static final String CONN_TYPE_ACTIVE = "CONN_TYPE_ACTIVE";
    public static final String CONN_TYPE_STANDBY = "CONN_TYPE_STANDBY";
    
    //
    // Connection related column names
    //
    public static final String COL_FOLDER_NAME = "COL_FOLDER_NAME";
    public static final String COL_HEADER_CONN = "COL_HEADER_CONN";
    public static final String COL_HEADER_RA_STATUS = "COL_HEADER_RA_STATUS";
    public static final String COL_HEADER_DSI_STATUS = "COL_HEADER_DSI_STATUS";
    
    //
    // Connection related menu options
    //
    public static final String ADD_CONN_ITEM = "ADD_CONN_ITEM";
    /**
     * From here each menu action uses three keys on one stem: the plain MENU_ key, a MENU_HINT_
     * key and a MENU_MNEM_ key, as in MENU_ADD_CONN, MENU_HINT_ADD_CONN and MENU_MNEM_ADD_CONN.
     * ADD_CONN_ITEM above stands outside that pattern.
     */
    public static final String MENU_ADD_CONN = "MENU_ADD_CONN";
    public static final String MENU_HINT_ADD_CONN = "MENU_HINT_ADD_CONN";
    public static final String MENU_MNEM_ADD_CONN = "MENU_MNEM_ADD_CONN";
    
    public static final String MENU_FILTER = "MENU_FILTER";
    public static final String MENU_HINT_FILTER = "MENU_HINT_FILTER";
    public static final String MENU_MNEM_FILTER = "MENU_MNEM_FILTER";

    /**
     * Same three-key stem as the filter action; the pattern holds only while all three values of a
     * stem change together.
     */
    public static final String MENU_EXCEPTIONS = "MENU_EXCEPTIONS";
    public static final String MENU_HINT_EXCEPTIONS = "MENU_HINT_EXCEPTIONS";
    public static final String MENU_MNEM_EXCEPTIONS = "MENU_MNEM_EXCEPTIONS";

    public static final String MENU_RA_PROPS = "MENU_RA_PROPS";
    public static final String MENU_HINT_RA_PROPS = "MENU_HINT_RA_PROPS";
    public static final String MENU_MNEM_RA_PROPS = "MENU_MNEM_RA_PROPS";

    //
    // Connection Wizard values
    //
    // Title
    public static final String ADD_CONN_WIZARD_TITLE = "ADD_CONN_WIZARD_TITLE";
    
    // RS page information
    public static final String CONN_WIZ_RS_TITLE = "CONN_WIZ_RS_TITLE";
    /**
     * Each wizard page gets a _TITLE and a _DESC key under the CONN_WIZ_ prefix, as
     * CONN_WIZ_RS_TITLE pairs with CONN_WIZ_RS_DESC.
     */
    public static final String CONN_WIZ_RS_DESC = "CONN_WIZ_RS_DESC";
    
    // DB page information
    public static final String CONN_WIZ_DB_TITLE = "CONN_WIZ_DB_TITLE";
    public static final String CONN_WIZ_DB_DESC = "CONN_WIZ_DB_DESC";

    // Type page information
    public static final String CONN_WIZ_TYPE_TITLE = "CONN_WIZ_TYPE_TITLE";
    public static final String CONN_WIZ_TYPE_DESC = "CONN_WIZ_TYPE_DESC";
    
    /**
     * Wizard option keys come in pairs: a text key and the same name plus _MNEM, as in
     * CONN_WIZ_REP_TYPE and CONN_WIZ_REP_TYPE_MNEM.
     */
    public static final String CONN_WIZ_REP_TYPE = "CONN_WIZ_REP_TYPE";
    public static final String CONN_WIZ_REP_TYPE_MNEM = "CONN_WIZ_REP_TYPE_MNEM";
    public static final String CONN_WIZ_PRI_TYPE = "CONN_WIZ_PRI_TYPE";
    public static final String CONN_WIZ_PRI_TYPE_MNEM = "CONN_WIZ_PRI_TYPE_MNEM";
    public static final String CONN_WIZ_SUM_PRI = "CONN_WIZ_SUM_PRI";
    public static final String CONN_WIZ_SUM_REP = "CONN_WIZ_SUM_REP";
    /**
     * The two CONN_WIZ_SUM_ keys, this warning key and CONN_WIZ_ASE_RAT have no _MNEM partner,
     * unlike the option keys just above.
     */
    public static final String CONN_WIZ_ENABLED_RA_WARNING = "CONN_WIZ_ENABLED_RA_WARNING";
    public static final String CONN_WIZ_ASE_RAT = "CONN_WIZ_ASE_RAT";
    
    // RA page information
    public static final String CONN_WIZ_RA_TITLE = "CONN_WIZ_RA_TITLE";
    public static final String CONN_WIZ_RA_DESC = "CONN_WIZ_RA_DESC";
    
    /**
     * REP_AGENT is grouped with the RA page keys but carries no CONN_WIZ_ prefix, so a search for
     * wizard keys by that prefix misses it and REP_AGENT_MNEM.
     */
    public static final String REP_AGENT = "REP_AGENT";
    public static final String REP_AGENT_MNEM = "REP_AGENT_MNEM";
    
    // Init page information
    public static final String CONN_WIZ_INIT_TITLE = "CONN_WIZ_INIT_TITLE";
    public static final String CONN_WIZ_INIT_DESC = "CONN_WIZ_INIT_DESC";

    // RA Configuration page information 
    public static final String CONN_WIZ_CONFIG_RA_DESC = "CONN_WIZ_CONFIG_RA_DESC";
    /**
     * The RA configuration group has a _DESC key but no _TITLE key of its own, unlike the RS, DB,
     * Type, RA and Init pages above.
     */
    public static final String CONN_WIZ_RA_CONFIG = "CONN_WIZ_RA_CONFIG";
    public static final String CONN_WIZ_RA_CONFIG_MNEM = "CONN_WIZ_RA_CONFIG_MNEM";
    
    // PDB RA Configuration page information 
    public static final String CONN_WIZ_PDB_XLOG_DESC = "CONN_WIZ_PDB_XLOG_DESC";
    /**
     * The XLOG and INIT groups sit under the same heading but use different stems,
     * CONN_WIZ_PDB_XLOG and CONN_WIZ_PDB_INIT, each with its own _DESC and _MNEM keys.
     */
    public static final String CONN_WIZ_PDB_XLOG = "CONN_WIZ_PDB_XLOG";
    public static final String CONN_WIZ_PDB_XLOG_MNEM = "CONN_WIZ_PDB_XLOG_MNEM";

    // PDB RA Configuration page information 
    public static final String CONN_WIZ_PDB_INIT_DESC = "CONN_WIZ_PDB_INIT_DESC";
    public static final String CONN_WIZ_PDB_INIT = "CONN_WIZ_PDB_INIT";
    public static final String CONN_WIZ_PDB_INIT_MNEM = "CONN_WIZ_PDB_INIT_MNEM";
    /**
     * CONN_WIZ_TRUNC and its _MNEM key follow the INIT trio without a _DESC key of their own.
     */
    public static final String CONN_WIZ_TRUNC = "CONN_WIZ_TRUNC";
    public static final String CONN_WIZ_TRUNC_MNEM = "CONN_WIZ_TRUNC_MNEM";
    
    // RA configuration specific messages.
    public static final String CONN_WIZ_RA_INIT = "CONN_WIZ_RA_INIT";
    public static final String CONN_WIZ_RA_INIT_MNEM = "CONN_WIZ_RA_INIT_MNEM";
    
    //
    // Connection Properties related resource values
    //
    public static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";
    /**
     * Property keys use the CONN_PROP_ prefix; PROPERTIES_TITLE above and PERFORMANCE_PAGE_TAG
     * below carry none.
     */
    public static final String CONN_PROP_STATUS = "CONN_PROP_STATUS";
    public static final String CONN_PROP_RA_STATUS = "CONN_PROP_RA_STATUS";
    public static final String CONN_PROP_DSI_STATUS = "CONN_PROP_DSI_STATUS";
    public static final String CONN_PROP_REP_ENABLED = "CONN_PROP_REP_ENABLED";
    public static final String CONN_PROP_IS_RSSD = "CONN_PROP_IS_RSSD";
    public static final String CONN_PROP_RS = "CONN_PROP_RS";
    public static final String CONN_PROP_TYPE = "CONN_PROP_TYPE";
    public static final String CONN_PROP_LOGICAL = "CONN_PROP_LOGICAL";
    
    /**
     * Each of the two class keys pairs with a _MNEM key, while the status and flag keys before
     * them have none.
     */
    public static final String CONN_PROP_FS_CLASS = "CONN_PROP_FS_CLASS";
    public static final String CONN_PROP_FS_CLASS_MNEM = "CONN_PROP_FS_CLASS_MNEM";
    public static final String CONN_PROP_ERROR_CLASS = "CONN_PROP_ERROR_CLASS";
    public static final String CONN_PROP_ERROR_CLASS_MNEM = "CONN_PROP_ERROR_CLASS_MNEM";
    
    public static final String PERFORMANCE_PAGE_TAG = "PERFORMANCE_PAGE_TAG";
    
    public static final String CONN_PROP_SECURITY_PAGE_TAB = "CONN_PROP_SECURITY_PAGE_TAB";
    public static final String CONN_PROP_MAINT_USER = "CONN_PROP_MAINT_USER";

    
    //
    // Suspend / Resume related messages
    //
    public static final String SUSPEND_RESUME_DSI_GRP = "SUSPEND_RESUME_DSI_GRP";
    /**
     * After these two shared group keys, the suspend and resume dialogs each use their own _DLG_
     * prefix, and every option in either dialog comes with a _MNEM key.
     */
    public static final String SUSPEND_RESUME_RA_GRP = "SUSPEND_RESUME_RA_GRP";
    
    // Suspend Dialog messages
    public static final String SUSPEND_DLG_TITLE = "SUSPEND_DLG_TITLE";
    public static final String SUSPEND_DLG_DSI = "SUSPEND_DLG_DSI";
    public static final String SUSPEND_DLG_DSI_MNEM = "SUSPEND_DLG_DSI_MNEM";
    public static final String SUSPEND_DLG_WAIT_TRAN = "SUSPEND_DLG_WAIT_TRAN";
    public static final String SUSPEND_DLG_WAIT_TRAN_MNEM = "SUSPEND_DLG_WAIT_TRAN_MNEM";
    public static final String SUSPEND_DLG_RA = "SUSPEND_DLG_RA";
    public static final String SUSPEND_DLG_RA_MNEM = "SUSPEND_DLG_RA_MNEM";
    
    // Resume Dialog messages
    public static final String RESUME_DLG_TITLE = "RESUME_DLG_TITLE";
    public static final String RESUME_DLG_DSI = "RESUME_DLG_DSI";
    public static final String RESUME_DLG_DSI_MNEM = "RESUME_DLG_DSI_MNEM";
    /**
     * Resume has SKIP_TRAN and EXEC_TRAN where suspend has WAIT_TRAN; the three are separate keys
     * with separate values.
     */
    public static final String RESUME_DLG_SKIP_TRAN = "RESUME_DLG_SKIP_TRAN";
    public static final String RESUME_DLG_SKIP_TRAN_MNEM = "RESUME_DLG_SKIP_TRAN_MNEM";
    public static final String RESUME_DLG_EXEC_TRAN = "RESUME_DLG_EXEC_TRAN";
    public static final String RESUME_DLG_EXEC_TRAN_MNEM = "RESUME_DLG_EXEC_TRAN_MNEM";
    public static final String RESUME_DLG_RA = "RESUME_DLG_RA";
    public static final String RESUME_DLG_RA_MNEM = "RESUME_DLG_RA_MNEM";
    
    //
    // Filter dialog related messages
    //
    public static final String FILTER_DLG_TITLE = "FILTER_DLG_TITLE";
    /**
     * Each filter option pairs a text key with a _MNEM key, while FILTER_DLG_TITLE stands alone.
     */
    public static final String FILTER_RA = "FILTER_RA";
    public static final String FILTER_RA_MNEM = "FILTER_RA_MNEM";
    public static final String FILTER_DSI = "FILTER_DSI";
    public static final String FILTER_DSI_MNEM = "FILTER_DSI_MNEM";

    
    //
    // Exception log related messages
    //
    public static final String EXC_LOG_DLG_TITLE = "EXC_LOG_DLG_TITLE";
    /**
     * EXC_LOG_FILTER has no _MNEM partner, unlike the ORIG_ and TABLE keys after it.
     */
    public static final String EXC_LOG_FILTER = "EXC_LOG_FILTER";
    public static final String EXC_LOG_ORIG_DS = "EXC_LOG_ORIG_DS";
    public static final String EXC_LOG_ORIG_DS_MNEM = "EXC_LOG_ORIG_DS_MNEM";
    public static final String EXC_LOG_ORIG_DB = "EXC_LOG_ORIG_DB";
    public static final String EXC_LOG_ORIG_DB_MNEM = "EXC_LOG_ORIG_DB_MNEM";
    public static final String EXC_LOG_ORIG_HOURS = "EXC_LOG_ORIG_HOURS";
    public static final String EXC_LOG_ORIG_HOURS_MNEM = "EXC_LOG_ORIG_HOURS_MNEM";
    public static final String EXC_LOG_TABLE = "EXC_LOG_TABLE";
    public static final String EXC_LOG_TABLE_MNEM = "EXC_LOG_TABLE_MNEM";
    /**
     * The six EXC_LOG_HDR_ keys have no _MNEM partners; EXC_LOG_HDR_LOG_TIME and EXC_LOG_HDR_TIME
     * are distinct keys despite their similar names.
     */
    public static final String EXC_LOG_HDR_ID = "EXC_LOG_HDR_ID";
    public static final String EXC_LOG_HDR_LOG_TIME = "EXC_LOG_HDR_LOG_TIME"; 
    public static final String EXC_LOG_HDR_APP  = "EXC_LOG_HDR_APP";
    public static final String EXC_LOG_HDR_SITE = "EXC_LOG_HDR_SITE";
    public static final String EXC_LOG_HDR_USER = "EXC_LOG_HDR_USER";
    public static final String EXC_LOG_HDR_TIME = "EXC_LOG_HDR_TIME";
    /**
     * Display and command keys return to the text-plus-_MNEM pairing, four pairs through
     * EXC_LOG_SUBMIT_MNEM.
     */
    public static final String EXC_LOG_DISP_SQL_CMD = "EXC_LOG_DISP_SQL_CMD";
    public static final String EXC_LOG_DISP_SQL_CMD_MNEM = "EXC_LOG_DISP_SQL_CMD_MNEM";
    public static final String EXC_LOG_DISP_RCL_CMD = "EXC_LOG_DISP_RCL_CMD";
    public static final String EXC_LOG_DISP_RCL_CMD_MNEM = "EXC_LOG_DISP_RCL_CMD_MNEM";
    public static final String EXC_LOG_CMD = "EXC_LOG_CMD";
    public static final String EXC_LOG_CMD_MNEM = "EXC_LOG_CMD_MNEM";
    public static final String EXC_LOG_SUBMIT = "EXC_LOG_SUBMIT";
    public static final String EXC_LOG_SUBMIT_MNEM = "EXC_LOG_SUBMIT_MNEM";
    /**
     * The keys from here through EXC_LOG_DISP_DATE stand alone without _MNEM partners.
     */
    public static final String EXC_LOG_ERROR = "EXC_LOG_ERROR";
    public static final String EXC_LOG_CONFIRM_PURGE = "EXC_LOG_CONFIRM_PURGE";
    public static final String EXC_LOG_CONNECT_TITLE = "EXC_LOG_CONNECT_TITLE";
    public static final String EXC_LOG_DEF_HOURS = "EXC_LOG_DEF_HOURS";
    public static final String EXC_LOG_DISP_DATE = "EXC_LOG_DISP_DATE";
    
    /**
     * The six EXC_LOG_ERR_MSG_ keys form their own group of standalone keys, all distinct from the
     * header keys above.
     */
    public static final String EXC_LOG_ERR_MSG_ORPHAN = "EXC_LOG_ERR_MSG_ORPHAN";
    public static final String EXC_LOG_ERR_MSG_MAPPED = "EXC_LOG_ERR_MSG_MAPPED";
    public static final String EXC_LOG_ERR_MSG_SKIPPED = "EXC_LOG_ERR_MSG_SKIPPED";
    public static final String EXC_LOG_ERR_MSG_SYSADMIN = "EXC_LOG_ERR_MSG_SYSADMIN";
    public static final String EXC_LOG_ERR_MSG_PROC = "EXC_LOG_ERR_MSG_PROC";
    public static final String EXC_LOG_ERR_MSG_LINE_NR = "EXC_LOG_ERR_MSG_LINE_NR";
    
    //
    // Connection addition command summary strings
    // 
    public static final String CONN_CMD_SUM_ADD_PRI = "CONN_CMD_SUM_ADD_PRI";
    /**
     * Command summary keys share the CONN_CMD_SUM_ prefix. ADD_PRI and ADD_REP, like CREATE_PRI
     * and CREATE_REP, split on the same PRI and REP endings that the wizard's CONN_WIZ_SUM_ keys
     * use.
     */
    public static final String CONN_CMD_SUM_ADD_REP = "CONN_CMD_SUM_ADD_REP";
    public static final String CONN_CMD_SUM_ALIAS = "CONN_CMD_SUM_ALIAS";
    public static final String CONN_CMD_SUM_CFG_RA = "CONN_CMD_SUM_CFG_RA";
    public static final String CONN_CMD_SUM_MAINT_USER = "CONN_CMD_SUM_MAINT_USER";
    public static final String CONN_CMD_SUM_MAINT_EXISTS = "CONN_CMD_SUM_MAINT_EXISTS";
    public static final String CONN_CMD_SUM_CREATE_PRI = "CONN_CMD_SUM_CREATE_PRI";
    public static final String CONN_CMD_SUM_CREATE_REP = "CONN_CMD_SUM_CREATE_REP";
    public static final String CONN_CMD_SUM_GRANT_ROLE = "CONN_CMD_SUM_GRANT_ROLE";
    public static final String CONN_CMD_SUM_GRANT_PUBLIC = "CONN_CMD_SUM_GRANT_PUBLIC";
    public static final String CONN_CMD_SUM_START_RA = "CONN_CMD_SUM_START_RA";
    public static final String CONN_CMD_SUM_MAKE_WS = "CONN_CMD_SUM_MAKE_WS";
    
    /**
     * These two not-found keys sit among the command summary keys but carry only the CONN_ prefix.
     */
    public static final String CONN_RS_VERSION_NOT_FND = "CONN_RS_VERSION_NOT_FND";
    public static final String CONN_SCRIPT_NOT_FND = "CONN_SCRIPT_NOT_FND";
    
    
    // 
    // RA summary details
    // 
    public static final String SUMMARY_RA = "SUMMARY_RA";
        
    // 
    // Connection status strings
    // 
    public static final String CONN_RA_DOWN = "CONN_RA_DOWN";
    /**
     * RA, DSI, LRA and MRA each get a _DOWN key, and RA alone also has an _UNKNOWN key.
     */
    public static final String CONN_DSI_DOWN = "CONN_DSI_DOWN";
    public static final String CONN_LRA_DOWN = "CONN_LRA_DOWN";
    public static final String CONN_MRA_DOWN = "CONN_MRA_DOWN";
    public static final String CONN_RA_UNKNOWN = "CONN_RA_UNKNOWN";

    /**
     * RESUME_FAILED and SUSPEND_FAILED have no prefix. If ComponentResConst declares a field with
     * either name, the one here hides it for code that names it through this interface.
     */
    public static final String RESUME_FAILED = "RESUME_FAILED";
    public static final String SUSPEND_FAILED = "SUSPEND_FAILED";
}
