/*
 * Declares the lookup keys for the database replication definition text. They are grouped into
 * list columns, the add menu, the properties dialog, one group each for the table, transaction,
 * function and system procedure filter pages, and validation messages. Each key is a String whose
 * value repeats its own name, except the system procedure page tag, whose value is
 * SYSPROC_PAGE_TAG. By extending ComponentResConst, implementers also see the general component
 * keys.
 */
package com.sybase.rsmplugin.resources;

/**
 * Define Keys for specialized DBRepDef Resources.
 *
 */
public interface DBRepDefResConst extends ComponentResConst
{

   /**
    * Matches the simple name of the DBRepDefRes class, and unlike the other constants it names the
    * bundle rather than an entry in it.
    */
   String BUNDLE_NAME = "DBRepDefRes";

   /**
    * Keys for the folder label and the column headers of the definition list.
    */
   String COL_FOLDER_NAME = "COL_FOLDER_NAME";
   String COL_HEADER_NAME = "COL_HEADER_NAME";
   String COL_HEADER_DATABASE = "COL_HEADER_DATABASE";
   String COL_HEADER_REPLICATE_OBJ = "COL_HEADER_REPLICATE_OBJ";

   String ADD_DBREPDEF_ITEM = "ADD_DBREPDEF_ITEM";
   String MENU_ADD_DBREPDEF = "MENU_ADD_DBREPDEF";
   String MENU_HINT_ADD_DBREPDEF = "MENU_HINT_ADD_DBREPDEF";
   String MENU_MNEM_ADD_DBREPDEF = "MENU_MNEM_ADD_DBREPDEF";

   String PROP_CRITERIA = "PROP_CRITERIA";
   String PROPERTIES_TITLE = "PROPERTIES_TITLE";
   String NEW_DBREPDEF_TITLE = "NEW_DBREPDEF_TITLE";


   /**
    * Each option key here and below has a companion key formed by appending _MNEM to both its name
    * and its value.
    */
   String PROP_DDL_FILTER = "PROP_DDL_FILTER";
   String PROP_DDL_FILTER_MNEM = "PROP_DDL_FILTER_MNEM";
   String PROP_SUSPEND_DSI = "PROP_SUSPEND_DSI";
   String PROP_SUSPEND_DSI_MNEM = "PROP_SUSPEND_DSI_MNEM";

   // Table Filtering
   String TABLEFILTER_PAGE_TAG = "TABLEFILTER_PAGE_TAG";
   /**
    * The table page combines a selectable list, with owner and table headers, and a free-form
    * field for extra names.
    */
   String TABLE_LIST = "TABLE_LIST";
   String TABLE_LIST_MNEM = "TABLE_LIST_MNEM";
   String HDR_TABLE = "HDR_TABLE";
   String HDR_OWNER = "HDR_OWNER";
   String FREEFORM_FIELD = "FREEFORM_FIELD";
   String FREEFORM_FIELD_MNEM = "FREEFORM_FIELD_MNEM";

   /**
    * Every filter page repeats the same four choices, all, none, exclude selected and include
    * selected, so a new page needs eight keys plus matching rows in DBRepDefRes.
    */
   String PROP_REPALL_TABLE = "PROP_REPALL_TABLE";
   String PROP_REPALL_TABLE_MNEM = "PROP_REPALL_TABLE_MNEM";
   String PROP_REPNONE_TABLE = "PROP_REPNONE_TABLE";
   String PROP_REPNONE_TABLE_MNEM = "PROP_REPNONE_TABLE_MNEM";
   String PROP_EXCLUDE_SEL_TABLE = "PROP_EXCLUDE_SEL_TABLE";
   String PROP_EXCLUDE_SEL_TABLE_MNEM = "PROP_EXCLUDE_SEL_TABLE_MNEM";
   String PROP_INCLUDE_SEL_TABLE = "PROP_INCLUDE_SEL_TABLE";
   String PROP_INCLUDE_SEL_TABLE_MNEM = "PROP_INCLUDE_SEL_TABLE_MNEM";

