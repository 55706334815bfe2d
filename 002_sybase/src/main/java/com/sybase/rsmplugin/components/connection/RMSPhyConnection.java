package com.sybase.rsmplugin.components.connection;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.RMSStatusSO;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.repagent.RepAgent;
import com.sybase.rsmplugin.components.repserver.RepServer;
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
 *
 * Class implementing the <code>PhyConnection</code> interface.
 * Represents either a <B>replicate or primary</B> connection as reported by RMS.
 */
public class RMSPhyConnection extends RMSStatusSO implements PhyConnection {


    private static final String RMS_RA_CONNECTION = "RA Connection";
    private static final String RMS_DSI_CONNECTION = "DSI Connection";

    protected boolean                 _connExists = false;
    private String                    _ds = null;
    private String                    _db = null;
    private String                    _lds = null;
    private String                    _ldb = null;
    private boolean                   _isStandby = false;
    private int                       _type = 0; // 0 - replicate connection, 1 - primary connection

    //
    // Table of RCL commands.
    //
    private static final int HIDE_STATE = 6;

    private static final String GET_CONNS = "GET_CONNS";
    private static final String GET_CONN = "GET_CONN";

    private static final String RESUME_CONN = "RESUME_CONN";
    private static final String SUSPEND_CONN = "SUSPEND_CONN";
    private static final String RESUME_LOG = "RESUME_LOG";

    private static final String GET_FILTER = "GET_FILTER";
    private static final String FILTER_RA = "FILTER_RA";
    private static final String FILTER_DSI = "FILTER_DSI";

    /**
     * Each row holds a command key, a number passed with the key to the command bundle, and a
     * template. Arguments fill {0}, {1} and {2} in the order given in the comment on that row.
     */
    private static final Object[][] contents = {
        { GET_CONNS, new Integer(15000), "get connections for {0}" },// 0 - controlling rep server
        { GET_CONN, new Integer(15000), "get connections for {0}, {1}" }, // 0 - controlling rep server, 1 - connection name
        { RESUME_CONN, new Integer(15000), "resume dsi {0} for {1} {2}" }, // 0 - connection name, 1 - controlling rep server, 2 - options
        { SUSPEND_CONN, new Integer(15000), "suspend dsi {0} for {1} {2}" }, //0 - connection name, 1 - controlling rep server, 2 - options
        { RESUME_LOG, new Integer(15000), "resume rep agent {0} for {1}" }, // 0 - connection name, 1-  controlling rep server
        { GET_FILTER,   new Integer(15001),     "filter {0} for {1}" },
        { FILTER_RA,    new Integer(15001),     "filter {0} for {1} rep agent={2}" },
        { FILTER_DSI,   new Integer(15001),     "filter {0} for {1} dsi={2}" }
    };

    private static CommandBundle _cmdBundle = new CommandBundle(contents);
    /**
     * Class constructor.
     * @param repServerName name of the Replication Server which has this connection mapped
     * @param ds the name of the data server for this connection
     * @param db the name of the database for this connection
     * @param domain a <code>RMSDomain</code> object
     */
    public RMSPhyConnection(String repServerName, String ds, String db, RMSDomain domain) {
        // The object name is "<ds>.<db>", for example ds "SRV" and db "pubs" give "SRV.pubs". The
        // lookups in getConnectionsForServer and the RCL arguments rely on this form.
        super(repServerName, ds + "." + db, domain);

        Dbg.wassert(repServerName != null && repServerName.length() > 0, "Null or empty rep server parameter.");
        Dbg.wassert(ds != null && ds.length() > 0, "Null or empty DS parameter.");
        Dbg.wassert(db != null && db.length() > 0, "Null or empty DB parameter.");

        _ds = ds;
        _db = db;

        // 3 - unknown state
        setRepAgentState(3);
        setDSIState(3);

        clearReasons();
    }

    /**
     * Creates and returns a copy of <code>this</code> object.
     * @return a copy of <code>this</code> object
     */
    public Object clone() {
        RMSPhyConnection ret = null;
        try {
            // This is super.clone, so the fields are copied field by field. Strings are shared
            // with the original.
            ret = (RMSPhyConnection)super.clone();
        } catch (CloneNotSupportedException e) {
            // If clone is refused, only the assertion reports it and the method returns null.
            Dbg.wassert(false, "Unexpected exception thrown.");
        }

        return ret;
    }

    /**
     * Gets the runtime type of <code>this</code> object.
     * @return the runtime type name of <code>this</code> object
     */
    public String getType() {
        return getClass().getName();
    }

    /**
     * Gets an identifying string for the object.
     * @return the full RMS type info
     */
    public String getRMSType() {
        return "Connection";
    }

    /**
     * The Data Server.
     * @return the data server for this connection
     */
    public String getDS() {
        Dbg.wassert(_ds != null && _ds.length() > 0, "Null or empty data server name attribute.");
        return _ds;
    }

    /**
     * The Database.
     * @return the database for this connection
     */
    public String getDB() {
        Dbg.wassert(_db != null && _db.length() > 0, "Null or empty database name attribute.");
        return _db;
    }

    public boolean isMasterDBConnection() {
        return false;
    }

    /**
     * The Logical Data Server.
     * @return the LDS associated with this connection
     */
    public String getLDS() {
        // Both the logical data server and the logical database must be set before either is read.
        Dbg.wassert(_lds != null && _lds.length() > 0, "Null or empty logical data server. This connection is not part of a logical connection.");
        Dbg.wassert(_ldb != null && _ldb.length() > 0, "Null or empty logical database.");
        return _lds;
    }

    /**
     * Sets the Logical Data Server.
     * @param lds the name of the LDS to be associated with this connection
     */
    public void setLDS(String lds) {
        Dbg.wassert(lds != null && lds.length() > 0, "Null or empty logical data server parameter.");
        _lds = lds;
    }

