package com.sybase.rsmplugin.components.database;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseAddItem;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.connection.AddConnWizard;
import com.sybase.rsmplugin.components.storedprocedure.StoredProcedureFolder;
import com.sybase.rsmplugin.components.table.TableFolder;
import com.sybase.rsmplugin.util.Dbg;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class DatabaseContainer extends BaseContainer
        implements RMContainer {
    /*
     * CLASS VARIABLES
     */

    /** Class ID string. */
    private static final String CLASS_ID = "database.DatabaseContainer";

    /**
     * Command identifiers for this container. Neither is handled by any code in this class.
     */
    private static final int CMD_EXCEPTIONS = 3000;
    private static final int CMD_RA_PROPS = 3001;


    /*
     * INSTANCE VARIABLES
     */

    /**
     * Underlying semantic object for this database.
     */
    private Database _so; // database semantic object.

    /**
     * Shared by every database container and created lazily on first use, so all database nodes
     * show the same icon instance.
     */
    private static ImageIcon _icon = null;


    /**
     * Create a new database container.
     * @precondition database != null
     * @param database A database semantic object.
     * @param parent Parent container of the database container.
     */
    public DatabaseContainer(Database database, BaseContainer parent) {
        // The parent is passed on before the null check, so the base container is set up even when
        // the assertion only warns.
        super(parent);
        // Only a warning assertion; if it does not stop execution, a null database fails later in
        // getName or open.
        Dbg.wassert(database != null,
                    "Null database semantic object parameter.");
        _so = database;
    }

    // getters/setter methods

    public Database getDatabase() {
        return _so;
    }

    public String getDomainName() {
        // This call compiles only if BaseSemantic declares getDomainName; Database itself does not
        // declare it.
        return getDatabase().getDomainName();
    }

    // implementation of RMContainer methods

    /**
     * Get the name of the database.
     * @return Database name.
     */
    public String getName() {
        return _so.getName();
    }


    /**
     * Get the package-qualified class ID for this database container.
     * @return Package qualified classname.
     */
    public String getPkgAndClass() {
        return CLASS_ID;
    }

    /**
     * Get the image representing this database.
     * @return Database icon.
     */
    public Icon getImage(boolean isSelected) {
        // Lazy and unsynchronized, which is fine while this is called only on the Swing event
        // thread. Two threads could each build an icon, but either one is usable.
        if (_icon == null) {
            _icon = new ImageIcon(RSMImages.getDatabase());
        }
        return _icon;
    }

    /**
     * Get attributes for this database.
     */
    public int getAttributes() {
        // A fixed attribute mask, the same for every database container.
        return 1;
    }

    /**
     * Format 0 gives the database name. Any other format gives an empty string, never null.
     */
    public String getDisplayName(int format) {
        String display_name = "";
        switch (format) {
            case 0:
                display_name = getName();
                break;
            default:
                break;
        }
        return display_name;
    }


    /**
     * Expand the database container.
     */
    public void open(int mode) {
        // The _isOpened guard makes open idempotent, so repeated expansion does not add duplicate
        // children.
        if (!_isOpened) {
            _isOpened = true;

            // The add-connection item comes first and is added for every database, including
            // master.
            addItem(new AddConnectionItem(this));

            // table folder
            String ds_name = _so.getDataServer();
            String db_name = _so.getName();

            // The master database gets no table or stored procedure folders, only the
            // add-connection item.
            if (!getDatabase().isMasterDB()) {
                addItem(new TableFolder(_so.getDomainName(), this,
                                        ds_name, db_name));

                DataServer dataServer =
                    PluginSupport.getSemanticFactory(_so.getDomainName()).
                    getDataServer(ds_name);

                /* Only add the stored procedure folder when the data
                 * server supports stored procedures.
                 */
                if (dataServer != null &&
                    dataServer.supportsStoredProcedures()) {
                    addItem(new StoredProcedureFolder(_so.getDomainName(),
                                                      this, ds_name, db_name));
                }
            }
        }
    }

    /**
     * Get heading display names for this container.
     */
    protected String[] getHeadings() {
        return new String[] {
            BundleManager.getString("DatabaseRes",
                                       "COL_HEADER_FOLDERS")
        };
    }


    /**
     * An inner, non-static class, so the wizard can read the enclosing container's database, data
     * server and domain.
     */
    class AddConnectionItem extends BaseAddItem {
        public AddConnectionItem(BaseContainer parent) {
            super(parent,
                  BundleManager.getString("ConnectionRes",
                                             "ADD_CONN_ITEM"),
                  RSMImages.getAddConnection());
        }

        public void displayWizard(JFrame frame) {
            BaseController dlg =
                PluginSupport.getDialog(AddConnWizard.class);
            // At most one add-connection wizard is open. A second request brings the existing
            // dialog to the front instead of opening another one.
            if (dlg != null) {
                dlg.requestFocus();
            } else {
                new AddConnWizard(getParent(),
                                  PluginSupport.getDialogSupport(frame),
                                  DatabaseContainer.this.getDatabase().getDataServer(),
                                  DatabaseContainer.this.getDatabase().getName(),
                                  DatabaseContainer.this.getDomainName()).showDialog();
            }
        }
    }

}
