package com.sybase.rsmplugin.components.events;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.BaseSemantic;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * An RMSEventSO has the functionality and properties to support a RMS Event. <BR>
 * Extends the functionality of the RMSDomain in a SO (semantic object) manner. <P>
 */
public class RMSEventSO implements BaseSemantic{
	private RMSDomain _domain = null;
	private String _type = null;
	private String _serverType = null;
	private String _serverName = null;
	private String _componentType = null;
	private String _componentName = null;
	private String _primaryConnection = null;
	private int _changeValue;
	private String _changeState = null;
	private boolean _isExceeds = false;
	private int _waitTime;
	private boolean _continuousFlag = false;
	private String _script = null;

	// Commands to be used
	private static final String GET_RMS_TRIGGERS = "GET_RMS_TRIGGERS";
	private static final String GET_SERVER_TRIGGERS = "GET_SERVER_TRIGGERS";
	private static final String DROP_STATUS_EVENT= "DROP_STATUS_EVENT";
	private static final String DROP_LATENCY_EVENT= "DROP_LATENCY_EVENT";
	private static final String DROP_SIZE_EVENT= "DROP_SIZE_EVENT";
	private static final String GET_RMS_COMPONENT = "GET_RMS_COMPONENT";
	private static final String CREATE_STATUS_EVENT="CREATE_STATUS_EVENT";
	private static final String CREATE_SIZE_EVENT="CREATE_SIZE_EVENT";
	private static final String CREATE_LATENCY_EVENT="CREATE_LATENCY_EVENT";
	private static final String CREATE_LATENCY_PRI_CONN_EVENT="CREATE_LATENCY_PRI_CONN_EVENT";
	private static final String DROP_LATENCY_PRI_CONN_EVENT="DROP_LATENCY_PRI_CONN_EVENT";

	/**
	 * Each row is a command key, a value passed to CommandBundle with the version, and a template
	 * whose {n} slots are filled in array order from the args given to getCommand.
	 */
	private static final Object[][] contents = {
		{GET_RMS_TRIGGERS,
		 new Integer ( 1260 ) ,
		 "get triggers"} ,
		{GET_SERVER_TRIGGERS,
		 new Integer ( 1260 ) ,
		 "get triggers for {0}"} ,
		{DROP_STATUS_EVENT,
		 new Integer ( 1260 ) ,
		 "drop {0} trigger {1} {2} for {3} status changes to {4}"} ,
		{DROP_LATENCY_EVENT,
		 new Integer ( 1260 ) ,
		 "drop {0} trigger {1} {2} for {3} latency {4}"} ,
		{DROP_SIZE_EVENT,
		 new Integer ( 1260 ) ,
		 "drop {0} trigger {1} {2} for {3} size {4}"} ,
		{GET_RMS_COMPONENT,
		 new Integer ( 1260 ) ,
		 "get {0} for {1}"} ,
		{CREATE_STATUS_EVENT,
		 new Integer ( 1260 ) ,
		 "add {0} trigger {1} {2} for {3} status changes to {4} wait {5} continuous {6} execute {7}"} ,
		{CREATE_SIZE_EVENT,
		 new Integer ( 1260 ) ,
		 "add {0} trigger {1} {2} for {3} size {4} wait {5} continuous {6} execute {7}"} ,
		{CREATE_LATENCY_EVENT,
		 new Integer ( 1260 ) ,
		 "add {0} trigger {1} {2} for {3} latency {4} wait {5} continuous {6} execute {7}"} ,
		{CREATE_LATENCY_PRI_CONN_EVENT,
		 new Integer ( 1260 ) ,
		 "add latency trigger connection {0} with primary {1} for {2} latency {3} wait {4} continuous {5} execute {6}"} ,
		{DROP_LATENCY_PRI_CONN_EVENT,
		 new Integer ( 1260 ) ,
		 "drop latency trigger connection {0} with primary {1} for {2} latency {3}"}
	};
	/**
	 * Shared by all instances; built once when the class loads.
	 */
	private static CommandBundle _cmdBundle = new CommandBundle ( contents );
	/**
	 * Constructor <B>Description</B><br>
	 * Create a new RMSEventSO. It must be in a valid state, as required by the use of the passed in parameters.
	 * <P>
	 *
	 * @param type String - the event type.
	 * @param serverType String - the server type.
	 * @param serverName String - the server name.
	 * @param componentType String - the component type.
	 * @param componentName String - the component name.
	 * @param primaryConnection String - the primary connection.
	 * @param changeValue int - the change value.
	 * @param changeState String - the change state.
	 * @param waitTime int - the wait time.
	 * @param continuous boolean - true if the event fires continuously.
	 * @param script String - The script that needs to be executed
	 * @param domain RMSDomain - the domain the event belongs to.
	*/
	public RMSEventSO( String type , String serverType , String serverName ,String componentType ,
		String componentName , String primaryConnection , int changeValue ,String changeState, int waitTime ,
		boolean continuous , String script , RMSDomain domain  ){
		// Assertions cover type, serverName, script and domain only; component fields and
		// primaryConnection may be null.
		super();
		Dbg.wassert( type != null && type.length() > 0
					,"Null or empty type parameter." );
		Dbg.wassert( serverName != null && serverName.length() > 0
					,"Null or empty serverName parameter." );
		Dbg.wassert( script != null && script.length() > 0
					,"Null or empty script parameter." );
		Dbg.wassert( domain != null
					,"Null domain parameter." );
		_type = type;
		_serverType=serverType;
		_serverName = serverName;
		_componentType=componentType;
		_componentName=componentName;
		_primaryConnection=primaryConnection;
		_changeValue = changeValue;
		_changeState=changeState;
		_waitTime=waitTime;
		_continuousFlag = continuous;
		_script = script;
		_domain = domain;
	}

