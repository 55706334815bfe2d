package com.sybase.rsmplugin.components.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.central.SCContainer4;
import com.sybase.central.SCItem;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.rms.RMSContainer;

import java.sql.Connection;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A connection of a replication server watched by an RMS domain: listed through the management
 * agent, and suspended from its menu through the agent's command.
 */
public class RMSConnectionTest
{
    private static StandinFixture _fx;
    private static RMSContainer _rms;

    @BeforeClass
    public static void setUp() throws Exception
    {
        _fx = new StandinFixture(new String[][] {{"M_ASE", "type=ASE databases=rdb"},
            {"M_RS", "type=RS rssd=M_ASE.M_RS_RSSD"}, {"M_RMS", "type=RMS"}});
        // the connection, made at the replication server
        Class.forName("com.sybase.jdbc3.jdbc.SybDriver");
        Connection c = _fx.connect("M_RS");
        // The connection is made directly at the server, not through the console, so the test sees
        // it only as the agent lists it.
        c.createStatement().execute("create connection to M_ASE.rdb set error class rs_sqlserver_error_class "
            + "set function string class rs_sqlserver_function_class set username rdb_maint set password ps");
        c.close();

        // the RMS domain watching both servers, saved, then connected from the console's login
        _rms = _fx.connectRMS("M_RMS", "M_ASE", "M_RS");
    }

    @AfterClass
    public static void tearDown()
    {
        if (_fx != null)
            _fx.close();
    }

    /** Suspend from the connection's menu reaches the agent; the connection shows suspended. */
    @Test
    public void suspendThroughTheAgent() throws Exception
    {
        SCContainer4 rs = (SCContainer4)_fx.console.findItem(_rms, "M_RS");
        SCContainer4 folder = (SCContainer4)_fx.console.openContainer(rs).get(0);
        SCItem item = _fx.console.findItem(folder, "M_ASE.rdb");
        // This checks the item came through the RMS path, so the suspend below goes through the
        // agent.
        assertTrue(((ConnectionBase)item).getPhyConnection() instanceof RMSPhyConnection);

        _fx.suspendDSI(item);

        SemanticFactory sf = PluginSupport.getSemanticFactory("M_RMS");
        PhyConnection conn = null;
        for (int i = 0; i < 100; i++)
        {
            // The list is fetched again on each pass; get(0) throws if it is empty. After 100
            // tries of 100 ms, the asserts below report the last state seen.
            conn = (PhyConnection)sf.getPhyConnections("M_RS").get(0);
            if (conn.isDSISuspended())
                break;
            Thread.sleep(100);
        }
        assertEquals("M_ASE.rdb", conn.getName());
        assertTrue(conn.isDSISuspended());
    }
}
