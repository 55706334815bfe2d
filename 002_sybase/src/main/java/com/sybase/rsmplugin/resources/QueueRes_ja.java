/*
 * Supplies the Japanese display text for the queue panels, menus and dialogs as a fixed table of
 * key and text pairs. The constructor attaches each instance to the resource object that
 * BundleManager returns for the name ComponentRes. getContents then hands out the one static table
 * that all instances share. The table holds only strings. Some are full labels or messages, some
 * carry a {0} slot to be filled in by the caller, and some are single letters paired with a label
 * as its keyboard mnemonic.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * The QueueRes_ja class provides the Japanese-language
 * internationalized resources for the queue Panels and dialogs.
 */
public class QueueRes_ja extends ExtensibleListResource
            implements QueueResConst {

   /**
    * Builds the resource and chains it to the ComponentRes resource at construction time.
    * BundleManager must therefore already be able to supply that resource whenever this class is
    * created. The parent is set only here; nothing else in this class changes it afterwards.
    */
   public QueueRes_ja () {
      super();
      // The parent is looked up by a literal name, so renaming the ComponentRes resource means
      // changing this string as well. Whatever getResource returns is passed straight to setParent
      // with no check of its own, so a missing resource is left to those two methods to handle.
      setParent(BundleManager.getResource("ComponentRes"));
   }

   /**
    * Returns an object array mapping from String resource keys to the
    * corresponding Japanese-language localized resources.
    */
   public Object[][] getContents() {
      // Returns the static array itself, not a copy, so every instance and every caller sees the
      // same object. Any change a caller made to a row would show up in all later lookups, which
      // is why the result has to be treated as read-only.
      return contents;
   }

   /**
    * Each row is a two-element pair: a String key in the first slot and its String text in the
    * second. Keys are matched as exact strings, so a key here has to be spelled just as the code
    * that asks for it spells it. The texts for RESUME_DLG_TITLE, Q_DATA_DLG_TITLE,
    * PROPERTIES_TITLE, the QUEUE_STATE rows and the QUEUE_CONFIRM rows contain a {0} slot, so the
    * code that shows them must supply one argument. The rows keep the source comments' grouping by
    * record, menu and dialog, but lookups do not depend on row order.
    */
   static final Object[][] contents = {
      // Queue record resources:

      {"COL_FOLDER_NAME", "\u30AD\u30E5\u30FC"},  // Folder tree node name.

      // Queue column headers:
      {"MENU_MNEM_ADD_QUEUE", "Q"},
      {"COL_HEADER_QUEUE", "\u30AD\u30E5\u30FC"},
      {"COL_HEADER_TYPE", "\u30BF\u30A4\u30D7"},
      {"COL_HEADER_SIZE", "\u30B5\u30A4\u30BA"},

      {"MENU_ADD_QUEUE", "\u30AD\u30E5\u30FC"},

      // Queue menu and hint strings:
      {"MENU_VIEW_DATA", "\u30C7\u30FC\u30BF\u306E\u8868\u793A(V)..."},
      {"MENU_HINT_VIEW_DATA", "Replication Server \u306E\u30B9\u30C6\u30FC\u30D6\u30EB\u30FB\u30AD\u30E5\u30FC\u5185\u306E\u30C7\u30FC\u30BF\u3092\u8868\u793A\u3057\u307E\u3059\u3002"},
      {"MENU_MNEM_VIEW_DATA", "V"},

      // Queue resume dialog:
      {"RESUME_DLG_TITLE", "{0} \u2212 \u30AD\u30E5\u30FC\u306E\u518D\u958B"},

      {"CONFIRM_RESUME", "\u9078\u629E\u3057\u305F\u30AD\u30E5\u30FC\u3092\u518D\u958B\u3057\u307E\u3059\u304B?"},
      {"CONFIRM_SKIP_TRAN", "\u5927\u304D\u306A\u30E1\u30C3\u30BB\u30FC\u30B8\u3092\u542B\u3080\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3\u306E\u30B9\u30AD\u30C3\u30D7(S)"},
      {"CONFIRM_SKIP_TRAN_MNEM", "S"},
      {"STATE_LOSS_DETECTED", "\u30ED\u30B9\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F"},

      {"QUEUE_STATE_UNKNOWN", "{0} \u306E\u30AD\u30E5\u30FC\u306E\u30B9\u30C6\u30FC\u30BF\u30B9\u3092\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3002"},
      {"QUEUE_STATE_SUSPENDED", "\u30AD\u30E5\u30FC {0} \u306F\u30B5\u30B9\u30DA\u30F3\u30C9\u3055\u308C\u3066\u3044\u307E\u3059\u3002"},
      {"QUEUE_STATE_LOSS", "\u30AD\u30E5\u30FC {0} \u3067\u30C7\u30FC\u30BF\u30FB\u30ED\u30B9\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002"},

      // Queue view data dialog:
      {"Q_DATA_DLG_TITLE", "{0} \u2212 \u30AD\u30E5\u30FC\u30FB\u30C7\u30FC\u30BF\u306E\u8868\u793A"},

      {"Q_DATA_FILTER", "\u30AD\u30E5\u30FC\u30FB\u30D5\u30A3\u30EB\u30BF"},
      {"Q_DATA_KEY_FILTER", "\u30AB\u30E9\u30E0(C)\uFF1A"},
      {"Q_DATA_KEY_FILTER_MNEM", "C"},
      {"Q_DATA_VALUE_FILTER", "\u5024(V)\uFF1A"},
      {"Q_DATA_VALUE_FILTER_MNEM", "V"},
      {"Q_DATA_SEG_FILTER", "\u30BB\u30B0\u30E1\u30F3\u30C8(G)\uFF1A"},
      {"Q_DATA_SEG_FILTER_MNEM", "g"},
      {"Q_DATA_ACTIVE_SEG_FILTER", "\u6700\u521D\u306E\u30A2\u30AF\u30C6\u30A3\u30D6\u306A\u30BB\u30B0\u30E1\u30F3\u30C8\u304B\u3089\u958B\u59CB(F)"},
      {"Q_DATA_ACTIVE_SEG_FILTER_MNEM", "f"},
      {"Q_DATA_START_BLK_FILTER", "\u958B\u59CB\u30D6\u30ED\u30C3\u30AF(B)\uFF1A"},
      {"Q_DATA_START_BLK_FILTER_MNEM", "B"},
      {"Q_DATA_SHOW_DEL_FILTER", "\u524A\u9664\u3055\u308C\u305F\u30C7\u30FC\u30BF\u306E\u8868\u793A(E)"},
      {"Q_DATA_SHOW_DEL_FILTER_MNEM", "e"},
      {"Q_DATA_BLK_CNT_FILTER", "\u30D6\u30ED\u30C3\u30AF\u30FB\u30AB\u30A6\u30F3\u30C8(L)\uFF1A"},
      {"Q_DATA_BLK_CNT_FILTER_MNEM", "l"},
      {"Q_DATA_END_SEG_FILTER", "\u30BB\u30B0\u30E1\u30F3\u30C8\u306E\u6700\u5F8C\u307E\u3067\u8868\u793A(W)"},
      {"Q_DATA_END_SEG_FILTER_MNEM", "w"},
      {"Q_DATA_END_Q_FILTER", "\u30AD\u30E5\u30FC\u306E\u6700\u5F8C\u307E\u3067\u8868\u793A(N)"},
      {"Q_DATA_END_Q_FILTER_MNEM", "n"},
      {"Q_DATA_ROWS_FILTER", "\u30ED\u30FC(R)\uFF1A"},
      {"Q_DATA_ROWS_FILER_MNEM", "R"},
      {"Q_DATA_ALL_ROWS_FILTER", "\u3059\u3079\u3066\u306E\u30ED\u30FC(O)"},
      {"Q_DATA_ALL_ROWS_FILTER_MNEM", "o"},
      {"Q_DATA_GRP_TRAN", "\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3\u306E\u30B0\u30EB\u30FC\u30D7\u5316(T)"},
      {"Q_DATA_GRP_TRAN_MNEM", "T"},
      {"Q_DATA_PURGE", "\u6700\u521D\u3092\u30D1\u30FC\u30B8(P)"},
      {"Q_DATA_PURGE_MNEM", "P"},
      {"Q_DATA_PURGE_ALL", "\u3059\u3079\u3066\u30D1\u30FC\u30B8(A)"},
      {"Q_DATA_PURGE_ALL_MNEM", "A"},

      {"Q_DATA_Q_DATA", "\u30AD\u30E5\u30FC\u30FB\u30C7\u30FC\u30BF(Q)"},
      {"Q_DATA_Q_DATA_MNEM", "Q"},
      {"Q_DATA_EDIT_TRAN", "\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3\u306E\u7DE8\u96C6(E)"},
      {"Q_DATA_EDIT_TRAN_MNEM", "E"},
      {"Q_DATA_DEL", "\u524A\u9664(D)"},
      {"Q_DATA_DEL_MNEM", "D"},
      {"Q_DATA_UNDEL", "\u524A\u9664\u306E\u53D6\u308A\u6D88\u3057(U)"},
      {"Q_DATA_UNDEL_MNEM", "U"},

      {"Q_DATA_KEY_ALL_DATA", "\u3059\u3079\u3066\u306E\u30C7\u30FC\u30BF"},
      {"Q_DATA_COL_SEG", "\u30BB\u30B0\u30E1\u30F3\u30C8"},
      {"Q_DATA_COL_SITE", "\u30AA\u30EA\u30B8\u30F3\u30FB\u30B5\u30A4\u30C8"},
      {"Q_DATA_COL_CMD", "\u30B3\u30DE\u30F3\u30C9"},
      {"Q_DATA_COL_TIME", "\u30AA\u30EA\u30B8\u30F3\u306E\u30B3\u30DF\u30C3\u30C8\u6642\u523B"},
      {"Q_DATA_COL_USER", "\u30AA\u30EA\u30B8\u30F3\u306E\u30E6\u30FC\u30B6"},
      {"Q_DATA_COL_TRANS", "\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3\u540D"},
      {"Q_DATA_COL_TID", "\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3 ID"},
      {"Q_DATA_COL_OID", "\u30AA\u30EA\u30B8\u30F3 QID"},
      {"Q_DATA_ZAP_STATUS", "(\u524A\u9664\u6E08\u307F)"},

      {"QUEUE_CONFIRM_DELETE", "\u30ED\u30FC {0} \u306E\u9078\u629E\u3057\u305F\u30E1\u30C3\u30BB\u30FC\u30B8\u3092\u524A\u9664\u3057\u307E\u3059\u304B?"},
      {"QUEUE_CONFIRM_UNDELETE", "\u30ED\u30FC {0} \u306E\u9078\u629E\u3057\u305F\u30E1\u30C3\u30BB\u30FC\u30B8\u304B\u3089\u524A\u9664\u30DE\u30FC\u30AF\u3092\u6D88\u53BB\u3057\u307E\u3059\u304B?"},
      {"QUEUE_CONFIRM_PURGE_FIRST", "\u30AD\u30E5\u30FC {0} \u304B\u3089\u6700\u521D\u306E\u30AA\u30FC\u30D7\u30F3\u30FB\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3\u3092\u524A\u9664\u3057\u307E\u3059\u304B?"},

      // Queue properties dialog:
      {"PROPERTIES_TITLE", "{0} \u2212 \u30AD\u30E5\u30FC\u306E\u30D7\u30ED\u30D1\u30C6\u30A3"},

      {"Q_PROP_TITLE", "\u30AD\u30E5\u30FC\uFF1A"},

      {"Q_PROP_ROUTE", "\u30EB\u30FC\u30C8\uFF1A"},

      {"Q_PROP_ID", "\u30AD\u30E5\u30FC ID\uFF1A"},

      {"Q_PROP_SKIP_WIDE_MSG", "\u30EF\u30A4\u30C9\u30FB\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u30B9\u30AD\u30C3\u30D7(W)"},
      {"Q_PROP_WIDE_MSG_MNEM", "w"},

      {"Q_PROP_RECOVERY_GRP_TAB", "\u30EA\u30AB\u30D0\u30EA"},
      {"Q_PROP_INTERVAL", "\u9593\u9694\u306E\u4FDD\u5B58(I)\uFF1A"},
      {"Q_PROP_INTERVAL_MNEM", "I"},
      {"Q_PROP_TIME_UNIT", "(\u5206)"},
      {"Q_PROP_STRICT", "\u30B9\u30C8\u30EA\u30AF\u30C8(S)"},
      {"Q_PROP_STRICT_MNEM", "S"},
      {"Q_PROP_OLDEST_SEGMENT", "\u6700\u3082\u53E4\u3044\u30BB\u30B0\u30E1\u30F3\u30C8\uFF1A"},

      {"Q_PROP_STAT_PAGE_TAG", "\u7D71\u8A08\u60C5\u5831"},
      {"Q_PROP_POSITION_GRP_TAB", "\u73FE\u5728\u306E\u4F4D\u7F6E"},
      {"Q_PROP_FIRST_BLOCK", "\u6700\u521D\u306E\u30BB\u30B0\u30E1\u30F3\u30C8\u3001\u30D6\u30ED\u30C3\u30AF\uFF1A"},
      {"Q_PROP_LAST_BLOCK", "\u6700\u5F8C\u306E\u30BB\u30B0\u30E1\u30F3\u30C8\u3001\u30D6\u30ED\u30C3\u30AF\uFF1A"},
      {"Q_PROP_NEXT_BLOCK", "\u6B21\u306E\u30BB\u30B0\u30E1\u30F3\u30C8\u3001\u30D6\u30ED\u30C3\u30AF\u3001\u30ED\u30FC\uFF1A"},

      {"Q_PROP_MSG_READ", "\u8AAD\u307F\u53D6\u3089\u308C\u305F\u30E1\u30C3\u30BB\u30FC\u30B8\uFF1A"},
      {"Q_PROP_MSG_WRITTEN", "\u66F8\u304D\u8FBC\u307E\u308C\u305F\u30E1\u30C3\u30BB\u30FC\u30B8\uFF1A"},
      {"Q_PROP_BLOCK_READ", "\u8AAD\u307F\u53D6\u3089\u308C\u305F\u30D6\u30ED\u30C3\u30AF\uFF1A"},
      {"Q_PROP_BLOCK_WRITTEN", "\u66F8\u304D\u8FBC\u307E\u308C\u305F\u30D6\u30ED\u30C3\u30AF\uFF1A"},
      {"Q_PROP_BYTES_WRITTEN", "\u66F8\u304D\u8FBC\u307E\u308C\u305F\u30D0\u30A4\u30C8\uFF1A"},
      {"Q_PROP_DUPLICATES", "\u91CD\u8907\uFF1A"},
      {"Q_PROP_BLOCKS_FILLED", "\u6E80\u676F\u306E\u30D6\u30ED\u30C3\u30AF\uFF1A"},
      {"Q_PROP_CACHE_HITS", "\u30AD\u30E3\u30C3\u30B7\u30E5\u306E\u30D2\u30C3\u30C8\uFF1A"},
      {"Q_PROP_READERS", "\u8AAD\u307F\u53D6\u308A\u30B9\u30EC\u30C3\u30C9\uFF1A"},
      {"Q_PROP_TRUNCATIONS", "\u30C8\u30E9\u30F3\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30DD\u30A4\u30F3\u30C8\uFF1A"},

      {"Q_PROP_DIST_PAGE_TAG", "\u30C7\u30A3\u30B9\u30C8\u30EA\u30D3\u30E5\u30FC\u30BF"},

      {"Q_PROP_DSI_PAGE_TAG", "DSI"},

      {"Q_PROP_FIRST_TRANS_GRP_TAB", "\u6700\u521D\u306E\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3"},
      {"Q_PROP_STATUS", "\u30B9\u30C6\u30FC\u30BF\u30B9\uFF1A"},
      {"Q_PROP_NUM_CMDS", "\u30B3\u30DE\u30F3\u30C9\u6570\uFF1A"},
      {"Q_PROP_ADDRESS", "SQM \u30A2\u30C9\u30EC\u30B9\uFF1A"},

      {"Q_PROP_TRANS_CNT_GRP_TAB", "\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3\u30FB\u30AB\u30A6\u30F3\u30C8"},
      {"Q_PROP_OPEN_TRANS", "\u30AA\u30FC\u30D7\u30F3\uFF1A"},
      {"Q_PROP_READ_TRANS", "\u8AAD\u307F\u53D6\u308A\uFF1A"},
      {"Q_PROP_CLOSED_TRANS", "\u30AF\u30ED\u30FC\u30BA\uFF1A"},
      {"Q_PROP_TOTAL_TRANS", "\u5408\u8A08\uFF1A"},
      {"Q_PROP_REMOVED_TRANS", "\u524A\u9664\uFF1A"},
      {"Q_PROP_PARSED_TRANS", "\u89E3\u6790\u6E08\u307F\uFF1A"},

      {"Q_PROP_SQT_STATE", "\u30B9\u30C6\u30FC\u30BF\u30B9\uFF1A"},
      {"Q_PROP_MISSING_THREAD_STATE", "\u30B5\u30B9\u30DA\u30F3\u30C9\u3055\u308C\u305F\u30B9\u30EC\u30C3\u30C9"},
      {"Q_PROP_1ST_TRAN_OPEN", "\u30AA\u30FC\u30D7\u30F3"},
      {"Q_PROP_1ST_TRAN_CLOSED", "\u30AF\u30ED\u30FC\u30BA"},
      {"Q_PROP_1ST_TRAN_READ", "\u8AAD\u307F\u53D6\u308A"},
      {"Q_PROP_1ST_TRAN_DELETED", "\u524A\u9664"},
   };
}
