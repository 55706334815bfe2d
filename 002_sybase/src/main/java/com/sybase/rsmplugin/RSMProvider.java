package com.sybase.rsmplugin;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProviderLoader;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.bkgnd.BkgndThreadListDlg;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.EnvSemanticFactory;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMSSemanticFactory;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.toplevel.TopContainer;
import com.sybase.rsmplugin.eventlist.EventList;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * The plug-in's provider: the class the console loads. It keeps the top
 * level container, the registered (connected) domains with their semantic factories, the
 * background threads, the event list and the SQL logging flag, which the rest of the plug-in
 * reaches through PluginSupport.
 */
public class RSMProvider extends BaseProvider
{
    /**
     * Unique id of the provider.
     */
    private static final String PROVIDER_ID = "com.sybase.rsmplugin.RSMProvider";

    /**
     * Resource bundle of the provider strings.
     */
    private static final String BUNDLE = "RSMProviderRes";

    /**
     * Command id of the online help item of the help menu.
     */
    public static final int CMD_HELP = 3900;

    /**
     * Command id of the Background Processes item the provider adds to the context menus.
     */
    public static final int CMD_PROCESSES = 3901;

    /**
     * Online help file and help set; no online help is shipped with the plug-in.
     */
    private static final String HELP_FILE = "rsmhelp.jar";
    private static final String HELP_SET = "rsmhelp.hs";

    /**
     * The root container of the plug-in tree, made by startup.
     */
    private TopContainer _topContainer = null;

    /**
     * The event list shown in the bottom pane of the viewer, made by startup.
     */
    private EventList _eventList = null;

    /**
     * The registered domains keyed by domain name, and their semantic factories.
     */
    private Hashtable _domains = new Hashtable();
    /**
     * Kept in step with _domains: a domain and its factory are always put and removed under the
     * same name.
     */
    private Hashtable _factories = new Hashtable();

    /**
     * The background threads currently running.
     */
    private Vector _bkgndThreads = new Vector();

    /**
     * Whether the SQL sent to the servers is written to the log.
     */
    private boolean _logSQL = false;

    /**
     * The help menu and the context extension menu, built on first request.
     */
    private DefaultSCMenu _helpMenu = null;
    private DefaultSCMenu _extensionMenu = null;

    /**
     * Default constructor, called by the console.
     */
    public RSMProvider()
    {
	super();

	// make this provider reachable from PluginSupport
	new PluginSupport(this);
    }

    /*****************************************************************************************
    *
    * SCProvider3 / BaseProvider Methods
    *
    ******************************************************************************************/

    /**
     * @see BaseProvider#getId()
     */
    public String getId()
    {
	return PROVIDER_ID;
    }

    /**
     * @see BaseProvider#getDisplayName()
     */
    public String getDisplayName()
    {
	return getProviderName();
    }

    /**
     * @see BaseProvider#getDisplayVersion()
     */
    public String getDisplayVersion()
    {
	return Version.getDisplayVersionNumber();
    }

    /**
     * @see BaseProvider#getHelpMenu()
     */
    public SCMenu getHelpMenu()
    {
	// Built once and reused. The mnemonic is the title's first character, so an empty HELP_MENU
	// string would throw here.
	if (_helpMenu == null)
	{
	    String title = BundleManager.getString(BUNDLE, "HELP_MENU");
	    _helpMenu = new DefaultSCMenu();
	    _helpMenu.addItem(new MenuItem(CMD_HELP, title,
					   BundleManager.getString(BUNDLE, "HELP_MENU_DESC"), title.charAt(0)));
	}
	return _helpMenu;
    }

    /**
     * @see BaseProvider#onHelpCommand(JFrame, int)
     */
    public void onHelpCommand(JFrame hostFrame, int command)
    {
	Dbg.trace(64, "Help command " + command);

	// there is no online help file to open
	PluginSupport.showError(hostFrame,
				BundleManager.getString(BUNDLE, "ERR_HELP_FILE", new String[] { HELP_FILE, HELP_SET }),
				null);
    }

