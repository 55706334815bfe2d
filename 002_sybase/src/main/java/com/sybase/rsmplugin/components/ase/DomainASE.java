package com.sybase.rsmplugin.components.ase;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.EnvServerStatusSO;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.database.DomainDatabase;
import com.sybase.rsmplugin.components.storedprocedure.DomainStoredProcedure;
import com.sybase.rsmplugin.components.storedprocedure.Parameter;
import com.sybase.rsmplugin.components.storedprocedure.StoredProcedure;
import com.sybase.rsmplugin.components.table.Column;
import com.sybase.rsmplugin.components.table.DomainTable;
import com.sybase.rsmplugin.components.table.Table;
import com.sybase.rsmplugin.sql.ASEConnection;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Each instance stands for one server name in one EnvDomain and keeps no connection of its own.
 * Every call fetches the domain's connection by getName() and must unlock it when done. compareTo
 * orders instances by that name, which is the order getASEs returns.
 */
public class DomainASE extends EnvServerStatusSO implements ASE, DataServer, Comparable 
{
    /**
     * Keys into contents. Each key is paired there with a version number and a SQL template, and
     * the same key can appear in more than one row.
     */
    private static final String GET_LOG_FILE = "GET_LOG_FILE";
    private static final String ENABLE_RA_THREADS = "ENABLE_RA_THREADS";
    private static final String ARE_RA_THREADS_ENABLED = "ARE_RA_THREADS_ENABLED";
    private static final String LOGIN_EXISTS = "LOGIN_EXISTS";
    private static final String ADD_LOGIN = "ADD_LOGIN";
    private static final String UNLOCK_LOGIN = "UNLOCK_LOGIN";
    private static final String GET_DBS = "GET_DBS";
    private static final String ALIAS_USER = "ALIAS_USER";
    private static final String GRANT_PERMISSION = "GRANT_PERMISSION";
    private static final String GRANT_ROLE = "GRANT_ROLE";
    private static final String SP_DBOPTION = "SP_DBOPTION";
    private static final String CHECKPOINT = "CHECKPOINT";
    private static final String SET_REPLICATE = "SET_REPLICATE";
    private static final String GET_TABLES = "GET_TABLES";
    private static final String GET_TABLE = "GET_TABLE";
    private static final String GET_COLUMNS = "GET_COLUMNS";
    private static final String GET_KEY_COLUMNS = "GET_KEY_COLUMNS";
    private static final String GET_STORED_PROCEDURES = "GET_STORED_PROCEDURES";
    private static final String GET_STORED_PROCEDURE = "GET_STORED_PROCEDURE";
    private static final String GET_PARAMETERS = "GET_PARAMETERS";
    private static final String MARK_TABLE_FOR_REPLICATION = "MARK_TABLE_FOR_REPLICATION";
    private static final String UNMARK_TABLE_FOR_REPLICATION = "UNMARK_TABLE_FOR_REPLICATION";
    private static final String OWNER_QUALIFY_TABLE = "OWNER_QUALIFY_TABLE";    
    private static final String MARK_PROC_FOR_REPLICATION = "MARK_PROC_FOR_REPLICATION";
    private static final String UNMARK_PROC_FOR_REPLICATION = "UNMARK_PROC_FOR_REPLICATION";
    private static final String MARK_COLUMN_FOR_REPLICATION = "MARK_COLUMN_FOR_REPLICATION";
    /**
     * Each row is {key, version number, template}. Placeholders {0}, {1} and {2} take the
     * arguments handed to getCommand, in order. Templates that take arguments write their SQL
     * single quotes doubled, as in ''{0}'' or ''U''; argument-free templates such as GET_DBS and
     * ENABLE_RA_THREADS use single ones. GET_DBS has two rows: the 150001 row keeps master in the
     * list, and the 120000 row also excludes master. GET_COLUMNS collects into #columns and drops
     * it in the same batch, using the *= outer join so columns without an xtype still appear.
     */
    private static final Object[][] contents =
    {
        // Get log file command.
        { GET_LOG_FILE, new Integer(120000),
                "admin log_name" },
        { ENABLE_RA_THREADS, new Integer(120000),
                "sp_configure 'enable rep agent threads', 1" },
        { ARE_RA_THREADS_ENABLED, new Integer(120000),
                "select is_rep_agent_enabled()" },
        { LOGIN_EXISTS, new Integer(120000),
                "select name from master.dbo.syslogins where name = ''{0}''"},
        { ADD_LOGIN, new Integer(120000),
                "sp_addlogin ''{0}'', ''{1}''"},
        { UNLOCK_LOGIN, new Integer(120000),
                "sp_locklogin ''{0}'', \"unlock\""},
        { GET_DBS, new Integer(150001),
                      "select name, status, dbid from master.dbo.sysdatabases\n"
                    + "\twhere name != 'model' and name != 'tempdb'\n"
                    + "\tand name != 'sybsystemdb' and name != 'sybsystemprocs'"},
        { GET_DBS, new Integer(120000),
                      "select name, status, dbid from master.dbo.sysdatabases\n"
                    + "\twhere name != 'model' and name != 'tempdb'\n"
                    + "\tand name != 'sybsystemdb' and name != 'sybsystemprocs'"
                    + "\tand name != 'master'"},
        { ALIAS_USER, new Integer(120000),
                "sp_addalias ''{0}'', dbo" },
        { GRANT_PERMISSION, new Integer(120000),
                "grant {0} on {1} to {2}" },
        { GRANT_ROLE, new Integer(120000),
                "sp_role ''grant'', ''{0}'', ''{1}''" },
        { SP_DBOPTION, new Integer(120000),
                "sp_dboption ''{0}'', \"ddl in tran\", \"true\"" },
        { SET_REPLICATE, new Integer(120000),
                "sp_setreplicate ''{0}'', ''true''" },
        { CHECKPOINT, new Integer(120000),
                "checkpoint" },

                { GET_TABLES, new Integer(120000),
                "select usr.name, obj.name, obj.sysstat, obj.sysstat2 \n" +
                "from {0}..sysobjects obj, {0}..sysusers usr \n" +
                "where obj.type = ''U'' and obj.uid=usr.uid \n" +
                "order by obj.name, usr.name"},

          { GET_TABLE, new Integer(120000),
                "select usr.name, obj.name, obj.sysstat, obj.sysstat2 \n" +
                "from {0}..sysobjects obj, {0}..sysusers usr \n" +
                "where obj.type = ''U'' and obj.uid=usr.uid and \n" +
                "usr.name = ''{1}'' and obj.name = ''{2}'' "},


        { GET_COLUMNS, new Integer(120000),
                  "select user_name = usr.name, tbl_name = obj.name, col_name = col.name, \n"
                + "typ2.type, col.length, col.colid, col.status, col.xstatus, col.xtype, obj.sysstat2, typ2.name \n"
                + "into #columns \n"
                + "from sysusers usr, sysobjects obj, syscolumns col, systypes typ2 \n"
                + "where obj.type = ''U'' and col.id = obj.id and col.usertype = typ2.usertype and \n"
                + "obj.uid = usr.uid and \n"
                + "(''{0}'' = ''*'' or usr.name = ''{0}'') and \n"
                + "(''{1}'' = ''*'' or obj.name = ''{1}'') \n"
                + "select tmp.user_name, tmp.tbl_name, tmp.col_name, tmp.type, '''', \n"
                + "tmp.length, tmp.colid, tmp.status, tmp.xstatus, xtyp.xtname, tmp.sysstat2, tmp.name \n"
                + "from #columns tmp, sysxtypes xtyp \n"
                + "where tmp.xtype *= xtyp.xtid \n"
                + "order by tmp.colid \n"
                + "drop table #columns "},
                
                { GET_KEY_COLUMNS, new Integer(120000),
                "sp_special_columns @table_name=''{1}'', @table_owner=''{0}'', @col_type=R" },

      { GET_STORED_PROCEDURES, new Integer(120000),
                "select usr.name, obj.name, obj.sysstat from {0}..sysobjects obj, {0}..sysusers usr where obj.type = ''P'' and usr.uid=obj.uid order by obj.name, usr.name" },
                { GET_STORED_PROCEDURE, new Integer(120000),
                "select usr.name, obj.name, obj.sysstat \n" +
                "from {0}..sysobjects obj, {0}..sysusers usr \n" +
                "where obj.type = ''P'' and obj.uid=usr.uid and \n" +
                "usr.name = ''{1}'' and obj.name = ''{2}'' "},
                { GET_PARAMETERS, new Integer(120000),
                  "select usr.name, obj.name, cols.name, types2.type, '''', cols.length, colid, types2.name" + 
                  " from sysusers usr, sysobjects obj, syscolumns cols, systypes types1, systypes types2" + 
                  " where obj.type = ''P''" +
                  " and cols.id = obj.id" +
                  " and cols.usertype = types1.usertype" +
                  " and types1.type = types2.type" +
                  " and obj.uid = usr.uid" +
                  " and (''{0}'' = ''*'' or usr.name = ''{0}'')" +
                  " and (''{1}'' = ''*'' or obj.name = ''{1}'')" +
                  " group by obj.name, cols.name" + 
                  " having types2.usertype = min(types2.usertype)" +
                  " and obj.type = ''P''" +
                  " and cols.id = obj.id" +
                  " and cols.usertype = types1.usertype" +
                  " and types1.type = types2.type" +
                  " and obj.uid = usr.uid" +
                  " order by colid" },
          { MARK_TABLE_FOR_REPLICATION, new Integer(120000),
                  "sp_setreptable ''{0}'', ''true'', ''{1}''"},
          { UNMARK_TABLE_FOR_REPLICATION, new Integer(120000),
                  "sp_setreptable ''{0}'', ''false''"},
          { OWNER_QUALIFY_TABLE, new Integer(120000),
        	      "sp_setrepdefmode ''{0}'', ''{1}''"},
          { MARK_PROC_FOR_REPLICATION, new Integer(120000),
                  "sp_setrepproc ''{0}'', ''function''"},
          { UNMARK_PROC_FOR_REPLICATION, new Integer(120000),
                  "sp_setrepproc ''{0}'', ''false''"},
          { MARK_COLUMN_FOR_REPLICATION, new Integer(120000),
                  "sp_setrepcol ''{0}'', ''{1}'', ''{2}''"},	
    };

