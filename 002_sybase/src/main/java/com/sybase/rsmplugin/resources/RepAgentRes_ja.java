/*
 * Japanese variant of the Replication Agent bundle. It covers the same eleven RepAgentResConst
 * keys as RepAgentRes, serves them through getContents, and links the "ComponentRes" bundle from
 * BundleManager as its parent in the constructor.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Japanese Resources for Replication Agent nodes.
 */
public class RepAgentRes_ja extends ExtensibleListResource implements RepAgentResConst {
	/**
	 * Uses the same parent name as the default bundle, so both locales fall back to the same
	 * place.
	 */
	public RepAgentRes_ja() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents() { return contents; }

    /**
     * RA_PROP_REP_SERVER_GRP keeps the same ASCII text as the default bundle. In the state
     * messages {0} sits in a different place than in English, but the caller still passes one
     * argument.
     */
    static final Object[][] contents = {
    	{PROPERTIES_TITLE, "{0} \u2212 Replication Agent \u306e\u30d7\u30ed\u30d1\u30c6\u30a3"},
    	{RA_PROP_STATE, "\u30b9\u30c6\u30fc\u30bf\u30b9\uff1a"},    	
    	{RA_PROP_REP_SERVER_GRP, "Replication Server"},		
    	{RA_PROP_RS_NAME, "\u540d\u524d\uff1a"},    		    	
        {RA_PROP_SOURCE_GRP, "\u63a5\u7d9a\u30bd\u30fc\u30b9"},
        
    	{LOG_STARTED, "Replication Agent \u30b9\u30ec\u30c3\u30c9\u304c\u6709\u52b9\u5316\u3055\u308c\u3066\u958b\u59cb\u3055\u308c\u307e\u3059\u3002"},
        {LOG_STOPPED, "Replication Agent \u30b9\u30ec\u30c3\u30c9\u304c\u505c\u6b62\u3057\u307e\u3059\u3002"},
        
        {RA_UNKNOWN_MSG, "{0} \u306e ASE Replication Agent \u30b9\u30ec\u30c3\u30c9\u306e\u72b6\u614b\u306f\u4e0d\u660e\u3067\u3059\u3002"},
        {RA_DISABLED_MSG, "{0} \u306e ASE Replication Agent \u30b9\u30ec\u30c3\u30c9\u306f\u7121\u52b9\u3067\u3059\u3002"},
        {RA_STOPPED_MSG, "{0} \u306e ASE Replication Agent \u30b9\u30ec\u30c3\u30c9\u306f\u505c\u6b62\u3057\u3066\u3044\u307e\u3059\u3002"},
        {RA_STARTED_MSG, "{0} \u306e ASE Replication Agent \u30b9\u30ec\u30c3\u30c9\u306f\u52d5\u4f5c\u3057\u3066\u3044\u307e\u3059\u3002"},
    };    
}