    /**
     * The Logical Database.
     * @return the LDB associated with this connection
     */
    public String getLDB() {
        // Same pair check as getLDS.
        Dbg.wassert(_lds != null && _lds.length() > 0, "Null or empty logical data server. This connection is not part of a logical connection.");
        Dbg.wassert(_ldb != null && _ldb.length() > 0, "Null or empty logical database.");
        return _ldb;
    }

    /**
     * Sets the Logical Database.
     * @param ldb the name of the LDB to be associated with this connection
     */
    public void setLDB(String ldb) {
        Dbg.wassert(ldb != null && ldb.length() > 0, "Null or empty logical database parameter.");
        _ldb = ldb;
    }

    /**
     * Checks whether this connection is part of a logical connection.
     * @return <B>true</B> if this connection is part of a logical connection; <B>false</B> if this connection
     *         is a simple replicate or primary connection and is not part of a logical connection
     */
    public boolean isPartOfLogicalConnection() {
        // Membership is judged from the logical data server alone. getLogicalConnection then also
        // asserts that the logical database is set.
        return _lds != null && _lds.length() > 0;
    }

    /**
     * Gets the logical connection for this connection.
     * @return the logical connection in the form <logical_data_server>.<logical_database> if the connection belongs
     *         to a logical connection, <code>null</code> if the connection is not part of a logical connection
     */
    public String getLogicalConnection() {
        // The result has the form "<lds>.<ldb>", for example "LDS1.pubs", or null when the
        // connection is not part of a logical connection.
        return isPartOfLogicalConnection() ? getLDS() + "." + getLDB() : null;
    }

    /**
     * Checks whether this database is a standby database.
     * @return <B>true</B> if this database is a standby database; <B>false</B> otherwise
     */
    public boolean isStandby() {
        return _isStandby;
    }

    /**
     * The Replication Server that determines the status for this connection.
     * @return name of the controlling <code>RepServer</code>
     */
    public String getControllingRS() {
        return getControllingServer();
    }

    /**
     * Checks whether the Rep Agent state for this connection is Active.
     * @return <B>true</B> if the Rep Agent state is ACTIVE; <B>false</B> otherwise
     */
    public boolean isRepAgentActive() {
        return (getRepAgentState() == 5);
    }

    /**
     * Checks whether the Rep Agent state for this connection is Suspended.
     * @return <B>true</B> if the Rep Agent state is SUSPENDED; <B>false</B> otherwise
     */
    public boolean isRepAgentSuspended() {
        return (getRepAgentState() == 2);
    }

    /**
     * Checks whether the Rep Agent state for this connection is Unknown.
     * @return <B>true</B> if the Rep Agent state is UNKNOWN; <B>false</B> otherwise
     */
    public boolean isRepAgentUnknown() {
        return (getRepAgentState() == 3);
    }

    /**
     * Checks whether the Rep Agent state for this connection is Filtered.
     * @return <B>true</B> if the Rep Agent state is FILTERED; <B>false</B> otherwise
     */
    public boolean isRepAgentFiltered() {
        return (getRepAgentState() == RMSPhyConnection.HIDE_STATE);
    }

    /**
     * The Rep Agent state for this connection as a string.
     * @return local state of the Rep Agent for this connection as
     *         a <code>String</code>
     */
    public String getRepAgentStateString() {
        String ret = "";
        // A replicate connection always gives an empty string, because it has no rep agent half.
        if (isPrimary()) {
            if (isRepAgentFiltered())
                ret = BundleManager.getString("ConnectionRes", "FILTERED_STATE");
            else if (isRepAgentActive())
                ret = BundleManager.getString("ConnectionRes", "ACTIVE_STATE");
            else if (isRepAgentSuspended())
                ret = BundleManager.getString("ConnectionRes", "SUSPENDED_STATE");
            else if (isRepAgentUnknown())
                ret = BundleManager.getString("ConnectionRes", "UNKNOWN_STATE");
        }
        return ret;
    }

    /*
     * The Rep Agent state for this connection.
     * @return Rep Agent state
     */
    protected int getRepAgentState() {
        return get1stState();
    }

    /**
     * Sets the Rep Agent state for this connection.
     * @param repAgentState the new Rep Agent state for this connection
     */
    public void setRepAgentState(int repAgentState) {
        // Only 5, 2, 3 and HIDE_STATE (6) are accepted, matching the checks in the isRepAgent*
        // methods.
        Dbg.wassert(repAgentState == 5
                || repAgentState == 2
                || repAgentState == 3
                || repAgentState == RMSPhyConnection.HIDE_STATE, "Invalid rep agent status value.");

        // Only the first half of the dual state changes, and the DSI half is kept as it is.
        setDualState(repAgentState, get2ndState());
    }

    /**
     * Checks whether the DSI state for this connection is Active.
     * @return <B>true</B> if the DSI state is ACTIVE; <B>false</B> otherwise
     */
    public boolean isDSIActive() {
        return (getDSIState() == 5);
    }

    /**
     * Checks whether the DSI state for this connection is Suspended.
     * @return <B>true</B> if the DSI state is SUSPENDED; <B>false</B> otherwise
     */
    public boolean isDSISuspended() {
        return (getDSIState() == 2);
    }

    /**
     * Checks whether the DSI state for this connection is Unknown.
     * @return <B>true</B> if the DSI state is UNKNOWN; <B>false</B> otherwise
     */
    public boolean isDSIUnknown() {
        return (getDSIState() == 3);
    }

