package com.sybase.rsmplugin.components.connection;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.Date;

/**
 * Base row for one replication exception log entry, shown as a six-column table row; subclasses
 * supply how the command is read, purged and resubmitted.
 */
public abstract class ExceptionLog implements RSMObjectRow {
    /** The controlling replication server. */
    protected String _rs;
    /** LTM assigned transaction id. */
    protected String _tranID;
    /** LTM assigned system transaction id. */
    protected String _sys_trans_id;
    /** Name of the transcation - if any. */
    protected String _app_trans_name;
    /** The originating site. */
    protected String _orig_site;
    /** The originating database. */
    protected String _orig_db;
    /** The time of origin. */
    protected Date _orig_time;
    /** The originating user - if any. */
    protected String _orig_user;
    /** The log time. */
    protected Date _log_time;
    /** The data server error code. */
    protected String _ds_error;
    /** The error message - if any. */
    protected String _ds_errmsg;
    /** The errant procedure - if any. */
    protected String _error_proc;
    /** The line within the input command (for multi-line transaction commands). */
    protected int _error_src_line;
    /** The line within the output command - the transcated command. */
    protected int _err_output_line;
    /** Reason for logging (O (orphan), E (mapping), S (skipping), D (sysadmin)). */
    protected String _log_reason;
    /** The transaction status. */
    protected String _trans_status;
    /** The replication user. */
    protected String _app_usr;
    /** The replication user's password. */
    protected String _app_pwd;
    
    /** Number of table columns. */
    private static final int COLUMN_COUNT = 6;
 
    /**
     * Constructor.
     * 
     * @param controling_rs The controlling replication server.
     */
    public ExceptionLog(String controling_rs) {
        // A null or empty controlling server is reported through the debug assertion, but the
        // value is still stored.
        Dbg.wassert(controling_rs != null && controling_rs.length() > 0, "Null or empty controlling rep server parameter.");
        _rs = controling_rs;
    }
    
