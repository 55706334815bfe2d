package com.sybase.rsmplugin.components.tablerepdef;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.table.Column;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/*
 * Defines a domain defined table rep def.
 *
 */
public class DomainTableRepDef implements TableRepDef
{
	/**
	 * Domain of this table repdef
	 */

	private EnvDomain _domain = null;
	/**
	 * Repserver name of this table repdef
	 */
	private String _rs = null;
	/**
	 * Primary table name
	 */
	private String _priTableName = null;
	/**
	 * Delivery format of this table repdef
	 */
	private String _deliverAs = null;
	/**
	 * Repdef table owner
	 */
	private String _repdefTableOwner = null;
	/**
	 * Name of this table repdef
	 */
	private String _tableRepDefName = null;
	/**
	 * Logical data server name
	 */
	private String _lds = null;
	/**
	 * Logical database name of this table repdef
	 */
	private String _ldb = null;
	/**
	 * Data server name of this repdef's primary table name
	 */
	private String _physDS = null;
	/**
	 * Database name of this repdef's primary table name
	 */
	private String _physDB = null;
	/**
	 * Table owner name of this table repdef
	 */
	private String _tableOwner = null;
	/**
	 * Replicate table owner name of this table repdef
	 */
	private String _replicateTableOwner = null;
	/**
	 * Replicate table name of this table repdef
	 */
	private String _replicateTableName = null;
	/**
	 * Repdef attributes
	 */
	private int _attributes = -1;
	/**
	 * Replication type of this table repdef
	 */
	private boolean _repMinCols = false;
	/**
	 * Minimum version required
	 */
	private String _minver = null;
	/**
	 * Send standby attribute
	 */
	private String _standbyType = null;
	/**
	 * Repdef owner qualification status
	 */
	private boolean _repdefOwnerQual = false;
	/**
	 * New table owner name qualification status
	 */
	private boolean _newTableOwnerQual = false;
	/**
	 * Replicate dynamic SQL
	 */
	private boolean _repSQL = true;

	/**
	 * List of repdef columns
	 */
	private List _columnList;

	/**
	 * Replicate min cols attribute.
	 */
	private static final int REP_MIN_COLS = 0x04;
	/**
	 * Send standby cols attribute.
	 */
	private static final int REP_STANDBY = 0x80;
	/**
	 * Replicate standby cols attribute.
	 */
	private static final int REP_COLS_FOR_STANDBY = 0x100;

	/**
	 * Replicate dynamic SQL attribute.
	 */
	private static final int REP_DYNAMIC_SQL = 0x800000;

	/**
	 * Replicated identity column bit mask.
	 */
	private static final int IDENTITY_COLUMN = 0x01;
	/**
	 * Published identity column bit mask.
	 */
	private static final int IDENTITY_COLUMN_PUBLISHED = 0x200;
	/**
	 * Replicated java column bit mask.
	 */
	private static final int JAVA_COLUMN = 0x1000;
	/**
	 * Published java column bit mask.
	 */
	private static final int JAVA_COLUMN_PUBLISHED = 0x2000;

	/**
	 * Replicated timestamp column bit mask.
	 */
	private static final int TIMESTAMP_COLUMN = 0x02;
	/**
	 * Published timestamp column bit mask.
	 */
	private static final int TIMESTAMP_COLUMN_PUBLISHED = 0x400;


	/**
	 * LOB column replicate if changed bit mask.
	 */
	private static final int REPLICATE_IF_CHANGED = 0x08;
	/**
	 * Nullable text/image column bit mask.
	 */
	private static final int IMAGE_TEXT_NULLABLE = 0x010;

	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String GET_RS_TABLEREPDEFS = "GET_RS_TABLEREPDEFS";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String GET_DSDB_TABLEREPDEFS = "GET_DSDB_TABLEREPDEFS";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String GET_TABLEREPDEFS = "GET_TABLEREPDEFS";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String GET_REPDEF_BY_NAME = "GET_REPDEF_BY_NAME";

	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String CREATE_TABLEREPDEF = "CREATE_TABLEREPDEF";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String DROP_TABLEREPDEF = "DROP_TABLEREPDEF";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String LOAD_TABLEREPDEF = "LOAD_TABLEREPDEF";

	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_REP_TABLE =
		"ALTER_REPDEF_REP_TABLE";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_COLS = "ALTER_REPDEF_COLS";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_ADD_COLS =
		"ALTER_REPDEF_ADD_COLS";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_SEARCH_COLS =
		"ALTER_REPDEF_SEARCH_COLS";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_MIN_COLS =
		"ALTER_REPDEF_MIN_COLS";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_DYNAMIC_SQL =
		"ALTER_REPDEF_DYNAMIC_SQL";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_SEND_STANDBY_OFF =
		"ALTER_REPDEF_SEND_STANDBY_OFF";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_SEND_STANDBY_ALL =
		"ALTER_REPDEF_SEND_STANDBY_ALL";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_SEND_STANDBY_REPDEF_COLS =
		"ALTER_REPDEF_SEND_STANDBY_REPDEF_COLS";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_REP_IF_CHANGED =
		"ALTER_REPDEF_REP_IF_CHANGED";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_ALWAYS_REP =
		"ALTER_REPDEF_ALWAYS_REP";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_ADD_PRIMARY =
		"ALTER_REPDEF_ADD_PRIMARY";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_DROP_PRIMARY =
		"ALTER_REPDEF_DROP_PRIMARY";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_DROP_SEARCH_COLS =
		"ALTER_REPDEF_DROP_SEARCH_COLS";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_ALTER_DATATYPE =
		"ALTER_REPDEF_ALTER_DATATYPE";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_ALTER_MAPTO =
		"ALTER_REPDEF_ALTER_MAPTO";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_NULLABLE =
		"ALTER_REPDEF_NULLABLE";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String ALTER_REPDEF_NOT_NULLABLE =
		"ALTER_REPDEF_NOT_NULLABLE";

	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String GET_COL_DATATYPES = "GET_COL_DATATYPES";
	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String GET_ALL_USER_DATATYPES =
		"GET_ALL_USER_DATATYPES";

	/**
	 * Unique String identifiers for commands in this section.  These
	 * String are used as lookup keys.  The real repserver command
	 * strings are stored and retrieved from the bundle.
	 */
	private static final String GET_USER_DATATYPES = "GET_USER_DATATYPES";

	/**
	 * Strings and associated messages of this class package.
	 */
	private static final Object[][] contents =
	{
		{
			GET_RS_TABLEREPDEFS,
			new Integer(1200) ,
			"rmp_table_source_projections ''{0}'', ''*'', ''*'', ''*'', ''*''"
		},
		{
			GET_DSDB_TABLEREPDEFS,
			new Integer(1200),
			"rmp_table_source_projections ''*'', ''{0}'', ''{1}'', ''*'', ''*''"
		},
		{
			GET_TABLEREPDEFS,
			new Integer(1200) ,
			"rmp_table_source_projections ''*'', ''{0}'', ''{1}'', ''*'', ''{2}''"
		},
		{
			GET_REPDEF_BY_NAME,
			new Integer(1200) ,
			"rmp_rep_def_by_name ''{0}''"
		},
		{
			ALTER_REPDEF_REP_TABLE,
			new Integer(1200) ,
			"alter replication definition {0}\nwith replicate table named {1}"
		},
		{
			ALTER_REPDEF_COLS,
			new Integer(1200) ,
			"alter replication definition {0}\nalter columns with {1} as {2}"
		},
		{
			ALTER_REPDEF_ADD_COLS,
			new Integer(1200) ,
			"alter replication definition {0}\nadd {1}"
		},
		{
			ALTER_REPDEF_SEARCH_COLS,
			new Integer(1200) ,
			"alter replication definition {0}\nadd searchable columns {1}"
		},
		{
			ALTER_REPDEF_DROP_SEARCH_COLS,
			new Integer(1200) ,
			"alter replication definition {0}\ndrop searchable columns {1}"
		},
		{
			ALTER_REPDEF_MIN_COLS,
			new Integer(1200) ,
			"alter replication definition {0}\nreplicate {1} columns"
		},
		{
			ALTER_REPDEF_DYNAMIC_SQL,
			new Integer(1200) ,
			"alter replication definition {0}\n{1} dynamic sql"
		},
		{
			ALTER_REPDEF_SEND_STANDBY_OFF,
			new Integer(1200) ,
			"alter replication definition {0}\nsend standby off"
		},
		{
			ALTER_REPDEF_SEND_STANDBY_ALL,
			new Integer(1200) ,
			"alter replication definition {0}\nsend standby all columns"
		},
		{
			ALTER_REPDEF_SEND_STANDBY_REPDEF_COLS,
			new Integer(1200) ,
			"alter replication definition {0}\nsend standby replication definition columns"
		},
		{
			ALTER_REPDEF_REP_IF_CHANGED,
			new Integer(1200) ,
			"alter replication definition {0}\nreplicate_if_changed {1}"
		},
		{
			ALTER_REPDEF_ALWAYS_REP,
			new Integer(1200) ,
			"alter replication definition {0}\nalways_replicate {1}"
		},
		{
			ALTER_REPDEF_ADD_PRIMARY,
			new Integer(1200) ,
			"alter replication definition {0}\nadd primary key {1}"
		},
		{
			ALTER_REPDEF_DROP_PRIMARY,
			new Integer(1200) ,
			"alter replication definition {0}\ndrop primary key {1}"
		},
		{
			ALTER_REPDEF_NULLABLE,
			new Integer(1200) ,
			"alter replication definition {0}\nalter columns with {1} {2} null"
		},
		{
			ALTER_REPDEF_NOT_NULLABLE,
			new Integer(1200) ,
			"alter replication definition {0}\nalter columns with {1} {2} not null"
		},
		{
			ALTER_REPDEF_ALTER_DATATYPE,
			new Integer(1200) ,
			"alter replication definition {0}\nalter columns with {1} {2}"
		},
		{
			ALTER_REPDEF_ALTER_MAPTO,
			new Integer(1200) ,
			"alter replication definition {0}\nalter columns with {1} {2} map to {3}"
		},
		{
			GET_COL_DATATYPES,
			new Integer(1200) ,
			"select name from rs_tvalues \n" + "where type = 'DT' \norder by name asc",
		},
		{
			GET_ALL_USER_DATATYPES,
			new Integer(1200) ,
			"select dtname from rs_datatype \norder by dtname asc",
		},
		{
			GET_USER_DATATYPES,
			new Integer(1200) ,
			"select dtname from rs_datatype, rs_classes \nwhere rs_datatype.classid = rs_classes.classid \nand classname = ''{0}'' \norder by dtname asc",
		},
		{
			CREATE_TABLEREPDEF,
			new Integer(1200) ,
			"create replication definition {0} \n"
			+ "with primary at {1}.{2} \n{3} \n{4} {5} \n{6} \n{7} \n{8} \n{9} \n{10} \n{11} \n{12}",
		},
		{
			DROP_TABLEREPDEF,
			new Integer(1200) ,
			"drop replication definition {0}",
		},
		{
			LOAD_TABLEREPDEF,
			new Integer(1200) ,
			"rmp_load_rep_def ''{0}'', ''{1}'', ''{2}'', ''{3}''",
		},
	};

