// Stand-in for the driver's extended error data interface (com.sybase.jdbcx.EedInfo).
package com.sybase.jdbcx;

/**
 * Extra data a server sends with a message; exceptions and warnings of the stand-in driver
 * implement it.
 */
public interface EedInfo
{
    /** The severity of the message (below 11: informational, 11 and above: errors). */
    int getSeverity();

    /** The server's state number of the message. */
    int getState();

    /** The name of the server that sent the message. */
    String getServerName();

    /** The procedure that raised the message, or null. */
    String getProcedureName();

    /** The line of the batch or procedure, 0 if not known. */
    int getLineNumber();
}
