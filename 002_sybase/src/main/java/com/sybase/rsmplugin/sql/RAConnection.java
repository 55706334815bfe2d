package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;

/**
 * <code>RAConnection</code> specializes <code>RSMConnection</code> for RA 
 * specific behaviors.
 */
public class RAConnection extends RSMConnection
{	
	// Version-related constants
	public static final int	NELLIE_VERSION_NR	= 1200;
	/**
	 * Version numbers are major*100+minor, e.g. 12.1 is 1210 and 15.0 is 1500.
	 */
	public static final int	RABBIT_VERSION_NR	= 1210;
	public static final int	TITUS_VERSION_NR	= 1250;
	public static final int	DURGA_VERSION_NR	= 1260;
	public static final int	ZIRA_VERSION_NR		= 1500;
	public static final int MINIMUM_VERSION_NR	= NELLIE_VERSION_NR;
	public static final String MINIMUM_VERSION_NR_STR = "12.0";
	
	// Product name
	private static final String VERSION_PRODUCT_NAME = "Sybase Replication Agent";

	// Member variables
	protected String	_versionNr		= null;	// initially null means we didn't do it yet
	/**
	 * Stays null when ra_version returns no row or an empty string.
	 */
	protected String	_versionString	= null;

	// Instantiation behavior
	
	/**
	 * Constructor for RAConnection.
	 * 
	 * @param attr
	 */
	public RAConnection(ConnAttributes attr)
	{
		super(attr);
	}

	/**
	 * Opens this connection and checks the server version.
	 * 
	 * @throws SQLException
	 *             indicates the connection failed.
	 */
	public synchronized void open() throws SQLException
	{
		// Add try-catch to mutate invalid server type/version exceptions
		try
		{
			super.open();
		} catch (SQLException e)
		{
			// State 5 marks a server of the wrong kind; such failures are reported with the
			// invalid-server message and vendor code 1.
			if (getState() == 5)
			{
				setReason(BundleManager.getString("ProviderRes", "INVALID_ASE_SERVER"));
				throw new SQLException(getReason(), "_RSM_", 1);
			} else
			{
				throw e;
			}
		}

		try
		{
			initServerVersion();
		} catch (SQLException e)
		{
			// Closes before setting state so the closed connection still reports state 5 and the
			// reason to the caller.
			close();// not valid after all
			setState(5);
			setReason(BundleManager.getString("ProviderRes", "INVALID_ASE_SERVER"));
			throw new SQLException(getReason(), "_RSM_", 1);
		}

		// Check version
		if (getVersionNumber() < RAConnection.MINIMUM_VERSION_NR)
		{
			close();// not valid after all
			String args[] =
			{
				getDisplayVersionNumber(),
				RAConnection.MINIMUM_VERSION_NR_STR
			};
			setState(5);
			setReason(BundleManager.getString("ProviderRes", "INVALID_ASE_VERSION", args));
			throw new SQLException(getReason(), "_RSM_", 2);
		}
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
		int versionNr = RAConnection.MINIMUM_VERSION_NR;

		if (_versionNr != null && _versionNr.length() > 0)
		{
			// Converts the dotted string to the same scale as the constants, so "12.5" gives 1250.
			versionNr = MessageText.toVersionNr(_versionNr, 4);
		}

		return versionNr;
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

	/**
	 * Uses the RA stored procedure 'ra_version' to get the version string,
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
			resultSet.open("ra_version");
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
							// An unparsable version string falls back to the minimum, "12.0",
							// which then passes the check in open.
							_versionNr = RAConnection.MINIMUM_VERSION_NR_STR;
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

		return;
	}
}
