/*
 * Starts the agent's callback services once on a free loopback port and drives them over RMI
 * through StatusClient, TriggerClient and HeartbeatClient. Each listener test registers two
 * clients on one service and fires an agent event, checking that both receive it. It then cancels
 * one client and checks that only the other receives the next event. The other tests check that
 * register throws IllegalStateException where no service is bound, and that registering fails with
 * a RemoteException naming a configured server that has no entity. All tests share the address set
 * by startAgent.
 */
package com.sybase.rma.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.ua.rma.plugin.EntityInfo;
import com.sybase.ua.services.Agent;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The callback services as the stand-in agent loads them (RmiServiceInit.Start on a free loopback
 * port), reached through the real clients over RMI.
 */
public class CallbackServicesTest {

	/**
	 * RMI base address ending in "/"; each test appends a service name to it.
	 */
	private static String address;

	/** Collects what a client passes on to its application. */
	static class App implements RMSMonitorListener, RMSTriggerListener, RMSHeartbeatListener {
		/**
		 * An unbounded queue keeps notifications that arrive on RMI threads until the test thread
		 * reads them.
		 */
		final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();
		public void notifyStatus(ArrayList rslist) { received.addAll(rslist); }
		public void notifyTrigger(ArrayList rslist) { received.addAll(rslist); }
		/**
		 * Waits up to ten seconds for the next item and returns null if none arrives, so a missing
		 * notification fails the test instead of hanging it.
		 */
		Object next() throws InterruptedException { return received.poll(10, TimeUnit.SECONDS); }
	}

	@BeforeClass
	public static void startAgent() throws Exception {
		int port;
		// Port 0 lets the system pick a free port; the socket is closed on leaving the block so
		// the agent can bind that port.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		Agent.startStandIn("127.0.0.1", port, "RS1:Replication Server", "DS1:ASE");
		address = RmiServiceInit.getRmiAddress();
		assertEquals("rmi://127.0.0.1:" + port + "/", address);
	}

	@Test
	public void statusListenerIsNotifiedUntilCancelled() throws Exception {
		// The witness stays registered, so after cancellation an empty queue for the cancelled
		// client shows that only it was dropped while the event still went out.
		App cancelled = new App(), witness = new App();
		StatusClient c1 = new StatusClient(), c2 = new StatusClient();
		c1.setRmiAddress(address + "StatusService");
		c2.setRmiAddress(address + "StatusService");
		c1.register(cancelled);
		c2.register(witness);

		Agent.serverStateChanged("RS1", "DSI Connection", "DS1.pubs", Agent.SUSPENDED_STATE, "suspended by user");
		Status s = (Status) cancelled.next();
		assertEquals("RS1", s.get_serverName());
		assertEquals("DS1.pubs", s.get_componentName());
		assertEquals(Agent.SUSPENDED_STATE, s.get_stateConstant());
		// This is the first change recorded for the component, so its old state reads as unknown.
		assertEquals(Agent.UNKNOWN_STATE, s.get_OldStateConstant());
		assertEquals("suspended by user", s.get_descriptions().get(0));
		assertNotNull(witness.next());

		c1.cancel();
		Agent.serverStateChanged("RS1", "DSI Connection", "DS1.pubs", Agent.ACTIVE_STATE, null);
		assertEquals(Agent.ACTIVE_STATE, ((Status) witness.next()).get_stateConstant());
		// Non-blocking check, made only after the witness has received the second event.
		assertNull(cancelled.received.poll());
		c2.cancel();
	}

	@Test
	public void triggerListenerIsNotifiedUntilCancelled() throws Exception {
		App cancelled = new App(), witness = new App();
		TriggerClient c1 = new TriggerClient(), c2 = new TriggerClient();
		c1.setRmiAddress(address + "TriggerService");
		c2.setRmiAddress(address + "TriggerService");
		c1.register(cancelled);
		c2.register(witness);

		// The value 120 passed here comes back as the message's state constant.
		Agent.fireTrigger("DS1", "ASE", "Queue", "q1", "size", "over threshold", 120, "alert.sh", null);
		TriggerMessage m = (TriggerMessage) cancelled.next();
		assertEquals("DS1", m.get_serverName());
		assertEquals("size", m.get_triggerType());
		assertEquals(120, m.get_stateConstant());
		assertNotNull(witness.next());

		c1.cancel();
		Agent.fireTrigger("DS1", "ASE", "Queue", "q1", "size", "over threshold", 130, "alert.sh", null);
		assertEquals(130, ((TriggerMessage) witness.next()).get_stateConstant());
		assertNull(cancelled.received.poll());
		c2.cancel();
	}

	@Test
	public void heartbeatListenerIsNotifiedUntilCancelled() throws Exception {
		App cancelled = new App(), witness = new App();
		HeartbeatClient c1 = new HeartbeatClient(), c2 = new HeartbeatClient();
		c1.setRmiAddress(address + "HeartbeatService");
		c2.setRmiAddress(address + "HeartbeatService");
		c1.register(cancelled);
		c2.register(witness);

		Agent.heartbeat("RS1", "ticket-1");
		// The ticket passed to heartbeat comes back unchanged in the HeartbeatSO.
		assertEquals("ticket-1", ((HeartbeatSO) cancelled.next()).getTicket());
		assertNotNull(witness.next());

		c1.cancel();
		Agent.heartbeat("RS1", "ticket-2");
		assertEquals("ticket-2", ((HeartbeatSO) witness.next()).getTicket());
		assertNull(cancelled.received.poll());
		c2.cancel();
	}

	@Test
	public void registerReportsAnAddressWithoutService() {
		StatusClient status = new StatusClient();
		TriggerClient trigger = new TriggerClient();
		HeartbeatClient heartbeat = new HeartbeatClient();
		// No service is bound under this name, so each client's register must throw
		// IllegalStateException.
		status.setRmiAddress(address + "NoService");
		trigger.setRmiAddress(address + "NoService");
		heartbeat.setRmiAddress(address + "NoService");
		App app = new App();
		try {
			status.register(app);
			fail("status client registered without a service");
		} catch (IllegalStateException expected) {
		}
		try {
			trigger.register(app);
			fail("trigger client registered without a service");
		} catch (IllegalStateException expected) {
		}
		try {
			heartbeat.register(app);
			fail("heartbeat client registered without a service");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void registerFailsForConfiguredServerWithoutEntity() throws Exception {
		// A configured server with no entity makes registerStatusMonitor fail with a message that
		// names it.
		Agent.getInstance().getPlugin().get_configHandler().addEntity(new EntityInfo("GHOST", "ASE"));
		App app = new App();
		// The app is exported by hand because the test calls the server directly, without a
		// client.
		UnicastRemoteObject.exportObject(app, 0);
		StatusServer server = (StatusServer) Naming.lookup(address + "StatusService");
		try {
			server.registerStatusMonitor(app);
			fail("registered with a server that has no entity");
		} catch (RemoteException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("GHOST"));
		} finally {
			// Runs in finally so that GHOST does not stay configured for later tests and the app
			// is unexported even when an assertion fails.
			Agent.getInstance().getPlugin().get_configHandler().removeEntity("GHOST");
			server.cancelStatusMonitor(app);
			UnicastRemoteObject.unexportObject(app, true);
		}
	}
}
