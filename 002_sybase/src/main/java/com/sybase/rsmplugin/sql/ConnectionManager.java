package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Factory of RSMConnection. It manages the connections of all servers of
 * all environments and domains in the client session. During the session,
 * there is only one connection for each server of the configured environments.
 * The connection is shared by all the tools.
 *
 * @see RSMConnection
 */
public class ConnectionManager {
  private static ConnectionManager _mgr = null;

  private List _connList = null;
  Timer _fadeoutTimer;
  /**
   * Idle limit compared with getLastAccessedTime(); 15*60 = 900 seconds.
   */
  private static final int FADEOUT_LIMIT = 15*60; // in seconds
  /**
   * Sweep period in milliseconds; 5*60000 = 300000, so the first sweep runs 5 minutes after
   * creation.
   */
  private static final int FADEOUT_INTERVAL = 5*60000; // in milliseconds

  public final static String NUM_CONN_PROFILE_KEY = "MaxConnections";
  public final static int MIN_NUM_CONNECTIONS = 10;
  public final static int MAX_NUM_CONNECTIONS = 35;
  /**
   * -1 means not yet read from the profile; getMaxConnections loads it lazily once.
   */
  private static int _maxConnections = -1;

  /**
   * Return the version number of the server. It retrieves the version number
   * from the connection manager. If no connection to the server is found or
   * created, it returns -1.
   *
   * @param ca connection attributes to connect to the specific server
   *
   * @return version number of the server, e.g. 12500
   */
  public static int getVersionNumber(ConnAttributes ca) {
    Dbg.wassert(ca != null, "Null connection attributes parameter.");
    // The singleton is created lazily without synchronization.
    if(_mgr == null) { _mgr = new ConnectionManager(); }
    return _mgr.getVersionNr(ca);
  }

  /**
   * The connection manager retrieves first the existing connection from
   * memory and locks it. If it is not in the memory, it creates a new
   * connection, stores it in the memory and returns it. If no connection
   * can be created, it returns null.
   *
   * @param ca connection attributes to connect to the specific server
   *
   * @return connection to the server specified in the connection attributes
   */
  public static RSMConnection getConnection(ConnAttributes ca) {
    Dbg.wassert(ca != null, "Null connection attributes parameter.");
    if (_mgr == null) { _mgr = new ConnectionManager(); }
    RSMConnection conn = _mgr.get(ca);
    if (conn == null) {
      // Only reached when no matching connection exists; the new connection is created already
      // locked by this caller.
      conn = _mgr.add(ca, true);
    }
    return conn;
  }

  /**
   * Close the connection to the specific server and remove it
   * from the connection manager.
   *
   * @param ca connection attributes to connect to the specific server
   */
  public static void dropConnection(ConnAttributes ca) {
    Dbg.wassert(ca != null, "Null connection attributes parameter.");
    if (_mgr == null) { _mgr = new ConnectionManager(); }
    _mgr.drop(ca);
  }

  /**
   * Test whether the workspace plugin can reach to the server using
   * the specified connection attributes. The connection is not added
   * to the manager.
   *
   * @return connection to the server specified in the connection attributes
   */
  public static RSMConnection testConnection(ConnAttributes ca) {
    Dbg.wassert(ca != null, "Null connection attributes parameter.");
    if(_mgr == null) { _mgr = new ConnectionManager(); }
    // Created unlocked and never added to the list, so the caller owns and must close it.
    return _mgr.createConnection(ca, false);
  }

  /**
   * Get the maximum number of connections allowed.
   * Profile property is used to store.
   *
   * @return maximum number of connections
   */
  public static int getMaxConnections() {
    if(_maxConnections == -1) {
      _maxConnections = PluginSupport.readProfileInt(NUM_CONN_PROFILE_KEY);
      // Stored values below the minimum, including an absent value read as 0 or less, are raised
      // to 10 and written back.
      if(_maxConnections < MIN_NUM_CONNECTIONS) {
        _maxConnections = MIN_NUM_CONNECTIONS;
        setMaxConnections(_maxConnections);
      }
    }
    return _maxConnections;
  }

  /**
   * Set the maximum number of connections allowed.
   * Profile property is used to store.
   *
   * @param maxConn maximum number of connections
   */
  public static void setMaxConnections(int maxConn) {
    // Clamped to 10..35; the profile is written only when the clamped value differs from the
    // current one.
    if(maxConn < MIN_NUM_CONNECTIONS) { maxConn = MIN_NUM_CONNECTIONS; }
    else if(maxConn > MAX_NUM_CONNECTIONS) { maxConn = MAX_NUM_CONNECTIONS; }
    if(maxConn != _maxConnections) {
      _maxConnections = maxConn;
      PluginSupport.writeProfileInt(NUM_CONN_PROFILE_KEY, _maxConnections);
    }
  }

