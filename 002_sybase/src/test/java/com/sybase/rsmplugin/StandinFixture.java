package com.sybase.rsmplugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCItem;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.CmdSummaryPanel;
import com.sybase.rsmplugin.components.DeleteItemsPanel;
import com.sybase.rsmplugin.components.connection.SuspendDlgPanel;
import com.sybase.rsmplugin.components.domain.ReconnectPanel;
import com.sybase.rsmplugin.components.environment.EnvContainer;
import com.sybase.rsmplugin.components.rms.RMSContainer;
import com.sybase.rsmplugin.components.toplevel.TopContainer;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSConnAttributes;
import com.sybase.rsmplugin.sql.ServerInterfaces;
import com.sybase.standin.server.ServerSpec;
import com.sybase.standin.server.StandinServer;
import com.sybase.standin.server.StandinServers;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test fixture: stand-in servers on free loopback ports, named in a temporary interfaces file that
 * the plug-in reads (-Dinterfaces.file), the plug-in's scripts folder, and the console with the
 * provider on a temporary profile.
 * <p>
 * Use (one fixture per test class, in @BeforeClass; close() in @AfterClass):
 * <pre>
 * fx = new StandinFixture(new String[][] {{"E_ASE", "type=ASE databases=pdb"},
 *     {"E_RS", "type=RS rssd=E_ASE.E_RS_RSSD"}, {"E_RA", "type=RA"}});
 * fx.startConsole();
 * EnvContainer env = fx.addEnvironment("env1", "E_ASE", "E_RS", "E_RA");
 * </pre>
 * {@link #addEnvironment} adds a connected environment (user sa / password sybase, saved in the
 * profile and registered with the plug-in, as the Add Domain wizard's finish does) and adds each
 * named (running) stand-in server to it the way the Add Server wizard's finish does (EnvDomain.addServer,
 * then PluginSupport.refreshDomain): host and port come from the interfaces file, the type from
 * the server's "#standin type=..."; a replication server gets its RSSD from "rssd=SERVER.DB". The
 * question whether to install the rmp procedures in the RSSD is answered Yes. It returns the
 * environment's container, listed under the top level and opened, its server items built.
 * <p>
 * For modal dialogs: {@link #runInBackground} runs a console command that opens one (it returns
 * when the dialog closes), {@link #waitFor} finds a panel of a showing dialog, {@link #onEdt}
 * fills in its fields, {@link #click} presses a button by its text. For the plug-in's dialogs:
 * {@link #dialog} waits for one, {@link #press} and {@link #pressInBackground} press its buttons,
 * {@link #closeSummary} closes the command summary a Finish shows, {@link #confirmDelete} answers
 * the delete dialog. {@link #connectRMS} connects an RMS domain from the console's login.
 */
public class StandinFixture
{
    public static final String USER = "sa";
    public static final String PASSWORD = "sybase";

    public final File dir;
    public final Map<String, Integer> ports = new HashMap<String, Integer>();
    public Console console;
    private List<StandinServer> _servers;

    /**
     * @param servers pairs of server name and its "#standin" settings (type=..., rssd=...,
     *                databases=...), or null settings for a name with no server behind its port
     */
    public StandinFixture(String[][] servers) throws Exception
    {
        // Each fixture gets its own temporary directory for the interfaces file and the profile.
        dir = Files.createTempDirectory("rsm").toFile();
        File interfaces = new File(dir, "interfaces");
        FileWriter out = new FileWriter(interfaces);
        for (String[] s : servers)
        {
            // Every name gets its own port, including a name with null settings, which leaves no
            // server behind its port.
            int port = freePort();
            ports.put(s[0], port);
            if (s[1] != null)
                out.write("#standin " + s[1] + " user=" + USER + " password=" + PASSWORD + "\n");
            out.write(s[0] + "\n\tmaster tcp ether 127.0.0.1 " + port + "\n\tquery tcp ether 127.0.0.1 " + port + "\n\n");
        }
        out.close();
        // The servers are started from the file just written, before the plug-in reads it.
        _servers = StandinServers.start(interfaces);
        System.setProperty("interfaces.file", interfaces.getPath());
        // The scripts directory is taken relative to the working directory. RMEnv.getRMScriptsDir
        // prefers this property to SYBROOT and SYBASE.
        System.setProperty("rm.scripts.dir", new File("scripts").getAbsolutePath());
        System.setProperty("console.profile", new File(dir, "profile.properties").getPath());
    }

    /** Starts the console with the plug-in's provider. */
    public Console startConsole() throws Exception
    {
        console = Console.start("com.sybase.rsmplugin.RSMProvider");
        return console;
    }

    /**
     * Adds a connected environment holding the given stand-in servers (see the class comment) and
     * returns its container, opened. Needs startConsole() first.
     */
    public EnvContainer addEnvironment(final String name, final String... servers) throws Exception
    {
        final TopContainer top = (TopContainer)console.getRootContainer();
        // Exceptions thrown on the event thread are kept here and rethrown on the test thread, so
        // the test fails with the original cause.
        final Exception[] failure = new Exception[1];
        // Registering and refreshing ask whether to install the rmp procedures. Without the
        // answerer, that modal box would block the event thread.
        Thread answerer = answerQuestions();
        try
        {
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        // as AddEnvWizard.onWizardFinish
                        EnvDomain domain = new EnvDomain(name);
                        domain.setUsername(USER);
                        domain.setPassword(PASSWORD);
                        domain.save();
                        PluginSupport.registerDomain(domain);
                        domain.refreshStatus();
                        top.refresh();
                    }
                    catch (Exception e)
                    {
                        failure[0] = e;
                    }
                }
            });
            if (failure[0] != null)
                throw failure[0];
            final EnvContainer container = (EnvContainer)console.findItem(top, name);
            console.openContainer(container);
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        // as the Add Server wizard's finish (EnvContainer.CMD_ADD_SERVER)
                        EnvDomain domain = container.getEnvironment().getDomain();
                        // All the servers are added first, and the domain is refreshed once at the
                        // end.
                        for (String server : servers)
                            domain.addServer(attributes(server));
                        PluginSupport.refreshDomain(container);
                    }
                    catch (Exception e)
                    {
                        failure[0] = e;
                    }
                }
            });
            if (failure[0] != null)
                throw failure[0];
            // The container is opened again after the refresh, so the returned container holds its
            // server items.
            console.openContainer(container);
            return container;
        }
        finally
        {
            // Interrupting in finally stops the answerer even when adding fails.
            answerer.interrupt();
        }
    }

    /** The connection attributes the Add Server wizard builds for a stand-in server. */
    public ConnAttributes attributes(String server) throws Exception
    {
        ServerSpec spec = spec(server);
        // The type is upper-cased, so "ase" and "ASE" give the same result.
        String type = spec.type.toUpperCase();
        ConnAttributes ca;
        if (type.equals("RS"))
        {
            ca = new RSConnAttributes();
            // The RSSD server is the part of "rssd=SERVER.DB" before the first dot. For example,
            // "E_ASE.E_RS_RSSD" gives the attributes of E_ASE, built by a recursive call.
            String rssd = spec.get("rssd", "");
            ((RSConnAttributes)ca).setRSSD(attributes(rssd.substring(0, rssd.indexOf('.'))));
        }
        else
            ca = new ConnAttributes();
        // Any type not listed here becomes an RMS server.
        ca.setType(type.equals("ASE") ? ConnAttributes.ASE_SERVER
            : type.equals("RS") ? ConnAttributes.RS_SERVER
            : type.equals("RA") ? ConnAttributes.RA_SERVER
            : type.equals("MRA") ? ConnAttributes.MRA_SERVER
            : type.equals("DC") ? ConnAttributes.DC_SERVER
            : ConnAttributes.RMS_SERVER);
        ServerInterfaces srvIf = new ServerInterfaces();
        ca.setServer(server);
        // Host and port are read back from the interfaces file the constructor wrote.
        ca.setHost(srvIf.getHostName(server));
        ca.setPort(srvIf.getPortNumber(server));
        ca.setSaveAddress(false);
        ca.setUser(spec.user());
        ca.setPassword(spec.password());
        return ca;
    }

    private static ServerSpec spec(String server)
    {
        for (ServerSpec spec : StandinServers.specs())
            if (spec.name.equals(server))
                return spec;
        // An unknown name fails at once, not later at connect time.
        throw new IllegalArgumentException("No stand-in server " + server);
    }

    /**
     * Answers Yes to every question box (a modal JOptionPane) shown until the returned thread is
     * interrupted. A box is answered from the second time it is seen on, once it has surely been
     * shown: an answer given while a modal dialog is still being shown can be lost, and the box
     * then waits for ever.
     */
    public static Thread answerQuestions()
    {
        return answerQuestions(null);
    }

    /** As answerQuestions(), and adds the text of each box seen to messages. */
    public static Thread answerQuestions(final List<String> messages)
    {
        Thread answerer = new Thread()
        {
            public void run()
            {
                // Weak keys let panes of closed dialogs drop out of the set.
                Set<JOptionPane> seen = Collections.newSetFromMap(new WeakHashMap<JOptionPane, Boolean>());
                while (!isInterrupted())
                {
                    for (Window w : Window.getWindows())
                    {
                        if (w instanceof JDialog && w.isShowing()
                            && ((JDialog)w).getContentPane().getComponentCount() > 0
                            && ((JDialog)w).getContentPane().getComponent(0) instanceof JOptionPane)
                        {
                            final JOptionPane pane = (JOptionPane)((JDialog)w).getContentPane().getComponent(0);
                            // The first sighting only records the box. It is answered on a later
                            // round, at least 100 ms on, once it has surely been shown.
                            if (seen.add(pane))
                            {
                                if (messages != null)
                                    messages.add(String.valueOf(pane.getMessage()));
                                continue;
                            }
                            // The answer is set on the event thread, which owns the pane.
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    Object[] options = pane.getOptions();
                                    // With custom options the first one is taken as Yes. Without
                                    // them the standard YES_OPTION is used.
                                    pane.setValue(options != null ? options[0] : Integer.valueOf(JOptionPane.YES_OPTION));
                                }
                            });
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
        // As a daemon, an answerer that is never interrupted does not keep the JVM alive.
        answerer.setDaemon(true);
        answerer.start();
        return answerer;
    }

    /** Runs the console command in a new thread (a modal dialog blocks it); join it afterwards. */
    public Thread runInBackground(final int commandId, final SCItem... items)
    {
        Thread t = new Thread()
        {
            public void run()
            {
                console.runCommand(commandId, items);
            }
        };
        // As a daemon, a command still blocked at the end of the run does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Waits (up to 20 s) for a component of that class in a showing window, and returns it. */
    public static <T extends Component> T waitFor(Class<T> type) throws Exception
    {
        // The wait is 200 rounds of 100 ms, about 20 s.
        for (int i = 0; i < 200; i++)
        {
            for (Window w : Window.getWindows())
            {
                if (w.isShowing())
                {
                    T found = find(w, type);
                    if (found != null)
                        return found;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No " + type.getName() + " shown");
    }

    private static <T extends Component> T find(Component c, Class<T> type)
    {
        // Only showing components count, so hidden pages and closed dialogs are skipped.
        if (type.isInstance(c) && c.isShowing())
            return type.cast(c);
        if (c instanceof Container)
        {
            for (Component child : ((Container)c).getComponents())
            {
                T found = find(child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Presses the button with that text in the window of the component (on the event thread). */
    public static void click(Component inWindow, final String text) throws Exception
    {
        final Window w = SwingUtilities.getWindowAncestor(inWindow);
        onEdt(new Runnable()
        {
            public void run()
            {
                AbstractButton b = findButton(w, text);
                if (b == null)
                    throw new AssertionError("No button " + text);
                // Zero press time clicks without the pressed-look delay.
                b.doClick(0);
            }
        });
    }

    private static AbstractButton findButton(Component c, String text)
    {
        if (c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()) && c.isShowing())
            return (AbstractButton)c;
        if (c instanceof Container)
        {
            for (Component child : ((Container)c).getComponents())
            {
                AbstractButton found = findButton(child, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Runs it on the event thread and waits (later events it queued run first when waited for). */
    public static void onEdt(Runnable r) throws Exception
    {
        // invokeAndWait throws when called on the event thread itself, so callers must run on
        // another thread.
        SwingUtilities.invokeAndWait(r);
    }

    /** Refreshes the item's domain on the event thread, as a console command does. */
    public static void refreshDomain(final BaseItem item) throws Exception
    {
        onEdt(new Runnable()
        {
            public void run()
            {
                PluginSupport.refreshDomain(item);
            }
        });
    }

    /** Lets the events queued on the event thread so far run (e.g. the refreshes a command queued). */
    public static void flushEdt() throws Exception
    {
        // The empty task runs after everything queued before it, so on return those events have
        // run.
        onEdt(new Runnable()
        {
            public void run()
            {
            }
        });
    }

    /** Presses the dialog's button (on the event thread). */
    public static void press(final ConsoleDialogSupport dialog, final int button) throws Exception
    {
        onEdt(new Runnable()
        {
            public void run()
            {
                dialog.pressButton(button);
            }
        });
    }

    /** Presses the dialog's button in a new thread (a modal dialog it opens blocks it); join it afterwards. */
    public static Thread pressInBackground(final ConsoleDialogSupport dialog, final int button)
    {
        Thread t = new Thread()
        {
            public void run()
            {
                try
                {
                    press(dialog, button);
                }
                catch (Exception e)
                {
                    // The failure ends only this thread. It does not fail the test unless the test
                    // checks for it.
                    throw new RuntimeException(e);
                }
            }
        };
        t.start();
        return t;
    }

    /** Waits (up to 10 s) for the showing dialog of that class (for the item of that name, unless null). */
    public static ConsoleDialogSupport dialog(Class<?> type, String item) throws Exception
    {
        // The wait is 100 rounds of 100 ms, about 10 s.
        for (int i = 0; i < 100; i++)
        {
            BaseController c = item == null ? PluginSupport.getDialog(type) : PluginSupport.getDialog(type, item);
            // A controller that is registered but not yet showing does not count.
            if (c != null && c.getJDialog() != null && c.getJDialog().isShowing())
                return (ConsoleDialogSupport)c.getDialogSupport();
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getName());
    }

    /**
     * Closes the command summary that the thread (a wizard's Finish) shows, joins the thread (up to
     * 10 s) and returns the summary's lines.
     */
    public static String closeSummary(Thread finish) throws Exception
    {
        final CmdSummaryPanel summary = waitFor(CmdSummaryPanel.class);
        StringBuilder text = new StringBuilder();
        // The lines are read before closing, while the list still holds them.
        for (int i = 0; i < summary.lst_items.getModel().getSize(); i++)
            text.append(summary.lst_items.getModel().getElementAt(i)).append('\n');
        onEdt(new Runnable()
        {
            public void run()
            {
                summary.btn_close.doClick();
            }
        });
        // The join is bounded, and whether the thread ended is not checked.
        finish.join(10000);
        return text.toString();
    }

    /** Presses Yes in the delete dialog the command running in the thread shows, and joins it (up to 10 s). */
    public static void confirmDelete(Thread t) throws Exception
    {
        final DeleteItemsPanel panel = waitFor(DeleteItemsPanel.class);
        onEdt(new Runnable()
        {
            public void run()
            {
                panel.btn_yes.doClick(0);
            }
        });
        t.join(10000);
    }

    /**
     * Creates the stand-in replication server's connections to those databases of the data
     * server, maintained by DB_maint; the first, the primary, with log transfer on.
     */
    public void createConnections(String rs, String ds, String... dbs) throws Exception
    {
        try (Connection c = connect(rs); Statement s = c.createStatement())
        {
            // Only the first database gets log transfer on. For example, "pdb", "rdb" gives
            // pdb_maint with log transfer and rdb_maint without.
            for (String db : dbs)
                s.execute("create connection to " + ds + "." + db + " set error class rs_sqlserver_error_class "
                    + "set function string class rs_sqlserver_function_class set username " + db
                    + "_maint set password pw" + (db.equals(dbs[0]) ? " with log transfer on" : ""));
        }
    }

    /** Suspend from the connection item's menu, its DSI ticked, and OK. */
    public void suspendDSI(SCItem item) throws Exception
    {
        // The command runs in a thread because the suspend dialog is modal.
        Thread t = runInBackground(3007, item);
        final SuspendDlgPanel suspend = waitFor(SuspendDlgPanel.class);
        onEdt(new Runnable()
        {
            public void run()
            {
                suspend.chk_suspendDSI.doClick();
            }
        });
        click(suspend, "OK");
        t.join(10000);
    }

    /** The container at that path of item names below from, once queued refreshes have run. */
    public SCContainer4 path(SCContainer4 from, String... names) throws Exception
    {
        // Flushing first lets the refreshes queued by earlier commands rebuild the items before
        // they are looked up.
        flushEdt();
        for (String name : names)
        {
            from = (SCContainer4)console.findItem(from, name);
            assertNotNull(name, from);
        }
        return from;
    }

    /** A JDBC connection to the stand-in server as USER. */
    public Connection connect(String server) throws Exception
    {
        return DriverManager.getConnection("jdbc:sybase:Tds:127.0.0.1:" + ports.get(server), USER, PASSWORD);
    }

    /** The first value of a query on the RSSD of a stand-in replication server. */
    public static String rssdValue(String rs, String sql) throws Exception
    {
        Connection c = StandinServers.get(rs).h2();
        try
        {
            ResultSet r = c.createStatement().executeQuery(sql);
            // An empty result gives null. The connection is closed in every case.
            return r.next() ? r.getString(1) : null;
        }
        finally
        {
            c.close();
        }
    }

    /**
     * Saves the domain of the stand-in RMS with the servers it is to watch (added by the domain's
     * addServer, as the Add Server wizard's finish does), restarts the console and opens the
     * domain's folder: the console asks for the login in the reconnect dialog, and the domain
     * connects. Returns the domain's container.
     */
    public RMSContainer connectRMS(String rmsName, String... servers) throws Exception
    {
        startConsole();
        RMSDomain domain = new RMSDomain(rmsName);
        // The domain is connected once, so it can be saved and take the servers before the
        // restart.
        domain.connect(attributes(rmsName), false);
        domain.save();
        for (String server : servers)
            domain.addServer(attributes(server));
        // The first console session must close cleanly, so the restart reads the saved profile.
        assertTrue(console.close());

        startConsole();
        final RMSContainer rms = (RMSContainer)console.findItem((SCContainer4)console.getRootContainer(), rmsName);
        assertNotNull(rms);
        assertFalse(rms.getRMS().isConnected());
        // Opening runs in its own thread because the reconnect dialog is modal and blocks it until
        // the login is given.
        Thread open = new Thread()
        {
            public void run()
            {
                console.openContainer(rms);
            }
        };
        open.start();
        final ReconnectPanel login = waitFor(ReconnectPanel.class);
        onEdt(new Runnable()
        {
            public void run()
            {
                login.fld_username.setText(USER);
                login.fld_password.setText(PASSWORD);
                login.btn_ok.doClick(0);
            }
        });
        open.join();
        return rms;
    }

    /** Closes the console (answering Yes to its questions, e.g. about dialogs left open) and stops the servers. */
    public void close()
    {
        if (console != null)
        {
            // Closing can ask questions, such as about dialogs left open. The answerer answers Yes
            // so close does not block.
            Thread answerer = answerQuestions();
            console.close();
            answerer.interrupt();
        }
        StandinServers.stop(_servers);
    }

    /**
     * A random start in 20000–29999 makes two runs on one machine unlikely to pick the same ports.
     */
    private static int _nextPort = 20000 + new java.util.Random().nextInt(10000);

    /** A free port below the ephemeral range, so no other socket of the run takes it meanwhile. */
    public static synchronized int freePort() throws IOException
    {
        // The method is synchronized and the counter is shared, so two fixtures in one JVM never
        // get the same port.
        while (true)
        {
            int port = _nextPort++;
            // The probe socket is closed at once. The port was free only at that moment.
            try (ServerSocket s = new ServerSocket(port))
            {
                return port;
            }
            catch (IOException e)
            {
                // taken: try the next one
            }
        }
    }
}
