/*
 * English text for a threads folder: column headers, a suspended and a down message for each
 * thread kind, and tab labels. It links "ComponentRes" as parent and returns its static key and
 * text table through getContents.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RSThreadRes extends ExtensibleListResource implements
		RSThreadResConst
{
    // Constructors

    public RSThreadRes()
    {
        setParent(BundleManager.getResource("ComponentRes"));
    }
    
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
    	 
		{COL_FOLDER_NAME, "Threads"},
		{COL_HEADER_ID, "Thread ID"},
		{COL_HEADER_TYPE, "Type"},
		{COL_HEADER_DESC, "Description"},
		{DSI_SUSPENDED, "The DSI thread for {0} is suspended."},
		{RA_SUSPENDED, "The replication agent thread for {0} is suspended."},
		{ROUTE_SUSPENDED, "The route thread (RSI) to {0} is suspended."},
		{QUEUE_SUSPENDED, "The queue thread (SQM) for {0} is suspended."},
		{DSI_DOWN, "The DSI thread for {0} is down."},
		{RA_DOWN, "The replication agent thread for {0} is down."},
		{ROUTE_DOWN, "The route thread (RSI) to {0} is down."},
		{QUEUE_DOWN, "The queue thread (SQM) for {0} is down."},
		{DIST_TAB, "DIST"},
		{DSI_TAB, "DSI"},
		{RSI_TAB, "RSI"},
		{SQM_TAB, "SQM"},
		{SQT_TAB, "SQT"}
												 		
     };

}
