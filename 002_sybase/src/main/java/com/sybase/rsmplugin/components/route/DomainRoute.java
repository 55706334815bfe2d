package com.sybase.rsmplugin.components.route;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.EnvStatusSO;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.components.rsthread.RSThread;
import com.sybase.rsmplugin.components.rsuser.RSUser;
import com.sybase.rsmplugin.routeupgrade.RouteUpgrade;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * This class defines a domain route. A domain route tracks the 
 * status of a route from the origin server to the destination server.
 */
public class DomainRoute extends EnvStatusSO implements Route {

    /** 
     * Constant indicating that the route does not require an 
     * upgrade.
     */
	private static final int UPGRADE_NOT_REQUIRED = 0;

    /** 
     * Constant indicating that the route requires a recovery.
     */
	private static final int RECOVERY_REQUIRED = -1;

    /** Constant indicating that a route upgrade is in progress. */
    public static final int STATUS_UPGRADE_IN_PROGRESS = 1;

    /** Constant indicating that a route upgrade is complete. */
    public static final int STATUS_UPGRADE_COMPLETE = 2;

    /** The origin server name. */
    private String _origin  = null;

    /** The destination server name. */
    private String _destination  = null;

    /** The intermediate server name. */
    private String _thru = null;

    /** The route RSI version. */
    private int _version   = 1103;
    
    /** The route username. */
    private String _username = null;

    /** The detected upgrade version; zero, less than zero, or greater than zero. */
	private int _upgradeVersion;

    /** The origin RS version. */
	private int _originVersion = 0;

    /** The origin RS site ID. */
    private int _originID;

    /** The dstination RS version. */
	private int _destVersion = 0;
	
    /** The dstination RS site ID. */
    private int _destID;

    /** Constant for the routes query. */
    private static final String GET_ROUTES = "GET_ROUTES";
    
    /** Constant for the origin routes query. */
    private static final String GET_ORIGIN_ROUTES = "GET_ORIGIN_ROUTES";
    
    /** Constant for the load route query. */
    private static final String LOAD_ROUTE = "LOAD_ROUTE";

    /** Constant for the load route status query. */
    private static final String LOAD_STATUS = "LOAD_STATUS";

    /** Constant for the check recovery status query. */
    private static final String CHECK_RECOVERY = "CHECK_RECOVERY";

    /** Constant for the check route subscriptions query. */
    private static final String CHECK_SUBS = "CHECK_SUBS";

    /** Constant for the create route query. */
    private static final String CREATE_DIRECT_ROUTE = "CREATE_DIRECT_ROUTE";

    /** Constant for the create indirect route query. */
    private static final String CREATE_INDIRECT_ROUTE = "CREATE_INDIRECT_ROUTE";

    /** Constant for the drop route query. */
    private static final String DROP_ROUTE = "DROP_ROUTE";

    /** Constant for the no wait drop route query. */
    private static final String DROP_ROUTE_NOWAIT = "DROP_ROUTE_NOWAIT";

    /** Constant for the alter password query. */
    private static final String ALTER_PWD = "ALTER_PWD";

    /** Constant for the set intermediate server query. */
    private static final String SET_INTERMEDIATE = "SET_INTERMEDIATE";

    /** Constant for the change indirect route to direct query. */
    private static final String MAKE_DIRECT = "MAKE_DIRECT";

    /** Constant for the suspend route query. */
    private static final String SUSPEND_ROUTE = "SUSPEND_ROUTE";

    /** Constant for the resume route query. */
    private static final String RESUME_ROUTE = "RESUME_ROUTE";

    /** The CommandBundle contents. */
    private static final Object[][] contents = {
    	
    	{ GET_ROUTES,        new Integer(1200),
            "rmp_routes ''{0}''"},
    
        { GET_ORIGIN_ROUTES, new Integer(1200), 
            "rmp_routes_at_origin ''{0}''"},
        
        { LOAD_ROUTE,        new Integer(1200),
            "rmp_load_route ''{0}'', ''{1}''"},
        
        { LOAD_STATUS,       new Integer(1200),
            "rmp_load_route_status ''{0}'', ''{1}''"},

        { CHECK_RECOVERY,        new Integer(1200),
            "rmp_check_route_recovery ''{0}''"},

        { CHECK_SUBS,        new Integer(1200),
            "rmp_check_route_subs ''{0}''"},

        { CREATE_DIRECT_ROUTE,
            new Integer(1200),
            "create route to \"{0}\"\n" +
            "\tset username to \"{1}\"\n" +
            "\tset password to \"{2}\""},
            
        { CREATE_INDIRECT_ROUTE, new Integer(1200),
            "create route to \"{0}\"\n" +
            "\tset next site to \"{1}\"\n"},
            
        { DROP_ROUTE,        new Integer(1200),
            "drop route to \"{0}\""},
            
        { DROP_ROUTE_NOWAIT, new Integer(1200),
            "drop route to \"{0}\" with nowait"},
            
        { ALTER_PWD,         new Integer(1200),
            "alter route to \"{0}\" set password \"{1}\""},
            
        { SET_INTERMEDIATE,  new Integer(1200),
            "alter route to \"{0}\" set next site to \"{1}\""},
            
        { MAKE_DIRECT,       new Integer(1200),
            "alter route to \"{0}\" set username \"{1}\" set password \"{2}\""},
            
        { SUSPEND_ROUTE,     new Integer(1200),
            "suspend route to \"{0}\""},
            
        { RESUME_ROUTE,      new Integer(1200),
        	"resume route to \"{0}\" {1}"},
    };
           
