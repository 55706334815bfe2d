package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;

import java.util.ArrayList;
import java.util.List;

/**
 * Description of an SQL connection consisting of the server type,
 * the SQL server instance name, host name, username, charset and
 * default language.
 * <p/>
 * The connection attributes are stored in the Java provider preference
 * store. The key of each preference item starts with  Domain.&lt;domain&gt;.&lt;servername&gt;
 * where &lt;domain&gt; is the name of a predefined or custom domain
 * and &lt;servername&gt; is the host SQL server instance name.
 * The path identifies the following items:
 * <ul>
 * <li>Type	Type of the host SQL server. </li>
 * <li>User	user name </li>
 * <li>Password	password (stored in encrypted form) </li>
 * <li>Charset	charset </li>
 * <li>Language	language </li>
 * <li>Host	host name </li>
 * <li>Port	port number </li>
 * </ul>
 *
 * @see Domain
 * @see RSConnAttributes
 */
public class ConnAttributes {
    /**
     * Replication Server
     */
    public final static String RS_SERVER = "Replication Server";
    /**
     * Adaptive Server Enterprise
     */
    public final static String ASE_SERVER = "ASE";
    /**
     * SQL Anywhere
     */
    public final static String SA_SERVER = "ASA";
    /**
     * Sybase IQ
     */
    public final static String IQ_SERVER = "IQ";
    /**
     * Replication Agent
     */
    public final static String RA_SERVER = "Replication Agent";
    /**
     * Mirror Replication Agent
     */
    public final static String MRA_SERVER = "Mirror Replication Agent";
    /**
     * DirectConnect Service
     */
    public final static String DC_SERVER = "DirectConnect";
    /**
     * Open Server
     */
    public final static String OPEN_SERVER = "Open Server";
    /**
     * Database LTM
     */
    public final static String DB_LTM = "LTM";
    /**
     * Oracle
     */
    public final static String ORACLE_SERVER = "Oracle";
    /**
     * MSSS RepAgent
     */
    public final static String MICROSOFT_SERVER = "MSSS";
    /**
     * IBM UDB
     */
    public final static String UDB_SERVER = "UDB";
    /**
     * Informix
     */
    public final static String INFORMIX_SERVER = "Informix";
    /**
     * Replication Monitoring Services
     */
    public final static String RMS_SERVER = "RMS";
    /**
     * List of supported server types
     */
    public final static String[] TYPE_LIST = {
        RS_SERVER, ASE_SERVER, RA_SERVER, MRA_SERVER, DC_SERVER,
        ORACLE_SERVER, MICROSOFT_SERVER, UDB_SERVER, RMS_SERVER
    };
    /**
     * Replication Server
     */
    public final static String RS_SERVER_NAME = "Replication Server";
    /**
     * Adaptive Server Enterprise
     */
    public final static String ASE_SERVER_NAME = "Adaptive Server Enterprise";
    /**
     * SQL Anywhere
     */
    public final static String SA_SERVER_NAME = "SQL Anywhere";
    /**
     * Sybase IQ
     */
    public final static String IQ_SERVER_NAME = "Sybase IQ";
    /**
     * Replication Agent
     */
    public final static String RA_SERVER_NAME = "Replication Agent";
    /**
     * Mirror Replication Agent
     */
    public final static String MRA_SERVER_NAME = "Mirror Replication Agent";
    /**
     * Directconnect Service
     */
    public final static String DC_SERVER_NAME = "DirectConnect Service";
    /**
     * Open Server
     */
    public final static String OPEN_SERVER_NAME = "Open Server";
    /**
     * Database LTM
     */
    public final static String DB_LTM_NAME = "Database LTM";
    /**
     * Oracle
     */
    public final static String ORACLE_SERVER_NAME = "Oracle DBMS";
    /**
     * MSSS RepAgent
     */
    public final static String MICROSOFT_SERVER_NAME = "Microsoft SQL Server";
    /**
     * IBM UDB
     */
    public final static String UDB_SERVER_NAME = "IBM Universal Database";
    /**
     * Informix
     */
    public final static String INFORMIX_SERVER_NAME = "Informix DBMS";
    /**
     * Replication Monitoring Services
     */
    public final static String RMS_SERVER_NAME = "Replication Monitoring Services";
    /**
     * List of readable names of supported server types
     */
    public final static String[] TYPE_NAME_LIST = {
        RS_SERVER_NAME, ASE_SERVER_NAME, RA_SERVER_NAME,
        MRA_SERVER_NAME, DC_SERVER_NAME,
        ORACLE_SERVER_NAME, MICROSOFT_SERVER_NAME, UDB_SERVER_NAME, RMS_SERVER_NAME
    };
    /**
     * Preference key suffixes; each is appended to the root "Domain.<domain>.<server>." to form
     * one stored item, e.g. "Domain.Prod.SRV1.Port".
     */
    protected final static String SERVER_NAME = "Server";
    protected final static String SERVER_HOST = "Host";
    protected final static String SERVER_PORT = "Port";
    protected final static String SERVER_TYPE = "Type";
    protected final static String SERVER_USER = "User";
    protected final static String SERVER_PWD = "Password";
    protected final static String SERVER_CHARSET = "Charset";
    protected final static String SERVER_LANG = "Language";
    /**
     * Place holder stored instead of an empty password.
     */
    public final static String DEFAULT_BLANK_PWD = "__XSRO__";
    // address separator
    public final static String ADDRESS_SEPARATOR = ":";
    /**
     * Stored exactly as given; setType only asserts, so the case of a loaded value such as "ase"
     * is kept.
     */
    private String _type; // server type
    private String _server; // server name
    private String _host; // host name used when the address is saved locally
    private String _port;
    private String _username;
    /**
     * Password, charset, language, host and port getters all map null to "", so callers and
     * equals() never see null for these.
     */
    private String _password = null;
    private String _charset = null;
    private String _language = null;
    /**
     * When false, host and port are not persisted and getAddress() resolves them through
     * ServerInterfaces instead.
     */
    private boolean _saveAddressLocally = false;

