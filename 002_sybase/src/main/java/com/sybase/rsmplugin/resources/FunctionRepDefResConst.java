/*
 * Defines the lookup keys for the localized text of function replication definitions: tree column
 * headers, menu items, wizard and property page labels, validation messages and the column
 * properties dialog. Each constant's value is the same text as its name. A locale table such as
 * FunctionRepDefRes_ja pairs a constant with its translation, and code fetches strings through the
 * constant rather than a literal. Because the interface extends ComponentResConst, an implementing
 * class also sees those component keys.
 */
package com.sybase.rsmplugin.resources;

/**
 * Interface fields are implicitly public static final, so an implementing class can use every key
 * here without qualifying it.
 */
public interface FunctionRepDefResConst extends ComponentResConst {
    /**
     * BUNDLE_NAME is the only constant here that is not a message key; its value matches the base
     * name of FunctionRepDefRes_ja, and the $NON-NLS-1$ marker flags the literal as not for
     * translation.
     */
    String BUNDLE_NAME = "FunctionRepDefRes"; //$NON-NLS-1$

    // FunctionRepDef Tree column headers
    String COL_FOLDER_NAME = "COL_FOLDER_NAME";
    /**
     * In the Japanese table these three headers read name, object and replicate object.
     */
    String COL_HEADER_NAME = "COL_HEADER_NAME";
    String COL_HEADER_OBJECT = "COL_HEADER_OBJECT";
    String COL_HEADER_REPLICATE_OBJ = "COL_HEADER_REPLICATE_OBJ";

    // Function Replication Definition menu
    String ADD_FUNCTIONREPDEF_ITEM = "ADD_FUNCTIONREPDEF_ITEM";
    /**
     * Menu keys come in threes (label, hint, mnemonic); in the Japanese table the label ends in
     * "(C)" and the mnemonic entry is "C".
     */
    String MENU_ADD_FUNCTIONREPDEF = "MENU_ADD_FUNCTIONREPDEF";
    String MENU_HINT_ADD_FUNCTIONREPDEF = "MENU_HINT_ADD_FUNCTIONREPDEF";
    String MENU_MNEM_ADD_FUNCTIONREPDEF = "MENU_MNEM_ADD_FUNCTIONREPDEF";

    // Function String Class menu
    String MENU_ADD_FUNCTION_STRING_CLASS = "MENU_ADD_FUNCTION_STRING_CLASS";
    /**
     * These Function String Class keys have no row in FunctionRepDefRes_ja, so that table gives no
     * text for them.
     */
    String MENU_HINT_ADD_FUNCTION_STRING_CLASS = "MENU_HINT_ADD_FUNCTION_STRING_CLASS";
    String MENU_MNEM_ADD_FUNCTION_STRING_CLASS = "MENU_MNEM_ADD_FUNCTION_STRING_CLASS";

    // Subscribe To menu
    String MENU_SUBSCRIBE_TO = "MENU_SUBSCRIBE_TO";
    /**
     * Like the Function String Class keys, the Subscribe To keys have no row in
     * FunctionRepDefRes_ja.
     */
    String MENU_HINT_SUBSCRIBE_TO = "MENU_HINT_SUBSCRIBE_TO";
    String MENU_MNEM_SUBSCRIBE_TO = "MENU_MNEM_SUBSCRIBE_TO";

