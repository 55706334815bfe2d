package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.Version;
import com.sybase.rsmplugin.status.EnvFilterManager;
import com.sybase.rsmplugin.status.MonitorTimer;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

/**
 * RSM Domain Class
 *
 */
public class EnvDomain implements Domain
{
	public static final String DOMAIN_LIST_KEY = "DomainList";
	public static final String DOMAIN_USER = "User";
	public static final String DOMAIN_PASSWORD = "Password";

	private static final String MONITORING = "Monitoring";
	private static final String MONITOR_INTERVAL = "MonitorInterval";
	private static final String SCRIPT_VERSION_SP = "rmp_proc_version";
	public static final int  MONITOR_DEFAULT_INTERVAL = 60;
	public static final int  MONITOR_MINIMUM_INTERVAL = 10;
	public static final int  MONITOR_MAXIMUM_INTERVAL = 25000;

	private String _domainName = null;	// domain name
	private List _attributeList;		// list of ConnAttribute objects
	private String _username = "";		// domain user name
	private String _password = "";		// domain password
	private MonitorTimer _timer = null;	// domain monitor timer object
	private int _monitorInterval = MONITOR_DEFAULT_INTERVAL;// how often to run monitor queries (in seconds)
	private boolean _monitoring = true;	// domain monitoring flag
	private Date _lastMonitored = null;	// last time this domain was monitored (updated after monitor queries complete)
	private EnvFilterManager _connFilter = null;	// monitor filter for this domain


	/**
	 * Create the domain with the given name.
	 * @param domainName the name of the domain; must not be null or empty
	 */
	public EnvDomain(String domainName)
	{
		// Every repository key for this domain is built from the name, so an empty name would
		// produce keys shared by no real domain.
		Dbg.wassert(domainName != null && domainName.length() > 0,
				"Null or empty domain name parameter.");
		_domainName = domainName;
		// set up monitor filter
		_connFilter = new EnvFilterManager(this);

		// Wrapped as synchronized because the monitor timer and the UI can both reach the server
		// list. Iterating still needs the caller to hold the list's lock.
		_attributeList = Collections.synchronizedList(new ArrayList());
	}


	/**
	 * Retrieve all domains from the SC Repository.
	 * @return the list of domains found.
	 */
	public static List getDomains()
	{
		// Never null: a missing key gives an empty list.
		List list = PluginSupport.readProfileStringList(DOMAIN_LIST_KEY);
		if (list == null)
		{
			list = new ArrayList();
		}
		return list;
    }


	@Override
	public void save()
	{
		// Add the name of the Domain to the list of Domain names.
		List list = getDomains();
		Dbg.wassert(list != null, "Unexpected null List. This List should not be null.");

		// Save the name of the domain to the SC Repository...
		boolean found = false;
		// The name is added only when missing, so repeated saves do not duplicate it.
		ListIterator iter = list.listIterator();
		while (iter.hasNext() && found == false)
		{
			Object obj = iter.next();
			found = obj.toString().equals(getName())?true:false;
		}
		if (found == false)
		{
			list.add(getName());
			PluginSupport.writeProfileStringList(DOMAIN_LIST_KEY, list);
		}

		// Save the name, password, etc. for the Domain to the SC Repository...
		saveUsername();
		// Saving always rewrites all four settings, even ones that did not change.
		savePassword();
		saveMonitorInterval();
		saveMonitoringFlag();
		Dbg.trace(1, "Add environment '" + getName() + 
			"' to the SC repository.");
	}


	public void delete()
	{
		// first stop monitoring this domain
		if (_timer != null)
		{
			stopMonitor();
		}

		// delete domain specific login information
		deleteUsername();
		deletePassword();
		deleteMonitoringFlag();
		deleteMonitorInterval();

		// delete monitor filter for this domain
		getFilterManager().delete();

		// now delete all no longer needed servers...
		deleteAllServers();

		// Next, delete the Domain from the list of Domains...
		List list = getDomains();
		Dbg.wassert(list != null, "Unexpected null List. This List should not be null.");

		ListIterator iter = list.listIterator();

		boolean found = false;
		while (iter.hasNext() && found == false)
		{
			Object obj = iter.next();
			found = obj.toString().equals(getName())?true:false;
			if (found)
			{
				iter.remove();
				PluginSupport.writeProfileStringList(DOMAIN_LIST_KEY, list);
				break;
			}
		}
		// This runs whether or not the name was found. The iterator has neither a next nor a
		// previous element only when the stored domain list is now empty. Only then is the key
		// removed instead of left holding an empty list.
		if (iter.hasNext() == false && iter.hasPrevious() == false)
		{
			// The list is now empty so delete the list key
			PluginSupport.deleteProfileString(DOMAIN_LIST_KEY);
		}
		Dbg.trace(1, "Remove environment '" + getName() + 
			"' from the SC repository.");
	}


