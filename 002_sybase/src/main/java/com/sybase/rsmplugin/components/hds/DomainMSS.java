package com.sybase.rsmplugin.components.hds;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.database.DomainDatabase;
import com.sybase.rsmplugin.components.storedprocedure.DomainStoredProcedure;
import com.sybase.rsmplugin.components.storedprocedure.Parameter;
import com.sybase.rsmplugin.components.table.Column;
import com.sybase.rsmplugin.components.table.DomainTable;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The DomainHDS semantic representation for a MSS interface domain.
 * It is introducing methods to handle databases, tables and stored procedures.
 */
public class DomainMSS extends DomainHDS {

	/**
	 * Retrieves the databases on this DataServer, possibly from the SQL domain.
	 * @return The list of databases managed by this DataServer.
	 * @exception java.sql.SQLException if any problem occurs while looking up the information - typically a query error.
	 */
	public List getDatabases () throws java.sql.SQLException {
		List answer = null;
		// Interface data servers are queried directly here. Any other kind is handed to the
		// superclass. A missing connection raises an SQLException instead of giving an empty list.
		if (isInterfaceDC()) {
			answer = new ArrayList();
			// retrieving the databases: asking the interface.
			RSMConnection connection = getDomain().getConnection(getName());
			//checking the object is still there.
			if (connection == null) {
				throw new SQLException (BundleManager.getString("ConnectionRes", "NULL_SERVER", getName()), "_RSM_", 3);
			} 
			int version = connection.getVersionNumber();
			// No useDatabase call here: the query names master..sysdatabases explicitly, so it
			// works from whatever database is current.
			String cmd = _cmdBundle.getCommand(GET_DATABASES, version);
			Dbg.wassert(cmd != null, "Unable to get databases command, interface server version: " + version);
			RSMResultSet rs = new RSMResultSet(connection);
			try {
				rs.open (cmd);				
				while (rs.getNextRow()) {	
					String dbName = rs.getColumnString(1);
					//the only mandatory field for now is the name.					
					if (dbName != null && dbName.length() > 0 ) {
						// Columns follow the select order: 1 name, 2 status, 3 dbid. Rows with an
						// empty name are dropped.
						DomainDatabase sproc = new DomainDatabase (getName(), dbName, getDomain());
						//the status.
						int status = rs.getColumnInt (2); 
						sproc.setStatus (status);												
						//the DBID.
						int dbid = rs.getColumnInt(3);
						sproc.setDBID (dbid);
						answer.add (sproc);
					} // if
				} // while ( rs.getNextRow())
			} finally {
				rs.close();
				// Pairs with getConnection above. The connection is unlocked even when the query
				// or a row read throws.
				connection.unlock();
			} // end of try ... finally
		} else {
			//not an interface connection: let the ase (for instance) handle this.
			answer = super.getDatabases();
		} // if ( isInterfaceDC())
		// done:
		return answer;
	} // getDatabases()


	
	/**
	 * Finds TABLES on the Database.
	 * @param db The database in which the tables must be found.
	 * @return list of tables as DomainTable instances.
	 * @exception java.sql.SQLException when the sql query returns an error.
	 */
	public List getTables(String db) throws java.sql.SQLException {
		Dbg.wassert (db != null && db.length() > 0, "Null or empty database parameter.");
		List answer = null;		
		if (isInterfaceDC()) {
			// switch to the database for queries.
			// useDB will raise a SQLException if a problem occurs
			useDatabase(db);
			answer = new ArrayList();
			// useDatabase has already run and unlocked the connection. This lookup takes it again,
			// and the unqualified sysobjects/sysusers query depends on the database switch made
			// there.
			RSMConnection connection = getDomain().getConnection(getName());
			if (connection == null) {
				throw new SQLException (BundleManager.getString("ConnectionRes", "NULL_SERVER", getName()), "_RSM_", 3);
			} 
			int version = connection.getVersionNumber();
			String cmd = _cmdBundle.getCommand(GET_TABLES, version);
			Dbg.wassert(cmd != null, "Unable to retrieve the get_tables command, interface server version: " + version);
			RSMResultSet rs = new RSMResultSet(connection);
			try {
				rs.open (cmd);								
				// adding tables.
				while (rs.getNextRow()) {
					String ownerName = rs.getColumnString(1);
					String tableName = rs.getColumnString(2);					
					//the only mandatory fields for now are: owner and name.
					if ( ownerName != null && ownerName.length() > 0 && tableName != null && tableName.length() > 0 ) {
						DomainTable table = new DomainTable (getName(), db, ownerName, tableName, getDomain());
						//the status.
						int status = rs.getColumnInt (3); 
						table.setStatus (status);						
						//no need for the optional stat2 field.
						table.setStat2 (0);
						answer.add(table);
					} else {
						Dbg.wassert(false, "Unexpected null or empty column in table result set.");
					} //if (...)
				} // while (rs.getNextRow())
			} finally {
				rs.close();
				connection.unlock();
			} // end of try ... finally			
		} else {
			answer = super.getTables(db);
		} // if ( isInterfaceDC())		
		// done: this one is fine too.
		return answer;
	} // getTables ( String )
	

