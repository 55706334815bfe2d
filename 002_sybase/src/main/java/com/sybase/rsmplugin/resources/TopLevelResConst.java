/*
 * Names the lookup keys for the top-level folder's strings. Each constant's value is its own name,
 * and the implementing classes use the constants as the left column of their contents tables.
 */
package com.sybase.rsmplugin.resources;

/**
 * Declares the keys for strings used in the top level folder.
 */
public interface TopLevelResConst extends ComponentResConst {

    /**
     * Base bundle name; the _ja and _zh classes add a locale suffix to it.
     */
    static final String BUNDLE_NAME = "TopLevelRes"; //$NON-NLS-1$

    static final String DOMAIN_HDR = "DOMAIN_HDR";

    static final String MENU_ADD_DOMAIN = "MENU_ADD_DOMAIN";

    static final String MENU_HINT_ADD_DOMAIN = "MENU_HINT_ADD_DOMAIN";

    static final String MENU_MNEM_ADD_DOMAIN = "MENU_MNEM_ADD_DOMAIN";

    static final String ADD_DOMAIN_ITEM = "ADD_DOMAIN_ITEM";

    /**
     * Uses the same key text as other Const interfaces, but each one resolves in its own bundle.
     */
    static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";

    static final String FORMAT_PAGE_TITLE = "FORMAT_PAGE_TITLE";

    static final String LB_ITEM_NAME = "LB_ITEM_NAME";

    static final String LB_VERSION = "LB_VERSION";

    static final String CB_EVENT_MNEM = "CB_EVENT_MNEM";

    static final String CB_EVENT = "CB_EVENT";

    static final String LOG_SQL = "LOG_SQL";

    static final String LOG_SQL_MNEM = "LOG_SQL_MNEM";
}
