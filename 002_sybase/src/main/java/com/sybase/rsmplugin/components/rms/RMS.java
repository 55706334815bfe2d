package com.sybase.rsmplugin.components.rms;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.RMSServerStatusSO;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Tree-side status object for one Replication Monitoring Services server. It is connected while it
 * holds a domain, and disconnected when the domain is null.
 */
public class RMS extends RMSServerStatusSO {

    /**
     * State, if the domain is currently disconnected
     */
    public final static int DISCONNECT_STATE = 6;

    /**
     * Filled by loadStatus() from column 3 of the status row. getLastMonitoredDate() does not read
     * it and always returns "".
     */
    String _lastMonitored = null;
    /**
     * Filled by loadStatus() from column 4. getVersionString() asks the open connection instead
     * and does not read this field.
     */
    String _versionString = null;
    /**
     * _cmdBundle holds the SQL commands that are sent to an RMS to read its
     * own status. The command is chosen by the RMS version.
     */
    private static final String GET_STATUS = "GET_STATUS";

    /**
     * Each row is key, minimum RMS version and a command pattern. The {0} slot takes the server
     * name, so a server called "rms1" gives "get servers rms1" for version 1500.
     */
    private static final Object[][] contents = {
        {GET_STATUS, new Integer(1500), "get servers {0}"},
    };

    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**************************************************************************************************
     *
     * Name: Public Constructor(RMSDomain)
     *
     * Input: RMSDomain - Domain from domain file
     *
     **************************************************************************************************
     */
    public RMS(RMSDomain rmsDomain) {
        // The domain name becomes the object name, so the status query and the container lookups
        // use this same name.
        super(rmsDomain.getName(), rmsDomain);
        // Start in the unknown state
        super.setState(3);
        // Clears any reasons left over, so the unknown state starts with no reason text.
        super.clearReasons();
        // Allow the parent to report events for this guy
        setReportEvent(false);
    }

    /**************************************************************************************************
     *
     * Name: public Constructor(String)
     *
     * Input: String - Domain name from domain file
     *
     **************************************************************************************************
     */
    public RMS(String name) {
        // Builds the object without a domain, so it starts disconnected. isConnected() is false
        // until connect() supplies one.
        super(name);
        // Allow the parent to report events for this guy
        setReportEvent(false);
    }

    /**************************************************************************************************
     *
     * Name: public String getServerType()
     *
     * Description: Used for displaying type info for this guy for the properties dialog.
     *
     * Output: String
     *
     **************************************************************************************************
     */
    @Override
    public String getServerType() {
        return "Replication Monitoring Services";
    }

    /**************************************************************************************************
     *
     * Name: public String getType()
     *
     * Description: Returns this guy's class name.
     *
     * Output: String
     *
     **************************************************************************************************
     */
    @Override
    public String getType() {
        return getClass().getName();
    }

    /**************************************************************************************************
     *
     * Name: public String getRMSType()
     *
     * Description: The server type string of an RMS.
     *
     * Output: String
     *
     **************************************************************************************************
     */
    @Override
    public String getRMSType() {
        return "RMS";
    }

    /**************************************************************************************************
     *
     * Name: public String getLastMonitoredDate()
     *
     * Description: The RMS itself doesn't have a last monitored date, so this stub returns an
     * empty string.
     *
     **************************************************************************************************
     */
    @Override
    public String getLastMonitoredDate() {
        return "";
    }

    /**************************************************************************************************
     *
     * Name: public static List getDomains()
     *
     * Description: Returns an RMS object for every RMS domain in the domain file.
     *
     * Output: list of RMS objects
     *
     **************************************************************************************************
     */
    public static List getDomains() {
        // A null or empty list from the domain file gives an empty list, never null, so callers
        // can iterate the result without a check.
        List rmslist = RMSDomain.getDomains();
        List domains = null;
        if (rmslist != null && rmslist.size() > 0) {
            domains = new ArrayList();
            RMS rms;
            String rmsname;
            ListIterator litr = rmslist.listIterator();
            while (litr.hasNext()) {
                rmsname = litr.next().toString();
                // A domain already in memory is reused and its status is loaded. A name with no
                // loaded domain gives a disconnected RMS with no status query.
                Domain domain = PluginSupport.getDomain(rmsname);
                if (domain != null) {
                    /* The domain is already loaded into memory, so just use it. */
                    if (domain.isRMS()) {
                        rms = new RMS((RMSDomain) domain);
                        rms.loadStatus();
                        domains.add(rms);
                    }
                } else {
                    rms = new RMS(rmsname);
                    domains.add(rms);
                }
            }
        } else {

            domains = new ArrayList();
        }
        return domains;
    }

