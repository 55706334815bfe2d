package com.sybase.rsmplugin.components.rms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sybase.central.SCContainer4;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.domain.ReconnectPanel;
import com.sybase.rsmplugin.sql.RMSDomain;

/** An RMS domain for the tests: saved in the profile, then connected from the console. */
class RMSTestSupport
{
    /**
     * Saves the domain of the stand-in RMS with the servers it is to watch (added by the domain's
     * addServer, as the Add Server wizard's finish does), restarts the console and opens the
     * domain's folder: the console asks for the login in the reconnect dialog, and the domain
     * connects.
     */
    static RMSContainer connectDomain(StandinFixture fx, String rmsName, String... servers) throws Exception
    {
        fx.startConsole();
        RMSDomain domain = new RMSDomain(rmsName);
        domain.connect(fx.attributes(rmsName), false);
        domain.save();
        for (String server : servers)
            domain.addServer(fx.attributes(server));
        assertTrue(fx.console.close());

        fx.startConsole();
        final RMSContainer rms = (RMSContainer)fx.console.findItem((SCContainer4)fx.console.getRootContainer(), rmsName);
        assertNotNull(rms);
        assertFalse(rms.getRMS().isConnected());
        final StandinFixture f = fx;
        Thread open = new Thread()
        {
            public void run()
            {
                f.console.openContainer(rms);
            }
        };
        open.start();
        final ReconnectPanel login = StandinFixture.waitFor(ReconnectPanel.class);
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                login.fld_username.setText(StandinFixture.USER);
                login.fld_password.setText(StandinFixture.PASSWORD);
                login.btn_ok.doClick(0);
            }
        });
        open.join();
        return rms;
    }
}
