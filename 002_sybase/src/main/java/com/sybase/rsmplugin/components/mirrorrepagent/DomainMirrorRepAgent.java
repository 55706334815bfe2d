package com.sybase.rsmplugin.components.mirrorrepagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndSummaryThread;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.EnvServerStatusSO;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.MRAConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Single instance of a Mirror Rep Agent belonging to a Domain.
 */
public class DomainMirrorRepAgent extends EnvServerStatusSO implements MirrorRepAgent, Comparable
{
    // Commands for managing Mirror Rep Agent's
    // Shutdown
    private static final String SHUTDOWN = "SHUTDOWN";
    // Resume
    private static final String RESUME = "RESUME";
    // Suspend
    private static final String SUSPEND = "SUSPEND";
    // Status
    private static final String RA_STATUS = "RA_STATUS";
    // Initialize Replication Agent thread
    private static final String PDB_INIT = "PDB_INIT";
    // Initialize Replication Agent thread and mark truncation point
    private static final String PDB_INIT_TRUNC = "PDB_INIT_TRUNC";
    // Initialize Replication Agent ra_init
    private static final String RA_INIT = "RA_INIT";
    // Test the connection
    private static final String TEST_CONNECTION = "TEST_CONNECTION";

    // MirrorRepAgent commands based on version
    private static final Object[][] contents =
    {
        // KEY              VERSION     VALUE
        { SHUTDOWN,         new Integer(1260),
                            "shutdown" },
        { RESUME,           new Integer(1260),
                            "resume" },
        { SUSPEND,          new Integer(1260),
                            "suspend" },
        { RA_STATUS,        new Integer(1260),
                            "ra_status" },
        { PDB_INIT,         new Integer(1200),
                            "pdb_init" },
        { PDB_INIT_TRUNC,   new Integer(1200),
                            "pdb_init move_truncpt" },
        { RA_INIT,          new Integer(1200),
                            "ra_init" },
        { TEST_CONNECTION,  new Integer(1260),
                            "test_connection" }
    };
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     * Constructor
     * @param name MirrorRepAgent name.
     * @param domain Domain that this MirrorRepAgent belongs to.
     */
    public DomainMirrorRepAgent(String name, EnvDomain domain)
    {
        super(name, domain);

        // Set cached state and reasons
        StatusSO status = getDomain().getStatus(getType(), getName());
        if (status != null)
        {
            // Reuse the state and reasons the domain already holds for this agent, so a newly
            // built object shows the last known status without contacting the agent.
            setState(status.getRSState());
            setReasons(status.getReasons());
        }
        else
        {
            // No status is held for this agent yet, so start in state 3, which getStateString
            // reports as unknown.
            setState(3);
        }
    }

    /**
     * Compare ourselves with another DomainMirrorRepAgent object by name.
     * @param o Object to compare to.
     * @return <0 if we are less, 0 if equal, >0 if we are larger than o.
     */
    public int compareTo(Object o)
    {
        // Agents are ordered by name only, which is the order getMirrorRepAgents sorts into.
        if (o instanceof DomainMirrorRepAgent)
        {
            return getName().compareTo(((DomainMirrorRepAgent)o).getName());
        }
        else
        {
            // Comparing with any other type trips the debug assertion and then returns -1, so such
            // an object always sorts after this one.
            Dbg.wassert(false, "CompareTo is comparing a non-DomainMirrorRepAgent object.");
            return -1;
        }
    }

    /**
     * Server type
     */
    public String getType()
    {
        // The type is the runtime class name, and the constructor uses it with the name to look up
        // the cached status, so a subclass looks up its status under its own class name.
        return getClass().getName();
    }

