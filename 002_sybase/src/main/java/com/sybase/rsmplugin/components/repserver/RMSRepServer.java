package com.sybase.rsmplugin.components.repserver;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.RMSServerStatusSO;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <p> The <code>RMSRepServer</code> manages a physical
 *     Replication Server.  </p>
 */
public class RMSRepServer extends RMSServerStatusSO 
                          implements RepServer, Comparable {

    /** The date on which this server was last monitored. */
    String      _lastMonitored = null;

    String      _monitoredBy = null;

    /** The extracted Rep Server version. */
    String      _versionString = null;

    /**
     * These names are written by alter and matched by loadProperties, so both sides must change
     * together.
     */
    protected static final String RSSD_USERNAME_PARAM  = "rssd_username";
    protected static final String RSSD_CHARSET_PARAM   = "rssd_charset";
    protected static final String RSSD_LANGUAGE_PARAM = "rssd_language";
    protected static final String RSSD_PASSWORD_PARAM = "rssd_password";

    /** <code>String</code> used to store the RSSD username. */
    protected String  _rssdUsername = null;
    /** <code>String</code> used to store the RSSD charset. */
    protected String  _rssdCharset = null;
    /** <code>String</code> used to store the RSSD language. */
    protected String  _rssdLanguage = null;

    /** command bundle for all rep server SO SQL commands */
    private static final String GET_REP_SERVER = "GET_REP_SERVER";
    private static final String GET_REP_SERVERS = "GET_REP_SERVERS";

    private static final Object [][] contents = {
        { GET_REP_SERVER ,  new Integer(1500), "get servers {0}" },
        { GET_REP_SERVERS , new Integer(1500), "get servers Replication Server" }
    };

    private static CommandBundle _cmdBundle = new CommandBundle (contents);

    /**
     * <p> Contructor for a new <code>RMSRepServer</code> object. Must specify
     *     the server's name and domain (connection) which owns it.
     * </p>
     */
    public RMSRepServer (String name, RMSDomain domain) {
        super(name, domain);
        // set the state to UNKNOWN so we can tell on failed fetch.
        setState (3);
        clearReasons();
    }

    @Override
    public int compareTo(Object otherRS) {
        // Servers are ordered by name, case-sensitively, and getRepServers relies on this when
        // sorting. Any other object type trips the assertion and gets -1.
        if (otherRS instanceof  RMSRepServer) {
            return this.getName().compareTo(((RMSRepServer)otherRS).getName());
        }
        Dbg.wassert(false, "CompareTo is comparing a non-RMSRepServer object.");
        return -1;
    }

    /**
     * Gets the SO type
     *
     * @return the string "Replication Server"
     */
    @Override
    public String getServerType(){
        return "Replication Server";
    }

    /** Returns the Java type mapped to this SO type. **/
    @Override
    public String getType(){
       return getClass().getName();
    }

    /**
     * Returns the RMS Type for this server.
     */
    @Override
    public String getRMSType() {
        return "Replication Server";
    }

    /**
     * <p> Returns an more complete <code>RepServer</code> object from
     *     an <code>RMSConnection</code>.
     * </p>
     *
     * @return A new <code>Repserver</code> object, if name argument
     *         can be found in RMS.  Null otherwise. SQL errors are logged.
     */
    public static RepServer getRepServer (String name,
                                          RMSDomain domain ) {

        Dbg.wassert (domain != null, "Null domain connection parameter.");
        Dbg.wassert (name != null && name.length() > 0,
                     "Null or empty name parameter.");

        RMSRepServer repServer    = null;
        RSMResultSet rset   = null;
        RMSConnection conn  = domain.getRMSConnection();

        if (conn != null) {
            int version = domain.getRMSVersionNumber();
            String cmd = _cmdBundle.getCommand (GET_REP_SERVER, version, name);
            Dbg.wassert (cmd != null, "Unable to get server command, RMS version: " + version);
            rset = new RSMResultSet( conn );

            try {
                rset.open( cmd );

                // Only the first row is examined. It is accepted only when its name matches
                // exactly, case included, and its type is Replication Server ignoring case;
                // otherwise null is returned.
                if ( rset.getNextRow() ) {
                    String nameStr  = rset.getColumnString( 1 );
                    String typeStr  = rset.getColumnString( 2 );

                    if (nameStr != null && nameStr.equals(name) &&
                        typeStr != null &&
                        typeStr.equalsIgnoreCase ("Replication Server") ) {
                        repServer = new RMSRepServer(name, domain);
                        // Columns 3, 4, 5 and 7 hold last monitored date, version string, state
                        // and reason. Column 6 is not read.
                        repServer._lastMonitored  = rset.getColumnString( 3 );
                        repServer._versionString = rset.getColumnString( 4 );
                        repServer.setState (rset.getColumnInt( 5 ));
                        String reason = rset.getColumnString (7);
                        // An empty or null reason adds nothing.
                        if (reason != null && reason.length() > 0) {
                            repServer.addReason (reason);
                        }
                    }
                }
            } catch (SQLException e) {
                // SQL errors are logged rather than thrown, so callers get null both for a missing
                // server and for a failed query.
                PluginSupport.LogErrorMessage (MessageText.formatExceptionMessage (e),
                                               MessageText.formatSQLExceptionDetails (e));
            }  finally {
                rset.close();
                conn.unlock();
            }
	    }

        return (repServer);
    }

    /**
     * <p> Return <code>List</code> of Rep Server on this connection. Calling
     *     method should check for invalid state on all Rep Server.
     * </p>
     *
     * @return <code>List</code> of <code>RepServer</code> objects found in
     *         RMS.  A Zero-length list is returned
     *         if no such servers exist.
     */
    public static List getRepServers (RMSDomain domain) {
        Dbg.wassert (domain != null, "Null domain connection parameter.");

        // This is only the initial capacity; the list grows as rows are added.
        ArrayList arLst = new ArrayList(1); // assign list size
        RMSConnection conn = domain.getRMSConnection();

        if ( conn != null ) {

            RSMResultSet rset  = null;
            String       name  = null;
            RMSRepServer repServer = null;

            int version = domain.getRMSVersionNumber();
            String cmd = _cmdBundle.getCommand (GET_REP_SERVERS, version );
            Dbg.wassert (cmd != null, "Unable to get rep server command, RMS version: " + version);
            rset = new RSMResultSet( conn );

            try {
                rset.open( cmd );

                while ( rset.getNextRow() ) {
                    name = rset.getColumnString( 1 );
                    // An object is built for every row, but only rows whose type column matches
                    // getRMSType, ignoring case, are kept.
                    repServer = new RMSRepServer (name, domain);
                    if (rset.getColumnString( 2 ).equalsIgnoreCase(repServer.getRMSType())){
                       repServer._lastMonitored  = rset.getColumnString( 3 );
                       repServer._versionString = rset.getColumnString( 4 );
                       repServer.setState (rset.getColumnInt( 5 ));
                       String reason = rset.getColumnString (7);
                       if (reason != null && reason.length() > 0) {
                           repServer.addReason (reason);
                       }
                       arLst.add(repServer);
                    }
                }
            } catch (SQLException e) {
                // Errors are logged, not thrown, so servers read before the failure are still
                // returned, and they are still sorted.
                PluginSupport.LogErrorMessage (MessageText.formatExceptionMessage (e),
                                               MessageText.formatSQLExceptionDetails (e));
            } finally {
                rset.close();
                conn.unlock();
            }
		}

        // sort the rep server list by server name
        Collections.sort(arLst);

        return arLst;
    }

    /**
     * Drops the rep server.
     */
    @Override
    public void drop() {
        // Removal is delegated to the domain by server name.
        getDomain().deleteServer(getName());
    }

    /**
     * No validation required
     */
    public void validateRSConnection(String arg1,
                                     String arg2,
                                     String arg3,
                                     String arg4,
                                     String arg5,
                                     String arg6 ) throws SQLException {
    }

    /**
     * No validation required
     */
    @Override
    public void validateRSSDConnection(String arg1,
                                     String arg2,
                                     String arg3,
                                     String arg4,
                                     String arg5,
                                     String arg6 ) throws SQLException {
    }

   /**
     * Alter the replication server.
     */
    @Override
	public void alter( String      repServerName,
                       String      repHost,
                       String      repPort,
                       String      RSUserName,
                       String      RSPassword,
                       String      RSCharSet,
                       String      rsssdServer,
                       String      rssdDbName,
                       String      rssdUserName,
                       String      rssdPassword,
                       String      rssdCharSet,
                       String      rssdLanguage,
                       boolean     monitoring,
                       int         interval )
            throws SQLException
     {

        // Alters the common server fields first
        this.alter( repServerName,
                    repHost,
                    repPort,
                    RSUserName,
                    RSPassword,
                    RSCharSet,
                    monitoring,
                    interval );

        // After the common fields, each RSSD field is written to RMS only when it differs from the
        // current value.
        if (!getRSSDUsername().equals(rssdUserName)) {
            setRMSConfigParameter(RSSD_USERNAME_PARAM, rssdUserName);
        }
        // getRSSDPassword always returns eight blanks, so the password is written whenever the
        // supplied value is anything else.
        if (!getRSSDPassword().equals(rssdPassword)) {
            setRMSConfigParameter(RSSD_PASSWORD_PARAM, rssdPassword);
        }
        if (!getRSSDCharset().equals(rssdCharSet)) {
            // A blank charset is stored as default, which loadProperties turns back into an empty
            // string. For example, "  " is written as default and read back as "".
            if (rssdCharSet.trim().length()==0) {
                rssdCharSet = "default";
            }
            setRMSConfigParameter(RSSD_CHARSET_PARAM, rssdCharSet);
        }
        if (!getRSSDLanguage().equals(rssdLanguage)) {
            // The same blank-to-default mapping applies to the language.
            if (rssdLanguage.trim().length()==0) {
                rssdLanguage = "default";
            }
            setRMSConfigParameter(RSSD_LANGUAGE_PARAM, rssdLanguage);
        }
     }

    /**
     * <p> Gets the Replication Server specific fields from RMS.
     *     These include username, charset, language, the RSSD username,
     *     charset and language, monitoring and interval.
     * </p>
     *
     * @throws SQLException If the inherited properties cannot be loaded.
     */
    @Override
    public void loadProperties() throws SQLException {

        String cmd = null;

        RMSConnection conn = getDomain().getRMSConnection();

        if ( conn != null ) {
            RSMResultSet rset = null;
            String name = null;

            int version = getDomain().getRMSVersionNumber();
            // This uses the parent class bundle, since this class's own bundle holds only the
            // server queries.
            cmd = RMSServerStatusSO._cmdBundle.getCommand ("GET_RMS_CONFIG_PARAMS",
                                         version, getName());

            Dbg.wassert (cmd != null, "Unable to get RMS parameter command, RMS version: " +
                 version);

            rset = new RSMResultSet( conn );

            try {
                rset.open( cmd );

                // Each row gives a parameter name in column 1 and its value in column 3. Names
                // match ignoring case, and unknown names are ignored.
                while ( rset.getNextRow() ) {
                    name = rset.getColumnString( 1 );
                    if (name.equalsIgnoreCase( "username" ) ) {
                        _username = rset.getColumnString( 3 );
                    } else if (name.equalsIgnoreCase( "charset" ) ) {
                        _charset = rset.getColumnString( 3 );
                    } else if (name.equalsIgnoreCase( "language" ) ) {
                        _language = rset.getColumnString( 3 );
                    }

                    // This second chain is separate, so every name is checked against both groups;
                    // the two groups share no names.
                    if (name.equalsIgnoreCase( RSSD_USERNAME_PARAM ) ) {
                        _rssdUsername = rset.getColumnString( 3 );
                    } else if (name.equalsIgnoreCase( RSSD_CHARSET_PARAM ) ) {
                        _rssdCharset = rset.getColumnString( 3 );
                        // A stored default is shown as an empty string here, the reverse of the
                        // mapping in alter.
                        _rssdCharset = (_rssdCharset.equalsIgnoreCase("default") ? "" : _rssdCharset);
                    } else if (name.equalsIgnoreCase( RSSD_LANGUAGE_PARAM ) ) {
                        _rssdLanguage = rset.getColumnString( 3 );
                        _rssdLanguage = (_rssdLanguage.equalsIgnoreCase("default") ? "" : _rssdLanguage);
                    } else if (name.equalsIgnoreCase( "monitoring" ) ) {
                        _monitoring = rset.getColumnBool( 3 );
                    } else if (name.equalsIgnoreCase( "interval" ) ) {
                        _interval = rset.getColumnInt( 3 );
                    }
                }

            } catch (SQLException e) {
                // errors are ignored here
            } finally {
                rset.close();
                conn.unlock();
            }
        }
        // This runs even when the query failed or no connection was available, because the
        // SQLException above is swallowed. Fields not found keep their previous values.
        super.loadProperties();
    }

     /**
      * Does nothing for RMS-managed servers.
      */
     @Override
     public void updateSiteVersion (String newSiteVersion) throws SQLException {

     }


     /** 
      * Does nothing for RMS-managed servers.
      */
     @Override
     public void updateSystemVersion (String newSystemVersion) throws SQLException {

     }


     /**
      * Does nothing for RMS-managed servers.
      */
    @Override
    public void quiesce (List sysRepServers)  {


    }

    /**
     * Does nothing for RMS-managed servers.
     */
    @Override
    public void setHibernation (boolean isHibernating) throws SQLException {


    }
    
    /** 
     * Does nothing for RMS-managed servers.
     */
    @Override
    public void resumeAll (List servers) {
        
    }

    /**
     * Does nothing for RMS-managed servers.
     */
    @Override
    public void upgradeRSSD(boolean quiesce) throws SQLException {     
    }

    /**
     * Does nothing for RMS-managed servers.
     */
    @Override
    public void backupERSSD() {     
    }
     
    protected void backup() throws SQLException {
    }


     /**
      * Returns the version of this Rep Server exactly as it was received
      * from RMS.
      *
      * @returns the version of this Replication Server.
      */
     @Override
     public String getVersionString() {
         // Never returns null; the result is empty when RMS gave no version.
         return (_versionString == null ? "" : _versionString);
     }

     /**
      * Returns the version of this Rep Server.
      *
      * @returns the version of this Replication Server.
      */
     @Override
     public int getVersionNumber() {
         // For a/15.0.1/b the second token, 15.0.1, goes to toVersionNr. A string with fewer than
         // two slash-separated tokens, or a null or empty one, yields 0.
         int versionNumber = 0;
         if (_versionString != null && _versionString.length() > 0) {
             StringTokenizer tok =
             new StringTokenizer( _versionString, "/" );

             if ( tok.countTokens() >= 2 ) {
                 tok.nextToken();           // skip the first token
                 String versionStr = tok.nextToken();
                 versionNumber = MessageText.toVersionNr( versionStr, 4 );
             }
         }
         return (versionNumber);
     }

     /**
      * Returns the date on which this Rep Server was last monitored.
      *
      * @return the date on which this Rep Server was
      * last monitored.
      */
     @Override
     public String getLastMonitoredDate() {
        return (_lastMonitored == null ? "" : _lastMonitored);
     }


    /**
     * Returns the name of the RSSD server.
     */
    @Override
    public String getRSSDServer() {
        return "";
    }

    /**
	 * Returns the name of the RSSD database.
	 */
    @Override
    public String getRSSDDatabase() {
        return "";
    }

    /**
     * True if the RSSD is embedded in a system database.
     */
    @Override
    public boolean isEmbeddedRSSD() {
        return false;
    }

    /**
	 * Returns a localized description of the server state.
	 */
    @Override
    public String getStateString(){
		String name ;
		// Codes 0, 1 and 3 through 10 have names. Any other code, such as 2, trips the assertion
		// and yields an empty string.
		switch (this.getRSState()){
		    case 0:
                name = BundleManager.getString ("RepServerRes",
                "DOWN_STATE");
			    break;
		case 1:
            name = BundleManager.getString ("RepServerRes",
                    "TIMED_OUT_STATE");
			break;
		case 3:
            name = BundleManager.getString ("RepServerRes",
                    "UNKNOWN_STATE");
			break;
		case 4:
            name = BundleManager.getString ("RepServerRes",
                    "SUSPECT_STATE");
		    break;
		case 5:
            name = BundleManager.getString ("RepServerRes",
                    "ACTIVE_STATE");
			break;
		case 6:
            name = BundleManager.getString ("RepServerRes",
                    "HIBERNATE_STATE");
		    break;
        case 7:
             name = BundleManager.getString ("RepServerRes",
                     "REBUILDING_STATE");
             break;
        case 8:
            name = BundleManager.getString ("RepServerRes",
                    "RECOVERY_STATE");
            break;
        case 9:
            name = BundleManager.getString ("RepServerRes",
                    "STANDALONE_STATE");
            break;
        case 10:
            name = BundleManager.getString ("RepServerRes",
                    "QUIESCE_STATE");
            break;
		default:
            Dbg.wassert(false, "Unexpected Rep Server State");
            name= "";
		}

		return name;
	}


    @Override
    public boolean isQuiesce() {
        // 10 is the code getStateString names QUIESCE_STATE.
        return this.getRSState() == 10;
    }


    @Override
    public boolean isHibernating() {
        // 6 is the code getStateString names HIBERNATE_STATE.
        return this.getRSState() == 6;
    }

    /**
	 * Returns the site id.  Always returns 0.
	 */
    @Override
    public int getSiteID(){
        return 0;
    }

    /**
	 * Returns the site version.  Always returns 0.
	 */
    @Override
    public int getSiteVersion(){
        return 0;
    }

    /**
	 * Returns the system version.  Always returns 0.
	 */
    @Override
    public int getSystemVersion(){
        return 0;
    }

     /**
	 * Returns the name of the ID server.  Always returns an empty string.
	 */
    @Override
    public String getIDServer(){
        return "";
    }

    /**
	 * Returns whether this is the ID server. Always returns false.
	 */
    @Override
    public boolean isIDServer(){
        return false;
    }

    /**
     * Returns the rssd username of the replication server.
     */
    @Override
    public String getRSSDUsername() {
        // Never returns null, so alter can compare with equals directly.
        return _rssdUsername == null ? "" : _rssdUsername;
    }

    /**
     * Returns the rssd password of the replication server.
     */
    @Override
    public String getRSSDPassword() {
        // Always returns eight blanks and never the stored password; alter compares new passwords
        // against this value.
        return "        ";
    }

    /**
     * Returns the rssd character set of the replication server.
     */
    @Override
	public String getRSSDCharset() {
        return _rssdCharset == null ? "" : _rssdCharset;
    }

    /**
     * Returns the rssd language of the replication server.
     */
    @Override
    public String getRSSDLanguage() {
        return _rssdLanguage == null ? "" : _rssdLanguage;
    }

    /**
     * Returns whether or not the server is up and running, VLDB or live 
     * queries can be run, for example.
     * 
     * @return boolean
     */
    @Override
    public boolean isUp() {
        // Up means ACTIVE (5) or QUIESCE (10). Every other code, including unknown (3) and
        // hibernate (6), counts as not up.
        return (this.getRSState() == 5
            || this.getRSState() == 10);
    }

}
