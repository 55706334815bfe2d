/*
 * Supplies the English text for the replication environment screens as a table of key/value pairs.
 * The table covers server table headers, menu labels with hints and mnemonics, and property
 * labels. It also covers the pages of the connection, add-server, add-environment and
 * configure-replication wizards. The keys are constants used unqualified from the implemented
 * DomainResConst interface, and the values are strings, some holding {0} placeholders. The
 * constructor chains this bundle to the one BundleManager returns for the name ComponentRes, and
 * getContents hands out the single static table that every instance shares.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Implements DomainResConst so the pair rows in contents can name its key constants without a
 * prefix. A new row needs its key declared in that interface first, because an undeclared name in
 * the table stops the class from compiling.
 */
public class DomainRes
    extends ExtensibleListResource
    implements DomainResConst {

    /** Constructor */
    public DomainRes() {
        // Looks up the ComponentRes bundle by name through BundleManager and makes it this
        // bundle's parent. This happens on every construction, so BundleManager must be able to
        // supply that name whenever a DomainRes is created. Passing a different name here would
        // chain this table to another bundle.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /** Returns the key/value pairs of this bundle. */
    public Object[][] getContents() {
        // Returns the static contents array itself rather than a copy, so every instance and every
        // caller gets the same rows. A caller that wrote into the returned array, or into one of
        // its rows, would change the text seen by all of them. Each row is a two-element array:
        // the first element is the key constant, the second is the string for that key.
        return contents;
    }

    /**
     * Each row is a {key, text} pair, and the block comments inside the initializer only group
     * rows by screen. Several texts double their apostrophes, which is the escape
     * java.text.MessageFormat needs for a literal quote. Formatted with the argument Sales,
     * DOMAIN_WIZ_NAME_ERROR would read: An environment named 'Sales' already exists. Enter a
     * unique environment name. Likewise PROPERTIES_TITLE with Sales gives Sales - Environment
     * Properties, since {0} takes the first argument. Values under MNEM keys are single
     * characters; for example, S under MENU_MNEM_ADD_SERVER is the first letter of the Servers
     * label beside it.
     */
    static final Object[][] contents = {
        {DISCONNECTED_STATE, "Disconnected"},
        {INSTALL_RSM_SCRIPTS, "The Replication Manager''s RSSD stored procedures for Replication Server ''{0}'' are not installed or are not the correct version. Do you want to install the new procedures?"},
        {CONNECT_WIZ_TEST_WARNING, "Unable to connect to the {0} server. Check the connection specification, user name, and password. See the Sybase Central Log Viewer for details. "},
	{ADD_SERVER_DUPLICATE, "Invalid server name. The server {0} is already part of the domain."},

        /** Server Table Header */
        {HDR_SERVER, "Server"},
        {HDR_VERSION, "Version"},
        {HDR_CONNADDR, "Address"},

        /** Menu labels and mnemonics */
        {MENU_REP_WIZARD, "Configure Replication"},
        {MENU_HINT_REP_WIZARD,
            "Start the Configure Replication wizard to create a replication environment."},
        {MENU_MNEM_REP_WIZARD, "C"},
        {MENU_ADD_SERVER, "Servers"},
        {MENU_HINT_ADD_SERVER, "Add servers to the environment."},
        {MENU_MNEM_ADD_SERVER, "S" },

        /** Properties */
        {PROPERTIES_TITLE, "{0} - Environment Properties"},
        {MONITOR_STATUS, "Monitor the Environment"},
        {MONITOR_STATUS_MNEM, "M"},
        {MONITOR_INTERVAL, "Monitoring Interval:"},
        {MONITOR_INTERVAL_MNEM, "O"},
        {INTERVAL_UNIT, "seconds"},
        {LAST_MONITOR_DATE, "Last Monitored: {0}"},

        /** Wizard Defaults */
        {CONNECT_WIZ_TITLE, "Define Server Connection"},
        {CONNECT_WIZ_TYPE_TITLE, "Select Server Type"},
        {CONNECT_WIZ_TYPE_DESC,
            "Select the type of server you want to add to the environment."},
        {CONNECT_WIZ_TYPE_LIST, "Server Type"},
        {CONNECT_WIZ_TYPE_LIST_MNEM, "S"},
        {CONNECT_WIZ_NAME_TITLE, "Select Server"},
        {CONNECT_WIZ_RSSD_NAME_TITLE, "Select RSSD Server"},
        {CONNECT_WIZ_NAME_DESC,
            "Select the server from the interfaces file/LDAP server, or manually enter the server name, host, and port number."},
        {CONNECT_WIZ_RSSD_NAME_DESC,
            "Select the server that contains the RSSD from the interfaces file/LDAP server, or manually enter the server name, host, and port number."},
        {CONNECT_WIZ_SELECT_NAME, "Select the server"},
        {CONNECT_WIZ_SELECT_NAME_MNEM, "l"},
        {CONNECT_WIZ_SELECT_SERVER_MNEM, "S"},

        {CONNECT_WIZ_MANUAL_NAME, "Manually enter the server information"},
        {CONNECT_WIZ_MANUAL_NAME_MNEM, "M"},
        {CONNECT_WIZ_USER_TITLE, "Specify the user"},
        {CONNECT_WIZ_RSSD_USER_TITLE, "Specify the RSSD user"},
        {CONNECT_WIZ_USER_DESC, "Enter the user name and password to use when connecting to the server."},
        {CONNECT_WIZ_HDS_USER_DESC, "Enter the user name and password to use when connecting to the server. If you are using a DirectConnect service you need to provide a username and password to the non-ASE server."},
        {CONNECT_WIZ_RSSD_USER_DESC, "Enter the user name and password to use when connecting to the server that contains the RSSD."},
	{CONNECT_WIZ_INVALID_TYPE, "The type of server you selected is not supported by the Replication Manager. Please select a Replication Server or an ASE."},
   	{CONNECT_WIZ_NO_RSSD_ADDR, "The address to the RSSD server does not exist. Add an entry for the server to the interfaces file or LDAP server."},
        {ADD_WIZ_HDS_NAME_TITLE , "Specify the non-ASE Server Name"},
        {ADD_WIZ_HDS_NAME_DESC,
            "Enter the name of the non-ASE data server. This name will be used when creating connections for this server. Make sure that the name matches any existing connections."},
        {ADD_WIZ_HDS_DB_DESC,
            "This server does not support the concept of a database. A database name by the Replication Server when defining a connection. Enter the database name to be used when creating a connection."},
        {ADD_WIZ_HDS_TYPE_TITLE, "Select the Interface Server Type"},
        {ADD_WIZ_HDS_INTERFACE_DESC, 
            "Replication Manager cannot connect directly to a non-ASE data server, but must use a Replication Agent or DirectConnect Service to retrieve information. Select the type of server that will retrieve meta-data information for the Replication Manager."},
        {CONNECT_WIZ_HDS_NAME_DESC,
            "Select the interface server from the interfaces file/LDAP server, or manually enter the host, and port number."},
        {SRV_INTERFACE, "Interface Server Type:"},	
        {SRV_INTERFACE_MNEM, "I"},
        {RECONNECT_TITLE, "Reconnect to the {0} Domain"},
        {ADD_SERVER_TITLE, "Add Servers"},
        {SERVER_WIZ_LIST_TITLE, "Select new servers"},
        {SERVER_WIZ_LIST_DESC,
            "Add servers to the new environment. Press the Add button to define the connection specification for the new server."},
        {SERVER_WIZ_LIST, "Servers"},
        {SERVER_WIZ_LIST_NMEM, "S"},
        {ADD_WIZ_ADD_INTERFACE_TITLE, "Add Interface Server"},
        {ADD_WIZ_ADD_INTERFACE_DESC, 
            "The interface server can also be managed and monitored by the Replication Manager. Do you want to add the interface server to the environment?"},
        {ADD_INTERFACE, "Add Interface Server:"},
        {ADD_INTERFACE_MNEM, "A"},

        {ADD_DOMAIN_TITLE, "Add Environment"},
        {DOMAIN_WIZ_NAME_TITLE, "Specify the Environment Name"},
        {DOMAIN_WIZ_NAME_DESC, "A replication environment is a grouping of all servers that participate in replication."},
        {DOMAIN_WIZ_NAME_DESC2, "Enter a name for the new environment."},
        {DOMAIN_WIZ_DOMAIN_NAME, "Environment Name:"},
        {DOMAIN_WIZ_NAME_MNEM, "E"},
        {DOMAIN_WIZ_NAME_ERROR, "An environment named ''{0}'' already exists. Enter a unique environment name."},
        {DOMAIN_WIZ_USER_TITLE, "Specify the Environment User"},
        {DOMAIN_WIZ_USER_DESC, "The environment is protected by a user name and password. Enter the user name and password for the environment. Confirm the password by re-entering it in the confirmation field."},
        {DOMAIN_WIZ_SPEC, "Address:"},
        {DOMAIN_WIZ_RSSD_DESC, "Enter a user name and password for the server that houses the Replication Server System Database (RSSD) for the Replication Server."},
        {DOMAIN_WIZ_RSSD_SERVER, "RSSD Server:"},
        {SERVER_WIZ_ADD, "Add"},
        {SERVER_WIZ_ADD_MNEM, "A"},
        {SERVER_WIZ_REMOVE, "Remove"},
        {SERVER_WIZ_REMOVE_MNEM, "R"},

        /** Replication Wizard Strings */
        {REP_WIZARD_TITLE, "Configure Replication"},
        {REP_WIZARD_ITEM, "Configure Replication"},

        {REP_TYPE_TITLE, "Select Environment Type"},
        {REP_TYPE_DESC, "This wizard will create a complete replication environment, including connections, replication definitions, and subscriptions."},
        {REP_TYPE_DESC2, "Select the type of environment you want to create."},
        {REP_WS_DESC, "Create a standard Replication Server warm standby environment."},
        {REP_MSA_DESC, "Create an environment where the primary database is replicated to several replicate sites."},
        {REP_BI_DESC, "Create a bi-directional replication environment."},
        {REP_WIZ_ADD_BTN, "Add"},
        {REP_WIZ_ADD_BTN_MNEM, "A"},
        {REP_WIZ_REMOVE_BTN, "Remove"},
        {REP_WIZ_REMOVE_BTN_MNEM, "R"},
        {REP_WIZ_CONNS, "Connections"},
        {REP_WIZ_CONNS_MNEM, "C"},

        /** Warm Standby Wizard  */
        {REP_ACTIVE_TITLE, "Select Active Database"},
        {REP_ACTIVE_DESC, "Select both the ASE server and database that will be the active database in the warm standby environment. If you select a database with an existing connection, the logical connection will inherit all existing replication definitions and subscriptions."},

        {REP_WS_RS_TITLE, "Select Replication Server"},
        {REP_WS_RS_DESC, "Select the Replication Server that will manage the database connections."},

        {REP_STANDBY_TITLE, "Select Standby Database"},
        {REP_STANDBY_DESC, "Select both the ASE server and database that will be the standby database in the warm standby environment."},

        /** Multiple Replication Primary */
        {REP_PRIMARY_TITLE, "Select Primary Database"},
        {REP_PRIMARY_DESC, "Select both the ASE server and database that will be the primary database in the multiple replication environment."},

        /** Multiple replicate wizard */
        {REP_REPLICATE_TITLE, "Select Replicate Databases"},
        {REP_REPLICATE_DESC, "Identify the replicate databases by selecting the ASE server and database and adding them to the connections list."},

        /** Bi-directional wizard */
        {REP_BIDIRECT_TITLE, "Select Bi-directional Connections"},
        {REP_BIDIRECT_DESC, "Identify the ASE servers and databases that will participate in the bi-directional replication environment."},

        /** Materialization Panel */
        {REP_MAT_TITLE, "Specify How Subscriptions Will Be Materialized"},
        {REP_MAT_DESC, "Create the subscriptions without materialization, or define the subscription and use a bulk materialization process. If bulk materialization is used, the subscriptions will have to be activated before replication begins."},
        {REP_MAT_DESC2, "If you want to replicate transactions that are executed between the time the active database is enabled, and the time the data is dumped, check the ''use dump marker'' checkbox."},
        {REP_MAT_CREATE, "Create subscription without materialization"},
        {REP_MAT_CREATE_MNEM, "C"},
        {REP_MAT_DEFINE, "Define subscription for bulk materialization"},
        {REP_MAT_DEFINE_MNEM, "D"},
        {REP_MAT_DUMP, "Use dump marker in transaction log"},
        {REP_MAT_DUMP_MNEM, "M"},

        /** Summary Panel Strings */
        {REP_SUM_WS_TYPE, "Create a warm standby environment."},
        {REP_SUM_MWS_TYPE, "Create an environment with multiple replicate databases."},
        {REP_SUM_PRIMARY, "Primary Connection ''{0}''"},
        {REP_SUM_MWS, "Replicate Connections"},
        {REP_SUM_BI_TYPE, "Create an environment with multiple primary databases."},
        {REP_SUM_BI, "Primary Connections"},
        {REP_SUM_MAT, "Bulk Materialization"},
        {REP_SUM_MARKER, "Use dump marker" },
        {REP_SUM_NO_MAT, "No Materialization"},
        {REP_RS_INVALID_VERSION, "The version of the selected Replication Server does not support database replication. Select a different Replication Server."},
        {REP_CONN_EXISTS, "Cannot create the environment. The replicate connection ''{0}'' already exists for the selected primary database."},

        /** Logical Connection */
        {REP_LOGICAL_TITLE, "Specify Logical Connection Name"},
        {REP_LOGICAL_DESC, "Enter the data server and database name for the logical connection. If there is an existing connection for the previously selected active database then you cannot change the logical connection's name."},

        /** Dump and Load option panel */
        {REP_WS_MAT_TITLE, "Initialize Standby Database"},
        {REP_WS_MAT_DUMP, "Initialize standby database using dump and load"},
        {REP_WS_MAT_DUMP_MNEM, "I"},
        {REP_WS_MAT_DESC, "If you choose to use dump and load to initialize the standby database, check the ''use dump and load'' checkbox."},
        {LOG_SERVER_DEFAULT, "LDS"},
        {REP_WS_MAT_SUM, "Materialize using dump and load"},
        {DOMAIN_SUMMARY_NAME, "Environment ''{0}''"},
        {REP_WIZ_SUM_CREATE_WS, "Create a warm standby environment"},
        {REP_WIZ_SUM_CREATE_MSA, "Create an environment with multiple replicate databases"},
        {REP_WIZ_SUM_CREATE_BI, "Create a bi-directional replication environment"},
        {REP_WIZ_SUM_CREATE_LOG, "Create the logical connection {0}."},
        {REP_WIZ_SUM_CREATE_REP_DEF, "Create the database replication definition ''{0}''."},
        {REP_WIZ_SUM_CREATE_SUB, "Create the database subscription ''{0}''."},
        {RMS_DOMAIN_DESC, "Replication Monitoring Services (RMS)"},
        {ENV_DOMAIN_DESC, "2-tier replication management environment"}
    };
}
