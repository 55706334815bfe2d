/*
 * Tests one subscription from creation to drop. setUp creates an authors table in pdb and rdb,
 * connections to both databases, and authors_rd with its primary at pdb. It then opens the console
 * on environment "subs". The test runs each command on a background thread and answers its dialog
 * on the event dispatch thread. After each step it polls with waitForStatus until the status
 * changes. folder() and item() look the tree up on every call, because a refresh rebuilds it and
 * old nodes would go stale.
 */
package com.sybase.rsmplugin.components.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.sybase.rsmplugin.StandinFixture.dialog;
import static com.sybase.rsmplugin.StandinFixture.press;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.environment.EnvContainer;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Subscriptions from the console: a replicate connection's table lists the subscriptions to it;
 * add (the subscription wizard), activate, validate, properties and drop run against the
 * stand-in replication server.
 */
public class SubscriptionTest
{
    /** SubItem's Activate and Validate commands. */
    private static final int ACTIVATE = 3009, VALIDATE = 3008;

    /**
     * Shared by setUp, the helpers and the test; built once for the class.
     */
    private static StandinFixture _fx;
    private static Console _console;
    private static EnvContainer _env;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // pdb serves as the primary database and rdb as the replicate, as the wizard's defaults
        // checked below show.
        _fx = new StandinFixture(new String[][] {{"S_ASE", "type=ASE databases=pdb,rdb"},
            {"S_RS", "type=RS rssd=S_ASE.S_RS_RSSD"}});
        // Loads the JDBC driver class before the fixture opens plain JDBC connections to the
        // servers.
        Class.forName("com.sybase.jdbc3.jdbc.SybDriver");
        // Each pass switches to its database with use and creates the same authors table there.
        for (String db : new String[] {"pdb", "rdb"})
            try (Connection c = _fx.connect("S_ASE"); Statement s = c.createStatement())
            {
                s.execute("use " + db);
                s.execute("create table authors (au_id int not null, au_name varchar(40) null)");
            }
        _fx.createConnections("S_RS", "S_ASE", "pdb", "rdb");
        // The definition is created in RCL at S_RS, so the wizard later finds authors_rd for the
        // pdb primary.
        try (Connection c = _fx.connect("S_RS"); Statement s = c.createStatement())
        {
            s.execute("create replication definition authors_rd with primary at S_ASE.pdb "
                + "with all tables named authors (au_id int, au_name varchar(40)) primary key (au_id)");
        }
        _console = _fx.startConsole();
        _env = _fx.addEnvironment("subs", "S_ASE", "S_RS");
    }

    @AfterClass
    public static void tearDown()
    {
        if (_fx != null)
            _fx.close();
    }

    /** The Subscriptions folder of the replicate table (looked up anew: refreshes rebuild the tree). */
    private static SCContainer4 folder() throws Exception
    {
        // Walks from the environment through the data server, the rdb database and its authors
        // table to the Subscriptions folder.
        return _fx.path(_env, "S_ASE", "S_ASE.rdb", "Tables", "authors", "Subscriptions");
    }

    /** The folder's item of the subscription, or null. */
    private static SubItem item(String sub) throws Exception
    {
        // Children that are not SubItem are skipped; the first subscription with that name is
        // returned.
        for (Object o : _console.openContainer(folder()))
            if (o instanceof SubItem && ((SubItem)o).getSubscription().getSubName().equals(sub))
                return (SubItem)o;
        return null;
    }

    /** Waits for the subscription's status (background threads poll the server). */
    private static SubItem waitForStatus(String sub, String status) throws Exception
    {
        SubItem item = null;
        // Tries up to 100 times, 200 ms apart (about 20 s). Each miss refreshes the domain so the
        // next lookup sees the server's current status.
        for (int i = 0; i < 100; i++)
        {
            item = item(sub);
            if (item != null && item.getSubscription().getStatus().equals(status))
                return item;
            Thread.sleep(200);
            StandinFixture.refreshDomain(_env);
        }
        // The message gives the last status seen, or null if the item never appeared.
        throw new AssertionError(sub + " not " + status + ": " + (item == null ? null : item.getSubscription().getStatus()));
    }

    /** Job 9: define a subscription (bulk), activate, validate, open its properties, drop it. */
    @Test
    public void subscriptionAddActivateValidateDrop() throws Exception
    {
        // t.join after OK waits for the command to return before the test checks the wizard.
        Thread t = _fx.runInBackground(SubFolder.CMD_ADD_SUB, folder());
        final ConsoleDialogSupport wizard = dialog(SubWizard.class, "authors");
        final SubWizGeneralPanel general = (SubWizGeneralPanel)wizard.getPages()[0].getJPanel();
        // The wizard preselects the primary connection and the one definition, so only the name
        // and method are set.
        assertEquals("S_ASE.pdb", general.cbx_priConn.getSelectedString());
        assertEquals("authors_rd", general.cbx_priRepDef.getSelectedString());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                general.fld_name.setText("sub1");
                general.cbx_method.setSelectedItem(BundleManager.getString("SubRes", "MATERIAL_BULK"));
                wizard.pressButton(ConsoleDialogSupport.OK);
            }
        });
        t.join(10000);
        assertTrue(wizard.isClosed());
        String defined = BundleManager.getString("SubRes", "STATUS_DEFINED");
        // A new subscription must first reach the defined status before activate is offered.
        SubItem sub = waitForStatus("sub1", defined);

        // activate: Yes in its dialog
        t = _fx.runInBackground(ACTIVATE, sub);
        // Blocks until the activate dialog is shown; Yes is clicked on the event dispatch thread.
        final ActivateDlgPanel activate = StandinFixture.waitFor(ActivateDlgPanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                activate.btn_yes.doClick(0);
            }
        });
        t.join(10000);
        sub = waitForStatus("sub1", BundleManager.getString("SubRes", "STATUS_ACTIVE"));

        // validate: Yes to the question
        Thread answerer = StandinFixture.answerQuestions();
        // The answerer must already run before validate, because validate asks a question and
        // blocks until it is answered.
        try
        {
            _fx.runInBackground(VALIDATE, sub).join(10000);
        }
        finally
        {
            answerer.interrupt();
        }
        sub = waitForStatus("sub1", BundleManager.getString("SubRes", "STATUS_VALID"));

        // properties show the primary and its status
        _console.runCommand(107, sub);
        // The properties dialog is found by the item's name and closed with Cancel, so nothing is
        // altered.
        ConsoleDialogSupport props = dialog(SubProperties.class, sub.getName());
        SubPropGeneralPanel panel = (SubPropGeneralPanel)props.getPages()[0].getJPanel();
        assertEquals("sub1", panel.fld_name.getText());
        press(props, ConsoleDialogSupport.CANCEL);

        // drop (the first method: without purge with suspension)
        StandinFixture.confirmDelete(_fx.runInBackground(106, sub));
        // Polls up to 50 times at 200 ms (about 10 s) until the item is gone from the folder.
        for (int i = 0; i < 50 && item("sub1") != null; i++)
            Thread.sleep(200);
        assertNull(item("sub1"));
    }
}
