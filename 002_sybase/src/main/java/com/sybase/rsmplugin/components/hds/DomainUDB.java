/*
 * Answers catalog queries for a DB2 data server by running SQL against the SYSIBM catalog tables
 * when the connection is an interface driver connection, and otherwise hands each call to the
 * superclass. SQL templates live in a static CommandBundle; each is fetched by key and the
 * connection's version number, with {0} and {1} filled from the owner and table name. Every query
 * method gets the connection from the domain, opens an RSMResultSet, and closes the result set and
 * unlocks the connection in a finally block. getColumns calls getKeyColumns once its own result
 * set is done and marks the matching columns as keys. The database list comes from the connection
 * attributes rather than a query.
 */
package com.sybase.rsmplugin.components.hds;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.database.DomainDatabase;
import com.sybase.rsmplugin.components.table.Column;
import com.sybase.rsmplugin.components.table.DomainTable;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.HDSConnAttributes;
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
 * The DomainUDB is simply a DB2 implementation of the DomainHDS class.  It is only neccessary to
 * override the key methods relevant to DB2.
 */
public class DomainUDB extends DomainHDS {

	// get_tables command
	private static final String GET_TABLES = "GET_TABLES";
	private static final String GET_TABLE = "GET_TABLE";
	private static final String GET_COLUMNS = "GET_COLUMNS";
	private static final String GET_COLUMNS_KEYS = "GET_COLUMNS_KEYS";
	/**
	 * Each row is a command key, an Integer and the SQL text. Templates fetched with parameters
	 * write every quote as '' while GET_TABLES, fetched without parameters, writes plain quotes,
	 * so keep quoting in step with how each template is fetched.
	 */
	private static final Object[][] contents = {
		{
			GET_TABLES, new Integer(1200),
				"SELECT T1.CREATOR, T1.NAME, 0, 'U'\n" +
				"\tFROM SYSIBM.SYSTABLES T1\n" +
				"\tWHERE ( T1.CREATOR != 'SYSCAT' ) AND ( T1.CREATOR != 'SYSSTAT' )\n" +
				"\tAND ( T1.CREATOR != 'SYSIBM' )"
		},

		{
			GET_TABLE, new Integer(1200),
				"SELECT T1.CREATOR, T1.NAME, 0, ''U''\n" +
				"\tFROM SYSIBM.SYSTABLES T1\n" +
				"\tWHERE ( T1.CREATOR = ''{0}'' )\n" +
				"\tAND ( T1.CREATOR != ''SYSCAT'' ) AND ( T1.CREATOR != ''SYSSTAT'' )\n" +
				"\tAND ( T1.CREATOR != ''SYSIBM'' )\n" +
				"\tAND ( T1.NAME = ''{1}'' )"
		},

		{
			GET_COLUMNS, new Integer(1200),
				"SELECT T1.CREATOR, T2.TBNAME, T2.NAME, T2.COLTYPE, T2.LENGTH, T2.COLNO, 1\n" +
				"\tFROM SYSIBM.SYSTABLES T1, SYSIBM.SYSCOLUMNS T2\n" +
				"\tWHERE T1.NAME = T2.TBNAME\n" +
				"\tAND T1.CREATOR = T2.TBCREATOR\n" +
				"\tAND (T1.CREATOR = ''{0}'')\n" +
				"\tAND (T1.NAME = ''{1}'')\n" +
				"\tAND T2.COLTYPE ^= ''BLOB''\n" +
				"\tAND T2.COLTYPE ^= ''CLOB''\n" +
				"\tUNION\n" +
				"\tSELECT T1.CREATOR, T2.TBNAME, T2.NAME, T2.COLTYPE, T2.LENGTH, T2.COLNO, 2\n" +
				"\tFROM SYSIBM.SYSTABLES T1, SYSIBM.SYSCOLUMNS T2\n" +
				"\tWHERE T1.NAME = T2.TBNAME\n" +
				"\tAND T1.CREATOR = T2.TBCREATOR\n" +
				"\tAND (T1.CREATOR = ''{0}'')\n" +
				"\tAND (T1.NAME = ''{1}'')\n" +
				"\tAND (T2.COLTYPE  = ''CLOB'' OR T2.COLTYPE = ''BLOB'')\n" +
				"\tORDER BY 6"
		},

		{
			GET_COLUMNS_KEYS, new Integer(1200),
				"SELECT 0, T1.NAME, 0, T1.COLTYPE, T1.LENGTH, T1.LENGTH, T1.SCALE\n" +
				"\tFROM SYSIBM.SYSCOLUMNS T1\n" +
				"\tWHERE T1.TBCREATOR = ''{0}''\n" +
				"\tAND T1.TBNAME = ''{1}''\n" +
				"\tAND T1.KEYSEQ > 0\n" +
				"\tORDER BY 2"
			}
	};

