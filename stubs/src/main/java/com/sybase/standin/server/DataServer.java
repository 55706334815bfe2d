// Stand-in for a data server (ASE) the plug-in manages: databases (H2 schemas) with their
// catalog tables, logins, the system procedures the plug-in calls (sp_config_rep_agent,
// sp_start_rep_agent, sp_help_rep_agent, sp_setreptable, ...) and select @@version.
package com.sybase.standin.server;

import com.sybase.jdbc3.jdbc.Wire;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A data server. Databases are the H2 schemas listed in master.sysdatabases; the "databases"
 * setting names the user databases made at start (an RS adds its RSSD database).
 */
public class DataServer extends StandinServer implements Engine.Hooks
{
    /** Defaults of the rep agent parameters sp_config_rep_agent lists. */
    private static final String[][] RA_PARAMS = {
        {"priority", "5"}, {"scan batch size", "1000"}, {"scan timeout", "15"},
        {"retry timeout", "60"}, {"fade timeout", "30"}, {"batch ltl", "true"},
        {"send warm standby xacts", "false"}, {"send maint xacts to replicate", "false"},
        {"send structured oqids", "false"}, {"short ltl keywords", "false"},
        {"skip ltl errors", "false"}, {"skip unsupported features", "false"},
        {"schema cache growth factor", "1"}, {"send buffer size", "2K"}, {"trace flags", "0"},
        {"trace log file", ""}, {"security mechanism", ""}, {"unified login", "false"},
        {"msg confidentiality", "false"}, {"msg integrity", "false"},
        {"msg replay detection", "false"}, {"msg origin check", "false"},
        {"msg out-of-sequence check", "false"}, {"mutual authentication", "false"},
        {"data limits filter mode", "stop"}, {"connect dataserver", ""},
        {"connect database", ""}, {"rs servername", ""}, {"rs username", ""}};

    /** Set when a replication server keeps its embedded RSSD here (its setting erssd=NAME). */
    volatile boolean embeddedRssd;

    public DataServer(ServerSpec spec)
    {
        super(spec);
    }

    public String version()
    {
        // an embedded RSSD's database answers @@version with its version number only
        return _spec.get("version", embeddedRssd ? "11.0.1.2044" : "Adaptive Server Enterprise/15.5/EBF 17218 SMP/P/x86_64/"
            + "Enterprise Linux/asear155/2391/64-bit/FBO/Mon Nov  9 20:51:46 2009");
    }

    protected void init() throws Exception
    {
        try (Connection c = h2(); Statement s = c.createStatement())
        {
            Engine.initProcs(c);
            s.execute("create schema if not exists master");
            seed(c, "master.sql");
            try (PreparedStatement ps = c.prepareStatement(
                "merge into master.syslogins(name, password) key(name) values(?, ?)"))
            {
                ps.setString(1, _spec.user());
                ps.setString(2, _spec.password());
                ps.executeUpdate();
            }
            createDatabase(c, "master");
            // the system procedures' database (the plug-in's lists leave it out)
            createDatabase(c, "sybsystemprocs");
            for (String db : _spec.get("databases", "").split(","))
                if (db.trim().length() > 0)
                    createDatabase(c, db.trim());
        }
    }

    /** Makes a database (an H2 schema with the catalog tables) if it is not there yet. */
    public void createDatabase(Connection c, String name) throws Exception
    {
        String db = name.toLowerCase(Locale.ROOT);
        try (Statement s = c.createStatement())
        {
            s.execute("create schema if not exists " + Engine.quoteIdent(db));
        }
        String text = new String(StandinServer.class.getResourceAsStream("database.sql").readAllBytes(),
            java.nio.charset.StandardCharsets.UTF_8).replace("${db}", db);
        try (Statement s = c.createStatement())
        {
            for (String stmt : Engine.split(text.replaceAll("(?m)^--.*$", ""), ';'))
                if (stmt.trim().length() > 0)
                    s.execute(stmt);
        }
        try (PreparedStatement ps = c.prepareStatement("select count(*) from master.sysdatabases where lower(name) = ?"))
        {
            ps.setString(1, db);
            try (ResultSet rs = ps.executeQuery())
            {
                rs.next();
                if (rs.getInt(1) > 0)
                    return;
            }
        }
        try (PreparedStatement ps = c.prepareStatement("insert into master.sysdatabases(name, dbid) "
            + "select ?, coalesce(max(dbid), 0) + 1 from master.sysdatabases"))
        {
            ps.setString(1, name);
            ps.executeUpdate();
        }
    }

