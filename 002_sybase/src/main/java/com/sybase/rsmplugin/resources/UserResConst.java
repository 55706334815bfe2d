/*
 * Lists the lookup keys for user-related strings, and every value equals its constant name. The
 * interface adds to the keys of ComponentResConst, and UserRes with its _ja and _zh variants
 * implements it so the keys can be used unqualified in their tables.
 */
package com.sybase.rsmplugin.resources;

public interface UserResConst extends ComponentResConst {

    static final String BUNDLE_NAME = "UserRes"; //$NON-NLS-1$

    /**
     * Shares its key text with TableResConst; the two resolve in different bundles, so their
     * values don't collide.
     */
    static final String COL_FOLDER_NAME = "COL_FOLDER_NAME";

    static final String COL_HEADER_PERMISSION = "COL_HEADER_PERMISSION";

    static final String ADD_USER_ITEM = "ADD_USER_ITEM";

    static final String MENU_ADD_USER = "MENU_ADD_USER";

    static final String MENU_HINT_ADD_USER = "MENU_HINT_ADD_USER";

    static final String MENU_MNEM_ADD_USER = "MENU_MNEM_ADD_USER";

    static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";

    static final String NEW_USER_TITLE = "NEW_USER_TITLE";

    static final String PROP_REP_SERVER = "PROP_REP_SERVER";

    static final String PROP_PERMISSIONS = "PROP_PERMISSIONS";

    static final String PROP_SA_PERM = "PROP_SA_PERM";

    static final String PROP_SA_PERM_MNEM = "PROP_SA_PERM_MNEM";

    static final String PROP_CREATE_PERM = "PROP_CREATE_PERM";

    static final String PROP_CREATE_PERM_MNEM = "PROP_CREATE_PERM_MNEM";

    static final String PROP_CONNECT_PERM = "PROP_CONNECT_PERM";

    static final String PROP_CONNECT_PERM_MNEM = "PROP_CONNECT_PERM_MNEM";

    static final String PROP_SUBSCRIBE_PERM = "PROP_SUBSCRIBE_PERM";

    static final String PROP_SUBSCRIBE_PERM_MNEM = "PROP_SUBSCRIBE_PERM_MNEM";

    /**
     * Key for the text saying a user name is required.
     */
    static final String BLANK_USERNAME = "BLANK_USERNAME";
}
