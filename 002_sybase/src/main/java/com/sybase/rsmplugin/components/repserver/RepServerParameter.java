/*
 * Holds one named server configuration parameter as a three-column table row (name, current value,
 * pending value) and tracks whether the pending value was edited since a baseline snapshot. The
 * default, legal values, restart status and datatype come from constructor arguments when
 * supplied. Otherwise they come from the static _details table, whose matching row getDetails
 * finds by a binary search on the name. Edits arrive through setValueAt or setPendingValue and are
 * measured against the snapshot taken by resetOriginalPendingValue, which both constructors call.
 * Restart codes become display text through BundleManager, and explanations come from a separate
 * resource bundle keyed by the name.
 */
package com.sybase.rsmplugin.components.repserver;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ConfigParameter;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Only alter is left to subclasses; the row view, edit tracking and metadata fallbacks are
 * implemented here.
 */
public abstract class RepServerParameter implements RSMObjectRow, ConfigParameter {
    /**
     * Key for the binary search in getDetails and for the explanation bundle, so renaming through
     * setValueAt changes the result of every later fallback lookup.
     */
    private String _name;
    private String _currentValue;
    /**
     * Value being edited; setPendingValue calls equals on it, so it must be non-null before that
     * method is used.
     */
    private String _pendingValue;
    /**
     * Baseline copy of _pendingValue; isModified compares against it, and getValueAt calls equals
     * on it, so it must be non-null when column 2 is read.
     */
    private String _originalPendingValue;
    /**
     * Null for this and the next two fields means the value was not supplied and is read from the
     * _details row instead.
     */
    private String _defaultValue;
    private String _legalValues;
    private String _status;
    /**
     * -1 means no datatype was supplied; getDatatype then reads the code from _details.
     */
    private int _datatype;
    /**
     * Indexes into each _details row: name, datatype code, default value, legal-values text,
     * category and restart code. The first three also act as table column numbers in getValueAt
     * and setValueAt.
     */
    public static final int NAME_COLUMN = 0;
    public static final int DATATYPE_COLUMN = 1;
    public static final int DEFAULT_COLUMN = 2;
    public static final int LEGAL_VALUE_COLUMN = 3;
    public static final int CATAGORY_COLUMN = 4;
    public static final int RESTART_COLUMN = 5;
    /**
     * Restart codes stored at RESTART_COLUMN of each row; getStatus maps each to display text, and
     * isRestartRequired treats only the two _NO codes as not needing a restart.
     */
    public static final int SERVER_RESTART_YES = 0;
    public static final int SERVER_RESTART_NO = 1;
    public static final int CONN_RESTART_YES = 2;
    public static final int CONN_RESTART_NO = 3;
    