    /**
     * Adds Background Processes to the context menu of every item of the plug-in.
     *
     * @see BaseProvider#getContextExtensionMenu(String[])
     */
    public SCMenu getContextExtensionMenu(String[] hierarchyPath)
    {
	// Built once. The hierarchy path is never read, so every item gets the same menu.
	if (_extensionMenu == null)
	{
	    _extensionMenu = new DefaultSCMenu();
	    _extensionMenu.addItem(new MenuItem(CMD_PROCESSES,
						BundleManager.getString(BUNDLE, "MENU_TEXT_PROCESSES"),
						BundleManager.getString(BUNDLE, "MENU_HINT_PROCESSES"),
						BundleManager.getMnemonic(BUNDLE, "MENU_MNEM_PROCESSES")));
	}
	return _extensionMenu;
    }

    /**
     * Shows the list of the running background threads (one list dialog at a time).
     *
     * @see BaseProvider#onCommand(JFrame, int, Enumeration, Object)
     */
    public void onCommand(JFrame viewerFrame, int command, Enumeration hierarchyPath, Object item)
    {
	// Any other command id is ignored.
	if (command == CMD_PROCESSES)
	{
	    // An open list dialog is brought to the front instead of opening a second one.
	    BaseController dlg = getDialog(BkgndThreadListDlg.class);
	    if (dlg != null)
	    {
		dlg.requestFocus();
	    }
	    else
	    {
		// the dialog reads the live (synchronized) list of threads
		new BkgndThreadListDlg(PluginSupport.getDialogSupport(viewerFrame), _bkgndThreads).showDialog();
	    }
	}
    }

    /**
     * Returns the root container of the plug-in tree, the top level container.
     */
    public SCContainer4 getRootContainer()
    {
	// Null until startup has run.
	return getTopContainer();
    }

    /**
     * Keeps the profile and loader, then makes the event list and the top level container.
     *
     * @see BaseProvider#startup(JFrame, SCProfile, SCProviderLoader)
     */
    public boolean startup(JFrame viewerFrame, SCProfile profile, SCProviderLoader loader)
    {
	// If the base startup fails, neither the event list nor the top container is made, and their
	// getters return null.
	if (!super.startup(viewerFrame, profile, loader))
	{
	    return false;
	}
	Dbg.trace(1, "Startup " + getVersionString());

	// the event list lives in the viewer's bottom pane
	_eventList = new EventList();
	_eventList.initialize();

	// the root of the tree: Add Domain, the RMS domains and the environments of the profile
	_topContainer = new TopContainer();
	return true;
    }

    /**
     * Asks the user before closing while background threads are still running.
     *
     * @see BaseProvider#isOkToShutdown(JFrame)
     */
    public boolean isOkToShutdown(JFrame viewerFrame)
    {
	// The question is asked only while threads are running. Answering no keeps the viewer open
	// without consulting the base class.
	if (!_bkgndThreads.isEmpty()
	    && !PluginSupport.askQuestion(BundleManager.getString(BUNDLE, "SHUTDOWN_PROCESS_MSG"), viewerFrame))
	{
	    return false;
	}
	return super.isOkToShutdown(viewerFrame);
    }

    /**
     * Closes the dialogs, disconnects every registered domain and saves the event list settings.
     *
     * @see BaseProvider#shutdown()
     */
    public void shutdown()
    {
	// The base class shuts down before any domain is disconnected.
	super.shutdown();

	// disconnecting unregisters the domain, so walk a copy
	Object[] domains = _domains.values().toArray();
	for (int i = 0; i < domains.length; i++)
	{
	    ((Domain)domains[i]).disconnect();
	}

	// These null checks cover a shutdown after a startup that failed or never ran.
	if (_topContainer != null)
	{
	    _topContainer.close();
	}

	if (_eventList != null)
	{
	    _eventList.releaseResources();
	}
	Dbg.trace(1, "Shutdown " + getProviderName());
    }

    /*****************************************************************************************
    *
    * Plug-in Methods (see PluginSupport)
    *
    ******************************************************************************************/

    /**
     * Returns the name of the provider, also the application name of its server connections.
     */
    public String getProviderName()
    {
	return BundleManager.getString(BUNDLE, "PROVIDER_NAME");
    }

    /**
     * Returns the full name and version information of the plug-in.
     */
    public String getVersionString()
    {
	return Version.getVersionString();
    }

    /**
     * Accessor for the plug-in's top level container.
     */
    public TopContainer getTopContainer()
    {
	return _topContainer;
    }

    /**
     * Returns the event list of the plug-in.
     */
    public EventList getEventList()
    {
	return _eventList;
    }

