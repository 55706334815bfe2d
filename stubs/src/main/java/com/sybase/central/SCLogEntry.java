/*
 * Stand-in for the host console's API: an entry of the console's log.
 */
package com.sybase.central;

import java.util.Date;

public class SCLogEntry
{
    private final int _severity;
    private final Date _date;
    private final String _source;
    private final String _message;
    private final String _details;
    private final String _format;

    /**
     * @param severity 0 information, 1 warning, 2 error
     * @param date when it happened
     * @param source who logs it
     * @param message the summary
     * @param details the details
     * @param format the format of the details, e.g. "plain"
     */
    public SCLogEntry(int severity, Date date, String source, String message, String details, String format)
    {
        _severity = severity;
        _date = date;
        _source = source;
        _message = message;
        _details = details;
        _format = format;
    }

    public int getSeverity()
    {
        return _severity;
    }

    public Date getDate()
    {
        return _date;
    }

    public String getSource()
    {
        return _source;
    }

    public String getMessage()
    {
        return _message;
    }

    public String getDetails()
    {
        return _details;
    }

    public String getFormat()
    {
        return _format;
    }

    public String toString()
    {
        return _date + " [" + _severity + "] " + _source + ": " + _message;
    }
}
