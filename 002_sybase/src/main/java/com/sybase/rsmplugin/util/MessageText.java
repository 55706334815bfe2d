package com.sybase.rsmplugin.util;

import com.sybase.jdbcx.EedInfo;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Text helpers of the plugin: the short message and the details shown for a SQL exception or
 * warning (the error dialog's message and its details), quoting of strings, and parsing of
 * version numbers and of the "part.part" component names the servers report.
 */
public class MessageText
{
    /**
     * Longest start of a command shown in a log header before it is cut with "...".
     */
    private static final int COMMAND_START_LEN = 50;

    /**
     * Chains longer than this are cut, so a chain that loops back on itself still ends.
     */
    private static final int MAX_CHAIN = 100;

    /**
     * Not instantiable, all functionality is static.
     */
    private MessageText()
    {
    }

    /**
     * Returns the message of one exception, as the short text of an error dialog or a status
     * line. Only this exception is used, not the SQL exceptions chained to it: callers that walk
     * the chain show each one on its own. Any exception is taken, not only SQL ones.
     *
     * @param e
     *            the exception
     * @return the trimmed message, or the exception's class name when it has no message
     */
    public static String formatExceptionMessage(Exception e)
    {
        Dbg.wassert(e != null, "Null exception parameter.");

        String msg = e.getMessage();

        // A blank message counts as none, so the class name is shown instead of an empty line.
        if (msg == null || msg.trim().length() == 0)
        {
            // Without a message the kind of exception is the only thing to show.
            return e.getClass().getName();
        }

        return msg.trim();
    }

    /**
     * Returns the details of an exception and of every exception chained to it through
     * getNextException: for each one its message, the SQL state and error code, and the server
     * data (severity, state, server, procedure, line) when the driver supplies it. Entries are
     * separated by a blank line.
     *
     * @param e
     *            the first exception of the chain
     * @return the details text
     */
    public static String formatSQLExceptionDetails(SQLException e)
    {
        Dbg.wassert(e != null, "Null SQLException parameter.");

        StringBuffer buf = new StringBuffer();
        // The seen check compares by identity: two distinct exceptions with equal text are both
        // shown.
        List seen = new ArrayList();

        // At most MAX_CHAIN entries are shown, and the seen check is a linear scan, so the loop
        // stays at most quadratic in 100.
        for (SQLException cur = e; cur != null && seen.size() < MAX_CHAIN; cur = cur.getNextException())
        {
            // Stop at an exception already shown: a chain must not loop forever.
            if (containsSame(seen, cur))
            {
                break;
            }
            seen.add(cur);

            // The blank line goes before every entry except the first, so the text neither starts
            // nor ends with one.
            if (buf.length() > 0)
            {
                buf.append("\n\n");
            }
            appendDetails(buf, cur);
        }

        return buf.toString();
    }

    /**
     * Returns the message of a warning, the short text logged as its header.
     *
     * @param w
     *            the warning
     * @return the trimmed message
     */
    public static String formatSQLWarning(SQLWarning w)
    {
        // SQLWarning extends SQLException, so its message is handled the same way.
        return formatExceptionMessage(w);
    }

    /**
     * Returns the details of a warning and of the warnings chained to it, in the form of
     * formatSQLExceptionDetails.
     *
     * @param w
     *            the first warning of the chain
     * @return the details text
     */
    public static String formatSQLWarningDetails(SQLWarning w)
    {
        // getNextWarning is getNextException for a warning chain.
        return formatSQLExceptionDetails(w);
    }

    /**
     * Appends the details of a single exception.
     */
    private static void appendDetails(StringBuffer buf, SQLException e)
    {
        buf.append(formatExceptionMessage(e));
        buf.append("\nSQL State: ").append(e.getSQLState());
        buf.append(", Error Code: ").append(e.getErrorCode());

        // The server fields appear only when the driver's exception implements EedInfo; other
        // drivers give the message, state and code only.
        if (e instanceof EedInfo)
        {
            EedInfo info = (EedInfo)e;

            buf.append("\nSeverity: ").append(info.getSeverity());
            buf.append(", State: ").append(info.getState());
            if (info.getServerName() != null && info.getServerName().length() > 0)
            {
                buf.append(", Server: ").append(info.getServerName());
            }
            if (info.getProcedureName() != null && info.getProcedureName().length() > 0)
            {
                buf.append(", Procedure: ").append(info.getProcedureName());
            }
            // A line number of 0 or less is left out.
            if (info.getLineNumber() > 0)
            {
                buf.append(", Line: ").append(info.getLineNumber());
            }
        }

        // A non-SQL cause (e.g. a broken socket) says why the driver failed.
        Throwable cause = e.getCause();
        if (cause != null && !(cause instanceof SQLException))
        {
            buf.append("\nCause: ").append(cause.toString());
        }
    }

    /**
     * True if the list holds this very object.
     */
    private static boolean containsSame(List list, Object o)
    {
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i) == o)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the start of a command for a log header: its first line that is not blank, cut to
     * 50 characters followed by "..." when longer or when more lines follow.
     *
     * @param sql
     *            the command text
     * @return the start of the command, or an empty string for a null command
     */
    public static String getStartOfCommand(String sql)
    {
        if (sql == null)
        {
            return "";
        }

        // Trimming first drops leading blank lines, so the first line kept is the first non-blank
        // one; a blank command gives "".
        String text = sql.trim();
        String start = text;
        boolean cut = false;

        int newline = text.indexOf('\n');
        if (newline >= 0)
        {
            // The second trim also removes the '\r' of a "\r\n" line end: "select *\r\nfrom t"
            // gives "select *...".
            start = text.substring(0, newline).trim();
            cut = true;
        }

        if (start.length() > COMMAND_START_LEN)
        {
            // The result is at most 53 characters: 50 of the command plus "...".
            start = start.substring(0, COMMAND_START_LEN);
            cut = true;
        }

        return cut ? start + "..." : start;
    }

    /**
     * Splits a component name such as "ds.db" (a connection's data server and database) into its
     * dot-separated parts, each trimmed. Callers take only names of exactly two parts.
     *
     * @param component
     *            the component name
     * @return the parts; an empty array for a null or empty name
     */
    public static String[] parseRSComponent(String component)
    {
        if (component == null || component.trim().length() == 0)
        {
            return new String[0];
        }

        // StringTokenizer skips empty parts, so "ds..db" gives ["ds", "db"] and "ds." gives
        // ["ds"], but "ds. .db" gives ["ds", "", "db"].
        StringTokenizer tok = new StringTokenizer(component.trim(), ".");
        String[] parts = new String[tok.countTokens()];

        for (int i = 0; i < parts.length; i++)
        {
            parts[i] = tok.nextToken().trim();
        }

        return parts;
    }

    /**
     * Converts a dotted version string to a number of the given count of digits, by putting the
     * digits of its parts one after the other and filling up with zeros, or cutting, to that many
     * digits. For example "15.5" gives 1550 with 4 digits, "15.0" gives 15000 with 5, "12.5.1"
     * gives 125100 with 6. Anything after the first character that is neither a digit nor a dot
     * (a space, "ESD", ...) is ignored.
     *
     * @param version
     *            the version string
     * @param digits
     *            the count of digits of the result
     * @return the version number, or 0 when the string holds no digits
     */
    public static int toVersionNr(String version, int digits)
    {
        // Fewer than 10 digits keeps the result within int: 999999999 is below 2^31 - 1.
        Dbg.wassert(digits > 0 && digits < 10, "Version digit count out of range.");

        if (version == null)
        {
            return 0;
        }

        StringBuffer nr = new StringBuffer();
        String text = version.trim();

        // Dots are only skipped, so part boundaries are lost: "1.10" and "11.0" both give 1100
        // with 4 digits.
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);

            if (Character.isDigit(c))
            {
                nr.append(c);
            }
            else if (c != '.')
            {
                // Reading stops at the first other character; a string starting with one, such as
                // "v15", gives 0.
                break;
            }
        }

        if (nr.length() == 0)
        {
            return 0;
        }

        if (nr.length() > digits)
        {
            nr.setLength(digits);
        }
        while (nr.length() < digits)
        {
            nr.append('0');
        }

        return Integer.parseInt(nr.toString());
    }

    /**
     * Wraps a string in double quotes: abc becomes "abc".
     *
     * @param str
     *            the string
     * @return the quoted string
     */
    public static String addDoubleQuotes(String str)
    {
        // Null gives "\"\"", and quotes inside str are not doubled.
        return "\"" + (str == null ? "" : str) + "\"";
    }

    /**
     * Removes a leading and a trailing double quote, each if present: "abc" becomes abc.
     *
     * @param str
     *            the string
     * @return the string without its quotes
     */
    public static String removeDoubleQuotes(String str)
    {
        if (str == null)
        {
            return null;
        }

        String result = str;

        // A string that is just one quote becomes empty: the leading quote goes, then nothing is
        // left to end with one.
        if (result.startsWith("\""))
        {
            result = result.substring(1);
        }
        if (result.endsWith("\""))
        {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Doubles every single quote, so the text passes through MessageFormat (or into a SQL string)
     * with its quotes intact: it's becomes it''s.
     *
     * @param str
     *            the string
     * @return the string with each single quote doubled
     */
    public static String doubleUpSingleQuotes(String str)
    {
        if (str == null)
        {
            return null;
        }

        // The extra 8 is only initial room; the buffer grows when there are more quotes.
        StringBuffer buf = new StringBuffer(str.length() + 8);

        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);

            buf.append(c);
            if (c == '\'')
            {
                buf.append('\'');
            }
        }

        return buf.toString();
    }
}
