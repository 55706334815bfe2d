package com.sybase.rsmplugin.components.route;

import com.sybase.central.DefaultSCMenu;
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
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Folder listing the routes of a replication server.
 *
 */
public class RouteFolder
    extends BaseFolder
    implements RMContainer
{
    /**
     * This id must not collide with the ids RouteItem handles, 3001, 3006 and 3007.
     */
    public static final int CMD_ADD_ROUTE = 3008;

    private static final String CLASS_ID = "route.RouteFolder";

    //////////////////////////////////////////
    // members
    private String _name;
    private String _domain;

    /**
     * Constructor.
     *
     * @param domain      Name of the domain this folder belongs
     * @param parent      Parent BaseContainer
     */
    public RouteFolder(String domain, BaseContainer parent)
    {
        // call super
        super(parent);

        // The folder's display name is the same localized string for every server.
        _name = BundleManager.getString("RouteRes", "COL_FOLDER_NAME");
        _domain = domain;
    }

    /**
     * Implements SCItem.getName().
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Gets the package and class identifier of this folder.
     */
    public String getPkgAndClass()
    {
        return CLASS_ID;
    }

    /**
     * Get the creation menu items for this folder.
     *
     * @return      The creation SCMenu
     */
    public SCMenu getCreationMenu()
    {
        DefaultSCMenu menu     = null;
        // The domain is looked up on every call, so its environment state is read again each time.
        Domain        domain   = PluginSupport.getDomain(_domain);

        // Returns null when the domain is missing or not an environment, so no creation menu is
        // offered.
        if ((domain != null) && domain.isEnvironment())
        {
            menu = new DefaultSCMenu();
            String  label = BundleManager.getString("RouteRes", "MENU_ADD_ROUTE");
            String  hint  = BundleManager.getString("RouteRes", "MENU_HINT_ADD_ROUTE");
            char    mnem  = BundleManager.getMnemonic("RouteRes", "MENU_MNEM_ADD_ROUTE");
            ImageIcon icon = new ImageIcon(RSMImages.getRouteUp());

            MenuItem addItem = new MenuItem(CMD_ADD_ROUTE, label, hint, mnem, icon);
            menu.addItem(addItem);
        }

        return menu;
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
        switch (id)
        {
        // Opening a wizard that is already open only refocuses the existing one.
        case CMD_ADD_ROUTE:

            // do not allow reopening of dlg and allow only one wizard
            // instance in the plugin
            BaseController dlg = PluginSupport.getDialog(AddRouteWizard.class);
            if (dlg != null)
            {
                // dialog is already opened, re-focus it instead
            dlg.requestFocus(); }
            else
            {
                // get the origin rep server name from the parent item

                String source = getParent().getName();

                new AddRouteWizard(this,
                                   PluginSupport.getDialogSupport(frame), source, _domain).showDialog();
            }
            break;
        default: break;
        }
    }

	/**
     * Opens the folder and gets its items.
     */
	public void open(int detail)
    {
        // Items are loaded once; reopening does not reload until _isOpened is cleared somewhere
        // else.
        if (!_isOpened)
        {
            // Set before loading, so a failure below still leaves the folder marked open and not
            // retried.
            _isOpened = true;

            // the "add route" item
            Domain domain = (Domain) PluginSupport.getDomain(_domain);
            if ((domain != null) && domain.isEnvironment())
            {
                // The add item is put in before the routes so it comes first in the list.
                addItem(new AddRouteItem(this));
            }

            // add existing routes
            SemanticFactory factory = (SemanticFactory) PluginSupport.getSemanticFactory(_domain);
            String source = getParent().getName();

            try
            {
                // On SQLException the routes are skipped and an error is shown, but the add item
                // is kept.
                List routes = factory.getRoutes(source);

                for (ListIterator iter = routes.listIterator(); iter.hasNext();)
                {
                    RouteItem item = new RouteItem((Route)iter.next(), this);
                    addItem(item);
                }
            }
            catch (SQLException sqle)
            {
                PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                                        MessageText.formatSQLExceptionDetails(sqle));
            }
        }
    }


    /**
     * Gets the names of the table headings.
     *
     * @return          The array of heading names
     */
    protected String[] getHeadings()
    {
        // The order must match the column numbers in RouteItem.getDisplayName: 0 name, 1 next
        // site, 2 state, 3 reason.
        String[] headings = { BundleManager.getString("RouteRes", "COL_HEADER_ROUTE"),
                              BundleManager.getString("RouteRes", "COL_HEADER_NEXT_SITE"),
                              BundleManager.getString("RouteRes", "COL_HEADER_STATE"),
                              BundleManager.getString("RouteRes", "COL_HEADER_REASON")
                            };

        return headings;
    }

    //
    // *** inner classes ***
    //

    /**
     * The "add route" item inside the route folder.
     */
    class AddRouteItem
        extends BaseAddItem
    {

		String _rs;

        /**
         * Constructor.
         *
         * @param container    The containing route folder
         */
		public AddRouteItem(BaseContainer container)
        {
            super(container, BundleManager.getString("RouteRes", "ADD_ROUTE_ITEM"),
                  RSMImages.getAddRoute());
            // The origin server name is captured when the item is built, not when the wizard
            // opens.
            _rs = container.getParent().getName();
        }

        /**
         * Displays the add route wizard.
         * Implemented for BaseAddItem
         *
         * @param frame  The jFrame
         */
        public void displayWizard(JFrame frame)
        {
            // do not allow reopening of dlg and allow only one wizard
            // instance in the plugin
            BaseController dlg = PluginSupport.getDialog(AddRouteWizard.class);
            // Same single-instance rule as the folder's add command.
            if (dlg != null)
            {
                // dialog is already opened, re-focus it instead
                dlg.requestFocus();
            }
            else
            {
                new AddRouteWizard(getParent(),
                                   PluginSupport.getDialogSupport(frame),
                                   _rs, RouteFolder.this._domain).showDialog();
            }
        }
    }
}

/* end of file */
