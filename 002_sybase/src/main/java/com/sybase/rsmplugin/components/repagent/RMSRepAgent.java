package com.sybase.rsmplugin.components.repagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

//RSM specific implementation of a RepAgent component.
public class RMSRepAgent implements RepAgent
{
    // Error number for a Rep Agent thread which exists but is not enabled.
    private static final int REP_AGENT_NOT_ENABLED_CODE = 18374;

    /**
     * Fixed at construction; the getters assert these rather than load them, so a null domain is
     * reported on first use, not here.
     */
    private RMSDomain _domain = null;
    private String _repServer = null;
    private String _ds = null;
    private String _db = null;
    private String _username = null;
    private String _password = null;
    /**
     * Holds one of the RepAgent state codes; stays REP_AGENT_UNKNOWN until a status query or
     * getRepAgents sets it from column 5 of the RMS result.
     */
    private int _state;
    /**
     * Only overwritten when a non-empty reason comes back, so an earlier reason survives a later
     * query that returns none.
     */
    private String _reason = null;

    // Keys which reference commands in the command bundle.
    private static final String GET_REP_AGENTS = "GET_REP_AGENTS";
    private static final String GET_STATUS = "GET_STATUS";
    private static final String START = "START";
    private static final String STOP = "STOP";

    // Command strings used by the RMSRepAgent.
    private final static Object[][] contents =
    {
        {GET_REP_AGENTS, new Integer(15000), "get repagents for {0}"},
        {GET_STATUS, new Integer(15000), "get repagents for {0}, {1}"},
        {START, new Integer(15000), "resume rep agent {0} for {1}"},
        {STOP, new Integer(15000), "suspend rep agent {0} for {1} {2}"}
    };