    /**
     * Construct the connection attributes from the preference store
     * and return it.
     *
     * @param domain the environment domain
     * @param serverKey the key of the server resource in the preference store for the environment
     * @return connection attributes of the server
     */
    public static ConnAttributes load(String domain, String serverKey) {
        // Stays null when no Type item is stored, so a missing or blank type yields a null return
        // rather than an object.
        ConnAttributes ca = null;
        Dbg.wassert(domain != null && domain.length() > 0,
                "Null or empty domain name parameter.");
        Dbg.wassert(serverKey != null && serverKey.length() > 0,
                "Null or empty server name parameter.");
        // Root key with trailing dot, e.g. domain "Prod" and server "SRV1" give
        // "Domain.Prod.SRV1.".
        String root = Domain.DOMAIN_KEY + "." + domain + "." + serverKey + ".";
        String type = PluginSupport.readProfileString(root + SERVER_TYPE);
        if (type != null && type.length() > 0) {
            // The subclass is chosen from the stored type before loading, so subclass overrides of
            // load(root) can read their own extra items.
            if (type.equalsIgnoreCase(RS_SERVER)) {
                ca = new RSConnAttributes();
            } else if (type.equalsIgnoreCase(ORACLE_SERVER) ||
                    type.equalsIgnoreCase(MICROSOFT_SERVER) ||
                    type.equalsIgnoreCase(UDB_SERVER) ||
                    type.equalsIgnoreCase(INFORMIX_SERVER)) {
                // Oracle, MSSS, UDB and Informix share HDSConnAttributes; the match ignores case.
                ca = new HDSConnAttributes();
            } else {
                ca = new ConnAttributes();
            }
            // Type and server must be set before load(root), since the loaded object carries them
            // and load does not read them.
            ca.setType(type);
            ca.setServer(serverKey);
            ca.load(root);
        }
        return ca;
    }

    // Load persisted attributes of the connection
    // according to the root supplied
    protected void load(String root) {
        // A stored host is the only marker of a locally saved address; the port is read only when
        // a host exists.
        String host = PluginSupport.readProfileString(root + SERVER_HOST);
        if (host != null && host.length() > 0) {
            setHost(host);
            setPort(PluginSupport.readProfileString(root + SERVER_PORT));
            setSaveAddress(true);
        } else {
            setHost("");
            setPort("");
            setSaveAddress(false);
        }
        setUser(PluginSupport.readProfileString(root + SERVER_USER));
        // The blank password place holder is read back as an empty password
        String pwd = PluginSupport.readProfileStringEncrypted(root + SERVER_PWD);
        // A null read or the blank place holder both become "", so an empty password round-trips
        // through save and load.
        setPassword((pwd != null && !pwd.equals(DEFAULT_BLANK_PWD)) ? pwd : "");
        setCharset(PluginSupport.readProfileString(root + SERVER_CHARSET));
        setLanguage(PluginSupport.readProfileString(root + SERVER_LANG));
    }

