package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;

/**
 * Provides a base implementation for RMS status objects.   
 * This super-implementation supplies some of the base functionality as 
 * well as private member storage.
 * 
 * 
 */
public abstract class RMSStatusSO extends BaseStatusSO {

    // RMS type constants
    public static final String RMS_REP_SERVER_TYPE = "Replication Server";

    public static final String RMS_ASE_TYPE = "ASE";

    public static final String RMS_ASA_TYPE = "ASA";

    public static final String RMS_IQ_TYPE = "IQ";

    public static final String RMS_REP_AGENT_TYPE = "Replication Agent";

    public static final String RMS_MRA_TYPE = "Mirror Replication Agent";

    public static final String RMS_DIRECTCONNECT_TYPE = "DirectConnect";

    public static final String RMS_OPEN_SERVER_TYPE = "Open Server";

    public static final String RMS_SERVER_TYPE = "RMS";

    public static final String RMS_CONNECTION_TYPE = "Connection";

    public static final String RMS_RA_CONNECTION_TYPE = "RA Connection";

    public static final String RMS_DSI_CONNECTION_TYPE = "DSI Connection";

    public static final String RMS_LOG_SERVER_TYPE = "Logical Server";

    public static final String RMS_LOG_CONNECTION_TYPE = "Logical Connection";

    public static final String RMS_ROUTE_TYPE = "Route";

    public static final String RMS_QUEUE_TYPE = "Queue";

    public static final String RMS_PARTITION_TYPE = "Partition";

    public static final String RMS_REPAGENT_TYPE = "Repagent";

    /**
     * Null when the name-only constructor is used; getDomainName and loadDescriptions check for
     * this.
     */
    private RMSDomain _domain = null;

    private String _name = null;

    /**
     * Null unless the three-argument constructor is used; it is then passed as {2} of the
     * descriptions command.
     */
    private String _controllingServer = null; //for reporting descriptions

    protected static final String GET_DESCRIPTIONS = "GET_DESCRIPTIONS";

    /**
     * This bundle and GET_DESCRIPTIONS are hidden by same-named static fields in
     * RMSServerStatusSO, which uses its own one-argument pattern.
     */
    private static final Object[][] contents = { { GET_DESCRIPTIONS, new Integer(1500),
            "get status descriptions for {0} {1} for {2}" } };

    // static member storage to take support command retrieval 
    protected static CommandBundle _cmdBundle = new CommandBundle(contents);


    /**
     * Constructor ensures that state is stored with which to identify the 
     * RMS client.   Instance fields will be populated after these are 
     * available via a refresh call.  An RMS client host representation is 
     * gauranteed to contain a non-null name and domain after a call to 
     * this constructor.
     * 
     * @param server the controlling server.
     * @param name the name of the RMS client.
     * @param domain the domain the server is in.
     * 
     */
    public RMSStatusSO(String server, String name, RMSDomain domain) {
        // These checks are debug assertions only; when they do not stop execution, null or empty
        // values are still stored.
        Dbg.wassert(server != null && server.length() > 0, "Null or empty server parameter.");
        Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");
        _controllingServer = server;
        _name = name;
        _domain = domain;
    }

    /**
     * Constructor ensures that state is stored with which to identify the 
     * RMS client.   Instance fields will be populated after these are 
     * available via a refresh call.  An RMS client host representation is 
     * gauranteed to contain a non-null name and domain after a call to 
     * this constructor.
     * 
     * @param name the name of the RMS client.
     * @param domain the domain the server is in.
     * 
     */
    public RMSStatusSO(String name, RMSDomain domain) {
        Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");
        _name = name;
        _domain = domain;
    }


    /**
     * Constructor needed for DirectConnects for which no attributes are listed.
     * 
     * @param name the name of the DC (e.g. <i>server.db</i>)
     */
    public RMSStatusSO(String name) {
        Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");
        _name = name;
    }

    /**
     * Low-level query to obatin this entity's name.
     * 
     * @return the name of this entity's instance
     */
    public String getName() {
        // The name should always be set by a constructor or setName, so an empty value here points
        // to a construction fault.
        Dbg.wassert(_name != null && _name.length() > 0, "Null or empty name attribute.");
        return _name;
    }

    /**
     * Setter for sub classes to set change the entity's name reference
     * associated with this status object.
     * 
     * @param name the new name to assign the status
     */
    public void setName(String name) {
        Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");
        _name = name;
    }

    /**
     * Getter for this object's RMSDomain
     * @return the domain the entity being represented belongs to.
     */
    public RMSDomain getDomain() {
        return _domain;
    }

    /**
     * Obtain this host's domain name.
     * @return the name of this connection's domain.
     */
    public String getDomainName() {
        // Returns "" rather than null when there is no domain.
        String domname = "";
        if (_domain != null) {
            domname = _domain.getName();
        }
        return domname;
    }

    /**
     * Setter for domain 
     */
    public void setDomain(RMSDomain domain) {
        _domain = domain;
    }

    /**
     * Gives subclasses the ability to determine where this status
     * refernce object is being used.
     *
     * @return the server being viewed.
     */
    public String getControllingServer() {
        return _controllingServer;
    }

    /**
     * A hook to ensure ALL subclasses of this base implementation must
     * return their RMS type for connection operations.
     * 
     * @return RMS client type.
     */
    public abstract String getRMSType();

    /**
     * For status ops, the objects are controlled by RMS.  For my general 
     * purpsoes the base case is just that.  
     * 
     * @return true - object is controlled by RMS.
     */
    public boolean isControlledByRSMS() {
        return true;
    }


    /**
     * Loads this item's properties.
     * @exception SQLException failure to ocurr reading properties.
     */
    public void loadProperties() throws SQLException {
        this.loadDescriptions();
    }

    /**
     * Loads the status descriptions of this entity from RMS.
     * 
     * @exception SQLException loading descriptions
     */
    public void loadDescriptions() throws SQLException {
        if (getDomain() != null) {
            // Obtain RMSConnection
            RMSConnection rmsConn = getDomain().getRMSConnection();
            if (rmsConn != null) {
                // Argument order fills the pattern: {0} RMS type, {1} entity name, {2} controlling
                // server.
                String[] args = { getRMSType(), getName(), getControllingServer() };
                int version = getDomain().getRMSVersionNumber();
                String cmd = _cmdBundle.getCommand(GET_DESCRIPTIONS, version, args);
                Dbg.wassert(cmd != null, "Unable to get descriptions command, RMS version: " + version);
                RSMResultSet rs = new RSMResultSet(rmsConn);
                try {
                    // The old reasons are cleared before the query runs, so a failure leaves no
                    // stale entries.
                    clearReasons();
                    rs.open(cmd);
                    while (rs.getNextRow()) {
                        addReason(rs.getColumnString(1));
                    }
                } finally {
                    rs.close();
                    // Unlocked in finally so the shared connection is released even when the query
                    // throws.
                    rmsConn.unlock();
                }
            }
        }
    }

}
