package com.sybase.rsmplugin.components.hds;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.database.DomainDatabase;
import com.sybase.rsmplugin.components.storedprocedure.DomainStoredProcedure;
import com.sybase.rsmplugin.components.storedprocedure.Parameter;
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
 * HDS plugin for Oracle
 */
public class DomainOracle extends DomainHDS
{
	private static final String GET_TABLES = "GET_TABLES";
	private static final String GET_TABLE = "GET_TABLE";
	private static final String GET_COLUMNS = "GET_COLUMNS";
	private static final String GET_COLUMNS_KEYS = "GET_COLUMNS_KEYS";
	private static final String GET_STORED_PROCEDURES = "GET_STORED_PROCEDURES";
	private static final String GET_STORED_PROCEDURE = "GET_STORED_PROCEDURE";
	private static final String GET_PARAMETERS = "GET_PARAMETERS";

	/**
	 * Each row is command name, the version the command applies to, and the SQL text; the bundle
	 * uses the version to pick the text for the connected interface server.
	 */
	private static final Object[][] contents =
	{
		{GET_TABLES, new Integer(1200), "SELECT owner, table_name, 0, 'U'\n"
				+ "\tFROM all_catalog\n" + "\tWHERE (table_type = 'TABLE')\n"
				+ "\tORDER BY table_name, owner"},
		{
		 GET_TABLE,
		 new Integer(1200),
		 "SELECT owner, table_name, 0, ''U''\n"
		 + "\tFROM all_catalog\n"
		 + "\tWHERE (table_type = ''TABLE'')\n"
		 + "\tAND (owner = ''{0}'')\n"
		 + "\tAND (table_name = ''{1}'')\n"
		 + "\tORDER BY table_name, owner"},
		{GET_COLUMNS, new Integer(1200), "SELECT owner, table_name, column_name, data_type, "
		 + "data_length, column_id, 0\n" + "\tFROM all_tab_columns\n"
		 + "\tWHERE (owner = ''{0}'')\n" + "\tAND (table_name = ''{1}'')\n"
		 + "\tORDER BY column_id"},
		{
		 GET_COLUMNS_KEYS,
		 new Integer(1200),
		 "SELECT 0, c.column_name, 0, c.data_type, 0, c.data_length, 0\n"
		 + "\tFROM all_tab_columns c, all_constraints k, all_cons_columns cc\n"
		 + "\tWHERE c.owner = ''{0}''\n"
		 + "\tAND c.table_name = ''{1}''\n"
		 + "\tAND k.constraint_type = ''P''\n"
		 + "\tAND k.table_name = c.table_name\n"
		 + "\tAND k.owner = c.owner\n"
		 + "\tAND cc.owner = k.owner\n"
		 + "\tAND cc.constraint_name = k.constraint_name\n"
		 + "\tAND cc.table_name = c.table_name\n"
		 + "\tAND cc.column_name = c.column_name\n"
		 + "\tORDER BY c.column_name"},
		{GET_STORED_PROCEDURES, new Integer(1200), "SELECT owner, object_name, NULL\n"
		 + "\tFROM all_objects\n"
		 + "\tWHERE (object_type = 'PROCEDURE' "
		 + "OR object_type = 'FUNCTION')\n" + "\tORDER BY object_name, owner"},
		{GET_STORED_PROCEDURE, new Integer(1200), "SELECT owner, object_name, NULL\n"
		 + "\tFROM all_objects\n"
		 + "\tWHERE (object_type = ''PROCEDURE'' "
		 + "OR object_type = ''FUNCTION'')\n" + "\tAND (owner = ''{0}'')\n"
		 + "\tAND (object_name = ''{1}'')\n"
		 + "\tORDER BY object_name, owner"},
		{GET_PARAMETERS, new Integer(1200), "SELECT DISTINCT owner, object_name, "
		 + "argument_name, data_type, data_length, sequence\n"
		 + "\tFROM all_arguments\n" + "\tWHERE (owner = ''{0}'')\n"
		 + "\tAND (object_name = ''{1}'')\n" + "\tORDER BY sequence"}
	};

	/**
	 * Bundle of interface server commands indexed by command name and
	 * associated server version.
	 */
	private static CommandBundle _cmdBundle = new CommandBundle(contents);

