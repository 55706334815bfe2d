/*
 * Stand-in for the management agent's plug-in config handler: the list of configured entities.
 */
package com.sybase.ua.rma.plugin;

import java.util.ArrayList;
import java.util.List;

public class ConfigHandler
{
    private final List<EntityInfo> _entities = new ArrayList<EntityInfo>();

    /** The configured entities; null when there are none. */
    public synchronized EntityInfo[] getEntities()
    {
        return _entities.isEmpty() ? null : _entities.toArray(new EntityInfo[_entities.size()]);
    }

    public synchronized void addEntity(EntityInfo info)
    {
        _entities.add(info);
    }

    public synchronized void removeEntity(String name)
    {
        _entities.removeIf(e -> e.getName().equals(name));
    }
}
