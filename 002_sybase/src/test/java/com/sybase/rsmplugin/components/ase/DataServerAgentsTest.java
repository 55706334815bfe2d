/*
 * Exercises a console plug-in end to end through a shared fixture: setUp builds one environment of
 * several servers, adds two heterogeneous servers through the domain, refreshes it and creates a
 * table and a procedure on T_ASE. Each test then opens containers, runs numbered commands on items
 * and inspects the dialogs those commands show, found by walking the AWT window and component
 * trees with dialog, find and texts. A background answerer records every message box text into
 * _messages, which is cleared before each test so a test can assert that none or exactly one
 * appeared. The fixture is built once per class, so changes a test makes, such as a configured
 * agent or an altered parameter, stay for later tests.
 */
package com.sybase.rsmplugin.components.ase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCItem;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.bkgnd.BkgndThreadMsgPanel;
import com.sybase.rsmplugin.components.CommPanel;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.environment.EnvContainer;
import com.sybase.rsmplugin.components.lanrepagent.RepAgentStatsPanel;
import com.sybase.rsmplugin.components.repagent.RepAgent;
import com.sybase.rsmplugin.components.repagent.RepAgentParameter;
import com.sybase.rsmplugin.components.table.TablePropGeneralPanel;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.HDSConnAttributes;
import com.sybase.rsmplugin.sql.MRAConnection;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CheckBoxPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 10 from the console: an environment holding a data server, a replication agent, a mirror
 * agent, a gateway, a heterogeneous server behind the gateway and one behind the replication
 * agent, all stand-in servers. Needs a display (xvfb-run).
 */
public class DataServerAgentsTest
{
    /**
     * Used both to add the environment and to look up its semantic factory, so both lookups must
     * use this same name.
     */
    private static final String ENV = "env10";
    private static StandinFixture _fx;
    private static Console _console;
    private static EnvContainer _env;
    private static EnvDomain _domain;
    /**
     * The thread returned by answerQuestions; it keeps answering until tearDown interrupts it.
     */
    private static Thread _answerer;
    /** Texts of the message boxes the plug-in showed; each is answered with its first button. */
    private static final List<String> _messages = new CopyOnWriteArrayList<String>();

    @BeforeClass
    public static void setUp() throws Exception
    {
        // Each row is a server name and a space-separated key=value description. T_ASE125's older
        // version string is what olderDataServerListsNoMaster depends on, and T_RA's pds names
        // T_ASE, which is why T_MSS behind it lists T_ASE's databases.
        _fx = new StandinFixture(new String[][] {
            {"T_ASE", "type=ASE databases=pdb"}, {"T_ASE125", "type=ASE databases=pdb2 version=ASE/12.5.4/ESD#8/P/Linux"},
            {"T_RA", "type=RA pds=T_ASE"}, {"T_MRA", "type=MRA"}, {"T_MRA2", "type=MRA"}, {"T_DC", "type=DC"}});
        // The answerer starts before the environment is added, so message boxes raised while
        // servers are added are answered and recorded too.
        _console = _fx.startConsole();
        _answerer = StandinFixture.answerQuestions(_messages);
        _env = _fx.addEnvironment(ENV, "T_ASE", "T_ASE125", "T_RA", "T_MRA", "T_MRA2", "T_DC");
        _domain = _env.getEnvironment().getDomain();
        // heterogeneous servers, as the Add Server wizard adds them: one behind the gateway, one
        // behind the replication agent, which fronts T_ASE
        addHeterogeneousServer(ConnAttributes.ORACLE_SERVER, "T_ORA", "ORADB", "T_DC");
        addHeterogeneousServer(ConnAttributes.MICROSOFT_SERVER, "T_MSS", "pdb", "T_RA");
        // Needed because the two heterogeneous servers were added to the domain directly, not
        // through the console's tree.
        StandinFixture.refreshDomain(_env);

        // The domain hands out a locked connection; the finally block unlocks it even if a
        // statement fails, since a connection left locked makes the next getConnection for T_ASE
        // wait.
        RSMConnection c = _domain.getConnection("T_ASE");
        try
        {
            c.execute("use pdb");
            // orders gets two columns in this order, which is why the column tests expect two rows
            // with note second.
            c.execute("create table orders(id int, note varchar(20))");
            c.execute("create procedure upd_orders @id int as update orders set note = 'x' where id = @id");
        }
        finally
        {
            c.unlock();
        }
    }