	/**
	 * Returns the given values with embedded single quotes doubled, so that
	 * each value stays within its quoted SQL string literal.
	 */
	private static String[] quoteLiterals(String[] values)
	{
		// Null entries are copied through as null rather than quoted, so the result keeps the same
		// length and positions as the input.
		String[] quoted = new String[values.length];
		for (int i = 0; i < values.length; i++)
		{
			String value = values[i];
			if (value == null)
				continue;
			// The extra 8 characters are only headroom for doubled quotes; the buffer grows if
			// more are needed.
			StringBuffer sb = new StringBuffer(value.length() + 8);
			for (int j = 0; j < value.length(); j++)
			{
				char c = value.charAt(j);
				// A single quote is written twice, the SQL way of putting a quote inside a string
				// literal; every other character is copied unchanged.
				if (c == '\'')
					sb.append('\'');
				sb.append(c);
			}
			quoted[i] = sb.toString();
		}
		return quoted;
	}

	/**
	 * Constructor
	 * 
	 * @param name
	 *            Connection name
	 * @param domain
	 *            The domain to which this component belongs
	 */
	public DomainOracle(String name, EnvDomain domain)
	{
		super(name, domain);

		// The starting state comes from the domain's status record for this component; with no
		// record the state is set to 3.
		StatusSO status = getDomain().getStatus(getType(), getName());
		if (status != null)
		{
			setState(status.getRSState());
			setReasons(status.getReasons());
		}
		else
		{
			setState(3);
		}

		return;
	}

	/**
	 * Returns whether this RSM component support databases.
	 * 
	 * @return Whether this RSM component support databases
	 */
	public boolean supportsDBs()
		{return false;}

	/**
	 * Returns whether this RSM component support stored procedures.
	 * 
	 * @return Whether this RSM component support stored procedures
	 */
	public boolean supportsStoredProcedures()
		{return true;}

	/**
	 * Returns the name of the UDD class for this component.
	 * 
	 * @return The name of the UDD class for this component.
	 */
	public String getUDDClass()
		{return "rs_oracle_dt_class";}

	/**
	 * Returns the name of the function string class for this component.
	 * 
	 * @return The name of the function string class for this component.
	 */
	public String getFunctionStringClass()
		{return "rs_oracle_function_class";}

	/**
	 * Returns the list of databases for this RSM component.
	 * 
	 * @return The list of databases for this RSM component
	 * @exception SQLException
	 *                Thrown if an exception occurs
	 */
	public List getDatabases()
		throws SQLException
	{
		List list = new ArrayList();
		ConnAttributes connAttributes = getDomain().getServer(getName());

		// Only HDS connection attributes carry a database name; any other kind, or none, gives an
		// empty list.
		if (connAttributes != null && connAttributes instanceof HDSConnAttributes)
		{
			String dbName = ((HDSConnAttributes)connAttributes).getDatabase();

			// At most one database is reported, the one named in the connection attributes; an
			// empty name gives an empty list.
			if (dbName != null && dbName.length() > 0)
			{
				DomainDatabase dbComp = new DomainDatabase(getName(), dbName, getDomain());

				dbComp.setStatus(0);
				dbComp.setDBID(0);

				list.add(dbComp);
			}
		}

		return list;
	}

