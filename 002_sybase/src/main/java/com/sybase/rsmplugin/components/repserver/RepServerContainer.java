/*
 * Represents one Replication Server as a node in the management console tree, wrapping a RepServer
 * object and passing name, state, reason, domain, type and drop calls through to it. Both
 * constructors register the node with StatusManager and releaseResources unregisters it, so status
 * refreshes reach the server through setState and setReasons. Whether the server is up or in error
 * decides the icon, attributes, toolbar mask, context menu and which child folders open adds.
 * onCommand carries out the command ids from the menu, plus delete (106) and properties (107), on
 * one or several selected nodes.
 */
package com.sybase.rsmplugin.components.repserver;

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
import com.sybase.rsmplugin.components.connection.PhyConnectionFolder;
import com.sybase.rsmplugin.components.events.EventDetailContainer;
import com.sybase.rsmplugin.components.logical.LogicalConnectionFolder;
import com.sybase.rsmplugin.components.queue.QueueFolder;
import com.sybase.rsmplugin.components.route.RouteFolder;
import com.sybase.rsmplugin.components.rsthread.RSThreadFolder;
import com.sybase.rsmplugin.components.rsuser.RSUserFolder;
import com.sybase.rsmplugin.routeupgrade.RouteUpgradeDlg;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CheckBoxMessage;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;
import com.sybase.rsmplugin.util.RCLEditor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This class implements the container interface.
 *
 */
