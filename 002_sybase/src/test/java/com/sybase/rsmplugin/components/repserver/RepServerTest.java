/*
 * Exercises a replication server through the plug-in's console against the servers a
 * StandinFixture starts. setUp builds a domain named env with polling off, adds the data server
 * and the replication server with its RSSD, creates a log-transfer connection by RCL and refreshes
 * the tree. Each test finds items afresh through env() and folder(), runs console commands,
 * fetches the dialog they opened with PluginSupport.getDialog and presses its buttons. The
 * servers, console and domain are static and shared, so changes a test makes (a user, a partition,
 * a parameter) persist for the tests after it. Swing work goes through ui() and click();
 * pressYesLater answers a modal confirmation from a polling daemon thread.
 */
package com.sybase.rsmplugin.components.repserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.sybase.rsmplugin.StandinFixture.press;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.ConfigPanel;
import com.sybase.rsmplugin.components.DeleteItemsPanel;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.connection.ConnPropGeneralPanel;
import com.sybase.rsmplugin.components.connection.ConnectionItem;
import com.sybase.rsmplugin.components.connection.ConnProperties;
import com.sybase.rsmplugin.components.partition.Partition;
import com.sybase.rsmplugin.components.queue.DomainQueue;
import com.sybase.rsmplugin.components.queue.QPropGeneralPanel;
import com.sybase.rsmplugin.components.queue.QueueDataDlg;
import com.sybase.rsmplugin.components.queue.QueueDataPanel;
import com.sybase.rsmplugin.components.queue.QueueItem;
import com.sybase.rsmplugin.components.queue.QueueProperties;
import com.sybase.rsmplugin.components.queue.ResumeDlgPanel;
import com.sybase.rsmplugin.components.rsthread.DSIDetailContainer;
import com.sybase.rsmplugin.components.rsthread.DSIDetailItem;
import com.sybase.rsmplugin.components.rsthread.RSThreadDetailItem;
import com.sybase.rsmplugin.components.rsthread.RSThreadItem;
import com.sybase.rsmplugin.components.rsthread.SQTDetailContainer;
import com.sybase.rsmplugin.components.rsuser.RSUserPanel;
import com.sybase.rsmplugin.components.rsuser.RSUserProp;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSConnAttributes;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.standin.server.StandinServers;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 5 from the console: a replication server of a connected environment (stand-in servers), its
 * properties and configuration, users, threads, partitions, queues, classes and databases.
 * Needs a display (xvfb-run).
 */