    /**
     * Built once from contents and shared by all instances. getCommand receives a key, the
     * connection's version number and optional arguments; each caller asserts that a template came
     * back.
     */
    private static CommandBundle _cmdBundle = new CommandBundle( contents );

    /**
     * Double embedded single quotes so the value stays within a quoted SQL string.
     */
    private static String quoteLiteral( String value )
    {
        // Null passes through unchanged. Example: O'Neil becomes O''Neil. Database names used as
        // the {0}.. prefix in GET_TABLES, GET_TABLE and the stored procedure queries are
        // identifiers, not literals, so callers pass those without this step.
        return ( value == null ? null : value.replace( "'", "''" ) );
    }


	/**
	 * Seeds state and reasons from the domain's stored status for this type and name, so a new
	 * instance reports the last known state before monitor ever runs.
	 */
	public DomainASE(String name, EnvDomain domain)
	{
		super(name, domain);

		StatusSO status = getDomain().getStatus(getType(), getName());
		if(status != null)
		{
			setState(status.getRSState());
			setReasons(status.getReasons());
		} 
		else
		{
			// unknown state
			setState(3);
		}
	}
	
/* (non-Javadoc)
 * @see java.lang.Comparable#compareTo(java.lang.Object)
 */
public int compareTo (Object obj)
{
    // Compares names with String.compareTo, so ordering is case-sensitive: "Zeta" sorts before
    // "alpha".
    if ( obj instanceof DomainASE )
        return ( getName().compareTo( ((DomainASE)obj).getName() ) );

    // Any other type fires the debug assertion and is reported as sorting after this instance.
    Dbg.wassert ( false, "CompareTo is comparing a non-DomainASE object." );
    return ( -1 );
}
/* (non-Javadoc)
 * @see com.sybase.rsmplugin.components.EnvBase#getType()
 */
public String getType ()
{
    // Returns the runtime class name, so a subclass reports its own name. The constructor uses
    // this value as the type key when it looks up stored status.
    return ( this.getClass().getName() );
}

/**
 * Lookup the specified ASE in the domain.
 *
 * @param name             The server name.
 * @param   domain          The domain connection information.
 */
public static ASE getASE ( String name, EnvDomain domain )
{
    Dbg.wassert ( domain != null, "Null domain connection parameter." );

    Dbg.wassert ( name != null && name.length() > 0, "Null or empty name parameter." );

    ASE result = null;

    // Every call builds a fresh list of new DomainASE objects, each doing its own status lookup,
    // and then scans it.
    List ases = getASEs ( domain );

    if ( ases != null ) {
        ListIterator asei = ases.listIterator ();
        // Stops at the first exact, case-sensitive name match. The result stays null when no
        // server has that name.
        while ( asei.hasNext () && result == null ) {
            ASE ase = (ASE)asei.next();
            if ( ase.getName().equals ( name ) )
                result = ase;
        }
    }

    return ( result );
}

/**
 * Retrieve a list of ASE types in the domain, sorted by name.
 *
 * @param domain		 The domain to check.
 * @return A list of ASEs objects sorted by the ASE name.
 */
public static List getASEs(EnvDomain domain)
{
	Dbg.wassert(domain != null, "Null domain connection parameter.");
	List ases = new ArrayList();
	// Creates one DomainASE per name the domain reports. Duplicate names in that list would give
	// duplicate entries.
	ListIterator aset = domain.getASEServerNames().listIterator();
	while (aset.hasNext()) {
		String aseName = (String)aset.next();
		ases.add ( new DomainASE( aseName, domain ) );
	}
	
	// Sorting goes through compareTo, so the list is ordered by server name.
	Collections.sort(ases);
	return ases;
}

/**
 * Load the managed object by monitoring the server.
 */
public void load () throws SQLException
{
    // monitor records failures in the state and reasons instead of throwing, so this call returns
    // normally even when the server is unreachable.
    monitor();
}

/**
 * Monitor the server.
 *
 */
public void monitor ()
{
	// Reasons are cleared first so only findings from this pass remain.
	clearReasons();
	RSMConnection conn = getDomain().getConnection(getName());
	if (conn != null) {
		try {
			// An open failure is ignored here because the connection's own state and reason, read
			// just below, carry the outcome.
			conn.open();
		} catch (SQLException e) {
		}
		// Map the connection state to the server state.
		switch (conn.getState()) {
			// Connection state 1 becomes server state 5 (ACTIVE_STATE in getStateString), and 3
			// becomes 1 (TIMED_OUT_STATE). Any other value becomes 0 (DOWN_STATE).
			case 1:
				setState(5);
				break;
			case 3:
				setState(1);
				break;
			default:
				setState(0);
				break;
		}
		String reason = conn.getReason();
		if(reason != null && reason.length() > 0) {
			addReason(reason);
		}
		// Connections taken from the domain are unlocked once the caller is done. Here that
		// happens before the roll-up check runs.
		conn.unlock();
		// Only an up server is rolled up. checkRollupStatus clears the reasons again, so the
		// connection reason added above survives only when the server is not up.
		if (isUp()) {
			try {
				checkRollupStatus();
			} catch (SQLException e) {
				PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
				setState(0);
				addReason(e.getLocalizedMessage());
			}
		}
	} else {
		// No connection is configured for this name, so the state becomes 3, reported as
		// UNKNOWN_STATE.
		setState(3);
	}
}

public String getVersionString() {
	// Stays empty when the domain has no connection for this server.
	String version = "";
	RSMConnection conn = getDomain().getConnection(getName());
	if (conn != null) {
		version = conn.getVersionString();
		conn.unlock();
	}
	return version;
}

/**
 * Retrieve a String representing the state of this object.
 * 
 * @return  A String representing the state of this object.
 */
public String getStateString ()
{
    String result;
    // Each state number maps to a key in the ASERes resource bundle. Numbers outside 0, 1, 3, 4
    // and 5, such as 2, fire the debug assertion and produce an empty string.
    switch ( getRSState () ) {
        case    0:
            result = BundleManager.getString ( "ASERes", "DOWN_STATE" );
            break;
        case    1:
            result = BundleManager.getString ( "ASERes", "TIMED_OUT_STATE" );
            break;
        case    3:
            result = BundleManager.getString ( "ASERes", "UNKNOWN_STATE" );
            break;
        case    4:
            result = BundleManager.getString ( "ASERes", "SUSPECT_STATE" );
            break;
        case    5:
            result = BundleManager.getString ( "ASERes", "ACTIVE_STATE" );
            break;
        default:
            result = "";
            Dbg.wassert ( false, "Unexpected ASE State" );
    }
    return ( result );
}

/** 
 * Add a new server or overwrite the entry for an existing server in the domain.
 */
public void alter ( String name, String type, String user, String password, String charset, 
                        String language, boolean ssl, int connSecurityType )
    throws SQLException
{
    // Forwards to the inherited seven-argument alter with the server type fixed to "ASE". The
    // type, ssl and connSecurityType arguments are not passed on.
    alter(name, type, user, password, charset, language, "ASE");
}

/** 
 * Drop the server from the domain.
 */
public void drop ()
{
    // Removes the domain's entry for this name; no SQL is sent to the server itself.
    getDomain().deleteServer ( getName() );
}

/**
 * Validate the connection information for a server.
 * 
 * @param username     The username as understood by the server.
 * @param password     The password required to access the server.
 * @param host         The host the server resides on.
 * @param port         The port number for the server.
 */
public void validateConnection(String username, String password,
        String charset, String language, String host, String port)
        throws SQLException {
    Dbg.wassert(username != null && username.length() > 0,
            "Null or empty username parameter.");

    // Describes a separate connection built just for this test rather than taking the domain's
    // connection for the server.
    ConnAttributes aseCo = new ConnAttributes();
    aseCo.setServer(getName());
    aseCo.setType("ASE");
    aseCo.setUser(username);
    aseCo.setPassword(password);
    aseCo.setCharset(charset);
    aseCo.setLanguage(language);
    
    // Host and port are kept only as a pair. Both must be non-empty; otherwise both are blanked
    // and setSaveAddress(false) is set. Example: a host with an empty port takes the blank branch.
    if ( host != null && host.length() > 0 && 
            port != null && port.length() > 0) {
    	aseCo.setHost(host);
    	aseCo.setPort(port);
    	aseCo.setSaveAddress(true);
    } else {
    	aseCo.setHost("");
    	aseCo.setPort("");
    	aseCo.setSaveAddress(false);
    }
    
    ASEConnection conn = new com.sybase.rsmplugin.sql.ASEConnection(aseCo);
    // Success is simply open returning. Its SQLException reaches the caller after the finally
    // block has closed the connection.
    try {
        conn.open();
    } finally {
        if (conn != null) {
            conn.close();
        }        
    }
}

/**
 * Enable replication on the ASE server.
 *
 * @exception   SQLException    If any SQL errors occur.
 */
public void enableReplication() throws SQLException {
    // Shared pattern used by most methods below. Borrow the connection by server name and choose
    // the template by version number. Release in finally, and throw SQLException with state
    // "_RSM_" and code 3 when there is no connection.
    RSMConnection conn = getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        String cmd = _cmdBundle.getCommand( ENABLE_RA_THREADS, version );
        Dbg.wassert ( cmd != null, "Unable to get suspend command, repserver version: " + version );
        RSMResultSet rs = new RSMResultSet( conn );
        try {
            // The result set is closed before the connection is unlocked, on both the normal and
            // the failing path.
            rs.open( cmd );
        } finally {
            rs.close();
            conn.unlock();
        }
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
}

/**
 * Determine if the ASE server has rep agent threads enabled.  Returns
 * true if replication has been enabled and false if it has not been enabled.
 * 
 *
 * @exception   SQLException    If any SQL errors occur.
 */
public boolean areRAThreadsEnabled() throws SQLException {
    boolean enabled = false;
    RSMConnection conn = getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        String cmd = _cmdBundle.getCommand( ARE_RA_THREADS_ENABLED, version );
        Dbg.wassert ( cmd != null, "Unable to get suspend command, repserver version: " + version );
        RSMResultSet rs = new RSMResultSet( conn );
        try {
            rs.open( cmd );
            // Only the first column of the first row is read. A value of 1 means enabled; any
            // other value, or no row at all, leaves false.
            if(rs.getNextRow()) {
                enabled = (rs.getColumnInt(1) == 1 ? true : false );
            }
        } finally {
            rs.close();
            conn.unlock();
        }
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
    return enabled;
}

/**
 * Test for a login name in the server.  Login names are unique throughout
 * an ASE server.
 *
 * @param userName The login name to check.
 * @exception   SQLException    If any SQL errors occur.
 */
public boolean loginExists(String userName) throws SQLException {
    Dbg.wassert ( userName != null && userName.length() > 0, "Null or empty user name parameter." );

    boolean exists = false;
    RSMConnection conn = getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        // The name is quoted for the SQL literal, while the comparison below uses the unquoted
        // original.
        String cmd = _cmdBundle.getCommand( LOGIN_EXISTS, version, quoteLiteral( userName ) );
        Dbg.wassert ( cmd != null, "Unable to get login exists command, ASE version: " + version );
        RSMResultSet rs = new RSMResultSet( conn );
        try {
            rs.open( cmd );
            if(rs.getNextRow()) {
                // A row counts only if its name equals userName exactly. No row means the login
                // does not exist.
                exists = userName.equals(rs.getColumnString(1));
            }
        } finally {
            rs.close();
            conn.unlock();
        }
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
    return exists;
}

/**
 * Add a new ASE login.
 *
 * @param userName The login to add.
 * @param password The login password.
 * @exception   SQLException    If any SQL errors occur.
 */
public void addLogin(String userName, String password) throws SQLException {
    Dbg.wassert ( userName != null && userName.length() > 0, "Null or empty user name parameter." );

    RSMConnection conn = getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        // Both values are quoted and fill {0} and {1} of sp_addlogin, in that order. A null
        // password stays null through quoteLiteral.
        String[] args = { quoteLiteral( userName ), quoteLiteral( password ) };
        String cmd = _cmdBundle.getCommand( ADD_LOGIN, version, args );
        Dbg.wassert ( cmd != null, "Unable to get add login command, ASE version: " + version );
        try {
            // execute is used instead of a result set because nothing is read back.
            conn.execute( cmd );
        } finally {
            conn.unlock();
        }
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
}

/**
 * Runs sp_locklogin with the unlock option for the quoted login name. It does not check first
 * whether the login exists or is locked.
 */
public void unlockLogin(String userName) throws SQLException {
    Dbg.wassert ( userName != null && userName.length() > 0, "Null or empty user name parameter." );

    RSMConnection conn = getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        String cmd = _cmdBundle.getCommand( UNLOCK_LOGIN, version, quoteLiteral( userName ) );
        Dbg.wassert ( cmd != null, "Unable to get add login command, ASE version: " + version );
        try {
            conn.execute( cmd );
        } finally {
            conn.unlock();
        }
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
}

/**
 * Determine if the server supports master database.
 *
 * @return true if the server version is 15.0.1 or later.
 */
public boolean supportsMasterDB () {
    boolean supportsMaster = false;

    // With no connection the answer is false, so an unreachable server is treated like one below
    // the threshold.
    RSMConnection conn = getDomain().getConnection( getName() );

    if ( conn != null ) {
        // version 15.0.1 and later support the master database.
        if(conn.getVersionNumber() >= 150001)
            supportsMaster = true;
        // 150001 is the same number as the GET_DBS row that keeps master in the database list.
        conn.unlock();
    }

    return supportsMaster;
}

/**
 * Check the status of all configuration objects that are physically
 * attached to this connection.  If any of them are down, then mark this
 * object as suspect.
 *
 */
private void checkRollupStatus () throws SQLException
{
    // Clears the reasons monitor collected; see monitor for which reasons survive as a result.
    clearReasons();

    try {
        // The physical connections attached to this data server come from the domain's semantic
        // factory, not from this server's connection.
        List children = PluginSupport.getSemanticFactory ( getDomainName() ).getPhyConnectionsForDataServer( getName() );

        ListIterator ci = children.listIterator ();
        while ( ci.hasNext () ) {
            PhyConnection child = (PhyConnection)ci.next();
            // Only connections outside a logical connection count. Each down one sets state 4
            // (SUSPECT_STATE) and appends its reasons, so several down children leave several
            // reasons. If none is down, the state set by monitor stays.
            if ( !child.isPartOfLogicalConnection() && !child.isUp()) {
                    // suspect state
                    setState(4);
                    addReason(child.getReasons());
            }
        }
    } catch (SQLException e) {
        // Failing to list the connections also gives state 4, with the exception text as the
        // reason. This catch means the exception is not passed on to monitor.
        setState(4);
        addReason(e.getLocalizedMessage());
    }
}

