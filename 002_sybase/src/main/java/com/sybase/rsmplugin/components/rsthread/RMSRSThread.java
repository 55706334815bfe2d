package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Thread row read from the RMS, identified by spid and owning replication server. Natural ordering
 * is by numeric spid, with non-numeric spids counted as 0.
 */
public class RMSRSThread implements RSThread, Comparable {

    /**
     * Placeholder spid used when the RMS returns a null or blank spid, so the constructor's
     * non-empty check still holds.
     */
    private static final String SUSPENDED_SPID = "Null";

    private RMSDomain _domain = null;
    private String _rs = null;
    private String _spid = null;
    private String _type = null;
    private String _state = null;
    private String _info = null;

    /**
     * Database specific queries for different versions of RMS
     */
    private static final String GET_THREADS = "GET_THREADS";
    private static final String GET_DIST_THREADS = "GET_DIST_THREADS";
    private static final String GET_DSI_THREADS = "GET_DSI_THREADS";
    private static final String GET_RSI_THREADS = "GET_RSI_THREADS";
    private static final String GET_SQM_THREADS = "GET_SQM_THREADS";
    private static final String GET_SQT_THREADS = "GET_SQT_THREADS";

    /**
     * Each row is a command key, a version number and a query template whose {0} is filled with
     * the replication server name by the command bundle.
     */
    private static final Object[][] contents = {
            {
                    GET_THREADS,
                    new Integer(1500),
                    "get threads for {0}"},
            {
                    GET_DIST_THREADS,
                    new Integer(1500),
                    "get threads for {0} dist"},
            {
                    GET_DSI_THREADS,
                    new Integer(1500),
                    "get threads for {0} dsi"},
            {
                    GET_RSI_THREADS,
                    new Integer(1500),
                    "get threads for {0} rsi"},
            {
                    GET_SQM_THREADS,
                    new Integer(1500),
                    "get threads for {0} sqm"},
            {
                    GET_SQT_THREADS,
                    new Integer(1500),
                    "get threads for {0} sqt"}
    };

    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     * Create an RSThread from the spid, replication server name and domain
     * information
     * 
     * @param spid thread spid.
     * @param rsName replication server name.
     * @param domain the current RMSDomain.
     */
    public RMSRSThread(String spid, String rsName, RMSDomain domain) {
        Dbg.wassert((spid != null) && (spid.length() > 0),
                "Null or empty spid parameter.");
        Dbg.wassert((rsName != null) && (rsName.length() > 0),
                "Null or empty replication server name parameter.");
        Dbg.wassert(domain != null, "Null RMS domain parameter.");

        _spid = spid;
        _rs = rsName;
        _domain = domain;
    }

    /**
     * Compare two RSThread objects based on their spid numbers.
     * <p>
     * @param obj a second RSThread to be compared.
     * @return 0 if the two spids are equal, a negative value if this spid is
     *         smaller, a positive value if it is greater, or -1 if the given
     *         object is not an RMSRSThread.
     */
    public int compareTo(Object obj) {

        // Any non-RMSRSThread sorts before this one, so this ordering is not symmetric for mixed
        // lists.
        if (! (obj instanceof RMSRSThread)) {
            return (-1);
        }

        int thisSpid = 0;
        try {
            // A non-numeric spid such as SUSPENDED_SPID counts as 0, so suspended threads sort
            // ahead of every positive spid and tie with each other.
            thisSpid = Integer.parseInt(getSpid());
        } catch (NumberFormatException nfe) {
            ;// suspended threads
        }

        int thatSpid = 0;
        try {
            thatSpid = Integer.parseInt(((RMSRSThread) obj).getSpid());
        } catch (NumberFormatException nfe) {
            ;// suspended threads
        }

        // Subtraction is enough for ordinary spids; values near the int limits would overflow and
        // give the wrong sign.
        return (thisSpid - thatSpid);
    }

    /**
     * Return a name for the RS thread name.
     * <p>
     * @return the thread's spid.
     */
    public String getName() {
        return (this.getSpid());
    }

    public RMSDomain getDomain() {
        Dbg.wassert((_domain != null), "Null domain attribute.");
        return (_domain);
    }

    public String getDomainName() {
        Dbg.wassert((_domain != null), "Null domain attribute.");
        return (_domain.getName());
    }

    public boolean isControlledByRSMS() {
        return (true);
    }

    /**
     * Return the fully qualified name of the class of this instance.
     * <p>
     * @return the java class name of this instance.
     */
    public String getType() {
        return (this.getClass().getName());
    }