  // Only the static methods create the instance
  protected ConnectionManager() {
    // The capacity is only an initial size; add() never enforces getMaxConnections().
    _connList = Collections.synchronizedList(new ArrayList(getMaxConnections()));
    // Daemon timer, so the sweep thread does not keep the JVM alive.
    _fadeoutTimer = new Timer(true);
    // Create the timer task to remove the inactive connections.
    // Each entry is synchronized while it is checked.
    TimerTask fadeoutTask = new TimerTask() {
      public void run() {
        if (_connList != null) {
          ListIterator iter = new ArrayList(_connList).listIterator();
          while (iter.hasNext()) {
            RSMConnection conn = (RSMConnection) iter.next();
            // Holding the connection's monitor while checking keeps drop() and this sweep from
            // closing the same connection together.
            synchronized (conn) {
              // RMS connections are never faded out.
              if(!conn.getType().equals(ConnAttributes.RMS_SERVER)) {
                boolean removable = false;
                if (!conn.isConnectionOpen()) {
                  removable = true;
                } else if (!conn.isLocked() &&
                  conn.getLastAccessedTime() > FADEOUT_LIMIT) {
                  removable = true;
                }
                if (removable) {
                  conn.close();
                  // The sweep walks a snapshot copy, so removal goes through the synchronized
                  // list itself.
                  _connList.remove(conn);
                  conn.unlock();
                  Dbg.trace(24576,
                    "Connection to server '"+conn.getServerName()+
                    "' is inactive and has been dropped.");
                }
              }
            }
          }
        }
      }
    };
    // Start the faded out timer
    _fadeoutTimer.schedule(fadeoutTask, FADEOUT_INTERVAL, FADEOUT_INTERVAL);
  }

  // Allow the destruction of the manager
  protected void finalize() throws Throwable {
    _fadeoutTimer.cancel();
    try {
      // Close all the connections in the managed list
      for (ListIterator iter = _connList.listIterator(); iter.hasNext(); ) {
        RSMConnection conn = (RSMConnection) iter.next();
        conn.getConnection().close();
      }
      _connList.clear();
      _mgr = null;
    } finally {
      super.finalize();
    }
  }

  /**
   * Return version number of the specified server. If no
   * connection in manager found, try to create and add
   * the new connection to the manager. If no connection is
   * found or created, it returns -1.
   *
   * @param ca connection attributes to specify the host server instance
   *
   * @return version number of the server, e.g. 12500
   */
  protected int getVersionNr(ConnAttributes ca) {
    // -1 doubles as "not found", so a matching connection whose version is -1 also leads to a new
    // one being added.
    int version = -1;
    for (ListIterator iter = new ArrayList(_connList).listIterator(); iter.hasNext(); ) {
      RSMConnection conn = (RSMConnection) iter.next();
      if (ca.equals(conn.getAttributes())) {
        version = conn.getVersionNumber();
        break;
      }
    }
    // If no connection found and add
    if (version == -1) {
      // Added unlocked, so it is shared but no caller holds it.
      RSMConnection conn = add(ca, false);
      if (conn != null) {
        version = conn.getVersionNumber();
      }
    }
    return version;
  }

  /**
   * Get a connection from the connection manager satisfying
   * the connection requirements set in the connection
   * attributes. If a connection is found, it is locked by the
   * caller thread for exclusive usage. If no match is found, return null.
   *
   * @param ca the connection attributes that the connection must comply with
   *
   * @return compliant connection to the server; null if no match is found
   */
  protected RSMConnection get(ConnAttributes ca) {
    Dbg.trace(8192, "Get the connection to the server '"
        + ca.getServer() + "'. "
        + Thread.currentThread().getName());
    for (ListIterator iter = new ArrayList(_connList).listIterator(); iter.hasNext(); ) {
      RSMConnection conn = (RSMConnection) iter.next();
      // Matching uses ConnAttributes.equals, which ignores the password; a connection found with
      // other credentials is reused.
      if (ca.equals(conn.getAttributes())) {
        // Blocks until the connection is free, then the caller holds it; the caller must unlock it
        // when done.
        lock(conn);
        Dbg.trace(8192, "Connection to the server '"
            + ca.getServer() + "' is locked.");
        return conn;
      }
    }
    return null;
  }

  /**
   * Lock the connection by setting the lock of caller thread.
   * While another thread holds the lock, this method waits.
   *
   * @param conn connection to lock
   */
  protected void lock(RSMConnection conn) {
    // Polls every second instead of waiting for a notify; interrupts are swallowed, so waiting
    // continues.
    synchronized (conn) {
      while (conn.isLocked()) {
        Dbg.trace(24576, "Connection to the server '"
            + conn.getServerName() + "' is locked by another thread. "
            + conn.getOwningThread());
        try {
          conn.wait(1000);
        } catch (InterruptedException ex) {
        } catch (IllegalMonitorStateException ex) {
        } // Ignore
      }
      // The check and this lock are one step under the connection's monitor, so only one
      // waiter passes the loop.
      conn.lock();
    }
  }

