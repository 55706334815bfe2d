package com.sybase.rsmplugin.components.queue;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.RMSStatusSO;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * RMS queue implementation.
 */
public class RMSQueue extends RMSStatusSO implements RSQueue
{
	/**
	 * Filled from the queue name by parseName, or passed in directly by the numeric constructor;
	 * for routes this is the part before the parenthesis with no database part.
	 */
	private String _owningObject = null;
	/**
	 * One of ROUTE_QUEUE_STR, INBOUND_QUEUE_STR or OUTBOUND_QUEUE_STR, or empty when the name
	 * lacked a parenthesized type. isRoute reads it, so it must never be left null after
	 * construction.
	 */
	private String _typeString = null;
	
	/**
	 * Set only by the numeric constructor or by getQueues from the result row; the name
	 * constructor alone leaves it at 0.
	 */
	private int _q_number;
	private int _q_type;
	private int _size;
	/**
	 * These loss and saved values are never assigned in this class, so the getters always return
	 * their default of 0.
	 */
	private int _saved;
	private int _detect_loss;
	private int _ignore_loss;
	private int _first_segment;
	private boolean _xnl_large_msg = false;
	
	/** RMS command name constants. */
	private static final String GET_QUEUES			= "GET_QUEUES";
	private static final String GET_QUEUE			= "GET_QUEUE";
	private static final String RESUME_QUEUE		= "RESUME_QUEUE";
	
	/**
	 * Each row maps a command key to the lowest RMS version that supports it and a format template
	 * with positional {n} parameters.
	 */
	private static final Object[][] contents =
	{ // command key, RMS version supported, command text
        { GET_QUEUES,    new Integer(1500), "get queues for {0}" },
        { GET_QUEUE,     new Integer(1500), "get queues for {0}, {1}" },
        { RESUME_QUEUE,  new Integer(1500), "resume queue, {0}, {1} {2}" },
	};
		
	private static CommandBundle _cmdBundle = new CommandBundle( contents );

    /**
     * Full constructor given the queue's name, owning rep server and its domain.
     * This routine parses the queue name to determine the actual name of the
     * queue and identifies it type/
     * 
     * @param name  The queue's full name, in the form Dataserver.database(type).
     * @param owningServer  The rep server that owns (this instance of) the queue.
     * @param rmsDomain  The RMS domain to which this queue belongs.
     */
	public RMSQueue( String name, String owningServer, RMSDomain rmsDomain )
	{
		// RMS names have the form DataServer.Database(Type)
		super( owningServer, name, rmsDomain );
		
		// Checks on arguments go through Dbg.wassert rather than exceptions, so construction
		// carries on after a failed check.
		Dbg.wassert( name != null && name.length() > 0, "Null or empty queue name parameter." );
		Dbg.wassert( owningServer != null && owningServer.length() > 0, "Null or empty controlling rep server parameter." );
		Dbg.wassert( rmsDomain != null, "Null RMS domain parameter.");
		
		parseName( name );
		
        // The domain status cache is keyed by class name and queue name, so the name must be final
        // (parseName may rewrite it for routes) before this lookup.
        StatusSO stat = getDomain().getStatus( getType(), getName() );
        if( stat != null)
        {
            setState( stat.getRSState() );
            setReasons( stat.getReasons() );
        }
        else
        {
            // Falls back to state 3, which getStateString and isWarning treat as unknown, with a
            // reason, so a queue absent from the cache shows as a warning, not blank.
            setState( 3 ); // unknown
            addReason( BundleManager.getString("QueueRes", "QUEUE_STATE_UNKNOWN", getName() ) );
        }	
	}
	
