package com.sybase.rsmplugin.sql;

import com.sybase.jdbcx.EedInfo;
import com.sybase.jdbcx.SybConnection;
import com.sybase.jdbcx.SybMessageHandler;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;

public class RSConnection extends RSMConnection
{
	public static final int RS_SEVERITY_ERROR_MAX = 12;
	public static final int NELLIE_VERSION_NR = 1200;
	public static final int RABBIT_VERSION_NR = 1210;
	public static final int TITUS_VERSION_NR = 1250;
	public static final int DURGA_VERSION_NR = 1260;
	/**
	 * Version constants encode a release as a four-digit integer, so 1550 sorts after 1520 and
	 * plain integer comparison orders releases.
	 */
	public static final int ZIRA_VERSION_NR = 1500;
	public static final int VIVACI_VERSION_NR = 1501;
	public static final int APOLLO_VERSION_NR = 1510;
	public static final int ALTAIR_VERSION_NR = 1520;
	public static final int TYCHO_VERSION_NR = 1550;
	
	/**
	 * Kept in ascending order; SITE_VERSION_LIST and SUPPORTED_VERSION_LIST are suffixes of this
	 * list that start at 1150 and at the minimum version.
	 */
	public static final int[] SYSTEM_VERSION_LIST = {
		1000, 1001, 1002, 1003,
		1010, 1011,
		1100, 1101, 1102, 1103, 1150,
		NELLIE_VERSION_NR, RABBIT_VERSION_NR, TITUS_VERSION_NR, DURGA_VERSION_NR,
		ZIRA_VERSION_NR, VIVACI_VERSION_NR, APOLLO_VERSION_NR, ALTAIR_VERSION_NR, TYCHO_VERSION_NR
	};
	public static final int[] SITE_VERSION_LIST = {
		1150,
		NELLIE_VERSION_NR, RABBIT_VERSION_NR, TITUS_VERSION_NR, DURGA_VERSION_NR,
		ZIRA_VERSION_NR, VIVACI_VERSION_NR, APOLLO_VERSION_NR, ALTAIR_VERSION_NR, TYCHO_VERSION_NR
	};
	public static final int[] SUPPORTED_VERSION_LIST = {
		NELLIE_VERSION_NR, RABBIT_VERSION_NR, TITUS_VERSION_NR, DURGA_VERSION_NR,
		ZIRA_VERSION_NR, VIVACI_VERSION_NR, APOLLO_VERSION_NR, ALTAIR_VERSION_NR, TYCHO_VERSION_NR
	};
	
	/**
	 * open() rejects any server whose parsed version is below this; MINIMUM_VERSION_NR_STR must
	 * name the same release for the error text to match.
	 */
	public static final int MINIMUM_VERSION_NR = NELLIE_VERSION_NR;
	public static final String MINIMUM_VERSION_NR_STR = "12.0";
	private static final String VERSION_PRODUCT_NAME = "Replication Server";
	public static final int INVALID_CONNECTION_PARAM = 31124;
	/**
	 * Before initServerVersion() runs, or when no version can be parsed, the connection reports
	 * the minimum version rather than null or zero.
	 */
	protected String _versionNr = MINIMUM_VERSION_NR_STR;
	protected String _versionString = null;
	protected int _iVersionNr = MINIMUM_VERSION_NR;
    protected String _rssdServer = null;
    protected String _rssdDatabase = null;
    protected boolean _erssd = false;

	/**
	 * Constructor.
	 * 
	 * @param attr The connection attributes object.
	 */
    public RSConnection(ConnAttributes attr)
    {
    	// The base constructor builds the login properties, so _props exists before open() adds
    	// USE_METADATA.
    	super(attr);
    }
    
