/*
 * Provides the English messages for server work: connection, login and timeout failures, version
 * checks, script execution logs, LDAP and interfaces-file lookups, and the usage help for creating
 * environments and adding servers. Unlike the mirror agent and partition bundles, it sets no
 * parent here, so lookups rely on this table and on whatever ExtensibleListResource does by
 * default. The strings are MessageFormat-style patterns, where {n} is filled from the nth argument
 * and a doubled quote prints as one quote. Callers must therefore pass arguments in the order each
 * pattern numbers them.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

/** Defines the English resource strings for the providers. */
public class ProviderRes
    extends ExtensibleListResource
    implements ProviderResConst
{
    /**
     * No constructor is declared, so the implicit no-argument one runs and no setParent call is
     * made for this bundle. Adding a parent would mean adding a constructor like the ones in the
     * component bundles.
     */
    public Object[][] getContents()
    {
        // Returns the static table directly rather than a copy. The table is built once when the
        // class loads and is shared by every instance, so rows must not be changed through this
        // reference.
        return contents;
    }

    /**
     * For example, VERSION_STRING_HDR with the arguments ASE, ds1 and 15.0 yields ASE Server 'ds1'
     * Version: '15.0'. Values built from several literals join into one constant, so the spaces at
     * the ends of pieces, as in "reached the" followed by " time out limit", are what keep the
     * words apart. The argument counts named in ENV_ERR_INVALID_ARGS (4) and SRV_ERR_INVALID_ARGS
     * (4 for ASE, 7 for Replication Server) are only message text, and this table does not enforce
     * them.
     */
    static final Object[][] contents = {
        {VERSION_STRING_HDR, "{0} Server ''{1}'' Version: ''{2}''"},
        {LOG_SQL_CMD, "Execute command on {0} ''{1}''. {2}"},
        {
            LOG_SCRIPT_EXEC,
            "Execute the SQL Script: ''{0}'' on server: ''{1}''."},
        {LOG_SQL_RESULTS_SET, "The execute command returned a results set."},
        {MSG_CONNECT, "Connect to {0} ''{1}''."},
        {ATTR_SUMMARY_USER, "User Name ''{0}''"},
        {ATTR_SUMMARY_CONN, "Address ''{0}''"},
        {ATTR_SUMMARY_CHARSET, "Character Set ''{0}''"},
        {ATTR_SUMMARY_LANGUAGE, "Language ''{0}''"},
        {ATTR_SUMMARY_RSSD, "RSSD Server"},
        {ATTR_SUMMARY_DBMS, "DBMS ''{0}''"},
        {ATTR_SUMMARY_INTERFACE_TYPE, "Interface Server"},
        {VERSION_PARSE_ERR_HDR, "Error parsing a server's version string."},
        {
            VERSION_PARSE_ERR_MSG,
            "Error parsing {0} server {1} version string, version = {2}, token count = {3}."},
        {LDAP_ERR, "LDAP Connection Failed"},
        {
            LDAP_ERR_DETAILS,
            "Unable to retrieve server list from LDAP server. {0}"},
        {INI_ERR, "SyInterfaceDriver Failed"},
        {
            INI_ERR_DETAILS,
            "Unable to retrieve server list from interfaces file. {0}"},
        {INVALID_REP_SERVER, "The server is not a Sybase Replication Server."},
        {
            INVALID_REP_SERVER_VERSION,
            "The version of the Replication Server is {0}. The minimum required version is {1}."},
        {INVALID_RMA, "The server {0} is not a Replication Monitoring Services (RMS)."},
        {INVALID_RSSD, "Unable to retrieve the RSSD server information from the Replication Server."},
        {INVALID_ASE_SERVER, "The server is not a Sybase ASE server."},
        {
            INVALID_ASE_VERSION,
            "The version of the ASE server is {0}. The minimum required version is {1}."},
        {INVALID_ASA_SERVER, "The server is not a Sybase ASA server."},
        {ERR_SCRIPT_NOT_FND, "The script file {0} not found."},
        {ERR_READ_PERMISSIONS, "Cannot read the script file {0}. Check read privileges on the file."},
        {ERR_READ_SCRIPT, "Cannot read the script file {0}."},
        {
            ERR_LOGIN_FAILED,
            "The login attempt to server {0} failed. Check the user name and password."},
        {ERSSD_NAME, "The Replication Server {0} uses an embedded RSSD. The ASA server is {1}."},
        {NO_ERSSD_NAME, "The Replication Server {0} does not use an embedded RSSD."},
        {ERR_SYBASE_NOT_SET, "The SYBASE environment variable is not set. Please close Sybase Central and set the SYBASE variable."},
        {
            ERR_SYBROOT_NOT_SET,
            "The SYBROOT environment variable is not set. Please close Sybase Central "
            + "and set the SYBROOT variable to point to the installation directory."},
        {DOMAIN_NOT_FND, "The replication domain {0} has been deleted. The process has been aborted."},
        {
            MAX_CONN_EXCEEDED,
            "Unable to create a new connection because the maximum number of connection has been reached. " 
            + "Please disconnect from one of the environments, or increase the maximum number of connections allowed."},
        {ERR_DC_QUERY_FAILED, "The version query failed."},
        {SRV_TIMEOUT, "The connection to {0} reached the time out limit. " 
            + "Determine if the server is suspended."},
        {
            SRV_LOGIN_FAILED,
            "The login attempt to {0} failed. Check the user name and password."},
        {SRV_CONN_FAILED, "The connection to {0} failed. Determine if the server is running."},
        {SRV_UNABLE_TO_CONNECT, "Unable to connect to the server {0}."},
        {
            SRV_UNKNOWN,
            "The server was not added to the environment correctly. Drop and re-add the server."},
        {
            SRV_CHARSET_FAILED,
            "The login attempt to {0} failed. There is a charset mismatch in the connection information."},
        {SRV_CHARSET_FAILED2, "The login attempt to {0} failed. The charset roman8 is not supported."},
        {SRV_RSSD_TIMEOUT, "The connection to the RSSD for the Replication Server {0} reached the" 
            + " time out limit. Determine if the server is suspended."},
        {
            SRV_RSSD_LOGIN_FAILED,
            "The login attempt to the RSSD for the Replication Server {0} failed. Check the user name and password."},
        {SRV_RSSD_CONN_FAILED, "The connection to the RSSD for the Replication Server {0}" 
            + " failed. Determine if the server is running."},
        {
            SRV_RSSD_UNKNOWN,
            "The RSSD was not added to the environment correctly." 
            + " Drop and re-add the Replication Server."},
        {
            SRV_RSSD_SCRIPT_NOT_INSTALLED,
            "The Replication Manager's RSSD stored procedures for the" 
            + " Replication Server {0} have not been installed."},
        {DISP_DEFAULT_TEXT, "default"},
        {SYBASE_CENTRAL_TITLE, "Sybase Central"},
        {RM_USAGE, "Usage"},
        {RM_OPTIONS, "Options"},
        {
            ENV_ERR_INVALID_ARGS,
            "Incorrect number of arguments. Requires 4 arguments, found ''{0}''."},
        {ENV_MISSING_NAME, "Null or empty environment name parameter."},
        {ENV_MISSING_USER, "Null or empty environment user parameter."},
        {ENV_DISPLAY_NAME_INFO, "The name of the new environment."},
        {ENV_DISPLAY_USER_INFO, "The user name required to log into the new environment."},
        {ENV_DISPLAY_PWD_INFO, "The password required to log into the new environment."},
        {ENV_DISPLAY_PROFILE_INFO, "If 'true', then a connection profile will be created for the new environment."},
        {ENV_CREATED, "Create the new environment {0}."},
        {ENV_PROFILE_CREATED, "Create the new connection profile {0}."},
        {SRV_MISSING_ENV, "Null or empty environment name parameter."},
        {SRV_MISSING_SRV, "Null or empty server parameter."},
        {SRV_MISSING_USER, "Null or empty user name parameter."},
        {SRV_MISSING_RSSD_SRV, "Null or empty RSSD server parameter."},
        {SRV_MISSING_RSSD_USER, "Null or empty RSSD user name parameter."},
        {
            SRV_ERR_INVALID_ARGS,
            "Incorrect number of arguments. Requires 4 for ASE or" 
            + " 7 for Replication Server; found ''{0}''."},
        {SRV_DISPLAY_ENV_INFO, "The name of an existing replication environment."},
        {SRV_DISPLAY_SRV_INFO, "The name of the ASE or Replication Server."},
        {SRV_DISPLAY_USER_INFO, "The user name that the plug-in will use to connect to the server."},
        {SRV_DISPLAY_PWD_INFO, "The password that the plug-in will use to connect to the server."},
        {SRV_DISPLAY_RSSD_SRV_INFO, "The name of the ASA embedded RSSD."},
        {SRV_DISPLAY_RSSD_USER_INFO, "The user name that the plug-in will use to connect to the RSSD."},
        {SRV_DISPLAY_RSSD_PWD_INFO, "The password that the plug-in will use to connect to the RSSD."},
        {SRV_ASE_ADDED, "Add ASE server ''{0}'' to the environment ''{1}''."},
        {SRV_RS_ADDED, "Add Replication Server ''{0}'' to the environment ''{1}''."},
        {RCL_EDITOR_TITLE, "RCL Script Editor"},
        {SQL_EDITOR_TITLE, "SQL Script Editor"},
        {SUBMIT_MENU, "Submit"},
        {SUBMIT_MENU_MNEM, "S"},
        {SUBMIT_MENU_TOOLTIP, "Submit Script"},
        {SUBMIT_MENU_DESC, "Submit the content of the editor to a selected server"},
        {SUBMIT_DLG_DESC, "Select the server you want to submit the script to."},
        {SUBMIT_DLG_TITLE, "Submit Script"},
        {SUBMIT_BKGND_TITLE, "Submit Script to ''{0}''"},
        {SUBMIT_CURRENT_CMD, "Executing: {0}"},
    };
}
