package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Resources for the Function replication definitions category.
 */
public class FunctionRepDefRes extends ExtensibleListResource implements
		FunctionRepDefResConst {

	/**
	 * Instantiates a new function rep def res.
	 */
	public FunctionRepDefRes() {
		// Component-wide keys such as shared labels resolve through the "ComponentRes" parent
		// bundle.
		setParent(BundleManager.getResource("ComponentRes")); // get shared
		// resources
	}

	@Override
	public Object[][] getContents() {
		// Exposes the static table directly, so it is shared by every instance.
		return contents;
	}

	/** The contents. */
	static final Object[][] contents = {
			// Main
			{ "COL_FOLDER_NAME", "Function Replication Definitions" }, //$NON-NLS-1$
			{ "COL_HEADER_NAME", "Name" }, //$NON-NLS-1$
			{ "COL_HEADER_OBJECT", "Object" }, //$NON-NLS-1$
			{ "COL_HEADER_REPLICATE_OBJ", "Replicate Object" }, //$NON-NLS-1$
			{ "ADD_FUNCTIONREPDEF_ITEM", "Add Function Replication Definition" }, //$NON-NLS-1$
			{ "MENU_ADD_FUNCTIONREPDEF", "Function Replication Definition" }, //$NON-NLS-1$
			{ "MENU_HINT_ADD_FUNCTIONREPDEF",
					"Create a new Function Replication Definition." }, //$NON-NLS-1$
			{ "MENU_MNEM_ADD_FUNCTIONREPDEF", "C" }, //$NON-NLS-1$
			// Wizard stuff
			{ "PROPERTIES_TITLE",
					"{0} - Function Replication Definition Properties" }, //$NON-NLS-1$
			{ "NEW_FUNCTIONREPDEF_TITLE",
					"Add New Function Replication Definition" }, // $NON-NLS-1$
			// main page
			{ "FUNCTION_REPDEF_NAME", "Replication Definition:" }, //$NON-NLS-1$
			{ "FUNCTION_REPDEF_NAME_MNEM", "R" }, //$NON-NLS-1$
			{ "PROP_PRIMARY_PROC", "Primary Stored Procedure" }, //$NON-NLS-1$
			{ "PROP_OWNER", "Owner:" }, //$NON-NLS-1$
			{ "PROP_NAME", "Name:" }, //$NON-NLS-1$
			{ "PROP_REPL_PROC", "Replicate Stored Procedure" }, //$NON-NLS-1$
			{ "PROP_REPL_OWNER", "Owner:" }, //$NON-NLS-1$
			{ "PROP_REPL_NAME", "Name:" }, //$NON-NLS-1$
			{ "PROP_TYPE_GRP", "Function Type" }, //$NON-NLS-1$
			{ "PROP_TYPE_APPLIED", "Applied" }, //$NON-NLS-1$
			{ "PROP_TYPE_APPLIED_MNEM", "A" }, //$NON-NLS-1$
			{ "PROP_TYPE_REQUEST", "Request" }, //$NON-NLS-1$
			{ "PROP_TYPE_REQUEST_MNEM", "R" }, //$NON-NLS-1$
			{ "PROP_PRIMARY_CONN", "Primary Connection:" }, // $NON-NLS-1$
			{ "PROP_PRIMARY_CONN_MNEM", "P" }, //$NON-NLS-1$

			{ "COLUMNS_PAGE_TAG", "Parameters" }, //$NON-NLS-1$
			{ "PROP_COLUMN_LIST", "Parameters:" }, //$NON-NLS-1$
			{ "PROP_COLUMN_LIST_MNEM", "P" }, //$NON-NLS-1$

			{ "HDR_NAME", "Name" }, // $NON-NLS-1$
			{ "HDR_REPLICATED", "Replicated" }, // $NON-NLS-1$
			{ "HDR_SEARCHABLE", "Searchable" }, // $NON-NLS-1$
			{ "HDR_TYPE", "Replication Definition Type" }, // $NON-NLS-1$
			{ "HDR_XTYPE", "Extended Type" }, // $NON-NLS-1$
			{ "PROP_COLUMN_PROPERTIES", "Parameter Properties" }, // $NON-NLS-1$
			{ "PROP_COLUMN_PROPERTIES_MNEM", "R" }, // $NON-NLS-1$

			{ "ADVANCED_PAGE_TAG", "Advanced" }, // $NON-NLS-1$
			{ "PROP_WARM_STANDBY", "Warm Standby:" }, // $NON-NLS-1$
			{ "PROP_WARM_STANDBY_MNEM", "W" }, // $NON-NLS-1$
			{ "PROP_REPLICATE_PROC", "Replicate Stored Procedure" }, // $NON-NLS-1$
			{ "PROP_NAME_MNEM", "N" }, // $NON-NLS-1$
			{ "PROP_STANDBY_ALL", "All Parameters" }, // $NON-NLS-1$
			{ "PROP_STANDBY_COLUMNS", "Replication Definition Parameters" }, // $NON-NLS-1$

			// messages
			{ "BLANK_TRDNAME",
					"A Function Replication Definition name is required." }, //$NON-NLS-1$
			{ "BLANK_REPL_PROC_NAME",
					"A replicate Stored Procedure name is required." }, //$NON-NLS-1$
			{ "BLANK_PROC_NAME",
					"A primary Stored Procedure name is required." }, //$NON-NLS-1$
			{
					"REQUEST_FRD_NAMING_CONFLICT",
					"The primary stored procedure name may not be the same as the replicate stored procedure name for a request function replication definition." }, //$NON-NLS-1$

			// Column properties dialog

			{ "COLUMN_PROPERTIES_TITLE", "Column Properties" }, // $NON-NLS-1$
			{ "COLUMN_NAME", "Column Name:" }, // $NON-NLS-1$
			{ "COL_INIT_TYPE", "Stored Procedure Datatype:" }, // $NON-NLS-1$
			{ "COL_INIT_XTYPE", "Extended Type:" }, // $NON-NLS-1$

			{ "COL_DATATYPES_GRP", "Datatypes" }, // $NON-NLS-1$
			{ "COL_DATATYPE_TYPE", "Replication Definition:" }, // $NON-NLS-1$
			{ "COL_DATATYPE_TYPE_MNEM", "D" }, // $NON-NLS-1$
			{ "COL_DATATYPE_TYPE_LENGTH", "Length:" }, // $NON-NLS-1$
			{ "COL_DATATYPE_TYPE_LENGTH_MNEM", "L" }, // $NON-NLS-1$
			{ "COL_DATATYPE_PUB", "Published:" }, // $NON-NLS-1$
			{ "COL_DATATYPE_PUB_MNEM", "b" }, // $NON-NLS-1$
			{ "COL_DATATYPE_PUB_LENGTH", "Length:" }, // $NON-NLS-1$
			{ "COL_DATATYPE_PUB_LENGTH_MNEM", "g" }, // $NON-NLS-1$

			{ "COL_COLUMN_GRP", "Column" }, // $NON-NLS-1$
			{ "COL_COLUMN_REPLICATED", "Replicated" }, // $NON-NLS-1$
			{ "COL_COLUMN_REPLICATED_MNEM", "R" }, // $NON-NLS-1$
			{ "COL_COLUMN_INROW", "In Row" }, // $NON-NLS-1$
			{ "COL_COLUMN_INROW_MNEM", "I" }, // $NON-NLS-1$
			{ "COL_COLUMN_PRIMARY_KEY", "Primary Key" }, // $NON-NLS-1$
			{ "COL_COLUMN_PRIMARY_KEY_MNEM", "P" }, // $NON-NLS-1$
			{ "COL_COLUMN_SEARCHABLE", "Searchable" }, // $NON-NLS-1$
			{ "COL_COLUMN_SEARCHABLE_MNEM", "S" }, // $NON-NLS-1$
			{ "COL_COLUMN_REP_NAME", "Replicate Name:" }, // $NON-NLS-1$
			{ "COL_COLUMN_REP_NAME_MNEM", "e" }, // $NON-NLS-1$

			{ "COL_TEXT_GRP", "Text/Image Properties" }, // $NON-NLS-1$
			{ "COL_TEXT_ALWAYS", "Always Replicate" }, // $NON-NLS-1$
			{ "COL_TEXT_ALWAYS_MNEM", "A" }, // $NON-NLS-1$
			{ "COL_TEXT_DO_NOT", "Do Not Replicate" }, // $NON-NLS-1$
			{ "COL_TEXT_DO_NOT_MNEM", "D" }, // $NON-NLS-1$
			{ "COL_TEXT_IF_CHANGED", "Replicate If Changed" }, // $NON-NLS-1$
			{ "COL_TEXT_IF_CHANGED_MNEM", "C" }, // $NON-NLS-1$
			{ "COL_TEXT_NULLABLE", "Allow Nulls" }, // $NON-NLS-1$
			{ "COL_TEXT_NULLABLE_MNEM", "N" } //$NON-NLS-1$
	};
}
