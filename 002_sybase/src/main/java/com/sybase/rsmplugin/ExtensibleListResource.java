package com.sybase.rsmplugin;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extension to ListResourceBundle that overrides setParent to keep track of
 * a parent bundle, so that a parent once set is not replaced by null.
 *
 */

public abstract class ExtensibleListResource extends ListResourceBundle
{
    /**
     * The last parent set to a non-null value; null until one has been given.
     */
    private ResourceBundle		saved_parent = null;

    /**
     * Keeps track of a ResourceBundle subclasses parent bundle.
     *
     * @param new_parent
     *	the parent ResourceBundle being associated with this class.
     */
    protected void setParent(ResourceBundle new_parent)
    {
	// A null parent is ignored once a real parent is set, so a later setParent(null) never
	// detaches the chain. Null is passed on only when no parent is set yet.
	if (new_parent != null || saved_parent == null)
	{
	    saved_parent = new_parent;
	    super.setParent(new_parent);
	}
    }

}