	/**
     * Full constructor given the queue's owning object, number and type, the owning rep server and its domain.
     * This routine builds the queue name from the owning object and the queue type.
     * 
     * @param owningObject  The queue's owning object, it may have format Dataserver.database.
     * @param queueNumber  The queue's number.
     * @param queueType  The queue's type, 1 for inbound.
     * @param owningServer  The rep server that owns (this instance of) the queue.
     * @param rmsDomain  The RMS domain to which this queue belongs.
     */
    public RMSQueue( String owningObject, int queueNumber, int queueType, String owningServer, RMSDomain rmsDomain )
	{
		// RMS names have the form DataServer.Database(Type)
		super( owningServer, owningObject, rmsDomain );
		
		Dbg.wassert( owningObject != null && owningObject.length() > 0, "Null or empty queue name parameter." );
		Dbg.wassert( owningServer != null && owningServer.length() > 0, "Null or empty controlling rep server parameter." );
		Dbg.wassert( rmsDomain != null, "Null RMS domain parameter.");
        
        _owningObject = owningObject;
        _q_number = queueNumber;
        _q_type = queueType;
        
        // An owning object without a dot, such as "RS2" rather than "DS.db", names a route to
        // another rep server; the queue type value is then ignored.
        if( _owningObject.indexOf(".") == -1 )
            _typeString = ROUTE_QUEUE_STR; // a route
        else
            _typeString = (_q_type == 1 ) ? INBOUND_QUEUE_STR : OUTBOUND_QUEUE_STR; // a queue
        
        // queue name has parenthesized value
        setName( _owningObject + "(" + _typeString + ")" );
		
        // Same status lookup as the name constructor, done after setName so the key matches, for
        // example "DS.db(Inbound)".
        StatusSO stat = getDomain().getStatus( getType(), getName() );
        if( stat != null)
        {
            setState( stat.getRSState() );
            setReasons( stat.getReasons() );
        }
        else
        {
            setState( 3 ); // unknown
            addReason( BundleManager.getString("QueueRes", "QUEUE_STATE_UNKNOWN", getName() ) );
        }	
	}
	
	/**
	 * Parses the provided name, given it's in the form Dataserver.database(type), and initializes
	 * the various private fields.
	 * 
	 * @param name A string containing the queue's full name, in the form Dataserver.database(type).
	 */
	protected void parseName( String name )
	{
		Dbg.wassert( name != null && name.length() > 0, "Null or empty queue name parameter." );

		setName( name );
		
		// Splitting on both parentheses gives, for "DS.db(Outbound)", ["DS.db", "Outbound"]; a
		// name without parentheses gives one element.
		String[] name_comps = name.split("[()]");
		if( name_comps.length < 2 ) {
			Dbg.wassert( false, "Unexpected queue name format." );
			// With a malformed name the whole string becomes the owning object and the type is
			// empty, so isRoute, isInbound and isOutbound all stay false.
			_owningObject = name_comps[0];
			_typeString = "";			
		}
		else {
			_owningObject = name_comps[0];
			_typeString = name_comps[1];

            // A route name like "RS2(Outbound)" is normalised to "RS2(RSI)", so the stored name
            // differs from the one passed in.
            if( _owningObject.indexOf(".") == -1 )
            {
                _typeString = ROUTE_QUEUE_STR; // a route
                // queue name has parenthesized value
                setName( _owningObject + "(" + _typeString + ")" );
            }
		}	    
	}
	
    /**
     * Interface implementation.
     */
	public String getType()
	{
	    // The concrete class name is part of the domain status lookup key, so subclasses get their
	    // own status entries.
	    return( getClass().getName() );
	}
	
    /**
     * Interface implementation.
     */
	public String getRMSType()
	{
	    return( "Queue" );
	}
	
    /**
     * Interface implementation.
     */
	public String getControllingRS()
	{
		return( getControllingServer() );
	}
    
    /**
     * Interface implementation.
     */
    public String getOwningObject()
    {
        return( _owningObject );
    }
    
    /**
     * Interface implementation.
     */
    public String getTypeString()
    {
        return( _typeString );
    }
    
    /**
     * Interface implementation.
     */
    public boolean isRoute()
    {
        return( _typeString.equals(ROUTE_QUEUE_STR) );
    }
    
    /**
     * Interface implementation.
     */
	public int getQNumber()
	{
		return( _q_number );
	}
	
    /**
     * Interface implementation.
     */
	public int getQType()
	{
		return( _q_type );
	}
	
    /**
     * Interface implementation.
     */
	public String getQueueID()
	{
		// For queue number 103 and type 1 this gives "103:1", the form matched against the first
		// token of SQM and SQT thread info.
		return( String.valueOf(getQNumber()) + ":" + String.valueOf(getQType()) );
	}
    
    /**
     * Interface implementation.
     */
    public boolean isInbound()
    {
        return( _q_type == 1 );
    }
    
    /**
     * Interface implementation.
     */
    public boolean isOutbound()
    {
        return( _q_type == 0 );
    }
    
