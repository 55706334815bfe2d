package com.sybase.rsmplugin.resources;

/**
 * Replication domain resources.
 */
public interface DomainResConst extends ComponentResConst {

   /**
    * Name of the bundle that holds these keys, passed to the lookup by name; each constant below
    * is a key in that bundle, and its value must match the key string used in the DomainRes list
    * resources.
    */
   public static final String BUNDLE_NAME = "DomainRes";

//----------------------------------------------------------------------------
// Connections
//----------------------------------------------------------------------------

   public static final String DISCONNECTED_STATE
      = "DISCONNECTED_STATE";

   /**
    * Key only; nothing shown here says where the text is used, so keep the value in step with
    * every DomainRes locale table.
    */
   public static final String INSTALL_RSM_SCRIPTS
      = "INSTALL_RSM_SCRIPTS";

   /**
    * Key only, like the one above; renaming the string breaks lookup in each locale table that
    * lists it.
    */
   public static final String CONNECT_WIZ_TEST_WARNING
      = "CONNECT_WIZ_TEST_WARNING";

   /**
    * Shown in the Added Server Panel when attempting to add a server
    * that is already added to the domain or environment.
    */
   public static final String ADD_SERVER_DUPLICATE
      = "ADD_SERVER_DUPLICATE";

//----------------------------------------------------------------------------
// Server Properties
//----------------------------------------------------------------------------

   /**
    * Server Properties Panel column header.
    */
   public static final String HDR_SERVER = "HDR_SERVER";

   /**
    * Server Properties Panel column header.
    */
   public static final String HDR_VERSION = "HDR_VERSION";

   /**
    * Server Properties Panel column header.
    */
   public static final String HDR_CONNADDR = "HDR_CONNADDR";

//----------------------------------------------------------------------------
// Replication Server Properties
//----------------------------------------------------------------------------

   /**
    * Replication Server properties panel menu item: Replication Wizard.
    */
   public static final String MENU_REP_WIZARD = "MENU_REP_WIZARD";
   /**
    * Replication Server properties panel hint:
    * Open the Replication Wizard for a connection.
    */
   public static final String MENU_HINT_REP_WIZARD = "MENU_HINT_REP_WIZARD";
   /**
    * Replication Server properties panel accelerator:
    * Replication Wizard.
    */
   public static final String MENU_MNEM_REP_WIZARD = "MENU_MNEM_REP_WIZARD";
 
   /**
    * Add Server Menu item.
    */
   public static final String MENU_ADD_SERVER
      = "MENU_ADD_SERVER";
   
   /**
    * Add Server Menu hint.
    */
   public static final String MENU_HINT_ADD_SERVER
      = "MENU_HINT_ADD_SERVER";
   
   /**
    * Add Server Menu accelerator.
    */
   public static final String MENU_MNEM_ADD_SERVER
      = "MENU_MNEM_ADD_SERVER";

   /**
    * Properties panel title.
    */
   public static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";

   /**
    * Combo box prefix for domain monitor status setting.
    */
   public static final String MONITOR_STATUS = "MONITOR_STATUS";

   /**
    * Combo box accelerator for domain monitor status setting.
    */
   public static final String MONITOR_STATUS_MNEM = "MONITOR_STATUS_MNEM";

   /**
    * Combo box prefix for domain monitor interval setting.
    */
   public static final String MONITOR_INTERVAL = "MONITOR_INTERVAL";

   /**
    * Combo box accelerator for domain monitor interval setting.
    */
   public static final String MONITOR_INTERVAL_MNEM
      = "MONITOR_INTERVAL_MNEM";

   /**
    * Suffix for domain monitor interval combo box entries.
    */
   public static final String INTERVAL_UNIT = "INTERVAL_UNIT";

   /**
    * Last value shown on the domain properties panel status.
    */
   public static final String LAST_MONITOR_DATE = "LAST_MONITOR_DATE";


//----------------------------------------------------------------------------
// Connection Wizard
//----------------------------------------------------------------------------

