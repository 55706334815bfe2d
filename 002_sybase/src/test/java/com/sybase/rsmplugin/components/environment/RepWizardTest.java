/*
 * Drives an environment's replication wizard from start to finish and checks what it builds. setUp
 * builds W_ASE with databases pdb and rdb and W_RS, whose RSSD is a database on W_ASE, then starts
 * the console and adds environment "wiz" over both servers. The test starts the wizard command on
 * a background thread and polls until the dialog shows. It fills each page on the event thread and
 * presses Next, then presses Finish on its own thread. Last, it reads the console tree anew to
 * find the definition and the subscription.
 */
package com.sybase.rsmplugin.components.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.sybase.rsmplugin.StandinFixture.onEdt;
import static com.sybase.rsmplugin.StandinFixture.press;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.CmdSummaryPanel;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Replicate wizard (Configure Replication of an environment) against the stand-in servers:
 * one primary database to a replicate builds both connections, a database replication
 * definition and its subscription.
 */
public class RepWizardTest
{
    private static StandinFixture _fx;
    private static Console _console;
    private static EnvContainer _env;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // Each row is a server name and its settings; W_RS's RSSD is named as W_ASE.W_RS_RSSD, so
        // both servers must be declared in this one fixture.
        _fx = new StandinFixture(new String[][] {{"W_ASE", "type=ASE databases=pdb,rdb"},
            {"W_RS", "type=RS rssd=W_ASE.W_RS_RSSD"}});
        _console = _fx.startConsole();
        // The test later walks from the root through "wiz" and then "W_ASE", so these names must
        // match that path.
        _env = _fx.addEnvironment("wiz", "W_ASE", "W_RS");
    }

    @AfterClass
    public static void tearDown()
    {
        // a wizard left open by a failure asks before the console closes
        Thread answerer = StandinFixture.answerQuestions();
        // _fx stays null if the fixture constructor threw in setUp; the answerer is still
        // interrupted afterwards so it stops.
        if (_fx != null)
            _fx.close();
        answerer.interrupt();
    }

    private static List<String> names(SCContainer4 container)
    {
        List<String> names = new ArrayList<String>();
        // Every listed object is cast to SCItem, so the list keeps the console's order, and a
        // non-item entry would fail with ClassCastException.
        for (Object o : _console.openContainer(container))
            names.add(((com.sybase.central.SCItem)o).getName());
        return names;
    }

    /** Job 11: a one-to-many environment pdb -> rdb through every page of the wizard. */
    @Test
    public void oneToManyCreatesConnectionsDefinitionAndSubscription() throws Exception
    {
        // The command runs in the background because it does not return while the wizard is open;
        // t is joined near the end.
        Thread t = _fx.runInBackground(EnvContainer.CMD_CONFIG_REP, _env);
        BaseController controller = null;
        // Polls at most 100 times at 100 ms, about 10 s, until a RepWizard controller exists and
        // its dialog is showing.
        for (int i = 0; i < 100 && (controller == null || controller.getJDialog() == null || !controller.getJDialog().isShowing()); i++)
        {
            Thread.sleep(100);
            controller = PluginSupport.getDialog(RepWizard.class);
        }
        final ConsoleDialogSupport wizard = (ConsoleDialogSupport)controller.getDialogSupport();
        final RepWizTypePanel type = (RepWizTypePanel)wizard.getPages()[0].getJPanel();
        onEdt(new Runnable()
        {
            public void run()
            {
                type.btn_msa.doClick(0);
            }
        });
        press(wizard, ConsoleDialogSupport.NEXT);

        // The page constants count from 1 while getPages() indexes from 0, hence the -1 here and
        // on each later page.
        final RepWizSinglePanel primary = (RepWizSinglePanel)wizard.getPages()[RepWizard.PRIMARY_PAGE - 1].getJPanel();
        onEdt(new Runnable()
        {
            public void run()
            {
                primary.cbx_server.setSelectedItem("W_ASE");
                primary.cbx_database.setSelectedItem("pdb");
            }
        });
        press(wizard, ConsoleDialogSupport.NEXT);

        final RepWizRSPanel rs = (RepWizRSPanel)wizard.getPages()[RepWizard.RS_PAGE - 1].getJPanel();
        // With W_RS as the environment's one replication server, the page must preselect it
        // without any input.
        assertEquals("W_RS", rs.cbx_repserver.getSelectedItem());
        press(wizard, ConsoleDialogSupport.NEXT);

        final RepWizMultiPanel replicates = (RepWizMultiPanel)wizard.getPages()[RepWizard.REPLICATE_PAGE - 1].getJPanel();
        onEdt(new Runnable()
        {
            public void run()
            {
                replicates.cbx_server.setSelectedItem("W_ASE");
                replicates.cbx_database.setSelectedItem("rdb");
                replicates.btn_addConn.doClick(0);
            }
        });
        // After Add, the list holds exactly the rdb connection.
        assertEquals(1, replicates.lst_conns.getItemCount());
        // picking the primary's server again leaves the primary database out of the choices
        assertEquals(-1, replicates.cbx_database.findItem("pdb"));
        press(wizard, ConsoleDialogSupport.NEXT);

        final RepWizMaintPanel maint = (RepWizMaintPanel)wizard.getPages()[RepWizard.MAINT_PAGE - 1].getJPanel();
        onEdt(new Runnable()
        {
            public void run()
            {
                maint.fld_password.setText("maint_pw");
                maint.fld_confirmPwd.setText("maint_pw");
            }
        });
        press(wizard, ConsoleDialogSupport.NEXT);

        final RepWizRAPanel ra = (RepWizRAPanel)wizard.getPages()[RepWizard.RA_PAGE - 1].getJPanel();
        onEdt(new Runnable()
        {
            public void run()
            {
                ra.fld_password.setText("ra_pw");
                ra.fld_confirmPwd.setText("ra_pw");
            }
        });
        // Two Nexts: the first leaves the RA page and the second passes the page after it, so the
        // 0-based current page is then the summary's.
        press(wizard, ConsoleDialogSupport.NEXT);
        press(wizard, ConsoleDialogSupport.NEXT);
        assertEquals(RepWizard.SUMMARY_PAGE - 1, wizard.getCurrentPageNumber());

        // Finish runs the create steps, then shows their summary (modal) until closed
        Thread finish = new Thread()
        {
            public void run()
            {
                try
                {
                    press(wizard, ConsoleDialogSupport.FINISH);
                }
                catch (Exception e)
                {
                    // run() cannot throw checked exceptions, so a failed press is rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
            }
        };
        finish.setDaemon(true);
        finish.start();
        // The summary's lines are copied before Close is clicked, so they are read while the panel
        // is still showing.
        final CmdSummaryPanel summary = StandinFixture.waitFor(CmdSummaryPanel.class);
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < summary.lst_items.getItemCount(); i++)
            lines.add(summary.lst_items.getStringAt(i));
        onEdt(new Runnable()
        {
            public void run()
            {
                summary.btn_close.doClick(0);
            }
        });
        // Each join waits at most 10 s; finish ends once the summary closes, and t ends after the
        // wizard closes.
        finish.join(10000);
        t.join(10000);
        // A line starting with "E." fails the test, and the message shows the whole summary.
        for (String line : lines)
            assertTrue(lines.toString(), !line.startsWith("E."));
        assertTrue(wizard.isClosed());

        // the console lists what was built (Finish refreshed the whole tree)
        SCContainer4 ase = _fx.path((SCContainer4)_console.getRootContainer(), "wiz", "W_ASE");
        // The definition folder lists its add item first, then pdb_1, the definition the wizard
        // made.
        assertEquals(List.of("Add Database Replication Definition", "pdb_1"),
            names(_fx.path(ase, "W_ASE.pdb", "Database Replication Definitions")));
        List<String> subs = names(_fx.path(ase, "W_ASE.rdb", "Database Subscriptions"));
        // The subscriptions folder holds two entries, and the second must contain pdb_1, the name
        // of the definition it subscribes to.
        assertEquals(2, subs.size());
        assertTrue(subs.toString(), subs.get(1).contains("pdb_1"));
    }
}
