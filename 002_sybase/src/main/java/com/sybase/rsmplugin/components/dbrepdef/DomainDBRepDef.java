package com.sybase.rsmplugin.components.dbrepdef;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.components.repagent.RepAgent;
import com.sybase.rsmplugin.sql.ASEConnection;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The Domain class will create and modify DB Replication Definitions.
 * This is used to see information about a RepDefs present on the repserver.
 *
 */
public class DomainDBRepDef implements DBRepDef
{
	private EnvDomain _domain = null;
	private String _rs = null;
	private String _dbrepdefName = null;
	private String _ds = null;
	private String _db = null;
	private int _minver;
	
	private boolean _suspendDSI = false;
	private boolean _repDDL = false;
	
	private boolean _tableFilterPresent = false;
	private boolean _excludeTables = false;
	private boolean _transFilterPresent = false;
	private boolean _excludeTrans = false;
	private boolean _funcFilterPresent = false;
	private boolean _excludeFuncs = false;
	private boolean _sysprocFilterPresent = false;
	private boolean _excludeSysProcs = false;
	
    private ArrayList tableNames = new ArrayList();
    private String _freeFormTables = null;
    private ArrayList functionNames = new ArrayList();
    private ArrayList transactionNames = new ArrayList();
    private String _freeFormTransactions = null;
    private ArrayList sysProcNames = new ArrayList();
    
    /**
     * These are bit masks for the integer flags in column 6 of the load query. Each filter kind
     * has an "on" bit, meaning the filter is present, and a "neg" bit, meaning its list excludes
     * rather than includes. For example, flags 0x103 set onDDL, negTable and onTable. So DDL is
     * not replicated and a table exclusion filter is present, while functions, transactions and
     * system procedures have no filter.
     */
    static final int onDDL = 0x100;
    static final int negProc = 0x80;
    static final int onProc = 0x40;
    static final int negTran = 0x20;
    static final int onTran = 0x10;
    static final int negFunc = 0x8;
    static final int onFunc = 0x4;
    static final int negTable = 0x2;
    static final int onTable = 0x1;
    
    private static final String SYSTEM_PROCS_DB = "sybsystemprocs";
    private static final String MASTER_DB_PROCS = "log_sproc"; 
    /**
     * This is the fallback list that getSystemProcedures returns when the server query yields no
     * names.
     */
    private final String[] sysProcList = {
        "sp_addalias",
        "sp_addgroup",
        "sp_addmessage",
        "sp_add_qpgroup",
        "sp_adduser",
        "sp_addtype",
        "sp_bindefault",
        "sp_bindmsg",
        "sp_bindrule",
        "sp_changegroup",
        "sp_chgattribute",
        "sp_commonkey",
        "sp_config_rep_agent",
        "sp_dropalias",
        "sp_drop_all_qplans",
        "sp_dropgroup",
        "sp_dropkey",
        "sp_dropmessage",
        "sp_drop_qpgroup",
        "sp_droptype",
        "sp_dropuser",
        "sp_export_qpgroup",
        "sp_foreignkey",
        "sp_import_qpgroup",
        "sp_primarykey",
        "sp_procxmode",
        "sp_recompile",
        "sp_rename",
        "sp_rename_qpgroup",
        "sp_setrepcol",
        "sp_setreplicate",
        "sp_setrepmode",
        "sp_setrepproc",
        "sp_setreptable",
        "sp_unbindefault",
        "sp_unbindmsg",
        "sp_unbindrule"
    };
	
    private static final String GET_ALL_DBREPDEFS = "GET_ALL_DBREPDEFS";
    private static final String GET_RS_DBREPDEFS = "GET_RS_DBREPDEFS";
    private static final String GET_DBREPDEFS = "GET_DBREPDEFS";
    private static final String LOAD_DBREPDEF = "LOAD_DBREPDEF";
    private static final String LOAD_FILTERS = "LOAD_FILTERS";
    private static final String ALTER_DBREPDEF = "ALTER_DBREPDEF";
    private static final String CREATE_DBREPDEF = "CREATE_DBREPDEF";
    private static final String DROP_DBREPDEF = "DROP_DBREPDEF";
    private static final String GET_SYSTEM_PROCS = "GET_SYSTEM_PROCS";

    /**
     * Each row holds a command key, an Integer that CommandBundle.getCommand uses together with
     * the caller's server version, and the command text. The text's numbered placeholders take the
     * params array in order. In CREATE_DBREPDEF, {3} to {7} take the DDL, tables, functions,
     * transactions and system procedure clauses. In ALTER_DBREPDEF, {3} takes one filter clause
     * and {4} the suspend DSI clause, which may be empty. getSystemProcedures allows a null
     * command for GET_SYSTEM_PROCS and then falls back to sysProcList.
     */
    private static final Object[][] contents =
    {
        {GET_ALL_DBREPDEFS, new Integer(1260),
                "rmp_all_db_repdef"},
        {GET_RS_DBREPDEFS, new Integer(1260),
                "rmp_db_repdef ''{0}''"},
        {GET_DBREPDEFS, new Integer(1260),
                "rmp_db_repdef_for_conn ''{0}'', ''{1}''"},
        {LOAD_DBREPDEF, new Integer(1260),
                "rmp_load_db_repdef ''{0}'', ''{1}'', ''{2}''"},
        {LOAD_FILTERS, new Integer(1260),
                "rmp_load_db_repdef_filters ''{0}'', ''{1}'', ''{2}''"},
        {ALTER_DBREPDEF, new Integer(1260),
	            "alter database replication definition {0} with primary at \"{1}\".\"{2}\" " +
	            " {3} {4}"},
        {CREATE_DBREPDEF, new Integer(1260),
                "create database replication definition {0} with primary at \"{1}\".\"{2}\" " +
                " {3} {4} {5} {6} {7}"},
        {DROP_DBREPDEF, new Integer(1260),
	            "drop database replication definition {0} with primary at \"{1}\".\"{2}\" "},
	    {GET_SYSTEM_PROCS, new Integer(150000),
	        	    "sp_setrepproc"},
    };
    
