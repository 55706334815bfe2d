package com.sybase.rsmplugin.components.route;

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
 * Represents a single route parameter.
 *
 */
public class DomainRouteParameter extends RouteParameter
{

    /* Domain, not null. */
    private EnvDomain _domain = null;

    private static final String GET_PARAMS = "GET_PARAMS";
    private static final String SET_PARAM = "SET_PARAM";
    private static final String GET_PARAMS_NEW = "GET_PARAMS_NEW";
    /**
     * Version at or above which parameters come from admin config instead of the RSSD query;
     * getRouteParameters switches on it.
     */
    public static final int VIVACI_VERSION_NR    = 1501;

    /**
     * Each row holds a command key, the lowest server version the entry applies to (1200) and a
     * MessageFormat pattern. A doubled single quote yields one literal quote, so GET_PARAMS
     * becomes rmp_route_demand 'A', 'A', 'B' for origin A and destination B.
     */
    private static final Object[][] contents =
    {
        { GET_PARAMS, new Integer( 1200 ),
          "rmp_route_demand ''{0}'', ''{0}'', ''{1}''" },
        { GET_PARAMS_NEW, new Integer( 1200 ),
          "admin config, \"route\", {0}" },
      	{ SET_PARAM, new Integer( 1200 ),
         "alter route to \"{0}\"\n\tset {1} to ''{2}''" }
    };

    private static CommandBundle _cmdBundle =
      new CommandBundle( contents );

    /**
     * Constructor with name, current and default value and domain.
     * @param name  Parameter name, not null.
     * @param currentValue Current value, not null.
     * @param defaultValue Default value, not null.
     * @param domain Domain, not null.
     */
    public DomainRouteParameter( String name, String currentValue,
      String defaultValue, EnvDomain domain )
    {
        super( name, currentValue, defaultValue );
        Dbg.wassert( domain != null, "Null domain parameter." );
        _domain = domain;
    }

    /**
     * Constructor with name, current and default value, title, description,
     * range, type and domain.
     * @param name  Parameter name, not null.
     * @param currentValue Current value, not null.
     * @param defaultValue Default value, not null.
     * @param title Parameter title, may be null.
     * @param description Parameter description, may be null.
     * @param range Parameter range, not null.
     * @param type Bundle parameter type.
     * @param domain Domain, not null.
     */
    public DomainRouteParameter( String name, String currentValue,
      String defaultValue, String title, String description,
      String range, int type, EnvDomain domain )
    {
        super( name, currentValue, defaultValue, title, description,
          range, type );
        Dbg.wassert( domain != null, "Null domain parameter." );
        _domain = domain;
    }

    /**
     * Returns the parameter's domain.
     * @return Domain, not null.
     */
    public EnvDomain getDomain()
    {
        Dbg.wassert( _domain != null, "Null domain attribute." );
        return _domain;
    }

