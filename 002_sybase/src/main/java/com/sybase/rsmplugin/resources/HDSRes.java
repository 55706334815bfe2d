/*
 * English column headers and properties title for the HDS component list, with ComponentRes from
 * BundleManager set as the parent bundle.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class HDSRes extends ExtensibleListResource implements HDSResConst
{

	public HDSRes()
	{
		super();
		setParent(BundleManager.getResource("ComponentRes")); //$NON-NLS-1$
	}
	
    public Object[][] getContents()
    {
    	return contents;
    }

    /**
     * Keys come from HDSResConst; PROPERTIES_TITLE is a pattern with two placeholders, {0} and
     * {1}.
     */
    static final Object[][] contents = { 

    	{ COL_HEADER_DB, "Database" },
    	{ COL_HEADER_RAT_STATUS, "RA Status" },
    	{ COL_HEADER_DSI_STATUS, "DSI Status" },
   		{ PROPERTIES_TITLE, "{0} - {1} Properties" }
    };
}
