package com.sybase.rsmplugin.components.ase;

import com.sybase.rsmplugin.components.ServerStatusSO;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;

/**
 * Defines the required semantic object interface for implementing
 * an ASE server.
 */
public interface ASE extends StatusSO, ServerStatusSO  {

    /**
     * Get the ASE version string.
     * @return The version.
     */
    String getVersionString();

    /**
     * Get the state string.
     * @return The state string.
     */
    String getStateString();

    /**
     * Drop the ASE Server from RSM.
     */
    void drop();

    /**
     * Load properties from the real ASE server.
     * @throws SQLException If loading properties fails.
     */
    void loadProperties() throws SQLException;

    /**
     * Enable replication administration for the server.
     * @throws SQLException If enabling replication fails.
     */
    void enableReplication() throws SQLException;

    /**
     * Check if the RA threads are enabled.
     * @return True if they are enabled.
     * @throws SQLException If the check fails.
     */
    boolean areRAThreadsEnabled() throws SQLException;

    /**
     * Determine if a login already exists within an ASE server.
     * @param lname The login name.
     * @return true if the server knows about the login.
     * @throws SQLException If getting login information fails.
     */
    boolean loginExists(String lname) throws SQLException;

    /**
     * Add a new login to the server.
     * @param name The login name.
     * @param password the password to use.
     * @throws SQLException If creating fails.
     */
    void addLogin(String name, String password) throws SQLException;

    /**
     * Unlock a previously locked login.
     * @param name The login name.
     * @throws SQLException If unlocking fails.
     */
    void unlockLogin(String name) throws SQLException;

    /**
     * Determine if the current ASE server has a master database.
     * @return True if the ASE version knows about master databases.
     */
    boolean supportsMasterDB();
}
