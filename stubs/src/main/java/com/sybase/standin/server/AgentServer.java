// Stand-in for a replication agent (RA) or mirror replication agent (MRA) the plug-in manages:
// ra_version, ra_config, ra_status, ra_statistics, suspend/resume/shutdown, test_connection,
// pdb_*/ra_init, with the agent's state and settings in its H2 database; the databases, tables
// and columns of the primary database are those of the data server stand-in of setting pds.
package com.sybase.standin.server;

import com.sybase.jdbc3.jdbc.Wire;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A replication agent or mirror replication agent; its parameters live in agent_config. */
public class AgentServer extends StandinServer
{
    /** Parameters: name, default, type, category, description. */
    private static final String[][] PARAMS = {
        {"admin_port", "", "int", "Agent", "Port of the administration listener."},
        {"pds_server_name", "", "String", "Primary Data Server", "Name of the primary data server."},
        {"pds_database_name", "", "String", "Primary Data Server", "Name of the primary database."},
        {"pds_username", "", "String", "Primary Data Server", "User of the primary database."},
        {"rs_host_name", "", "String", "Replication Server", "Host of the replication server."},
        {"rs_port_number", "", "int", "Replication Server", "Port of the replication server."},
        {"rs_source_ds", "", "String", "Replication Server", "Data server name of the connection."},
        {"rs_source_db", "", "String", "Replication Server", "Database name of the connection."},
        {"rs_username", "", "String", "Replication Server", "User of the replication server."},
        {"ltl_batch_size", "40000", "int", "LTM", "Bytes in one batch of LTL."},
        {"scan_sleep_increment", "5", "int", "Log Reader", "Seconds added to the scan sleep."},
        {"scan_sleep_max", "60", "int", "Log Reader", "Longest scan sleep in seconds."},
        {"log_trace_verbose", "false", "boolean", "Logging", "Verbose trace log."},
        {"pdb_xlog_prefix", "ra_", "String", "Log Reader", "Prefix of the transaction log objects."}};

    private final boolean _mirror;

    public AgentServer(ServerSpec spec, boolean mirror)
    {
        super(spec);
        _mirror = mirror;
    }

    public String version()
    {
        return _spec.get("version", _mirror
            ? "Mirror Replication Agent/15.5/P/generic/Linux/1/OPT/Mon Jan 18 12:00:00 2010"
            : "Sybase Replication Agent/15.5/P/generic/Linux/1/OPT/Mon Jan 18 12:00:00 2010");
    }

    protected void init() throws Exception
    {
        try (Connection c = h2(); Statement s = c.createStatement())
        {
            initLogins(c);
            s.execute("create table if not exists standin.agent_config(name varchar(255) primary key, "
                + "value varchar(255), pending varchar(255))");
            s.execute("create table if not exists standin.agent_state(id int primary key, state varchar(30), "
                + "xlog int, packets int, resets timestamp, sql_database varchar(255))");
            s.execute("merge into standin.agent_state(id, state, xlog, packets, resets) key(id) values(1, 'ADMIN', 0, 0, current_timestamp)");
        }
    }

    protected String defaultDatabase()
    {
        return "standin";
    }

    protected void handle(Session session, String batch, Wire.Reply reply)
    {
        try
        {
            command(session.engine, batch.trim(), reply);
        }
        catch (ServerError e)
        {
            error(reply, e);
        }
    }

    private String state(Engine e) throws ServerError
    {
        return (String)e.query("select state from agent_state where id = 1").rows.get(0)[0];
    }