    private static CommandBundle _cmdBundle = 
		new CommandBundle(DomainDBRepDef.contents);
   
    public DomainDBRepDef(String name, String controllingRS, String ds, String db, EnvDomain domain)
    {
        // Assert that the parameters are okay.
		Dbg.wassert(name != null, "Null name parameter.");
		// The name is only checked for null here. getName() and create() later assert it is
		// non-empty, so an empty name fails only when it is used.
		Dbg.wassert(ds != null && ds.length() > 0, "Null or empty DS parameter.");
		Dbg.wassert(db != null && db.length() > 0, "Null or empty DB parameter.");
		Dbg.wassert(domain != null, "Null domain parameter.");
		Dbg.wassert(controllingRS != null && controllingRS.length() > 0,
				"Null or empty Repserver parameter.");

		_dbrepdefName = name;
		_ds = ds;
		_db = db;
		_domain = domain;
		_rs = controllingRS;
    }
    
    /**
	 * Gets the domain attribute of the object.
	 * 
	 * @return domain object
	 */
	public EnvDomain getDomain()
	{
		Dbg.wassert(_domain != null, "Null domain attribute.");
		return _domain;
	}
    
    /** 
	 * Gets the domain name attribute of the object.
	 * 
	 * @return domain name
	 */
	public String getDomainName()
	{
		Dbg.wassert(_domain != null, "Null domain attribute.");
		return _domain.getName();
	}
    
    
    /**
	 * Simply describes if an object is controlled by a RSMS or not. This is
	 * used only for static components.
	 * 
	 * @return true if the object is controlled by RSMS, false if the object is
	 * 	       controlled by a RS.
	 */
    public boolean isControlledByRSMS()
	{
		return false;
	}
    
    /**
	 * Gets the type of the object.
	 * 
	 * @return type name as a string
	 */
	public String getType()
	{
		return this.getClass().getName();
	}
    
    /**
	 * Gets the controlling data server name attribute.
	 * 
	 * @return controlling data server name
	 */
	public String getDS()
	{
		Dbg.wassert(_ds != null && _ds.length() > 0, "Null or empty data server name attribute.");
		return _ds;
	}
    
    /**
	 * Gets the controlling database name attribute.
	 * 
	 * @return controlling database name
	 */
	public String getDB()
	{
		Dbg.wassert(_db != null && _db.length() > 0, "Null or empty database name attribute.");
		return _db;
	}
    
    /**
	 * DBRepDef can be created to an ASE directly by specifying the master database. This
	 * knowledge is used when listing the system procedures.
	 * 
	 * @return true if this connection came from a master database connection,
	 * 		false otherwise
	 */
	public boolean isMasterDBConnection()
	{
		// This is an exact, case-sensitive match on master. getSystemProcedures uses it to keep
		// only log_sproc procedures.
		return getDB().equals("master");
	}
 
    /**
	 * Gets the DB rep def name attribute.
	 * 
	 * @return DB rep def name
	 */
	public String getName()
	{
		Dbg.wassert(_dbrepdefName != null && _dbrepdefName.length() > 0,
				"Null or empty dbrepdef name attribute.");
		return _dbrepdefName;
	}
	
	/**
	 * Sets the name attribute of this DBRepDef.
	 * 
	 * @param name	DB rep def name
	 */
	public void setName(String name)
	{
		Dbg.wassert(name != null && name.length() > 0, "Null or empty dbrepdef name parameter.");
		_dbrepdefName = name;
	}

    
    /**
	 * Gets the Min Version of the RepServer from the Loaded Information.
	 * 
	 * @return min version of rs
	 */
	public String getMinVersion()
	{
		// This returns "0" when setMinVersion was never called.
		return String.valueOf(_minver);
	}

	/**
	 * Sets the min version of this DBRepDef.
	 * 
	 * @param value	min version
	 */
	public void setMinVersion(int value)
	{
		_minver = value;
	}
    
	/**
	 * Tells whether the tables defined are included from replication or if they were
	 * excluded from replication.
	 * 
	 * @return true if tables in the filter list are to be excluded,
	 * 		false if they are to be included
	 */
	public boolean isExcludeTables()
	{
		return _excludeTables;
	}
	
	/**
	 * Tells whether a table filter is present.
	 * 
	 * @return true if the table filter is present, false otherwise
	 */
	public boolean isTableFilterPresent()
	{
		return _tableFilterPresent;
	}
	
	/**
	 * Tells whether the transactions defined are included from replication or if they were
	 * excluded from replication.
	 * 
	 * @return true if transactions in the filter list are to be excluded,
	 * 		false if they are to be included
	 */
	public boolean isExcludeTransactions()
	{
		return _excludeTrans;
	}
	
	/**
	 * Tells whether a transaction filter is present.
	 * 
	 * @return true if the transaction filter is present, false otherwise
	 */
	public boolean isTransactionFilterPresent()
	{
		return _transFilterPresent;
	}
	
	/**
	 * Tells whether the functions defined are included from replication or if they were
	 * excluded from replication.
	 * 
	 * @return true if functions in the filter list are to be excluded,
	 * 		false if they are to be included
	 */
	public boolean isExcludeFunctions()
	{
		return _excludeFuncs;
	}
	
