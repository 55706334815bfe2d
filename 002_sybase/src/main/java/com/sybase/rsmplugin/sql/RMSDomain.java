package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.status.RMSStatusMonitor;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A domain whose servers are listed and managed through one RMS server. Its name is kept in the
 * profile list under DOMAIN_LIST_KEY, and its RMS connection attributes are stored under the
 * domain name, used as both domain and component key.
 */
public class RMSDomain implements Domain
{
    private static final String     DOMAIN_LIST_KEY   = "RMSDomainList";

    private String                  _domainName       = null;
    /**
     * Stays null until load() or connect(ConnAttributes) runs. getUsername, setUsername,
     * getPassword, setPassword and alter dereference it without a check, so one of those must run
     * first.
     */
    private ConnAttributes          _rmsAttributes;
    private RMSStatusMonitor        _monitor          = null;

    /*
     * RMS command names
     */
    private static final String     GET_USERNAME      = "GET_USERNAME";
    private static final String     SET_USERNAME      = "SET_USERNAME";
    private static final String     SET_PASSWORD      = "SET_PASSWORD";
    private static final String     ADD_SERVER        = "ADD_SERVER";
    private static final String     DROP_SERVER       = "DROP_SERVER";
    private static final String     GET_SERVER        = "GET_SERVER";
    private static final String     GET_ALL_SERVERS   = "GET_ALL_SERVERS";
    private static final String     GET_ALL_CONN_SPEC = "GET_ALL_CONN_SPEC";
    private static final String     GET_SERVERS_CONN_SPEC = "GET_SERVERS_CONN_SPEC";

    // RMS command templates by name and version
    private static final Object[][] contents          = {
            {GET_USERNAME, new Integer(1500), "configure username"},
            {SET_USERNAME, new Integer(1500), "configure username = {0}"},
            {SET_PASSWORD, new Integer(1500), "configure password = {0}"},
            {ADD_SERVER, new Integer(1500), "add {0} {1}\n"},
            {DROP_SERVER, new Integer(1500), "drop server {0}"},
            {GET_SERVER, new Integer(1500), "get servers {0}"},
            {GET_ALL_SERVERS, new Integer(1500), "get servers"},
            {GET_ALL_CONN_SPEC, new Integer(1500), "get network spec"},
            {GET_SERVERS_CONN_SPEC, new Integer(1500), "get network spec monitored"}
                                                   };

    private static CommandBundle    _cmdBundle        = new CommandBundle(
                                                              contents);

    /**
     * Constructor
     */
    public RMSDomain(String domainName)
    {
        Dbg
                .wassert(domainName != null && domainName.length() > 0,
                        "Null or empty domain name parameter.");
        _domainName = domainName;
    }

    /**
     * Get the List of RMS Domain names
     * 
     * @return List List of RMS Domain names
     */
    public static List getDomains()
    {
        // Never returns null. When a stored list exists it is returned as is, and save() and
        // delete() modify it before writing it back.
        List list = PluginSupport.readProfileStringList(DOMAIN_LIST_KEY);
        if (list == null)
        {
            return new ArrayList();
        }
        return list;
    }

    /**
     * Load the Domain attributes from the SC repository.
     * 
     * @return Returns true if the attributes loaded, otherwise false.
     * @comexclude
     */
    public boolean load()
    {
        // Any attributes already in memory are replaced by the stored ones, or by null if nothing
        // is stored.
        Dbg.trace(1, "Load RMS '" + getName() + "'");
        // Load RMS
        _rmsAttributes = ConnAttributes.load(getName(), getName());
        return (_rmsAttributes != null);
    }

    /**
     * Save the Domain attributes to the SC repository.
     * 
     * @comexclude
     */
    public void save()
    {
        List domains = getDomains();
        Dbg.wassert(domains != null, "Unexpected null List. This List should not be null.");

        // If necessary, add our domain and save the list to the registry
        boolean found = false;
        // The loop stops at the first match, so a name already listed is never added a second
        // time.
        for (ListIterator iter = domains.listIterator(); iter.hasNext()
                && !found;)
        {
            // Compare name with our domain name
            String current = iter.next().toString();
            found = current.equals(getName());
        }

        // If the domain name is not found, add it and save to reg
        if (!found)
        {
            domains.add(getName());
            PluginSupport.writeProfileStringList(DOMAIN_LIST_KEY, domains);
        }

        // Save the RMS server attributes
        if (getRMSServer() != null)
        {
            getRMSServer().save(getName());
        }

        Dbg.trace(1, "Add RMS '" + getName() + "' to the SC repository.");
    }

