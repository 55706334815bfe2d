/*
 * Supplies English display text for table replication definitions: the folder columns and menu
 * items, the property dialog with its Columns and Advanced pages, validation messages and a
 * per-column properties dialog. Each entry pairs a key from TableRepDefResConst with its text, and
 * the ComponentRes resource is set as parent the same way SubscriptionsRes does.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Keys used in the rows come from TableRepDefResConst through the implements clause, so no
 * qualification is needed in the table.
 */
public class TableRepDefRes extends ExtensibleListResource implements TableRepDefResConst
{
	public TableRepDefRes()
	{
		// The parent comes from BundleManager under the name ComponentRes, which matches the
		// ComponentResConst interface that TableRepDefResConst extends.
		setParent( BundleManager.getResource("ComponentRes") );
	}

	/**
	 * Returns the shared static array itself on every call, so every instance hands out the same
	 * rows.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Most mnemonic entries hold a letter found in the label beside them; where two labels read
	 * alike the letters differ, e.g. both length fields read Length: yet
	 * COL_DATATYPE_TYPE_LENGTH_MNEM is L while COL_DATATYPE_PUB_LENGTH_MNEM is g, the fourth
	 * letter of Length. Lowercase b and e likewise pick letters from Published: and Replicate
	 * Name:. PROPERTIES_TITLE holds a {0} slot for one argument, so formatting it with X gives X -
	 * Table Replication Definition Properties.
	 */
	static final Object[][] contents =
		{
			{COL_FOLDER_NAME, "Table Replication Definitions"},
			{COL_HEADER_NAME, "Name"},
			{COL_HEADER_OBJECT, "Object"},
			{COL_HEADER_REPLICATE_OBJ, "Replicate Object"},
			{ADD_TABLEREPDEF_ITEM, "Add Table Replication Definition"},
			{MENU_ADD_TABLEREPDEF, "Table Replication Definition"},
			{MENU_HINT_ADD_TABLEREPDEF, "Create a new Table Replication Definition."},
			{MENU_MNEM_ADD_TABLEREPDEF, "C"},
			{MENU_ADD_FUNCTION_STRING_CLASS, "Add Function String Class..."},
			{MENU_HINT_ADD_FUNCTION_STRING_CLASS, "Create a new Function String Class for the selected Replication Definition."},
			{MENU_MNEM_ADD_FUNCTION_STRING_CLASS, "F"},
			{MENU_SUBSCRIBE_TO, "Subscribe to..."},
			{MENU_HINT_SUBSCRIBE_TO, "Create a new Subscription for the selected Replication Definition."},
			{MENU_MNEM_SUBSCRIBE_TO, "S"},
			{PROPERTIES_TITLE, "{0} - Table Replication Definition Properties"},
			{NEW_TABLEREPDEF_TITLE, "Add New Table Replication Definition"},
			{TABLE_REPDEF_NAME, "Replication Definition:"},
			{TABLE_REPDEF_NAME_MNEM, "R"},
			{PROP_REP_MIN_COLS, "Replicate Minimal Columns"},
			{PROP_REP_MIN_COLS_MNEM, "M"},
			{PROP_PRIMARY_TABLE, "Primary Table"},
			{PROP_OWNER, "Owner:"},
			{PROP_NAME, "Name:"},
			{PROP_QUAL_TABLE_NAME, "Owner Qualify Table Name"},
			{PROP_QUAL_TABLE_NAME_MNEM, "O"},
			{PROP_REP_DYNAMIC_SQL, "Replicate Dynamic SQL"},
			{PROP_REP_DYNAMIC_SQL_MNEM, "D"},
			{COLUMNS_PAGE_TAG, "Columns"},
			{PROP_COLUMN_LIST, "Columns:"},
			{PROP_COLUMN_LIST_MNEM, "C"},
			{HDR_NAME, "Name"},
			{HDR_REPLICATED, "Replicated"},
			{HDR_SEARCHABLE, "Searchable"},
			{HDR_TYPE, "Replication Definition Type"},
			{HDR_XTYPE, "Extended Type"},
			{PROP_COLUMN_PROPERTIES, "Column Properties"},
			{PROP_COLUMN_PROPERTIES_MNEM, "P"},
			{ADVANCED_PAGE_TAG, "Advanced"},
			{PROP_WARM_STANDBY, "Warm Standby:"},
			{PROP_WARM_STANDBY_MNEM, "W"},
			{PROP_REPLICATE_TABLE, "Replicate Table"},
			{PROP_OWNER_MNEM, "O"},
			{PROP_NAME_MNEM, "N"},
			{PROP_MIN_VER, "Minimum Version:"},
			{PROP_STANDBY_DO_NOT_USE, "Do not use for Standby"},
			{PROP_STANDBY_ALL, "All Columns"},
			{PROP_STANDBY_COLUMNS, "Replication Definition Columns"},
			{BLANK_TRDNAME, "A Table Replication Definition name is required."},
			{BLANK_REPL_TABLE_NAME, "A replicate table name is required."},
			{BAD_OWNER_QUAL, "The Owner Qualify attribute of the replication definition being created does not match that of primary table."},
			{BLANK_COLUMNS, "A Table Replication Definition requires at least one column be selected for replication."},
			{BLANK_PRIMARY_KEY, "A Table Replication Definition requires at least one primary key column."},
			{COLUMN_PROPERTIES_TITLE, "Column Properties"},
			{COLUMN_NAME, "Column Name:"},
			{COL_INIT_TYPE, "Table Datatype:"},
			{COL_INIT_XTYPE, "Extended Type:"},
			{COL_DATATYPES_GRP, "Datatypes"},
			{COL_DATATYPE_TYPE, "Replication Definition:"},
			{COL_DATATYPE_TYPE_MNEM, "D"},
			{COL_DATATYPE_TYPE_LENGTH, "Length:"},
			{COL_DATATYPE_TYPE_LENGTH_MNEM, "L"},
			{COL_DATATYPE_PUB, "Published:"},
			{COL_DATATYPE_PUB_MNEM, "b"},
			{COL_DATATYPE_PUB_LENGTH, "Length:"},
			{COL_DATATYPE_PUB_LENGTH_MNEM, "g"},
			{COL_COLUMN_GRP, "Column"},
			{COL_COLUMN_REPLICATED, "Replicated"},
			{COL_COLUMN_REPLICATED_MNEM, "R"},
			{COL_COLUMN_INROW, "In Row"},
			{COL_COLUMN_INROW_MNEM, "I"},
			{COL_COLUMN_PRIMARY_KEY, "Primary Key"},
			{COL_COLUMN_PRIMARY_KEY_MNEM, "P"},
			{COL_COLUMN_SEARCHABLE, "Searchable"},
			{COL_COLUMN_SEARCHABLE_MNEM, "S"},
			{COL_COLUMN_REP_NAME, "Replicate Name:"},
			{COL_COLUMN_REP_NAME_MNEM, "e"},
			{COL_TEXT_GRP, "Text/Image Properties"},
			{COL_TEXT_ALWAYS, "Always Replicate"},
			{COL_TEXT_ALWAYS_MNEM, "A"},
			{COL_TEXT_DO_NOT, "Do Not Replicate"},
			{COL_TEXT_DO_NOT_MNEM, "D"},
			{COL_TEXT_IF_CHANGED, "Replicate If Changed"},
			{COL_TEXT_IF_CHANGED_MNEM, "C"},
			{COL_TEXT_NULLABLE, "Allow Nulls"},
			{COL_TEXT_NULLABLE_MNEM, "N"},
		};
}