    /**
     * Returns the registered domain of that name, or null if it is not registered (connected).
     */
    public Domain getDomain(String connName)
    {
	// Hashtable throws on a null key, hence the check.
	return (connName == null) ? null : (Domain)_domains.get(connName);
    }

    /**
     * Registers the domain and makes its semantic factory. A domain registered again under the
     * same name replaces the former one.
     */
    public void registerDomain(Domain domain)
    {
	Dbg.wassert(domain != null, "Null domain parameter.");
	Dbg.trace(8, "Register domain '" + domain.getName() + "'");

	SemanticFactory factory;
	// isRMS picks the factory. An RMS domain must be an RMSDomain, and any other an EnvDomain, or
	// the cast fails.
	if (domain.isRMS())
	{
	    factory = new RMSSemanticFactory((RMSDomain)domain);
	}
	else
	{
	    factory = new EnvSemanticFactory((EnvDomain)domain);
	}
	// Both maps use the same name, so registering a name again replaces the domain and the factory
	// together.
	_domains.put(domain.getName(), domain);
	_factories.put(domain.getName(), factory);
    }

    /**
     * Unregisters the domain of that name and drops its semantic factory.
     */
    public void unregisterDomain(String domainName)
    {
	Dbg.trace(8, "Unregister domain '" + domainName + "'");
	// Removing an unknown name does nothing, but a null name throws, since Hashtable rejects null
	// keys.
	_domains.remove(domainName);
	_factories.remove(domainName);
    }

    /**
     * Returns the semantic factory of the registered domain of that name, null if none.
     */
    public SemanticFactory getSemanticFactory(String objectName)
    {
	return (objectName == null) ? null : (SemanticFactory)_factories.get(objectName);
    }

    /**
     * Returns the server keys (domain name, server name, server type) of all registered domains.
     */
    public List getAllServers()
    {
	List servers = new ArrayList();
	// Works on a snapshot array, so domains registered or unregistered during the walk do not
	// disturb it.
	Object[] domains = _domains.values().toArray();
	for (int i = 0; i < domains.length; i++)
	{
	    servers.addAll(((Domain)domains[i]).getServerKeys());
	}
	return servers;
    }

    /**
     * Refreshes the status of the domain the item belongs to and the domain's container.
     */
    public void refreshDomain(BaseItem baseItem)
    {
	Dbg.wassert(baseItem != null, "Null item parameter.");

	// the domain container is the item right below the top level container
	BaseItem item = baseItem;
	// Climbs until the parent's parent is null. For top > domain > folder > item, it stops at
	// domain.
	while (item.getParent() != null && item.getParent().getParent() != null)
	{
	    item = item.getParent();
	}
	if (item.getParent() == null)
	{
	    // the top level container itself
	    refreshAll();
	    return;
	}

	// The domain container is named after its registered domain. An unregistered one only gets its
	// tree node refreshed.
	Domain domain = getDomain(item.getName());
	if (domain != null)
	{
	    domain.refreshStatus();
	}
	item.refresh();
    }

    /**
     * Refreshes the status of all registered domains and the whole tree.
     */
    public void refreshAll()
    {
	// A snapshot again, so status refreshes cannot disturb the walk.
	Object[] domains = _domains.values().toArray();
	for (int i = 0; i < domains.length; i++)
	{
	    ((Domain)domains[i]).refreshStatus();
	}
	if (_topContainer != null)
	{
	    _topContainer.refresh();
	}
    }

    /**
     * Registers a running background thread.
     */
    public void registerBkgndThread(BkgndThread thread)
    {
	Dbg.wassert(thread != null, "Null background thread parameter.");
	Dbg.trace(4096, "Register background thread '" + thread.getName() + "'");
	// _bkgndThreads is a Vector, whose methods are synchronized, so adds, removes and the list
	// dialog's reads do not interleave within a call.
	_bkgndThreads.add(thread);
    }

    /**
     * Unregisters a background thread.
     */
    public void unregisterBkgndThread(BkgndThread thread)
    {
	Dbg.trace(4096, "Unregister background thread '" + thread.getName() + "'");
	// Removing a thread that is not in the list does nothing.
	_bkgndThreads.remove(thread);
    }

    /**
     * Returns the SQL logging flag.
     */
    public boolean logSQL()
    {
	return _logSQL;
    }

    /**
     * Sets the SQL logging flag.
     */
    public void setLogSQL(boolean logSQL)
    {
	_logSQL = logSQL;
    }
}