    /**
     * Replaces the stored RMS credentials and persists them. The open connection is dropped first,
     * so the next getConnection uses the new values.
     */
    public void alter(String username, String password,
            String charset, String language, String host,
            String port)
    {
        Dbg.wassert(username != null && username.length() > 0, "Null or empty username parameter.");

        // Disconnect the RMS connection
        ConnectionManager.dropConnection(getRMSServer());

        getRMSServer().setUser(username);
        getRMSServer().setPassword(password);
        getRMSServer().setCharset(charset);
        getRMSServer().setLanguage(language);
        // An empty or null host leaves the existing host, port and save-address flag unchanged.
        if (host != null && host.length() > 0)
        {
            getRMSServer().setSaveAddress(true);
            getRMSServer().setHost(host);
            getRMSServer().setPort(port);
        }
        getRMSServer().save(getName());   
    }

    /**
     * Delete the Domain attributes from the SC repository. Updates the
     * registry list of domain names and deletes the RMS attributes from the
     * registry.
     * 
     * @comexclude
     */
    public void delete()
    {
        // If connected to this domain, disconnect
        disconnect();

        List domains = getDomains();
        Dbg.wassert(domains != null, "Unexpected null List. This List should not be null.");

        /*
         * Locate the domain in the list of domains and delete it from the
         * registry
         */
        for (ListIterator iter = domains.listIterator(); iter.hasNext();)
        {
            // Compare name with our domain name
            String current = iter.next().toString();
            // Only the first matching entry is removed, and the list is written only when a match
            // was found.
            if (current.equals(getName()))
            {
                // Remove the domain name
                iter.remove();
                // Save the list to the registry
                PluginSupport.writeProfileStringList(DOMAIN_LIST_KEY, domains);
                break;
            }
        }

        // Check to see if the list is now empty
        if (!(domains.iterator().hasNext() || domains.listIterator()
                .hasPrevious()))
        {
            // Remove the list from the registry
            PluginSupport.deleteProfileString(DOMAIN_LIST_KEY);
        }

        // Delete the RMS attributes
        ConnAttributes.remove(getName(), getName());

        Dbg.trace(1, "Remove RMS '" + getName() + "' from the SC repository.");
    }

    /**
     * Initiate the connection process to this domain using the stored RMS
     * attributes. The username must be supplied at a minimum.
     * 
     * @param username to access the RMS
     * @param password to access the RMS
     * @param register whether to test the connection, register the domain
     *            with the framework and start the monitor.
     */
    public void connect(String username, String password, boolean register)
            throws SQLException
    {
        Dbg.wassert(username != null && username.length() > 0, "Null or empty username parameter.");
        Dbg.trace(1, "Connect to RMS '" + getName() + "'");

        if (load())
        {
            setUsername(username);
            setPassword(password);

            // The connection is tested first. If test() throws, the domain is neither registered
            // nor monitored.
            if (register)
            {
                // Test the connection, if successful (no exceptions), then
                // register
                test();
                // Register the provider with the compcore.
                PluginSupport.registerDomain(this);
                // Start the monitor.
                startMonitor();
            }
        } else
        {
            // Thrown when no attributes are stored under this domain name.
            throw new SQLException(BundleManager.getString(
                    "DomainRes", "ERR_DOMAIN_LOAD", getName()));
        }
    }

    /**
     * Initiate the connection process to this domain with the given RMS
     * attributes, which are saved to the repository.
     * 
     * @param attributes Environment attributes with the RMS server to use.
     * @param register whether to test the connection, register the domain
     *            with the framework and start the monitor.
     */
    public void connect(ConnAttributes attributes, boolean register)
            throws SQLException
    {
        Dbg.wassert(attributes != null, "Null RMS attributes parameter.");
        Dbg.trace(1, "Connect to RMS '" + getName() + "'");

        // Save the environment attributes
        _rmsAttributes = attributes;
        // Save them to the registry
        _rmsAttributes.save(getName());

        if (register)
        {
            // Test the connection, if successful (no exceptions), then register
            test();
            // Register the provider with the compcore.
            PluginSupport.registerDomain(this);
            // Start the monitor.
            startMonitor();
        }
    }

