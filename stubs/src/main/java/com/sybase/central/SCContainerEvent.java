/*
 * Stand-in for the host console's API: a change in a container.
 */
package com.sybase.central;

import java.util.EventObject;

/**
 * A change of an item in a container. Event ids as the plug-in sends them: 2 the item was
 * removed, 3 it is to be refreshed (a container is closed and opened again), 5 it is to be
 * collapsed, 6 it is to be redisplayed, 7 it is to be selected.
 */
public class SCContainerEvent extends EventObject
{
    private final int _eventId;
    private final SCItem _item;

    public SCContainerEvent(Object source, int eventId, SCItem item)
    {
        super(source);
        _eventId = eventId;
        _item = item;
    }

    public int getEventId()
    {
        return _eventId;
    }

    public SCItem getSCItem()
    {
        return _item;
    }

    public String toString()
    {
        return "SCContainerEvent[" + _eventId + ", " + _item + "]";
    }
}