    // DataServer interface ...

    public boolean supportsDBs ()
    {
        // These capability answers are constant for ASE and need no connection.
        return ( true );
    }

    public boolean supportsDBLevelReplication ()
    {
        return ( true );
    }

    public boolean supportsStoredProcedures ()
    {
        return ( true );
    }

    /**
     * The class name used for UDDs.
     *
     * @return the class name used for UDDs.
     */
    public String getUDDClass() {
        // Fixed class names, the same for every server version.
        return "rs_sqlserver_dt_class";
    }

    /**
     * The class name used for functions strings.
     *
     * @return the class name used for functions strings.
     */
    public String getFunctionStringClass() {
        return "rs_sqlserver_function_class";
    }

    public List getDatabases () throws SQLException
{
    // Unlike most methods here, a missing connection yields an empty list rather than an
    // exception.
    List databases = new ArrayList ();
    RSMConnection conn = getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        // The version number chooses between the two GET_DBS templates, so whether master appears
        // in the result depends on the server version.
        String cmd = _cmdBundle.getCommand( GET_DBS, version );
        Dbg.wassert ( cmd != null, "Unable to get database query command, ASE version: " + version );
        RSMResultSet rs = new RSMResultSet( conn );
        try {
            rs.open( cmd );
            while ( rs.getNextRow() ) {
                String dbName = rs.getColumnString( 1 );
                // Rows with a null or empty name are skipped silently. Status (column 2) and dbid
                // (column 3) are copied onto the DomainDatabase.
                if ( dbName != null && dbName.length() > 0 ) {
                    DomainDatabase tmpDB = new DomainDatabase( getName(), dbName, getDomain() );
                    tmpDB.setStatus(rs.getColumnInt(2));
                    tmpDB.setDBID(rs.getColumnInt(3));
                    databases.add ( tmpDB );
                }
            }
        } finally {
            rs.close();
            conn.unlock();
        }
    }
    return ( databases );
}