  /**
   * Creates a connection to the server specified in the connection
   * attributes and adds it into the connection table.
   *
   * @param ca connection attributes to specify the host server instance
   * @param isLocked true if the caller wants to lock its connection
   *
   * @return connection to the server; null if none was created
   */
  protected RSMConnection add(ConnAttributes ca, boolean isLocked) {
    RSMConnection conn = null;
    conn = createConnection(ca, isLocked);
    if (conn != null) {
      _connList.add(conn);
    }
    return conn;
  }

  /**
   * Closes the connection and removes it from the connection manager.
   * Nothing is done if no connection is found.
   *
   * @param ca connection attributes specifying the connection to drop
   */
  protected void drop(ConnAttributes ca) {
    // get() locks the connection, so drop waits for any current holder to release it first.
    RSMConnection conn = get(ca);
    if(conn != null) {
      synchronized (conn) {
        conn.close();
        _connList.remove(conn);
        // Unlocked after removal so any waiter in lock() can proceed, though it then holds a
        // closed connection.
        conn.unlock();
        Dbg.trace(24576, "Connection to server '"+ca.getServer()+
          "' has been dropped.");
      }
      // If conn is an RMS make sure its linked connections get dropped
      if(conn.getType().equals(ConnAttributes.RMS_SERVER)) {
        // Connections whose controlling RMS matches are closed and removed along with the RMS
        // connection.
        for (ListIterator iter = _connList.listIterator();
          iter.hasNext(); ) {
          RSMConnection linkedConn = (RSMConnection)iter.next();
          String controlServer = linkedConn.getControllingRMS();
          if(controlServer != null &&
            controlServer.equals(conn.getServerName())) {
            lock(linkedConn);
            synchronized(conn) {
              linkedConn.close();
              iter.remove();
              linkedConn.unlock();
              Dbg.trace(24576, "Connection to server '" +
                linkedConn.getServerName() + "' has been dropped.");
            }
          }
        }
      }
    }
  }

  /**
   * Create and open new connection to the server specified in the connection
   * attributes. A failed open is logged and the connection is still returned.
   *
   * @param ca connection attributes to specify the host server instance
   * @param isLocked true if the caller wants to lock its connection
   *
   * @return connection to the server; null if the server type has no connection
   */
  protected RSMConnection createConnection(ConnAttributes ca, boolean isLocked) {
    RSMConnection conn = null;
    Dbg.trace(8192, "Create a connection to the server '"
        + ca.getServer() + "'.");
    // Exact, case sensitive match, unlike the case-insensitive check in ConnAttributes.load.
    if(ca.getType().equals(ConnAttributes.RMS_SERVER)) {
      conn = new RMSConnection(ca);
    } else if (ca.getType().equals(ConnAttributes.RS_SERVER)) {
      conn = new RSConnection((RSConnAttributes) ca);
    } else if(ca.getType().equals(ConnAttributes.ASE_SERVER)) {
      conn = new ASEConnection(ca);
    } else if(ca.getType().equals(ConnAttributes.SA_SERVER)) {
      conn = new ASAConnection(ca);
    } else if (ca.getType().equals(ConnAttributes.DC_SERVER)) {
      conn = new DCConnection(ca);
    } else if (ca.getType().equals(ConnAttributes.RA_SERVER)) {
      conn = new RAConnection(ca);
    } else if (ca.getType().equals(ConnAttributes.MRA_SERVER)) {
      conn = new MRAConnection(ca);
    } else if (!ca.getType().equals(ConnAttributes.ORACLE_SERVER) &&
               !ca.getType().equals(ConnAttributes.MICROSOFT_SERVER) &&
               !ca.getType().equals(ConnAttributes.UDB_SERVER) &&
               !ca.getType().equals(ConnAttributes.INFORMIX_SERVER)) {
      Dbg.wassert(false, "Invalid server type parameter.");
    }
    if (conn == null) {
      return null;
    }
    // The lock is taken before open() so no other caller can take the connection while it is
    // opening.
    if(isLocked) {
      conn.lock();
    }
    try {
      // A failed open is logged, not thrown; the returned connection may be unopened and add()
      // still stores it.
      conn.open();
    } catch (SQLException ex) {
      PluginSupport.LogErrorMessage(
          MessageText.formatExceptionMessage(ex),
          MessageText.formatSQLExceptionDetails(ex));
    }
    return conn;
  }
}
