/*
 * Starts a set of local test servers from a generated interfaces file, then drives the sql layer's
 * connection classes and the environment domain against them. The class setup writes one
 * interfaces entry for each server name on a free loopback port and records each port in _ports,
 * so attributes() can later address a server by its name alone. All tests share these servers and
 * the console for the whole class. Teardown closes the console before stopping the servers.
 */
package com.sybase.rsmplugin.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.central.Console;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.rsuser.DomainRSUser;
import com.sybase.standin.server.StandinServer;
import com.sybase.standin.server.StandinServers;

import java.io.File;
import java.io.FileWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The sql layer against the stand-in servers (stubs, com.sybase.standin.server), started here on
 * free loopback ports: each connection type opens, a refused port and a wrong password give the
 * plug-in's connection states, a user created by the plug-in's command is listed from the RSSD,
 * and the RSSD procedures install from the plug-in's rmp script.
 */
public class RSMConnectionTest
{
    /**
     * Holds the interfaces file and the console profile, and JUnit deletes it after the class's
     * last test.
     */
    @ClassRule
    public static TemporaryFolder _tmp = new TemporaryFolder();

    private static final String PASSWORD = "sybase";
    private static List<StandinServer> _servers;
    private static Console _console;
    /**
     * Maps each server name to the port written for it in the interfaces file; filled once in
     * startServers and read by attributes.
     */
    private static final Map<String, Integer> _ports = new HashMap<String, Integer>();

    @BeforeClass
    public static void startServers() throws Exception
    {
        // Each row pairs a server name with its #standin directive; T_RS names T_ASE.T_RS_RSSD as
        // its RSSD, which the RS assertions read back as server T_ASE and database T_RS_RSSD.
        // T_CLOSED has no directive, and the refused-port test relies on nothing answering on its
        // port.
        String[][] servers = {
            {"T_ASE", "type=ASE databases=pdb"}, {"T_ASE2", "type=ASE databases=pdb"},
            {"T_RS", "type=RS rssd=T_ASE.T_RS_RSSD"},
            {"T_RA", "type=RA"}, {"T_MRA", "type=MRA"}, {"T_DC", "type=DC"}, {"T_RMS", "type=RMS"},
            {"T_CLOSED", null}};
        File interfaces = _tmp.newFile("interfaces");
        FileWriter out = new FileWriter(interfaces);
        for (String[] s : servers)
        {
            // A port is picked for every row, T_CLOSED included, so every name resolves in _ports.
            int port = StandinFixture.freePort();
            _ports.put(s[0], port);
            // Only rows with a directive get the #standin line with the shared sa login, while the
            // entry lines are written for every row.
            if (s[1] != null)
                out.write("#standin " + s[1] + " user=sa password=" + PASSWORD + "\n");
            out.write(s[0] + "\n\tmaster tcp ether 127.0.0.1 " + port + "\n\tquery tcp ether 127.0.0.1 "
                + port + "\n\n");
        }
        // Closing flushes the file before StandinServers reads it.
        out.close();
        _servers = StandinServers.start(interfaces);
        // the plug-in logs through the console
        System.setProperty("console.profile", new File(_tmp.getRoot(), "profile.properties").getPath());
        _console = Console.start("com.sybase.rsmplugin.RSMProvider");
    }

    @AfterClass
    public static void stopServers()
    {
        // The null checks let teardown run even when startServers failed partway.
        if (_console != null)
            _console.close();
        if (_servers != null)
            StandinServers.stop(_servers);
    }

    /**
     * Fills ca in place and returns it, so callers can cast the result to their subclass. The port
     * comes from _ports, so server must be a name written in startServers, or else String.valueOf
     * turns the missing Integer into "null".
     */
    private static ConnAttributes attributes(ConnAttributes ca, String type, String server, String password)
    {
        ca.setType(type);
        ca.setServer(server);
        ca.setHost("127.0.0.1");
        ca.setPort(String.valueOf(_ports.get(server)));
        ca.setSaveAddress(true);
        ca.setUser("sa");
        ca.setPassword(password);
        return ca;
    }

    private static RSConnAttributes repServer(String password)
    {
        // The cast holds because attributes returns the object passed in. The RSSD login always
        // uses PASSWORD, so a wrong password given here affects only the T_RS login.
        RSConnAttributes rs = (RSConnAttributes)attributes(new RSConnAttributes(), ConnAttributes.RS_SERVER, "T_RS", password);
        rs.setRSSD(attributes(new ConnAttributes(), ConnAttributes.ASE_SERVER, "T_ASE", PASSWORD));
        return rs;
    }