/**
 * Retrieve a list of user tables in the database.
 *
 */
public List getTables ( String database )
    throws SQLException
{
    Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );

    ArrayList tables = new ArrayList ();
    RSMConnection conn = getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        // The database name fills {0} unquoted because it prefixes the catalog tables as
        // {0}..sysobjects. This lets the query read another database without switching the
        // connection.
        String cmd = _cmdBundle.getCommand( GET_TABLES, version, database );
        Dbg.wassert ( cmd != null, "Unable to get table query command, ASE version: " + version );
        RSMResultSet rs = new RSMResultSet( conn );
        try {
            rs.open( cmd );
            // Rows arrive ordered by table name and then owner, and the list keeps that order.
            // sysstat and sysstat2 become status and stat2.
            while ( rs.getNextRow() ) {
                String owner = rs.getColumnString( 1 );
                String tableName = rs.getColumnString( 2 );
                if ( owner != null && owner.length() > 0 &&
                     tableName != null && tableName.length() > 0 ) {
                    DomainTable tmpTable = new DomainTable( getName(), database, owner, tableName, getDomain() );
                    tmpTable.setStatus(rs.getColumnInt(3));
                    tmpTable.setStat2(rs.getColumnInt(4));
                    tables.add ( tmpTable );
                } else {
                    // A row with a null or empty owner or name trips the debug assertion and is
                    // left out.
                    Dbg.wassert ( false, "Unexpected null or empty column in table result set." );
                }
            }
        } finally {
            rs.close();
            conn.unlock();
        }
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
    return (tables);
}

