package com.sybase.rsmplugin.components.events;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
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

/**
 * An EventDetailItem is used to contain information about an RMS event. <BR>
 */
public class EventDetailItem extends BaseItem implements RMItem
{

	// The unique class&package string used to identify every object from this class.
	private static final String CLASS_ID = "events.EventDetailItem";
	/**
	 * Backing semantic object; the delete command drops the event through it.
	 */
	private RMSEventSO _so;
	private String _domain;
	//
	private static ImageIcon _icon = null;
	/**
	 * Static, yet rebuilt on every getContextMenu call, so all items share whichever menu was
	 * built last.
	 */
	private static DefaultSCMenu _contextMenu = null;
	// Event Types
	private final static String CONNECTION = "connection";
	private final static String LATENCY = "latency";
	/**
	 * Constructor <B>Description</B><br>
	 * This will create an Events Item with the passed in information.
	 * <P>
	 *
	 * @param so java.com.sybase.rsmplugin.components.events.RMSEventSO - the main semantic object associated with the event item.
	 * @param domain String - the name of the domain that the event exists on.
	 * @param container com.sybase.rsmplugin.components.BaseContainer - the parent object this item is contained in.
	 */
	public EventDetailItem( RMSEventSO so , String domain , BaseContainer container )
	{
		super( container );
		// The item keeps the semantic object and domain name for its whole life; every column and
		// name read goes through _so, so a null here fails later on first display.
		Dbg.wassert( so != null , "Null RMSEventSO parameter" );
		Dbg.wassert( domain != null && domain.length() > 0 , "Null or empty domain name parameter." );
		_so = so;
		_domain = domain;

	}

	/**
	 * Get Domain Name <P>
	 * Return the name of the domain that this item is contained within.
	 *
	 * @return The name of the domain this item is in.
	 */
	public String getDomainName()
	{
		return _domain;
	}

	/**
	 * Method <B>Description</B><br>
	 * This method will return the name for this object, as given by the associated event semantic object. <P>
	 *
	 * @return The name as represented by this object.
	 */
	public String getName()
	{
		return _so.getName();
	}

	/**
	 * Method <B>Description</B><br>
	 * This method will return a string containing information about the item's location in the Java object
	 * hierarchy. (used for tooltips). <P>
	 *
	 * @return The item's class name and package.
	 */
	public String getPkgAndClass()
	{
		return CLASS_ID;
	}

	/**
	 * Method <B>Description</B><br>
	 * This method will return the image associated with this object. The outline determines if the icon should be
	 * "drawn" normally, or as an outline to represent "selection". This should be considered if the image has a
	 * transparent background. <P>
	 *
	 * @param outline boolean - if true, the image should be drawn as an "outline" as compared to just an image.
	 * @return The image associated with this component.
	 */
	public Icon getImage( boolean outline )
	{
		// The icon is created lazily once and shared by every event item; the outline flag has no
		// effect.
		if( _icon == null )
			_icon = new ImageIcon( RSMImages.getTrigger() );
		return _icon;
	}


	/**
	 * Method <B>Description</B><br>
	 * This method is used to create the column text information for this row. <P>
	 *
	 * @param column int - The column (0-relative) which the information will appear.
	 * @return The text to appear in the given column.
	 */
	public String getDisplayName( int column )
	{
		// Column order here must match the viewer's column headers; any other index yields an
		// empty string rather than failing.
		switch (column)
		{
		case 0: return _so.getEventType();
		case 1: return _so.getServerType();
		case 2: return _so.getServerName();
		case 3: return _so.getComponentType();
		case 4:
			{
				// trim() returns a new string that is discarded, so type and cType keep any
				// surrounding spaces and a padded value will not match the comparisons below.
				String type=_so.getEventType();
				type.trim();
				String cType=_so.getComponentType();
				cType.trim();
				// Connection latency events are shown as "primary -> component", for example "P1
				// -> R1"; all other events show only the component name.
				if( type.equalsIgnoreCase( LATENCY ) &&
					cType.equalsIgnoreCase( CONNECTION) )
				{
					String primaryConn = _so.getPrimaryConnection();
					String s=primaryConn + " -> ";
					return s + _so.getComponentName();
				}
				else
					return _so.getComponentName();
			}
		case 5: return _so.getChangeState();
		case 6: return _so.getWaitTime();
		case 7: return _so.getContinuous();
		case 8: return _so.getScript();
		default: return "";
		}
	}

