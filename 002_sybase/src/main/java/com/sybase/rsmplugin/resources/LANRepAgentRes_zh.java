/*
 * Supplies the Chinese text for the Replication Agent screens as key and string pairs, with the
 * same keys as the Japanese table. The constructor attaches a parent resource, and getContents
 * returns the static table. Placeholders {0} and {1} are filled by callers. In
 * SUM_UNABLE_TO_SET_PARAM, {1} names the agent and {0} the parameter, even though the agent comes
 * first in the Chinese wording. The doubled quote in INIT_STATUS is kept as in the Japanese entry
 * so both texts show the command the same way.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 *  Replication Agent resources in Chinese.
 */
public class LANRepAgentRes_zh extends ExtensibleListResource implements LANRepAgentResConst
{
    /**
     * Falls back to the component resources for missing keys.
     */
    public LANRepAgentRes_zh()
    {
        // The parent is fetched by the name "ComponentRes" from BundleManager on each
        // construction, so shared keys can be left out of this table.
        setParent (BundleManager.getResource("ComponentRes"));
    }
    
    /**
     *  Using list resource.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the same static array on every call. The mnemonics "T", "I", "G", "S" and "E"
        // match the letters in parentheses in their labels, such as "重置(E)".
        return contents;
    }    
    
    /**
     *  Messages with NLS.
     */
    static final Object[][] contents =
    {
        {"MENU_TEST_CONNECTION", "测试连接(T)"},
        {"MENU_HINT_TEST_CONNECTION", 
            "测试到主数据库和 Replication Server 的网络连接。"},
        {"MENU_MNEM_TEST_CONNECTION", "T"},
        {"MENU_INITIALIZE", "初始化(I)"},
        {"MENU_HINT_INITIALIZE",
            "使用 pdb_xlog 命令初始化 Replication Agent 事务日志。"},
        {"MENU_MNEM_INITIALIZE", "I"},
        {"MENU_STATISTICS", "获取统计信息(G)..."},
        {"MENU_HINT_STATISTICS", 
            "检索 Replication Agent 性能统计信息。"},
        {"MENU_MNEM_STATISTICS", "G"},
        {"RA COL_HEADER_STATUS","状态"},
        {"COL_HEADER_REASON","原因"},
        {"PROPERTIES_TITLE", "{0} - Replication Agent 属性"},
        {"RAX_SERVER", "Replication Agent:"},
        {"STAT_DLG_TITLE", "{0} - Replication Agent 统计信息"},
        {"STATS_TABLE", "统计信息(S):"},
        {"STATS_TABLE_MNEM", "S"},
        {"STAT_TBL_COMP", "组件"},
        {"STAT_TBL_STAT", "统计"},
        {"STAT_TBL_VALUE", "值"},
        {"RESET_BUTTON", "重置(E)"},
        {"RESET_BUTTON_MNEM", "E"},
        {"CONFIRM_RESUME", "是否要恢复 Replication Agent {0}?"},
        {"RESUME_DLG_TITLE", "{0} - 恢复 Replication Agent"},
        {"CONFIRM_SUSPEND", "是否要挂起 Replication Agent {0}?"},
        {"SUSPEND_DLG_TITLE", "{0} - 挂起 Replication Agent"},
        {"CONFIRM_INIT", "是否要初始化 Replication Agent {0}?"},
        {"INIT_DLG_TITLE", "{0} - 初始化 Replication Agent"},
        {"INIT_STATUS", "正在执行 ''pdb_xlog init'' 命令以初始化 Replication Agent {0}"},
        {"TEST_CONNECTION_TITLE", "{0} - 测试连接"},
        {"TEST_CONNECTION_DESC", 
            "测试从 Replication Agent 到主数据服务器、主 Replication Server 和(可选) RSSD 服务器的网络连接。"},
        {"SUM_PARAM_NOT_CONFIGUED", "没有配置 Replication Agent 参数 {0}。"},
        {"SUM_RS_HOST_INVALID", "Replication Agent 参数 {0} 与选定的 Replication Server 主机不匹配。"},
        {"SUM_UNABLE_TO_GET_PARAM", "无法从 Replication Agent {1} 中检索配置参数 {0}。"},
        {"SUM_UNABLE_TO_GET_RS_ATT", "无法检索 Replication Server {0} 的连接规范。"},
        {"SUM_RSSD_HOST_INVALID", "Replication Agent 参数 {0} 不匹配选定的 RSSD 服务器主机。"},
        {"SUM_UNABLE_TO_GET_RSSD_ATT", "无法检索 RSSD 服务器 {0} 的连接规范。"},
        {"SUM_RSSD_DB_INVALID", "Replication Agent 参数 {0} 与选定的 RSSD 数据库名称不匹配。"},
        {"SUM_SET_PARAM", "设置 Replication Agent {0} 中的配置参数。"},
        {"SUM_UNABLE_TO_SET_PARAM", "无法在 Replication Agent {1} 中设置参数 {0}。"},
        {"ADMIN_STATE", "管理"}
    };    
}