	/**
	 * Open a connection to the RepServer.  This overrides RSMConnection.open
	 * so that before the connection is made the flag USE_METADATA is set to
	 * false to prevent the Sybase driver from doing extra processing beneath
	 * the covers that this does not need.  
	 * 
     * @see com.sybase.rsmplugin.sql.RSMConnection#open()
	 */
	public synchronized void open() throws SQLException
	{
		// Set before super.open() because the driver reads properties only when the connection is
		// made; _initialize() rebuilds _props, so this must be reapplied on every open.
		_props.put("USE_METADATA", "false");
		super.open();
		
		// register message handler
		((SybConnection)_conn).setSybMessageHandler(new RSMessageHandler());
		
		// if successfully connected, make further queries to the server to
		// figure out the version of the rep server
		try
		{
			// Order matters: the version must be known before the minimum check below, and the
			// RSSD queries run only on a server that passed both checks.
			initServerVersion();
		}
		catch (SQLException se)
		{
			// couldn't figure out the version of the RepServer so the server
			// must be a down-level rep server or not a rep server or something
			// else so close this connection, reset it so it can be reconnected
			// later if the user changes the login info, and throw an exception
			// so the caller will know the server is not valid
			close();
			setState(RSMConnection.CONNECTION_ERROR);
			setReason(BundleManager.getString("ProviderRes", "INVALID_REP_SERVER"));
			// close() clears state and reason, so both are set again after it; otherwise the
			// caller would see CONNECTION_CLOSED with an empty reason.
			throw new SQLException(getReason(), RSM_SQL_STATE, INCORRECT_SERVER_TYPE);
		}
		
		// stage 2, verify that it is the minimum supported version (NELLIE) 
		if (getVersionNumber() < MINIMUM_VERSION_NR)
		{
			// the version of this rep server is not supported, so close the
			// connection and throw an exception so the caller will know that
			// this rep server is not usable
			close();
			// getDisplayVersionNumber() is read after close(), which resets state but not the
			// parsed version, so the message still shows the rejected version.
			String [] params = {getDisplayVersionNumber(), MINIMUM_VERSION_NR_STR};
			setState(RSMConnection.CONNECTION_ERROR);
			setReason(BundleManager.getString("ProviderRes", "INVALID_REP_SERVER_VERSION", params));
			throw new SQLException(getReason(), RSM_SQL_STATE, INCORRECT_VERSION);
		}		
		
		//
		// step #3 - query the RepServer for its RSSD
		//
		try
		{
			initRSSD();
		}
		catch (SQLException e)
		{
			// something went wrong querying for the RSSD, so close the
			// connection and throw an exception carrying the original
			// SQL state and error code
			close();
			setState(RSMConnection.CONNECTION_ERROR);

			String msg = BundleManager.getString("ProviderRes", "INVALID_RSSD");
			setReason(msg);
			// The SQL state and error code of the failed RSSD query are kept, while the message is
			// replaced by the localized INVALID_RSSD text.
			throw new SQLException(getReason(), e.getSQLState(), e.getErrorCode());
		}
	}
	
	public String getDisplayVersionNumber()
	{
		return _versionNr;
	}
	
	public int getVersionNumber()
	{
		return _iVersionNr;
	}
	
	public String getVersionString()
	{
		return _versionString;
	}
	
    /**
     * Get the server on which the rssd is hosted.
     * 
     * @return The server on which the rssd is hosted.
     */
	public String getRSSDServer()
	{
		String server = null;
		// An empty server name from the server counts as absent; the configured RSSD attributes
		// are used instead, and null results if neither is set.
		if (_rssdServer != null && _rssdServer.length() > 0)
		{
			// use the RSSD server found for this RS server
			server = _rssdServer;
		}
		else
		{
			// The cast assumes this connection was built with RSConnAttributes; any other
			// ConnAttributes type throws ClassCastException here.
			RSConnAttributes attr = (RSConnAttributes)getAttributes();
			if (attr != null)
			{
				ConnAttributes connattr = attr.getRSSD();
				if (connattr != null)
					server = connattr.getServer();
			}
		}
		return server;
	}
	
    /**
     * Get the rssd database.
     * 
     * @return The rssd database name for the currently connected replication server.
     */
	public String getRSSD()
	{
		return _rssdDatabase;
	}
	
    /**
     * Gets a value indicating if an embedded rssd is configured on the current server.
     * 
     * @return True if erssd is configured, and false otherwise.
     */
    public boolean isEmbeddedRSSD()
    {
       return _erssd;
    }
	