	/**
	 * Tells whether a function filter is present.
	 * 
	 * @return true if the function filter is present, false otherwise
	 */
	public boolean isFunctionFilterPresent()
	{
		return _funcFilterPresent;
	}
	
	/**
	 * Tells whether the system procedures defined are included from replication or if they were
	 * excluded from replication.
	 * 
	 * @return true if system procedures in the filter list are to be excluded,
	 * 		false if they are to be included
	 */
	public boolean isExcludeSysProcs()
	{
		return _excludeSysProcs;
	}
	
	/**
	 * Tells whether a system procedures filter is present.
	 * 
	 * @return true if the system procedures filter is present, false otherwise
	 */
	public boolean isSysProcFilterPresent()
	{
		return _sysprocFilterPresent;
	}
	
	/**
	 * Sets the _tableFilterPresent attribute.
	 * 
	 * @param present true if the table filter is present, false if it's not
	 */
	public void setTableFilterPresent(boolean present)
	{
		_tableFilterPresent = present;
	}
	
	/**
	 * Sets the _excludeTables attribute.
	 * 
	 * @param exclude true if the table filters are to be excluded, false if they are to be included
	 */
	public void setExcludeTables(boolean exclude)
	{
		_excludeTables = exclude;
	}
	
	/**
	 * Sets the _transFilterPresent attribute.
	 * 
	 * @param present true if the transaction filter is present, false if it's not
	 */
	public void setTransFilterPresent(boolean present)
	{
		_transFilterPresent = present;
	}
	
	/**
	 * Sets the _excludeTrans attribute.
	 * 
	 * @param exclude true if the transaction filters are to be excluded, false if they are to be included
	 */
	public void setExcludeTrans(boolean exclude)
	{
		_excludeTrans = exclude;
	}
	
	/**
	 * Sets the _funcFilterPresent attribute.
	 * 
	 * @param present true if the function filter is present, false if it's not
	 */
	public void setFuncFilterPresent(boolean present)
	{
		_funcFilterPresent = present;
	}
	
	/**
	 * Sets the _excludeFuncs attribute.
	 * 
	 * @param exclude true if the functions filters are to be excluded, false if they are to be included
	 */
	public void setExcludeFuncs(boolean exclude)
	{
		_excludeFuncs = exclude;
	}
	
	/**
	 * Sets the _sysprocFilterPresent attribute.
	 * 
	 * @param present true if the system procedures filter is present, false if it's not
	 */
	public void setSysProcFilterPresent(boolean present)
	{
		_sysprocFilterPresent = present;
	}
	
	/**
	 * Sets the _excludeSysProcs attribute.
	 * 
	 * @param exclude true if the system procedures filters are to be excluded, false if they are
	 * 				to be included
	 */
	public void setExcludeSysProcs(boolean exclude)
	{
		_excludeSysProcs = exclude;
	}
	
    /**
	 * Gets the controlling Repserver name attribute.
	 * 
	 * @return controlling Repserver name
	 */
	public String getControllingRS()
	{
		Dbg.wassert(_rs != null && _rs.length() > 0, "Null or empty RS name attribute.");
		return _rs;
	}
	
	/**
	 * Getter for the DSI suspended attribute. Reports if the DSI for this
	 * DBRepDef is suspended.
	 * 
	 * @return boolean value of the DSI state.
	 */
	 public boolean getSuspendDSI()
	 {
	 	return _suspendDSI;
	 }

	 /**
	  * Setter method for the DSI suspended attribute.
	  */
	 public void setSuspendDSI(boolean suspend)
	 {
	 	_suspendDSI = suspend;
	 }
	 
	 /**
	  * Getter for the DDL filter flag.
	  */
	 public boolean getDDLFilter()
	 {
	 	return _repDDL;
	 }

	 public void setDDLFilter(boolean replicate)
	 {
	 	_repDDL = replicate;
	 }
	 
	 /**
	  * Getter for the table filter names. The arraylist is a list
	  * of String arrays.
	  */
	 public List getTableFilters()
	 {
	 	// This returns the internal list itself, so changes made by the caller alter what create
	 	// and alter send.
	 	return tableNames;
	 }
	 
	 /**
	  * Setter for the table filter names.
	  * See above notes for getter.
	  */
	 public void setTableFilters(List filters)
	 {
	 	// The entries are copied into this object's own list, so later changes to filters do not
	 	// show here. A null argument makes addAll throw NullPointerException.
	 	tableNames.clear();
	 	tableNames.addAll(filters);
	 }

	 /**
	  * Getter for the free form table filter.
	  * @return String containing a free form table filter(if there is one, else null).
	  */
	 public String getFreeFormTables()
	 {
	 	return _freeFormTables;
	 }
	 
	 /**
	  * Setter for the free form table filter.
	  * @param tables Contains a free form table filter.
	  */
	 public void setFreeFormTables(String tables)
	 {
	 	// A null or empty string means there is no free-form part in formatTablesFilter.
	 	_freeFormTables = null;
	 	_freeFormTables = tables;
	 }
	 
	 /**
	  * Getter for the func filter names. The arraylist is a list
	  * of String arrays.
	  */
	 public List getFunctionFilters()
	 {
	 	return functionNames;
	 }
	 
	 /**
	  * Setter for the func filter names.
	  * See above notes for getter.
	  */
	 public void setFunctionFilters(List filters)
	 {
	 	functionNames.clear();
	 	functionNames.addAll(filters);
	 }

	 /**
	  * Getter for the transaction filter names. The arraylist is a list
	  * of String arrays.
	  */
	 public List getTransactionFilters()
	 {
	 	return transactionNames;
	 }
	 
