package com.sybase.rsmplugin.components.remoterms;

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
import com.sybase.rsmplugin.components.ServerComponent;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.events.EventDetailContainer;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;

import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A component to represent a RemoteRMS object in the RemoteRMSs folder.
 */
public class RemoteRMSContainer
extends BaseContainer
implements RMContainer, ServerComponent, StatusItem
{
    /**
     * Returned by getPkgAndClass and used to map this component to its images.
     */
    private static final String CLASS_ID = "remoterms.RemoteRMSContainer";
    
    /**
     * A SQL Editor command.
     */
    private static final int CMD_SQL_EDITOR = 3008;

    
    /** the semantic object of this component */
    private RemoteRMS _so = null;

    private static ImageIcon _iconUp = null;
    private static ImageIcon _iconDown = null;
    private static ImageIcon _iconSuspect = null;

    /**
     * Constructor
     * @param so the RemoteRMS associated with this container
     */
    public RemoteRMSContainer(RemoteRMS so, BaseContainer parent) {
        // Every container registers itself with the StatusManager when it is built, so it receives
        // state updates. releaseResources must run to unregister it.
        super(parent);
        Dbg.wassert(so != null, "Null RemoteRMS Semantic object parameter.");
        _so = so;
        StatusManager.addStatusItem(this);
    }//constructor()

    /**
     * Constructor
     * @param so the RemoteRMS associated with this container
     */
    public RemoteRMSContainer(RemoteRMS so) {
        super();
        Dbg.wassert(so != null, "Null RemoteRMS Semantic object parameter.");
        _so = so;
        StatusManager.addStatusItem(this);
    }//constructor()

    /**
     * get the underlying RemoteRMS semantic object
     */
    public RemoteRMS getRemoteRMS() {
        return _so;
    }
        
    /**
     * Drop the underlying semantic object of this container.
     */
    public void drop() {
        getRemoteRMS().drop();
    }//drop()

    /**
     * Releases resources before destroy this object. 
     */
    public void releaseResources() {
        super.releaseResources();
        // Unregisters the status item that the constructor added. Without this call the status
        // manager keeps a reference to a released container.
        StatusManager.removeStatusItem(this);
    }
    
    /**
     * get the name of this container
     */
    public String getName() {
        return _so.getName();
    }//getName()
    
    /**
     * Returns a string that contains the fully qualified name of the
     * class that is associated with this plug-in component.  This value is
     * used to map the component to its images.
     *
     * @return a string that contains the fully qualified name of the
     * class that is associated with this plug-in component.
     */
    public String getPkgAndClass() {
        return CLASS_ID;
    }//getPkgAndClass()

    /**
     * Returns the icon that will be used as a default image for a folder.
     */
    public Icon getStandardImage() {
        // The icon is created once and shared by all instances through a static field.
        if( _iconUp == null ) {
            _iconUp = new ImageIcon(RSMImages.getRSMSUp());
        }
        return _iconUp;
    }//getStandardImage()

    public void setState(int state) {
        getRemoteRMS().setState(state);
    }//setState()
    
    public void setReasons(List reasons) {
        getRemoteRMS().setReasons(reasons);
    }//setReasons()

    public String getDomainName() {
        return getRemoteRMS().getDomainName();
    }//getDomainName()

    public String getType() {
        return getRemoteRMS().getType();
    }//getType()
    
    /**
     * Uses the same text as details column 1, the state column.
     */
    public String getStateDescription() {
        // state column
        return getDisplayName(1);
    }//getStateDescription()
    public Icon getImage() {
        return getImage(false);
    }//getImage()

    /**
     * Determines the currently displayed icon for the component, based on
     * the state of the underlying RemoteRMS.
     *
     * @return the currently displayed icon.
     */
    public Icon getImage(boolean open) {
        // Up takes priority over error. A server that is neither up nor in error gets the suspect
        // icon.
        if (getRemoteRMS().isUp() == true) {
            if( _iconUp == null ) _iconUp = new ImageIcon(RSMImages.getRSMSUp());
            return _iconUp;
        } else {
            if (getRemoteRMS().isError() == true) {
                if( _iconDown == null ) _iconDown = new ImageIcon(RSMImages.getRSMSDown());
                return _iconDown;
            }
            if( _iconSuspect == null )
                _iconSuspect = new ImageIcon(RSMImages.getRSMSSuspect());
            return _iconSuspect;
        }
    }//getImage(boolean)

    /**
     * Returns the attributes currently associated with the component.
     *
     * @return The attributes currently associated with the component.
     */
    public int getAttributes() {
        // Any non-error state returns attribute value 1. Only the error state falls back to the
        // inherited attributes.
        if (getRemoteRMS().isError() == false) {
            return 1;
        } else {
            return super.getAttributes();
        }
    }//getAttributes()


    /**
     * Get the display name for the specified column-index in the details list view.
     */
    public String getDisplayName(int detailsColumnIndex) {
        String str = "";
        switch( detailsColumnIndex ) {
            case 0:
                str = getRemoteRMS().getName();
                break;
            case 1:
                str = getRemoteRMS().getStateString();
                break;
            case 2:
                str = getRemoteRMS().getReason();
                break;
            default:
                break;
        }//switch()
        return str;
    }//getDisplayName()

    /**
     * Returns the context menu associated with this item.  A new menu
     * is created on each call.
     *
     * @return The context menu for the item.
     * 
     * @see #releaseResources
     */
    public SCMenu getContextMenu() {
        DefaultSCMenu popup = new DefaultSCMenu();
        
        // Delete
        popup.addItem(MenuItem.getDeleteMenuItem());
        popup.addItem(MenuItem.getSeparatorMenuItem());
        // Properties
        popup.addItem(MenuItem.getPropertiesMenuItem());

        return popup;
    }//getContextMenu()

    /**
     * Determines whether or not each button that is in the active view should
     * be enabled.
     *
     * @return what toolbar buttons should be enabled
     */
    public int getEnabledViewerToolBarButtons(Enumeration e) {
        // Returns one of two toolbar button masks: 32 when the server is in error, otherwise 96.
        return (getRemoteRMS().isError() == true ?
                32 :
                    96);
    }//getEnabledViewerToolBarButtons

    /**
     * Returns true if it is okay to batch the specified action.
     *
     * @param action the action identifier; only delete may be batched
     */
    public boolean isOkToBatch(int action) {
        // Only command 106, delete, may be batched; this is the same code onCommand handles as
        // delete.
        if (action == 106) {
            return true;
        } else {
            return false;
        }
    }//isOkToBatch()

    /*
     * Executes the action associated with the specified command.
     *
     * @param frame the frame that should be used when displaying
     *		dialogs.
     * @param command the command identifier associated with the action
     *		that should be performed.
     * @param details the enumeration of components that are displayed by
     *		the details viewer.  This argument may contain components that
     *		should not receive the command.
     * @param detailsView determines which details panels are currently
     *		being displayed by the details viewer.
     */
    public void onCommand(JFrame frame, int command,
            Enumeration details, int detailsView) {
    
    	DeleteItemsDlg dlg;
    	SCDialogSupport2 support;
    	BaseController controller;
        
        switch (command) {
            case 106: // delete
                // The list of items to delete is the details enumeration, which may also hold
                // components that are not servers.
                List children = CollectionUtility.enumToList(details);
            
                support = PluginSupport.getDialogSupport(frame);
                
                dlg = new DeleteItemsDlg(support, children);
                if( dlg.showDialog() ) {
                    PluginSupport.getViewerSupport().startWait();
                    // Only ServerComponent items are dropped. Each dropped item is removed from
                    // the list, so afterwards the list holds only the items that were skipped.
                    ListIterator iterator = children.listIterator();
                    while( iterator.hasNext() ) {
                        BaseItem item = (BaseItem)iterator.next();
                        if( item instanceof ServerComponent ) {
                            ((ServerComponent)item).drop();
                            iterator.remove();
                        }
                    }
                    // The domain is refreshed once after all drops, and the busy indicator is
                    // ended after that refresh.
                    PluginSupport.refreshDomain(this);
                    PluginSupport.getViewerSupport().endWait();

                }
                break;
            case 107: // properties
                // check if a properties sheet is already open for
                // this container
                controller = PluginSupport.getDialog(RemoteRMSProp.class, getName());
                if (controller != null) {
                    controller.requestFocus();
                    break;
                }
    
                support = PluginSupport.getDialogSupport(frame);
                new RemoteRMSProp(getRemoteRMS(), this, support).showDialog();
                break;
            default:
                break;
        }//switch()
    }//onCommand()

    /**
     * Notifies the container that it is, or is about to be, opened.
     *
     * @param details the details panel that will be used to display the
     *		children of this container.
     *
     */
    public void open(int details) {
    }//open()

    /**
     * Returns the first connection in the list that uses the specified database,
     * or null if there is none.
     */
    protected PhyConnection findConnection(List connections, String dbName) {
        PhyConnection con;
        ListIterator iterator;

        // The match is on the database name using equals, which is case-sensitive. A connection
        // whose getDB returns null would throw here.
        iterator = connections.listIterator();
        while (iterator.hasNext() == true) {
          con = (PhyConnection)iterator.next();
          if( con.getDB().equals(dbName) ) {
            return con;
          }
        }
        return null;
    }//findConnection()

    /**
     * Retrieves the details panels with which this item is associated.
     * An events panel is added when the RemoteRMS is controlled by RSMS.
     *
     * @param frame the frame that should be used to display dialogs.
     *
     * @return an array of details panels.
     */
    public Object[] getDetailsPanels(JFrame frame ) {
    	Object[] panels;
    	SCViewerDetailsPanel2 statusDetailsPanel;
        // The events tab is keyed by the parent container's name, so this container must have a
        // parent when its panels are requested.
        String domainName = getParent().getName();
        
        // Servers controlled by RSMS get a second panel listing events. All other servers get only
        // the details list.
        if( getRemoteRMS().isControlledByRSMS() ) {
            SCViewerDetailsPanel2 detailsPanel = 
                    SCViewerDetailsPanel2.getViewerDetailsPanel ("DETAILS_LIST", null);
            EventDetailContainer detailsContainer = 
                    new EventDetailContainer(BundleManager.getString("EventsRes","EVENT_TAB"), domainName, getName(), this);
            statusDetailsPanel = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST", detailsContainer);
            statusDetailsPanel.setPanelName(statusDetailsPanel.getSCDetailsContainer().getDisplayName());
            panels = new Object[] {detailsPanel, statusDetailsPanel};
        } else {
            SCViewerDetailsPanel2 detailsPanel =
                    SCViewerDetailsPanel2.getViewerDetailsPanel ("DETAILS_LIST", null);
            panels = new Object[] {detailsPanel};
        }
        return panels;
    }//getDetailsPanels()

    /**
     * Returns the headings used for the detail panel
     */
    protected String[] getHeadings() {
        return new String[0];
    }
    
}//class RemoteRMSContainer
