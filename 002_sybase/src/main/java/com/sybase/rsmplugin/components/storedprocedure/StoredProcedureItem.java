package com.sybase.rsmplugin.components.storedprocedure;

import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMItem;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * This class represents a stored procedure in Sybase Central.
 * It is the item (non container) class for a stored procedure.
 */
public class StoredProcedureItem extends StoredProcedureBase implements RMItem
{

    private static final String CLASS_ID  = "storedprocedure.StoredProcedureItem";

    /**
     * Constructor for stored procedure item object given the semantic classes and parent.
     */
    public StoredProcedureItem(StoredProcedure so, BaseContainer parent)
    {
        super(so, parent);
    }

    /**
     * Returns the key used to identify the class within the package.
     */
    public String getPkgAndClass()
    {
        return CLASS_ID;
    }

    /**
     * Handles the menu/button event dispatched by Sybase Central.
     */
    public void onCommand(JFrame frame, int command, Enumeration selectedItems, int selectedItemCount)
    {
        switch(command) {
        // Command 100 is forwarded as command 107, so opening an item shows the same Properties
        // dialog.
        case 100:
            //
            // If the stored procedure is opened, then a
            // "virtual" properties event is dispatched.
            // For all intents and purposes, they look the same
            // to the user as it includes all the tabbed panes for a
            // stored procedure.
            //
            super.onCommand(frame, 107 , selectedItems ,selectedItemCount);
            break;


        default:
            // All other commands go to the base handler, which acts only on 107.
            super.onCommand(frame , command , selectedItems , selectedItemCount);
            break;
        }
    }

}