	/**
	 * Command bundle for this section of work
	 */
	private static CommandBundle _cmdBundle =
		new CommandBundle(DomainTableRepDef.contents);

	/**
	 * Constructs a DomainTableRepDef object.
	 *
	 * @param name Name of this table repdef.
	 * @param rsName Name of the repserver managing this table rep def.
	 * @param lds Alias data server name or the actual data server name.
	 * @param ldb Alias database name or the actual database name.
	 * @param physDS Actual primary data server name.
	 * @param physDB Actual primary database name.
	 * @param domain EnvDomain to be associated with this table repdef.
	 */
	public DomainTableRepDef(
		String name,
		String rsName,
		String lds,
		String ldb,
		String physDS,
		String physDB,
		EnvDomain domain)
	{
		Dbg.wassert(
			name != null && name.length() > 0,
			"Null or empty name parameter.");
		Dbg.wassert(
			physDS != null && physDS.length() > 0,
			"Null or empty DS parameter.");
		Dbg.wassert(
			physDB != null && physDB.length() > 0,
			"Null or empty DB parameter.");
		Dbg.wassert(domain != null, "Null domain parameter.");
		Dbg.wassert(
			rsName != null && rsName.length() > 0,
			"Null or empty Repserver parameter.");

		_tableRepDefName = name;
		_lds = lds;
		_ldb = ldb;
		_physDS = physDS;
		_physDB = physDB;
		_domain = domain;
		_rs = rsName;
		_columnList = new ArrayList();
	}

	/**
	 * Returns a clone of this DomainTableRepDef object.  The clone is unique
	 * from this DomainTableRepDef.  Changes made to the return clone will
	 * not affect this original DomainTableRepDef obj.
	 *
	 * @return A clone of this DomainTableRepDef object.
	 */
	public Object clone()
	{
		DomainTableRepDef dtrd = null;
		try
		{
			// The shallow copy shares every field except the column list, which is rebuilt with
			// cloned columns so that edits on the clone's columns do not reach this object.
			dtrd = (DomainTableRepDef) super.clone();
			dtrd._columnList = new ArrayList();
			ListIterator li = _columnList.listIterator();

			while (li.hasNext())
			{
				RepDefColumn rdc = (RepDefColumn) li.next();
				dtrd._columnList.add(rdc.clone());
			}
		}
		catch (CloneNotSupportedException cse)
		{
			Dbg.wassert(false, "Unexpected exception thrown.");
		}
		return dtrd;
	}

	/**
	 * Gets the current EnvDomain object.
	 *
	 * @return The current EnvDomain object.
	 */
	public EnvDomain getDomain()
	{
		Dbg.wassert(_domain != null, "Null domain attribute.");
		return _domain;
	}

	/**
	 * Gets the Domain Name of this Table Rep Def.
	 *
	 * @return The Domain Name of this Table Rep Def.
	 */
	public String getDomainName()
	{
		Dbg.wassert(_domain != null, "Null domain attribute.");

		return _domain.getName();
	}

	/**
	 * Determines if this is managed by RSMS or not.
	 * Always false as this is a domain defined rep def.
	 *
	 * @return false.
	 */
	public boolean isControlledByRSMS()
	{
		return false;
	}

	/**
	 * Gets the type of this domain table rep def,
	 *
	 * @return The tabele rep def type of this domain table rep def.
	 */
	public String getType()
	{
		return this.getClass().getName();
	}

	/**
	 * Gets the data server name of this table rep def.
	 *
	 * @return Data server name of this table rep def.
	 */
	public String getDS()
	{
		Dbg.wassert(
			_physDS != null && _physDS.length() > 0,
			"Null or empty data server name attribute.");

		return _physDS;
	}

	/**
	 * Gets the database name of this domain defined table rep def.
	 *
	 * @return The database name of this domain deined table rep def.
	 */
	public String getDB()
	{
		Dbg.wassert(
			_physDB != null && _physDB.length() > 0,
			"Null or empty database name attribute.");

		return _physDB;
	}

	/**
	 * Gets the logical data server name of this domian defined table rep def.
	 *
	 * @return The logical data server name of this domain defined table rep def.
	 */
	public String getLDS()
	{
		return _lds;
	}

	/**
	 * Gets the logical database name of this domain defined table rep def.
	 *
	 * @return The logical database name of this domain defined table rep def.
	 */
	public String getLDB()
	{
		return _ldb;
	}

	/**
	 * Determines whether this is a logical or physical table rep def.
	 *
	 * @return True if this table repdef is logical, and false if not.
	 */
	public boolean isLogical()
	{
		// Logical means a non-empty LDS was given; the LDB is not checked.
		if (_lds != null && _lds.length() > 0)
			return true;
		return false;
	}

	/**
	 * Gets the repserver name of this domain defined table rep def.
	 *
	 * @return The repserver name of this domain defined table rep def.
	 */
	public String getRS()
	{
		Dbg.wassert(
			_rs != null && _rs.length() > 0,
			"Null or empty database name attribute.");

		return _rs;
	}

	/**
	 * Gets the name of this table repdef.
	 *
	 * @return Name of this table rep def.
	 */
	public String getName()
	{
		Dbg.wassert(
			_tableRepDefName != null && _tableRepDefName.length() > 0,
			"Null or empty tableRepDef name attribute.");

		return _tableRepDefName;
	}

	/**
	 * Sets the name of this table repdef.
	 *
	 * @param name String representing the new table repdef name.
	 */
	public void setName(String name)
	{
		_tableRepDefName = name;
	}

	/**
	 * Gets the name of the primary table for this table repdef.
	 *
	 * @return Primary table name for this table repdef.
	 */
	public String getPrimaryTableName()
	{
		return _priTableName;
	}

	/**
	 * Sets the name of the primary table for this table repdef.
	 *
	 * @param tableName String representing the primary table for this repdef.
	 */
	public void setPrimaryTableName(String tableName)
	{
		_priTableName = tableName;
	}

	/**
	 * Gets the owner name for the primary table for this table repdef.
	 *
	 * @return Primary Table Owner name for this table repdef.
	 */
	public String getPrimaryTableOwner()
	{
		return _tableOwner;
	}

	/**
	 * Sets the owner name of the primary table for this table repdef.
	 *
	 * @param owner String representing the primary table owner for this repdef.
	 */
	public void setPrimaryTableOwner(String owner)
	{
		_tableOwner = owner;
	}

	/**
	 * Gets the delivery format for this table repdef.
	 *
	 * @return Delivery format for this table repdef.
	 */
	public String getDeliverAs()
	{
		return _deliverAs;
	}

	/**
	 * Returns true for the REPLICATE MINIMAL COLUMNS repdef attribute.
	 *
	 * @return boolean True if the REPLICATE MINIMAL COLUMNS repdef attribute
	 * is set.
	 */
	private boolean getRepMinColsValue()
	{
		return (_attributes & REP_MIN_COLS) == REP_MIN_COLS;
	}

	/**
	 * Returns true for the REPLICATE SQL repdef attribute.
	 *
	 * @return boolean False if the REPLICATE DYNAMIC SQL repdef attribute
	 * bit is set, otherwise true.
	 */
	private boolean getRepSQLValue()
	{
		if ((_attributes & REP_DYNAMIC_SQL) == REP_DYNAMIC_SQL)
			return false;
		return true;
	}

	/**
	 * Returns the REPLICATE MINIMAL COLUMNS repdef attribute.
	 *
	 * @return True if replicating min columns.
	 */
	public boolean getRepMinCols()
	{
		return _repMinCols;
	}

	/**
	 * Sets the replicate min cols mode.
	 *
	 * @param minCols The replicate min cols mode of this table repdef.
	 */
	public void setRepMinCols(boolean minCols)
	{
		_repMinCols = minCols;
	}

	/**
	 * Returns the REP SQL attribute.
	 *
	 * @return True if replicating dynamic SQL.
	 */
	public boolean getRepSQL()
	{
		return _repSQL;
	}

	/**
	 * Sets the replicate with dynamic SQL mode.
	 *
	 * @param repSQL The replicate with sql mode of this table repdef.
	 */
	public void setRepSQL(boolean repSQL)
	{
		_repSQL = repSQL;
	}

	/**
	 * Gets the replicate table owner for this table repdef.
	 *
	 * @return Replicate table owner for this table repdef.
	 */
	public String getReplicateTableOwner()
	{
		return _replicateTableOwner;
	}

	/**
	 * Sets the owner name of the replicate table for this table repdef.
	 *
	 * @param owner String representing the replicate table owner for this repdef.
	 */
	public void setReplicateTableOwner(String owner)
	{
		_replicateTableOwner = owner;
	}

	/**
	 * Gets the name of the replicate table for this table repdef.
	 *
	 * @return Replicate table name for this table repdef.
	 */
	public String getReplicateTableName()
	{
		return _replicateTableName;
	}

	/**
	 * Sets the name of the replicate table for this table repdef.
	 *
	 * @param tableName String representing the replicate table for this repdef.
	 */
	public void setReplicateTableName(String tableName)
	{
		_replicateTableName = tableName;
	}

	/**
	 * Gets the minimum Replication Server version required
	 * for this table repdef.
	 *
	 * @return	The minimum Replication Server version required
	 *			for this table repdef.
	 */
	public String getMinVer()
	{
		return _minver;
	}

	/**
	 * Returns repdef owner qualification status.
	 * @return True if the repdef has been owner qualified.
	 */
	public boolean getRepDefOwnerQual()
	{
		return _repdefOwnerQual;
	}

	/**
	 * Sets new table owner name qualification status.
	 * @param newTableOwnerQual True if the table has been owner qualified.
	 */
	public void setNewTableOwnerQual(boolean newTableOwnerQual)
	{
		_newTableOwnerQual = newTableOwnerQual;
	}

	/**
	 * Returns new table owner name qualification status.
	 * @return True if the table has been owner qualified.
	 */
	public boolean getNewTableOwnerQual()
	{
		return _newTableOwnerQual;
	}

	/**
	 * Sets repdef owner qualification status.
	 * @param repdefOwnerQual True if the repdef has been owner qualified.
	 */
	public void setRepDefOwnerQual(boolean repdefOwnerQual)
	{
		_repdefOwnerQual = repdefOwnerQual;
	}

	/**
	 * Sets the delivery format for this table repdef.
	 *
	 * @param deliverAs String representing the delivery format for this repdef.
	 */
	public void setDeliverAs(String deliverAs)
	{
		_deliverAs = deliverAs;
	}

	/**
	 * Gets the list of columns for this table repdef.
	 *
	 * @return List of RepDefColumns for this rep def.
	 */
	public List getRepDefColumns()
	{
		return _columnList;
	}

	/**
	 * Retrieve the send standby from the ATTRIBUTES of the repdef.
	 *
	 * @return The bundle string for PROP_STANDBY_COLUMNS,
	 *                  PROP_STANDBY_ALL or
	 *                  PROP_STANDBY_DO_NOT_USE
	 */
	public String getStandbyAttrType()
	{
		if ((_attributes & REP_STANDBY) == REP_STANDBY)
		{
			if ((_attributes & REP_COLS_FOR_STANDBY) == REP_COLS_FOR_STANDBY)
			{
				_standbyType =
					BundleManager.getString("TableRepDefRes", "PROP_STANDBY_COLUMNS");
			}
			else
			{
				_standbyType =
					BundleManager.getString("TableRepDefRes", "PROP_STANDBY_ALL");
			}
		}
		else
		{
			_standbyType =
				BundleManager.getString("TableRepDefRes", "PROP_STANDBY_DO_NOT_USE");
		}
		return _standbyType;
	}

