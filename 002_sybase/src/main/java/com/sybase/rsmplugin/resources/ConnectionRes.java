/*
 * Supplies the English display text for connection screens: connection type names, column headers,
 * context menu items with hints and one-letter mnemonics, wizard pages, property pages, the
 * suspend, resume and hide-state dialogs, the exceptions log dialog, command summaries, script
 * errors and status messages. The constructor links each new instance to the bundle BundleManager
 * returns for "ComponentRes", and getContents hands the key/value table to the inherited
 * ExtensibleListResource code. The table is one static array shared by every instance, so the text
 * is defined once for the class rather than per object. Nothing needs to be called in any order
 * beyond construction, since the parent link is set before the instance is returned.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Resource strings for connections. Keys not found here are looked up in the
 * ComponentRes bundle, which is set as the parent.
 */
public class ConnectionRes extends ExtensibleListResource implements ConnectionResConst {

    /**
     * The only per-instance setup is the parent link; all the strings come from the shared static
     * table, so two instances can differ only in whichever parent BundleManager returned at the
     * moment each one was built.
     */
    public ConnectionRes() {
        // The parent is resolved by its bundle name through BundleManager during construction, so
        // it is already in place before any lookup on this instance can fall through to it;
        // nothing here checks or caches the returned value, and it is passed to setParent exactly
        // as received.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /**
     * Overriding this method is how the subclass plugs its strings into the inherited
     * ExtensibleListResource code, which reads the rows from whatever array this returns.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance and every caller
        // share the same rows, and a change made to a row through this reference would show up for
        // all of them.
        return contents;
    }

