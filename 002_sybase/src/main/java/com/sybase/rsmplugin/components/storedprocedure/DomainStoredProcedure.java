package com.sybase.rsmplugin.components.storedprocedure;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class encapsulates the stored procedure in the domain.
 */
public class DomainStoredProcedure implements StoredProcedure {

    private EnvDomain _domain;
    private String _DS;
    private String _DB;
    private String _name;
    private String _owner;
    private int    _status;

    /*
     * Bit value for a replicated stored procedure
     * that is a table.
     */
    static final int SP_REPPROC_TABLE_BIT    = 0x8000;
    
    /*
     * Bit value for a replicated stored procedure
     * that is a function.
     */
    static final int SP_REPPROC_FUNCTION_BIT = 0x0040;

    /**
     * Constructor for a domain stored procedure given
     * the data server, database, owner and stored procedure names.
     */
    public DomainStoredProcedure(String dataServerName, String databaseName, String ownerName, String procName, EnvDomain domain) {
        // Fields are cleared before the asserts run, so an object whose wassert checks fail still
        // holds nulls rather than leftovers; assignment happens only after all five checks.
        _domain = null;
        _DS = null;
        _DB = null;
        _name = null;
        _owner = null;
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0, "Null or empty data server parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0, "Null or empty database name parameter.");
        Dbg.wassert(ownerName != null && ownerName.length() > 0, "Null or empty owner name parameter.");
        Dbg.wassert(procName != null && procName.length() > 0, "Null or empty storedproc name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");
        // The names are stored as given; no trimming or case folding is done, so later lookups in
        // the data server use exactly these strings.
        _DS = dataServerName;
        _DB = databaseName;
        _owner = ownerName;
        _name = procName;
        _domain = domain;
    }

    /**
     * Returns the domain to which this stored procedure belongs.
     */
    public EnvDomain getDomain() {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain;
    }

    /**
     * Returns the domain name to which this stored procedure belongs.
     */
    public String getDomainName() {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain.getName();
    }

    /**
     * Returns true if this stored procedure is controlled by a Rep Server, false otherwise.
     */
    public boolean isControlledByRSMS() {
        return false;
    }

    /**
     * Returns a unique type (string) that can be used by this plug in.
     */
    public String getType() {
        return getClass().getName();
    }

    /**
     * Returns the name of this stored procedure.
     */
    public String getName() {
        Dbg.wassert(_name != null && _name.length() > 0, "Null or empty database name attribute.");
        return _name;
    }

    /**
     * Returns the name of the existing Data Server this stored procedure belongs to.
     */
    public String getDataServer() {
        Dbg.wassert(_DS != null && _DS.length() > 0, "Null or empty data server name attribute.");
        return _DS;
    }

    /**
     * Returns the name of the database (in the cr. Data Server)  this stored procedure belongs to.
     */
    public String getDatabase() {
        Dbg.wassert(_DB != null && _DB.length() > 0, "Null or empty database name attribute.");
        return _DB;
    }

    /**
     * Returns the owner of this stored procedure.
     */
    public String getOwner() {
        Dbg.wassert(_owner != null && _owner.length() > 0, "Null or empty data server name attribute.");
        return _owner;
    }

    /**
     * Returns the raw status bit map.
     */
    public int getStatus() {
        return _status;
    }

    /**
     * Sets the raw status bit map.
     */
    public void setStatus(int status) {
        _status = status;
    }

    /**
     * Returns true if the status marks this stored procedure as replicated.
     */
    public boolean getReplicateStatus() {
        // Either replication bit alone is enough, so a status with both set still reports true.
        // Example: a status of 0x8040 matches the table test first; 0x0040 matches only the
        // function test.
        if ((_status & SP_REPPROC_TABLE_BIT) == SP_REPPROC_TABLE_BIT) {
    	    return true;
        }
        if ((_status & SP_REPPROC_FUNCTION_BIT) == SP_REPPROC_FUNCTION_BIT) {
    	    return true;
        }
        return false;
    }

    /**
     * Marks or unmarks this stored procedure for replication in its data server.
     */
    public void alter(boolean marked) throws SQLException {
	// The data server is looked up again on each call through the domain's semantic factory, not
	// cached. Unlike getParameters, the result is used without a null check, so an unknown data
	// server name fails here.
	DataServer ds = PluginSupport.getSemanticFactory(getDomain().getName()).getDataServer(getDataServer());
	// The local status is not updated after marking or unmarking; call loadStoredProcedure to
	// refresh getReplicateStatus.
	if (marked) {
            ds.markStoredProcedure(getDatabase(), getOwner(), getName());
	} else {
            ds.unmarkStoredProcedure(getDatabase(), getOwner(), getName());
	}
    }

    /**
     * Returns a list of parameters for  this stored procedure.
     */
    public List getParameters() throws SQLException {
        List parameters = null;
	DataServer ds = PluginSupport.getSemanticFactory(getDomain().getName()).getDataServer(getDataServer());
        // An unknown data server gives an empty list rather than null, so callers can iterate
        // without a null check.
        if (ds != null) {
            parameters = ds.getParameters(getDatabase(), getOwner(), getName());
        } else {
            parameters = new ArrayList();
        }
        return parameters;
    }

    /**
     * Loads this stored procedure with attributes.
     */
    public void loadStoredProcedure() throws SQLException {                
        // Only the data server and database are checked here; owner and name are checked when
        // their getters are called below.
        Dbg.wassert(_DS != null && _DS.length() > 0, "Null or empty data server parameter.");
        Dbg.wassert(_DB != null && _DB.length() > 0, "Null or empty database parameter.");
        DataServer ds = PluginSupport.getSemanticFactory(getDomain().getName()).getDataServer(getDataServer());
        if (ds != null) {
            /*
             * Get the stored procedure from the domain (not RS).
             */
            DomainStoredProcedure dsp = ds.getStoredProcedure(getDatabase(), getOwner(), getName());
            // If the procedure is no longer found, the previous status is kept unchanged rather
            // than being reset to zero.
            if (dsp != null) {
                setStatus(dsp.getStatus());
            }
        }
    }

    /**
     * Returns a list of stored procedures (in the domain) given the data server and database names.
     */
    public static List getStoredProcedures(String dataServerName, String databaseName, EnvDomain domain) throws SQLException
    {
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0, "Null or empty data server parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0, "Null or empty database parameter.");
        Dbg.wassert(domain != null, "Null domain connection parameter.");
        
        List storedProcedures = null;
  	DataServer ds = PluginSupport.getSemanticFactory(domain.getName()).getDataServer(dataServerName);
        if (ds != null) {
            // Whatever list the data server returns is passed through directly; an empty list is
            // built only when the data server itself is unknown.
            storedProcedures = ds.getStoredProcedures(databaseName);
        } else {
            storedProcedures = new ArrayList();
        }
        return storedProcedures;
    }
}
