package com.sybase.rsmplugin.components.logical;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.RMSStatusSO;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Represents an RMS logical connection
 *
 */
public class RMSLogConnection extends RMSStatusSO implements LogConnection {

    private String _LDS = null;
    private String _LDB = null;
    private String _activeDS = null;
    private String _activeDB = null;
    private String _standbyDS = null;
    private String _standbyDB = null;
    /**
     * Set to true only when a query returns a row for this connection; exists() reports this flag.
     */
    private boolean _logConnExists = false;
    
    //exception thrown if logical connection does not exist in rep server
    private static final int LOGICAL_CONN_NOT_EXIST = 41061;
    
    private static final String PHY_CONN_NOT_SET = "None";

    // SQLs used 
    private static final String GET_LOG_CONNS = "GET_LOG_CONNS";
    private static final String GET_LOG_CONN = "GET_LOG_CONN";
    
    /**
     * Command text is keyed by name and version 1200; {0}, {1} and {2} are filled, in order, with
     * the rep server, LDS and LDB.
     */
    private static final Object[][] contents = {
        { GET_LOG_CONNS, new Integer(1200), "get logical connections for {0}" },
        { GET_LOG_CONN, new Integer(1200), "get logical connections for {0}, {1}.{2}" }
    };

    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     * Constructor
     *
     * @param repServerName name of the replication server
     * @param LDS name of the logical data server
     * @param LDB name of the logical database
     * @param domain domain this object is part of
     */
    public RMSLogConnection(String repServerName, String LDS, String LDB,
            RMSDomain domain) {
        // The object name is built as "LDS.LDB", for example "lds1.ldb1".
        super(repServerName, (LDS + "." + LDB), domain);

        Dbg.wassert((repServerName != null) && (repServerName.length() > 0),
            "Null or empty rep server parameter.");
        Dbg.wassert((LDS != null) && (LDS.length() > 0),
            "Null or empty DS parameter.");
        Dbg.wassert((LDB != null) && (LDB.length() > 0),
            "Null or empty DB parameter.");

        _LDS = LDS;
        _LDB = LDB;

        // The object starts in state 3, which isWarning() reports as true, and with no reasons
        // until loadDetails fills in the real state.
        setState(3);        
        
    	clearReasons();                        

    }

    //
    // LogConnection interface
    //

    @Override
    public String getType() {
        return this.getClass().getName();
    }

    @Override
    public String getRMSType() {
        // FIXME: localize
        return "Logical Connection";
    }

    /**
     * Return the name of logical server being replicated to
     *
     * @return logical server name
     */
    @Override
    public String getLDS() {
        Dbg.wassert((_LDS != null) && (_LDS.length() > 0),
            "Null or empty logical data server name attribute.");
        return _LDS;
    }

    /**
     * Return the name of the logical database being replicated to
     *
     * @return logical database name
     */
    @Override
    public String getLDB() {
        Dbg.wassert((_LDB != null) && (_LDB.length() > 0),
            "Null or empty logical database name attribute.");
        return _LDB;
    }

    /**
     * Return the name of the controlling replication server
     * 
     * @return controlling replication server name
     */
    @Override
    public String getControllingRS() {
        return getControllingServer();
    }

    /**
     * Name of active data server
     *
     * @return primary data server name
     */
    @Override
    public String getActiveDS() {
        String result = null;

        // An empty server name is returned as null, so callers only have to test for null.
        if ((_activeDS != null) && (_activeDS.length() != 0)) {
            result = _activeDS;
        }

        return result;
    }

    /**
     * Name of active database
     *
     * @return primary database name
     */
    @Override
    public String getActiveDB() {
        String result = null;
        if ((_activeDB != null) && (_activeDB.length() != 0)) {
            result = _activeDB;
        }

        return result;
    }

    /**
     * Name of active connection
     *
     * @return primary connection name
     */
    @Override
    public String getActiveConnectionName() {
    		// Returns "" rather than null when either part is missing; getStandbyConnectionName
    		// returns null in that case. Callers must handle both.
    		String connName = "";
        if (getActiveDS() != null && getActiveDB() != null) {
           connName = getActiveDS() + "." + getActiveDB();
        }
        
        return connName;
    }