	/**
	 * Returns the send standby repdef attribute.
	 *
	 * @return Send standby repdef attribute, one of the bundle strings PROP_STANDBY_ALL,
	 * PROP_STANDBY_COLUMNS, or PROP_STANDBY_DO_NOT_USE.
	 */
	public String getStandbyType()
	{
		return _standbyType;
	}

	/**
	 * Sets the send standby repdef attribute.
	 *
	 * @param standbyType One of the bundle strings PROP_STANDBY_ALL,
	 * PROP_STANDBY_COLUMNS, or PROP_STANDBY_DO_NOT_USE.
	 */
	public void setStandbyType(String standbyType)
	{
		_standbyType = standbyType;
	}

	/**
	 * Gets the owner name for the repdef table for this table repdef.
	 *
	 * @return Repdef table owner name for this table repdef.
	 */
	public String getRepDefTableOwner()
	{
		return _repdefTableOwner;
	}

	/**
	 * Sets the owner name of the repdef table for this table repdef.
	 *
	 * @param owner String representing the repdef table owner for this repdef.
	 */
	public void setRepDefTableOwner(String owner)
	{
		_repdefTableOwner = owner;
	}

	/**
	 * Gets the list of datatypes supported for this datasever.  This list
	 * includes the basic datatypes and user defined datatypes.
	 *
	 * @return List of Strings of datatypes supported for
	 * this rep def data server object.
	 */
	public List getRepDefDatatypes(String controllingRS) throws SQLException
	{
		ArrayList datatypeList = new ArrayList();

		datatypeList.addAll(getDatatypes(controllingRS));

		//now we must do user defined datatypes
		DataServer ds =
			(DataServer) PluginSupport.getSemanticFactory(
				this.getDomainName()).getDataServer(
				this.getDS());

		if (ds != null)
		{
			// User datatypes are filtered by this data server's UDD class; without a data server,
			// only the basic types are returned.
			int version = this.getDomain().getVersionNumber(controllingRS);
			String command =
				(String) _cmdBundle.getCommand(
					GET_USER_DATATYPES,
					version,
					ds.getUDDClass());

			Dbg.wassert(
				command != null && command.length() > 0,
				"Null or empty command string.");

			RSMConnection rssdConn = this.getDomain().getRSSD(controllingRS);
			if (rssdConn == null)
			{
				throw new SQLException(
					BundleManager.getString(
						"TableRepDefRes",
						"NULL_SERVER",
						this.getControllingRS()),
					"_RSM_",
					3);
			}

			RSMResultSet udds = new RSMResultSet(rssdConn);

			try
			{
				udds.open(command);

				while (udds.getNextRow())
				{
					String datatype = udds.getColumnString(1);

					datatypeList.add(datatype);
				}
			}
			finally
			{
				// clean up result set
				udds.close();
				rssdConn.unlock();
			}
		}

		return datatypeList;
	}

	/**
	 * Get list of allowed datatypes to publish..
	 */
	public List getColumnPropPublishDatatypes(String controllingRS)
		throws SQLException
	{
		ArrayList datatypeList = new ArrayList();

		//empty string first
		datatypeList.add("");

		datatypeList.addAll(getDatatypes(controllingRS));

		int version = this.getDomain().getVersionNumber(controllingRS);
		String command =
			(String) _cmdBundle.getCommand(GET_ALL_USER_DATATYPES, version);

		Dbg.wassert(
			command != null && command.length() > 0,
			"Null or empty command string.");

		RSMConnection rssdConn = this.getDomain().getRSSD(controllingRS);
		if (rssdConn != null)
		{
			RSMResultSet udds = new RSMResultSet(rssdConn);
			try
			{
				udds.open(command);
				while (udds.getNextRow())
				{
					String datatype = udds.getColumnString(1);
					datatypeList.add(datatype);
				}
			}
			finally
			{
				// clean up result set
				udds.close();
				rssdConn.unlock();
			}
		}
		else
			throw new SQLException(
				BundleManager.getString(
					"TableRepDefRes",
					"NULL_SERVER",
					this.getControllingRS()),
				"_RSM_",
				3);

		return datatypeList;
	}

	/**
	 * Get list of all the basic datatypes based on the controlling RS
	 * version number.
	 *
	 * @return List of all the datatypes.
	 * @throws SQLException.
	 */
	protected List getDatatypes(String controllingRS) throws SQLException
	{
		ArrayList datatypeList = new ArrayList();
		int version = this.getDomain().getVersionNumber(controllingRS);

		String command =
			(String) _cmdBundle.getCommand(GET_COL_DATATYPES, version);

		Dbg.wassert(
			command != null && command.length() > 0,
			"Null or empty command string.");

		RSMConnection rssdConn = this.getDomain().getRSSD(controllingRS);
		if (rssdConn != null)
		{
			RSMResultSet dds = new RSMResultSet(rssdConn);
			try
			{
				dds.open(command);
				while (dds.getNextRow())
				{
					String datatype = dds.getColumnString(1);
					// longchar and longbinary are left out, while identity and rawobject are
					// always appended at the end, even when there are no rows.
					if ((!datatype.equalsIgnoreCase("longchar"))
						&& (!datatype.equalsIgnoreCase("longbinary")))
					{
						datatypeList.add(datatype);
					}
				}
				datatypeList.add("identity");
				datatypeList.add("rawobject");
			}
			finally
			{
				// clean up result set
				dds.close();
				rssdConn.unlock();
			}
		}
		else
			throw new SQLException(
				BundleManager.getString(
					"TableRepDefRes",
					"NULL_SERVER",
					this.getControllingRS()),
				"_RSM_",
				3);

		return datatypeList;
	}

	/**
	 * Gets the controlling Repserver for this table repdef.
	 *
	 * @return Name of the controlling Repserver.
	 */
	public String getControllingRS()
	{
		Dbg.wassert(
			_rs != null && _rs.length() > 0,
			"Null or empty RS name attribute.");

		return _rs;
	}

	/**
	 * Deterimes if the specified Repserver has any table repdefs
	 * associated with this Database Object.
	 *
	 * @return True if no table repdef exists otherwise false.
	 * @throws SQLException
	 */
	public boolean emptyRepDefList() throws SQLException
	{
		boolean ret = true;
		int version = this.getDomain().getVersionNumber(getControllingRS());
		String command = null;

		// Logical repdefs are looked up by LDS/LDB and physical ones by DS/DB; the owner is always
		// the wildcard.
		if (this.isLogical())
		{
			String[] params = { this.getLDS(), this.getLDB(), this.getPrimaryTableName()};
			command =
				(String) _cmdBundle.getCommand(GET_TABLEREPDEFS, version, params);
		}
		else
		{
			String params[] = { this.getDS(), this.getDB(), this.getPrimaryTableName()};
			command =
				(String) _cmdBundle.getCommand(GET_TABLEREPDEFS, version, params);
		}

		Dbg.wassert(
			command != null && command.length() > 0,
			"Null or empty command string.");

		RSMConnection rssdConn = this.getDomain().getRSSD(this.getControllingRS());
		if (rssdConn != null)
		{
			RSMResultSet dds = new RSMResultSet(rssdConn);
			try
			{
				dds.open(command);
				if (dds.getNextRow())
					ret = false;
			}
			finally
			{
				// clean up result set
				dds.close();
				rssdConn.unlock();
			}
		}
		else
			throw new SQLException(
				BundleManager.getString(
					"TableRepDefRes",
					"NULL_SERVER",
					this.getControllingRS()),
				"_RSM_",
				3);

		return ret;
	}

	/**
	 * Drops this DomainTableRepDef.
	 *
	 * @return Always false.
	 * @throws SQLException
	 */
	public boolean drop() throws SQLException
	{
		boolean ret = false;

		RSMConnection repserverCon = getDomain().getConnection(this.getControllingRS());

		if (repserverCon != null)
		{
			int version = repserverCon.getVersionNumber();
			String params[] = { getName()};
			String command = (String) _cmdBundle.getCommand(DROP_TABLEREPDEF, version, params);
			Dbg.wassert(command != null, "Unable to get drop command, repserver version: "
				+ version);
			try
			{
				repserverCon.execute(command);
			}
			finally
			{
				repserverCon.unlock();
			}

			//unmark the table once no table rep def is left for it
			if (this.emptyRepDefList())
			{
				//unmark the data server
            this.unmarkTable();
			}
		}
		else
		{
			throw new SQLException(
				BundleManager.getString(
					"ConnectionRes",
					"NULL_SERVER",
					this.getControllingRS()),
				"_RSM_",
				3);
		}
		return ret;
	}

	/**
	 * Returns a list of table repdefs for this rep server.
	 *
	 * @param rsName String of RSName qualifying the search.
	 * @param domain EnvDomain to be associated with table repdefs.
	 */
	public static List getTableRepDefs(
		String rsName,
		EnvDomain domain)
		throws SQLException
	{
		Dbg.wassert(
			rsName != null && rsName.length() > 0,
			"Null or empty rep server name parameter.");
		Dbg.wassert(domain != null, "Null domain connnection parameter.");

		int version = domain.getVersionNumber(rsName);
		String command = null;

		command =
			(String) _cmdBundle.getCommand(
				GET_RS_TABLEREPDEFS,
				version,
				rsName);

		Dbg.wassert(
			command != null && command.length() > 0,
			"Null or empty command string.");

		ArrayList retTableRepDefList = new ArrayList();

		//get the rssd connection
		RSMConnection rssdConn = domain.getRSSD(rsName);
		if (rssdConn != null)
		{
			RSMResultSet trds = new RSMResultSet(rssdConn);

			try
			{
				trds.open(command);
				while (trds.getNextRow())
				{
					String name = trds.getColumnString(2);
					String repDefTableOwner = trds.getColumnString(4);
					// Column 4 must not be null, or trim throws; an owner that is blank after trim
					// leaves owner qualification off.
					repDefTableOwner = repDefTableOwner.trim();
					String primaryTableName = trds.getColumnString(5);
					String deliverAs = trds.getColumnString(7);
					String primaryDS = trds.getColumnString(8);
					String primaryDB = trds.getColumnString(9);

					// Rows missing a name, table name or delivery format are skipped instead of
					// failing the whole list.
					if ((name == null || name.length() <= 0)
						|| (primaryTableName == null
							|| primaryTableName.length() <= 0)
						|| (deliverAs == null || deliverAs.length() <= 0))
					{
						//skip this grid node as it is incomplete data
						continue;
					}
					//create a DomainTableRepDef object.
					DomainTableRepDef dtrd =
						new DomainTableRepDef(
							name,
							rsName,
							primaryDS,
							primaryDB,
							primaryDS,
							primaryDB,
							domain);

					dtrd.setPrimaryTableName(primaryTableName);
					dtrd.setPrimaryTableOwner(repDefTableOwner);
					dtrd.setRepDefTableOwner(repDefTableOwner);
					dtrd.setDeliverAs(deliverAs);

					if (repDefTableOwner != null
						&& repDefTableOwner.length() > 0)
					{
						dtrd.setRepDefOwnerQual(true);
					}

					retTableRepDefList.add(dtrd);
				}
			}
			finally
			{
				// clean up result set
				trds.close();
				rssdConn.unlock();
			}
		}

		return retTableRepDefList;
	}

