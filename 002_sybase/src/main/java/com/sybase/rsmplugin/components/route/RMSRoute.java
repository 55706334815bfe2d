package com.sybase.rsmplugin.components.route;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.RMSStatusSO;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A route component implmented under RMS control (resume and suspend).
 * Resume and suspend of a route is controlled via the
 * corresponding RMS component, and, consequently, the route
 * component represents granularity of a route from the controlling
 * RMS.
 *
 */
public class RMSRoute extends RMSStatusSO implements Route
{

    /* Origin and destination repserver name, not null. */
    private String _origin = null;
    private String _destination = null;

    /* Intermediate repserver name, may be null. */
    private String _thru = null;

    /* Version, defaults to 1103. */
    private int _version = 1103;

    /* Username for connecting to the origin RS, may be null. */
    private String _username = null;

    private static final String GET_ROUTES = "GET_ROUTES";
    private static final String GET_ROUTE = "GET_ROUTE";
    private static final String SUSPEND_ROUTE = "SUSPEND_ROUTE";
    private static final String RESUME_ROUTE = "RESUME_ROUTE";

    /**
     * Every command needs RMS version 1500 or higher. RESUME_ROUTE's {2} is either "skip
     * transaction" or empty.
     */
    private static final Object[][] contents =
    {
        { GET_ROUTES, new Integer( 1500 ),
          "get routes for {0}" },
        { GET_ROUTE, new Integer( 1500 ),
          "get routes for {0}, {1}" },
        { SUSPEND_ROUTE, new Integer( 1500 ),
          "suspend route {0} for {1}" },
        { RESUME_ROUTE, new Integer( 1500 ),
          "resume route {0} for {1} {2}" }
    };

    private static CommandBundle _cmdBundle =
      new CommandBundle( contents );

    /**
     * Constructor width controlling RMS name, origin repserver name,
     * destination repserver name and RMS.
     * @param controllingServer name of controlling RMS, not null,
     * not empty.
     * @param origin origin repserver name, not null, not empty.
     * @param destination destination repserver name, not null, not
     * empty.
     * @param domain controlling RMS domain, not null.
     */
    public RMSRoute( String controllingServer, String origin,
      String destination, RMSDomain domain )
    {
        // The status object name is "origin.destination", and it must be built before the null
        // checks run. That name is later sent as the route name in the GET_ROUTE, SUSPEND_ROUTE
        // and RESUME_ROUTE commands.
        super( controllingServer, origin + '.' + destination, domain );
        Dbg.wassert( origin != null && origin.length() > 0,
          "Null or empty origin rep server parameter." );
        Dbg.wassert( destination != null && destination.length() > 0,
          "Null or empty distination rep server parameter." );
        Dbg.wassert( domain != null, "Null domain parameter." );
        _origin = origin;
        _destination = destination;

        /* Initial state, no reasons per default. */
        setState( 3 );
        clearReasons();
    }

    /**
     * Get the type of this StatusObject.
     * @return String, the type of this StatusObject.
     */
    public String getType()
    {
        return this.getClass().getName();
    }

    /**
     * Get the type of the status object in the RMS.
     * @return String, the type of the status object in the RMS.
     */
    public String getRMSType()
    {
        return "Route";
    }

    /**
     * Returns the origin repserver name.
     * @return origin repserver name, not null, not empty.
     */
    public String getOriginRS()
    {
        Dbg.wassert( _origin != null && _origin.length() > 0,
          "Null or empty origin rep server name attribute." );
        return _origin;
    }

    /**
     * Returns the destination repserver name.
     * @return destination repserver name, not null, not empty.
     */
    public String getDestinationRS()
    {
        Dbg.wassert( _destination != null && _destination.length() > 0,
          "Null or empty distination rep name attribute." );
        return _destination;
    }

    /**
     * Returns the intermediate repserver name.
     * @return intermediate repserver name, empty if none.
     */
    public String getIntermediateRS()
    {
        return ( _thru == null ? "" : _thru );
    }

    /**
     * Sets the intermediate repserver name.
     * @param intermediate repserver name, may be null.
     */
    public void setIntermediateRS( String intermediate )
    {
        if ( intermediate != null )
            _thru = ( intermediate.trim().length() > 0 ? intermediate : null );
        else
            _thru = null;
    }

