package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class is an implementation of the RSThread interface.
 * It populates the attributes via queries to a controlling RS.
 */
public class DomainRSThread
  implements RSThread, Comparable
{
  //=========================================================
  // Constants
  //=========================================================

  private final static String SUSPENDED_SPID = "Null";

  //=========================================================
  // Instance fields
  //=========================================================

  private EnvDomain _domain = null;
  private String _rs = null;
  private String _spid = null;
  private String _type = null;
  private String _state = null;
  private String _info = null;

  /**
   * Create a DomainRSThread object given an spid/target rep server
   * pair.
   * @param spid the spid for the thread
   * @param repServerName the target RS name
   * @param domain the domain attribute for this thread.
   */
  public DomainRSThread(String spid, String repServerName, 
                        EnvDomain domain)
  {
    Dbg.wassert( (spid != null) && (spid.length() > 0),
      "Null or empty spid parameter." );
    Dbg.wassert( (repServerName != null) && (repServerName.length() > 0),
      "Null or empty replication server name parameter." );
    Dbg.wassert( domain != null, "Null domain parameter." );
    _spid = spid;
    _rs = repServerName;
    _domain = domain;
  }

  //=========================================================
  // Public Instance Methods
  //=========================================================

  /**
   * Compare this object to another, using the spid
   * as the key.
   * @param other the other object
   * @return a negative, zero or positive value if this < , == or > other;
   * -1 if other is not a DomainRSThread.
   */
  public int compareTo(Object other)
  {
    // Any non-DomainRSThread compares as less, so the ordering is not symmetric for mixed lists.
    int i = -1;
    if (other instanceof DomainRSThread) {
      DomainRSThread otherRSM = (DomainRSThread)other;
      int thisId = 0;
      int otherId = 0;
      try {
          thisId = Integer.parseInt(this.getSpid());
      } catch (NumberFormatException e) {
          // Non-numeric spids compare as 0
      }
      try {
          otherId = Integer.parseInt(otherRSM.getSpid());
      } catch (NumberFormatException e) {
          // Non-numeric spids compare as 0
      }
      // Spids are compared as integers, so "9" sorts before "10"; non-numeric spids such as the
      // suspended marker count as 0 and tie with each other and with spid 0.
      i = thisId - otherId;
    }
    return i;
  }

  
  //=========================================================
  // Interface Implementations
  //=========================================================

  /**
   * Return the name for this node. This will be the spid.
   */
  public String getName()
  {
    return getSpid();
  }

  /**
   * Return the domain name for the controlling Domain for
   * this Rep Server.
   * @return a String reference
   */
  public String getDomainName()
  {
    Dbg.wassert( _domain != null, "Null domain attribute." );
    return _domain.getName();
  }

  /**
   * Return whether this object is controlled by RSMS. Always false
   * for this object.
   * @return false
   */
  public boolean isControlledByRSMS()
  {
    // This field is not used for RS objects
    return false;
  }

  /**
   * Return the type of this object as a String.
   * @return a String reference.
   */
  public String getType()
  {
    return this.getClass().getName();
  }


  //=========================================================
  // Public Static Methods
  //=========================================================

  /**
   * Static methods to return all RS threads.
   * @param repServerName the controlling RepServer name
   * @param domain the domain connection
   * @return a List of DomainRSThread objects.
   */
  public static List getRSThreads(String repServerName, EnvDomain domain)
  throws SQLException
  {
    Dbg.wassert( (repServerName != null) && (repServerName.length() > 0),
      "Null or empty controlling rep server name parameter." );
    Dbg.wassert( domain != null, "Null domain connection parameter." );
    ArrayList<DomainRSThread> threadList = new ArrayList<DomainRSThread>();
    RSMConnection rsConn = domain.getConnection(repServerName);
    if (rsConn != null) {
      int rsVersion = rsConn.getVersionNumber();
      // The query is chosen by the server's version number from the command table at the end of
      // this class.
      String query = _cmdBundle.getCommand(GET_THREADS,rsVersion);
      Dbg.wassert( query != null, "Unable to get query, repserver version: " + rsVersion );
      RSMResultSet rs = new RSMResultSet(rsConn);
      try {
        rs.open(query);
        // Column 1 is the spid, 2 the thread type, 3 the state and 4 the info text.
        while ( rs.getNextRow() ) {
          String spid = rs.getColumnString(1);
          if (spid != null) {
            spid = spid.trim();
          }
          //set to special spid for thread in Suspended state which do not have a real spid
          if ( (spid == null) || (spid.length() == 0)) {
            spid = SUSPENDED_SPID;
          }
          DomainRSThread rsthread = new DomainRSThread(spid,repServerName,domain);
          // The type and state setters assert non-empty values, so rows with a blank type or state
          // trip the assertion.
          rsthread.setThreadType( rs.getColumnString(2) );
          rsthread.setState( rs.getColumnString(3) );
          rsthread.setInfo( rs.getColumnString(4) );
          threadList.add(rsthread);
        } // while getNextRow()
      } // try
      finally {
        rs.close();
        rsConn.unlock();
      }
    } // if rsConn != null
    // Sorting uses compareTo, so threads come back in numeric spid order with marker spids first.
    Collections.sort(threadList);
    // An empty list, never null, is returned when no connection is available for the server.
    return threadList;
  }

  /**
   * Get a list of detailed information about the existing DIST threads
   * on a rep server.
   *
   * @param repServerName the controlling RepServer name
   * @param domain the domain connection
   * @return a List<String[]> of detail thread data, which is a list
   * where element 0 of the list is an array of column header names
   * for the thread data, and element 1... are arrays of strings with
   * the thread data for each thread.
   */
  public static List getDISTThreads(String repServerName, EnvDomain domain) 
  throws SQLException
  {
    Dbg.wassert( (repServerName != null) && (repServerName.length() > 0),
      "Null or empty controlling rep server name parameter." );
    Dbg.wassert( domain != null, "Null domain connection parameter." );
    return getThreadDetails(repServerName,domain,GET_DIST_THREADS);
  }

  /**
   * Get a list of detailed information about the existing DSI threads
   * on a rep server.
   * @param repServerName the controlling RepServer name
   * @param domain the domain connection
   * @return a List<String[]> of detail thread data, which is a list
   * where element 0 of the list is an array of column header names
   * for the thread data, and element 1... are arrays of strings with
   * the thread data for each thread.
   */
  public static List getDSIThreads(String repServerName, EnvDomain domain) 
  throws SQLException
  {
    Dbg.wassert( (repServerName != null) && (repServerName.length() > 0),
      "Null or empty controlling rep server name parameter." );
    Dbg.wassert( domain != null, "Null domain connection parameter." );
    return getThreadDetails(repServerName,domain,GET_DSI_THREADS);
  }

  /**
   * Get a list of detailed information about the existing RSI threads
   * on a rep server.
   *
   * @param repServerName the controlling RepServer name
   * @param domain the domain connection
   * @return a List<String[]> of detail thread data, which is a list
   * where element 0 of the list is an array of column header names
   * for the thread data, and element 1... are arrays of strings with
   * the thread data for each thread.
   */
  public static List getRSIThreads(String repServerName, EnvDomain domain) 
  throws SQLException
  {
    Dbg.wassert( (repServerName != null) && (repServerName.length() > 0),
      "Null or empty controlling rep server name parameter." );
    Dbg.wassert( domain != null, "Null domain connection parameter." );
    return getThreadDetails(repServerName,domain,GET_RSI_THREADS);
  }

  /**
   * Get a list of detailed information about the existing SQM threads
   * on a rep server.
   *
   * @param repServerName the controlling RepServer name
   * @param domain the domain connection
   * @return a List<String[]> of detail thread data, which is a list
   * where element 0 of the list is an array of column header names
   * for the thread data, and element 1... are arrays of strings with
   * the thread data for each thread.
   */
  public static List getSQMThreads(String repServerName, EnvDomain domain) 
  throws SQLException
  {
    Dbg.wassert( (repServerName != null) && (repServerName.length() > 0),
      "Null or empty controlling rep server name parameter." );
    Dbg.wassert( domain != null, "Null domain connection parameter." );
    return getThreadDetails(repServerName,domain,GET_SQM_THREADS);
  }

  /**
   * Get a list of detailed information about the existing SQT threads
   * on a rep server.
   *
   * @param repServerName the controlling RepServer name
   * @param domain the domain connection
   * @return a List<String[]> of detail thread data, which is a list
   * where element 0 of the list is an array of column header names
   * for the thread data, and element 1... are arrays of strings with
   * the thread data for each thread.
   */
  public static List getSQTThreads(String repServerName, EnvDomain domain) 
  throws SQLException
  {
    Dbg.wassert( (repServerName != null) && (repServerName.length() > 0),
      "Null or empty controlling rep server name parameter." );
    Dbg.wassert( domain != null, "Null domain connection parameter." );
    return getThreadDetails(repServerName,domain,GET_SQT_THREADS);
  }

  //=========================================================
  // Protected Static Methods
  //=========================================================

  /**
   * Get the detailed thread data for a given thread type.
   * @param repServerName the controlling RepServer name
   * @param domain the domain connection
   * @param commandName the thread type command name constant from command bundle.
   * @return a List<String[]> of detail thread data, which is a list
   * where element 0 of the list is an array of column header names
   * for the thread data, and element 1... are arrays of strings with
   * the thread data for each thread; null if there is no connection.
   */
  protected static List getThreadDetails(String repServerName, 
                                            EnvDomain domain,
                                            String commandName)
  throws SQLException
  {
    Dbg.wassert( (repServerName != null) && (repServerName.length() > 0),
      "Null or empty controlling rep server name parameter." );
    Dbg.wassert( (commandName != null) && (commandName.length() > 0),
      "Null or empty command constant parameter." );
    Dbg.wassert( domain != null, "Null domain connection parameter." );
    int rsVersion = 0;
    // Stays null when the domain has no connection for the server, so callers must handle a null
    // list.
    List threadList = null;
    RSMConnection rsConn = domain.getConnection(repServerName);
    if (rsConn != null) {
      rsVersion = rsConn.getVersionNumber();
      String query = _cmdBundle.getCommand(commandName,rsVersion);
      Dbg.wassert( query != null, "Unable to get query, repserver version: " + rsVersion );
      RSMResultSet rs = new RSMResultSet(rsConn);
      try {
        rs.open(query);
        threadList = loadThreadList(rs);
      } // try
      finally {
        rs.close();
        rsConn.unlock();
      }
    } // if rsConn != null
    // Sort the List in thread SPID order.
    if (threadList != null) {
      // The spid comparator has to keep the header row at element 0, since callers take the first
      // element as column headings.
      Collections.sort(threadList,new SpidComparator());
    }
    return threadList;
  }

  /**
   * Load the thread data into a List<String[]> of detail thread data, which is a list
   * where element 0 of the list is an array of column header names
   * for the thread data, and element 1... are arrays of strings with
   * the thread data for each thread.
   * @param rs a RSMResultSet to traverse.
   */
  protected static List loadThreadList(RSMResultSet rs)
  throws SQLException
  {
    Dbg.wassert( rs != null, "Null result set parameter." );
    ArrayList<String[]> threadList = new ArrayList<String[]>();
    int columnCount = rs.getColumnCount();
    ResultSetMetaData rsmd = rs.getResultSetMetaData();
    // The result set's own column count can differ from the metadata count; extra columns get
    // empty headers instead of failing on a bad metadata index.
    int columnCount2 = rsmd.getColumnCount();
    
    // Create the column header array
    String[] items = new String[columnCount];
    for (int i = 1; i <= columnCount; i++) {
        if (i > columnCount2) {
            items[i-1] = "";
        } else {
            String lbl = rsmd.getColumnLabel(i);
            items[i-1] = lbl != null ? lbl.trim() : "";
        }
    }
    // Element 0 is always the header row, even when the query returns no data rows.
    threadList.add(items);

    while ( rs.getNextRow() ) {
      items = new String[columnCount];
      for (int i = 1; i <= columnCount; i++) {
          String col = rs.getColumnString(i);
          // Null cells become empty strings, so every row array has exactly columnCount non-null
          // entries.
          items[i-1] = col != null ? col.trim() : "";
      }
      threadList.add(items);
    } // while getNextRow()

    return threadList;
  }

  //=========================================================
  // Public Instance Methods
  //=========================================================

  /**
   * Gets the spid for this thread.
   * @return a String reference.
   */
  public String getSpid()
  {
    Dbg.wassert( (_spid != null) && (_spid.length() > 0),
      "Null or empty spid attribute." );
    return _spid;
  }

  /**
   * Gets the thread type, ie. DIST, REP AGENT, etc.
   * @return a String reference.
   */
  public String getThreadType()
  {
    Dbg.wassert( (_type != null) && (_type.length() > 0),
      "Null or empty thread type attribute." );
    return _type;
  }

  /**
   * Set the thread type attribute.
   * @param type The type to set.
   */
  public void setThreadType(String type)
  {
    Dbg.wassert( (type != null) && (type.length() > 0),
      "Null or empty type parameter." );
    _type = type.trim();
  }

  /**
   * Gets the thread state, e.g. Up, Down, Suspended.
   * @return a String reference.
   */
  public String getState()
  {
    Dbg.wassert( (_state != null) && (_state.length() > 0),
      "Null or empty thread state attribute." );
    return _state;
  }

  /**
   * Set the thread state.
   * @param state The state to set.
   */
  public void setState(String state)
  {
    Dbg.wassert( (state != null) && (state.length() > 0),
      "Null or empty state parameter." );
    _state = state.trim();
  }

  /**
   * Gets the Thread Info field.
   * @return a String reference.
   */
  public String getInfo()
  {
    // Never returns null; a missing info field reads as an empty string.
    return (_info == null) ? "" : _info;
  }

  /**
   * Set the Thread Info field.
   * @param info The info to set.
   */
  public void setInfo(String info)
  {
    // A null info is stored as empty so that later reads need no null check.
    _info = (info == null) ? "" : info.trim();
  }

  /**
   * Return the thread info column converted into a component name string.
   * Some Info fields have a qualifier prefix to the component name, which
   * is trimmed off for easier mapping to a component name.
   *
   * @return a String reference.
   */
  public String getComponentName()
  {
    // Starts empty but may become null through trimInfo when the info field was never set.
    String result = "";
    // For DSI, DIST and DSI EXEC the component name is immediately after
    // the last space in the info string.
    if ( isDSI() || isDIST() || getThreadType().equalsIgnoreCase("DSI EXEC") ) {
      result = trimInfo();
    }
    // For all other types, the info is the entire component name.
    else {
      result = getInfo();
    }
    return result;
  }

  /** Is this a Rep Agent thread */ 
  public boolean isRepAgent() { return getThreadType().equalsIgnoreCase("REP AGENT"); }
  /** Is this a DIST thread */ 
  public boolean isDIST() { return getThreadType().equalsIgnoreCase("DIST"); }
  /** Is this a DSI thread */ 
  public boolean isDSI() { return getThreadType().equalsIgnoreCase("DSI"); }
  /** Is this a Route (RSI) thread */ 
  public boolean isRoute() { return getThreadType().equalsIgnoreCase("RSI"); }
  /** Is this a Queue (SQM or SQT) thread */ 
  public boolean isQueue() {
    return getThreadType().equalsIgnoreCase("SQM") ||
            getThreadType().equalsIgnoreCase("SQT") ;
  }
  /** Is this a User thread */ 
  public boolean isUser() { return getThreadType().equalsIgnoreCase("USER"); }
  /** Is this a Down/Dead thread */ 
  public boolean isDown() { return getState().equalsIgnoreCase("Down"); }
  /** Is this a Suspended thread */ 
  public boolean isSuspended() { return getState().equalsIgnoreCase("Suspended"); }

  /**
   * Return the trimmed info text following its last space.
   */
  protected String trimInfo()
  {
    // Remove all leading characters up to and including the
    // last space in the info.
    String data = _info;
    if ((data != null) && (data.length() > 0)) {
      data = data.trim();
      int spaceIndex = data.lastIndexOf(' ');
      if (spaceIndex >= 0) {
        // Substring from the space keeps it, and trim drops it; "x y.z" becomes "y.z".
        data = data.substring(spaceIndex).trim();
      }
    }
    // Returns null when the info field is null and an empty string when it is empty.
    return data;
  }

  /**
   * Gets the Replication Server associated with this
   * thread.
   * @return a String reference to the associated
   * Replication Server.
   */
  public String getRepServer()
  {
    Dbg.wassert( (_rs != null) && (_rs.length() > 0),
      "Null or empty Replication Server name attribute." );
    return _rs;
  }

  /**
   * Gets the human readable reason for this thread's state.
   * @return a String reference.
   */
  public String getReason()
  {
    String result = null;

    // Display DSI suspended and Dead/Down as reason string.
    if ( isDSI() && isSuspended() ) {
      result = BundleManager.getString("RSThreadRes","DSI_SUSPENDED",getComponentName());
    }
    else if ( isDSI() && isDown() ) {
      result = BundleManager.getString("RSThreadRes","DSI_DEAD",getComponentName());
    }
    // Display RA suspended and Dead/Down as reason string.
    else if ( isRepAgent() && isSuspended() ) {
      result = BundleManager.getString("RSThreadRes","RA_SUSPENDED",getComponentName());
    }
    else if ( isRepAgent() && isDown() ) {
      result = BundleManager.getString("RSThreadRes","RA_DEAD",getComponentName());
    }

    // Route Suspended and Dead
    else if ( isRoute() && isSuspended() ) {
      result = BundleManager.getString("RSThreadRes","ROUTE_SUSPENDED",getComponentName());
    }
    else if ( isRoute() && isDown() ) {
      result = BundleManager.getString("RSThreadRes","ROUTE_DEAD",getComponentName());
    }

    // Queue Suspended and Dead.
    else if ( isQueue() && isSuspended() ) {
      result = BundleManager.getString("RSThreadRes","QUEUE_SUSPENDED",getComponentName());
    }
    else if ( isQueue() && isDown() ) {
      result = BundleManager.getString("RSThreadRes","QUEUE_DEAD",getComponentName());
    }
    
    // Set the reason string equal to the thread info string.
    else {
      result = getInfo();
    }

    return result;
  }

  //=========================================================
  // Static fields
  //=========================================================

  /**
   * The command names and queries.
   */
  private static final String GET_THREADS = "GET_THREADS";
  private static final String GET_DIST_THREADS = "GET_DIST_THREADS";
  private static final String GET_DSI_THREADS = "GET_DSI_THREADS";
  private static final String GET_RSI_THREADS = "GET_RSI_THREADS";
  private static final String GET_SQM_THREADS = "GET_SQM_THREADS";
  private static final String GET_SQT_THREADS = "GET_SQT_THREADS";
  private static final String GET_ADV_THREADS = "GET_ADV_THREADS";

  /**
   * Each row holds a command name, the version number the query applies from, and the query text.
   */
  private final static Object[][] contents = {
    { GET_THREADS,      new Integer(1200),"admin who, no_trunc" },
    { GET_DIST_THREADS, new Integer(1200),"admin who, dist, no_trunc" },
    { GET_DSI_THREADS,  new Integer(1200),"admin who, dsi, no_trunc" },
    { GET_RSI_THREADS,  new Integer(1200),"admin who, rsi, no_trunc" },
    { GET_SQM_THREADS,  new Integer(1200),"admin who, sqm, no_trunc" },
    { GET_SQT_THREADS,  new Integer(1200),"admin who, sqt, no_trunc" },
    { GET_ADV_THREADS,  new Integer(1260),"call sp_ps()" }
  };
  private static CommandBundle _cmdBundle = new CommandBundle(contents);

}
/* ================================= END =================================== */
