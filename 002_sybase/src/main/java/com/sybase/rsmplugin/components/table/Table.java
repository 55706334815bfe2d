package com.sybase.rsmplugin.components.table;

import com.sybase.rsmplugin.components.BaseSemantic;

import java.sql.SQLException;
import java.util.List;

/**
 * Serves as a base class for table and view
 * semantic objects.
 */
public interface Table extends BaseSemantic
{
	/**
	 * Accessor method for getting the name
	 * for this table.
	 *
	 * @return Name of this table.
	 */
	 public String getName();

	/**
	 * Accessor method for getting the data server
	 * name this table belongs to.
	 *
	 * @return Name of this table's data server.
	 */
	 public String getDataServer();

	
	/**
	 * Accessor method for getting the database
	 * name this table belongs to.
	 *
	 * @return Name of this table's database.
	 */
	 public String getDatabase();
	

	/**
	 * Accessor method for getting the database owner
	 * name this table belongs to.
	 *
	 * @return Name of this table's database owner.
	 */
	 public String getOwner();
	

	/**
	 * Getter for owner qualified table status.
	 *
	 * @return True if table is owner qualified.
	 */
	 public boolean getOwnerQualifiedStatus();


	/**
	 * Returns replicate boolean for table.
	 *
	 * @return True if table is marked for repl.
	 */
	 public boolean getReplicateStatus();


	/**
	 * Utility function for flipping replication status of table.
	 *
	 * @param mark The value to set for the replicate bit.
	 */
	 public void alter(boolean mark) throws SQLException;


	/**
	 * Function to get column information from cache.
	 *
	 * @return List of columns for table.
	 */
	public List getColumns() throws SQLException;


	/**
	 * Function to get key column information from cache.
	 *
	 * @return List of columns for table.
	 */
	public List getKeyColumns() throws SQLException;


	/**
	 * Function for reloading table replication status.
	 */
	public void loadTable() throws SQLException;

}//end interface Table
