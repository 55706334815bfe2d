package com.sybase.rsmplugin.components.rms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.environment.EnvContainer;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.rsmplugin.util.CheckBoxPanel;

import java.awt.Component;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The commands of a replication server for the whole group: quiesce, resume all, upgrade of the
 * RM procedures in its RSSD and the backup of an embedded RSSD, from its context menu in an
 * environment (an RMS domain does not offer them, see RMSDomainTest). Needs a display (xvfb-run).
 */
public class QuiesceResumeUpgradeTest
{
    /**
     * Shared by both tests: one console and server pair built once, with the quiesce test leaving
     * the server resumed.
     */
    private static StandinFixture _fx;
    private static RepServerContainer _rs;
    private static Thread _answerer;

    @BeforeClass
    public static void setUp() throws Exception
    {
        _fx = new StandinFixture(new String[][] {
            {"Q_ASE", "type=ASE databases=pdb"},
            {"Q_RS", "type=RS rssd=Q_ASE.Q_RS_RSSD"}});
        _fx.startConsole();
        // Returns the environment's container; the server is looked up from it.
        EnvContainer env = _fx.addEnvironment("qenv", "Q_ASE", "Q_RS");
        _rs = (RepServerContainer)_fx.console.findItem(env, "Q_RS");
        // answers Yes to the confirmations
        _answerer = StandinFixture.answerQuestions();
    }

    @AfterClass
    public static void tearDown()
    {
        if (_answerer != null)
            _answerer.interrupt();
        if (_fx != null)
            _fx.close();
    }

    /** Quiesce runs until the server reports itself quiesced; resume all resumes it. */
    @Test
    public void quiesceThenResumeAll() throws Exception
    {
        // The join covers only the starting thread. finish then waits for the background job under
        // its title and checks it for errors.
        _fx.runInBackground(RepServerContainer.CMD_QUIESCE, _rs).join(10000);
        finish(BundleManager.getString("RepServerRes", "QUIESCE_BKGND_TITLE"));
        assertTrue(_rs.getRepServer().isQuiesce());
        // Column 2 of admin health reads TRUE while the server is quiesced.
        assertEquals("TRUE", health());

        _fx.runInBackground(RepServerContainer.CMD_RESUME_ALL, _rs).join(10000);
        finish(BundleManager.getString("RepServerRes", "RESUME_BKGND_TITLE"));
        assertEquals("FALSE", health());
    }

    /**
     * Upgrade RM Procedures (forced) loads the plug-in's script into the RSSD; the backup of the
     * RSSD is offered disabled for an RSSD that is not embedded.
     */
    @Test
    public void upgradeProceduresAndNoBackupOfAServerRSSD() throws Exception
    {
        // Log size before the command, so only the lines it adds are searched.
        int logged = _fx.console.getLog().size();
        Thread command = _fx.runInBackground(RepServerContainer.CMD_UPGRADE_RM, _rs);
        // The force option is asked in a CheckBoxPanel; this waits until it shows.
        final CheckBoxPanel force = StandinFixture.waitFor(CheckBoxPanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                force.cbx_value.setSelected(true);
                force.btn_yes.doClick(0);
            }
        });
        command.join(20000);
        // join returns silently on timeout, so this check is what fails a hung command.
        assertFalse(command.isAlive());
        // the log is written on the event thread
        StandinFixture.flushEdt();
        String loaded = null;
        for (Object line : _fx.console.getLog().subList(logged, _fx.console.getLog().size()))
            if (line.toString().contains("rmp1550.sql"))
                loaded = line.toString();
        assertNotNull(loaded);

        RepServer rs = _rs.getRepServer();
        // Q_RS's RSSD lives on Q_ASE, so it is not embedded: the item must be present but
        // disabled.
        assertFalse(rs.isEmbeddedRSSD());
        JMenuItem backup = null;
        JPopupMenu menu = _fx.console.getContextMenu(_rs);
        for (Component c : menu.getComponents())
            if (c instanceof JMenuItem
                && BundleManager.getString("RepServerRes", "MENU_BACKUP_RSSD").equals(((JMenuItem)c).getText()))
                backup = (JMenuItem)c;
        assertNotNull(backup);
        assertFalse(backup.isEnabled());
    }

    /** Waits for the background thread of that name to end, and checks it had no error. */
    private static void finish(String name) throws Exception
    {
        // Up to 200 joins of 100 ms, about 20 s. It returns at once when no such thread is alive,
        // so a job that already ended is not checked for errors.
        for (int i = 0; i < 200; i++)
        {
            BkgndThread running = null;
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t instanceof BkgndThread && t.getName().equals(name) && t.isAlive())
                    running = (BkgndThread)t;
            if (running == null)
                return;
            running.join(100);
            if (!running.isAlive())
            {
                assertFalse(running.getStatus(), running.errorOccurred());
                return;
            }
        }
        throw new AssertionError(name + " did not end");
    }

    /** The Quiesce column of the stand-in server's admin health. */
    private static String health() throws Exception
    {
        // Loads the jConnect driver before connecting.
        Class.forName("com.sybase.jdbc3.jdbc.SybDriver");
        Connection c = _fx.connect("Q_RS");
        try
        {
            Statement s = c.createStatement();
            ResultSet r = s.executeQuery("admin health");
            assertTrue(r.next());
            return r.getString(2);
        }
        finally
        {
            c.close();
        }
    }
}
