/*
 * Supplies the default English strings for the event log view as a table of key and text pairs,
 * using the keys declared in EventListResConst.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Event log content strings.
 */
public class EventListRes extends ExtensibleListResource
implements EventListResConst {

  /**
   * Makes the ComponentRes bundle from BundleManager this bundle's parent, so keys missing from
   * the table below can be looked up there.
   */
  public EventListRes() {
    setParent(BundleManager.getResource("ComponentRes"));
  }
  
  /**
   * Returns the shared static table itself, so every call yields the same array.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each mnemonic value is a letter taken from its label, such as A in Select All.
   */
  static final Object[][] contents = {
     { EVENT_COL_HDR_OBJECT, "Object"},
     { EVENT_COL_HDR_TIME, "Time"},
     { EVENT_COL_HDR_STATE, "State"},
     { EVENT_COL_HDR_SRC, "Source"},
     { EVENT_COL_HDR_DESC, "Description"},

     { EVENT_MENU_ITEM, "Event Log"},
     { EVENT_MENU_HINT,
        "Display the Replication Manager's event log."},

     // Generic menu items.
     { MENU_TEXT_SELECT_ALL, "Select All" },
     { MENU_MNEM_SELECT_ALL, "A" },
     { MENU_TEXT_FIND, "Find..." },
     { MENU_MNEM_FIND, "F" },
  };
}
