/*
 * Supplies the English display strings for the database subscription screens: folder and column
 * headings, the add item with its menu text, hint and mnemonic, wizard and property labels,
 * confirmation prompts and validation messages. Each row pairs a key constant inherited from
 * DBSubResConst with its text. The constructor links a parent bundle fetched by name from
 * BundleManager.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class DBSubRes extends ExtensibleListResource
                      implements DBSubResConst
{
    /**
     * setParent is ResourceBundle's parent link, and ResourceBundle.getObject falls back to that
     * parent when this bundle has no entry for a key.
     */
    public DBSubRes()
    {
        // obtain extensible element resources from ComponentRes
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /**
     * Returns the shared static array itself, not a copy, so every instance and every caller sees
     * the same rows.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a two-element key/text pair. PROPERTIES_TITLE holds a MessageFormat {0}
     * placeholder, so the argument sub1 gives "sub1 - Database Subscription Properties". The
     * trailing comma after the last row is legal Java, so rows can be appended without editing the
     * one before.
     */
    final static Object[][] contents =
    {
        { COL_FOLDER_NAME, "Database Subscriptions" },
        { COL_HEADER_NAME, "Name" },
        { COL_HEADER_STATUS, "Status" },
        { COL_HEADER_REPLICATE_DSDB, "Replicate Connection" },
        { COL_HEADER_PRIMARY_DSDB, "Primary Connection" },

        { ADD_DBSUB_ITEM, "Add Database Subscription" },

        { MENU_ADD_DBSUB, "Database Subscription" },
        { MENU_HINT_ADD_DBSUB, "Create a new Database Subscription." },
        { MENU_MNEM_ADD_DBSUB, "C" },

        { PROPERTIES_TITLE, "{0} - Database Subscription Properties" },

        { WIZ_PROP_TITLE, "Subscription:" },
        { WIZ_PROP_TITLE_MNEM, "S" },

        { WIZ_PRIMARY_GROUP, "Primary" },
        { WIZ_DBRD_NAME, "Replication Definition:" },
        { WIZ_DBRD_NAME_MNEM, "R" },

        { WIZ_REPLICATE_GROUP, "Replicate" },
        { WIZ_SUB_METHOD, "Materialization method:" },
        { WIZ_SUB_METHOD_MNEM, "M" },

        { WIZ_TRUNC_TABLE, "Subscribe to truncate table" },
        { WIZ_TRUNC_TABLE_MNEM, "u" },

        { PROP_DBREPDEF, "Replication Definition:" },
        { PROP_PRIMARY, "Primary" },
        { PROP_SUB_METHOD, "Materialization Method:" },
        { PROP_SUB_TRUNC, "Subscribe to Truncate Table:" },

        { STATUS_PAGE_TAG, "Status" },
        { PROP_STATUS_PRI, "Primary:" },
        { PROP_STATUS_REP, "Replicate:" },

        { CONFIRM_ACTIVATE, "Activate the selected database subscription?" },
        { CONFIRM_VALIDATE, "Validate the selected database subscription?" },
        { BLANK_DBSUBNAME, "A Database Subscription name is required." },
        { BLANK_DBREPDEF,  "Please select a Database Replication Definition." },

        { DELETE_PURGE, "With Purge Option" },
        { DELETE_PURGE_MNEM, "P" },
   };

}
