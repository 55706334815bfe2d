package com.sybase.rsmplugin.components.logical;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseAddItem;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseFolder;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.ListIterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Folder in the Rep Server Mgmt plug-in object tree that contains logical
 * connections that connect to the logical server folder's Replication Server.
 * 
 */
public class LogicalConnectionFolder extends BaseFolder implements RMContainer {

	private String _name = BundleManager.getString("LogicalConnectionRes", 
			                                       "COL_FOLDER_NAME");
	private String _connName;

	// Server Menu commands
	static final public int CMD_ADD_LOGICAL = 3008;
	/**
	 * Identifier returned by getPkgAndClass; it is used when creating and modifying the interfaces
	 * for this folder, so changing it changes that lookup.
	 */
	private static final String CLASS_ID = "logical.LogicalConnectionFolder";
	
	/**
	 * Constructor
	 * 
	 * @param connName
	 *            the connection that this folder is in
	 * @param parent
	 *            the parent of this folder
	 */
	public LogicalConnectionFolder(String connName, BaseContainer parent) {
		super(parent);
		// The connection name is kept so the domain and semantic factory can be looked up later,
		// when the menu is built, the folder is opened or the wizard is launched.
		_connName = connName;
	}

	/**
	 * Retrieve the name of this folder
	 * 
	 * @return folder's name
	 */
	@Override
	public String getName() {
		return _name;
	}

	/**
     * Retrieve the class identifier for this object. This is used when creating and 
     * modifying the interfaces for the object.
     * 
     * @return String identifier.
     */
    @Override
    public String getPkgAndClass() {
        return CLASS_ID;
    }
	
	public String getRepServerName() {
       // The Replication Server name is taken from the parent node, so this folder must always be
       // placed directly under the server it lists connections for.
       return getParent().getName();
    }
		
	/**
	 * Return the menu that appears in the tree view if this object is the
	 * parent.
	 * 
	 * @return menu
	 */
	@Override
	public SCMenu getCreationMenu() {
		DefaultSCMenu menu = null;

		// The menu is returned as null, meaning no creation menu, unless the domain exists and is
		// an environment. A domain that is missing or not an environment gets no add command.
		Domain domain = PluginSupport.getDomain(_connName);
		if (domain != null && domain.isEnvironment()) {
			// let's create the menu
			menu = new DefaultSCMenu();

			String menuLabel;
			String menuHint;
			char menuMnem;
			MenuItem menuItem;
			ImageIcon image;

			// new connection
			menuLabel = BundleManager.getString("ConnectionRes", 
					                               "MENU_ADD_CONN");
			menuHint = BundleManager.getString("ConnectionRes", 
					                              "MENU_HINT_ADD_CONN");
			menuMnem = BundleManager.getMnemonic("ConnectionRes",
					                                "MENU_MNEM_ADD_CONN");
			image = new ImageIcon(RSMImages.getConnectionUp());
			menuItem = new MenuItem(CMD_ADD_LOGICAL, menuLabel, menuHint,
					menuMnem, image);
			menu.addItem(menuItem);
		}

		return menu;
	}

	/**
	 * Handle commands for popup on this folder in the objects tree.
	 * 
	 * @param parent
	 *            the frame that the controlled dialog is to be centered on.
	 * @param command
	 *            identifier for command to execute
	 * @param param
	 *            enumeration of parameters relevant to the command
	 * @param model
	 *            identifier for model that command was executed.
	 */
	@Override
	public void onCommand(JFrame parent, int command, Enumeration param,
			int model) {
		switch (command) {
		case CMD_ADD_LOGICAL:
		{
			// try to find the wizard
			BaseController wizard = PluginSupport
					.getDialog(AddLogConnWizard.class);
			// Only one add-logical-connection wizard is open at a time; if one is already showing
			// it is brought forward instead of a second being created.
			if (wizard != null) {
				wizard.requestFocus();
				break;
			}
			// create wizard for first time
			new AddLogConnWizard(getParent(), PluginSupport
					.getDialogSupport(parent), getRepServerName(), _connName)
					.showDialog();
			break;
		}
		// Commands other than CMD_ADD_LOGICAL are ignored.
		default:
			break;
		}
	}

	/** Open this folder */
	@Override
	public void open(int options) {
		// add items if this is not opened yet
		if (!_isOpened) {
			// The folder is marked opened before it is filled, so a second open does not add
			// duplicate items, even when the query below fails.
			_isOpened = true;
			// don't allow if planning
			Domain domain = PluginSupport.getDomain(_connName);
			// The add item is offered only when the domain exists and is an environment, matching
			// the condition used for the creation menu.
			if ((domain != null) && (domain.isEnvironment())) {
				addItem(new AddLogicalConnectionItem(this));
			}

			SemanticFactory factory = PluginSupport.getSemanticFactory(_connName);
			String repServerName = getParent().getName();
			try {
				// A SQL failure is reported to the user and the folder is left partly filled;
				// later opens do not retry because _isOpened is already set.
				ListIterator logConnections = factory
						.getLogConnections(repServerName).listIterator();
				while (logConnections.hasNext()) {
					addItem(new LogConnectionItem((LogConnection) logConnections
							.next(), this));
				}
			} catch (SQLException ex) {
				PluginSupport.showError(MessageText.formatExceptionMessage(ex),
						MessageText.formatSQLExceptionDetails(ex));
			}
		}
	}

	/** Return the column headings for this folder */
	@Override
	protected String[] getHeadings() {
		String logicalConnectionStr = BundleManager.getString("LogicalConnectionRes", 
				                                                 "COL_HEADER_LOG_CONN");
		String activeStr = BundleManager.getString("LogicalConnectionRes",
				                                      "COL_HEADER_ACTIVE");
		String standbyStr = BundleManager.getString("LogicalConnectionRes",
				                                       "COL_HEADER_STANDBY");
		String stateStr = BundleManager.getString("LogicalConnectionRes",
				                                     "COL_HEADER_STATE");
		String reasonStr = BundleManager.getString("LogicalConnectionRes",
				                                      "COL_HEADER_REASON");

		// The order of these headings must match the columns shown for each logical connection
		// row: name, active, standby, state, reason.
		return new String[] { logicalConnectionStr, activeStr,
				standbyStr, stateStr, reasonStr };
	}

	/** Add Logical Connection Cookie Item */
	class AddLogicalConnectionItem extends BaseAddItem {
		/**
		 * Placeholder item at the top of the folder. It opens the same single-instance wizard as
		 * CMD_ADD_LOGICAL.
		 */
		public AddLogicalConnectionItem(BaseContainer parent) {
			super(parent, BundleManager.getString("LogicalConnectionRes",
					                                 "ADD_LOG_CONN_ITEM"), RSMImages
					.getAddLogConn());
		}

		/**
		 * Display the add logical connection wizard
		 * 
		 * @param parent
		 *            the owner frame
		 */
		@Override
		public void displayWizard(JFrame parent) {
			// try to find the wizard
			BaseController wizard = PluginSupport
					.getDialog(AddLogConnWizard.class);
			// This duplicates the single-instance check in onCommand, so the item and the menu
			// command behave the same way.
			if (wizard != null) {
				wizard.requestFocus();
			} else {
				// create wizard for first time
				new AddLogConnWizard(getParent(), PluginSupport
						.getDialogSupport(parent), getRepServerName(), _connName)
						.showDialog();
			}

		}
	}
}