/**
 * Retrieve the specific table in the database.
 *
 */
public DomainTable getTable ( String database, String tableOwner, String tableName )
    throws SQLException
{
    Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
    Dbg.wassert ( tableOwner != null && tableOwner.length() > 0, "Null or empty table owner parameter." );
    Dbg.wassert ( tableName != null && tableName.length() > 0, "Null or empty table name parameter." );

    DomainTable table = null;
    RSMConnection conn = getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();

        // The database is an identifier prefix and is not quoted; owner and name are literals and
        // are quoted.
        String[] args = { database,
        				  quoteLiteral( tableOwner ),
        				  quoteLiteral( tableName ) };
        String cmd = _cmdBundle.getCommand( GET_TABLE, version, args );
        Dbg.wassert ( cmd != null, "Unable to get table query command, ASE version: " + version );
        RSMResultSet rs = new RSMResultSet( conn );
        try {
            rs.open( cmd );
            // A row must match owner and name exactly. Each match replaces any earlier one, so the
            // last matching row wins, and null is returned when nothing matches.
            while ( rs.getNextRow() ) {
                String owner = rs.getColumnString( 1 );
                String tName = rs.getColumnString( 2 );
                if ( owner != null && owner.length() > 0 && owner.equals(tableOwner) &&
                     tName != null && tName.length() > 0 && tName.equals ( tableName ) ) {
                    table = new DomainTable( getName(), database, tableOwner, tableName, getDomain() );
                    table.setStatus(rs.getColumnInt(3));
                    table.setStat2(rs.getColumnInt(4));
                } else {
                    Dbg.wassert ( false, "Unexpected null or empty column in table result set." );
                }
            }
        } finally {
            rs.close();
            conn.unlock();
        }
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
    return (table);
}

/**
 * Retrieve a list of columns associated with the designated table.
 *
 */
public List getColumns ( String database, String tableOwner, String tableName )
    throws SQLException
{
    Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
    Dbg.wassert ( tableOwner != null && tableOwner.length() > 0, "Null or empty table owner parameter." );
    Dbg.wassert ( tableName != null && tableName.length() > 0, "Null or empty table name parameter." );

    ArrayList columns = new ArrayList ();
    // Cast to ASEConnection because use(database) is needed: GET_COLUMNS reads unqualified catalog
    // tables in the current database.
    ASEConnection conn = (ASEConnection) getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();

        // Owner and name fill {0} and {1}. The template also accepts '*' in either place to mean
        // any, but this method always passes concrete values.
        String[] args = { quoteLiteral( tableOwner ), quoteLiteral( tableName ) };
        String cmd = _cmdBundle.getCommand( GET_COLUMNS, version, args );
        Dbg.wassert ( cmd != null, "Unable to get column query command, ASE version: " + version );
        RSMResultSet rs = new RSMResultSet( conn );

        try {
            // use must come before the query, because the catalog tables and the #columns work are
            // resolved in the current database.
            conn.use( database );
            rs.open( cmd );
            while ( rs.getNextRow() ) {
                // Values are read by 1-based position in the select list of the final select in
                // GET_COLUMNS, so reordering that list shifts these reads. Column 12 is the type
                // name from systypes.
                String colName = rs.getColumnString( 3 );
                int colType = rs.getColumnInt( 4 );
                int colNumber = rs.getColumnInt( 6 );
                int colStatus = rs.getColumnInt( 7 );
                int colXStatus = rs.getColumnInt( 8 );
                
                String rawTypeString = rs.getColumnString ( 12 );

                Column newCol = new
                    Column( colName, rawTypeString, colType, colStatus, colNumber, colXStatus,
                    getDomain() );
                columns.add ( newCol );
            }
        } finally {
            rs.close();
            // Unlocked before getKeyColumns, which borrows and locks the server connection itself.
            conn.unlock();
        }
        
        // mark the key columns
        List keyColumns = getKeyColumns ( database, tableOwner, tableName );
        
        ListIterator keyIterator = keyColumns.listIterator ();
        while ( keyIterator.hasNext () ) {
            String keyColName = (String)keyIterator.next();
            if ( keyColName != null && keyColName.length() > 0 ) {
                boolean found = false;
                // Next, walk thru the columns to see what is key.
                ListIterator colIterator = columns.listIterator();
                while (colIterator.hasNext() && !found) {
                    Column col = (Column)colIterator.next();
                    if (col.getName().equals(keyColName)) {
                        col.setKey(true);
                        found = true;
                    }
                }
            }    
        }
    } else {
        throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
        return columns;
}

