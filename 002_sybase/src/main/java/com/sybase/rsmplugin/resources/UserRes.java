/*
 * Supplies the default English text for the users folder, the add-user menu entry and dialog, the
 * user property sheet's permission labels and the blank-name message, keyed by UserResConst.
 * getContents returns a static table, and the constructor links the "ComponentRes" resource from
 * BundleManager as parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class UserRes extends ExtensibleListResource
    implements UserResConst
{

    public UserRes()
    {
        super();
        // Set after super() returns, so the parent exists before the first lookup on this
        // instance.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array, not a copy, so callers must leave it unchanged.
        return contents;
    }

    /**
     * Each permission label has a *_MNEM row holding a letter found in that label: S in System, O
     * in Object, C in Connect and U in Subscribe. MENU_ADD_USER pairs "User" with U.
     * PROPERTIES_TITLE carries a {0} slot for the caller's value.
     */
    static final Object[][] contents =
    {
        {
            COL_FOLDER_NAME,
            "Users"
        },
        {
            COL_HEADER_PERMISSION,
            "Permissions"
        },
        {
            ADD_USER_ITEM,
            "Add User"
        },
        {
            MENU_ADD_USER,
            "User"
        },
        {
            MENU_HINT_ADD_USER,
            "Create a new user for the Replication Server."
        },
        {
            MENU_MNEM_ADD_USER,
            "U"
        },
        {
            PROPERTIES_TITLE,
            "{0} - User Properties"
        },
        {
            NEW_USER_TITLE,
            "Add New User"
        },
        {
            PROP_REP_SERVER,
            "Replication Server:"
        },
        {
            PROP_PERMISSIONS,
            "Permissions"
        },
        {
            PROP_SA_PERM,
            "System Administrator"
        },
        {
            PROP_SA_PERM_MNEM,
            "S"
        },
        {
            PROP_CREATE_PERM,
            "Create Object"
        },
        {
            PROP_CREATE_PERM_MNEM,
            "O"
        },
        {
            PROP_CONNECT_PERM,
            "Connect Source"
        },
        {
            PROP_CONNECT_PERM_MNEM,
            "C"
        },
        {
            PROP_SUBSCRIBE_PERM,
            "Primary Subscribe"
        },
        {
            PROP_SUBSCRIBE_PERM_MNEM,
            "U"
        },
        {
            BLANK_USERNAME,
            "A user name is required."
        }
    };
}
