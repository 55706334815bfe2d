/*
 * Models a replication server user. getRSUsers and load read names, passwords and a permission bit
 * word from the rs_users table through the domain's RSSD connection. create, alter, delete and
 * alterPermission send user and grant/revoke statements through the connection to the replication
 * server itself. Every statement text comes from the static command bundle, looked up by command
 * id and the version number for that server, with names and passwords escaped by doubleQuoteChar
 * before insertion. Each connection obtained is released with unlock() in a finally block, so a
 * failing statement still frees it.
 */
package com.sybase.rsmplugin.components.rsuser;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds name, server, domain, password and four permission flags in fields; the object keeps no
 * connection, and each operation fetches one from the domain when it runs.
 */
public class DomainRSUser implements RSUser
{
    /**
     * Only stores the arguments; password and permission flags stay unset until parsePermissions,
     * load or the setters fill them.
     */
    public DomainRSUser( String name, String repServer, EnvDomain domain )
    {
        Dbg.wassert( name != null && name.length() > 0, "Null or empty name parameter." );
        Dbg.wassert( repServer != null && repServer.length() > 0, "Null or empty replication server name parameter." );
        Dbg.wassert( domain != null, "Null domain parameter." );

        _name = name;
        _rs = repServer;
        _domain = domain;
    }


    public EnvDomain getDomain()
    {
        Dbg.wassert( _domain != null, "Null domain attribute." );
        return _domain;
    }


    public String getDomainName()
    {
        Dbg.wassert( _domain != null, "Null domain attribute." );
        return _domain.getName();
    }


    public boolean isControlledByRSMS()
    {
        return false;
    }


    /**
     * Uses the runtime class, so a subclass reports its own class name.
     */
    public String getType()
    {
        return getClass().getName();
    }


    /*
     * RSUser factory method
     * @param repServer String name of the replication server who manages the user.
     * @param domain EnvDomain domain.
     * @return List list of User instances, can be empty.
     */
    public static List getRSUsers( String repServer, EnvDomain domain ) throws SQLException
    {
        Dbg.wassert( repServer != null && repServer.length() > 0, "Null or empty controlling rep server name parameter." );
        Dbg.wassert( domain != null, "Null domain connection parameter." );

        // The version is asked of the domain by server name, since no connection is open yet, and
        // it selects which query text the bundle returns.
        int versionNumber = domain.getVersionNumber(repServer);
        String query = _cmdBundle.getCommand(GET_USERS, versionNumber);
        Dbg.wassert( query != null, "Unable to get query, repserver version: " + versionNumber );

        ArrayList list = new ArrayList();

        // Users are read from the RSSD, not from the server; if the domain gives no RSSD
        // connection the method returns the empty list without error.
        RSMConnection connection = domain.getRSSD( repServer );
        if( connection != null )
        {
            RSMResultSet rs = new RSMResultSet( connection );
            try
            {
                rs.open( query );
                while( rs.getNextRow() )
                {
                    String name = rs.getColumnString( 1 );
                    // Rows with a null or empty name are skipped, since the constructor asserts a
                    // non-empty name.
                    if( name != null && name.length() > 0 )
                    {
                        DomainRSUser du = new DomainRSUser( name, repServer, domain );
                        // Only name and permissions are read here; the password stays null until
                        // load() runs for that user.
                        du.parsePermissions( rs.getColumnInt( 2 ) );
                        list.add( du );
                    }
                }
            }
            finally
            {
                rs.close();
                connection.unlock();
            }
        }

        return list;
    }


    public String getName()
    {
        Dbg.wassert( _name != null && _name.length() > 0, "Null or empty User name attribute." );
        return _name;
    }


    public String getRepServer()
    {
        Dbg.wassert( _rs != null && _rs.length() > 0, "Null or empty Replication Server name attribute." );
        return _rs;
    }


    public String getPassword()
    {
        return _password;
    }


    public void setPassword( String password )
    {
        _password = password;
    }


    public boolean isSAPermissionSet()
    {
        return _saPermission;
    }


    public void setSAPermission( boolean sa )
    {
        _saPermission = sa;
    }


    public boolean isSourcePermissionSet()
    {
        return _sourcePermission;
    }


    public void setSourcePermission( boolean source )
    {
        _sourcePermission = source;
    }


    public boolean isCreatePermissionSet()
    {
        return _createPermission;
    }


    public void setCreatePermission( boolean create )
    {
        _createPermission = create;
    }


    public boolean isSubscribePermissionSet()
    {
        return _subscribePermission;
    }


    public void setSubscribePermission( boolean subscribe )
    {
        _subscribePermission = subscribe;
    }


