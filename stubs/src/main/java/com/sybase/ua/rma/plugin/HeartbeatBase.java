/*
 * Stand-in for the management agent's heartbeat: one watched replication path whose heartbeat
 * listeners (registered by 001_callback's HeartbeatServerImpl) get notifyStatus with a list of
 * HeartbeatSO records at each beat.
 */
package com.sybase.ua.rma.plugin;

import java.rmi.Remote;
import java.util.ArrayList;

public class HeartbeatBase
{
    private final String _name;
    private final Listeners _monitors = new Listeners();

    public HeartbeatBase(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public void registerHeartbeatMonitoring(Remote listener)
    {
        _monitors.add(listener);
    }

    public void cancelHeartbeatMonitoring(Remote listener)
    {
        _monitors.remove(listener);
    }

    public int getMonitorCount()
    {
        return _monitors.size();
    }

    /** Calls notifyStatus(heartbeatList) on every heartbeat listener. */
    public void notifyHeartbeat(ArrayList heartbeatList)
    {
        _monitors.deliver("notifyStatus", heartbeatList);
    }
}
