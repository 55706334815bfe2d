/*
 * RMI service that registers or cancels a status listener on every entity named in the plugin's
 * configuration. getAllServerName builds a fresh list of configured names. Each call consumes that
 * list from the front, looks up each entity through the plugin and hands the listener to it when
 * it is an RmaComponent. Registration stops with a RemoteException at the first name that does not
 * resolve to an RmaComponent, while cancellation skips such names. A failure partway through
 * leaves earlier entities changed.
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

public class StatusServerImpl extends UnicastRemoteObject implements
		StatusServer {
	RmaAgentPlugin _plugin;
	public static RmaLogger _log = (RmaLogger) RmaLogger
			.getLogger("com.sybase.ua.rma.rmi.StatusServerImpl");

	private Hashtable notifyTable = new Hashtable();

	public StatusServerImpl(RmaAgentPlugin plugin) throws RemoteException {
		_plugin = plugin;

	}

	public void registerStatusMonitor(RMSMonitorListener sm)
			throws RemoteException {
		_log.debug(_log.getString("StatusServerImpl.registerStatusMonitor.m0"));
		String servername;
		ArrayList serverNames = getAllServerName();
		// remove(0) drains only this call's own list: with names a, b, c, a is handled first, and
		// a failure at b leaves c untouched.
		while (!serverNames.isEmpty()) {
			servername = (String) serverNames.remove(0).toString();
			try {
				RmaEntity entity = (RmaEntity) _plugin.getEntity(servername);
				if (entity == null) {
					_log.error(_log.getString(
							"StatusServerImpl.registerStatusMonitor.m1",
							servername));
					throw new Exception(_log.getString(
							"StatusServerImpl.registerStatusMonitor.m1",
							servername));

				}
				if (entity instanceof RmaComponent) {
					_log.info(_log.getString("StatusServerImpl.registerStatusMonitor.RmaComponent",sm.toString()));
					((RmaComponent) entity).registerMonitoring(sm);
				} else {
					_log.error(_log.getString(
							"StatusServerImpl.registerStatusMonitor.m2",
							servername));
					throw new Exception(_log.getString(
							"StatusServerImpl.registerStatusMonitor.m2",
							servername));
				}
			} catch (Exception ex) {
				_log.error(_log.getString(
						"StatusServerImpl.registerStatusMonitor.m3",
						servername));
				// The two checks above and any error from the entity all end here, so the server
				// name is logged and only the message is rethrown.
				throw new RemoteException(ex.getMessage());
			}
		}
	}

	public void cancelStatusMonitor(RMSMonitorListener sm)
			throws RemoteException {
		_log.debug(_log.getString("StatusServerImpl.cancelStatusMonitor.m0"));

		String servername;
		ArrayList serverNames = getAllServerName();
		while (!serverNames.isEmpty()) {
			servername = (String) serverNames.remove(0).toString();
			try {

				if (notifyTable.contains(sm)) {
					this.notifyTable.remove(sm);
				}
				// A null entity fails the instanceof test, so an unknown name is skipped here
				// instead of failing as it does in registration.
				RmaEntity entity = (RmaEntity) _plugin.getEntity(servername);
				if (entity instanceof RmaComponent) {
					_log.info(_log.getString("StatusServerImpl.cancelStatusMonitor.RmaComponent",sm.toString()));
					((RmaComponent) entity).cancelregisterMonitoring(sm);
				}
			} catch (Exception ex) {
				_log.error(_log.getString(
						"StatusServerImpl.cancelStatusMonitor.m1", servername));
				throw new RemoteException(ex.getMessage());
			}
		}
	}

	public ArrayList getAllServerName() throws RemoteException {

		ArrayList serverNames = new ArrayList();

		try {

			EntityInfo[] entityInfos = _plugin.get_configHandler()
					.getEntities();

			// With no entities configured, an empty list is returned, so register and cancel then
			// do nothing.
			if (entityInfos == null) {
				_log.debug(_log
						.getString("StatusServerImpl.getAllServerName.noEntity"));
				return serverNames;
			}
			String name = "";
			for (int ido = 0; ido < entityInfos.length; ido++) {
				name = entityInfos[ido].getName();
				serverNames.add(name);
			}
		} catch (Exception e) {
			_log.error(_log
					.getString("StatusServerImpl.getAllServerName.failure "), e);
			throw new RemoteException(e.getMessage());

		}
		return serverNames;
	}

}
