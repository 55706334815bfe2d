/*
 * Declares what a heterogeneous data server object adds to status handling: version and state
 * strings, dropping the server, and loading its properties.
 */
package com.sybase.rsmplugin.components.hds;

import com.sybase.rsmplugin.components.ServerStatusSO;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;

/**
 * This defines the interface for Heterogeneous Data Servers.
 */

public interface HDS extends StatusSO, ServerStatusSO {
	public String getVersionString();

	public String getStateString();

	public void drop();

	public void loadProperties() throws SQLException;
}