	/**
	 * Returns a list of tables for a database of this component.
	 * 
	 * @param dbName
	 *            The name of the database for which to return a list of its
	 *            tables
	 * @return A list of tables for a database of this component
	 * @exception SQLException
	 *                Thrown if an exception occurs
	 */
	public List getTables(String dbName)
		throws SQLException
	{
		Dbg.wassert(	dbName != null && dbName.length() > 0,
						"Null or empty database parameter.");

		List tables = null;

		if (isInterfaceDC())
		{
			useDatabase(dbName);

			tables = new ArrayList();
			// Every path below that obtains a connection unlocks it in the finally block, so the
			// lock is released even when the query throws.
			RSMConnection rsmCon = getDomain().getConnection(getName());

			if (rsmCon == null)
				throw new SQLException(	BundleManager.getString("ConnectionRes", "NULL_SERVER", getName()),
										"_RSM_",
										3);

			int version = rsmCon.getVersionNumber();
			String queryCmd = _cmdBundle.getCommand(GET_TABLES, version);
			Dbg.wassert(	queryCmd != null,
							"Unable to retrieve the get_tables command, interface"
									+ " server version: " + version);

			RSMResultSet rs = new RSMResultSet(rsmCon);
			try
			{
				rs.open(queryCmd);
				// Rows missing an owner or name are skipped with a debug assertion, so one bad
				// catalog row does not stop the listing.
				while (rs.getNextRow())
				{
					String owner = rs.getColumnString(1);
					String name = rs.getColumnString(2);

					if (owner != null && owner.length() > 0 && name != null && name.length() > 0)
					{
						DomainTable table = new DomainTable(getName(), dbName, owner, name, getDomain());
						// Column 3 of the query is the literal 0, so the status is always 0 on
						// this path.
						table.setStatus(rs.getColumnInt(3));
						table.setStat2(0);
						tables.add(table);
					}
					else
					{
						Dbg.wassert(	false,
										"Unexpected null or empty column in"
												+ " table result set.");
					}
				}
			}
			finally
			{
				rs.close();
				rsmCon.unlock();
			}
		}
		else
		{
			// Handle non-interface server case here
			tables = super.getTables(dbName);
		}

		return tables;
	}

	/**
	 * Returns a specific table for this component.
	 * 
	 * @param dbName
	 *            The database to which this table belongs
	 * @param owner
	 *            The table's owner
	 * @param tableName
	 *            The table's name
	 * @return A specific table for this component
	 * @exception SQLException
	 *                Thrown if an exception occurs
	 */
	public DomainTable getTable(String dbName, String owner, String tableName)
		throws SQLException
	{
		Dbg.wassert(dbName != null && dbName.length() > 0, "Null or empty database parameter.");
		Dbg.wassert(owner != null && owner.length() > 0, "Null or empty table owner parameter.");
		Dbg.wassert(tableName != null && tableName.length() > 0, "Null or empty table name parameter.");

		DomainTable table = null;

		if (isInterfaceDC())
		{
			useDatabase(dbName);

			RSMConnection rsmCon = getDomain().getConnection(getName());

			if (rsmCon == null)
				throw new SQLException(	BundleManager.getString("ConnectionRes", "NULL_SERVER", getName()),
										"_RSM_",
										3);

			int version = rsmCon.getVersionNumber();
			// Owner and table name are spliced into quoted SQL literals, so embedded single quotes
			// are doubled first; e.g. O'Brien becomes O''Brien and the value cannot close the
			// literal early.
			String[] args = quoteLiterals(new String[] {owner, tableName});
			String queryCmd = _cmdBundle.getCommand(GET_TABLE, version, args);
			Dbg.wassert(	queryCmd != null,
							"Unable to retrieve the get_tables command, interface"
									+ " server version: " + version);

			RSMResultSet rs = new RSMResultSet(rsmCon);
			try
			{
				rs.open(queryCmd);
				// Only the first row is read; owner and name must match the request exactly,
				// otherwise null is returned.
				if (rs.getNextRow())
				{
					String ownerColumn = rs.getColumnString(1);
					String nameColumn = rs.getColumnString(2);

					// The owner and name compare case-sensitively; a request that differs in case
					// from the catalog yields null.
					if (	ownerColumn != null
							&& ownerColumn.length() > 0
							&& ownerColumn.equals(owner)
							&& nameColumn != null
							&& nameColumn.length() > 0
							&& nameColumn.equals(tableName))
					{
						table = new DomainTable(getName(), dbName, ownerColumn, nameColumn, getDomain());
						table.setStatus(rs.getColumnInt(3));
						table.setStat2(0);
					}
					else
					{
						Dbg.wassert(	false,
										"Unexpected null or empty column in"
												+ " table result set.");
					}
				}
			}
			finally
			{
				rs.close();
				rsmCon.unlock();
			}
		}
		else
		{
			// Handle non-interface server case here
			table = super.getTable(dbName, owner, tableName);
		}

		return table;
	}