    /*
     * Tests the connections and disconnects
     */
    protected void test() throws SQLException
    {

        // Get a connection
        RSMConnection conn = ConnectionManager.testConnection(getRMSServer());
        if (conn != null)
        {
            if (conn.isConnectionOpen())
            {
                // Disconnect
                conn.close();
                // The tested connection is dropped so later callers get a fresh one from
                // ConnectionManager.
                ConnectionManager.dropConnection(getRMSServer());
            } else
            {
                // Connection failed
                throw new SQLException(conn.getReason(),
                        "_RSM_", conn.getState());
            }
        } else
        {
            // Connection failed
            throw new SQLException(BundleManager.getString(
                    "ConnectionRes", "NULL_SERVER", getName()),
                    "_RSM_", 3);
        }
    }

    /**
     * Disconnect the RMS. Stops the monitor thread, drops the RMS connection
     * and unregisters the domain.
     */
    public void disconnect()
    {
        // Stop the monitor thread.
        stopMonitor();
        // Drop the RMS connection.
        if (_rmsAttributes != null)
        {
            ConnectionManager.dropConnection(_rmsAttributes);
        }
        // Unregister ourselves with the compcore
        PluginSupport.unregisterDomain(this);
    }

    /**
     * @see Domain#isEnvironment()
     */
    public boolean isEnvironment()
    {
        return false;
    }

    /**
     * @see Domain#isRMS()
     */
    public boolean isRMS()
    {
        return true;
    }

    /**
     * @return String Returns the domain name as entered by the user.
     */
    public String getName()
    {
        Dbg.wassert(_domainName != null && _domainName.length() > 0, "Null or empty domain name attribute.");
        return _domainName;
    }

    /**
     * @see Domain#getDescription()
     * @return String Generic description of this type of domain.
     */
    public String getDescription()
    {
        return BundleManager.getString("DomainRes", "RMS_DOMAIN_DESC");
    }

    /**
     * Convert this RMSDomain to a String.
     * 
     * @return Returns the domain name.
     */
    public String toString()
    {
        return getName();
    }

    /**
     * Get formatted attributes for this RMS domain.
     * 
     * @return String Formatted attributes for this RMS domain.
     * @comexclude
     */
    public String toFormattedString()
    {
        String fs = BundleManager.getString("DomainRes",
                "DOMAIN_SUMMARY_NAME", getName())
                + "\n";
        if (_rmsAttributes != null)
        {
            fs += _rmsAttributes.toFormattedString();
        }
        return fs;
    }

    /**
     * Returns the current RMS username attribute. Note: This is not the current
     * username of the RMS.
     * 
     * @return Returns the username.
     */
    public String getUsername()
    {
        // Reads the stored attribute. Use loadUsername() for the value held by the server.
        return _rmsAttributes.getUser();
    }

    /**
     * Sets the current RMS username attribute. Note: This does not change the
     * RMS username. This is the username attribute used to connect to this RMS.
     * 
     * @param username to set.
     */
    public void setUsername(String username)
    {
        Dbg.wassert(username != null && username.length() > 0, "Null or empty username parameter.");
        _rmsAttributes.setUser(username);
    }