	/**
	 * Load information about a domain.  Returns true if domain exists.
	 */
	public boolean load()
	{
		Dbg.trace(1, "Load environment '" + getName() + "'");
		boolean exists = false;
		// A domain is taken to exist only when a non-empty username is stored. Password, interval
		// and flag are read only in that case.
		loadUsername();		// username MUST exist
		if (getUsername() != null &&
			getUsername().length() > 0)
		{
			exists = true;
			loadPassword();
			loadMonitorInterval();
			loadMonitoringFlag();
		}
		return exists;
	}

	/**
	 * Connect to domain and add it to plugin domain list if credentials are correct.
	 */
	public void connect(String user, String passwd)
		throws SQLException
	{
		Dbg.trace(1, "Connect to environment '" + getName() + "'");
		// Credentials are checked against the stored values, so load must run first. A failed
		// match and a missing domain raise different messages.
		if (load())
		{
			// if password's match load servers and start monitor
			if (getUsername().equals(user) &&
				getPassword().equals(passwd))
			{
				// register domain and load servers
				PluginSupport.registerDomain(this);
				loadServers(true);
				// start monitor after domain is registered
				startMonitor();
			}
			else
			{
				throw new SQLException(BundleManager.getString(
							"ProviderRes",
							"SRV_LOGIN_FAILED",
							getName()));
			}
		}
		else
		{
			throw new SQLException(BundleManager.getString(
								"DomainRes",
								"ERR_DOMAIN_LOAD",
								getName()));
		}

	}

	/**
	 * Disconnect from the domain. Stop the monitor and release all open
	 * connections.
	 */
	@Override
	public void disconnect()
	{
		if (_timer != null)
		{
			stopMonitor();
		}

		// Connections are dropped for every server, but the server list itself is kept.
		ListIterator li = _attributeList.listIterator();
		while (li.hasNext())
		{
			ConnAttributes ca = (ConnAttributes)li.next();
			// try to drop any open connections
			ConnectionManager.dropConnection(ca);
		}
		// remove domain from list of registered domains
		PluginSupport.unregisterDomain(this);
	}


	/**
	 * Indicate whether this domain represents an environment.
	 *
	 * @return true for the EnvDomain subclass.
	 */
	@Override
	public boolean isEnvironment()
	{
		return true;
	}


	/**
	 * Indicate whether this domain represents an RMS environment.
	 *
	 * @return false for the EnvDomain subclass.
	 */
	@Override
	public boolean isRMS()
	{
		return false;
	}


	/**
	 * get the domain name
	 *
	 * @return the domain name.  Never returns an empty string or NULL
	 */
	@Override
	public String getName()
	{
		Dbg.wassert(_domainName != null && _domainName.length() > 0,
				"Null or empty domain name attribute.");
		return _domainName;
	}


	/**
	 * Return the description of the environment.
	 *
	 * @return the environment description.
	 */
	@Override
	public String getDescription()
	{
		return BundleManager.getString("DomainRes", 
				"ENV_DOMAIN_DESC");
	}


	@Override
	public String toString()
	{
		String str = "";
		str += getName() + ": ";
		ListIterator li = _attributeList.listIterator();
		while (li.hasNext())
		{
			ConnAttributes ca = (ConnAttributes)li.next();
			str += ca.getServer() + ", ";
			// A Replication Server entry also lists its RSSD. Example output: "env1: RS1, RSSD1,
			// ".
			if (ca.getType().equals("Replication Server"))
			{
				RSConnAttributes rsCA = (RSConnAttributes)ca;
				ConnAttributes rssdCA = rsCA.getRSSD();
				str += rssdCA.getServer() + ", ";
			}
		}
		return str;
	}


	/**
	 * Format a summary string of the domain and its servers.
	 * 
	 * @return the formatted string.
	 */
	public String toFormattedString()
	{
		String str = BundleManager.getString("DomainRes", 
				"DOMAIN_SUMMARY_NAME", 
				getName());
		str += "\n";
		if (_attributeList != null)
		{
			ListIterator li = _attributeList.listIterator();
			while (li.hasNext())
			{
				ConnAttributes ca = (ConnAttributes) li.next();
				str += ca.toFormattedString();
			}
		}
		return str;
	}


	// DOMAIN USERNAME FUNCTIONS -------------------------------------

	/**
	 *  Getter for the username attribute.
	 *
	 * @return the username attribute.  Never returns null.
	 */
	public String getUsername()
	{
		Dbg.wassert(_username != null, "Null username attribute.");
		return _username;
	}


	/**
	 * Setter for the username attribute
	 *
	 * @param userName if null then set to ""
	 */
	public void setUsername(String userName)
	{
		if (userName == null)
		{
			_username = "";
		}
		else
		{
			_username = userName;
		}
	}


	/**
	 * Load the user name for the Domain from the SC Repository.
	 * <p>
	 * Note: the username attribute is always set by this function.  It is empty
	 * if the username cannot be read from the Sc Repository.
	 */
	protected void loadUsername()
	{
		// Stored keys take the form "Domain.<name>.User". The other settings follow the same
		// pattern with their own suffix.
		String str = PluginSupport.readProfileString(new StringBuilder("Domain")
			.append('.').append(getName()).append('.')
			.append(DOMAIN_USER).toString());
		_username = str == null ? "" : str;
	}


