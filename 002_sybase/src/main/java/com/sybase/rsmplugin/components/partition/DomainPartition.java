package com.sybase.rsmplugin.components.partition;

import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
	Class wrapper for a Domain Partition.  This class contains all of the SQL
	code necessary to extract the information about a particular Domain Partition.
 */
public class DomainPartition implements Partition {

    //  The domain
    private EnvDomain _domain = null;

    //  The _name of the partition
    private String _name = null;

    //  The rep server where partition is managed
    private String _rs = null;

    //  Query handlers
    private static final String GET_PARTS = "GET_PARTS";

    //  The class wide list of partition queries, keyed by handler and
    //  minimum rep server version.
    private static final Object[][] contents = {{
        GET_PARTS, new Integer(1200), "admin disk_space"
    }
    };

    /**
     * Shared by every instance; selects the "admin disk_space" text by the rep server version,
     * 1200 and up.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     *  The sole constructor for a DomainPartition.
     *
     * @param  partName   Partition _name
     * @param  controllingRS The controlling rep server.
     * @param  domain     Domain connection
     */
    public DomainPartition(String partName, String controllingRS, EnvDomain domain) {
        Dbg.wassert(partName != null && partName.length() > 0, "Null or empty name parameter.");
        Dbg.wassert(controllingRS != null && controllingRS.length() > 0,
                "Null or empty replication server name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");

        _name = partName;
        _rs = controllingRS;
        _domain = domain;
    }

    /**
     * Gets the domain name for this partition instance.
     *
     * @return Domain name.
     */
    public String getDomainName() {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain.getName();
    }

    /**
     * Gets the controlledByRSMS attribute of the DomainPartition object
     *
     * @return Always false for partitions.
     */
    public boolean isControlledByRSMS() {
        // Partitions are only read from the rep server here and never report as controlled.
        return false;
    }

    /**
     * Gets the type string for this partition.
     *
     * @return The type string for this DomainPartition object.
     */
    public String getType() {
        // The fully qualified class name serves as the type key, so renaming or moving the class
        // changes the type string.
        return getClass().getName();
    }

    /**
     * Fetch a list of partitions for a given rep server.
     *
     * @param controllingRS   The controlling rep server._name.
     * @param env             The domain where this instance belongs.
     * @return                List of partitions for the rep server.
     * @exception SQLException Problems encountered while fetching the list.
     */
    public static List getPartitions(String controllingRS, EnvDomain env) throws SQLException {
        Dbg.wassert(controllingRS != null && controllingRS.length() > 0,
                "Null or empty controlling rep server name parameter.");
        Dbg.wassert(env != null, "Null domain connection parameter.");

        // Stays empty when no connection is available for the rep server, so callers get an empty
        // list rather than an exception.
        ArrayList result = new ArrayList();

        RSMConnection rsmc = env.getConnection(controllingRS);
        if (rsmc != null) {
            int version = rsmc.getVersionNumber();
            // The version comes from the live connection, so the query chosen matches the server
            // actually reached.
            String cmd = _cmdBundle.getCommand(GET_PARTS, version);
            Dbg.wassert(cmd != null, "Unable to get query, repserver version: " + version);
            RSMResultSet results = new RSMResultSet(rsmc);
            try {
                results.open(cmd);
                while (results.getNextRow()) {
                    // Column 2 of each "admin disk_space" row is taken as the partition name; rows
                    // with a null or empty name are skipped, which keeps the constructor's
                    // non-empty name rule.
                    String partitionName = results.getColumnString(2);
                    if (partitionName != null && partitionName.length() > 0) {
                        DomainPartition part = new DomainPartition(partitionName, controllingRS, env);
                        result.add(part);
                    }
                }
            }
            finally {
                // Closing the results and unlocking run even when open or a row fetch throws, so
                // the connection is never left locked.
                results.close();
                rsmc.unlock();
            }
        }

        return result;
    }

    /**
     *  Gets the partition name for this instance.
     *
     * @return The partition name.
     */
    public String getName() {
        Dbg.wassert(_name != null && _name.length() > 0, "Null or empty User name attribute.");
        return _name;
    }

    /**
     *  Gets the controlling rep server for this partition.
     *
     * @return The rep server name.
     */
    public String getRepServer() {
        Dbg.wassert(_rs != null && _rs.length() > 0, "Null or empty Replication Server name attribute.");
        return _rs;
    }

}
