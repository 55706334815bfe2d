/*
 * Holds the default English text for Replication Agent nodes, keyed by the RepAgentResConst
 * constants: property dialog labels, two log lines and four state messages. getContents returns
 * the static table, and the constructor sets the "ComponentRes" bundle from BundleManager as
 * parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Resources for Replication Agent nodes.
 */
public class RepAgentRes extends ExtensibleListResource implements RepAgentResConst {
	public RepAgentRes() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	/**
	 * Returns the shared static array itself, so every instance serves the same rows. Each of the
	 * four RA_*_MSG texts takes one argument; passing "SRV1" to RA_STOPPED_MSG gives "ASE
	 * replication agent thread for SRV1 is down."
	 */
	public Object[][] getContents() { return contents; }

    // RepAgent Properties Dialog ----------------------------------------        	
    static final Object[][] contents = {
    	{PROPERTIES_TITLE, "{0} - Replication Agent Properties"},    	        
    	{RA_PROP_STATE, "State:"},    	
    	{RA_PROP_REP_SERVER_GRP, "Replication Server"},		
    	{RA_PROP_RS_NAME, "Name:"},    		    	
        {RA_PROP_SOURCE_GRP, "Connect Source"},
        
        // Log Messages ---------------------------------------------------------------
        {LOG_STARTED, "Replication agent thread is enabled and started."},
        {LOG_STOPPED, "Replication agent thread stopped."},        
        
        {RA_UNKNOWN_MSG, "Unable to determine the state of the ASE replication agent thread for {0}."},
        {RA_DISABLED_MSG, "ASE replication agent thread for {0} is disabled."},
        {RA_STOPPED_MSG, "ASE replication agent thread for {0} is down."},
        {RA_STARTED_MSG, "ASE replication agent thread for {0} is up."},        
    };    
}
