package com.sybase.rsmplugin.components.dbrepdef;

import com.sybase.rsmplugin.components.BaseSemantic;

import java.sql.SQLException;
import java.util.List;

/**
 * Semantic view of a database replication definition, placed by its data server, database and
 * controlling Replication Server, with filter settings for tables, transactions, functions and
 * system procedures.
 */
public interface DBRepDef extends BaseSemantic {

    /**
     * Get the name of the data server in which this term object resides.
     * @postcondition The returned value is non-null and has a non-zero length.
     * @return Data server name.
     */
    public String getDS();

    /**
     * Get the name of the user database in which this term object resides.
     * @postcondition The returned value is non-null and has a non-zero length.
     * @return Database name.
     */
    public String getDB();

    /**
     * Is the connection associated with this Replication Definition terminated
     * at the master database of a data server?
     * @return True if the replication definition connection is terminated
     * at a master database.
     */
    public boolean isMasterDBConnection();

    /**
     * Return the name of the Replication Definition.
     * @return The name of the Replication Definition.
     */
    public String getName();


    /**
     * Set the name of the Replication Definition.
     */
    public void setName(String name);

    /**
     * Get the minimum version.
     */
    public String getMinVersion();


    /**
     * Drop the Replication Definition.
     * @exception SQLException Throws SQL exceptions.
     */
    public boolean drop() throws SQLException;

    /**
     * Create the Replication Definition.
     * @exception SQLException Throws SQL exceptions.
     */
    public void create() throws SQLException;


    /**
     * Alter the Replication Definition.
     * @param suspend true/false
     * @param ddl_filter true/false
     * @param add_tables Parameter indicating that a table is added.
     * @param add_tran Parameter indicating that a tran is added.
     * @param add_func Parameter indicating that a function is added.
     * @exception SQLException Throws SQL exceptions.
     */
    public void alter(boolean suspend, boolean ddl_filter,
                      boolean add_tables, boolean add_tran, boolean add_func)
            throws SQLException;

    /**
     * Load Replication Definition property information.
     * @exception SQLException Throws SQL exceptions.
     */
    public void loadDBRepDef() throws SQLException;

    /**
     * Get the name of the Replication Server associated with this term object.
     * @postcondition The returned value is non-null and has a non-zero
     *                length.
     * @return The name of controlling Replication Server.
     */
    public String getControllingRS();

    /**
     * Whether the DSI is suspended while the replication definition is being changed. Paired with
     * setSuspendDSI.
     */
    public boolean getSuspendDSI();

    /* Was DSI suspended during Replication Definition operation?
       @param suspend_dsi True if DSI is suspended. */
    public void setSuspendDSI(boolean suspend_dsi);

    /**
     * Get the list of replicated system procedures.
     * @exception SQLException Throws SQL exceptions.
     * @return The list of replicated replicated system procedures.
     */
    public List getSystemProcedures() throws SQLException;

    /**
     * DDL filter flag, the same option as the ddl_filter argument of alter.
     */
    public boolean getDDLFilter();

    public void setDDLFilter(boolean f);


    /*
     *  Get all table filters.
     *  @return All filter objects.
     */
    public List getTableFilters();

    /*
     *  Set all table filters.
     *  @param table_filters All filter objects.
     */
    public void setTableFilters(List table_filters);

    /**
     * Free-form table text, kept separately from the structured filters from getTableFilters. The
     * setter's parameter is named sql.
     */
    public String getFreeFormTables();

    public void setFreeFormTables(String sql);

    /*
     *  Get all function filters.
     *  @return All function filters.
     */
    public List getFunctionFilters();

    /*
     *  Set all function filters.
     *  @param func_filters All function filters.
     */
    public void setFunctionFilters(List func_filters);


    /*
     *  Get all transaction filters.
     *  @return All filter objects.
     */
    public List getTransactionFilters();

    /*
     *  Set all transaction filters.
     *  @param trans_filters All filter objects.
     */
    public void setTransactionFilters(List trans_filters);


    /**
     * Free-form transaction text, kept separately from getTransactionFilters, in the same way as
     * getFreeFormTables.
     */
    public String getFreeFormTransactions();

    public void setFreeFormTransactions(String sql);

    /*
     *  Get all SysProc filters.
     *  @return All SysProc filters.
     */
    public List getSysProcFilters();

    /*
     *  Set all SysProc filters.
     *  @param sysproc_filters All SysProc filters.
     */
    public void setSysProcFilters(List sysproc_filters);

    /*
     * Are the selected tables, transactions, functions or system
     * procedures excluded?
     */
    public boolean isExcludeTables();
    /**
     * Each kind of object has an exclude flag and a "filter present" flag. Exclude means the
     * selected items are left out; otherwise only the selected items are included.
     */
    public boolean isExcludeTransactions();
    public boolean isExcludeFunctions();
    public boolean isExcludeSysProcs();


    /**
     * Whether any table filter applies. Note the setter names differ: setTransFilterPresent and
     * setFuncFilterPresent are shortened.
     */
    public boolean isTableFilterPresent();

    public boolean isTransactionFilterPresent();

    public boolean isFunctionFilterPresent();

    public boolean isSysProcFilterPresent();


    /* Set whether a table filter is present.
       @param f true if a table filter is present
    */
    public void setTableFilterPresent(boolean f);


    /* Set exclude selected tables option.
       @param f true to exclude tables
              false to include tables
    */
    public void setExcludeTables(boolean f);


    /* Set whether a transaction filter is present.
       @param f true if a transaction filter is present
    */
    public void setTransFilterPresent(boolean f);


    /* Set exclude selected transactions option.
       @param f true to exclude transactions
                  false to include transactions
    */
    public void setExcludeTrans(boolean f);


    /* Set whether a function filter is present.
       @param f true if a function filter is present
    */
    public void setFuncFilterPresent(boolean f);


    /* Set exclude selected functions option.
       @param f true to exclude functions
                  false to include functions
    */
    public void setExcludeFuncs(boolean f);


    /* Set whether a system stored procedure filter is present.
       @param f true if a system stored procedure filter is present
    */
    public void setSysProcFilterPresent(boolean f);


    /* Set exclude selected system stored procedures option.
       @param f true to exclude system stored procedures
                  false to include system stored procedures
    */
    public void setExcludeSysProcs(boolean f);

}
