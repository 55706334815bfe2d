// Stand-in for a DirectConnect gateway service the plug-in manages: reports a DirectConnect
// version and runs the SQL it is sent on its H2 database, where views stand for the catalogs of
// the heterogeneous servers behind it (Oracle all_*, UDB sysibm.*).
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
            seed(c, "gateway.sql");
            // the catalog of a data server behind it that reads like ASE's (Microsoft SQL Server)
            String text = new String(StandinServer.class.getResourceAsStream("database.sql").readAllBytes(),
                java.nio.charset.StandardCharsets.UTF_8).replace("${db}", "public");
            try (java.sql.Statement st = c.createStatement())
            {
                for (String stmt : Engine.split(text.replaceAll("(?m)^--.*$", ""), ';'))
                    if (stmt.trim().length() > 0)
                        st.execute(stmt);
                st.execute("create schema if not exists master");
                st.execute("create or replace view master.sysdatabases as select schema_name name, 0 status, "
                    + "cast(row_number() over (order by schema_name) as int) dbid from information_schema.schemata "
                    + "where schema_name not in ('information_schema', 'standin', 'sysibm', 'master')");
            }
        }
    }

    protected void handle(Session session, String batch, Wire.Reply reply)
    {
        session.engine.runBatch(batch, reply);
    }

    public boolean command(Engine engine, String stmt, Wire.Reply reply)
    {
        // Never takes a statement, so each one runs as plain SQL on the H2 database. A
        // DirectConnect gateway passes statements to the server behind it.
        return false;
    }

    public boolean builtin(Engine engine, String proc, List<Engine.Arg> args, Wire.Reply reply)
    {
        if (!proc.equals("sp_special_columns"))
            return false;
        // no key columns are known for the tables behind the gateway
        reply.results.add(Engine.table(new String[] {"scope", "column_name", "data_type", "type_name",
            "precision", "length", "scale"}, new java.util.ArrayList<>()));
        return true;
    }

    public Object global(Engine engine, String name)
    {
        return name.equals("version") ? version() : name.equals("servername") ? _spec.name : null;
    }
}
