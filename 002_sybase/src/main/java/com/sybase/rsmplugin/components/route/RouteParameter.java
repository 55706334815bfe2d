package com.sybase.rsmplugin.components.route;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ConfigParameter;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This is the abstract class for any type of route parameter.
 * Subclasses must implement getRCLScript() and alter().
 * 
 */
public abstract class RouteParameter implements RSMObjectRow, ConfigParameter {

  // route properties column numbers
  public static final int NAME_COLUMN        = 0;
  public static final int DATATYPE_COLUMN    = 1;
  public static final int LEGAL_VALUE_COLUMN = 2;
  public static final int DEFAULT_COLUMN     = 3;
  public static final int RESTART_COLUMN     = 4;

  // restart values
  public static final int SERVER_RESTART_YES = 0;
  public static final int SERVER_RESTART_NO  = 1;
  public static final int CONN_RESTART_YES   = 2;
  public static final int CONN_RESTART_NO    = 3;

  // non-public constants (used internally)
  protected static final String DISK_AFFINITY          = "disk_affinity"; //$NON-NLS-1$
  protected static final String RSI_BATCH_SIZE         = "rsi_batch_size"; //$NON-NLS-1$
  protected static final String RSI_FADEOUT_TIME       = "rsi_fadeout_time"; //$NON-NLS-1$
  protected static final String RSI_PACKET_SIZE        = "rsi_packet_size"; //$NON-NLS-1$
  protected static final String RSI_SYNCH_INTERVAL     = "rsi_sync_interval"; //$NON-NLS-1$
  protected static final String RSI_XACT_WITH_LARGE_MSG = "rsi_xact_with_large_msg"; //$NON-NLS-1$
  protected static final String SAVE_INTERVAL          = "save_interval"; //$NON-NLS-1$
  protected static final String USERNAME               = "username"; //$NON-NLS-1$

