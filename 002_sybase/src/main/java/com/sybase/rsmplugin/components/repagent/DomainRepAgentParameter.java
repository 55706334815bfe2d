package com.sybase.rsmplugin.components.repagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.ASEConnection;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A RepAgentParameter associated with a domain. Provides the implementation
 * for loading and altering rep agent configuration parameters.
 */
public class DomainRepAgentParameter extends RepAgentParameter
{

    /** The domain this parameter is associated with */
    private EnvDomain _domain = null;

    /* Command bundle constants */
    private static final String GET_PARAMS = "GET_PARAMS";
    private static final String SET_PARAM  = "SET_PARAM";

    /**
     * Constants and default values for this component
     */
    private static final Object contents[][] =
    {
        { GET_PARAMS, new Integer(120000), "sp_config_rep_agent ''{0}''"},
        { SET_PARAM,  new Integer(120000), "sp_config_rep_agent ''{0}'', ''{1}'', ''{2}''"},
    };

    /** The command bundle for this component */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     * Doubles embedded single quotes so a value stays inside its quoted
     * string literal.
     */
    private static String quoteLiteral(String value)
    {
        // Doubles single quotes so that database names, parameter names and values stay inside
        // their quoted literals in the patterns below. Null passes through unchanged.
        return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Constructs a Rep Agent configuration parameter associated
     * with the specified domain.
     *
     * @param name          Parameter name.
     * @param defaultValue  Its default value.
     * @param currentValue  Its current (run) value.
     * @param pendingValue  Its pending (configured) value.
     * @param domain        The domain this parameter is associated with
     */
    public DomainRepAgentParameter(String name, String defaultValue, String currentValue,
        String pendingValue, EnvDomain domain)
    {
        // Assignment does not depend on the assertion, so a null domain would surface later as a
        // failure in getDomain() callers.
        super(name, defaultValue, currentValue, pendingValue);
        Dbg.wassert(domain != null, "Null domain parameter.");
        _domain = domain;
    }


    /**
     * Returns the domain this parameter is associated with.
     */
    public EnvDomain getDomain()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain;
    }


    /**
     * Loads the set of parameters and their current values for the specified
     * rep agent.
     *
     * @param ds                	Name of the ASE server
     * @param db               		Name of the database.
     * @param domain        		Domain this particular rep agent resides in.
     * @return              		A list of RepAgentParameters, empty when no
     *                      		connection to the server is available
     * @exception SQLException		Thrown when the parameter query fails
     */
    public static List getRepAgentParameters(String ds, String db, EnvDomain domain)
        throws SQLException
    {
        Dbg.wassert(ds != null && ds.length() > 0, "Null or empty ASE server name " +
            "parameter.");
        Dbg.wassert(db != null && db.length() > 0, "Null or empty database name " +
            "parameter.");
        Dbg.wassert(domain != null, "Null domain connnection parameter.");
        List list = new ArrayList();

        RSMConnection conn = domain.getConnection(ds);
        // A missing connection is not an error here. The caller gets an empty list, while alter()
        // throws in the same case.
        if (conn != null)
        {
            //Get the appropriate command to request the parameters from the ASE server
            int version = conn.getVersionNumber();
            String parameterCommand = _cmdBundle.getCommand(GET_PARAMS, version,
                quoteLiteral(db));

            Dbg.wassert(parameterCommand != null, "Unable to get parameter query " +
                "command, ASE version: " + version);
            // The type check is only an assertion, so a non-ASE connection would still receive the
            // query.
            Dbg.wassert(conn.getType().equals("ASE"),
                "Wrong connection type, expected ASE connection.");

            RSMResultSet rows = new RSMResultSet(conn);

            try
            {
                rows.open(parameterCommand);
                // Columns 1 to 4 are read positionally. Each row becomes one parameter bound to
                // the same domain as the lookup.
                while (rows.getNextRow())
                {
                    //Use the result set to parse out each component
                    String name = rows.getColumnString(1);
                    String defaultValue = rows.getColumnString(2);
                    String pendingValue = rows.getColumnString(3);
                    String currentValue = rows.getColumnString(4);

                    RepAgentParameter param =
                        new DomainRepAgentParameter(name, defaultValue, currentValue, pendingValue, domain);
                    list.add(param);
                }
            }
            finally
            {
                rows.close();
                // The connection is released even if reading rows throws, so the exception reaches
                // the caller with the connection unlocked.
                conn.unlock();
            }
        }

        return list;
    }


    /* (non-Javadoc)
    * @see com.sybase.rsmplugin.components.repagent.RepAgentParameter#alter(java.lang.String, java.lang.String)
    */
    public void alter(String ds, String db)
        throws SQLException
    {


        Dbg.wassert(ds != null && ds.length() > 0, "Null or empty ASE server name " +
            "parameter.");
        Dbg.wassert(db != null && db.length() > 0, "Null or empty database name " +
            "parameter.");

        // Unmodified parameters send nothing to the server.
        if (isModified())
        {
            ASEConnection conn = (ASEConnection)getDomain().getConnection(ds);
            if (conn == null)
            {
                throw new SQLException(BundleManager.getString(
                    "ConnectionRes",
                    "NULL_SERVER", ds), "_RSM_",
                    3);
            }

            //Get the appropriate command to alter the ASE server...
            int version = conn.getVersionNumber();
            // The values fill database, parameter name and pending value, in that order, into
            // SET_PARAM's three quoted slots.
            String command = _cmdBundle.getCommand(SET_PARAM, version,
                new String[]
                {
                    quoteLiteral(db), quoteLiteral(getName()),
                    quoteLiteral(getPendingValue())
                });

            Dbg.wassert(command != null, "Unable to get set parameter command, " +
                "repserver version: " + version);
            Dbg.wassert(conn.getType().equals("ASE"),
                "Wrong connection type, expected ASE connection.");

            RSMResultSet rs = new RSMResultSet(conn);
            try
            {
                conn.use(db);
                rs.open(command);

                // The pending value is reset only after the command returns without error. If it
                // fails, the parameter stays modified so a retry sends it again.
                resetOriginalPendingValue();
            }
            finally
            {
                rs.close();
                conn.unlock();
            }
        }
    }

}
