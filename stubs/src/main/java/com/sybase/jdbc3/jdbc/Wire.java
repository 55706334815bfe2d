// Stand-in for the driver's network protocol: a small object-stream line protocol between the
// stand-in driver (SybDriver) and the stand-in servers (com.sybase.standin.server); not TDS.
package com.sybase.jdbc3.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The messages both sides exchange. A client sends a {@link Request}; the server answers with a
 * {@link Reply}. Values in rows are plain serializable Java objects (String, Integer, Long,
 * BigDecimal, Double, Boolean, Timestamp, byte[]) or null.
 */
public final class Wire
{
    private Wire() {}

    public static final String LOGIN = "login";
    public static final String EXEC = "exec";
    public static final String CLOSE = "close";

    /** A client request: a login (text unused, props set) or a command batch. */
    public static final class Request implements Serializable
    {
        private static final long serialVersionUID = 1L;
        public String kind;
        public String text;
        public java.util.Properties props;

        public Request(String kind, String text, java.util.Properties props)
        {
            this.kind = kind;
            this.text = text;
            this.props = props;
        }
    }

    /** One server message; severity 11 and above is an error. */
    public static final class Message implements Serializable
    {
        private static final long serialVersionUID = 1L;
        public String text;
        public String sqlState;
        public int code;
        public int severity;
        public int state;
        public String server;
        public String procedure;
        public int line;

        public Message(String text, String sqlState, int code, int severity, String server)
        {
            this.text = text;
            this.sqlState = sqlState;
            this.code = code;
            this.severity = severity;
            this.server = server;
        }
    }

    /** One result of a batch: a row set (columns set) or an update count. */
    public static final class Result implements Serializable
    {
        private static final long serialVersionUID = 1L;
        public String[] columns;
        public int[] types;
        public String[] typeNames;
        public List<Object[]> rows;
        public int updateCount = -1;

        public boolean isRowSet()
        {
            return columns != null;
        }
    }

    /** The answer to a request: results in order, messages, and the errors (if any). */
    public static final class Reply implements Serializable
    {
        private static final long serialVersionUID = 1L;
        public List<Result> results = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<Message> errors = new ArrayList<>();
    }

    public static ObjectOutputStream output(OutputStream out) throws IOException
    {
        ObjectOutputStream oos = new ObjectOutputStream(out);
        oos.flush();
        return oos;
    }

    public static ObjectInputStream input(InputStream in) throws IOException
    {
        return new ObjectInputStream(in);
    }

    public static void send(ObjectOutputStream out, Object o) throws IOException
    {
        out.writeObject(o);
        out.flush();
        out.reset();
    }
}
