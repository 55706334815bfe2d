package com.sybase.rsmplugin.components.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.sybase.rsmplugin.StandinFixture.press;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCItem;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.logical.ActiveWizDBPanel;
import com.sybase.rsmplugin.components.logical.AddActiveConnWizard;
import com.sybase.rsmplugin.components.logical.AddLogConnWizard;
import com.sybase.rsmplugin.components.logical.AddStandbyConnWizard;
import com.sybase.rsmplugin.components.logical.LogConnGeneralPanel;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.components.logical.LogConnectionProp;
import com.sybase.rsmplugin.components.logical.LogWizNamePanel;
import com.sybase.rsmplugin.components.logical.LogicalConnectionFolder;
import com.sybase.rsmplugin.components.logical.StandbyWizDBPanel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Logical connections (warm standby) of a replication server from its Logical Connections folder:
 * the Add Logical Connection wizard, Add Active and Add Standby on the logical connection, then
 * Switch Active, against the stand-in servers.
 */
public class LogicalConnectionTest
{
    private static StandinFixture _fx;
    private static Console _console;
    private static SCContainer4 _env;

    @BeforeClass
    public static void setUp() throws Exception
    {
        _fx = new StandinFixture(new String[][] {{"L_ASE", "type=ASE databases=adb,sdb"},
            {"L_RS", "type=RS rssd=L_ASE.L_RS_RSSD"}});
        _console = _fx.startConsole();
        // The environment is named lenv; logConnection() fetches its semantic factory by that same
        // name, so the two must match.
        _env = _fx.addEnvironment("lenv", "L_ASE", "L_RS");
    }

    @AfterClass
    public static void tearDown()
    {
        // The null check keeps a setUp that failed early from adding a NullPointerException to the
        // report.
        if (_fx != null)
            _fx.close();
    }

    /** A logical connection gets an active and a standby database; switching swaps them. */
    @Test
    public void addLogicalActiveStandbyAndSwitch() throws Exception
    {
        // Add Logical Connection: a new one, named LDS.ldb
        _console.runCommand(LogicalConnectionFolder.CMD_ADD_LOGICAL, folder());
        final ConsoleDialogSupport wizard = dialog(AddLogConnWizard.class);
        press(wizard, ConsoleDialogSupport.NEXT);
        // The name fields sit on the wizard's fourth page (index 3), reached by the Next press
        // above; they are Swing components, so they are filled on the event thread.
        final LogWizNamePanel name = (LogWizNamePanel)wizard.getPages()[3].getJPanel();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                name.fld_LDS.setText("LDS");
                name.fld_LDB.setText("ldb");
            }
        });
        press(wizard, ConsoleDialogSupport.NEXT);
        // Because finish asserts that the summary holds no error, a failed create stops the test
        // here rather than at the lookup below.
        finish(wizard);
        SCItem logical = _console.findItem(folder(), "LDS.ldb");
        assertNotNull(logical);

        // Add Active: L_ASE.adb
        _console.runCommand(3010, logical);
        final ConsoleDialogSupport active = dialog(AddActiveConnWizard.class);
        final ActiveWizDBPanel activeDb = (ActiveWizDBPanel)active.getPages()[0].getJPanel();
        select(activeDb.cbx_server, "L_ASE");
        select(activeDb.cbx_database, "adb");
        // Server and database are chosen on the first page; four Next presses then step through
        // the remaining pages before Finish.
        for (int i = 0; i < 4; i++)
            press(active, ConsoleDialogSupport.NEXT);
        finish(active);

        // Add Standby: L_ASE.sdb
        _console.runCommand(3011, _console.findItem(folder(), "LDS.ldb"));
        final ConsoleDialogSupport standby = dialog(AddStandbyConnWizard.class);
        final StandbyWizDBPanel standbyDb = (StandbyWizDBPanel)standby.getPages()[0].getJPanel();
        select(standbyDb.cbx_server, "L_ASE");
        select(standbyDb.cbx_database, "sdb");
        for (int i = 0; i < 4; i++)
            press(standby, ConsoleDialogSupport.NEXT);
        finish(standby);

        // the properties show both sides; OK alters its parameters without an error
        SCItem item = _console.findItem(folder(), "LDS.ldb");
        _console.runCommand(107, item);
        // The open properties dialog is found by its class and the item's name, both of which must
        // match the item just looked up.
        final ConsoleDialogSupport props = (ConsoleDialogSupport)PluginSupport.getDialog(
            LogConnectionProp.class, item.getName()).getDialogSupport();
        LogConnGeneralPanel general = (LogConnGeneralPanel)props.getPages()[0].getJPanel();
        assertEquals("L_ASE.adb", general.fld_active.getText());
        assertEquals("L_ASE.sdb", general.fld_standby.getText());
        press(props, ConsoleDialogSupport.OK);
        assertTrue(props.isClosed());

        // Switch Active, answering Yes
        Thread answers = StandinFixture.answerQuestions();
        try
        {
            _console.runCommand(3008, _console.findItem(folder(), "LDS.ldb"));
            // the switch runs in a background thread until the server reports it done
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t instanceof BkgndThread)
                    t.join(20000);
        }
        finally
        {
            // Interrupting in finally stops the answering thread even if the command throws, so
            // later questions are not answered by it.
            answers.interrupt();
        }
        LogConnection lc = logConnection();
        // After the switch the roles are reversed: the wizards made adb active and sdb standby.
        assertEquals("L_ASE.sdb", lc.getActiveConnectionName());
        assertEquals("L_ASE.adb", lc.getStandbyConnectionName());
    }

    /**
     * Fetches logical connection LDS.ldb of L_RS from the lenv factory and calls load(), so the
     * names it reports come from that load rather than from the console tree.
     */
    private static LogConnection logConnection() throws Exception
    {
        SemanticFactory sf = PluginSupport.getSemanticFactory("lenv");
        LogConnection lc = sf.getLogConnection("L_RS", "LDS", "ldb");
        lc.load();
        return lc;
    }

    /** The Logical Connections folder of L_RS (a refresh of the environment replaces it). */
    private static SCContainer4 folder()
    {
        return (SCContainer4)_console.openContainer((SCContainer4)_console.findItem(_env, "L_RS")).get(1);
    }

    private static ConsoleDialogSupport dialog(Class type)
    {
        BaseController c = PluginSupport.getDialog(type);
        // The class name is the assertion message, so a failure shows which dialog did not open.
        assertTrue(type.getName(), c != null);
        return (ConsoleDialogSupport)c.getDialogSupport();
    }

    private static void select(final javax.swing.JComboBox box, final String value) throws Exception
    {
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                box.setSelectedItem(value);
            }
        });
    }

    /** Presses Finish and closes the command summary it shows; the summary must hold no error. */
    private static void finish(final ConsoleDialogSupport wizard) throws Exception
    {
        Thread answers = StandinFixture.answerQuestions();
        // Finish is pressed on another thread so that this one can close the summary it shows; the
        // answering thread is already running for any question Finish asks.
        Thread finish = StandinFixture.pressInBackground(wizard, ConsoleDialogSupport.FINISH);
        try
        {
            String text = StandinFixture.closeSummary(finish);
            // The summary text is the assertion message, so a failure prints the whole summary.
            assertFalse(text, text.contains("E. "));
            assertTrue(wizard.isClosed());
        }
        finally
        {
            // The answering thread is stopped whether or not the summary checks pass.
            answers.interrupt();
        }
    }
}
