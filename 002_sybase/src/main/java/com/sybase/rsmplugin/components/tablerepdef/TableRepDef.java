package com.sybase.rsmplugin.components.tablerepdef;

import com.sybase.rsmplugin.components.BaseSemantic;

import java.sql.SQLException;
import java.util.List;

/**
 * Interface dealing with basic aspects of a generic Table RepDef.  This
 * object is used to set table replication definitions, such as primary table
 * name, replicate tables and their owners, and the column definitions of each
 * table.
 */
public interface TableRepDef
    extends
        BaseSemantic,
        Cloneable
{
    //~ TableSO properties ----------------------------------------------------

    /**
     * Return the name of the logical data server.
     *
     * @return  The name of the Logical Data Server.
     */
    public String getLDS();

    /**
     * Return the name of the logical database.
     *
     * @return  The name of the Logical Database.
     */
    public String getLDB();

    /**
     * Returns whether the replication definition is logical.
     *
     * @return  Whether it is logical.
     */
    public boolean isLogical();


    /**
     * Gets the name of the data server.
     *
     * @return  The name of the data server.
     */
    public String getDS();

    /**
     * Return the name of the database.
     *
     * @return  The name of the database.
     */
    public String getDB();

    /**
     * Gets the name of the Replication Server.
     *
     * @return  The name of the Replication Server.
     */
    public String getRS();

    /**
     * Gets the name of this TableRepDef.
     *
     * @return  The name of this TableRepDef.
     */
    public String getName();
    
    
    /**
     * Sets the name of this TableRepDef.
     *
     * @param  tradeTableName  The name of this TableRepDef.
     */
    public void setName(String tradeTableName);

    /**
     * Gets the name of the Primary Table this replication definition is set
     * upon.
     *
     * @return  The name of the Primary Table.
     */
    public String getPrimaryTableName();


    /**
     * Sets the name of the Primary Table this replication definition is set
     * upon.
     *
     * @param  tradeTablename  the name of primary table
     */
    public void setPrimaryTableName(String tradeTablename);

    /**
     * Gets the owner of the Primary Table this replication definition is set
     * upon.
     *
     * @return  The name of the Primary Table owner.
     */
    public String getPrimaryTableOwner();

    /**
     * Sets the owner of the Primary Table this replication definition is set
     * upon.
     *
     * @param  tradeOwner  the name of primary table owner
     */
    public void setPrimaryTableOwner(String tradeOwner);

    /**
     * Gets the deliver as of this replication definition.
     *
     * @return  The replication definition's deliver as.
     */
    public String getDeliverAs();

    /**
     * Gets the rep min cols.
     *
     * @return  The replication min cols value.
     */
    public boolean getRepMinCols();

    /**
     * Sets the replication min cols.
     *
     * @param   minCols  the min column value.
     */
    public void setRepMinCols(boolean minCols);

    /**
     * Gets the rep SQL setting.
     *
     * @return  The replication SQL value.
     */
    public boolean getRepSQL();

    /**
     * Sets the rep SQL setting.
     *
     * @param   repSQL  the replication SQL value.
     */
    public void setRepSQL(boolean repSQL);

    /**
     * Gets the table RepDef columns.
     *
     * @return  The columns for the rep def.
     */
    public List getRepDefColumns();

    /**
     * Gets the replicate table owner.
     *
     * @return  the replicate table owner.
     */
    public String getReplicateTableOwner();

    /**
     * Sets the replicate table owner.
     *
     * @param   ownerName the replicate table owner.
     */
    public void setReplicateTableOwner(String ownerName);

    /**
     * Gets the replicate table name.
     *
     * @return  the replicate table.
     */
    public String getReplicateTableName();

    /**
     * Sets the replicate table name.
     *
     * @param   tableName  the replicate table.
     */
    public void setReplicateTableName(String tableName);

    /**
     * The method used to determine the type of standby being supported.
     *
     * @return  The standby type.
     */
    public String getStandbyType();

    /**
     * The method used to set of the type of standby being supported.
     *
     * @param   value  : the standby type to use.
     */
    public void setStandbyType(String value);

    /**
     * The method used to determine the Minimum Version of Rep Server this
     * replication definition supports.
     *
     * @return  The Minimum Version supported by the system.
     */
    public String getMinVer();

    /**
     * Return a deep copy of the information from the Table RepDef.
     *
     * @return  A deep copy of this object.
     */
    public Object clone();

    //~ TableRepDef methods that act on the server ----------------------------

    /**
     * Drops the Table RepDef.
     *
     * @return  Returns if the drop succeeded.
     *
     * @throws  SQLException  Sql Exceptions are done.
     */
    public boolean drop()
                 throws SQLException;

    /**
     * Create the Table RepDef.
     *
     * @throws  SQLException  Sql Exceptions are thrown.
     */
    public void create()
                throws SQLException;

    /**
     * Change the Table RepDef referred to by this object to that of the
     * referred in param1.
     *
     * @param   param1  The TableRepDefdef from which to copy from.
     *
     * @throws  SQLException
     */
    public void alter(TableRepDef param1)
               throws SQLException;

    /**
     * Returns the datatypes of the replicate tables associated with this table
     * definition.
     *
     * @param   destinationDB  The destinationDB
     *
     * @return  List of replicate table datatypes.
     */
    public List getRepDefDatatypes(String destinationDB)
                            throws SQLException;

    /**
     * Returns the column published datatypes.
     *
     * @param   columnName  The column name
     *
     * @return  List of columnPropPublishDatatypes.
     */
    public List getColumnPropPublishDatatypes(String columnName)
                                       throws SQLException;

   /**
    * Returns whether repdef name is to be qualified.
    *
    * @return   Whether repdef name to be qualified; true or false.
    */
    public boolean getRepDefOwnerQual();

   /**
    * Set whether repdef name is to be qualified.
    *
    * @param    isQualified Whether to qualifed the repdef name; true or false.
    */
    public void setRepDefOwnerQual(boolean isQualified);

   /**
    * Returns whether new table name is to be qualified.
    *
    * @return   Whether new table name to be qualified; true or false.
    */
    public boolean getNewTableOwnerQual();

   /**
    * Set whether new table name is to be qualified.
    *
    * @param    isQualified Whether to qualifed the new table name;
    *                       true or false.
    */
    public void setNewTableOwnerQual(boolean isQualified);

    /**
     * Returns repDef table owner.
     *
     * @return   RepDef table owner.
     */
    public String getRepDefTableOwner();

   /**
    * Set repDef table owner.
    *
    * @param    repDefTableOwner repdef table owner.
    */
    public void setRepDefTableOwner(String repDefTableOwner);

    /**
     * Load new tableRepDef.
     *
     * @throws  SQLException
     */
    public void loadNewTableRepDef() throws SQLException;

    /**
     * Load tableRepDef.
     *
     * @throws  SQLException
     */
    public void loadTableRepDef() throws SQLException;

    /**
     * The method used to get the Controlling RS for Table RepDef.
     *
     * @return Controlling RS.
     */
    public String getControllingRS();

    /**
     * The method used to get the RCL parameters for Table RepDef.
     *
     * @return RCL parameter values related to Controlling RS.
     */
    public String getRCLScript();
}
