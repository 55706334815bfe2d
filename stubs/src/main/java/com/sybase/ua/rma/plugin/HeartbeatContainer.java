/*
 * Stand-in for the management agent's heartbeat container: the heartbeats the plug-in runs.
 */
package com.sybase.ua.rma.plugin;

import java.util.ArrayList;

public class HeartbeatContainer
{
    private final ArrayList<HeartbeatBase> _heartbeats = new ArrayList<HeartbeatBase>();

    /** A copy of the heartbeat list. */
    public synchronized ArrayList getHeartbeatList()
    {
        return new ArrayList<HeartbeatBase>(_heartbeats);
    }

    public synchronized void addHeartbeat(HeartbeatBase heartbeat)
    {
        _heartbeats.add(heartbeat);
    }

    public synchronized HeartbeatBase getHeartbeat(String name)
    {
        for (HeartbeatBase h : _heartbeats) {
            if (h.getName().equals(name)) {
                return h;
            }
        }
        return null;
    }
}
