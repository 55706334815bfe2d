package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;

/**
 * A RSMResultSet class wraps a JDBC ResultSet obtained from a prepared
 * statement on an RSM connection and gives access to its columns.
 */
public class RSMResultSet {
	/** SQL state for no resultset returned by query. */
	private static final String NO_RESULT_SET_RETURNED = "JZ0R2";

	/** The connection used for executing SQL queries. */
	private RSMConnection _conn;

	/** The current result set. */
	private ResultSet _rSet;

	private int _rsetCount;

	/** The statement being executed. */
	private PreparedStatement _sqlStatement;

	/** Number of columns. */
	private int _nColumns;

	/** Indicate closed state. */
	private boolean _isClosed;

	/**
	 * True if the most recent call found a further result set or update count.
	 */
	private boolean _moreResults;

	/** Determine if this query produced a result set */
	private boolean _isResultSet;

	/** Description of the columns in the current result set. */
	private ResultSetMetaData _metaData;

	/**
	 * Create a new RSMResultSet instance on the given connection.
	 *
	 * @param connection
	 *            The connection to use with this results set.
	 */
	public RSMResultSet(RSMConnection connection) {
		// The object starts closed, so finalize and getNextResultSet do nothing until open has
		// read metadata for a result set.
		Dbg.wassert(connection != null, "Null connection parameter.");

		_conn = connection;
		_isClosed = true;
		_rsetCount = 0;
		_rSet = null;
		_metaData = null;
	}

	/**
	 * Free resources held by this result set.
	 */
	@Override
	protected void finalize() throws Throwable {
		// super.finalize runs in the finally block even if close throws.
		try {
			if (!_isClosed) {
				close();
			}
		} finally {
			super.finalize();
		}
	}

	/**
	 * Get number of columns in the current result set.
	 *
	 * @return Number of columns in result set.
	 */
	public int getColumnCount() {
		return _nColumns;
	}

	/**
	 * Open the results for a new query. Open the first result set returned by
	 * executing the given query.
	 *
	 * @param sql
	 *            The SQL query to execute.
	 *
	 * @exception SQLException
	 *                Thrown on SQL or connection related errors.
	 */
	public synchronized void open(String sql) throws SQLException {
		// Log the SQL for debugging
		if (PluginSupport.logSQL()) {
			PluginSupport.LogInfoMessage(
					BundleManager.getString("ProviderRes", "LOG_SCRIPT_CMD", new String[] { _conn.getType(), _conn.getServerName(), MessageText.getStartOfCommand(sql) }),
					sql);
		} else {
			Dbg.trace(2, "open results set: '" + sql + "'");
		}

		Dbg.wassert(_conn != null, "Null connection attribute.");

		if (!_conn.isConnectionOpen()) {
			throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", _conn.getServerName()), "_RSM_", 3);
		}

		// Locks the connection, so result sets that share it do not prepare and execute statements
		// at the same time.
		synchronized (_conn) {
			Connection jdbcConn = _conn.getConnection();
			if (jdbcConn != null) {
				try {

					_sqlStatement = jdbcConn.prepareStatement(sql);
					// Each query may run for at most 60 seconds before the driver cancels it.
					_sqlStatement.setQueryTimeout(60);

					try {
						_rSet = _sqlStatement.executeQuery();

						// Will display if exception is "sub-exception" of the total. For
						// example truncation warnings.
						SQLWarning warn = _sqlStatement.getWarnings();
						// Warnings are logged only when their error code is positive. Zero-coded
						// warnings are dropped.
						if (null != warn && warn.getErrorCode() > 0) {
							PluginSupport.LogWarningMessage(MessageText.formatSQLWarning(warn), MessageText.formatSQLWarningDetails(warn));
						}

						warn = _rSet.getWarnings();
						if (null != warn && warn.getErrorCode() > 0) {
							PluginSupport.LogWarningMessage(MessageText.formatSQLWarning(warn), MessageText.formatSQLWarningDetails(warn));
						}

						_metaData = _rSet.getMetaData();
						_nColumns = _metaData.getColumnCount();
						// Marked open only after the column count is known, so getColumnsAsArray
						// sizes its array from this query.
						_isClosed = false;

					} catch (SQLException e) {
						// No result set for this statement
						if (!NO_RESULT_SET_RETURNED.equals(e.getSQLState())) {
							Dbg.trace(4, "SQL query did not return a result set.");
							// Any SQL state other than JZ0R2 reaches the caller. The prepared
							// statement stays assigned until close.
							throw (e);
						}
					}

				} catch (SQLException e) {
					throw (e);
				}
			} else {
				throw new SQLException(BundleManager.getString("RepServerRes", "NULL_SERVER", _conn.getServerName()), "_RSM_", 3);
			}
		}
	}

