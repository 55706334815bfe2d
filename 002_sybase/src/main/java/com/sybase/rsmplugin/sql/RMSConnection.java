package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.StringTokenizer;

/**
 * <code>RMSConnection</code> specializes <code>RSMConnection</code> for 
 * RMS specific behaviors.
 */
public class RMSConnection extends RSMConnection
{	
	
	// Version-related constants
	public static final int	ZIRA_VERSION_NR		= 15000;
	/**
	 * This scale has one more digit than the other connections: 15.0 is 15000, and an EBF number
	 * is added to it, so EBF 1 gives 15001.
	 */
	public static final int ZIRA_EBF_1_VERSION_NR = ZIRA_VERSION_NR + 1;
	public static final int MINIMUM_VERSION_NR	= ZIRA_VERSION_NR; 
	public static final String MINIMUM_VERSION_NR_STR = "15.0";	// string version of above
	public static final String EBF_TAG = "EBF";

	// Member variables
	protected String	_versionNr		= MINIMUM_VERSION_NR_STR;
	/**
	 * Starts at the minimum and is updated as a side effect of parseVersionNr.
	 */
	protected int 		_iVersionNr		= ZIRA_VERSION_NR;
	protected String	_versionString	= null;

	
	// Instantiation behavior
	
	/**
	 * Constructor for RMSConnection.
	 * 
	 * @param attr
	 */
	public RMSConnection(ConnAttributes attr)
	{
		super(attr);
	}
	
	/**
	 * Opens this connection and reads the server version.
	 */
	public synchronized void open() throws SQLException
	{
		// Tell jConnect that this connection should not use metadata
		_props.put("USE_METADATA", "false");

		// Open the connection
		super.open();
	
		// There is no minimum version check here; a version that cannot be read turns into an
		// invalid-server error.
		try
		{
			initServerVersion();
		} catch (SQLException e)
		{
			close();// not valid after all
			setState(5);
			setReason(BundleManager.getString("ProviderRes", "INVALID_RMA", getServerName()));
			throw new SQLException(getReason(), "_RSM_", 1);
		}
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sybase.rsmplugin.sql.RSMConnection#processOpenException(java.sql.SQLException)
	 */
	protected void processOpenException(SQLException e) throws SQLException
	{
		// Clears the access time so a failed open does not count as activity on this connection.
		clearLastAccessedTime();	// as if we hadn't done anything on this connection

		if (e.getSQLState() != null)
		{
			// JZ00L is a login failure, state 2; JZ006 is an I/O failure, state 4; anything else
			// is state 5 with the driver's message.
			if (e.getSQLState().equals("JZ00L"))
			{
				setState(2);
				setReason(BundleManager.getString("ProviderRes", "SRV_LOGIN_FAILED", getServerName()));
			} else if (e.getSQLState().equals("JZ006"))
			{
				setState(4);
				setReason(BundleManager.getString("ProviderRes", "SRV_CONN_FAILED", getServerName()));
			} else
			{
				setState(5);
				setReason(e.getLocalizedMessage());
			}
		} else
		{
			setState(5);
			setReason(e.getLocalizedMessage());
		}

		// The state is passed as the vendor code so callers can tell the failure kind from the
		// exception alone.
		throw new SQLException(getReason(), "_RSM_", getState());
	}


	/**
	 * Uses the RMS command 'get version' to get the version string,
	 * parse out version number
	 * 
	 * @throws SQLException
	 *             if can't get version
	 */
	protected void initServerVersion() throws SQLException
	{
		RSMResultSet resultSet = new RSMResultSet(this);
		try
		{
			resultSet.open("get version");
			if (resultSet.getNextRow())
			{
				_versionString = resultSet.getColumnString(1);
				if (_versionString != null)
				{
					if (_versionString.length() > 0)
					{
						if (PluginSupport.logSQL())
						{
							String args[] =
							{
									getType(),
									getServerName(),
									_versionString
							};

							String msg = BundleManager
									.getString("ProviderRes", "VERSION_STRING_HDR", args);
							PluginSupport.LogInfoMessage(msg, msg);
						}
						_versionNr = parseVersionNr(_versionString);
						if (_versionNr == null)
						{
							_versionNr = MINIMUM_VERSION_NR_STR;
						}
					} else
					{
						_versionString = null;
					}
				}
			}
		} finally
		{
			resultSet.close();
		}
	}

	

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sybase.rsmplugin.sql.RSMConnection#parseVersionNr(java.lang.String)
	 */
	protected String parseVersionNr(String versionString) throws SQLException
	{
		String version = null;
		// The version string is split on '/'; the first field is skipped, the second is the
		// version, and the optional third is the build.
		StringTokenizer tokenizer = new StringTokenizer(versionString, "/");
		if (tokenizer.countTokens() >= 2)
		{
			// ignore the first token
			tokenizer.nextToken();
			// version token
			version = tokenizer.nextToken();
			// the build number token, if present
			String build_token = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";
			// For example "15.0" gives 15000 before any EBF number is added.
			_iVersionNr = MessageText.toVersionNr(version, 5);
			
			// check if this is an EBF and adjust the version number appropriately
			if (build_token.startsWith(EBF_TAG))
			{
				version += (" " + build_token);		// update the version to include the build #
				// For example the build "EBF 3" gives ebfNr 3, so the number becomes 15003 and the
				// display version "15.0 EBF 3".
				String ebfNrToken = build_token.replaceFirst(EBF_TAG, "").trim();	// get the nr
				int ebfNr = 0;
				try
				{
					ebfNr = Integer.parseInt(ebfNrToken);
				}
				catch (NumberFormatException nfe)
				{
					// An unparsable EBF number only asserts and leaves ebfNr at 0, so the base
					// version number is kept.
					Dbg.wassert(false, "Unexpected RMS EBF token in version string.");
				}
				_iVersionNr += ebfNr;
			}
			else if (_iVersionNr == ZIRA_VERSION_NR)
			{
				// warn the user that they should use a build number for ZIRA
				String msg = BundleManager.getString("RMSRes", "RMS_EBF_REQUIRED", version);
				PluginSupport.LogWarningMessage(msg, msg);
			}
		} else
		{
			// Reset before throwing; initServerVersion does not catch this, so open turns it into
			// an invalid-server error.
			_iVersionNr = MINIMUM_VERSION_NR;
			String paramArray[] =
			{
					getType(),
					getServerName(),
					versionString,
					String.valueOf(tokenizer.countTokens())
			};
			String errMsg = BundleManager.getString("ProviderRes",
					"VERSION_PARSE_ERR_MSG",
					paramArray);
			throw new SQLException(errMsg);
		}
		return version;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sybase.rsmplugin.sql.RSMConnection#getDisplayVersionNumber()
	 */
	public String getDisplayVersionNumber()
	{

		return _versionNr;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sybase.rsmplugin.sql.RSMConnection#getVersionNumber()
	 */
	public int getVersionNumber()
	{
		return _iVersionNr;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sybase.rsmplugin.sql.RSMConnection#getVersionString()
	 */
	public String getVersionString()
	{
		return _versionString;
	}

}
