package com.sybase.rsmplugin.sql;

import com.sybase.jdbcx.SybMessageHandler;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

//
// This class establishes a JDBC connection with a server and executes SQL on it.
//
public class RSMConnection implements Cloneable
{
	// JDBC properties
	public static final String CONN_APP_NAME = "APPLICATIONNAME";
	public static final String CONN_PROP_USER = "user";
	public static final String CONN_PROP_PWD = "password";
    public static final String CONN_PROP_CHARSET = "CHARSET";
    public static final String CONN_PROP_LANG = "LANGUAGE";
    public static final String CONN_PROP_HOST = "HOSTNAME";
    
    
	// errors
	public static final String RSM_SQL_STATE = "_RSM_";
	/**
	 * Error codes 1 to 13 are used with SQL state RSM_SQL_STATE to tell these failures apart from
	 * driver errors.
	 */
	public static final int INCORRECT_SERVER_TYPE = 1;
	public static final int INCORRECT_VERSION = 2;
	public static final int SERVER_NOT_FOUND = 3;
	public static final int SCRIPT_READ_ERROR = 4;
	public static final int SCRIPT_NOT_FOUND = 5;
	public static final int SYBASE_NOT_SET = 6;
	public static final int EXTENDED_ERROR_CODE = 7;
	public static final int DRIVER_CLASS_NOT_FND = 8;
	public static final int SERVER_COMMAND_MISMATCH = 9;
	public static final int OBJECT_NOT_FOUND = 10;
	public static final int URL_NOT_FOUND = 11;
	public static final int SERVER_UPGRADE_REQUIRED = 12;
	public static final int DB_BASE_ERROR = 13;
    /**
     * jConnect SQL states and the login error code that processOpenException() maps onto the
     * CONNECTION_* states.
     */
    public static final String LOGIN_FAILED_STATE = "JZ00L";
    public static final String CONNECT_FAILED_STATE = "JZ006";
    public static final String CONNECT_TIMEOUT_STATE = "JZ00M";
    public static final String CONNECT_CHARSET1_STATE = "JZ0IB";
    public static final String CONNECT_CHARSET2_STATE = "JZ0I5";
    public static final int LOGIN_FAILED_CODE = 14021;
	
	// connection states
	public static final int  CONNECTION_CLOSED = 0;
	public static final int	 CONNECTION_OPENED = 1;
	public static final int	 CONNECTION_LOGIN_FAILED = 2;
	public static final int  CONNECTION_TIMEOUT = 3;
	public static final int  CONNECTION_CONN_FAILED = 4;
	/**
	 * processOpenException() throws the state value as the error code, so these numbers are
	 * visible to callers and must stay stable.
	 */
	public static final int  CONNECTION_ERROR = 5; // some error other than LOGIN, TIMEOUT, CONN_FAILED
	
	protected static final String VERSION_DELIMITER = "/";
	
	protected Connection _conn = null;
	protected Properties _props;
	private int _state;
	private String _reason;
	private boolean _lock = false;
	private long _lastAccessedTimeStamp = 0;
	private String _controllingRMS = null;
	private String _owningThread = null;
	
	private ConnAttributes _attributes;
	private Vector _sqlListeners = new Vector();
	
	
    /**
	 * Constructor.
	 * 
	 * @param attr The connection attributes object.
	 */
	public RSMConnection(ConnAttributes attr)
	{
		Dbg.wassert(attr != null, "Null connection attributes parameter.");
		_attributes = attr;	
		// Runs after _attributes is set because _initialize() reads the user, password, charset
		// and language from it.
		_initialize();
	}
	
	/**
     * Called when the connection attributes have changed to reset the connection
	 * to use the new attributes.  
	 * 
	 * @param attr The new connection attributes object.
	 * @throws SQLException
	 */
	public void reset(ConnAttributes attr) throws SQLException
	{
		_attributes = attr;
		_initialize();
		// The open check comes after _initialize(), so a connection that was open reconnects with
		// the new attributes; a closed one stays closed.
		if (isConnectionOpen())
			open();
	}
	
