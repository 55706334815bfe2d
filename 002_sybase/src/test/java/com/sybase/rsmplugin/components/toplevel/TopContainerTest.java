/*
 * Checks that an RMS domain and an environment saved in one console session are read back after a
 * restart. After the restart they are listed at the top level in a fixed order: the add item, then
 * the RMS domain, then the environment, which comes back disconnected.
 */
package com.sybase.rsmplugin.components.toplevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.central.Console;
import com.sybase.central.SCItem;
import com.sybase.rsmplugin.components.BaseAddItem;
import com.sybase.rsmplugin.components.environment.EnvContainer;
import com.sybase.rsmplugin.components.rms.RMSContainer;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RMSDomain;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The top level after a start: Add Domain, then the saved RMS domains, then the environments. */
public class TopContainerTest
{
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    /**
     * Holds whichever console is open, so tearDown can close one that an assertion left open
     * partway through the test.
     */
    private Console _console;

    @After
    public void tearDown()
    {
        if (_console != null)
            _console.close();
    }

    @Test
    public void listsSavedRMSDomainsThenEnvironments() throws Exception
    {
        // The property has to be set before Console.start, because the console picks its profile
        // file when it is built; a file in the temporary folder keeps the user's own profile out
        // of the test.
        System.setProperty("console.profile", new File(_tmp.getRoot(), "profile.properties").getPath());
        _console = Console.start("com.sybase.rsmplugin.RSMProvider");
        EnvDomain env = new EnvDomain("env1");
        env.setUsername("sa");
        env.save();
        new RMSDomain("rms1").save();
        // The first console must close before the second one starts, so the second one sees what
        // the first one saved.
        assertTrue(_console.close());

        _console = Console.start("com.sybase.rsmplugin.RSMProvider");
        List items = _console.openContainer(_console.getRootContainer());
        // Exactly three items are expected; one more saved domain or environment would change this
        // count and the indexes below.
        assertEquals(3, items.size());
        assertTrue(items.get(0) instanceof BaseAddItem);
        assertTrue(items.get(1) instanceof RMSContainer);
        assertEquals("rms1", ((SCItem)items.get(1)).getName());
        assertTrue(items.get(2) instanceof EnvContainer);
        // Restarting lists the environment but does not connect it.
        assertFalse(((EnvContainer)items.get(2)).getEnvironment().isConnected());
    }
}
