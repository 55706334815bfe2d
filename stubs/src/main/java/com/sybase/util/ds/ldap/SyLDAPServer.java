/*
 * Stand-in for the host library's directory server (one ldap= line of the libtcl file). No
 * directory server is reachable here: connectLDAP always answers false and the lookup stays empty.
 */
package com.sybase.util.ds.ldap;

import java.util.Hashtable;

public class SyLDAPServer
{
    private final String _url;
    private final Hashtable _lookup = new Hashtable();

    public SyLDAPServer(String url)
    {
        _url = url;
    }

    public String getURL()
    {
        return _url;
    }

    /** @return false: no directory server can be reached. */
    public boolean connectLDAP(int timeoutSeconds)
    {
        return false;
    }

    public void initASEEntries() throws LDAPException
    {
        throw new LDAPException("Not connected to " + _url);
    }

    /** Server name to SyASEServer. */
    public Hashtable getLookup()
    {
        return _lookup;
    }
}