	//
	// Initialize the state of the member variables used by this class.
	//
	protected void _initialize()
	{
        // initialize the connection info
		_props = new Properties();

        // set the application name
		_props.put(CONN_APP_NAME, PluginSupport.getPlugin().getProviderName());
		
        // put the user name and password on the property list
		_props.put(CONN_PROP_USER, getAttributes().getUser());
		// Properties is a Hashtable, so put() throws NullPointerException if the attributes return
		// a null user or password.
		_props.put(CONN_PROP_PWD, getAttributes().getPassword());
		
		// Charset and language are sent only when non-empty, so the driver and server defaults
		// apply otherwise.
		if (getAttributes().getCharset() != null && getAttributes().getCharset().length() > 0)
			_props.put(CONN_PROP_CHARSET, getAttributes().getCharset());
		if (getAttributes().getLanguage() != null && getAttributes().getLanguage().length() > 0)
			_props.put(CONN_PROP_LANG, getAttributes().getLanguage());

		// pass the local host name to the server
		try
		{
			String localHostName = InetAddress.getLocalHost().getHostName();
			// If the local host name can't be resolved the property is omitted and the connection
			// goes ahead without it.
			_props.put(CONN_PROP_HOST, localHostName);
		}
		catch (UnknownHostException e)
		{
			// go ahead without a host name
		}
	}
	
    /**
     * Get the type of this connection.  
     * 
     * @return The type of connection as defined in the ConnAttributes class.
     */
    public String getType()
    {
    	return _attributes.getType();
    }
    
	// The next three methods are overridden by sub-classes
	public String getDisplayVersionNumber()
	{
		return null;
	}
	
	public int getVersionNumber()
	{
		return 0;
	}
	
	public String getVersionString()
	{
		return null;
	}
	
	/**
	 * Open a connection to this server.
	 * 
	 * @throws SQLException
	 */
	public void open() throws SQLException
	{
		// close() will reset the connection state so a connection can be reused
		if (isConnectionOpen())
			close();
        // Cleared after close() so a reason left by an earlier failed attempt is not reported for
        // this attempt.
        setReason(null);

        // make sure the driver is loaded
		try
		{
			// Loading the class registers the jConnect driver with DriverManager; without it
			// getConnection() finds no driver for the jdbc:sybase URL.
			Class.forName("com.sybase.jdbc3.jdbc.SybDriver");
		}
		catch (ClassNotFoundException cnfe)
		{
			// the jConnect driver is not on the class path
            setState(RSMConnection.CONNECTION_ERROR);
            setReason(cnfe.getLocalizedMessage());
            throw new SQLException(getReason(), RSMConnection.RSM_SQL_STATE, 
            		RSMConnection.DRIVER_CLASS_NOT_FND);
		}

		try
		{
			// output the list of drivers (for debugging)
			if (Dbg.isOn())
			{
				Dbg.trace(4, "The following drivers have been loaded:");
				Enumeration e = DriverManager.getDrivers();
				while (e.hasMoreElements())
				{
					Dbg.trace(4, "    " + e.nextElement().toString());
				}
			}
			
			// initialize the connection information
			String url = getURL();	
			// Missing address: fail with URL_NOT_FOUND before contacting any driver.
			if (url == null || url.length() <= 0)
			{
				setState(RSMConnection.CONNECTION_ERROR);
				String errMsg = BundleManager.getString("ComponentRes", "URL_NOT_FOUND",
						getServerName());
				setReason(errMsg);
				throw new SQLException(errMsg, RSMConnection.RSM_SQL_STATE, 
						RSMConnection.URL_NOT_FOUND);
			}
				
			if (PluginSupport.logSQL())
				PluginSupport.LogInfoMessage(BundleManager.getString("ProviderRes", 
						"MSG_CONNECT", new String[] {getType(), getServerName()}), url);
			
			// make the connection
			DriverManager.setLoginTimeout(60);
    		_conn = DriverManager.getConnection(url, _props);
			Dbg.trace(4, "Connected to URL: " + url);

			// output any SQL warnings on the connection (for debugging)
			printSQLWarnings();
			// Login warnings are cleared after being logged so the first execute() doesn't report
			// them again.
			_conn.clearWarnings();	
			
			// print out the driver info (if logging is turned on)
			printDriverInfo();
            // Set only after every step above succeeds; isConnectionOpen() checks this state, not
            // just a non-null _conn.
            setState(RSMConnection.CONNECTION_OPENED);
		}
		catch (SQLException ex)
		{
			// something caused a connection exception to occur
			processOpenException(ex);
		}
	}

