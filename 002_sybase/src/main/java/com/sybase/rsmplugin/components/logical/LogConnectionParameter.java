/*
 * Holds one logical connection configuration parameter as a table row of name, current value and
 * pending value, and tracks edits by comparing the pending value with a snapshot taken at
 * construction or by resetOriginalPendingValue. Default value, legal values, status and datatype
 * come from constructor arguments when given, otherwise from the static _details table, found by a
 * binary search on the name. Subclasses supply alter and getRCLScript, which receive both the
 * pending and the original pending values to apply or script a change.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ConfigParameter;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class LogConnectionParameter
						implements RSMObjectRow, ConfigParameter
{

	/**
	 * Slots 1 to 4 of a _details row hold datatype, legal values, default and restart code,
	 * matching these constants; the row itself exposes only columns 0 to 2.
	 */
	public final static int NAME_COLUMN 		= 0;
	public final static int DATATYPE_COLUMN 	= 1;
	public final static int LEGAL_VALUE_COLUMN 	= 2;
	public final static int DEFAULT_COLUMN 		= 3;
	public final static int RESTART_COLUMN 		= 4;

	/**
	 * Restart codes stored in the last slot of each _details row and turned into text by
	 * getStatus.
	 */
	public final static int SERVER_RESTART_YES  = 0;
	public final static int SERVER_RESTART_NO   = 1;
	public final static int CONN_RESTART_YES    = 2;
	public final static int CONN_RESTART_NO     = 3;

	public final static String DISTRIBUTION_PARAM 	= "distribution";
	public final static String MAT_INTERVAL_PARAM 	= "materialization_save_interval";
	public final static String SAVE_INTERVAL_PARAM 	= "save_interval";

	// sorted by name; searched with a binary search in getDetails()
	public final static Object [][] _details =
	{
		{DISTRIBUTION_PARAM, new Integer(3), "list: on, off", "on", new Integer(CONN_RESTART_YES)},
		{MAT_INTERVAL_PARAM, new Integer(2), "number of minutes or 'strict'", "strict", new Integer(CONN_RESTART_YES)},
		{"replicate_minimal_columns", new Integer(3), "list: on, off", "on", new Integer(CONN_RESTART_YES)},
		{SAVE_INTERVAL_PARAM, new Integer(2), "number of minutes or 'strict'", "0", new Integer(CONN_RESTART_YES)},
		{"send_standby_repdef_cols", new Integer(2), "list: on, off, check_repdef", "check_repdef", new Integer(CONN_RESTART_YES)},
		{"send_truncate_table", new Integer(3), "list: on, off", "on", new Integer(CONN_RESTART_YES)},
		{"ws_sqldml_replication", new Integer(3), "list: on, off", "on", new Integer(CONN_RESTART_YES)},
	};

	/**
	 * The name doubles as the lookup key into _details and as the resource key in getExplanation.
	 */
	private String _name;
	private String _currentValue;
	private String _pendingValue;
	/**
	 * Snapshot of the pending value that isModified compares against; only
	 * resetOriginalPendingValue refreshes it.
	 */
	private String _originalPendingValue;
	private String _defaultValue;
	private String _legalValues;
	private String _status;
	/**
	 * -1 means unset, which makes getDatatype fall back to the table.
	 */
	private int _datatype;

	/**
	 * Row width seen by the table: name, current value and pending value only.
	 */
	private static final int COLUMN_COUNT = 3;

	/**
	 * Constructor for LogConnectionParameter.
	 */
	public LogConnectionParameter(String name, String curValue, String pendValue)
	{
		super();
		_name = name;
		_currentValue = curValue;
		_pendingValue = pendValue;
		// The short constructor leaves these unset, so every descriptive getter falls back to
		// _details.
		_defaultValue = null;
		_legalValues = null;
		_status = null;
		_datatype = -1;
		resetOriginalPendingValue();
	}

	public LogConnectionParameter(String name, String curValue
		, String pendValue, String defaultValue, String legalValues
		, String status, int datatype)
	{
		super();
		_name = name;
		_currentValue = curValue;
		_pendingValue = pendValue;
		_defaultValue = defaultValue;
		_legalValues = legalValues;
		_status = status;
		_datatype = datatype;
		resetOriginalPendingValue();
	}

	public Object clone()
	{
		Object o = null;

		try 
		{
			// Object.clone gives a shallow copy sharing the same String values; if cloning is
			// refused, null is returned.
			o = super.clone();
		}
		catch (CloneNotSupportedException e) 
		{
		}
		return o;
	}

// Abstract Methods
	abstract public void alter(
		String id, String pendValue, String origPendValue) 
	throws SQLException;

	abstract public String getRCLScript(
		String id, String pendValue, String origPendValue);