    /**
     * Each row is a two-element pair: a String key followed by its String value, with rows grouped
     * by the block comments that name the screen they serve. Values containing {0} or {1} are
     * MessageFormat-style patterns that expect arguments; CONN_CMD_SUM_MAINT_USER needs two, the
     * login for {0} and the server for {1}. Under MessageFormat a doubled quote yields one literal
     * quote, so CONN_WIZ_SUM_PRI with the argument pdb1 gives Primary Connection 'pdb1'. Keys
     * ending in _MNEM hold one character, and long values are joined with + at compile time, so
     * the trailing space inside each fragment is what separates the words.
     */
    static final Object[][] contents = {
        {"CONN_TYPE_PRIMARY", "Primary and replicate"},
        {"CONN_TYPE_REPLICATE", "Replicate only"},
        {"CONN_TYPE_ACTIVE", "Active"},
        {"CONN_TYPE_STANDBY", "Standby"},
        /* Column options */
        {"COL_FOLDER_NAME", "Connections"},
        {"COL_HEADER_CONN", "Connection"},
        {"COL_HEADER_RA_STATUS", "Replication Agent State"},
        {"COL_HEADER_DSI_STATUS", "DSI State"},
        /* Context menu */
        {"ADD_CONN_ITEM", "Add Connection"},
        {"MENU_ADD_CONN", "Connection"},
        {"MENU_HINT_ADD_CONN", "Create a new connection to the Replication Server."},
        {"MENU_MNEM_ADD_CONN", "o"},
        {"MENU_FILTER", "Hide State..."},
        {"MENU_HINT_FILTER", "Hide or show the state of the replication agent and DSI thread."},
        {"MENU_MNEM_FILTER", "H"},
        {"MENU_EXCEPTIONS", "View Exceptions"},
        {"MENU_HINT_EXCEPTIONS", "View the exceptions log for the selected connection." },
        {"MENU_MNEM_EXCEPTIONS", "V"},
        {"MENU_RA_PROPS", "Replication Agent Properties..."},
        {"MENU_HINT_RA_PROPS", "Edit the Replication Agent properties for the selected connection."},
        {"MENU_MNEM_RA_PROPS", "A"},
        /* Add connection wizard */
        {"ADD_CONN_WIZARD_TITLE", "Add Database Connection"},
        {"CONN_WIZ_RS_TITLE", "Select Replication Server"},
        {"CONN_WIZ_RS_DESC", "Select the Replication Server that will control this database connection."},
        {"CONN_WIZ_DB_TITLE", "Select Database"},
        {"CONN_WIZ_DB_DESC", "Select the server name and database for the new connection."},
        {"CONN_WIZ_TYPE_TITLE", "Select Connection Type"},
        {"CONN_WIZ_TYPE_DESC",
         "Will the database connection only be a destination for replicated " +
         "data? Or, will the connection be the source, as well as being a " +
         "destination for replicated data?"},
        {"CONN_WIZ_REP_TYPE", "Replicate only"},
        {"CONN_WIZ_REP_TYPE_MNEM", "R"},
        {"CONN_WIZ_PRI_TYPE", "Primary and replicate"},
        {"CONN_WIZ_PRI_TYPE_MNEM", "P"},
        {"CONN_WIZ_SUM_PRI", "Primary Connection ''{0}''"},
        {"CONN_WIZ_SUM_REP", "Replicate Connection ''{0}''"},
        {"CONN_WIZ_ENABLED_RA_WARNING",
         "Warning, the replication agent for the database {0} is already " +
         "enabled. Do not attempt to create a second connection for the " +
         "database."
        },
        {"CONN_WIZ_ASE_RAT", "ASE Rep Agent Thread"},
        {"CONN_WIZ_RA_TITLE", "Select the Replication Agent"},
        {"CONN_WIZ_RA_DESC",
         "Select the Rep Agent that will send the transactions " +
         "to the Replication Server. Only those Rep Agents that " +
         "are not associated with an existing connection are " +
         "displayed in the list."
        },
        {"REP_AGENT", "Rep Agent:"},
        {"REP_AGENT_MNEM", "R"},
        {"CONN_WIZ_INIT_TITLE", "Initialize the Replication Agent"},
        {"CONN_WIZ_INIT_DESC",
         "The Replication Manager will initialize the Replication Agent. " +
         "The process will change several configuration parameters in " +
         "the agent and will initialize replication for the primary " +
         "database."
        },
        {"CONN_WIZ_CONFIG_RA_DESC",
         "Press the button to review and change the current Replication " +
         "Agent configuration."
        },
        {"CONN_WIZ_RA_CONFIG", "Configure Replication Agent"},
        {"CONN_WIZ_RA_CONFIG_MNEM", "C"},
        {"CONN_WIZ_PDB_XLOG_DESC",
         "The Replication Manager can execute the 'pdb_xlog init' command " +
         "in the Replication Agent to initialize the replication process."
        },
        {"CONN_WIZ_PDB_XLOG", "Initialize the Replication Agent"},
        {"CONN_WIZ_PDB_XLOG_MNEM", "I"},
        {"CONN_WIZ_PDB_INIT_DESC",
         "Initializing a Mirror Replication Agent is a two step process. " +
         "The Replication Manager can execute the 'pdb_init' command " +
         "to initialize the primary database, and execute 'ra_init' " +
         "to initialize the Replication Agent."
        },
        {"CONN_WIZ_PDB_INIT", "Initialize the Primary Database"},
        {"CONN_WIZ_PDB_INIT_MNEM", "I"},
        {"CONN_WIZ_TRUNC", "Move the trunction point to the end of the log"},
        {"CONN_WIZ_TRUNC_MNEM", "M"},
        {"CONN_WIZ_RA_INIT", "Initialize the Mirror Replication Agent"},
        {"CONN_WIZ_RA_INIT_MNEM", "R"},
        /* Properties */
        {"PROPERTIES_TITLE", "{0} - Connection Properties"},
        /*   General Page */
        {"CONN_PROP_STATUS", "Connection Status"},
        {"CONN_PROP_RA_STATUS", "Rep Agent status:"},
        {"CONN_PROP_DSI_STATUS", "DSI status:"},
        {"CONN_PROP_REP_ENABLED", "Replication enabled:"},
        {"CONN_PROP_IS_RSSD", "RSSD:"},
        {"CONN_PROP_RS", "Controller:"},
        {"CONN_PROP_TYPE", "Connection type:"},
        {"CONN_PROP_LOGICAL", "Logical connection:"},
        {"CONN_PROP_FS_CLASS", "Function string class:"},
        {"CONN_PROP_FS_CLASS_MNEM", "F"},
        {"CONN_PROP_ERROR_CLASS", "Error class:"},
        {"CONN_PROP_ERROR_CLASS_MNEM", "E"},
        /*   Performance Page */
        {"PERFORMANCE_PAGE_TAG", "Performance"},
        /*   Security Page */
        {"CONN_PROP_SECURITY_PAGE_TAB", "Security"},
        {"CONN_PROP_MAINT_USER", "Maintenance User"},
        /* Suspend/Resume groups names */
        {"SUSPEND_RESUME_DSI_GRP", "Data Server Interface"},
        {"SUSPEND_RESUME_RA_GRP", "Replication Agent"},
        /* Suspend Dialog */
        {"SUSPEND_DLG_TITLE", "{0} - Suspend Connection"},
        {"SUSPEND_DLG_DSI", "Suspend DSI"},
        {"SUSPEND_DLG_DSI_MNEM", "D"},
        {"SUSPEND_DLG_WAIT_TRAN", "Wait for current transactions to commit"},
        {"SUSPEND_DLG_WAIT_TRAN_MNEM", "W"},
        {"SUSPEND_DLG_RA", "Suspend Replication Agent"},
        {"SUSPEND_DLG_RA_MNEM", "R"},
        /* Resume Dialog */
        {"RESUME_DLG_TITLE", "{0} - Resume Connection"},
        {"RESUME_DLG_DSI", "Resume DSI"},
        {"RESUME_DLG_DSI_MNEM", "D"},
        {"RESUME_DLG_SKIP_TRAN", "Skip the first transaction"},
        {"RESUME_DLG_SKIP_TRAN_MNEM", "S"},
        {"RESUME_DLG_EXEC_TRAN", "Execute system transaction"},
        {"RESUME_DLG_EXEC_TRAN_MNEM", "E"},
        {"RESUME_DLG_RA", "Resume replication agent"},
        {"RESUME_DLG_RA_MNEM", "R"},
        /* Hide states dialog */
        {"FILTER_DLG_TITLE", "{0} - Hide Connection State"},
        {"FILTER_RA", "Hide the state of the Replication Agent"},
        {"FILTER_RA_MNEM", "R"},
        {"FILTER_DSI", "Hide the state of the DSI thread"},
        {"FILTER_DSI_MNEM", "H"},
        /* Exceptions Log dialog */
        {"EXC_LOG_DLG_TITLE", "{0} - Exceptions Log"},
        {"EXC_LOG_FILTER", "Filters"},
        {"EXC_LOG_ORIG_DS", "Origin Data Server:"},
        {"EXC_LOG_ORIG_DS_MNEM", "O"},
        {"EXC_LOG_ORIG_DB", "Origin Database:"},
        {"EXC_LOG_ORIG_DB_MNEM", "D"},
        {"EXC_LOG_ORIG_HOURS", "Previous Hours:"},
        {"EXC_LOG_ORIG_HOURS_MNEM", "H"},
        {"EXC_LOG_TABLE", "Exceptions Log"},
        {"EXC_LOG_TABLE_MNEM", "L"},
        {"EXC_LOG_HDR_ID", "ID"},
        {"EXC_LOG_HDR_LOG_TIME", "Log Time"},
        {"EXC_LOG_HDR_APP", "Application"},
        {"EXC_LOG_HDR_SITE", "Origin Site"},
        {"EXC_LOG_HDR_USER", "Origin User"},
        {"EXC_LOG_HDR_TIME", "Origin Time"},
        {"EXC_LOG_DISP_SQL_CMD", "Output (SQL) Command"},
        {"EXC_LOG_DISP_SQL_CMD_MNEM", "Q"},
        {"EXC_LOG_DISP_RCL_CMD", "Source (LTL) Command"},
        {"EXC_LOG_DISP_RCL_CMD_MNEM", "T"},
        {"EXC_LOG_CMD", "Command Editor"},
        {"EXC_LOG_CMD_MNEM", "E"},
        {"EXC_LOG_SUBMIT", "Resubmit"},
        {"EXC_LOG_SUBMIT_MNEM", "R"},
        {"EXC_LOG_ERROR", "Error Messages"},
        {"EXC_LOG_CONFIRM_PURGE", "Purge all the selected exception entries from the exceptions log?"},
        {"EXC_LOG_CONNECT_TITLE", " {0} - Resubmit Command"},
        {"EXC_LOG_DEF_HOURS", "All log entries"},
        {"EXC_LOG_DISP_DATE", "Log entries until {0}"},
        {"EXC_LOG_ERR_MSG_ORPHAN", "Orphan transaction in the DSI queue."},
        {"EXC_LOG_ERR_MSG_MAPPED", "Data server error mapped to LOG or RETRY_LOG."},
        {"EXC_LOG_ERR_MSG_SKIPPED", "Transaction was skipped because the resume command was executed with the skip option."},
        {"EXC_LOG_ERR_MSG_SYSADMIN", "Transaction was logged by a sysadmin log_first_tran command."},
        {"EXC_LOG_ERR_MSG_PROC", "Error in procedure {0}. "},
        {"EXC_LOG_ERR_MSG_LINE_NR", "Line number {0}."},
        /* Commands Summary */
        {"CONN_CMD_SUM_ADD_PRI", "Add the Replication Server tables to the primary database {0}."},
        {"CONN_CMD_SUM_ADD_REP", "Add the Replication Server tables to the replicate database {0}."},
        {"CONN_CMD_SUM_ALIAS", "Alias the maintenance user to be the dbo in the database {0}."},
        {"CONN_CMD_SUM_CFG_RA", "Configure the replication agent for the database {0}."},
        {"CONN_CMD_SUM_MAINT_USER", "Create the maintenance user login {0} in the server {1}."},
        {"CONN_CMD_SUM_MAINT_EXISTS", "The maintenance user already exists. Make sure the passwords in the servers match."},
        {"CONN_CMD_SUM_CREATE_PRI", "Create the primary connection {0}."},
        {"CONN_CMD_SUM_CREATE_REP", "Create the replicate connection {0}."},
        {"CONN_CMD_SUM_GRANT_ROLE", "Grant replication_role to the maintenance user in the server {0}."},
        {"CONN_CMD_SUM_GRANT_PUBLIC", "Grant public access to the Replication Server tables in the database {0}."},
        {"CONN_CMD_SUM_START_RA", "Start the replication agent on the database {0}."},
        {"CONN_CMD_SUM_MAKE_WS", "Configure the replication agent for warm standby replication."},
        /* Connection Script Errors */
        {"CONN_RS_VERSION_NOT_FND", "Unable to retrieve the version string of the controlling Replication Server."},
        {"CONN_SCRIPT_NOT_FND", "Unable to find the connection script for the controlling Replication Server version {0} in the RM Plugin scripts directory."},
        /* Replication Agent display name */
        {"SUMMARY_RA", "Replication Agent ''{0}''"},
        {"CONN_RA_DOWN", "The Replication Server''s replication agent thread for {0} is suspended."},
        {"CONN_DSI_DOWN", "The DSI thread for {0} is suspended."},
        {"CONN_LRA_DOWN", "The Replication Agent {0} is suspended or down."},
        {"CONN_MRA_DOWN", "The MRA {0} is suspended or down."},
        {"CONN_RA_UNKNOWN", "Unable to determine the state of the replication agent for {0}."},
        {"RESUME_FAILED", "Unable to resume the Rep Agent connection {0}. The Rep Agent is not part of the environment."},
        {"SUSPEND_FAILED", "Unable to suspend the Rep Agent connection {0}. The Rep Agent is not part of the environment."}
    };
}