    /**
     * Checks whether the DSI state for this connection is Filtered.
     * @return <B>true</B> if the DSI state is FILTERED; <B>false</B> otherwise
     */
    public boolean isDSIFiltered() {
        return (getDSIState() == RMSPhyConnection.HIDE_STATE);
    }

    /**
     * The DSI state for this connection as a string.
     * @return local DSI state for this connection as a <code>String</code>
     */
    public String getDSIStateString() {
        String ret = "";
        // States outside the four known values give an empty string.
        if (isDSIFiltered())
            ret = BundleManager.getString("ConnectionRes", "FILTERED_STATE");
        else if (isDSIActive())
            ret = BundleManager.getString("ConnectionRes", "ACTIVE_STATE");
        else if (isDSISuspended())
            ret = BundleManager.getString("ConnectionRes", "SUSPENDED_STATE");
        else if (isDSIUnknown())
            ret = BundleManager.getString("ConnectionRes", "UNKNOWN_STATE");
        return ret;
    }

    /**
     * The DSI state for this connection.
     * @return DSI state
     */
    protected int getDSIState() {
        return get2ndState();
    }

    /**
     * Sets the DSI state for this connection.
     * @param dsiState the new DSI state for this connection
     */
    public void setDSIState(int dsiState) {
        // Same value set as the rep agent state. Other values trip the assertion.
        Dbg.wassert(dsiState == 5
                || dsiState == 2
                || dsiState == 3
                || dsiState == RMSPhyConnection.HIDE_STATE, "Invalid DSI status value.");

        // Only the second half changes, and the rep agent half is kept.
        setDualState(get1stState(), dsiState);
    }

    /**
     * Concatenated status for the connection.
     * @return <B>true</B> if the connection is up
     */
    public boolean isUp () {
        // Filtered counts as up. A replicate connection depends on the DSI only, while a primary
        // needs both halves active or filtered. For example, a primary with DSI active and rep
        // agent unknown is not up.
        if (isReplicate())
            return (isDSIActive() || isDSIFiltered());
        else
            return (isDSIFiltered() || isDSIActive()) && (isRepAgentFiltered() || isRepAgentActive());
    }

    /**
     * Concatenated status for the connection.
     * @return <B>true</B> if the connection is in an error state
     */
    public boolean isError () {

        // A filtered half never counts as an error, even though filtered is a separate value from
        // suspended.
        if (isReplicate())
            return !isDSIFiltered() && isDSISuspended();
        else
            return (!isDSIFiltered() && isDSISuspended())
                    || (!isRepAgentFiltered() && isRepAgentSuspended());
    }

    /**
     * Concatenated status for the connection.
     * @return <B>true</B> if the connection is in a warning state
     */
    public boolean isWarning () {
        // A warning exists only for a primary connection whose DSI is fine and whose rep agent
        // state is unknown.
        if (isPrimary())
            return (isDSIFiltered() || isDSIActive()) && !isRepAgentFiltered() && isRepAgentUnknown();
        else
            return false;
    }

    /**
     * Checks whether this connection is in a filtered state.
     * @return <B>true</B> when this connection is in FILTERED state ; <B>false</B> otherwise
     */
    protected boolean isFiltered () {
        // A primary counts as filtered only when both halves are filtered. With one half filtered
        // it falls through to the other checks.
        return (isReplicate() && isDSIFiltered())
                || (isPrimary() && isRepAgentFiltered() && isDSIFiltered());
    }

    /**
     * State of the connection in string format.
     * @return the overall connection state in string format
     */
    public String getStateString() {
        String ret = "";

        // The checks run in priority order: filtered, then up, then warning, then error. A state
        // matching none of them gives an empty string.
        if (isFiltered())
            ret = BundleManager.getString("ConnectionRes", "FILTERED_STATE");
        else if (isUp())
            ret = BundleManager.getString("ConnectionRes", "ACTIVE_STATE");
        else if (isWarning())
            ret = BundleManager.getString("ConnectionRes", "UNKNOWN_STATE");
        else if (isError())
            ret = BundleManager.getString("ConnectionRes", "SUSPENDED_STATE");
        return ret;
    }

    /**
     * Tells whether this is a replicate connection.
     * @return <B>true</B> if this is a replicate connection, <B>false</B> otherwise
     */
    public boolean isReplicate() {
        // _type is 0 for replicate and 1 for primary. No other value is assigned in this class.
        return _type == 0;
    }

    /**
     * Tells whether this is a primary connection.
     * @return <B>true</B> if this is a primary connection, <B>false</B> otherwise
     */
    public boolean isPrimary() {
        return _type == 1;
    }

    /**
     * The connection type.
     * @return <code>String</code> describing the connection type
     */
    public String getConnectionType() {
        String ret = "";
        // Logical membership takes priority. A connection in a logical pair reports active or
        // standby rather than primary or replicate.
        if (isPartOfLogicalConnection()) {
            if (isStandby())
                ret = BundleManager.getString("ConnectionRes", "CONN_TYPE_STANDBY");
            else
                ret = BundleManager.getString("ConnectionRes", "CONN_TYPE_ACTIVE");
        } else {
            if (isPrimary())
                ret = BundleManager.getString("ConnectionRes", "CONN_TYPE_PRIMARY");
            else // Replicate
                ret = BundleManager.getString("ConnectionRes", "CONN_TYPE_REPLICATE");
        }

        return ret;
    }

    // *************************************************************************
    // The following defines the interface implemented by an inheriting class
    // *************************************************************************
    /**
     * Gets whether this connection is an RSSD.
     * @return  true if this connection is an RSSD, false otherwise
     */
    public boolean isRSSD() {
        return false;
    }

    /**
     * Gets the <code>functionStringClass</code> attribute.
     * @return value of the <code>functionStringClass</code> attribute or <code>null</code>
     *         if this is not allowed for the field
     */
    public String getFunctionStringClass() {
        return null;
    }

