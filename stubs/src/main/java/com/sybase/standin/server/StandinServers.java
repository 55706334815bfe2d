// Stand-in for the servers the plug-in manages (replication server, its system database, data
// servers, agents, gateway, management agent): the main class that starts one stand-in server
// for every server named in a stand-in interfaces file.
package com.sybase.standin.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Usage: {@code java -cp stubs.jar:h2.jar com.sybase.standin.server.StandinServers [INTERFACES]}
 * (default: -Dinterfaces.file, else stubs/interfaces). Every server listens on 127.0.0.1 at the
 * port of its "master" line and keeps its state in an H2 database: in memory, or in files under
 * the folder given by -Dstandin.data=DIR.
 */
public class StandinServers
{
    private static final Map<String, StandinServer> _servers = new LinkedHashMap<>();
    /** Every server ever started here, running or stopped (a stopped one reads as down). */
    private static final Map<String, ServerSpec> _known = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception
    {
        String path = args.length > 0 ? args[0] : System.getProperty("interfaces.file", "stubs/interfaces");
        List<StandinServer> started = start(new File(path));
        for (StandinServer s : started)
            System.out.println("stand-in " + s.spec());
        System.out.println("Stand-in servers running; stop with Ctrl-C.");
        Thread.currentThread().join();
    }

    /** Reads the interfaces file and starts every server entry that has a "#standin" line. */
    public static synchronized List<StandinServer> start(File interfaces) throws IOException
    {
        List<ServerSpec> specs = parse(interfaces);
        List<StandinServer> started = new ArrayList<>();
        // data servers first: a replication server opens its RSSD in one of them
        for (int pass = 0; pass < 2; pass++)
        {
            for (ServerSpec spec : specs)
            {
                if (spec.type == null || (pass == 0) != spec.type.equalsIgnoreCase("ASE"))
                    continue;
                StandinServer server = create(spec);
                _servers.put(spec.name, server);
                _known.put(spec.name, spec);
                server.start();
                started.add(server);
            }
        }
        return started;
    }

    /** Stops the given servers (tests). */
    public static synchronized void stop(List<StandinServer> servers)
    {
        for (StandinServer s : servers)
        {
            s.stop();
            _servers.remove(s.spec().name);
        }
    }

    /** The running stand-in server of that name, or null. */
    public static synchronized StandinServer get(String name)
    {
        return _servers.get(name);
    }

    /** The spec of a server started here, running or stopped since; null if never started. */
    public static synchronized ServerSpec known(String name)
    {
        return _known.get(name);
    }

    /** Every running stand-in server. */
    public static synchronized List<StandinServer> running()
    {
        return new ArrayList<>(_servers.values());
    }

    /** The specs of every running stand-in server. */
    public static synchronized List<ServerSpec> specs()
    {
        List<ServerSpec> list = new ArrayList<>();
        for (StandinServer s : _servers.values())
            list.add(s.spec());
        return list;
    }

    static StandinServer create(ServerSpec spec)
    {
        switch (spec.type.toUpperCase())
        {
            case "ASE": return new DataServer(spec);
            case "RS": return new RepServer(spec);
            case "RA": return new AgentServer(spec, false);
            case "MRA": return new AgentServer(spec, true);
            case "DC": return new GatewayServer(spec);
            case "RMS": return new ManagementServer(spec);
            default: throw new IllegalArgumentException("Unknown stand-in server type: " + spec);
        }
    }

    /** Parses the entries of an interfaces file with their "#standin" settings. */
    public static List<ServerSpec> parse(File file) throws IOException
    {
        List<ServerSpec> specs = new ArrayList<>();
        Map<String, String> pending = null;
        ServerSpec current = null;
        try (BufferedReader in = new BufferedReader(new FileReader(file)))
        {
            String line;
            while ((line = in.readLine()) != null)
            {
                String t = line.trim();
                if (t.startsWith("#standin"))
                {
                    pending = new LinkedHashMap<>();
                    for (String kv : t.substring("#standin".length()).trim().split("\\s+"))
                    {
                        int eq = kv.indexOf('=');
                        if (eq > 0)
                            pending.put(kv.substring(0, eq), kv.substring(eq + 1));
                    }
                    continue;
                }
                if (t.length() == 0 || t.startsWith("#") || t.startsWith(";"))
                    continue;
                if (!Character.isWhitespace(line.charAt(0)))
                {
                    current = new ServerSpec(t.split("\\s+")[0]);
                    if (pending != null)
                    {
                        current.settings.putAll(pending);
                        current.type = pending.get("type");
                    }
                    pending = null;
                    specs.add(current);
                }
                else if (current != null)
                {
                    // master tcp ether HOST PORT
                    String[] f = t.split("\\s+");
                    if (f.length >= 5 && (f[0].equalsIgnoreCase("master") || current.port == 0))
                    {
                        current.host = f[3];
                        current.port = Integer.parseInt(f[4]);
                    }
                }
            }
        }
        return specs;
    }
}
