/*
 * Provides the default English text for Replication Server nodes, keyed by the RepServerResConst
 * constants. It covers menu entries, the properties dialog, server state names and descriptions,
 * and the prompts and progress lines of the quiesce, resume-all, procedure-update and embedded
 * RSSD backup actions. getContents returns the single static table, and the constructor sets the
 * "ComponentRes" bundle from BundleManager as parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Resources for Replication Server nodes.
 */
public class RepServerRes extends ExtensibleListResource implements RepServerResConst {

	/**
	 * Links the parent at construction. The parent is whatever BundleManager.getResource returns
	 * for "ComponentRes", the same name each bundle shown here passes.
	 */
	public RepServerRes() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	/**
	 * Each menu action takes three rows that share a stem: the label, the MENU_HINT_ text and a
	 * one-letter MENU_MNEM_ value, as with MENU_QUIESCE, its hint and "Q". HIBERNATE, REBUILDING,
	 * RECOVERY and STANDALONE each have a short *_STATE name and a longer SRV_*_DESC text.
	 * QUIESCE_STATE has only the name. QUIESCE_LOG_MSG takes one argument, so "RS1, RS2" gives
	 * "Quiesce the Replication Servers: RS1, RS2".
	 */
	public Object[][] getContents() { return contents; }

    // RepServer ------------------------------------------------   
    static final Object[][] contents = {
 
        // menus -----------------------------------------------
        {MENU_RCL_EDITOR, "RCL Script Editor"},
        {MENU_HINT_RCL_EDITOR, "Open the RCL script editor window."},
        {MENU_MNEM_RCL_EDITOR, "E"},
        
        {MENU_QUIESCE, "Quiesce"},
        {MENU_HINT_QUIESCE, "Quiesce all of the selected Replication Servers."},
        {MENU_MNEM_QUIESCE, "Q"},
        
        {MENU_RESUME_ALL, "Resume All"},
        {MENU_HINT_RESUME_ALL, "Resume log transfer for all selected Replication Servers."},
        {MENU_MNEM_RESUME_ALL, "A"},    
        
        {MENU_UPGRADE_ROUTES, "Upgrade Routes"},
        {MENU_HINT_UPGRADE_ROUTES, "Upgrade the routes in the selected Replication Server."},
        {MENU_MNEM_UPGRADE_ROUTES, "O"},
        
        {MENU_UPGRADE_RM, "Upgrade RM Procedures"},
        {MENU_HINT_UPGRADE_RM, "Upgrade the Replication Manager's stored procedures in the RSSD."},
        {MENU_MNEM_UPGRADE_RM, "U"},
        
        {MENU_BACKUP_RSSD, "Backup Embedded RSSD"},
        {MENU_HINT_BACKUP_RSSD, "Backup the embedded RSSD for the selected Replication Server."},
        {MENU_MNEM_BACKUP_RSSD, "B"},                
             
        // Properties Dialog ------------------------------------
        {PROPERTIES_TITLE,  "{0} - Replication Server Properties"},
        
        {RS_PROP_ID_SERVER, "ID Server:"},
        {RS_PROP_SITE_VERSION, "Site version:"},
        {RS_PROP_SITE_VERSION_MNEM, "S"},
        {RS_PROP_SYS_VERSION, "System version:"},
        {RS_PROP_SYS_VERSION_MNEM, "Y"},
        {RS_PROP_QUIESCE, "Quiesce:"},
        {RS_PROP_RSSD, "RSSD:"},        
                
        {RSSD_USER_NAME_MNEM, "N"},
        {RSSD_PASSWORD_MNEM, "W"},
        {RSSD_CONN_CHARSET_MNEM, "C"},
        {RSSD_CONN_LANGUAGE_MNEM, "G"},
        {RSSD_CONN_PORT_MNEM, "r"},
        {RSSD_CONN_HOST_MNEM, "t"},    
                
        {QUIESCE_STATE, "Quiesce"},
        {HIBERNATE_STATE, "Hibernating"},
        {REBUILDING_STATE, "Rebuilding"},
        {RECOVERY_STATE, "Recovery"},        
        {STANDALONE_STATE, "Stand-alone"},
 
        {SRV_HIBERNATE_DESC, "All routes and connections and most service threads are suspended."},
        {SRV_REBUILDING_DESC, "The server is rebuilding its stable queues."},
        {SRV_RECOVERY_DESC, "The server is in stand-along mode and is rebuilding its stable queues."},        
        {SRV_STANDALONE_DESC, "The server is not accepting or starting any connections."},
       
        // Method dialogs ---------------------------------------------
        {QUIESCE_BKGND_TITLE, "Quiesce Replication Servers"},
        {QUIESCE_SUSPEND_ALL, "Suspend the log transfer for each selected Replication Server."},
        {QUIESCE_SERVER_CMD, "Quiesce each selected Replication Server."},
        {QUIESCE_CHECK_SERVER, "Check the state of each selected Replication Server."},
        
        {QUIESCE_LOG_MSG, "Quiesce the Replication Servers: {0}"},
        {MSG_QUIESCE, "Quiesce all selected Replication Servers?"},
        
        {RESUME_BKGND_TITLE, "Resume Replication Servers"},
        {RESUME_ALL, "Resume the log transfer for all selected Replication Servers."},
        {MSG_RESUME_ALL, "Resume the log transfer on all connections for all selected Replication Servers?"},
        
        {RESUME_ALL_LOG_MSG, "Resume the log transfer for the Replication Servers: {0}"},             
        
        {UPDATE_PROCEDURE_DESC, "Update the Replication Manager's stored procedures in the RSSD?"},
        {FORCE_UPDATE_PROCEDURE, "Always load procedures"},
                
        {MSG_BACKUP_ERSSD, "Backup the embedded RSSD for the Replication Server ''{0}''?"},
        {BACKUP_ERSSD_TITLE, "Backup the Embedded RSSD"},
        {BACKUP_ERSSD, "Backup the embedded RSSD for ''{0}''."},
    };    
}