	protected void processOpenException(SQLException ex) throws SQLException
	{
		// Called from open()'s catch, so this also runs for URL_NOT_FOUND and the new exception
		// replaces that state and reason.
		clearLastAccessedTime();
		if (ex.getSQLState() != null)
		{
			// interpret the SQL state error to figure out what went wrong
			if (ex.getSQLState().equals(LOGIN_FAILED_STATE))
			{
				// JZ00L is a general login failure; the chained exception holds the specific
				// cause, checked here as timeout, charset or bad password.
				SQLException se = ex.getNextException();
				if (se != null)
				{
					if (se.getSQLState() != null && se.getSQLState().equals(CONNECT_TIMEOUT_STATE))
					{
				        setState(RSMConnection.CONNECTION_TIMEOUT);
	                    setReason(BundleManager.getString("ProviderRes", "SRV_TIMEOUT", getServerName()));
					}
					else if (se.getSQLState() != null && se.getSQLState().equals(CONNECT_CHARSET1_STATE))
					{
						// a character set error during login is treated as a failed login
                        setState(RSMConnection.CONNECTION_LOGIN_FAILED);
                        setReason(BundleManager.getString("ProviderRes", "SRV_CHARSET_FAILED", getServerName()));
					}
					else if (se.getSQLState() != null && se.getSQLState().equals(CONNECT_CHARSET2_STATE))
					{
						// a character set error during login is treated as a failed login
                        setState(RSMConnection.CONNECTION_LOGIN_FAILED);
                        setReason(BundleManager.getString("ProviderRes", "SRV_CHARSET_FAILED", getServerName()));
					}
	                else
                    {
	                    setState(RSMConnection.CONNECTION_LOGIN_FAILED);
	                    // Only error 14021 gets the localized "login failed" text; other chained
	                    // codes use the driver's own message.
	                    if (se.getErrorCode() == LOGIN_FAILED_CODE)
	                        setReason(BundleManager.getString("ProviderRes", "SRV_LOGIN_FAILED", getServerName()));
	                    else
	                        setReason(ex.getLocalizedMessage());
                    }
				}
				else
				{
	                setState(RSMConnection.CONNECTION_LOGIN_FAILED);
	                setReason(ex.getLocalizedMessage());
				}
			}
			else if (ex.getSQLState().equals(CONNECT_FAILED_STATE))
			{
                setState(RSMConnection.CONNECTION_CONN_FAILED);
                setReason(BundleManager.getString("ProviderRes", "SRV_CONN_FAILED", getServerName()));
			}
			else if (ex.getSQLState().equals(CONNECT_CHARSET2_STATE))
			{
				// a character set error is treated as a failed login
                setState(RSMConnection.CONNECTION_LOGIN_FAILED);
                setReason(BundleManager.getString("ProviderRes", "SRV_CHARSET_FAILED2", getServerName()));
			}
	        else
            {
        		// some other error returned from the server
                setState(RSMConnection.CONNECTION_ERROR);
                setReason(ex.getLocalizedMessage());
            }
		}
		else
		{
    		// some other error returned from the server
            setState(RSMConnection.CONNECTION_ERROR);
            setReason(ex.getLocalizedMessage());
		}
		
		// regardless of what the error was, throw an exception which will contain the reason for
		// why the connection was not opened
		throw new SQLException(getReason(), RSMConnection.RSM_SQL_STATE, getState());
	}
	
