package com.sybase.rsmplugin.components.table;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseSemantic;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Service class to store attributes for table columns and provide 
 * utility functions for maintaining replicated column information.
 */
public class Column implements BaseSemantic, Cloneable
{	
	//
	// Declare private attributes.
	//
	private EnvDomain	_domain	     = null;
	/**
	 * The name and type must be non-empty and the domain non-null; the constructor asserts this
	 * and getName and getDatatype assert it again.
	 */
	private String		_name	     = null;
	private String		_type	     = null;
	private int			_typeID;
	private int			_colID;
	private int			_length;
	private int			_status;

	// specifies if column is a key column (default if false)
	private boolean		_isKey					= false;

	// Declare list of char datatypes
	// which have variable length
	static private final String[] _variableLengthDatatypeList = { 
		  "char",
		  "varchar",
		  "nchar",
		  "nvarchar",
		  "unichar",
		  "univarchar",
		  "binary",
		  "varbinary"
		};

	// Declare list of text/image datatypes
	// which are replicated specially
	static private final String[] _textImageDatatypeList = { 
		  "text",
		  "unitext",
		  "image",
		  "rawobject"
		};

		
	/**
	 * These masks are tested with (status & mask) == mask, so every bit in the mask must be set. 9
	 * is 0x8|0x1 and 10 is 0x8|0x2: a status of 11 matches both, while a status of 8 alone matches
	 * neither.
	 */
	static private final int LOB_DO_NOT_REPLICATE			= 8;				// 0x0008
	static private final int LOB_ALWAYS_REPLICATE			= 9;				// 0x0009
	static private final int LOB_REPLICATE_IF_CHANGED		= 10;			// 0x000A
	
	//
	// Class methods
	//
	
	/**
	 * Constructor to model user-defined table columns
	 *
	 * @param name Name of table column.
	 * @param type Datatype name of table column.
	 * @param typeID Datatype ID of column.
	 * @param colID Column ID.
	 * @param length Length of this column.
 	 * @param status Replication status of column.
	 * @param domain Domain this column belongs to.
	 */
	public Column(String name, String type, 
								   int typeID, int colID, 
								   int length, int status,
				                   EnvDomain domain)
	{
		Dbg.wassert(name != null && name.length() > 0, "Null or empty column name parameter.");
		Dbg.wassert(type != null && type.length() > 0, "Null or empty column type parameter.");
		Dbg.wassert(domain != null, "Null domain parameter.");

		_name   = name;
		_type   = type;
		_typeID = typeID;
		_colID  = colID;
		_length = length;
		_status = status;
		_domain = domain;
	}


	/**
	 * Getter method for environment domain this
	 * backend belongs to.
	 *
	 * @return Environment domain of this backend.
	 */
    public EnvDomain getDomain()
    {
		Dbg.wassert(_domain != null, "Null domain attribute.");
		
		return _domain;
    }
    

	/**
	 * Getter method for domain name this
	 * backend belongs to.
	 *
	 * @return Environment domain of this backend.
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
	 * for this table column. Used in order to contruct the selector 
	 * package.
	 *
	 * @return Class type of this item.
	 */
	 public String getType()
	{
		// This returns the runtime class name, not the SQL datatype; use getDatatype for that.
		return this.getClass().getName();
	}


	/**
	 * Accessor method for getting the name
	 * for this table column.
	 *
	 * @return Name of this column.
	 */
	 public String getName()
	 {
		Dbg.wassert(_name != null && _name.length() > 0, "Null or empty table name attribute.");

		return _name;
	 }


	/**
	 * Accessor method for getting the datatype
	 * for this table column. Used in order to contruct the selector 
	 * package.
	 *
	 * @return Datatype of this column.
	 */
	 public String getDatatype()
	{
		Dbg.wassert(_type != null && _type.length() > 0, "Null or empty datatype attribute.");

		return _type;
	}


	/**
	 * Returns the datatype for this column in the proper format 
	 * when creating tables (e.g. 'char(x)' instead of just 'char').
	 */
	public String getFormattedDatatype()
	{
		String result = null;
		
		// Length is appended only for the types in _variableLengthDatatypeList. For example,
		// varchar with length 30 gives "varchar(30)", while text stays "text".
		if(isVariableLengthDatatype(this.getDatatype()))
		{
			result = this.getDatatype() + "(" + getLength() + ")";
		}
    	else
    	{
			result = this.getDatatype();
    	}
    	
		return result;		
	}


	/**
	 * Accessor method for getting the datatype ID
	 * for this table column uses when finding 
	 * char datatypes.
	 * 
	 * @return Datatype ID of this column.
	 */
	 public int getDatatypeID()
	{
		return _typeID;
	}


	/**
	 * Accessor method for getting the 
	 * table column ID used for matching up
	 * columns from different servers.
	 *
	 * @return Column ID of this column.
	 */
	 public int getColumnID()
	{
		return _colID;
	}


