/*
 * Folder node that lists the table replication definitions for one replication server, connection
 * and table, given by the coordinates passed to its constructor. Opening it adds an add-definition
 * item and then one TableRepDefContainer for each definition returned by the domain's semantic
 * factory. Both the creation menu command and the add item open a TableRepDefProp dialog seeded
 * with the same coordinates, or focus one of that class that is already open.
 */
package com.sybase.rsmplugin.components.tablerepdef;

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

public class TableRepDefFolder extends BaseFolder implements RMContainer {

    private static final String CLASS_ID = "tablerepdef.TableRepDefFolder";

    public static final int CMD_ADD_TABLEREPDEF = 3008;

    private String            _name;
    /**
     * Connection coordinates passed unchanged to the semantic factory query and to new
     * TableRepDefProp dialogs; a null _lds marks the folder as not using a logical connection.
     */
    private String            _ds, _db, _lds, _ldb, _rs, _domainName, _tableName, _tableOwner;
    /**
     * Built lazily by getCreationMenu and reused by later calls on this folder.
     */
    private DefaultSCMenu     _creationMenu = null;

    public TableRepDefFolder(String controllingDomainName, BaseContainer parent, String ds, String db, String lds,
            String ldb, String rs, String tableName, String tableOwner) {
        super(parent);
        _lds = null;
        _ldb = null;
        _name = BundleManager.getString("TableRepDefRes", "COL_FOLDER_NAME");
        _domainName = controllingDomainName;
        _ds = ds;
        _db = db;
        _lds = lds;
        _ldb = ldb;
        _rs = rs;
        _tableName = tableName;
        _tableOwner = tableOwner;
    }

    public String getName() {
        return _name;
    }

    public String getPkgAndClass() {
        return CLASS_ID;
    }

    protected boolean isLogicalConnection() {
        // True exactly when a logical data server name was supplied.
        return _lds != null;
    }

    public int getAttributes() {
        return 1;
    }

    // item specific methods //
    public SCMenu getCreationMenu() {

        // Builds the single add entry once; its command id is CMD_ADD_TABLEREPDEF, which onCommand
        // handles.
        if (_creationMenu == null) {

            _creationMenu = new DefaultSCMenu();

            String name = BundleManager.getString("TableRepDefRes", "MENU_ADD_TABLEREPDEF");
            String description = BundleManager.getString("TableRepDefRes", "MENU_HINT_ADD_TABLEREPDEF");
            char mnemonic = BundleManager.getMnemonic("TableRepDefRes", "MENU_MNEM_ADD_TABLEREPDEF");
            ImageIcon icon = new ImageIcon(RSMImages.getTableRepDef());

            MenuItem miAdd = new MenuItem(CMD_ADD_TABLEREPDEF, name, description, mnemonic, icon);
            _creationMenu.addItem(miAdd);
        }

        return _creationMenu;
    }

    public void onCommand(JFrame frame, int command, Enumeration items, int numItems) {
        switch (command) {
            case CMD_ADD_TABLEREPDEF: {
                // Looked up by class alone, unlike the per-name lookup in TableRepDefBase, so a
                // dialog found this way is focused rather than a second one created.
                BaseController prop = PluginSupport.getDialog(TableRepDefProp.class);
                if (prop != null) {
                    prop.requestFocus();
                } else {
                    TableRepDefProp tableRepDefProp = new TableRepDefProp(_lds, _ldb, _ds, _db, _domainName, _rs, _tableName, _tableOwner, getParent(), PluginSupport.getDialogSupport(frame));
                    tableRepDefProp.showDialog();
                }
                break;
            }

            default:
                break;
        }
    }

    public void open(int openType) {
        // _isOpened guards the load so items are added only on the first open; later calls change
        // nothing.
        if (!_isOpened) {
            _isOpened = true;
            ListIterator it = null;
            // The add item is added first so it comes before the loaded definitions.
            addItem(new AddTableRepDefItem(this));
            SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(_domainName);
            try {
                it = semanticFactory.getTableRepDefs(_rs, _lds, _ldb, _ds, _db, _tableName, _tableOwner).listIterator();
            } catch (SQLException ex) {
                // On a query failure the error is shown and it stays null, so the folder holds
                // only the add item; because it is already marked open, a later open does not
                // retry the query.
                PluginSupport.showError(MessageText.formatExceptionMessage(ex), MessageText.formatSQLExceptionDetails(ex));
            }
            // no definitions to add if loading failed
            for (; it != null && it.hasNext(); ) {
                TableRepDef tableRepDef = (TableRepDef) it.next();
                // Each definition node carries this folder's RS name as its controlling RS.
                addItem(new TableRepDefContainer(tableRepDef, this, _rs));
            }
        }
    }

    /**
     * Gets the list of column headings for table viewer.
     * 
     * @return String array containing the headings.
     */
    protected String[] getHeadings() {
        // Three headings in the same order as fields 0 to 2 of TableRepDefBase.getDisplayName:
        // name, object and replicate object.
        String[] headings = new String[3];
        headings[0] = BundleManager.getString("TableRepDefRes", "COL_HEADER_NAME");
        headings[1] = BundleManager.getString("TableRepDefRes", "COL_HEADER_OBJECT");
        headings[2] = BundleManager.getString("TableRepDefRes", "COL_HEADER_REPLICATE_OBJ");
        return headings;
    }

    // inner class definitions //
    class AddTableRepDefItem extends BaseAddItem {

        /**
         * Allows users to specify the container this add item will reside in.
         * 
         * @param container Container this item belongs to.
         */
        public AddTableRepDefItem(BaseContainer container) {
            super(container, BundleManager.getString("TableRepDefRes", "ADD_TABLEREPDEF_ITEM"), RSMImages.getAddTableRepDef());
        }

        /**
         * Opens the dialog for adding a table replication definition.
         * 
         * @param frame Reference to parent frame.
         */
        public void displayWizard(JFrame frame) {
            // Same dialog path as the CMD_ADD_TABLEREPDEF command in onCommand, reached through
            // this add item instead of the creation menu.
            BaseController prop = PluginSupport.getDialog(TableRepDefProp.class);
            if (prop != null) {
                prop.requestFocus();
            } else {
                TableRepDefProp tableRepDefProp = new TableRepDefProp(_lds, _ldb, _ds, _db, _domainName, _rs, _tableName, _tableOwner, getParent(), PluginSupport.getDialogSupport(frame));
                tableRepDefProp.showDialog();
            }

        }
    }
}
