/*
 * Declares the lookup keys shared by the Mirror Replication Agent resource tables and the code
 * that reads them, extending ComponentResConst so the generic component keys are inherited too.
 * Apart from BUNDLE_NAME, each constant holds its own identifier as its value, so a key seen at
 * lookup time reads the same as the constant name. BUNDLE_NAME matches the English class name,
 * which the _ja class extends with its locale suffix.
 */
package com.sybase.rsmplugin.resources;

/**
 * Keys used for ListResources to return locale specific text.
 *
 * used for the component, "Mirror Replication Agent" 
 */
public interface MirrorRepAgentResConst extends ComponentResConst 
{
    /**
     * Bundle name for this MRX component
     */
    public static final String BUNDLE_NAME      = "MirrorRepAgentRes";
        
    /**
     * Menu keys come in triples: the item label, the hint text describing the action, and the
     * single mnemonic letter. Both resource classes supply every triple.
     */
    public static final String MENU_TEST_CONNECTION         = "MENU_TEST_CONNECTION";
    public static final String MENU_HINT_TEST_CONNECTION    = "MENU_HINT_TEST_CONNECTION";
    public static final String MENU_MNEM_TEST_CONNECTION    = "MENU_MNEM_TEST_CONNECTION";

    /**
     * The bundled texts tie this triple to the pdb_init command on the primary database, while the
     * RA_INITIALIZE triple below is tied to ra_init on the agent itself.
     */
    public static final String MENU_PDB_INITIALIZE          = "MENU_PDB_INITIALIZE";    
    public static final String MENU_HINT_PDB_INITIALIZE     = "MENU_HINT_PDB_INITIALIZE";    
    public static final String MENU_MNEM_PDB_INITIALIZE     = "MENU_MNEM_PDB_INITIALIZE";    

    public static final String MENU_RA_INITIALIZE           = "MENU_RA_INITIALIZE";    
    public static final String MENU_HINT_RA_INITIALIZE      = "MENU_HINT_RA_INITIALIZE";    
    public static final String MENU_MNEM_RA_INITIALIZE      = "MENU_MNEM_RA_INITIALIZE";    
    
    public static final String MENU_STATISTICS              = "MENU_STATISTICS";
    public static final String MENU_HINT_STATISTICS         = "MENU_HINT_STATISTICS";
    public static final String MENU_MNEM_STATISTICS         = "MENU_MNEM_STATISTICS";

    /**
     * Column headers and properties-dialog labels; the PROPERTIES_TITLE text takes the agent name
     * as {0}.
     */
    public static final String COL_HEADER_STATUS            = "COL_HEADER_STATUS";
    public static final String COL_HEADER_REASON            = "COL_HEADER_REASON";
    public static final String PROPERTIES_TITLE             = "PROPERTIES_TITLE";
    public static final String MRX_SERVER                   = "MRX_SERVER";
    /**
     * The resume and suspend prompts and their dialog titles each take the agent name as {0}.
     */
    public static final String CONFIRM_RESUME               = "CONFIRM_RESUME";
    public static final String CONFIRM_SUSPEND              = "CONFIRM_SUSPEND";
    public static final String SUSPEND_DLG_TITLE            = "SUSPEND_DLG_TITLE";
    public static final String RESUME_DLG_TITLE             = "RESUME_DLG_TITLE";
    
    /**
     * The confirmation and title texts take the agent name as {0}; the two _STATUS keys are
     * progress messages naming the command being run.
     */
    public static final String CONFIRM_INIT                 = "CONFIRM_INIT";
    public static final String INIT_DLG_TITLE               = "INIT_DLG_TITLE";
    public static final String INIT_STATUS                  = "INIT_STATUS";
    public static final String CONFIRM_RA_INIT              = "CONFIRM_RA_INIT";
    public static final String RA_INIT_STATUS               = "RA_INIT_STATUS";
    public static final String MOVE_TRUNC                   = "MOVE_TRUNC";
    
    /**
     * TEST_CONNECTION_TITLE takes the agent name as {0}, while TEST_CONNECTION_DESC takes no
     * argument.
     */
    public static final String TEST_CONNECTION_TITLE        = "TEST_CONNECTION_TITLE";
    public static final String TEST_CONNECTION_DESC         = "TEST_CONNECTION_DESC";
    public static final String ADMIN_STATE                  = "ADMIN_STATE";
}
