/*
 * Supplies the simplified Chinese text for the route upgrade plugin as a table of key and message
 * pairs. The constructor links the table to the resource obtained under the name ComponentRes, and
 * getContents hands out the static contents array. Its keys cover script parsing errors, dialog
 * titles, labels and mnemonics, status lines, descriptions of upgrade and recovery steps, and
 * confirmation prompts. Numbered placeholders such as {0} and {1} are filled by their index in the
 * argument list, not by where they appear in the sentence.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * This class contains simplified chinese strings for the route
 * upgrade plugin.
 */
public class RouteUpgradeRes_zh extends ExtensibleListResource implements
		RouteUpgradeResConst {
	/**
	 * Passes the resource that BundleManager returns for the name ComponentRes to setParent, so
	 * this table only has to hold the route upgrade keys; each new instance repeats that lookup.
	 */
	public RouteUpgradeRes_zh() {
		//	Use the parent resources provided by the core component
		setParent(BundleManager.getResource("ComponentRes"));
	}//end RouteUpgradeRes_zh constructor

	/**
	 * Returns the same static array on every call rather than a copy, so a change to any row would
	 * be seen by every instance.
	 */
	@Override
	public Object[][] getContents() {
		// Each row is a two element array of key, then Chinese text. In INVALID_FILE_VERSION the
		// file name {1} comes before the version {0} in the sentence. The doubled quotes around
		// {0} each print as one single quote if the pattern is formatted with
		// java.text.MessageFormat.
		return contents;
	} //end getContents

	///	Additional strings for the Route Upgrade plugin
	static final Object[][] contents = 
	{
		{ "INVALID_SCRIPT_FILE", "无法检验文件 {0} 是否为路由升级脚本。" }, 
		{ 
			"INVALID_FILE_VERSION",
			"脚本文件 {1} 的文件版本 ''{0}'' 无效。" 
		}, 
		{ "MISSING_FILE_TYPE", "缺少脚本文件 {0} 的文件类型条目。" }, 
		{ 
			"MISSING_FORMAT_VERSION", 
			"缺少脚本文件 {0} 的格式版本条目。" 
		}, 
		{ 
			"INVALID_VERSION_THRESHOLD",
			"脚本文件 {0} 的版本阈值部分无效。" 
		}, 
		{ 
			"MISSING_END_OF_VALUE", 
			"在脚本文件 {1} 中找不到密钥 {0} 的密钥/值条目末尾。" 
		},
		{ 
			"INVALID_KEYVALUE_ENTRY", 
			"脚本文件 {1} 的密钥/值条目 ''{0}'' 无效。"
		}, 
		{ 
			"MISSING_END_OF_QUERY", 
			"找不到脚本文件 {0} 的查询末尾。" 
		}, 
		{
			"MISSING_PARAMETER", 
			"处理规则无效。规则 {0} 包含查询中不包括的参数 {1}。" 
		},
		{ 
			"MISMATCH_QUERY_VALUES", 
			"无法生成规则 {0} 的查询。主 RSSD 中的查询的名称和值对不匹配。"
		},
		/*	Upgrade dialog information */
		{ 
		    "DLG_UPGRADE_TITLE",
		    "{0} -- 升级路由" 
		},
		{ 
		    "DLG_RECOVER_TITLE",
		    "{0} -- 恢复失败的路由升级" 
		},
		{ "DLG_ROUTE_TABLE", "路由(R)" },
		{ "DLG_ROUTE_TABLE_MNEM", "R" },
		{ "DLG_TBL_HDR_DEST", "目标" },
		{ "DLG_TBL_HDR_VERSION", "版本" },
		{ "DLG_TBL_HDR_STATE", "状态" },
		{ "DLG_UPGRADE_BUTTON", "升级(U)" },
		{ "DLG_UPGRADE_BUTTON_MNEM", "U" },
		{ "DLG_RECOVER_BUTTON", "恢复(C)" },
		{ "DLG_RECOVER_BUTTON_MNEM", "c" },

		{ "ROUTE_UPGRADE_STATUS", "将路由升级到版本 {0}" },
		{ "ROUTE_RECOVERY_STATUS", "正在进行升级或需要恢复" },
		{ 
		    "UPGRADE_RUNNING",
		    "正在处理升级或恢复。一次只能执行一个升级或恢复进程。"
		},
		
		{ "ROUTE_UPGRADE_DESC", "将路由 {0} 升级到版本 {1}" },
		{ "ROUTE_RECOVER_DESC", "从失败的将路由 {0} 升级到版本 {1} 的尝试中恢复" },
		{ "ROUTE_UPGRADE_COMPLETE", "路由升级进程完成。" },
		
		///	Descriptions of actions in the upgrade/recovery scripts
		{ 
		    "INVALID_TEST_QUERY", 
		    "脚本文件 {0} 中的测试查询生成意外的结果集。" 
	     },
		{ "RSSD_CONNECTION_FAILED", "无法连接到 Replication Server {0} 的 RSSD。" },
		{ "LOAD_UPGRADE_SCRIPTS", "装载路由升级脚本文件。" },
		{ "FIND_REQUIRED_SCRIPTS", "标识所有需要的升级脚本。" },
		{ 
		    "TEST_FOR_REMATERIALIZATION", 
		    "测试主节点以确定是否需要将数据复制到复制节点。" 
		},
		{ 
		    "SEND_COMMIT_MARKER", 
		    "数据已重新实现到复制节点。执行 commit rs_marker 可更新路由版本。"
		},
		{ 
		    "SEND_PASSTHRU_MARKER", 
		    "不需要将数据复制到复制节点。执行 passthru rs_marker 可更新路由版本。"
		},
		{ "WAIT_FOR_MARKER", "等待 rs_marker 到达复制节点。" },
		{ 
		    "SEND_MARKER", 
		    "需要将数据从主节点复制到复制节点。执行 begin rs_marker。" 
		},
		{ 
		    "REMATERIALIZE_DATA", 
		    "将版本特定数据从主节点复制到复制节点。" 
		},
		{ "RECOVER_DATA", "删除复制节点中的版本特定数据。" },
		{ "HIBERNATION_ON", "使目标 Replication Server {0} 进入休眠状态。" },
		{ "HIBERNATION_OFF", "使目标 Replication Server {0} 从休眠状态中唤醒。" },
		{ 
		    "MISSING_RULES_SECTION", 
		    "脚本文件 {0} 不包含处理规则部分。" 
		},
		{
		    "INVALID_QUERY_MISSING_HEADER",
		    "脚本文件 {0} 包含的查询没有提供有效的列名。" 
	     },
		{
		    "INVALID_QUERY_UNKNOWN_RULE",
		    "脚本文件 {0} 包含的查询所引用的规则 {1} 不存在。"
	     },
		{ 
		    "MISSING_QUERY_SECTION", 
		    "脚本文件 {0} 不包含查询部分。"
	     },
		{ 
		    "RS_NOT_HIBERNATING", 
		    "Replication Server {0} 必须处于休眠模式才能执行升级恢复。"
		},
		{
		    "UPGRADE_FINISHED_COPY",
		    "前面的升级已完成将数据复制到复制节点的操作。"
		    + "请重新提交 rs_marker。"
	     },
		
		///	Confirmation prompts
		{ 
		    "CONFIRM_UPGRADE",
		    "路由升级进程可能需要很长时间才能完成。"
		    + "是否要升级路由 {0}?"
	     },
		{ 
		    "CONFIRM_RECOVERY",
		    "路由升级恢复进程可能需要很长时间才能完成。"
		    + "是否执行路由 {0} 的恢复进程?"
	     }
	}; //end contents
}//end RouteUpgradeRes_zh
