/*
 * Stand-in for the management agent's entity: one watched server, loaded by the plug-in.
 */
package com.sybase.ua.rma.plugin;

public class RmaEntity
{
    private final String _name;
    private final String _type;

    public RmaEntity(String name, String type)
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
