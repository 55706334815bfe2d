/*
 * Japanese version of RSThreadRes, with the same RSThreadResConst keys and the "ComponentRes"
 * parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RSThreadRes_ja extends ExtensibleListResource implements
		RSThreadResConst
{
    // Constructors

    public RSThreadRes_ja()
    {
        setParent(BundleManager.getResource("ComponentRes"));
    }
    
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
		{COL_FOLDER_NAME, "スレッド"},
		{COL_HEADER_ID, "スレッド ID"},
		{COL_HEADER_TYPE, "タイプ"},
		{COL_HEADER_DESC, "説明"},
		{DSI_SUSPENDED, "{0} の DSI スレッドはサスペンドされています。"},
		{RA_SUSPENDED, "{0} の Replication Agent スレッドはサスペンドされています。"},
		{ROUTE_SUSPENDED, "{0} へのルート・スレッド (RSI) はサスペンドされています。"},
		{QUEUE_SUSPENDED, "{0} のキュー・スレッド (SQM) はサスペンドされています。"},
		{DSI_DOWN, "{0} の DSI スレッドは停止しています。"},
		{RA_DOWN, "{0} の Replication Agent スレッドは停止しています。"},
		{ROUTE_DOWN, "{0} へのルート・スレッド (RSI) は停止しています。"},
		{QUEUE_DOWN, "{0} のキュー・スレッド (SQM) は停止しています。"},
		{DIST_TAB, "DIST"},
        {DSI_TAB, "DSI"},
        {RSI_TAB, "RSI"},
        {SQM_TAB, "SQM"},
    	{SQT_TAB, "SQT"}
     };

}
