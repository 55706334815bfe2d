/*
 * Represents one Adaptive Server Enterprise entry known to an RMS domain, and builds such entries
 * from the domain's server listing. The static getASE and getASEs methods borrow the domain's RMS
 * connection and pick a command from the shared command bundle by the domain's RMS version number.
 * They run it through an RSMResultSet and copy each matching row's name, last-monitored text,
 * version, numeric state and optional reason into new RMSASE objects. Instances then serve those
 * values, turn the numeric state into localized text, and order themselves by name so getASEs can
 * sort its list.
 */
package com.sybase.rsmplugin.components.ase;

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

public class RMSASE extends RMSServerStatusSO implements ASE, Comparable {
    /**
     * Filled from column 3 of a server row by getASE or getASEs; getLastMonitoredDate turns null
     * into an empty string.
     */
    String _lastMonitored = null;
    String _monitoredBy = null;
    /**
     * Filled from column 4 of a server row; getVersionString turns null into an empty string.
     */
    String _versionString = null;

    private static final String GET_ASES = "GET_ASES";
    private static final String GET_ASE  = "GET_ASE";

    /**
     * Command table handed to CommandBundle: each row holds a key, a number and the command text;
     * the GET_ASE text carries a {0} slot that getASE fills with the requested server name.
     */
    private static final Object[][] contents = {
        { GET_ASES, new Integer( 1500 ), "get servers ASE" },
        { GET_ASE, new Integer( 1500 ), "get servers {0}" }
    };

    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    public RMSASE(String aName, RMSDomain inDom) {
        super(aName, inDom);
        // Start in the unknown state
        setState(3);
        // Starts with no reasons, so the only reason a loaded object can carry is the one copied
        // from its row's column 7.
        clearReasons();
    }

    /**
     * Orders by server name with String.compareTo, which is case-sensitive; Collections.sort in
     * getASEs relies on this. A non-RMSASE argument trips a debug assertion and returns -1, so
     * this object sorts before it.
     */
    public int compareTo(Object aASE) { 
        if (aASE instanceof RMSASE) 
            return getName().compareTo(((RMSASE)aASE).getName()); 
        else { 
            Dbg.wassert(false, "CompareTo is comparing a non-RMSASE object."); 
            return -1; 
        } 
    }

    public String getServerType() {
        return "Adaptive Server Enterprise";
    }

    public String getType() {
        return getClass().getName();
    }

    public String getRMSType() {
        return "ASE";
    }

    /**
     * Looks up one server by name. Returns null when the domain has no connection, when no row
     * comes back, when the first row's name is not exactly aName, or when its type is not ASE
     * (case ignored). A SQLException is logged, not thrown, and also leaves null.
     */
    public static ASE getASE(String aName, RMSDomain inDom) {
        Dbg.wassert(inDom != null, "Null domain connection parameter.");
        Dbg.wassert(aName != null && aName.length() > 0, "Null or empty name parameter.");

        RMSASE ase = null;

        RMSConnection rmsConn = inDom.getRMSConnection();
        if (rmsConn != null) {
            // Get the commands appropriate for the RMS version
            int rmsVer = inDom.getRMSVersionNumber();

            // Execute the command
            String cmd = _cmdBundle.getCommand(GET_ASE, rmsVer, aName);
            Dbg.wassert(cmd != null, "Unable to get server command, RMS version: " + rmsVer);
            RSMResultSet rs = new RSMResultSet(rmsConn);
            try {
                rs.open(cmd);

                // Only the first row of the result is examined.
                if (rs.getNextRow()) {
                    String ase_name = rs.getColumnString(1);
                    String ase_type = rs.getColumnString(2);
                    if (ase_name != null && ase_name.equals(aName) && ase_type != null && ase_type.equalsIgnoreCase("ASE")) {
                        ase = new RMSASE(aName, inDom);
                        ase._lastMonitored = rs.getColumnString(3);
                        ase._versionString = rs.getColumnString(4);
                        // Column 5 holds the numeric state that getStateString later maps to text;
                        // column 7, when non-empty, becomes the single reason.
                        ase.setState(rs.getColumnInt(5));
                        String reason = rs.getColumnString(7);
                        if(reason != null && reason.length() > 0) {
                            ase.addReason(reason);
                        }
                    }
                }
            }
            catch (SQLException exc) {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(exc), MessageText.formatSQLExceptionDetails(exc));
            }
            finally {
                // Runs on success and on SQLException alike, so once a connection was obtained the
                // result set is always closed and the connection unlocked.
                rs.close();
                rmsConn.unlock();
            }
        }

