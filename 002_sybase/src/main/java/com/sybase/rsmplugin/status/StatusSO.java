package com.sybase.rsmplugin.status;

import java.util.List;

/**
 * Blueprint for objects that want to receive RMS status update 
 * messages
 */
public interface StatusSO
{
    // various possible component states.
    public static final int DOWN_STATE = 0;
    /**
     * These values run from DOWN (0) to ACTIVE (5); RMSStatusMonitor passes the message's numeric
     * state constant straight into setState.
     */
    public static final int TIMED_OUT_STATE = 1;
    public static final int SUSPENDED_STATE = 2;
    public static final int UNKNOWN_STATE = 3;
    public static final int SUSPECT_STATE = 4;
    public static final int ACTIVE_STATE = 5;
    
    /**
     * The first value after the common states; presumably the start of component-specific states.
     */
    public static final int SPECIFIC_STATE_ID = 6;

	public abstract int getRSState();
	
	/**
	 * Set the default status value for the object
	 * @param state
	 */
	public abstract void setState(int state);

	/**
	 * Indicates whether it's in a started/up state
	 * @return boolean
	 */
	public abstract boolean isUp();
	
	/**
	 * Indicates whether it's in an error state
	 * @return boolean
	 */
	public abstract boolean isError();
	
	/**
	 * Indicates whether it's in a warning state
	 * @return boolean
	 */
	public abstract boolean isWarning();
	
	/**
	 * Returns the status messages for the object
	 * @return List
	 */
	public abstract List getReasons();
		
	/**
	 * Returns the last status message for the object
	 * @return String
	 */
	public abstract String getReason();
		
	/**
	 * Sets the status messages for the object
	 * @param reasons
	 */
	public abstract void setReasons(List reasons);
		
	/**
	 * Clears all reasons for the object
	 */
	public abstract void clearReasons();
		
	/**
	 * Adds a status message for the object
	 * @param reason
	 */
	public abstract void addReason(String reason);
	
	/**
	 * Adds status messages for the object
	 * @param reason
	 */
	public abstract void addReason(List reason);
	
	/**
	 * Indicates whether the object has a common status that warrants an event viewer report
	 * @return boolean
	 */
	public abstract boolean reportEvents();
	
	/**
	 * Sets whether the object's status is reported as an event
	 * @param reportEvent
	 */
	public abstract void setReportEvent(boolean reportEvent);
	
	/**
	 * Name of the domain as shown in the Domains view
	 * @return String
	 */
    public abstract String getDomainName();
    
	/**
	 * Type name of the object type
	 * @return String
	 */
   public abstract String getType();	//type and name combine to uniquely identify the object
   
	/**
	 * Instance name of the object
	 * @return String
	 */
   public abstract String getName();
}
