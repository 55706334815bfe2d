package com.sybase.rsmplugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider3;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.SCViewerSupport4;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.util.Dbg;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Base Class for Sybase Central Plugin Providers. Analogous with SCProvider.java
 *
 */
public abstract class BaseProvider implements SCProvider3
{
    /**
     * The interface that the Viewer provides to the Plugin. It exposes a limited set of methods that
     * enable Plugins access to the Viewer components and behavior.
     */
    private SCViewerSupport4    _viewerSupport;

    /**
     * The JFrame used as the parent for JDialogs.
     */
    private JFrame		_frame;

    /**
     * The plugin provider settings.
     */
    private static SCProfile	_profile;

    /**
     * The plug provider loader class implementation.
     */
    private static SCProviderLoader _loader;

    /**
     * Ordered list of all registered dialogs used by the plugin.
     */
    private static Vector	_dialogList;

    /**
     * Default constructor.
     */
    public BaseProvider()
    {
	super();

	// The dialog list is static, so building a second provider replaces the list shared by every
	// instance and drops all dialogs registered before it.
	_dialogList = new Vector();
    }

    /**
     * Retrieves the name that the Viewer should use when showing information to the user about this
     * Plugin Provider.
     */
    public abstract String getDisplayName();

    /**
     * Retrieves the version that the Viewer should use when showing information to the user about this
     * Plugin Provider.
     */
    public abstract String getDisplayVersion();

    /**
     * Returns the unique identification for a Plugin Provider.
     */
    public abstract String getId();

    /**
     * Retrieves menu for the Plugin Provider.
     */
    public abstract SCMenu getHelpMenu();

    /**
     * Called when a user has requested the help be shown.
     *
     * @param hostFrame
     *	JFrame that is the current Viewer frame.
     * @param command
     *	command value that was equal to SCUIConstants.COMMAND_LAUNCH_HELP.
     */
    public abstract void onHelpCommand(JFrame hostFrame, int command);

    /**
     * Starts the Provider.
     *
     * @param viewerFrame
     *	JFrame that is the current Viewer frame.
     * @param viewerSupport
     *	SCViewerSupport that is used to acquire services from the rest of the application.
     */
    public boolean initialize(JFrame viewerFrame, SCViewerSupport viewerSupport)
    {
	// the supplied viewer support is kept as its SCViewerSupport4 form
	_viewerSupport = (SCViewerSupport4)viewerSupport;

	// The frame is kept per instance and is the parent used for dialogs; it stays null until the
	// Viewer calls this method.
	_frame = viewerFrame;
	// Always reports success; subclasses that can fail should override and return false
	// themselves.
	return true;
    }

    /**
     * Use this to initialize a Plugin Provider after it has been fully initialized by
     * SCProvider#initialize(SCViewerSupport).
     *
     * @param viewerFrame
     *	JFrame that is the current Viewer frame.
     * @param profile
     *	Profile that stores configuration information about the Provider.
     * @param loader
     *	SCProviderLoader used by providers to add and remove providers while at runtime.
     * <P>
     * @return True if the initialization succeeded.
     */
    public boolean startup(JFrame viewerFrame, SCProfile profile, SCProviderLoader loader)
    {
	// Profile and loader are static, so the last provider started sets the values every instance
	// returns from getProfile and getLoader.
	_profile = profile;
	_loader = loader;
	return true;
    }

    /**
     * Use this to cause the Plugin Provider to determine if it's okay to close the Viewer. Most
     * Providers return true. This method <B>does not guarantee</B> that the Viewer will actually be
     * shutting down so use SCProvider#shutdown() to handle <B>actual</B> shutdown.
     *
     * @param viewerFrame
     *	JFrame that is the current Viewer frame.
     *
     * @return True if it is acceptable to close the Viewer.
     */
    public boolean isOkToShutdown(JFrame viewerFrame)
    {
	// The Viewer may close only if every registered dialog agrees; a single refusal keeps it open.
	return isOkToCloseDialogs();
    }

    /**
     * Use this for the Plugin Provider to shutdown some of its services. Note that it is okay to
     * throw an exception if, at this point, it seems that bugs in the Viewer's code have corrupted
     * the running of the application.
     */
    public void shutdown()
    {
	// Dialogs are closed without asking first; isOkToShutdown is the place where they can refuse.
	closeAllDialogs();
    }

