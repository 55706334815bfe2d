package com.sybase.rsmplugin.components.storedprocedure;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.util.Dbg;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This class contains the routines common to the containers and items of this package.
 */
public abstract class StoredProcedureBase extends BaseContainer {

    private StoredProcedure           _so;
    private static ImageIcon          _icon = null ;
    private static DefaultSCMenu      _contextMenu = null;

    /**
     * Constructor given the stored procedure and parent container.
     */
    public StoredProcedureBase(StoredProcedure sp, BaseContainer parent) {
        super(parent);
        Dbg.wassert(sp != null, "Null physical connection semantic object parameter.");
        _so = sp;
    }

    /**
     * Returns the stored procedure object encapsulated by this class.
     */
    public StoredProcedure getStoredProcedure() {
        return _so;
    }

    public String getName() {
        return _so.getName();
    }

    /**
     * Returns the icon for a StoredProcedure.
     * <br><b>Note:</b> The given parameter is ignored as all pallette components use the same icon.
     */
    public Icon getImage(boolean open) {
        // The icon is created once and shared by every instance through a static field, on the
        // first call that needs it.
        if (_icon == null) {
            _icon = new ImageIcon(RSMImages.getStoredProcedure());
        }
        return _icon;
    }

    /**
     * Returns the display name for the specifed column.
     */
    public String getDisplayName(int column) {
        String columnValue = "";
        // Any column other than 0 to 2 shows an empty string. Columns 1 and 2 line up with the
        // folder's owner and status headings.
        switch (column) {
        case 0:
            columnValue = getName();
            break;

        case 1:
            columnValue = _so.getOwner();
            break;

        case 2:
            if (_so.getReplicateStatus()) {
                columnValue = BundleManager.getString("StoredProcedureRes", "COL_STATUS_REPLICATED");
            } else {
                columnValue = BundleManager.getString("StoredProcedureRes", "COL_STATUS_NOT_REPLICATED");
            }
            break;
        }
        return columnValue;
    }

    /**
     * This method returns the context menu for the stored procedure.
     * It includes general base container items along with specific ones
     * for this class.
     */
    public SCMenu getContextMenu()
    {
        // A new menu is built on every call, replacing the shared static field, so all instances
        // hand back the most recent menu.
        _contextMenu = new DefaultSCMenu();
        _contextMenu.addItem(MenuItem.getSeparatorMenuItem());
        _contextMenu.addItem(MenuItem.getPropertiesMenuItem());
        return _contextMenu;
    }

    /**
     * Handles the menu/button event dispatched by Sybase Central.
     */
    public void onCommand(JFrame frame, int command, Enumeration selectedObjects, int selectedCount) {
        switch (command) {
        // Command 107 opens the Properties dialog. StoredProcedureItem also routes command 100
        // through here.
        case 107:
            // Properties command: reuse an open dialog if there is one
            BaseController dialog = PluginSupport.getDialog(StoredProcedureProp.class, getName());

            if (dialog != null) {
                dialog.requestFocus();
            } else {
                SCDialogSupport2 support = PluginSupport.getDialogSupport(frame);
                StoredProcedureProp propDialog = new StoredProcedureProp(_so, this, support);

                propDialog.showDialog();
            }
        }
    }

    /**
     * Returns the headings (titles) for the panel displayed on the right hand side of Sybase Central.
     */
    protected String[] getHeadings() {
        // Only the name column appears here, while getDisplayName can also supply columns 1 and 2.
        String[] headings =
            {
            BundleManager.getString("StoredProcedureRes", "COL_HEADER_NAME")
        };

        return headings;
    }
}