    /**
     * Retrieve the currently active connection.
     *
     * @return the active connection.
     */
    @Override
    public PhyConnection getActiveConnection() throws SQLException {
        PhyConnection activeCon = null;
        // No lookup is made unless an active data server is set; the connection that is found is
        // loaded before it is returned.
        if (isActiveDefined( )) {
           SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
           activeCon = factory.getPhyConnection(getControllingRS(), getActiveDS(), getActiveDB());
           if (activeCon != null) {
              activeCon.load();
           }  
        }
        return activeCon;
    }

    /**
     * Is the active state defined
     *
     * @return true if defined
     */
    @Override
    public boolean isActiveDefined() {
        return ((getActiveDS() != null) && (getActiveDS().length() > 0));
    }

    /**
     * Name of standby data server
     *
     * @return standby data server name
     */
    @Override
    public String getStandbyDS() {
    		// Unlike the other getters, this one returns "" rather than null when the value is
    		// unset. As a result the null test in getStandbyConnectionName never fails for the
    		// data server.
    		String standby = "";	
        if ((_standbyDS != null) && (_standbyDS.length() != 0)) {
           standby = _standbyDS;
        }

        return standby;
    }

    /**
     * Name of standby database
     *
     * @return standby database name
     */
    @Override
    public String getStandbyDB() {
        String result = null;

        if ((_standbyDB != null) && (_standbyDB.length() != 0)) {
            result = _standbyDB;
        }

        return result;
    }

    /**
     * Name of standby connection
     *
     * @return standby connection name
     */
    @Override
    public String getStandbyConnectionName() {
    		String connName = null;
        if (getStandbyDS() != null && getStandbyDB() != null) {
           connName = getStandbyDS() + "." + getStandbyDB(); 
        }
        
        return connName;
    }
    
    /**
     * Retrieve the standby connection.
     *
     * @return the standby connection.
     */
    @Override
    public PhyConnection getStandbyConnection() throws SQLException {
        PhyConnection connection = null;
        if (isStandbyDefined( )) {
            SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
            connection = factory.getPhyConnection(getControllingRS(), getStandbyDS(), getStandbyDB());
           if (connection != null) {
              connection.load();
           }
         }
        return connection;
    }

    /**
     * Is the standby part defined
     *
     * @return true if defined
     */
    @Override
    public boolean isStandbyDefined() {
        // Relies on the length test, because getStandbyDS never returns null.
        return ((getStandbyDS() != null) && (getStandbyDS().length() > 0));
    }

    /**
     * Dispatch operation name
     *
     * @return description
     */
    public String getOperationInProgress() {
        String result = "";
        return result;
    }

    /**
     * The state of the current operation
     *
     * @return state
     */
    public String getStateOfOperation() {
        String result = "";
        return result;
    }

    /**
     * Return true if the object is up
     *
     */
    @Override
    public boolean isUp() {
        // Replication Server state codes: 5 means up, 2 means error and 3 means warning.
        // getStateDescription maps these codes to the active, suspended and unknown labels.
        return (getRSState() == 5);
    }

    /**
     * Return true if the object is in error
     *
     */
    @Override
    public boolean isError() {
        return (getRSState() == 2);
    }

    /**
     * Return true if the object is in warning
     *
     */
    @Override
    public boolean isWarning() {
        return (getRSState() == 3);
    }

    /**
     * Retrieve the description for the current state.
     *
     * return a description of the states.
     */
    @Override
    public String getStateDescription() {
        String stateDesc = "";

        if (isUp( )) {
            stateDesc =
            BundleManager.getString("LogicalConnectionRes", 
                "ACTIVE_STATE");
        } else if (isWarning( )) {
            stateDesc = 
                BundleManager.getString("LogicalConnectionRes", 
                    "UNKNOWN_STATE");
        } else if (isError( )) {
            stateDesc =
                BundleManager.getString("LogicalConnectionRes", 
                    "SUSPENDED_STATE");
        }

        return stateDesc;
    }

