/*
 * Mirrors BaseContainer for a details-pane container that does not extend BaseItem. It keeps a
 * lazily created child list, finds children by name and sends integer-coded change events to
 * listeners, passing itself cast to SCItem. Headings come from the subclass. Widths and visible
 * columns use BaseContainer's profile suffixes under an id made from a fixed package prefix plus
 * getPkgAndClass(). Menus, toolbars, commands and open are left empty.
 */
package com.sybase.rsmplugin.components;

import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public abstract class BaseDetailContainer implements SCDetailsContainer
{
	protected Vector _itemList = null;
	/**
	 * Created on first addContainerListener; stays null while no listener has been added.
	 */
	protected Vector _containerListeners = null;
	protected int[] _columnWidths = null;
	protected int[] _visibleColumns = null;
	protected String _name = null;

	public BaseDetailContainer(String name)
	{
		Dbg.wassert((name != null) && (name.length() > 0), "Null or empty name parameter.");

		_name = name;
	}

	public String getId()
	{
		// Example: getPkgAndClass returning "a.B" yields "com.sybase.rsmplugin.components.a.B".
		return "com.sybase.rsmplugin.components." + getPkgAndClass();
	}

	public abstract String getPkgAndClass();

	public Vector getItemList()
	{
		if (_itemList == null)
			_itemList = new Vector();

		return _itemList;
	}

	public void addItem(SCItem sci)
	{
		Dbg.wassert(sci != null, "Null item parameter.");
		if (_itemList == null)
			_itemList = new Vector();

		// Adding sends no listener event.
		_itemList.add(sci);
	}

	public void removeItem(SCItem sci)
	{
		Dbg.wassert(sci != null, "Null item parameter.");
		if (_itemList != null)
		{
			_itemList.removeElement(sci);
			// Event 2 goes out whenever the list exists, even if the item was absent.
			notifyChangeListeners(2, sci);
		}
	}

	/**
	 * Searches for the given item in this container. If it's found
	 * it is returned; otherwise null is returned.
	 */
	public BaseItem findItem(String searchName)
	{
		Dbg.wassert((searchName != null) && (searchName.length() > 0), "Null or emtpy item name parameter.");

		if (_itemList == null)
			return null;

		Enumeration contents = _itemList.elements();
		BaseItem item;

		while (contents.hasMoreElements())
		{
			item = (BaseItem)contents.nextElement();
			// Unlike BaseContainer, matching uses getName() rather than getKey(); children must be
			// BaseItems for the cast.
			if (item.getName().equals(searchName))
				return item;
		}

		return null;
	}

	public void notifyChangeListeners(int event, SCItem item)
	{
		if (_containerListeners != null)
		{
			SCContainerEvent scce;

			for (int i=0; i < _containerListeners.size(); i++)
			{
				// A new event object is built for each listener.
				scce = new SCContainerEvent(this, event, item);
				((SCContainerListener)_containerListeners.elementAt(i)).containerChanged(scce);
			}
		}
	}

	public void refresh()
	{
		// The cast means a subclass must also implement SCItem, or this and the three methods
		// below throw ClassCastException.
		notifyChangeListeners(3, (SCItem)this);
	}
	
	public void redisplay()
	{
		notifyChangeListeners(6, (SCItem)this);
	}
	
	public void select()
	{
		notifyChangeListeners(7, (SCItem)this);
	}

	public void collapse()
	{
		notifyChangeListeners(5, (SCItem)this);
	}

	protected abstract String[] getHeadings();

	protected int[] readColumnWidths()
	{
		int[] columnWidths = PluginSupport.readProfileIntArray(getColumnWidthKey());
		// A missing profile entry becomes an empty array, so getHeadingInfo falls back to defaults
		// for every column.
		if (columnWidths == null)
			columnWidths = new int[0];

		return columnWidths;
	}

	protected String getColumnWidthKey()
	{
		// Reusing BaseContainer's suffixes keeps both container kinds' keys in the same form.
		return getId() + '.' + BaseContainer.COLUMN_WIDTH_KEY;
	}

	protected int[] readVisibleColumns()
	{
		int[] visibleColumns = PluginSupport.readProfileIntArray(getVisibleColumnKey());
		// Without a stored entry every column is shown in heading order.
		if (visibleColumns == null)
			visibleColumns = getDefaultVisibleColumns();

		return visibleColumns;
	}

	protected String getVisibleColumnKey()
	{
		return getId() + '.' + BaseContainer.VISIBLE_COLUMN_KEY;
	}

	/**
	 * @return an array of length equal to number of columns and the numbers on it increase
	 * 	sequentially from zero.
	 */
	protected int[] getDefaultVisibleColumns()
	{
		String[] headings = getHeadings();
		int[] visibleColumns;

		Dbg.wassert(headings != null, "Null heading string array passed by subclass.");
		visibleColumns = new int[headings.length];
		for (int i = 0; i < headings.length; i++)
			visibleColumns[i] = i;

		return visibleColumns;
	}

	public void addContainerListener(SCContainerListener listener)
	{
		if (_containerListeners == null)
			_containerListeners = new Vector();

		_containerListeners.addElement(listener);
	}

	public void close()
	{
		// There is no open flag here; close only releases and clears the children.
		if (_itemList != null)
		{
			SCItem item;
			Enumeration contents = _itemList.elements();

			while (contents.hasMoreElements())
			{
				item = (SCItem)contents.nextElement();
				item.releaseResources();
			}

			_itemList.removeAllElements();
		}
	}

	public void columnWidthsChanged(int[] columnWidths)
	{
		PluginSupport.writeProfileIntArray(getColumnWidthKey(), columnWidths);
		// The profile is written before the cache is replaced.
		_columnWidths = columnWidths;
	}

	public SCMenu getContextMenu()
	{
		return null;
	}

	public SCMenu[] getContextMenuBarMenus()
	{
		return null;
	}

	public SCToolBarButton[] getContextToolBarButtons()
	{
		return null;
	}

	public SCMenu getCreationMenu()
	{
		return null;
	}

	public SCToolBarButton[] getCreationToolBarButtons()
	{
		return null;
	}

	public String getDisplayName()
	{
		return _name;
	}

	public int[] getEnabledContextCmdIds()
	{
		return null;
	}

	public SCHeader[] getHeadingInfo()
	{
		String[] headings = getHeadings();
		int columnWidth = 100;

		Dbg.wassert(headings != null, "Null heading string array passed by subclass.");
		// Widths load once from the profile and are then kept in the cache.
		if (_columnWidths == null)
			_columnWidths = readColumnWidths();

		SCHeader[] list = new SCHeader[headings.length];
		for (int i = 0; i < headings.length; i++)
		{
			// Example: four headings with stored {50, 60} give 50, 60, 100, 200.
			if (i < _columnWidths.length)
				columnWidth = _columnWidths[i];
			else
				columnWidth = (i == (headings.length - 1)) ? 200 :100;
			list[i] = new SCHeader(headings[i], i, columnWidth);
		}

		return list;
	}

	public Enumeration getItems()
	{
		if (_itemList == null)
			_itemList = new Vector();

		return _itemList.elements();
	}

	public int getSortedColumn()
	{
		return 0;
	}

	/**
	 * Gives the columns that are numbered in visibleColumns. If there are fewer headings
	 * than stored columns, the visibleColumns array is truncated to the number of headings.
	 */
	public int[] getVisibleColumns()
	{
		if (_visibleColumns == null)
			_visibleColumns = readVisibleColumns();

		String[] headings = getHeadings();
		// A longer stored list is trimmed to the heading count and saved back, e.g. {0,1,2} with
		// two headings becomes {0,1}.
		if (_visibleColumns.length > headings.length)
		{
			int[] tempVisibleColumns = new int[headings.length];
			for (int i = 0; i < headings.length; i++)
				tempVisibleColumns[i] = _visibleColumns[i];

			setVisibleColumns(tempVisibleColumns);
		}
		return _visibleColumns;
	}

	public void onCommand(JFrame mainFrame, int commandId, Enumeration items, int numItems)
	{
	}

	public boolean onNotify(JFrame mainFrame, int type, int mask)
	{
		return true;
	}

	public void open(int newSortColumn)
	{
	}

	public void removeContainerListener(SCContainerListener listener)
	{
		if (_containerListeners != null)
			_containerListeners.removeElement(listener);
	}

	public void setVisibleColumns(int[] visibleColumns)
	{
		PluginSupport.writeProfileIntArray(getVisibleColumnKey(), visibleColumns);
		_visibleColumns = visibleColumns;
	}
}