	/**
	 * Closes this connection.
	 */
	public void close()
	{
		try
		{
			if (_conn != null)
				_conn.close();
		}		
		catch (SQLException se)
		{
        	Dbg.trace(4, "SQLException caught during close: " + se.getLocalizedMessage());
		}
		finally
		{
            // always do this!
			clearLastAccessedTime();
			_conn = null;
            setReason(null);
            setState(RSMConnection.CONNECTION_CLOSED);
		}
	}

	
	/**
	 * Execute a SQL string on this connection.
	 * @param sql The SQL to execute.
	 * @throws SQLException
	 */
	public void execute(String sql) throws SQLException
	{
        if (PluginSupport.logSQL())
            PluginSupport.LogInfoMessage(BundleManager.getString("ProviderRes", "LOG_SCRIPT_CMD", 
            		new String [] { getType(), getServerName(), MessageText.getStartOfCommand(sql) }), sql);
        else
    		Dbg.trace(2, "execute command: '" + sql + "'");

		if (isConnectionOpen())
		{
			Statement rsStmt = getConnection().createStatement();
	        // Each statement is limited to 60 seconds.
	        rsStmt.setQueryTimeout(60); // in seconds
			_conn.clearWarnings();
	        // execute the stmt
	        try
	        {		
		        boolean hasResultSet = rsStmt.execute(sql);
		        logWarnings(rsStmt.getWarnings());
		        rsStmt.clearWarnings();
		        // -1 is what getUpdateCount() returns when no results remain, so the loop below
		        // stops once no result set and no update count are left.
		        int rc = -1;
		        
		        do
		        {
			        if (hasResultSet)
			        {
				        try
				        {
				        	ResultSet rs = rsStmt.getResultSet();

				        	// log any results if logging is turned on
				            if (PluginSupport.logSQL())
				            {
				            	// create a header row for the output
					        	ResultSetMetaData rsmd = rs.getMetaData();
					        	int nCols = rsmd.getColumnCount();
					        	StringBuffer rowStr = new StringBuffer("Columns:");
					        	for (int i = 1; i <= nCols; i++)
					        		rowStr.append("\t" + rsmd.getColumnName(i));
					        	String output = rowStr.toString() + "\n";

					        	// Rows are numbered from 1 in the log, e.g. "[1]\tvalue".
					        	int nRows = 1;
					        	while (rs.next())
					        	{
			                        logWarnings(rs.getWarnings());
			                        rs.clearWarnings();
			                        
					        		rowStr = new StringBuffer("[" + nRows + "]");
					        		for (int i = 1; i <= nCols; i++)
					        			rowStr.append("\t" + rs.getString(i));
					        		output += rowStr.toString() + "\n";
					        		nRows++;
				        		}
					        	// Read while a result set is current, this gives -1 so nothing is
					        	// added; rc is reset each pass so the loop can end.
					        	rc = rsStmt.getUpdateCount();
					        	if (rc >= 0)
					        		output += "(" + String.valueOf(rc) + " rows affected)\n";
					            PluginSupport.LogInfoMessage(
					            		BundleManager.getString("ProviderRes", "LOG_SQL_RESULTS_SET"), 
					            		output);
				            }
				            
				        	rs.close();
				        }
				        catch (SQLException se)
				        {
				        	// ignore errors while reading or logging the result set
				        }
			        }
			        else
			        {
				        logWarnings(rsStmt.getWarnings());
		                rsStmt.clearWarnings();

				        // try to get the # of rows affected
				        rc = rsStmt.getUpdateCount();
			        }
			        
			        // The loop goes on while another result set or a non-negative update count
			        // follows, so every result of a batch is consumed before the statement closes.
			        hasResultSet = rsStmt.getMoreResults();
		        }
		        while (hasResultSet || rc != -1);
	        }
	        catch (SQLException se)
	        {
	        	// rethrow for processing at the next level
	        	throw se;
	        }
	        finally
	        {
	        	try
				{
					rsStmt.close();
				}
				catch (SQLException e)
				{
					// dont need it
				}
	        }
			
		}
		else
		{
            String errMsg = BundleManager.getString("RepServerRes", "NULL_SERVER", 
            	getServerName());
            // A closed connection is reported as SERVER_NOT_FOUND without trying to reconnect.
            throw new SQLException(errMsg, RSM_SQL_STATE, SERVER_NOT_FOUND);
		}
	}
    
