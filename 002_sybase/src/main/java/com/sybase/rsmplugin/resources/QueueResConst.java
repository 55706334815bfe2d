/*
 * Names the lookup keys of the queue string bundle. Every constant but BUNDLE_NAME has a value
 * spelled the same as its own name, and QueueRes builds its rows from these constants, so a row
 * and the code that reads it meet on one string. The interface extends ComponentResConst, which
 * brings those keys into scope as well, and QueueRes implements it so it can use every name
 * unqualified. The keys fall into groups: folder and column headers, menu items, resume and state
 * messages, Q_DATA_ keys for the queue data dialog and Q_PROP_ keys for the properties dialog.
 */
package com.sybase.rsmplugin.resources;

/**
 * This interface stores the constants which are used in the Queue Resource
 * Bundle.
 */
public interface QueueResConst extends ComponentResConst
{       
    /**
     * This is not a key: its value matches the simple class name QueueRes, in the same form as the
     * "ComponentRes" name that QueueRes passes to BundleManager.getResource. Interface fields are
     * implicitly public, static and final, so the modifiers written here add nothing.
     */
    static final String BUNDLE_NAME = "QueueRes";
    
	// Constants for resources.
	static final String COL_FOLDER_NAME = "COL_FOLDER_NAME";
	/**
	 * These are the header labels of three columns, mapped in QueueRes to "Queue", "Type" and
	 * "Size".
	 */
	static final String COL_HEADER_QUEUE = "COL_HEADER_QUEUE";
	static final String COL_HEADER_TYPE = "COL_HEADER_TYPE";
	static final String COL_HEADER_SIZE = "COL_HEADER_SIZE";
	/**
	 * A _MNEM key holds a one-character mnemonic for the label key beside it; MENU_MNEM_ADD_QUEUE
	 * maps to "Q", a letter of its label "Queue". Renaming a constant is harmless, but changing
	 * its string value changes the key that every row and caller matches on.
	 */
	static final String MENU_ADD_QUEUE = "MENU_ADD_QUEUE";
	static final String MENU_MNEM_ADD_QUEUE = "MENU_MNEM_ADD_QUEUE";
	static final String MENU_VIEW_DATA = "MENU_VIEW_DATA";
	static final String MENU_HINT_VIEW_DATA = "MENU_HINT_VIEW_DATA";
	static final String MENU_MNEM_VIEW_DATA = "MENU_MNEM_VIEW_DATA";
	/**
	 * RESUME_DLG_TITLE carries one {0} argument that callers must supply, while CONFIRM_RESUME
	 * takes none.
	 */
	static final String RESUME_DLG_TITLE = "RESUME_DLG_TITLE";
	static final String CONFIRM_RESUME = "CONFIRM_RESUME";
	static final String CONFIRM_SKIP_TRAN = "CONFIRM_SKIP_TRAN";
    static final String CONFIRM_SKIP_TRAN_MNEM = "CONFIRM_SKIP_TRAN_MNEM";
	/**
	 * STATE_LOSS_DETECTED is a short state label, while the three QUEUE_STATE_ keys below it are
	 * full sentences, each with one {0} argument.
	 */
	static final String STATE_LOSS_DETECTED = "STATE_LOSS_DETECTED";
	static final String QUEUE_STATE_UNKNOWN = "QUEUE_STATE_UNKNOWN";
	static final String QUEUE_STATE_SUSPENDED = "QUEUE_STATE_SUSPENDED";
	static final String QUEUE_STATE_LOSS = "QUEUE_STATE_LOSS";
	/**
	 * These keys belong to the queue data dialog: its title, then the labels of the filter group,
	 * each followed by its _MNEM partner.
	 */
	static final String Q_DATA_DLG_TITLE = "Q_DATA_DLG_TITLE";
	static final String Q_DATA_FILTER = "Q_DATA_FILTER";
	static final String Q_DATA_KEY_FILTER = "Q_DATA_KEY_FILTER";
	static final String Q_DATA_KEY_FILTER_MNEM = "Q_DATA_KEY_FILTER_MNEM";
	static final String Q_DATA_VALUE_FILTER = "Q_DATA_VALUE_FILTER";
	static final String Q_DATA_VALUE_FILTER_MNEM = "Q_DATA_VALUE_FILTER_MNEM";
	static final String Q_DATA_SEG_FILTER = "Q_DATA_SEG_FILTER";
	static final String Q_DATA_SEG_FILTER_MNEM = "Q_DATA_SEG_FILTER_MNEM";
	static final String Q_DATA_ACTIVE_SEG_FILTER = "Q_DATA_ACTIVE_SEG_FILTER";
	static final String Q_DATA_ACTIVE_SEG_FILTER_MNEM = "Q_DATA_ACTIVE_SEG_FILTER_MNEM";
	static final String Q_DATA_START_BLK_FILTER = "Q_DATA_START_BLK_FILTER";
	static final String Q_DATA_START_BLK_FILTER_MNEM = "Q_DATA_START_BLK_FILTER_MNEM";
	static final String Q_DATA_SHOW_DEL_FILTER = "Q_DATA_SHOW_DEL_FILTER";
	static final String Q_DATA_SHOW_DEL_FILTER_MNEM = "Q_DATA_SHOW_DEL_FILTER_MNEM";
	static final String Q_DATA_BLK_CNT_FILTER = "Q_DATA_BLK_CNT_FILTER";
	static final String Q_DATA_BLK_CNT_FILTER_MNEM = "Q_DATA_BLK_CNT_FILTER_MNEM";
	static final String Q_DATA_END_SEG_FILTER = "Q_DATA_END_SEG_FILTER";
	static final String Q_DATA_END_SEG_FILTER_MNEM = "Q_DATA_END_SEG_FILTER_MNEM";
	static final String Q_DATA_END_Q_FILTER = "Q_DATA_END_Q_FILTER";
	static final String Q_DATA_END_Q_FILTER_MNEM = "Q_DATA_END_Q_FILTER_MNEM";
	static final String Q_DATA_ROWS_FILTER = "Q_DATA_ROWS_FILTER";
	/**
	 * Its name and value are the same string, and the row in QueueRes uses this constant, so the
	 * two must change together.
	 */
	static final String Q_DATA_ROWS_FILER_MNEM = "Q_DATA_ROWS_FILER_MNEM";
	static final String Q_DATA_ALL_ROWS_FILTER = "Q_DATA_ALL_ROWS_FILTER";
	static final String Q_DATA_ALL_ROWS_FILTER_MNEM = "Q_DATA_ALL_ROWS_FILTER_MNEM";
	static final String Q_DATA_GRP_TRAN = "Q_DATA_GRP_TRAN";
	static final String Q_DATA_GRP_TRAN_MNEM = "Q_DATA_GRP_TRAN_MNEM";
	static final String Q_DATA_PURGE = "Q_DATA_PURGE";
	static final String Q_DATA_PURGE_MNEM = "Q_DATA_PURGE_MNEM";
	static final String Q_DATA_PURGE_ALL = "Q_DATA_PURGE_ALL";
	static final String Q_DATA_PURGE_ALL_MNEM = "Q_DATA_PURGE_ALL_MNEM";
	static final String Q_DATA_Q_DATA = "Q_DATA_Q_DATA";
	static final String Q_DATA_Q_DATA_MNEM = "Q_DATA_Q_DATA_MNEM";
	static final String Q_DATA_EDIT_TRAN = "Q_DATA_EDIT_TRAN";
	static final String Q_DATA_EDIT_TRAN_MNEM = "Q_DATA_EDIT_TRAN_MNEM";
	/**
	 * Here both labels come before their mnemonics, unlike the neighbouring pairs. Declaration
	 * order has no effect, since keys are matched by value.
	 */
	static final String Q_DATA_DEL = "Q_DATA_DEL";
	static final String Q_DATA_UNDEL = "Q_DATA_UNDEL";
	static final String Q_DATA_DEL_MNEM = "Q_DATA_DEL_MNEM";
	static final String Q_DATA_UNDEL_MNEM = "Q_DATA_UNDEL_MNEM";
	static final String Q_DATA_KEY_ALL_DATA = "Q_DATA_KEY_ALL_DATA";
	/**
	 * These are the headings of the queue data table's columns, from the segment through to the
	 * origin queue ID.
	 */
	static final String Q_DATA_COL_SEG = "Q_DATA_COL_SEG";
	static final String Q_DATA_COL_SITE = "Q_DATA_COL_SITE";
	static final String Q_DATA_COL_CMD = "Q_DATA_COL_CMD";
	static final String Q_DATA_COL_TIME = "Q_DATA_COL_TIME";
	static final String Q_DATA_COL_USER = "Q_DATA_COL_USER";
	static final String Q_DATA_COL_TRANS = "Q_DATA_COL_TRANS";
	static final String Q_DATA_COL_TID = "Q_DATA_COL_TID";
	static final String Q_DATA_COL_OID = "Q_DATA_COL_OID";
	/**
	 * Q_DATA_ZAP_STATUS maps to "(Deleted) " with a trailing space, so text appended directly
	 * after it stays separated.
	 */
	static final String Q_DATA_ZAP_STATUS = "Q_DATA_ZAP_STATUS";
	/**
	 * These are the confirmation prompts. The delete and undelete prompts take a row number as
	 * {0}, and the purge prompt takes a queue.
	 */
	static final String QUEUE_CONFIRM_DELETE = "QUEUE_CONFIRM_DELETE";
	static final String QUEUE_CONFIRM_UNDELETE = "QUEUE_CONFIRM_UNDELETE";
	static final String QUEUE_CONFIRM_PURGE_FIRST = "QUEUE_CONFIRM_PURGE_FIRST";
	/**
	 * PROPERTIES_TITLE takes one {0} argument. The Q_PROP_ keys that follow label the fields, tabs
	 * and pages of the queue properties dialog.
	 */
	static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";
	static final String Q_PROP_TITLE = "Q_PROP_TITLE";
	static final String Q_PROP_ROUTE = "Q_PROP_ROUTE";
	static final String Q_PROP_ID = "Q_PROP_ID";
	/**
	 * Q_PROP_WIDE_MSG_MNEM is the mnemonic for Q_PROP_SKIP_WIDE_MSG ("w" in "Skip wide messages"),
	 * even though its name leaves out the SKIP part of the label key.
	 */
	static final String Q_PROP_SKIP_WIDE_MSG = "Q_PROP_SKIP_WIDE_MSG";
	static final String Q_PROP_WIDE_MSG_MNEM = "Q_PROP_WIDE_MSG_MNEM";
	static final String Q_PROP_RECOVERY_GRP_TAB = "Q_PROP_RECOVERY_GRP_TAB";
	static final String Q_PROP_INTERVAL = "Q_PROP_INTERVAL";
	static final String Q_PROP_INTERVAL_MNEM = "Q_PROP_INTERVAL_MNEM";
	static final String Q_PROP_TIME_UNIT = "Q_PROP_TIME_UNIT";
	static final String Q_PROP_STRICT = "Q_PROP_STRICT";
	static final String Q_PROP_STRICT_MNEM = "Q_PROP_STRICT_MNEM";
	static final String Q_PROP_OLDEST_SEGMENT = "Q_PROP_OLDEST_SEGMENT";
	/**
	 * Keys ending in _PAGE_TAG name dialog pages (Statistics, Distributor and DSI), and keys
	 * ending in _GRP_TAB name groups within them.
	 */
	static final String Q_PROP_STAT_PAGE_TAG = "Q_PROP_STAT_PAGE_TAG";
	static final String Q_PROP_POSITION_GRP_TAB = "Q_PROP_POSITION_GRP_TAB";
	static final String Q_PROP_FIRST_BLOCK = "Q_PROP_FIRST_BLOCK";
	/**
	 * NEXT_BLOCK is declared before LAST_BLOCK here but after it in QueueRes; lookup does not
	 * depend on either order.
	 */
	static final String Q_PROP_NEXT_BLOCK = "Q_PROP_NEXT_BLOCK";
	static final String Q_PROP_LAST_BLOCK = "Q_PROP_LAST_BLOCK";
	static final String Q_PROP_MSG_READ = "Q_PROP_MSG_READ";
	/**
	 * Q_PROP_MSG_WRITTEN and Q_PROP_BLOCK_WRITTEN are separate keys that both map to "Written:",
	 * so either one can be reworded on its own.
	 */
	static final String Q_PROP_MSG_WRITTEN = "Q_PROP_MSG_WRITTEN";
	static final String Q_PROP_BLOCK_READ = "Q_PROP_BLOCK_READ";
	static final String Q_PROP_BLOCK_WRITTEN = "Q_PROP_BLOCK_WRITTEN";
	static final String Q_PROP_BYTES_WRITTEN = "Q_PROP_BYTES_WRITTEN";
	static final String Q_PROP_DUPLICATES = "Q_PROP_DUPLICATES";
	static final String Q_PROP_BLOCKS_FILLED = "Q_PROP_BLOCKS_FILLED";
	static final String Q_PROP_CACHE_HITS = "Q_PROP_CACHE_HITS";
	static final String Q_PROP_READERS = "Q_PROP_READERS";
	static final String Q_PROP_TRUNCATIONS = "Q_PROP_TRUNCATIONS";
	static final String Q_PROP_DIST_PAGE_TAG = "Q_PROP_DIST_PAGE_TAG";
	static final String Q_PROP_DSI_PAGE_TAG = "Q_PROP_DSI_PAGE_TAG";
	static final String Q_PROP_FIRST_TRANS_GRP_TAB = "Q_PROP_FIRST_TRANS_GRP_TAB";
	static final String Q_PROP_STATUS = "Q_PROP_STATUS";
	static final String Q_PROP_NUM_CMDS = "Q_PROP_NUM_CMDS";
	static final String Q_PROP_ADDRESS = "Q_PROP_ADDRESS";
	static final String Q_PROP_TRANS_CNT_GRP_TAB = "Q_PROP_TRANS_CNT_GRP_TAB";
	static final String Q_PROP_OPEN_TRANS = "Q_PROP_OPEN_TRANS";
	static final String Q_PROP_READ_TRANS = "Q_PROP_READ_TRANS";
	static final String Q_PROP_CLOSED_TRANS = "Q_PROP_CLOSED_TRANS";
	static final String Q_PROP_TOTAL_TRANS = "Q_PROP_TOTAL_TRANS";
	static final String Q_PROP_REMOVED_TRANS = "Q_PROP_REMOVED_TRANS";
	static final String Q_PROP_PARSED_TRANS = "Q_PROP_PARSED_TRANS";
	static final String Q_PROP_SQT_STATE = "Q_PROP_SQT_STATE";
	/**
	 * Q_PROP_MISSING_THREAD_STATE maps to "Suspended Thread", so choose this key by its text
	 * rather than by its name.
	 */
	static final String Q_PROP_MISSING_THREAD_STATE = "Q_PROP_MISSING_THREAD_STATE";
	/**
	 * The four Q_PROP_1ST_TRAN_ keys are bare state words (Open, Closed, Read and Deleted) without
	 * the colons carried by the field labels above them.
	 */
	static final String Q_PROP_1ST_TRAN_OPEN = "Q_PROP_1ST_TRAN_OPEN";
	static final String Q_PROP_1ST_TRAN_CLOSED = "Q_PROP_1ST_TRAN_CLOSED";
	static final String Q_PROP_1ST_TRAN_READ = "Q_PROP_1ST_TRAN_READ";
	static final String Q_PROP_1ST_TRAN_DELETED = "Q_PROP_1ST_TRAN_DELETED";
}