    /**************************************************************************************************
     *
     * Name: public void alter(String, String, String,
     *				String, String, String)
     *
     * Description: Updates RMS information to what the user sees, if anything has changed.
     *
     * Input: username, password, charset, language, host, port
     *
     **************************************************************************************************
     */
    public void alter(String user, String password, String charset, String language,
            String host, String port) {
        // Null arguments are turned into "" before comparing, so a null and a stored empty value
        // count as unchanged. The user argument is not normalised this way.
        boolean bChanged = false;

        // Needs a connected RMS. With no domain this call throws a NullPointerException.
        ConnAttributes currConnAttributes = getDomain().getRMSServer();

        /* The domain is only altered if any attribute has changed. */

        if (!currConnAttributes.getUser().equals(user)) {
            bChanged = true;
        }
        if (password == null) {
            password = "";
        }
        if (!currConnAttributes.getPassword().equals(password)) {
            bChanged = true;
        }
        if (charset == null) {
            charset = "";
        }
        if (!currConnAttributes.getCharset().equals(charset)) {
            bChanged = true;
        }
        if (language == null) {
            language = "";
        }
        if (!currConnAttributes.getLanguage().equals(language)) {
            bChanged = true;
        }
        if (host == null) {
            host = "";
        }
        if (!currConnAttributes.getHost().equals(host)) {
            bChanged = true;
        }
        if (port == null) {
            port = "";
        }
        if (!currConnAttributes.getPort().equals(port)) {
            bChanged = true;
        }

        // The domain is written only when at least one field differs. The normalised values are
        // passed on, so no nulls reach the domain except a null user.
        if (bChanged) {
            getDomain().alter(user, password, charset, language, host, port);
        }

    }

    /** Each RMS knows what domain it's associated with (NULL if not currently
     *  connected).  Return true if associated with a domain.
     *
     * @return True if associated with a domain (currently connected).
     */
    public boolean isConnected() {
        return (getDomain() != null);
    }

    /** Reconnect by setting the new domain and loading the status. 
     * 
     * @param domain New domain to call connect
     */
    public void connect(RMSDomain domain) {
        // Needs a non-null domain. The status is loaded right after it is set, so the state shown
        // reflects the new connection.
        Dbg.wassert(domain != null, "Null domain parameter.");
        setDomain(domain);
        super.clearReasons();
        loadStatus();
    }

    /**
     * Does nothing if already disconnected. Otherwise it closes the domain's connection before
     * dropping the reference, so isConnected() becomes false afterwards.
     */
    public void disconnect() {
        if (getDomain() != null) {
            getDomain().disconnect();
            setDomain(null);
        }
    }

    /**
     * A connected RMS deletes its domain and then disconnects. A disconnected one builds a
     * temporary RMSDomain from its name just to delete the stored entry.
     */
    public void delete() {
        if (getDomain() != null) {
            getDomain().delete();
            disconnect();
        } else {
            new RMSDomain(this.getName()).delete();
        }
    }

    /**
     * This getter and the ones that follow call getDomain() without a null check, so they work
     * only while the RMS is connected.
     */
    @Override
    public String getUsername() {
        return getDomain().getUsername();
    }

    @Override
    public String getPassword() {
        return getDomain().getPassword();
    }

    /**
     * The disconnected case is checked first, so the numeric states are read only while a domain
     * is held. States other than 0, 3, 4 and 5 trip an assertion and show as blank.
     */
    public String getStateString() {
        String attrVal = null;
        if (isConnected()) {
            switch (getRSState()) {
                case 0:
                    attrVal = BundleManager.getString("DomainRes", "DOWN_STATE");
                    break;
                case 4:
                    attrVal = BundleManager.getString("DomainRes", "SUSPECT_STATE");
                    break;
                case 5:
                    attrVal = BundleManager.getString("DomainRes", "ACTIVE_STATE");
                    break;
                case 3:
                    attrVal = BundleManager.getString("DomainRes", "UNKNOWN_STATE");
                    break;
                default:
                    Dbg.wassert(false, "Unexpected Domain State");
                    attrVal = "";
                    break;
            }
        } else {
            attrVal = BundleManager.getString("DomainRes", "DISCONNECTED_STATE");
        }
        return attrVal;
    }

    @Override
    public String getCharset() {
        String attrVal = "";
        ConnAttributes connAttrs = getDomain().getRMSServer();
        if (connAttrs != null) {
            attrVal = connAttrs.getCharset();
        }
        return attrVal;
    }

    @Override
    public String getLanguage() {
        String attrVal = "";
        ConnAttributes connAttrs = getDomain().getRMSServer();
        if (connAttrs != null) {
            attrVal = connAttrs.getLanguage();
        }
        return attrVal;
    }