/**
 * Retrieve a list of key columns associated with the designated table.
 *
 */
public List getKeyColumns(String database, String tableOwner, String tableName)
    throws SQLException
{
    Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
    Dbg.wassert ( tableOwner != null && tableOwner.length() > 0, "Null or empty table owner parameter." );
    Dbg.wassert ( tableName != null && tableName.length() > 0, "Null or empty table name parameter." );

    ArrayList   keyColumns = new ArrayList ();
    ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();

        String[] args = { quoteLiteral( tableOwner ), quoteLiteral( tableName ) };
        // sp_special_columns with @col_type=R returns the columns that identify a row; its second
        // result column holds the column name.
        String cmd = _cmdBundle.getCommand( GET_KEY_COLUMNS, version, args );
        Dbg.wassert ( cmd != null, "Unable to get key column query command, ASE version: " + version );
        RSMResultSet rs = new RSMResultSet( conn );
        try {
            // use comes first because sp_special_columns looks in the current database.
            conn.use( database );
            rs.open( cmd );
            while ( rs.getNextRow() ) {
                String colName = rs.getColumnString( 2 );
                if ( colName != null && colName.length() > 0 )
                    keyColumns.add ( colName );
                else
                    Dbg.wassert ( false, "Unexpected null or empty column in table result set." );
            }
        } finally {
            rs.close();
            conn.unlock();
        }
    } else {
        throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
    return (keyColumns);
}

	/**
	 * Retrieve the list of stored procedures from the database.
	 *
	 * @param database  The database name.
	 */
	public List getStoredProcedures ( String database )
		throws SQLException
	{
		Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );

		ArrayList storedProcs = new ArrayList ();
		RSMConnection conn = getDomain().getConnection( getName() );
		if ( conn != null ) {            
			int version = conn.getVersionNumber();
			// Uses the same database-prefix approach as getTables. Rows arrive ordered by
			// procedure name and then owner, and sysstat becomes the status.
			String cmd = _cmdBundle.getCommand( GET_STORED_PROCEDURES, version, database );
			Dbg.wassert ( cmd != null, "Unable to get stored procedure query command, ASE version: " + version );
			RSMResultSet rs = new RSMResultSet( conn );
			try {
				rs.open( cmd );
				while ( rs.getNextRow() ) {
					String owner = rs.getColumnString( 1 );
					String name = rs.getColumnString( 2);
					if ( owner != null && owner.length() > 0 &&
							name != null && name.length() > 0 ) {
						DomainStoredProcedure tmpStoredProc = new DomainStoredProcedure( getName(), database, owner, name, getDomain() );
						tmpStoredProc.setStatus(rs.getColumnInt(3));
						storedProcs.add(tmpStoredProc);
					} else {
						Dbg.wassert ( false, "Unexpected null or empty column in StoredProcedure result set." );
					}
				}
			} finally {
				rs.close();
				conn.unlock();
			}
		} else {
			throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );
		}
		return (storedProcs);
	}

public DomainStoredProcedure getStoredProcedure(String database, String procOwner, String procName)
		throws SQLException {
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( procOwner != null && procOwner.length() > 0, "Null or empty table owner parameter." );
	Dbg.wassert ( procName != null && procName.length() > 0, "Null or empty stored procedure name parameter." );

	DomainStoredProcedure storedProcedure = null;
	RSMConnection conn = getDomain().getConnection( getName() );
	if ( conn != null ) {
		int version = conn.getVersionNumber();

		// Same shape as getTable: the database is an unquoted prefix and owner and name are
		// quoted. The last exact match is returned, or null if nothing matches.
		String[] args = { database, quoteLiteral( procOwner ), quoteLiteral( procName ) };
		String cmd = _cmdBundle.getCommand( GET_STORED_PROCEDURE, version, args );
		Dbg.wassert ( cmd != null, "Unable to get stored procedure query command, ASE version: " + version );
		RSMResultSet rs = new RSMResultSet( conn );
		try {
			rs.open( cmd );
			while ( rs.getNextRow() ) {
				String owner = rs.getColumnString( 1 );
				String sProc = rs.getColumnString( 2 );
				if ( owner != null && owner.length() > 0 && owner.equals(procOwner) &&
					sProc != null && sProc.length() > 0 && sProc.equals ( procName ) ) {
					storedProcedure = new DomainStoredProcedure( getName(), database, procOwner, procName, getDomain() );
					storedProcedure.setStatus(rs.getColumnInt(3));
				} else {
					Dbg.wassert ( false, "Unexpected null or empty column in table result set." );
				}
			}
		} finally {
			rs.close();
			conn.unlock();
		}
	} else {
		throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
	}
	return storedProcedure;
}

/**
 * Retrieve a list of parameters associated with the designated stored procedure.
 *
 */
public List getParameters ( String database, String procOwner, String procName )
    throws SQLException
{
    Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
    Dbg.wassert ( procOwner != null && procOwner.length() > 0, "Null or empty table owner parameter." );
    Dbg.wassert ( procName != null && procName.length() > 0, "Null or empty table name parameter." );

    ArrayList params = new ArrayList ();
    // Cast to ASEConnection for use(database), since GET_PARAMETERS reads unqualified catalog
    // tables.
    ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();

        // Owner and name fill {0} and {1}. As in GET_COLUMNS, '*' would mean any, but concrete
        // values are always passed.
        String[] args = { quoteLiteral( procOwner ), quoteLiteral( procName ) };
        String cmd = _cmdBundle.getCommand( GET_PARAMETERS, version, args );
        Dbg.wassert ( cmd != null, "Unable to get parameter query command, ASE version: " + version );
        RSMResultSet rs = new RSMResultSet( conn );
        try {
            conn.use( database );
            rs.open( cmd );
            // Positions follow the GET_PARAMETERS select list: 3 is the parameter name, 4 the base
            // type code, and 8 the type name from systypes. The slot that getColumns fills from
            // column 8 gets 0 here.
            while ( rs.getNextRow() ) {
                String colName = rs.getColumnString( 3 );
                int colType = rs.getColumnInt( 4 );
                int colNumber = rs.getColumnInt( 6 );
                int colStatus = rs.getColumnInt( 7 );
                String rawTypeString = rs.getColumnString ( 8 );

                Parameter newCol = new
                    Parameter( colName, rawTypeString, colType, colStatus, colNumber, 0,
                    getDomain() );

                params.add ( newCol );
            }
        } finally {
            rs.close();
            conn.unlock();
        }
    } else {
        throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
    return (params);
}

