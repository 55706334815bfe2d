package com.sybase.rsmplugin.components.queue;

import com.sybase.rsmplugin.components.BaseSemantic;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;
import java.util.List;

/**
 * Represents a queue's state used to enable or disable actions supported
 * on that object. Additional semantic information is provided by this interface.
 * 
 */

public interface RSQueue extends BaseSemantic, StatusSO
{
	// queue identification strings
    String ROUTE_QUEUE_STR      = "RSI";
    /**
     * These strings are the parenthesized suffix of queue names, such as "DS.db(Inbound)", and are
     * compared exactly in isRoute.
     */
    String INBOUND_QUEUE_STR    = "Inbound";
    String OUTBOUND_QUEUE_STR   = "Outbound";
    
    // routes can have this additional state
    int LOSS_DETECTED_STATE 	= 6;
    
	/**
	 * 
	 * @return String The name of this queue, parsed.
	 */
	public String getName();
	
    /**
     * @return String The name of the controlling rep server.
     */
	public String getControllingRS();
    
    /**
     * Identifies the name of the target rep server for
     * route type queues - used for display names.
     * 
     * @return String The name of the owning rep server, parsed.
     */
    public String getOwningObject();
  
    /**
     * Identifies the type of this queue, RSI for Route queues, Inbound and Outbound for others.
     * 
     * @return String 
     */
    public String getTypeString();
    
    /**
     * Identifies if this queue is for a route queue.
     * 
     * @return boolean true if it is a route queue.
     */
    public boolean isRoute();
    
    /**
     * Returns the queue number.
     * 
     * @return int The queue's number.
     */
	public int getQNumber();
	
    /**
     * Returns the queue type.
     * 
     * @return int The queue's type.
     */
	public int getQType();
	
    /**
     * Returns the queue id, made of the queue number and type.
     * 
     * @return String The queue's identifier.
     */
	public String getQueueID();
    
    /**
     * Identifies a queue as inbound.
     * 
     * @return boolean true if it is an inbound queue.
     */
    public boolean isInbound();
    
    /**
     * Identifies a queue or route desribed as outbound.
     * 
     * @return boolean true if it is a outbound queue or route.
     */
    public boolean isOutbound();
    
    /**
     * Identifies a queue as a subscription materialization queue.
     * 
     * @return boolean true if it is a sm queue.
     */
    public boolean isSubscriptionMaterialization();
    
    /**
     * Returns the queue size.
     * 
     * @return int The queue's size.
     */
	public int getSize();
	
    /**
     * Returns the queue's saved portion.
     * 
     * @return int The queue's saved value.
     */
	public int getSaved();
	
    /**
     * Returns an indicator whether loss detection should be enabled.
     * 
     * @return int The detect loss indicator.
     */
	public int getDetectLoss();
	
    /**
     * Returns an indicator whether loss detection should be ignored.
     * 
     * @return int The ignore loss indicator.
     */
	public int getIgnoreLoss();
	
    /**
     * Returns an indicator whether large messages are enabled.
     * 
     * @return boolean true if enabled.
     */
	public boolean getLargeMsg();
	
	/**
	 * Returns a string description the current state of the repserver queue.
	 */
    public String getStateString();
    
    /**
     * Obtain this queue's status and set the class fields for retrieval.
     * 
     * @throws SQLException
     */
    public void loadStatus() throws SQLException;
    
    /**
     * Resumes the given queues.
     * 
     * @param queueList List of DomainQueue objects.
     * @param skipTran true to skip the transaction.
     */
    public void resume( List queueList, boolean skipTran );
    
    /**
     * Executes a queue class method to purge first transaction.
     * 
     * @throws SQLException
     */
    public void purgeFirstTransaction() throws SQLException;
    
    /**
     * Executes a queue class method to alter the queue.
     * 
     * @param fullDetail
     * @throws SQLException
     */
    public void alter( boolean fullDetail ) throws SQLException;	
    
    /**
     * Obtain SQM data for the queue.
     * 
     * @return String[] the matching SQM thread data, or null
     * @throws SQLException
     */
    public String[] getSQMData() throws SQLException;
    
    /**
     * Obtain SQT (DIST) data for the queue.
     * 
     * @return String[] the matching SQT thread data, or null
     * @throws SQLException
     */
    public String[] getDistSQTData() throws SQLException;
    
    /**
     * Obtain SQT (DSI) data for the queue.
     * 
     * @return String[] the matching SQT thread data, or null
     * @throws SQLException
     */
    public String[] getDSISQTData() throws SQLException;
}