	/**
	 * Returns a list of table repdefs for the data server and database.
	 *
	 * @param rsName String of RSName qualifying the search.
	 * @param dsName String of Data Server Name qualifying the search.
	 * @param dbName String of Database Name qualifying the search.
	 */
	public static List getTableRepDefs(
		String rsName,
		String dsName,
		String dbName,
		EnvDomain domain)
		throws SQLException
	{
		Dbg.wassert(
			rsName != null && rsName.length() > 0,
			"Null or empty rep server name parameter.");
		Dbg.wassert(
			dsName != null && dsName.length() > 0,
			"Null or empty data server parameter.");
		Dbg.wassert(
			dbName != null && dbName.length() > 0,
			"Null or empty database parameter.");
		Dbg.wassert(domain != null, "Null domain connnection parameter.");

		int version = domain.getVersionNumber(rsName);
		String command = null;
		String[] params = {dsName, dbName};

		command =
			(String) _cmdBundle.getCommand(
				GET_DSDB_TABLEREPDEFS,
				version,
				params);

		Dbg.wassert(
			command != null && command.length() > 0,
			"Null or empty command string.");

		//lets create a table rep defs list
		ArrayList retTableRepDefList = new ArrayList();

		//get the rssd connection
		RSMConnection rssdConn = domain.getRSSD(rsName);
		if (rssdConn != null)
		{
			RSMResultSet trds = new RSMResultSet(rssdConn);

			try
			{
				trds.open(command);
				while (trds.getNextRow())
				{
					String name = trds.getColumnString(2);
					String repDefTableOwner = trds.getColumnString(4);
					repDefTableOwner = repDefTableOwner.trim();
					String primaryTableName = trds.getColumnString(5);
					String deliverAs = trds.getColumnString(7);

					if ((name == null || name.length() <= 0)
						|| (primaryTableName == null
							|| primaryTableName.length() <= 0)
						|| (deliverAs == null || deliverAs.length() <= 0))
					{
						//skip this grid node as it is incomplete data
						continue;
					}

					//create a DomainTableRepDef object.
					DomainTableRepDef dtrd =
						new DomainTableRepDef(
							name,
							rsName,
							dsName,
							dbName,
							dsName,
							dbName,
							domain);

					dtrd.setPrimaryTableName(primaryTableName);
					dtrd.setPrimaryTableOwner(repDefTableOwner);
					dtrd.setRepDefTableOwner(repDefTableOwner);
					dtrd.setDeliverAs(deliverAs);

					if (repDefTableOwner != null
						&& repDefTableOwner.length() > 0)
					{
						dtrd.setRepDefOwnerQual(true);
					}

					retTableRepDefList.add(dtrd);
				}
			}
			finally
			{
				// clean up result set
				trds.close();
				rssdConn.unlock();
			}
		}

		return retTableRepDefList;
	}

	/**
	 * Returns a list of table repdefs for the data server and database.
	 *
	 * @param rsName String of RSName qualifying the search.
	 * @param logicalDS String of Logical Data Server Name qualifying the search.
	 * @param logicalDB String of Logical Database Name qualifying the search.
	 * @param dsName String of Data Server Name qualifying the search.
	 * @param dbName String of Database Name qualifying the search.
	 * @param primaryTableName String of Primary Table Name qualifying the search.
	 * @param primaryTableOwner String of Primary Table Owner Name qualifying the search.
	 * @param domain EnvDomain to be associated table repdefs.
	 */
	public static List getTableRepDefs(
		String rsName,
		String logicalDS,
		String logicalDB,
		String dsName,
		String dbName,
		String primaryTableName,
		String primaryTableOwner,
		EnvDomain domain)
		throws SQLException
	{
		Dbg.wassert(
			rsName != null && rsName.length() > 0,
			"Null or empty rep server name parameter.");
		Dbg.wassert(domain != null, "Null domain connnection parameter.");
		Dbg.wassert(
			dsName != null && dsName.length() > 0,
			"Null or empty data server parameter.");
		Dbg.wassert(
			dbName != null && dbName.length() > 0,
			"Null or empty database parameter.");
		Dbg.wassert(
			primaryTableName != null && primaryTableName.length() > 0,
			"Null or empty table name parameter.");
		Dbg.wassert(
			primaryTableOwner != null && primaryTableOwner.length() > 0,
			"Null or empty table name parameter.");
		int version = domain.getVersionNumber(rsName);
		String command = null;

		if (logicalDS != null && logicalDB != null)
		{
			String[] params =
			{ logicalDS, logicalDB, primaryTableName };
			command =
				(String) _cmdBundle.getCommand(
					GET_TABLEREPDEFS,
					version,
					params);
		}
		else
		{
			String[] params =
			{ dsName, dbName, primaryTableName };
			command =
				(String) _cmdBundle.getCommand(
					GET_TABLEREPDEFS,
					version,
					params);
		}

		Dbg.wassert(
			command != null && command.length() > 0,
			"Null or empty command string.");

		ArrayList retTableRepDefList = new ArrayList();

		//get the rssd connection
		RSMConnection rssdConn = domain.getRSSD(rsName);
		if (rssdConn != null)
		{
			RSMResultSet trds = new RSMResultSet(rssdConn);

			try
			{
				trds.open(command);
				while (trds.getNextRow())
				{
					String name = trds.getColumnString(2);
					String repDefTableOwner = trds.getColumnString(4);
					repDefTableOwner = repDefTableOwner.trim();
					String priTableName = trds.getColumnString(5);
					String deliverAs = trds.getColumnString(7);

					if ((name == null || name.length() <= 0)
						|| (priTableName == null || priTableName.length() <= 0)
						|| (deliverAs == null || deliverAs.length() <= 0))
					{
						//skip this grid node as it is incomplete data
						continue;
					}

					//create a DomainTableRepDef object.
					DomainTableRepDef dtrd =
						new DomainTableRepDef(
							name,
							rsName,
							logicalDS,
							logicalDB,
							dsName,
							dbName,
							domain);

					dtrd.setPrimaryTableName(priTableName);
					dtrd.setPrimaryTableOwner(primaryTableOwner);
					dtrd.setRepDefTableOwner(repDefTableOwner);
					dtrd.setDeliverAs(deliverAs);

					if (repDefTableOwner != null
						&& repDefTableOwner.length() > 0)
					{
						dtrd.setRepDefOwnerQual(true);
					}

					retTableRepDefList.add(dtrd);
				}
			}
			finally
			{
				// clean up result set
				trds.close();
				rssdConn.unlock();
			}
		}

		return retTableRepDefList;
	}

	/**
	 * Returns a table repdef based on its name.
	 *
	 * @return TableRepDef for the name, or null if none was found.
	 */
	public static TableRepDef getTableRepDef(
		String rsName,
		String repDefName,
		EnvDomain domain)
		throws SQLException
	{
		Dbg.wassert(
			rsName != null && rsName.length() > 0,
			"Null or empty rep server name parameter.");
		Dbg.wassert(
			repDefName != null && repDefName.length() > 0,
			"Null or empty repdef name parameter.");
		Dbg.wassert(domain != null, "Null domain connnection parameter.");
		int version = domain.getVersionNumber(rsName);
		String command = null;

		command =
			(String) _cmdBundle.getCommand(
				GET_REPDEF_BY_NAME,
				version,
				repDefName);

		Dbg.wassert(
			command != null && command.length() > 0,
			"Null or empty command string.");

		DomainTableRepDef dtrd = null;

		//get the rssd connection
		RSMConnection rssdConn = domain.getRSSD(rsName);
		if (rssdConn != null)
		{
			RSMResultSet trds = new RSMResultSet(rssdConn);

			try
			{
				trds.open(command);
				if (trds.getNextRow())
				{
					String repDefTableOwner = trds.getColumnString(2);
					repDefTableOwner = repDefTableOwner.trim();
					String primaryTableName = trds.getColumnString(3);
					String replicateTableOwner = trds.getColumnString(4);
					replicateTableOwner = replicateTableOwner.trim();
					String deliverAs = trds.getColumnString(5);
					String primaryDS = trds.getColumnString(6);
					String primaryDB = trds.getColumnString(7);
					String physicalDS = trds.getColumnString(8);
					String physicalDB = trds.getColumnString(9);
					String logicalDS = "";
					String logicalDB = "";

					//when columns 8 and 9 are set, columns 6 and 7 hold the logical names
					if (physicalDS != null && physicalDS.length() > 0)
					{
						logicalDS = primaryDS;
						logicalDB = primaryDB;
						primaryDS = physicalDS;
						primaryDB = physicalDB;
					}

					String primaryRS = trds.getColumnString(10);

					// Only the first row is used; an incomplete row yields null just like a
					// missing repdef.
					if ((primaryTableName != null
						&& primaryTableName.length() > 0)
						&& (deliverAs != null && deliverAs.length() > 0)
						&& (primaryDS != null && primaryDS.length() > 0)
						&& (primaryDB != null && primaryDB.length() > 0)
						&& (primaryRS != null && primaryRS.length() > 0))
					{
						//create a DomainTableRepDef object.
						dtrd =
							new DomainTableRepDef(
								repDefName,
								primaryRS,
								logicalDS,
								logicalDB,
								primaryDS,
								primaryDB,
								domain);

						dtrd.setPrimaryTableName(primaryTableName);
						dtrd.setPrimaryTableOwner(repDefTableOwner);
						dtrd.setRepDefTableOwner(repDefTableOwner);
						dtrd.setDeliverAs(deliverAs);
						dtrd.setReplicateTableOwner(replicateTableOwner);

						if (repDefTableOwner != null
							&& repDefTableOwner.length() > 0)
						{
							dtrd.setRepDefOwnerQual(true);
						}
					}
				}
			}
			finally
			{
				// clean up result set
				trds.close();
				rssdConn.unlock();
			}
		}
		return dtrd;
	}

	/**
	 * Utility to execute command on RS and report errors.
	 * @param cmdName Name of the command to be formatted and executed.
	 * @param params Array of Strings of parameters for the command to be formatted.
	 * @return SQLException resulting from this command execution.
	 */
	protected SQLException execRS(String cmdName, String params[])
		throws SQLException
	{
		//bounce this off the repserver
		RSMConnection repserverCon =
			(RSMConnection) ((EnvDomain) this.getDomain()).getConnection(
				this.getControllingRS());

		SQLException se = null;
		if (repserverCon != null)
		{
			int version = repserverCon.getVersionNumber();
			String command =
				(String) _cmdBundle.getCommand(cmdName, version, params);
			Dbg.wassert(
				command != null,
				"Unable to get alter connection command, repserver version: "
					+ version);

			try
			{
				repserverCon.execute(command);
			}
			catch (SQLException ex)
			{
				//re-throw all but Replication Server Error Number 31124,
				// which is returned to the caller instead.
				if (ex.getErrorCode() == 31124)
					se = ex;
				else
					throw ex;
			}
			finally
			{
				// The connection is unlocked on every path, including a rethrow.
				repserverCon.unlock();
			}
		}
		else
		{
			//we could not get the RS connection to get the version number
			throw new SQLException(
				BundleManager.getString(
					"ConnectionRes",
					"NULL_SERVER",
					this.getControllingRS()),
				"_RSM_",
				3);
		}

		return se;
	}


