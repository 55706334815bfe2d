/*
 * Checks that Upgrade Routes upgrades an older route between two replication servers. Setup
 * creates a direct route from U_RS to U_RS2. The test then edits both RSSDs so the route looks
 * older and the destination holds a stale copy of definition rd1. It runs the command on U_RS,
 * selects the one offered route, clicks upgrade and joins the background threads. It then reads
 * the RSSDs again. The fixture, console and environment are static and built once in setUp;
 * factory() only works after addEnvironment has registered "uenv".
 */
package com.sybase.rsmplugin.components.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.sybase.rsmplugin.StandinFixture.rssdValue;

import com.sybase.central.Console;
import com.sybase.central.SCContainer4;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.rsmplugin.routeupgrade.RouteUpgradePanel;
import com.sybase.standin.server.StandinServers;

import java.sql.Connection;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The route upgrade from a replication server's Upgrade Routes command, against the stand-in
 * servers: begin marker, rules of 002_sybase/scripts/routeupgrade1.loc, commit marker.
 */
public class RouteUpgradeTest
{
    /** The rows of the route U_RS to U_RS2 in rs_routeversions of either RSSD. */
    private static final String ROUTE = "source_rsid = (select id from rs_sites where name = 'U_RS') "
        + "and dest_rsid = (select id from rs_sites where name = 'U_RS2')";

    /**
     * Owns every server of the test; tearDown closes it.
     */
    private static StandinFixture _fx;
    private static Console _console;
    private static SCContainer4 _env;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // Both replication servers keep their RSSDs as separate databases of the same data server
        // U_ASE.
        _fx = new StandinFixture(new String[][] {{"U_ASE", "type=ASE"},
            {"U_RS", "type=RS rssd=U_ASE.U_RS_RSSD"}, {"U_RS2", "type=RS rssd=U_ASE.U_RS2_RSSD"}});
        _console = _fx.startConsole();
        _env = _fx.addEnvironment("uenv", "U_ASE", "U_RS", "U_RS2");
        // Sets up the route the test upgrades; createDirect returning false fails setup before any
        // test runs.
        Route route = factory().getRoute("U_RS", "U_RS", "U_RS2");
        route.setUsername("U_RS2_rsi");
        assertTrue(route.createDirect("U_RS2_rsi_ps", new ArrayList()));
    }

    @AfterClass
    public static void tearDown()
    {
        // Null when the fixture's constructor threw, so there is nothing to close.
        if (_fx != null)
            _fx.close();
    }

    /**
     * A route of an older version is offered by Upgrade Routes; upgraded, its origin's replication
     * definitions are copied to the destination by the rules of routeupgrade1.loc and the route
     * takes its servers' version at both ends.
     */
    @Test
    public void upgradeRoute() throws Exception
    {
        // The id comes back as a string and is pasted into both inserts as the prsid of rd1.
        String origin = rssdValue("U_RS", "select id from rs_sites where name = 'U_RS'");
        // The origin's rd1 has attributes 5 and the destination's copy 0; only a copy by the
        // upgrade rules turns the destination's value into the "5" asserted below.
        rssdUpdate("U_RS", "insert into rs_objects(objname, objid, objtype, dbid, prsid, attributes, minvers) "
            + "values('rd1', 501, 'R', 0, " + origin + ", 5, 1260)");
        rssdUpdate("U_RS2", "insert into rs_objects(objname, objid, objtype, dbid, prsid, attributes, minvers) "
            + "values('rd1', 501, 'R', 0, " + origin + ", 0, 0)");
        // Both ends get route_version 1260 so that Upgrade Routes lists this route, giving the one
        // table row asserted next.
        rssdUpdate("U_RS", "update rs_routeversions set route_version = 1260 where " + ROUTE);
        rssdUpdate("U_RS2", "update rs_routeversions set route_version = 1260 where " + ROUTE);

        _console.runCommand(RepServerContainer.CMD_UPGRADE_ROUTES, _console.findItem(_env, "U_RS"));
        final RouteUpgradePanel panel = StandinFixture.waitFor(RouteUpgradePanel.class);
        assertEquals(1, panel.tbl_routes.getRowCount());
        // Answers the upgrade's confirmation questions; it is interrupted in finally so it cannot
        // answer a later test's dialogs.
        Thread answers = StandinFixture.answerQuestions();
        try
        {
            // The table selection and the click are Swing calls, so they run on the event dispatch
            // thread.
            StandinFixture.onEdt(new Runnable()
            {
                public void run()
                {
                    panel.tbl_routes.setRowSelectionInterval(0, 0);
                    panel.btn_upgrade.doClick();
                }
            });
            // the upgrade runs in a background thread
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t instanceof BkgndThread)
                    t.join(20000);
        }
        finally
        {
            answers.interrupt();
        }
        // The destination now has the origin's attributes.
        assertEquals("5", rssdValue("U_RS2", "select attributes from rs_objects where objid = 501"));
        assertEquals("1550", rssdValue("U_RS", "select route_version from rs_routeversions where " + ROUTE));
        assertEquals("1550", rssdValue("U_RS2", "select route_version from rs_routeversions where " + ROUTE));
        // A fresh Route reloaded from the RSSD, so isUpgradeCandidate sees the upgraded version
        // rather than cached state.
        Route route = factory().getRoute("U_RS", "U_RS", "U_RS2");
        route.loadProperties();
        assertFalse(route.isUpgradeCandidate());
    }

    private static SemanticFactory factory()
    {
        return PluginSupport.getSemanticFactory("uenv");
    }

    /**
     * Runs one update on the server's h2() connection and closes it even when the statement
     * throws.
     */
    private static void rssdUpdate(String rs, String sql) throws Exception
    {
        Connection c = StandinServers.get(rs).h2();
        try
        {
            c.createStatement().executeUpdate(sql);
        }
        finally
        {
            c.close();
        }
    }
}
