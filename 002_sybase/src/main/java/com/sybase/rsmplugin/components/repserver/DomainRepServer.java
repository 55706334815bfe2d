/*
 * Models one replication server of an EnvDomain, deriving its status, properties and admin actions
 * from live connections that the domain hands out. monitor runs staged checks in order: server
 * login, RSSD login, RSSD script presence, then the admin health query. Each later stage runs only
 * while isUp still holds, so the first failure sets the state and its reason. Commands are looked
 * up in one static CommandBundle by key and server version number, then executed on a connection
 * borrowed from the domain and unlocked in a finally block or right after use. Group quiesce,
 * group resume and ERSSD backup run on BkgndThread workers that report progress and then close.
 */
package com.sybase.rsmplugin.components.repserver;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.EnvServerStatusSO;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSConnAttributes;
import com.sybase.rsmplugin.sql.RSConnection;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Instances hold little state of their own and re-read connections and cached status from the
 * domain. Integer states used here are 0 down, 1 timed out, 3 unknown, 5 alive, 6 hibernating, 7
 * rebuilding, 8 recovery, 9 standalone and 10 quiesced; 4 is only mapped to text in
 * getStateString. Comparable ordering is by name, which getRepServers relies on when sorting.
 */
public class DomainRepServer extends EnvServerStatusSO implements RepServer, Comparable {

    private String _logName = null;

    /**
     * Site values are filled by loadProperties from the site-data query and stay 0 until that
     * succeeds.
     */
    private int _siteVersion;
    private int _systemVersion;
    /**
     * Holds the ID server name reported in the site data; isIDServer compares it with this
     * server's name.
     */
    private String _idServer = "";
    private int _siteID;

    /**
     * Holds the result of the last checkQuiesce or setQuiesce call. It is kept separate from state
     * 10, which getRSHealth sets from the same health query during monitor.
     */
    private boolean _quiesced;
    
    /**
     * Keys used with _cmdBundle.getCommand; each one appears as the first entry of one row in
     * contents.
     */
    private static final String GET_LOG_FILE = "GET_LOG_FILE";
    private static final String GET_SITE_DATA = "GET_SITE_DATA";
    private static final String SET_SITE_VERSION = "SET_SITE_VERSION";
    private static final String SET_SYS_VERSION = "SET_SYS_VERSION";
    private static final String GET_HEALTH = "GET_HEALTH";
    private static final String SHUTDOWN = "SHUTDOWN";
    private static final String SUSPEND_ALL = "SUSPEND_ALL";
    private static final String RESUME_ALL = "RESUME_ALL";
    private static final String QUIESCE = "QUIESCE";
    private static final String CHECK_QUIESCE = "CHECK_QUIESCE";
    private static final String BACKUP_ERSSD = "BACKUP_ERSSD";
    private static final String HIBERNATE_ON = "HIBERNATE_ON";
    private static final String HIBERNATE_OFF = "HIBERNATE_OFF";
    
    /**
     * Values expected in the first column of the admin health result. getRSHealth trims them and
     * compares them case-insensitively, and any other value leaves the state as it was.
     */
    private static final String HEALTH_NORMAL = "NORMAL";
    private static final String HEALTH_HIBERNATING = "HIBERNATING";
    private static final String HEALTH_REBUILDING = "REBUILDING";
    private static final String HEALTH_RECOVERY = "RECOVERY";
    private static final String HEALTH_STANDALONE = "STANDALONE";

    /**
     * Each row holds a command key, a number and a command template. getCommand is called with the
     * key, a server version number and, for the templates containing {0}, one extra argument such
     * as the server name or the new version value. The backup and hibernate rows carry 1260 where
     * all the others carry 1200.
     */
    private static final Object[][] contents =
    { { GET_LOG_FILE, Integer.valueOf(1200), "admin log_name" },
        { GET_SITE_DATA, Integer.valueOf(1200), "rmp_site_data {0}" },
        { SET_SITE_VERSION, Integer.valueOf(1200), "sysadmin site_version, {0}" },
        { SET_SYS_VERSION, Integer.valueOf(1200), "sysadmin system_version, {0}" },
        { GET_HEALTH, Integer.valueOf(1200), "admin health" },
        { SHUTDOWN, Integer.valueOf(1200), "shutdown" },
        { SUSPEND_ALL, Integer.valueOf(1200), "suspend log transfer from all" },
        { RESUME_ALL, Integer.valueOf(1200), "resume log transfer from all" },
        { QUIESCE, Integer.valueOf(1200), "admin quiesce_force_rsi" },
        { CHECK_QUIESCE, Integer.valueOf(1200), "admin quiesce_check"},
        { BACKUP_ERSSD, Integer.valueOf(1260), "sysadmin erssd, backup" },
        { HIBERNATE_ON, Integer.valueOf(1260), "sysadmin hibernate_on"},
        { HIBERNATE_OFF, Integer.valueOf(1260), "sysadmin hibernate_off"},
    };