    protected String checkLogin(String user, String password) throws Exception
    {
        try (Connection c = h2(); PreparedStatement ps = c.prepareStatement(
            "select password, status from master.syslogins where name = ?"))
        {
            ps.setString(1, user);
            try (ResultSet rs = ps.executeQuery())
            {
                if (rs.next() && eq(rs.getString(1), password) && (rs.getInt(2) & 2) == 0)
                    return null;
            }
        }
        return "Login failed.";
    }

    protected String defaultDatabase()
    {
        return "master";
    }

    protected void handle(Session session, String batch, Wire.Reply reply)
    {
        session.engine.runBatch(batch, reply);
    }

    public Object global(Engine engine, String name)
    {
        switch (name)
        {
            case "version": return version();
            case "servername": return _spec.name;
            // These are fixed values, unlike ASE, where @@spid, @@trancount, @@error and
            // @@rowcount follow the session and the last statement.
            case "spid": return 1;
            case "trancount": return 0;
            case "error": return 0;
            case "rowcount": return 0;
            default: return null;
        }
    }

    public boolean command(Engine e, String stmt, Wire.Reply reply) throws ServerError
    {
        String s = stmt.trim();
        Matcher m;
        if (s.matches("(?is)select\\s+is_rep_agent_enabled\\s*\\(\\s*\\)"))
        {
            Wire.Result r = e.query("select count(*) from master.sysconfigures where name = "
                + "'enable rep agent threads' and value = '1'");
            reply.results.add(single("", ((Number)r.rows.get(0)[0]).intValue()));
            return true;
        }
        if ((m = Pattern.compile("(?is)(?:exec(?:ute)?\\s+)?rs_marker\\s+['\"]\\s*alter\\s+route\\s+to\\s+(\\d+)"
            + "\\s+set\\s+vers\\s+(\\d+)\\s*(.*?)\\s*['\"]\\s*").matcher(s)).matches())
        {
            // a route marker written in a replication server's RSSD goes to that server
            for (StandinServer server : StandinServers.running())
            {
                if (server instanceof RepServer && ((RepServer)server).rssdServerName().equals(_spec.name)
                    && ((RepServer)server).rssdDatabase().equalsIgnoreCase(e.db()))
                {
                    ((RepServer)server).routeMarker(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                        m.group(3).toLowerCase(Locale.ROOT));
                    return true;
                }
            }
            return false;
        }
        // Everything after the name, such as devices and sizes, is ignored, unlike ASE, which
        // allocates the database on the named devices.
        if ((m = Pattern.compile("(?is)create\\s+database\\s+(\\w+).*").matcher(s)).matches())
        {
            try (Connection c = h2())
            {
                createDatabase(c, m.group(1));
            }
            catch (Exception ex)
            {
                throw new ServerError(1801, 16, ex.toString());
            }
            return true;
        }
        if ((m = Pattern.compile("(?is)drop\\s+database\\s+(\\w+)").matcher(s)).matches())
        {
            String db = m.group(1).toLowerCase(Locale.ROOT);
            if (e.update("delete from master.sysdatabases where lower(name) = ?", db) == 0)
                throw new ServerError(3701, 11, "Cannot drop the database '" + db + "', because "
                    + "it does not exist in the system catalogs.");
            e.update("drop schema " + Engine.quoteIdent(db) + " cascade");
            return true;
        }
        if (s.matches("(?is)admin\\s+log_name"))
        {
            reply.results.add(single("log_name", "/opt/standin/" + _spec.name + ".log"));
            return true;
        }
        return false;
    }

