package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * The English resources for the route upgrade plugin.
 */
public class RouteUpgradeRes extends ExtensibleListResource
                             implements RouteUpgradeResConst
{
     /**
      * Default constructor for the resource.
      */
     public RouteUpgradeRes()
     {
          // The parent must be the component resource.
          setParent(BundleManager.getResource("ComponentRes"));
     }

     /**
      * Returns the contents for this resource bundle.
      *
      * @return  Object[][] These contents.
      */
     @Override
     public Object[][] getContents() { return contents; }

     /** The contents of the English resource bundle. */
     static final Object[][] contents = {

             //Error message keys
             //load file errors
             { INVALID_SCRIPT_FILE, "Unable to verify that the file {0} " +
                                    "is a route upgrade script." },

             { INVALID_FILE_VERSION, "Invalid file version ''{0}'' for the " +
                                     "script file {1}." },

             { MISSING_FILE_TYPE, "Missing file type entry for the script " +
                                  "file {0}."},

             { MISSING_FORMAT_VERSION, "Missing format version entry for the " +
                                       "script file {0}." },

             { INVALID_VERSION_THRESHOLD, "Invalid version threshold section " +
                                          "for the script file {0}." },

             { MISSING_END_OF_VALUE, "Unable to find the end of the " +
                                     "key/value entry for the key {0} in the " +
                                     "script file {1}." },

             { INVALID_KEYVALUE_ENTRY, "Invalid key/value entry ''{0}'' for " +
                                       "the script file {1}." },

             { MISSING_END_OF_QUERY, "Unable to find the end of a query for " +
                                     "the script file {0}." },

             { MISSING_PARAMETER, "Invalid processing rule. The rule " +
                                  "{0} contains the parameter {1} that was " +
                                  "not included in the query." },

             { MISMATCH_QUERY_VALUES, "Unable to generate query for the rule " +
                                      "{0}. Mismatched name and value pair " +
                                      "from a query in the primary " +
                                      "RSSD." },

             //Upgrade dialog button messages
             { DLG_UPGRADE_TITLE, "{0} - Upgrade Route"},
             { DLG_RECOVER_TITLE, "{0} - Recover Failed Route Upgrade"},
             { DLG_ROUTE_TABLE, "Routes"},
             { DLG_ROUTE_TABLE_MNEM, "R"},
             { DLG_TBL_HDR_DEST, "Destination"},
             { DLG_TBL_HDR_VERSION, "Version"},
             { DLG_TBL_HDR_STATE, "Status"},
             { DLG_UPGRADE_BUTTON, "Upgrade"},
             { DLG_UPGRADE_BUTTON_MNEM, "U"},
             { DLG_RECOVER_BUTTON, "Recover"},
             { DLG_RECOVER_BUTTON_MNEM, "c"},
             { ROUTE_UPGRADE_STATUS, "Upgrade the route to version {0}"},
             { ROUTE_RECOVERY_STATUS, "Upgrade is in progress or recovery " +
                                      "is required"},

             { UPGRADE_RUNNING, "An upgrade or recovery is already in progress. " +
                                "Only one upgrade or recovery process can be " +
                                "executing at a time."},

             //Route upgrade plugin messages

             { ROUTE_UPGRADE_DESC, "Upgrade the route {0} to version {1}"},

             { ROUTE_RECOVER_DESC, "Recover from a failed attempt to " +
                                   "upgrade the route {0} to version {1}"},

             { ROUTE_UPGRADE_COMPLETE, "Route upgrade process completed."},

             { INVALID_TEST_QUERY, "Unexpected result set from a test " +
                                   "query in the script file {0}." },

             { RSSD_CONNECTION_FAILED, "Unable to connect to the RSSD for " +
                                       "the Replication Server {0}." },

             //upgrade task descriptions
             { LOAD_UPGRADE_SCRIPTS, "Load the route upgrade script files."},

             { FIND_REQUIRED_SCRIPTS, "Identify all the required upgrade " +
                                      "scripts."},

             { TEST_FOR_REMATERIALIZATION, "Test the primary site to " +
                                           "determine if any data needs to " +
                                           "be copied to the replicate " +
                                           "site."},

             { SEND_COMMIT_MARKER, "The data has been rematerialized to the " +
                                   "replicate site. Execute the commit " +
                                   "rs_marker to update the route version."},

             { SEND_PASSTHRU_MARKER, "No data needs to be copied to the " +
                                     "replicate site. Execute the passthru " +
                                     "rs_marker to update the route version."},

             { WAIT_FOR_MARKER,"Wait for the rs_marker to arrive at the " +
                               "replicate site." },

             { SEND_MARKER, "Data needs to be copied from the primary site " +
                            "to the replicate site. Execute the begin " +
                            "rs_marker." },

             { REMATERIALIZE_DATA, "Copy the version specific data from the " +
                                   "primary site to the replicate " +
                                   "site."},

             { RECOVER_DATA, "Remove the version specific data from the " +
                             "replicate site."},

             { HIBERNATION_ON, "Put the destination Replication Server {0} " +
                               "into hibernation state."},

             { HIBERNATION_OFF, "Bring the destination Replication Server " +
                                "{0} out of hibernation state."},

             { MISSING_RULES_SECTION, "The script file {0} does not contain " +
                                      "a processing rules section."},

             { INVALID_QUERY_MISSING_HEADER, "The script file {0} contains " +
                                             "a query that does not provide " +
                                             "a valid column name."},

             { INVALID_QUERY_UNKNOWN_RULE, "The script file {0} contains a " +
                                           "query that references the rule " +
                                           "{1} that does not exist."},

             { MISSING_QUERY_SECTION, "The script file {0} does not contain a " +
                                      "queries section."},

             { RS_NOT_HIBERNATING, "The Replication Server {0} must be in " +
                                   "hibernation mode to perform the upgrade " +
                                   "recovery."},

             { UPGRADE_FINISHED_COPY, "The previous upgrade finished copying " +
                                      "the data to the replicate site. " +
                                      "Resubmit the rs_marker."},

             //confirmation messages
             { CONFIRM_UPGRADE, "The route upgrade process might take a long " +
                                "time to complete. Upgrade the route {0}?"},

             { CONFIRM_RECOVERY, "The route upgrade recovery process might " +
                                 "take a long time to complete. Execute the " +
                                 "recovery process for the route {0}?"}
     };
}