    /**
     * Get all the threads for the given repServer.
     * <p>
     * @param repServer the current rep server.
     * @param domain the current domain.
     * @return a list of RSThreads.
     * @throws SQLException if a SQLException error occurs.
     */
    public static List getRSThreads(String repServer, RMSDomain domain)
            throws SQLException {

        // Runs the GET_THREADS query for the RMS version of the domain and builds one thread per
        // row. Returns an empty list when the domain has no connection.
        Dbg.wassert((repServer != null) && (repServer.length() > 0),
                "Null or empty controlling rep server name parameter.");
        Dbg.wassert(domain != null, "Null RMS domain parameter.");

        List threadList = new ArrayList();

        RMSConnection conn = domain.getRMSConnection();
        if (conn != null) {

            int rmsVersionNmbr = domain.getRMSVersionNumber();
            String command = _cmdBundle.getCommand(GET_THREADS, rmsVersionNmbr,
                    repServer);
            Dbg.wassert(command != null,
                    "Unable to get thread query, RMS version: " + rmsVersionNmbr);

            // The connection must be unlocked in the finally block, even if open or a row read
            // throws, or later queries on this domain cannot use it.
            RSMResultSet rs = new RSMResultSet(conn);
            try {

                rs.open(command);
                while (rs.getNextRow()) {

                    String spid = rs.getColumnString(1);
                    if (spid != null) {
                        spid = spid.trim();
                    }
                    // A blank or null spid is stored as SUSPENDED_SPID, which compareTo treats as
                    // 0.
                    if ((spid == null) || (spid.length() == 0)) {
                        spid = SUSPENDED_SPID;
                    }

                    RMSRSThread thread = new RMSRSThread(spid, repServer,
                            domain);

                    // Columns 2 to 4 are type, state and info; type and state must be non-empty,
                    // while a null info is stored as "".
                    thread.setThreadType(rs.getColumnString(2));
                    thread.setState(rs.getColumnString(3));
                    thread.setInfo(rs.getColumnString(4));

                    threadList.add(thread);
                }
            } finally {
                rs.close();
                conn.unlock();
            }
        }

        // Sorted by numeric spid through compareTo.
        Collections.sort(threadList);

        return (threadList);
    }

    /**
     * Get the details for the DIST threads for the given rep server.
     * <p>
     * @param repServer the replication server name.
     * @param domain the current RMS domain.
     * @return a list of string arrays, the first holding the column headings.
     * @throws SQLException on error.
     */
    public static List getDISTThreads(String repServer, RMSDomain domain)
            throws SQLException {

        Dbg.wassert((repServer != null) && (repServer.length() > 0),
                "Null or empty controlling rep server name parameter.");
        Dbg.wassert(domain != null, "Null RMS domain parameter.");

        return (getThreadDetails(repServer, domain, GET_DIST_THREADS));
    }

    /**
     * Get the details for the DSI threads for the given rep server.
     * <p>
     * @param repServer the replication server name.
     * @param domain the current RMS domain.
     * @return a list of string arrays, the first holding the column headings.
     * @throws SQLException if a SQLException error occurs.
     */
    public static List getDSIThreads(String repServer, RMSDomain domain)
            throws SQLException {

        Dbg.wassert((repServer != null) && (repServer.length() > 0),
                "Null or empty controlling rep server name parameter.");
        Dbg.wassert(domain != null, "Null RMS domain parameter.");

        return (getThreadDetails(repServer, domain, GET_DSI_THREADS));
    }

    /**
     * Get the details for the RSI threads for the given rep server.
     * <p>
     * @param repServer the replication server name.
     * @param domain the current RMS domain.
     * @return a list of string arrays, the first holding the column headings.
     * @throws SQLException if a SQLException error occurs.
     */
    public static List getRSIThreads(String repServer, RMSDomain domain)
            throws SQLException {

        Dbg.wassert((repServer != null) && (repServer.length() > 0),
                "Null or empty controlling rep server name parameter.");
        Dbg.wassert(domain != null, "Null RMS domain parameter.");

        return (getThreadDetails(repServer, domain, GET_RSI_THREADS));
    }

    /**
     * Get the details for the SQM threads for the given rep server.
     * <p>
     * @param repServer the replication server name.
     * @param domain the current RMS domain.
     * @return a list of string arrays, the first holding the column headings.
     * @throws SQLException if a SQLException error occurs.
     */
    public static List getSQMThreads(String repServer, RMSDomain domain)
            throws SQLException {

        Dbg.wassert((repServer != null) && (repServer.length() > 0),
                "Null or empty controlling rep server name parameter.");
        Dbg.wassert(domain != null, "Null RMS domain parameter.");

        return (getThreadDetails(repServer, domain, GET_SQM_THREADS));
    }

