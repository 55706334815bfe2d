/*
 * Declares the lookup keys for the Replication Server text held in RepServerRes. Every constant's
 * value is its own name, so the string a caller looks up matches the table row directly.
 * BUNDLE_NAME gives the class name of that bundle. The interface extends ComponentResConst, so
 * implementers also see the common keys. Keys are grouped into menus, the properties dialog,
 * action dialogs and server states.
 */
package com.sybase.rsmplugin.resources;

/**
 * Resources used in RepServer Objects.
 */
public interface RepServerResConst extends ComponentResConst {
    /**
     * Equal to the simple class name of RepServerRes.
     */
    public static final String BUNDLE_NAME = "RepServerRes";	
 	
 	// menu items --------------------------------------------------------   
	public static final String MENU_RCL_EDITOR = "MENU_RCL_EDITOR";
	/**
	 * Menu keys come in threes per action: the label key, a MENU_HINT_ key for the hint text and a
	 * MENU_MNEM_ key whose text is one character.
	 */
	public static final String MENU_HINT_RCL_EDITOR = "MENU_HINT_RCL_EDITOR";
	public static final String MENU_MNEM_RCL_EDITOR = "MENU_MNEM_RCL_EDITOR";
	
	public static final String MENU_QUIESCE = "MENU_QUIESCE";
	public static final String MENU_HINT_QUIESCE = "MENU_HINT_QUIESCE";
	public static final String MENU_MNEM_QUIESCE = "MENU_MNEM_QUIESCE";   
	
	public static final String MENU_UNQUIESCE = "MENU_UNQUIESCE";
 	
 	public static final String MENU_RESUME_ALL = "MENU_RESUME_ALL";		
	public static final String MENU_HINT_RESUME_ALL = "MENU_HINT_RESUME_ALL";
	public static final String MENU_MNEM_RESUME_ALL = "MENU_MNEM_RESUME_ALL";
		
	public static final String MENU_UPGRADE_ROUTES = "MENU_UPGRADE_ROUTES";
	public static final String MENU_HINT_UPGRADE_ROUTES = "MENU_HINT_UPGRADE_ROUTES";
	public static final String MENU_MNEM_UPGRADE_ROUTES = "MENU_MNEM_UPGRADE_ROUTES";

	public static final String MENU_UPGRADE_RM = "MENU_UPGRADE_RM";
	public static final String MENU_HINT_UPGRADE_RM = "MENU_HINT_UPGRADE_RM";
	public static final String MENU_MNEM_UPGRADE_RM = "MENU_MNEM_UPGRADE_RM";
	
	public static final String MENU_BACKUP_RSSD = "MENU_BACKUP_RSSD";
	public static final String MENU_HINT_BACKUP_RSSD = "MENU_HINT_BACKUP_RSSD";
	public static final String MENU_MNEM_BACKUP_RSSD = "MENU_MNEM_BACKUP_RSSD";
		
    // Replication Server Properties Dialog ----------------------------------------
    public static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";    
    /**
     * Each *_MNEM key holds a one-character mnemonic for the label key with the same stem. For
     * example, RS_PROP_SITE_VERSION is "Site version:" and RS_PROP_SITE_VERSION_MNEM is "S".
     */
    public static final String RS_PROP_SITE_VERSION = "RS_PROP_SITE_VERSION";
    public static final String RS_PROP_SITE_VERSION_MNEM = "RS_PROP_SITE_VERSION_MNEM";
    public static final String RS_PROP_SYS_VERSION = "RS_PROP_SYS_VERSION";
    public static final String RS_PROP_SYS_VERSION_MNEM = "RS_PROP_SYS_VERSION_MNEM";
    public static final String RS_PROP_ID_SERVER = "RS_PROP_ID_SERVER";
    public static final String RS_PROP_QUIESCE = "RS_PROP_QUIESCE";
    public static final String RS_PROP_RSSD = "RS_PROP_RSSD";    
    /**
     * The RSSD_* keys carry only mnemonics: "N", "W", "C", "G", "r" and "t" in RepServerRes. Case
     * is kept as written, so the last two are lowercase.
     */
    public static final String RSSD_USER_NAME_MNEM = "RSSD_USER_NAME_MNEM";
    public static final String RSSD_PASSWORD_MNEM = "RSSD_PASSWORD_MNEM";
    public static final String RSSD_CONN_CHARSET_MNEM = "RSSD_CONN_CHARSET_MNEM";
    public static final String RSSD_CONN_LANGUAGE_MNEM = "RSSD_CONN_LANGUAGE_MNEM";
    public static final String RSSD_CONN_PORT_MNEM = "RSSD_CONN_PORT_MNEM";
    public static final String RSSD_CONN_HOST_MNEM = "RSSD_CONN_HOST_MNEM";
                    