    /**
     * Causes the Plugin Provider to allow the user to edit the connection. This is available only if
     * the connection profile is set appropriately using SCViewerSupport.registerConnection(...).
     *
     * @param viewerFrame
     *	JFrame that is the current Viewer frame.
     * @param connectionProfile
     *	Profile containing the connection information that should be used to connect with the server.
     *	If null, then the default connection profile should be used.
     * <P>
     * @return True if the call succeeded.
     */
    public boolean editConnection(JFrame viewerFrame, SCProfile connectionProfile)
    {
	// Connection editing is not supported here, so this always reports failure unless a subclass
	// overrides it.
	return false;
    }

    /**
     * Explicitly causes the Plugin Provider to restore its connection to the given server. This is
     * available only when SCProvider.supportsConnectionProfiles() returns true.
     *
     * @param viewerFrame
     *	JFrame that is the current Viewer frame.
     * @param connectionProfile
     *	Profile containing the information that should be used to connect with the server.
     * <P>
     * @return True if the call succeeded.
     */
    public boolean restoreConnection(JFrame viewerFrame, SCProfile connectionProfile)
    {
	// Always fails, which matches supportsConnectionProfiles returning false.
	return false;
    }

    /**
     * Returns whether or not this Plugin Provider supports connections.
     *
     * @return True if this Plugin Provider supports connecting to servers.
     */
    public boolean supportsConnectionProfiles()
    {
	// A subclass that returns true here must also override restoreConnection, which otherwise
	// always fails.
	return false;
    }

    /**
     * Retrieves an array of command IDs that are to be added to context menu that is being built by
     * the Viewer for the selected hierarchy path.
     *
     * @param hierarchyPath
     *	A hierarchy path that indicates the item the user has currently selected.
     * @return A menu object containing menu items to be displayed for the given hierarchy path.
     */
    public SCMenu getContextExtensionMenu(String[] hierarchyPath)
    {
	// Null means no extra context menu items for any hierarchy path.
	return null;
    }

    /**
     * Called when a user has requested that a given command be performed.
     *
     * @param viewerFrame
     *	JFrame that is the current Viewer frame.
     * @param command
     *	Integer value that was returned by getCommandIDs.
     * @param hierarchyPath
     *	the names for each item on the hierarchy path from the root to the currently selected item.
     * @param item
     *	Item object that represents the currently selected item.
     */
    public void onCommand(JFrame viewerFrame, int command, Enumeration hierarchyPath, Object item)
    {
    }

    /**
     * Retrieves the SCPageControllers to be added to any property sheets that will be shown for the
     * given object.
     *
     * @param item
     *	pointer to the role indicated by whatever also contains the item field set in the Viewer.
     * @param dialogSupport
     *	the SCDialogSupport object used to create dialog boxes and windows.
     * <P>
     * @return SCPageController array containing SCPageController instances to be added to the
     * property sheet.
     */
    public SCPageController[] getPropertyExtensionPages(SCItem2 item, SCDialogSupport dialogSupport)
    {
        // Null means no extra property pages are added for any item.
        return null;
    }

    /*****************************************************************************************
    *
    * Public Plugin Data Methods
    *
    ******************************************************************************************/
    /**
     * Returns the viewer support interface
     *
     * @return the viewer support interface
     */
    public SCViewerSupport4 getViewerSupport()
    {
        // Null until initialize has run.
        return _viewerSupport;
    }

    /**
     * Return the viewer frame interface
     *
     * @return viewer frame as a JFrame
     */
    public JFrame getViewerFrame()
    {
	// Null until initialize has run.
	return _frame;
    }

    /**
     * Returns the provider loader interface (static)
     *
     * @return the provider loader interface
     */
    public SCProviderLoader getLoader()
    {
        // Null until startup has run; the value is shared by all instances.
        return _loader;
    }

    /**
     * Returns the provider profile (static)
     *
     * @return the provider profile
     */
    public SCProfile getProfile()
    {
        // Null until startup has run; the value is shared by all instances.
        return _profile;
    }

    /**
     * Register a dialog controller
     *
     * @param controller
     *	the dialog Controller to register
     *
     * @throws IllegalArgumentException
     *	If the controller is null
     */
    public void registerDialog(BaseController controller)
    {
	// assert if parameter is null
	Dbg.wassert(controller != null, "Null base controller parameter.");

	// The title is read after the assert, so a null controller that gets past the assert still
	// fails here with a NullPointerException.
	Dbg.trace(1, "Register Dialog '" + controller.getTitle() + "'");

	// add the dialog to the list
	_dialogList.add(controller);
    }

