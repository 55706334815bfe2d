/*
 * Folder node listing the function replication definitions for one connection, optionally narrowed
 * by a table and owner. Opening it asks the domain's semantic factory for the replication server
 * version and the matching definitions. It then adds one FunctionRepDefContainer per definition
 * and, depending on version and count, an add item. Both the creation menu command and the add
 * item open FunctionRepDefProp seeded with the folder's connection, domain, server and table
 * context, or focus a property dialog that is already open.
 */
package com.sybase.rsmplugin.components.functionrepdef;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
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

public class FunctionRepDefFolder extends BaseFolder implements RMContainer {

//
// Data
//
    // PRIVATE:
    private String _name;

    /**
     * Physical data server and database, passed unchanged to the factory query and the property
     * dialog.
     */
    private String _ds;

    private String _db;

    /**
     * Logical data server; null marks a physical connection, which isLogicalConnection relies on.
     */
    private String _lds = null;

    private String _ldb = null;

    /**
     * Key used to look up the semantic factory in open.
     */
    private String _domainName;

    private String _rs;

    /**
     * table to be replicated
     */
    private String _tableName;

    /**
     * Owner of table to be replicated
     */
    private String _tableOwner;    
    
    /* creation menu, built on first use */
    private DefaultSCMenu _creationMenu = null;

//
////////////////////////////////////////////////////////////////////////////////
//
// Constants
//
    // Identifies the class/package for this object.
    private static final String CLASS_ID = "functionrepdef.FunctionRepDefFolder";

    /**
     * Command id carried by the creation menu item and matched in onCommand.
     */
    public static final int CMD_ADD_TABLEREPDEF = 3008;

    /**
     * <code>FunctionRepDefFolder<code> constructor.
     */
    public FunctionRepDefFolder(String domainName, BaseContainer parent, String ds, String db, String lds,
            String ldb, String rsName, String tableName, String owner) {
        super(parent);
        // Display name comes from the resource bundle, not from any constructor argument.
        _name = BundleManager.getString("FunctionRepDefRes", "COL_FOLDER_NAME");
        _domainName = domainName;
        _ds = ds;
        _db = db;
        _lds = lds;
        _ldb = ldb;
        _rs = rsName;
        _tableName = tableName;
        _tableOwner = owner;
    }

    /**
     * @see com.sybase.central.SCViewableObject#getName()
     */
    public String getName() {
        return _name;
    }

    /**
     * @see com.sybase.central.SCViewableObject#getPkgAndClass()
     */
    public String getPkgAndClass() {
        return CLASS_ID;
    }

    protected boolean isLogicalConnection() {
        return _lds != null;
    }

    /**
     * @see com.sybase.central.SCViewableObject#getAttributes()
     */
    public int getAttributes() {
        return 1;
    }

    /**
     * @see com.sybase.rsmplugin.components.RMContainer#getCreationMenu()
     */
    public SCMenu getCreationMenu() {

        // Built once and reused on later calls.
        if (_creationMenu == null) {
            _creationMenu = new DefaultSCMenu();
            final String menuText = BundleManager.getString("FunctionRepDefRes", "MENU_ADD_FUNCTIONREPDEF");
            final String menuHint = BundleManager.getString("FunctionRepDefRes", "MENU_HINT_ADD_FUNCTIONREPDEF");
            final char mnemonic = BundleManager.getMnemonic("FunctionRepDefRes", "MENU_MNEM_ADD_FUNCTIONREPDEF");
            final ImageIcon icon = new ImageIcon(RSMImages.getFunctionRepDef());
            MenuItem addObjectItem = new MenuItem(
                    CMD_ADD_TABLEREPDEF, menuText, menuHint, mnemonic, icon);
            _creationMenu.addItem(addObjectItem);
        }
        return _creationMenu;
    }

