package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.rsmplugin.components.ServerStatusSO;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;
import java.util.List;

/**
 * Operations available on a LAN replication agent component.
 */
public interface LANRepAgent extends StatusSO, ServerStatusSO {
    /**
     * The administrative state value.
     */
    public static final int ADMIN_STATE = 6;
    // Domain related operations.

    /**
     * Operation for getting version string.
     * @return A string representing version number of rs or repagent.
     */
    public String getVersionString();

    /**
     * Operation for getting state string.
     * @return A string describing state of rs or repagent.
     */
    public String getStateString();


    /**
     * Operation for dropping lan rep agent.
     */
    public void drop();


    // Repagent level operations.

    /**
     * Operation for shutting down LAN rep agent.
     * @exception SQLException if an error occurs.
     */
    public void shutdown() throws SQLException;

    /**
     * Operation for starting up LAN rep agent.
     * @param suspendList The list of origin queues to suspend after RA startup.
     */
    public void resume(List suspendList);
    
    /**
     * Only resume the LANRepAgent
     * @throws SQLException if an error occurs.
     */
    public void resume() throws SQLException;

    /**
     * Operation for suspending the given origin queues.
     * @param queueList The list of origin queues to suspend.
     */
    public void suspend(List queueList);

    /**
     * Operation for suspending all origin queues.
     * @exception SQLException if an error occurs.
     */
    public void suspend() throws SQLException;

    /**
     * Operation for starting the process of initializing a LAN rep agent.
     * @param repServerList The list of repservers to suspend, unsuspend outbound queues
     * associated with the RepAgent while initialization is running
     */
    public void startInitialize(List repServerList);

    /**
     * Operation for finishing the initialization of a LAN rep agent.
     * @exception SQLException if an error occurs.
     */
    public void initialize()
            throws SQLException;
    
    /**
     * Operation for removing the source dataserver from the available list.
     * @throws SQLException if an error occurs.
     */
    public void removePDB()
    	throws SQLException;

    /**
     * Tests the connection to the repagent.
     */
    public void testConnection();

    /**
     * Loads this lanrepagent's configuration properties.
     * @exception SQLException if an error occurs.
     */
    public void loadProperties() throws SQLException;

    /**
     * Loads the component's status.
     */
    public void loadStatus();

    /**
     * Returns the primary data server connection for this LANRepAgent.
     * @return The primary data server name.
     * @exception SQLException if an error occurs.
     */
    public String getSourceDS()
            throws SQLException;

    /**
     * Returns the primary database connection for this LANRepAgent.
     * @return The primary database name.
     * @exception SQLException if an error occurs.
     */
    public String getSourceDB()
            throws SQLException;

    /**
     * Returns the name of the connection for this replication agent.
     * @return The connection name.
     * @exception SQLException if an error occurs.
     */
    public String getConnectionName()
            throws SQLException;
}
