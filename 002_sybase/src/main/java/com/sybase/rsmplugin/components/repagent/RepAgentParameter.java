package com.sybase.rsmplugin.components.repagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ConfigParameter;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

// Base class which represents a Rep Agent parameter
// and its properties.
public abstract class RepAgentParameter implements
    RSMObjectRow, ConfigParameter
{
    // Positions of the attributes in the details array.
    public static final int NAME_COLUMN = 0;
    /**
     * Column indexes into each _details row.
     */
    public static final int DATATYPE_COLUMN = 1;
    public static final int LEGAL_VALUE_COLUMN = 2;

    // Known Rep Agent parameters: name, datatype code and legal values.
    // The list is sorted by name for the binary search in getDetails().
    public final static Object[][] _details =
    {
        // Datatype codes: 0 integer, 2 string, 3 boolean.
        {"batch ltl", new Integer(3), "list: false, true"},
        {"connect database", new Integer(2), " "},
        {"connect dataserver", new Integer(2), " "},
        {"data limits filter mode", new Integer(2), "list: off, stop, skip, truncate"},
        {"fade timeout", new Integer(0), " "},
        {"msg confidentiality", new Integer(3), "list: false, true"},
        {"msg integrity", new Integer(3), "list: false, true"},
        {"msg origin check", new Integer(3), "list: false, true"},
        {"msg out-of-sequence check", new Integer(3), "list: false, true"},
        {"msg replay detection", new Integer(3), "list: false, true"},
        {"mutual authentication", new Integer(3), "list: false, true"},
        {"priority", new Integer(0), "range: 4,6"},
        {"retry timeout", new Integer(0), " "},
        {"rs servername", new Integer(2), " "},
        {"rs username", new Integer(2), " "},
        {"scan batch size", new Integer(0), " "},
        {"scan timeout", new Integer(0), " "},
        {"schema cache growth factor", new Integer(0), "range: 1, 10"},
        {"security mechanism", new Integer(2), " "},
        {"send buffer size", new Integer(2), "list: 2K, 4K, 8K, 16K"},
        {"send maint xacts to replicate", new Integer(3), "list: false, true"},
        {"send structured oqids", new Integer(3), "list: false, true"},
        {"send warm standby xacts", new Integer(3), "list: false, true"},
        {"short ltl keywords", new Integer(3), "list: false, true"},
        {"skip ltl errors", new Integer(3), "list: false, true"},
        {"skip unsupported features", new Integer(3), "list: false, true"},
        {"trace flags", new Integer(2), " "},
        {"trace log file", new Integer(2), " "},
        {"unified login", new Integer(3), "list: false, true"}
    };

    // The core attributes of a Rep Agent parameter.
    private String _name;
    private String _defaultValue;
    private String _currentValue;
    private String _pendingValue;
    private String _originalPendingValue;
    /**
     * Only name, current and pending are shown as columns; the default value is not.
     */
    private static final int COLUMN_COUNT = 3;  // 3 for name, current, pending

    // Construct a new Rep Agent parameter with the given parameter fields.
    public RepAgentParameter(String name, String defaultValue,
        String currentValue, String pendingValue)
    {
        super();
        _name = name;
        _defaultValue = defaultValue;
        _currentValue = currentValue;
        _pendingValue = pendingValue;
        // The original pending value starts equal to the pending value, so a new parameter is
        // never modified.
        resetOriginalPendingValue();
    }

    // Create a copy of the Rep Agent parameter object. This will be used
    // by pages that need a copy of this object in order to implement
    // Cancel operations.
    // Returns: A copy of this object, or null if it cannot be cloned.
    public Object clone()
    {
        Object newCopy = null;

        try
        {
            // Object.clone makes a shallow copy; the String fields are shared, which works because
            // Strings cannot change.
            newCopy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // No copy can be made; null is returned.
        }

        return newCopy;
    }

    // Apply the pending value to the Rep Agent of the given server and database.
    public abstract void alter(String serverName, String dbName) throws SQLException;

    // Get the number of columns supported by this row.
    // Returns: Always returns 3, since this row supports Name, CurrentValue, PendingValue.
    public int getColumnCount()
    {
        return COLUMN_COUNT;
    }

    // Get the value at the given column.
    // column: The column to get the value for.
    // Returns: The object representing the value at a column.
    public Object getValueAt(int column)
    {
        Object value;

        switch (column)
        {
            case 0:
                value = getName();
                break;

            case 1:
                value = getCurrentValue();
                break;

            case 2:

                // If not modified and the original pending value and current
                // value are identical, then return empty string for the pending
                // column. Password values (datatype 4) are masked.
                if (isModified() || !getOriginalPendingValue().equals(getCurrentValue()))
                {
                    // No entry in _details has datatype 4, so masking applies only through a
                    // subclass that overrides getDatatype.
                    if (getDatatype() == 4)
                    {
                        value = "********";
                    }
                    else
                    {
                        value = getPendingValue();
                    }
                }
                else
                {
                    value = "";
                }

                break;

            default:
                // Unknown columns get a single space, not an empty string or null.
                value = " ";
                break;
        }

        return value;
    }

    // Set the value at the given column.
    // aValue: The value to set at the given column.
    // column: The column to set the value.
    // Returns: N/A.
    public void setValueAt(Object aValue, int column)
    {
        switch (column)
        {
            case 0:
                // Casts without checking, so a value that is not a String throws
                // ClassCastException. These writes bypass setPendingValue's null check.
                _name = (String)aValue;
                break;

            case 1:
                _currentValue = (String)aValue;
                break;

            case 2:
                _pendingValue = (String)aValue;
                break;

            default:
                break;
        }
    }

    // Get the name associated with this component.
    // Returns: The parameter name.
    // Throws: None.
    public String getName()
    {
        return _name;
    }

    // Return the current value for this parameter.
    // Returns: The current value.
    public String getCurrentValue()
    {
        return _currentValue;
    }

    // Return the pending alter value for this parameter.
    // Returns: The pending alter value.
    public String getPendingValue()
    {
        return _pendingValue;
    }

    // Change the pending alter value associated with this parameter.
    // value: The pending alter value.
    // Returns: N/A.
    public void setPendingValue(String value)
    {
        // A null value is ignored, and a null _pendingValue makes this throw. Setting the pending
        // value back to the original clears the modified state.
        if (value != null && (!_pendingValue.equals(value)))
        {
            _pendingValue = value;
        }
    }

    // Return the original pending alter value for this parameter.
    // Returns: The original pending alter value.
    protected String getOriginalPendingValue()
    {
        return _originalPendingValue;
    }

    // Reset the original pending value equal to the current pending value.
    // This can be used to 'reset' the modified attribute so that it can
    // be adjusted again by other properties pages or the Details pane.
    // Returns: N/A.
    public void resetOriginalPendingValue()
    {
        _originalPendingValue = _pendingValue;
    }

    // Return true if the pending value has been modified from its original
    // state.
    // Returns: True if modified, false otherwise.
    public boolean isModified()
    {
        // Throws if the pending value is null; compares by content, not identity.
        return (!getPendingValue().equals(getOriginalPendingValue()));
    }

    // Return the default value for this parameter.
    // Returns: The default value for this parameter.
    public String getDefaultValue()
    {
        return _defaultValue;
    }

    // Return the status text for this parameter.
    // Returns: The status for this parameter.
    public String getStatus()
    {
        // The parameter change takes effect once the Rep Agent
        // has been restarted.
        return BundleManager.getString("ComponentRes",
            "DISP_RESTART_YES_TEXT");
    }

    // Return true if a restart is required for this parameter.
    // Returns: True if a restart is required, false otherwise.
    public boolean isRestartRequired()
    {
        // All Rep Agent parameters require a Rep Agent restart when changed.
        return true;
    }

    // Return the legal values for this parameter.
    // Returns: A space if no details found, otherwise, the text describing
    // the legal values for this parameter.
    public String getLegalValues()
    {
        int pos = getDetails();
        // A parameter name not found in _details gets " " as its legal-values text.
        return (pos == -1) ? " " : _details[pos][LEGAL_VALUE_COLUMN].toString();
    }

    // Return the explanation text for this parameter.
    // Returns: The explanation/description text for this parameter or
    //   a space for unknown value.
    public String getExplanation()
    {
        // Get the description text. Use a space (not empty
        // string) for unknown value.
        String description;

        try
        {
            ResourceBundle bundle = ResourceBundle.getBundle(
                "com.sybase.rsmplugin.resources.RAParamDescRes");
            // The parameter name itself is the bundle key, so a name with no entry falls back to a
            // single space.
            description = bundle.getString(getName());
        }
        catch (MissingResourceException me)
        {
            description = " ";
        }

        return description;
    }

    // Return the datatype for this parameter.
    // Returns: The datatype for this parameter.
    public int getDatatype()
    {
        int pos = getDetails();
        int datatype;

        if (pos == -1)
        {
            // We don't know what type this parameter represents. Return
            // the string type. This will indicate that it is an alterable
            // parm, but that it doesn't require numbers or booleans.
            datatype = 2;
        }
        else
        {
            datatype = ((Integer)_details[pos][DATATYPE_COLUMN]).intValue();
        }

        return datatype;
    }

    // Find this parameter in the details array.
    // Returns: The row index in _details matching this parameter's name,
    //   or -1 if not found.
    protected int getDetails()
    {
        int lowEnd = 0;
        // The binary search depends on _details staying sorted in String.compareTo order. Any new
        // entry must keep that order or lookups will miss.
        int highEnd = _details.length - 1;

        // Perform binary search.
        while (lowEnd <= highEnd)
        {
            int i = (lowEnd + highEnd) / 2;
            int comp;
            String key = (String)_details[i][NAME_COLUMN];
            // Case-sensitive, so "Priority" will not match "priority".
            comp = getName().compareTo(key);

            if (comp == 0)
            {
                return i;
            }
            else if (comp > 0)
            {
                lowEnd = i + 1;
            }
            else if (comp < 0)
            {
                highEnd = i - 1;
            }
        }

        // Parameter not found.
        return -1;
    }
}