	 /**
	  * Setter for the trans filter names.
	  * See above notes for getter.
	  */
	 public void setTransactionFilters(List filters)
	 {
	 	transactionNames.clear();
	 	transactionNames.addAll(filters);
	 }
	 
	 /**
	  * Getter for the free form transactions filter.
	  * @return String containing a free form transactions filter(if there is one, else null).
	  */
	 public String getFreeFormTransactions()
	 {
	 	return _freeFormTransactions;
	 }
	 
	 /**
	  * Setter for the free form transactions filter.
	  * @param transactions Contains a free form transactions filter.
	  */
	 public void setFreeFormTransactions(String transactions)
	 {
	 	// A null or empty string means there is no free-form part in formatTransactionsFilter.
	 	_freeFormTransactions = null;
	 	_freeFormTransactions = transactions;
	 }
	 
	 /**
	  * Getter for the system procedure filters.
	  */
	 public List getSysProcFilters()
	 {
	 	return sysProcNames;
	 }
	 
	 /**
	  * Setter for the system procedure filters.
	  * See above notes for getter.
	  */
	 public void setSysProcFilters(List filters)
	 {
	 	sysProcNames.clear();
	 	sysProcNames.addAll(filters);
	 }
	
	/**
	 * Retrieves the system procedure names for this ASE Database.
	 * 
	 * @return	List of system procedure names
	 */
	public List getSystemProcedures() throws SQLException
	{
		ArrayList results = new ArrayList();

		int version = getDomain().getVersionNumber(getDS());
		String cmd = _cmdBundle.getCommand(GET_SYSTEM_PROCS, version);

		if (cmd != null)
		{
			// This uses the data server's ASE connection, not the Repserver's.
			ASEConnection asecon = (ASEConnection)getDomain().getConnection(getDS());
			if (asecon != null)
			{
				RSMResultSet rs = new RSMResultSet(asecon);
				
				try
				{
					// The procedure query runs in sybsystemprocs, so the connection is switched
					// there before the query is opened.
					asecon.use(SYSTEM_PROCS_DB);
					rs.open(cmd);
	
					while (rs.getNextRow())
					{
						String current = rs.getColumnString(1);
						if (current != null)
						{
							String proc = current.trim();
							
							// Need to ensure that the procedure is located in the log_sproc
							if (isMasterDBConnection())
							{
								// For a master database, only rows whose third column equals
								// log_sproc are kept, trimmed and ignoring case. For any other
								// database, every non-null name is kept.
								String parent_db = rs.getColumnString(3);
								if (parent_db != null && parent_db.trim().equalsIgnoreCase(MASTER_DB_PROCS))
								{
									results.add(proc);
								}
							}
							else
								results.add(proc);
						}
					}
				}
				finally
				{
					rs.close();
					asecon.unlock();
				}
			}
			else
			{
				throw new SQLException(BundleManager.getString("ConnectionRes", 
						"NULL_SERVER", getControllingRS()), "_RSM_", 
						3);
			}
		}	
		
		// if there were no results then get the list of procedures from
		// this object's own hard coded procedure name list
		if (results.size() == 0)
		{
			// The fallback also applies when no command exists for this version, or when the
			// master filter rejected every row.
			for (int i = 0, length = sysProcList.length; i < length; i++)
			{
				results.add(sysProcList[i]);
			}
		}
		
		return results;
	}
	
	/**
	 * Formatting utility function to convert the suspend DSI value into
	 * something usable by the create/alter database repdef functions.
	 * @return command portion of the statement
	 */
	public String formatSuspendDSI()
	{
		String clause = "";

		// An empty string leaves {4} of the alter command blank when the DSI is not suspended.
		if (_suspendDSI == false)
			clause = "";
		else
			clause = "with dsi_suspended";

		return clause;
	}
	
	/**
	 * Formatting utility function to convert the replicate ddl boolean into
	 * something usable by the create/alter database repdef functions.
	 * @return command portion of the statement
	 */
	public String formatDDLFilter(boolean replicate)
	{
		String clause = "";

		// The flag comes from the parameter, not the field. create and alter pass getDDLFilter().
		if (replicate == false)
			clause = "not replicate DDL";
		else
			clause = "replicate DDL";

		return clause;
	}
	
	/**
	 * Formatting utility function to convert the list of tables that was passed into
	 * something usable by the create/alter database repdef functions.
	 * @return command portion of the statement
	 */
	public String formatTablesFilter(List tables)
	{
		String clause = "";
		
		// With no filter, the clause is a blanket replicate or not replicate tables. With a filter
		// and a non-empty list, it opens an in-list. The list is joined with commas, and any
		// free-form text is appended before the closing parenthesis. For example, a present,
		// non-excluding filter with entries a and b and free-form c gives "replicate tables in
		// (a,b,c)".
		if (_tableFilterPresent == false && _excludeTables == false)
			clause = "replicate tables";
		else if (_tableFilterPresent == false && _excludeTables == true)
			clause = "not replicate tables";
		else if (tables.isEmpty() == false && _excludeTables && _tableFilterPresent)
			clause = "not replicate tables in (";
		else if (tables.isEmpty() == false && _excludeTables == false && _tableFilterPresent)
			clause = "replicate tables in (";
		
		if (tables.isEmpty() == false)
		{
			ListIterator iter = tables.listIterator();
			while (iter.hasNext())
			{
				clause += (String)iter.next();
				if (iter.hasNext())
					clause += ",";
			}
			
			// append the free-form tables, if any, to the listed ones
			if (_freeFormTables != null && _freeFormTables.length() > 0)
			{
				clause = clause + ",";
				clause = clause + _freeFormTables;
			}
			clause += ")";
		}
		else if (_freeFormTables != null && _freeFormTables.length() > 0)
		{
			// An empty list with non-empty free-form text replaces the clause with an in-list of
			// that text alone, even when the filter flag is off. A present filter with an empty
			// list and no free-form text yields an empty string.
			if (_excludeTables)
				clause = "not replicate tables in (";
			else if (_excludeTables == false)
				clause = "replicate tables in (";
			clause = clause + _freeFormTables;
			clause += ")";
		}
		
		return clause;
	}
	
