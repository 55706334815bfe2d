package com.sybase.rsmplugin.components.mirrorrepagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Mirror Replication Agent configuration parameter backed by an RMS domain, which runs the
 * configure server commands.
 */
public class RMSMirrorRepAgentParameter extends
		MirrorRepAgentParameter
{
	private RMSDomain _domain = null;

	private static final String GET_PARAMS = "GET_PARAMS";
	private static final String GET_PARAM = "GET_PARAM";
	private static final String SET_PARAM = "SET_PARAM";

	/**
	 * The templates take {0} as the agent, {1} as the parameter and {2} as the value; for example,
	 * SET_PARAM with (ra1, p, 5) yields "configure server ra1 p=5". All three require RMS version
	 * 1260.
	 */
	private static final Object contents[][] =
	{
		{GET_PARAMS, new Integer(1260), "configure server {0}" },
		{GET_PARAM, new Integer(1260), "configure server {0} {1}" },
		{SET_PARAM, new Integer(1260), "configure server {0} {1}={2}" } };
	private static CommandBundle _cmdBundle = new CommandBundle(contents);

	/**
	 * Constructs a MirrorRepAgentParameter object.
	 * 
	 * @param agentName
	 *            - The name of the Mirror Replication Agent.
	 * @param name
	 *            - The parameter key or name.
	 * @param currentValue
	 *            - The parameter's current value.
	 * @param defaultValue
	 *            - The parameter's default value.
	 * @param description
	 *            - The parameter's description.
	 * @param valueType
	 *            - The parameter value data type.
	 * @param allowedValues
	 *            - A comma-separated string of valid values.
	 * @param unit
	 *            - The parameter value unit, for informational purposes.
	 * @param group
	 *            - The parameter group that this parameter belongs to.
	 * @param domain
	 *            - The RMS domain object that this parameter belongs to.
	 */
	public RMSMirrorRepAgentParameter(String agentName,
			String name, String currentValue, String defaultValue,
			String description, String valueType, String allowedValues,
			String unit, String group, RMSDomain domain)
	{
		super(agentName, name, currentValue, defaultValue, description, valueType, allowedValues, unit, group);

		Dbg.wassert(domain != null, "Null RMS domain parameter.");

		_domain = domain;
	}

	/**
	 * Gets the RMS domain object that this parameter belongs to.
	 * 
	 * @return The RMS domain object to which this parameter belongs.
	 */
	public RMSDomain getDomain()
	{
		Dbg.wassert(_domain != null, "Null RMS domain attribute.");
		return _domain;
	}

	/**
	 * Gets the configuration parameters for a Mirror Replication Agent.
	 * 
	 * @param repAgent
	 *            - The name of the Mirror Replication Agent in the RMS domain.
	 * @param rmsDomain
	 *            - The RMS domain object where the Mirror Replication Agent is
	 *            located.
	 * @return List of all Mirror Replication Agent configuration parameters.
	 * @throws SQLException
	 *             - An error has occurred, check exception message for
	 *             details.
	 */
	public static List getMirrorRepAgentParameters(String repAgent, RMSDomain rmsDomain)
			throws SQLException
	{
		Dbg.wassert(repAgent != null && repAgent.length() > 0, "Null or empty rep server name parameter.");
		Dbg.wassert(rmsDomain != null, "Null RMS domain parameter.");

		/*
		 * Get the rep agent configuration parameters query
		 */
		int rmsVersion = rmsDomain.getRMSVersionNumber();
		// The command is built before the connection is checked. With a null connection, an empty
		// list is returned rather than an error.
		String cmd = _cmdBundle.getCommand(GET_PARAMS, rmsVersion, repAgent);
		Dbg.wassert(cmd != null, "Unable to get Mirror Rep Agent parameter query command, RMS version: " + rmsVersion);

		ArrayList list = new ArrayList();
		RMSConnection rmsConn = rmsDomain.getRMSConnection();
		if (rmsConn != null)
		{
			RSMResultSet rset = new RSMResultSet(rmsConn);
			try
			{
				rset.open(cmd);
				while (rset.getNextRow())
				{
					String agentName = rset.getColumnString(1);
					String name = rset.getColumnString(2);
					String currentValue = rset.getColumnString(3);
					String defaultValue = rset.getColumnString(4);
					// if there is no default value, replace it with the current value
					if(rset.wasNull())
						defaultValue = currentValue;
					String description = rset.getColumnString(5);
					String valueType = rset.getColumnString(6); 
					String allowedValues = rset.getColumnString(7);
					String unit = rset.getColumnString(8);
					String groupName = rset.getColumnString(9);

					RMSMirrorRepAgentParameter parameter = new RMSMirrorRepAgentParameter(
							agentName, name, currentValue, defaultValue, description, valueType, allowedValues, unit,
							groupName, rmsDomain);

					list.add(parameter);
				}

			} finally
			{
				rset.close();
				rmsConn.unlock();
			}
		}

		return list;
	}
	
	/**
	 * Gets the configuration parameter for a Mirror Replication Agent.
	 * 
	 * @param repAgent
	 *            - The name of the Mirror Replication Agent in the RMS domain.
	 * @param paramName
	 *            - The name of the parameter to retrieve.
	 * @param rmsDomain
	 *            - The RMS domain object where the Mirror Replication Agent is
	 *            located.
	 * @return Configuration parameter.
	 * @throws SQLException
	 *             - An error has occurred, check exception message for
	 *             details.
	 */
	public static RMSMirrorRepAgentParameter getMirrorRepAgentParameter(String repAgent, String paramName, RMSDomain rmsDomain)
			throws SQLException
	{
		Dbg.wassert(repAgent != null && repAgent.length() > 0, "Null or empty rep agent name parameter.");
		Dbg.wassert(paramName != null && paramName.length() > 0, "Null or empty parameter name.");
		Dbg.wassert(rmsDomain != null, "Null RMS domain parameter.");

		/*
		 * Get the rep agent configuration parameter query
		 */
		int rmsVersion = rmsDomain.getRMSVersionNumber();
		String cmd = _cmdBundle.getCommand(GET_PARAM, rmsVersion, new String[] { repAgent, paramName });
		Dbg.wassert(cmd != null, "Unable to get Mirror Rep Agent parameter query command, RMS version: " + rmsVersion);

		RMSMirrorRepAgentParameter mraparameter = null;
		RMSConnection rmsConn = rmsDomain.getRMSConnection();
		if (rmsConn != null)
		{
			RSMResultSet rset = new RSMResultSet(rmsConn);
			try
			{
				rset.open(cmd);
				// Only the first row is used. If no row comes back or there is no connection, the
				// result is null.
				if (rset.getNextRow())
				{
					String agentName = rset.getColumnString(1);
					String name = rset.getColumnString(2);
					String currentValue = rset.getColumnString(3);
					String defaultValue = rset.getColumnString(4);
					// if there is no default value, replace it with the current value
					if(rset.wasNull())
						defaultValue = currentValue;
					String description = rset.getColumnString(5);
					String valueType = rset.getColumnString(6); 
					String allowedValues = rset.getColumnString(7);
					String unit = rset.getColumnString(8);
					String groupName = rset.getColumnString(9);

					mraparameter = new RMSMirrorRepAgentParameter(agentName, name, currentValue, defaultValue, description, valueType, allowedValues, unit,
									groupName, rmsDomain);
				}

			} finally
			{
				rset.close();
				rmsConn.unlock();
			}
		}

		return mraparameter;
	}

	/**
	 * Alter the parameter value.
	 * 
	 * @param repAgent
	 *            - The name of the source Mirror Replication Agent in the RMS
	 *            domain.
	 * @throws SQLException
	 *             - An error has occurred, check exception message for
	 *             details.
	 */
	public void alter(String repAgent) throws SQLException
	{
		Dbg.wassert(repAgent != null && repAgent.length() > 0, "Null or empty origin rep server name parameter.");

		// Nothing is sent unless the pending value was modified. The flag is cleared only after
		// execute succeeds, so a failed alter stays pending and can be retried.
		if (_isModified)
		{
			RMSConnection rmsConn = getDomain().getRMSConnection();
			// Unlike the query methods, a missing connection is an error here.
			if (rmsConn == null)
			{
				String errMsg = BundleManager.getString("ConnectionRes", "NULL_SERVER", repAgent);
				throw new SQLException(errMsg, "_RSM_", 3);
			}

			int rmsVersion = getDomain().getRMSVersionNumber();
			String cmd = _cmdBundle.getCommand(SET_PARAM, rmsVersion, new String[]
			{ repAgent, getName(), getPendingValue() });
			Dbg.wassert(cmd != null, "Unable to get the set MirrorRepAgent parameter command, RMS version: " + rmsVersion);

			try
			{
				rmsConn.execute(cmd);
				_isModified = false;
			} finally
			{
				rmsConn.unlock();
			}
		}
	}

	/**
	 * Gets the MirrorRepAgent script.
	 * 
	 * @param srcrepAgent
	 *            - The name of the Mirror Replication Agent in the script.
	 * @param destrepAgent
	 *            - The name of the destination Mirror Replication Agent.
	 * @return A string of commands formatted as RCL that can be executed to
	 *         change the RMS parameter value during a domain configuration or
	 *         change process.
	 */
	public String getRCLScript(String srcrepAgent, String destrepAgent)
	{
		Dbg.wassert(srcrepAgent != null && srcrepAgent.length() > 0, "Null or empty origin rep server name parameter.");
		Dbg.wassert(destrepAgent != null && destrepAgent.length() > 0, "Null or empty destination rep server parameter.");

		String script = "";
		// A script line is produced only for values that differ from the default; otherwise the
		// result is an empty string. The command targets destrepAgent and does not use
		// srcrepAgent. A null current value would throw NullPointerException.
		if (!getCurrentValue().equals(getDefaultValue()))
		{
			int rmsVersion = getDomain().getRMSVersionNumber();
			script = _cmdBundle.getCommand(SET_PARAM, rmsVersion, new String[] { destrepAgent, getName(), getCurrentValue() });
			Dbg.wassert(script != null, "Unable to get set parameter command, repserver version: " + rmsVersion);
		}
		return script;
	}

}
