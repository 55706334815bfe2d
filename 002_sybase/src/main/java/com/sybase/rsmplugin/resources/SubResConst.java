/*
 * Defines the keys for the subscription screens' localized text, each constant holding a string
 * equal to its own name. Locale classes such as SubRes_ja and SubRes_zh implement this interface
 * and pair each key with its translation, so code that builds a column header, status cell, dialog
 * label or mnemonic asks the bundle for a key and gets text for the current locale. Because the
 * interface extends ComponentResConst, implementers also see that interface's constants.
 */
package com.sybase.rsmplugin.resources;

/**
 * standard constant used to access bundle resource (see ResourceBundle)
 */

public interface SubResConst extends ComponentResConst
{
    //name of the property file
    public static final String BUNDLE_NAME = "SubRes";

	//generic
	public static final String COL_FOLDER_NAME = "COL_FOLDER_NAME";
	/**
	 * Column header keys for the subscription list; both shown locales translate them, though
	 * COL_HEADER_REP_SERVER keeps the name Replication Server unchanged.
	 */
	public static final String COL_HEADER_NAME = "COL_HEADER_NAME";
	public static final String COL_HEADER_STATUS = "COL_HEADER_STATUS";
	public static final String COL_HEADER_PRIMARY_DB = "COL_HEADER_PRIMARY_DB";
	public static final String COL_HEADER_PRIMARY_OBJ = "COL_HEADER_PRIMARY_OBJ";
	public static final String COL_HEADER_REP_SERVER = "COL_HEADER_REP_SERVER";
	public static final String COL_HEADER_REP_DEF = "COL_HEADER_REP_DEF";
	public static final String ADD_SUB_ITEM = "ADD_SUB_ITEM";
	public static final String MENU_ADD_SUB = "MENU_ADD_SUB";
	public static final String MENU_HINT_ADD_SUB = "MENU_HINT_ADD_SUB";
	/**
	 * Each *_MNEM key holds the access letter for the label key above it; in the shown tables that
	 * letter is the one in parentheses in the label, such as C for MENU_ADD_SUB, sometimes given
	 * in lower case.
	 */
	public static final String MENU_MNEM_ADD_SUB = "MENU_MNEM_ADD_SUB";

	//Grid cell value
	public static final String STATUS_ACTIVATING = "STATUS_ACTIVATING";
	/**
	 * Lookups match on the string value, so a value repeated among these keys, or one shared with
	 * a key of the parent bundle, would make one text hide another.
	 */
	public static final String STATUS_ACTIVE_NOT_COMPLETE = "STATUS_ACTIVE_NOT_COMPLETE";
	public static final String STATUS_ACTIVE = "STATUS_ACTIVE";
	public static final String STATUS_DEFINED = "STATUS_DEFINED";
	public static final String STATUS_DEMATER = "STATUS_DEMATER";
	public static final String STATUS_MATER = "STATUS_MATER";
	/**
	 * STATUS_PENDING and STATUS_RECOVERING translate to patterns with a {0} slot, so their text
	 * needs an argument filled in; the other statuses are plain words.
	 */
	public static final String STATUS_PENDING = "STATUS_PENDING";
	public static final String STATUS_ACTIVE_COMPLETE = "STATUS_ACTIVE_COMPLETE";
	public static final String STATUS_COMPLETE = "STATUS_COMPLETE";
	public static final String STATUS_RECOVERING = "STATUS_RECOVERING";
	public static final String STATUS_REMOVING = "STATUS_REMOVING";
	public static final String STATUS_SWITCH_ERR = "STATUS_SWITCH_ERR";
	public static final String STATUS_UNDEFINED = "STATUS_UNDEFINED";
	public static final String STATUS_ERROR = "STATUS_ERROR";
    public static final String STATUS_ACTIVATING_STBY = "STATUS_ACTIVATING_STBY";
    public static final String STATUS_VALID = "STATUS_VALID";
    public static final String STATUS_VALIDATING = "STATUS_VALIDATING";
    public static final String STATUS_INVALID = "STATUS_INVALID";

