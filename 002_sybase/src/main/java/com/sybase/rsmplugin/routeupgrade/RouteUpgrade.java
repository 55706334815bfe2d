/*
 * Upgrades a replication route from an origin rep server to a destination rep server, on a
 * background thread that issues SQL to both servers' RSSD databases. upgrade() loads the upgrade
 * scripts, sorts them by version threshold, and drops any script outside the route's version span
 * or whose test queries find no data. With no script left, it only sends a passthru marker.
 * Otherwise it raises a serial number, sends a begin marker and polls the destination until the
 * marker arrives, then hibernates the destination, applies the scripts' rules, sends a commit
 * marker and ends hibernation. recover() resumes a hibernating destination from the versions
 * stored in its rs_routeversions row. SQL text comes from a static command table chosen by server
 * version, and every step shares the script list and serial number held on the instance.
 */
package com.sybase.rsmplugin.routeupgrade;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndSummaryThread;
import com.sybase.rsmplugin.components.repserver.DomainRepServer;
import com.sybase.rsmplugin.components.route.DomainRoute;
import com.sybase.rsmplugin.sql.ASAConnection;
import com.sybase.rsmplugin.sql.ASEConnection;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.RSConnection;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class RouteUpgrade
{
    /**
     * The route being upgraded. It supplies the rep server names, IDs and versions used by every
     * step, and the constructor asserts that it is non-null.
     */
    private DomainRoute _route;
    /**
     * Serial number read back from the origin RSSD by loadSerialNr. sendBeginMarker sends it in
     * the marker and checkMarker matches it at the destination, so loadSerialNr must run before
     * both. It stays 0 until loaded.
     */
    private int         _serialNr;
    /**
     * Scripts loaded at the start of each run. sortRequiredScripts reorders this list in place,
     * and testThreshold and testForRematerialization remove entries from it, so by the time
     * applyRules runs it holds only the scripts to apply, in order.
     */
    private List        _scriptList;
 
    /**
     * Static, so it is shared by every RouteUpgrade instance. Each run sets it true on entry and
     * false at its end. The run only asserts that it was false; it does not wait or refuse to
     * start.
     */
    private static boolean              _threadRunning   = false;
    
    /**
     * Values for the last slot of the MARKER command. sendEndMarker places commit or passthru
     * there, while sendBeginMarker places a "seq N" string instead.
     */
    private final static String BEGIN_MARKER_TYPE        = "begin";
    private final static String PASSTHRU_MARKER_TYPE     = "passthru";
    private final static String COMMIT_MARKER_TYPE       = "commit";
    
    /**
     * Names that select rows of the command table below; _cmdBundle.getCommand looks templates up
     * by these keys.
     */
    private final static String 	MARKER     			   	 = "MARKER";
    private final static String 	CHECK_MARKER       	= "CHECK_MARKER";
    private final static String		GET_ROUTE_VERSIONS 	= "GET_ROUTE_VERSIONS";
    private final static String		SET_ROUTE_STATUS   	= "SET_ROUTE_STATUS";
    private final static String 	SET_ROUTE_VERSION 	= "SET_ROUTE_VERSION";
    private final static String 	SET_ROUTE_IN_FLUX 	= "SET_ROUTE_IN_FLUX";
    private final static String 	IS_SERIAL_NR_SET 		= "IS_SERIAL_NR_SET";
    private final static String 	INSERT_SERIAL_NR 		= "INSERT_SERIAL_NR";
    private final static String		INCREMENT_SERIAL_NR 	= "INCREMENT_SERIAL_NR";
    private final static String 	GET_SERIAL_NR 			= "GET_SERIAL_NR";
   
    /**
     * Each row holds a command name, the number 1200 and an SQL template whose {n} slots
     * getCommand fills from a parameter array in order. For example, SET_ROUTE_STATUS with {"2",
     * "5", "7"} sets status 2 where source_rsid is 5 and dest_rsid is 7. The row with source_rsid
     * 0 and dest_rsid 0 is used as a serial-number counter: INSERT_SERIAL_NR creates it with eight
     * zero columns, and INCREMENT and GET read and advance it.
     */
    private static final Object[][] contents = {
    	{ MARKER, new Integer(1200), 
    	  "exec rs_marker ''alter route to {0} set vers {1} {2}''" },
    	{ CHECK_MARKER, new Integer(1200), 
    	  "select count(*) from rs_routeversions\n" +
  		  "\twhere source_rsid = {0} and dest_rsid = {1} and marker_serial_no = {2}" },
    	{ GET_ROUTE_VERSIONS, new Integer(1200), 
      	  "select route_version, proposed_version from rs_routeversions\n" +
    	  "\twhere source_rsid = {0} and dest_rsid = {1}" },
    	{ SET_ROUTE_STATUS, new Integer(1200), 
      	  "update rs_routeversions set status = {0}\n" +
      	  "\twhere source_rsid = {1} and dest_rsid = {2}" },
    	{ SET_ROUTE_VERSION, new Integer(1200), 
      	  "update rs_routeversions set route_version = {0}\n" +
      	  "\twhere source_rsid = {1} and dest_rsid = {2}" },
    	{ SET_ROUTE_IN_FLUX, new Integer(1200), 
      	  "update rs_routeversions set proposed_version = {0}, status = {1}\n" +
    	  "\twhere source_rsid = {2} and dest_rsid = {3}" },
    	{ IS_SERIAL_NR_SET, new Integer(1200), 
      	  "select count (*) from rs_routeversions\n" +
      	  "\twhere source_rsid = 0 and dest_rsid = 0" },
    	{ INSERT_SERIAL_NR, new Integer(1200), 
      	  "insert rs_routeversions values (0, 0, 0, 0, 0, 0, 0, 0)" },
    	{ INCREMENT_SERIAL_NR, new Integer(1200), 
     	  "update rs_routeversions set marker_serial_no = marker_serial_no + 1\n" +
    	  "\twhere source_rsid = 0 and dest_rsid = 0" },
    	{ GET_SERIAL_NR, new Integer(1200), 
     	  "select marker_serial_no from rs_routeversions where\n" +
    	  "\tsource_rsid = 0 and dest_rsid = 0" },
    };

    /**
     * Built once for the class from contents. Every method passes the rep server version from
     * getVersionNumber so that a template matching that server is chosen.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);
	
    /**
     * Constructor
     * 
     * @param route
     */
    public RouteUpgrade(DomainRoute route)
    {
    	// Only asserts; the route is stored as given and used by every later call.
    	Dbg.wassert(route != null, "Null route parameter.");

    	_route       = route;
    }

    /**
     * Return the route object to be upgraded.  The route object will determine
     * the rep server to be hibernated and current version of the route.
     */
    public DomainRoute getRoute()
    {
    	return _route;
    }
    

    /**
     * Reads the static flag shared by all instances; setThreadRunning is its only writer in this
     * class.
     */
    public synchronized boolean isThreadRunning()
    {
    	return RouteUpgrade._threadRunning;
    }
    
    protected synchronized void setThreadRunning(boolean value)
    {
    	RouteUpgrade._threadRunning = value;
    }

    /**
     * Start a background thread to perform the replication route upgrade.
     */
    public void upgrade()
    {
    	// The title and description are built on the caller's thread before the background thread
    	// starts; the description embeds the route name and the target version.
    	final String title = BundleManager.getString("RouteUpgradeRes", "DLG_UPGRADE_TITLE", getRoute().getName());
    	final String desc  = BundleManager.getString("RouteUpgradeRes", "ROUTE_UPGRADE_DESC", 
    				new String[] { getRoute().getName(), String.valueOf(getRoute().getUpgradeVersion()) });

    	// The run body below executes on the new thread after start(); setStatus, setError,
    	// errorOccurred and close are members of BkgndSummaryThread.
    	BkgndSummaryThread t = new BkgndSummaryThread(title, desc, getRoute().getDomainName(), true)
    	{
    		public void run()
    		{
    			// The flag is only asserted here; execution continues whatever its value.
    			Dbg.wassert(!isThreadRunning(), "RouteUpgrade Thread is currently running.");
    			
    			setThreadRunning(true);
    			try
    			{
    				setStatus(0, 
    						  BundleManager.getString("RouteUpgradeRes", "LOAD_UPGRADE_SCRIPTS"));
    				// Scripts are reloaded on each run, so filtering done by an earlier run does
    				// not carry over.
    				_scriptList = UpgradeScript.getUpgradeScripts();

    				setStatus(0, 
    						  BundleManager.getString("RouteUpgradeRes", "FIND_REQUIRED_SCRIPTS"));
    				// Sorting must come before testThreshold, which relies on ascending lower
    				// thresholds, with the larger upper threshold first on ties, to drop
    				// overlapping scripts.
    				sortRequiredScripts();
    				testThreshold(getRoute().getVersion(), getRoute().getUpgradeVersion());

    				setStatus(0, 
    						  BundleManager.getString("RouteUpgradeRes", "TEST_FOR_REMATERIALIZATION"));
    				// Runs each script's test queries against the origin RSSD and removes scripts
    				// whose queries find nothing to materialize.
    				testForRematerialization();

    				// With no script left, the route only needs a passthru marker carrying the new
    				// version: no serial number, marker wait or hibernation takes place.
    				if (_scriptList.size() == 0)
    				{
    	    			setStatus(0, 
		  				  		  BundleManager.getString("RouteUpgradeRes", "SEND_PASSTHRU_MARKER"));
    	    			sendEndMarker(false, getRoute().getUpgradeVersion());
    				}
    				else
    				{
    					// Three stage upgrade process:
    					//
    					// 1.	[source RS] - send beginning marker, wait for marker to arrive.
    					//
    					// 2.	[destination RS] - hibernate rep server, mark the route in flux,
    					//		materialize the new data. 
    					//
    					// 3.	[source RS] - send ending marker, reset the route status and
    					//		exit hibernation.
    					loadSerialNr();
    					
    					// 	Step #1
    					setStatus(0, 
    							  BundleManager.getString("RouteUpgradeRes", "SEND_MARKER"));
    					
    					// The marker carries "seq N", where N is the serial number just loaded;
    					// checkMarker later looks for the same N at the destination.
    					sendBeginMarker();
    					
    					setStatus(0, 
    							  BundleManager.getString("RouteUpgradeRes", "WAIT_FOR_MARKER"));
    					
    					// Wait for the 'begin' marker to arrive at the destination repserver.
    					boolean found = false;
    					// Polls the destination RSSD every 2 seconds. Thread.interrupted() clears
    					// the interrupt flag as it tests it. An interrupt, during sleep or seen by
    					// that test, ends the run before hibernation.
    					while (!Thread.interrupted() && !found)
    					{
    						// The thread sleeps before each check, so the first check happens
    						// about 2 seconds after the marker is sent.
    						Thread.sleep(2000L);

    						found = checkMarker();
    					}
    					// The loop can end without finding the marker only when the thread is
    					// interrupted, so that case is routed to the InterruptedException handler.
    					if (!found)
    						throw new InterruptedException();

    					// Step #2
    					setStatus(0, 
		  				  		  BundleManager.getString("RouteUpgradeRes", "HIBERNATION_ON", getRoute().getDestinationRS()));
    					
    					// The destination is hibernated before its route row is marked in flux, so
    					// the row change and the rule SQL happen while it is hibernating.
    					setHiberation(getRoute().getDestinationRS(), true);
    					
    					// Writes proposed_version = upgrade version and status = 1 on the
    					// destination; recover() later compares proposed_version with
    					// route_version to see whether the upgrade finished.
    					setReplicateRouteInFlux();
    					
    					setStatus(0, 
		  				  		  BundleManager.getString("RouteUpgradeRes", "REMATERIALIZE_DATA"));
    					
    					// Applies the "queries" section of every remaining script, reading rows
    					// from the origin RSSD and executing the generated SQL on the destination
    					// RSSD.
    					applyRules("queries");
    					
    					// The route version is only set here for upgrade versions below 1260.
    					if (getRoute().getUpgradeVersion() < 1260)
    					{
    						// Example: an upgrade to 1250 writes route_version 1250 at the
    						// destination here, while an upgrade to 1260 skips this step.
    						setRouteVersion(getRoute().getDestinationRS(), getRoute().getUpgradeVersion());
    					}
    					
    					// Step #3
    					setStatus(0, 
		  				  		  BundleManager.getString("RouteUpgradeRes", "SEND_COMMIT_MARKER"));
    					
    					// Sends the commit marker and sets status 2 on the origin's route row,
    					// both in one transaction on the origin RSSD.
    					sendEndMarker(true, getRoute().getUpgradeVersion());
    					
    					// The destination's route row goes back to status 0 before hibernation is
    					// turned off.
    					setRouteStatus(getRoute().getDestinationRS(), 0);

    					setStatus(0, 
		  				  		  BundleManager.getString("RouteUpgradeRes", "HIBERNATION_OFF", getRoute().getDestinationRS()));
    					// Hibernation is lifted only on this success path; any exception from the
    					// hibernation call onward leaves the destination hibernating, which is the
    					// state recover() starts from.
    					setHiberation(getRoute().getDestinationRS(), false);
    				}
    			}
    			catch (InterruptedException ie)
    			{
    	            // Restores the interrupt flag and flags an error, so the completion message
    	            // is not shown.
    	            Thread.currentThread().interrupt();
    	            // The interrupt path sets the error flag without posting a status message.
    	            setError(true);
    			}
    			catch (Exception e)
    			{
    		        // Reports the exception message at status level 2 and marks the run as failed,
    		        // so the completion message below is not shown.
    		        setStatus(2, e.getMessage());
    		        setError(true);
    			}
    			
    			// The completion message is shown only when no step set the error flag.
    			if (!errorOccurred())
    			{
    		        setStatus(0, 
		  				  	  BundleManager.getString("RouteUpgradeRes", "ROUTE_UPGRADE_COMPLETE"));
    		        
    			}
    			// close() runs on both success and failure, before the running flag is cleared.
    			close();

    			setThreadRunning(false);
    		}
    	};
    	// Returns at once; the upgrade continues on the background thread.
    	t.start();
    }
    
    /**
     * Start a background thread to recovery a replication route that has stopped (hibernating) due
     * an error occurring during the upgrade process.
     */
    public void recover()
    {
    	// The text is built as in upgrade(), with recover-specific resource keys.
    	final String title = BundleManager.getString( "RouteUpgradeRes", 
    										    	  "DLG_RECOVER_TITLE", 
    										    	  getRoute().getName());
    	final String desc  = BundleManager.getString( "RouteUpgradeRes", 
    												  "ROUTE_RECOVER_DESC",
    												  new String[] { getRoute().getName(), String.valueOf(getRoute().getUpgradeVersion()) });
    	
        BkgndSummaryThread t = new BkgndSummaryThread(title, desc, getRoute().getDomainName(), true)
        {
            public void run()
            {
                Dbg.wassert(!isThreadRunning(), "RouteUpgrade Thread is currently running.");
   			
                // Recovery shares the static running flag with upgrade(), so an upgrade and a
                // recovery mark the same flag.
                setThreadRunning(true);
                try
                {
                	// The rep server to be recovered is the destination rep server of the route.
                	boolean hibernating = isRRSHibernating();
                	// Recovery applies only to a destination that is currently hibernating;
                	// anything else ends the run with an error message.
                	if (!hibernating)
                		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
                													"RS_NOT_HIBERNATING", 
                													getRoute().getDestinationRS()));
                		
                	// versions[0] is the destination's route_version and versions[1] its
                	// proposed_version; the result is null when the destination has no row for
                	// this origin and destination pair.
                	int[] versions = getRouteVersions(getRoute().getDestinationRS());
                	// Different route and proposed versions mean the upgrade stopped before it
                	// finished. The recovery section runs first, and then the queries section runs
                	// again. A destination without a row for the route also takes this branch.
                	if (versions == null || versions[0] != versions[1])
                	{
                		// Without a row no version was proposed: the route object's version stands
                		// for both, so no script applies and the route keeps its version.
                		if (versions == null)
                			versions = new int[] { getRoute().getVersion(), getRoute().getVersion() };
                		// Scripts are reloaded because recovery runs as a separate thread and does
                		// not reuse the list from a failed upgrade.
                		setStatus(0, BundleManager.getString("RouteUpgradeRes", "LOAD_UPGRADE_SCRIPTS"));
                    	_scriptList = UpgradeScript.getUpgradeScripts();

                		setStatus(0, 
                				  BundleManager.getString("RouteUpgradeRes", "FIND_REQUIRED_SCRIPTS"));
                		// Unlike upgrade(), no test queries filter this list, so every script
                		// inside the stored thresholds is applied.
                		sortRequiredScripts();
                		// Uses the stored route and proposed versions when the destination has
                		// them, so the script choice matches the interrupted upgrade.
                		testThreshold(versions[0], versions[1]);

                		// Example: stored versions 1200 and 1260 keep scripts whose lower
                		// threshold is above 1200 and whose upper threshold is at most 1260.
                		if (_scriptList.size() > 0)
                		{
                            setStatus(0, 
                            		  BundleManager.getString("RouteUpgradeRes", "RECOVER_DATA"));
                    		// The "recovery" section of each script runs before "queries" is
                    		// applied again for all scripts.
                    		applyRules("recovery");

                            setStatus(0, 
                            		  BundleManager.getString("RouteUpgradeRes", "REMATERIALIZE_DATA"));
                    		applyRules("queries");
                		}
                		
                		// The route version is only set here for proposed versions below 1260.
                		if (versions[1] < 1260)
                			setRouteVersion(getRoute().getDestinationRS(), versions[1]);

    	    			setStatus(0, 
		  				  		  BundleManager.getString("RouteUpgradeRes", "SEND_COMMIT_MARKER"));

                		// Send a commit marker to start replication again.
                		sendEndMarker(true, versions[1]);
                	}
                	else
                	{
	    				// Equal versions mean the data stage had already finished, so only a
	    				// passthru marker with that version is sent.
	    				setStatus(0, BundleManager.getString("RouteUpgradeRes", "UPGRADE_FINISHED_COPY"));
	    				setStatus(0, BundleManager.getString("RouteUpgradeRes", "SEND_PASSTHRU_MARKER"));
	                    sendEndMarker(false, versions[1]);                		
                	}
                		
            		// Both branches reset the destination's route status to 0 and then lift
            		// hibernation.
            		setRouteStatus(getRoute().getDestinationRS(), 0);

                	setStatus(0, 
		  				  	  BundleManager.getString("RouteUpgradeRes", "HIBERNATION_OFF", getRoute().getDestinationRS()));
            		setHiberation(getRoute().getDestinationRS(), false);
                }
                catch (Exception e)
                {
                    setStatus(2, e.getMessage());
                    setError(true);
                }
   			
                if (!errorOccurred())
                {
                    setStatus(0, 
    		  				  BundleManager.getString("RouteUpgradeRes", "ROUTE_UPGRADE_COMPLETE"));

                }
                close();
   			
                setThreadRunning(false);
            }
        };
        t.start();
    }

    /**
     * Selection sort in place: ascending by lower threshold, and among equal lower thresholds the
     * script with the larger upper threshold comes first. Example: (1200-1250), (1200-1260),
     * (1100-1200) becomes (1100-1200), (1200-1260), (1200-1250). The list must not be null.
     */
    protected void sortRequiredScripts()
    {
    	Dbg.wassert(_scriptList != null, "Null script list attribute.");

    	Dbg.trace(32768, "Proposed Version: " + String.valueOf(getRoute().getUpgradeVersion()));
    	Dbg.trace(32768, "Sort the script files by threshold");
    	for (int i = 0; i < _scriptList.size(); ++i)
    	{
    		// j tracks the index of the best candidate found so far in the unsorted tail that
    		// starts at i.
    		int j = i;
    		for (int k = i; k < _scriptList.size(); ++k)
    		{
    			// A strictly smaller lower threshold always wins.
    			if ( ((UpgradeScript)_scriptList.get(k)).getLowerThresholdVersion() <
                     ((UpgradeScript)_scriptList.get(j)).getLowerThresholdVersion())
    			{
    				j = k;
    			}
    			else if ( ((UpgradeScript)_scriptList.get(k)).getLowerThresholdVersion() ==
                  	      ((UpgradeScript)_scriptList.get(j)).getLowerThresholdVersion() &&
                  	      ((UpgradeScript)_scriptList.get(k)).getUpperThresholdVersion() >
                  	      ((UpgradeScript)_scriptList.get(j)).getUpperThresholdVersion())
    			{
    				// On a tie in lower threshold, the larger upper threshold wins; equal pairs
    				// keep the first one found.
    				j = k;
    			}
    		}
    		
    		// Removing j and inserting at i moves the chosen script to the front of the tail and
    		// shifts the scripts between them one place.
    		UpgradeScript file = (UpgradeScript)_scriptList.remove(j);
    		_scriptList.add(i, file);
    		Dbg.trace(32768, 
    				  "Script file " + file.getFileName() + " Threshold: " + 
    				  String.valueOf(file.getLowerThresholdVersion()) + "->" +
    				  String.valueOf(file.getUpperThresholdVersion()));
    	}
    }
    
    /**
     * Keeps a script only when the route's current version is below its lower threshold and the
     * target version reaches its upper threshold. Among those, a script is kept only if its upper
     * threshold exceeds that of every earlier kept script. Example: for version 1200 to 1260,
     * (1100-1200) is dropped because 1200 is not below 1100, (1250-1260) is kept, and a later
     * (1250-1255) is dropped because 1255 does not exceed 1260.
     */
    protected void testThreshold(int repServerVersion, int upgradeVersion)
    {
    	// Starting at 0 means the first script inside the thresholds is always kept.
    	int previousUpper = 0; 
    	for (ListIterator iter = _scriptList.listIterator(); iter.hasNext();)
    	{
    		UpgradeScript file = (UpgradeScript)iter.next();

    		if (repServerVersion < file.getLowerThresholdVersion() &&
                upgradeVersion  >= file.getUpperThresholdVersion())
			{
				// Only keep a script whose upper threshold is above that of the scripts kept before it.
				if (file.getUpperThresholdVersion() > previousUpper)
					previousUpper = file.getUpperThresholdVersion();
				else
				{
					// Dropped as overlapping: a script kept earlier already reaches this upper
					// threshold or beyond.
					iter.remove();
					Dbg.trace(32768, 
							  "The proposed version does not fall between the threshold in the script " + file.getFileName());
				}
			}
			else
			{
				iter.remove();
				Dbg.trace(32768, 
						  "The proposed version does not fall between the threshold in the script " + file.getFileName());
			}
		}
    	
    }
    
    
    /**
     * A script with no test_queries section for the origin version is kept untouched. A script
     * with that section is kept only if one of its queries returns a first column above 0. Every
     * query must return exactly one column, and a query that finds no data must return at most one
     * row and one result set, or the whole run fails.
     */
    protected void testForRematerialization() throws Exception
    {
    	if (_scriptList.size() > 0)
    	{
        	String rs = getRoute().getOriginRS();
    		for (ListIterator iter = _scriptList.listIterator(); iter.hasNext();)
    		{
    			boolean moreData = false;
    			UpgradeScript file = (UpgradeScript)iter.next();
    			
    	       	// The section is looked up with the origin version passed as a second argument.
    	       	if (file.findSection("test_queries", getRoute().getOriginVersion()))
    	    	{
    	    		String query = file.readSQLQuery();
        			while (query != null)
        			{
            			// %prsid in the query is replaced with the origin ID before the query
            			// runs.
            			query = replaceSystemParameters(query);
            			
            			// An origin RSSD connection is fetched for each query and released in the
            			// finally block.
            			RSMConnection conn = getRoute().getDomain().getRSSD(rs);
            			if (conn != null)
            			{
            				RSMResultSet res = new RSMResultSet(conn);
            				try
            				{
            					res.open(query);
            					
            					// A query that returns no row leaves moreData false and moves on
            					// to the next query.
            					if (res.getNextRow())
            					{
            			    		if (res.getColumnCount() != 1)
            			    			throw new Exception(BundleManager.getString("RouteUpgradeRes", 
            			    		      													"INVALID_TEST_QUERY", file.getFileName()));
                                    
            			    		// A positive count marks data to rematerialize.
            			    		moreData = (res.getColumnInt(1) > 0) ? true : false;
            			    		// The break ends the query loop with moreData true, skipping
            			    		// the extra-row and extra-result-set checks below; the finally
            			    		// block still closes the result and unlocks the connection.
            			    		if (moreData)
            			    			break;  
            					}
                        		
            					// There should only be one result row
            					if (res.getNextRow())
            					{
        			    			throw new Exception(BundleManager.getString("RouteUpgradeRes", 
        			    		      													"INVALID_TEST_QUERY", file.getFileName()));
            					}
                            	
            					// There should only be one result set
            					if (res.getNextResultSet())
            					{
            		                throw new Exception(BundleManager.getString("RouteUpgradeRes", 
            		                		                                    "INVALID_TEST_QUERY", file.getFileName()));
            					}
            				}
            				finally
            				{
            					res.close();
            					conn.unlock();
            				}
            			}
            			else
            			{
            				throw new Exception(BundleManager.getString("RouteUpgradeRes", 
            						                					"RSSD_CONNECTION_FAILED", 
            						                					rs));
            			}  
            			
            			query = file.readSQLQuery();
        			}

        			// Only scripts whose test queries all found nothing are removed here.
        			if (!moreData)
        			{
        				iter.remove();
        				Dbg.trace(32768, 
        						  "The test queries in the script " + file.getFileName() + " did not identify any data to materialize.");
        			}
    	    	}
    		}
    	}
    }
    
    /**
     * This method will send an end marker for the route from the origin RSSD and set the
     * route status, both in one transaction.
     * 
     * Marker data:
     * 			destination id: route destination id
     * 			proposed route version: routeVersion
     * 			marker type:    passthru or commit
     * @throws Exception
     */
    protected void sendEndMarker(boolean commit, int routeVersion) throws Exception
    {
    	// Works on the origin RSSD. The marker and the status-2 update commit together or roll
    	// back together. The exception is rethrown after rollback, and the connection is unlocked
    	// in every case.
    	String rs = getRoute().getOriginRS();
    	RSMConnection conn = getRoute().getDomain().getRSSD(rs);
    	if (conn != null)
    	{
        	// The rep server version picks the command templates for this server.
        	int version = getRoute().getDomain().getVersionNumber(rs);
        	
    		try
    		{
    			conn.execute("begin tran");
    			
           		// Example: destination ID 7, route version 1260 and commit=true fill the marker
           		// template as "alter route to 7 set vers 1260 commit".
           		String[] parms = { String.valueOf(getRoute().getDestinationID()), 
           						   String.valueOf(routeVersion),
           						   ((commit) ? COMMIT_MARKER_TYPE : PASSTHRU_MARKER_TYPE) };
    			String sql = _cmdBundle.getCommand(MARKER, version, parms);
    			Dbg.wassert(sql != null, "Unable to load the passthru marker cmd, repserver version: " + version);
    			
    			conn.execute(sql);
    			
           		// Status 2 for the origin-to-destination row is written in the same transaction as
           		// the marker.
           		String[] parms2 = { String.valueOf(2), 
       						   	 	String.valueOf(getRoute().getOriginID()), 
       						   		String.valueOf(getRoute().getDestinationID()) };
        		String sql2 = _cmdBundle.getCommand(SET_ROUTE_STATUS, version, parms2);
        		Dbg.wassert(sql2 != null, "Unable to load the update route version cmd, repserver version: " + version);
        			
    			conn.execute(sql2);				
    			
    			conn.execute("commit tran");
    		}
    		catch (Exception e)
    		{
    			// Rolls back both statements before the exception propagates to the caller's
    			// catch.
    			conn.execute("rollback tran");
    			
    			throw e;
    		}
    		finally
    		{
    			conn.unlock();
    		}
    	}
    	else
    		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
    													"RSSD_CONNECTION_FAILED", 
    													rs));
    }

    /**
     * This method will send a begin marker for the route from the origin RSSD.
     * 			
     * Marker data:
     * 			destination id: route destination id
     * 			proposed route version: upgrade version
     * 			serial number:  propagated through the rs_routeversion marker_serial_no column
     * @throws Exception
     */
    protected void sendBeginMarker() throws Exception
    {
    	// Sent on the origin RSSD without an explicit transaction. The marker carries the
    	// destination ID, the target version and "seq N", where N comes from getSerialNr, so
    	// loadSerialNr must already have run.
    	String rs = getRoute().getOriginRS();
    	RSMConnection conn = getRoute().getDomain().getRSSD(rs);
    	if (conn != null)
    	{
        	int version = getRoute().getDomain().getVersionNumber(rs);
        	
    		try
    		{
           		String[] parms = { String.valueOf(getRoute().getDestinationID()), 
           						   String.valueOf(getRoute().getUpgradeVersion()),
           						   "seq " + String.valueOf(getSerialNr()) };
    			String sql = _cmdBundle.getCommand(MARKER, version, parms);
    			Dbg.wassert(sql != null, "Unable to load the passthru marker cmd, repserver version: " + version);
    			
    			conn.execute(sql);
    		}
    		finally
    		{
    			conn.unlock();
    		}
    	}
    	else
    		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
    													"RSSD_CONNECTION_FAILED", 
    													rs));
    
    }
    
    // This method will check if the begin marker has arrived at the
    // destination site, by looking for its serial number in rs_routeversions
    // in the destination RSSD.
    protected boolean checkMarker() throws Exception
    {
    	// Counts the destination's rs_routeversions rows for this origin, destination and serial
    	// number; the marker counts as arrived only when the count is exactly 1.
    	Dbg.trace(32768, "Checking for the marker at the destination site.");
    	
    	boolean found = false;
    	String rs = getRoute().getDestinationRS();
    	RSMConnection conn = getRoute().getDomain().getRSSD(rs);
    	if (conn != null)
    	{
        	int version = getRoute().getDomain().getVersionNumber(rs);
        	
       		String[] parms = { String.valueOf(getRoute().getOriginID()), 
    		   				   String.valueOf(getRoute().getDestinationID()),
    		   				   String.valueOf(getSerialNr()) };
        	String sql = _cmdBundle.getCommand(CHECK_MARKER, version, parms);
        	Dbg.wassert(sql != null, "Unable to load check marker test cmd, repserver version: " + version);
        		
        	RSMResultSet res = new RSMResultSet(conn);
        	try
        	{
        		res.open(sql);

            	// With no row returned, found stays false and the caller's polling loop continues.
            	if (res.getNextRow())
            	{
            		// A count of 0 or more than 1 leaves found false.
            		if (res.getColumnInt(1) == 1)
                		found = true;
            	}
            	else
            		found = false;
        	}
        	finally
        	{
        		res.close();
        		conn.unlock();
        	}
    	}
    	else
    		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
    													"RSSD_CONNECTION_FAILED", 
    													rs));

    	return found;
    }
    
    protected int getSerialNr()
    {
    	return _serialNr;
    }
    
    /**
     * In one transaction on the origin RSSD, the method makes sure the counter row (source 0, dest
     * 0) exists, raises its serial by one and reads the new value into _serialNr. Example: with no
     * counter row it inserts zeros, increments to 1 and loads 1; the next run loads 2.
     */
    protected void loadSerialNr() throws Exception
    {
    	String rs = getRoute().getOriginRS();
    	RSMConnection conn = getRoute().getDomain().getRSSD(rs);
    	if (conn != null)
    	{
        	int version = getRoute().getDomain().getVersionNumber(rs);
        	
    		try
    		{
    			conn.execute("begin tran");

        		String sql = _cmdBundle.getCommand(IS_SERIAL_NR_SET, version);
        		Dbg.wassert(sql != null, "Unable to load serial number test cmd, repserver version: " + version);
        		
        		RSMResultSet res = new RSMResultSet(conn);
        		try
        		{
        			res.open(sql);
        			
        			if (res.getNextRow())
        			{
        				// A count of 0 means no counter row yet, so one is inserted before it is
        				// incremented.
        				if (res.getColumnInt(1) == 0)
        				{
        					String sql2 = _cmdBundle.getCommand(INSERT_SERIAL_NR, version);
        					Dbg.wassert(sql2 != null, "Unable to load insert serial number cmd, repserver version: " + version);
        					
        					conn.execute(sql2);
        				}
        			}
        		}
        		catch (Exception e)
        		{
           			// Undoes the transaction opened above before the exception leaves this method;
           			// the outer finally still unlocks the connection.
           			conn.execute("rollback tran");    
           			
        			throw e;
        		}
        		finally
        		{
        			if (res != null)
        				res.close();
        		}
        		
        		// The increment runs inside the same transaction as the existence check, so the
        		// value read back below is the one this call produced.
        		String sql3 = _cmdBundle.getCommand(INCREMENT_SERIAL_NR, version);
        		Dbg.wassert(sql3 != null, "Unable to load update serial number cmd, repserver version: " + version);
        		
        		conn.execute(sql3);
        		
        		String sql4 = _cmdBundle.getCommand(GET_SERIAL_NR, version);
        		Dbg.wassert(sql4 != null, "Unable to load get serial number cmd, repserver version: " + version);
        		
        		RSMResultSet res2 = new RSMResultSet(conn);
        		try
        		{
        			res2.open(sql4);
        			
        			if (res2.getNextRow())
        			{
        				// If no row comes back, _serialNr keeps its earlier value.
        				_serialNr = res2.getColumnInt(1);
        		    	Dbg.trace(32768, "PRS upgrade serial number = " + String.valueOf(_serialNr));
        			}
        		}
        		catch (Exception e)
        		{
           			conn.execute("rollback tran");    
           			
        			throw e;
        		}
        		finally
        		{
        			if (res2 != null)
        				res2.close();
        		}
    			
    			// The commit is reached only when every step above succeeded.
    			conn.execute("commit tran");
    		}
    		finally
    		{
    			conn.unlock();
    		}
    	}
    	else
    		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
    													"RSSD_CONNECTION_FAILED", 
    													rs));
    }
    
    /**
     * The rep server is looked up by name through the semantic factory for the route's domain, and
     * the hibernation change is made through that object.
     */
    protected void setHiberation(String repServer, boolean hibernate) throws Exception
    {
    	PluginSupport.getSemanticFactory(getRoute().getDomainName()).getRepServer(repServer).setHibernation(hibernate);
    }
    
    /**
     * Always checks the route's destination rep server; monitor() is called before the hibernation
     * state is read.
     */
    protected boolean isRRSHibernating() throws Exception
    {
    	DomainRepServer repServer = (DomainRepServer)PluginSupport.getSemanticFactory(getRoute().getDomainName()).getRepServer(getRoute().getDestinationRS());
    	repServer.monitor();

    	return repServer.isHibernating();
    }
    
    /**
     * Sets proposed_version to the upgrade version and status to 1 on the destination's route row.
     * This pair is what recover() reads back through getRouteVersions.
     */
    protected void setReplicateRouteInFlux() throws Exception
    {
    	String rs = getRoute().getDestinationRS();
    	RSMConnection conn = getRoute().getDomain().getRSSD(rs);
    	if (conn != null)
    	{
        	int version = getRoute().getDomain().getVersionNumber(rs);

    		String[] parms = { String.valueOf(getRoute().getUpgradeVersion()), 
    				   		   String.valueOf(1), 
    				   		   String.valueOf(getRoute().getOriginID()), 
    				   		   String.valueOf(getRoute().getDestinationID()) };
    		
    		String sql = _cmdBundle.getCommand(SET_ROUTE_IN_FLUX, version, parms);
    		Dbg.wassert(sql != null, "Unable to load update route status cmd, repserver version: " + version);
    		
    		try
    		{
    			conn.execute(sql);
    		}
    		finally
    		{
    			conn.unlock();
    		}
    	}
    	else
    		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
    													"RSSD_CONNECTION_FAILED", 
    													rs));
    }
    
    /**
     * The status values used in this class are 1 (in flux, written by setReplicateRouteInFlux), 2
     * (written with the markers) and 0 (reset after the commit or passthru marker).
     */
    protected void setRouteStatus(String rs, int status) throws Exception
    {
    	Dbg.wassert(rs != null && rs.length() > 0, "Null or empty rep server parameter.");

    	RSMConnection conn = getRoute().getDomain().getRSSD(rs);
    	if (conn != null)
    	{
        	int version = getRoute().getDomain().getVersionNumber(rs);

    		String[] parms = { String.valueOf(status), 
    				   		   String.valueOf(getRoute().getOriginID()), 
    				   		   String.valueOf(getRoute().getDestinationID()) };
    		
    		String sql = _cmdBundle.getCommand(SET_ROUTE_STATUS, version, parms);
    		Dbg.wassert(sql != null, "Unable to load update route status cmd, repserver version: " + version);
    		
    		try
    		{
    			conn.execute(sql);
    		}
    		finally
    		{
    			conn.unlock();
    		}
    	}
    	else
    		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
    													"RSSD_CONNECTION_FAILED", 
    													rs));
    }
    
    protected void setRouteVersion(String rs, int version) throws Exception
    {
    	Dbg.wassert(rs != null && rs.length() > 0, "Null or empty rep server parameter.");

    	RSMConnection conn = getRoute().getDomain().getRSSD(rs);
    	if (conn != null)
    	{
        	// The parameter named version is the route version to store; rsVersion is the server
        	// version used to pick the command.
        	int rsVersion = getRoute().getDomain().getVersionNumber(rs);

    		String[] parms = { String.valueOf(version), 
    				   		   String.valueOf(getRoute().getOriginID()), 
    				   		   String.valueOf(getRoute().getDestinationID()) };
    		
    		String sql = _cmdBundle.getCommand(SET_ROUTE_VERSION, rsVersion, parms);
    		Dbg.wassert(sql != null, "Unable to load update route version cmd, repserver version: " + rsVersion);
    		
    		try
    		{
    			conn.execute(sql);
    		}
    		finally
    		{
    			conn.unlock();
    		}
    	}
    	else
    		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
    													"RSSD_CONNECTION_FAILED", 
    													rs));
    }
    
    /**
     * Returns {route_version, proposed_version} for this origin and destination pair from the
     * given server's RSSD, or null when no row matches; a missing connection throws instead.
     */
    protected int[] getRouteVersions(String rs) throws Exception
    {
    	int[] versions = null;

    	Dbg.trace(32768, "Checking for the marker at the destination site.");
    	
    	RSMConnection conn = getRoute().getDomain().getRSSD(rs);
    	if (conn != null)
    	{
        	int version = getRoute().getDomain().getVersionNumber(rs);
        	
       		String[] parms = { String.valueOf(getRoute().getOriginID()), 
    		   				   String.valueOf(getRoute().getDestinationID()) };
        	String sql = _cmdBundle.getCommand(GET_ROUTE_VERSIONS, version, parms);
        	Dbg.wassert(sql != null, "Unable to load check marker test cmd, repserver version: " + version);
        		
        	RSMResultSet res = new RSMResultSet(conn);
        	try
        	{
        		res.open(sql);

            	if (res.getNextRow())
            	{
            		versions = new int[2];
            		versions[0] = res.getColumnInt(1);
            		versions[1] = res.getColumnInt(2);
            	}
        	}
        	finally
        	{
        		res.close();
        		conn.unlock();
        	}
    	}
    	else
    		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
    													"RSSD_CONNECTION_FAILED", 
    													rs));

    	return versions;
    }
 
    /**
     * Applies each remaining script in list order. Its processing_rules section is read into a map
     * of rules, then the queries of the named section are run on the origin RSSD. The first column
     * of each result row names a rule, which builds SQL from the column names and values; that SQL
     * runs on a separate destination RSSD connection, closed in the finally block. A missing rules
     * section, missing query section, blank column header or unknown rule name throws.
     */
    protected void applyRules(String section) throws Exception
    {
    	RSMConnection conn = null;
    	try
    	{
    		// This connection is opened fresh by getDestRSSDConnection and owned by this method,
    		// hence close() rather than unlock() below.
    		conn = getDestRSSDConnection();
        	if (conn != null)
        	{
            	String rs = getRoute().getOriginRS();
        		ListIterator iter = _scriptList.listIterator();
        		while (iter.hasNext())
        		{
        			// A new map for each script, so rules never carry over between scripts; a key
        			// repeated within one script keeps the last rule read.
        			HashMap rules = new HashMap();
        	
        			UpgradeScript file = (UpgradeScript)iter.next();
        			Dbg.trace(32768, "Reading rules in script file " + file.getFileName());
        			if (file.findSection("processing_rules"))
        			{
        				String[] tokens = file.readKeyValue();
        				while (tokens != null)
        				{
        					// tokens[0] is the rule name and tokens[1] its body; both go to the
        					// UpgradeRule constructor.
        					rules.put(tokens[0], new UpgradeRule(tokens[0], tokens[1]));
        					
        					tokens = file.readKeyValue();
        				}
        			}
        			else 
        				throw new Exception(BundleManager.getString("RouteUpgradeRes", 
        						                                    "MISSING_RULES_SECTION", file.getFileName()));
        			
        			Dbg.trace(32768, "Reading queries in script file " + file.getFileName());
        	    	// The query section is located with the origin version, as the test queries
        	    	// are.
        	    	if (file.findSection(section, getRoute().getOriginVersion()))
        	    	{
        	    		String query = file.readSQLQuery();
            			while (query != null)
            			{
                			query = replaceSystemParameters(query);
                			
                			// Queries read origin RSSD data; an origin connection is fetched for
                			// each query and unlocked in the finally block.
                			RSMConnection rsrsc = getRoute().getDomain().getRSSD(rs);
                			if (rsrsc != null)
                			{
                				RSMResultSet res = new RSMResultSet(rsrsc);
                				try
                				{
                					res.open(query);
                					
                					// A query that returns no columns is skipped without error.
                					int columns = res.getColumnCount();
                					if (columns > 0)
                					{
                						ResultSetMetaData md = res.getResultSetMetaData();
                						int headers = md.getColumnCount();
                						
                						// Every column must have a non-empty label, because the
                						// labels are passed to the rule with the row values.
                						String[] columnNames = new String[headers];
                						for (int i = 1; i <= headers; ++i)
                						{
                							String colName = md.getColumnLabel(i);
                							if (colName != null && colName.length() > 0)
                								columnNames[i - 1] = colName;
                							else 
                								throw new Exception(BundleManager.getString("RouteUpgradeRes", 
                														"INVALID_QUERY_MISSING_HEADER", file.getFileName()));
                						}
                		       		
                                		// The values array is reused for every row and each slot
                                		// is overwritten, so no value leaks from an earlier row.
                                		String[] columnValues = new String[columns];
                                    	while (res.getNextRow())
                                    	{
                                    		for (int i = 1; i <= headers; ++i)
                                    		{
                                    			String val = res.getColumnString(i);
                                    			// A null column value is passed to the rule as an
                                    			// empty string.
                                    			columnValues[i - 1] = (val == null) ? "" : val;
                                    		}

                                    		// Example: a row whose first column holds "r1" uses
                                    		// the rule read under key r1 in this script's
                                    		// processing_rules section.
                                    		UpgradeRule rule = (UpgradeRule)rules.get(columnValues[0]);
                                    		if (rule != null)
                                    		{
                                    			// The generated SQL runs on the destination RSSD
                                    			// connection, not on the origin connection the row
                                    			// came from.
                                    			conn.execute(rule.generateQuery(columnNames, columnValues));
                                    		}
                                    		else
                                    		{
                                    			String[] parms = new String[] { file.getFileName(), columnValues[0] };
                                    			throw new Exception(BundleManager.getString("RouteUpgradeRes", 
                                    					                                    "INVALID_QUERY_UNKNOWN_RULE",
                                    					                                    parms));
                                    		}
                                    	}
                					}
                				}
                				finally
                				{
                					// Close the result set
                					res.close();
                					// Release the origin RSSD connection.
                					rsrsc.unlock();
                				}
                			}
                			else
                				throw new Exception(BundleManager.getString("RouteUpgradeRes", 
                                                    "RSSD_CONNECTION_FAILED", 
                                                    rs));
                            
                			// Reads the next query; null ends the section.
                			query = file.readSQLQuery();
            			}
        			}
        	    	else
        	    		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
        	    				                                    "MISSING_QUERY_SECTION", file.getFileName()));
        		}
        	}
        	else
        		throw new Exception(BundleManager.getString("RouteUpgradeRes", 
                                                    "RSSD_CONNECTION_FAILED", 
                                                    getRoute().getDestinationRS()));
    	}
    	finally
    	{
    		// Closes the connection only if it was opened.
    		if (conn != null)
    		{
    			conn.close();
    		}
    	}
    }
    
    /**
     * This method will replace the system variables in queries with the current values.
     * 
     * %prsid = originID
     * 
     * @param query
     */
    protected String replaceSystemParameters(String query)
    {
    	// Replaces every occurrence as a regex, and the pattern has no special characters.
    	// Example: with origin ID 5, "where rsid = %prsid" becomes "where rsid = 5".
    	return query.replaceAll("%prsid", String.valueOf(getRoute().getOriginID()));
    }
  
    /**
     * This method will create an open connection to the RSSD database.  The caller of this
     * method must close the connection when it is finished.
     * 
     * @throws SQLException
     */
    protected RSMConnection getDestRSSDConnection() throws SQLException
    {
    	// Reads the RSSD database name from the destination's rep server connection and the login
    	// attributes from its RSSD connection, then opens a new connection with those attributes
    	// and switches to that database. It returns null if either lookup fails, and applyRules
    	// turns null into an error.
    	String rs = getRoute().getDestinationRS();
    	RSMConnection retVal = null;
    	
    	// Get the RSConnection
    	RSConnection rsrsc = (RSConnection)getRoute().getDomain().getConnection(rs);
    	if (rsrsc != null)
    	{
    		String rssdName = rsrsc.getRSSD();
    		// The pooled connections are unlocked as soon as the needed value is read; only the
    		// new connection stays open.
    		rsrsc.unlock();

    		// Get the RSMConnection
    		RSMConnection rssdConn = getRoute().getDomain().getRSSD(rs);
    		if (rssdConn != null)
    		{
        		ConnAttributes ca = rssdConn.getAttributes();
        		rssdConn.unlock();
        		
        		// Create a separate RSSD database connection so that it remains open during the upgrade.
        		if (ca.getType().equals("ASE"))
        		{
        			retVal = new ASEConnection(ca);
					retVal.open();
					((ASEConnection)retVal).use(rssdName);
        		}
        		else
        		{
        			retVal = new ASAConnection(ca);
        			retVal.open();
        			((ASAConnection)retVal).use(rssdName);
        		}
    		}
    	}
    	
    	// Let the caller handle the error.
    	return retVal;
    }
}
