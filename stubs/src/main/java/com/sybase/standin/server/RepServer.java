// Stand-in for a replication server the plug-in manages: answers the RCL the plug-in sends
// (admin who/version/rssd_name/config/..., create/alter/drop user|connection|logical
// connection|route|replication definition|subscription, suspend/resume, configure, sysadmin)
// by reading and writing the rs_* tables of its RSSD, a database of a stand-in data server.
package com.sybase.standin.server;

import com.sybase.jdbc3.jdbc.Wire;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A replication server. Its state is the rs_* tables of its RSSD (setting rssd=ASE.database;
 * by default the first data server of the file and database NAME_RSSD; setting erssd=ASE makes
 * it an embedded RSSD, database ASE of data server ASE). Created objects show in later lists,
 * dropped ones go, suspended ones show suspended, configured values read back.
 */
public class RepServer extends StandinServer
{
    /** Server configuration parameters: name, default, type, description. */
    static final String[][] SERVER_PARAMS = {
        {"cm_max_connections", "64", "integer", "Maximum connections the connection manager opens."},
        {"init_sqm_write_delay", "100", "integer", "Initial write delay of the stable queue manager."},
        {"memory_limit", "2047", "integer", "Memory the server may use, in megabytes."},
        {"num_threads", "50", "integer", "Number of threads."},
        {"num_client_connections", "30", "integer", "Number of client connections."},
        {"num_stable_queues", "32", "integer", "Number of stable queues."},
        {"password_encryption", "off", "boolean", "Passwords in rs_users are encrypted."},
        {"rec_daemon_sleep_time", "120", "integer", "Sleep time of the recovery daemon."},
        {"sqt_max_cache_size", "1048576", "integer", "Cache size of the stable queue transaction thread."},
        {"sub_daemon_sleep_time", "120", "integer", "Sleep time of the subscription daemon."},
        {"stats_sampling", "on", "boolean", "Sampling of statistics counters."},
        {"varchar_truncation", "off", "boolean", "Truncate varchar columns at the replicate."}};

    /** Connection (and logical connection) parameters: name, default, type, description. */
    static final String[][] CONN_PARAMS = {
        {"batch", "on", "boolean", "Commands are sent in batches."},
        {"command_retry", "3", "integer", "Retries of a failed command."},
        {"db_packet_size", "512", "integer", "Packet size to the data server."},
        {"dsi_cmd_batch_size", "8192", "integer", "Maximum bytes in one command batch."},
        {"dsi_max_xacts_in_group", "20", "integer", "Maximum transactions in a group."},
        {"dsi_num_threads", "1", "integer", "Number of DSI executor threads."},
        {"dsi_serialization_method", "wait_for_commit", "string", "Serialization of parallel DSI."},
        {"dsi_xact_group_size", "65536", "integer", "Bytes in a transaction group."},
        {"dump_load", "off", "boolean", "Coordinated dump and load."},
        {"save_interval", "0", "integer", "Minutes messages are kept in the queue."},
        {"dist_stop_unsupported_cmd", "off", "boolean", "Distributor stops on unsupported commands."}};

    /** Route parameters: name, default, type, description. */
    static final String[][] ROUTE_PARAMS = {
        {"rsi_batch_size", "262144", "integer", "Bytes sent before a truncation point is requested."},
        {"rsi_fadeout_time", "-1", "integer", "Seconds before an idle route connection is closed."},
        {"rsi_packet_size", "2048", "integer", "Packet size on the route."},
        {"rsi_sync_interval", "60", "integer", "Seconds between truncation point requests."},
        {"save_interval", "0", "integer", "Minutes messages are kept in the queue."},
        {"disk_affinity", "off", "string", "Partition affinity of the route queue."}};

    private static final Set<String> RCL_VERBS = new HashSet<>(Arrays.asList("admin", "sysadmin",
        "create", "alter", "drop", "suspend", "resume", "configure", "activate", "validate",
        "define", "check", "switch", "abort", "grant", "revoke", "set", "shutdown", "rebuild",
        "wait", "allow", "ignore", "assign", "move", "trace", "exec", "execute", "rs_marker",
        "rs_configure", "connect", "disconnect", "use", "zap", "purge", "show"));

    private static final String N = "\\s*\"?([\\w$#@-]+)\"?\\s*";
    private static final String DSDB = "\\s*\"?([\\w$#@-]+)\"?\\s*\\.\\s*\"?([\\w$#@-]+)\"?\\s*";

    private DataServer _rssdServer;
    private String _rssdDb;
    private String _rssdDbName;
    private int _siteId;
    /** Set by "admin quiesce_force_rsi", cleared by "resume log transfer from all"; "admin health" shows it. */
    private volatile boolean _quiesced;

    public RepServer(ServerSpec spec)
    {
        super(spec);
    }

    public String version()
    {
        return _spec.get("version", "Replication Server/15.5/P/Sun_svr4/OS 5.8/1/OPT/Thu Jan 14 12:00:00 2010");
    }

    public String rssdServerName()
    {
        return _rssdServer.name();
    }

    public String rssdDatabase()
    {
        return _rssdDb;
    }

    protected void init() throws Exception
    {
        String erssd = _spec.get("erssd", null);
        String rssd = erssd != null ? erssd + "." + erssd : _spec.get("rssd", null);
        String ds = null;
        if (rssd != null && rssd.contains("."))
        {
            ds = rssd.substring(0, rssd.indexOf('.'));
            _rssdDb = rssd.substring(rssd.indexOf('.') + 1);
        }
        else
        {
            _rssdDb = rssd != null ? rssd : _spec.name + "_RSSD";
            for (ServerSpec s : StandinServers.specs())
                if ("ASE".equalsIgnoreCase(s.type))
                {
                    ds = s.name;
                    break;
                }
        }
        _rssdDbName = _rssdDb;
        _rssdDb = _rssdDb.toLowerCase(Locale.ROOT);
        StandinServer server = ds == null ? null : StandinServers.get(ds);
        if (!(server instanceof DataServer))
            throw new IllegalStateException("RSSD data server '" + ds + "' of " + _spec.name
                + " is not a running stand-in data server (setting rssd=ASE.database).");
        _rssdServer = (DataServer)server;
        _rssdServer.embeddedRssd |= erssd != null;
        try (Connection c = _rssdServer.h2())
        {
            _rssdServer.createDatabase(c, _rssdDbName);
            try (Statement s = c.createStatement())
            {
                s.execute("set schema " + Engine.quoteIdent(_rssdDb));
            }
            seed(c, "rssd.sql");
            Engine e = new Engine(this, c, _rssdDb);
            Wire.Result own = e.query("select id from rs_sites where name = ?", _spec.name);
            if (own.rows.isEmpty())
            {
                _siteId = siteIdFor(e, _spec.name);
                e.update("insert into rs_sites(name, id, status) values(?, ?, 1)", _spec.name, _siteId);
            }
            else
                _siteId = ((Number)own.rows.get(0)[0]).intValue();
            e.update("merge into rs_users(username, uid, password, permissions) key(username) "
                + "values(?, 1, ?, 15)", _spec.user(), _spec.password());
            e.update("merge into rs_config(optionname, objid, charvalue) key(optionname, objid) "
                + "values('oserver', 0, ?)", _spec.name);
        }
    }

    /**
     * Site ids: derived from the server name, so the RSSDs of every stand-in replication server
     * give a site the same id (16777317 and up).
     */
    private static int siteIdFor(Engine e, String name) throws ServerError
    {
        StandinServer s = StandinServers.get(name);
        if (s instanceof RepServer && ((RepServer)s)._siteId != 0)
            return ((RepServer)s)._siteId;
        int id = 16777317 + (name.hashCode() & 0x7fffffff) % 8000000;
        while (!e.query("select name from rs_sites where id = ? and name <> ?", id, name).rows.isEmpty())
            id++;
        return id;
    }

    /**
     * A route marker ("alter route to DEST set vers V seq N | commit | passthru") written in this
     * server's RSSD: delivered to the destination, where a "seq" marker sets marker_serial_no and
     * the proposed version, and a commit or passthru marker sets the route version at both ends.
     */
    public void routeMarker(int destId, int version, String type)
    {
        RepServer dest = null;
        for (StandinServer s : StandinServers.running())
            if (s instanceof RepServer && ((RepServer)s)._siteId == destId)
                dest = (RepServer)s;
        Matcher seq = Pattern.compile("seq\\s+(\\d+)").matcher(type);
        try
        {
            if (dest != null)
            {
                try (Connection c = dest.h2())
                {
                    Engine e = new Engine(dest, c, dest._rssdDb);
                    if (seq.matches())
                        e.update("update rs_routeversions set marker_serial_no = ?, proposed_version = ? "
                            + "where source_rsid = ? and dest_rsid = ?", Integer.parseInt(seq.group(1)), version, _siteId, destId);
                    else
                        e.update("update rs_routeversions set route_version = ? where source_rsid = ? and dest_rsid = ?",
                            version, _siteId, destId);
                }
            }
            if (!seq.matches())
            {
                try (Connection c = h2())
                {
                    new Engine(this, c, _rssdDb).update("update rs_routeversions set route_version = ? "
                        + "where source_rsid = ? and dest_rsid = ?", version, _siteId, destId);
                }
            }
        }
        catch (SQLException | ServerError ex)
        {
            // an undeliverable marker is dropped
        }
    }