    public void create() throws SQLException
    {
        // Write statements go through the replication server connection from the domain, unlike
        // the reads, which use the RSSD.
        RSMConnection connection = getDomain().getConnection( getRepServer() );
        if( connection != null )
        {
            int versionNumber = connection.getVersionNumber();

            String password = getPassword();
            // A missing or empty password becomes the bare word null, inserted without quotes
            // after "set password".
            if( password == null || password.length() == 0 ) password = "null";

            // Example: name a"b and password p"q give the params a""b and "p""q", so the template
            // yields create user "a""b" set password "p""q".
            String[] params = new String[] { doubleQuoteChar( getName(), '"' ),
                "null".equals( password ) ? password : "\"" + doubleQuoteChar( password, '"' ) + "\"" };
            String createCommand = _cmdBundle.getCommand( CREATE_USER, versionNumber, params );
            Dbg.wassert( createCommand != null, "Unable to get create command, rep server version: " + versionNumber );
            try
            {
                connection.execute( createCommand );
            }
            finally
            {
                // Unlocked before the grants below, because alterPermission obtains and unlocks
                // its own connection for each statement.
                connection.unlock();
            }

            // Each permission set on this object before create() is granted by a separate
            // statement; if one grant throws, the user already exists and later grants are not
            // sent.
            if( isSAPermissionSet() ) alterPermission( true, SA_PERMISSION );
            if( isSourcePermissionSet() ) alterPermission( true, SOURCE_PERMISSION );
            if( isCreatePermissionSet() ) alterPermission( true, CREATE_PERMISSION );
            if( isSubscribePermissionSet() ) alterPermission( true, SUBSCRIBE_PERMISSION );
        }
        else throw new SQLException( BundleManager.getString( "UserRes", "NULL_SERVER", getRepServer() ),
                                     "_RSM_", 3 );
    }


    public void delete() throws SQLException
    {
        RSMConnection connection = getDomain().getConnection( getRepServer() );
        if( connection != null )
        {
            int versionNumber = connection.getVersionNumber();
            // Only double quotes are doubled in the name, to match the double-quoted name in the
            // drop user template.
            String deleteCommand = _cmdBundle.getCommand( DELETE_USER, versionNumber, doubleQuoteChar( getName(), '"' ) );
            Dbg.wassert( deleteCommand != null, "Unable to get delete command, rep server version: " + versionNumber );

            try
            {
                connection.execute( deleteCommand );
            }
            finally
            {
                connection.unlock();
            }
        }
        else throw new SQLException( BundleManager.getString( "UserRes", "NULL_SERVER", getRepServer() ),
                                     "_RSM_", 3 );
    }


    public void alter( String password, boolean sa, boolean source, boolean create, boolean subscribe ) throws SQLException
    {
        // The new and the stored password are both normalised to the word null when missing or
        // empty, so a change from null to empty sends no statement.
        if( password == null || password.length() == 0 ) password = "null";

        String property = getPassword();
        if( property == null || property.length() == 0 ) property = "null";
        // The alter user statement is sent only when the normalised values differ; e.g. stored
        // null and new secret send alter user "name" set password "secret".
        if( !property.equals( password ) )
        {
            RSMConnection connection = getDomain().getConnection( getRepServer() );
            // A missing connection throws here only when a password change is needed;
            // permission-only changes meet that case in alterPermission instead.
            if( connection == null ) throw new SQLException(
                BundleManager.getString( "UserRes", "NULL_SERVER", getRepServer() ),
                "_RSM_", 3 );

            int versionNumber = connection.getVersionNumber();

            String[] params = new String[] { doubleQuoteChar( getName(), '"' ),
                "null".equals( password ) ? password : "\"" + doubleQuoteChar( password, '"' ) + "\"" };
            String alterCommand = _cmdBundle.getCommand( ALTER_USER, versionNumber, params );
            Dbg.wassert( alterCommand != null, "Unable to get alter command, rep server version: " + versionNumber );
            try
            {
                connection.execute( alterCommand );
            }
            finally
            {
                connection.unlock();
            }
        }

        // Each flag whose wanted value differs from the current field is granted when the wanted
        // value is true and revoked when it is false.
        if( isSAPermissionSet() != sa ) alterPermission( sa, SA_PERMISSION );
        if( isSourcePermissionSet() != source ) alterPermission( source, SOURCE_PERMISSION );
        if( isCreatePermissionSet() != create ) alterPermission( create, CREATE_PERMISSION );
        if( isSubscribePermissionSet() != subscribe ) alterPermission( subscribe, SUBSCRIBE_PERMISSION );
    }


    public String getPermissionString()
    {
        // Names are added in the fixed order sa, connect source, create object, primary subscribe;
        // a user with sa and subscribe gives the list [sa, primary subscribe] before it is joined
        // with ", ".
        ArrayList list = new ArrayList();
        if( isSAPermissionSet() ) list.add( SA_PERMISSION );
        if( isSourcePermissionSet() ) list.add( SOURCE_PERMISSION );
        if( isCreatePermissionSet() ) list.add( CREATE_PERMISSION );
        if( isSubscribePermissionSet() ) list.add( SUBSCRIBE_PERMISSION );

        return CollectionUtility.toString( list, ", " );
    }