	/**
	 * Formatting utility function to convert the list of functions that was passed into
	 * something usable by the create/alter database repdef functions.
	 * @return command portion of the statement
	 */
	public String formatFunctionsFilter(List funcs)
	{
		String clause = "";
		
		// The rules are the same as for the table clause, but with no free-form part. A present
		// filter with an empty list yields an empty string.
		if (_funcFilterPresent == false && _excludeFuncs == false)
			clause = "replicate functions";
		else if (_funcFilterPresent == false && _excludeFuncs == true)
			clause = "not replicate functions";
		else if (funcs.isEmpty() == false && _excludeFuncs && _funcFilterPresent)
			clause = "not replicate functions in (";
		else if (funcs.isEmpty() == false && _excludeFuncs == false && _funcFilterPresent)
			clause = "replicate functions in (";
		
		if (funcs.isEmpty() == false)
		{
			ListIterator iter = funcs.listIterator();
			while (iter.hasNext())
			{
				clause += (String)iter.next();
				if (iter.hasNext())
					clause += ",";
			}
			clause += ")";
		}
		
		return clause;
	}
	
	/**
	 * Formatting utility function to convert the list of transactions that was passed into
	 * something usable by the create/alter database repdef functions.
	 * @return command portion of the statement
	 */
	public String formatTransactionsFilter(List trans)
	{
		String clause = "";
		
		// The rules are the same as in formatTablesFilter, with _freeFormTransactions as the
		// free-form part.
		if (_transFilterPresent == false && _excludeTrans == false)
			clause = "replicate transactions";
		else if (_transFilterPresent == false && _excludeTrans == true)
			clause = "not replicate transactions";
		else if (trans.isEmpty() == false && _excludeTrans && _transFilterPresent)
			clause = "not replicate transactions in (";
		else if (trans.isEmpty() == false && _excludeTrans == false && _transFilterPresent)
			clause = "replicate transactions in (";
		
		if (trans.isEmpty() == false)
		{
			ListIterator iter = trans.listIterator();
			while (iter.hasNext())
			{
				clause += (String)iter.next();
				if (iter.hasNext())
					clause += ",";
			}
			
			// append the free-form transactions, if any, to the listed ones
			if (_freeFormTransactions != null && _freeFormTransactions.length() > 0)
			{
				clause = clause + ",";
				clause = clause + _freeFormTransactions;
			}
			clause += ")";
		}
		else if (_freeFormTransactions != null && _freeFormTransactions.length() > 0)
		{
			if (_excludeTrans)
				clause = "not replicate transactions in (";
			else if (_excludeTrans == false)
				clause = "replicate transactions in (";
			clause = clause + _freeFormTransactions;
			clause += ")";
		}
		
		return clause;
	}
	
	/**
	 * Formatting utility function to convert the list of system procedures that was passed into
	 * something usable by the create/alter database repdef functions.
	 * @return command portion of the statement
	 */
	public String formatSysProcsFilter(List sysprocs)
	{
		String clause = "";
		
		// The rules are the same as for the function clause. A present filter with an empty list
		// yields an empty string.
		if (_sysprocFilterPresent == false && _excludeSysProcs == false)
			clause = "replicate system procedures";
		else if (_sysprocFilterPresent == false && _excludeSysProcs == true)
			clause = "not replicate system procedures";
		else if (sysprocs.isEmpty() == false && _excludeSysProcs && _sysprocFilterPresent)
			clause = "not replicate system procedures in (";
		else if (sysprocs.isEmpty() == false && _excludeSysProcs == false && _sysprocFilterPresent)
			clause = "replicate system procedures in (";
		
		if (sysprocs.isEmpty() == false)
		{
			ListIterator iter = sysprocs.listIterator();
			while (iter.hasNext())
			{
				clause += (String)iter.next();
				if (iter.hasNext())
					clause += ",";
			}
			clause += ")";
		}
		
		return clause;
	}
	
    public boolean drop() throws SQLException
    {
        // This is never set to true, so drop() always returns false. A failed drop shows up only
        // as the SQLException from execute or from the missing connection.
        boolean success = false;

		RSMConnection rscon = getDomain().getConnection(getControllingRS());

		if (rscon != null)
		{
			int version = rscon.getVersionNumber();
	
			String[] params = new String[] { getName(), getDS(), getDB() };
			String cmd = _cmdBundle.getCommand(DROP_DBREPDEF, version, params);

			try
			{
				rscon.execute(cmd);
			}
			finally
			{
				// The unlock runs in finally so that a failing command does not leave the
				// Repserver connection locked.
				rscon.unlock();
			}
		}
		else
			throw new SQLException(BundleManager.getString("ConnectionRes", 
					"NULL_SERVER", getControllingRS()), "_RSM_", 
					3);

        return success;
    }
    
