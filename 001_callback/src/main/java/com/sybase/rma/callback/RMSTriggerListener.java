/*
 * Remote callback that receives a pushed list through notifyTrigger.
 */
package com.sybase.rma.callback;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

public interface RMSTriggerListener extends Remote{
	public void notifyTrigger(ArrayList rslist) throws RemoteException;
}
