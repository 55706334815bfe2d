// Stand-in for the driver's server error exception (an SQLException carrying EedInfo).
package com.sybase.jdbc3.jdbc;

import com.sybase.jdbcx.EedInfo;

import java.sql.SQLException;

/** An error a stand-in server sent, with its extended data. */
public class SybSQLException extends SQLException implements EedInfo
{
    private static final long serialVersionUID = 1L;
    private final Wire.Message _msg;

    public SybSQLException(Wire.Message msg)
    {
        super(msg.text, msg.sqlState, msg.code);
        _msg = msg;
    }

    public int getSeverity() { return _msg.severity; }
    public int getState() { return _msg.state; }
    public String getServerName() { return _msg.server; }
    public String getProcedureName() { return _msg.procedure; }
    public int getLineNumber() { return _msg.line; }
}
