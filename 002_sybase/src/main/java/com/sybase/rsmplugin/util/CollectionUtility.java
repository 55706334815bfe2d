package com.sybase.rsmplugin.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

/**
 * This class provides some utility methods for using Java Collection.
 */
public class CollectionUtility {

    //-----------------------------------------------------------------------
    /**
     * Copy an Enumeration to an List object.
     */
	public static List enumToList(Enumeration objEnum) {
		// Verify parameters
		Dbg.wassert(objEnum != null, "Null object enumeration parameter.");
		
		List list = new ArrayList();
		while (objEnum.hasMoreElements()) {
			list.add(objEnum.nextElement());	
		}
		
		return list;
	}
	
	// Convert the list object to a delimitted string.  The result string
	// will be in the format of "list[0]delimitted list[1]delimitted..."
	public static String toString(List items, String delimitted) {
    	// Verify parameters
		Dbg.wassert(items != null, "Null value List parameter.");
    	Dbg.wassert(delimitted != null && delimitted.length() > 0, 
    					"Null or empty string delimiter parameter.");
    	
    	String result = "";
    	
        // Null elements are written as two quotes, and no delimiter follows the last element; for
        // [a, null, b] with "," the result is a,'',b.
        ListIterator it = items.listIterator();
        while (it.hasNext()) {
        	Object obj = it.next();
        	if (obj != null) 
        		result += obj.toString();
        	else
        		result += "''";
        		
        	if (it.hasNext())
        		result += delimitted;
        }

		return result;
	}

	// Check whether the value is in the list.  false is returned 
	// if the value is not found.
	public static boolean find(List items, String value) {
    	// Verify parameters
		Dbg.wassert(items != null, "Null string list parameter.");
    	Dbg.wassert(value != null && value.length() > 0, 
    					"Null or empty value parameter.");
    					
    	ListIterator it = items.listIterator();
    	while (it.hasNext()) {
    		// Elements are compared by their toString text; a null element would throw here.
    		if (it.next().toString().equals(value)) {
    			return true;
    		}
    	}
    	return false;
	}
	
	// Merge all items from the source list into the target list.  Items
	// not yet in the target list are appended to its end.
	public static void mergeLists(List source, List target) {
    	// Verify parameters
		Dbg.wassert(source != null, "Null source string list parameter.");
    	Dbg.wassert(target != null, "Null destination string list parameter.");

		boolean bFound;
    	ListIterator src, target_ext;
    	src = source.listIterator();
    	while (src.hasNext()) {
    		// Source elements must be Strings, or the cast throws.
    		String item = (String)src.next();
    		target_ext = target.listIterator();
			bFound = false;
			while (target_ext.hasNext() && !bFound) {
				bFound = item.equals((String)target_ext.next());
			}
			if (!bFound) {
				// The inner loop has run to the end when nothing matched, so add places the item
				// at the end of the target; duplicates already in the source are added once.
				target_ext.add(item);
			}
    	}
	}
}