    // New Function Replication Definition Wizard
    String PROPERTIES_TITLE = "PROPERTIES_TITLE";
    /**
     * In the Japanese table PROPERTIES_TITLE carries a {0} placeholder for an argument, while
     * NEW_FUNCTIONREPDEF_TITLE is fixed text.
     */
    String NEW_FUNCTIONREPDEF_TITLE = "NEW_FUNCTIONREPDEF_TITLE";
    String FUNCTION_REPDEF_NAME = "FUNCTION_REPDEF_NAME";
    String FUNCTION_REPDEF_NAME_MNEM = "FUNCTION_REPDEF_NAME_MNEM";
    String PROP_PRIMARY_PROC = "PROP_PRIMARY_PROC";
    String PROP_OWNER = "PROP_OWNER";
    String PROP_NAME = "PROP_NAME";
    /**
     * The replicate procedure gets its own owner and name keys even though the Japanese text
     * repeats the primary ones, so another locale can word them differently.
     */
    String PROP_REPL_PROC = "PROP_REPL_PROC";
    String PROP_REPL_OWNER = "PROP_REPL_OWNER";
    String PROP_REPL_NAME = "PROP_REPL_NAME";
    /**
     * PROP_TYPE_GRP heads the applied and request choices, each with its own mnemonic key.
     */
    String PROP_TYPE_GRP = "PROP_TYPE_GRP";
    String PROP_TYPE_APPLIED = "PROP_TYPE_APPLIED";
    String PROP_TYPE_APPLIED_MNEM = "PROP_TYPE_APPLIED_MNEM";
    String PROP_TYPE_REQUEST = "PROP_TYPE_REQUEST";
    String PROP_TYPE_REQUEST_MNEM = "PROP_TYPE_REQUEST_MNEM";
    String PROP_PRIMARY_CONN = "PROP_PRIMARY_CONN";
    String PROP_PRIMARY_CONN_MNEM = "PROP_PRIMARY_CONN_MNEM";

    // Page Tags
    String COLUMNS_PAGE_TAG = "COLUMNS_PAGE_TAG";

    /**
     * These keys sit under COLUMNS_PAGE_TAG; the Japanese table words that page and its list as
     * parameters.
     */
    String PROP_COLUMN_LIST = "PROP_COLUMN_LIST";
    String PROP_COLUMN_LIST_MNEM = "PROP_COLUMN_LIST_MNEM";
    /**
     * Headers for the parameter list, in the order name, replicated, searchable, type and extended
     * type.
     */
    String HDR_NAME = "HDR_NAME";
    String HDR_REPLICATED = "HDR_REPLICATED";
    String HDR_SEARCHABLE = "HDR_SEARCHABLE";
    String HDR_TYPE = "HDR_TYPE";
    String HDR_XTYPE = "HDR_XTYPE";

    String PROP_COLUMN_PROPERTIES = "PROP_COLUMN_PROPERTIES";
    String PROP_COLUMN_PROPERTIES_MNEM = "PROP_COLUMN_PROPERTIES_MNEM";

    /**
     * The advanced page offers warm standby either for all parameters or only for the definition's
     * parameters.
     */
    String ADVANCED_PAGE_TAG = "ADVANCED_PAGE_TAG";
    String PROP_WARM_STANDBY = "PROP_WARM_STANDBY";
    String PROP_WARM_STANDBY_MNEM = "PROP_WARM_STANDBY_MNEM";
    String PROP_REPLICATE_PROC = "PROP_REPLICATE_PROC";
    /**
     * PROP_NAME_MNEM is declared here but pairs with PROP_NAME above; the Japanese value is "N".
     */
    String PROP_NAME_MNEM = "PROP_NAME_MNEM";
    String PROP_STANDBY_ALL = "PROP_STANDBY_ALL";
    String PROP_STANDBY_COLUMNS = "PROP_STANDBY_COLUMNS";

    // Wizard error/warning messages
    String BLANK_TRDNAME = "BLANK_TRDNAME";
    /**
     * Validation texts; REQUEST_FRD_NAMING_CONFLICT covers a request definition whose primary and
     * replicate procedure names are equal.
     */
    String BLANK_REPL_PROC_NAME = "BLANK_REPL_PROC_NAME";
    String BLANK_PROC_NAME = "BLANK_PROC_NAME";
    String REQUEST_FRD_NAMING_CONFLICT = "REQUEST_FRD_NAMING_CONFLICT";

