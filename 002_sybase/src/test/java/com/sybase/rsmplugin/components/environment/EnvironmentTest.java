/*
 * Drives environments in the console: creating them with the Add Domain and Add Server wizards,
 * disconnecting and reconnecting, editing properties, and deleting them. setUp starts one console
 * and the servers E_ASE, E_RS, E_RS2, E_RA and E_DOWN, and all the tests share them. Every test
 * but the first creates its own environment with addEnvironment under a name no other test uses.
 * Modal wizards are started with runInBackground or invokeLater, so the test thread can wait for
 * each panel with waitFor, fill it on the event thread and press buttons through press().
 * answerQuestions threads answer confirmations in the meantime and are interrupted at the end.
 */
package com.sybase.rsmplugin.components.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCLogEntry;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.CommPanel;
import com.sybase.rsmplugin.components.DeleteItemsPanel;
import com.sybase.rsmplugin.components.ase.ASEContainer;
import com.sybase.rsmplugin.components.ase.ASEProp;
import com.sybase.rsmplugin.components.domain.AddServerWizard;
import com.sybase.rsmplugin.components.domain.AddWizHDSNamePanel;
import com.sybase.rsmplugin.components.domain.AddWizHDSTypePanel;
import com.sybase.rsmplugin.components.domain.ConnectWizNamePanel;
import com.sybase.rsmplugin.components.domain.ConnectWizTypePanel;
import com.sybase.rsmplugin.components.domain.ConnectWizUserPanel;
import com.sybase.rsmplugin.components.domain.ReconnectPanel;
import com.sybase.rsmplugin.components.hds.HDSContainer;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentContainer;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.rsmplugin.components.toplevel.TopContainer;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Environments from the console against the stand-in servers: the Add Domain wizard with a
 * server, the Add Server wizard (a
 * replication server, whose RSSD gets the rmp procedures, and a heterogeneous server with its
 * interface), disconnect and reconnect, properties with monitoring, delete.
 */
public class EnvironmentTest
{
    /**
     * The fixture's login credentials, typed into every user and login page.
     */
    private static final String USER = StandinFixture.USER;
    private static final String PASSWORD = StandinFixture.PASSWORD;

