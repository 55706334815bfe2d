package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.connection.ConnectionItem;
import com.sybase.rsmplugin.components.connection.PhyConnection;

/**
 * This class implements the RMItem interface for RS DIST threads as
 * a Detail item in the Thread View
 */
public class DISTDetailItem
  extends RSThreadDetailItem
  implements RMItem
{
  //=========================================================
  // Constants
  //=========================================================
  private static final String CLASS_ID = "rsthread.DISTDetailItem";

  //=========================================================
  // Constructors
  //=========================================================

  /**
   * Create the DISTDetailItem.
   * @param columnData Array of String objects which are the
   * column data for this item.
   * @param domainName The domain name.
   * @param repServerName The replication server for the thread.
   * @param parentItem the parent item for this item.
   */
  public DISTDetailItem(String[] columnData, String domainName,
                          String repServerName,
                          BaseContainer parentItem)
  {
    super(columnData, domainName, repServerName, parentItem);
  }

  /** Return the pkg and class identifier. */
  public String getPkgAndClass()
  {
    return CLASS_ID;
  }

  //=========================================================
  // Protected Instance Methods
  //=========================================================

  /**
   * Create a destination related object for this DIST item.
   * The destination is taken from the text after the last space
   * in column 2, in the form server.db.
   *
   * @return a ConnectionItem reference for the destination Connection,
   * or null if the destination cannot be identified.
   */
  protected RMItem createRelatedItem()
  {
    ConnectionItem destItem = null;
    
    // Get a semantic factory for the domain
    SemanticFactory sf = PluginSupport.getSemanticFactory(getDomainName());

    // Get the destination database string from column 2.
    String destString = getColumns()[2];
    // A null or empty column 2 yields no related item, and the method returns null.
    if ( (destString != null) && (destString.length() > 0) ) {
      String data = destString.trim();
      
        // Remove everything up to the last space
        int spaceIndex = data.lastIndexOf(' ');
        if (spaceIndex >= 0) {
          // Substring from the space itself keeps a leading space, which trim removes; "to a.b"
          // becomes "a.b", and text with no space is used whole.
          data = data.substring(spaceIndex).trim();
        }

      // Extract server and DB from string <servername>.<dbname>
      // Only the first dot is the separator between the server and the db.
      int indexDot = data.indexOf('.');
      // indexDot > 0 rejects a missing dot (-1) and a leading dot, so the server name is never
      // empty; the upper bound always holds for a found index.
      if (indexDot > 0 && indexDot < data.length()) {
        String serverName = data.substring(0, indexDot);
        // Everything after the first dot is the db name, so "srv.db.x" gives server "srv" and db
        // "db.x"; a trailing dot leaves an empty db name and no item is made.
        String dbName = data.substring(indexDot + 1, data.length());
        if( (serverName.length() > 0) && (dbName.length() > 0) ) {
          // Get a physical connection from the Rep Server
          PhyConnection destCon = sf.getPhyConnection(getRepServer(),
                                                      serverName, dbName);
          // Create the writer connection related object
          destItem = new ConnectionItem(destCon, getParent());
        }
      }
    }

    return destItem;
  }

}
/* ================================= END =================================== */
