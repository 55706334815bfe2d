/*
 * Models one stored procedure parameter as a row of a function replication definition, keeping the
 * procedure's owner and name, the Parameter it wraps, the EnvDomain it came from and rep-def-only
 * settings. getNewParameters asks the data server for a procedure's parameters and wraps each one,
 * marked replicated and with its rep def type and length seeded from the parameter. getValueAt
 * serves the four display columns. Param getters read the wrapped Parameter, while RepDef getters
 * read this object's own fields, so the two can differ once edited.
 */
package com.sybase.rsmplugin.components.functionrepdef;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.storedprocedure.Parameter;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Rows are read-only through the row interface: setValueAt ignores what it is given, so edits must
 * go through the typed setters.
 */
public class RepDefParam implements RSMObjectRow, Cloneable {

    private String _procName;
    private String _procOwner;
    private boolean _isReplicated;
    private boolean _isSearchable;
    private Parameter _parameter = null;
    /**
     * Rep def type and length are kept apart from the wrapped Parameter's type and length, so a
     * changed rep def type leaves the source parameter as it is.
     */
    private String _repdefDatatype = null;
    private int _repdefLength = 0;
    /**
     * A status code that starts at 0 and is only stored and returned here.
     */
    private int _status = 0;
    protected boolean _isModified = false;
    private EnvDomain _domain = null;
    
    
    // Number of columns shown for a parameter row.
    private static final int COLUMN_COUNT = 4;
    
    public RepDefParam(String procOwner, String procName, Parameter param,
            EnvDomain domain) {

        // These checks go through Dbg.wassert and the fields are still assigned afterwards, so a
        // row with bad input is still constructed.
        Dbg.wassert((procOwner != null) && (procOwner.length() > 0),
                "Invalid procOwner parameter.");
        Dbg.wassert((procName != null) && (procName.length() > 0),
                "Null or empty procName parameter.");
        Dbg.wassert(param != null, "Null or empty param parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");
        
        _procName = procName;
        _procOwner = procOwner;
        _parameter = param;
        _domain = domain;
    }
    
    /**
     * super.clone copies every field, including the shared domain reference; the Parameter
     * reference is then replaced by _parameter.clone(), so the copy holds its own Parameter
     * object. If CloneNotSupportedException is thrown, the method returns null after the assert.
     */
    public Object clone() {
        RepDefParam retVal = null;
        try {
            retVal = (RepDefParam)super.clone();
            retVal._parameter = (Parameter)_parameter.clone();
        }
        catch (CloneNotSupportedException e) {
            Dbg.wassert(false, "Unexpected exception thrown.");
        }
        
        return retVal;
    }
    
    public EnvDomain getDomain() {
        Dbg.wassert(_domain != null, "Null domain connection attribute.");
        return _domain;
    }
    
    // Returns a replicated RepDefParam for each parameter of the given procedure.
    public static List getNewParameters(String datasource,
            String procCatalog,
            String procOwner,
            String procName,
            EnvDomain domain) throws SQLException {
        List ParamColumns = new ArrayList();
        // The data server is found through the semantic factory for the domain's name. If none is
        // found, the method returns an empty list rather than failing.
        DataServer ds = PluginSupport.getSemanticFactory(domain.getName()).getDataServer(datasource);
        
        if (ds != null) {
            // procCatalog is used only for this lookup; the rows built below store just the owner
            // and name.
            List p = ds.getParameters(procCatalog, procOwner, procName);

            ListIterator li = p.listIterator();
            while (li.hasNext()) {
                Parameter param = (Parameter)li.next();
                // Each new row starts replicated, not searchable and with status 0; its rep def
                // type and length copy the parameter's, so the Param and RepDef getters agree
                // until edited. Rows keep the order the data server returned.
                RepDefParam newParam = new RepDefParam(procOwner, procName, param, domain);
                newParam.setReplicated(true);
                newParam.setRepDefDatatype(param.getDatatype());
                newParam.setRepDefLength(param.getLength());
                ParamColumns.add(newParam);
            }
        }

        return ParamColumns;
    }
    
    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    public Object getValueAt(int column) {
        switch(column) {
            case 0:
                return getParamName();
            case 1:
                return getIsReplicatedValue();
            case 2:
                return getIsSearchableValue();
            case 3:
                return getFormattedRepDefDatatype();
        
        }

        // Any column outside 0 to 3, such as 4 or -1, shows a single space rather than throwing.
        return " ";
    }
    
    public void setValueAt(Object value, int column) {
    }
    
    public String getProcName() {
        return _procName;
    }
    
    public String getProcOwner() {
        return _procOwner;
    }
    
    public boolean isReplicated() {
        return _isReplicated;
    }
    
    /**
     * Gives the localized yes or no text from the ComponentRes bundle, which the list shows in
     * column 1; getIsSearchableValue does the same for column 2.
     */
    public String getIsReplicatedValue() {
        if (isReplicated()) {
            return
            BundleManager.getString("ComponentRes", "DISP_YES_TEXT");
        }
        else {
            return
            BundleManager.getString("ComponentRes", "DISP_NO_TEXT");
        }
    }
    
    public void setReplicated(boolean isReplicated) {
        _isReplicated = isReplicated;
    }
    
    public boolean isSearchable() {
        return _isSearchable;
    }
    
    public String getIsSearchableValue() {
        if (isSearchable()) {
            return
            BundleManager.getString("ComponentRes", "DISP_YES_TEXT");
        }
        else {
            return
            BundleManager.getString("ComponentRes", "DISP_NO_TEXT");
        }
    }
    
    public void setSearchable(boolean isSearchable) {
        _isSearchable = isSearchable;
    }
    
    public String getParamName() {
        return _parameter.getName();
    }
    
    public String getParamDatatype() {
        return _parameter.getDatatype();
    }
    
    public int getParamLength() {
        return _parameter.getLength();
    }
    
    public int getParamDatatypeID() {
        return _parameter.getDatatypeID();
    }
    
    public int getParamID() {
        return _parameter.getParameterID();
    }
    
    public String getFormattedParamDatatype() {
        return _parameter.getFormattedDatatype();
    }
    
    public String getRepDefDatatype() {
        return _repdefDatatype;
    }
    
    public void setRepDefDatatype(String datatype) {
        _repdefDatatype = datatype;
    }
    
    public int getRepDefLength() {
        return _repdefLength;
    }
    
    public void setRepDefLength(int length) {
        _repdefLength = length;
    }
    
    /**
     * Appends the rep def length in parentheses only when Parameter.isVariableLengthDatatype
     * accepts the rep def type; for example, a type T with length 30 gives T(30), while a
     * fixed-length type shows alone and its length is left out.
     */
    public String getFormattedRepDefDatatype() {
        return Parameter.isVariableLengthDatatype(getRepDefDatatype()) 
        	? (getRepDefDatatype() + "(" + String.valueOf(getRepDefLength()) + ")")
            : (getRepDefDatatype());
    }

    public int getStatus() {
        return _status;
    }
    
    public void setStatus(int status) {
        _status = status;
    }

    public String getExtendedType() {
        return "";
    }
}
