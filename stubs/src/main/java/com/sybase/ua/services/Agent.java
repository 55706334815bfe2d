/*
 * Stand-in for the management agent that hosts 001_callback's RMI services (the "RMS" agent of
 * the plug-in). The agent runs an RMI registry on its host and RMI port, holds a plug-in
 * (RmaAgentPlugin) whose components are the servers it watches, and loads the callback services
 * with RmiServiceInit.Start(plugin). This module is built before 001_callback, so RmiServiceInit
 * and the records it sends (Status, TriggerMessage, HeartbeatSO) are reached by reflection.
 *
 * Start it on its own:
 *     java -Drma.rmi.port=11799 -cp stubs.jar:callback.jar com.sybase.ua.services.Agent [port] [SERVER[:TYPE]]...
 * or from code: Agent.startStandIn("127.0.0.1", port, "RS1:Replication Server", "DS1:ASE").
 *
 * The stand-in servers report to it through the static methods getRmiAddress (the answer to
 * "get rmiAddress"), serverStateChanged, fireTrigger and heartbeat. Notifications are delivered
 * on one background thread, in the order given, so the caller never waits for a client.
 */
package com.sybase.ua.services;

import com.sybase.ua.AgentInfo;
import com.sybase.ua.rma.plugin.HeartbeatBase;
import com.sybase.ua.rma.plugin.RmaAgentPlugin;
import com.sybase.ua.rma.plugin.RmaComponent;
import com.sybase.ua.rma.plugin.RmaEntity;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RMIServerSocketFactory;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Agent
{
    /** System property with the agent's RMI port. */
    public static final String PORT_PROPERTY = "rma.rmi.port";
    /** System property with the agent's host (default 127.0.0.1). */
    public static final String HOST_PROPERTY = "rma.rmi.host";
    public static final String DEFAULT_PORT = "9999";
    public static final String DEFAULT_HOST = "127.0.0.1";

    /** States of a watched server or part, as the console's StatusSO numbers them. */
    public static final int DOWN_STATE = 0;
    public static final int TIMED_OUT_STATE = 1;
    public static final int SUSPENDED_STATE = 2;
    public static final int UNKNOWN_STATE = 3;
    public static final int SUSPECT_STATE = 4;
    public static final int ACTIVE_STATE = 5;
    private static final String[] STATE_NAMES =
        { "Down", "Timed Out", "Suspended", "Unknown", "Suspect", "Active" };

    private static final String SERVICE_INIT = "com.sybase.rma.callback.RmiServiceInit";
    private static final String CALLBACK = "com.sybase.rma.callback.";
    private static final Logger _log = Logger.getLogger("com.sybase.ua.services.Agent");
    private static final Agent _instance = new Agent();

    private volatile boolean _started;
    private AgentInfo _agentInfo;
    private RmaAgentPlugin _plugin;
    private ExecutorService _delivery;

    public static Agent getInstance()
    {
        return _instance;
    }

    public boolean isStarted()
    {
        return _started;
    }

    public AgentInfo getAgentInfo()
    {
        return _agentInfo;
    }

    public RmaAgentPlugin getPlugin()
    {
        return _plugin;
    }

    /**
     * Starts the agent: an RMI registry on the info's host and RMI port, then
     * RmiServiceInit.Start(plugin). Only one start per JVM.
     */
    public synchronized void start(AgentInfo info, RmaAgentPlugin plugin) throws Exception
    {
        if (_started) {
            throw new IllegalStateException("The agent is already started");
        }
        // Callback stubs exported here carry this host, so clients call back on it.
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", info.getHost());
        }
        // The agent's own security manager: RmiServiceInit installs a restrictive one only when
        // none is set, and the agent's code needs sockets and class loading.
        if (System.getSecurityManager() == null) {
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkPermission(Permission perm) { }
                @Override public void checkPermission(Permission perm, Object context) { }
            });
        }
        final InetAddress bindAddress = InetAddress.getByName(info.getHost());
        LocateRegistry.createRegistry(Integer.parseInt(info.getRMIPort()), null,
            new RMIServerSocketFactory() {
                public ServerSocket createServerSocket(int port) throws IOException {
                    return new ServerSocket(port, 50, bindAddress);
                }
            });
        _agentInfo = info;
        _plugin = plugin;
        _delivery = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "agent-notifications");
            t.setDaemon(true);
            return t;
        });
        _started = true;

        Class init = Class.forName(SERVICE_INIT);
        Object services = init.getDeclaredConstructor().newInstance();
        try {
            init.getMethod("Start", RmaAgentPlugin.class).invoke(services, plugin);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
        _log.info("Agent started: " + getRmiAddress());
    }

    /**
     * Starts the agent with a plug-in watching the given servers, each "NAME" or "NAME:TYPE"
     * (type "Replication Server" when none is given); each gets a heartbeat too. When the agent
     * is already started, only adds the servers it does not watch yet.
     *
     * @param host  the agent's host: a loopback address or localhost
     * @param port  its RMI port
     */
    public static synchronized Agent startStandIn(String host, int port, String... servers) throws Exception
    {
        RmaAgentPlugin plugin = _instance._started ? _instance._plugin : new RmaAgentPlugin();
        for (String s : servers) {
            int colon = s.indexOf(':');
            String name = colon < 0 ? s : s.substring(0, colon);
            if (plugin.getEntity(name) == null) {
                plugin.addComponent(name, colon < 0 ? "Replication Server" : s.substring(colon + 1));
            }
        }
        if (!_instance._started) {
            _instance.start(new AgentInfo(host, String.valueOf(port)), plugin);
        }
        return _instance;
    }

    /**
     * The address of the callback services, "rmi://host:port/", as RmiServiceInit.getRmiAddress()
     * gives it: the answer to "get rmiAddress". Null before the agent is started.
     */
    public static String getRmiAddress()
    {
        try {
            return (String) Class.forName(SERVICE_INIT).getMethod("getRmiAddress").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reports the state of a watched server, or of a part of it, to the status listeners of that
     * server's component, as one Status record. Nothing is sent when the state is the one last
     * reported, or when the agent is not started. An unknown server is added as a component.
     *
     * @param server       the server's name (e.g. "RS1")
     * @param type         the type of what changed, as the console reads it: "Replication Server",
     *                     "ASE", "RA Connection", "DSI Connection", "Logical Connection", "Route",
     *                     "Queue", "Replication Agent", "Mirror Replication Agent", "DirectConnect", "RMS"
     * @param component    the part's name (connections "DS.DB", routes "FROM.TO"), or null for the
     *                     server itself
     * @param state        one of the *_STATE constants
     * @param description  the reason shown with the state, or null
     */
    public static void serverStateChanged(String server, String type, String component, int state,
                                          String description)
    {
        RmaComponent comp = component(server, type);
        if (comp == null) {
            return;
        }
        int old = comp.setState(type + "/" + (component == null ? "" : component), state);
        if (old == state) {
            return;
        }
        if (old < 0) {
            old = UNKNOWN_STATE;
        }
        ArrayList descriptions = new ArrayList();
        if (description != null) {
            descriptions.add(description);
        }
        Object status = record("Status");
        set(status, "set_serverName", server);
        set(status, "set_componentName", component);
        set(status, "set_type", type);
        set(status, "set_lastMonitored", new Date());
        set(status, "set_monitoredBy", _instance._agentInfo.getHost());
        set(status, "set_stateConstant", state);
        set(status, "set_state", stateName(state));
        set(status, "set_OldStateConstant", old);
        set(status, "set_OldState", stateName(old));
        set(status, "set_descriptions", descriptions);
        final ArrayList list = new ArrayList();
        list.add(status);
        _instance._delivery.execute(() -> comp.notifyStatus(list));
    }

    /**
     * Reports a fired trigger to the trigger listeners of the server's component, as one
     * TriggerMessage. Does nothing when the agent is not started.
     *
     * @param triggerType      e.g. "latency", "size", "state"
     * @param stateConstant    the measured value (latency, size) or a *_STATE constant
     * @param executionStatus  what the trigger did, or null to let the console name the script
     */
    public static void fireTrigger(String server, String serverType, String componentType,
                                   String component, String triggerType, String state,
                                   int stateConstant, String script, String executionStatus)
    {
        RmaComponent comp = component(server, serverType);
        if (comp == null) {
            return;
        }
        Object msg = record("TriggerMessage");
        set(msg, "set_triggerType", triggerType);
        set(msg, "set_dateTime", new Date());
        set(msg, "set_serverType", serverType);
        set(msg, "set_serverName", server);
        set(msg, "set_componentType", componentType);
        set(msg, "set_componentName", component);
        set(msg, "set_state", state);
        set(msg, "set_stateConstant", stateConstant);
        set(msg, "set_Rms", _instance._agentInfo.getHost());
        set(msg, "setScript", script);
        set(msg, "setExecutionStatus", executionStatus);
        final ArrayList list = new ArrayList();
        list.add(msg);
        _instance._delivery.execute(() -> comp.notifyTrigger(list));
    }

    /**
     * Sends one HeartbeatSO (now, ticket) to the listeners of the named heartbeat (one per watched
     * server). Does nothing when the agent is not started or has no such heartbeat.
     */
    public static void heartbeat(String name, String ticket)
    {
        if (!_instance._started) {
            return;
        }
        final HeartbeatBase hb = _instance._plugin.get_hearbeatContainer().getHeartbeat(name);
        if (hb == null) {
            return;
        }
        Object so;
        try {
            so = Class.forName(CALLBACK + "HeartbeatSO").getConstructor(Date.class, String.class)
                      .newInstance(new Date(), ticket);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        final ArrayList list = new ArrayList();
        list.add(so);
        _instance._delivery.execute(() -> hb.notifyHeartbeat(list));
    }

    public static String stateName(int state)
    {
        return state >= 0 && state < STATE_NAMES.length ? STATE_NAMES[state] : String.valueOf(state);
    }

    private static RmaComponent component(String server, String type)
    {
        if (!_instance._started) {
            return null;
        }
        RmaAgentPlugin plugin = _instance._plugin;
        synchronized (plugin) {
            RmaEntity e = plugin.getEntity(server);
            if (e == null) {
                return plugin.addComponent(server, type);
            }
            return e instanceof RmaComponent ? (RmaComponent) e : null;
        }
    }

    private static Object record(String name)
    {
        try {
            return Class.forName(CALLBACK + name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the one-argument setter of that name. */
    private static void set(Object bean, String setter, Object value)
    {
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                try {
                    m.invoke(bean, value);
                    return;
                } catch (Exception e) {
                    throw new IllegalStateException(setter, e);
                }
            }
        }
        throw new IllegalStateException("No " + setter + " on " + bean.getClass().getName());
    }

    /**
     * Runs the stand-in agent until the process is ended.
     * Arguments: [port] [SERVER[:TYPE]]...; the port may also come from -Drma.rmi.port, the host
     * from -Drma.rmi.host.
     */
    public static void main(String[] args) throws Exception
    {
        String port = System.getProperty(PORT_PROPERTY, DEFAULT_PORT);
        int first = 0;
        if (args.length > 0 && args[0].matches("\\d+")) {
            port = args[0];
            first = 1;
        }
        String[] servers = new String[args.length - first];
        System.arraycopy(args, first, servers, 0, servers.length);
        startStandIn(System.getProperty(HOST_PROPERTY, DEFAULT_HOST), Integer.parseInt(port), servers);
        System.out.println("Agent listening at " + getRmiAddress());
        Thread.currentThread().join();
    }
}
