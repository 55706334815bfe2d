/*
 * Japanese version of the HDS column headers and properties title, built the same way as the
 * English bundle with ComponentRes as parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class HDSRes_ja extends ExtensibleListResource implements HDSResConst
{

	public HDSRes_ja()
	{
		super();
		setParent(BundleManager.getResource("ComponentRes")); //$NON-NLS-1$
	}
	
    public Object[][] getContents()
    {
    	return contents;
    }

    /**
     * The title separator is written as a Unicode escape instead of the ASCII hyphen used by the
     * other locales; {0} and {1} stay as placeholders.
     */
    static final Object[][] contents = { 

    	{ COL_HEADER_DB, "データベース" },
    	{ COL_HEADER_RAT_STATUS, "RA のステータス" },
    	{ COL_HEADER_DSI_STATUS, "DSI のステータス" },
    	{ PROPERTIES_TITLE, "{0} \u2212 {1} プロパティ" } 	
    };
}
