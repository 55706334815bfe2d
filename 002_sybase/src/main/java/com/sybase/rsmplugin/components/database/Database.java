package com.sybase.rsmplugin.components.database;

import com.sybase.rsmplugin.components.BaseSemantic;

/**
 * Semantic view of one database inside a data server. A database is identified by its data server
 * name together with its own name, because database names repeat across servers.
 */
public interface Database extends BaseSemantic {

    /* Name of the Adaptive Server master database. */
    public static final String MASTER_DB_NAME = "master";

    /**
     * Get the name of the database.  This name is unique within a database
     * server.  Different database servers may have databases with the
     * same name.
     * @postcondition The returned value is non-null and has a non-zero length.
     * @return Database name.
     */
    public String getName();

    /**
     * Is this the master database?
     * @return True if this is the master database, false otherwise.
     */
    public boolean isMasterDB();

    /**
     * Get the name of the data server in which this database was created.  The
     * name of the data server must be unique within its domain.
     * @postcondition The returned value is non-null and has a non-zero length.
     * @return Data server name.
     */
    public String getDataServer();

    /**
     * Get the ID number of the database.
     * @return database ID.
     */
    public int getDBID();

    /**
     * Returns the database status.
     * @return Database status.
     */
    public int getStatus();

    /**
     * Sets the database status.
     * @param status Db status.
     */
    public void setStatus( int status );
}
