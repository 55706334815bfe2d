/*
 * Manages the replication agent of one database on one ASE server, reached through an EnvDomain
 * connection: it reads the agent's status and enables, disables, starts, stops, cycles and
 * configures it. Each action looks up a command template in the static command bundle by key and
 * connection version number, fills it with the database and login values (quoted where they sit
 * inside literals), runs it, and unlocks the connection in a finally block. Status is never cached
 * between calls: isEnabled, isStarted and isStopped each call loadStatus, which queries the server
 * and records an integer state and a reason string. The state codes used are 3 (unknown, also the
 * initial value), 2 (enabled but thread stopped), 5 (started) and 6 (disabled). Enable, disable,
 * start and stop each act only when that fresh status check allows it.
 */
package com.sybase.rsmplugin.components.repagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ase.ASE;
import com.sybase.rsmplugin.sql.ASEConnection;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;

/**
 * Holds the identity and credentials that callers set, plus the state and reason from the last
 * status query; the command bundle is static and shared by all instances.
 */
public class DomainRepAgent implements RepAgent {

    /** The domain this particular rep agent is associated with */
    private EnvDomain _domain = null;

    /** The name of the rep server controlling this rep agent's database */
    private String _repServer = null;

    /** The ASE this particular rep agent is part of */
    private String _ds = null;

    /** The name of the database associated with this particular rep agent */
    private String _db = null;

    /** The username associated with this particular rep agent */
    private String _username = null;

    /** The password associated with this particular rep agent */
    private String _password = null;

    /** State of the RepAgent */
    private int _state;

    /** Reason for the state being what it is */
    private String _reason = null;

    /** Expected error code when Rep Agent is disabled */
    private static final int REP_AGENT_NOT_ENABLED_CODE = 18374;

    /** Command bundle constants   */
    private static final String ENABLE          = "ENABLE";
    /**
     * Each key here must match a row of contents exactly, because getCommand is called with the
     * key, the connection's version number and the values for the numbered placeholders.
     */
    private static final String DISABLE         = "DISABLE";
    private static final String IS_ENABLED      = "IS_ENABLED";
    private static final String START           = "START";
    private static final String STOP            = "STOP";
    private static final String SP_REPTOSTANDBY = "SP_REPTOSTANDBY";
    private static final String SP_CONFIGREPAGENT = "SP_CONFIGREPAGENT";

    /**
     * Constants and default values for this component
     */
    private static final Object contents[][] =
    {
        { ENABLE          , new Integer(1200),
            "sp_config_rep_agent ''{0}'', enable, ''{1}'', ''{2}'', ''{3}''"},
        { DISABLE         , new Integer(1200),
            "sp_config_rep_agent ''{0}'', disable, ''preserve secondary truncpt''"},
        { IS_ENABLED      , new Integer(1200), "sp_help_rep_agent ''{0}'', process"},
        { START           , new Integer(1200), "sp_start_rep_agent ''{0}''"},
        { STOP            , new Integer(1200), "sp_stop_rep_agent ''{0}'' {1}"},
        { SP_REPTOSTANDBY , new Integer(120000),
            "sp_reptostandby {0}, \"all\""},
        { SP_CONFIGREPAGENT , new Integer(120000), "sp_config_rep_agent {0}, \"send_warm_standby_xact\", \"true\""},

    };