	/**
	 * Method <B>Description</B><br>
	 * This method is used to return the context menu used by the normal Sybase Central viewer, when items are
	 * selected (and the user has requested the context menu). <P>
	 *
	 * @return Returns the DefaultSCMenu used by the Sybase Central viewer as the context menu (e.g. right mouse
	 *         button menu).
	 */
	public SCMenu getContextMenu()
	{
		_contextMenu = new DefaultSCMenu();
		_contextMenu.addItem( MenuItem.getDeleteMenuItem() );
		return _contextMenu;
	}


	/**
	 * Method <B>Description</B> <BR>
	 * This method is used to handle the onCommand from the Sybase Central viewer from the context menu (right
	 * mouse button). <P>
	 *
	 * @param frame javax.swing.JFrame - the instance of the SC Viewer that is calling this function.
	 * @param command int - the ID of the command that was selected in the context menu.
	 * @param items java.util.Enumeration - the items selected within the viewer.
	 * @param modifier int - the mask used for the command (menu item) selected.
	 */
	public void onCommand( JFrame frame , int command , Enumeration items , int modifier )
	{
		switch (command)
		{
		// delete
		case 106:
			{
				// The selected items are copied to a list so the dialog can show them and the loop
				// below can remove entries as it deletes them.
				List list = CollectionUtility.enumToList( items );
				if( (new DeleteItemsDlg( PluginSupport.getDialogSupport( frame ) , list )).showDialog() )
				{
					PluginSupport.getViewerSupport().startWait();
					ListIterator iter = list.listIterator();
					while( iter.hasNext() )
					{
						// Every selected item must be a BaseItem or this cast throws; non-event
						// items stay in the list and are skipped.
						BaseItem item = (BaseItem)iter.next();
						if( item instanceof EventDetailItem )
						{
							((EventDetailItem)item).deleteEvent();
							iter.remove();
						}
					}
					// A single domain refresh after all drops, rather than one per item, updates
					// the viewer once.
					PluginSupport.refreshDomain( this );
					PluginSupport.getViewerSupport().endWait();
				}
				break;
			}
		}
	}

	/**
	 * Method <B>Description</B><br>
	 * This method is used to determine which of the SC Viewer toolbar buttons are enabled (for this item).
	 * <P>
	 *
	 * @param unused java.util.Enumeration - the selected items in the menu.
	 * @return int - the mask of toolbar items that are enabled
	 */
	public int getEnabledViewerToolBarButtons( Enumeration unused )
	{
		// Toolbar mask returned for every selection; the argument is ignored.
		return 96;
	}


	/**
	 * Method <B>Description</B><br>
	 * This method is used to notify this item that the SC Viewer has just removed the item (container) in the viewer.
	 * It is used to perform the necessary cleanup required for this object (if applicable).
	 * <P>
	 */
	public void releaseResources()
	{
		super.releaseResources();
	}



	/**
	 * Method <B>Description</B><br>
	 * This method is used to determine if this menu item can be batched.
	 * <P>
	 *
	 * @param cmd int - The menu selection that will be selected in the menu.
	 * @return boolean - true if the menu selection can be batched; false if not.
	 */
	public boolean isOkToBatch( int cmd )
	{
		// Only command 106, the delete case handled in onCommand, may be applied to several
		// selected items at once.
		if( cmd == 106 )
			return true;
		else
			return false;
	}

	/**
	 * Drop failures are reported to the user and not rethrown, so the caller's loop goes on to the
	 * next item.
	 */
	protected void deleteEvent()
	{
		try
		{
			_so.drop();

		} catch (SQLException se) {
			PluginSupport.showError(
				MessageText.formatExceptionMessage( se ) ,
				MessageText.formatSQLExceptionDetails( se ) );

		}
	}
}
