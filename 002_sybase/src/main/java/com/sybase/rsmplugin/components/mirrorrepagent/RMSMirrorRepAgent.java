package com.sybase.rsmplugin.components.mirrorrepagent;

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
 * Status object for one Mirror Replication Agent in an RMS domain. Instances are ordered by name,
 * so lists built by getMirrorRepAgents can be sorted.
 */
public class RMSMirrorRepAgent
	extends RMSServerStatusSO
	implements MirrorRepAgent, Comparable
{
	String _lastMonitored = null;
	String _monitoredBy = null;
	String _versionString = null;
	
	private static final String GET_MIRROR_REP_AGENTS = "GET_MIRROR_REP_AGENTS";
	private static final String GET_REP_AGENT = "GET_REP_AGENT";
	private static final String SUSPEND = "SUSPEND";
	private static final String RESUME = "RESUME";

	/**
	 * Each row holds a command key, a minimum RMS version and a template; {0} is filled with the
	 * agent name. All four commands share the same version entry, 1260.
	 */
	private static final Object[][] contents =
	{
	{GET_MIRROR_REP_AGENTS, new Integer(1260), "get servers MRA" },
	{GET_REP_AGENT, new Integer(1260), "get servers {0}" },
	{SUSPEND, new Integer(1260), "suspend {0}" },
	{RESUME, new Integer(1260), "resume {0}" } };
	private static CommandBundle _cmdBundle = new CommandBundle(contents);
	
	/**
	 * Construct a Mirror Replication Agent component.
	 * 
	 * @param repAgent
	 *            - The Mirror Replication Agent identifier.
	 * @param rmsDomain
	 *            - The RMS domain object that this Mirror Replication Agent
	 *            belongs to.
	 */
	public RMSMirrorRepAgent(String repAgent, RMSDomain rmsDomain)
	{
		// The state is forced to 3 after the superclass is built, so a new agent reads as
		// "unknown" until a status row sets it.
		super(repAgent, rmsDomain);
		// start in the unknown state
		setState(3);
		clearReasons();
	}

	/**
	 * This method compares this RMSMirrorRepAgent object to another object and
	 * returns an integer value that is < 0 if this < object, 0 if equal, or > 0 if
	 * this > object.
	 */
	public int compareTo(Object object)
	{
		// Only other agents are comparable, and the order is the plain String order of names, so
		// it is case-sensitive. Any other type trips the debug assertion and sorts as "less than".
		if (object instanceof RMSMirrorRepAgent)
			return (getName().compareTo(((RMSMirrorRepAgent)object).getName()));

		Dbg.wassert(false,"CompareTo is comparing a non-RMSMirrorRepAgent object.");
		return -1;
	}

	/**
	 * Gets the type of RMS server this server definition object represents.
	 * 
	 * @return A string representation of the server type.
	 */
	public String getServerType()
	{
		return "Mirror Replication Agent";
	}

	/**
	 * Gets the full class namespace type name that corresponds to this server
	 * definition object's type.
	 * 
	 * @return The class name type of this server definition object.
	 */
	public String getType()
	{
		return this.getClass().getName();
	}

	/**
	 * Gets the type of RMS server.
	 * 
	 * @return A string representation of the RMS server type.
	 */
	public String getRMSType()
	{
		return "Mirror Replication Agent";
	}

	/**
	 * Gets a Mirror Replication Agent object by name.
	 * 
	 * @param repAgent
	 *            - Name of the desired Mirror Replication Agent.
	 * @param rmsDomain
	 *            - The RMS domain object that this Mirror Replication Agent
	 *            belongs to.
	 * @return A Mirror Replication Agent object or null if the Mirror
	 *         Replication Agent is not found.
	 */
	public static MirrorRepAgent getMirrorRepAgent(String repAgent,
		RMSDomain rmsDomain)
	{
		Dbg.wassert(repAgent != null && repAgent.length() > 0, "Null or empty agent name parameter.");
		Dbg.wassert(rmsDomain != null, "Null domain parameter.");

		RMSMirrorRepAgent mraToReturn = null;
		// Every path that gets a non-null connection releases it with unlock() in the finally
		// block, even when the query throws. Any new early return here must keep that pairing.
		RMSConnection rmsConn = rmsDomain.getRMSConnection();
		if (rmsConn != null)
		{
			int rmsVersion = rmsDomain.getRMSVersionNumber();
			String cmd = _cmdBundle.getCommand(GET_REP_AGENT, rmsVersion, repAgent);
			Dbg.wassert(cmd != null, "Unable to get server command, RMS version: " + rmsVersion);

			RSMResultSet rset = new RSMResultSet(rmsConn);
			try
			{
				rset.open(cmd);
				// Only the first row is read. The agent is returned only when column 1 matches the
				// requested name exactly and column 2 names the Mirror Replication Agent type, so
				// a server of another type with the same name yields null.
				if (rset.getNextRow())
				{
					String db = rset.getColumnString(1);
					String type = rset.getColumnString(2);
					if (db != null && db.equals(repAgent) && type != null
							&& type.equalsIgnoreCase("Mirror Replication Agent"))
					{
						mraToReturn = new RMSMirrorRepAgent(repAgent, rmsDomain);
						mraToReturn._lastMonitored = rset.getColumnString(3);
						mraToReturn._versionString = rset.getColumnString(4);
						// Columns are 3 last monitored, 4 version, 5 state and 7 reason; column 6
						// is not read. An empty reason is not added, so the reason list stays
						// empty.
						mraToReturn.setState(rset.getColumnInt(5));
						String reason = rset.getColumnString(7);
						if(reason!= null && reason.length() > 0)
							mraToReturn.addReason(reason);
					}
				}
			} catch (SQLException e)
			{
				PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
						MessageText.formatSQLExceptionDetails(e));
			} finally
			{
				rset.close();
				rmsConn.unlock();
			}
		}

		return mraToReturn;
	}

	/**
	 * Gets a list of Mirror Replication Agent objects in the specified RMS
	 * domain.
	 * 
	 * @param rmsDomain
	 *            - The RMS domain object that the Mirror Replication Agents
	 *            belong to.
	 * @return A list of Mirror Replication Agent objects sorted by name.
	 */
	public static List getMirrorRepAgents(RMSDomain rmsDomain)
	{
		Dbg.wassert(rmsDomain != null, "Null domain parameter.");

		// Returns an empty list, never null, when there is no connection or the query fails.
		ArrayList froms = new ArrayList(1);
		RMSConnection rmsConn = rmsDomain.getRMSConnection();
		if (rmsConn != null)
		{
			int rmsVersion = rmsDomain.getRMSVersionNumber();
			String cmd = _cmdBundle.getCommand(GET_MIRROR_REP_AGENTS, rmsVersion);
			Dbg.wassert(cmd != null, "Unable to get mirror rep agent command, RMS version: " + rmsVersion);

			RSMResultSet rset = new RSMResultSet(rmsConn);
			try
			{
				rset.open(cmd);
				while (rset.getNextRow())
				{
					String db = rset.getColumnString(1);
					RMSMirrorRepAgent fromRepAgent = new RMSMirrorRepAgent(db, rmsDomain);
					// The list query can return servers of any type, and rows are kept only when
					// column 2 matches getRMSType(). A null type in column 2 would throw
					// NullPointerException here, and that is not caught by the SQLException
					// handler.
					if (rset.getColumnString(2).equalsIgnoreCase(fromRepAgent.getRMSType()))
					{
						fromRepAgent._lastMonitored = rset.getColumnString(3);
						fromRepAgent._versionString = rset.getColumnString(4);
						fromRepAgent.setState(rset.getColumnInt(5));
						String reason = rset.getColumnString(7);
						if(reason!= null && reason.length() > 0)
							fromRepAgent.addReason(reason);
						
						froms.add(fromRepAgent);
					}
				}
			} catch (SQLException e2)
			{
			} finally
			{
				rset.close();
				rmsConn.unlock();
			}
		}

		// Sorting uses compareTo, so the list must hold only RMSMirrorRepAgent objects.
		Collections.sort(froms);

		return froms;
	}

	/**
	 * Load the mirror rep agent's status data.
	 */
	public void loadStatus()
	{
		RMSConnection rmsConn = getDomain().getRMSConnection();
		if (rmsConn != null)
		{
			int rmsVersion = getDomain().getRMSVersionNumber();
			String cmd = _cmdBundle.getCommand(GET_REP_AGENT, rmsVersion, getName());
			Dbg.wassert(cmd != null, "Unable to get rep agent command, RMS version: " + rmsVersion);

			RSMResultSet rset = new RSMResultSet(rmsConn);
			try
			{
				rset.open(cmd);
				clearReasons();
				// Every returned row overwrites the fields, so the last row wins. Old reasons are
				// cleared first, and every row adds its reason.
				while (rset.getNextRow())
				{
					_lastMonitored = rset.getColumnString(3);
					_versionString = rset.getColumnString(4);
					setState(rset.getColumnInt(5));
					String reason = rset.getColumnString(7);
					if(reason!= null && reason.length() > 0)
						addReason(reason);
				}
			} catch (SQLException e)
			{
				PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
						MessageText.formatSQLExceptionDetails(e));
			} finally
			{
				rset.close();
				rmsConn.unlock();
			}
		}
	}

	/**
	 * Gets the status version string.
	 * 
	 * @return The version string.
	 */
	public String getVersionString()
	{
		return _versionString != null ? _versionString : "";
	}

	/**
	 * Gets the date the rep agent was last monitored.
	 * 
	 * @return The formatted last monitored date string.
	 */
	public String getLastMonitoredDate()
	{
		return _lastMonitored != null ? _lastMonitored : "";
	}

	/**
	 * Get the last known state as a string.
	 * 
	 * @return The state as a formatted string.
	 */
	public String getStateString()
	{
		String msg = "";
		// State 2 and any unlisted value give an empty string.
		switch (getRSState())
		{
			case 0 :
				msg = BundleManager.getString("MirrorRepAgentRes", "DOWN_STATE");
			break;
			case 1 :
				msg = BundleManager.getString("MirrorRepAgentRes", "TIMED_OUT_STATE");
			break;
			case 3 :
				msg = BundleManager.getString("MirrorRepAgentRes", "UNKNOWN_STATE");
			break;
			case 4 :
				msg = BundleManager.getString("MirrorRepAgentRes", "SUSPECT_STATE");
			break;
			case 5 :
				msg = BundleManager.getString("MirrorRepAgentRes", "ACTIVE_STATE");
			break;
			case 6 :
				msg = BundleManager.getString("MirrorRepAgentRes", "ADMIN_STATE");
			break;
		}

		return msg;
	}

	/**
	 * Drops this Mirror Replication Agent from the parent domain definition.
	 */
	public void drop()
	{
		getDomain().deleteServer(getName());
	}

	/**
	 * Resume the specified Mirror Replication Agents in a background thread.
	 * 
	 * @param mraList
	 *            - The list of Mirror Replication Agent objects to resume.
	 */
	public void resume(final List mraList)
	{
		if (mraList != null && mraList.size() > 0)
		{
			String name = getName();
			// The dialog title names only this agent, with ", ..." added when more than one agent
			// is acted on; for example, three agents give "name, ...".
			if (mraList.size() > 1)
				name += ", ...";

			String dialogTitle = BundleManager.getString("MirrorRepAgentRes", "RESUME_DLG_TITLE", name);
			new BkgndThread(dialogTitle, getDomainName(), false)
			{
				public void run()
				{
					try
					{
						// The loop stops early on interrupt. The first SQLException ends the loop
						// too, so the agents after it are not resumed; the domain status is still
						// refreshed and the dialog closed.
						for (ListIterator iter = mraList.listIterator(); !isInterrupted() && iter.hasNext();)
						{
							// The list must hold only RMSMirrorRepAgent objects, or the cast
							// throws ClassCastException. That exception is not caught, so
							// refreshStatus and close are skipped.
							RMSMirrorRepAgent fr = (RMSMirrorRepAgent) iter.next();
							setStatus(BundleManager.getString("MirrorRepAgentRes", "RESUME_DLG_TITLE", fr
									.getName()));
							fr.resume();
						}
					} catch (SQLException e)
					{
						PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
								MessageText.formatSQLExceptionDetails(e));
						setError(true);
						setStatus(MessageText.formatExceptionMessage(e));
					}
					RMSMirrorRepAgent.this.getDomain().refreshStatus();
					close();
				}
			}.start();
		}
	}
	
	/**
	 * Resume this Mirror Replication Agent.
	 * 
	 * @throws SQLException
	 *             - An error has occurred, check the exception message.
	 */
	public void resume() throws SQLException
	{
		RMSConnection rmsConn = getDomain().getRMSConnection();
		if (rmsConn != null)
		{
			int rmsVersion = getDomain().getRMSVersionNumber();
			String cmd = _cmdBundle.getCommand(RESUME, rmsVersion, getName());
			Dbg.wassert(cmd != null, "Unable to get resume rep agent command, RMS version: " + rmsVersion);

			RSMResultSet rset = new RSMResultSet(rmsConn);
			try
			{
				rset.open(cmd);
				// A two-column reply is treated as a message pair and logged; any other reply
				// shape is ignored.
				if (rset.getNextRow() && rset.getColumnCount() == 2)
					PluginSupport.LogInfoMessage(rset.getColumnString(1), rset.getColumnString(2));
			} finally
			{
				rset.close();
				rmsConn.unlock();
			}
		} else
			throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getName()),
					"_RSM_", 3);
	}
	
	/**
	 * Suspend the specified Mirror Replication Agents in a background thread.
	 * 
	 * @param mraList
	 *            - The list of Mirror Replication Agent objects to suspend.
	 */
	public void suspend(final List mraList)
	{
		if (mraList != null && mraList.size() > 0)
		{
			String name = getName();
			if (mraList.size() > 1)
				name += ", ...";
			String dialogTitle = BundleManager.getString("MirrorRepAgentRes", "SUSPEND_DLG_TITLE", name);
			new BkgndThread(dialogTitle, getDomainName(), false)
			{
				public void run()
				{
					try
					{
						// The same rules apply as in resume(List): an interrupt or the first
						// failure stops the loop, and the domain is refreshed afterwards either
						// way.
						for (ListIterator iter = mraList.listIterator(); !isInterrupted() && iter.hasNext();)
						{
							RMSMirrorRepAgent fr = (RMSMirrorRepAgent)iter.next();
							setStatus(BundleManager.getString("MirrorRepAgentRes", "SUSPEND_DLG_TITLE",
								fr.getName()));
							fr.suspend();
						}
					} catch (SQLException e)
					{
						PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
								MessageText.formatSQLExceptionDetails(e));
						setError(true);
						setStatus(MessageText.formatExceptionMessage(e));
					}
					RMSMirrorRepAgent.this.getDomain().refreshStatus();
					close();
				}
			}.start();
		}
	}
	
	/**
	 * Suspend this Mirror Replication Agent.
	 * 
	 * @throws SQLException
	 *             - An error has occurred, check the exception message.
	 */
	public void suspend() throws SQLException
	{
		RMSConnection rmsConn = getDomain().getRMSConnection();
		if (rmsConn != null)
		{
			int rmsVersion = getDomain().getRMSVersionNumber();
			String cmd = _cmdBundle.getCommand(SUSPEND, rmsVersion, getName());
			Dbg.wassert(cmd != null, "Unable to get suspend rep agent command, RMS version: " + rmsVersion);

			RSMResultSet rset = new RSMResultSet(rmsConn);
			try
			{
				rset.open(cmd);
				// A two-column reply is logged as a message pair; other replies are ignored.
				if (rset.getNextRow() && rset.getColumnCount() == 2)
					PluginSupport.LogInfoMessage(rset.getColumnString(1), rset.getColumnString(2));
			} finally
			{
				rset.close();
				rmsConn.unlock();
			}
		} else
			throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getName()),
					"_RSM_", 3);
	}
	
	/**
	 * Starts the mirror rep agent initialization; does nothing for this component.
	 * 
	 * @param repAgentList
	 *          - The mirror rep agents to initialize.
	 * @param initializeFromdb
	 *          - flag indicates to reset or initialize rep agents.
	 */
	public void startPDBInitialize(final List repAgentList, final boolean initializeFromdb) {}
	
	/**
	 * Mirror rep agent initialization; does nothing for this component.
	 * 
	 * @param initializeFromdb
	 *          - flag indicates to reset or initialize rep agents.
	 * @throws SQLException
	 *          - thrown if error occurred during the initialization.
	 */
	public void pdbInitialize(final boolean initializeFromdb) throws SQLException {}
	
	/**
	 * Starts the rep server initialization; does nothing for this component.
	 * 
	 * @param repAgentList
	 *          - The mirror rep agent to initialize.
	 */
	public void startRAInitialize(final List repAgentList) {}
	
	/**
	 * Rep server initialization; does nothing for this component.
	 * 
	 * @throws SQLException
	 *          - thrown if error occurred during the initialization.
	 */
	public void raInitialize() throws SQLException {}
	
	/**
	 * Method to test a mirror replication agent connection; does nothing for
	 * this component.
	 */
	public void testConnection() {}
	
	/**
	 * Returns the rs_source_ds parameter value. 
	 * 
	 * @return The parameter value or null if not found or empty.
	 * @throws SQLException 
	 * 			- Thrown if error occurred during parameter loading.
	 */
	public String getSourceDS() throws SQLException
	{
		String dsValue = null;
		MirrorRepAgentParameter mraParam = PluginSupport.getSemanticFactory(getDomainName())
			.getMirrorRepAgentParameter(getName(), "rs_source_ds");
		if(mraParam != null)
		{
			dsValue = mraParam.getCurrentValue();
			// An empty value is normalized to null, so callers test only for null.
			if(dsValue != null && dsValue.length() == 0)
				dsValue = null;
		}
		return dsValue;
	}
	
	/**
	 * Returns the rs_source_db parameter value. 
	 * 
	 * @return The parameter value or null if not found or empty.
	 * @throws SQLException 
	 * 			- Thrown if error occurred during parameter loading.
	 */
	public String getSourceDB() throws SQLException
	{
		String dbValue = null;
		MirrorRepAgentParameter mraParam = PluginSupport.getSemanticFactory(getDomainName())
			.getMirrorRepAgentParameter(getName(), "rs_source_db");
		if(mraParam != null)
		{
			dbValue = mraParam.getCurrentValue();
			if(dbValue != null && dbValue.length() == 0)
				dbValue = null;
		}
		return dbValue;
	}
	
	/**
	 * Returns the rs_source_ds / rs_source_db parameter values as follows:
	 * 							"rs_source_ds.rs_source_db".
	 * 
	 * @return the rs_source_ds / rs_source_db parameter values or null if rs_source_ds or 
	 * 			rs_source_db don't exist.
	 */
	public String getConnectionName() throws SQLException
	{
		String result = null;
		String dsValue = getSourceDS();
		String dbValue = getSourceDB();
		
		// A name is produced only when both parts are non-empty; for example, ds "SRV" and db
		// "pubs" give "SRV.pubs", and anything else gives null.
		if(dsValue != null && dsValue.length() > 0 && dbValue != null 
								&& dbValue.length() > 0)
			result = dsValue + "." + dbValue;
		
		return result;
	}
}
