package com.sybase.rsmplugin.components.directconnect;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.RMSServerStatusSO;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the RMSDirectConnect server.
 */
public class RMSDirectConnect extends RMSServerStatusSO implements DirectConnect, Comparable {

    /**
     *  Date of the last server state check.
     */
    protected String _lastMonitored = null;

    /**
     *  Name of the RMS which last checked server state.
     */
    protected String _monitoredBy = null;

    /**
     * Version
     */
    protected String _versionString = null;

    // -----------------------------------------------------------------
    // Command bundle.
    // -----------------------------------------------------------------

    private static final String GET_DIRECTCONNECTS = "GET_DIRECTCONNECTS";
    /**
     * The key names a row in contents, which holds each command with a number that getCommand is
     * given along with the RMS version.
     */
    private static final String GET_DIRECTCONNECT = "GET_DIRECTCONNECT";

    /**
     * This array specifies all the commands used by this class.
     */
    private static final Object contents[][] = {
        { GET_DIRECTCONNECTS, new Integer(1500),
            "get servers DirectConnect" },
        { GET_DIRECTCONNECT, new Integer(1260),
            "get servers {0}" }
    };

    /**
     *  The command bundle.
     */
    static private CommandBundle _cmdBundle =
        new CommandBundle(contents);

    /**
     *  Constructor.
     *
     *  @param   newName   the serverName
     *  @param   domain    domian object
     */
    public RMSDirectConnect(String newName, RMSDomain domain) {
        // The server starts in state 3, which getStateString shows as unknown, with no reasons,
        // until a row read from RMS sets them.
        super(newName, domain);

        // unknown state until the server has been checked
        setState(3);
        clearReasons();
    }

    /**
     *  For Comparable
     */
    public int compareTo(Object obj) {
        if (obj instanceof RMSDirectConnect)
            return this.getName().compareTo(((RMSDirectConnect)obj).getName());
        else {
            // Only objects of this class are expected here; any other object logs an assertion and
            // sorts before this one.
            Dbg.wassert(false,
             "CompareTo is comparing a non-RMSDirectConnect object.");
            return -1;
        }
    }

    /**
     *  Returns the name of the server type.
     */
    public String getServerType() {
        return "DirectConnect Service";
    }

    /**
     *  Get the type of this server.
     */
    public String getType() {
        // This is the fully qualified runtime class name, so a subclass reports its own name, not
        // this class.
        String className = getClass().getName();
        return className;
    }

    /**
     *  Returns the name of the server type, as retrieved directly from RMS.
     *
     *  this method must match the column "type" in the sysservers (RMS) table
     *  for the relevant server.
     */
    public String getRMSType() {
        
        // This must equal, ignoring case, the type column returned by the list command; rows of
        // any other type are skipped.
        return "DirectConnect";
    }

    //
    //  Static Methods
    //

    /**
     *  Returns a single server, given the RMS name and the server name.
     *
     *  @param   serverName   The server name.
     *
     *  @param   domain       The RMSDomain.
     *
     *  @return  An RMSDirectConnect instance or null is returned if the
     *           server is known to not exist in the given RMS.
     *
     *  Throws OutOfMemoryError if insufficient memory available to allocate
     *  an RMSDirectConnect object.
     */
    public static DirectConnect getDirectConnect(String serverName,
                                                 RMSDomain domain) {

        Dbg.wassert((serverName != null) && (serverName.length() > 0),
            "Null or empty server name parameter.");
        Dbg.wassert(domain != null,
            "Null domain parameter.");

        RMSDirectConnect directConnect = null;

        RMSConnection conn =
            domain.getRMSConnection();
        if (conn != null) {
            int rmsVersion = domain.getRMSVersionNumber();
            // The server name fills the {0} slot of the single-server command.
            String command = _cmdBundle.getCommand(GET_DIRECTCONNECT,
                                                      rmsVersion,
                                                      serverName);

            Dbg.wassert(command != null,
                "Unable to get server command, RMS version: " + rmsVersion);

            RSMResultSet rs = new RSMResultSet(conn);

            try {
                rs.open(command);

                // Only the first row is read; any later rows are ignored.
                if (rs.getNextRow() == true) {
                    String name = rs.getColumnString(1);
                    String type = rs.getColumnString(2);
                    // Both the name and the type are checked so that a row for another server, or
                    // one of another type, yields null rather than a wrong object.
                    if ((name != null) && name.equals(serverName) &&
                        (type != null) &&
                        type.equalsIgnoreCase("DirectConnect")) {
                        directConnect = new RMSDirectConnect(serverName, domain);
                        directConnect._lastMonitored = rs.getColumnString(3);
                        directConnect._versionString = rs.getColumnString(4);
                        // Column 6 is not read; the reason text comes from column 7.
                        directConnect.setState(rs.getColumnInt(5));
                        String reason = rs.getColumnString(7);
                        // An empty or null reason adds nothing, so the reasons list stays empty.
                        if (reason != null && reason.length() > 0)
                            directConnect.addReason(reason);
                    }
                }
            }
            catch (SQLException e) {
                // log the error received for diagnosis purposes.
                String msg = MessageText.formatExceptionMessage(e);
                // On a SQL error the error is logged and null is returned, the same as when the
                // server does not exist.
                PluginSupport.LogErrorMessage(msg,
                    MessageText.formatSQLExceptionDetails(e));
            }
            finally {
                // The connection from getRMSConnection is unlocked here on every path, including
                // after an error, so the caller must not unlock it again.
                rs.close();
                conn.unlock();
            }
        }

        return directConnect;
    }

