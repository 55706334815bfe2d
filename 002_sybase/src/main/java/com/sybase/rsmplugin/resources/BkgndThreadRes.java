package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * This bundle holds the resource strings that are specific to the threading
 * process.
 */
public class BkgndThreadRes extends ExtensibleListResource implements
		BkgndThreadResConst
{
	/**
	 * Strings for background thread status; anything not defined here is taken from ComponentRes.
	 */
	public BkgndThreadRes()
	{
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * STOP_BUTTON_MNEM must name a letter that appears in the STOP_BUTTON text for the underline
	 * to show in English.
	 */
	static final Object[][] contents = {
			/* Status messages. */
			{STATE_COMPLETED, "Completed"},
			{STATE_CANCELED, "Canceled"}, 
			{STATE_ERROR, "Error"},
			
			/* Background thread status panel. */
			{BKGND_PROCESS_GRP, "Background Process Status"},
			{STOP_BUTTON, "Stop Process"},
			{STOP_BUTTON_MNEM, "S"},

			{PROCESS_LIST_TITLE, "Background Processes"},
			{PROCESS_LIST_GRP, "Current Processes"},
			{LIST_COL_HDR_NAME, "Process"},
			{LIST_COL_HDR_TIME, "Start Time"},
			{LIST_COL_HDR_STATUS, "Status"}
	};
}
