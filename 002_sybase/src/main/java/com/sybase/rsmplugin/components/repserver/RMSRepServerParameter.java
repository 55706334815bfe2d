/*
 * Represents one Replication Server parameter stored in the RMS configuration, not on the server
 * itself. The static getRepServerParameters reads every parameter for a named server through the
 * domain's RMS connection, and alter writes one modified pending value back. Both pick their
 * command text from a command bundle keyed by the domain's RMS version. Both close the result set
 * and unlock the connection in a finally block, so the lock is released even when the statement
 * throws.
 */
package com.sybase.rsmplugin.components.repserver;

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
 * <p> A Replication Server parameter read from and written to RMS.  </p>
 */
public class RMSRepServerParameter extends RepServerParameter {

    /** The parent domain which links to the RSM */
    private RMSDomain _domain = null;

    /** command bundle for all rep server parameter SQL commands */
    private static final String GET_PARAMS   = "GET_PARAMS";
    private static final String SET_PARAM    = "SET_PARAM";

    /**
     * In SET_PARAM, {0} takes the server name, {1} the parameter name and {2} the pending value,
     * matching the order of the args array built in alter.
     */
    private static final Object [][] contents = {
        { GET_PARAMS , new Integer (1500), "configure server {0}" },

        { SET_PARAM,  new Integer (1500), "configure server {0} {1}={2}" }
    };

    /**
     * Built once and shared by every instance and by the static lookup.
     */
    private static CommandBundle _cmdBundle = new CommandBundle (contents);

    public RMSRepServerParameter(String   name, 
                          String   description, 
                          String   value, 
                          RMSDomain    domain) {
        super(name, description, value);
        Dbg.wassert (domain != null, "Null domain parameter.");
        _domain = domain;
    }

    /**
     * Returns the <code>RMSDomain</code>.
     */
    public RMSDomain getDomain () {
        Dbg.wassert (_domain != null, "Null domain attribute.");
        return _domain;
    }

	/**
     * <p> Obtains, on the fly, the parameters available for Replication Server.
     *     The function accesses RMS's configuration parameters for
     *     the Replication Server.
     * </p>
     *
     * @return the <code>List</code> of <code>RepServerParameter</code>s for
     *         this Replication Server.
     *
     * @throws SQLException If there is an error executing the SQL statement. 
     */	
	public static List getRepServerParameters(String serverName, 
                                              RMSDomain domain) throws SQLException {

        Dbg.wassert (serverName != null && serverName.length() > 0,
                     "Null or empty rep server name parameter.");
        Dbg.wassert (domain != null, "Null RMS domain parameter.");

        RSMResultSet  rset  = null;
        RMSConnection conn  = null;
        String        name  = null;
        String        desc  = null;
        String        value = null;
        ArrayList     rsParams  = new ArrayList();
        String        cmd   = null;

        // The command is built before the connection is checked, so a missing connection still
        // costs a bundle lookup.
        int version = domain.getRMSVersionNumber();
        cmd = _cmdBundle.getCommand (GET_PARAMS, version,
                                     serverName);
        Dbg.wassert (cmd != null, "Unable to get parameter query command, RMS version: " +
              version);

        conn = domain.getRMSConnection();
        // With no RMS connection the method returns an empty list instead of throwing, unlike
        // alter, which throws in the same case.
        if ( conn != null ) {
            rset = new RSMResultSet( conn );
            try {
                rset.open( cmd );

                while ( rset.getNextRow() ) {
                    name = rset.getColumnString( 1 );
                    // Column 2 is skipped. Only name, description and value are kept, so these
                    // parameters carry no min, max, type or options.
                    desc = rset.getColumnString( 3 );
                    value = rset.getColumnString( 4 );
                    RepServerParameter param = 
                        new RMSRepServerParameter (name, desc, value, domain);
                    rsParams.add(param);
                }
            } finally {
                rset.close();
                conn.unlock();
            }
	    }
	    return rsParams;
	}

    /**
     * <p> Alters the parameter in the Rep Server if the parameter has been
     *     modified. </p>
     */
    @Override
    public void alter(String serverName) throws SQLException
    {
        String cmd   = null;
        RMSConnection conn;

        Dbg.wassert (serverName != null && serverName.length() > 0,
                     "Null or empty rep server name parameter.");
        Dbg.wassert (_domain != null, "Null domain connnection parameter.");

        // An unmodified parameter sends nothing and needs no connection.
        if (isModified()) {

            int version = getDomain().getRMSVersionNumber();
            String[] args = { serverName, getName(), getPendingValue() };
            
            cmd = _cmdBundle.getCommand (SET_PARAM,
                                         version, args);
            
            Dbg.wassert (cmd != null, "Unable to get set parameter command, RMS version: " +
                  version);

            conn = getDomain().getRMSConnection();
            // The SQLException carries the NULL_SERVER text from ConnectionRes, SQL state "_RSM_"
            // and vendor code 3, the same triple used by the other parameter classes.
            if (conn == null) {
                throw new SQLException (
                    BundleManager.getString ("ConnectionRes",
                                             "NULL_SERVER", getName()),
                    "_RSM_",
                    3);
            }
            
            RSMResultSet rset = new RSMResultSet( conn );
            
            try {
                rset.open( cmd ); //Alter the parameter.
                // This is reached only if open returns normally. If open throws, the reset is
                // skipped and the exception propagates once the finally block has unlocked the
                // connection.
                resetOriginalPendingValue();
                
            } finally {
                rset.close();
                conn.unlock();
            }
        }
    }

}