	/**
	 * Built once from contents and shared by every instance.
	 */
	private static CommandBundle _cmdBundle = new CommandBundle(contents);

	/**
	 * Takes its state and reasons from the domain's status object; if none is found, the state is
	 * set to 3.
	 */
	public DomainUDB(String domainName, EnvDomain env) {
		super(domainName, env);

		// Setup semantic layer state attributes
		StatusSO so = getDomain().getStatus(getType(), getName());
		if (so != null) {
			setState(so.getRSState());
			setReasons(so.getReasons());
		} else {
			// We should always find it.
			setState(3);
		}
	}

	public boolean supportsDBs() {
		return false;
	}

	/**
	 * Overrides DomainHDS.supportsStoredProcedures().  Until such time as support for stored
	 * procedures in UDB is added, this method will return false.
	 */
	public boolean supportsStoredProcedures() {
		return false;
	}

	/**
	 * Overrides DomainHDS.getUDDClass().  The DB2 udd class is rs_udb_dt_class.
	 */
	public String getUDDClass() {
		return "rs_udb_dt_class";
	}

	/**
	 * Overrides DomainHDS.getFunctionStringClass().  The DB2 udd function string class is rs_udb_function_class.
	 */
	public String getFunctionStringClass() {
		return "rs_udb_function_class";
	}

	/**
	 * Returns at most one DomainDatabase, named by the HDSConnAttributes database; the list is
	 * empty when the attributes are missing, are not HDSConnAttributes, or hold an empty name.
	 */
	public List getDatabases() throws SQLException {
		DomainDatabase domainDatabase = null;
		List list = new ArrayList();

		ConnAttributes connAttributes = getDomain().getServer(getName());
		if (connAttributes != null && connAttributes instanceof HDSConnAttributes) {
			String dbName = ((HDSConnAttributes) connAttributes).getDatabase();
			if (dbName != null && dbName.length() > 0) {
				domainDatabase = new DomainDatabase(getName(), dbName, getDomain());
				// Status and DBID are fixed at 0, since no catalog query backs this entry.
				domainDatabase.setStatus(0);
				domainDatabase.setDBID(0);

				list.add(domainDatabase);
			}
		}

		return list;
	}

	/**
	 * Does nothing; the query methods still call it first, and their SQL selects tables by creator
	 * and name instead of switching databases.
	 */
	protected void useDatabase(String database) throws SQLException {}

