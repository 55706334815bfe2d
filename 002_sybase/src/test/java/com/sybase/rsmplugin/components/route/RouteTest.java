package com.sybase.rsmplugin.components.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.sybase.rsmplugin.StandinFixture.press;
import static com.sybase.rsmplugin.StandinFixture.rssdValue;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCItem;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.DeleteItemsPanel;
import com.sybase.rsmplugin.components.SemanticFactory;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Routes of a replication server, from its Routes folder in the console, against the stand-in
 * servers: the Add Route wizard, drop, suspend/resume and properties.
 */
public class RouteTest
{
    private static StandinFixture _fx;
    private static Console _console;
    private static SCContainer4 _env;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // Two replication servers share one ASE, each with its own RSSD, so a route can join them.
        _fx = new StandinFixture(new String[][] {{"R_ASE", "type=ASE"},
            {"R_RS", "type=RS rssd=R_ASE.R_RS_RSSD"}, {"R_RS2", "type=RS rssd=R_ASE.R_RS2_RSSD"}});
        _console = _fx.startConsole();
        _env = _fx.addEnvironment("renv", "R_ASE", "R_RS", "R_RS2");
        // the route R_RS -> R_RS2 the other tests work on
        Route route = factory().getRoute("R_RS", "R_RS", "R_RS2");
        // The username is set before the route is created. propertiesAlterPassword expects to read
        // it back as R_RS2_rsi.
        route.setUsername("R_RS2_rsi");
        // This route is created once for the whole class, and suspendAndResume and
        // propertiesAlterPassword rely on it. addRouteWizardThenDrop creates and drops the
        // opposite direction, so it leaves this route in place.
        assertTrue(route.createDirect("R_RS2_rsi_ps", new ArrayList()));
    }

    @AfterClass
    public static void tearDown()
    {
        if (_fx != null)
            _fx.close();
    }

    /** The wizard creates a direct route (R_RS2 to R_RS) that the folder lists; Delete drops it again. */
    @Test
    public void addRouteWizardThenDrop() throws Exception
    {
        // folder() is looked up anew at each use because a refresh of the environment replaces the
        // Routes folder.
        _console.runCommand(RouteFolder.CMD_ADD_ROUTE, folder("R_RS2"));
        final ConsoleDialogSupport wizard =
            (ConsoleDialogSupport)PluginSupport.getDialog(AddRouteWizard.class).getDialogSupport();
        press(wizard, ConsoleDialogSupport.NEXT);
        // The destination is chosen on page 1, which is reached by the first Next. The two further
        // Next presses then lead to Finish.
        final RouteWizDirectPanel direct = (RouteWizDirectPanel)wizard.getPages()[1].getJPanel();
        // The combo box is changed on the event dispatch thread.
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                direct.cbx_destRS.setSelectedItem("R_RS");
            }
        });
        press(wizard, ConsoleDialogSupport.NEXT);
        press(wizard, ConsoleDialogSupport.NEXT);
        // Finish is pressed on another thread. closeSummary takes that thread and returns the
        // summary text.
        Thread finish = StandinFixture.pressInBackground(wizard, ConsoleDialogSupport.FINISH);
        String text = StandinFixture.closeSummary(finish);
        // The summary text is the assert message, so a failure shows it.
        assertFalse(text, text.contains("E. "));
        assertTrue(wizard.isClosed());
        SCItem item = _console.findItem(folder("R_RS2"), "R_RS2.R_RS");
        assertNotNull(item);

        // This runs in the background because the command waits on the DeleteItemsPanel
        // confirmation answered below.
        Thread delete = _fx.runInBackground(106, item);
        DeleteItemsPanel confirm = StandinFixture.waitFor(DeleteItemsPanel.class);
        StandinFixture.click(confirm, confirm.btn_yes.getText());
        // The join is bounded at 10 s. The drop is proven by waitFor, not by the thread ending.
        delete.join(10000);
        assertTrue(waitFor("R_RS2", "R_RS", null));
    }

    /** Suspend (confirmed) shows the route suspended; Resume shows it active again. */
    @Test
    public void suspendAndResume() throws Exception
    {
        // The suspend question comes while runCommand blocks, so it is answered from another
        // thread. The interrupt in finally stops that thread even if the command throws.
        Thread answers = StandinFixture.answerQuestions();
        try
        {
            _console.runCommand(3007, _console.findItem(folder("R_RS"), "R_RS.R_RS2"));
        }
        finally
        {
            answers.interrupt();
        }
        assertTrue(waitFor("R_RS", "R_RS2", Boolean.TRUE));

        // Resume asks through a ResumeDlgPanel instead of a question, so its Yes is clicked while
        // the command runs in the background.
        Thread resume = _fx.runInBackground(3006, _console.findItem(folder("R_RS"), "R_RS.R_RS2"));
        ResumeDlgPanel confirm = StandinFixture.waitFor(ResumeDlgPanel.class);
        StandinFixture.click(confirm, confirm.btn_yes.getText());
        resume.join(10000);
        assertTrue(waitFor("R_RS", "R_RS2", Boolean.FALSE));
    }

    /** A new password entered in the route's properties is set at the replication server. */
    @Test
    public void propertiesAlterPassword() throws Exception
    {
        SCItem item = _console.findItem(folder("R_RS"), "R_RS.R_RS2");
        _console.runCommand(107, item);
        final ConsoleDialogSupport props =
            (ConsoleDialogSupport)PluginSupport.getDialog(RouteProp.class, item.getName()).getDialogSupport();
        final RoutePropGeneralPanel general = (RoutePropGeneralPanel)props.getPages()[0].getJPanel();
        assertEquals("R_RS2_rsi", general.fld_username.getText());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                general.fld_password.setText("new_ps");
                general.fld_confirmPwd.setText("new_ps");
                // OK is pressed in the same event dispatch task, right after both password fields
                // are filled.
                props.pressButton(ConsoleDialogSupport.OK);
            }
        });
        assertTrue(props.isClosed());
        // The new password is read straight from R_RS's RSSD, not through the console.
        assertEquals("new_ps", rssdValue("R_RS", "select password from rs_routes where " + ROUTE));
    }

    /** The rows of the route R_RS to R_RS2 in rs_routes or rs_routeversions of either RSSD. */
    private static final String ROUTE = "source_rsid = (select id from rs_sites where name = 'R_RS') "
        + "and dest_rsid = (select id from rs_sites where name = 'R_RS2')";

    private static SemanticFactory factory()
    {
        return PluginSupport.getSemanticFactory("renv");
    }

    /** The Routes folder of a replication server (a refresh of the environment replaces it). */
    private static SCContainer4 folder(String rs)
    {
        // The Routes folder is child 2 of the opened server container.
        return (SCContainer4)_console.openContainer((SCContainer4)_console.findItem(_env, rs)).get(2);
    }

    /**
     * Waits (up to 10 s) until the route from origin to dest is gone (suspended null) or listed
     * and (not) suspended.
     */
    private static boolean waitFor(String origin, String dest, Boolean suspended) throws Exception
    {
        // Up to 100 passes of 100 ms, about 10 s. The routes are fetched anew from the factory on
        // each pass.
        for (int i = 0; i < 100; i++)
        {
            Route found = null;
            for (Object o : factory().getOriginRoutes(origin))
                if (((Route)o).getDestinationRS().equals(dest))
                    found = (Route)o;
            // A null suspended waits for the route to be absent. TRUE waits for "Suspended", FALSE
            // for "Active".
            if (suspended == null ? found == null
                : found != null && found.getStateString().equals(suspended.booleanValue()
                    ? "Suspended" : "Active"))
                return true;
            Thread.sleep(100);
        }
        return false;
    }
}
