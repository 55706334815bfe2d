/*
 * Adds to BaseSemantic a server's connection settings (type, credentials, charset, language, host,
 * port) and its monitoring settings (enabled flag, interval, last run). validateConnection takes
 * the same connection values as alter, without the monitoring pair. That lets a caller test one
 * set of values before passing them, with monitoring added, to alter.
 */
package com.sybase.rsmplugin.components;

import java.sql.SQLException;

public interface ServerStatusSO extends BaseSemantic
{
  public abstract String getServerType();
  public abstract String getUsername();
  public abstract String getPassword();
  public abstract String getCharset();
  public abstract String getLanguage();
  public abstract String getHost();
  public abstract String getPort();
  public abstract boolean isAddressSavedLocally();

  public abstract boolean isMonitoringEnabled();
  public abstract int getMonitoringInterval();
  public abstract String getLastMonitoredDate();

  public abstract void validateConnection(String username, String password, String charset, String language,
      String connectionString, String serverType) throws SQLException;
  public abstract void alter(String username, String password, String charset, String language, String connectionString,
      String serverType, boolean isMonitoringEnabled, int monitoringInterval) throws SQLException;
}
