package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;

/**
 * Extends the RMSStatusSO class to provide properties specific
 * to RMS logical servers.
 * 
 * ASSUMPTION: no encryption method has beed defined for other than the
 *             presentation layer, therefore, return-the-same-character
 *             will suffice.
 * 
 */
public abstract class RMSServerStatusSO extends RMSStatusSO implements ServerStatusSO {

    
    //for monitoring
    public static final int MONITOR_DEFAULT_INTERVAL = 60;
    
    /**
     * Bounds for the monitoring interval; alter itself does not check them against the value it
     * sends.
     */
    public static final int MONITOR_MINIMUM_INTERVAL = 10;
    
    public static final int MONITOR_MAXIMUM_INTERVAL = 50000;
    
    //RMS status field mnemonics
    protected static final String USERNAME_PARAM = "username";

    //RMS status field mnemonics
    protected static final String CHARSET_PARAM = "charset";

    //RMS status field mnemonics
    protected static final String LANGUAGE_PARAM = "language";

    //RMS status field mnemonics
    protected static final String PASSWORD_PARAM = "password";
    
    //RMS status field mnemonics
    protected static final String MONITORING_PARAM = "monitoring";

    //RMS status field mnemonics
    protected static final String INTERVAL_PARAM = "interval";

    //members
    protected String _username = null;

    protected String _charset = null;

    protected String _language = null;

    /**
     * These defaults stay in effect until loadProperties reads a row for the parameter, or when no
     * RMS connection is available.
     */
    protected boolean _monitoring = true;

    protected int _interval = MONITOR_DEFAULT_INTERVAL;

    // Commands
    protected static final String GET_RMS_CONFIG_PARAMS = "GET_RMS_CONFIG_PARAMS";

    protected static final String SET_RMS_CONFIG_PARAMS = "SET_RMS_CONFIG_PARAMS";

    protected static final String SHUTDOWN = "SHUTDOWN";


    protected static final String GET_DESCRIPTIONS = "GET_DESCRIPTIONS";

    //
    // use the following structure to hold command information for RMS
    // associate the following mnemonics with an enum-ed constant, obtainable through
    // j major indexing to obtain the correct command.
    // To use this, get the RMS version number and use that as storage index.
    //
    private static final Object[][] contents = {
            { GET_RMS_CONFIG_PARAMS, new Integer(1500), "configure server {0} RMS" },
            { SET_RMS_CONFIG_PARAMS, new Integer(1500), "configure server {0} RMS {1}={2}" },
            { SHUTDOWN, new Integer(1500), "shutdown {0}" },
            { GET_DESCRIPTIONS, new Integer(1500), "get status descriptions for {0}" } };

    // static member storage to take support command retrieval 
    protected static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     * Constructor creates an object which is a concatenation of RMS server-specific
     * properties and the RMSStatusSO functionality.
     * 
     * @param name
     * @param domain
     */
    public RMSServerStatusSO(String name, RMSDomain domain) {
        super(name, domain);
    }

