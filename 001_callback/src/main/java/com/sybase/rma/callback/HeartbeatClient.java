/*
 * Connects a local listener to the remote heartbeat service over RMI. register stores the
 * application, exports this object so the server can call it back, and adds it as a monitor on the
 * server found at the configured address. Lists pushed later to notifyStatus are passed on to that
 * application. cancel looks the server up again and removes this object.
 */
package com.sybase.rma.callback;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

public class HeartbeatClient implements RMSHeartbeatListener {

	private String rmiAddress;
	private RMSHeartbeatListener clientApp;

	public void register(RMSHeartbeatListener clientapplication) {
		this.clientApp = clientapplication;
		try {
			UnicastRemoteObject.exportObject(this);
			// The RMI address must be set beforehand; failures are printed and reported to the
			// caller.
			HeartbeatServer hm = (HeartbeatServer)Naming.lookup(getRmiAddress());
			hm.registerHeartbeatMonitor(this);
		}
			catch (RemoteException re) {
				System.out.println("" + re);
				throw new IllegalStateException("Heartbeat monitor registration failed", re);
			}
			catch (Exception e) {
				System.out.println("" + e);
				throw new IllegalStateException("Heartbeat monitor registration failed", e);
			}
		}
	
	public void cancel() {
		try {
			HeartbeatServer hm = (HeartbeatServer)Naming.lookup(getRmiAddress());
			// Unlike register, failures here are only printed and not rethrown.
			hm.cancelHeartbeatMonitor(this);
		}
			catch (RemoteException re) {
				System.out.println("" +re);
			}
			catch (Exception e) {
				System.out.println("" +e);
			}
	}

	public void notifyStatus(ArrayList rslist) throws RemoteException {
		// A call arriving before register, or after registering a null application, is dropped
		// instead of forwarded.
		if (clientApp != null) {
			clientApp.notifyStatus(rslist);
		}
	}

	public String getRmiAddress() {
		return rmiAddress;
	}

	public void setRmiAddress(String rmiAddress) {
		this.rmiAddress = rmiAddress;
	}
	
}
