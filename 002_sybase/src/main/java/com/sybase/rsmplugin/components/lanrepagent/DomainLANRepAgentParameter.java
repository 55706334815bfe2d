package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RAConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class defines a LANRepAgent parameter for a LANRepAgent.
 *
 */
public class DomainLANRepAgentParameter extends LANRepAgentParameter {
    //- - - - - - - - - - - - - - - - - Attributes - - - - - - - - - - - - - -
    /**
     * The domain the parameter belongs to.
     */
    private EnvDomain _domain = null;

    //- - - - - - - - - - - - - - - CommandBundle Keys - - - - - - - - - - - - -
    /**
     * The command key for getting rep agent parameters.
     */
    private static final String GET_PARAMS = "GET_PARAMS";
    /**
     * The command key for getting a specific rep agent parameter.
     */
    private static final String GET_PARAM = "GET_PARAM";
    /**
     * The command key for altering a specific rep agent parameter.
     */
    private static final String SET_PARAM = "SET_PARAM";

    //- - - - - - - - - - - - - - - - - Constants - - - - - - - - - - - - - - -
    /**
     * The resource bundle of sql commands.
     */
    private static final Object[][] contents = {
        {GET_PARAMS, new Integer(1200), "ra_config"},
        {GET_PARAM, new Integer(1200), "ra_config {0}"},
        {SET_PARAM, new Integer(1200), "ra_config {0}, {1}"}
    };

    /**
     * The resource bundle of sql commands.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    //- - - - - - - - - - - - - - - - - Operations - - - - - - - - - - - - - - -
    /**
     * Builds a LANRepAgent parameter with given information.
     * @param serverName The rep agent server name this parameter belongs to.
     * @param name The name of the parameter.
     * @param value The current value of the parameter stored in configuration file.
     * @param defaultValue The default value of the parameter.
     * @param pendingValue The pending value of the parameter.
     * @param description The description of the parameter.
     * @param category The configuration file this parameter is located in.
     * @param minValue The minimum value for this parameter.
     * @param maxValue The maximum value for this parameter.
     * @param domain The domain the parameter belongs to.
     */
    public DomainLANRepAgentParameter(String serverName, String name,
                                      String value, String defaultValue,
                                      String pendingValue, String description,
                                      String category, String minValue, String maxValue,
                                      EnvDomain domain) {
        // Call parent constructor first so that variables are instantiated.
        super(serverName, name, value, defaultValue, pendingValue, description,
              category, minValue, maxValue);

        // Domain should not be null at this stage.
        Dbg.wassert((domain != null), "Null domain parameter.");
        _domain = domain;
    }

    /**
     * Returns the domain the parameter belongs to.
     * @return An EnvDomain object.
     */
    public EnvDomain getDomain() {
        // Domain should have been initialized. ASSERT if not.
        Dbg.wassert((_domain != null), "Null domain attribute.");
        return _domain;
    }

