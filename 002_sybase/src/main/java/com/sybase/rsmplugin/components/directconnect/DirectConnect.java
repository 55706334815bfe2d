package com.sybase.rsmplugin.components.directconnect;

import com.sybase.rsmplugin.components.ServerStatusSO;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;

/**
 * DirectConnect interface
 */
public interface DirectConnect extends StatusSO, ServerStatusSO {
    /**
     * RSM Administration Network state.
     */
    final static int ADMIN_STATE = 6;

    /**
     * Get the version string.
     * @return The version string if any.
     */
    public String getVersionString();
    
    /**
     * Get the state string.
     * @return The state string if any.
     */
    public String getStateString();

    /**
     * Drop DirectConnect from the environment.
     */
    public void drop();
    
    /**
     * Load the status, and version from a data source.
     */    
    public void loadProperties() throws SQLException;
}