	/**
	 * Accessor method for getting the column
	 * length. Used in order to contruct the selector 
	 * package.
	 *
	 * @return Length of this column.
	 */
	 public int getLength()
	{
		return _length;
	}


	/**
	 * Checks if this datatype is one with a variable length size.
	 *
	 * @param datatype Name of datatype to check.
	 * @return True if the datatype has a variable length property.
	 */
	 static public boolean isVariableLengthDatatype(String datatype)
	{
		 // Matching ignores case, so "VARCHAR" counts. A null datatype returns false because
		 // equalsIgnoreCase(null) is false.
		 for(int i=0; i<_variableLengthDatatypeList.length; i++)	
		 {
			 if(_variableLengthDatatypeList[i].equalsIgnoreCase(datatype))
			 {
				 return true;
			 }
		 }//end for
		 
		 return false;
	}//end isVariableLengthDatatype()



	/**
	 * Checks if this datatype is a TEXT/IMAGE type.
	 *
	 * @param datatype Name of datatype to check.
	 * @return True if the datatype is a TEXT/IMAGE type.
	 */
	 static public boolean isTextImageDatatype(String datatype)
	{
		 // Same matching rules as isVariableLengthDatatype: case is ignored and null gives false.
		 for(int i=0; i<_textImageDatatypeList.length; i++)	
		 {
			 if(_textImageDatatypeList[i].equalsIgnoreCase(datatype))
			 {
				 return true;
			 }
		 }//end for
		 
		 return false;
	}//end isTextImageDatatype()



	/**
	 * Returns true if table column is marked for replication,
	 * false otherwise.
	 *
	 * @return True if column is marked for replication.
	 */
	public boolean isReplicated()
	{
		// Because both masks include 0x8, a status carrying only 0x8 is reported as not
		// replicated.
		if( isMarkedReplicateAlways() || 
		    isMarkedReplicateIfChanged())
		{
			return true;
		}//end if
		else
		{
			return false;
		}//end else
	}//end isReplicated()



	/**
	 * Returns true if this text/image LOB column should
	 * always be replicated.
	 *
	 * @return True if this text/image column should always be replicated.
	 */
	public boolean isMarkedReplicateAlways()
	{
		boolean result = false;
		
		// 0x9 also matches when extra bits are set; status 0xB satisfies this check and the
		// if-changed check.
		if((_status & LOB_ALWAYS_REPLICATE) == LOB_ALWAYS_REPLICATE)
		{
			result = true;
		}//end if
		
		return result;
	}//end isMarkedReplicateAlways()


	/**
	 * Returns true if this text/image LOB column should only
	 * be replicated if it's changed.
	 *
	 * @return True if this text/image column should only be replicated if changed.
	 */
	public boolean isMarkedReplicateIfChanged()
	{
		boolean result = false;
		
		if((_status & LOB_REPLICATE_IF_CHANGED) == LOB_REPLICATE_IF_CHANGED)
		{
			result = true; 
		}//end if
		
		return result;
	}//end isMarkedReplicateIfChanged()


	/**
	 * Method to determine if table column is part of the
	 * key.
	 *
	 * @return True if column is a key. False otherwise.
	 */
	public boolean isKey()
   	{
	   	return _isKey;
   	}


	/**
	 * Setter method for determining if column is a key column.
	 */
	public void setKey(boolean key)
	{
		_isKey = key;
	}

	/**
	 * Function to query column information from RDS.
	 *
	 * @param dataServer Data server to execute query against.
	 * @param database Database name of table column belongs to.
	 * @param owner Database owner of table.
	 * @param name Table name to query information on.
	 * @return List of columns for table.
	 */
	static public List getColumns(String dataServer, String database, 
									String owner, String name,
		                            EnvDomain domain) throws SQLException
	{
		List _colList = null;
		
		//
		// Grab the semantic cache
		// for the given domain name.
		//
 		SemanticFactory cache = PluginSupport.getSemanticFactory(domain.getName());
		
		// An unknown data server yields an empty list, never null, so callers can iterate without
		// a null check.
		DataServer ds = cache.getDataServer(dataServer);
        if(ds != null)
        {
			_colList = ds.getColumns(database, owner, name);        	
        }
        else
        {
        	_colList = new ArrayList();
        }//end else
		
		return _colList;
	}


	/**
	 * Overridden Cloneable interface method for Column object.
	 *
	 * @return Cloned Column object.
	 */
	public Object clone()
	{
		Column newCol = null;

		try
		{
			// Object.clone copies the fields shallowly, so the clone shares the same EnvDomain
			// reference. The class implements Cloneable, so the catch is not expected to run; if
			// it did, null would be returned.
			newCol = (Column)super.clone();
		}
		catch(CloneNotSupportedException cnse)
		{
			Dbg.wassert(false, "Unexpected exception thrown.");
		}//end catch
		
		return newCol;
	}

}//end class Column
