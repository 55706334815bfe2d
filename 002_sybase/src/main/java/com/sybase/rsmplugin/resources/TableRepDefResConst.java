/*
 * Names the lookup keys for table replication definition text, grouped by where it is shown: the
 * folder and its menus, the property dialog with its Columns and Advanced pages, error messages
 * and the column properties dialog. Each key's value is its own constant name, so the constant and
 * the row key in TableRepDefRes are the same string. Keys ending in _MNEM hold the mnemonic for
 * the label key with the same stem.
 */
package com.sybase.rsmplugin.resources;

public interface TableRepDefResConst extends ComponentResConst
{
	/**
	 * Matches the class name TableRepDefRes and is the only constant here whose value differs from
	 * its own name.
	 */
	public static final String BUNDLE_NAME = "TableRepDefRes";

	/**
	 * These values repeat keys of SubscriptionsResConst; each resource class has its own contents
	 * array, so the same key yields Subscriptions in one and Table Replication Definitions in the
	 * other.
	 */
	public static final String COL_FOLDER_NAME = "COL_FOLDER_NAME";
	public static final String COL_HEADER_NAME = "COL_HEADER_NAME";
	public static final String COL_HEADER_OBJECT = "COL_HEADER_OBJECT";
	public static final String COL_HEADER_REPLICATE_OBJ = "COL_HEADER_REPLICATE_OBJ";
	/**
	 * Folder item, menu label, hint and mnemonic for creating a definition; the same label, hint
	 * and mnemonic pattern repeats for the function string class and subscribe menus below.
	 */
	public static final String ADD_TABLEREPDEF_ITEM = "ADD_TABLEREPDEF_ITEM";
	public static final String MENU_ADD_TABLEREPDEF= "MENU_ADD_TABLEREPDEF";
	public static final String MENU_HINT_ADD_TABLEREPDEF= "MENU_HINT_ADD_TABLEREPDEF";
	public static final String MENU_MNEM_ADD_TABLEREPDEF= "MENU_MNEM_ADD_TABLEREPDEF";
	public static final String MENU_ADD_FUNCTION_STRING_CLASS = "MENU_ADD_FUNCTION_STRING_CLASS";
	public static final String MENU_HINT_ADD_FUNCTION_STRING_CLASS = "MENU_HINT_ADD_FUNCTION_STRING_CLASS";
	public static final String MENU_MNEM_ADD_FUNCTION_STRING_CLASS = "MENU_MNEM_ADD_FUNCTION_STRING_CLASS";
	public static final String MENU_SUBSCRIBE_TO = "MENU_SUBSCRIBE_TO";
	public static final String MENU_HINT_SUBSCRIBE_TO = "MENU_HINT_SUBSCRIBE_TO";
	public static final String MENU_MNEM_SUBSCRIBE_TO = "MENU_MNEM_SUBSCRIBE_TO";
	/**
	 * Keys for the definition dialog; PROPERTIES_TITLE text takes one {0} argument while
	 * NEW_TABLEREPDEF_TITLE has no placeholder.
	 */
	public static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";
	public static final String NEW_TABLEREPDEF_TITLE = "NEW_TABLEREPDEF_TITLE";
	public static final String TABLE_REPDEF_NAME = "TABLE_REPDEF_NAME";
	public static final String TABLE_REPDEF_NAME_MNEM = "TABLE_REPDEF_NAME_MNEM";
	public static final String PROP_REP_MIN_COLS = "PROP_REP_MIN_COLS";
	public static final String PROP_REP_MIN_COLS_MNEM = "PROP_REP_MIN_COLS_MNEM";
	public static final String PROP_PRIMARY_TABLE = "PROP_PRIMARY_TABLE";
	/**
	 * PROP_OWNER and PROP_NAME have no _MNEM key here; PROP_OWNER_MNEM and PROP_NAME_MNEM are
	 * declared after PROP_REPLICATE_TABLE.
	 */
	public static final String PROP_OWNER = "PROP_OWNER";
	public static final String PROP_NAME = "PROP_NAME";
	public static final String PROP_QUAL_TABLE_NAME = "PROP_QUAL_TABLE_NAME";
	public static final String PROP_QUAL_TABLE_NAME_MNEM = "PROP_QUAL_TABLE_NAME_MNEM";
	public static final String PROP_REP_DYNAMIC_SQL = "PROP_REP_DYNAMIC_SQL";
	public static final String PROP_REP_DYNAMIC_SQL_MNEM = "PROP_REP_DYNAMIC_SQL_MNEM";
	/**
	 * Columns page keys: a tab tag, the list label, the five HDR_ table headers and the column
	 * properties button label.
	 */
	public static final String COLUMNS_PAGE_TAG = "COLUMNS_PAGE_TAG";
	public static final String PROP_COLUMN_LIST = "PROP_COLUMN_LIST";
	public static final String PROP_COLUMN_LIST_MNEM = "PROP_COLUMN_LIST_MNEM";
	public static final String HDR_NAME = "HDR_NAME";
	public static final String HDR_REPLICATED = "HDR_REPLICATED";
	public static final String HDR_SEARCHABLE = "HDR_SEARCHABLE";
	public static final String HDR_TYPE = "HDR_TYPE";
	public static final String HDR_XTYPE = "HDR_XTYPE";
	public static final String PROP_COLUMN_PROPERTIES = "PROP_COLUMN_PROPERTIES";
	public static final String PROP_COLUMN_PROPERTIES_MNEM = "PROP_COLUMN_PROPERTIES_MNEM";
	/**
	 * Advanced page keys, covering the warm standby choice and the replicate table owner and name.
	 */
	public static final String ADVANCED_PAGE_TAG = "ADVANCED_PAGE_TAG";
	public static final String PROP_WARM_STANDBY = "PROP_WARM_STANDBY";
	public static final String PROP_WARM_STANDBY_MNEM = "PROP_WARM_STANDBY_MNEM";
	public static final String PROP_REPLICATE_TABLE = "PROP_REPLICATE_TABLE";
	public static final String PROP_OWNER_MNEM = "PROP_OWNER_MNEM";
	public static final String PROP_NAME_MNEM = "PROP_NAME_MNEM";
	public static final String PROP_MIN_VER = "PROP_MIN_VER";
	/**
	 * Labels for the three warm standby settings; none of them has a mnemonic key.
	 */
	public static final String PROP_STANDBY_DO_NOT_USE = "PROP_STANDBY_DO_NOT_USE";
	public static final String PROP_STANDBY_ALL = "PROP_STANDBY_ALL";
	public static final String PROP_STANDBY_COLUMNS = "PROP_STANDBY_COLUMNS";

