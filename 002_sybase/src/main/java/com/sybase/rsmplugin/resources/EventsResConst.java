/*
 * Declares the string keys for the events resource bundle, plus the ones it inherits from
 * ComponentResConst. Each constant's value is its own name. Localized list resources such as
 * EventsRes_ja and EventsRes_zh implement this interface and pair these keys with translated text
 * in their contents arrays. Callers look up text through these constants, so a key and its
 * translations stay in step.
 */
package com.sybase.rsmplugin.resources;

/**
 * Extending ComponentResConst lets implementing bundles use the shared keys by simple name, next
 * to the events-specific ones.
 */
public interface EventsResConst extends ComponentResConst {

	/**
	 * Base name of the bundle; the localized classes append a locale suffix to it, as in
	 * EventsRes_ja and EventsRes_zh.
	 */
	public static final String BUNDLE_NAME = "EventsRes"; //$NON-NLS-1$

	/**
	 * The string value, not the constant name, is the key stored in every bundle's contents.
	 * Changing a value therefore changes the key everywhere the constant is used, and breaks any
	 * lookup done by the literal text.
	 */
	public static final String COL_FOLDER_NAME = "COL_FOLDER_NAME"; //$NON-NLS-1$

	// table column header keys

	public static final String COL_HEADER_TYPE = "COL_HEADER_TYPE"; //$NON-NLS-1$

	public static final String COL_HEADER_SVR_TYPE = "COL_HEADER_SVR_TYPE"; //$NON-NLS-1$

	public static final String COL_HEADER_SVR_NAME = "COL_HEADER_SVR_NAME"; //$NON-NLS-1$

	public static final String COL_HEADER_COMP_TYPE = "COL_HEADER_COMP_TYPE"; //$NON-NLS-1$

	public static final String COL_HEADER_COMP_NAME = "COL_HEADER_COMP_NAME"; //$NON-NLS-1$

	public static final String COL_HEADER_CHANGE_STATE = "COL_HEADER_CHANGE_STATE"; //$NON-NLS-1$

	public static final String COL_HEADER_WAIT_TIME = "COL_HEADER_WAIT_TIME"; //$NON-NLS-1$

	public static final String COL_HEADER_CONTINUOUS = "COL_HEADER_CONTINUOUS"; //$NON-NLS-1$

	public static final String COL_HEADER_SCRIPT = "COL_HEADER_SCRIPT"; //$NON-NLS-1$

	public static final String COL_HEADER_PRI_CONN = "COL_HEADER_PRI_CONN"; //$NON-NLS-1$

	// Wizard resources keys
	public static final String ADD_EVENT_ITEM = "ADD_EVENT_ITEM"; //$NON-NLS-1$

	public static final String ADD_SERVER_EVENT_ITEM = "ADD_SERVER_EVENT_ITEM"; //$NON-NLS-1$

	public static final String ADD_COMPONENT_EVENT_ITEM = "ADD_COMPONENT_EVENT_ITEM"; //$NON-NLS-1$

	public static final String WIZ_PROP_TITLE = "WIZ_PROP_TITLE"; //$NON-NLS-1$

	/**
	 * Each _MNEM key holds the mnemonic letter for the label key just above it. In the shown
	 * translations that letter repeats the one in the label's parentheses, for example WIZ_STATUS
	 * "(T)" with "t", sometimes in a different case.
	 */
	public static final String WIZ_PROP_TITLE_MNEM = "WIZ_PROP_TITLE_MNEM"; //$NON-NLS-1$

	public static final String WIZ_EVENT_TYPE_GROUP = "WIZ_EVENT_TYPE_GROUP"; //$NON-NLS-1$

	public static final String WIZ_STATUS = "WIZ_STATUS"; //$NON-NLS-1$

	public static final String WIZ_STATUS_MNEM = "WIZ_STATUS_MNEM"; //$NON-NLS-1$

	public static final String WIZ_LATENCY = "WIZ_LATENCY"; //$NON-NLS-1$

	public static final String WIZ_LATENCY_MNEM = "WIZ_LATENCY_MNEM"; //$NON-NLS-1$

	public static final String WIZ_SIZE = "WIZ_SIZE"; //$NON-NLS-1$