    public static List getDBRepDefs(String rsName, String ds, String db, EnvDomain domain) throws SQLException
    {
        // assert the parameters
    	Dbg.wassert(rsName != null && rsName.length() > 0, 
    			"Null or empty rep server name parameter.");
    	Dbg.wassert(domain != null,
    			"Null domain parameter.");
    	Dbg.wassert(ds != null && ds.length() > 0,
    			"Null or empty data server parameter.");
    	Dbg.wassert(db != null && db.length() > 0,
    			"Null or empty database parameter.");
    	
    	int version = domain.getVersionNumber(rsName);
    	
    	// create list of parameters - in this case, the data server name and database name.
    	String[] params = new String[] { ds, db };

    	String cmd = _cmdBundle.getCommand(GET_DBREPDEFS, version, params);
    	Dbg.wassert(cmd != null && cmd.length() > 0, 
    			"Null or empty command string.");

    	ArrayList results = new ArrayList();
    	
		// get the RSSD connection of the Repserver
		RSMConnection rscon = domain.getRSSD(rsName);
    	// A missing RSSD connection yields an empty list rather than an exception, unlike in
    	// loadDBRepDef.
    	if (rscon != null)
    	{
	    	RSMResultSet rs = new RSMResultSet(rscon);
	    	
	    	try
	    	{
		    	rs.open(cmd);

		    	while (rs.getNextRow())
		    	{
			    	String rsDBRepDefName = rs.getColumnString(1);
			    	String rsControllingRS = rs.getColumnString(4);
        		
			    	// Rows without a name or without a controlling Repserver in column 4 are
			    	// skipped. Column 5 supplies the min version. The data server and database
			    	// come from the arguments, not from the row.
			    	if (rsDBRepDefName != null && rsDBRepDefName.length() > 0 &&
			    			rsControllingRS != null && rsControllingRS.length() > 0)
			    	{
				    	DomainDBRepDef dbrepdef = 
				    		new DomainDBRepDef(rsDBRepDefName, rsControllingRS, ds, db, domain);
				    	dbrepdef.setMinVersion(rs.getColumnInt(5));
           			
				    	results.add(dbrepdef);
			    	}
			    }
	    	}
	    	finally
	    	{
	    		rs.close();
	    		rscon.unlock();
	    	}
    	}
    	
    	return results;
    }

	/**
	 * Retrieves all database replication definitions known to the given Repserver.
	 */
	public static List getDBRepDefs(String rsName, EnvDomain domain) throws SQLException
	{
		// assert the parameters
		Dbg.wassert(rsName != null && rsName.length() > 0,
				"Null or empty rep server name parameter.");
		Dbg.wassert(domain != null, 
				"Null domain connnection parameter.");
		
		// Go to the Repserver and load all the dbrepdefs in this domain.
		int version = domain.getVersionNumber(rsName);
		String cmd = _cmdBundle.getCommand(GET_ALL_DBREPDEFS, version);
		Dbg.wassert(cmd != null && cmd.length() > 0, "Null or empty command string.");

		ArrayList results = new ArrayList();
		
		// get the RSSD connection of the Repserver
		RSMConnection rscon = domain.getRSSD(rsName);
	    if (rscon != null)
	    {
			RSMResultSet rs = new RSMResultSet(rscon);
			
			try
			{
				rs.open(cmd);
				
				while (rs.getNextRow())
				{
					String rsDBRepDefName = rs.getColumnString(1);
					String rsDataserver = rs.getColumnString(2);
					String rsDatabase = rs.getColumnString(3);
					String rsControllingRS = rs.getColumnString(4);
					
	    			// All four text columns must be non-empty or the row is skipped, which keeps
	    			// the constructor's non-empty assertions from firing.
	    			if (rsDBRepDefName != null && rsDBRepDefName.length() > 0 &&
	    					rsDataserver != null && rsDataserver.length() > 0 &&
	    					rsDatabase != null && rsDatabase.length() > 0 && 
	    					rsControllingRS != null && rsControllingRS.length() > 0)
	    			{
						DomainDBRepDef dbrepdef = new DomainDBRepDef( rsDBRepDefName, 
								rsControllingRS, rsDataserver, rsDatabase, domain);
						dbrepdef.setMinVersion(rs.getColumnInt(5));
	    			
						results.add(dbrepdef);
	    			}
		    	}
			}
			finally
			{
				rs.close();
				rscon.unlock();
			}
	    }

		return results;
	}
	    
    public void create() throws SQLException
    {
        Dbg.wassert(this._dbrepdefName != null && this._dbrepdefName.length() > 0,
                "Null or empty DB rep def name.");

        RSMConnection rscon = getDomain().getConnection(getControllingRS());

        if (rscon != null)
		{
			// The order must match CREATE_DBREPDEF: name, data server and database for {0} to {2},
			// then the DDL, tables, functions, transactions and system procedure clauses for {3}
			// to {7}.
			String[] params = new String[] { getName(),
					getDS(),
					getDB(),
					formatDDLFilter(getDDLFilter()),
					formatTablesFilter(getTableFilters()),
					formatFunctionsFilter(getFunctionFilters()),
					formatTransactionsFilter(getTransactionFilters()),
					formatSysProcsFilter(getSysProcFilters()) };
			
			int version = rscon.getVersionNumber();
	
			String cmd = _cmdBundle.getCommand(CREATE_DBREPDEF, version, params);
			Dbg.wassert(cmd != null, "Unable to get Create DBRepDef command.");
	
			try
			{
				rscon.execute(cmd);
			}
			finally
			{
				rscon.unlock();
			}
			
			// Load the logical connection of the database; if there is none,
			// set the rep agent to standby and cycle it.
			SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
			
			// These steps run only after execute succeeded and the Repserver connection was
			// unlocked. An exception from execute skips them.
			LogConnection logCon = factory.getLogConnection(getControllingRS(), getDS(), getDB());
			logCon.load();
			
			if (logCon.exists() == false)
			{	
				RepAgent repAgent = factory.getRepAgent(getDS(), getDB());
				repAgent.setRepToStandby();
				repAgent.setSendWarmStandbyXact();
				// The rep agent is cycled last, after both settings have been applied.
				repAgent.cycle();
			}		
		}
		else
			throw new SQLException(BundleManager.getString("DBRepDefRes", 
                    "NULL_SERVER", getControllingRS()), "_RSM_",
                    3);
    }


