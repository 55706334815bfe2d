/*
 * Remote interface for adding or removing a status monitoring listener.
 */
package com.sybase.rma.callback;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface StatusServer extends Remote {
	
	void registerStatusMonitor(RMSMonitorListener sm) throws RemoteException;

	void cancelStatusMonitor(RMSMonitorListener sm) throws RemoteException;

}