    /**
     * Returns whether the route is in error state or not.
     * @return boolean, true if level is in error state, false otherwise.
     */
    public boolean isError()
    {
        return getRSState() == 2;
    }

    /**
     * Returns whether the route is direct or not.
     * @return boolean, true if route is direct, false if indirect.
     */
    public boolean isDirect()
    {
        return getIntermediateRS().length() == 0;
    }

    /**
     * Returns the route version number.
     * @return int, the route version number.
     */
    public int getVersion()
    {
        return _version;
    }

    /**
     * Sets the route version number.
     * @param version new route version number.
     */
    public void setVersion( int version )
    {
        // Values below 1103 are raised to 1103; for example, 1000 becomes 1103 and 1500 stays
        // 1500.
        _version = version < 1103 ? 1103 : version;
    }

    /**
     * Returns the username for creating the route.
     * @return String, the username for creating the route.
     */
    public String getUsername()
    {
        return _username == null ? "" : _username;
    }

    /**
     * Sets the username for creating the route.
     * @param username the username for creating the route.
     */
    public void setUsername( String username )
    {
        if ( username != null )
            _username = ( username.trim().length() > 0 ? username : null );
        else
            _username = null;
    }

    /**
     * Returns the state of this component as a string for presentation purposes.
     * @return State string.
     */
    public String getStateString()
    {

        // Return bundle message string according to given state.
        if ( isUp() )
            return BundleManager.getString( "RouteRes",
              "ACTIVE_STATE" );
        // isUp is tested first, so a route that reports both up and warning shows as active.
        // Anything neither up nor warning shows as suspended.
        if ( isWarning() )
        {
            return BundleManager.getString( "RouteRes",
              "UNKNOWN_STATE" );
        }
        else
            return BundleManager.getString( "RouteRes",
              "SUSPENDED_STATE" );
    }

    /**
     * Returns the column count of this StatusObject.
     * @return int, the column count of this StatusObject.
     */
    public int getColumnCount()
    {
        return 0;
    }

    /**
     * Returns the value at the specified column.
     * @return Object, the value at the specified column.
     */
    public Object getValueAt( int column )
    {
        return "";
    }

    /**
     * Sets the value at the specified column.
     */
    public void setValueAt( Object value, int column )
    {
    }

    /**
     * Returns the routes known to the controlling RMS for the given
     * repserver.
     * @param repServerName the repserver name, not null, not empty.
     * @param domain RMS domain object, not null.
     * @return list of routes.
     */
    public static List getRoutes( String repServerName, RMSDomain domain )
      throws SQLException
    {
        Dbg.wassert( repServerName != null && repServerName.length() > 0,
          "Null or empty rep server name parameter." );
        Dbg.wassert( domain != null, "Null RMS domain parameter." );

        /* Resulting list. */
        ArrayList list = new ArrayList();

        /* Get connection, skip if null. */
        RMSConnection conn = domain.getRMSConnection();
        if ( conn != null )
        {

            /* Get route query command, skip if null. */
            int version = domain.getRMSVersionNumber();
            String query = _cmdBundle.getCommand( GET_ROUTES, version, repServerName );
            Dbg.wassert( query != null,
              "Unable to get route query, RMS version: " + version );

            /* Get routes query return data attached to a result set object. */
            RSMResultSet result = new RSMResultSet( conn );
            try
            {

                /* Open result set and retrieve database, skip if null. */
                result.open( query );
                while ( result.getNextRow() )
                {

                    /* Fill route information. */
                    String name = result.getColumnString( 1 );
                    String[] components = MessageText.parseRSComponent(
                      result.getColumnString( 2 ) );
                    // Rows whose component text does not split into exactly two parts are skipped.
                    if ( components.length == 2 )
                    {

                        /* Get type. Accept only components of the RMS route type. */
                        RMSRoute route = new RMSRoute( name, components[0],
                          components[1], domain );
                        // Column 3 is the RMS type; only rows typed "Route" (case ignored) are
                        // kept. A null type column throws NullPointerException.
                        if ( result.getColumnString( 3 ).equalsIgnoreCase(
                          route.getRMSType() ) )
                        {

                            /* Get optional intermediate repserver name. */
                            String intermediate = result.getColumnString( 4 );
                            // An intermediate equal to the destination is ignored, so the route
                            // stays direct.
                            if ( intermediate != null && intermediate.length() > 0
                              && !intermediate.equals( components[1] ) )
                            {
                                route.setIntermediateRS( intermediate );
                            }

                            /* Get state and reason string. */
                            route.setState( result.getColumnInt( 6 ) );
                            String reason = result.getColumnString( 8 );
                            if ( reason != null && reason.length() > 0 )
                            {
                                route.addReason( reason );
                            }

                            /* Add route to list of routes. */
                            list.add( route );
                        }
                    }
                }
            }

            /* Release resources. */
            finally
            {
                result.close();
                conn.unlock();
            }
        }
        return list;
    }

