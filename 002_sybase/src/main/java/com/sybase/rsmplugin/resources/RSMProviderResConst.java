/*
 * Names the lookup keys shared by the provider bundle family, so the English class, its locale
 * variants and their callers all use the same strings. Each key's value equals its own field name.
 * A literal such as "HELP_MENU" and the constant therefore find the same entry.
 */
package com.sybase.rsmplugin.resources;

public interface RSMProviderResConst {

    //Bundle name
    public static final String BUNDLE_NAME = "RSMProviderRes";

	public static final String PROVIDER_NAME = "PROVIDER_NAME";
	public static final String HELP_MENU = "HELP_MENU";
	public static final String HELP_MENU_DESC = "HELP_MENU_DESC";
	public static final String ERR_HELP_FILE = "ERR_HELP_FILE";
	public static final String SHUTDOWN_PROCESS_MSG = "SHUTDOWN_PROCESS_MSG";
	public static final String MENU_TEXT_SEARCH = "MENU_TEXT_SEARCH";
	public static final String MENU_MNEM_SEARCH = "MENU_MNEM_SEARCH";
	public static final String MENU_TEXT_FIND = "MENU_TEXT_FIND";
	public static final String MENU_MNEM_FIND = "MENU_MNEM_FIND";
	public static final String MENU_HINT_FIND = "MENU_HINT_FIND";
	public static final String MENU_TEXT_FIND_NEXT = "MENU_TEXT_FIND_NEXT";
	public static final String MENU_MNEM_FIND_NEXT = "MENU_MNEM_FIND_NEXT";
	public static final String MENU_HINT_FIND_NEXT = "MENU_HINT_FIND_NEXT";
	public static final String MENU_TEXT_FILTER = "MENU_TEXT_FILTER";
	public static final String MENU_MNEM_FILTER = "MENU_MNEM_FILTER";
	public static final String MENU_HINT_FILTER = "MENU_HINT_FILTER";
	public static final String MENU_TEXT_PROCESSES = "MENU_TEXT_PROCESSES";
	public static final String MENU_MNEM_PROCESSES = "MENU_MNEM_PROCESSES";
	public static final String MENU_HINT_PROCESSES = "MENU_HINT_PROCESSES";
}
