package com.sybase.rsmplugin.bkgnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.environment.EnvContainer;
import com.sybase.rsmplugin.util.ScriptEditorTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 15: the message dialog of a background thread (its status, Cancel), and the summary dialog
 * of a summary thread run from the console (a replication agent's Test Connection). The list of
 * Background Processes is in ProviderTest. Needs a display (xvfb-run).
 */
public class BkgndThreadTest
{
    /** LANRepAgentContainer's Test Connection command. */
    private static final int CMD_TEST_CONNECTION = 3008;

    private static StandinFixture _fx;
    private static EnvContainer _env;

    @BeforeClass
    public static void setUp() throws Exception
    {
        _fx = new StandinFixture(new String[][] {{"B_RA", "type=RA"}});
        _fx.startConsole();
        _env = _fx.addEnvironment("env15", "B_RA");
    }

    @AfterClass
    public static void tearDown()
    {
        // Started before close(), so any message box shown while closing gets answered.
        StandinFixture.answerQuestions();
        if (_fx != null)
            _fx.close();
    }

    /**
     * The message dialog shows the running thread's status; its Cancel interrupts the thread,
     * which ends with a Canceled event.
     */
    @Test
    public void messageDialogShowsStatusAndCancels() throws Exception
    {
        BkgndThread thread = new BkgndThread("work15", "env15")
        {
            public void run()
            {
                setStatus("step 1");
                try
                {
                    // Loops until Cancel interrupts the sleep; the thread never ends by itself, so
                    // a dead thread below shows that Cancel reached it.
                    while (true)
                        sleep(50);
                }
                catch (InterruptedException e)
                {
                    // canceled: keep the flag for close()
                    interrupt();
                }
                // Reached only after an interrupt, since the loop above has no other way out.
                close();
            }
        };
        thread.start();
        final BkgndThreadMsgPanel panel = StandinFixture.waitFor(BkgndThreadMsgPanel.class);
        // The status may reach the label after the panel appears. This polls up to 50 × 100 ms = 5
        // s before the assertion.
        for (int i = 0; i < 50 && !"step 1".equals(panel.txt_status.getText()); i++)
            Thread.sleep(100);
        assertEquals("step 1", panel.txt_status.getText());

        StandinFixture.click(panel, panel.btn_cancel.getText());
        // The wait is bounded at 5 s, so a Cancel that never interrupts fails the assertions below
        // instead of hanging the test.
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertFalse(panel.isShowing());
        // Element 2 of the event recorded under the thread's name is its final state.
        assertEquals(BundleManager.getString("BkgndThreadRes", "STATE_CANCELED"),
            ScriptEditorTest.event(_fx, "work15").get(2));
    }

    /**
     * Test Connection of a replication agent runs as a summary thread: its dialog lists a line per
     * result row, then Completed, and offers no Cancel once the thread has ended.
     */
    @Test
    public void summaryDialogListsEachStatusLine() throws Exception
    {
        _fx.console.runCommand(CMD_TEST_CONNECTION, _fx.console.findItem(_env, "B_RA"));
        final BkgndThreadSummaryPanel panel = StandinFixture.waitFor(BkgndThreadSummaryPanel.class);
        String title = BundleManager.getString("LANRepAgentRes", "TEST_CONNECTION_TITLE", "B_RA");
        assertEquals(BundleManager.getString("BkgndThreadRes", "STATE_COMPLETED"),
            ScriptEditorTest.event(_fx, title).get(2));
        // Cancel may still be enabled just after Completed is recorded. This polls up to 5 s for
        // it to go disabled.
        for (int i = 0; i < 50 && panel.btn_cancel.isEnabled(); i++)
            Thread.sleep(100);
        assertFalse(panel.btn_cancel.isEnabled());

        final List<String> lines = new ArrayList<String>();
        // The list is read inside onEdt so its model is used on the Swing thread. The assertion
        // below relies on onEdt having run this before it returns.
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                for (int i = 0; i < panel.lst_items.getItemCount(); i++)
                    lines.add(((ASAIconTextUserData)panel.lst_items.getValueAt(i)).text.trim());
            }
        });
        assertEquals(List.of("PDS succeeded", "RS succeeded",
            BundleManager.getString("BkgndThreadRes", "STATE_COMPLETED")), lines);
        assertEquals(BundleManager.getString("LANRepAgentRes", "TEST_CONNECTION_DESC"), panel.lbl_desc.getText());

        // Close, not Cancel, because Cancel is disabled once the thread has ended.
        StandinFixture.click(panel, panel.btn_close.getText());
        assertFalse(panel.isShowing());
    }
}
