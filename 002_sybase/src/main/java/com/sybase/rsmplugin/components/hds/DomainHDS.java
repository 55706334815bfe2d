package com.sybase.rsmplugin.components.hds;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.EnvServerStatusSO;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.database.DomainDatabase;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgent;
import com.sybase.rsmplugin.components.storedprocedure.DomainStoredProcedure;
import com.sybase.rsmplugin.components.storedprocedure.Parameter;
import com.sybase.rsmplugin.components.storedprocedure.StoredProcedure;
import com.sybase.rsmplugin.components.table.Column;
import com.sybase.rsmplugin.components.table.DomainTable;
import com.sybase.rsmplugin.components.table.Table;
import com.sybase.rsmplugin.sql.ASEConnection;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.HDSConnAttributes;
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

/*******************************************************************************
 * Abstract base for the heterogeneous data servers (HDS) managed by the
 * plug-in.
 ******************************************************************************/
public abstract class DomainHDS extends EnvServerStatusSO implements HDS, DataServer, Comparable {
    
    /*
     * Table type filter: object type = "U" (user table)
     */
    private static final String USER_TABLE_TYPE = "U"; //$NON-NLS-1$
    
    /**
     * Command Keys in command bundle
     */
    private static final String GET_DATABASES = "GET_DATABASES"; //$NON-NLS-1$
    private static final String USE_DATABASE = "USE_DATABASE"; //$NON-NLS-1$
    private static final String GET_TABLES = "GET_TABLES"; //$NON-NLS-1$
    private static final String GET_TABLE = "GET_TABLE"; //$NON-NLS-1$
    private static final String GET_COLUMNS = "GET_COLUMNS"; //$NON-NLS-1$
    private static final String GET_COLUMNS_KEYS = "GET_COLUMNS_KEYS"; //$NON-NLS-1$
    private static final String GET_STORED_PROCEDURES = "GET_STORED_PROCEDURES"; //$NON-NLS-1$
    private static final String GET_STORED_PROCEDURE = "GET_STORED_PROCEDURE"; //$NON-NLS-1$
    private static final String GET_PARAMETERS = "GET_PARAMETERS"; //$NON-NLS-1$
    private static final String MARK_TABLE_FOR_REPLICATION = "MARK_TABLE_FOR_REPLICATION"; //$NON-NLS-1$
    private static final String MARK_OWNER_TABLE_FOR_REPLICATION = "MARK_OWNER_TABLE_FOR_REPLICATION"; //$NON-NLS-1$
    private static final String UNMARK_TABLE_FOR_REPLICATION = "UNMARK_TABLE_FOR_REPLICATION"; //$NON-NLS-1$
    private static final String MARK_TABLE_INFO = "MARK_TABLE_INFO"; //$NON-NLS-1$
    private static final String MARK_PROC_FOR_REPLICATION = "MARK_PROC_FOR_REPLICATION"; //$NON-NLS-1$
    private static final String UNMARK_PROC_FOR_REPLICATION = "UNMARK_PROC_FOR_REPLICATION"; //$NON-NLS-1$
    private static final String MARK_PROC_INFO = "MARK_PROC_INFO"; //$NON-NLS-1$
    private static final String MARK_COLUMN_FOR_REPLICATION = "MARK_COLUMN_FOR_REPLICATION"; //$NON-NLS-1$
    
    /**
     * Each row holds a command key, the lowest server version it applies to, and a template whose
     * {n} placeholders are filled with the call arguments in order.
     */
    private static final Object[][] contents = { 
        /*
         * Note: the command definitions are selected by the server version
         * number.
         */
        /*
         * GET_DATABASES from 12.0
         */
        { GET_DATABASES, new Integer(1200), "pdb_get_databases" }, //$NON-NLS-1$
        
        /*
         * USE_DATABASE from 12.0; 1 = database name
         */
        { USE_DATABASE, new Integer(1200), "pdb_set_sql_database {0}" }, //$NON-NLS-1$
        
        /*
         * GET_TABLES from 12.0
         */
        { GET_TABLES, new Integer(1200), "pdb_get_tables" }, //$NON-NLS-1$
        
        /*
         * GET_TABLE from 12.0; 1 = table owner, 2 = table name
         */
        { GET_TABLE, new Integer(1200), "pdb_get_tables {0}, {1}" }, //$NON-NLS-1$
        
        /*
         * GET_COLUMNS from 12.0; 1 = table owner, 2 = table name
         */
        { GET_COLUMNS, new Integer(1200), "pdb_get_columns {0}, {1}" }, //$NON-NLS-1$
        
        /*
         * GET_COLUMNS_KEYS from 12.0; 1 = table owner, 2 = table name
         */
        { GET_COLUMNS_KEYS, new Integer(1200), "pdb_get_primary_keys {0}, {1}" }, //$NON-NLS-1$
        
        /*
         * GET_STORED_PROCEDURES from 12.0
         */
        { GET_STORED_PROCEDURES, new Integer(1200), "pdb_get_procedures" }, //$NON-NLS-1$
        
        /*
         * GET_STORED_PROCEDURE from 12.0; 1 = stored procedure owner, 2 =
         * stored procedure name
         */
        { GET_STORED_PROCEDURE, new Integer(1200), "pdb_get_procedures {0}, {1}" }, //$NON-NLS-1$
        
        /*
         * GET_PARAMETERS from 12.0; 1 = stored procedure owner, 2 =
         * stored procedure name
         */
        { GET_PARAMETERS, new Integer(1200), "pdb_get_procedure_parms {0}, {1}" }, //$NON-NLS-1$
        
        /*
         * MARK_TABLE_FOR_REPLICATION from 12.0; 1 = table name
         */
        { MARK_TABLE_FOR_REPLICATION, new Integer(1200), "pdb_setreptable \"{0}\", mark" }, //$NON-NLS-1$
        
        /*
         * MARK_OWNER_TABLE_FOR_REPLICATION from 12.0; 1 = table name
         */
        { MARK_OWNER_TABLE_FOR_REPLICATION, new Integer(1200), "pdb_setreptable \"{0}\", mark, owner" }, //$NON-NLS-1$
        
        /*
         * UNMARK_TABLE_FOR_REPLICATION from 12.0; 1 = table name
         */
        { UNMARK_TABLE_FOR_REPLICATION, new Integer(1200), "pdb_setreptable \"{0}\", unmark, force" }, //$NON-NLS-1$
        
        /*
         * MARK_TABLE_INFO from 12.0; 1 = table name
         */
        { MARK_TABLE_INFO, new Integer(1200), "pdb_setreptable \"{0}\"" }, //$NON-NLS-1$
        
        /*
         * MARK_PROC_FOR_REPLICATION from 12.0; 1 = procedure name
         */
        { MARK_PROC_FOR_REPLICATION, new Integer(1200), "pdb_setrepproc \"{0}\", mark" }, //$NON-NLS-1$
        
        /*
         * UNMARK_PROC_FOR_REPLICATION from 12.0; 1 = procedure name
         */
        { UNMARK_PROC_FOR_REPLICATION, new Integer(1200), "pdb_setrepproc \"{0}\", unmark, force" }, //$NON-NLS-1$
        
        /*
         * MARK_PROC_INFO from 12.0; 1 = procedure name
         */
        { MARK_PROC_INFO, new Integer(1200), "pdb_setrepproc \"{0}\"" }, //$NON-NLS-1$
        
        /*
         * MARK_COLUMN_FOR_REPLICATION from 12.0; 1 = table name, 2 = column,
         * 3 = enable or disable
         */
        { MARK_COLUMN_FOR_REPLICATION, new Integer(1200),
            "pdb_setrepcol \"{0}\", \"{1}\", {2}" }, //$NON-NLS-1$
        
    };
    
