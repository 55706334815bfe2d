/*
 * Supplies the English display text for the logical-connection screens as a table of key/text
 * pairs. The table covers column headers, menu labels with their hints and one-letter mnemonics,
 * wizard page titles and descriptions, property-sheet labels, and confirmation and status
 * messages. The keys are the string constants inherited from LogicalConnectionResConst, so the
 * table and that interface must be kept in step. The constructor links this bundle to the bundle
 * returned for "ComponentRes" as its parent, and getContents hands the table to the
 * ExtensibleListResource base.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Implementing the constants interface lets the table below name its keys without qualification.
 * The interface itself extends ComponentResConst, so those inherited constants are in scope here
 * as well.
 */
public class LogicalConnectionRes extends ExtensibleListResource implements LogicalConnectionResConst {

    public LogicalConnectionRes() {
        
        super();
        // The parent is fetched through BundleManager by the name "ComponentRes". Under the
        // ResourceBundle parent rule, a key not found in this table is then looked up in that
        // parent, which is how shared component text can be reached through this bundle.
        setParent(BundleManager.getResource("ComponentRes"));
    }
    
    /**
     * Returns the same static array on every call rather than a copy. Each row holds a key at
     * index 0 and its text at index 1.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Several texts are patterns with numbered placeholders such as {0}, which the caller fills
     * in. If formatted with java.text.MessageFormat, a doubled single quote prints one quote, so
     * SWITCH_TITLE with the argument LC1 gives: Switch logical connection 'LC1'. The backslashes
     * before those quotes are only Java escapes and add nothing. DISP_STATE takes two arguments
     * and puts a newline between the operation and the state. Mnemonic entries hold one letter,
     * for example "b" for Abort Switch, and that letter occurs in the matching label.
     */
    final static Object[][] contents = {
        {COL_FOLDER_NAME, "Logical Connections"},
        
        {COL_HEADER_LOG_CONN, "Logical Connection"},
        {COL_HEADER_ACTIVE, "Active"},
        {COL_HEADER_ACTIVE_STATE, "Active Replication Agent State"},
        {COL_HEADER_STANDBY, "Standby"},
        {COL_HEADER_STANDBY_STATE, "Standby DSI State"},
        
        {ADD_LOG_CONN_ITEM, "Add Logical Connection"},
        
        {MENU_ADD_LOG_CONN, "Logical Connection"},
        {MENU_HINT_ADD_LOG_CONN, 
         "Create a new logical connection in the Replication Server."},
        {MENU_MNEM_ADD_LOG_CONN, "L"},
        {MENU_SWITCH, "Switch Active"},
        {MENU_HINT_SWITCH, 
         "Switch the logical connection to the standby physical connection."},
        {MENU_MNEM_SWITCH, "S"},
        {MENU_ABORT, "Abort Switch"},
        {MENU_HINT_ABORT, 
         "Abort the Switch Active command for the logical connection."},
        {MENU_MNEM_ABORT, "b"},
        {MENU_ADD_ACTIVE, "Add Active Database"},
        {MENU_HINT_ADD_ACTIVE,
         "Add the active database to the logical connection"},
        {MENU_MNEM_ADD_ACTIVE, "A"},
        {MENU_ADD_STANDBY, "Add Standby Database"},
        {MENU_HINT_ADD_STANDBY,
         "Add the standby database to the logical connection"},
        {MENU_MNEM_ADD_STANDBY, "A"},
        
        {ADD_LOG_CONN_TITLE, "Add Logical Connection"},
        {LOG_WIZ_EXIST_TITLE, "Convert Existing Connection"},
        {LOG_WIZ_EXIST_DESC,
         "An existing primary connection can be converted to be the active " +
         "database in a logical connection."},
        {LOG_WIZ_EXIST_CBX, "Use an existing connection as the active " +
         "connection"},
        {LOG_WIZ_EXIST_CBX_MNEM, "U"},
        {LOG_WIZ_CONN_TITLE, "Select Active Connection"},
        {LOG_WIZ_CONN_DESC,
         "Select a physical connection from the list of existing " +
         "connections. The logical connection will be created with the same " +
         "name."},
        {LOG_WIZ_CONN_LIST, "Physical Connections"},
        {LOG_WIZ_CONN_LIST_MNEM, "P"},
        {LOG_WIZ_NAME_TITLE, "Specify Logical Connection Name"},
        {LOG_WIZ_NAME_DESC,
         "Enter the data server and database name for the logical " +
         "connection."},
        {LOG_WIZ_ENABLE_TITLE, "Enable Database Objects"},
        {LOG_WIZ_ENABLE_DESC,
         "Determine which tables and stored procedures in the database should "
         + "be replicated. The entire database can be marked for replication " +
         "or only selected objects can be marked for replication."},
        {LOG_WIZ_ENABLE_ALL, "Enable all objects in the active database"},
        {LOG_WIZ_ENABLE_ALL_MNEM, "E"},
        {LOG_WIZ_ENABLE_DESC2, "If you decide not to enable replication for " +
         "all objects, you will have to manually enable the existing objects " +
         "for replication before creating the standby connection."},
        
        {ADD_ACTIVE_CONN_TITLE, "Add Active Connection"},
        {ACT_WIZ_DB_TITLE, "Select Active Database"},
        {ACT_WIZ_DB_DESC, 
         "Select the server and database for the new active connection."},
        
        {ADD_STANDBY_CONN_TITLE, "Add Standby Connection"},
        {STBY_WIZ_DB_TITLE, "Select Standby Database"},
        {STBY_WIZ_DB_DESC, 
         "Select the server and database for the new standby connection."},
        
        {LOG_WIZ_SUM_NEW_LOG, "Create a new logical connection"},
        {LOG_WIZ_SUM_EXIST_CONN, "Convert an existing " +
         "connection to be a logical connection"},
        {LOG_WIZ_ENABLE_DB, "Enable the entire database for replication"},
        {LOG_WIZ_REP_ONLY_SELECTED, "Replicate only currently marked objects"},
        {ACT_WIZ_REP_OBJECTS, "Replicate only the objects marked " +
         "for replication"},
        {SUMMARY_CREATE_LOG, "Create the logical connection {0}."},
        {PROPERTIES_TITLE, "{0} - Logical Connection Properties"},
        {LOG_PROP_TITLE, "Logical Connection:"},
        {LOG_PROP_ACTIVE_GRP_TAB, "Active Connection"},
        {LOG_PROP_ACTIVE_RA_STATE, "Replication Agent State:"},
        {LOG_PROP_STANDBY_GRP_TAB, "Standby Connection"},
        {LOG_PROP_STANDBY_DSI_STATE, "DSI State:"},
        {LOG_PROP_STANDBY_BUTTON_MNEM, "r"},
        {ACTIVE_UNDEFINED, "Active connection is undefined in the logical " +
         "connection {0}."},
        {STANDBY_UNDEFINED, "Standby connection is undefined in the logical " +
         "connection {0}."},
        {SWITCH_TITLE, "Switch logical connection \'\'{0}\'\'"},
        {EXEC_SWITCH_CMD, "Switch the logical connection to the " +
         "standby site."},
        {DISP_STATE, "Operation in Progress: \'\'{0}\'\'.\nState: " +
         "\'\'{1}\'\'."},
        {MSG_CONFIRM_SWITCH, "Switch the logical connection {0} to the " +
         "standby site?"},
        {MSG_CONFIRM_ABORT, "Abort the switch active command for the " +
         "logical connection {0}."},
    };
}
