package com.sybase.rsmplugin.components.logical;

import com.sybase.rsmplugin.components.BaseSemantic;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;

//--------------------------------------------------------------------------------------------------
/**
 *  Interface that all logical connections must implement.
 */
public interface LogConnection extends BaseSemantic, StatusSO
{
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the logical server name managed by the given Replication Server.
     *
     *  @return The name.
     */
    public String getLDS();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the logical database name managed by the given Replication Server.
     *
     *  @return The name.
     */
    public String getLDB();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the logical connection name.
     *
     *  @return The name.
     */
    public String getName();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the Replication Server controlling the logical connection or an empty string if
     *  undefined.
     */
    public String getControllingRS();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the dataserver associated with the active connection.
     *
     *  @return The name.
     */
    public String getActiveDS();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the database associated with the active connection.
     *
     *  @return The name.
     */
    public String getActiveDB();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the active connection's name.
     *
     *  @return The name.
     */
    public String getActiveConnectionName();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the active connection.
     *
     *  @return The active connection or null if not defined.
     */
    public PhyConnection getActiveConnection() throws SQLException;
    //----------------------------------------------------------------------------------------------
    /**
     *  Return true if the 'active' connection is defined, otherwise false.
     */
    public boolean isActiveDefined();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the dataserver associated with the standby connection.
     *
     *  @return The name.
     */
    public String getStandbyDS();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the database associated with the standby connection.
     *
     *  @return The name.
     */
    public String getStandbyDB();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the standby connection's name.
     *
     *  @return The name.
     */
    public String getStandbyConnectionName();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the standby connection.
     *
     *  @return The Standby connection or null if not defined.
     */
    public PhyConnection getStandbyConnection() throws SQLException;
    //----------------------------------------------------------------------------------------------
    /**
     *  Return true if the 'standby' connection is defined, otherwise false.
     */
    public boolean isStandbyDefined();
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the logical connection state description.
     *
     *  @return The description string.
     */
    public String getStateDescription();
    //----------------------------------------------------------------------------------------------
    /**
     *  Populate the logical connection object from the server.
     *
     *  @exception SQLException
     */
    public void load() throws SQLException;
    //----------------------------------------------------------------------------------------------
    /**
     *  Return true if the logical connection DOES exist.
     */
    public boolean exists();
    //----------------------------------------------------------------------------------------------
    /**
     *  Create the logical connection in the server.
     *
     *  @exception SQLException
     */
    public void create() throws SQLException;
    //----------------------------------------------------------------------------------------------
    /**
     *  Drop the logical connection in the server.
     *
     *  @exception SQLException
     */
    public void drop() throws SQLException;
    //----------------------------------------------------------------------------------------------
    /**
     *  Perform online switch to active.
     */
    public void switchActive();
    //----------------------------------------------------------------------------------------------
    /**
     *  Abort online switch to active.
     */
    public void abortSwitch() throws SQLException;
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the script used to save the logical connection in the RCL.
     *
     *  @return The script.
     */
    public String getRCLScript();
}
//--------------------------------------------------------------------------------------------------
