package com.sybase.rsmplugin.components.storedprocedure;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseSemantic;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class encapsulates a parameter of a stored procedure in a Sybase Data Server.
 */
public class Parameter implements BaseSemantic, Cloneable
{

    private EnvDomain _domain;
    private String    _name;
    private String    _type;
    private int       _typeID;
    private int       _paramID;
    private int       _length;
    private int       _status;

    /*
     * An array of valid variable length data-type names.
     */
    private static final String[] _variableLengthDatatypeList =
    {
        "char", "varchar", "nchar", "nvarchar", "unichar", "univarchar", "binary", "varbinary"
    };
    
    /*
     * An array of valid text or image data-type names.
     */
    private static final String[] _textImageDatatypeList =
    {
        "text", "image", "rawobject"
    };
    
    /**
     * Constructor for a stored procedure parameter given the name and datatype.
     */
    public Parameter(String name, String type , int typeID, int paramID, int length, int status, EnvDomain domain) {
        // Fields are reset first so that a failed check does not leave stale values; all values
        // are copied only after the three checks run.
        _domain = null;
        _name = null;
        _type = null;
        _typeID = 0;
        _paramID = 0;
        _length = 0;
        _status = 0;

        Dbg.wassert(name != null && name.length() > 0, "Null or empty parameter name parameter.");
        Dbg.wassert(type != null && type.length() > 0, "Null or empty parameter type parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");
        _name = name;
        _type = type;
        // The type ID, parameter ID, length and status are stored without any range checks, so
        // zero or negative values are kept as given.
        _typeID = typeID;
        _paramID = paramID;
        _length = length;
        _status = status;
        _domain = domain;
    }

    /**
     * Returns a clone of this parameter object.
     */
    public Object clone() {
        Parameter newObject = null;
        try {
            // This is a shallow copy: the clone shares the same EnvDomain and String references as
            // the original.
            newObject = (Parameter)super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Since the class implements Cloneable this branch is not expected to run; if it does,
            // null is returned.
            Dbg.wassert(false, "Unexpected exception thrown.");
        }
        return newObject;
    }

    /**
     * Returns the domain to which this parameter belongs.
     */
    public EnvDomain getDomain() {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain;
    }

    /**
     * Returns the domain name to which this parameter belongs.
     */
    public String getDomainName() {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain.getName();
    }

    /**
     * Returns true if this parameter is controlled by a Rep Server, false otherwise.
     */
    public boolean isControlledByRSMS() {
        return false;
    }

    /**
     * Returns a unique type (string) that can be used by this plugin.
     */
    public String getType() {
        return getClass().getName();
    }

    /**
     * Returns the name of this parameter.
     */
    public String getName() {
        Dbg.wassert(_name != null && _name.length() > 0, "Null or empty table name attribute.");
        return _name;
    }

    /**
     * Returns the datatype (e.g. char, datetime, int, etc) of this parameter.
     */
    public String getDatatype() {
        Dbg.wassert(_type != null && _type.length() > 0, "Null or empty datatype attribute.");
        return _type;
    }

    /**
     * Returns the datatype properly formatted to include the length specifier for variable length types.
     */
    public String getFormattedDatatype() {
        String formattedDT = null;

        // Only the types in _variableLengthDatatypeList get a length suffix. Example: "varchar"
        // with length 30 gives "varchar(30)", while "int" stays "int" and "text" gets no suffix
        // either.
        if (isVariableLengthDatatype(getDatatype())) {
            formattedDT = getDatatype() + "(" + getLength() + ")";
        } else {
            formattedDT = getDatatype();
        }
        return formattedDT;
    }

    /**
     * Returns a unique ID associated with the datatype of this parameter.
     */
    public int getDatatypeID() {
        return _typeID;
    }

    /**
     * Returns the (stored procedure) column number of this parameter.
     */
    public int getParameterID() {
        return _paramID;
    }

    /**
     * Returns the length of this parameter.
     */
    public int getLength() {
        return _length;
    }

    /**
     * Returns true if the datatype name is valid and variable length.
     * False is returned otherwise.
     */
    public static boolean isVariableLengthDatatype(String datatypeName) {
        for (int i = 0; i < _variableLengthDatatypeList.length; i++)
        {
            // The match ignores case, so "VARCHAR" counts as variable length. A null name simply
            // finds no match and returns false.
            if (_variableLengthDatatypeList[i].equalsIgnoreCase(datatypeName))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns true if the datatype name is a valid text or image datatype.
     * False is returned otherwise.
     */
    public static boolean isTextImageDatatype(String datatypeName) {
        for (int i = 0; i < _textImageDatatypeList.length; i++)
        {
            // The match ignores case here as well, and a null name returns false.
            if (_textImageDatatypeList[i].equalsIgnoreCase(datatypeName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a list of parameters of the given stored procedure in the given data server.
     */
    public static List getParameterss(String ds, String db, String owner, String name, EnvDomain conn)
        throws SQLException
    {	
        List parameters = null;
	// The conn parameter is used without a null check, unlike the asserted constructor arguments
	// elsewhere in this class.
	DataServer rds = PluginSupport.getSemanticFactory(conn.getName()).getDataServer(ds);
        if (rds != null) {
            parameters = rds.getParameters(db, owner, name);
        } else {
            // An unknown data server gives an empty list, never null.
            parameters = new ArrayList();
        }
        return parameters;
    }
}
