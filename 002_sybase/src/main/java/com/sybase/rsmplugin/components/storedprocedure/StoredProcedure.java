/*
 * Declares what the stored procedure views call on a stored procedure: its name, location and
 * owner, its replication flag, its parameters, and marking or reloading it.
 */
package com.sybase.rsmplugin.components.storedprocedure;

import com.sybase.rsmplugin.components.BaseSemantic;

import java.sql.SQLException;
import java.util.List;

/**
 * Interface used by the GUI objects communicating with the database.
 */
public interface StoredProcedure extends BaseSemantic
{

    public abstract String getName();
    public abstract String getDataServer();
    public abstract String getDatabase();
    public abstract String getOwner();
    /**
     * In the domain implementation, either of two status bits makes this true.
     */
    public abstract boolean getReplicateStatus();
    /**
     * True marks the procedure for replication; false unmarks it.
     */
    public abstract void alter(boolean marked) throws SQLException;
    public abstract List getParameters() throws SQLException;
    public abstract void loadStoredProcedure() throws SQLException;
}
