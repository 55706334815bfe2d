/*
 * Holds the English labels for the stored procedure folder, its list column headers and its
 * properties page, keyed by StoredProcedureResConst. The constructor links the "ComponentRes"
 * resource as parent before any lookup, and getContents returns the shared static table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class StoredProcedureRes extends ExtensibleListResource implements
		StoredProcedureResConst {

	public StoredProcedureRes() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Only PROPERTIES_TITLE takes an argument: a value p1 gives "p1 - Stored Procedure
	 * Properties". PROP_COLUMN_LIST_MNEM holds "P", the first letter of the "Parameters:" label
	 * placed just before it.
	 */
	static final Object[][] contents = { 
		{COL_FOLDER_NAME,             "Stored Procedures"},
        {COL_HEADER_NAME,             "Name"},
        {COL_HEADER_OWNER,            "Owner"},
        {COL_HEADER_STATUS,           "Marked for Replication"},
        {COL_STATUS_REPLICATED,       "Yes"},
        {COL_STATUS_NOT_REPLICATED,   "No"},    
        {STOREDPROCEDURE,             "Stored Procedure:"},
        {COLUMN_PAGE_TAG,             "Parameters"},
		{PROPERTIES_TITLE,            "{0} - Stored Procedure Properties"},
		{PROP_OWNER,                  "Owner"},
		{PROP_DSDB,                   "Database"},
		{PROP_ENABLE_REP,             "Mark for Replication"},
		{PROP_ENABLE_REP_MNEM,        "M"},
		{PROP_PARAMETERS_LIST,        "Parameters:"},
		{PROP_COLUMN_LIST_MNEM,       "P"},
		{HDR_NAME,                     "Name"},
		{HDR_TYPE,                     "Type"},
	};

}