    /**
     * Returns a list of the LANRepAgentParameters to a specific server.
     * @param repServerName The Rep Agent server name instance to retrieve parameters.
     * @param domain The domain we are building the LANRepAgent parameters for.
     * @return An ArrayList of LANRepAgentParameter objects.
     * @exception SQLException if an error occurs.
     */
    public static List getLANRepAgentParameters(String repServerName, EnvDomain domain)
    throws SQLException {
        Dbg.wassert(((repServerName != null) && (repServerName.length() > 0)),
                    "Null or empty rep server name parameter.");
        Dbg.wassert((domain != null), "Null domain connnection parameter.");

        ArrayList list = new ArrayList();

        // Get connection to Rep Agent.
        RAConnection connection = (RAConnection) domain.getConnection(repServerName);
        // A null connection is not an error here: the method quietly returns an empty list, so
        // callers cannot tell an unreachable agent from one with no parameters.
        if (connection != null) {
            // The command text is chosen by the agent's version number, and every key in this
            // bundle is registered for version 1200.
            int versionNumber = domain.getVersionNumber(repServerName);
            String command = _cmdBundle.getCommand(GET_PARAMS, versionNumber);
            Dbg.wassert((command != null), "Unable to get parameter query command, lanrepagent version: " + versionNumber);

            RSMResultSet resultSet = new RSMResultSet(connection);
            try {
                resultSet.open(command);
                // Iterate through result set and build up LANRepAgentParameter list.
                while (resultSet.getNextRow()) {
                    // Columns are read by position 1 to 9, so the layout of the ra_config result
                    // must match this order: server, name, value, default, pending, description,
                    // category, min, max.
                    String parameterServerName = resultSet.getColumnString(1);
                    String parameterName = resultSet.getColumnString(2);
                    String parameterValue = resultSet.getColumnString(3);
                    String parameterDefaultValue = resultSet.getColumnString(4);

                    // If the default value is null, make it the actual value.
                    if (resultSet.wasNull()) {
                        // wasNull reports on the column read just before it, so this check must
                        // stay directly after column 4 is read; moving another getColumnString
                        // between them would test the wrong column.
                        parameterDefaultValue = parameterValue;
                    }

                    String parameterPendingValue = resultSet.getColumnString(5);
                    String parameterDescription = resultSet.getColumnString(6);
                    String parameterCategory = resultSet.getColumnString(7);

                    String parameterMinValue = resultSet.getColumnString(8);
                    String parameterMaxValue = resultSet.getColumnString(9);

                    // Each parameter keeps the domain it was loaded from, which alter and
                    // getRCLScript later use to reach the connection and version again.
                    DomainLANRepAgentParameter parameter = new DomainLANRepAgentParameter(parameterServerName,
                            parameterName, parameterValue, parameterDefaultValue,
                            parameterPendingValue, parameterDescription, parameterCategory,
                            parameterMinValue, parameterMaxValue, domain);
                    list.add(parameter);
                }
            } finally {
                // Always close the result set.
                resultSet.close();
                // The connection is unlocked here, in the finally block, even when the query
                // throws, so each successful getConnection is paired with exactly one unlock; an
                // early return added inside the try still passes through this.
                connection.unlock();
            }
        }

        return list;
    }

    /**
     * Returns a specific LANRepAgentParameter for the given Rep Agent server name.
     * @param repServerName The Rep Agent server name instance to retrieve parameters.
     * @param parameterName The specific Rep Agent parameter to retrieve the information for.
     * @param domain The domain we are building the LANRepAgent parameter for.
     * @return An DomainLANRepAgentParameter object.
     * @exception SQLException if an error occurs.
     */
    public static DomainLANRepAgentParameter getLANRepAgentParameter(String repServerName, String parameterName,
            EnvDomain domain)
    throws SQLException {
        Dbg.wassert(((repServerName != null) && (repServerName.length() > 0)),
                    "Null or empty rep server name parameter.");
        Dbg.wassert(((parameterName != null) && (parameterName.length() > 0)),
                    "Null or empty parmaeter name.");
        Dbg.wassert((domain != null), "Null domain connnection parameter.");

        DomainLANRepAgentParameter parameter = null;

        // Get connection to Rep Agent.
        RAConnection connection = (RAConnection) domain.getConnection(repServerName);
        // Same as the list lookup: with no connection the result is null, the same as when the
        // agent returns no row.
        if (connection != null) {
            int versionNumber = domain.getVersionNumber(repServerName);
            // The parameter name is put into the command text as it stands, becoming the single
            // argument of "ra_config {0}".
            String command = _cmdBundle.getCommand(GET_PARAM, versionNumber, parameterName);
            Dbg.wassert((command != null), "Unable to get parameter query command, lanrepagent version: " + versionNumber);

            RSMResultSet resultSet = new RSMResultSet(connection);
            try {
                resultSet.open(command);
                // If there's a row, build up LANRepAgentParameter object.
                if (resultSet.getNextRow()) {
                    String parameterServerName = resultSet.getColumnString(1);
                    // The name is replaced with the one the agent returns, so the built object
                    // carries the server's spelling rather than the caller's.
                    parameterName = resultSet.getColumnString(2);
                    String parameterValue = resultSet.getColumnString(3);
                    String parameterDefaultValue = resultSet.getColumnString(4);

                    // If the default value is null, make it the actual value.
                    if (resultSet.wasNull()) {
                        // This must follow column 4's read with nothing in between, as wasNull
                        // only reflects the most recent column read.
                        parameterDefaultValue = parameterValue;
                    }

                    String parameterPendingValue = resultSet.getColumnString(5);
                    String parameterDescription = resultSet.getColumnString(6);
                    String parameterCategory = resultSet.getColumnString(7);

                    String parameterMinValue = resultSet.getColumnString(8);
                    String parameterMaxValue = resultSet.getColumnString(9);

                    parameter = new DomainLANRepAgentParameter(parameterServerName, parameterName,
                                                               parameterValue, parameterDefaultValue,
                                                               parameterPendingValue, parameterDescription,
                                                               parameterCategory, parameterMinValue,
                                                               parameterMaxValue, domain);
                }
            } finally {
                resultSet.close();
                connection.unlock();
            }
        }

        // Null when there is no connection or the agent returned no row for this name.
        return parameter;
    }

