// Stand-in for the driver's server message warning (an SQLWarning carrying EedInfo).
package com.sybase.jdbc3.jdbc;

import com.sybase.jdbcx.EedInfo;

import java.sql.SQLWarning;

/** An informational message a stand-in server sent, with its extended data. */
public class SybSQLWarning extends SQLWarning implements EedInfo
{
    private static final long serialVersionUID = 1L;
    private final Wire.Message _msg;

    public SybSQLWarning(Wire.Message msg)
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