	// error msgs
	public static final String BLANK_TRDNAME = "BLANK_TRDNAME";
	/**
	 * BAD_OWNER_QUAL reports a mismatch with the primary table's owner qualify setting, unlike the
	 * others, which report a blank name or an empty selection.
	 */
	public static final String BLANK_REPL_TABLE_NAME = "BLANK_REPL_TABLE_NAME";
	public static final String BAD_OWNER_QUAL = "BAD_OWNER_QUAL";
	public static final String BLANK_COLUMNS = "BLANK_COLUMNS";
	public static final String BLANK_PRIMARY_KEY = "BLANK_PRIMARY_KEY";

	// column props
	public static final String COLUMN_PROPERTIES_TITLE = "COLUMN_PROPERTIES_TITLE";
	/**
	 * Column properties dialog keys, split by the _GRP keys into initial properties, datatypes,
	 * column and text/image sections.
	 */
	public static final String COLUMN_NAME = "COLUMN_NAME";
	public static final String COL_INITIAL_PROPS_GRP = "COL_INITIAL_PROPS_GRP";
	public static final String COL_INIT_TYPE = "COL_INIT_TYPE";
	public static final String COL_INIT_XTYPE = "COL_INIT_XTYPE";
	public static final String COL_DATATYPES_GRP = "COL_DATATYPES_GRP";
	public static final String COL_DATATYPE_TYPE = "COL_DATATYPE_TYPE";
	public static final String COL_DATATYPE_TYPE_MNEM = "COL_DATATYPE_TYPE_MNEM";
	/**
	 * Separate length keys exist because the datatype and published lengths each need their own
	 * label and mnemonic, e.g. L and g in the English table.
	 */
	public static final String COL_DATATYPE_TYPE_LENGTH = "COL_DATATYPE_TYPE_LENGTH";
	public static final String COL_DATATYPE_TYPE_LENGTH_MNEM = "COL_DATATYPE_TYPE_LENGTH_MNEM";
	public static final String COL_DATATYPE_PUB = "COL_DATATYPE_PUB";
	public static final String COL_DATATYPE_PUB_MNEM = "COL_DATATYPE_PUB_MNEM";
	public static final String COL_DATATYPE_PUB_LENGTH = "COL_DATATYPE_PUB_LENGTH";
	public static final String COL_DATATYPE_PUB_LENGTH_MNEM = "COL_DATATYPE_PUB_LENGTH_MNEM";
	public static final String COL_COLUMN_GRP = "COL_COLUMN_GRP";
	public static final String COL_COLUMN_REPLICATED = "COL_COLUMN_REPLICATED";
	public static final String COL_COLUMN_REPLICATED_MNEM = "COL_COLUMN_REPLICATED_MNEM";
	public static final String COL_COLUMN_INROW = "COL_COLUMN_INROW";
	public static final String COL_COLUMN_INROW_MNEM = "COL_COLUMN_INROW_MNEM";
	public static final String COL_COLUMN_PRIMARY_KEY = "COL_COLUMN_PRIMARY_KEY";
	public static final String COL_COLUMN_PRIMARY_KEY_MNEM = "COL_COLUMN_PRIMARY_KEY_MNEM";
	public static final String COL_COLUMN_SEARCHABLE = "COL_COLUMN_SEARCHABLE";
	public static final String COL_COLUMN_SEARCHABLE_MNEM = "COL_COLUMN_SEARCHABLE_MNEM";
	public static final String COL_COLUMN_REP_NAME = "COL_COLUMN_REP_NAME";
	public static final String COL_COLUMN_REP_NAME_MNEM = "COL_COLUMN_REP_NAME_MNEM";
	/**
	 * ALWAYS, DO_NOT and IF_CHANGED name three replication choices, while NULLABLE is a separate
	 * Allow Nulls setting.
	 */
	public static final String COL_TEXT_GRP = "COL_TEXT_GRP";
	public static final String COL_TEXT_ALWAYS = "COL_TEXT_ALWAYS";
	public static final String COL_TEXT_ALWAYS_MNEM = "COL_TEXT_ALWAYS_MNEM";
	public static final String COL_TEXT_DO_NOT = "COL_TEXT_DO_NOT";
	public static final String COL_TEXT_DO_NOT_MNEM = "COL_TEXT_DO_NOT_MNEM";
	public static final String COL_TEXT_IF_CHANGED = "COL_TEXT_IF_CHANGED";
	public static final String COL_TEXT_IF_CHANGED_MNEM = "COL_TEXT_IF_CHANGED_MNEM";
	public static final String COL_TEXT_NULLABLE = "COL_TEXT_NULLABLE";
	public static final String COL_TEXT_NULLABLE_MNEM = "COL_TEXT_NULLABLE_MNEM";
}