    /**
     * Shared by all instances; each command is looked up by key and RMS version, and the {n}
     * placeholders are filled in order from the argument array.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    // Construct a new Rep Agent component with the given DS and DB name.
    public RMSRepAgent(String ds, String db, RMSDomain domain)
    {
        Dbg.wassert(ds != null && ds.length() > 0,
            "Null or empty DS parameter.");
        Dbg.wassert(db != null && db.length() > 0,
            "Null or empty DB parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");

        _ds = ds;
        _db = db;
        _domain = domain;
        // The state is unknown until loadStatus or getRepAgents reads it from RMS, so isEnabled,
        // isStarted and isStopped all return false on a new object.
        _state = REP_AGENT_UNKNOWN;
    }

    // Get the domain containing this Rep Agent.
    // Throws : None.
    public RMSDomain getDomain()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain;
    }

    // Get the name of the domain containing this Rep Agent.
    // Throws : None.
    public String getDomainName()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain.getName();
    }

    // Return true if this component is controlled by RSM (a SMS) or
    // false if not (i.e., a MAP).
    public boolean isControlledByRSMS()
    {
        return true;
    }

    // Get the type as a string for the component whose details are contained.
    // Returns : The class name.
    public String getType()
    {
        return this.getClass().getName();
    }

    // Get the name associated with this Rep Agent.
    // Returns : The database name.
    // Throws : None.
    public String getName()
    {
        Dbg.wassert(_db != null && _db.length() > 0,
            "Null or empty database name attribute.");
        return _db;
    }

    // Gets the name of the data (ASE) server associated with this Rep Agent.
    // Throws : None.
    public String getDS()
    {
        Dbg.wassert(_ds != null && _ds.length() > 0,
            "Null or empty data server name attribute.");
        return _ds;
    }

    // Gets the associated Rep Server.
    // Throws : None.
    public String getControllingRS()
    {
        // Has no default value; calling this before setControllingRS trips the assertion and
        // returns null.
        Dbg.wassert(_repServer != null && _repServer.length() > 0,
            "Null or empty controlling rep server name attribute.");
        return _repServer;
    }

    // Set the associated Rep Server.
    // repServer : The name of the Rep Server controlling this Rep Agent.
    // Returns : N/A.
    // Throws : N/A.
    public void setControllingRS(String repServer)
    {
        Dbg.wassert(repServer != null && repServer.length() > 0,
            "Null or empty controlling rep server name parameter.");
        _repServer = repServer;
    }

    // Get the username used by this Rep Agent to connect to the
    // controlling Rep Server.
    // Throws : None.
    public String getUsername()
    {
        Dbg.wassert(_username != null && _username.length() > 0,
            "Null or empty username attribute.");
        return _username;
    }

    // Set the username used by this Rep Agent to connect to the
    // controlling Rep Server.
    // username : The name of the user which performs actions on a Rep Server.
    // Returns : N/A.
    // Throws : N/A.
    public void setUsername(String username)
    {
        Dbg.wassert(username != null && username.length() > 0,
            "Null or empty username parameter.");
        _username = username;
    }

    // Get the password for the username used by this Rep Agent to
    // connect to the controlling Rep Server.
    // Throws : None.
    public String getPassword()
    {
        // Unlike the username, the password is not checked, so null or empty is passed through as
        // stored.
        return _password;
    }

    // Set the password for the username used by this Rep Agent to connect to
    // the controlling Rep Server.
    // password : The password for the user which performs actions on a Rep Server.
    // Returns : N/A.
    // Throws : N/A.
    public void setPassword(String password)
    {
        _password = password;
    }

    // Gets the enabled status of this Rep Agent.  This object must have
    // been populated by a call to load details before calling this method.
    // Returns : True if enabled, false otherwise.
    // Throws : None.
    public boolean isEnabled()
    {
        // Enabled covers both running and suspended; DISABLED and UNKNOWN count as not enabled.
        return (getState() == REP_AGENT_STARTED ||
            getState() == REP_AGENT_STOPPED);
    }

    // Get the started status of this Rep Agent.
    // Returns : True if started, false otherwise.
    // Throws : None.
    public boolean isStarted()
    {
        return (getState() == REP_AGENT_STARTED);
    }

    // Get the stopped status of this Rep Agent.
    // Returns True if stopped, false otherwise.
    // Throws : None.
    public boolean isStopped()
    {
        return (getState() == REP_AGENT_STOPPED);
    }

    // Enable this Rep Agent. Does nothing for RMS.
    // Returns : N/A.
    public void enable() throws SQLException
    {
    }

    // Disable this Rep Agent. Does nothing for RMS.
    // Returns : N/A.
    public void disable() throws SQLException
    {
    }

    // Return a List of Rep Agents on the given ASE.
    // serverName - The name of the ASE.
    // domain - The domain in which the ASE resides.
    // Returns : A List of Rep Agents on the given DS.
    // Throws : SQLException
    public static List getRepAgents(String serverName, RMSDomain domain)
        throws SQLException
    {
        Dbg.wassert(serverName != null && serverName.length() > 0,
            "Null or empty ASE name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");

        ArrayList list = new ArrayList();
        // The connection comes back locked, so every path that gets one must unlock it, which the
        // finally block does.
        RMSConnection conn = domain.getRMSConnection();

        // With no connection an empty list is returned rather than an exception, so callers cannot
        // tell "no agents" from "no connection".
        if (conn != null)
        {
            int vers = domain.getRMSVersionNumber();

            // Create the command string using the RMS version number
            // and the argument which replaces the substitution
            // parameter in the original command string retrieved from the
            // command resource bundle.
            String command = _cmdBundle.getCommand(GET_REP_AGENTS, vers,
                serverName);
            Dbg.wassert(command != null, "Unable to get Rep Agent status " +
                "command, RMS version: " + vers);

            // Get the connection and execute the query.
            RSMResultSet resultSet = new RSMResultSet(conn);

            try
            {
                resultSet.open(command);

                // For each returned row, get Rep Agent details.
                while (resultSet.getNextRow())
                {
                    // Column positions are fixed by the RMS result layout: 1 data server, 2
                    // database, 5 state code, 7 reason.
                    String ds = resultSet.getColumnString(1);
                    String db = resultSet.getColumnString(2);
                    RMSRepAgent repagent = new RMSRepAgent(ds, db, domain);
                    // The field is set directly because there is no state setter; the value is
                    // taken as one of the RepAgent state codes without checking.
                    repagent._state = resultSet.getColumnInt(5);
                    String reason = resultSet.getColumnString(7);

                    if (reason != null && reason.length() > 0)
                    {
                        repagent.setReason(reason);
                    }

                    list.add(repagent);
                }
            }
            finally
            {
                // Closing before unlocking releases the result set while the connection lock is
                // still held.
                resultSet.close();
                conn.unlock();
            }
        }

        return list;
    }

    // Load the Rep Agent's runtime state, and reason if one exists.
    public void loadStatus()
    {
        // Unlike start and stop, a missing connection does not throw; only the reason text changes
        // and the state is left as it was.
        RMSConnection conn = getDomain().getRMSConnection();

        if (conn != null)
        {
            int vers = getDomain().getRMSVersionNumber();

            // Create the command string using the RMS version number and an
            // array of arguments which will replace the substitution parameters
            // in the original command string retrieved from the
            // command resource bundle.
            String[] args = {getDS(), getName()};
            String command = _cmdBundle.getCommand(GET_STATUS, vers, args);
            Dbg.wassert(command != null, "Unable to get Rep Agent status " +
                "command, RMS version: " + vers);

            // Get the connection and run the query which returns a single record
            // containing the Rep Agent status.
            RSMResultSet resultSet = new RSMResultSet(conn);

            try
            {
                resultSet.open(command);

                // Only the first row is read; if no row comes back the state and reason are left
                // unchanged.
                if (resultSet.getNextRow())
                {
                    String ds = resultSet.getColumnString(1);
                    String db = resultSet.getColumnString(2);
                    // The checked row is still used even if the assertion fails, since wassert
                    // does not stop execution here.
                    Dbg.wassert(getDS().equals(ds) && getName().equals(db),
                        "RMS returned the wrong rep agent thread.");

                    _state = resultSet.getColumnInt(5);
                    String reason = resultSet.getColumnString(7);

                    if (reason != null && reason.length() > 0)
                    {
                        setReason(reason);
                    }
                }
            }
            catch (SQLException se)
            {
                // If RMS reports the thread as not enabled, treat the Rep Agent
                // as disabled; any other failure leaves the state unknown. The
                // formatted exception details are kept as the reason text.
                _state = (se.getErrorCode() == REP_AGENT_NOT_ENABLED_CODE)
                    ? REP_AGENT_DISABLED : REP_AGENT_UNKNOWN;
                setReason(MessageText.formatSQLExceptionDetails(se));
            }
            finally
            {
                resultSet.close();
                conn.unlock();
            }
        }
        else
        {
            setReason(BundleManager.getString("RepAgentRes",
                "RA_UNKNOWN_MSG", getName()));
        }
    }

    // Return the status of this Rep Agent.
    // Returns : Return one of the integer values representing the possible states.
    // Throws : None
    public int getState()
    {
        return _state;
    }

    // Return the reason text for this Rep Agent.
    // Returns : A String containing reason text or empty string.
    // Throws : None
    public String getReason()
    {
        // Callers always get a non-null string, so they need no null check.
        return ((_reason == null || _reason.length() == 0) ? "" : _reason);
    }

    // Set the reason text for this Rep Agent.
    // reason : A String containing a detailed error message or text for
    // the current state of the Rep Agent.
    // Returns : N/A.
    // Throws : None
    protected void setReason(String reason)
    {
        _reason = reason;
    }

    // Start a Rep Agent.
    // Returns : N/A.
    // Throws : SQLException
    public void start() throws SQLException
    {
        RMSConnection conn = getDomain().getRMSConnection();

        if (conn != null)
        {
            int vers = getDomain().getRMSVersionNumber();

            // Create the command string using the RMS version number and an
            // array of arguments which will replace the substitution parameters
            // in the original command string retrieved from the
            // command resource bundle.
            String[] args = {getName(), getDS()};
            String command = _cmdBundle.getCommand(START, vers, args);
            Dbg.wassert(command != null, "Unable to get start command, " +
                "RMS version: " + vers);

            // Get the connection and start the Rep Agent.
            RSMResultSet resultSet = new RSMResultSet(conn);

            try
            {
                resultSet.open(command);

                // Log the status and message of the first returned row.
                if (resultSet.getNextRow() && (resultSet.getColumnCount() == 2))
                {
                    String status = resultSet.getColumnString(1);
                    String message = resultSet.getColumnString(2);
                    PluginSupport.LogInfoMessage(status, message);
                }
            }
            finally
            {
                resultSet.close();
                conn.unlock();
            }
        }
        else
        {
            // SQL state "_RSM_" and vendor code 3 mark a missing connection, the same as in stop
            // and RMSRepAgentParameter.alter.
            throw new SQLException(BundleManager.getString(
                "ConnectionRes", "NULL_SERVER", getDS()),
                "_RSM_", 3);
        }
    }

    // Stop a Rep Agent.
    // nowait : If true, force stop immediately.
    // Returns : N/A.
    // Throws : SQLException
    public void stop(boolean nowait) throws SQLException
    {
        RMSConnection conn = getDomain().getRMSConnection();

        if (conn != null)
        {
            int vers = getDomain().getRMSVersionNumber();

            // Create the command string using the RMS version number and an
            // array of arguments which will replace the substitution parameters
            // in the original command string retrieved from the
            // command resource bundle.
            String[] args = {getName(), getDS(), nowait ? "with nowait" : ""};
            String command = _cmdBundle.getCommand(STOP, vers, args);
            Dbg.wassert(command != null, "Unable to get stop command, " +
                "RMS version: " + vers);

            // Get the connection and stop the Rep Agent.
            RSMResultSet resultSet = new RSMResultSet(conn);

            try
            {
                resultSet.open(command);

                // Log the status and message of the first returned row.
                if (resultSet.getNextRow() && (resultSet.getColumnCount() == 2))
                {
                    String status = resultSet.getColumnString(1);
                    String message = resultSet.getColumnString(2);
                    PluginSupport.LogInfoMessage(status, message);
                }
            }
            finally
            {
                resultSet.close();
                conn.unlock();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString(
                "ConnectionRes", "NULL_SERVER", getDS()),
                "_RSM_", 3);
        }
    }

    // Set a Rep Agent to standby. Does nothing for RMS.
    // Returns : N/A.
    public void setRepToStandby() throws SQLException
    {
    }

    // Set a Rep Agent to send (store) warm standby transactions. Does nothing for RMS.
    // Returns : N/A.
    public void setSendWarmStandbyXact() throws SQLException
    {
    }

    // Disable a Rep Agent to atomic state to update configuration. Does nothing for RMS.
    // Returns : N/A.
    public void cycle() throws SQLException
    {
    }

    // Enable a Rep Agent to configured state or atomic state. Does nothing for RMS.
    // Returns : N/A.
    public void configure() throws SQLException
    {
    }

    // Wait for a Rep Agent to be in the given state or up to timeout seconds.
    // state - State the Rep Agent should be in.
    // timeout - Time to wait in seconds.  Note that false is returned once
    //  this time has elapsed without reaching the state.
    // Returns : True if within the time limit the Rep Agent is in the given
    // state or false otherwise.
    // Throws : SQLException - If fails to determine if the given Rep Agent
    // is in the given state.
    public boolean waitForState(int state, int timeout) throws SQLException
    {
        // The switch only traces; an unexpected state is asserted but the wait still runs with
        // that value.
        switch (state)
        {
            case REP_AGENT_STOPPED:
                Dbg.trace(1, "Begin waiting for the Rep Agent " +
                    "to stop.");
                break;

            case REP_AGENT_STARTED:
                Dbg.trace(1, "Begin waiting for the Rep Agent " +
                    "to start.");
                break;

            case REP_AGENT_DISABLED:
                Dbg.trace(1, "Begin waiting for the Rep Agent " +
                    "to be enabled.");
                break;

            default:
                Dbg.wassert(false, "Unexpected state parameter.");
                break;
        }

        // Determine when to stop waiting, using the indicated time limit.
        long start = System.currentTimeMillis();

        // Timeout is in seconds and is multiplied in int arithmetic, so timeout * 1000 overflows
        // above about 2,147,483 seconds. A timeout of 0 or less skips the loop and returns false
        // without querying.
        while ((start + timeout * 1000) > System.currentTimeMillis())
        {
            // Check for the Rep Agent state.
            loadStatus();

            if (getState() == state)
            {
                Dbg.trace(1, "The Rep Agent has changed state.");
                return true;
            }

            try
            {
                Dbg.trace(1, "Waiting for Rep Agent...");
                // Polls every 2 seconds, so a 10-second timeout gives about 5 status checks. The
                // final sleep may run past the deadline.
                Thread.sleep(2000);
            }
            catch (InterruptedException e)
            {
            }
        }

        Dbg.trace(1, "The Rep Agent did not change states, " +
            "time limit reached.");
        return false;
    }
}
