package com.sybase.rsmplugin.components.table;

import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.subscription.SubFolder;
import com.sybase.rsmplugin.components.tablerepdef.TableRepDefFolder;
import com.sybase.rsmplugin.util.Dbg;

/**
 * RM Container which represents the repdef-specific
 * table.
 */
public class TableContainer extends TableBase implements RMContainer
{
	//
	// Declare member variables.
	//
	static private final String CLASS_ID = "table.TableContainer";
	/**
	 * _lds and _ldb stay null under the three-argument constructor and are passed on to child
	 * folders as null.
	 */
	private String				_rs;
	private String				_lds = null;
	private String				_ldb = null;

	//
	// Constructor
	//

	/**
	 * Constructor to model table and view components
	 * for various passthrough views.
	 *
	 * @param so Semantic object for this
	 *           table item.
	 * @param parent Container which this component belongs to.
	 * @param repServer Controlling rep server.
	 */
	public TableContainer(Table so, BaseContainer parent, String repServer)
	{
		super(so, parent);
		Dbg.wassert(repServer != null && repServer.length() > 0, "Null or empty Rep Server parameter.");
		_rs = repServer;
	}

	/**
	 * Constructor to model table and view components
	 * for various passthrough views.
	 *
	 * @param so Semantic object for this
	 *           table item.
	 * @param parent Container which this component belongs to.
	 * @param logicalDataServer Logical data server table belongs to.
	 * @param logicalDatabase Logical database table belongs to.
	 * @param repServer Controlling rep server.
	 */
	public TableContainer(Table so, BaseContainer parent, String logicalDataServer, 
		                   String logicalDatabase, String repServer)
	{
		super(so, parent);
		Dbg.wassert(logicalDataServer != null && logicalDataServer.length() > 0, "Null or empty logical data server parameter.");
		Dbg.wassert(logicalDatabase != null && logicalDatabase.length() > 0, "Null or empty logical database parameter.");
		Dbg.wassert(repServer != null && repServer.length() > 0, "Null or empty Rep Server parameter.");
		_lds = logicalDataServer;
		_ldb = logicalDatabase;
		_rs = repServer;
	}//end Constructor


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
	 * Getter method for retrieving the controlling
	 * Rep Server for this table container.
	 *
	 * @return Rep Server for this component.
	 */
	public String getControllingRS()
	{
		return _rs;
	}


	/**
	 * Getter method to retrieve all of the attributes
	 * for this component.
	 * 
	 * @return Bit mask with attributes for this component.
	 */
	public int getAttributes()
	{
		// A fixed attribute value, the same one TableFolder returns for connection folders.
		return 1;
	}//end getAttributes()

	/**
	 * Initializes any children this component may have.
	 */
	public void open(int commandSrc)
	{
		// Children are added only on the first open, so repeated opens do not duplicate the
		// folders.
		if (isOpen())
		{
			return;
		}//end if
		else
		{
			super.open(commandSrc);
		}//end else

		//Add REPDEF folder.
		TableRepDefFolder tblrdfder = new TableRepDefFolder(getTable().getDomainName(), this, getTable().getDataServer(), 
														    getTable().getDatabase(), _lds, _ldb, getControllingRS(),
														    getTable().getName(), getTable().getOwner());
		addItem(tblrdfder);
		
		// The subscription folder is added after the repdef folder, which fixes the child order.
		SubFolder subFldr = new SubFolder(getTable().getDomainName(), this, getControllingRS(), getTable().getDataServer(),
								 		  getTable().getDatabase(), _lds, _ldb, getTable().getOwner(), getTable().getName(), true);
		addItem(subFldr);
	}//end open()

}//end class TableContainer
