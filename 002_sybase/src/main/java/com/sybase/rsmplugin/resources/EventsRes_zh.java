package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Localized resources for events category
 */
public class EventsRes_zh extends ExtensibleListResource implements
		EventsResConst {

	/**
	 * Instantiates a new events res_zh.
	 */
	public EventsRes_zh() {
		// Keys missing from this Chinese table fall back to the parent bundle "ComponentRes",
		// which is set before any lookup.
		setParent(BundleManager.getResource("ComponentRes")); // get shared
		// resources
	}

	@Override
	public Object[][] getContents() {
		// Returns the static array itself, which all instances share.
		return contents;
	}

	/** localized strings */
	static final Object[][] contents = {
			// Header level labels
			{ COL_FOLDER_NAME, "事件" }, //$NON-NLS-1$
			{ COL_HEADER_TYPE, "触发器类型" }, //$NON-NLS-1$
			{ COL_HEADER_SVR_TYPE, "服务器类型" }, //$NON-NLS-1$
			{ COL_HEADER_SVR_NAME, "服务器名称" }, //$NON-NLS-1$
			{ COL_HEADER_COMP_TYPE, "组件类型" }, //$NON-NLS-1$
			{ COL_HEADER_COMP_NAME, "组件名称" }, //$NON-NLS-1$
			{ COL_HEADER_CHANGE_STATE, "更改状态" }, //$NON-NLS-1$
			{ COL_HEADER_WAIT_TIME, "等待时间" }, //$NON-NLS-1$
			{ COL_HEADER_CONTINUOUS, "连续执行" }, //$NON-NLS-1$
			{ COL_HEADER_SCRIPT, "脚本" }, //$NON-NLS-1$
			{ COL_HEADER_PRI_CONN, "主连接" }, //$NON-NLS-1$

			{ ADD_EVENT_ITEM, "添加事件触发器" }, //$NON-NLS-1$
			{ ADD_SERVER_EVENT_ITEM, "添加服务器事件触发器" }, //$NON-NLS-1$
			{ ADD_COMPONENT_EVENT_ITEM, "添加组件事件触发器" }, //$NON-NLS-1$

			{ WIZ_PROP_TITLE, "服务器(S):" }, //$NON-NLS-1$
			{ WIZ_PROP_TITLE_MNEM, "S" }, //$NON-NLS-1$

			{ WIZ_EVENT_TYPE_GROUP, "事件类型" }, //$NON-NLS-1$

			{ WIZ_STATUS, "状态(T)" }, //$NON-NLS-1$
			{ WIZ_STATUS_MNEM, "t" }, //$NON-NLS-1$
			{ WIZ_LATENCY, "延迟时间(L)" }, //$NON-NLS-1$
			{ WIZ_LATENCY_MNEM, "L" }, //$NON-NLS-1$
			{ WIZ_SIZE, "大小(I)" }, //$NON-NLS-1$
			{ WIZ_SIZE_MNEM, "i" }, //$NON-NLS-1$

			{ WIZ_COMPONENT_TYPE, "组件类型(C):" }, //$NON-NLS-1$
			{ WIZ_COMPONENT_TYPE_MNEM, "C" }, //$NON-NLS-1$
			{ WIZ_COMPONENT_NAME, "组件名称(N):" }, //$NON-NLS-1$
			{ WIZ_COMPONENT_NAME_MNEM, "N" }, //$NON-NLS-1$

			{ WIZ_REPLICATE_NAME, "复制连接(R):" }, //$NON-NLS-1$
			{ WIZ_REPLICATE_NAME_MNEM, "R" }, //$NON-NLS-1$
			{ WIZ_PRIMARY_NAME, "主连接(P):" }, //$NON-NLS-1$
			{ WIZ_PRIMARY_NAME_MNEM, "P" }, //$NON-NLS-1$

			{ WIZ_STATUS_CHANGE, "状态更改为(A):" }, //$NON-NLS-1$
			{ WIZ_STATUS_CHANGE_MNEM, "a" }, //$NON-NLS-1$
			{ WIZ_LATENCY_CHANGE, "延迟时间(E):" }, //$NON-NLS-1$
			{ WIZ_LATENCY_CHANGE_MNEM, "e" }, //$NON-NLS-1$
			{ WIZ_SIZE_CHANGE, "大小(Z):" }, //$NON-NLS-1$
			{ WIZ_SIZE_CHANGE_MNEM, "z" }, //$NON-NLS-1$

			{ WIZ_EXCEEDS, "超过(X)" }, //$NON-NLS-1$
			{ WIZ_EXCEEDS_MNEM, "x" }, //$NON-NLS-1$

			{ WIZ_FALLS_BELOW, "低于(F)" }, //$NON-NLS-1$
			{ WIZ_FALLS_BELOW_MNEM, "f" }, //$NON-NLS-1$

			{ WIZ_WAIT, "执行前请等待(W):" }, //$NON-NLS-1$
			{ WIZ_WAIT_MNEM, "w" }, //$NON-NLS-1$
			{ WIZ_SECONDS, "秒" }, //$NON-NLS-1$
			{ WIZ_MB, "MB" }, //$NON-NLS-1$
			{ WIZ_PERCENT, "百分比" }, //$NON-NLS-1$

			{ WIZ_CONTINUOUS, "在每个监控间隔执行(M)" }, //$NON-NLS-1$
			{ WIZ_CONTINUOUS_MNEM, "m" }, //$NON-NLS-1$
			{ WIZ_SCRIPT, "脚本(C):" }, //$NON-NLS-1$
			{ WIZ_SCRIPT_MNEM, "c" }, //$NON-NLS-1$
			{ WIZ_ALL, "所有" }, //$NON-NLS-1$
			{ BLANK_SCRIPT, "需要事件脚本。" }, //$NON-NLS-1$
			{ EVENT_TAB, "事件" } //$NON-NLS-1$

	};

}
