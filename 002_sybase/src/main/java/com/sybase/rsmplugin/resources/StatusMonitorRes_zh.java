/*
 * Chinese counterpart of StatusMonitorRes, with the same nine keys and the same "ComponentRes"
 * parent set in its constructor.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class StatusMonitorRes_zh extends ExtensibleListResource implements
		StatusMonitorResConst {

	public StatusMonitorRes_zh() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * In TRIGGER_LOG_MSG the {0} value moves to the end of the sentence, after {1} {2} - {3}.
	 * Values are still matched by index, so callers pass their arguments in the same order for
	 * every language.
	 */
	static final Object[][] contents = { 
		{STATUS_LOG_MSG, "{0} {1} 状态的状态通知:{2} - {3}"},
		{STATUS_LOG_DETAILS, "RMS:{0}\n{1}: {2} {3}\n旧状态:{4}\n新状态:{5}\n上一次监控:{6}\n原因:{7}"},
		{STATUS_INVALID_NAME, "RMS 监控器收到名为 {1} 的无效 {0}"},
		{TRIGGER_LOG_MSG, "已经为 {1} {2} - {3} 执行了触发器 {0}"},
		{TRIGGER_LOG_DETAILS, "RMS:{0}\n{1}: {2}\n{3}: {4}\n触发器:{5}\n状态:{6}\n状态:{7}\n脚本:{8}\n服务器日期:{9}"},
		{TRIGGER_EXECUTION_MSG, "已执行:{0}"}, 
		{LATENCY_TRIGGER_STATE, "阈值:{0} 秒"}, 
		{QUEUE_SIZE_TRIGGER_STATE, "阈值:{0} MB"}, 
		{PARTITION_SIZE_TRIGGER_STATE, "阈值:{0}%"},
	};

}
