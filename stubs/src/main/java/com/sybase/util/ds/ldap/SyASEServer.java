/*
 * Stand-in for the host library's server entry: a server's name, host and port, as read from the
 * interfaces file or from a directory server.
 */
package com.sybase.util.ds.ldap;

import com.sybase.util.ds.interfaces.SyInterfacesEntry;

public class SyASEServer
{
    private final String _name;
    private final String _host;
    private final String _port;

    /** The entry's query address; a NullPointerException if the entry has no address line. */
    public SyASEServer(SyInterfacesEntry entry)
    {
        this(entry.getName(), entry.getQueryAddress().getHost(), entry.getQueryAddress().getPort());
    }

    public SyASEServer(String name, String host, String port)
    {
        _name = name;
        _host = host;
        _port = port;
    }

    public String getName()
    {
        return _name;
    }

    public String getHost()
    {
        return _host;
    }

    public String getPort()
    {
        return _port;
    }

    @Override
    public String toString()
    {
        return _name + " [" + _host + ":" + _port + "]";
    }
}
