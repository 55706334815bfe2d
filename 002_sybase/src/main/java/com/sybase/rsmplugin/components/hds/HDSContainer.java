package com.sybase.rsmplugin.components.hds;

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
 * Displays and manages a DB2 UDB Data Server component.
 *
 */
public class HDSContainer extends BaseContainer implements RMContainer, ServerComponent, StatusItem {

	/** class id of this class used for menu batching: */
	private static final String CLASS_ID = "hds.HDSContainer";

	/** key code corresponding to the SQL Editor menu command */
	private static final int CMD_SQL_EDITOR = 3008;

	private HDS _so;

	/**
	 * These icons are created lazily and shared by all instances of this container.
	 */
	private static ImageIcon _iconUp = null;
	private static ImageIcon _iconDown = null;
	private static ImageIcon _iconSuspect = null;

	/**
	 * Constructor.
	 * @param hds Pointer to a semantic layer representation of a UDB
	 * @param parent The container which the UDB is displayed.
	 */
	public HDSContainer(HDS hds, BaseContainer parent) {
		// Every constructor registers this container with StatusManager. releaseResources must run
		// to unregister it, or the container keeps receiving status updates.
		super(parent);

		Dbg.wassert(hds != null, "Null HDS Semantic object parameter.");

		_so = hds;
		StatusManager.addStatusItem(this);
	}

	/**
	 * Constructor.
	 * @param hds Pointer to a semantic layer representation of a UDB
	 */
	public HDSContainer(HDS hds) {
		super();

		Dbg.wassert(hds != null, "Null HDS Semantic object parameter.");

		_so = hds;
		StatusManager.addStatusItem(this);
	}

	public HDS getHDS() {
		return _so;
	}

	public void drop() {
		getHDS().drop();
	}

	/**
	 * Overrides releaseResources() to stop listening to changes in status of semanic object.
	 */
	public void releaseResources() {
		super.releaseResources();

		StatusManager.removeStatusItem(this);
	}

	/**
	 * Returns the name of this UDB.
	 */
	public String getName() {
		return _so.getName();
	}

	/**
	 * Returns the class ID for this HDS container for the purposes of menu batching.
	 */
	public String getPkgAndClass() {
		return CLASS_ID;
	}

	/**
	 * Returns the standard image for this UDB.
	 */
	public Icon getStandardImage() {
		if (_iconUp == null) {
			_iconUp = new ImageIcon(RSMImages.getNonASEUp());
		}

		return _iconUp;
	}

	public void setState(int state) {
		getHDS().setState(state);
	}

	public void setReasons(List list) {
		getHDS().setReasons(list);
	}

	public String getDomainName() {
		return getHDS().getDomainName();
	}

	public String getType() {
		return getHDS().getType();
	}

	/**
	 * Returns a string representing the state of UDB for display in row
	 * view.
	 */
	public String getStateDescription() {
		return getDisplayName(1);
	}

	/**
	 * Returns the image of the UDB taking into account whether or not
	 * it's active.
	 */
	public Icon getImage() {
		return getImage(false);
	}

	/**
	 * Returns the image that should be used for this UDB.
	 * @param selected Whether or not this UDB is selected.
	 */
	public Icon getImage(boolean selected) {
		/* Use state to determine image */
		if (getHDS().isUp()) {
			if (_iconUp == null) {
				_iconUp = new ImageIcon(RSMImages.getNonASEUp());
			}

			return _iconUp;
		} else if (getHDS().isError()) {
			if (_iconDown == null) {
				_iconDown = new ImageIcon(RSMImages.getNonASEDown());
			}

			return _iconDown;
		} else {
			if (_iconSuspect == null) {
				_iconSuspect = new ImageIcon(RSMImages.getNonASESuspect());
			}

			return _iconSuspect;
		}
	}

	/**
	 * Returns the attributes published by this UDB for use
	 * in controlling what components of Central we delegate
	 * to.
	 */
	public int getAttributes() {
		// Any state other than error publishes attribute 1. An error state falls back to the base
		// container attributes.
		if (!getHDS().isError()) {
			return 1;
		} else {
			return super.getAttributes();
		}
	}

	/**
	 * Provides column data when the parent UDB object is in row mode.
	 */
	public String getDisplayName(int i) {
		// Column 0 shows the name, 1 the state text and 2 the reason. Any other index yields an
		// empty string.
		String retVal;

		switch (i) {
		case 0:
			retVal = getName();
			break;

		case 1:
			retVal = getHDS().getStateString();
			break;

		case 2:
			retVal = getHDS().getReason();
			break;

		default:
			retVal = "";
			break;
		}

		return retVal;
	}

	/**
	 * Returns SCMenu which defines the menu items that are dipslayed
	 * to the user.
	 * @see com.sybase.central.SCMenu
	 */
	public SCMenu getContextMenu() {
		DefaultSCMenu menu = new DefaultSCMenu();

		// The SQL editor entry is offered only when the server is not controlled by RSMS.
		if (!getHDS().isControlledByRSMS()) {
			String sMenuText = BundleManager.getString("ASERes", "MENU_SQL_EDITOR");
			String sMenuHint = BundleManager.getString("ASERes", "MENU_HINT_SQL_EDITOR");
			char mnemonic = BundleManager.getMnemonic("ASERes", "MENU_MNEM_SQL_EDITOR");

			menu.addItem(new MenuItem(CMD_SQL_EDITOR, sMenuText, sMenuHint, mnemonic));
		}

		menu.addItem(MenuItem.getDeleteMenuItem());
		menu.addItem(MenuItem.getSeparatorMenuItem());
		menu.addItem(MenuItem.getPropertiesMenuItem());

		return menu;
	}

