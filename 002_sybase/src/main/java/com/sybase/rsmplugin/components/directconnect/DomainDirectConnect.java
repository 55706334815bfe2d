package com.sybase.rsmplugin.components.directconnect;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.EnvServerStatusSO;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.DCConnection;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * DirectConnect is used to represent the external DirectConnect server in an RS domain.
 */
public class DomainDirectConnect extends EnvServerStatusSO implements DirectConnect, Comparable {
    /**
     * Key into the command bundle for the version query.
     */
    private static final String DC_VERSION = "DC_VERSION";

    /**
     * Each entry is key, number and SQL text; the command bundle is built from this table.
     */
    private static final Object[][] contents =
        { // returns the server version
	      { DC_VERSION, Integer.valueOf(1260), "select @@version"} };
        
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     * Constructs DirectConnect from its name and parent domain.
     *
     * @param  name DirectConnect server name.
     * @param  domain EnvDomain.
     */
    public DomainDirectConnect(String name, EnvDomain domain) {
        super(name, domain);
        // The state and reasons start from the domain's cached status; with no cached status the
        // state is 3, which getStateString shows as unknown.
        StatusSO status = getDomain().getStatus(getType(), getName());
        if (status != null) {
            setState(status.getRSState());
            setReasons(status.getReasons());
        } else {
            // No known status yet
            setState(3);
        }
    }

    // ===================================================================
    // Comparable interface
    // ===================================================================

    /**
     * Compare name
     *
     * @return -1 if the argument is not a DomainDirectConnect.
     */
    public int compareTo(Object arg) {
        if (arg instanceof DomainDirectConnect) {
            // Sorts by name; getDirectConnects relies on this ordering.
            return getName().compareTo(((DomainDirectConnect) arg).getName());
        }
        Dbg.wassert(false, "CompareTo is comparing a non-DomainDirectConnect object.");
        // Anything that is not a DomainDirectConnect is always treated as smaller.
        return -1;
    }

    /**
     * @see com.sybase.rsmplugin.status.StatusSO#getType()
     */
    public String getType() {
        // The type is the runtime class name, so a subclass would get its own key in the domain
        // status lookup.
        return this.getClass().getName();
    }
    
    /**
     * Static factory method to create a DirectConnect from its name and domain.
     *
     * @param  name DirectConnect server name.
     * @param  domain EnvDomain.
     * @return DirectConnect, or null if none has that name.
     */
    public static DirectConnect getDirectConnect(String name, EnvDomain domain) {
        Dbg.wassert(domain != null, "Null domain connection parameter.");
        Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");
        DirectConnect dc = null;

        // Builds every DirectConnect in the domain just to find one by name, a linear search that
        // keeps the first match.
        List dirconns = getDirectConnects(domain);
        if (dirconns != null) {
           ListIterator iterator = dirconns.listIterator();
           while (iterator.hasNext() && dc == null) {
               DirectConnect dirConn = (DirectConnect) iterator.next();
               if (dirConn.getName().equals(name)) {
                   dc = dirConn;
               }
           }
        }

        return dc;
    }

    /**
     * Static factory method gets a List of DirectConnects from the specified domain connection.
     *
     * @param  domain EnvDomain.
     * @return List, the DCs in the domain sorted by name.
     * @exception  NullPointerException, if domain is null.
     */
    public static List getDirectConnects(EnvDomain domain) {
        Dbg.wassert(domain != null, "Null domain connection parameter.");
        ArrayList dcs = new ArrayList();

        // One object is created for each name, and each constructor reads the cached domain
        // status.
        List dctNames = domain.getDirectConnectServerNames();
        ListIterator liter = dctNames.listIterator();
        while (liter.hasNext()) {
            String name = (String)liter.next();
            dcs.add(new DomainDirectConnect(name, domain));
            
        }
        Collections.sort(dcs);
        return dcs;
    }

  	/**
  	 * Gets the DirectConnect state
  	 */
	public int getDCState(DCConnection conn) throws SQLException {
		// Maps the outcome of a connection attempt to a server state: 5 if the open works, 1 if
		// the connection times out (connection state 3), otherwise 0.
		int state = 0;
		
		try {
			conn.open();
			state = 5;
		} catch (SQLException e) {
			// timed out connection state maps to 1, anything else to 0
			state = conn.getState() == 3 ? 1 : 0;				
		} finally {
			// The connection is always unlocked, even when the open fails.
			conn.unlock();
		}
		
		return state;
	}
				