    /**
     * Sets the <code>functionStringClass</code> attribute.
     * @param functionStringClass the name of the function string class
     */
    public void setFunctionStringClass(String functionStringClass) {
        return;
    }

    /**
     * Gets the <code>errorClass</code> attribute.
     * @return value of the <code>errorClass</code> attribute or <code>null</code>
     *         if this is not allowed for the field
     */
    public String getErrorClass() {
        return null;
    }

    /**
     * Sets the <code>errorClass</code> attribute.
     * @param errClass the name of the error class
     */
    public void setErrorClass(String errClass) {
        return;
    }

    /**
     * Gets the primary data server user.
     * @return the maintenance user or <code>null</code>
     *         if this is not allowed for the field
     */
    public String getMaintUser() {
        return null;
    }

    /**
     * Sets the primary data server user.
     * @param user user name
     */
    public void setMaintUser(String user) {
        return;
    }

    /**
     * Gets the primary data server password.
     * @return the maintenance user password or <code>null</code>
     *         if this is not allowed for the field
     */
    public String getMaintPwd() {
        return null;
    }

    /**
     * Sets the primary data server password.
     * @param password the maintenance user password
     */
    public void setMaintPwd(String password) {
        return;
    }

    /**
     * Gets a list of all known connections from the specified Replication Server and Domain.
     * @param serverName name of the Replication server
     * @param domain an <code>RMSDomain</code> object
     * @return a List of <code>PhyConnection</code> objects representing all connections the
     *         specified Replication Server knows about
     * @throws SQLException if unable to get the list of connections
     */
    static protected List getConnectionsForServer(String serverName, RMSDomain domain) throws SQLException {
        Dbg.wassert(serverName != null && serverName.length() > 0, "Null or empty server name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");

        ArrayList conns = new ArrayList();
        // A null RMS connection yields an empty list rather than an exception.
        RMSConnection rmsConnection = domain.getRMSConnection();
        if (rmsConnection != null) {
            int rmsVersion = domain.getRMSVersionNumber();
            String rcl = _cmdBundle.getCommand(GET_CONNS, rmsVersion, serverName);
            Dbg.wassert(rcl != null, "Unable to get connection query command, RMS version: " + rmsVersion);
            RSMResultSet rs = new RSMResultSet(rmsConnection);
            try {
                rs.open(rcl);
                while (rs.getNextRow()) {
                    String dcName = rs.getColumnString(1);
                    String dsdb = rs.getColumnString(2);
                    String connType = rs.getColumnString(3);

                    // Rows are merged by name. The name built in the constructor is "<ds>.<db>",
                    // so it is compared with the ds.db text in column 2. The scan is linear over
                    // the connections collected so far.
                    ListIterator iter = conns.listIterator();
                    RMSPhyConnection conn = null;
                    while (iter.hasNext() && conn == null) {
                        RMSPhyConnection next = (RMSPhyConnection)iter.next();
                        if (next.getName().equals(dsdb))
                            conn = next;
                    }
                    // A second row for the same ds.db marks the connection as primary, whatever
                    // column 3 says on that row.
                    if (conn != null) // connection already seen, it has a second row
                        conn._type = 1; // 0 -replicate connection, 1 - primary connection
                    else {
                        // Only a name that splits into exactly two parts becomes a new connection.
                        // The first column names the controlling rep server.
                        String[] sds = MessageText.parseRSComponent(dsdb);
                        if (sds.length == 2) {
                            conn = new RMSPhyConnection(dcName, sds[0], sds[1], domain);
                            conn._connExists = true;
                            conns.add(conn);
                            if (connType.equalsIgnoreCase(RMS_RA_CONNECTION))
                                conn._type = 1; // 0 -replicate connection, 1 - primary connection
                            else
                                conn._type = 0;
                        }
                    }
                    if (conn == null)
                        continue;
                    // Column 5 goes to the rep agent state for an RA row, and to the DSI state
                    // otherwise, so the order of the rows does not matter.
                    int connStatus = rs.getColumnInt(5);
                    if (connType.equalsIgnoreCase(RMS_RA_CONNECTION))
                        conn.setRepAgentState(connStatus);
                    else
                        conn.setDSIState(connStatus);

                    //Add new reason.
                    String idReason = rs.getColumnString(7);
                    // An empty or null reason column adds nothing. Each non-empty value is
                    // appended, so every row for one connection can contribute a reason.
                    if (idReason != null && idReason.length() > 0)
                        conn.addReason(idReason);
                }
            } finally {
                // This runs even when the query throws, so the result set is closed and the RMS
                // connection taken above is unlocked on every path.
                rs.close();
                rmsConnection.unlock();
            }
        }
        return conns;
   }

    /**
     * Gets a list of all known connections from the specified Replication Server and Domain.
     * @param serverName name of the Replication server
     * @param domain an <code>RMSDomain</code> object
     * @return a List of <code>PhyConnection</code> objects representing all connections the
     *         specified Replication Server knows about
     * @throws SQLException if unable to get the list of connections
     */
    static public List getConnections(String serverName, RMSDomain domain) throws SQLException {
        return getConnectionsForServer(serverName, domain);
     }

