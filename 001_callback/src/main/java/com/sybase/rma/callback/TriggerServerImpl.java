/*
 * RMI server that fans a listener registration out to every configured entity: it asks the
 * plugin's config handler for all entity names, resolves each one to an RmaEntity, and calls that
 * component's trigger registration or cancellation with the caller's RMSTriggerListener. Both
 * operations walk the same name list front to back and stop at the first exception, reporting it
 * as a RemoteException that carries only the message. Registration treats a missing or
 * non-component entity as an error, while cancellation skips it.
 */
package com.sybase.rma.callback;

import com.sybase.ua.rma.logging.RmaLogger;
import com.sybase.ua.rma.plugin.EntityInfo;
import com.sybase.ua.rma.plugin.RmaAgentPlugin;
import com.sybase.ua.rma.plugin.RmaComponent;
import com.sybase.ua.rma.plugin.RmaEntity;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Hashtable;

public class TriggerServerImpl extends UnicastRemoteObject implements TriggerServer {
	RmaAgentPlugin _plugin;
	public static RmaLogger _log = RmaLogger.getLogger("com.sybase.ua.rma.rmi.TriggerServerImpl");	
	private Hashtable notifyTable = new Hashtable();
	/**
	 * UnicastRemoteObject's constructor exports this object as soon as it is built, which is why
	 * construction can throw RemoteException.
	 */
	public TriggerServerImpl(RmaAgentPlugin plugin ) throws RemoteException {
		super();
		this._plugin=plugin;
	}

	/**
	 * Invoked by Client Applications & other TriggerMonitors
     * client application just provides TriggerMonitor reference
     * TriggerServer uses it in callback
	 */	
	@Override
	public void registerTriggerMonitor(RMSTriggerListener tm) throws RemoteException {
		_log.debug(_log.getString("TriggerServerImpl.registerStatusMonitor.m0"));
		String servername;
		 ArrayList serverNames=getAllServerName();
		// Components handled before a failing name keep the registration, because earlier
		// iterations are not undone.
		while (!serverNames.isEmpty()) {
			servername=serverNames.remove(0).toString();
			try {
				RmaEntity _entity = _plugin.getEntity(servername);
				if(_entity ==null)
				{
				   _log.error(_log.getString("TriggerServerImpl.registerStatusMonitor.m1", servername));
				   throw new Exception(_log.getString("TriggerServerImpl.registerStatusMonitor.m1", servername));
				}
				if (_entity instanceof RmaComponent) {
					RmaComponent comp = (RmaComponent)_entity;
					_log.info(_log.getString("TriggerServerImpl.registerStatusMonitor.RmsComponent", tm.toString()));
					comp.registerTriggerMonitoring(tm);
				} 
				else{
					_log.error(_log.getString("TriggerServerImpl.registerStatusMonitor.m2", servername));
					throw new Exception(_log.getString("TriggerServerImpl.registerStatusMonitor.m2", servername));
				} 
			}
			catch (Exception ex) {
				_log.error(_log.getString("TriggerServerImpl.registerStatusMonitor.m3", servername));
				throw new RemoteException(ex.getMessage());
			}
			
		}

	} 

	@Override
	public void cancelTriggerMonitor(RMSTriggerListener tm) throws RemoteException {
		_log.debug(_log.getString("TriggerServerImpl.cancelStatusMonitor.m0"));
		String servername;
		ArrayList serverNames=getAllServerName();


		while (!serverNames.isEmpty()) {
			servername=serverNames.remove(0).toString();
			try {
				if(notifyTable.contains(tm)){
					notifyTable.remove(tm);
				}
				RmaEntity _entity = _plugin.getEntity(servername);
				if (_entity instanceof RmaComponent) {
					RmaComponent comp = (RmaComponent)_entity;
					_log.info(_log.getString("TriggerServerImpl.cancelStatusMonitor.RmsComponent", tm.toString()));
					comp.cancelregisterTriggerMonitoring(tm);
				} 
			}
			catch (Exception ex) {
				_log.error(_log.getString("TriggerServerImpl.cancelStatusMonitor.m1", servername));
				throw new RemoteException(ex.getMessage());
			}
			
		}		
	}

	/**
	 * Get All Server Names from the ConfigHandler
	 */
	public ArrayList getAllServerName() throws RemoteException {
		String servername="";
		ArrayList serverNames=new ArrayList();
		try {
			EntityInfo[] entityInfos=_plugin.get_configHandler().getEntities();
			// With no entities the empty list is returned, so register and cancel loop zero times
			// and return without doing anything.
			if(null==entityInfos)
			{
				_log.debug(_log.getString("TriggerServerImpl.getAllServerName.noEntity"));
				return serverNames;
			}
			for(int ido=0;ido<entityInfos.length;ido++){
				servername=entityInfos[ido].getName();
				serverNames.add(servername);
			}
		} catch (Exception e) {
			_log.error(_log.getString("TriggerServerImpl.getAllServerName.noEntity"),e);
			throw new RemoteException(e.getMessage());
		}
		return serverNames;
	}

}