    /*
     * Alter the permission for this user on a specific repserver.
     * @param grant boolean true for grant, false for remove.
     * @param permission String permission id.
     */
    protected void alterPermission( boolean grant, String permission ) throws SQLException
    {
        Dbg.wassert( permission != null && permission.length() > 0, "Null or empty permission parameter." );

        RSMConnection connection = getDomain().getConnection( getRepServer() );
        if( connection != null )
        {
            int versionNumber = connection.getVersionNumber();
            // The permission name goes in unescaped while the user name has its double quotes
            // doubled; granting the source permission to bob gives grant connect source to "bob",
            // and revoking it gives revoke connect source from "bob".
            String[] params = new String[] { permission, doubleQuoteChar( getName(), '"' ) };
            String alterCommand;
            if( grant ) alterCommand = _cmdBundle.getCommand( GRANT_PERMISSION, versionNumber, params );
            else alterCommand = _cmdBundle.getCommand( REVOKE_PERMISSION, versionNumber, params );

            try
            {
                connection.execute( alterCommand );
            }
            finally
            {
                connection.unlock();
            }
        }
        else throw new SQLException( BundleManager.getString( "UserRes", "NULL_SERVER", getRepServer() ),
                                     "_RSM_", 3 );
    }


    public void load() throws SQLException
    {
        int versionNumber = getDomain().getVersionNumber( getRepServer() );
        // The name sits inside single quotes in the query, so its single quotes are doubled:
        // o'neil becomes o''neil.
        String query = _cmdBundle.getCommand( GET_USER, versionNumber, doubleQuoteChar( getName(), '\'' ) );
        Dbg.wassert( query != null, "Unable to get query, repserver version: " + versionNumber );

        ArrayList list = new ArrayList();
        // A null RSSD connection returns without error and leaves password and flags as they were.
        RSMConnection connection = getDomain().getRSSD( getRepServer() );
        if( connection != null )
        {
            RSMResultSet rs = new RSMResultSet( connection );
            try
            {
                rs.open( query );
                // Only the first row and its first two columns are used; if no row matches,
                // password and permissions keep their earlier values.
                if( rs.getNextRow() )
                {
                    setPassword( rs.getColumnString( 1 ) );
                    parsePermissions( rs.getColumnInt( 2 ) );
                }
            }
            finally
            {
                rs.close();
                connection.unlock();
            }
        }
    }


    /**
     * Copies value, writing every occurrence of quote twice and leaving other characters
     * unchanged; null gives null. With a single quote as quote, it's becomes it''s.
     */
    private static String doubleQuoteChar( String value, char quote )
    {
        if( value == null ) return null;
        StringBuffer sb = new StringBuffer( value.length() + 8 );
        for( int i = 0; i < value.length(); i++ )
        {
            char ch = value.charAt( i );
            sb.append( ch );
            if( ch == quote ) sb.append( ch );
        }
        return sb.toString();
    }


    /**
     * Every flag is overwritten from its own bit, not merged: 5 (1 | 4) sets sa and create object
     * and clears connect source and primary subscribe.
     */
    protected void parsePermissions( int permissions )
    {
        setSAPermission( ( permissions & SA_MASK ) != 0 );
        setSourcePermission( ( permissions & SOURCE_MASK ) != 0 );
        setCreatePermission( ( permissions & CREATE_MASK ) != 0 );
        setSubscribePermission( ( permissions & SUBSCRIBE_MASK ) != 0 );
    }


    private EnvDomain _domain = null;
    private String _name = null;
    private String _rs = null;
    private String _password = null;
    /**
     * Public flags behind the permission getters; within this class only the setters and
     * parsePermissions write them.
     */
    public boolean _saPermission = false;
    public boolean _sourcePermission = false;
    public boolean _createPermission = false;
    public boolean _subscribePermission = false;

    //Stored queries in the repositories.
    private static final String GET_USERS = "GET_USERS";
    private static final String GET_USER = "GET_USER";
    private static final String CREATE_USER = "CREATE_USER";
    private static final String ALTER_USER = "ALTER_USER";
    private static final String DELETE_USER = "DELETE_USER";
    private static final String GRANT_PERMISSION = "GRANT_PERMISSION";
    private static final String REVOKE_PERMISSION = "REVOKE_PERMISSION";

    /**
     * Each row holds a command id, a version number and a statement template whose {n}
     * placeholders are filled from the params given to getCommand.
     */
    private static final Object[][] contents =
    {
        {
            GET_USERS,
            new Integer( 1200 ),
            "select username, permissions from rs_users"
        },
        {
            GET_USER,
            new Integer( 1200 ),
            "select password, permissions, use_enc_password, enc_password from rs_users " +
            "where username = ''{0}''"
        },
        {
            CREATE_USER,
            new Integer( 1200 ),
            "create user \"{0}\" set password {1}"
        },
        {
            ALTER_USER,
            new Integer( 1200 ),
            "alter user \"{0}\" set password {1}"
        },
        {
            DELETE_USER,
            new Integer( 1200 ),
            "drop user \"{0}\""
        },
        {
            GRANT_PERMISSION,
            new Integer( 1200 ),
            "grant {0} to \"{1}\""
        },
        {
            REVOKE_PERMISSION,
            new Integer( 1200 ),
            "revoke {0} from \"{1}\""
        }
    };
    /**
     * Static and shared by all users; it must follow contents in the source, because static
     * initialisers run in textual order and contents would still be null otherwise.
     */
    private static CommandBundle _cmdBundle = new CommandBundle( contents );

}
