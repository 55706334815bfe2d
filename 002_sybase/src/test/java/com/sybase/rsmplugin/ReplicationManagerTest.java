/*
 * Runs ReplicationManager.main with command-line options and checks what it prints to System.out:
 * the version line for -v, an error line for an unknown letter while the other letters still run,
 * and the usage text when there are no arguments.
 */
package com.sybase.rsmplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The command-line job: java com.sybase.rsmplugin.ReplicationManager [-v] [-i].
 */
public class ReplicationManagerTest
{
    private final ByteArrayOutputStream _out = new ByteArrayOutputStream();
    private PrintStream _saved;

    @Before
    public void captureOut()
    {
        // System.out is replaced for each test with an autoflushing stream into a buffer, and
        // restored afterwards so later tests print normally.
        _saved = System.out;
        System.setOut(new PrintStream(_out, true));
    }

    @After
    public void restoreOut()
    {
        System.setOut(_saved);
    }

    private String[] lines()
    {
        // Splitting on an optional carriage return gives the same lines whatever line separator
        // the platform uses.
        return _out.toString().split("\\r?\\n");
    }

    @Test
    public void versionOptionPrintsTheProviderNameAndVersion()
    {
        ReplicationManager.main(new String[] { "-v" });

        // The name comes from the RSMProviderRes bundle through BundleManager.
        String version = lines()[0];
        assertTrue(version, version.startsWith("Replication Manager/15.6/P/generic/"));
        assertTrue(version, version.contains("/Build 802/"));
        // Only one line is printed, so -v prints nothing besides the version.
        assertEquals(1, lines().length);
    }

    @Test
    public void unknownLetterIsReportedAndTheRestStillRuns()
    {
        // In "-xV" the letters are read one by one: x gives the error line and V still prints the
        // version, so an upper-case V is accepted too.
        ReplicationManager.main(new String[] { "-xV" });

        String[] lines = lines();
        assertEquals("Invalid Replication Manager command line option -x", lines[0]);
        assertTrue(lines[1], lines[1].startsWith("Replication Manager/15.6/"));
    }

    @Test
    public void noArgumentPrintsTheUsage()
    {
        ReplicationManager.main(new String[0]);

        String[] lines = lines();
        assertEquals("Usage:", lines[0]);
        assertEquals("java -jar RMPlugin [-v][-i]", lines[1]);
        // lines[2] is not checked; the usage text has a line between the command form and the
        // option list.
        assertEquals("-v  Display version information", lines[3]);
    }
}
