/*
 * Starts the console with the plugin's provider on a fresh temporary profile for each test and
 * checks it through the console's own entry points. One test adds an environment through the Add
 * Domain wizard, closes the console and starts it again, then expects the environment to be read
 * back from the profile without a connection. One test switches SQL logging on from the top
 * level's properties. The last holds a background thread open with a latch and checks that it is
 * listed and that closing is refused while it runs. Wizard fields and buttons are driven on the
 * event thread, and a daemon thread closes the modal question box that closing shows.
 */
package com.sybase.rsmplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.sybase.rsmplugin.StandinFixture.press;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCItem;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.bkgnd.BkgndThreadListDlg;
import com.sybase.rsmplugin.bkgnd.BkgndThreadListPanel;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.environment.AddEnvWizard;
import com.sybase.rsmplugin.components.environment.EnvContainer;
import com.sybase.rsmplugin.components.environment.EnvWizNamePanel;
import com.sybase.rsmplugin.components.environment.EnvWizUserPanel;
import com.sybase.rsmplugin.components.toplevel.TopContainer;
import com.sybase.rsmplugin.components.toplevel.TopLevelProp;
import com.sybase.rsmplugin.components.toplevel.TopPropGeneralPanel;
import com.sybase.rsmplugin.sql.EnvDomain;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.CountDownLatch;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the provider the way the console does: start, open the top level, add an environment
 * with the Add Domain wizard, restart with the same profile. Needs a display (xvfb-run).
 */
public class ProviderTest
{
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    private Console _console;

    @Before
    public void setUp() throws Exception
    {
        // The profile sits in the rule's temporary folder, so no test sees another test's
        // environments, and a restart inside a test reads back the same file.
        System.setProperty("console.profile", new File(_tmp.getRoot(), "profile.properties").getPath());
        _console = Console.start("com.sybase.rsmplugin.RSMProvider");
    }

    @After
    public void tearDown()
    {
        // The background thread test has already closed the console and set the field to null, so
        // it is not closed twice.
        if (_console != null)
            _console.close();
    }

    /** The console loads the provider; an environment added by the wizard survives a restart. */
    @Test
    public void addEnvironmentSurvivesRestart() throws Exception
    {
        RSMProvider provider = (RSMProvider)_console.getProvider();
        assertTrue(provider == PluginSupport.getPlugin());
        TopContainer top = (TopContainer)_console.getRootContainer();
        assertTrue(top == provider.getTopContainer());
        assertEquals(provider.getDisplayName(), top.getName());
        // the top level starts with only the Add Domain item
        assertEquals(1, _console.openContainer(top).size());

        addEnvironment(top, "env1", "sa", "secret");

        // registered with the plug-in (and the viewer) and listed under the top level
        assertTrue(PluginSupport.getDomain("env1") instanceof EnvDomain);
        assertNotNull(PluginSupport.getSemanticFactory("env1"));
        assertTrue(_console.getViewerSupport().getConnectionNames().contains("env1"));
        assertTrue(_console.findItem(top, "env1") instanceof EnvContainer);

        // restart: the environment is read back from the profile, not connected
        assertTrue(_console.close());
        assertNull(PluginSupport.getDomain("env1"));
        _console = Console.start("com.sybase.rsmplugin.RSMProvider");
        top = (TopContainer)_console.getRootContainer();
        SCItem env = _console.findItem(top, "env1");
        assertTrue(env instanceof EnvContainer);
        // The saved environment is listed again but not connected; only the name and login are
        // saved.
        assertFalse(((EnvContainer)env).getEnvironment().isConnected());
        EnvDomain domain = new EnvDomain("env1");
        // A fresh EnvDomain reads the same profile on its own, so the user and password checked
        // below are the ones the wizard saved.
        assertTrue(domain.load());
        assertEquals("sa", domain.getUsername());
        assertEquals("secret", domain.getPassword());
    }