    //
    // Checks the specified SQLWarning for information to be saved to the log file.
    // This method logs a message to the PluginSupport object.
    //
    private void logWarnings(SQLWarning warning)
    {
        if (warning != null && PluginSupport.logSQL())
        {
            String hdr = MessageText.formatSQLWarning(warning);
            String dtl = MessageText.formatSQLWarningDetails(warning); 
            PluginSupport.LogInfoMessage(hdr, dtl);
        }
    }
	
    /**
     * Get the connection state of this connection.
     * 
     * @return The connection state.
     */
	public int getState()
	{
		return _state;
	}
	
    /**
     * Sets the connection state of this connection.
     * 
     * @param state The connection state value to set.
     * @see com.sybase.rsmplugin.sql.RSMConnection#CONNECTION_CLOSED
     */
	public void setState(int state)
	{
		_state = state;
	}
	
	// The connection is cleared to signal a closed connection.
	public boolean isConnectionOpen()
	{
		boolean isOpen = false;
		if (_conn != null)
		{
			try
			{
				// A connection found closed, or whose check fails, is fully reset through close(),
				// so later calls see CONNECTION_CLOSED.
				if (_conn.isClosed())
					close();
				else
					isOpen = (getState() == CONNECTION_OPENED);
			}
			catch (SQLException e)
			{
				close();
			}
		}
		return isOpen;
	}
		
	/**
	 * Returns the number of seconds that have elapsed since the 
	 * last accessed timestamp was set.
	 * 
	 * @return The number of seconds since the connection was last used.
	 */
	public long getLastAccessedTime()
	{
		// After clearLastAccessedTime() the stamp is 0, so this returns seconds since the epoch, a
		// very large idle time.
		return (System.currentTimeMillis() - _lastAccessedTimeStamp) / 1000;
	}
	
	/**
	 * Changes the last accessed timestamp value to the current time.
	 */
	protected void setLastAccessedTime()
	{
		_lastAccessedTimeStamp = System.currentTimeMillis();
	}
	
	/**
	 * Changes the last accessed timestamp value to zero.
	 */
	protected void clearLastAccessedTime()
	{
		_lastAccessedTimeStamp = 0;
	}
	
    /**
     * @return The controlling RMS of this connection, or null if none is set.
     */
	public String getControllingRMS()
	{
		return _controllingRMS;
	}
	
    /**
     * Sets the controlling RMS of this connection.  A null or empty string clears it.
     * 
     * @param controlUnit The controlling RMS name to set.
     */
	public void setControllingRMS(String controlUnit)
	{
		if (controlUnit == null || controlUnit.length() == 0)
			_controllingRMS = null;
		else
			_controllingRMS = controlUnit;
	}
	
    /**
     * Returns the reason why this connection isn't opened or happens to be the way it is.
     */
    public String getReason()
    {
        // Never returns null, so callers can use the reason directly as an exception message.
        return _reason == null ? "" : _reason;
    }
    
    /**
     * Sets the reason why this connection isn't opened or happens to be the way it is.
     * 
     * @param reason The reason description.
     */
    protected void setReason(String reason)
    {
        _reason = reason;
    }
    
    /**
     * Gets the connection attributes object representing this connection.
     * 
     * @return The connection attributes for this connection.
     */
    public final ConnAttributes getAttributes()
    {
    	Dbg.wassert(_attributes != null, "Null ConnAttributes object.");
    	return _attributes;
	}
    
    /**
     * Returns the matching server name for the connection.
     */
    public final String getServerName()
    {
    	return getAttributes().getServer();
    }
	
    /**
     * Returns the character set used in the connection.
	 * 
	 * @return The character set, or an empty string if none is set.
     */
    public final String getCharSet()
    {
    	String charset = (String)_props.get(CONN_PROP_CHARSET);
    	if (charset == null)
    		return "";
    	return charset;
    }
    
    /**
     * Returns the language used in the connection.
	 * 
	 * @return The language used in the connection.
     */
    public final String getLanguage()
    {
    	String language = (String)_props.get(CONN_PROP_LANG);
    	if (language == null)
    		return "";
    	return language;
    }
	
