package com.sybase.rsmplugin.components.connection;

import com.sybase.rsmplugin.components.BaseSemantic;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;
import java.util.List;

/**
 * A physical connection between a Replication Server and a data server/database pair, with
 * RepAgent and DSI state and the commands that create, alter, suspend, resume or filter it.
 */
public interface PhyConnection extends BaseSemantic, StatusSO, Cloneable
{

	// -- Constants
	// -------------------------------------------------------------------//
	// -- Connection Type Identifiers
	public final int	REPLICATE_CONN				= 0;

	public final int	PRIMARY_CONN				= 1;

	// -- Attribute Names
	public final String	FSTRING_CLASS				= "function string class";

	public final String	ERROR_CLASS					= "error class";

	/**
	 * Attribute name for the maintenance password.
	 */
	public final String	MAINT_PASSWORD				= "password";

	public Object clone();

	void load() throws SQLException;

	/**
	 * Reads the properties of this connection and sets their values in this
	 * connection
	 * 
	 * @throws SQLException
	 *             - properties could not be read
	 */
	public void loadProperties() throws SQLException;

	public boolean exists();

	public String getDS();

	public String getDB();

	public boolean isMasterDBConnection();

	public String getName();

	public String getLDS();

	public void setLDS(String value);

	public String getLDB();

	public void setLDB(String value);

	public boolean isPartOfLogicalConnection();

	public String getLogicalConnection();

	public boolean isStandby();

	public boolean isRepAgentActive();

	public boolean isRepAgentSuspended();

	public boolean isRepAgentUnknown();

	public boolean isRepAgentFiltered();

	public String getRepAgentStateString();

	public String getStateString();

	public boolean isDSIActive();

	public boolean isDSISuspended();

	public boolean isDSIUnknown();

	public boolean isDSIFiltered();

	public String getDSIStateString();

	public boolean isReplicate();

	public boolean isPrimary();
	// -- Method Declarations
	// -----------------------------------------------------------//

	public String getConnectionType();

	/**
	 * Returns true if these are the connection properties of a Replication
	 * Server, Replication Server System Database
	 * 
	 * @return True if connection represents a Replication Server System
	 *         Database, else False
	 */
	public boolean isRSSD();

	/**
	 * Returns the function string class for this connection
	 * 
	 * @return The function string class for this connection
	 */
	public String getFunctionStringClass();

	/**
	 * Sets the function string class for this connection
	 * 
	 * @param value
	 *            - The function string class for this connection
	 */
	public void setFunctionStringClass(String value);

	/**
	 * Returns the error class for this connection
	 * 
	 * @return The error class for this connection
	 */
	public String getErrorClass();

	/**
	 * Sets the error class for this connection
	 * 
	 * @param value
	 *            - The error class for this connection
	 */
	public void setErrorClass(String value);

	/**
	 * Returns the maintenance user for this connection
	 * 
	 * @return The maintenance user for this connection
	 */
	public String getMaintUser();

	/**
	 * Sets the maintenance user for this connection
	 * 
	 * @param value
	 *            - The maintenance user for this connection
	 */
	public void setMaintUser(String value);

	/**
	 * Returns the maintenance password for this connection
	 * 
	 * @return The maintenance password for this connection
	 */
	public String getMaintPwd();

	/**
	 * Sets the maintenance password for this connection
	 * 
	 * @param value
	 *            - The maintenance password for this connection
	 */
	public void setMaintPwd(String value);

	/**
	 * Gets the name of the Replication Server controlling this database
	 * connection.
	 */
	public String getControllingRS();

	public void delete() throws SQLException;

	public void getConnDetails() throws SQLException;

	/**
	 * Create methods return a boolean result instead of throwing SQLException; allowedConnections
	 * is passed to every one of them.
	 */
	public boolean createPrimary(String lds, String ldb, List allowedConnections);

	public boolean createNonASEPrimary(String lds, String ldb, List allowedConnections);

	public boolean createReplicate(List allowedConnections);

	public boolean createActive(String lds, String ldb, boolean useStandby, List allowedConnections);

	public boolean createNonASEReplicate(List allowedConnections);

	public boolean changeToActive(List allowedConnections);

	public boolean createStandby(String lds, String ldb, boolean useStandby,
			boolean primaryIsActive, List allowedConnections);

	public void alter(String lds, String ldb, String logConn) throws SQLException;

	/**
	 * Bulk form acting on connList; raChecked and dsiChecked choose which side is resumed, and it
	 * declares no checked exception.
	 */
	public void resume(List connList, String applyToAll, boolean raChecked, boolean dsiChecked,
			boolean forceExec, boolean override);

	public void resumeRepAgent() throws SQLException, Exception;

	public void resumeDSI(boolean forceExec, boolean override) throws SQLException;

	/**
	 * Bulk suspend counterpart of resume, taking a list of connections and the RA and DSI choices.
	 */
	public void suspend(List connSOs, String raText, boolean raChecked, boolean dsiChecked,
			boolean forceExec);

	public void suspendRepAgent() throws SQLException, Exception;

	public void suspendDSI(boolean forceExec) throws SQLException;

	/**
	 * Bulk form, called on one element of the list to apply the same settings to the whole list.
	 */
	public void filter(List connList, boolean bFilterRA, boolean bFilterDSI) throws SQLException;

	/**
	 * Single-connection form of filter.
	 */
	public void filter(boolean bFilterRA, boolean bFilterDSI) throws SQLException;

	public String getRCLScript() throws SQLException;

	public String getActiveRCLScript() throws SQLException;

	public String getStandbyRCLScript() throws SQLException;

}
