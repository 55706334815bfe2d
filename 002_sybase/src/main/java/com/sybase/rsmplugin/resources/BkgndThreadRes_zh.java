package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * This bundle holds the resource strings that are specific to the threading
 * process.
 */
public class BkgndThreadRes_zh extends ExtensibleListResource implements
		BkgndThreadResConst
{
	/**
	 * Chinese variant of the background thread strings, with ComponentRes as the parent for
	 * unknown keys.
	 */
	public BkgndThreadRes_zh()
	{
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * The "(S)" suffix on the stop button must agree with STOP_BUTTON_MNEM.
	 */
	static final Object[][] contents = {
			/* Status messages. */
			{STATE_COMPLETED, "已完成"}, 
			{STATE_CANCELED, "已取消"},
			{STATE_ERROR, "错误"},
			
			/* Background thread status panel. */
			{BKGND_PROCESS_GRP, "后台进程状态"},
			{STOP_BUTTON, "停止进程(S)"},
			{STOP_BUTTON_MNEM, "S"},

			{PROCESS_LIST_TITLE, "后台进程"},
			{PROCESS_LIST_GRP, "当前进程"},
			{LIST_COL_HDR_NAME, "进程"},
			{LIST_COL_HDR_TIME, "开始时间"},
			{LIST_COL_HDR_STATUS, "状态"}
	};
}
