/*
 * RMI service that passes a listener registration or cancellation on to every heartbeat in the
 * plugin's heartbeat container. Each call walks the container's current list in order and stops at
 * the first heartbeat that throws, turning that failure into a RemoteException. Heartbeats before
 * the failing one keep the change, and later ones never see it.
 */
package com.sybase.rma.callback;

import com.sybase.ua.rma.logging.RmaLogger;
import com.sybase.ua.rma.plugin.HeartbeatBase;
import com.sybase.ua.rma.plugin.RmaAgentPlugin;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class HeartbeatServerImpl extends UnicastRemoteObject implements HeartbeatServer {
	RmaAgentPlugin _plugin;
	public static RmaLogger _log =(RmaLogger) RmaLogger.getLogger("com.sybase.ua.rma.rmi.HeartbeatServerImpl");
    private Hashtable notifyTable = new Hashtable();

	/**
	 * The UnicastRemoteObject super constructor exports the object as soon as it is created, which
	 * is why this constructor can throw RemoteException.
	 */
	public HeartbeatServerImpl(RmaAgentPlugin plugin) throws RemoteException {
		_plugin=plugin;
   }

	public void registerHeartbeatMonitor(RMSHeartbeatListener sm)throws RemoteException {
        _log.debug(_log.getString("HeartbeatServerImpl.registerHeartbeatMonitor.m0"));        
        ArrayList heartbeatList= _plugin.get_hearbeatContainer().getHeartbeatList();
        Iterator iteratorForHeartbeat= heartbeatList.iterator();
  		while (iteratorForHeartbeat.hasNext()){
        	HeartbeatBase _heartbeat=(HeartbeatBase) iteratorForHeartbeat.next();
			try{
				_heartbeat.registerHeartbeatMonitoring(sm);
			}catch(Exception ex){
				_log.error(_log.getString("HeartbeatServerImpl.registerHeartbeatMonitor.m1"));
				// Only the message is carried over, so the original exception's type and stack
				// trace do not reach the caller.
				throw new RemoteException(ex.getMessage());
			}
  		}
	}

	public void cancelHeartbeatMonitor(RMSHeartbeatListener sm)throws RemoteException {
	    _log.debug(_log.getString("HeartbeatServerImpl.cancelHeartbeatMonitor.m0"));
		ArrayList heartbeatList= _plugin.get_hearbeatContainer().getHeartbeatList();
        Iterator iteratorForHeartbeat= heartbeatList.iterator();
  		while (iteratorForHeartbeat.hasNext()){
        	HeartbeatBase _heartbeat=(HeartbeatBase) iteratorForHeartbeat.next();
			try{
				_heartbeat.cancelHeartbeatMonitoring(sm);
			}catch(Exception ex){
				_log.error(_log.getString("HeartbeatServerImpl.cancelHeartbeatMonitor.m1"));
				throw new RemoteException(ex.getMessage());
			}
  		}
	}
}
