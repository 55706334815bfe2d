/*
 * Provides the English texts for the subscriptions folder and its columns, the add-subscription
 * menu and dialog, subscription status names, delete and materialization options, and the
 * properties and activation screens. The constructor sets the "ComponentRes" resource as parent,
 * and getContents returns one static table shared by every instance.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * The table spells its keys as string literals rather than through SubResConst constants, so each
 * literal must match, character for character, the key text that a caller looks up.
 */
public class SubRes extends ExtensibleListResource implements
		SubResConst {

	public SubRes() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	/**
	 * Returns the static array itself, not a copy, so a change to a row would be seen by every
	 * instance.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * STATUS_PENDING and STATUS_RECOVERING each append one {0} detail, so a value x gives
	 * "Recovering - x". CREATE_MONITORING takes {0} and {1} and puts them on separate lines. Each
	 * mnemonic row holds one character, mostly a letter from the label with the same prefix: "u"
	 * comes from "Subscribe to truncate table", and a lowercase "t" from "Stored procedure:" keeps
	 * it distinct from the "T" used for "Table:". MENU_MNEM_ADD_SUB's "C" appears only in its hint
	 * text.
	 */
	static final Object[][] contents = { 
		{"COL_FOLDER_NAME",             "Subscriptions"},
		{"COL_HEADER_NAME",             "Name"},
		{"COL_HEADER_STATUS",           "Status"},
		{"COL_HEADER_PRIMARY_DB",       "Primary Connection"},
		{"COL_HEADER_PRIMARY_OBJ",      "Primary Object"},
		{"COL_HEADER_REP_SERVER",       "Replication Server"},
		{"COL_HEADER_REP_DEF",          "Replication Definition"},
		{"ADD_SUB_ITEM",                "Add Subscription"},
		{"MENU_ADD_SUB",               "Subscription"},
		{"MENU_HINT_ADD_SUB",          "Create a new subscription."},
		{"MENU_MNEM_ADD_SUB",          "C"},
		{"STATUS_ACTIVATING",           "Activating"},
	    {"STATUS_ACTIVE_NOT_COMPLETE",  "Active but materialization queue not completed"},
		{"STATUS_ACTIVE",               "Active"},
		{"STATUS_DEFINED",              "Defined"},
		{"STATUS_DEMATER",              "Dematerializing"},
		{"STATUS_MATER",                "Materialized"},
		{"STATUS_PENDING",              "Pending - {0}"},
		{"STATUS_ACTIVE_COMPLETE",      "Active and materialization queue completed"},
		{"STATUS_COMPLETE",             "Materialization queue completed"},
		{"STATUS_RECOVERING",           "Recovering - {0}"},
		{"STATUS_REMOVING",             "Removing"},
		{"STATUS_SWITCH_ERR",           "Switch error"},
		{"STATUS_UNDEFINED",            "Undefined"},
		{"STATUS_ERROR",                "Unrecoverable error"},
		{"STATUS_ACTIVATING_STBY",      "Valid at active, Activating at standby"},
		{"STATUS_VALID",                "Valid"},
		{"STATUS_VALIDATING",           "Validating"},
		{"STATUS_INVALID",              "Invalid"},
		{"DEL_METHOD",                  "Method:"},
		{"DEL_METHOD_MNEM",             "M"},
		{"DEL_PURGE",                   "Purge"},
		{"DEL_PURGE_INC",               "Purge incrementally"},
		{"DEL_NO_PURGE",                "Do not purge"},
		{"DEL_SUSPEND",                 "Suspend DSI"},
		{"ADD_SUB_TITLE",               "Add Subscription"},
		{"MATERIAL_METHOD",             "Materialization method:"},
		{"MATERIAL_METHOD_MNEM",        "M"},
		{"MATERIAL_NONE",                "None"},
		{"MATERIAL_ATOMIC",              "Atomic"},
		{"MATERIAL_NON_ATOMIC",          "Non-atomic"},
		{"MATERIAL_INCREMENT",           "Incremental"},
		{"MATERIAL_BULK",				   "Bulk"}, 
		{"CREATE_BKGND_TITLE",          "Create Subscription {0}"},
		{"CREATE_MONITORING",           "Status at primary: {0} \nStatus at replicate: {1}"},
		{"CREATE_LOG_MSG",              "Created subscription {0}"},
		{"PROPERTIES_TITLE",            "{0} - Subscription Properties"},
		{"SUB_PROP_TITLE",              "Subscription:"},
		{"SUB_PROP_TITLE_MNEM",         "S"},
		{"PRIMARY_STATE",               "Status at primary:"},
		{"REPLICATE_STATE",             "Status at replicate:"},
		{"REPLICATE_GROUP",             "Replicate"},
		{"TABLE",                       "Table:"},
		{"TABLE_MNEM",                  "T"},
		{"STORED_PROCEDURE",            "Stored procedure:"},
		{"STORED_PROCEDURE_MNEM",       "t"},
		{"PRIMARY_GROUP",               "Primary"},
		{"REPDEF",                      "Replication Definition:"},
		{"REPDEF_MNEM",                 "R"},		
		{"TRUNC_TABLE",                 "Subscribe to truncate table"},
		{"TRUNC_TABLE_MNEM",            "u"},		
		{"AUTO_CORRECT",                "Set auto correction"},
		{"AUTO_CORRECT_MNEM",           "A"},		
		{"WHERE_PAGE_TAG",              "Where Clause"},		
		{"WHERE_CLAUSE",                "Where clause"},
		{"WHERE_CLAUSE_MNEM",           "W"},
		{"CONFIRM_ACTIVATE",            "Activate the selected subscription?"},
		{"ACTIVATION_OPTION",           "Option:"},
		{"ACTIVATION_OPTION_MNEM",      "O"},
		{"ACTIVATE_WO_SUSPEND",         "without suspension"},
		{"ACTIVATE_SUSPEND",            "with suspension"},
		{"ACTIVATE_SUSPEND_ACTIVE",     "with suspension at active only"},
		{"CONFIRM_VALIDATE",            "Validate the selected subscription?"},
	};

}
