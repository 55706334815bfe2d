/*
 * Declares the lookup keys for the DatabaseRes bundles. Each key is a String equal to its own
 * name. The interface extends ComponentResConst, so implementing classes see that interface's
 * constants too.
 */
package com.sybase.rsmplugin.resources;

public interface DatabaseResConst extends ComponentResConst
{
    /**
     * Equals the simple name of DatabaseRes; DatabaseRes_ja adds the _ja locale suffix to it.
     */
    static final String BUNDLE_NAME = "DatabaseRes";

    static final String COL_FOLDER_NAME     = "COL_FOLDER_NAME";
    static final String COL_HEADER_NAME     = "COL_HEADER_NAME";
    static final String COL_HEADER_DATABASE = "COL_HEADER_DATABASE";
    static final String COL_HEADER_REPLICATE_OBJ
                                            = "COL_HEADER_REPLICATE_OBJ";

    static final String ADD_DB_ITEM         = "ADD_DB_ITEM";

    /**
     * The HINT and MNEM keys pair with the menu key of the same stem, giving its hint text and its
     * one-letter mnemonic: D, V and A in both shown tables.
     */
    static final String MENU_ADD_DB         = "MENU_ADD_DB";
    static final String MENU_HINT_ADD_DB    = "MENU_HINT_ADD_DB";
    static final String MENU_MNEM_ADD_DB    = "MENU_MNEM_ADD_DB";

    static final String MENU_EXCEPTIONS     = "MENU_EXCEPTIONS";
    static final String MENU_HINT_EXCEPTIONS
                                            = "MENU_HINT_EXCEPTIONS";
    static final String MENU_MNEM_EXCEPTIONS
                                            = "MENU_MNEM_EXCEPTIONS";

    static final String MENU_RA_PROPS       = "MENU_RA_PROPS";
    static final String MENU_HINT_RA_PROPS  = "MENU_HINT_RA_PROPS";
    static final String MENU_MNEM_RA_PROPS  = "MENU_MNEM_RA_PROPS";

    /**
     * In every shown table, NULL_REPSERVER's text takes one {0} argument and
     * NULL_REPSERVER_DETAILS takes none.
     */
    static final String NULL_REPSERVER      = "NULL_REPSERVER";
    static final String NULL_REPSERVER_DETAILS
                                            = "NULL_REPSERVER_DETAILS";
}
