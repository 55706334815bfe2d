package com.sybase.rsmplugin.components.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.BaseAddItem;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.DeleteItemsPanel;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.rsmplugin.components.rms.RMSContainer;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSConnAttributes;
import com.sybase.rsmplugin.util.ScriptEditorTest;
import com.sybase.ua.services.Agent;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 14 from the console: an RMS domain watching a replication server; the server's Events tab
 * offers the add event items, its wizard adds a trigger through the RMS, the tab and the RMS's
 * Events tab list it with its details, and Delete drops it. Needs a display (xvfb-run).
 */
public class EventsTest
{
    private static StandinFixture _fx;
    private static RMSContainer _rms;

    @BeforeClass
    public static void setUp() throws Exception
    {
        _fx = new StandinFixture(new String[][] {
            {"V_ASE", "type=ASE databases=pdb,adb,bdb"}, {"V_RS", "type=RS rssd=V_ASE.V_RS_RSSD"}, {"V_RMS", "type=RMS rmi=" + StandinFixture.freePort()}});
        _fx.startConsole();
        // the domain as the Add Domain wizard leaves it in the profile, watching the RS
        RMSDomain saved = new RMSDomain("V_RMS");
        saved.connect(attributes(new ConnAttributes(), "V_RMS", ConnAttributes.RMS_SERVER), false);
        saved.save();
        RSConnAttributes rs = (RSConnAttributes)attributes(new RSConnAttributes(), "V_RS", ConnAttributes.RS_SERVER);
        rs.setRSSD(attributes(new ConnAttributes(), "V_ASE", ConnAttributes.ASE_SERVER));
        saved.addServer(rs);
        _fx.console.close();
        _fx.startConsole();
        _rms = (RMSContainer)_fx.console.findItem(_fx.console.getRootContainer(), "V_RMS");
        RMSDomain domain = new RMSDomain("V_RMS");
        domain.connect(StandinFixture.USER, StandinFixture.PASSWORD, true);
        _rms.getRMS().connect(domain);
        _fx.console.openContainer(_rms);
    }

    @AfterClass
    public static void tearDown()
    {
        StandinFixture.answerQuestions();
        if (_fx != null)
            _fx.close();
    }