    /** The CommandBundle instance. */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);
       
	/** 
     * Standard constructor. 
     *
     * @param origin The source rep server name.
     * @param destination The destination rep server name.
     * @param domain The domain connection instance.
     */
	public DomainRoute(
	String origin, 
	String destination, 
	EnvDomain domain) {

		// The component name is "origin.destination", and status lookups and the status manager
		// key on it together with the class name.
		super(origin + "." + destination, domain);

		Dbg.wassert(origin != null && origin.length() > 0, 
            "Null or empty origin rep server parameter.");
		Dbg.wassert(destination != null && destination.length() > 0, 
            "Null or empty destination rep server parameter.");

		_origin = origin;
        _destination = destination;
        
        // Set the state information based on any existing status.
        StatusSO status = getDomain().getStatus(getType(), getName());
        
        if (status != null) {
            setState(status.getRSState());
            setReasons(status.getReasons());
        }
        else {
            setState(3);
        }
	}

	/**
     * Get the component type.
     * 
     * @return The component type.
     */
	public String getType() {
		// Used as the status key type, so subclasses get separate status entries.
		return this.getClass().getName();
	}

	/** 
     * Gets the route origin rep server name.
     *
     * @return The origin rep server name.
     */
	public String getOriginRS() {

		Dbg.wassert(_origin != null && _origin.length() > 0, 
            "Null or empty origin rep server name attribute.");

		return _origin;
	}

	/**
     * Get the origin RS ID.
     *
     * @return the origin RS ID.
     */
	public int getOriginID() {
		return _originID;
	}

	/**
     * Get the origin RS version number.
     *
     * @return the rep server version.
     */
	public int getOriginVersion() {
		return _originVersion;
	}


    /** 
     * Gets the route destination rep server name.
     *
     * @return The destination rep server name.
     */
	public String getDestinationRS() {

		Dbg.wassert(_destination != null && _destination.length() > 0, 
            "Null or empty distination rep name attribute.");

		return _destination;
	}

	/**
     * Get the destination RS ID.
     *
     * @return the destination RS ID.
     */
	public int getDestinationID() {
		return _destID;
	}
	
	/**
     * Get the destination RS version number.
     *
     * @return the rep server version.
     */
	public int getDestinationVersion() {
		return _destVersion;
	}

	/**
     * Gets the route intermediate rep server name.
     *
     * @return The intermediate rep server name.
     */
	public String getIntermediateRS() {
		return _thru == null ? "" : _thru;
    }

	/**
     * Sets the route intermediate rep server name.
     * 
     * @param intermediate The new intermediate rep server name.
     */
	public void setIntermediateRS(String intermediate) {
        if (intermediate != null) {
            // Blank or whitespace-only names are stored as null, so isDirect treats them as no
            // intermediate. A non-blank name is stored untrimmed.
            _thru = intermediate.trim().length() > 0 ? intermediate : null;
        }
        else {
            _thru = null;
        }
    }

	/**
     * This method determines if the route state is an error.
     *
     * @return <code>true</code> if the status is ERROR.
     */
	public boolean isError() {
		return getRSState() == 2;
	}

    /**
     * This method determines if the path to the destination
     * server is direct or indirect.
     * 
     * @return <code>true</code> if the route is direct.
     */
    public boolean isDirect() {
        // A route is direct exactly when no non-blank intermediate is set.
        return getIntermediateRS().length() == 0;
    }

	/**
     * Get the route RSI version.
     *
     * @return The route RSI version.
     */
	public int getVersion() {
		return _version;
	}

    /**
     * Sets the route RSI version.
     * 
     * @param version The new route RSI version.
     */
    public void setVersion(int version) {
        // Values below 1103 are raised to 1103; for example, a loaded 0 becomes 1103. This floor
        // also decides whether an upgrade is offered.
        _version = version < 1103 ? 1103 : version;
    }
    
    /**
     * Get the route username.
     * 
     * @return The route username.
     */
    public String getUsername() {
        return _username == null ? "" : _username;
    }
    
    /**
     * Set the route username.
     * 
     * @param username New route username.
     */
    public void setUsername(String username) {
        if (username != null) {
            // Blank names become null, and getUsername then returns "".
            _username = username.trim().length() > 0 ? username : null;
        }
        else {
            _username = null;
        }
    }

    /**
     * Get the route state string, suitable for
     * human use.
     * 
     * @return The state string.
     */
    public String getStateString() {
    	String s;
        if (isUp()) {
            // A warning state is shown as unknown; any other state that is not up is shown as
            // suspended, including error.
            s = BundleManager.getString("RouteRes", "ACTIVE_STATE");
        } 
        else {
        	if (isWarning()) {
        		s = BundleManager.getString("RouteRes", "UNKNOWN_STATE");
        	}
        	else {
        		s = BundleManager.getString("RouteRes", "SUSPENDED_STATE");
        	}
        }
        return s;
    }

    /**
     * Get the number of properties.
     * 
     * @return The number of properties.
     */
    public int getColumnCount() {
        return 3;
    }
    
    /**
     * Return the property value. The specified column number 
     * determines the property to be returned.
     * 
     * @param column The property (column) number.
     * @return The property value.
     */
    public Object getValueAt(int column) {
        String value = "";

        // Columns outside 0 to 2 return "" and do not throw.
        switch (column) {
            case 0:
                value = getDestinationRS();
                break;

            case 1:
                value = String.valueOf(getVersion());
                break;

            case 2:
            	value = getUpgradeStatus();
            	break;
        }
        return value;
    }

    /**
     * This method has no effect; domain route properties
     * are not editable.
     * 
     * @param value The new property value.
     * @param column The property (column) number.
     */
    public void setValueAt(Object value, int column) {
    }
    

    /** 
     * Gets a list of all routes for the specified rep server.
     *
     * @param repServer The origin rep server name.
     * @param domain The domain connection instance.
     * @return A list of domain routes.
     * @see EnvDomain#getConnection(String)
     * @throws SQLException if SQL operations do not complete normally.
     */
	public static List getRoutes(String repServer, EnvDomain domain)
        throws SQLException {

        Dbg.wassert(repServer != null && repServer.length() > 0,
            "Null or empty rep server name parameter.");
        Dbg.wassert(domain != null, "Null domain connnection parameter.");

		ArrayList list = new ArrayList();
        RSMConnection conn = domain.getRSSD(repServer);

		// When there is no RSSD connection the result is an empty list and no exception is raised.
		if (conn != null) {
			int version = domain.getVersionNumber(repServer);
			String command = _cmdBundle.getCommand(GET_ROUTES, version, repServer);

            Dbg.wassert(command != null, 
                "Unable to get route query, repserver version: " + version);

            RSMResultSet rs = new RSMResultSet(conn);
            
            try {
                rs.open(command);

                while (rs.getNextRow()) {
                    String origin = rs.getColumnString(1);
                    String through = rs.getColumnString(2);
                    String dest = rs.getColumnString(3);
        
                    // Rows with a missing origin or destination are skipped rather than failing
                    // the whole list.
                    if (origin != null && origin.length() > 0 &&
                        dest != null && dest.length() > 0) {
                        
                        DomainRoute sp = new DomainRoute(origin, dest, domain);
        
                        // The query reports a direct route with the through column equal to the
                        // destination; only a different value is recorded as an intermediate. A
                        // null through column would throw here.
                        if (!through.equals(dest)) {
                        	sp.setIntermediateRS(through);
                        }
        
                        list.add(sp);
                    }
                }
            }
            finally {
                rs.close();
                // Each RSSD connection is unlocked in finally so a failed query does not leave it
                // held.
                conn.unlock();
            }
        }
		return list;
	}
    
    /**
     * Gets a list of all routes originating in the specified 
     * rep server.
     * 
     * @param repServer The origin rep server name.
     * @param domain The domain connection instance.
     * @return A list of domain routes.
     * @see EnvDomain#getConnection(String)
     * @throws SQLException if SQL operations do not complete normally.
     */
    public static List getOriginRoutes(String repServer, EnvDomain domain)
        throws SQLException {

        Dbg.wassert(repServer != null && repServer.length() > 0,
            "Null or empty rep server name parameter.");
        Dbg.wassert(domain != null, "Null domain connnection parameter.");

        ArrayList list = new ArrayList();
        RSMConnection conn = domain.getRSSD(repServer);
        
        if (conn != null) {
        	
            int version = domain.getVersionNumber(repServer);
            String command = _cmdBundle.getCommand(GET_ORIGIN_ROUTES, version, repServer);
            
            Dbg.wassert(command != null, "Unable to get route query, repserver version: " + version);

            RSMResultSet rs = new RSMResultSet(conn);
            
            try {
                rs.open(command);

                while (rs.getNextRow()) {
                	String origin = rs.getColumnString(1);
                	String through = rs.getColumnString(2);
                	String dest = rs.getColumnString(3);
                
                	if (origin != null && origin.length() > 0 && dest != null && dest.length() > 0) {
                		DomainRoute sp = new DomainRoute(origin, dest, domain);
                		
                		if (!through.equals(dest)) {
                			sp.setIntermediateRS(through);
                		}		
                		list.add(sp);
                	}
                }
            }
            finally {
                rs.close();
                conn.unlock();
            }
        }
        return list;
    }

	/** 
     * Creates a direct route.
     *
     * @param password The password to use.
     * @param summary A list to return the command summary.
     * @return <code>true</code> if the create completed normally;
     * <code>false</code> otherwise.
     */
    public boolean createDirect(String password, List summary) {
    
        Dbg.wassert(summary != null, "Null summary list parameter.");
    
        boolean created = true;

        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
        Dbg.wassert(factory != null, 
            "Cannot retrieve semantic factory - domain name: " +
            getDomainName());
    
        // Create the user if required.
        
        try {
            // The user is looked up at the destination; it is created there only if no user with
            // the route username exists yet.
            boolean found = false;
            ListIterator li = factory.getRSUsers(getDestinationRS()).listIterator();

            while (!found && li.hasNext()) {
                RSUser user = (RSUser) li.next();
                
                if (user.getName().equals(getUsername())) {
                    found = true;
                }
            }

            if (!found) {
                summary.add("I. " + 
                    BundleManager.getString("RouteRes", "CMD_SUM_CREATE_USER", getUsername()));
                
                RSUser user = factory.getRSUser(getUsername(), getDestinationRS());

                user.setPassword(password);
                user.setSourcePermission(true);
                user.create();
            }
            else {
                summary.add("W. " + 
                    BundleManager.getString("RouteRes", "CMD_SUM_USER_EXISTS", getUsername()));
            }
        }
        catch (SQLException ex) {
            String msg = MessageText.formatExceptionMessage(ex);
            
            PluginSupport.LogErrorMessage(msg, MessageText.formatSQLExceptionDetails(ex));
    
            summary.add("E. " + msg);
        }

        // Create the route.

        try {
            summary.add("I. " + 
                BundleManager.getString("RouteRes", "CMD_SUM_CREATE_DIRECT", getName()));
            
            // Only the route creation result decides the return value. Summary lines are prefixed
            // I., W. or E. for information, warning and error.
            createDirect(password);
        }
        catch (SQLException ex) {
            String msg = MessageText.formatExceptionMessage(ex);

            PluginSupport.LogErrorMessage(msg, MessageText.formatSQLExceptionDetails(ex));

            summary.add("E. " + msg);

            created = false;
        }
        return created;
    }

	/** 
     * Creates a direct route.
     *
     * @param password The password to use.
     * @see EnvDomain#getConnection(String)
     * @throws SQLException if SQL operations do not complete normally.
     */
    public void createDirect(String password) throws SQLException {

		RSMConnection conn = getDomain().getConnection(getOriginRS());

		if (conn != null) {
			int version = conn.getVersionNumber();
			String arg[] = { getDestinationRS(), getUsername(), password};
			String command = _cmdBundle.getCommand(CREATE_DIRECT_ROUTE, version, arg);

            Dbg.wassert(command != null, 
                "Unable to get create command, repserver version: " + version);

			try {
                conn.execute(command);
            }
            finally {
                conn.unlock();
            }
		}
		else {
			// Without a connection to the origin the command cannot run, so this is reported as an
			// SQLException with state "_RSM_" and code 3, matching the other commands.
			throw new SQLException(
                BundleManager.getString("ConnectionRes", "NULL_SERVER", getOriginRS()),
                "_RSM_", 
                3);
		}
	}

	/**
	 * Creates an indirect route.
	 * 
	 * @throws SQLException if SQL operations do not complete normally.
     * @see EnvDomain#getConnection(String)
	 */
	public void createIndirect() throws SQLException {
		RSMConnection c = getDomain().getConnection(getOriginRS());
		if (c != null) {
			int version = c.getVersionNumber();
			String arg[] = {getDestinationRS(), getIntermediateRS()};
			String command = _cmdBundle.getCommand(CREATE_INDIRECT_ROUTE, version, arg);
			
			Dbg.wassert(command != null, "Unable to get create command, repserver version: " + version);
			
			try {
				c.execute(command);
			}
			finally {
				c.unlock();
			}
		}
		else {
			throw new SQLException(
					BundleManager.getString("ConnectionRes", "NULL_SERVER", getOriginRS()),
					"_RSM_", 3);
		}	
	}
	
    /**
     * Drops the all routes in the route list.
     * 
     * @param routes The routes to drop.
     * @param nowait Set to <code>true</code> to drop the routes
     * using the no wait option.
     */
    public void delete(final List routes, final boolean nowait) {
        if (routes != null && routes.size() > 0) {
            final String titleText = 
                BundleManager.getString("RouteRes", "DELETE_BKGND_TITLE");

            new BkgndThread(titleText, getDomainName()) {
                public void run() {
                    
                    ArrayList deletedItems = new ArrayList(routes.size());
                    // The title uses the first route's name and adds ", ..." when there are more;
                    // for three routes it reads "A.B, ...". The list is known to be non-empty at
                    // this point.
                    String trgName = ((DomainRoute) routes.get(0)).getName();

                    if (routes.size() > 1) {
                        trgName = trgName + ", ...";
                    }

                    try {
                    	setStatus(BundleManager.getString("RouteRes", "DELETE_ROUTE", trgName));
                        
                        // Drop the routes.

                        ListIterator li = routes.listIterator();
                        
                        // An interrupt during the drop phase skips the remaining drops, and the
                        // monitor loop that follows ends at once.
                        while (!isInterrupted() && li.hasNext()) {
                            DomainRoute sp = (DomainRoute) li.next();
                            sp.drop(nowait);
                        }

                        // Monitor the status of the dropped routes.

                        setStatus(BundleManager.getString("RouteRes", "DELETE_MONITORING", trgName));

                        // Polls every 5 seconds until every dropped route is gone from the
                        // rs_routes of both ends (state -1 at origin and destination). The loop
                        // ends only when it is interrupted or the list is empty, so a route that
                        // never disappears keeps the thread running. Routes are removed from the
                        // caller's list as they finish.
                        while (!isInterrupted() && routes.size() > 0) {
                        	Thread.sleep(5000);			

                        	li = routes.listIterator();
                            
                            while (!isInterrupted() && li.hasNext()) {
                                DomainRoute sp = (DomainRoute) li.next();
                                int status[] = new int[2];

                                // The destination is queried only after the origin reports the
                                // route gone. Both queries use the same array, so the destination
                                // result overwrites the origin result.
                                sp.checkStatus(sp.getOriginRS(), status);
                                
                                if (status[0] == -1) {
                                    sp.checkStatus(sp.getDestinationRS(), status);

                                    if (status[0] == -1) {
                                    	
                                        // Drop the status object entry from the status manager.
                                        
                                        StatusManager.delete(
                                            sp.getDomainName(), sp.getType(), sp.getName());
                                        
                                        deletedItems.add(sp.getName());

                                        // Remove from the list.

                                        li.remove();
                                    }
                                }
                            }
                        }
                    }
                    catch (SQLException ex) {
                        PluginSupport.LogErrorMessage(
                            MessageText.formatExceptionMessage(ex),
                            MessageText.formatSQLExceptionDetails(ex));

                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(ex));
                    }
                    catch (InterruptedException ex) {
                        // Restores the interrupt flag so close() still sees it. Interruption does
                        // not set the error flag, so the completion message still lists whatever
                        // was deleted before the interrupt.
                        Thread.currentThread().interrupt();
                    }

                    // The summary is logged only when no SQL error occurred. It names just the
                    // routes confirmed gone, not every route a drop was issued for.
                    if (!errorOccurred()) {
                        setStatus(
                            BundleManager.getString("RouteRes", "DELETE_LOG_MSG", 
                            CollectionUtility.toString(deletedItems, ", ")));
                    }
                    
                    DomainRoute.this.getDomain().refreshStatus();
                    close();
                }
            }.start();
        }
    }

    /** 
     * Drops the route.
     *
     * @param nowait Set to <code>true</code> to drop the routes
     * using the no wait option.
     * @see EnvDomain#getConnection(String)
     * @throws SQLException if SQL operations do not complete normally.
     */
    protected void drop(boolean nowait) throws SQLException {

		RSMConnection conn = getDomain().getConnection(getOriginRS());
        if (conn != null) {
            int version = conn.getVersionNumber();
            String command = null;

            if (nowait) {
                command = _cmdBundle.getCommand(DROP_ROUTE_NOWAIT, version, getDestinationRS());
            }
            else {
                command = _cmdBundle.getCommand(DROP_ROUTE, version, getDestinationRS());
            }

            Dbg.wassert(command != null, 
                "Unable to get drop command, repserver version: " + version);

            try {
                conn.execute(command);
	        }
            finally {
	            conn.unlock();
            }
		}
		else {
			throw new SQLException(
                BundleManager.getString("ConnectionRes", "NULL_SERVER", getOriginRS()),
                "_RSM_", 
                3);
		}
    }

    /**
     * Loads/refreshes the route status and dependencies.
     * 
     * @throws SQLException if SQL operations are not successful.
     */
    public void loadStatus() throws SQLException {
        StatusSO status = getDomain().getStatus(getType(), getName());

        if (status != null) {
            setState(status.getRSState());
            setReasons(status.getReasons());
        }
        else {
            setState(3);
        }
    }


	/**
     * This method loads the server's configuration properties.
     * This method does not load or retrieve the status of the 
     * route.
     * 
     * @see EnvDomain#getConnection(String)
     * @throws SQLException if SQL operations do not complete normally.
     */
	public void loadProperties() throws SQLException {

		// The username and RSI version come from the origin's RSSD, while the flag bits come from
		// column 3 of the same query run against the destination's RSSD. The two lookups are
		// independent, and either can be skipped when its RSSD connection is null.
		RSMConnection conn = getDomain().getRSSD(getOriginRS());
		
        if (conn != null) {
        	
            int version = getDomain().getVersionNumber(getOriginRS());
			String arg[] = { getOriginRS(), getDestinationRS()};
			String command = _cmdBundle.getCommand(LOAD_ROUTE, version, arg);

            Dbg.wassert(command != null, 
                "Unable to load route details, repserver version: " + version);

			RSMResultSet rs = new RSMResultSet(conn);

            try {
                rs.open(command);

                if (rs.getNextRow()) {
                    setUsername(rs.getColumnString(1));
                    setVersion(rs.getColumnInt(2));
                }
            }
            finally {
                rs.close();
				conn.unlock();
			}
		}
		
		// Stays 0 when the destination RSSD is unavailable or its query fails, which clears both
		// the recovery bit and the suppress bit, so only the version comparison decides the
		// result.
		int rowVersion = 0;

		RSMConnection connDest = getDomain().getRSSD(getDestinationRS());
		if (connDest != null) {
			
		    int version = getDomain().getVersionNumber(getDestinationRS());
            String arg[] = { getOriginRS(), getDestinationRS()};
            String command = _cmdBundle.getCommand(LOAD_ROUTE, version, arg);

            Dbg.wassert(command != null, 
                "Unable to load route details, repserver version: " + version);

            RSMResultSet rs = new RSMResultSet(connDest);

			// Exceptions from the destination query are ignored.
			
			try {
				rs.open(command);

				if (rs.getNextRow()) {
					rowVersion = rs.getColumnInt(3);	
				}
			}
			catch (SQLException ex) {		
			}
			finally {
				rs.close();
				connDest.unlock();
			}		
		}
		
		// Get rep server info.
		
		_upgradeVersion = UPGRADE_NOT_REQUIRED;
		_originVersion = 0;
		_originID = 0;
		_destVersion = 0;
		_destID = 0;
		
	    ListIterator li = PluginSupport.getSemanticFactory(getDomainName()).getRepServers().listIterator();
	    
	    while (li.hasNext()) {       
            RepServer rs = (RepServer) li.next();

            // Extract rep server node for the appropriate route source/destination
            
            try {
            	if (rs.getName().equals(getOriginRS())) {
            		rs.loadProperties();
            		_originID = rs.getSiteID();
    				_originVersion = rs.getSiteVersion();
            	}
            	else if (rs.getName().equals(getDestinationRS())) {
            		rs.loadProperties();
            		_destID = rs.getSiteID();
	                _destVersion = rs.getSiteVersion();
            	}
            } catch (SQLException ex) {}
	    }
	    
		// If the source or destination version is not available,
		// no upgrade is reported.
		
		if (_originVersion == 0 || _destVersion == 0) {
			_upgradeVersion = UPGRADE_NOT_REQUIRED;
		}
		else {	
			// Bit 1 of the destination's row version takes precedence over everything else: when
			// it is set, a recovery is reported whatever the other bits and versions are. This
			// check runs only when both site versions were found, so a recovery flag is hidden
			// when either server is missing from the factory list or its properties failed to
			// load.
			if ((rowVersion & 1) == 1) {
				_upgradeVersion = RECOVERY_REQUIRED;
			}		
			else {
				// Bit 2 of the destination row version suppresses the upgrade.
				
				if ((rowVersion & 2) == 2) {
					// No-op
				}
				else if (getVersion() < (_originVersion < _destVersion ? _originVersion : _destVersion)) {
					this._upgradeVersion = _originVersion < _destVersion ? _originVersion : _destVersion;
				}
			}
		}

		// Runs last, after the route-specific fields are set, so the base class sees the finished
		// values.
		super.loadProperties();
	}

    /**
     * Get the route upgrade version.
     * 
     * @return The route upgrade version.
     */
	public int getUpgradeVersion() {
		return _upgradeVersion;
	}

	/**
     * Determines if the route is a candidate for upgrade.
     * 
     * @return <code>true</code> if the route is a candidate for upgrade.
     */
	public boolean isUpgradeCandidate() {
		// Only positive versions count as candidates; the recovery value -1 and the value 0 do
		// not.
		return getUpgradeVersion() > UPGRADE_NOT_REQUIRED;
	}

	/**
     * Determines if a route upgrade recovery is required.
     * 
     * @return <code>true</code> if a route upgrade recovery is required.
     */
	public boolean isRecoveryRequired() {
		return getUpgradeVersion() == RECOVERY_REQUIRED;
	}

    /**
     * Get the route upgrade status string representation.
     * 
     * @return The route upgrade status string.
     */
    public String getUpgradeStatus() {
    	String status = "";
    	
    	if (isUpgradeCandidate()) {
    		status = BundleManager.getString("RouteUpgradeRes", 
    			"ROUTE_UPGRADE_STATUS", String.valueOf(getUpgradeVersion()));
    	}
    	else if (isRecoveryRequired()) {
    		status = BundleManager.getString("RouteUpgradeRes", "ROUTE_RECOVERY_STATUS");
    	}
    	return status;
    }
    
	/**
	 * The method computes the status of the route based on the status 
     * of the rep server threads in the list and row values in the rs_routes 
     * tables. 
     * 
     * @param servers The list of rep server threads.
	 */
	public void monitor(List servers) {

        Dbg.wassert(servers != null, "Null thread SO list parameter.");
        
        // The state is reset to up with no reasons, and later checks only lower it. A later
        // setState(2) or setState(3) simply overwrites it, so the last check to run decides
        // whether the final state is 2 or 3.
        setState(5);
        clearReasons();
        
        boolean routeIsDown = false;
        
        // Check whether the route thread to the destination server
        // is down or suspended.

        boolean found = false;

        ListIterator li = servers.listIterator();        
		// Only the first route thread whose component name matches the destination is examined. If
		// no such thread is listed, the route is not treated as down.
		while (!found && li.hasNext()) {
            RSThread sender = (RSThread) li.next();
            
            if (sender.getComponentName().equals(getDestinationRS()) && sender.isRoute()) {
                if (sender.isDown() || sender.isSuspended()) {    
                    routeIsDown = true;
                }
                found = true;
            }
        } 

		// Retrieve the route status from the rep server system tables.
		
		retrieveStatus(routeIsDown);
        
        // Applied after retrieveStatus, so a down sender thread always ends in state 2, even if
        // the rs_routes checks set state 3.
        if (routeIsDown) {
        	setState(2);
            addReason(BundleManager.getString("RouteRes", "ROUTE_DOWN", getDestinationRS()));
        }
	}
	
	/**
     * Retrieve the route status from the origin and destination
     * rep servers.
     * 
     * @param routeIsDown Indicates the route state for the 
     * destination server.
     */
	protected void retrieveStatus(boolean routeIsDown) {
        try {
            int status[] = new int[2];

            checkStatus(getOriginRS(), status);
        
            Dbg.trace(256, "Route " + getName() +
                " origin status from rs_routes:" + 
                " state = " + String.valueOf(status[0]) +
                " suspended = " + String.valueOf(status[1]));
            
            switch (status[0]) {
                
                // State not available due to error.
                
                case -1:
                    setState(3);
                    addReason(BundleManager.getString("RouteRes", "ROUTE_UNKNOWN", getOriginRS()));
                    break;
                
                // Invalid
                
                case 0:
                    setState(2);
                    addReason(BundleManager.getString("RouteRes", "INVALID_ROUTE", getName()));
                    break;
                
                // Create in progress.
                
                case 1:
                    setState(2);
                    addReason(BundleManager.getString("RouteRes", "CREATE_IN_PROGRESS", getName()));
                    break;
                
                // Active.
                    
                case 2:
                    if (!routeIsDown) {
                        if (status[1] == 1) {
                            setState(2);
                            addReason(BundleManager.getString("RouteRes", "SUSPENDED_AT_ORIGIN", getName()));
                        }
                    }
                    break;
                
                // Drop in progress.
                    
                case 3:
                    setState(2);
                    addReason(BundleManager.getString("RouteRes", "DROP_IN_PROGRESS", getName()));
                    break;
                    
                // Drop nowait in progress.    
                    
                case 4:
                    setState(2);
                    addReason(BundleManager.getString("RouteRes", "DROP_NOWAIT_IN_PROGRESS", getName()));
                    break;
                    
                // Altering route definition.    
                case 5:
                    setState(2);
                    addReason(BundleManager.getString("RouteRes", "ALTERING_ROUTE", getName()));
                    break;
            }

	       	// Check the destination only while the route is still up.

	       	if (!routeIsDown && getRSState() == 5) {

		    	checkStatus(getDestinationRS(), status);
		    	
		       	Dbg.trace(256, "Route " + getName() +
		           	" destination status from rs_routes:" + 
		               " state = " + String.valueOf(status[0]) +
		               " suspended = " + String.valueOf(status[1]));
		                
		       	// Unlike the origin switch, any state other than -1 or 2 at the destination counts
		       	// as not active.
		       	switch (status[0]) {
		               
		           	// State not available due to error.
		               
		       		case -1:
		       			setState(3);
		       			addReason(BundleManager.getString("RouteRes", "ROUTE_UNKNOWN", getDestinationRS()));
		       			break;
		               
		           	// Active.
		                   
		           	case 2:
		           		if (status[1] == 1) {
		           			setState(2);
		           			addReason(BundleManager.getString("RouteRes", "SUSPENDED_AT_DEST", getName()));
		           		}
		           		break;
		               
		           	default:
		           		setState(2);
		           		addReason(BundleManager.getString("RouteRes", "NOT_ACTIVE_AT_DEST", getName()));
		           		break;
		       	}
	       	}
            
            // Check the recovery status.

            checkRecoveryStatus(status);

            Dbg.trace(256, "Route " + getName() +
                " origin recovery status from rs_recovery:" + 
                " state = " + String.valueOf(status[0]) +
                " action = " + String.valueOf(status[1]));
            
            // Action 1 is read as a create in recovery and action 2 as a drop. States not listed
            // here leave the state unchanged.
            if (status[1] == 1) {
                switch (status[0]) {

                    // State not available due to error.
                    
                    case -1:
                        setState(3);
                        addReason(BundleManager.getString("RouteRes", "ROUTE_UNKNOWN", getOriginRS()));
                        break;
                        
                    case 1:
                        setState(2);
                        addReason(BundleManager.getString("RouteRes", "NOT_SENT_CREATE", getName()));
                        break;
                    
                    case 4:
                        setState(2);
                        addReason(BundleManager.getString("RouteRes", "WAIT_FOR_CREATE", getName()));
                        break;
                    
                    case 5:
                        setState(2);
                        addReason(BundleManager.getString("RouteRes", "DELIVER_CREATE", getName()));
                        break;
                    }
            } 
            else if (status[1] == 2) {
                switch (status[0]) {
                	
                    // State not available due to error.
                    
                    case -1:
	                    setState(3);
	                    addReason(BundleManager.getString("RouteRes", "ROUTE_UNKNOWN", getOriginRS()));
	                    break;
	                	
                    case 1:
                        setState(2);
                        addReason(BundleManager.getString("RouteRes", "DROP_SYS_TABLES", getName()));
                        break;

                    case 2:
                        setState(2);
                        addReason(BundleManager.getString("RouteRes", "WAIT_DROP_SYS_TABLES", getName()));
                        break;

                    case 3:
                        setState(2);
                        addReason(BundleManager.getString("RouteRes", "NOT_SENT_DROP", getName()));
                        break;

                    case 4:
                        setState(2);
                        addReason(BundleManager.getString("RouteRes", "DROP_IN_QUEUE", getName()));
                        break;

                    case 5:
                        setState(2);
                        addReason(BundleManager.getString("RouteRes", "WAIT_FOR_DROP", getName()));
                        break;
                }
            }
        }
        catch (SQLException ex) {
            setState(2);
            addReason(MessageText.formatExceptionMessage(ex));
            
            PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(ex), 
                MessageText.formatSQLExceptionDetails(ex));
        }
	}
    
	/**
     * Checks the status of the route. This implementation does
     * not detect intermediate states from the rs_recovery table.
     * 
     * @param repServer The rep server name.
     * @param status The status to be set.
     * @throws SQLException if SQL operations do not complete normally.
	 */
	protected void checkStatus(String repServer, int status[]) throws SQLException {

        Dbg.wassert(repServer != null && repServer.length() > 0, 
            "Null or empty replication server parameter.");

        Dbg.wassert(status != null, "Null route status parameter.");
        
        // -1 means no row or no RSSD connection; callers treat it as state unavailable. Suspended
        // defaults to 0 in that case.
        int state = -1;
        int suspended = 0;
        RSMConnection c = getDomain().getRSSD(repServer);

        if (c != null) {
		    int version = getDomain().getVersionNumber(repServer);
            // The query always names origin then destination, whichever server's RSSD is being
            // asked, so the same route row is looked up at both ends.
            String arg[] = { getOriginRS(), getDestinationRS() };
            String command = _cmdBundle.getCommand(LOAD_STATUS, version, arg);

            Dbg.wassert(command != null, 
                "Unable to load the status, repserver version: " + version);

            RSMResultSet rs = new RSMResultSet(c);

            try {
            	
                rs.open(command);
			
                if (rs.getNextRow()) {
                    state = rs.getColumnInt(1);
                    suspended = rs.getColumnInt(2);
                }
            }
            finally {
                rs.close();
                c.unlock();
            }
        }
        status[0] = state;
        status[1] = suspended;
	}


	/**
     * Checks the connection recover state for the route.
     * 
     * @param status Array to hold the status.
     * @throws SQLException if SQL operations do not complete normally.
	 */
	protected void checkRecoveryStatus(int status[]) throws SQLException {
        
        // Same convention as checkStatus: -1 when there is no RSSD connection or no recovery row,
        // and the action defaults to 0.
        int state = -1;
        int action = 0;
        RSMConnection c = getDomain().getRSSD(getOriginRS());

        if (c != null) {
		    int version = getDomain().getVersionNumber(getOriginRS());
            String command = _cmdBundle.getCommand(CHECK_RECOVERY, version, getDestinationRS());
            
            Dbg.wassert(command != null, 
                "Unable to check the recovery status, repserver version: " + version);

            RSMResultSet rs = new RSMResultSet(c);

            try {
                rs.open(command);

                if (rs.getNextRow()) {
                    state = rs.getColumnInt(1);
                    action = rs.getColumnInt(2);
                }
            }
            finally {
            	rs.close();
                c.unlock();
            }
        }
        status[0] = state;
        status[1] = action;
    }
	
	
    /**
     * Changes the password for the route.
     * 
     * @param password The new password to assign.
     * @see EnvDomain#getConnection(String)
     * @throws SQLException if SQL operations do not complete normally.
     */
	public void alterPassword(String password) throws SQLException {

        Dbg.wassert(isDirect(), "Attempting to alter the password of an indirect route.");

		RSMConnection conn = getDomain().getConnection(getOriginRS());

		if (conn != null) {
			int version = conn.getVersionNumber();
			// A null password is sent as an empty string in the quoted command.
			String arg[] = { getDestinationRS(), (password == null ? "" : password) };
			String command = _cmdBundle.getCommand(ALTER_PWD, version, arg);

            Dbg.wassert(command != null, 
                "Unable to get alter password command, repserver version: " + version);

			try {
                conn.execute(command);
            }
            finally {
                conn.unlock();
            }
		}
		else {
			throw new SQLException(
                BundleManager.getString("ConnectionRes", "NULL_SERVER", getOriginRS()),
                "_RSM_", 
                3);
		}
	}

	/**
     * Changes the next site for the route. 
     * 
     * @param intermediate The new intermediate rep server.
     * @throws SQLException if SQL operations do not complete normally.
     * @see EnvDomain#getConnection(String)
	 */
	public void changeIntermediate(String intermediate) throws SQLException {
        Dbg.wassert(intermediate != null && intermediate.length() > 0,
            "Null or empty intermediate rep server parameter.");

		RSMConnection conn = getDomain().getConnection(getOriginRS());
		if (conn != null) {
			int version = conn.getVersionNumber();
			String arg[] = { getDestinationRS(), intermediate };			
			String command = _cmdBundle.getCommand(SET_INTERMEDIATE, version, arg);

            Dbg.wassert(command != null, 
                "Unable to get alter next site command, repserver version: " + version);

			try {
                conn.execute(command);
            }
            finally {
                conn.unlock();
            }
		}
		else {
			throw new SQLException(
                BundleManager.getString("ConnectionRes", "NULL_SERVER", getOriginRS()),
                "_RSM_", 
                3);
		}
	}

    /** 
     * Changes an indirect route to a direct route.
     * 
     * @param user The username to assign to the route.
     * @param password The password to assign to the route.
     * @see EnvDomain#getConnection(String)
     * @throws SQLException if SQL operations do not complete normally.
     */
	public void makeDirect(String user, String password) throws SQLException {
	
        Dbg.wassert(user != null && user.length() > 0, "Null or empty username parameter.");
        Dbg.wassert(!isDirect(), "Attempting to change an direct route to an direct route.");

		RSMConnection conn = getDomain().getConnection(getOriginRS());
		if (conn != null) {
			int version = conn.getVersionNumber();
			String arg[] = { getDestinationRS(), user, (password == null ? "" : password) };
			String command = _cmdBundle.getCommand(MAKE_DIRECT, version, arg);

            Dbg.wassert(command != null, 
                "Unable to get alter user, password command, repserver version: " + version);

			try {
                conn.execute(command);
            }
            finally {
                conn.unlock();
            }
		}
		else {
			throw new SQLException(
                BundleManager.getString("ConnectionRes", "NULL_SERVER", getOriginRS()),
                "_RSM_", 
                3);
		}
	}

	/** 
     * Suspend the routes in the list.
     *
     * @param routes The list of routes to suspend.
     */
    public void suspend(final List routes) {
        if (routes != null && routes.size() > 0) {
            String targetName = getName();

            if (routes.size() > 1) {
                targetName = targetName + ", ...";
            } 

            final String titleText = BundleManager.getString("RouteRes", 
                "SUSPEND_DLG_TITLE", targetName);

            new BkgndThread(titleText, getDomainName(), false) {
                public void run() {
                    try {
                        ListIterator li = routes.listIterator();
                        
                        while (!isInterrupted() && li.hasNext()) {
                            DomainRoute sp = (DomainRoute) li.next();

                            setStatus(BundleManager.getString("RouteRes", 
                                "SUSPEND_DLG_TITLE", sp.getName()));

                            sp.suspend();
                        }
                    }
                    catch (SQLException ex) {
                        PluginSupport.LogErrorMessage(
                            MessageText.formatExceptionMessage(ex),
                            MessageText.formatSQLExceptionDetails(ex));

                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(ex));
                    }

                    DomainRoute.this.getDomain().refreshStatus();
                    close();
                }
            }.start();
        }
    }

    /** 
     * Suspends the route.
     * 
     * @throws SQLException if SQL operations do not complete normally.
     */
    public void suspend() throws SQLException {
    	
        RSMConnection conn = getDomain().getConnection(getOriginRS());
        
        if (conn != null) {
        	
            int version = conn.getVersionNumber();
            String command = _cmdBundle.getCommand(SUSPEND_ROUTE, version, getDestinationRS());
            
            Dbg.wassert(command != null, 
                "Unable to get suspend route command, repserver version: " + version);
            
            try {
                conn.execute(command);
            }
            finally {
                conn.unlock();
            }
        }
        else {
            throw new SQLException(
                BundleManager.getString("ConnectionRes", "NULL_SERVER", getOriginRS()),
                "_RSM_", 
                3);
        }
    }
    
    /** 
     * Resumes the routes in the list.
     *
     * @param routes The list of routes to resume.
     * @param skip Skip the transaction with large message.
     */
    public void resume(final List routes, final boolean skip) {
        
    	if (routes != null && routes.size() > 0) {
            
    		String targetName = getName();
            
            if (routes.size() > 1) {
                targetName = targetName + ", ...";
            } 
            
            final String titleText = BundleManager.getString("RouteRes", "RESUME_DLG_TITLE", targetName);
            
            new BkgndThread(titleText, getDomainName(), false) {
                public void run() {
                	
                    try {
                        ListIterator li = routes.listIterator();
                        
                        while (!isInterrupted() && li.hasNext()) {
                            DomainRoute sp = (DomainRoute) li.next();
                            setStatus(BundleManager.getString("RouteRes", "RESUME_DLG_TITLE", 
                                sp.getName()));
                            sp.resume(skip);
                        }
                    }
                    catch (SQLException ex) {
                        PluginSupport.LogErrorMessage(
                            MessageText.formatExceptionMessage(ex),
                            MessageText.formatSQLExceptionDetails(ex));

                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(ex));
                    }

                    DomainRoute.this.getDomain().refreshStatus();
                    close();
                }
            }.start();
        }
    }
    
    /** 
     * Resumes the route.
     * 
     * @param skip Skip the transaction with large message.
     * @throws SQLException if SQL operations do not complete normally.
     */
    public void resume(boolean skip) throws SQLException {
    	
        RSMConnection conn = getDomain().getConnection(getOriginRS());
        
        if (conn != null) {
        	
            int version = conn.getVersionNumber();
            // The skip option is inserted as trailing text of the resume command; when false, the
            // command ends with an empty argument.
            String arg[] = { getDestinationRS(), (skip) ? "skip transaction with large message" : "" };
            String command = _cmdBundle.getCommand(RESUME_ROUTE, version, arg);
            
            Dbg.wassert(command != null, 
                "Unable to get resume route command, repserver version: " + version);
            
            try {
                conn.execute(command);
            }
            finally {
                conn.unlock();
            }
        }
        else {
            throw new SQLException(
                BundleManager.getString("ConnectionRes", "NULL_SERVER", getOriginRS()),
                "_RSM_", 
                3);
        }
    }
    
    /** 
     * Get the rep server Replication Command Language script
     * to recreate the route definition; password information 
     * is masked. The RCL script comprises the create statement 
     * and any route paremeters.
     *
     * @return The RCL script; a message results in the case of an 
     * exception.
     */
    public String getRCLScript() {
        String cmd = "";

        try {
            if (isDirect()) {            
            	
            	// Reloaded so the username in the script is current. The password is always
            	// masked.
            	loadProperties();
            	
            	int version = getDomain().getVersionNumber(getOriginRS());
                String arg[] = { getDestinationRS(), getUsername(), "********" };                
                cmd = _cmdBundle.getCommand(CREATE_DIRECT_ROUTE, version, arg);
            }
            else {
                int version = getDomain().getVersionNumber(getOriginRS());
                String arg[] = { getDestinationRS(), getIntermediateRS() };
                cmd = _cmdBundle.getCommand(CREATE_INDIRECT_ROUTE, version, arg);
            }

            cmd =
                "-- Create route from " + getOriginRS() + " to " +
                getDestinationRS() + "\n" + cmd;

            String routeParmsCmd = "";

            // Generate the route parameter setting commands.
            
            List paramsList = PluginSupport.getSemanticFactory(getDomainName())
                .getRouteParameters(getOriginRS(), getDestinationRS());

            if (paramsList != null) {
            	
                ListIterator li = paramsList.listIterator();
                
                while (li.hasNext()) {
                	
                    RouteParameter param = (RouteParameter) li.next();
                    String str = param.getRCLScript(getOriginRS(), getDestinationRS());
                    
                    if (str != null && str.length() > 0) {
                        routeParmsCmd = routeParmsCmd + str + "\n";
                    }
                }
            }
            
            // The "go" separator and the parameter section are added only when at least one
            // parameter produces text.
            if (routeParmsCmd.length() > 0) {
            	
                cmd = cmd + "\ngo\n";
                cmd = cmd +
                    "-- Set route configuration parameters for " + getName() +
                    "\n";

                cmd = cmd + routeParmsCmd;
            }
        }
        catch (SQLException ex) {
            cmd = MessageText.formatExceptionMessage(ex) + "\n" +
                MessageText.formatSQLExceptionDetails(ex);

            PluginSupport.LogErrorMessage(
                MessageText.formatExceptionMessage(ex), 
                MessageText.formatSQLExceptionDetails(ex));
        }
        return cmd;
    }

    /** 
     * Starts a route upgrade procedure.
     *
     * @return <code>true</code> If the upgrade was started;
     * otherwise, return <code>false</code>.
     */
    public boolean upgrade() {
        boolean doUpgrade = false;
        
        RouteUpgrade upgrade = new RouteUpgrade(this);
        
        // If the upgrade thread is not running, then upgrade
        // the route.
        
        if (!upgrade.isThreadRunning()) {
            upgrade.upgrade();
            doUpgrade = true;
        }
        return doUpgrade;
    }
    
    /** 
     * Starts a route upgrade recovery procedure.
     * 
     * @return <code>true</code> If the recovery was started;
     * otherwise, return <code>false</code>.
     */
	public boolean recover() {	
        boolean doRecover = false;
        
        RouteUpgrade upgrade = new RouteUpgrade(this);
        
        // If the upgrade thread is not running, then recover
        // the route.
        
        if (!upgrade.isThreadRunning()) {
        	upgrade.recover();
        	doRecover = true;
        }
        return doRecover;
	}
}
