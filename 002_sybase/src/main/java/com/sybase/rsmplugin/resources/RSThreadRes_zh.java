/*
 * Simplified Chinese version of RSThreadRes, mapping the same RSThreadResConst keys and linking
 * the "ComponentRes" parent. Only the text values differ.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RSThreadRes_zh extends ExtensibleListResource implements
		RSThreadResConst
{
    // Constructors

    public RSThreadRes_zh()
    {
        setParent(BundleManager.getResource("ComponentRes"));
    }
    
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
		{COL_FOLDER_NAME, "线程"},
		{COL_HEADER_ID, "线程 ID"},
		{COL_HEADER_TYPE, "类型"},
		{COL_HEADER_DESC, "说明"},
		{DSI_SUSPENDED, "{0} 的 DSI 线程已挂起。"},
        {RA_SUSPENDED, "{0} 的复制代理线程已挂起。"},
        {ROUTE_SUSPENDED, "到 {0} 的路由线程 (RSI) 已挂起。"},
        {QUEUE_SUSPENDED, "{0} 的队列线程 (SQM) 已挂起。"},
        {DSI_DOWN, "{0} 的 DSI 线程已关闭。"},
        {RA_DOWN, "{0} 的复制代理线程已关闭。"},
        {ROUTE_DOWN, "到 {0} 的路由线程 (RSI) 已关闭。"},
        {QUEUE_DOWN, "{0} 的队列线程 (SQM) 已关闭。"},
        {DIST_TAB, "DIST"},
        {DSI_TAB, "DSI"},
        {RSI_TAB, "RSI"},
        {SQM_TAB, "SQM"},
    	{SQT_TAB, "SQT"}
     };

}
