// Stand-in for the network side of the servers the plug-in manages: the common part of every
// stand-in server (socket listener, logins, sessions, its H2 database).
package com.sybase.standin.server;

import com.sybase.jdbc3.jdbc.Wire;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A stand-in server: accepts stand-in driver connections on its loopback port, checks the login
 * and runs each batch through {@link #handle}. Its state lives in its own H2 database.
 */
public abstract class StandinServer
{
    private static final AtomicInteger _instance = new AtomicInteger();

    protected final ServerSpec _spec;
    private final String _h2url;
    private ServerSocket _socket;
    private volatile boolean _running;

    protected StandinServer(ServerSpec spec)
    {
        _spec = spec;
        String dir = System.getProperty("standin.data");
        String opts = ";DATABASE_TO_LOWER=TRUE;CASE_INSENSITIVE_IDENTIFIERS=TRUE"
            + ";NON_KEYWORDS=VALUE,USER,YEAR,MONTH,DAY,HOUR,MINUTE,SECOND";
        if (dir != null && dir.length() > 0)
            _h2url = "jdbc:h2:file:" + new java.io.File(dir, spec.name).getAbsolutePath() + opts;
        else
            _h2url = "jdbc:h2:mem:standin_" + spec.name + "_" + _instance.incrementAndGet()
                + opts + ";DB_CLOSE_DELAY=-1";
    }

    public ServerSpec spec()
    {
        return _spec;
    }

    public String name()
    {
        return _spec.name;
    }

    /** A new connection to this server's own H2 database. */
    public Connection h2() throws SQLException
    {
        return DriverManager.getConnection(_h2url, "sa", "");
    }

    /** Creates the server's tables and identity rows; runs once at start. */
    protected abstract void init() throws Exception;

    /** The version string the server reports. */
    public abstract String version();

    /** Runs one batch of a session. */
    protected abstract void handle(Session session, String batch, Wire.Reply reply);

    /** Checks a login; returns an error text, or null if the login is accepted. */
    protected String checkLogin(String user, String password) throws Exception
    {
        try (Connection c = h2(); PreparedStatement ps = c.prepareStatement(
            "select password from standin.logins where name = ?"))
        {
            ps.setString(1, user);
            try (ResultSet rs = ps.executeQuery())
            {
                if (rs.next() && eq(rs.getString(1), password))
                    return null;
            }
        }
        return "Login failed.";
    }

    /** Creates the standin.logins table holding the server's own login. */
    protected void initLogins(Connection c) throws SQLException
    {
        try (Statement s = c.createStatement())
        {
            s.execute("create schema if not exists standin");
            s.execute("create table if not exists standin.logins(name varchar(255) primary key, "
                + "password varchar(255))");
        }
        try (PreparedStatement ps = c.prepareStatement("merge into standin.logins(name, password) key(name) values(?, ?)"))
        {
            ps.setString(1, _spec.user());
            ps.setString(2, _spec.password());
            ps.executeUpdate();
        }
    }

    static boolean eq(String a, String b)
    {
        return (a == null || a.length() == 0) ? (b == null || b.length() == 0) : a.equals(b);
    }

    /** Runs a seed script from this package's resources (statements end with ';'). */
    protected void seed(Connection c, String resource) throws IOException, SQLException
    {
        InputStream in = StandinServer.class.getResourceAsStream(resource);
        if (in == null)
            throw new IOException("Seed script not found: " + resource);
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
        {
            String line;
            while ((line = r.readLine()) != null)
                if (!line.trim().startsWith("--"))
                    sb.append(line).append('\n');
        }
        try (Statement s = c.createStatement())
        {
            for (String stmt : Engine.split(sb.toString(), ';'))
                if (stmt.trim().length() > 0)
                    s.execute(stmt);
        }
    }

    public synchronized void start() throws IOException
    {
        try
        {
            init();
        }
        catch (IOException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new IOException("Stand-in server " + _spec + " failed to start: " + e, e);
        }
        _socket = new ServerSocket(_spec.port, 50, InetAddress.getByName(_spec.host));
        _running = true;
        Thread t = new Thread(this::accept, "standin-" + _spec.name);
        t.setDaemon(true);
        t.start();
    }

    /** True from start until stop. */
    public boolean isRunning()
    {
        return _running;
    }

    public synchronized void stop()
    {
        _running = false;
        try
        {
            if (_socket != null)
                _socket.close();
        }
        catch (IOException ignore)
        {
        }
    }

    private void accept()
    {
        while (_running)
        {
            try
            {
                Socket s = _socket.accept();
                Thread t = new Thread(() -> serve(s), "standin-" + _spec.name + "-client");
                t.setDaemon(true);
                t.start();
            }
            catch (IOException e)
            {
                if (!_running)
                    return;
            }
        }
    }

    private void serve(Socket socket)
    {
        Session session = null;
        try (Socket s = socket)
        {
            ObjectOutputStream out = Wire.output(s.getOutputStream());
            ObjectInputStream in = Wire.input(s.getInputStream());
            while (true)
            {
                Wire.Request req = (Wire.Request)in.readObject();
                if (Wire.CLOSE.equals(req.kind))
                    return;
                Wire.Reply reply = new Wire.Reply();
                if (Wire.LOGIN.equals(req.kind))
                {
                    Properties p = req.props == null ? new Properties() : req.props;
                    String error;
                    try
                    {
                        error = checkLogin(p.getProperty("user", ""), p.getProperty("password", ""));
                    }
                    catch (Exception e)
                    {
                        error = e.toString();
                    }
                    if (error == null)
                    {
                        try
                        {
                            session = newSession(p);
                        }
                        catch (SQLException e)
                        {
                            error = e.getMessage();
                        }
                    }
                    if (error != null)
                        reply.errors.add(message(14021, 14, error));
                    else
                    {
                        reply.messages.add(message(5701, 10, "Changed database context to '"
                            + session.engine.db() + "'."));
                    }
                }
                else if (session == null)
                    reply.errors.add(message(4002, 14, "Login failed."));
                else
                {
                    try
                    {
                        handle(session, req.text == null ? "" : req.text, reply);
                    }
                    catch (RuntimeException e)
                    {
                        reply.errors.add(message(99999, 16, "Stand-in server error: " + e));
                    }
                }
                Wire.send(out, reply);
            }
        }
        catch (IOException | ClassNotFoundException e)
        {
            // client went away
        }
        finally
        {
            if (session != null)
                session.close();
        }
    }

    /** Makes the session of a new login. */
    protected Session newSession(Properties props) throws SQLException
    {
        return new Session(this, props, new Engine(this, h2(), defaultDatabase()));
    }

    /** The schema a new session starts in. */
    protected String defaultDatabase()
    {
        return "public";
    }

    public Wire.Message message(int code, int severity, String text)
    {
        Wire.Message m = new Wire.Message(text, severity >= 11 ? "ZZZZZ" : null, code, severity, _spec.name);
        m.state = 1;
        return m;
    }

    public void error(Wire.Reply reply, ServerError e)
    {
        reply.errors.add(message(e.code, e.severity, e.getMessage()));
    }

    public void info(Wire.Reply reply, String text)
    {
        reply.messages.add(message(0, 10, text));
    }

    /** A one-column, one-row result. */
    public static Wire.Result single(String column, Object value)
    {
        return Engine.table(new String[] {column}, List.<Object[]>of(new Object[] {value}));
    }
}