    /**
     * Gets a list of all known connections from all Replication Servers for the specified Domain.
     * @param domain an <code>RMSDomain</code> object
     * @return a List of <code>PhyConnection</code> objects representing all connections all
     *         Replication Servers in the domain know about
    * @throws SQLException if unable to get the list of connections
     */
    static public List getConnectionsAll(RMSDomain domain) throws SQLException {
        Dbg.wassert(domain != null, "Null domain parameter.");
        ArrayList conns = new ArrayList();
        // Unlike getConnectionsForServer, this gathers the connections already known to the
        // semantic factory, rep server by rep server, and sends no query of its own.
        SemanticFactory semFactory = PluginSupport.getSemanticFactory(domain.getName());

        // Query the connections of each rep server separately.
        ListIterator iter = semFactory.getRepServers().listIterator();
        while(iter.hasNext()) {
            RepServer rs = (RepServer) iter.next();
            ListIterator iter2 = semFactory.getPhyConnections(rs.getName()).listIterator();
            while(iter2.hasNext()) {
                conns.add((PhyConnection) iter2.next());
            }
        }
        return conns;
    }

    /**
     * Gets a list of all known connections from the specified Replication Server and Domain.
     * @param serverName name of the Replication server
     * @param domain an <code>RMSDomain</code> object
     * @return a List of <code>PhyConnection</code> objects representing all connections the
     *         specified Replication Server knows about
     * @throws SQLException if unable to get the list of connections
     */
    static public List getKnownConnections(String serverName, RMSDomain domain) throws SQLException {
        return getConnections(serverName, domain);
     }

    /**
     * Gets a list of all known connections from the specified Replication Server and Domain.
     * @param serverName name of the Replication server
     * @param domain an <code>RMSDomain</code> object
     * @return a List of <code>PhyConnection</code> objects representing all connections the
     *         specified Replication Server knows about
     * @throws SQLException if unable to get the list of connections
     */
    static public List getConnectionsForDataServer(String serverName, RMSDomain domain) throws SQLException {
        return getConnectionsForServer(serverName, domain);
    }


    /**
     * Gets a list of LAN Rep Agent connections from the specified Replication Server and Domain.
     * @param serverName name of the Replication server
     * @param domain an <code>RMSDomain</code> object
     * @return a List of <code>PhyConnection</code> objects representing all connections the
     *         specified Replication Server knows about
     * @throws SQLException if unable to get the list of connections
     */
    static public List getConnectionsForLANRepAgent(String serverName, RMSDomain domain) throws SQLException {
        return getConnectionsForServer(serverName, domain);
     }

    /**
     * Gets a list of mirror Rep Agent connections from the specified Replication Server and Domain.
     * @param serverName name of the Replication server
     * @param domain an <code>RMSDomain</code> object
     * @return a List of <code>PhyConnection</code> objects representing all connections the
     *         specified Replication Server knows about
     * @throws SQLException if unable to get the list of connections
     */
    static public List getConnectionsForMirrorRepAgent(String serverName, RMSDomain domain) throws SQLException {
        return getConnectionsForServer(serverName, domain);
     }

    /**
     * Gets a list of non-LAN direct connect connections from the specified Replication Server and Domain.
     * @param serverName name of the Replication server
     * @param domain an <code>RMSDomain</code> object
     * @return a List of <code>PhyConnection</code> objects representing all connections the
     *         specified Replication Server knows about
     * @throws SQLException if unable to get the list of connections
     */
    static public List getConnectionsForDirectConnect(String serverName, RMSDomain domain) throws SQLException {
        return getConnectionsForServer(serverName, domain);
     }

    /**
     * Reloads the existence, type, states and reasons of this connection from RMS.
    **/
    public void load() throws SQLException {
        // Query the connection through its controlling rep server.
        RMSConnection rmsConnection = getDomain().getRMSConnection();
        // Without an RMS connection nothing is reset, and the previous state is kept.
        if (rmsConnection != null) {
            int rmsVersion = getDomain().getRMSVersionNumber();
            // The query is addressed by the controlling rep server plus the name "<ds>.<db>".
            String args[] = {getControllingRS(), getName()};
            String rcl = _cmdBundle.getCommand(GET_CONN, rmsVersion, args);
            Dbg.wassert(rcl != null, "Unable to get the query connection command, repserver version: " + rmsVersion);
            RSMResultSet rs = new RSMResultSet(rmsConnection);
            try {
                rs.open(rcl);
                // The state is reset before reading rows. If the query returns no rows, the
                // connection reads as not existing, replicate, and without reasons.
                _connExists = false;
                clearReasons();
                _type = 0; //Replicate connection
                while (rs.getNextRow()) {
                    _connExists = true;

                    //Check if a RA connection was found
                    String connType = rs.getColumnString(3);
                    // The type is decided per row. Any "RA Connection" row makes this a primary
                    // connection, and the type is never set back within the loop.
                    if (connType.equalsIgnoreCase(RMS_RA_CONNECTION))
                        _type = 1; // primary connection

                    // Now get the status values
                    int connStatus = rs.getColumnInt(5);
                    // Here the row's own type picks which half of the state it fills, so the order
                    // of the rows does not matter.
                    if (connType.equalsIgnoreCase(RMS_RA_CONNECTION))
                        setRepAgentState(connStatus);
                    else
                        setDSIState(connStatus);

                    //Add new reason.
                    String idReason = rs.getColumnString(7);
                    if (idReason != null && idReason.length() > 0)
                        addReason(idReason);
                }
            } finally {
                // This is the same cleanup rule as in getConnectionsForServer. The lock is
                // released even if reading the rows fails.
                rs.close();
                rmsConnection.unlock();
            }
        }
    }

    /**
     * Loads the properties of this connection. Does nothing here.
     * @throws SQLException if unable to get the properties of this connection
    **/
    public void loadProperties() throws SQLException {
        return;
    }

    /**
     * Checks if this <code>Connection</code> object exists.
     * @return <B>true</B> if this <code>Connection</code> object exists; <B>false</B> otherwise
    **/
    public boolean exists() {
        return _connExists;
    }

