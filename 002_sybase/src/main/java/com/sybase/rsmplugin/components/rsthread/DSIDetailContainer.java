package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.SemanticFactory;

import java.sql.SQLException;
import java.util.List;

/**
 * This class is a Detail container for RS DSI threads.
 *
 */
public class DSIDetailContainer extends RSThreadDetailContainer {

  //=========================================================
  // Constants
  //=========================================================

  private static final String CLASS_ID = "rsthread.DSIDetailContainer";

  /**
   * Create the DSIDetailContainer.
   * @param domainName the domain name
   * @param repServerName the replication server name
   * @param containerName the container name
   * @param parent the parent for this container
   */
  public DSIDetailContainer(String domainName, String repServerName, 
                              String containerName, BaseContainer parent)
  {
    // All state is held by the shared thread detail container; this subclass only chooses the
    // query and the item type.
    super(domainName,repServerName,containerName,parent);
  }

  //=========================================================
  // Public Instance Methods
  //=========================================================

  /** Return the pkg and class identifier. */
  public String getPkgAndClass() { return CLASS_ID; }

  /**
   * Return a List of detail data on the DSI threads.
   * The first object contains an ordered list of column headings for
   * the following objects with row data, which will be formatted into
   * a table view for the GUI.
   * @return a List object or null.
   */
  public List getDetailItemList()
  throws SQLException
  {
    // The factory is looked up per call by domain name, so each refresh issues a fresh query
    // against the Rep Server rather than reusing earlier results.
    SemanticFactory sf = PluginSupport.getSemanticFactory(getDomainName());
    // Get thread details from the Rep Server
    return sf.getDSIThreads(getRepServer());
  }

  //=========================================================
  // Protected Instance Methods
  //=========================================================

  /**
   * Create the detail item.
   */
  protected RSThreadDetailItem createItem(String[] columnData,
                                          String domainName,
                                          String repServer,
                                          BaseContainer parent) {
    // Each row of the detail list becomes a DSIDetailItem, so the related-item lookup for these
    // rows uses the DSI parsing of column 2.
    return new DSIDetailItem(columnData,domainName,repServer,parent);
  }
}
/* ================================= END =================================== */