	/**
	 * Utility to append SQLexception extended exception chain.
	 *
	 * @param se Previous SQLexception exception chain returned from
	 * execRS.
	 * @param nse SQLException that needs to be appended to the exception chain.
	 *
	 * @return SQLException that represents the cummulative
	 * set of actions executed.
	 */
	protected SQLException appendException(SQLException se, SQLException nse)
	{
		// Walks to the end of the chain so that earlier failures keep their order; for example, A
		// then B gives A -> B.
		if (se == null)
			se = nse;
		else
		{
			SQLException ese = se;
			//get the last exception in the chain
			while (ese.getNextException() != null)
				ese = ese.getNextException();

			//attach the new exception to the end of the exception chain
			ese.setNextException(nse);
		}
		return se;
	}

	/**
	 * Adds this domain table rep def to the Repserver and
	 * Data Server to which this belongs too.
	 *
	 * @throws SQLException
	 */
	public void create() throws SQLException
	{
		String standbyType = null;
		String repColumns = null ;
		String primaryTable = null;
		String repTable = null;
		String cols = null;
		String primKeys = null;
		String searchCols = null;
		// The repdef name fills {0} of the create template.
		String repDefName = this.getName();
		String primDSName = null;
		String primDBName = null;

		if (this.isLogical())
		{
			primDSName = this.getLDS();
			primDBName = this.getLDB();
		}
		else
		{
			primDSName = this.getDS();
			primDBName = this.getDB();
		}

		primaryTable = "with primary table named ";
		// With owner qualification on but an empty owner, no table name is appended at all.
		if(this.getNewTableOwnerQual())
		{
			String ownerName = this.getPrimaryTableOwner(); 
			if (ownerName != null && ownerName.length() > 0)
			{
				primaryTable += ownerName;
				primaryTable += ".";
				primaryTable += this.getPrimaryTableName();
			}
		}
		else
		{
			primaryTable += this.getPrimaryTableName();
		}

		repTable = "with replicate table named ";
		String ownerName = this.getReplicateTableOwner();
		if (ownerName != null && ownerName.length() > 0)
		{
			repTable += ownerName;
			repTable += ".";
			repTable += this.getReplicateTableName();
		}
		else
		{
			repTable += this.getReplicateTableName();
		}


		String tableColumn = "";
		cols = "";
		primKeys = "";
		searchCols = "";
		String replicateIfChanged = "";
		String alwaysReplicate = "";
		String seg0 = "";
		ListIterator i = (ListIterator) this.getRepDefColumns().listIterator();

		while (i.hasNext())
		{
			tableColumn = "";
			RepDefColumn c = (RepDefColumn) i.next();

			//if replicating only this column
			if (c.isReplicated())
			{
				// An empty cols string means this is the first replicated column, so the list is
				// opened with "(" instead of a separator; the lists are closed only after the
				// loop.
				if(cols.length() <= 0)
					cols += "(";
				else
					cols += ", ";
				cols += c.getColumnName();

				String replColName = c.getReplColName();
				if (replColName != null && replColName.length() > 0)
				{
					cols += " as ";
					cols += replColName;
				}

				cols += " ";

				cols += c.getFormattedRepDefDatatype();

				String publishedDatatype = c.getFormattedPublishedDatatype();
				if (publishedDatatype != null && publishedDatatype.length() > 0)
				{
					cols += " map to ";
					cols += publishedDatatype;
				}

				//if it is a text or image datatype, specify if it is nullable
				if(Column.isTextImageDatatype(c.getRepDefDatatype()))
				{
					if (c.getIsNullable())
					{
						cols += " null";
					}
				}

				if (c.isPrimaryKey())
				{
					//if there is no primary keys yet
					if(primKeys.length() <= 0)
					{
					primKeys += "primary key (";
					primKeys += c.getColumnName();
				}
					else
					{
						primKeys += ", ";
						primKeys += c.getColumnName();
					}
				}

				if (c.isSearchable())
				{
					//if there is no search columns yet
					if(searchCols.length() <= 0)
					{
					searchCols += "searchable columns (";
					searchCols += c.getColumnName();
				}
					else
					{
						searchCols += ", ";
						searchCols += c.getColumnName();
					}
				}

				// Only text/image columns go into a LOB clause, each into exactly one:
				// replicate_if_changed when isRepIfChanged is set, always_replicate otherwise.
				if(Column.isTextImageDatatype(c.getRepDefDatatype()))
				{
					if (c.isRepIfChanged())
					{
						//if there is no replicate_if_changed columns yet
						if(replicateIfChanged.length() <= 0)
						{
						replicateIfChanged += "replicate_if_changed (";
						replicateIfChanged += c.getColumnName();
					}
						else
						{
							replicateIfChanged += ", ";
							replicateIfChanged += c.getColumnName();
						}
					}
					else
					{
						//if there is no always_replicate columns yet
						if(alwaysReplicate.length() <= 0)
						{
						alwaysReplicate += "always_replicate (";
						alwaysReplicate += c.getColumnName();
					}
						else
						{
							alwaysReplicate += ", ";
							alwaysReplicate += c.getColumnName();
						}
					}
				}
			}
			else
			{
				continue;
			}
		}

		//*send std
		seg0 = "send standby ";
		standbyType = this.getStandbyType();

		// Any standby value other than the two bundle strings, including PROP_STANDBY_DO_NOT_USE,
		// drops the send standby clause entirely.
		if (standbyType.equals(
			BundleManager.getString("TableRepDefRes", "PROP_STANDBY_COLUMNS")))
		{
			seg0 += "replication definition columns";
		}
		else if (
			standbyType.equals(
				BundleManager.getString("TableRepDefRes", "PROP_STANDBY_ALL")))
		{
			seg0 += "all columns";
		}
		else
		{
			seg0 = "";
		}

		//* replicate all columns OR minimized columns
		repColumns = "replicate ";

		if (!this.getRepMinCols())
		{
			repColumns += "all columns";
		}
		else
		{
			repColumns += "minimal columns";
		}

		String dynamic_sql_line = "";
		// Versions 1510 and above get a dynamic SQL clause; for older servers the last placeholder
		// stays empty.
		if (this.getDomain().getVersionNumber(
			this.getControllingRS()) >= 1510)
		{
			if (!this.getRepSQL())
			{
				dynamic_sql_line = "without dynamic sql";
			}
			else
			{
				dynamic_sql_line = "with dynamic sql";
			}
		}

		//close the column lists
		if(cols != null && cols.length() > 0)
			cols += ")";
		if(primKeys != null && primKeys.length() > 0)
			primKeys += ")";
		if(searchCols != null && searchCols.length() > 0)
			searchCols += ")";
		if(replicateIfChanged != null && replicateIfChanged.length() > 0)
			replicateIfChanged += ")";
		if(alwaysReplicate != null && alwaysReplicate.length() > 0)
			alwaysReplicate += ")";

		//refresh our empty table rep def list
		boolean emptyTableRepDefsList = this.emptyRepDefList();

      // With no existing repdef the table is marked, or re-owner-qualified if already marked;
      // otherwise the existing owner qualification must match or an exception is thrown before
      // anything is sent to the Repserver.
      markTable(emptyTableRepDefsList);

		//get the controlling RS connection
		RSMConnection repserverCon = this.getDomain().getConnection(this.getControllingRS());

		if (repserverCon != null)
		{
			int version = repserverCon.getVersionNumber();

			// Order must match the placeholders {0} to {12} of the CREATE_TABLEREPDEF template;
			// empty strings leave blank lines in the command.
			String params[] =
			{
				repDefName,
				primDSName,
				primDBName,
				primaryTable,
				repTable,
				cols,
				primKeys,
				searchCols,
				seg0,
				repColumns,
				replicateIfChanged,
				alwaysReplicate,
				dynamic_sql_line };
			String command =
				(String) _cmdBundle.getCommand(
					CREATE_TABLEREPDEF,
					version,
					params);
			Dbg.wassert(
				command != null,
				"Unable to get alter connection command, repserver version: "
					+ version);
			try
			{
				repserverCon.execute(command);
			}
			catch (SQLException se)
			{
				//Let's undo our repdef & data server locator operation, as the original attempt to add a table
				//repdef to the Repserver failed!
				if (emptyTableRepDefsList)
				{
				//remove the table locators
                  unmarkTable();
				}

				//rethrow our exception
				throw se;
			}
			finally
			{
				repserverCon.unlock();
			}

			/* Mark LOB columns in LOB replication definitions. */
			markLOBColumns();
		}
		else
		{
			//Let's undo our repdef & data server locator operation, as the original attempt to add a table
			//repdef to the Repserver failed!
			if (emptyTableRepDefsList)
			{
 				//remove the table locators
               unmarkTable();
			}

			//throw our exception
			throw new SQLException(
				BundleManager.getString(
					"ConnectionRes",
					"NULL_SERVER",
					this.getControllingRS()),
				"_RSM_",
				3);
		}
	}

	/**
	 * Marks the table in this table repdef via the data server, or checks
	 * its owner qualification when the table already has table repdefs.
	 *
	 * @param mark True if no table repdef exists for the table yet.
	 * @throws SQLException
	 */
	protected void markTable(boolean mark) throws SQLException
	{
		//get the primary data server for this table repdef.
		DataServer ds = (DataServer) PluginSupport.getSemanticFactory(this.getDomainName()).getDataServer(this.getDS());

		if (ds != null)
		{
			if (mark)
			{
				//check if the table is already marked
				if (ds.isTableMarked(this.getDB(), this.getPrimaryTableOwner(), this.getPrimaryTableName()))
				{
					//check to see if the table and this table repdef used the same owner qualification
					if (ds.isTableOwnerQualified(this.getDB(), this.getPrimaryTableOwner(), this.getPrimaryTableName()) != this.getNewTableOwnerQual())
					{
						// now owner qualify the table in the data server
						ds.ownerQualifyTable(this.getDB(), this.getPrimaryTableOwner(), this.getPrimaryTableName(), this.getNewTableOwnerQual());
						// This path passes the new qualification value to ownerQualifyTable.
						this.setRepDefOwnerQual(this.getNewTableOwnerQual());
					}
				}
				else
				{
					//this table is not marked, so mark it now
					ds.markTable(this.getDB(), this.getPrimaryTableOwner(), this.getPrimaryTableName(), this.getNewTableOwnerQual());
					this.setRepDefOwnerQual(this.getNewTableOwnerQual());
				}
			}
			else
			{
			//got to make sure its owner qualified the same
            if (ds.isTableOwnerQualified(this.getDB(), this.getPrimaryTableOwner(), this.getPrimaryTableName()) != this.getNewTableOwnerQual())
            {
               // When the table already has repdefs, its existing owner qualification cannot be
               // changed, so a mismatch is rejected.
               throw new SQLException(BundleManager.getString("TableRepDefRes", "BAD_OWNER_QUAL"), "_RSM_", 3);
            }
         this.setRepDefOwnerQual(this.getNewTableOwnerQual());
			}
		}
		else
		{
			throw new SQLException(
				BundleManager.getString(
					"ConnectionRes",
					"NULL_SERVER",
					this.getDS()),
				"_RSM_",
				3);
		}
	}

