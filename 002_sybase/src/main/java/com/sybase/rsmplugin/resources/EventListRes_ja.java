/*
 * Supplies Japanese event log strings under the same keys as the default table, with each menu
 * label showing its accelerator letter in parentheses.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Event log content strings.
 */
public class EventListRes_ja extends ExtensibleListResource
implements EventListResConst {

  /**
   * Uses the ComponentRes bundle as parent for keys not listed here.
   */
  public EventListRes_ja() {
    setParent(BundleManager.getResource("ComponentRes"));
  }
  
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The mnemonic values stay Latin letters, matching the letter shown in parentheses, for example
   * A in the Select All label.
   */
  static final Object[][] contents = {
     { EVENT_COL_HDR_OBJECT, "オブジェクト"},
     { EVENT_COL_HDR_TIME, "時刻"},
     { EVENT_COL_HDR_STATE, "ステータス"},
     { EVENT_COL_HDR_SRC, "ソース"},
     { EVENT_COL_HDR_DESC, "説明"},

     { EVENT_MENU_ITEM, "イベント・ログ"},
     { EVENT_MENU_HINT,
        "Replication Manager のイベント・ログを表示します。"},

     // Generic menu items.
     { MENU_TEXT_SELECT_ALL, "すべて選択(A)" },
     { MENU_MNEM_SELECT_ALL, "A" },
     { MENU_TEXT_FIND, "検索(F)..." },
     { MENU_MNEM_FIND, "F" },
  };
}