    /**
     * All instances share one command bundle, which picks the command text from the key and the
     * connection's version number.
     */
    private static CommandBundle _cmdBundle = new CommandBundle( contents );
    
    /** 
     * Determines whether the selected
     * HDS is DirectConnect or not.
     */
    private boolean _isInterfaceDC = false;
    
    /**
     * Construct an HDS object for a server name and an EnvDomain.
     *
     * @param name server
     */
    public DomainHDS( String name, EnvDomain domain )
    {
        super( name, domain );
        // The domain's entry for this server name must be an HDSConnAttributes, otherwise the cast
        // throws; a missing entry leaves the DirectConnect flag false.
        HDSConnAttributes server = ( HDSConnAttributes )
            domain.getServer( name );
        if ( server != null ) {
            ConnAttributes interfaceConn = server.getInterface();
            if ( interfaceConn != null ) {
                // The DirectConnect test is an exact, case-sensitive match on the interface type,
                // and a null type would throw here.
                String connType = interfaceConn.getType();
                // Is it DirectConnect?
                _isInterfaceDC = connType.equals( "DirectConnect" ); //$NON-NLS-1$
            }	
        }
        // set the state from the stored status
        StatusSO status = getDomain().getStatus( getType(), getName() );
        // Without a stored status the HDS starts in state 3, which getStateString shows as
        // unknown.
        if (status != null) {
            setState( status.getRSState() );
            setReasons( status.getReasons() );
        } else {
            // no status found, still unmonitored (unknown)
            setState( 3 );
        }
    }


    @Override
    public int compareTo( Object dataServer )
    {
        if ( dataServer instanceof DomainHDS ) {
            // Ordering is by server name only, using String.compareTo, so it is case-sensitive and
            // two HDSs with the same name compare as equal.
            return getName().compareTo( ( (DomainHDS)dataServer ).getName() );
        } else {
            Dbg.wassert(
                        false,
                        "CompareTo is comparing a non-DomainHDS object." );
            // A non-DomainHDS argument always reports "less than" after the debug assertion, so
            // the ordering is not symmetric for mixed lists.
            return -1;
        }
    }
    

    /**
     * Accessor for supplementary property
     * of the HDSs. This method is used
     * to tell, whether the user is operating
     * on a DirectConnect or an ASE HDS
     */
    public boolean isInterfaceDC()
    {
        return _isInterfaceDC;
    }

    /**
     * Return the connection attributes of the interface server of this HDS.
     */
    @Override
    protected ConnAttributes getConnAttributes()
    {
        // Unlike the constructor, this does not check for a missing server entry, so a server
        // absent from the domain throws here.
        HDSConnAttributes server = ( HDSConnAttributes )
            getDomain().getServer( getName() );
        return server.getInterface();
    }

    /**
     * Return the server type of this DataServer
     * 
     * @return display name of server type
     */
    @Override
    public String getServerType()
    {
        String serverType = ""; //$NON-NLS-1$
        // The server type comes from the superclass's connection attributes, not from the
        // interface attributes returned by this class's override.
        ConnAttributes connAttr = super.getConnAttributes();
        if ( connAttr != null ) {
            serverType = connAttr.getDisplayTypeName();
        }
        return serverType;
    }
    

    /**
     * Return true if Source supports databases, and false otherwise.
     */
    @Override
    public boolean supportsDBs()
    {
        return true;
    }


    /**
     * Return true if the HDS supports database level replication.
     */
    @Override
    public boolean supportsDBLevelReplication()
    {
        return false;
    }
    
    
    /**
     * Return true if the HDS supports stored procedures.
     */
    @Override
    public boolean supportsStoredProcedures()
    {
        return true;
    }


    /**
     * Get the user data dialog class name for this HDS.
     */
    @Override
    public abstract String getUDDClass();


    /**
     * Get the function string dialog class name for this HDS.
     */
    @Override
    public abstract String getFunctionStringClass();


    /**
     * Get all the databases on this HDS.
     * 
     * @return a List of <code>DomainDatabase</code>s.
     * @exception SQLException
     *                error accessing or retrieving the databases.
     */
    @Override
    public List getDatabases()
        throws SQLException
    {
        List databases = new ArrayList();

        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            int ver = pdbConn.getVersionNumber();
            String cmd = _cmdBundle.getCommand( GET_DATABASES, ver );
            Dbg.wassert( cmd != null, "Unable to get databases command, "
                + "interface server version: " + ver );
            RSMResultSet RS = new RSMResultSet( pdbConn );
            try {
                RS.open( cmd );
                while ( RS.getNextRow() ) {
                    String dbName = RS.getColumnString( 2 );
                    if ( ( dbName != null ) && ( dbName.length() > 0 ) ) {
                        DomainDatabase database = new DomainDatabase( 
                        	getName(),
                        	dbName, getDomain() );
                        database.setStatus( RS.getColumnInt( 3 ) );
                        database.setDBID( RS.getColumnInt( 4 ) );
                        databases.add( database );
                    }
                }
            } finally {
                RS.close();
                pdbConn.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString (
                                                             "ConnectionRes",
                                                             "NULL_SERVER", getName() ), "_RSM_",
                                                             3);
        }

