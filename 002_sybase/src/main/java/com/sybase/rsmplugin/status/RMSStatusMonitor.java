/*
 * Connects a domain's RMS to the plugin's status display. start() reads the RMS's RMI address over
 * the domain's SQL connection and registers this object with a status client and a trigger client,
 * each at that address plus a service suffix. The clients then hand batches of messages to
 * notifyStatus and notifyTrigger. Each status message is logged, turned by getSO into a component
 * object of the matching kind, and passed to StatusManager.redisplay. Each trigger message is
 * logged and added to the event log. stop() cancels both clients, and reRegister() runs stop and
 * then start.
 */
package com.sybase.rsmplugin.status;

import com.sybase.rma.callback.RMSMonitorListener;
import com.sybase.rma.callback.RMSTriggerListener;
import com.sybase.rma.callback.Status;
import com.sybase.rma.callback.StatusClient;
import com.sybase.rma.callback.TriggerClient;
import com.sybase.rma.callback.TriggerMessage;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.ase.RMSASE;
import com.sybase.rsmplugin.components.connection.RMSPhyConnection;
import com.sybase.rsmplugin.components.directconnect.RMSDirectConnect;
import com.sybase.rsmplugin.components.lanrepagent.RMSLANRepAgent;
import com.sybase.rsmplugin.components.logical.RMSLogConnection;
import com.sybase.rsmplugin.components.mirrorrepagent.RMSMirrorRepAgent;
import com.sybase.rsmplugin.components.queue.RMSQueue;
import com.sybase.rsmplugin.components.remoterms.RMSRemoteRMS;
import com.sybase.rsmplugin.components.repserver.RMSRepServer;
import com.sybase.rsmplugin.components.rms.RMS;
import com.sybase.rsmplugin.components.route.RMSRoute;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * RMS status monitor
 * Registers with the RMS of a domain for status and trigger notifications
 * and hands each notification to the matching component.
 */
public class RMSStatusMonitor implements RMSMonitorListener, RMSTriggerListener {
	// Constants
	private static final String STATUS_SERVICES = "StatusService";	//$NON-NLS
	/**
	 * Appended to the RMI address read from the RMS to form each client's endpoint, so both
	 * services share one base address and differ only by this suffix.
	 */
	private static final String TRIGGER_SERVICES = "TriggerService";	//$NON-NLS

	private static final String GET_RMI_ADDRESS = "GET_RMI_ADDRESS"; //$NON-NLS

	/**
	 * Command table for CommandBundle, where each row holds the key, a number and the command
	 * text; getRMIAddress asks the bundle for the GET_RMI_ADDRESS command together with the
	 * domain's RMS version.
	 */
	private static final Object[][] contents = {
        { GET_RMI_ADDRESS, new Integer(1500), "get rmiAddress" }, //$NON-NLS
	};
	private static CommandBundle _cmdBundle = new CommandBundle(contents);
	/**
	 * Static, so every monitor shares it; only the first constructor creates it, and it formats
	 * the last-monitored and trigger times in the detailed log messages.
	 */
	static private DateFormat _dateFormat = null;

	// Attributes
    private RMSDomain _domain = null;				// domain
    /**
     * Both clients stay null until start() finds a non-empty address, and stop() sets them back to
     * null so a later start() builds new ones.
     */
    private StatusClient _statusClient = null;
   	private TriggerClient _triggerClient = null;
   	
    /**
     * RMSStatusMonitor constructor.
     *
     * @param	domain
     */
    public RMSStatusMonitor(RMSDomain domain) {
        Dbg.wassert(domain != null, "Null Domain parameter.");
        _domain = domain;
        
        if (_dateFormat == null) {
       		_dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
        }
    }
    
    /**
     * Get the domain object
     * @return RMSDomain
     */
    public RMSDomain getDomain() {
        Dbg.wassert(_domain != null, "Null domain connection attribute."); //$NON-NLS
        return _domain;
    }
    
    /**
     * Get the domain's name
     * @return String
     */
    public String getDomainName() {
        return getDomain().getName();
    }
    
