/*
 * Represents the subscriptions folder under one table or stored procedure in the tree. Opening the
 * folder adds an "add subscription" item, followed by one item for each subscription that the
 * domain's semantic factory returns for this replicate object. Both the creation menu command and
 * the add item launch a SubWizard, or bring forward one that is already open. When a logical data
 * server name was given, the logical data server and database replace the physical ones in the
 * query and in the wizard.
 */
package com.sybase.rsmplugin.components.subscription;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseAddItem;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseFolder;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.ListIterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Contains subscriptions folder for a table in tree.
 */
public class SubFolder extends BaseFolder implements RMContainer {

  /**
   * Command id carried by the creation menu item and matched in onCommand.
   */
  public final static int CMD_ADD_SUB = 3000;

  private static final String CLASS_ID = "subscription.SubFolder";

  private String            _ds;
  private String            _db;
  private String			  _owner;
  private String            _obj;
  private String            _name;
  private boolean			  _isTable;
  /**
   * Null unless a logical connection was supplied; isLogicalConnection tests only _lds.
   */
  private String			  _lds = null;
  private String			  _ldb = null;
  private String            _rs;  
  
  private String            _domainName;
  private DefaultSCMenu     _creationMenu = null;

  /**
   * SubFolder Constructor
   * 
   * @param domainName
   *            The domain name
   * @param parent
   *            The container containing Table
   * @param rs
   *            repserver name
   * @param ds
   *            data server name
   * @param db
   *            database name
   * @param lds
   * 	    logical data server name
   * @param ldb 
   *      logical database name
   * @param owner
   * 		owner
   * @param obj
   *            object name
   * @param isTable
   * 		  true: table, false: stored procedure
   * 			
   */
  public SubFolder(String domainName, BaseContainer parent, String rs, String ds,
      String db, String lds, String ldb, String owner, String obj, boolean isTable) {
    // Owner, logical data server and logical database are not checked here, so they may be null.
    super(parent);
    Dbg.wassert(
        ((ds != null) && (ds.length() > 0)),
        "Null or empty DS parameter.");
    Dbg.wassert(
        ((db != null) && (db.length() > 0)),
        "Null or empty DB parameter.");
    Dbg.wassert(
        ((rs != null) && (rs.length() > 0)),
        "Null or empty rs parameter.");
    Dbg.wassert(
        ((obj != null) && (obj.length() > 0)),
        "Null or empty table parameter.");
    Dbg.wassert(
        ((domainName != null) && (domainName.length() > 0)),
        "Null or empty domain name parameter.");

    // The folder's display name is a fixed resource string, not the object name.
    _name = BundleManager.getString("SubRes", "COL_FOLDER_NAME");
    _domainName = domainName;
    _ds = ds;
    _db = db;
    _lds = lds;
    _ldb = ldb;
    _rs = rs;
    _owner = owner;
    _obj = obj;
    _isTable = isTable;
  }

  /** From SCObject2 */
  public String getName() {
    Dbg.wassert(((_name != null) &&
        (_name.length() > 0)), "Null or empty name parameter.");

    return _name;
  }

  /** From SCObject2 */
  public String getPkgAndClass() {
    return CLASS_ID;
  }
  
  protected boolean isLogicalConnection() {
	  // Only _lds decides; when it is set, _ldb is used as the database even if it is null.
	  if (_lds != null)
		  return true;
	  else
		  return false;
  }

  // From SCController2
  public SCMenu getCreationMenu() {
    // Built on the first request and reused afterwards, so the menu holds a single item.
    if (_creationMenu == null) {
      _creationMenu = new DefaultSCMenu();

      String      name    = BundleManager.getString("SubRes", "MENU_ADD_SUB");
      String      desc    = BundleManager.getString("SubRes",
                                "MENU_HINT_ADD_SUB");
      char        mnem    = BundleManager.getMnemonic(
                                "SubRes", "MENU_MNEM_ADD_SUB");
      ImageIcon   smallim = new ImageIcon(RSMImages.getTableSub());
      MenuItem    item    = new MenuItem(CMD_ADD_SUB, name,
                                desc, mnem, smallim);

      _creationMenu.addItem(item);
    }

    return _creationMenu;
  }

