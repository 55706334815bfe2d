/*
 * Shows the users of one replication server as a folder node whose parent is the server node. On
 * first open it adds an add-user entry, then one RSUserItem per RSUser returned by the
 * connection's SemanticFactory. The add entry and the creation menu both open an RSUserProp
 * dialog, or focus one already open. getHeadings supplies two columns that match the name and
 * permission columns of RSUserItem.
 */
package com.sybase.rsmplugin.components.rsuser;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCHeader;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseAddItem;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseFolder;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.ListIterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class RSUserFolder extends BaseFolder implements RMContainer
{
    /**
     * Command id of the add-user menu entry, handled in onCommand.
     */
    public static final int CMD_ADD_USER = 3000;

    public RSUserFolder( String connName, BaseContainer parent )
    {
        super( parent );

        _name = BundleManager.getString( "UserRes", "COL_FOLDER_NAME" );

        // Used to look up the SemanticFactory and handed to each new RSUserProp dialog.
        _connName = connName;
    }


    public String getName()
    {
        return _name;
    }


    public String getRepServer()
    {
        //The parent is the replication server node.
        return getParent().getName();
    }


    public String getPkgAndClass()
    {
        return CLASS_ID;
    }


    public SCMenu getCreationMenu()
    {
        // Built on first request and reused afterwards.
        if( _creationMenu == null )
        {
            _creationMenu = new DefaultSCMenu();

            //Add User
            String label = BundleManager.getString( "UserRes", "MENU_ADD_USER" );
            String hint = BundleManager.getString( "UserRes", "MENU_HINT_ADD_USER" );
            char mnemonic = BundleManager.getMnemonic( "UserRes", "MENU_MNEM_ADD_USER" );
            ImageIcon icon = new ImageIcon( RSMImages.getUser() );
            MenuItem mi = new MenuItem( CMD_ADD_USER, label, hint, mnemonic, icon );
            _creationMenu.addItem( mi );
        }
        return _creationMenu;
    }


    public void onCommand( javax.swing.JFrame mainFrame, int id, Enumeration objects, int viewType )
    {
        switch( id )
        {
        case CMD_ADD_USER:
            // An RSUserProp dialog already shown is focused instead of a second one being opened.
            BaseController c = PluginSupport.getDialog( RSUserProp.class );
            if( c != null )
            {
                c.requestFocus();
            }
            else
            {
                SCDialogSupport2 dialogSupport = PluginSupport.getDialogSupport( mainFrame );
                RSUserProp disk = new RSUserProp( _connName, getRepServer(), this, dialogSupport );
                disk.showDialog();
            }
            break;
        }
    }


    public void open( int viewType )
    {
        // The flag is set before loading, so a later open does not reload even when the query
        // fails; the add entry is added first and stays in either case.
        if( !_isOpened )
        {
            _isOpened = true;

            addItem( new AddUserItem( this ) );

            SemanticFactory semanticFactory = PluginSupport.getSemanticFactory( _connName );
            String repServer = getParent().getName();

            try
            {
                // A SQLException from getRSUsers is shown in an error dialog, and no user items
                // are added.
                ListIterator i = semanticFactory.getRSUsers( repServer ).listIterator();
                while( i.hasNext() )
                {
                    RSUser user = (RSUser)i.next();
                    addItem( new RSUserItem( user, this ) );
                }
            }
            catch( SQLException sqle )
            {
                PluginSupport.showError( MessageText.formatExceptionMessage( sqle ),
                                         MessageText.formatSQLExceptionDetails( sqle ) );
            }
        }
    }


    /**
     * Two headings, for column 0 (name) and column 1 (permission text) of
     * RSUserItem.getDisplayName.
     */
    protected String[] getHeadings()
    {
        return new String[] { BundleManager.getString( "ComponentRes", "COL_HEADER_NAME" ),
                              BundleManager.getString( "UserRes", "COL_HEADER_PERMISSION" ) };
    }


    private DefaultSCMenu _creationMenu = null;
    private String _name;
    private String _connName;
    private static final String CLASS_ID = "rsuser.RSUserFolder"; //package relative
    private SCHeader[] _headers;


    /**
     * Add-user entry placed in the folder by open(); displayWizard uses the same focus-or-open
     * logic as CMD_ADD_USER.
     */
    class AddUserItem extends BaseAddItem
    {
        public AddUserItem( BaseContainer parent )
        {
            super( parent, BundleManager.getString( "UserRes", "ADD_USER_ITEM" ), RSMImages.getAddUser() );
        }

        public void displayWizard( javax.swing.JFrame mainFrame )
        {
            BaseController c = PluginSupport.getDialog( RSUserProp.class );
            if( c != null )
            {
                c.requestFocus();
            }
            else
            {
                SCDialogSupport2 dialogSupport = PluginSupport.getDialogSupport( mainFrame );
                // Passes this entry's parent container, where onCommand passes the folder itself.
                RSUserProp disk = new RSUserProp( RSUserFolder.this._connName, RSUserFolder.this.getRepServer(),
                                                  getParent(), dialogSupport );
                disk.showDialog();
            }
        }
    }
}
