package com.sybase.rsmplugin.components.connection;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.EnvStatusSO;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ase.DomainASE;
import com.sybase.rsmplugin.components.functionstringclass.DomainFunctionStringClass;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgent;
import com.sybase.rsmplugin.components.repagent.RepAgent;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.components.rsthread.RSThread;
import com.sybase.rsmplugin.components.rsuser.RSUser;
import com.sybase.rsmplugin.sql.ASEConnection;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSConnection;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.sql.SQLScript;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class DomainPhyConnection extends EnvStatusSO implements PhyConnection {

    /*
     * Rep agent already resumed error code.
     */
    private static final int RA_ALREADY_RESUMED = 15168;

    /*
     * DSI already suspended error code.
     */

    private static final int DSI_ALREADY_SUSPENDED = 15163;

    /*
     * DSI already resumed error code.
     */

    private static final int DSI_ALREADY_RESUMED = 15164;

    /**
     * Connection type string for an standby connection.
     */

    private static final String STANDBY_CONN_TYPE = "S";

    /**
     * SQL script used to create a replicate connection.
     */

    private static final String REPLICATE_CONN_SCRIPT = "rsinsrep";

    /**
     * SQL script used to create a primary connection.
     */

    private static final String PRIMARY_CONN_SCRIPT = "rsinspri";

    /**
     * Default error class to set for a new connection.
     */

    private static final String DEFAULT_ERROR_CLASS = "rs_sqlserver_error_class";

    /**
     * Tells if this connection physically exists.
     */

    protected boolean _connExists = false;

    /**
     * The Replication Server in charge of this connection.
     */

    private String _repServer = null;

    /**
     * The data server side of the connection.
     */

    private String _ds = null;

    /**
     * The database side of the connection.
     */

    private String _db = null;

    /**
     * The logical data server...
     */

    private String _lds = null;

    /**
     * The logical database...
     */

    private String _ldb = null;

    /**
     * Specifies this connection is a physical connection of a logical connection
     * and it is a standby connection.
     */

    private boolean _isStandby = false;

    /**
     * This is the connection type: replicate (0) or primary (1).
     */

    private int _type = 0;

    /*
     * State value used for filtered threads.
     */

    private static final int HIDE_STATE = 6;

    /**
     * Tells if this connection is an RSSD.  This attribute does not change and
     * is loaded once and for all.
     */

    private boolean _isRSSD = false;

    /**
     * The function string class to use for this connection.
     */

    private String _fsClass = null;

    /**
     * The error class to use for this connection.
     */

    private String _errorClass = null;

    /**
     * The maintenance user for this connection.
     */

    private String _maintUser = null;

    /**
     * The maintenance user password for this connection.
     */

    private String _maintPwd = null;

    /**
     * Command string used to get the list of connections owned by a particular
     * Replication Server.
     */

    private static final String GET_CONNS = "GET_CONNS";

    /**
     * Command string used to get the list of all the physical connections known
     * by a particular Replication Server, even those not owned by this Replication
     * Server.
     */

    private static final String GET_KNOWN_CONNS = "GET_KNOWN_CONNS";

    /**
     * Command string used to load the details of a particular connection.
     */

    private static final String LOAD_CONN = "LOAD_CONN";

    /**
     * Command string used to get the connection details of a connection.
     */

    private static final String GET_CONN_DETAILS = "GET_CONN_DETAILS";

    /**
     * Command used toa alter the specific connection attributes.
     */

    private static final String ALTER_CONN = "ALTER_CONN";

    /**
     * Command string used to create a primary connection.
     */

    private static final String CREATE_PRI_CONN = "CREATE_PRI_CONN";

    /**
     * Command string used to create a replicate connection.
     */

    private static final String CREATE_REP_CONN = "CREATE_REP_CONN";

    /**
     * Command string used to create an active connection.
     */

    private static final String CREATE_ACTIVE_CONN = "CREATE_ACTIVE_CONN";

    /**
     * Command string used to create a standby connection.
     */

    private static final String CREATE_STDBY_CONN = "CREATE_STDBY_CONN";

    /**
     * Command string used to drop a connection.
     */

    private static final String DROP_CONN = "DROP_CONN";

    /**
     * Command string used to resume a connection.
     */

    private static final String RESUME_CONN = "RESUME_CONN";

    /**
     * Command string used to suspend a connection.
     */

    private static final String SUSPEND_CONN = "SUSPEND_CONN";

    /**
     * Command used to resume log transfer.
     */

    private static final String RESUME_LOG = "RESUME_LOG";

    /**
     * Command used to suspend log transfer.
     */

    private static final String SUSPEND_LOG = "SUSPEND_LOG";

    /**
     * Command string used to get the status of a particular DSI or Rep Agent
     * thread.
     */

    private static final String GET_STATUS = "GET_STATUS";

    /*
     * The possible commands, by Replication Server version.
     */

    private static final Object[][] contents = {
        { GET_CONNS,           new Integer ( 1200 ),   "rmp_connections ''{0}'', ''{1}'', ''{2}''" },
        { GET_KNOWN_CONNS,     new Integer ( 1200 ),   "rmp_all_connections" },
        { GET_CONN_DETAILS,    new Integer ( 1200 ),   "rmp_connection_details ''{0}'', ''{1}''" },
        { LOAD_CONN,           new Integer ( 1200 ),   "rmp_connection_demand {0}, {1}, {2}" },
        { ALTER_CONN,          new Integer ( 1200 ),   "alter connection to {0}.{1} set {2} to {3}" },
        { CREATE_PRI_CONN,     new Integer ( 1200 ),   "create connection to \"{0}\".\"{1}\"\n" +
          "\tset error class to \"{2}\"\n" +
          "\tset function string class to \"{3}\"\n" +
          "\tset username \"{4}\"\n" +
          "\tset password \"{5}\"\n" +
          "\twith log transfer on" },
        { CREATE_REP_CONN,     new Integer ( 1200 ),   "create connection to \"{0}\".\"{1}\"\n" +
          "\tset error class to \"{2}\"\n" +
          "\tset function string class to \"{3}\"\n" +
          "\tset username \"{4}\"\n" +
          "\tset password \"{5}\"\n" },
        { CREATE_ACTIVE_CONN,  new Integer ( 1200 ),   "create connection to \"{0}\".\"{1}\"\n" +
          "\tset error class to \"{2}\"\n" +
          "\tset function string class to \"{3}\"\n" +
          "\tset username \"{4}\"\n" +
          "\tset password \"{5}\"\n" +
          "\twith log transfer on\n" +
          "\tas active for \"{6}\".\"{7}\"" },
        { CREATE_STDBY_CONN,   new Integer ( 1200 ),   "create connection to \"{0}\".\"{1}\"\n" +
          "\tset error class to \"{2}\"\n" +
          "\tset function string class to \"{3}\"\n" +
          "\tset username \"{4}\"\n" +
          "\tset password \"{5}\"\n" +
          "\twith log transfer on\n" +
          "\tas standby for \"{6}\".\"{7}\"\n" +
          "\t{8}" },
        { DROP_CONN,           new Integer ( 1200 ),   "drop connection to \"{0}\".\"{1}\"" },
        { RESUME_CONN,         new Integer ( 1200 ),   "resume connection to \"{0}\".\"{1}\" {2}" },
        { SUSPEND_CONN,        new Integer ( 1200 ),   "suspend connection to \"{0}\".\"{1}\" {2}" },
        { RESUME_LOG,          new Integer ( 1200 ),   "resume log transfer from \"{0}\".\"{1}\"" },
        { SUSPEND_LOG,         new Integer ( 1200 ),   "suspend log transfer from \"{0}\".\"{1}\"" },
        { GET_STATUS,          new Integer ( 1200 ),   "admin who, no_trunc" }
    };

    private static CommandBundle _cmdBundle = new CommandBundle( contents );

    /**
     * Creates a new <code>DomainPhyConnection</code> instance.
     *
     * @param repServer a <code>String</code> value
     * @param ds a <code>String</code> value
     * @param db a <code>String</code> value
     * @param domain an <code>EnvDomain</code> value
     */

    public DomainPhyConnection ( String repServer, String ds, String db, EnvDomain domain ) {
        super ( ds + "." + db, domain );
        Dbg.wassert ( repServer != null && repServer.length() > 0, "Null or empty rep server parameter.");
        Dbg.wassert ( ds != null && ds.length() > 0, "Null or empty DS parameter." );
        Dbg.wassert ( db != null && db.length() > 0, "Null or empty DB parameter.");
        _repServer = repServer;
        _ds = ds;
        _db = db;

        // Initialize status

        StatusSO so = getDomain().getStatus( getType(), getName() );
        if ( so != null ) {
            setState( so.getRSState() );
            setReasons( so.getReasons() );
        } else {
            setRepAgentState( 3 );
            setDSIState( 3 );
        }
    }

    /**
     * Clones this object.
     *
     * @return an <code>Object</code> value
     */

    public Object clone() {
        DomainPhyConnection conn = null;
        try {
            conn = ( DomainPhyConnection )super.clone();
        } catch ( CloneNotSupportedException cnse ) {
            //never happen
            Dbg.wassert ( false, "Unexpected exception thrown.");
        }
        return conn;
    }

    /**
     * Connection type.
     *
     * @return a <code>String</code> value
     */

    public String getType () {
        return getClass().getName();
    }

    /**
     * Returns the data server.
     *
     * @return a <code>String</code> value
     */

    public String getDS () {

        // See ctor... DS cannot be null or empty

        Dbg.wassert ( _ds != null && _ds.length() > 0,
                      "Null or empty data server name attribute." );
        return _ds;
    }

    /**
     * Returns the database name.
     *
     * @return a <code>String</code> value
     */

    public String getDB () {

        // See ctor... DB cannot be null or empty

        Dbg.wassert ( _db != null && _db.length() > 0,
                      "Null or empty database name attribute." );
        return _db;
    }

    /**
     * Tells if this this physical connection to master database of a data server.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isMasterDBConnection () {
        return ( getDB().equals( "master" ) );
    }

    /**
     * Returns the logical data server for this physical connection. An exception is thrown if
     * this physical connection is not part of a logical connection.
     *
     * @return a <code>String</code> value
     * @see #isPartOfLogicalConnection
     */

    public String getLDS () {
        Dbg.wassert ( _lds != null && _lds.length() > 0,
                      "Null or empty logical data server. This connection is not part of a logical connection." );
        Dbg.wassert ( _ldb != null && _ldb.length() > 0,
                      "Null or empty logical database." );
        return _lds;
    }

    /**
     * Sets the logical data server name for this physical connection.  This is to be
     * used only by the logical connection.
     *
     * @param lds a <code>String</code> value
     * @see #isPartOfLogicalConnection
     */

    public void setLDS ( String lds ) {
        Dbg.wassert ( lds != null && lds.length() > 0,
                      "Null or empty logical data server parameter." );
        _lds = lds;
    }

    /**
     * Returns the logical database for this physical connection. An exception is thrown if
     * this physical connection is not part of a logical connection.
     *
     * @return a <code>String</code> value
     * @see #isPartOfLogicalConnection
     */

    public String getLDB () {
        Dbg.wassert ( _lds != null && _lds.length() > 0,
                      "Null or empty logical data server. This connection is not part of a logical connection." );
        Dbg.wassert ( _ldb != null && _ldb.length() > 0,
                      "Null or empty logical database." );
        return _ldb;
    }

    /**
     * Sets the logical database for this physical connection.  This is to be
     * used only by the logical connection.
     *
     * @param ldb a <code>String</code> value
     * @see #isPartOfLogicalConnection
     */

    public void setLDB ( String ldb ) {
        Dbg.wassert ( ldb != null && ldb.length() > 0,
                      "Null or empty logical database parameter." );
        _ldb = ldb;
    }

    /**
     * Tells if this physical connection is part of a logical connection or a stand
     * alone/standard connection.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isPartOfLogicalConnection () {
        return ( _lds != null && _lds.length() > 0 );
    }

    /**
     * This returns the name of the corresponding logical connection or null
     * if not part of a logical connection.
     *
     * @return a <code>String</code> value
     */

    public String getLogicalConnection () {
        String ldsldb = null;
        if ( isPartOfLogicalConnection() ) {
            ldsldb = getLDS() + "." + getLDB();
        }
        return ldsldb;
    }

    /**
     * Tells if this physical connection is a standby connection.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isStandby () {
        return _isStandby;
    }

    /**
     * Returns the reference to the Rep Server.  This attribute cannot be null or
     * empty.
     *
     * @return a <code>String</code> value
     */

    public String getControllingRS () {
        Dbg.wassert ( _repServer != null && _repServer.length() > 0,
                      "Null or empty RS name attribute." );
        return _repServer;
    }

    /**
     * Method is rep agent active
     *
     * @return a <code>boolean</code> value
     */

    public boolean isRepAgentActive () {
        return ( getRepAgentState() == 5 );
    }

    /**
     * Method is rep agent suspended
     *
     * @return a <code>boolean</code> value
     */

    public boolean isRepAgentSuspended () {
        return ( getRepAgentState() == 2 );
    }

    /**
     * Method is rep agent status unknown
     *
     * @return a <code>boolean</code> value
     */

    public boolean isRepAgentUnknown () {
        return ( getRepAgentState() == 3 );
    }

    /**
     * Method is rep agent status filtered.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isRepAgentFiltered () {
        return ( getRepAgentState() == HIDE_STATE );
    }

    /**
     * Returns the status of the rep agent as a user readable string.
     *
     * @return a <code>String</code> value
     */

    public String getRepAgentStateString () {
        String status = "";
        if ( isPrimary() ) {
            if ( isRepAgentFiltered() ) {
                status = BundleManager.getString( "ConnectionRes", "FILTERED_STATE" );
            } else if ( isRepAgentActive() ) {
                status = BundleManager.getString( "ConnectionRes", "ACTIVE_STATE" );
            } else if ( isRepAgentSuspended() ) {
                status = BundleManager.getString( "ConnectionRes", "SUSPENDED_STATE" );
            } else if ( isRepAgentUnknown() ) {
                status = BundleManager.getString( "ConnectionRes", "UNKNOWN_STATE" );
            }
        }
        return status;
    }

    /**
     * Returns the rep agent state.
     *
     * @return an <code>int</code> value
     */

    protected int getRepAgentState () {
        return get1stState();
    }

    /**
     * Sets the Rep Agent state.
     *
     * @param state an <code>int</code> value
     */

    protected void setRepAgentState ( int state ) {
        Dbg.wassert ( state == 5 ||
                      state == 2 ||
                      state == 3 ||
                      state == HIDE_STATE,
                      "Invalid rep agent status value." );
        setDualState ( state, get2ndState() );
    }

    /**
     * Method is DSI active
     *
     * @return a <code>boolean</code> value
     */

    public boolean isDSIActive () {
        return ( getDSIState() == 5 );
    }

    /**
     * Method is DSI suspended
     *
     * @return a <code>boolean</code> value
     */

    public boolean isDSISuspended () {
        return ( getDSIState() == 2 );
    }

    /**
     * Method is DSI status unknown
     *
     * @return a <code>boolean</code> value
     */

    public boolean isDSIUnknown () {
        return ( getDSIState() == 3 );
    }

    /**
     * Method is DSI status filtered.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isDSIFiltered () {
        return ( getDSIState() == HIDE_STATE );
    }

    /**
     * Returns the status of the DSI as a user readable string.
     *
     * @return a <code>String</code> value
     */

    public String getDSIStateString () {
        String status = "";
        if ( isDSIFiltered () ) {
            status = BundleManager.getString( "ConnectionRes", "FILTERED_STATE" );
        } else if ( isDSIActive() ) {
            status = BundleManager.getString( "ConnectionRes", "ACTIVE_STATE" );
        } else if ( isDSISuspended() ) {
            status = BundleManager.getString( "ConnectionRes", "SUSPENDED_STATE" );
        } else if ( isDSIUnknown() ) {
            status = BundleManager.getString( "ConnectionRes", "UNKNOWN_STATE" );
        }
        return status;
    }

    /**
     * Returns the DSI state.
     *
     * @return an <code>int</code> value
     */

    protected int getDSIState () {
        return get2ndState();
    }

    /**
     * Sets the DSI state.
     *
     * @param state an <code>int</code> value
     */

    protected void setDSIState ( int state ) {
        Dbg.wassert ( state == 5 ||
                      state == 2 ||
                      state == 3 ||
                      state == HIDE_STATE,
                      "Invalid DSI status value." );
        setDualState ( get1stState(), state );
    }

    /**
     * Tells if the connection is up:
     *  - All associated DSI threads are up.
     *  - All associated rep agent threads are up.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isUp () {
        boolean up = false;
        if ( isReplicate() ) {
            up = ( isDSIActive() || isDSIFiltered() );
        } else {
            up = ( ( isDSIFiltered() || isDSIActive() ) &&
                ( isRepAgentFiltered() || isRepAgentActive() ) );
        }
        return up;
    }

    /**
     * Tells if the connection is in error at least one of it associated threads
     * is suspended.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isError () {
        boolean error = false;
        if ( isReplicate() ) {
            error = ( !isDSIFiltered() && isDSISuspended() );
        } else {
            error = ( ( !isDSIFiltered() && isDSISuspended() ) ||
                      ( !isRepAgentFiltered() && isRepAgentSuspended() ) );
        }
        return error;
    }

    /**
     * Tells if a primary connection has its DSI up while the state of its
     * rep agent is unknown.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isWarning () {
        boolean warning = false;
        if ( isPrimary() ) {
            warning = ( ( isDSIFiltered() || isDSIActive() ) && !isRepAgentFiltered() && isRepAgentUnknown() );
        }
        return warning;
    }

    /**
     * Tells if the connection is filtered.  Primary connections are filtered
     * if the rep agent and the DSI are filtered.  Replicate connections are
     * filtered is the DSI is.
     *
     * @return a <code>boolean</code> value
     */

    protected boolean isFiltered () {
        return ( ( ( isReplicate() && isDSIFiltered() ) ||
                   ( isPrimary() && isRepAgentFiltered() && isDSIFiltered() ) ) );
    }

    /**
     * Returns a user readable string for this status.
     *
     * @return a <code>String</code> value
     */

    public String getStateString() {
        String status = "";

        if ( isFiltered() ) {
            status = BundleManager.getString( "ConnectionRes", "FILTERED_STATE" );
        } else if ( isUp() ) {
            status = BundleManager.getString( "ConnectionRes", "ACTIVE_STATE" );
        } else if ( isWarning() ) {
            status = BundleManager.getString( "ConnectionRes", "UNKNOWN_STATE" );
        } else if ( isError() ) {
            status = BundleManager.getString( "ConnectionRes", "SUSPENDED_STATE" );
        }

        return status;
    }

    /**
     * Tells if this connection is a replicate connection.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isReplicate () {
        return ( _type == 0 );
    }

    /**
     * Tells if this connection is a primary connection.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isPrimary () {
        return ( _type == 1 );
    }

    /**
     * This returns a user readable string describing the type of the physical
     * connection.
     *
     * @return a <code>String</code> value
     */

    public String getConnectionType () {
        String type = "";
        if ( isPartOfLogicalConnection() ) {
            if ( isStandby() ) {
                type = BundleManager.getString( "ConnectionRes", "CONN_TYPE_STANDBY" );
            } else {
                type = BundleManager.getString( "ConnectionRes", "CONN_TYPE_ACTIVE" );
            }
        } else if ( isPrimary() ) {
            type = BundleManager.getString( "ConnectionRes", "CONN_TYPE_PRIMARY" );
        } else {
            type = BundleManager.getString( "ConnectionRes", "CONN_TYPE_REPLICATE" );
        }
        return type;
    }

    /**
     * Returns if this connection is an RSSD connection or not.  Returns false
     * until loaded.
     *
     * @return a <code>boolean</code> value
     */

    public boolean isRSSD () {
        return _isRSSD;
    }

    /**
     * Returns the function string class for this connection.
     *
     * @return a <code>String</code> value
     */

    public String getFunctionStringClass () {
        if ( _fsClass == null || _fsClass.length() == 0 ) {

            // The default is the one used by the data server

            return DomainFunctionStringClass.getDefaultFunctionStringClass( getDS(), getDomain() );
        }
        return _fsClass;
    }

    /**
     * Sets the function string class to use for this connection.
     *
     * @param fsClass a <code>String</code> value
     */

    public void setFunctionStringClass ( String fsClass ) {
        _fsClass = fsClass;
    }

    /**
     * Returns the error class for this connection.
     *
     * @return a <code>String</code> value
     */

    public String getErrorClass () {
        if ( _errorClass == null || _errorClass.length() == 0 ) {
            return DEFAULT_ERROR_CLASS;
        }
        return _errorClass;
    }

    /**
     * Sets the error class to use for this connection.
     *
     * @param errorClass a <code>String</code> value
     */

    public void setErrorClass ( String errorClass ) {
        _errorClass = errorClass;
    }

    /**
     * Returns the maintenance user for this connection.
     *
     * @return a <code>String</code> value
     */

    public String getMaintUser () {
        return _maintUser;
    }

    /**
     * Sets the maintenance user name for this connection.
     *
     * @param maintUser a <code>String</code> value
     */

    public void setMaintUser ( String maintUser ) {
        Dbg.wassert ( maintUser != null && maintUser.length() > 0,
                      "Null or empty maintenance user parameter." );
        _maintUser = maintUser;
    }

    /**
     * Returns the maintenance user password for this connection.
     *
     * @return a <code>String</code> value
     */

    public String getMaintPwd () {
        if ( _maintPwd == null ) {
            return "";
        }
        return _maintPwd;
    }

    /**
     * Sets the maintenance user password for this connection.
     *
     * @param maintPwd a <code>String</code> value
     */

    public void setMaintPwd ( String maintPwd ) {
        _maintPwd = maintPwd;
    }

    /**
     * Returns the list of connections that is owned by a particular
     * Replication Server.
     *
     * @param repServer a <code>String</code> value
     * @param domain an <code>EnvDomain</code> value
     * @return a <code>List</code> value
     */

    public static List getConnections ( String repServer, EnvDomain domain ) throws SQLException {
        Dbg.wassert ( repServer != null && repServer.length() > 0,
                      "Null or empty rep server name parameter.");
        Dbg.wassert ( domain != null, "Null domain parameter." );
        ArrayList list = new ArrayList();
        RSMConnection conn = domain.getRSSD( repServer );
        if ( conn != null ) {

            // Find the proper command

            int repVersion = domain.getVersionNumber( repServer );
            String[] params = new String[ 3 ];
            params[ 0 ] = repServer;
            params[ 1 ] = "*";
            params[ 2 ] = "*";
            String sqlCmd = _cmdBundle.getCommand( GET_CONNS, repVersion, params );
            Dbg.wassert ( sqlCmd != null, "Unable to get suspend command, repserver version: " + repVersion );
            RSMResultSet rs = new RSMResultSet( conn );
            try {
                rs.open( sqlCmd );
                while ( rs.getNextRow() ) {
                    String rep = rs.getColumnString( 1 );
                    String ds = rs.getColumnString( 2 );
                    String db = rs.getColumnString( 3 );
                    if ( ds != null && ds.length() > 0 &&
                         db != null && db.length() > 0 ) {
                        DomainPhyConnection dbms = new DomainPhyConnection( rep, ds, db, domain );
                        dbms.loadDetails( rs );
                        dbms._connExists = true;
                        list.add( dbms );
                    }
                }
            } finally {
                rs.close();
                conn.unlock();
            }
        }
        return list;
    }

    /**
     * Returns the list of connections that is known by the specified Replication Server.
     *
     * @param repServer a <code>String</code> value
     * @param domain an <code>EnvDomain</code> value
     * @return a <code>List</code> value
     * @exception SQLException if an error occurs
     */

    public static List getKnownConnections ( String repServer, EnvDomain domain ) throws SQLException {
        Dbg.wassert ( repServer != null && repServer.length() > 0,
                      "Null or empty rep server name parameter.");
        Dbg.wassert ( domain != null, "Null domain parameter." );
        ArrayList list = new ArrayList();
        RSMConnection conn = domain.getRSSD( repServer );
        if ( conn != null ) {

            // Find the proper command

            int repVersion = domain.getVersionNumber( repServer );
            String sqlCmd = _cmdBundle.getCommand( GET_KNOWN_CONNS, repVersion );
            Dbg.wassert ( sqlCmd != null, "Unable to get suspend command, repserver version: " + repVersion );
            RSMResultSet rs = new RSMResultSet( conn );
            try {
                rs.open( sqlCmd );
                while ( rs.getNextRow() ) {
                    String rep = rs.getColumnString( 1 );
                    String ds = rs.getColumnString( 2 );
                    String db = rs.getColumnString( 3 );
                    if ( ds != null && ds.length() > 0 &&
                         db != null && db.length() > 0 ) {
                        DomainPhyConnection dbms = new DomainPhyConnection( rep, ds, db, domain );
                        dbms.loadDetails( rs );
                        dbms._connExists = true;
                        list.add( dbms );
                    }
                }
            } finally {
                rs.close();
                conn.unlock();
            }
        }
        return list;
    }

    /**
     * Returns the list of connections which are attached to a particular data server.
     *
     * @param ds a <code>String</code> value
     * @param domain an <code>EnvDomain</code> value
     * @return a <code>List</code> value
     */

    public static List getConnectionsForDataServer ( String ds, EnvDomain domain ) throws SQLException {
        Dbg.wassert ( ds != null && ds.length() > 0,
                      "Null or empty ase server name parameter." );
        Dbg.wassert ( domain != null, "Null domain parameter." );
        ArrayList connections = new ArrayList();

        SemanticFactory sf = PluginSupport.getSemanticFactory( domain.getName() );

        // Go through all the Rep Servers of the domain

        ListIterator it = sf.getRepServers().listIterator();
        while ( it.hasNext() ) {
            String rs = ((RepServer)it.next()).getName();

            // Get the connections for that server.

            ListIterator it_conn = sf.getPhyConnections( rs ).listIterator();
            while ( it_conn.hasNext() ) {
                PhyConnection conn = ((PhyConnection)it_conn.next());
                if ( conn.getDS().equals( ds ) ) {
                    connections.add( conn );
                }
            }
        }
        return connections;
    }

    /**
     * Returns the list of connections which are associated to a particular
     * LAN Replication Agent.
     *
     * @param ase a <code>String</code> value
     * @param domain an <code>EnvDomain</code> value
     * @return a <code>List</code> value
     * @exception SQLException if an error occurs
     */

    public static List getConnectionsForLANRepAgent ( String ase, EnvDomain domain ) throws SQLException {
        Dbg.wassert ( ase != null && ase.length() > 0,
                      "Null or empty Rep Agent server name parameter." );
        Dbg.wassert ( domain != null, "Null domain parameter." );
        ArrayList connections = new ArrayList();

        SemanticFactory sf = PluginSupport.getSemanticFactory( domain.getName() );

        // For connection type information we must look at the rep agent

        LANRepAgent agent = sf.getLANRepAgent( ase );
        if ( agent != null ) {

            // Connection attributes...

            String ds = agent.getSourceDS();
            String db = agent.getSourceDB();
            if ( ds != null && ds.length() > 0 &&
                 db != null && db.length() > 0 ) {

                // We need to find a connection associated to this data server
                // and database combination.

                ListIterator it_conn = getConnectionsForDataServer( ds, domain ).listIterator();
                while ( it_conn.hasNext() ) {
                    PhyConnection conn = ((PhyConnection)it_conn.next());
                    if ( conn.getDS().equals( ds ) &&
                         conn.getDB().equals( db ) ) {
                        connections.add( conn );
                    }
                }
            }
        }
        return connections;
    }

    /**
     * Returns the list of connections which are associated to a particular
     * Mirror Replication Agent.
     *
     * @param ase a <code>String</code> value
     * @param domain an <code>EnvDomain</code> value
     * @return a <code>List</code> value
     * @exception SQLException if an error occurs
     */

    public static List getConnectionsForMirrorRepAgent ( String ase, EnvDomain domain ) throws SQLException {
        Dbg.wassert ( ase != null && ase.length() > 0,
                      "Null or empty Rep Agent server name parameter." );
        Dbg.wassert ( domain != null, "Null domain parameter." );
        ArrayList connections = new ArrayList();

        SemanticFactory sf = PluginSupport.getSemanticFactory( domain.getName() );

        // For connection type information we must look at the rep agent

        MirrorRepAgent agent = sf.getMirrorRepAgent( ase );
        if ( agent != null ) {

            // Connection attributes...

            String ds = agent.getSourceDS();
            String db = agent.getSourceDB();
            if ( ds != null && ds.length() > 0 &&
                 db != null && db.length() > 0 ) {

                // We need to find a connection associated to this data server
                // and database combination.

                ListIterator it_conn = getConnectionsForDataServer( ds, domain ).listIterator();
                while ( it_conn.hasNext() ) {
                    PhyConnection conn = ((PhyConnection)it_conn.next());
                    if ( conn.getDS().equals( ds ) &&
                         conn.getDB().equals( db ) ) {
                        connections.add( conn );
                    }
                }
            }
        }
        return connections;
    }

    /**
     * Returns the list of all active direct connections for a particular
     * data server
     *
     * @param ds A <code>String</code> value
     * @param domain an <code>EnvDomain</code> value
     * @return a <code>List</code> value
     * @exception SQLException if an error occurs
     */

    public static List getConnectionsForDirectConnect ( String ds, EnvDomain domain )
        throws SQLException {

        // Direct connections are all the connections of the data server.

        return getConnectionsForDataServer( ds, domain );
    }

    /**
     * Loads the details of this connection.  This method needs to be called
     * for the type attribute to be properly initialized.
     *
     * @exception SQLException if an error occurs
     */

    public void load () throws SQLException {
        RSMConnection conn = getDomain().getRSSD( getControllingRS() );
        if ( conn != null ) {
            int repVersion = getDomain().getVersionNumber( getControllingRS() );
            String[] params = new String[ 3 ];
            params[ 0 ] = getControllingRS();
            params[ 1 ] = getDS();
            params[ 2 ] = getDB();
            String sqlCmd = _cmdBundle.getCommand( GET_CONNS, repVersion, params );
            Dbg.wassert ( sqlCmd != null, "Unable to get the query connection command, repserver version: " + repVersion );
            RSMResultSet rs = new RSMResultSet( conn );
            try {
                rs.open( sqlCmd );
                if ( rs.getNextRow() ) {
                    loadDetails( rs );
                    _connExists = true;
                } else {
                    _connExists = false;
                }
            } finally {
                rs.close();
                conn.unlock();
            }
        }
    }

    /**
     * Tells if this connection physically exists.
     *
     * @return a <code>boolean</code> value
     */

    public boolean exists () {
        return _connExists;
    }

    /**
     * load connection details from a result set...
     *
     * @param rs a <code>RSMResultSet</code> value
     * @exception SQLException if an error occurs
     */

    protected void loadDetails ( RSMResultSet rs ) throws SQLException {
        if ( rs != null ) {
            _type = ( ( rs.getColumnInt( 4 ) > 0 ) ? 1 : 0 );
            _isRSSD = ( rs.getColumnInt( 5 ) == 0 );

            // This is for a standby connection

            String isStandby = rs.getColumnString( 6 );
            if ( isStandby.equals( STANDBY_CONN_TYPE ) ) {
                _isStandby = true;
            }

            // Logical DS +.db

            String lds = rs.getColumnString( 7 );
            if ( lds != null && lds.trim().length() > 0 ) {
                _lds = lds;
            }
            String ldb = rs.getColumnString( 8 );
            if ( ldb != null && ldb.trim().length() > 0 ) {
                _ldb = ldb;
            }
        }
    }

    /**
     * Creates a primary physical connection.
     *
     * @param user an <code>String</code> value
     * @param pwd an <code>String</code> value
     * @param summary a <code>List</code> value
     * @return a <code>boolean</code> value
     */

    public boolean createPrimary ( String user, String pwd, List summary ) {
        Dbg.wassert ( summary != null, "Null summary list parameter." );
        boolean status = true;

        Dbg.wassert ( user != null && user.length() > 0,
                      "Null or empty rep agent user name parameter." );

        // For reference we must have the ASESO.  This will allow for proper
        // granting of permissions and stuff.

        SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
        Dbg.wassert ( sf != null, "Cannot retrieve semantic factory - domain name: " +
                      getDomainName() );
        DomainASE ase = ( DomainASE )sf.getASE( getDS() );
        Dbg.wassert ( ase != null, "Cannot retrieve ASESO for ASE: " + getDS() );

        // Create the script(s) needed to be run on the ASE

        summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_ADD_PRI",
                                                      getName() ) );

        ASEConnection ase_conn = ( ASEConnection )getDomain().getConnection( getDS() );
        if ( ase_conn != null ) {
            try {

                // Initialize the default database.

                ase_conn.use( getDB() );

                // Execute the script.

                SQLScript script = new SQLScript();
                script.execute( ase_conn, getConnScript( PRIMARY_CONN_SCRIPT ) );

            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "E. " + error );
            } finally {
                ase_conn.unlock();
            }

            // Once this is done, we want to grant execution permissions to several
            // stored procedures just in the case...

            summary.add( "I. " + BundleManager.getString( "ConnectionRes",
                                                          "CONN_CMD_SUM_GRANT_PUBLIC",
                                                          getName() ) );

            try {
                ase.grantPermission( "public", getDB(), "rs_get_lastcommit",
                                     "execute" );
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error, MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.grantPermission( "public", getDB(), "rs_update_lastcommit",
                                     "execute" );
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error, MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.grantPermission( "public", getDB(), "rs_marker", "execute" );
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error, MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.grantPermission( "public", getDB(), "rs_check_repl_stat", "execute" );
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error, MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

        } else {
            String error = BundleManager.getString( "ConnectionRes",
                                                    "NULL_SERVER", getDS() );
            PluginSupport.LogErrorMessage( error, error );
            summary.add( "W. " + error );
            return false;
        }

        // We also need to add the proper maintenance user.

        initMaintUser( summary );

        // Then we should create the connection on the Rep Server.

        try {
            summary.add( "I. " + BundleManager.getString( "ConnectionRes",
                                                          "CONN_CMD_SUM_CREATE_PRI", getName() ) );
            _type = 1;
            create();
        } catch ( SQLException se ) {
            String error = MessageText.formatExceptionMessage( se );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "E. " + error );
            status = false;
        }

        if ( status ) {

            // Once the connection is created, we want to start the rep agent to
            // begin replication.

            RepAgent ra = sf.getRepAgent( getDS(), getDB() );

            // Setting the rep agent params

            ra.setControllingRS( getControllingRS() );
            ra.setUsername( user );
            ra.setPassword( pwd );
            try {
                summary.add( "I. " + BundleManager.getString( "ConnectionRes",
                                                              "CONN_CMD_SUM_CFG_RA",
                                                              getName() ) );

                // Create the rep agent user on the Rep Server if it is not there.

                createRSUser( user, pwd );
                ra.configure();
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            // Start the rep agent

            try {
                summary.add( "I. " + BundleManager.getString( "ConnectionRes",
                                                              "CONN_CMD_SUM_START_RA",
                                                              getName() ) );
                ra.start();
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }
        }

        return status;
    }

    /**
     * Creates a non ASE primary connection.
     *
     * @param user an <code>String</code> value
     * @param pwd an <code>String</code> value
     * @param summary a <code>List</code> value
     * @return a <code>boolean</code> value
     */

    public boolean createNonASEPrimary ( String user, String pwd, List summary ) {
        Dbg.wassert ( summary != null, "Null summary list parameter." );
        boolean status = true;

        // Then we should create the connection on the Rep Server.

        if ( status ) {
            try {
                createRSUser( user, pwd );

                summary.add( "I. " + BundleManager.getString( "ConnectionRes",
                                                              "CONN_CMD_SUM_CREATE_PRI", getName() ) );
                _type = 1;
                create();
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "E. " + error );
                status = false;
            }
        }

        return status;
    }

    /**
     * Creates an RS user for a connection...
     *
     * @param user a <code>String</code> value
     * @param pwd a <code>String</code> value
     */

    protected void createRSUser ( String user, String pwd ) throws SQLException {
        Dbg.wassert ( user != null && user.length() > 0, "Null or empty user parameter." );
        Dbg.wassert ( pwd != null && pwd.length() > 0, "Null or empty password parameter." );

        SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
        Dbg.wassert ( sf != null, "Cannot retrieve semantic factory - domain name: " +
                      getDomainName() );

        RSUser user_so = null;

        // This user may already exist on the Rep Server

        ListIterator it_user = sf.getRSUsers( getControllingRS() ).listIterator();
        while ( it_user.hasNext() ) {
            RSUser u = ( RSUser )it_user.next();
            if ( u.getName().equals( user ) ) {
                user_so = u;
                break;
            }
        }

        if ( user_so == null ) {

            // Create the user ...

            user_so = sf.getRSUser( user, getControllingRS() );
            user_so.setPassword( pwd );
            user_so.setSourcePermission( true );
            user_so.create();
        } else {

            // Alter the user, granting the source permission...

            user_so.alter( pwd, user_so.isSAPermissionSet(), true,
                           user_so.isCreatePermissionSet(), user_so.isSubscribePermissionSet() );
        }
    }

    /**
     * Creates a replicate physical connection for ASE based data servers.
     *
     * @param summary a <code>List</code> value
     * @return a <code>boolean</code> value
     */

    public boolean createReplicate ( List summary ) {
        Dbg.wassert ( summary != null, "Null summary list parameter." );
        boolean status = true;
        SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
        Dbg.wassert ( sf != null, "Cannot retrieve semantic factory - domain name: " +
                      getDomainName() );

        DomainASE ase = ( DomainASE )sf.getASE( getDS() );
        Dbg.wassert ( ase != null, "Cannot retrieve ASESO for ASE: " + getDS() );

        // Create the script(s) needed to be run on the ASE

        summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_ADD_REP",
                                                      getName() ) );
        ASEConnection ase_conn = ( ASEConnection )getDomain().getConnection( getDS() );
        if ( ase_conn != null ) {
            try {

                // Initialize the default database.

                ase_conn.use( getDB() );

                // Execute the script

                SQLScript script = new SQLScript();
                script.execute( ase_conn, getConnScript( REPLICATE_CONN_SCRIPT ) );

            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );

            } finally {
                ase_conn.unlock();
            }

            // Once this is done, we want to grant execution permissions to several
            // stored procedures just in the case...

            summary.add( "I. " + BundleManager.getString( "ConnectionRes",
                                                          "CONN_CMD_SUM_GRANT_PUBLIC",
                                                          getName() ) );

            try {
                ase.grantPermission( "public", getDB(), "rs_get_lastcommit",
                                     "execute" );
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.grantPermission( "public", getDB(), "rs_update_lastcommit",
                                     "execute" );
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

        } else {
            String error = BundleManager.getString( "ConnectionRes",
                                                    "NULL_SERVER", getDS() );
            PluginSupport.LogErrorMessage( error, error );
            summary.add( "W. " + error );
            return false;
        }

        // We also need to add the proper maintenance user.

        initMaintUser( summary );

        // Then we should create the connection on the Rep Server.

        try {
            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_CREATE_REP", getName() ) );
            _type = 0;
            create();
        } catch ( SQLException se ) {
            String error = MessageText.formatExceptionMessage( se );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "E. " + error );
            status = false;
        }

        return status;
    }

    /**
     * Creates a non ASE replicate connection.
     *
     * @param summary a <code>List</code> value
     * @return a <code>boolean</code> value
     */

    public boolean createNonASEReplicate ( List summary ) {
        Dbg.wassert ( summary != null, "Null summary list parameter." );
        boolean status = true;

        try {
            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_CREATE_REP", getName() ) );
            _type = 0;
            create();
        } catch ( SQLException se ) {
            String error = MessageText.formatExceptionMessage( se );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "E. " + error );
            status = false;
        }

        return status;
    }

    /**
     * Creates this physical database connection.
     *
     * @exception SQLException if an error occurs
     */

    protected void create () throws SQLException {
        String createCmd = null;
        String[] params = new String[ 6 ];
        params[ 0 ] = getDS();
        params[ 1 ] = getDB();
        params[ 2 ] = getErrorClass();
        params[ 3 ] = getFunctionStringClass();
        params[ 4 ] = getMaintUser();
        params[ 5 ] = getMaintPwd();

        RSMConnection rep = getDomain().getConnection( getControllingRS() );
        if ( rep != null ) {

            // Find the proper command

            int version = rep.getVersionNumber();

            if ( isPrimary() ) {
                createCmd = _cmdBundle.getCommand( CREATE_PRI_CONN, version, params );
                Dbg.wassert ( createCmd != null, "Unable to get create primary command, repserver version: " + version );
            } else if ( isReplicate() ) {
                createCmd = _cmdBundle.getCommand( CREATE_REP_CONN, version, params );
                Dbg.wassert ( createCmd != null, "Unable to get create replicate command, repserver version: " + version );
            } else {
                Dbg.wassert ( false, "Unexpected connection type." );
            }

            // Now execute the command.  Errors are reported up...

            try {
                rep.execute( createCmd );
            } finally {

                // Make sure to release the JDBC connection independtly of what happens.

                rep.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString( "ConnectionRes",
                                                             "NULL_SERVER", getControllingRS() ),
                                    "_RSM_", 3 );
        }
    }

    /**
     * Creates the active physical connection.
     *
     * @param user an <code>String</code> value
     * @param pwd an <code>String</code> value
     * @param setWS a <code>boolean</code> value
     * @param summary a <code>List</code> value
     * @return a <code>boolean</code> value
     */

    public boolean createActive ( String user, String pwd, boolean setWS, List summary ) {
        Dbg.wassert ( user != null && user.length() > 0,
                      "Null or empty rep agent user name parameter." );
        Dbg.wassert ( summary != null, "Null summary list parameter." );

        boolean status = true;
        SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
        Dbg.wassert ( sf != null, "Cannot retrieve semantic factory - domain name: " +
                      getDomainName() );
        DomainASE ase = ( DomainASE )sf.getASE( getDS() );
        Dbg.wassert ( ase != null, "Cannot retrieve ASESO for ASE: " + getDS() );

        // Create the script(s) needed to be run on the ASE

        summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_ADD_PRI",
                                                      getName() ) );

        ASEConnection ase_conn = ( ASEConnection )getDomain().getConnection( getDS() );
        if ( ase_conn != null ) {
            try {

                // Initialize the default database.

                ase_conn.use( getDB() );

                // Execute the script.  A failure here is only reported as a warning.

                SQLScript script = new SQLScript();
                script.execute( ase_conn, getConnScript( PRIMARY_CONN_SCRIPT ) );

            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            } finally {
                ase_conn.unlock();
            }

            // Once this is done, we want to grant execution permissions to several
            // stored procedures just in the case...

            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_GRANT_PUBLIC",
                                                          getName() ) );

            try {
                ase.grantPermission( "public", getDB(), "rs_get_lastcommit", "execute" );
            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.grantPermission( "public", getDB(), "rs_update_lastcommit", "execute" );
            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.grantPermission( "public", getDB(), "rs_marker", "execute" );
            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.grantPermission( "public", getDB(), "rs_check_repl_stat", "execute" );
            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            // Mark rs_update_lastcommit for replication

            try {
                ase.setReplicate( "rs_update_lastcommit", getDB() );
            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

        } else {
            String error = BundleManager.getString( "ConnectionRes",
                                                    "NULL_SERVER", getDS() );
            PluginSupport.LogErrorMessage( error, error );
            summary.add( "W. " + error );
            return false;
        }

        // We also need to add the proper maintenance user.

        initMaintUser( summary );

        // Then we should create the connection on the Rep Server.

        try {
            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_CREATE_PRI",
                                                          getName() ) );
            createActive();
        } catch ( SQLException se ) {
            String error = ( MessageText.formatExceptionMessage( se ) );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "E. " + error );
            status = false;
        }

        // Filter the DSI of this newly created physical connection.

        getDomain().getFilterManager().setDSIFilter( getName(), true );

        if ( status ) {

            // Once the connection is created, we want to start the rep agent to
            // begin replication.

            RepAgent ra = sf.getRepAgent( getDS(), getDB() );

            // Set the rep agent to standby if asked to...

            summary.add( "I. " + BundleManager.getString( "ConnectionRes",
                                                          "CONN_CMD_SUM_CFG_RA",
                                                          getName() ) );
            if ( setWS ) {
                try {
                    ra.setRepToStandby();
                } catch ( SQLException se ) {
                    String error = ( MessageText.formatExceptionMessage( se ) );
                    PluginSupport.LogErrorMessage( error,
                                                   MessageText.formatSQLExceptionDetails( se ) );
                    summary.add( "W. " + error );
                }
            }

            // Setting the rep agent params

            ra.setControllingRS( getControllingRS() );
            ra.setUsername( user );
            ra.setPassword( pwd );
            try {

                // Create the rep agent user on the Rep Server if it is not there.

                createRSUser( user, pwd );
                ra.configure();
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ra.setSendWarmStandbyXact();
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            // Last Rep Agent configuration step: start it

            try {
                summary.add( "I. " + BundleManager.getString( "ConnectionRes",
                                                              "CONN_CMD_SUM_START_RA",
                                                              getName() ) );
                ra.start();
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }
        }

        return status;
    }

    /**
     * Creates the active connection on the Rep Server.
     *
     * @exception SQLException if an error occurs
     */

    protected void createActive () throws SQLException {
        RSMConnection rep = getDomain().getConnection( getControllingRS() );
        if ( rep != null ) {
            String[] params = new String[ 8 ];
            params[ 0 ] = getDS();
            params[ 1 ] = getDB();
            params[ 2 ] = getErrorClass();
            params[ 3 ] = getFunctionStringClass();
            params[ 4 ] = getMaintUser();
            params[ 5 ] = getMaintPwd();
            params[ 6 ] = getLDS();
            params[ 7 ] = getLDB();

            // Find the proper command

            int repVersion = rep.getVersionNumber();
            String createCmd_active = _cmdBundle.getCommand( CREATE_ACTIVE_CONN, repVersion, params );
            Dbg.wassert ( createCmd_active != null, "Unable to get create active connection command, repserver version: " + repVersion );

            try {
                rep.execute( createCmd_active );
            } finally {
                rep.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString( "ConnectionRes", "NULL_SERVER", getControllingRS() ),
                                    "_RSM_", 3 );
        }
    }

    /**
     * Sets the connection to active.
     *
     * @param summary a <code>List</code> value
     * @return a <code>boolean</code> value
     */

    public boolean changeToActive ( List summary ) {
        Dbg.wassert ( summary != null, "Null summary list parameter." );
        SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
        Dbg.wassert ( sf != null, "Cannot retrieve semantic factory - domain name: " +
                      getDomainName() );
        RepAgent ra = sf.getRepAgent( getDS(), getDB() );

        // We just need to change the warm standby transaction flag and restart the rep agent.

        summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_MAKE_WS" ) );
        try {
            ra.setSendWarmStandbyXact();

            // Filter the DSI of this connection.

            getDomain().getFilterManager().setDSIFilter( getName(), true );

        } catch ( SQLException se ) {
            String error = MessageText.formatExceptionMessage( se );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "W. " + error );
        }
        try {
            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_START_RA", getName() ) );
            ra.start();
        } catch ( SQLException se ) {
            String error = MessageText.formatExceptionMessage( se );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "W. " + error );
        }
        return true;
    }

    /**
     * Creates the standby physical connection.
     *
     * @param user an <code>String</code> value
     * @param pwd an <code>String</code> value
     * @param setWS a <code>boolean</code> value
     * @param useDumpMarker a <code>boolean</code> value
     * @param summary a <code>List</code> value
     * @return a <code>boolean</code> value
     */

    public boolean createStandby ( String user, String pwd, boolean setWS, boolean useDumpMarker, List summary ) {
        Dbg.wassert ( user != null && user.length() > 0,
                      "Null or empty rep agent user name parameter." );

        Dbg.wassert ( summary != null, "Null summary list parameter." );

        boolean status = true;
        SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
        Dbg.wassert ( sf != null, "Cannot retrieve semantic factory - domain name: " +
                      getDomainName() );
        DomainASE ase = ( DomainASE )sf.getASE( getDS() );
        Dbg.wassert ( ase != null, "Cannot retrieve ASESO for ASE: " + getDS() );

        // Create the script(s) needed to be run on the ASE

        summary.add( "I. " + BundleManager.getString( "ConnectionRes",
                                                      "CONN_CMD_SUM_ADD_REP", getName() ) );
        ASEConnection ase_conn = ( ASEConnection )getDomain().getConnection( getDS() );
        if ( ase_conn != null ) {
            try {

                // Initialize the default database.

                ase_conn.use( getDB() );

                // Execute the script

                SQLScript script = new SQLScript();
                script.execute( ase_conn, getConnScript( PRIMARY_CONN_SCRIPT ) );

            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "E. " + error );
            } finally {
                ase_conn.unlock();
            }

            // Once this is done, we want to grant execution permissions to several
            // stored procedures just in the case...

            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_GRANT_PUBLIC", getName() ) );

            try {
                ase.grantPermission( "public", getDB(), "rs_get_lastcommit", "execute" );
            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.grantPermission( "public", getDB(), "rs_update_lastcommit", "execute" );
            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.grantPermission( "public", getDB(), "rs_marker", "execute" );
            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.grantPermission( "public", getDB(), "rs_check_repl_stat", "execute" );
            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ase.setReplicate( "rs_update_lastcommit", getDB() );
            } catch ( SQLException se ) {
                String error =  MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

        } else {
            String error = BundleManager.getString( "ConnectionRes",
                                                    "NULL_SERVER", getDS() );
            PluginSupport.LogErrorMessage( error, error );
            summary.add( "W. " + error );
            return false;
        }

        // We also need to add the proper maintenance user.

        initMaintUser( summary );

        // Then we should create the connection on the Rep Server.

        try {
            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_CREATE_REP",
                                                          getName() ) );
            createStandby( useDumpMarker );
        } catch ( SQLException se ) {
            String error = ( MessageText.formatExceptionMessage( se ) );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "E. " + error );
            status = false;
        }

        // Filter the rep agent of this newly created physical connection.

        getDomain().getFilterManager().setRepAgentFilter( getName(), true );

        if ( status ) {

            // Once the connection is created, we want to start the rep agent to
            // begin replication.

            RepAgent ra = sf.getRepAgent( getDS(), getDB() );

            // The rep agent is always set to standby for a standby connection

            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_CFG_RA",
                                                          getName() ) );
            try {
                ra.setRepToStandby();
            } catch ( SQLException se ) {
                String error = ( MessageText.formatExceptionMessage( se ) );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            // Setting the rep agent params

            ra.setControllingRS( getControllingRS() );
            ra.setUsername( user );
            ra.setPassword( pwd );
            try {
                createRSUser( user, pwd );
                ra.configure();
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            try {
                ra.setSendWarmStandbyXact();
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }

            // Last Rep Agent configuration step... The rep agent is only started
            // when asked to and the dump marker is used.

            try {
                if ( setWS && useDumpMarker ) {
                    summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_START_RA",
                                                                  getName() ) );
                    ra.start();
                }
            } catch ( SQLException se ) {
                String error = MessageText.formatExceptionMessage( se );
                PluginSupport.LogErrorMessage( error,
                                               MessageText.formatSQLExceptionDetails( se ) );
                summary.add( "W. " + error );
            }
        }

        // Reset the default database to master for the data server
        // associated to the standby DS/DB

        ASEConnection conn = ( ASEConnection )getDomain().getConnection( getDS() );
        if ( conn != null ) {
            try {
                conn.use( "master" );
            } catch ( SQLException se ) {

                // Ignore...
            } finally {
                conn.unlock();
            }
        }

        return status;
    }

    /**
     * Creates the standby physical connection on the Rep Server.
     *
     * @param useDumpMarker a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */

    protected void createStandby ( boolean useDumpMarker ) throws SQLException {

        RSMConnection rep = getDomain().getConnection( getControllingRS() );
        if ( rep != null ) {
            String[] params = new String[ 9 ];
            params[ 0 ] = getDS();
            params[ 1 ] = getDB();
            params[ 2 ] = getErrorClass();
            params[ 3 ] = getFunctionStringClass();
            params[ 4 ] = getMaintUser();
            params[ 5 ] = getMaintPwd();
            params[ 6 ] = getLDS();
            params[ 7 ] = getLDB();
            params[ 8 ] = ( useDumpMarker
                            ? "use dump marker"
                            : "" );

            // Find the proper command

            int repVersion = rep.getVersionNumber();
            String createCmd_stby = _cmdBundle.getCommand( CREATE_STDBY_CONN, repVersion, params );
            Dbg.wassert ( createCmd_stby != null, "Unable to get create active connection command, repserver version: " + repVersion );
            try {
                rep.execute( createCmd_stby );
            } finally {
                rep.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString( "ConnectionRes",
                                                             "NULL_SERVER", getControllingRS() ),
                                    "_RSM_", 3 );
        }
    }

    /**
     * Initializes the maintenance user for this connection.
     *
     * @param summary a <code>List</code> value
     */

    protected void initMaintUser ( List summary ) {
        SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
        Dbg.wassert ( sf != null, "Cannot retrieve semantic factory - domain name: " +
                      getDomainName() );

        DomainASE ase = ( DomainASE )sf.getASE( getDS() );
        Dbg.wassert ( ase != null, "Cannot retrieve ASESO for ASE: " + getDS() );

        // The first step will be to create the maintenance user login if it
        // does not exist yet.

        try {

            String[] params = new String[ 2 ];
            params[ 0 ] = getMaintUser();
            params[ 1 ] = ase.getName();
            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_MAINT_USER", params ) );
            if ( !ase.loginExists( getMaintUser() ) ) {
                ase.addLogin( getMaintUser(), getMaintPwd() );
            } else {
                summary.add( "W. " + BundleManager.getString( "ConnectionRes",
                                                              "CONN_CMD_SUM_MAINT_EXISTS", params ) );
            }
        } catch ( SQLException se ) {
            String error = MessageText.formatExceptionMessage( se );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "E. " + error );

            // A creation problem makes it pointless to continue ..

            return;
        }

        // Then we should unlock the login - if exists...

        try {
            ase.unlockLogin( getMaintUser() );
        } catch ( SQLException se ) {
            String error = MessageText.formatExceptionMessage( se );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "W. " + error );
        }

        // Then we alias the database to the user so it can use it...

        try {
            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_ALIAS",
                                                          getName() ) );
            ase.aliasUser( getMaintUser(), getDB() );
        } catch ( SQLException se ) {
            String error = MessageText.formatExceptionMessage( se );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "W. " + error );

        }

        // Last grant the role to the user...

        try {
            summary.add( "I. " + BundleManager.getString( "ConnectionRes", "CONN_CMD_SUM_GRANT_ROLE",
                                                          getDS() ) );
            ase.grantRole( getMaintUser(), getDB(), "replication_role" );
        } catch ( SQLException se ) {
            String error = MessageText.formatExceptionMessage( se );
            PluginSupport.LogErrorMessage( error,
                                           MessageText.formatSQLExceptionDetails( se ) );
            summary.add( "W. " + error );
        }
    }

    /**
     * Deletes the connection.  Used with physical connections.
     *
     * @exception SQLException if an error occurs
     */

    public void delete () throws SQLException {
        drop();

        // We remove all references to this physical connection from the
        // filter manager (if there is such)
        // -> RepAgent
        // -> DSI

        getDomain().getFilterManager().setRepAgentFilter( getName(), false );
        getDomain().getFilterManager().setDSIFilter( getName(), false );

        // For a primary connection, the associated replication agent is cleaned up.

        if ( isPrimary() ) {
            SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
            Dbg.wassert ( sf != null, "Cannot retrieve semantic factory - domain name: " +
                          getDomainName() );

            LANRepAgent lanRA = sf.getLANRepAgent( getDS(), getDB() );
            if ( lanRA != null ) {

                // Removes the PDB semantic object from the list of PDB

                lanRA.removePDB();
            } else if ( sf.getMirrorRepAgent( getDS(), getDB() ) == null && sf.getASE( getDS() ) != null ) {

                // We have a physical connection to an ASE.  We need to disable the rep agent on this one to
                // allow the database to be deleted..

                try {
                    RepAgent propRepAgent  = sf.getRepAgent( getDS(), getDB() );
                    propRepAgent.setControllingRS( getControllingRS() );
                    propRepAgent.stop( true );
                    propRepAgent.waitForState( 2, 60 );
                    propRepAgent.disable();
                } catch ( SQLException se ) {
                    PluginSupport.LogErrorMessage( MessageText.formatExceptionMessage( se ),
                                                   MessageText.formatSQLExceptionDetails( se ) );
                }
            }
        }
    }

    /**
     * Drops this connection... this is should be used with care.
     *
     * @exception SQLException if an error occurs
     */

    protected void drop () throws SQLException {

        RSMConnection rep = getDomain().getConnection( getControllingRS() );
        if ( rep != null ) {

            // Drop the connection...

            String[] params = new String[ 2 ];
            params[ 0 ] = getDS();
            params[ 1 ] = getDB();
            int repVersion = rep.getVersionNumber();
            String sqlCmd = _cmdBundle.getCommand( DROP_CONN, repVersion, params );
            Dbg.wassert ( sqlCmd != null, "Unable to get drop command, repserver version: " + repVersion );

            try {
                rep.execute( sqlCmd );
            } finally {
                rep.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString( "ConnectionRes",
                                                             "NULL_SERVER", getControllingRS() ),
                                    "_RSM_", 3 );
        }
    }

    /**
     * Gets the connection details for this connection...
     *
     * @exception SQLException if an error occurs
     */

    public void getConnDetails() throws SQLException {
        RSMConnection conn = getDomain().getRSSD( getControllingRS() );
        if ( conn != null ) {
            int repVersion = getDomain().getVersionNumber( getControllingRS() );
            String[] params = new String[ 2 ];
            params[ 0 ] = getDS();
            params[ 1 ] = getDB();
            String sqlCmd = _cmdBundle.getCommand( GET_CONN_DETAILS, repVersion, params );
            Dbg.wassert ( sqlCmd != null, "Unable to get the query connection details command, repserver version: " + repVersion );
            RSMResultSet rs = new RSMResultSet( conn );
            try {
                rs.open( sqlCmd );
                if ( rs.getNextRow() ) {
                    setErrorClass( rs.getColumnString( 3 ) );
                    setFunctionStringClass( rs.getColumnString( 4 ) );
                    setMaintUser( rs.getColumnString( 5 ) );
                    setMaintPwd( rs.getColumnString( 6 ) );
                }
            } finally {
                rs.close();
                conn.unlock();
            }
        }
    }

    /**
     * Monitors this physical connection status...
     *
     * @param repAgents a <code>List</code> value
     */

    public void monitor ( List repAgents ) {
        Dbg.wassert ( repAgents != null, "Null thread SO list parameter." );

        // We start by setting the Rep Agent state to unknown and the DSI state
        // to active.

        setRepAgentState( 3 );
        setDSIState( 5 );

        // Clear the reason list...

        clearReasons();

        // Take care of the filters...

        boolean repAgentFilter = getDomain().getFilterManager().isRepAgentFiltered( getName() );
        if ( repAgentFilter ) {

            // Sets the rep agent state to FILTERED_STATE (HIDE_STATE)

            setRepAgentState( HIDE_STATE );
        }
        boolean dsiFilter = getDomain().getFilterManager().isDSIFiltered( getName() );
        if ( dsiFilter ) {

            // Sets the DSI state to FILTERED_STATE (HIDE_STATE)

            setDSIState( HIDE_STATE );
        }

        // An RSSD does not require the rep agent thread to be specified if the
        // embedded state is set in the RS SO.

        RepServer rsSO = PluginSupport.getSemanticFactory( getDomain().getName() ).getRepServer( getControllingRS() );
        boolean ignoreRepAgent = ( isRSSD() && rsSO.isEmbeddedRSSD() );

        // We will try to get the status of the rep agent from the ASESO, the
        // LAN Rep Agent or the Mirror Rep Agent associated with this connection.

        if ( isPrimary() ) {
            if ( !repAgentFilter && !ignoreRepAgent ) {
                monitorRA();
            }
        }

        // We must loop over the kernel threads in the state... We will get the ones
        // corresponding to the rep agent thread and the DSI thread (if there - and
        // if required)...

        boolean checkDSI = dsiFilter;
        boolean checkRA = ( ( !isRepAgentActive() ) && ( repAgentFilter ) );
        ListIterator it_repAgent = repAgents.listIterator();
        while ( it_repAgent.hasNext() && ( !checkDSI || !checkRA ) ) {
            RSThread thread = (RSThread)it_repAgent.next();
            if ( thread.getComponentName().equals( getName() ) ) {

                // This is thread specific to this component.

                if ( !checkDSI && thread.isDSI() ) {
                    checkDSI = true;

                    // Report the DSI state in the component status...

                    if ( thread.isDown() || thread.isSuspended() ) {
                        setDSIState( 2 );
                        addReason( BundleManager.getString( "ConnectionRes", "CONN_DSI_DOWN", getName() ) );
                    }
                }
                if ( !checkRA && thread.isRepAgent() ) {
                    checkRA = true;

                    // Report the rep agent state in the component status...

                    if ( thread.isDown() || thread.isSuspended() ) {
                        setRepAgentState( 2 );
                        addReason( BundleManager.getString( "ConnectionRes", "CONN_RA_DOWN", getName() ) );
                    }
                }
            }
        }
    }

    /**
     * Monitor the Rep Agent thread state for this connection.
     *
     */

    protected void monitorRA () {

        SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );

        if ( ( sf.getASE( getDS() ) != null ) && ( getRepAgentState() == 3 ) ) {

            // Get the ASESO and extract the status from there...

            RepAgent agent = sf.getRepAgent( getDS(), getDB() );
            agent.loadStatus();
            switch ( agent.getState() ) {
                case 2:
                    setRepAgentState( 2 );
                    addReason( agent.getReason() );
                    break;
                case 3:
                    setRepAgentState( 3 );
                    addReason( BundleManager.getString( "ConnectionRes", "CONN_RA_UNKNOWN", getName() ) );
                    break;
                case 6:
                    setRepAgentState( 2 );
                    addReason( agent.getReason() );
                    break;
                default:
                    setRepAgentState( 5 );
                    break;
            }
        }

        // If the rep agent state is still unknown, the Rep Agent Thread might
        // actually be registered with the corresponding LAN Replication Agent...

        if ( getRepAgentState() == 3 ) {
            try {
                LANRepAgent lra = sf.getLANRepAgent( getDS(), getDB() );
                if ( lra != null ) {
                    if ( lra.isUp() ) {
                        setRepAgentState( 5 );
                    } else {
                        setRepAgentState( 2 );
                        addReason( BundleManager.getString( "ConnectionRes",
                                                            "CONN_LRA_DOWN", lra.getName() ) );
                    }
                }
            } catch ( SQLException se ) {
                setRepAgentState( 2 );
                addReason( se.getLocalizedMessage() );
            }
        }

        // We need to do the same for the Mirror Rep Agent which also has the same role as
        // the LAN Replication Agent...

        if ( getRepAgentState() == 3 ) {
            try {
                MirrorRepAgent mra = sf.getMirrorRepAgent( getDS(), getDB() );
                if ( mra != null ) {
                    if ( mra.isUp() ) {
                        setRepAgentState( 5 );
                    } else {
                        setRepAgentState( 2 );
                        addReason( BundleManager.getString( "ConnectionRes",
                                                            "CONN_LRA_DOWN", mra.getName() ) );
                    }
                }
            } catch ( SQLException se ) {
                setRepAgentState( 2 );
                addReason( se.getLocalizedMessage() );
            }
        }

        // Catch all in the case nothing was found...

        if ( getRepAgentState() == 3 ) {
            addReason( BundleManager.getString( "ConnectionRes", "CONN_RA_UNKNOWN", getName() ) );
        }
    }

    /**
     * Alter to set the new error class, function string class and maintenance
     * user password...
     *
     * @param fsClass a <code>String</code> value
     * @param errorClass a <code>String</code> value
     * @param pwd a <code>String</code> value
     * @exception SQLException if an error occurs
     */

    public void alter ( String fsClass, String errorClass, String pwd ) throws SQLException {
        if ( fsClass != null && !getFunctionStringClass().equals( fsClass ) ) {
            alter( "function string class", fsClass, false );
            setFunctionStringClass( fsClass );
        }
        if ( errorClass != null && !getErrorClass().equals( errorClass ) ) {
            alter( "error class", errorClass, false );
            setErrorClass( errorClass );
        }
        if ( pwd != null && !getMaintPwd().equals( pwd ) ) {
            alter( "password", pwd, false );
            setMaintPwd( pwd );
        }
    }

    /**
     * Alters a specific attribute of a physical connection.
     *
     * @param param a <code>String</code> value
     * @param value a <code>String</code> value
     * @param quote a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */

    protected void alter ( String param, String value, boolean quote ) throws SQLException {

        RSMConnection rep = getDomain().getConnection( getControllingRS() );
        if ( rep != null ) {

            // Alter the connection...

            String[] params = new String[ 4 ];
            params[ 0 ] = getDS();
            params[ 1 ] = getDB();
            params[ 2 ] = param;
            params[ 3 ] = ( ( quote ) ? ( "'" + value + "'" ) : ( value ) );
            int repVersion = rep.getVersionNumber();
            String sqlCmd = _cmdBundle.getCommand( ALTER_CONN, repVersion, params );
            Dbg.wassert ( sqlCmd != null, "Unable to get alter connection command, repserver version: " + repVersion );

            try {
                rep.execute( sqlCmd );
            } finally {
                rep.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString( "ConnectionRes",
                                                             "NULL_SERVER", getControllingRS() ),
                                    "_RSM_", 3 );
        }
    }

    /**
     * Executes a set of resume commands for a list of physical connections (needs to for of the
     * same type ie Rep Server only).
     *
     * @param conns a <code>List</code> value
     * @param opName a <code>String</code> value
     * @param resRA a <code>boolean</code> value
     * @param resDSI a <code>boolean</code> value
     * @param skip a <code>boolean</code> value
     * @param exec a <code>boolean</code> value
     */

    public void resume ( final List conns, String opName,
                         final boolean resRA, final boolean resDSI, final boolean skip, final boolean exec ) {

        if ( conns != null && conns.size() > 0 ) {
            BkgndThread bgs = new BkgndThread( opName, getDomainName(), false ) {

                    public void run() {
                        try {
                            ListIterator it_conn = conns.listIterator();
                            while ( !isInterrupted() && it_conn.hasNext() ) {
                                DomainPhyConnection conn = ( DomainPhyConnection )it_conn.next();
                                setStatus( BundleManager.getString( "ConnectionRes", "RESUME_DLG_TITLE", conn.getName() ) );
                                if ( resRA ) {
                                    conn.resumeRepAgent();
                                }
                                if ( resDSI ) {
                                    conn.resumeDSI( skip, exec );
                                }
                            }
                        } catch ( SQLException e ) {
                            PluginSupport.LogErrorMessage( MessageText.formatExceptionMessage( e ),
                                                           MessageText.formatSQLExceptionDetails( e ) );
                            setError( true );
                            setStatus( MessageText.formatExceptionMessage( e ) );
                        } catch ( Exception e ) {
                            PluginSupport.LogErrorMessage( MessageText.formatExceptionMessage( e ),
                                                           MessageText.formatExceptionMessage( e ) );
                            setError( true );
                            setStatus( MessageText.formatExceptionMessage( e ) );
                        }

                        // Refresh status

                        DomainPhyConnection.this.getDomain().refreshStatus();

                        close();
                    }
                };
            bgs.start();
        }
    }

    /**
     * Resumes the active log transfer.  This will fail if the log transfer was actually marked
     * as standby.
     *
     * @exception SQLException if an error occurs
     */

    public void resumeRepAgent () throws SQLException, Exception {

        // For resuming the log transfer we need to resume both the Rep Agent (if it is an
        // ASE Server or it is an LAN Rep Agent or the Mirror Rep Agent if it's a Mirror Rep Server
        // and the "resume log transfer..." command...

        SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
        boolean ok = false;

        if ( sf.getASE( getDS() ) != null ) {
            RepAgent ra = sf.getRepAgent( getDS(), getDB() );

            // We want to be sure that we dont attempt to resume a Rep Agent if
            // it may have been actually disabled.

            if ( ra != null && ra.isEnabled() ) {
                ra.setControllingRS( getControllingRS() );
                ra.start();
                ok = true;
            }
        }

        if ( !ok ) {
            LANRepAgent lanRA = sf.getLANRepAgent( getDS(), getDB() );
            if ( lanRA != null ) {
                lanRA.resume();
                ok = true;
            }
        }

        if ( !ok ) {
            MirrorRepAgent mirrRA = sf.getMirrorRepAgent( getDS(), getDB() );
            if ( mirrRA != null ) {
                mirrRA.resume();
                ok = true;
            }
        }

        if ( !ok ) {
            throw new Exception( BundleManager.getString( "ConnectionRes", "SUSPEND_FAILED", getName() ) );
        }

        // Now the resume log transfer command

        RSMConnection rep = getDomain().getConnection( getControllingRS() );
        if ( rep != null ) {

            String[] params = new String[ 2 ];
            params[ 0 ] = getDS();
            params[ 1 ] = getDB();
            int repVersion = rep.getVersionNumber();
            String sqlCmd = _cmdBundle.getCommand( RESUME_LOG, repVersion, params );
            Dbg.wassert ( sqlCmd != null, "Unable to get resume log transfer command, repserver version: " + repVersion );
            try {
                rep.execute( sqlCmd );
            } catch ( SQLException se ) {
                if ( se.getErrorCode() != RA_ALREADY_RESUMED ) {
                    throw se;
                }
            } finally {
                rep.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString( "ConnectionRes", "NULL_SERVER", getControllingRS() ),
                                    "_RSM_", 3 );
        }
    }

    /**
     * Resumes the DSI state of the connection.
     *
     * @param skipT a <code>boolean</code> value
     * @param execT a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */

    public void resumeDSI ( boolean skipT, boolean execT ) throws SQLException {
        Dbg.wassert ( !skipT || !execT, "Skip and execute cannot both be set to true." );

        RSMConnection rep = getDomain().getConnection( getControllingRS() );
        if ( rep != null ) {

            // Create the proper command...

            String skipExec = (skipT
                               ? "skip transaction"
                               : (execT
                                  ? "execute transaction"
                                  : ""));

            // Resume the connection...

            String[] params = new String[ 3 ];
            params[ 0 ] = getDS();
            params[ 1 ] = getDB();
            params[ 2 ] = skipExec;
            int repVersion = rep.getVersionNumber();
            String sqlCmd = _cmdBundle.getCommand( RESUME_CONN, repVersion, params );
            Dbg.wassert ( sqlCmd != null, "Unable to get resume connection command, repserver version: " + repVersion );

            try {
                rep.execute( sqlCmd );
            } catch ( SQLException se ) {
                if ( se.getErrorCode() != DSI_ALREADY_RESUMED ) {
                    throw se;
                }
            } finally {
                rep.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString( "ConnectionRes",
                                                             "NULL_SERVER", getControllingRS() ),
                                    "_RSM_", 3 );
        }
    }

    /**
     * Executes a set of suspend commands for a list of physical connections (needs to for of the
     * same type ie Rep Server only).
     *
     * @param conns a <code>List</code> value
     * @param opName a <code>String</code> value
     * @param supRA a <code>boolean</code> value
     * @param supDSI a <code>boolean</code> value
     * @param wait a <code>boolean</code> value
     */

    public void suspend ( final List conns, String opName, final boolean supRA, final boolean supDSI, final boolean wait ) {

        if ( conns != null && conns.size() > 0 ) {
            BkgndThread bgs = new BkgndThread( opName, getDomainName(), false ) {

                    public void run() {
                        try {
                            ListIterator it_conn = conns.listIterator();
                            while ( !isInterrupted() && it_conn.hasNext() ) {
                                DomainPhyConnection conn = ( DomainPhyConnection )it_conn.next();
                                setStatus( BundleManager.getString( "ConnectionRes", "SUSPEND_DLG_TITLE", conn.getName() ) );
                                if ( supRA ) {
                                    conn.suspendRepAgent();
                                }
                                if ( supDSI ) {
                                    conn.suspendDSI( wait );
                                }
                            }
                        } catch ( SQLException e ) {
                            PluginSupport.LogErrorMessage( MessageText.formatExceptionMessage( e ),
                                                           MessageText.formatSQLExceptionDetails( e ) );
                            setError( true );
                            setStatus( MessageText.formatExceptionMessage( e ) );
                        } catch ( Exception e ) {
                            PluginSupport.LogErrorMessage( MessageText.formatExceptionMessage( e ),
                                                           MessageText.formatExceptionMessage( e ) );
                            setError( true );
                            setStatus( MessageText.formatExceptionMessage( e ) );
                        }

                        // Refresh status

                        DomainPhyConnection.this.getDomain().refreshStatus();

                        close();
                    }
                };
            bgs.start();
        }
    }

    /**
     * Suspends the rep agent thread.
     *
     * @exception SQLException if an error occurs
     */

    public void suspendRepAgent () throws SQLException, Exception {

        // For suspending the log transfer we need to suspend the Rep Agent (if it is an
        // ASE Server), the LAN Rep Agent or the Mirror Rep Agent...

        SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
        boolean ok = false;
        if ( sf.getASE( getDS() ) != null ) {
            RepAgent ra = sf.getRepAgent( getDS(), getDB() );
            if ( ra != null && ra.isEnabled() ) {
                ra.setControllingRS( getControllingRS() );
                ra.stop( false );
                ok = true;
            }
        }

        if ( !ok ) {
            LANRepAgent lanRA = sf.getLANRepAgent( getDS(), getDB() );
            if ( lanRA != null ) {
                lanRA.suspend();
                ok = true;
            }
        }

        if ( !ok ) {
            MirrorRepAgent mirrRA = sf.getMirrorRepAgent( getDS(), getDB() );
            if ( mirrRA != null ) {
                mirrRA.suspend();
                ok = true;
            }
        }

        if ( !ok ) {
            throw new Exception( BundleManager.getString( "ConnectionRes", "SUSPEND_FAILED", getName() ) );
        }
    }

    /**
     * Suspends the DSI state of the connection.
     *
     * @param waitT a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */

    public void suspendDSI ( boolean waitT ) throws SQLException {
        RSMConnection rep = getDomain().getConnection( getControllingRS() );
        if ( rep != null ) {

            // Create the proper command...

            String wait = (waitT
                           ? "with nowait"
                           : "");

            // Suspend the connection...

            String[] params = new String[ 3 ];
            params[ 0 ] = getDS();
            params[ 1 ] = getDB();
            params[ 2 ] = wait;
            int repVersion = rep.getVersionNumber();
            String sqlCmd = _cmdBundle.getCommand( SUSPEND_CONN, repVersion, params );
            Dbg.wassert ( sqlCmd != null, "Unable to get suspend connection command, repserver version: " + repVersion );
            try {
                rep.execute( sqlCmd );
            } catch ( SQLException se ) {
                if ( se.getErrorCode() != DSI_ALREADY_SUSPENDED ) {
                    throw se;
                }
            } finally {
                rep.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString( "ConnectionRes",
                                                             "NULL_SERVER", getControllingRS() ),
                                    "_RSM_", 3 );
        }
    }

    /**
     * Gets the SQL script associated to a connection...
     *
     */

    protected String getConnScript ( String prefix ) throws SQLException {
        final int origVersion = 1200;
        RSMConnection rs = null;

        // The prefix specified in the parameter is a script prefix, followed by the
        // version number of the script.  The goal is to get the script with the
        // highest version not above the Rep Server version number.

        rs = getDomain().getConnection( getControllingRS() );
        int rsVersion = origVersion;
        if ( rs != null ) {
            rsVersion = rs.getVersionNumber();
            rs.unlock();
        } else {
            throw new SQLException( BundleManager.getString( "ConnectionRes",
                                                             "CONN_RS_VERSION_NOT_FND" ), "_RSM_", 5 );
        }
        String script = null;
        SQLScript connScript = new SQLScript();

        for ( int i = 0; i < RSConnection.SUPPORTED_VERSION_LIST.length; i++ ) {
            String candidate = prefix + String.valueOf( RSConnection.SUPPORTED_VERSION_LIST[ i ] ) + ".sql";
            if ( connScript.findScript( candidate ) ) {
                script = candidate;
            }
            if ( RSConnection.SUPPORTED_VERSION_LIST[ i ] >= rsVersion ) {
                break;
            }
        }

        if ( script == null ) {
            throw new SQLException( BundleManager.getString( "ConnectionRes",
                                                             "CONN_SCRIPT_NOT_FND", String.valueOf( rsVersion ) ),
                                    "_RSM_", 5 );
        }

        return script;
    }

    /**
     * Filters a set of physical connections for their thread instances (both
     * Rep Agent and DSI) if asked to (using filter list object as opposed to
     * physical objects...
     *
     * @param conns a <code>List</code> value
     * @param repAgent a <code>boolean</code> value
     * @param dsi a <code>boolean</code> value
     */

    public void filter ( List conns, boolean repAgent, boolean dsi ) {
        if ( conns != null ) {
            ListIterator it_conn = conns.listIterator();
            while ( it_conn.hasNext() ) {
                DomainPhyConnection conn = ( DomainPhyConnection )it_conn.next();
                conn.filter( repAgent, dsi );
            }

            // Refresh status of thread

            getDomain().refreshStatus();
        }
    }

    /**
     * Filters/unfilters according to the settings this physical connection
     * threads (Rep agent or DSI).
     *
     * @param repAgent a <code>boolean</code> value
     * @param dsi a <code>boolean</code> value
     */

    public void filter ( boolean repAgent, boolean dsi ) {
        if ( isPrimary() || !repAgent ) {
            getDomain().getFilterManager().setRepAgentFilter( getName(), repAgent );
        }
        getDomain().getFilterManager().setDSIFilter( getName(), dsi );
    }

    /**
     * This method will return the connection RCL scripts.
     *
     * @return a <code>String</code> value
     * @exception SQLException if an error occurs
     */

    public String getRCLScript () throws SQLException {
        String script = "";

        // The first thing that we do is to get the key parameters that will
        // help us create the script we need...

        getConnDetails();

        // Then we build the connection script using the value of all these variables
        // ... and such ...

        String p1 = null;
        String[] params = new String[ 6 ];
        params[ 0 ] = getDS();
        params[ 1 ] = getDB();
        params[ 2 ] = getErrorClass();
        params[ 3 ] = getFunctionStringClass();
        params[ 4 ] = getMaintUser();
        params[ 5 ] = "********";

        // Find the proper command

        int repVersion = getDomain().getVersionNumber( getControllingRS() );

        // The primary commands...

        if ( isPrimary() ) {
            p1 = _cmdBundle.getCommand( CREATE_PRI_CONN, repVersion, params );
        } else if ( isReplicate() ) {
            p1 = _cmdBundle.getCommand( CREATE_REP_CONN, repVersion, params );
        }

        // Build first part of the script

        String part1 = "-- Create Database Connection " + getName() + "\n" + p1;
        String part2 = "";

        // Retrieve the connection parameters...

        List cParams = PluginSupport.getSemanticFactory( getDomainName() )
            .getConnParameters( getControllingRS(), getDS(), getDB() );
        if ( cParams != null ) {
            ListIterator it_cParam = cParams.listIterator();
            while ( it_cParam.hasNext() ) {
                ConnParameter cp = (ConnParameter)it_cParam.next();
                String p2 = cp.getRCLScript( getControllingRS(), getDS(), getDB() );
                if ( p2 != null && p2.length() > 0 ) {
                    part2 = part2 + p2 + "\n";
                }
            }
        }

        if ( part2.length() > 0 ) {
            script = part1 + "\n" + "go\n";
            script = script + "-- Set connection configuration parameters for " + getName() + "\n";
            script = script + part2;
        } else {
            script = part1;
        }

        return script;
    }

    /**
     * This method will return the active connection RCL scripts.
     *
     * @return a <code>String</code> value
     * @exception SQLException if an error occurs
     */

    public String getActiveRCLScript () throws SQLException {

        // The first thing that we do is to get the key parameters that will
        // help us create the script we need...

        getConnDetails();

        // Then we build the connection script using the value of all these variables
        // ... and such ..

        String p1 = null;
        String[] params = new String[ 8 ];
        params[ 0 ] = getDS();
        params[ 1 ] = getDB();
        params[ 2 ] = getErrorClass();
        params[ 3 ] = getFunctionStringClass();
        params[ 4 ] = getMaintUser();
        params[ 5 ] = "********";
        params[ 6 ] = getLDS();
        params[ 7 ] = getLDB();

        // Find the proper command

        int repVersion = getDomain().getVersionNumber( getControllingRS() );
        p1 = _cmdBundle.getCommand( CREATE_ACTIVE_CONN, repVersion, params );

        // Build first part of the script

        String script = "-- Create Active Database Connection " + getName() + "\n" + p1;
        String part2 = "";

        // Retrieve the connection parameters...

        List cParams = PluginSupport.getSemanticFactory( getDomainName() )
            .getConnParameters( getControllingRS(), getDS(), getDB() );
        if ( cParams != null ) {
            ListIterator it_cParam = cParams.listIterator();
            while ( it_cParam.hasNext() ) {
                ConnParameter cp = (ConnParameter)it_cParam.next();
                String p2 = cp.getRCLScript( getControllingRS(), getDS(), getDB() );
                if ( p2 != null && p2.length() > 0 ) {
                    part2 = part2 + p2 + "\n";
                }
            }
        }

        if ( part2.length() > 0 ) {
            script = script + "\n" + "go\n";
            script = script + "-- Set connection configuration parameters for " + getName() + "\n";
            script = script + part2;
        }

        return script;
    }

    /**
     * This method will return the standby connection RCL scripts.
     *
     * @return a <code>String</code> value
     * @exception SQLException if an error occurs
     */

    public String getStandbyRCLScript () throws SQLException {

        // The first thing that we do is to get the key parameters that will
        // help us create the script we need...

        getConnDetails();

        // Then we build the connection script using the value of all these variables
        // ... and such ..

        String p1 = null;
        String[] params = new String[ 9 ];
        params[ 0 ] = getDS();
        params[ 1 ] = getDB();
        params[ 2 ] = getErrorClass();
        params[ 3 ] = getFunctionStringClass();
        params[ 4 ] = getMaintUser();
        params[ 5 ] = "********";
        params[ 6 ] = getLDS();
        params[ 7 ] = getLDB();
        params[ 8 ] = "";

        // Find the proper command

        int repVersion = getDomain().getVersionNumber( getControllingRS() );
        p1 = _cmdBundle.getCommand( CREATE_STDBY_CONN, repVersion, params );

        // Build first part of the script

        String script = "-- Create Standby Database Connection " + getName() + "\n" + p1;
        String part2 = "";

        // Retrieve the connection parameters...

        List cParams = PluginSupport.getSemanticFactory( getDomainName() )
            .getConnParameters( getControllingRS(), getDS(), getDB() );
        if ( cParams != null ) {
            ListIterator it_cParam = cParams.listIterator();
            while ( it_cParam.hasNext() ) {
                ConnParameter cp = (ConnParameter)it_cParam.next();
                String p2 = cp.getRCLScript( getControllingRS(), getDS(), getDB() );
                if ( p2 != null && p2.length() > 0 ) {
                    part2 = part2 + p2 + "\n";
                }
            }
        }

        if ( part2.length() > 0 ) {
            script = script + "\n" + "go\n";
            script = script + "-- Set connection configuration parameters for " + getName() + "\n";
            script = script + part2;
        }

        return script;
    }

} // DomainPhyConnection
