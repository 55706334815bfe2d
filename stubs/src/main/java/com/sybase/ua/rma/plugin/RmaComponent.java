/*
 * Stand-in for the management agent's component: a watched entity that keeps the status and
 * trigger listeners registered with it (by 001_callback's StatusServerImpl and TriggerServerImpl)
 * and calls notifyStatus / notifyTrigger on them with lists of Status / TriggerMessage records.
 * It also keeps the last state of each of its parts, so a record can carry the old state too.
 */
package com.sybase.ua.rma.plugin;

import java.rmi.Remote;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RmaComponent extends RmaEntity
{
    private final Listeners _monitors = new Listeners();
    private final Listeners _triggerMonitors = new Listeners();
    private final Map<String, Integer> _states = new HashMap<String, Integer>();

    public RmaComponent(String name, String type)
    {
        super(name, type);
    }

    public void registerMonitoring(Remote listener)
    {
        _monitors.add(listener);
    }

    public void cancelregisterMonitoring(Remote listener)
    {
        _monitors.remove(listener);
    }

    public void registerTriggerMonitoring(Remote listener)
    {
        _triggerMonitors.add(listener);
    }

    public void cancelregisterTriggerMonitoring(Remote listener)
    {
        _triggerMonitors.remove(listener);
    }

    /** Gives this component the listeners of another one (used for an entity added later). */
    public void registerAll(RmaComponent from)
    {
        for (Remote l : from._monitors.copy()) {
            _monitors.add(l);
        }
        for (Remote l : from._triggerMonitors.copy()) {
            _triggerMonitors.add(l);
        }
    }

    public int getMonitorCount()
    {
        return _monitors.size();
    }

    public int getTriggerMonitorCount()
    {
        return _triggerMonitors.size();
    }

    /** Sets the state of a part (type and name) of this component and returns the one before, or -1. */
    public synchronized int setState(String part, int state)
    {
        Integer old = _states.put(part, state);
        return old == null ? -1 : old;
    }

    /** Calls notifyStatus(statusList) on every status listener. */
    public void notifyStatus(ArrayList statusList)
    {
        _monitors.deliver("notifyStatus", statusList);
    }

    /** Calls notifyTrigger(triggerList) on every trigger listener. */
    public void notifyTrigger(ArrayList triggerList)
    {
        _triggerMonitors.deliver("notifyTrigger", triggerList);
    }
}
