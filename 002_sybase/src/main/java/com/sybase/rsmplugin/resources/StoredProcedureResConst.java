/*
 * Names the keys used by the stored procedure bundles; each constant's value is identical to its
 * identifier, so the key text matches the name shown in the tables.
 */
package com.sybase.rsmplugin.resources;

public interface StoredProcedureResConst extends ComponentResConst {

    /**
     * Base name shared by StoredProcedureRes and its _ja and _zh variants.
     */
    String BUNDLE_NAME = "StoredProcedureRes";
    /**
     * The COL_ keys label the folder and its list columns. COL_STATUS_REPLICATED and
     * COL_STATUS_NOT_REPLICATED are the two values shown under COL_HEADER_STATUS.
     */
    String COL_FOLDER_NAME = "COL_FOLDER_NAME";
    String COL_HEADER_NAME = "COL_HEADER_NAME";
    String COL_HEADER_OWNER = "COL_HEADER_OWNER";
    String COL_HEADER_STATUS = "COL_HEADER_STATUS";
    String COL_STATUS_REPLICATED = "COL_STATUS_REPLICATED";
    String COL_STATUS_NOT_REPLICATED = "COL_STATUS_NOT_REPLICATED";
    String STOREDPROCEDURE = "STOREDPROCEDURE";
    String COLUMN_PAGE_TAG = "COLUMN_PAGE_TAG";
    String PROPERTIES_TITLE = "PROPERTIES_TITLE";
    String PROP_OWNER = "PROP_OWNER";
    String PROP_DSDB = "PROP_DSDB";
    String PROP_ENABLE_REP = "PROP_ENABLE_REP";
    String PROP_ENABLE_REP_MNEM = "PROP_ENABLE_REP_MNEM";
    String PROP_PARAMETERS_LIST = "PROP_PARAMETERS_LIST";
    String PROP_COLUMN_LIST_MNEM = "PROP_COLUMN_LIST_MNEM";
    String HDR_NAME = "HDR_NAME";
    String HDR_TYPE = "HDR_TYPE";
}
