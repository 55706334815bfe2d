/*
 * Stand-in for the management agent's plug-in: its config handler (the configured entities), the
 * loaded entities by name, and its heartbeat container.
 */
package com.sybase.ua.rma.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

public class RmaAgentPlugin
{
    private final ConfigHandler _configHandler = new ConfigHandler();
    private final HeartbeatContainer _heartbeatContainer = new HeartbeatContainer();
    private final Map<String, RmaEntity> _entities = new LinkedHashMap<String, RmaEntity>();

    public ConfigHandler get_configHandler()
    {
        return _configHandler;
    }

    public HeartbeatContainer get_hearbeatContainer()
    {
        return _heartbeatContainer;
    }

    /** The loaded entity of that name, or null. */
    public synchronized RmaEntity getEntity(String name)
    {
        return _entities.get(name);
    }

    /**
     * Configures and loads an entity. A component added while listeners are registered with the
     * others gets those listeners too.
     */
    public synchronized void addEntity(RmaEntity entity)
    {
        if (entity instanceof RmaComponent) {
            for (RmaEntity e : _entities.values()) {
                if (e instanceof RmaComponent) {
                    ((RmaComponent) entity).registerAll((RmaComponent) e);
                }
            }
        }
        _entities.put(entity.getName(), entity);
        _configHandler.addEntity(new EntityInfo(entity.getName(), entity.getType()));
    }

    /** Configures and loads a component of that name and type, with its heartbeat. */
    public RmaComponent addComponent(String name, String type)
    {
        RmaComponent c = new RmaComponent(name, type);
        addEntity(c);
        _heartbeatContainer.addHeartbeat(new HeartbeatBase(name));
        return c;
    }
}
