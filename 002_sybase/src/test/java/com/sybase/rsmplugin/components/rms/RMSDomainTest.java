package com.sybase.rsmplugin.components.rms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCLogEntry;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.CommPanel;
import com.sybase.rsmplugin.components.ConfigPanel;
import com.sybase.rsmplugin.components.ase.ASEContainer;
import com.sybase.rsmplugin.components.remoterms.RemoteRMSContainer;
import com.sybase.rsmplugin.components.remoterms.RemoteRMSProp;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.util.ScriptEditorTest;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An RMS domain from the console: the stand-in RMS watches a replication server, a data server
 * and a second (remote) RMS; the domain saved in the profile is listed at the top level,
 * connected through its reconnect dialog, lists its servers and shows its properties; a trigger
 * it stores fires into the event list.
 * Needs a display (xvfb-run).
 */
public class RMSDomainTest
{
    private static StandinFixture _fx;
    private static RMSContainer _rms;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // console and agent share this JVM: callbacks on loopback
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        int rmiPort = StandinFixture.freePort();
        _fx = new StandinFixture(new String[][] {
            {"M_ASE", "type=ASE databases=pdb"},
            {"M_RS", "type=RS rssd=M_ASE.M_RS_RSSD"},
            {"M_RMS", "type=RMS rmi=" + rmiPort + " poll=200"},
            {"M_RMS2", "type=RMS"}});
        _rms = _fx.connectRMS("M_RMS", "M_RS", "M_ASE", "M_RMS2");
    }

    @AfterClass
    public static void tearDown()
    {
        if (_fx != null)
            _fx.close();
    }

    /** Connect through the reconnect dialog, then the folder lists the servers the RMS watches. */
    @Test
    public void connectListsServers() throws Exception
    {
        assertTrue(_rms.getRMS().isConnected());
        assertTrue(PluginSupport.getDomain("M_RMS") instanceof RMSDomain);
        assertEquals(BundleManager.getString("DomainRes", "ACTIVE_STATE"), _rms.getDisplayName(1));

        List items = _fx.console.openContainer(_rms);
        RepServerContainer rs = (RepServerContainer)_fx.console.findItem(_rms, "M_RS");
        assertTrue(_fx.console.findItem(_rms, "M_ASE") instanceof ASEContainer);
        RemoteRMSContainer remote = (RemoteRMSContainer)_fx.console.findItem(_rms, "M_RMS2");
        assertEquals(BundleManager.getString("RemoteRMSRes", "ACTIVE_STATE"), remote.getDisplayName(1));
        // the add item and the three servers: the RMS is no remote RMS of itself
        assertEquals(4, items.size());

        // a server the RMS controls offers no quiesce, resume all, upgrade or backup
        JPopupMenu menu = _fx.console.getContextMenu(rs);
        for (Component c : menu.getComponents())
            if (c instanceof JMenuItem)
                assertNotEquals(BundleManager.getString("RepServerRes", "MENU_QUIESCE"), ((JMenuItem)c).getText());
    }

    /**
     * Properties: the general page shows the RMS's version; on the communication page a wrong
     * password is refused (the dialog stays open), the right one with an address is kept.
     */
    @Test
    public void propertiesCheckTheNewLogin() throws Exception
    {
        _fx.console.runCommand(107, _rms);
        final ConsoleDialogSupport props =
            (ConsoleDialogSupport)PluginSupport.getDialog(RMSProp.class, "M_RMS").getDialogSupport();
        RMSPropGeneralPanel general = (RMSPropGeneralPanel)props.getPages()[0].getJPanel();
        assertTrue(general.fld_version.getText().startsWith("Replication Monitoring Services/"));

        final RMSPropCommPanel comm = (RMSPropCommPanel)props.getPages()[1].getJPanel();
        Thread answerer = StandinFixture.answerQuestions();
        try
        {
            StandinFixture.onEdt(new Runnable()
            {
                public void run()
                {
                    comm.fld_password.setText("wrong");
                    props.pressButton(ConsoleDialogSupport.OK);
                }
            });
            assertFalse(props.isClosed());
            StandinFixture.onEdt(new Runnable()
            {
                public void run()
                {
                    comm.fld_password.setText(StandinFixture.PASSWORD);
                    comm.fld_host.setText("127.0.0.1");
                    comm.fld_port.setText(String.valueOf(_fx.ports.get("M_RMS")));
                    props.pressButton(ConsoleDialogSupport.OK);
                }
            });
        }
        finally
        {
            answerer.interrupt();
        }
        assertTrue(props.isClosed());
        RMSDomain domain = new RMSDomain("M_RMS");
        assertTrue(domain.load());
        assertEquals(String.valueOf(_fx.ports.get("M_RMS")), domain.getRMSServer().getPort());
    }

    /** The configuration page's status of a parameter that needs a restart (the RMI port) is Yes. */
    @Test
    public void configurationShowsRestartStatus() throws Exception
    {
        _fx.console.runCommand(107, _rms);
        ConsoleDialogSupport props =
            (ConsoleDialogSupport)PluginSupport.getDialog(RMSProp.class, "M_RMS").getDialogSupport();
        final ConfigPanel config = (ConfigPanel)props.getPages()[2].getJPanel();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                for (int i = 0; i < config.tbl_parameters.getRowCount(); i++)
                    if ("rmi_port".equals(config.tbl_parameters.getValueAt(i, 0)))
                        config.tbl_parameters.setRowSelectionInterval(i, i);
            }
        });
        String status = config.fld_restart.getText();
        StandinFixture.press(props, ConsoleDialogSupport.CANCEL);
        assertEquals(BundleManager.getString("ComponentRes", "DISP_YES_TEXT"), status);
    }

    /**
     * Holding the up arrow of the remote RMS's monitoring interval steps the value on the event
     * thread, where the dialog's listeners expect it.
     */
    @Test
    public void intervalArrowStepsOnTheEventThread() throws Exception
    {
        _fx.console.openContainer(_rms);
        _fx.console.runCommand(107, _fx.console.findItem(_rms, "M_RMS2"));
        ConsoleDialogSupport props =
            (ConsoleDialogSupport)PluginSupport.getDialog(RemoteRMSProp.class, "M_RMS2").getDialogSupport();
        final ASASpinBox spin = ((CommPanel)props.getPages()[1].getJPanel()).spn_interval;
        final List<Boolean> onEdt = new Vector<Boolean>();
        spin.addSpinBoxChangeListener(new ASASpinBoxChangeListener()
        {
            public void valueChanged(ASASpinBoxChangeEvent e)
            {
                onEdt.add(SwingUtilities.isEventDispatchThread());
            }
        });
        final Component arrows = ((BorderLayout)spin.getLayout()).getLayoutComponent(BorderLayout.EAST);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                JTabbedPane tabs = (JTabbedPane)SwingUtilities.getAncestorOfClass(JTabbedPane.class, spin);
                tabs.setSelectedIndex(1);
                tabs.validate();
                arrows.dispatchEvent(new MouseEvent(arrows, MouseEvent.MOUSE_MOVED, 0, 0, 2, 1, 0, false));
                arrows.dispatchEvent(new MouseEvent(arrows, MouseEvent.MOUSE_PRESSED, 0,
                    MouseEvent.BUTTON1_DOWN_MASK, 2, 1, 1, false, MouseEvent.BUTTON1));
            }
        });
        for (int i = 0; i < 50 && onEdt.isEmpty(); i++)
            Thread.sleep(100);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                arrows.dispatchEvent(new MouseEvent(arrows, MouseEvent.MOUSE_RELEASED, 0, 0, 2, 1, 1, false,
                    MouseEvent.BUTTON1));
            }
        });
        StandinFixture.press(props, ConsoleDialogSupport.CANCEL);
        assertFalse(onEdt.isEmpty());
        assertFalse(onEdt.contains(Boolean.FALSE));
    }

    /**
     * A server event trigger, stored as the Add Event wizard's finish does, fires once its server
     * has been in the trigger's state for the wait time: the RMS's message reaches the event list
     * through the callback services and names the script, as do the Log window's details.
     */
    @Test
    public void triggerFiresIntoTheEventList() throws Exception
    {
        PluginSupport.getSemanticFactory("M_RMS").getRMSEventSO("status", ConnAttributes.RS_SERVER, "M_RS", "", "",
            "", 0, "active", 1, false, "/opt/notify.sh").create();
        Vector row = ScriptEditorTest.event(_fx, "M_RS (status)");
        assertEquals("active", row.get(2));
        assertEquals(BundleManager.getString("StatusMonitorRes", "TRIGGER_EXECUTION_MSG", "/opt/notify.sh"), row.get(4));
        // the Log window's details put the script under Script
        StandinFixture.flushEdt();
        boolean logged = false;
        for (Object entry : new ArrayList(_fx.console.getLog()))
            logged |= String.valueOf(((SCLogEntry)entry).getDetails()).contains("\nScript: /opt/notify.sh\n");
        assertTrue(logged);
    }
}