	/**
	 * Unmarks the table in this table repdef, via the data server.
	 *
	 * @throws SQLException
	 */
	protected void unmarkTable() throws SQLException
	{
		//get the primary data server for this table repdef.
		DataServer ds = (DataServer) PluginSupport.getSemanticFactory(this.getDomainName()).getDataServer(this.getDS());

		if (ds != null)
		{
			ds.unmarkTable(
				this.getDB(),
				this.getPrimaryTableOwner(),
				this.getPrimaryTableName());
		}
		else
		{
			throw new SQLException(
				BundleManager.getString(
					"ConnectionRes",
					"NULL_SERVER",
					this.getDS()),
				"_RSM_",
				3);
		}
	}

	/**
	 * Marks the LOB columns in this table repdef, via the data server.
	 *
	 * @throws SQLException
	 */
	protected void markLOBColumns() throws SQLException
	{
		//get the primary data server for this table repdef.
		DataServer ds =
			(DataServer) PluginSupport.getSemanticFactory(this.getDomainName()).getDataServer(
				this.getDS());

		if (ds != null)
		{
			ListIterator i = (ListIterator) this.getRepDefColumns().listIterator();

			while (i.hasNext())
			{
				RepDefColumn rdc = (RepDefColumn) i.next();

				//is this a text or image data type?
				if (Column.isTextImageDatatype(rdc.getRepDefDatatype()))
				{
					if (rdc.isReplicated())
					{
						ds.markLOBColumn(
							this.getDB(),
							this.getPrimaryTableOwner(),
							this.getPrimaryTableName(),
							rdc.getColumnName(),
							!rdc.isRepIfChanged());
					}
					else
					{
						ds.unmarkLOBColumn(
							this.getDB(),
							this.getPrimaryTableOwner(),
							this.getPrimaryTableName(),
							rdc.getColumnName());
					}
				}
			}
		}
	}

   /**
    * @see TableRepDef#alter(TableRepDef)
    */
	public void alter(TableRepDef dtrd) throws SQLException
	{
		// Each change is sent as its own alter command; when a 31124 failure occurs, the local
		// value for that change is not updated and the failure joins se, while other errors abort
		// immediately.
		SQLException se = null;
		SQLException scse = null;

		//handle mincol changed
		if (dtrd.getRepMinCols() != this.getRepMinCols())
		{
			// The repdef receiving this call holds the new values and dtrd holds the current ones;
			// the command sets the value taken from this object.
			if (this.getRepMinCols())
				scse =
					this.execRS(
						ALTER_REPDEF_MIN_COLS,
						new String[] { this.getName(), "minimal" });
			else
				scse =
					this.execRS(
						ALTER_REPDEF_MIN_COLS,
						new String[] { this.getName(), "all" });

			if (scse == null)
			{
				//set the new value
				this.setRepMinCols(this.getRepMinCols());
			}
			else
			{
				//we handle our own individual SQLExceptions
				se = this.appendException(se, scse);
			}
		}

		//handle dynamic sql changed, must be 15.1 or greater
		if (this.getDomain().getVersionNumber(this.getControllingRS())
			>= 1510)
		{
			if (dtrd.getRepSQL() != this.getRepSQL())
			{
				if (this.getRepSQL())
					scse =
						this.execRS(
							ALTER_REPDEF_DYNAMIC_SQL,
							new String[] { this.getName(), "with" });
				else
					scse =
						this.execRS(
							ALTER_REPDEF_DYNAMIC_SQL,
							new String[] { this.getName(), "without" });

				if (scse == null)
				{
					//set the new value
					this.setRepSQL(this.getRepSQL());
				}
				else
				{
					//we handle our own individual SQLExceptions
					se = this.appendException(se, scse);
				}
			}
		}

		//handle individual changes to the column properties only if the column
		//is in this rep def
		List dtrdlist = dtrd.getRepDefColumns();
		List list = this.getRepDefColumns();
		RepDefColumn c = null;
		boolean singleColChanged = false;

		ListIterator i = (ListIterator) dtrdlist.listIterator();
		while (i.hasNext())
		{
			singleColChanged = false;
			RepDefColumn tableRepDefDTRD = (RepDefColumn) i.next();
			if (tableRepDefDTRD != null)
			{
				//begin processing if we have a table repdef column found
				String colName = tableRepDefDTRD.getColumnName();

				ListIterator ix = (ListIterator) list.listIterator();
				while (ix.hasNext())
				{
					c = (RepDefColumn) ix.next();
					// Columns are paired by case-insensitive name; a dtrd column with no match in
					// this repdef is skipped.
					if (c.getColumnName().equalsIgnoreCase(colName))
					{
						singleColChanged = true;
						break;
					}
				}

				if (singleColChanged)
				{
					String tableColName = null;

					//is this column is replicated?, has the rep state changed?
					if (tableRepDefDTRD.isReplicated() != c.isReplicated())
					{
						tableColName = null;

						// Turning replication off still sends ALTER_REPDEF_ADD_COLS, with a null
						// column text as {1}.
						if (c.isReplicated())
						{
							tableColName = c.getColumnName();

							String replColName = c.getReplColName();
							if (replColName != null && replColName.length() > 0)
							{
								tableColName += " as ";
								tableColName += replColName;
							}

							String datatype = c.getFormattedRepDefDatatype();
							if (datatype != null && datatype.length() > 0)
							{
								tableColName += " ";
								tableColName += datatype;
								//if it is a text or image datatype, specify if it is nullable
								if (Column.isTextImageDatatype(c.getRepDefDatatype()))
								{
									if (c.getIsNullable())
									{
										tableColName += " null";
									}
									else
									{
										tableColName += " not null";
									}
								}
							}

							String publishedDatatype = c.getFormattedPublishedDatatype();
							if (publishedDatatype != null && publishedDatatype.length() > 0)
							{
								tableColName += " map to ";
								tableColName += publishedDatatype;
							}
						}

						scse =
							this.execRS(
								ALTER_REPDEF_ADD_COLS,
								new String[] { this.getName(), tableColName });

						if (scse == null)
						{
							tableRepDefDTRD.setReplicated(c.isReplicated());
						}
						else
						{
							//we handle our own individual SQLExceptions
							se = this.appendException(se, scse);
						}
					}

					/* add params to alter selected column datatype or mapto datatype */

					//only if this column is replicated
					if (tableRepDefDTRD.isReplicated())
					{
						/* RepColumn Name alter */
						if (!tableRepDefDTRD
							.getReplColName()
							.equalsIgnoreCase(c.getReplColName()))
						{
							scse =
								this.execRS(
									ALTER_REPDEF_COLS,
									new String[] {
										this.getName(),
										c.getColumnName(),
										c.getReplColName() });

							if (scse == null)
							{
								tableRepDefDTRD.setReplColName(c.getReplColName());
							}
							else
							{
								//we handle our own individual SQLExceptions
								se = this.appendException(se, scse);
							}
						}

						//alter datatype
						if (!tableRepDefDTRD.getRepDefDatatype().equalsIgnoreCase(
								c.getRepDefDatatype())
							|| tableRepDefDTRD.getRepDefLength()
								!= c.getRepDefLength())
						{
							String formattedColumnDatatype = null;

							formattedColumnDatatype = c.getFormattedRepDefDatatype();

							//create the alter table command string
							scse =
								this.execRS(
									ALTER_REPDEF_ALTER_DATATYPE,
									new String[] {
										this.getName(),
										c.getColumnName(),
										formattedColumnDatatype });

							if (scse == null)
							{
								//set the new value
								tableRepDefDTRD.setRepDefDatatype(
									c.getRepDefDatatype());
								tableRepDefDTRD.setRepDefLength(
									c.getRepDefLength());
							}
							else
							{
								//we handle our own individual SQLExceptions
								se = this.appendException(se, scse);
							}
						}

						//alter publishedDatatype
						if (!tableRepDefDTRD.getPublishedDatatype().equalsIgnoreCase(
								c.getPublishedDatatype())
							|| tableRepDefDTRD.getPublishedLength()
								!= c.getPublishedLength())
						{
							String formattedColumnRepDefDatatype = null;
							String formattedPublishedColumnDatatype = null;

							formattedColumnRepDefDatatype = c.getFormattedRepDefDatatype();
							formattedPublishedColumnDatatype =
								c.getFormattedPublishedDatatype();

							//if there is no map to (published) datatype
							if (formattedPublishedColumnDatatype
								.equalsIgnoreCase(""))
							{
								//create the alter table command string
								scse =
									this.execRS(
										ALTER_REPDEF_ALTER_DATATYPE,
										new String[] {
											this.getName(),
											c.getColumnName(),
											formattedColumnRepDefDatatype });

								if (scse == null)
								{
									//set the new value
									tableRepDefDTRD.setPublishedDatatype(
										c.getPublishedDatatype());
									tableRepDefDTRD.setPublishedLength(
										c.getPublishedLength());
								}
								else
								{
									//we handle our own individual SQLExceptions
									se = this.appendException(se, scse);
								}
							}
							else
							{
								//create the alter table command string
								//NOTE: Alters are always of the formate ALTER TABLE ....  alter column with ... maptodatatype(length),
								// so create seperate commandstr's
								scse =
									this.execRS(
										ALTER_REPDEF_ALTER_MAPTO,
										new String[] {
											this.getName(),
											c.getColumnName(),
											formattedColumnRepDefDatatype,
											formattedPublishedColumnDatatype });

								if (scse == null)
								{
									//set the new value
									tableRepDefDTRD.setPublishedDatatype(
										c.getPublishedDatatype());
									tableRepDefDTRD.setPublishedLength(
										c.getPublishedLength());
								}
								else
								{
									//we handle our own individual SQLExceptions
									se = this.appendException(se, scse);
								}
							}
						}

						//alter inrow, no command is sent for it
						if (tableRepDefDTRD.getInRow() != c.getInRow())
						{
							tableRepDefDTRD.setInRow(c.getInRow());
						}

						//alter null
						if (tableRepDefDTRD.getIsNullable()
							!= c.getIsNullable())
						{
							String params[] = {
								this.getName(),
								c.getColumnName(),
								c.getRepDefDatatype()};

							if (c.getIsNullable())
							{
								scse =
									this.execRS(
										ALTER_REPDEF_NULLABLE,
										params);
							}
							else
							{
								scse =
									this.execRS(
										ALTER_REPDEF_NOT_NULLABLE,
										params);
							}

							if (scse == null)
							{
								//set the new value
								tableRepDefDTRD.setIsNullable(c.getIsNullable());
							}
							else
							{
								//we handle our own individual SQLExceptions
								se = this.appendException(se, scse);
							}
						}

						//alter if primaryKey
						if (tableRepDefDTRD.isPrimaryKey() != c.isPrimaryKey())
						{
							String params[] =
							{   this.getName(), c.getColumnName() };

							if (c.isPrimaryKey())
							{
								scse =
									this.execRS(ALTER_REPDEF_ADD_PRIMARY, params);
							}
							else
							{
								scse =
									this.execRS(
										ALTER_REPDEF_DROP_PRIMARY,
										params);
							}

							if (scse == null)
							{
								//set the new value
								tableRepDefDTRD.setPrimaryKey(c.isPrimaryKey());
							}
							else
							{
								//we handle our own individual SQLExceptions
								se = this.appendException(se, scse);
							}
						}

						//alter search able
						if (tableRepDefDTRD.isSearchable() != c.isSearchable())
						{
							String params[] = {
								this.getName(),
								c.getColumnName()};

							if (c.isSearchable())
							{
								scse =
									this.execRS(
										ALTER_REPDEF_SEARCH_COLS,
										params);
							}
							else
							{
								scse =
									this.execRS(
										ALTER_REPDEF_DROP_SEARCH_COLS,
										params);
							}

							if (scse == null)
							{
								//set the new value
								tableRepDefDTRD.setSearchable(c.isSearchable());
							}
							else
							{
								//we handle our own individual SQLExceptions
								se = this.appendException(se, scse);
							}
						}

						//alter replicate if changed
						if (tableRepDefDTRD.isRepIfChanged()
							!= c.isRepIfChanged())
						{
							String params[] =
							{  this.getName(), c.getColumnName() };

							if (c.isRepIfChanged())
							{
								scse =
									this.execRS(
										ALTER_REPDEF_REP_IF_CHANGED,
										params);
							}
							else
							{
								scse =
									this.execRS(
										ALTER_REPDEF_ALWAYS_REP,
										params);
							}

							// After a successful replicate_if_changed/always_replicate switch, the
							// data server LOB marking is updated to match; if no data server is
							// found, the marking step is skipped.
							if (scse == null)
							{
								//set the new value
								tableRepDefDTRD.setRepIfChanged(c.isRepIfChanged());

								/* Mark the LOB column for its new replicate mode. */
								DataServer ds = (DataServer) PluginSupport.getSemanticFactory(this.getDomainName()).getDataServer(this.getDS());
								if (ds != null)
								{
									ds.markLOBColumn(
											this.getDB(),
											this.getPrimaryTableOwner(),
											this.getPrimaryTableName(),
											c.getColumnName(),
											!c.isRepIfChanged());
								}
							}
							else
							{
								//we handle our own individual SQLExceptions
								se = this.appendException(se, scse);
							}
						}
					}
				}
				//else we did not find the tablerepdefs existent column in our parent table repdef
			}
		}

		/* change the replicate table qualification */
		String chgReplicateTableOwner = null;
		String chgReplicateTableName = null;
		String replicateTable = null;

		// Both replicate owner and name must be non-null in dtrd, or equals throws.
		if (!dtrd.getReplicateTableOwner().equals(
			this.getReplicateTableOwner()))
		{
			chgReplicateTableOwner = this.getReplicateTableOwner();
		}

		if (!dtrd.getReplicateTableName().equals(this.getReplicateTableName()))
		{
			chgReplicateTableName = this.getReplicateTableName();
		}

		// A null chg value means unchanged, "" means cleared and anything else is a new value;
		// replicateTable combines them with dtrd's old values, for example owner "dbo" and a new
		// name "t2" give "dbo.t2".
		if (chgReplicateTableName != null
			&& chgReplicateTableName.length() > 0)
		{
			if (chgReplicateTableOwner != null
				&& chgReplicateTableOwner.length() > 0)
			{
				replicateTable =
					chgReplicateTableOwner + "." + chgReplicateTableName;
			}
			else if (
				chgReplicateTableOwner != null
					&& chgReplicateTableOwner.length() == 0)
			{
				replicateTable = chgReplicateTableName;
			}
			else if (chgReplicateTableOwner == null)
			{
				//take old stuff
				String replicateTableOwner =
					dtrd.getReplicateTableOwner();
				if (replicateTableOwner != null
					&& replicateTableOwner.length() > 0)
				{
					replicateTable =
						replicateTableOwner + "." + chgReplicateTableName;
				}
				else
				{
					replicateTable = chgReplicateTableName;
				}
			}
		}
		else if (chgReplicateTableName != null
			&& chgReplicateTableName.length() == 0)
		{
			replicateTable = chgReplicateTableName;
		}
		else if (chgReplicateTableName == null)
		{
			//use the old repdef replicate name
			String replicateTableName = dtrd.getReplicateTableName();

			if (replicateTableName != null
				&& replicateTableName.length() > 0)
			{
				if (chgReplicateTableOwner != null
					&& chgReplicateTableOwner.length() > 0)
				{
					replicateTable =
						chgReplicateTableOwner + "." + replicateTableName;
				}
				else if (
					chgReplicateTableOwner != null
						&& chgReplicateTableOwner.length() == 0)
				{
					replicateTable = replicateTableName;
				}
				else if (chgReplicateTableOwner == null)
				{
					replicateTable = null;
				}
			}
			else
			{
				replicateTable = null;
			}
		}

		if (replicateTable != null && replicateTable.length() >= 0)
		{
			String replicateTableName = "";
			String replicateTableOwner = "";

			// An empty result becomes the quoted empty owner "\"\"" in the command.
			if (replicateTable.length() == 0)
			{
				replicateTableName =
					dtrd.getName();
				replicateTableOwner = "\"\"";
			}
			else
			{
				replicateTableName =
					dtrd.getName();
				replicateTableOwner = replicateTable;
			}
			
			//replicate table changed, lets send an alter to the Repserver!
			scse =
				this.execRS(
					ALTER_REPDEF_REP_TABLE,
					new String[] {
						replicateTableName,
						replicateTableOwner});

			if (scse == null)
			{
				this.setReplicateTableOwner(this.getReplicateTableOwner());
				this.setReplicateTableName(this.getReplicateTableName());
			}
			else
			{
				//we handle our own individual SQLExceptions
				se = this.appendException(se, scse);
			}
		}

		/* change the send standby attribute */
		if (!dtrd.getStandbyType().equals(this.getStandbyType()))
		{
			String standbytype = this.getStandbyType();

			if (standbytype.equalsIgnoreCase(
				BundleManager.getString(
					"TableRepDefRes",
					"PROP_STANDBY_DO_NOT_USE")))
			{
				//then no longer send standby
				scse =
					this.execRS(
						ALTER_REPDEF_SEND_STANDBY_OFF,
						new String[] { dtrd.getName()});
			}
			else if (
				standbytype.equalsIgnoreCase(
					BundleManager.getString(
						"TableRepDefRes",
						"PROP_STANDBY_COLUMNS")))
			{
				//send only replication definition columns for standby
				scse =
					this.execRS(
						ALTER_REPDEF_SEND_STANDBY_REPDEF_COLS,
						new String[] { dtrd.getName()});
			}
			else
			{
				//send all columns to standby
				scse =
					this.execRS(
						ALTER_REPDEF_SEND_STANDBY_ALL,
						new String[] { dtrd.getName()});
			}

			if (scse == null)
			{
				//set the new value
				this.setStandbyType(this.getStandbyType());
			}
			else
			{
				//we handle our own individual SQLExceptions
				se = this.appendException(se, scse);
			}
		}

		if (se != null)
			throw se;
	}

