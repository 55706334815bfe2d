/*
 * Tests database replication definitions and database subscriptions through console commands on
 * B_ASE, with databases pdb and rdb, and B_RS. setUp enables pdb's rep agent, creates connections
 * to pdb and rdb and the definition pdb_rd, then starts the console with environment "dbsubs".
 * Each test starts a command on a background thread and fills the dialog it opens on the event
 * thread. It joins with a 10 s limit and checks the result in the console tree or directly in the
 * RSSD. Tree items are looked up anew each time through folder, path and dbSub, since refreshes
 * rebuild the tree.
 */
package com.sybase.rsmplugin.components.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.sybase.rsmplugin.StandinFixture.dialog;
import static com.sybase.rsmplugin.StandinFixture.press;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCItem;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.DeleteItemsPanel;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDefFolder;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDefGeneralPanel;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDefItem;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDefProp;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDefSysProcFilterPanel;
import com.sybase.rsmplugin.components.dbsubscription.DBSubFolder;
import com.sybase.rsmplugin.components.dbsubscription.DBSubGeneralPanel;
import com.sybase.rsmplugin.components.dbsubscription.DBSubItem;
import com.sybase.rsmplugin.components.dbsubscription.DBSubProp;
import com.sybase.rsmplugin.components.dbsubscription.DBSubWiz;
import com.sybase.rsmplugin.components.dbsubscription.DBSubWizSubPanel;
import com.sybase.rsmplugin.components.environment.EnvContainer;
import com.sybase.rsmplugin.util.ScriptEditorTest;
import com.sybase.standin.server.StandinServers;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Database-level replication from the console: a primary connection's database replication
 * definitions (job 8) and a replicate connection's database subscriptions (job 9, listed by
 * rs_helpdbsub of the stand-in RSSD); add, activate, validate, properties and drop run against
 * the stand-in replication server.
 */
public class DatabaseReplicationTest
{
    /** DBSubItem's Activate and Validate commands. */
    private static final int ACTIVATE = 3009, VALIDATE = 3008;

    /**
     * Set once in setUp and shared by every test and helper.
     */
    private static StandinFixture _fx;
    private static Console _console;
    private static EnvContainer _env;

    @BeforeClass
    public static void setUp() throws Exception
    {
        _fx = new StandinFixture(new String[][] {{"B_ASE", "type=ASE databases=pdb,rdb"},
            {"B_RS", "type=RS rssd=B_ASE.B_RS_RSSD"}});
        // Loading the driver class registers it with JDBC's DriverManager before the first
        // connection is opened.
        Class.forName("com.sybase.jdbc3.jdbc.SybDriver");
        // try-with-resources closes the statement and the connection even when a statement fails.
        try (Connection c = _fx.connect("B_ASE"); Statement s = c.createStatement())
        {
            // the primary database's rep agent, as a primary connection has it
            s.execute("sp_configure 'enable rep agent threads', 1");
            // Points pdb's rep agent at B_RS; this needs the server-wide option set on the line
            // before.
            s.execute("sp_config_rep_agent pdb, 'enable', 'B_RS', 'sa', 'sybase'");
        }
        // pdb serves as the primary of pdb_rd and rdb as the replicate of every subscription in
        // these tests.
        _fx.createConnections("B_RS", "B_ASE", "pdb", "rdb");
        try (Connection c = _fx.connect("B_RS"); Statement s = c.createStatement())
        {
            // pdb_rd is the only definition at B_ASE.pdb; the wizard test expects it preselected,
            // and the cancel test subscribes to it.
            s.execute("create database replication definition pdb_rd with primary at B_ASE.pdb");
        }
        _console = _fx.startConsole();
        _env = _fx.addEnvironment("dbsubs", "B_ASE", "B_RS");
    }

    @AfterClass
    public static void tearDown()
    {
        // _fx is null if the fixture constructor threw in setUp.
        if (_fx != null)
            _fx.close();
    }

    /** The replicate's Database Subscriptions folder (looked up anew: refreshes rebuild the tree). */
    private static SCContainer4 folder() throws Exception
    {
        // Never cached: a refresh replaces the tree's objects, so a kept reference would be stale.
        return path("B_ASE.rdb", "Database Subscriptions");
    }

    /** The container at that path below the data server. */
    private static SCContainer4 path(String... names) throws Exception
    {
        // Finds B_ASE below the environment, then follows the given names below it, e.g.
        // "B_ASE.rdb" then "Database Subscriptions".
        return _fx.path(_fx.path(_env, "B_ASE"), names);
    }

    /** The replicate's database subscription of that name, or null. */
    private static DBSubItem dbSub(String name) throws Exception
    {
        // A missing name yields null; the drop polling below relies on that.
        return (DBSubItem)_console.findItem(folder(), name);
    }