	/**
	 * Returns a list of columns for a table of this component.
	 * 
	 * @param dbName
	 *            The database to which the table belongs
	 * @param owner
	 *            The owner of the table
	 * @param tableName
	 *            The table to return a list of its columns
	 * @return A list of columns for a table of this component
	 * @exception SQLException
	 *                Thrown if an exception occurs
	 */
	public List getColumns(String dbName, String owner, String tableName)
		throws SQLException
	{
		Dbg.wassert(	dbName != null && dbName.length() > 0,
						"Null or empty database parameter.");
		Dbg.wassert(	owner != null && owner.length() > 0,
						"Null or empty table owner parameter.");
		Dbg.wassert(	tableName != null && tableName.length() > 0,
						"Null or empty table name parameter.");

		List columns = null;

		if (isInterfaceDC())
		{
			useDatabase(dbName);

			columns = new ArrayList();
			RSMConnection rsmCon = getDomain().getConnection(getName());

			if (rsmCon == null)
				throw new SQLException(	BundleManager.getString("TableRes", "NULL_SERVER", getName()),
										"_RSM_",
										3);

			int version = rsmCon.getVersionNumber();
			String[] args = quoteLiterals(new String[] {owner, tableName});
			String queryCmd = _cmdBundle.getCommand(GET_COLUMNS, version, args);
			Dbg.wassert(	queryCmd != null,
							"Unable to retrieve the get columns command, interface"
									+ " server version: " + version);

			RSMResultSet rs = new RSMResultSet(rsmCon);
			try
			{
				rs.open(queryCmd);
				// Rows without a column name or data type are dropped silently, unlike the table
				// and procedure listings, which assert.
				while (rs.getNextRow())
				{
					String col_name = rs.getColumnString(3);
					// Key flags are not in this result set; they are applied afterwards from
					// getKeyColumns.
					int col_key = 0;
					String col_grp = rs.getColumnString(4);
					int col_width = rs.getColumnInt(5);
					int col_no = rs.getColumnInt(6);
					int col_data = rs.getColumnInt(7);

					if (col_name != null && col_name.length() > 0 && col_grp != null && col_grp.length() > 0)
						columns.add(new Column(col_name, col_grp, col_key, col_no, col_width, col_data, getDomain()));
				}
			}
			finally
			{
				// The connection is released before getKeyColumns runs, since that call obtains
				// and locks the connection again.
				rs.close();
				rsmCon.unlock();
			}

			// Each key name marks at most the first column with that exact name; key names not
			// found among the columns are ignored.
			ListIterator iter = getKeyColumns(dbName, owner, tableName).listIterator();
			while (iter.hasNext())
			{
				String keyCol = (String)iter.next();

				if (keyCol != null && keyCol.length() > 0)
				{
					boolean setKey = false;
					ListIterator column = columns.listIterator();
					while (column.hasNext() && !setKey)
					{
						Column c = (Column)column.next();
						if (c.getName().equals(keyCol))
						{
							c.setKey(true);
							setKey = true;
						}
					}
				}
			}
		}
		else
		{
			// Handled non-interface server case here
			columns = super.getColumns(dbName, owner, tableName);
		}

		return columns;
	}

	/**
	 * Returns the list of key columns for a table of this component.
	 * 
	 * @param dbName
	 *            The database to which the table belongs
	 * @param owner
	 *            The owner of the table
	 * @param tableName
	 *            The table to return a list of its key columns
	 * @return The list of key columns for a table of this component
	 * @exception SQLException
	 *                Thrown if an exception occurs
	 */
	public List getKeyColumns(String dbName, String owner, String tableName)
		throws SQLException
	{
		Dbg.wassert(	dbName != null && dbName.length() > 0,
						"Null or empty database parameter.");
		Dbg.wassert(	owner != null && owner.length() > 0,
						"Null or empty table owner parameter.");
		Dbg.wassert(	tableName != null && tableName.length() > 0,
						"Null or empty table name parameter.");

		List columns = null;

		if (isInterfaceDC())
		{
			useDatabase(dbName);

			columns = new ArrayList();
			RSMConnection rsmCon = getDomain().getConnection(getName());

			if (rsmCon == null)
				throw new SQLException(	BundleManager.getString("TableRes", "NULL_SERVER", getName()),
										"_RSM_",
										3);

			int version = rsmCon.getVersionNumber();
			String[] args = quoteLiterals(new String[] {owner, tableName});
			String queryCmd = _cmdBundle.getCommand(GET_COLUMNS_KEYS, version, args);
			Dbg.wassert(	queryCmd != null,
							"Unable to retrieve the get key columns "
									+ "command, interface server version: "
									+ version);

			RSMResultSet rs = new RSMResultSet(rsmCon);
			try
			{
				rs.open(queryCmd);
				// The key query is ordered by column name, so the returned list follows that order
				// and not the table's column order.
				while (rs.getNextRow())
				{
					String name = rs.getColumnString(2);

					if (name != null && name.length() > 0)
						columns.add(name);
					else
					{
						Dbg.wassert(	false,
										"Unexpected null or empty column in"
												+ " table result set.");
					}
				}
			}
			finally
			{
				rs.close();
				rsmCon.unlock();
			}
		}
		else
		{
			// Handled non-interface server case here
			columns = super.getKeyColumns(dbName, owner, tableName);
		}

		return columns;
	}

