/*
 * Supplies the English display strings for the queue screens as key-value rows, with each key
 * taken from a QueueResConst constant. The constructor links a parent bundle obtained by name from
 * BundleManager. getContents hands the static table to the ExtensibleListResource machinery, which
 * does the lookups. The rows cover the queue folder and its columns, menu items and their
 * mnemonics, confirmation and state messages, the View Data dialog with its filters, buttons and
 * columns, and the pages of the Properties dialog.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Resource bundle holding the strings used for queues.
 * Falls back to the component resources for keys not defined here.
 */
public class QueueRes extends ExtensibleListResource implements QueueResConst
{

    /**
     * The parent is fetched by the name "ComponentRes" each time an instance is built, so a key
     * with no row in contents still has that bundle to consult.
     */
    public QueueRes()
    {
        setParent(BundleManager.getResource("ComponentRes"));
    }
    
    /**
     * Returns the static contents array itself rather than a copy. Every instance therefore shares
     * one table, and a caller that writes into it changes the strings for all of them.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Each row is a pair of key and shown text, and each key is a QueueResConst constant whose
     * value is its own name. Rows ending in _MNEM hold one character, and in every row here that
     * character occurs in the paired label, for example "g" in "Segment:" and "l" in "Block
     * Count:". Texts such as "{0} - Resume Queue" or "Queue {0} is suspended." carry one {0} slot
     * that the code showing them has to fill.
     */
    static final Object[][] contents = {
        {COL_FOLDER_NAME, "Queues"},
		{MENU_MNEM_ADD_QUEUE, "Q"},
		{COL_HEADER_QUEUE, "Queue"},
		{COL_HEADER_TYPE, "Type"},
		{COL_HEADER_SIZE, "Size"},
		{MENU_ADD_QUEUE, "Queue"},
		{MENU_VIEW_DATA, "View Data..."},
		{MENU_HINT_VIEW_DATA, "View the data in the Replication Server's stable queues."},
		{MENU_MNEM_VIEW_DATA, "V"},
		{RESUME_DLG_TITLE, "{0} - Resume Queue"},
		{CONFIRM_RESUME, "Resume the selected queue?"},
        {CONFIRM_SKIP_TRAN, "Skip transaction with large message"},
		{CONFIRM_SKIP_TRAN_MNEM, "S"},
		{STATE_LOSS_DETECTED, "Loss Detected"},
		{QUEUE_STATE_UNKNOWN, "Unable to retrieve queue status for {0}."},
		{QUEUE_STATE_SUSPENDED, "Queue {0} is suspended."},
		{QUEUE_STATE_LOSS, "Data lost detected in the queue {0}."},
		{Q_DATA_DLG_TITLE, "{0} - View Queue Data"},
		{Q_DATA_FILTER, "Queue Filters"},
		{Q_DATA_KEY_FILTER, "Column:"},
		{Q_DATA_KEY_FILTER_MNEM, "C"},
		{Q_DATA_VALUE_FILTER, "Value:"},
		{Q_DATA_VALUE_FILTER_MNEM, "V"},
		{Q_DATA_SEG_FILTER, "Segment:"},
		{Q_DATA_SEG_FILTER_MNEM, "g"},
		{Q_DATA_ACTIVE_SEG_FILTER, "Start at first active segment"},
		{Q_DATA_ACTIVE_SEG_FILTER_MNEM, "f"},
		{Q_DATA_START_BLK_FILTER, "Starting Block:"},
		{Q_DATA_START_BLK_FILTER_MNEM, "B"},
		{Q_DATA_SHOW_DEL_FILTER, "Show deleted data"},
		{Q_DATA_SHOW_DEL_FILTER_MNEM, "e"},
		{Q_DATA_BLK_CNT_FILTER, "Block Count:"},
		{Q_DATA_BLK_CNT_FILTER_MNEM, "l"},
		{Q_DATA_END_SEG_FILTER, "View to end of segment"},
		{Q_DATA_END_SEG_FILTER_MNEM, "w"},
		{Q_DATA_END_Q_FILTER, "View to end of queue"},
		{Q_DATA_END_Q_FILTER_MNEM, "n"},
		{Q_DATA_ROWS_FILTER, "Rows:"},
		{Q_DATA_ROWS_FILER_MNEM, "R"},
		{Q_DATA_ALL_ROWS_FILTER, "All rows"},
		{Q_DATA_ALL_ROWS_FILTER_MNEM, "o"},
		{Q_DATA_GRP_TRAN, "Group Transactions"},
		{Q_DATA_GRP_TRAN_MNEM, "T"},
		{Q_DATA_PURGE, "Purge First"},
		{Q_DATA_PURGE_MNEM, "P"},
		{Q_DATA_PURGE_ALL, "Purge All"},
		{Q_DATA_PURGE_ALL_MNEM, "A"},
		{Q_DATA_Q_DATA, "Queue Data"},
		{Q_DATA_Q_DATA_MNEM, "Q"},
		{Q_DATA_EDIT_TRAN, "Edit Transaction"},
		{Q_DATA_EDIT_TRAN_MNEM, "E"},
		{Q_DATA_DEL, "Delete"},
		{Q_DATA_DEL_MNEM, "D"},
		{Q_DATA_UNDEL, "Undelete"},
		{Q_DATA_UNDEL_MNEM, "U"},
		{Q_DATA_KEY_ALL_DATA, "All Data"},
		{Q_DATA_COL_SEG, "Segment"},
		{Q_DATA_COL_SITE, "Origin Site"},
		{Q_DATA_COL_CMD, "Command"},
		{Q_DATA_COL_TIME, "Origin Commit Time"},
		{Q_DATA_COL_USER, "Origin User"},
		{Q_DATA_COL_TRANS, "Transaction Name"},
		{Q_DATA_COL_TID, "Transaction ID"},
		{Q_DATA_COL_OID, "Origin QID"},
		{Q_DATA_ZAP_STATUS, "(Deleted) "},
		{QUEUE_CONFIRM_DELETE, "Delete the selected message at row {0}?"},
		{QUEUE_CONFIRM_UNDELETE, "Remove the delete mark from selected message at row {0}?"},
		{QUEUE_CONFIRM_PURGE_FIRST, "Remove the first open transaction from the queue {0}?"},
		{PROPERTIES_TITLE, "{0} - Queue Properties"},
		{Q_PROP_TITLE, "Queue:"},
		{Q_PROP_ROUTE, "Route:"},
		{Q_PROP_ID, "Queue ID:"},
		{Q_PROP_SKIP_WIDE_MSG, "Skip wide messages"},
		{Q_PROP_WIDE_MSG_MNEM, "w"},
		{Q_PROP_RECOVERY_GRP_TAB, "Recovery"},
		{Q_PROP_INTERVAL, "Save Interval:"},
		{Q_PROP_INTERVAL_MNEM, "I"},
		{Q_PROP_TIME_UNIT, "(Minutes)"},
		{Q_PROP_STRICT, "Strict"},
		{Q_PROP_STRICT_MNEM, "S"},
		{Q_PROP_OLDEST_SEGMENT, "Oldest Segment:"},
		{Q_PROP_STAT_PAGE_TAG, "Statistics"},
		{Q_PROP_POSITION_GRP_TAB, "Current position"},
		{Q_PROP_FIRST_BLOCK, "First segment.block:"},
		{Q_PROP_LAST_BLOCK, "Last segment.block:"},
		{Q_PROP_NEXT_BLOCK, "Next segment.block.row:"},
		{Q_PROP_MSG_READ, "Messages Read:"},
		{Q_PROP_MSG_WRITTEN, "Written:"},
		{Q_PROP_BLOCK_READ, "Blocks Read:"},
		{Q_PROP_BLOCK_WRITTEN, "Written:"},
		{Q_PROP_BYTES_WRITTEN, "Bytes written:"},
		{Q_PROP_DUPLICATES, "Duplicates:"},
		{Q_PROP_BLOCKS_FILLED, "Blocks filled:"},
		{Q_PROP_CACHE_HITS, "Cache hits:"},
		{Q_PROP_READERS, "Reader threads:"},
		{Q_PROP_TRUNCATIONS, "Trunction points:"},
		{Q_PROP_DIST_PAGE_TAG, "Distributor"},
		{Q_PROP_DSI_PAGE_TAG, "DSI"},
		{Q_PROP_FIRST_TRANS_GRP_TAB, "First transaction"},
		{Q_PROP_STATUS, "Status:"},
		{Q_PROP_NUM_CMDS, "Number of Commands:"},
		{Q_PROP_ADDRESS, "SQM Address:"},
		{Q_PROP_TRANS_CNT_GRP_TAB, "Transaction counts"},
		{Q_PROP_OPEN_TRANS, "Open:"},
		{Q_PROP_READ_TRANS, "Read:"},
		{Q_PROP_CLOSED_TRANS, "Closed:"},
		{Q_PROP_TOTAL_TRANS, "Total:"},
		{Q_PROP_REMOVED_TRANS, "Removed:"},
		{Q_PROP_PARSED_TRANS, "Parsed:"},
		{Q_PROP_SQT_STATE, "State:"},
		{Q_PROP_MISSING_THREAD_STATE, "Suspended Thread"},
		{Q_PROP_1ST_TRAN_OPEN, "Open"},
		{Q_PROP_1ST_TRAN_CLOSED, "Closed"},
		{Q_PROP_1ST_TRAN_READ, "Read"},
		{Q_PROP_1ST_TRAN_DELETED, "Deleted"}
    };
}