   /**
    * Title for a Connection Wizard.  Incorporates the connection type.
    */
   public static final String CONNECT_WIZ_TITLE = "CONNECT_WIZ_TITLE";
   /**
    * Connection Wizard server type title.
    */
   public static final String CONNECT_WIZ_TYPE_TITLE = "CONNECT_WIZ_TYPE_TITLE";
   /**
    * Connection Wizard server type description.
    */
   public static final String CONNECT_WIZ_TYPE_DESC = "CONNECT_WIZ_TYPE_DESC";
   /**
    * Connection Wizard server type list label.
    */
   public static final String CONNECT_WIZ_TYPE_LIST = "CONNECT_WIZ_TYPE_LIST";
   /**
    * Connection Wizard server type list accelerator.
    */
   public static final String CONNECT_WIZ_TYPE_LIST_MNEM
      = "CONNECT_WIZ_TYPE_LIST_MNEM";
   /**
    * Connection Wizard server name title.
    */
   public static final String CONNECT_WIZ_NAME_TITLE
      = "CONNECT_WIZ_NAME_TITLE";
   /**
    * Connection Wizard server name title for RSSD server.
    */
   public static final String CONNECT_WIZ_RSSD_NAME_TITLE
      = "CONNECT_WIZ_RSSD_NAME_TITLE";
   /**
    * Connection Wizard server name description.
    */
   public static final String CONNECT_WIZ_NAME_DESC
      = "CONNECT_WIZ_NAME_DESC";
   /**
    * Connection Wizard server name description for RSSD server.
    */
   public static final String CONNECT_WIZ_RSSD_NAME_DESC
      = "CONNECT_WIZ_RSSD_NAME_DESC";
   /**
    * Connection Wizard server name Interfaces radio button.
    */
   public static final String CONNECT_WIZ_SELECT_NAME
      = "CONNECT_WIZ_SELECT_NAME";
   /**
    * Connection Wizard server name Interfaces radio button accelerator.
    */
   public static final String CONNECT_WIZ_SELECT_NAME_MNEM
      = "CONNECT_WIZ_SELECT_NAME_MNEM";
   /**
    * Connection Wizard server name list accelerator.
    */
   public static final String CONNECT_WIZ_SELECT_SERVER_MNEM
      = "CONNECT_WIZ_SELECT_SERVER_MNEM";
   /**
    * Connection Wizard server name Manual radio button.
    */
   public static final String CONNECT_WIZ_MANUAL_NAME
      = "CONNECT_WIZ_MANUAL_NAME";
   /**
    * Connection Wizard server name Manual radio button accelerator.
    */
   public static final String CONNECT_WIZ_MANUAL_NAME_MNEM
      = "CONNECT_WIZ_MANUAL_NAME_MNEM";
   /**
    * Connection Wizard server user title.
    */
   public static final String CONNECT_WIZ_USER_TITLE
      = "CONNECT_WIZ_USER_TITLE";
   /**
    * Connection Wizard server user title for RSSD.
    */
   public static final String CONNECT_WIZ_RSSD_USER_TITLE
      = "CONNECT_WIZ_RSSD_USER_TITLE";
   /**
    * Connection Wizard server user description.
    */
   public static final String CONNECT_WIZ_USER_DESC
      = "CONNECT_WIZ_USER_DESC";
   /**
    * Connection Wizard server user description when adding an HDS.
    */
   public static final String CONNECT_WIZ_HDS_USER_DESC
      = "CONNECT_WIZ_HDS_USER_DESC";
   /**
    * Connection Wizard server user description for RSSD.
    */
   public static final String CONNECT_WIZ_RSSD_USER_DESC
      = "CONNECT_WIZ_RSSD_USER_DESC";
    /**
    * Connection Wizard error adding an invalid type of server (HDS).
    */
   public static final String CONNECT_WIZ_INVALID_TYPE
      = "CONNECT_WIZ_INVALID_TYPE";
    /**
    * Connection Wizard error when no RSSD address is available.
    */
   public static final String CONNECT_WIZ_NO_RSSD_ADDR
      = "CONNECT_WIZ_NO_RSSD_ADDR";

//----------------------------------------------------------------------------
// Generic Server List Wizard
//----------------------------------------------------------------------------