    /**
     * Save persistently the connection attributes. The password
     * is stored in encrypted form. The address of the host SQL server
     * instance is stored only if it is saved locally.
     *
     * @param domain the host environment
     */
    public void save(String domain) {
        // Asserts are warnings; execution continues with a bad domain and builds a key from it.
        Dbg.wassert(domain != null && domain.length() > 0,
                "Null or empty domain name parameter.");
        // The trace output lists the attributes without the password.
        Dbg.trace(1, "Save connection attributes for " +
                "env.server '" + domain + "." + getServer() + "'. " +
                "Spec: " + getType() + "," + getUser() + "," +
                getCharset() + "," + getLanguage());
        // Remove the old entry if any
        remove(domain, getServer());
        String root = Domain.DOMAIN_KEY + "." + domain + "." + getServer() + ".";
        PluginSupport.writeProfileString(root + SERVER_TYPE, getType());
        // RMS entries store no user or password; only type, charset, language and optionally the
        // address.
        if (!getType().equalsIgnoreCase(ConnAttributes.RMS_SERVER)) {
            PluginSupport.writeProfileString(root + SERVER_USER, getUser());
            String pwd = getPassword();
            // An empty password is never written as "", so an empty value on read can be told
            // apart from the place holder.
            if (pwd == null || pwd.length() == 0) {
                pwd = DEFAULT_BLANK_PWD;
            }
            PluginSupport.writeProfileStringEncrypted(root + SERVER_PWD, pwd);
        }
        PluginSupport.writeProfileString(root + SERVER_CHARSET, getCharset());
        PluginSupport.writeProfileString(root + SERVER_LANG, getLanguage());
        if (isAddressSavedLocally()) {
            PluginSupport.writeProfileString(root + SERVER_HOST, getHost());
            PluginSupport.writeProfileString(root + SERVER_PORT, getPort());
        }
    }

    /**
     * Remove the connection attributes from the workbench persistent
     * storage the specified domain.
     *
     * @param domain environment domain containing the SQL server
     * @param server server name
     */
    public static void remove(String domain, String server) {
        // Removing an absent key is expected here, since save() calls this before the first write.
        Dbg.wassert(domain != null && domain.length() > 0,
                "Null or empty domain name parameter.");
        Dbg.wassert(server != null && server.length() > 0,
                "Null or empty server name parameter.");
        Dbg.trace(1, "Remove connection attributes for " +
                "domain.server '" + domain + "." + server);
        String root = Domain.DOMAIN_KEY + "." + domain + "." + server + ".";
        PluginSupport.deleteProfileString(root + SERVER_TYPE);
        PluginSupport.deleteProfileString(root + SERVER_USER);
        PluginSupport.deleteProfileString(root + SERVER_PWD);
        PluginSupport.deleteProfileString(root + SERVER_CHARSET);
        PluginSupport.deleteProfileString(root + SERVER_LANG);
        PluginSupport.deleteProfileString(root + SERVER_HOST);
        PluginSupport.deleteProfileString(root + SERVER_PORT);
        // Subclass items are removed too, so every stored attribute for the server is gone
        // regardless of its type.
        RSConnAttributes.remove(domain, server);
        HDSConnAttributes.remove(domain, server);
    }

    /**
     * Return true if the specified connection attributes
     * match this connection attributes. All attributes except
     * the password are compared.
     */
    public boolean equals(ConnAttributes ca) {
        // This overloads, rather than overrides, Object.equals, so collections that use
        // equals(Object) fall back to identity.
        boolean ok = false;
        if (ca != null) {
            // Type and server may be null and would throw here; the other getters never return
            // null. Comparison is case sensitive, unlike load's type check.
            ok = getType().equals(ca.getType()) &&
                    getServer().equals(ca.getServer()) &&
                    getUser().equals(ca.getUser()) &&
                    getCharset().equals(ca.getCharset()) &&
                    getLanguage().equals(ca.getLanguage()) &&
                    getHost().equals(ca.getHost()) &&
                    getPort().equals(ca.getPort());
        }
        return ok;
    }

