/*
 * Joins a local listener to the remote status service over RMI. register stores the application,
 * exports this object and registers it with the server found at the configured address. Status
 * lists pushed later to notifyStatus are forwarded to the stored application, and cancel repeats
 * the lookup to remove the registration. The RMI address must be set first, and these calls never
 * read the host field.
 */
package com.sybase.rma.callback;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

public class StatusClient implements RMSMonitorListener {

	private String HOST_NAME;
	private String rmiAddress;
	private RMSMonitorListener clientApp;

	public void register(RMSMonitorListener clientapplication) {
		this.clientApp = clientapplication;
		try {
			// Exported so that the server gets a remote stub to call back on; errors are printed
			// and reported to the caller.
			UnicastRemoteObject.exportObject(this);
			StatusServer sm = (StatusServer)Naming.lookup(getRmiAddress());
			sm.registerStatusMonitor(this);
		}
			catch (RemoteException re) {
				System.out.println("" + re);
				throw new IllegalStateException("Status monitor registration failed", re);
			}
			catch (Exception e) {
				System.out.println("" + e);
				throw new IllegalStateException("Status monitor registration failed", e);
			}
		}
	
	/**
	 * Failures are printed and swallowed, so the caller cannot tell whether the cancellation took
	 * effect.
	 */
	public void cancel() {
		try {
			StatusServer sm = (StatusServer)Naming.lookup(getRmiAddress());
			sm.cancelStatusMonitor(this);
		}
			catch (RemoteException re) {
				System.out.println("" +re);
			}
			catch (Exception e) {
				System.out.println("" +e);
			}
	}

	public void notifyStatus(ArrayList rslist) throws RemoteException {
		if (clientApp != null) {
			clientApp.notifyStatus(rslist);
		}
	}

	public String getHost() {
		return HOST_NAME;
	}

	public void setHost(String host_name) {
		HOST_NAME = host_name;
	}

	public String getRmiAddress() {
		return rmiAddress;
	}

	public void setRmiAddress(String rmiAddress) {
		this.rmiAddress = rmiAddress;
	}
	
}