    /** Each server type opens through its connection class, which reads the server's version. */
    @Test
    public void eachServerTypeOpens() throws Exception
    {
        RSConnection rs = new RSConnection(repServer(PASSWORD));
        rs.open();
        assertEquals(RSMConnection.CONNECTION_OPENED, rs.getState());
        assertEquals(RSConnection.TYCHO_VERSION_NR, rs.getVersionNumber());
        assertEquals("T_RS_RSSD", rs.getRSSD());
        assertEquals("T_ASE", rs.getRSSDServer());
        assertFalse(rs.isEmbeddedRSSD());
        rs.close();

        ASEConnection ase = new ASEConnection(attributes(new ConnAttributes(), ConnAttributes.ASE_SERVER, "T_ASE", PASSWORD));
        ase.open();
        // ASE and RA are checked only against a lower bound, whereas DC and RMS are checked
        // against exact numbers below.
        assertTrue(ase.getVersionNumber() >= ASEConnection.GALAXY_VERSION_NR);
        // pdb is the database declared in T_ASE's directive.
        ase.use("pdb");
        ase.close();

        RSMConnection[] others = {
            new RAConnection(attributes(new ConnAttributes(), ConnAttributes.RA_SERVER, "T_RA", PASSWORD)),
            new MRAConnection(attributes(new ConnAttributes(), ConnAttributes.MRA_SERVER, "T_MRA", PASSWORD)),
            new DCConnection(attributes(new ConnAttributes(), ConnAttributes.DC_SERVER, "T_DC", PASSWORD)),
            new RMSConnection(attributes(new ConnAttributes(), ConnAttributes.RMS_SERVER, "T_RMS", PASSWORD))};
        for (RSMConnection c : others)
        {
            c.open();
            // The server name is the assertion message, so a failure names the connection type
            // that failed.
            assertEquals(c.getServerName(), RSMConnection.CONNECTION_OPENED, c.getState());
            assertTrue(c.getServerName(), c.getVersionString().length() > 0);
            c.close();
        }
        assertTrue(others[0].getVersionNumber() >= RAConnection.ZIRA_VERSION_NR);
        assertTrue(others[2].getVersionString().startsWith("DirectConnect"));
        // DC gives display version 15.5 and number 1550, while RMS gives 15500, so the two classes
        // scale their version numbers differently.
        assertEquals("15.5", others[2].getDisplayVersionNumber());
        assertEquals(1550, others[2].getVersionNumber());
        assertEquals(15500, others[3].getVersionNumber());
    }

    /** JZ006 from the driver: nothing listens on the port. */
    @Test
    public void refusedPortIsConnectionFailed()
    {
        ASEConnection conn = new ASEConnection(attributes(new ConnAttributes(), ConnAttributes.ASE_SERVER, "T_CLOSED", PASSWORD));
        try
        {
            conn.open();
            fail("opened a closed port");
        }
        catch (SQLException e)
        {
            // The failure shows up three ways: as the exception's error code, as the connection's
            // state, and as a localized reason that names the server.
            assertEquals(RSMConnection.CONNECTION_CONN_FAILED, e.getErrorCode());
            assertEquals(RSMConnection.CONNECTION_CONN_FAILED, conn.getState());
            assertEquals(BundleManager.getString("ProviderRes", "SRV_CONN_FAILED", "T_CLOSED"), conn.getReason());
        }
    }

    /** JZ00L with the server's error 14021 chained: a wrong password, also through the RMS's own mapping. */
    @Test
    public void wrongPasswordIsLoginFailed()
    {
        // Both an RS connection and an RMS connection are opened with "wrong", and each must map
        // the failure to CONNECTION_LOGIN_FAILED.
        RSMConnection[] conns = {new RSConnection(repServer("wrong")),
            new RMSConnection(attributes(new ConnAttributes(), ConnAttributes.RMS_SERVER, "T_RMS", "wrong"))};
        for (RSMConnection conn : conns)
        {
            try
            {
                conn.open();
                fail("opened with a wrong password");
            }
            catch (SQLException e)
            {
                assertEquals(RSMConnection.CONNECTION_LOGIN_FAILED, e.getErrorCode());
                assertEquals(BundleManager.getString("ProviderRes", "SRV_LOGIN_FAILED", conn.getServerName()),
                    conn.getReason());
            }
        }
    }

