/*
 * Provides the root node of the plugin's tree viewer, whose name is the plugin's display name as
 * returned by TopLevel. The node's context menu holds a Properties item and its creation menu
 * holds an "add domain" item. onCommand sends the add-domain command and command 107 to either the
 * add-environment wizard or the TopLevelProp dialog. Each of these two commands first brings
 * forward a dialog that is already open instead of creating a second one. The first call to open
 * fills the node once with children: an add-domain item, then one RMSContainer per RMS domain,
 * then one EnvContainer per Environment domain.
 */
package com.sybase.rsmplugin.components.toplevel;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseAddItem;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.environment.AddEnvWizard;
import com.sybase.rsmplugin.components.environment.EnvContainer;
import com.sybase.rsmplugin.components.environment.Environment;
import com.sybase.rsmplugin.components.rms.RMS;
import com.sybase.rsmplugin.components.rms.RMSContainer;
import com.sybase.rsmplugin.util.Dbg;

import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class TopContainer
        extends BaseContainer
        implements RMContainer {

    // Id of this container class and command id to add a domain
    private static final String CLASS_ID = "toplevel.WSTopContainer";
    /**
     * The creation-menu item carries this id, and onCommand matches on it, so selecting that item
     * reaches the wizard branch.
     */
    public static final int CMD_ADD_DOMAIN = 3000;

    // member variables
    private TopLevel _so;
    /**
     * Both menus start null and are built on first request, so every later call returns the same
     * cached instance.
     */
    private DefaultSCMenu _contextMenu = null;
    private DefaultSCMenu _creationMenu = null;
    private ImageIcon _icon;


    /**
     * The icon is loaded once here and returned for both the open and closed states.
     */
    public TopContainer() {
        _so = new TopLevel();
        _icon = new ImageIcon(RSMImages.getTopLevel());
    }

    /**
     * The name comes from the plugin's display name through TopLevel. onCommand also uses it as
     * the key when looking for an open properties dialog.
     */
    public String getName() {
        return _so.getName();
    }

    public String getPkgAndClass() {
        return CLASS_ID;
    }

    public Icon getImage(boolean open) {
        return _icon;
    }

    public int getAttributes() {
        return 5;
    }

    public SCMenu getContextMenu() {
        if (_contextMenu == null) {
            _contextMenu = new DefaultSCMenu();
            _contextMenu.addItem(MenuItem.getPropertiesMenuItem());
        }
        return _contextMenu;
    }

    /**
     * The title, hint and mnemonic come from the TopLevelRes bundle. The item is tagged with
     * CMD_ADD_DOMAIN so that onCommand can recognise it.
     */
    public SCMenu getCreationMenu() {
        if (_creationMenu == null) {
            _creationMenu = new DefaultSCMenu();
            // Get strings from the resource bundle
            // and use them to create menu item.
            String mi_title = BundleManager.getString(
                    "TopLevelRes", "MENU_ADD_DOMAIN");
            String mi_hint = BundleManager.getString(
                    "TopLevelRes", "MENU_HINT_ADD_DOMAIN");
            char mnem = BundleManager.getMnemonic("TopLevelRes",
                    "MENU_MNEM_ADD_DOMAIN");
            ImageIcon image = new ImageIcon(RSMImages.getEnvironmentUp());
            MenuItem menuItem;
            menuItem = new MenuItem(CMD_ADD_DOMAIN,
                    mi_title, mi_hint, mnem, image);
            _creationMenu.addItem(menuItem);
        }
        return _creationMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration e) {
        return 64;
    }

    // implement onCommand() method
    public void onCommand(JFrame mainWin, int commandId,
                          Enumeration selected_enum, int actionType) {
        // Each branch either refocuses the dialog found by PluginSupport.getDialog or, when that
        // returns null, opens a new one on the main window's dialog support.
        BaseController pd = null;
        switch (commandId) {
            case CMD_ADD_DOMAIN:
                //---------------------------------------------------------------
                // A simple check to make sure there are not more then one wizard
                // showing.
                //---------------------------------------------------------------
                pd = PluginSupport.getDialog(AddEnvWizard.class);
                if (pd != null) {
                    pd.requestFocus();
                } else {
                    SCDialogSupport2 diaSupport = PluginSupport.getDialogSupport(
                            mainWin);
                    new AddEnvWizard(this, diaSupport).showDialog();
                }
                break;
            // Command 107 opens the properties dialog for this node.
            case 107:
                //---------------------------------------------------------------
                // A simple check to make sure there are not more then one
                // properties dialog showing.
                //---------------------------------------------------------------
                pd = PluginSupport.getDialog(TopLevelProp.class, getName());
                if (pd != null) {
                    pd.requestFocus();
                } else {
                    SCDialogSupport2 diaSupport = PluginSupport.getDialogSupport(
                            mainWin);
                    new TopLevelProp(this, diaSupport).showDialog();
                }
                break;
            default:
                // do nothing
        }
    }//onCommand


    //---------------------------------------------------------------
    // provide the headings for the table header
    //---------------------------------------------------------------
    protected String[] getHeadings() {
        String heads[] = {
                BundleManager.getString("TopLevelRes",
                        "DOMAIN_HDR"),
                BundleManager.getString("TopLevelRes",
                        "COL_HEADER_STATE"),
                BundleManager.getString("TopLevelRes",
                        "COL_HEADER_REASON")
        };
        return heads;
    } //getHeadings

    //---------------------------------------------------------------
    // Fill the container with its children the first time it is
    // opened.
    //---------------------------------------------------------------
    public void open(int type) {
        // _isOpened makes filling happen only once; without it, each reopen would append duplicate
        // children.
        if (!_isOpened) {
            _isOpened = true;

            //---------------------------------------------------------
            // add a "Add Domain" item so that the user can click
            // on the viewer and add domains.
            //---------------------------------------------------------
            addItem(new AddDomainItem(this));

            //---------------------------------------------------------
            // First add all the RMS domains.
            //---------------------------------------------------------
            java.util.List domains = RMS.getDomains();
            Dbg.wassert(domains != null, "Unexpected null domain list");
            ListIterator iter = domains.listIterator();
            while (iter.hasNext()) {
                // Every element of RMS.getDomains() must be an RMS, or this cast throws
                // ClassCastException.
                RMS rms = (RMS) iter.next();
                addItem(new RMSContainer(rms, this));
            }

            //---------------------------------------------------------
            // Now add all the Environments.
            //---------------------------------------------------------
            domains = Environment.getDomains();
            Dbg.wassert(domains != null, "Unexpected null domain list");
            iter = domains.listIterator();
            while (iter.hasNext()) {
                Environment env = (Environment) iter.next();
                addItem(new EnvContainer(env, this));
            }
        }
    }

    //---------------------------------------------------------------
    // class AddDomainItem - this is the extra item in the viewer that
    // displays the wizard to add a domain (environment).
    //---------------------------------------------------------------
    class AddDomainItem extends BaseAddItem {
        //-----------------------------------------------------------
        // AddDomainItem constructor
        //-----------------------------------------------------------
        public AddDomainItem(BaseContainer parent) {
            // The label comes from the TopLevelRes bundle and the icon is the add-environment
            // image.
            super(parent,
                    BundleManager.getString("TopLevelRes",
                            "ADD_DOMAIN_ITEM"),
                    RSMImages.getAddEnvironment());
        }

        //-----------------------------------------------------------
        //  Display the wizard to add an Environment
        //-----------------------------------------------------------
        public void displayWizard(JFrame mainFrame) {
            // This applies the same single-wizard check as the CMD_ADD_DOMAIN branch. It passes
            // getParent(), the container given to the constructor, as the wizard's owner.
            BaseController pd = null;
            pd = PluginSupport.getDialog(AddEnvWizard.class);
            if (pd != null)
                pd.requestFocus();
            else
                new AddEnvWizard(getParent(),
                        PluginSupport.getDialogSupport(mainFrame)).showDialog();
        } // displayWizard
    } // AddDomainItem
} // class TopContainer