	/**
	 * Lists every catalog table whose creator is not SYSCAT, SYSSTAT or SYSIBM; the database
	 * argument only labels each DomainTable.
	 */
	public List getTables(String database) throws SQLException {

		Dbg.wassert(database != null && database.length() > 0, "Null or empty database parameter.");
		List list = null;
		DomainTable domainTable = null;

		// Following logic only valid for Interface Driver Connections.
		if (isInterfaceDC()) {
			useDatabase(database);

			list = new ArrayList();

			RSMConnection connection = getDomain().getConnection(getName());
			// A missing connection fails before the try block, so there is nothing to close or
			// unlock.
			if (connection == null) {
				throw new SQLException(BundleManager.getString("ConnectionRes",
						"NULL_SERVER", getName()), "_RSM_", 3);
			}

			int versionNum = connection.getVersionNumber();

			// Get the GetTableCmmand template
			String cmd = _cmdBundle.getCommand(GET_TABLES, versionNum);
			Dbg.wassert(cmd != null, "Unable to retrieve the get_tables command, " +
					"interface server version: " + versionNum);

			RSMResultSet rs = new RSMResultSet(connection);

			try {
				rs.open(cmd);

				while (rs.getNextRow()) {
					// Get column values
					String owner = rs.getColumnString(1);
					String name = rs.getColumnString(2);

					if (owner != null && owner.length() > 0 && name != null &&
						name.length() > 0) {
						domainTable = new DomainTable(getName(), database, owner, name, getDomain());
						// The third result column is the constant 0 from the query, so the status
						// is always 0 here.
						domainTable.setStatus(rs.getColumnInt(3));
						domainTable.setStat2(0);

						list.add(domainTable);
					} else {
						// Rows with a null or empty owner or name are reported and skipped, so the
						// list can be shorter than the result set.
						Dbg.wassert(false, "Unexpected null or empty column in table result set.");
					}
				}
			} finally {
				// Runs even when open or a row read throws, so the connection is always unlocked
				// once it has been obtained.
				rs.close();
				connection.unlock();
			}
		} // if (isInterfaceDC)
		else {
			list = super.getTables(database);
		}

		return list;
	}

	/**
	 * Returns null when the query yields no row or when the first row's creator and name do not
	 * equal the owner and name arguments exactly; only the first row is read.
	 */
	public DomainTable getTable(String database, String owner, String name) throws SQLException {
		Dbg.wassert(database != null && database.length() > 0, "Null or empty database parameter.");
		Dbg.wassert(owner != null && owner.length() > 0,
			"Null or empty table owner parameter.");
		Dbg.wassert(name != null && name.length() > 0,
			"Null or empty table name parameter.");

		DomainTable domainTable = null;

		// Following logic only valid for Interface Driver Connections.
		if (isInterfaceDC()) {
			useDatabase(database);

			RSMConnection connection = getDomain().getConnection(getName());
			if (connection == null) {
				throw new SQLException(BundleManager.getString("ConnectionRes",
						"NULL_SERVER", getName()), "_RSM_", 3);
			}

			int versionNum = connection.getVersionNumber();

			// Get the GetTableCmmand template
			String[] params = new String[] {owner, name};
			String cmd = _cmdBundle.getCommand(GET_TABLE, versionNum, params);
			Dbg.wassert(cmd != null, "Unable to retrieve the get_tables command, " +
					"interface server version: " + versionNum);

			RSMResultSet rs = new RSMResultSet(connection);

			try {
				rs.open(cmd);

				if (rs.getNextRow()) {
					// Get column values
					String auth = rs.getColumnString(1);
					String tab = rs.getColumnString(2);

					if (auth != null && auth.length() > 0 && auth.equals(owner) && tab != null &&
						tab.length() > 0 && tab.equals(name)) {
						domainTable = new DomainTable(getName(), database, auth, tab, getDomain());
						domainTable.setStatus(rs.getColumnInt(3));
						domainTable.setStat2(0);
					} else {
						Dbg.wassert(false, "Unexpected null or empty column in table result set.");
					}
				}
			} finally {
				rs.close();
				connection.unlock();
			}
		} else {
			domainTable = super.getTable(database, owner, name);
		}

		return domainTable;
	}