	//add subscription dialog
    public static final String DEL_METHOD = "DEL_METHOD";
    public static final String DEL_METHOD_MNEM = "DEL_METHOD_MNEM";
    public static final String DEL_PURGE = "DEL_PURGE";
    public static final String DEL_PURGE_INC = "DEL_PURGE_INC";
    public static final String DEL_NO_PURGE = "DEL_NO_PURGE";
    public static final String DEL_SUSPEND = "DEL_SUSPEND";
    public static final String ADD_SUB_TITLE = "ADD_SUB_TITLE";

	//Create subscription dialog
	public static final String MATERIAL_METHOD = "MATERIAL_METHOD";
	public static final String MATERIAL_METHOD_MNEM = "MATERIAL_METHOD_MNEM";
	public static final String MATERIAL_NONE = "MATERIAL_NONE";
	public static final String MATERIAL_ATOMIC = "MATERIAL_ATOMIC";
	public static final String MATERIAL_NON_ATOMIC = "MATERIAL_NON_ATOMIC";
	public static final String MATERIAL_INCREMENT = "MATERIAL_INCREMENT";
	public static final String MATERIAL_BULK = "MATERIAL_BULK";
    /**
     * CREATE_BKGND_TITLE and CREATE_LOG_MSG take one argument in {0}; CREATE_MONITORING takes two,
     * {0} for the primary status and {1} for the replicate status, split onto two lines by a
     * newline.
     */
    public static final String CREATE_BKGND_TITLE = "CREATE_BKGND_TITLE";
    public static final String CREATE_MONITORING = "CREATE_MONITORING";
    public static final String CREATE_LOG_MSG = "CREATE_LOG_MSG";

	//Properties dialog
    public static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";
    /**
     * PROPERTIES_TITLE puts its argument {0} before the title text in both shown translations.
     */
    public static final String SUB_PROP_TITLE = "SUB_PROP_TITLE";
    public static final String SUB_PROP_TITLE_MNEM = "SUB_PROP_TITLE_MNEM";
    public static final String PRIMARY_STATE = "PRIMARY_STATE";
    public static final String REPLICATE_STATE = "REPLICATE_STATE";
    public static final String REPLICATE_GROUP = "REPLICATE_GROUP";
    public static final String CONNECTION = "CONNECTION";
	public static final String TABLE = "TABLE";
	public static final String TABLE_MNEM = "TABLE_MNEM";
    public static final String STORED_PROCEDURE = "STORED_PROCEDURE";
    public static final String STORED_PROCEDURE_MNEM = "STORED_PROCEDURE_MNEM";
    public static final String PRIMARY_GROUP = "PRIMARY_GROUP";
    public static final String REPDEF = "REPDEF";
    public static final String REPDEF_MNEM = "REPDEF_MNEM";
	public static final String TRUNC_TABLE = "TRUNC_TABLE";
	public static final String TRUNC_TABLE_MNEM = "TRUNC_TABLE_MNEM";
	public static final String AUTO_CORRECT = "AUTO_CORRECT";
	public static final String AUTO_CORRECT_MNEM = "AUTO_CORRECT_MNEM";
	/**
	 * WHERE_PAGE_TAG and WHERE_CLAUSE are separate keys even where their translations match, so
	 * one can change without the other.
	 */
	public static final String WHERE_PAGE_TAG = "WHERE_PAGE_TAG";
	public static final String WHERE_CLAUSE = "WHERE_CLAUSE";
	public static final String WHERE_CLAUSE_MNEM = "WHERE_CLAUSE_MNEM";
    /**
     * CONFIRM_ACTIVATE and CONFIRM_VALIDATE translate to yes-or-no questions about the selected
     * subscriptions.
     */
    public static final String CONFIRM_ACTIVATE = "CONFIRM_ACTIVATE";
    public static final String ACTIVATION_OPTION = "ACTIVATION_OPTION";
    public static final String ACTIVATION_OPTION_MNEM = "ACTIVATION_OPTION_MNEM";
    public static final String ACTIVATE_WO_SUSPEND = "ACTIVATE_WO_SUSPEND";
    public static final String ACTIVATE_SUSPEND = "ACTIVATE_SUSPEND";
    public static final String ACTIVATE_SUSPEND_ACTIVE = "ACTIVATE_SUSPEND_ACTIVE";
    public static final String CONFIRM_VALIDATE = "CONFIRM_VALIDATE";
}
