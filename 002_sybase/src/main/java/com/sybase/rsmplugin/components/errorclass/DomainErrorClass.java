package com.sybase.rsmplugin.components.errorclass;

import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * (Read from RSSD) Error Class class. Holds data about
 * error classes within a domain.
 * 
 * @see ErrorClass
 */
public class DomainErrorClass implements ErrorClass {

    // error class info
    private EnvDomain _domain = null; // domain the error class belongs to
    /**
     * Never null or empty; the constructor asserts this.
     */
    private String _name = null; // name of error class
    private String _rs = null; // controlling rep server

    // key of the query to get error classes; the class name is read from
    // the second result column.
    private static final String GET_ERROR_CLASSES = "GET_ERROR_CLASSES";

    // command text per repserver version
    private static final Object[][] contents = {
        {
            GET_ERROR_CLASSES,
            new Integer(1200),
            "rmp_error_class {0}"
        }
    };

    /**
     * Shared by every instance and built once, when the class loads.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(
        contents);

    /**
     * Creates an error class object, with the specified name, in the specified domain.
     * 
     * @param name
     *            the name of the error class
     * @param repServer
     *            the Replication Server the error class belongs to
     * @param domain
     *            the domain the error class belongs to
     */
    public DomainErrorClass(String name, String repServer, EnvDomain domain) {
        // These checks report bad input through Dbg; the fields are still assigned whatever was
        // passed.
        Dbg.wassert((name != null) && (name.length() > 0),
            "Null or empty name parameter.");
        
        Dbg.wassert((repServer != null) && (repServer.length() > 0),
            "Null or empty replication server name parameter.");
        
        Dbg.wassert((domain != null), "Null domain parameter.");

        this._name = name;
        this._rs = repServer;
        this._domain = domain;
    }

    /**
     * @see com.sybase.rsmplugin.components.BaseSemantic#getDomainName
     */
    public String getDomainName() {
        Dbg.wassert(this._domain != null, "Null domain attribute.");

        return this._domain.getName();
    }

    /**
     * @see com.sybase.rsmplugin.components.BaseSemantic#isControlledByRSMS
     */
    public boolean isControlledByRSMS() {
        // Error classes read from the RSSD are never reported as controlled by RSMS.
        return false;
    } // End method: isControlledByRSMS

    /**
     * @see com.sybase.rsmplugin.components.BaseSemantic#getType
     */
    public String getType() {
        // Gives the runtime class name, so a subclass reports its own type.
        return this.getClass().getName();
    }

    /**
     * Returns a list of the error classes in the specified
     * domain, based on the contents of the RSSD in that domain.
     * 
     * @param controllingRepServer
     *            the name of the RepServer from which the information is to be
     *            gathered
     * @param domain
     *            the domain from which the information is to be gathered
     * @return a List of DomainErrorClass objects for the domain. If there are
     *         no error classes, the list will be empty.
     * @exception SQLException
     *                if a problem occurs with the result set.
     */
    public static List getErrorClasses(
        String controllingRepServer,
        EnvDomain domain)
        throws SQLException {
        Dbg.wassert(
            (controllingRepServer != null)
                && (controllingRepServer.length() > 0),
            "Null or empty controlling rep server name parameter.");
        
        Dbg.wassert((domain != null), "Null domain parameter.");

        ArrayList errorClass = new ArrayList();
        // The query text depends on the version of the controlling server, so it must be looked up
        // for that server.
        int repVer = domain.getVersionNumber(controllingRepServer);
        String sql = _cmdBundle.getCommand(GET_ERROR_CLASSES, repVer,
            controllingRepServer);

        Dbg.wassert(sql != null,
            "Unable to get query, repserver version: "
                + repVer);
       
        // With no RSSD connection the method returns an empty list rather than failing.
        RSMConnection con = domain.getRSSD(controllingRepServer);
        if (con != null) {
            RSMResultSet rs = new RSMResultSet(con);
       
            try {
                // Rows with a null or empty name in column 2 are skipped.
                rs.open(sql);
       
                while (rs.getNextRow()) {
                    String errClassName = rs.getColumnString(2);
                    if ((errClassName != null) && (errClassName.length() > 0)) {
                        // add this error class to the list if it is not
                        // already there.
                        boolean found = false;
                        // A linear search drops duplicate names (compared case-sensitively), so
                        // the first row with a given name wins and the list keeps the order rows
                        // arrive in. With n names this is n*n compares.
                        ListIterator iter = errorClass.listIterator();
       
                        while (iter.hasNext() && !found) {
                            ErrorClass errClass = (ErrorClass)iter.next();
                            if (errClassName.equals(errClass.getName())) {
                                found = true;
                            }
                        }
       
                        if (!found) {
                            errorClass.add(new DomainErrorClass(errClassName,
                                controllingRepServer, domain));
                        }
                    }
                }
            } // end try
            finally {
                // Runs even when open or a read throws, so the result set is closed and the
                // connection unlocked on every path.
                rs.close();
                con.unlock();
            }
        } // end if con
        
        return errorClass;
    }

    /**
     * @see 
     *      com.sybase.rsmplugin.components.errorclass.ErrorClass#getName
     */
    public String getName() {
        // The constructor asserts the same rule, so this only fires if the field changes later.
        Dbg.wassert((this._name != null) && (this._name.length() > 0),
            "Null or empty User name attribute.");
        return this._name;
    }

    /**
     * @see
     *      com.sybase.rsmplugin.components.errorclass.ErrorClass#getRepServer
     */
    public String getRepServer() {
        Dbg.wassert((this._rs != null) && (this._rs.length() > 0),
            "Null or empty Replication Server name attribute.");
        return this._rs;
    }
}
