/*
 * Simplified Chinese counterpart of RSMProviderRes, holding the same RSMProviderResConst keys over
 * the "ProviderRes" parent. Only the text values differ from the English table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RSMProviderRes_zh extends ExtensibleListResource implements
		RSMProviderResConst
{
    // Constructors

    public RSMProviderRes_zh()
    {
        setParent(BundleManager.getResource("ProviderRes"));
    }
    
    public Object[][] getContents()
    {
        return contents;
    }

	static final Object[][] contents = {
			{PROVIDER_NAME, "Replication Manager"},
			{HELP_MENU, "Replication Manager 联机帮助"},
			{HELP_MENU_DESC, "显示 Replication Manager 联机帮助"},
			{ERR_HELP_FILE, "无法打开 Replication Manager 联机帮助文件 ''{0}''， 帮助集 ''{1}''。"},
			{SHUTDOWN_PROCESS_MSG,"仍在运行后台进程。是否要继续?"}, 
			{MENU_TEXT_SEARCH, "搜索(S)"},
			{MENU_MNEM_SEARCH, "S"},
			{MENU_TEXT_FIND, "查找(F)"},
			{MENU_MNEM_FIND, "F"},
			{MENU_HINT_FIND, "在详细列表中查找项目。"},
			{MENU_TEXT_FIND_NEXT, "查找下一个(N)"},
			{MENU_MNEM_FIND_NEXT, "N"},
			{MENU_HINT_FIND_NEXT, "在详细列表中查找下一个匹配项。"},
			{MENU_TEXT_FILTER, "过滤器(I)"},
			{MENU_MNEM_FILTER, "I"},
			{MENU_HINT_FILTER, "在详细列表中过滤项目。"},
			{MENU_TEXT_PROCESSES, "后台进程(B)"},
			{MENU_MNEM_PROCESSES, "B"},
			{MENU_HINT_PROCESSES, "显示当前执行的后台进程的列表。"}
		};
}
