package com.sybase.rsmplugin;

import com.sybase.central.Console;
import com.sybase.standin.server.StandinServer;
import com.sybase.standin.server.StandinServers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test fixture: stand-in servers on free loopback ports, named in a temporary interfaces file that
 * the plug-in reads (-Dinterfaces.file), the plug-in's scripts folder, and the console with the
 * provider on a temporary profile.
 */
public class StandinFixture
{
    public static final String USER = "sa";
    public static final String PASSWORD = "sybase";

    public final File dir;
    public final Map<String, Integer> ports = new HashMap<String, Integer>();
    public Console console;
    private List<StandinServer> _servers;

    /**
     * @param servers pairs of server name and its "#standin" settings (type=..., rssd=...,
     *                databases=...), or null settings for a name with no server behind its port
     */
    public StandinFixture(String[][] servers) throws Exception
    {
        dir = Files.createTempDirectory("rsm").toFile();
        File interfaces = new File(dir, "interfaces");
        FileWriter out = new FileWriter(interfaces);
        for (String[] s : servers)
        {
            int port = freePort();
            ports.put(s[0], port);
            if (s[1] != null)
                out.write("#standin " + s[1] + " user=" + USER + " password=" + PASSWORD + "\n");
            out.write(s[0] + "\n\tmaster tcp ether 127.0.0.1 " + port + "\n\tquery tcp ether 127.0.0.1 " + port + "\n\n");
        }
        out.close();
        _servers = StandinServers.start(interfaces);
        System.setProperty("interfaces.file", interfaces.getPath());
        System.setProperty("rm.scripts.dir", new File("scripts").getAbsolutePath());
        System.setProperty("console.profile", new File(dir, "profile.properties").getPath());
    }

    /** Starts the console with the plug-in's provider. */
    public Console startConsole() throws Exception
    {
        console = Console.start("com.sybase.rsmplugin.RSMProvider");
        return console;
    }

    public void close()
    {
        if (console != null)
            console.close();
        StandinServers.stop(_servers);
    }

    private static int freePort() throws IOException
    {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }
}