    /** An environment holding the stand-in replication server and its RSSD data server. */
    private static EnvDomain environment()
    {
        final RSConnAttributes rs = repServer(PASSWORD);
        return new EnvDomain("env")
        {
            public ConnAttributes getServer(String name)
            {
                // Only the two names resolve, and the RSSD attributes are the same object that rs
                // holds, so both lookups agree.
                return name.equals("T_RS") ? rs : name.equals("T_ASE") ? rs.getRSSD() : null;
            }
        };
    }

    /** A user created with the plug-in's create command is listed from the RSSD; dropped, it goes. */
    @Test
    public void createdUserIsListedFromTheRSSD() throws Exception
    {
        EnvDomain domain = environment();
        DomainRSUser user = new DomainRSUser("maint_user", "T_RS", domain);
        user.setPassword("pw");
        // Only create permission is set, and the listing check expects it back with SA permission
        // still unset.
        user.setCreatePermission(true);
        user.create();

        DomainRSUser listed = null;
        // getRSUsers yields untyped elements, hence the casts; if the name appeared twice, the
        // last match would win.
        for (Object o : DomainRSUser.getRSUsers("T_RS", domain))
            if (((DomainRSUser)o).getName().equals("maint_user"))
                listed = (DomainRSUser)o;
        assertTrue(listed != null && listed.isCreatePermissionSet() && !listed.isSAPermissionSet());

        user.delete();
        List<String> names = new ArrayList<String>();
        for (Object o : DomainRSUser.getRSUsers("T_RS", domain))
            names.add(((DomainRSUser)o).getName());
        assertFalse(names.contains("maint_user"));
        // sa must still be listed, which shows that delete removed only the one user.
        assertTrue(names.contains("sa"));
    }

    /** An RSSD database the data server lacks gives no RSSD connection, not one on another database. */
    @Test
    public void missingRSSDDatabaseGivesNoConnection()
    {
        final RSConnAttributes rs = repServer(PASSWORD);
        // T_ASE2's directive declares only pdb, so the RSSD database T_RS_RSSD that T_RS reports
        // does not exist there.
        rs.setRSSD(attributes(new ConnAttributes(), ConnAttributes.ASE_SERVER, "T_ASE2", PASSWORD));
        EnvDomain domain = new EnvDomain("env2")
        {
            public ConnAttributes getServer(String name)
            {
                return name.equals("T_RS") ? rs : null;
            }
        };
        // getRSSD must return null rather than fall back to a database that does exist.
        assertNull(domain.getRSSD("T_RS"));
    }

    /** A stored server name whose attributes are gone is skipped when the environment loads. */
    @Test
    public void storedNameWithoutAttributesIsSkipped()
    {
        // The stored list names T_GONE, yet only T_ASE gets saved attributes under env3, so
        // loadServers must drop T_GONE and keep T_ASE.
        PluginSupport.writeProfileStringList("Domain.env3", Arrays.asList("T_GONE", "T_ASE"));
        attributes(new ConnAttributes(), ConnAttributes.ASE_SERVER, "T_ASE", PASSWORD).save("env3");
        EnvDomain domain = new EnvDomain("env3");
        domain.loadServers(false);
        assertEquals(Arrays.asList("T_ASE"), domain.getServerNames());
    }

    /** The RSSD procedures are installed from the rmp script of the server's version and answer. */
    @Test
    public void rssdScriptsInstallForTheServerVersion() throws Exception
    {
        // Finds the scripts whether the tests run from the module directory or from its parent.
        File scripts = new File("scripts").isDirectory() ? new File("scripts") : new File("002_sybase/scripts");
        System.setProperty("rm.scripts.dir", scripts.getAbsolutePath());
        EnvDomain domain = environment();
        domain.installRSSDScripts("T_RS", true, false);

        RSMConnection rssd = domain.getRSSD("T_RS");
        RSMResultSet rs = new RSMResultSet(rssd);
        // The result set closes and the connection from getRSSD is unlocked in the finally block,
        // even when an assertion fails.
        try
        {
            assertTrue(domain.isRSSDScriptInstalled(rssd));
            rs.open("rmp_proc_version");
            assertTrue(rs.getNextRow());
            // Column 3 of the procedure's first row must equal the RS's TYCHO_VERSION_NR, showing
            // that the script matching the server version was installed.
            assertEquals(RSConnection.TYCHO_VERSION_NR, rs.getColumnInt(3));
        }
        finally
        {
            rs.close();
            rssd.unlock();
        }
    }
}
