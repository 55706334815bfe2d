/*
 * Stand-in for the management agent's entity configuration: the name and type of one server the
 * agent's plug-in watches, as its config handler lists it.
 */
package com.sybase.ua.rma.plugin;

public class EntityInfo
{
    private final String _name;
    private final String _type;

    public EntityInfo(String name, String type)
    {
        _name = name;
        _type = type;
    }

    public String getName()
    {
        return _name;
    }

    public String getType()
    {
        return _type;
    }
}
