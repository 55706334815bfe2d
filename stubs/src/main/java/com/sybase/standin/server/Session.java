// Stand-in for a client login (session) on one of the managed servers.
package com.sybase.standin.server;

import java.util.Properties;

/** The state of one client connection: its login properties and its SQL engine. */
public class Session
{
    public final StandinServer server;
    public final Properties props;
    public final Engine engine;

    Session(StandinServer server, Properties props, Engine engine)
    {
        this.server = server;
        this.props = props;
        this.engine = engine;
    }

    public String user()
    {
        return props.getProperty("user", "");
    }

    void close()
    {
        engine.close();
    }
}
