package com.sybase.rsmplugin.components.dbrepdef;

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
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.ListIterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Folder containing the database replication definitions of a database.
 * Its children represent each replication definition of the database.
 */
public class DBRepDefFolder
        extends BaseFolder
        implements RMContainer {
    /** Class ID. */
    private static final String CLASS_ID = "dbrepdef.DBRepDefFolder";


    /** Command to create a replication definition on a database. */
    public static final int CMD_ADD_DBREPDEF = 3000;

    /** Display name of this replication definition folder. */
    final private String _name;

    /** Name of the data server where the database is located. */
    private String _ds;
    /** Name of the database. */
    private String _db;

    /** Name of the replication server associated with the database
    /  defined in Domain. */
    private String _rs;

    /** Name of the domain in which the replication definition components
      * are defined. */
    private String _domainName;


    /** Creation menu associated with this object. */
    private DefaultSCMenu _creationMenu = null;


    /**
     * Constructor.
     * @precondition parent != null
     * @param domainName Name of the Domain.
     * @param parent Parent container of this replication definition folder.
     * @param ds Name of the datasever component.
     * @param db Name of the database component.
     * @param rs Name of the replication server.
     */
    public DBRepDefFolder(String domainName, BaseContainer parent,
                          String ds, String db, String rs) {
        // The display name comes from the resource bundle, so every folder shows the same
        // localized label, not the database name.
        super(parent);
        _name = BundleManager.getString("DBRepDefRes",
                                           "COL_FOLDER_NAME");

        // Names are stored without checks. A null rs, ds or db is passed straight to the factory
        // query and to the dialog.
        _domainName = domainName;
        _ds = ds;
        _db = db;
        _rs = rs;
    }


    /**
     * Get the name of the folder.
     * @return Folder name.
     */
    public String getName() {
        return _name;
    }


    /**
     * Get the qualified name of this folder's class.
     * @return Package-qualified class name.
     */
    public String getPkgAndClass() {
        return CLASS_ID;
    }


    /**
     * Get the creation menu for this folder.
     * @return Creation menu for this folder.
     */
    public SCMenu getCreationMenu() {
        // Built once and cached, so every request returns the same menu instance.
        if (_creationMenu == null) {
            _creationMenu = new DefaultSCMenu();

            String text, hint;
            char mnem;
            ImageIcon icon;

            text =
                BundleManager.getString("DBRepDefRes",
                                           "MENU_ADD_DBREPDEF");
            hint =
                BundleManager.getString("DBRepDefRes",
                                           "MENU_HINT_ADD_DBREPDEF");
            mnem =
                BundleManager.getMnemonic("DBRepDefRes",
                                             "MENU_MNEM_ADD_DBREPDEF");
            icon = new ImageIcon(RSMImages.getDBRepDef());
            // The command ID must match the case in onCommand, or the menu item does nothing.
            MenuItem item = new MenuItem(CMD_ADD_DBREPDEF, text, hint, mnem,
                                         icon);
            _creationMenu.addItem(item);
        }
        return _creationMenu;
    }


    /**
     * Create a new replication definition.
     * @param frame Handle of the frame for parenting the dialog box.
     * @param command Command identifier.
     * @param objs Collection of selected objects.  During onCommand, this
     *             container represents only one parent.
     * @param typeID Identifier of the type of the selected objects.  During
     *                onCommand, this container represents only one parent.
     */
    public void onCommand(JFrame frame, int command, Enumeration objs,
                          int typeID) {
        // Commands other than CMD_ADD_DBREPDEF are ignored without any message.
        switch (command) {
        case CMD_ADD_DBREPDEF:
            // Only one DBRepDefProp dialog may be open. If one exists, it is brought to the front
            // instead of opening a second one.
            BaseController dialog = PluginSupport.getDialog(DBRepDefProp.class);
            if (dialog != null) {
                dialog.requestFocus();
            } else {
                new DBRepDefProp(this._ds, this._db, this._domainName, _rs,
                                 getParent(),
                                 PluginSupport.getDialogSupport(frame)).
                showDialog();
            }
            break;
        }
    }


    /**
     * Open this container.
     * @param mode Mode in which the container should be open (e.g., online,
     *             offline).
     */
    public void open(int mode) {
        // The _isOpened guard stops a second open from listing the definitions twice.
        if (!_isOpened) {
            _isOpened = true;

            // The add item is placed first, so it stays at the top even if the query fails.
            addItem(new AddDBRepDefItem(this));

            SemanticFactory sf = PluginSupport.getSemanticFactory(_domainName);

            try {
                // The query runs as rs, ds, db, which is a different order from the constructor's
                // ds, db, rs.
                ListIterator i = sf.getDBRepDefs(_rs, _ds, _db).listIterator();
                while (i.hasNext()) {
                    addItem(new DBRepDefItem((DBRepDef) i.next(), this, _rs,
                                             _ds, _db));
                }

            } catch (SQLException e) {
                // If the query fails, the error is shown and the folder stays marked opened with
                // only the add item. Reopening does not retry the query.
                PluginSupport.showError(MessageText.formatExceptionMessage(e),
                                        MessageText.
                                        formatSQLExceptionDetails(e));
            }
        }
    }


    /**
     * Get the heading names for the columns displayed in detail mode.
     * @return A string array of heading names.
     */
    protected String[] getHeadings() {
        // Two columns, name and database. Each child item must supply values in this order.
        return new String[] {
            BundleManager.getString("DBRepDefRes",
                                       "COL_HEADER_NAME"),
            BundleManager.getString("DBRepDefRes",
                                       "COL_HEADER_DATABASE")
        };
    }


    /* Creates a new replication definition */
    class AddDBRepDefItem extends BaseAddItem {

        /**
         * Add a new default replication definition.
         * @precondition container != null
         * @param container Container handle.
         */
        public AddDBRepDefItem(BaseContainer container) {
            // The parent for the new dialog is the folder's parent container, through getParent in
            // displayWizard, not the folder itself.
            super(container,
                  BundleManager.getString("DBRepDefRes",
                                             "ADD_DBREPDEF_ITEM"),
                  RSMImages.getAddDBRepDef());

        }

        /**
         * Displays the Wizard.
         * @param frame Parent frame.
         */
        public void displayWizard(JFrame frame) {
            BaseController dialog =
                PluginSupport.getDialog(DBRepDefProp.class);
            if (dialog != null) {
                dialog.requestFocus();
            } else {
                new DBRepDefProp(DBRepDefFolder.this._ds,
                                 DBRepDefFolder.this._db,
                                 DBRepDefFolder.this._domainName,
                                 DBRepDefFolder.this._rs, getParent(),
                                 PluginSupport.getDialogSupport(frame)).
                showDialog();
            }
        }
    }

}