   // Transaction Filtering
   String TRANSFILTER_PAGE_TAG = "TRANSFILTER_PAGE_TAG";
   /**
    * Transactions have no list or header keys, because they are entered only as comma-separated
    * text.
    */
   String PROP_ENTER_TRANS_FILTERS = "PROP_ENTER_TRANS_FILTERS";
   String PROP_ENTER_TRANS_FILTERS_MNEM = "PROP_ENTER_TRANS_FILTERS_MNEM";
   String PROP_REPALL_TRANS = "PROP_REPALL_TRANS";
   String PROP_REPALL_TRANS_MNEM = "PROP_REPALL_TRANS_MNEM";
   String PROP_REPNONE_TRANS = "PROP_REPNONE_TRANS";
   String PROP_REPNONE_TRANS_MNEM = "PROP_REPNONE_TRANS_MNEM";
   String PROP_EXCLUDE_SEL_TRANS = "PROP_EXCLUDE_SEL_TRANS";
   String PROP_EXCLUDE_SEL_TRANS_MNEM = "PROP_EXCLUDE_SEL_TRANS_MNEM";
   String PROP_INCLUDE_SEL_TRANS = "PROP_INCLUDE_SEL_TRANS";
   String PROP_INCLUDE_SEL_TRANS_MNEM = "PROP_INCLUDE_SEL_TRANS_MNEM";

   // Function Filtering
   String FUNCFILTER_PAGE_TAG = "FUNCFILTER_PAGE_TAG";
   String FUNC_LIST = "FUNC_LIST";
   String FUNC_LIST_MNEM = "FUNC_LIST_MNEM";
   String HDR_FUNC = "HDR_FUNC";

   String PROP_REPALL_FUNC = "PROP_REPALL_FUNC";
   String PROP_REPALL_FUNC_MNEM = "PROP_REPALL_FUNC_MNEM";
   String PROP_REPNONE_FUNC = "PROP_REPNONE_FUNC";
   String PROP_REPNONE_FUNC_MNEM = "PROP_REPNONE_FUNC_MNEM";
   String PROP_EXCLUDE_SEL_FUNC = "PROP_EXCLUDE_SEL_FUNC";
   String PROP_EXCLUDE_SEL_FUNC_MNEM = "PROP_EXCLUDE_SEL_FUNC_MNEM";
   String PROP_INCLUDE_SEL_FUNC = "PROP_INCLUDE_SEL_FUNC";
   String PROP_INCLUDE_SEL_FUNC_MNEM = "PROP_INCLUDE_SEL_FUNC_MNEM";

   // SysProc Filtering
   String SYSPROCFILTER_PAGE_TAG = "SYSPROC_PAGE_TAG";
   /**
    * Lookups go by the string value, so the page tag above is found under SYSPROC_PAGE_TAG and not
    * under its constant's name.
    */
   String SYSPROC_LIST = "SYSPROC_LIST";
   String SYSPROC_LIST_MNEM = "SYSPROC_LIST_MNEM";
   String HDR_SYSPROC = "HDR_SYSPROC";

   String PROP_REPALL_SYSPROC = "PROP_REPALL_SYSPROC";
   String PROP_REPALL_SYSPROC_MNEM = "PROP_REPALL_SYSPROC_MNEM";
   String PROP_REPNONE_SYSPROC = "PROP_REPNONE_SYSPROC";
   String PROP_REPNONE_SYSPROC_MNEM = "PROP_REPNONE_SYSPROC_MNEM";
   String PROP_EXCLUDE_SEL_SYSPROC = "PROP_EXCLUDE_SEL_SYSPROC";
   String PROP_EXCLUDE_SEL_SYSPROC_MNEM = "PROP_EXCLUDE_SEL_SYSPROC_MNEM";
   String PROP_INCLUDE_SEL_SYSPROC = "PROP_INCLUDE_SEL_SYSPROC";
   String PROP_INCLUDE_SEL_SYSPROC_MNEM = "PROP_INCLUDE_SEL_SYSPROC_MNEM";

   // Property Validation
   String BLANK_DBRDNAME = "BLANK_DBRDNAME";
   /**
    * There is one empty-selection message key per filter page, following BLANK_DBRDNAME for a
    * missing definition name.
    */
   String BLANK_TABLE_SELECTION = "BLANK_TABLE_SELECTION";
   String BLANK_FUNC_SELECTION = "BLANK_FUNC_SELECTION";
   String BLANK_TRANS_SELECTION = "BLANK_TRANS_SELECTION";
   String BLANK_SYSPROC_SELECTION = "BLANK_SYSPROC_SELECTION";
}