    /**
     * Mechanism to kick off the monitors
     */
	public void start() throws Exception {
 		Dbg.trace(768, "Start the RMS monitoring process for " + getDomainName()); //$NON-NLS
        
   		// getRMIAddress returns an empty address when the domain has no RMS connection or the
   		// query yields no rows. In that case both clients stay null, no notifications arrive, and
   		// start() reports nothing.
   		String rmiAddress = getRMIAddress();
   		if (rmiAddress != null && rmiAddress.length() > 0) {
   			// Create the client and register for monitoring
   			_statusClient = new StatusClient();
   			_statusClient.setRmiAddress(rmiAddress + STATUS_SERVICES);
   			// Registering this object as the listener makes the status client deliver its batches
   			// to notifyStatus; the trigger client below does the same for notifyTrigger.
   			_statusClient.register(this);
   			
			_triggerClient = new TriggerClient();
   			_triggerClient.setRmiAddress(rmiAddress + TRIGGER_SERVICES);
   			_triggerClient.register(this);
    	}
	}
	
	/**
	 * Mechanism to stop the monitors
	 */
	public void stop() {
		Dbg.trace(768, "Stop the RMS monitoring process for " + getDomainName()); //$NON-NLS
        
   		// Each client is cancelled and cleared on its own, so stop() does nothing harmful when
   		// start() never registered or stop() already ran.
   		if (_statusClient != null) {
   			_statusClient.cancel();
   			_statusClient = null;
		}
   		if (_triggerClient != null) {
   			_triggerClient.cancel();
   			_triggerClient = null;
		}
	}

	/**
	 * Mechanism to restart the monitors (STOP, then START)
	 */
	public void reRegister() throws Exception {
		// Stopping first cancels the old registrations before new clients are created; if start()
		// then throws, both clients remain null.
		stop();
		start();
	}
   	
	/**
	 * Get the current RMS rmiAddress from the RMS
	 */
	protected String getRMIAddress() throws SQLException {
		// Starts empty rather than null, so rows can be appended directly and callers only need to
		// test the length.
		String rmiAddress = "";
   		// Without an RMS connection no query runs, and the empty string is returned.
   		RMSConnection connection = getDomain().getRMSConnection();
   		if (connection != null) {
			String query = null;

			Object params = null;
			int rmsVersion = getDomain().getRMSVersionNumber();
			// The command text is chosen by the key and the domain's RMS version.
			query = _cmdBundle.getCommand(GET_RMI_ADDRESS, rmsVersion);
			Dbg.wassert(query != null, "Unable to get the RMI address from the RMS - version: " + String.valueOf(rmsVersion)); //$NON-NLS
		
			RSMResultSet rs = new RSMResultSet(connection);
			try {
				rs.open(query);
	
				// Concatenate the first column of every returned row
				while (rs.getNextRow()) {
					String address = rs.getColumnString(1);
					// Every row's first column is appended with no separator, so rows "abc" and
					// "def" give "abcdef".
					rmiAddress += address;
				}
			} catch (SQLException e) {
				// The error is logged and then rethrown, so start() fails with it after the
				// finally block has run.
				String exMsg = MessageText.formatExceptionMessage(e);
				String details = MessageText.formatSQLExceptionDetails(e);
				PluginSupport.LogErrorMessage(exMsg, details);
				throw e;
			} finally {
				// Runs on success and on failure alike, closing the result set and unlocking the
				// connection obtained above.
				rs.close();
				connection.unlock();
			}
   		}
		Dbg.trace(768, "RMI Address: " + rmiAddress); //$NON-NLS
		return rmiAddress;
	}
	