   /**
    * Server List wizard title for an HDS.
    */
   public static final String ADD_WIZ_HDS_NAME_TITLE
      = "ADD_WIZ_HDS_NAME_TITLE";
   /**
    * Server List wizard description for an HDS.
    */
   public static final String ADD_WIZ_HDS_NAME_DESC
      = "ADD_WIZ_HDS_NAME_DESC";
   /**
    * Server List wizard description for HDS database display.
    */
   public static final String ADD_WIZ_HDS_DB_DESC
      = "ADD_WIZ_HDS_DB_DESC";
   /**
    * Server List wizard title for server type list.
    */
   public static final String ADD_WIZ_HDS_TYPE_TITLE
      = "ADD_WIZ_HDS_TYPE_TITLE";
   /**
    * Server List wizard description for HDS interface entry.
    */
   public static final String ADD_WIZ_HDS_INTERFACE_DESC
      = "ADD_WIZ_HDS_INTERFACE_DESC";
   /**
    * Server List wizard description for HDS connect name.
    */
   public static final String CONNECT_WIZ_HDS_NAME_DESC
      = "CONNECT_WIZ_HDS_NAME_DESC";
   /**
    * Server List wizard password panel column header.
    */
   public static final String SRV_INTERFACE = "SRV_INTERFACE";
   /**
    * Server List wizard password panel column header accelerator.
    */
   public static final String SRV_INTERFACE_MNEM = "SRV_INTERFACE_MNEM";

   /**
    * Reconnect Wizard title.
    */
   public static final String RECONNECT_TITLE
      = "RECONNECT_TITLE";

   /**
    * Add Server Wizard title.
    */
   public static final String ADD_SERVER_TITLE
      = "ADD_SERVER_TITLE";
   /**
    * Server list wizard title.
    */
   public static final String SERVER_WIZ_LIST_TITLE
      = "SERVER_WIZ_LIST_TITLE";

   /**
    * Server list wizard description.
    */
   public static final String SERVER_WIZ_LIST_DESC
      = "SERVER_WIZ_LIST_DESC";

   /**
    * Server list wizard label.
    */
   public static final String SERVER_WIZ_LIST
      = "SERVER_WIZ_LIST";

   /**
    * Server list wizard label accelerator.
    */
   public static final String SERVER_WIZ_LIST_NMEM
      = "SERVER_WIZ_LIST_NMEM";

   /**
    * Add Interface dialog title.
    */
   public static final String ADD_WIZ_ADD_INTERFACE_TITLE
      = "ADD_WIZ_ADD_INTERFACE_TITLE";

   /**
    * Add Interface dialog description.
    */
   public static final String ADD_WIZ_ADD_INTERFACE_DESC
      = "ADD_WIZ_HDS_ADD_INTERFACE_DESC";

   /**
    * Add Interface text field label.
    */
   public static final String ADD_INTERFACE
      = "ADD_INTERFACE";
   /**
    * Add Interface text field accelerator.
    */
   public static final String ADD_INTERFACE_MNEM
      = "ADD_INTERFACE_MNEM";

   /**
    * Add Domain Wizard title.
    */
   public static final String ADD_DOMAIN_TITLE
      = "ADD_DOMAIN_TITLE";
   /**
    * Add Domain Wizard name title.
    */
   public static final String DOMAIN_WIZ_NAME_TITLE
      = "DOMAIN_WIZ_NAME_TITLE";
   /**
    * Add Domain Wizard name description.
    */
   public static final String DOMAIN_WIZ_NAME_DESC
      = "DOMAIN_WIZ_NAME_DESC";
   /**
    * Add Domain Wizard alternate name description.
    */
   public static final String DOMAIN_WIZ_NAME_DESC2
      = "DOMAIN_WIZ_NAME_DESC2";
   /**
    * Add Domain Wizard domain name entry field.
    */
   public static final String DOMAIN_WIZ_DOMAIN_NAME
      = "DOMAIN_WIZ_DOMAIN_NAME";
   /**
    * Add Domain Wizard domain name entry field accelerator.
    */
   public static final String DOMAIN_WIZ_NAME_MNEM
      = "DOMAIN_WIZ_NAME_MNEM";
   /**
    * Add Domain Wizard invalid domain name error message.
    */
   public static final String DOMAIN_WIZ_NAME_ERROR
      = "DOMAIN_WIZ_NAME_ERROR";
   /**
    * Add Domain Wizard user entry panel title.
    */
   public static final String DOMAIN_WIZ_USER_TITLE
      = "DOMAIN_WIZ_USER_TITLE";
   /**
    * Add Domain Wizard user entry panel description.
    */
   public static final String DOMAIN_WIZ_USER_DESC
      = "DOMAIN_WIZ_USER_DESC";
   /**
    * Add Domain Wizard user entry specify option.
    */
   public static final String DOMAIN_WIZ_SPEC
      = "DOMAIN_WIZ_SPEC";

