/*
 * Declares the lookup keys for the database subscription bundles, each a String whose value is the
 * same text as the constant's name. DBSubRes, DBSubRes_ja and DBSubRes_zh implement this interface
 * and use the constants unqualified as the first element of every row. Because it extends
 * ComponentResConst, those classes inherit that interface's constants as well.
 */
package com.sybase.rsmplugin.resources;

public interface DBSubResConst extends ComponentResConst
{
    /**
     * Equals the simple name of the DBSubRes class; the Japanese and Chinese classes add _ja and
     * _zh to it, following ResourceBundle's locale-suffix naming.
     */
    static final String BUNDLE_NAME = "DBSubRes";

    /**
     * Interface fields are implicitly public, static and final, and these are compile-time
     * constants, so they are inlined into the classes that use them; changing a value means
     * recompiling those classes. Key strings such as this one also occur in DatabaseResConst; they
     * do not clash because each bundle class keeps its own table.
     */
    static final String COL_FOLDER_NAME     = "COL_FOLDER_NAME";
    static final String COL_HEADER_NAME     = "COL_HEADER_NAME";
    static final String COL_HEADER_STATUS   = "COL_HEADER_STATUS";
    static final String COL_HEADER_REPLICATE_DSDB
                                            = "COL_HEADER_REPLICATE_DSDB";
    static final String COL_HEADER_PRIMARY_DSDB
                                            = "COL_HEADER_PRIMARY_DSDB";
    static final String ADD_DBSUB_ITEM      = "ADD_DBSUB_ITEM";
    static final String WIZARD_TITLE        = "WIZARD_TITLE";

    static final String MENU_ADD_DBSUB      = "MENU_ADD_DBSUB";
    static final String MENU_HINT_ADD_DBSUB = "MENU_HINT_ADD_DBSUB";
    static final String MENU_MNEM_ADD_DBSUB = "MENU_MNEM_ADD_DBSUB";


    /**
     * A key ending in _MNEM maps to a one-letter string for the label key with the same stem, so
     * WIZ_PROP_TITLE pairs with S and WIZ_TRUNC_TABLE with u in every shown table.
     */
    static final String WIZ_PROP_TITLE      = "WIZ_PROP_TITLE";
    static final String WIZ_PROP_TITLE_MNEM = "WIZ_PROP_TITLE_MNEM";

    static final String WIZ_PRIMARY_GROUP   = "WIZ_PRIMARY_GROUP";
    static final String WIZ_DBRD_NAME       = "WIZ_DBRD_NAME";
    static final String WIZ_DBRD_NAME_MNEM  = "WIZ_DBRD_NAME_MNEM";

    static final String WIZ_REPLICATE_GROUP = "WIZ_REPLICATE_GROUP";

    static final String ADD_PAGE_TAG        = "ADD_PAGE_TAG";

    static final String WIZ_SUB_METHOD      = "WIZ_SUB_METHOD";
    static final String WIZ_SUB_METHOD_MNEM = "WIZ_SUB_METHOD_MNEM";

    static final String WIZ_TRUNC_TABLE     = "WIZ_TRUNC_TABLE";
    static final String WIZ_TRUNC_TABLE_MNEM= "WIZ_TRUNC_TABLE_MNEM";
    static final String WIZ_SUB_REPDEF_MNEM = "WIZ_SUB_REPDEF_MNEM";

    static final String PROPERTIES_TITLE    = "PROPERTIES_TITLE";

    static final String PROP_DBREPDEF       = "PROP_DBREPDEF";
    static final String PROP_PRIMARY        = "PROP_PRIMARY";
    static final String PROP_SUB_METHOD     = "PROP_SUB_METHOD";
    static final String PROP_SUB_TRUNC      = "PROP_SUB_TRUNC";

    static final String STATUS_PAGE_TAG     = "STATUS_PAGE_TAG";
    static final String PROP_STATUS_PRI     = "PROP_STATUS_PRI";
    static final String PROP_STATUS_REP     = "PROP_STATUS_REP";

    static final String CONFIRM_ACTIVATE    = "CONFIRM_ACTIVATE";
    static final String CONFIRM_VALIDATE    = "CONFIRM_VALIDATE";
    static final String BLANK_DBSUBNAME     = "BLANK_DBSUBNAME";
    static final String BLANK_DBREPDEF      = "BLANK_DBREPDEF";

    static final String DELETE_PURGE        = "DELETE_PURGE";
    static final String DELETE_PURGE_MNEM   = "DELETE_PURGE_MNEM";
}
