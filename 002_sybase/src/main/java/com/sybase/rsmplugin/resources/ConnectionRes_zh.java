package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Simplified Chinese bundle for the connection UI: wizard pages, the properties page, the
 * suspend/resume, status-filter and exception-log dialogs, and connection command summaries. It
 * maps each key to a translated string in the contents array. Keys are looked up by exact match,
 * so each key here has to match its name in the other bundles character for character. A key left
 * out here is looked up in the parent set in the constructor, so that string shows untranslated
 * rather than failing.
 */
public class ConnectionRes_zh extends ExtensibleListResource implements ConnectionResConst
{

	//
	//----- Localizable resources -----
	// 
    static final Object[][] contents = {

        // Strings for connection types
        {"CONN_TYPE_PRIMARY", "主兼复制"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"CONN_TYPE_REPLICATE", "仅复制(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"CONN_TYPE_ACTIVE", "活动"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"CONN_TYPE_STANDBY", "备用"}, //$NON-NLS-1$ //$NON-NLS-2$

        // Connection display strings
        {"COL_FOLDER_NAME", "连接"}, //$NON-NLS-1$
        {"COL_HEADER_CONN", "连接"}, //$NON-NLS-1$
        {"COL_HEADER_RA_STATUS", "Replication Agent 状态"}, //$NON-NLS-1$
        {"COL_HEADER_DSI_STATUS", "DSI 状态"}, //$NON-NLS-1$

        // Connection menu items and context menus
        {"ADD_CONN_ITEM", "添加连接"}, //$NON-NLS-1$
        {"MENU_ADD_CONN", "连接(O)"}, //$NON-NLS-1$
        {"MENU_HINT_ADD_CONN", "创建到 Replication Server 的新连接。"}, //$NON-NLS-1$
        {"MENU_MNEM_ADD_CONN", "o"}, //$NON-NLS-1$        
        {"MENU_FILTER", "隐藏状态(H)..."}, //$NON-NLS-1$
        {"MENU_HINT_FILTER", "隐藏或显示复制代理和 DSI 线程的状态。"}, //$NON-NLS-1$
        {"MENU_MNEM_FILTER", "H"}, //$NON-NLS-1$
        {"MENU_EXCEPTIONS", "查看例外(V)"}, //$NON-NLS-1$
        {"MENU_HINT_EXCEPTIONS", "查看选定连接的例外日志。"}, //$NON-NLS-1$
        {"MENU_MNEM_EXCEPTIONS", "V"}, //$NON-NLS-1$
        {"MENU_RA_PROPS", "Replication Agent 属性(A)..."}, //$NON-NLS-1$
        {"MENU_HINT_RA_PROPS", "编辑选定连接的 Replication Agent 属性。"}, //$NON-NLS-1$
        {"MENU_MNEM_RA_PROPS","A"}, //$NON-NLS-1$

        // Connection Wizard
        {"ADD_CONN_WIZARD_TITLE", "添加数据库连接"}, //$NON-NLS-1$
        // Select Replication Server page
        {"CONN_WIZ_RS_TITLE", "选择 Replication Server"}, //$NON-NLS-1$
        {"CONN_WIZ_RS_DESC", "选择将控制此数据库连接的 Replication Server。"}, //$NON-NLS-1$
        // Select Database
        {"CONN_WIZ_DB_TITLE", "选择数据库"}, //$NON-NLS-1$
        {"CONN_WIZ_DB_DESC", "为新的连接选择服务器名和数据库。"}, //$NON-NLS-1$        
        // Select Connection Type
        {"CONN_WIZ_TYPE_TITLE", "选择连接类型"}, //$NON-NLS-1$
        {"CONN_WIZ_TYPE_DESC", "此数据库连接仅作为复制数据的目标，还是既可作为复制数据的目标，又可作为复制数据的源?"}, //$NON-NLS-1$
        {"CONN_WIZ_REP_TYPE", "仅复制(R)"}, //$NON-NLS-1$
        {"CONN_WIZ_REP_TYPE_MNEM", "R"}, //$NON-NLS-1$
        {"CONN_WIZ_PRI_TYPE", "主兼复制(P)"}, //$NON-NLS-1$
        {"CONN_WIZ_PRI_TYPE_MNEM", "P"}, //$NON-NLS-1$
        {"CONN_WIZ_SUM_PRI", "主连接 ''{0}''"}, //$NON-NLS-1$
        {"CONN_WIZ_SUM_REP", "复制连接 ''{0}''"}, //$NON-NLS-1$                    
        {"CONN_WIZ_ENABLED_RA_WARNING", "警告，已启用数据库 {0} 的复制代理。不要尝试为此数据库创建第二个连接。"}, //$NON-NLS-1$
        {"CONN_WIZ_ASE_RAT", "ASE Rep Agent 线程"}, //$NON-NLS-1$

        // Select Replication Agent
        {"CONN_WIZ_RA_TITLE", "选择 Replication Agent"}, //$NON-NLS-1$
        {"CONN_WIZ_RA_DESC", "选择要将事务发送到 Replication Server 的 Rep Agent。列表中只显示与现有连接无关联的那些 Rep Agent。"}, //$NON-NLS-1$ 
        {"REP_AGENT", "Rep Agent(R):"}, //$NON-NLS-1$
        {"REP_AGENT_MNEM", "R"}, //$NON-NLS-1$
                    
        // Initialize Replication Agent
        {"CONN_WIZ_INIT_TITLE", "初始化 Replication Agent"}, //$NON-NLS-1$
        {"CONN_WIZ_INIT_DESC", "Replication Manager 将初始化 Replication Agent。此进程会更改代理中的多个配置参数并初始化主数据库的复制。"}, //$NON-NLS-1$
        {"CONN_WIZ_CONFIG_RA_DESC", "按此按钮可查看和更改当前的 Replication Agent 配置。"}, //$NON-NLS-1$
        {"CONN_WIZ_RA_CONFIG", "配置 Replication Agent"}, //$NON-NLS-1$
        {"CONN_WIZ_RA_CONFIG_MNEM", "C"}, //$NON-NLS-1$
        {"CONN_WIZ_PDB_XLOG_DESC", "Replication Manager 可以在 Replication Agent 中执行 'pdb_xlog init' 命令以初始化复制进程。"}, //$NON-NLS-1$
        {"CONN_WIZ_PDB_XLOG", "初始化 Replication Agent(I)"}, //$NON-NLS-1$
        {"CONN_WIZ_PDB_XLOG_MNEM", "I"}, //$NON-NLS-1$
        {"CONN_WIZ_PDB_INIT_DESC", "初始化镜像 Replication Agent 是一个包含两个步骤的过程。Replication Manager 可以执行 'pdb_init' 命令来初始化主数据库，执行 'ra_init' 来初始化 Replication Agent。"}, //$NON-NLS-1$
        {"CONN_WIZ_PDB_INIT", "初始化主数据库(I)"}, //$NON-NLS-1$
        {"CONN_WIZ_PDB_INIT_MNEM", "I"}, //$NON-NLS-1$
        {"CONN_WIZ_TRUNC", "将截断点移动到日志末尾(M)"}, //$NON-NLS-1$
        {"CONN_WIZ_TRUNC_MNEM", "M"}, //$NON-NLS-1$
        {"CONN_WIZ_RA_INIT", "初始化镜像 Replication Agent(R)"}, //$NON-NLS-1$
        {"CONN_WIZ_RA_INIT_MNEM", "R"}, //$NON-NLS-1$

        // Connection properties page
        {"PROPERTIES_TITLE", "{0} - 连接属性"}, //$NON-NLS-1$
        {"CONN_PROP_STATUS", "连接状态"}, //$NON-NLS-1$
        {"CONN_PROP_RA_STATUS", "Rep Agent 状态:"}, //$NON-NLS-1$
        {"CONN_PROP_DSI_STATUS", "DSI 状态:"}, //$NON-NLS-1$
        {"CONN_PROP_REP_ENABLED", "已经启用复制:"}, //$NON-NLS-1$
        {"CONN_PROP_IS_RSSD", "RSSD:"}, //$NON-NLS-1$
        {"CONN_PROP_RS", "控制器:"}, //$NON-NLS-1$
        {"CONN_PROP_TYPE", "连接类型:"}, //$NON-NLS-1$
        {"CONN_PROP_LOGICAL", "逻辑连接:"}, //$NON-NLS-1$
        {"CONN_PROP_FS_CLASS", "函数字符串类(F):"}, //$NON-NLS-1$
        {"CONN_PROP_FS_CLASS_MNEM", "F"}, //$NON-NLS-1$
        {"CONN_PROP_ERROR_CLASS", "错误类(E):"}, //$NON-NLS-1$
        {"CONN_PROP_ERROR_CLASS_MNEM", "E"}, //$NON-NLS-1$
        {"PERFORMANCE_PAGE_TAG", "性能"}, //$NON-NLS-1$
        {"CONN_PROP_SECURITY_PAGE_TAB", "安全性"}, //$NON-NLS-1$
        {"CONN_PROP_MAINT_USER", "维护用户"}, //$NON-NLS-1$

        // Suspend/Resume connection dialog
        {"SUSPEND_RESUME_DSI_GRP", "数据服务器接口"}, //$NON-NLS-1$
        {"SUSPEND_RESUME_RA_GRP", "Replication Agent"}, //$NON-NLS-1$        
        {"SUSPEND_DLG_TITLE", "{0} - 挂起连接"}, //$NON-NLS-1$
        {"SUSPEND_DLG_DSI", "挂起 DSI(D)"}, //$NON-NLS-1$
        {"SUSPEND_DLG_DSI_MNEM", "D"}, //$NON-NLS-1$
        {"SUSPEND_DLG_WAIT_TRAN", "等待当前事务提交(W)"}, //$NON-NLS-1$
        {"SUSPEND_DLG_WAIT_TRAN_MNEM", "W"}, //$NON-NLS-1$
        {"SUSPEND_DLG_RA", "挂起 Replication Agent(R)"}, //$NON-NLS-1$
        {"SUSPEND_DLG_RA_MNEM", "R"}, //$NON-NLS-1$
        {"RESUME_DLG_TITLE", "{0} - 恢复连接"}, //$NON-NLS-1$
        {"RESUME_DLG_DSI", "恢复 DSI(D)"}, //$NON-NLS-1$
        {"RESUME_DLG_DSI_MNEM", "D"}, //$NON-NLS-1$
        {"RESUME_DLG_SKIP_TRAN", "跳过第一个事务(S)"}, //$NON-NLS-1$
        {"RESUME_DLG_SKIP_TRAN_MNEM", "S"}, //$NON-NLS-1$
        {"RESUME_DLG_EXEC_TRAN", "执行系统事务(E)"}, //$NON-NLS-1$
        {"RESUME_DLG_EXEC_TRAN_MNEM", "E"}, //$NON-NLS-1$
        {"RESUME_DLG_RA", "恢复 Replication Agent(R)"}, //$NON-NLS-1$
        {"RESUME_DLG_RA_MNEM", "R"}, //$NON-NLS-1$        

        // Connection status filter dialog
        {"FILTER_DLG_TITLE", "{0} - 隐藏连接状态"}, //$NON-NLS-1$
        {"FILTER_RA", "隐藏 Replication Agent 的状态(R)"}, //$NON-NLS-1$
        {"FILTER_RA_MNEM", "R"}, //$NON-NLS-1$
        {"FILTER_DSI", "隐藏 DSI 线程的状态(H)"}, //$NON-NLS-1$
        {"FILTER_DSI_MNEM", "H"}, //$NON-NLS-1$

        // Exception Log Dialog
        {"EXC_LOG_DLG_TITLE", "{0} - 例外日志"}, //$NON-NLS-1$     
        {"EXC_LOG_FILTER", "过滤器"}, //$NON-NLS-1$     
        {"EXC_LOG_ORIG_DS","源数据服务器(O):"}, //$NON-NLS-1$
        {"EXC_LOG_ORIG_DS_MNEM","O"}, //$NON-NLS-1$
        {"EXC_LOG_ORIG_DB","源数据库(D):"}, //$NON-NLS-1$
        {"EXC_LOG_ORIG_DB_MNEM","D"}, //$NON-NLS-1$
        {"EXC_LOG_ORIG_HOURS","以前的小时数(H):"}, //$NON-NLS-1$
        {"EXC_LOG_ORIG_HOURS_MNEM","H"}, //$NON-NLS-1$
        {"EXC_LOG_TABLE","例外日志(L)"}, //$NON-NLS-1$
        {"EXC_LOG_TABLE_MNEM","L"}, //$NON-NLS-1$
        {"EXC_LOG_HDR_ID","ID"}, //$NON-NLS-1$
        {"EXC_LOG_HDR_LOG_TIME","记录时间"}, //$NON-NLS-1$
        {"EXC_LOG_HDR_APP","应用程序"}, //$NON-NLS-1$
        {"EXC_LOG_HDR_SITE","源节点"}, //$NON-NLS-1$
        {"EXC_LOG_HDR_USER","源用户"}, //$NON-NLS-1$
        {"EXC_LOG_HDR_TIME","源时间"}, //$NON-NLS-1$
        {"EXC_LOG_DISP_SQL_CMD","输出 (SQL) 命令(Q)"}, //$NON-NLS-1$
        {"EXC_LOG_DISP_SQL_CMD_MNEM","Q"}, //$NON-NLS-1$
        {"EXC_LOG_DISP_RCL_CMD","源 (LTL) 命令(T)"}, //$NON-NLS-1$
        {"EXC_LOG_DISP_RCL_CMD_MNEM","T"}, //$NON-NLS-1$
        {"EXC_LOG_CMD","命令编辑器(E)"},         //$NON-NLS-1$
        {"EXC_LOG_CMD_MNEM","E"},         //$NON-NLS-1$
        {"EXC_LOG_SUBMIT","重新提交(R)"}, //$NON-NLS-1$
        {"EXC_LOG_SUBMIT_MNEM","R"}, //$NON-NLS-1$
        {"EXC_LOG_ERROR","错误消息"}, //$NON-NLS-1$
        {"EXC_LOG_CONFIRM_PURGE", "是否要清除例外日志中的所有选定例外条目?"}, //$NON-NLS-1$
        {"EXC_LOG_CONNECT_TITLE"," {0} - Resubmit 命令"},         //$NON-NLS-1$        
        {"EXC_LOG_DEF_HOURS","所有日志条目"},         //$NON-NLS-1$        
        {"EXC_LOG_DISP_DATE","{0} 之前的日志条目"}, //$NON-NLS-1$        
        {"EXC_LOG_ERR_MSG_ORPHAN","DSI 队列中有孤立事务。"}, //$NON-NLS-1$
        {"EXC_LOG_ERR_MSG_MAPPED","数据服务器错误映射到了 LOG 或 RETRY_LOG。"}, //$NON-NLS-1$
        {"EXC_LOG_ERR_MSG_SKIPPED","跳过了事务，因为执行了带 skip 选项的 resume 命令。"}, //$NON-NLS-1$
        {"EXC_LOG_ERR_MSG_SYSADMIN","事务已由 sysadmin log_first_tran 命令记录。"}, //$NON-NLS-1$
        {"EXC_LOG_ERR_MSG_PROC","过程 {0} 中有错误。"}, //$NON-NLS-1$
        {"EXC_LOG_ERR_MSG_LINE_NR","行号 {0}。"}, //$NON-NLS-1$

        // Connection command summary strings
        {"CONN_CMD_SUM_ADD_PRI", "将 Replication Server 表添加到主数据库 {0} 中。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_ADD_REP", "将 Replication Server 表添加到复制数据库 {0} 中。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_ALIAS", "赋予维护用户一个别名，使之成为数据库 {0} 中的 dbo。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_CFG_RA", "配置数据库 {0} 的复制代理。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_MAINT_USER", "在服务器 {1} 中创建维护用户登录名 {0}。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_MAINT_EXISTS", "维护用户已经存在。确保服务器中的口令匹配。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_CREATE_PRI", "创建主连接 {0}。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_CREATE_REP", "创建复制连接 {0}。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_GRANT_ROLE", "在服务器 {0} 中为维护用户授予 replication_role。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_GRANT_PUBLIC", "在数据库 {0} 中授予对 Replication Server 表的公开访问权限。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_START_RA", "在数据库 {0} 上启动复制代理。"}, //$NON-NLS-1$
        {"CONN_CMD_SUM_MAKE_WS", "为热备份复制配置复制代理。"}, //$NON-NLS-1$

        // Messages
        {"CONN_RS_VERSION_NOT_FND", "无法检索控制 Replication Server 的版本字符串。"}, //$NON-NLS-1$
        {"CONN_SCRIPT_NOT_FND", "在 RM 插件脚本目录中找不到控制 Replication Server 版本 {0} 的连接脚本。"}, //$NON-NLS-1$
        {"SUMMARY_RA", "Replication Agent ''{0}''"}, //$NON-NLS-1$
        {"CONN_RA_DOWN", "{0} 的 Replication Server 的复制代理线程已挂起。"}, //$NON-NLS-1$
        {"CONN_DSI_DOWN", "{0} 的 DSI 线程已挂起。"}, //$NON-NLS-1$                
        {"CONN_LRA_DOWN", "Replication Agent {0} 已挂起或关闭。"}, //$NON-NLS-1$
        {"CONN_MRA_DOWN", "MRA {0} 已挂起或关闭。"}, //$NON-NLS-1$
        {"CONN_RA_UNKNOWN", "无法确定 {0} 的复制代理的状态。"}, //$NON-NLS-1$
        {"RESUME_FAILED", "无法恢复 Rep Agent 连接 {0}。Rep Agent 不是环境的一部分。"}, //$NON-NLS-1$
        {"SUSPEND_FAILED", "无法挂起 Rep Agent 连接 {0}。Rep Agent 不是环境的一部分。"}, //$NON-NLS-1$

    };

    /**
     * The parent is set once per instance, at construction, and not changed afterwards. Any entry
     * not found in this table is resolved through the "ComponentRes" bundle obtained from
     * BundleManager. That bundle has to be available by the time this class is created, or the
     * missing keys have nowhere to go.
     */
    public ConnectionRes_zh()
    {
        // The argument is a bundle base name, not display text, which is why it carries the
        // NON-NLS marker and must not be translated. Entries in contents then override any parent
        // entry with the same key.
        setParent(BundleManager.getResource("ComponentRes")); //$NON-NLS-1$
    }

    @Override
    public Object [][] getContents()
    {
        return contents;
    }

}