    /**
     * Constructor creates an object which is a concatenation of RMS server-specific
     * properties and the RMSStatusSO functionality.
     * 
     * @param name
     */
    public RMSServerStatusSO(String name) {
        super(name);
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerStatusSO#getUsername()
     */
    public String getUsername() {
        return (_username == null) ? "" : _username;
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerStatusSO#getPassword()
     */
    public String getPassword() {
        // A fixed placeholder is returned rather than a stored password, so alter sends a password
        // only when the caller passes something other than this string.
        return "        ";
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerStatusSO#getCharset()
     */
    public String getCharset() {
        return (_charset == null) ? "" : _charset;
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerStatusSO#getLanguage()
     */
    public String getLanguage() {
        return (_language == null) ? "" : _language;
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerStatusSO#getHost()
     */
    public String getHost() {
        // Host and port are always null and the address is never saved locally, because this
        // object stores no direct address.
        return null;
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerStatusSO#getPort()
     */
    public String getPort() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerStatusSO#isAddressSavedLocally()
     */
    public boolean isAddressSavedLocally() {
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerStatusSO#isMonitoringEnabled()
     */
    public boolean isMonitoringEnabled() {
        return _monitoring;
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerStatusSO#getMonitoringInterval()
     */
    public int getMonitoringInterval() {
        return _interval;
    }

    // --------------------------------------------------------------------
    // -- RMS refresh of RMS-specific attributes
    // -- RMS server availability depends on an existing connection
    // -- to it --- therefore to maintain strong consistency on this level
    // -- must also connect to this guy ...  An assumpotion is that the
    // -- target server is reachable ...
    //---------------------------------------------------------------------
    /**
     * A method to refresh the RMS status attributes of the entity. 
     * Specifically, this method refreshes the status information stored in this
     * object with values currently held by the RMS server the object represents.
     * 
     * @exception SQLException
     */
    public void loadProperties() throws SQLException {
        // Obtain RMSConnection
        RMSConnection rmsConn = getDomain().getRMSConnection();

        if (rmsConn != null) {

            RSMResultSet rs = null;
            int version = getDomain().getRMSVersionNumber();
            // The server name fills {0} of the command pattern.
            String cmd = _cmdBundle.getCommand(GET_RMS_CONFIG_PARAMS, version, getName());
            Dbg.wassert(cmd != null, "Unable to get RMS parameter command, RMS version: " + version);
            rs = new RSMResultSet(rmsConn);
            try {
                rs.open(cmd);
                while (rs.getNextRow()) {
                    String param_name = rs.getColumnString(1);
                    //Check if the param value corresponds
                    //to the ones with dedicated members
                    if (param_name.equalsIgnoreCase(USERNAME_PARAM)) {
                        _username = rs.getColumnString(3);
                    } else if (param_name.equalsIgnoreCase(CHARSET_PARAM)) {
                        _charset = rs.getColumnString(3);
                        // RMS reports an unset charset as "default"; it is stored as "" so that
                        // getCharset and alter compare against an empty string.
                        if (_charset.equalsIgnoreCase("default")) {
                            _charset = "";
                        }
                    } else if (param_name.equalsIgnoreCase(LANGUAGE_PARAM)) {
                        _language = rs.getColumnString(3);
                        if (_language.equalsIgnoreCase("default")) {
                            _language = "";
                        }
                    } else if (param_name.equalsIgnoreCase(MONITORING_PARAM)) {
                        _monitoring = rs.getColumnBool(3);
                    } else if (param_name.equalsIgnoreCase(INTERVAL_PARAM)) {
                        _interval = rs.getColumnInt(3);
                    }
                }
            } finally {
                rs.close();
                // The connection is unlocked in finally so that a failed query does not leave it
                // locked.
                rmsConn.unlock();
            }
        }
        
        // Descriptions load even when there is no connection; loadDescriptions then does nothing.
        this.loadDescriptions();
    }


    /**
     * Worker method to do the alter of SC-level params and dispatch the RMS-specific properties
     * worker method.
     * 
     * @param username - the RMS user name
     * @param password - the RMS password
     * @param charset - the character set 
     * @param language - the langugage to use
     * @param directaddr - the address to which to connect
     * @param directport - the port to which to connect
     * @param monitoring - whether or not monitoring is enabled
     * @param interval - the monitoring interval
     * 
     * @exception SQLException
     */
    public void alter(String username, String password, String charset, String language, String directaddr,
            String directport, boolean monitoring, int interval) throws SQLException {

        // A null argument leaves that setting unchanged; an empty string is still compared and can
        // be sent.
        if (username != null) {
            if (!getUsername().equals(username)) {
                setRMSConfigParameter(USERNAME_PARAM, username);
            }
        }
        
        if (password != null) {
            if (!getPassword().equals(password)) {
                setRMSConfigParameter(PASSWORD_PARAM, password);
            }
        }

        if (charset != null) {
            if (!getCharset().equals(charset)) {
                // An empty or blank value is sent as "default", the reverse of the mapping in
                // loadProperties.
                setRMSConfigParameter(CHARSET_PARAM, ((charset.trim().length() == 0) ? "default" : charset));
            }
        }

        if (language != null) {
            if (!getLanguage().equals(language)) {
                setRMSConfigParameter(LANGUAGE_PARAM, ((language.trim().length() == 0) ? "default" : language));
            }
        }
        
        // Each setting is sent only when it differs from the cached value, and the cache is not
        // updated here, so loadProperties must run again to see the new values.
        if (isMonitoringEnabled() != monitoring) {
            setRMSConfigParameter(MONITORING_PARAM, (monitoring) ? "true" : "false");
        }
        
        if (getMonitoringInterval() != interval) {
            setRMSConfigParameter(INTERVAL_PARAM, String.valueOf(interval));
        }
    }

    /**
     * Sets an RMS configuration parameter of this server, using the
     * version-specific command from the common bundling mechanism.
     * 
     * @param param_name Name of the parameter to set
     * @param value Value to set the parameter to
     * @throws SQLException
     */
    protected void setRMSConfigParameter(String param_name, String value) throws SQLException //execute
    {
        RMSConnection rmsConn = getDomain().getRMSConnection();

        // With no connection the change is dropped without an error, unlike shutdown, which
        // throws.
        if (rmsConn == null) {
            return;
        }

        int version = getDomain().getRMSVersionNumber();
        // Fills the pattern: {0} server, {1} parameter name, {2} value.
        String[] args = { getName(), param_name, value };
        String cmd = _cmdBundle.getCommand(SET_RMS_CONFIG_PARAMS, version, args);
        Dbg.wassert(cmd != null, "Unable to set RMS parameter command, RMS version: " + version);
        try {
            rmsConn.execute(cmd);
        } finally {
            rmsConn.unlock();
        }

    }

    /**
     * Shutdown this server.  This shutdown command is reported to
     * RMS.
     * 
     * @exception SQLException
     */
    public void shutdown() throws SQLException {
        RSMResultSet rs = null;
        RMSConnection rmsConn = getDomain().getRMSConnection();

        if (rmsConn != null) {
            int version = getDomain().getRMSVersionNumber();
            String cmd = _cmdBundle.getCommand(SHUTDOWN, version, getName());
            Dbg.wassert(cmd != null, "Unable to get shutdown command for an RMS server. RMS version: " + version);
            rs = new RSMResultSet(rmsConn);
            try {
                rs.open(cmd);
                //RMS returns two strings of information.
                if (rs.getNextRow()) {
                    // Only a first row with exactly two columns is logged; any other shape is
                    // ignored.
                    if (rs.getColumnCount() == 2) {
                        PluginSupport.LogInfoMessage(rs.getColumnString(1), rs.getColumnString(2));
                    }
                }
            } finally {
                rs.close();
                rmsConn.unlock();
            }
        } else {
            // With no connection the call fails with SQL state "_RSM_" and vendor code 3.
            throw new SQLException(BundleManager.getString("ComponentRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }
    }

    /**
     * Load descriptions. 
     * 
     * @exception SQLException
     */
    public void loadDescriptions() throws SQLException {
        if (getDomain() != null) {
            // Obtain RMSConnection
            RMSConnection rmsConn = getDomain().getRMSConnection();
            if (rmsConn != null) {

                int version = getDomain().getRMSVersionNumber();
                String cmd = _cmdBundle.getCommand(GET_DESCRIPTIONS, version, getName());
                Dbg.wassert(cmd != null, "Unable to get descriptions command, RMS version: " + version);
                RSMResultSet rs = new RSMResultSet(rmsConn);
                try {
                    // Reasons are cleared before the query opens, so a failed query leaves the
                    // list empty rather than stale.
                    clearReasons();
                    rs.open(cmd);
                    while (rs.getNextRow()) {
                        addReason(rs.getColumnString(1));
                    }
                } finally {
                    rs.close();
                    rmsConn.unlock();
                }
            }
        }
    }
    
    /**
     * Add - specific version of the method - not needed for DirectConnects
     * since there currently are no unique connection propeties to
     * validate.
     *
     * @param username - the RMS user name
     * @param password - the RMS password
     * @param charset - the character set 
     * @param language - the langugage to use
     * @param directaddr - the address to which to connect
     * @param directport - the port to which to connect
     * 
     * @exception SQLException
     */
    public void validateConnection(String username, String password, String charset, String language,
            String directaddr, String directport) throws SQLException {
        // Deliberately empty; any input passes validation.
        ; // base doesn't support this since it is specific to a Logical Server
    }

}