    private static String arg(List<Engine.Arg> args, int i)
    {
        return i < args.size() ? args.get(i).text() : null;
    }

    private String db(Engine e, List<Engine.Arg> args) throws ServerError
    {
        String db = arg(args, 0);
        if (db == null)
            return e.db();
        db = db.toLowerCase(Locale.ROOT);
        Wire.Result r = e.query("select name from master.sysdatabases where lower(name) = ?", db);
        if (r.rows.isEmpty())
            throw new ServerError(18366, 16, "Database '" + db + "' does not exist.");
        return db;
    }

    public boolean builtin(Engine e, String proc, List<Engine.Arg> args, Wire.Reply reply) throws ServerError
    {
        switch (proc)
        {
            case "sp_configure":
            {
                String name = arg(args, 0);
                String value = arg(args, 1);
                // Any name and value are stored unchecked, and the run value always equals the
                // config value. ASE instead rejects unknown parameters and keeps static ones
                // pending until restart.
                if (name != null && value != null)
                    e.update("merge into master.sysconfigures(name, value) key(name) values(?, ?)", name, value);
                Wire.Result r = name == null
                    ? e.query("select name \"Parameter Name\", value \"Config Value\", value \"Run Value\" from master.sysconfigures order by name")
                    : e.query("select name \"Parameter Name\", value \"Config Value\", value \"Run Value\" from master.sysconfigures where name = ?", name);
                reply.results.add(r);
                return true;
            }
            case "sp_addlogin":
            {
                String login = arg(args, 0);
                if (!e.query("select name from master.syslogins where name = ?", login).rows.isEmpty())
                    throw new ServerError(15025, 16, "A login with the specified name already exists.");
                e.update("insert into master.syslogins(name, password) values(?, ?)", login, arg(args, 1));
                info(reply, "Password correctly set.");
                info(reply, "Account unlocked.");
                info(reply, "New login created.");
                return true;
            }
            case "sp_droplogin":
                // Deletes without any check, so an unknown login is no error here, unlike ASE,
                // which reports a login that does not exist.
                e.update("delete from master.syslogins where name = ?", arg(args, 0));
                return true;
            case "sp_locklogin":
            {
                String login = arg(args, 0);
                String what = arg(args, 1);
                if (login == null)
                {
                    reply.results.add(e.query("select name from master.syslogins where bitand(status, 2) <> 0"));
                    return true;
                }
                if (e.query("select name from master.syslogins where name = ?", login).rows.isEmpty())
                    throw new ServerError(17232, 16, "No such account -- nothing changed.");
                e.update("update master.syslogins set status = " + ("lock".equalsIgnoreCase(what)
                    ? "bitor(status, 2)" : "bitand(status, -3)") + " where name = ?", login);
                info(reply, "lock".equalsIgnoreCase(what) ? "Account locked." : "Account unlocked.");
                return true;
            }
            case "sp_adduser":
            case "sp_addalias":
            {
                String login = arg(args, 0);
                String name = proc.equals("sp_adduser") && arg(args, 1) != null ? arg(args, 1) : login;
                if (e.query("select name from master.syslogins where name = ?", login).rows.isEmpty())
                    throw new ServerError(15007, 16, "No login with the specified name exists.");
                // sp_addalias only checks that the login exists and adds nothing, unlike ASE,
                // which records the alias in the database.
                if (proc.equals("sp_adduser"))
                    e.update("insert into sysusers(uid, suid, name) select coalesce(max(uid), 1) + 1, "
                        + "(select suid from master.syslogins where name = ?), ? from sysusers", login, name);
                info(reply, proc.equals("sp_adduser") ? "New user added." : "Alias user added.");
                return true;
            }
            case "sp_dropuser":
                e.update("delete from sysusers where name = ?", arg(args, 0));
                return true;
            // These change nothing and only report return status 0. In ASE they grant roles, set
            // database options, mark databases or procedures, or recompile.
            case "sp_role":
            case "sp_dboption":
            case "sp_reptostandby":
            case "sp_procxmode":
            case "sp_recompile":
                info(reply, "(return status = 0)");
                return true;
            case "sp_setreplicate":
            case "sp_setreptable":
            case "sp_setrepproc":
            case "sp_setrepdefmode":
                markObject(e, proc, args, reply);
                return true;
            case "sp_setrepcol":
            {
                String obj = arg(args, 0);
                String value = arg(args, 1) + "=" + arg(args, 2);
                e.update("merge into master.repmarks(dbname, objname, kind, value) key(dbname, objname, kind) "
                    + "values(?, ?, ?, ?)", e.db(), obj, proc + ":" + arg(args, 1), value);
                info(reply, "The replication status for '" + obj + "' column '" + arg(args, 1) + "' is set to "
                    + arg(args, 2) + ".");
                return true;
            }
            case "sp_special_columns":
            {
                // Always an empty result, unlike ASE, which lists the columns that identify a row
                // of the table.
                reply.results.add(Engine.table(new String[] {"scope", "column_name", "data_type",
                    "type_name", "precision", "length", "scale"}, new ArrayList<>()));
                return true;
            }
            case "sp_config_rep_agent":
                configRepAgent(e, args, reply);
                return true;
            case "rs_helpsub":
                helpSub(e, args, reply);
                return true;
            case "rs_helpdbsub":
                helpDbSub(e, args, reply);
                return true;
            case "sp_start_rep_agent":
            {
                String db = db(e, args);
                requireEnabled(e, db);
                // Only sets a flag. No thread is started and nothing connects to the replication
                // server, unlike ASE, where this starts the Replication Agent thread.
                e.update("update master.repagents set running = 1 where dbname = ?", db);
                info(reply, "Replication Agent thread is started for database '" + db + "'.");
                return true;
            }
            case "sp_stop_rep_agent":
            {
                String db = db(e, args);
                requireEnabled(e, db);
                e.update("update master.repagents set running = 0 where dbname = ?", db);
                info(reply, "The Replication Agent thread for database '" + db + "' is being stopped.");
                return true;
            }
            case "sp_help_rep_agent":
            {
                String db = db(e, args);
                requireEnabled(e, db);
                Wire.Result r = e.query("select running from master.repagents where dbname = ?", db);
                boolean running = ((Number)r.rows.get(0)[0]).intValue() != 0;
                List<Object[]> rows = new ArrayList<>();
                rows.add(new Object[] {db, running ? "REP AGENT" : "n/a", running ? "sleeping" : "n/a",
                    running ? "ok" : "n/a"});
                reply.results.add(Engine.table(new String[] {"dbname", "spid", "sleep status", "state"}, rows));
                return true;
            }
            default:
                return false;
        }
    }