	/**
	 * Formulates the url in a string that can be used to open a connection
	 * to the specified server.
	 * 
	 * @return The connection URL.
	 */
	public String getURL()
	{
		String url = null;
		String address = getAttributes().getAddress();
		if (address != null && address.length() > 0)
		{
			// Example: address "host:5000" gives "jdbc:sybase:Tds:host:5000"; no address gives
			// null, which open() rejects.
			url = "jdbc:sybase:Tds:" + address;
		}
        return url;
	}
	
	/**
	 * Gets the underlying JDBC connection to the server.
	 * 
	 * @return The low level JDBC connection or null if there never was one opened
     *          or it has been closed.
	 */
	public Connection getConnection()
	{
		Dbg.trace(4, "Server '" + getServerName() + "' has been accessed, the last accessed "
				+ "timestamp has been reset.");
		return _conn;
	}
	
    /**
     * Returns the username used in the connection.
	 * 
	 * @return The username used in the connection.
     */
    public String getUsername()
    {
    	String user = (String)_props.get(CONN_PROP_USER);
    	if (user == null)
    	{
    		Dbg.wassert(false, "Unexpected null username property");
    		return "";
    	}
    	return user;
    }

    /**
     * Returns the password used in the connection.
	 * 
	 * @return The password used in the connection.
     */
    public String getPassword()
    {
    	String pwd = (String)_props.get(CONN_PROP_PWD);
    	if (pwd == null)
    		return "";
    	return pwd;
    }

    //
	// Outputs the version of the driver we are using to the log file 
	// if SQL logging is turned on.
	//
	private void printDriverInfo()
	{
        if (PluginSupport.logSQL())
        {
        	try
			{
        		DatabaseMetaData dbmd = _conn.getMetaData();
        		if (dbmd != null)
        		{
					String version = dbmd.getDriverVersion();
					PluginSupport.LogInfoMessage("JDBC driver version", version);
        		}
			}
			catch (SQLException e)
			{
				// ignore -- the driver info is only informational
			}
        }
	}
	
	//
	// Outputs information about the any warnings on the connection.  If
	// the global debug flag is turned off this method will not do anything.
	//
	public void printSQLWarnings() throws SQLException
	{
		if (Dbg.isOn())
		{
	        String message = "";
	        
	        SQLWarning warn = _conn.getWarnings();
	        while (warn != null)
	        {
	            String msg = warn.getMessage();
	            // Messages are joined without separators, so two warnings run together in one log
	            // line.
	            message += msg;
	            warn = warn.getNextWarning();
	        }

	        if (message.length() != 0)
	        {	
				// this is the header and details
	    		PluginSupport.LogWarningMessage(message, message);
	        }
		}
	}
    
    /**
     * Parses the version number out of the version string reported by
     * the server.  This assumes that the first part of the string is the
     * product name, followed by a slash then followed by the version.
     * 
     * <p>Throws an exception if the version number cannot be parsed out 
     * of the string correctly.
     * 
     * @param versionInfo The version info string.
     * @return The server's version (the second slash-delimited token).
     * @throws SQLException
     */
	protected String parseVersionNr(String versionInfo) throws SQLException
	{
		String versionNr = null;
		
		StringTokenizer st = new StringTokenizer(versionInfo, VERSION_DELIMITER);
		// Example: "Replication Server/15.5/..." gives "15.5"; fewer than two tokens means the
		// string isn't "<product>/<version>" and an exception is thrown.
		if (st.countTokens() >= 2)
		{
			st.nextToken();	// skip the first token (the product name)
			versionNr = st.nextToken();
		}
		else
		{
			String [] params = new String [] {getType(), getServerName(), versionInfo, 
				String.valueOf(st.countTokens())};
			throw new SQLException(BundleManager.getString("ProviderRes", 
					"VERSION_PARSE_ERR_MSG", params));
		}
		return versionNr;
	}
	
