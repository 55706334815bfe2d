/*
 * Supplies the Simplified Chinese text for the queue screens of the plugin as a fixed table of key
 * and text pairs, covering the queue list, the queue data viewer and the queue properties pages.
 * Building an instance links it to the resource that BundleManager returns for "ComponentRes", and
 * getContents then hands out the static contents table. Many keys come in pairs: a label, and a
 * key ending in _MNEM that gives its keyboard letter. Several texts carry a {0} slot for a caller
 * to fill, as in "队列 {0} 已挂起。", where it names a queue.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * The class adds only the parent link and the string table; it declares no lookup code, so finding
 * a text by its key is left to ExtensibleListResource.
 */
public class QueueRes_zh extends ExtensibleListResource
    implements QueueResConst
{
    /**
     * This is the only constructor and it takes no arguments; its one step is setting the parent,
     * so each new instance costs one BundleManager.getResource call.
     */
    public QueueRes_zh()
    {
        // The parent is fixed once, while the object is being built, so BundleManager must already
        // be able to supply "ComponentRes" at that point; whatever getResource returns is passed
        // straight to setParent with no check here.
        setParent(BundleManager.getResource("ComponentRes"));
    }
    
    /**
     * Returns the shared static array itself, not a copy, so all instances and all calls see the
     * same rows, and a change made through the returned array would show up everywhere.
     */
    @Override
    public Object[][] getContents()
    {
        // Because contents is static and final, the reference cannot be reassigned after class
        // loading; only the rows inside it could be altered.
        return contents;
    }


    /**
     * Each row is a two-element array, with the key first and the displayed Chinese text second.
     * Where a label shows a letter in parentheses, the matching _MNEM row usually gives that
     * letter, in either case: "查看数据(V)..." goes with "V" and "段(G):" with "g". Rows holding {0}
     * expect one argument; "{0} - 查看队列数据" becomes a dialog title once the caller supplies the text
     * for {0}. Different keys may share text: Q_PROP_MSG_WRITTEN and Q_PROP_BLOCK_WRITTEN both map
     * to "已写入:".
     */
    static final Object[][] contents = {
        {"COL_FOLDER_NAME"              , "队列"},
        {"MENU_MNEM_ADD_QUEUE"          , "Q"   },
        {"COL_HEADER_QUEUE"             , "队列"},
        {"COL_HEADER_TYPE"              , "类型"},
        {"COL_HEADER_SIZE"              , "大小"},
        {"MENU_ADD_QUEUE"               , "队列"},
        {"MENU_VIEW_DATA"               , "查看数据(V)..."},
        {"MENU_HINT_VIEW_DATA"          , "查看 Replication Server 的稳定队列中的数据。"},
        {"MENU_MNEM_VIEW_DATA"          , "V"},
        {"RESUME_DLG_TITLE"             , "{0} - 恢复队列"},
        {"CONFIRM_RESUME"               , "是否要恢复选定的队列?"},
        {"CONFIRM_SKIP_TRAN"            , "跳过具有大型消息的事务(S)"},
        {"CONFIRM_SKIP_TRAN_MNEM"       , "S"   },
        {"STATE_LOSS_DETECTED"          , "检测到数据丢失"},
        {"QUEUE_STATE_UNKNOWN"          , "无法检索 {0} 的队列状态。"},
        {"QUEUE_STATE_SUSPENDED"        , "队列 {0} 已挂起。"},
        {"QUEUE_STATE_LOSS"             , "在队列 {0} 中检测到数据丢失。"},
        {"Q_DATA_DLG_TITLE"             , "{0} - 查看队列数据"},
        {"Q_DATA_FILTER"                , "队列过滤器"},
        {"Q_DATA_KEY_FILTER"            , "列(C):"},
        {"Q_DATA_KEY_FILTER_MNEM"       , "C"   },
        {"Q_DATA_VALUE_FILTER"          , "值(V):"},
        {"Q_DATA_VALUE_FILTER_MNEM"     , "V"   },
        {"Q_DATA_SEG_FILTER"            , "段(G):"},
        {"Q_DATA_SEG_FILTER_MNEM"       , "g"   },
        {"Q_DATA_ACTIVE_SEG_FILTER"     , "从第一个活动段开始(F)"},
        {"Q_DATA_ACTIVE_SEG_FILTER_MNEM", "f"   },
        {"Q_DATA_START_BLK_FILTER"      , "起始块(B):"},
        {"Q_DATA_START_BLK_FILTER_MNEM" , "B"   },
        {"Q_DATA_SHOW_DEL_FILTER"       , "显示删除的数据(E)"},
        {"Q_DATA_SHOW_DEL_FILTER_MNEM"  , "e"   },
        {"Q_DATA_BLK_CNT_FILTER"        , "块计数(L):"},
        {"Q_DATA_BLK_CNT_FILTER_MNEM"   , "l"   },
        {"Q_DATA_END_SEG_FILTER"        , "查看到段末尾(W)"},
        {"Q_DATA_END_SEG_FILTER_MNEM"   , "w"   },
        {"Q_DATA_END_Q_FILTER"          , "查看到队列末尾(N)"},
        {"Q_DATA_END_Q_FILTER_MNEM"     , "n"   },
        {"Q_DATA_ROWS_FILTER"           , "行(R):"},
        {"Q_DATA_ROWS_FILER_MNEM"       , "R"   },
        {"Q_DATA_ALL_ROWS_FILTER"       , "所有行(O)"},
        {"Q_DATA_ALL_ROWS_FILTER_MNEM"  , "o"   },
        {"Q_DATA_GRP_TRAN"              , "组事务(T)"},
        {"Q_DATA_GRP_TRAN_MNEM"         , "T"   },
        {"Q_DATA_PURGE"                 , "清除第一个(P)"},
        {"Q_DATA_PURGE_MNEM"            , "P"   },
        {"Q_DATA_PURGE_ALL"             , "全部清除(A)"},
        {"Q_DATA_PURGE_ALL_MNEM"        , "A"   },
        {"Q_DATA_Q_DATA"                , "队列数据(Q)"},
        {"Q_DATA_Q_DATA_MNEM"           , "Q"   },
        {"Q_DATA_EDIT_TRAN"             , "编辑事务(E)"},
        {"Q_DATA_EDIT_TRAN_MNEM"        , "E"   },
        {"Q_DATA_DEL"                   , "删除(D)"},
        {"Q_DATA_DEL_MNEM"              , "D"   },
        {"Q_DATA_UNDEL"                 , "取消删除(U)"},
        {"Q_DATA_UNDEL_MNEM"            , "U"   },
        {"Q_DATA_KEY_ALL_DATA"          , "所有数据"},
        {"Q_DATA_COL_SEG"               , "段"},
        {"Q_DATA_COL_SITE"              , "源节点"},
        {"Q_DATA_COL_CMD"               , "命令"},
        {"Q_DATA_COL_TIME"              , "源提交时间"},
        {"Q_DATA_COL_USER"              , "源用户"},
        {"Q_DATA_COL_TRANS"             , "事务名称"},
        {"Q_DATA_COL_TID"               , "事务 ID"},
        {"Q_DATA_COL_OID"               , "源 QID"},
        {"Q_DATA_ZAP_STATUS"            , "(已删除)"},
        {"QUEUE_CONFIRM_DELETE"         , "是否要删除位于行 {0} 的选定消息?"},
        {"QUEUE_CONFIRM_UNDELETE"       , "是否要删除位于行 {0} 的选定消息中的删除标记?"},
        {"QUEUE_CONFIRM_PURGE_FIRST"    , "是否要删除队列 {0} 中的第一个打开的事务?"},
        {"PROPERTIES_TITLE"             , "{0} - 队列属性"},
        {"Q_PROP_TITLE"                 , "队列:"},
        {"Q_PROP_ROUTE"                 , "路由:"},
        {"Q_PROP_ID"                    , "队列 ID:"},
        {"Q_PROP_SKIP_WIDE_MSG"         , "跳过宽消息(W)"},
        {"Q_PROP_WIDE_MSG_MNEM"         , "w"   },
        {"Q_PROP_RECOVERY_GRP_TAB"      , "恢复"},
        {"Q_PROP_INTERVAL"              , "保存间隔(I):"},
        {"Q_PROP_INTERVAL_MNEM"         , "I"   },
        {"Q_PROP_TIME_UNIT"             , "(分钟)"},
        {"Q_PROP_STRICT"                , "严格(S)"},
        {"Q_PROP_STRICT_MNEM"           , "S"   },
        {"Q_PROP_OLDEST_SEGMENT"        , "最旧的段:"},
        {"Q_PROP_STAT_PAGE_TAG"         , "统计信息"},
        {"Q_PROP_POSITION_GRP_TAB"      , "当前位置"},
        {"Q_PROP_FIRST_BLOCK"           , "第一个 segment.block:"},
        {"Q_PROP_LAST_BLOCK"            , "最后一个 segment.block:"},
        {"Q_PROP_NEXT_BLOCK"            , "下一个 segment.block.row:"},
        {"Q_PROP_MSG_READ"              , "读取的消息:"},
        {"Q_PROP_MSG_WRITTEN"           , "已写入:"},
        {"Q_PROP_BLOCK_READ"            , "读取的块数:"},
        {"Q_PROP_BLOCK_WRITTEN"         , "已写入:"},
        {"Q_PROP_BYTES_WRITTEN"         , "已写入的字节数:"},
        {"Q_PROP_DUPLICATES"            , "重复:"},
        {"Q_PROP_BLOCKS_FILLED"         , "填充的块数:"},
        {"Q_PROP_CACHE_HITS"            , "高速缓存命中数:"},
        {"Q_PROP_READERS"               , "读取器线程数:"},
        {"Q_PROP_TRUNCATIONS"           , "截断点数:"},
        {"Q_PROP_DIST_PAGE_TAG"         , "分配器"},
        {"Q_PROP_DSI_PAGE_TAG"          , "DSI"},
        {"Q_PROP_FIRST_TRANS_GRP_TAB"   , "第一个事务"},
        {"Q_PROP_STATUS"                , "状态:"},
        {"Q_PROP_NUM_CMDS"              , "命令数:"},
        {"Q_PROP_ADDRESS"               , "SQM 地址:"},
        {"Q_PROP_TRANS_CNT_GRP_TAB"     , "事务计数"},
        {"Q_PROP_OPEN_TRANS"            , "打开:"},
        {"Q_PROP_READ_TRANS"            , "读取:"},
        {"Q_PROP_CLOSED_TRANS"          , "已关闭:"},
        {"Q_PROP_TOTAL_TRANS"           , "总计:"},
        {"Q_PROP_REMOVED_TRANS"         , "已删除:"},
        {"Q_PROP_PARSED_TRANS"          , "已分析:"},
        {"Q_PROP_SQT_STATE"             , "状态:"},
        {"Q_PROP_MISSING_THREAD_STATE"  , "挂起的线程"},
        {"Q_PROP_1ST_TRAN_OPEN"         , "打开"},
        {"Q_PROP_1ST_TRAN_CLOSED"       , "已关闭"},
        {"Q_PROP_1ST_TRAN_READ"         , "读取"},
        {"Q_PROP_1ST_TRAN_DELETED"      , "已删除"}
    };
    
}
