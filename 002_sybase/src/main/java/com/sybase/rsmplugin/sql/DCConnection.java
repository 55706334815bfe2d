package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;

/**
 * Connection to a DirectConnect service.
 *
 * @see ConnectionManager
 * @see ConnAttributes
 */
public class DCConnection extends RSMConnection {
    // Durga version number
    public static final int DURGA_VERSION_NR = 1260;
    // Zira version number
    public static final int ZIRA_VERSION_NR = 1500;
    // Minimum version number
    public static final int MINIMUM_VERSION_NR = DURGA_VERSION_NR;
    // Minimum version number in string form
    public static final String MINIMUM_VERSION_NR_STR = "12.6"; // DURGA
    /**
     * Unused by the methods shown.
     */
    private static final String VERSION_PRODUCT_NAME = "Mirror Replication Agent";

  // DirectConnect server's version number string
  protected String _versionNr = null;
  // Server @@version string
  protected String _versionString = null;

  /**
   * Constructor
   * @see RSMConnection#RSMConnection(ConnAttributes)
   */
  public DCConnection(ConnAttributes cattrs) {
    super(cattrs);
  }

  /**
   * Open the connection to the server. If the open fails and the server
   * is unreachable, the reason is set to an invalid server message.
   * Otherwise, it throws the original exception. After opening, the
   * version of the server is queried; if that fails, the connection is
   * closed and marked unreachable.
   *
   */
  public synchronized void open() throws SQLException {
    // The server name is passed as SERVICENAME before the base open uses the properties.
    _props.put("SERVICENAME", getServerName());
    try {
      super.open();
    } catch (SQLException ex) {
      // After the connection is closed, reason is set already
      if (getState() == 5) {
        setReason(BundleManager.getString("ProviderRes", "INVALID_ASE_SERVER"));
        throw new SQLException(getReason(), "_RSM_", 1);
      } else {
        throw ex;
      }
    }
    try {
      initServerVersion();
    } catch (SQLException ex) { // if fail quit
      // A connection whose version query fails is closed, set to state 5 and reported with code
      // 13.
      close();
      setState(5);
      setReason(BundleManager.getString("ProviderRes", "ERR_DC_QUERY_FAILED"));
      throw new SQLException(getReason(), "_RSM_", 13);
    }
  }

  /**
   * Return the associated server version.
   * @see com.sybase.rsmplugin.sql.RSMConnection#getDisplayVersionNumber()
   */
  public String getDisplayVersionNumber() {
    return _versionNr;
  }

  public int getVersionNumber() {
    if (_versionNr != null && _versionNr.length() > 0) {
      // Converted with 4 digits, on the scale of the constants, so "12.6" gives 1260.
      return MessageText.toVersionNr(_versionNr, 4);
    }
    // Without a version string the minimum 1260 is assumed, so the version check never fails for
    // lack of one.
    return MINIMUM_VERSION_NR;
  }

  public String getVersionString() {
    return _versionString;
  }

  /**
   * Set the version string, and the version number parsed from it, if the server reports a
   * DirectConnect version.
   *
   */
  protected void initServerVersion() throws SQLException {
    RSMResultSet rs = new RSMResultSet(this);
    try {
      rs.open("select @@version");
      if (rs.getNextRow()) {
        _versionString = rs.getColumnString(1);
        // Assumes the column is non-null; a null value throws here.
        _versionString = _versionString.trim();
        // Anything not starting with "DIRECTCONNECT" clears the string, so getVersionString()
        // returns null for other servers.
        if (_versionString.toUpperCase().startsWith("DIRECTCONNECT")) {
          if (_versionString != null && _versionString.length() > 0) {
            // Log the version string in the message console if SQL logging is on
            if(PluginSupport.logSQL()) {
              String msg = BundleManager.getString("ProviderRes", "VERSION_STRING_HDR",
                  new String[]{getType(), getServerName(), _versionString});
              PluginSupport.LogInfoMessage(msg, msg);
            }
            _versionNr = parseVersionNr(_versionString);
          } else {
            _versionString = null;
          }
        } else {
          _versionString = null;
        }
      }
    } finally {
      // Closed in all cases, including when the query throws.
      rs.close();
    }
  }

}
