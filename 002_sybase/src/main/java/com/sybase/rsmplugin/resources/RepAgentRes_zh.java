/*
 * Simplified Chinese variant of the Replication Agent bundle. It covers the same eleven keys as
 * RepAgentRes, is served by getContents, and links the "ComponentRes" bundle from BundleManager as
 * parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Simplified Chinese Resources for Replication Agent nodes.
 */
public class RepAgentRes_zh extends ExtensibleListResource implements RepAgentResConst {
	public RepAgentRes_zh() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	/**
	 * Returns the static table itself rather than a copy.
	 */
	public Object[][] getContents() { return contents; }

    /**
     * RA_PROP_REP_SERVER_GRP is left as the ASCII "Replication Server". As in the other two
     * locales, each RA_*_MSG text carries one {0}.
     */
    static final Object[][] contents = {
        {PROPERTIES_TITLE, "{0} - Replication Agent \u5C5E\u6027"},
        {RA_PROP_STATE, "\u72B6\u6001:"},    	
    	{RA_PROP_REP_SERVER_GRP, "Replication Server"},		
    	{RA_PROP_RS_NAME, "\u540D\u79F0:"},
        {RA_PROP_SOURCE_GRP, "\u8FDE\u63A5\u6E90"},
         
        {LOG_STARTED, "\u542F\u7528\u5E76\u542F\u52A8\u4E86\u590D\u5236\u4EE3\u7406\u7EBF\u7A0B\u3002"},
        {LOG_STOPPED, "Replication Agent \u7EBF\u7A0B\u5DF2\u505C\u6B62\u3002"},
        
        {RA_UNKNOWN_MSG, "\u65E0\u6CD5\u786E\u5B9A {0} \u7684 ASE Replication Agent \u7EBF\u7A0B\u3002"},
        {RA_DISABLED_MSG, "{0} \u7684 ASE Replication Agent \u7EBF\u7A0B\u5DF2\u7981\u7528\u3002"},
        {RA_STOPPED_MSG, "{0} \u7684 ASE Replication Agent \u7EBF\u7A0B\u5DF2\u5173\u95ED\u3002"},
        {RA_STARTED_MSG, "{0} \u7684 ASE Replication Agent \u7EBF\u7A0B\u5DF2\u542F\u52A8\u3002"},
    };    
}