	/* (non-Javadoc)
	 * @see com.sybase.rma.callback.RMSMonitorListener#notifyStatus(java.util.ArrayList)
	 * 
	 * For every message, parse and redisplay the appropriate component
	 */
	public void notifyStatus(ArrayList messages) {
		// A null batch is ignored; each element is cast to Status, so the list must hold only
		// Status objects.
		if (messages != null) {
			ListIterator iter = messages.listIterator();
			while (iter.hasNext()) {
				// The short message names the component if it has a non-empty name, otherwise the
				// server. Both messages carry only the first description, or an empty string when
				// there is none. The details show the last-monitored time through the shared
				// formatter, or an empty string when that time is null.
				Status statusMsg = (Status) iter.next();
				
				// Make a concise message for reporting purposes
 				String shortMsg = BundleManager.getString("StatusMonitorRes", "STATUS_LOG_MSG", new String[] { //$NON-NLS
 						statusMsg.get_type(), statusMsg.get_componentName()!=null&&statusMsg.get_componentName().length()>0 ? statusMsg.get_componentName() : statusMsg.get_serverName(), 
						statusMsg.get_state(), statusMsg.get_descriptions().isEmpty() ? "" : (String) statusMsg.get_descriptions().get(0) }); //$NON-NLS
				
				// Make a more detailed message for reporting purposes
				String longMsg = BundleManager.getString("StatusMonitorRes", "STATUS_LOG_DETAILS", new String[] { //$NON-NLS
						getDomainName(),
						statusMsg.get_type(), 
						statusMsg.get_serverName(),
						statusMsg.get_componentName()!=null&&statusMsg.get_componentName().length()>0 ? statusMsg.get_componentName() : "", //$NON-NLS
						statusMsg.get_OldState(),
						statusMsg.get_state(),
						statusMsg.get_lastMonitored()!=null ? _dateFormat.format(statusMsg.get_lastMonitored()) : "", //$NON-NLS
						statusMsg.get_descriptions().isEmpty() ? "" : (String) statusMsg.get_descriptions().get(0) }); //$NON-NLS
				
				// Both messages go to the debug trace under separate flags and then to the
				// plugin's info log, even if no component object is built below.
				Dbg.trace(256, shortMsg);
				Dbg.trace(512, longMsg);
				PluginSupport.LogInfoMessage(shortMsg, longMsg);

				// Redisplay the appropriate object
				StatusSO comp = getSO(statusMsg.get_serverName(), statusMsg.get_componentName(),
						statusMsg.get_type(), statusMsg.get_stateConstant(), statusMsg.get_descriptions());

				// Unknown types and unparsable names yield no object
				if (comp == null) {
					// A null result comes from an unrecognised type or a compound name that does
					// not parse into two parts; the message was already logged, but nothing is
					// redisplayed or reported as an event.
					continue;
				}

				// The update goes to every listener registered under this domain with the object's
				// type and name; StatusManager applies it later on the Swing event thread.
				StatusManager.redisplay(getDomainName(), comp.getType(), comp.getName(), comp.getRSState(), comp.getReasons());

				// The component object decides whether a status also becomes an event, unlike
				// triggers, which are always added as events.
				if (comp.reportEvents()) {
					PluginSupport.addEvent(comp);
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.sybase.rma.callback.RMSTriggerListener#notifyTrigger(java.util.ArrayList)
	 */
	public void notifyTrigger(ArrayList messages) {
		// Same batch handling as notifyStatus: null is ignored, and each element is cast to
		// TriggerMessage.
		if (messages != null) {
			ListIterator iter = messages.listIterator();
			while (iter.hasNext()) {
				TriggerMessage trigger = (TriggerMessage) iter.next();

				// The default trigger action is to use component name and type if they exist - server name and type otherwise
				String target = (trigger.get_componentName()!=null && trigger.get_componentName().length()>0) ? 
						trigger.get_componentName() : 
						trigger.get_serverName();
				// The type falls back separately from the name, so a trigger with a component name
				// but no component type pairs that name with the server type.
				String targetType = (trigger.get_componentType()!=null && trigger.get_componentType().length()>0) ? 
						trigger.get_componentType() : 
						trigger.get_serverType();
				
				// The action is the execution status, or a message naming the script if there is none
				String action = trigger.getExecutionStatus()!=null && trigger.getExecutionStatus().length()>0 ? 
						trigger.getExecutionStatus() :
								BundleManager.getString("StatusMonitorRes", "TRIGGER_EXECUTION_MSG", trigger.getScript());
				
				// Make a concise message for reporting purposes
				String shortMsg = BundleManager.getString("StatusMonitorRes", "TRIGGER_LOG_MSG", new String[] { //$NON-NLS
						trigger.get_triggerType(), targetType, target, action }); 
				
				// Make a more detailed message for reporting purposes
				String longMsg = BundleManager.getString("StatusMonitorRes", "TRIGGER_LOG_DETAILS", new String[] { //$NON-NLS
						getDomainName(),
						trigger.get_serverType(),
						trigger.get_serverName(),
						trigger.get_componentType(),
						trigger.get_componentName(),
						trigger.get_triggerType(),
						trigger.get_state(),
						trigger.getExecutionStatus(),
						trigger.getScript(),
						trigger.get_dateTime() != null ? trigger.get_dateTime().toString() : "", //$NON-NLS
						trigger.get_dateTime() != null ? _dateFormat.format(trigger.get_dateTime()) : ""}); //$NON-NLS

				// Logged in the same way as status messages, with the short text traced under one
				// flag and the details under another.
				Dbg.trace(256, shortMsg);
				Dbg.trace(512, longMsg);
				PluginSupport.LogInfoMessage(shortMsg, longMsg);
				
				// Add trigger to the event log
				String triggerTarget = target + " (" + trigger.get_triggerType() + ")"; //$NON-NLS
				// The trigger's own state is the default event text. Latency triggers, and size
				// triggers on partitions or queues, replace it with a localized message built from
				// the numeric state constant. Size triggers on any other component type keep the
				// default.
				String state = trigger.get_state();
				if (trigger.get_triggerType().equalsIgnoreCase("latency")) { //$NON-NLS
					state = BundleManager.getString("StatusMonitorRes", "LATENCY_TRIGGER_STATE", String.valueOf(trigger.get_stateConstant()));
				} else if (trigger.get_triggerType().equalsIgnoreCase("size")) { //$NON-NLS
					if (trigger.get_componentType().equalsIgnoreCase("partition")) { //$NON-NLS
						state = BundleManager.getString("StatusMonitorRes", "PARTITION_SIZE_TRIGGER_STATE", String.valueOf(trigger.get_stateConstant()));
					} else if (trigger.get_componentType().equalsIgnoreCase("queue")) { //$NON-NLS
						state = BundleManager.getString("StatusMonitorRes", "QUEUE_SIZE_TRIGGER_STATE", String.valueOf(trigger.get_stateConstant()));
					}
				}
				// Every trigger becomes an event, shown with the trigger image, the target
				// followed by the trigger type in parentheses (for example "Q1 (size)"), the state
				// text, the domain and the action.
				PluginSupport.addEvent(RSMImages.getTrigger(),
									   triggerTarget,
									   state,
									   getDomainName(),
									   action); 
			}
		}
	}
	
	/**
	 * Helper method to identify the specific RMSObject destination we need to hand notification to
	 * @param server
	 * @param component
	 * @param componentType
	 * @param state
	 * @param description
	 */
	protected StatusSO getSO(String server, String component, 
			String componentType, int state, List description) {
		// Type matching below is case-insensitive against fixed names; any type that matches no
		// branch leaves the result null.
		Dbg.wassert(server != null && server.length() > 0, "Null or empty server parameter."); //$NON-NLS
		Dbg.wassert(componentType != null && componentType.length() > 0, "Null or empty component type parameter."); //$NON-NLS

		StatusSO statusSO = null;
		
		// An RMS whose server name exactly equals the domain name is the domain's own RMS; any
		// other server name is built as a remote RMS seen through this domain.
		if (componentType.equalsIgnoreCase("RMS")) { //$NON-NLS
			if (server.equals(getDomainName())) {
				statusSO = new RMS(getDomain());
			} else {
				statusSO = new RMSRemoteRMS(server, getDomain());
			}
			// For the single-server types, the message's state constant and full description list
			// are copied onto the new object.
			statusSO.setState(state);
			statusSO.addReason(description);
		} else if (componentType.equalsIgnoreCase("Replication Server")) { //$NON-NLS
			statusSO = new RMSRepServer(server, getDomain());
			statusSO.setState(state);
			statusSO.addReason(description);
		} else if (componentType.equalsIgnoreCase("ASE")) { //$NON-NLS
			statusSO = new RMSASE(server, getDomain());
			statusSO.setState(state);
			statusSO.addReason(description);
		} else if (componentType.equalsIgnoreCase("Replication Agent")) { //$NON-NLS
			statusSO = new RMSLANRepAgent(server, getDomain());
			statusSO.setState(state);
			statusSO.addReason(description);
		} else if (componentType.equalsIgnoreCase("Mirror Replication Agent")) { //$NON-NLS
			statusSO = new RMSMirrorRepAgent(server, getDomain());
			statusSO.setState(state);
			statusSO.addReason(description);
		} else if (componentType.equalsIgnoreCase("DirectConnect")) { //$NON-NLS
			statusSO = new RMSDirectConnect(server, getDomain());
			statusSO.setState(state);
			statusSO.addReason(description);
		} else if (componentType.equalsIgnoreCase("RA Connection") || componentType.equalsIgnoreCase("DSI Connection")) { //$NON-NLS
			// Connection, logical connection and route names are compound. An object is built only
			// when the name parses into exactly two parts, which are passed after the server name.
			String strArr[] = MessageText.parseRSComponent(component);

			if (strArr.length == 2) {
				statusSO = new RMSPhyConnection(server, strArr[0], strArr[1], getDomain());
				// This branch ignores the message's state and descriptions, because load() reads
				// the connection's current status instead. If load() throws, the object is still
				// returned, with its reasons replaced by the formatted error text.
				try {
					// Load the RMSPhyConnection object so it gets the most up-to-date status
					((RMSPhyConnection)statusSO).load();
				} catch (SQLException e) {
					String msg = MessageText.formatExceptionMessage(e);
					PluginSupport.LogErrorMessage(msg, MessageText.formatSQLExceptionDetails(e));
					statusSO.clearReasons();
					statusSO.addReason(msg);
				}
			} else {
				// A name that does not split into two parts is logged with its type, and the
				// result stays null, so notifyStatus skips the message.
				String msg = BundleManager.getString("StatusMonitorRes", "STATUS_INVALID_NAME", new String[] {componentType, component}); //$NON-NLS
				PluginSupport.LogErrorMessage(msg, msg);
			}
		} else if (componentType.equalsIgnoreCase("Logical Connection")) { //$NON-NLS
			String strArr[] = MessageText.parseRSComponent(component);

			if (strArr.length == 2) {
				statusSO = new RMSLogConnection(server, strArr[0], strArr[1], getDomain());
				statusSO.setState(state);
				statusSO.addReason(description);
			} else {
				String msg = BundleManager.getString("StatusMonitorRes", "STATUS_INVALID_NAME", new String[] {componentType, component}); //$NON-NLS
				PluginSupport.LogErrorMessage(msg, msg);
			}
		} else if (componentType.equalsIgnoreCase("Route")) { //$NON-NLS
			String strArr[] = MessageText.parseRSComponent(component);

			if (strArr.length == 2) {
				statusSO = new RMSRoute(server, strArr[0], strArr[1], getDomain());
				statusSO.setState(state);
				statusSO.addReason(description);
			} else {
				String msg = BundleManager.getString("StatusMonitorRes", "STATUS_INVALID_NAME", new String[] {componentType, component}); //$NON-NLS
				PluginSupport.LogErrorMessage(msg, msg);
			}
		} else if (componentType.equalsIgnoreCase("Queue")) { //$NON-NLS
			// Unlike the other types, the queue is built with the component name first and the
			// server name second.
			statusSO = new RMSQueue(component, server, getDomain());
			statusSO.setState(state);
			statusSO.addReason(description);
		}

		// Null when the type matched no branch or a compound name failed to parse.
		return statusSO;
	}
}
