package com.sybase.rsmplugin.components.logical;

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
 * A Replication Server Logical Connection parameter
 *
 */
public class RMSLogConnectionParameter extends LogConnectionParameter {
    private RMSDomain _domain = null;

    // SQLs used 
    private static final String GET_PARAMS = "GET_PARAMS";
    private static final String SET_PARAM = "SET_PARAM";
    /**
     * Placeholders are filled, in order, from an args array of LDS, LDB, rep server, then
     * parameter name and value.
     */
    private static final Object[][] contents = {
        { GET_PARAMS, new Integer(1200),
            "configure logical connections {0}.{1} for {2}" },
        { SET_PARAM, new Integer(1200),
        	"configure logical connections {0}.{1} for {2} {3}={4}" },
    };
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     * Constructor
     *
     * @param replicationServerName name of replication server
     * @param LDS name of logical data server
     * @param LDB name of logical database
     * @param domain domain the parameters are in
     */
    public RMSLogConnectionParameter(String replicationServerName,
    		String LDS, String LDB, RMSDomain domain) {
        super(replicationServerName, LDS, LDB);

        Dbg.wassert(domain != null, "Null domain parameter.");

        _domain = domain;
    }

    /**
     * Return the domain
     *
     * @return associated domain
     */
    public RMSDomain getDomain() {
        Dbg.wassert(_domain != null, "Null domain attribute.");

        return _domain;
    }

    /**
     * Return the application parameters for the LDS
     *
     * @param replicationServerName name of replication server
     * @param LDS name of logical data server
     * @param LDB name of logical database
     * @param domain domain associated with the LDS
     * @return a list of Connection parameters
     *
     * @exception SQLException if a database error occurs
     */
    public static List getLogConnectionParameters(String replicationServerName, 
    	String LDS, String LDB, RMSDomain domain)
        throws SQLException {
        Dbg.wassert((replicationServerName != null) && (replicationServerName.length() > 0),
            "Null or empty Replication Server name parameter.");
        Dbg.wassert((LDS != null) && (LDS.length() > 0),
            "Null or empty logical server name parameter.");
        Dbg.wassert((LDB != null) && (LDB.length() > 0),
            "Null or empty logical database name parameter.");
        Dbg.wassert(domain != null,
            "Null domain parameter.");

        ArrayList params = new ArrayList();
        RMSConnection connection = domain.getRMSConnection();

        if (connection != null) {
            int versionNumber = domain.getRMSVersionNumber();

            String[] args = {LDS, LDB, replicationServerName};
            String cmd = _cmdBundle.getCommand(GET_PARAMS, versionNumber, args);

            Dbg.wassert(cmd != null,
                "Unable to get connection parameter query command, RMS version: " +
                versionNumber);

            RSMResultSet rs = new RSMResultSet(connection);

            try {
                rs.open(cmd);

                RMSLogConnectionParameter param;

                while (rs.getNextRow()) {
                    // Each parameter is built from columns 5, 6 and 7 (rep server, LDS, LDB) of
                    // the row, not from the method arguments.
                    String repServer = rs.getColumnString(5);
                    String lds = rs.getColumnString(6);
                    String ldb = rs.getColumnString(7);
                    
                    param = new RMSLogConnectionParameter(repServer, lds, ldb, domain);
                    params.add(param);
                }
            } finally {
                rs.close();
                connection.unlock();
            }
        } else {
            // When no RMS connection is available this throws a SQLException with SQL state
            // "_RSM_" and code 3, rather than returning an empty list.
            throw new SQLException(
                BundleManager.getString("ConnectionRes",
                                        "NULL_SERVER", LDS),
                "_RSM_", 3);
        }

        return params;
    }

    /**
     * Update the parameter on the Replication Server
     *
     * @exception SQLException if a database error occurs.
     */
    @Override
    public void alter(String replicationServerName, 
    	String LDS, String LDB) throws SQLException {
    	Dbg.wassert((replicationServerName != null) && (replicationServerName.length() > 0),
         "Null or empty Replication Server name parameter.");
    	Dbg.wassert((LDS != null) && (LDS.length() > 0),
    		"Null or empty logical server name parameter.");
    	Dbg.wassert((LDB != null) && (LDB.length() > 0),
    		"Null or empty logical database name parameter.");
	
        // only send the change if the value was modified
        if (isModified()) {
            RMSConnection connection = getDomain().getRMSConnection();

            if (connection != null) {
                // The version is taken from the connection here, while getLogConnectionParameters
                // reads it from the domain.
                int versionNumber = connection.getVersionNumber();
                String[] args = {LDS, LDB, replicationServerName, getName(), getPendingValue()};
                String cmd = _cmdBundle.getCommand(SET_PARAM, versionNumber, args);

                Dbg.wassert((cmd != null),
                    "Unable to get connection parameter query command, RMS version: " +
                    versionNumber);

                RSMResultSet rs = new RSMResultSet(connection);
 
                try {
                    rs.open(cmd);
                    // The pending value becomes the original value only after the command opens
                    // without error. A failure leaves the parameter marked as modified.
                    resetOriginalPendingValue();
                } finally {
                    rs.close();
                    connection.unlock();
                }
            } else {
                throw new SQLException(
                    BundleManager.getString("ConnectionRes",
                                            "NULL_SERVER",
                                            replicationServerName),
                    "_RSM_", 3);
            }
        }
    }

    /*
     * Not supported
     */
    @Override
    public String getRCLScript(String replicationServerName, 
    	String LDS, String LDB) {
        return "";
    }
}
