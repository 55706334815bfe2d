/*
 * Stand-in for the host library's reader of the client library's libtcl files (32-bit libtcl.cfg
 * and 64-bit libtcl64.cfg under $SYBASE/config), which name the directory servers in their
 * [DIRECTORY] section as "ldap=<library> <url>".
 */
package com.sybase.util.ds.ldap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

public class LibctlDriver
{
    private final String _configDir;

    public LibctlDriver()
    {
        String sybase = System.getProperty("SYBASE");
        if (sybase == null) {
            sybase = System.getenv("SYBASE");
        }
        _configDir = (sybase == null ? "." : sybase) + File.separator + "config";
    }

    public String getLDAP32FileName()
    {
        return _configDir + File.separator + "libtcl.cfg";
    }

    public String getLDAP64FileName()
    {
        return _configDir + File.separator + "libtcl64.cfg";
    }

    /** The directory servers named in the libtcl files; empty when there are none. */
    public Vector getLDAPServers()
    {
        Vector servers = new Vector();
        read(getLDAP32FileName(), servers);
        read(getLDAP64FileName(), servers);
        return servers;
    }

    private static void read(String fileName, Vector servers)
    {
        File f = new File(fileName);
        if (!f.exists()) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(f))) {
            boolean directory = false;
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("[")) {
                    directory = line.equalsIgnoreCase("[DIRECTORY]");
                } else if (directory && line.toLowerCase().startsWith("ldap")) {
                    int eq = line.indexOf('=');
                    String[] f2 = line.substring(eq + 1).trim().split("\\s+");
                    if (eq > 0 && f2.length >= 2) {
                        servers.add(new SyLDAPServer(f2[1]));
                    }
                }
            }
        } catch (IOException e) {
            // an unreadable file names no servers
        }
    }
}