	private static final String GET_TABLE	= "GET_TABLE";
		
	/**
	 * Finds the TABLE on the indicated Database.  
	 * @param db The database in which the tables must be found.
	 * @param owner the table's owner.
	 * @param tableName the table's name.
	 * @return The DomainTable if any matching was found or null if not.
	 * @exception java.sql.SQLException when the sql query returns an error.
	 * Should never happen really.
	 */
	public DomainTable getTable (String db, String owner, String tableName) throws java.sql.SQLException {
		Dbg.wassert (db != null && db.length() > 0, "Null or empty database parameter.");
		Dbg.wassert (owner != null && owner.length() > 0, "Null or empty table owner parameter.");
		Dbg.wassert (tableName != null && tableName.length() > 0, "Null or empty table name parameter.");
		DomainTable answer = null;		
		if (isInterfaceDC()) {
			// switch to the database for queries.
			// useDB will raise a SQLException if a problem occurs
			useDatabase(db);
			RSMConnection connection = getDomain().getConnection(getName());
			if (connection == null) {
				throw new SQLException (BundleManager.getString("ConnectionRes", "NULL_SERVER", getName()), "_RSM_", 3);
			} 
			int version = connection.getVersionNumber();
			// GET_TABLE places both values between single quotes, so each embedded single quote is
			// doubled: ab'c becomes ab''c. In that template a value of * matches any owner or any
			// name.
			String[] params = new String [] { escapeQuotes(owner, "'"), escapeQuotes(tableName, "'") };			
			String cmd = _cmdBundle.getCommand(GET_TABLE, version, params);			
			Dbg.wassert(cmd != null, "Unable to retrieve the get_tables command, interface server version: " + version);
			RSMResultSet rs = new RSMResultSet(connection);
			try {
				rs.open (cmd);								
				// no while. There is only one such table.
				if (rs.getNextRow()) {
					String ownerName = rs.getColumnString(1);
					String name = rs.getColumnString(2);					
					//the only mandatory fields for now are: owner and name.
					if ( ownerName != null && ownerName.length() > 0 && ownerName.equals(owner) && name != null && name.length() > 0 && name.equals(tableName)) {
						answer = new DomainTable (getName(), db, ownerName, name, getDomain());
						//the status.
						int status = rs.getColumnInt (3); 
						answer.setStatus (status);						
						//no need for the optional stat2 field.
						answer.setStat2 (0);						
					} else {
						Dbg.wassert(false, "Unexpected null or empty column in table result set.");
					} //if (...)
				} // if (rs.getNextRow())
			} finally {
				rs.close();
				connection.unlock();
			} // end of try ... finally			
		} else {
			answer = super.getTable(db, owner, tableName);
		} // if ( isInterfaceDC())
		
		// done: skipping the table if none found, not an error.
		return answer;		
	} // getTable ( String, String, String )
	
