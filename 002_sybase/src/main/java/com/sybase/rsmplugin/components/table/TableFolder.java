package com.sybase.rsmplugin.components.table;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseFolder;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JFrame;

/**
 * RM Container which consists of Table objects.
 */
public class TableFolder extends BaseFolder implements RMContainer
{
	//
	// Declare member variables.
	//
	static private final String			CLASS_ID = "table.TableFolder";
	/**
	 * Folder kind follows from which fields are set: no _rs gives TableItem children; _rs alone
	 * gives TableContainer children; _rs with _lds gives logical TableContainer children.
	 */
	private String						_name;
	private String						_domainName;
	private String						_ds;
	private String						_db;
	private String						_lds = null;
	private String						_ldb = null;
	private String						_rs = null;

	//
	// Constructor
	//

	/**
	 * Constructor to model folder containers for
	 * physical connections.
	 *
	 * @param domainName Domain name this folder belongs to.
	 * @param parent Logical Connection or folder this folder belongs to.
	 * @param dataServer Data server to render tables for.
	 * @param database Database to render tables for.
	 */
	public TableFolder(String domainName, BaseContainer parent, String dataServer, String database)
	{
		super(parent);
		// The display name comes from the resource bundle and is the same for every table folder,
		// whatever its data server or database.
		_name = BundleManager.getString("TableRes", "COL_FOLDER_NAME");
		Dbg.wassert(domainName != null && domainName.length() > 0, "Null or empty domain name parameter.");
		Dbg.wassert(dataServer != null && dataServer.length() > 0, "Null or empty data server parameter.");
		Dbg.wassert(database != null && database.length() > 0, "Null or empty database parameter.");
		_domainName = domainName;
		_ds = dataServer;
		_db = database;
	}//end Constructor


	/**
	 * Constructor to model folder containers for
	 * physical connections.
	 *
	 * @param domainName Domain name this folder belongs to.
	 * @param parent Logical Connection or folder this folder belongs to.
	 * @param dataServer Data server to render tables for.
	 * @param database Database to render tables for.
	 * @param controllingRS Rep Server connection controlling this connection.
	 */
	public TableFolder(String domainName, BaseContainer parent, String dataServer, String database, String controllingRS)
	{
		super(parent);
		_name = BundleManager.getString("TableRes", "COL_FOLDER_NAME");
		Dbg.wassert(domainName != null && domainName.length() > 0, "Null or empty domain name parameter.");
		Dbg.wassert(dataServer != null && dataServer.length() > 0, "Null or empty data server parameter.");
		Dbg.wassert(database != null && database.length() > 0, "Null or empty database parameter.");
		Dbg.wassert(controllingRS != null && controllingRS.length() > 0, "Null or empty Rep Server parameter.");
		_domainName = domainName;
		_ds = dataServer;
		_db = database;
		_rs = controllingRS;
	}//end Constructor


	/**
	 * Constructor to model folder containers for
	 * logical connections.
	 *
	 * @param domainName Domain name this folder belongs to.
	 * @param parent Logical Connection or folder this folder belongs to.
	 * @param dataServer Data server to render tables for.
	 * @param database Database to render tables for.
	 * @param logicalDataServer Logical data server.
	 * @param logicalDatabase Logical database.
	 * @param repServer Rep Server connection controlling this connection.
	 */
	public TableFolder(String domainName, BaseContainer parent, String dataServer, 
		               String database, String logicalDataServer, String logicalDatabase,
		               String repServer)
	{
		super(parent);
		_name = BundleManager.getString("TableRes", "COL_FOLDER_NAME");	
		Dbg.wassert(domainName != null && domainName.length() > 0, "Null or empty domain name parameter.");
		Dbg.wassert(dataServer != null && dataServer.length() > 0, "Null or empty data server parameter.");
		Dbg.wassert(database != null && database.length() > 0, "Null or empty database parameter.");
		Dbg.wassert(logicalDataServer != null && logicalDataServer.length() > 0, "Null or empty logical data server parameter.");
		Dbg.wassert(logicalDatabase != null && logicalDatabase.length() > 0, "Null or empty logical database parameter.");
		Dbg.wassert(repServer != null && repServer.length() > 0, "Null or empty Rep Server parameter.");
		_domainName = domainName;
		_ds = dataServer;
		_db = database;
		_lds = logicalDataServer;
		_ldb = logicalDatabase;
		_rs = repServer;
	}//end Constructor


