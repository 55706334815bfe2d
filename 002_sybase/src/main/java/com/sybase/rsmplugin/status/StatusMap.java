package com.sybase.rsmplugin.status;

import com.sybase.rsmplugin.util.Dbg;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Provides a single common access point for an RMS Component state
 */
public class StatusMap {
	/**
	 * Keys are built as type + "." + name, so type "a.b" with name "c" and type "a" with name
	 * "b.c" both give "a.b.c".
	 */
	private static final String KEY_SEPARATOR = "."; //$NON-NLS
	
	private Map _statusMap = null;

	/**
	 * StatusMap constructor.
	 */
	public StatusMap() 
	{
		// Single calls are synchronized; a caller that walks iterator() must itself lock on the
		// map while it iterates.
		_statusMap = Collections.synchronizedMap(new HashMap(50));
	}
	
	/**
	 * Method to query state of requested type and name
	 * @param type
	 * @param name
	 * @return ComponentState
	 */
	public ComponentState get(String type, String name) {
		Dbg.wassert(type != null && type.length() > 0, "Null or empty type parameter."); //$NON-NLS
		Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter."); //$NON-NLS

		String key = type + KEY_SEPARATOR + name;
		return (ComponentState)_statusMap.get(key);
	}

	/**
	 * Method to store the state of the given type and name
	 * @param type
	 * @param name
	 * @param state
	 */
	public void put(String type, String name, ComponentState state) {
		Dbg.wassert(type != null && type.length() > 0, "Null or empty type parameter."); //$NON-NLS
		Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter."); //$NON-NLS

		String key = type + KEY_SEPARATOR + name;
		// Putting a null state stores null, so get() then returns the same as for a missing key.
		_statusMap.put(key, state);
	}

	/**
	 * Method to remove the specified type/name from the cache
	 * @param type
	 * @param name
	 */
	public void remove(String type, String name) {
		Dbg.wassert(type != null && type.length() > 0, "Null or empty type parameter."); //$NON-NLS
		Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter."); //$NON-NLS
		
		String key = type + KEY_SEPARATOR + name;
		_statusMap.remove(key);
	}

	/**
	 * Iterator for the content
	 * @return Iterator
	 */
	public Iterator iterator() {
		// Iterates over the live values of the map, so removing through the iterator also removes
		// the entry from the map.
		return _statusMap.values().iterator();
	}
}
