/*
 * Supplies the Japanese counterparts of the DatabaseRes strings, using the same DatabaseResConst
 * keys in the same order, with non-ASCII text written as Unicode escapes. The constructor sets the
 * same parent bundle, and getContents returns the one static table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class DatabaseRes_ja extends ExtensibleListResource
                         implements DatabaseResConst
{
    /**
     * Same parent link as DatabaseRes, so both language tables fall back to one shared bundle.
     */
    public DatabaseRes_ja()
    {
        // obtain extensible element resources from ComponentRes
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * MENU_EXCEPTIONS and MENU_RA_PROPS show their mnemonic letters in parentheses, (V) and (A),
     * while the _MNEM rows keep the letters DatabaseRes uses. "Replication Agent", "Rep Server"
     * and "null" stay in Latin text. NULL_REPSERVER keeps its {0} placeholder, so the same
     * argument is still substituted, for example db1.
     */
    final static Object[][] contents =
    {
        { COL_FOLDER_NAME, "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" },
        { COL_HEADER_NAME, "\u540d\u524d" },
        { COL_HEADER_DATABASE, "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9"},
        { COL_HEADER_REPLICATE_OBJ, "\u8907\u5199\u30aa\u30d6\u30b8\u30a7\u30af\u30c8" },

        { ADD_DB_ITEM, "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u8ffd\u52a0" },

        { MENU_ADD_DB,      "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" },
        { MENU_HINT_ADD_DB,
              "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u65b0\u898f\u4f5c\u6210\u3057\u307e\u3059\u3002" },
        { MENU_MNEM_ADD_DB, "D" },

        { MENU_EXCEPTIONS,      "\u4f8b\u5916\u306e\u8868\u793a(V)" },
        { MENU_HINT_EXCEPTIONS,
              "\u9078\u629e\u3057\u305f\u63a5\u7d9a\u306e\u4f8b\u5916\u30ed\u30b0\u3092\u8868\u793a\u3057\u307e\u3059\u3002" },
        { MENU_MNEM_EXCEPTIONS, "V" },

        { MENU_RA_PROPS,      "Replication Agent \u306e\u30d7\u30ed\u30d1\u30c6\u30a3(A)" },
        { MENU_HINT_RA_PROPS,
              "\u9078\u629e\u3057\u305f\u63a5\u7d9a\u306e Replication Agent \u306e\u30d7\u30ed\u30d1\u30c6\u30a3\u3092\u7de8\u96c6\u3057\u307e\u3059\u3002" },
        { MENU_MNEM_RA_PROPS, "A" },

        { NULL_REPSERVER,
            "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9 {0} \u306e\u5236\u5fa1 Rep Server \u3078\u306e\u63a5\u7d9a\u306f\u3042\u308a\u307e\u305b\u3093\u3002" },

        { NULL_REPSERVER_DETAILS,
            "\u8907\u5199\u74b0\u5883\u5185\u306e\u30b5\u30fc\u30d0\u3078\u306e\u63a5\u7d9a\u306f null \u3067\u3057\u305f\u3002" },
    };

}