    /**
     * Return a list containing the attributes of the connection
     * formatted as follows:
     * "Type", "User", "Password", "Charset", "Language"
     *
     * @see com.sybase.rsmplugin.sql.RSConnAttributes
     */
    public List toList() {
        // The order is type, user, password, charset, language; subclasses and toString rely on
        // this position layout.
        List l = new ArrayList();
        l.add(getType());
        l.add(getUser());
        l.add(getPassword());
        l.add(getCharset());
        l.add(getLanguage());
        return l;
    }

    public String toString() {
        return CollectionUtility.toString(toList(), ",");
    }

    /**
     * Return a formatted string to summarize the connection attributes
     *
     * @return formatted string
     */
    public String toFormattedString() {
        String s = "";
        // The header line is written only when both type and server are non-empty; otherwise it is
        // a bare newline.
        s = (getType() != null && getType().length() > 0 &&
                getServer() != null && getServer().length() > 0) ?
                s + getType() + " '" + getServer() + "'" + "\n" : s + "\n";
        s += ("\t" + BundleManager.getString("ProviderRes",
                "ATTR_SUMMARY_USER", getUser()) + "\n");
        // getAddress() may contact ServerInterfaces and is called twice here when the address is
        // not saved locally.
        if (getAddress() != null && getAddress().length() > 0) {
            s += ("\t" + BundleManager.getString("ProviderRes",
                    "ATTR_SUMMARY_CONN", getAddress()) + "\n");
        }
        String charset = getCharset();
        // getCharset() never returns null, so an empty charset is shown as empty rather than
        // "default".
        if (charset == null) {
            charset = "default";
        }
        s += ("\t" + BundleManager.getString("ProviderRes",
                "ATTR_SUMMARY_CHARSET", charset) + "\n");
        String lang = getLanguage();
        if (lang == null) {
            lang = "default";
        }
        s += ("\t" + BundleManager.getString("ProviderRes",
                "ATTR_SUMMARY_LANGUAGE", lang) + "\n");
        return s;
    }

    /**
     * Retrive the connection address associated with this Server instance.
     * If the address is not saved locally, the host and port are looked up
     * in the server interfaces.
     *
     * @return the address as host:port
     */
    public String getAddress() {
        // On lookup failure the error is logged and "" is returned, so callers see an empty
        // address instead of an exception.
        String address = "";
        if (isAddressSavedLocally()) {
            // Example: host "db1" and port "5000" give "db1:5000".
            address = getHost() + ADDRESS_SEPARATOR + getPort();
        } else {
            try {
                ServerInterfaces sis = new ServerInterfaces();
                String host = sis.getHostName(getServer());
                String port = sis.getPortNumber(getServer());
                address = host + ADDRESS_SEPARATOR + port;
            } catch (Exception e) {
                PluginSupport.LogErrorMessage(e.getMessage(), e.getMessage());
            }
        }
        return address;
    }

    /**
     * Returns the server type e.g. Replication Server, ASE, etc
     *
     * @return the server type
     */
    public String getType() {
        return _type;
    }

    /**
     * Returns the readable name of this server instance's server type
     *
     * @return readable name of server type
     */
    public String getDisplayTypeName() {
        // TYPE_LIST and TYPE_NAME_LIST are parallel arrays; an index in one must name the same
        // type in the other.
        for (int i = 0; i < TYPE_LIST.length; i++) {
            if (getType().equals(TYPE_LIST[i])) {
                return TYPE_NAME_LIST[i];
            }
        }
        // Types valid for setType but absent from TYPE_LIST, such as ASA, IQ or Informix, reach
        // here and yield "".
        Dbg.wassert(false, "The type lists are out of order.");
        return "";
    }

    /**
     * Sets the server type from a readable server type name
     *
     * @param nm the readable name of the server type
     */
    public void setTypeFromDisplayName(String nm) {
        // No break, so a repeated display name would keep the last match; an unknown name leaves
        // the type unchanged.
        for (int i = 0; i < TYPE_NAME_LIST.length; i++) {
            if (TYPE_NAME_LIST[i].equals(nm)) {
                setType(TYPE_LIST[i]);
            }
        }
    }

