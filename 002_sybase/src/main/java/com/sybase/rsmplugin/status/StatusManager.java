/*
 * Keeps one shared registry of StatusItem listeners and routes status changes to them. The static
 * methods create the single manager on first use and collect every registered item whose domain
 * name, type and name equal the given strings. For each such item they queue one task on the Swing
 * event thread through SwingUtilities.invokeLater. The state and reasons are applied, and refresh,
 * redisplay or delete is called, when that task runs rather than during the static call. Access to
 * the registry is synchronized on the manager, while the queued tasks touch items only on the
 * event thread.
 */
package com.sybase.rsmplugin.status;

import com.sybase.rsmplugin.util.Dbg;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.SwingUtilities;

/**
 * The purpose of this class is to manage the interested parties for status updates
 */
public class StatusManager
{
	/**
	 * Created lazily by whichever static method runs first; every static entry point checks it
	 * before use.
	 */
	private static StatusManager _mgr = null;
	
	/**
	 * Registered items kept in insertion order. Duplicates are allowed, so an item added twice
	 * receives each update twice until it is removed twice.
	 */
	private ArrayList _listenerList = null;
	
	protected StatusManager() 
	{
		// 50 is only the initial capacity; the list grows as items are added.
		_listenerList = new ArrayList(50);
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			_listenerList.clear();
			_mgr = null;
		}
		finally
		{
			super.finalize();
		}
	}

	public static void addStatusItem(StatusItem listener)
	{
		Dbg.wassert(listener!=null, "Null status listener parameter"); //$NON-NLS
		
		if (_mgr == null)
			_mgr = new StatusManager();
		
		_mgr.add(listener);
	}

	public static void removeStatusItem(StatusItem listener)
	{
		Dbg.wassert(listener!=null, "Null status listener parameter"); //$NON-NLS
		
		// If no manager exists yet, one is created and nothing is removed, because a new registry
		// is empty. Otherwise ArrayList.remove deletes only the first entry equal to the item.
		if (_mgr == null)
			_mgr = new StatusManager();
		else
			_mgr.remove(listener);
	}
	
	public static void refresh(String domain, String type, String name, int state, List description)
	{
		Dbg.wassert(domain!=null && domain.length()>0, "Null or empty domain parameter"); 					//$NON-NLS
		Dbg.wassert(type!=null && type.length()>0, "Null or empty item type parameter"); 					//$NON-NLS
		Dbg.wassert(name!=null && name.length()>0, "Null or empty item name parameter");					//$NON-NLS

		if (_mgr == null)
			_mgr = new StatusManager();
		
		// find returns a new list of matches, so the registry lock is released before tasks are
		// queued, and later add or remove calls cannot disturb this loop.
		List list = _mgr.find(domain, type, name);
		for (ListIterator iter=list.listIterator(); iter.hasNext(); )
		{
			StatusItem item = (StatusItem)iter.next();
			// Each matching item receives the same state value and the same description list
			// object.
			_mgr.refresh(item, state, description);
		}
		
		// Clears only the returned copy; the registry itself is untouched.
		list.clear();
	}
	
	public static void refresh(String domain, String type, String name)
	{
		Dbg.wassert(domain!=null && domain.length()>0, "Null or empty domain parameter"); 					//$NON-NLS
		Dbg.wassert(type!=null && type.length()>0, "Null or empty item type parameter"); 					//$NON-NLS
		Dbg.wassert(name!=null && name.length()>0, "Null or empty item name parameter");					//$NON-NLS

		if (_mgr == null)
			_mgr = new StatusManager();
		
		List list = _mgr.find(domain, type, name);
		for (ListIterator iter=list.listIterator(); iter.hasNext(); )
		{
			StatusItem item = (StatusItem)iter.next();
			// Queues a refresh without changing the item's state or reasons.
			_mgr.refresh(item);
		}
		
		list.clear();
	}
	
	public static void redisplay(String domain, String type, String name, int state, List description)
	{
		Dbg.wassert(domain!=null && domain.length()>0, "Null or empty domain parameter"); 					//$NON-NLS
		Dbg.wassert(type!=null && type.length()>0, "Null or empty item type parameter"); 					//$NON-NLS
		Dbg.wassert(name!=null && name.length()>0, "Null or empty item name parameter");					//$NON-NLS

		if (_mgr == null)
			_mgr = new StatusManager();
		
		List list = _mgr.find(domain, type, name);
		for (ListIterator iter=list.listIterator(); iter.hasNext(); )
		{
			StatusItem item = (StatusItem)iter.next();
			_mgr.redisplay(item, state, description);
		}
		
		list.clear();
	}
	
	public static void redisplay(String domain, String type, String name)
	{
		Dbg.wassert(domain!=null && domain.length()>0, "Null or empty domain parameter"); 					//$NON-NLS
		Dbg.wassert(type!=null && type.length()>0, "Null or empty item type parameter"); 					//$NON-NLS
		Dbg.wassert(name!=null && name.length()>0, "Null or empty item name parameter");					//$NON-NLS

		if (_mgr == null)
			_mgr = new StatusManager();
		
		List list = _mgr.find(domain, type, name);
		for (ListIterator iter=list.listIterator(); iter.hasNext(); )
		{
			StatusItem item = (StatusItem)iter.next();
			// Queues a redisplay that keeps the item's current state and reasons.
			_mgr.redisplay(item);
		}
		
		list.clear();
	}
	
	public static void delete(String domain, String type, String name)
	{
		Dbg.wassert(domain!=null && domain.length()>0, "Null or empty domain parameter"); 					//$NON-NLS
		Dbg.wassert(type!=null && type.length()>0, "Null or empty item type parameter"); 					//$NON-NLS
		Dbg.wassert(name!=null && name.length()>0, "Null or empty item name parameter");					//$NON-NLS

		if (_mgr == null)
			_mgr = new StatusManager();
		
		List list = _mgr.find(domain, type, name);
		for (ListIterator iter=list.listIterator(); iter.hasNext(); )
		{
			StatusItem item = (StatusItem)iter.next();
			// delete() is called on the item on the event thread, but the item stays in the
			// registry until removeStatusItem is called for it.
			_mgr.delete(item);
		}
		
		list.clear();
	}
	
	protected synchronized void add(StatusItem listener)
	{
		Dbg.wassert(listener!=null, "Null status listener parameter"); //$NON-NLS
		Dbg.trace(768, "StatusMgr add listener: " + 
				listener.getDomainName() + "." +
				listener.getType() + "." +
				listener.getName() + " - " +
				listener.toString());
		
		// Nothing checks for an existing entry, so adding an item again creates a duplicate.
		_listenerList.add(listener);
		
		dumpListenerList();
	}

	protected synchronized void remove(StatusItem listener)
	{
		Dbg.wassert(listener!=null, "Null status listener parameter"); 
		Dbg.trace(768, "StatusMgr remove listener: " + 
				listener.getDomainName() + "." +
				listener.getType() + "." +
				listener.getName() + " - " +
				listener.toString());

		_listenerList.remove(listener);
		
		dumpListenerList();
	}
	
	protected synchronized List find(String domain, String type, String name)
	{
		Dbg.wassert(domain!=null && domain.length()>0, "Null or empty domain parameter"); 					//$NON-NLS
		Dbg.wassert(type!=null && type.length()>0, "Null or empty item type parameter"); 					//$NON-NLS
		Dbg.wassert(name!=null && name.length()>0, "Null or empty item name parameter");					//$NON-NLS

		ArrayList list = new ArrayList();
		
		dumpListenerList();
		
		for (ListIterator iter = _listenerList.listIterator(); iter.hasNext(); )
		{
			StatusItem item = (StatusItem)iter.next();
			// Matching is exact and case-sensitive on all three keys, so callers must pass the
			// same strings the item reports, such as the type taken from StatusSO.getType() in
			// RMSStatusMonitor.
			if (item.getDomainName().equals(domain) && item.getType().equals(type) && item.getName().equals(name))
			{
				list.add(item);
				Dbg.trace(768, "StatusMgr listener found: " + 
						item.getDomainName() + "." +
						item.getType() + "." +
						item.getName() + " - " +
						item.toString());
			}
		}
		
		return list;
	}

	protected void refresh(final StatusItem item, final int state, final List description)
	{
		Dbg.wassert(item!=null, "Null StatusItem item parameter"); 
		// The item changes only inside the queued task, so the values are applied when the task
		// runs on the event thread, after any tasks queued earlier for the same item.
		SwingUtilities.invokeLater(new Runnable() 
		{
			@Override
			public void run()
			{
				if (Thread.currentThread().isAlive())
				{
					// State and reasons are set before refresh(), so the item works from the new
					// values.
					item.setState(state);
					item.setReasons(description);
					item.refresh();
					Dbg.trace(768, "StatusMgr Refresh: " + 
							item.getDomainName() + "." +
							item.getType() + "." +
							item.getName() + " - " +
							item.toString());
				}
			}
		});
	}

	protected void refresh(final StatusItem item)
	{
		Dbg.wassert(item!=null, "Null StatusItem item parameter"); 
		SwingUtilities.invokeLater(new Runnable() 
		{
			@Override
			public void run()
			{
				if (Thread.currentThread().isAlive())
				{
					item.refresh();
					Dbg.trace(768, "StatusMgr Refresh: " + 
							item.getDomainName() + "." +
							item.getType() + "." +
							item.getName() + " - " +
							item.toString());
				}
			}
		});
	}

	protected void redisplay(final StatusItem item, final int state, final List description)
	{
		Dbg.wassert(item!=null, "Null StatusItem item parameter"); 
		SwingUtilities.invokeLater(new Runnable() 
		{
			@Override
			public void run()
			{
				if (Thread.currentThread().isAlive())
				{
					// Same order as the refresh variant, ending in redisplay() instead.
					item.setState(state);
					item.setReasons(description);
					item.redisplay();
					Dbg.trace(768, "StatusMgr Redisplay: " + 
							item.getDomainName() + "." +
							item.getType() + "." +
							item.getName() + " - " +
							item.toString());
				}
			}
		});
	}

	protected void redisplay(final StatusItem item)
	{
		Dbg.wassert(item!=null, "Null StatusItem item parameter"); 
		SwingUtilities.invokeLater(new Runnable() 
		{
			@Override
			public void run()
			{
				if (Thread.currentThread().isAlive())
				{
					item.redisplay();
					Dbg.trace(768, "StatusMgr Redisplay: " + 
							item.getDomainName() + "." +
							item.getType() + "." +
							item.getName() + " - " +
							item.toString());
				}
			}
		});
	}

	protected void delete(final StatusItem item)
	{
		Dbg.wassert(item!=null, "Null StatusItem item parameter"); 
		SwingUtilities.invokeLater(new Runnable() 
		{
			@Override
			public void run()
			{
				if (Thread.currentThread().isAlive())
				{
					item.delete();
					Dbg.trace(768, "StatusMgr Remove: " + 
							item.getDomainName() + "." +
							item.getType() + "." +
							item.getName() + " - " +
							item.toString());
				}
			}
		});
	}

	/**
	 * Lists the registry only when debug tracing and flag 512 are both on; otherwise it takes the
	 * lock and returns.
	 */
	private synchronized void dumpListenerList()
	{
		if (Dbg.isOn() && Dbg.isFlagOn(512)) {
			Dbg.trace(512, "StatusMgr listener list [" + String.valueOf(_listenerList.size()) + "]:"); //$NON-NLS
			for (ListIterator iter = _listenerList.listIterator(); iter.hasNext(); )
			{
				StatusItem item = (StatusItem)iter.next();
				Dbg.trace(512, 
						item.getDomainName() + "." +
						item.getType() + "." +
						item.getName() + " - " +
						item.toString());
			}
		}
	}
}
