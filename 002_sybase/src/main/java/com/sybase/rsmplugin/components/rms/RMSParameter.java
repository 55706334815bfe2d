package com.sybase.rsmplugin.components.rms;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.ConfigParameter;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * RMSParameter class representing an RMS configuration parameter
 * as a table row and a config parameter.
 *
 *
 */

public class RMSParameter implements RSMObjectRow, ConfigParameter{
    /**
     * The table view shows three columns: 0 is the name, 1 the current value and 2 the pending
     * value. getValueAt and setValueAt use the same indexes.
     */
    private static final int COLUMN_COUNT = 3;
    private String _name; // name of parameter
    private String _currentValue; // current
    private String _pendingValue; // pending
    /**
     * This is a snapshot of the pending value taken at construction and again after each
     * successful alter(). isModified() compares the live pending value against it.
     */
    private String _originalPendingValue; // always call getOriginalPendingValue()
    private String _defaultValue; // default
    private boolean _restartRequired; // restart requirement [status]
    private String _legalValue; // legal value
    private String _explanation; // explanation
    private String _datatype; // datatype
    private RMSDomain _domain = null; // the Domain associated with this Parameter.

    private static final String GET_PARAMS = "GET_PARAMS";
    private static final String SET_PARAM = "SET_PARAM";

    /**
     * Each row pairs a command key with a number and a template that CommandBundle resolves
     * against the RMS version. In SET_PARAM, {0} is filled with the parameter name and {1} with
     * the pending value.
     */
    private static final Object[][] contents = {
        {    GET_PARAMS, new Integer(1200), "configure"},
        {    SET_PARAM, new Integer(1200), "configure {0}={1}"}
    };

    /**
     * One bundle is shared by all instances and built once when the class loads.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    public RMSParameter(String name,
                        String currentValue,
                        String pendingValue,
                        String defaultValue,
                        boolean restartRequired,
                        String legalValue,
                        String explanation,
                        String datatype,
                        RMSDomain domain) {
        _name = name;
        _currentValue = currentValue;
        _pendingValue = pendingValue;
        _defaultValue = defaultValue;
        _restartRequired = restartRequired;
        _legalValue = legalValue;
        _explanation = explanation;
        _datatype = datatype;
        // This must run after _pendingValue is assigned, so that a new parameter starts out
        // unmodified.
        resetOriginalPendingValue();

        // getDomain() asserts non-null again on every use, because alter() depends on the domain
        // for both the version and the connection.
        Dbg.wassert((domain != null), "Null domain parameter.");
        _domain = domain;
    }

    /**
     * Object.clone() makes a shallow copy, so the clone shares this parameter's domain reference.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
	    }
        return null;
    }
    /**
     * Gets the Domain associated with this Parameter.
     *
     * @return Domain of this Parameter.
     **/
    public RMSDomain getDomain() {
        Dbg.wassert((_domain !=  null), "Null RMS domain attribute.");
        return _domain;
    }

    /**
     * getRMSParameters:
     * Gets a list of RMS Parameters.
     *
     * @param  rmsServer   associated RMS domain.
     * @return List of Parameters.
     * @exception   SQLException.
     */
    public static List getRMSParameters(RMSDomain rmsServer) throws SQLException {
        // This returns an empty list, not an error, when the domain yields no connection.
        Dbg.wassert((rmsServer != null), "Null RMS domain parameter.");
        int rmsVersionNumber = rmsServer.getRMSVersionNumber();
        // The query text depends on the server version. Both commands are looked up by RMS version
        // number.
        String getParamsCommand = _cmdBundle.getCommand(GET_PARAMS, rmsVersionNumber);
        Dbg.wassert((getParamsCommand != null),
                    "Unable to get parameter query command, RMS version: " + rmsVersionNumber);

        List list = new ArrayList();
        RSMConnection connection = rmsServer.getRMSConnection();
        if (connection != null) {
            RSMResultSet resultSet = new RSMResultSet(connection);
            try {
                resultSet.open(getParamsCommand);
                // Columns are read by position from 1 to 9, so the column order of the query
                // result must not change.
                while (resultSet.getNextRow()) {
                    String name = resultSet.getColumnString(1);
                    String datatype = resultSet.getColumnString(2);
                    String currentValue = resultSet.getColumnString(3);
                    String pendingValue = resultSet.getColumnString(4);
                    // A null pending value is replaced by the current value. Because of this,
                    // setPendingValue and isModified can call equals() on it without a null check.
                    if (resultSet.wasNull()) {
                        pendingValue = currentValue;
                    }
                    String defaultValue = resultSet.getColumnString(5);
                    String legalValue = resultSet.getColumnString(6);
                    resultSet.getColumnString(7);
                    boolean restartRequired = resultSet.getColumnBool(8);
                    String explanation = resultSet.getColumnString(9);

                    list.add(new RMSParameter(name,
                                              currentValue,
                                              pendingValue,
                                              defaultValue,
                                              restartRequired,
                                              legalValue,
                                              explanation,
                                              datatype,
                                              rmsServer));
                }
            }
            finally {
                // The finally block closes the result set and unlocks the connection even if
                // reading a row throws. Every path that obtains the connection also unlocks it.
                resultSet.close();
                connection.unlock();
            }
        }
        return list;
    }