	/**
	 * Save the user name for the Domain to the SC Repository.
	 */
	protected void saveUsername()
	{
		PluginSupport.writeProfileString(new StringBuilder("Domain")
			.append('.').append(getName()).append('.')
			.append(DOMAIN_USER).toString(), _username);
	}


	/**
	 * Delete user name for domain
	 */
	protected void deleteUsername()
	{
		PluginSupport.deleteProfileString(new StringBuilder("Domain")
			.append('.').append(getName()).append('.')
			.append(DOMAIN_USER).toString());
	}

	// DOMAIN PASSWORD FUNCTIONS -------------------------------------

	/**
	 * Get the domain password attribute
	 *
	 * @return the password attribute.  Never returns null.
	 */
	public String getPassword()
	{
		Dbg.wassert(_password != null, "Null password attribute.");
		return _password;
	}


	/**
	 * Set the domain password attribute
	 *
	 * @param password if null sets password to empty string
	 */
	public void setPassword(String password)
	{
		if (password == null)
		{
			_password = "";
		}
		else
		{
			_password = password;
		}
	}


	/**
	 * Load the password name for the Domain from the SC Repository.
	 * <p>
	 * Note: the password attribute is always set by this function.  It is empty
	 * if the password cannot be read from the Sc Repository.
	 */
	protected void loadPassword()
	{
		String str = PluginSupport.readProfileStringEncrypted(new StringBuilder("Domain")
				.append('.').append(getName()).append('.')
				.append(DOMAIN_PASSWORD).toString());
		// The marker written by savePassword for an empty password is mapped back to "" here. An
		// empty password therefore survives a save and load round trip.
		_password = str != null && !str.equals("__XSRO__") ? str : "";
	}


	/**
	 * Save domain password to SC repository.  If password is empty
	 * a NULL password will be written to the SC
	 */
	protected void savePassword()
	{								// user could enter a null password
		// The encrypted profile entry is never written empty. An empty or null password is stored
		// as a fixed marker that loadPassword recognises.
		String pwd = _password;		// IF NULL, write an XSRO string
		if (pwd == null || pwd.length() == 0)
		{
			pwd = "__XSRO__";
		}
		PluginSupport.writeProfileStringEncrypted(new StringBuilder("Domain")
			.append('.').append(getName()).append('.')
			.append(DOMAIN_PASSWORD).toString(), pwd);

	}


	/**
	 * Remove domain password from SC repository.
	 */
	protected void deletePassword()
	{
		PluginSupport.deleteProfileString(new StringBuilder("Domain")
			.append('.').append(getName()).append('.')
			.append(DOMAIN_PASSWORD).toString());
	}


	// DOMAIN MONITOR INTERVAL FUNCTIONS -----------------------------

	/**
	 * Get the monitor interval for this domain.  By default the monitor
	 * interval is set to MONITOR_DEFAULT_INTERVAL
	 *
	 * @return the monitor interval in seconds between each set of monitor
	 *        queries.
	 */
	public int getMonitorInterval()
	{
		Dbg.wassert(_monitorInterval > 0, "Negitive monitoring interval.");

		return _monitorInterval;
	}


	/**
	 * Set the default monitor interval.  The monitoring interval determines
	 * how often the monitor queries will run.
	 *
	 * @param monitorInterval is the interval in seconds between each set of
	 *        monitor queries.
	 */
	public void setMonitorInterval(int monitorInterval)
	{
		Dbg.wassert(monitorInterval > 0,
				"Negitive monitor interval parameter.");

		// only act if the interval changed
		if (_monitorInterval != monitorInterval)
		{
			// if interval less than min or greater than max then set to default
			if ((monitorInterval < MONITOR_MINIMUM_INTERVAL)
					|| (monitorInterval > MONITOR_MAXIMUM_INTERVAL))
			{
				_monitorInterval = MONITOR_DEFAULT_INTERVAL;
			}
			else
			{
				_monitorInterval = monitorInterval;
			}

			// if the timer hasn't been created - create one
			if (_timer == null)
			{
				// Changing the interval starts monitoring if no timer exists yet, so this setter
				// has that side effect.
				startMonitor();
			}
			// reset the timers interval
			_timer.setInterval(_monitorInterval);
		}
	}


	/**
	 * Load the monitor interval for the Domain from the SC Repository.
	 * <p>
	 * Note: the monitor interval attribute is always set by this function. It
	 * is set to the MONITOR_DEFAULT_INTERVAL if it is out of range.
	 */
	protected void loadMonitorInterval()
	{
		_monitorInterval = PluginSupport.readProfileInt(new StringBuilder("Domain")
			.append('.').append(getName()).append('.')
			.append(MONITOR_INTERVAL).toString());
		// A missing or unreadable stored interval lands outside 10..25000 and becomes the default
		// of 60 seconds.
		if (_monitorInterval < MONITOR_MINIMUM_INTERVAL ||
			_monitorInterval > MONITOR_MAXIMUM_INTERVAL)
		{
			_monitorInterval = MONITOR_DEFAULT_INTERVAL;
		}

	}


