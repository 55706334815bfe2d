package com.sybase.rsmplugin.sql;

/**
 * A class to listen for SQL commands sent from the back end to the server.
 */
public interface SQLListener {
	/**
	 * Called by the back end before sending SQL to server. No operation if
	 * provider is not interested in SQL for the connection defined by the
	 * server.
	 *
	 * @param sqlString
	 *            The SQL command string sent to the server.
	 */
	void traceSQL(String sqlString);

	/**
	 * Called by back end when the provider may stop listening for SQL to be
	 * traced for the connection defined by the server.
	 */
	void stopTracing();
}
