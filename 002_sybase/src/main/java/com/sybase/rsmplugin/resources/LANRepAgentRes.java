/*
 * Holds the English text for the LAN Replication Agent screens. It covers menu items with hints
 * and mnemonics, list headers, the properties, statistics, resume, suspend and initialize dialogs,
 * the test connection description and the messages of the parameter checks. Keys come from
 * LANRepAgentResConst, the constructor sets the ComponentRes bundle from BundleManager as parent,
 * and getContents returns the one static table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * English version of the LAN Replication Agent resources
 */
public class LANRepAgentRes extends ExtensibleListResource
	implements LANRepAgentResConst
{

	public LANRepAgentRes()
	{
		super();
		// Done on each construction; the parent is found by the literal name ComponentRes, not
		// through a BUNDLE_NAME constant.
		setParent(BundleManager.getResource("ComponentRes")); //$NON-NLS-1$
	}
	
    public Object[][] getContents()
    {
    	// The shared static array is returned directly, so callers must treat it as read-only.
    	return contents;
    }

    /**
     * Entries are grouped by screen, and texts containing {0} or {1} are patterns whose numbered
     * placeholders are filled when they are formatted. In INIT_STATUS the doubled single quotes
     * are the MessageFormat way to print one apostrophe; a lone quote would start quoted text and
     * keep the {0} after it from being replaced. Each MNEM value is the letter used as the
     * shortcut for the matching menu item or button.
     */
    static final Object[][] contents = { 

    	{ MENU_TEST_CONNECTION, "Test Connection" },
    	{ MENU_HINT_TEST_CONNECTION,
    		"Test the network connection to the primary database and the Replication Server." },
    	{ MENU_MNEM_TEST_CONNECTION, "T" },

    	{ MENU_INITIALIZE, "Initialize" },
    	{ MENU_HINT_INITIALIZE,
    		"Initialize the Replication Agent transaction log using the pdb_xlog command." },
    	{ MENU_MNEM_INITIALIZE, "I" },

    	{ MENU_STATISTICS, "Get Statistics..." },
    	{ MENU_HINT_STATISTICS, "Retrieve the Replication Agent performance statistics." },
    	{ MENU_MNEM_STATISTICS, "G" },

    	// column headers
      	{ COL_HEADER_STATUS, "State" }, 
      	{ COL_HEADER_REASON, "Reason" }, 
      
      	{ PROPERTIES_TITLE, "{0} - Replication Agent Properties" },
      	{ RAX_SERVER, "Replication Agent:" }, 
      
      	{ STAT_DLG_TITLE, "{0} - Replication Agent Statistics" },
      	{ STATS_TABLE, "Statistics:" }, 
      	{ STATS_TABLE_MNEM, "S" }, 
       
      	{ STAT_TBL_COMP, "Component" }, 
      	{ STAT_TBL_STAT, "Statistic" }, 
      	{ STAT_TBL_VALUE, "Value" }, 
      
      	{ RESET_BUTTON, "Reset" }, 
      	{ RESET_BUTTON_MNEM, "E" }, 
      
      	{ CONFIRM_RESUME, "Resume the Replication Agent {0}?" },
      	{ RESUME_DLG_TITLE, "{0} - Resume Replication Agent"},

      	{ CONFIRM_SUSPEND, "Suspend the Replication Agent {0}?" },
      	{ SUSPEND_DLG_TITLE, "{0} - Suspend Replication Agent"},

    	{ CONFIRM_INIT, "Initialize the Replication Agent {0}?" },
    	{ INIT_DLG_TITLE, "{0} - Initialize Replication Agent"},
    	{ INIT_STATUS,
    		"Executing the ''pdb_xlog init'' command to initialize the Replication Agent {0}" },

    	// test connection
    	{ TEST_CONNECTION_TITLE, "{0} - Test Connection" },
    	{ TEST_CONNECTION_DESC,
    		"Test the network connection from the Replication Agent to the primary dataserver, the primary Replication Server, and optionally the RSSD server." },
    	
    	// rse msgs
    	{ SUM_PARAM_NOT_CONFIGUED, "The Replication Agent parameter {0} is not configured." },
    	{ SUM_RS_HOST_INVALID,
    		"The Replication Agent parameter {0} does not match the selected Replication Server host." },
    	{ SUM_UNABLE_TO_GET_PARAM, "Unable to retrieve the configuration parameter {0} from the Replication Agent {1}." },
    	{ SUM_UNABLE_TO_GET_RS_ATT, "Unable to retrieve the connection specification for the Replication Server {0}." },
    	{ SUM_RSSD_HOST_INVALID,
    		"The Replication Agent parameter {0} does not match the selected RSSD Server host." },
    	{ SUM_UNABLE_TO_GET_RSSD_ATT, "Unable to retrieve the connection specification for the RSSD Server {0}." },
    	{ SUM_RSSD_DB_INVALID, "The Replication Agent parameter {0} does not match the selected RSSD database name." },

    	{ SUM_SET_PARAM, "Set the configuration parameters in the Replication Agent {0}." },
    	{ SUM_UNABLE_TO_SET_PARAM, "Unable to set the parameter {0}, in the Replication Agent {1}." },
    	
    	// availability statuses
    	{ ADMIN_STATE, "Administrative" }

    };
}
