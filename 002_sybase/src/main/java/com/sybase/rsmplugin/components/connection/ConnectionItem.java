package com.sybase.rsmplugin.components.connection;

import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMItem;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * A leaf connection item.
 *
 */
public class ConnectionItem extends ConnectionBase implements RMItem {

    private static final String CLASS_ID = "connection.ConnectionItem";

    /**
     * The parent constructor is used when building the tree, and the parentless one for
     * placeholder items.
     */
    public ConnectionItem(PhyConnection so, BaseContainer parent) {
        super(so, parent);
    }

    public ConnectionItem(PhyConnection so) {
        super(so);
    }

    /**
     * Info for class ID. Format is: "packageName.className".
     * 
     * @return The package and class name component of the class ID for this component. Format is:
     * "packageName.className".
     */
    public String getPkgAndClass(){
    	return CLASS_ID;
    }
    
    /**
     * Called when the user selects a command for this item.
     *
     * @param frame The parent frame for this component.
     * @param userCommand The command number(Integer) defined in the MenuItem.
     * @param e The enumeration of currently selected items.
     * @param index The current item index in the enumeration.
     */
    public void onCommand(JFrame frame, int userCommand, Enumeration e, int index) {

        switch (userCommand) {
            // Command 100 on a leaf item is routed to the properties command 107, so both open the
            // same connection properties dialog.
            case 100:
                super.onCommand(frame, 107, e, index);
                break;
            default:
                super.onCommand(frame, userCommand, e, index);
                break;
        }
    }
}
