/*
 * Represents one tunable setting of a logical connection on a Replication Server, holding current,
 * default and pending values through the inherited parameter class and tying them to an
 * environment domain. The static getLogConnectionParameters loads the settings for one logical
 * connection. For servers below VIVACI_VERSION_NR it queries the RSSD with a stored procedure, and
 * from that version on it sends an admin config command to the Replication Server itself. Each
 * loaded object can then push its pending change with alter, or render its current value as an
 * alter logical connection statement with getRCLScript. All commands come from one shared
 * CommandBundle built from the contents table.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

//--------------------------------------------------------------------------------------------------
/**
 *  Class used to represent a parameter and its associated property, as well as to load and save
 *  property changes.
 */
public class DomainLogConnectionParameter extends LogConnectionParameter
{
    //----------------------------------------------------------------------------------------------
    /**
     *  Managed environment domain.
     */
    private EnvDomain _domain = null;
    //----------------------------------------------------------------------------------------------
    /**
     *  Commands names.
     */
    private static final String GET_PARAMS      = "GET_PARAMS";
    private static final String SET_DIST        = "SET_DIST";
    private static final String SET_PARAM       = "SET_PARAM";
    /**
     * GET_PARAMS_NEW is used only for servers at or above VIVACI_VERSION_NR, and GET_PARAMS only
     * for older ones.
     */
    private static final String GET_PARAMS_NEW  = "GET_PARAMS_NEW";
    //----------------------------------------------------------------------------------------------
    /**
     *  Vivaci replication server version.
     */
    public static final int VIVACI_VERSION_NR   = 1501;
    //----------------------------------------------------------------------------------------------
    /**
     *  Commands set associated with locale.
     */
    private static final Object[][] contents =
    {
        // Version
        // |     Command string
        // |     |
        {
            GET_PARAMS,
            new Integer(1200), "rmp_lconnection_demand ''{0}'', ''{1}'', ''{2}''"
        },
        {
            GET_PARAMS_NEW,
            new Integer(1200), "admin config, \"logical_connection\", {0}, {1}"
        },
        {
            SET_DIST,
            new Integer(1200),
            "alter logical connection to \"{0}\".\"{1}\"\n\tset distribution {2}"
        },
        {
            SET_PARAM,
            new Integer(1200),
            "alter logical connection to \"{0}\".\"{1}\"\n\tset {2} to ''{3}''"
        }
    };
    /**
     * Built once and shared by all instances. Each row pairs a command name with the version
     * number 1200 and a template whose numbered placeholders line up with the argument arrays
     * built below, such as lsName and ldbName for GET_PARAMS_NEW.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);
    //----------------------------------------------------------------------------------------------
    /**
     *  Return codes from the Replication Server.
     */
    private static final int ROUTE_WARNING_ERR_CODE = 6087;
    /**
     * alter handles these two codes differently: on 15302 it clears the pending change and
     * rethrows, and on 6087 it clears the pending change and returns as if the command had
     * succeeded.
     */
    private static final int STRICT_WARNING_ERR_CODE = 15302;
    //----------------------------------------------------------------------------------------------
    /**
     *  Create a new parameter and associated property.
     *
     *  @param  name                    Property name.
     *  @param  currentValue            Parameter's current value.
     *  @param  defaultValue            Parameter's default value.
     *  @param  domain                  Managed environment domain.
     */
    public DomainLogConnectionParameter
    (
        String      name,
        String      currentValue,
        String      defaultValue,
        EnvDomain   domain
    )
    {
        super(name, currentValue, defaultValue);

        // The domain is required because alter and getRCLScript get their connections and version
        // numbers through getDomain.
        Dbg.wassert(domain != null, "Null domain parameter.");

        _domain = domain;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Create a new parameter and associated property.
     *
     *  @param  name                    Property name.
     *  @param  currentValue            Parameter's current value.
     *  @param  defaultValue            Parameter's default value.
     *  @param  minimumValue            Parameter's minimum value.
     *  @param  maximumValue            Parameter's maximum value.
     *  @param  description             Property's description.
     *  @param  type                    Parameter's type (integer, real, string, boolean or
     *                                  password).
     *  @param  domain                  Managed environment domain.
     */
    public DomainLogConnectionParameter
    (
        String      name,
        String      currentValue,
        String      defaultValue,
        String      minimumValue,
        String      maximumValue,
        String      description,
        int         type,
        EnvDomain   domain
    )
    {
        super(name, currentValue, defaultValue, minimumValue, maximumValue,
            description, type);

        Dbg.wassert(domain != null, "Null domain parameter.");

        _domain = domain;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the domain.
     */
    public EnvDomain getDomain()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");

        return _domain;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Return list of parameters associated with the logical connection.
     *
     *  @param  rsName                  Replication Server name.
     *  @param  lsName                  Logical server name.
     *  @param  ldbName                 Logical database name.
     *  @param  domain                  Managed environment domain.
     */
    public static List getLogConnectionParameters(String rsName, String lsName, String ldbName,
        EnvDomain domain) throws SQLException
    {
        Dbg.wassert(rsName != null && rsName.length() > 0,
            "Null or empty Replication Server name parameter.");
        Dbg.wassert(lsName != null && lsName.length() > 0,
            "Null or empty logical server name parameter.");
        Dbg.wassert(ldbName != null && ldbName.length() > 0,
            "Null or empty logical database name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");

        // Returned empty when the needed connection cannot be obtained or the old-style query
        // returns no row.
        List params = new ArrayList();

        // The version picks the query path. For example, a server reporting 1500 is read through
        // its RSSD, while one reporting 1501 or later is asked directly with admin config.
        int version = domain.getVersionNumber(rsName);

        if(version < VIVACI_VERSION_NR)
        {
            RSMConnection rssd = domain.getRSSD(rsName);
            if(rssd != null)
            {
                int repserverNr = domain.getVersionNumber(rsName);
                // The names are escaped because the GET_PARAMS template wraps each argument in a
                // single-quoted literal, so a logical database named ld'b is passed as ld''b.
                String[] parms =
                {
                    escapeQuotes(rsName), escapeQuotes(lsName), escapeQuotes(ldbName)
                };
                String cmd = _cmdBundle.getCommand(GET_PARAMS, repserverNr, parms);
                Dbg.wassert(cmd != null, "Unable to get parameter query command, RS version: " +
                repserverNr);
                RSMResultSet rsRs = new RSMResultSet(rssd);
                try
                {
                    rsRs.open(cmd);

                    // Note: parameters are returned in fixed order:
                    //  distribution, save_interval, materialization_save_interval
                    if(rsRs.getNextRow())
                    {
                        // The distribution flag arrives as a number: 1 maps to on and any other
                        // value to off. The row has no separate defaults, so each value is also
                        // passed as the default, and getRCLScript returns an empty string for
                        // these objects while current and default still match.
                        String distStr = rsRs.getColumnInt(2) == 1 ? "on" : "off";
                        params.add(new DomainLogConnectionParameter("distribution", distStr, distStr,
                            domain));
                        String saveStr = rsRs.getColumnString(3);
                        params.add(new DomainLogConnectionParameter("save_interval", saveStr, saveStr,
                            domain));
                        String matSaveStr = rsRs.getColumnString(4);
                        params.add(new DomainLogConnectionParameter("materialization_save_interval",
                            matSaveStr, matSaveStr, domain));
                    }
                }
                finally
                {
                    // Closing the result set and then unlocking inside finally releases the RSSD
                    // connection even when open or a row read throws.
                    rsRs.close();
                    rssd.unlock();
                }
            }
        }
        else if(version >= VIVACI_VERSION_NR)
        {
        	if(version < VIVACI_VERSION_NR)
        	{
        		throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", lsName),"_RSM_",3);
        	}
            // These names are not quote-escaped like the older path's, because the GET_PARAMS_NEW
            // template does not put its arguments inside quoted literals.
            String[] parms =
            {
                lsName, ldbName
            };
            String cmd = _cmdBundle.getCommand(GET_PARAMS_NEW, version, parms).trim();
            Dbg.wassert(cmd != null, "Unable to get load command, repserver version: " +
            version);
            // This path uses the Replication Server connection rather than its RSSD, and if none
            // is returned the list stays empty.
            RSMConnection rs = domain.getConnection(rsName);
            if(rs != null)
            {
                RSMResultSet rsRs = new RSMResultSet(rs);
                try
                {
                    rsRs.open(cmd);
                    // Each row describes one parameter in the column order name, default, current,
                    // minimum, maximum, type, description; column 2 is the default and column 3
                    // the current value.
                    while(rsRs.getNextRow())
                    {
                        String name             = rsRs.getColumnString(1);
                        String defaultValue     = rsRs.getColumnString(2);
                        String currentValue     = rsRs.getColumnString(3);
                        String minimumValue     = rsRs.getColumnString(4);
                        String maximumValue     = rsRs.getColumnString(5);
                        String typeStr          = rsRs.getColumnString(6);
                        String description      = rsRs.getColumnString(7);
                        // The type string is matched case-insensitively: integer is 0, real 1,
                        // string 2, boolean 3, password 4. Any other name, for example date, keeps
                        // the starting value 2 and is treated as a string.
                        int type                = 2;
                        if(typeStr.equalsIgnoreCase("integer"))
                        {
                            type = 0;
                        }
                        else if(typeStr.equalsIgnoreCase("real"))
                        {
                            type = 1;
                        }
                        else if(typeStr.equalsIgnoreCase("string"))
                        {
                            type = 2;
                        }
                        else if(typeStr.equalsIgnoreCase("boolean"))
                        {
                            type = 3;
                        }
                        else if(typeStr.equalsIgnoreCase("password"))
                        {
                            type = 4;
                        }

                        // These objects carry minimum, maximum, description and type, unlike the
                        // pre-1501 path, which supplies only name, current and default.
                        params.add(new DomainLogConnectionParameter(name, currentValue,
                            defaultValue, minimumValue, maximumValue, description,
                            type, domain));
                    }
                }
                finally
                {
                    // Runs on every exit, so the Replication Server connection is unlocked even
                    // when the query fails part way.
                    rsRs.close();
                    rs.unlock();
                }
            }
        }

        return params;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Saves the property value in the server.
     *
     *  @param  rsName                  Replication Server name.
     *  @param  lsName                  Logical server name.
     *  @param  ldbName                 Logical database name.
     *
     *  @exception SQLException
     */
    public void alter(String rsName, String lsName, String ldbName) throws SQLException
    {
        Dbg.wassert(rsName != null && rsName.length() > 0,
            "Null or empty Replication Server name parameter.");
        Dbg.wassert(lsName != null && lsName.length() > 0,
            "Null or empty logical server name parameter.");
        Dbg.wassert(ldbName != null && ldbName.length() > 0,
            "Null or empty logical database name parameter.");

        // When isModified reports no change, nothing is sent and no connection is requested.
        if(isModified())
        {
            RSMConnection rs = getDomain().getConnection(rsName);
            // A missing connection is reported as an SQLException with SQL state _RSM_ and vendor
            // code 3, carrying the localized NULL_SERVER text for rsName.
            if(rs == null)throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", rsName),"_RSM_",3);
            {
                String cmd = null;
                // distribution uses its own statement form, set distribution, with the pending
                // value inserted bare. Every other parameter uses set name to a quoted value, so
                // only that branch escapes quotes in the value.
                if(getName().equals("distribution"))
                {
                    // Here the version comes from the live connection, whereas getRCLScript asks
                    // the domain for it.
                    int repserverNr = rs.getVersionNumber();
                    String[] parms =
                    {
                        lsName, ldbName, getPendingValue()
                    };
                    // Example: lsName LS1, ldbName LDB1 and pending value on produce alter logical
                    // connection to "LS1"."LDB1", then a new line, a tab and set distribution on.
                    cmd = _cmdBundle.getCommand(SET_DIST, repserverNr, parms);
                    Dbg.wassert(cmd != null, "Unable to get set parameter command, repserver version: " +
                    repserverNr);
                }
                else
                {
                    int repserverNr = rs.getVersionNumber();
                    String[] parms =
                    {
                        lsName, ldbName, getName(), escapeQuotes(getPendingValue())
                    };
                    cmd = _cmdBundle.getCommand(SET_PARAM, repserverNr, parms);
                    Dbg.wassert(cmd != null, "Unable to get set parameter command, repserver version: " +
                    repserverNr);
                }
                try
                {
                    // The pending state is reset only after execute returns, so a failed statement
                    // other than the two warning codes leaves the change pending.
                    rs.execute(cmd);
                    resetOriginalPendingValue();
                }
                catch(SQLException exc)
                {
                    //  Process warning only.
                    if(exc.getErrorCode() == STRICT_WARNING_ERR_CODE)
                    {
                        // For the strict warning code, the pending value is reset first and the
                        // exception is still passed to the caller.
                        resetOriginalPendingValue();

                        throw exc;
                    }
                    else if(exc.getErrorCode() == ROUTE_WARNING_ERR_CODE)
                    {
                        // The route warning is absorbed: the pending state is reset and alter
                        // returns normally, while the finally block still unlocks the connection.
                        resetOriginalPendingValue();

                        return;
                    }

                    // Any other error propagates with the pending value left as it was.
                    throw exc;
                }
                finally
                {
                    // Runs after success, after the early return and after each rethrow in the
                    // catch block.
                    rs.unlock();
                }
            }
        }
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the script used to save the parameter value in the RCL. Note that even if this
     *  parameter is not modified an entry must be added for this parameter, otherwise it will
     *  be reset when the logical connection is re-created (since re-created logical connections
     *  use default values).
     *
     *  @param  rsName                  Replication Server name.
     *  @param  lsName                  Logical server name.
     *  @param  ldbName                 Logical database name.
     *
     *  @return The script.
     */
    public String getRCLScript(String rsName, String lsName, String ldbName)
    {
        Dbg.wassert(rsName != null && rsName.length() > 0,
            "Null or empty Replication Server name parameter.");
        Dbg.wassert(lsName != null && lsName.length() > 0,
            "Null or empty logical server name parameter.");
        Dbg.wassert(ldbName != null && ldbName.length() > 0,
            "Null or empty logical database name parameter.");

        // The script is empty when current and default are equal. The test compares current with
        // default, not the pending value or the modified flag, so save_interval loaded as 10 with
        // default 10 yields an empty string.
        String cmd = "";
        if(!getCurrentValue().equals(getDefaultValue()))
        {
            if(getName().equals("distribution"))
            {
                // Unlike alter, the version is looked up through the domain by Replication Server
                // name.
                int repserverNr = getDomain().getVersionNumber(rsName);
                String[] parms =
                {
                    lsName, ldbName, getCurrentValue()
                };
                cmd = _cmdBundle.getCommand(SET_DIST, repserverNr, parms);
                Dbg.wassert(cmd != null, "Unable to get set parameter command, repserver version: " +
                repserverNr);
            }
            else
            {
	    		{
					// Same statement form as in alter, but built from the current value rather
					// than a pending edit.
					int repserverNr = getDomain().getVersionNumber(rsName);
					String[] parms =
					{
						lsName, ldbName, getName(), escapeQuotes(getCurrentValue())
					};
					cmd = _cmdBundle.getCommand(SET_PARAM, repserverNr, parms);
					Dbg.wassert(cmd != null, "Unable to get set parameter command, repserver version: " +
					repserverNr);
				}
            }
        }
        return cmd;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Double the single quotes of a value placed inside a quoted string literal.
     */
    private static String escapeQuotes(String value)
    {
        // A null value passes through as null; otherwise each single quote is doubled, so it's
        // becomes it''s.
        return value == null ? null : value.replace("'", "''");
    }
}
//--------------------------------------------------------------------------------------------------