    private void command(Engine e, String cmd, Wire.Reply reply) throws ServerError
    {
        String lower = cmd.toLowerCase(Locale.ROOT).replaceAll("\\s+", " ").trim();
        Matcher m;
        if (lower.equals("ra_version") || lower.equals("select @@version"))
        {
            reply.results.add(single("Version", version()));
            return;
        }
        if (lower.equals("ra_config"))
        {
            reply.results.add(params(e, null));
            return;
        }
        if ((m = Pattern.compile("(?is)ra_config\\s+(\\S+?)\\s*(?:,\\s*(.*))?").matcher(cmd.trim())).matches())
        {
            String name = Engine.unquote(m.group(1)).toLowerCase(Locale.ROOT);
            if (param(name) == null)
                throw new ServerError(11001, 16, "Configuration parameter <" + name + "> is not valid.");
            if (m.group(2) != null)
            {
                // The value and the pending value are always written together, so a change counts
                // at once; a real agent keeps some settings pending until it restarts.
                e.update("merge into agent_config(name, value, pending) key(name) values(?, ?, ?)", name,
                    Engine.unquote(m.group(2).trim()), Engine.unquote(m.group(2).trim()));
                info(reply, "Parameter <" + name + "> set.");
                return;
            }
            reply.results.add(params(e, name));
            return;
        }
        if (lower.equals("ra_status"))
        {
            String st = state(e);
            reply.results.add(Engine.table(new String[] {"State", "Action"}, List.<Object[]>of(new Object[] {st,
                st.equals("REPLICATING") ? "Ready to replicate data." : "Waiting for operator command."})));
            return;
        }
        if (lower.startsWith("ra_statistics"))
        {
            if (lower.endsWith("reset"))
            {
                e.update("update agent_state set packets = 0, resets = current_timestamp where id = 1");
                info(reply, "Statistics reset.");
                return;
            }
            Wire.Result r = e.query("select packets, resets from agent_state where id = 1");
            List<Object[]> rows = new ArrayList<>();
            // Only these four statistics are produced, a small subset of what a real agent's
            // ra_statistics reports.
            rows.add(new Object[] {"Agent", "Time statistics obtained", new java.sql.Timestamp(System.currentTimeMillis()).toString()});
            rows.add(new Object[] {"Agent", "Time statistics last reset", String.valueOf(r.rows.get(0)[1])});
            rows.add(new Object[] {"Agent", "Time replication last started", state(e).equals("REPLICATING") ? String.valueOf(r.rows.get(0)[1]) : ""});
            rows.add(new Object[] {"LTI", "Number of LTL commands sent", String.valueOf(r.rows.get(0)[0])});
            reply.results.add(Engine.table(new String[] {"Component", "Statistic", "Value"}, rows));
            return;
        }
        if (lower.equals("resume"))
        {
            if (((Number)e.query("select xlog from agent_state where id = 1").rows.get(0)[0]).intValue() == 0)
                throw new ServerError(12001, 16, "The primary database is not initialized; run "
                    + (_mirror ? "pdb_init" : "pdb_xlog init") + " first.");
            e.update("update agent_state set state = 'REPLICATING' where id = 1");
            info(reply, "Replicate state set.");
            return;
        }
        if (lower.equals("suspend"))
        {
            e.update("update agent_state set state = 'ADMIN' where id = 1");
            info(reply, "Admin state set.");
            return;
        }
        if (lower.startsWith("shutdown"))
        {
            // In this stub shutdown only answers with a message and the agent goes on running,
            // whereas a real replication agent stops on this command.
            info(reply, "Shutdown request accepted.");
            return;
        }
        if (lower.equals("test_connection"))
        {
            // Both connections are reported as succeeded without opening either one, unlike a real
            // agent, whose test_connection logs in to the primary data server and the replication
            // server.
            reply.results.add(Engine.table(new String[] {"Type", "Connection"}, List.of(
                new Object[] {"PDS", "succeeded"}, new Object[] {"RS", "succeeded"})));
            return;
        }
        if (lower.equals("pdb_xlog init") || lower.startsWith("pdb_init") || lower.equals("ra_init"))
        {
            // Initialization only sets a flag in the stub's state table; a real agent creates its
            // transaction log objects in the primary database.
            e.update("update agent_state set xlog = 1 where id = 1");
            info(reply, "Request to initialize the primary database completed successfully.");
            return;
        }
        if (lower.equals("pdb_xlog remove"))
        {
            e.update("update agent_state set xlog = 0, state = 'ADMIN' where id = 1");
            info(reply, "Request to remove the transaction log objects completed successfully.");
            return;
        }
        if (lower.startsWith("pdb_xlog"))
        {
            int x = ((Number)e.query("select xlog from agent_state where id = 1").rows.get(0)[0]).intValue();
            reply.results.add(single("Transaction log", x != 0 ? "installed" : "not installed"));
            return;
        }
        if (lower.startsWith("pdb_") && primary(e, cmd, reply))
            return;
        if (lower.startsWith("pdb_"))
        {
            // other metadata of the primary database: nothing is known here
            reply.results.add(Engine.table(new String[] {"owner", "name", "type", "status"}, new ArrayList<>()));
            return;
        }
        throw new ServerError(11000, 16, "Unknown command: " + cmd.split("\\s+")[0]);
    }

