package com.sybase.rsmplugin.components.route;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ExternalSecurity;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A RMS flavor of RouteParameter.
 *
 * <P>
 * A description of the remote route parameter that includes
 * connection information to the RMS.
 *
 */
public class RMSRouteParameter
    extends RouteParameter
{

    // RMS domain that reps servers in the route belongs to
    private RMSDomain _domain = null;

    // RMS command names
    private static final String GET_PARAMS = "GET_PARAMS";
    /**
     * Placeholders for both commands: {0} origin, {1} destination, {2} origin again, and for
     * SET_PARAM {3} parameter name and {4} new value.
     */
    private static final String SET_PARAM  = "SET_PARAM";

    // RMS command definitions
    private static final Object[][] contents = {
       { GET_PARAMS, new Integer(1500),
         "configure routes {0}.{1} for {2}" },

       { SET_PARAM, new Integer(1500),
         "configure routes {0}.{1} for {2} {3}={4}" }
    };

    /**
     * Shared by every instance; the command text is picked by name and RMS version at call time.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     * Constructor.
     *
     * @param name          Name of the parameter
     * @param value         Parameter value
     * @param pendingValue  Pending parameter value
     * @param domain        RMS domain object the rep servers belong to
     */
	public RMSRouteParameter(
		String name, String value,
		String pendingValue,
		RMSDomain domain)
	{
		// The base class keeps name, value and pending value; only the domain is added here.
		super(name, value, pendingValue);

		// check the domain parameter (should never be null)
		Dbg.wassert(domain != null, "Null RMS domain parameter.");
		// Every later RMS call goes through this domain, so a null here fails only when the
		// parameter is loaded or altered.
		_domain = domain;
	}

    /**
     * Gets the RMS domain that the route's origin and destination belongs to.
     *
     * @return    The RMS domain the route's origin and destination
     */
    public RMSDomain getDomain()
    {
        // Dbg.wassert is a debug check; if it does not stop execution, callers still get null
        // back.
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain;
    }

    /**
     * Create a map of existing parameters and their value (as well as
     * pending value)
     *
     * @param originRS Name of the origin rep server
     * @param destRS   Name of the destination rep server
     * @param domain   RMS domain the rep servers belong to
     * @return    List of route parameters (name, value, and pending value),
     *            will always be a non-null list, empty if none.
     */
    public static List getRouteParameters(String originRS, String destRS,
    		                              RMSDomain domain)
        throws SQLException
    {
        // check parameters
        Dbg.wassert(originRS != null && originRS.length() > 0,
        			"Null or empty origin rep server name parameter.");
        // Both names go into the command text, so an empty name would produce a malformed RMS
        // command.
        Dbg.wassert(destRS != null && destRS.length() > 0,
			  		"Null or empty destination rep server name parameter.");
        // The connection and the version number both come from this domain.
        Dbg.wassert(domain != null, "Null RMS domain parameter.");

        // this is the list to return
        List params = new ArrayList();

        // get connection to the server
        RMSConnection conn = domain.getRMSConnection();

        // A null connection means the server is unreachable; the else branch turns that into an
        // SQLException with state "_RSM_" and code 3.
        if (conn != null)
        {
            // get RMS version number
            int version = domain.getRMSVersionNumber();

            // get command to get RMS parameters
	    	String cmdText = null;
            // The origin is passed twice because the template uses it for both {0} and {2}.
            String[] args  = { originRS, destRS, originRS };
            // The result may be null for an RMS version with no matching definition; the assert
            // below only reports that.
            cmdText = _cmdBundle.getCommand(GET_PARAMS, version, args);
            Dbg.wassert(cmdText != null,
                        "Unable to get route parameter query command, "
                        + "RMS version: " + version);

            // main loop. execute GET_PARAMS and parse the output
            RSMResultSet rset = new RSMResultSet(conn);
            // The finally block runs on success and on failure, so the connection is always
            // unlocked after it has been fetched.
            try
            {
	    		// assume there is just one resulting resultset
                rset.open(cmdText);

	    		// loop each row adding info to the params list
                while (rset.getNextRow())
                {
                    // Columns 5, 6 and 7 hold the name, current value and pending value; changing
                    // the command text may shift these positions.
                    String name         = rset.getColumnString(5);
                    String value        = rset.getColumnString(6);
                    String pendingValue = rset.getColumnString(7);

		    		// create the parameter object to encapsulate the
					// name and value pair
                    if (name.equalsIgnoreCase("sec_options"))
                    {
                        // sec_options is expanded into its individual options
                        try
                        {
                            // get info whether secure and/or encrypt options are on
                            int opts = Integer.parseInt(value);
                            // The numeric sec_options value becomes one row per option, and each
                            // row's value is also used as its pending value, so none start out
                            // modified.
                            String[][] secOpts = ExternalSecurity.getOptions(opts);

                            // process each option
                            for (int i = 0; i < secOpts.length; i++)
                            {
                                // A sec_options value that is not a number is skipped without
                                // error, and that row adds no parameters.
                                params.add(new RMSRouteParameter(
					                        secOpts[i][0],
					                        secOpts[i][1],
    		    							secOpts[i][1],
                                            domain));
                            }
                        }
                        catch (NumberFormatException e) {}
                    }
                    else if (!name.equalsIgnoreCase("username"))
                    {
                        // skip username parameter
	    				params.add(new RMSRouteParameter(
                                        name, value, pendingValue, domain));
                    }
                }
            }
            finally
            {
                // close resultset and unlock connection
                rset.close();
                // Unlock comes after close so the result set is never read from a connection
                // another caller holds.
                conn.unlock();
            }

            // The list is never null; it is empty when the server returns no rows other than
            // username.
            return params;
        }
        else
        {
    		// no connection to the server
            throw new SQLException(
                			BundleManager.getString(
                				"ConnectionRes",
			                    "NULL_SERVER", originRS),
			                "_RSM_",
			                3);
        }
    }

    /**
     * Performs the actual alter parameter logic.
     *
     * @param originRS    Name of the origin rep sever
     * @param destRS      Name of destination rep server
     * @throws SQLException Bad sql
     */
    public void alter(String originRS, String destRS)
        throws SQLException
    {
        // check parameters
        Dbg.wassert(originRS != null && originRS.length() > 0,
        			"Null or empty origin rep server name parameter.");
        // If the route is unchanged, no connection is opened and no command is sent.
        Dbg.wassert(destRS != null && destRS.length() > 0,
				    "Null or empty destination rep server parameter.");

        // considers only of setting is modified
        if (this.isModified())
        {
            // get the connection
            RMSConnection conn = getDomain().getRMSConnection();

            // When unreachable, this throws the same SQLException as getRouteParameters, and the
            // pending value is left unchanged.
            if (conn != null)
            {
                // get RMS version number
                int version = getDomain().getRMSVersionNumber();

	        	    // get command string to set the parameter based on version
                String cmdText = null;
                // The pending value is sent, not the current one; names the template uses twice
                // are passed twice.
                String[] args = { originRS, destRS, originRS, getName(),
                                  getPendingValue() };
                cmdText = _cmdBundle.getCommand(SET_PARAM, version, args);
                Dbg.wassert(cmdText != null,
                            "Unable to get set parameter command, "
                            + "RMS version: " + version);

                // execute
                RSMResultSet rset = new RSMResultSet(conn);
                try
                {
                    // If the command throws, the reset below is skipped, so the parameter stays
                    // modified and can be retried.
                    rset.open(cmdText);
                    // Called only after the server accepts the command, so isModified() stays true
                    // after a failure.
                    this.resetOriginalPendingValue();
                }
                finally
                {
                    // close resultset first, then unlock connection
                    rset.close();
                    // The connection is unlocked even when the command fails.
                    conn.unlock();
                }
            }
            else
            {
                // no connection to the server
                throw new SQLException(
	    						BundleManager.getString(
                                      "ConnectionRes",
                                      "NULL_SERVER", originRS),
			                          "_RSM_",
						              3);
            }
        }
    }

    /*--------------------------------------------------------------*/
    /* Rep Sync Utility Methods 			       */
    /*--------------------------------------------------------------*/

    /**
     * Gets the text of the RCL script that would set this parameter.
     * Always empty for RMS route parameters.
     *
     * @param sourceServer     Name of the route origin rep server
     * @param targetServer     Name of the route destination rep server
     * @return    RCL script that would set this parameter
     */
    public String getRCLScript(String sourceServer, String targetServer)
    {
        // RMS route parameters add no RCL, so callers building a script can concatenate this
        // without a null check.
        String script = "";

        return script;
    }
}

/* end of file */