    /** The destination's side of a route created or dropped at another stand-in server. */
    private void remoteRoute(String origin, int originId, boolean create)
    {
        try (Connection c = h2())
        {
            Engine e = new Engine(this, c, _rssdDb);
            if (create)
            {
                if (e.query("select id from rs_sites where name = ?", origin).rows.isEmpty())
                    e.update("insert into rs_sites(name, id, status) values(?, ?, 0)", origin, originId);
                e.update("merge into rs_routes(source_rsid, dest_rsid, through_rsid, status, suspended) "
                    + "key(source_rsid, dest_rsid) values(?, ?, ?, 0, 0)", originId, _siteId, _siteId);
                e.update("merge into rs_routeversions(source_rsid, dest_rsid, marker_serial_no, route_version, "
                    + "proposed_version, status, old_route_version, flags) key(source_rsid, dest_rsid) "
                    + "values(?, ?, 0, ?, 0, 0, 0, 0)", originId, _siteId, 1550);
            }
            else
            {
                e.update("delete from rs_routes where source_rsid = ? and dest_rsid = ?", originId, _siteId);
                e.update("delete from rs_routeversions where source_rsid = ? and dest_rsid = ?", originId, _siteId);
            }
        }
        catch (SQLException | ServerError ex)
        {
            // the destination keeps what it had
        }
    }

    public Connection h2() throws SQLException
    {
        Connection c = _rssdServer.h2();
        try (Statement s = c.createStatement())
        {
            s.execute("set schema " + Engine.quoteIdent(_rssdDb));
        }
        return c;
    }

    protected String defaultDatabase()
    {
        return _rssdDb;
    }

    protected String checkLogin(String user, String password) throws Exception
    {
        try (Connection c = h2())
        {
            Engine e = new Engine(this, c, _rssdDb);
            Wire.Result r = e.query("select password from rs_users where username = ?", user);
            if (!r.rows.isEmpty() && eq((String)r.rows.get(0)[0], password))
                return null;
        }
        return "Login failed.";
    }

    // ------------------------------------------------------------------ dispatch

    protected void handle(Session session, String batch, Wire.Reply reply)
    {
        String cmd = batch.trim();
        while (cmd.endsWith(";"))
            cmd = cmd.substring(0, cmd.length() - 1).trim();
        if (cmd.length() == 0)
            return;
        try
        {
            rcl(session.engine, cmd, reply);
        }
        catch (ServerError e)
        {
            error(reply, e);
        }
    }

    /** Runs RCL as the server's own login (the management agent uses it). */
    public Wire.Reply runCommand(String rcl)
    {
        Wire.Reply reply = new Wire.Reply();
        try (Connection c = h2())
        {
            rcl(new Engine(this, c, _rssdDb), rcl.trim(), reply);
        }
        catch (ServerError e)
        {
            error(reply, e);
        }
        catch (SQLException e)
        {
            reply.errors.add(message(99999, 16, e.getMessage()));
        }
        return reply;
    }

    /** Runs a query on the RSSD (the management agent uses it). */
    public Wire.Result query(String sql, Object... params) throws ServerError
    {
        try (Connection c = h2())
        {
            return new Engine(this, c, _rssdDb).query(sql, params);
        }
        catch (SQLException e)
        {
            throw new ServerError(99999, 16, e.getMessage());
        }
    }

    public int siteId()
    {
        return _siteId;
    }

    private ServerError syntax(String cmd)
    {
        String word = cmd.split("\\s+")[0];
        return new ServerError(2001, 12, "Line 1, character 1: Incorrect syntax with '" + word + "'.");
    }

    private static Matcher match(String regex, String cmd)
    {
        Matcher m = Pattern.compile("(?is)\\s*" + regex + "\\s*").matcher(cmd);
        return m.matches() ? m : null;
    }

