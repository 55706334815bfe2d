/*
 * Shared base for tree nodes that each wrap one TableRepDef model object and may be tied to a
 * controlling RS name. It supplies the node's icon, its text for each column, its context menu and
 * the handling for those menu commands. onCommand sends a properties command to a single
 * TableRepDefProp dialog per definition name. An RCL command reloads the definition and then opens
 * the RCL editor, and a delete command goes through a confirmation dialog to drop() on each
 * selected node. Database errors are shown through PluginSupport.showError rather than thrown to
 * the caller.
 */
package com.sybase.rsmplugin.components.tablerepdef;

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

public abstract class TableRepDefBase extends BaseContainer {

    private static final int CMD_ADD_FUNCTION_STRING_CLASS  = 3008;
    private static final int CMD_SUBSCRIBE_TO               = 3009;

    /**
     * Model object this node shows and acts on; both constructors assert it is non-null, and the
     * name, object and display getters read through it.
     */
    private TableRepDef                     _so;
    /**
     * Controlling RS name given to the three-argument constructor; it stays null when the
     * two-argument constructor is used.
     */
    private String                          _rs;
    /**
     * Created on the first getImage call and then shared by every instance of every subclass.
     */
    private static ImageIcon _icon = null;
    private static DefaultSCMenu _contextMenu = null;

    public TableRepDefBase(TableRepDef so, BaseContainer parent, String rs) {
        super(parent);
        Dbg.wassert(so != null, "Null physical connection semantic object parameter.");
        this._so = so; // Keeps a local reference to it's model/data.
        this._rs = rs;
    }

    public TableRepDefBase(TableRepDef so, BaseContainer parent) {
        super(parent);
        Dbg.wassert(so != null, "Null physical connection semantic object parameter.");
        this._so = so; // Keeps a local reference to it's model/data.
        this._rs = null; // no controlling RS
    }
    public TableRepDef getTableRepDef() {
        return _so;
    }

    public String getControllingRS() {
        return _rs;
    }

    public String getName() {
    	return _so.getName();
    }
    public String getObjectName() {
    	return _so.getPrimaryTableName();
    }
    public String getDeliverAs() {
    	return _so.getDeliverAs();
    }

    public Icon getImage(boolean selected) {
        // The selected flag is ignored, so selected and unselected nodes show the same icon.
        if (_icon == null) {
            _icon = new ImageIcon(RSMImages.getTableRepDef());
        }
        return _icon;
    }
    
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        return 108;
    }

    /**
     * Returns text for column whichField: 0 gives the definition name, 1 the primary table
     * qualified by its owner, 2 the deliver-as value, and any other index an empty string.
     */
    public String getDisplayName(int whichField) {
        String retVal;
        String tempStr;
        switch (whichField) {
            case 0:
                retVal = getName();
                break;
            case 1: {
                String owner = _so.getRepDefTableOwner();
                // A null or empty owner gives the bare table name; for example owner dbo with
                // table authors gives dbo.authors, while an empty owner gives just authors.
                if ((owner == null) || (owner.length() <= 0)) {
                    retVal = _so.getPrimaryTableName();
                } else {
                    tempStr = owner + '.';
                    retVal = tempStr + _so.getPrimaryTableName();
                }
                break;
            }
            case 2:
                retVal = _so.getDeliverAs();
                break;
            default:
                retVal = "";
        }
        return retVal;
    }

    public boolean isOkToBatch(int command) {
        // Only command 106, the delete path handled in onCommand, is reported as allowed for a
        // multi-item selection.
        return command == 106;
    }

    public SCMenu getContextMenu() {
        // Declare and get the context menu for the left pane.
        _contextMenu = new DefaultSCMenu();
        _contextMenu.addItem(MenuItem.getRCLGenMenuItem());
        _contextMenu.addItem(MenuItem.getDeleteMenuItem());
        _contextMenu.addItem(MenuItem.getSeparatorMenuItem());
        _contextMenu.addItem(MenuItem.getPropertiesMenuItem());
        return _contextMenu;
    }

    public void onCommand(JFrame frame, int command, Enumeration items, int numItems) {
        switch (command) {
            case 107: {
                // Looks up an open properties dialog by class and this definition's name, so a
                // second request focuses the existing window instead of opening another.
                BaseController prop = PluginSupport.getDialog(TableRepDefProp.class, getName());
                if (prop != null) {
                    prop.requestFocus();
                } else {
                    SCDialogSupport2 dialogSupport = PluginSupport.getDialogSupport(frame);
                    TableRepDefProp tableRepDefProp = new TableRepDefProp(_so, this, dialogSupport);
                    tableRepDefProp.showDialog();
                }
                break;
            }
            case 3001: {
                try {
                    // Reloads the definition before its RCL script is read; if loading fails the
                    // error is shown and the editor still opens with whatever script the object
                    // holds.
                    _so.loadTableRepDef();
                } catch (SQLException e) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
                }
                RCLEditor.open(_so.getRCLScript());
                break;
            }
            case 106: {

                // get list of items to be removed
                List list = CollectionUtility.enumToList(items);

                // create jdialog as final prompt to user to delete selected items
                DeleteItemsDlg jdialog = new DeleteItemsDlg(PluginSupport.getDialogSupport(frame), list);

                // if confirmed, drop the selected items
                if (jdialog.showDialog()) {
                    PluginSupport.getViewerSupport().startWait();

                    // Only TableRepDefBase items are dropped and removed from the list; items of
                    // other types in the selection are skipped. A failed drop is reported inside
                    // drop() and the loop goes on to the next item.
                    for (ListIterator li = list.listIterator(); li.hasNext();) {
                        BaseItem rwd = (BaseItem) li.next();
                        if (rwd instanceof TableRepDefBase) {
                            ((TableRepDefBase) rwd).drop();
                            li.remove();
                        }
                    }
                    // Refreshes the domain once after all drops so the tree shows the removals,
                    // then ends the wait state started before the loop.
                    PluginSupport.refreshDomain(this);
                    PluginSupport.getViewerSupport().endWait();
                }
                break;
            }

            default:
                break;
        }
    }

    public void drop() {
        try {
            // SQL errors are shown to the user and not rethrown, so callers such as the delete
            // loop cannot tell whether the drop succeeded.
            _so.drop();
        } catch (SQLException e) {
            PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
        }
    }

    protected String[] getHeadings() {
        // Only the name column heading is given here.
        String[] headings = new String[1];
        headings[0] = BundleManager.getString("TableRepDefRes", "COL_HEADER_NAME");
        return headings;
    }
}
