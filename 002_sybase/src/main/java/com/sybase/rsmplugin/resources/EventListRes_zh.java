/*
 * Supplies Simplified Chinese event log strings under the same keys as the default table, with
 * menu labels showing their accelerator letters in parentheses.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Event log content strings.
 */
public class EventListRes_zh extends ExtensibleListResource
implements EventListResConst {

  /**
   * Uses the ComponentRes bundle as parent for keys not listed here.
   */
  public EventListRes_zh() {
    setParent(BundleManager.getResource("ComponentRes"));
  }
  
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The mnemonics stay Latin letters that match the parenthesized letter in each menu label, such
   * as F for Find.
   */
  static final Object[][] contents = {
     { EVENT_COL_HDR_OBJECT, "对象"},
     { EVENT_COL_HDR_TIME, "时间"},
     { EVENT_COL_HDR_STATE, "状态"},
     { EVENT_COL_HDR_SRC, "源"},
     { EVENT_COL_HDR_DESC, "说明"},

     { EVENT_MENU_ITEM, "事件日志"},
     { EVENT_MENU_HINT,
        "显示 Replication Manager 的事件日志。"},

     // Generic menu items.
     { MENU_TEXT_SELECT_ALL, "全选(A)" },
     { MENU_MNEM_SELECT_ALL, "A" },
     { MENU_TEXT_FIND, "查找(F)..." },
     { MENU_MNEM_FIND, "F" },
  };
}
