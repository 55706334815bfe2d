package com.sybase.rma.callback;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

public class TriggerClient implements RMSTriggerListener {
	private String rmiAddress;
	private RMSTriggerListener clientApp;

	/**
	 * Register with TriggerMonitor to receive any new or ongoing alert event Also
	 * Pass its own reference to TriggerMonitor
	 */
	public void register(RMSTriggerListener clientapplication) {
		// Stored before export so a callback arriving during registration finds the client app
		// already set.
		this.clientApp = clientapplication;
		try {
			// Exporting makes this object reachable remotely, so the server receives a stub back
			// instead of a serialized copy.
			UnicastRemoteObject.exportObject(this);
			TriggerServer tm = (TriggerServer) Naming.lookup(getRmiAddress());

			/* Register with TriggerMonitor */
			tm.registerTriggerMonitor(this);
		} catch (RemoteException re) {
			// Failures are printed and rethrown so the caller knows that registration failed.
			System.out.println("" + re);
			throw new IllegalStateException("Registration with TriggerMonitor failed", re);
		} catch (Exception e) {
			System.out.println("" + e);
			throw new IllegalStateException("Registration with TriggerMonitor failed", e);
		}
	}

	public void cancel() {
		try {
			// The address is looked up again on every call, so it must still be set and reachable
			// when cancelling.
			TriggerServer tm = (TriggerServer) Naming.lookup(getRmiAddress());

			/* Cancel registration with TriggerMonitor */
			tm.cancelTriggerMonitor(this);
		} catch (RemoteException re) {
			System.out.println("" + re);

		} catch (Exception e) {
			System.out.println("" + e);

		}
	}

	/**
	 * Alert/Trigger Event Notifications
	 * 
	 * @param rslist ArrayList Object contains active alarms
	 */
	@Override
	public void notifyTrigger(ArrayList rslist) throws RemoteException {
		// Proxy for Client application
		// Notify Client App with this array list
		if (clientApp != null) {
			// Callbacks before register or with a null client app are silently dropped.
			clientApp.notifyTrigger(rslist);
		}

	}

	public String getRmiAddress() {
		return rmiAddress;
	}

	public void setRmiAddress(String rmiAddress) {
		this.rmiAddress = rmiAddress;
	}
}