    /**
     * Gets the controlling replication server.
     * 
     * @return the controlling replication server.
     */
    public String getControllingRS() {
        return _rs;
    }
    
    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.util.RSMObjectRow#getColumnCount()
     */
    public int getColumnCount() {
        // Must stay in step with the cases in getValueAt, which cover indexes 0 to 5.
        return COLUMN_COUNT;
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.util.RSMObjectRow#getValueAt(int)
     */
    public Object getValueAt(int index) {
        // Any index outside 0 to 5 yields a single blank rather than null or an exception.
        Object value = " ";
        switch(index) {
            // Columns 1 and 4 return Date objects; the dialog installs a date renderer on exactly
            // those two columns.
            case 0: 
                value = getTranID();
               break;
            case 1:
                value = getLogTime();
                break;
            case 2:
                value = getOrigin();
                break;
            case 3:
                value = getOriginUser();
                break;
            case 4:
                value = getOriginTime();
                break;
            case 5:
                value = getAppName();
                break;
        }
        return value;
    }
    
    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.util.RSMObjectRow#setValueAt(java.lang.Object, int)
     */
    public void setValueAt(Object value, int index) {
    }
    
    public String getTranID() {
        return _tranID;
    }
    
    public Date getLogTime() {
        return _log_time;
    }
    
    public String getSysTransID() {
        return _sys_trans_id;
    } 
    
    public String getAppName() {
        return _app_trans_name;
    }
    
    /**
     * Gets the origin formatted as site.database.
     * 
     * <code>database</code> may be <code>null</code>.
     * 
     * @return the combined origin.
     */
    public String getOrigin() {
        String origin;
        // With no database the origin is the site alone, e.g. "SITE1"; otherwise "SITE1.pubs2". A
        // null site with a database gives "null.pubs2".
        if (_orig_db == null || _orig_db.length() == 0) {
            origin = _orig_site;
        } else {
            origin = _orig_site + "." + _orig_db;        
        }
        
        return origin;
    }
    
    public String getOriginSite() {
        return _orig_site;
    }
    
    public String getOriginDB() {
        return _orig_db;
    }
    
    public Date getOriginTime() {
        return _orig_time;
    }
    
    public String getOriginUser() {
        return _orig_user;
    }
    
    /**
     * Gets the error message and possible proc and line number.
     * 
     * @param translated <code>true</code> to return line number of the translated command.
     * @return the error message and proc name.
     */
    public String getError(boolean translated) {
        
        String err = ""; //$NON-NLS-1$
        if (_log_reason != null) {
            String reason = _log_reason.trim();
            // The reason is trimmed first, so a padded value such as "O " still matches; any code
            // other than O, E, S or D adds no reason line.
            if (reason.equals("O")) { //$NON-NLS-1$
                err += BundleManager.getString("ConnectionRes", "EXC_LOG_ERR_MSG_ORPHAN", _error_proc) + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
            } else if (reason.equals("E")) { //$NON-NLS-1$
                err += BundleManager.getString("ConnectionRes", "EXC_LOG_ERR_MSG_MAPPED", _error_proc) + "\n";  //$NON-NLS-1$ //$NON-NLS-2$
            } else if (reason.equals("S")) { //$NON-NLS-1$
                err += BundleManager.getString("ConnectionRes", "EXC_LOG_ERR_MSG_SKIPPED", _error_proc) + "\n"; //$NON-NLS-1$  //$NON-NLS-2$
            } else if (reason.equals("D")) { //$NON-NLS-1$
                err += BundleManager.getString("ConnectionRes", "EXC_LOG_ERR_MSG_SYSADMIN", _error_proc) + "\n";  //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        // The error code is only prefixed, as "code - message", when a non-blank message exists; a
        // code without a message is dropped.
        if (_ds_errmsg != null && _ds_errmsg.trim().length() > 0) {
            if (_ds_error != null && _ds_error.trim().length() > 0) {
                err += _ds_error + " - "; //$NON-NLS-1$
            }
            err += _ds_errmsg + "\n";  //$NON-NLS-1$
        }
        // The procedure name is passed untrimmed to the reason texts above but trimmed here.
        if (_error_proc != null && _error_proc.trim().length() > 0) {
            err += BundleManager.getString("ConnectionRes", "EXC_LOG_ERR_MSG_PROC", _error_proc.trim()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Line numbers are 1-based; zero or negative means unknown and is left out. The flag picks
        // the line in the translated output command or in the source command, matching the command
        // shown.
        if (translated) {
            if (_err_output_line > 0) {
                err += BundleManager.getString("ConnectionRes", "EXC_LOG_ERR_MSG_LINE_NR", String.valueOf(_err_output_line)); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } else {
            if (_error_src_line > 0) {
                err += BundleManager.getString("ConnectionRes", "EXC_LOG_ERR_MSG_LINE_NR", String.valueOf(_error_src_line)); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        
        // Returns an empty string, never null, when nothing applies.
        return err;
        
    }

    public String getAppUser() {
        return _app_usr;
    }
    
    public String getAppPwd() {
        return _app_pwd;
    }

    /**
     * Gets the recorded command implementing this exception log object.
     * 
     * @param translated <code>true</code> to return the translated (SQL) command.
     * 				 <code>false</code> to return the RCL command.
     * @return The command implementing the command. 
     * @throws SQLException In case of any errors.
     */
    abstract public String getCommand (boolean translated) throws SQLException;
    
    /**
     * Purges this exception log item 
     * 
     * @throws SQLException In case of any errors.
     */
    abstract public void purge() throws SQLException;

    /**
     * Submits the specified command on this exception log item.
     * 
     * @param cmd the command to submit.
     * @throws SQLException In case of any errors.
     */
    abstract public void submitCommand(String cmd)  throws SQLException;

    
}