    /**
     * Return a list of the log connections for the passed Replication Server
     *
     * @param replicationServerName name of replication server
     * @param domain domain the connections is to be represented in
     * @return the logical connections associated with the replication server
     *
     * @exception SQLException if a database error occurs
     */
    public static List getLogConnections(String replicationServerName, RMSDomain domain)
        throws SQLException {
        Dbg.wassert((replicationServerName != null) &&
            (replicationServerName.length() > 0),
            "Null or empty rep server name parameter.");
        Dbg.wassert(domain != null, "Null domain connnection parameter.");

        // Execute GET_LOG_CONNS
        List connections = new ArrayList();
        RMSConnection connection = domain.getRMSConnection();

        if (connection != null) {
            int versionNumber = domain.getRMSVersionNumber();
            String cmd = _cmdBundle.getCommand(GET_LOG_CONNS, versionNumber, replicationServerName);

            Dbg.wassert(cmd != null,
                "Unable to get logical connection query, repserver version: " +
                versionNumber);

            RSMResultSet rs = new RSMResultSet(connection);

            try {
                rs.open(cmd);

                while (rs.getNextRow()) {
                    // Column 2 holds "LDS.LDB". Rows whose name does not split into exactly two
                    // parts are skipped.
                    String [] name = MessageText.parseRSComponent(rs.getColumnString(2));

                    if (name.length == 2) {
                       RMSLogConnection logConn = new RMSLogConnection(
                            replicationServerName, name[0], name[1], domain);

                       logConn.loadDetails(rs);
                       // The flag is set directly on each new object, because the rows come from
                       // this query rather than from load().
                       logConn._logConnExists = true;
                       
                       connections.add(logConn);
                    }
                }
            } catch (SQLException e) {
            	// a missing logical connection is not an error
            	if (e.getErrorCode() != LOGICAL_CONN_NOT_EXIST) {
            		throw e;
            	}
            } finally {
                rs.close();
                // The RMS connection is locked by the query path and must always be unlocked here,
                // even on failure, so it is not left held.
                connection.unlock();
            }

        }

        return connections;

    }

    /**
     * @see com.sybase.rsmplugin.components.logical.LogConnection#load()
     */
    @Override
    public void load() throws SQLException {
        RMSConnection connection = getDomain().getRMSConnection();

        if (connection != null) {
            int versionNumber = getDomain().getRMSVersionNumber();
            String [] args = {
                getControllingRS(), getLDS(), getLDB()
            };

            String cmd = _cmdBundle.getCommand(GET_LOG_CONN, versionNumber, args);

            Dbg.wassert(cmd != null,
                "Unable to get logical connection query, repserver version: " +
                versionNumber);

            RSMResultSet rs = new RSMResultSet(connection);

            try {
                rs.open(cmd);

                // Only the first row is read. No row marks the connection as not existing, and so
                // does error 41061.
                if (rs.getNextRow()) {
                    loadDetails(rs);
                    _logConnExists = true;
                } else {
                	_logConnExists = false;
                }
            } catch (SQLException e) {
            	// a missing logical connection is not an error
            	if (e.getErrorCode() != LOGICAL_CONN_NOT_EXIST) {
            		throw e;
            	}
            	_logConnExists = false;
            } finally {
                rs.close();
                connection.unlock();
            }

        }
        
    }
    
    /**
     * Columns read: 4 is the active "DS.DB", 5 is the standby "DS.DB", 7 is the state code and 9
     * is the reason. A malformed name clears both of its parts to "".
     */
    protected void loadDetails(RSMResultSet rs) throws SQLException {
        String[] name;
          
	    name = MessageText.parseRSComponent(rs.getColumnString(4));

        if (name.length == 2) {
           _activeDS = name[0];
           _activeDB = name[1];
        } else {
      	   _activeDS = "";
      	   _activeDB = "";
        }
         
      	name = MessageText.parseRSComponent(rs.getColumnString(5));
            
        if (name.length == 2) {
      	   _standbyDS = name[0];
      	   _standbyDB = name[1];
        } else {
      	   _standbyDS = "";
      	   _standbyDB = "";
        }

        setState(rs.getColumnInt(7));
                             
        String reason = rs.getColumnString(9);
      
        // The reason is appended without clearing earlier ones, so loading again can add duplicate
        // reasons.
        if (reason != null && reason.length() >  0) {
      	    addReason(reason);
        }
      
    }    
    