   /**
    * Add Domain Wizard user entry panel RSSD operation.
    */
   public static final String DOMAIN_WIZ_RSSD_DESC
      = "DOMAIN_WIZ_RSSD_DESC";
   /**
    * Add Domain Wizard user entry panel RSSD radio button.
    */
   public static final String DOMAIN_WIZ_RSSD_SERVER
      = "DOMAIN_WIZ_RSSD_SERVER";

   /**
    * Replication Wizard Connection List (summary) panel connections label.
    */
   public static final String REP_WIZ_CONNS
      = "REP_WIZ_CONNS";
   /**
    * Replication Wizard Connection List (summary) panel connections label
    * accelerator.
    */ 
   public static final String REP_WIZ_CONNS_MNEM
      = "REP_WIZ_CONNS_MNEM";

   /**
    * Add servers button label.
    */
   public static final String SERVER_WIZ_ADD
      = "SERVER_WIZ_ADD";

   /**
    * Add servers button accelerator.
    */
   public static final String SERVER_WIZ_ADD_MNEM
      = "SERVER_WIZ_ADD_MNEM";

   /**
    * Remove servers button label.
    */
   public static final String SERVER_WIZ_REMOVE
      = "SERVER_WIZ_REMOVE";

   /**
    * Remove servers button accelerator.
    */
   public static final String SERVER_WIZ_REMOVE_MNEM
      = "SERVER_WIZ_REMOVE_MNEM";

   /**
    * Replication Wizard Title.
    */
   public static final String REP_WIZARD_TITLE
      = "REP_WIZARD_TITLE";

   /**
    * Replication Wizard item.  Insert the server to be configured.
    */
   public static final String REP_WIZARD_ITEM
      = "REP_WIZARD_ITEM";

   /**
    * Replication Wizard type panel title.
    */
   public static final String REP_TYPE_TITLE
      = "REP_TYPE_TITLE";

   /**
    * Replication Wizard type panel description.
    */
   public static final String REP_TYPE_DESC
      = "REP_TYPE_DESC";
   /**
    * Replication Wizard type panel alternate description.
    */
   public static final String REP_TYPE_DESC2
      = "REP_TYPE_DESC2";

   /**
    * Replication Wizard Warm Standby radio button.
    */
   public static final String REP_WS_DESC
      = "REP_WS_DESC";

   /**
    * Replication Wizard Multiple Standby radio button.
    */
   public static final String REP_MSA_DESC
      = "REP_MSA_DESC";

   /**
    * Replication Wizard Bi-Directional radio button.
    */
   public static final String REP_BI_DESC
      = "REP_BI_DESC";

   /**
    * Replication Wizard type panel add button.
    */
   public static final String REP_WIZ_ADD_BTN
      = "REP_WIZ_ADD_BTN";

   /**
    * Replication Wizard type panel add button accelerator.
    */
   public static final String REP_WIZ_ADD_BTN_MNEM
      = "REP_WIZ_ADD_BTN_MNEM";
  
   /**
    * Replication Wizard type panel remove button.
    */
   public static final String REP_WIZ_REMOVE_BTN
      = "REP_WIZ_REMOVE_BTN";

   /**
    * Replication Wizard type panel remove button accelerator.
    */
   public static final String REP_WIZ_REMOVE_BTN_MNEM
      = "REP_WIZ_REMOVE_BTN_MNEM";

