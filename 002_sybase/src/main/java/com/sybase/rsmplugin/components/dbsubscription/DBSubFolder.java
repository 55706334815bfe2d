package com.sybase.rsmplugin.components.dbsubscription;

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
import java.util.List;
import java.util.ListIterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Folder representing database subscriptions.
 */
public class DBSubFolder extends BaseFolder implements RMContainer {
    /** Command id for wizard */
    public static final int CMD_ADD_DBSUB = 3000;

    /** Package and class id returned by getPkgAndClass. */
    private static final String CLASS_ID = "dbsubscription.DBSubFolder";

    /** Name of folder. Comes from resources. */
    private String _name;

    /** Data server for passing to the wizard and child items */
    private String _ds;

    /** Database name for passing to the wizard and child items */
    private String _db;

    /** Replication Server name for passing to the wizard and child items */
    private String _rs;

    /** Domain name used to look up the semantic factory */
    private String _domainName;

    /** Menu items */
    private DefaultSCMenu _creationMenu = null;

    /** Constructor. */
    public DBSubFolder(String domainName, BaseContainer parent, String ds, String db, String rs) {
        // The parent goes to the base class first; the checks below only warn and do not stop
        // construction on null or empty input.
        super(parent);
        Dbg.wassert((ds != null && ds.length() > 0), "Null or empty DS parameter.");
        Dbg.wassert((db != null && db.length() > 0), "Null or empty DB parameter.");
        Dbg.wassert((rs != null && rs.length() > 0), "Null or empty rs parameter.");
        Dbg.wassert((domainName != null && domainName.length() > 0), "Null or empty domain name parameter.");
        // The folder's display name is read from resources once here, not from any constructor
        // argument.
        _name = BundleManager.getString("DBSubRes", "COL_FOLDER_NAME");
        _domainName = domainName;
        _ds = ds;
        _db = db;
        _rs = rs;
    }

    /**
     * Return name of this folder.
     */
    public String getName() {
        // The name is never null after construction unless the resource lookup gave back null or
        // empty text, which this warning reports.
        Dbg.wassert((_name != null && _name.length() > 0), "Null or empty name parameter.");
        return _name;
    }

    /**
     * Return <package name>.<class name>.
     */
    public String getPkgAndClass() {
        return CLASS_ID;
    }

    /**
     * Return menu for context menu supported by this folder.
     */
    public SCMenu getCreationMenu() {
        // The menu is built on first request and cached, so every later call returns the same
        // instance with its single item.
        if (_creationMenu == null) {
            _creationMenu = new DefaultSCMenu();
            String label = BundleManager.getString("DBSubRes",
                    "MENU_ADD_DBSUB");
            String description = BundleManager.getString("DBSubRes",
                    "MENU_HINT_ADD_DBSUB");
            char mnemonic = BundleManager.getMnemonic("DBSubRes",
                    "MENU_MNEM_ADD_DBSUB");
            ImageIcon icon = new ImageIcon(RSMImages.getDBSub());
            // CMD_ADD_DBSUB is the id that onCommand matches, so the menu item and the switch case
            // must use the same constant.
            MenuItem addItem = new MenuItem(CMD_ADD_DBSUB, label, description, mnemonic, icon);
            _creationMenu.addItem(addItem);
        }
        return _creationMenu;
    }

    /**
     * Handle a context menu item being clicked for this folder.  This will be called only for
     * commands added to the menu returned by getCreationMenu.
     */
    public void onCommand(JFrame frame, int command, Enumeration selections, int currentView) {
        switch (command) {
            case CMD_ADD_DBSUB:
                // if there's already a subscription wizard open
                // then give it focus; otherwise create a new
                // one and display it
                BaseController oldWizard = PluginSupport
                        .getDialog(DBSubWiz.class);
                // Only one subscription wizard may be open at a time; a second request focuses the
                // one already open instead of making a duplicate.
                if (oldWizard != null) {
                    oldWizard.requestFocus();
                } else {
                    // The wizard is handed the folder's own server, database, domain and
                    // replication server, plus this folder's parent as its container.
                    DBSubWiz wiz = new DBSubWiz(_ds, _db, _domainName, _rs, getParent(), PluginSupport
                            .getDialogSupport(frame));
                    wiz.showDialog();
                }
                break;
            default:
                // Any other command id is ignored without doing anything.
                ;
        }
    }

    /**
     * Call open to get children contained in this folder. Does nothing if the folder is already open.
     */
    public void open(int flags) {
        if (_isOpened)
            return;

        // The flag is set before the children are loaded, so a failed query still counts as opened
        // and a later open call will not try again.
        _isOpened = true;
        // The add item is always the first child, even when the subscription query fails or
        // returns nothing.
        addItem(new AddDBSubItem(this));
        SemanticFactory factory = PluginSupport
                .getSemanticFactory(_domainName);
        try {
            // Each element of the list is cast to DBSub, so the factory must return only DBSub
            // objects or the cast throws.
            List subs = factory.getDBSubs(_rs, _ds, _db);
            ListIterator iter = subs.listIterator();
            while (iter.hasNext()) {
                addItem(new DBSubItem((DBSub) iter.next(), this, _rs, _ds, _db));
            }
        } catch (SQLException e) {
            // A SQL failure is shown to the user, not thrown, leaving the folder with just the add
            // item.
            PluginSupport.showError(MessageText.formatExceptionMessage(e),
                    MessageText.formatSQLExceptionDetails(e));
        }
    }

    /**
     * Return Array of Strings to be used for column headings for a Hierarchical Data Display.
     */
    protected String[] getHeadings() {
        // The order of these headings must match the column order shown by the child items: name,
        // status, primary, replicate.
        return new String[]{BundleManager.getString("DBSubRes",
                "COL_HEADER_NAME"),
                BundleManager.getString("DBSubRes",
                        "COL_HEADER_STATUS"),
                BundleManager
                        .getString("DBSubRes", "COL_HEADER_PRIMARY_DSDB"),
                BundleManager.getString("DBSubRes",
                        "COL_HEADER_REPLICATE_DSDB")};
    }

    /*
      * Nested class to display the 'Add DBsub ...' item in this folder.
      */
    class AddDBSubItem extends BaseAddItem {
        public AddDBSubItem(BaseContainer parent) {
            super(parent, BundleManager.getString("DBSubRes",
                    "ADD_DBSUB_ITEM"), RSMImages.getAddDBSub());
        }

        // Display add db subscription wizard.
        public void displayWizard(JFrame frame) {
            // if there's already a subscription wizard open
            // then give it focus; otherwise create a new
            // one and display it
            BaseController oldWizard = PluginSupport
                    .getDialog(DBSubWiz.class);
            // This follows the same single-wizard rule as the CMD_ADD_DBSUB command, so the two
            // paths act the same whichever one the user takes.
            if (oldWizard != null) {
                oldWizard.requestFocus();
            } else {
                // This is an inner class, so _ds, _db, _domainName and _rs come from the enclosing
                // folder.
                DBSubWiz wiz = new DBSubWiz(_ds, _db, _domainName, _rs, getParent(), PluginSupport
                        .getDialogSupport(frame));
                wiz.showDialog();
            }
        }
    }
}
