package com.sybase.rsmplugin.components;

import com.sybase.central.SCContainer4;
import com.sybase.central.SCItem;

import java.util.Vector;

/**
 * Defines an interface for RMS plugin containers.  They will implement this interface so that I can be assured
 * I have a handle on the list of items as well as with implementing additional <code>addItem</code> and
 * <code>removeItem()</code> calls.  Also, this defines a common method for notifying change listeners.
 * 
 */
public interface RMContainer extends RMItem, SCContainer4 {

    /**
     * Obtain the list of items for this container.
     * 
     * @return The list of items for this container.
     */
    public java.util.Vector getItemList();


    /**
     * Allows an SCItem to be added to this folder. This method should add the newly created item to the database(if
     * this object implements <CODE>SCUpdatable</CODE>) and internally.
     * 
     * @param subItem The new item to add.
     */
    public void addItem(SCItem subItem);


    /**
     * Allows an item to be removed from the database/container. Any subitems will either also be removed (or moved to
     * another, specified item) before the item is removed. This method should remove the item from the database(if this
     * object implements <CODE>SCUpdatable</CODE>) and remove any internal references to the item.
     * 
     * @param subItem The item to remove.
     */
    public void removeItem(SCItem subItem);

    /**
     * This method can be called within the classes implementing this interface to notify change listeners of either ADD
     * or REMOVE adjustments.
     * 
     * @param changeType - ContainerEvent.ADD or ContainerEvent.REMOVE.
     * @param scItem - The SCItem on which to operate.
     */
    public void notifyChangeListeners(int changeType, SCItem scItem);

}