    /**
     * Static and built once from contents, so every instance shares the same command lookup.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    public DomainRepServer(String name, EnvDomain domain) {
        super(name, domain);

        // Reasons are cleared before the cached ones are copied, so the object starts with only
        // the domain's last recorded reasons.
        clearReasons();
        // getType gives the runtime class name, so the cached status is looked up under the same
        // key for every object of this class. A fresh object, as getRepServers makes for each
        // name, therefore shows the last known state without contacting the server.
        StatusSO status = getDomain().getStatus(getType(), getName());
        if (status != null) {
            setState(status.getRSState());
            setReasons(status.getReasons());
        } else {
            setState(3); // unknown
        }
    }

    public int compareTo(Object object) {
        // Names are compared with String.compareTo, so ordering is case-sensitive: "RS_b" sorts
        // after "RS_C" because 'b' is greater than 'C'. Any other argument type returns -1 after
        // the Dbg.wassert call.
        int result = -1;
        if (object instanceof DomainRepServer) {
            DomainRepServer repServer = (DomainRepServer) object;
            result = getName().compareTo(repServer.getName());
        } else {
            Dbg.wassert(false, "CompareTo is comparing a non-DomainRepServer object.");
        }
        return result;
    }

    /**
     * Returns the runtime class name rather than a fixed string, so a subclass gets its own key in
     * the domain's status cache.
     */
    public String getType() {
        return getClass().getName();
    }

    /**
     * Determine if a RepServer object exists of the given name.
     * 
     * @param name
     * @param domain
     * @return  RepServer of the given name if it exists
     */
    public static RepServer getRepServer(String name, EnvDomain domain) {

        // Validate parameters
        Dbg.wassert(domain != null, "Null domain connection parameter.");
        Dbg.wassert(!(name == null || name.length() <= 0), "Null or empty name parameter.");
        RepServer result = null;
        // Builds a fresh sorted list on every call, constructing an object for every server name,
        // then scans it linearly. The loop stops at the first exact, case-sensitive name match,
        // and null is returned when nothing matches.
        List servers = getRepServers(domain);
        if (servers != null) {
            ListIterator iter = servers.listIterator();
            while (iter.hasNext() && result == null) {
                RepServer ms = (RepServer) iter.next();
                if (ms.getName().equals(name)) {
                    result = ms;
                }
            }
        }
        return result;
    }

    /**
     * Returns an alphabetically sorted list of replication servers
     * 
     * @param domain
     * @return list of DomainRepServers in alphabetical order
     */
    public static List getRepServers(EnvDomain domain) {

        Dbg.wassert(domain != null, "Null domain connection parameter.");
        // The initial capacity of 1 is only a hint; the list grows with the number of names the
        // domain reports, and an empty name list yields an empty list.
        List result = new ArrayList(1);
        // create a list of DomainRepServers
        ListIterator iter = domain.getRepServerNames().listIterator();
        while (iter.hasNext()) {
            String name = (String) iter.next();
            // Each call creates new objects, so state set on one returned instance reaches objects
            // from a later call only through the domain's cached status, which the constructor
            // reads.
            RepServer server = new DomainRepServer(name, domain);
            result.add(server);
        }
        // Sorts with compareTo by name; for example, names RS_B and RS_A come back as RS_A, RS_B.
        Collections.sort(result);
        return result;
    }

    /**
     * Verify basic up status of the replication server
     *   - can a connection be made to the server
     *   - can the RSSD be connected
     * @return whether the server is up
     */
    public boolean monitor() {
        // Clear any reasons this server may have been down.
        clearReasons();

        // determine if server is available
        RSConnection conn = (RSConnection) getDomain().getConnection(getName());
        // With no connection the state becomes 3, which isUp treats as down, so all later stages
        // are skipped.
        if (conn != null) {
            //Make an effort to open the connection
            try {
                // A failed open is not rethrown; the connection's own state and reason, read just
                // below, decide the server state.
                conn.open();
            } catch (SQLException sqle) {
                // ignored since reason is checked below
            }
            
            // map the connection state onto the server state
            switch (conn.getState()) {
            // Connection state 1 maps to alive (5), 3 to timed out (1) and anything else to down
            // (0). For example, connection state 3 gives server state 1, isUp turns false, and the
            // RSSD, script and health checks never run.
            case 1:
                setState(5); // alive
                break;
            case 3:
                setState(1); // timed out
                break;
            default:
                 setState(0); // down
                break;
            }
            // The connection's reason is recorded even when the state is alive, so a message can
            // accompany an active server.
            String reason = conn.getReason();
            if ((reason != null) && (reason.length() > 0)) {
                addReason(reason);
            }
            // The borrowed RS connection is released here, before the RSSD connection is
            // requested.
            conn.unlock();
        } else {
            setState(3); // unknown
            addReason(BundleManager.getString("ProviderRes", "SRV_UNKNOWN"));
        }

        // ensure the RSSD is alive
        if (isUp()) {
            // Reached only when the server login succeeded. setState(5) on the success path keeps
            // the earlier result, while timeout, login failure and other states override it and
            // add their own reasons.
            RSMConnection rssdConn = getDomain().getRSSD(getName());
            if (rssdConn != null) {
                try {
                    rssdConn.open();
                    switch (rssdConn.getState()) {
                        case 1 :
                            setState(5);
                            break;
                        case 3 :
                            setState(1);
                            addReason(BundleManager.getString("ProviderRes", "SRV_RSSD_TIMEOUT", getName()));
                            break;
                        // Connection state 2 is treated as a failed RSSD login, separate from the
                        // generic connection failure in default.
                        case 2:
                            setState(0);
                            addReason(BundleManager.getString("ProviderRes", "SRV_RSSD_LOGIN_FAILED", getName()));
                            break;
                        default :
                            setState(0);
                            addReason(BundleManager.getString("ProviderRes", "SRV_RSSD_CONN_FAILED", getName()));
                            break;
                    }
                } catch (SQLException ex) {
                    // An SQLException from open is logged, marks the server down and adds the
                    // driver message as the reason, so monitor itself does not throw here.
                    PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(ex),
                        MessageText.formatSQLExceptionDetails(ex));
                    setState(0);
                    addReason(ex.getLocalizedMessage());
                } finally {
                    // Unlock runs on every path, including the exception path, so the RSSD
                    // connection is always released.
                    rssdConn.unlock();
                }
            } else {
                // No RSSD connection leaves the state unknown (3), so the script and health stages
                // are skipped.
                setState(3);
                addReason(BundleManager.getString("ProviderRes", "SRV_RSSD_UNKNOWN"));
            }
        }