    /**
     * Returns a list of the route parameters evaluated from the
     * values found in rs_config table or -- in case of version vivaci and more -- via
     * admin config.
     * @param originName the origin repserver name, not null, not empty.
     * @param destinationName the destination repserver name, not null, not empty.
     * @param domain EnvDomain instance, not null.
     */
    public static List getRouteParameters( String originName,
      String destinationName, EnvDomain domain )
      throws SQLException
    {
        Dbg.wassert( originName != null && originName.length() > 0,
          "Null or empty origin rep server name parameter.");
        Dbg.wassert( destinationName != null && destinationName.length() > 0,
          "Null or empty destination rep server name parameter." );
        Dbg.wassert( domain != null, "Null domain connnection parameter." );

        /* Pick up the route parameters from 'rs_configs'. */
        ArrayList list = new ArrayList();
        // The origin server version picks the query path: below 1501 the RSSD row is read,
        // otherwise admin config is asked.
        int rsVersion = domain.getVersionNumber( originName );
        if ( rsVersion < VIVACI_VERSION_NR )
        {

            /* Get connection, skip if null. */
            RSMConnection conn = domain.getRSSD( originName);
             // A null RSSD connection skips this path silently and leaves the list empty instead
             // of throwing.
             if ( conn != null )
             {

                /* Get route query command, skip if null. */
                int version = domain.getVersionNumber( originName );
                // The origin name fills both {0} slots of GET_PARAMS and the destination fills
                // {1}.
                String[] args = new String[] { originName,
                  destinationName };
                String query = _cmdBundle.getCommand(
                  GET_PARAMS, version, args );
                Dbg.wassert( query != null,
                  "Unable to get parameter query command, RS version: " +
                  version );

                 /* Fetch rsparms row and fill list. */
                 RSMResultSet result = new RSMResultSet( conn );
                 try
                 {
                     result.open( query );
                     // Only the first row is read; with no row the list stays empty. The column
                     // numbers follow that row's layout, so the order of the reads below matters
                     // only for the order of the list entries.
                     if ( result.getNextRow() )
                     {

                         /* Save interval parameter. */
                        String value = String.valueOf(
                          result.getColumnInt( 2 ) );
                        // Current and default value are the same value here, so these parameters
                        // never differ from their default in getRCLScript.
                        list.add( new DomainRouteParameter( "save_interval",
                          value, value, domain ) );

                        /* Batch size parameter. */
                        value = String.valueOf( result.getColumnInt( 3 ) );
                        list.add( new DomainRouteParameter( "rsi_batch_size",
                          value, value, domain ) );

                        /* Fadeout timeparameter. */
                        value = String.valueOf( result.getColumnInt( 4 ) );
                        list.add( new DomainRouteParameter( "rsi_fadeout_time",
                          value, value, domain ) );

                        /* Packet size parameter. */
                        value = String.valueOf( result.getColumnInt( 5 ) );
                        list.add( new DomainRouteParameter( "rsi_packet_size",
                          value, value, domain ) );

                        /* Sync interval parameter. */
                        value = String.valueOf( result.getColumnInt( 6 ) );
                        list.add( new DomainRouteParameter( "rsi_sync_interval",
                          value, value, domain ) );

                        /* RSI transaction with large message. */
                        value = result.getColumnString( 11 );
                        // Column 11 is read before columns 8 and 9 so that the list order stays as
                        // shown.
                        list.add( new DomainRouteParameter(
                          "rsi_xact_with_large_msg", value, value, domain ) );

                        /* Use security services. */
                        value = result.getColumnString( 8 );
                        list.add( new DomainRouteParameter(
                          "use_security_services", value, value, domain ) );

                        /* Security mechanism. */
                        value = result.getColumnString( 9 );
                        list.add( new DomainRouteParameter(
                          "security_mechanism", value, value, domain ) );

                        /* External security options. */
                        String[][] security = ExternalSecurity.getOptions(
                          result.getColumnInt( 10 ) );
                        // Each option pair adds one parameter: element 0 is the name and element 1
                        // is the value.
                        for ( int i = 0; i < security.length; ++i )
                        {
                            list.add( new DomainRouteParameter( security[i][0],
                              security[i][1], security[i][1], domain ) );
                        }
                     }
                 }

                 /* Finished, close and unlock resources. */
                 finally
                 {
                     result.close();
                     // The connection is unlocked after the result set is closed, even when open
                     // or a read throws.
                     conn.unlock();
                 }
             }
        }
        else
        {
            // This branch is reached only when rsVersion is at least 1501, so this check is never
            // true.
            if ( rsVersion < VIVACI_VERSION_NR )
            {
                throw new SQLException(
                BundleManager.getString( "ConnectionRes",
                  "NULL_SERVER", originName ), "_RSM_",
                  3 );
            }

            /* Get connection, skip if null. */
            RSMConnection conn = domain.getConnection( originName );
             // Unlike the RSSD path, this uses the regular origin connection.
             if ( conn != null )
             {

                /* Get route query command, skip if null. */
                int version = domain.getVersionNumber( originName );
                String arg = destinationName;
                // Only the destination is passed; it fills {0} of the admin config pattern.
                String query = _cmdBundle.getCommand( GET_PARAMS_NEW, version, arg );
                Dbg.wassert( query != null,
                  "Unable to get parameter query command, repserver version: " +
                  version );

                 /* Fetch rsparms row and fill list. */
                 RSMResultSet result = new RSMResultSet( conn );
                 try
                 {
                     result.open( query );
                     String name = null;
                     String currVal = null;
                     String defVal = null;
                     String title = null;
                     String descr = null;
                     String range = null;
                     String typeStr = null;
                     // Every returned row becomes one parameter; here, unlike the RSSD path,
                     // default and current come from separate columns.
                     while( result.getNextRow() )
                     {
                         name = result.getColumnString( 1 );
                         defVal = result.getColumnString( 2 );
                         currVal = result.getColumnString( 3 );
                         title = result.getColumnString( 4 );
                         descr = result.getColumnString( 5 );
                         typeStr = result.getColumnString( 6 );
                         range = result.getColumnString( 7 );

                         /* Map type name: 0 integer, 1 real, 2 string
                            (default), 3 boolean, 4 password. */
                         int type = 2;
                         // An unknown type name keeps type 2 (string). A null type column throws
                         // NullPointerException from equalsIgnoreCase.
                         if ( typeStr.equalsIgnoreCase( "integer" ) )
                             type = 0;
                         else if ( typeStr.equalsIgnoreCase( "real" ) )
                             type = 1;
                         else if ( typeStr.equalsIgnoreCase( "string" ) )
                             type = 2;
                         else if ( typeStr.equalsIgnoreCase( "boolean" ) )
                             type = 3;
                         else if ( typeStr.equalsIgnoreCase( "password" ) )
                             type = 4;

                         list.add(
                           new DomainRouteParameter(
                           name, currVal, defVal,
                           title, descr, range, type, domain ) );
                     }

                 }

                 /* Finished, close and unlock resources. */
                 finally
                 {
                     result.close();
                     // Same release order as the RSSD path: result set first, then unlock, on
                     // every exit.
                     conn.unlock();
                 }
             }
        }
        return list;
    }

