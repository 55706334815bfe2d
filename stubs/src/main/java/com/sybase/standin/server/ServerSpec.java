// Stand-in for a server entry of the interfaces file: one server of the stand-in interfaces file
// (name, type, port and the stand-in settings of its "#standin" comment line).
package com.sybase.standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One server of the stand-in interfaces file. The entry is written as in any interfaces file; a
 * comment line just above it gives the stand-in's settings, e.g.
 * <pre>
 * #standin type=RS user=sa password=sybase rssd=SAMPLE_ASE.SAMPLE_RS_RSSD
 * SAMPLE_RS
 *     master tcp ether 127.0.0.1 11752
 *     query tcp ether 127.0.0.1 11752
 * </pre>
 * Types: ASE, RS, RA, MRA, DC, RMS. Settings: user, password, version (the version string the
 * server reports), rssd (RSSD data server and database of an RS), databases (comma list of the
 * user databases of an ASE).
 */
public class ServerSpec
{
    public final String name;
    public String type;
    public String host = "127.0.0.1";
    public int port;
    public final Map<String, String> settings = new LinkedHashMap<>();

    public ServerSpec(String name)
    {
        this.name = name;
    }

    public String get(String key, String dflt)
    {
        String v = settings.get(key);
        return v == null ? dflt : v;
    }

    public String user()
    {
        return get("user", "sa");
    }

    public String password()
    {
        return get("password", "");
    }

    public String toString()
    {
        return name + " (" + type + ") " + host + ":" + port;
    }
}
