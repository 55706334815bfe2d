/*
 * Declares the contract for one subscription: getters for its name, controlling server, replicate
 * and primary sides, replication definition, flags, where clause and status, plus loading, an
 * existence check, lifecycle operations and its RCL script text. The wizard obtains an instance
 * from the semantic factory and calls create on it.
 */
package com.sybase.rsmplugin.components.subscription;

import com.sybase.rsmplugin.components.BaseSemantic;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;
import java.util.List;

public interface Subscription extends BaseSemantic, StatusSO {

	public String getSubName();

	public String getName();

	public String getControllingRS();

	public String getDS();

	public String getDB();

	public String getRepDefName();

	public String getPrimaryDS();

	public String getPrimaryDB();

	public String getPrimaryOwner();

	public String getPrimaryObject();

	public String getPrimaryRS();

	public String getUsername();

	public boolean isTable();

	public String getRepObjectName();

	public String getRepOwner();

	public boolean getTruncateTable();

	public boolean getAutoCorrection();

	public String getWhereClause();

	public String getReplicateDesc();

	public String getPrimaryDesc();

	public String getStatus();

	public boolean isActive();

	public boolean isDefined();

	public boolean isValid();

	public void load() throws SQLException;

	public void loadProperties() throws SQLException;

	public boolean exists();

	/**
	 * The wizard always passes an empty string rather than null for the method and where clause,
	 * and passes false for both flags when the replicate object is a stored procedure.
	 */
	public void create(String materializationMethod, boolean truncateTable,
			boolean autoCorrection, String whereClause) throws SQLException;

	public void alter(boolean truncateTable, boolean autoCorrection)
			throws SQLException;

	public void delete(List targets, String description);

	public void activate(List targets, String description);

	public void validate(List targets);

	public String getRCLScript();
}