    /**
     * Alters the parameter in the RMS database.
     *
     * @exception SQLException if unable to process command.
     */
    public void alter() throws SQLException {
        // Nothing is sent to the server for an unchanged parameter.
        if (isModified()) {
            int rmsVersionNumber = getDomain().getRMSVersionNumber();
            String[] args = {
                        getName(),
                        getPendingValue()
            };
            // For example, name "x" with pending value "5" gives the command "configure x=5".
            String setParamCommand = _cmdBundle.getCommand(SET_PARAM, rmsVersionNumber, args);
            Dbg.wassert((setParamCommand != null),
                        "Unable to get set parameter command, RMS version: " + rmsVersionNumber);
            RSMConnection connection = getDomain().getRMSConnection();
            // A missing connection is reported as an SQLException, so callers handle it like any
            // other server failure.
            if (connection == null) {
                throw new SQLException(BundleManager.getString("ConnectionRes",
                                                "NULL_SERVER", getName()), "_RSM_", 3);
            }
            try {
                connection.execute(setParamCommand);
                // The snapshot is reset only after execute succeeds. After a failure the parameter
                // stays modified, and a later apply sends it again.
                resetOriginalPendingValue();
            } finally {
                connection.unlock();
            }
        }
    }

    /**
    *
    * Returns the column count.
    * @return count;
    **/
    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    /**
    *
    * Returns the column content.
    * @param column number
    * @return object;
    **/
    public Object getValueAt(int column) {
        switch (column) {
            case 0:
                return getName();
            case 1:
                return getCurrentValue();
            // The pending column is blank when nothing was edited and the loaded pending value
            // equals the current value. Password values are masked with eight asterisks.
            case 2:
                // return an empty string if there is no modification
                // and the pending value equals the current value
                if (!isModified() && getOriginalPendingValue().equals(getCurrentValue()))
                    return "";
                else if (getDatatype() == 4)
                    return "********";
                else
                    return getPendingValue();
            default:
                // Any column outside 0 to 2 shows a single space.
                return " ";
        }
    }

    /**
    *
    * Sets the column content
    * @param column number, and column object
    * @return none
    **/
    public void setValueAt(Object value, int column) {
        switch (column) {
            case 0:
                _name = (String) value;
                break;
            case 1:
                _currentValue = (String) value;
                break;
            case 2:
                _pendingValue = (String) value;
                break;
            default:
                // no support
                break;
	    }
    }
    /**
    *
    * Returns the parameter name.
    *
    * @return     Parameter name in String.
    **/
    public String getName() {
        return _name;
    }

    /**
    *
    * Gets the current value of a parameter.
    *
    * @return     Parameter value in String.
    **/
    public String getCurrentValue() {
        return _currentValue;
    }

    /**
    *
    * Returns the parameter pending value.
    *
    * @return     Pending value in String.
    **/
    public String getPendingValue() {
        return _pendingValue;
    }

    /**
    *
    * Sets the parameter value to be changed to.
    *
    * @param     New parameter value in String.
    **/
    public void setPendingValue(String value) {
        // A null value is ignored. _pendingValue itself must be non-null, because equals() is
        // called on it.
        if (value != null) {
            if (!_pendingValue.equals(value)) _pendingValue = value;
        }
    }

    protected String getOriginalPendingValue() {
        return _originalPendingValue;
    }

    /**
    *
    * Reset the original pending value of a parameter.
    *
    **/
    public void resetOriginalPendingValue() {
        _originalPendingValue = _pendingValue;
    }

    /**
    *
    * If the parameter is modified.
    *
    * @return     True or false.
    **/
    public boolean isModified() {
        // This requires a non-null pending value. getRMSParameters guarantees one by substituting
        // the current value when the column is null.
        return !(getPendingValue().equals(getOriginalPendingValue()));
    }

    /**
    *
    * Returns the parameter default value.
    *
    * @return     Parameter default value in String.
    **/
    public String getDefaultValue() {
        return _defaultValue;
    }

    /**
    *
    * Return if the server needs a restart.
    *
    * @return     If the server needs a restart in String.
    **/
    public String getStatus() {
        if (isRestartRequired())
            return BundleManager.getString("ComponentRes", "DISP_YES_TEXT");
        else
            return BundleManager.getString("ComponentRes", "DISP_NO_TEXT");
    }

    /**
    *
    * Returns if the server needs a restart.
    *
    * @return     If the server needs a restart.
    **/
    public boolean isRestartRequired() {
        return _restartRequired;
    }

    /**
    *
    * Returns the parameter legal values.
    *
    * @return     Parameter legal values in String.
    **/
    public String getLegalValues() {
         return _legalValue;
    }

    /**
    *
    * Returns the parameter explanation.
    *
    * @return     Parameter explanation in String.
    **/
    public String getExplanation() {
         return _explanation;
    }

    /**
    *
    * Returns the parameter data type (default: String - 2).
    *
    * @return     Parameter datatype in Integer.
    **/
    public int getDatatype() {
        // The match is case-insensitive. Any unrecognised type maps to 2 (string). 4 (password)
        // causes getValueAt to mask the value. _datatype must be non-null.
        if (_datatype.equalsIgnoreCase("int"))
            return 0;   // integer
        else if (_datatype.equalsIgnoreCase("real"))
            return 1;   // real
        else if (_datatype.equalsIgnoreCase("string"))
            return 2;   // string
        else if (_datatype.equalsIgnoreCase("boolean"))
            return 3;   // boolean
        else if (_datatype.equalsIgnoreCase("password"))
            return 4; // password
        else
            return 2;   // string - default
    }
}

// EOF
