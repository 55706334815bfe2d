/*
 * Supplies the Japanese counterparts of the database subscription strings, using the same
 * DBSubResConst keys in the same order as DBSubRes. The text is written as Unicode escapes, which
 * keeps the source file ASCII. As in the English class, the constructor links the bundle
 * BundleManager returns for ComponentRes as parent, and getContents returns a single static table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class DBSubRes_ja extends ExtensibleListResource
                      implements DBSubResConst
{
    /**
     * Sets the same parent as DBSubRes, so both language tables fall back to one shared bundle.
     */
    public DBSubRes_ja()
    {
        // obtain extensible element resources from ComponentRes
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /**
     * Returns the static table itself. It has 33 rows, matching DBSubRes row for row, so every
     * English key also has a Japanese text here.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Labels that have a mnemonic show its letter in parentheses inside the translated text, such
     * as (C) in MENU_ADD_DBSUB and (S) in WIZ_PROP_TITLE, while the _MNEM rows keep the same Latin
     * letters as DBSubRes. PROPERTIES_TITLE keeps {0} at the front, so the formatted argument
     * still comes first. DELETE_PURGE keeps "With Purge" as Latin text ahead of the escaped part,
     * and both CONFIRM_ prompts end with an ASCII question mark.
     */
    final static Object[][] contents =
    {
        { COL_FOLDER_NAME, "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3" },
        { COL_HEADER_NAME, "\u540d\u524d" },
        { COL_HEADER_STATUS, "\u30b9\u30c6\u30fc\u30bf\u30b9" },
        { COL_HEADER_REPLICATE_DSDB, "\u8907\u5199\u63a5\u7d9a" },
        { COL_HEADER_PRIMARY_DSDB, "\u30d7\u30e9\u30a4\u30de\u30ea\u63a5\u7d9a" },

        { ADD_DBSUB_ITEM, "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u306e\u8ffd\u52a0" },

        { MENU_ADD_DBSUB, "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3(C)" },
        { MENU_HINT_ADD_DBSUB, "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u3092\u65b0\u898f\u4f5c\u6210\u3057\u307e\u3059\u3002" },
        { MENU_MNEM_ADD_DBSUB, "C" },

        { PROPERTIES_TITLE, "{0} \u2212 \u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3" },

        { WIZ_PROP_TITLE, "\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3(S)\uff1a" },
        { WIZ_PROP_TITLE_MNEM, "S" },

        { WIZ_PRIMARY_GROUP, "\u30d7\u30e9\u30a4\u30de\u30ea" },
        { WIZ_DBRD_NAME, "\u8907\u5199\u5b9a\u7fa9(R)\uff1a" },
        { WIZ_DBRD_NAME_MNEM, "R" },

        { WIZ_REPLICATE_GROUP, "\u8907\u5199" },
        { WIZ_SUB_METHOD, "\u30de\u30c6\u30ea\u30a2\u30e9\u30a4\u30bc\u30fc\u30b7\u30e7\u30f3\u30fb\u30e1\u30bd\u30c3\u30c9(M)\uff1a" },
        { WIZ_SUB_METHOD_MNEM, "M" },

        { WIZ_TRUNC_TABLE, "\u30c8\u30e9\u30f3\u30b1\u30fc\u30c8\u30fb\u30c6\u30fc\u30d6\u30eb\u306e\u30b5\u30d6\u30b9\u30af\u30e9\u30a4\u30d6(U)" },
        { WIZ_TRUNC_TABLE_MNEM, "u" },

        { PROP_DBREPDEF, "\u8907\u5199\u5b9a\u7fa9\uff1a" },
        { PROP_PRIMARY, "\u30d7\u30e9\u30a4\u30de\u30ea" },
        { PROP_SUB_METHOD, "\u30de\u30c6\u30ea\u30a2\u30e9\u30a4\u30bc\u30fc\u30b7\u30e7\u30f3\u30fb\u30e1\u30bd\u30c3\u30c9\uff1a" },
        { PROP_SUB_TRUNC, "\u30c8\u30e9\u30f3\u30b1\u30fc\u30c8\u30fb\u30c6\u30fc\u30d6\u30eb\u306e\u30b5\u30d6\u30b9\u30af\u30e9\u30a4\u30d6\uff1a" },

        { STATUS_PAGE_TAG, "\u30b9\u30c6\u30fc\u30bf\u30b9" },
        { PROP_STATUS_PRI, "\u30d7\u30e9\u30a4\u30de\u30ea\uff1a" },
        { PROP_STATUS_REP, "\u8907\u5199\uff1a" },

        { CONFIRM_ACTIVATE, "\u9078\u629e\u3057\u305f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u3092\u30a2\u30af\u30c6\u30a3\u30d6\u306b\u3057\u307e\u3059\u304b?" },
        { CONFIRM_VALIDATE, "\u9078\u629e\u3057\u305f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u3092\u78ba\u5b9a\u5316\u3057\u307e\u3059\u304b?" },
        { BLANK_DBSUBNAME, "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u540d\u306f\u5fc5\u9808\u3067\u3059\u3002" },
        { BLANK_DBREPDEF,  "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u8907\u5199\u5b9a\u7fa9\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },

        { DELETE_PURGE, "With Purge \u30aa\u30d7\u30b7\u30e7\u30f3" },
        { DELETE_PURGE_MNEM, "P" },
   };

}
