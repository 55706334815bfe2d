/*
 * Declares the contract through which the plugin queries a data server for its databases, tables,
 * columns, key columns, stored procedures and procedure parameters. It also covers setting,
 * clearing and reading the marked state of tables, stored procedures and LOB columns, and the
 * owner qualification of tables. Most methods name an object by database, owner and object name,
 * and every lookup or change can throw SQLException. Four boolean methods describe what the server
 * supports.
 */
package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.components.storedprocedure.DomainStoredProcedure;
import com.sybase.rsmplugin.components.table.DomainTable;

import java.sql.SQLException;
import java.util.List;

/**
 * Interface that defines the basic behaviors for any Data Server in any 
 * domain.
 */
public interface DataServer {
    
    public String getName();
    
    /**
     * These capability flags are declared separately from the methods below. The interface itself
     * does not make any other method depend on them.
     */
    public boolean supportsDBs();
    
    public boolean supportsDBLevelReplication();
    
    public boolean supportsStoredProcedures();
    
    /**
     * Both methods return class names as strings, not instances.
     */
    public String getUDDClass();
    
    public String getFunctionStringClass();
            
    /**
     * The lists are raw, so the element type is whatever each implementation returns.
     */
    public List getDatabases() throws SQLException;
    
    public List getTables(String database) throws SQLException;

    /**
     * Returns a single table object, unlike getTables, which lists the tables of one database.
     */
    public DomainTable getTable(String database,
        String owner, String tablename) throws SQLException;
    
    public List getColumns(String database,
        String owner, String tablename) throws SQLException;

    // Get all the key columns for the indicated table.
    public List getKeyColumns(String database,
        String owner, String tablename) throws SQLException;

    public List getStoredProcedures(String database) throws SQLException;

    public DomainStoredProcedure getStoredProcedure(String database, 
        String owner, String name) throws SQLException;
    
    public List getParameters(String database,
        String owner, String procedure) throws SQLException;
    
    /**
     * Takes an extra markTableofNodes flag that unmarkTable does not take.
     */
    public void markTable(String database, 
        String owner, String tablename, boolean markTableofNodes) 
        throws SQLException;
    
    public void unmarkTable(String database, 
        String owner, String tablename) throws SQLException;
    
    public boolean isTableMarked(String database,
            String owner, String tablename) throws SQLException;
    
    /**
     * The boolQualify argument sets the state that isTableOwnerQualified reads back.
     */
    public void ownerQualifyTable(String databaseName, String owner, 
        String tablename, boolean boolQualify) throws SQLException;
        
    public boolean isTableOwnerQualified(String databaseName, 
        String owner, String tablename) throws SQLException;
    
    public void markStoredProcedure(String database,
        String owner, String procedure) throws SQLException;
    
    public void unmarkStoredProcedure(String database,
        String owner, String procedure) throws SQLException;
    
    public boolean isStoredProcedureMarked(String database,
        String owner, String procedure) throws SQLException;
    
    /**
     * The boolReplicateLOB flag is given only when marking. unmarkLOBColumn takes no flag.
     */
    public void markLOBColumn(String database, String owner, 
        String table, String column, boolean boolReplicateLOB)
        throws SQLException;
    
    public void unmarkLOBColumn(String database, String owner, 
            String table, String column) throws SQLException;
}

// EOF