    /**
     * Return a list of the log connections in a domain
     *
     * @param domain domain to see connections in
     * @return the logical connections associated the domain
     *
     * @exception SQLException if a database error occurs
     */
    public static List getLogConnections(RMSDomain domain)
            throws SQLException {
        Dbg.wassert(domain != null, "Null domain connnection parameter.");

        List connections = new ArrayList();
        SemanticFactory factory = PluginSupport.getSemanticFactory(domain.getName());
        
        // get replication servers
        for (ListIterator repIter = factory.getRepServers().listIterator();
                repIter.hasNext();) {
           RepServer repServer = (RepServer) repIter.next();
           // The query runs once for each Replication Server, so the cost grows with the number of
           // servers in the domain.
           for (ListIterator logConnIter = factory.getLogConnections(repServer.getName()).listIterator();
              logConnIter.hasNext();) {
               connections.add(logConnIter.next());
            }
        }

        return connections;
        
    }

    /**
     * Return a list of the log connections associated with a particular LDS
     *
     * @param lds
     * @param domain domain to see connections in
     * @return the logical connections associated the domain
     *
     * @exception SQLException if a database error occurs
     */
    public static List getLogConnectionsforLDS(String lds, RMSDomain domain)
            throws SQLException {
        Dbg.wassert((lds != null) && (lds.length() > 0),
                "Null or empty logical data server name parameter.");
        Dbg.wassert(domain != null, "Null domain connnection parameter.");

        List connectionsForLDS = new ArrayList();
        SemanticFactory factory = PluginSupport.getSemanticFactory(domain.getName());
        
        for (ListIterator repIter = factory.getRepServers().listIterator();
                repIter.hasNext();) {
            RepServer repServer = (RepServer) repIter.next();
            for (ListIterator logConnIter = factory.getLogConnections(repServer.getName()).listIterator();
               logConnIter.hasNext();) {
        	       LogConnection logConn = (LogConnection) logConnIter.next();
                
                String logConnLDS = logConn.getLDS();
                // Match is exact and case-sensitive on the LDS name.
                if (lds.equals(logConnLDS)) {
                   connectionsForLDS.add(logConn);
                }
            }
        }
        return connectionsForLDS;
    }
    
    /**
     * Returns if a logical connection already existing in the rep server system.
     */
    @Override
    public boolean exists() {
        return _logConnExists;
    }          
    
    /**
     * Not yet implemented in RMS.  This function is a place holder.
     * 
     * creation of the LogConnection.
     */
    @Override
    public void create() throws SQLException {

    }

    /**
     * Not yet implemented in RMS.  This function is a place holder.
     * 
     * drops the LogConnection.
     */
    @Override
    public void drop() throws SQLException {
    }

    /**
     * Not yet implemented in RMS.  This function is a place holder.
     * 
     * Invokes a switch on the LogicalConnection.  This routine should only
     * return when the switch has occurred.
     */
     @Override
     public void switchActive() {
     }

    /**
     * Not yet implemented in RMS.  This function is a place holder.
     * 
     * Aborts the current switch operation.  This routine should only
     * return when the switch has been aborted.
     *
     * @exception SQLException if a database error occurs
     */
     @Override
     public void abortSwitch() throws SQLException {
     }

    /**
     * Not yet implemented in RMS.  This function is a place holder.
     * 
     * Returns the Replication Server Administration script required
     * to support this object.
     *
     * @return the script for the object.
     */
     @Override
     public String getRCLScript() {
        return "";
     }
}