    /**
     * Alter the database replication definition. Inspect the individual
     * property flags and alter the properties that have been set if any.
     *
     * @param ddl boolean true when the DDL replication requires setting
     */
     public void alter(boolean ddl, boolean tables, boolean transactions,
            boolean functions, boolean sysProcs) throws SQLException
    {
		// Each selected property is altered with its own command. The order is DDL, tables,
		// functions, transactions, system procedures, which differs from the parameter order. If
		// one command throws, the later ones are skipped and the earlier ones stay applied. Every
		// command also carries the suspend DSI clause. Passing all false sends nothing.
		String[] params;
		String cmd;
		int version;

    	if (ddl) {
    		RSMConnection rscon2 = getDomain().getConnection(getControllingRS());

    		if (rscon2 == null) {
    			throw new SQLException(BundleManager.getString("DBRepDefRes",
    					"NULL_SERVER", getControllingRS()), "_RSM_",
    					3);
    		}

 			params = new String[] { getName(), getDS(), getDB(),
 					formatDDLFilter(getDDLFilter()),
 					formatSuspendDSI()};

 			version = rscon2.getVersionNumber();

 			cmd = _cmdBundle.getCommand(ALTER_DBREPDEF, version, params);
 			Dbg.wassert(cmd != null, "Unable to get Alter DBRepDef command.");
 			try {
 				rscon2.execute(cmd);
 			} finally {
 				rscon2.unlock();
 			}
 		}

 		if (tables) {
 			RSMConnection rscon2 = getDomain().getConnection(getControllingRS());

 			if (rscon2 == null) {
 				throw new SQLException(BundleManager.getString("DBRepDefRes",
 						"NULL_SERVER", getControllingRS()), "_RSM_",
 						3);
 			}

 			params = new String[] { getName(), getDS(), getDB(),
 					formatTablesFilter(getTableFilters()),
 					formatSuspendDSI()};

 			version = rscon2.getVersionNumber();

 			cmd = _cmdBundle.getCommand(ALTER_DBREPDEF, version, params);
 			Dbg.wassert(cmd != null, "Unable to get Alter DBRepDef command.");
 			try {
 				rscon2.execute(cmd);
 			} finally {
 				rscon2.unlock();
 			}
 		}

 		if (functions) {
 			RSMConnection rscon2 = getDomain().getConnection(getControllingRS());

 			if (rscon2 == null) {
 				throw new SQLException(BundleManager.getString("DBRepDefRes",
 						"NULL_SERVER", getControllingRS()), "_RSM_",
 						3);
 			}

 			params = new String[] { getName(), getDS(), getDB(),
 					formatFunctionsFilter(getFunctionFilters()),
 					formatSuspendDSI()};

 			version = rscon2.getVersionNumber();

 			cmd = _cmdBundle.getCommand(ALTER_DBREPDEF, version, params);
 			Dbg.wassert(cmd != null, "Unable to get Alter DBRepDef command.");
 			
 			try {
 				rscon2.execute(cmd);
 			} finally {
 				rscon2.unlock();
 			}
 		}

 		if (transactions) {
 			RSMConnection rscon2 = getDomain().getConnection(getControllingRS());
 			
 			if (rscon2 == null) {
 				throw new SQLException(BundleManager.getString("DBRepDefRes",
 						"NULL_SERVER", getControllingRS()), "_RSM_",
 						3);
 			}

 			params = new String[] { getName(), getDS(), getDB(),
 					formatTransactionsFilter(getTransactionFilters()),
 					formatSuspendDSI()};

 			version = rscon2.getVersionNumber();

 			cmd = _cmdBundle.getCommand(ALTER_DBREPDEF, version, params);
 			Dbg.wassert(cmd != null, "Unable to get Alter DBRepDef command.");
 			try {
 				rscon2.execute(cmd);
 			} finally {
 				rscon2.unlock();
 			}
 		}

 		if (sysProcs) {
 			RSMConnection rscon2 = getDomain().getConnection(getControllingRS());
 			
 			if (rscon2 == null) {
 				throw new SQLException(BundleManager.getString("DBRepDefRes",
 						"NULL_SERVER", getControllingRS()), "_RSM_",
 						3);
 			}

 			params = new String[] { getName(), getDS(), getDB(),
 					formatSysProcsFilter(getSysProcFilters()),
 					formatSuspendDSI()};

 			version = rscon2.getVersionNumber();

 			cmd = _cmdBundle.getCommand(ALTER_DBREPDEF, version, params);
 			Dbg.wassert(cmd != null, "Unable to get Alter DBRepDef command.");
 			try {
 				rscon2.execute(cmd);
 			} finally {
 				rscon2.unlock();
 			}
 		}
    }