	/**
	 * @see TableRepDef#loadNewTableRepDef()
	 */
	public void loadNewTableRepDef() throws SQLException
	{
		//this call will both load the new table! (not our original table repdef)
		//and more importantly load ALL the columns for that table!
		this._columnList.clear();
		// The list is replaced, not filled, so any list previously obtained from
		// getRepDefColumns() keeps its old, now cleared, contents.
		this._columnList =
			RepDefColumn.getNewColumns(
				this.getDS(),
				this.getDB(),
				this.getPrimaryTableOwner(),
				this.getPrimaryTableName(),
				this.getDomain());
	}

	/**
	 * @see TableRepDef#loadTableRepDef()
	 */
	public void loadTableRepDef() throws SQLException
	{
		boolean noRepDef = true;
		ListIterator i = null;

		// Reloads all table columns first; the loop below then clears replicated and searchable so
		// only columns present in the repdef rows are turned back on.
		loadNewTableRepDef();

		//reset all columns to not replicated and not searchable before loading the repdef
		i = this._columnList.listIterator();

		while (i.hasNext())
		{
			RepDefColumn c = (RepDefColumn) i.next();
			c.setReplicated(false);
			c.setSearchable(false);
		}

		int version = this.getDomain().getVersionNumber(this.getControllingRS());
		String command = null;

		if (this.isLogical())
		{
			String params[] =
			{
				this.getPrimaryTableName(),
				this.getName(),
				this.getLDS(),
				this.getLDB()};

			command =
				(String) _cmdBundle.getCommand(
					LOAD_TABLEREPDEF,
					version,
					params);

			Dbg.wassert(
				command != null && command.length() > 0,
				"Null or empty command string.");
		}
		else
		{
			String params[] =
			{
				this.getPrimaryTableName(),
				this.getName(),
				this.getDS(),
				this.getDB()};

			command =
				(String) _cmdBundle.getCommand(
					LOAD_TABLEREPDEF,
					version,
					params);

			Dbg.wassert(
				command != null && command.length() > 0,
				"Null or empty command string.");
		}

		//get the rssd connection
		RSMConnection rssdConn = this.getDomain().getRSSD(this.getControllingRS());
		if (rssdConn != null)
		{
			RSMResultSet trds = new RSMResultSet(rssdConn);

			try
			{
				trds.open(command);

				while (trds.getNextRow())
				{
           
					// Any returned row marks the repdef as found; every row repeats the
					// repdef-level values in columns 8 to 11, so the last row's values are the
					// ones kept.
					noRepDef = false;

					//get the common table repdef values
					this._minver = trds.getColumnString(8);
					this._replicateTableOwner = trds.getColumnString(9);
					this._replicateTableOwner = this._replicateTableOwner.trim();
					this._replicateTableName = trds.getColumnString(10);
					this._replicateTableName = this._replicateTableName.trim();
					// The attribute bits read here feed the min-cols, dynamic SQL and standby
					// values set just below, so _attributes must be assigned before those three
					// calls.
					this._attributes = trds.getColumnInt(11);
					this._repMinCols = this.getRepMinColsValue();
					this._repSQL = this.getRepSQLValue();
					// getStandbyAttrType also stores the result in _standbyType; this assignment
					// repeats that store.
					this._standbyType = this.getStandbyAttrType();

					//get the individual column information
					int colStatus = trds.getColumnInt(15);
					String colReplName = trds.getColumnString(16);
					int colKey = trds.getColumnInt(17);
					int colPublishedLength = trds.getColumnInt(18);
					String colPublishedDatatype = trds.getColumnString(19);

					String colName = trds.getColumnString(1);
					int colSearchable = trds.getColumnInt(4);
					int colRepMode = trds.getColumnInt(5);
					int userdatatype = trds.getColumnInt(12);
					int colLength = trds.getColumnInt(13);
					String colDatatype = trds.getColumnString(14);

					//cycle through our repdef columns looking for the right data

					RepDefColumn rdc = null;
					// Column names are matched case-sensitively here, so a result row whose name
					// differs only in case from a loaded column is ignored.
					rdc = this.findRepDefColumn(colName);

					if (rdc != null)
					{
						//get previously replicated columns replicated state
						rdc.setReplicated((colRepMode == 1));
						//get column searchable status
						rdc.setSearchable((colSearchable == 1));
						//set the col status
						rdc.setStatus(colStatus);

						/* if repdef col name is not the same as the column name, then the column
						  * is aliased.  Set the repdef col name to the alias name - that's
						  * what RS has replicated.
						  */
						if (colReplName != null
							&& !colReplName.equals(rdc.getColumnName()))
						{
							rdc.setReplColName(colReplName);
						}

						//get column primary key status
						rdc.setPrimaryKey(colKey == 1);

						rdc.setRepDefDatatype(colDatatype);
						rdc.setRepDefLength(colLength);

						//get published datatype
						//note: in case there is no map to (viz published), assume the repdefined datatype is the broadcast datatype,
						// and not the published itself.
						rdc.setPublishedDatatype( colPublishedDatatype);
						rdc.setPublishedLength(colPublishedLength);

                                                // A published type and length identical to the
                                                // repdef type and length means no map-to clause, so
                                                // both are cleared to "" and 0; create() and
                                                // getRCLScript() only emit "map to" for a non-empty
                                                // published type.
                                                if (colPublishedDatatype.equalsIgnoreCase(colDatatype) && 
                                                    colPublishedLength == colLength)
                                                {
                                                   rdc.setPublishedDatatype("");
                                                   rdc.setPublishedLength(0);
						}
                                                else
                                                {
                                                   rdc.setPublishedDatatype(colPublishedDatatype);
                                                   rdc.setPublishedLength(colPublishedLength);
                                                }

						//get nullable state
						rdc.setIsNullable(
							(colStatus & IMAGE_TEXT_NULLABLE) == IMAGE_TEXT_NULLABLE);
						//get text/image replicate method ( replicateOnUpdateOnly=if changed vs always)
						rdc.setRepIfChanged(
							(colStatus & REPLICATE_IF_CHANGED) == REPLICATE_IF_CHANGED);

						//if the repdef has a varbinary but is marked as a rawobject/java in the status, then set it here.
						if (colDatatype.equalsIgnoreCase("varbinary"))
						{
                           // The java bit takes precedence over the published java bit; a
                           // varbinary with neither bit is marked not in-row.
                           if ((colStatus & JAVA_COLUMN) == JAVA_COLUMN)
                           {
                              rdc.setRepDefDatatype("rawobject");
                              rdc.setInRow(true);
						}
                           else if ((colStatus & JAVA_COLUMN_PUBLISHED) == JAVA_COLUMN_PUBLISHED)
                           {
                              rdc.setPublishedDatatype("rawobject");
                           }
						else
						{
                              rdc.setInRow(false);
						}
					}

						//if the repdef has a varbinary/timestamp but is marked as a timestamp in the status, then set it here.
						if (colDatatype.equalsIgnoreCase("varbinary"))
						{
                           // This check runs after the java check on the same varbinary column, so
                           // a status with both the java and timestamp bits ends with a repdef
                           // datatype of "timestamp".
                           if ((colStatus & TIMESTAMP_COLUMN) == TIMESTAMP_COLUMN)
                           {
							rdc.setRepDefDatatype("timestamp");
						}
                           else if ((colStatus & TIMESTAMP_COLUMN_PUBLISHED) == TIMESTAMP_COLUMN_PUBLISHED)
                           {
                              rdc.setPublishedDatatype("timestamp");
                           }
					}

						//if the repdef has a image but is marked as a rawobject/java in the status, then set it here.
						//this may be a java column after all...we can't tell by looking at the datatype!!
						if (colDatatype.equalsIgnoreCase("image"))
						{
                           if ((colStatus & JAVA_COLUMN) == JAVA_COLUMN)
                           {
							rdc.setRepDefDatatype("rawobject");
                              rdc.setInRow(false);
						}
                           else if ((colStatus & JAVA_COLUMN_PUBLISHED) == JAVA_COLUMN_PUBLISHED)
                           {
                              rdc.setPublishedDatatype("rawobject");
                           }
					}

						//if the repdef has an identity column but is marked as a numeric in the status, then set it here.
						if (colDatatype.equalsIgnoreCase("numeric"))
						{
                           // Identity columns are stored as numeric; the identity bit (0x01)
                           // restores "identity" as the repdef type, otherwise the published
                           // identity bit (0x200) restores it as the published type.
                           if ((colStatus & IDENTITY_COLUMN) == IDENTITY_COLUMN)
                           {
                              rdc.setRepDefDatatype("identity");                              
						}
                           else if ((colStatus & IDENTITY_COLUMN_PUBLISHED) == IDENTITY_COLUMN_PUBLISHED)
                           {
                              rdc.setPublishedDatatype("identity");
                           }
					}
					}
				}

				// An empty result throws OBJECT_NOT_FOUND inside the try, so the result set is
				// still closed and the RSSD connection unlocked by the finally block.
				if (noRepDef)
				{
					throw new SQLException(
						BundleManager.getString(
							"TableRepDefRes",
							"OBJECT_NOT_FOUND",
							this.getName()),
						"_RSM_",
						10);
				}
			}
			finally
			{
				//clean up our result set
				trds.close();
				rssdConn.unlock();
			}
		}
		else
		{
			throw new SQLException(
				BundleManager.getString(
					"ConnectionRes",
					"NULL_SERVER",
					this.getControllingRS()),
				"_RSM_",
				3);
		}
	}

