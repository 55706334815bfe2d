// Stand-in for a DirectConnect gateway service the plug-in manages: reports a DirectConnect
// version and runs the SQL it is sent on its H2 database.
package com.sybase.standin.server;

import com.sybase.jdbc3.jdbc.Wire;

import java.sql.Connection;
import java.util.List;

/** A DirectConnect service: select @@version and plain SQL. */
public class GatewayServer extends StandinServer implements Engine.Hooks
{
    public GatewayServer(ServerSpec spec)
    {
        super(spec);
    }

    public String version()
    {
        return _spec.get("version", "DirectConnect/15.5/P/Linux/OPT/Mon Jan 18 12:00:00 2010");
    }

    protected void init() throws Exception
    {
        try (Connection c = h2())
        {
            initLogins(c);
            Engine.initProcs(c);
        }
    }

    protected void handle(Session session, String batch, Wire.Reply reply)
    {
        session.engine.runBatch(batch, reply);
    }

    public boolean command(Engine engine, String stmt, Wire.Reply reply)
    {
        return false;
    }

    public boolean builtin(Engine engine, String proc, List<Engine.Arg> args, Wire.Reply reply)
    {
        return false;
    }

    public Object global(Engine engine, String name)
    {
        return name.equals("version") ? version() : name.equals("servername") ? _spec.name : null;
    }
}