    public void loadDBRepDef() throws SQLException
    {
		int version = getDomain().getVersionNumber(getControllingRS());

		String[] params = new String[] { getName(), getDS(), getDB() };
		String cmd = _cmdBundle.getCommand(LOAD_DBREPDEF, version, params);
		Dbg.wassert(cmd != null && cmd.length() > 0, "Null or empty command string.");
		
		// This reads from the Repserver's RSSD connection, which loadFilterData also uses before
		// the finally block unlocks it. If several rows come back, the flags of the last row win.
		RSMConnection rscon = getDomain().getRSSD(getControllingRS());
		
		if (rscon != null)
		{
		
	    	RSMResultSet rs = new RSMResultSet(rscon);
	    	
	    	try
	    	{
		    	rs.open(cmd);
		
		    	while (rs.getNextRow())
					{
	    				String dbdef = rs.getColumnString(1);
	                    String ds = rs.getColumnString(2);
	                    String db = rs.getColumnString(3);
	                    rs.getColumnString(4);
	                    if (dbdef.equals(this.getName())) {}
	                    rs.getColumnString(5);
	    				// Column 6 holds the flag bits decoded by loadFilterFlags.
	    				int flags = rs.getColumnInt(6);
	                    rs.getColumnString(7);
	                    String name = ds + "." + db;
						
	                    // The flags must be decoded before the check below, because the check
	                    // reads the present flags that loadFilterFlags has just set.
	                    loadFilterFlags(flags);
	    				// Filter rows are fetched only when at least one present bit is set.
	    				// Otherwise the four name lists keep whatever they held before this load.
	    				if (_tableFilterPresent | _funcFilterPresent | 
	    					_transFilterPresent | _sysprocFilterPresent)
	    					loadFilterData(rscon);
					}
		    	}
	    	finally
	    	{
	    		rs.close();
	    		rscon.unlock();
	    	}
		}
		else
	    	throw new SQLException(BundleManager.getString("ConnectionRes", 
    				"NULL_SERVER", getControllingRS()), 
    				"_RSM_", 3);
    }
    
    /**
     * Loads the parts of the flags that are relevant to this class object.
     * 
     * @param flags		single integer flag
     */
    public void loadFilterFlags(int flags)
    {
		// The DDL bit has the opposite sense to the filter bits. When onDDL is set, DDL is not
		// replicated. When it is clear, _repDDL becomes true.
		if ((flags & onDDL) == onDDL)
	        _repDDL = false;
		else
			_repDDL = true;
		    
		if ((flags & onProc) == onProc)
			_sysprocFilterPresent = true;
	    else
	    	_sysprocFilterPresent = false;
	    
	    if ((flags & negProc) == negProc)
	    	_excludeSysProcs = true;
	    else
	    	_excludeSysProcs = false;

	    if ((flags & onFunc) == onFunc)
	    	_funcFilterPresent = true;
	    else
	    	_funcFilterPresent = false;
	    
	    if ((flags & negFunc) == negFunc)
	    	_excludeFuncs = true;
	    else
	    	_excludeFuncs = false;
	    
	    if ((flags & onTran) == onTran)
	    	_transFilterPresent = true;
	    else
	    	_transFilterPresent = false;
	    
	    if ((flags & negTran) == negTran)
			_excludeTrans = true;
	    else
			_excludeTrans = false;

		if ((flags & onTable) == onTable)
			_tableFilterPresent = true;
	    else
	    	_tableFilterPresent = false;
	    
		if ((flags & negTable) == negTable)
	    	_excludeTables = true;
		else
			_excludeTables = false;
    }
    
    /**
      * Retrieve the filters defined for this rep def. Note that this method will
      * load the attributes of this class object so that they model the contents
      * of the repserver.
      */
    protected void loadFilterData(RSMConnection rscon) throws SQLException
    {
    	// All four lists are cleared first, so a reload replaces the earlier filter names instead
    	// of appending to them.
    	tableNames.clear();
    	transactionNames.clear();
    	functionNames.clear();
    	sysProcNames.clear();
		
		int version = getDomain().getVersionNumber(getControllingRS());
	
		String[] params = new String[] { getName(), getDS(), getDB() };
		String cmd = _cmdBundle.getCommand(LOAD_FILTERS, version, params);
		Dbg.wassert(cmd != null && cmd.length() > 0, "Null or empty command string.");
	    
		// This result set runs on the caller's RSSD connection. It is closed here, but the
		// connection stays locked for loadDBRepDef to unlock.
		RSMResultSet rs = new RSMResultSet(rscon);
		
		try
		{

			rs.open(cmd);

			while (rs.getNextRow())
			{
				// Column 4 holds the filter kind, compared ignoring case: T fills the table list,
				// F functions, X transactions and P system procedures. Table and transaction rows
				// keep columns 5 and 6. Function and procedure rows store "*" in place of column
				// 5. Any other kind only trips the debug assertion, and the row is dropped.
				String type = rs.getColumnString(4);
	
				if (type.equalsIgnoreCase("T"))
				{
					String[] values = new String[2];
					
					values[0] = rs.getColumnString(5);
					values[1] = rs.getColumnString(6);
			        tableNames.add(values);
				}
				else if (type.equalsIgnoreCase("F"))
				{
					String[] values = new String[2];
					
					values[0] = "*";
					values[1] = rs.getColumnString(6);
			        functionNames.add(values);
				}
				else if (type.equalsIgnoreCase("X"))
				{
					String[] values = new String[2];
					
					values[0] = rs.getColumnString(5);
					values[1] = rs.getColumnString(6);
			        transactionNames.add(values);
				}
				else if (type.equalsIgnoreCase("P"))
				{
					String[] values = new String[2];
					
					values[0] = "*";
					values[1] = rs.getColumnString(6);
			        sysProcNames.add(values);
				}
				else
					Dbg.wassert(false, "Filter Type does not match known filters.");
			}

		}
		finally
		{
			rs.close();
		}
		
	}

}
