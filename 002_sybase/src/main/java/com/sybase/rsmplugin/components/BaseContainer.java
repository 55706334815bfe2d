/*
 * Supplies shared behaviour for container nodes. Each container keeps a lazily created list of
 * children and finds them by key. Calls to refresh, redisplay, delete, select and collapse become
 * integer-coded events for registered container listeners, and most are routed through the parent
 * when there is one. Headings come from the subclass; column widths and visible columns are read
 * from and written to the plugin profile under keys built from getId(). Opening only sets a flag,
 * while close releases every child and empties the list.
 */
package com.sybase.rsmplugin.components;

import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public abstract class BaseContainer extends BaseItem implements SCItem
{
	public static final String COLUMN_WIDTH_KEY = "ColumnWidths";
	public static final String VISIBLE_COLUMN_KEY = "VisibleColumns";
	protected boolean _isOpened = false;
	/**
	 * Created on first use by getItemList, addItem or getItems, so code reading the field directly
	 * must allow for null.
	 */
	protected Vector _itemList = null;
	protected Vector _containerListeners = null;
	/**
	 * Profile caches where null means not yet loaded; the setters write the profile first and then
	 * replace the cache.
	 */
	protected int[] _columnWidths = null;
	protected int[] _visibleColumns = null;

	public BaseContainer()
	{
		super();
	}

	public BaseContainer(BaseContainer parent)
	{
		super(parent);
	}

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

		// Adding sends no listener event, unlike removeItem.
		_itemList.add(sci);
	}

	public void removeItem(SCItem sci)
	{
		Dbg.wassert(sci != null, "Null item parameter.");
		if (_itemList != null)
		{
			_itemList.removeElement(sci);
			// Listeners get event 2 whenever the list exists, even if the item was not in it.
			notifyChangeListeners(2, sci);
		}
	}

	/**
	 * Searches for the given item in this container. If it's found
	 * it is returned; otherwise null is returned.
	 */
	public BaseItem findItem(String searchId)
	{
		Dbg.wassert((searchId != null) && (searchId.length() > 0), "Null or emtpy item key name parameter.");

		if (_itemList == null)
			return null;

		Enumeration contents = _itemList.elements();
		BaseItem item;

		while (contents.hasMoreElements())
		{
			item = (BaseItem)contents.nextElement();
			// Every element is cast to BaseItem, so all children must be BaseItems; the first
			// whose key equals searchId is returned.
			if (item.getKey().equals(searchId))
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
				// A fresh event object is built for each listener.
				scce = new SCContainerEvent(this, event, item);
				((SCContainerListener)_containerListeners.elementAt(i)).containerChanged(scce);
			}
		}
	}

	public void refresh()
	{
		// A child reports to its parent's listeners, naming itself as the item; only a node
		// without a parent notifies its own listeners.
		if (getParent() != null)
			getParent().notifyChangeListeners(3, this);
		else
			notifyChangeListeners(3, this);
	}
	
	public void redisplay()
	{
		if (getParent() != null)
			getParent().notifyChangeListeners(6, this);
		else
			notifyChangeListeners(6, this);
	}
	
	public void delete()
	{
		if (getParent() != null)
		{
			// Listeners are told before removal, and removeItem then sends event 2 for the same
			// item, so on this path they receive it twice.
			getParent().notifyChangeListeners(2, this);
			getParent().removeItem(this);
		}
		else
			notifyChangeListeners(2, this);
	}

	public void select()
	{
		notifyChangeListeners(7, this);
	}

	public void collapse()
	{
		notifyChangeListeners(5, this);
	}
	
	public Enumeration getItems()
	{
		if (_itemList == null)
			_itemList = new Vector();

		return _itemList.elements();
	}

	protected abstract String[] getHeadings();

	public void columnWidthsChanged(int[] columnWidths)
	{
		PluginSupport.writeProfileIntArray(getColumnWidthKey(), columnWidths);
		_columnWidths = columnWidths;
	}

	public SCHeader[] getHeadingInfo()
	{
		String[] headings = getHeadings();
		int columnWidth = 100;

		Dbg.wassert(headings != null, "Null heading string array passed by subclass.");
		// Widths load once; a missing profile entry becomes an empty array, so every column takes
		// a default.
		if (_columnWidths == null)
			_columnWidths = readColumnWidths();

		SCHeader[] list = new SCHeader[headings.length];
		for (int i = 0; i < headings.length; i++)
		{
			// Stored widths cover the leading columns; the rest get 100, except the last, which
			// gets 200. Example: three headings with stored {80} give 80, 100, 200.
			if (i < _columnWidths.length)
				columnWidth = _columnWidths[i];
			else
				columnWidth = (i == (headings.length - 1)) ? 200 :100;
			list[i] = new SCHeader(headings[i], i, columnWidth);
		}

		return list;
	}

	protected int[] readColumnWidths()
	{
		int[] columnWidths = PluginSupport.readProfileIntArray(getColumnWidthKey());
		if (columnWidths == null)
			columnWidths = new int[0];

		return columnWidths;
	}

	protected String getColumnWidthKey()
	{
		// The key is the id, a dot and the suffix, so each id has its own profile entry.
		return getId() + '.' + COLUMN_WIDTH_KEY;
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
		// A stored list longer than the headings is cut to the first headings.length entries and
		// written back. Example: {0,1,2,3} with three headings becomes {0,1,2}. The entry values
		// are not checked against the heading count.
		if (_visibleColumns.length > headings.length)
		{
			int[] tempVisibleColumns = new int[headings.length];
			for (int i = 0; i < headings.length; i++)
				tempVisibleColumns[i] = _visibleColumns[i];

			setVisibleColumns(tempVisibleColumns);
		}
		return _visibleColumns;
	}

	public void setVisibleColumns(int[] visibleColumns)
	{
		PluginSupport.writeProfileIntArray(getVisibleColumnKey(), visibleColumns);
		_visibleColumns = visibleColumns;
	}

	protected int[] readVisibleColumns()
	{
		int[] visibleColumns = PluginSupport.readProfileIntArray(getVisibleColumnKey());
		if (visibleColumns == null)
			visibleColumns = getDefaultVisibleColumns();

		return visibleColumns;
	}

	protected String getVisibleColumnKey()
	{
		return getId() + '.' + VISIBLE_COLUMN_KEY;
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

	public boolean isOpen()
	{
		return _isOpened;
	}

	public void close()
	{
		// The flag is reset only in this branch, so closing a container whose list was never
		// created leaves _isOpened unchanged.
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
			_isOpened = false;
		}
	}

	public Object[] getDetailsPanels()
	{
		return null;
	}

	public Object[] getDetailsPanels(JFrame mainFrame)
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

	public SCMenu[] getContextMenuBarMenus()
	{
		return null;
	}

	public SCToolBarButton[] getContextToolBarButtons()
	{
		return null;
	}

	public int getSortedColumn()
	{
		return 0;
	}

	public void open(int newSortColumn)
	{
		// The sort column argument is not used.
		_isOpened = true;
	}

	public boolean onNotify(JFrame mainFrame, int type, int mask)
	{
		return true;
	}

	public void removeContainerListener(SCContainerListener listener)
	{
		if (_containerListeners != null)
			_containerListeners.removeElement(listener);
	}
}
