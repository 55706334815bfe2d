/*
 * Declares the string keys under which the logical-connection text is stored and looked up,
 * grouped by where the text is used. The groups are list columns, menus, the add-connection
 * wizards, the properties sheet, and status or confirmation messages. Each constant's value is the
 * literal key stored in the resource table, so code that reads the text passes these constants
 * instead of spelling out the strings. BUNDLE_NAME gives the bundle's name, which matches the
 * class that holds the text.
 */
package com.sybase.rsmplugin.resources;

//  Resource bundle keys for the Logical Connections component.
//  When adding a new key to the resource bundle, add it in this interface.

public interface LogicalConnectionResConst extends ComponentResConst {
    
    /** Name of the Logical Connection Resource Bundle */
    public static final String BUNDLE_NAME = "LogicalConnectionRes";
    
    // Matrix and common columns keys 
    public static final String COL_FOLDER_NAME = "COL_FOLDER_NAME";
    /**
     * Column header keys. For these fields the value equals the field name. Because the interface
     * extends ComponentResConst, a field declared here with the same name as one there would hide
     * the inherited one for every implementor.
     */
    public static final String COL_HEADER_LOG_CONN = "COL_HEADER_LOG_CONN";
    public static final String COL_HEADER_ACTIVE = "COL_HEADER_ACTIVE"; 
    public static final String COL_HEADER_STANDBY = "COL_HEADER_STANDBY";
    public static final String COL_HEADER_ACTIVE_STATE = "COL_HEADER_ACTIVE_STATE"; 
    public static final String COL_HEADER_STANDBY_STATE = "COL_HEADER_STANDBY_STATE";
    
    // Menu keys
    public static final String ADD_LOG_CONN_ITEM = "ADD_LOG_CONN_ITEM";
    public static final String MENU_ADD_LOG_CONN = "MENU_ADD_LOG_CONN";
    public static final String MENU_HINT_ADD_LOG_CONN = "MENU_HINT_ADD_LOG_CONN";
    /**
     * Each menu action uses three keys: the label, a hint text (MENU_HINT_) and a mnemonic letter
     * (MENU_MNEM_). Adding an action therefore means adding all three here and a row for each in
     * the bundle table.
     */
    public static final String MENU_MNEM_ADD_LOG_CONN = "MENU_MNEM_ADD_LOG_CONN";
    public static final String MENU_SWITCH = "MENU_SWITCH";
    public static final String MENU_HINT_SWITCH = "MENU_HINT_SWITCH";
    public static final String MENU_MNEM_SWITCH = "MENU_MNEM_SWITCH";
    public static final String MENU_ABORT = "MENU_ABORT";
    public static final String MENU_HINT_ABORT = "MENU_HINT_ABORT";
    public static final String MENU_MNEM_ABORT = "MENU_MNEM_ABORT";
    public static final String MENU_ADD_ACTIVE = "MENU_ADD_ACTIVE";
    public static final String MENU_HINT_ADD_ACTIVE = "MENU_HINT_ADD_ACTIVE";
    public static final String MENU_MNEM_ADD_ACTIVE = "MENU_MNEM_ADD_ACTIVE";
    public static final String MENU_ADD_STANDBY = "MENU_ADD_STANDBY";
    public static final String MENU_HINT_ADD_STANDBY = "MENU_HINT_ADD_STANDBY";
    public static final String MENU_MNEM_ADD_STANDBY = "MENU_MNEM_ADD_STANDBY";
    
