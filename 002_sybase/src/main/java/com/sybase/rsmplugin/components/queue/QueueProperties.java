package com.sybase.rsmplugin.components.queue;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.ReasonListDlg;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.text.NumberFormat;

import javax.swing.JPanel;

/**
 * A set of property pages for a queue.
 *
 */
public class QueueProperties
    extends BaseProperties
{
  /**
   * Constructor for a configured QueueProperties object.
   */
  public QueueProperties(RSQueue so, BaseItem item, SCDialogSupport2 support)
    throws SQLException
  {
    super(support);
    Dbg.wassert(so != null, "Null semantic Queue parameter.");
    _so = so; // Set parent object.
    Dbg.wassert(item != null, "Null parent BaseItem parameter.");
    _item = item; // Set parent item.
    // Status is loaded before any page is built, because the General page reads the state, reason
    // and reason list from the queue.
    _so.loadStatus(); // Initialize status info for dialog
  }

  /**
   * Gets the owner queue of this properties dialog.
   */
  public RSQueue getQueue()
  {
    return _so;
  }

  /**
   * Gets the dialog's title.
   */
  public String getTitle()
  {
    return BundleManager.getString("QueueRes", // NOI18N
                                   "PROPERTIES_TITLE", // NOI18N
                                   getQueue().getName());
  }

  /**
   * Returns the page controllers that should be added to the dialog.
   * The returned array should be non-null.
   */
  public SCPageController[] getPageControllers()
  {
    // Pages are built once and cached. Later calls return the same array even if the queue's SQT
    // data has since appeared or disappeared.
    if (_pages == null)
    {
      // Route queues only ever get the General and Stat pages; the SQT data is not queried for
      // them.
      if (getQueue().isRoute())
        _pages = new SCPageController[] { new GeneralPage(this),
                                          new StatPage(this) }; // NOI18N
      else // Not a Route
      {
        // Get master path info: DIST SQT & DSI SQT.
        String[] dist_sqt_data = null;
        String[] dsi_sqt_data  = null;
        // If either call throws, the exception is swallowed. Data already fetched is kept, and
        // anything not fetched stays null, so its page is left out.
        try
        {
          dist_sqt_data = getQueue().getDistSQTData();
          dsi_sqt_data  = getQueue().getDSISQTData();
        }
        catch (SQLException sqle) {}
        // The pages built depend on which SQT data exists. Any combination of the Distributor and
        // DSI pages can appear after the General and Stat pages.
        if (dist_sqt_data != null && dsi_sqt_data != null)
          _pages = new SCPageController[] { new GeneralPage(this),
                                            new StatPage(this),
                                            new DistributorPage(this),
                                            new DSIPage(this) }; // NOI18N
        else if (dist_sqt_data != null)
          _pages = new SCPageController[] { new GeneralPage(this),
                                            new StatPage(this),
                                            new DistributorPage(this) }; // NOI18N
        else if (dsi_sqt_data != null)
          _pages = new SCPageController[] { new GeneralPage(this),
                                            new StatPage(this),
                                            new DSIPage(this) }; // NOI18N
        else
          _pages = new SCPageController[] { new GeneralPage(this),
                                            new StatPage(this) }; // NOI18N
      }
    }

    return _pages;
  }

  /**
   * Gets the parent model item associated with this property sheet.  May be
   * null if the item property sheet does not have an associated model item.
   */
  public BaseItem getItem()
  {
    return _item;
  }


  /**
   * Performs OnOk processing after the user clicks the OK button.
   * This QueueProperties class works with information returned using the
   * getQueue() method.
   * 
   * @return the base result if nothing changed or the changed setting was
   *         saved, false otherwise.
   */
  public boolean onOk()
  {
    // Check whether the skip field has changed via GeneralPage page.
    if (_skip_wide_msg != getQueue().getLargeMsg())
    {
      try
      {
        getQueue().alter(_skip_wide_msg);
        // The parent item is refreshed so the tree reflects the altered queue.
        getItem().getParent().refresh();
        return super.onOk();
      }
      catch (SQLException sqle)
      {
        PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                                MessageText.formatSQLExceptionDetails(sqle)); 
        // After a failure the error has already been shown and the dialog stays open.
        return false;
      }
    }
    // This is reached when nothing changed, so only the base OK processing runs.
    return super.onOk();
  }

  /**
   * Performs OnApply processing after the user clicks the Apply button.
   */
  public void onApply()
  {
    // Check whether the skip field has changed via GeneralPage page.
    if (_skip_wide_msg != getQueue().getLargeMsg())
    {
      try
      {
        // Apply the large message change now.
        getQueue().alter(_skip_wide_msg);
        // The base apply runs only after a successful alter. On failure the error is shown and the
        // dialog stays usable.
        super.onApply();
      }
      catch (SQLException sqle)
      {
        // Apply failed. Allow the user to continue.
        PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                                MessageText.formatSQLExceptionDetails(sqle)); 
      }
    }
  }

  /**
   * Formats string as decimal number.
   * 
   * @param s string to be formatted.
   * @return formatted String (if not a number, return the string back).
   */
  protected String format(String s)
  {
    NumberFormat nf = NumberFormat.getInstance();
    String ret = null;
    try
    {
      // Integer.parseInt limits formatting to int-range values; larger counters are shown raw,
      // without grouping.
      ret = nf.format(Integer.parseInt(s));
    }
    catch (NumberFormatException nfe)
    {
      ret = s;
    }
    
    return ret;
  }
  
  /**
   * Parses the 1st open, closed, or read transaction and sets the
   * queue property fields in the given panel
   * 
   * @param firstTranData comma separated "key:value" tokens for state,
   *        number of commands and transaction address.
   * @param panel the queue SQT panel.
   */
  protected void setFirstTranFields(String firstTranData, QPropSQTPanel panel)
  {
    int idx;
    String temp = null;

    // Clear all three fields first so a refresh with empty, null or short data leaves no stale
    // values from the previous load.
    panel.fld_status.setText("");  // NOI18N
    panel.fld_num_cmds.setText(""); // NOI18N
    panel.fld_address.setText(""); // NOI18N
    
    if (firstTranData != null && firstTranData.length() > 0)
    {
      // The expected input is like "state:O,cmds:12,addr:1234". Each token is optional, and a
      // token is used only if it has a colon followed by at least one character.
      String[] tokens = firstTranData.split(",");   // NOI18N
      
      // first token is open, closed, read: state.
      if (tokens.length > 0 && tokens[0] != null &&
          ( (idx = tokens[0].indexOf(':')) >= 0 &&  // NOI18N
            idx < tokens[0].length()-1))
      {
        // Only the text after the first colon is used. Unknown state codes are shown as-is rather
        // than left blank.
        temp = tokens[0].substring(idx+1);
        if (temp.equalsIgnoreCase("O"))  // NOI18N
          panel.fld_status.setText(BundleManager.getString("QueueRes", // NOI18N
                                   "Q_PROP_1ST_TRAN_OPEN")); // NOI18N
        else if (temp.equalsIgnoreCase("C")) // NOI18N
          panel.fld_status.setText(BundleManager.getString("QueueRes", // NOI18N
                                   "Q_PROP_1ST_TRAN_CLOSED")); // NOI18N
        else if (temp.equalsIgnoreCase("R")) // NOI18N
          panel.fld_status.setText(BundleManager.getString("QueueRes", // NOI18N
                                   "Q_PROP_1ST_TRAN_READ")); // NOI18N
        else if (temp.equalsIgnoreCase("D")) // NOI18N
          panel.fld_status.setText(BundleManager.getString("QueueRes", // NOI18N
                                   "Q_PROP_1ST_TRAN_DELETED")); // NOI18N
        else
          panel.fld_status.setText(temp);
      }
      
      // second token is number of commands in transaction.
      if (tokens.length > 1 && tokens[1] != null &&
          ( (idx = tokens[1].indexOf(':')) >= 0 &&     // NOI18N
            idx < tokens[1].length()-1))
      {
        panel.fld_num_cmds.setText(tokens[1].substring(idx+1));
      }
      
      // third token is transaction identifier.
      if (tokens.length > 2 && tokens[2] != null &&
          ( (idx = tokens[2].indexOf(':')) >= 0 &&   // NOI18N
            idx < tokens[2].length()-1))
      {
        panel.fld_address.setText(tokens[2].substring(idx+1));
      }
    }
  }
  
  /**
   * GeneralPage.
   */
  class GeneralPage
    extends BasePropertyPage
    implements ActionListener
  {
    public GeneralPage(BaseProperties props)
    {
      super(props,
            BundleManager.getString("QueueRes", "GENERAL_PAGE_TAG")); // NOI18N
    }

    // Typed page.
    private QPropGeneralPanel _goPage = new QPropGeneralPanel();

    public void onInitDialog()
    {
      // Info fields.
      _goPage.fld_name.setText(getQueue().getName());
      _goPage.fld_object.setText(getQueue().getOwningObject());
      _goPage.fld_id.setText(getQueue().getQueueID());
      _goPage.fld_state.setText(getQueue().getStateString());
      _goPage.fld_reason.setText(getQueue().getReason());
      // Scroll the reason text back to its start so long reasons show their beginning.
      _goPage.fld_reason.setCaretPosition(0);
      // Disable reasons button if only one (or less) reason(s).
      _goPage.btn_more.setEnabled(getQueue().getReasons().size() > 1);

      if (getQueue().isRoute())
        _goPage.lbl_object.setText(
            BundleManager.getString("QueueRes", "Q_PROP_ROUTE")); // NOI18N

      // Fill in Large Message setting.
      _skip_wide_msg = getQueue().getLargeMsg();
      _goPage.chk_skip.setSelected(_skip_wide_msg);
      
      // Disable the skip large message checkbox if the RS version is below
      // 1250 or the site version is above 1210.
      RepServer rs = PluginSupport.getSemanticFactory(getQueue()
                                      .getDomainName()).getRepServer(
                                      getQueue().getControllingRS());
      // The checkbox is editable only when the controlling server is at least 1250 and the site
      // version is at most 1210. If the properties cannot be loaded, it is disabled.
      try
      {
        rs.loadProperties();
        _goPage.chk_skip.setEnabled( (rs.getVersionNumber() >= 1250) &&
                                     (rs.getSiteVersion() <= 1210));
      }
      catch (SQLException sqle)
      {
        PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                                MessageText.formatSQLExceptionDetails(sqle));
        _goPage.chk_skip.setEnabled(false);
      }

      // Events.
      _goPage.btn_more.addActionListener(this);
      
      loadRecoveryData();
    }
    
    /**
     * Load recovery data.
     */
    protected void loadRecoveryData()
    {
      String[] data = null;
      try
      {
        // Element 11 of the SQM data holds "interval:oldest segment". Without a colon, both fields
        // are left empty.
        if ( (data = getQueue().getSQMData()) != null &&
            data.length > 11)
        {
          String src = data[11];
          int i_sep = src.indexOf(':');
          if (i_sep >= 0)
          {
            // For "60:12", the interval is "60" and the oldest segment is "12". Only the first
            // colon splits the value.
            String interv = src.substring(0, i_sep);
            String oldest = src.substring(i_sep + 1);
            _goPage.fld_interval.setText(interv);
            _goPage.fld_oldest_segment.setText(oldest);
          }
        }
      }
      catch (SQLException sqle)
      {
        PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                                MessageText.formatSQLExceptionDetails(sqle));
      }
    }

    /**
     * Persist values from fields and/or controls back into any associated data
     * objects. This method is called when either the OK or Apply button is
     * clicked.
     * 
     * @return true if all validation and updating of data objects was 
     *         successful.
     */
    public boolean onOk()
    {
      // This only records the choice; the outer QueueProperties.onOk or onApply performs the
      // actual alter.
      _skip_wide_msg = _goPage.chk_skip.isSelected();
      return true; 
    }

    ////////////////////
    // Base Overrides //
    ////////////////////
    /**
     * Returns the SwingComponent (JPanel) that appears on the property page.
     * 
     * @return the page's panel.
     */
    public JPanel getJPanel()
    {
      return _goPage;
    }

    /**
     * Allows the page controller to free up resources that it is no longer
     * using. This is called when the page controller is removed from the
     * property dialog that uses this page controller.
     */
    public void releaseResources()
    {
      _goPage.releaseResources();
      // The panel reference is dropped after release. Later calls that touch _goPage on this page
      // would fail.
      _goPage = null;
      super.releaseResources();
    }

    ////////////////////
    // Action Methods //
    ////////////////////
    /**
     * Invoked when an action occurs.
     * 
     * @param ev The event object describing the action that occurred.
     */
    public void actionPerformed(ActionEvent ev)
    {
      if (ev.getSource() == _goPage.btn_more)
      {
        // The reason list is read again here, so the dialog shows the queue's current reasons.
        ReasonListDlg dlg = new ReasonListDlg(
          PluginSupport.getDialogSupport(getDialogSupport().getJDialog()),
          getQueue().getReasons(), getQueue().getName());
        dlg.showDialog();
      }
    }
  };
  
  /**
   * Queue statistics page.
   */
  class StatPage
    extends BasePropertyPage
    implements ActionListener
  {
    public StatPage(BaseProperties props)
    {
      super(props,
            BundleManager.getString("QueueRes", "Q_PROP_STAT_PAGE_TAG")); // NOI18N
    }

    // Typed page.
    private QPropStatPanel _goPage = new QPropStatPanel();

    /**
     * Self-populate.
     */
    public void onInitDialog()
    {
      load();

      // Events
      _goPage.btn_refresh.addActionListener(this);
    }
    
    /**
     * Populates component with fresh data.
     */
    protected void load()
    {
      String[] data = null;
      try
      {
        // At least 17 elements are required because indexes 3 to 16 are read. With fewer, the
        // fields keep their previous text.
        if ( (data = getQueue().getSQMData()) != null &&
            data.length > 16)
        {
          _goPage.fld_duplicates.setText(format(data[3]));
          _goPage.fld_msg_written.setText(format(data[4]));
          _goPage.fld_msg_read.setText(format(data[5]));
          _goPage.fld_bytes_written.setText(format(data[6]));
          _goPage.fld_blocks_written.setText(format(data[7]));
          _goPage.fld_blocks_filled.setText(format(data[8]));
          _goPage.fld_blocks_read.setText(format(data[9]));
          _goPage.fld_cache_hits.setText(format(data[10]));
          // Data[11] belongs to the recovery data on the general page.
          _goPage.fld_first_block.setText(data[12]);
          _goPage.fld_last_block.setText(data[13]);
          _goPage.fld_next_block.setText(data[14]);
          _goPage.fld_readers.setText(format(data[15]));
          _goPage.fld_truncations.setText(format(data[16]));
        }
      }
      catch (SQLException sqle)
      {
        PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                                MessageText.formatSQLExceptionDetails(sqle));
      }
    } // load()

    ////////////////////
    // Base Overrides //
    ////////////////////
    /**
     * Returns the SwingComponent (JPanel) that appears on the property page.
     * 
     * @return the page's panel.
     */
    public JPanel getJPanel()
    {
      return _goPage;
    }

    /**
     * Allows the page controller to free up resources that it is no longer
     * using. This is called when the page controller is removed from the
     * property dialog that uses this page controller.
     */
    public void releaseResources()
    {
      _goPage.releaseResources();
      _goPage = null;
      super.releaseResources();
    }

    ////////////////////
    // Action Methods //
    ////////////////////
    /**
     * Invoked when an action occurs.
     * 
     * @param ev The event object describing the action that occurred.
     */
    public void actionPerformed(ActionEvent ev)
    {
      if (ev.getSource() == _goPage.btn_refresh)
        load();
    } // actionPerformed()
  }; // StatPage
  
  /**
   * DistributorPage.
   */
  class DistributorPage
    extends BasePropertyPage
    implements ActionListener
  {
    public DistributorPage(BaseProperties props)
    {
      super(props,
            BundleManager.getString("QueueRes", "Q_PROP_DIST_PAGE_TAG")); // NOI18N
    }

    // Typed page.
    private QPropSQTPanel _goPage = new QPropSQTPanel();

    /**
     * Self-populate.
     */
    public void onInitDialog()
    {
      load();

      // Events
      _goPage.btn_refresh.addActionListener(this);
    }
    
    /**
     * Populates component with fresh data.
     */
    protected void load()
    {
      String[] data = null;
      try
      {
        // At least 15 elements are required. When the data is missing or short, the state field
        // shows the missing-thread message and the other fields keep their previous text.
        if ( (data = getQueue().getDistSQTData()) != null &&
            data.length > 14)
        {
          _goPage.fld_state.setText(data[1]);
          _goPage.fld_closed_trans.setText(format(data[3]));
          _goPage.fld_read_trans.setText(format(data[4]));
          _goPage.fld_open_trans.setText(format(data[5]));
          _goPage.fld_total_trans.setText(format(data[6]));
          _goPage.fld_removed_trans.setText(format(data[7]));
          // Element 11 is the parsed count and element 10 is the first-transaction string; the
          // element order is not sequential.
          _goPage.fld_parsed_trans.setText(format(data[11]));
          setFirstTranFields(data[10], _goPage);
        }
        else
          _goPage.fld_state.setText(
                  BundleManager.getString("QueueRes", // NOI18N
                                          "Q_PROP_MISSING_THREAD_STATE")); // NOI18N
      }
      catch (SQLException sqle)
      {
        PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                                MessageText.formatSQLExceptionDetails(sqle));
      }
    } // load()

    ////////////////////
    // Base Overrides //
    ////////////////////
    /**
     * Returns the SwingComponent (JPanel) that appears on the property page.
     * 
     * @return the page's panel.
     */
    public JPanel getJPanel()
    {
      return _goPage;
    }

    /**
     * Allows the page controller to free up resources that it is no longer
     * using. This is called when the page controller is removed from the
     * property dialog that uses this page controller.
     */
    public void releaseResources()
    {
      _goPage.releaseResources();
      _goPage = null;
      super.releaseResources();
    }

    ////////////////////
    // Action Methods //
    ////////////////////
    /**
     * Invoked when an action occurs.
     * 
     * @param ev The event object describing the action that occurred.
     */
    public void actionPerformed(ActionEvent ev)
    {
      if (ev.getSource() == _goPage.btn_refresh)
        load();
    } // actionPerformed()
  }; // DistributorPage
  
  /**
   * DSI SQT page.
   */
  class DSIPage
    extends BasePropertyPage
    implements ActionListener
  {
    public DSIPage(BaseProperties props)
    {
      super(props,
            BundleManager.getString("QueueRes", "Q_PROP_DSI_PAGE_TAG")); // NOI18N
    }

    // Typed page.
    private QPropSQTPanel _goPage = new QPropSQTPanel();

    /**
     * Self-populate.
     */
    public void onInitDialog()
    {
      load();

      // Events
      _goPage.btn_refresh.addActionListener(this);
    }
    
    /**
     * Populates component with fresh data.
     */
    protected void load()
    {
      String[] data = null;
      try
      {
        // The DSI SQT rows have the same layout as the distributor SQT rows, so the same indexes
        // and the same length check apply.
        if ( (data = getQueue().getDSISQTData()) != null &&
            data.length > 14)
        {
          _goPage.fld_state.setText(data[1]);
          _goPage.fld_closed_trans.setText(format(data[3]));
          _goPage.fld_read_trans.setText(format(data[4]));
          _goPage.fld_open_trans.setText(format(data[5]));
          _goPage.fld_total_trans.setText(format(data[6]));
          _goPage.fld_removed_trans.setText(format(data[7]));
          _goPage.fld_parsed_trans.setText(format(data[11]));
          setFirstTranFields(data[10], _goPage);
        }
        else
          _goPage.fld_state.setText(
                  BundleManager.getString("QueueRes", // NOI18N
                                          "Q_PROP_MISSING_THREAD_STATE")); // NOI18N
      }
      catch (SQLException sqle)
      {
        PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                                MessageText.formatSQLExceptionDetails(sqle));
      }
    } // load()

    ////////////////////
    // Base Overrides //
    ////////////////////
    /**
     * Returns the SwingComponent (JPanel) that appears on the property page.
     * 
     * @return the page's panel.
     */
    public JPanel getJPanel()
    {
      return _goPage;
    }

    /**
     * Allows the page controller to free up resources that it is no longer
     * using. This is called when the page controller is removed from the
     * property dialog that uses this page controller.
     */
    public void releaseResources()
    {
      _goPage.releaseResources();
      _goPage = null;
      super.releaseResources();
    }

    ////////////////////
    // Action Methods //
    ////////////////////
    /**
     * Invoked when an action occurs.
     * 
     * @param ev The event object describing the action that occurred.
     */
    public void actionPerformed(ActionEvent ev)
    {
      if (ev.getSource() == _goPage.btn_refresh)
        load();
    } // actionPerformed()
  }; // DSIPage
  
  protected RSQueue _so;
  protected BaseItem _item;
  protected SCPageController[] _pages = null;

  /**
   * Saves large message flag across OK action.
   */
  boolean _skip_wide_msg;
}