    /**
     * Interface implementation.
     */
    public boolean isSubscriptionMaterialization() 
    {
        // Any negative type counts as subscription materialization; 0 is outbound and 1 is
        // inbound.
        return( _q_type < 0 );
    }
	
    /**
     * Interface implementation.
     */
	public int getSize()
	{
		return( _size );
	}
	
    /**
     * Interface implementation.
     */
	public int getSaved()
	{
		return( _saved );
	}
	
    /**
     * Interface implementation.
     */
	public int getDetectLoss()
	{
		return( _detect_loss );
	}
	
    /**
     * Interface implementation.
     */
	public int getIgnoreLoss()
	{
		return( _ignore_loss );
	}
	
    /**
     * Interface implementation.
     */
	public boolean getLargeMsg()
	{
		return( _xnl_large_msg );
	}
	
	/**
	 * Returns a string description the current state of the repserver queue.
	 */
    public String getStateString()
    {
        String state;
        // State codes: 2 suspended, 3 unknown, 5 active, 6 loss detected; any other value yields
        // an empty string.
        switch( getRSState() )
        {
        	case 2: // suspended
        		state = BundleManager.getString("QueueRes", "SUSPENDED_STATE" );
        		break;

        	case 5: // active
        		state = BundleManager.getString("QueueRes", "ACTIVE_STATE" );
        		break;

        	case 3: // unknown
        		state = BundleManager.getString("QueueRes", "UNKNOWN_STATE" );
        		break;

            case LOSS_DETECTED_STATE:
                state = BundleManager.getString("QueueRes", "STATE_LOSS_DETECTED" );
                break;

        	default:
        		state = "";
        		break;
        }
        
        return( state );
    }
    
	/**
	 * Returns true if the current queue is in an ERROR state (suspended).
	 * 
	 * @return boolean true if error condition.
	 */
	public boolean isError()
	{
		return( getRSState() == 2 );
	}

	/**
	 * Returns true if the current queue is in a WARNING state (unknown or loss detected).
	 * 
	 * @return boolean true if warning condition.
	 */
	public boolean isWarning()
	{
		// Loss detected counts as a warning, not an error; only suspended (2) is an error.
		return( getRSState() == 3 || getRSState() == LOSS_DETECTED_STATE );
	}
	
	/**
	 * Obtain all queues or route queues for the given rep server. Iterates over the resulting
	 * rows creating a RMSQueue object for each one.
	 * 
	 * @param repServerName The name of the rep server who's queues are being obtained.
	 * @param rmsDomain The RMS domain containing the source rep server.
	 * @return List of RSQueue references.
	 * @throws SQLException
	 */
	public static List getQueues( String repServerName, RMSDomain rmsDomain ) throws SQLException
	{
		Dbg.wassert( repServerName != null && repServerName.length() > 0, "Null or empty rep server name parameter." );
		Dbg.wassert( rmsDomain != null, "Null RMS domain parameter.");

		List queueSet = new ArrayList();
		
		RMSConnection rmsConn = rmsDomain.getRMSConnection();
		if( rmsConn != null )
		{
            int rmsVers = rmsDomain.getRMSVersionNumber();
            
		    // The command is chosen for the domain's RMS version; it comes back null if no entry
		    // supports that version, and the wassert does not stop execution.
		    String cmd = _cmdBundle.getCommand( GET_QUEUES, rmsVers, repServerName );
		    Dbg.wassert( cmd != null, "Unable to get queue query, RMS version: " + rmsVers );
		    
		    // The result set borrows the domain connection; the finally block must close it and
		    // release the connection's lock even if reading fails.
		    RSMResultSet queues = new RSMResultSet( rmsConn );

			try {
				
		        queues.open( cmd );
				while( queues.getNextRow() ) 
				{
					// Column 2 holds the full queue name; rows with an empty name are skipped.
					String queueName = queues.getColumnString(2);
					if( queueName != null && queueName.length() > 0 )
					{
					    // The constructor sets state from the status cache, but the row values
					    // below then override it and clear the cached reasons.
					    RMSQueue queue = new RMSQueue( queueName, repServerName, rmsDomain );
						queue._q_number = queues.getColumnInt(4);
						queue._q_type = queues.getColumnInt(5);
						queue._size = queues.getColumnInt(6);
					    queue.setState( queues.getColumnInt(8) );
					    // Reasons from the cache or the unknown fallback are dropped because the
					    // row's state is authoritative.
					    queue.clearReasons();
					    queueSet.add( queue );
					}
				}
		    }
		    finally {
				queues.close();
				rmsConn.unlock();
		    }
		}   
		else
			throw new SQLException( BundleManager.getString("QueueRes", "NULL_SERVER", repServerName ), "_RSM_", 3 );
		
		return queueSet;
	}
	
