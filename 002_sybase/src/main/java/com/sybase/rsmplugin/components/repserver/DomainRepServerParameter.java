package com.sybase.rsmplugin.components.repserver;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> This class extends RepServerParameter:
 *     When a Rep Server's version is below VIVACI_VERSION_NR, parameters are
 *     read and set through rs_configure in the RSSD.
 *     Otherwise they are read with admin config and set with
 *     configure replication server on the Rep Server itself.
 * </p>
 */
public class DomainRepServerParameter extends RepServerParameter {
    /** The parent domain which links to the RSM */
    private EnvDomain _domain = null;
    /** command bundle for all rep server parameter SQL commands */

    private static final String GET_PARAMS   = "GET_PARAMS";
    private static final String SET_PARAM    = "SET_PARAM";

    private static final String GET_PARAMS_NEW   = "GET_PARAMS_NEW";
    private static final String SET_PARAM_NEW    = "SET_PARAM_NEW";

    /**
     * Both checks are strict comparisons: a server reporting exactly 1501 takes the direct path,
     * and one reporting 1500 takes the RSSD path.
     */
    public static final int VIVACI_VERSION_NR = 1501;

    /**
     * Each entry pairs a command key with a version number and a template, and {0} and {1} are
     * filled from the values passed to getCommand. The set templates put {1} inside a quoted
     * literal, which is why alter passes the value through quoteValue first.
     */
    private static final Object [][] contents = {
        { GET_PARAMS , new Integer (1200), "rs_configure" },
        { GET_PARAMS_NEW , new Integer (1200), "admin config" },

        { SET_PARAM, new Integer (1200), "rs_configure {0}, ''{1}''" },
        { SET_PARAM_NEW, new Integer (1200), "configure replication server set {0} to ''{1}''" },
    };
    private static CommandBundle _cmdBundle = new CommandBundle (contents);

    /**
     * This shorter form is used on the RSSD path, which supplies only name, description and value.
     */
    public DomainRepServerParameter(String   name,
                       String description,
                       String value,
                       EnvDomain domain) {
        super (name, description, value);
        Dbg.wassert (domain != null, "Null domain parameter.");
        _domain = domain;
    }

    /**
     * This full form is used on the direct path, which also reports minimum, maximum, options and
     * a type code.
     */
    public DomainRepServerParameter(String _name,
                               String _description,
                               String _value,
                               String _minimum,
                               String _maximum,
                               String _options,
                               int    _type,
                               EnvDomain domain) {
        super (_name, _description, _value, _minimum, _maximum, _options, _type);
        Dbg.wassert (domain != null, "Null domain parameter.");
        _domain = domain;
    }

    /**
     * Returns the <code>EnvDomain</code>.
     */
    public EnvDomain getDomain () {
        Dbg.wassert (_domain != null, "Null domain attribute.");
        return _domain;
    }