    /** Replication marks kept in the sysstat bits the plug-in reads: 0x8000 replicated, 0x0040 a
     * function-replicated procedure, sysstat2 0x1000 owner-qualified. */
    private void markObject(Engine e, String proc, List<Engine.Arg> args, Wire.Reply reply) throws ServerError
    {
        String obj = arg(args, 0);
        String value = arg(args, 1);
        if (obj == null)
        {
            reply.results.add(e.query("select name \"Name\", case when bitand(sysstat, 32768) <> 0 then 'true' "
                + "else 'false' end \"Replicate\" from sysobjects where bitand(sysstat, 32768) <> 0 order by name"));
            return;
        }
        String name = obj.contains(".") ? obj.substring(obj.lastIndexOf('.') + 1) : obj;
        String type = proc.equals("sp_setrepproc") ? "'P'" : proc.equals("sp_setreplicate") ? "type" : "'U'";
        Wire.Result r = e.query("select sysstat, sysstat2 from sysobjects where lower(name) = lower(?) and type = " + type, name);
        if (r.rows.isEmpty())
            throw new ServerError(17460, 16, "Object '" + obj + "' does not exist in this database.");
        int stat = ((Number)r.rows.get(0)[0]).intValue();
        int stat2 = ((Number)r.rows.get(0)[1]).intValue();
        if (value == null)
        {
            boolean on = (stat & 0x8000) != 0;
            String mode = proc.equals("sp_setrepproc") ? (!on ? "false" : (stat & 0x40) != 0 ? "function" : "table")
                : proc.equals("sp_setrepdefmode") ? ((stat2 & 0x1000) != 0 ? "owner_on" : "owner_off") : String.valueOf(on);
            reply.results.add(Engine.table(new String[] {"Name", "Repdef Mode"}, List.<Object[]>of(new Object[] {obj, mode})));
            return;
        }
        String v = value.toLowerCase(Locale.ROOT);
        switch (proc)
        {
            case "sp_setrepdefmode":
                stat2 = v.equals("owner_on") ? stat2 | 0x1000 : stat2 & ~0x1000;
                break;
            case "sp_setrepproc":
                stat = v.equals("false") ? stat & ~0x8040 : v.equals("function") ? stat | 0x8040 : (stat | 0x8000) & ~0x40;
                break;
            default:
                stat = v.equals("false") ? stat & ~0x8000 : stat | 0x8000;
                String owner = arg(args, 2);
                if (owner != null)
                    stat2 = owner.equalsIgnoreCase("owner_on") ? stat2 | 0x1000 : stat2 & ~0x1000;
        }
        e.update("update sysobjects set sysstat = ?, sysstat2 = ? where lower(name) = lower(?) and type = " + type, stat, stat2, name);
        info(reply, "The replication status for '" + obj + "' is set to " + value + ".");
    }