    /**
     * Builds the attributes for a heterogeneous server with the fixture's credentials and the
     * interface of an existing server named by iface, so the new server is reached through that
     * server's address.
     */
    private static void addHeterogeneousServer(String type, String name, String database, String iface) throws Exception
    {
        HDSConnAttributes hds = new HDSConnAttributes();
        hds.setType(type);
        hds.setServer(name);
        hds.setUser(StandinFixture.USER);
        hds.setPassword(StandinFixture.PASSWORD);
        hds.setDatabase(database);
        hds.setInterface(_fx.attributes(iface));
        _domain.addServer(hds);
    }

    @Before
    public void clearMessages()
    {
        // The answerer keeps appending across tests, so each test starts from an empty list.
        _messages.clear();
    }

    @AfterClass
    public static void tearDown()
    {
        // The fixture is closed first and the answerer interrupted afterwards, so boxes raised
        // while closing can still be answered.
        if (_fx != null)
            _fx.close();
        if (_answerer != null)
            _answerer.interrupt();
    }

    /**
     * The data server lists its databases, a database its tables and procedures, a table its
     * columns and a procedure its parameters.
     */
    @Test
    public void dataServerListsDatabasesTablesAndProcedures() throws Exception
    {
        // openContainer returns the container's children; names reads column 0 of each, so the
        // expected list also fixes their order.
        SCContainer4 ase = (SCContainer4)_console.findItem(_env, "T_ASE");
        assertEquals(List.of("master", "pdb"), names(_console.openContainer(ase)));
        SCContainer4 pdb = (SCContainer4)_console.findItem(ase, "pdb");
        List folders = _console.openContainer(pdb);
        // The test relies on the database's folders in this order: index 1 holds the tables and
        // index 2 the procedures.
        assertEquals(3, folders.size());
        SCContainer4 tables = (SCContainer4)folders.get(1);
        SCContainer4 procs = (SCContainer4)folders.get(2);
        SCItem orders = _console.findItem(tables, "orders");
        // Display column 1 of a table or procedure is its owner.
        assertEquals("dbo", orders.getDisplayName(1));
        SCItem updOrders = _console.findItem(procs, "upd_orders");
        assertEquals("dbo", updOrders.getDisplayName(1));

        // After command 107 runs on an item, the test looks up the showing dialog whose title
        // begins with the item's name.
        _console.runCommand(107, orders);
        JTable columns = (JTable)find(dialog("orders"), JTable.class).get(0);
        assertEquals(2, columns.getRowCount());
        // Rows follow the creation order id, note; String.valueOf allows for a cell value that is
        // not a String.
        assertEquals("note", String.valueOf(columns.getValueAt(1, 0)));
        assertEquals("varchar(20)", columns.getValueAt(1, 1));
        _console.runCommand(107, updOrders);
        JTable params = (JTable)find(dialog("upd_orders"), JTable.class).get(0);
        assertEquals(1, params.getRowCount());
        assertEquals("@id", String.valueOf(params.getValueAt(0, 0)));
        // No message box appeared anywhere in the test.
        assertTrue(_messages.isEmpty());
    }

    /** A data server before 15.0.1 lists its user databases without master. */
    @Test
    public void olderDataServerListsNoMaster() throws Exception
    {
        SCContainer4 ase = (SCContainer4)_console.findItem(_env, "T_ASE125");
        assertEquals(List.of("pdb2"), names(_console.openContainer(ase)));
    }

