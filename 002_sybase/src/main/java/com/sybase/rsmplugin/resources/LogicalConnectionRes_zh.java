/*
 * Supplies the Chinese-language text for the logical connection screens. This covers folder and
 * column headers, menu labels with their hints and mnemonic letters, the add-connection wizard
 * pages, property labels, and the switch-active prompts. Each row pairs a key with its
 * translation. The constructor links the ComponentRes bundle as parent for the generic entries.
 * The _zh suffix follows the Java naming convention for a Chinese-locale variant of a resource
 * bundle.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * The keys below are written as string literals rather than interface constants, so each must
 * match the caller's key character for character, or it will not be found in this table.
 */
public class LogicalConnectionRes_zh extends ExtensibleListResource implements LogicalConnectionResConst {

    public LogicalConnectionRes_zh()
    {
        // The parent is fetched at construction, so ComponentRes must be obtainable through
        // BundleManager before this bundle is created; generic entries not listed in contents come
        // from there.
        setParent(BundleManager.getResource("ComponentRes"));
    }
    /**
     * Returns the static table itself, not a copy, so every instance shares one array.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Placeholders such as {0} and {1} are filled in by the caller, for example with the
     * connection name or the operation and its state. In SWITCH_TITLE and DISP_STATE the doubled
     * apostrophes follow MessageFormat quoting, where '' prints one apostrophe and a lone one
     * would turn the placeholder into literal text. Mnemonic rows hold the letter shown in
     * parentheses in the matching label, as MENU_MNEM_SWITCH S does for 切换活动(S).
     */
    static final Object[][] contents = {
        {"COL_FOLDER_NAME",               "逻辑连接" },
        {"COL_HEADER_LOG_CONN",           "逻辑连接"},
        {"COL_HEADER_ACTIVE",             "活动"},
        {"COL_HEADER_ACTIVE_STATE",       "活动 Replication Agent 状态"},
        {"COL_HEADER_STANDBY",            "备用"},
        {"COL_HEADER_STANDBY_STATE",      "备用 DSI 状态"},
        {"ADD_LOG_CONN_ITEM",             "添加逻辑连接"},
        {"MENU_ADD_LOG_CONN",             "逻辑连接(L)"},
        {"MENU_HINT_ADD_LOG_CONN",        "在 Replication Server 中创建新的逻辑连接。"},
        {"MENU_MNEM_ADD_LOG_CONN",        "L"},
        {"MENU_SWITCH",                   "切换活动(S)"},
        {"MENU_HINT_SWITCH",              "将逻辑连接切换到备用物理连接。"},
        {"MENU_MNEM_SWITCH",              "S"},
        {"MENU_ABORT",                    "中止切换(B)"},
        {"MENU_HINT_ABORT",               "为逻辑连接中止 Switch Active 命令。"},
        {"MENU_MNEM_ABORT",               "b"},
        {"MENU_ADD_ACTIVE",               "添加活动数据库(A)"},
        {"MENU_HINT_ADD_ACTIVE",          "将活动数据库添加到逻辑连接"},
        {"MENU_MNEM_ADD_ACTIVE",          "A"},
        {"MENU_ADD_STANDBY",              "添加备用数据库(A)"},
        {"MENU_HINT_ADD_STANDBY",         "将备用数据库添加到逻辑连接"},
        {"MENU_MNEM_ADD_STANDBY",         "A"},
        {"ADD_LOG_CONN_TITLE",            "添加逻辑连接"},
        {"LOG_WIZ_EXIST_TITLE",           "转换现有连接"},
        {"LOG_WIZ_EXIST_DESC",            "现有主连接可以转换为逻辑连接中的活动数据库。"},
        {"LOG_WIZ_EXIST_CBX",             "将现有连接用作活动连接(U)"},
        {"LOG_WIZ_EXIST_CBX_MNEM",        "U"},
        {"LOG_WIZ_CONN_TITLE",            "选择活动连接"},
        {"LOG_WIZ_CONN_DESC",             "从现有连接列表中选择一个物理连接。将使用相同的名称创建逻辑连接。"},
        {"LOG_WIZ_CONN_LIST",             "物理连接(P)"},
        {"LOG_WIZ_CONN_LIST_MNEM",        "P"},
        {"LOG_WIZ_NAME_TITLE",            "指定逻辑连接名"},
        {"LOG_WIZ_NAME_DESC",             "输入逻辑连接的数据服务器和数据库名。"},
        {"LOG_WIZ_ENABLE_TITLE",          "启用数据库对象"},
        {"LOG_WIZ_ENABLE_DESC",           "确定应该复制数据库中的哪些表和存储过程。可以将整个数据库标记为复制，也可以只将选定的对象标记为复制。"},
        {"LOG_WIZ_ENABLE_CBX",            "启用活动数据库中的所有对象(E)"},
        {"LOG_WIZ_ENABLE_CBX_MNEM",       "E"},
        {"LOG_WIZ_ENABLE_DESC2",          "如果您决定不对所有对象启用复制，则在创建备用连接之前必须手动启用现有对象以供复制。"},
        {"ADD_ACTIVE_CONN_TITLE",         "添加活动连接"},
        {"ACT_WIZ_DB_TITLE",              "选择活动数据库"},
        {"ACT_WIZ_DB_DESC",               "为新的活动连接选择服务器和数据库。"},
        {"ADD_STANDBY_CONN_TITLE",        "添加备用连接"},
        {"STBY_WIZ_DB_TITLE",             "选择备用数据库"},
        {"STBY_WIZ_DB_DESC",              "为新的备用连接选择服务器和数据库。"},
        {"LOG_WIZ_SUM_NEW_LOG",           "创建新的逻辑连接"},
        {"LOG_WIZ_SUM_EXIST_CONN",        "将现有连接转换为逻辑连接"},
        {"LOG_WIZ_ENABLE_DB",             "启用整个数据库以供复制"},
        {"LOG_WIZ_REP_ONLY_SELECTED",     "只复制当前标记的对象"},
        {"ACT_WIZ_REP_OBJECTS",           "只复制标记为复制的对象"},
        {"SUMMARY_CREATE_LOG",            "创建逻辑连接 {0}。"},
        {"PROPERTIES_TITLE",              "{0} - 逻辑连接属性"},
        {"LOG_PROP_TITLE",                "逻辑连接:"},
        {"LOG_PROP_ACTIVE_GRP_TAB",       "活动连接"},
        {"LOG_PROP_ACTIVE_RA_STATE",      "Replication Agent 状态:"},
        {"LOG_PROP_STANDBY_GRP_TAB",      "备用连接"},
        {"LOG_PROP_STANDBY_DSI_STATE",    "DSI 状态(R):"},
        {"LOG_PROP_STANDBY_BUTTON_MNEM",  "r"},
        {"ACTIVE_UNDEFINED",              "未定义逻辑连接 {0} 中的活动连接。"},
        {"STANDBY_UNDEFINED",             "未定义逻辑连接 {0} 中的备用连接。"},
        {"SWITCH_TITLE",                  "切换逻辑连接 ''{0}''"},
        {"EXEC_SWITCH_CMD",               "将逻辑连接切换到备用节点。"},
        {"DISP_STATE",                    "操作正在进行:''{0}''。\n状态:''{1}''."},
        {"MSG_CONFIRM_SWITCH",            "是否将逻辑连接 {0} 切换到备用节点?"},
        {"MSG_CONFIRM_ABORT",             "对逻辑连接 {0} 中止 switch active 命令。"}
    };
}