	/**
	 * Accessor method to retrieve the
	 * name for this component.
	 * 
	 * @return Name of this component.
	 */
	public String getName()
	{
		return _name;
	}//end getName()

	/**
	 * Accessor method to retrieve the class for this component.
	 * 
	 * @return Class package  and name of this component.
	 */
	public String getPkgAndClass()
	{
		return CLASS_ID;
	}//end getPckgAndClass()



	/**
	 * Returns true if this folder belongs to a physical
	 * control connection object.
	 *
	 * @return True if this folder belongs to a connection.
	 */
	protected boolean isConnection()
	{
		// This relies on _rs being null under the first constructor; the other two constructors
		// assert it is non-empty.
		return _rs != null;
	}//end isConnection()


	/**
	 * Returns true if this folder belongs to a logical
	 * connection object.
	 *
	 * @return True if this folder belongs to a logical connection.
	 */
	protected boolean isLogicalConnection()
	{
		// _lds is only set by the seven-argument constructor, which also sets _ldb and _rs.
		return _lds != null;
	}//end isLogicalConnection()


	/**
	 * Getter method to retrieve all of the attributes
	 * for this component.
	 * 
	 * @return Bit mask with attributes for this component.
	 */
	public int getAttributes()
	{
		// Connection folders report the same fixed value as TableContainer; other folders defer to
		// BaseFolder.
		if(isConnection())
		{
			return 1;
		}//end if
		else
		{
			return super.getAttributes();
		}//end else
	}//end getAttributes()



	/**
	 * No commands are handled by this folder.
	 */
	public void onCommand(JFrame frame, int commandID, Enumeration items, int commandSource)
	{
	}//end onCommand()



	/**
	 * Initializes any children this component may have.
	 */
	public void open(int commandSrc)
	{
		// The flag is set before loading, so if getTables fails the folder still counts as opened
		// and is not loaded again on the next open.
		if (!_isOpened)
		{
			_isOpened = true;
		}//end if
		else
		{
			return;
		}//end else
		
		List _lst = null;
		
		//
		// Grab the semantic cache
		// for the given domain name.
		//
 		SemanticFactory cache = PluginSupport.getSemanticFactory(_domainName);
		
		try 
		{			
			// Elements are cast to Table, so the cache must return Table instances.
			_lst = cache.getTables(_ds, _db);

			// Each branch calls it.next() exactly once per pass. A branch that skipped the call
			// would loop forever, and one that called it twice would skip tables or throw
			// NoSuchElementException.
			for (ListIterator it = _lst.listIterator(); it.hasNext();)
			{		
			    	if(!isConnection())
			    	{ 							
						TableItem table = new TableItem((Table)it.next(), this);						
						addItem(table);						
		    		}//end if
			    	else
			    	{	
		    			Dbg.wassert(_rs != null, "Null controlling repserver for TableContainer creation.");
			    		
			    		if(isLogicalConnection())
			    		{
							TableContainer table = new TableContainer((Table)it.next(), this, _lds, _ldb, _rs);
							addItem(table);				    			
			    		}//end if
			    		else
			    		{
							TableContainer table = new TableContainer((Table)it.next(), this, _rs);
							addItem(table);				    			
			    		}//end else

			    	}//end else

			}//end for			     


		} 
		catch (SQLException se)
		{
			// Items added before the failure stay in the folder; the error is shown rather than
			// rethrown.
			PluginSupport.showError(MessageText.formatExceptionMessage(se), MessageText.formatSQLExceptionDetails(se));
		}

	}//end open()

	/*
	 * Gets the headings to be displayed for the table of properties
	 * being viewed inside of the details page of for this table
	 * list container.
	 *
	 * @return Array of headings for each column in the details table.
	 */
	protected String[] getHeadings()
	{
		// The order must match TableBase.getDisplayName: 0 is name, 1 is owner, 2 is replication
		// status.
		return new String[] {
			BundleManager.getString("TableRes", "COL_HEADER_NAME"),
			BundleManager.getString("TableRes", "COL_HEADER_OWNER"),
			BundleManager.getString("TableRes", "COL_HEADER_STATUS")
		};

	}//end getHeadings()

}//end class TableFolder