	/**
	 * Returns a list of stored procedures for this component.
	 * 
	 * @param dbName
	 *            The database to which this stored procedure belongs
	 * @return A list of stored procedures for this component
	 * @exception SQLException
	 *                Thrown if an exception occurs
	 */
	public List getStoredProcedures(String dbName)
		throws SQLException
	{
		Dbg.wassert(	dbName != null && dbName.length() > 0,
						"Null or empty database parameter.");

		List sprocList = null;

		if (isInterfaceDC())
		{
			useDatabase(dbName);

			sprocList = new ArrayList();
			RSMConnection rsmCon = getDomain().getConnection(getName());

			if (rsmCon == null)
				throw new SQLException(	BundleManager.getString("ConnectionRes",
																"NULL_SERVER",
																getName()),
										"_RSM_",
										3);

			int version = rsmCon.getVersionNumber();
			String queryCmd = _cmdBundle.getCommand(GET_STORED_PROCEDURES, version);
			Dbg.wassert(	queryCmd != null,
							"Unable to retrieve the get stored procedure"
									+ " command, interface server version: "
									+ version);

			RSMResultSet rs = new RSMResultSet(rsmCon);
			try
			{
				rs.open(queryCmd);
				while (rs.getNextRow())
				{
					String owner = rs.getColumnString(1);
					String name = rs.getColumnString(2);

					if (owner != null && owner.length() > 0 && name != null && name.length() > 0)
					{
						DomainStoredProcedure sproc = new DomainStoredProcedure(getName(), dbName, owner, name,
								getDomain());
						// Column 3 of the procedure query is NULL; the status is whatever
						// getColumnInt returns for it.
						sproc.setStatus(rs.getColumnInt(3));
						sprocList.add(sproc);
					}
					else
					{
						Dbg.wassert(	false,
										"Unexpected null or empty column in"
												+ " table result set.");
					}
				}
			}
			finally
			{
				rs.close();
				rsmCon.unlock();
			}
		}
		else
		{
			// Handle non-interface server case here
			sprocList = super.getStoredProcedures(dbName);
		}

		return sprocList;
	}

