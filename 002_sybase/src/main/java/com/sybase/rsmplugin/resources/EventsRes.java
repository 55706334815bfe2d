/*
 * Supplies English strings for event triggers: column headers for the event list, labels and
 * accelerators for the add-trigger wizard and its property tab, and the messages of the property
 * panel. The keys come from EventsResConst, and any key missing here is looked up in the parent
 * bundle.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Event related resources.
 */
public class EventsRes extends ExtensibleListResource
implements EventsResConst {
  
  /**
   * Sets the ComponentRes bundle from BundleManager as parent for keys this table lacks.
   */
  public EventsRes() {
    setParent(BundleManager.getResource("ComponentRes"));
  }
  
  /**
   * Hands back the static table directly rather than building a new one on each call.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Rows are key and text pairs grouped as list columns, wizard fields and property panel
   * messages. Each wizard _MNEM value is a single letter found in its label, such as t in Status
   * or z in Size, so a changed label may need a new mnemonic. Field labels end in a colon, and
   * Latency and Size also keep a trailing space. The unit words seconds, MB and percent have no
   * mnemonic.
   */
  static final Object[][] contents = {
     // Event List columns.
     { COL_FOLDER_NAME, "Events"},
     { COL_HEADER_TYPE, "Trigger Type"},
     { COL_HEADER_SVR_TYPE, "Server Type"},
     { COL_HEADER_SVR_NAME, "Server Name"},
     { COL_HEADER_COMP_TYPE, "Component Type"},
     { COL_HEADER_COMP_NAME, "Component Name"},
     { COL_HEADER_CHANGE_STATE, "Change State"},
     { COL_HEADER_WAIT_TIME, "Wait Time"},
     { COL_HEADER_CONTINUOUS, "Continuous Execution"},
     { COL_HEADER_SCRIPT, "Script"},
     { COL_HEADER_PRI_CONN, "Primary Connection"},

     // Wizard and Property Tab.
     { ADD_EVENT_ITEM, "Add Event Trigger"},
     { ADD_SERVER_EVENT_ITEM, "Add Server Event Trigger"},
     { ADD_COMPONENT_EVENT_ITEM, "Add Component Event Trigger"},
     { WIZ_PROP_TITLE, "Server:"},
     { WIZ_PROP_TITLE_MNEM, "S"},
     { WIZ_EVENT_TYPE_GROUP, "Event Type"},
     { WIZ_STATUS, "Status"},
     { WIZ_STATUS_MNEM, "t"},
     { WIZ_LATENCY, "Latency"},
     { WIZ_LATENCY_MNEM, "L"},
     { WIZ_SIZE, "Size"},
     { WIZ_SIZE_MNEM, "i"},
     { WIZ_COMPONENT_TYPE, "Component Type:"},
     { WIZ_COMPONENT_TYPE_MNEM, "C"},
     { WIZ_COMPONENT_NAME, "Component Name:"},
     { WIZ_COMPONENT_NAME_MNEM, "N"},
     { WIZ_REPLICATE_NAME, "Replicate Connection:"},
     { WIZ_REPLICATE_NAME_MNEM, "R"},
     { WIZ_PRIMARY_NAME, "Primary Connection:"},
     { WIZ_PRIMARY_NAME_MNEM, "P"},
     { WIZ_STATUS_CHANGE, "Status changes to:"},
     { WIZ_STATUS_CHANGE_MNEM, "a"},
     { WIZ_LATENCY_CHANGE, "Latency: "},
     { WIZ_LATENCY_CHANGE_MNEM, "e"},
     { WIZ_SIZE_CHANGE, "Size: "},
     { WIZ_SIZE_CHANGE_MNEM, "z"},
     { WIZ_EXCEEDS, "exceeds"},
     { WIZ_EXCEEDS_MNEM, "x"},
     { WIZ_FALLS_BELOW, "falls below"},
     { WIZ_FALLS_BELOW_MNEM, "f"},
     { WIZ_WAIT, "Wait before executing:"},
     { WIZ_WAIT_MNEM, "w"},
     { WIZ_SECONDS, "seconds"},
     { WIZ_MB, "MB"},
     { WIZ_PERCENT, "percent"},
     { WIZ_CONTINUOUS, "Execute at each monitoring interval"},
     { WIZ_CONTINUOUS_MNEM, "m"},
     { WIZ_SCRIPT, "Script:"},
     { WIZ_SCRIPT_MNEM, "c"},
     { WIZ_ALL, "All"},

     // Property panel.
     { BLANK_SCRIPT, "An event script is required."},
     { EVENT_TAB, "Events"},
  };
}