  /** From SCController2 */
  public void onCommand(JFrame container, int cmdID, Enumeration selectedItems,
      int scopeID) {

    switch (cmdID) {
      case CMD_ADD_SUB:
        // Only one SubWizard is kept at a time; a non-null result means one is already open.
        BaseController dialog = PluginSupport.getDialog(SubWizard.class);

        // If there is an instance, bring it to the user's attention.
        if (dialog != null) {
          dialog.requestFocus();
        } else {
            // Example: with _lds "LDS1" and _ldb "LDB1", the wizard receives those two names
            // instead of _ds and _db.
            String ds = (isLogicalConnection() ? _lds : _ds);
        	String db = (isLogicalConnection() ? _ldb : _db);
          new SubWizard(_rs, ds, db, _owner, _obj, _isTable, 
              getParent(), PluginSupport.getDialogSupport(container), 
              _domainName).showDialog();
        }
        // Other command ids fall through the switch and do nothing.
        break;
    }
  }

  // From SCOpenableItem2
  public void open(int hints) {
    // The flag makes the folder fill in its children only once; it is set before the query runs,
    // so a failed query is not retried on a later open.
    if (!_isOpened) {
      _isOpened = true;

      // Added before the query, so the add item appears even when fetching the subscriptions
      // fails.
      addItem(new AddSubItem(this));

      SemanticFactory        realFctry = PluginSupport.getSemanticFactory(_domainName);

      try {
      	String ds = (isLogicalConnection() ? _lds : _ds);
      	String db = (isLogicalConnection() ? _ldb : _db);
        // The query is keyed on the replicate side: repserver, data server, database, owner and
        // object, with the data server and database chosen as above.
        ListIterator        itr           = realFctry.getSubsAtReplicate(_rs, ds, 
        		db, _owner, _obj).listIterator();
        
        
        // add the subscriptions at the replicate

        while (itr.hasNext()) {
          Subscription   sub   = (Subscription) itr.next();
          addItem(new SubItem(sub, this));
        }
        
      } catch (SQLException e) {
        PluginSupport.showError(MessageText.formatExceptionMessage(e),
            MessageText.formatSQLExceptionDetails(e));
      }
    }
  }

  /** Implement for BaseFolder. */
  protected String[] getHeadings() {
    // Four column headings for the folder's list view: name, status, rep server and replication
    // definition.
    String[] headings = { 
      BundleManager.getString("SubRes", "COL_HEADER_NAME"),
      BundleManager.getString("SubRes", "COL_HEADER_STATUS"),
      BundleManager.getString("SubRes", "COL_HEADER_REP_SERVER"),
      BundleManager.getString("SubRes", "COL_HEADER_REP_DEF") };

    return headings;
  }

  /**
   * 'Add Subscription...' item for the subscriptions folder.
   */
  class AddSubItem extends BaseAddItem {

    /**
     * AddSubItem constructor.
     * 
     * @param parent
     *            the parent container of this item
     */
    public AddSubItem(BaseContainer parent) {
      super(parent, BundleManager.getString("SubRes",
          "ADD_SUB_ITEM"), RSMImages.getAddTableSub());
    }

    /** From BaseAddItem */
    public void displayWizard(JFrame frame) {
      // Same single-instance check and logical-name choice as onCommand, but the dialog support
      // comes from the frame that BaseAddItem passes in.
      BaseController dialog = PluginSupport.getDialog(SubWizard.class);
      
       // If there is an instance, bring it to the user's attention.
      if (dialog != null) {
        dialog.requestFocus();
      } else {	  
      	String ds = (isLogicalConnection() ? _lds : _ds);
      	String db = (isLogicalConnection() ? _ldb : _db);
        new SubWizard(_rs, ds, db, _owner, _obj, _isTable, 
            getParent(), PluginSupport.getDialogSupport(frame), 
            _domainName).showDialog();
      }
    }
  }
}
