/*
 * Supplies the Chinese text for menu items, hints, mnemonics and dialog strings used for
 * Replication Server actions, as a table of key and text pairs. The constructor links a shared
 * component bundle as parent, and getContents hands the static table to the base class.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RMSRes_zh extends ExtensibleListResource implements
		RMSResConst
{
    // Constructors

    public RMSRes_zh()
    {
        // Passes the bundle that BundleManager returns for "ComponentRes" to setParent, so keys
        // missing from this table can be answered there.
        setParent(BundleManager.getResource("ComponentRes"));
    }
    
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys here are string literals rather than RMSResConst fields, so each one must match the
     * constant's string exactly or the lookup misses this row.
     */
    static final Object[][] contents = { 
    	{"MENU_RCL_EDITOR", "RCL 脚本编辑器(E)"},
    	{"MENU_HINT_RCL_EDITOR", "打开 RCL 脚本编辑器窗口。"},
        {"MENU_MNEM_RCL_EDITOR", "E"},
    	 
		{"MENU_QUIESCE", "停顿(Q)"},
		{"MENU_HINT_QUIESCE", "停顿所有选定的 Replication Server。"},
		{"MENU_MNEM_QUIESCE", "Q"},

		{"MENU_RESUME_ALL", "全部恢复(A)"},
		{"MENU_HINT_RESUME_ALL", "恢复所有选定 Replication Server 的日志传送。"},
		{"MENU_MNEM_RESUME_ALL", "A"},

		{"MENU_UPGRADE_ROUTES", "升级路由(O)"},
		{"MENU_HINT_UPGRADE_ROUTES", "升级选定 Replication Server 中的路由。"},
		{"MENU_MNEM_UPGRADE_ROUTES", "O"},

		{"MENU_UPGRADE_RM", "升级 RM 过程(U)"},
		{"MENU_HINT_UPGRADE_RM", "升级 RSSD 中的 Replication Manager 的存储过程。"},
		{"MENU_MNEM_UPGRADE_RM", "U"},

		{"MENU_BACKUP_RSSD", "备份嵌入 RSSD(B)"},
		{"MENU_HINT_BACKUP_RSSD", "为选定的 Replication Server 备份嵌入 RSSD。"},
		{"MENU_MNEM_BACKUP_RSSD", "B"},

		{"PROPERTIES_TITLE", "{0} -- Replication Monitoring Services (RMS) 属性"},
		{"RMS_SERVER", "RMS:"},

		{ "CHANGE_PWD", "更改口令(H)" },
		{ "CHANGE_PWD_MNEM", "h" },
		{ "RMS_EBF_REQUIRED", "连接到 RMS 版本 {0}。此版本的 RMS 应该用更新的 EBF 升级。" }
		};

}
