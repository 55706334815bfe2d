/*
 * Declares the lookup keys for the event log strings; each value equals its constant's name, and
 * the keys of ComponentResConst are inherited.
 */
package com.sybase.rsmplugin.resources;

/**
 * Event log content string keys.
 */
public interface EventListResConst extends ComponentResConst {

  /**
   * Base name of the default bundle; the Japanese and Chinese tables carry this name plus a locale
   * suffix.
   */
  public static final String BUNDLE_NAME = "EventListRes";


  /**
   * Keys for the five column headers of the event log table, in the order the tables list them.
   */
  public static final String EVENT_COL_HDR_OBJECT = "EVENT_COL_HDR_OBJECT";
  public static final String EVENT_COL_HDR_TIME = "EVENT_COL_HDR_TIME";
  public static final String EVENT_COL_HDR_STATE = "EVENT_COL_HDR_STATE";
  public static final String EVENT_COL_HDR_SRC = "EVENT_COL_HDR_SRC";
  public static final String EVENT_COL_HDR_DESC = "EVENT_COL_HDR_DESC";


  public static final String EVENT_MENU_ITEM = "EVENT_MENU_ITEM";
  public static final String EVENT_MENU_HINT = "EVENT_MENU_HINT";

  // Generic menu items.
  public static final String MENU_TEXT_SELECT_ALL = "MENU_TEXT_SELECT_ALL";
  /**
   * Each MENU_MNEM key holds the one-letter accelerator for the MENU_TEXT key before it.
   */
  public static final String MENU_MNEM_SELECT_ALL = "MENU_MNEM_SELECT_ALL";
  public static final String MENU_TEXT_FIND = "MENU_TEXT_FIND";
  public static final String MENU_MNEM_FIND = "MENU_MNEM_FIND";
}