    /**
     * Get the details for the SQT threads for the given rep server.
     * <p>
     * @param repServer the replication server name.
     * @param domain the current RMS domain.
     * @return a list of string arrays, the first holding the column headings.
     * @throws SQLException if a SQLException error occurs.
     */
    public static List getSQTThreads(String repServer, RMSDomain domain)
            throws SQLException {

        Dbg.wassert((repServer != null) && (repServer.length() > 0),
                "Null or empty controlling rep server name parameter.");
        Dbg.wassert(domain != null, "Null RMS domain parameter.");

        return (getThreadDetails(repServer, domain, GET_SQT_THREADS));
    }

    /**
     * Shared body of the per-type detail queries. The result is a heading row followed by data
     * rows, or an empty list when there is no connection.
     */
    protected static List getThreadDetails(String repServer, RMSDomain domain,
            String cmdConstant) throws SQLException {

        Dbg.wassert((repServer != null) && (repServer.length() > 0),
                "Null or empty controlling rep server name parameter.");
        Dbg.wassert((cmdConstant != null) && (cmdConstant.length() > 0),
                "Null or empty command constant parameter.");
        Dbg.wassert(domain != null, "Null RMS domain parameter.");

        List tdls = new ArrayList();
        RMSConnection conn = domain.getRMSConnection();
        if (conn != null) {

            int rmsVersionNmbr = domain.getRMSVersionNumber();
            String command = _cmdBundle.getCommand(cmdConstant, rmsVersionNmbr,
                    repServer);
            Dbg.wassert(command != null,
                    "Unable to get thread query, RMS version: " + rmsVersionNmbr);

            RSMResultSet rs = new RSMResultSet(conn);
            try {
                rs.open(command);
                // Assigned only after the query succeeds, so an exception leaves no partial list
                // behind.
                tdls = loadThreadList(rs);
            } finally {
                rs.close();
                conn.unlock();
            }
        }

        // The heading row is sorted together with the data rows, so where it ends up depends on
        // SpidComparator.
        Collections.sort(tdls, new SpidComparator());

        return (tdls);
    }

    /**
     * Returns a list of string arrays with the data contained in the given
     * result set. The first string array will contain the column headings.
     * <p>
     * @param rs a RSMResultSet.
     * @return a list of string arrays, with the first string array containing
     *         the column headings.
     * @exception SQLException if a SQL exception occurs.
     */
    protected static List loadThreadList(RSMResultSet rs) throws SQLException {

        Dbg.wassert(rs != null, "Null result set parameter.");

        List tdls = new ArrayList();
        int colCnt = rs.getColumnCount();
        if (colCnt > 0) {

            ResultSetMetaData rsmd = rs.getResultSetMetaData();
            int metaColCnt = rsmd.getColumnCount();

            // Every row has exactly colCnt entries. Missing labels or values become "", so
            // consumers can index columns without null checks.
            String[] arr = new String[colCnt];
            for (int i = 1; i <= colCnt; i++) {

                // make sure column count in meta data is the same as actual
                // results...
                if (i > metaColCnt) {
                    arr[i - 1] = "";
                } else {
                    String str = rsmd.getColumnLabel(i);
                    arr[i - 1] = (str != null ? str.trim() : "");
                }
            }

            tdls.add(arr); // add column headings

            while (rs.getNextRow()) {

                // A fresh array is needed for each row because the list keeps a reference to every
                // array it is given.
                arr = new String[colCnt];
                for (int i = 1; i <= colCnt; i++) {

                    String str = rs.getColumnString(i);
                    arr[i - 1] = (str != null ? str.trim() : "");
                }

                tdls.add(arr); // add a row of data
            }
        }

        return (tdls);
    }

    public String getSpid() {
        Dbg.wassert(((_spid != null) && (_spid.length() > 0)),
                "Null or empty spid attribute.");
        return (_spid);
    }

    public String getThreadType() {
        Dbg.wassert(((_type != null) && (_type.length() > 0)),
                "Null or empty thread type attribute.");
        return (_type);
    }

    public void setThreadType(String type) {
        Dbg.wassert(((type != null) && (type.length() > 0)),
                "Null or empty type parameter.");
        _type = type.trim();
    }

    public String getState() {
        Dbg.wassert(((_state != null) && (_state.length() > 0)),
                "Null or empty thread state attribute.");
        return (_state);
    }

    public void setState(String state) {
        Dbg.wassert(((state != null) && (state.length() > 0)),
                "Null or empty state parameter.");
        _state = state.trim();
    }

    public String getInfo() {
        if (_info == null) {
            return ("");
        }
        return (_info);
    }

    public void setInfo(String info) {
        _info = (info == null ? "" : info.trim());
    }

