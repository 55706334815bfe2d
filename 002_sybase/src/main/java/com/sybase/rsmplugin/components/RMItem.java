package com.sybase.rsmplugin.components;

import com.sybase.central.SCItem4;

import javax.swing.Icon;

/**
 * This interface extends SCItem4 so that this RMSPlugin can use additional features of Sybase Central. A
 * difference between SCContainer and this one is that RMSPlugins implementation of SCContainer(it's super-class) will
 * not allow the container to be initialized with children before being passed to Sybase Central in getChildren(). The
 * RMContainer interface adds features that will keep track of item lists and the categorization of children into the
 * refresh folder methods of EnterpriseItem.
 * 
 */
public interface RMItem extends SCItem4 {

    /**
     * Provides the ability to obtain the item's name. This needs to be added so that the plugin is compatible with the
     * image plugin loaders.
     * 
     * @return the object name
     */
    public String getName();

    /**
     * Obtain the directory parent of this item. Since every item is owned by some enterprise hierarchy item, their
     * parents can never be null. The only exception to this rule is the Root Hierarchy item.
     * 
     * @return the parent container
     */
    public BaseContainer getParent();

    /**
     * Defines a key which can be used to insert the item properly into a list of items sorted by name. In most cases
     * this will probably default to the name unless disambiguation is needed, in which case return the name plus some
     * unique disambiguation identifier (like the debug hash code).
     * 
     * @return the object name
     */
    public String getKey();

    /**
     * Provides a standard icon for the subitem to be displayed by. Sub-classes should define static member storage for
     * this icon. This abstracts the widely used getStandardImage() call needed by image plugin loaders.
     * 
     * @return The icon for this subitem.
     */
    public Icon getStandardImage();

    /**
     * An application refresh call. Depending on the item type, the refresh call may imply just an update of item's GUI
     * attributes, while in other cases it may mean an update must be performed on the item to get it's SCStatusSO.
     */
    public void refresh();

    /**
     * Redisplays item's display name and any other attributes which may provide it more information.
     * 
     */
    public void redisplay();

}
