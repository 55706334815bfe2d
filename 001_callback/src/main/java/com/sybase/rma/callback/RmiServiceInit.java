package com.sybase.rma.callback;

import com.sybase.ua.AgentInfo;
import com.sybase.ua.rma.logging.RmaLogger;
import com.sybase.ua.rma.plugin.RmaAgentPlugin;
import com.sybase.ua.services.Agent;

import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Sets up the RMI registry and binds the status, trigger and heartbeat services under one host and
 * port.
 */
public class RmiServiceInit {
	
	private Registry registry;
	private String port; // port for the rmi registery
	private String host;
	
	/**
	 * Used only when the agent supplies no port.
	 */
	private String DEFAULTPORT ="9999";
	public static RmaLogger _log =(RmaLogger) RmaLogger.getLogger("com.sybase.ua.rma.rmi.RmiServiceInit");

    /**
     * Static, so the last Start call sets the address that every caller sees.
     */
    private static String rmiAddress;
	
	/** 
	 * Locates or creates the RMI registry and binds the status, trigger and
	 * heartbeat services of the plugin.
	 * 
	 * @param plugin  the plugin the services work on
	 * @throws Exception  if the registry or the local host cannot be resolved
	 */

	public void Start(RmaAgentPlugin plugin) throws Exception {

		// get host & port from the agent
		if (Agent.getInstance().isStarted()){
		   AgentInfo agentInfo = Agent.getInstance().getAgentInfo();
		   this.host = agentInfo.getHost();		   
		   this.port = agentInfo.getRMIPort();
		   _log.info("RmiServiceInit.Start.m1", host, port);
		}
		
		// check to see if registry is already running
		if (port==null || port.length()==0 ) {
			port = DEFAULTPORT; // set to default now
		} else { // check 
			// A port that is not a number throws NumberFormatException out of Start.
			registry = LocateRegistry.getRegistry(host, new Integer(port).intValue());
			try {
				// the stub is only usable if a registry answers on the port
				registry.list();
			} catch (RemoteException e) {
				registry = null;
			}
			_log.info("RmiServiceInit.Start.m2", port);
		}
		if (registry ==null){
			// instantiation of registry
		   LocateRegistry.createRegistry(new Integer(port).intValue());
		   _log.info("RmiServiceInit.Start.m3", port);
		}
		
		// check if host is null
		if (host ==null || host.length()==0) {
	       InetAddress localhostAddr = InetAddress.getLocalHost();
	       host =localhostAddr.getCanonicalHostName();
		}
		
		setRmiAddress("rmi://"+host+":"+port+"/");

        
    	// install a security manager if none is set
        if (System.getSecurityManager() == null) {
            // Installed only once per JVM; an existing manager is kept.
            System.setSecurityManager(new RMISecurityManager());
        }
        
        // Instantiate the RMI servers
		try {
            StatusServer statusServer = (StatusServer) new StatusServerImpl(plugin);
            String rmiAddress = "rmi://" + host + ":" + port + "/StatusService";
            _log.info(rmiAddress);
            // rebind replaces any previous binding under the name, so restarting does not fail on
            // a duplicate.
            Naming.rebind(rmiAddress, statusServer);
            _log.info(_log.getString("RmiServiceInit.Start.rebind", rmiAddress));
            
            
            TriggerServer triggerServer = (TriggerServer) new TriggerServerImpl(plugin);
            String rmiTriggerAddress = "rmi://" + host + ":" + port + "/TriggerService";
            _log.info(rmiTriggerAddress);
            Naming.rebind(rmiTriggerAddress, triggerServer);
            _log.info(_log.getString("RmiServiceInit.Start.rebind", rmiTriggerAddress));
            
            HeartbeatServer heartbeatServer=(HeartbeatServer) new HeartbeatServerImpl(plugin);
            String rmiHeartbeatAddress = "rmi://" + host + ":" + port + "/HeartbeatService";
            _log.info(rmiHeartbeatAddress);
            Naming.rebind(rmiHeartbeatAddress, heartbeatServer);
            _log.info(_log.getString("RmiServiceInit.Start.rebind", rmiHeartbeatAddress));
            
        } catch (Exception e) {
            _log.error(_log.getString("RmiServiceInit.Start.m4"),  e);
        }		
	}
	
    public static String getRmiAddress() {
        return rmiAddress;
    }

    public static void setRmiAddress(String rmiAddressParam) {
        rmiAddress = rmiAddressParam;
    }
}