    /** The command bundle for this component */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);


    /**
     * Doubles embedded single quotes so a value stays inside its quoted
     * string literal.
     */
    private static String quoteLiteral(String value)
    {
        // Null passes through unchanged, so an unset password reaches getCommand as null. Example:
        // a database named o'k becomes o''k before it is put into a template.
        return (value == null) ? null : value.replace("'", "''");
    }


    /**
     *  Contruct with given values.
     *
     * @param ds        Name of the data server.
     * @param db        Name of the database.
     * @param domain    Domain this particular rep agent resides in.
     */
    public DomainRepAgent(String ds, String db, EnvDomain domain)
    {
        Dbg.wassert(ds != null && ds.length() > 0, "Null or empty DS parameter.");
        Dbg.wassert(db != null && db.length() > 0, "Null or empty DB parameter.");
        Dbg.wassert(domain != null, "Null domain connection parameter.");

        _ds = ds;
        _db = db;
        // The rep server, user name and password stay null until their setters run, so
        // setControllingRS and setUsername must be called before enable(), whose getters assert on
        // them.
        _domain = domain;

        //Start the in limbo phase
        _state = 3;
    }


    /**
     * Returns the domain this rep agent is associated with.
     */
    public EnvDomain getDomain()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#getDomainName()
    */
    public String getDomainName()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain.getName();
    }


    /**
     * Is this Rep Agent controlled by RSMS?
     *
     * @return false, DomainRepAgents are not controlled by RSMS.
     */
    public boolean isControlledByRSMS()
    {
        return false;
    }


    public String getType()
    {
        // Reports the runtime class, so a subclass reports its own name instead of this class's
        // name.
        return this.getClass().getName();
    }


    public String getName()
    {
        Dbg.wassert(_db != null && _db.length() > 0,
            "Null or empty database name attribute.");
        return _db;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#getDS()
    */
    public String getDS()
    {
        Dbg.wassert(_ds != null && _ds.length() > 0,
            "Null or empty data server name attribute.");

        return _ds;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#getControllingRS()
    */
    public String getControllingRS()
    {
        Dbg.wassert(_repServer != null && _repServer.length() > 0,
            "Null or empty controlling rep server name attribute.");

        return _repServer;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#setControllingRS(java.lang.String)
    */
    public void setControllingRS(String repServer)
    {
        Dbg.wassert(repServer != null && repServer.length() > 0,
            "Null or empty controlling rep server name parameter.");

        _repServer = repServer;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#getUsername()
    */
    public String getUsername()
    {
        Dbg.wassert(_username != null && _username.length() > 0,
            "Null or empty username attribute.");

        return _username;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#setUsername(java.lang.String)
    */
    public void setUsername(String username)
    {
        Dbg.wassert(username != null && username.length() > 0,
            "Null or empty username parameter.");

        _username = username;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#getPassword()
    */
    public String getPassword()
    {
        // Unlike getUsername, there is no check: the password may be null or empty and is passed
        // to the enable command as it is.
        return _password;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#setPassword(java.lang.String)
    */
    public void setPassword(String password)
    {
        _password = password;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#isEnabled()
    */
    public boolean isEnabled()
    {
        // Because loadStatus runs first, a missing connection or a failed query produces state 3,
        // so this returns false instead of throwing.
        loadStatus();
        // enabled means either started (5) or stopped (2)
        return (getState() == 5
            || getState() == 2);
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#isStarted()
    */
    public boolean isStarted()
    {
        loadStatus();
        return (getState() == 5);
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#isStopped()
    */
    public boolean isStopped()
    {
        loadStatus();
        return (getState() == 2);
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#enable()
    */
    public void enable()
        throws SQLException
    {
        // An unknown status (state 3, for example after a failed query) also counts as not
        // enabled, so the enable command is still attempted in that case.
        if (!isEnabled())
        {
            ASEConnection conn = (ASEConnection)getDomain().getConnection(getDS());

            // A missing connection, or one not reporting type ASE, is rejected with SQLState _RSM_
            // and vendor code 3 before any command is built.
            if (conn == null || !conn.getType().equals("ASE"))
            {
                throw new SQLException(BundleManager.getString(
                    "ConnectionRes",
                    "NULL_SERVER", getDS()), "_RSM_",
                    3);
            }

            int version = conn.getVersionNumber();

            // Four values fill the ENABLE template in order: database, controlling rep server,
            // user name and password.
            String enableCommand = _cmdBundle.getCommand(ENABLE, version,
                new String[]
            {
                quoteLiteral(getName()), quoteLiteral(getControllingRS()),
                    quoteLiteral(getUsername()), quoteLiteral(getPassword())
            });

            Dbg.wassert(enableCommand != null, "Unable to get enable command, "
                + "ASE server version: " + version);

            try
            {
                // Switches the connection to the agent's own database before the command runs. The
                // finally block unlocks the connection on every outcome, and any SQLException from
                // use or execute still reaches the caller.
                conn.use(getName());
                conn.execute(enableCommand);
            }
            finally
            {
                conn.unlock();
            }
        }

    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#disable()
    */
    public void disable()
        throws SQLException
    {
        // Only states 2 and 5 lead to a command; a disabled or unknown agent is left alone without
        // error.
        if (isEnabled())
        {
            ASEConnection conn = (ASEConnection)getDomain().getConnection(getDS());
            if (conn == null || !conn.getType().equals("ASE"))
            {
                throw new SQLException(BundleManager.getString("ConnectionRes",
                    "NULL_SERVER", getDS()), "_RSM_",
                    3);
            }

            int version = conn.getVersionNumber();

            // The DISABLE template takes only the database name and always passes the option to
            // preserve the secondary truncation point.
            String disableCommand = _cmdBundle.getCommand(DISABLE, version,
                quoteLiteral(getName()));

            Dbg.wassert(disableCommand != null, "Unable to get disable command, "
                + "ASE server version: " + version);

            try
            {
                conn.use(getName());
                conn.execute(disableCommand);
            }
            finally
            {
                conn.unlock();
            }
        }
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#loadStatus()
    */
    public void loadStatus()
    {
        // Starting from 3 means that any path without a definite answer stores state 3: no
        // connection, no row, or an error other than 18374.
        int newState = 3;
        ASEConnection conn = (ASEConnection)getDomain().getConnection(getDS());
        if (conn == null || !conn.getType().equals("ASE"))
        {
            // With no usable connection, nothing is thrown; the state ends as 3 with the unknown
            // message as the reason.
            setReason(BundleManager.getString("RepAgentRes",
                "RA_UNKNOWN_MSG", getName()));
        }
        else
        {
            int version = conn.getVersionNumber();

            String stateCommand = _cmdBundle.getCommand(IS_ENABLED, version,
                quoteLiteral(getName()));

            Dbg.wassert(stateCommand != null, "Unable to get State command, ASE "
                + "server version: " + version);

            RSMResultSet rs = new RSMResultSet(conn);
            try
            {
                rs.open(stateCommand);
                // Only the first row is read. If the query returns no row, the state ends as 3 and
                // the reason from the previous call is kept.
                if (rs.getNextRow())
                {
                    // Column 2 holds the agent thread name. A null, empty or n/a value means the
                    // agent is enabled but its thread is not running.
                    String threadName = rs.getColumnString(2);
                    if (threadName == null || threadName.length() <= 0
                        || threadName.equalsIgnoreCase("n/a"))
                    {
                        Dbg.trace(256,
                            "Replication agent thread is stopped.");
                        newState = 2;
                        setReason(BundleManager.getString("RepAgentRes",
                            "RA_STOPPED_MSG", getName()));
                    }
                    else
                    {
                        // Any other thread name counts as started; the column 3 sleep status is
                        // only traced and never changes the state.
                        String status = rs.getColumnString(3);
                        Dbg.trace(256,
                            "Replication agent thread is enabled and started. sleep status = " + status);
                        newState = 5;
                        setReason(BundleManager.getString("RepAgentRes",
                            "RA_STARTED_MSG", getName()));
                    }
                }
            }
            catch (SQLException sqle)
            {
                // SQL errors are not rethrown, so isEnabled(), isStarted() and isStopped() return
                // false rather than throwing. Error 18374 sets state 6 with the disabled message;
                // other errors leave state 3 and keep the server's details as the reason.
                if (sqle.getErrorCode() == REP_AGENT_NOT_ENABLED_CODE)
                {
                    newState = 6;
                    setReason(BundleManager.getString("RepAgentRes",
                        "RA_DISABLED_MSG", getName()));
                }
                else
                {
                    setReason(MessageText.formatSQLExceptionDetails(sqle));
                }
            }
            finally
            {
                // Closing and unlocking run on every outcome, including errors handled by the
                // catch above.
                rs.close();
                conn.unlock();
            }
        }

        //set the new state
        _state = newState;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#getState()
    */
    public int getState()
    {
        return _state;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#getReason()
    */
    public String getReason()
    {
        // Never returns null; a reason that is unset or empty reads as an empty string.
        return (_reason == null || _reason.length() == 0) ? "" : _reason;
    }


    /**
     * Sets the reason the state is as it is.
     * @param reason    Reason the state is as is.
     */
    protected void setReason(String reason)
    {
        _reason = reason;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#start()
    */
    public void start()
        throws SQLException
    {
        // Only state 2 leads to a command. A disabled agent (6) must be enabled first, and an
        // agent that is started or unknown is left as it is.
        if (isStopped())
        {
            /** execute command to start the replication agent. */
            ASEConnection conn = (ASEConnection)getDomain().getConnection(getDS());
            if (conn == null || !conn.getType().equals("ASE"))
            {
                throw new SQLException(BundleManager.getString("ConnectionRes",
                    "NULL_SERVER", getDS()), "_RSM_",
                    3);
            }

            int version = conn.getVersionNumber();

            String startCommand = _cmdBundle.getCommand(START, version,
                quoteLiteral(getName()));

            Dbg.wassert(startCommand != null, "Unable to get start command, ASE "
                + "server version: " + version);

            try
            {
                // Unlike enable and disable, no use() call comes first, so the command runs in
                // whatever database the connection is currently in.
                conn.execute(startCommand);
            }
            finally
            {
                conn.unlock();
            }
        }

    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#stop(boolean)
    */
    public void stop(boolean nowait)
        throws SQLException
    {
        if (isStarted())
        {
            ASEConnection conn = (ASEConnection)getDomain().getConnection(getDS());
            if (conn == null || !conn.getType().equals("ASE"))
            {
                throw new SQLException(BundleManager.getString("ConnectionRes",
                    "NULL_SERVER", getDS()), "_RSM_",
                    3);
            }

            int version = conn.getVersionNumber();

            // The second placeholder is either empty or ", nowait". Example: stop(true) on
            // database pubs appends ", nowait" after the quoted name, while stop(false) leaves
            // only the template's trailing space.
            String stopCommand = _cmdBundle.getCommand(STOP, version, new String[]
            {
                quoteLiteral(getName()), (nowait ? ", nowait" : "")
            });

            Dbg.wassert(stopCommand != null, "Unable to get stop command, ASE "
                + "server version: " + version);

            try
            {
                conn.execute(stopCommand);
            }
            finally
            {
                conn.unlock();
            }
        }

    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#setRepToStandby()
    */
    public void setRepToStandby()
        throws SQLException
    {
        ASEConnection conn = (ASEConnection)getDomain().getConnection(getDS());

        // Only a missing connection is rejected here; unlike the state-changing commands, there is
        // no check of the connection type.
        if (conn != null)
        {

            int aseversion = conn.getVersionNumber();
            String standbycmd = _cmdBundle.getCommand(SP_REPTOSTANDBY, aseversion, getName());

            Dbg.wassert(standbycmd != null, "Unable to get SP_REPTOSTANDBY command," +
                " ASE version: " + aseversion);
            try
            {
                // Runs in the agent's database; the connection is unlocked even if use or execute
                // throws.
                conn.use(getName());
                conn.execute(standbycmd);
            }
            finally
            {
                conn.unlock();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString("ConnectionRes",
                "NULL_SERVER", getDS()), "_RSM_",
                3);
        }
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#setSendWarmStandbyXact()
    */
    public void setSendWarmStandbyXact()
        throws SQLException
    {
        ASEConnection conn = (ASEConnection)getDomain().getConnection(getDS());
        if (conn != null)
        {
            int aseversion = conn.getVersionNumber();
            String sendWarmCmd = _cmdBundle.getCommand(SP_CONFIGREPAGENT,
                aseversion, getName());

            Dbg.wassert(sendWarmCmd != null, "Unable to get SP_CONFIGREPAGENT"
                + " command, ASE version: " + aseversion);

            // The command is opened as a result set, and no row is read; the finally block closes
            // it and unlocks the connection, while errors from open still propagate.
            RSMResultSet rs = new RSMResultSet(conn);
            try
            {
                conn.use(getName());
                rs.open(sendWarmCmd);
            }
            finally
            {
                rs.close();
                conn.unlock();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString(
                "ConnectionRes",
                "NULL_SERVER", getDS()), "_RSM_",
                3);
        }
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#cycle()
    */
    public void cycle()
        throws SQLException
    {
        // If the agent is not started, stop does nothing, and the wait ends at once when the agent
        // already reports state 2. The result of waitForState is ignored: if state 2 is not
        // reached within 60 seconds, start() sees an agent that is not stopped and returns, so
        // cycle can finish without error and without the agent running.
        stop(false);
        waitForState(2, 60);
        start();
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#configure()
    */
    public void configure()
        throws SQLException
    {
        /** Make sure the ASE server has its replication agent thread enabled */
        SemanticFactory sf = PluginSupport.getSemanticFactory(getDomainName());
        Dbg.wassert(sf != null, "Cannot retrieve semantic factory - "
            + "domain name: " + getDomainName());
        ASE ase = sf.getASE(getDS());
        Dbg.wassert(ase != null, "Cannot retrieve ASE server '"
            + getDS() + "' from semantic factory.");
        // The server-wide replication threads are enabled only when the ASE reports them off, and
        // always before the per-database enable(), which itself returns at once if the agent is
        // already in state 2 or 5.
        if (!ase.areRAThreadsEnabled())
        {
            ase.enableReplication();
        }

        /** Now enable the rep agent */
        enable();
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgent#waitForState(int, int)
    */
    public boolean waitForState(int state, int timeout)
        throws SQLException
    {
        /**
         * Trace which state is being waited for.
         */
        switch (state)
        {
            case 2:
                Dbg.trace(1, "Begin waiting for the Rep Agent to stop.");
            break;
            case 5:
                Dbg.trace(1, "Begin waiting for the Rep Agent to start.");
            break;
            case 6:
                Dbg.trace(1, "Begin waiting for the Rep Agent to be enabled.");
            break;
            default:
                // Any other code only raises an assertion, and polling still runs. Passing 3, for
                // example, returns true as soon as a status query fails.
                Dbg.wassert(false, "Unexpected state parameter.");
            break;
        }

        // The timeout is in seconds. Example: 60 sets a deadline 60000 ms ahead, and with a 2000
        // ms sleep per round that allows about 30 status queries, or fewer if queries are slow. A
        // timeout of 0 or less skips the loop and returns false without any query.
        long timeLimit = (System.currentTimeMillis() + (timeout*1000));
        while (timeLimit > System.currentTimeMillis())
        {
            loadStatus();
            if (getState() == state)
            {
                Dbg.trace(1, "The Rep Agent has changed state.");
                return true;
            }

            try
            {
                Dbg.trace(1, "Waiting for Rep Agent...");
                // An interrupt only cuts the current sleep short; polling goes on until the
                // deadline, and the interrupt status cleared by the exception is not set again.
                Thread.sleep(2000L);
            }
            catch (InterruptedException ioe)
            {
                //Ignore interruption exception
            }
        }

        Dbg.trace(1, "The Rep Agent did not change states, time limit reached.");
        return false;
    }

}
