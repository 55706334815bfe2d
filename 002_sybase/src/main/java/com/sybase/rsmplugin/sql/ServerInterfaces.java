/*
 * Builds and caches a shared table mapping server names to SyASEServer entries, read from the
 * interfaces file (sql.ini on Windows) and, when the profile enables it, from an LDAP server. Each
 * construction runs initServerEntries, which rereads the interfaces file only when its
 * modification time differs from the cached one. It rereads LDAP only when the LDAP files changed
 * or the include or timeout settings differ from those last applied. The merged _Servers table is
 * rebuilt only when settings changed or the checks report a source modified or dropped. Because
 * the tables, timestamps and applied settings are static, all instances share them, and the lookup
 * methods read the latest merged table.
 */
package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMConstants;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RMEnv;
import com.sybase.util.ds.interfaces.SyInterfacesDriver;
import com.sybase.util.ds.interfaces.SyInterfacesEntry;
import com.sybase.util.ds.ldap.LDAPException;
import com.sybase.util.ds.ldap.LibctlDriver;
import com.sybase.util.ds.ldap.SyASEServer;
import com.sybase.util.ds.ldap.SyLDAPServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class ServerInterfaces

{

	/**
	 * Timeout used when the profile has no "LDAP.Timeout" value; it is passed to connectLDAP.
	 */
	public static final int LDAP_TIMEOUT = 180;
	public static final String PROF_LDAP = "LDAP";
	public static final String PROF_LDAP_TIMEOUT = "Timeout";
	public static final String PROF_LDAP_INCLUDE = "Include";
	/**
	 * Modification times of the last loaded files. The value -1 means nothing is loaded, so the
	 * time of a first existing file normally differs and triggers a load.
	 */
	private static long _interfaceFilelastModified = -1;
	private static long _LDAP32FilelastModified = -1;
	private static long _LDAP64FilelastModified = -1;
	/**
	 * Include flag and timeout last applied to _Servers. They are compared with the profile values
	 * on each run to detect a settings change; -1 here marks that no settings have been applied
	 * yet.
	 */
	private static boolean _LDAPOption = true;
	private static int _LDAPTimeout = -1;

	/**
	 * Merged table keyed by server name. It stays null until a rebuild finds at least one source.
	 */
	public static Hashtable _Servers;

	/**
	 * Per-source tables kept between runs, so an unchanged source is not read again.
	 */
	private static Hashtable _lookupfromInterfaces;
	private static Hashtable _lookupfromLDAP;

	private int _ldapTimeout;
	private boolean _includeLDAP = false;
	private String _interfaceFileName;
	/**
	 * Assigned only by isLDAPFileModified. A null value is taken by checkLDAPFileExist as meaning
	 * no LDAP source in this instance.
	 */
	private LibctlDriver _libtcldriver;
	private static SyInterfacesDriver _interfacesDriver;

	/**
	 * Throws when the Sybase directory is not set or the interfaces file cannot be read.
	 */
	public ServerInterfaces() throws Exception {
		initServerEntries();
    }
    
    

    /**
     * Gets the hostName of the given server.
     *
     * @param serverName
     *          The name of server.
     *
     * @return Host name.
     */
	public String getHostName(String serverName) {
		// Returns null before any table has been built, which differs from a server that is not
		// found.
		if (_Servers == null)
			return null;
		SyASEServer entry = (SyASEServer) _Servers.get(serverName);
		String hostname = null;
		if (entry != null) {
			hostname = entry.getHost();
		}
		return hostname;
	}

    /**
     * Gets the port number of the given server.
     *
     * @param serverName
     * The name of server.
     *
     * @return Port number.
     */
	public String getPortNumber(String serverName) {
		if (_Servers == null)
			return null;
		String portnumber = null;
		SyASEServer entry = (SyASEServer) _Servers.get(serverName);
		if (entry != null) {
			portnumber = entry.getPort();
		}
		return portnumber;
	}

    /**
     * Gets the connection specification for the given server
     * in the format: hostname:portnumber
     *
     * @param serverName
     *          The name of server.
     *
     * @return Connection Sepcification.
     */
	public String getConnSpec(String serverName) {
		String connSpec;

		String host = getHostName(serverName);
		if (host != null && host.length() > 0) {
			String port = getPortNumber(serverName);
			if (port != null && port.length() > 0) {
				// Example: host "dbhost" and port "5000" give "dbhost:5000". With no host, the
				// port alone or "" is returned.
				connSpec = host + ":" + port;
			}

			else {
				connSpec = host;
			}
		} else {
			connSpec = getPortNumber(serverName);
			if (connSpec == null) {
				connSpec = "";
			}
		}

		return connSpec;
	}

	private void initLDAPValues() {
		// Any text other than "true", in any case, leaves LDAP disabled. A non-numeric timeout
		// makes Integer.parseInt throw, and the exception leaves the constructor.
		String str = PluginSupport.readProfileString(PROF_LDAP + "." + PROF_LDAP_INCLUDE);
		if (str == null)
			_includeLDAP = false;
		else
			_includeLDAP = (new Boolean(str)).booleanValue();

		str = PluginSupport.readProfileString(PROF_LDAP + "." + PROF_LDAP_TIMEOUT);
		if (str == null)
			_ldapTimeout = LDAP_TIMEOUT;
		else
			_ldapTimeout = Integer.parseInt(str);
	}

	private boolean isInterfacesFileModified() throws Exception {
		File f = null;
		String sysdir = null;

		String sep = System.getProperty( "file.separator" );
		// The interfaces.file system property overrides the default location under the Sybase
		// directory.
		String name = System.getProperty( "interfaces.file" );
		if( name != null )
		{
			f = new File( name );
		}
		else if ( ( sysdir=RMEnv.getSybaseDir() )==null )
		{
			throw new Exception( BundleManager.getString("ProviderRes", "ERR_SYBASE_NOT_SET") );
		}
		else
		{
			// Determine the operating system
			String operatingSystem = System.getProperty( "os.name" );
			if ( RSMConstants.OS_WINDOWS )
			{
				f = new File( sysdir+sep+"ini"+sep+"sql.ini" );
			}
			else
			{
				f = new File( sysdir+sep+"interfaces" );
			}
		}
		// Remembered so that checkinterfacesFileExist can later test whether the file is gone.
		_interfaceFileName = f.getPath();

		// A missing file is reported as unchanged, and the existence check clears its cached table
		// later.
		if( f.exists() && f.lastModified() != _interfaceFilelastModified ) {
			_interfaceFilelastModified = f.lastModified();
			return true;
		}

		return false;
	}

	private boolean isLDAPFileModified() throws LDAPException,
			FileNotFoundException, IOException {
		// A new driver is made on each call. If the 32-bit file changed, the method returns before
		// the 64-bit time is updated, so that file is compared again on the next run.
		_libtcldriver = new LibctlDriver();
		File f = new File(_libtcldriver.getLDAP32FileName());
		if (f.exists() && f.lastModified() != _LDAP32FilelastModified) {
			_LDAP32FilelastModified = f.lastModified();
			return true;
		}
		f = new File(_libtcldriver.getLDAP64FileName());
		if (f.exists() && f.lastModified() != _LDAP64FilelastModified) {
			_LDAP64FilelastModified = f.lastModified();
			return true;
		}

		return false;
	}


    /**
     * Initialize interfaces information for all servers.
     *
     * @return true if server entries are available.
     * @exception Exception
     *          Error reading the interfaces file.
     */
	private boolean initServerEntries() throws Exception {
		SyInterfacesDriver sintdriver = null;
		SyInterfacesEntry entry = null;
		Enumeration emun = null;

		initLDAPValues();

		boolean isInterfaceModified = false;
		boolean isLDAPModified = false;
		try {
			RMEnv.setSybaseDir();
			isInterfaceModified = isInterfacesFileModified();
			if (isInterfaceModified) {
				// A fresh table replaces the old one, so servers removed from the file disappear.
				_lookupfromInterfaces = new Hashtable();
				sintdriver = getInterfacesDriver();
				if (sintdriver != null) {
					for (emun = sintdriver.entries(); emun.hasMoreElements();) {
						entry = (SyInterfacesEntry) emun.nextElement();
						try {
							// Entries are keyed by name, and a later entry with the same name
							// replaces an earlier one.
							_lookupfromInterfaces.put(entry.getName(), new SyASEServer( entry ));
						} catch (NullPointerException n) {
							Dbg.trace(4, "NullPointerException when reading Interfaces file: "
									+ n.toString());
						}
					}
				}
			}

		} catch (NullPointerException n) {
			// Only traced. The stored timestamp is already updated, so the file is not reread
			// until it changes again.
			Dbg.trace(4, "NullPointerException when reading Interfaces file: "
					+ n.toString());
		} catch (Exception ex) {
			// Any other failure is logged and rethrown, which aborts construction.
			PluginSupport.LogInfoMessage(BundleManager.getString("ProviderRes", "INI_ERR"),
					BundleManager.getString("ProviderRes", "INI_ERR_DETAILS", ex.toString()));
			throw ex;
		}

		try {
			if (_includeLDAP) {
				isLDAPModified = isLDAPFileModified();
				// LDAP is reread when its files changed or when the settings differ from those
				// last applied.
				if (isLDAPModified || _LDAPOption != _includeLDAP
						|| _LDAPTimeout != _ldapTimeout)
					getEntriesfromLDAP();
			}

		} catch (LDAPException l) {
			// LDAP failures are only logged, and the interfaces entries are still used.
			PluginSupport.LogInfoMessage(BundleManager.getString("ProviderRes", "LDAP_ERR"),
					BundleManager.getString("ProviderRes", "LDAP_ERR_DETAILS", l.toString()));
		} catch (FileNotFoundException e) {
			PluginSupport.LogInfoMessage(BundleManager.getString("ProviderRes", "LDAP_ERR"),
					BundleManager.getString("ProviderRes", "LDAP_ERR_DETAILS", e.toString()));
		} catch (IOException i) {
			PluginSupport.LogInfoMessage(BundleManager.getString("ProviderRes", "LDAP_ERR"),
					BundleManager.getString("ProviderRes", "LDAP_ERR_DETAILS", i.toString()));
		}

		// On the first run the current settings are recorded, so the comparison below sees no
		// settings change and a rebuild depends only on the source checks.
		if (_LDAPTimeout == -1) {
			_LDAPOption = _includeLDAP;
			_LDAPTimeout = _ldapTimeout;
		}

		boolean isInterfaceFileDeleted = checkinterfacesFileExist(isInterfaceModified);
		boolean isLDAPfileDeleted = checkLDAPFileExist(isLDAPModified);
		// Example: Include changing from false to true makes _LDAPOption differ from _includeLDAP,
		// so the table is rebuilt and the LDAP entries are merged.
		if (_LDAPOption != _includeLDAP || _LDAPTimeout != _ldapTimeout
				|| isInterfaceFileDeleted || isLDAPfileDeleted) {
			_Servers = null;
			_LDAPOption = _includeLDAP;
			_LDAPTimeout = _ldapTimeout;

			if (_lookupfromInterfaces != null) {
				// A clone keeps later additions to _Servers out of the per-source table.
				_Servers = (Hashtable) ((Hashtable) _lookupfromInterfaces)
						.clone();
			}

			if (_includeLDAP && _lookupfromLDAP != null) {
				if (_Servers == null) {
					_Servers = (Hashtable) _lookupfromLDAP.clone();
				} else {
					for (Enumeration ldape = _lookupfromLDAP.keys(); ldape
							.hasMoreElements();) {
						String key = (String) ldape.nextElement();
						// On a name clash the LDAP entry is stored as "name [host:port]", for
						// example "SRV [h:5000]", and the interfaces entry keeps the plain name.
						if (_Servers.containsKey(key)) {
							SyASEServer entry2 = (SyASEServer) _lookupfromLDAP
									.get(key);
							_Servers.put(key + " [" + entry2.getHost() + ":"
									+ entry2.getPort() + "]", entry2);
						} else {
							_Servers.put(key, _lookupfromLDAP.get(key));
						}
					}

				}
			}

		}
		return (_Servers != null);
	}

    /**
     * Check to See whether the interfaces File Exists or
     * whether it is deleted/Removed.
     * @param modified checks in interfacesFile is Modified
     * @return true if the interfaces file was modified or removed
     */
    public boolean checkinterfacesFileExist(boolean modified){
		boolean isFileDeleted = modified;

		// A modified file was just reloaded, so it is not checked again.
		if (modified)
			return isFileDeleted;

		if (_interfaceFileName != null) {
			File f = new File(_interfaceFileName);
			// The cache is cleared and the time reset, so the file is loaded again if it
			// reappears.
			if (!f.exists() && _lookupfromInterfaces != null) {
				_lookupfromInterfaces = null;

				_interfaceFilelastModified = -1;
				isFileDeleted = true;
			}
		} else {
			_lookupfromInterfaces = null;

			_interfaceFilelastModified = -1;
			isFileDeleted = true;
		}
		return isFileDeleted;
	}

    /**
     * Check to See whether the LDAP File Exists or
     * whether it is deleted/Removed.
     * @param modified checks in LDAPFile is Modified
     * @return true if the LDAP file was modified or removed
     */
	private boolean checkLDAPFileExist(boolean modified){

		boolean isFileDeleted = modified;

		if (modified)
			return isFileDeleted;

		// A null driver means LDAP was not read in this run, so any LDAP entries cached from an
		// earlier run are dropped.
		if (_libtcldriver == null && _lookupfromLDAP != null) {
			_lookupfromLDAP = null;

			_LDAP32FilelastModified = -1;
			_LDAP64FilelastModified = -1;
			isFileDeleted = true;
		}

		return isFileDeleted;
	}

    /**
     * Obtain all the Names of the servers
     * from the interfaces and LDAP files.
     *
     * @return list of servers.
     */
	public List getAllServerNames() {
		ArrayList list = new ArrayList();

		if (_Servers != null) {
			for (Enumeration enm = _Servers.keys(); enm.hasMoreElements();) {
				list.add((String) enm.nextElement());
			}
			// The sort ignores case, so "abc" comes before "XYZ".
			Collections.sort(list, new ComparatorIgnoreCase());
		}

		return list;
	}

	/**
	 * Tries each listed LDAP server in order and copies the lookup of the first one that connects,
	 * then stops. If servers are listed but none connects, _lookupfromLDAP ends up null.
	 */
	private void getEntriesfromLDAP() {
		Vector v = _libtcldriver.getLDAPServers();

		for (int i = 0; i < v.size(); i++) {
			SyLDAPServer e = (SyLDAPServer) v.elementAt(i);
			try {
				_lookupfromLDAP = null;
				if (e.connectLDAP(_ldapTimeout)) {
					e.initASEEntries();
					_lookupfromLDAP = (Hashtable) ((Hashtable) e.getLookup())
							.clone();
					break;
				}

			} catch (Exception ex) {
				PluginSupport.LogInfoMessage(BundleManager.getString("ProviderRes", "LDAP_ERR"),
						BundleManager.getString("ProviderRes", "LDAP_ERR_DETAILS", ex.toString()));
			}
		}
	}

    /**
     * Get the OpenClient Interface drivers for the interfaces
     * file that is set in the Sybase Rep Property.
     *
     * @return SybaseInterfaceDriver or null (no interfaces file).
     * @exception Exception
     *          Error reading the interface file.
     */
	public SyInterfacesDriver getInterfacesDriver() throws Exception {
		try {
			// Replaces the shared driver on every call. An IOException from open is logged, and
			// the driver is still returned.
			_interfacesDriver = new SyInterfacesDriver();
			_interfacesDriver.open();
		} catch (IOException e) {
			PluginSupport.LogInfoMessage(BundleManager.getString("ProviderRes", "INI_ERR"),
					BundleManager.getString("ProviderRes", "INI_ERR_DETAILS", e.toString()));
		}
		return _interfacesDriver;
	}

	/**
	 * Orders objects by their toString forms, ignoring case.
	 */
	class ComparatorIgnoreCase implements Comparator {
		@Override
		public int compare(Object o1, Object o2) {
			return o1.toString().compareToIgnoreCase(o2.toString());
		}

		@Override
		public boolean equals(Object o1) {
			return super.equals(o1);
		}
	}

}
