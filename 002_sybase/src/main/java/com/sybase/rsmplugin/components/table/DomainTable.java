package com.sybase.rsmplugin.components.table;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Service class to store attributes for tables and provide 
 * utility functions for maintaining tables.
 */
public class DomainTable implements Table
{	
	//
	// Declare private attributes.
	//
	private EnvDomain	_domain	= null;
	/**
	 * _status and _stat2 stay 0 until setStatus, setStat2 or loadTable runs, so a new table
	 * reports not replicated and not owner qualified.
	 */
	private String		_DS	    = null;
	private String	    _DB	    = null;
	private String		_name	= null;
	private String	    _owner	= null;
	private int 		_status;
	private int			_stat2;
	
	/**
	 * The replicate bit is read from _status, but the owner-qualified bit is read from _stat2; the
	 * two masks must not be applied to the wrong field.
	 */
	static final int SP_SETREPLICATE_BIT			= 32768;			// 0x8000
	static final int SP_OWNER_QUALIFIED_BIT			= 4096;				// 0x1000

	//
	// Class methods
	//
	
	/**
	 * Constructor to model data server table.
	 *
	 * @param dataServer Data Server table belongs to.
	 * @param database Database table belongs to.
	 * @param owner Database owner name for table.
	 * @param tableName Name of table.
	 * @param domain Domain this table belongs to.
	 */
	public DomainTable(String dataServer, String database, String owner, String tableName,
		               EnvDomain domain)
	{
		Dbg.wassert(dataServer != null && dataServer.length() > 0, "Null or empty data server parameter.");
		Dbg.wassert(database != null && database.length() > 0, "Null or empty database name parameter.");
		Dbg.wassert(owner != null && owner.length() > 0, "Null or empty owner name parameter.");
		Dbg.wassert(tableName != null && tableName.length() > 0, "Null or empty table name parameter.");
		Dbg.wassert(domain != null, "Null domain parameter.");
		
		_DS = dataServer;
		_DB = database;
		_owner = owner;
		_name = tableName;
		_domain = domain;
	}


	/**
	 * Getter method for environment domain this
	 * table belongs to.
	 *
	 * @return Environment domain of this table.
	 */
    public EnvDomain getDomain()
    {
		Dbg.wassert(_domain != null, "Null domain attribute.");
		
		return _domain;
    }


	/**
	 * Getter method for environment domain name
	 * this table belongs to.
	 *
	 * @return Name of environment domain this table belongs to.
	 */
	public String getDomainName()
	{
		Dbg.wassert(_domain != null, "Null domain attribute.");
		
		return _domain.getName();
	}


	/**
	 * Returns true if this item should only be controlled
	 * by RSMS through the configuration file.
	 *
	 * For tables, views and connections, these items should
	 * only be controlled by RSMS only through the command
	 * line interface and not directly through RSM.
	 *
	 * @return True if this item should only be controlled by RSMS.
	 */
    public boolean isControlledByRSMS()
    {
		return false;
    }

    
	/**
	 * Accessor method for getting the class type
	 * for this domain table. Used in order to construct the selector 
	 * package.
	 *
	 * @return Class type of this item.
	 */
    public String getType()
    {
    	return this.getClass().getName();
	}

	/**
	 * Accessor method for getting the name
	 * for this domain table.
	 *
	 * @return Name of this table.
	 */
	public String getName()
	{
		Dbg.wassert(_name != null && _name.length() > 0, "Null or empty table name attribute.");
		
		return _name;
	}


	/**
	 * Accessor method for getting the data server
	 * name this table belongs to.
	 *
	 * @return Name of this table's data server.
	 */
	 public String getDataServer()
	{
		Dbg.wassert(_DS != null && _DS.length() > 0, "Null or empty data server name attribute.");
		
		return _DS;
	}//end getDataServer()


	/**
	 * Accessor method for getting the database
	 * name this table belongs to.
	 *
	 * @return Name of this table's database.
	 */
	public String getDatabase()
	{
		Dbg.wassert(_DB != null && _DB.length() > 0, "Null or empty database name attribute.");
		
		return _DB;
	}//end getDatabase()
	

	/**
	 * Accessor method for getting the database owner
	 * name this table belongs to.
	 *
	 * @return Name of this table's database owner.
	 */
	public String getOwner()
	{
		Dbg.wassert(_owner != null && _owner.length() > 0, "Null or empty data server name attribute.");
		
		return _owner;
	}//end getOwner()


	/**
	 * Accessor method for getting the status
	 * bit mask for this table.
	 *
	 * @return Status of this table.
	 */
	public int getStatus()
	{
		return _status;
	}//end getStatus()


	/**
	 * Setter method for setting the status
	 * bit mask on this table.
	 *
	 * @param status Status bit mask for this table.
	 */
	public void setStatus(int status)
	{
		_status = status;
	}//end setStatus()


	/**
	 * Accessor method for getting the secondary status
	 * bit mask for this table.
	 *
	 * @return Secondary status bit mask of this table.
	 */
	public int getStat2()
	{
		return _stat2;
	}//end getStat2


	/**
	 * Setter method for setting the secondary status
	 * bit mask on this table.
	 *
	 * @param stat2 Second status bit mask for this table.
	 */
	public void setStat2(int stat2)
	{
		_stat2 = stat2;
	}//end setStat2

