/*
 * Holds one connection configuration parameter as a three-column table row (name, current value,
 * pending value) and answers its metadata from a built-in table. Values given to the longer
 * constructor win. When a default, legal-values text, status or datatype was not given (null or
 * -1), the getter binary-searches _details by name and reads the matching column, with fixed
 * fallbacks for names absent from it. Pending edits are tracked against a snapshot taken at
 * construction or by resetOriginalPendingValue, which drives isModified and what column 2 shows.
 * Subclasses supply alter and getRCLScript.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ConfigParameter;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <p>
 * Represents an individual configuration parameter.
 * Holds the parameter's name, value, and, as a string value, specifies
 * whether the parameter is modifiable.
 * </p>
 */

public abstract class ConnParameter
    implements RSMObjectRow, ConfigParameter
{
    // Index of the column that the various values correspond to.
    public static final int NAME_COLUMN = 0;
    /**
     * The DATATYPE_COLUMN and RESTART_COLUMN cells hold Integer objects that getDatatype and
     * getStatus cast and unbox; every other cell is a String.
     */
    public static final int DATATYPE_COLUMN = 1;
    public static final int DEFAULT_COLUMN = 2;
    public static final int LEGAL_VALUE_COLUMN = 3;
    public static final int CATEGORY_COLUMN = 4;
    public static final int RESTART_COLUMN = 5;

    /**
     * Restart codes stored in RESTART_COLUMN; getStatus turns each into a ComponentRes message.
     */
    public static final int SERVER_RESTART_YES = 0;
    public static final int SERVER_RESTART_NO = 1;
    public static final int CONN_RESTART_YES = 2;
    public static final int CONN_RESTART_NO = 3;

    // The column order is the same as the order of the NAME_COLUMN, ..., COLUMNS.
    // Datatype codes: 0 integer, 1 float, 2 string, 3 boolean.
    public final static Object[][] _details = { // List of details of all parameters, sorted by name
        {"batch", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"batch_begin", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"command_retry", new Integer(0), "3", "range: 0,50000", "General", new Integer(CONN_RESTART_YES)},
        {"db_packet_size", new Integer(0), "512", " ", "General", new Integer(CONN_RESTART_YES)},
        {"disk_affinity", new Integer(2), "off", " ", "General", new Integer(SERVER_RESTART_NO)},
        {"dist_stop_unsupported_cmd", new Integer(3), "off", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_bulk_copy", new Integer(3), "off", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_bulk_threshold", new Integer(0), "1000", "range: 1, 2147483648", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_charset_convert", new Integer(2), "on", "list: on, allow, off", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_cmd_batch_size", new Integer(0), "8192", " ", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_cmd_separator", new Integer(2), "\n", " ", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_commit_check_locks_intrvl", new Integer(0), "1000", "range: 0, 86400000", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_commit_check_locks_logs", new Integer(0), "200", "range: 1, 1000000", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_commit_check_locks_max", new Integer(0), "400", "range: 0, 1000000", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_commit_control", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_exec_request_sproc", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_fadeout_time", new Integer(0), "600", " ", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_ignore_underscore_name", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_keep_triggers", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_large_xact_size", new Integer(0), "100", "minimum: 4", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_max_cmds_to_log", new Integer(0), "-1", " ", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_max_text_to_log", new Integer(0), "-1", " ", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_max_xacts_in_group", new Integer(0), "20", "range: 1, 100 ", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_non_blocking_commit", new Integer(0), "0", "range: 0, 60", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_num_large_xact_threads", new Integer(0), "0", " ", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_num_threads", new Integer(0), "1", "range: 1, 255", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_partitioning_rule", new Integer(2), "none", " ", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_quoted_identifiers", new Integer(3), "off", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_replication", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_serialization_method", new Integer(2), "wait_for_commit", "list: none, no_wait, wait_for_start, wait_for_commit, isolation_level_3, check_rows, single_transaction_per_origin", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_sql_data_style", new Integer(2), "", "db2, notes, watcom, sqlremote", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_sqt_max_cache_size", new Integer(0), "0", " ", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_text_convert_multiplier", new Integer(1), "1.0", " ", "General", new Integer(CONN_RESTART_YES)},
        {"dsi_xact_group_size", new Integer(0), "65536", "range: -1, 2147483647", "General", new Integer(CONN_RESTART_YES)},
        {"dump_load", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"exec_cmds_per_timeslice", new Integer(0), "5", "range: 1, 2147483648", "General", new Integer(CONN_RESTART_YES)},
        {"exec_sqm_write_request_limit", new Integer(0), "16384", "range: 16384, 983040", "General", new Integer(CONN_RESTART_YES)},
        {"md_sqm_write_request_limit", new Integer(0), "100000", "range: 65536, 983040", "General", new Integer(CONN_RESTART_YES)},
        {"msg_confidentiality", new Integer(3), "not_required", "list: required, not_required", "General", new Integer(CONN_RESTART_YES)},
        {"msg_integrity", new Integer(3), "not_required", "list: required, not_required", "General", new Integer(CONN_RESTART_YES)},
        {"msg_origin_check", new Integer(3), "not_required", "list: required, not_required", "General", new Integer(CONN_RESTART_YES)},
        {"msg_replay_detection", new Integer(3), "not_required", "list: required, not_required", "General", new Integer(CONN_RESTART_YES)},
        {"msg_sequence_check", new Integer(3), "not_required", "list: required, not_required", "General", new Integer(CONN_RESTART_YES)},
        {"mutual_auth", new Integer(3), "not_required", "list: required, not_required", "General", new Integer(CONN_RESTART_YES)},
        {"parallel_dsi", new Integer(3), "off", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
        {"save_interval", new Integer(0), "0", "", "General", new Integer(CONN_RESTART_YES)},
        {"security_mechanism", new Integer(2), "", " ", "General", new Integer(CONN_RESTART_YES)},
        {"unified_login", new Integer(3), "not_required", "list: required, not_required", "General", new Integer(CONN_RESTART_YES)},
        {"use_security_services", new Integer(2), "default", "list: on, off, default", "General", new Integer(CONN_RESTART_YES)}
    };

    /**
     * Name, current and pending values are exposed through getValueAt and setValueAt as columns 0,
     * 1 and 2.
     */
    private String _name;
    private String _currentValue;
    private String _pendingValue;
    /**
     * Snapshot of _pendingValue taken by resetOriginalPendingValue; isModified and getValueAt
     * compare against it.
     */
    private String _originalPendingValue;
    /**
     * Here and for the next three fields, null (or -1 for _datatype) means not supplied, so the
     * matching getter falls back to the _details table.
     */
    private String _defaultValue;
    private String _legalValues;
    private String _status;
    private int    _datatype;

    /**
     * Matches the three cases handled in getValueAt and setValueAt.
     */
    private static final int COLUMN_COUNT = 3;

    /**
     * Leaves all metadata unset, so every metadata getter consults _details by name. The snapshot
     * is taken last, after _pendingValue is assigned, so a new object starts unmodified.
     */
    public ConnParameter(String aName, String currValue, String pendingValue) {
        _name = aName;
        _currentValue = currValue;
        _pendingValue = pendingValue;
        _defaultValue = null;
        _legalValues = null;
        _status = null;
        _datatype = -1;
        resetOriginalPendingValue();
    }

    /**
     * Explicit metadata overrides the table; passing null or -1 for any one item keeps the table
     * fallback for that item alone.
     */
    public ConnParameter(String aName, String currValue, String pendingValue, String defaultValue,
            String legalValues, String status, int datatype) {
        _name = aName;
        _currentValue = currValue;
        _pendingValue = pendingValue;
        _defaultValue = defaultValue;
        _legalValues = legalValues;
        _status = status;
        _datatype = datatype;
        resetOriginalPendingValue();
    }

    /**
     * Shallow copy through Object.clone, so the copy shares the same String references; if the
     * runtime class is not Cloneable, null is returned instead of an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException exc) {
            return null;
        }
    }

    /**
     * Left to subclasses: apply the pending value for the named parameter, and build the matching
     * RCL script text.
     */
    public abstract void alter(String name, String pendingConfigValue, String pendingConfigValue2) throws SQLException;

    public abstract String getRCLScript(String name, String pendingConfigValue, String pendingConfigValue2 );

    // RSMObjectRow interface methods
    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    /**
     * Column 2 is blank when nothing was edited here and the snapshot equals the current value:
     * current "on" with pending "on" shows "". If the loaded pending value already differs, for
     * example current "on" and pending "off", then "off" is shown even unedited. Datatype 4 always
     * shows the fixed mask once not blank. Columns outside 0 to 2 give a single space.
     */
    public Object getValueAt(int col) {
        Object val = null;

        switch (col) {
        case 0:
            val = getName();
            break;
        case 1:
            val = getCurrentValue();
            break;
        case 2:
            if (!isModified() && getOriginalPendingValue().equals(getCurrentValue())) {
                val = "";
            }
            else if (getDatatype() == 4) { // password datatype is masked
                val = "********";
            }
            else {
                val = getPendingValue();
            }
            break;
        default:
            val = " ";
            break;
        }
        return val;
    }

    /**
     * Writes the raw field through an unchecked cast. Column 2 skips the null filter of
     * setPendingValue, no column updates the snapshot, and other columns are ignored.
     */
    public void setValueAt(Object aValue, int col) {
        switch (col){
        case 0:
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

    // ConfigParameter interface methods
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
     * A null argument is ignored and the previous pending value kept; the snapshot is untouched,
     * so isModified turns true once the value differs from it.
     */
    public void setPendingValue(String newValue) {
        if (newValue != null && !_pendingValue.equals(newValue))
            _pendingValue = newValue;
    }

    protected String getOriginalPendingValue() {
        return _originalPendingValue;
    }

    /**
     * Call after the pending value has been applied, so isModified reports false again and column
     * 2 goes back to comparing snapshot and current value.
     */
    public void resetOriginalPendingValue() {
        _originalPendingValue = _pendingValue;
    }

    /**
     * True while the pending value differs from the snapshot; setting it back to the snapshot
     * value makes it false again.
     */
    public boolean isModified() {
        return !getPendingValue().equals(getOriginalPendingValue());
    }

    /**
     * Constructor value first, then the table's DEFAULT_COLUMN; a name not in the table gives a
     * single space.
     */
    public String getDefaultValue() {
        if (_defaultValue != null)
        {
            return _defaultValue;
        }
        else
        {
            int details = getDetails();
            if (details == -1)
            	return " ";
            else
            	return _details[details][ConnParameter.DEFAULT_COLUMN].toString();
        }
    }

    /**
     * Constructor value first, then the table's restart code. Names not in the table report the
     * same text as CONN_RESTART_YES; for example "disk_affinity" carries SERVER_RESTART_NO and so
     * gives the DISP_RESTART_NO_TEXT message.
     */
    public String getStatus() {
        if (_status != null)
        {
            return _status;
        }
        else
        {
            int details = getDetails();
            if (details == -1)
            {
                return BundleManager.getString("ComponentRes", "Connection/route restart required");
            }
            else
            {
                // The cast relies on RESTART_COLUMN holding an Integer; a code outside the four
                // constants falls to the not-required text.
                switch (((Integer)_details[details][ConnParameter.RESTART_COLUMN]).intValue())
                {
                    case SERVER_RESTART_YES :
                        return BundleManager.getString("ComponentRes", "DISP_RESTART_YES_TEXT");
                    case SERVER_RESTART_NO :
                        return BundleManager.getString("ComponentRes", "DISP_RESTART_NO_TEXT");
                    case CONN_RESTART_YES :
                        return BundleManager.getString("ComponentRes", "Connection/route restart required");
                    case CONN_RESTART_NO :
                        return BundleManager.getString("ComponentRes", "Connection/route restart not required");
                    default :
                        return BundleManager.getString("ComponentRes", "Connection/route restart not required");
                }
            }
        }
    }

    /**
     * Returns false for every parameter, independent of the restart code that getStatus reports.
     */
    public boolean isRestartRequired() {
        return false;
    }

    /**
     * The text is free-form, such as "range: 0,50000" or "list: on, off"; a name not in the table
     * gives a single space.
     */
    public String getLegalValues() {
        if (_legalValues != null)
        {
            return _legalValues;
        }
        else
        {
            int details = getDetails();
            if (details == -1)
            	return " ";
            else
            	return _details[details][ConnParameter.LEGAL_VALUE_COLUMN].toString();
        }
    }

    /**
     * The parameter name is the resource key; a missing bundle and a missing key both raise
     * MissingResourceException and give a single space.
     */
    public String getExplanation() {
        try
        {
            final String fileName = "com.sybase.rsmplugin.resources.ConnParamDescRes";
            ResourceBundle rb = ResourceBundle.getBundle(fileName);
            return rb.getString(getName());
        }
        catch (MissingResourceException exc) // If no explanation exists for this parameter
        {
            return " ";
        }
    }

    /**
     * Constructor value first, then the table's code; getValueAt also tests code 4 to mask the
     * pending value.
     */
    public int getDatatype() {
        if (_datatype != -1)
            return _datatype;
        else
        {
            int details = getDetails();
            if (details == -1)
            	return 2; // string
            else
            	return ((Integer)_details[details][ConnParameter.DATATYPE_COLUMN]).intValue();
        }
    }

    /**
     * Binary search by String.compareTo, which is case-sensitive and ordinal, so _details must
     * stay sorted in that order or some names stop being found. Example over the 49 rows:
     * "dsi_num_threads" starts with low 0 and high 48, checks mid 24 "dsi_num_large_xact_threads"
     * (greater, low 25), mid 36 "exec_sqm_write_request_limit" (less, high 35), mid 30 (less, high
     * 29), mid 27 (less, high 26), then mid 25 matches and returns 25.
     */
    protected int getDetails() {
        // Binary search on _detail array
        // -1 for unfound parameter
        int low = 0;
        int high = _details.length - 1;
        int mid;

        while (low <= high) {
            // low + high stays below twice the row count, so the sum cannot overflow.
            mid = (low + high) / 2;
            String currVal = (String)_details[mid][0];
            int cmp = this.getName().compareTo(currVal);
            if (cmp == 0)
                return mid;
            else if (cmp > 0)
                low = mid + 1;
            else if (cmp < 0)
                high = mid - 1;
        }
        return -1;
    }
}