    private void rcl(Engine e, String cmd, Wire.Reply reply) throws ServerError
    {
        String lower = cmd.toLowerCase(Locale.ROOT).replaceAll("\\s+", " ");
        String first = lower.split("[\\s,]+")[0];
        if (!RCL_VERBS.contains(first))
            throw syntax(cmd);
        Matcher m;

        // ---- admin
        if (lower.startsWith("admin"))
        {
            admin(e, cmd.trim().replaceAll("\\s+", " "), reply);
            return;
        }
        if (lower.startsWith("sysadmin"))
        {
            if (lower.matches("sysadmin\\s+erssd.*") && _spec.get("erssd", null) == null)
                throw new ServerError(15539, 12, "Replication Server '" + _spec.name + "' is not "
                    + "configured to use an embedded RSSD.");
            if (lower.matches("sysadmin\\s+erssd"))
            {
                reply.results.add(single("ERSSD Name", _rssdServer.name()));
                return;
            }
            if (lower.matches("sysadmin\\s+erssd\\s*,\\s*backup"))
            {
                // H2's own backup (an SQL script) of the embedded RSSD's database, into NAME_backup
                // under the stand-in's data (-Dstandin.data, else the temporary folder)
                String data = System.getProperty("standin.data", "");
                java.io.File dir = new java.io.File(data.length() > 0 ? data : System.getProperty("java.io.tmpdir"),
                    _rssdServer.name() + "_backup");
                e.query("script to ?", new java.io.File(dir, _rssdServer.name() + ".sql").getAbsolutePath());
            }
            if ((m = match("sysadmin\\s+dump_queue\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,.*", cmd)) != null)
            {
                reply.results.add(e.query("select number \"Q Number\", type \"Q Type\", seg \"Seg\", "
                    + "blk \"Blk\", row_no \"Row\", length(command) \"Length\", origin \"Origin\", "
                    + "origin_time \"Origin Time\", origin_qid \"Origin QID\", origin_user \"Origin User\", "
                    + "tran_name \"Tran Name\", origin_qid \"Local QID\", status \"Status\", "
                    + "tran_id \"Tran ID\", 1 \"Cmd Count\", 0 \"Seg Status\", 0 \"Version\", "
                    + "seq_no \"Seq No\", command \"Command\" from standin_queue_messages "
                    + "where number = ? and type = ? order by seg, blk, row_no",
                    Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
                return;
            }
            if ((m = match("sysadmin\\s+sqm_(un)?zap_command\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)"
                + "\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)", cmd)) != null)
            {
                if (e.update("update standin_queue_messages set status = " + (m.group(1) == null
                    ? "bitor(status, 32768)" : "bitand(status, " + ~32768 + ")") + " where number = ? "
                    + "and type = ? and seg = ? and blk = ? and row_no = ?", Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)),
                    Integer.parseInt(m.group(6))) == 0)
                    throw new ServerError(15372, 12, "There is no message at " + m.group(4) + "."
                        + m.group(5) + "." + m.group(6) + " in queue " + m.group(2) + ":" + m.group(3) + ".");
                info(reply, "Command '" + cmd.split("[\\s,]+")[1] + "' completed.");
                return;
            }
            // Any other sysadmin command only reports completion in this stub and changes nothing,
            // unlike Replication Server, where these commands act on queues and threads.
            info(reply, "Command '" + cmd.split("[\\s,]+")[1] + "' completed.");
            return;
        }
        if (first.equals("exec") || first.equals("execute") || first.equals("rs_marker"))
        {
            // Markers and exec calls are acknowledged without effect here; no marker travels
            // through any queue.
            info(reply, "Marker accepted.");
            return;
        }

        // ---- users
        if ((m = match("create\\s+user" + N + "set\\s+password\\s+(\\S+)", cmd)) != null)
        {
            if (!e.query("select username from rs_users where username = ?", m.group(1)).rows.isEmpty())
                throw new ServerError(15018, 12, "User '" + m.group(1) + "' already exists.");
            e.update("insert into rs_users(username, uid, password, permissions) select ?, "
                + "coalesce(max(uid), 0) + 1, ?, 0 from rs_users", m.group(1), password(m.group(2)));
            return;
        }
        if ((m = match("alter\\s+user" + N + "set\\s+password\\s+(\\S+)", cmd)) != null)
        {
            requireUser(e, m.group(1));
            e.update("update rs_users set password = ? where username = ?", password(m.group(2)), m.group(1));
            return;
        }
        if ((m = match("drop\\s+user" + N, cmd)) != null)
        {
            requireUser(e, m.group(1));
            e.update("delete from rs_users where username = ?", m.group(1));
            return;
        }
        if ((m = match("(grant|revoke)\\s+(sa|create object|primary subscribe|connect source)\\s+(?:to|from)" + N, cmd)) != null)
        {
            requireUser(e, m.group(3));
            String p = m.group(2).toLowerCase(Locale.ROOT);
            int bit = p.equals("sa") ? 1 : p.equals("connect source") ? 2 : p.equals("create object") ? 4 : 8;
            e.update("update rs_users set permissions = " + (m.group(1).equalsIgnoreCase("grant")
                ? "bitor(permissions, " + bit + ")" : "bitand(permissions, " + (~bit) + ")")
                + " where username = ?", m.group(3));
            return;
        }

        // ---- logical connections
        if ((m = match("create\\s+logical\\s+connection\\s+to" + DSDB + "(.*)", cmd)) != null)
        {
            if (findConn(e, m.group(1), m.group(2)) != null)
                throw new ServerError(15036, 12, "Logical connection '" + m.group(1) + "." + m.group(2) + "' already exists.");
            int dbid = nextDbid(e);
            e.update("insert into rs_databases(dsname, dbname, dbid, ldbid, ltype, ptype, prsid, dsi_state, log_state) "
                + "values(?, ?, ?, ?, 'L', 'L', ?, 'Active', 'Active')", m.group(1), m.group(2), dbid, dbid, _siteId);
            return;
        }
        if ((m = match("drop\\s+logical\\s+connection\\s+to" + DSDB, cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(1), m.group(2));
            e.update("delete from rs_databases where dbid = ?", dbid);
            e.update("update rs_databases set ldbid = dbid, ptype = ' ' where ldbid = ?", dbid);
            return;
        }
        if ((m = match("alter\\s+logical\\s+connection\\s+to" + DSDB + "set\\s+(\\w+)\\s+(?:to\\s+)?'?([^']*)'?", cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(1), m.group(2));
            setConfig(e, m.group(3), dbid, m.group(4));
            return;
        }
        if ((m = match("switch\\s+active\\s+for" + DSDB + "to" + DSDB + "(.*)", cmd)) != null)
        {
            Integer ldbid = requireConn(e, m.group(1), m.group(2));
            Integer to = requireConn(e, m.group(3), m.group(4));
            e.update("update rs_databases set ptype = 'S' where ldbid = ? and ptype = 'A'", ldbid);
            e.update("update rs_databases set ptype = 'A' where dbid = ?", to);
            info(reply, "Switch active for '" + m.group(1) + "." + m.group(2) + "' to '" + m.group(3)
                + "." + m.group(4) + "' completed.");
            return;
        }
        if ((m = match("abort\\s+switch\\s+for" + DSDB, cmd)) != null)
        {
            requireConn(e, m.group(1), m.group(2));
            // This stub always answers that no switch is in progress, because switch active above
            // completes at once.
            info(reply, "No switch active is in progress for '" + m.group(1) + "." + m.group(2) + "'.");
            return;
        }

        // ---- connections
        if ((m = match("create\\s+connection\\s+to" + DSDB + "(.*)", cmd)) != null)
        {
            createConnection(e, m.group(1), m.group(2), m.group(3), reply);
            return;
        }
        if ((m = match("drop\\s+connection\\s+to" + DSDB, cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(1), m.group(2));
            if (!e.query("select subid from rs_subscriptions where dbid = ?", dbid).rows.isEmpty())
                throw new ServerError(15044, 12, "Connection '" + m.group(1) + "." + m.group(2)
                    + "' has subscriptions; drop them first.");
            e.update("delete from rs_databases where dbid = ?", dbid);
            e.update("delete from rs_queues where number = ?", dbid);
            e.update("delete from rs_config where objid = ?", dbid);
            return;
        }
        if ((m = match("alter\\s+connection\\s+to" + DSDB + "set\\s+log\\s+transfer\\s+(on|off)", cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(1), m.group(2));
            e.update("update rs_databases set log_transfer = ? where dbid = ?", m.group(3).equalsIgnoreCase("on") ? 1 : 0, dbid);
            return;
        }
        if ((m = match("alter\\s+connection\\s+to" + DSDB + "set\\s+(error class|function string class)\\s+(?:to\\s+)?" + N, cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(1), m.group(2));
            int classid = requireClass(e, m.group(4));
            e.update("update rs_databases set " + (m.group(3).toLowerCase(Locale.ROOT).startsWith("error")
                ? "errorclassid" : "funcclassid") + " = ? where dbid = ?", classid, dbid);
            return;
        }
        if ((m = match("alter\\s+connection\\s+to" + DSDB + "set\\s+password\\s+(?:to\\s+)?(\\S+)", cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(1), m.group(2));
            e.update("update rs_maintusers set password = ? where destid = ?", password(m.group(3)), dbid);
            return;
        }
        if ((m = match("alter\\s+connection\\s+to" + DSDB + "set\\s+(\\w+)\\s+(?:to\\s+)?(.*)", cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(1), m.group(2));
            setConfig(e, m.group(3), dbid, Engine.unquote(m.group(4).trim()));
            return;
        }
        if ((m = match("(suspend|resume)\\s+connection\\s+to" + DSDB + "(.*)", cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(2), m.group(3));
            boolean suspend = m.group(1).equalsIgnoreCase("suspend");
            e.update("update rs_databases set dsi_state = ? where dbid = ?", suspend ? "Suspended" : "Active", dbid);
            info(reply, "Connection to '" + m.group(2) + "." + m.group(3) + "' is "
                + (suspend ? "suspended" : "resumed") + ".");
            return;
        }
        if ((m = match("(suspend|resume)\\s+log\\s+transfer\\s+from\\s+all", cmd)) != null)
        {
            boolean suspend = m.group(1).equalsIgnoreCase("suspend");
            e.update("update rs_databases set log_state = ? where ltype = 'P'", suspend ? "Suspended" : "Active");
            if (!suspend)
                _quiesced = false;
            return;
        }
        if ((m = match("(suspend|resume)\\s+log\\s+transfer\\s+from" + DSDB, cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(2), m.group(3));
            boolean suspend = m.group(1).equalsIgnoreCase("suspend");
            e.update("update rs_databases set log_state = ? where dbid = ?", suspend ? "Suspended" : "Active", dbid);
            info(reply, "Log transfer for '" + m.group(2) + "." + m.group(3) + "' is "
                + (suspend ? "suspended" : "resumed") + ".");
            return;
        }

        // ---- routes
        if ((m = match("create\\s+route\\s+to" + N + "(.*)", cmd)) != null)
        {
            createRoute(e, m.group(1), m.group(2));
            return;
        }
        if ((m = match("drop\\s+route\\s+to" + N + "(with\\s+nowait)?", cmd)) != null)
        {
            int dest = requireRoute(e, m.group(1));
            e.update("delete from rs_routes where source_rsid = ? and dest_rsid = ?", _siteId, dest);
            e.update("delete from rs_config where objid = ?", dest);
            StandinServer d = StandinServers.get(m.group(1));
            if (d instanceof RepServer)
                ((RepServer)d).remoteRoute(_spec.name, _siteId, false);
            return;
        }
        if ((m = match("alter\\s+route\\s+to" + N + "set\\s+next\\s+site\\s+(?:to\\s+)?" + N, cmd)) != null)
        {
            int dest = requireRoute(e, m.group(1));
            int through = siteOf(e, m.group(2));
            e.update("update rs_routes set through_rsid = ? where source_rsid = ? and dest_rsid = ?", through, _siteId, dest);
            return;
        }
        if ((m = match("alter\\s+route\\s+to" + N + "set\\s+username\\s+(?:to\\s+)?" + N + "set\\s+password\\s+(?:to\\s+)?(\\S+)", cmd)) != null)
        {
            int dest = requireRoute(e, m.group(1));
            e.update("update rs_routes set username = ?, password = ? where source_rsid = ? and dest_rsid = ?",
                m.group(2), password(m.group(3)), _siteId, dest);
            return;
        }
        if ((m = match("alter\\s+route\\s+to" + N + "set\\s+password\\s+(?:to\\s+)?(\\S+)", cmd)) != null)
        {
            int dest = requireRoute(e, m.group(1));
            e.update("update rs_routes set password = ? where source_rsid = ? and dest_rsid = ?",
                password(m.group(2)), _siteId, dest);
            return;
        }
        if ((m = match("alter\\s+route\\s+to" + N + "set\\s+(\\w+)\\s+(?:to\\s+)?(.*)", cmd)) != null)
        {
            int dest = requireRoute(e, m.group(1));
            setConfig(e, m.group(2), dest, Engine.unquote(m.group(3).trim()));
            return;
        }
        if ((m = match("(suspend|resume)\\s+route\\s+to" + N + "(.*)", cmd)) != null)
        {
            int dest = requireRoute(e, m.group(2));
            boolean suspend = m.group(1).equalsIgnoreCase("suspend");
            e.update("update rs_routes set suspended = ? where source_rsid = ? and dest_rsid = ?",
                suspend ? 1 : 0, _siteId, dest);
            info(reply, "Route to '" + m.group(2) + "' is " + (suspend ? "suspended" : "resumed") + ".");
            return;
        }

        // ---- replication definitions
        if ((m = match("create\\s+(applied\\s+|request\\s+)?function\\s+replication\\s+definition" + N
            + "with\\s+primary\\s+at" + DSDB + "(.*)", cmd)) != null)
        {
            createRepdef(e, m.group(2), 'F', m.group(3), m.group(4), m.group(5), cmd);
            return;
        }
        if ((m = match("create\\s+database\\s+replication\\s+definition" + N + "with\\s+primary\\s+at" + DSDB + "(.*)", cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(2), m.group(3));
            if (!e.query("select dbrepid from rs_dbreps where dbrepname = ? and dbid = ?", m.group(1), dbid).rows.isEmpty())
                throw new ServerError(15376, 12, "Database replication definition '" + m.group(1) + "' already exists.");
            e.update("insert into rs_dbreps(dbrepname, dbrepid, dbid, prsid, definition) values(?, ?, ?, ?, ?)",
                m.group(1), nextId(e, "rs_dbreps", "dbrepid"), dbid, _siteId, cmd);
            return;
        }
        if ((m = match("alter\\s+database\\s+replication\\s+definition" + N + "with\\s+primary\\s+at" + DSDB + "(.*)", cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(2), m.group(3));
            if (e.update("update rs_dbreps set definition = definition || ? where dbrepname = ? and dbid = ?",
                "\n" + m.group(4).trim(), m.group(1), dbid) == 0)
                throw new ServerError(15377, 12, "Database replication definition '" + m.group(1) + "' does not exist.");
            return;
        }
        if ((m = match("drop\\s+database\\s+replication\\s+definition" + N + "with\\s+primary\\s+at" + DSDB + ".*", cmd)) != null)
        {
            Integer dbid = requireConn(e, m.group(2), m.group(3));
            Wire.Result r = e.query("select dbrepid from rs_dbreps where dbrepname = ? and dbid = ?", m.group(1), dbid);
            if (r.rows.isEmpty())
                throw new ServerError(15377, 12, "Database replication definition '" + m.group(1) + "' does not exist.");
            if (!e.query("select subid from rs_dbsubsets where dbrepid = ?", r.rows.get(0)[0]).rows.isEmpty())
                throw new ServerError(15378, 12, "Database replication definition '" + m.group(1) + "' has subscriptions.");
            e.update("delete from rs_dbreps where dbrepid = ?", r.rows.get(0)[0]);
            return;
        }
        if ((m = match("create\\s+replication\\s+definition" + N + "with\\s+primary\\s+at" + DSDB + "(.*)", cmd)) != null)
        {
            createRepdef(e, m.group(1), 'R', m.group(2), m.group(3), m.group(4), cmd);
            return;
        }
        if ((m = match("alter\\s+(?:applied\\s+|request\\s+)?(function\\s+)?replication\\s+definition" + N + "(.*)", cmd)) != null)
        {
            alterRepdef(e, m.group(2), m.group(1) != null ? 'F' : 'R', m.group(3));
            return;
        }
        if ((m = match("drop\\s+(function\\s+)?replication\\s+definition" + N, cmd)) != null)
        {
            long objid = requireRepdef(e, m.group(2), m.group(1) != null ? 'F' : 'R');
            if (!e.query("select subid from rs_subscriptions where objid = ?", objid).rows.isEmpty())
                throw new ServerError(15065, 12, "Replication definition '" + m.group(2) + "' has subscriptions.");
            e.update("delete from rs_columns where objid = ?", objid);
            e.update("delete from rs_objects where objid = ?", objid);
            return;
        }
        if ((m = match("set\\s+autocorrection\\s+(on|off)\\s+for" + N + "(.*)", cmd)) != null)
        {
            requireRepdef(e, m.group(2), 'R');
            info(reply, "Autocorrection is " + m.group(1).toLowerCase(Locale.ROOT) + ".");
            return;
        }

        // ---- subscriptions
        if ((m = match("(create|define|activate|validate|check|drop)\\s+subscription" + N
            + "for\\s+database\\s+replication\\s+definition" + N + "with\\s+primary\\s+at" + DSDB
            + "with\\s+replicate\\s+at" + DSDB + "(.*)", cmd)) != null)
        {
            dbSubscription(e, m, reply);
            return;
        }
        if ((m = match("(create|define|activate|validate|check|drop)\\s+subscription" + N + "for" + N
            + "(?:with\\s+primary\\s+at" + DSDB + ")?with\\s+replicate\\s+at" + DSDB + "(.*)", cmd)) != null)
        {
            subscription(e, m, reply);
            return;
        }

        // ---- classes
        if ((m = match("create\\s+(function\\s+string|error)\\s+class" + N + "(.*)", cmd)) != null)
        {
            if (!e.query("select classid from rs_classes where classname = ?", m.group(2)).rows.isEmpty())
                throw new ServerError(15200, 12, "Class '" + m.group(2) + "' already exists.");
            Matcher p = Pattern.compile("(?is).*set\\s+(?:parent|template)\\s+to" + N + ".*").matcher(m.group(3));
            int parent = p.matches() ? requireClass(e, p.group(1)) : 0;
            e.update("insert into rs_classes(classname, classid, classtype, prsid, parent_classid) "
                + "select ?, coalesce(max(classid), 100) + 1, ?, ?, ? from rs_classes", m.group(2),
                m.group(1).toLowerCase(Locale.ROOT).startsWith("error") ? "E" : "F", _siteId, parent);
            return;
        }
        if ((m = match("drop\\s+(function\\s+string|error)\\s+class" + N, cmd)) != null)
        {
            int classid = requireClass(e, m.group(2));
            e.update("delete from rs_classes where classid = ?", classid);
            return;
        }
        if ((m = match("alter\\s+(function\\s+string|error)\\s+class" + N + "(.*)", cmd)) != null)
        {
            // Altering a class only checks that the class exists and stores nothing, unlike
            // Replication Server, which applies the new settings to the class.
            requireClass(e, m.group(2));
            return;
        }

        // ---- partitions
        if ((m = match("create\\s+partition" + N + "on\\s+'([^']*)'\\s+with\\s+size\\s+(\\d+)(.*)", cmd)) != null)
        {
            e.update("insert into rs_diskpartitions(name, logical_name, id, num_segs) select ?, ?, "
                + "coalesce(max(id), 100) + 1, ? from rs_diskpartitions", m.group(2), m.group(1), Integer.parseInt(m.group(3)));
            return;
        }
        if ((m = match("alter\\s+partition" + N + "expand\\s+size\\s*=?\\s*(\\d+)", cmd)) != null)
        {
            if (e.update("update rs_diskpartitions set num_segs = num_segs + ? where logical_name = ?",
                Integer.parseInt(m.group(2)), m.group(1)) == 0)
                throw new ServerError(15300, 12, "Partition '" + m.group(1) + "' does not exist.");
            return;
        }
        if ((m = match("drop\\s+partition" + N, cmd)) != null)
        {
            if (e.update("update rs_diskpartitions set status = 4 where logical_name = ?", m.group(1)) == 0)
                throw new ServerError(15300, 12, "Partition '" + m.group(1) + "' does not exist.");
            e.update("delete from rs_diskpartitions where logical_name = ?", m.group(1));
            return;
        }

        // ---- configuration
        if ((m = match("configure\\s+replication\\s+server\\s+set\\s+(\\w+)\\s+to\\s+(.*)", cmd)) != null)
        {
            setConfig(e, m.group(1), 0, Engine.unquote(m.group(2).trim()));
            return;
        }
        if ((m = match("rs_configure\\s*(?:(\\w+|'[^']*')\\s*,\\s*(.*))?", cmd)) != null)
        {
            if (m.group(1) == null)
            {
                reply.results.add(configRows(e, SERVER_PARAMS, 0, false));
                return;
            }
            setConfig(e, Engine.unquote(m.group(1)), 0, Engine.unquote(m.group(2).trim()));
            return;
        }

        // ---- queues and the rest
        if ((m = match("resume\\s+queue\\s*,\\s*(\\d+)\\s*,\\s*(\\d+).*", cmd)) != null)
        {
            e.update("update rs_queues set state = 1 where number = ? and type = ?",
                Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
            info(reply, "Queue " + m.group(1) + ":" + m.group(2) + " is resumed.");
            return;
        }
        if ((m = match("alter\\s+queue\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*set\\s+(\\w+)\\s+to\\s+(\\S+)", cmd)) != null)
        {
            setConfig(e, m.group(3), Integer.parseInt(m.group(1)), Engine.unquote(m.group(4)));
            return;
        }
        if (lower.startsWith("resume queue") || lower.startsWith("alter queue")
            || lower.startsWith("rebuild queues") || lower.startsWith("shutdown")
            || lower.startsWith("wait for") || lower.startsWith("trace") || lower.startsWith("allow")
            || lower.startsWith("ignore") || lower.startsWith("set ") || lower.startsWith("use "))
        {
            // These commands are acknowledged and ignored in this stub; shutdown, for one, leaves
            // the server running, unlike Replication Server, which stops.
            info(reply, "Command accepted.");
            return;
        }
        throw syntax(cmd);
    }

    // ------------------------------------------------------------------ admin

    private void admin(Engine e, String cmd, Wire.Reply reply) throws ServerError
    {
        String[] parts = cmd.substring(5).split(",");
        String what = parts[0].trim().toLowerCase(Locale.ROOT);
        List<String> args = new ArrayList<>();
        for (int i = 1; i < parts.length; i++)
            args.add(Engine.unquote(parts[i].trim()));
        args.removeIf(a -> a.equalsIgnoreCase("no_trunc") || a.equalsIgnoreCase("print_errno"));
        switch (what)
        {
            case "version":
                reply.results.add(single("Version", version()));
                return;
            case "rssd_name":
                reply.results.add(Engine.table(new String[] {"RSSD Server Name", "RSSD Database Name"},
                    List.<Object[]>of(new Object[] {_rssdServer.name(), _rssdDbName})));
                return;
            case "log_name":
                // The log file name here is a fixed path made from the server's name, whatever
                // file exists, unlike Replication Server, which reports the path of the log it
                // actually writes.
                reply.results.add(single("Log File Name", "/opt/standin/" + _spec.name + ".log"));
                return;
            case "health":
                // Status is always HEALTHY in this stub, unlike Replication Server, which reports
                // SUSPECT when one of its threads is down.
                reply.results.add(Engine.table(new String[] {"Mode", "Quiesce", "Status"},
                    List.<Object[]>of(new Object[] {_quiesced ? "QUIESCE" : "NORMAL", _quiesced ? "TRUE" : "FALSE", "HEALTHY"})));
                return;
            case "quiesce_force_rsi":
                _quiesced = true;
                // falls through: it answers as the check does
            case "quiesce_check":
                // Here the check always answers that the server is quiesced, even when no quiesce
                // was forced, unlike Replication Server, which reports that it is not quiesced
                // while work is still pending.
                info(reply, "Replication Server " + _spec.name + " is Quiesced");
                return;
            case "disk_space":
                reply.results.add(e.query("select name \"Partition\", logical_name \"Logical\", id \"Part.Id\", "
                    + "num_segs \"Total Segs\", allocated_segs \"Used Segs\", case status when 1 then "
                    + "'ONLINE' else 'DROPPED' end \"State\" from rs_diskpartitions order by id"));
                return;
            case "who":
                reply.results.add(args.isEmpty() ? who(e, "") : whoDetail(e, args.get(0).toLowerCase(Locale.ROOT)));
                return;
            case "config":
                adminConfig(e, args, reply);
                return;
            case "logical_status":
                logicalStatus(e, args, reply);
                return;
            default:
                if (what.startsWith("rssd_name") || what.startsWith("version"))
                    break;
                info(reply, "Command 'admin " + what + "' completed.");
        }
    }

    private Wire.Result who(Engine e, String kind) throws ServerError
    {
        List<Object[]> rows = new ArrayList<>();
        int spid = 10;
        Wire.Result conns = e.query("select dsname, dbname, dbid, dsi_state, log_state, log_transfer "
            + "from rs_databases where ltype = 'P' order by dbid");
        Wire.Result routes = e.query("select s.name, r.suspended from rs_routes r join rs_sites s "
            + "on s.id = r.dest_rsid where r.source_rsid = ? order by s.name", _siteId);
        if (kind.isEmpty() || kind.equals("dist"))
            for (Object[] c : conns.rows)
                if (((Number)c[5]).intValue() != 0)
                    rows.add(new Object[] {spid++, "DIST", "Active", c[2] + " " + c[0] + "." + c[1]});
        if (kind.isEmpty() || kind.equals("dsi"))
            for (Object[] c : conns.rows)
            {
                String st = "Suspended".equals(c[3]) ? "Suspended" : "Awaiting Message";
                rows.add(new Object[] {spid++, "DSI EXEC", st, c[2] + "(1) " + c[0] + "." + c[1]});
                rows.add(new Object[] {spid++, "DSI", st, c[2] + " " + c[0] + "." + c[1]});
            }
        if (kind.isEmpty() || kind.equals("sqm"))
            for (Object[] c : conns.rows)
            {
                rows.add(new Object[] {spid++, "SQM", "Awaiting Message", c[2] + ":0 " + c[0] + "." + c[1]});
                if (((Number)c[5]).intValue() != 0)
                    rows.add(new Object[] {spid++, "SQM", "Awaiting Message", c[2] + ":1 " + c[0] + "." + c[1]});
            }
        if (kind.isEmpty() || kind.equals("sqt"))
            for (Object[] c : conns.rows)
                if (((Number)c[5]).intValue() != 0)
                    rows.add(new Object[] {spid++, "SQT", "Awaiting Wakeup", c[2] + ":1 DIST " + c[0] + "." + c[1]});
        if (kind.isEmpty())
            for (Object[] c : conns.rows)
                if (((Number)c[5]).intValue() != 0)
                    rows.add(new Object[] {spid++, "REP AGENT", "Suspended".equals(c[4]) ? "Suspended"
                        : "Awaiting Command", c[0] + "." + c[1]});
        if (kind.isEmpty() || kind.equals("rsi"))
            for (Object[] r : routes.rows)
                rows.add(new Object[] {spid++, "RSI", ((Number)r[1]).intValue() != 0 ? "Suspended"
                    : "Awaiting Wakeup", r[0]});
        return Engine.table(new String[] {"Spid", "Name", "State", "Info"}, rows);
    }

    /**
     * admin who, dist|dsi|rsi|sqm|sqt: Spid, State, Info and the thread kind's counters (all 0).
     * The SQT form also lists the SQT cache of each DSI (Info "dbid ds.db").
     */
    private Wire.Result whoDetail(Engine e, String kind) throws ServerError
    {
        String[] counters;
        switch (kind)
        {
            case "dist":
                counters = new String[] {"PrimarySite", "Type", "Status", "PendingCmds", "SqtBlocked",
                    "Duplicates", "TotalCmds", "NoRepdefCmds", "CmdsIgnored", "CmdMarkers"};
                break;
            case "dsi":
                counters = new String[] {"Maintenance User", "Xact_retry_times", "Batch", "Cmd_batch_size",
                    "Xact_group_size", "Max_cmds_to_log", "Xacts_read", "Xacts_ignored", "Xacts_skipped",
                    "Xacts_succeeded", "Cmds_read", "Cmds_parsed_by_sqt", "IgnoringStatus"};
                break;
            case "rsi":
                counters = new String[] {"Packets Sent", "Bytes Sent", "Blocking Reads", "Locater Sent",
                    "Locater Deleted"};
                break;
            case "sqm":
                counters = new String[] {"Duplicates", "Writes", "Reads", "Bytes", "B Writes", "B Filled",
                    "B Reads", "B Cache", "Save_Int:Seg", "First Seg.Block", "Last Seg.Block", "Next Read",
                    "Readers", "Truncs"};
                break;
            case "sqt":
                counters = new String[] {"Closed", "Read", "Open", "Trunc", "Removed", "Full", "SQM Blocked",
                    "First Trans", "Parsed", "SQM Reader", "Change Oqids", "Detect Orphans"};
                break;
            default:
                throw new ServerError(2001, 12, "Line 1: Incorrect syntax with '" + kind + "'.");
        }
        List<Object[]> rows = new ArrayList<>();
        for (Object[] t : who(e, "").rows)
        {
            String name = ((String)t[1]).toLowerCase(Locale.ROOT);
            if (kind.equals("sqt") && name.equals("dsi"))
                rows.add(detailRow(t[0], "Awaiting Wakeup", t[3], kind, counters.length));
            else if (name.equals(kind))
                rows.add(detailRow(t[0], t[2], t[3], kind, counters.length));
        }
        String[] columns = new String[counters.length + 3];
        columns[0] = "Spid";
        columns[1] = "State";
        columns[2] = "Info";
        System.arraycopy(counters, 0, columns, 3, counters.length);
        return Engine.table(columns, rows);
    }

    private static Object[] detailRow(Object spid, Object state, Object info, String kind, int counters)
    {
        Object[] row = new Object[counters + 3];
        row[0] = spid;
        row[1] = state;
        row[2] = info;
        // Every counter column starts at 0 in this stub and only a few fields get fixed text
        // below, unlike Replication Server, which reports the thread's live counts.
        for (int i = 3; i < row.length; i++)
            row[i] = 0;
        String site = String.valueOf(info).substring(String.valueOf(info).lastIndexOf(' ') + 1);
        if (kind.equals("dist"))
        {
            row[3] = site.substring(0, Math.max(0, site.indexOf('.')));
            row[4] = "P";
            row[5] = "Normal";
        }
        else if (kind.equals("dsi"))
        {
            row[3] = "";
            row[5] = "on";
            row[15] = "Not Ignoring";
        }
        else if (kind.equals("sqm"))
        {
            row[11] = "0:0";
            row[12] = "0.1";
            row[13] = "0.1";
            row[14] = "0.1.0";
            row[15] = 1;
        }
        else if (kind.equals("sqt"))
            row[10] = "";
        return row;
    }

    private void adminConfig(Engine e, List<String> args, Wire.Reply reply) throws ServerError
    {
        if (args.isEmpty())
        {
            reply.results.add(configRows(e, SERVER_PARAMS, 0, true));
            return;
        }
        String kind = args.get(0).toLowerCase(Locale.ROOT);
        if (kind.equals("route") && args.size() >= 2)
        {
            reply.results.add(configRows(e, ROUTE_PARAMS, requireRoute(e, args.get(1)), false));
            return;
        }
        if ((kind.equals("connection") || kind.equals("logical_connection")) && args.size() >= 3)
        {
            reply.results.add(configRows(e, CONN_PARAMS, requireConn(e, args.get(1), args.get(2)), false));
            return;
        }
        throw new ServerError(2001, 12, "Line 1: Incorrect syntax with 'admin config'.");
    }

    /** Rows of admin config: name, config value, run value, default, legal values, datatype, status. */
    private Wire.Result configRows(Engine e, String[][] params, long objid, boolean server) throws ServerError
    {
        List<Object[]> rows = new ArrayList<>();
        for (String[] p : params)
        {
            Wire.Result r = e.query("select charvalue from rs_config where optionname = ? and objid = ?", p[0], objid);
            String v = r.rows.isEmpty() ? p[1] : (String)r.rows.get(0)[0];
            String legal = p[2].equals("boolean") ? "list: on, off" : "";
            rows.add(new Object[] {p[0], v, v, p[1], legal, p[2], "dynamic"});
        }
        // values configured for names outside the list also read back
        Wire.Result extra = e.query("select optionname, charvalue from rs_config where objid = ? order by optionname", objid);
        for (Object[] x : extra.rows)
        {
            boolean known = x[0].equals("oserver");
            for (String[] p : params)
                known |= p[0].equalsIgnoreCase((String)x[0]);
            if (!known)
                rows.add(new Object[] {x[0], x[1], x[1], "", "", "string", "dynamic"});
        }
        return Engine.table(new String[] {"Parameter Name", "Config Value", "Run Value", "Default Value",
            "Legal Values", "Datatype", "Status"}, rows);
    }

    private void logicalStatus(Engine e, List<String> args, Wire.Reply reply) throws ServerError
    {
        List<Object[]> rows = new ArrayList<>();
        Wire.Result logical = args.size() >= 2
            ? e.query("select dbid, dsname, dbname from rs_databases where ltype = 'L' and dsname = ? and dbname = ?", args.get(0), args.get(1))
            : e.query("select dbid, dsname, dbname from rs_databases where ltype = 'L' order by dbid");
        for (Object[] l : logical.rows)
        {
            Wire.Result a = e.query("select dbid, dsname, dbname, dsi_state from rs_databases where ldbid = ? and ptype = 'A' and dbid <> ldbid", l[0]);
            Wire.Result s = e.query("select dbid, dsname, dbname, dsi_state from rs_databases where ldbid = ? and ptype = 'S' and dbid <> ldbid", l[0]);
            rows.add(new Object[] {"[" + l[0] + "] " + l[1] + "." + l[2],
                a.rows.isEmpty() ? "None" : "[" + a.rows.get(0)[0] + "] " + a.rows.get(0)[1] + "." + a.rows.get(0)[2],
                a.rows.isEmpty() ? "" : "Active/" + a.rows.get(0)[3],
                s.rows.isEmpty() ? "None" : "[" + s.rows.get(0)[0] + "] " + s.rows.get(0)[1] + "." + s.rows.get(0)[2],
                s.rows.isEmpty() ? "" : "Active/" + s.rows.get(0)[3],
                "[" + _siteId + "] " + _spec.name, "None", "None", 0, 79, 79});
        }
        // the last two columns: standby state and switch state (79: none)
        reply.results.add(Engine.table(new String[] {"Logical Connection Name", "Active Connection Name",
            "Active Conn State", "Standby Connection Name", "Standby Conn State", "Controller RS",
            "Operation in Progress", "State of Operation in Progress", "Spid", "Standby State",
            "Switch State"}, rows));
    }

    // ------------------------------------------------------------------ objects

    private static String password(String p)
    {
        String v = Engine.unquote(p.trim());
        return v.equalsIgnoreCase("null") ? "" : v;
    }

    private void requireUser(Engine e, String user) throws ServerError
    {
        if (e.query("select username from rs_users where username = ?", user).rows.isEmpty())
            throw new ServerError(15019, 12, "User '" + user + "' does not exist.");
    }

    private static int nextDbid(Engine e) throws ServerError
    {
        Wire.Result r = e.query("select coalesce(max(dbid), 100) + 1 from rs_databases");
        return ((Number)r.rows.get(0)[0]).intValue();
    }

    private static long nextId(Engine e, String table, String column) throws ServerError
    {
        Wire.Result r = e.query("select coalesce(max(" + column + "), 0) + 1 from " + table);
        return ((Number)r.rows.get(0)[0]).longValue();
    }

    private static Integer findConn(Engine e, String ds, String db) throws ServerError
    {
        Wire.Result r = e.query("select dbid from rs_databases where dsname = ? and dbname = ?", ds, db);
        return r.rows.isEmpty() ? null : ((Number)r.rows.get(0)[0]).intValue();
    }

    private static Integer requireConn(Engine e, String ds, String db) throws ServerError
    {
        Integer dbid = findConn(e, ds, db);
        if (dbid == null)
            throw new ServerError(15040, 12, "Database '" + ds + "." + db + "' is not known to "
                + "this Replication Server.");
        return dbid;
    }

    private static int requireClass(Engine e, String name) throws ServerError
    {
        Wire.Result r = e.query("select classid from rs_classes where classname = ?", name);
        if (r.rows.isEmpty())
            throw new ServerError(15201, 12, "Class '" + name + "' does not exist.");
        return ((Number)r.rows.get(0)[0]).intValue();
    }

    private void createConnection(Engine e, String ds, String db, String rest, Wire.Reply reply) throws ServerError
    {
        if (findConn(e, ds, db) != null)
            throw new ServerError(15041, 12, "Connection to '" + ds + "." + db + "' already exists.");
        String maint = group("set\\s+username\\s+(?:to\\s+)?" + N, rest);
        String errClass = group("set\\s+error\\s+class\\s+(?:to\\s+)?" + N, rest);
        String fClass = group("set\\s+function\\s+string\\s+class\\s+(?:to\\s+)?" + N, rest);
        boolean logTransfer = rest.toLowerCase(Locale.ROOT).matches("(?s).*with\\s+log\\s+transfer\\s+on.*");
        Matcher as = Pattern.compile("(?is).*as\\s+(active|standby)\\s+for" + DSDB + ".*").matcher(rest);
        int dbid = nextDbid(e);
        int ldbid = dbid;
        String ptype = " ";
        if (as.matches())
        {
            Integer l = findConn(e, as.group(2), as.group(3));
            if (l == null)
                throw new ServerError(15042, 12, "Logical connection '" + as.group(2) + "." + as.group(3) + "' does not exist.");
            ldbid = l;
            ptype = as.group(1).toLowerCase(Locale.ROOT).startsWith("a") ? "A" : "S";
        }
        e.update("insert into rs_databases(dsname, dbname, dbid, ldbid, ltype, ptype, prsid, errorclassid, "
            + "funcclassid, maint_user, log_transfer, dsi_state, log_state) values(?, ?, ?, ?, 'P', ?, ?, ?, ?, ?, ?, "
            + "'Active', 'Active')", ds, db, dbid, ldbid, ptype, _siteId,
            errClass == null ? 4 : requireClass(e, errClass), fClass == null ? 1 : requireClass(e, fClass),
            maint, logTransfer ? 1 : 0);
        e.update("insert into rs_queues(number, type) values(?, 0)", dbid);
        if (logTransfer)
            e.update("insert into rs_queues(number, type) values(?, 1)", dbid);
        if (maint != null)
            e.update("insert into rs_maintusers(username, password, destid) values(?, ?, ?)", maint,
                password(String.valueOf(group("set\\s+password\\s+(?:to\\s+)?(\\S+)", rest))), dbid);
        info(reply, "Connection to '" + ds + "." + db + "' is created.");
    }

    private static String group(String regex, String text)
    {
        Matcher m = Pattern.compile("(?is).*?" + regex + ".*").matcher(text);
        return m.matches() ? m.group(1) : null;
    }

    private int siteOf(Engine e, String name) throws ServerError
    {
        Wire.Result r = e.query("select id from rs_sites where name = ?", name);
        if (!r.rows.isEmpty())
            return ((Number)r.rows.get(0)[0]).intValue();
        int id = siteIdFor(e, name);
        e.update("insert into rs_sites(name, id, status) values(?, ?, 0)", name, id);
        return id;
    }

    private int requireRoute(Engine e, String dest) throws ServerError
    {
        Wire.Result r = e.query("select r.dest_rsid from rs_routes r join rs_sites s on s.id = r.dest_rsid "
            + "where r.source_rsid = ? and s.name = ?", _siteId, dest);
        if (r.rows.isEmpty())
            throw new ServerError(15150, 12, "Route to '" + dest + "' does not exist.");
        return ((Number)r.rows.get(0)[0]).intValue();
    }

    private void createRoute(Engine e, String dest, String rest) throws ServerError
    {
        if (dest.equalsIgnoreCase(_spec.name))
            throw new ServerError(15151, 12, "A route to the server itself cannot be created.");
        int destId = siteOf(e, dest);
        if (!e.query("select dest_rsid from rs_routes where source_rsid = ? and dest_rsid = ?", _siteId, destId).rows.isEmpty())
            throw new ServerError(15152, 12, "Route to '" + dest + "' already exists.");
        String next = group("set\\s+next\\s+site\\s+(?:to\\s+)?" + N, rest);
        Integer through = next == null ? destId : siteOf(e, next);
        if (next != null && e.query("select dest_rsid from rs_routes where source_rsid = ? and dest_rsid = ?", _siteId, through).rows.isEmpty())
            throw new ServerError(15153, 12, "There is no route to the next site '" + next + "'.");
        e.update("insert into rs_routes(source_rsid, dest_rsid, through_rsid, status, suspended, username, password) "
            + "values(?, ?, ?, 0, 0, ?, ?)", _siteId, destId, through,
            group("set\\s+username\\s+(?:to\\s+)?" + N, rest),
            password(String.valueOf(group("set\\s+password\\s+(?:to\\s+)?(\\S+)", rest))));
        e.update("merge into rs_routeversions(source_rsid, dest_rsid, marker_serial_no, route_version, proposed_version, "
            + "status, old_route_version, flags) key(source_rsid, dest_rsid) values(?, ?, 0, ?, 0, 0, 0, 0)",
            _siteId, destId, 1550);
        StandinServer d = StandinServers.get(dest);
        if (d instanceof RepServer)
            ((RepServer)d).remoteRoute(_spec.name, _siteId, true);
    }

    private long requireRepdef(Engine e, String name, char type) throws ServerError
    {
        Wire.Result r = e.query("select objid from rs_objects where objname = ? and objtype = ?", name, String.valueOf(type));
        if (r.rows.isEmpty())
            throw new ServerError(15060, 12, (type == 'F' ? "Function replication definition '"
                : "Replication definition '") + name + "' does not exist.");
        return ((Number)r.rows.get(0)[0]).longValue();
    }

    private void createRepdef(Engine e, String name, char type, String ds, String db, String rest, String cmd) throws ServerError
    {
        Integer dbid = requireConn(e, ds, db);
        if (!e.query("select objid from rs_objects where objname = ?", name).rows.isEmpty())
            throw new ServerError(15061, 12, "Replication definition '" + name + "' already exists.");
        long objid = nextId(e, "rs_objects", "objid");
        String primary = group("with\\s+(?:all\\s+tables|primary\\s+table|primary\\s+function|all\\s+functions?)\\s+named\\s+(?:'([^']*)'|\"?([\\w.]+)\"?)", rest);
        String replicate = group("with\\s+replicate\\s+(?:table|function)\\s+named\\s+'?\"?([\\w.]+)", rest);
        String deliver = group("deliver\\s+as\\s+'?\"?([\\w.]+)", rest);
        if (primary == null)
            primary = firstGroup("with\\s+(?:all\\s+tables|primary\\s+table|primary\\s+function)\\s+named\\s+(?:'([^']*)'|\"?([\\w.]+)\"?)", rest);
        if (primary == null)
            primary = name;
        String owner = null;
        if (primary.contains("."))
        {
            owner = primary.substring(0, primary.indexOf('.'));
            primary = primary.substring(primary.indexOf('.') + 1);
        }
        // a table definition keeps the replicate table's owner apart from its name
        String replOwner = owner;
        String replName = deliver != null ? deliver : replicate != null ? replicate : primary;
        if (type == 'R' && replName.contains("."))
        {
            replOwner = replName.substring(0, replName.indexOf('.'));
            replName = replName.substring(replName.indexOf('.') + 1);
        }
        e.update("insert into rs_objects(objname, objid, objtype, dbid, prsid, phys_tablename, phys_objowner, "
            + "repl_objowner, deliver_as_name, minvers, definition) values(?, ?, ?, ?, ?, ?, ?, ?, ?, 1550, ?)",
            name, objid, String.valueOf(type), dbid, _siteId, primary, owner, replOwner, replName, cmd);
        int kind = cmd.matches("(?is)\\s*create\\s+applied\\s.*") ? 0x200000
            : cmd.matches("(?is)\\s*create\\s+request\\s.*") ? 0x400000 : 0;
        e.update("update rs_objects set attributes = ? where objid = ?", attributes(kind, rest), objid);
        int paren = rest.indexOf('(');
        if (paren >= 0)
        {
            String cols = rest.substring(paren + 1, Engine.matchParen(rest, paren));
            addColumns(e, objid, cols);
        }
        Matcher pk = Pattern.compile("(?is).*primary\\s+key\\s*\\(([^)]*)\\).*").matcher(rest);
        if (pk.matches())
            flagColumns(e, objid, pk.group(1), "primary_col", 1);
        Matcher sc = Pattern.compile("(?is).*searchable\\s+(?:columns|parameters)\\s*\\(([^)]*)\\).*").matcher(rest);
        if (sc.matches())
            flagColumns(e, objid, sc.group(1), "searchable", 1);
    }

    private static String firstGroup(String regex, String text)
    {
        Matcher m = Pattern.compile("(?is).*?" + regex + ".*").matcher(text);
        if (!m.matches())
            return null;
        for (int i = 1; i <= m.groupCount(); i++)
            if (m.group(i) != null)
                return m.group(i);
        return null;
    }

    private void addColumns(Engine e, long objid, String cols) throws ServerError
    {
        for (String c : Engine.split(cols, ','))
        {
            Matcher m = Pattern.compile("(?is)\\s*\"?(@?[\\w$#]+)\"?\\s+(?:as\\s+\"?([\\w$#]+)\"?\\s+)?(\\w+)\\s*(?:\\((\\d+)[^)]*\\))?.*").matcher(c);
            if (!m.matches())
                continue;
            String dt = m.group(3).toLowerCase(Locale.ROOT);
            Wire.Result t = e.query("select value from rs_tvalues where type = 'DT' and name = ?", dt);
            int coltype = t.rows.isEmpty() ? 0 : ((Number)t.rows.get(0)[0]).intValue();
            e.update("insert into rs_columns(objid, prsid, colname, repl_colname, colnum, coltype, length, dtname, rowtype) "
                + "select ?, ?, ?, ?, coalesce(max(colnum), 0) + 1, ?, ?, ?, 1 from rs_columns where objid = ?",
                objid, _siteId, m.group(1), m.group(2) != null ? m.group(2) : m.group(1), coltype,
                m.group(4) != null ? Integer.parseInt(m.group(4)) : 0, dt, objid);
        }
    }

    private static void flagColumns(Engine e, long objid, String list, String column, int value) throws ServerError
    {
        for (String c : list.split(","))
            e.update("update rs_columns set " + column + " = ? where objid = ? and colname = ?", value,
                objid, c.trim().replace("\"", ""));
    }

    private void alterRepdef(Engine e, String name, char type, String rest) throws ServerError
    {
        long objid = requireRepdef(e, name, type);
        String r = rest.trim();
        Matcher m;
        if ((m = match("add\\s+primary\\s+key\\s*\\(?(.*?)\\)?", r)) != null)
            flagColumns(e, objid, m.group(1), "primary_col", 1);
        else if ((m = match("drop\\s+primary\\s+key\\s*\\(?(.*?)\\)?", r)) != null)
            flagColumns(e, objid, m.group(1), "primary_col", 0);
        else if ((m = match("add\\s+searchable\\s+(?:columns|parameters)\\s*\\(?(.*?)\\)?", r)) != null)
            flagColumns(e, objid, m.group(1), "searchable", 1);
        else if ((m = match("drop\\s+searchable\\s+columns\\s*\\(?(.*?)\\)?", r)) != null)
            flagColumns(e, objid, m.group(1), "searchable", 0);
        else if ((m = match("add\\s+(.*)", r)) != null)
            addColumns(e, objid, m.group(1));
        else if ((m = match("(?:deliver\\s+as|with\\s+replicate\\s+(?:table|function)\\s+named)\\s+'?\"?([\\w.]+)\"?'?", r)) != null)
        {
            String n = m.group(1);
            if (type == 'R' && n.contains("."))
            {
                e.update("update rs_objects set repl_objowner = ? where objid = ?", n.substring(0, n.indexOf('.')), objid);
                n = n.substring(n.indexOf('.') + 1);
            }
            e.update("update rs_objects set deliver_as_name = ? where objid = ?", n, objid);
        }
        Wire.Result a = e.query("select coalesce(attributes, 0) from rs_objects where objid = ?", objid);
        e.update("update rs_objects set attributes = ?, definition = definition || ? where objid = ?",
            attributes(((Number)a.rows.get(0)[0]).intValue(), r), "\n" + r, objid);
    }

    /**
     * The rs_objects attribute bits after a definition's clauses: 0x04 replicate minimal columns,
     * 0x80 send standby (0x100 only the definition's columns or parameters), 0x800000 without
     * dynamic sql. A function definition's 0x200000 (applied) or 0x400000 (request) comes from createRepdef.
     */
    private static int attributes(int attr, String clauses)
    {
        String t = clauses.toLowerCase(Locale.ROOT).replaceAll("\\s+", " ");
        if (t.contains("replicate minimal columns"))
            attr |= 0x04;
        else if (t.contains("replicate all columns"))
            attr &= ~0x04;
        if (t.contains("send standby off"))
            attr &= ~0x180;
        else if (t.contains("send standby replication definition"))
            attr |= 0x180;
        else if (t.contains("send standby"))
            attr = (attr | 0x80) & ~0x100;
        if (t.contains("without dynamic sql"))
            attr |= 0x800000;
        else if (t.contains("with dynamic sql"))
            attr &= ~0x800000;
        return attr;
    }

    private void subscription(Engine e, Matcher m, Wire.Reply reply) throws ServerError
    {
        String verb = m.group(1).toLowerCase(Locale.ROOT);
        String sub = m.group(2);
        long objid = requireRepdefAny(e, m.group(3));
        Integer dbid = requireConn(e, m.group(6), m.group(7));
        String rest = m.group(8) == null ? "" : m.group(8).trim();
        Wire.Result r = e.query("select subid, status from rs_subscriptions where subname = ? and objid = ? and dbid = ?", sub, objid, dbid);
        if (verb.equals("create") || verb.equals("define"))
        {
            if (!r.rows.isEmpty())
                throw new ServerError(15090, 12, "Subscription '" + sub + "' already exists.");
            String where = group("where\\s+(.*?)(?:\\s+without\\s+.*|\\s+incrementally.*|\\s+subscribe\\s+to\\s+truncate.*)?$", rest);
            e.update("insert into rs_subscriptions(subname, subid, objid, dbid, prsid, rsid, status, materialization, "
                + "where_clause, definition) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", sub, nextId(e, "rs_subscriptions", "subid"),
                objid, dbid, _siteId, _siteId, verb.equals("create") ? "Valid" : "Defined",
                verb.equals("create") ? (rest.toLowerCase(Locale.ROOT).contains("without materialization")
                    ? "without materialization" : "atomic") : "bulk", where, rest);
            return;
        }
        if (r.rows.isEmpty())
            throw new ServerError(15091, 12, "Subscription '" + sub + "' does not exist.");
        Object subid = r.rows.get(0)[0];
        switch (verb)
        {
            case "activate":
                e.update("update rs_subscriptions set status = 'Activated' where subid = ?", subid);
                return;
            case "validate":
                e.update("update rs_subscriptions set status = 'Valid' where subid = ?", subid);
                return;
            case "check":
                info(reply, "Subscription " + sub + " is " + r.rows.get(0)[1] + " at the replicate.");
                info(reply, "Subscription " + sub + " is " + r.rows.get(0)[1] + " at the primary.");
                return;
            default:
                e.update("delete from rs_subscriptions where subid = ?", subid);
        }
    }

    private long requireRepdefAny(Engine e, String name) throws ServerError
    {
        Wire.Result r = e.query("select objid from rs_objects where objname = ?", name);
        if (r.rows.isEmpty())
            throw new ServerError(15060, 12, "Replication definition '" + name + "' does not exist.");
        return ((Number)r.rows.get(0)[0]).longValue();
    }

    private void dbSubscription(Engine e, Matcher m, Wire.Reply reply) throws ServerError
    {
        String verb = m.group(1).toLowerCase(Locale.ROOT);
        String sub = m.group(2);
        Integer pdbid = requireConn(e, m.group(4), m.group(5));
        Wire.Result rep = e.query("select dbrepid from rs_dbreps where dbrepname = ? and dbid = ?", m.group(3), pdbid);
        if (rep.rows.isEmpty())
            throw new ServerError(15377, 12, "Database replication definition '" + m.group(3) + "' does not exist.");
        Object dbrepid = rep.rows.get(0)[0];
        Integer dbid = requireConn(e, m.group(6), m.group(7));
        String rest = m.group(8) == null ? "" : m.group(8).trim();
        Wire.Result r = e.query("select subid, status from rs_dbsubsets where subname = ? and dbrepid = ? and dbid = ?", sub, dbrepid, dbid);
        if (verb.equals("create") || verb.equals("define"))
        {
            if (!r.rows.isEmpty())
                throw new ServerError(15090, 12, "Subscription '" + sub + "' already exists.");
            e.update("insert into rs_dbsubsets(subname, subid, dbrepid, dbid, prsid, status, materialization, definition) "
                + "values(?, ?, ?, ?, ?, ?, ?, ?)", sub, nextId(e, "rs_dbsubsets", "subid"), dbrepid, dbid, _siteId,
                verb.equals("create") ? "Valid" : "Defined", verb.equals("create") ? "without materialization" : "bulk", rest);
            return;
        }
        if (r.rows.isEmpty())
            throw new ServerError(15091, 12, "Subscription '" + sub + "' does not exist.");
        Object subid = r.rows.get(0)[0];
        switch (verb)
        {
            case "activate":
                e.update("update rs_dbsubsets set status = 'Activated' where subid = ?", subid);
                return;
            case "validate":
                e.update("update rs_dbsubsets set status = 'Valid' where subid = ?", subid);
                return;
            case "check":
                info(reply, "Subscription " + sub + " is " + r.rows.get(0)[1] + " at the replicate.");
                return;
            default:
                e.update("delete from rs_dbsubsets where subid = ?", subid);
        }
    }

    private static void setConfig(Engine e, String name, long objid, String value) throws ServerError
    {
        e.update("merge into rs_config(optionname, objid, charvalue) key(optionname, objid) values(?, ?, ?)",
            name.toLowerCase(Locale.ROOT), objid, value);
    }
}
