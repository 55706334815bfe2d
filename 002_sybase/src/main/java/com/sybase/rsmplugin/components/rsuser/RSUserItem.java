/*
 * Wraps one RSUser as a row in the folder view, showing its name and permission text. Opening
 * properties reloads the user with load() and then shows an RSUserProp dialog, or focuses one
 * already open for that name. The multi-item delete asks for confirmation through DeleteItemsDlg,
 * drops each selected user with delete(), reports failures per user and refreshes the domain view
 * at the end. Icon and context menu are static fields shared by every item.
 */
package com.sybase.rsmplugin.components.rsuser;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.DeleteItemsDlg;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class RSUserItem extends BaseItem implements RMItem
{
    public RSUserItem( RSUser so, BaseContainer parent )
    {
        super( parent );

        Dbg.wassert( so != null, "Null Rep Server Semantic object parameter." );

        _so = so;
    }

    public RSUser getRSUser()
    {
        return _so;
    }


    public String getName()
    {
        return _so.getName();
    }


    public String getPkgAndClass()
    {
        return CLASS_ID;
    }


    public Icon getImage( boolean open )
    {
        // Cached in a static field, so all user items share one icon whatever the open argument
        // is.
        if( _icon == null )
        {
            _icon = new ImageIcon( RSMImages.getUser() );
        }
        return _icon;
    }


    /**
     * Column 0 gives the user name, column 1 the permission text, and any other index an empty
     * string.
     */
    public String getDisplayName( int colIndex )
    {
        String ret = "";
        switch( colIndex )
        {
        case 0:
            ret = getName();
            break;
        case 1:
            ret = _so.getPermissionString();
            break;
        default:
            break;
        }

        return ret;
    }


    public SCMenu getContextMenu()
    {
        // Built once and shared by all items, since the field is static; it holds the delete and
        // properties entries.
        if( _contextMenu == null )
        {
            String text = BundleManager.getString( "UserRes", "MENU_ADD_USER" );
            _contextMenu = new DefaultSCMenu( text );
            char mnemonic = BundleManager.getMnemonic( "UserRes", "MENU_MNEM_ADD_USER" );
            _contextMenu.setMnemonic( mnemonic );
            _contextMenu.addItem( MenuItem.getDeleteMenuItem() );
            _contextMenu.addItem( MenuItem.getPropertiesMenuItem() );
        }

        return _contextMenu;
    }


    public int getEnabledViewerToolBarButtons( Enumeration selectedObjects )
    {
        return 96;
    }


    public boolean isOkToBatch( int id )
    {
        // Returns true only for 106, the id whose branch in onCommand works through a list of
        // selected objects.
        switch( id )
        {
        case 106:
            return true;
        default:
            return false;
        }
    }


    public void onCommand( JFrame mainFrame, int id, Enumeration objects, int viewType )
    {
        switch( id )
        {
        case 100:
        case 107:
            // Looked up by class and user name, so a properties dialog already open for this user
            // is focused rather than duplicated.
            BaseController c = PluginSupport.getDialog( RSUserProp.class, getName() );
            if( c != null )
            {
                c.requestFocus();
            }
            else
            {
                try
                {
                    //Reload the password and permissions before showing the properties.
                    getRSUser().load();

                    SCDialogSupport2 dialogSupport = PluginSupport.getDialogSupport( mainFrame );
                    RSUserProp p = new RSUserProp( this, dialogSupport );
                    p.showDialog();
                }
                catch( SQLException sqle )
                {
                    // Reached when load() fails, so no dialog is built from the old values.
                    PluginSupport.showError( MessageText.formatExceptionMessage( sqle ),
                                             MessageText.formatSQLExceptionDetails( sqle ) );
                }
            }
            break;

        case 106:
            // The selection is copied into a list that the confirmation dialog receives and from
            // which the loop removes each user item it processes.
            List itemList = CollectionUtility.enumToList( objects );
            DeleteItemsDlg deleteDlg = new DeleteItemsDlg(
                PluginSupport.getDialogSupport( mainFrame ), itemList );
            if( deleteDlg.showDialog() )
            {
                PluginSupport.getViewerSupport().startWait();
                for( ListIterator li = itemList.listIterator(); li.hasNext(); )
                {
                    BaseItem selectedItem = (BaseItem)li.next();

                    //Skip items that are not users
                    if( !( selectedItem instanceof RSUserItem ) ) continue;

                    RSUserItem item = (RSUserItem)selectedItem;
                    // deleteUser shows its own SQLException, so one failed drop does not stop the
                    // loop; the item is removed from the list whether or not the drop succeeded.
                    item.deleteUser();
                    li.remove();
                }
                // The domain view is refreshed once, after all drops, not once per item.
                PluginSupport.refreshDomain( this );
                PluginSupport.getViewerSupport().endWait();
            }
            break;
        default:
            break;
        }
    }


    /**
     * Shows a SQLException from delete() in an error dialog instead of throwing, letting a caller
     * go on with other items.
     */
    protected void deleteUser()
    {
        try
        {
            RSUser user = getRSUser();
            user.delete();
        }
        catch( SQLException sqle )
        {
            PluginSupport.showError( MessageText.formatExceptionMessage( sqle ),
                                     MessageText.formatSQLExceptionDetails( sqle ) );
        }
    }


    /**
     * The user shown by this item; the icon, menu and CLASS_ID below are static and shared.
     */
    private RSUser _so;
    private static ImageIcon _icon = null;
    private static DefaultSCMenu _contextMenu = null;
    private static final String CLASS_ID = "rsuser.RSUserItem"; //pkg relative
}