	/**
	 * Save the monitor interval for the Domain to the SC Repository.
	 */
	protected void saveMonitorInterval()
	{
		PluginSupport.writeProfileInt(new StringBuilder("Domain")
			.append('.').append(getName()).append('.')
			.append(MONITOR_INTERVAL).toString(), _monitorInterval);
	}


	/**
	 * Delete the monitor interval for the Domain from the SC Repository.
	 */
	protected void deleteMonitorInterval()
	{
		PluginSupport.deleteProfileString(new StringBuilder("Domain")
			.append('.').append(getName()).append('.')
			.append(MONITOR_INTERVAL).toString());
	}


	// DOMAIN MONITORING FUNCTIONS -----------------------------------

	/**
	 * Get the domain monitoring flag.  Default is true
	 *
	 * @return the domain monitoring flag.
	 */
	public boolean isMonitoring()
	{
		return _monitoring;
	}


	/**
	 * Set the monitoring flag for the domain.
	 *
	 * @param monitoring true if this domain should be included in the monitor
	 *        queries.
	 */
	public void setMonitoring(boolean monitoring)
	{

		// only act if the monitoring state changed
		if (_monitoring != monitoring)
		{
			_monitoring = monitoring;
			// if the timer hasn't been created - create one
			if (_timer == null)
			{
				// As with the interval, toggling the flag creates and starts a timer if none is
				// running.
				startMonitor();
			}
			// update the timer's monitoring flag
			_timer.setMonitoring(_monitoring);
		}
	}


	/**
	 * Load the monitoring flag from the SC Repository.
	 * <p>
	 * Note: the monitoring attribute is always set by this function.
	 */
	protected void loadMonitoringFlag()
	{
		// The current value, true unless changed, is passed as the default when the key is absent.
		_monitoring = PluginSupport.readProfileBoolean(new StringBuilder("Domain")
				.append('.').append(getName()).append('.')
				.append(MONITORING).toString(), _monitoring);
	}


	/**
	 * Save the domain monitoring flag.
	 *
	 */
	protected void saveMonitoringFlag()
	{
		PluginSupport.writeProfileBoolean(new StringBuilder("Domain")
			.append('.').append(getName()).append('.')
			.append(MONITORING).toString(), _monitoring);
	}


	/**
	 * Delete the monitoring flag for the Domain from the SC Repository.
	 */
	protected void deleteMonitoringFlag()
	{
		PluginSupport.deleteProfileString(new StringBuilder("Domain")
			.append('.').append(getName()).append('.')
			.append(MONITORING).toString());
	}


	// DOMAIN LAST EXECUTED FUNCTIONS --------------------------------

	/**
	 * Get the date the monitor queries were last run
	 *
	 * @return the last executed date or null if no queries have ran
	 */
	public Date getLastMonitoredDate()
	{
		return _lastMonitored;
	}

	public void setLastMonitoredDate(Date lastMonitored)
	{
		_lastMonitored = lastMonitored;
	}


	// DOMAIN MONITOR FUNCTIONS --------------------------------------

	/**
	 * Refresh the monitor status for this domain, starting the monitor if needed.
	 */
	@Override
	public synchronized void refreshStatus()
	{
		// Synchronized so two callers cannot both see no timer and create two.
		if (_timer == null)
		{
			startMonitor();
		}
		_timer.refreshStatus();
	}


   	/**
   	 * Get the latest status from monitor SQL.  This function returns all the
   	 * latest status information for a domain and server.
   	 */
	public StatusSO getStatus(String serverName, String type)
	{
		// Not synchronized, unlike refreshStatus, yet this may also create the timer.
		if (_timer == null)
		{
			startMonitor();
		}

		return _timer.getStatus(serverName, type);
	}


	/**
 	 * Create and start a new timer.
	 */
	protected void startMonitor()
	{
		// Idempotent: a second call leaves the running timer alone.
		if (_timer == null)
		{
			_timer = new MonitorTimer(this, isMonitoring(), getMonitorInterval());
			_timer.start();
		}
	}


	/**
	 * Stop the monitor timer.
	 */
	protected void stopMonitor()
	{
		if (_timer != null)
		{
			// The field is cleared so a later call can create a new timer.
			_timer.end();
			_timer = null;
		}
	}


    /**
     * Get the filter manager associated with this domain.  Each domain can
     * specify the servers to exclude from the monitor generation.
     */
    public EnvFilterManager getFilterManager()
    {
		return _connFilter;
    }


