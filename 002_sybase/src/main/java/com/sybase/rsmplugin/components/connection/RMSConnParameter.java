/*
 * Reads a replication connection's parameters through an RMS domain and writes one changed value
 * back. Both directions pick a command template from the shared bundle by key and RMS version,
 * fill its placeholders from an argument array, and run it on the domain's RMS connection.
 * getConnParameters turns each result row into a parameter, expanding the sec_options row into one
 * entry per security option returned by ExternalSecurity. alter sends a single assignment, and
 * only when the parameter reports it is modified. Both methods close the result set and unlock the
 * connection in a finally block, so this happens even when the command throws.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ExternalSecurity;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Connection parameter that is read and altered through an RMS domain.
 */
public class RMSConnParameter extends ConnParameter
{
	/////// CONSTANTS ///////
	private static final String GET_PARAMS = "GET_PARAMS";
	private static final String SET_PARAM = "SET_PARAM";
	/**
	 * Each row holds a command key, the number 1500 and a template. The template's {n}
	 * placeholders match by position the args arrays built in getConnParameters and alter.
	 */
	private static final Object[][] contents = {
		{ GET_PARAMS, new Integer(1500), "configure connections {0}.{1} for {2}" },
		{ SET_PARAM, new Integer(1500), "configure connections {0}.{1} for {2} {3}={4}" } 
	};
	/**
	 * Built once and shared by all instances.
	 */
	private static CommandBundle _cmdBundle = new CommandBundle(contents);
	
	/////// DATA ///////
	private RMSDomain _domain = null;
	
	/**
	 * A null domain is reported only through Dbg.wassert and is then stored as is.
	 */
	public RMSConnParameter(String name, String value, String pendingValue, RMSDomain domain)
	{
		super(name, value, pendingValue);
		Dbg.wassert(domain != null, "Null domain parameter.");
		_domain = domain;
	}
	
	public RMSDomain getDomain()
	{
		Dbg.wassert(_domain != null, "Null domain attribute.");
		return _domain;
	}
	
	public static List getConnParameters(
		String controllingRepServer, String ds, String db, RMSDomain domain ) throws SQLException
	{
		Dbg.wassert(controllingRepServer != null && controllingRepServer.length() > 0,
				"Null or empty controlling rep server name parameter.");
		Dbg.wassert(ds != null && ds.length() > 0, "Null or empty data server name parameter.");
		Dbg.wassert(db != null && db.length() > 0, "Null or empty database name parameter.");
		Dbg.wassert(domain != null, "Null RMS domain parameter.");
		ArrayList arr = new ArrayList();
		
		RMSConnection con = domain.getRMSConnection();
		// When the domain has no RMS connection, an SQLException with vendor code 3 is thrown
		// before any command is built.
		if( con == null )
		{
			throw new SQLException(BundleManager.getString("ConnectionRes", 
				"NULL_SERVER", controllingRepServer),"_RSM_",
				3 );
		}
		
		int version = domain.getRMSVersionNumber();
		// Position follows the template: {0}=data server, {1}=database, {2}=controlling server.
		// For example "DS1", "pubs", "RS1" give "configure connections DS1.pubs for RS1".
		String[] args = { ds, db, controllingRepServer };
		String sql = _cmdBundle.getCommand(GET_PARAMS, version, args);
		Dbg.wassert(sql != null, "Unable to get connection parameter query command, RMS version: "+version);
		
		RSMResultSet rs = new RSMResultSet(con);
		try
		{
			rs.open(sql);
			while(rs.getNextRow())
			{
				// Columns 5, 6 and 7 of each row give the name, the current value and the pending
				// value.
				String name = rs.getColumnString(5);
				String value = rs.getColumnString(6);
				String pending = rs.getColumnString(7);
				// The "sec_options" pseudo parameter is expanded into its individual security options.
				if( name.equalsIgnoreCase("sec_options") )
				{
					try
					{
						// If the value is not an integer, the row is skipped and adds nothing.
						// Each expanded option uses the same string for value and pending value,
						// so it starts unmodified.
						int secOptionMask = Integer.parseInt(value);
						String[][] arrName = ExternalSecurity.getOptions(secOptionMask);
						for( int i = 0; i < arrName.length; i++ )
						{
							arr.add(new RMSConnParameter(arrName[i][0], arrName[i][1], arrName[i][1], domain));
						}
					}
					catch( NumberFormatException nfe )
					{
						continue;
					}
				}
				else
				{
					arr.add(new RMSConnParameter(name, value, pending, domain));
				}
			}
		}
		finally
		{
			// The result set is closed before the connection is unlocked.
			rs.close();
			con.unlock();
		}
		
		return arr;
	}

	/**
	 * @see com.sybase.rsmplugin.components.connection.ConnParameter#alter(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void alter(String controllingRepServer, String ds, String db) throws SQLException
	{
		Dbg.wassert(controllingRepServer != null && controllingRepServer.length() > 0,
				"Null or empty rep server name parameter.");
		Dbg.wassert(ds != null && ds.length() > 0, "Null or empty data server name parameter.");
		Dbg.wassert(db != null && db.length() > 0, "Null or empty database name parameter.");
		// An unmodified parameter sends no command and never touches the connection.
		if( isModified() )
		{
			RMSConnection con = getDomain().getRMSConnection();
			if( con == null )
			{
				throw new SQLException(BundleManager.getString("ConnectionRes", 
					"NULL_SERVER", controllingRepServer),"_RSM_",
					3 );
			}
			
			int version = getDomain().getRMSVersionNumber();
			// {3} and {4} carry the parameter name and its pending value, producing "...
			// {name}={pending}".
			String[] args = { ds, db, controllingRepServer, getName(), getPendingValue() };
			String sql = _cmdBundle.getCommand(SET_PARAM, version, args);
			Dbg.wassert(sql != null, "Unable to get set parameter command, RMS version: "+version);
			
			RSMResultSet rs = new RSMResultSet(con);
			try
			{
				rs.open(sql);
				// Reached only if open returns normally. When the command throws, the pending
				// value is not reset.
				resetOriginalPendingValue();
			}
			finally
			{
				rs.close();
				con.unlock();
			}
		}
	}

	/**
	 * @see com.sybase.rsmplugin.components.connection.ConnParameter#getRCLScript(java.lang.String, java.lang.String, java.lang.String)
	 */
	public String getRCLScript(String controllingRepServer, String ds, String db)
	{
		// Always empty, so this parameter type contributes no RCL script text.
		return "";
	}

}
