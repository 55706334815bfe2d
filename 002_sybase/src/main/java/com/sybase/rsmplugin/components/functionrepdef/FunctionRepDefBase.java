/*
 * Tree node that wraps one function replication definition object and shows it as name,
 * owner-qualified physical procedure and delivery setting. User commands arrive through onCommand.
 * Delete asks for confirmation, then drops each selected node through drop and refreshes the
 * domain. Properties and RCL generation first reload the wrapped object from the server, then open
 * the property dialog or the RCL editor. SQL errors from drop and load are shown to the user
 * instead of propagating.
 */
package com.sybase.rsmplugin.components.functionrepdef;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.DeleteItemsDlg;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;
import com.sybase.rsmplugin.util.RCLEditor;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public abstract class FunctionRepDefBase extends BaseContainer {

    /**
     * Wrapped object; the constructors assert it is not null, and every name and display value is
     * read from it.
     */
    private FunctionRepDef _so;

    /**
     * Shared by all instances and created on the first getImage call.
     */
    private static ImageIcon _icon = null;

    /**
     * Static, yet getContextMenu builds a fresh menu on every call and overwrites it.
     */
    private static DefaultSCMenu _contextMenu = null;

    /**
     * Controlling replication server name; stays null when the two-argument constructor is used.
     */
    private String _rs;

    private static final int CMD_ADD_FUNCTION_STRING_CLASS = 3008;

    private static final int CMD_SUBSCRIBE_TO = 3009;

//
// Constructor
//
    /**
     * Constructor.
     *
     * @param so the function replication definition semantic object being wrapped.
     * @param parent Parent node in the hierarchy
     * @param controllingRS the controlling replication server
     */
    public FunctionRepDefBase(FunctionRepDef so, BaseContainer parent, String controllingRS) {
        super(parent);
        Dbg.wassert(so != null, "Null physical connection semantic " + "object parameter.");
        _so = so;
        _rs = controllingRS;
    }

    /**
     * Variant without a controlling replication server, so getControllingRS returns null for nodes
     * built this way.
     */
    public FunctionRepDefBase(FunctionRepDef so, BaseContainer parent) {
        super(parent);
        Dbg.wassert(so != null, "Null physical connection semantic " + "object parameter.");
        _so = so;
        _rs = null;
    }

//
////////////////////////////////////////////////////////////////////////////////
//
    public FunctionRepDef getFunctionRepDef() {
        return _so;
    }

    public String getControllingRS() {
        return _rs;
    }

    /**
     * @return This object's name.
     */
    public String getName() {
        return _so.getName();
    }    

    public String getObjectName() {
        return _so.getPhysProcName();
    }

    public String getDeliverAs() {
        return _so.getDeliverAs();
    }

    /**
     * @see com.sybase.central.SCViewableObject#getImage(boolean)
     */
    public Icon getImage(boolean open) {
        if (_icon == null) {
            _icon = new ImageIcon(RSMImages.getFunctionRepDef());
        }
        return _icon;
    }

    /**
     * @see com.sybase.rsmplugin.components.BaseItem#getEnabledViewerToolBarButtons
     */
    public int getEnabledViewerToolBarButtons(Enumeration enum1) {
        // Returns the same fixed value whatever the selection holds.
        return 108;
    }

    /**
     * Return the string that will be displayed for the given column.
     */
    public String getDisplayName(int column) {
        String displayName = null;
        switch (column) {

            case 0:
                return getName();

            case 1: 
                // Example: owner "dbo" and procedure "p1" give "dbo.p1"; a null or empty owner
                // gives just "p1".
                final String owner = _so.getPhysProcOwner();
                if ((owner != null) && (owner.length() > 0)) {
                    final String formatOwner = owner + ".";
                    displayName = formatOwner + _so.getPhysProcName();
                } else
                    displayName = _so.getPhysProcName();
                return displayName;

            case 2:
                return _so.getDeliverAs();

            default:
                return "";
        }
    }

    /**
     * @see com.sybase.rsmplugin.components.BaseItem#isOkToBatch
     */
    public boolean isOkToBatch(int id) {
        // Only command 106, the delete case in onCommand, may be applied to a multi-item
        // selection.
        return id == 106;
    }

    /**
     * @returns The context menu for this item.
     */
    public SCMenu getContextMenu() {
        _contextMenu = new DefaultSCMenu();
        _contextMenu.addItem(MenuItem.getRCLGenMenuItem());
        _contextMenu.addItem(MenuItem.getDeleteMenuItem());
        _contextMenu.addItem(MenuItem.getSeparatorMenuItem());
        _contextMenu.addItem(MenuItem.getPropertiesMenuItem());
        return _contextMenu;
    }

    /**
     * @see com.sybase.rsmplugin.components.BaseContainer#onCommand
     */
    public void onCommand(JFrame mainFrame, int id, Enumeration selectedItemsEnum, int additionalParam) {

        switch (id) {

            // Delete
            case 106: {
                // Converted to a list so it can be passed to the confirmation dialog and then
                // walked again for the drops.
                List selectedItemsList = CollectionUtility.enumToList(selectedItemsEnum);

                boolean doIt = new DeleteItemsDlg(PluginSupport.getDialogSupport(mainFrame),
                        selectedItemsList).showDialog();
                if (doIt) {
                    // This may take a while, put up the wait cursor.
                    PluginSupport.getViewerSupport().startWait();
                    ListIterator iterator = selectedItemsList.listIterator();
                    while (iterator.hasNext()) {
                        // Items that are not FunctionRepDefBase nodes are skipped and stay in the
                        // list; a failed drop is reported by drop and does not stop the loop.
                        final BaseItem baseItem = (BaseItem) iterator.next();
                        if (baseItem instanceof FunctionRepDefBase) {
                            ((FunctionRepDefBase) baseItem).drop();
                            iterator.remove();
                        }
                    }
                    // Refresh happens once, after all drops, so the tree is rebuilt from the
                    // server's state.
                    PluginSupport.refreshDomain(this);
                    PluginSupport.getViewerSupport().endWait();
                }
                break;
            }

            // Properties
            case 107: {
                try {
                    // Reloaded so the dialog shows current server state; if loading fails, the
                    // error is shown, the domain refreshed and no dialog opened.
                    _so.loadFunctionRepDef();
                } catch (SQLException e) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(e),
                            MessageText.formatSQLExceptionDetails(e));
                    PluginSupport.refreshDomain(this);
                    break;
                }
                // An open property dialog with this node's name is focused instead of opening a
                // second one.
                BaseController propDlg = PluginSupport.getDialog(FunctionRepDefProp.class,
                        this.getName());
                if (propDlg != null) {
                    propDlg.requestFocus();
                } else {
                    final SCDialogSupport2 dialogSupport = PluginSupport.getDialogSupport(mainFrame);
                    new FunctionRepDefProp(_so, this, dialogSupport).showDialog();
                }
                break;
            }
            
            // Generate RCL
            case 3001: {
                try {
                    // Load comes first so the generated script reflects the current definition; on
                    // failure the editor is not opened.
                    _so.loadFunctionRepDef();
                    RCLEditor.open(_so.getRCLScript());
                } catch (SQLException e) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(e),
                            MessageText.formatSQLExceptionDetails(e));
                }
                break;
            }            
        }
    }

    /**
     * Drops the wrapped function replication definition, reporting any SQL
     * error to the user.
     */
    public void drop() {
        try {
            _so.drop();
        } catch (SQLException e) {
            PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
        }
    }

    /**
     * @see com.sybase.rsmplugin.components.BaseContainer#getHeadings
     */
    protected String[] getHeadings() {
        // Only the name heading is returned, whereas getDisplayName serves columns 0 to 2.
        String[] colHeaderList = { BundleManager.getString("FunctionRepDefRes", "COL_HEADER_NAME") };
        return colHeaderList;
    }
}