        return databases;
    }


    /**
     * Retrieve the user tables from the specified database.
     * 
     * @param dbName
     *            name of database
     */
    @Override
    public List getTables( String dbName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        // change database if necessary
        useDatabase( dbName );

        List tables = new ArrayList();

        // Each query reopens the connection from the domain and releases it with unlock() in the
        // finally block, so a lookup that throws mid-read still frees the connection for the next
        // caller.
        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            int ver = pdbConn.getVersionNumber();
            String cmd = _cmdBundle.getCommand( GET_TABLES, ver );
            Dbg.wassert( cmd != null,"Unable to retrieve the get_tables command, "
                               + "interface server version: " + ver );

            RSMResultSet RS = new RSMResultSet( pdbConn );
            try {
                RS.open( cmd );
                while (RS.getNextRow()) {
                    String type = RS.getColumnString( 6 ); // object type
                    // Only rows whose object type column equals "U", ignoring case, become tables;
                    // views, system objects and other types are skipped. A null in column 6 would
                    // throw here rather than be skipped.
                    if ( type.equalsIgnoreCase( USER_TABLE_TYPE ) ) {
                        String owner = RS.getColumnString( 3 );
                        String name = RS.getColumnString( 4 );
                        // A user-table row with a null or empty owner or name is dropped after a
                        // debug assertion, so the returned list can be shorter than the result
                        // set.
                        if ((owner == null) || (owner.length() <= 0) || (name == null)
                                            || (name.length() <= 0)) {
                            Dbg.wassert(false, "Unexpected null or empty column in table result set.");
                        } else {
                            DomainTable table 
                                = new DomainTable( 
                                	getName(), dbName, 
                                	owner, name, getDomain() 
                                ); 
                            table.setStatus( RS.getColumnInt( 5 ) );
                            table.setStat2( RS.getColumnInt( 7 ) );
                            tables.add( table );
                        }
                    }
                }
            } finally {
                RS.close();
                pdbConn.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString (
                                                             "ConnectionRes",
                                                             "NULL_SERVER", getName() ), "_RSM_",
                                                             3);
        }

        return tables;
    }


    /**
     * Retrieve the specified table.
     * 
     * @param dbName
     *            name of database
     * @param owner
     *            table's owner
     * @param tableName
     *            name of table
     */
    @Override
    public DomainTable getTable( String dbName, 
                                 String owner, String tableName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (owner != null) && (owner.length() > 0), "Null or empty table owner parameter." );
        Dbg.wassert( (tableName != null) && (tableName.length() > 0), "Null or empty table name parameter." );
        
        // change database if necessary
        useDatabase( dbName );
        DomainTable table = null;

        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            int ver = pdbConn.getVersionNumber();
            String args[] = { owner, tableName };
            String cmd = _cmdBundle.getCommand( GET_TABLE, ver, args );
            Dbg.wassert( cmd != null,"Unable to retrieve the get_tables command, "
                               + "interface server version: " + ver );

            RSMResultSet RS = new RSMResultSet( pdbConn );
            try {
                RS.open( cmd );
                // Only the first row of the result is read. The table is returned only when that
                // row is a user table whose owner and name match the arguments exactly, case
                // included; otherwise null is returned, not an exception.
                if ( RS.getNextRow() ) {
                    String type = RS.getColumnString( 6 ); // object type
                    if ( type.equalsIgnoreCase( USER_TABLE_TYPE ) ) {
                        String own = RS.getColumnString( 3 );
                        String name = RS.getColumnString( 4 );
                        // The comparison with the requested owner and name is case-sensitive, so a
                        // server that folds identifier case yields null even when the table
                        // exists.
                        if ((own == null) || (own.length() <= 0) || (!own.equals(owner)) || (name == null)
                                            || (name.length() <= 0) || (!name.equals(tableName))) {
                            Dbg.wassert(false, "Unexpected null or empty column in table result set.");
                        } else {
                            table = new DomainTable( 
                                getName(), dbName, 
                                owner, tableName, getDomain() 
                            );
                            table.setStatus( RS.getColumnInt( 5 ) );
                            table.setStat2( RS.getColumnInt( 7 ) );
                        }
                    }
                }
            } finally {
                RS.close();
                pdbConn.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString (
                                                             "ConnectionRes",
                                                             "NULL_SERVER", getName() ), "_RSM_",
                                                             3);
        }

        return table;
    }


    /**
     * Retrieve the column objects of the specified table.
     * 
     * @param dbName
     *            database containing table
     * @param owner
     *            owner of table
     * @param tableName
     *            name of table
     */
    @Override
    public List getColumns( String dbName, String owner,
                                 String tableName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (owner != null) && (owner.length() > 0), "Null or empty table owner parameter." );
        Dbg.wassert( (tableName != null) && (tableName.length() > 0), "Null or empty table name parameter." );
        
        // change database if necessary
        useDatabase( dbName );

        List columns = new ArrayList();

        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            int ver = pdbConn.getVersionNumber();
            String args[] = { owner, tableName };
            String cmd = _cmdBundle.getCommand( GET_COLUMNS, ver, args );
            Dbg.wassert( cmd != null, "Unable to retrieve the get columns command, "
                               + "interface server version: " + ver );

            RSMResultSet RS = new RSMResultSet( pdbConn );
            try {
                RS.open( cmd );
                while ( RS.getNextRow() ) {
                    // column name
                    String colName = RS.getColumnString( 5 ); 
                    // datatype of column
                    int rssdType = RS.getColumnInt( 6 ); 
                    // abbreviated datatype
                    String absType = RS.getColumnString( 7 ); 
                    // datatype length
                    int length = RS.getColumnInt( 8 ); 
                    // min size of column
                    int min = RS.getColumnInt( 9 ); 
                    // is column nullable
                    int nullable = RS.getColumnInt( 10 ); 
                    Column column =
    					new Column(
							colName, 
							absType, 
							rssdType, 
							min, 
							length, 
							nullable, 
							getDomain() 
						); 
                    columns.add( column );
                    
                }
            } finally {
                RS.close();
                pdbConn.unlock();
            }
            // Key columns are fetched after the column result set is closed and the connection
            // unlocked, because getKeyColumns takes the same connection again and also switches
            // the database a second time.
            ListIterator iter = getKeyColumns( dbName, owner,
                                               tableName ).listIterator();
            // Each key name marks at most the first column with an exactly equal name; key names
            // with no matching column are ignored, and null or empty key names are skipped.
            while ( iter.hasNext() ) { 
                String keyColumn = ( String )iter.next();
                if (( keyColumn != null) && ( keyColumn.length() > 0)) {
                    boolean found = false;
                    // turn on the key columns
                    ListIterator iterTmp = columns.listIterator();
                    // The inner loop stops at the first match, so a duplicate column name would
                    // leave later duplicates unmarked as keys.
                    while ( iterTmp.hasNext() && !found ) {
                        Column column = ( Column )iterTmp.next();
                        String name =
                            column.getName();
                        if ( name.equals( keyColumn ) ) {
                            column.setKey( true );
                            found = true;
                        }
                    }
                }
            }
        } else {
            throw new SQLException(
                BundleManager.getString (
                                         "HDSRes",
                                         "NULL_SERVER", getName() ), 
                "_RSM_", 3);
        }

        return columns;
    }


    /**
     * Return a list of names of key columns of the given table. Throw
     * exception if query fails.
     * 
     * @param tableName
     *            name of table
     * @return List of key column names (string)
     */
    @Override
    public List getKeyColumns( String dbName, String owner,
                                 String tableName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (owner != null) && (owner.length() > 0), "Null or empty table owner parameter." );
        Dbg.wassert( (tableName != null) && (tableName.length() > 0), "Null or empty table name parameter." );
        
        // change database if necessary
        useDatabase( dbName );

        List keyColumns = new ArrayList();
        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            int ver = pdbConn.getVersionNumber();
            String args[] = { owner, tableName };
            String cmd = _cmdBundle.getCommand( 
                GET_COLUMNS_KEYS, ver, args );
            Dbg.wassert( cmd != null,
                    "Unable to retrieve the get key columns command, "
                            + "interface server version: " + ver );
            RSMResultSet RS = new RSMResultSet( pdbConn );
            try {
                RS.open( cmd );
                while ( RS.getNextRow() ) {
                    String keyColumn = RS.getColumnString( 2 );
                    // A null or empty key name is not added, so the list holds only non-empty
                    // names and may be shorter than the result set.
                    if ( (keyColumn != null) && (keyColumn.length() > 0) ) {
                        keyColumns.add( keyColumn );
                    } else {
                        Dbg.wassert(false, "Unexpected null or empty column in table result set.");
                    }
                }
            } finally {
                RS.close();
                pdbConn.unlock();
            }
        } else {
            throw new SQLException(
                BundleManager.getString (
                                         "HDSRes",
                                         "NULL_SERVER", getName() ), 
                "_RSM_", 3);
        }
               
        return keyColumns;
    }


    /**
     * Retrieve all the stored procedures contained in the given database.
     *
     * @param dbName database containing the stored procedures
     */
    @Override
    public List getStoredProcedures( String dbName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        // change database if necessary
        useDatabase( dbName );

        List procedures = new ArrayList();

        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            int ver = pdbConn.getVersionNumber();
            String cmd = _cmdBundle.getCommand( GET_STORED_PROCEDURES, ver );
            Dbg.wassert( cmd != null, "Unable to retrieve the get stored procedure command, "
                               + "interface server version: " + ver );

            RSMResultSet RS = new RSMResultSet( pdbConn );
            try {
                RS.open( cmd );
                while ( RS.getNextRow() ) {
                    String owner = RS.getColumnString( 3 );
                    String name = RS.getColumnString( 4 );
                    if ((owner == null) || (owner.length() <= 0) || (name == null)
                                        || (name.length() <= 0)) {
                        Dbg.wassert(false, "Unexpected null or empty column in table result set.");
                    } else {
                        DomainStoredProcedure procedure =
                            new DomainStoredProcedure( 
                            	getName(), dbName, 
                            	owner, name, getDomain()
                            );
                        procedure.setStatus( RS.getColumnInt( 5 ) );
                        procedures.add( procedure );
                    }
                }
            } finally {
                RS.close();
                pdbConn.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString (
                                                             "ConnectionRes",
                                                             "NULL_SERVER", getName() ), "_RSM_",
                                                             3);
        }

        return procedures;
    }


    /**
     * Retrieve the specified stored procedure.
     *
     * @param dbName database containing procedure
     * @param owner procedure's owner
     * @param procName name of stored procedure
     */
    @Override
    public DomainStoredProcedure getStoredProcedure(
        String dbName, String owner, String procName) throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (owner != null) && (owner.length() > 0), "Null or empty table owner parameter." );
        Dbg.wassert( (procName != null) && (procName.length() > 0), "Null or empty stored procedure name parameter." );
        // change database if necessary
        useDatabase( dbName );
        DomainStoredProcedure procedure = null;
        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            int ver = pdbConn.getVersionNumber();
            String args[] = { owner, procName };
            String cmd = _cmdBundle.getCommand( GET_STORED_PROCEDURE, ver, args );
            Dbg.wassert( cmd != null, "Unable to retrieve the get stored procedure command, "
                               + "interface server version: " + ver );

            RSMResultSet RS = new RSMResultSet( pdbConn );
            try {
                RS.open( cmd );
                // As with getTable, only the first row counts and null is returned unless its
                // owner and name equal the arguments exactly.
                if ( RS.getNextRow() ) {
                    String own = RS.getColumnString( 3 );
                    String name = RS.getColumnString( 4 );
                    if ((own == null) || (own.length() <= 0) || (!own.equals(owner)) || (name == null)
                                        || (name.length() <= 0) || (!name.equals(procName))) {
                        Dbg.wassert(false, "Unexpected null or empty column in table result set.");
                    } else {
                        procedure = new DomainStoredProcedure( 
                            getName(), dbName, 
                            owner, procName, getDomain()
                        );
                        procedure.setStatus( RS.getColumnInt( 5 ) );
                    }
                }
            } finally {
                RS.close();
                pdbConn.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString (
                                                             "ConnectionRes",
                                                             "NULL_SERVER", getName() ), "_RSM_",
                                                             3);
        }

        return procedure;
    }


    /**
     * Return a list of Parameter objects for a Stored Procedure from a
     * Resultset. Throw SQLExceptions.
     * 
     * @param dbName
     *            database containing the procedure
     * @param owner
     *            procedure's owner
     * @param procName
     *            name of stored procedure
     */
    @Override
    public List getParameters( String dbName,
            String owner, String procName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (owner != null) && (owner.length() > 0), "Null or empty table owner parameter." );
        Dbg.wassert( (procName != null) && (procName.length() > 0), "Null or empty table name parameter." );
        // change database if necessary
        useDatabase( dbName );
        List paramColl = new ArrayList();
        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            int ver = pdbConn.getVersionNumber();
            String args[] = { owner, procName };
            String cmd = _cmdBundle.getCommand( 
                GET_PARAMETERS, ver, args );
            Dbg.wassert( cmd != null,
                    "Unable to retrieve the get parameters command, "
                            + "interface server version: " + ver );

            RSMResultSet RS = new RSMResultSet( pdbConn );
            try {
                RS.open( cmd );
                while ( RS.getNextRow() ) {
                    // parameter name
                    String colName = RS.getColumnString( 5 ); 
                    // external type of parameter
                    int extType = RS.getColumnInt( 6 ); 
                    // abbreviated type of parameter
                    String absType = RS.getColumnString( 7 ); 
                    int type = RS.getColumnInt( 8 ); 
                    int length = RS.getColumnInt( 9 ); 
                    // The sixth constructor argument is always passed as 0 here.
                    Parameter parameter =
                        new Parameter(
                            colName, 
                            absType, 
                            extType, 
                            length, 
                            type, 
                            0, 
                            getDomain() 
                        );
                    paramColl.add( parameter );
                    
                }
            } finally {
                RS.close();
                pdbConn.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString (
                                                             "ASERes",
                                                             "NULL_SERVER", getName() ), "_RSM_",
                                                             3);
        }

        return paramColl;
    }

    /**
     * Set the active database on the connection by executing the
     * pdb_set_sql_database command.
     * 
     * @param dbName
     *            database name
     * @throws SQLException
     *             error setting database on the connection
     */
    protected void useDatabase( String dbName )
        throws SQLException
    {
        // execute the stored procedure
        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            int ver = pdbConn.getVersionNumber();
            // The database name is passed as the single argument of the command template; the
            // template inserts it without quotes.
            String cmd = _cmdBundle.getCommand( USE_DATABASE, ver, dbName );
            Dbg.wassert( cmd != null, "Unable to get the use database command, "
                               + "interface server version: " + ver );
            try {
                // The connection is unlocked even when the command fails, so a failed switch does
                // not keep the connection held.
                pdbConn.execute( cmd );
            } finally {
                pdbConn.unlock();
            }
        } else {
            throw new SQLException( BundleManager.getString (
                                                             "ConnectionRes",
                                                             "NULL_SERVER", getName() ), 
                                                             "_RSM_", 3);
        }
    }


    /**
     * Return the type of this HDS as a string.
     */
    @Override
    public String getType()
    {
        return getClass().getName();
    }

    /**
     * factory method to retrieve all the HDSs for the
     * designated domain connection.
     * 
     * @return a List of <code>DataServer</code>s.
     * @param domain
     *            domain connection
     */
    public static List getHDSs( EnvDomain domain )
    {
        Dbg.wassert( domain != null, "Null domain connection parameter." );

        List hdses = new ArrayList();

        ListIterator iter = domain.getHDSNames().listIterator();
        // Servers for which the factory returns null are skipped, so the list can be shorter than
        // the domain's HDS names.
        while ( iter.hasNext() ) {
            String serverName = ( String )iter.next();
            DataServer hds = PluginSupport.
    			getSemanticFactory( domain.getName() ).
    				getDataServer( serverName );
            if ( hds != null ) {
                hdses.add( hds );
            }
        }
        // The sort relies on compareTo, which orders HDSs by name; a factory result that is not a
        // DomainHDS trips the assertion and compares as less.
        Collections.sort( hdses );
        return hdses;
    }

    /**
     * Check the connection to this server and update its state and reasons.
     */
    public void monitor()
    {
        // The state starts at 5, active, and reasons are cleared, so every call rebuilds the
        // status from scratch.
        setState( 5 );
        clearReasons();

        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            try {
                // An open failure is swallowed on purpose: the connection keeps its own state and
                // reason, which the switch below maps to this HDS's state.
                pdbConn.open();
            } catch ( SQLException e ) {
                // the connection's state and reason are read below
            }
            
            // Connection state 1 maps to active (5), 3 to timed out (1), and any other value to
            // down (0).
            switch ( pdbConn.getState() ) {
                case 1: // connection good
                    setState( 5 );
                    break;
                case 3: // connection timed out
                    setState( 1 );
                    break;
                default:
                    setState( 0 );
                    break;
            }
            String reason = pdbConn.getReason();
            if ( reason != null && reason.length() > 0 ) {
                addReason( reason );
            }
            // The connection is released before the rollup check, which does its own lookups
            // through the semantic factory.
            pdbConn.unlock();
            
            // Only check for suspect states if
            // the connection/HDS is hopefully in an up state
            if (isUp()) {
	            try {
	                checkRollupStatus();
	            } catch ( SQLException e ) {
	                PluginSupport.LogErrorMessage( 
	                				MessageText.formatExceptionMessage( e ),
	                				MessageText.formatSQLExceptionDetails( e ) );
	                // A failure in the rollup check marks the HDS down and adds the exception
	                // message as a reason.
	                setState( 0 );
	                addReason( e.getLocalizedMessage() );
	            }
            }
        } else {
            // With no connection for this server the state becomes 3, unknown.
            setState( 3 );
        }
    }


    /**
     * Using the physical connections of this server, establish the rollup
     * status displayed in the status bar.
     * @throws SQLException
     */
    private void checkRollupStatus() throws SQLException
    {
        // Reasons are cleared again here, so any reason added from the connection in monitor is
        // lost when the rollup check runs.
        clearReasons();
        
        try {
        	ListIterator iter = PluginSupport
        		.getSemanticFactory( getDomainName() )
				.getPhyConnectionsForDataServer( getName() ).listIterator();
            while ( iter.hasNext() ) {
                PhyConnection conn = ( PhyConnection )iter.next();
                // check only the physical connections not part of a logical connection
                if ( !conn.isPartOfLogicalConnection() && !conn.isUp() ) {
                    setState( 4 );
                    addReason( conn.getReasons() );
                }
            }
        } catch ( SQLException e ) {
            // A failure while listing the physical connections also leaves the HDS suspect, not
            // down, with the exception message as the reason.
            setState( 4 );
            addReason( e.getLocalizedMessage() );
        }
    }


    /**
     * Get the version string for this HDS.
     * 
     * @return version string for this HDS
     */
    @Override
    public String getVersionString()
    {
        // An empty string is returned when there is no connection for this server.
        String version = ""; //$NON-NLS-1$

        RSMConnection pdbConn = ( RSMConnection )
            getDomain().getConnection( getName() );
        if ( pdbConn != null ) {
            version = pdbConn.getVersionString();
            pdbConn.unlock();
        }

        return version;
    }


    /**
     * Get state as a string.
     * 
     * @return localized string representation of the state of this Component
     */
    @Override
    public String getStateString()
    {
        String state = ""; //$NON-NLS-1$
        // State codes here match those set in monitor: 5 active, 4 suspect, 0 down, 1 timed out, 3
        // unknown; any other code gives an empty string after the debug assertion.
        switch ( getRSState() ) {
            case 5: // active
                state = BundleManager.getString (
                                                 "HDSRes",
                                                 "ACTIVE_STATE" );
                break;
            case 4: // suspect
                state = BundleManager.getString (
                                                 "HDSRes",
                                                 "SUSPECT_STATE" );
                break;
            case 0: // down
                state = BundleManager.getString (
                                                 "HDSRes",
                                                 "DOWN_STATE" );
                break;
            case 1: // timed out
                state = BundleManager.getString (
                                                 "HDSRes",
                                                 "TIMED_OUT_STATE" );
                break;
            case 3: // unknown
                state = BundleManager.getString (
                                                 "HDSRes",
                                                 "UNKNOWN_STATE" );
                break;
            default:
                Dbg.wassert(false, "Unexpected HDS State");
                break;
        }
        return state;
    }


    /**
     * Alter this HDS with the given connectivity attributes, as an ASE.
     * Throw SQLExceptions.
     * 
     * @param server -
     *            server name
     * @param user -
     *            user connecting to the server
     * @param password -
     *            password of the user connecting
     * @param charset -
     *            character set to be used on server
     * @param language -
     *            language to be used on the server
     * @param packetSize -
     *            packet size to be used on server
     * @param retryFlag -
     *            flag to determine whether to retry or not on failure
     * @param retries -
     *            not used here
     */
    @Override
    public void alter( 
                      String server,
            String user,  
            String password,  
            String charset,  
            String language, 
            String packetSize,  
            boolean retryFlag,
            int retries)
        throws SQLException
    {
        // alter ASEs
        alter( 
            server, user, password, 
            charset, language, packetSize, 
            "ASE" //$NON-NLS-1$
        );
    }


    /**
     * Delete this object.
     */
    @Override
    public void drop()
    {
        // Dropping only removes the server from the domain; nothing is executed on the server
        // itself.
        getDomain().deleteServer( getName() );
    }


    /**
     * Validate the given connectivity attributes for an ASE by opening and
     * closing a connection to this server. The host and port are only used
     * if both are given.
     * <p>
     * Throw SQLExceptions.
     * 
     * @param user
     *            user name
     * @param password
     *            password of the user
     * @param charset
     *            character set
     * @param language
     *            language
     * @param host
     *            host of the server
     * @param port
     *            port of the server
     */
    @Override
    public void validateConnection(
            String user,
          String password,
          String charset,
          String language,
          String host,
          String port)
        throws SQLException
    {
        Dbg.wassert( (user != null) && (user.length() > 0), "Null or empty username parameter." );

        // create a connection object and the underlying connection
        ConnAttributes newConnAttr = new ConnAttributes();
        newConnAttr.setServer( getName() );
        newConnAttr.setType( "ASE" ); //$NON-NLS-1$
        newConnAttr.setUser( user );
        newConnAttr.setPassword( password );
        newConnAttr.setCharset( charset );
        newConnAttr.setLanguage( language );

        // Host and port are used only when both are non-empty; otherwise both are blanked and the
        // address is not saved.
        if ( (host != null) && (host.length() > 0) && (port != null)
                             && (port.length() > 0) ) {
            newConnAttr.setHost( host );
            newConnAttr.setPort( port );
            newConnAttr.setSaveAddress( true );
        } else {
            newConnAttr.setHost( "" ); //$NON-NLS-1$
            newConnAttr.setPort( "" ); //$NON-NLS-1$
            newConnAttr.setSaveAddress( false );
        }

        // use a separate connection just for this validation
        ASEConnection newValConn = new ASEConnection( newConnAttr );
        try {
            // open the connection
            newValConn.open();

        } finally {
            // close the connection
            if ( newValConn != null ) {
                // The connection is closed even when open fails, and the failure from open still
                // reaches the caller.
                newValConn.close();
            }
        }
    }


    /**
     * Mark a table for replication on this server.
     * 
     * @param dbName
     *            database containing the table to mark
     * @param tableName
     *            name of table to mark
     */
    @Override
    public void markTable( 
        String dbName, String owner, String tableName, boolean ownerQualify
    )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (tableName != null) && (tableName.length() > 0), "Null or empty table name parameter." );
        // A non-empty owner is prefixed as "owner.table", and the combined name is inserted inside
        // the double quotes of the command, for example "dbo.orders".
        if ( (owner != null) && (owner.length() > 0) ) {
            tableName = owner + "." + tableName; //$NON-NLS-1$
        }

        // get the RepAgent for this database and generate the sql command
        RSMConnection raConn = ( RSMConnection )
			getRAConnection( getName(), dbName );
        if ( raConn != null ) {
            try {
                int ver = raConn.getVersionNumber();
                // When ownerQualify is true the command adds the owner option to the mark request;
                // otherwise the plain mark command is used.
                String cmd = ( ownerQualify )
                                             ? _cmdBundle
                                                          .getCommand(
                                                                      MARK_OWNER_TABLE_FOR_REPLICATION,
                                                                      ver, tableName ) : _cmdBundle
                                                                                                   .getCommand( MARK_TABLE_FOR_REPLICATION,
                                                                                                                ver,
                                                                                                                tableName );
                Dbg.wassert( cmd != null, "Unable to get mark table command, RA version: " + ver );
                raConn.execute( cmd );
            } finally {
                // The RepAgent connection is unlocked whether or not the command succeeds.
                raConn.unlock();
            }
        } else {
            // No LAN or Mirror RepAgent for this server and database means nothing can be marked,
            // so an SQLException is raised.
            String args[] = { getName(), dbName };
            throw new SQLException( BundleManager.getString (
                                                             "HDSRes",
                                                             "RA_FOR_CONN_NOT_FND",
                                                             args ), "_RSM_", 3);
        }
    }


    /**
     * Unmark table for replication on this server.
     * 
     * @param dbName
     *            database containing table to unmark
     * @param table
     *            name of table to unmark
     */
    @Override
    public void unmarkTable( String dbName,
                             String owner,
                             String table )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (table != null) && (table.length() > 0), "Null or empty table name parameter." );
        // Same owner prefixing as markTable; the unmark command adds the force option.
        if ( (owner != null) && (owner.length() > 0) ) {
            table = owner + "." + table; //$NON-NLS-1$
        }

        // get the RepAgent for this database and generate the sql command
        RSMConnection raConn = (RSMConnection) 
			getRAConnection( getName(), dbName );
        if ( raConn != null ) {
            try {
                int ver = raConn.getVersionNumber();
                String cmd = _cmdBundle.getCommand( 
                    UNMARK_TABLE_FOR_REPLICATION, ver, table );
                Dbg.wassert( cmd != null, "Unable to get unmark table command, RA version: " + ver );
                raConn.execute( cmd );
            } finally {
                raConn.unlock();
            }
        } else {
            String args[] = { getName(), dbName };
            throw new SQLException( BundleManager.getString (
                                                             "HDSRes",
                                                             "RA_FOR_CONN_NOT_FND",
                                                             args ), "_RSM_", 3);
        }
    }


    /**
     * Return true if this <i>table </i> is marked for replication on this
     * server, and false otherwise.
     * 
     * @param dbName
     *            database containing table
     * @param tableName
     *            name of table
     */
    @Override
    public boolean isTableMarked( String dbName,
                                  String owner, String tableName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (tableName != null) && (tableName.length() > 0), "Null or empty table name parameter." );

        // see if this table is marked for replication
        boolean ret = false;
        // The table is loaded fresh each time to read its current replicate status.
        try {
            Table table =
				PluginSupport
					.getSemanticFactory( getDomainName() )
						.getTable( getName(), dbName, owner, tableName );
            table.loadTable();
            ret = table.getReplicateStatus();
        } catch ( SQLException e ) {
        	PluginSupport.showError(
                MessageText.formatExceptionMessage( e ), 
		        MessageText.formatSQLExceptionDetails( e ) 
	        );
        }

        return ret;
    }


    /**
     * Mark a table to be owner qualified.
     * 
     * @param dbName
     *            database containing the table
     * @param tableName
     *            table to mark to be replicated schema qualified
     */
    @Override
    public void ownerQualifyTable( String dbName,
                                   String owner, String tableName,
                                   boolean isOwnerQualified )
        throws SQLException
    {
        // intentionally does nothing for HDSs
    }


    /**
     * Return true if table is marked to be owner qualified, and false otherwise.
     * 
     * @param dbName
     *            database containing table
     * @param tableName
     *            name of table
     */
    @Override
    public boolean isTableOwnerQualified( String dbName,
                                          String owner, String tableName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (tableName != null) && (tableName.length() > 0), "Null or empty table name parameter." );

        boolean ret = false;
        // Like isTableMarked, a failure shows an error and returns false.
        try {
            Table table =
            	PluginSupport
					.getSemanticFactory( getDomainName() )
						.getTable( getName(), dbName, owner, tableName );
            table.loadTable();
            ret = table.getOwnerQualifiedStatus();
        } catch ( SQLException e ) {
            PluginSupport.showError(
                MessageText.formatExceptionMessage( e ), 
                MessageText.formatSQLExceptionDetails( e ) 
        	);
        }

        return ret;
    }


    /**
     * Mark a stored procedure for replication on this server.
     * 
     * @param dbName
     *            database containing procedure
     * @param procedureName
     *            name of procedure to mark
     */
    @Override
    public void markStoredProcedure( String dbName,
                                     String owner,
                                     String procedureName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (procedureName != null) && (procedureName.length() > 0), "Null or empty procedure name parameter." );
        // A non-empty owner is prefixed as "owner.procedure" before it is placed in the quoted
        // command argument.
        if ( (owner != null) && (owner.length() > 0) ) {
            procedureName = owner + "." + procedureName; //$NON-NLS-1$
        }

        // get the RepAgent for this database and generate the sql command
        RSMConnection raConn = 
        		(RSMConnection) getRAConnection( getName(), dbName );
        if ( raConn != null ) {
            try {
                int ver = raConn.getVersionNumber();
                String cmd = _cmdBundle.getCommand( 
                    MARK_PROC_FOR_REPLICATION, ver, procedureName );
                Dbg.wassert( cmd != null, "Unable to get mark procedure command, RA version: " + ver );
                raConn.execute( cmd );
            } finally {
                raConn.unlock();
            }
        } else {
            String args[] = { getName(), dbName };
            throw new SQLException( BundleManager.getString (
                                                             "HDSRes",
                                                             "RA_FOR_CONN_NOT_FND",
                                                             args ), "_RSM_", 3);
        }
    }


    /**
     * Unmark stored procedure for replication on this server.
     * 
     * @param dbName
     *            database containing procedure to unmark
     * @param procedureName
     *            name of procedure to unmark
     */
    @Override
    public void unmarkStoredProcedure( String dbName,
                                       String owner, String procedureName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (procedureName != null) && (procedureName.length() > 0), "Null or empty procedure name parameter." );
        // Same owner prefixing as markStoredProcedure; the unmark command adds the force option.
        if ( (owner != null) && (owner.length() > 0) ) {
            procedureName = owner + "." + procedureName; //$NON-NLS-1$
        }

        // get the RepAgent for this database and generate the sql command
        RSMConnection raConn = (RSMConnection)
			getRAConnection( getName(), dbName );
        if ( raConn != null ) {
            try {
                int ver = raConn.getVersionNumber();
                String cmd = _cmdBundle.getCommand( 
                    UNMARK_PROC_FOR_REPLICATION, ver, procedureName );
                Dbg.wassert( cmd != null, "Unable to get unmark procedure command, RA version: " + ver );
                raConn.execute( cmd );
            } finally {
                raConn.unlock();
            }
        } else {
            String args[] = { getName(), dbName };
            throw new SQLException( BundleManager.getString (
                                                             "HDSRes",
                                                             "RA_FOR_CONN_NOT_FND",
                                                             args ), "_RSM_", 3);
        }
    }


    /**
     * Return true if stored procedure is marked for replication on this server,
     * and false otherwise.
     * 
     * @param dbName
     *            database containing procedure
     * @param procedureName
     *            name of procedure
     */
    @Override
    public boolean isStoredProcedureMarked( String dbName,
                                            String owner,
                                            String procedureName )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (procedureName != null) && (procedureName.length() > 0),
                           "Null or empty procedure name parameter." );
        boolean ret = false;
        try {
            StoredProcedure procedure =
            	PluginSupport
					.getSemanticFactory( getDomainName() )
						.getStoredProcedure( getName(), dbName, owner, procedureName );
            procedure.loadStoredProcedure();
            ret = procedure.getReplicateStatus();
        } catch ( SQLException e ) {
            PluginSupport.showError(
                MessageText.formatExceptionMessage( e ), 
                MessageText.formatSQLExceptionDetails( e ) 
	        );
        }

        return ret;
    }


    /**
     * Mark a column for replication on this server.
     * 
     * @param dbName
     *            database containing table
     * @param tableName
     *            table of column
     * @param columnName
     *            name of column to mark
     */
    @Override
    public void markLOBColumn( 
        String dbName, String owner, 
        String tableName, String columnName, boolean preserve)
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (tableName != null) && (tableName.length() > 0), "Null or empty table name parameter." );
        // The owner prefix gives the quoted table argument, for example "dbo.docs"; the column
        // name is quoted separately.
        if ( (owner != null) && (owner.length() > 0) ) {
            tableName = owner + "." + tableName; //$NON-NLS-1$
        }

        // get the RepAgent for this database and generate the sql command
        RSMConnection raConn = (RSMConnection)
			getRAConnection( getName(), dbName );
        if ( raConn != null ) {
            try {
                int ver = raConn.getVersionNumber();
                // The third argument becomes the bare last parameter of the column command:
                // "enable" here and "disable" in unmarkLOBColumn. The preserve flag is not used.
                String args[] = 
                	{ tableName, columnName, "enable" }; //$NON-NLS-1$
                String cmd = _cmdBundle.getCommand( 
                    MARK_COLUMN_FOR_REPLICATION, ver, args );
                Dbg.wassert( cmd != null, "Unable to get procedure info command, RA version: " + ver );
                raConn.execute( cmd );
            } finally {
                raConn.unlock();
            }
        } else {
            String args[] = { getName(), dbName };
            throw new SQLException( BundleManager.getString (
                                                             "HDSRes",
                                                             "RA_FOR_CONN_NOT_FND",
                                                             args ), "_RSM_", 3);
        }
    }


    /**
     * Unmark lob column for replication on this server.
     * 
     * @param dbName
     *            database containing table
     * @param tableName
     *            table of column to unmark
     * @param columnName
     *            name of column to unmark
     */
    @Override
    public void unmarkLOBColumn( 
        String dbName, String owner, 
        String tableName, String columnName
        )
        throws SQLException
    {
        Dbg.wassert( (dbName != null) && (dbName.length() > 0), "Null or empty database parameter." );
        Dbg.wassert( (tableName != null) && (tableName.length() > 0), "Null or empty table name parameter." );
        if ( (owner != null) && (owner.length() > 0) ) {
            tableName = owner + "." + tableName; //$NON-NLS-1$
        }

        // get the RepAgent for this database and generate the sql command
        RSMConnection raConn = (RSMConnection)
			getRAConnection( getName(), dbName );
        if ( raConn != null ) {
            try {
                int ver = raConn.getVersionNumber();
                // Disabling uses the same column command as markLOBColumn, changing only the last
                // argument.
                String args[] = { tableName, columnName, "disable" }; //$NON-NLS-1$
                String cmd = _cmdBundle.getCommand( 
                    MARK_COLUMN_FOR_REPLICATION, ver, args );
                Dbg.wassert( cmd != null, 
                    "Unable to get procedure info command, RA version: " + ver 
                );
                raConn.execute( cmd );
            } finally {
                raConn.unlock();
            }
        } else {
            String args[] = { getName(), dbName };
            throw new SQLException( BundleManager.getString (
                                                             "HDSRes",
                                                             "RA_FOR_CONN_NOT_FND",
                                                             args ), "_RSM_", 3);
        }
    }

    /**
     * Get the connection of the RepAgent for this database.
     * 
     * @return connection of the RepAgent managing this database, or null
     */
    protected RSMConnection getRAConnection( String serverName,
                                             String dbName )
        throws SQLException
    {
        
        SemanticFactory factory = PluginSupport.
			getSemanticFactory( getDomainName() );
        
        // look for a LAN RepAgent first, then a Mirror RepAgent
        LANRepAgent ra = factory.getLANRepAgent( serverName, dbName );
        if ( ra != null ) {
            // The connection comes from the domain by the RepAgent's name, and callers must unlock
            // it when done.
            return (RSMConnection)getDomain().getConnection( ra.getName() );
        } else {
            MirrorRepAgent mra = factory.getMirrorRepAgent( serverName, dbName );
            if ( mra != null ) {
                return (RSMConnection)getDomain().getConnection( mra.getName() );
            }
        }

        // Null means no RepAgent manages this database, and callers turn that into an
        // SQLException.
        return null;
    }
}
