// Stand-in for the jConnect JDBC driver class com.sybase.jdbc3.jdbc.SybDriver: takes
// jdbc:sybase:Tds:host:port URLs and reaches the stand-in servers (com.sybase.standin.server)
// over a loopback socket with the object protocol in Wire.
package com.sybase.jdbc3.jdbc;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Registers itself with DriverManager when loaded. A refused or unreachable port gives SQL state
 * JZ006; a login the server rejects gives JZ00L with the server's error chained.
 */
public class SybDriver implements Driver
{
    public static final String URL_PREFIX = "jdbc:sybase:Tds:";
    public static final String VERSION = "jConnect stand-in 7.0";

    static
    {
        try
        {
            DriverManager.registerDriver(new SybDriver());
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url)
    {
        return url != null && url.regionMatches(true, 0, URL_PREFIX, 0, URL_PREFIX.length());
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
            return null;
        String spec = url.substring(URL_PREFIX.length());
        int slash = spec.indexOf('/');
        String database = null;
        if (slash >= 0)
        {
            database = spec.substring(slash + 1);
            spec = spec.substring(0, slash);
        }
        int colon = spec.lastIndexOf(':');
        if (colon <= 0)
            throw new SQLException("JZ003: Incorrect URL format. URL: " + url, "JZ003");
        String host = spec.substring(0, colon);
        int port;
        try
        {
            port = Integer.parseInt(spec.substring(colon + 1).trim());
        }
        catch (NumberFormatException e)
        {
            throw new SQLException("JZ003: Incorrect URL format. URL: " + url, "JZ003");
        }
        Properties props = new Properties();
        if (info != null)
            props.putAll(info);
        if (database != null && database.length() > 0)
            props.put("DATABASE", database);

        Socket socket = new Socket();
        try
        {
            int timeout = DriverManager.getLoginTimeout();
            socket.connect(new InetSocketAddress(host, port), timeout > 0 ? timeout * 1000 : 0);
        }
        catch (IOException e)
        {
            try { socket.close(); } catch (IOException ignore) { }
            throw new SQLException("JZ006: Caught IOException: " + e, "JZ006");
        }
        return SybConnectionImpl.open(socket, url, props);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        // Gives an empty array in this stub, whereas the real jConnect driver describes its
        // connection properties here.
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() { return 7; }

    public int getMinorVersion() { return 0; }

    public boolean jdbcCompliant() { return false; }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public String toString()
    {
        return VERSION;
    }
}
