package com.sybase.rsmplugin.components.remoterms;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.RMSServerStatusSO;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A remote RMS server known to an RMS domain.
 */
public class RMSRemoteRMS
extends RMSServerStatusSO
implements RemoteRMS, Comparable {

    String _lastMonitored = null;
    String _monitoredBy = null;
    String _versionString = null;

    /**
     * Starts from the status the domain already holds for this server type and name, so a fresh
     * object shows the last known state and reasons; with no status yet it starts in state 3,
     * which getStateString shows as unknown.
     */
    public RMSRemoteRMS(String name, RMSDomain domain) {
        super(name, domain);

        StatusSO stat = getDomain().getStatus(getType(), getName());
        if( stat != null ) {
            setState(stat.getRSState());
            setReasons(stat.getReasons());
        } else {
            // unknown state
            setState(3);
        }
    }//constructor

    /**
     * Compares this RMSRemoteRMS with another by name.
     * @param obj the Object to be compared.
     * @return a negative integer, zero, or a positive integer 
     * if this object is less than, equal to, or greater than the specified object;
     * -1 if the specified object is not an RMSRemoteRMS.
     */
    public int compareTo(Object obj) {
        // Orders by name only, so sorting a list of remote RMS objects gives alphabetical order.
        // Any other object type trips the debug assertion and sorts before this one.
        if( obj instanceof RMSRemoteRMS ) {
            return getName().compareTo(((RMSRemoteRMS)obj).getName());
        } else {
            Dbg.wassert(false, "CompareTo is comparing a non-RMSRemoteRMS object.");
            return -1;
        }
    }
    /**
     * return the typename of this object.
     */
    public String getServerType() {
        return "Replication Monitoring Services";
    }

    public String getType() {
        // The type is the runtime class name, and it is also the key used to look up this server's
        // status in the domain. A subclass therefore gets a different key.
        return this.getClass().getName();
    }

    /**
     * get the string describing the type of server
     */
    public String getRMSType() 
    {
        return "RMS";
    }//getRMSType()

    /**
     * get a sorted list of RemoteRMSs.
     * 
     * @return List   sorted list of remote RMSs.
     */
    public static List getRemoteRMSs(RMSDomain domain)
    {
        // The domain must not be null. The returned list is never null: it is empty when there is
        // no RMS connection or the query fails.
        Dbg.wassert(domain != null, "Null domain parameter.");

        ArrayList list = new ArrayList(1);
        RMSConnection connection = domain.getRMSConnection();
        if( connection != null ) {
            int rmsVerionNumber = domain.getRMSVersionNumber();
            // The command text is chosen by the RMS version number and comes from the contents
            // table at the bottom of this class.
            String rmsSql = _cmdBundle.getCommand("GET_REMOTERMS", rmsVerionNumber);
            Dbg.wassert(rmsSql != null, "Unable to get mirror rep agent command, RMS version: " + 
                                    rmsVerionNumber);
            RSMResultSet rs = new RSMResultSet(connection);
            try {
                rs.open(rmsSql);
                // read each server row
                while( rs.getNextRow() ) {
                    String name = rs.getColumnString(1);
                    String type = rs.getColumnString(2);
                    // The query may return servers of other types. Only rows whose type column is
                    // "RMS" (any case) become entries.
                    if( type.equalsIgnoreCase("RMS") ) {
                        RMSRemoteRMS remoteRMS = new RMSRemoteRMS(name, domain);
                        remoteRMS._lastMonitored = rs.getColumnString(3);
                        remoteRMS._versionString = rs.getColumnString(4);
                        // The state read from the row replaces the state the constructor copied
                        // from the domain status.
                        remoteRMS.setState(rs.getColumnInt(5));
                        // Columns 6 to 8 are read but not stored.
                        rs.getColumnString(6);
                        rs.getColumnString(7);
                        rs.getColumnBool(8);
                        list.add(remoteRMS);
                    }
                }
            } catch( SQLException ex ) {
                // errors are ignored; no message is displayed.
            } finally {
                // Runs on success and on SQLException alike, so the result set is closed and the
                // connection lock is released on both paths.
                rs.close();
                connection.unlock();
            }
        }
        // Sorting relies on compareTo, so the list comes back in name order.
        Collections.sort(list);
        return list;
    }//getRemoteRMSs()


    public void monitor()
    {
    }//monitor()

    public String getVersionString() {
        return _versionString != null ? _versionString : "";
    }
    public String getLastMonitoredDate() {
        return _lastMonitored != null ? _lastMonitored : "";
    }
    
    /**
     * Maps the numeric state to a localized label. States 5, 3, 4 and 1 have labels; any other
     * state, including ADMIN_STATE (6), gives an empty string.
     */
    public String getStateString() {
        String str = "";
        switch( getRSState() ) {
            case 5:		
                str = BundleManager.getString("RemoteRMSRes","ACTIVE_STATE");
                break;
            case 3:
                str = BundleManager.getString("RemoteRMSRes","UNKNOWN_STATE");
                break;
            case 4:
                str = BundleManager.getString("RemoteRMSRes","SUSPECT_STATE");
                break;
            case 1:		
                str = BundleManager.getString("RemoteRMSRes","TIMED_OUT_STATE");
                break;
            default:
                break;
        }
        return str;
    }

    // implement RemoteRMS
    public void drop() {
        getDomain().deleteServer(getName());
    }

    
    
    
    /**
     * Get the SQL commands to return the list of RemoteRMSs
     */
    private static final String GET_REMOTERMS	= "GET_REMOTERMS";
    
    /**
     * Each row holds a command key, a version number and the SQL text. The number 15000 is
     * compared against the domain's RMS version when the command is looked up.
     */
    private static final Object[][] contents = {
        {"GET_REMOTERMS",
            new Integer(15000),
            "get servers RMS"},
    };

    private static CommandBundle _cmdBundle = new CommandBundle(contents);
}//class RMSRemoteRMS