    /**
     * Add server event on the replication server's Events tab: the wizard's trigger is listed
     * there and on the RMS's Events tab with its details, and Delete drops it.
     */
    @Test
    public void addedServerEventIsListedWithItsDetailsAndDropped() throws Exception
    {
        List<SCItem> items = events(rs());
        assertEquals(2, items.size());
        assertTrue(items.get(0) instanceof BaseAddItem && items.get(1) instanceof BaseAddItem);

        _fx.console.runCommand(100, items.get(0));
        BaseController wizard = PluginSupport.getDialog(AddEventWiz.class);
        assertNotNull(wizard);
        final ConsoleDialogSupport ds = (ConsoleDialogSupport)wizard.getDialogSupport();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                AddEventWizServerPanel panel = (AddEventWizServerPanel)ds.getPages()[0].getJPanel();
                panel.cbx_statusChange.setSelectedItem("down");
                panel.spin_wait.setValue(30);
                panel.fld_script.setText("/opt/page_dba.sh");
                ds.pressButton(ConsoleDialogSupport.OK);
            }
        });
        assertTrue(ds.isClosed());

        items = events(rs());
        assertEquals(3, items.size());
        assertEquals(List.of("status", "Replication Server", "V_RS", "", "", "down", "30", "No", "/opt/page_dba.sh"),
            columns(items.get(2)));
        // the RMS lists the events of all its servers, with no add items
        items = events(_rms);
        assertEquals(1, items.size());
        assertEquals("status.V_RS.down", items.get(0).getName());

        Thread command = _fx.runInBackground(106, items.get(0));
        final DeleteItemsPanel confirm = StandinFixture.waitFor(DeleteItemsPanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                confirm.btn_yes.doClick();
            }
        });
        command.join(10000);
        assertEquals(0, events(_rms).size());
        assertEquals(2, events(rs()).size());
    }

    /**
     * Add component event: the wizard lists the replication server's connections from the RMS;
     * the event is listed under the connection's name.
     */
    @Test
    public void componentEventListsTheServersConnections() throws Exception
    {
        java.sql.Connection c = _fx.connect("V_RS");
        c.createStatement().execute("create connection to V_ASE.pdb set error class rs_sqlserver_error_class "
            + "set function string class rs_sqlserver_function_class set username pdb_maint set password pw");
        c.close();

        _fx.console.runCommand(100, events(rs()).get(1));
        final ConsoleDialogSupport ds = (ConsoleDialogSupport)PluginSupport.getDialog(AddEventWiz.class).getDialogSupport();
        final List<String> names = new ArrayList<String>();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                AddEventWizServerPanel panel = (AddEventWizServerPanel)ds.getPages()[0].getJPanel();
                for (int i = 0; i < panel.cbx_componentName.getItemCount(); i++)
                    names.add(String.valueOf(panel.cbx_componentName.getItemAt(i)));
                panel.cbx_statusChange.setSelectedItem("suspended");
                panel.fld_script.setText("/opt/restart.sh");
                ds.pressButton(ConsoleDialogSupport.OK);
            }
        });
        assertEquals(List.of("V_ASE.pdb"), names);
        assertTrue(ds.isClosed());

        EventDetailItem event = null;
        for (SCItem item : events(rs()))
            if (item.getName().equals("status.V_RS.V_ASE.pdb.suspended"))
                event = (EventDetailItem)item;
        assertNotNull(event);
        assertEquals(List.of("status", "Replication Server", "V_RS", "connection", "V_ASE.pdb", "suspended", "0", "No",
            "/opt/restart.sh"), columns(event));
        event.deleteEvent();
    }

    /**
     * Add component event for "all" that the RMS refuses, then OK again for one connection: the
     * event is made for that connection only.
     */
    @Test
    public void componentEventAfterRefusedAllIsMadeForTheChosenConnectionOnly() throws Exception
    {
        _fx.createConnections("V_RS", "V_ASE", "adb", "bdb");
        _fx.console.runCommand(100, events(rs()).get(1));
        final ConsoleDialogSupport ds = (ConsoleDialogSupport)PluginSupport.getDialog(AddEventWiz.class).getDialogSupport();
        final AddEventWizServerPanel panel = (AddEventWizServerPanel)ds.getPages()[0].getJPanel();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                panel.cbx_componentName.setSelectedIndex(0);
                panel.cbx_statusChange.setSelectedItem("suspended");
                // longer than the RMS keeps
                panel.fld_script.setText("/opt/" + "x".repeat(4000));
            }
        });
        Thread answers = StandinFixture.answerQuestions();
        StandinFixture.pressInBackground(ds, ConsoleDialogSupport.OK).join(20000);
        answers.interrupt();
        assertFalse(ds.isClosed());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                panel.cbx_componentName.setSelectedItem("V_ASE.adb");
                panel.fld_script.setText("/opt/restart.sh");
                ds.pressButton(ConsoleDialogSupport.OK);
            }
        });
        assertTrue(ds.isClosed());

        List<String> made = new ArrayList<String>();
        for (SCItem item : events(rs()))
            if (item instanceof EventDetailItem)
            {
                made.add(item.getName());
                ((EventDetailItem)item).deleteEvent();
            }
        java.sql.Connection c = _fx.connect("V_RS");
        c.createStatement().execute("drop connection to V_ASE.adb");
        c.createStatement().execute("drop connection to V_ASE.bdb");
        c.close();
        assertEquals(List.of("status.V_RS.V_ASE.adb.suspended"), made);
    }

    /**
     * A trigger the RMS fires reaches the plug-in through the callback services (TriggerService)
     * and shows in the event list with the script it ran.
     */
    @Test
    public void firedTriggerShowsInTheEventList() throws Exception
    {
        Agent.fireTrigger("V_RS", ConnAttributes.RS_SERVER, "", "", "status", "down", 0, "/opt/page_dba.sh", null);
        Vector row = ScriptEditorTest.event(_fx, "V_RS (status)");
        assertEquals("down", row.get(2));
        assertEquals("V_RMS", row.get(3));
        assertEquals(BundleManager.getString("StatusMonitorRes", "TRIGGER_EXECUTION_MSG", "/opt/page_dba.sh"), row.get(4));
    }

    /** The replication server's folder (a refresh of the domain makes it anew). */
    private static SCContainer4 rs()
    {
        _fx.console.openContainer(_rms);
        return (RepServerContainer)_fx.console.findItem(_rms, "V_RS");
    }

    /**
     * Opens the container as a click does (after a click on the top level, so that its tabs are
     * read anew) and returns the items of its Events tab.
     */
    private static List<SCItem> events(SCContainer4 container)
    {
        _fx.console.openContainer(_fx.console.getRootContainer());
        _fx.console.openContainer(container);
        for (Object p : _fx.console.getDetailsPanels())
        {
            SCViewerDetailsPanel2 panel = (SCViewerDetailsPanel2)p;
            if (panel.getSCDetailsContainer() instanceof EventDetailContainer)
            {
                List<SCItem> items = new ArrayList<SCItem>();
                for (Object o : panel.getItems())
                    items.add((SCItem)o);
                return items;
            }
        }
        throw new AssertionError("No Events tab");
    }

    private static List<String> columns(SCItem item)
    {
        List<String> cells = new ArrayList<String>();
        for (int i = 0; i < 9; i++)
            cells.add(item.getDisplayName(i));
        return cells;
    }

    private static ConnAttributes attributes(ConnAttributes att, String server, String type)
    {
        att.setServer(server);
        att.setType(type);
        att.setUser(StandinFixture.USER);
        att.setPassword(StandinFixture.PASSWORD);
        return att;
    }
}