	public static final String WIZ_SIZE_MNEM = "WIZ_SIZE_MNEM"; //$NON-NLS-1$

	public static final String WIZ_COMPONENT_TYPE = "WIZ_COMPONENT_TYPE"; //$NON-NLS-1$

	public static final String WIZ_COMPONENT_TYPE_MNEM = "WIZ_COMPONENT_TYPE_MNEM"; //$NON-NLS-1$

	public static final String WIZ_COMPONENT_NAME = "WIZ_COMPONENT_NAME"; //$NON-NLS-1$

	public static final String WIZ_COMPONENT_NAME_MNEM = "WIZ_COMPONENT_NAME_MNEM"; //$NON-NLS-1$

	public static final String WIZ_REPLICATE_NAME = "WIZ_REPLICATE_NAME"; //$NON-NLS-1$

	public static final String WIZ_REPLICATE_NAME_MNEM = "WIZ_REPLICATE_NAME_MNEM"; //$NON-NLS-1$

	public static final String WIZ_PRIMARY_NAME = "WIZ_PRIMARY_NAME"; //$NON-NLS-1$

	public static final String WIZ_PRIMARY_NAME_MNEM = "WIZ_PRIMARY_NAME_MNEM"; //$NON-NLS-1$

	public static final String WIZ_STATUS_CHANGE = "WIZ_STATUS_CHANGE"; //$NON-NLS-1$

	public static final String WIZ_STATUS_CHANGE_MNEM = "WIZ_STATUS_CHANGE_MNEM"; //$NON-NLS-1$

	public static final String WIZ_LATENCY_CHANGE = "WIZ_LATENCY_CHANGE"; //$NON-NLS-1$

	public static final String WIZ_LATENCY_CHANGE_MNEM = "WIZ_LATENCY_CHANGE_MNEM"; //$NON-NLS-1$

	public static final String WIZ_SIZE_CHANGE = "WIZ_SIZE_CHANGE"; //$NON-NLS-1$

	public static final String WIZ_SIZE_CHANGE_MNEM = "WIZ_SIZE_CHANGE_MNEM"; //$NON-NLS-1$

	public static final String WIZ_EXCEEDS = "WIZ_EXCEEDS"; //$NON-NLS-1$

	public static final String WIZ_EXCEEDS_MNEM = "WIZ_EXCEEDS_MNEM"; //$NON-NLS-1$

	public static final String WIZ_FALLS_BELOW = "WIZ_FALLS_BELOW"; //$NON-NLS-1$

	public static final String WIZ_FALLS_BELOW_MNEM = "WIZ_FALLS_BELOW_MNEM"; //$NON-NLS-1$

	public static final String WIZ_WAIT = "WIZ_WAIT"; //$NON-NLS-1$

	public static final String WIZ_WAIT_MNEM = "WIZ_WAIT_MNEM"; //$NON-NLS-1$

	/**
	 * These unit labels have no _MNEM partner, because they are plain text shown beside a value
	 * rather than selectable controls.
	 */
	public static final String WIZ_SECONDS = "WIZ_SECONDS"; //$NON-NLS-1$

	public static final String WIZ_MB = "WIZ_MB"; //$NON-NLS-1$

	public static final String WIZ_PERCENT = "WIZ_PERCENT"; //$NON-NLS-1$

	public static final String WIZ_CONTINUOUS = "WIZ_CONTINUOUS"; //$NON-NLS-1$

	public static final String WIZ_CONTINUOUS_MNEM = "WIZ_CONTINUOUS_MNEM"; //$NON-NLS-1$

	public static final String WIZ_SCRIPT = "WIZ_SCRIPT"; //$NON-NLS-1$

	public static final String WIZ_SCRIPT_MNEM = "WIZ_SCRIPT_MNEM"; //$NON-NLS-1$

	public static final String WIZ_ALL = "WIZ_ALL"; //$NON-NLS-1$

	/**
	 * Message shown when the script field is left empty.
	 */
	public static final String BLANK_SCRIPT = "BLANK_SCRIPT"; //$NON-NLS-1$

	/**
	 * Kept separate from COL_FOLDER_NAME even though the shown translations give both the same
	 * text, so each can be translated on its own.
	 */
	public static final String EVENT_TAB = "EVENT_TAB"; //$NON-NLS-1$
}