public void aliasUser(String aliasName, String database) throws SQLException
{
    Dbg.wassert ( aliasName != null && aliasName.length() > 0, "Null or empty user name parameter." );
    Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );

    // sp_addalias acts in the current database, so the connection switches to the given database
    // before the login is aliased to dbo there.
    ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        String cmd = _cmdBundle.getCommand( ALIAS_USER, version, quoteLiteral( aliasName ) );
        Dbg.wassert ( cmd != null, "Unable to get alias command, ASE version: " + version );
		try {
			conn.use( database );
			conn.execute( cmd );
		} finally {
			conn.unlock();
		}
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
}


public void grantPermission(String userName, String database, String dbObject, String permission)
        throws SQLException {
    Dbg.wassert ( userName != null && userName.length() > 0, "Null or empty user name parameter." );
    Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
    Dbg.wassert ( dbObject != null && dbObject.length() > 0, "Null or empty database object parameter." );
    Dbg.wassert ( permission != null && permission.length() > 0, "Null or permission parameter." );

    ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
    if ( conn != null ) {
        // Permission, object and user fill {0}, {1} and {2} of the grant statement without
        // quoteLiteral, because grant takes names and keywords rather than string literals.
        String [] args = { permission, dbObject, userName };
        int version = conn.getVersionNumber();
        String cmd = _cmdBundle.getCommand( GRANT_PERMISSION, version, args );
        Dbg.wassert ( cmd != null, "Unable to get grant command, ASE version: " + version );
		try {
			// grant applies to objects in the current database, which is why use runs first.
			conn.use( database );
			conn.execute( cmd );
		} finally {
			conn.unlock();
		}
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
}

public void grantRole(String userName, String database, String role)
        throws SQLException {
    Dbg.wassert ( userName != null && userName.length() > 0, "Null or empty user name parameter." );
    Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
    Dbg.wassert ( role != null && role.length() > 0, "Null or empty role parameter." );

    ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        // Role fills {0} and user fills {1}, the order the sp_role template expects.
        String [] args = { quoteLiteral( role ), quoteLiteral( userName ) };
        String cmd = _cmdBundle.getCommand( GRANT_ROLE, version, args );
        Dbg.wassert ( cmd != null, "Unable to get grant role command, ASE version: " + version );
		try {
			conn.use( database );
			conn.execute( cmd );
		} finally {
			conn.unlock();
		}
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
}

public void setDBOption(String database)
        throws SQLException {
    Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );

    ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        // The database name is quoted here because sp_dboption receives it as a string literal.
        String cmd = _cmdBundle.getCommand( SP_DBOPTION, version, quoteLiteral( database ) );
        Dbg.wassert ( cmd != null, "Unable to get SP_DBOPTION command, ASE version: " + version );
        
        String cmdCheckpoint = _cmdBundle.getCommand( CHECKPOINT, version );
        Dbg.wassert ( cmd != null, "Unable to get CHECKPOINT command, ASE version: " + version );
		try {
			// sp_dboption runs from master, and then the connection switches to the target
			// database for checkpoint. Reversing the order would run each command in the wrong
			// database.
			conn.use( "master" );
			conn.execute( cmd );
			conn.use( database );
			conn.execute( cmdCheckpoint );
		} finally {
			conn.unlock();
		}
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
}

public void setReplicate(String objectName, String database)
        throws SQLException {
    Dbg.wassert ( objectName != null && objectName.length() > 0, "Null or empty object name parameter." );
    Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );

    ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
    if ( conn != null ) {
        int version = conn.getVersionNumber();
        // Only the object name goes into sp_setreplicate, as a quoted literal; the database is
        // selected by use.
        String cmd = _cmdBundle.getCommand( SET_REPLICATE, version, quoteLiteral( objectName ) );
        Dbg.wassert ( cmd != null, "Unable to get set replicate command, ASE version: " + version );
		try {
			conn.use( database );
			conn.execute( cmd );
		} finally {
			conn.unlock();
		}
    } else {
        throw new SQLException( BundleManager.getString ( "ConnectionRes", "NULL_SERVER", getName() ), "_RSM_", 3 );
    }
}

@Override
public void markTable(String database, String tableOwner, String tableName, 
					  boolean sendOwnerName)
	throws SQLException
{
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( tableName != null && tableName.length() > 0, "Null or empty table name parameter." );

	// When an owner is given it is joined in front of the name. Example: owner dbo, table orders
	// and sendOwnerName true give sp_setreptable 'dbo.orders', 'true', 'owner_on'.
	if (tableOwner != null && tableOwner.length() > 0)
		tableName = tableOwner + "." + tableName;

	ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
	if ( conn != null ) 
    {
		int version = conn.getVersionNumber();

		String[] args = { quoteLiteral( tableName ),
				sendOwnerName?"owner_on":"owner_off" };
		String cmd = _cmdBundle.getCommand( MARK_TABLE_FOR_REPLICATION, version, args );
		Dbg.wassert ( cmd != null, "Unable to get mark table command, ASE version: " + version );

		try 
		{
			// sp_setreptable acts on the current database, so use runs first.
			conn.use( database );
			conn.execute( cmd );
		}
		finally 
		{
			conn.unlock();
		}
	}
	else 
		throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );
}

@Override
public void unmarkTable(String database, String tableOwner, String tableName)
	throws SQLException
{
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( tableName != null && tableName.length() > 0, "Null or empty table name parameter." );

	if (tableOwner != null && tableOwner.length() > 0)
		tableName = tableOwner + "." + tableName;
	ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );

	if ( conn != null ) 
    {
		int version = conn.getVersionNumber();
		// Uses the same owner joining as markTable. The template passes 'false' and takes no owner
		// mode argument.
		String cmd = _cmdBundle.getCommand( UNMARK_TABLE_FOR_REPLICATION, version, quoteLiteral( tableName ) );
		Dbg.wassert ( cmd != null, "Unable to get unmark table command, ASE version: " + version );

		try 
		{
			conn.use( database );
			conn.execute( cmd );
		} 
		finally 
		{
			conn.unlock();        
		}
	}
	else 
		throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );
}

@Override
public boolean isTableMarked(String database, String tableOwner, String tableName)
	throws SQLException
{
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( tableName != null && tableName.length() > 0, "Null or empty table name parameter." );

	boolean rv = false;

	try
	{
		// Reads the status through the Table object from the semantic factory rather than through
		// this server's connection; loadTable is called before the flag is read.
		Table t = PluginSupport.getSemanticFactory(getDomainName()).getTable(getName(), database, tableOwner, tableName);
		t.loadTable();
		rv = t.getReplicateStatus();
	} 
	catch (SQLException e)
	{
		// A SQLException is shown to the user and the method returns false, so false can mean
		// either unmarked or that the check failed.
		PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
	}

	return rv;
}