	/**
	 * Builds one Column per catalog column of the table, non-LOB columns first by the UNION's tag
	 * and all ordered by column number, then flags the key columns.
	 */
	public List getColumns(String database, String owner, String name) throws SQLException {
		Dbg.wassert(database != null && database.length() > 0, "Null or empty database parameter.");
		Dbg.wassert(owner != null && owner.length() > 0,
			"Null or empty table owner parameter.");
		Dbg.wassert(name != null && name.length() > 0, "Null or empty table name parameter.");

		List list = null;

		// Following logic only valid for Interface Driver Connections.
		if (isInterfaceDC()) {
			useDatabase(database);
			list = new ArrayList();

			RSMConnection connection = getDomain().getConnection(getName());
			if (connection == null) {
				throw new SQLException(BundleManager.getString("TableRes",
						"NULL_SERVER", getName()), "_RSM_", 3);
			}

			int versionNum = connection.getVersionNumber();

			// Get the GetTableCmmand template
			String[] params = new String[] {owner, name};
			String cmd = _cmdBundle.getCommand(GET_COLUMNS, versionNum, params);
			Dbg.wassert(cmd != null, "Unable to retrieve the get columns command, " +
					"interface server version: " + versionNum);

			RSMResultSet rs = new RSMResultSet(connection);

			try {
				rs.open(cmd);

				while (rs.getNextRow()) {
					// Get column values
					String colName = rs.getColumnString(3);
					// Columns from this path always start with state 0.
					int state = 0;
					String colType = rs.getColumnString(4);
					int col_width = rs.getColumnInt(5);
					// Result column 6 is COLNO, so the value passed as scale is the column's
					// position; column 7 is 1 for non-LOB columns and 2 for BLOB or CLOB columns.
					int scale = rs.getColumnInt(6);
					int type = rs.getColumnInt(7);

					Column col = new Column(colName, colType, state, scale, col_width, type, getDomain());
					list.add(col);
				}
			} finally {
				rs.close();
				connection.unlock();
			}

			// Retrieve list of key columns for specified table & validate against list.
			List keyCols = getKeyColumns(database, owner, name);
			ListIterator iter = keyCols.listIterator();
			String colName;
			while (iter.hasNext()) {
				colName = (String) iter.next();

				if (colName != null && colName.length() > 0) {
					// Only the first column with the key's name is flagged, and key names with no
					// matching column are ignored. With keys [ID] and columns ID and NAME, only ID
					// gets setKey(true).
					boolean isMatched = false;
					ListIterator iter2 = list.listIterator();
					Column domCol;
					while (iter2.hasNext() && !isMatched) {
						domCol = (Column) iter2.next();
						if (domCol.getName().equals(colName)) {
							domCol.setKey(true);
							isMatched = true;
						}
					}
				}
			}
		} // if (isInterfaceDC)
		else {
			list = super.getColumns(database, owner, name);
		}

		return list;
	}

	/**
	 * Returns the names, as Strings, of the columns with KEYSEQ above 0, ordered by name; rows
	 * with a null or empty name are reported and left out.
	 */
	public List getKeyColumns(String database, String owner, String name) throws SQLException {
		Dbg.wassert(database != null && database.length() > 0, "Null or empty database parameter.");
		Dbg.wassert(owner != null && owner.length() > 0,
			"Null or empty table owner parameter.");
		Dbg.wassert(name != null && name.length() > 0, "Null or empty table name parameter.");

		List list = null;

		// Following logic is only valid for Interface Driver Connections

		if (isInterfaceDC()) {
			useDatabase(database);
			list = new ArrayList();

			RSMConnection connection = getDomain().getConnection(getName());
			if (connection == null) {
				throw new SQLException(BundleManager.getString("TableRes", "NULL_SERVER",
						getName()), "_RSM_", 3);
			}

			int versionNum = connection.getVersionNumber();

			String[] params = new String[] {owner, name};
			String cmd = _cmdBundle.getCommand(GET_COLUMNS_KEYS, versionNum, params);
			Dbg.wassert(cmd != null, "Unable to retrieve the get key columns command, " +
					"interface server version: " + versionNum);

			RSMResultSet rs = new RSMResultSet(connection);

			try {
				rs.open(cmd);

				while (rs.getNextRow()) {
					String colName = rs.getColumnString(2);

					if (colName != null && colName.length() > 0) {
						list.add(colName);
					} else {
						Dbg.wassert(false, "Unexpected null or empty column in table result set.");
					}
				}
			} finally {
				rs.close();
				connection.unlock();
			}
		} // if (isInterfaceDC)
		else {
			list = super.getKeyColumns(database, owner, name);
		}

		return list;
	}
}

/**
 * END OF CLASS DomainUDB
 */