	//
	// Queries the RepServer with "admin version" to determine the server version.
	//
	protected void initServerVersion() throws SQLException
	{
		RSMResultSet rs = new RSMResultSet(this);
		try
		{
			rs.open("admin version");
			// With no row, or an empty first column, the version fields keep their earlier values;
			// only a row with a non-empty string changes them.
			if (rs.getNextRow())
			{
				// the version string has the form "<product name>/<version>..."
				_versionString = rs.getColumnString(1);
				if (_versionString != null && _versionString.length() > 0)
				{
					if (PluginSupport.logSQL())
					{
	                    String hdr = BundleManager.getString("ProviderRes", "VERSION_STRING_HDR", 
	                    	new String[] {getType(), getServerName(), _versionString});
			            PluginSupport.LogInfoMessage(hdr, hdr);
					}

	                // parse the version out of the version info
					_versionNr = parseVersionNr(_versionString);
					if (_versionNr != null && _versionNr.length() > 0)
					{
						// Example: a version token such as "15.5" becomes 1550, comparable with
						// the *_VERSION_NR constants.
						_iVersionNr = MessageText.toVersionNr(_versionNr, 4); // only 4 digits of a version supported
					}
					else
					{
						// no version could be parsed, so fall back to the minimum version
						_versionNr = MINIMUM_VERSION_NR_STR;
						_iVersionNr = MINIMUM_VERSION_NR;
					}
				}
				else 
				{
					_versionString = null;
				}
			}
		}
		finally
		{
			rs.close();
		}
	}
	
	//
	// Executes a query to the RepServer to obtain information about the RSSD Database such
	// as its name and location and updates the internal state with that info. 
	//
	protected void initRSSD() throws SQLException
	{
		// Runs first and never throws, so a server without an embedded RSSD still goes on to the
		// rssd_name query.
		initEmbeddedRSSD();
		RSMResultSet rs = new RSMResultSet(this);
		try
		{
			rs.open("admin rssd_name");
			if (rs.getNextRow())
			{
                // the first column holds the RSSD server, the second the RSSD database
                _rssdServer = rs.getColumnString(1);
                // With no result row both fields stay as they were (null on a fresh object), and
                // getRSSDServer() then falls back to the configured RSSD attributes.
                _rssdDatabase = rs.getColumnString(2);
			}
		}
		finally
		{
			rs.close();
		}
	}
	
	//
	// Determines whether the RepServer uses an embedded RSSD.  Any error while
	// querying means no embedded RSSD.
	//
	protected void initEmbeddedRSSD()
	{
		RSMResultSet rs = new RSMResultSet(this);
		try
		{
			// A server that rejects this command throws into the catch below, which means "no
			// embedded RSSD" rather than a failed open.
			rs.open("sysadmin erssd");
			if (rs.getNextRow())
			{
				if (Dbg.isOn())
				{
					String ssd = rs.getColumnString(1);
					String msg = BundleManager.getString("ProviderRes", "ERSSD_NAME", 
						new String[] {getServerName(), ssd});
					PluginSupport.LogInfoMessage(msg, msg);
				}
				// Any returned row marks the RSSD as embedded; the column value is read only for
				// the debug log.
				_erssd = true;
			}
		}
		catch (SQLException e)
		{
			if (Dbg.isOn())
			{
				String msg = BundleManager.getString("ProviderRes", "NO_ERSSD_NAME", 
					getServerName());
				PluginSupport.LogInfoMessage(msg, MessageText.formatSQLExceptionDetails(e));
			}
			// Set explicitly because an earlier open() on this object may have left it true.
			_erssd = false;
		}
		finally
		{
			rs.close();
		}
	}
    
	class RSMessageHandler implements SybMessageHandler
	{
        /**
         * Handles a message from a datasource connection.  
         * 
         * <p>Since the rep server returns a variety of informational messages
         * that the user does not need to see, this exit can
         * assess the severity of the message and return 'null' if the severity 
         * is low.
         * 
         * @param e The exception to handle.
         * @return The exception (as is if severity is 'ok') or null if severity is 'too low.'
         */
		public SQLException messageHandler(SQLException e)
		{
            if (e instanceof EedInfo)
            {
                // don't pass on messages with a severity below RS_SEVERITY_ERROR_MAX
                EedInfo ei = (EedInfo)e;
                // Severities below 12 are logged and dropped by returning null, so they never
                // reach the caller as exceptions; severity 12 and above is passed through
                // unchanged.
                if (ei.getSeverity() < RS_SEVERITY_ERROR_MAX)
                {
	                // log the ignored message but then use up this message
					PluginSupport.LogInfoMessage(MessageText.formatExceptionMessage(e), 
						MessageText.formatSQLExceptionDetails(e));
					return null;
                }
            }
            return e;
		}
	}
}
