/*
 * Supplies display text for the Logical Connection folder, held as a static table of key and value
 * pairs in which every key is a readable identifier and every value is written as Unicode escapes,
 * sometimes mixed with ASCII terms such as Replication Agent or DSI. The constructor links each
 * instance to the bundle that BundleManager returns for "ComponentRes", and getContents gives out
 * the one shared table. The rows fall into commented sections: column headers, menu labels with
 * hints and mnemonics, the three wizards, the properties page, error messages, and the switchover
 * title, status and confirmation texts.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Japanese locale for the resource bundle for <b>Logical Connection</b>
 * folder components.
 */
public class LogicalConnectionRes_ja
    extends ExtensibleListResource
    implements LogicalConnectionResConst
{
    /**
     * CONSTRUCTOR
     */
    public LogicalConnectionRes_ja ()
    {
        // Each new instance is linked to the bundle that BundleManager.getResource returns for the
        // fixed name "ComponentRes", so keys missing from this class's own table can be looked up
        // in that one. The call runs on every construction and passes no locale, so the parent
        // choice does not depend on this subclass. The NON-NLS marker tells string externalization
        // tools not to flag the literal key name as text that needs translating.
        this.setParent (BundleManager.getResource ("ComponentRes"));    //$NON-NLS-1$
    }

    /**
     * Get the contents array.
     */
    public Object[][] getContents ()
    {
        // Returns the static field itself rather than a copy, so every instance and every caller
        // shares the same array of rows. Changing an element of the returned array would therefore
        // change the text for all users of this class. The array holds the same rows in the same
        // order on every call, because it is a static final field filled once when the class
        // loads.
        return contents;
    }

    /**
     * Each inner array has exactly two elements: a key string and its display string, with the key
     * first. Mnemonic rows pair with labels that end in a letter in parentheses; for example,
     * MENU_ADD_LOG_CONN ends in "(L)" and MENU_MNEM_ADD_LOG_CONN is "L". Rows such as
     * SUMMARY_CREATE_LOG, PROPERTIES_TITLE and MSG_CONFIRM_SWITCH hold a {0} placeholder, and
     * DISP_STATE holds both {0} and {1} with a newline between them. Callers therefore have to
     * supply those arguments when they format the text, and in SWITCH_TITLE and DISP_STATE the
     * placeholders sit between doubled apostrophes.
     */
    static final Object[][] contents =
    {
        {"COL_FOLDER_NAME", "\u8ad6\u7406\u63a5\u7d9a"}, //$NON-NLS-1$
        /* Column headers */
        {"COL_HEADER_LOG_CONN",
         "\u8ad6\u7406\u63a5\u7d9a"
         }, //$NON-NLS-1$
        {"COL_HEADER_ACTIVE",
         "\u30a2\u30af\u30c6\u30a3\u30d6"
         }, //$NON-NLS-1$
        {"COL_HEADER_ACTIVE_STATE",
         "\u30a2\u30af\u30c6\u30a3\u30d6 Replication Agent " +
         "\u30b9\u30c6\u30fc\u30bf\u30b9"
         }, //$NON-NLS-1$
        {"COL_HEADER_STANDBY",
         "\u30b9\u30bf\u30f3\u30d0\u30a4"
         }, //$NON-NLS-1$
        {"COL_HEADER_STANDBY_STATE",
         "\u30b9\u30bf\u30f3\u30d0\u30a4 DSI \u30b9\u30c6\u30fc\u30BF\u30b9"
         }, //$NON-NLS-1$
        /* Menu */
        {"ADD_LOG_CONN_ITEM",
         "\u8ad6\u7406\u63a5\u7d9a\u306e\u8ffd\u52a0"
         },   //$NON-NLS-1$
        {"MENU_ADD_LOG_CONN",
         "\u8ad6\u7406\u63a5\u7d9a(L)"
         },   //$NON-NLS-1$
        {"MENU_HINT_ADD_LOG_CONN",
         "Replication Server \u3067\u65b0\u3057\u3044\u63a5\u7d9a\u3092" +
         "\u4f5c\u6210\u3057\u307e\u3059\u3002"},  //$NON-NLS-1$
        {"MENU_MNEM_ADD_LOG_CONN",     "L"},   //$NON-NLS-1$
        {"MENU_SWITCH",
         "\u63a5\u7d9a\u306e\u5207\u308a\u66ff\u3048(S)"
         },        //$NON-NLS-1$
        {"MENU_HINT_SWITCH",
         "\u8ad6\u7406\u63a5\u7d9a\u3092\u30b9\u30bf\u30f3\u30d0\u30a4\u306e" +
         "\u7269\u7406\u63a5\u7d9a\u306b\u5207\u308a\u66ff\u3048\u307e\u3059\u3002"
         },   //$NON-NLS-1$
        {"MENU_MNEM_SWITCH",     "S"},    //$NON-NLS-1$
        {"MENU_ABORT",
         "\u5207\u308a\u66ff\u3048\u306e\u30a2\u30dc\u30fc\u30c8(B)"
         },       //$NON-NLS-1$
        {"MENU_HINT_ABORT",
         "\u8ad6\u7406\u63a5\u7d9a\u306e\u5207\u308a\u66ff\u3048\u30b3\u30de\u30f3" +
         "\u30c9\u3092\u30a2\u30dc\u30fc\u30c8\u3057\u307e\u3059\u3002"},
        {"MENU_MNEM_ABORT",     "b"},   //$NON-NLS-1$
        {"MENU_ADD_ACTIVE",
         "\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" +
         "\u306e\u8ffd\u52a0(A)"
         },    //$NON-NLS-1$
        {"MENU_HINT_ADD_ACTIVE",
         "\u8ad6\u7406\u63a5\u7d9a\u306b\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30c7\u30FC\u30BF" +
         "\u30D9\u30FC\u30B9\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002"},  //$NON-NLS-1$
        {"MENU_MNEM_ADD_ACTIVE",       "A"},   //$NON-NLS-1$
        {"MENU_ADD_STANDBY",
         "\u30b9\u30bf\u30f3\u30d0\u30a4\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" +
         "\u306e\u8ffd\u52a0(A)"
         },  //$NON-NLS-1$
        {"MENU_HINT_ADD_STANDBY",
         "\u8ad6\u7406\u63a5\u7d9a\u306b\u30b9\u30bf\u30f3\u30d0\u30a4\u30fb\u30c7\u30FC\u30BF" +
         "\u30D9\u30FC\u30B9\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002"},  //$NON-NLS-1$
        {"MENU_MNEM_ADD_STANDBY",      "A"},   //$NON-NLS-1$
        /* Add Connection Wizard Labels*/
        {"ADD_LOG_CONN_TITLE",
         "\u8ad6\u7406\u63a5\u7d9a\u306e\u8ffd\u52a0"
         },   //$NON-NLS-1$
        {"LOG_WIZ_EXIST_TITLE",
         "\u65e2\u5b58\u306e\u63a5\u7d9a\u306e\u5909\u63db"
         },       //$NON-NLS-1$
        {"LOG_WIZ_EXIST_DESC",
         "\u65e2\u5b58\u306e\u30d7\u30e9\u30a4\u30de\u30ea\u63a5\u7d9a\u3092\u3001\u8ad6" +
         "\u7406\u63a5\u7d9a\u5185\u306e\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30c7" +
         "\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u5909\u63DB\u3067\u304D\u307E\u3059\u3002"},  //$NON-NLS-1$
        {"LOG_WIZ_EXIST_CBX",
         "\u65e2\u5b58\u306e\u63a5\u7d9a\u3092\u30a2\u30af\u30c6\u30a3\u30d6\u63a5\u7d9a" +
         "\u3068\u3057\u3066\u4f7f\u7528\u3057\u307e\u3059\u3002(U)"
         },  //$NON-NLS-1$
        {"LOG_WIZ_EXIST_CBX_MNEM",     "U"},   //$NON-NLS-1$

        {"LOG_WIZ_CONN_TITLE",
         "\u30a2\u30af\u30c6\u30a3\u30d6\u63a5\u7d9a\u306e\u9078\u629e"
         },       //$NON-NLS-1$
        {"LOG_WIZ_CONN_DESC",
         "\u65e2\u5b58\u306e\u63a5\u7d9a\u306e\u30ea\u30b9\u30c8\u304b\u3089" +
         "\u7269\u7406\u63a5\u7d9a\u3092\u9078\u629e\u3057\u307e\u3059" +
         "\u3002\u8ad6\u7406\u63a5\u7d9a\u304c\u540c\u3058\u540d\u524d" +
         "\u3067\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002"},
        {"LOG_WIZ_CONN_LIST",     "\u7269\u7406\u63a5\u7d9a(P)"
        },   //$NON-NLS-1$
        {"LOG_WIZ_CONN_LIST_MNEM", "P"},         //$NON-NLS-1$

        {"LOG_WIZ_NAME_TITLE",
         "\u8ad6\u7406\u63a5\u7d9a\u540d\u306e\u6307\u5b9a"
         },       //$NON-NLS-1$
        {"LOG_WIZ_NAME_DESC",
         "\u8ad6\u7406\u63a5\u7d9a\u306e\u30c7\u30FC\u30BF\u30FB\u30B5\u30FC\u30D0" +
         "\u3068\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u540d\u3092" +
         "\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},

        {"LOG_WIZ_ENABLE_TITLE",
         "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af" +
         "\u30c8\u306e\u6709\u52b9\u5316"
         },       //$NON-NLS-1$
        {"LOG_WIZ_ENABLE_DESC",
         "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u5185\u306e\u3069\u306e\u30c6\u30fc\u30d6" +
         "\u30EB\u3084\u30B9\u30C8\u30A2\u30C9\u30FB\u30D7\u30ED\u30B7\u30FC\u30B8\u30E3" +
         "\u3092\u8907\u5199\u3059\u308B\u304B\u3092\u6c7a\u5b9a" +
         "\u3057\u307e\u3059\u3002\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" +
         "\u5168\u4f53\u307e\u305f\u306f\u9078\u629e\u3057\u305f" +
         "\u30aa\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u307F\u304C\u8907" +
         "\u5199\u5bfe\u8c61\u3068\u3057\u3066\u30de\u30fc\u30af\u4ed8\u3051" +
         "\u3067\u304D\u307E\u3059\u3002"},
        {"LOG_WIZ_ENABLE_CBX",
         "\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30c7\u30FC\u30BF\u30D9\u30FC" +
         "\u30B9\u5185\u306E\u3059\u3079\u3066\u306E\u30AA\u30D6" +
         "\u30B8\u30A7\u30AF\u30c8\u306e\u6709\u52b9\u5316(E)"
         },  //$NON-NLS-1$
        {"LOG_WIZ_ENABLE_CBX_MNEM",    "E"},   //$NON-NLS-1$
        {"LOG_WIZ_ENABLE_DESC2",
         "\u3059\u3079\u3066\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306b" +
         "\u5bfe\u3057\u3066\u8907\u5199\u3092\u6709\u52b9\u306b" +
         "\u3059\u308b\u306e\u3067\u306f\u306a\u3044\u5834\u5408" +
         "\u306f\u3001\u30b9\u30bf\u30f3\u30d0\u30a4\u63a5\u7d9a\u3092" +
         "\u4f5c\u6210\u3059\u308b\u524d\u306b\u3001\u624b\u52d5" +
         "\u3067\u65e2\u5b58\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8" +
         "\u306b\u5bfe\u3057\u3066\u8907\u5199\u3092\u6709\u52b9" +
         "\u306b\u3059\u308b\u5fc5\u8981\u304C\u3042\u308a\u307e\u3059\u3002"},

        /* Add Active Wizard Labels*/
        {"ADD_ACTIVE_CONN_TITLE",
         "\u30a2\u30af\u30c6\u30a3\u30d6\u63a5\u7d9a\u306e\u8ffd\u52a0"
         },       //$NON-NLS-1$
        {"ACT_WIZ_DB_TITLE",
         "\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc" +
         "\u30B9\u306E\u9078\u629E"
         },       //$NON-NLS-1$
        {"ACT_WIZ_DB_DESC",
         "\u65B0\u3057\u3044\u30A2\u30AF\u30C6\u30A3\u30D6\u63A5\u7D9A\u306B" +
         "\u4F7F\u7528\u3059\u308B\u30B5\u30FC\u30D0\u3068\u30C7\u30FC\u30BF\u30D9" +
         "\u30FC\u30B9\u3092\u9078\u629E\u3057\u307E\u3059\u3002"},

        /* Add Standby Wizard Labels*/
        {"ADD_STANDBY_CONN_TITLE",
         "\u30b9\u30bf\u30f3\u30d0\u30a4\u63a5\u7d9a\u306e\u8ffd\u52a0"
         },       //$NON-NLS-1$
        {"STBY_WIZ_DB_TITLE",
         "\u30b9\u30bf\u30f3\u30d0\u30a4\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc" +
         "\u30b9\u306E\u9078\u629E"
         },       //$NON-NLS-1$
        {"STBY_WIZ_DB_DESC",
         "\u65B0\u3057\u3044\u30B9\u30BF\u30F3\u30D0\u30A4\u63A5\u7D9A\u306B" +
         "\u4F7F\u7528\u3059\u308B\u30B5\u30FC\u30D0\u3068\u30C7\u30FC\u30BF" +
         "\u30D9\u30FC\u30B9\u3092\u9078\u629E\u3057\u307E\u3059\u3002"},

        /* Wizard Summary Messages */
        {"LOG_WIZ_SUM_NEW_LOG",
         "\u65B0\u3057\u3044\u8ad6\u7406\u63a5\u7d9a\u3092" +
         "\u4F5C\u6210\u3057\u307E\u3059"
         },  //$NON-NLS-1$
        {"LOG_WIZ_SUM_EXIST_CONN",
         "\u65e2\u5b58\u306e\u63a5\u7d9a\u3092\u8ad6\u7406\u63a5\u7d9a" +
         "\u306b\u5909\u63db\u3057\u307E\u3059"
         },   //$NON-NLS-1$
        {"LOG_WIZ_ENABLE_DB",
         "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u5168\u4F53\u3092\u8907" +
         "\u5199\u306B\u5BFE\u3057\u3066\u6709\u52B9\u306B\u3057\u307E\u3059"
         },  //$NON-NLS-1$
        {"LOG_WIZ_REP_ONLY_SELECTED",
         "\u73FE\u5728\u30DE\u30FC\u30AF\u4ED8\u3051\u3055\u308C\u3066" +
         "\u3044\u308B\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u307F" +
         "\u3092\u8907\u5199\u3057\u307E\u3059"
         },  //$NON-NLS-1$
        {"ACT_WIZ_REP_OBJECTS",
         "\u8907\u5199\u306B\u5BFE\u3057\u3066\u30DE\u30FC\u30AF" +
         "\u4ED8\u3051\u3055\u308C\u3066\u3044\u308B\u30AA\u30D6" +
         "\u30B8\u30A7\u30AF\u30C8\u306E\u307F\u3092\u8907\u5199" +
         "\u3057\u307E\u3059"},

        {"SUMMARY_CREATE_LOG",       "\u8ad6\u7406\u63a5\u7d9a {0} \u3092\u4f5c\u6210\u3057\u307E\u3059\u3002"},     //$NON-NLS-1$

        /* PROPERTIES PAGE */
        {"PROPERTIES_TITLE",           "{0} \u2212 \u8ad6\u7406\u63a5\u7d9a\u30d7\u30ed\u30D1\u30C6\u30A3"},     //$NON-NLS-1$
        {"LOG_PROP_TITLE",                  "\u8ad6\u7406\u63a5\u7d9a\uff1a"},        //$NON-NLS-1$
        {"LOG_PROP_ACTIVE_GRP_TAB",    "\u30A2\u30AF\u30C6\u30A3\u30D6\u63A5\u7d9a"},            //$NON-NLS-1$
        {"LOG_PROP_ACTIVE_RA_STATE",    "Replication Agent \u306E\u30B9\u30C6\u30FC" +
         "\u30bf\u30b9\uff1a"},       //$NON-NLS-1$
        {"LOG_PROP_STANDBY_GRP_TAB",   "\u30b9\u30bf\u30f3\u30d0\u30a4\u63a5\u7d9a"},            //$NON-NLS-1$
        {"LOG_PROP_STANDBY_DSI_STATE",  "DSI \u306e\u30b9\u30c6\u30fc\u30bf\u30b9\uff1a"},      //$NON-NLS-1$
        {"LOG_PROP_STANDBY_BUTTON_MNEM",  "r"},         //$NON-NLS-1$

        /* Error Messages */
        {"ACTIVE_UNDEFINED",           "\u30a2\u30af\u30c6\u30a3\u30d6\u63a5\u7d9a\u304c\u8ad6\u7406" +
         "\u63a5\u7d9a {0} \u3067\u5b9a\u7fa9\u3055\u308c\u3066" +
         "\u3044\u307E\u305B\u3093\u3002"},   //$NON-NLS-1$
        {"STANDBY_UNDEFINED",          "\u30b9\u30bf\u30f3\u30d0\u30a4\u63a5\u7d9a\u304c\u8ad6\u7406" +
         "\u63a5\u7d9a {0} \u3067\u5b9a\u7fa9\u3055\u308c\u3066" +
         "\u3044\u307E\u305B\u3093\u3002"},  //$NON-NLS-1$

        /* Switchover Properties */
        {"SWITCH_TITLE",               "\u8ad6\u7406\u63a5\u7d9a ''{0}'' \u306E\u5207\u308A\u66FF\u3048"},  //$NON-NLS-1$
        {"EXEC_SWITCH_CMD",
         "\u8ad6\u7406\u63a5\u7d9a\u3092\u30b9\u30bf\u30f3\u30d0\u30a4\u30fb" +
         "\u30b5\u30a4\u30c8\u306b\u5207\u308a\u66FF\u3048\u307E\u3059\u3002"},   //$NON-NLS-1$
        {"DISP_STATE",
         "\u9032\u884c\u4e2d\u306E\u64CD\u4F5C\uFF1A''{0}''\u3002\n\u30B9" +
         "\u30C6\u30FC\u30BF\u30B9\uFF1A''{1}''\u3002"},    //$NON-NLS-1$
        {"MSG_CONFIRM_SWITCH",         "\u8ad6\u7406\u63a5\u7d9a {0} \u3092" +
         "\u30b9\u30bf\u30f3\u30d0\u30a4\u30fb\u30b5\u30a4\u30c8\u306b\u5207\u308a" +
         "\u66ff\u3048\u307e\u3059" +
         "\u304b?"},      //$NON-NLS-1$
        {"MSG_CONFIRM_ABORT",          "\u8ad6\u7406\u63a5\u7d9a {0} \u306e\u5207\u308a" +
         "\u66ff\u3048\u30b3\u30de\u30f3\u30c9\u3092\u30a2\u30dc\u30fc" +
         "\u30C8\u3057\u307E\u3059\u3002"}   //$NON-NLS-1$
    };
};