	/**
	 * Close this result set.
	 */
	public void close() {
		// Close errors are ignored and fields are nulled, so calling close twice is harmless. The
		// result set is closed before its statement.
		if (_rSet != null) {
			try {
				_rSet.close();
			} catch (SQLException e) {
			}
			_metaData = null;
			_rSet = null;
		}
		if (_sqlStatement != null) {
			try {
				_sqlStatement.close();
			} catch (SQLException e) {
			}
			_sqlStatement = null;
		}

		_isClosed = true;
	}

	/**
	 * Get the next row of data from the current result set.
	 *
	 * @return <b>true</b> if more rows, <b>false</b> if no more rows.
	 */
	public boolean getNextRow() throws SQLException {
		// Returns false when open got no result set or after close.
		if (_rSet != null) {
			return _rSet.next();
		}

		Dbg.trace(2, "RSMResultSet: NULL result set encountered.");
		return false;
	}

	/**
	 * Get the metadata from the current results set.
	 *
	 * @return A resultset metadata object.
	 */
	public ResultSetMetaData getResultSetMetaData() throws SQLException {
		return _metaData;
	}

	/**
	 * Get the next resultset from the stored procedure.
	 *
	 * @return true for successful and false if no more result sets
	 */
	public boolean getNextResultSet() throws SQLException {
		// Without this guard _sqlStatement could be null here.
		if (_isClosed) {
			return false;
		}
		// JDBC getMoreResults closes the current ResultSet. One update count between result sets
		// is skipped by moving once more. For results [rows, count 3, rows] a single call lands on
		// the second rows and returns true.
		_isResultSet = _sqlStatement.getMoreResults();
		if (!getResultsAndMetadata()) {
			_isResultSet = _sqlStatement.getMoreResults();
			getResultsAndMetadata();
		}
		return _moreResults;
	}

	/**
	 * Given the number of columns in the current result set, retrieve
	 * individual row columns as strings.
	 *
	 * @return Array of String columns in row.
	 */
	public String[] getColumnsAsArray() throws SQLException {
		// Columns are 1-based in JDBC, so index i reads column i + 1. Zero columns gives an empty
		// array.
		String[] cols = new String[_nColumns];

		for (int i = 0; i < _nColumns; i++) {
			cols[i] = getColumnString(i + 1);
		}

		return cols;
	}

	/**
	 * Get the given column of the current row as a string.
	 *
	 * @param columnIndex
	 *            Column number within row.
	 *
	 * @return Column of data as String.
	 */
	public String getColumnString(int columnIndex) throws SQLException {

		// Needs a row positioned by getNextRow.
		String retval = _rSet.getString(columnIndex);
		if (_rSet.wasNull()) {
			// SQL NULL becomes "", and so does an all-blank CHAR after trimming. This method never
			// returns null.
			retval = "";
		} else {
			switch (_metaData.getColumnType(columnIndex)) {
			case Types.CHAR:
				// Strips the padding of fixed-width CHAR values.
				retval = retval.trim();
				break;
			case Types.DATE: {
				Date date = _rSet.getDate(columnIndex);
				// Dates, times and timestamps are formatted in the default locale. Other column
				// types keep the driver's string.
				DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
				retval = format.format(date);
				break;
			}
			case Types.TIME: {
				java.sql.Time date = _rSet.getTime(columnIndex);
				DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
				retval = format.format(date);
				break;
			}
			case Types.TIMESTAMP: {
				Timestamp date = _rSet.getTimestamp(columnIndex);
				DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
				retval = format.format(date);
				break;
			}
			}
		}

		return retval;
	}

	/**
	 * Get the given column of the current row as a int
	 *
	 * @param columnIndex
	 *            Column number within row.
	 *
	 * @return Column of data as int.
	 */
	public int getColumnInt(int columnIndex) throws SQLException {
		// SQL NULL reads as 0. Call wasNull to tell it apart.
		return _rSet.getInt(columnIndex);
	}

