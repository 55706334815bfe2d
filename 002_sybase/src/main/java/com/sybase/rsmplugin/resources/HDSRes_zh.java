/*
 * Chinese version of the HDS column headers and properties title, with ComponentRes from
 * BundleManager as parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class HDSRes_zh extends ExtensibleListResource implements HDSResConst
{

	public HDSRes_zh()
	{
		super();
		setParent(BundleManager.getResource("ComponentRes")); //$NON-NLS-1$
	}
	
    public Object[][] getContents()
    {
    	return contents;
    }

    /**
     * Keeps the same four keys as the English bundle, so each language covers the same lookups.
     */
    static final Object[][] contents = { 

    	{ COL_HEADER_DB, "数据库" },
    	{ COL_HEADER_RAT_STATUS, "RA 状态" },
    	{ COL_HEADER_DSI_STATUS, "DSI 状态" },
   		{ PROPERTIES_TITLE, "{0} - {1} 属性" }
    };
}
