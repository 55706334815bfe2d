package com.sybase.rsmplugin.components.database;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A database of a particular domain.
 */
public class DomainDatabase implements Database {

    /*
     * INSTANCE VARIABLES
     */

    /* Domain connection this database is associated with. */
    private EnvDomain _domain = null;

    /**
     * Name data server in which this Database was created.
     * Note:  Database name is not unique in the domain.
     */
    private String _DS;

    /* Name of this Database. */
    private String _name = null;

    // database status
    private int _status;

    /**
     * Zero until setDBID is called. The constructor does not set it.
     */
    private int _dbid;

    /*
     * CONSTRUCTOR
     */

    /**
     * Create a new database domain semantic object.
     * @precondition dataServer != null && dataServer.length() > 0
     * @precondition name != null && name.length() > 0
     * @precondition domain != null
     * @param dataServer Name of a data server.
     * @param name Name of a database.
     * @param domain Domain a database is associated with.
     */
    public DomainDatabase(String dataServer, String name, EnvDomain domain) {
        // Warning assertions only. The getters repeat the checks because nothing stops bad values
        // from getting past here.
        Dbg.wassert(dataServer != null && dataServer.length() > 0,
                    "Null or empty data server parameter.");
        Dbg.wassert(name != null && name.length() > 0,
                    "Null or empty database name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");
        _DS = dataServer;
        _name = name;
        _domain = domain;
    }


    /**
     * Get the name of the domain to which this database belongs.
     * @postcondition The returned value is non-null and has a non-zero length.
     * @return Domain name.
     */
    public String getDomainName() {
        // The domain is set only in the constructor, so this assertion fails only if the
        // constructor got null.
        Dbg.wassert(_domain != null, "Null domain connection attribute.");
        return _domain.getName();
    }


    /**
     * Is this DS/DB controlled by the RSMS?  Database semantic objects
     * representing a database controlled by the replication environment are
     * special cases.
     * @return True if controlled by the RSMS, false otherwise.
     */
    public boolean isControlledByRSMS() {
        /* Database SO's are, by default, not controlled by
           replication server. */
        return false;
    }

    /**
     * Return the fully qualified object type for this database semantic
     * components.
     * @return Type of this database semantic components.
     */
    public String getType() {
        // Returns the runtime class, so subclasses report their own type rather than
        // DomainDatabase.
        return this.getClass().getName();
    }


    /*
     * PUBLIC METHODS
     */

    /**
     * Get the domain connection associated with this database.
     * @postcondition The returned value is non-null.
     * @return A domain connection.
     */
    public EnvDomain getDomain() {
        Dbg.wassert(_domain != null, "Null domain attribute.");

        return _domain;
    }

    /**
     * Get the name of the database.  This name is unique within a database
     * server.  Different database servers may have databases with the
     * same name.
     * @postcondition The returned value is non-null and has a non-zero length.
     * @return Database name.
     */
    public String getName() {
        Dbg.wassert(_name != null && _name.length() > 0,
                    "Null or empty database name attribute.");

        return _name;
    }

    /**
     * Is this the master database?
     * @return True if this is the master database, false otherwise.
     */
    public boolean isMasterDB() {
        // The match is exact and case-sensitive, for example "Master" is not treated as the master
        // database.
        return getName().equals(MASTER_DB_NAME);
    }


    /**
     * Get the name of the data server in which this database was created.  The
     * name of the data server must be unique within its domain.
     * @postcondition The returned value is non-null and has a non-zero length.
     * @return Data server name.
     */
    public String getDataServer() {
        Dbg.wassert(_DS != null && _DS.length() > 0,
                    "Null or empty data server name attribute.");

        return _DS;
    }


    /**
     * Returns the database ID.
     * @return Database ID.
     */
    public int getDBID() {
        return _dbid;
    }


    /**
     * Not part of the Database interface, so callers holding only a Database cannot set the ID.
     */
    public void setDBID(int id) {
        _dbid = id;
    }


    /**
     * Returns the database status.
     * @return Database status.
     */
    public int getStatus() {
        return _status;
    }


    /**
     * Sets the database status.
     * @param status Db status.
     */
    public void setStatus(int status) {
        _status = status;
    }


    /*
     * STATIC METHODS
     */


    /**
     * Get all databases associated with a domain and datasever.
     * @precondition dataServerName != null && dataServerName.length() > 0
     * @precondition domain != null
     * @param dataServerName Name of a data server.
     * @param domain Domain of interest.
     * @return A list of Database objects.
     */
    public static List getDatabases(String dataServerName, EnvDomain domain)
            throws SQLException {
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0,
                    "Null or empty data server parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");
        // If the factory has no such data server, an empty mutable list is returned, never null.
        List databases = new ArrayList();
        DataServer ds =
            PluginSupport.getSemanticFactory(domain.getName()).
            getDataServer(dataServerName);

        if (ds != null) {
            // This is the data server's own list object, not a copy, so changes made by callers
            // may affect it.
            databases = ds.getDatabases();
        }
        return databases;
    }
}