    /**
     * Set the server type
     *
     * @param t set the type
     */
    public void setType(String t) {
        // Case is ignored here, yet getDisplayTypeName and ConnectionManager compare types case
        // sensitively.
        Dbg.wassert(t.equalsIgnoreCase(RS_SERVER) ||
                t.equalsIgnoreCase(ASE_SERVER) ||
                t.equalsIgnoreCase(SA_SERVER) ||
                t.equalsIgnoreCase(IQ_SERVER) ||
                t.equalsIgnoreCase(RA_SERVER) ||
                t.equalsIgnoreCase(MRA_SERVER) ||
                t.equalsIgnoreCase(DC_SERVER) ||
                t.equalsIgnoreCase(OPEN_SERVER) ||
                t.equalsIgnoreCase(DB_LTM) ||
                t.equalsIgnoreCase(ORACLE_SERVER) ||
                t.equalsIgnoreCase(MICROSOFT_SERVER) ||
                t.equalsIgnoreCase(UDB_SERVER) ||
                t.equalsIgnoreCase(INFORMIX_SERVER) ||
                t.equalsIgnoreCase(RMS_SERVER),
                "'" + t + "' is not a valid Server Type");
        _type = t;
    }

    /**
     * Return the name of this server
     *
     * @return the server name
     */
    public String getServer() {
        return _server;
    }

    /**
     * Set the server name
     *
     * @param server the server name to set
     */
    public void setServer(String server) {
        Dbg.wassert(server != null && server.length() > 0,
                "Null or empty server name parameter.");
        _server = server;
    }

    /**
     * Return the user name
     *
     * @return the user name
     */
    public String getUser() {
        return _username;
    }

    /**
     * Set the user name to use when connecting to this server
     *
     * @param un the user name to set
     */
    public void setUser(String un) {
        _username = un;
    }

    /**
     * Return the password to be used when connecting to this server
     *
     * @return the password
     */
    public String getPassword() {
        return _password == null ? "" : _password;
    }

    /**
     * Set the password to be used when connecting to this server
     *
     * @param pwd the password to set
     */
    public void setPassword(String pwd) {
        _password = pwd;
    }

    /**
     * Return the charset use when connecting to this server
     *
     * @return the charset to use
     */
    public String getCharset() {
        return _charset == null ? "" : _charset;
    }

    /**
     * Set the charset to be used when connecting to this server
     *
     * @param cs the charset to set
     */
    public void setCharset(String cs) {
        // Values are trimmed and "default" in any case becomes "", so "  Default " is stored as
        // "".
        if (cs != null) {
            cs = cs.trim();
            if (cs.equalsIgnoreCase("default")) {
                cs = "";
            }
            _charset = cs;
        } else {
            _charset = "";
        }
    }

    /**
     * Return the language used when connecting to the server
     *
     * @return the language to use
     */
    public String getLanguage() {
        return _language == null ? "" : _language;
    }

    /**
     * Set the language to be used when connecting to this server
     *
     * @param l the language to set
     */
    public void setLanguage(String l) {
        // Same normalisation as setCharset: trimmed, "default" becomes "", null becomes "".
        if (l != null) {
            l = l.trim();
            if (l.equalsIgnoreCase("default")) {
                l = "";
            }
            _language = l;
        } else {
            _language = "";
        }
    }

    /**
     * Return the host name to connect to this server
     *
     * @return the host to use
     */
    public String getHost() {
        return _host == null ? "" : _host;
    }

    /**
     * Set the host name to connect to this server
     *
     * @param h the host to set
     */
    public void setHost(String h) {
        _host = h;
    }

    /**
     * Return the port used when connecting to this server
     *
     * @return the port to use
     */
    public String getPort() {
        return _port == null ? "" : _port;
    }

    /**
     * Set the port number used when connecting to this server
     *
     * @param p the port to set
     */
    public void setPort(String p) {
        _port = p;
    }

    /**
     * Return if the host address are stored locally
     *
     * @return true if address saved locally false otherwise
     */
    public boolean isAddressSavedLocally() {
        return _saveAddressLocally;
    }

    /**
     * Set if the address should be stored locally.
     *
     * @param b only the address saved locally if true
     */
    public void setSaveAddress(boolean b) {
        _saveAddressLocally = b;
    }
}
