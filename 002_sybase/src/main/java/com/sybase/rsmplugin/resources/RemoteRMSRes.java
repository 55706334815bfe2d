/*
 * English text for Remote RMS views: state and reason headers, the properties title, and suspend
 * and resume confirmations. It links "ComponentRes" as parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RemoteRMSRes extends ExtensibleListResource implements
		RemoteRMSResConst
{
    // Constructors

    public RemoteRMSRes()
    {
        setParent(BundleManager.getResource("ComponentRes"));
    }
    
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
    	{COL_HEADER_STATUS, "State"},
    	{COL_HEADER_REASON, "Reason"},
    	{PROPERTIES_TITLE, "{0} - Remote RMS Properties"},
    	{MRX_SERVER, "Remote RMS:"},
    	{CONFIRM_RESUME, "Resume the Remote RMS {0}?"},
    	{RESUME_DLG_TITLE, "{0} - Resume Remote RMS"},
    	{CONFIRM_SUSPEND, "Suspend the Remote RMS {0}?"},
    	{SUSPEND_DLG_TITLE, "{0} - Suspend Remote RMS"}
    	 };

}