    //*******************************************************

    /**
     * Alter the route width given origin and destination RepServer
     * parameters.
     * @param originName the origin repserver name, not null, not empty.
     * @param destinationName the destination repserver name, not null, not empty.
     */
    public void alter( String originName, String destinationName )
      throws SQLException
    {
        Dbg.wassert( originName != null && originName.length() > 0,
          "Null or empty origin rep server name parameter.");
        Dbg.wassert( destinationName != null && destinationName.length() > 0,
          "Null or empty destination rep server parameter." );

        /* Only alter the route if param modified. */
        if ( isModified() )
        {

            /* Get connection to origin, skip if null. */
            RSMConnection conn = getDomain().getConnection( originName );
            if ( conn != null )
            {

                /* Get alter command, skip if null. */
                int version = conn.getVersionNumber();
                // The pending value, not the current one, is written; the MessageFormat pattern
                // wraps it in single quotes.
                String[] args = new String[] { destinationName,
                  getName(), getPendingValue() };
                String command = _cmdBundle.getCommand( SET_PARAM,
                  version, args );
                Dbg.wassert( command != null,
                  "Unable to get set parameter command, repserver version: " +
                  version );

                /* Execute command, unlock anyway. */
                try
                {
                    conn.execute( command );
                    // Runs only after execute returns without throwing, so a failed alter leaves
                    // the parameter still marked as modified.
                    resetOriginalPendingValue();
                }

                /* Unlock connection. */
                finally
                {
                    conn.unlock();
                }
            }

            /* No connection available, throw exception. */
            else
            {
                // Unlike getRouteParameters, a missing connection here is an error.
                throw new SQLException(
                  BundleManager.getString( "ConnectionRes",
                  "NULL_SERVER", originName ), "_RSM_",
                  3 );
            }
        }
    }

    //*******************************************************

    /**
     * Returns the appropriate RCL script (if current value differs from
     * the default value).
     * @param originName the origin repserver name, not null, not empty.
     * @param destinationName the destination repserver name, not null, not empty.
     * @return String, the RCL script, or an empty string if the current value
     * equals the default value.
     */
    public String getRCLScript( String originName, String destinationName )
    {
    	Dbg.wassert( originName != null && originName.length() > 0,
         "Null or empty origin rep server name parameter.");
        Dbg.wassert( destinationName != null && destinationName.length() > 0,
          "Null or empty destination rep server parameter." );

        /* String variable for resulting script. */
        String script = "";

        /* Only generate script if current value differs from default. */
        if ( !getCurrentValue().equals( getDefaultValue() ) )
        {

            /* Get alter command, skip if null. */
            int version = getDomain().getVersionNumber( originName );
            String[] args = new String[] { destinationName,
              getName(), getCurrentValue() };
            // Stays an empty string when the values match; otherwise it is the same alter route
            // text that alter() would send.
            script = _cmdBundle.getCommand( SET_PARAM,
              version, args );
            Dbg.wassert( script != null,
              "Unable to get set parameter command, repserver version: " +
              version );
        }

        /* Return resulting command. */
        return script;
    }
}
//END -- DomainRouteParameter