    /**
     * pdb_set_sql_database DB, pdb_get_databases, pdb_get_tables [OWNER, NAME] and pdb_get_columns
     * OWNER, NAME from the primary data server (the data server stand-in of setting pds=ASE), in
     * the database pdb_set_sql_database set for the agent; false for another command, or with no
     * such server.
     */
    private boolean primary(Engine e, String cmd, Wire.Reply reply) throws ServerError
    {
        StandinServer pds = StandinServers.get(_spec.get("pds", ""));
        Matcher m = Pattern.compile("(?is)(pdb_set_sql_database|pdb_get_databases|pdb_get_tables|pdb_get_columns)"
            + "(?:\\s+(.*))?").matcher(cmd);
        if (!(pds instanceof DataServer) || !m.matches())
            return false;
        List<String> args = new ArrayList<>();
        for (String a : Engine.split(m.group(2) == null ? "" : m.group(2), ','))
            if (a.trim().length() > 0)
                args.add(Engine.unquote(a));
        String db = (String)e.query("select coalesce(sql_database, ?) from agent_state where id = 1",
            ((DataServer)pds).defaultDatabase()).rows.get(0)[0];
        String q = Engine.quoteIdent(db);
        try (Connection c = pds.h2())
        {
            Engine p = new Engine(pds, c, "master");
            switch (m.group(1).toLowerCase(Locale.ROOT))
            {
                case "pdb_set_sql_database":
                    p.use(args.get(0));
                    e.update("update agent_state set sql_database = ? where id = 1", args.get(0));
                    break;
                case "pdb_get_databases":
                    reply.results.add(p.query("select cast(? as varchar) \"server\", name \"name\", status \"status\", "
                        + "dbid \"dbid\" from master.sysdatabases order by dbid", pds.name()));
                    break;
                case "pdb_get_tables":
                    reply.results.add(p.query("select cast(? as varchar) \"server\", cast(? as varchar) \"database\", "
                        + "u.name \"owner\", o.name \"name\", o.sysstat \"status\", o.type \"type\", o.sysstat2 \"status2\" "
                        + "from " + q + ".sysobjects o join " + q + ".sysusers u on u.uid = o.uid where o.type = 'U' "
                        + "and u.name = coalesce(?, u.name) and o.name = coalesce(?, o.name) order by o.name, u.name",
                        pds.name(), db, args.size() > 0 ? args.get(0) : null, args.size() > 1 ? args.get(1) : null));
                    break;
                default:
                    reply.results.add(p.query("select cast(? as varchar) \"server\", cast(? as varchar) \"database\", "
                        + "u.name \"owner\", o.name \"table\", c.name \"column\", c.type \"type\", t.name \"type_name\", "
                        + "c.length \"length\", c.colid \"colid\", c.status \"status\" from " + q + ".syscolumns c "
                        + "join " + q + ".sysobjects o on o.id = c.id join " + q + ".sysusers u on u.uid = o.uid "
                        + "join " + q + ".systypes t on t.usertype = c.usertype where o.type = 'U' and u.name = ? "
                        + "and o.name = ? order by c.colid", pds.name(), db, args.get(0), args.get(1)));
            }
        }
        catch (java.sql.SQLException ex)
        {
            throw new ServerError(99999, 16, ex.getMessage());
        }
        return true;
    }

    /** Name, current value, default, type, category, description of each parameter (the management agent reads them). */
    public List<String[]> paramValues() throws ServerError
    {
        List<String[]> list = new ArrayList<>();
        try (Connection c = h2())
        {
            Engine e = new Engine(this, c, "standin");
            for (String[] p : PARAMS)
            {
                Wire.Result r = e.query("select value from agent_config where name = ?", p[0]);
                list.add(new String[] {p[0], r.rows.isEmpty() ? p[1] : (String)r.rows.get(0)[0], p[1], p[2], p[3], p[4]});
            }
        }
        catch (java.sql.SQLException ex)
        {
            throw new ServerError(99999, 16, ex.getMessage());
        }
        return list;
    }

    /** Sets a parameter (the management agent's configure server NAME p=v). */
    public void setParam(String name, String value) throws ServerError
    {
        if (param(name) == null)
            throw new ServerError(11001, 16, "Configuration parameter <" + name + "> is not valid.");
        try (Connection c = h2())
        {
            new Engine(this, c, "standin").update("merge into agent_config(name, value, pending) key(name) "
                + "values(?, ?, ?)", name, value, value);
        }
        catch (java.sql.SQLException ex)
        {
            throw new ServerError(99999, 16, ex.getMessage());
        }
    }

    public boolean isMirror()
    {
        return _mirror;
    }

    private static String[] param(String name)
    {
        for (String[] p : PARAMS)
            if (p[0].equals(name))
                return p;
        return null;
    }

    private Wire.Result params(Engine e, String only) throws ServerError
    {
        List<Object[]> rows = new ArrayList<>();
        for (String[] p : PARAMS)
        {
            if (only != null && !p[0].equals(only))
                continue;
            Wire.Result r = e.query("select value, pending from agent_config where name = ?", p[0]);
            String v = r.rows.isEmpty() ? p[1] : (String)r.rows.get(0)[0];
            String pending = r.rows.isEmpty() ? p[1] : (String)r.rows.get(0)[1];
            if (_mirror)
                rows.add(new Object[] {p[0], p[2], v, p[1], "", "", "", "", p[0]});
            else
                rows.add(new Object[] {p[0], p[2], v, pending, p[1], "", p[3], "false", p[4]});
        }
        return Engine.table(_mirror
            ? new String[] {"Parameter Name", "Parameter Type", "Current Value", "Default Value",
                "Minimum Value", "Maximum Value", "Legal Values", "Range", "NLS Key"}
            : new String[] {"Parameter Name", "Parameter Type", "Current Value", "Pending Value",
                "Default Value", "Legal Values", "Category", "Restart", "Description"}, rows);
    }
}