    /**
     * For DSI, DIST and DSI EXEC threads, the component is the last word of info; for all other
     * types it is the whole info text.
     */
    public String getComponentName() {

        String compName = "";

        if (isDSI() || isDIST() || getThreadType().equalsIgnoreCase(DSI_EXEC_THREAD)) {
            compName = trimInfo();
        } else {
            compName = getInfo();
        }

        return (compName);
    }

    /**
     * Determine whether this is a Rep Agent thread.
     * <p>
     * @return true if this is a Rep Agent thread, or otherwise false.
     */
    public boolean isRepAgent() {
        return (getThreadType().equalsIgnoreCase(REP_AGENT_THREAD));
    }

    /**
     * Determine whether this is a DIST thread.
     * <p>
     * @return true if this is a DIST thread, or otherwise false.
     */
    public boolean isDIST() {
        return (getThreadType().equalsIgnoreCase(DIST_THREAD));
    }

    /**
     * Determine whether this is a DSI thread.
     * <p>
     * @return true if this is a DSI thread, or otherwise false.
     */
    public boolean isDSI() {
        return (getThreadType().equalsIgnoreCase(DSI_THREAD));
    }

    /**
     * Determine whether this is a Route (RSI) thread.
     * <p>
     * @return true if this is a Route (RSI) thread, or otherwise false.
     */
    public boolean isRoute() {
        return (getThreadType().equalsIgnoreCase(RSI_THREAD));
    }

    /**
     * Determine whether this is a Queue (SQM or SQT) thread.
     * <p>
     * @return true if this is a Queue (SQM or SQT) thread, or otherwise false.
     */
    public boolean isQueue() {
        return (getThreadType().equalsIgnoreCase(SQM_THREAD) || getThreadType().equalsIgnoreCase(SQT_THREAD));
    }

    /**
     * Determine whether this is a user task.
     * <p>
     * @return true if this is a user task, or otherwise false.
     */
    public boolean isUser() {
        return (getThreadType().equalsIgnoreCase(USER_THREAD));
    }

    /**
     * Determine whether this thread is dead or down.
     * <p>
     * @return true if this thread is dead or down. or false otherwise.
     */
    public boolean isDown() {
        return (getState().equalsIgnoreCase(DOWN_STATE));
    }

    /**
     * Determine whether thread is suspended.
     * <p>
     * @return true if this thread is suspended, or false otherwise.
     */
    public boolean isSuspended() {
        return (getState().equalsIgnoreCase(SUSPENDED_STATE));
    }

    /**
     * Returns the last space-separated token of info, for example "DSI conn ds.db" gives "ds.db".
     * A null or empty info is returned unchanged.
     */
    protected String trimInfo() {

        String trmInfo = _info;

        if ((trmInfo != null) && (trmInfo.length() > 0)) {

            trmInfo = trmInfo.trim();
            int pos = trmInfo.lastIndexOf(' ');
            if (pos >= 0) {
                trmInfo = trmInfo.substring(pos).trim();
            }
        }

        return (trmInfo);
    }

    /**
     * Return the replication server for the thread.
     * <p>
     * @return the replication server name.
     */
    public String getRepServer() {
        Dbg.wassert(((_rs != null) && (_rs.length() > 0)),
                "Null or empty Replication Server name attribute.");
        return (_rs);
    }

    /**
     * Get the reason why this thread may be of interest to the user.
     * <p>
     * @return the Thread's reason for interest.
     */
    public String getReason() {
        // The first matching type and state pair wins, and DSI is checked before the others. Any
        // unlisted combination falls back to the raw info text.
        String reason = "";
        if (isDSI() && isSuspended()) {
            reason = BundleManager.getString("RSThreadRes", "DSI_SUSPENDED",
                    getComponentName());
        } else if (isDSI() && isDown()) {
            reason = BundleManager.getString("RSThreadRes", "DSI_DEAD",
                    getComponentName());
        } else if (isRepAgent() && isSuspended()) {
            reason = BundleManager.getString("RSThreadRes", "RA_SUSPENDED",
                    getComponentName());
        } else if (isRepAgent() && isDown()) {
            reason = BundleManager.getString("RSThreadRes", "RA_DEAD",
                    getComponentName());
        } else if (isRoute() && isSuspended()) {
            reason = BundleManager.getString("RSThreadRes", "ROUTE_SUSPENDED",
                    getComponentName());
        } else if (isRoute() && isDown()) {
            reason = BundleManager.getString("RSThreadRes", "ROUTE_DEAD",
                    getComponentName());
        } else if (isQueue() && isSuspended()) {
            reason = BundleManager.getString("RSThreadRes", "QUEUE_SUSPENDED",
                    getComponentName());
        } else if (isQueue() && isDown()) {
            reason = BundleManager.getString("RSThreadRes", "QUEUE_DEAD",
                    getComponentName());
        } else {
            reason = getInfo();
        }

        return (reason);
    }
}
