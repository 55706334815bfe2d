/*
 * Holds one LAN RepAgent configuration parameter as strings and exposes it both as a
 * ConfigParameter for editing and as a three-column row of name, current value and pending value.
 * The pending value is copied into a baseline at construction; isModified compares against that
 * baseline, and resetOriginalPendingValue takes a new one. Subclasses provide alter and
 * getRCLScript to write a value back.
 */
package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ConfigParameter;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;

public abstract class LANRepAgentParameter
  implements RSMObjectRow, ConfigParameter
{
  private String _name;
  private String _dataType;
  private String _currentValue;
  private String _pendingValue;
  private String _originalPendingValue;
  private String _defaultValue;
  private String _legalValues;
  private String _category;
  private String _restart;
  private String _explanation;

  /**
   * Matches the three cases getValueAt and setValueAt handle.
   */
  private static final int COLUMN_COUNT = 3;

  public LANRepAgentParameter(
    String name,
    String dataType,
    String currentValue,
    String pendingValue,
    String defaultValue,
    String legalValues,
    String category,
    String restart,
    String description)
  {
    _name = name;
    _dataType = dataType;
    _currentValue = currentValue;
    _pendingValue = pendingValue;
    _defaultValue = defaultValue;
    _legalValues = legalValues;
    _category = category;
    _restart = restart;
    _explanation = description;

    // Sets the baseline so a new parameter starts unmodified.
    resetOriginalPendingValue();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#clone()
   */
  public Object clone()
  {
    // A field-by-field copy from Object.clone; the fields are Strings, which cannot be changed in
    // place. Returns null if cloning is refused.
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }

  public abstract void alter(String name) throws SQLException;

  public abstract String getRCLScript(String parmName, String newValue);

  // Begin ConfigParameter implementation.
  public int getDatatype()
  {
    // 0 = int, 1 = real, 2 = string, 3 = boolean, 4 = password
    if (_dataType.equalsIgnoreCase("int"))
      return 0;
    else if (_dataType.equalsIgnoreCase("real"))
      return 1;
    else if (_dataType.equalsIgnoreCase("string"))
      return 2;
    else if (_dataType.equalsIgnoreCase("boolean"))
      return 3;
    else if (_dataType.equalsIgnoreCase("password"))
      return 4;

    // Default to type STRING
    return 2;
  }

  public String getName()
  {
    return _name;
  }

  public String getCurrentValue()
  {
    return _currentValue;
  }

  public String getPendingValue()
  {
    return _pendingValue;
  }

  public void setPendingValue(String newType)
  {
    // A null argument is ignored, and _pendingValue must be non-null or equals throws. The
    // baseline is left alone, so isModified shows the edit.
    if (newType != null && !_pendingValue.equals(newType))
    {
      _pendingValue = newType;
    }
  }

  protected String getOriginalPendingValue()
  {
    return _originalPendingValue;
  }

  public void resetOriginalPendingValue()
  {
    _originalPendingValue = _pendingValue;
  }

  public boolean isModified()
  {
    // Example: baseline "10" and pending "20" gives true; setting pending back to "10" gives
    // false.
    return !(getPendingValue().equals(getOriginalPendingValue()));
  }

  public String getDefaultValue()
  {
    return _defaultValue;
  }

  public String getStatus()
  {
    // Only "0", ignoring case, means no restart; any other value shows the restart-required text,
    // as in isRestartRequired.
    if (_restart.equalsIgnoreCase("0"))
    {
      return BundleManager.getString(
        "ComponentRes",
        "DISP_RESTART_NO_TEXT");
    }
    else
    {
      return BundleManager.getString(
        "ComponentRes",
        "DISP_RESTART_YES_TEXT");
    }
  }

  public boolean isRestartRequired()
  {
    if (_restart.equalsIgnoreCase("0"))
      return false;

    return true;
  }

  public String getLegalValues()
  {
    return _legalValues;
  }

  public String getExplanation()
  {
    return _explanation;
  }
  // End ConfigParameter implementation.

  // Begin RSMObjectRow implementation.
  public int getColumnCount()
  {
    return COLUMN_COUNT;
  }

  /*
   *  Supplies the display value for the given column.
   */
  public Object getValueAt(int col)
  {
    switch (col)
    {
      case 0 :
        return getName();

      case 1 :
        return getCurrentValue();

      case 2 :
        // Shows the pending value if it was edited or if its baseline already differs from the
        // current value. Example: current "5", pending "8" shows "8"; current "5", pending "5",
        // unedited, shows blank. Passwords are masked.
        if (isModified() || !getOriginalPendingValue().equals(getCurrentValue()))
        {
          // Passwords are masked
          if (getDatatype() == 4)
            return "********";
          else
            return getPendingValue();
        }
        else
          return "";

      default :
        return " ";
    }
  }

  /*
   * This takes an object of the appropriate type for the field 
   * and sets it, based on the column index.  Generally, you would
   * use this to set the field used by the getValueAt(int) method
   */
  public void setValueAt(Object obj, int col)
  {
    // Indexes other than 0 to 2 are ignored; column 2 skips setPendingValue's null check and
    // leaves the baseline unchanged.
    switch (col)
    {
      case 0 :
        _name = (String) obj;
        break;

      case 1 :
        _currentValue = (String) obj;
        break;

      case 2 :
        _pendingValue = (String) obj;
        break;
    }
  }
  // End RSMObjectRow implementation.
}
