/*
 * Supplies Chinese text for the same keys as the Japanese table: Replication Server menu entries
 * with hints and mnemonics, property labels, server state names and descriptions, and messages for
 * quiescing, resuming, upgrading procedures and backing up the embedded RSSD. The constructor
 * attaches the "ComponentRes" resource from BundleManager as the parent. getContents exposes the
 * static key/text table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RepServerRes_zh extends ExtensibleListResource
        implements RepServerResConst {

    public RepServerRes_zh() {
        // The parent is linked as soon as the object exists, so a key absent from contents can
        // fall back to it from the first lookup.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents() {
        // Returns the shared static table itself, so every instance reads the same rows.
        return contents;
    }

    /**
     * Each row is {key, text}, with the key first. Unlike the Japanese table, RS_PROP_SITE_VERSION
     * and RS_PROP_SYS_VERSION carry their mnemonic letters (S) and (Y) inline, matching the _MNEM
     * rows that follow them. {0} placeholders receive the inserted value. Under MessageFormat, ''
     * yields a single apostrophe, so BACKUP_ERSSD formatted with "rs1" shows 'rs1' in single
     * quotes. The table ends with a trailing comma inside the braces, which Java array
     * initializers allow.
     */
    static final Object[][] contents = {

            { "MENU_RCL_EDITOR", "RCL 脚本编辑器(E)" },
            { "MENU_HINT_RCL_EDITOR",
                    "打开 RCL 脚本编辑器窗口。" }, 
            { "MENU_MNEM_RCL_EDITOR", "E" }, 
            { "MENU_QUIESCE", "停顿(Q)" },
            { "MENU_HINT_QUIESCE",
                    "停顿所有选定的 Replication Server。" }, 
            { "MENU_MNEM_QUIESCE", "Q" },
            { "MENU_RESUME_ALL", "全部恢复(A)" },
            { "MENU_HINT_RESUME_ALL",
                    "恢复所有选定 Replication Server 的日志传送。" }, 
            { "MENU_MNEM_RESUME_ALL", "A" }, 
            { "MENU_UPGRADE_ROUTES", "升级路由(O)" }, 
            { "MENU_HINT_UPGRADE_ROUTES",
                    "升级选定 Replication Server 中的路由。" }, 
            { "MENU_MNEM_UPGRADE_ROUTES", "O" }, 
            { "MENU_UPGRADE_RM", "升级 RM 过程(U)" }, 
            { "MENU_HINT_UPGRADE_RM",
                    "升级 RSSD 中的 Replication Manager 的存储过程。" }, 
            { "MENU_MNEM_UPGRADE_RM", "U" }, 
            { "MENU_BACKUP_RSSD", "备份嵌入 RSSD(B)" }, 
            { "MENU_HINT_BACKUP_RSSD",
                    "为选定的 Replication Server 备份嵌入 RSSD。" }, 
            { "MENU_MNEM_BACKUP_RSSD", "B" }, 
            { "PROPERTIES_TITLE",
                    "{0} - Replication Server 属性" },
            { "RS_PROP_ID_SERVER", "ID 服务器:" },
            { "RS_PROP_SITE_VERSION",
                    "节点版本(S):" }, 
            { "RS_PROP_SITE_VERSION_MNEM", "S" }, 
            { "RS_PROP_SYS_VERSION",
                    "系统版本(Y):" }, 
            { "RS_PROP_SYS_VERSION_MNEM", "Y" }, 
            { "RS_PROP_QUIESCE", "停顿:" }, 
            { "RS_PROP_RSSD", "RSSD:" }, 
            { "RSSD_USER_NAME_MNEM", "N" }, 
            { "RSSD_PASSWORD_MNEM", "W" }, 
            { "RSSD_CONN_CHARSET_MNEM", "C" }, 
            { "RSSD_CONN_LANGUAGE_MNEM", "G" }, 
            { "RSSD_CONN_PORT_MNEM", "r" }, 
            { "RSSD_CONN_HOST_MNEM", "t" }, 
            { "QUIESCE_STATE", "停顿" },
            { "HIBERNATE_STATE",
                    "休眠" }, 
            { "REBUILDING_STATE", "重建" }, 
            { "RECOVERY_STATE", "恢复" }, 
            { "STANDALONE_STATE", "独立" },

            { "SRV_HIBERNATE_DESC", "所有路由、连接以及大部分服务线程已经挂起。" }, 
            { "SRV_REBUILDING_DESC", "服务器正在重建其稳定队列。" },
            { "SRV_RECOVERY_DESC", "服务器处于独立模式，正在重建其稳定队列。" },
            { "SRV_STANDALONE_DESC",
                    "服务器当前没有接受或启动任何连接。" }, 

            { "QUIESCE_BKGND_TITLE", "停顿 Replication Server" }, 
            { "QUIESCE_SUSPEND_ALL",
                    "挂起每个选定 Replication Server 的日志传送。" }, 
            { "QUIESCE_SERVER_CMD",
                    "停顿每个选定的 Replication Server。" },
            { "QUIESCE_CHECK_SERVER",
                    "检查每个选定的 Replication Server 的状态。" }, 
            { "QUIESCE_LOG_MSG", "停顿 Replication Server:{0}" }, 
            { "MSG_QUIESCE", "是否停顿所有选定的 Replication Server?" }, 

            { "RESUME_BKGND_TITLE",
                    "恢复 Replication Server" }, 
            { "RESUME_ALL",
                    "恢复所有选定 Replication Server 的日志传送。" }, 
            { "MSG_RESUME_ALL",
                    "是否要恢复所有选定 Replication Server 的所有连接上的日志传送?" }, 
            { "RESUME_ALL_LOG_MSG", "恢复 Replication Server 的日志传送:{0}" }, 

            { "UPDATE_PROCEDURE_DESC",
                    "是否更新 RSSD 中的 Replication Manager 的存储过程?" },
            { "FORCE_UPDATE_PROCEDURE", "总是装载过程" }, 

            { "MSG_BACKUP_ERSSD", "是否要为 Replication Server ''{0}'' 备份嵌入 RSSD?" },
            { "BACKUP_ERSSD_TITLE", "备份嵌入 RSSD" }, 
            { "BACKUP_ERSSD", "为 ''{0}'' 备份嵌入 RSSD。" }, };

}
