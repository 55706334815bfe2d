package com.sybase.rsmplugin.components.route;

import com.sybase.asa.ASACheckBox;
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
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RCLEditor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Item representing a single route in the route folder.
 *
 */
public class RouteItem
    extends BaseItem
    implements RMItem, StatusItem
{

    private static final String CLASS_ID = "route.RouteItem";

    //////////////////////////////////////////
    // members

    // images
    public static ImageIcon _iconUp = null;
    /**
     * The icons are static and created lazily, so all route items share one instance of each.
     */
    public static ImageIcon _iconDown = null;
    public static ImageIcon _iconSuspect = null;

    private Route _so = null;

	/**
     * Constructor.
     *
     * @param so           Route semantic object.
     * @param parent       Parent BaseContainer
     */
    public RouteItem(Route so, BaseContainer parent)
    {
        // call super
        super(parent);

        Dbg.wassert(so != null, "Null route semantic object parameter.");
        _so = so;

        // add this status item to StatusManager so it can be updated
    	StatusManager.addStatusItem(this);
    }

    /**
     * Constructor.
     *
     * @param so           Route semantic object.
     */
    public RouteItem(Route so)
    {
        // call super
        super();

        Dbg.wassert(so != null, "Null route semantic object parameter.");
        _so = so;

        // add this status item to StatusManager so it can be updated
    	StatusManager.addStatusItem(this);
    }

    public Route getRoute()
    {
    	return _so;
    }

    /**
     * Gets the package and class identifier of this item.
     */
    public String getPkgAndClass()
    {
        return CLASS_ID;
    }

    /**
     * Implements SCItem.getName().
     */
    public String getName()
    {

    	return _so.getName();
    }

    /**
     * Gets the standard image icon.
     */
    public Icon getStandardImage()
    {
    	// Lazy creation without locking; on the Swing thread this creates the icon at most once.
    	if (_iconUp == null)
    	_iconUp = new ImageIcon(RSMImages.getRouteUp());
        return _iconUp;
    }

	/**
     * Gets an image depending on whether this instance is selected or not.
     *
     * @param   selected        True if this instance is selected.
     */
    public Icon getImage(boolean selected)
    {
    	// route specific status images
    	Route route = (Route)getRoute();
    	// Up is checked before warning; a route that is neither gets the down icon.
    	if (route.isUp())
    	{
    		if (_iconUp == null)
    		_iconUp = new ImageIcon(RSMImages.getRouteUp());
    		return _iconUp;
    	}
    	else if (route.isWarning())
    	{
    		if (_iconSuspect == null)
    		_iconSuspect = new ImageIcon(RSMImages.getRouteSuspect());
    		return _iconSuspect;
    	}
    	else
    	{
    		if (_iconDown == null)
    		_iconDown = new ImageIcon(RSMImages.getRouteDown());
    		return _iconDown;
    	}
	}


    /**
     * Get a display name for the specified column of the items.
     * @param column The column whose display value to get (from 0 to the number of columns you
     * specified in getHeadings())
     * @return A String that describes the column.
     */
    public String getDisplayName(int column)
    {

    	switch (column)
    	{
    		case 0: return this.getName();
    		case 1: return getRoute().getIntermediateRS();
    		case 2: return getRoute().getStateString();
            // Column indexes follow RouteFolder.getHeadings.
            case 3: return getRoute().getReason();
    		default: break;
    	}
    	// An unknown column shows blank text instead of throwing.
    	return "";
	}

    /**
     * Tells sql central whether delete, resume and suspend batching are allowed.
     *
     * @param   commandID   The cmd id which we are checking if batchable
     */
    public boolean isOkToBatch(int commandID)
    {
    	// delete, suspend, resume
    	if ((commandID == 106) ||
    		(commandID == 3007) ||
    		(commandID == 3006))
        return true;
    	return false;
    }

    /**
     * Get the context menu items for this item. Yes a single RepItem
     * instance can have a different context menu depending on the type
     * of item it is or the server associated with the item.
     *
     * @return      The context SCMenu
     */
    public SCMenu getContextMenu()
    {
        DefaultSCMenu menu = null;
        menu = new DefaultSCMenu(BundleManager.getString("RouteRes", "MENU_ADD_ROUTE"));

        // mnemonic
        menu.setMnemonic(BundleManager.getMnemonic("RouteRes", "MENU_MNEM_ADD_ROUTE"));

    	// resume menu item
        String  label   = BundleManager.getString("RouteRes", "MENU_RESUME");
        String  hint    = BundleManager.getString("RouteRes", "MENU_HINT_RESUME");
        char    mnem    = BundleManager.getMnemonic("RouteRes", "MENU_MNEM_RESUME");

        MenuItem resumeItem = new MenuItem(3006, label, hint, mnem);
        menu.addItem(resumeItem);

    	// suspend menu item
        label   = BundleManager.getString("RouteRes", "MENU_SUSPEND");
        hint    = BundleManager.getString("RouteRes", "MENU_HINT_SUSPEND");
        mnem    = BundleManager.getMnemonic("RouteRes", "MENU_MNEM_SUSPEND");

        MenuItem suspendItem = new MenuItem(3007, label, hint, mnem);
        menu.addItem(suspendItem);

        // Routes controlled by RSMS get no RCL generation or delete entries.
        if (!getRoute().isControlledByRSMS())
        {
            menu.addItem(MenuItem.getSeparatorMenuItem());
            menu.addItem(MenuItem.getRCLGenMenuItem());
            menu.addItem(MenuItem.getDeleteMenuItem());
        }

        menu.addItem(MenuItem.getSeparatorMenuItem());
        menu.addItem(MenuItem.getPropertiesMenuItem());

        return menu;
    }

    /**
     * Returns the IDs of the enabled viewer toolbar buttons for this item.
     *
     * @param items   The selected items
     * @return      The id's
     */
	public int getEnabledViewerToolBarButtons(Enumeration items)
	{
		// The toolbar mask is narrower for routes controlled by RSMS; the two masks differ only by
		// the bit 32.
		if (getRoute().isControlledByRSMS())
		return 64;
		return 96;
	}

    /**
     * Handles user action choosing certain menu/toolbar commands.
     *
     * @param frame    The jFrame
     * @param id       The command id
     * @param items    Enumeration of selected items
     * @param count    Number of selected items
     */
    public void onCommand(JFrame frame, int id, Enumeration items, int count)
    {

		SCDialogSupport2 dlgSupp = null;
        BaseController dlg = null;

        switch (id)
        {
        case 100:  // viewer toolbar properties button
        // 100 comes from the toolbar and 107 from the menu; both open one properties dialog per
        // route name.
        case 107:
            // do not allow reopening of dlg

            dlg = PluginSupport.getDialog(RouteProp.class, getName());
            if (dlg != null)
            {
                // dialog is already opened, re-focus it instead
            dlg.requestFocus(); }
            else
            {
                dlgSupp = (SCDialogSupport2) PluginSupport.getDialogSupport(frame);
                new RouteProp(getRoute(), this, dlgSupp).showDialog();
            }
            break;
    	case 106:  // delete
        {
           // The enumeration is copied first because the delete dialog needs to show the
           // selection.
           List lstSelRoutes = CollectionUtility.enumToList(items);

    		ASACheckBox noWait = new ASACheckBox(BundleManager.getString("RouteRes", "DELETE_NOWAIT"));
    		noWait.setMnemonic(BundleManager.getMnemonic("RouteRes", "DELETE_NOWAIT_MNEM"));

    		DeleteItemsDlg dldg = new DeleteItemsDlg(PluginSupport.getDialogSupport(frame), lstSelRoutes, noWait);

    		if (dldg.showDialog())
    		{
    			List routes = new ArrayList();
    			BaseItem item;
    			for (ListIterator iter = lstSelRoutes.listIterator(); iter.hasNext();)
    			{
    	    		item = (BaseItem)iter.next();
    	    		// Items that are not routes are dropped; the delete is sent only when at least
    	    		// one route remains.
    	    		if (item instanceof RouteItem)
    	    		routes.add(((RouteItem)item).getRoute());
    			}

    			// delete the routes
    			if (routes.size() > 0)
    			getRoute().delete(routes, noWait.isSelected());
    		}
    		break;
        }


    	case 3001:  // RCL generation
			RCLEditor.open(_so.getRCLScript());
        	break;

    	case 3006:  // resume
        {
            // resume these routes
        	ResumeDlg rdlg = new ResumeDlg(PluginSupport.getDialogSupport(frame));
            // The selection is read only after Yes; on cancel the enumeration is left unused.
            if (rdlg.showDialog())
            {
    			// List to store selected routes
    			List lstSelRoutes = new ArrayList();
    			BaseItem item;
    			while (items.hasMoreElements())
    			{
    	    		item = (BaseItem)items.nextElement();
    	    		if (item instanceof RouteItem)
    	    		lstSelRoutes.add(((RouteItem)item).getRoute());
    			}

    			// resume the routes
    			if (lstSelRoutes.size() > 0)
    			getRoute().resume(lstSelRoutes, rdlg.getSkipFlag());
            }
        	break;
        }

    	case 3007:  // suspend
        {
            // suspend these routes
            if (PluginSupport.askQuestion(BundleManager.getString("RouteRes",
                                                                  "CONFIRM_SUSPEND"))
               )
            {
    			// List to store selected routes
    			List lstSelRoutes = new ArrayList();
    			BaseItem item;
    			while (items.hasMoreElements())
    			{
    	    		item = (BaseItem)items.nextElement();
    	    		if (item instanceof RouteItem)
    	    		lstSelRoutes.add(((RouteItem)item).getRoute());
    			}

    			// suspend the routes
    			if (lstSelRoutes.size() > 0)
    			getRoute().suspend(lstSelRoutes);
            }

        	break;
        }

        default: break;
        }
    }

    /*--------------------------------------------------------------*/
    /* StatusItem Interface implementation                          */
    /*--------------------------------------------------------------*/

	/**
      * Implementation of StatusItem.setState(int state).
      * The StatusManager will call this method when its properties needs an
      * update either through auto-refresh or through a user action.
      * This items stores the state from the arg into its _so
      * For route, this state is both the state and status.
      * Part of the StatusItem interface.
      *
      * @param state   Status manager state of this instance
      */
	public void setState(int state)
	{
		// The status manager's single state holds both the state and the status of a route.
		getRoute().setState(state);
	}

    /**
      * Implementation of StatusItem.setReasons(List reasons).
      * The StatusManager will call this method when its properties needs an
      * update either through auto-refresh or through a user action.
      * This items stores the reasons from the arg into its _so
      * Part of the StatusItem interface.
      *
      * @param reasons   Status manager reasons of this instance
      */
	public void setReasons(List reasons)
	{
		getRoute().setReasons(reasons);
    }

    // route properties that might be displayed by the status viewer

    public String getDomainName()
    {
    	return getRoute().getDomainName();
    }

    public String getType()
    {
    	return getRoute().getType();
    }

    public String getStateDescription()
    {
    	return getRoute().getStateString();
    }

    /**
     * Implementation of SCStatusItem Interface.
     * @return Image to be used as header.
     */
    public Icon getImage()
    {
    	return getImage(false);
    }

    /**
     * Release any resources used by this object instance.
     */
    public void releaseResources()
    {
		super.releaseResources();
        // Removed after the base release so status updates stop reaching this item.
        StatusManager.removeStatusItem(this);
    }
}