public class RepServerContainer extends BaseContainer
        implements RMContainer, ServerComponent, StatusItem {
    /**
     * Identifier returned by getPkgAndClass.
     */
    private static final String CLASS_ID = "repserver.RepServerContainer";
    /**
     * Context menu command ids, matched in getContextMenu, isOkToBatch and onCommand; shutdown
     * uses the literal id 3005 in both getContextMenu and onCommand instead of a constant.
     */
    private static final int CMD_RCL_EDITOR = 3008; // RCL command context menu command
    public static final int CMD_QUIESCE = 3009; // Quisce context menu command
    public static final int CMD_RESUME_ALL = 3010; // Resume all context menu command
    public static final int CMD_UPGRADE_ROUTES =3011; // Upgrade routes
    public static final int CMD_UPGRADE_RM = 3012; // Upgrade Reporting Module
    public static final int CMD_BACKUP_RSSD = 3013; // Backup the embedded rssd

    /**
     * The wrapped server; almost every method reads state from it or delegates to it, and the
     * constructors check it with Dbg.wassert.
     */
    private RepServer _so;

    /**
     * Icons are static, so every instance shares them; each is created lazily the first time a
     * state needs it.
     */
    private static ImageIcon _iconUp = null;
    private static ImageIcon _iconDown = null;
    private static ImageIcon _iconSuspect = null;

    /**
     * Registering here pairs with StatusManager.removeStatusItem in releaseResources, which lets
     * status updates reach setState and setReasons.
     */
    public RepServerContainer(RepServer so, BaseContainer parent) {
        super(parent);
        Dbg.wassert(so != null, "Null Rep Server Semantic object parameter.");
        _so = so;
        StatusManager.addStatusItem(this);
    }

    /**
     * Same as the other constructor but with no parent container passed, so the BaseContainer
     * no-argument constructor runs.
     */
    public RepServerContainer(RepServer so) {
        Dbg.wassert(so != null, "Null Rep Server Semantic object parameter.");
        _so = so;
        StatusManager.addStatusItem(this);
    }

    public RepServer getRepServer() {
        return this._so;
    }

    public String getName() {
        return _so.getName();
    }

    public String getPkgAndClass() {
        return CLASS_ID;
    }

    /**
     * Always returns the up icon, whatever the server state, and shares its cached instance with
     * getImage.
     */
    public Icon getStandardImage() {
        if (_iconUp == null) {
            _iconUp = new ImageIcon(RSMImages.getRepServerUp());
        }

        return _iconUp;
    }

    /**
     * Called from the delete command for every selected ServerComponent, so dropping a node drops
     * the wrapped server.
     */
    public void drop() {
        getRepServer().drop();
    }

    /**
     * Return the image for the status
     *
     * @return the icon
     */
    public Icon getImage(boolean expanded) {
        // The checks run in order: up wins first, then error; a server that is neither, such as
        // one whose state is not yet known, gets the suspect icon.
        if (this.getRepServer().isUp()) {
            if (_iconUp == null) {
                _iconUp = new ImageIcon(RSMImages.getRepServerUp());
            }
            return _iconUp;
        } else if (this.getRepServer().isError()) {
            if (_iconDown == null) {
                _iconDown = new ImageIcon(RSMImages.getRepServerDown());
            }
            return _iconDown;
        } else {
            if (_iconSuspect == null) {
                _iconSuspect = new ImageIcon(RSMImages.getRepServerSuspect());
            }
            return _iconSuspect;
        }
    }

    /**
     * If the RepServer component is not in Error state, then allow expanding only.
     * Otherwise return the default attributes.
     *
     * @return the attributes mask
     */
    public int getAttributes() {
        // Not in error gives the fixed mask 1; in error falls back to the BaseContainer default.
        if (!this.getRepServer().isError()) {
            return 1;
        }
        return super.getAttributes();
    }

    /**
     * Column index to text: 0 is the name, 1 is the state string, 2 is the reason, and any other
     * index gives an empty string.
     */
    public String getDisplayName(int subItem) {
        String name = "";
        switch (subItem) {
            case 0: name = getName(); break;
            case 1: name = getRepServer().getStateString(); break;
            case 2: name = this._so.getReason(); break;
            default: break;
        }
        return name;
    }

    /**
     * If the Replication Server is in error state, only a reduced set of tool bar
     * buttons is available. Otherwise, full controls for Replication Server are turned
     * on.
     *
     * @param items List of items for which this tool bar has to be applied.
     * @return a mask of toolbar buttons
     */
    public int getEnabledViewerToolBarButtons(java.util.Enumeration items) {
        // The mask depends only on this server's state; the selected items are not examined.
        if (getRepServer().isError()) {
            return 32;
        } else {
            return 96;
        }
    }

    /**
     * Check whether the Drop, Quiesce, Resume All commands can be executed for
     * multiple objects.
     */
    public boolean isOkToBatch(int iCommandIdentifier) {
        /* If the command requested is anyone of the folloing, then allow
         * to execute it for multiple selection*/
        if (iCommandIdentifier == 106
            || iCommandIdentifier == CMD_QUIESCE
            || iCommandIdentifier == CMD_RESUME_ALL) {
            // 106 is the delete command handled in onCommand; only delete, quiesce and resume all
            // may run over a multiple selection.
            return true;
        }
        return false;
    }

    public SCMenu getContextMenu() {
        // An error server gets only delete, separator and properties; otherwise RSMS-controlled
        // servers skip the RCL editor, quiesce, resume, upgrade and backup items but still get
        // shutdown and delete, and every menu ends with properties.
        DefaultSCMenu menu = new DefaultSCMenu();

        if (this.getRepServer().isError()) {
            menu.addItem(MenuItem.getDeleteMenuItem());
            menu.addItem(MenuItem.getSeparatorMenuItem());
        } else {
            if (!this.getRepServer().isControlledByRSMS()) {
                String text = BundleManager.getString("RepServerRes",
                        "MENU_RCL_EDITOR");
                String hintText = BundleManager.getString(
                    "RepServerRes", "MENU_HINT_RCL_EDITOR");
                char mnemonic = BundleManager.getMnemonic(
                    "RepServerRes", "MENU_MNEM_RCL_EDITOR");
                menu.addItem(new MenuItem(CMD_RCL_EDITOR, text, hintText, mnemonic));
                menu.addItem(MenuItem.getSeparatorMenuItem());

                text = BundleManager.getString("RepServerRes",
                                                "MENU_QUIESCE");
                hintText = BundleManager.getString("RepServerRes",
                                                    "MENU_HINT_QUIESCE");
                mnemonic = BundleManager.getMnemonic("RepServerRes",
                                                      "MENU_MNEM_QUIESCE");
                menu.addItem(new MenuItem(CMD_QUIESCE, text, hintText, mnemonic));
                text = BundleManager.getString("RepServerRes",
                    "MENU_RESUME_ALL");
                hintText = BundleManager.getString("RepServerRes",
                    "MENU_HINT_RESUME_ALL");
                mnemonic = BundleManager.getMnemonic("RepServerRes",
                    "MENU_MNEM_RESUME_ALL");
                menu.addItem(new MenuItem(CMD_RESUME_ALL, text, hintText, mnemonic));

                text = BundleManager.getString("RepServerRes",
                                               "MENU_UPGRADE_ROUTES");

                hintText = BundleManager.getString("RepServerRes",
                   "MENU_HINT_UPGRADE_ROUTES");

                mnemonic = BundleManager.getMnemonic("RepServerRes",
                                   "MENU_MNEM_UPGRADE_ROUTES");
                menu.addItem(
                    new MenuItem(CMD_UPGRADE_ROUTES, text, hintText, mnemonic));

                text = BundleManager.getString("RepServerRes",
                                               "MENU_UPGRADE_RM");

                hintText = BundleManager.getString("RepServerRes",
                   "MENU_HINT_UPGRADE_RM");

                mnemonic = BundleManager.getMnemonic("RepServerRes",
                                   "MENU_MNEM_UPGRADE_RM");
                menu.addItem(
                    new MenuItem(CMD_UPGRADE_RM, text, hintText, mnemonic));

                text = BundleManager.getString("RepServerRes",
                                   "MENU_BACKUP_RSSD");

                hintText = BundleManager.getString("RepServerRes",
                   "MENU_HINT_BACKUP_RSSD");

                mnemonic = BundleManager.getMnemonic("RepServerRes",
                                   "MENU_MNEM_BACKUP_RSSD");
                MenuItem mi = new MenuItem(CMD_BACKUP_RSSD, text, hintText, mnemonic);
                // The backup item is always listed but enabled only for an embedded RSSD;
                // onCommand asserts the same condition before backing up.
                mi.setEnabled(getRepServer().isEmbeddedRSSD());
                menu.addItem(mi);

            }

            // Add menu item for the shutdown option
            String text = BundleManager.getString("RepServerRes",
                                                  "MENU_SHUTDOWN");
            String hintText = BundleManager.getString("RepServerRes",
                                                      "MENU_HINT_SHUTDOWN");
            char mnemonic = BundleManager.getMnemonic("RepServerRes",
                                                      "MENU_MNEM_SHUTDOWN");
            // Id 3005 is the shutdown case handled in onCommand.
            menu.addItem(new MenuItem(3005, text, hintText, mnemonic));

            // Drop and properties
            menu.addItem(MenuItem.getDeleteMenuItem());
            menu.addItem(MenuItem.getSeparatorMenuItem());
        }
        menu.addItem(MenuItem.getPropertiesMenuItem());
        return menu;
    }

    public void onCommand(JFrame frame,
                          int iCommandIdentifier,
                          java.util.Enumeration items,
                          int menuOrToolBar) {
        BaseController dlg = null;
        SCDialogSupport2 dialogSupport = null;
        switch (iCommandIdentifier) {
            case 106:
            {
                // The enumeration is copied into a list so the delete dialog can show it and the
                // loop below can remove entries while iterating.
                List deleteList = CollectionUtility.enumToList(items);
                dialogSupport = PluginSupport.getDialogSupport(frame);
                DeleteItemsDlg deleteDlg = new DeleteItemsDlg(dialogSupport, deleteList);

                // Nothing is dropped unless the user confirms the dialog.
                if (deleteDlg.showDialog()) {
                    PluginSupport.getViewerSupport().startWait();
                    ListIterator li = deleteList.listIterator();

                    while (li.hasNext()) {
                        BaseItem object = (BaseItem) li.next();

                        // Only ServerComponent items are dropped; any other selected item stays in
                        // the list and is left untouched.
                        if (object instanceof ServerComponent) {
                            ((ServerComponent) object).drop();
                            li.remove();
                        }
                    }

                    // The domain is refreshed once after all drops rather than per item, then the
                    // wait state started above is ended.
                    PluginSupport.refreshDomain(this);
                    PluginSupport.getViewerSupport().endWait();
                }
                break;
            }

            case 107:
            {
                // A properties dialog already open for this server name is brought to the front
                // instead of opening a second one.
                dlg = PluginSupport.getDialog(RepServerProp.class, this.getName());

                if (dlg != null) {
                    dlg.requestFocus();
                } else {
                    dialogSupport = PluginSupport.getDialogSupport(frame);
                    // A new properties dialog gets the server, this node and the dialog support of
                    // the calling frame.
                    dlg = new RepServerProp(getRepServer(), this, dialogSupport);

                    // Show the dialog
                    dlg.showDialog();
                }
                break;
            }

            case 3005: {
                String msg = BundleManager.getString(
                    "RepServerRes", "CONFIRM_SHUTDOWN", getName());
                if (PluginSupport.askQuestion(msg, false)) {
                    PluginSupport.getViewerSupport().startWait();
                    try {
                        // A SQLException is shown to the user and does not stop the status refresh
                        // that follows.
                        getRepServer().shutdown();
                    } catch (SQLException se) {
                        PluginSupport.showError(
                            MessageText.formatExceptionMessage(se),
                            MessageText.formatSQLExceptionDetails(se));
                    }
                    // refresh status for this component and its folder/childern
                    StatusManager.refresh(
                        getDomainName(), getType(), getName());
                    // Ends the wait state started after the user confirmed.
                    PluginSupport.getViewerSupport().endWait();
                }
                break;
            }

            case CMD_RCL_EDITOR:
                RCLEditor.open("");
                break;

            case CMD_UPGRADE_RM: {
                // A null result skips the upgrade; otherwise the checkbox value is unboxed and
                // passed to upgradeRSSD as its flag.
                Boolean val = CheckBoxMessage.showInputDialog(
                    BundleManager.getString("RepServerRes", "UPDATE_PROCEDURE_DESC"),
                    BundleManager.getString("RepServerRes", "FORCE_UPDATE_PROCEDURE"),
                    false);

                if (val != null) {
                    PluginSupport.getViewerSupport().startWait();
                    try {
                        getRepServer().upgradeRSSD(val);
                    } catch (SQLException se) {
                        PluginSupport.showError(
                            MessageText.formatExceptionMessage(se),
                            MessageText.formatSQLExceptionDetails(se));
                    }
                    PluginSupport.getViewerSupport().endWait();
                }
                break;
            }

            case CMD_UPGRADE_ROUTES: {
                // Same reuse as the properties case: an open route upgrade dialog for this server
                // name is focused rather than duplicated.
                dlg = PluginSupport.getDialog(RouteUpgradeDlg.class, this.getName());

                if (dlg != null) {
                    dlg.requestFocus();
                } else {
                    dialogSupport = PluginSupport.getDialogSupport(frame);
                    dlg = new RouteUpgradeDlg(dialogSupport, this.getRepServer());
                    // Show the dialog
                    dlg.showDialog();
                }

                break;
            }

            case CMD_QUIESCE: {
                // Only after confirmation, the RepServer of each selected RepServerContainer is
                // collected; other item types and null servers are skipped, and the items
                // enumeration is used up.
                if (PluginSupport.askQuestion(
                    BundleManager.getString("RepServerRes", "MSG_QUIESCE"), false)) {
                    ArrayList repServerList = new ArrayList();

                    while (items.hasMoreElements()) {
                        Object RSCont = items.nextElement();
                        if (RSCont != null && RSCont instanceof RepServerContainer) {
                            RepServer rs = ((RepServerContainer) RSCont).
                                getRepServer();
                            if (rs != null) {
                                repServerList.add(rs);
                            }
                        }
                    }
                    // The whole list goes to this node's server in one call, so a multiple
                    // selection is handled by whichever node received the command.
                    getRepServer().quiesce(repServerList);
                }
                break;
            }

            case CMD_RESUME_ALL: {
                if (PluginSupport.askQuestion(BundleManager.getString("RepServerRes",
                                              "MSG_RESUME_ALL"), false)) {
                    // Builds the same kind of server list as the quiesce case.
                    ArrayList repServerList = new ArrayList();

                    /* from among the selected RepServers get all the RepServer's
                     * semantic objects*/
                    while (items.hasMoreElements()) {
                        Object RSCont = items.nextElement();
                        if (RSCont != null && RSCont instanceof RepServerContainer) {
                            RepServer rs = ((RepServerContainer) RSCont).getRepServer();
                            if (rs != null) {
                                repServerList.add(rs);
                            }
                        }
                    }
                    // As with quiesce, one call on this node's server receives every selected
                    // server.
                    getRepServer().resumeAll(repServerList);
                }
                break;
            }

            case CMD_BACKUP_RSSD: {
                // Mirrors the enabled check on the backup menu item in getContextMenu.
                Dbg.wassert(getRepServer().isEmbeddedRSSD(), "Attempting backup on non-embedded RSSD");
                if (PluginSupport.askQuestion(
                    BundleManager.getString("RepServerRes",
                                            "MSG_BACKUP_ERSSD", getRepServer().getName()), false)) {
                    getRepServer().backupERSSD();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * The _isOpened flag makes this run once; it is set even when the server is in error, so a
     * server opened in error gets no child folders and later calls in this method add none.
     */
    public void open(int scope) {
        if (!_isOpened) {
            _isOpened = true;

            // PHYSICAL CONNECTIONS FOLDER
            if (!this.getRepServer().isError()) {

                // Every child folder is built from the same domain name taken from the wrapped
                // server, with this node as its parent.
                String domain = this.getRepServer().getDomainName();
                this.addItem(new PhyConnectionFolder(domain, this));



                // LOGICAL CONNECTIONS FOLDER
                this.addItem(new LogicalConnectionFolder(domain, this));

                // ROUTES FOLDER
                this.addItem(new RouteFolder(domain, this));

                // QUEUES FOLDER
                this.addItem(new QueueFolder(domain, this));

                // RSTHREAD FOLDER
                this.addItem(new RSThreadFolder(domain, this));

                // RSUSER FOLDER : RSUSER folder is not displayed if this
                //                 rep server section is contolled by RSMS.
                if (!this.getRepServer().isControlledByRSMS()) {
                    // The user folder is the only child that depends on RSMS control; the other
                    // five folders are added for every server not in error.
                    this.addItem(new RSUserFolder(domain, this));
                }
            }
        }
    }

    protected String[] getHeadings() {
        // The node's child list has one column, the folders heading.
        String[] names = {
            BundleManager.getString("DomainRes", "COL_HEADER_FOLDERS")};
        return names;
    }

    public void releaseResources() {
        // Unregistering here undoes the StatusManager registration made in both constructors.
        super.releaseResources();
        StatusManager.removeStatusItem(this);
    }

    /** Sets the state of this RepServer component */
    public void setState(int state) {
        // Called through the StatusItem role; the state lives on the wrapped server, so getImage,
        // getAttributes and getContextMenu see the change.
        getRepServer().setState(state);
    }

    /** Sets the cause which reasoned to change the state of this component */
    public void setReasons(List l) {
        // Reasons are stored on the server and come back as column 2 of getDisplayName.
        getRepServer().setReasons(l);
    }

    /**
     * Method to get the domain of the object, implement StatusItem interface
     */
    public String getDomainName() {
        return getRepServer().getDomainName();
    }

    /**
     * Method to get the type of the object, implement the StatusItem interface
     */
    public String getType() {
        return getRepServer().getType();
    }

    /**
     * Method to get the state of the object, implement the StatusItem interface
     */
    public String getStateDescription() {
        // Uses column 1 of getDisplayName, which is the server's state string.
        return getDisplayName(1);
    }

    /**
     * Method to get the image of the object, implement the StatusItem interface
     */
    public Icon getImage() {
        // The status view always gets the collapsed form, though getImage ignores the flag and
        // depends only on the server state.
        return getImage(false);
    }

    /**
     * Every node gets a first details list panel with no container; an RSMS-controlled server also
     * gets a second events panel built from the parent's name and this server's name.
     */
    public Object[] getDetailsPanels(JFrame arg0) {
        SCViewerDetailsPanel2[] panels;
        // Get the name of the parent container
        String parentName = this.getParent().getName();

        if (this.getRepServer().isControlledByRSMS()) {
            panels = new SCViewerDetailsPanel2[1];
            panels[0] = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST", null);

            SCViewerDetailsPanel2 panel2 = SCViewerDetailsPanel2.getViewerDetailsPanel(
                "DETAILS_LIST", new EventDetailContainer(BundleManager.getString(
                    "EventsRes", "EVENT_TAB"), parentName, this.getName(), this));
            // The events tab is labelled with its container's display name.
            panel2.setPanelName(panel2.getSCDetailsContainer().getDisplayName());

            Object[] returnPanels = new SCViewerDetailsPanel2[2];
            // The single base panel is copied into a two-slot array and the events panel fills the
            // second slot.
            System.arraycopy(panels, 0, returnPanels, 0, panels.length);
            returnPanels[1] = panel2;
            return returnPanels;
        } else {
            panels = new SCViewerDetailsPanel2[1];
            // A server not controlled by RSMS shows only the base details list panel.
            panels[0] = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST", null);
        }
        return panels;
    }
}
