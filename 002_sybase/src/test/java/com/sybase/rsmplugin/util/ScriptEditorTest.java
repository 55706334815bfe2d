package com.sybase.rsmplugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.sybase.rsmplugin.StandinFixture.onEdt;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAMultiList;
import com.sybase.central.editor.SCEditorFrame;
import com.sybase.central.editor.WsqlParser;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.environment.EnvContainer;
import com.sybase.rsmplugin.components.rsuser.DomainRSUser;
import com.sybase.rsmplugin.grammar.RclParser;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 12 from the console: the RCL editor of a replication server and the SQL editor of a data
 * server, their Submit action with its server list, the background thread that runs the script
 * batch by batch, and the event it leaves in the event list. Needs a display (xvfb-run).
 */
public class ScriptEditorTest
{
    /** The editor command of RepServerContainer (RCL) and ASEContainer (SQL). */
    private static final int CMD_EDITOR = 3008;

    private static StandinFixture _fx;
    private static EnvContainer _env;

    @BeforeClass
    public static void setUp() throws Exception
    {
        _fx = new StandinFixture(new String[][] {
            {"E_ASE", "type=ASE databases=pdb"}, {"E_RS", "type=RS rssd=E_ASE.E_RS_RSSD"}});
        _fx.startConsole();
        _env = _fx.addEnvironment("env12", "E_ASE", "E_RS");
    }

    @AfterClass
    public static void tearDown()
    {
        // Started before close so that a question shown while closing is answered rather than
        // blocking the teardown.
        StandinFixture.answerQuestions();
        if (_fx != null)
            _fx.close();
    }

    /**
     * The RCL editor opens coloured by the RCL grammar; a second script is appended after a "go";
     * Submit offers the replication servers only and runs each batch there.
     */
    @Test
    public void rclScriptRunsBatchByBatchOnTheChosenReplicationServer() throws Exception
    {
        _fx.console.runCommand(CMD_EDITOR, _fx.console.findItem(_env, "E_RS"));
        SCEditorFrame frame = editor(BundleManager.getString("ProviderRes", "RCL_EDITOR_TITLE"));
        assertTrue(frame.getEditor().getEditorType() instanceof RclParser);
        onEdt(new Runnable()
        {
            public void run()
            {
                RCLEditor.open("create user u12a set password p1");
                RCLEditor.open("create user u12b\n  set password p2");
            }
        });
        // The second open added its script to the same editor after a go line instead of opening
        // another window.
        assertEquals("create user u12a set password p1\ngo\ncreate user u12b\n  set password p2", frame.getText());
        // coloured by the grammar: keywords bold, names plain
        StyledDocument doc = frame.getEditor().getStyledDocument();
        // Offset 0 falls in the keyword create; offset 12, just after "create user ", falls in the
        // name u12a.
        assertTrue(StyleConstants.isBold(doc.getCharacterElement(0).getAttributes()));
        assertFalse(StyleConstants.isBold(doc.getCharacterElement("create user ".length()).getAttributes()));

        // Only E_RS is listed: the data server E_ASE is not offered for an RCL script.
        assertEquals(List.of("E_RS"), submit(frame));
        Vector row = event("E_RS");
        assertEquals(BundleManager.getString("BkgndThreadRes", "STATE_COMPLETED"), row.get(2));
        // The description carries the last batch run, named by its first line only.
        assertEquals(BundleManager.getString("ProviderRes", "SUBMIT_CURRENT_CMD", "create user u12b"), row.get(4));

        List<String> users = new ArrayList<String>();
        for (Object u : DomainRSUser.getRSUsers("E_RS", domain()))
            users.add(((DomainRSUser)u).getName());
        assertTrue(users.toString(), users.containsAll(List.of("u12a", "u12b")));
        close(frame);
    }

    /**
     * The SQL editor offers the data servers only; a failing batch stops the script, and the
     * event says error with the server's message.
     */
    @Test
    public void sqlScriptStopsAtTheFailingBatch() throws Exception
    {
        _fx.console.runCommand(CMD_EDITOR, _fx.console.findItem(_env, "E_ASE"));
        final SCEditorFrame frame = editor(BundleManager.getString("ProviderRes", "SQL_EDITOR_TITLE"));
        assertTrue(frame.getEditor().getEditorType() instanceof WsqlParser);
        onEdt(new Runnable()
        {
            public void run()
            {
                frame.setText("create database db12a\ngo\ndrop database nosuchdb\ngo\ncreate database db12b\n");
            }
        });

        // closer answers any question box shown while the script fails, so the submit thread can
        // finish; it is interrupted in finally even when an assert fails.
        Thread closer = StandinFixture.answerQuestions();
        try
        {
            assertEquals(List.of("E_ASE"), submit(frame));
            Vector row = event("E_ASE");
            assertEquals(BundleManager.getString("BkgndThreadRes", "STATE_ERROR"), row.get(2));
            assertTrue(String.valueOf(row.get(4)), String.valueOf(row.get(4)).contains("nosuchdb"));
        }
        finally
        {
            closer.interrupt();
        }
        // db12a ran, then the failing drop stopped the script, so db12b was never created.
        assertEquals(List.of("db12a"), databases("db12%"));
        close(frame);
    }