	/**
	 * Finds a RepDefColumn given columnName.
	 *
	 * @param columnName
	 * @return RepDefColumn
	 */
	protected RepDefColumn findRepDefColumn(String columnName)
	{
		ListIterator i = this._columnList.listIterator();

		while (i.hasNext())
		{
			RepDefColumn rdc = (RepDefColumn) i.next();

			if (rdc.getColumnName().equals(columnName))
			{
				return rdc;
			}
		}
		return null;
	}

	public String getRCLScript()
	{
		String ab = null;
		String header = "-- Create Table Replication Definition " + this.getName() + "\n";
		String seg0 = header + "create replication definition " + this.getName() + "\n";
		String primaryTable = null;
		String repTable = null;
		String cols = null;
		String primKeys = null;
		String searchCols = null;
		String standbyType = null;
		String repColumns = null;
		String withAttrs = null;

		if (this.isLogical())
		{
			primaryTable = seg0 + "\twith primary at " + this.getLDS() + "." + this.getLDB() + "\n";
		}
		else
		{
			primaryTable = seg0 + "\twith primary at " + this.getDS() + "." + this.getDB() + "\n";
		}

		primaryTable += "\twith primary table named ";

		// Unlike create(), owner qualification here always emits "owner.table", even when the
		// owner is empty or null.
		if(this.getRepDefOwnerQual())
		{
			primaryTable += this.getPrimaryTableOwner() + "." + this.getPrimaryTableName() + "\n";
		}
		else
		{
			primaryTable += this.getPrimaryTableName() + "\n";
		}

		repTable = primaryTable + " \twith replicate table named ";

		ab = this.getReplicateTableOwner();
		if (ab != null && ab.length() > 0)
		{
			repTable += ab + "." + this.getReplicateTableName() + "\n";
		}
		else
		{
			repTable += this.getReplicateTableName() + "\n";
		}

		String tableColumn = "";
		cols = "";
		primKeys = "";
		searchCols = "";
		String replicateIfChanged = "";
		String alwaysReplicate = "";

		ListIterator i = (ListIterator) getRepDefColumns().listIterator();

		while (i.hasNext())
		{
			tableColumn = "";
			RepDefColumn c = (RepDefColumn) i.next();

			//if replicating only this column
			if (c.isReplicated())
			{
				if (cols.length() <= 0)
					cols += "\t(";
				else
					cols += ", ";
				cols += c.getColumnName();

				String replColName = c.getReplColName();
				if (replColName != null && replColName.length() > 0)
				{
					cols += " as ";
					cols += replColName;
				}
				cols += " ";
		    	cols += c.getFormattedRepDefDatatype();

				String publishedDatatype = c.getFormattedPublishedDatatype();
				if (publishedDatatype != null && publishedDatatype.length() > 0)
				{
					cols += " map to ";
					cols += publishedDatatype;
				}

				//if it is a text or image datatype, specify if it is nullable
				if(Column.isTextImageDatatype(c.getRepDefDatatype()))
				{
					if (c.getIsNullable())
					{
						cols += " null";
					}
				}

				if (c.isPrimaryKey())
				{
					//if there is no primary keys yet
					if (primKeys.length() <= 0)
					{
						primKeys += "\tprimary key (";
						primKeys += c.getColumnName();
					}
					else
					{
						primKeys += ", ";
						primKeys += c.getColumnName();
					}
				}

				if (c.isSearchable())
				{
					//if there is no search columns yet
					if (searchCols.length() <= 0)
					{
						searchCols += "\tsearchable columns (";
						searchCols += c.getColumnName();
					}
					else
					{
						searchCols += ", ";
						searchCols += c.getColumnName();
					}
				}

				if(Column.isTextImageDatatype(c.getRepDefDatatype()))
				{
					if (c.isRepIfChanged())
					{
						//if there is no replicate_if_changed columns yet
					if (replicateIfChanged.length() <= 0)
					{
							replicateIfChanged += "\treplicate_if_changed (";
						replicateIfChanged += c.getColumnName();
					}
					else
					{
						replicateIfChanged += ", ";
						replicateIfChanged += c.getColumnName();
					}
				}
					else
					{
						//if there is no always_replicate columns yet
					if (alwaysReplicate.length() <= 0)
					{
							alwaysReplicate += "\talways_replicate (";
						alwaysReplicate += c.getColumnName();
					}
					else
					{
						alwaysReplicate += ", ";
						alwaysReplicate += c.getColumnName();
					}
				}
			}
		}
			else
			{
				continue;
			}
		}

		//* replicate all columns OR minimized columns
		repColumns = "\treplicate ";

		if (!getRepMinCols())
		{
			repColumns += "all columns\n";
		}
		else
		{
			repColumns += "minimal columns\n";
		}

		//*send std
		withAttrs = "\tsend standby ";
		standbyType = getStandbyType();

		if (standbyType.equals(BundleManager.getString("TableRepDefRes", "PROP_STANDBY_COLUMNS")))
		{
			withAttrs += "replication definition columns\n";
		}
		else if (standbyType.equals(BundleManager.getString("TableRepDefRes", "PROP_STANDBY_ALL")))
		{
			withAttrs += "all columns\n";
		}
		else
		{
			withAttrs = "";
		}

		if(cols != null && cols.length() > 0)
			cols += ")\n";
		if(primKeys != null && primKeys.length() > 0)
			primKeys += ")\n";
		if(searchCols != null && searchCols.length() > 0)
			searchCols += ")\n";
		if(replicateIfChanged != null && replicateIfChanged.length() > 0)
			replicateIfChanged += ")\n";
		if(alwaysReplicate != null && alwaysReplicate.length() > 0)
			alwaysReplicate += ")\n";

		//assemble the script
		ab = repTable;
		ab += cols;
		ab += primKeys;
		ab += searchCols;
		ab += withAttrs;
		ab += repColumns;
		ab += replicateIfChanged;
		ab += alwaysReplicate;

		// The dynamic SQL line is appended last and only for version 1510 and above, matching
		// create().
		if (this.getDomain().getVersionNumber(this.getControllingRS()) >= 1510)
		{
			String dynamic_sql_line = "";

			if (!this.getRepSQL())
			{
				dynamic_sql_line = "\twithout dynamic sql\n";
			}
			else
			{
				dynamic_sql_line = "\twith dynamic sql\n";
   	}
			ab += dynamic_sql_line;
		}

		return ab;
	}
}
