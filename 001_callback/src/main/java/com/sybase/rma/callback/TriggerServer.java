package com.sybase.rma.callback;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TriggerServer extends Remote {

	// Invoked by Client Applications & other TriggerMonitors
	// client application just provides TriggerMonitor reference
	// TriggerManager uses it in callback
	public void registerTriggerMonitor(RMSTriggerListener tm) throws RemoteException;

	/**
	 * Takes the same listener reference given at registration.
	 */
	public void cancelTriggerMonitor(RMSTriggerListener tm) throws RemoteException;

}