    /**
     * Alters a LAN RepAgent parameter with the new value.
     * @param originServerName The rep server name to get the connection.
     * @exception SQLException if an error occurs.
     */
    @Override
    public void alter(String originServerName)
    throws SQLException {
        Dbg.wassert(((originServerName != null) && (originServerName.length() > 0)),
                    "Null or empty origin rep server name parameter.");

        // If there's actually a change with pending value, alter parameter.
        if (isModified()) {
            // Get RAConnection to the RepAgent and alter the parameter.
            RAConnection connection = (RAConnection) getDomain().getConnection(originServerName);
            // Unlike the loaders, a missing connection is an error here, because a pending change
            // would otherwise be silently dropped.
            if (connection == null) {
                throw new SQLException(BundleManager.getString("ConnectionRes",
                                       "NULL_SERVER", originServerName), "_RSM_", 3);
            }

            // Get the command from the resource bundle.
            int versionNumber = connection.getVersionNumber();
            // The command receives the pending value, not the current one, filling "ra_config {0},
            // {1}" as name then value.
            String[] args = {getName(), getPendingValue()};
            String command = _cmdBundle.getCommand(SET_PARAM, versionNumber, args);
            Dbg.wassert((command != null), "Unable to get the set LANRepAgent parameter command, repserver version: " + versionNumber);

            try {
                connection.execute(command);

                // Now it's not modified, so set the original pending value to current one.
                resetOriginalPendingValue();
            } finally {
                // This unlock runs whether or not execute throws, matching the lock taken by
                // getConnection.
                connection.unlock();
            }
        }
    }

    /**
     * Returns the RCL command for altering this parameter when its current value
     * differs from the default value.
     * @param originServerName The repserver name that has the path to destination.
     * @param destinationServerName The destination server name to map the origin to.
     * @return The RCL command for altering the parameter, or an empty string.
     */
    @Override
    public String getRCLScript(String originServerName, String destinationServerName) {
        Dbg.wassert(((originServerName != null) && (originServerName.length() > 0)),
                    "Null or empty origin rep server name parameter.");
        Dbg.wassert(((destinationServerName != null) && (destinationServerName.length() > 0)),
                    "Null or empty destination rep server parameter.");

        String alterParamScript = "";

        // Only add synchronization script if value has changed from default.
        if (!getCurrentValue().equals(getDefaultValue())) {
            // Get command from resource bundle according to version number.
            int versionNumber = getDomain().getVersionNumber(originServerName);
            // The name and current value fill the {0} and {1} placeholders of SET_PARAM.
            String[] args = {getName(), getCurrentValue()};

            alterParamScript = _cmdBundle.getCommand(SET_PARAM, versionNumber, args);
            Dbg.wassert((alterParamScript != null), "Unable to get set parameter command, repserver version: " + versionNumber);
        }

        return alterParamScript;
    }
}
