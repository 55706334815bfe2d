package com.sybase.rsmplugin.components.mirrorrepagent;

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
import com.sybase.rsmplugin.util.CheckBoxMessage;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 *  Class to represent the MirrorRepAgent folder object in the console. This is
 *  also a semantic object which encloses a item.
 *
 *  This container object only represents Mirror RepAgents.
 */
public class MirrorRepAgentContainer extends BaseContainer implements
		RMContainer, ServerComponent, StatusItem {
	private final static String CLASS_ID = "mirrorrepagent.MirrorRepAgentContainer";
	private final static int CMD_TEST_CONNECTION = 3008;
	private final static int CMD_PDB_INITIALIZE = 3009;
	private final static int CMD_RA_INITIALIZE = 3010;
	private final static int CMD_STATISTICS = 3011;

	private MirrorRepAgent _so;

	/* Icon to use. */
	private static ImageIcon _iconUp = null;

	private static ImageIcon _iconDown = null;

	private static ImageIcon _iconSuspect = null;

	public MirrorRepAgentContainer(MirrorRepAgent so, BaseContainer parent) {
		super(parent);

		// A null semantic object is only reported here, not rejected; every getter below
		// dereferences it, so later calls would fail.
		Dbg.wassert(so != null, "Null MirrorRepAgent Semantic object parameter.");

		_so = so;

		// Registration makes this container receive state and reason updates; releaseResources
		// must remove it again or the manager keeps a reference after the node is gone.
		StatusManager.addStatusItem(this);
	}

	/**
	 * Overloaded constructor without a parent container.
	 */
	public MirrorRepAgentContainer(MirrorRepAgent so) {
		// This constructor calls the no-argument super constructor, so getParent() may yield no
		// parent; getDetailsPanels reads the parent name and needs one.
		Dbg.wassert(so != null, "Null MirrorRepAgent Semantic object parameter.");

		_so = so;
		StatusManager.addStatusItem(this);
	}

	/**
	 * Method to get the underlying item object for this folder.
	 */
	public MirrorRepAgent getMirrorRepAgent() {
		return _so;
	}

	/**
	 * Method to do the object delete.
	 */
	public void drop() {
		getMirrorRepAgent().drop();
	}

	/**
	 * overloaded method for resource clean up.
	 */
	public void releaseResources() {
		super.releaseResources();

		// Undoes the registration made in either constructor; skipping it leaves this object
		// receiving status updates.
		StatusManager.removeStatusItem(this);
	}

	/**
	 * Method to get the name of this object.
	 */
	public String getName() {
		return _so.getName();
	}

	/**
	 * Method to return the java package and class name of this container
	 * component. This is used to evaluate the positioning of the object within
	 * the folders.
	 */
	public String getPkgAndClass() {
		// The id is a fixed string, not derived from the class, so renaming or moving the class
		// does not change where the folder is placed.
		return CLASS_ID;
	}

	/**
	 * Method to retrieve the standard icon for this object.
	 */
	public Icon getStandardImage() {
		// The icons are static and built lazily, so every container shares one instance per state.
		if (_iconUp == null) {
			_iconUp = new ImageIcon(RSMImages.getMirrorRepAgentUp());
		}

		return _iconUp;
	}

	/**
	 * Method to set the state of the dbms object.
	 * 
	 * @param state
	 *            The state to set the MirrorRepAgent to.
	 */
	public void setState(int state) {
		getMirrorRepAgent().setState(state);
	}

	/**
	 * Method to set the reasons that the MirrorRepAgent is in a state.
	 * 
	 * @param reasons
	 *            The List of reasons for the state attained by the
	 *            MirrorRepAgent.
	 */
	public void setReasons(List reasons) {
		getMirrorRepAgent().setReasons(reasons);
	}

	/**
	 * Get the RS Domain name of this object.
	 * 
	 * @return Returns the RS Domain name of this object.
	 */
	public String getDomainName() {
		return getMirrorRepAgent().getDomainName();
	}

	/**
	 * get the type of this object. This type is housekeeping stuff.
	 * 
	 * @return Returns the got the type of this object.
	 */
	public String getType() {
		return getMirrorRepAgent().getType();
	}

	/**
	 * Relies on column 1 of getDisplayName returning the state string; reordering those columns
	 * changes this value too.
	 */
	public String getStateDescription() {
		// Column 1 holds the state string.
		return getDisplayName(1);
	}

	/**
	 * Method to get the icon for this MirrorRepAgent object.
	 */
	public Icon getImage() {
		return getImage(false);

	}

	/**
	 * Method to get the icon for this MirrorRepAgent object based on its
	 * current state.
	 * 
	 * @param force
	 *            Not used.
	 */
	public Icon getImage(boolean force) {

		// Up is tested before error, so an agent reporting both shows the up icon; anything
		// neither up nor in error shows the suspect icon.
		if (getMirrorRepAgent().isUp()) {
			if (_iconUp == null) {
				_iconUp = new ImageIcon(RSMImages.getMirrorRepAgentUp());
			}

			return _iconUp;
		} else if (getMirrorRepAgent().isError()) {
			if (_iconDown == null) {
				_iconDown = new ImageIcon(RSMImages.getMirrorRepAgentDown());
			}

			return _iconDown;
		} else {
			if (_iconSuspect == null) {
				_iconSuspect = new ImageIcon(RSMImages.getMirrorRepAgentSuspect());
			}

			return _iconSuspect;
		}
	}

	/**
	 * Overloaded method for object flags.
	 */
	public int getAttributes() {
		// A non-error agent always gets attribute value 1, whatever the base class would return;
		// only error agents fall back to the inherited flags.
		if (!getMirrorRepAgent().isError()) {
			return 1;
		} else {
			return super.getAttributes();
		}
	}

	/**
	 * Method to get the column value which will be dislayed in the details
	 * pane.
	 */
	public String getDisplayName(int col) {
		// Columns outside 0 to 2 yield an empty string rather than failing.
		switch (col) {
		case 0:
			return getMirrorRepAgent().getName();

		case 1:
			return getMirrorRepAgent().getStateString();

		case 2:
			return getMirrorRepAgent().getReason();
		}

		return "";
	}

	/**
	 * Method to return the menu to use on the right click of the folder.
	 */
	public SCMenu getContextMenu() {
		DefaultSCMenu mnuMirrorRepAgent = new DefaultSCMenu();

		// An agent in error offers only delete and properties; the control commands are never
		// listed for it.
		if (getMirrorRepAgent().isError()) {
			mnuMirrorRepAgent.addItem(MenuItem.getDeleteMenuItem());
			mnuMirrorRepAgent.addItem(MenuItem.getSeparatorMenuItem());
			mnuMirrorRepAgent.addItem(MenuItem.getPropertiesMenuItem());
		} else {
			// Test connection, the two initialize commands and statistics are only offered when
			// the agent is not controlled by RSMS; resume, suspend and shutdown are offered in
			// both cases.
			if (!getMirrorRepAgent().isControlledByRSMS()) {
				// Add the command to perform a test connection.
				String strTestConnection = BundleManager.getString(
						"MirrorRepAgentRes", "MENU_TEST_CONNECTION");
				String strTestConnectionHint = BundleManager.getString(
						"MirrorRepAgentRes", "MENU_HINT_TEST_CONNECTION");
				char chTestConnectionMnem = BundleManager.getMnemonic(
						"MirrorRepAgentRes", "MENU_MNEM_TEST_CONNECTION");

				mnuMirrorRepAgent.addItem(new MenuItem(CMD_TEST_CONNECTION,
						strTestConnection, strTestConnectionHint,
						chTestConnectionMnem));

				// Perform the pdb initialize.
				String strPDBInitialize = BundleManager.getString(
						"MirrorRepAgentRes", "MENU_PDB_INITIALIZE");
				String strPDBInitializeHint = BundleManager.getString(
						"MirrorRepAgentRes", "MENU_HINT_PDB_INITIALIZE");
				char chPDBInitializeMnem = BundleManager.getMnemonic(
						"MirrorRepAgentRes", "MENU_MNEM_PDB_INITIALIZE");

				mnuMirrorRepAgent.addItem(new MenuItem(CMD_PDB_INITIALIZE,
						strPDBInitialize, strPDBInitializeHint,
						chPDBInitializeMnem));

				// Perform the ra initialize.
				String strRAInitialize = BundleManager.getString(
						"MirrorRepAgentRes", "MENU_RA_INITIALIZE");
				String strRAInitializeHint = BundleManager.getString(
						"MirrorRepAgentRes", "MENU_HINT_RA_INITIALIZE");
				char chRAInitializeMnem = BundleManager.getMnemonic(
						"MirrorRepAgentRes", "MENU_MNEM_RA_INITIALIZE");

				mnuMirrorRepAgent.addItem(new MenuItem(CMD_RA_INITIALIZE,
						strRAInitialize, strRAInitializeHint,
						chRAInitializeMnem));

				// Statistics menu.
				String strStatistics = BundleManager.getString(
						"MirrorRepAgentRes", "MENU_STATISTICS");
				String strStatisticsHint = BundleManager.getString(
						"MirrorRepAgentRes", "MENU_HINT_STATISTICS");
				char chStatisticsMnem = BundleManager.getMnemonic(
						"MirrorRepAgentRes", "MENU_MNEM_STATISTICS");

				mnuMirrorRepAgent.addItem(new MenuItem(CMD_STATISTICS,
						strStatistics, strStatisticsHint, chStatisticsMnem));

				// Add the separatyor.
				mnuMirrorRepAgent.addItem(MenuItem.getSeparatorMenuItem());
			}

			// Resume:
			String strResume = BundleManager.getString("MirrorRepAgentRes",
					"MENU_RESUME");
			String strResumeHint = BundleManager.getString(
					"MirrorRepAgentRes", "MENU_HINT_RESUME");
			char chResumeMnem = BundleManager.getMnemonic("MirrorRepAgentRes",
					"MENU_MNEM_RESUME");

			// Command ids 3005, 3006 and 3007 must match the cases in onCommand and the batch list
			// in isOkToBatch.
			mnuMirrorRepAgent.addItem(new MenuItem(3006,
					strResume, strResumeHint, chResumeMnem));

			// Suspend:
			String strSuspend = BundleManager.getString("MirrorRepAgentRes",
					"MENU_SUSPEND");
			String strSuspendHint = BundleManager.getString(
					"MirrorRepAgentRes", "MENU_HINT_SUSPEND");
			char chSuspendMnem = BundleManager.getMnemonic(
					"MirrorRepAgentRes", "MENU_MNEM_SUSPEND");

			mnuMirrorRepAgent.addItem(new MenuItem(3007,
					strSuspend, strSuspendHint, chSuspendMnem));

			// Seperator.
			mnuMirrorRepAgent.addItem(MenuItem.getSeparatorMenuItem());

			// Shutdown
			String strShutdown = BundleManager.getString(
					"MirrorRepAgentRes", "MENU_SHUTDOWN");
			String strShutdownHint = BundleManager.getString(
					"MirrorRepAgentRes", "MENU_HINT_SHUTDOWN");
			char chShutdownMnem = BundleManager.getMnemonic(
					"MirrorRepAgentRes", "MENU_MNEM_SHUTDOWN");

			mnuMirrorRepAgent.addItem(new MenuItem(3005,
					strShutdown, strShutdownHint, chShutdownMnem));

			// Delete
			mnuMirrorRepAgent.addItem(MenuItem.getDeleteMenuItem());

			// Seperator.
			mnuMirrorRepAgent.addItem(MenuItem.getSeparatorMenuItem());

			// Properties.
			mnuMirrorRepAgent.addItem(MenuItem.getPropertiesMenuItem());

		}

		return mnuMirrorRepAgent;
	}

	/**
	 * Method to check if the button should be enabled.
	 */
	public int getEnabledViewerToolBarButtons(Enumeration en) {
		// Returns a toolbar button mask: 32 for an agent in error, 96 otherwise.
		if (getMirrorRepAgent().isError()) {
			return 32;
		}
		return 96;
	}

	/**
	 * Method to check whether a command may be applied to several selected
	 * objects at once.
	 */
	public boolean isOkToBatch(int commandId) {
		// Shutdown, test connection and statistics are excluded, so they run only for the clicked
		// object, not for each selected one.
		return (commandId == 106
				|| commandId == 3007
				|| commandId == 3006
				|| commandId == CMD_PDB_INITIALIZE || commandId == CMD_RA_INITIALIZE);
	}

	/**
	 * Perform the command when selected from the context menu.
	 * 
	 * @param f
	 *            This object's parent JFrame.
	 * @param commandId
	 *            the user chosen coommand to use.
	 * @param en
	 *            The enumeration of selected elements.
	 * @param invokedBy
	 *            Indicates where the command was invoked from.
	 */
	public void onCommand(JFrame f, int commandId, Enumeration en, int invokedBy) {
		ArrayList lstMirrorRepAgents;

		switch (commandId) {
		// If a properties dialog for this name is already open it is only brought to front, so one
		// agent never has two property dialogs.
		case 107:
			// Get a handle to the main dialog support.
			BaseController ctlr = PluginSupport.getDialog(
					MirrorRepAgentProp.class, getName());

			if (ctlr != null) {
				ctlr.requestFocus();
				return;
			}

			SCDialogSupport2 dlgSup = PluginSupport.getDialogSupport(f);
			new MirrorRepAgentProp(getMirrorRepAgent(), this, dlgSup)
					.showDialog();
			break;

		case 106:
			// Ask the user which of the connections it really wants to delete.
			List lst = CollectionUtility.enumToList(en);

			// Get a handle to the dialog support object.
			dlgSup = PluginSupport.getDialogSupport(f);
			// The dialog shows the selection as a list; items are dropped only after the user
			// confirms.
			if (new DeleteItemsDlg(dlgSup, lst).showDialog() == true) {
				// Destroy.
				PluginSupport.getViewerSupport().startWait();

				ListIterator ls = lst.listIterator();
				while (ls.hasNext() == true) {
					BaseItem item = (BaseItem) ls.next();
					// Only server components are dropped; other selected items stay in the list
					// untouched.
					if (item instanceof ServerComponent) {
						((ServerComponent) item).drop();
						ls.remove();
					}
				}

				// Refresh the domain.
				PluginSupport.refreshDomain(this);

				PluginSupport.getViewerSupport().endWait();
			}
			break;

		case 3005:
			if (PluginSupport.askQuestion(BundleManager.getString(
					"RepServerRes", "CONFIRM_SHUTDOWN", getName()), false) == false) {
				return;
			}

			PluginSupport.getViewerSupport().startWait();

			try {
				getMirrorRepAgent().shutdown();
			} catch (SQLException exShutDown) {
				PluginSupport.showError(MessageText
						.formatExceptionMessage(exShutDown), MessageText
						.formatSQLExceptionDetails(exShutDown));
			}

			// The status refresh and endWait run even when shutdown throws, so the wait cursor is
			// always cleared after the error is shown.
			StatusManager.refresh(getDomainName(), getType(), getName());
			PluginSupport.getViewerSupport().endWait();
			break;
		case 3007:
			if (PluginSupport.askQuestion(BundleManager.getString(
					"MirrorRepAgentRes", "CONFIRM_SUSPEND", getName())) == false) {
				return;
			}

			// Get the list of MirrorRepAgents which will be sent to the item
			// object to suspend.
			lstMirrorRepAgents = new ArrayList();

			// All selected agents are gathered and passed in one call on this agent, rather than
			// each container acting alone; selected items of other types are skipped.
			while (en.hasMoreElements() == true) {
				BaseItem item = (BaseItem) en.nextElement();
				if (item instanceof MirrorRepAgentContainer) {
					MirrorRepAgentContainer container = (MirrorRepAgentContainer) item;
					MirrorRepAgent so = container.getMirrorRepAgent();

					lstMirrorRepAgents.add(so);
				}
			}

			/* Now assign this to suspend. */
			if (lstMirrorRepAgents.size() > 0) {
				getMirrorRepAgent().suspend(lstMirrorRepAgents);
			}
			break;

		case 3006:
			if (PluginSupport.askQuestion(BundleManager.getString(
					"MirrorRepAgentRes", "CONFIRM_RESUME", getName())) == false) {
				return;
			}

			// Get the list of MirrorRepAgents which will be sent to the item
			// object to resume.
			lstMirrorRepAgents = new ArrayList();

			while (en.hasMoreElements() == true) {
				BaseItem item = (BaseItem) en.nextElement();
				if (item instanceof MirrorRepAgentContainer) {
					MirrorRepAgentContainer container = (MirrorRepAgentContainer) item;
					MirrorRepAgent so = container.getMirrorRepAgent();

					lstMirrorRepAgents.add(so);
				}
			}

			/* Now assign this to resume. */
			if (lstMirrorRepAgents.size() > 0) {
				getMirrorRepAgent().resume(lstMirrorRepAgents);
			}
			break;

		case CMD_TEST_CONNECTION:
			// Perform a test connection.
			getMirrorRepAgent().testConnection();
			break;

		case CMD_STATISTICS:
			// Get a handle to the main dialog support.
			ctlr = PluginSupport.getDialog(MirrorRepAgentStatisticsDlg.class,
					getName());

			if (ctlr != null) {
				ctlr.requestFocus();
				return;
			}

			// Get the dialog support object
			dlgSup = PluginSupport.getDialogSupport(f);

			new MirrorRepAgentStatisticsDlg(dlgSup, getMirrorRepAgent())
					.showDialog();
			break;

		case CMD_PDB_INITIALIZE:
			String strConfirmPDBInit = BundleManager.getString(
					"MirrorRepAgentRes", "CONFIRM_INIT", getName());
			String strMoveTrunc = BundleManager.getString(
					"MirrorRepAgentRes", "MOVE_TRUNC");

			// Do a confirm.
			Boolean retVal = CheckBoxMessage.showInputDialog(strConfirmPDBInit,
					strMoveTrunc, false);

			// A null result means the dialog was cancelled; a non-null value carries the checkbox
			// state and is passed on as the second argument below.
			if (retVal == null) {
				// Nothing to do.
				break;
			}

			// Get the list of MirrorRepAgents which will be
			// sent to the item
			// object to initialize.
			lstMirrorRepAgents = new ArrayList();

			while (en.hasMoreElements() == true) {
				BaseItem item = (BaseItem) en.nextElement();
				if (item instanceof MirrorRepAgentContainer) {
					MirrorRepAgentContainer container = (MirrorRepAgentContainer) item;
					MirrorRepAgent so = container.getMirrorRepAgent();

					lstMirrorRepAgents.add(so);
				}
			}

			// Now assign this to initialize.
			if (lstMirrorRepAgents.size() > 0) {
				getMirrorRepAgent().startPDBInitialize(lstMirrorRepAgents,
						retVal.booleanValue());
			}
			break;

		case CMD_RA_INITIALIZE:
			if (PluginSupport.askQuestion(BundleManager.getString(
					"MirrorRepAgentRes", "CONFIRM_RA_INIT", getName())) == false) {
				// Unlike suspend and resume, a declined confirmation here leaves the switch with
				// break instead of returning; the effect is the same since nothing follows the
				// switch.
				break;
			}

			// Get the list of MirrorRepAgents which will be
			// sent to the item
			// object to initialize.
			lstMirrorRepAgents = new ArrayList();

			while (en.hasMoreElements() == true) {
				BaseItem item = (BaseItem) en.nextElement();
				if (item instanceof MirrorRepAgentContainer) {
					MirrorRepAgentContainer container = (MirrorRepAgentContainer) item;
					MirrorRepAgent so = container.getMirrorRepAgent();

					lstMirrorRepAgents.add(so);
				}
			}

			/* Now assign this to initialize. */
			if (lstMirrorRepAgents.size() > 0) {
				getMirrorRepAgent().startRAInitialize(lstMirrorRepAgents);
			}

			break;
		}

	}

	/**
	 * Overloaded method to set the open state of the object when it is opened.
	 */
	public void open(int nOpenCount) {
		// Children are loaded only on the first open; later opens, whatever nOpenCount is, add
		// nothing, so connection items are not duplicated.
		if (_isOpened == false) {
			/* Set the open state. */
			_isOpened = true;

			SemanticFactory factory = PluginSupport.getSemanticFactory(
					getMirrorRepAgent().getDomainName());

			// On a database error the folder stays marked as opened, so the connections are not
			// retried on the next open.
			try {
				// Get the list of connections.
				List lstObjects = factory
						.getPhyConnectionsForMirrorRepAgent(getName());
				ListIterator ls = lstObjects.listIterator();

				while (ls.hasNext() == true) {
					// Add the connection item.
					PhyConnection physConn = (PhyConnection) ls.next();
					addItem(new ConnectionItem(physConn, this));
				}
			} catch (SQLException ex) {
				PluginSupport.showError(MessageText.formatExceptionMessage(ex),
						MessageText.formatSQLExceptionDetails(ex));
			}
		}

	}

	/**
	 * Method to get the details panels to use for this object.
	 * 
	 * @param main
	 *            This object's parent JFrame.
	 */
	public Object[] getDetailsPanels(JFrame main) {
		// Needs a parent container; the parent's name is passed to the events panel as the
		// replication server name.
		String strRepServerName = getParent().getName();

		// Only agents controlled by RSMS get a second panel for events.
		if (getMirrorRepAgent().isControlledByRSMS() == true) {
			SCViewerDetailsPanel2 propPanel = SCViewerDetailsPanel2
					.getViewerDetailsPanel(
							"DETAILS_LIST", null);

			SCViewerDetailsPanel2 eventsPanel = SCViewerDetailsPanel2
					.getViewerDetailsPanel("DETAILS_LIST",
							new EventDetailContainer(BundleManager.getString(
									"EventsRes", "EVENT_TAB"),
									strRepServerName, getName(), this));

			eventsPanel.setPanelName(eventsPanel.getSCDetailsContainer()
					.getDisplayName());

			// Then return a list of windows.
			return new Object[] { propPanel, eventsPanel };
		}

		/* Construct the details panel. */
		SCViewerDetailsPanel2 propPanel = SCViewerDetailsPanel2
				.getViewerDetailsPanel("DETAILS_LIST", null);

		// Then return a list of windows.
		return new Object[] { propPanel };

	}

	/**
	 * Overloaded method to return the headings for the details panel as an
	 * array.
	 * 
	 * @return the String array of headings for the container.
	 */
	protected String[] getHeadings() {
		return new String[] {
				BundleManager.getString("ConnectionRes", "COL_HEADER_CONN"),
				BundleManager.getString("ConnectionRes",
						"COL_HEADER_RA_STATUS"),
				BundleManager.getString("ConnectionRes",
						"COL_HEADER_DSI_STATUS"),
				BundleManager.getString("ConnectionRes",
						"COL_HEADER_REASON") };
	}
}