	/**
	 * Obtain this queue's status and set the class fields for retrieval.
	 * 
	 * @throws SQLException
	 */
	public void loadStatus() throws SQLException
	{
		RMSConnection rmsConn = getDomain().getRMSConnection();
		if( rmsConn != null )
		{
            String qName = getName();            
            // RMS knows a route by its outbound name, so "RS2(RSI)" is queried as "RS2(Outbound)".
            if( isRoute() )
                qName = getOwningObject() + "(" + OUTBOUND_QUEUE_STR + ")";
            
            int rmsVers = getDomain().getRMSVersionNumber();
            String[] params = { getControllingRS(), qName };
            
            String cmd = _cmdBundle.getCommand( GET_QUEUE, rmsVers, params );
            Dbg.wassert( cmd != null, "Unable to get queue query, RMS version: " + rmsVers );
            
			RSMResultSet queues = new RSMResultSet( rmsConn );

			try {
				
				queues.open( cmd );
				// Only the first row is used; with no rows the current state and reasons are kept.
				if ( queues.getNextRow() )
				{
					    setState( queues.getColumnInt(8) );
					    clearReasons();
					}
		    }
		    finally {
				queues.close();
				rmsConn.unlock();
		    }
		}   
		else
			throw new SQLException( BundleManager.getString("QueueRes", "NULL_SERVER", getControllingRS() ), "_RSM_", 3 );
	}
	
    /**
     * Resumes the given queues in a background thread.
     * 
     * @param queueList List of DomainQueue objects.
     * @param skipTran true to skip the transaction.
     */
    public void resume( final List queueList, final boolean skipTran )
    {
        // Does nothing for a null or empty list; the dialog title lists only this queue's name,
        // adding ", ..." when there are more.
        if( queueList != null && queueList.size() > 0 )
        {
            String qName = getName();
            if( queueList.size() > 1 )
                qName += ", ...";
            
            String threadTitle = BundleManager.getString("QueueRes", "RESUME_DLG_TITLE", qName );               
            BkgndThread th = new BkgndThread( threadTitle, getDomainName(), false )
            {
                public void run()
                {
                    try
                    {
                        ListIterator qi = queueList.listIterator();
                        // Checking the interrupt flag lets the background task be cancelled
                        // between queues; a queue already resuming is not interrupted.
                        while( ! isInterrupted() && qi.hasNext() )
                        {
                            DomainQueue q = (DomainQueue) qi.next();
                            setStatus( BundleManager.getString( "RouteRes", "RESUME_DLG_TITLE", q.getName() ) );    
                            q.resume( skipTran );                   
                        }
                    }
                    catch( SQLException ex )
                    {
                        // The first SQL failure stops the loop, so the queues after it are not
                        // resumed.
                        PluginSupport.LogErrorMessage( MessageText.formatExceptionMessage(ex), MessageText.formatSQLExceptionDetails(ex) );
                        setError(true);
                        setStatus( MessageText.formatExceptionMessage(ex) );
                    }
                    
                    // Runs after success, failure or interruption so the displayed states always
                    // refresh before the thread closes.
                    RMSQueue.this.getDomain().refreshStatus();
                    close();
                }
            };
            
            th.start();
        }
    }
    
    /**
     * No-op implementation.
     *
     */  
    public void resume( boolean skipTran ) throws SQLException { /* no-op */ }
    
    /**
     * Implementation of RSQueue interface, no-op.
     *
     */  
    public void purgeFirstTransaction() throws SQLException { /* no-op */ }
    
    /**
     * Implementation of RSQueue interface, no-op.
     *
     */  
    public void alter( boolean fullDetail ) throws SQLException { /* no-op */ }
    
