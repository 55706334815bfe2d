package com.sybase.rsmplugin.components.queue;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Data for SQM queue. Prepares and executes SQL commands to retrieve or change
 * queue data. 
 */
public class QueueData implements RSMObjectRow
{
    // Command Codes
    private static final String GET_DATA="GET_DATA";
    private static final String GET_ORIGINS="GET_ORIGINS";
    private static final String DELETE_MSG="DELETE_MSG";
    private static final String UNDELETE_MSG="UNDELETE_MSG";

    /**
     * Each entry is a command code, a query timeout and a text whose {n} markers take the
     * substitute strings in array order.
     */
    private static final Object[][] contents =
    {
        // Command					queryTimeout
        //-------------------------------------------------------------------------------------------------------------------------------------------
        {GET_DATA,	        new Integer(1200), "sysadmin dump_queue, {0}, {1}, {2}, {3}, {4}, client"},
        {GET_ORIGINS,       new Integer(1200), "select dbid, dsname, dbname from rs_databases order by dbid asc"},        
        {DELETE_MSG,	  	new Integer(1200), "sysadmin sqm_zap_command, {0}, {1}, {2}, {3}, {4}"},
        {UNDELETE_MSG,	  	new Integer(1200), "sysadmin sqm_unzap_command, {0}, {1}, {2}, {3}, {4}"}
    };

