package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;

/**
 * Status object for a server stored in an Environment domain. Every property comes from the
 * domain's saved ConnAttributes, looked up fresh on each call.
 */
public abstract class EnvServerStatusSO extends EnvStatusSO 
    implements ServerStatusSO {

    public EnvServerStatusSO(String name, EnvDomain domain) {
        super(name, domain);
    }

    // Helper function used to get the basic connectivity attributes
    // for the Environment server represented by this status object.
    // @returns null if the information cannot be found.
    protected ConnAttributes getConnAttributes() {
        return getDomain().getServer(getName());
    }

    public void loadProperties()
        throws SQLException {
    }

    // Returns an empty string if no data is found.
    public String getServerType() {
        String strServerType = "";
        ConnAttributes attrs = getConnAttributes();
        // Unlike getHost and getPort, this getter and the username, password, charset and language
        // getters pass a null attribute value straight through. Only a missing ConnAttributes
        // gives "".
        if (attrs != null) strServerType = attrs.getDisplayTypeName();
        return strServerType;
    }

    // Returns an empty string if no data is found.
    public String getUsername() {
        String strUser = ""; 
        ConnAttributes attrs = getConnAttributes();
        if (attrs != null) 
            strUser = attrs.getUser();
        return strUser;
    }
    
    // Returns an empty string if no data is found.
    public String getPassword() {
        String strPwd = ""; 
        ConnAttributes attrs = getConnAttributes();
        if (attrs != null) 
            strPwd = attrs.getPassword();
        return strPwd;
    }

    // Returns an empty string if no data is found.
    public String getCharset() {
        String strCharset = ""; 
        ConnAttributes attrs = getConnAttributes();
        if (attrs != null) 
            strCharset = attrs.getCharset();
        return strCharset;
    }

    // Returns an empty string if no data is found.
    public String getLanguage() {
        String strLanguage = ""; 
        ConnAttributes attrs = getConnAttributes();
        if (attrs != null) 
            strLanguage = attrs.getLanguage();
        return strLanguage;
    }


    // Return the saved host. If there is no host information then 
    // return ""
    public String getHost() {
        String strHost = ""; 
        ConnAttributes attrs = getConnAttributes();
        if (attrs != null) {
            strHost = attrs.getHost();
            // A null host is turned into "" so callers can put the value straight into a text
            // field.
            if (strHost == null) strHost = "";
        }
        return strHost;
    }

    // Return the saved port number. If there is no port information 
    // then return "".
    public String getPort() {
        String strPort = ""; 
        ConnAttributes attrs = getConnAttributes();
        if (attrs != null) {
            strPort = attrs.getPort();
            if (strPort == null) strPort = "";
        }
        return strPort;
    }

    // Environment servers are never reported as monitored.
    public boolean isMonitoringEnabled() {
        return false;
    }

    // No monitoring interval is available; always 0.
    public int getMonitoringInterval() {
        return 0;
    }

    // No last monitored date is available; always empty.
    public String getLastMonitoredDate() {
        return "";
    }
    
    // Returns true if the host and port information has been saved
    // in the environment rather than using the OCS information.
    // Returns false if the data is not in the environment.
    public boolean isAddressSavedLocally() {
        boolean bLocallySaved = false;
        ConnAttributes attrs = getConnAttributes();
        if (attrs != null) 
            bLocallySaved = attrs.isAddressSavedLocally();
        return bLocallySaved;
    }

    /**
     * newUsername must be non-null and non-empty. Every other value is optional and is stored as
     * given, including null.
     */
    public void alter(String newUsername, String newPassword, 
        String newCharset, String newLanguage,
        String newHost, String newPort, String newServerType)
        throws SQLException {
        
        Dbg.wassert(
            ((newUsername != null) && (newUsername.length() > 0)),
            "Null or empty username parameter.");
        
        // Get the connection attributes we'll need to save
        ConnAttributes attrs = getConnAttributes();
        // A server removed from the domain (e.g. while its properties were open) has none
        if (attrs == null)
            throw new SQLException(BundleManager.getString("ComponentRes", "OBJECT_NOT_FOUND", getName()), "_RSM_", 10);
        attrs.setServer(getName());

        attrs.setType(newServerType);
        
        // The only required information is the username. Everything
        // else is optional.
        attrs.setUser(newUsername);
        attrs.setPassword(newPassword);
        attrs.setCharset(newCharset);
        attrs.setLanguage(newLanguage);
        // If BOTH the host and port data is present then we will
        // save the data. If only one is present we will clear
        // both.
        if ((newHost != null) && (newHost.length() > 0)
            && (newPort != null) && 
            (newPort.length() > 0)) {
            attrs.setHost(newHost);
            attrs.setPort(newPort);
            attrs.setSaveAddress(true);
        }
        else {
            attrs.setHost("");
            attrs.setPort("");
            attrs.setSaveAddress(false);
        }
        
        // Saving the attributes through the domain is what makes the change persist; the setters
        // alone only change the attrs object.
        getDomain().alterServer(attrs);
    }

}
// EOF