    // Method dialogs -----------------------------------------
    public static final String QUIESCE_BKGND_TITLE = "QUIESCE_BKGND_TITLE";
    /**
     * In RepServerRes these three texts describe suspending log transfer, quiescing, and checking
     * the state of each selected server.
     */
    public static final String QUIESCE_SUSPEND_ALL = "QUIESCE_SUSPEND_ALL";
    public static final String QUIESCE_SERVER_CMD = "QUIESCE_SERVER_CMD";
    public static final String QUIESCE_CHECK_SERVER = "QUIESCE_CHECK_SERVER";
       	    
    /**
     * Takes one argument, placed after "Replication Servers: ". MSG_QUIESCE is the matching
     * confirmation question and takes none.
     */
    public static final String QUIESCE_LOG_MSG = "QUIESCE_LOG_MSG";
    public static final String MSG_QUIESCE = "MSG_QUIESCE";
        
    public static final String RESUME_ALL = "RESUME_ALL";
    public static final String RESUME_BKGND_TITLE = "RESUME_BKGND_TITLE";    
    public static final String MSG_RESUME_ALL = "MSG_RESUME_ALL";
      
    /**
     * Like QUIESCE_LOG_MSG, this takes one argument listing the servers. MSG_RESUME_ALL is the
     * question asked before the action.
     */
    public static final String RESUME_ALL_LOG_MSG = "RESUME_ALL_LOG_MSG";   
         
    // RepServer State Strings -----------------------------------------
    public static final String HIBERNATE_STATE = "HIBERNATE_STATE";
    public static final String REBUILDING_STATE = "REBUILDING_STATE";
    public static final String RECOVERY_STATE = "RECOVERY_STATE";    
    public static final String STANDALONE_STATE = "STANDALONE_STATE";
    public static final String QUIESCE_STATE = "QUIESCE_STATE";
         
    /**
     * Longer texts for the hibernate, rebuilding, recovery and stand-alone states, paired by stem
     * with the names above.
     */
    public static final String SRV_HIBERNATE_DESC = "SRV_HIBERNATE_DESC";
    public static final String SRV_REBUILDING_DESC = "SRV_REBUILDING_DESC";
    public static final String SRV_RECOVERY_DESC = "SRV_RECOVERY_DESC";    
    public static final String SRV_STANDALONE_DESC = "SRV_STANDALONE_DESC";
    
    /**
     * UPDATE_PROCEDURE_DESC is the question asked before updating the stored procedures in the
     * RSSD. FORCE_UPDATE_PROCEDURE labels the option to always load them.
     */
    public static final String UPDATE_PROCEDURE_DESC = "UPDATE_PROCEDURE_DESC";
    public static final String FORCE_UPDATE_PROCEDURE = "FORCE_UPDATE_PROCEDURE";
              
    /**
     * These texts write the server name as ''{0}''. Under java.text.MessageFormat rules each ''
     * prints as one quote, so "RS1" gives "for 'RS1'".
     */
    public static final String MSG_BACKUP_ERSSD = "MSG_BACKUP_ERSSD";
    public static final String BACKUP_ERSSD_TITLE = "BACKUP_ERSSD_TITLE";
    public static final String BACKUP_ERSSD = "BACKUP_ERSSD";
}