    /**
     * Creates a primary connection.
     * @param pubsQueueUser database user for the Primary Queue
     * @param maintUserPwd database maint user password for the Primary Queue
     * @param skList list of <code>SourceSK</code> objects to be used for this
     *        connection
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    public boolean createPrimary(String pubsQueueUser, String maintUserPwd, List skList) {
        return false;
    }

    /**
     * Create primary connection for non-ASE data servers.
     * @param pubsQueueUser database user for the Primary Queue
     * @param maintUserPwd database maint user password for the Primary Queue
     * @param skList list of <code>SourceSK</code> objects to be used for this
     *        connection
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    public boolean createNonASEPrimary(String pubsQueueUser, String maintUserPwd, List skList) {
        return false;
    }

    /**
     * Create a replicate connection.
     * @param skList list of <code>SourceSK</code> objects to be used for this
     *        connection
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    public boolean createReplicate(List skList) {
        return false;
    }

    /**
     * Create a replicate connection for non-ASE data servers.
     * @param skList list of <code>SourceSK</code> objects to be used for this
     *        connection
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    public boolean createNonASEReplicate(List skList) {
        return false;
    }

    /**
     * Creates an active connection.
     * @param stop first string argument of the active connection
     * @param pdbName primary database name for the active connection
     * @param doPrimary flag indicating whether to execute the Stop Replication
     *        command on the primary server
     * @param skList list of <code>SourceSK</code> objects to be used for this
     *        connection
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    public boolean createActive(String stop, String pdbName, boolean doPrimary, List skList) {
        return false;
    }

    /**
     * Changes a replicate connection to an active connection.
     * @param rrmList list of <code>RepResManID</code> objects
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    public boolean changeToActive(List rrmList) {
        return false;
    }

    /**
     * Creates a standby connection.
     * @param pubsUser standby database connection user
     * @param pubsPwd standby database password
     * @param force force flag
     * @param ptn flag indicating whether to create a Primary Truncation
     * @param skList list of <code>SourceSK</code> objects to be used for this
     *        connection
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    public boolean createStandby(String pubsUser, String pubsPwd, boolean force, boolean ptn, List skList) {
        return false;
    }

    /**
     * Deletes this connection. Does nothing here.
    **/
    public void delete() throws SQLException {
        return;
    }

    /**
     * Gets the details of the physical connections - Primary Queue and
     * Replicate Queue.
     */
    public void getConnDetails() throws SQLException {
        // The details are just a full reload of existence, type, states and reasons.
        load();
    }

    /**
     * Alters this connection. Does nothing here.
     * @param pubsQueueUser database user for the Primary Queue
     * @param maintUserPwd database maint user password for the Primary Queue
     * @param skList third string argument
     */
    public void alter(String pubsQueueUser, String maintUserPwd, String skList) throws SQLException {
        return;
    }

    /**
     * Resumes the specified connections in a background thread: the rep agent and/or
     * the DSI portion of each connection.
     * @param connList list of <code>PhyConnection</code> objects
     * @param threadName thread display name
     * @param resumeRA flag indicating whether to resume the rep agent
     * @param resumeDSI flag indicating whether to resume the DSI portion of the connection.
     * @param skipFirstTran flag whether to skip the first transaction in the next resend.
     * @param execSysTran flag whether to execute system transaction in the next resend.
     */
    public void resume(final List connList,final String threadName, final boolean resumeRA, final boolean resumeDSI, final boolean skipFirstTran, final boolean execSysTran) {

        // A null or empty list returns at once, and no background thread is created.
        if (connList == null || connList.size() <= 0)
            return;

        // The list is walked on a background thread. The loop stops at an interrupt or at the
        // first SQLException, and any remaining connections are not processed. The domain status
        // is refreshed and the thread closed in both cases.
        BkgndThread backgroundThread = new BkgndThread(threadName, getDomainName(), false) {
            public void run() {
                try {
                    ListIterator iter = connList.listIterator();
                    while (!isInterrupted() && iter.hasNext()) {
                        final RMSPhyConnection  conn = (RMSPhyConnection)iter.next();
                        setStatus(BundleManager.getString("ConnectionRes", "RESUME_DLG_TITLE", conn.getName()));
                        // For each connection the rep agent is resumed before the DSI. If the rep
                        // agent step fails, the DSI of that connection is not resumed.
                        if (resumeRA)
                            conn.resumeRepAgent();
                        if (resumeDSI)
                            conn.resumeDSI(skipFirstTran, execSysTran);
                    }

                 } catch (SQLException e) {
                    PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
                    setError(true);
                    setStatus(MessageText.formatExceptionMessage(e));
                }

                RMSPhyConnection.this.getDomain().refreshStatus();
                close();
            }
        };
        backgroundThread.start();
    }

    /**
     * Resumes the rep agent connection.
     * Starts the rep agent and executes the "<b>resume rep agent <connection name> for <controlling rep server></b>" RMS command.
     * @throws SQLException if unable to resume the rep agent
     */
    public void resumeRepAgent() throws SQLException {
        // The rep agent is started before the resume command is sent. The controlling rep server
        // is set on it first, so start targets the same server named in the command.
        RepAgent repAgent = PluginSupport.getSemanticFactory(getDomainName()).getRepAgent(getDS(), getDB());
        repAgent.setControllingRS(getControllingRS());
        repAgent.start();

        RMSConnection rmsConnection = getDomain().getRMSConnection();

        // Without an RMS connection this throws, but the rep agent has already been started above.
        if (rmsConnection != null) {
            String[] args = {getName(), getControllingRS()};
            int rmsVersion = getDomain().getRMSVersionNumber();
            String rcl = _cmdBundle.getCommand(RESUME_LOG, rmsVersion, args);
            Dbg.wassert(rcl != null, "Unable to get resume log transfer command, RMS version: " + rmsVersion);

            RSMResultSet rs = new RSMResultSet(rmsConnection);
            try {
                rs.open(rcl);
                // The reply is logged only when the first row has exactly two columns. Any other
                // shape is ignored without error.
                if (rs.getNextRow() && rs.getColumnCount() == 2)  {
                    String rcode = rs.getColumnString(1);
                    String info = rs.getColumnString(2);
                    PluginSupport.LogInfoMessage(rcode, info);
                }
            } finally {
                rs.close();
                rmsConnection.unlock();
            }
        } else
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
    }

