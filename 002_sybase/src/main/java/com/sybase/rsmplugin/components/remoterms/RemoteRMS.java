package com.sybase.rsmplugin.components.remoterms;

import com.sybase.rsmplugin.components.ServerStatusSO;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;

/**
 * A remote RMS server.
 */
public interface RemoteRMS 
extends StatusSO, ServerStatusSO
{
    /**
     * use this to indicate this RemoteRMS is in ADMIN state.
     */
    static final int ADMIN_STATE = 6;
    
    /**
     * return in some short form the description of this current state
     */
    public String	getStateString();

    /**
     * drop this server.
     */
    public void	drop();

    /**
     * alter the specified property of the RemoteRMS 
     * @param name the new hostname
     * @param user username of the server
     * @param pswd password of the server
     * @param charset charset of the server
     * @param lang language of the server
     * @param version the new version number
     * @param monitored new monitored flag
     * @param state the new state of this RemoteRMS
     */
    public void alter( String name, String user, String pswd, String charset, String lang, String version, boolean monitored, int state) throws SQLException;


    /**
     * load in all the properties for this RemoteRMS.
     */
    public void loadProperties() throws SQLException;

     /**
     * get server name.
     */
    public String getName();

    /**
     * get login user name of the RMS.
     * @return String String contains user name of the server.
     */
    public String getUsername();

    /**
     * get password of the RMS.
     * @return String String contains password of the server.
     */
    public String getPassword();

    /**
     * get charset used by the RMS.
     * @return String String contains the charset 
     */
    public String getCharset();

    /**
      * get language used by the server.
      * @return String String contains the language 
      */
      public String getLanguage();

    /**
     * An empty string means the version is not known, not that the version is blank.
     */
    public String getVersionString();
}//interface RemoteRMS