    /**
     * Static, factory method for retrieving a MirrorRepAgent.
     * @param name MirrorRepAgent name
     * @param domain Domain that contains this MirrorRepAgent.
     * @return The MirrorRepAgent or null if it doesn't exist.
     */
    public static MirrorRepAgent getMirrorRepAgent(String name, EnvDomain domain)
    {
        // These are debug assertions only. The code after them still runs on a null domain or an
        // empty name.
        Dbg.wassert(domain != null, "Null domain connection parameter.");
        Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");

        // A fresh list of agents is built for every call, so the result is a new object and not
        // one shared with other callers.
        MirrorRepAgent mrep = null;
        // Get the Mirror Rep Agents of the domain
        List l = getMirrorRepAgents(domain);
        if (l != null)
        {
            ListIterator li = l.listIterator();
            // Stop at the first name that matches. Names come from the domain's server name list,
            // so a repeated name would give only the first entry.
            while (li.hasNext() && mrep == null)
            {
                MirrorRepAgent rep = (MirrorRepAgent)li.next();
                if (rep.getName().equals(name))
                {
                    mrep = rep;
                }
            }
        }
        return mrep;
    }

    /**
     * Static, factory method for retrieving a MirrorRepAgent.
     * @param serverName Source server name
     * @param databaseName Database name
     * @param domain Domain that contains this MirrorRepAgent
     * @return The MirrorRepAgent or null if it doesn't exist.
     */
    public static MirrorRepAgent getMirrorRepAgent(String serverName, String databaseName, EnvDomain domain) throws SQLException
    {
        Dbg.wassert(domain != null, "Null domain connection parameter.");
        Dbg.wassert(serverName != null && serverName.length() > 0, "Null or empty server name parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0, "Null or empty database name parameter.");

        // An agent matches when its source ds and db, joined with a dot, equal
        // serverName.databaseName. For example, server "PDS" and database "pubs2" match the
        // connection name "PDS.pubs2".
        DomainMirrorRepAgent mrep = null;

        // Get the Mirror Rep Agents of the domain
        List l = getMirrorRepAgents(domain);
        if (l != null)
        {
            ListIterator li = l.listIterator();
            while (li.hasNext() && mrep == null)
            {
                DomainMirrorRepAgent rep = (DomainMirrorRepAgent)li.next();
                String connectionName = rep.getConnectionName();
                // getConnectionName returns null when either source parameter is unset or empty,
                // so agents without both values never match.
                if (connectionName != null && connectionName.equals(serverName + "." + databaseName))
                {
                    mrep = rep;
                }
            }
        }
        return mrep;
    }

    /**
     * Static, factory method for getting a list of replication agents from a domain.
     * @param domain Domain to query.
     * @return List of DomainMirrorRepAgent instances
     */
    public static List getMirrorRepAgents(EnvDomain domain)
    {
        Dbg.wassert(domain != null, "Null domain connection parameter.");

        // Build one object per server name the domain reports. An empty name list gives an empty
        // list, never null.
        List l = new ArrayList();

        // Get the Mirror Rep Agent server names of the domain
        ListIterator li = domain.getMirrorRepAgentServerNames().listIterator();
        while (li.hasNext())
        {
            String name = (String)li.next();
            // Each constructor call reads the cached status from the domain, so the returned
            // agents carry their last known state.
            l.add(new DomainMirrorRepAgent(name, domain));
        }

        //Sort the list
        Collections.sort(l);

        return l;
    }

    /**
     * Monitor the status of a Mirror Replication Agent.
     * @param conn Connection to the Mirror Replication Agent.
     * @return State of Replication Agent: active, admin or unknown.
     * @exception SQLException Could not obtain the status.
     */
    public int getMRAState(MRAConnection conn) throws SQLException
    {
        // The result maps ra_status output to agent states: 5 for REPLICATING, 6 for ADMIN and 3
        // for anything else, including no rows.
        String reason = new String();

        if(conn != null)
        {
            // Get ra_status command for this version
            int version = conn.getVersionNumber();
            // The command table has one entry per version key. RA_STATUS is listed under 1260, so
            // whether an older agent gets a command depends on CommandBundle's lookup rules.
            String cmd = _cmdBundle.getCommand(RA_STATUS,version);
            Dbg.wassert(cmd != null, "Unable to get ra_status command, Mirror Rep Agent version: " + version);

            // Obtain status of Replication Agent
            RSMResultSet res = new RSMResultSet(conn);
            try
            {
                res.open(cmd);
                // Only the first row is read. Its second column is kept as a reason even when the
                // state turns out to be unknown.
                if(res.getNextRow())
                {
                    // Column 1 holds the state, column 2 the details
                    String state = res.getColumnString(1).trim().toUpperCase();
                    reason = res.getColumnString(2);
                    addReason(reason);
                    // Handle STATE: REPLICATING ...
                    if(state.startsWith("REPLICATING"))
                    {
                        return 5;
                    }
                    // Handle STATE: ADMIN
                    else if(state.equalsIgnoreCase("ADMIN"))
                    {
                        return 6;
                    }
                    else
                    {
                        // Unknown state
                        return 3;
                    }
                }
                else
                {
                    return 3;
                }
            }
            finally
            {
                // Remove connection lock
                res.close();
                conn.unlock();
            }
        }
        else
        {
            // A missing connection is reported as an SQLException with SQL state "_RSM_" and
            // vendor code 3, like the other operations in this class.
            throw new SQLException(BundleManager.getString("RepServerRes",
                                                           "NULL_SERVER",
                                                           getName()),
                                   "_RSM_",
                                   3);
        }
    }

    /**
     * Gather status and reasons for this MirrorRepAgent.
     */
    public void loadStatus()
    {
        monitor();
    }

    /**
     * Monitor the status of our Mirror Rep Agent.
     */
    public void monitor()
    {
        // Reasons are cleared first, so only the reasons from this pass remain, including the one
        // from ra_status.
        clearReasons();
        MRAConnection conn = (MRAConnection)getDomain().getConnection(getName());
        if(conn != null)
        {
            // Open the connection and read the state it reports. If opening fails, the
            // connection's own state is still used, so an unreachable agent is mapped below and
            // does not throw.
            int status = 0;
            try
            {
                // Open connection to Mirror Replication Agent
                conn.open();
                status = conn.getState();
            }
            catch(SQLException e)
            {
                // Opening failed, use the state the connection reports
                status = conn.getState();
            }
            finally
            {
                // Remove connection lock, unless getMRAState will remove it after its query
                if(status != MRAConnection.CONNECTION_OPENED)
                {
                    conn.unlock();
                }
            }

            // Map the connection state to the agent state
            switch(status)
            {
                // Connection state 1 means the agent can be queried. A failed ra_status query
                // leaves the previous agent state unchanged.
                case 1:
                    try
                    {
                        // Get Replication Agent State
                        setState(getMRAState(conn));
                    }
                    catch(SQLException e)
                    {
                        // Keep the current state
                    }
                    break;
                // Connection state 3 maps to agent state 1, which getStateString shows as timed
                // out. Every other connection state shows as down.
                case 3:
                    setState(1);
                    break;
                default:
                    setState(0);
                    break;
            }

            // Check for reason code
            String reason = conn.getReason();
            // The connection's reason is added after the switch, so it appears along with any
            // reason ra_status supplied.
            if(reason != null && reason.length() > 0)
            {
                addReason(reason);
            }
        }
        else
        {
            // With no connection for this name, the agent's state is unknown.
            setState(3);
        }
    }

    /**
     * Return the version string, or an empty string if there is no connection.
     */
    public String getVersionString()
    {
        // The result is the empty string, never null, when the domain has no connection for this
        // agent.
        String version = "";
        MRAConnection conn = (MRAConnection)getDomain().getConnection(getName());
        if(conn != null)
        {
            version = conn.getVersionString();
            conn.unlock();
        }
        return(version);
    }

    /**
     * Return the state string.
     */
    public String getStateString()
    {
        String state = "";
        // These cases cover every state this class sets except 4, which suspend() sets. State 4
        // falls to the default branch, trips the assertion and returns an empty string.
        switch (getRSState())
        {
            case 0:
                state = BundleManager.getString("MirrorRepAgentRes",
                                                "DOWN_STATE");
                break;
            case 1:
                state = BundleManager.getString("MirrorRepAgentRes",
                                                "TIMED_OUT_STATE");
                break;
            case 3:
                state = BundleManager.getString("MirrorRepAgentRes",
                                                "UNKNOWN_STATE");
                break;
            case 5:
                state = BundleManager.getString("MirrorRepAgentRes",
                                                "ACTIVE_STATE");
                break;
            case 6:
                state = BundleManager.getString("MirrorRepAgentRes",
                                                "ADMIN_STATE");
                break;
            default:
                Dbg.wassert(false, "Unexpected MirrorRepAgent State");
                break;
        }
        return(state);
    }

    /**
     * Alter MirrorRepAgent connection parameters.
     * @param hostname Hostname or IP address
     * @param port Port number
     * @param username Username
     * @param password Password, cannot be null
     * @param chSet Current character set.
     * @param lang Current language.
     * @param flag Not used.
     * @param value Not used.
     * @exception SQLException Could not alter parameters.
     */
    public void alter(String hostname, String port, String username, String password, String chSet,
                      String lang, boolean flag, int value) throws SQLException
    {
        // flag and value are ignored. The fixed label is passed to the inherited alter.
        alter(hostname,port,username,password,chSet,lang, "Mirror Replication Agent");
    }

    /**
     * Drop the Mirror Rep Agent from RSM's domain cache.
     */
    public void drop()
    {
        // This removes the agent only from the domain's list of servers. No command is sent to the
        // agent.
        getDomain().deleteServer(this.getName());
    }

    /**
     * Shutdown the Mirror Rep Agent.
     * @exception SQLException Could not shutdown the Mirror Rep Agent.
     */
    public void shutdown() throws SQLException
    {
        MRAConnection conn = (MRAConnection)getDomain().getConnection(getName());
        if(conn != null)
        {
            // Get shutdown command for this version
            int version = conn.getVersionNumber();
            String cmd = _cmdBundle.getCommand(SHUTDOWN,version);
            Dbg.wassert(cmd != null, "Unable to get shutdown command, Mirror Rep Agent version: " + version);

            try
            {
                conn.execute(cmd);
            }
            catch(SQLException e)
            {
                // if the server went down then we are done
                if(e.getSQLState() != null && e.getSQLState().equals("JZ006"))
                {
                    conn.setState(0);
                    setState(0);
                    // Clear reasons
                    clearReasons();
                }
                else
                {
                    throw e;
                }
            }
            finally
            {
                conn.unlock();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString("RepServerRes",
                                                           "NULL_SERVER",
                                                           getName()),
                                   "_RSM_",
                                   3);
        }
    }

    /**
     * Resume all marked Mirror Replication Agents
     * @param mraList list of MirrorRepAgents
     */
    public void resume(final List mraList)
    {
        // A null or empty list starts no thread and does nothing.
        if(mraList != null && mraList.size() > 0)
        {
            // Generate thread title
            String mraNames = getName();
            // The title names only this agent, and adds a suffix when the list holds more than
            // one.
            if (mraList.size() > 1)
            {
                mraNames += ", ..."; // TODO need to handle internationalization
            }
            String title = BundleManager.getString("MirrorRepAgentRes",
                                                   "RESUME_DLG_TITLE",
                                                   mraNames);
            // Create background thread to execute resume
            BkgndThread bt =
            new BkgndThread(title, getDomainName(), false)
            {
                public void run()
                {
                    try
                    {
                        ListIterator li = mraList.listIterator();
                        // The loop stops when the thread is interrupted or the first agent fails.
                        // Agents after a failure are not resumed.
                        while (!isInterrupted() && li.hasNext())
                        {
                            // The cast requires every list element to be a DomainMirrorRepAgent,
                            // or a ClassCastException is thrown, which the SQLException handler
                            // does not catch.
                            DomainMirrorRepAgent mra = (DomainMirrorRepAgent)li.next();
                            // Update worker status
                            String key = "RESUME_DLG_TITLE";
                            String status = BundleManager.getString("MirrorRepAgentRes",
                                                                    key,
                                                                    mra.getName());
                            setStatus(status);
                            mra.resume();
                        }
                    }
                    catch(SQLException e)
                    {
                        PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                                                      MessageText.formatSQLExceptionDetails(e));
                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(e));
                    }
                    // The domain status is refreshed even after an error, so the display picks up
                    // any agents that did change.
                    DomainMirrorRepAgent.this.getDomain().refreshStatus();
                    close();
                }
            };
            bt.start();
        }
    }

    /**
     * Resume a Mirror Replication Agent
     * @exception SQLException Could not resume connection.
     */
    public void resume() throws SQLException
    {
        MRAConnection conn = (MRAConnection)getDomain().getConnection(getName());
        if(conn != null)
        {
            // Get resume command for this version
            int version = conn.getVersionNumber();
            String cmd = _cmdBundle.getCommand(RESUME,version);
            Dbg.wassert(cmd != null, "Unable to get resume route command, repserver version: " + version);

            try
            {
                // Execute the command
                conn.execute(cmd);
                // Assume successful resume
                conn.setState(1);
                clearReasons();
            }
            finally
            {
                conn.unlock();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString("ConnectionRes",
                                                           "NULL_SERVER",
                                                           getName()),
                                   "_RSM_",
                                   3);
        }
    }

    /**
     * Suspend all marked Mirror Replication Agents
     * @param mraList list of DomainMirrorRepAgents
     */
    public void suspend(final List mraList)
    {
        if(mraList != null && mraList.size() > 0)
        {
            // Generate thread title
            String mraNames = getName();
            if (mraList.size() > 1)
            {
                mraNames += ", ..."; // TODO need to handle internationalization
            }
            // The dialog title comes from the RouteRes bundle, while each per-agent status line
            // comes from MirrorRepAgentRes.
            String title = BundleManager.getString("RouteRes",
                                                   "SUSPEND_DLG_TITLE",
                                                   mraNames);
            // Create background thread to execute suspend
            BkgndThread bt =
            new BkgndThread(title, getDomainName(), false)
            {
                public void run()
                {
                    try
                    {
                        ListIterator li = mraList.listIterator();
                        // Same stop rules as resume: an interrupt or the first failure ends the
                        // loop.
                        while (!isInterrupted() && li.hasNext())
                        {
                            DomainMirrorRepAgent mra = (DomainMirrorRepAgent)li.next();
                            // Update worker status
                            String key = "SUSPEND_DLG_TITLE";
                            String status = BundleManager.getString("MirrorRepAgentRes",
                                                                    key,
                                                                    mra.getName());
                            setStatus(status);
                            mra.suspend();
                        }
                    }
                    catch(SQLException e)
                    {
                        PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                                                      MessageText.formatSQLExceptionDetails(e));
                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(e));
                    }
                    DomainMirrorRepAgent.this.getDomain().refreshStatus();
                    close();
                }
            };
            bt.start();
        }
    }

    /**
     * Suspend a Mirror Replication Agent
     * @exception SQLException Could not suspend connection.
     */
    public void suspend() throws SQLException
    {
        MRAConnection conn = (MRAConnection)getDomain().getConnection(getName());
        if(conn != null)
        {
            // Get suspend command for this version
            int version = conn.getVersionNumber();
            String cmd = _cmdBundle.getCommand(SUSPEND,version);
            Dbg.wassert(cmd != null, "Unable to get suspend route command, repserver version: " + version);

            try
            {
                // Execute suspend command
                conn.execute(cmd);
                // Assume successful suspend
                conn.setState(1);
                // State 4 is set without querying the agent. getStateString has no case for 4.
                setState(4);
                clearReasons();
            }
            finally
            {
                conn.unlock();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString("ConnectionRes",
                                                           "NULL_SERVER",
                                                           getName()),
                                   "_RSM_",
                                   3);
        }
    }

    /**
     * Initialize all marked Mirror Replication Agents
     * @param mraList list of DomainMirrorRepAgent
     * @param moveTrunc <tt>true</tt> if we should mark truncation point as well.
     */
    public void startPDBInitialize(final List mraList, final boolean moveTrunc)
    {
        if(mraList != null && mraList.size() > 0)
        {
            // Generate thread title
            String mraNames = getName();
            if (mraList.size() > 1)
            {
                mraNames += ", ..."; // TODO need to handle internationalization
            }
            String title = BundleManager.getString("MirrorRepAgentRes",
                                                   "INIT_DLG_TITLE",
                                                   mraNames);
            // Create background thread to execute initialize
            BkgndThread bt =
            new BkgndThread(title, getDomainName(), false)
            {
                public void run()
                {
                    try
                    {
                        ListIterator li = mraList.listIterator();
                        // Each agent is initialized in list order. An interrupt or the first
                        // SQLException stops the rest.
                        while (!isInterrupted() && li.hasNext())
                        {
                            DomainMirrorRepAgent mra = (DomainMirrorRepAgent)li.next();
                            // Update worker status
                            String key = "INIT_STATUS";
                            String status = BundleManager.getString("MirrorRepAgentRes",
                                                                    key,
                                                                    mra.getName());
                            setStatus(status);
                            mra.pdbInitialize(moveTrunc);
                        }
                    }
                    catch(SQLException e)
                    {
                        PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                                                      MessageText.formatSQLExceptionDetails(e));
                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(e));
                    }
                    DomainMirrorRepAgent.this.getDomain().refreshStatus();
                    close();
                }
            };
            bt.start();
        }
    }

    /**
     * Initialize the primary using pdb_init.
     * @param moveTrunc <tt>true</tt> if we should mark truncation point as well.
     * @exception SQLException Could not initialize.
     */
    public void pdbInitialize(boolean moveTrunc) throws SQLException
    {
        MRAConnection conn = (MRAConnection)getDomain().getConnection(getName());
        if(conn != null)
        {
            // Get initialization command for this version
            int version = conn.getVersionNumber();
            String cmd;
            // moveTrunc chooses the PDB_INIT_TRUNC command, which adds move_truncpt, over the
            // plain pdb_init. Both are listed under version 1200.
            if(moveTrunc)
            {
                cmd = _cmdBundle.getCommand(PDB_INIT_TRUNC,version);
            }
            else
            {
                cmd = _cmdBundle.getCommand(PDB_INIT,version);
            }
            Dbg.wassert(cmd != null, "Unable to get initialization command, rep agent version: " + version);

            try
            {
                // Execute the command
                conn.execute(cmd);
            }
            finally
            {
                // Unlock on both success and failure. No local state is changed here, so the
                // refreshStatus call in the background thread has to pick up the result.
                conn.unlock();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString("MirrorRepAgentRes",
                                                           "NULL_SERVER",
                                                           getName()),
                                   "_RSM_",
                                   3);
        }
    }

    /**
     * Perform ra_init for all marked Mirror Replication Agents
     * @param mraList list of DomainMirrorRepAgent
     */
    public void startRAInitialize(final List mraList)
    {
        if(mraList != null && mraList.size() > 0)
        {
            // Generate thread title
            String mraNames = getName();
            if (mraList.size() > 1)
            {
                mraNames += ", ..."; // TODO need to handle internationalization
            }
            String title = BundleManager.getString("MirrorRepAgentRes",
                                                   "INIT_DLG_TITLE",
                                                   mraNames);
            // Create background thread to execute initialize
            BkgndThread bt =
            new BkgndThread(title, getDomainName(), false)
            {
                public void run()
                {
                    try
                    {
                        ListIterator li = mraList.listIterator();
                        // Same loop rules as the other batch operations: the loop stops on an
                        // interrupt or the first failure.
                        while (!isInterrupted() && li.hasNext())
                        {
                            DomainMirrorRepAgent mra = (DomainMirrorRepAgent)li.next();
                            // Update worker status
                            String key = "RA_INIT_STATUS";
                            String status = BundleManager.getString("MirrorRepAgentRes",
                                                                    key,
                                                                    mra.getName());
                            setStatus(status);
                            mra.raInitialize();
                        }
                    }
                    catch(SQLException e)
                    {
                        PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                                                      MessageText.formatSQLExceptionDetails(e));
                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(e));
                    }
                    DomainMirrorRepAgent.this.getDomain().refreshStatus();
                    close();
                }
            };
            bt.start();
        }
    }

    /**
     * Perform ra_init command
     * @exception SQLException Could not initialize.
     */
    public void raInitialize() throws SQLException
    {
        MRAConnection conn = (MRAConnection)getDomain().getConnection(getName());
        if(conn != null)
        {
            // Get ra_init command for this version
            int version = conn.getVersionNumber();
            String cmd = _cmdBundle.getCommand(RA_INIT, version);
            Dbg.wassert(cmd != null, "Unable to get initialization command, rep agent version: " + version);

            try
            {
                // Execute the command
                conn.execute(cmd);
            }
            finally
            {
                conn.unlock();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString("MirrorRepAgentRes",
                                                           "NULL_SERVER",
                                                           getName()),
                                   "_RSM_",
                                   3);
        }
    }

    /**
     * Run the test connection command in the background and show its output.
     */
    public void testConnection()
    {
        // The name is captured as a final local for use by the anonymous thread.
        final String name = getName();

        BkgndSummaryThread bkgd = 
        new BkgndSummaryThread(BundleManager.getString("MirrorRepAgentRes",
                                                       "TEST_CONNECTION_TITLE",
                                                       name),
                               BundleManager.getString("MirrorRepAgentRes",
                                                       "TEST_CONNECTION_DESC"),
                               getDomainName(), true)
        {
            public void run()
            {
                try
                {
                    MRAConnection conn = (MRAConnection)DomainMirrorRepAgent.this.getDomain().getConnection(name);
                    // With no connection the thread ends quietly, without an error, and only
                    // refreshes status and closes.
                    if(conn != null)
                    {
                        int version = conn.getVersionNumber();
                        // Get test connection command for this version and repagent
                        String cmd = _cmdBundle.getCommand(TEST_CONNECTION, version);

                        Dbg.wassert(cmd != null, "Unable to get the test connection command, lanrepagent version: " + version);

                        // Execute the command
                        RSMResultSet res = new RSMResultSet(conn);
                        try
                        {
                            res.open(cmd);
                            // Each result row becomes one status line, with its column values
                            // separated by spaces and a trailing space. Columns are numbered from
                            // 1.
                            while (res.getNextRow())
                            {
                                // Space separate the column data
                                String line = "";
                                for(int i = 1; i <= res.getColumnCount(); i++)
                                {
                                    line += res.getColumnString(i) + " ";
                                }
                                setStatus(line);
                            }
                            // This completion message is added only after every row has been read
                            // without error.
                            setStatus(BundleManager.getString("BkgndThreadRes",
                                                              "STATE_COMPLETED"));
                        }
                        finally
                        {
                            // The result set is closed before the connection is unlocked, and both
                            // happen even when the query fails.
                            res.close();
                            conn.unlock();
                        }
                    }
                }
                catch(SQLException sqle)
                {
                    PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(sqle),
                                                  MessageText.formatSQLExceptionDetails(sqle));
                    setError(true);
                    // On failure the message is posted with status code 2, using the summary
                    // thread's two-argument setStatus.
                    setStatus(2, MessageText.formatExceptionMessage(sqle));
                }
                DomainMirrorRepAgent.this.getDomain().refreshStatus();
                close();
            }
        };
        bkgd.start();
    }
    /**
     * Attempt to make a connection to the MirrorRepAgent. Use the connections username, password, charset,
     * and language.
     * @exception SQLException Could not make connection.
     */
    public void validateConnection(String username, String password, String chset, String lang,
                                   String hostname, String port) throws SQLException
    {
        // This is a debug assertion only, so an empty username still reaches the connection
        // attempt.
        Dbg.wassert(username != null && username.length() > 0, "Null or empty username parameter.");

        // A separate throwaway connection is built, so the domain's cached connection for this
        // agent is not touched by this check.
        ConnAttributes ca = new ConnAttributes();
        ca.setServer(getName());
        ca.setType("Replication Agent");
        ca.setUser(username);
        ca.setPassword(password);
        ca.setCharset(chset);
        ca.setLanguage(lang);
        // The address is kept only when both host and port are non-empty. Otherwise both are blank
        // and setSaveAddress is false.
        if (hostname != null && hostname.length() > 0 &&
            port != null && port.length() > 0)
        {
            ca.setHost(hostname);
            ca.setPort(port);
            ca.setSaveAddress(true);
        }
        else
        {
            ca.setHost("");
            ca.setPort("");
            ca.setSaveAddress(false);
        }
        MRAConnection conn = new MRAConnection(ca);

        try
        {
            // Success means open() returned. The connection is always closed afterwards, and an
            // open failure propagates to the caller.
            conn.open();
        }
        finally
        {
            // conn cannot be null here because it was just constructed.
            if(conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Get the value of the rs_source_ds parameter of this MirrorRepAgent.
     * @exception SQLException Could not obtain parameter value or if parameter does not exist.
     */
    public String getSourceDS() throws SQLException
    {
        String value = null;
        MirrorRepAgentParameter mrep_param = PluginSupport.getSemanticFactory(getDomainName()).getMirrorRepAgentParameter(getName(), "rs_source_ds");
        if (mrep_param != null)
        {
            value = mrep_param.getCurrentValue();
            // An empty parameter value is returned as null, so callers only need to test for null.
            if (value != null && value.length() == 0)
            {
                value = null;
            }
        }
        return value;
    }
    /**
     * Get the value of the rs_source_db parameter of this MirrorRepAgent.
     * @exception SQLException Could not obtain parameter value or if parameter does not exist.
     */
    public String getSourceDB() throws SQLException
    {
        String value = null;
        MirrorRepAgentParameter mrep_param = PluginSupport.getSemanticFactory(getDomainName()).getMirrorRepAgentParameter(getName(), "rs_source_db");
        if (mrep_param != null)
        {
            value = mrep_param.getCurrentValue();
            // An empty parameter value is returned as null, matching getSourceDS.
            if (value != null && value.length() == 0)
            {
                value = null;
            }
        }
        return value;
    }
    /**
     * Get the primary connection name for this MirrorRepAgent as constructed from the source ds and db names
     * @return connection name of the form source_ds.source_db
     */
    public String getConnectionName() throws SQLException
    {
        String name = null;
        String ds = getSourceDS();
        String db = getSourceDB();
        // Returns null unless both the source ds and the source db are set.
        if (ds != null && ds.length() > 0 &&
            db != null && db.length() > 0)
        {
            // For example, ds "PDS" and db "pubs2" give "PDS.pubs2". This is the form the
            // serverName/databaseName lookup compares against.
            name = ds + "." + db;
        }
        return name;
    }

}
