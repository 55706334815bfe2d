/*
 * Models one logical connection (a logical data server and database pair) held by a controlling
 * replication server, and runs its admin commands through versioned command text. Each server
 * action takes a connection from the domain, builds the command from _cmdBundle for that server's
 * version, executes or queries it, and unlocks the connection in a finally block. The active,
 * standby and operation fields are filled from `admin logical_status` result columns by
 * loadDetails, and monitor() and the switch thread read them back. A switch runs on a background
 * thread that polls getSwitchStatus until the server reports it done, then starts the rep agent
 * and swaps filter flags.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.EnvStatusSO;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class DomainLogConnection extends EnvStatusSO implements LogConnection {

	/**
	 * Controlling rep server, logical data server and logical database; set once in the
	 * constructor and checked non-empty by the getters.
	 */
	private String _repServer = null;
	private String _LDS = null;
	private String _LDB = null;
	
	/**
	 * Active pair parsed from result column 2 by loadDetails; stays null when the server reports
	 * no active connection.
	 */
	private String _activeDS = null;
	private String _activeDB = null;
	
	/**
	 * Standby pair parsed from result column 4 by loadDetails.
	 */
	private String _standbyDS = null;
	private String _standbyDB = null;
	
	/**
	 * True only after a status query returned a row for this connection; getLogConnections sets it
	 * directly on the objects it builds.
	 */
	private boolean _logConnExists = false;
	
    /**
     * SQL error code treated as "no logical connection" rather than a failure by the list and load
     * queries.
     */
    private static final int LOGICAL_CONN_NOT_EXIST   = 41061;
    /**
     * These four codes are compared with result columns 10 and 11 in getSwitchStatus to decide
     * whether a switch has ended.
     */
    private static final int STDB_SWITCH_IN_PROGRESS = 20; /*LSDB_MD_STDB_SWITCH*/
    private static final int STDB_SWITCH_FINISHING_UP = 38; /* SLDB_MD_STDB_FINISHING_UP */
    private static final int STDB_SWITCHOVER_COMPLETED = 51; /* LSDB_MD_STDB_SWITCHOVER_COMPLETED */
    private static final int STDB_STATE_NONE          = 79; /* LSDB_MD_STDB_STATE_NONE */
    /**
     * Status text compared case-insensitively in getRSetDS and getRSetDB; a match means the part
     * is unset and yields null.
     */
    private static final String PHY_CONN_NOT_SET  = "None" ;
    
    /**
     * Operation in progress and its state, from result columns 7 and 8; the setters turn null into
     * "", so these are never null.
     */
    private String _opInProgress = "";
    private String _opState = "";
	
    private static final String GET_LOG_CONNS = "GET_LOG_CONNS";
    private static final String GET_LOG_CONN = "GET_LOG_CONN";
    private static final String CONFIG_CONN = "CONFIG_CONN";
    private static final String CREATE_LOG_CONN = "CREATE_LOG_CONN";
    private static final String DROP_CONN = "DROP_CONN";
    private static final String SWITCH_CONN = "SWITCH_CONN";
    private static final String ABORT_SWITCH = "ABORT_SWITCH";
    private static final String LOGICAL_STATUS = "LOGICAL_STATUS";

    //Command file text. On error admin commands, we always print error number, 
    //must check against this !!!
    static private final Object[][] contents = {
        { GET_LOG_CONNS, new Integer(1200), //admin logical_status
         "admin logical_status, print_errno"
         },
        { GET_LOG_CONN, new Integer(1200), //admin logical_status
         "admin logical_status, {0}, {1}, print_errno"
         },
        { CREATE_LOG_CONN, new Integer(1200), //create logical connection
         "create logical connection to \"{0}\".\"{1}\""
         },
        { DROP_CONN, new Integer(1200), //drop logical connection
         "drop logical connection to \"{0}\".\"{1}\""
         },
        { SWITCH_CONN, new Integer(1200), //switch active
         "switch active for \"{0}\".\"{1}\" to \"{2}\".\"{3}\" {4}"
         },
        { ABORT_SWITCH, new Integer(1200), //abort switch
         "abort switch for \"{0}\".\"{1}\""
         },
        { LOGICAL_STATUS, new Integer(1200), //admin logical_status
         "admin logical_status,  \"{0}\", \"{1}\", print_errno"
         }
        };
    
    /**
     * Command templates keyed by the constants above, with {n} placeholders filled in order from
     * each caller's parms array; for SWITCH_CONN, {4} is "with suspension" or "".
     */
    static private CommandBundle _cmdBundle = new CommandBundle(contents);
    
    public DomainLogConnection(final String repServer,
			final String ds, final String db, EnvDomain domain) {
		// The object's name is "ds.db", which is also the key used for the domain status lookup
		// below and for StatusManager.refresh.
		super(ds + "." + db, domain);

		Dbg.wassert(repServer != null && repServer.length() > 0, "Null or empty rep server parameter.");
		Dbg.wassert(ds != null && ds.length() > 0, "Null or empty DS parameter.");
		Dbg.wassert(db != null && db.length() > 0, "Null or empty DB parameter.");
		
		_repServer = repServer;
		_LDS = ds;
		_LDB = db;
		
		// Restores the state and reasons the domain last recorded for this type and name, so a
		// newly built object shows the previous status until monitor() runs.
		StatusSO status = getDomain().getStatus(getType(), getName());
		if (status != null) {
			this.setState(status.getRSState());
			this.setReasons(status.getReasons());
		}

	}
	
    /**
     * Returns the runtime class name, so a subclass gets its own status key.
     */
    public String getType() {
		return this.getClass().getName();
	}
    
	public String getLDS() {
		Dbg.wassert(_LDS != null && _LDS.length() > 0, "Null or empty logical data server name attribute.");
		return _LDS;
	}

	public String getLDB() {
		Dbg.wassert(_LDB != null && _LDB.length() > 0, "Null or empty logical database name attribute.");
		return _LDB;
	}
	
	public String getControllingRS() {
		Dbg.wassert(_repServer != null && _repServer.length() > 0, "Null or empty RS name attribute.");
		return _repServer;
	}
	
	/**
	 * Empty is reported as null, so callers only need a null check.
	 */
	public String getActiveDS() {
		if ( _activeDS == null || _activeDS.length() == 0)
			return null;
		return _activeDS;
	}

	public String getActiveDB() {
		if ( _activeDB == null || _activeDB.length() == 0)
			return null;
		return _activeDB;
	}
	
	/**
	 * Returns "" when either active part is missing, otherwise "ds.db".
	 */
	public String getActiveConnectionName() {
       
		if ( getActiveDS() == null || getActiveDB() == null)
			return "";
		
		return getActiveDS() + "." + getActiveDB();
	}
	
	/**
	 * Looks up the physical connection through the domain's semantic factory and calls load() on
	 * it before returning; returns null when no active pair is set.
	 */
	public PhyConnection getActiveConnection() throws SQLException {
		PhyConnection con = null;

		if ( this.isActiveDefined()) {
			con = PluginSupport.getSemanticFactory(getDomainName()).
			          getPhyConnection(getControllingRS(), getActiveDS(), 
			        		  getActiveDB());
		    if ( con != null )
		    	con.load();

		}

		return con;
	}
	
	public boolean isActiveDefined() {
		return (this.getActiveDS() != null && this.getActiveDS().length() > 0);
	}
	
	/**
	 * Empty is reported as "", not null; isStandbyDefined relies on the length check for that
	 * reason.
	 */
	public String getStandbyDS() {
        if ( _standbyDS == null || _standbyDS.length() == 0)
            return "";
        return _standbyDS;
	}

	public String getStandbyDB() {
        if ( _standbyDB == null || _standbyDB.length() == 0)
			return null;
		return _standbyDB;
	}
	
	/**
	 * Because getStandbyDS never returns null, this returns null only when the standby database is
	 * missing.
	 */
	public String getStandbyConnectionName() {
       
		if ( getStandbyDS() == null || getStandbyDB() == null)
			return null;
		
		return getStandbyDS() + "." + getStandbyDB();
	}
	
	/**
	 * Same lookup-and-load as getActiveConnection, for the standby pair.
	 */
	public PhyConnection getStandbyConnection() throws SQLException {
		PhyConnection con = null;

		if ( this.isStandbyDefined()) {
			con = PluginSupport.getSemanticFactory(getDomainName()).
			          getPhyConnection(getControllingRS(), getStandbyDS(), 
			        		  getStandbyDB());

			if ( con != null )
				con.load();
		}

		return con;
	}
	
	public boolean isStandbyDefined() {
		return (this.getStandbyDS() != null && this.getStandbyDS().length() > 0);
	}
	
	/**
	 * The three states checked here map to the texts in getStateDescription; monitor() sets them
	 * with 5 as the starting state, 3 for missing parts or unknown agents, and 2 for suspended or
	 * still-switching.
	 */
	public boolean isUp() {
		return ( this.getRSState() == 5 );
	}
	
	public boolean isError() {
		return ( this.getRSState() == 2 );
	}
	
	public boolean isWarning() {
		return ( this.getRSState() == 3 );
	}
	
	/**
	 * Any other state yields "".
	 */
	public String getStateDescription() {
		String state = "";

		if ( isUp() )
			state = BundleManager.getString("LogicalConnectionRes", "ACTIVE_STATE");
		else if ( isWarning() )
			state = BundleManager.getString("LogicalConnectionRes", "UNKNOWN_STATE");
		else if ( isError() )
			state = BundleManager.getString("LogicalConnectionRes", "SUSPENDED_STATE");

		return state;
	}
	
	
	protected String getOperationInProgress( ) {
		return _opInProgress;
	}
	
	/**
	 * Null becomes "" so callers can format or compare without null checks.
	 */
	protected void setOperationInProgress(String inProgress) {
		if ( inProgress == null)
			_opInProgress = "";
		else
			_opInProgress = inProgress;
	}
	
	protected String getStateOfOperation( ) {
		return _opState;
	}
	
	protected void setStateOfOperation(String stOp ) {
		if ( stOp == null)
			_opState = "";
		else
			_opState = stOp;
	}
	
	/**
	 * Get the list of all logical connections from the Rep Server
	 * @return a list of logical connections for the specified rep server
	 */
    public static List getLogConnections(String repServer, EnvDomain domain) throws SQLException {

    	Dbg.wassert(repServer != null && repServer.length() > 0, "Null or empty rep server name parameter.");
        Dbg.wassert(domain != null, "Null domain connnection parameter.");
    	
		//setup the response
		List logConns = new ArrayList();

		// The domain hands back a connection that must be unlocked; the finally block below does
		// this even when the connection is not open and no query runs.
		RSMConnection con = domain.getConnection(repServer);
		if ( con != null ) {
			RSMResultSet rs = new RSMResultSet(con);
			try {
				//check if the connection is actually open
				if ( con.isConnectionOpen() ) {
			        //get version
		        	int verNum = con.getVersionNumber();			
		        	String cmd = _cmdBundle.getCommand(GET_LOG_CONNS,verNum);
		        	Dbg.wassert(cmd != null, "Unable to get logical connection query, repserver version: " + verNum);

					rs.open(cmd);
					while (rs.getNextRow()) {
						
						// Column 1 holds the logical name; both parts must parse to non-empty
						// values or the row is skipped.
						String ldsldb = rs.getColumnString(1);
						String LDS = getRSetDS(ldsldb);
						String LDB = getRSetDB(ldsldb);						
						
						if ( LDS != null && LDS.length() > 0 && LDB != null && LDB.length() > 0)  {
							//create a logical connection object
							DomainLogConnection logCon = new DomainLogConnection(repServer, LDS, LDB, domain);
							logCon.loadDetails(rs);
							// Marked as existing directly, since the row just read proves the
							// connection is there.
							logCon._logConnExists = true ;
							logConns.add(logCon);
						}
					}
				}
			}  catch (SQLException e) {
				// The not-exist error ends the read quietly and returns the rows gathered so far;
				// any other error propagates after cleanup.
				if ( e.getErrorCode() != LOGICAL_CONN_NOT_EXIST )
					throw e;
			} finally {
				rs.close();
				con.unlock();
			}
		}

        return logConns;
    }
    
	/**
	 * Re-reads this connection's row; when the domain gives no server connection nothing runs and
	 * every field, the existence flag included, keeps its old value.
	 */
	public void load() throws SQLException {
		// Get the RSMConnection object for this RepServer
		RSMConnection con = getDomain().getConnection(getControllingRS());
		if ( con != null ) {
	        //get version
        	int verNum = con.getVersionNumber();
        	//setup parameters
        	String[] parms = new String[] {getLDS(), getLDB() };

        	//get the admin logical status command using the repserver version
        	String cmd = _cmdBundle.getCommand(GET_LOG_CONN,verNum, parms);
        	Dbg.wassert(cmd != null, "Unable to get logical connection query, repserver version: " + verNum);

			RSMResultSet rs = new RSMResultSet(con);
			try {

				rs.open(cmd);
				if (rs.getNextRow()) {
					loadDetails(rs);
					// Exists only when the query returns a row, not on the not-exist error.
					_logConnExists = true;
				}
				else 
					_logConnExists = false;
			} catch (SQLException e) {
				if ( e.getErrorCode() != LOGICAL_CONN_NOT_EXIST )
					throw e;
				_logConnExists = false;
			} finally {
				rs.close();
				con.unlock();
			}
		}
	}
	
	/**
	 * Only reads the current row, so the caller must already have positioned rs with getNextRow.
	 */
	protected void loadDetails(RSMResultSet rs) throws SQLException {

		String activeString  = rs.getColumnString(2);
		this._activeDS = getRSetDS(activeString);
		this._activeDB = getRSetDB(activeString);			        				
        
		String standbyString  = rs.getColumnString(4);
		this._standbyDS= getRSetDS(standbyString);
		this._standbyDB= getRSetDB(standbyString);
		
		setOperationInProgress(rs.getColumnString(7));
		setStateOfOperation(rs.getColumnString(8));
	}
	
	/**
	 * Get a list of all our logical connections for the domain
	 * @param domain
	 * @return the logical connections of every rep server in the domain
	 */
    public static List getLogConnections(EnvDomain domain) throws SQLException {

        Dbg.wassert(domain != null, "Null domain connnection parameter.");

		//setup the response
		List logConns = new ArrayList();

		//get all replication servers for this domain
		SemanticFactory sFact = PluginSupport.getSemanticFactory(domain.getName());
		// Gathers results through the semantic factory per rep server, not by querying here, so
		// the list holds whatever objects the factory returns.
		ListIterator repIter = sFact.getRepServers().listIterator();
		while ( repIter.hasNext() ) {
			RepServer rs = (RepServer)repIter.next();

			//get all of the logical connections for this Rep Server
			ListIterator iter = sFact.getLogConnections(rs.getName()).listIterator();
			while (iter.hasNext()) {
				logConns.add(iter.next());
			}
		}
		
        return logConns;
    }

    
	/**
	 * Get just the configured logical connections for the configured Logical Data Server and
	 * add them to the list.
	 * @param ldsName 
	 * @param domain
	 * @return the logical connections whose logical data server is ldsName
	 */
    public static List getLogConnectionsforLDS(String ldsName, EnvDomain domain) throws SQLException {

        Dbg.wassert(ldsName != null && ldsName.length() > 0, "Null or empty logical data server name parameter.");
        Dbg.wassert(domain != null, "Null domain connnection parameter.");

		//setup the response
		List logConns = new ArrayList();

		SemanticFactory sFact = PluginSupport.getSemanticFactory(domain.getName());
		ListIterator repIter = sFact.getRepServers().listIterator();
		while ( repIter.hasNext() ) {
			RepServer rs = (RepServer)repIter.next();
			ListIterator lcIter = sFact.getLogConnections(rs.getName()).listIterator();
			while ( lcIter.hasNext() )  {
				LogConnection logCon = (LogConnection) lcIter.next();
				// Exact, case-sensitive match on the logical data server name.
				if ( ldsName.equals(logCon.getLDS()))
					logConns.add(logCon);
			}
		}

        return logConns;
    }
    
	public boolean exists() {
		return _logConnExists;
	}
	
	/**
	 * Extracts the server part of a "[...] server.db" string. Example: "[7] LDS1.pubs2" is cut
	 * after ']' to " LDS1.pubs2", then before the first '.' to " LDS1", and trimmed to "LDS1".
	 * With no ']' (or ']' as the last character) the trimmed whole string is returned unchanged. A
	 * result of "" becomes null.
	 */
	protected static String getRSetDS(final String ldsldb) {
		String LDS = null;

		if ( ldsldb != null && ldsldb.length() > 0 && ! ldsldb.equalsIgnoreCase(PHY_CONN_NOT_SET)) {

			LDS = ldsldb.trim();
			int offset = LDS.indexOf(']');
			if ( offset >= 0 && offset+1 < LDS.length() ) {
				LDS = (LDS.substring(offset+1));
				offset = LDS.indexOf('.');
				if ( offset >= 0 ) {
					LDS= LDS.substring(0, offset);
				}
				LDS = LDS.trim();
			}
			if ( LDS != null && LDS.length() == 0)
				LDS = null;
		}

		return LDS;

	}
	
	/**
	 * Extracts the database part: everything after the first '.', trimmed. Example: "[7]
	 * LDS1.pubs2" gives "pubs2". With no '.' (or '.' as the last character) the trimmed whole
	 * string is returned. "None" and empty input give null.
	 */
	protected static String getRSetDB(final String ldsldb) {
		String LDB = null;

		if ( ldsldb != null && ldsldb.length() > 0 && ! ldsldb.equalsIgnoreCase(PHY_CONN_NOT_SET)) {

			LDB = ldsldb.trim();

			int offset = LDB.indexOf('.');
			String LDS = null;
			if ( offset >= 0 && offset+1 < LDB.length() ) {
				LDS = (LDB.substring(offset+1));
				LDB= LDS.trim();
			}
			
			if ( LDB != null && LDB.length() == 0)
				LDB = null;
		}

		return LDB;

	}
	
	/**
	 * Issues `create logical connection` on the controlling server. A missing server connection
	 * raises SQLException with state "_RSM_" and code 3; unlike load(), this is not silent.
	 */
	public void create() throws SQLException {
			
		// Get the RSMConnection object for this RepServer
		RSMConnection con = getDomain().getConnection(getControllingRS());
		if ( con != null ) {
	        //get version
        	int verNum = con.getVersionNumber();

        	//setup parameters
        	String[] parms = new String[] {getLDS(), getLDB() };
        	String cmd = _cmdBundle.getCommand(CREATE_LOG_CONN,verNum, parms);
        	Dbg.wassert(cmd != null, "Unable to get create command, repserver version: " + verNum);
        	
			// Execution errors propagate to the caller, and the finally block still unlocks the
			// connection.
			try {            	
				con.execute(cmd);

			} finally {
				con.unlock();
			}
		} else
			throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), 
					"_RSM_", 3);
		
	}

	/**
	 * Drop this logical connection on the controlling rep server.
	 * @throws SQLException
	 */
	public void drop() throws SQLException {
		
		// Get the RSMConnection object for this RepServer
		RSMConnection con = getDomain().getConnection(getControllingRS());
		// Same flow and failure handling as create(), using the drop template.
		if ( con != null ) {
	        //get version
        	int verNum = con.getVersionNumber();

        	//setup parameters
        	String[] parms = new String[] {getLDS(), getLDB() };
        	String cmd = _cmdBundle.getCommand(DROP_CONN,verNum, parms);
        	Dbg.wassert(cmd != null, "Unable to get drop command, repserver version: " + verNum);
			try {            	
				con.execute(cmd);
				
			} finally {
				con.unlock();
			}
		} else
			throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), 
					"_RSM_", 3);
		
	}

	/**
	 * Runs the switch on a BkgndThread, so the caller returns at once; progress and errors reach
	 * the user only through the thread's status and error flag.
	 */
	public void switchActive() {

    	final String logConnName = this.getName();

    	//run the switch in the background
		BkgndThread t = new BkgndThread(BundleManager.getString("LogicalConnectionRes", "SWITCH_TITLE",logConnName),
				this.getDomainName(), false){
			public void run() {
				try {
					// invoke switchActive
					
					this.setStatus(BundleManager.getString("LogicalConnectionRes", "EXEC_SWITCH_CMD"));
		
					// Switches without suspension; this stops the active rep agent and sends the
					// switch command before polling begins.
					switchActive(false); //attempt to switch active without a suspend
					
					// check the status
					boolean cont = true;
					// Polls every 2 seconds until getSwitchStatus reports the switch finished or
					// the thread is interrupted; each pass shows the operation and its state.
					while (!this.interrupted() && cont) {
						Thread.sleep(2000L);
						cont = getSwitchStatus();

						this.setStatus(BundleManager.getString("LogicalConnectionRes", "DISP_STATE",
								new String[] {getOperationInProgress(),getStateOfOperation()}));
					}
					// Still true here only when the loop ended by interruption, which goes to the
					// abort path below.
					if (cont)
						throw new InterruptedException();
					
					// if it works, make sure the rep agent is up and running
					SemanticFactory sf = PluginSupport.getSemanticFactory(getDomainName());
					// The standby fields still hold the values from before the switch, so this
					// starts the rep agent on the database the switch has just made active.
					sf.getRepAgent(getStandbyDS(), 
										getStandbyDB()).start();
					
					// update the connections
					PhyConnection oldActiveConnection = sf.getPhyConnection(getControllingRS(), 
							getActiveDS(), getActiveDB());
					PhyConnection oldStandbyConnection = sf.getPhyConnection(getControllingRS(),
							getStandbyDS(), getStandbyDB());
					
					// Swaps the rep agent and DSI filter flags between the old active and old
					// standby connections, holding the old active's flags in locals before they
					// are overwritten.
					boolean fRepAgent = oldActiveConnection.isRepAgentFiltered();
					boolean fInbound = oldActiveConnection.isDSIFiltered();
					oldActiveConnection.filter(oldStandbyConnection.isRepAgentFiltered(),
							oldStandbyConnection.isDSIFiltered());
					oldStandbyConnection.filter(fRepAgent, fInbound);
					
					
				} catch ( SQLException se ) {
					PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(se), MessageText.formatSQLExceptionDetails(se));	
					setError(true); //set to true so that an error dialog is shown
				  	setStatus(MessageText.formatExceptionMessage(se));
				}  catch (InterruptedException e) {
					// we were interrupted
					// try aborting the switch just to make sure 
					// we leave no mess behind
					Thread.currentThread().interrupt(); //restore interrupt flag
					// Sends `abort switch` so an interrupted switch is not left running on the
					// server; a failure here is logged and shown like any other SQL error.
					try {
						abortSwitch();
					} catch ( SQLException se ) {
						PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(se), MessageText.formatSQLExceptionDetails(se));	
						setError(true); //set to true so that an error dialog is shown
					  	setStatus(MessageText.formatExceptionMessage(se));
					} 

				} 
				
				//refresh the interface
				getDomain().refreshStatus();
				// Runs on every path, after success, SQL error or abort, so the UI always reflects
				// the outcome before the thread closes.
				StatusManager.refresh(this.getDomainName(), getType(), logConnName);		
				
				this.close();
			}
			
		};
		
		t.start();
	}
	
	
	/**
	 * Stops the rep agent on the current active database before sending the switch command; both
	 * use the pre-switch active and standby fields, so they must be loaded first.
	 */
	protected void switchActive(boolean suspend) throws SQLException {

		//stop the repagent on the active DB
		PluginSupport.getSemanticFactory(getDomainName()).getRepAgent(getActiveDS(), getActiveDB()).stop(false);
		
    	// Get the RSMConnection object for this RepServer
        RSMConnection con = getDomain().getConnection(getControllingRS());
        if (con != null) {
        	//get version
        	int verNum = con.getVersionNumber();
        	//setup parameters
        	String[] parms = new String[] {getLDS(), getLDB(), getStandbyDS(), getStandbyDB(),(suspend ? "with suspension" : "")};

        	//get the switch active command using the repserver version
        	String cmd = _cmdBundle.getCommand(SWITCH_CONN,verNum, parms);
        	Dbg.wassert(cmd != null, "Unable to get switch command, repserver version: " + verNum);
        	
            try {
            	con.execute(cmd);
           } finally {
                con.unlock();
            }
        } else
    		throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), 
    				"_RSM_", 3);
        
	}
	
	/**
	 * Sends `abort switch` for this logical pair, with the same connection handling and
	 * missing-server error as create().
	 */
	public void abortSwitch() throws SQLException {
		
    	// Get the RSMConnection object for this RepServer
        RSMConnection con = getDomain().getConnection(getControllingRS());
        if (con != null) {
        	//get version
        	int verNum = con.getVersionNumber();
        	//setup parameters
        	String[] parms = new String[] {getLDS(), getLDB() };

        	//get the abort switch command using the repserver version
        	String cmd = _cmdBundle.getCommand(ABORT_SWITCH,verNum, parms);
        	Dbg.wassert(cmd != null, "Unable to get abort switch, repserver version: " + verNum);
        	
            try {
            	con.execute(cmd);
            } finally {
                con.unlock();
            }
        } else
    		throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), 
    				"_RSM_", 3);

	}
	
	/**
	 * Returns true while the switch is still running, meaning the caller should keep polling.
	 * Example: column 10 equal to STDB_SWITCH_IN_PROGRESS with column 11 equal to
	 * STDB_SWITCH_FINISHING_UP gives false, as does column 10 equal to STDB_STATE_NONE whatever
	 * column 11 holds.
	 */
	protected boolean getSwitchStatus() throws SQLException {
		
		
		boolean cont = true; // continue loop
    	// Get the RSMConnection object for this RepServer
        RSMConnection con = getDomain().getConnection(getControllingRS());
        if (con != null) {
            //get version
        	int verNum = con.getVersionNumber();			
        	//setup parameters
        	String[] parms = new String[] {getLDS(), getLDB() };

        	//get the admin logical status command using the repserver version
        	String cmd = _cmdBundle.getCommand(LOGICAL_STATUS,verNum, parms);
        	Dbg.wassert(cmd != null, "Unable to get logical status command, repserver version: " + verNum);

			RSMResultSet rs = new RSMResultSet(con);
            try {
                rs.open(cmd);
                // The row result is not checked, so this assumes the status query always returns
                // one row for this pair.
                rs.getNextRow();

                // Stores the operation text so callers such as monitor() and the switch thread can
                // show it.
                setOperationInProgress(rs.getColumnString(7));
                setStateOfOperation(rs.getColumnString(8));

                //what compose the status
                int sdbState = rs.getColumnInt(10);
                int sdbSwitchState = rs.getColumnInt(11);

                if ( sdbState == STDB_STATE_NONE || (sdbState == STDB_SWITCH_IN_PROGRESS && 
    				(sdbSwitchState == STDB_SWITCH_FINISHING_UP || sdbSwitchState == STDB_SWITCHOVER_COMPLETED)) )
                	cont = false;

            } finally {
                rs.close();
                con.unlock();
            }
        } else
    		throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), 
    				"_RSM_", 3);
        
        return cont;
	}
	
	/**
	 * Recomputes state and reasons from cached fields and live queries. It starts up (5), and each
	 * later check may overwrite the state, so the last matching check wins.
	 */
	public void monitor() {		
		
		//init the status
		this.setState(5);
		
		//clear references objects
		clearReasons();
		
		//check to see if a logical connection is defined
		if ( !isActiveDefined() ) {
			this.setState(3);
			addReason(BundleManager.getString("LogicalConnectionRes", "ACTIVE_UNDEFINED", getName()));
		}
		// After these two checks the state is still 5 only when both active and standby are
		// defined, so the blocks below run only in that case.
		if ( ! isStandbyDefined() ) {
			this.setState(3);
			addReason(BundleManager.getString("LogicalConnectionRes", "STANDBY_UNDEFINED", getName()));
		}
		
		//check to see if a status switch is occurring, if so get the getStateOfOperation message
		//if truely in progress
		if ( this.isUp() ) {
			// A switch still in progress, or a failed status query, marks the connection as error
			// and adds the operation state or exception text as the reason.
			try {
				if ( getSwitchStatus() == true ) {
					this.setState(2);
					addReason(getStateOfOperation());
				}
			} catch (SQLException se) {
				this.setState(2);
				addReason(MessageText.formatExceptionMessage(se));
				PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(se), MessageText.formatSQLExceptionDetails(se));	
			}
		}
		// Checks the active side's rep agent first, then the standby side's DSI; a filtered
		// standby resets the state to 5 even after the active side set 2 or 3.
		if ( this.isUp() ) {
			SemanticFactory sf = PluginSupport.getSemanticFactory(getDomainName());
			if ( isActiveDefined() ) {
				PhyConnection activeConnection = sf.getPhyConnection(getControllingRS(), getActiveDS(), getActiveDB());
				if (activeConnection.isRepAgentFiltered()) {
					this.setState(5);
				}
				else if (activeConnection.isRepAgentSuspended()) {
					this.setState(2);
				}
				else if (activeConnection.isRepAgentUnknown()) {
					this.setState(3);
				}
				addReason(activeConnection.getReasons());
			}
			if ( isStandbyDefined() ) {
				PhyConnection standbyConnection = sf.getPhyConnection(getControllingRS(), getStandbyDS(), getStandbyDB());
				if (standbyConnection.isDSIFiltered()) {
					this.setState(5);
				}
				else if (standbyConnection.isDSISuspended()) {
					this.setState(2);
				}
				else if (standbyConnection.isDSIUnknown()) {
					this.setState(3);
				}
				addReason(standbyConnection.getReasons());
			}
		}
	}
	
	/**
	 * Builds an RCL script: a comment header, the create command, then the active and standby
	 * scripts and any logical connection parameter commands, with blocks separated by "go".
	 */
	public String getRCLScript() {
        
		//get version
	    int verNum = getDomain().getVersionNumber(getControllingRS());

    	//setup parms
		String[] parms = new String[] {getLDS(), getLDB() };

		// The version comes from the domain without opening a server connection, so the create
		// text is built even when the server cannot be reached.
		String cmd = _cmdBundle.getCommand(CREATE_LOG_CONN, verNum, parms);
		String script = "-- Create Logical Connection "+getName() + "\n" + cmd;
		
		// A SQLException from any later step is logged, and the script built up to that point is
		// still returned.
		try {
			PhyConnection active = this.getActiveConnection();
			if ( active != null ) {
				script +=  "\ngo\n";
				script += active.getActiveRCLScript();
			}
			PhyConnection standby = this.getStandbyConnection();
			if ( standby != null ) {
				script += "\ngo\n";
				script += standby.getStandbyRCLScript();
			}
			
			String plScript = "";
			List logConnParms = PluginSupport.getSemanticFactory(
					this.getDomainName()).getLogConnectionParameters(getControllingRS(),
					this.getLDS(),this.getLDB());
			// Parameters whose script is null or empty are skipped; the parameter block and its
			// header are added only when at least one command remains.
			if ( logConnParms != null ) {
				ListIterator iter = logConnParms.listIterator();
				while ( iter.hasNext() ) {
					LogConnectionParameter lcp = (LogConnectionParameter)iter.next();
					String plCmd= lcp.getRCLScript(getControllingRS(),getLDS(), getLDB());
					if ( plCmd != null && plCmd.length() > 0) {
						plScript += plCmd + "\n";					
					}
				}
			}
			if (plScript.length() > 0) {
				script +=  "\ngo\n";
				script += "-- Logical Connection Configuration Parameters\n";
				script += plScript;				
			}
					
		
		} catch ( SQLException se ) {
			PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(se), MessageText.formatSQLExceptionDetails(se));	
		}
		
		return script;

	}
}