    /**
     * Unregister a dialog controller
     *
     * @param controller
     *	the dialog Controller to remove from the list.
     *
     * @throws IllegalArgumentException
     *	If the controller parameter is null
     * @throws IllegalStateException
     *	If the controller is not currently in the list of dialogs
     */
    public void unRegisterDialog(BaseController controller)
    {
	// assert if parameter is null
	Dbg.wassert(controller != null, "Null base controller parameter.");

	// assert if the dialog controller isn't in the list (control flow errors)
	Dbg.wassert(_dialogList.contains(controller), "Dialog was not registered with the provider.");

	// Removal goes through equals on the controller, so only the first matching entry is removed
	// if the same controller was registered twice.
	Dbg.trace(1, "Unregister Dialog '" + controller.getTitle() + "'");

	// remove it from the list
	_dialogList.remove(controller);
    }

    /**
     * Return the dialog controller based on the dialog class instance
     *
     * @param dialogClass
     *	the dialog class to return
     * <P>
     * @return the dialog controller instance
     * <P>
     * @throws IllegalArgumentException
     *	If the dialogClass is null
     */
    public BaseController getDialog(Class dialogClass)
    {
	// assert if parameter is null
	Dbg.wassert(dialogClass != null, "Null dialog class parameter.");

	// walk the list looking for the dialog class instance
	BaseController controller;
	// Returns the first match in registration order; a subclass of dialogClass never matches,
	// because the classes are compared exactly.
	for(int i = 0; i < _dialogList.size(); i++)
	{
	    // get the controller from the list
	    controller = (BaseController)_dialogList.get(i);

	    // we only want items that match the class and don't have a name associated with them
	    if((controller.getClass() == dialogClass) && (controller.getItemName() == null))
	    {
		// return the matching controller
		return controller;
	    }
	}

	// return that we couldn't find it
	return null;
    }

    /**
     * Return the dialog controller based on the dialog class instance and unique qualifier
     *
     * @param dialogClass
     *	the dialog class to return
     * @param itemName
     *	the unique qualifier
     * <P>
     * @return the dialog controller instance
     * <P>
     * @throws IllegalArgumentException
     *	If the dialogClass is null or the item name is null or empty
     */
    public BaseController getDialog(Class dialogClass, String itemName)
    {
	// assert if parameters are null
	Dbg.wassert(dialogClass != null, "Null dialog class parameter.");
	// Named lookups need a non-empty name; for unnamed dialogs use the single-argument getDialog,
	// which matches only controllers whose item name is null.
	Dbg.wassert(itemName != null && itemName.length() > 0, "Null or empty key name parameter.");

	// walk the list looking for the dialog class instance
	BaseController controller;
	// Matching is exact on both class and item name, and the first registered match wins.
	for(int i = 0; i < _dialogList.size(); i++)
	{
	    // get the controller from the list
	    controller = (BaseController)_dialogList.get(i);

	    // we only want items that match the class and name
	    if((controller.getClass() == dialogClass) && (controller.getItemName() != null)
	       && controller.getItemName().equals(itemName))
	    {
		// return the matching controller
		return controller;
	    }
	}

	// return that we couldn't find it
	return null;
    }

    /**
     * Asks each registered dialog whether it may be closed, stopping at the first refusal.
     *
     * @return true if all of the dialogs are okay to close
     */
    protected boolean isOkToCloseDialogs()
    {
	// An empty dialog list counts as okay to close.
	boolean isOkToClose = true;

	// walk the list asking each to close
	for(int i=0; i < _dialogList.size() && isOkToClose == true; i++)
	{
	    // get the dialog controllor, and make inquiry
	    isOkToClose = ((BaseController)_dialogList.get(i)).isOkToClose();
	}

	// return the flag
	return isOkToClose;
    }

    /**
     * Walk the dialog list and close all of the dialogs
     */
    protected void closeAllDialogs()
    {
	// The list is copied first because closing a dialog may unregister it, and changing the live
	// Vector during the loop would skip entries.
	Dbg.trace(1, "Close all registered Dialogs");

	// walk a copy of the list and close all of the dialogs
	Object[] controllerList = _dialogList.toArray();

	// asks each item to do the close
	for(int i=0; i < controllerList.length; i++)
	{
	    // close the dialog
	    ((BaseController)controllerList[i]).closeDialog();
	}
    }
}