@Override
public void ownerQualifyTable(String database, String tableOwner, String tableName,
							  boolean sendOwnerName)
	throws SQLException
{
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( tableName != null && tableName.length() > 0, "Null or empty table name parameter." );

	if (tableOwner != null && tableOwner.length() > 0)
		tableName = tableOwner + "." + tableName;

	ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
	if ( conn != null ) 
    {
		int version = conn.getVersionNumber();

		// Same argument shape as markTable, but sp_setrepdefmode receives only the owner mode for
		// the joined name.
		String[] args = { quoteLiteral( tableName ),
				sendOwnerName?"owner_on":"owner_off" };
		String cmd = _cmdBundle.getCommand( OWNER_QUALIFY_TABLE, version, args );
		Dbg.wassert ( cmd != null, "Unable to get owner qualify command, ASE version: " + version );

		try 
		{
			conn.use( database );
			conn.execute( cmd );
		}
		finally 
		{
			conn.unlock();
		}
	}
	else 
		throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );    
}

@Override
public boolean isTableOwnerQualified(String database, String tableOwner, String tableName)
	throws SQLException
{
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( tableName != null && tableName.length() > 0, "Null or empty table name parameter." );

	boolean rv = false;

	try
	{
		// Same flow and error handling as isTableMarked: a failure shows an error dialog and
		// yields false.
		Table t = PluginSupport.getSemanticFactory(getDomainName()).getTable(getName(), database, tableOwner, tableName);
		t.loadTable();
		rv = t.getOwnerQualifiedStatus();
	} 
	catch (SQLException e)
	{
		PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
	}

	return rv;
}

@Override
public void markStoredProcedure(String database, String procedureOwner, String procedureName)
	throws SQLException
{
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( procedureName != null && procedureName.length() > 0, "Null or empty procedure name parameter." );

	if (procedureOwner != null && procedureOwner.length() > 0)
		procedureName = procedureOwner + "." + procedureName;

	ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
	if ( conn != null )
    {
		int version = conn.getVersionNumber();
		// sp_setrepproc with 'function' marks the owner-qualified procedure. Example: owner dbo
		// and procedure upd give sp_setrepproc 'dbo.upd', 'function'.
		String cmd = _cmdBundle.getCommand( MARK_PROC_FOR_REPLICATION, version, quoteLiteral( procedureName ) );
		Dbg.wassert ( cmd != null, "Unable to retrieve the mark proc command, ASE version: " + version );

		try
		{
			conn.use( database );
			conn.execute( cmd );
		} 
		finally 
		{
			conn.unlock();
		}
	}
	else 
		throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );
}

@Override
public void unmarkStoredProcedure(String database, String procedureOwner, String procedureName)
	throws SQLException
{
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( procedureName != null && procedureName.length() > 0, "Null or empty procedure name parameter." );

	if (procedureOwner != null && procedureOwner.length() > 0)
		procedureName = procedureOwner + "." + procedureName;

	ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
	if ( conn != null )	
    {
		int version = conn.getVersionNumber();
		// Uses the same name joining as markStoredProcedure; 'false' clears the marking.
		String cmd = _cmdBundle.getCommand( UNMARK_PROC_FOR_REPLICATION, version, quoteLiteral( procedureName ) );
		Dbg.wassert ( cmd != null, "Unable to retrieve the unmark proc command, ASE version: " + version );

		try
		{
			conn.use( database );
			conn.execute( cmd );
		} 
		finally 
		{
			conn.unlock();
		}
	}
	else 
		throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );
}

@Override
public boolean isStoredProcedureMarked(String database, String procedureOwner, String procedureName)
	throws SQLException
{
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( procedureName != null && procedureName.length() > 0, "Null or empty procedure name parameter." );

	boolean rv = false;

	try
	{
		// Goes through the semantic factory's StoredProcedure object. As in isTableMarked, a
		// failure shows an error and leaves false.
		StoredProcedure sproc = PluginSupport.getSemanticFactory(getDomainName()).getStoredProcedure(getName(), database, procedureOwner, procedureName);
		sproc.loadStoredProcedure();
		rv = sproc.getReplicateStatus();
	}
	catch (SQLException e)
	{
		PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
	}

	return rv;
}

@Override
public void markLOBColumn(String database, String tableOwner, String tableName, String columnName,
					  	  boolean writeEveryChange)
	throws SQLException
{
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( tableName != null && tableName.length() > 0, "Null or empty table name parameter." );

	if (tableOwner != null && tableOwner.length() > 0)
		tableName = tableOwner + "." + tableName;

	ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
	if ( conn != null ) 
    {
		int version = conn.getVersionNumber();

		// writeEveryChange selects always_replicate; otherwise replicate_if_changed is used.
		// columnName is not asserted, and a null value stays null through quoteLiteral.
		String[] args = { quoteLiteral( tableName ),
						  quoteLiteral( columnName ),
						  writeEveryChange?"always_replicate":"replicate_if_changed" };
		String cmd = _cmdBundle.getCommand( MARK_COLUMN_FOR_REPLICATION, version, args );
		Dbg.wassert ( cmd != null, "Unable to retrieve the unmark proc command, ASE version: " + version );

		try 
		{
			conn.use( database );
			conn.execute( cmd );
		}
		finally 
		{
			conn.unlock();
		}
	}
	else 
		throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );
}

@Override
public void unmarkLOBColumn(String database, String tableOwner, String tableName, String columnName)
	throws SQLException
{
	Dbg.wassert ( database != null && database.length() > 0, "Null or empty database parameter." );
	Dbg.wassert ( tableName != null && tableName.length() > 0, "Null or empty table name parameter." );

	if (tableOwner != null && tableOwner.length() > 0)
		tableName = tableOwner + "." + tableName;

	ASEConnection conn = (ASEConnection)getDomain().getConnection( getName() );
	if ( conn != null )
	{
		int version = conn.getVersionNumber();

		String[] args = { quoteLiteral( tableName ),
						  quoteLiteral( columnName ),
						  "do_not_replicate" };

		// Unmarking reuses the mark template with do_not_replicate as the mode, so there is no
		// separate unmark key for columns.
		String cmd = _cmdBundle.getCommand( MARK_COLUMN_FOR_REPLICATION, version, args );
		Dbg.wassert ( cmd != null, "Unable to retrieve the unmark proc command, ASE version: " + version );

		try
		{
		    conn.use( database );
		    conn.execute( cmd );
		} finally 
		{
			conn.unlock();
		}
	}
	else 
		throw new SQLException( BundleManager.getString ( "ASERes", "NULL_SERVER", getName() ), "_RSM_", 3 );}
}