    /**
     * Returns all the routes from the controlling RMS given an
     * origin repserver.
     * @param repServerName the origin repserver, not null, not empty.
     * @param domain RMS domain object, not null.
     * @return list of routes.
     */
    public static List getOriginRoutes( String repServerName,
      RMSDomain domain )
      throws SQLException
    {
        Dbg.wassert( repServerName != null && repServerName.length() > 0,
          "Null or empty rep server name parameter." );
        Dbg.wassert( domain != null, "Null RMS domain parameter." );

        /* Filter routes by given origin into result list. */
        List routes = getRoutes( repServerName, domain );
        ListIterator iter = routes.listIterator();
        while ( iter.hasNext() )
        {
            RMSRoute route = ( RMSRoute )iter.next();
            // The RMS may return routes where this server is the destination; only routes that
            // originate here are kept, removed through the iterator to avoid a
            // ConcurrentModificationException.
            if ( !route.getOriginRS().equals( repServerName ) )
            {
                iter.remove();
            }
        }
        return routes;
    }

    /**
     * Returns the upgrade version, never more than current version.
     * @return int upgrade version or 0 if not upgrade candidate.
     */
    public int getUpgradeVersion()
    {
        return 0;
    }

    /**
     * Returns whether the route is an upgrade candidate (i.e. version
     * less than default version and active state) or not.
     * @return boolean, true is upgrade candidate, false otherwise.
     */
    public boolean isUpgradeCandidate()
    {
        return false;
    }

    /**
     * Returns boolean value whether the route needs recovery or not.
     * @return true if route needs recovery, false otherwise.
     */
    public boolean isRecoveryRequired()
    {
        return false;
    }

    /**
     * Create a direct route; does nothing under RMS control.
     * @param receiver the download receiver, not null, not empty
     * (guaranteed).
     * @param controllingRepServers list of other controlling
     * repservers, at least one (guaranteed).
     * @return always true.
     */
    public boolean createDirect( String receiver, List controllingRepServers )
    {
        return true;
    }

    /**
     * Create an indirect route; does nothing under RMS control.
     */
    public void createIndirect()
      throws SQLException
    {
    }

    /**
     * Create a direct route; does nothing under RMS control.
     * @param receiver the download receiver, not null, not empty
     * (guaranteed).
     */
    public void createDirect( String receiver ) throws SQLException
    {
    }

    /**
     * Delete the route; does nothing under RMS control.
     * @param controllingRepServers list of controlling
     * repservers, at least one not possibly more (guaranteed).
     * @param deleteTable flag to delete the partner table.
     */
    public void delete( List controllingRepServers, boolean deleteTable )
    {
    }

    /**
     * Load the status attribute of this component from the controlling
     * RMS.
     */
    public void loadStatus() throws SQLException
    {

        /* Get connection, skip if null. */
        RMSConnection conn = getDomain().getRMSConnection();
        if ( conn != null )
        {

            /* Get variant query command, skip if null. */
            int version = getDomain().getRMSVersionNumber();
            String[] args = new String[] { getControllingServer(),
              getName() };
            String command = _cmdBundle.getCommand( GET_ROUTE,
              version, args );
            Dbg.wassert( command != null,
              "Unable to get route query, RMS version: " + version );

            /* Get status query return data attached to a result set object. */
            RSMResultSet result = new RSMResultSet( conn );
            try
            {

                /* Open result set and retrieve database, skip if null. */
                result.open( command );
                if ( result.getNextRow() )
                {
                    setState( result.getColumnInt( 6 ) );
                    // Reasons are added without clearing earlier ones, so repeated loads can pile
                    // up reasons.
                    String reason = result.getColumnString( 8 );
                    if ( reason != null && reason.length() > 0 )
                    {
                        addReason( reason );
                    }
                }
            }

            /* Release resources. */
            finally
            {
                result.close();
                conn.unlock();
            }
        }
    }

