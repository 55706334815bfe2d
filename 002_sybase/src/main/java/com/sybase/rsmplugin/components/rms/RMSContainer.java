package com.sybase.rsmplugin.components.rms;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseAddItem;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.DeleteItemsDlg;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ase.ASE;
import com.sybase.rsmplugin.components.ase.ASEContainer;
import com.sybase.rsmplugin.components.directconnect.DirectConnect;
import com.sybase.rsmplugin.components.directconnect.DirectConnectContainer;
import com.sybase.rsmplugin.components.domain.AddServerWizard;
import com.sybase.rsmplugin.components.domain.ReconnectDlg;
import com.sybase.rsmplugin.components.events.EventDetailContainer;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgent;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentContainer;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgentContainer;
import com.sybase.rsmplugin.components.remoterms.RemoteRMS;
import com.sybase.rsmplugin.components.remoterms.RemoteRMSContainer;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.RMSDomain;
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
 * Tree folder for one RMS. It lists the servers in its domain and receives status updates while it
 * is registered with the StatusManager.
 */
public class RMSContainer extends BaseContainer
        implements RMContainer, StatusItem {

    private static final String CLASS_ID = "domain.RMSContainer";

    private RMS _so;
    /**
     * Command id of the "add server" menu item.
     */
    public static final int CMD_ADD_SERVER = 3009;

    /** ImageIcon that represents RMS up
     * 
     */
    private static ImageIcon _iconUp = null;
    /** ImageIcon that represents RMS is in an error state (down).
     * 
     */
    private static ImageIcon _iconDown = null;
    /** ImageIcon that represents RMS in a warning state
     *  (suspected down).
     */
    private static ImageIcon _iconSuspect = null;
    /** ImageIcon that represents RMS that is disconnected.
     * 
     */
    private static ImageIcon _iconDisconnected = null;

    /**************************************************************************************************
     *
     * Name: RMSContainer(RMS, BaseContainer)
     *
     * Description: Creates the RMS domain folder for use in RSMPlugin.
     *
     * Input:   rms object and a handle to the parent container
     *
     **************************************************************************************************
     */
    public RMSContainer(RMS rms, BaseContainer parent) {
        super(parent);
        Dbg.wassert(rms != null, "Null Environment Semantic object parameter.");
        // Registered at construction. releaseResources() must run to remove it, or the
        // StatusManager keeps a reference to this folder.
        _so = rms;

        //Register the RMS folder for status updates
        StatusManager.addStatusItem(this);
    }

    public RMS getRMS() {
        return _so;
    }

    @Override
    public String getName() {
        return _so.getName();
    }

    @Override
    public String getDisplayName(int column) {
        // Column 0 is the name, 1 the state text and 2 the reason, matching the order of the
        // headings in getHeadings().
        switch (column) {
            case 0:
                return getName();
            case 1:
                return getRMS().getStateString();
            case 2:
                return getRMS().getReason();
            default:
                return "";
        }
    }

    /**************************************************************************************************
     *
     * Name: public String getPkgAndClass()
     *
     * Description: Returns the class id of this folder.
     *
     **************************************************************************************************
     */
    @Override
    public String getPkgAndClass() {
        return CLASS_ID;
    }

    /** Get the standard (up) Icon for an RMS.
     */
    @Override
    public Icon getStandardImage() {
        // The icons are static and created on first use, so all RMS folders share one instance of
        // each.
        if (_iconUp == null) {
            _iconUp = new ImageIcon(RSMImages.getRSMSUp());
        }
        return _iconUp;
    }

    @Override
    public Icon getImage(boolean isOpened) {
        // Disconnected wins over everything else. When connected, error is checked before warning,
        // so an RMS in both states shows the down icon.
        if (_so.isConnected()) {
            Icon retVal;
            if (getRMS().isError()) {
                if (_iconDown == null) {
                    _iconDown = new ImageIcon(RSMImages.getRSMSDown());
                }
                retVal = _iconDown;
            } else if (getRMS().isWarning()) {
                if (_iconSuspect == null) {
                    _iconSuspect = new ImageIcon(RSMImages.getRSMSSuspect());
                }
                retVal = _iconSuspect;
            } else {
                if (_iconUp == null) {
                    _iconUp = new ImageIcon(RSMImages.getRSMSUp());
                }
                retVal = _iconUp;
            }
            return retVal;
        } else {
            if (_iconDisconnected == null) {
                _iconDisconnected = new ImageIcon(RSMImages.getRSMSDisconnected());
            }
            return _iconDisconnected;
        }
    }

    @Override
    public int getAttributes() {
        return 1;
    }

    /**************************************************************************************************
     *
     * Name: getContextMenu()
     *
     * Description: Tells Master Plug-in what menu to show if the user right-clicks over this object.
     *
     * Output: Returns context menu for the user.
     *
     **************************************************************************************************
     */
    @Override
    public SCMenu getContextMenu() {
        DefaultSCMenu menu;
        // Disconnect and properties appear only while connected. Delete is always offered.
        if (_so.isConnected()) {
            menu = new DefaultSCMenu();
            menu.addItem(MenuItem.getDisconnectMenuItem());
            menu.addItem(MenuItem.getDeleteMenuItem());
            menu.addItem(MenuItem.getSeparatorMenuItem());
            menu.addItem(MenuItem.getPropertiesMenuItem());
        } else {
            menu = new DefaultSCMenu();
            menu.addItem(MenuItem.getDeleteMenuItem());
        }
        return menu;
    }

    /**************************************************************************************************
     *
     * Name: getCreationMenu()
     *
     * Output: returns a menu with the "add server" item if connected, null otherwise
     *
     **************************************************************************************************
     */
    @Override
    public SCMenu getCreationMenu() {
        // Returns null when disconnected, so there is no creation menu.
        DefaultSCMenu menu = null;
        if (_so.isConnected()) {
            menu = new DefaultSCMenu();
            String label;
            String hint;
            char mnemonic;
            ImageIcon image;

            label = BundleManager.getString("DomainRes", "MENU_ADD_SERVER");
            hint = BundleManager.getString("DomainRes", "MENU_HINT_ADD_SERVER");
            mnemonic = BundleManager.getMnemonic("DomainRes",
                    "MENU_MNEM_ADD_SERVER");
            image = new ImageIcon(RSMImages.getRepServerUp());

            menu.addItem(new MenuItem(RMSContainer.CMD_ADD_SERVER,
                    label, hint, mnemonic, image));
        }
        return menu;
    }

    @Override
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        return 96;
    }

    /**************************************************************************************************
     *
     * Name: public boolean isOkToBatch(int commandId)
     *
     * Description: Determines if a command can be batch processed for a selection of items that
     * include this type of object.
     *
     * Output: True if delete.  False otherwise.
     *
     **************************************************************************************************
     */
    @Override
    public boolean isOkToBatch(int commandId) {
        // Only command 106, the delete command handled in onCommand, is allowed for a
        // multi-selection.
        if (commandId == 106) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onNotify(JFrame ancestor, int type, int target) {
        boolean result = true;


        // On these notifications a disconnected RMS asks to reconnect first. Cancelling returns
        // false, and a connected RMS always returns true.
        if ((type == 203) ||
                (type == 100)) {
            if (!_so.isConnected()) {
                ReconnectDlg dlg =
                        new ReconnectDlg(PluginSupport.getDialogSupport(PluginSupport.getViewerFrame()),
                        getName(), true);

                if (dlg.showDialog()) {
                    _so.connect((RMSDomain) dlg.getDomain());
                    result = true;
                } else {
                    result = false;
                }
            }
        }

        return result;
    }

    /**************************************************************************************************
     *
     * Name: public void onCommand(JFrame, int, Enumeration, int)
     *
     * Description: required implementation of onCommand fxn to handle various actions like delete,
     * properties, etc.
     *
     * Input: frame, commandID, enumerated objects, source of command
     *
     **************************************************************************************************
     */
    @Override
    public void onCommand(JFrame frame,
            int commandId,
            Enumeration itemsEnum,
            int source) {
        switch (commandId) {
            case 106:
                // Only RMSContainer items are deleted here, and each one is removed from the list
                // after it is deleted. The parent is refreshed once after the loop.
                List items = CollectionUtility.enumToList(itemsEnum);
                boolean result = false;
                DeleteItemsDlg dlg =
                        new DeleteItemsDlg(PluginSupport.getDialogSupport(frame), items);

                result = dlg.showDialog();

                if (result) {

                    // The wait is not ended in a finally block, so an exception during deletion
                    // leaves the wait state running.
                    PluginSupport.getViewerSupport().startWait();
                    ListIterator iter = items.listIterator();
                    while (iter.hasNext()) {
                        BaseItem item = (BaseItem) iter.next();
                        if (item instanceof RMSContainer) {
                            ((RMSContainer) item).getRMS().delete();
                            iter.remove();
                        }
                    }
                    getParent().refresh();
                    PluginSupport.getViewerSupport().endWait();
                }
                break;

            case 107:

                // If a properties dialog is already open for this name, it gets the focus and no
                // second dialog opens.
                BaseController controller =
                        PluginSupport.getDialog(RMSProp.class, this.getName());
                if (controller != null) {
                    controller.requestFocus();
                    return;
                }

                SCDialogSupport2 dialogSupport =
                        PluginSupport.getDialogSupport(frame);
                RMSProp dialog = new RMSProp(getRMS(), this, dialogSupport);
                dialog.showDialog();
                break;
            case 3003:
                // The folder is collapsed and the parent selected after disconnecting, so no child
                // nodes stay visible for a domain that is gone.
                PluginSupport.getViewerSupport().startWait();
                _so.disconnect();
                collapse();
                getParent().select();
                getParent().refresh();
                PluginSupport.getViewerSupport().endWait();
                break;

            case CMD_ADD_SERVER :
                Domain domain = getRMS().getDomain();
                if (domain != null) {
                    AddServerWizard wizard = new AddServerWizard(
                            PluginSupport.getDialogSupport(frame), domain);
                    if (wizard.showModalDialog()) {
                        List newServers = wizard.getAttributes();
                        ListIterator litr = newServers.listIterator();
                        while (litr.hasNext()) {
                            domain.addServer((ConnAttributes) litr.next());
                        }
                        // The domain is refreshed only if the wizard returned at least one server.
                        if (!newServers.isEmpty()) {
                            PluginSupport.refreshDomain(this);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**************************************************************************************************
     *
     * Name: public void open(int)
     *
     * Notes: Redefines the "open" method from the base class.  The server folders held under this
     * RMS folder are created here from the semantic factory of the domain.
     *
     **************************************************************************************************
     */
    @Override
    public void open(int z) {

        // Opening an already opened folder does nothing, so the children are never added twice.
        // super.open runs both before and after the children are added.
        if (!_isOpened) {
            super.open(z);

            // The add item is placed first, followed by the ASEs, Replication Servers, LAN
            // RepAgents, Mirror RepAgents, DirectConnects and remote RMSs in that order. A
            // disconnected folder gets no children.
            if (_so.isConnected()) {
                SemanticFactory factory =
                        PluginSupport.getSemanticFactory(getName());
                addItem(new AddServerItem(this));
                if (factory != null) {
                    ListIterator litr = factory.getASEs().listIterator();
                    while (litr.hasNext()) {
                        addItem(new ASEContainer((ASE) litr.next(), this));
                    }
                    litr = factory.getRepServers().listIterator();
                    while (litr.hasNext()) {
                        addItem(new RepServerContainer((RepServer) litr.next(), this));
                    }
                    litr = factory.getLANRepAgents().listIterator();
                    while (litr.hasNext()) {
                        addItem(new LANRepAgentContainer((LANRepAgent) litr.next(), this));
                    }
                    litr = factory.getMirrorRepAgents().listIterator();
                    while (litr.hasNext()) {
                        addItem(new MirrorRepAgentContainer((MirrorRepAgent) litr.next(), this));
                    }
                    litr = factory.getDirectConnects().listIterator();
                    while (litr.hasNext()) {
                        addItem(new DirectConnectContainer((DirectConnect) litr.next(), this));
                    }
                    litr = factory.getRemoteRMSs().listIterator();
                    while (litr.hasNext()) {
                        addItem(new RemoteRMSContainer((RemoteRMS) litr.next(), this));
                    }
                }
            }
            super.open(z);
        }
    }

    /**************************************************************************************************
     *
     * Name: public void setState(int)
     *
     * Description: Passes a state from the status item to this RMS.
     *
     **************************************************************************************************
     */
    @Override
    public void setState(int state) {
        // Status updates go straight to the RMS object, which getImage and getStateString then
        // read.
        getRMS().setState(state);
    }

    /**************************************************************************************************
     *
     * Name: public void setReasons(List)
     *
     * Description: Called to set the reasons for current state of RMS for the status observer.
     *
     **************************************************************************************************
     */
    @Override
    public void setReasons(List reasons) {
        getRMS().setReasons(reasons);
    }

    /**************************************************************************************************
     *
     * Name: public String getDomainName()
     *
     * Description: Returns the domain name of the RMS.
     *
     **************************************************************************************************
     */
    @Override
    public String getDomainName() {
        return getRMS().getDomainName();
    }

    /**************************************************************************************************
     *
     * Name: public String getType()
     *
     * Description: Required by StatusItem interface; returns the type of the RMS.
     *
     **************************************************************************************************
     */
    @Override
    public String getType() {
        return getRMS().getType();
    }

    /**************************************************************************************************
     *
     * Name: public String getStateDescription()
     *
     * Description: Returns the display name of the state column in details panel
     *
     **************************************************************************************************
     */
    @Override
    public String getStateDescription() {
        return getDisplayName(1);
    }

    /**************************************************************************************************
     *
     * Name: public Icon getImage()
     *
     * Description: Returns an icon object needed to identify this folder in the status update table.
     *
     * Output: an Icon reflecting the current state of the RMS
     *
     **************************************************************************************************
     */
    @Override
    public Icon getImage() {
        return getImage(false);
    }

    /**************************************************************************************************
     *
     * Name: public void releaseResources()
     *
     **************************************************************************************************
     */
    @Override
    public void releaseResources() {
        super.releaseResources();

        //Unregister the RMS folder for status updates
        StatusManager.removeStatusItem(this);
    }

    /**************************************************************************************************
     *
     * Name: public Object[] getDetailsPanels(JFrame)
     *
     * Description: Returns list of available details panels for an RMS.
     *
     * Input: The frame.
     *
     * Output: The list of available details panels.
     *
     **************************************************************************************************
     */
    @Override
    public Object[] getDetailsPanels(JFrame frame) {
        // The events panel is keyed by this server's name for both name arguments. The domainName
        // taken from the parent is not passed on.
        String domainName = getParent().getName();
        String serverName = getName();
        SCViewerDetailsPanel2 scViewerDetailsPanel1 =
                SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST",
                null);
        SCViewerDetailsPanel2 scViewerDetailsPanel2 =
                SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST",
                new EventDetailContainer(BundleManager.getString("EventsRes", "EVENT_TAB"),
                serverName,
                serverName,
                this));
        scViewerDetailsPanel2.setPanelName(scViewerDetailsPanel2.getSCDetailsContainer().getDisplayName());

        Object[] currentDetailsPanels = new Object[]{
            scViewerDetailsPanel1,
            scViewerDetailsPanel2
        };

        return currentDetailsPanels;
    }

    /**
     * Returns the names of the columns that are going
     * to be displayed in the detailspanel.
     *
     * @return	Array with Strings representing the
     * column headings.
     */
    @Override
    protected String[] getHeadings() {
        return new String[]{
                    BundleManager.getString("DomainRes", "HDR_SERVER"),
                    BundleManager.getString("DomainRes", "COL_HEADER_STATE"),
                    BundleManager.getString("DomainRes", "COL_HEADER_REASON")
                };
    }


    /**
     * Placeholder row at the top of the folder that opens the add-server wizard.
     */
    class AddServerItem extends BaseAddItem {

        public AddServerItem(BaseContainer container) {
            super(container,
                    BundleManager.getString("DomainRes", "ADD_SERVER_TITLE"),
                    RSMImages.getAddEnvironment());
        }

        /** Use the AddServerWizard to add new servers to the domain of this RMS.
         * 
         * @param parent Frame used as parent for the wizard. 
         */
        @Override
        public void displayWizard(JFrame parent) {
            Domain domain = getRMS().getDomain();
            if (domain != null) {
                AddServerWizard wizard = new AddServerWizard(
                        PluginSupport.getDialogSupport(parent), domain);
                if (wizard.showModalDialog()) {
                    List newServers = wizard.getAttributes();
                    ListIterator litr = newServers.listIterator();
                    while (litr.hasNext()) {
                        domain.addServer((ConnAttributes) litr.next());
                    }
                    // Refresh the parent folder if we added anything
                    if (!newServers.isEmpty()) {
                        // Unlike CMD_ADD_SERVER, which refreshes this folder, this refreshes
                        // getParent() of the add item, which is the RMS folder passed to its
                        // constructor.
                        PluginSupport.refreshDomain(getParent());
                    }
                }
            }
        }
    }
}