    // Column Properties dialog
    String COLUMN_PROPERTIES_TITLE = "COLUMN_PROPERTIES_TITLE";
    String COLUMN_NAME = "COLUMN_NAME";
    /**
     * COL_INITIAL_PROPS_GRP has no row in the Japanese table.
     */
    String COL_INITIAL_PROPS_GRP = "COL_INITIAL_PROPS_GRP";
    String COL_INIT_TYPE = "COL_INIT_TYPE";
    String COL_INIT_XTYPE = "COL_INIT_XTYPE";
    String COL_DATATYPES_GRP = "COL_DATATYPES_GRP";

    /**
     * Two data type fields, the definition type and the published type, each with a length field
     * and a mnemonic key: four label and mnemonic pairs.
     */
    String COL_DATATYPE_TYPE = "COL_DATATYPE_TYPE";
    String COL_DATATYPE_TYPE_MNEM = "COL_DATATYPE_TYPE_MNEM";
    String COL_DATATYPE_TYPE_LENGTH = "COL_DATATYPE_TYPE_LENGTH";
    String COL_DATATYPE_TYPE_LENGTH_MNEM = "COL_DATATYPE_TYPE_LENGTH_MNEM";

    String COL_DATATYPE_PUB = "COL_DATATYPE_PUB";
    String COL_DATATYPE_PUB_MNEM = "COL_DATATYPE_PUB_MNEM";
    String COL_DATATYPE_PUB_LENGTH = "COL_DATATYPE_PUB_LENGTH";
    String COL_DATATYPE_PUB_LENGTH_MNEM = "COL_DATATYPE_PUB_LENGTH_MNEM";

    String COL_COLUMN_GRP = "COL_COLUMN_GRP";
    /**
     * Per-column flags follow, plus the replicate name field, each paired with a _MNEM key.
     */
    String COL_COLUMN_REPLICATED = "COL_COLUMN_REPLICATED";
    String COL_COLUMN_REPLICATED_MNEM = "COL_COLUMN_REPLICATED_MNEM";
    String COL_COLUMN_INROW = "COL_COLUMN_INROW";
    String COL_COLUMN_INROW_MNEM = "COL_COLUMN_INROW_MNEM";
    String COL_COLUMN_PRIMARY_KEY = "COL_COLUMN_PRIMARY_KEY";
    String COL_COLUMN_PRIMARY_KEY_MNEM = "COL_COLUMN_PRIMARY_KEY_MNEM";
    String COL_COLUMN_SEARCHABLE = "COL_COLUMN_SEARCHABLE";
    String COL_COLUMN_SEARCHABLE_MNEM = "COL_COLUMN_SEARCHABLE_MNEM";
    String COL_COLUMN_REP_NAME = "COL_COLUMN_REP_NAME";
    String COL_COLUMN_REP_NAME_MNEM = "COL_COLUMN_REP_NAME_MNEM";

    String COL_TEXT_GRP = "COL_TEXT_GRP";
    /**
     * Three text/image choices: always replicate, do not replicate, and replicate if changed. A
     * nullable option follows them.
     */
    String COL_TEXT_ALWAYS = "COL_TEXT_ALWAYS";
    String COL_TEXT_ALWAYS_MNEM = "COL_TEXT_ALWAYS_MNEM";
    String COL_TEXT_DO_NOT = "COL_TEXT_DO_NOT";
    String COL_TEXT_DO_NOT_MNEM = "COL_TEXT_DO_NOT_MNEM";
    String COL_TEXT_IF_CHANGED = "COL_TEXT_IF_CHANGED";
    String COL_TEXT_IF_CHANGED_MNEM = "COL_TEXT_IF_CHANGED_MNEM";
    String COL_TEXT_NULLABLE = "COL_TEXT_NULLABLE";
    String COL_TEXT_NULLABLE_MNEM = "COL_TEXT_NULLABLE_MNEM";
}
