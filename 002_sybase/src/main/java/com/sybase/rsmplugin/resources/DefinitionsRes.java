/*
 * Supplies the English text for the definitions folder, its column headers and its menu entries,
 * keyed by the constants from DefinitionsResConst. The constructor links the bundle to the
 * ComponentRes bundle from BundleManager, and getContents hands back one static table shared by
 * every instance.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * DefinitionsRes
 * 
 * 
 */
public class DefinitionsRes extends ExtensibleListResource implements
        DefinitionsResConst {
    public DefinitionsRes() {
        super();
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /**
     * Returns the static array itself rather than a copy, so any change made through it would show
     * in every instance.
     */
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {

    {COL_FOLDER_NAME, "Definitions"}, {COL_HEADER_NAME, "Name"},
            {COL_HEADER_DATABASE, "Database"},
            {COL_HEADER_REPLICATE_OBJ, "Replicate Object"},

            {ADD_CONN_ITEM, "Add Definitions"}, {MENU_ADD_CONN, "Definitions"},
            {MENU_HINT_ADD_CONN, "Create a new Definitions."},
            {MENU_MNEM_ADD_CONN, "C"},

            {MENU_EXCEPTIONS, "View Exceptions"},
            {MENU_HINT_EXCEPTIONS,
                    "View the exceptions log for the selected connection."},
            {MENU_MNEM_EXCEPTIONS, "V"},

            {MENU_RA_PROPS, "Replication Agent Properties"},
            {MENU_HINT_RA_PROPS,
                    "Edit the Replication Agent properties for the selected connection."},
            {MENU_MNEM_RA_PROPS, "A"},

    };
}
