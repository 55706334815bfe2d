/*
 * Loads and changes the settings of one replication connection, identified by server, data server
 * and database names, within a given domain. getConnParameters picks a path by the server's
 * version. Below VIVACI_VERSION_NR it runs a stored procedure on the server's RSSD and turns the
 * columns of the first row into parameters. From that version on, it asks the server itself and
 * turns each returned row into one parameter. alter sends a pending change to the server, and
 * getRCLScript produces the same alter statement as text. All commands come from one static
 * command bundle that is looked up by key and server version.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ExternalSecurity;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Connection parameter that keeps the domain it was read from, so later calls to alter and
 * getRCLScript can look up the server's version and connection.
 */
public class DomainConnParameter
    extends ConnParameter
{

    /**
     *  Constructor.
     */
    public DomainConnParameter( String name, String currentValue, String defaultValue, EnvDomain domain )
    {
    	super(name, currentValue, defaultValue);
    	Dbg.wassert(domain != null, "Null domain parameter." );
        _domain = domain;
    }

    /**
     *  Constructor.
     */
    public DomainConnParameter(String name, String currentValue, String defaultValue, String displayName, String description, String type, int iType, EnvDomain domain )
    {
    	super(name, currentValue, defaultValue, displayName, description, type, iType);
    	Dbg.wassert(domain != null, "Null domain parameter." );
        _domain = domain;
    }

    /**
     *  Returns domain
     */
    public EnvDomain getDomain() {
    	Dbg.wassert(_domain != null, "Null domain attribute." );
    	return _domain;
    }

    /**
     *  Returns the parameters of the given connection. Older rep servers are
     *  queried through the RSSD, newer ones through the rep server itself.
     */
    public static List getConnParameters( String rsName, String dsName, String dbName, EnvDomain domain )
    	throws SQLException
    {
        //
        //  We get the version-appropriate command and execute it
        //  against the rssd database or the rep server.
        //
        List connParms = new ArrayList();
        // Example: a server reporting 1260 takes the RSSD path below, while one reporting 1501 or
        // higher takes the admin config path.
        int repServerVersion = domain.getVersionNumber(rsName);
        if(repServerVersion < VIVACI_VERSION_NR)        	
        {
	        String[] parms = {rsName, dsName, dbName};
	        String command = _cmdBundle.getCommand(GET_PARAMS, repServerVersion, parms);
	        Dbg.wassert(command != null, "Unable to get load command, repserver version: " + repServerVersion);
	        
	        // If the domain has no RSSD connection, the method returns an empty list rather than
	        // failing.
	        RSMConnection rssdConn = domain.getRSSD(rsName);
	        if(rssdConn != null)
	        {
	            RSMResultSet rs = new RSMResultSet(rssdConn);
	
	            //
	            //  Then we retrieve query results.
	            //
	            try
	            {
	                rs.open(command);
	                // Only the first row is read. Each of its columns becomes one parameter named
	                // after the column, with the column value as both the current and the default
	                // value.
	                if(rs.getNextRow())
	                {
	                    int colCount = rs.getResultSetMetaData().getColumnCount();
	                    for(int i = 1; i <= colCount; i++)
	                    {
	                        String metaName = rs.getResultSetMetaData().getColumnName(i);
	                        // The sec_options column holds an integer that ExternalSecurity
	                        // expands into name and value pairs. Each pair is added as its own
	                        // parameter in place of the column itself.
	                        if(metaName.equalsIgnoreCase("sec_options"))
	                        {
	                            String sec_options[][] = ExternalSecurity.getOptions(rs.getColumnInt(i));
	                            for(int j = 0; j < sec_options.length; j++)
	                            	connParms.add(new DomainConnParameter(sec_options[j][0], sec_options[j][1], sec_options[j][1], domain));
	                        } else
	                        {
	                            String metaVal = rs.getColumnString(i);
	                            connParms.add(new DomainConnParameter(metaName, metaVal, metaVal, domain));
	                        }
	                    }
	
	                }
	            }
	            finally
	            {
		            // Closing the result set and unlocking the connection in finally keeps the
		            // connection from staying locked when the query or a row read throws.
		            rs.close();
		            rssdConn.unlock();            	
	            }
	        }
        }
        else
        {
			if(repServerVersion < VIVACI_VERSION_NR)
			{
				throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", rsName), "_RSM_", 3 );
			}

        	String[] parms = {dsName, dbName};
	        String cmd = _cmdBundle.getCommand(GET_PARAMS_NEW, repServerVersion, parms);
	        cmd = cmd.trim();
	        Dbg.wassert(cmd != null, "Unable to get load command, repserver version: " + repServerVersion);
	        
	        // As on the older path, a missing connection yields an empty list.
	        RSMConnection c = domain.getConnection(rsName);
	        if(c != null)
	        {
	            RSMResultSet rs = new RSMResultSet(c);
	            try
	            {
		            rs.open(cmd);
		            while(rs.getNextRow())
		            {
		            	String name = rs.getColumnString(1);
		            	String value = rs.getColumnString(2);
		            	String oldValue = rs.getColumnString(3);
		            	String category = rs.getColumnString(4);
		            	String desc = rs.getColumnString(5);
		            	String type = rs.getColumnString(6);
		            	String enumValues = rs.getColumnString(7);
		            	
		            	//  Parameter type code; string is the default.
		            	int i = 2;
		            	if(type.equalsIgnoreCase("integer"))
		            		i = 0;
		            	else if(type.equalsIgnoreCase("real"))
		            		i = 1;
		            	else if(type.equalsIgnoreCase("string"))
		            		i = 2;
		            	else if(type.equalsIgnoreCase("boolean"))
		            		i = 3;
		            	else if(type.equalsIgnoreCase("password"))
		            		i = 4;
		            	
		            	// Column 3 is passed as the current value and column 2 as the default. The
		            	// category fills the display name slot of the base constructor, and the
		            	// enum values string fills its type slot.
		            	DomainConnParameter dcp = new DomainConnParameter(name, oldValue, value, category, desc, enumValues, i, domain);
		            	connParms.add(dcp);
		            }
	            }
	            finally
	            {
		            rs.close();
		            c.unlock();
	            }
	        }
        }
        return connParms;
    }

    @Override
    public void alter(String rsName, String dsName, String dbName) throws SQLException
    {
    	Dbg.wassert(rsName != null && rsName.length() > 0, "Null or empty rep server name parameter." );
    	Dbg.wassert(dsName != null && dsName.length() > 0, "Null or empty data server name parameter." );
    	Dbg.wassert(dbName != null && dbName.length() > 0, "Null or empty database name parameter." );

    	// Nothing is sent when the value is unchanged. Unlike getConnParameters, a missing
    	// connection here throws an SQLException.
    	if(isModified())
    	{
            RSMConnection rssdConn = getDomain().getConnection(rsName);
            if(rssdConn == null)
				throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", rsName), "_RSM_", 3 );
            // The version is taken from the live connection here, not from the domain as
            // getRCLScript does.
            int version = rssdConn.getVersionNumber();

            String[] parms = {dsName, dbName, getName(), getPendingValue()};
            String cmd = _cmdBundle.getCommand(SET_PARAM, version, parms);
            Dbg.wassert(cmd != null, "Unable to get set parameter command, repserver version: " + version);

            try
            {
            	rssdConn.execute(cmd);
            	// This runs only after execute returns, so the reset is skipped when the statement
            	// throws.
            	resetOriginalPendingValue();
            }
            finally
            {
                rssdConn.unlock();    //  Release the connection.
            }        
    	}
    }

    /**
     *  Returns the RCL alteration command. If the current value equals the
     *  default value, an empty string is returned.
     */
    @Override
    public String getRCLScript(String rsName, String dsName, String dbName)
    {
    	Dbg.wassert(rsName != null && rsName.length() > 0, "Null or empty rep server name parameter." );
    	Dbg.wassert(dsName != null && dsName.length() > 0, "Null or empty data server name parameter." );
    	Dbg.wassert(dbName != null && dbName.length() > 0, "Null or empty database name parameter." );

    	String cmd = "";
    	// getCurrentValue must not be null here. Example: current "10" with default "10" returns
    	// "", while current "20" gives the SET_PARAM text with "20" as the value.
    	if(!getCurrentValue().equals(getDefaultValue()))
		{
            int version = getDomain().getVersionNumber(rsName);
			String[] parms = {dsName, dbName, getName(), getCurrentValue()};
			cmd = _cmdBundle.getCommand(SET_PARAM, version, parms);
			Dbg.wassert(cmd != null, "Unable to get set parameter command, repserver version: " + version);
		}
		return cmd;
	}

    /**
     *  The domain serving as the source of information.
     */
    private EnvDomain _domain = null;

    //
    //  Command bundle keys for connection parameter retrieval and alteration.
    //
    private static final String GET_PARAMS = "GET_PARAMS";
    private static final String SET_PARAM = "SET_PARAM";
    private static final String GET_PARAMS_NEW = "GET_PARAMS_NEW";
    /**
     * Lowest server version served by the admin config path in getConnParameters; lower versions
     * go through the RSSD.
     */
    public static final int VIVACI_VERSION_NR   = 1501;

    //
    //  Set of commands accessed by CommandBundle.
    //
    private static final Object[][] contents = {
        {GET_PARAMS,
         new Integer( 1200 ),
         "rmp_connection_demand {0}, {1}, {2}"
        },
        {GET_PARAMS_NEW,
        	 new Integer( 1200 ),
        	 "admin config, \"connection\", {0}, {1}"
        },
        {SET_PARAM,
         new Integer( 1200 ),
         "alter connection to {0}.{1} set {2} to ''{3}''"
        }
    };
    static private CommandBundle _cmdBundle = new CommandBundle( contents );
}