	/**
	 * Returns true if owner name is replicated. False
	 * otherwise.
	 *
	 * @return True if owner name is replicated for this table.
	 */
	 public boolean getOwnerQualifiedStatus()
	{
		// For example, a _stat2 of 0x1003 returns true and 0x0003 returns false; _status is
		// ignored here.
		if((_stat2 & SP_OWNER_QUALIFIED_BIT) == SP_OWNER_QUALIFIED_BIT)
		{			
			return true;
		}//end if
		else
		{			
			return false;
		}//end else
	}//end getOwnerQualifiedStatus



	/**
	 * Returns replicate boolean for table.
	 *
	 * @return True if table is marked for replication.
	 */
	 public boolean getReplicateStatus()
	{
		// For example, a _status of 0x8001 returns true and 0x0001 returns false.
		if((_status & SP_SETREPLICATE_BIT) == SP_SETREPLICATE_BIT)
		{
			return true;
		}//end if
		else
		{
			return false;
		}//end else
	}//end getReplicateStatus()


	/**
	 * Method to flip replicated bit on replicated tables
	 *
	 * @param mark True to mark the table for replication, false to unmark it.
	 */
	public void alter(boolean mark) throws SQLException
	{
		SemanticFactory cache = PluginSupport.getSemanticFactory(getDomain().getName());

		DataServer ds = cache.getDataServer(getDataServer());
		// If the data server is not in the cache, nothing is changed and the cached status keeps
		// its old value.
		if(ds != null)
		{
			if(mark)
			{
				ds.markTable(getDatabase(), getOwner(), getName(), false);
			}
			else
			{
				ds.unmarkTable(getDatabase(), getOwner(), getName());
			}
			// Reload after marking or unmarking, so getReplicateStatus reflects the server rather
			// than the state before the call.
			loadTable();
		}//end if

	}


	/**
	 * Function to get column information from cache.
	 *
	 * @return List of columns for table.
	 */
	public List getColumns() throws SQLException
	{
		List _colList = null;
		
		//
		// Grab the semantic cache
		// for the given domain name.
		//
 		SemanticFactory cache = PluginSupport.getSemanticFactory(getDomain().getName());
		
		// Like Column.getColumns, an unknown data server gives an empty list rather than null.
		DataServer ds = cache.getDataServer(getDataServer());
        if(ds != null)
        {
			_colList = ds.getColumns(getDatabase(), getOwner(), getName());        	
        }
        else
        {
        	_colList = new ArrayList();
        }//end else
		
		return _colList;
	}


	/**
	 * Function to get key column information from cache.
	 *
	 * @return List of columns for table.
	 */
	public List getKeyColumns() throws SQLException
	{
		List _colList = null;
		
		//
		// Grab the semantic cache
		// for the given domain name.
		//
 		SemanticFactory cache = PluginSupport.getSemanticFactory(getDomain().getName());
		
		// An unknown data server gives an empty list of key columns rather than null.
		DataServer ds = cache.getDataServer(getDataServer());
        if(ds != null)
        {
			_colList = ds.getKeyColumns(getDatabase(), getOwner(), getName());        	
        }
        else
        {
        	_colList = new ArrayList();
        }//end else
		
		return _colList;
	}


	/**
	 * Function for reloading table replication status.
	 */
	public void loadTable() throws SQLException
	{
		// Data server and database must be set, because they form part of the lookup key for the
		// fresh table.
		Dbg.wassert(_DS != null && _DS.length() > 0, "Null or empty data server parameter.");
		Dbg.wassert(_DB != null && _DB.length() > 0, "Null or empty database parameter.");

		//
		// Grab the semantic cache
		// for the given domain name.
		//
 		SemanticFactory cache = PluginSupport.getSemanticFactory(getDomain().getName());
		
		DataServer ds = cache.getDataServer(getDataServer());
        if(ds != null)
        {
        	// Only the status words are copied from the freshly fetched table. If the table is not
        	// found, both keep their previous values.
        	DomainTable table = ds.getTable(getDatabase(), getOwner(), getName());
        	if(table != null)
        	{
				setStatus(table.getStatus());
				setStat2(table.getStat2());
        	}//end if
        }//end if
	}


	/**
	 * Function to query table information from RDS.
	 *
	 * @param dataServer Data server to execute query against.
	 * @param database Database name of table belongs to.
	 * @param domain Domain the data server belongs to.
	 * @return List of tables for database.
	 */
	static public List getTables(String dataServer, String database, EnvDomain domain) throws SQLException
	{
		Dbg.wassert(dataServer != null && dataServer.length() > 0, "Null or empty data server parameter.");
		Dbg.wassert(database != null && database.length() > 0, "Null or empty database parameter.");
		Dbg.wassert(domain != null, "Null domain connection parameter.");
		
		List result = null;
		
		//
		// Grab the semantic cache
		// for the given domain name.
		//
 		SemanticFactory cache = PluginSupport.getSemanticFactory(domain.getName());

		DataServer ds = cache.getDataServer(dataServer);
        if(ds != null)
        {
			// ds.getTables is asked for every table in the database; there is no owner filter.
			result = ds.getTables(database);
        }//end if
        else
        {
			result = new ArrayList();
        }//end else
		
		return result;			
	}//end getTables

}//end class DomainTable
