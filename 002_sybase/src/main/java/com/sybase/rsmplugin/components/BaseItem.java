package com.sybase.rsmplugin.components;

import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Base for tree items shown by the plugin; items created without a parent have no parent and so
 * are treated as roots by getKey and the notify methods.
 */
public abstract class BaseItem {
    public static final String CLASS_ID = "com.sybase.rsmplugin.components";

    private BaseContainer _parent = null;

    public BaseItem() {
    }

    public BaseItem(BaseContainer parent) {
        // A null parent would make the item look like a root, so its key would lose every ancestor
        // name.
        Dbg.wassert(parent != null, "Null parent parameter.");
        _parent = parent;
    }

    public abstract String getName();

    public abstract Icon getImage(boolean selected);

    public abstract String getPkgAndClass();

    public BaseContainer getParent() {
        return _parent;
    }

    /**
     * Each of these notifications is skipped when the item has no parent.
     */
    public void refresh() {
        if (getParent() != null) {
            getParent().notifyChangeListeners(3, (SCItem) this);
        }
    }

    public void redisplay() {
        if (getParent() != null) {
            getParent().notifyChangeListeners(6, (SCItem) this);
        }
    }

    public void delete() {
        if (getParent() != null) {
            // Listeners are notified before removal, so they still see the item as a child of the
            // parent.
            getParent().notifyChangeListeners(2, (SCItem) this);
            getParent().removeItem((SCItem) this);
        }
    }

    /**
     * Get item's image on right side of table
     */
    public Icon getStandardImage() {
        return getImage(false);
    }

    /**
     * Get item's capabilities.
     *
     * @return item's attributes
     */
    public int getAttributes() {
        return 0;
    }

    /**
     * Get item's context menu.
     *
     * @return the context menu, null by default
     */
    public SCMenu getContextMenu() {
        return null;
    }

    /**
     * Return the display name.
     * @param i column number
     * @return the string on display for i column
     */
    public String getDisplayName(int i) {
        return getName();
    }

    /**
     * Get enabled view toolbar buttons.
     * @return the enabled buttons, none by default
     */
    public int getEnabledViewerToolBarButtons(Enumeration enumeration) {
        return 0;
    }

    /**
     * @return the script of which the item was created, null if not overriden.
     */
    public String getItemScript() {
        return null;
    }

    /**
     * Get item's key.
     *
     * @return full path to this item in root name space
     */
    public String getKey() {
        // The key joins ancestor names with dots, root first: an item "b" under root "a" has the
        // key "a.b".
        return (getParent() == null) ? getName() :
            getParent().getKey() + "." + getName();
    }

    /**
     * Return a hashtable containing information plugins may need to know about
     * the item
     */
    public Hashtable getPropertyHashtable() {
        return null;
    }

    /**
     * Determines up front whether an item is or is not okay to batch.
     * Return true if it is okay to batch this item.
     *
     * @return True if the item is okay to add to a batch, false if it is not
     *         okay.
     */
    public boolean isOkToBatch(int j) {
        return false;
    }

    public void onCommand(JFrame jframe, int i, Enumeration enumeration, int j) {
    }

    /**
     * Determines whether a DataFlavor is or is not okay to drop on this item.
     *
     * @param j
     *            the bit mask of allowed actions for availability queries
     * @param adataflavor
     *            the flavors of the data that is being dropped
     * @return the accepted drop actions, none by default
     */
    public int queryDropItems(int j, DataFlavor adataflavor[]) {
        return 0;
    }

    /**
     * Release all the resources the viewer has created so far.
     */
    public void releaseResources() {
        // After this the item has no parent, so refresh, redisplay and delete do nothing and
        // getKey returns only the name.
        _parent = null;
    }

    public String getId() {
        // The id is CLASS_ID plus a dot and the subclass's getPkgAndClass value.
        return "com.sybase.rsmplugin.components." + getPkgAndClass();
    }

    public int[] getEnabledContextCmdIds()
    {
        return null;
    }

	public SCItem4 getDuplicateItem()
	{
		return null;
	}
}