	/**
	 * Returns the items in the viewer toolbar enabled for this UDB.
	 * The attributes of the UDB are considered.
	 * @param objects, The UDBs that this particular toolbar command
	 *   will apply to.
	 */
	public int getEnabledViewerToolBarButtons(Enumeration objects) {
		// The enabled toolbar set narrows from 96 to 32 while the server is in error.
		if (getHDS().isError()) {
			return 32;
		} else {
			return 96;
		}
	}

	public boolean isOkToBatch(int id) {
		// Only command 106, delete, may be applied to a batch of several selected items.
		if (id == 106) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Implements the delete and properties commands.
	 * @param pf Parent frame.
	 * @param id Menu item key.
	 * @param batch List of UDBs that will be a applied to.
	 * @param batchMode Modal/Modeless.
	 */
	public void onCommand(JFrame pf, int id, Enumeration batch, int batchMode) {
		switch (id) {
		// Every selected ServerComponent is dropped and removed from the list. Items of other
		// kinds are left untouched. The domain is refreshed once after all drops.
		case 106:

			List items = CollectionUtility.enumToList(batch);
			DeleteItemsDlg deleteDlg = new DeleteItemsDlg(PluginSupport.getDialogSupport(pf), items);
			if (deleteDlg.showDialog()) {
				PluginSupport.getViewerSupport().startWait();

				ListIterator iter = items.listIterator();
				while (iter.hasNext()) {
					BaseItem item = (BaseItem) iter.next();
					if (item instanceof ServerComponent) {
						((ServerComponent) item).drop();
						iter.remove();
					}
				}

				PluginSupport.refreshDomain(this);
				PluginSupport.getViewerSupport().endWait();
			}

			break;

		case 107:

			HDSProp dlgHDSProp;

			// If a property dialog for this server is already open, it gets focus rather than a
			// second dialog being opened.
			BaseController ctrl = PluginSupport.getDialog(HDSProp.class, getName());
			if (ctrl != null) {
				ctrl.requestFocus();
			} else {
				SCDialogSupport2 dlgSupport = PluginSupport.getDialogSupport(pf);
				dlgHDSProp = new HDSProp(getHDS(), this, dlgSupport);
				dlgHDSProp.showDialog();
			}

			break;

		case CMD_SQL_EDITOR:
			// invoke the sql editor
			SQLEditor.open("");
			break;

		default:
			break;
		}

	}

	/**
	 * Implements the open command for child UDB objects.
	 */
	public void open(int scState) {
		Database db = null;

		// Children are loaded only on the first open. _isOpened is set before loading, so a failed
		// load is not retried on later opens.
		if (!_isOpened) {
			_isOpened = true;
			if (!getHDS().isError()) {
				SemanticFactory factory = PluginSupport.getSemanticFactory(_so.getDomainName());

				try {
					List connList = factory.getPhyConnectionsForDataServer(getName());
					List dbList = factory.getDatabases(getName());

					ListIterator iter = dbList.listIterator();
					while (iter.hasNext()) {
						db = (Database) iter.next();

						// A database with a physical connection is shown as a connection, unless
						// it belongs to a logical connection or is the RSSD, in which case it is
						// not shown at all. A database without a connection is shown as a plain
						// database.
						PhyConnection conn = findConnection(connList, db.getName());
						if (conn != null) {
							if (!conn.isPartOfLogicalConnection() && !conn.isRSSD()) {
								addItem(new ConnectionContainer(conn, this));
							}
						} else {
							addItem(new DatabaseContainer(db, this));
						}
					}
				} catch (SQLException e1) {
					PluginSupport.showError(MessageText.formatExceptionMessage(e1),
						MessageText.formatSQLExceptionDetails(e1));
				}
			}
		}
	}

	/**
	 * This returns the first connection whose database name equals dbName, or null. Each
	 * connection's getDB() must be non-null.
	 */
	protected PhyConnection findConnection(List connList, String dbName) {
		PhyConnection retVal = null;

		ListIterator iter = connList.listIterator();
		while (iter.hasNext()) {
			PhyConnection conn = (PhyConnection) iter.next();

			if (conn.getDB().equals(dbName)) {
				retVal = conn;
				break;
			}
		}

		return retVal;
	}

	protected String[] getHeadings() {
		return new String[] {
			BundleManager.getString("DatabaseRes", "COL_HEADER_DATABASE"),
				BundleManager.getString("ConnectionRes", "COL_HEADER_RA_STATUS"),
				BundleManager.getString("ConnectionRes", "COL_HEADER_DSI_STATUS"),
				BundleManager.getString("ConnectionRes", "COL_HEADER_REASON")
		};
	}

	public Object[] getDetailsPanels(JFrame frame) {
		Object[] panels = null;

		// The domain name comes from the parent container, so this method requires a parent. Only
		// RSMS-controlled servers get the extra events panel.
		String domainName = getParent().getName();
		if (getHDS().isControlledByRSMS()) {
			SCViewerDetailsPanel2 p1 = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST",
					null);
			SCViewerDetailsPanel2 p2 = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST",
					new EventDetailContainer(BundleManager.getString("EventsRes", "EVENT_TAB"),
					domainName, getName(), this));
			p2.setPanelName(p2.getSCDetailsContainer().getDisplayName());

			panels = new Object[] {p1, p2};
		} else {
			SCViewerDetailsPanel2 p1 = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST",
					null);
			panels = new Object[] {p1};
		}

		return panels;
	}
}
