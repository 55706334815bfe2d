package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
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
import java.util.ListIterator;

/**
 * Replication Agent known through RMS; instances sort by name, and status, version and reason come
 * from rows of the GET_REP_AGENT(S) commands.
 */
public class RMSLANRepAgent extends RMSServerStatusSO implements LANRepAgent,
        Comparable
{
    // from RMS
    String _lastMonitored = null;
    String _monitoredBy = null;
    String _versionString = null;

    // command names
    private static final String GET_REP_AGENTS = "GET_REP_AGENTS";
    private static final String GET_REP_AGENT = "GET_REP_AGENT";
    private static final String SUSPEND = "SUSPEND";
    private static final String RESUME = "RESUME";

    // version based commands
    private static final Object contents[][] =
    {
      {GET_REP_AGENTS, new Integer(1200), "get servers Replication Agent"},
      {GET_REP_AGENT, new Integer(1200), "get servers {0}"},
      {SUSPEND, new Integer(1200), "suspend {0}"},
      {RESUME, new Integer(1200), "resume {0}"}
    };

    /**
     * Commands are looked up by name and RMS version; every command is registered for version
     * 1200, and a {0} placeholder takes the agent name.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    public RMSLANRepAgent(String name, RMSDomain domain)
    {
        // Starts in state 3, which getStateString maps to the unknown-state text, until a status
        // row sets the real state.
        super(name, domain);

        // start in the unknown state
        setState(3);

        // start with no reasons
        clearReasons();
    }

    //Comparable
    public int compareTo(Object o)
    {
        // Orders by name only, so two agents with the same name in different domains compare
        // equal.
        if (o instanceof RMSLANRepAgent)
            return getName().compareTo(((RMSLANRepAgent) o).getName());

        // should not get here
        Dbg.wassert(false, "CompareTo is comparing a non-RMSLANRepAgent object.");
        // A non-agent argument always sorts first after the assertion fires; this breaks symmetry,
        // so lists must hold only RMSLANRepAgent.
        return -1;
    }

    public String getServerType()
    {
        return "Replication Agent";
    }

    public String getType()
    {
        // for info, give the lan class
        return getClass().getName();
    }

    /**
     * get the wire connection type
     */
    public String getRMSType()
    {
        return "Replication Agent";
    }


    /**
     * Get the RepAgent By Name.
     * Internal routine to created a domain object for the rep agent.
     * @param name String - name of the rep agent to retrieve
     * @param domain RMSDomain - the domain to use
     * @return RepAgent - the agent
     */
    public static LANRepAgent getLANRepAgent(String name, RMSDomain domain)
    {
        // Assertions report bad arguments but do not stop execution; a null domain still fails on
        // the next line.
        Dbg.wassert(domain != null, "Null domain connection parameter.");
        Dbg.wassert(name != null && name.length() > 0,
                "Null or empty name parameter.");

        // assume none
        LANRepAgent lraFound = null;

        // get the RMS connection
        RMSConnection con = domain.getRMSConnection();
        // A null connection means no lookup and a null result, the same as not found; when a
        // connection is returned it must be unlocked, which the finally below does.
        if (con != null)
        {
            // get the RMS verison
            int ver = domain.getRMSVersionNumber();

            // get the command for this verison
            String cmd = _cmdBundle.getCommand(GET_REP_AGENT, ver, name);
            Dbg.wassert(cmd != null, "Unable to get server command, RMS version: "
                    + ver);

            // get the rep agent results
            RSMResultSet rs = new RSMResultSet(con);
            try
            {
                // open the result
                rs.open(cmd);

                String srvName;
                String srvType;

                // get the first row
                if (rs.getNextRow())
                {
                    // get the name and server type
                    srvName = rs.getColumnString(1);
                    // Result columns used here: 1 name, 2 type, 3 last monitored, 4 version, 5
                    // state, 7 reason; column 6 is not read.
                    srvType = rs.getColumnString(2);

                    // Only the first row counts, and it must match the requested name exactly and
                    // carry the agent type case-insensitively; otherwise null is returned.
                    if (srvName != null && srvName.equals(name) && srvType != null
                            && srvType.equalsIgnoreCase("Replication Agent"))
                    {
                        // set the server name
                        RMSLANRepAgent lra = new RMSLANRepAgent(name, domain);

                        // set the last monitored time
                        lra._lastMonitored = rs.getColumnString(3);

                        // set the agent version
                        lra._versionString = rs.getColumnString(4);

                        // set the server state
                        lra.setState(rs.getColumnInt(5));

                        // see if we have a reason, if so, add it the reason (if its not there)
                        String reason = rs.getColumnString(7);
                        // Empty or null reasons are skipped, so an agent with no reason keeps an
                        // empty reason list.
                        if (reason != null && reason.length() > 0)
                            lra.addReason(reason);

                        lraFound = lra;
                    }
                }
            }
            catch (SQLException e)
            {
                // SQL errors are only logged; the caller sees null as if the agent was not found.
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                                              MessageText.
                                              formatSQLExceptionDetails(e));
            }
            finally
            {
                // Closing the result set before unlocking keeps the shared connection from being
                // released while it is still in use.
                rs.close();
                con.unlock();
            }
        }

        return lraFound;
    }

    /**
     * Get the list of rep agent from RMS.
     * Internal routine to file the domain list with any available rep agent.
     * @param domain RMSDomain - the domain to use
     * @return List - the list of rep agents.  Returns an empty list if nothing found.
     */
    public static List getLANRepAgents(RMSDomain domain)
    {
        // Returns an empty list, never null, when there is no connection or an SQL error, which is
        // only logged.
        Dbg.wassert(domain != null, "Null domain parameter.");

        // get a place to stick them all
        List list = new ArrayList(1);

        // get the RMS connection
        RMSConnection con = domain.getRMSConnection();
        if (con != null)
        {
            // get the RMS verison
            int ver = domain.getRMSVersionNumber();

            // get the command for this version
            String cmd = _cmdBundle.getCommand(GET_REP_AGENTS, ver);
            Dbg.wassert(cmd != null, "Unable to get rep agent command, RMS version: "
                    + ver);

            // get the rep agent results
            RSMResultSet rs = new RSMResultSet(con);
            try
            {
                // open the result
                rs.open(cmd);

                String srvName;
                String srvType;

                // add the data
                RMSLANRepAgent lra;

                // now add the rows
                while (rs.getNextRow())
                {
                    // get the name
                    srvName = rs.getColumnString(1);
                    // An agent object is built for every row, even one whose type is then
                    // rejected, and the rejected one is discarded.
                    lra = new RMSLANRepAgent(srvName, domain);

                    // get the type
                    srvType = rs.getColumnString(2);

                    // only keep rows of the rep agent type
                    if (srvType.equalsIgnoreCase(lra.getRMSType()))
                    {
                        // set the last monitored time
                        lra._lastMonitored = rs.getColumnString(3);

                        // set the agent version
                        lra._versionString = rs.getColumnString(4);

                        // set the server state
                        lra.setState(rs.getColumnInt(5));

                        // add a reason, if there is one
                        String reason = rs.getColumnString(7);
                        if (reason != null && reason.length() > 0)
                            lra.addReason(reason);

                        // Rows already added stay in the list if a later row fails, so an error
                        // can return a partial, still sorted list.
                        list.add(lra);
                    }
                } // end while
            }
            catch (SQLException e)
            {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                                              MessageText.
                                              formatSQLExceptionDetails(e));
            }
            finally
            {
                rs.close();
                con.unlock();
            }
        }

        // sort and return the list
        Collections.sort(list);
        // Sorted by name through compareTo.
        return list;
    }


    /**
     * Instead of refreshing all agents, refresh just this one.
     */
    public void loadStatus()
    {
        // get the RMS connection
        RMSConnection con = getDomain().getRMSConnection();
        // Refreshes only this agent in place; with no connection nothing changes and no error is
        // raised.
        if (con != null)
        {
            // get the RMS version
            int ver = getDomain().getRMSVersionNumber();

            // get the command for this version
            String cmd = _cmdBundle.getCommand(GET_REP_AGENT, ver, getName());
            Dbg.wassert(cmd != null, "Unable to get rep agent command, RMS version: "
                    + ver);

            // get the rep agent results
            RSMResultSet rs = new RSMResultSet(con);
            try
            {
                // open the result
                rs.open(cmd);

                // start with no reasons
                clearReasons();

                // result columns
                final int GET_MONITOR = 3;
                final int GET_VERSION = 4;
                final int GET_STATE = 5;
                // Same column layout as getLANRepAgents; column 6 is skipped.
                final int GET_REASON = 7;

                // loop through the data
                while (rs.getNextRow())
                {
                    // set the audit time
                    _lastMonitored = rs.getColumnString(GET_MONITOR);

                    // set the version
                    _versionString = rs.getColumnString(GET_VERSION);

                    // set the state
                    setState(rs.getColumnInt(GET_STATE));

                    // see if we have a reason, if so, add it the reason (if its not there)
                    String reason = rs.getColumnString(GET_REASON);
                    // Old reasons are cleared before the loop, and every row adds its
                    // reason, so the values from the last row win for the other fields.
                    if (reason != null && reason.length() > 0)
                        addReason(reason);

                } // end while
            }
            catch (SQLException e)
            {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                                              MessageText.
                                              formatSQLExceptionDetails(e));
            }
            finally
            {
                rs.close();
                con.unlock();
            }
        }
    }
    

    ////////////////////////////////////////////////////////////
    //
    // Override LANRepAgent
    //
    public String getVersionString()
    {
        // Null values from RMS become empty strings so callers can display them directly.
        return _versionString != null ? _versionString : "";
    }


    public String getLastMonitoredDate()
    {
        return _lastMonitored != null ? _lastMonitored : "";
    }

    /**
     * Return a string of the state (not reason).
     * @see com.sybase.rsmplugin.components.lanrepagent.LANRepAgent#getStateString()
     */
    public String getStateString()
    {
        // Maps the RS state code to display text; code 2 and any unlisted code give an empty
        // string.
        String sState;

        // get the base state
        switch (getRSState())
        {
        case 0: // down
            sState = BundleManager.getString("LANRepAgentRes", "DOWN_STATE");
            break;

        case 1: // timed out
            sState = BundleManager.getString("LANRepAgentRes", "TIMED_OUT_STATE");
            break;
            
        case 3: // unknown
            sState = BundleManager.getString("LANRepAgentRes", "UNKNOWN_STATE");
            break;

        case 4: // suspect
            sState = BundleManager.getString("LANRepAgentRes", "SUSPECT_STATE");
            break;

        case 5: // active
            sState = BundleManager.getString("LANRepAgentRes", "ACTIVE_STATE");
            break;

        case 6: // administrative
            sState = BundleManager.getString("LANRepAgentRes", "ADMIN_STATE");
            break;

        default:
            // unknown
            sState = "";
        }

        return sState;
    }



    // command
    public void drop()
    {
        // drop this server from the domain
        getDomain().deleteServer(getName());
    }

    // command
    public void resume(final List lraList)
    {
        // A null or empty list does nothing. The title uses this agent's name, with ", ..."
        // appended when several are resumed, e.g. "A, ..." for three agents.
        if (lraList != null && lraList.size() > 0)
        {
            // title name, marked when more than one
            String sName = getName();
            if (lraList.size() > 1)
                sName = sName + ", ...";
            // build a title
            final String sTitle = BundleManager.getString("LANRepAgentRes",
                                                          "RESUME_DLG_TITLE",
                                                          sName);

            // create a background thread to resume an servers in the list
            BkgndThread bkThread =
                    new BkgndThread(sTitle, getDomainName(), false)
            {
                // execute the resume
                public void run()
                {
                    // The first SQLException stops the loop, so agents after the failing one are
                    // not resumed; interrupting the thread also ends the loop early.
                    try
                    {
                        // for all in list
                        RMSLANRepAgent lra;
                        // Every list entry must be an RMSLANRepAgent or the cast throws
                        // ClassCastException, which is not caught.
                        for (ListIterator iter = lraList.listIterator();
                             (!isInterrupted()) && iter.hasNext();)
                        {
                            // get the server
                            lra = (RMSLANRepAgent) iter.next();

                            // set the status
                            setStatus(BundleManager.getString("LANRepAgentRes",
                                    "RESUME_DLG_TITLE", lra.getName()));

                            // resume the server
                            lra.resume();
                        }
                    }
                    catch (SQLException e)
                    {
                        // Runs on the background thread; the error is both logged and shown in the
                        // thread's status.
                        PluginSupport.LogErrorMessage(
                                MessageText.formatExceptionMessage(e),
                                MessageText.formatSQLExceptionDetails(e));

                        // show execution error
                        setError(true);

                        // update the status
                        setStatus(MessageText.formatExceptionMessage(e));
                    }

                    // refresh after the resume
                    RMSLANRepAgent.this.getDomain().refreshStatus();

                    // close the background thread
                    close();
                } // end run()
            };

            // start the background thread running
            bkThread.start();
        }
    }

    /**
     * Unlike the status queries, a missing connection throws an SQLException with vendor code 3 so
     * the background loop reports it.
     */
    public void resume() throws SQLException
    {
        // get the RMS connection
        RMSConnection con = getDomain().getRMSConnection();
        if (con != null)
        {
            // get the RMS version
            int ver = getDomain().getRMSVersionNumber();

            // get the command for this version
            String cmd = _cmdBundle.getCommand(RESUME, ver, getName());
            Dbg.wassert(cmd != null, "Unable to get resume rep agent command, RMS version: "
                    + ver);

            // get the rep agent results
            RSMResultSet rs = new RSMResultSet(con);
            try
            {
                // open the result
                rs.open(cmd);

                // should get a status message -- log it
                if (rs.getNextRow() && rs.getColumnCount() == 2)
                {
                    // update status dialog and log
                    String sSystemMsg =  rs.getColumnString(1);
                    String sServerMsg =  rs.getColumnString(2);
                    PluginSupport.LogInfoMessage(sSystemMsg, sServerMsg);
                }
            }
            finally
            {
                rs.close();
                con.unlock();
            }
        }
        else
            throw new SQLException(BundleManager.getString("ConnectionRes",
                                                           "NULL_SERVER",
                                                           getName()),
                                   "_RSM_", 3); //service not exist
    }

    /**
     * Mirror of resume(List): same title rule, same early stop on the first error or interrupt,
     * and a domain-wide status refresh afterwards.
     */
    public void suspend(final List lraList)
    {
        if (lraList != null && lraList.size() > 0)
        {
            // title name, marked when more than one
            String sName = getName();
            if (lraList.size() > 1)
                sName = sName + ", ...";
            // build a title
            final String sTitle = BundleManager.getString("LANRepAgentRes",
                                                          "SUSPEND_DLG_TITLE",
                                                          sName);

            // create a background thread to suspend an servers in the list
            BkgndThread bkThread =
                    new BkgndThread(sTitle, getDomainName(), false)
            {
                // execute the suspend
                public void run()
                {
                    try
                    {
                        // for all in list
                        RMSLANRepAgent lra;
                        for (ListIterator iter = lraList.listIterator();
                             (!isInterrupted()) && iter.hasNext();)
                        {
                            // get the server
                            lra = (RMSLANRepAgent) iter.next();

                            // set the status
                            setStatus(BundleManager.getString("LANRepAgentRes",
                                    "SUSPEND_DLG_TITLE", lra.getName()));

                            // suspend the server
                            lra.suspend();
                        }
                    }
                    catch (SQLException e)
                    {
                        PluginSupport.LogErrorMessage(
                                MessageText.formatExceptionMessage(e),
                                MessageText.formatSQLExceptionDetails(e));

                        // show execution error
                        setError(true);

                        // update the status
                        setStatus(MessageText.formatExceptionMessage(e));
                    }

                    // refresh after the suspend
                    RMSLANRepAgent.this.getDomain().refreshStatus();

                    // close the background thread
                    close();
                } // end run()
            };

            // start the background thread running
            bkThread.start();
        }
    }

    /**
     * Mirror of resume(): throws when there is no connection, and logs a two-column reply.
     */
    public void suspend() throws SQLException
    {
        // get the RMS connection
        RMSConnection con = getDomain().getRMSConnection();
        if (con != null)
        {
            // get the RMS version
            int ver = getDomain().getRMSVersionNumber();

            // get the command for this version
            String cmd = _cmdBundle.getCommand(SUSPEND, ver, getName());
            Dbg.wassert(cmd != null, "Unable to get suspend rep agent command, RMS version: "
                    + ver);

            // get the rep agent results
            RSMResultSet rs = new RSMResultSet(con);
            try
            {
                // open the result
                rs.open(cmd);

                // should get a status message -- log it
                if (rs.getNextRow() && rs.getColumnCount() == 2)
                {
                    // update status dialog and log
                    String sSystemMsg =  rs.getColumnString(1);
                    String sServerMsg =  rs.getColumnString(2);
                    PluginSupport.LogInfoMessage(sSystemMsg, sServerMsg);
                }
            }
            finally
            {
                rs.close();
                con.unlock();
            }
        }
        else
            throw new SQLException(BundleManager.getString("ConnectionRes",
                                                           "NULL_SERVER",
                                                           getName()),
                                   "_RSM_", 3); //service not exist
    }


    ////////////////////////////////////////////////////////////
    //
    // UNSUPPORTED
    //

    public void startInitialize(final List list)
    {
        // intentionally blank
    }

    /**
     * Not supported for this agent type; returns without doing anything.
     */
    public void initialize() throws SQLException
    {
        // intentionally blank
    }

    public void removePDB() throws SQLException
    {
        // intentionally blank
    }

    public void testConnection()
    {
        // intentionally blank
    }

    // Overridden to get DS and DB names from parameters, not RMS
    public String getSourceDS() throws SQLException
    {
        // get the current value
        String sDS = null;
        // Read from the rs_source_ds parameter rather than RMS; a missing parameter or an empty
        // value both give null.
        LANRepAgentParameter param =
                PluginSupport.getSemanticFactory(getDomainName()).getLANRepAgentParameter(getName(),
                        "rs_source_ds");

        if (param != null)
        {
            sDS = param.getCurrentValue();
            if (sDS != null && sDS.length() == 0)
                sDS = null;
        }
        return sDS;
    }

    public String getSourceDB() throws SQLException
    {
        // get the current value
        String sDB = null;
        // Same rule as getSourceDS, using rs_source_db.
        LANRepAgentParameter param =
                PluginSupport.getSemanticFactory(getDomainName()).getLANRepAgentParameter(getName(),
                        "rs_source_db");
        if (param != null)
        {
            sDB = param.getCurrentValue();
            if (sDB != null && sDB.length() == 0)
                sDB = null;
        }

        return sDB;
    }

    
    public String getConnectionName() throws SQLException
    {
        String sDS = getSourceDS();
        String sDB = getSourceDB();
        // Null unless both source values are set; e.g. "DS1" and "db1" give "DS1.db1".
        String sSource = null;
        if (sDS != null && sDS.length() > 0 &&
            sDB != null && sDB.length() > 0)
            sSource = sDS + "." + sDB;
        return sSource;
    }


}
