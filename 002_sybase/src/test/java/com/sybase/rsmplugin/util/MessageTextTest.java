/*
 * Checks how MessageText turns an SQLException chain into a one-line message and a detailed text,
 * including a chain that loops and an exception without a message. Also checks how it turns
 * version strings into integers of a given number of digits.
 */
package com.sybase.rsmplugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.sql.SQLException;

import org.junit.Test;

public class MessageTextTest
{
    @Test
    public void detailsListEveryExceptionOfTheChainButTheMessageOnlyTheFirst()
    {
        // The trailing newline of this message is expected to be trimmed in both the message and
        // the details.
        SQLException first = new SQLException("Connection 'ds.db' does not exist.\n", "ZZZZZ", 15053);
        SQLException second = new SQLException("Command aborted.", "42000", 2);
        first.setNextException(second);

        assertEquals("Connection 'ds.db' does not exist.", MessageText.formatExceptionMessage(first));

        String details = MessageText.formatSQLExceptionDetails(first);
        // Each exception in the chain gives its message, then a line with its SQL state and error
        // code; the entries are separated by one blank line.
        assertEquals("Connection 'ds.db' does not exist.\nSQL State: ZZZZZ, Error Code: 15053\n\n"
            + "Command aborted.\nSQL State: 42000, Error Code: 2", details);
    }

    @Test
    public void aChainThatLoopsBackStillEnds()
    {
        SQLException first = new SQLException("a", "S1000", 1);
        SQLException second = new SQLException("b", "S1000", 2);
        first.setNextException(second);
        // The two exceptions point at each other. The test expects exactly two entries, so the
        // formatter has to stop at an exception it has already printed instead of going round
        // again.
        second.setNextException(first);

        String details = MessageText.formatSQLExceptionDetails(first);
        assertEquals(2, details.split("\n\n").length);
    }

    @Test
    public void anExceptionWithoutMessageShowsItsKindAndItsCause()
    {
        // With a null message, the class name is used in its place, and the cause is added as a
        // last "Cause:" line.
        SQLException e = new SQLException(null, "JZ006", 0, new IOException("socket closed"));

        assertEquals("java.sql.SQLException", MessageText.formatExceptionMessage(e));
        String details = MessageText.formatSQLExceptionDetails(e);
        assertTrue(details, details.endsWith("\nCause: java.io.IOException: socket closed"));
        assertTrue(details, details.startsWith("java.sql.SQLException\nSQL State: JZ006, Error Code: 0"));
    }

    @Test
    public void versionStringsBecomeNumbersOfTheGivenDigits()
    {
        assertEquals(1550, MessageText.toVersionNr("15.5", 4));
        assertEquals(15000, MessageText.toVersionNr("15.0", 5));
        assertEquals(125100, MessageText.toVersionNr("12.5.1", 6));
        assertEquals(8020000, MessageText.toVersionNr("8.0.2", 7));
        // Too many digits are cut; text after the version is ignored.
        assertEquals(1501, MessageText.toVersionNr("15.0.1.2 ESD", 4));
    }
}
