package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;

import java.util.List;

/**
 * Connection attributes for a Replication Server, plus the attributes of its RSSD. The constructor
 * fixes the type to "Replication Server".
 */
public class RSConnAttributes extends ConnAttributes
{
    /**
     * A Replication Server has an additional attribute of the RSSD
     */
    protected static final String RSSD_PREFIX = "RSSD";

    /*
     * RSSD attributes
     */
    private ConnAttributes        _rssd       = new ConnAttributes();

    /**
     * Constructor
     */
    public RSConnAttributes()
    {
        super();

        // Set the type
        setType("Replication Server");
    }

    /**
     * Load the attributes, including the RSSD attributes, stored under the
     * given base key.
     * 
     * @param idKey base key of the stored attributes.
     */
    protected void load(String idKey)
    {
        Dbg.wassert(idKey != null && idKey.length() > 0, "Invalid base key parameter.");

        /*
         * Load the parent attributes from the persistence storage prior to
         * setting them.
         */
        super.load(idKey);

        /*
         * Load the RSSD attributes
         */
        ConnAttributes bc = new ConnAttributes();
        // Keys are the base key plus "RSSD" plus the field. Example: idKey "K" reads "KRSSDType".
        String rssdKey = idKey + RSSD_PREFIX;
        String bcType = PluginSupport.readProfileString(rssdKey + "Type");

        // Without a stored type, an empty ConnAttributes is set, so the RSSD is never left null.
        if (bcType != null && bcType.length() > 0)
        {
            // Create the connection attributes of this type
            bc = new ConnAttributes();
            bc.setType(bcType);

            bc.setServer(PluginSupport.readProfileString(rssdKey
                    + "Server"));
            String host = PluginSupport.readProfileString(rssdKey + "Host");
            if (host != null && host.length() > 0)
            {
                bc.setHost(host);
                bc.setPort(PluginSupport.readProfileString(rssdKey
                        + "Port"));
                bc.setSaveAddress(true);
            } else
            {
                // Without a stored host, host and port are cleared and the address is marked as
                // not saved.
                bc.setHost("");
                bc.setPort("");
                bc.setSaveAddress(false);
            }

            bc
                    .setUser(PluginSupport.readProfileString(rssdKey
                            + "User"));
            String passwd = PluginSupport.readProfileStringEncrypted(rssdKey
                    + "Password");
            // The placeholder written by save() for an empty password is turned back into "".
            bc.setPassword(passwd.equals("__XSRO__") ? "" : passwd);
            bc.setCharset(PluginSupport.readProfileString(rssdKey
                    + "Charset"));
            bc
                    .setLanguage(PluginSupport.readProfileString(rssdKey
                            + "Language"));
        }

        setRSSD(bc);
    }

    /**
     * Save the attributes, including the RSSD attributes, to the repository.
     * 
     * @param domainName
     */
    public void save(String domainName)
    {
        // Save the base attributes
        super.save(domainName);

        Dbg.trace(1, "Save connection attributes for env.server '"
                + domainName + "." + this.getServer() + "'. Spec: "
                + getRSSD().getType() + "," + getRSSD().getServer() + ","
                + getRSSD().getUser());

        // Add the prefix key including the domain and server name for uniquness
        String bcKey = "Domain." + domainName + "." + this.getServer()
                + ".";
        bcKey = bcKey + RSSD_PREFIX;

        // Save the element
        ConnAttributes ca = this.getRSSD();
        if (ca != null)
        {
            // Write the original element
            PluginSupport.writeProfileString(bcKey + "Server", ca
                    .getServer());
            PluginSupport.writeProfileString(bcKey + "Type", ca
                    .getType());
            PluginSupport.writeProfileString(bcKey + "User", ca.getUser());
            // Store a placeholder for an empty password
            String passwd = ca.getPassword();
            // An empty or null password is stored as a placeholder, which load() maps back to "".
            if (passwd == null || passwd.length() == 0)
                passwd = "__XSRO__";
            PluginSupport.writeProfileStringEncrypted(bcKey
                    + "Password", passwd);
            PluginSupport.writeProfileString(bcKey + "Charset", ca
                    .getCharset());
            PluginSupport.writeProfileString(bcKey + "Language", ca
                    .getLanguage());
            // Host and port are written only when the address is saved locally. Entries already
            // stored are otherwise left in place.
            if (ca.isAddressSavedLocally())
            {
                PluginSupport.writeProfileString(bcKey + "Host", ca
                        .getHost());
                PluginSupport.writeProfileString(bcKey + "Port", ca
                        .getPort());
            }
        }
    }

    /**
     * Remove the connection attributes associated with the domain and server we
     * use a domain and component specific key
     */
    public static void remove(String domainName, String compName)
    {
        Dbg.wassert(domainName != null && domainName.length() > 0, "Null or empty domain name parameter.");
        Dbg.wassert(compName != null && compName.length() > 0, "Null or empty server name parameter.");

        // compName must be the server name that save() used, so the keys line up. Host and Port
        // are deleted even if they were never written.
        String bcKey = "Domain." + domainName + "." + compName + ".";
        bcKey = bcKey + RSSD_PREFIX;

        // Delete the RSSD entries
        PluginSupport.deleteProfileString(bcKey + "Server");
        PluginSupport.deleteProfileString(bcKey + "Type");
        PluginSupport.deleteProfileString(bcKey + "User");
        PluginSupport.deleteProfileString(bcKey + "Password");
        PluginSupport.deleteProfileString(bcKey + "Charset");
        PluginSupport.deleteProfileString(bcKey + "Language");
        PluginSupport.deleteProfileString(bcKey + "Host");
        PluginSupport.deleteProfileString(bcKey + "Port");
    }

    /**
     * @return java.util.List
     * @comexclude
     */
    public List toList()
    {
        // Six RSSD fields are appended after the base fields, in this fixed order. Host and port
        // are not included.
        List attrlist = super.toList();

        // Add the rssd attributes
        attrlist.add(getRSSD().getServer());
        attrlist.add(getRSSD().getType());
        attrlist.add(getRSSD().getUser());
        attrlist.add(getRSSD().getPassword());
        attrlist.add(getRSSD().getCharset());
        attrlist.add(getRSSD().getLanguage());

        return attrlist;
    }

    /**
     * @return String Returns formatted connection attributes.
     * @comexclude
     */
    public String toFormattedString()
    {
        String s = super.toFormattedString();
        s += BundleManager.getString("ProviderRes", "ATTR_SUMMARY_RSSD")
                + " ";
        s += getRSSD().toFormattedString();
        return s;
    }

    /**
     * @return Returns the RSSD.
     */
    public ConnAttributes getRSSD()
    {
        Dbg.wassert(_rssd != null, "Null RSSD ConnAttributes attribute.");    	
        return _rssd;
    }

    /**
     * @param rssd The RSSD ConnAttributes to set.
     */
    public void setRSSD(ConnAttributes rssd)
    {
        Dbg.wassert(rssd != null, "Null RSSD ConnAttributes parameter.");
        this._rssd = rssd;
    }
}