    private static EnvDomain domain()
    {
        return _env.getEnvironment().getDomain();
    }

    /** The names of the data server's databases like the pattern. */
    private static List<String> databases(String like) throws Exception
    {
        List<String> names = new ArrayList<String>();
        RSMConnection con = domain().getConnection("E_ASE");
        RSMResultSet rs = new RSMResultSet(con);
        try
        {
            // The pattern goes into the SQL text as is, so it must hold no quote.
            rs.open("select name from master..sysdatabases where name like '" + like + "' order by name");
            while (rs.getNextRow())
                names.add(rs.getColumnString(1));
        }
        finally
        {
            rs.close();
            // Runs also when the query throws; the unlock pairs with the getConnection above.
            con.unlock();
        }
        return names;
    }

    /** The open editor window of that title. */
    private static SCEditorFrame editor(String title)
    {
        // getWindows also lists windows no longer shown, so a closed editor of the same title is
        // skipped.
        for (Window w : Window.getWindows())
            if (w instanceof SCEditorFrame && w.isShowing() && title.equals(((SCEditorFrame)w).getTitle()))
                return (SCEditorFrame)w;
        throw new AssertionError("No editor " + title);
    }

    /**
     * Runs the editor's Submit action, picks the first server of the dialog and presses OK; returns
     * the names the dialog listed.
     */
    private static List<String> submit(SCEditorFrame frame) throws Exception
    {
        final JMenuItem item = menuItem(frame, BundleManager.getString("ProviderRes", "SUBMIT_MENU"));
        // invokeLater rather than onEdt: the click opens a modal dialog and returns only when it
        // closes, but OK is pressed below.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                item.doClick();
            }
        });
        final SubmitPanel panel = StandinFixture.waitFor(SubmitPanel.class);
        final List<String> names = new ArrayList<String>();
        onEdt(new Runnable()
        {
            public void run()
            {
                // Swing models are read on the event thread.
                for (int i = 0; i < panel.lst_items.getModel().getSize(); i++)
                    names.add(((ASAIconTextUserData)panel.lst_items.getModel().getElementAt(i)).text);
            }
        });
        StandinFixture.click(panel, "OK");
        return names;
    }

    /** Waits for the event list row the submit thread for the server leaves, and returns it. */
    private static Vector event(String server) throws Exception
    {
        return event(_fx, BundleManager.getString("ProviderRes", "SUBMIT_BKGND_TITLE", server));
    }

    /**
     * Waits (up to 10 s) for the row of the plug-in's event list (the console's bottom pane) whose
     * object is that name, and returns its cells (object, time, state, source, description).
     */
    public static Vector event(StandinFixture fx, final String name) throws Exception
    {
        final ASAMultiList list = eventList(fx.console.getFrame());
        assertNotNull(list);
        // 100 polls of 100 ms give the 10 s limit; each poll looks for the row on the event
        // thread.
        for (int i = 0; i < 100; i++)
        {
            Thread.sleep(100);
            // An array lets the runnable hand the row out; if several rows carry the name, the
            // last one wins.
            final Vector[] found = new Vector[1];
            onEdt(new Runnable()
            {
                public void run()
                {
                    for (int r = 0; r < list.getRowCount(); r++)
                        if (name.equals(String.valueOf(list.getRow(r).get(0))))
                            found[0] = list.getRow(r);
                }
            });
            if (found[0] != null)
                return found[0];
        }
        throw new AssertionError("No event " + name);
    }

    /** The plug-in's event list in the console's bottom pane. */
    private static ASAMultiList eventList(Container c)
    {
        String header = BundleManager.getString("EventListRes", "EVENT_COL_HDR_OBJECT");
        for (Component child : c.getComponents())
        {
            // Depth first; the event list is told from other multi-lists by the header of its
            // first column.
            if (child instanceof ASAMultiList && header.equals(((ASAMultiList)child).getColumnName(0)))
                return (ASAMultiList)child;
            if (child instanceof Container && eventList((Container)child) != null)
                return eventList((Container)child);
        }
        return null;
    }

    private static JMenuItem menuItem(SCEditorFrame frame, String text)
    {
        // Only the items directly in each top-level menu are searched, not those of sub menus.
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++)
        {
            JMenu menu = frame.getJMenuBar().getMenu(i);
            for (int j = 0; j < menu.getItemCount(); j++)
                if (menu.getItem(j) != null && text.equals(menu.getItem(j).getText()))
                    return menu.getItem(j);
        }
        throw new AssertionError("No menu item " + text);
    }

    private static void close(final SCEditorFrame frame) throws Exception
    {
        onEdt(new Runnable()
        {
            public void run()
            {
                frame.closeEditor();
            }
        });
    }
}