    /**
     * Upgrade the route; not supported under RMS control.
     * @return boolean, always false.
     */
    public boolean upgrade()
    {
        return false;
    }

    /**
     * Alter the route password; does nothing under RMS control.
     */
    public void alterPassword( String newPassword )
      throws SQLException
    {
    }

    /**
     * Change the intermediate repserver; does nothing under RMS control.
     */
    public void changeIntermediate( String newIntermediate )
      throws SQLException
    {
    }

    /**
     * Make the route direct; does nothing under RMS control.
     */
    public void makeDirect( String receiver, String password )
      throws SQLException
    {
    }

    /**
     * Recover the route; not supported under RMS control.
     * @return boolean, always false.
     */
    public boolean recover()
    {
        return false;
    }

    /**
     * Resume the components (list of RMS components, see special note).
     * Note that this resume will very likely be applied to a list of
     * objects meaning that the batch flag has always been set already.
     * Therefore, it *must* be guaranteed that all objects of the list
     * belong to the same RMS. However, these objects are likely to be
     * implemented using different versions of the corresponding RMS
     * plug-in library.
     * @param routeList, list of routes to be resumed, not null, at least
     * one element (guaranteed).
     * @param skipTran flag to skip transaction.
     */
    public void resume( final List routeList,
      final boolean skipTran )
    {
        // A null or empty list starts no thread and does nothing.
        if ( routeList != null && routeList.size() > 0 )
        {
            String title = getName();
            // For example, with three routes and name A.B, the title built from "A.B, ..." is
            // shown.
            if ( routeList.size() > 1 )
                title += ", ...";
            title =
              BundleManager.getString( "RouteRes",
                "RESUME_DLG_TITLE", title );

            new BkgndThread( title, getDomainName(), false )
            {

                public void run()
                {
                    try
                    {
                        // The loop checks for interruption before each route, so a cancelled
                        // thread stops between routes. The first SQLException ends the loop, and
                        // the remaining routes are not resumed.
                        for ( ListIterator iter = routeList.listIterator();
                          !isInterrupted() && iter.hasNext(); )
                        {
                            RMSRoute route = ( RMSRoute )iter.next();
                            setStatus( BundleManager.getString(
                              "RouteRes",
                              "RESUME_DLG_TITLE",
                              route.getName() ) );
                            route.resume( skipTran );
                        }
                    }

                    /* Handle errors. */
                    catch ( SQLException e )
                    {
                        PluginSupport.LogErrorMessage(
                          MessageText.formatExceptionMessage( e ),
                          MessageText.formatSQLExceptionDetails( e ) );
                        setError( true );
                        setStatus( MessageText.formatExceptionMessage( e ) );
                    }

                    /* Refresh RMS status taking response times into account. */
                    RMSRoute.this.getDomain().refreshStatus();

                    /* Close. */
                    close();
                }
            }.start();
        }
    }

    /**
     * Resume the route.
     * @param skipTran flag to skip transaction.
     */
    public void resume( boolean skipTran ) throws SQLException
    {

        /* Get connection, skip if null. */
        RMSConnection conn = getDomain().getRMSConnection();
        if ( conn != null )
        {

            /* Get resume route command, skip if null. */
            int version = getDomain().getRMSVersionNumber();
            // Route name is "origin.destination", followed by the origin name. The third argument
            // is left empty unless the transaction should be skipped.
            String[] args = new String[] { getName(), getOriginRS(),
              ( skipTran ? "skip transaction" : "" ) };
            String command = _cmdBundle.getCommand( RESUME_ROUTE,
              version, args );
            Dbg.wassert( command != null,
              "Unable to get resume route command, RMS version: " + version );

            /* Get return data attached to a result set object. */
            RSMResultSet result = new RSMResultSet( conn );
            try
            {

                /* Open result set and retrieve database, skip if null. */
                result.open( command );
                if ( result.getNextRow() )
                {
                    // Only a two-column reply is logged; any other reply shape is ignored.
                    if ( result.getColumnCount() == 2 )                   
					    PluginSupport.LogInfoMessage(
					      result.getColumnString( 1 ),
					      result.getColumnString( 2 ) );
                }
            }

            /* Release resources. */
            finally
            {
                result.close();
                conn.unlock();
            }
        }

        /* No connection available, throw exception. */
        else
        {
            // Unlike getRoutes, which returns an empty list, a missing RMS connection is an error
            // here.
            throw new SQLException(
              BundleManager.getString( "ConnectionRes",
              "NULL_SERVER", getOriginRS() ), "_RSM_",
              3 );
        }
    }