    /**
     * Host and port show only when the address is saved locally. Otherwise they read as "".
     */
    @Override
    public String getHost() {
        String attrVal = "";
        ConnAttributes connAttrs = getDomain().getRMSServer();
        if ((connAttrs != null) && (connAttrs.isAddressSavedLocally())) {
            attrVal = connAttrs.getHost();
        }
        return attrVal;
    }

    @Override
    public String getPort() {
        String attrVal = "";
        ConnAttributes connAttrs = getDomain().getRMSServer();
        if ((connAttrs != null) && (connAttrs.isAddressSavedLocally())) {
            attrVal = connAttrs.getPort();
        }
        return attrVal;
    }

    /** Returns the version info of the server, if a connection to it is
     *  currently open.
     *
     * @return Returns the version of the server, or an empty string.
     */
    public String getVersionString() {
        /* Retrieve a SQL connection lock for the RMS server */
        String versionString = "";
        // Getting the connection takes a lock, and it is released on every path through this
        // method. A connection that is locked but not open still gets unlocked and yields "".
        RMSConnection rmsConn =
                getDomain().getRMSConnection();
        if (rmsConn != null) {
            if (rmsConn.isConnectionOpen()) {
                versionString = rmsConn.getVersionString();
            }
            rmsConn.unlock();
        }
        return versionString;
    }

    /** Try to open a connection to this RMS with the given attributes.
     *
     * @param user Sybase user with which to login to RMS.
     * @param password Login password.
     * @param charset Character set to use once logged in.
     * @param language Language for error messages once logged in.
     * @param host Host of the RMS, used if not empty.
     * @param port Port of the RMS, used if not empty.
     */
    @Override
    public void validateConnection(String user, String password,
            String charset, String language,
            String host, String port) throws SQLException {

        /* Load the connection attributes for the server. */
        ConnAttributes connAttrs = ConnAttributes.load(getName(), getName());

        /* Set the attributes for the test server using the input values. */
        connAttrs.setServer(getName());
        connAttrs.setType("RMS");
        connAttrs.setUser(user);
        connAttrs.setPassword(password);
        connAttrs.setCharset(charset);
        connAttrs.setLanguage(language);

        // An empty host or port keeps the value loaded from the saved attributes.
        if (host != null && host.length() > 0) {
            connAttrs.setHost(host);
        }
        if (port != null && port.length() > 0) {
            connAttrs.setPort(port);
        }

        RMSConnection rmsConn = new RMSConnection(connAttrs);

        // The connection is closed even when open() fails, so a test attempt never leaves a
        // connection behind.
        try {
            rmsConn.open();
        } finally {
            if (rmsConn != null) {
                rmsConn.close();
            }
        }
    }

    /**
     * Reads this server's own status row. It does nothing if no connection can be locked, and it
     * always closes the result set and unlocks the connection.
     */
    protected void loadStatus() {

        String sql = null;
        int rmsVersion;
        /* Retrieve a SQL connection lock for the RMS server */
        RMSConnection rmsConn =
                getDomain().getRMSConnection();
        if (rmsConn != null) {

            /* From the RMS Domain object, determine the version of the server */

            rmsVersion = getDomain().getRMSVersionNumber();

            // The version selects the command row. The server name fills the {0} slot of the
            // pattern.
            sql = _cmdBundle.getCommand(GET_STATUS, rmsVersion, getName());

            /* There must always be an entry for all used versions of RMS */

            Dbg.wassert(sql != null, "Unable to get server command, RMS version: "
                    + rmsVersion);

            /* Create a result set for issuing the SQL and retrieving the status.
             * The result set is closed and the connection unlocked when done. */
            RSMResultSet results = new RSMResultSet(rmsConn);
            try {
                results.open(sql);

                // Only the first row is used. Its state and reason are applied only if column 2
                // matches "RMS", ignoring case. Column 6 is not read.
                if (results.getNextRow()) {
                    String hostName = results.getColumnString(1);
                    String serverType = results.getColumnString(2);
                    if (serverType.equalsIgnoreCase(getRMSType())) {
                        _lastMonitored = results.getColumnString(3);
                        _versionString = results.getColumnString(4);
                        super.setState(results.getColumnInt(5));
                        String reason = results.getColumnString(7);
                        // A null or empty reason adds nothing, so the reason list stays as the
                        // constructor left it.
                        if (reason != null && reason.length() > 0) {
                            super.addReason(reason);
                        }
                    }
                }
            } catch (SQLException e) {
                // SQL errors are logged and not thrown, so the state stays as it was.
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
            } finally {
                results.close();
                rmsConn.unlock();
            }
        }
    }

    @Override
    public void loadProperties() throws SQLException {
    }


}
