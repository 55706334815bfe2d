// Stand-in for the driver's connection extension interface (com.sybase.jdbcx.SybConnection).
package com.sybase.jdbcx;

import java.sql.Connection;

/**
 * A connection of the stand-in driver; adds the message handler to java.sql.Connection.
 */
public interface SybConnection extends Connection
{
    void setSybMessageHandler(SybMessageHandler handler);

    SybMessageHandler getSybMessageHandler();
}
