/*
 * Supplies the Chinese text for the mirror Replication Agent screens as a table of key and text
 * pairs, with keys taken from the implemented constants interface. It chains itself to the shared
 * ComponentRes bundle so that keys absent from this table can be looked up there.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/** Defines the Chinese resource strings for the mirror rep agent. */
public class MirrorRepAgentRes_zh
    extends ExtensibleListResource
    implements MirrorRepAgentResConst
{
    /**
     * Chaining in the constructor means every instance is linked to its parent before any lookup
     * can reach it.
     */
    public MirrorRepAgentRes_zh()
    {
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents()
    {
        // Hands back the shared static table itself, not a copy, so writing into the returned rows
        // would change the text that every later lookup sees.
        return contents;
    }

    /**
     * Each row is {key, text}. Labels end with their mnemonic letter in parentheses, as 测试连接(T)
     * paired with the mnemonic T, because the Chinese label holds no Latin letter to underline.
     * {0} takes the agent or server name, and a doubled quote prints as one quote under
     * MessageFormat rules.
     */
    static final Object[][] contents = {
        // Actions
        {MENU_TEST_CONNECTION, "测试连接(T)"},
        {
            MENU_HINT_TEST_CONNECTION,
            "测试从数据库到 Rep Agent 和到 Replication Server 的网络连接。"},
        {MENU_MNEM_TEST_CONNECTION, "T"},
        {MENU_PDB_INITIALIZE, "初始化主数据库(I)"},
        {
            MENU_HINT_PDB_INITIALIZE,
            "使用 pdb_init 命令初始化镜像 Replication Agent 的主数据库。"},
        {MENU_MNEM_PDB_INITIALIZE, "I"},
        {MENU_RA_INITIALIZE, "初始化 Replication Agent(R)"},
        {
            MENU_HINT_RA_INITIALIZE,
            "使用 ra_init 命令初始化镜像 Replication Agent。"},
        {MENU_MNEM_RA_INITIALIZE, "R"},
        {MENU_STATISTICS, "获取统计信息(G)..."},
        {
            MENU_HINT_STATISTICS,
            "检索镜像 Replication Agent 性能统计信息。"},
        {MENU_MNEM_STATISTICS, "G"},

        // General Resource
        {COL_HEADER_STATUS, "状态"},
        {COL_HEADER_REASON, "原因"},
        {PROPERTIES_TITLE, "{0} - 镜像 Replication Agent 属性"},
        {MRX_SERVER, "Replication Agent:"},
        {CONFIRM_RESUME, "是否要恢复镜像 Replication Agent {0}?"},
        {RESUME_DLG_TITLE, "{0} - 恢复镜像 Replication Agent"},
        {CONFIRM_SUSPEND, "是否要挂起镜像 Replication Agent {0}?"},
        {SUSPEND_DLG_TITLE, "{0} - 挂起镜像 Replication Agent"},
        {
            CONFIRM_INIT,
            "是否要初始化镜像 Replication Agent {0} 的主数据库?"},
        {INIT_DLG_TITLE, "{0} - 初始化镜像 Replication Agent"},
        {
            INIT_STATUS,
            "正在执行 ''pdb_init'' 命令以初始化 Replication Agent {0}"},
        {
            CONFIRM_RA_INIT,
            "是否要初始化镜像 Replication Agent {0}?"},
        {MOVE_TRUNC, "将截断点移动到日志末尾"},
        {
            RA_INIT_STATUS,
            "正在执行 ''ra_init'' 命令以初始化 Replication Agent {0}"},
        {TEST_CONNECTION_TITLE, "{0} - 测试连接"},
        {
            TEST_CONNECTION_DESC,
            "测试从 Replication Agent 到主数据服务器、主 Replication Server 和(可选) RSSD 服务器的网络连接。"},
        {ADMIN_STATE, "管理"},
    };
}
