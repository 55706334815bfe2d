package com.sybase.rsmplugin.components.repagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

// Represents a parameter and its properties which configure the
// Rep Agent for an RMS domain.
public class RMSRepAgentParameter extends RepAgentParameter
{
    // RMS specific attributes.
    private RMSDomain _domain = null;

    // Keys which reference commands in the command bundle.
    private static final String GET_PARAMS = "GET_PARAMS";
    /**
     * Argument order is database, server, parameter name, new value, matching "configure repagents
     * {0} for {1} {2}={3}".
     */
    private static final String SET_PARAM = "SET_PARAM";

    // Command strings used by the RMSRepAgentParameter.
    private final static Object[][] contents =
    {
        {GET_PARAMS, new Integer(15000), "configure repagents {0} for {1}"},
        {SET_PARAM, new Integer(15000), "configure repagents {0} for " +
            "{1} {2}={3}"}
    };

    /**
     * Shared command table for all parameter instances; commands are chosen by key and RMS
     * version.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    // Construct a new Rep Agent parameter with the given parameter fields.
    public RMSRepAgentParameter(String name, String defaultValue,
        String currentValue, String pendingValue, RMSDomain domain)
    {
        super(name, defaultValue, currentValue, pendingValue);

        Dbg.wassert(domain != null, "Null domain parameter.");
        _domain = domain;
    }

    // Get the domain containing this Rep Agent parameter.
    // Throws : None.
    public RMSDomain getDomain()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain;
    }

    // Get the list of Rep Agent parameters for the Rep Agent of the indicated
    // ASE server and database names.
    // serverName - The name of the data (ASE) server.
    // dbName - The name of the ASE database.
    // domain - The RMS domain on which this parameter resides.
    // Returns : A list of Rep Agent parameters for the given ASE database.
    // Throws : SQLException
    public static List getRepAgentParameters(String serverName,
        String dbName, RMSDomain domain) throws SQLException
    {
        Dbg.wassert(serverName != null && serverName.length() > 0,
            "Null or empty ASE server name parameter.");
        Dbg.wassert(dbName != null && dbName.length() > 0,
            "Null or empty database name parameter.");
        Dbg.wassert(domain != null, "Null RMS domain parameter.");

        ArrayList params = new ArrayList();
        // The connection comes back locked and is unlocked in the finally block after the result
        // set is closed.
        RMSConnection conn = domain.getRMSConnection();

        // With no connection an empty list is returned rather than an exception, unlike alter,
        // which throws.
        if (conn != null)
        {
            int vers = domain.getRMSVersionNumber();

            // Create the command string using the RMS version number and an
            // array of arguments which will replace the substitution parameters
            // in the original command string retrieved from the
            // command resource bundle.
            String[] args = {dbName, serverName};
            String command = _cmdBundle.getCommand(GET_PARAMS, vers, args);
            Dbg.wassert(command != null, "Unable to get parameter query " +
                "command, RMS version: " + vers);

            // Get the connection and run the query which returns rows
            // defining the Rep Agent parameters.
            RSMResultSet resultSet = new RSMResultSet(conn);

            try
            {
                resultSet.open(command);

                // For each returned row, get parameter details.
                while (resultSet.getNextRow())
                {
                    // Column positions are fixed by the RMS result layout: 5 name, 6 current, 7
                    // pending, 8 default. Columns 1 to 4 are not read.
                    String name = resultSet.getColumnString(5);
                    String currentValue = resultSet.getColumnString(6);
                    String pendingValue = resultSet.getColumnString(7);
                    String defaultValue = resultSet.getColumnString(8);

                    // The constructor takes the default before the current and pending values, so
                    // the order differs from the column order.
                    RMSRepAgentParameter param = new RMSRepAgentParameter(
                        name, defaultValue, currentValue, pendingValue, domain);
                    params.add(param);
                }
            }
            finally
            {
                resultSet.close();
                conn.unlock();
            }
        }

        return params;
    }

    // Alter the parameter on the indicated ASE server and database names.
    // serverName : The name of the ASE server.
    // dbName : The name of the ASE database.
    // Returns : N/A.
    // Throws : SQLException
    public void alter(String serverName, String dbName) throws SQLException
    {
        Dbg.wassert(serverName != null && serverName.length() > 0,
            "Null or empty ASE server name parameter.");
        Dbg.wassert(dbName != null && dbName.length() > 0,
            "Null or empty database name parameter.");

        // Perform the alter if this value has changed.
        if (isModified())
        {
            // Get the RMS connection wrapper.
            RMSConnection conn = getDomain().getRMSConnection();

            // Throws with the same "_RSM_" state and code 3 used by RMSRepAgent.start and stop
            // when no connection exists.
            if (conn == null)
            {
                throw new SQLException(BundleManager.getString(
                    "ConnectionRes", "NULL_SERVER", serverName),
                    "_RSM_", 3);
            }

            // The connection is already locked at this point, so an exception thrown from here on
            // would leave it locked; only the try block below unlocks it.
            int vers = getDomain().getRMSVersionNumber();

            // Create the command string using the RMS version number and an
            // array of arguments which will replace the substitution parameters
            // in the original command string retrieved from the
            // command resource bundle.
            String[] args = {dbName, serverName, getName(), getPendingValue()};
            String command = _cmdBundle.getCommand(SET_PARAM, vers, args);
            Dbg.wassert(command != null, "Unable to get set parameter " +
                "command, RMS version: " + vers);

            // Get the connection and run the command which alters the
            // parameter.
            RSMResultSet resultSet = new RSMResultSet(conn);

            try
            {
                // If open throws, the reset below is skipped, so the parameter stays modified and
                // a later Apply or OK retries it.
                resultSet.open(command);

                // Reset the original pending value to the pending value
                // for this parameter, since the attribute has been
                // applied to RMS.
                resetOriginalPendingValue();
            }
            finally
            {
                resultSet.close();
                conn.unlock();
            }
        }
    }
}