	/**
	 * Command bundle.
	 */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);
    
    /**
     * Status bit that marks a message as zapped (deleted but undeletable); getValueAt tests only
     * this bit.
     */
    private static final int SQM_STATUS_ZAPPED_MSG = 0x8000;

    // attributes
    protected int _segment;
    protected int _block;
    protected int _row;
    protected String _origSiteID;
    protected String _cmd;
    protected int _status;
    protected Date _origTime;
    protected String _origUser;
    protected String _tranName;
    protected String _tranID;
    protected String _qid;
    protected int _seqNr;

    /**
     * Domain that was used to retreive the data. Needed for the delete or 
     * undelete commands (need to run the command on the rep server).
     */
    protected EnvDomain _domain = null;
 
    /**
     * Constructor. 
     */
    public QueueData(EnvDomain domain)
    {
    	Dbg.wassert(domain!=null, "Null domain parameter.");
    	_domain = domain;
    }
    
    /**
     * Get domain.
     * @return Domain used to retrieve the data.
     */
    public EnvDomain getDomain()
    {
    	Dbg.wassert(_domain!=null, "Null domain attribute.");
    	return _domain;
    }

    /**
     * Get list of objects with queue data rows. This is surrogated in 
     * static method and access function create these objects then.
     */
    public static List getQueueData( String repServerName, 
                                     int queueNumber, 
                                     int queueType, 
                                     int segment, 
                                     int block, 
                                     int blockCount,
                                     int maxRows,
                                     EnvDomain domain) throws SQLException
    {

    	// These checks report through Dbg.wassert and are followed by no return, so the code goes
    	// on with the given values.
    	Dbg.wassert(repServerName!=null && repServerName.length()>0, 
    			"Null or empty rep server parameter.");
    	Dbg.wassert(domain!=null, "Null domain connnection parameter.");

        // init list of origin sites.
        List originSites = getOrigins( repServerName, domain );

    	// load command
    	String[] substitutes = {String.valueOf(queueNumber),
    							String.valueOf(queueType),
    							String.valueOf(segment),
    							String.valueOf(block),
    							String.valueOf(blockCount)};

    	// The command text is chosen per server version, so the same code can serve servers with
    	// different syntax.
    	int repVersion = domain.getVersionNumber(repServerName);
    	String cmd = _cmdBundle.getCommand(GET_DATA, repVersion, substitutes);
    	Dbg.wassert(cmd!=null, "Unable to get exceptions log query command, "
     			+"repserver version: "+repVersion);
    	
    	// create list
    	int recCnt = 0;
    	// The initial capacity only presizes the list; it does not limit how many rows are kept.
    	List result = new ArrayList(500);
    	RSMConnection repServer = domain.getConnection(repServerName);
    	if (repServer!=null)
    	{
    		RSMResultSet rs = new RSMResultSet(repServer);
            try
            {
                rs.open(cmd);
                // read at most maxRows rows
                while (rs.getNextRow() && ++recCnt <= maxRows)
                {
                	QueueData qdr = new QueueData(domain);
                	// These are fixed column positions in the dump_queue output; columns not read
                	// here are skipped.
                	qdr._segment = rs.getColumnInt(3);
                	qdr._block = rs.getColumnInt(4);
                	qdr._row = rs.getColumnInt(5);
                	// The dbid is turned into a readable name while the origin list is still
                	// filled, before it is cleared in the finally block.
                	qdr._origSiteID = getOrigin( originSites, rs.getColumnInt(7) );
                	qdr._origTime = rs.getColumnDate(8);
                	qdr._qid = rs.getColumnString(9);
                	qdr._origUser = rs.getColumnString(10);
                	qdr._tranName = rs.getColumnString(11);
                	
                	qdr._status = rs.getColumnInt(13);
                	
                	qdr._tranID = rs.getColumnString(14);
                	qdr._seqNr = rs.getColumnInt(18);
                	qdr._cmd = rs.getColumnString(19);

                	result.add(qdr);
                }

            }
            finally
            {
            	// The result set is closed and the connection unlocked even if reading fails, so
            	// the connection is not left locked.
            	rs.close();
            	repServer.unlock();
            	
            	// The rows hold only the resolved name strings, so clearing the shared origin list
            	// does not affect them.
            	if (originSites != null)
            		originSites.clear();
            }
    	}
    	else
    	{
    		// With no connection, the method throws instead of returning an empty list, so callers
    		// can tell "no server" from "empty queue".
    		throw new SQLException(BundleManager.getString("QueueRes",
		"NULL_SERVER", repServerName), "_RSM_", 3);
    	}
    	
    	return result;
    }

    /**
     * Get list of origins for queue. Used to convert dbids to dsname.dbname.
     */
    public static List getOrigins( String repServerName, EnvDomain domain )
    	throws SQLException
    {
    	List result = new ArrayList(5);
    	
    	// check parameters
    	Dbg.wassert(repServerName!=null && repServerName.length()>0, 
    			"Null or empty rep server parameter.");
    	Dbg.wassert(domain!=null, "Null domain connnection parameter.");

		// init command
		int repVersion = domain.getVersionNumber(repServerName);
		// The query orders by dbid ascending, and getOrigin's binary search depends on that order.
		String cmd = _cmdBundle.getCommand(GET_ORIGINS, repVersion);
		Dbg.wassert(cmd!=null, "Unable to get exceptions log query command, "
		 		+"repserver version:"+repVersion);
		
		// get list
		RSMConnection rssdConn = domain.getRSSD(repServerName);
		// Without an RSSD connection the list stays empty, and every origin then shows as its
		// numeric dbid.
		if (rssdConn!=null)
		{
			RSMResultSet rs = new RSMResultSet(rssdConn);
			try
			{
				rs.open(cmd);
				
				while (rs.getNextRow())
				{
					int dbid = rs.getColumnInt(1);
					String dsname = rs.getColumnString(2);
					String dbname = rs.getColumnString(3);

					// Each element is {Integer dbid, "dsname.dbname"}, the form the comparator in
					// getOrigin expects.
					Object[] dbOrig = {new Integer(dbid), dsname+"."+dbname};

					result.add(dbOrig);
				}
			}
			finally
			{
				rs.close();
				rssdConn.unlock();
			}
		}

    	return result;
    }	

	/**
	 * Get origin site. Converts dbid to dsname.dbname
	 */
	public static String getOrigin( List origins, int originID )
	{
		int idx = -1;

		if (origins!=null)
		{
			// binarySearch calls compare(listElement, key), so o1 is an origin entry and o2 is the
			// Integer key being searched for.
			idx = Collections.binarySearch(origins, 
					new Integer(originID),
					new Comparator() { public int compare(Object o1, Object o2) { return ((Integer) ((Object []) o1)[0]).compareTo((Integer) o2);}});
		}
		
		// An unknown or missing dbid falls back to its number as text; for example, 101 with no
		// match gives "101".
		return idx<0? String.valueOf(originID) :  (String) ((Object[]) origins.get(idx))[1]; 
	}

	/**
	 * Implements RSMObjectRow.
	 * @return 8 for column count for a queue table.
	 */
	private static final int COLUMN_COUNT=8;
	
    public int getColumnCount()
    {
       return COLUMN_COUNT;
    }    

    public Object getValueAt( int columnIdx )
    {
    	// Column indices outside 0 to 7 return this single space.
    	Object result = " ";
    	
    	switch (columnIdx)
    	{
    		case 0:
    			// create special column containing segment, block number and row number
    			StringBuffer sb = new StringBuffer();
    			// Segment 3, block 12, row 5 gives "3.12.5".
    			sb.append(getSegment()).append(".");
    			sb.append(getBlock()).append(".");
    			sb.append(getRow());
    			result = sb.toString();
    			break;

    		case 1:
    			result = getTransactionName();
    			break;
    			
    		case 2:
    			// zapped messages get a status prefix before the command
    			StringBuffer statStr = new StringBuffer();
    			// Only the zapped bit matters. A status of 0x8001 gets the prefix; 0x0001 does
    			// not.
    			if ((getStatus() & SQM_STATUS_ZAPPED_MSG) == SQM_STATUS_ZAPPED_MSG)
    				statStr.append(BundleManager.getString("QueueRes", 
    						"Q_DATA_ZAP_STATUS"));
    			statStr.append(getCommand());
    			result=statStr.toString();
    			break;
    			
    		case 3:
    			result = getOriginSite();
    			break;
    			
    		case 4:
    			result = getOriginTime();
    			break;

    		case 5:
    			result = getOriginUser();
    			break;
    			
    		case 6:
    			result = getTranID();
    			break;
    			
    		case 7:
    			result = getQID();
    			break;
    	}

    	return result;
    }    

    /**
     * Queue rows are read-only in the table, so edits are ignored.
     */
    public void setValueAt( Object val, int col )
    {
    }

    
    /**
     * Get Segment number.
     * @return Segment number.
     */
    public int getSegment()
    {
    	return _segment;
    }

    /**
     * Get Block number.
     * @return Block number.
     */
    public int getBlock()
    {
    	return _block;
    }

    /**
     * Get Row number.
     * @return Row number.
     */
    public int getRow()
    {
    	return _row;
    }
	/**
	 * Get Origin site.
	 * @return Origin site.
	 */
    public String getOriginSite()
    {
    	return _origSiteID;
    }

	/**
	 * Get command.
	 * @return Command.
	 */
    public String getCommand()
    {
    	return _cmd;
    }
    
	/**
	 * Get status.
	 * @return status.
	 */
    public int getStatus()
    {
    	return _status;
    }
    
	/**
	 * Get Origin Time.
	 * @return Origin Time.
	 */
    public Date getOriginTime()
    {
    	return _origTime;
    }    
    
	/**
	 * Get Origin User.
	 * @return Origin User.
	 */
    public String getOriginUser()
    {
    	return _origUser;
    }
    
	/**
	 * Get Transaction Name.
	 * @return Transaction Name.
	 */
    public String getTransactionName()
    {
    	return _tranName;
    }
    
	/**
	 * Get Transaction ID.
	 * @return Transaction ID.
	 */
    public String getTranID()
    {
    	return _tranID;
    }
	
	/**
	 * Get QID.
	 * @return QID.
	 */
    public String getQID()
    {
    	return _qid;
    }

    /**
	 * Get Sequence Number.
	 * @return Sequence Number.
	 */
    public int getSequenceNr()
    {
    	return _seqNr;
    }
	
    /**
     * Delete a queue message.
     */
    public void deleteMessage(String repServerName, int queueNumber, int queueType) throws SQLException
    {

    	Dbg.wassert(repServerName != null && repServerName.length() > 0, "Null or empty rep server name parameter."); 
    	
        // The rows are identified by their segment, block and row from the dump, together with the
        // queue number and type given by the caller.
        String[] substitutes = { String.valueOf(queueNumber), String.valueOf(queueType), String.valueOf( getSegment() ), String.valueOf( getBlock() ), String.valueOf( getRow() ) };

    	int repVersion = getDomain().getVersionNumber(repServerName);
        String cmd = _cmdBundle.getCommand( DELETE_MSG, repVersion, substitutes );
        
        Dbg.wassert(cmd != null, "Unable to get delete command, repserver version: "+repVersion);        
        
        RSMConnection repServer = getDomain().getConnection(repServerName);
        if ( repServer != null )
        {	
        	try
            {
        		repServer.execute( cmd );
            }
            finally
            {
            	// The lock is released whether or not the command fails.
            	repServer.unlock();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString("QueueRes", "NULL_SERVER", repServerName), "_RSM_", 3);
        }
                    
    }
    
    /**
     * Un-delete a queue message.
     */
    public void undeleteMessage(String repServerName, int queueNumber, int queueType) throws SQLException
    {
    	Dbg.wassert(repServerName != null && repServerName.length() > 0, "Null or empty rep server name parameter."); 
    	
        String[] substitutes = { String.valueOf(queueNumber), String.valueOf(queueType), String.valueOf( getSegment() ), String.valueOf( getBlock() ), String.valueOf( getRow() ) };

    	int repVersion = getDomain().getVersionNumber(repServerName);
        String cmd = _cmdBundle.getCommand( UNDELETE_MSG, repVersion, substitutes );
        
        Dbg.wassert(cmd != null, "Unable to get undelete command, repserver version: "+repVersion);
        
        RSMConnection repServer = getDomain().getConnection(repServerName);
        if ( repServer != null )
        {	
        	try
            {
        		repServer.execute( cmd );
            }
            finally
            {
            	repServer.unlock();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString("QueueRes", "NULL_SERVER", repServerName), "_RSM_", 3);
        }                
    }	

}
