/*
 * Stand-in for the host library's interfaces-file reader. open() reads the file named by the
 * system property interfaces.file, else $SYBASE/interfaces ($SYBASE/ini/sql.ini on Windows), and
 * entries() gives its server entries.
 *
 * Two layouts are read. The interfaces file: a server name at the start of a line, then indented
 * lines "service protocol network host port", e.g.
 *     RS1
 *         master tcp ether localhost 11752
 *         query tcp ether localhost 11752
 * and the sql.ini file: "[RS1]" then lines "query=TCP,localhost,11752". Lines starting with '#'
 * or ';' are comments.
 */
package com.sybase.util.ds.interfaces;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class SyInterfacesDriver
{
    private final Vector<SyInterfacesEntry> _entries = new Vector<SyInterfacesEntry>();
    private String _fileName;

    public SyInterfacesDriver()
    {
    }

    /** The file open() reads: -Dinterfaces.file, else the one under $SYBASE; null if neither is set. */
    public static String getDefaultFileName()
    {
        String name = System.getProperty("interfaces.file");
        if (name != null) {
            return name;
        }
        String sybase = System.getProperty("SYBASE");
        if (sybase == null) {
            sybase = System.getenv("SYBASE");
        }
        if (sybase == null) {
            return null;
        }
        boolean windows = System.getProperty("os.name", "").toLowerCase().startsWith("windows");
        return windows ? sybase + File.separator + "ini" + File.separator + "sql.ini"
                       : sybase + File.separator + "interfaces";
    }

    /**
     * Reads the default interfaces file.
     *
     * @exception IOException  no file is named, or it cannot be read
     */
    public void open() throws IOException
    {
        String name = getDefaultFileName();
        if (name == null) {
            throw new IOException("No interfaces file: set -Dinterfaces.file or SYBASE");
        }
        open(name);
    }

    public void open(String fileName) throws IOException
    {
        _fileName = fileName;
        try (Reader r = new InputStreamReader(new FileInputStream(fileName), StandardCharsets.ISO_8859_1)) {
            read(new BufferedReader(r));
        }
    }

    public String getFileName()
    {
        return _fileName;
    }

    void read(BufferedReader in) throws IOException
    {
        _entries.clear();
        SyInterfacesEntry current = null;
        String line;
        while ((line = in.readLine()) != null) {
            String trimmed = line.trim();
            if (trimmed.length() == 0 || trimmed.startsWith("#") || trimmed.startsWith(";")) {
                continue;
            }
            if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
                // sql.ini: [NAME]
                current = new SyInterfacesEntry(trimmed.substring(1, trimmed.length() - 1).trim());
                _entries.add(current);
            } else if (!Character.isWhitespace(line.charAt(0)) && trimmed.indexOf('=') < 0) {
                // interfaces: NAME [retries [delay]]
                current = new SyInterfacesEntry(new StringTokenizer(trimmed).nextToken());
                _entries.add(current);
            } else if (current != null) {
                SyInterfacesEntry.Address a = parseAddress(trimmed);
                if (a != null) {
                    current.addAddress(a);
                }
            }
        }
    }

    private static SyInterfacesEntry.Address parseAddress(String line)
    {
        int eq = line.indexOf('=');
        if (eq > 0) {
            // sql.ini: service=PROTOCOL,host,port
            String[] f = line.substring(eq + 1).split(",");
            if (f.length < 3) {
                return null;
            }
            return new SyInterfacesEntry.Address(line.substring(0, eq).trim(), f[0].trim(),
                    f[1].trim(), f[2].trim());
        }
        // interfaces: service protocol network host port [filter]
        String[] f = line.split("\\s+");
        if (f.length < 5) {
            return null;
        }
        return new SyInterfacesEntry.Address(f[0], f[1], f[3], f[4]);
    }

    /** The server entries, in file order. */
    public Enumeration entries()
    {
        return _entries.elements();
    }
}