    /**
     *  Gets list of RMSDirectConnect objects for the specified domain.
     *
     *  @param   domain    the repository domain from which to retrieve
     *                     the DirectConnect servers list
     *
     *  @return  List of DirectConnect objects.
     */
    public static List getDirectConnects(RMSDomain domain) {

        Dbg.wassert(domain != null, "Null domain parameter.");

        // An empty list is returned, never null, when there is no connection or no rows.
        List serverList = new ArrayList(1);
        RMSConnection conn =
            domain.getRMSConnection();

        if (conn != null) {
            
            int rmsVersion = domain.getRMSVersionNumber();
            String command = _cmdBundle.getCommand(GET_DIRECTCONNECTS,
                                                   rmsVersion);

            Dbg.wassert(command != null,
                        "Unable to get mirror rep agent command, RMS version: "
                        + rmsVersion);

            RSMResultSet rs = new RSMResultSet(conn);


            try {
                rs.open(command);

                while (rs.getNextRow() == true) {
                    RMSDirectConnect directConnect;

                    String name = rs.getColumnString(1);
                    directConnect = new RMSDirectConnect(name, domain);

                    String type = rs.getColumnString(2);
                    // The object is built before the type check, so rows of another type create an
                    // object that is then dropped.
                    if (type.equalsIgnoreCase(directConnect.getRMSType())) {
                        directConnect._lastMonitored = rs.getColumnString(3);
                        directConnect._versionString = rs.getColumnString(4);
                        directConnect.setState(rs.getColumnInt(5));
                        String reason = rs.getColumnString(7);
                        if (reason != null && reason.length() > 0)
                            directConnect.addReason(reason);

                        // A SQL error partway through keeps the servers already added, so a
                        // partial list can be returned without notice.
                        serverList.add(directConnect);
                    }
                }
            }
            catch (SQLException e) {
                // ignored; return the servers read so far
            }
            finally {
                rs.close();
                conn.unlock();
            }
        }
        // The sort uses compareTo, so the list comes back in name order.
        Collections.sort(serverList);
        return serverList;
    }

    public String getVersionString() {
        // A null version becomes an empty string, so callers never get null.
        return _versionString != null ? _versionString : "";
    }

    public String getLastMonitoredDate() {
        return _lastMonitored != null ? _lastMonitored : "";
    }

    public String getStateString() {
        String s = "";
        // States other than 0, 1, 3 and 5 give an empty string.
        switch (getRSState()) {
            case 0:
                s = BundleManager.getString("DirectConnectRes", "DOWN_STATE");
                break;
                
            case 1:
                s = BundleManager.getString("DirectConnectRes", "TIMED_OUT_STATE");
                break;
                
            case 3:
                s = BundleManager.getString("DirectConnectRes", "UNKNOWN_STATE");
                break;
                
            case 5:
                s = BundleManager.getString("DirectConnectRes", "ACTIVE_STATE");
                break;
        }
        return s;
    }

    public void drop() {
        // This removes the server from the domain by name; this object is left as it was.
        getDomain().deleteServer(this.getName());
    }
}