   /**
    * Replication Wizard active server Warm Standby panel title.
    */
   public static final String REP_ACTIVE_TITLE
      = "REP_ACTIVE_TITLE";

   /**
    * Replication Wizard active server Warm Standby panel description.
    */
   public static final String REP_ACTIVE_DESC
      = "REP_ACTIVE_DESC";

   /**
    * Replication Wizard active server Multiple Standby panel title.
    */
   public static final String REP_WS_RS_TITLE
      = "REP_WS_RS_TITLE";

   /**
    * Replication Wizard active server Multiple Standby panel description.
    */
   public static final String REP_WS_RS_DESC
      = "REP_WS_RS_DESC";

   /**
    * Replication Wizard standby panel title.
    */
   public static final String REP_STANDBY_TITLE
      = "REP_STANDBY_TITLE";

   /**
    * Replication Wizard standby panel description.
    */
   public static final String REP_STANDBY_DESC
      = "REP_STANDBY_DESC";

   /**
    * Replication Wizard primary/standby panel title.
    */
   public static final String REP_PRIMARY_TITLE
      = "REP_PRIMARY_TITLE";

   /**
    * Replication Wizard primary/standby panel description.
    */
   public static final String REP_PRIMARY_DESC
      = "REP_PRIMARY_DESC";

   /**
    * Replication Wizard primary/replicate panel title.
    */
   public static final String REP_REPLICATE_TITLE
      = "REP_REPLICATE_TITLE";

   /**
    * Replication Wizard primary/replicate panel description.
    */
   public static final String REP_REPLICATE_DESC
      = "REP_REPLICATE_DESC";

   /**
    * Replication Wizard Bi-Directional panel title.
    */
   public static final String REP_BIDIRECT_TITLE
      = "REP_BIDIRECT_TITLE";

   /**
    * Replication Wizard Bi-Directional panel description.
    */
   public static final String REP_BIDIRECT_DESC
      = "REP_BIDIRECT_DESC";

   /**
    * Replication Wizard Bi-Directional MAT panel title.
    */
   public static final String REP_MAT_TITLE
      = "REP_MAT_TITLE";

   /**
    * Replication Wizard Bi-Directional MAT panel description.
    */
   public static final String REP_MAT_DESC
      = "REP_MAT_DESC";
   /**
    * Replication Wizard Multiple Standby MAT panel description.
    */
   public static final String REP_MAT_DESC2
      = "REP_MAT_DESC2";

  /**
   * Create Active Objects Table radio button.
   */
   public static final String REP_MAT_CREATE
      = "REP_MAT_CREATE";

  /**
   * Create Active Objects Table radio button accelerator.
   */ 
   public static final String REP_MAT_CREATE_MNEM
      = "REP_MAT_CREATE_MNEM";

  /**
   * Define Active Objects Table radio button.
   */
   public static final String REP_MAT_DEFINE
      = "REP_MAT_DEFINE";

  /**
   * Define Active Objects Table radio button accelerator.
   */ 
   public static final String REP_MAT_DEFINE_MNEM
      = "REP_MAT_DEFINE_MNEM";

  /**
   * Dump Active Objects Table radio button.
   */
   public static final String REP_MAT_DUMP
      = "REP_MAT_DUMP";

   /**
    * Dump Active Objects Table radio button accelerator.
    */ 
   public static final String REP_MAT_DUMP_MNEM
      = "REP_MAT_DUMP_MNEM";

   /**
    * Replication Wizard type panel summary WS type.
    */
   public static final String REP_SUM_WS_TYPE
      = "REP_SUM_WS_TYPE";

   /**
    * Replication Wizard type panel summary Multiple WS type.
    */
   public static final String REP_SUM_MWS_TYPE
      = "REP_SUM_MWS_TYPE";

   /**
    * Replication Wizard type panel summary primary label.
    */
   public static final String REP_SUM_PRIMARY
      = "REP_SUM_PRIMARY";

   /**
    * Replication Wizard type panel summary MWS type.
    */
   public static final String REP_SUM_MWS
      = "REP_SUM_MWS";