    /**
     * Returns the current RMS username from the server.
     * 
     * @return Returns the username.
     */
    public String loadUsername()
    {
        String username = null;

        // Get an RMS connection.
        RMSConnection conn = getRMSConnection();
        if (conn != null)
        {
            // Create the command
            int version = getRMSVersionNumber();
            String command = _cmdBundle.getCommand(GET_USERNAME,
                    version);
            Dbg.wassert(command != null, "Unable to get RMS username version: " + version);

            RSMResultSet rs = new RSMResultSet(conn);
            try
            {
                rs.open(command);
                if (rs.getNextRow())
                {
                    // The username is read from column 2 of the first row.
                    username = rs.getColumnString(2);
                }
            }
            catch (SQLException e1)
            {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e1), MessageText.formatSQLExceptionDetails(e1));
            }
            finally
            {
                rs.close();
                // Unlocking in finally keeps a failed command from leaving the connection held.
                // Every getRMSConnection() here is paired with unlock().
                conn.unlock();
            }
        }
        return username;
    }

    /**
     * Sets the RMS username.
     * 
     * @param username to set.
     */
    public void saveUsername(String username)
    {
        // Get an RMS connection.
        RMSConnection conn = getRMSConnection();
        boolean changed = false;
        if (conn != null)
        {
            // Create the command
            int version = getRMSVersionNumber();
            String command = _cmdBundle.getCommand(SET_USERNAME,
                    version, username);
            Dbg.wassert(command != null, "Unable to set RMS username version: " + version);

            RSMResultSet rs = new RSMResultSet(conn);
            try
            {
                rs.open(command);
                changed = true;
            }
            catch (SQLException e1)
            {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e1), MessageText.formatSQLExceptionDetails(e1));
            }
            finally
            {
                rs.close();
                conn.unlock();
            }
        }
        if (changed)
        {   
            // Drop the existing connection
            ConnectionManager.dropConnection(_rmsAttributes);
            // Set the new username attribute
            _rmsAttributes.setUser(username);
        }
    }

    /**
     * Returns the current RMS password attribute. Note: This is not the current
     * password of the RMS.
     * 
     * @return Returns the password.
     */
    public String getPassword()
    {
        return _rmsAttributes.getPassword();
    }

    /**
     * Sets the current RMS password attribute. Note: This does not change the
     * RMS password. This is the password attribute used to (re)connect to this
     * RMS.
     * 
     * @param password to set.
     */
    public void setPassword(String password)
    {
            _rmsAttributes.setPassword(password);
    }

    /**
     * Sets the RMS password.
     * 
     * @param password to set.
     */
    public void savePassword(String password)
    {
        // Get an RMS connection.
        RMSConnection conn = getRMSConnection();
        boolean changed = false;
        if (conn != null)
        {
            // Create the command
            int version = getRMSVersionNumber();
            String command = _cmdBundle.getCommand(SET_PASSWORD,
                    version, password);
            Dbg.wassert(command != null, "Unable to set RMS password version: " + version);

            RSMResultSet rs = new RSMResultSet(conn);
            try
            {
                rs.open(command);
                changed = true;
            }
            catch (SQLException e1)
            {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e1), MessageText.formatSQLExceptionDetails(e1));
            }
            finally
            {
                rs.close();
                conn.unlock();
            }
        }
        if (changed)
        {   
            // Drop the existing connection
            ConnectionManager.dropConnection(_rmsAttributes);
            // Set the new password attribute
            _rmsAttributes.setPassword(password);
        }
    }

    /**
     * Start a RMS monitor for this domain.
     */
    protected synchronized void startMonitor()
    {
        // Start the monitor.
        _monitor = new RMSStatusMonitor(this);
        try
        {
            _monitor.start();
        }
        catch (Exception e)
        {
            PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e), MessageText.formatExceptionMessage(e));
        }
    }

    /**
     * Stop the RMS monitor for this domain.
     */
    protected synchronized void stopMonitor()
    {
        if (_monitor != null)
        {
            _monitor.stop();
        }
    }

    /**
     * Does nothing for an RMS domain.
     */
    public synchronized void refreshStatus()
    {
    }

    /**
     * Returns the current status object for the requested server.
     * 
     * @param objectName fully qualified server name.
     * @param objectType type of server.
     * @return Always null.
     */
    public StatusSO getStatus(String objectName, String objectType)
    {
        return null;
    }

    /**
     * @see Domain#addServer(ConnAttributes)
     */
    public void addServer(ConnAttributes attributes)
    {
        Dbg.wassert(attributes != null, "Null attributes parameter.");
        // Get an RMS connection.
        RMSConnection conn = getRMSConnection();
        if (conn != null)
        {
            ResultSet rs = null;
            int version = getRMSVersionNumber();
            String type = attributes.getType();
            // Map the full type name to the RMS short name
            if (type.equalsIgnoreCase("mirror replication agent"))
                type = "MRA";
            String[] parms = new String[]{type, attributes
                    .getServer()};
            String command = _cmdBundle.getCommand(ADD_SERVER, version, parms);
            Dbg.wassert(command != null, "Unable to get add server command - version: " + version);
            // Now add additional attributes.
            command += "\tset username to " + attributes.getUser() + "\n";
            if (attributes.getPassword() != null
                    && attributes.getPassword().length() > 0)
                command += "\tset password to " + attributes.getPassword() + "\n";
            if (attributes.getCharset() != null
                    && attributes.getCharset().length() > 0)
                command += "\tset charset to " + attributes.getCharset() + "\n";
            if (attributes.getLanguage() != null
                    && attributes.getLanguage().length() > 0)
                command += "\tset language to " + attributes.getLanguage() + "\n";
            // This comparison is case-sensitive. The cast relies on RSConnAttributes being the
            // class that sets this type in its constructor.
            if (attributes.getType().equals("Replication Server"))
            {
                RSConnAttributes rsAttr = (RSConnAttributes) attributes;
                ConnAttributes rssdAttr = rsAttr.getRSSD();
                command += "\tset rssd_username to " + rssdAttr.getUser() + "\n";
                if (rssdAttr.getPassword() != null
                        && rssdAttr.getPassword().length() > 0)
                    command += "\tset rssd_password to " + rssdAttr.getPassword() + "\n";
                if (rssdAttr.getCharset() != null
                        && rssdAttr.getCharset().length() > 0)
                    command += "\tset rssd_charset to " + rssdAttr.getCharset() + "\n";
                if (rssdAttr.getLanguage() != null
                        && rssdAttr.getLanguage().length() > 0)
                    command += "\tset rssd_language to " + rssdAttr.getLanguage() + "\n";
            }

            RSMResultSet result = new RSMResultSet(conn);
            try
            {
                result.open(command);
                // See if result set contains a message and log it.
                if (result.getNextRow())
                {
                    // A first row with exactly two columns is logged as a message and its detail.
                    if (result.getColumnCount() == 2)
                        PluginSupport.LogInfoMessage(result.getColumnString(1), result.getColumnString(2));
                }
            }
            catch (SQLException e1)
            {
                String msg = MessageText.formatExceptionMessage(e1);
                // Failures are shown to the user and logged, but not thrown.
                PluginSupport.showError(MessageText.formatExceptionMessage(e1), MessageText.formatSQLExceptionDetails(e1));
                PluginSupport.LogErrorMessage(msg, MessageText.formatSQLExceptionDetails(e1));
            }
            finally
            {
                result.close();
                conn.unlock();
            }
            
            // Re-register the monitored servers
            try
            {
                if (_monitor != null)
                {
                    _monitor.reRegister();
                }
            }
            catch (Exception e)
            {
                // Log the exception
                PluginSupport.LogErrorMessage(e.getLocalizedMessage(), e
                        .getLocalizedMessage());
            }

        }    
    }

    /**
     * @see Domain#deleteServer(java.lang.String)
     */
    public void deleteServer(String server)
    {
        Dbg.wassert(server != null && server.length() > 0, "Null or empty server name parameter.");
        // Get an RMS connection.
        RMSConnection conn = getRMSConnection();
        if (conn != null)
        {
            ResultSet rs = null;
            int version = getRMSVersionNumber();
            String command = _cmdBundle.getCommand(DROP_SERVER, version, 
                    server);
            Dbg.wassert(command != null, "Unable to get drop server command - version: " + version);
            
            RSMResultSet result = new RSMResultSet(conn);
            try
            {
                // A failed drop is only logged. The caller is not told.
                result.open(command);
            }
            catch (SQLException e1)
            {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e1), MessageText
                        .formatSQLExceptionDetails(e1));
            }
            finally
            {
                result.close();
                conn.unlock();
            }
            
            // Re-register the monitored servers
            try
            {
                if (_monitor != null)
                {
                    _monitor.reRegister();
                }
            }
            catch (Exception e)
            {
                // Log the exception
                PluginSupport.LogErrorMessage(e.getLocalizedMessage(), e
                        .getLocalizedMessage());
            }

        }    
    }
    
    /**
     * Returns the RMS monitor server directly.
     * 
     * @return ConnAttributes
     */
    public ConnAttributes getRMSServer()
    {
        return _rmsAttributes;
    }
    
    /* 
     * Returns all of the active servers in the RMS
     */
    public List getServerNames()
    {
        return getServerNames("*");
    }

    /* 
     * Returns active ASE servers in the RMS
     */
    public List getASEServerNames()
    {
        return getServerNames("ASE");
    }
    
    /* 
     * Returns active Rep Servers in the RMS
     */
    public List getRepServerNames()
    {
        return getServerNames("Replication Server");
    }
    
    /* 
     * Returns the active servers in the RMS of the given type ("*" for all)
     */
    protected List getServerNames(String type)
    {
        final int SERVERNAME = 1;
        final int SERVERTYPE = 2;
        
        ArrayList servers = new ArrayList(); 

        // Get an RMS connection.
        RMSConnection conn = getRMSConnection();
        if (conn != null)
        {
            ResultSet rs = null;
            int version = getRMSVersionNumber();
            String command = _cmdBundle.getCommand(GET_ALL_SERVERS, version);
            Dbg.wassert(command != null, "Unable to get monitored server command - version: " + version);
            
            RSMResultSet result = new RSMResultSet(conn);
            try
            {
                result.open(command);
                // See if result set contains any servers.
                while (result.getNextRow() )
                {
                    String server = result.getColumnString(SERVERNAME);
                    String serverType = result.getColumnString(SERVERTYPE);
                    // Only add those servers that match the requested type
                    // The default is any type
                    if (type.equals("*") || type.equals(serverType))
                        servers.add(server);
                }
            }
            catch (SQLException e1)
            {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e1), MessageText
                        .formatSQLExceptionDetails(e1));
            }
            finally
            {
                result.close();
                conn.unlock();
            }
        }   
        
        return servers;
    }

    /* 
     * Returns true if the provided server is part of this domain
     */
    public boolean isPartofDomain(String name)
    {
        boolean found = false;
        if (name != null && name.length() > 0)
        {
            // Get an RMS connection.
            RMSConnection conn = getRMSConnection();
            if (conn != null)
            {
                ResultSet rs = null;
                int version = getRMSVersionNumber();
                String command = _cmdBundle.getCommand(GET_SERVER, version, name);
                Dbg.wassert(command != null, "Unable to get monitored server command - version: " + version);
                
                RSMResultSet result = new RSMResultSet(conn);
                try
                {
                    result.open(command);
                    // See if result set contains any servers.
                    if (result.getNextRow() )
                        found = true;
                }
                catch (SQLException e1)
                {
                    PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e1), MessageText
                            .formatSQLExceptionDetails(e1));
                }
                finally
                {
                    result.close();
                    conn.unlock();
                }
            }
        }   
        
        return found;
    }
    
        
    /**
     * Return a new or existing connection to the RMS
     * @return the RMS connection, or null if there is no RMS server
     */
    public RMSConnection getRMSConnection()
    {
        RMSConnection conn = null;
        if (getRMSServer() != null)
        {
            // Get an RMS connection.
            conn = (RMSConnection)ConnectionManager.
                    getConnection(getRMSServer());            
        }
        return conn;
    }
    
    /**
     * Return the RMS version number for this domain
     * @return the version number, or 0 if there is no RMS server
     */
    public int getRMSVersionNumber()
    {
        int version = 0;
        if (getRMSServer() != null)
        {
            // Stays 0 when no attributes are loaded.
            version = ConnectionManager.getVersionNumber(getRMSServer());            
        }
        return version;
    }
    
    /**
     * @see com.sybase.rsmplugin.sql.Domain#getServerKeys() 
     */
    public List getServerKeys()
    {
        final int SERVERNAME = 1;
        final int SERVERTYPE = 2;
        ArrayList servers = new ArrayList(); 

        // Get an RMS connection.
        RMSConnection conn = getRMSConnection();
        if (conn != null)
        {
            ResultSet rs = null;
            int version = getRMSVersionNumber();
            String command = _cmdBundle.getCommand(GET_ALL_SERVERS, version);
            Dbg.wassert(command != null, "Unable to get monitored server command - version: " + version);
            
            RSMResultSet result = new RSMResultSet(conn);
            try
            {
                result.open(command);
                while (result.getNextRow() )
                {
                    String server = result.getColumnString(SERVERNAME);
                    String serverType = result.getColumnString(SERVERTYPE);
                    String domainName = getName();
                    servers.add(new String[] {domainName, server, serverType});
                }
            }
            catch (SQLException e1)
            {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e1), MessageText
                        .formatSQLExceptionDetails(e1));
            }
            finally
            {
                result.close();
                conn.unlock();
            }
        }   
        
        return servers;
    }

    /**
     * @see Domain#getAvailableServers()
     */
    public List getAvailableServers() throws Exception
    {
        final int SERVERNAME = 1;
        ArrayList servers = new ArrayList(); 
        
        // Get the RMS connection.
        RMSConnection conn = getRMSConnection();
        if (conn != null)
        {
            int version = getRMSVersionNumber();
           
            String command = _cmdBundle.getCommand(GET_ALL_CONN_SPEC,
                    version);
            Dbg.wassert(command != null, "Unable to get all servers command - " +
                	"RMS version: " + version);
            
            // Execute the command.
            RSMResultSet rs = new RSMResultSet(conn);
            try
            {
               rs.open(command);
               while (rs.getNextRow())
               {
                  // Only column 1, the server name, is collected.
                  servers.add(rs.getColumnString(SERVERNAME));
               }
            }
            finally
            {
                // Close the command.
                rs.close();
                // Unlock the connection.
                conn.unlock();
            }
        }
        return servers;    
    }        
}
