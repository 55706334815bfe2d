/*
 * Remote callback that receives a pushed list from the heartbeat side.
 */
package com.sybase.rma.callback;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

public interface RMSHeartbeatListener extends Remote {
	public void notifyStatus(ArrayList rslist) throws RemoteException;
}