	/**
	 * Monitors the state of a DirectConnect 
	 */
    public void monitor() {
        int monState = 0;
	    DCConnection conn = null;
	    // Clear reasons from last call
	    clearReasons();
	    
	    conn = (DCConnection) getDomain().getConnection(getName());
	    if (conn != null) {
	    	try {
				conn.open();
				// The connection's own state is read whether the open succeeds or not; an SQL
				// error does not end monitoring.
				monState = conn.getState();
		    } catch (SQLException e) {
				  monState = conn.getState();
		    } finally {
		    	// A connected connection stays locked for getDCState below, which unlocks it.
		    	if (monState != DCConnection.CONNECTION_OPENED)
		    		conn.unlock();
		    }
		    
		    switch (monState) {
		    	case 1:
				    // For connection state 1 a second open decides between active, timed-out and
				    // down.
				    try {
						setState(getDCState(conn));
					} catch (SQLException e) {
						// no update status, keep it the same
					}
				    break;
		    	case 3:
				    // Connection state 3 maps to server state 1, shown as timed out.
				    setState(1);
				    break;
		    	default:
		    		setState(0);
		    		break;
		    }
		    
		    // Add the reason if any, from the connection.
		    String reason = conn.getReason();
		    if(reason!=null && reason.length()>0){
		    	addReason(reason);
		    }
	    } else {
	        // With no connection in the domain the state is 3, shown as unknown.
	        setState(3);
	    }
    }

    /**
     * Get the version string.
     *
     * @return String Version string.
     */
    public String getVersionString() {
        // Without a connection the version is the empty string, not null.
        String version = "";

        DCConnection conn = (DCConnection) getDomain().getConnection(getName());
        if (conn != null) {
        	version = conn.getVersionString();
        	conn.unlock();
        }

        return version;
    }
    
    /**
     * Get the state string.
     *
     * @return String State string.
     */
    public String getStateString() {
        String state = null;

		switch (getRSState()) {
		    // Only states 5, 1, 0 and 3 have labels; any other state asserts and shows an empty
		    // string.
		    case 5 :
		        state = BundleManager.getString("DirectConnectRes", "ACTIVE_STATE");
		        break;
		    case 1 :
			    state = BundleManager.getString("DirectConnectRes", "TIMED_OUT_STATE");
		        break;
		    case 0 :
		        state = BundleManager.getString("DirectConnectRes", "DOWN_STATE");
		        break;
			case 3 :
		        state = BundleManager.getString("DirectConnectRes", "UNKNOWN_STATE");
		        break;
			default:
				Dbg.wassert(false, "Unexpected DirectConnect State");
				state = "";
		}

        return state;
    }
        
    /**
     * Drop a DirectConnect from the environment.
     */
    public void drop() {
        getDomain().deleteServer(getName());
    }

    /**
     * Validate a DirectConnect connection.
     *
     *@param      username the user login name.
     *@param      password the user password.
     *@param      charset the user character set.
     *@param      language the user language.
     *@param      hostname IP name or address of the DirectConnect server.
     *@param      portnumber Port number of the DirectConnect server.
     *@exception  SQLException Description of the Exception
     */
    public void validateConnection(String username, String password, String charset, String language, String hostname,
    String portnumber) throws SQLException {
        Dbg.wassert(username != null && username.length() > 0, "Null or empty username parameter.");

        ConnAttributes attr = new ConnAttributes();
        attr.setServer(getName());
        attr.setType("DirectConnect");
        attr.setUser(username);
        attr.setPassword(password);
        attr.setCharset(charset);
        attr.setLanguage(language);
        // The address is used and saved only when both host and port are non-empty; otherwise both
        // are cleared and not saved.
        if(hostname!=null && hostname.length()>0 && portnumber!=null && portnumber.length()>0){
        	attr.setHost(hostname);
        	attr.setPort(portnumber);
        	attr.setSaveAddress(true); 
        }else{
        	attr.setHost("");
            attr.setPort("");
        	attr.setSaveAddress(false);
        }
        DCConnection conn = null;
        conn = new DCConnection(attr);
        
        try {
            // The open is only a test: the connection is always closed, and any SQL error from the
            // open reaches the caller.
            conn.open();
        } finally {
        	if(conn!=null){
				conn.close();            	
        	}
        }
    }
    
  	 /**
     * Alter a DirectConnect.
     *
     * @param      username the user login name
     * @param      password the user password
     * @param      charset the user character set
     * @param	   language the user language.
     * @param      hostname IP name or address of the DirectConnect server.
     * @param      portnumber Port number of the DirectConnect server.
     * @param		saveAddr whether or not to save the address.
     * @param      timeout Connection timeout in seconds
     * @exception  SQLException Description of the Exception
     */
    public void alter(String username, String password, String charset, String language, String hostname, 
    String portnumber, boolean saveAddr, int timeout) throws SQLException {

		// Pass "DirectConnect" in for the type
        alter(username, password, charset, language, hostname, portnumber, "DirectConnect");
    }
    
}