	/**
	 * Returns a specific stored procedure for this component.
	 * 
	 * @param dbName
	 *            The database to which this stored procedure belongs
	 * @param owner
	 *            The stored procedures's owner
	 * @param sprocName
	 *            The stored procedure's name
	 * @return A specific stored procedure for this component
	 * @exception SQLException
	 *                Thrown if an exception occurs
	 */
	public DomainStoredProcedure getStoredProcedure(String dbName, String owner, String sprocName)
		throws SQLException
	{
		Dbg.wassert(	dbName != null && dbName.length() > 0,
						"Null or empty database parameter.");
		Dbg.wassert(	owner != null && owner.length() > 0,
						"Null or empty table owner parameter.");
		Dbg.wassert(	sprocName != null && sprocName.length() > 0,
						"Null or empty stored procedure name parameter.");

		DomainStoredProcedure sproc = null;

		if (isInterfaceDC())
		{
			useDatabase(dbName);

			RSMConnection rsmCon = getDomain().getConnection(getName());

			if (rsmCon == null)
				throw new SQLException(	BundleManager.getString("ConnectionRes",
																"NULL_SERVER",
																getName()),
										"_RSM_",
										3);

			int version = rsmCon.getVersionNumber();
			String[] args = quoteLiterals(new String[] {owner, sprocName});
			String queryCmd = _cmdBundle.getCommand(GET_STORED_PROCEDURE, version, args);
			Dbg.wassert(	queryCmd != null,
							"Unable to retrieve the get stored procedure"
									+ " command, interface server version: "
									+ version);

			RSMResultSet rs = new RSMResultSet(rsmCon);
			try
			{
				rs.open(queryCmd);
				// As in getTable, only the first row is used and it must match owner and name
				// exactly, or null is returned.
				if (rs.getNextRow())
				{
					String ownerColumn = rs.getColumnString(1);
					String nameColumn = rs.getColumnString(2);

					if (	ownerColumn != null
							&& ownerColumn.length() > 0
							&& ownerColumn.equals(owner)
							&& nameColumn != null
							&& nameColumn.length() > 0
							&& nameColumn.equals(sprocName))
					{
						sproc = new DomainStoredProcedure(getName(), dbName, ownerColumn, nameColumn, getDomain());
						sproc.setStatus(rs.getColumnInt(3));
					}
					else
					{
						Dbg.wassert(	false,
										"Unexpected null or empty column in"
												+ " table result set.");
					}
				}
			}
			finally
			{
				rs.close();
				rsmCon.unlock();
			}
		}
		else
		{
			// Handle non-interface server case here
			sproc = super.getStoredProcedure(dbName, owner, sprocName);
		}

		return sproc;
	}

	/**
	 * Returns a list of parameters for a stored procedure of this component.
	 * 
	 * @param dbName
	 *            The database to which the stored procedure belongs
	 * @param owner
	 *            The owner of the stored procedure
	 * @param sprocName
	 *            The stored procedure to return a list of its parameters
	 * @return A list of parameters for a stored procedure of this component
	 * @exception SQLException
	 *                Thrown if an exception occurs
	 */
	public List getParameters(String dbName, String owner, String sprocName)
		throws SQLException
	{
		Dbg.wassert(	dbName != null && dbName.length() > 0,
						"Null or empty database parameter.");
		Dbg.wassert(	owner != null && owner.length() > 0,
						"Null or empty table owner parameter.");
		Dbg.wassert(	sprocName != null && sprocName.length() > 0,
						"Null or empty table name parameter.");

		List parmList = null;

		if (isInterfaceDC())
		{
			useDatabase(dbName);

			parmList = new ArrayList();
			RSMConnection rsmCon = getDomain().getConnection(getName());

			if (rsmCon == null)
				throw new SQLException(	BundleManager.getString("ASERes",
																"NULL_SERVER",
																getName()),
										"_RSM_",
										3);

			int version = rsmCon.getVersionNumber();
			String[] args = quoteLiterals(new String[] {owner, sprocName});
			String queryCmd = _cmdBundle.getCommand(GET_PARAMETERS, version, args);
			Dbg.wassert(	queryCmd != null,
							"Unable to retrieve the get parameters command,"
									+ " interface server version: " + version);

			RSMResultSet rs = new RSMResultSet(rsmCon);
			try
			{
				rs.open(queryCmd);
				// Parameters without a name or data type are dropped; a function's return value
				// has no argument name and so never appears in the list.
				while (rs.getNextRow())
				{
					String name = rs.getColumnString(3);
					String grp = rs.getColumnString(4);
					int width = rs.getColumnInt(5);
					// The sequence column becomes the parameter number, and the rows arrive in
					// sequence order.
					int number = rs.getColumnInt(6);

					if (name != null && name.length() > 0 && grp != null && grp.length() > 0)
					{
						// Mode and data fields are fixed at 0 because the query supplies no values
						// for them.
						parmList.add(new Parameter(	name,
													grp,
													0,
													number,
													width,
													0,
													getDomain()));
					}
				}
			}
			finally
			{
				rs.close();
				rsmCon.unlock();
			}
		}
		else
		{
			// Handled non-interface server case here
			parmList = super.getParameters(dbName, owner, sprocName);
		}

		return parmList;
	}

	/**
	 * Switches to the given database; nothing to do for this component.
	 * 
	 * @param dbName
	 *            Database name
	 * @exception SQLException
	 *                Thrown if an exception occurs
	 */
	protected void useDatabase(String dbName)
		throws SQLException
	{

	}

}