    /**
     * Resumes the DSI portion of this connection.
     * Executes the "<b>resume dsi <connection name> for <controlling rep server></b>" RMS command.<br>
     * If skipFirstTran is TRUE, the option "<b>skip transaction</b>" is appended.
     * If execSysTran is TRUE, the option "<b>execute transaction</b>" is appended.
     * @param skipFirstTran flag whether to skip the first transaction in the next resend.
     * @param execSysTran flag whether to execute system transaction in the next resend.
     * @throws SQLException if unable to resume the DSI
     */
    public void resumeDSI(boolean skipFirstTran, boolean execSysTran) throws SQLException {
        // The two options are exclusive. If both are set anyway, skip wins, because it is tested
        // first below.
        Dbg.wassert(!skipFirstTran || !execSysTran, "Skip and execute cannot both be set to true.");
        RMSConnection rmsConnection = getDomain().getRMSConnection();

        if (rmsConnection != null) {
            // With neither flag set, the options placeholder is filled with an empty string. For
            // example, connection "SRV.pubs" on rep server "RS1" gives "resume dsi SRV.pubs for
            // RS1 " with a trailing space.
            String options = "";
            if (skipFirstTran)
                options = "skip transaction";
            else if (execSysTran)
                options = "execute transaction";

            String[] args = {getName(), getControllingRS(), options};
            int rmsVersion = getDomain().getRMSVersionNumber();
            String rcl = _cmdBundle.getCommand(RESUME_CONN, rmsVersion, args);
            Dbg.wassert(rcl != null, "Unable to get resume connection command, RMS version: " + rmsVersion);

            RSMResultSet rs = new RSMResultSet(rmsConnection);
            try {
                rs.open(rcl);
                if (rs.getNextRow() && rs.getColumnCount() == 2)  {
                    String rcode = rs.getColumnString(1);
                    String info = rs.getColumnString(2);
                    PluginSupport.LogInfoMessage(rcode, info);
                }
            } finally {
                rs.close();
                rmsConnection.unlock();
            }
        } else
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
    }

    /**
     * Suspends the specified connections in a background thread: the rep agent and/or
     * the DSI portion of each connection.
     * @param connList list of <code>PhyConnection</code> objects
     * @param threadName thread display name
     * @param suspendRA flag indicating whether to suspend the rep agent
     * @param suspendDSI flag indicating whether to suspend the DSI portion of the connection.
     * @param waitTran passed to <code>suspendDSI</code>; true suspends with nowait.
     */
    public void suspend(final List  connList,final String threadName, final boolean suspendRA, final boolean suspendDSI, final boolean waitTran) {
        // A null or empty list returns at once, and no thread is started.
        if (connList == null || connList.size() <= 0)
            return;

        // This follows the same pattern as resume. An error on one connection ends the loop, and
        // the refresh and close still run.
        BkgndThread backgroundThread = new BkgndThread(threadName, getDomainName(), false) {
            public void run() {
                try {
                    ListIterator iter = connList.listIterator();
                    while (!isInterrupted() && iter.hasNext()) {
                        final RMSPhyConnection  conn = (RMSPhyConnection)iter.next();
                        setStatus(BundleManager.getString("ConnectionRes", "SUSPEND_DLG_TITLE", conn.getName()));
                        if (suspendRA)
                            conn.suspendRepAgent();
                        if (suspendDSI)
                            conn.suspendDSI(waitTran);
                    }

                 } catch (SQLException e) {
                    PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
                    setError(true);
                    setStatus(MessageText.formatExceptionMessage(e));
                }

                RMSPhyConnection.this.getDomain().refreshStatus();
                close();
            }
        };
        backgroundThread.start();
    }

    /**
     * Suspends the rep agent connection by stopping the rep agent.
     * @throws SQLException if unable to stop the rep agent
     */
    public void suspendRepAgent() throws SQLException {
        RepAgent repAgent = PluginSupport.getSemanticFactory(getDomainName()).getRepAgent(getDS(), getDB());
        repAgent.setControllingRS(getControllingRS());
        // Suspending the rep agent only stops the agent. No RCL command is sent for this half.
        repAgent.stop(false);
    }

    /**
     * Suspends the DSI portion of this connection.
     * Executes the "<b>suspend dsi <connection name> for <controlling rep server></b>" RMS command.
     * No skip transaction is used.
     * With "nowait" if indicated.
     * @param withNoWait true to suspend with nowait
     * @throws SQLException if unable to suspend the DSI
     */
    public void suspendDSI(boolean withNoWait) throws SQLException {
        RMSConnection rmsConnection = getDomain().getRMSConnection();

        if (rmsConnection != null) {
            // Without nowait the third argument is empty. The command then ends after the rep
            // server name, for example "suspend dsi SRV.pubs for RS1 ".
            String[] args = {getName(), getControllingRS(), withNoWait ? "with nowait" : ""};
            int rmsVersion = getDomain().getRMSVersionNumber();
            String rcl = _cmdBundle.getCommand(SUSPEND_CONN, rmsVersion, args);
            Dbg.wassert(rcl != null, "Unable to get suspend connection command, RMS version: " + rmsVersion);

            RSMResultSet rs = new RSMResultSet(rmsConnection);
            try {
                rs.open(rcl);
                if (rs.getNextRow() && rs.getColumnCount() == 2)  {
                    String rcode = rs.getColumnString(1);
                    String info = rs.getColumnString(2);
                    PluginSupport.LogInfoMessage(rcode, info);

                }
            } finally {
                rs.close();
                rmsConnection.unlock();
            }
        } else
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
    }