        return ase;
    }

    /**
     * Lists every ASE-type row of the server listing. The object built for a row of another type
     * is simply dropped. With no connection the list is empty; after a SQLException, rows read
     * before it stay in the list, which is still sorted by name before it is returned.
     */
    public static List getASEs(RMSDomain inDom) {
        Dbg.wassert(inDom != null, "Null domain connection parameter.");

        List aseList = new ArrayList(1);

        RMSConnection rmsConn = inDom.getRMSConnection();
        if (rmsConn != null) {
            // Get the commands appropriate for the RMS version
            int rmsVer = inDom.getRMSVersionNumber();

            // Execute the command
            String cmd = _cmdBundle.getCommand(GET_ASES, rmsVer);
            Dbg.wassert(cmd != null, "Unable to get ASE command, RMS version: " + rmsVer);
            RSMResultSet rs = new RSMResultSet(rmsConn);
            try {
                rs.open(cmd);
                while (rs.getNextRow()) {
                    String ASES_name = rs.getColumnString(1);
                    RMSASE ase = new RMSASE(ASES_name, inDom);
                    String ase_type = rs.getColumnString(2);
                    if (ase_type.equalsIgnoreCase(ase.getRMSType())) {
                        ase._lastMonitored= rs.getColumnString(3);
                        ase._versionString = rs.getColumnString(4);
                        ase.setState(rs.getColumnInt(5));
                        String reason = rs.getColumnString(7);
                        if(reason != null && reason.length() > 0) {
                            ase.addReason(reason);
                        }
                        aseList.add(ase);
                    }
                }
            }
            catch (SQLException exc) {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(exc), MessageText.formatSQLExceptionDetails(exc));
            }
            finally {
                rs.close();
                rmsConn.unlock();
            }
        }

        Collections.sort(aseList);

        return aseList;
    }
    
    public String getVersionString() {
        return (_versionString != null) ? _versionString : "";
    }

    public String getLastMonitoredDate() {
        return (_lastMonitored != null) ? _lastMonitored : "";
    }
    
    /**
     * Maps the numeric state to ASERes text: 0 down, 1 timed out, 3 unknown, 4 suspect, 5 active.
     * Any other value, such as 2, yields an empty string and a debug assertion.
     */
    public String getStateString() {
        String state_string = "";
        
        switch(getRSState()) {
            case 0:
                state_string=BundleManager.getString("ASERes", "DOWN_STATE");
                break;
            case 1:
                state_string=BundleManager.getString("ASERes", "TIMED_OUT_STATE");
                break;
            case 3:
                state_string=BundleManager.getString("ASERes", "UNKNOWN_STATE");
                break;
            case 4:
                state_string=BundleManager.getString("ASERes", "SUSPECT_STATE");
                break;
            case 5:
                state_string=BundleManager.getString("ASERes", "ACTIVE_STATE");
                break;
            default:
                state_string = "";
                Dbg.wassert(false,"Unexpected ASE State");
        }

        return state_string;
    }

    /**
     * Asks the owning domain to delete the server registered under this object's name.
     */
    public void drop() {
        RMSDomain rms = getDomain();
        rms.deleteServer(getName());
    }

    /**
     * This and the members below return fixed answers or do nothing, without using the connection;
     * loginExists only asserts a non-empty name before answering false.
     */
    public boolean supportsMasterDB() {
        return false;
    }

    public void enableReplication() throws SQLException {
    }

    public boolean areRAThreadsEnabled() throws SQLException {
        return false;
    }

    public boolean loginExists(String aLoginName) throws SQLException {
        Dbg.wassert( (aLoginName != null && aLoginName.length() > 0), "Null or empty user name parameter.");
        return false;
    }

    public void addLogin(String aLoginName, String aPassword) throws SQLException {
    }

    public void unlockLogin(String aLoginName) throws SQLException {
    }

}
