/*
 * Supplies the English text for DirectConnect state columns, the properties dialog title and the
 * resume and suspend prompts, and links itself to the ComponentRes bundle from BundleManager.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class DirectConnectRes extends ExtensibleListResource implements DirectConnectResConst {
	public DirectConnectRes() {
		super();
		setParent(BundleManager.getResource("ComponentRes"));
	}

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Entries with {0} take one argument, so "{0} - Resume DirectConnect" given DC1 reads "DC1 -
	 * Resume DirectConnect".
	 */
	static final Object[][] contents = {
		{ COL_HEADER_STATUS,      "State" },
		{ COL_HEADER_REASON,      "Reason" },

		{ PROPERTIES_TITLE,       "{0} - DirectConnect Properties" },

		{ MRX_SERVER,             "DirectConnect:" },

		{ CONFIRM_RESUME,         "Resume the DirectConnect {0}?" },
		{ RESUME_DLG_TITLE,       "{0} - Resume DirectConnect" },
		{ CONFIRM_SUSPEND,        "Suspend the DirectConnect {0}?" },
		{ SUSPEND_DLG_TITLE,      "{0} - Suspend DirectConnect" },
		{ ADMIN_STATE,            "Administrative" },
		
	};
}
