/*
 * Presents one Subscription as an item in the plugin's list and tree views and handles the
 * commands a user runs on it. Name, icon, column text and the RMItem/StatusItem methods all read
 * from or write to the wrapped Subscription, which the constructor requires. getContextMenu
 * enables entries from the subscription's current state, and onCommand carries them out. Batch
 * commands gather the Subscription of every selected SubItem and make one call, on this item's own
 * Subscription, with the whole list, then refresh the domain. The constructor registers the item
 * with StatusManager, and releaseResources unregisters it, so the two must be paired.
 */
package com.sybase.rsmplugin.components.subscription;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCHeader;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.DeleteItemsDlg;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RCLEditor;

import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class SubItem
extends BaseItem
implements RMItem, StatusItem {

    /**
     * Returned unchanged by getPkgAndClass.
     */
    private static final String CLASS_ID = "subscription.SubItem";
    /**
     * Command ids shared by the menu items built in getContextMenu, the cases in onCommand and the
     * checks in isOkToBatch, so a change must be made in all three places.
     */
    private static final int CMD_VALIDATE = 3008;
    private static final int CMD_ACTIVATE = 3009;
    private static final int CMD_DIAGNOSE = 3010;

    /**
     * The subscription this item stands for; every getter and command reads through it.
     */
    private Subscription _so;
    /**
     * Static, so all items share one icon of each kind; getImage creates each icon the first time
     * it is needed.
     */
    private static ImageIcon _tableIcon = null;
    private static ImageIcon _functionIcon = null;
    /**
     * Static and rebuilt on every getContextMenu call, so it only ever holds the menu built most
     * recently.
     */
    private static DefaultSCMenu _contextMenu = null;
    private SCHeader[] _headers = null;

    public SubItem(Subscription sub, BaseContainer parent) {
	super(parent);

	// Checks the argument before it is stored; every other method dereferences _so without a null
	// check.
	Dbg.wassert(sub != null,
		    "Null physical connection semantic object parameter.");

	// Set semantic sub
	_so = sub;

	//Register this item for status updates
	StatusManager.addStatusItem(this);
    }

    public Subscription getSubscription() {
	return _so;
    }

    public String getName() {
	return getSubscription().getName();
    }

    public String getPkgAndClass() {
	return CLASS_ID;
    }

    /**
     * The folder flag is not read: table subscriptions get the table icon and all others get the
     * function icon.
     */
    public Icon getImage(boolean folder) {
	if(getSubscription().isTable()) {
	    if(_tableIcon == null) {
		_tableIcon = new ImageIcon(RSMImages.getTableSub());
	    }
	    return _tableIcon;
	} else {
	    if(_functionIcon == null) {
		_functionIcon = new ImageIcon(RSMImages.getFunctionSub());
	    }
	    return _functionIcon;
	}
    }

    /**
     * Columns 0 to 3 map to subscription name, status, controlling server and replication
     * definition; any other index, for example 4, yields "".
     */
    public String getDisplayName(int column) {
        switch(column) {
        case 0 :
	    return getSubscription().getSubName();
        case 1 :
	    return getSubscription().getStatus();
        case 2 :
	    return getSubscription().getControllingRS();
        case 3 :
	    return getSubscription().getRepDefName();
        default :
            return "";
        }
    }

    /**
     * A new menu is built on each call so the enabled states follow the subscription's current
     * state: Activate is enabled only when isDefined() is true, and Validate only when isActive()
     * is true.
     */
    public SCMenu getContextMenu(){
	_contextMenu = new DefaultSCMenu();

	String itemName = BundleManager.getString("SubRes",
			  "MENU_ACTIVATE_DBSUB");
	String itemComment = BundleManager.getString("SubRes", "MENU_HINT_ACTIVATE_DBSUB");
	char itemMnemonic = BundleManager.getMnemonic("SubRes", "MENU_MNEM_ACTIVATE_DBSUB");

	MenuItem activate = new MenuItem(CMD_ACTIVATE,
					 itemName,
					 itemComment,
					 itemMnemonic);

	_contextMenu.addItem(activate);

	if(getSubscription().isDefined()) {
	    activate.setEnabled(true);
	} else {
	    activate.setEnabled(false);
	}

	itemName = BundleManager.getString("SubRes",
			     "MENU_VALIDATE_DBSUB");
	itemComment = BundleManager.getString("SubRes",
			        "MENU_HINT_VALIDATE_DBSUB");
	itemMnemonic = BundleManager.getMnemonic("SubRes",
					   "MENU_MNEM_VALIDATE_DBSUB");

	MenuItem validate = new MenuItem(CMD_VALIDATE,
				         itemName,
				         itemComment,
				         itemMnemonic);
	_contextMenu.addItem(validate);

	if(getSubscription().isActive()) {
	    validate.setEnabled(true);
	} else {
	    validate.setEnabled(false);
	}

	_contextMenu.addItem(MenuItem.getRCLGenMenuItem());
	_contextMenu.addItem(MenuItem.getDeleteMenuItem());
	_contextMenu.addItem(MenuItem.getSeparatorMenuItem());
	_contextMenu.addItem(MenuItem.getPropertiesMenuItem());

	return _contextMenu;
    }

    /**
     * Returns the currently available viewer toolbar buttons.
     *
     * @return  viewer toolbar buttons that are currently enabled
     */
    public int getEnabledViewerToolBarButtons(Enumeration selected) {
        // Gives the same value for any selection; the argument is not read.
        return 96;
    }

    /**
     * Returns whether this server-specific tool offers Batch Execution
     * support for the target command id.
     *
     * @return false if the target command id is not likely to succeed
     * when the server-specific tool is activated in multiple windows
     */
    public boolean isOkToBatch(int commandId) {
        // 106 is the delete command
        if(commandId == 106
           || commandId == CMD_ACTIVATE
           || commandId == CMD_VALIDATE) {

            // Only delete (106), CMD_ACTIVATE and CMD_VALIDATE return true; properties (100, 107)
            // and RCL generation (3001) fall through to false.
            return true;
        } else {
            return false;
        }
    }


    /**
     * Dispatches on commandId; an id with no case does nothing. RCL generation opens an editor on
     * this item's own script and ignores the selection, while delete, validate and activate act on
     * every selected SubItem.
     */
    public void onCommand(JFrame windowFrame,
			  int commandId,
			  Enumeration selected,
			  int commandSource) {

        switch(commandId) {
	    // properties commands
	    case 100:
	    // Both property command ids open the same dialog.
	    case 107:

		// An existing properties dialog for this class and name is brought to the front instead of
		// being opened again, so each subscription has at most one such dialog.
		BaseController propDlg = PluginSupport.getDialog(
					   SubProperties.class,
				           getName());
		if(propDlg != null) {
		    // Property dialog activated, bring it to front
		    propDlg.requestFocus();
		} else {

		    SCDialogSupport2 scds = PluginSupport.getDialogSupport(
							windowFrame);
		    SubProperties dlg = new SubProperties(this, scds);
		    dlg.showDialog();
		}
		break;
            // RCL generation
            case 3001:
                //Open new RCL Editor window
                RCLEditor.open((_so.getRCLScript()));
                break;
	    // delete
	    case 106: {
		// Copied to a list because the selection is needed twice: once by the confirmation dialog
		// and once when the subscriptions are gathered after it closes.
		List subs = CollectionUtility.enumToList(selected);
		ASALabel methodText = new ASALabel(BundleManager.getString("SubRes", "DEL_METHOD"));
		methodText.setDisplayedMnemonic(BundleManager.getMnemonic("SubRes", "DEL_METHOD_MNEM"));
		ASAComboBox deleteOptions = null;

		// Table subscriptions offer four drop methods and other subscriptions offer two. The order
		// must match the index switch below; for example, index 2 becomes "with purge", which only
		// a table subscription can reach.
		if(getSubscription().isTable()) {
		    String [] optionStrings = {
			BundleManager.getString("SubRes", "DEL_SUSPEND"),
			BundleManager.getString("SubRes", "DEL_NO_PURGE"),
			BundleManager.getString("SubRes", "DEL_PURGE"),
			BundleManager.getString("SubRes", "DEL_PURGE_INC") };
		    deleteOptions = new ASAComboBox(optionStrings);
		} else {
		    String [] optionStrings = {
			BundleManager.getString("SubRes", "DEL_SUSPEND"),
			BundleManager.getString("SubRes", "DEL_NO_PURGE")};
		    deleteOptions = new ASAComboBox(optionStrings);
		}

		methodText.setLabelFor(deleteOptions);

		ASABaseGridBagPanel customPanel = new ASABaseGridBagPanel();

		customPanel.add(methodText, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			    GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		customPanel.add(deleteOptions, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			    GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		DeleteItemsDlg dlg = new DeleteItemsDlg(
					         PluginSupport.getDialogSupport(windowFrame),
			                 subs, customPanel);
		if(dlg.showDialog()) {


		    String dropMethod = "";
		    switch(deleteOptions.getSelectedIndex()) {
		    case 0:
			dropMethod = "without purge with suspension";
			break;
		    case 1:
			dropMethod = "without purge";
			break;
		    case 2:
			dropMethod = "with purge";
			break;
		    case 3:
			dropMethod = "incrementally with purge";
			break;
		    default:
			// Any index outside 0 to 3 leaves the method without deleting anything or refreshing
			// the domain.
			return;
		    }

		    ArrayList<Subscription> deletedSubs = new ArrayList<Subscription>();
		    ListIterator iter = subs.listIterator();
		    while(iter.hasNext()) {
			BaseItem child = (BaseItem)iter.next();
			// Selected items that are not SubItems are skipped.
			if(child instanceof SubItem) {
			    deletedSubs.add(((SubItem)child).getSubscription());
			}
		    }

		    // With no subscriptions gathered, delete is not called, but the domain is still
		    // refreshed.
		    if(deletedSubs.size() > 0) {
			getSubscription().delete(deletedSubs, dropMethod);
		    }


		    PluginSupport.refreshDomain(this);
		}
		break;
	    }
	    case CMD_VALIDATE: {
		// Declining the confirmation leaves everything unchanged. The selection enumeration is
		// read only once, in this loop.
		if(PluginSupport.askQuestion(BundleManager.getString("SubRes",
			     "CONFIRM_VALIDATE"))){
		    ArrayList<Subscription> subs = new ArrayList<Subscription>();
		    while(selected.hasMoreElements()) {
			BaseItem item = (BaseItem)selected.nextElement();
			if(item instanceof SubItem) {
			    subs.add(((SubItem)item).getSubscription());
			}
		    }

		    if (subs.size() > 0) {
			getSubscription().validate(subs);
		    }

		    PluginSupport.refreshDomain(this);

		}
	    break;
	    }
	    case CMD_ACTIVATE : {

		// The dialog supplies the suspension option, which is passed along with the list of
		// gathered subscriptions.
		ActivateDlg dlg = new ActivateDlg(
					        PluginSupport.getDialogSupport(windowFrame));
		 if(dlg.showDialog()) {

		     ArrayList<Subscription> subs = new ArrayList<Subscription>();
		     while(selected.hasMoreElements()) {
			 BaseItem item = (BaseItem)selected.nextElement();
			 if(item instanceof SubItem) {
			     subs.add(((SubItem)item).getSubscription());
			 }
		     }

		     if(subs.size() > 0) {
			 getSubscription().activate(subs,
					            dlg.getSuspensionOption());
		     }
		     PluginSupport.refreshDomain(this);
		 }
		 break;
	    }
	}
    }

    // RMItem code
    public void setState(int state) {
	// The RMItem methods pass state, reasons, domain and type straight through to the wrapped
	// subscription.
	getSubscription().setState(state);
    }

    public void setReasons(List reasons) {
	getSubscription().setReasons(reasons);
    }

    public String getDomainName() {
	return getSubscription().getDomainName();
    }

    public String getType() {
	return getSubscription().getType();
    }

    //StatusItem code
    public String getStateDescription() {
	// No state description is provided for status display.
	return null;
    }

    public Icon getImage() {
	// Same icon as in the views, because getImage ignores the folder flag.
	return getImage(false);
    }
    /**
     * Releases resources used by this item.
     */
    public void releaseResources() {
	// Call parent first
	super.releaseResources();

	// Runs after the parent release, removing the registration made in the constructor.
	StatusManager.removeStatusItem(this);
    }
}