public class RepServerTest
{
    /**
     * Owns the fixture servers and their ports map, looked up by server name in attributes();
     * closed in tearDown.
     */
    private static StandinFixture _fixture;
    private static Console _console;
    private static EnvDomain _domain;
    /**
     * Thread returned by StandinFixture.answerQuestions, kept only so tearDown can interrupt it.
     */
    private static Thread _answerer;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // Four servers: T_ASE with databases pdb and rdb, T_RS whose RSSD lives on T_ASE, and
        // T_ERS with T_ERSSD as its embedded RSSD, which only backupEmbeddedRSSD adds to the
        // domain.
        _fixture = new StandinFixture(new String[][] {
            {"T_ASE", "type=ASE databases=pdb,rdb"}, {"T_RS", "type=RS rssd=T_ASE.T_RS_RSSD"},
            {"T_ERS", "type=RS erssd=T_ERSSD"}, {"T_ERSSD", "type=ASE"}});
        _answerer = StandinFixture.answerQuestions();
        _console = _fixture.startConsole();
        _domain = new EnvDomain("env");
        _domain.setUsername("sa");
        _domain.setPassword("pw");
        // no polling: the states are read when a command refreshes the domain
        _domain.setMonitoring(false);
        // The domain is saved before it connects; the root refresh below must then find it under
        // the name env.
        _domain.save();
        _domain.connect("sa", "pw");
        _domain.addServer(attributes(new ConnAttributes(), ConnAttributes.ASE_SERVER, "T_ASE"));
        RSConnAttributes rs = (RSConnAttributes)attributes(new RSConnAttributes(), ConnAttributes.RS_SERVER, "T_RS");
        // The RSSD of T_RS is a second attributes object for T_ASE of type ASE_SERVER;
        // backupEmbeddedRSSD uses SA_SERVER instead to mark an embedded RSSD.
        rs.setRSSD(attributes(new ConnAttributes(), ConnAttributes.ASE_SERVER, "T_ASE"));
        _domain.addServer(rs);
        // a connection with log transfer gives the server its queues and threads
        rcl("create connection to T_ASE.pdb set error class rs_sqlserver_error_class "
            + "set function string class rs_sqlserver_function_class set username pdb_maint "
            + "set password pdb_maint_pw with log transfer on");
        ((BaseContainer)_console.getRootContainer()).refresh();
        // Fails setup, and so every test, unless the refresh rebuilt the tree with T_RS as a
        // RepServerContainer under env.
        assertTrue(_console.findItem(env(), "T_RS") instanceof RepServerContainer);
    }

    @AfterClass
    public static void tearDown()
    {
        // Both fields are checked for null because setUp may have thrown before assigning them.
        if (_answerer != null)
            _answerer.interrupt();
        if (_fixture != null)
            _fixture.close();
    }

    /**
     * Fills the given object in place and returns it, so a caller can pass an RSConnAttributes and
     * cast the result back, as setUp and backupEmbeddedRSSD do.
     */
    private static ConnAttributes attributes(ConnAttributes ca, String type, String server)
    {
        ca.setType(type);
        ca.setServer(server);
        ca.setHost("127.0.0.1");
        // Each server listens on its own port from the fixture, so the port is looked up by the
        // same name as the server.
        ca.setPort(String.valueOf(_fixture.ports.get(server)));
        ca.setSaveAddress(true);
        ca.setUser(StandinFixture.USER);
        ca.setPassword(StandinFixture.PASSWORD);
        return ca;
    }

    /** Sends RCL to the replication server through the plug-in's connection. */
    private static void rcl(String cmd) throws Exception
    {
        // The plug-in's own connection to T_RS; unlock in finally releases it even when execute
        // throws, so a failing command does not leave it held for later calls.
        RSMConnection c = _domain.getConnection("T_RS");
        try
        {
            c.execute(cmd);
        }
        finally
        {
            c.unlock();
        }
    }

    /** The environment container, found again (a refresh of the domain rebuilds the tree). */
    private static SCContainer4 env() throws Exception
    {
        // Pending event-thread work is flushed first, so a tree rebuilt by a refresh is in place
        // before the lookup.
        StandinFixture.flushEdt();
        return (SCContainer4)_console.findItem(_console.getRootContainer(), "env");
    }

    /** A folder of the replication server. */
    private static SCContainer4 folder(String name) throws Exception
    {
        // Resolves env, then T_RS, then the named folder on each call, so a folder reference never
        // survives a rebuild of the tree.
        return (SCContainer4)_console.findItem((SCContainer4)_console.findItem(env(), "T_RS"), name);
    }

    /** Runs SQL on the replication server's RSSD. */
    private static void rssd(String sql) throws Exception
    {
        // Bypasses the plug-in: a JDBC connection from the server's h2() runs the SQL on the RSSD
        // tables directly; try-with-resources closes statement and connection.
        try (java.sql.Connection c = ((com.sybase.standin.server.RepServer)StandinServers.get("T_RS")).h2();
             java.sql.Statement s = c.createStatement())
        {
            s.execute(sql);
        }
    }

    private static void seedQueueMessage(int number, int type, String command) throws Exception
    {
        // number and type choose the queue (101 and 1 is the inbound queue whose id reads
        // "101:1"); command is embedded in a quoted literal, so it must contain no single quote.
        rssd("insert into standin_queue_messages(number, type, seg, blk, row_no, origin, origin_time, origin_qid, "
            + "origin_user, tran_name, status, tran_id, seq_no, command) values(" + number + ", " + type
            + ", 0, 1, 0, 101, current_timestamp, '0x01', 'sa', '_upd', 0, 'T_ASE.pdb.1', 1, '" + command + "')");
    }

    /**
     * Returns "UP" or "DOWN" for the first queue whose number and type match, or null when none
     * does.
     */
    private static String queueState(int number, int type) throws Exception
    {
        for (Object o : factory().getQueues("T_RS"))
        {
            DomainQueue q = (DomainQueue)o;
            if (q.getQNumber() == number && q.getQType() == type)
            {
                // monitor() re-reads the state; with monitoring off in setUp nothing else would
                // update it.
                q.monitor();
                return q.isUp() ? "UP" : "DOWN";
            }
        }
        return null;
    }

    private static SemanticFactory factory()
    {
        // The factory of the domain env, the one setUp built.
        return PluginSupport.getSemanticFactory("env");
    }

    /** The properties dialog shows the server's configuration; a value changed there reads back. */
    @Test
    public void propertiesChangeConfiguration() throws Exception
    {
        // Command 107 opens the item's properties dialog, which getDialog then finds by its class
        // and the server name.
        _console.runCommand(107, _console.findItem(env(), "T_RS"));
        BaseController dlg = PluginSupport.getDialog(RepServerProp.class, "T_RS");
        assertNotNull(dlg);
        final ConsoleDialogSupport props = (ConsoleDialogSupport)dlg.getDialogSupport();
        // Page 2 of the properties is the configuration table: column 0 holds the name, column 1
        // the value.
        ConfigPanel config = (ConfigPanel)props.getPages()[2].getJPanel();
        int row = findRow(config, "num_threads");
        // 50 is the value the fixture's T_RS reports before this test changes it to 60.
        assertEquals("50", config.tbl_parameters.getValueAt(row, 1));
        ((RepServerParameter)config.tbl_parameters.getRSMObjectRow(row)).setPendingValue("60");
        press(props, ConsoleDialogSupport.OK);
        assertTrue(props.isClosed());
        // Read back from a fresh parameter list from the factory, not from the closed dialog, so
        // the check shows the server changed.
        assertEquals("60", parameter("num_threads").getCurrentValue());
    }

    /**
     * Linear scan of the name column; a missing name fails with an AssertionError naming it.
     */
    private static int findRow(ConfigPanel config, String name)
    {
        for (int i = 0; i < config.tbl_parameters.getRowCount(); i++)
            if (name.equals(config.tbl_parameters.getValueAt(i, 0)))
                return i;
        throw new AssertionError(name + " not listed");
    }

    /**
     * Returns the first parameter with that name, or null when none matches.
     */
    private static RepServerParameter parameter(String name) throws Exception
    {
        for (Object o : factory().getRepServerParameters("T_RS"))
            if (((RepServerParameter)o).getName().equals(name))
                return (RepServerParameter)o;
        return null;
    }

    /** Add User of the Users folder creates the user, which the folder then lists; Delete drops it. */
    @Test
    public void addAndDeleteUser() throws Exception
    {
        // Opening the Add User item of the Users folder shows the RSUserProp dialog, fetched by
        // class alone.
        _console.openItem(_console.findItem(folder("Users"), "Add User"));
        final ConsoleDialogSupport props =
            (ConsoleDialogSupport)PluginSupport.getDialog(RSUserProp.class).getDialogSupport();
        final RSUserPanel panel = (RSUserPanel)props.getPages()[0].getJPanel();
        // Fields are set on the event thread and invokeAndWait returns only once they are set, so
        // OK below sees them.
        ui(new Runnable()
        {
            public void run()
            {
                panel.fld_username.setText("u1");
                panel.fld_password.setText("u1pw");
                panel.fld_confirmPwd.setText("u1pw");
                panel.chk_create.setSelected(true);
            }
        });
        press(props, ConsoleDialogSupport.OK);
        assertTrue(props.isClosed());
        SCItem u1 = _console.findItem(folder("Users"), "u1");
        assertNotNull(u1);
        // The create checkbox shows up as "create object" in column 1 of the new user's row.
        assertTrue(u1.getDisplayName(1).contains("create object"));

        // Started before command 106 because its confirmation with a DeleteItemsPanel is modal and
        // holds up runCommand until answered.
        pressYesLater(DeleteItemsPanel.class);
        _console.runCommand(106, u1);
        assertNull(_console.findItem(folder("Users"), "u1"));
        // sa is still listed, so the delete removed only the selected user.
        assertNotNull(_console.findItem(folder("Users"), "sa"));
    }

    /**
     * The Threads folder lists the server's threads, a DSI row with its connection loaded (a
     * primary one, as its log transfer makes it); the SQT tab links each row to its queue.
     */
    @Test
    public void threadsAndTheirQueues() throws Exception
    {
        // Column 1 of each thread row is its type, collected to check that both DSI and SQT rows
        // appear.
        List<String> types = new ArrayList<String>();
        for (Object o : _console.openContainer(folder("Threads")))
        {
            types.add(((SCItem)o).getDisplayName(1));
            // A DSI row's related item is the connection it serves; setUp created it with log
            // transfer, which makes it primary.
            if ("DSI".equals(((SCItem)o).getDisplayName(1)))
                assertTrue(((ConnectionItem)((RSThreadItem)o).getRelatedItem()).getPhyConnection().isPrimary());
        }
        assertTrue(types.toString(), types.contains("DSI") && types.contains("SQT"));
        SCDetailsContainer sqt = null;
        // The last details panel holding an SQTDetailContainer wins.
        for (Object o : _console.getDetailsPanels())
            if (((SCViewerDetailsPanel2)o).getSCDetailsContainer() instanceof SQTDetailContainer)
                sqt = ((SCViewerDetailsPanel2)o).getSCDetailsContainer();
        // the distributor's SQT reads the inbound queue, the DSI's the outbound one
        List<String> queues = new ArrayList<String>();
        // getItems returns an Enumeration, so Collections.list copies it into a list.
        for (Object o : Collections.list(sqt.getItems()))
            queues.add(((QueueItem)((RSThreadDetailItem)o).getRelatedItem()).getName());
        // Sorted so the check does not depend on row order.
        Collections.sort(queues);
        assertEquals(Arrays.asList("T_ASE.pdb(Inbound)", "T_ASE.pdb(Outbound)"), queues);
    }

    /**
     * A command run through a thread row that has no related item (a DSI EXEC row, or a detail row
     * without a destination) reaches the connection of the other selected DSI row: its properties
     * open.
     */
    @Test
    public void threadCommandThroughRowWithoutRelatedItem() throws Exception
    {
        // Each variable keeps the last row of its type in the Threads folder.
        SCItem exec = null;
        SCItem dsi = null;
        for (Object o : _console.openContainer(folder("Threads")))
        {
            if ("DSI EXEC".equals(((SCItem)o).getDisplayName(1)))
                exec = (SCItem)o;
            if ("DSI".equals(((SCItem)o).getDisplayName(1)))
                dsi = (SCItem)o;
        }
        // Precondition of the test: the EXEC row really has no related item.
        assertNull(((RSThreadItem)exec).getRelatedItem());
        // The row without a related item comes first; the command must still reach the DSI row's
        // connection, which closeConnProperties asserts is open.
        _console.runCommand(107, exec, dsi);
        closeConnProperties();

        SCDetailsContainer details = null;
        for (Object o : _console.getDetailsPanels())
            if (((SCViewerDetailsPanel2)o).getSCDetailsContainer() instanceof DSIDetailContainer)
                details = ((SCViewerDetailsPanel2)o).getSCDetailsContainer();
        // The first DSI detail row has a destination, so it has a related connection.
        RSThreadDetailItem dsiDetail = (RSThreadDetailItem)details.getItems().nextElement();
        // A detail row with an empty third field has no destination; it borrows the real row's
        // parent so both share one details container.
        RSThreadDetailItem blank = new DSIDetailItem(new String[] {"99", "Awaiting Message", ""}, "env", "T_RS",
            dsiDetail.getParent());
        assertNull(blank.getRelatedItem());
        _console.runCommand(107, blank, dsiDetail);
        closeConnProperties();
    }

    /** Closes the properties of the connection T_ASE.pdb, which must be open. */
    private static void closeConnProperties() throws Exception
    {
        // getDialog returning null means the properties were never opened; the assertion turns
        // that into a failure before Cancel closes them.
        BaseController dlg = PluginSupport.getDialog(ConnProperties.class, "T_ASE.pdb");
        assertNotNull(dlg);
        press((ConsoleDialogSupport)dlg.getDialogSupport(), ConsoleDialogSupport.CANCEL);
    }

    /** The partitions the server was given are listed. */
    @Test
    public void partitions() throws Exception
    {
        // A partition is created by RCL and read back at once through the factory, with no refresh
        // in between.
        rcl("create partition p1 on '/dev/p1' with size 20");
        List parts = factory().getPartitions("T_RS");
        // Exactly one, since the fixture servers start without partitions and no other code here
        // creates one.
        assertEquals(1, parts.size());
        assertEquals("p1", ((Partition)parts.get(0)).getName());
    }

    /** A connection's properties offer the server's error and function string classes. */
    @Test
    public void classesInConnectionProperties() throws Exception
    {
        // The class is created before the dialog opens, so its combo box loads it.
        rcl("create error class my_error_class");
        SCItem conn = _console.findItem(folder("Connections"), "T_ASE.pdb");
        _console.runCommand(107, conn);
        ConsoleDialogSupport props =
            (ConsoleDialogSupport)PluginSupport.getDialog(ConnProperties.class, "T_ASE.pdb").getDialogSupport();
        ConnPropGeneralPanel panel = (ConnPropGeneralPanel)props.getPages()[0].getJPanel();
        // findItem returns a non-negative index when the combo box lists the entry.
        assertTrue(panel.cbx_errorClass.findItem("my_error_class") >= 0);
        // The selected classes are the ones the create connection command in setUp set.
        assertEquals("rs_sqlserver_error_class", panel.cbx_errorClass.getSelectedItem());
        assertEquals("rs_sqlserver_function_class", panel.cbx_fsClass.getSelectedItem());
        press(props, ConsoleDialogSupport.CANCEL);
    }

    /** The data server lists its databases, the one with a connection as that connection. */
    @Test
    public void databasesOfTheDataServer() throws Exception
    {
        SCContainer4 ase = (SCContainer4)_console.findItem(env(), "T_ASE");
        List<String> names = new ArrayList<String>();
        for (Object o : _console.openContainer(ase))
            names.add(o.getClass().getSimpleName() + ":" + ((SCItem)o).getName());
        assertTrue(names.toString(), names.contains("DatabaseContainer:rdb"));
        // pdb, which has a connection, is listed as a ConnectionContainer, while rdb stays a
        // DatabaseContainer.
        assertTrue(names.toString(), names.contains("ConnectionContainer:T_ASE.pdb"));
    }

    /** Queue properties show the queue; its data can be viewed and a message zapped. */
    @Test
    public void queuePropertiesViewDataAndZap() throws Exception
    {
        SCItem queue = _console.findItem(folder("Queues"), "T_ASE.pdb(Inbound)");
        _console.runCommand(107, queue);
        ConsoleDialogSupport props = (ConsoleDialogSupport)PluginSupport.getDialog(QueueProperties.class,
            "T_ASE.pdb(Inbound)").getDialogSupport();
        // The id field shows queue number and type as "number:type", here 101:1.
        assertEquals("101:1", ((QPropGeneralPanel)props.getPages()[0].getJPanel()).fld_id.getText());
        press(props, ConsoleDialogSupport.CANCEL);

        // Seeded into queue 101, type 1, the same inbound queue opened here, so its data view
        // shows the row.
        seedQueueMessage(101, 1, "insert into t values(1)");
        // Command 3008 opens the QueueDataDlg of the queue, found next by class and queue name.
        _console.runCommand(3008, queue);
        ConsoleDialogSupport data = (ConsoleDialogSupport)PluginSupport.getDialog(QueueDataDlg.class,
            "T_ASE.pdb(Inbound)").getDialogSupport();
        final QueueDataPanel panel = (QueueDataPanel)data.getPages()[0].getJPanel();
        // Show loads the queue's messages; column 2 holds the command text.
        click(panel.btn_show);
        assertEquals(1, panel.tbl_queue_data.getRowCount());
        assertEquals("insert into t values(1)", panel.tbl_queue_data.getValueAt(0, 2));
        // Select, delete and reload run as one event-thread task, so the delete acts on the row
        // just selected.
        ui(new Runnable()
        {
            public void run()
            {
                panel.tbl_queue_data.setRowSelectionInterval(0, 0);
                panel.btn_delete.doClick();
                panel.btn_show.doClick();
            }
        });
        // After the zap the message is still listed, but its command column starts with the
        // localized zap status text.
        assertTrue(String.valueOf(panel.tbl_queue_data.getValueAt(0, 2)).startsWith(
            BundleManager.getString("QueueRes", "Q_DATA_ZAP_STATUS")));
        click(panel.btn_close);
    }

    /** OK in the queue properties with nothing changed closes the dialog. */
    @Test
    public void queuePropertiesOkWithoutChange() throws Exception
    {
        _console.runCommand(107, _console.findItem(folder("Queues"), "T_ASE.pdb(Inbound)"));
        ConsoleDialogSupport props = (ConsoleDialogSupport)PluginSupport.getDialog(QueueProperties.class,
            "T_ASE.pdb(Inbound)").getDialogSupport();
        // OK with no pending change must close the dialog as Cancel would.
        press(props, ConsoleDialogSupport.OK);
        assertTrue(props.isClosed());
    }

    /** Resume of a queue that is down brings it up. */
    @Test
    public void resumeQueue() throws Exception
    {
        // Queue 101, type 0 (the outbound queue looked up next) is marked down directly in the
        // RSSD table.
        rssd("update rs_queues set state = 0 where number = 101 and type = 0");
        SCItem queue = _console.findItem(folder("Queues"), "T_ASE.pdb(Outbound)");
        // Started before command 3006, whose ResumeDlgPanel confirmation is modal.
        pressYesLater(ResumeDlgPanel.class);
        _console.runCommand(3006, queue);
        // Polls up to 50 times at 100 ms, about five seconds, each poll calling monitor() through
        // queueState.
        for (int i = 0; i < 50 && !"UP".equals(queueState(101, 0)); i++)
            Thread.sleep(100);
        // Checked once more after the loop, so a timeout fails with the last state read.
        assertEquals("UP", queueState(101, 0));
    }

    /** Backup of the embedded RSSD, offered for a server that has one, writes the backup. */
    @Test
    public void backupEmbeddedRSSD() throws Exception
    {
        // the servers keep their state in memory; the backup goes under this folder
        System.setProperty("standin.data", _fixture.dir.getPath());
        RSConnAttributes rs = (RSConnAttributes)attributes(new RSConnAttributes(), ConnAttributes.RS_SERVER, "T_ERS");
        // as the Add Server wizard sets it for an embedded RSSD
        rs.setRSSD(attributes(new ConnAttributes(), ConnAttributes.SA_SERVER, "T_ERSSD"));
        _domain.addServer(rs);
        ((BaseContainer)_console.getRootContainer()).refresh();
        JMenuItem backup = null;
        // The menu item is matched by its localized text from the RepServerRes bundle.
        for (Component c : _console.getContextMenu(_console.findItem(env(), "T_ERS")).getComponents())
            if (c instanceof JMenuItem
                && BundleManager.getString("RepServerRes", "MENU_BACKUP_RSSD").equals(((JMenuItem)c).getText()))
                backup = (JMenuItem)c;
        // The backup item is enabled because this server's RSSD is embedded.
        assertTrue(backup.isEnabled());
        // its question is answered Yes; the backup runs in a background thread
        click(backup);
        // Every BkgndThread in the JVM is joined for up to 10 seconds; one that ended with an
        // error fails the test with its status.
        for (Thread t : Thread.getAllStackTraces().keySet())
        {
            if (t instanceof BkgndThread)
            {
                t.join(10000);
                assertFalse(((BkgndThread)t).getStatus(), ((BkgndThread)t).errorOccurred());
            }
        }
        // The backup goes under the folder set as standin.data above; File.length is 0 for a
        // missing file, so the check also proves it exists.
        assertTrue(new File(_fixture.dir, "T_ERSSD_backup/T_ERSSD.sql").length() > 0);
    }

    private static void ui(Runnable r) throws Exception
    {
        // invokeAndWait blocks until the task has run on the event thread and may not be called
        // from that thread itself.
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * doClick fires the button's listeners on the event thread and returns only once they have
     * run.
     */
    private static void click(final javax.swing.AbstractButton button) throws Exception
    {
        ui(new Runnable()
        {
            public void run()
            {
                button.doClick();
            }
        });
    }

    /** Presses the Yes button (btn_yes) of the panel of that class once a (modal) dialog shows it. */
    private static void pressYesLater(final Class<? extends java.awt.Container> panelType)
    {
        // Tries 100 times at 100 ms, about ten seconds, then gives up without pressing anything.
        Thread t = new Thread()
        {
            public void run()
            {
                for (int i = 0; i < 100; i++)
                {
                    for (Window w : Window.getWindows())
                    {
                        // Only showing windows are searched, so a panel in a hidden dialog is not
                        // pressed.
                        final Object panel = w.isShowing() ? find(w, panelType) : null;
                        if (panel != null)
                        {
                            // invokeLater lets the poller return without waiting on the event
                            // thread, which may still be busy opening the modal dialog.
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    try
                                    {
                                        ((javax.swing.AbstractButton)panelType.getField("btn_yes").get(panel)).doClick();
                                    }
                                    catch (ReflectiveOperationException e)
                                    {
                                        // A panel type without a public btn_yes field fails here,
                                        // on the event thread rather than in the test thread.
                                        throw new AssertionError(e);
                                    }
                                }
                            });
                            // Returns after the first match, so Yes is pressed once only.
                            return;
                        }
                    }
                    try
                    {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt ends the polling early.
                        return;
                    }
                }
            }
        };
        // A daemon thread, so a poller still waiting cannot keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /**
     * Depth-first search that tests each child before descending into it; returns the first
     * instance found, or null when there is none.
     */
    private static <T> T find(java.awt.Container c, Class<T> type)
    {
        for (java.awt.Component child : c.getComponents())
        {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof java.awt.Container)
            {
                T found = find((java.awt.Container)child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
