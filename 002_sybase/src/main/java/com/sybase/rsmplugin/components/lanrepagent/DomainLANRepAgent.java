package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndSummaryThread;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.EnvServerStatusSO;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RAConnection;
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
 * DomainLANRepAgent is the server view of a LAN Rep Agent within a domain
 */
public class DomainLANRepAgent extends EnvServerStatusSO implements LANRepAgent,
	Comparable
{
	// Constants for SQL command lookup in command bundle
	// NOTE: These constants should match the FIRST parameter from the command bundle.
	private static final String SHUTDOWN = "SHUTDOWN";
	private static final String RESUME = "RESUME";
	private static final String SUSPEND = "SUSPEND";
	private static final String RA_STATUS = "RA_STATUS";
	private static final String TEST_CONNECTION = "TEST_CONNECTION";
	private static final String PDB_XLOG = "PDB_XLOG";
	private static final String PDB_REMOVE = "PDB_REMOVE";

	/**
	 * Set of SQL Comands.
	 * NOTE: Each entry holds the lookup key, the version and the command
	 */
	private static final Object[][] contents = {
	    {SHUTDOWN, new Integer(1200), "shutdown"},
		{RESUME, new Integer(1200), "resume"},
		{SUSPEND, new Integer(1200), "suspend"},
		{RA_STATUS, new Integer(1200), "ra_status"},
		{TEST_CONNECTION, new Integer(1200), "test_connection"},
		{PDB_XLOG, new Integer(1200), "pdb_xlog init"},
		{PDB_REMOVE, new Integer(1200), "pdb_xlog remove"}
	};

	// This sets up the command bundle
	private static CommandBundle _cmdBundle = new CommandBundle(contents);

	/**
	 * Creates the view of the named LANRepAgent.
	 */
	public DomainLANRepAgent(String name, EnvDomain domain)
	{
		super(name, domain);

		// Set the LANRepAgent State
		StatusSO status = getDomain().getStatus(getType(), getName());
		// With no stored status for this type and name, the agent starts in state 3 (unknown) with
		// no reasons.
		if (status != null)
		{
			setState(status.getRSState());
			setReasons(status.getReasons());
		}
		else
			setState(3); // unknown
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof DomainLANRepAgent)
			return getName().compareTo(((DomainLANRepAgent) obj).getName());

		// Comparing with any other type trips the assertion and returns -1, which puts this object
		// first.
		Dbg.wassert(false, "CompareTo is comparing a non-DomainLANRepAgent object.");
		return -1;
	}

	/**
	 * Gets the type of the listed object
	 * 
	 * @return string type
	 */
	public String getType()
	{
		// The type is the full class name, which is also the key used above to look up stored
		// status.
		return this.getClass().getName();
	}

	/**
	 * Creates a server view representation of a LANRepAgent
	 * 
	 * @param name
	 *          LANRepAgent server name
	 * @param domain
	 *          Domain for the server
	 * @return {@link LANRepAgent} server view object representing the LANRepAgent
	 */
	public static LANRepAgent getLANRepAgent(String name, EnvDomain domain)
	{
		// Check parameters
		Dbg.wassert(domain != null, "Null domain connection parameter.");
		Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");

		LANRepAgent agent = null;
		List agents = DomainLANRepAgent.getLANRepAgents(domain);
		if (agents != null)
		{
			// Find the object by name
			ListIterator iter = agents.listIterator();
			// Stops at the first match, so if two agents share a name the one that sorts first is
			// returned; null if none match.
			while (iter.hasNext() && agent == null)
			{
				LANRepAgent lraAgent = (LANRepAgent) iter.next();
				if (lraAgent.getName().equals(name))
					agent = lraAgent;
			}
		}

		return agent;
	}

	/**
	 * Creates a server view representation of a LANRepAgent
	 * 
	 * @param serverName -
	 *          LANRepAgent server name
	 * @param databaseName -
	 *          LANRepAgent database name
	 * @param domain
	 *          Domain for the server
	 * @return {@link LANRepAgent} server view object representing the LANRepAgent
	 */
	public static LANRepAgent getLANRepAgent(String serverName, String databaseName, EnvDomain domain)
		throws SQLException
	{
		// Check parameters
		Dbg.wassert(domain != null, "Null domain connection parameter.");
		Dbg.wassert(serverName != null && serverName.length() > 0, "Null or empty server name parameter.");
		Dbg.wassert(databaseName != null && databaseName.length() > 0, "Null or empty database name parameter.");

		DomainLANRepAgent agent = null;
		List agents = DomainLANRepAgent.getLANRepAgents(domain);
		if (agents != null)
		{
			// Find the object by name
			ListIterator iter = agents.listIterator();
			while (iter.hasNext() && agent == null)
			{
				DomainLANRepAgent testAgent = (DomainLANRepAgent) iter.next();
				String connection = testAgent.getConnectionName();
				// The match key is "server.database", the same form getConnectionName builds; an
				// agent whose rs_source_ds or rs_source_db is unset has a null name and is
				// skipped, and a lookup can query the parameter factory twice per agent.
				if (connection != null && connection.equals(serverName + "." + databaseName))
					agent = testAgent;
			}
		}

		return agent;
	}

	/**
	 * Gets a list of all LANRepAgent server views for the given domain
	 * 
	 * @param domain
	 *          Domain from which to get repagent servers
	 * @return list of LANRepAgent view objects; one for each repagent server.
	 */
	public static List getLANRepAgents(EnvDomain domain)
	{
		// Check parameters
		Dbg.wassert(domain != null, "Null domain connection parameter.");

		ArrayList result = new ArrayList();

		// Get list of repagents
		List lraNames = domain.getLANRepAgentServerNames();
		ListIterator iter = lraNames.listIterator();
		while (iter.hasNext())
		{
			String name = (String) iter.next();
			result.add(new DomainLANRepAgent(name, domain));
		}

		// Sort the repagents
		Collections.sort(result);

		return result;
	}

	/**
	 * Gets the LAN Rep Agent state for the given connection
	 * 
	 * @param agentConn
	 *          Connection with given LAN Rep Agent
	 * @return integer state
	 * @throws SQLException
	 */
	public int getLRAState(RAConnection agentConn) throws SQLException
	{
		String raCommand = new String();
		String stateName;
		String reason;

		// Check parameters
		if (agentConn != null)
		{
			// Get command to get RA Status command from bundle
			int raVersion = agentConn.getVersionNumber();
			raCommand = _cmdBundle.getCommand(RA_STATUS, raVersion);
			// Every command key is listed only for version 1200 in the table above; an agent
			// version with no matching entry leaves the command null, and only an assertion
			// reports it.
			Dbg.wassert(raCommand != null, "Unable to get ra_status command, LAN Rep Agent version: " + raVersion);

			// Execute
			RSMResultSet results = new RSMResultSet(agentConn);
			try
			{
				results.open(raCommand);
				// Only the first row is read: column 1 is the state name, column 2 the reason.
				// REPLICATING gives 5 (active), ADMIN gives 6 (admin), anything else or no row
				// gives 3 (unknown).
				if (results.getNextRow())
				{
					// connected, get the state; should be column 1
					stateName = results.getColumnString(1);
					stateName = stateName.trim();
					reason = results.getColumnString(2);
					// The reason text is added before the state is checked, so it is kept even
					// when the state turns out to be unknown.
					addReason(reason);

					// Check active state
					if (stateName.equalsIgnoreCase("REPLICATING"))
						return 5; // active
					else
					{
						// Check admin state
						if (stateName.equalsIgnoreCase("ADMIN"))
							return 6; // admin
					}
				}

				return 3; // unknown
			}
			finally
			{
				// Every caller that takes a connection from the domain unlocks it in a finally
				// block, so the lock is released on success and on error alike.
				results.close();
				agentConn.unlock();
			}

		}
		else
		{
			throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER",
				                                             getName()),
			                       "_RSM_", 3);
		}
	}

	/**
	 * Loads the state of the LANRepAgent
	 */
	public void loadStatus()
	{
		monitor();
	}

	/**
	 * Gets actual state and sets status
	 */
	public void monitor()
	{
		int state;

		// Clear reasons
		clearReasons();

		RAConnection agentConn = (RAConnection) getDomain().getConnection(getName());

		if (agentConn != null)
		{
			try
			{
				// Get the LAN Rep Agent state
				agentConn.open();
				state = agentConn.getState();
			}
			catch (SQLException e1)
			{
				// A failed open still leaves the connection with a state of its own, which the
				// switch below maps to an agent state, so the exception is not passed on.
				state = agentConn.getState();
			}
			finally
			{
				// A connected connection stays locked for getLRAState below, which unlocks it in
				// its own finally block; otherwise it is unlocked here.
				if (agentConn.getState() != RAConnection.CONNECTION_OPENED)
					agentConn.unlock();
			}

			// Map the connection state to the agent state
			switch (state)
			{
				case 1: // connected
					try
					{
						// If ra_status fails, the state set before this call is kept rather than
						// being forced to unknown.
						setState(getLRAState(agentConn));
					}
					catch (SQLException e)
					{
						// keep the previous state
					}
					break;
				case 3:
					setState(1); // timed out
					break;
				default:
					setState(0); // down
			}

			// Get reasons
			String reason = agentConn.getReason();
			if (reason != null && reason.length() > 0)
				addReason(reason);
		}
		else
		{
			// No connection, the state is unknown
			setState(3);
		}
	}

	/**
	 * Returns the version string of the server.
	 * 
	 * @return String - version string
	 */
	public String getVersionString()
	{
		String versionString = "";

		RAConnection agentConn = (RAConnection) getDomain().getConnection(getName());

		if (agentConn != null)
		{
			versionString = agentConn.getVersionString();

			agentConn.unlock();
		}

		return versionString;
	}

	/**
	 * Returns RepServer State string for display
	 * 
	 * @return String state of the server
	 */
	public String getStateString()
	{
		String label;

		// Only states 0, 1, 3, 5 and 6 have labels; any other value gives an empty string and an
		// assertion.
		switch (getRSState())
		{
			case 0:
				label = BundleManager.getString("LANRepAgentRes", "DOWN_STATE");
				break;
			case 1:
				label = BundleManager.getString("LANRepAgentRes", "TIMED_OUT_STATE");
				break;
			case 3:
				label = BundleManager.getString("LANRepAgentRes", "UNKNOWN_STATE");
				break;
			case 5:
				label = BundleManager.getString("LANRepAgentRes", "ACTIVE_STATE");
				break;
			case 6:
				label = BundleManager.getString("LANRepAgentRes", "ADMIN_STATE");
				break;
			default:
				label = "";
				Dbg.wassert(false, "Unexpected LANRepAgent State");
				break;
		}

		return label;
	}

	/**
	 * Alters the settings of a connection to this server
	 * 
	 * @param userName -
	 *          user name for the connection
	 * @param password -
	 *          user password; no assumptions on encryption cipher
	 * @param charSet
	 * @param language
	 * @param host-
	 *          address or null if not altering host:port
	 * @param port-
	 *          number
	 * @param flag -
	 *          not used
	 * @param option -
	 *          not used
	 */
	public void alter(String userName, String password, String charSet, String language, String host,
	                  String port, boolean flag, int option)
		throws SQLException
	{
		// The flag and option arguments are not passed on; the call always uses "Replication
		// Agent" as its last argument.
		alter(userName, password, charSet, language, host, port, "Replication Agent");
	}

	/**
	 * Drops server from domain
	 */
	public void drop()
	{
		getDomain().deleteServer(getName());
	}

	/**
	 * Shutdown the LAN RepAgent
	 * 
	 * @throws SQLException
	 */
	public void shutdown()
		throws SQLException
	{
		// Obtain the LANRepAgent conn from domain
		RAConnection agentConn = (RAConnection) getDomain().getConnection(getName());

		if (agentConn != null)
		{
			// Get command to shutdown LAN Rep Agent command from bundle
			int raVersion = agentConn.getVersionNumber();
			String cmd = _cmdBundle.getCommand(SHUTDOWN, raVersion);
			Dbg.wassert(cmd != null, "Unable to get shutdown command, LAN Rep Agent version: " + raVersion);

			try
			{
				// Shutdown the LAN Rep Agent try to execute the command
				// through the conn
				agentConn.execute(cmd);
			}
			catch (SQLException e)
			{
				// If the connection is closed because of down,note that as
				// the LAN Rep Agent is stoped successfully
				if (e.getSQLState() != null && e.getSQLState().equals("JZ006"))
				{
					agentConn.setState(0);
					setState(0);
					clearReasons();
				}
				else
					throw (e);
			}
			finally
			{
				agentConn.unlock();
			}
		}
		else
		{
			throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER",
				                                             getName()),
			                       "_RSM_", 3);
		}
	}

	/**
	 * Resume the LAN Rep Agent
	 * @param lraList - List of LAN Rep Agent
	 */
	public void resume(final List lraList)
	{
		if (lraList != null && lraList.size() > 0)
		{
			String name = getName();
			// With more than one agent the title shows this agent's name followed by ", ..." so it
			// stays short, e.g. "lra1, ...".
			if (lraList.size() > 1)
				name = name + ", ...";
			String title = BundleManager.getString("LANRepAgentRes", "RESUME_DLG_TITLE", name);
			new BkgndThread(title, getDomainName(), false)
			{
				public void run()
				{
					try
					{
						ListIterator iter = lraList.listIterator();
						// Agents are handled in list order and the loop stops at the first
						// SQLException, so agents after a failed one are not resumed; the domain
						// is still refreshed and the dialog closed.
						while (!this.isInterrupted() && iter.hasNext())
						{
							DomainLANRepAgent agent = (DomainLANRepAgent) iter.next();
							this.setStatus(BundleManager.getString("LANRepAgentRes",
							                                       "RESUME_DLG_TITLE",
							                                       agent.getName()));
							agent.resume();
						}
					}
					catch (SQLException err)
					{
						PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(err),
						                              MessageText.formatSQLExceptionDetails(err));
						this.setError(true);
						this.setStatus(MessageText.formatExceptionMessage(err));
					}

					// Refresh the domain
					DomainLANRepAgent.this.getDomain().refreshStatus();

					// Close the dialog
					this.close();
				}
			}.start();
		}   		
	}

	/**
	 * Resume the LAN Rep Agent
	 * 
	 * @throws SQLException
	 */
	public void resume()
		throws SQLException
	{
		// Obtain a connection to repserver
		RAConnection agentConn = (RAConnection) getDomain().getConnection(getName());

		if (agentConn != null)
		{

			// Get command to resume LAN Rep Agent command from bundle
			int raVersion = agentConn.getVersionNumber();
			String cmd = _cmdBundle.getCommand(RESUME, raVersion);
			Dbg.wassert(cmd != null, "Unable to get resume route command, repserver version: " + raVersion);

			try
			{
				// Execute the command
				agentConn.execute(cmd);
				// The connection is marked connected only after the command runs; if execute
				// throws, neither state nor reasons change and the exception goes to the caller.
				agentConn.setState(1); // connected
				clearReasons();
			}

			finally
			{
				agentConn.unlock();
			}
		}
		else
		{
			throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER",
				                                             getName()),
			                       "_RSM_", 3);
		}

	}

	/**
	 * Suspend LAN Rep Agent
	 * @param lraList - List of LAN Rep Agent
	 */
	public void suspend(final List lraList)
	{
		if (lraList != null && lraList.size() > 0)
		{
			String name = getName();
			if (lraList.size() > 1)
				name = name + ", ...";
			String title = BundleManager.getString("LANRepAgentRes", "SUSPEND_DLG_TITLE", name);
			new BkgndThread(title, getDomainName(), false)
			{
				public void run()
				{
					try
					{
						ListIterator iter = lraList.listIterator();
						// Like resume, this stops at the first failing agent or when the thread is
						// interrupted; the rest of the list is left as it was.
						while (!this.isInterrupted() && iter.hasNext())
						{
							DomainLANRepAgent agent = (DomainLANRepAgent) iter.next();
							this.setStatus(BundleManager.getString("LANRepAgentRes",
							                                       "SUSPEND_DLG_TITLE",
							                                       agent.getName()));
							agent.suspend();
						}
					}
					catch (SQLException err)
					{
						PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(err),
						                              MessageText.formatSQLExceptionDetails(err));
						this.setError(true);
						this.setStatus(MessageText.formatExceptionMessage(err));
					}

					// Refresh the domain
					DomainLANRepAgent.this.getDomain().refreshStatus();

					// Close the dialog
					this.close();
				}
			}.start();
		}   		
	}
	
	/**
	 * Suspend LAN Rep Agent
	 * @throws SQLException
	 */
	public void suspend()
		throws SQLException
	{
		// Obtain a connection to repserver
		RAConnection agentConn = (RAConnection) getDomain().getConnection(getName());

		if (agentConn != null)
		{
			// Get command to suspend LAN Rep Agent command from bundle
			int raVersion = agentConn.getVersionNumber();
			String cmd = _cmdBundle.getCommand(SUSPEND, raVersion);
			Dbg.wassert(cmd != null, "Unable to get suspend route command, repserver version: " + raVersion);

			try
			{
				// execute the command
				agentConn.execute(cmd);
				agentConn.setState(1); // connected
				// State 4 is set here, but getStateString has no case for 4, so showing it reaches
				// the default branch, returns an empty label and fires the assertion.
				setState(4);
				clearReasons();
			}
			finally
			{
				agentConn.unlock();
			}

		}
		else
		{
			throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER",
				                                             getName()),
			                       "_RSM_", 3);
		}
	}

	/** 
	 * Initialize LAN Rep Agent
	 * @param lraList - List of LAN Rep Agent
	 */
	public void startInitialize(final List lraList)
	{
		if (lraList != null && lraList.size() > 0)
		{
			String name = getName();
			if (lraList.size() > 1)
				name = name + ", ...";
			String title = BundleManager.getString("LANRepAgentRes", "INIT_DLG_TITLE", name);
			new BkgndThread(title, getDomainName(), false)
			{
				public void run()
				{
					try
					{
						ListIterator iter = lraList.listIterator();
						// Runs pdb_xlog init on each agent in turn; the first error ends the loop,
						// and the refresh still runs afterwards.
						while (!this.isInterrupted() && iter.hasNext())
						{
							DomainLANRepAgent agent = (DomainLANRepAgent) iter.next();
							this.setStatus(BundleManager.getString("LANRepAgentRes",
							                                       "INIT_STATUS",
							                                       agent.getName()));
							agent.initialize();
						}
					}
					catch (SQLException err)
					{
						PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(err),
						                              MessageText.formatSQLExceptionDetails(err));
						this.setError(true);
						this.setStatus(MessageText.formatExceptionMessage(err));
					}

					// Refresh the domain
					DomainLANRepAgent.this.getDomain().refreshStatus();

					// Close the dialog
					this.close();
				}
			}.start();
		}
	}

	/**
	 * Initialize PDB for an LAN Rep Agent
	 * 
	 * @throws SQLException
	 */
	public void initialize()
		throws SQLException
	{
		// Open connection to repserver
		RAConnection agentConn = (RAConnection) getDomain().getConnection(getName());

		if (agentConn != null)
		{
			// Get init PDB command
			int raVersion = agentConn.getVersionNumber();
			String cmd = _cmdBundle.getCommand(PDB_XLOG, raVersion);
			Dbg.wassert(cmd != null, "Unable to get initialization command, rep agent version: " + raVersion);

			// Execute the command
			try
			{
				agentConn.execute(cmd);
			}
			finally
			{
				agentConn.unlock();
			}

		}
		else
		{
			throw new SQLException(BundleManager.getString("LANRepAgentRes", "NULL_SERVER",
				                                             getName()),
			                       "_RSM_", 3);
		}
	}

	/**
	 * Removes the PDB from the LANRepAgent
	 */
	public void removePDB()
		throws SQLException
	{
		// Obtain the LANRepAgent conn from domain
		RAConnection agentConn = (RAConnection) getDomain().getConnection(getName());

		if (agentConn != null)
		{
			// Get remove PDB command
			int raVersion = agentConn.getVersionNumber();
			String cmd = _cmdBundle.getCommand(PDB_REMOVE, raVersion);
			Dbg.wassert(cmd != null, "Unable to get remove PDB command, rep agent version: " + raVersion);

			// Execute
			try
			{
				agentConn.execute(cmd);
			}
			finally
			{
				agentConn.unlock();
			}

		}
		else
		{
			throw new SQLException(BundleManager.getString("LANRepAgentRes", "NULL_SERVER",
				                                             getName()),
			                       "_RSM_", 3);
		}
	}

	/**
	 * Tests a conenction with the LANRepAgent
	 * Fires a background summary thread
	 */
	public void testConnection()
	{
		final String name = getName();
		String title = BundleManager.getString("LANRepAgentRes", "TEST_CONNECTION_TITLE", name);
		String desc = BundleManager.getString("LANRepAgentRes", "TEST_CONNECTION_DESC");

		// Start a background thread to allows updating of summary dialog
		new BkgndSummaryThread(title, desc, this.getDomainName(), true)
		{
			public void run()
			{
				try
				{
					// Open connection to repserver
					RAConnection agentConn = (RAConnection) DomainLANRepAgent.this.getDomain().getConnection(name);

					// With no connection for this name nothing is run and no error is shown; the
					// thread just refreshes and closes.
					if (agentConn != null)
					{
						// Get test connection command
						int raVersion = agentConn.getVersionNumber();
						String cmd = _cmdBundle.getCommand(TEST_CONNECTION, raVersion);
						Dbg.wassert(cmd != null, "Unable to get the test connection command, lanrepagent version: "
							+ raVersion);

						// Execute
						RSMResultSet results = new RSMResultSet(agentConn);
						try
						{
							results.open(cmd);
							while (results.getNextRow())
							{
								// Assure each of the connections print out properly, each output
								// row contains connection name, connection state
								String value = "";
								// Columns are numbered from 1; each row becomes one status line of
								// its column values, each followed by a space.
								for (int i = 1; i <= results.getColumnCount(); i++)
									value = value + results.getColumnString(i) + " ";
								setStatus(value);
							}

							// Done
							setStatus(BundleManager.getString("BkgndThreadRes", "STATE_COMPLETED"));
						}
						finally
						{
							// The result set is closed before the connection is unlocked, on
							// success and on error.
							results.close();
							agentConn.unlock();
						}
					}
				}
				catch (SQLException err)
				{
					PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(err),
					                              MessageText.formatSQLExceptionDetails(err));
					this.setError(true);
					this.setStatus(2, MessageText.formatExceptionMessage(err));
				}

				// Refresh the domain and views
				DomainLANRepAgent.this.getDomain().refreshStatus();

				// Close the dialog
				this.close();
			}
		}.start();
	}

	/**
	 * Validate user name and password for access to repserver
	 * 
	 * @param userName -
	 *          name of user
	 * @param password -
	 *          users password, no assumption on encryption cipher
	 * @param charSet
	 * @param language
	 * @throws SQLException -
	 *           on any access error
	 */
	public void validateConnection(String userName, String password, String charSet, String language,
	                               String host, String port)
		throws SQLException
	{
		// Check parameters
		Dbg.wassert(userName != null && userName.length() > 0, "Null or empty username parameter.");

		ConnAttributes params = new ConnAttributes();
		params.setServer(this.getName());
		params.setType("ASE");
		params.setUser(userName);
		params.setPassword(password);
		params.setCharset(charSet);
		params.setLanguage(language);
		// Host and port are used, and the address is saved, only when both are non-empty;
		// otherwise both are cleared and the connection is made by server name alone.
		if (host != null && host.length() > 0 && port != null && port.length() > 0)
		{
			// use the host & port for the connection
			params.setHost(host);
			params.setPort(port);
			params.setSaveAddress(true);
		}
		else
		{
			// there is no host & port, strict server name
			params.setHost("");
			params.setPort("");
			params.setSaveAddress(false);
		}

		// Create a Rep Agent connection with the attributes
		RAConnection raConn;
		raConn = new RAConnection(params);

		try
		{
			// Opening the connection is the whole check: a bad login throws to the caller, and the
			// connection is always closed afterwards.
			raConn.open();
		}
		finally
		{
			// Release connection
			if (raConn != null)
				raConn.close();
		}
	}

	/**
	 * Fetch the rs_source_ds parameter which is the Data Server name only.
	 * 
	 * @return rs_source_ds parameter as String.
	 * @throws SQLException
	 */
	public String getSourceDS()
		throws SQLException
	{
		String rs_source_ds = null;
		LANRepAgentParameter raSourcePDB = PluginSupport.getSemanticFactory(getDomainName())
			                                                .getLANRepAgentParameter(getName(),
			                                                                         "rs_source_ds");
		if (raSourcePDB != null)
		{
			rs_source_ds = raSourcePDB.getCurrentValue();
			// An empty parameter value is turned into null, so callers only need to test for null.
			if (rs_source_ds != null && rs_source_ds.length() == 0)
				rs_source_ds = null;
		}
		return (rs_source_ds);
	}

	/**
	 * Fetch the rs_source_db parameter which is the DataBase name only.
	 * 
	 * @return rs_source_db parameter as String.
	 * @throws SQLException
	 */
	public String getSourceDB()
		throws SQLException
	{
		String rs_source_db = null;
		LANRepAgentParameter raSourcePDB = PluginSupport.getSemanticFactory(getDomainName())
			                                                .getLANRepAgentParameter(getName(),
			                                                                         "rs_source_db");
		if (raSourcePDB != null)
		{
			rs_source_db = raSourcePDB.getCurrentValue();
			if (rs_source_db != null && rs_source_db.length() == 0)
				rs_source_db = null;
		}
		return (rs_source_db);
	}

	/**
	 * Get the accessor method to get the connection name because there is no such parameter although multiple
	 * use of the connection name in UI.
	 * @return String.
	 * @throws SQLException
	 */
	public String getConnectionName()
		throws SQLException
	{
		String name = null;
		String rs_source_ds = getSourceDS();
		String rs_source_db = getSourceDB();
		// A name is built only when both parts are present, e.g. ds "SRV" and db "pdb1" give
		// "SRV.pdb1"; otherwise null is returned.
		if (rs_source_ds != null && rs_source_ds.length() > 0 && rs_source_db != null &&
			rs_source_db.length() > 0)
		{
			name = rs_source_ds + "." + rs_source_db;
		}
		return (name);
	}
}
