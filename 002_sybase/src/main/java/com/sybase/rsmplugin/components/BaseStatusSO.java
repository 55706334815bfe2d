package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.Dbg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract Status structured object
 */
public abstract class BaseStatusSO implements StatusSO, Cloneable 
{
	/** Whether or not to report events */	
	private boolean _reportEvents = true;
		
	/** The current state for this SO */
	private int _state = 3;
		
	/** The reason for the current state */
	private List _reason = Collections.synchronizedList(new ArrayList());

	/**
	 * Make a copy of this object
	 */
	public Object clone() throws CloneNotSupportedException
	{
		BaseStatusSO copy = (BaseStatusSO)super.clone();
		// A fresh list is built so that the copy and the original do not share reasons.
		copy._reason = Collections.synchronizedList(new ArrayList());
		copy._reason.addAll(_reason);
		
		return copy;
	}
	
	/**
	 * @return the state
	 */
	public synchronized int getRSState() 
	{
		return _state;
	}
	
	/**
	 * Set the state
	 */
	public synchronized void setState(int state)
	{
		_state = state;
	}
		
	/**
	 * Is this service running (Green)
	 */
	public boolean isUp()
	{
		return (getRSState() == 5);
	}
	
	/**
	 * Has this service failed to run (Red)
	 */	
	public boolean isError()
	{
		// States 1 and 0 count as error, 5 as up, and every other value as warning.
		return ((getRSState() == 1) || 
		 		(getRSState() == 0));
	}
	
	/**
	 * Neither up nor in error (Yellow)
	 */	
	public boolean isWarning()
	{
		return (!isUp() && !isError());
	}
	
	/**
	 * @return the reason of the current state, or at least the 
	 * first and most important reason for the current state.
	 */
	public String getReason()
	{
		// The first reason added is treated as the main one; with no reasons this returns an empty
		// string.
		return (_reason.size() > 0) ? ((String)_reason.get(0)) : "";
	}

	/**
	 * Returns a full list of reasons, or an empty list if none set
	 */
	public List getReasons()
	{
		// Returns the live list, so changes by the caller affect this object.
		return _reason;
	}
	
	/**
	 * Delete all reasons and set these reasons only
	 */	
	public void setReasons(List reasons) 
	{
		// Null clears all reasons without adding any.
		clearReasons();
		
		if (reasons != null)
			_reason.addAll(reasons);
	}
	
	/**
	 * Deletes and removes all reasons
	 */
	public void clearReasons()
	{
		_reason.clear();
	}
	
	/**
	 * Adds a reason to the list of known reasons.
	 * In reality this reason may not be the most important reason for the current
	 * state, it only indicates a reason 
	 */
	public void addReason(String reason)
	{
		if (reason != null)
			_reason.add(reason);
	}
	
	/**
	 * Adds a reasons to the list of known reasons.
	 * In reality that reason may not be the most important reason for the current
	 * state, it only indicates a reason (not necessarily a major one)
	 */
	public void addReason(List reason)
	{
		if (reason != null)
			_reason.addAll(reason);
	}
		
	/**
	 * @return the reportEvents
	 */
	public synchronized boolean reportEvents() {
		return _reportEvents;
	}
	
	/**
	 * @param report whether events are reported
	 */
	public synchronized void setReportEvent(boolean report) {
		_reportEvents = report;
	}
		
	/**
	 * @return the domain the object is part of (most specific)
	 */
    public abstract String getDomainName();	

	/**
	 * @return the actual type of this object.
	 */		
	public abstract String getType();
	
	/**
	 * @return this object name
	 */
	public abstract String getName();
		
	/**
	 * Extracts the first state field as an integer
	 */
	public int get1stState() 
	{
		int state = getRSState() & 0xFF; 
		return	state;			
	}

	/**
	 * Extracts the second state field as an integer
	 */
	public int get2ndState()
	{
		// The second field is bits 8 to 15; state 0x0305 gives field 3 here and 5 from
		// get1stState.
		int state = (getRSState() >> 8) & 0xFF; 
	  	return	state;	
	}

	/**
	 * These are possible states bitwise ORed (can have no range over 255).
	 * The First Field determines real state of the service, the second field
	 * gives addition information on the actual state.
	 */  
	public void setDualState(int field1, int field2)
	{
		// Each field must be 0 to 254, so a value cannot spill into the other field's bits.
		Dbg.wassert((field1 >= 0) && (field1 < 0xFF), "First state field is out of range");
		Dbg.wassert((field2 >= 0) && (field2 < 0xFF), "Second state field is out of range");
	  	// For example, setDualState(5, 3) stores 0x0305.
	  	setState( (field2 << 8) | field1 );			
	}	
	
}