    /**
     * <p> Obtains, on the fly, the parameters available for Replication Server.
     *     Older servers are queried through their RSSD, newer ones
     *     directly, the latter including min, max, type and options. </p>
     *
     * @return the <code>List</code> of <code>RepServerParameter</code>s for
     *         this Replication Server.
     *
     * @throws SQLException If there is an error executing the SQL statement,
     *         a SQLException is thrown.
     */
    public static List getRepServerParameters(String serverName, EnvDomain domain) throws SQLException {
        Dbg.wassert (serverName != null && serverName.length() > 0,
                     "Null or empty rep server name parameter.");
        Dbg.wassert (domain != null, "Null domain connnection parameter.");

        RSMConnection conn = null; // common used object will be re-assigned when needed
        RSMResultSet  rset = null; // common used object will be re-assigned when needed
        String        name = null; // common used object will be re-assigned when needed
        String        descp = null; // common used object will be re-assigned when needed
        String        value = null; // common used object will be re-assigned when needed
        ArrayList     arLst = new ArrayList();

        // The version picks both the connection (the RSSD or the server itself) and the command.
        // When that connection is null, no query runs and an empty list is returned.
        if (domain.getVersionNumber(serverName) < VIVACI_VERSION_NR) {
            conn = domain.getRSSD(serverName);
            if ( conn != null ) {
                int version = domain.getVersionNumber(serverName);
                String cmd = _cmdBundle.getCommand (GET_PARAMS, version, serverName);
                Dbg.wassert (cmd != null, "Unable to get parameter query command, " +
                      "repserver version: " + version);
                rset = new RSMResultSet( conn );

                try {
                    // There is no catch here, so a failure propagates to the caller while the
                    // finally block still closes the result set and unlocks the connection.
                    rset.open( cmd );

                    while ( rset.getNextRow() ) {
                        // The RSSD query yields name, value and description, in that order.
                        name = rset.getColumnString( 1 );
                        value = rset.getColumnString( 2 );
                        descp = rset.getColumnString( 3 );

                        DomainRepServerParameter param =
                        new DomainRepServerParameter (name, descp, value, domain);
                        arLst.add(param);
                    }
                }
                finally {
                    rset.close();
                    conn.unlock();
                }
            }
        }
        else {

            String  min = null;
            String  max = null;
            String  type = null;
            String  options = null;
            String  cmd = null;

            conn = domain.getConnection(serverName);
            if ( conn != null ) {
                int version = domain.getVersionNumber(serverName);
                cmd = _cmdBundle.getCommand (GET_PARAMS_NEW, version, serverName);

                Dbg.wassert (cmd != null, "Unable to get parameter query command, " +
                      "repserver version: " + version);

                rset = new RSMResultSet( conn );
                try {
                    rset.open( cmd );

                    while ( rset.getNextRow() ) {
                        name  = rset.getColumnString( 1 );
                        value = rset.getColumnString( 2 );
                        descp = rset.getColumnString( 3 );
                        min = rset.getColumnString( 4 );
                        max = rset.getColumnString( 5 );
                        type = rset.getColumnString( 6 );
                        options = rset.getColumnString( 7 );

                        // type codes: 0 integer, 1 real, 2 string, 3 boolean, 4 password
                        int typeInt = 2;
                        if (type.equalsIgnoreCase( "integer" ) ) {
                            typeInt = 0;
                        } else if (type.equalsIgnoreCase( "real" ) ) {
                            typeInt = 1;
                        } else if (type.equalsIgnoreCase( "string" ) ) {
                            typeInt = 2;
                        } else if (type.equalsIgnoreCase( "boolean" ) ) {
                            typeInt = 3;
                        } else if (type.equalsIgnoreCase( "password" ) ) {
                            typeInt = 4;
                        }
                        DomainRepServerParameter param =
                        new DomainRepServerParameter (name, descp, value, min, max,
                                                      options, typeInt,
                                                      domain);
                        arLst.add(param);
                    }
                } finally {
                    rset.close();
                    conn.unlock();
                }
            }
        }
        return arLst;
    }

    /**
     * Doubles single quotes so the value stays inside its quoted literal.
     */
    private static String quoteValue (String value) {
        // For example, it's becomes it''s. A null value stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * <p> Alters the parameter in the Rep Server if the parameter has been
     *     modified. </p>
     */
    @Override
    public void alter (String serverName) throws SQLException {

        Dbg.wassert (serverName != null && serverName.length() > 0,
                     "Null or empty rep server name parameter.");
        Dbg.wassert (_domain != null, "Null domain connnection parameter.");

        RSMConnection conn = null;
        // An unmodified parameter sends nothing and needs no connection.
        if (isModified()) {

            if (this.getDomain().getVersionNumber(serverName) < VIVACI_VERSION_NR) {
                // older servers are configured through the RSSD
                conn = getDomain().getRSSD (serverName);

                if (conn == null) {
                    // Unlike the read path, a missing connection here is an error, reported with
                    // SQLState _RSM_ and vendor code 3.
                    throw new SQLException (
                        BundleManager.getString ("ConnectionRes",
                                                 "NULL_SERVER", getName()),
                        "_RSM_",
                        3);
                }
                int version = this.getDomain().getVersionNumber(serverName);
                String values[] = {getName(), quoteValue(getPendingValue())};

                String cmd = _cmdBundle.getCommand (SET_PARAM, version,
                                            values);
                Dbg.wassert (cmd != null, "Unable to get set parameter command, repserver version: "
                      + version);
                RSMResultSet rset = new RSMResultSet( conn );
                try {
                    rset.open( cmd ); //Alter the parameter.
                    // This is reached only when open does not throw, so a failed command leaves
                    // the pending value as it was.
                    this.resetOriginalPendingValue();
                } finally {
                    rset.close();
                    conn.unlock();
                }
            } else {
                // newer servers are configured directly
                conn = getDomain().getConnection (serverName);

                if (conn == null) {
                    throw new SQLException (
                        BundleManager.getString ("ConnectionRes",
                                                 "NULL_SERVER", getName()),
                        "_RSM_",
                        3);
                }
                int version = this.getDomain().getVersionNumber(serverName);
                String values[] = {getName(), quoteValue(getPendingValue()) };
                String cmd = _cmdBundle.getCommand (SET_PARAM_NEW, version,
                                            values);
                Dbg.wassert (cmd != null, "Unable to get set parameter command, repserver version: "
                      + version);
                RSMResultSet rset = new RSMResultSet( conn );
                try {
                    rset.open( cmd ); //Alter the parameter.
                    // As in the RSSD branch, the pending value is reset only after the command
                    // succeeds.
                    this.resetOriginalPendingValue();
                } finally {
                    rset.close();
                    conn.unlock();
                }
            }
        }
    }

}
