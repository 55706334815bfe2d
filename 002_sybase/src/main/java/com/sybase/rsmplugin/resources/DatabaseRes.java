/*
 * Supplies the English display strings for database nodes: folder and column headings, the add
 * item, three menu commands each with a hint and a mnemonic, and two messages for a missing Rep
 * Server connection. Rows pair DatabaseResConst keys with their text, and the constructor links a
 * parent bundle obtained by name from BundleManager.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class DatabaseRes extends ExtensibleListResource
                         implements DatabaseResConst
{
    /**
     * Same parent link as the DBSub bundles, so lookups that miss this table go to that shared
     * bundle.
     */
    public DatabaseRes()
    {
        // obtain extensible element resources from ComponentRes
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Multi-line texts are joined with +, and the compiler folds each join into one constant. The
     * trailing space before each + must stay, or the words run together. With the argument db1,
     * NULL_REPSERVER gives "There is no connection to the controlling Rep Server for database
     * db1."
     */
    final static Object[][] contents =
    {
        { COL_FOLDER_NAME, "Databases" },
        { COL_HEADER_NAME, "Name" },
        { COL_HEADER_DATABASE, "Database" },
        { COL_HEADER_REPLICATE_OBJ, "Replicate Object" },

        { ADD_DB_ITEM, "Add Database" },

        { MENU_ADD_DB,      "Database" },
        { MENU_HINT_ADD_DB,
              "Create a new Database." },
        { MENU_MNEM_ADD_DB, "D" },

        { MENU_EXCEPTIONS,      "View Exceptions" },
        { MENU_HINT_EXCEPTIONS,
              "View the exceptions log for the selected connection." },
        { MENU_MNEM_EXCEPTIONS, "V" },

        { MENU_RA_PROPS,      "Replication Agent Properties" },
        { MENU_HINT_RA_PROPS,
              "Edit the Replication Agent properties for the "
              + "selected connection." },
        { MENU_MNEM_RA_PROPS, "A" },

        { NULL_REPSERVER,
            "There is no connection to the controlling Rep Server for "
            + "database {0}." },

        { NULL_REPSERVER_DETAILS,
            "The connection to the server inside of the replication "
            + "environment was null." },
    };

}
