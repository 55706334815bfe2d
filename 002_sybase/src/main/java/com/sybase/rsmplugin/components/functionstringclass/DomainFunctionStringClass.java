package com.sybase.rsmplugin.components.functionstringclass;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The semantic representation for a function string class existing in a given
 * domain.
 * 
 */
public class DomainFunctionStringClass implements FunctionStringClass {

	// the name of this function string class.
	private String _name = null;

	// the controlling replication system for this class.
	private String _rs = null;

	// the domain to which the class belongs
	private EnvDomain _domain = null;

	/**
	 * Builds the semantic representation for an existing function string class
	 * given its name, the controlling rep system name and the domain used to
	 * construct this class.
	 * 
	 * @param name
	 *            The name of this function string class.
	 * @param repServer
	 *            The name of the controlling rep system in which this class
	 *            exists.
	 * @param aDomain
	 *            The connection used to construct this instance, might be
	 *            needed by subclasses.
	 */
	public DomainFunctionStringClass(String name, String repServer, EnvDomain aDomain) {
		// construction attributes checking.
		Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");
		Dbg.wassert(repServer != null && repServer.length() > 0, "Null or empty replication server name parameter.");
		Dbg.wassert(aDomain != null, "Null domain parameter.");
		// setting names.
		_name = name;
		// The name, replication server and domain are fixed here. There are no setters, so an
		// instance never changes them after construction.
		_rs = repServer;
		_domain = aDomain;
	} // ctor ( String, String, Domain )

	/**
	 * Retrieves function string class name.
	 * 
	 * @return The class name
	 */
	public String getName() {
		// no setter for this attribute.
		Dbg.wassert(_name != null && _name.length() > 0, "Null or empty User name attribute.");
		return _name;
	} // getName ()

	/**
	 * Retrieves the name of the domain in which this function string class is
	 * every defined
	 * 
	 * @return The domain name
	 */
	public String getDomainName() {
		Dbg.wassert(_domain != null, "Null domain connection attribute.");
		return _domain.getName();
	} //getDomainName()

	/**
	 * Get the type of the component. like com.sybase.rsmplugin.components
	 * .FunctionStringClass
	 * 
	 * @return the type of the component
	 */
	public String getType() {
		// Uses the runtime class, so a subclass reports its own fully qualified name rather than
		// this class's name.
		return getClass().getName();
	} //getType()

	/**
	 * A function string class instance is never controlled.
	 * 
	 * @return false
	 */
	public boolean isControlledByRSMS() {
		// Always false for every instance, whatever its name or domain.
		return false;
	} //isControlledByRSMS()

	/**
	 * Retrieves the rep system in which this function string class exists: its
	 * controlling rep system.
	 * 
	 * @return The Rep system name.
	 */
	public String getRepServer() {
		// no setter for this attribute.
		Dbg.wassert(_rs != null && _rs.length() > 0, "Null or empty Replication Server name attribute.");
		return _rs;
	} // getRepServer ()

	// The get function string class command
	private static final String GET_FUNC_STRINGS = "GET_FUNC_STRINGS";

	// the commands content.
	private static final Object[][] contents = { { GET_FUNC_STRINGS, new Integer(1200),
			"rmp_fstring_class {0}" } };

	// the translation bundle.
	private static CommandBundle _cmdBundle = new CommandBundle(contents);

	/**
	 * Gets all function string classes in the given domain
	 * 
	 * @param repServerName
	 *            The controlling Rep system name.
	 * @param aDomain
	 *            Connection used to do the retrieval.
	 * @return The list of function string classes the sql domain has for this
	 *         controlling rep system.
	 */
	public static List getFunctionStringClasses(String repServerName, EnvDomain aDomain)
			throws java.sql.SQLException {
		// sanity checking.
		Dbg.wassert(repServerName != null && repServerName.length() > 0,
				"Null or empty controlling rep server name parameter.");
		Dbg.wassert(aDomain != null, "Null domain connection parameter.");
		// the list to return.
		List fstringClasses = new ArrayList();
		// play with version.
		int version = aDomain.getVersionNumber(repServerName);
		// The template is chosen by the version of the named replication server. The table holds a
		// single entry, registered under 1200, whose {0} is filled with the replication server
		// name.
		String cmd = _cmdBundle.getCommand(GET_FUNC_STRINGS, version, repServerName);
		Dbg.wassert(cmd != null, "Unable to get query, repserver version: " + version);
		RSMConnection connection = aDomain.getRSSD(repServerName);
		// A missing RSSD connection yields an empty list, not an SQLException.
		if (connection != null) {
			RSMResultSet rs = new RSMResultSet(connection);
			try {
				rs.open(cmd);
				// The class name comes from the second column. Rows with a null or empty name are
				// skipped silently.
				while (rs.getNextRow()) {
					// the function string class name.
					String fsName = rs.getColumnString(2);
					// the only mandatory information.
					if (fsName != null && fsName.length() > 0) {
						fstringClasses.add(new DomainFunctionStringClass(fsName, repServerName,
								aDomain));
					}
				}
			} finally {
				// Runs even when open or a row read throws, so the connection taken from getRSSD
				// is unlocked on every path past this point.
				rs.close();
				connection.unlock();
			} // end of try ... finally
		}
		// done: returning.
		return fstringClasses;
	} //getFunctionStringClasses()
	
	/**
	 * Retrieves the default function string class for a repserver or datasource.
	 * @param rsOrDS The name of the repserver or datasource whose default is being
	 * extracted.
	 * @param host The domain on which the repserver or datasource exists.
	 * @return The function string class of the data server if found, the default
	 * function string class otherwise.
	 */
	public static String getDefaultFunctionStringClass(String rsOrDS, Domain host) {
		// host must not be null, because its name selects the semantic factory. When no data
		// server has that name, DEFAULT_FS_CLASS is returned. Otherwise the data server's own
		// value is returned as it is.
		String answer = DEFAULT_FS_CLASS; //default.
		//getting the datasource in a generic way from the domain the source exists in.
		DataServer ds = PluginSupport.getSemanticFactory(host.getName()).getDataServer(rsOrDS);
		if (ds != null) {
			//found it: getting the answer.
			answer = ds.getFunctionStringClass();
		}
		//done.
		return answer;
	} //getDefaultFunctionStringClass(String, Domain)
	
} // class DomainFunctionStringClass
