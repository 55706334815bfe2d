package com.sybase.rsmplugin.components.mirrorrepagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ConfigParameter;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;

/**
 * Class to represent an MirrorRepAgent parameter configuration on the dialog.
 * This will store each configuration and most importantly the datatype of the
 * configuration parameter.
 */
public abstract class MirrorRepAgentParameter implements RSMObjectRow,
		ConfigParameter {
	private String _name, _dataType, _currentValue, _pendingValue, _defaultValue,
			_legalValues, _category, _restart, _explanation;

	/**
	 * Kept in step only by setPendingValue; setValueAt changes values without updating this flag.
	 */
	protected boolean _isModified = false;

	private static final int COLUMN_COUNT = 3;

	/**
	 * Constructor to create the parameter object.
	 * 
	 * @param name
	 *            Name of the configuration parameter.
	 * @param dataType
	 *            The datatype of the configuration parameter.
	 * @param currentValue
	 *            The current value of this configuration parameter,
	 * @param pendingValue
	 *            If an alter has occured then this is the pending value
	 * @param defaultValue
	 *            The default value of this configuration parameter.
	 * @param legalValues
	 *            The legal values that will be accepted by the configuration
	 *            parameter.
	 * @param category
	 *            The category that this configuration parameter resides in.
	 * @param restart
	 *            Indicator specifying whether this parameter requires a
	 *            shutdown/restart ("0" means it does not).
	 * @param explanation
	 *            This provides a brief description about the configuration
	 *            parameter.
	 */
	public MirrorRepAgentParameter(String name, String dataType,
			String currentValue, String pendingValue, String defaultValue,
			String legalValues, String category, String restart,
			String explanation) {
		/* Store these values into the class. */
		_name = name;
		_dataType = dataType;
		_currentValue = currentValue;
		_pendingValue = pendingValue;
		_defaultValue = defaultValue;
		_legalValues = legalValues;
		_category = category;
		_restart = restart;
		_explanation = explanation;
	}

	/**
	 * Overloaded clone method to do a shallow clone.
	 */
	public Object clone() {
		// The clone is shallow: the copy shares the same String fields, which is harmless because
		// strings cannot be changed.
		try {
			return super.clone();
		} catch (CloneNotSupportedException ex) {
			return null;
		}
	}

	public abstract void alter(String script) throws SQLException;

	public abstract String getRCLScript(String parentName, String newVal);

	public int getColumnCount() {
		return COLUMN_COUNT;
	}

	/***************************************************************************
	 * From interface RSMObjectRow
	 **************************************************************************/

	public Object getValueAt(int col) {
		switch (col) {
		case 0:
			return getName();

		case 1:
			return getCurrentValue();

		case 2:
			// A null pending value throws here; column 2 stays blank while the pending value
			// equals the current one.
			if (getPendingValue().equals(getCurrentValue())) {
				return "";
			} else {
				// Datatype 4 is a password; mask it.
				if (getDatatype() == 4) {
					return "********";
				} else {
					return getPendingValue();
				}
			}

		}

		// Columns outside 0 to 2 return a single space, unlike the container, which returns an
		// empty string.
		return " ";
	}

	public void setValueAt(Object value, int col) {
		switch (col) {
		case 0:
			_name = (String) value;
			break;

		case 1:
			_currentValue = (String) value;
			break;

		case 2:
			_pendingValue = (String) value;
			break;

		}
	}

	/***************************************************************************
	 * From interface ConfigParameter
	 **************************************************************************/

	public String getName() {
		return _name;
	}

	public String getCurrentValue() {
		return _currentValue;
	}

	public String getPendingValue() {
		return _pendingValue;
	}

	/**
	 * Method to set the pending value for this parameter
	 * 
	 * @param value
	 *            The value to be set as the new pending value for this
	 *            parameter.
	 */
	public void setPendingValue(String value) {
		// A null value is ignored; a null existing pending value would throw here.
		if (value == null || _pendingValue.equals(value)) {
			return;
		}
		_pendingValue = value;
		// Setting the pending value back to the current one clears the modified flag, e.g. current
		// "10", pending "20" then "10" gives false.
		_isModified = !_pendingValue.equals(getCurrentValue());
	}

	/**
	 * Returns true/false depending on whether the parameter has been modified.
	 * 
	 * @return boolean value indicating whether the pending value differs from
	 *         the current value.
	 */
	public boolean isModified() {
		return _isModified;
	}

	public String getDefaultValue() {
		return _defaultValue;
	}

	public String getStatus() {
		// Any value other than "0", including "1" or "yes", counts as needing a restart; a null
		// restart value throws.
		if (_restart.equalsIgnoreCase("0")) {
			return BundleManager.getString("ComponentRes",
					"DISP_RESTART_NO_TEXT");
		} else {
			return BundleManager.getString("ComponentRes",
					"DISP_RESTART_YES_TEXT");
		}
	}

	/**
	 * @return a boolean indicating whether the parameter requires a restart to
	 *         take effect.
	 */
	public boolean isRestartRequired() {
		if (_restart.equalsIgnoreCase("0")) {
			return false;
		} else {
			return true;
		}
	}

	public String getLegalValues() {
		return _legalValues;
	}

	public String getExplanation() {
		return _explanation;
	}

	/**
	 * Maps the datatype name to its code: 0 int, 1 real, 2 string, 3 boolean,
	 * 4 password.
	 */
	public int getDatatype() {
		// Matching ignores case, so "INT" and "Int" both give 0; an unknown name falls back to the
		// string code 2.
		if (_dataType.equalsIgnoreCase("int")) {
			return 0;
		} else if (_dataType.equalsIgnoreCase("real")) {
			return 1;
		} else if (_dataType.equalsIgnoreCase("string")) {
			return 2;
		} else if (_dataType.equalsIgnoreCase("boolean")) {
			return 3;
		} else if (_dataType.equalsIgnoreCase("password")) {
			return 4;
		} else {
			// default datatype
			return 2;
		}
	}

}
