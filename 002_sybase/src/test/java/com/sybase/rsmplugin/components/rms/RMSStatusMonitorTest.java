package com.sybase.rsmplugin.components.rms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.standin.server.StandinServer;
import com.sybase.standin.server.StandinServers;
import com.sybase.ua.rma.plugin.RmaComponent;
import com.sybase.ua.services.Agent;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The RMS monitor of a connected RMS domain: the stand-in RMS runs the management agent with
 * 001_callback's services; connecting registers the domain's RMSStatusMonitor there, a stopped
 * replication server shows Down in the domain's folder, and disconnecting cancels the
 * registration. Needs a display (xvfb-run).
 */
public class RMSStatusMonitorTest
{
    private static StandinFixture _fx;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // console and agent share this JVM: callbacks on loopback
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // The RMS takes a port found free at run time and gets it as rmi=, so it never binds to a
        // fixed port that may already be in use.
        int rmiPort = StandinFixture.freePort();
        _fx = new StandinFixture(new String[][] {
            {"S_ASE", "type=ASE databases=pdb"},
            {"S_RS", "type=RS rssd=S_ASE.S_RS_RSSD"},
            {"S_RMS", "type=RMS rmi=" + rmiPort + " poll=200"}});
    }

    @AfterClass
    public static void tearDown()
    {
        // _fx stays null if the fixture constructor threw, and then there is nothing to close.
        if (_fx != null)
            _fx.close();
    }

    /** Register on connect, a Status for a stopped server redisplays it, cancel on disconnect. */
    @Test
    public void stoppedServerShowsDownUntilDisconnect() throws Exception
    {
        RMSContainer rms = _fx.connectRMS("S_RMS", "S_RS", "S_ASE");
        RmaComponent watched = (RmaComponent)Agent.getInstance().getPlugin().getEntity("S_RS");
        // Taken after connecting, so monitors already on S_RS do not matter: the last assert
        // expects exactly one fewer than this count.
        int listeners = watched.getMonitorCount();
        assertTrue(listeners > 0);

        RepServerContainer rs = (RepServerContainer)_fx.console.findItem(rms, "S_RS");
        // The server must show Active before the stop, so the Down below is a change of state.
        assertEquals(BundleManager.getString("RepServerRes", "ACTIVE_STATE"), rs.getDisplayName(1));

        StandinServer server = StandinServers.get("S_RS");
        StandinServers.stop(Collections.singletonList(server));
        String down = BundleManager.getString("RepServerRes", "DOWN_STATE");
        // Down arrives through the agent's polling (poll=200), not at once. Wait up to about 10 s
        // (100 x 100 ms) before asserting.
        for (int i = 0; i < 100 && !down.equals(rs.getDisplayName(1)); i++)
            Thread.sleep(100);
        assertEquals(down, rs.getDisplayName(1));

        _fx.console.runCommand(3003, rms);
        assertEquals(listeners - 1, watched.getMonitorCount());
    }
}