// Public Methods

	public int getColumnCount()
	{
		return COLUMN_COUNT;
	}

	public Object getValueAt(int nCol)
	{
		Object v = " ";

		switch (nCol)
		{
		case NAME_COLUMN:
			v = getName();
			break;
		case DATATYPE_COLUMN:
			// Column 1 shows the current value, and column 2 below shows the pending value.
			v = getCurrentValue();
			break;
		case LEGAL_VALUE_COLUMN:
			/*
			 * Don't return a value if the user
			 * hasn't made one.
			 */
			if (isModified() || 
				!getOriginalPendingValue().equals(getCurrentValue()))
			{
				// mask password values
				if (getDatatype() == 4)
				{
					v = "********";
				}
				else
				{
					v = getPendingValue();
				}
			}
			else
			{
				// Blank when the value is unedited and the snapshot equals the current value, e.g.
				// current "on" and pending "on"; a pending "10" against a current "0" is shown
				// even without an edit, because the two differ.
				v = "";
			}
			break;
		default:
			v = " ";
			break;
		}

		return v;
	}

	public void setValueAt(Object v, int nCol)
	{
		switch (nCol)
		{
		case NAME_COLUMN:
			// The setters mirror getValueAt's columns; the casts assume String values.
			_name = (String)v;
			break;
		case DATATYPE_COLUMN:
			_currentValue = (String)v;
			break;
		case LEGAL_VALUE_COLUMN:
			_pendingValue = (String)v;
			break;
		default:
			break;
		}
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

	public void setPendingValue(String v)
	{
		// A null value is ignored and keeps the old pending value; the comparison relies on
		// _pendingValue being non-null.
		if (v != null)
		{
			if (!_pendingValue.equals(v))
			{
				_pendingValue = v;
			}
			// otherwise they typed in the same value
		}
	}

	protected String getOriginalPendingValue()
	{
		return _originalPendingValue;
	}

	public void resetOriginalPendingValue()
	{
		// Call after applying a change, so isModified returns false until the next edit.
		_originalPendingValue = _pendingValue;
	}

	// to know whether there was a modification to this param
	public boolean isModified()
	{
		// Example: with a snapshot of "on", setPendingValue("off") makes this true, and setting it
		// back to "on" makes it false again.
		return (!getPendingValue().equals(getOriginalPendingValue()));
	}

	public String getDefaultValue()
	{
		if (_defaultValue != null)
		{
			return _defaultValue;
		}

		// The table is consulted only when no default was passed in; a name not in the table gives
		// a single space.
		int nIndex = getDetails();
		if (nIndex == -1)
		{
			return " ";
		}
		else
		{
			return _details[nIndex][3].toString();
		}
	}

	public String getStatus()
	{
		if (_status != null)
		{
			return _status;
		}

		int nIndex = getDetails();
		String sStatusText = "";

		if (nIndex == -1)
		{
			// Unknown names get the connection-restart-required text, the same as every entry
			// currently in _details.
			sStatusText = BundleManager.getString(
				"ComponentRes",
				"Connection/route restart required");
		}
		else
		{
			Integer iCode = (Integer)_details[nIndex][4];
			switch (iCode.intValue())
			{
			case SERVER_RESTART_YES:
				sStatusText = BundleManager.getString(
					"ComponentRes",
					"DISP_RESTART_YES_TEXT");
				break;
			case SERVER_RESTART_NO:
				sStatusText = BundleManager.getString(
					"ComponentRes",
					"DISP_RESTART_NO_TEXT");
				break;
			case CONN_RESTART_YES:
				sStatusText = BundleManager.getString(
					"ComponentRes",
					"Connection/route restart required");
				break;
			case CONN_RESTART_NO:
				sStatusText = BundleManager.getString(
					"ComponentRes",
					"Connection/route restart not required");
				break;
			default:
				sStatusText = BundleManager.getString(
					"ComponentRes",
					"Connection/route restart not required");
				break;
			}
		}

		return sStatusText;
	}

	public boolean isRestartRequired()
	{
		// Always false, independent of the restart codes getStatus reports.
		return false;
	}

	public String getLegalValues()
	{
		if (_legalValues != null)
		{
			return _legalValues;
		}

		int nIndex = getDetails();
		if (nIndex == -1)
		{
			return " ";
		}
		else
		{
			return _details[nIndex][2].toString();
		}
	}

	public String getExplanation()
	{
		final String PARAM_DESC_BUNDLE = 
			"com.sybase.rsmplugin.resources.LogConnParamDescRes";

		String sExplain = " ";

		try
		{
			// The parameter name is the key in the description bundle; a missing bundle or key
			// leaves the single-space text.
			sExplain = ResourceBundle.getBundle(
				PARAM_DESC_BUNDLE).getString(getName());
		}
		catch (MissingResourceException m)
		{
			// nothing to do
		}

		return sExplain;
	}

	public int getDatatype()
	{
		if (_datatype != -1)
		{
			return _datatype;
		}

		int nIndex = getDetails();
		if (nIndex == -1)
		{
			// Names not in the table fall back to datatype 2.
			return 2;
		}
		else
		{
			Integer iType = (Integer)_details[nIndex][1];
			return iType.intValue();
		}
	}

// Protected Methods
	protected int getDetails()
	{
		int nRet = -1;

		int low = 0;
		int high = _details.length - 1;

		int mid;
		int ret;
		String name;

		while (low <= high)
		{
			// Example: for "send_truncate_table", mid 3 is "save_interval", which sorts lower, so
			// low becomes 4; mid 5 then matches. A name absent from the table ends with low past
			// high and returns -1, so rows must stay in String.compareTo order or names that are
			// present can be missed.
			mid = (low + high) / 2;

			name = (String)_details[mid][0];
			ret = getName().compareTo(name);

			if (ret == 0)
			{
				// found it
				return mid;
			}
			else if (ret > 0)
			{
				// look at the upper half of the list
				low = mid + 1;
			}
			else if (ret < 0)
			{
				// look at the lower half of the list
				high = mid - 1;
			}
		}

		return nRet;
	}
}