	/**
	 * Method <B>Description</B><br>
	 * Get the RMSDomain associated with this RMSEventSO.
	 * <P>
	 *
	 * @return RMSDomain - the RMSDomain associated with this RMSEventSO.
	 */
	public RMSDomain getDomain(){
		Dbg.wassert( _domain != null , "Null domain attribute." );
		return _domain;
	}

	/**
	 * Method <B>Description</B><br>
	 * Get the domain name associated with this RMSEventSO.
	 * <P>
	 *
	 * @return String - the domain name associated with this RMSEventSO.
	 */
	public String getDomainName(){
		Dbg.wassert( _domain != null , "Null domain attribute." );
		return _domain.getName();
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns the name for this event object. The name consists of Event Type, Server Name,
	 * Component name (if available) and change state, separated by dots.
	 *
	 * @return the name for this <CODE>RMSEventSO</CODE>.
	 */
	public String getName(){
		String s;
		// A null or empty component name is left out, giving "type.server.state" instead of
		// "type.server.component.state".
		if( _componentName != null && _componentName.length() > 0 )
			s = getEventType() + "." + getServerName() + "." + getComponentName() + "." + getChangeState();
		else
			s = getEventType() + "." + getServerName() + "." + getChangeState();
		return s;
	}

	/**
	 * Method <B>Description</B><br>
	 * This is used to identify if this parameter is controlled by RMS.
	 * <P>
	 *
	 * @return true if controlled by RMS.
	 */
	public boolean isControlledByRSMS(){
		return false;
	}

	/**
	 * Method <B>Description</B><br>
	 * Return the type of this object
	 * <P>
	 *
	 * @return the package and classname of this object.
	 */
	public String getType(){
		return this.getClass().getName();
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns the event type to be used
	 * <P>
	 *
	 * @return the event type
	 */
	public String getEventType(){
		// Read on nearly every path, so a blank type breaks names, display and command choice
		// alike.
		Dbg.wassert( _type != null && _type.length() > 0
					,"Null or empty data server name attribute." );
		return _type;
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns the server type used
	 * <P>
	 *
	 * @return the server type
	 */
	public String getServerType(){
		Dbg.wassert( _serverType != null && _serverType.length() > 0
					,"Null or empty database name attribute." );
		return _serverType;
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns the RMS Server name
	 * <P>
	 *
	 * @return the RMS server name
	 */
	public String getServerName(){
		Dbg.wassert( _serverName != null && _serverName.length() > 0
					,"Null or empty dbrepdef name attribute." );
		return _serverName;
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns the component type (e.g queue)
	 * <P>
	 *
	 * @return the component type
	 */
	public String getComponentType(){
		return _componentType;
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns the component name (e.g. queue name)
	 * <P>
	 *
	 * @return the component name
	 */
	public String getComponentName(){
		return _componentName;
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns the primary connection that could be used for latency connections
	 * <P>
	 *
	 * @return the primary connection
	 */
	public String getPrimaryConnection(){
		return _primaryConnection;
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns the state that will cause the threshold to fire.
	 * <P>
	 *
	 * @return the change state
	 */
	public String getChangeState(){
		return _changeState;
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns the wait time for the event.
	 * <P>
	 *
	 * @return the wait time
	 */
	public String getWaitTime(){

		// Returned as text because it is filled straight into command templates and display
		// columns.
		return Integer.toString( _waitTime );
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns a "Yes" if this event is continuous fired , a "No" if not
	 * <P>
	 *
	 * @return the String for this boolean
	 */
	public String getContinuous(){
		// Display text comes from the resource bundle; create() uses the literal "true"/"false"
		// for the command instead.
		if(_continuousFlag)
			return BundleManager.getString( "ComponentRes" ,
											"DISP_YES_TEXT" );
		else
			return BundleManager.getString( "ComponentRes" ,
											"DISP_NO_TEXT" );
	}

	/**
	 * Method <B>Description</B><br>
	 * Returns the script that is associated with the event.
	 * <P>
	 *
	 * @return the event script
	 */
	public String getScript(){
		return _script;
	}

	/**
	 * Method <B>Description</B><br>
	 * Drop the event from the RMS server.
	 * <P>
	 *
	 * @except java.sql.SQLException - failed to drop the event; the reason is in the exception's message.
	 */
	public void drop() throws SQLException
	{
		// If the event type is not status, latency or size, command stays empty and is still
		// executed after the assertion.
		String command = "";
		// With no connection the drop silently does nothing.
		RMSConnection con = getDomain().getRMSConnection();
		if( con != null )
		{
			// Get rid of "Seconds"/MB/Pct if necessary.

			String changeState=getChangeState().toLowerCase();
			int iInd=changeState.indexOf( "seconds" );
			if(iInd!=-1)
				changeState=changeState.substring( 0 , iInd );

			iInd=changeState.indexOf( "megabytes" );
			if(iInd!=-1)
				changeState=changeState.substring( 0 , iInd );

			iInd=changeState.indexOf( "percent" );
			if(iInd!=-1)
				changeState=changeState.substring( 0 , iInd );

			//Get the command
			int version = con.getVersionNumber();
			// Order must match the slots {0}..{4} of the drop templates: type, component type,
			// component name, server, state.
			String[] args = { getEventType() ,
							  getComponentType() ,
							  getComponentName() ,
							  getServerName() ,
							  changeState					} ;
			if(getEventType().equalsIgnoreCase( "status" ))
				command = _cmdBundle.getCommand( DROP_STATUS_EVENT , version ,args );
            else if(getEventType().equalsIgnoreCase( "latency" ))
			{
				// Connection latency events are keyed by their primary connection too, so they
				// need a separate template and argument order.
				if(getComponentType().equalsIgnoreCase( "connection" ))
				{
					String[] args2 = { getComponentName() ,
									   getPrimaryConnection(),
									   getServerName() ,
									   changeState					} ;
					command = _cmdBundle.getCommand( DROP_LATENCY_PRI_CONN_EVENT
													 , version ,args2 );
				}
				else
					command = _cmdBundle.getCommand( DROP_LATENCY_EVENT , version ,args );

			}
	        else if(getEventType().equalsIgnoreCase( "SIZE" ))
				command = _cmdBundle.getCommand( DROP_SIZE_EVENT , version ,args );

			Dbg.wassert( command != null && command.length() > 0, "Null or empty command string." );
			try
			{
				// The unlock in finally runs whether execute succeeds or throws, so the connection
				// is never left locked.
				con.execute( command );
			}
			finally
			{
				con.unlock();
			}
		}
	}

	/**
	 * Method <B>Description</B><br>
	 * Return the List of Event Items on a RMS Server using the domain's RMSConnection.
	 * <P>
	 *
	 * @param connection RMSDomain - the domain to query.
	 * @exception SQLException Thrown if there is a SQL error.
	 *
	 * @return java.util.List as a list of RMSEventSO (semantic objects).
	 */
	public static List getEvents( RMSDomain connection )
					throws java.sql.SQLException
	{
		Dbg.wassert( connection != null , "Null domain connnection parameter." );
		ArrayList rlist = new ArrayList();
		RMSConnection con = connection.getRMSConnection();
		if( con != null )
		{
			String command = "";
			int version = connection.getRMSVersionNumber();
			command = _cmdBundle.getCommand( GET_RMS_TRIGGERS , version );
			Dbg.wassert( command != null && command.length() > 0,
						"Null or empty command string." );

			// We will lock the connection until we get all of the stuff/things.
			RSMResultSet rs = new RSMResultSet( con );
			try
			{
				rs.open( command );
				while( rs.getNextRow() )
				{
					// Event type is lowercased here, so later comparisons see "status", "latency"
					// or "size" in lower case.
					String eventType = rs.getColumnString( 1 ).toLowerCase();
					String serverType = rs.getColumnString( 2 );
					String serverName = rs.getColumnString( 3 );
					String componentType = rs.getColumnString( 4 );
					String componentName = rs.getColumnString( 5 );
					String primaryCon=rs.getColumnString( 6 );
					// Column positions 1 to 11 must match the result layout of the trigger query;
					// reordering them shifts every field.
					int changeValue = rs.getColumnInt( 7 );
					String changeState = rs.getColumnString( 8 );
					int waitTime=rs.getColumnInt( 9 );
					boolean continuous =rs.getColumnBool( 10 );
					String script = rs.getColumnString( 11 );
					rlist.add( new RMSEventSO( eventType, serverType, serverName,
						componentType, componentName, primaryCon ,changeValue ,
						changeState , waitTime , continuous , script ,
						connection ) );
				}
			}
			finally
			{
				// Closing the result set before unlocking lets the next caller use the connection
				// cleanly, even after an error.
				rs.close();

				// Once we are complete, we can unlock the connection.
				con.unlock();
			}
		}
		// With no connection an empty list is returned, not null.
		return rlist;
	}

	/**
	 * Method <B>Description</B><br>
	 * Return the List of Events for the given server on a RMS Server using the domain's RMSConnection.
	 * <P>
	 *
	 * @param serverName String - the server whose events are requested.
	 * @param connection RMSDomain - the domain to query.
	 * @exception SQLException Thrown if there is a SQL error.
	 *
	 * @return java.util.List as a list of RMSEventSO (semantic objects).
	 */
	public static List getServerEvents( String serverName , RMSDomain connection )
					throws java.sql.SQLException
	{
		Dbg.wassert( connection != null , "Null domain connnection parameter." );
		ArrayList rlist = new ArrayList();
		RMSConnection con = connection.getRMSConnection();
		if( con != null )
		{
			String command = "";
			int version = connection.getRMSVersionNumber();
			String[] args = {
				serverName					} ;
			command = _cmdBundle.getCommand( GET_SERVER_TRIGGERS ,
											 version ,args );
			Dbg.wassert( command != null && command.length() > 0,
						"Null or empty command string." );

			// We will lock the connection until we get all of the stuff/things.
			RSMResultSet rs = new RSMResultSet( con );
			try
			{
				rs.open( command );
				while( rs.getNextRow() )
				{
					String eventType = rs.getColumnString( 1 ).toLowerCase();
					String serverType = rs.getColumnString( 2 );
					String eventServerName = rs.getColumnString( 3 );
					String componentType = rs.getColumnString( 4 );
					String componentName = rs.getColumnString( 5 );
					String primaryCon=rs.getColumnString( 6 );
					int changeValue = rs.getColumnInt( 7 );
					String changeState = rs.getColumnString( 8 );
					// trim() result is discarded, so changeState keeps any padding.
					changeState.trim();
					int waitTime=rs.getColumnInt( 9 );
					boolean continuous =rs.getColumnBool( 10 );
					String script = rs.getColumnString( 11 );
					rlist.add( new RMSEventSO( eventType, serverType, eventServerName,
						componentType, componentName, primaryCon ,changeValue ,
						changeState , waitTime , continuous , script ,
						connection ) );
				}
			}
			finally
			{
				rs.close();

				// Once we are complete, we can unlock the connection.
				con.unlock();
			}
		}
		return rlist;
	}

	/**
	 * Method <B>Description</B><br>
	 * Return the List of RMS Components to be used on a RMS Server using the domain's RMSConnection.
	 * <P>
	 *
	 * @param serverName String - the server whose components are requested.
	 * @param type String - the component type.
	 * @param connection RMSDomain - the domain to query.
	 * @exception SQLException Thrown if there is a SQL error.
	 *
	 * @return java.util.List as a list of component names (String).
	 */
	public static List getRMSComponents( String serverName , String type , RMSDomain connection )
					throws java.sql.SQLException
	{
		Dbg.wassert( connection != null , "Null domain connnection parameter." );
		ArrayList rlist = new ArrayList();
		RMSConnection con = connection.getRMSConnection();
		if( con != null )
		{
			String command = "";
			int version = connection.getRMSVersionNumber();
			String[] args = {
				type , serverName				} ;
			command = _cmdBundle.getCommand( GET_RMS_COMPONENT , version ,args );
			Dbg.wassert( command != null && command.length() > 0,
						"Null or empty command string." );

			// We will lock the connection until we get all of the stuff/things.
			RSMResultSet rs = new RSMResultSet( con );
			try
			{
				rs.open( command );
				while( rs.getNextRow() )
				{
					// Columns 1 and 3 are read and discarded; only the name in column 2 is
					// collected.
					rs.getColumnString( 1 );
					String name=rs.getColumnString( 2 );
					rs.getColumnString( 3 );

					rlist.add( name );
				}
			}
			finally
			{
				rs.close();

				// Once we are complete, we can unlock the connection.
				con.unlock();
			}
		}
		return rlist;
	}

	/**
	 * Method <B>Description</B><br>
	 * Create a new Event from the associated properties to this object on the domain provided to the RMSEventSO.
	 * <P>
	 *
	 * @exception SQLException if there is a problem creating the event.
	 */
	public void create( ) throws SQLException
	{
		String command=null;
		String cont="";
		// The command language takes literal "true"/"false", not the localised Yes/No text.
		if(_continuousFlag)
			cont="true";
		else
			cont="false";

		// Unlike drop(), this uses _domain directly, bypassing the getDomain assertion.
		RMSConnection con = _domain.getRMSConnection();
		if( con != null )
		{
			// Order must match slots {0}..{7} of the create templates; the state keeps any unit
			// word since it is not stripped here.
			String[] args = { getEventType() ,
							  getComponentType() ,
							  getComponentName() ,
							  getServerName() ,
							  getChangeState() ,
							  getWaitTime() ,
							  cont ,
							  getScript()				  } ;

			int version = con.getVersionNumber();
			if(getEventType().equalsIgnoreCase( "status" ))
				command = _cmdBundle.getCommand( CREATE_STATUS_EVENT ,
												 version ,args );
			// These are separate ifs, not else-ifs; at most one matches since the type values
			// differ.
			if(getEventType().equalsIgnoreCase( "latency" ))
				if(getComponentType().equalsIgnoreCase( "connection" ))
				{
					String[] args2 = { getComponentName() ,
									   getPrimaryConnection() ,
									   getServerName() ,
									   getChangeState() ,
									   getWaitTime() ,
									   cont ,
									   getScript()				  } ;

					command = _cmdBundle.getCommand( CREATE_LATENCY_PRI_CONN_EVENT ,
													 version ,args2 );
				}
				else
				{
					command = _cmdBundle.getCommand( CREATE_LATENCY_EVENT ,
													 version ,args );
				}

			if(getEventType().equalsIgnoreCase( "size" ))
				command = _cmdBundle.getCommand( CREATE_SIZE_EVENT ,
												 version ,args );

			// An unknown event type leaves command null, which is then passed to execute.
			Dbg.wassert( command != null ,
						"Unable to get Create Event command." );
			try
			{
				con.execute( command );
			}
			finally
			{
				con.unlock();
			}
		}
	}

	/**
	 * Returns the short name of the given semantic object's name.<br>
	 *
	 * @param name The name (full) that needs to be stripped of description.
	 * @return The String for the queue name.
	 */
	public static String parseName( String name )
	{
		String qname = null;
		String other = null;
		Dbg.wassert( name != null && name.length() > 0
					,"Null or empty queue name parameter." );

		// The name is split at parentheses, so "q1(desc)" gives "q1"; a name starting with "("
		// yields an empty first part.
		String[] parts = name.split( "[()]" );
		if( parts.length < 2 )
		{
			qname = parts[0];
			other = "";
		}
		else
		{
			qname = parts[0];
			other = parts[1];
		}
		// Only the part before the first parenthesis is returned; other is never used.
		return qname;
	}

}
