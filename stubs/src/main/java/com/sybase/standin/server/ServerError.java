// Stand-in for a server error of the managed servers: an error a stand-in server sends back to
// the client (number, severity, text).
package com.sybase.standin.server;

/** Thrown inside a stand-in server; becomes a server error message in the reply. */
public class ServerError extends Exception
{
    private static final long serialVersionUID = 1L;
    public final int code;
    public final int severity;

    public ServerError(int code, int severity, String message)
    {
        super(message);
        this.code = code;
        this.severity = severity;
    }

    public ServerError(int code, String message)
    {
        this(code, 16, message);
    }
}
