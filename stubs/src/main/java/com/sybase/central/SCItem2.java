/*
 * Stand-in for the host console's API: an item with a key unique in the tree.
 */
package com.sybase.central;

import java.util.Hashtable;

public interface SCItem2 extends SCItem
{
    /** Key naming the item uniquely, e.g. its path from the root. */
    String getKey();

    Hashtable getPropertyHashtable();

    /** Script the item was created from, or null. */
    String getItemScript();
}