    /** Job 9: define a database subscription, activate, validate (Yes to each question), open its properties, drop it. */
    @Test
    public void databaseSubscriptionAddActivateValidateDrop() throws Exception
    {
        // The add command does not return while its wizard is open, so it runs in the background
        // and t is joined after OK.
        Thread t = _fx.runInBackground(DBSubFolder.CMD_ADD_DBSUB, folder());
        final ConsoleDialogSupport wizard = dialog(DBSubWiz.class, null);
        final DBSubWizSubPanel panel = (DBSubWizSubPanel)wizard.getPages()[0].getJPanel();
        // Both choices come from the existing state, with B_ASE.pdb as the primary and pdb_rd as
        // its one definition.
        assertEquals("B_ASE.pdb", panel.cbx_priConn.getSelectedString());
        assertEquals("pdb_rd", panel.cbx_repdefName.getSelectedItem().toString());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                panel.fld_subName.setText("dbsub1");
                panel.cbx_subMethod.setSelectedItem("Bulk");
                wizard.pressButton(ConsoleDialogSupport.OK);
            }
        });
        t.join(10000);
        assertTrue(wizard.isClosed());
        // A newly added subscription reports Defined before any activation.
        assertEquals("Defined", dbSub("dbsub1").getDBSub().getReplicateStatus());

        // The answerer replies Yes to the questions that Activate and Validate ask, and is
        // interrupted in finally so it cannot answer later tests' dialogs.
        Thread answerer = StandinFixture.answerQuestions();
        try
        {
            _fx.runInBackground(ACTIVATE, dbSub("dbsub1")).join(10000);
            // The status can change after the command thread ends, so this polls up to 50 × 200 ms
            // = 10 s, looking the item up anew each time.
            for (int i = 0; i < 50 && !dbSub("dbsub1").getDBSub().getReplicateStatus().equals("Active"); i++)
                Thread.sleep(200);
            assertEquals("Active", dbSub("dbsub1").getDBSub().getReplicateStatus());
            _fx.runInBackground(VALIDATE, dbSub("dbsub1")).join(10000);
            for (int i = 0; i < 50 && !dbSub("dbsub1").getDBSub().getReplicateStatus().equals("Valid"); i++)
                Thread.sleep(200);
            assertEquals("Valid", dbSub("dbsub1").getDBSub().getReplicateStatus());
        }
        finally
        {
            answerer.interrupt();
        }

        DBSubItem item = dbSub("dbsub1");
        // Command 107 opens the properties dialog, found by class and the subscription's name.
        _console.runCommand(107, item);
        ConsoleDialogSupport props = dialog(DBSubProp.class, "dbsub1");
        assertEquals("dbsub1", ((DBSubGeneralPanel)props.getPages()[0].getJPanel()).fld_subName.getText());
        press(props, ConsoleDialogSupport.CANCEL);

        // 106 is the delete command, whose thread is handed to confirmDelete.
        StandinFixture.confirmDelete(_fx.runInBackground(106, item));
        // The item can still be listed after the command returns, so this polls until dbSub gives
        // null.
        for (int i = 0; i < 50 && dbSub("dbsub1") != null; i++)
            Thread.sleep(200);
        assertNull(dbSub("dbsub1"));
    }

    /**
     * Job 9: a drop of two database subscriptions, canceled (interrupted, as its message dialog's
     * Cancel does) while the first drop waits for its locked RSSD row, ends as canceled at once;
     * the second subscription stays.
     */
    @Test
    public void canceledDatabaseSubscriptionDropEnds() throws Exception
    {
        // Both subscriptions are defined directly on B_RS, outside the console, so refreshDomain
        // is needed before the tree lists them.
        try (Connection c = _fx.connect("B_RS"); Statement s = c.createStatement())
        {
            for (String sub : new String[] {"dbsub2", "dbsub3"})
                s.execute("define subscription " + sub + " for database replication definition pdb_rd"
                    + " with primary at B_ASE.pdb with replicate at B_ASE.rdb");
        }
        StandinFixture.refreshDomain(_env);
        // The drop's background thread carries this title, built from the first name plus "...",
        // and is found below by that name.
        String title = BundleManager.getString("DBSubRes", "DELETE_BKGND_TITLE", "dbsub2, ...");
        Thread command, drop = null;
        // A second session on the RSSD's H2 database, with autocommit off, locks dbsub2's
        // rs_dbsubsets row until rollback, so the first drop blocks there.
        try (Connection lock = StandinServers.get("B_RS").h2(); Statement s = lock.createStatement())
        {
            lock.setAutoCommit(false);
            s.executeQuery("select * from rs_dbsubsets where subname = 'dbsub2' for update");
            // Both items go to one delete command, so one drop thread handles dbsub2 and then
            // dbsub3.
            command = _fx.runInBackground(106, dbSub("dbsub2"), dbSub("dbsub3"));
            DeleteItemsPanel delete = StandinFixture.waitFor(DeleteItemsPanel.class);
            StandinFixture.click(delete, delete.btn_yes.getText());
            // Polls up to 100 × 20 ms = 2 s until H2 reports a blocked session, meaning the drop
            // is waiting on the lock.
            for (int i = 0; i < 100 && StandinFixture.rssdValue("B_RS",
                "select session_id from information_schema.sessions where blocker_id is not null") == null; i++)
                Thread.sleep(20);
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t.getName().equals(title))
                    drop = t;
            // Interrupt comes before rollback; releasing the lock first could let the drop finish
            // before the cancel reaches it.
            drop.interrupt();
            lock.rollback();
        }
        drop.join(10000);
        command.join(10000);
        assertFalse(drop.isAlive());
        // The event row's third column holds the background job's final state.
        assertEquals(BundleManager.getString("BkgndThreadRes", "STATE_CANCELED"), ScriptEditorTest.event(_fx, title).get(2));
        // dbsub2 has no RSSD row left while dbsub3 keeps its row, so the second drop never ran.
        assertNull(StandinFixture.rssdValue("B_RS", "select subid from rs_dbsubsets where subname = 'dbsub2'"));
        assertEquals("dbsub3", StandinFixture.rssdValue("B_RS", "select subname from rs_dbsubsets where subname = 'dbsub3'"));
    }

    /** Job 8: add a database replication definition with a DDL filter, see it in properties, drop it. */
    @Test
    public void dbRepDefAddPropertiesDrop() throws Exception
    {
        // One path serves the add command and both later lookups.
        String[] folder = {"B_ASE.pdb", "Database Replication Definitions"};
        Thread t = _fx.runInBackground(DBRepDefFolder.CMD_ADD_DBREPDEF, path(folder));
        final ConsoleDialogSupport add = dialog(DBRepDefProp.class, null);
        final DBRepDefGeneralPanel general = (DBRepDefGeneralPanel)add.getPages()[0].getJPanel();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                general.fld_dsdb.setText("pdb_rd2");
                // Clicks only when unchecked, so the box ends checked whatever its default; a
                // click on a checked box would clear it.
                if (!general.chk_DDL.isSelected())
                    general.chk_DDL.doClick();
                add.pressButton(ConsoleDialogSupport.OK);
            }
        });
        t.join(10000);
        assertTrue(add.isClosed());

        // The new definition must show up in the folder as a DBRepDefItem.
        SCItem rd = _console.findItem(path(folder), "pdb_rd2");
        assertTrue(rd instanceof DBRepDefItem);
        _console.runCommand(107, rd);
        ConsoleDialogSupport props = dialog(DBRepDefProp.class, "pdb_rd2");
        // Reopening the properties reads the DDL filter back from the saved definition.
        assertTrue(((DBRepDefGeneralPanel)props.getPages()[0].getJPanel()).chk_DDL.isSelected());
        press(props, ConsoleDialogSupport.CANCEL);

        StandinFixture.confirmDelete(_fx.runInBackground(106, rd));
        // Unlike the subscription drop, this checks at once, with no polling.
        assertNull(_console.findItem(path(folder), "pdb_rd2"));
    }

    /**
     * Job 8: the definition of a master database connection has only the General and System
     * Procedures pages; a changed system procedure filter is applied.
     */
    @Test
    public void masterDBRepDefAppliesSysProcFilter() throws Exception
    {
        // A master connection and definition made for this test alone, and removed in finally.
        _fx.createConnections("B_RS", "B_ASE", "master");
        try (Connection c = _fx.connect("B_RS"); Statement s = c.createStatement())
        {
            s.execute("create database replication definition master_rd with primary at B_ASE.master");
        }
        try
        {
            StandinFixture.refreshDomain(_env);
            SCItem rd = _console.findItem(path("B_ASE.master", "Database Replication Definitions"), "master_rd");
            _console.runCommand(107, rd);
            ConsoleDialogSupport props = dialog(DBRepDefProp.class, "master_rd");
            // A master database's definition shows just two pages, with System Procedures second.
            assertEquals(2, props.getPages().length);
            final DBRepDefSysProcFilterPanel sysProcs = (DBRepDefSysProcFilterPanel)props.getPages()[1].getJPanel();
            StandinFixture.onEdt(new Runnable()
            {
                public void run()
                {
                    sysProcs.rb_replicateNone.doClick();
                }
            });
            // Apply saves without closing the dialog, so the RSSD's stored definition text can be
            // checked before Cancel.
            press(props, ConsoleDialogSupport.APPLY);
            assertTrue(StandinFixture.rssdValue("B_RS", "select definition from rs_dbreps where dbrepname = 'master_rd'")
                .contains("not replicate system procedures"));
            press(props, ConsoleDialogSupport.CANCEL);
        }
        finally
        {
            // Runs even when an assertion fails; the definition is dropped before its connection.
            try (Connection c = _fx.connect("B_RS"); Statement s = c.createStatement())
            {
                s.execute("drop database replication definition master_rd with primary at B_ASE.master");
                s.execute("drop connection to B_ASE.master");
            }
        }
    }
}
