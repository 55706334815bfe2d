/*
 * Declares the lookup keys shared by DefinitionsRes and its _ja and _zh variants, each key's value
 * being its own name, plus the base bundle name; it extends ComponentResConst so implementing
 * classes see those keys as well.
 */
package com.sybase.rsmplugin.resources;

/**
 * DefinitionsResConst
 * 
 * 
 */
public interface DefinitionsResConst extends ComponentResConst {
    /**
     * Interface fields are implicitly static and final, so this behaves like the other constants
     * despite lacking static; its value equals the class name DefinitionsRes, which the _ja and
     * _zh classes extend with locale suffixes.
     */
    public final String BUNDLE_NAME = "DefinitionsRes";

    // String constants
    public final static String COL_FOLDER_NAME = "COL_FOLDER_NAME";

    // column headers
    public final static String COL_HEADER_NAME = "COL_HEADER_NAME";

    public final static String COL_HEADER_DATABASE = "COL_HEADER_DATABASE";

    public final static String COL_HEADER_REPLICATE_OBJ = "COL_HEADER_REPLICATE_OBJ";

    // menu items
    public final static String ADD_CONN_ITEM = "ADD_CONN_ITEM";

    // menu prompts
    public final static String MENU_ADD_CONN = "MENU_ADD_CONN";

    public final static String MENU_HINT_ADD_CONN = "MENU_HINT_ADD_CONN";

    // menu mnemonics
    public final static String MENU_MNEM_ADD_CONN = "MENU_MNEM_ADD_CONN";

    // menu items
    public final static String MENU_EXCEPTIONS = "MENU_EXCEPTIONS";

    public final static String MENU_HINT_EXCEPTIONS = "MENU_HINT_EXCEPTIONS";

    // menu mnemonics
    public final static String MENU_MNEM_EXCEPTIONS = "MENU_MNEM_EXCEPTIONS";

    // menu items
    public final static String MENU_RA_PROPS = "MENU_RA_PROPS";

    public final static String MENU_HINT_RA_PROPS = "MENU_HINT_RA_PROPS";

    // menu mnemonics
    public final static String MENU_MNEM_RA_PROPS = "MENU_MNEM_RA_PROPS";
}