  // details of each route parameter, sorted by name for the binary search in getDetails()
  public static final Object[][] _details = {
    { DISK_AFFINITY, new Integer(3), "list: on, off", "off", new Integer(SERVER_RESTART_NO) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { "msg_confidentiality", new Integer(3), "list: required, not_required", "not_required", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { "msg_integrity", new Integer(3), "list: required, not_required", "not_required", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { "msg_origin_check", new Integer(3), "list: required, not_required", "not_required", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { "msg_replay_detection", new Integer(3), "list: required, not_required", "not_required", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { "msg_sequence_check", new Integer(3), "list: required, not_required", "not_required", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { "mutual_auth", new Integer(3), "list: required, not_required", "not_required", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { RSI_BATCH_SIZE, new Integer(0), "range: 1024, 262,144", "262144", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { RSI_FADEOUT_TIME, new Integer(0), "", "-1", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { RSI_PACKET_SIZE, new Integer(0), "range: 1024, 8192", "2048", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { RSI_SYNCH_INTERVAL, new Integer(0), "", "60", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { RSI_XACT_WITH_LARGE_MSG, new Integer(2), "list: skip, shutdown", "shutdown", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { SAVE_INTERVAL, new Integer(0), "", "0", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { "security_mechanism", new Integer(2), "", "", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    { "unified_login", new Integer(3), "list: required, not_required", "not_required", new Integer(CONN_RESTART_YES) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    {"use_security_services", new Integer(2), "list: on, off, default", "default", new Integer(CONN_RESTART_YES) }
    // end of array
    };


  private String _name;
  private String _currentValue;
  private String _pendingValue;
  private String _originalPendingValue;
  private String _defaultValue;
  private String _legalValues;
  private String _status;
  private int _datatype;

  /**
   * This is the constructor where only the name and the values are known.
   * The other attributes are looked up in _details when requested.
   */
  public RouteParameter(String name, String currentValue, String pendingValue) {
    _name = name;
    _currentValue = currentValue;
    _pendingValue = pendingValue;

    // Null and -1 mark attributes not yet known, so the getters fall back to a lookup in _details
    // by name.
    _defaultValue = null;
    _legalValues = null;
    _status = null;
    _datatype = -1;
    // Snapshots the starting pending value so isModified is false until setPendingValue changes
    // it.
    resetOriginalPendingValue();
  }

  /**
   * This is the other constructor where all the attributes is acquired.
   */
  public RouteParameter(String name, String currentValue, String pendingValue,
                        String defaultValue, String legalValues,
                        String status, int datatype) {
    _name = name;
    _currentValue = currentValue;
    _pendingValue = pendingValue;
    _defaultValue = defaultValue;
    _legalValues = legalValues;
    _status = status;
    _datatype = datatype;
    resetOriginalPendingValue();
  }

  /**
   * Clones the parameter. Returns null if cloning is not supported.
   */
  public Object clone() {
    // Subclasses must implement Cloneable, otherwise super.clone throws and this returns null. The
    // copy is shallow, but every field is a String or int.
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }

  //-------------------- Abstract functions ------------------------------

  /**
   * Return the rcl script to alter a parameter.
   */
  public abstract String getRCLScript(String routeServer, String routeServer2);

  /**
   * Call the rcl script and alter a parameter.
   */
  public abstract void alter(String routeServer, String routeServer2)
                                                            throws SQLException;

  //-------------------- RSMObjectRow methods ----------------------------

  /**
   * Returns the number of columns.
   */
  public int getColumnCount() {
    return 3;
  }

  /**
   * Returns the value at the specified column.  Column indices can be
   * found in the RouteParameter class.
   */
  public Object getValueAt(int columnIndex) {

    // The column constants are reused with other meanings here: DATATYPE_COLUMN holds the current
    // value and LEGAL_VALUE_COLUMN the pending value. Any other index yields a single blank.
    switch(columnIndex) {
      case NAME_COLUMN:
        return getName();
      case DATATYPE_COLUMN:
        return getCurrentValue();
      case LEGAL_VALUE_COLUMN:
        // Shows the pending value only while it differs from the value held at the last reset, or
        // while that reset value still differs from the current value. Otherwise the cell stays
        // blank, so unchanged parameters show no new value.
        if (isModified() || !getOriginalPendingValue().equals(getCurrentValue())) {
          // mask password
          if (getDatatype() == 4)
              return "********"; //$NON-NLS-1$
          else
              return getPendingValue();
        } else {
          return ""; //$NON-NLS-1$
        }
    };
    // Index 0 to 2 always return inside the switch, so this blank is reached only for out-of-range
    // columns such as RESTART_COLUMN.
    return " "; //$NON-NLS-1$
  }

  /**
   * Sets the value at the specified column.  Column indices can be found
   * in the RouteParameter class.
   */
  public void setValueAt(Object value, int columnIndex) {
    // Uses the same column mapping as getValueAt; a value that is not a String throws
    // ClassCastException, and other indices are ignored.
    switch(columnIndex) {
      case NAME_COLUMN:
        _name = (String)value;
        break;
      case DATATYPE_COLUMN:
        _currentValue = (String)value;
        break;
      case LEGAL_VALUE_COLUMN:
        _pendingValue = (String)value;
        break;
    }
  }
  //-------------------- end of RSMObjectRow methods ---------------------


  //-------------------- ConfigParameter methods -----------------------

  /**
   * Returns the name.
   */
  public String getName() {
    return _name;
  }

  /**
   * Returns the current value.
   */
  public String getCurrentValue() {
    return _currentValue;
  }

  /**
   * Returns the new value.
   */
  public String getPendingValue() {
    return _pendingValue;
  }

  /**
   * Set the new value.
   */
  public void setPendingValue(String value) {
    // A null value is ignored, so the pending value cannot be cleared this way. Throws
    // NullPointerException if the pending value is already null.
    if (value != null && ! _pendingValue.equals(value))
      _pendingValue = value;
  }

  /**
   * Return the original pending value.
   */
  protected String getOriginalPendingValue() {
    return _originalPendingValue;
  }

  /**
   * Reset the original pending value to the current pending value.
   */
  public void resetOriginalPendingValue() {
    _originalPendingValue = _pendingValue;
  }

  /**
   * Return whether the value is modified or not.
   */
  public boolean isModified() {
    // Compares against the snapshot taken by resetOriginalPendingValue, so edits reverted to that
    // snapshot count as unmodified. Throws NullPointerException if the pending value is null.
    return (! getPendingValue().equals(getOriginalPendingValue()));
  }


  /**
   * Uses the value given to the constructor, else the table default; an unknown name yields a
   * single blank.
   */
  public String getDefaultValue() {
    if (_defaultValue != null)
      return _defaultValue;

    int details = getDetails();

    if (details == -1)
      return " "; //$NON-NLS-1$
    return _details[details][3].toString();
  }


  public String getStatus() {
    if (_status != null)
      return _status;

    int details = getDetails();
    if (details == -1)
      return BundleManager.getString("ComponentRes", "Connection/route restart required"); //$NON-NLS-1$ //$NON-NLS-2$

    // Maps the restart code in the table's last column to a localized message. Entries are only
    // ever CONN_RESTART_YES or SERVER_RESTART_NO, and an unexpected code falls through to the "not
    // required" text.
    switch (((Integer)_details[details][4]).intValue()) {
      case SERVER_RESTART_YES:
        return BundleManager.getString("ComponentRes", "DISP_RESTART_YES_TEXT"); //$NON-NLS-1$ //$NON-NLS-2$
        
      case SERVER_RESTART_NO:
        return BundleManager.getString("ComponentRes", "DISP_RESTART_NO_TEXT"); //$NON-NLS-1$ //$NON-NLS-2$
        
      case CONN_RESTART_YES:
        return BundleManager.getString("ComponentRes", "Connection/route restart required"); //$NON-NLS-1$ //$NON-NLS-2$

      case CONN_RESTART_NO:
        return BundleManager.getString("ComponentRes", "Connection/route restart not required"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return BundleManager.getString("ComponentRes", "Connection/route restart not required"); //$NON-NLS-1$ //$NON-NLS-2$

  }


  public boolean isRestartRequired() {
    return false;
  }


  public String getLegalValues() {
    if (_legalValues != null)
      return _legalValues;

    int details = getDetails();

    if (details == -1)
      return " "; //$NON-NLS-1$

    return _details[details][2].toString();
  }


  /**
   * The bundle is keyed by parameter name; a missing bundle or key gives a single blank rather
   * than an exception.
   */
  public String getExplanation() {
    String bundleName = "com.sybase.rsmplugin.resources.RouteParamDescRes"; //$NON-NLS-1$
    String description;

    try {
      ResourceBundle res = ResourceBundle.getBundle(bundleName);
      description = res.getString(getName());
    } catch (MissingResourceException e) {
      description = " "; //$NON-NLS-1$
    }
    return description;
  }


  /**
   * For an unknown name this returns 2, the same type code used by the text entries in _details.
   */
  public int getDatatype() {
    if (_datatype != -1)
      return _datatype;

    int details = getDetails();
    if (details == -1)
      return 2;
    return ((Integer)_details[details][1]).intValue();
  }

  //------------------- end of ConfigParameter methods --------------------------

  //------------------- Internal utility Methods ---- -----------------------------
  /**
   * Gets the index for the entry in _details for our property.
   * Assumes that there is only at most one entry in _details
   * for our property.
   */
  protected int getDetails() {

    // Binary search on the name column, so _details must stay sorted by name in String.compareTo
    // order. An entry out of order can be missed and return -1 even though it exists.
    int first = 0;
    int last = _details.length - 1;
    int curr = (first + last) / 2;

    boolean bFound = false;

    while (first <= last) {
      // The sum cannot overflow because the table has only sixteen rows, e.g. first 8, last 15
      // gives curr 11.
      curr = (first + last) / 2;

      String property = (String)_details[curr][0];
      int comparison = getName().compareTo(property);

      if (comparison == 0) {
        bFound = true;
        break;
      }
      else if (comparison > 0) {
        first = curr + 1;
      }
      else if (comparison < 0) {
        last = curr - 1;
      }
    }

    // curr holds the matching index only when bFound is set; after a miss it points at the last
    // row tried.
    if (bFound)
      return curr;
    else
      return -1;   // can't find!
  }

}