    /**
     * rs_helpsub SUB, REPDEF, DS, DB of an RSSD: the subscription (column 4 autocorrection), its
     * status, and its text lines.
     */
    private void helpSub(Engine e, List<Engine.Arg> args, Wire.Reply reply) throws ServerError
    {
        Wire.Result r = e.query("select s.subname, o.objname, d.dsname || '.' || d.dbname, s.status, s.where_clause "
            + "from rs_subscriptions s join rs_objects o on o.objid = s.objid join rs_databases d on d.dbid = s.dbid "
            + "where s.subname = ? and o.objname = ? and d.dsname = ? and d.dbname = ?",
            arg(args, 0), arg(args, 1), arg(args, 2), arg(args, 3));
        List<Object[]> subs = new ArrayList<>();
        List<Object[]> status = new ArrayList<>();
        List<Object[]> text = new ArrayList<>();
        for (Object[] row : r.rows)
        {
            subs.add(new Object[] {row[0], row[1], row[2], 0});
            status.add(new Object[] {row[3]});
            text.add(new Object[] {"create subscription " + row[0] + " for " + row[1] + " with replicate at " + row[2]});
            if (row[4] != null && ((String)row[4]).trim().length() > 0)
                text.add(new Object[] {"where " + row[4]});
        }
        reply.results.add(Engine.table(new String[] {"Subscription Name", "Replication Definition Name",
            "Replicate DS.DB", "Autocorrection"}, subs));
        reply.results.add(Engine.table(new String[] {"Status"}, status));
        reply.results.add(Engine.table(new String[] {"Subscription Text"}, text));
    }

