/*
 * Supplies the Chinese counterparts of the database subscription strings, using the same
 * DBSubResConst keys in the same order as DBSubRes and DBSubRes_ja. Non-ASCII text is written as
 * Unicode escapes. The constructor and getContents work exactly as in those classes.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class DBSubRes_zh extends ExtensibleListResource
                      implements DBSubResConst
{
    /**
     * Sets the same parent bundle as the English and Japanese classes.
     */
    public DBSubRes_zh()
    {
        // obtain extensible element resources from ComponentRes
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Where the Japanese table ends labels with an escaped character, this table uses ASCII colons
     * and puts a plain hyphen after {0}. The truncate-table rows keep "truncate table" and
     * "Truncate Table" in Latin text. Mnemonic letters again appear in parentheses, here including
     * (P) in DELETE_PURGE.
     */
    final static Object[][] contents =
    {
        { COL_FOLDER_NAME, "\u6570\u636e\u5e93\u9884\u8ba2" },
        { COL_HEADER_NAME, "\u540d\u79f0" },
        { COL_HEADER_STATUS, "\u72b6\u6001" },
        { COL_HEADER_REPLICATE_DSDB, "\u590d\u5236\u8fde\u63a5" },
        { COL_HEADER_PRIMARY_DSDB, "\u4e3b\u8fde\u63a5" },

        { ADD_DBSUB_ITEM, "\u6dfb\u52a0\u6570\u636e\u5e93\u9884\u8ba2" },

        { MENU_ADD_DBSUB, "\u6570\u636e\u5e93\u9884\u8ba2(C)" },
        { MENU_HINT_ADD_DBSUB, "\u521b\u5efa\u65b0\u7684\u6570\u636e\u5e93\u9884\u8ba2\u3002" },
        { MENU_MNEM_ADD_DBSUB, "C" },

        { PROPERTIES_TITLE, "{0} - \u6570\u636e\u5e93\u9884\u8ba2\u5c5e\u6027" },

        { WIZ_PROP_TITLE, "\u9884\u8ba2(S):" },
        { WIZ_PROP_TITLE_MNEM, "S" },

        { WIZ_PRIMARY_GROUP, "\u4e3b" },
        { WIZ_DBRD_NAME, "\u590d\u5236\u5b9a\u4e49(R):" },
        { WIZ_DBRD_NAME_MNEM, "R" },

        { WIZ_REPLICATE_GROUP, "\u590d\u5236" },
        { WIZ_SUB_METHOD, "\u5b9e\u73b0\u65b9\u6cd5(M):" },
        { WIZ_SUB_METHOD_MNEM, "M" },

        { WIZ_TRUNC_TABLE, "\u9884\u8ba2 truncate table(U)" },
        { WIZ_TRUNC_TABLE_MNEM, "u" },

        { PROP_DBREPDEF, "\u590d\u5236\u5b9a\u4e49:" },
        { PROP_PRIMARY, "\u4e3b" },
        { PROP_SUB_METHOD, "\u5b9e\u73b0\u65b9\u6cd5:" },
        { PROP_SUB_TRUNC, "\u9884\u8ba2 Truncate Table:" },

        { STATUS_PAGE_TAG, "\u72b6\u6001" },
        { PROP_STATUS_PRI, "\u4e3b:" },
        { PROP_STATUS_REP, "\u590d\u5236:" },

        { CONFIRM_ACTIVATE, "\u662f\u5426\u8981\u6fc0\u6d3b\u9009\u5b9a\u7684\u6570\u636e\u5e93\u9884\u8ba2?" },
        { CONFIRM_VALIDATE, "\u662f\u5426\u8981\u9a8c\u8bc1\u9009\u5b9a\u7684\u6570\u636e\u5e93\u9884\u8ba2?" },
        { BLANK_DBSUBNAME, "\u6570\u636e\u5e93\u9884\u8ba2\u540d\u79f0\u662f\u5fc5\u9700\u7684\u3002" },
        { BLANK_DBREPDEF,  "\u8bf7\u9009\u62e9\u6570\u636e\u5e93\u590d\u5236\u5b9a\u4e49\u3002" },

        { DELETE_PURGE, "With Purge \u9009\u9879(P)" },
        { DELETE_PURGE_MNEM, "P" },
   };

}
