/*
 * Shows one Environment as a node in the viewer tree, with name, state and reason columns and an
 * icon chosen from its connection and error or warning state. It builds the context and creation
 * menus and handles their commands: properties, deleting selected environments, disconnecting, the
 * replication wizard and adding servers. When opened while connected, it fills itself with two
 * add-item entries, then child containers for each server and agent kind that the SemanticFactory
 * lists under this environment's name. It registers itself with StatusManager on construction and
 * must be released through releaseResources to unregister.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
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
import com.sybase.rsmplugin.components.hds.HDS;
import com.sybase.rsmplugin.components.hds.HDSContainer;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgent;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentContainer;
import com.sybase.rsmplugin.components.logical.LogServer;
import com.sybase.rsmplugin.components.logical.LogServerContainer;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgentContainer;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class EnvContainer extends BaseContainer implements RMContainer, StatusItem {
    public static final int CMD_CONFIG_REP = 3008;

    public static final int CMD_ADD_SERVER = 3009;

    private static final String CLASS_ID = "domain.DomainContainer";

    /**
     * The model object every column, icon, menu and command reads from; the constructor asserts it
     * is non-null and it is never reassigned.
     */
    private Environment _so;

    public EnvContainer(Environment env, BaseContainer parent) {
        super(parent);
        Dbg.wassert(env != null, "Null Environment Semantic object parameter.");
        _so = env;
        // Registration is undone only in releaseResources, so a container that is dropped without
        // that call stays referenced by StatusManager.
        StatusManager.addStatusItem(this);
    }

    /**
     * Return the Environment object associated with this container.
     */
    public Environment getEnvironment() {
        return _so;
    }

    public String getName() {
        return _so.getName();
    }

    public String getDisplayName(int column) {
        // Columns match getHeadings: 0 is the name, 1 the state string, 2 the reason; any other
        // index yields an empty string rather than failing.
        switch (column) {
            case (0):
                return getName();
            case (1):
                return getEnvironment().getStateString();
            case (2):
                return getEnvironment().getReason();
            default:
                return "";
        }
    }

    public String getPkgAndClass() {
        return CLASS_ID;
    }

    /**
     * The icons are static, so every EnvContainer shares one instance of each, created on first
     * request.
     */
    private static ImageIcon _iconUp = null;

    public Icon getStandardImage() {
        if (_iconUp == null)
            _iconUp = new ImageIcon(RSMImages.getEnvironmentUp());
        return _iconUp;
    }

    private static ImageIcon _iconDown = null;

    private static ImageIcon _iconSuspect = null;

    private static ImageIcon _iconDisconnected = null;

    public Icon getImage(boolean open) {
        // Connection is checked first, so a disconnected environment shows the disconnected icon
        // even if it is flagged as an error; among connected ones error beats warning, e.g. error
        // and warning both set gives the down icon.
        if (_so.isConnected()) {
            if (getEnvironment().isError()) {
                if (_iconDown == null)
                    _iconDown = new ImageIcon(RSMImages.getEnvironmentDown());
                return _iconDown;
            } else if (getEnvironment().isWarning()) {
                if (_iconSuspect == null)
                    _iconSuspect = new ImageIcon(RSMImages.getEnvironmentSuspect());
                return _iconSuspect;
            } else {
                if (_iconUp == null)
                    _iconUp = new ImageIcon(RSMImages.getEnvironmentUp());
                return _iconUp;
            }
        } else {
            if (_iconDisconnected == null)
                _iconDisconnected = new ImageIcon(RSMImages.getEnvironmentDisconnected());
            return _iconDisconnected;
        }
    }

    public int getAttributes() {
        return 1;
    }

    public SCMenu getContextMenu() {
        DefaultSCMenu menu = null;
        // A connected environment gets disconnect, delete, separator and properties; a
        // disconnected one offers delete only.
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

    public SCMenu getCreationMenu() {
        DefaultSCMenu menu = null;
        // When the environment is disconnected no menu is built and null is returned.
        if (_so.isConnected()) {
            menu = new DefaultSCMenu();
            // set the icon and the name
            char mnemonic;
            ImageIcon icon;
            String caption;
            String hint;
            caption = BundleManager.getString("DomainRes", "MENU_REP_WIZARD");
            hint = BundleManager.getString("DomainRes", "MENU_HINT_REP_WIZARD");
            mnemonic = BundleManager.getMnemonic("DomainRes", "MENU_MNEM_REP_WIZARD");
            icon = new ImageIcon(RSMImages.getAddRepWizard());
            // The command ids given here are the ones onCommand dispatches on for CMD_CONFIG_REP
            // and CMD_ADD_SERVER.
            menu.addItem(new MenuItem(CMD_CONFIG_REP, caption, hint, mnemonic, icon));

            caption = BundleManager.getString("DomainRes", "MENU_ADD_SERVER");
            hint = BundleManager.getString("DomainRes", "MENU_HINT_ADD_SERVER");
            mnemonic = BundleManager.getMnemonic("DomainRes", "MENU_MNEM_ADD_SERVER");
            icon = new ImageIcon(RSMImages.getRepServerUp());
            menu.addItem(new MenuItem(CMD_ADD_SERVER, caption, hint, mnemonic, icon));
        }
        return menu;
    }

    /**
     * Return if this container can be added as one item in a batch process of different objects
     * 
     * @param commandId
     * @return
     */
    public boolean isOkToBatch(int commandId) {
        boolean ok = false;

        // delete command
        if (commandId == 106)
            ok = true;

        return ok;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        // The selection is ignored; the same mask is returned whatever is selected.
        int value = 96;

        return value;
    }

    public boolean onNotify(JFrame f, int commandId, int numberOfParams) {
        boolean success = true;
        switch (commandId) {
            case 203:
            case 100: {
                // For commands 203 and 100 an unconnected environment first asks for reconnection;
                // cancelling makes the result false, while an already connected environment or any
                // other command returns true.
                if (!_so.isConnected()) {
                    ReconnectDlg dlg = new ReconnectDlg(PluginSupport.getDialogSupport(PluginSupport.getViewerFrame()),getName(),
                                                        false);
                    if (dlg.showDialog()) {
                        // The dialog's domain is cast to EnvDomain, so the dialog must hand back
                        // that subtype.
                        _so.connect((EnvDomain) dlg.getDomain());
                        success = true;
                    } else
                        success = false;
                }
            }
                break;
        }
        return success;
    }

    public void onCommand(JFrame f, int commandId, Enumeration selectedItems, int numberOfParams) {
        BaseController controller;
        switch (commandId) {
            case 107: {
                // An already open properties dialog for this environment name is brought to the
                // front instead of opening a second one.
                controller = PluginSupport.getDialog(EnvProp.class, getName());
                if (controller != null) {
                    controller.requestFocus();
                    break;
                }
                SCDialogSupport2 ds = PluginSupport.getDialogSupport(f);
                EnvProp dlg = new EnvProp(getEnvironment(), this, ds);
                dlg.showDialog();
                break;
            }
            case 106: {
                // The selection is copied into a list so it can be passed to the dialog and
                // trimmed while iterating.
                List OK_list = CollectionUtility.enumToList(selectedItems);

                DeleteItemsDlg dlg = new DeleteItemsDlg(PluginSupport.getDialogSupport(f),OK_list);
                if (dlg.showDialog()) {
                    PluginSupport.getViewerSupport().startWait();

                    // loop through the items and remove them from the viewer
                    ListIterator iterator = OK_list.listIterator();
                    while (iterator.hasNext()) {
                        BaseItem item = (BaseItem) iterator.next();
                        // Only EnvContainer items are deleted here; each one's Environment is
                        // deleted from the model and the item is dropped from OK_list, so after
                        // the loop the list holds only the non-environment items.
                        if (item instanceof EnvContainer) {
                            EnvContainer container = (EnvContainer) item;
                            // remove the Environment from the Model
                            container.getEnvironment().delete();
                            iterator.remove(); // remove from OK List so we don't try to delete it
                                                // again
                        }
                    }
                    // refresh this container's parent like Environment Viewer
                    getParent().refresh();
                    PluginSupport.getViewerSupport().endWait();
                }
                break;
            }
            case 3003: {
                PluginSupport.getViewerSupport().startWait();
                // turn off monitoring for this environment and disconnect from the environment
                _so.getDomain().setMonitoring(false);
                _so.disconnect();
                collapse();
                getParent().select();
                getParent().refresh();

                PluginSupport.getViewerSupport().endWait();
                break;
            }
            case EnvContainer.CMD_CONFIG_REP: {
                // The wizard is looked up by class alone, so any open RepWizard gets focus, even
                // one started from a different environment.
                BaseController dlg = PluginSupport.getDialog(RepWizard.class);
                if (dlg != null) {
                    dlg.requestFocus();
                    break;
                }
                RepWizard wizard = new RepWizard(this, PluginSupport.getDialogSupport(f));
                wizard.showDialog();
                break;
            }
            case EnvContainer.CMD_ADD_SERVER: {
                Domain dom = getEnvironment().getDomain();
                // Without a domain the command does nothing.
                if (dom != null) {
                    AddServerWizard dlg = new AddServerWizard(PluginSupport.getDialogSupport(f),dom);
                    if (dlg.showModalDialog()) {
                        List attr = dlg.getAttributes();
                        ListIterator iter = attr.listIterator();
                        while (iter.hasNext()) {
                            // Every ConnAttributes the wizard returns is added to the domain; the
                            // domain is refreshed only if at least one was returned, e.g. zero
                            // entries leaves the tree untouched.
                            dom.addServer((ConnAttributes) iter.next());
                        }
                        if (!attr.isEmpty()) {
                            PluginSupport.refreshDomain(this);
                        }
                    }
                }
                break;
            }
            default:
                // do nothing
        }
    }

    public void open(int howDeep) {
        // Children are built only on the first open; later calls are ignored until _isOpened is
        // cleared.
        if (!_isOpened) {
            // call super to make sure we keep the isCollapsed() return
            // value consistent with the actual state of the viewer
            super.open(howDeep);

            // A disconnected environment opens with no children at all.
            if (_so.isConnected()) {
                // add stuff under the connection
                // check for parent model item
                SemanticFactory factory = PluginSupport.getSemanticFactory(getName());

                // The two add-item entries are added before any server, so they always appear
                // first, even when the factory is null.
                addItem(new RepWizardItem(this));
                addItem(new AddServerItem(this));

                if (factory != null) {
                    try {
                        // An SQLException while listing log servers ends that loop; log servers
                        // already added stay, and the other kinds below still load.
                        ListIterator iterator = factory.getLogServers().listIterator();
                        while (iterator.hasNext()) {
                            addItem(new LogServerContainer((LogServer) iterator.next(), this));
                        }

                    } catch (SQLException e) {
                    }

                    // Children are appended in a fixed order: log servers, ASEs, HDSs, replication
                    // servers, LAN agents, mirror agents, then direct connects.
                    ListIterator iterator = factory.getASEs().listIterator();
                    while (iterator.hasNext()) {
                        addItem(new ASEContainer((ASE) iterator.next(), this));
                    }

                    iterator = factory.getHDSs().listIterator();
                    while (iterator.hasNext()) {
                        addItem(new HDSContainer((HDS) iterator.next(), this));
                    }

                    iterator = factory.getRepServers().listIterator();
                    while (iterator.hasNext()) {
                        addItem(new RepServerContainer((RepServer) iterator.next(), this));
                    }

                    iterator = factory.getLANRepAgents().listIterator();
                    while (iterator.hasNext()) {
                        addItem(new LANRepAgentContainer((LANRepAgent) iterator.next(), this));
                    }

                    iterator = factory.getMirrorRepAgents().listIterator();
                    while (iterator.hasNext()) {
                        addItem(new MirrorRepAgentContainer((MirrorRepAgent) iterator.next(), this));
                    }

                    iterator = factory.getDirectConnects().listIterator();
                    while (iterator.hasNext()) {
                        addItem(new DirectConnectContainer((DirectConnect) iterator.next(), this));
                    }
                }
            }
            // call super again to make sure we keep the isCollapsed() return
            // value consistent with the actual state of the viewer
            super.open(howDeep);
        }
    }

    /**
     * Implementation of Status Item
     */

    // set state on the container's environment object
    public void setState(int state) {
        // The StatusItem methods below forward to the Environment, so status updates change the
        // same state the columns and icon read.
        getEnvironment().setState(state);
    }

    // set reasons on the container's environment object
    public void setReasons(List reasons) {
        getEnvironment().setReasons(reasons);
    }

    // get domain name from the container's environment object
    public String getDomainName() {
        return getEnvironment().getDomainName();
    }

    // get status item type from the environment object
    public String getType() {
        return getEnvironment().getType();
    }

    // get state description from displayname(1)
    public String getStateDescription() {
        // Column 1 is the state string, so the description matches what the State column shows.
        return getDisplayName(1);
    }

    // get image for status item
    public Icon getImage() {
        // The open flag does not affect getImage(boolean), so false is passed only to satisfy the
        // signature.
        return getImage(false);
    }

    /**
     * Inner Classes
     */

    class AddServerItem extends BaseAddItem {
        public AddServerItem(BaseContainer parent) {
            super(parent, BundleManager.getString("DomainRes", "ADD_SERVER_TITLE"),
                  RSMImages.getAddEnvironment());
        }

        /**
         * Same flow as the add-server command in onCommand, except the refresh target is taken
         * from getParent() here.
         */
        public void displayWizard(JFrame f) {
            Domain dom = EnvContainer.this.getEnvironment().getDomain();
            if (dom != null) {
                AddServerWizard dlg = new AddServerWizard(PluginSupport.getDialogSupport(f),dom);
                if (dlg.showModalDialog()) {
                    List attr = dlg.getAttributes();
                    ListIterator iter = attr.listIterator();
                    while (iter.hasNext()) {
                        dom.addServer((ConnAttributes) iter.next());
                    }
                    if (!attr.isEmpty()) {
                        // The refresh runs only when the wizard returned at least one server.
                        PluginSupport.refreshDomain(getParent());
                    }
                }
            }
        }
    }

    class RepWizardItem extends BaseAddItem {
        public RepWizardItem(BaseContainer parent) {
            super(parent, BundleManager.getString("DomainRes", "REP_WIZARD_ITEM"),
                  RSMImages.getAddRepWizard());
        }

        public void displayWizard(JFrame f) {
            BaseController controller;
            // As with the command handler, an open RepWizard of any environment is focused instead
            // of creating a new one.
            controller = PluginSupport.getDialog(RepWizard.class);
            if (controller != null) {
                controller.requestFocus();
            } else {
                RepWizard wizard = new RepWizard(getParent(), PluginSupport.getDialogSupport(f));
                wizard.showDialog();
            }
        }
    }

    protected String[] getHeadings() {
        // Three headings, in the order getDisplayName serves columns 0, 1 and 2.
        String[] heads = {BundleManager.getString("DomainRes", "HDR_SERVER"),
                BundleManager.getString("DomainRes", "COL_HEADER_STATE"),
                BundleManager.getString("DomainRes", "COL_HEADER_REASON")};
        return heads;
    }

    public void releaseResources() {
        // The base class releases its resources first, then the item is removed from
        // StatusManager, balancing the registration in the constructor.
        super.releaseResources();

        // lets remove ourself from the Status Manager and we are ready for garbage collection.
        StatusManager.removeStatusItem(this);
    }
}