    // Add Logical Connection wizard
    public static final String ADD_LOG_CONN_TITLE = "ADD_LOG_CONN_TITLE";
    public static final String LOG_WIZ_EXIST_TITLE = "LOG_WIZ_EXIST_TITLE";
    public static final String LOG_WIZ_EXIST_DESC = "LOG_WIZ_EXIST_DESC";
    public static final String LOG_WIZ_EXIST_CBX = "LOG_WIZ_EXIST_CBX";
    public static final String LOG_WIZ_EXIST_CBX_MNEM = "LOG_WIZ_EXIST_CBX_MNEM";
    public static final String LOG_WIZ_CONN_TITLE = "LOG_WIZ_CONN_TITLE";
    public static final String LOG_WIZ_CONN_DESC = "LOG_WIZ_CONN_DESC";
    public static final String LOG_WIZ_CONN_LIST = "LOG_WIZ_CONN_LIST";
    public static final String LOG_WIZ_CONN_LIST_MNEM = "LOG_WIZ_CONN_LIST_MNEM";
    public static final String LOG_WIZ_NAME_TITLE = "LOG_WIZ_NAME_TITLE";
    public static final String LOG_WIZ_NAME_DESC = "LOG_WIZ_NAME_DESC";
    public static final String LOG_WIZ_ENABLE_TITLE = "LOG_WIZ_ENABLE_TITLE";
    public static final String LOG_WIZ_ENABLE_DESC = "LOG_WIZ_ENABLE_DESC";
    /**
     * The stored key string differs from the field name: lookups use the value LOG_WIZ_ENABLE_CBX,
     * and LOG_WIZ_ENABLE_ALL_MNEM likewise uses LOG_WIZ_ENABLE_CBX_MNEM. A bundle entry must be
     * keyed through this constant, not through a literal copied from the field name.
     */
    public static final String LOG_WIZ_ENABLE_ALL = "LOG_WIZ_ENABLE_CBX";
    public static final String LOG_WIZ_ENABLE_ALL_MNEM = "LOG_WIZ_ENABLE_CBX_MNEM";
    public static final String LOG_WIZ_ENABLE_DESC2 = "LOG_WIZ_ENABLE_DESC2";
    /**
     * Although grouped under the Add Logical Connection wizard, these three keys title and
     * describe the separate Add Active Connection wizard and its database page.
     */
    public static final String ADD_ACTIVE_CONN_TITLE = "ADD_ACTIVE_CONN_TITLE";
    public static final String ACT_WIZ_DB_TITLE = "ACT_WIZ_DB_TITLE";
    public static final String ACT_WIZ_DB_DESC = "ACT_WIZ_DB_DESC";
    
    // Add Standby Connection wizard
    public static final String ADD_STANDBY_CONN_TITLE = "ADD_STANDBY_CONN_TITLE";
    public static final String STBY_WIZ_DB_TITLE = "STBY_WIZ_DB_TITLE";
    public static final String STBY_WIZ_DB_DESC = "STBY_WIZ_DB_DESC";
    
    // Miscellaneous
    public static final String LOG_WIZ_SUM_NEW_LOG = "LOG_WIZ_SUM_NEW_LOG";
    public static final String LOG_WIZ_SUM_EXIST_CONN = "LOG_WIZ_SUM_EXIST_CONN";
    public static final String LOG_WIZ_ENABLE_DB = "LOG_WIZ_ENABLE_DB";
    public static final String LOG_WIZ_REP_ONLY_SELECTED = 
        "LOG_WIZ_REP_ONLY_SELECTED";
    public static final String ACT_WIZ_REP_OBJECTS = "ACT_WIZ_REP_OBJECTS";
    public static final String SUMMARY_CREATE_LOG = "SUMMARY_CREATE_LOG";
    
    // Properties
    public static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";
    /**
     * Properties sheet keys. PROPERTIES_TITLE, declared just above, takes the connection name as
     * {0} in the window title, and the group-tab and state keys label the active and standby
     * halves of the sheet.
     */
    public static final String LOG_PROP_TITLE = "LOG_PROP_TITLE";
    public static final String LOG_PROP_ACTIVE_GRP_TAB = "LOG_PROP_ACTIVE_GRP_TAB";
    public static final String LOG_PROP_ACTIVE_RA_STATE = "LOG_PROP_ACTIVE_RA_STATE";
    public static final String LOG_PROP_STANDBY_GRP_TAB = "LOG_PROP_STANDBY_GRP_TAB";
    public static final String LOG_PROP_STANDBY_DSI_STATE = "LOG_PROP_STANDBY_DSI_STATE";
    public static final String LOG_PROP_STANDBY_BUTTON_MNEM = "LOG_PROP_STANDBY_BUTTON_MNEM";
    
    // Miscellaneous
    public static final String ACTIVE_UNDEFINED = "ACTIVE_UNDEFINED";
    /**
     * ACTIVE_UNDEFINED, STANDBY_UNDEFINED, SWITCH_TITLE, MSG_CONFIRM_SWITCH and MSG_CONFIRM_ABORT
     * name texts with one {0} placeholder, which the table fills with the logical connection name.
     * DISP_STATE expects two arguments, the operation in progress and then the state.
     * EXEC_SWITCH_CMD takes none.
     */
    public static final String STANDBY_UNDEFINED = "STANDBY_UNDEFINED";
    public static final String SWITCH_TITLE = "SWITCH_TITLE";
    public static final String EXEC_SWITCH_CMD = "EXEC_SWITCH_CMD";
    public static final String DISP_STATE = "DISP_STATE";
    public static final String MSG_CONFIRM_SWITCH = "MSG_CONFIRM_SWITCH";
    public static final String MSG_CONFIRM_ABORT = "MSG_CONFIRM_ABORT";
    
}