	/**
     * Parses the product name out of the version string reported by
     * the server.  This assumes that the first part of the string is
     * the product name.
     * 
     * <p>This method does not check for validity of the product name because different
     * servers have different names.
     * 
     * @param versionInfo The version info string.
     * @return The server's product name based on the parsing of the version info.
	 */
	protected String parseProductName(String versionInfo)
	{
		String productName = null;
		StringTokenizer st = new StringTokenizer(versionInfo, VERSION_DELIMITER);
		if (st.countTokens() >= 1)
		{
			productName = st.nextToken();
		}
		else
		{
			String [] params = new String [] {getType(), getServerName(), versionInfo, 
				String.valueOf(st.countTokens())};
            String errMsg = BundleManager.getString("ProviderRes", 
            	"VERSION_PARSE_ERR_MSG", params);
			PluginSupport.showError(BundleManager.getString("ProviderRes", 
					"VERSION_PARSE_ERR_HDR"), errMsg);
		}
		
		return productName;
	}
	
    /**
     * Register a listener for when SQL statements have been sent & recieved on this connection.
     * 
     * @param listener The listener to add.
     */
	public void addSQLListener(SQLListener listener)
	{
		_sqlListeners.addElement(listener);
	}
	
    /**
     * Stops further notifications of the specified listener for events that happen on this conn.
     * 
     * @param listener The listener to remove.
     */
    public void removeSQLListener(SQLListener listener)
    {
        _sqlListeners.removeElement(listener);
    }
    
    /**
     * Returns true if there are any SQL listeners registered on this conn.
     * 
     * @return True if there are any listeners.
     */
    public boolean hasSQLListeners()
    {
        return (_sqlListeners.size() > 0);
    }
    
    /**
     * Returns an enumeration of the SQL listeners registered on this conn.
     * 
     * @return The enumeration of listeners. 
     */
    public Enumeration getSQLListeners()
    {
        return _sqlListeners.elements();
    }
    
    /**
     * Closes the JDBC connection if the object is collected while still open.
     */
    protected void finalize() throws Throwable
    {
    	try
    	{
    		close();
    	}
    	finally
    	{
    		super.finalize();
    	}
    }
    
    /**
     * Signal that this server connection is in use.
     */
	public synchronized void lock()
	{
		setLastAccessedTime();
		if (Dbg.isOn() && Dbg.isFlagOn(16384))
			_owningThread = Thread.currentThread().getName();
		// lock() does not wait while another thread holds the lock; it only sets the flag.
		// unlock() wakes any threads waiting on this object.
		_lock = true;
	}
	
    /**
     * Unlock this connection.
     */
    public synchronized void unlock()
    {
        if (isLocked())
        {
            Dbg.trace(24576, "Release the lock from the server connection '" + 
                    getServerName() + "'. " + getOwningThread());
            _lock = false;
            _owningThread = null;
            notifyAll();
        }
    }
    
    /**
     * This is a thread specific lock for this connection
     * @return True if this connection is in use, and false otherwise.
     */
    public synchronized boolean isLocked()
    {
        return _lock;
    }
    
    /**
     * Note that this is only an indication of ownership and is only tracked while debugging.
     * @return The name of the thread owning this locked server object, or an empty string.
     */
    public String getOwningThread()
    {
    	String owner = "";
    	if (Dbg.isOn() && Dbg.isFlagOn(16384) && isLocked())
    	{
    		if (_owningThread == null)
    			owner = "";
    		else
    			owner = _owningThread;
    	}
    	return owner;
    }
    
    class RSMMessageHandler implements SybMessageHandler
    {
		public SQLException messageHandler(SQLException e)
		{
			SQLException se = e;
			String warningMsg = "";
			do
			{
				// a chain made up only of messages without error code and SQL state
				// is logged and suppressed
				if (se.getErrorCode() == 0 && se.getSQLState() == null)
				{
					if (warningMsg.length() > 0)
						warningMsg += "\n";
					warningMsg += se.getMessage();
					se = se.getNextException();
		            if (se == null)
		            {
		            	if (warningMsg.length() > 0)
		            		PluginSupport.LogInfoMessage(e.getMessage(), warningMsg);
		            	return null;
		            }
				}
				else
					se = null;
			}
			while (se != null);

			return e;
		}
    }
}
