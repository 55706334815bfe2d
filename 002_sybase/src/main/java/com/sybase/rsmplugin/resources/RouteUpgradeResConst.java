package com.sybase.rsmplugin.resources;

/**
 * Resource keys for the Route Upgrade plugin.
 */
public interface RouteUpgradeResConst extends ComponentResConst
{
     /** This class's resource bundle. */
     public static final String BUNDLE_NAME = "RouteUpgradeRes";

     /** Load upgrade script file error message. */
     public static final String INVALID_SCRIPT_FILE = "INVALID_SCRIPT_FILE";

     /** Load upgrade script file error message. */
     public static final String INVALID_FILE_VERSION = "INVALID_FILE_VERSION";

     /** Load upgrade script file error message. */
     public static final String MISSING_FILE_TYPE = "MISSING_FILE_TYPE";

     /** Load upgrade script file error message. */
     public static final String MISSING_FORMAT_VERSION =
             "MISSING_FORMAT_VERSION";

     /** Load upgrade script file error message. */
     public static final String INVALID_VERSION_THRESHOLD =
             "INVALID_VERSION_THRESHOLD";

     /** Load upgrade script file error message. */
     public static final String MISSING_END_OF_VALUE = "MISSING_END_OF_VALUE";

     /** Load upgrade script file error message. */
     public static final String INVALID_KEYVALUE_ENTRY =
             "INVALID_KEYVALUE_ENTRY";

     /** Load upgrade script file error message. */
     public static final String MISSING_END_OF_QUERY = "MISSING_END_OF_QUERY";

     /** Load upgrade script file error message. */
     public static final String MISSING_PARAMETER = "MISSING_PARAMETER";

     /** Query generation error message. */
     public static final String MISMATCH_QUERY_VALUES =
             "MISMATCH_QUERY_VALUES";

     /** Title for the route upgrade dialog. */
     public static final String DLG_UPGRADE_TITLE = "DLG_UPGRADE_TITLE";

     /** Title for the route recovery dialog. */
     public static final String DLG_RECOVER_TITLE = "DLG_RECOVER_TITLE";

     /** Route table label on the upgrade and recovery dialogs. */
     public static final String DLG_ROUTE_TABLE = "DLG_ROUTE_TABLE";

     /** Route table label mnemonic on the upgrade and recovery dialogs. */
     public static final String DLG_ROUTE_TABLE_MNEM = "DLG_ROUTE_TABLE_MNEM";

     /** Route upgrade dialog table column header. */
     public static final String DLG_TBL_HDR_DEST = "DLG_TBL_HDR_DEST";

     /** Route upgrade dialog table column header. */
     public static final String DLG_TBL_HDR_VERSION = "DLG_TBL_HDR_VERSION";

     /** Route upgrade dialog table column header. */
     public static final String DLG_TBL_HDR_STATE = "DLG_TBL_HDR_STATE";

     /** Route upgrade dialog button label. */
     public static final String DLG_UPGRADE_BUTTON = "DLG_UPGRADE_BUTTON";

     /** Route upgrade dialog button mnemonic. */
     public static final String DLG_UPGRADE_BUTTON_MNEM = "DLG_UPGRADE_BUTTON_MNEM";

     /** Route recovery dialog button label. */
     public static final String DLG_RECOVER_BUTTON = "DLG_RECOVER_BUTTON";

     /** Route recovery dialog button mnemonic. */
     public static final String DLG_RECOVER_BUTTON_MNEM = "DLG_RECOVER_BUTTON_MNEM";

     /** Upgrade route status message. */
     public static final String ROUTE_UPGRADE_STATUS = "ROUTE_UPGRADE_STATUS";

     /** Route recovery status message. */
     public static final String ROUTE_RECOVERY_STATUS = "ROUTE_RECOVERY_STATUS";

     /** An upgrade or recovery is already running. */
     public static final String UPGRADE_RUNNING = "UPGRADE_RUNNING";

     /** Upgrade route description. */
     public static final String ROUTE_UPGRADE_DESC = "ROUTE_UPGRADE_DESC";

     /** Recover route upgrade description. */
     public static final String ROUTE_RECOVER_DESC = "ROUTE_RECOVER_DESC";

     /** Route upgrade complete status message. */
     public static final String ROUTE_UPGRADE_COMPLETE =
             "ROUTE_UPGRADE_COMPLETE";

     /** Route upgrade error. */
     public static final String INVALID_TEST_QUERY = "INVALID_TEST_QUERY";

     /** Route upgrade error. */
     public static final String RSSD_CONNECTION_FAILED =
             "RSSD_CONNECTION_FAILED";

     /** Load the upgrade script files task. */
     public static final String LOAD_UPGRADE_SCRIPTS =
             "LOAD_UPGRADE_SCRIPTS";

     /** Find required upgrade script. */
     public static final String FIND_REQUIRED_SCRIPTS =
             "FIND_REQUIRED_SCRIPTS";

     /** Test for rematerialization. */
     public static final String TEST_FOR_REMATERIALIZATION =
             "TEST_FOR_REMATERIALIZATION";

     /** Send the commit marker. */
     public static final String SEND_COMMIT_MARKER =
             "SEND_COMMIT_MARKER";

     /** Send the passthru marker. */
     public static final String SEND_PASSTHRU_MARKER =
             "SEND_PASSTHRU_MARKER";

     /** Wait for the marker task. */
     public static final String WAIT_FOR_MARKER = "WAIT_FOR_MARKER";

     /** Send the begin marker. */
     public static final String SEND_MARKER = "SEND_MARKER";

     /** Rematerialize data. */
     public static final String REMATERIALIZE_DATA =
             "REMATERIALIZE_DATA";

     /** Remove version specific data, a backout task. */
     public static final String RECOVER_DATA = "RECOVER_DATA";

     /** Task for putting an RS into hibernation state. */
     public static final String HIBERNATION_ON = "HIBERNATION_ON";

     /** Task for bringing an RS out of hibernation state. */
     public static final String HIBERNATION_OFF = "HIBERNATION_OFF";

     /** Error Message for a missing rule section. */
     public static final String MISSING_RULES_SECTION = "MISSING_RULES_SECTION";

     /** Error Message for an invalid query. */
     public static final String INVALID_QUERY_MISSING_HEADER =
             "INVALID_QUERY_MISSING_HEADER";

     /** Load upgrade script file error message. */
     public static final String INVALID_QUERY_UNKNOWN_RULE =
             "INVALID_QUERY_UNKNOWN_RULE";

     /** Error for a missing query section. */
     public static final String MISSING_QUERY_SECTION =
             "MISSING_QUERY_SECTION";

     /** The RS is not in hibernation mode. */
     public static final String RS_NOT_HIBERNATING = "RS_NOT_HIBERNATING";

     /** The previous upgrade already finished copying the data. */
     public static final String UPGRADE_FINISHED_COPY =
             "UPGRADE_FINISHED_COPY";

     /** Upgrade route confirmation message. */
     public static final String CONFIRM_UPGRADE = "CONFIRM_UPGRADE";

     /** Recover route upgrade confirmation message. */
     public static final String CONFIRM_RECOVERY = "CONFIRM_RECOVERY";
}
