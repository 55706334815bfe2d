/*
 * Remote interface through which a listener is added to or removed from heartbeat monitoring.
 */
package com.sybase.rma.callback;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface HeartbeatServer extends Remote {
	
	void registerHeartbeatMonitor(RMSHeartbeatListener sm) throws RemoteException;

	void cancelHeartbeatMonitor(RMSHeartbeatListener sm) throws RemoteException;
}
