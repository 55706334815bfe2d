/*
 * Stand-in for the management agent's description of itself: the host it runs on and the port of
 * its RMI registry.
 */
package com.sybase.ua;

public class AgentInfo
{
    private final String _host;
    private final String _rmiPort;

    public AgentInfo(String host, String rmiPort)
    {
        _host = host;
        _rmiPort = rmiPort;
    }

    public String getHost()
    {
        return _host;
    }

    public String getRMIPort()
    {
        return _rmiPort;
    }
}