        // If the Replication Server is up, then check for the RMP Script
        if (isUp()) {
            // The RSSD connection is borrowed again because the previous block already unlocked
            // it. A null here skips the script check without changing the state.
            RSMConnection rssdConn = getDomain().getRSSD(getName());
            if (rssdConn != null) {
                try {
                    // A missing RMP script marks the server down even though both logins worked.
                    if (getDomain().isRSSDScriptInstalled(rssdConn) == false) {
                        setState(0);
                        addReason(BundleManager.getString("ProviderRes", "SRV_RSSD_SCRIPT_NOT_INSTALLED", getName()));
                    }
                } catch (SQLException ex) {
                    PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(ex),
                        MessageText.formatSQLExceptionDetails(ex));
                    setState(0);
                    addReason(ex.getLocalizedMessage());
                } finally {
                    rssdConn.unlock();
                }

            }
        }

        // finally, if the current rep server is up, then check its operational health
        // In the UI, hibernating trumps quiescent.

        if (isUp()) {
            try {
                // getRSHealth may move the state from 5 to 6, 7, 8, 9 or 10, and only 10 keeps
                // isUp true. So for health HIBERNATING monitor returns false, while a quiesced
                // server still counts as up.
                getRSHealth();
            } catch (SQLException ex) {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(ex),
                    MessageText.formatSQLExceptionDetails(ex));
                setState(0);
                addReason(ex.getLocalizedMessage());
            }
        }

        // return 'aliveness' of the RS
        return isUp();
    }

    /**
     * Reload the RS properties.
     * 
     */
    public void loadProperties() throws SQLException {

        // check for quiesced state
        checkQuiesce();
        // checkQuiesce, called first, throws when the domain has no connection for this server, so
        // that case fails before the RSSD is queried; it also refreshes the quiesce flag.
        RSMConnection conn = getDomain().getRSSD(getName());
        if (conn != null) {
            // The version number comes from the domain by name, not from the connection as in the
            // command methods, and it selects which template getCommand returns.
            int versionNumber = getDomain().getVersionNumber(getName());
            String cmd = _cmdBundle.getCommand(GET_SITE_DATA, versionNumber, getName());
            Dbg.wassert(cmd != null, "Unable to get load command, repserver version: " + versionNumber);
            RSMResultSet rs = new RSMResultSet(conn);
            try {
                rs.open(cmd);
                // Every row overwrites all four fields, so the last row wins; an empty result
                // leaves the previous values untouched.
                while (rs.getNextRow()) {
                    _siteID = rs.getColumnInt(1);
                    _siteVersion = rs.getColumnInt(2);
                    _systemVersion = rs.getColumnInt(3);
                    _idServer = rs.getColumnString(4);
                }
            } finally {
                // Runs even when open or a column read throws, so the RSSD connection is always
                // released.
                rs.close();
                conn.unlock();
            }
        } else {
            // SQLState "_RSM_" with vendor code 3 is the error shape this class uses whenever the
            // domain has no connection for the server.
            throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }

        // The superclass properties are loaded only after the site data was read; any SQLException
        // above skips this call.
        super.loadProperties();
    }

    /**
     * Delegates to the seven-argument alter overload inherited from the superclass, passing
     * "Replication Server" as the type.
     */
    public void alter(String username, String password, String charset, String language, String servername,
        String port, boolean saveAddress, int domainPort) throws SQLException {
        alter(username, password, charset, language, servername, port, "Replication Server");
    } // alter

    /**
     * Removes the server from the domain by name; this object's fields are not changed.
     */
    public void drop() {
        getDomain().deleteServer(getName());
    } // drop

    /**
     * Tests new credentials only when a username is given and at least one of username, password,
     * charset or language differs from the stored values. For example, the same login with only a
     * new port performs no test. The probe uses a new RSConnection rather than one from the
     * domain, and any SQLException from open reaches the caller after the connection is closed.
     */
    public void validateConnection(String username, String password, String charset, String language,
        String servername, String port) throws SQLException {

        // if the properties are not changed from the current values then do nothing
        if ((username != null) && (username.length() > 0) &&
            (getUsername().equals(username) == false || getPassword().equals(password) == false
            || getCharset().equals(charset) == false || getLanguage().equals(language) == false)) {

            // Create a new connection attribute object and test connection
            RSConnAttributes attributes = new RSConnAttributes();
            attributes.setServer(getName());
            attributes.setType("Replication Server");
            attributes.setUser(username);
            attributes.setPassword(password);
            attributes.setCharset(charset);
            attributes.setLanguage(language);
            // Host and port are kept only when both are non-empty; if either is missing, both are
            // blanked and the address is not saved.
            if ((servername != null && servername.length() > 0) &&
                (port != null && port.length() > 0)) {
                attributes.setHost(servername);
                attributes.setPort(port);
                attributes.setSaveAddress(true);
            } else {
                attributes.setHost("");
                attributes.setPort("");
                attributes.setSaveAddress(false);
            }

            // Try connecting and close connection if successful
            RSConnection conn = new RSConnection(attributes);
            try {
                conn.open();
            } finally {
                if (conn != null) {
                    conn.close();
                }
            }

        }

    } // validateConnection

    /**
     * Follows the same rule as validateConnection, but against the stored RSSD credentials. The
     * RSSD type is "ASA" for an embedded RSSD and "ASE" otherwise, and getRSSDServer and
     * isEmbeddedRSSD each borrow and unlock an RS connection to find that out.
     */
    public void validateRSSDConnection(String username, String password, String charset, String language,
        String servername, String port) throws SQLException {

        // if the properties are not changed from the current values then do nothing
        if ((username != null) && (username.length() > 0) &&
            (getRSSDUsername().equals(username) == false || getRSSDPassword().equals(password) == false
            || getRSSDCharset().equals(charset) == false || getRSSDLanguage().equals(language) == false)) {

            // Create a new connection attribute object and test connection
            ConnAttributes attributes = new ConnAttributes();
            attributes.setServer(getRSSDServer());
            attributes.setType(isEmbeddedRSSD() ? "ASA" : "ASE");
            attributes.setUser(username);
            attributes.setPassword(password);
            attributes.setCharset(charset);
            attributes.setLanguage(language);
            if ((servername != null && servername.length() > 0) &&
                (port != null && port.length() > 0)) {
                
                attributes.setHost(servername);
                attributes.setPort(port);
                attributes.setSaveAddress(true);
            } else {
                attributes.setHost("");
                attributes.setPort("");
                attributes.setSaveAddress(false);
            }

            // Try connecting and close connection if successful
            RSMConnection conn = new RSMConnection(attributes);
            try {
                conn.open();
            } finally {
                if (conn != null) {
                    conn.close();
                }
            }

        }

    } // validateRSSDConnection

    /**
     * Builds the server attributes and nested RSSD attributes and hands both to the domain in one
     * alterServer call. Only the server username is asserted non-empty; the RSSD values are passed
     * as given. Each saveAddress flag on the attributes comes from whether its own host and port
     * are both non-empty.
     */
    public void alter(String username, String password, String charset, String language, String servername,
        String port, String rssdUsername, String rssdPassword, String rssdCharset, String rssdLanguage, String rssdServername,
        String rssdPort, boolean saveAddress, int domainPort) throws SQLException {

        Dbg.wassert(!(username == null || username.length() <= 0), "Null or empty username parameter.");
        RSConnAttributes attributes = new RSConnAttributes();
        attributes.setServer(getName());
        attributes.setType("Replication Server");
        attributes.setUser(username);
        attributes.setPassword(password);
        attributes.setCharset(charset);
        attributes.setLanguage(language);
        if ((servername != null && servername.length() > 0) &&
            (port != null && port.length() > 0)) {
            attributes.setHost(servername);
            attributes.setPort(port);
            attributes.setSaveAddress(true);
        } else {
            attributes.setHost("");
            attributes.setPort("");
            attributes.setSaveAddress(false);
        }

        // RSSD connection attributes
        ConnAttributes rssdAttributes = new ConnAttributes();
        // The RSSD server name and type are read from the current RS connection; only the login,
        // locale and address come from the arguments.
        rssdAttributes.setServer(getRSSDServer());
        rssdAttributes.setType(isEmbeddedRSSD() ? "ASA" : "ASE");
        rssdAttributes.setUser(rssdUsername);
        rssdAttributes.setPassword(rssdPassword);
        rssdAttributes.setCharset(rssdCharset);
        rssdAttributes.setLanguage(rssdLanguage);
        if ((rssdServername != null && rssdServername.length() > 0) &&
            (rssdPort != null && rssdPort.length() > 0)) {
            rssdAttributes.setHost(rssdServername);
            rssdAttributes.setPort(rssdPort);
            rssdAttributes.setSaveAddress(true);
        } else {
            rssdAttributes.setHost("");
            rssdAttributes.setPort("");
            rssdAttributes.setSaveAddress(false);
        }

        // Attaching the RSSD attributes lets alterServer update both connections from one object.
        attributes.setRSSD(rssdAttributes);

        getDomain().alterServer(attributes);
    } // alter

    /**
     * Update the site version.
     * 
     * @param siteVersion
     * @throws SQLException
     */
    public void updateSiteVersion(String siteVersion) throws SQLException {

        // The version number is read from the borrowed connection itself, and siteVersion is
        // passed to getCommand for the template's {0} slot. An execute failure propagates after
        // the connection is unlocked.
        RSConnection conn = (RSConnection) getDomain().getConnection(getName());
        if (conn != null) {
            int versionNumber = conn.getVersionNumber();
            String updCmd = _cmdBundle.getCommand(SET_SITE_VERSION, versionNumber, siteVersion);
            Dbg.wassert(updCmd != null, "Unable to get update site version command, repserver version: " + versionNumber);
            try {
                conn.execute(updCmd);
            } finally {
                conn.unlock();
            }
        } else {
            throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }
    }

    /**
     * Update the system version.
     * 
     * @param systemVersion
     * @throws SQLException
     */
    public void updateSystemVersion(String systemVersion) throws SQLException {

        // Follows the same pattern as updateSiteVersion, using the system version template.
        RSConnection conn = (RSConnection) getDomain().getConnection(getName());
        if (conn != null) {
            int versionNumber = conn.getVersionNumber();
            String updCmd = _cmdBundle.getCommand(SET_SYS_VERSION, versionNumber, systemVersion);
            Dbg.wassert(updCmd != null, "Unable to get update system version command, repserver version: " + versionNumber);
            try {
                conn.execute(updCmd);
            } finally {
                conn.unlock();
            }
        } else {
            throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }

    }

    /**
     * Shutdown the Replication Server.
     * 
     */
    public void shutdown() throws SQLException {

        RSConnection repconn = (RSConnection) getDomain().getConnection(getName());
        if (repconn != null) {
            int versionNumber = repconn.getVersionNumber();
            String shCmd = _cmdBundle.getCommand(SHUTDOWN, versionNumber);
            Dbg.wassert(shCmd != null, "Unable to get shutdown command, repserver version: " + versionNumber);
            try {
                repconn.execute(shCmd);
            } catch (SQLException sqle) {
                // When server shutdown is successful, a JZ006 exception occurs
                if (sqle.getSQLState() != null && sqle.getSQLState().equals("JZ006")) {
                    // On SQLState JZ006, both the connection and this server are marked down (0)
                    // and the reasons cleared, without waiting for the next monitor pass. Any
                    // other exception, including one with a null SQLState, is rethrown.
                    repconn.setState(0);
                    setState(0);
                    clearReasons();
                } else {
                    throw sqle;
                }
            } finally {
                repconn.unlock();
            }
        } else {
            throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }
    }

    /**
     * Quiesce this rep server
     * 
     */
    public void quiesce(List repServerList) {

        // A null or empty list starts no thread. Otherwise one background thread first suspends
        // log transfer on every listed server. It then repeats rounds of a 2-second sleep, a
        // quiesce command to every server and a quiesce check of every server. List elements are
        // cast to DomainRepServer.
        if (repServerList != null && repServerList.size() > 0) {
            final String title = BundleManager.getString("RepServerRes", "QUIESCE_BKGND_TITLE");
            final String repServerType = getType();
            final String repServerName = getName();
            // The worker iterates the caller's list itself, not a copy.
            final List servers = repServerList;
            new BkgndThread(title, getDomainName()) {
                public void run() {
                    ArrayList msgList = new ArrayList();
                    try {
                        setStatus(BundleManager.getString("RepServerRes", "QUIESCE_SUSPEND_ALL"));
                        // get all the servers in the quiesce selection list
                        ListIterator iter = servers.listIterator();

                        // for each server in the quiesce group, suspend all RSIs
                        while (!Thread.currentThread().isInterrupted() && iter.hasNext()) {
                            DomainRepServer server = (DomainRepServer) iter.next();
                            // An SQLException from any server ends the whole job at the catch
                            // below, so later servers in the list are not suspended and no quiesce
                            // rounds run.
                            server.suspendAll();
                            // Capture the server name for logging
                            msgList.add(server.getName());
                        }

                        // tandem records that the previous round already saw every server
                        // quiesced; the loop exits only after two consecutive all-quiesced rounds.
                        boolean tandem = false;
                        boolean waitAgain = false;
                        while (!Thread.currentThread().isInterrupted() && !waitAgain) {
                            // wait two seconds
                            Thread.sleep(2000);
                            setStatus(BundleManager.getString("RepServerRes", "QUIESCE_SERVER_CMD"));

                            iter = servers.listIterator();
                            // for each server in the quiesce group, quiesce servers
                            while (!Thread.currentThread().isInterrupted() && iter.hasNext()) {
                                DomainRepServer server = (DomainRepServer) iter.next();
                                server.quiesce();
                            }

                            setStatus(BundleManager.getString("RepServerRes", "QUIESCE_CHECK_SERVER"));
                            // send quiesce check to RS, when they all return success then we have successfully quiesced them all
                            iter = servers.listIterator();
                            // Success is assumed, then any server whose checkQuiesce returns false
                            // clears it. The loop still checks every server, so each server's
                            // quiesce flag is refreshed.
                            waitAgain = true;
                            // for each server in the quiesce group, check the quiesce state
                            while (!Thread.currentThread().isInterrupted() && iter.hasNext()) {
                                DomainRepServer server = (DomainRepServer) iter.next();
                                if (!server.checkQuiesce()) {
                                    waitAgain = false;
                                }
                            }
                            // not all servers quiesced yet, so start over
                            if (!waitAgain) {
                                // A failed round also resets tandem, so the two successes must
                                // come back to back.
                                tandem = false;
                            }

                            // Round 1 all true: waitAgain is true and tandem false, so waitAgain
                            // is reset, tandem set, and the loop repeats. Round 2 all true: tandem
                            // is already true, so waitAgain stays true and the loop ends. Had
                            // round 2 found a false, tandem would drop back to false and counting
                            // would start over.
                            if (waitAgain && !tandem) {
                                // first time we get a true, so force one more time through the loop
                                waitAgain = false;
                                tandem = true;
                            }
                        }

                    } catch (SQLException ex) {
                        PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(ex),
                            MessageText.formatSQLExceptionDetails(ex));
                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(ex));
                    } catch (InterruptedException ex) {
                        // Restores the interrupt flag that sleep cleared; the error flag stays
                        // unset, so the completion message below is still posted.
                        Thread.currentThread().interrupt();
                    }
                    // msgList names only the servers whose suspend succeeded, and it is posted
                    // only when no SQLException occurred.
                    if (!errorOccurred()) {
                        setStatus(BundleManager.getString("RepServerRes", "QUIESCE_LOG_MSG", CollectionUtility.toString(msgList, ", ")));
                    }
                    // Refresh results
                    DomainRepServer.this.getDomain().refreshStatus();
                    // The domain status refresh and close run after a normal finish and after
                    // either caught exception.
                    close();
                }
            }.start();
        }
    }

    /**
     * Resume all RSIs for a group of servers.
     * 
     */
    public void resumeAll(List repServerList) {

        // Uses the same guard and worker pattern as quiesce(List), with a single pass that resumes
        // log transfer on each listed server. There is no sleep, so only SQLException is caught.
        if (repServerList != null && repServerList.size() > 0) {
            final String title = BundleManager.getString("RepServerRes", "RESUME_BKGND_TITLE");
            final String repServerType = getType();
            final String repServerName = getName();
            final List servers = repServerList;
            new BkgndThread(title, getDomainName()) {
                public void run() {
                    ArrayList msgList = new ArrayList();
                    try {
                        setStatus(BundleManager.getString("RepServerRes", "RESUME_ALL"));
                        // get all the servers in the selection list
                        ListIterator iter = servers.listIterator();

                        // for each server in the group, resume all RSIs
                        while (!isInterrupted() && iter.hasNext()) {
                            DomainRepServer server = (DomainRepServer) iter.next();
                            // The first failing server ends the pass; servers after it are not
                            // resumed and are absent from msgList.
                            server.resumeAll();
                            // Capture the server name for logging
                            msgList.add(server.getName());
                        }
                    } catch (SQLException ex) {
                        PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(ex),
                            MessageText.formatSQLExceptionDetails(ex));
                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(ex));
                    }
                    if (!errorOccurred()) {
                        setStatus(BundleManager.getString("RepServerRes", "RESUME_ALL_LOG_MSG", CollectionUtility.toString(msgList, ", ")));
                    }
                    // Refresh results
                    DomainRepServer.this.getDomain().refreshStatus();
                    close();
                }
            }.start();
        }
    }

    /**
     * Suspend all RSIs to this rep server.
     * 
     */
    protected void suspendAll() throws SQLException {

        // Throws when the domain has no connection. An execute failure propagates after unlock,
        // which ends the calling background loop.
        RSConnection conn = (RSConnection) getDomain().getConnection(getName());
        if (conn != null) {
            int versionNumber = conn.getVersionNumber();
            String susCmd = _cmdBundle.getCommand(SUSPEND_ALL, versionNumber);
            Dbg.wassert(susCmd != null, "Unable to get suspend log transfer command, repserver version: " + versionNumber);
            try {
                conn.execute(susCmd);
            } finally {
                conn.unlock();
            }
        } else {
            throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }
    }

    /**
     * Resume all RSIs to this rep server.
     * 
     */
    protected void resumeAll() throws SQLException {

        // Mirrors suspendAll with the resume command; it is called from the resumeAll(List)
        // worker.
        RSConnection conn = (RSConnection) getDomain().getConnection(getName());
        if (conn != null) {
            int versionNumber = conn.getVersionNumber();
            String resCmd = _cmdBundle.getCommand(RESUME_ALL, versionNumber);
            Dbg.wassert(resCmd != null, "Unable to get resume log transfer command, repserver version: " + versionNumber);
            try {
                conn.execute(resCmd);
            } finally {
                conn.unlock();
            }
        } else {
            throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }
    }

    /**
     * Quiesce all RSIs to this rep server.
     * 
     */
    protected void quiesce() throws SQLException {

        // Sends the forced quiesce command once; whether the server actually reached quiescence is
        // learned only through checkQuiesce.
        RSConnection conn = (RSConnection) getDomain().getConnection(getName());
        if (conn != null) {
            int versionNumber = conn.getVersionNumber();
            String susCmd = _cmdBundle.getCommand(QUIESCE, versionNumber);
            Dbg.wassert(susCmd != null, "Unable to get quiesce command, repserver version: " + versionNumber);
            try {
                conn.execute(susCmd);
            } finally {
                conn.unlock();
            }
        } else {
            throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }
    }

    /**
     * true picks the hibernate-on command and false the hibernate-off one. The state is not
     * changed here; the next monitor call reads it back through the health query.
     */
    public void setHibernation(boolean starting) throws SQLException {

        RSConnection conn = (RSConnection) getDomain().getConnection(getName());
        if (conn != null) {
            int versionNumber = conn.getVersionNumber();
            String hibCmd = null;
            if (starting) {
                hibCmd = _cmdBundle.getCommand(HIBERNATE_ON, versionNumber);
            } else {
                hibCmd = _cmdBundle.getCommand(HIBERNATE_OFF, versionNumber);
            }
            Dbg.wassert(hibCmd != null, "Unable to get hibernate command, repserver version: " + versionNumber);
            try {
                conn.execute(hibCmd);
            } finally {
                conn.unlock();
            }
        } else {
            throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }

    }

    /**
     * Checks the quiesce success for this rep server
     * 
     */
    protected boolean checkQuiesce() throws SQLException {

        boolean isQuiesced = false;

        // Throws only when the domain has no connection. A connection that exists but is not open
        // is unlocked and reported as not quiesced, without any command being sent.
        RSConnection conn = (RSConnection) getDomain().getConnection(getName());
        if (conn != null) {
            if (conn.isConnectionOpen()) {
                int versionNumber = conn.getVersionNumber();
                String cmd = _cmdBundle.getCommand(GET_HEALTH, versionNumber);
                Dbg.wassert(cmd != null, "Unable to get admin health command, repserver version: " + versionNumber);
                // The result set is closed and the connection unlocked in the finally block,
                // as in getRSHealth().
                RSMResultSet rs = new RSMResultSet(conn);
                try {
                    rs.open(cmd);
                    // Only the first row is read, and its second column must equal TRUE after
                    // trimming, ignoring case: " true " counts but "YES" does not.
                    if (rs.getNextRow()) {
                        // second column holds the quiesce state
                        String health = rs.getColumnString(2);
                        if (health != null && health.trim().equalsIgnoreCase("TRUE")) {
                            isQuiesced = true;
                        }
                    }
                } finally {
                    rs.close();
                    conn.unlock();
                }
            } else {
                conn.unlock();
            }
            // The flag is stored on both paths, so a closed connection clears an earlier true.
            setQuiesce(isQuiesced);
        } else {
            throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }
        return isQuiesced;
    }

    public void upgradeRSSD(boolean force) throws SQLException {
        // Delegates to the domain by server name, passing force through unchanged.
        getDomain().installRSSDScripts(getName(), force);
    }
    
    /**
     * Backs up ERSSD.
     * 
     */
    public void backupERSSD() {
        // A non-embedded RSSD starts no thread and returns silently.
        if (isEmbeddedRSSD()) {
            final String status = BundleManager.getString("RepServerRes", "BACKUP_ERSSD", getName());
            new BkgndThread(BundleManager.getString("RepServerRes", "BACKUP_ERSSD_TITLE"), getDomainName()) {
                public void run() {
                    try {
                        setStatus(status);
                        // Runs on the worker thread; a failure is logged and shown as the job
                        // status instead of reaching the caller.
                        DomainRepServer.this.backup();
                    } catch (SQLException ex) {
                        PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(ex),
                            MessageText.formatSQLExceptionDetails(ex));
                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(ex));
                    }
                    close();
                }
            }.start();
        }
    }

    /**
     * Backup the ERSSD.
     * 
     */
    protected void backup() throws SQLException {

        RSConnection conn = (RSConnection) getDomain().getConnection(getName());
        if (conn != null) {
            int versionNumber = conn.getVersionNumber();
            // The backup is issued through the RS connection, not the RSSD connection, and its
            // template takes no extra argument.
            String backupCmd = _cmdBundle.getCommand(BACKUP_ERSSD, versionNumber);
            Dbg.wassert(backupCmd != null, "Unable to get backup command, repserver version: " + versionNumber);
            try {
                conn.execute(backupCmd);
            } finally {
                conn.unlock();
            }
        } else {
            throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
        }
    }

    /**
     * Returns the SAP Replication Server version.
     * 
     * @return SAP Replication Server version
     */
    public String getVersionString() {
        String version = "";

        // Returns an empty string when the domain has no connection; otherwise the connection is
        // borrowed only long enough to read the version string.
        RSMConnection connection = getDomain().getConnection(getName());
        if (connection != null) {
            version = connection.getVersionString();
            connection.unlock();
        }

        return version;
    }

    public int getVersionNumber() {
        // Read from the domain by name, so no connection is borrowed.
        return getDomain().getVersionNumber(getName());
    }

    public String getRSSDServer() {
        String rssdServer = "";

        // Borrows the RS connection, reads one value and unlocks it; without a connection the
        // result is an empty string.
        RSConnection connection = (RSConnection) getDomain().getConnection(getName());
        if (connection != null) {
            rssdServer = connection.getRSSDServer();
            connection.unlock();
        }

        return rssdServer;
    }

    public String getRSSDDatabase() {
        String rssdDatabase = "";

        // Reads the RSSD database name from the live RS connection, with the same empty-string
        // fallback.
        RSConnection connection = (RSConnection) getDomain().getConnection(getName());
        if (connection != null) {
            rssdDatabase = connection.getRSSD();
            connection.unlock();
        }

        return rssdDatabase;
    }

    public boolean isEmbeddedRSSD() {
        boolean isEmbeddedRsd = false;

        // Defaults to false without a connection, which makes the validate and alter methods use
        // type ASE and makes backupERSSD do nothing.
        RSConnection connection = (RSConnection) getDomain().getConnection(getName());
        if (connection != null) {
            isEmbeddedRsd = connection.isEmbeddedRSSD();
            connection.unlock();
        }

        return isEmbeddedRsd;
    }

    public String getStateString() {
        String stateString;
        // Maps the integer state to resource text; code 2 and any other unlisted value hit the
        // Dbg.wassert call and yield an empty string.
        switch (getRSState()) {
            case 0:
                stateString = BundleManager.getString("RepServerRes", "DOWN_STATE");
                break;
            case 1:
                stateString = BundleManager.getString("RepServerRes", "TIMED_OUT_STATE");
                break;
            case 3:
                stateString = BundleManager.getString("RepServerRes", "UNKNOWN_STATE");
                break;
            case 4:
                stateString = BundleManager.getString("RepServerRes", "SUSPECT_STATE");
                break;
            case 5:
                stateString = BundleManager.getString("RepServerRes", "ACTIVE_STATE");
                break;
            case 6:
                stateString = BundleManager.getString("RepServerRes", "HIBERNATE_STATE");
                break;
            case 7:
                    stateString = BundleManager.getString("RepServerRes", "REBUILDING_STATE");
                    break;
            case 8:
                stateString = BundleManager.getString("RepServerRes", "RECOVERY_STATE");
                break;
            case 9:
                stateString = BundleManager.getString("RepServerRes", "STANDALONE_STATE");
                break;
            case 10:
                stateString = BundleManager.getString("RepServerRes", "QUIESCE_STATE");
                break;
            default:
                Dbg.wassert(false, "Unexpected Rep Server State");
                stateString = "";
            }

        return stateString;
    }

    public boolean isHibernating() {
        // Only state 6 counts; a server that is hibernating and quiesced is still 6, because
        // getRSHealth promotes only state 5 to 10.
        return (getRSState() == 6);
    }

    public boolean isQuiesce() {
        // Reflects the last checkQuiesce or setQuiesce call, which may differ from state 10 set
        // during monitor.
        return _quiesced;
    }

    public void setQuiesce(boolean quiesce) {
        this._quiesced = quiesce;
    }

    public int getSiteID() {
        return _siteID;
    }

    public int getSiteVersion() {
        return _siteVersion;
    }

    public int getSystemVersion() {
        return _systemVersion;
    }
    
    public String getIDServer() {
        return _idServer;
    }

    public boolean isIDServer() {
        // Compares the ID server name from the site data with this server's name,
        // case-sensitively; until loadProperties fills it, the result is false for any non-empty
        // name.
        return getIDServer().equals(getName());
    }
    
    public String getRSSDUsername() {
        String result = "";
        // These RSSD getters read the domain's stored attributes for this server, not a live
        // connection, and return an empty string when none are stored. Only host and port also
        // turn a stored null into an empty string.
        ConnAttributes attribs = getDomain().getRSSDServer(getName());
        if (attribs != null) {
            result = attribs.getUser();
        }
        return result;
    }

    public String getRSSDPassword() {
        String result = "";
        ConnAttributes attribs = getDomain().getRSSDServer(getName());
        if (attribs != null) {
            result = attribs.getPassword();
        }
        return result;
    }

    public String getRSSDCharset() {
        String result = "";
        ConnAttributes attribs = getDomain().getRSSDServer(getName());
        if (attribs != null) {
            result = attribs.getCharset();
        }
        return result;
    }

    public String getRSSDLanguage() {
        String result = "";
        ConnAttributes attribs = getDomain().getRSSDServer(getName());
        if (attribs != null) {
            result = attribs.getLanguage();
        }
        return result;
    }

    public String getRSSDHost() {
        String result = "";
        ConnAttributes attribs = getDomain().getRSSDServer(getName());
        if (attribs != null) {
            result = attribs.getHost();
            if (result == null) {
                result = "";
            }
        }
        return result;
    }

    public String getRSSDPort() {
        String result = "";
        ConnAttributes attribs = getDomain().getRSSDServer(getName());
        if (attribs != null) {
            result = attribs.getPort();
            if (result == null) {
                result = "";
            }
        }
        return result;
    }

    public boolean isRSSDAddressSavedLocally() {
        boolean flag = false;
        // Returns false when the domain has no stored RSSD attributes.
        ConnAttributes attribs = getDomain().getRSSDServer(getName());
        if (attribs != null) {
            flag = attribs.isAddressSavedLocally();
        }
        return flag;
    }

    /**
     * whether the server is actually up, which includes the quiesced state
     * which normally would be considered down as far as getting all info from
     * the server, we don't want the quiesced state to compromise this
     * @return
     */
    public boolean isUp() {
        // A server in state 10 reports true here, while states 6 to 9 report false.
        return(getRSState() == 5 || getRSState() == 10);
    }
    
    /**
     * Check the basic health of the replication server
     *   - is it hibernating, rebuilding, in recovery or standalone?
     *   - is it quiesced? 
     * @throws SQLException
     */
    private void getRSHealth()
			throws SQLException {

		// get state and quiesce state of the server
		RSConnection conn = (RSConnection) getDomain().getConnection(getName());
                // Unlike checkQuiesce, this does not test whether the connection is open before
                // querying; a failure propagates to monitor, which marks the server down.
                if (conn != null) {
                      int versionNumber = conn.getVersionNumber();
                      String cmd = _cmdBundle.getCommand(GET_HEALTH, versionNumber);
                      Dbg.wassert(cmd != null, "Unable to get rs health command, repserver version: " + versionNumber);
                      RSMResultSet rs = new RSMResultSet(conn);
                      try {
                          rs.open(cmd);
                          // Only the first row is read: column 1 is the health word and column 2
                          // the quiesce flag.
                          if (rs.getNextRow()) {
                              String health = rs.getColumnString(1);
                              if (health != null) {
                                  health = health.trim();
                                  // A health word matching none of these five leaves the state
                                  // unchanged, normally 5 from the earlier stages.
                                  if (health.equalsIgnoreCase(HEALTH_NORMAL)) {
                                      setState(5);
                                  } else if (health.equalsIgnoreCase(HEALTH_HIBERNATING)) {
                                      setState(6);
                                      addReason(BundleManager.getString("RepServerRes", "SRV_HIBERNATE_DESC"));
                                  } else if (health.equalsIgnoreCase(HEALTH_REBUILDING)) {
                                          setState(7);
                                          addReason(BundleManager.getString("RepServerRes", "SRV_REBUILDING_DESC"));
                                  } else if (health.equalsIgnoreCase(HEALTH_RECOVERY)) {
                                      setState(8);
                                      addReason(BundleManager.getString("RepServerRes", "SRV_RECOVERY_DESC"));
                                  } else if (health.equalsIgnoreCase(HEALTH_STANDALONE)) {
                                          setState(9);
                                          addReason(BundleManager.getString("RepServerRes", "SRV_STANDALONE_DESC"));
                                  }
                              }
                              // For NORMAL with TRUE the state goes 5, then 10; for HIBERNATING
                              // with TRUE it stays 6.
                              String quiesced = rs.getColumnString(2);
                              // quiesce is only shown when the server is otherwise alive
                              if (quiesced != null && quiesced.trim().equalsIgnoreCase("TRUE")) {
                                  if (getRSState() == 5) {
                                      setState(10);
                                  }
                              }
                          }
                      } finally {
                          // The result set is closed and the connection released even if the query
                          // or a column read fails.
                          rs.close();
                          conn.unlock();
                      }
                } else {
                    throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", getName()), "_RSM_", 3);
                }
	}

}
