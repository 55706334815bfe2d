/*
 * Remote callback that receives a pushed status list from the status service.
 */
package com.sybase.rma.callback;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

public interface RMSMonitorListener extends Remote {
	public void notifyStatus(ArrayList rslist) throws RemoteException;
}
