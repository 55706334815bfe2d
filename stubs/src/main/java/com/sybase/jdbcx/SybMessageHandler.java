// Stand-in for the driver's message handler extension interface (com.sybase.jdbcx.SybMessageHandler).
package com.sybase.jdbcx;

import java.sql.SQLException;

/**
 * Installed on a connection with {@link SybConnection#setSybMessageHandler}; the driver passes
 * each server message and error to it before the caller sees it. Returning null drops the
 * message; returning an exception (the same or another) hands it on.
 */
public interface SybMessageHandler
{
    SQLException messageHandler(SQLException sqe);
}
