/*
 * Supplies the English text for the database replication definition screens as a table of key/text
 * rows, which getContents hands out. Each row pairs a DBRepDefResConst key with its display
 * string. The constructor attaches the resource fetched from BundleManager under the name
 * ComponentRes as this bundle's parent, so this table only holds the entries specific to these
 * screens.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * The DBRepDefRes defines resources for the DBRepDef components.
 * 
 */
public class DBRepDefRes extends ExtensibleListResource implements DBRepDefResConst
{

   /**
    * Runs the superclass setup first and then attaches the parent. The parent is looked up again
    * on every construction rather than cached here.
    */
   public DBRepDefRes()
   {
      super();
      // The bundle name is the literal string "ComponentRes", not a constant, so renaming that
      // bundle means editing this line as well.
      setParent(BundleManager.getResource("ComponentRes"));
   }

   /**
    * Returns the shared static table itself, not a copy, so every instance serves the same rows
    * and any change to the array shows in all of them.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each inner array is exactly {key, text}, and the key is the string value of a
    * DBRepDefResConst constant, so a new label needs both a constant there and a row here. Keys
    * ending in _MNEM map to one letter that differs from the others on its page; on the table
    * filter page these are S, T, R, N, E and I. The PROPERTIES_TITLE text uses a {0} placeholder
    * in MessageFormat style, so formatting it takes one argument. The BLANK_ rows are the messages
    * shown for empty required input.
    */
   static final Object[][] contents = { { COL_FOLDER_NAME, "Database Replication Definitions" },
         { COL_HEADER_NAME, "Name" }, { COL_HEADER_DATABASE, "Database" },
         { COL_HEADER_REPLICATE_OBJ, "Replicate Object" }, { ADD_DBREPDEF_ITEM,
               "Add Database Replication Definition" }, { MENU_ADD_DBREPDEF, "Database Replication Definition" },
         { MENU_HINT_ADD_DBREPDEF, "Create a new Database Replication Definition." },
         { MENU_MNEM_ADD_DBREPDEF, "D" }, { PROP_CRITERIA, "Selection Criteria" },
         { PROPERTIES_TITLE, "{0} - Database Replication Definition Properties" },
         { NEW_DBREPDEF_TITLE, "Add New Database Replication Definition" }, { PROP_DDL_FILTER, "Replicate all DDL" },
         { PROP_DDL_FILTER_MNEM, "D" }, { PROP_SUSPEND_DSI, "Suspend DSI when altering Database Replication Definition" },
         { PROP_SUSPEND_DSI_MNEM, "S" }, { TABLEFILTER_PAGE_TAG, "Table Filters" },
         { TABLE_LIST, "Select tables for replication filtering:" }, { TABLE_LIST_MNEM, "S" },
         { HDR_OWNER, "Owner" }, { HDR_TABLE, "Table" },
         { FREEFORM_FIELD, "Enter additional table filters, seperated by commas:" },
         { FREEFORM_FIELD_MNEM, "T" }, { PROP_REPALL_TABLE, "Replicate all Tables" },
         { PROP_REPALL_TABLE_MNEM, "R" }, { PROP_REPNONE_TABLE, "No Tables Replicated" },
         { PROP_REPNONE_TABLE_MNEM, "N" }, { PROP_EXCLUDE_SEL_TABLE, "Exclude selected tables from replication" },
         { PROP_EXCLUDE_SEL_TABLE_MNEM, "E" }, { PROP_INCLUDE_SEL_TABLE, "Replicate only those tables selected" },
         { PROP_INCLUDE_SEL_TABLE_MNEM, "I" }, { TRANSFILTER_PAGE_TAG, "Transaction Filters" },
         { PROP_ENTER_TRANS_FILTERS, "Enter Transactions for replication filtering, seperated by commas:" },
         { PROP_ENTER_TRANS_FILTERS_MNEM, "T" }, { PROP_REPALL_TRANS, "Replicate all Transactions" },
         { PROP_REPALL_TRANS_MNEM, "R" }, { PROP_REPNONE_TRANS, "No Transactions Replicated" },
         { PROP_REPNONE_TRANS_MNEM, "N" }, { PROP_EXCLUDE_SEL_TRANS, "Exclude selected transactions from replication" },
         { PROP_EXCLUDE_SEL_TRANS_MNEM, "E" }, { PROP_INCLUDE_SEL_TRANS, "Replicate only those transactions selected" },
         { PROP_INCLUDE_SEL_TRANS_MNEM, "I" }, { FUNCFILTER_PAGE_TAG, "Function Filters" },
         { FUNC_LIST, "Select functions for replication filtering:" }, { FUNC_LIST_MNEM, "S" },
         { HDR_FUNC, "Function" }, { PROP_REPALL_FUNC, "Replicate all Functions" }, { PROP_REPALL_FUNC_MNEM, "R" },
         { PROP_REPNONE_FUNC, "No Functions Replicated" }, { PROP_REPNONE_FUNC_MNEM, "N" },
         { PROP_EXCLUDE_SEL_FUNC, "Exclude selected functions from replication" }, { PROP_EXCLUDE_SEL_FUNC_MNEM, "E" },
         { PROP_INCLUDE_SEL_FUNC, "Replicate only those functions selected" }, { PROP_INCLUDE_SEL_FUNC_MNEM, "I" },
         { SYSPROCFILTER_PAGE_TAG, "System Procedure Filters" },
         { SYSPROC_LIST, "Select system procedures for replication filtering:" }, { SYSPROC_LIST_MNEM, "S" },
         { HDR_SYSPROC, "System Procedure" }, { PROP_REPALL_SYSPROC, "Replicate all System Procedures" },
         { PROP_REPALL_SYSPROC_MNEM, "R" }, { PROP_REPNONE_SYSPROC, "No System Procedures Replicated" },
         { PROP_REPNONE_SYSPROC_MNEM, "N" },
         { PROP_EXCLUDE_SEL_SYSPROC, "Exclude selected System Procedures from replication" },
         { PROP_EXCLUDE_SEL_SYSPROC_MNEM, "E" },
         { PROP_INCLUDE_SEL_SYSPROC, "Replicate only those System Procedures selected" },
         { PROP_INCLUDE_SEL_SYSPROC_MNEM, "I" },
         { BLANK_DBRDNAME, "A Database Replication Definition name is required." },
         { BLANK_TABLE_SELECTION, "A table must be selected for filtering." },
         { BLANK_FUNC_SELECTION, "A function must be selected for filtering." },
         { BLANK_TRANS_SELECTION, "A transaction must be selected for filtering." },
         { BLANK_SYSPROC_SELECTION, "A system procedure must be selected for filtering." } };

}