    /** A wrong password on the data server's communication page is refused and not saved. */
    @Test
    public void wrongPasswordIsNotSaved() throws Exception
    {
        // The sheet's dialog support is fetched by its class and server name; page 1 is taken as
        // the communication page.
        _console.runCommand(107, _console.findItem(_env, "T_ASE"));
        final ConsoleDialogSupport props =
            (ConsoleDialogSupport)PluginSupport.getDialog(ASEProp.class, "T_ASE").getDialogSupport();
        final CommPanel comm = (CommPanel)props.getPages()[1].getJPanel();
        _messages.clear();
        // OK is pressed on the event dispatch thread; the expected list has exactly one entry, so
        // no message or a second one fails the test.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                comm.fld_password.setText("wrong");
                props.pressButton(ConsoleDialogSupport.OK);
            }
        });
        assertEquals(List.of(BundleManager.getString("ProviderRes", "SRV_LOGIN_FAILED", "T_ASE")), _messages);
        // After the refusal the sheet stays open and the domain still holds the fixture's
        // password.
        assertFalse(props.isClosed());
        assertEquals(StandinFixture.PASSWORD, _domain.getServer("T_ASE").getPassword());
        _messages.clear();
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // Cancel closes the still-open sheet without applying the wrong password.
                props.pressButton(ConsoleDialogSupport.CANCEL);
            }
        });
    }

    /** A table marked for replication on the data server shows as marked; unmarked, it does not. */
    @Test
    public void markedTableShowsReplicated() throws Exception
    {
        ASE ase = PluginSupport.getSemanticFactory(ENV).getASE("T_ASE");
        com.sybase.rsmplugin.components.DataServer ds = (com.sybase.rsmplugin.components.DataServer)ase;
        assertFalse(ds.isTableMarked("pdb", "dbo", "orders"));
        // The test ends with orders unmarked, which tablePropertiesMarkForReplication expects when
        // its first pass finds the checkbox unticked.
        ds.markTable("pdb", "dbo", "orders", false);
        assertTrue(ds.isTableMarked("pdb", "dbo", "orders"));
        ds.unmarkTable("pdb", "dbo", "orders");
        assertFalse(ds.isTableMarked("pdb", "dbo", "orders"));
    }

    /**
     * Listing the columns, key columns or parameters in a database the data server lacks fails,
     * and leaves the server's connection free for the next command.
     */
    @Test(timeout = 60000)
    public void listingInMissingDatabaseFreesTheConnection() throws Exception
    {
        // Each listing must throw SQLException; fail() is an AssertionError, not caught by these
        // handlers, so a listing that succeeds fails the test. The 60-second timeout turns a hang
        // at the final getConnection into a failure.
        DataServer ds = (DataServer)PluginSupport.getSemanticFactory(ENV).getASE("T_ASE");
        try
        {
            ds.getColumns("nodb", "dbo", "orders");
            fail();
        }
        catch (SQLException e)
        {
        }
        try
        {
            ds.getKeyColumns("nodb", "dbo", "orders");
            fail();
        }
        catch (SQLException e)
        {
        }
        try
        {
            ds.getParameters("nodb", "dbo", "upd_orders");
            fail();
        }
        catch (SQLException e)
        {
        }
        // waits for ever while a failed listing still holds the connection
        _domain.getConnection("T_ASE").unlock();
    }

    /**
     * Mark for Replication ticked in the table's properties shows in the tables list and in the
     * reopened sheet once applied; unticked, it goes again.
     */
    @Test
    public void tablePropertiesMarkForReplication() throws Exception
    {
        SCContainer4 pdb = (SCContainer4)_console.findItem((SCContainer4)_console.findItem(_env, "T_ASE"), "pdb");
        SCItem orders = _console.findItem((SCContainer4)_console.openContainer(pdb).get(1), "orders");
        // The first pass expects the box unticked and ticks it; the second expects it ticked and
        // unticks it, leaving orders as it was.
        for (boolean mark : new boolean[] {true, false})
        {
            _console.runCommand(107, orders);
            final JCheckBox enable = ((TablePropGeneralPanel)find(dialog("orders"), TablePropGeneralPanel.class).get(0)).chk_enableReplication;
            // The box shows the opposite of the target: with mark true it must be unticked before
            // the click.
            assertEquals(!mark, enable.isSelected());
            StandinFixture.onEdt(new Runnable()
            {
                public void run()
                {
                    // The click runs on the event dispatch thread; doClick(0) toggles the box
                    // without a visible press delay.
                    enable.doClick(0);
                }
            });
            StandinFixture.click(enable, "OK");
            // Display column 2 of the table item holds its replication status text from the
            // TableRes bundle.
            assertEquals(BundleManager.getString("TableRes", mark ? "COL_STATUS_REPLICATED" : "COL_STATUS_NOT_REPLICATED"),
                         orders.getDisplayName(2));
        }
    }

    /**
     * The database's replication agent: disabled at first, configured (threads enabled on the
     * server), started and stopped; a changed parameter is read back.
     */
    @Test
    public void repAgentConfigureStartStop() throws Exception
    {
        SemanticFactory sf = PluginSupport.getSemanticFactory(ENV);
        RepAgent ra = sf.getRepAgent("T_ASE", "pdb");
        ra.loadStatus();
        // getState is compared with the raw value the agent reports before any configuration, and
        // the reason names the database.
        assertEquals(6, ra.getState());
        assertEquals(BundleManager.getString("RepAgentRes", "RA_DISABLED_MSG", "pdb"), ra.getReason());

        ra.setControllingRS("T_RS");
        ra.setUsername("pdb_ra");
        ra.setPassword("pw");
        // configure uses the controlling server, user and password set just before, and also
        // enables the agent threads on the data server, as the next assertion checks.
        ra.configure();
        assertTrue(sf.getASE("T_ASE").areRAThreadsEnabled());
        ra.loadStatus();
        assertTrue(ra.isStopped());
        ra.start();
        ra.loadStatus();
        assertTrue(ra.isStarted());
        ra.stop(false);
        // waitForState returns whether the state was reached, so asserting it turns a timeout into
        // a failure.
        assertTrue(ra.waitForState(2, 10));

        // The list is read afresh after alter, so the check sees the value held by the server, not
        // the edited object.
        RepAgentParameter scan = parameter(sf.getRepAgentParameters("T_ASE", "pdb"), "scan batch size");
        assertEquals("1000", scan.getCurrentValue());
        scan.setValueAt("2000", 2);
        scan.alter("T_ASE", "pdb");
        assertEquals("2000", parameter(sf.getRepAgentParameters("T_ASE", "pdb"), "scan batch size").getCurrentValue());
    }

    /**
     * Linear search by exact name; a missing parameter throws AssertionError naming it, which
     * fails the calling test.
     */
    private static RepAgentParameter parameter(List params, String name)
    {
        for (Object o : params)
            if (((RepAgentParameter)o).getName().equals(name))
                return (RepAgentParameter)o;
        throw new AssertionError("no parameter " + name);
    }

    /** The LAN agent's properties show its version, state and parameters; statistics list and reset. */
    @Test
    public void lanAgentPropertiesAndStatistics() throws Exception
    {
        // Both agent tests share one helper and differ only in the statistics command, the version
        // prefix and the bundle holding the state text.
        agentPropertiesAndStatistics("T_RA", 3010, "Sybase Replication Agent/15.5", "LANRepAgentRes");
    }

    /** The mirror agent's properties show its version, state and parameters; statistics list and reset. */
    @Test
    public void mirrorAgentPropertiesAndStatistics() throws Exception
    {
        agentPropertiesAndStatistics("T_MRA", 3011, "Mirror Replication Agent/15.5", "MirrorRepAgentRes");
    }

    /**
     * The mirror agent, after Initialize (answered Yes) and Initialize Agent, resumes: the agent
     * replicates; suspended, it is back in its administrative state.
     */
    @Test
    public void mirrorAgentInitializeThenResume() throws Exception
    {
        SCItem mra = _console.findItem(_env, "T_MRA2");

        // The command runs on its own thread because it shows a dialog with a CheckBoxPanel that
        // the test must answer Yes on; joining waits for the command to return.
        Thread init = _fx.runInBackground(3009, mra);
        StandinFixture.click(StandinFixture.waitFor(CheckBoxPanel.class),
            BundleManager.getString("ComponentRes", "YES_BUTTON"));
        init.join();
        // The commands then run in the order the method comment gives, each waited for until its
        // background message dialog closes, before the state is polled.
        waitForBackgroundThreads();
        _console.runCommand(3010, mra);
        waitForBackgroundThreads();
        _console.runCommand(3006, mra);
        waitForState("T_MRA2", "REPLICATING");
        _console.runCommand(3007, mra);
        waitForState("T_MRA2", "ADMIN");
    }

    /** Waits until no background thread shows its message dialog. */
    private static void waitForBackgroundThreads() throws InterruptedException
    {
        // Up to 100 polls of 100 ms, about 10 seconds; any showing window holding a
        // BkgndThreadMsgPanel counts as a running thread.
        for (int i = 0; i < 100; i++)
        {
            boolean running = false;
            for (Window w : Window.getWindows())
                running |= w.isShowing() && !find(w, BkgndThreadMsgPanel.class).isEmpty();
            if (!running)
                return;
            Thread.sleep(100);
        }
        throw new AssertionError("background thread still running");
    }

    /** Waits for the agent to report that state (ra_status, read on a connection of its own). */
    private static void waitForState(String agent, String expected) throws Exception
    {
        String state = null;
        // Up to 50 polls of 100 ms, each on a new connection; state stays null if no read
        // succeeds, and the final assertion then reports null.
        for (int i = 0; i < 50 && !expected.equals(state); i++)
        {
            Thread.sleep(100);
            MRAConnection c = new MRAConnection(_fx.attributes(agent));
            RSMResultSet rs = new RSMResultSet(c);
            try
            {
                c.open();
                rs.open("ra_status");
                rs.getNextRow();
                // The state is the first column of the first row ra_status returns.
                state = rs.getColumnString(1);
            }
            finally
            {
                // The result set and connection are closed even when open or the read throws, so
                // no poll leaves a connection open.
                rs.close();
                c.close();
            }
        }
        assertEquals(expected, state);
    }

    private void agentPropertiesAndStatistics(String name, int statistics, String version, String bundle)
        throws Exception
    {
        SCItem agent = _console.findItem(_env, name);
        _console.runCommand(107, agent);
        JDialog props = dialog(name);
        // Texts come in component order: the agent's name, then its version, then its state.
        List<String> texts = texts(props);
        assertEquals(name, texts.get(0));
        assertTrue(texts.get(1), texts.get(1).startsWith(version));
        assertEquals(BundleManager.getString(bundle, "ADMIN_STATE"), texts.get(2));
        JTable params = (JTable)find(props, JTable.class).get(0);
        // The parameter table has 14 rows; row 9 is expected to be ltl_batch_size with 40000 as
        // its value.
        assertEquals(14, params.getRowCount());
        assertEquals("ltl_batch_size", params.getValueAt(9, 0));
        assertEquals("40000", params.getValueAt(9, 1));
        // Disposing the sheet leaves the statistics dialog as the only showing dialog titled with
        // the agent's name.
        props.dispose();

        _console.runCommand(statistics, agent);
        final RepAgentStatsPanel panel = (RepAgentStatsPanel)find(dialog(name), RepAgentStatsPanel.class).get(0);
        JTable stats = (JTable)find(panel, JTable.class).get(0);
        assertEquals(4, stats.getRowCount());
        assertEquals("Number of LTL commands sent", stats.getValueAt(3, 1));
        // Reset restarts the statistics and shows them again
        Object reset = stats.getValueAt(1, 2);
        // The pause separates the reset from the earlier read of row 1, column 2, which must
        // change after Reset.
        Thread.sleep(5);
        // invokeAndWait returns only once the click has been handled, so the row count and cell
        // read afterwards reflect the reset.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                panel.btn_reset.doClick(0);
            }
        });
        assertEquals(4, stats.getRowCount());
        assertFalse(reset.equals(stats.getValueAt(1, 2)));
        assertTrue(_messages.isEmpty());
        ((JDialog)SwingUtilities.getWindowAncestor(stats)).dispose();
    }

    /** The gateway and the heterogeneous server behind it are up and show the gateway's version. */
    @Test
    public void gatewayAndHeterogeneousServer() throws Exception
    {
        SCItem dc = _console.findItem(_env, "T_DC");
        assertNotNull(dc);
        _console.runCommand(107, dc);
        List<String> texts = texts(dialog("T_DC"));
        assertTrue(texts.get(1).startsWith("DirectConnect/"));
        assertEquals(BundleManager.getString("DirectConnectRes", "ACTIVE_STATE"), texts.get(2));

        // The table is created through the gateway's connection and then found under T_ORA's ORADB
        // with owner PUBLIC.
        RSMConnection c = _domain.getConnection("T_DC");
        try
        {
            c.execute("create table accounts(id int primary key, name varchar(30))");
        }
        finally
        {
            c.unlock();
        }
        SCContainer4 ora = (SCContainer4)_console.findItem(_env, "T_ORA");
        SCContainer4 db = (SCContainer4)_console.findItem(ora, "ORADB");
        SCContainer4 tables = (SCContainer4)_console.openContainer(db).get(1);
        SCItem accounts = _console.findItem(tables, "accounts");
        assertEquals("PUBLIC", accounts.getDisplayName(1));
        _console.runCommand(107, accounts);
        JTable columns = (JTable)find(dialog("accounts"), JTable.class).get(0);
        assertEquals(2, columns.getRowCount());
        assertEquals("name", String.valueOf(columns.getValueAt(1, 0)));
        _console.runCommand(107, ora);
        texts = texts(dialog("T_ORA"));
        assertEquals("T_ORA", texts.get(0));
        // T_ORA's sheet shows the same version prefix as the gateway's own sheet.
        assertTrue(texts.get(1).startsWith("DirectConnect/"));
        assertTrue(_messages.isEmpty());
    }

    /** The heterogeneous server behind the gateway finds a table and a procedure by name. */
    @Test
    public void heterogeneousServerFindsTableAndProcedureByName() throws Exception
    {
        // Creates items and upd_items through the gateway, then looks them up by database, owner
        // and name on T_ORA.
        RSMConnection c = _domain.getConnection("T_DC");
        try
        {
            c.execute("create table items(id int, name varchar(30))");
            c.execute("create procedure upd_items @id int as update items set name = 'x' where id = @id");
        }
        finally
        {
            c.unlock();
        }
        DataServer ora = PluginSupport.getSemanticFactory(ENV).getDataServer("T_ORA");
        assertNotNull(ora.getTable("ORADB", "PUBLIC", "items"));
        assertNotNull(ora.getStoredProcedure("ORADB", "PUBLIC", "upd_items"));
    }

    /**
     * The heterogeneous server behind the replication agent lists the databases of the data
     * server the agent fronts, a database its tables and a table its columns.
     */
    @Test
    public void heterogeneousServerThroughAgentListsDatabases() throws Exception
    {
        SCContainer4 mss = (SCContainer4)_console.findItem(_env, "T_MSS");
        // Through the agent the list also includes sybsystemprocs, which T_ASE's own list does not
        // show.
        assertEquals(List.of("master", "sybsystemprocs", "pdb"), names(_console.openContainer(mss)));
        SCContainer4 pdb = (SCContainer4)_console.findItem(mss, "pdb");
        SCContainer4 tables = (SCContainer4)_console.openContainer(pdb).get(1);
        SCItem orders = _console.findItem(tables, "orders");
        assertEquals("dbo", orders.getDisplayName(1));
        _console.runCommand(107, orders);
        JTable columns = (JTable)find(dialog("orders"), JTable.class).get(0);
        assertEquals(2, columns.getRowCount());
        assertEquals("note", String.valueOf(columns.getValueAt(1, 0)));
        assertTrue(_messages.isEmpty());
        ((JDialog)SwingUtilities.getWindowAncestor(columns)).dispose();
    }

    /**
     * Keeps the order of the items, so callers compare whole lists.
     */
    private static List<String> names(List items)
    {
        List<String> names = new ArrayList<String>();
        for (Object o : items)
            names.add(((SCItem)o).getDisplayName(0));
        return names;
    }

    /** The newest showing dialog whose title names the item. */
    private static JDialog dialog(String itemName)
    {
        // The title must start with the name followed by " - ", so for T_MRA a dialog titled
        // "T_MRA2 - ..." does not match.
        JDialog found = null;
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing() && ((JDialog)w).getTitle().startsWith(itemName + " - "))
                found = (JDialog)w;
        if (found == null)
            throw new AssertionError("no dialog for " + itemName);
        return found;
    }

    /**
     * Collects the text of every text component found by find, depth first in component order.
     */
    private static List<String> texts(Container c)
    {
        List<String> texts = new ArrayList<String>();
        for (Object o : find(c, JTextComponent.class))
            texts.add(((JTextComponent)o).getText());
        return texts;
    }

    /**
     * Depth-first search of c's children; a matching component is added without searching inside
     * it, so a match nested in another match is not returned, and windows owned by c are not
     * searched.
     */
    private static List<Component> find(Container c, Class type)
    {
        List<Component> found = new ArrayList<Component>();
        for (Component k : c.getComponents())
        {
            if (type.isInstance(k))
                found.add(k);
            else if (k instanceof Container)
                found.addAll(find((Container)k, type));
        }
        return found;
    }
}
