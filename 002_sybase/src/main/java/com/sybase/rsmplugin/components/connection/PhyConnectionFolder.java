package com.sybase.rsmplugin.components.connection;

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
import java.util.List;
import java.util.ListIterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This class models a folder that will hold all direct physical Connection
 * SemanticObjects that belong to a Replication Server.
 */
public class PhyConnectionFolder extends BaseFolder implements RMContainer
{
	// Creation menu commands
	public static final int				CMD_ADD_CONN					= 3000;

	// Base CLASS_ID: "connection"
	private static final String			CLASS_ID				= "connection"
																						+ "."
																						+ "PhyConnectionFolder";

	// ----------------------------------------------------------- Member data

	private String									_name							= BundleManager
																										.getString(
																												"ConnectionRes",
																																"COL_FOLDER_NAME");

	/**
	 * Connection name used to look up the domain and the semantic factory for this folder.
	 */
	private String									_connName;

	// ---------------------------------------------------------------- Methods
	// ---------------- Constructors/finalizers

	/**
	 * @desc class constructor; creates a base folder controller that opens a
	 *			physical connection folder.
	 */
	public PhyConnectionFolder(String connName, BaseContainer parent)
	{
		super(parent);
		_connName = connName;
	}

	// ---------------- Property override

	/**
	 * @desc This method retrieves the name for the content pane.
	 * @returns The name of the content pane.
	 */
	public String getName()
	{
		return _name;
	}

	/**
	 * The parent container is the Replication Server, so its name is used.
	 */
	public String getRepServerName()
	{
		return getParent().getName();
	}

	/**
	 * @desc This method is invoked to get the package and class
	 * @returns Package and class id
	 */
	public String getPkgAndClass()
	{
		return CLASS_ID;
	}

	// ---------------- SCMenu support

	/**
	 * @desc This method retrieves the menu used to create a physical connection.
	 * @returns The create connection SCMenu, or null if the domain is not an
	 *					environment domain.
	 */
	public SCMenu getCreationMenu()
	{
		DefaultSCMenu menu = null;

		// Only add the AddConnection menu item if the domain is an environment domain
		Domain dom = PluginSupport.getDomain(_connName);
		// The add-connection menu is offered only for an environment domain; otherwise null is
		// returned and no creation menu appears.
		if (dom != null && dom.isEnvironment())
		{
			// There will only be the one AddConn commands
			menu = new DefaultSCMenu();
			String name = BundleManager.getString("ConnectionRes",
					"MENU_ADD_CONN");
			String hint = BundleManager.getString("ConnectionRes",
					"MENU_HINT_ADD_CONN");
			char mnem = BundleManager.getMnemonic("ConnectionRes",
					"MENU_MNEM_ADD_CONN");
			ImageIcon img = new ImageIcon(RSMImages.getConnectionUp());
			menu.addItem(new MenuItem(CMD_ADD_CONN, name, hint, mnem, img));
		}

		return menu;
	}

	/**
	 * @desc This method is called when the user selects a menu command
	 *					so the folder can handle the request if necessary.
	 */
	public void onCommand(JFrame frame, int id, Enumeration en, int type)
	{
		switch (id)
		{
			case CMD_ADD_CONN:
			{
				// Only one add-connection wizard may be open: an existing one is focused rather
				// than a second being created.
				BaseController control = PluginSupport.getDialog(AddConnWizard.class);
				// if this dialog is active, just request focus
				if (control != null)
				{
					control.requestFocus();
				}
				else
				{
					AddConnWizard wizard = new AddConnWizard(this.getParent(), PluginSupport
							.getDialogSupport(frame), getRepServerName(), _connName);
					wizard.showDialog();
				}
				break;
			}
			default:
			{
				break;
			}
		}
	}

	// ---------------- Container override

	/**
	 * @desc open method which should match the destroy method.
	 * @param mode
	 *              Used to assign an instance cookie in sub-classes that supports
	 *              multiple instances.
	 */
	public void open(int mode)
	{
		// Guards against re-adding items when open is called again on an opened folder.
		if (_isOpened)
			return;

		_isOpened = true;

		// Add the option to create a connection
		Domain dom = PluginSupport.getDomain(_connName);
		// The add-connection item is added before the connection items, so it is listed first.
		if (dom != null && dom.isEnvironment())
		{
			addItem(new AddConnectionItem(this));
		}

		// Retrieve the physical connections and add them to this folder
		SemanticFactory semFactory = PluginSupport.getSemanticFactory(_connName);
		String repserverName = getParent().getName();
		try
		{
			// A SQL failure is reported to the user, and the folder stays marked open with only
			// the items added so far.
			List conns = semFactory.getPhyConnections(repserverName);
			ListIterator lit = conns.listIterator();
			while (lit.hasNext())
			{
				PhyConnection pc = (PhyConnection) lit.next();
				addItem(new ConnectionItem(pc, this));
			}
		}
		catch (SQLException sqle)
		{
			PluginSupport.showError(MessageText.formatExceptionMessage(sqle), MessageText
					.formatSQLExceptionDetails(sqle));
		}
	}

	/**
	 * @desc This method is used to acquire the headers that should be displayed
	 *					by the detail table.
	 */
	protected String[] getHeadings()
	{
		// Column order of the detail table: connection, RepAgent status, DSI status, reason.
		return new String[] {
				BundleManager.getString("ConnectionRes", "COL_HEADER_CONN"),
				BundleManager.getString("ConnectionRes", "COL_HEADER_RA_STATUS"),
				BundleManager.getString("ConnectionRes",
						"COL_HEADER_DSI_STATUS"),
				BundleManager.getString("ConnectionRes", "COL_HEADER_REASON") };
	}

	// ---------------------------------------------------------- Inner Classes

	/**
	 * @desc Class definition for the add ConnectionItem object. This allows the
	 *					user to create a new physical connection.
	 */
	class AddConnectionItem extends BaseAddItem
	{

		// -- Constructors
		// --------------------------------------------------------------//

		public AddConnectionItem(BaseContainer parent)
		{
			super(parent, BundleManager.getString("ConnectionRes",
					"ADD_CONN_ITEM"), RSMImages.getAddConnection());
		}

		public void displayWizard(JFrame f)
		{
			// Same single-instance check as the menu command: focus an open wizard rather than
			// opening another.
			BaseController control = PluginSupport.getDialog(AddConnWizard.class);
			// if this dialog is active, just request focus
			if (control != null)
			{
				control.requestFocus();
			}
			else
			{
				AddConnWizard wizard = new AddConnWizard(this.getParent(), PluginSupport
						.getDialogSupport(f), getRepServerName(), _connName);
				wizard.showDialog();
			}
		}
	}
}