    /** The top level's properties switch the plug-in's SQL logging on. */
    @Test
    public void propertiesSetLogSQL() throws Exception
    {
        TopContainer top = (TopContainer)_console.getRootContainer();
        assertFalse(PluginSupport.logSQL());
        // getDialog is called as soon as runCommand returns, so the command must have built the
        // properties dialog by then.
        _console.runCommand(107, top);
        final ConsoleDialogSupport props =
            (ConsoleDialogSupport)PluginSupport.getDialog(TopLevelProp.class, top.getName()).getDialogSupport();
        final TopPropGeneralPanel panel = (TopPropGeneralPanel)props.getPages()[0].getJPanel();
        assertEquals(PluginSupport.getPlugin().getVersionString(), panel.txt_version.getText());
        // Swing components are touched only on the event thread; invokeAndWait also makes sure the
        // click has happened before OK is pressed.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                panel.chk_logSQL.doClick();
            }
        });
        // The new value reaches PluginSupport only when OK is pressed, which is why logSQL is
        // still false above and true below.
        press(props, ConsoleDialogSupport.OK);
        assertTrue(props.isClosed());
        assertTrue(PluginSupport.logSQL());
    }

    /**
     * A running background thread is listed by Background Processes, and closing asks first
     * while it runs; answering other than Yes keeps the console open.
     */
    @Test
    public void shutdownAsksWhileBackgroundThreadRuns() throws Exception
    {
        // The latch keeps the thread's run method waiting, so the thread is still running while
        // the list is read and the first close is tried.
        final CountDownLatch done = new CountDownLatch(1);
        BkgndThread thread = new BkgndThread("work", "env1", false)
        {
            // Left empty, so ending the thread shows no dialog that would block the test.
            protected void displayMessageDialog()
            {
            }

            public void run()
            {
                try
                {
                    done.await();
                }
                catch (InterruptedException e)
                {
                    // ends
                }
                close();
            }
        };
        thread.start();

        // the Background Processes item of the context menu lists it
        TopContainer top = (TopContainer)_console.getRootContainer();
        final JPopupMenu menu = _console.getContextMenu(top);
        final String processes = BundleManager.getString("RSMProviderRes", "MENU_TEXT_PROCESSES");
        // The menu is searched by the item's text from the resource bundle, so the test does not
        // depend on the item's position.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                for (Component c : menu.getComponents())
                    if (c instanceof JMenuItem && processes.equals(((JMenuItem)c).getText()))
                        ((JMenuItem)c).doClick();
            }
        });
        BaseController list = PluginSupport.getDialog(BkgndThreadListDlg.class);
        BkgndThreadListPanel panel =
            (BkgndThreadListPanel)((ConsoleDialogSupport)list.getDialogSupport()).getPages()[0].getJPanel();
        assertEquals(1, panel.tbl_threads.getRowCount());
        assertEquals("work", panel.tbl_threads.getValueAt(0, 0));

        // The closer has to start before close, since the question box is modal and close does not
        // return until the box goes away.
        closeMessageBoxLater();
        // Disposing the box gives no Yes answer, so close returns false and the console stays
        // open.
        assertFalse(_console.close());

        // Releasing the latch lets run call close and end; join waits for that, so the second
        // close finds no running thread.
        done.countDown();
        thread.join();
        assertTrue(_console.close());
        // The console is already closed, so tearDown must skip it.
        _console = null;
    }

    /** Runs the Add Domain command of the top level and fills in the wizard's pages. */
    private void addEnvironment(SCContainer4 top, String name, String user, String password) throws Exception
    {
        // The name goes on the first page and the login on the second, with the password typed
        // twice to match the confirm field; Finish is pressed only after the second Next.
        ConsoleDialogSupport wizard = openWizard(top);
        setText(((EnvWizNamePanel)wizard.getPages()[0].getJPanel()).fld_domainName, name);
        press(wizard, ConsoleDialogSupport.NEXT);
        EnvWizUserPanel userPanel = (EnvWizUserPanel)wizard.getPages()[1].getJPanel();
        setText(userPanel.fld_username, user);
        setText(userPanel.fld_password, password);
        setText(userPanel.fld_confirmPwd, password);
        press(wizard, ConsoleDialogSupport.NEXT);
        press(wizard, ConsoleDialogSupport.FINISH);
        assertTrue(wizard.isClosed());
    }

    /**
     * Add Domain opens the wizard as a dialog that PluginSupport keeps track of, so the test can
     * find it by class without searching windows.
     */
    private ConsoleDialogSupport openWizard(SCContainer4 top)
    {
        _console.runCommand(TopContainer.CMD_ADD_DOMAIN, top);
        BaseController wizard = PluginSupport.getDialog(AddEnvWizard.class);
        assertNotNull(wizard);
        return (ConsoleDialogSupport)wizard.getDialogSupport();
    }

    /**
     * setText runs on the event thread and the caller waits, so the field holds the text before
     * the next button press.
     */
    private static void setText(final javax.swing.text.JTextComponent field, final String text) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                field.setText(text);
            }
        });
    }

    /** Closes the next message box shown (a modal JOptionPane) from another thread. */
    private static void closeMessageBoxLater()
    {
        // Looks for a shown question box every 100 ms, up to 100 times (about 10 s), and stops
        // after disposing the first one it finds.
        Thread closer = new Thread()
        {
            public void run()
            {
                for (int i = 0; i < 100; i++)
                {
                    for (Window w : Window.getWindows())
                    {
                        // A JOptionPane shown as a dialog is the first component of the dialog's
                        // content pane, which is how message boxes are told apart from other
                        // dialogs.
                        if (w instanceof JDialog && w.isShowing()
                            && ((JDialog)w).getContentPane().getComponentCount() > 0
                            && ((JDialog)w).getContentPane().getComponent(0) instanceof JOptionPane)
                        {
                            // Disposing closes the box without choosing an option, which close
                            // treats as an answer other than Yes.
                            w.dispose();
                            return;
                        }
                    }
                    try
                    {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                }
            }
        };
        // As a daemon the closer cannot keep the JVM alive if no box ever shows.
        closer.setDaemon(true);
        closer.start();
    }
}