	/**
	 * Get the given column of the current row as a long
	 *
	 * @param columnIndex
	 *            Column number within row.
	 *
	 * @return Column of data as long.
	 */
	public long getColumnLong(int columnIndex) throws SQLException {
		return _rSet.getLong(columnIndex);
	}

	/**
	 * Get the given column of the current row as a boolean.
	 *
	 * @param columnIndex
	 *            Column number within row.
	 * @return Column of data as boolean.
	 * @throws SQLException
	 */
	public boolean getColumnBool(int columnIndex) throws SQLException {
		return _rSet.getBoolean(columnIndex);
	}

	/**
	 * Get the given column of the current row as a timestamp.
	 *
	 * @param columnIndex
	 *            Column number within row.
	 * @return Column of data as date.
	 * @throws SQLException
	 */
	public java.util.Date getColumnDate(int columnIndex) throws SQLException {
		// Returns a Timestamp, or null for SQL NULL.
		return _rSet.getTimestamp(columnIndex);
	}
	
	public byte[] getColumnBytes(int columnIndex)  throws SQLException {
		return _rSet.getBytes(columnIndex);
	}

	/**
	 * Get the given column of the current row as a long, read as a decimal.
	 *
	 * @param columnIndex
	 *            Column number within row.
	 * @return Column of data as long, 0 for SQL NULL.
	 * @throws SQLException
	 */
	public long getColumnBigIntAsLong(int columnIndex) throws SQLException {
		// Read as a decimal and narrowed. The fraction is dropped, so 12.9 gives 12. Values beyond
		// the long range keep only their low 64 bits, so 2^64 + 5 gives 5.
		BigDecimal bigVal = _rSet.getBigDecimal(columnIndex);
		if (_rSet.wasNull()) {
			return 0;
		}

		return bigVal.longValue();
	}

	/**
	 * Test for whether a <B>y</B> is the value of the given string. If the
	 * string is <B>y</B>, <B>yes</B> or <B>1</B> then return <B>true</B>
	 * otherwise return <B>false</B>.
	 *
	 * @param val
	 *            The value of the column as a string.
	 *
	 * @return <b>true</b> if <b>y</b>, <B>false</b> if not.
	 */
	public static boolean isColumnYes(String val) {
		// Case-insensitive exact match, so "YES" is true and " yes" is false. A null value throws.
		return (val.equalsIgnoreCase("y") || val.equalsIgnoreCase("yes") || val.equalsIgnoreCase("1"));
	}

	/**
	 * Get the the value of the given column as a string and return <b>true</b>
	 * or <b>false</b> depending on the value of the column. If the column value
	 * is <B>y</B>, <B>yes</B> or <B>1</B> then return <B>true</B> otherwise
	 * return <B>false</B>.
	 *
	 * @param columnIndex
	 *            The column to test.
	 *
	 * @return <b>true</b> if <b>y</b>, <B>false</b> if not.
	 */
	public boolean isColumnYes(int columnIndex) throws SQLException {
		String valueStr = getColumnString(columnIndex);
		return isColumnYes(valueStr);
	}

	/**
	 * Get the results and metadata from the queries
	 *
	 * @return false if an update count was found and the next result should
	 *         be fetched, true otherwise
	 * @throws SQLException
	 */
	private boolean getResultsAndMetadata() throws SQLException {

		// Clears metadata and the flag first, so a missing result leaves both empty.
		_metaData = null;
		_moreResults = false;
		if (_isResultSet) {
			_rSet = _sqlStatement.getResultSet();
			if (_rSet != null) {
				_metaData = _rSet.getMetaData();
				_nColumns = _metaData.getColumnCount();
				_moreResults = true;
			}
		} else {
			// An update count of -1 with no result set means the results are used up.
			if (_sqlStatement.getUpdateCount() != -1) {
				_moreResults = true;
				return false; // get next resultset
			}
		}
		return true;
	}

    /**
     * Get the was Null from the Result Set
     *
     * @return true if the last column read was SQL NULL
     * @throws SQLException
     */
    public boolean wasNull() throws SQLException {
        // Refers to the last getter called on this result set.
        return _rSet.wasNull();
    }
}