    /**
     * rs_helpdbsub SUB-PATTERN, DS, DB of an RSSD: the database subscriptions of the database
     * (as replicate or primary) in the column order the plug-in reads.
     */
    private void helpDbSub(Engine e, List<Engine.Arg> args, Wire.Reply reply) throws ServerError
    {
        reply.results.add(e.query("select s.subname \"Subscription Name\", rd.dsname || '.' || rd.dbname \"Replicate DS.DB\", "
            + "rs.name \"Replicate RS\", case s.status when 'Activated' then 'Active' else s.status end \"Replicate Status\", "
            + "r.dbrepname \"DB Repdef Name\", pd.dsname || '.' || pd.dbname \"Primary DS.DB\", ps.name \"Primary RS\", "
            + "case s.status when 'Activated' then 'Active' else s.status end \"Primary Status\", "
            + "case when lower(s.materialization) like '%bulk%' then 'Bulk Create' else 'No Materialization' end \"Method\", "
            + "case when lower(coalesce(s.definition, '')) like '%subscribe to truncate table%' then 'yes' else 'no' end \"Truncate Table\", "
            + "'' \"Comments\" from rs_dbsubsets s join rs_dbreps r on r.dbrepid = s.dbrepid "
            + "join rs_databases rd on rd.dbid = s.dbid join rs_databases pd on pd.dbid = r.dbid "
            + "join rs_sites rs on rs.id = s.prsid left join rs_sites ps on ps.id = r.prsid "
            + "where s.subname like ? and ((rd.dsname = ? and rd.dbname = ?) or (pd.dsname = ? and pd.dbname = ?)) "
            + "order by s.subname", arg(args, 0), arg(args, 1), arg(args, 2), arg(args, 1), arg(args, 2)));
    }

    private void requireEnabled(Engine e, String db) throws ServerError
    {
        Wire.Result r = e.query("select enabled from master.repagents where dbname = ?", db);
        if (r.rows.isEmpty() || ((Number)r.rows.get(0)[0]).intValue() == 0)
            throw new ServerError(18374, 16, "Database '" + db + "' is not configured to use "
                + "Replication Agent. Run sp_config_rep_agent without parameters to see a list of "
                + "databases that use Replication Agent. Use the ENABLE option of "
                + "sp_config_rep_agent to configure a database to use this feature.");
    }

    private void configRepAgent(Engine e, List<Engine.Arg> args, Wire.Reply reply) throws ServerError
    {
        if (args.isEmpty())
        {
            reply.results.add(e.query("select dbname \"Database Name\", 'enabled' \"Rep Agent Status\", "
                + "rs_servername \"RS servername\", rs_username \"RS username\" from master.repagents "
                + "where enabled = 1 order by dbname"));
            return;
        }
        String db = db(e, args);
        String option = arg(args, 1);
        if (option == null)
        {
            requireEnabled(e, db);
            List<Object[]> rows = new ArrayList<>();
            for (String[] p : RA_PARAMS)
            {
                Wire.Result r = e.query("select value from master.repagent_config where dbname = ? and name = ?", db, p[0]);
                String v = r.rows.isEmpty() ? p[1] : (String)r.rows.get(0)[0];
                rows.add(new Object[] {p[0], p[1], v, v});
            }
            reply.results.add(Engine.table(new String[] {"Parameter Name", "Default Value",
                "Config Value", "Run Value"}, rows));
            return;
        }
        switch (option.toLowerCase(Locale.ROOT))
        {
            case "enable":
                e.update("merge into master.repagents(dbname, enabled, running, rs_servername, rs_username, "
                    + "rs_password) key(dbname) values(?, 1, 0, ?, ?, ?)", db, arg(args, 2), arg(args, 3), arg(args, 4));
                e.update("merge into master.repagent_config(dbname, name, value) key(dbname, name) values(?, 'rs servername', ?)", db, arg(args, 2));
                e.update("merge into master.repagent_config(dbname, name, value) key(dbname, name) values(?, 'rs username', ?)", db, arg(args, 3));
                info(reply, "Replication Agent enabled for database '" + db + "'. The Replication "
                    + "Agent thread needs to be started using sp_start_rep_agent.");
                return;
            case "disable":
                requireEnabled(e, db);
                e.update("update master.repagents set enabled = 0, running = 0 where dbname = ?", db);
                info(reply, "Replication Agent disabled for database '" + db + "'.");
                return;
            default:
            {
                requireEnabled(e, db);
                String name = option.replace('_', ' ');
                String value = arg(args, 2);
                e.update("merge into master.repagent_config(dbname, name, value) key(dbname, name) values(?, ?, ?)", db, name, value);
                info(reply, "Replication Agent configuration changed for database '" + db + "'. The "
                    + "changes will take effect the next time the Replication Agent thread is started.");
            }
        }
    }
}
