/*
 * Holds the name and the EnvDomain shared by status objects in an environment domain. The
 * constructor asserts that the name is non-empty and the domain is non-null, and the getters
 * assert the same again. EnvServerStatusSO looks up its connection attributes with
 * getDomain().getServer(getName()), so these two values decide which server entry its getters and
 * alter read and write.
 */
package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;

public abstract class EnvStatusSO extends BaseStatusSO {

    /**
     * The domain is set only in the constructor. The name can later be changed through setName.
     */
    private EnvDomain   _domain = null;
    private String      _name = null;

    public EnvStatusSO(String name, EnvDomain domain) {
        Dbg.wassert(
            (name != null && name.length() > 0),
            "Null or empty name parameter.");
            
        Dbg.wassert(
            (domain != null),
            "Null domain parameter.");
            
        _name = name;
        _domain = domain;
    }

    /**
     * Delegates to the domain's own getName.
     */
    public String getDomainName() {    
        Dbg.wassert((_domain != null),"Null domain attribute.");
        return _domain.getName();
    }

    public EnvDomain getDomain() {
        Dbg.wassert((_domain != null),"Null domain attribute.");
        return _domain;
    }

    // Is the current Replication Server controlled by RSMS?
    // The base class returns false.
    public boolean isControlledByRSMS() {
        return false;
    }
    
    public String getName() {
        Dbg.wassert((_name != null && _name.length() > 0),
            "Null or empty Replication Server name attribute.");
        
        return _name;
    }
    
    /**
     * Changes the key that EnvServerStatusSO uses to look up connection attributes, so its later
     * reads and alter calls apply to the newly named server.
     */
    public void setName(String name) {
        Dbg.wassert((name != null && name.length() > 0),
            "Null or empty name parameter.");
        
        _name = name;
        
    }

    /**
     * Does nothing here. EnvServerStatusSO overrides it with another no-op.
     */
    public void loadProperties()
        throws SQLException {
    }

}
// EOF
