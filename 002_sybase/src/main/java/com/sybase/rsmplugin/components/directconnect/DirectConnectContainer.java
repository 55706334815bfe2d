/*
 * Builds the browser node for one DirectConnect server and passes every name, state and reason
 * query through to the DirectConnect semantic object it wraps. Each constructor registers the node
 * with StatusManager, and releaseResources removes it again. The icon is chosen from the object's
 * up and error flags, and the columns show name, state and reason. onCommand handles two commands:
 * delete, which confirms, drops each selected server component and refreshes the domain, and
 * properties, which reuses or opens a DirectConnectProp dialog. open loads the physical
 * connections as child items only the first time it is called.
 */
package com.sybase.rsmplugin.components.directconnect;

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
import com.sybase.rsmplugin.components.connection.ConnectionItem;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.events.EventDetailContainer;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * DirectConnect container
 */
public class DirectConnectContainer extends BaseContainer 
    implements RMContainer, ServerComponent, StatusItem {
    
    /**
     * class identifier
     */
    private final static String CLASS_ID = "directconnect.DirectConnectContainer";

    /**
     * constants
     */
    private final static int CMD_SQL_EDITOR = 3008;

    /**
     * Set once by either constructor and never reassigned; every display and status method reads
     * the server's state through this object, so the node holds no state of its own beyond the
     * opened flag.
     */
    private DirectConnect _so;

    /**
     * Static and created lazily, so all DirectConnect nodes share the same three icon instances
     * once any node first needs each one.
     */
    private static ImageIcon _iconUp = null;
    private static ImageIcon _iconDown = null;
    private static ImageIcon _iconSuspect = null;

    /**
     * Constructor used to create a child object.
     *
     * @param so The associated semantic object.
     * @param parent The parent container.
     */
    public DirectConnectContainer(DirectConnect so, BaseContainer parent) {
        super(parent);
        Dbg.wassert(so != null, "Null DirectConnect Semantic object parameter."); // NON-NLS
        _so = so;

        // Registers this node so status updates reach it; releaseResources undoes this, so every
        // node that is built must later be released or it stays registered.
        StatusManager.addStatusItem(this);
    }
    
    /**
     * Constructor used to create a top-level object
     * @param so the underlying DirectConnect
     */
    public DirectConnectContainer(DirectConnect so) {
		// The top-level form calls no parent constructor, so only the superclass no-argument
		// construction applies here; the registration is the same as in the child form.
		Dbg.wassert(so != null, "Null DirectConnect Semantic object parameter."); // NON-NLS
        _so = so;
        
        StatusManager.addStatusItem(this);
	}

	/**
     * Get the associated DirectConnect sem obj.
     * @return the sem obj.
     */
    public DirectConnect getDirectConnect() {
        return _so;
    }

    /**
     * Drop this component from the environment
     */
    public void drop() {
        getDirectConnect().drop();
    }
    
    /**
	 * @see BaseItem#releaseResources()
	 */
	public void releaseResources() {
	    super.releaseResources();
	    
	    // Unregisters after the superclass has released its resources, balancing the addStatusItem
	    // call in the constructors.
	    StatusManager.removeStatusItem(this);
	}

    /**
     * @see BaseItem#getName()
     */
    public String getName() {
        return _so.getName();
    }

    /**
     * @see BaseItem#getPkgAndClass()
     */
    public String getPkgAndClass() {
        return CLASS_ID;
    }

    /**
     * @see com.sybase.central.SCItem#getStandardImage()
     */
    public Icon getStandardImage() {
        // Always returns the up icon whatever the current state; getImage is the method that
        // reflects state.
        if (_iconUp == null) {
            _iconUp = new ImageIcon(RSMImages.getDirectConnectUp());
        }

        return _iconUp;
    }
    
    /**
     * @see com.sybase.rsmplugin.components.ServerComponent#setState
     */
    public void setState(int state) {
        getDirectConnect().setState(state);
    }
    
    /**
     * @see com.sybase.rsmplugin.components.ServerComponent#setReasons
     */
    public void setReasons(List reasons) {
        getDirectConnect().setReasons(reasons);
    }
    
    /**
     * Get the domain name
     * @return the name of the domain this is part of
     */
    public String getDomainName() {
        return getDirectConnect().getDomainName();
    }
    
    /**
     * Get the type of this component
     * @return the servers type name
     */
    public String getType() {
        return getDirectConnect().getType();
    }
    
    /**
     * @see com.sybase.rsmplugin.components.RMContainer#getStateDescription
     */
    public String getStateDescription() {
        // status column
        return getDisplayName(1);
    }


    /**
     * @see com.sybase.central.SCItem#getImage()
     */
    public Icon getImage() {
        return getImage(false);
    }

    /**
     * @see com.sybase.central.SCItem#getImage(boolean)
     */
    public Icon getImage(boolean selected) {
        // Chooses by precedence: up gives the up icon, otherwise error gives the down icon, and
        // anything that is neither up nor error (for example a not yet known state) gives the
        // suspect icon.
        if (getDirectConnect().isUp()) {
            if (_iconUp == null) {
                _iconUp = new ImageIcon(RSMImages.getDirectConnectUp());
            }

            return _iconUp;
        } else {
            if (getDirectConnect().isError()) {
                if (_iconDown == null) {
                    _iconDown = new ImageIcon(RSMImages.getDirectConnectDown());
                }

                return _iconDown;
            } else {
                if (_iconSuspect == null) {
                    _iconSuspect = new ImageIcon(RSMImages.getDirectConnectSuspect());
                }

                return _iconSuspect;
            }
        }
    }

    /**
     * Get the attributes of this node
     * @return the browser attributes
     */
    public int getAttributes() {
        // A server not in error always reports the fixed value 1; only a server in error falls
        // back to the superclass attributes.
        int attributes;
        if (!getDirectConnect().isError()) {
            attributes = 1; 
        } else {
            attributes = super.getAttributes();
        }
        return attributes;
    }

    /**
     * @see com.sybase.central.SCItem#getDisplayName(int)
     */
    public String getDisplayName(int column) {
        // Columns 0 to 2 map to name, state string and reason, and any other index yields an empty
        // string; getStateDescription relies on column 1 being the state.
        switch (column) {
        case 0: // name column
            return getDirectConnect().getName();
        case 1: // status column
            return getDirectConnect().getStateString();
        case 2: // reason column
            return getDirectConnect().getReason();
        default:
            return "";
        }
    }

    /**
     * @see com.sybase.central.SCItem#getContextMenu()
     */
    public SCMenu getContextMenu() {
        DefaultSCMenu menu = new DefaultSCMenu();

        menu.addItem(MenuItem.getDeleteMenuItem());
        menu.addItem(MenuItem.getSeparatorMenuItem());
        menu.addItem(MenuItem.getPropertiesMenuItem());

        return menu;
    }

    /**
     * @see com.sybase.central.SCItem#getEnabledViewerToolBarButtons(Enumeration)
     */
    public int getEnabledViewerToolBarButtons(Enumeration selects) {
        // Only the error flag chooses between the two fixed button masks; no other state is
        // considered.
        if (getDirectConnect().isError()) {
            return 32;
        }

        return 96;
    }

    /**
     * Is the user allowed to batch this command ?
     * @param command the command
     */
    public boolean isOkToBatch(int command) {
        // delete command
        if (command == 106) {
            // Only command 106, the delete handled in onCommand, may be applied to several
            // selected items at once; every other command returns false.
            return true;
        }

        return false;
    }
    
    /**
     * @see com.sybase.central.SCItem#onCommand(javax.swing.JFrame, int, java.util.Enumeration, int)
     */
    public void onCommand(JFrame frame, int commandID, Enumeration selects, int viewerID) {
        switch (commandID) {
        case 106: // delete
            // The selection is copied into a list so the confirmation dialog can show it, and so
            // the loop below can remove items from that copy as it drops them.
            List list = CollectionUtility.enumToList(selects);
            SCDialogSupport2 dlgSupport = PluginSupport.getDialogSupport(frame);
            DeleteItemsDlg dlg = new DeleteItemsDlg(dlgSupport, list);
            
            boolean ok = dlg.showDialog();
            if (ok) {
                PluginSupport.getViewerSupport().startWait();
                
                ListIterator liter = list.listIterator();
                while (liter.hasNext()) {
                    BaseItem item = (BaseItem) liter.next();
                    // Items that are not ServerComponents are skipped and stay in the list; each
                    // ServerComponent is dropped from the environment and then removed from the
                    // local list only.
                    if (item instanceof ServerComponent) {
                        ServerComponent comp = (ServerComponent) item;
                        comp.drop();
                        liter.remove();
                    }
                }
                // The domain is refreshed once, after all drops, so the tree shows the removals;
                // the wait cursor is ended only after that refresh.
                PluginSupport.refreshDomain(this);
                PluginSupport.getViewerSupport().endWait();
            }
            break;
        case 107: // properties
            // Check if the dialog is already open, if so show the dialog.
            BaseController propdlg = PluginSupport.getDialog(DirectConnectProp.class, getName());
            if (propdlg != null) {
                propdlg.requestFocus();
            }
            else {
                dlgSupport = PluginSupport.getDialogSupport(frame);
                propdlg = new DirectConnectProp(getDirectConnect(), this, dlgSupport);
                propdlg.showDialog();
            }
            break;
        default:
            break;
        }
    }    
    
    /**
     * Get the children for this item
     * @param viewer the viewer id
     */
    public void open(int viewer) {
        // The flag is set before the query, so even when the query fails, later calls to open do
        // not try again.
        if (!_isOpened) {
            _isOpened = true;
            // The factory is looked up by the server's domain name, so the children come from the
            // same domain as this server.
            SemanticFactory factory = PluginSupport.getSemanticFactory(getDirectConnect().getDomainName());
            
            try {
                // Collection of PhyConnections
                List childrenSO = factory.getPhyConnectionsForDirectConnect(getName());
                
                ListIterator liter = childrenSO.listIterator();
                while (liter.hasNext()) {
                    // Each PhyConnection returned for this server is wrapped in a ConnectionItem
                    // whose parent is this node, then added as a child.
                    PhyConnection childSO = (PhyConnection) liter.next();
                    ConnectionItem child = new ConnectionItem(childSO, this); 
                    
                    addItem(child);
                }
            } catch (SQLException e) {
                // Failures are reported in an error dialog rather than thrown, so a browse that
                // fails leaves this node with no children.
                PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
            }
        } 
    }
    
    /**
     * A standard details list is always returned first; a server controlled by RSMS also gets a
     * second panel with the events container, built for this server within the parent's
     * environment.
     */
    public Object[] getDetailsPanels(JFrame frame) {
    	Object[] pages = null;
    	// The parent's name serves as the environment name that is passed to the events container.
    	String envName = this.getParent().getName(); 
    	
    	if (this.getDirectConnect().isControlledByRSMS()) {
	        SCViewerDetailsPanel2 detailsPanel = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST", null);
	        SCViewerDetailsPanel2 detailsPanel2 = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST",
	        		new EventDetailContainer(BundleManager.getString("EventsRes", "EVENT_TAB"), 
	        				envName, this.getName(), this));
	
	        // The second panel's tab takes its name from the events container's display name,
	        // which is built from the EVENT_TAB resource.
	        detailsPanel2.setPanelName(detailsPanel2.getSCDetailsContainer().getDisplayName()); 
	        
	        pages = new Object[] { detailsPanel, detailsPanel2 };
    	}
    	else {
	        SCViewerDetailsPanel2 detailsPanel = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST", null);
	        pages = new Object[] { detailsPanel };
    	}
        
        return pages;
    }
    
    /**
     * These four headings label the columns of the child connection items: connection, RA status,
     * DSI status and reason.
     */
    protected String[] getHeadings()
    {
        return new String[] { BundleManager.getString("ConnectionRes", "COL_HEADER_CONN"), 
                              BundleManager.getString("ConnectionRes", "COL_HEADER_RA_STATUS"),
                              BundleManager.getString("ConnectionRes", "COL_HEADER_DSI_STATUS"),
                              BundleManager.getString("ConnectionRes", "COL_HEADER_REASON") };
    }     
}