    /**
     * Suspend the components (list of RMS components, see special note).
     * Note that this suspend will very likely be applied to a list of
     * objects meaning that the batch flag has always been set already.
     * Therefore, it *must* be guaranteed that all objects of the list
     * belong to the same RMS. However, these objects are likely to be
     * implemented using different versions of the corresponding RMS
     * plug-in library.
     * @param routeList list of routes to be suspend, not null, at least
     * one element (guaranteed).
     */
    public void suspend( final List routeList )
    {
        if ( routeList != null && routeList.size() > 0 )
        {
            String title = getName();
            if ( routeList.size() > 1 )
                title += ", ...";
            title =
              BundleManager.getString( "RouteRes",
                "SUSPEND_DLG_TITLE", title );

            new BkgndThread( title, getDomainName(), false )
            {

                public void run()
                {
                    try
                    {
                        // The same interrupt and first-error rules as resume(List) apply: the
                        // first SQLException ends the loop.
                        for ( ListIterator iter = routeList.listIterator();
                          !isInterrupted() && iter.hasNext(); )
                        {
                            RMSRoute route = ( RMSRoute )iter.next();
                            setStatus( BundleManager.getString(
                              "RouteRes",
                              "SUSPEND_DLG_TITLE",
                              route.getName() ) );
                            route.suspend();
                        }
                    }

                    /* Handle errors. */
                    catch ( SQLException e )
                    {
                        PluginSupport.LogErrorMessage(
                          MessageText.formatExceptionMessage( e ),
                          MessageText.formatSQLExceptionDetails( e ) );
                        setError( true );
                        setStatus( MessageText.formatExceptionMessage( e ) );
                    }

                    /* Refresh RMS status taking response times into account. */
                    RMSRoute.this.getDomain().refreshStatus();

                    /* Close. */
                    close();
                }
            }.start();
        }
    }

    /**
     * Suspend the route.
     */
    public void suspend() throws SQLException
    {

        /* Get connection, skip if null. */
        RMSConnection conn = getDomain().getRMSConnection();
        if ( conn != null )
        {

            /* Get suspend route command, skip if null. */
            int version = getDomain().getRMSVersionNumber();
            String[] args = new String[] { getName(), getOriginRS() };
            String command = _cmdBundle.getCommand( SUSPEND_ROUTE,
              version, args );
            Dbg.wassert( command != null,
              "Unable to get suspend route command, RMS version: " + version );

            /* Get return data attached to a result set object. */
            RSMResultSet result = new RSMResultSet( conn );
            try
            {

                /* Open result set and retrieve database, skip if null. */
                result.open( command );
                if ( result.getNextRow() )
                {
                    // Only a two-column reply is logged as an info message; any other shape is
                    // ignored.
                    if ( result.getColumnCount() == 2 )                    
					    PluginSupport.LogInfoMessage(
					      result.getColumnString( 1 ),
					      result.getColumnString( 2 ) );
                }
            }

            /* Release resources. */
            finally
            {
                result.close();
                conn.unlock();
            }
        }

        /* No connection available, throw exception. */
        else
        {
            // A missing RMS connection fails the suspend rather than skipping it.
            throw new SQLException(
              BundleManager.getString( "ConnectionRes",
              "NULL_SERVER", getOriginRS() ), "_RSM_",
              3 );
        }
    }

    /**
     * Returns the appropriate RCL script if the associated RMS status
     * object has.
     * @return the RCL script if the associated RMS status object has,
     * an empty string otherwise.
     */
    public String getRCLScript()
    {
        return "";
    }
}


//END -- RMSRoute
