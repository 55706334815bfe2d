/*
 * Drives a replication server's Connections folder in a console that StandinFixture starts, with
 * one ASE, one replication server and one Mirror Replication Agent set up once in setUp. Every
 * test shares the static fixture, console, environment container and semantic factory, so the
 * tests see each other's connections. The rdb replicate connection made in setUp is the one that
 * the DSI, properties and exceptions-log tests act on. Swing state is set on the event thread
 * through StandinFixture, and answerQuestions threads reply to confirmation dialogs until they are
 * interrupted. The helpers look up the folder and connections again on every call.
 */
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
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.SummaryWizPanel;
import com.sybase.standin.server.StandinServers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Physical connections of a replication server, from its Connections folder in the console,
 * against the stand-in servers: the Add Connection wizard, suspend/resume, properties and the
 * exceptions log.
 */
public class ConnectionTest
{
    /**
     * Created in setUp and closed once in tearDown; every test uses the servers it starts.
     */
    private static StandinFixture _fx;
    private static Console _console;
    /**
     * The cenv environment container, from which folder() walks down to C_RS's first child on each
     * call.
     */
    private static SCContainer4 _env;
    private static SemanticFactory _sf;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // Each row is a server name and its configuration string. C_RS keeps its RSSD in C_ASE.
        // The four databases give the tests separate targets: rdb for setUp, rdb2 and pdb for the
        // wizard test, and mdb for the mirror-agent test.
        _fx = new StandinFixture(new String[][] {{"C_ASE", "type=ASE databases=pdb,rdb,rdb2,mdb"},
            {"C_RS", "type=RS rssd=C_ASE.C_RS_RSSD"}, {"C_MRA", "type=MRA"}});
        _console = _fx.startConsole();
        _env = _fx.addEnvironment("cenv", "C_ASE", "C_RS", "C_MRA");
        // The factory is looked up by the same environment name that addEnvironment was given.
        _sf = PluginSupport.getSemanticFactory("cenv");
        // a replicate connection the other tests work on
        PhyConnection rdb = _sf.getPhyConnection("C_RS", "C_ASE", "rdb");
        rdb.setMaintUser("rdb_maint");
        rdb.setMaintPwd("rdb_maint_ps");
        // The connection is created directly rather than through the wizard, with an empty list.
        // If this assertion fails, JUnit fails every test in the class, and the later tests depend
        // on this connection.
        assertTrue(rdb.createReplicate(new ArrayList()));
    }

    @AfterClass
    public static void tearDown()
    {
        // _fx is null when the fixture constructor threw, so there is nothing to close.
        if (_fx != null)
            _fx.close();
    }

    /** The wizard creates a replicate and a primary connection; both are listed in the folder. */
    @Test
    public void addConnectionWizardCreatesConnections() throws Exception
    {
        // The two wizard runs are joined into one string. Any "E. " in it fails the test, and the
        // whole text is shown as the message.
        String summary = runWizard("rdb2", false) + runWizard("pdb", true);
        assertFalse(summary, summary.contains("E. "));
        List names = itemNames();
        // Folder items are named after the data server and the database joined by a dot, for
        // example C_ASE.pdb.
        assertTrue(names.toString(), names.contains("C_ASE.rdb2") && names.contains("C_ASE.pdb"));
        PhyConnection pdb = connection("pdb");
        assertTrue(pdb.isPrimary());
        // connection() calls getConnDetails before this getter, so the value comes from the
        // created connection and not from a wizard field.
        assertEquals("pdb_maint", pdb.getMaintUser());
        assertTrue(connection("rdb2").isReplicate());
    }

    /**
     * A primary connection through a Mirror Replication Agent, the database initialisation ticked
     * and the agent's not: the summary lists the one and not the other.
     */
    @Test
    public void mirrorAgentSummaryListsAgentInitOnlyWhenTicked() throws Exception
    {
        // The answering thread runs for the whole test, and the finally block interrupts it even
        // when an assertion fails.
        Thread answers = StandinFixture.answerQuestions();
        try
        {
            final ConsoleDialogSupport wizard = startWizard("mdb", true);
            // The casts rely on the wizard's page order: 4 is the agent page, 6 the initialisation
            // page and 7 the summary. startWizard leaves a primary connection on page 4.
            final ConnWizRAPanel agent = (ConnWizRAPanel)wizard.getPages()[4].getJPanel();
            StandinFixture.onEdt(new Runnable()
            {
                public void run()
                {
                    agent.cbx_repagent.setSelectedItem("C_MRA");
                }
            });
            // Two Next presses go from the agent page, past the page after it, to the
            // initialisation page at index 6.
            press(wizard, ConsoleDialogSupport.NEXT);
            press(wizard, ConsoleDialogSupport.NEXT);
            final ConnWizInitPanel init = (ConnWizInitPanel)wizard.getPages()[6].getJPanel();
            StandinFixture.onEdt(new Runnable()
            {
                public void run()
                {
                    // doClick(0) ticks the database initialisation box with no press delay. The
                    // agent initialisation box is left alone and is checked as still unticked.
                    init.chk_initPDB.doClick(0);
                }
            });
            assertFalse(init.chk_initRA.isSelected());
            press(wizard, ConsoleDialogSupport.NEXT);
            // The summary is read before Cancel, so the wizard is closed without Finish and no
            // connection to mdb is created.
            String summary = ((SummaryWizPanel)wizard.getPages()[7].getJPanel()).txa_summary.getText();
            press(wizard, ConsoleDialogSupport.CANCEL);
            assertTrue(summary, summary.contains(BundleManager.getString("ConnectionRes", "CONN_WIZ_PDB_INIT")));
            assertFalse(summary, summary.contains(BundleManager.getString("ConnectionRes", "CONN_WIZ_RA_INIT")));
        }
        finally
        {
            answers.interrupt();
        }
    }

    /** Suspend then resume from the connection's menu: its DSI shows suspended, then active. */
    @Test
    public void suspendAndResumeDSI() throws Exception
    {
        SCItem item = _console.findItem(folder(), "C_ASE.rdb");
        // The DSI state changes only after a status refresh, which waitForDSI does on every poll.
        _fx.suspendDSI(item);
        assertTrue(waitForDSI("rdb", true));

        // The item is looked up again, and the command runs on a background thread because it
        // shows the modal ResumeDlgPanel. waitFor returns that panel once it is shown.
        Thread t = _fx.runInBackground(3006, _console.findItem(folder(), "C_ASE.rdb"));
        final ResumeDlgPanel resume = StandinFixture.waitFor(ResumeDlgPanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                // doClick toggles the box, so it is clicked only when the box is not already
                // ticked.
                if (!resume.chk_resumeDSI.isSelected())
                    resume.chk_resumeDSI.doClick();
            }
        });
        StandinFixture.click(resume, "OK");
        // The join is bounded at 10 s, and waitForDSI then polls for up to another 10 s.
        t.join(10000);
        assertTrue(waitForDSI("rdb", false));
    }

    /**
     * A new error class (general page) and maintenance password (security page) entered in the
     * properties are altered at the replication server.
     */
    @Test
    public void propertiesAlterErrorClassAndPassword() throws Exception
    {
        SCItem item = _console.findItem(folder(), "C_ASE.rdb");
        _console.runCommand(107, item);
        // The dialog is found by its class and the item name. Page 0 is the general panel and page
        // 1 the security panel.
        BaseController props = PluginSupport.getDialog(ConnProperties.class, item.getName());
        assertNotNull(props);
        final ConsoleDialogSupport ds = (ConsoleDialogSupport)props.getDialogSupport();
        final ConnPropGeneralPanel general = (ConnPropGeneralPanel)ds.getPages()[0].getJPanel();
        final ConnPropSecurityPanel security = (ConnPropSecurityPanel)ds.getPages()[1].getJPanel();
        // Precondition: the connection starts with this error class before it is changed.
        assertEquals("rs_sqlserver_error_class", general.cbx_errorClass.getSelectedItem());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                // All the fields are set and OK is pressed in a single event-thread run, so OK
                // sees every new value.
                general.cbx_errorClass.setSelectedItem("rs_repserver_error_class");
                security.fld_password.setText("new_maint_ps");
                security.fld_confirmPwd.setText("new_maint_ps");
                ds.pressButton(ConsoleDialogSupport.OK);
            }
        });
        assertTrue(ds.isClosed());
        // connection() reloads the details with getConnDetails, so these values are read after the
        // alter.
        PhyConnection rdb = connection("rdb");
        assertEquals("rs_repserver_error_class", rdb.getErrorClass());
        assertEquals("new_maint_ps", rdb.getMaintPwd());
    }

    /**
     * A transaction in the RSSD's exceptions log is listed by the Exceptions Log dialog, shows its
     * command when selected, and goes when purged.
     */
    @Test
    public void exceptionsLogListsTransactions() throws Exception
    {
        // The rows are written straight into C_RS's H2 store, bypassing the plugin: a header row,
        // a command row and the command's text.
        Connection c = StandinServers.get("C_RS").h2();
        try
        {
            // error_db is taken from the rs_databases row for C_ASE.rdb, so exactly one row must
            // be inserted, as the next line asserts.
            PreparedStatement ps = c.prepareStatement("insert into rs_exceptshdr(sys_trans_id, error_db, "
                + "origin_site, origin_db, orig_user, log_time, app_usr) select 4660, dbid, 'C_ASE', 'pdb', "
                + "'sa', current_timestamp, 'sa' from rs_databases where dsname = 'C_ASE' and dbname = 'rdb'");
            assertEquals(1, ps.executeUpdate());
            // sys_trans_id 4660 ties this command to the header, and cmd_id 9001 is the parentid
            // of the rs_systext row that holds the command text.
            c.createStatement().executeUpdate("insert into rs_exceptscmd(sys_trans_id, src_cmd_line, "
                + "output_cmd_index, cmd_type, cmd_id) values(4660, 1, 1, 'L', 9001)");
            c.createStatement().executeUpdate("insert into rs_systext(parentid, prsid, texttype, sequence, "
                + "textval) values(9001, 0, 'C', 1, 'insert into t values (1)')");
        }
        finally
        {
            // The direct H2 connection is closed before the dialog is opened, even if an insert
            // fails.
            c.close();
        }
        SCItem item = _console.findItem(folder(), "C_ASE.rdb");
        _console.runCommand(3008, item);
        // The dialog is found by class and by the same item name.
        BaseController dlg = PluginSupport.getDialog(ExceptionLogDlg.class, "C_ASE.rdb");
        assertNotNull(dlg);
        final ExceptionLogPanel panel =
            (ExceptionLogPanel)((ConsoleDialogSupport)dlg.getDialogSupport()).getPages()[0].getJPanel();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                // Show loads the exceptions into the table. Before that, the row count is not
                // checked.
                panel.btn_show.doClick();
            }
        });
        assertEquals(1, panel.tbl_exceptions.getRowCount());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                panel.tbl_exceptions.setRowSelectionInterval(0, 0);
            }
        });
        // Selecting row 0 puts the command text from rs_systext into the editor.
        assertEquals("insert into t values (1)", panel.txt_editor.getText());

        // Purge asks for confirmation, so an answering thread has to be running while it is
        // clicked.
        Thread answers = StandinFixture.answerQuestions();
        try
        {
            StandinFixture.onEdt(new Runnable()
            {
                public void run()
                {
                    panel.btn_purge.doClick();
                }
            });
        }
        finally
        {
            answers.interrupt();
        }
        // After the purge, the table holds none of the rows inserted above.
        assertEquals(0, panel.tbl_exceptions.getRowCount());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                panel.btn_close.doClick();
            }
        });
    }

    /** Runs the Add Connection wizard of the folder for a database of C_ASE; returns its summary. */
    private static String runWizard(final String db, final boolean primary) throws Exception
    {
        // A single answering thread covers the whole run, from the first Next to the summary.
        Thread answers = StandinFixture.answerQuestions();
        try
        {
            final ConsoleDialogSupport wizard = startWizard(db, primary);
            if (primary)
                press(wizard, ConsoleDialogSupport.NEXT); // the ASE's own replication agent; on to its user
            // This is the last Next before Finish. It starts from the page where startWizard left
            // the wizard.
            press(wizard, ConsoleDialogSupport.NEXT);
            // Finish shows the command summary, a modal dialog
            Thread finish = StandinFixture.pressInBackground(wizard, ConsoleDialogSupport.FINISH);
            // The text returned here is what the caller scans for "E. ".
            String text = StandinFixture.closeSummary(finish);
            // Finish must have closed the wizard, otherwise the next run would find this wizard
            // still open.
            assertTrue(wizard.isClosed());
            return text;
        }
        finally
        {
            answers.interrupt();
        }
    }

    /**
     * Opens the Add Connection wizard of the folder for a database of C_ASE and leaves it on the
     * page after the connection type; for a primary, on the replication agent page.
     */
    private static ConsoleDialogSupport startWizard(final String db, boolean primary) throws Exception
    {
        // getDialog is given only the wizard class, so the wizard is looked up without an item
        // name.
        _console.runCommand(PhyConnectionFolder.CMD_ADD_CONN, folder());
        final ConsoleDialogSupport wizard =
            (ConsoleDialogSupport)PluginSupport.getDialog(AddConnWizard.class).getDialogSupport();
        // The first Next moves from page 0 to the server page at index 1.
        press(wizard, ConsoleDialogSupport.NEXT);
        final ConnWizServerPanel server = (ConnWizServerPanel)wizard.getPages()[1].getJPanel();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                server.cbx_server.setSelectedItem("C_ASE");
            }
        });
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                // The database is set in a separate event-thread run after the server has been
                // chosen.
                server.cbx_database.setSelectedItem(db);
            }
        });
        // Two Next presses reach the type page at index 3. A replicate needs no change there, as
        // the wizard test's isReplicate check on rdb2 relies on.
        press(wizard, ConsoleDialogSupport.NEXT);
        press(wizard, ConsoleDialogSupport.NEXT);
        if (primary)
        {
            final ConnWizTypePanel type = (ConnWizTypePanel)wizard.getPages()[3].getJPanel();
            StandinFixture.onEdt(new Runnable()
            {
                public void run()
                {
                    type.rbn_primary.setSelected(true);
                }
            });
            // For a primary, one more Next lands on the agent page at index 4.
            press(wizard, ConsoleDialogSupport.NEXT);
        }
        return wizard;
    }

    /** The Connections folder of C_RS (a refresh of the environment replaces it). */
    private static SCContainer4 folder()
    {
        // The first child of C_RS, once opened as a container, is taken as its Connections folder.
        return (SCContainer4)_console.openContainer((SCContainer4)_console.findItem(_env, "C_RS")).get(0);
    }

    private static List itemNames()
    {
        List names = new ArrayList();
        // Opening the folder lists its current items, whose names are collected in order.
        for (Object o : _console.openContainer(folder()))
            names.add(((SCItem)o).getName());
        return names;
    }

    /** The connection to C_ASE.db as the folder lists it now. */
    private static PhyConnection connection(String db) throws Exception
    {
        // A linear search over the factory's connections for C_RS, where the first one with that
        // database wins. A missing connection fails with an AssertionError rather than returning
        // null.
        for (Object o : _sf.getPhyConnections("C_RS"))
            if (((PhyConnection)o).getDB().equals(db))
            {
                ((PhyConnection)o).getConnDetails();
                return (PhyConnection)o;
            }
        throw new AssertionError("no connection to " + db);
    }

    /** Waits (up to 10 s) for the DSI of the connection to show (not) suspended. */
    private static boolean waitForDSI(String db, boolean suspended) throws Exception
    {
        // 100 tries with a 100 ms sleep each give about 10 s. Each try refreshes the domain status
        // and fetches the connection afresh. The result is false on timeout, and the caller
        // asserts it.
        for (int i = 0; i < 100; i++)
        {
            PluginSupport.getDomain("cenv").refreshStatus();
            if (connection(db).isDSISuspended() == suspended)
                return true;
            Thread.sleep(100);
        }
        return false;
    }
}
