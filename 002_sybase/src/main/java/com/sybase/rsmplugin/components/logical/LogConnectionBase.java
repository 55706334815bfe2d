/*
 * Presents one logical connection as a node in the plugin's tree and list views, reading
 * everything it shows (name, active and standby names, state, reason) from the wrapped
 * LogConnection. User actions arrive through getContextMenu and onCommand, which turn menu picks
 * into calls on the LogConnection such as switchActive, abortSwitch and drop, or open property and
 * wizard dialogs. Each instance registers itself with StatusManager when constructed and removes
 * itself in releaseResources, so state updates pushed through setState and setReasons reach the
 * LogConnection. Connections controlled by RSMS get a reduced menu and no toolbar buttons, and the
 * delete command does nothing for them.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.DeleteItemsDlg;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;
import com.sybase.rsmplugin.util.RCLEditor;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 *	LogConnectionBase contains the base functionality of logical 
 * connection visual components shared by both child (item) and 
 * parent (container) classes.
 */
public abstract class LogConnectionBase extends BaseContainer
									implements StatusItem
{
    /**
     * Command Ids
     */
    // Raw Command Ids can be anything.  just a number
    private static final int CMD_SWITCH = 3008;
    /**
     * Like CMD_SWITCH above, these ids share one switch in onCommand with the numeric commands
     * 106, 107 and 3001, so each must stay distinct from those and from each other.
     */
    private static final int CMD_ABORT = 3009;
    private static final int CMD_ADD_ACTIVE = 3010;
    private static final int CMD_ADD_STANDBY = 3011;

	/**
	 * The icons are static, so all logical connection nodes share one instance of each; they are
	 * created lazily on first request in getStandardImage or getImage.
	 */
	public static ImageIcon _iconUp = null;
	public static ImageIcon _iconDown = null;
	public static ImageIcon _iconSuspect = null;

	/**
	 * The semantic object that every getter and command delegates to; it is set once in the
	 * constructor and never reassigned.
	 */
	private LogConnection _so;

	public LogConnectionBase(LogConnection so, BaseContainer parent)
	{
		super(parent);

		Dbg.wassert(so != null, "Null logical connection semantic object parameter.");

		_so = so;
		// Registration lets StatusManager push state and reason updates to this node;
		// releaseResources undoes it, so a node that never reaches releaseResources stays
		// registered.
		StatusManager.addStatusItem(this);
	}

	/**
	 * Parentless variant; apart from the missing parent it makes the same null check and the same
	 * StatusManager registration as the other constructor.
	 */
	public LogConnectionBase(LogConnection so)
	{
		super();

		Dbg.wassert(so != null,	"Null physical connection semantic object parameter.");

		_so = so;
		StatusManager.addStatusItem(this);
	}

// Public Methods

	// get the associated semantic object
	public LogConnection getLogConnection()
	{
		return _so;
	}

	public String getName()
	{
		return _so.getName();
	}

	public Icon getStandardImage()
	{
		// Uses the same lazy creation as getImage, but the standard image is always the up icon
		// whatever the connection's state.
		if (_iconUp == null)
		{
			_iconUp = new ImageIcon(RSMImages.getLogConnUp());
		}

		return _iconUp;
	}

	protected String[] getHeadings()
	{
		String[] headings = new String[1];
        headings[0] = BundleManager.getString("DatabaseRes", 
							"COL_HEADER_NAME");
		return headings;
	}

	/**
	 * The state checks run in order, so up takes precedence over error, and a connection that is
	 * neither up nor in error gets the suspect icon; fExpanded is not consulted.
	 */
	public Icon getImage(boolean fExpanded)
	{
		if (getLogConnection().isUp())
		{
			if (_iconUp == null)
			{
				_iconUp = new ImageIcon(RSMImages.getLogConnUp());
			}

			return _iconUp;
		}
		else if (getLogConnection().isError())
		{
		    if (_iconDown == null)
		    {
			    _iconDown = new ImageIcon(RSMImages.getLogConnDown());
		    }

		    return _iconDown;
		}
		else
		{
			if (_iconSuspect == null)
			{
				_iconSuspect = 
					new ImageIcon(RSMImages.getLogConnSuspect());
			}
		
			return _iconSuspect;
		}
	}

	public String getDisplayName(int nCol)
	{
		// Column 0 is the name, 1 and 2 the active and standby connection names, 3 the state text
		// and 4 the reason; any other index yields an empty string, e.g. nCol 5 returns "".
		String sDisplayName = "";
		switch (nCol)
		{
		case 0:
			sDisplayName = getName();
			break;
		case 1:
			sDisplayName = getLogConnection().getActiveConnectionName();
			break;
		case 2:
			sDisplayName = getLogConnection().getStandbyConnectionName();
			break;
		case 3:
			sDisplayName = getLogConnection().getStateDescription();
			break;
		case 4:
			sDisplayName = getLogConnection().getReason();
			break;
		default:
			 sDisplayName ="";
			break;
		}

		return sDisplayName;
	}

	public boolean isOkToBatch(int nCmd)
	{
		// Only command 106, the delete handled in onCommand, may be applied to a multi-item
		// selection at once.
		boolean fCmd = false;
		switch (nCmd)
		{
		case 106:
			fCmd = true;
			break;
		default:
			fCmd = false;
			break;
		}

		return fCmd;
	}

	public SCMenu getContextMenu()
	{
		DefaultSCMenu menu = new DefaultSCMenu();
	
		// connections controlled by RSMS only offer the properties entry
		if (!getLogConnection().isControlledByRSMS())
		{
			// Switch and abort are offered for every connection not controlled by RSMS, followed
			// by a separator.
			String menuName = BundleManager.getString(
				"LogicalConnectionRes", 
			      "MENU_SWITCH");

			String hint = BundleManager.getString(
				"LogicalConnectionRes", 
			      "MENU_HINT_SWITCH");

			char mnemonic = BundleManager.getMnemonic(
					"LogicalConnectionRes", 
					"MENU_MNEM_SWITCH");

			menu.addItem(new com.sybase.rsmplugin.components.MenuItem(
				LogConnectionBase.CMD_SWITCH, menuName, hint, mnemonic));

			menuName = BundleManager.getString(
				"LogicalConnectionRes", 
				"MENU_ABORT");
			hint = BundleManager.getString(
				"LogicalConnectionRes",	
				"MENU_HINT_ABORT");
			mnemonic = BundleManager.getMnemonic(
					"LogicalConnectionRes",
					"MENU_MNEM_ABORT");

			menu.addItem(new com.sybase.rsmplugin.components.MenuItem(
				LogConnectionBase.CMD_ABORT, menuName, hint, mnemonic));

			menu.addItem(com.sybase.rsmplugin.components.MenuItem.getSeparatorMenuItem());

			// determine what's undefined and add generic wizards 
			// for active and standby
			if (!getLogConnection().isActiveDefined())
			{
				// At most one add entry appears: add-active while no active connection is defined,
				// add-standby only once an active exists but no standby does; with both defined
				// neither is shown.
				menuName = BundleManager.getString(
					"LogicalConnectionRes", 
					"MENU_ADD_ACTIVE");
				hint = BundleManager.getString(
					"LogicalConnectionRes",	
					"MENU_HINT_ADD_ACTIVE");
				mnemonic = BundleManager.getMnemonic(
						"LogicalConnectionRes",
						"MENU_MNEM_ADD_ACTIVE");

				menu.addItem(new com.sybase.rsmplugin.components.MenuItem(
					LogConnectionBase.CMD_ADD_ACTIVE, 
					menuName, hint, mnemonic));
			}
			else
			{
				if (!getLogConnection().isStandbyDefined())
				{
					menuName = BundleManager.getString(
							"LogicalConnectionRes", 
							"MENU_ADD_STANDBY");
					hint = BundleManager.getString(
							"LogicalConnectionRes",	
							"MENU_HINT_ADD_STANDBY");
					mnemonic = BundleManager.getMnemonic(
							"LogicalConnectionRes",
							"MENU_MNEM_ADD_STANDBY");

					menu.addItem(
						new com.sybase.rsmplugin.components.MenuItem(
						LogConnectionBase.CMD_ADD_STANDBY, 
						menuName, hint, mnemonic));
				}
			}

			// RCL generation and delete close the non-RSMS section; the properties entry below is
			// added in every case.
			menu.addItem(com.sybase.rsmplugin.components.MenuItem.getRCLGenMenuItem());
			menu.addItem(com.sybase.rsmplugin.components.MenuItem.getDeleteMenuItem());
			menu.addItem(com.sybase.rsmplugin.components.MenuItem.getSeparatorMenuItem());
		}

		menu.addItem(com.sybase.rsmplugin.components.MenuItem.getPropertiesMenuItem());
	
		return menu;
	}

	// get toolbar for toolbar display
	public int getEnabledViewerToolBarButtons(Enumeration enu)
	{
	    // Only RSMS control decides the result; the selection passed in enu is not consulted.
	    if (getLogConnection().isControlledByRSMS())
	    {
		return 0;
	    }
	    else
	    {
		return 96;
	    }
	}

	// trap all commands
	public void onCommand(JFrame frame, int nCommand, Enumeration enu, int exID)
	{
		// Built-in command numbers and the CMD_ constants share this switch; a command matching no
		// case has no effect.
		switch (nCommand)
		{
		case 106:
		    if (!getLogConnection().isControlledByRSMS())
		    {
			// The selection is copied into a list so it can be shown in the confirmation dialog
			// and then walked with removal.
			List lst = 
				CollectionUtility.enumToList(enu);

			SCDialogSupport2 support = PluginSupport.getDialogSupport(frame);
			
			DeleteItemsDlg dlg =
				new DeleteItemsDlg(support, lst);
	
			// only remove it from the domain if it was confirmed.
			if (dlg.showDialog())
			{
				// The wait cursor brackets all drops plus the refresh, so the user sees one busy
				// period for the whole batch.
				PluginSupport.getViewerSupport().startWait();
	
				// loop through the selection and drop each 
				// logical connection.
				ListIterator iter = lst.listIterator();
	
				while (iter.hasNext())
				{
					// Items in a mixed selection that are not logical connection nodes are skipped
					// and stay in the list; dropped ones are removed from it.
					BaseItem item = (BaseItem)iter.next();
					if (item instanceof LogConnectionBase)
					{
						((LogConnectionBase)item).drop();
						iter.remove();
					}
				}
	
				// The domain is refreshed once after the loop rather than after each drop.
				PluginSupport.refreshDomain(this);
	
				PluginSupport.getViewerSupport().endWait();
			}
		    }
		    break;
		case 3001:
			// Opens the editor on the script text that the LogConnection generates.
			RCLEditor.open(_so.getRCLScript());
			break;
		case 107:
			{
			// The open-dialog lookup is keyed by class and connection name, so each connection has
			// at most one properties dialog open at a time.
			BaseController ctrl = PluginSupport.getDialog(
				LogConnectionProp.class,getName());

			// if this dialog is already open, give it the focus.
			if (ctrl != null)
			{
				ctrl.requestFocus();
			}
			else
			{
				SCDialogSupport2 support = PluginSupport.getDialogSupport(frame);
				new LogConnectionProp(getLogConnection(), this, support).showDialog();
			}
			}
			break;
		case LogConnectionBase.CMD_SWITCH:
			{
				// Switch and abort both ask for confirmation first; answering no leaves the
				// connection untouched.
				if (PluginSupport.askQuestion(BundleManager.getString(
					"LogicalConnectionRes", 
					"MSG_CONFIRM_SWITCH",
					getLogConnection().getName())))
				{
					getLogConnection().switchActive();
				}
			}
			break;
		case LogConnectionBase.CMD_ABORT:
			{
				if (PluginSupport.askQuestion(BundleManager.getString(
					"LogicalConnectionRes", 
					"MSG_CONFIRM_ABORT",
					getLogConnection().getName())))
				{
					try
					{
						getLogConnection().abortSwitch();
					}
					catch (SQLException ex)
					{
							// A failed abort is reported to the user instead of propagating out of
							// the command handler.
							PluginSupport.showError(
								MessageText.formatExceptionMessage(ex),
								MessageText.formatSQLExceptionDetails(ex));
					}
				}
			}
			break;
		case LogConnectionBase.CMD_ADD_ACTIVE:
			{
			// Unlike the properties dialog, this lookup is keyed only by the wizard class, so at
			// most one add-active wizard is open across all connections; the same holds for the
			// standby wizard below.
			BaseController ctrl = PluginSupport.getDialog(
				AddActiveConnWizard.class);

			if (ctrl != null)
			{
				ctrl.requestFocus();
			}
			else
			{
				SCDialogSupport2 support = PluginSupport.getDialogSupport(frame);
				new AddActiveConnWizard(this, support, 
					getLogConnection().getControllingRS(), 
					getLogConnection().getDomainName()).showDialog();
			}
			}
			break;
		case LogConnectionBase.CMD_ADD_STANDBY:
			{
			BaseController ctrl = PluginSupport.getDialog(
				AddStandbyConnWizard.class);

			if (ctrl != null)
			{
				ctrl.requestFocus();
			}
			else
			{
				SCDialogSupport2 support = PluginSupport.getDialogSupport(frame);
				new AddStandbyConnWizard(this, support, 
					getLogConnection().getControllingRS(), 
					getLogConnection().getDomainName()).showDialog();
			}
			}
			break;
		}
	}

	protected void drop()
	{
		try
		{
			// Errors are shown here rather than thrown, so the delete loop in onCommand goes on to
			// the next selected item after a failure.
			getLogConnection().drop();
		}
		catch(SQLException ex)
		{
			PluginSupport.showError(
				MessageText.formatExceptionMessage(ex),
				MessageText.formatSQLExceptionDetails(ex));
		}
	}

	public void setState(int nState)
	{
	    // Reached through the StatusManager registration; the pushed state is stored on the
	    // LogConnection rather than on this node, and the view reads it back through
	    // getLogConnection.
	    getLogConnection().setState(nState);
	}

	public void setReasons(List listReason)
	{
	    getLogConnection().setReasons(listReason);
	}

	public String getDomainName()
	{
	    return getLogConnection().getDomainName();
	}

	public String getType()
	{
	    return getLogConnection().getType();
	}

	public String getStateDescription()
	{
	    return getLogConnection().getStateDescription();
	}

	public Icon getImage()
	{
	    // Non-expanded form of getImage, so callers get the state-based icon.
	    return getImage(false);
	}

	public void releaseResources()
	{
	    // Superclass cleanup runs first, then the node leaves StatusManager so it receives no
	    // further updates.
	    super.releaseResources();

	    StatusManager.removeStatusItem(this);
	}
}
