package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RAConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class encapsulates a repagent statistic.
 *
 */
public class DomainRepAgentStatistic extends LANRepAgentStatistic
        implements RSMObjectRow {
    //- - - - - - - - - - - - - - - - - Attributes - - - - - - - - - - - - - -
    /**
     * The EnvDomain this statistic belongs to.
     */
	private EnvDomain _domain = null;

    //- - - - - - - - - - - - - - - CommandBundle Keys - - - - - - - - - - - - -
    /**
     * The command key for getting rep agent statistics.
     */
    private static final String GET_STATS = "GET_STATS";

    /**
     * The command key for resetting the statistics.
     */
    private static final String RESET_STATS = "RESET_STATS";

    //- - - - - - - - - - - - - - - - - Constants - - - - - - - - - - - - - - -

    /**
     * The resource bundle of sql commands.
     */
    private static final Object[][] contents = {
        {GET_STATS, new Integer(1200), "ra_statistics"},
        {RESET_STATS, new Integer(1200), "ra_statistics reset"}
    };

    /**
     * The resource bundle of sql commands.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    //- - - - - - - - - - - - - - - - - Operations - - - - - - - - - - - - - - -
    /**
     * Builds a statistic with the given information.
     * @param repAgentName The name of the rep agent this statistic belongs to.
     * @param name The name of the statistic.
     * @param value The value of the statistic.
     * @param domain The domain this statistic belongs to.
     */
    public DomainRepAgentStatistic(String repAgentName, String name, String value,
                                   EnvDomain domain) {
        // Call parent constructor first so that variables are instantiated.
        super(repAgentName, name, value);

        // Domain should not be null at this stage.
        Dbg.wassert((domain != null), "Null domain parameter.");
        _domain = domain;
    }

    /**
     * Returns the domain this statistic belongs to.
     * @return An EnvDomain object.
     */
    public EnvDomain getDomain() {
        // Domain should have been initialized. ASSERT if not.
        Dbg.wassert((_domain != null), "Null domain attribute.");
        return _domain;
    }

    /**
     * Returns a List of the RepAgentStatistics to a specific server.
     * @param repAgentName The Rep Agent instance name to retrieve statistics for.
     * @param domain The domain we are building the RepAgentStatistics for.
     * @return An ArrayList of RepAgentStatistic objects.
     * @exception SQLException if an error occurs.
     */
    public static List getRepAgentStatistics(String repAgentName, EnvDomain domain)
    throws SQLException {
        Dbg.wassert(((repAgentName != null) && (repAgentName.length() > 0)),
                    "Null or empty rep agent name parameter.");
        Dbg.wassert((domain != null), "Null domain connnection parameter.");

        ArrayList statisticList = new ArrayList();

        // Get connection to Rep Agent.
        RAConnection connection = (RAConnection) domain.getConnection(repAgentName);
        // With no connection the method returns an empty list rather than throwing, so callers
        // cannot tell an unreachable agent from one without statistics.
        if (connection != null) {
            // The command text is chosen by version number, and both keys in this bundle are
            // registered for version 1200.
            int versionNumber = domain.getVersionNumber(repAgentName);
            String command = _cmdBundle.getCommand(GET_STATS, versionNumber);
            Dbg.wassert((command != null), "Unable to get statistics query command, repagent version: " + versionNumber);

            RSMResultSet resultSet = new RSMResultSet(connection);
            try {
                resultSet.open(command);
                // Iterate through result set and build up RepAgentStatistic list.
                while (resultSet.getNextRow()) {
                    // Statistics are read by position: column 1 is the agent name, 2 the statistic
                    // name, and 3 its value, all taken as strings.
                    String statisticRepAgentName = resultSet.getColumnString(1);
                    String statisticName = resultSet.getColumnString(2);
                    String statisticValue = resultSet.getColumnString(3);

                    DomainRepAgentStatistic statistic = new DomainRepAgentStatistic(statisticRepAgentName,
                            statisticName, statisticValue, domain);
                    statisticList.add(statistic);
                }
            } finally {
                // The result set is closed and the connection unlocked in the finally block, even
                // if the query fails, so the lock from getConnection is always released.
                resultSet.close();
                connection.unlock();
            }
        }

        return statisticList;
    }

    /**
     * Throws away the statistics for the repagent of the given domain.
     * @param repAgentName The repagent to reset statistics.
     * @param domain The domain this repagent belongs to.
     * @exception SQLException if an error occurs.
     */
    public static void resetStatistics(String repAgentName, EnvDomain domain)
    throws SQLException {
        Dbg.wassert(((repAgentName != null) && (repAgentName.length() > 0)),
                    "Null or empty rep agent name parameter.");
        Dbg.wassert((domain != null), "Null domain connnection parameter.");

        // Get connection to Rep Agent.
        RAConnection connection = (RAConnection) domain.getConnection(repAgentName);
        // A missing connection makes the reset a silent no-op, with no exception to tell the
        // caller nothing was cleared.
        if (connection != null) {
            // Get the command from the resource bundle.
            int versionNumber = domain.getVersionNumber(repAgentName);
            String command = _cmdBundle.getCommand(RESET_STATS, versionNumber);
            Dbg.wassert((command != null), "Unable to reset statistics query command, repagent version: " + versionNumber);

            try {
                connection.execute(command);
            } finally {
                // The unlock runs even when the reset command throws, so a failed reset does not
                // leave the connection locked.
                connection.unlock();
            }
        }
    }

}
