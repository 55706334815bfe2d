/*
 * Stand-in for the host library's interfaces-file entry: one server of the interfaces file, its
 * name and the address lines (master, query) given under it.
 */
package com.sybase.util.ds.interfaces;

import java.util.ArrayList;
import java.util.List;

public class SyInterfacesEntry
{
    /** One address line: service (master or query), protocol, host and port. */
    public static class Address
    {
        private final String _service;
        private final String _protocol;
        private final String _host;
        private final String _port;

        public Address(String service, String protocol, String host, String port)
        {
            _service = service;
            _protocol = protocol;
            _host = host;
            _port = port;
        }

        public String getService()  { return _service; }
        public String getProtocol() { return _protocol; }
        public String getHost()     { return _host; }
        public String getPort()     { return _port; }
    }

    private final String _name;
    private final List<Address> _addresses = new ArrayList<Address>();

    public SyInterfacesEntry(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    void addAddress(Address address)
    {
        _addresses.add(address);
    }

    public List<Address> getAddresses()
    {
        return _addresses;
    }

    /**
     * The address clients connect to: the first query line, else the first line of any service;
     * null when the entry has none.
     */
    public Address getQueryAddress()
    {
        for (Address a : _addresses) {
            if ("query".equalsIgnoreCase(a.getService())) {
                return a;
            }
        }
        return _addresses.isEmpty() ? null : _addresses.get(0);
    }

    public String getHost()
    {
        Address a = getQueryAddress();
        return a == null ? null : a.getHost();
    }

    public String getPort()
    {
        Address a = getQueryAddress();
        return a == null ? null : a.getPort();
    }
}