    /**
     * @see com.sybase.central.SCContainerContributor#onCommand
     */
    public void onCommand(JFrame mainFrame, int id, Enumeration selectedItems, int additionalParam) {

        switch (id) {
            case CMD_ADD_TABLEREPDEF: {

                // Check to see if the dialog is currently displayed.
                BaseController propDlg = PluginSupport.getDialog(FunctionRepDefProp.class);
                // Only the dialog class is passed here, unlike the name-keyed lookup in
                // FunctionRepDefBase, and a dialog found this way gets focus instead of a new one
                // opening.
                if (propDlg != null) {
                    propDlg.requestFocus();
                } else

                // Nope, create a new one.
                {
                    final SCDialogSupport2 dialogSupport = PluginSupport.getDialogSupport(mainFrame);
                    // Parent passed is this folder's parent, not the folder itself.
                    new FunctionRepDefProp(_lds, _ldb, _ds, _db, _domainName, _rs, _tableName, _tableOwner, getParent(), 
                            dialogSupport).showDialog();                
                }

                break;
            } // end case CMD_ADD_TABLEREPDEF
        }
    }

    /**
     * Open this object.
     *
     * @see com.sybase.central.SCViewableObject#open()
     */
    public void open(int openTicks) {
        // Determine RS level from domain
        SemanticFactory sf = PluginSupport.getSemanticFactory(_domainName);
        // Asserts a factory exists for the domain; the version lookup right after dereferences it.
        Dbg.wassert(sf != null, "Null semantic factory for domain " + "named: " + _domainName);
        // Version is looked up on every call, before the open check; it decides where the add item
        // appears.
        final int rsVersionNumber = sf.getRepServer(_rs).getVersionNumber();

        if (!_isOpened) {
            // Set before loading, so later calls skip this block.
            _isOpened = true;

            ListIterator functionRepDefs = null;

            // From version 1510 on, the add item is always shown.
            if (rsVersionNumber >= 1510)
                addItem(new AddFunctionRepDefItem(this));

            SemanticFactory factory = PluginSupport.getSemanticFactory(_domainName);
            try {
                // The query is narrowed by the folder's server, logical and physical connection
                // and table context; on SQLException the error is shown and the folder gets no
                // definition nodes.
                functionRepDefs = factory.getFunctionRepDefs(_rs, _lds, _ldb, _ds, _db, _tableName, _tableOwner)
                        .listIterator();
            } catch (SQLException e) {
                PluginSupport.showError(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
                return;
            }
            // The else belongs to this if, not to the while. Examples: version 1510 or later gets
            // the add item above plus one node per definition; an older server with two
            // definitions gets just the two nodes; an older server with none gets a single add
            // item.
            if (functionRepDefs.hasNext() || rsVersionNumber >= 1510)
                while (functionRepDefs.hasNext()) {
                    // Each node is given this folder as parent and the folder's server name as its
                    // controlling server.
                    addItem(new FunctionRepDefContainer((FunctionRepDef) functionRepDefs.next(), this, _rs));
                }
            else
                addItem(new AddFunctionRepDefItem(this));
        }
    }

    /**
     * Get the headings for this container.
     */
    protected String[] getHeadings() {
        // One heading per column that FunctionRepDefBase.getDisplayName fills, columns 0 to 2.
        return new String[] { BundleManager.getString("FunctionRepDefRes", "COL_HEADER_NAME"),
                BundleManager.getString("FunctionRepDefRes", "COL_HEADER_OBJECT"),
                BundleManager.getString("FunctionRepDefRes", "COL_HEADER_REPLICATE_OBJ") };
    }

    /**
     * Represents an 'Add' item for the function replication definitions.
     */
    class AddFunctionRepDefItem extends BaseAddItem {

        /**
         * Create the "add" item for function replication definitions.
         *
         * @param parent the parent container
         */
        public AddFunctionRepDefItem(BaseContainer parent) {
            super(parent, BundleManager.getString("FunctionRepDefRes", "ADD_FUNCTIONREPDEF_ITEM"),
                    RSMImages.getAddFunctionRepDef());
        }

        /**
         * Same open-or-focus behaviour as the folder's add command, with the folder's connection,
         * domain, server and table fields passed to the new dialog.
         */
        public void displayWizard(JFrame mainFrame) {

            // Check to see if the dialog is currently displayed.
            BaseController propDlg = PluginSupport.getDialog(FunctionRepDefProp.class);
            if (propDlg != null) {
                propDlg.requestFocus();
            } else

            // Nope, create a new one.
            {
                new FunctionRepDefProp(_lds, _ldb, _ds, _db, _domainName, _rs, _tableName, _tableOwner, getParent(),
                        PluginSupport.getDialogSupport(mainFrame)).showDialog();
            }

        }
    }
}
