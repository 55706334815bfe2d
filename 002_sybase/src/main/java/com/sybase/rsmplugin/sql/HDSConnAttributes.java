package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a specialization of ConnAttributes.
 * In addition to the common connection attributes, sub-class adds support for the database
 * name and the Interface Server connection attributes.
 */
public class HDSConnAttributes extends ConnAttributes
{
	/**
	 * Display names for the interface server kinds; load and save never consult this list, so the
	 * stored interface type is not checked against it.
	 */
	public static final String[] INTERFACE_SERVER_LIST = {"Replication Agent", "Mirror Replication Agent", "DirectConnect Service"};

	// Profile keys
	protected static final String INTERFACE_PREFIX = "Interface";
	/**
	 * Key suffix joined straight onto the key root, so the root must end with its own separator,
	 * as in "Domain.<dms>.<server>.".
	 */
	protected static final String HDS_DATABASE = "Database";

	//member variables
	private ConnAttributes _interfaceSrv = new ConnAttributes();
	/**
	 * Null until set; save writes the database key only when this is non-null.
	 */
	private String _database = null;


	public HDSConnAttributes()
	{
		super();
	}

	/*
	 * (non-Javadoc)
	 * @see com.sybase.rsmplugin.sql.ConnAttributes#load(java.lang.String)
	 */
	protected void load(String keyRoot)
	{
		HDSConnAttributes connAttr;
		String key;
		String value;

		// Checked only as an assertion, so an empty root still falls through and reads keys made
		// from the suffixes alone.
		Dbg.wassert(keyRoot != null && keyRoot.length() > 0, "Invalid base key parameter.");

		connAttr = this;

		// Load connection database
		key = keyRoot + HDS_DATABASE;
		connAttr.setDatabase(PluginSupport.readProfileString(key));

		//Load Interface server info
		key = keyRoot + INTERFACE_PREFIX;
		// Stays an empty ConnAttributes when no interface type is stored, and that is then passed
		// to setInterface below.
		ConnAttributes ifsrv = new ConnAttributes();

		value = PluginSupport.readProfileString(key + "Type");
		if ( value != null && value.length() > 0 )
		{
			ifsrv = new ConnAttributes();
			ifsrv.setType(value);
			ifsrv.setServer(PluginSupport.readProfileString(key + "Server"));
			value = PluginSupport.readProfileString(key + "Host");
			// A missing host marks the address as not saved locally, so save will skip writing
			// Host and Port for it.
			if ( value != null && value.length() > 0 )
			{
				ifsrv.setHost(value);
				ifsrv.setPort(PluginSupport.readProfileString(key + "Port"));
				ifsrv.setSaveAddress(true);
			}
			else
			{
				ifsrv.setHost("");
				ifsrv.setPort("");
				ifsrv.setSaveAddress(false);
			}
			ifsrv.setUser(PluginSupport.readProfileString(key + "User"));
			// Unlike the other reads, the result is dereferenced at once, so this read must not
			// return null.
			value = PluginSupport.readProfileStringEncrypted(key + "Password");
			// an empty password is stored as a placeholder value
			if ( value.equals("__XSRO__") )
			{
				value = "";
			}
			ifsrv.setPassword(value);
			ifsrv.setCharset(PluginSupport.readProfileString(key + "Charset"));
			ifsrv.setLanguage(PluginSupport.readProfileString(key + "Language"));
		}
		// Runs even when no interface type is stored, leaving the field an empty ConnAttributes.
		connAttr.setInterface(ifsrv);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sybase.rsmplugin.sql.ConnAttributes#save(java.lang.String)
	 */
	public void save(String dms)
	{
		HDSConnAttributes connAttr;
		ConnAttributes ifsrv;
		String key;
		String value;

		// Trace level 1; the spec, without the password, is built even when tracing is off.
		Dbg.trace(1, "Save connection attributes for env.server '" + dms + "." + getServer() + "'. Spec: " + getType() + "," + getInterface().getServer() + "," + getInterface().getUser() );

		// Clears every stored key first so attributes that are now null or not saved locally do
		// not survive from an earlier save.
		remove(dms, getServer());

		connAttr = this;
		key = "Domain." + dms + "." + getServer() + ".";

		// save the server type
		value = connAttr.getType();
		PluginSupport.writeProfileString(key + "Type", value);

		// save the database name
		value = connAttr.getDatabase();
		if ( value != null )
		{
			// The interface type key is written even when the type is null, so load will see it on
			// the next read and rebuild the interface.
			PluginSupport.writeProfileString(key + HDS_DATABASE, connAttr.getDatabase());
		}

		key += INTERFACE_PREFIX;
		ifsrv = connAttr.getInterface();
		if ( ifsrv != null )
		{
			PluginSupport.writeProfileString(key + "Server", ifsrv.getServer());
			PluginSupport.writeProfileString(key + "Type", ifsrv.getType());
			PluginSupport.writeProfileString(key + "User", ifsrv.getUser());
			value = ifsrv.getPassword();
			// Null and empty passwords are both stored as the placeholder, which load turns back
			// into an empty string, so a null password comes back as "".
			if ( value == null || value.length() == 0 )
			{
				value = "__XSRO__";
			}
			PluginSupport.writeProfileStringEncrypted(key + "Password", value);
			PluginSupport.writeProfileString(key + "Charset", ifsrv.getCharset());
			PluginSupport.writeProfileString(key + "Language", ifsrv.getLanguage());
			// Host and Port are written only for a locally saved address; otherwise remove has
			// already cleared them.
			if ( ifsrv.isAddressSavedLocally() )
			{
				PluginSupport.writeProfileString(key + "Host", ifsrv.getHost());
				PluginSupport.writeProfileString(key + "Port", ifsrv.getPort());
			}
		}
	}

	/**
	 * Deletes the database key and every interface key; the top-level Type key written by save is
	 * left in place.
	 */
	public static void remove(String dms, String server)
	{
		String key;

		Dbg.wassert(dms != null && dms.length() > 0, "Null or empty domain name parameter.");
		Dbg.wassert(server != null && server.length() > 0, "Null or empty server name parameter.");

		key = "Domain." + dms + "." + server + ".";

		PluginSupport.deleteProfileString(key + HDS_DATABASE);
		key += INTERFACE_PREFIX;
		PluginSupport.deleteProfileString(key + "Server");
		PluginSupport.deleteProfileString(key + "Type");
		PluginSupport.deleteProfileString(key + "User");
		PluginSupport.deleteProfileString(key + "Password");
		PluginSupport.deleteProfileString(key + "Charset");
		PluginSupport.deleteProfileString(key + "Language");
		PluginSupport.deleteProfileString(key + "Host");
		PluginSupport.deleteProfileString(key + "Port");
		return;
	}

	/**
	 * Order is fixed: own type, then interface server, type, user, password, charset, language;
	 * callers read by position. The password goes into the list in plain text.
	 */
	public List toList()
	{
		ArrayList l = new ArrayList();
		String s;

		s = getType();
		l.add(s);
		s = getInterface().getServer();
		l.add(s);
		s = getInterface().getType();
		l.add(s);
		s = getInterface().getUser();
		l.add(s);
		s = getInterface().getPassword();
		l.add(s);
		s = getInterface().getCharset();
		l.add(s);
		s = getInterface().getLanguage();
		l.add(s);
		return l;
	}

	public String toFormattedString()
	{
		String s ="";

		// The header line is printed only when both type and server are non-empty; otherwise a
		// blank line keeps the layout.
		if ( getType() != null && getType().length() > 0 && getServer() != null && getServer().length() > 0 )
		{
			s += (getDisplayTypeName() + " '" + getServer() + "'\n");
		}
		else
		{
			s += "\n";
		}

		s += (BundleManager.getString("ProviderRes", "ATTR_SUMMARY_INTERFACE_TYPE") + "\n");
		s += getInterface().toFormattedString();
		return s;
	}


	/*
	 * accessor to the interface server attributes
	 */
	public ConnAttributes getInterface()
	{
		// Asserts only; if a null was set this still returns null and callers such as toList
		// will throw.
		Dbg.wassert(_interfaceSrv != null, "Null interface type attribute.");
		return _interfaceSrv;
	}

	/*
	 * mutator to the interface server attributes
	 */
	public void setInterface(ConnAttributes ifsrv)
	{
		Dbg.wassert(ifsrv != null, "Null interface server ConnAttributes parameter.");
		_interfaceSrv = ifsrv;
	}

	/*
	 *
	 * accessor for the database name property
	 *
	 */
	public String getDatabase()
	{
		return _database;
	}

	/*
	 *
	 * mutator for the database name property
	 *
	 */
	public void setDatabase(String db)
	{
		_database = db;
	}


	/*
	 * (non-Javadoc)
	 * @see com.sybase.rsmplugin.sql.ConnAttributes#getAddress()
	 */
	public String getAddress()
	{
		// The address is taken from the interface server, not from this object's own host and
		// port.
		return getInterface().getAddress();
	}
}