    // Sorted by name; looked up with a binary search in getDetails()
    public static final Object[][] _details = 
    {
    	{"byte_order", new Integer(0), "N/A", " ", "General", new Integer(SERVER_RESTART_YES)},
    	{"cm_fadeout_time", new Integer(0), "300", "range: 1, 2147483648", "General", new Integer(SERVER_RESTART_YES)},
    	{"cm_max_connections", new Integer(0), "64", "1, ", "Memory and Connections", new Integer(SERVER_RESTART_YES)},
    	{"current_rssd_version", new Integer(0), "N/A", " ", "General", new Integer(SERVER_RESTART_YES)},
    	{"dsi_commit_check_locks_intrvl", new Integer(0), "N/A", " ", "General", new Integer(CONN_RESTART_YES)},
    	{"dsi_commit_check_locks_log", new Integer(0), "N/A", " ", "General", new Integer(CONN_RESTART_YES)},
    	{"dsi_commit_check_locks_max", new Integer(0), "N/A", " ", "General", new Integer(CONN_RESTART_YES)},
    	{"dsi_commit_control", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
    	{"dsi_exec_request_sproc", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
    	{"dsi_ignore_underscore_name", new Integer(3), "on", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
    	{"dsi_max_xacts_in_group", new Integer(0), "20", "range: 1, 100", "General", new Integer(CONN_RESTART_YES)},
    	{"dsi_partitioning_rule", new Integer(2), "none", "list: origin, origin_sessid, time, user, name, none", "General", new Integer(CONN_RESTART_YES)},
    	{"dsi_rs_ticket_report", new Integer(3), "off", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
    	{"dsi_text_convert_multiplier", new Integer(1), "1.0", " ", "General", new Integer(CONN_RESTART_YES)},
    	{"exec_cmds_per_timeslice", new Integer(0), "5", "range: 1, 2147483648", "General", new Integer(CONN_RESTART_YES)},
    	{"exec_sqm_write_request_limit", new Integer(0), "16384", "range: 16384, 983040", "General", new Integer(CONN_RESTART_YES)},
    	{"ha_failover", new Integer(3), "off", "list: on, off", "General", new Integer(CONN_RESTART_YES)},
    	{"id_msg_confidentiality", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"id_msg_integrity", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"id_msg_origin_check", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"id_msg_replay_detection", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"id_msg_sequence_check", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"id_mutual_auth", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"id_security_mechanism", new Integer(2), "N/A", " ", "Security", new Integer(SERVER_RESTART_YES)},
    	{"id_server", new Integer(2), "N/A", " ", "General", new Integer(SERVER_RESTART_YES)},
    	{"id_unified_login", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"init_sqm_write_delay", new Integer(0), "1000", " ", "Intervals and Delays", new Integer(SERVER_RESTART_YES)},
    	{"init_sqm_write_max_delay", new Integer(0), "10000", " ", "Intervals and Delays", new Integer(SERVER_RESTART_YES)},
    	{"md_source_memory_pool", new Integer(0), "100000", "range: 65536, 983040", "Memory and Connections", new Integer(SERVER_RESTART_YES)},
    	{"md_sqm_write_request_limit", new Integer(0), "100000", " ", "General", new Integer(CONN_RESTART_YES)},
    	{"memory_limit", new Integer(0), "20", " ", "Memory and Connections", new Integer(SERVER_RESTART_YES)},
    	{"memory_max", new Integer(0), "3", " ", "Memory and Connections", new Integer(SERVER_RESTART_YES)},
    	{"minimum_rssd_version", new Integer(0), "N/A", " ", "General", new Integer(SERVER_RESTART_YES)},
    	{"msg_confidentiality", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"msg_integrity", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"msg_origin_check", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"msg_replay_detection", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"msg_sequence_check", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"mutual_auth", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"num_client_connections", new Integer(0), "30", " ", "Memory and Connections", new Integer(SERVER_RESTART_YES)},
    	{"num_concurrent_subs", new Integer(0), "10", "1, ", "General", new Integer(SERVER_RESTART_YES)},
    	{"num_msgqueues", new Integer(0), "178", " ", "Messages and Queues", new Integer(SERVER_RESTART_YES)},
    	{"num_msgs", new Integer(0), "45568", " ", "Messages and Queues", new Integer(SERVER_RESTART_YES)},
    	{"num_mutexes", new Integer(0), "128", " ", "Messages and Queues", new Integer(SERVER_RESTART_YES)},
    	{"num_stable_queues", new Integer(0), "32", " ", "Messages and Queues", new Integer(SERVER_RESTART_YES)},
    	{"num_threads", new Integer(0), "50", " ", "General", new Integer(SERVER_RESTART_YES)},
    	{"oserver", new Integer(2), "N/A", " ", "General", new Integer(SERVER_RESTART_YES)},
    	{"password_encryption", new Integer(0), "0", "list: 0, 1", "General", new Integer(SERVER_RESTART_YES)},
    	{"queue_dump_buffer_size", new Integer(0), "1000", " ", "Messages and Queues", new Integer(SERVER_RESTART_YES)},
    	{"rec_daemon_sleep_time", new Integer(0), "120", "range: 1, 10000", "Intervals and Delays", new Integer(SERVER_RESTART_YES)},
    	{"rep_as_standby", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"rsm_proc_compat_version", new Integer(0), "N/A", " ", "General", new Integer(SERVER_RESTART_YES)},
    	{"rssd_error_class", new Integer(2), "rs_sqlserver_error_class", " ", "General", new Integer(SERVER_RESTART_YES)},
    	{"security_mechanism", new Integer(2), "N/A", " ", "Security", new Integer(SERVER_RESTART_YES)},
    	{"security_services", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"send_truncate_table", new Integer(3), "on", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"smp_enable", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sqm_recover_segs", new Integer(0), "1", "range: 1, 2147483648", "Messages and Queues", new Integer(SERVER_RESTART_YES)},
    	{"sqm_warning_thr1", new Integer(0), "75", "range: 1, 100", "Messages and Queues", new Integer(SERVER_RESTART_YES)},
    	{"sqm_warning_thr2", new Integer(0), "90", "range: 1, 100", "Messages and Queues", new Integer(SERVER_RESTART_YES)},
    	{"sqm_warning_thr_ind", new Integer(0), "70", "range: 51, 100", "Messages and Queues", new Integer(SERVER_RESTART_YES)},
    	{"sqm_write_flush", new Integer(3), "on", "list: on, off", "Messages and Queues", new Integer(SERVER_RESTART_YES)},
    	{"sqt_init_read_delay", new Integer(0), "2000", " ", "General", new Integer(SERVER_RESTART_YES)},
    	{"sqt_max_cache_size", new Integer(0), "1048576", " ", "Memory and Connections", new Integer(SERVER_RESTART_YES)},
    	{"sqt_max_prs_size", new Integer(0), "262144", " ", "Memory and Connections", new Integer(SERVER_RESTART_YES)},
    	{"sqt_max_read_delay", new Integer(0), "10000", " ", "General", new Integer(SERVER_RESTART_YES)},
    	{"sre_reserve", new Integer(0), "0", "range: 0, 500", "Memory and Connections", new Integer(SERVER_RESTART_YES)},
    	{"stats_daemon_sleep_time", new Integer(0), "600", "range: 10, 1814400", "Monitors and Counters", new Integer(SERVER_RESTART_NO)},
    	{"stats_flush_rssd", new Integer(3), "off", "list: on, off", "Monitors and Counters", new Integer(SERVER_RESTART_NO)},
    	{"stats_reset_afterflush", new Integer(3), "on", "list: on, off", "Monitors and Counters", new Integer(SERVER_RESTART_NO)},
    	{"stats_sampling", new Integer(3), "on", "list: on, off", "Monitors and Counters", new Integer(SERVER_RESTART_NO)},
    	{"sts_cachesize", new Integer(0), "100", " ", "Memory and Connections", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_articles", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_classes", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_columns", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_config", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_database", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_datatype", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_diskaffinity", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_diskpartions", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_erroractions", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_exceptscmd", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_exceptshdr", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_exceptslast", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_funcstrings", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_functions", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_idnames", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_ids", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_locater", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_maintusers", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_objects", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_oqid", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_publications", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_queuemsg", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_queues", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_recovery", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_repdbs", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_repobjs", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_routes", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_routeversions", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_rules", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_segments", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_sites", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_statcounters", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_statdetail", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_statrun", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_subscriptions", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_systext", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_translation", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_users", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_version", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sts_full_cache_rs_whereclauses", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"sub_daemon_sleep_time", new Integer(0), "120", "range: 1, 31536000", "Intervals and Delays", new Integer(SERVER_RESTART_YES)},
    	{"sub_sqm_write_request_limit", new Integer(0), "16384", "range: 16384, 983040", "General", new Integer(SERVER_RESTART_YES)},
    	{"unified_login", new Integer(2), "not_required", "list: required, not_required", "Security", new Integer(SERVER_RESTART_YES)},
    	{"use_security_services", new Integer(3), "off", "list: on, off", "Security", new Integer(SERVER_RESTART_YES)},
    	{"use_ssl", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)},
    	{"varchar_truncation", new Integer(3), "off", "list: on, off", "General", new Integer(SERVER_RESTART_YES)}
	};

    /**
     * The table view exposes name, current value and pending value; this count must match the
     * cases in getValueAt and setValueAt.
     */
    private static final int COLUMN_COUNT = 3;

    
    
    /**
     * Short form: default, legal values, status and datatype stay unset (null or -1), so every
     * getter for them falls back to the _details row for this name.
     */
    public RepServerParameter(String name, String currentValue, String pendingValue) {
       _name = name;
       _currentValue = currentValue;
       _pendingValue = pendingValue;
       _defaultValue = null;
       _legalValues = null;
       _status = null;
       _datatype = -1;
       // Must run after _pendingValue is assigned; with a null baseline isModified would compare
       // against null and report a change at once.
       resetOriginalPendingValue();
    }

    /**
     * Each non-null argument overrides the table lookup for that attribute; passing -1 as datatype
     * still takes the code from _details.
     */
    public RepServerParameter(String name, String currentValue, String pendingValue,
                              String defaultValue, String legalValues, String status, int datatype) {
       _name = name;
       _currentValue = currentValue;
       _pendingValue = pendingValue;
       _defaultValue = defaultValue;
       _legalValues =legalValues;
       _status = status;
       _datatype = datatype;
       resetOriginalPendingValue();
    }


    //---------------------------------------------------------------------------
    //    Clone Method
    //---------------------------------------------------------------------------

    public Object clone() {
        Object copy = null;
        try {
            // Object.clone copies the fields one by one; they are Strings and an int, so setting a
            // field on the copy does not change the source. A CloneNotSupportedException is
            // swallowed, and null is then returned, so a caller must allow for a null result.
            copy = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return copy;
    }


    //---------------------------------------------------------------------------
    //    Abstract Methods
    //---------------------------------------------------------------------------

    public abstract void alter(String procedureName) throws SQLException;


    //---------------------------------------------------------------------------
    //    RSMObjectRow (table) specific implementation
    //---------------------------------------------------------------------------

    public int getColumnCount() {
        return COLUMN_COUNT;
    }


    /**
     * Return the value of the table data that matches the passed index.
     *
     * @param column the column
     * @return Object
     */
    public Object getValueAt(int column) {
        switch (column) {

            // Each call reaches the getter, so subclass overrides of getName or getCurrentValue
            // are what the table shows.
            case NAME_COLUMN:
                return getName();

            // Table column 1 holds the current value, although the same constant indexes the
            // datatype code inside a _details row.
            case DATATYPE_COLUMN:
                return getCurrentValue();

            case DEFAULT_COLUMN:
                // Shows the pending value when it was edited or when the baseline differs from the
                // current value. Example: current "on", pending and baseline both "off" gives not
                // modified, but baseline differs from current, so "off" is shown; with all three
                // "on" the cell is empty.
                if ((isModified() == true) || (!(getOriginalPendingValue()).equals(getCurrentValue()))) {
                    // datatype 4 is a password; its value is masked
                    if (getDatatype() == 4) {
                        return "********";
                    } else {
                        return getPendingValue();
                    }
                } else {
                    return "";
                }
        }
        // Any column outside 0 to 2 yields a single space rather than null.
        return " ";
    }

    /**
     * Values are cast to String without a check, so a non-String throws ClassCastException, and
     * unknown columns are ignored. The baseline is not touched, so writing a different value to
     * column 2 makes isModified true until resetOriginalPendingValue runs.
     */
    public void setValueAt(Object aValue, int column) {
        switch (column) {
            case NAME_COLUMN:
                _name = (String)aValue;
                break;
            case DATATYPE_COLUMN:
                _currentValue = (String)aValue;
                break;
            case DEFAULT_COLUMN:
                _pendingValue = (String)aValue;
                break;
        }
    }


    //---------------------------------------------------------------------------
    //    ConfigParameter specific implementation
    //---------------------------------------------------------------------------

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
     * A null argument is ignored and an equal value changes nothing. The baseline is left alone,
     * so isModified reports whether the new value differs from the last snapshot.
     */
    public void setPendingValue(String pendingValue) {
        if (pendingValue != null) {
            if (!(_pendingValue.equals(pendingValue))) {
                _pendingValue = pendingValue;
            }
        }
    }

    protected String getOriginalPendingValue() {
        return _originalPendingValue;
    }

    /**
     * Makes the present pending value the new baseline. Afterwards isModified is false, and
     * getValueAt shows the pending value only if it differs from the current value.
     */
    public void resetOriginalPendingValue() {
        _originalPendingValue = _pendingValue;
    }

    public boolean isModified() {
        // String.equals is case-sensitive, so changing "on" to "ON" counts as a modification.
        if (!(getPendingValue().equals(getOriginalPendingValue()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Explicit default wins; otherwise the DEFAULT_COLUMN entry of the matching row is used, e.g.
     * "ha_failover" with no explicit default yields "off".
     */
    public String getDefaultValue() {
        if (_defaultValue != null) {
            return _defaultValue;
        }
        int details = getDetails();
        if(details==-1) {
            // An unknown name gives a single space, the same placeholder many rows already hold.
            return " ";
        }
        return _details[details][DEFAULT_COLUMN].toString();
    }

    /**
     * Explicit status text wins; otherwise the row's restart code is turned into display text.
     */
    public String getStatus() {
        if (_status != null) {
            return _status;                    
        }
        int details = getDetails();
        if(details==-1) {
        	 // Unknown names get the server-restart text.
        	 return BundleManager.getString("ComponentRes", "DISP_RESTART_YES_TEXT");
        }
        // The Integer is unboxed for the switch; e.g. "stats_sampling" holds SERVER_RESTART_NO and
        // gets DISP_RESTART_NO_TEXT, while "dsi_commit_control" holds CONN_RESTART_YES.
        switch((Integer)(_details[details][RESTART_COLUMN])) {
        	case SERVER_RESTART_YES:
        		return  BundleManager.getString("ComponentRes", "DISP_RESTART_YES_TEXT");
        	case SERVER_RESTART_NO:
        		return BundleManager.getString("ComponentRes", "DISP_RESTART_NO_TEXT");
        	case CONN_RESTART_YES:
        		// These two cases pass whole English phrases to BundleManager as keys, not DISP_
        		// identifiers.
        		return BundleManager.getString("ComponentRes", "Connection/route restart required");
        	case CONN_RESTART_NO:
        		return BundleManager.getString("ComponentRes", "Connection/route restart not required");
        	// A code outside the four constants also falls back to the server-restart text.
        	default:
        		return  BundleManager.getString("ComponentRes", "DISP_RESTART_YES_TEXT");
        }                 
    }

    /**
     * Ignores _status and reads only the table: unknown names and both _YES codes give true, so a
     * connection restart counts as required. E.g. "stats_flush_rssd" holds SERVER_RESTART_NO and
     * gives false.
     */
    public boolean isRestartRequired() {
        int details = getDetails();
        if(details==-1) {
            return true;
        }
        int restart = ((Integer)(_details[details][RESTART_COLUMN])).intValue();
        return restart != SERVER_RESTART_NO && restart != CONN_RESTART_NO;
    }

    /**
     * Same fallback order as getDefaultValue: explicit text, then the row's legal-values string
     * such as "range: 1, 100" or "list: on, off", then a single space for unknown names.
     */
    public String getLegalValues() {
        if (_legalValues != null) {
            return _legalValues;
        }
        int details = getDetails();
        if(details==-1) {
            return " ";
        }
        return _details[details][LEGAL_VALUE_COLUMN].toString();
    }

    public String getExplanation() {
        String explanation;
        try {
            // The bundle is requested on every call; ResourceBundle.getBundle caches loaded
            // bundles, so repeat calls do not reload it.
            ResourceBundle rsParamBundle = ResourceBundle.getBundle("com.sybase.rsmplugin.resources.RSParamDescRes");
            explanation = rsParamBundle.getString(getName());
        } catch (MissingResourceException ex) {
            // Covers both a missing bundle and a missing key, since getBundle and getString each
            // throw MissingResourceException; the caller then gets a single space.
            explanation = " ";
        }
        return explanation;
    }

    /**
     * With no explicit datatype the row's code is used, e.g. 3 for "dsi_commit_control".
     */
    public int getDatatype() {
        if (_datatype != -1) {
            return _datatype;
        } else {
            int details = getDetails();
            if(details==-1) {
                // A name absent from _details gets datatype code 2.
                return 2;
            }
            return ((Integer)(_details[details][DATATYPE_COLUMN])).intValue();
        }
    }

    /**
     * Binary search by String.compareTo on the name column, returning the row index or -1. It
     * finds rows only while _details stays in that exact case-sensitive order; a misplaced new row
     * is missed and every getter gives its unknown-name result. Nothing is cached, so each
     * fallback getter repeats the search.
     */
    protected int getDetails() {
        int high, low, mid, compValue;
        low = 0;
        high = _details.length -1;

        while(low<=high)
        {
            // Trace for "ha_failover", row 16 of 118: mid 58 "sqm_recover_segs" sets high 57; mid
            // 28 "md_source_memory_pool" sets high 27; mid 13 "dsi_text_convert_multiplier" sets
            // low 14; mid 20 "id_msg_origin_check" sets high 19; mid 16 matches.
            mid = (low+high)/2;
            String curValue = (String)(_details[mid][NAME_COLUMN]);
            // compareTo is called on the name, so a null name throws NullPointerException here;
            // the name must be set before any fallback getter runs.
            compValue = getName().compareTo(curValue);
            if(compValue == 0)
            {
                return mid;
            }
            else if(compValue >0)
            {
                low = mid+1;
            }
            else if(compValue<0)
            {
                high = mid-1;
            }
        }
        // The loop ends with low above high when the name is absent; each caller turns -1 into its
        // own default: a space, datatype 2, true, or the server-restart text.
        return -1;
    }
}
