/*
 * A tree node for one ASE server in the plugin's explorer, wrapping an ASE semantic object that
 * supplies the name, state, reasons and drop operation. Each constructor registers the node with
 * StatusManager, and releaseResources removes it again; the status icon comes from getImage, which
 * picks one of three icons cached in static fields shared by every instance. open fills the
 * children only once: for a server controlled by RSMS it lists the physical connections, and
 * otherwise it lists the databases, showing a connection container wherever a database has a
 * matching physical connection. The context menu, toolbar mask and onCommand route the delete,
 * properties and SQL editor commands.
 */
package com.sybase.rsmplugin.components.ase;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.DeleteItemsDlg;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ServerComponent;
import com.sybase.rsmplugin.components.connection.ConnectionContainer;
import com.sybase.rsmplugin.components.connection.ConnectionItem;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.database.Database;
import com.sybase.rsmplugin.components.database.DatabaseContainer;
import com.sybase.rsmplugin.components.events.EventDetailContainer;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;
import com.sybase.rsmplugin.util.SQLEditor;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Represents an ASE Server.
 */
public class ASEContainer extends BaseContainer implements RMContainer,
    ServerComponent, StatusItem {

    /**
     * Command id for the SQL editor menu item; onCommand switches on it next to 106 (delete) and
     * 107 (properties).
     */
    private static final int CMD_SQL_EDITOR = 3008;

    /**
     * Constant id handed back by getPkgAndClass, the same for every instance.
     */
    private static final String CLASS_ID = "ase.ASEContainer";
    private ASE _so;

    /**
     * The three status icons are created lazily on first use and then shared by all containers;
     * getStandardImage and getImage(boolean) both fill _iconUp, so either call can create it
     * first.
     */
    private static ImageIcon _iconUp = null;
    private static ImageIcon _iconDown = null;
    private static ImageIcon _iconSuspect = null;

    /**
     * Constructor.
     * @param ase The semantic object that represents this ASE server.
     * @param parent The parent of this container.
     */
    public ASEContainer(ASE ase, BaseContainer parent) {
        // This constructor passes the parent to the base class; the one-argument form does not, so
        // the base class's no-argument constructor runs there instead.
        super(parent);
        Dbg.wassert(ase != null, "Null ASE Semantic object parameter.");
        _so = ase;
        // Registration here is undone only by releaseResources, which removes this same item from
        // StatusManager.
        StatusManager.addStatusItem(this);
    }


    /**
     * Constructor.
     * @param ase The semantic object that represents this ASE server.
     */
    public ASEContainer(ASE ase) {
        // With no super call, Java runs the base class's no-argument constructor, so this
        // container has no parent passed in.
        Dbg.wassert(ase != null, "Null ASE Semantic object parameter.");
        _so = ase;
        StatusManager.addStatusItem(this);
    }

    /**
     * Get the ASE semantic object.
     * @return the server object.
     */
    public ASE getASE() {
        return _so;
    }

    /**
     * @see RMContainer#drop()
     */
    public void drop() {
         // Drops the server through the semantic object only; the tree is brought up to date
         // separately, by the refreshDomain call in onCommand.
         getASE().drop();
    }

    /**
     * @see BaseContainer#releaseResources
     */
    public void releaseResources() {
    	// Base-class cleanup runs first, and only then does the item leave StatusManager.
    	super.releaseResources();
        StatusManager.removeStatusItem(this);
    }

    /**
     * @see com.sybase.rsmplugin.components.BaseItem#getName()
     */
    public String getName() {
        return _so.getName();
    }

    /**
     * Get the package-qualified class id of this container.
     * @return the class id.
     */
    public String getPkgAndClass() {
        return CLASS_ID;
    }

    /**
     * @see com.sybase.central.SCItem2#getStandardImage()
     */
    public Icon getStandardImage() {

        // The same lazy creation as in getImage(boolean), so this always returns the "up" icon
        // whatever the server's state.
        if (_iconUp == null) {
            _iconUp = new ImageIcon(RSMImages.getASEUp());
        }
        return _iconUp;
    }
    
    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerComponent#setState(int)
     */
    public void setState(int state) {
        // State and reasons are kept on the semantic object, not on the container, so these
        // setters pass straight through.
        getASE().setState(state);        
    }
   
    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerComponent#setReasons(java.util.List)
     */
    public void setReasons(List reasons) {
        getASE().setReasons(reasons);        
    }
    
    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerComponent#getDomainName()
     */
    public String getDomainName() {
        return getASE().getDomainName();
    }
    
    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerComponent#getType()
     */
    public String getType() {
        return getASE().getType();
    }


    
    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerComponent#getStateDescription()
     */
    public String getStateDescription() {
        // Column 1 of getDisplayName, which is the semantic object's state string.
        return getDisplayName(1);        
    }
    
    public Icon getImage() {
         // The flag is not read by getImage(boolean), so both overloads return the same icon.
         return getImage(false);
    }

    /**
     * @see com.sybase.rsmplugin.status.StatusItem#getImage(boolean)
     */
    public Icon getImage(boolean flag) {
        // Three-way choice: a server that is up gets the up icon; a server that is not up and in
        // error gets the down icon; a server that is neither up nor in error gets the suspect
        // icon.
        if (getASE().isUp()) {
            if (_iconUp == null) {
                _iconUp = new ImageIcon(RSMImages.getASEUp());
            }
            return _iconUp;
        }
        else {
            if(getASE().isError()) {
                if (_iconDown == null) {
                    _iconDown = new ImageIcon(RSMImages.getASEDown());
                }
                return _iconDown;
            } else {
                if (_iconSuspect == null) {
                    _iconSuspect = new ImageIcon(RSMImages.getASESuspect());
                }
                return _iconSuspect;
            }
        }        
    }

    /**
     * @see com.sybase.central.SCElement#getAttributes
     */
    public int getAttributes() {
        // A server in error falls back to the base-class attributes instead of the value 1, which
        // the existing comment marks as allowing children; open likewise adds no children for such
        // a server.
        if(!getASE().isError()) {
            // allows children
            return 1;
        }
        return super.getAttributes();
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.ServerComponent#getDisplayName(int)
     */
    public String getDisplayName(int col)
    {
        // Column index mapping: 0 is the name, 1 the state string and 2 the reason; any other
        // index, negative ones included, gives an empty string.
        switch (col) {
            case 0:
                return getName();
            case 1:
                 return getASE().getStateString();                 
            case 2:
                 return getASE().getReason();            
            }
        return "";
    }

    /**
     * @see com.sybase.central.SCElement#getContextMenu
     */
    public SCMenu getContextMenu() {
        // A new menu is built on every call, so the SQL editor entry follows the server's current
        // RSMS flag each time the menu opens.
        DefaultSCMenu menu = new DefaultSCMenu();
        // The SQL editor is only offered when the server is not controlled by RSMS.
        if (!getASE().isControlledByRSMS()) {
	        String menuText = BundleManager.getString(
	            "ASERes", "MENU_SQL_EDITOR");
	        String menuHint = BundleManager.getString(
	            "ASERes", "MENU_HINT_SQL_EDITOR");
	        char menuMnemonic = BundleManager.getMnemonic(
	            "ASERes", "MENU_MNEM_SQL_EDITOR");        
	        menu.addItem(new MenuItem(CMD_SQL_EDITOR,menuText,menuHint,menuMnemonic));
        }
        // Delete, a separator and properties are added in every case, below the optional SQL
        // editor entry.
        menu.addItem(MenuItem.getDeleteMenuItem());
        menu.addItem(MenuItem.getSeparatorMenuItem());
        menu.addItem(MenuItem.getPropertiesMenuItem());
        return menu;
    }

    /**
     * @see com.sybase.central.SCItem#getEnabledViewerToolBarButtons
     */
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        // By the existing comments, 32 is the properties button and 96 is delete plus properties,
        // so 96 = 64 + 32 adds the delete bit (64) to the properties bit.
        if(getASE().isError()) {
            // properties button only
            return 32;
        }
        // delete and properties buttons
        return 96;
    }


    /* (non-Javadoc)
     * @see com.sybase.central.SCItem#isOkToBatch(int)
     */
    public boolean isOkToBatch(int commandId) {
        // only the delete command can be batched
        if(commandId == 106 ) {
            // Only command 106 returns true; every other id, 107 and the SQL editor id included,
            // returns false.
            return true;
        }
        return false;
    }
    
    /**
     * @see com.sybase.central.SCItem2#onCommand
     */
    public void onCommand(JFrame mainWin, int commandId, Enumeration selection,
            int selectionPane) {

        switch (commandId) {
            // delete
            case 106:

                // The whole selection goes to the confirmation dialog, including items that are
                // not server components.
                List itemsToDelete = CollectionUtility.enumToList(selection);
                DeleteItemsDlg dlg =
                    new DeleteItemsDlg(
                        PluginSupport.getDialogSupport(mainWin),
                        itemsToDelete);

                // Nothing is dropped unless the dialog returns true. The wait cursor wraps both
                // the drops and the domain refresh.
                if (dlg.showDialog()) {
                    // start a wait cursor.
                    PluginSupport.getViewerSupport().startWait();
                    ListIterator li2 = itemsToDelete.listIterator();
                    while (li2.hasNext()) {
                        BaseItem item = (BaseItem) li2.next();
                        // Only ServerComponent items are dropped, through their own drop method;
                        // other selected items are left in the list and skipped.
                        if (item instanceof ServerComponent) {
                            ((ServerComponent) item).drop();
                            // Removing through the iterator lets the list change while it is being
                            // walked.
                            li2.remove();
                        }
                    }

                    // refresh the domain so the dropped items leave the model
                    PluginSupport.refreshDomain(this);
                    PluginSupport.getViewerSupport().endWait();
                }
                break;

            // properties
            case 107 :
                // An open properties dialog, looked up by the ASEProp class and this server's
                // name, gets focus instead of a second dialog being created.
                BaseController dialog = PluginSupport.getDialog(ASEProp.class, getName());
                if (dialog != null) {
                    dialog.requestFocus();
                }
                else {
                    SCDialogSupport2 dSupport = PluginSupport.getDialogSupport(mainWin);
                    // The ASEProp constructor loads properties from the server before showing the
                    // dialog.
                    ASEProp p = new ASEProp(getASE(), this, dSupport);
                    p.showDialog();
                }
                break;

            case CMD_SQL_EDITOR:
                SQLEditor.open("");
                break;
        }
    }

    /**
     * @see com.sybase.central.SCExplorerContainer#open
     */
    public void open(int mode) {
        // _isOpened makes filling happen once; later calls do nothing. A server in error is still
        // marked opened but gets no children.
        if (!_isOpened) {
            _isOpened = true;

            if (getASE().isError()) {
                return;
            }

            // The semantic factory is looked up by the semantic object's domain name.
            SemanticFactory factory = PluginSupport.getSemanticFactory(_so.getDomainName());
            try {
                String rsName = getName();
                // The physical connections for this data server are fetched once and used by both
                // branches below.
                List pcs = factory.getPhyConnectionsForDataServer(getName());
                // RSMS-controlled server: each physical connection becomes a ConnectionItem, and
                // the databases are not read.
                if (getASE().isControlledByRSMS()) {ListIterator li = pcs.listIterator();
                    while (li.hasNext()) {
                        PhyConnection pc = (PhyConnection) li.next();
                        addItem(new ConnectionItem(pc, this));
                    }
                } else {
                    // Show the databases in the server
                    List databases = factory.getDatabases(rsName);
                    // Example: databases a, b and c, where b has a plain connection and c has an
                    // RSSD connection: a becomes a DatabaseContainer, b a ConnectionContainer, and
                    // c is left out.
                    ListIterator li = databases.listIterator();
					while (li.hasNext()) {
                        Database database = (Database) li.next();
                        PhyConnection pc =
                            findConnection(pcs, database.getName());
                        if (pc != null) {
                            if (pc.isPartOfLogicalConnection() || pc.isRSSD()) {
                                // physical connections that are part of a
                                // logical connection and RSSD connections
                                // are not listed.
                                continue;
                            }
                            addItem(new ConnectionContainer(pc, this));
                        } else {
                            addItem(new DatabaseContainer(database, this));
                        }
                    }
                }
            } catch (SQLException sqe) {
                // A SQL failure is reported and ends the fill; children added before it remain,
                // and _isOpened stays true, so open does not retry.
                PluginSupport.showError(
                    MessageText.formatExceptionMessage(sqe),
                    MessageText.formatSQLExceptionDetails(sqe));
            }
        }
    }

   /**
     * Look through the physical connections for one that is related to
     * a database.
     * @param pcs A list containing the connections.
     * @param dbName The name of the database.
     */
    protected PhyConnection findConnection(List pcs, String dbName) {
        // Linear scan that returns the first connection whose database name equals dbName under
        // String.equals, which is case-sensitive, or null when none matches.
        ListIterator li = pcs.listIterator();
        while (li.hasNext()) {
            PhyConnection pc = (PhyConnection) li.next();
            if (pc.getDB().equals(dbName)) {
                return pc;
            }
        }
        return null;
    }

    /**
     * @see com.sybase.central.SCElement#getHeadings
     */
    protected String[] getHeadings() {
        // Four headings for the child list: database, RA status, DSI status and reason, each read
        // from a resource bundle.
        return new String[] {BundleManager.getString(
                "DatabaseRes", "COL_HEADER_DATABASE"),
                BundleManager.getString("ConnectionRes",
                "COL_HEADER_RA_STATUS"),
                BundleManager.getString("ConnectionRes",
                "COL_HEADER_DSI_STATUS"),
                BundleManager.getString("ConnectionRes",
                "COL_HEADER_REASON")
        };
    }


    /**
     * @see com.sybase.central.SCViewableElement#getDetailsPanels
     */
    public Object[] getDetailsPanels(JFrame mainWin) {
        // The domain name passed to the event panel is the parent container's name.
        String domainName = this.getParent().getName();
        // An RSMS-controlled server gets a details panel and an event panel; any other server gets
        // only the details panel.
        if (getASE().isControlledByRSMS()) {
            // Details panel and event panel

            SCViewerDetailsPanel2 detailsPanel = SCViewerDetailsPanel2
                    .getViewerDetailsPanel(
                    "DETAILS_LIST", null);

            SCViewerDetailsPanel2 eventPanel = SCViewerDetailsPanel2.getViewerDetailsPanel(
                    "DETAILS_LIST",
                    new EventDetailContainer(BundleManager.getString(
                    "EventsRes", "EVENT_TAB"), domainName,
                    this.getName(), this));
            // The event tab's label comes from the display name of its EventDetailContainer, built
            // from the EVENT_TAB resource string.
            eventPanel.setPanelName(eventPanel.getSCDetailsContainer()
                    .getDisplayName());

            return new Object[] { detailsPanel, eventPanel };

        } else {
        // Just add the default Details panel
            SCViewerDetailsPanel2 detailsPanel = SCViewerDetailsPanel2
                    .getViewerDetailsPanel(
                    "DETAILS_LIST", null);

            return new Object[] { detailsPanel };

        }
    }
}