    private static StandinFixture _fx;
    private static Console _console;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // E_DOWN has a null configuration, and addServerWizardWarnsOfInterfaceDown uses it as the
        // interface that cannot be reached.
        _fx = new StandinFixture(new String[][] {
            {"E_ASE", "type=ASE databases=pdb"}, {"E_RS", "type=RS rssd=E_ASE.E_RS_RSSD"},
            {"E_RS2", "type=RS rssd=E_ASE.E_RS2_RSSD"}, {"E_RA", "type=RA"}, {"E_DOWN", null}});
        _console = _fx.startConsole();
    }

    @AfterClass
    public static void tearDown()
    {
        // _fx is null if its constructor failed, and then close is skipped.
        if (_fx != null)
            _fx.close();
    }

    /**
     * The Add Domain wizard creates a connected environment with a server from its list page; a
     * second server, selected there and removed, is not added.
     */
    @Test
    public void addEnvironmentWizardWithServer() throws Exception
    {
        // The command runs on the root container, and the wizard it opens is found by class alone.
        _console.runCommand(TopContainer.CMD_ADD_DOMAIN, top());
        final ConsoleDialogSupport wizard =
            (ConsoleDialogSupport)PluginSupport.getDialog(AddEnvWizard.class).getDialogSupport();
        // The name and user pages are filled and passed in one event-thread run, with the confirm
        // field repeating the password.
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                ((EnvWizNamePanel)wizard.getPages()[0].getJPanel()).fld_domainName.setText("envN");
                wizard.pressButton(ConsoleDialogSupport.NEXT);
                EnvWizUserPanel user = (EnvWizUserPanel)wizard.getPages()[1].getJPanel();
                user.fld_username.setText(USER);
                user.fld_password.setText(PASSWORD);
                user.fld_confirmPwd.setText(PASSWORD);
                wizard.pressButton(ConsoleDialogSupport.NEXT);
            }
        });
        // Page 2 is the server list that the Add button fills.
        final ServerWizSrvListPanel list = (ServerWizSrvListPanel)wizard.getPages()[2].getJPanel();
        // Each pair is the type label as listed on the type page and the server name, so E_ASE
        // becomes row 0 and E_RA row 1.
        for (String[] server : new String[][] {{"Adaptive Server Enterprise", "E_ASE"}, {"Replication Agent", "E_RA"}})
        {
            // Add opens the (modal) Add Server wizard
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    // invokeLater is used rather than onEdt because the click opens a modal wizard
                    // and does not return until that wizard closes, while this thread has to drive
                    // it.
                    list.btn_add.doClick(0);
                }
            });
            // These four helpers each wait for their page of the Add Server wizard, fill it and
            // press Next, and finish() closes it.
            chooseType(server[0]);
            chooseServer(server[1]);
            enterUser();
            finish();
        }
        // the Add button's handler lists the server once the wizard has closed
        StandinFixture.flushEdt();
        assertEquals(2, list.tbl_servers.getRowCount());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                // Row 1 is E_RA, so removing it leaves only E_ASE, as the next two assertions
                // check.
                list.tbl_servers.selectRow(1);
                list.btn_remove.doClick(0);
            }
        });
        assertEquals(1, list.tbl_servers.getRowCount());
        assertEquals("E_ASE", list.tbl_servers.getValueAt(0, 0).toString());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                wizard.pressButton(ConsoleDialogSupport.FINISH);
            }
        });
        assertTrue(wizard.isClosed());

        // The domain is registered under the name typed on page 0. Only E_ASE reached it, and the
        // removed E_RA did not.
        EnvDomain domain = (EnvDomain)PluginSupport.getDomain("envN");
        assertEquals(Arrays.asList("E_ASE"), domain.getASEServerNames());
        EnvContainer env = (EnvContainer)_console.findItem(top(), "envN");
        assertTrue(_console.findItem(env, "E_ASE") instanceof ASEContainer);
    }

    /**
     * The Add Server wizard adds a replication server picked from the interfaces file; its RSSD,
     * found by the connection test, gets the rmp procedures.
     */
    @Test
    public void addServerWizardAddsReplicationServer() throws Exception
    {
        // envW starts with no servers, so E_RS is the only replication server afterwards.
        EnvContainer env = _fx.addEnvironment("envW");
        // The answerer starts before the command, so any question asked during the add is
        // answered.
        Thread answerer = StandinFixture.answerQuestions();
        // The add runs in the background so the modal wizard does not block this thread. The join
        // waits at most 20 s after Finish.
        Thread command = _fx.runInBackground(EnvContainer.CMD_ADD_SERVER, env);
        chooseType("Replication Server");
        chooseServer("E_RS");
        enterUser();
        // the RSSD data server is preselected from the replication server's answer
        ConnectWizNamePanel rssd = StandinFixture.waitFor(ConnectWizNamePanel.class);
        assertEquals("E_ASE", rssd.cbx_servers.getSelectedString());
        // Next accepts the preselected RSSD server, and the next page asks for its login.
        next();
        enterUser();
        finish();
        command.join(20000);
        answerer.interrupt();

        EnvDomain domain = env.getEnvironment().getDomain();
        assertEquals(Arrays.asList("E_RS"), domain.getRepServerNames());
        assertTrue(_console.findItem(env, "E_RS") instanceof RepServerContainer);
        // The RSSD connection is unlocked in finally, whether or not the assertion holds.
        RSMConnection conn = domain.getRSSD("E_RS");
        try
        {
            assertTrue(domain.isRSSDScriptInstalled(conn));
        }
        finally
        {
            conn.unlock();
        }
    }

    /**
     * A heterogeneous server added through a replication agent brings the agent into the
     * environment as its interface.
     */
    @Test
    public void addServerWizardAddsHeterogeneousServer() throws Exception
    {
        EnvContainer env = _fx.addEnvironment("envH");
        Thread answerer = StandinFixture.answerQuestions();
        Thread command = _fx.runInBackground(EnvContainer.CMD_ADD_SERVER, env);
        // Picks Oracle, the agent interface and E_RA, then fills the agent's login.
        chooseOracleThroughAgent("E_RA");
        enterUser();
        // The heterogeneous server's own name page follows, where it is named ORA1 with database
        // odb.
        final AddWizHDSNamePanel name = StandinFixture.waitFor(AddWizHDSNamePanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                name.fld_name.setText("ORA1");
                name.fld_db.setText("odb");
            }
        });
        next();
        finish();
        command.join(20000);
        answerer.interrupt();

        EnvDomain domain = env.getEnvironment().getDomain();
        assertEquals(Arrays.asList("ORA1"), domain.getHDSNames());
        // envH was created empty, so E_RA is here only because the wizard brought it in as the
        // interface.
        assertEquals(Arrays.asList("E_RA"), domain.getLANRepAgentServerNames());
        assertTrue(_console.findItem(env, "ORA1") instanceof HDSContainer);
        assertTrue(_console.findItem(env, "E_RA") instanceof LANRepAgentContainer);
    }

    /**
     * A replication agent already in the environment, typed by hand as a heterogeneous server's
     * interface, is taken.
     */
    @Test
    public void addServerWizardTakesTypedInterfaceInEnvironment() throws Exception
    {
        // E_RA is already part of envU, so the name typed below matches a server in the
        // environment.
        EnvContainer env = _fx.addEnvironment("envU", "E_RA");
        Thread answerer = StandinFixture.answerQuestions();
        Thread command = _fx.runInBackground(EnvContainer.CMD_ADD_SERVER, env);
        // This stops before a server is chosen, so the name page is filled by hand instead of from
        // the list.
        chooseOracleWithAgentInterface();
        final ConnectWizNamePanel name = StandinFixture.waitFor(ConnectWizNamePanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                // The manual radio button selects typed entry, with the loopback host and the port
                // the fixture gave E_RA.
                name.rbn_manual.setSelected(true);
                name.fld_name.setText("E_RA");
                name.fld_host.setText("127.0.0.1");
                name.fld_port.setText(String.valueOf(_fx.ports.get("E_RA")));
            }
        });
        next();
        // on to the user page
        assertFalse(name.isShowing());
        // Cancel ends the wizard without adding anything. The test checks only that the typed
        // interface was accepted.
        press(ConsoleDialogSupport.CANCEL);
        command.join(20000);
        answerer.interrupt();
    }

    /** The warning that a heterogeneous server's interface could not be reached names the interface. */
    @Test
    public void addServerWizardWarnsOfInterfaceDown() throws Exception
    {
        EnvContainer env = _fx.addEnvironment("envX");
        Thread answerer = StandinFixture.answerQuestions();
        Thread command = _fx.runInBackground(EnvContainer.CMD_ADD_SERVER, env);
        chooseOracleThroughAgent("E_DOWN");
        enterUser();
        // Reaching the name page after logging in to E_DOWN means the wizard went on. The warning
        // is then looked for in the log.
        StandinFixture.waitFor(AddWizHDSNamePanel.class);
        press(ConsoleDialogSupport.CANCEL);
        command.join(20000);
        answerer.interrupt();

        // The expected text is the bundle message with E_DOWN filled in, so a warning naming any
        // other server would not match.
        String warning = BundleManager.getString("DomainRes", "CONNECT_WIZ_TEST_WARNING", "E_DOWN");
        boolean logged = false;
        // The log is copied into a new list before the loop, so entries added meanwhile do not
        // disturb the iteration.
        for (Object entry : new ArrayList(_console.getLog()))
            logged |= warning.equals(((SCLogEntry)entry).getMessage());
        assertTrue(logged);
    }

    /**
     * Disconnect drops the environment's connection; opening it again asks for the login (a
     * wrong password is refused), reloads its servers and finds the rmp procedures current.
     */
    @Test
    public void disconnectAndReconnect() throws Exception
    {
        // This counts log entries that mention rmp1550.sql. Adding envC with E_RS2 must add
        // exactly one more.
        int scriptsRun = scriptsRun();
        EnvContainer env = _fx.addEnvironment("envC", "E_ASE", "E_RS2");
        // installed when added
        assertEquals(++scriptsRun, scriptsRun());

        // After the command, the domain is gone from PluginSupport while its container stays under
        // the root.
        _console.runCommand(3003, env);
        assertNull(PluginSupport.getDomain("envC"));
        final EnvContainer closed = (EnvContainer)_console.findItem(top(), "envC");
        assertFalse(closed.getEnvironment().isConnected());

        // Opening the closed container waits on the login dialog, so it runs on its own thread
        // while login() fills that dialog.
        Thread open = new Thread()
        {
            public void run()
            {
                _console.openContainer(closed);
            }
        };
        open.start();
        // The wrong password comes first, and its error message has to be dismissed before the
        // dialog returns.
        login("wrong");
        // refused with a message; the dialog comes back and takes the right password
        final JOptionPane error = StandinFixture.waitFor(JOptionPane.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                // Setting the option pane's value to OK dismisses the error message.
                error.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
            }
        });
        login(PASSWORD);
        open.join(20000);

        assertTrue(closed.getEnvironment().isConnected());
        assertTrue(_console.findItem(closed, "E_RS2") instanceof RepServerContainer);
        // the procedures were found current: not run again, and no error logged
        assertEquals(scriptsRun, scriptsRun());
        // Every entry logged so far must have a severity other than zero, and a failure shows the
        // entry's text.
        for (Object entry : new ArrayList(_console.getLog()))
            assertTrue(String.valueOf(entry), ((SCLogEntry)entry).getSeverity() != 0);
    }

    /**
     * OK in the properties of a server removed from the environment while they were open says it
     * has been removed, and the dialog stays open.
     */
    @Test
    public void serverPropertiesOfRemovedServer() throws Exception
    {
        EnvContainer env = _fx.addEnvironment("envR", "E_ASE");
        ASEContainer ase = (ASEContainer)_console.findItem(env, "E_ASE");
        // The properties dialog is found by class and server name while the next command removes
        // E_ASE.
        _console.runCommand(107, ase);
        final ConsoleDialogSupport props = StandinFixture.dialog(ASEProp.class, "E_ASE");
        // The removal runs in the background, and confirmDelete answers its confirmation. The
        // properties dialog stays open throughout.
        StandinFixture.confirmDelete(_fx.runInBackground(106, ase));
        assertNull(env.getEnvironment().getDomain().getServer("E_ASE"));
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                ((CommPanel)props.getPages()[1].getJPanel()).fld_password.setText(PASSWORD);
            }
        });
        ArrayList<String> messages = new ArrayList<String>();
        // This answerer collects the text of every dialog it answers into messages, which the last
        // assertion searches.
        Thread answerer = StandinFixture.answerQuestions(messages);
        // OK and Cancel are pressed in the background because OK can show a modal message. closed
        // is read between the two presses, and Cancel then shuts the dialog that OK left open.
        StandinFixture.pressInBackground(props, ConsoleDialogSupport.OK).join(20000);
        boolean closed = props.isClosed();
        StandinFixture.pressInBackground(props, ConsoleDialogSupport.CANCEL).join(20000);
        answerer.interrupt();

        assertFalse(closed);
        String removed = BundleManager.getString("ComponentRes", "OBJECT_NOT_FOUND", "E_ASE");
        assertTrue(String.valueOf(messages), messages.contains(removed));
    }

    /** The properties dialog switches monitoring off and sets its interval, kept in the profile. */
    @Test
    public void propertiesSetMonitoring() throws Exception
    {
        EnvContainer env = _fx.addEnvironment("envP");
        _console.runCommand(107, env);
        final ConsoleDialogSupport props =
            (ConsoleDialogSupport)PluginSupport.getDialog(EnvProp.class, "envP").getDialogSupport();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                EnvPropMonitorPanel monitor = (EnvPropMonitorPanel)props.getPages()[1].getJPanel();
                // doClick toggles the box. Monitoring is asserted off afterwards, so the box must
                // start ticked.
                monitor.cbMonitor.doClick();
                monitor.spinInterval.setValue(120);
                props.pressButton(ConsoleDialogSupport.OK);
            }
        });
        assertTrue(props.isClosed());
        EnvDomain domain = env.getEnvironment().getDomain();
        assertFalse(domain.isMonitoring());
        assertEquals(120, domain.getMonitorInterval());
        // A fresh EnvDomain of the same name is loaded from the profile, showing that the values
        // were saved and not only held in memory.
        EnvDomain saved = new EnvDomain("envP");
        assertTrue(saved.load());
        assertFalse(saved.isMonitoring());
        assertEquals(120, saved.getMonitorInterval());
    }

    /** Delete removes the environment, with its servers, from the top level and the profile. */
    @Test
    public void deleteRemovesEnvironment() throws Exception
    {
        EnvContainer env = _fx.addEnvironment("envD", "E_ASE");
        // The delete runs in the background because it waits on the DeleteItemsPanel confirmation.
        Thread command = _fx.runInBackground(106, env);
        final DeleteItemsPanel confirm = StandinFixture.waitFor(DeleteItemsPanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                confirm.btn_yes.doClick(0);
            }
        });
        command.join(20000);

        // The environment must be gone from four places: the live domains, the saved domain list,
        // the profile entry and the root container.
        assertNull(PluginSupport.getDomain("envD"));
        assertFalse(EnvDomain.getDomains().contains("envD"));
        assertNull(PluginSupport.readProfileStringList("Domain.envD"));
        assertNull(_console.findItem(top(), "envD"));
    }

    private static SCContainer4 top()
    {
        return _console.getRootContainer();
    }

    private static int scriptsRun()
    {
        // Counts the log entries whose text names the rmp script, so each run of the script counts
        // once.
        int n = 0;
        for (Object entry : new ArrayList(_console.getLog()))
            if (String.valueOf(entry).contains("rmp1550.sql"))
                n++;
        return n;
    }

    private static void chooseType(final String type) throws Exception
    {
        final ConnectWizTypePanel panel = StandinFixture.waitFor(ConnectWizTypePanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                // The list item is found by its label, as written in the tests, and then selected.
                panel.lst_types.selectItem(panel.lst_types.findItem(type));
            }
        });
        next();
    }

    /** Chooses an Oracle server, reached through the replication agent of that name. */
    private static void chooseOracleThroughAgent(String agent) throws Exception
    {
        chooseOracleWithAgentInterface();
        chooseServer(agent);
    }

    /**
     * This leaves the wizard on the server name page after the interface choice, where callers
     * either pick a listed server or type one.
     */
    private static void chooseOracleWithAgentInterface() throws Exception
    {
        chooseType("Oracle DBMS");
        final AddWizHDSTypePanel type = StandinFixture.waitFor(AddWizHDSTypePanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                type.cbx_srvInterface.setSelectedItem("Replication Agent");
            }
        });
        next();
    }

    private static void chooseServer(final String server) throws Exception
    {
        final ConnectWizNamePanel panel = StandinFixture.waitFor(ConnectWizNamePanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                // The select radio button is set before the combo box, so the chosen server is
                // taken from the list.
                panel.rbn_select.setSelected(true);
                panel.cbx_servers.setSelectedItem(server);
            }
        });
        next();
    }

    private static void enterUser() throws Exception
    {
        final ConnectWizUserPanel panel = StandinFixture.waitFor(ConnectWizUserPanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                panel.fld_username.setText(USER);
                panel.fld_password.setText(PASSWORD);
            }
        });
        next();
    }

    private static void login(final String password) throws Exception
    {
        // waitFor blocks until the login dialog is showing, so this works both for the first login
        // and for the dialog coming back.
        final ReconnectPanel panel = StandinFixture.waitFor(ReconnectPanel.class);
        // later: OK may show the dialog again, which does not return until it closes
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                panel.fld_username.setText(USER);
                panel.fld_password.setText(password);
                panel.btn_ok.doClick(0);
            }
        });
    }

    private static void next() throws Exception
    {
        press(ConsoleDialogSupport.NEXT);
    }

    private static void finish() throws Exception
    {
        press(ConsoleDialogSupport.FINISH);
    }

    /**
     * Each call looks up the Add Server wizard again by class alone, and presses the button on the
     * event thread.
     */
    private static void press(final int button) throws Exception
    {
        final ConsoleDialogSupport wizard =
            (ConsoleDialogSupport)PluginSupport.getDialog(AddServerWizard.class).getDialogSupport();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                wizard.pressButton(button);
            }
        });
    }
}