	/**
	 * Add a server to this domain and save it to the SC Repository.
	 */
	@Override
	public void addServer(ConnAttributes ca)
	{
		Dbg.wassert(ca != null, "Null attributes parameter.");

		// Adding a server whose name already exists does nothing, so names stay unique within the
		// domain.
		if (getServer(ca.getServer()) == null)
		{
			_attributeList.add(ca);

			if (ca.getType().equals("Replication Server") == true)
			{
				// install the Rep Server scripts if need to.
				try
				{
					// The script check failure is only logged, so the server is still added and
					// saved.
					installRSSDScripts(ca.getServer(), false, true);
				}
				catch (SQLException e)
				{
					PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
							MessageText.formatSQLExceptionDetails(e));
				}
			}

			// Save the Domain with the added Server...
			String domainName = "Domain." + getName();
			List list = PluginSupport.readProfileStringList(domainName);
			if (list == null)
			{
				list = new ArrayList(1);
			}

			// Appended without a duplicate check. The in-memory check above is what keeps the
			// stored list unique.
			list.add(ca.getServer());
			PluginSupport.writeProfileStringList(domainName, list);
			ca.save(getName());
			Dbg.trace(1, "Add Server '" + ca.getServer() + 
				"' to environment '" + getName() + "' to the SC Repository.");
		}
	}


	@Override
	public void deleteServer(String serverName)
	{
		Dbg.wassert(serverName != null && serverName.length() > 0,
				"Null or empty server parameter.");

		// If the server is found remove it from the list of servers
		ConnAttributes ca;
		boolean found = false;
		ListIterator iter = _attributeList.listIterator();
		for (;iter.hasNext() && found == false;)
		{
			ca = (ConnAttributes)iter.next();
			if (ca.getServer().equals(serverName))
			{
				if (ca.getType().equals("Replication Server") == true)
				{
					// Close any RSSD connections...
					RSConnAttributes rsCA = (RSConnAttributes)ca;
					ConnAttributes rssdCA = rsCA.getRSSD();
					// A Replication Server's RSSD connection is dropped as well as its own.
					ConnectionManager.dropConnection(rssdCA);
				}
				ConnectionManager.dropConnection(ca);
				// Removes every stored attribute of this server under this domain before the name
				// leaves the list.
				ConnAttributes.remove(getName(), serverName);  // delete all server attributes for this domain
				iter.remove();
				found = true;
			}
		}

		// Next, delete the server from the list of servers in the Domain...
		String domainName = "Domain." + getName();
		List list = PluginSupport.readProfileStringList(domainName);
		found = false;
		if (list != null)
		{
			ListIterator li = list.listIterator();
			for (;li.hasNext() && found == false;)
			{
				Object obj = li.next();
				found = ((String)obj).equals(serverName);
				if (found)
				{
					li.remove();
					PluginSupport.writeProfileStringList(domainName, list);
					Dbg.trace(1, "Delete Server '" + serverName + 
						"' from environment '" + getName() + 
						"' from the SC Repository.");
					break;
				}
			}
		}

		// This tests the iterator over the in-memory server list, not the stored name list. The
		// profile key is dropped only when this domain holds no servers in memory.
		if (iter.hasNext() == false && iter.hasPrevious() == false)
		{
			// The list is now empty so delete the list key
			PluginSupport.deleteProfileString(domainName);
		}

	}


	/**
	 * Delete all Servers from the domain.
	 */
	protected void deleteAllServers()
	{

		// delete all servers and remove them from the Domain
		ConnAttributes ca;
		// Connections are dropped and entries removed from memory first. Stored attributes are
		// removed in a second pass over the saved names.
		ListIterator iter = _attributeList.listIterator();
		for (; iter.hasNext(); )
		{
			ca = (ConnAttributes)iter.next();
			if (ca.getType().equals("Replication Server") == true)
			{
				// Close any RSSD connections...
				RSConnAttributes rsCA = (RSConnAttributes)ca;
				ConnAttributes rssdCA = rsCA.getRSSD();
				ConnectionManager.dropConnection(rssdCA);
			}
			ConnectionManager.dropConnection(ca);
			iter.remove();
		}

		List list = PluginSupport.readProfileStringList("Domain." + getName());
		if (list != null)
		{
			// Delete all servers and server props from the profile for the Domain...
			ListIterator li = list.listIterator();
			for (; li.hasNext(); )
			{
				Object obj = li.next();
				String serverName = obj.toString();
				ConnAttributes.remove(getName(), serverName);
			}
		}
		// delete Domain itself from profile
		PluginSupport.deleteProfileString("Domain." + getName());
	}


	/**
	 * Delete the given server and recreate it using the altered attributes
	 * 
	 * @param ca the altered attributes of an existing server
	 */
	public void alterServer(ConnAttributes ca)
	{
		Dbg.wassert(ca != null, "Null attributes parameter.");

		if (getServer(ca.getServer()) != null)
		{
			// Alter is delete then add, so stored attributes are rewritten and RSSD scripts are
			// checked again. An unknown server is ignored.
			deleteServer(ca.getServer());
			addServer(ca);
		}
	}


	/**
	 * Retrieve the attributes of the named server in this domain.
	 */
	public ConnAttributes getServer(String serverName)
	{
		ConnAttributes ret = null;
		boolean found = false;
		ListIterator iter = _attributeList.listIterator();
		while (iter.hasNext() && found == false)
		{
			ConnAttributes ca = (ConnAttributes)iter.next();
			if (ca.getServer().equals(serverName))
			{
				ret = ca;
				found = true;
			}
		}
		return ret;
	}


	/**
	 * Get the RSSD for the given Rep server
	 */
	public ConnAttributes getRSSDServer(String repSrvName)
	{
        ConnAttributes rssd = null;
		ConnAttributes ca = getServer(repSrvName);
		if (ca != null && ca instanceof RSConnAttributes)
		{
			RSConnAttributes rsCA = (RSConnAttributes)ca;
			ConnAttributes rssdCA = rsCA.getRSSD();
			rssd = rssdCA;
		}
		return rssd;
	}


	/**
	 * Loads the servers for this domain and removes any DirectConnect
	 * servers from it.  If loadRS is true the RSSD scripts of each Rep
	 * Server are checked and installed if needed.
	 */
	protected void loadServers(boolean loadRS)
	{
		List list = PluginSupport.readProfileStringList("Domain." + getName());

		// if a list of servers is stored for this domain then load them
		if (list != null)
		{
			ListIterator li = list.listIterator();
			for (; li.hasNext(); )
			{
				String serverName = li.next().toString();
				if (serverName != null && serverName.length() > 0)
				{
					ConnAttributes ca = ConnAttributes.load(getName(), serverName);
					// Added before the type check whenever ConnAttributes.load returns attributes
					// for the name.
					if (ca != null)
					{
						_attributeList.add(ca);
					}
					// for a rep server check and install scripts if need to.
					if ((ca != null) && 
							(ca.getType().equals("Replication Server") == true) && 
							loadRS)
					{
						try
						{
							installRSSDScripts(ca.getServer(), false, true);
						}
						catch (SQLException e)
						{
							PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
									MessageText.formatSQLExceptionDetails(e));
						}
					}
				}
			}
		}

		// remove unused servers from this domain
		List removeServers = new ArrayList();
		ListIterator tli = _attributeList.listIterator();
		for (; tli.hasNext(); )
		{
			ConnAttributes vca = (ConnAttributes)tli.next();
			// DirectConnect servers are dropped from the domain on every load, both in memory and
			// in the repository.
			if (vca.getType().equals("DirectConnect"))
			{
				removeServers.add(vca.getServer());
			}
		}
		// Names are collected first and deleted afterwards, because deleteServer changes the list
		// being walked.
		ListIterator ri = removeServers.listIterator();
		for (; ri.hasNext(); )
		{
			deleteServer((String)ri.next());
		}
	}


	/**
	 * Getter function for a list of servers in this domain.
	 *
	 * @return the server names list.  Never returns null
	 */
	@Override
	public List getServerNames()
	{
		return getServerNames("*");
	}


	/**
	 * Getter function for a list of ASE servers in this domain.
	 *
	 * @return the ASE server list.  Never returns null
	 */
	public List getASEServerNames()
	{
		return getServerNames("ASE");
	}


	/**
	 * Getter function for a list of HDS servers in this domain.
	 *
	 * @return the HDS server list.  Never returns null
	 */
	public List getHDSNames()
	{
		// Each call returns a fresh list, so appending here never touches the domain's own list.
		List hds = getServerNames("Oracle");
		hds.addAll(getServerNames("MSSS"));
		hds.addAll(getServerNames("UDB"));
		hds.addAll(getServerNames("Informix"));

		return hds;
	}


	/**
	 * Getter function for a list of Rep Servers in this domain.
	 *
	 * @return a list of the Rep Servers in this domain.  Never returns null.
	 */
	public List getRepServerNames()
	{
		return getServerNames("Replication Server");
	}


	/**
	 * Getter function for a list of LAN Rep Agents in this domain.
	 *
	 * @return a list of the Rep Agents names in this domain.  Never returns
	 *        null.
	 */
	public List getLANRepAgentServerNames()
	{
		return getServerNames("Replication Agent");
	}


	/**
	 * Getter function for a list of Mirror Rep Agents in this domain.
	 *
	 * @return a list of the MRA names in this domain.  Never returns
	 *        null.
	 */
	public List getMirrorRepAgentServerNames()
	{
		return getServerNames("Mirror Replication Agent");
	}


	/**
	 * Getter function for a list of DirectConnect Servers in this domain.
	 *
	 * @return a list of the DC names in this domain.  Never returns
	 *        null.
	 */
	public List getDirectConnectServerNames()
	{
		return getServerNames("DirectConnect");
	}


	/**
	 * Getter function for a list of servers in this domain.
	 *
	 * @param type the server type, or "*" for all servers
	 *
	 * @return the server names list.  Never returns null
	 */
	protected List getServerNames(String type)
	{
		List servers = new ArrayList();
		ListIterator li = _attributeList.listIterator();
		while (li.hasNext())
		{
			ConnAttributes ca = (ConnAttributes)li.next();
			// "*" matches every type. Any other value must equal the stored type exactly.
			if (type.equals("*")
					|| type.equals(ca.getType()))
			{
				servers.add(ca.getServer());
			}
		}
		return servers;
	}


	/**
     * Indicates whether the given server name is part of the current domain.
	 * 
	 * @param serverName the name of the server.
	 * 
	 * @return true if the server is part of the current domain.
	 */
    @Override
    public boolean isPartofDomain(String serverName)
    {
    	boolean exists = false;
    	
    	// Null or empty names are answered false without searching.
    	if (serverName != null &&
    			serverName.length() > 0)
    	{
    		exists = getServer(serverName) != null;
    	}
    	
    	return exists;
    }


	/**
	 * Check if the Rep Server's RSSD contains the correct scripts.  Upgrade
	 * the scripts if needed.
	 *
	 * @param repSrvName is the Rep Server to check.
	 * @param forceInstall is true no matter what version of scripts are
	 *        loaded the rmp scripts are loaded.
	 */
	public void installRSSDScripts(String repSrvName, boolean forceInstall)
			throws SQLException
	{
		installRSSDScripts(repSrvName, forceInstall, false);
	}


	/**
	 * Check if the Rep Server's RSSD contains the correct scripts.  Upgrade
	 * the scripts if needed.
	 *
	 * @param repSrvName is the Rep Server to check.
	 * @param forceInstall is true no matter what version of scripts are
	 *        loaded the rmp scripts are loaded.
	 * @param displayPrompt if scripts installed or updated ask user if they
	 *        want to install/update scripts.
	 */
	protected void installRSSDScripts(String repSrvName, boolean forceInstall,
			boolean displayPrompt)
			throws SQLException
	{
		Dbg.wassert(repSrvName != null && repSrvName.length() > 0,
			"Null Rep Server name parameter.");

		// The returned connection is locked. It is unlocked straight after the version read so
		// loadScript and getRSSD can take connections of their own.
		RSConnection repConn = (RSConnection)getConnection(repSrvName);
		if (repConn != null)
		{
			int rsVersion = repConn.getVersionNumber();
			repConn.unlock();
			if (forceInstall == true)
			{
				loadScript(repSrvName, rsVersion);	
			}
			else
			{
				// These stay 0 when the procedure is absent or returns no row, so any real version
				// compares unequal and a reload or prompt follows.
				int rmpVersion = 0, rmpRevision = 0;
				int rsSCVersion = 0;
				RSMConnection conn = getRSSD(repSrvName);
				if (conn != null)
				{
					RSMResultSet rs = new RSMResultSet(conn);
					try
					{
						// if the scripts are installed then query the
						// version information from the rssd
						if (isRSSDScriptInstalled(conn) == true)
						{
							rs.open(SCRIPT_VERSION_SP);
							if (rs.getNextRow() == true)
							{
								rmpVersion = rs.getColumnInt(1);
								rmpRevision = rs.getColumnInt(2);	
								rsSCVersion = rs.getColumnInt(3);
								Dbg.trace(4, 
										SCRIPT_VERSION_SP + " results: RMP Version '"
										+ String.valueOf(rmpVersion) + "',"
										+ " RMP Revision '"
										+ String.valueOf(rmpRevision)
										+ "',"
										+ " Rep Server Script Version '"
										+ String.valueOf(rsSCVersion) + "'");
							}
						}
					}
					finally
					{
						// The result set is closed and the RSSD connection unlocked before any
						// script load, because loadScript fetches its own RSSD connection.
						rs.close();
						conn.unlock();
					}
					
					// if the version/revision of RS or stored procedures changed
					// then ask user for update
					if (displayPrompt)
					{
						// Any mismatch among the server version, the plugin version and the script
						// revision triggers a reinstall. With a prompt, nothing is loaded unless
						// the user agrees.
						if ((rsVersion != rsSCVersion) ||
								(rmpVersion != Version.getVersionNumber()) ||
								(rmpRevision !=  Version.getScriptRevision()))
						{
							if (PluginSupport.askQuestion(
									BundleManager.getString("DomainRes", 
											"INSTALL_RSM_SCRIPTS",
											repSrvName),
									false))
							{
								loadScript(repSrvName, rsVersion);								
							}
						}
					}
					else
					{
						// if the Rep Server version != sp version
						// then reload sp's
						if (rsVersion != rsSCVersion ||
								rmpVersion != Version.getVersionNumber() ||
							(rmpRevision !=  Version.getScriptRevision()))
						{
							loadScript(repSrvName, rsVersion);
						}
					}
				}
			}
		}
	}


	/**
	 * Check if the RSM Scripts are installed on the given RSSD server.  This
	 * function will return true if the scripts exist.
	 *
	 * @param rssd the connection to the RSSD server to check.
	 * @return true if the RSSD server already contains the RSM scripts.
	 */
	public boolean isRSSDScriptInstalled(RSMConnection rssd)
		throws SQLException
	{
		Dbg.wassert(rssd != null, "Null RSSD connection parameter.");

		boolean result = false;
		RSMResultSet rs = new RSMResultSet(rssd);

		String sql =	"select name"
					+	" from sysobjects"
					+   " where name = '" + SCRIPT_VERSION_SP + "'"
					+	" and type = 'P'";

		try
		{
			rs.open(sql);
			if (rs.getNextRow() == true)
			{
				String name = rs.getColumnString(1);
				if (name != null &&
					name.equals(SCRIPT_VERSION_SP) == true)
				{
					result = true;
				}
			}
		}
		finally
		{
			rs.close();
		}

		return result;
	}


	/**
	 * Load scripts for the Rep Server.  The scripts are loaded for the given
	 * RSSD.
	 */
	protected void loadScript(String repSrvName, int rsVersion)
			throws SQLException
	{

		// run script specific to version of rep server
		RSMConnection rssdConn = getRSSD(repSrvName);
		if (rssdConn != null)
		{
			try
			{
				// endWait in the finally block keeps the wait indicator balanced even when the
				// script fails.
				PluginSupport.getViewerSupport().startWait();
				// The script file is chosen by server version. For example, version 1550 gives
				// "rmp1550.sql".
				String path = "rmp" + String.valueOf(rsVersion) + ".sql";
				SQLScript script = new SQLScript();
				// execute the script on the RSSD
				script.execute(rssdConn, path);
			}
			finally
			{
				rssdConn.unlock();
				PluginSupport.getViewerSupport().endWait();
			}
		}
	}


	/**
	 * Will return a list of string arrays. Each string array will include:
	 * [0] domain name
	 * [1] server name
	 * [2] type of server (ASE, Replication Serve, Replication Agent, etc)
	 * @return keys
	 */
	@Override
	public List getServerKeys()
	{
		ArrayList keys = new ArrayList();
		ListIterator li = _attributeList.listIterator();
		while (li.hasNext())
		{
			ConnAttributes ca = (ConnAttributes)li.next();
			String[] keyStr =
				new String[] { getName(), ca.getServer(), ca.getType()};
			keys.add(keyStr);
		}
		return keys;
	}


	/**
	 * Return a plugin connection for the named server in the current domain.
	 * @param serverName
	 * @return connection
	 */
	public RSMConnection getConnection(String serverName)
	{
		Dbg.wassert(serverName != null &&
					serverName.length() > 0,
					"Null or empty server parameter.");

		RSMConnection conn = null;
		ConnAttributes ca = getServer(serverName);
		if (ca != null)
		{
			// for an HDS server create a connection to its interface
			if (ca instanceof HDSConnAttributes)
			{
				HDSConnAttributes ha = (HDSConnAttributes)ca;
				ca = ha.getInterface();
			}
			// A non-null connection is returned locked, so the caller must unlock it.
			conn = ConnectionManager.getConnection(ca);
		}
		return conn;
	}


	/**
	 * Return a plugin connection to the RSSD for the given repserver name in
	 * the current domain.
	 *
	 * @param repSrvName is the rep server name of the RSSD to get a connection.
	 * @return plugin connection to the RSSD for the given Rep Server.
	 */
	public RSMConnection getRSSD(String repSrvName)
	{
		Dbg.wassert(repSrvName != null && repSrvName.length() > 0,
				"Null or empty rep server name parameter.");

		RSMConnection rssd = null;
		ConnAttributes ca = getServer(repSrvName);
		if (ca != null)
		{
			Dbg.wassert(ca.getType().equals("Replication Server") == true,
			"Incorrect connection attribute found. Expecting Rep Server.");
			Dbg.wassert(ca instanceof RSConnAttributes,
			"Incorrect connection attribute found. Expecting an RSConnAttribute.");
			RSConnAttributes rsCA = (RSConnAttributes)ca;
			ConnAttributes rssdCA = rsCA.getRSSD();
			// Only the RSSD database name is read through this connection. It is unlocked at once
			// so the RSSD connection can be fetched separately.
			RSConnection conn = (RSConnection)ConnectionManager.getConnection(ca);
			String rssdName = conn.getRSSD();
			conn.unlock();
			if (rssdName != null && rssdName.length() > 0)
			{
				try
				{
					// The RSSD host is treated as ASE by type name and otherwise as ASA. Either
					// way the connection switches to the RSSD database.
					if (rssdCA.getType().equals("ASE") == true)
					{
						rssd = ConnectionManager.getConnection(rssdCA);
						((ASEConnection)rssd).use(rssdName);
					}
					else
					{
						rssd = ConnectionManager.getConnection(rssdCA);
						((ASAConnection)rssd).use(rssdName);
					}
				}
				catch (SQLException e)
				{
					PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
							MessageText.formatSQLExceptionDetails(e));
					if (rssd != null)
					{
						rssd.unlock();
						rssd = null;
					}
				}
			}
		}

		// A non-null result is locked, and the caller must unlock it, as installRSSDScripts and
		// loadScript do.
		return rssd;
	}


	/**
	 * Return the version number for the named server in the current domain.
	 * @param serverName
	 * @return version number
	 */
	public int getVersionNumber(String serverName)
	{
		Dbg.wassert(serverName != null &&
				serverName.length() > 0, "Null or empty server parameter.");

		int ret = 0;
		ConnAttributes ca = getServer(serverName);
		if (ca != null)
		{
			ret = ConnectionManager.getVersionNumber(ca);
		}
		return ret;
	}


	/**
	 * Retrieve a list of all known server names.
	 * 
	 * @return a list of server names
	 * @exception  Exception
	 */
	@Override
	public List getAvailableServers()
		throws  Exception
	{
		// get list of all server names
		ServerInterfaces interfaces = new ServerInterfaces();
		List servers = interfaces.getAllServerNames();
		return servers;
	}
}