	/**
	 * Get the the columns in a given table: allows to handle properly the keys
	 * if they exist. The flag is set on the columns.
	 * @param db The database that contains the table whose columns must be retrieved.
	 * @param owner The table findings scope.
	 * @param tableName The table whose columns must be retrieved.
	 * @return A List of columns defining the table passed in.
	 * @exception java.sql.SQLException
	 */
	public List getColumns(String db, String owner, String tableName) throws java.sql.SQLException {
		Dbg.wassert (db != null && db.length() > 0, "Null or empty database parameter.");
		Dbg.wassert (owner != null && owner.length() > 0, "Null or empty table owner parameter.");
		Dbg.wassert (tableName != null && tableName.length() > 0, "Null or empty table name parameter.");
		List answer = null;		
		if (isInterfaceDC()) {
			// switch to the database for queries.
			// useDB will raise a SQLException if a problem occurs
			useDatabase(db);
			answer = new ArrayList();
			RSMConnection connection = getDomain().getConnection(getName());
			if (connection == null) {
				throw new SQLException (BundleManager.getString("TableRes", "NULL_SERVER", getName()), "_RSM_", 3);
			} 
			int version = connection.getVersionNumber();
			String[] params = new String [] { escapeQuotes(owner, "'"), escapeQuotes(tableName, "'") };			
			String cmd = _cmdBundle.getCommand(GET_COLUMNS, version, params);			
			Dbg.wassert(cmd != null, "Unable to retrieve the get columns command, interface server version: " + version);
			RSMResultSet rs = new RSMResultSet(connection);
			try {
				rs.open (cmd);								
				// adding columns.
				while (rs.getNextRow()) {	
					// Columns 1 and 2 hold the owner and table name and are not used. Columns 3 to
					// 7 are column name, type name, length, colid and status. Column takes
					// position before length.
					String name = rs.getColumnString (3);
					// Every column starts as a non-key column. Keys are marked afterwards from
					// getKeyColumns.
					int isKey = 0;
					String type = rs.getColumnString (4);
					int length = rs.getColumnInt (5);
					int position = rs.getColumnInt (6);
					int status = rs.getColumnInt (7);					
					answer.add( new Column(name, type, isKey, position, length, status, getDomain()));
				} // while (rs.getNextRow())
			} finally {
				rs.close();
				connection.unlock();
			} // end of try ... finally
			// the key columns.
			List keys = getKeyColumns(db, owner, tableName);
			//marking keys as needed.
			ListIterator it = keys.listIterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				// Each key name marks at most the first column with exactly that name. Key names
				// with no matching column are ignored, and null or empty ones are skipped.
				if ( key != null && key.length() > 0) {
					boolean found = false;
					//go through the columns to mark columns found as key columns.
					ListIterator colIter = answer.listIterator ();
					while (colIter.hasNext() && !found) {
						Column col = (Column) colIter.next();
						if (col.getName().equals(key)) {
							col.setKey(true);
							found = true;
						} // if (col...)
					} // while (colIter ...)
				} // if (key ...)
			} // while (it ...)
		} else {
			answer = super.getColumns(db, owner, tableName);
		} // if ( isInterfaceDC())		
		// done: this is fine.
		return answer;
	} // getColumns (String , String)
	
	/**
	 * The SQL Getter for the key columns in a given table.
	 * @param db The database that contains the table whose columns must be retrieved.  
	 * @param owner The owner of the table whose key columns must be retrieved.
	 * @param tableName The table whose key columns are to be retrieved.
	 * @return A List of the names of the key columns of the table.
	 * @exception java.sql.SQLException The SQL problem if there are any.
	 */
	public List getKeyColumns(String db, String owner, String tableName) throws java.sql.SQLException {
		Dbg.wassert (db != null && db.length() > 0, "Null or empty database parameter.");
		Dbg.wassert (owner != null && owner.length() > 0, "Null or empty table owner parameter.");
		Dbg.wassert (tableName != null && tableName.length() > 0, "Null or empty table name parameter.");
		List answer = null;		
		if (isInterfaceDC()) {
			// switch to the database for queries.
			// useDB will raise a SQLException if a problem occurs
			useDatabase(db);
			// This list holds plain column names as Strings, not Column instances.
			answer = new ArrayList();
			RSMConnection connection = getDomain().getConnection(getName());
			if (connection == null) {
				throw new SQLException (BundleManager.getString("TableRes", "NULL_SERVER", getName()), "_RSM_", 3);
			} 
			int version = connection.getVersionNumber();
			// order is inverted here.
			String[] params = new String [] { escapeQuotes(tableName, "\""), escapeQuotes(owner, "\"") };			
			String cmd = _cmdBundle.getCommand(GET_COLUMNS_KEYS, version, params);			
			Dbg.wassert(cmd != null, "Unable to retrieve the get key columns command, interface server version: " + version);
			RSMResultSet rs = new RSMResultSet(connection);
			try {
				rs.open (cmd);								
				// adding columns.
				while (rs.getNextRow()) {	
					// The key column name is read from the second column of the sp_special_columns
					// result.
					String name = rs.getColumnString (2);
					//only adding if not empty.
					if ( name != null && name.length() > 0 ) {
						answer.add (name);
					} else {
						Dbg.wassert(false, "Unexpected null or empty column in table result set.");
					}
				} // while (rs.getNextRow())
			} finally {
				rs.close();
				connection.unlock();
			} // end of try ... finally
			
		} else {
			answer = super.getKeyColumns(db, owner, tableName);
		} // if ( isInterfaceDC())		
		// done: this is fine.
		return answer;
	} // getKeyColumns (String, String)
	
	// the sql commands and their contents.	
	private static final String GET_DATABASES = "GET_DATABASES";
	private static final String USE_DATABASE = "USE_DATABASE";
	private static final String GET_TABLES = "GET_TABLES";
	private static final String GET_COLUMNS = "GET_COLUMNS";
	private static final String GET_COLUMNS_KEYS = "GET_COLUMNS_KEYS";
	private static final String GET_STORED_PROCEDURES = "GET_STORED_PROCEDURES";
	private static final String GET_STORED_PROCEDURE = "GET_STORED_PROCEDURE";
	/**
	 * In the templates below, those that take parameters write each literal single quote doubled
	 * (''U'', ''*''). GET_DATABASES, GET_TABLES and GET_STORED_PROCEDURES take none and use plain
	 * single quotes. Keep this split when editing a template. Every entry is registered under
	 * version 1200.
	 */
	private static final String GET_PARAMETERS = "GET_PARAMETERS";	

	// lesser commands and contents used in this class.
	private static final Object[][] contents = {
		{ GET_DATABASES, 		new Integer(1200), "select name, status, dbid from master..sysdatabases" },
		{ USE_DATABASE,		new Integer(1200), "use {0}" },
		{ GET_TABLES,			new Integer(1200), "select sysusers.name, sysobjects.name, sysstat, sysobjects.type\n\tfrom sysobjects, sysusers\n\twhere sysobjects.type = 'U'\n\tand sysusers.uid=sysobjects.uid\n\torder by sysobjects.name"	},
		{ GET_TABLE,			new Integer(1200), "select sysusers.name, sysobjects.name, sysstat, sysobjects.type\n\tfrom sysobjects, sysusers\n\twhere sysobjects.type = ''U''\n\tand sysusers.uid=sysobjects.uid\n\tand (''{0}'' = ''*'' or sysusers.name = ''{0}'')\n\tand (''{1}'' = ''*'' or sysobjects.name = ''{1}'')"	},
		{	GET_COLUMNS,		new Integer(1200), "select distinct u.name, a.name, b.name, c.name, b.length, colid, b.status\n\tfrom sysusers u, sysobjects a, syscolumns b, systypes c\n\twhere a.type = ''U'' and b.id=a.id and b.xusertype=c.xusertype\n\tand b.xtype=c.xtype and a.uid = u.uid\n\tand (''{0}'' = ''*'' or u.name = ''{0}'')\n\tand (''{1}'' = ''*'' or a.name = ''{1}'')\n\torder by colid"},
		{	GET_COLUMNS_KEYS,	new Integer(1200), "sp_special_columns \"{0}\", \"{1}\""	},
		{	GET_STORED_PROCEDURES,		new Integer(1200), "select sysusers.name, sysobjects.name, sysstat\n\tfrom sysobjects, sysusers\n\twhere sysobjects.type = 'P'\n\tand sysusers.uid=sysobjects.uid\n\torder by sysobjects.name"	},
		{	GET_STORED_PROCEDURE,		new Integer(1200), "select sysusers.name, sysobjects.name, sysstat\n\tfrom sysobjects, sysusers\n\twhere sysobjects.type = ''P''\n\tand sysusers.uid=sysobjects.uid\n\tand (\"{0}\" = ''*'' or sysusers.name = \"{0}\")\n\tand (\"{1}\" = ''*'' or sysobjects.name = \"{1}\")" },
		{	GET_PARAMETERS,		new Integer(1200), "select distinct u.name, a.name, b.name, c.name, b.length, colid\n\tfrom sysusers u, sysobjects a, syscolumns b, systypes c\n\twhere a.type = ''P'' and b.id=a.id and b.xusertype=c.xusertype\n\tand b.xtype=c.xtype and a.uid = u.uid\n\tand (\"{0}\" = ''*'' or u.name = \"{0}\")\n\tand (\"{1}\" = ''*'' or a.name = \"{1}\")\n\torder by a.name, b.name "			}
	};

	// the translation bundle.
	private static CommandBundle _cmdBundle = new CommandBundle(contents);

	/**
	 * Doubles the given quote character inside a value placed between such quotes in a command.
	 * @param value The value to place in the command.
	 * @param quote The quote character enclosing the value.
	 * @return The value with every quote character doubled.
	 */
	private static String escapeQuotes(String value, String quote) {
		// A null value is returned unchanged, so a null parameter reaches the command as null.
		if (value == null) {
			return null;
		}
		// Every occurrence is doubled, not only the first: with quote ', x'y'z becomes x''y''z.
		return value.replace(quote, quote + quote);
	} // escapeQuotes (String, String)
	
	/**
	 * Builds the DomainMSS given an input DataServer and the underlying interface domain.
	 * @param dsName The name of the managed dataserver
	 * @param domain The interface domain managing the above dataserver.
	 */
	public DomainMSS (String dsName, EnvDomain domain) {
		super (dsName, domain);
		//overall stats.
		//getting status.
		StatusSO status = getDomain().getStatus (getType(), getName());
		// With no status object, only the state is set, to 3. Reasons are not set here.
		if (status != null) {
			setState(status.getRSState());
			setReasons(status.getReasons());			
		} else {
			setState(3);
		} // if else (...)		
	} // ctor ()
	
	/**
	 * Lists STORED PROCEDURES type of semantics for this DataServer, possibly from the SQL domain. 
	 * @param database the database from which to list the semantics
	 * @return The list (possibly empty) of stored procedures managed by this dataserver.
	 * @exception java.sql.SQLException if any problem occurs while looking up the information - typically a query error.
	 */
	public List getStoredProcedures (String database) throws java.sql.SQLException {
		Dbg.wassert (database != null && database.length() > 0, "Null or empty database parameter.");		
		List answer = null;
		if (isInterfaceDC()) {
			// switch to the database for queries.
			// useDB will raise a SQLException if a problem occurs
			useDatabase(database);
			// Stored procedures are read from the system tables of the database just switched to.
			answer = new ArrayList();
			// retrieving the stored procedures on the database: asking the interface.
			RSMConnection connection = getDomain().getConnection(getName());
			//checking the object is still there.
			if (connection == null) {
				throw new SQLException (BundleManager.getString("ConnectionRes", "NULL_SERVER", getName()), "_RSM_", 3);
			} 
			int version = connection.getVersionNumber();
			String cmd = _cmdBundle.getCommand(GET_STORED_PROCEDURES, version);			
			Dbg.wassert(cmd != null, "Unable to retrieve the get stored procedure command, interface server version: " + version);
			RSMResultSet rs = new RSMResultSet(connection);
			try {
				rs.open (cmd);				
				while (rs.getNextRow()) {	
					String ownerName = rs.getColumnString(1);
					String sprocName = rs.getColumnString(2);					
					//the only mandatory fields for now are: owner and name.					
					if ( ownerName != null && ownerName.length() > 0 && sprocName != null && sprocName.length() > 0) {
						DomainStoredProcedure sproc = new DomainStoredProcedure (getName(), database, ownerName, sprocName, getDomain());
						//the status.
						int status = rs.getColumnInt (3); 
						sproc.setStatus (status);												
						answer.add (sproc);
					} else {
						Dbg.wassert(false, "Unexpected null or empty column in table result set.");
					} // if
				} // while ( rs.getNextRow())
			} finally {
				rs.close();
				connection.unlock();
			} // end of try ... finally
		} else {
			//not an interface connection: let the ase (for instance) handle this.
			answer = super.getStoredProcedures(database);
		} // if ( isInterfaceDC())		
		// done:
		return answer;
	} //getStoredProcedures

	/**
	 * Finds a STORED to return, null if none found. 
	 * @param database the database from which to list the semantics
	 * @param owner The stored proc owner: there could be more than one with the exact name in a database.
	 * @param name The stored proc name: could return either a DomainStoredProcedure instance or null, should never list more than one.
	 * @return The stored procedure if any found with the exact input parameters, or null if not
	 * @exception java.sql.SQLException if any problem occurs while looking up the information - should never happen.
	 */
	public DomainStoredProcedure getStoredProcedure (String database, String owner, String name) throws java.sql.SQLException {
		Dbg.wassert (database != null && database.length() > 0, "Null or empty database parameter.");		
		Dbg.wassert (owner != null && owner.length() > 0, "Null or empty table owner parameter.");
		Dbg.wassert (name != null && name.length() > 0, "Null or empty stored procedure name parameter.");
		DomainStoredProcedure answer = null;
		if (isInterfaceDC()) {
			// switch to the database for queries.
			// useDB will raise a SQLException if a problem occurs
			useDatabase(database);
			// retrieving the stored procedures on the database: asking the interface.
			RSMConnection connection = getDomain().getConnection(getName());
			//checking the object is still there.
			if (connection == null) {
				throw new SQLException (BundleManager.getString("ConnectionRes", "NULL_SERVER", getName()), "_RSM_", 3);
			} 
			int version = connection.getVersionNumber();
			// GET_STORED_PROCEDURE places these values between double quotes, so double quotes are
			// doubled here. getTable doubles single quotes instead, because its template uses
			// those.
			String[] params = new String [] { escapeQuotes(owner, "\""), escapeQuotes(name, "\"") };			
			String cmd = _cmdBundle.getCommand(GET_STORED_PROCEDURE, version, params);			
			Dbg.wassert(cmd != null, "Unable to retrieve the get stored procedure command, interface server version: " + version);
			RSMResultSet rs = new RSMResultSet(connection);			
			try {
				rs.open (cmd);												
				//no while loop: there can't be more than one such sproc.
				if (rs.getNextRow()) {	
					String ownerName = rs.getColumnString(1);
					String sprocName = rs.getColumnString(2);					
					//the only mandatory fields for now are: owner and name and they must match the input ones.					
					if ( ownerName != null && ownerName.length() > 0 && ownerName.equals(owner) && sprocName != null && sprocName.length() > 0 && sprocName.equals(name)) {
						answer = new DomainStoredProcedure (getName(), database, ownerName, sprocName, getDomain());
						//the status.
						int status = rs.getColumnInt (3); 
						answer.setStatus (status);												
					} else {
						Dbg.wassert(false, "Unexpected null or empty column in table result set.");
					} //if
				} //if
			} finally {
				rs.close();
				connection.unlock();
			} // end of try ... finally			
		} else {
			//no interface to handle this model, should let the superclass do this.
			answer = super.getStoredProcedure(database, owner, name);
		} // if ( isInterfaceDC())		
		// done: returning null if none found: no error.
		return answer;		
	} //getStoredProcedure (String, String)	
	
	/**
	 * Gets the parameters of the indicated stored procedure technically:
	 * getting the columns, possibly from the SQL domain.
	 * @param database The database containing the stored procedure whose parameters must be retrieved from.
	 * @param owner The owner of the stored proc to get parameters of.
	 * @param name Name of the stored proc to get the parameters of.
	 * @return List of Parameter instances.
	 */
	public List getParameters(String database, String owner, String name) throws java.sql.SQLException {
		Dbg.wassert (database != null && database.length() > 0, "Null or empty database parameter.");
		Dbg.wassert (owner != null && owner.length() > 0, "Null or empty table owner parameter.");
		Dbg.wassert (name != null && name.length() > 0, "Null or empty table name parameter.");
		List answer = null;		
		if (isInterfaceDC()) {
			// switch to the database for queries.
			// useDB will raise a SQLException if a problem occurs
			useDatabase(database);
			answer = new ArrayList();
			RSMConnection connection = getDomain().getConnection(getName());
			if (connection == null) {
				throw new SQLException (BundleManager.getString("ASERes", "NULL_SERVER", getName()), "_RSM_", 3);
			}
			int version = connection.getVersionNumber();
			String[] params = new String [] { escapeQuotes(owner, "\""), escapeQuotes(name, "\"") };			
			String cmd = _cmdBundle.getCommand(GET_PARAMETERS, version, params);			
			Dbg.wassert(cmd != null, "Unable to retrieve the get parameters command, interface server version: " + version);
			RSMResultSet rs = new RSMResultSet(connection);
			try {
				rs.open (cmd);								
				// adding parameters.
				while (rs.getNextRow()) {	
					// Columns 3 to 6 are parameter name, type name, length and colid. Parameters
					// built here always have key flag 0 and status 0.
					String paramName = rs.getColumnString(3);
					String type = rs.getColumnString (4);
					int length = rs.getColumnInt (5);
					int position = rs.getColumnInt (6);					
					answer.add( new Parameter(paramName, type, 0, position, length, 0, getDomain()));
				} // while (rs.getNextRow())
			} finally {
				rs.close();
				connection.unlock();
			} // end of try ... finally
		} else {
			answer = super.getParameters(database, owner, name);
		} // if ( isInterfaceDC())
		// done: this one is fine too.
		return answer;
	} //getParameters (String , String)
	
	/**
	 * Returns the UDD class that this DomainMSS belongs to.
	 * @return The UDD class "rs_msss_dt_class".
	 */
	public String getUDDClass() {
		return "rs_msss_dt_class";
	}
	
	/**
	 * Determines the default function string class.
	 * @return the default function string class.
	 */
	public String getFunctionStringClass() {
		return "rs_msss_function_class";
	}
	
	/**
	 * Returns true
	 * @return true.
	 */
	public boolean supportsDBs() {
		return true;
	} //supportsDBs()
	
	/**
	 * We do support stored procedures for MSS.
	 * @return true.
	 */
	public boolean supportsStoredProcedures() {
		return true;
	} //supportsStoredProcedures ()
	
	/**
	 * Use database method overriding. Actually looks very much like a sybase one.
	 * @param database The name of the database to use, this object database name.
	 * @exception java.sql.SQLException if something goes wrong.
	 */
	protected void useDatabase(String database) throws java.sql.SQLException {
		// Every interface-side table, column, stored procedure and parameter lookup calls this
		// first, because those queries read the current database's sysobjects and syscolumns
		// without qualification.
		if (isInterfaceDC()) {
			RSMConnection connection = getDomain().getConnection(getName());
			// see if connection exists.
			if (connection == null) {
				throw new SQLException (BundleManager.getString("ConnectionRes", "NULL_SERVER", getName()), "_RSM_", 3);
			} // if (connection == null)
			int version = connection.getVersionNumber();
			String cmd = _cmdBundle.getCommand(USE_DATABASE, version, database);
			Dbg.wassert(cmd != null, "Unable to get the use database command, interface server version: " + version);
			// The connection is unlocked even when the switch fails. The SQLException from execute
			// still reaches the caller, so the query that would follow never runs.
			try {
				// change db.		
				connection.execute(cmd);				
			} finally {
				connection.unlock();
			} //try finally
		} else {
			//not an interface server: letting the superclass handle this.
			super.useDatabase(database);
		} //if (isInterfaceDC())
	} // useDatabase (String)
} // class DomainMSS