   /**
     * Interface implementation.
     */
	public String[] getSQMData() throws SQLException
	{
		SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
		String[] sqm = null;
    	
    	// Each thread entry is a string array whose third element holds the thread's info text,
    	// split on whitespace below.
    	List sqmThreads = sf.getSQMThreads( getControllingRS() );
    	if( sqmThreads != null )
    	{
	        ListIterator entries = sqmThreads.listIterator();
	        
	        // find the matching SQM
	        while( entries.hasNext() && sqm == null )
	        {
	        	String[] thSqm = (String[]) entries.next();
	            
	            // A match needs exactly two tokens, for example "103:1 DS.db"; entries with other
	            // token counts are ignored.
	            String compSqm[] = thSqm[2].split("\\s+");
	        	// comp[0] == queue id
	        	// comp[1] == rep server owning object
	            if( compSqm.length == 2 && compSqm[0].equalsIgnoreCase( this.getQueueID() ) && 
	            		compSqm[1].equalsIgnoreCase( this.getOwningObject() ) )
	            {
	            	// match is the SQM proper not the secondary
	            	sqm = thSqm;		            	
	            }
	        }
    	}
    	
    	return( sqm );
	}
	
    /**
     * Interface implementation.
     */
	public String[] getDistSQTData() throws SQLException
	{
		SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );
		String[] sqt = null;
        
    	List sqtThreads = sf.getSQTThreads( getControllingRS() );
    	if( sqtThreads != null )
    	{
	        ListIterator entries = sqtThreads.listIterator();
	        
	        // find the matching DIST SQTs
	        while( entries.hasNext() && sqt == null )
	        {
	        	String[] thSqt = (String[]) entries.next();
	        	
	        	// DIST entries have three tokens, for example "103:1 DIST DS.db".
	        	String compSqt[] = thSqt[2].split("\\s+");
	        	// comp[0] == queue id
	        	// comp[1] == DIST
	        	// comp[2] == rep server owning object	        	
	            if( compSqt.length == 3 && compSqt[0].equalsIgnoreCase( this.getQueueID() ) && 
	            		compSqt[1].equalsIgnoreCase("DIST") && compSqt[2].equalsIgnoreCase( this.getOwningObject() ) )
	            {
	            	sqt = thSqt;		            	
	            }
	        }
    	}
    	
    	return( sqt );
	}
	
    /**
     * Interface implementation.
     */
	public String[] getDSISQTData() throws SQLException
	{
		SemanticFactory sf = PluginSupport.getSemanticFactory( getDomainName() );

		String repServerName = this.getOwningObject();
		String queueId = String.valueOf(this.getQNumber());
		boolean certified = false;
		
		// For an inbound queue of "DS.db", the log connection decides whether a warm standby
		// exists; a name without a dot, or with a dot first, skips this.
		if( this.isInbound() )
		{
	        int pos = repServerName.indexOf('.');
	        if( pos > 0 )
	        {
				String ds = repServerName.substring( 0, pos );
				String db = repServerName.substring( pos+1 );

				LogConnection log = sf.getLogConnection( getControllingRS(), ds, db );
				if( log != null )
				{
					// A load failure is ignored and leaves certified false, so an inbound queue
					// without a confirmed logical connection returns null.
					try {   				// load so we know the logical connection's state
						log.load();
						if( log.exists() )
						{
							certified = true;
							repServerName = log.getStandbyConnectionName();
							// With a standby, the DSI thread belongs to the standby connection, so
							// any queue id matches and only the connection name is compared.
							queueId = "*";
						}
					}
					catch( SQLException ex ) {
						// this is ok and possibly expected, log is loaded to determine state if there
					}
				}
	        }
		}
		
		String[] sqt = null;

		// Inbound queues without a standby and all other types, routes and subscription ones
		// included, always return null here.
		if( this.isOutbound() || (this.isInbound() && certified) )
		{
	    	List sqtThreads = sf.getSQTThreads(getControllingRS());
	    	if( sqtThreads != null )
	    	{
		        ListIterator entries = sqtThreads.listIterator();
		        
		        // find the matching DSI SQTs
		        while( entries.hasNext() && sqt == null )
		        {
		        	String[] thSqt = (String[]) entries.next();
		        	
		        	String compSqt[] = thSqt[2].split("\\s+");
		        	// comp[0] == queue id
		        	// comp[1] == rep server owning object	        	
		            if( compSqt.length == 2 && (compSqt[0].equalsIgnoreCase(queueId) || queueId.equals("*") ) && 
		            		compSqt[1].equalsIgnoreCase(repServerName) )
		            {
		            	sqt = thSqt;		            	
		            }
		        }
	    	}
		}
    	
    	return( sqt );
	}
}