   /**
     * Filter (hide) each of the specified connections, then refreshes the domain status.
     * @param connList list of <code>RMSPhyConnection</code> objects
     * @param filterRA - true to filter (hide) the rep agent portion of the connections.
     * @param filterDSI - true to filter (hide) the DSI portion of the connections.
     * @throws SQLException if any error happen during the filter operation.
     */
    public void filter(List connList, final boolean filterRA, final boolean filterDSI) throws SQLException{

        // Only a null list returns early. An empty list still triggers a status refresh.
        if (connList == null)
            return;

        ListIterator iter = connList.listIterator();
        while (iter.hasNext()){
            RMSPhyConnection conn = (RMSPhyConnection)iter.next();
            conn.filter(filterRA, filterDSI);
        }

        // The refresh runs once, after all connections are filtered, and only if none of them
        // threw.
        getDomain().refreshStatus();
    }

    /**
     * Filter (hide) this connection by setting the rep agent and DSI filters.
     * @param filterRA - true to filter (hide) the rep agent portion of this connection.
     * @param filterDSI - true to filter (hide) the DSI portion of this connection.
     * @throws SQLException if unable to filter (hide) this connection.
     */
    public void filter(final boolean filterRA, final boolean filterDSI) throws SQLException{
        // The rep agent filter is sent before the DSI filter. An exception from the first means
        // the DSI filter is not changed.
        filterRA(filterRA);
        filterDSI(filterDSI);
    }

    /**
     * Filter (hide) the RA portion of this connection.
     * Executes the "<b>filter <connection name> for <controlling rep server> rep agent=[on|off]</b>" RMS command.
     * @param  on - true or false
     * @throws SQLException if unable to filter (hide) this connection.
     */
    public void filterRA(final boolean on) throws SQLException {
        RMSConnection rmsConnection = getDomain().getRMSConnection();

        if (rmsConnection != null) {
            // The third argument is the literal "on" or "off", giving for example "filter SRV.pubs
            // for RS1 rep agent=on".
            String[] args = {getName(), getControllingRS(), (on ? "on" : "off")};
            int rmsVersion = getDomain().getRMSVersionNumber();
            String rcl = _cmdBundle.getCommand(FILTER_RA, rmsVersion, args);
            // A null or empty command means this RMS version has no filter command. The throw is
            // outside the try/finally below, so the lock has to be released here first.
            if (rcl == null || rcl.length() == 0){
                rmsConnection.unlock();
                throw new SQLException(BundleManager.getString("ConnectionRes", "RMS_UPGRADE_REQUIRED"), "_RSM_", 12);
            }

            RSMResultSet rs = new RSMResultSet(rmsConnection);
            try {
                rs.open(rcl);
                if (rs.getNextRow() && rs.getColumnCount() == 2)  {
                    String rcode = rs.getColumnString(1);
                    String info = rs.getColumnString(2);
                    PluginSupport.LogInfoMessage(rcode, info);
                }
            } finally {
                rs.close();
                rmsConnection.unlock();
            }
        } else
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
    }

    /**
     * Filter (hide) the DSI portion of this connection.
     * Executes the "<b>filter <connection name> for <controlling rep server> dsi=[on|off]</b>" RMS command.
     * @param  on - true or false
     * @throws SQLException if unable to filter (hide) this connection.
     */
    public void filterDSI(final boolean on) throws SQLException{
        RMSConnection rmsConnection = getDomain().getRMSConnection();

        if (rmsConnection != null) {
            // This produces, for example, "filter SRV.pubs for RS1 dsi=off".
            String[] args = {getName(), getControllingRS(), (on ? "on" : "off")};
            int rmsVersion = getDomain().getRMSVersionNumber();
            String rcl = _cmdBundle.getCommand(FILTER_DSI, rmsVersion, args);
            // Same rule as filterRA. The unlock must come before the throw, because the finally
            // block below does not cover it.
            if (rcl == null || rcl.length() == 0){
                rmsConnection.unlock();
                throw new SQLException(BundleManager.getString("ConnectionRes", "RMS_UPGRADE_REQUIRED"), "_RSM_", 12);
            }

            RSMResultSet rs = new RSMResultSet(rmsConnection);
            try {
                rs.open(rcl);
                if (rs.getNextRow() && rs.getColumnCount() == 2)  {
                    String rcode = rs.getColumnString(1);
                    String info = rs.getColumnString(2);
                    PluginSupport.LogInfoMessage(rcode, info);
                }
            } finally {
                rs.close();
                rmsConnection.unlock();
            }
        } else
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
    }

    /**
     * Retrieves the RCL script for this connection.
     * @throws SQLException if unable to get the RCL script for this connection
     * @return RCL script for this connection
     */
    public String getRCLScript() throws SQLException {
        return "";
    }

    /**
     * Retrieves the RCL script for this connection - Primary Queue (Active database Rep Agent).
     * @throws SQLException if unable to get the Active Database RCL script for this connection
     * @return active database Rep Agent (Primary Queue) script
     */
    public String getActiveRCLScript() throws SQLException {
        return "";
    }

    /**
     * Retrieves the RCL script for this connection - Replicate Queue (Standby Database DSI).
     * @throws SQLException if unable to get the Replicate Queue RCL script for this connection
     * @return Standby Database DSI (Replicate Queue) script
     */
    public String getStandbyRCLScript() throws SQLException {
        return "";
    }
}