   /**
    * Replication Wizard type panel summary Bi-Directional type.
    */
   public static final String REP_SUM_BI_TYPE
      = "REP_SUM_BI_TYPE";

   /**
    * Replication Wizard type panel summary bidirectional label.
    */
   public static final String REP_SUM_BI
      = "REP_SUM_BI";

  /**
   * Replication Wizard type panel summary MAT label.
   */
   public static final String REP_SUM_MAT
      = "REP_SUM_MAT";

  /**
   * Replication Wizard type panel summary MAT marker.
   */
   public static final String REP_SUM_MARKER
      = "REP_SUM_MARKER";

  /**
   * Replication Wizard type panel summary MAT not specified.
   */
   public static final String REP_SUM_NO_MAT
      = "REP_SUM_NO_MAT";

   /**
    * Replication Wizard replication server version.
    */
   public static final String REP_RS_INVALID_VERSION
      = "REP_RS_INVALID_VERSION";

   /**
    * Replication Wizard error when the selected path exists.
    */
   public static final String REP_CONN_EXISTS
      = "REP_CONN_EXISTS";

   /**
    * Replication Wizard primary/RSSD panel title.
    */
   public static final String REP_LOGICAL_TITLE
      = "REP_LOGICAL_TITLE";

   /**
    * Replication Wizard primary/RSSD panel description.
    */
   public static final String REP_LOGICAL_DESC
      = "REP_LOGICAL_DESC";

   /**
    * Replication Wizard warm standby MAT definition tab.
    */ 
   public static final String REP_WS_MAT_TITLE
      = "REP_WS_MAT_TITLE";

   /**
    * Replication Wizard warm standby MAT definition dump all button.
    */
   public static final String REP_WS_MAT_DUMP
      = "REP_WS_MAT_DUMP";

   /**
    * Replication Wizard warm standby MAT definition dump all button accelerator.
    */
   public static final String REP_WS_MAT_DUMP_MNEM
      = "REP_WS_MAT_DUMP_MNEM";

   /**
    * Replication Wizard warm standby MAT definition description.
    */
   public static final String REP_WS_MAT_DESC
      = "REP_WS_MAT_DESC";

   /**
    * Replication Wizard warm standby MAT definition log server prefix.
    */
   public static final String LOG_SERVER_DEFAULT
      = "LOG_SERVER_DEFAULT";

   /**
    * Replication Wizard warm standby MAT definition default summary.
    */
   public static final String REP_WS_MAT_SUM
      = "REP_WS_MAT_SUM";

   /**
    * Replication Domain type setup summary form.
    */
   public static final String DOMAIN_SUMMARY_NAME
      = "DOMAIN_SUMMARY_NAME";

  /**
   * Replication Wizard active server create message.
   */ 
  public static final String REP_WIZ_SUM_CREATE_WS
      = "REP_WIZ_SUM_CREATE_WS";

  /**
   * Replication Wizard primary server create message.
   */ 
  public static final String REP_WIZ_SUM_CREATE_MSA
      = "REP_WIZ_SUM_CREATE_MSA";

  /**
   * Replication Wizard Bi-Directional create message.
   */ 
  public static final String REP_WIZ_SUM_CREATE_BI
      = "REP_WIZ_SUM_CREATE_BI";

  /**
   * Replication Wizard logical definition server message.
   */ 
  public static final String REP_WIZ_SUM_CREATE_LOG
      = "REP_WIZ_SUM_CREATE_LOG";

  /**
   * Replication Wizard create default replication definition.
   */ 
  public static final String REP_WIZ_SUM_CREATE_REP_DEF
  = "REP_WIZ_SUM_CREATE_REP_DEF";

  /**
   * Replication Wizard create default subscription message.
   */ 
  public static final String REP_WIZ_SUM_CREATE_SUB
  = "REP_WIZ_SUM_CREATE_SUB";
  
  /**
   * Replication Wizard description for databases on RS maintenance user.
   */ 
  public static final String RMS_DOMAIN_DESC
  = "RMS_DOMAIN_DESC";
  
  /**
   * Replication Wizard environment domain description.
   */ 
  public static final String ENV_DOMAIN_DESC
  = "ENV_DOMAIN_DESC";
  
}
