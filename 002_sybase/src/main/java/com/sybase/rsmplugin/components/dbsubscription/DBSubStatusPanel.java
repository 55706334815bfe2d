/*
 * Lays out two rows on a grid, each pairing a caption label with a bordered value field, for the
 * primary and replicate status. The fields are public so the status page in DBSubProp can set
 * their text when the dialog initializes, and releaseResources drops all four references.
 */
package com.sybase.rsmplugin.components.dbsubscription;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABorderedLabel;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * DBSubStatusPanel provides the panel with GUI elements for Status Page.
 */
public class DBSubStatusPanel extends ASABaseGridBagPanel {

	public ASALabel        lbl_priStatus =        new ASALabel(BundleManager.getString("DBSubRes", "PROP_STATUS_PRI"));
    public ASABorderedLabel fld_priStatus = new ASABorderedLabel();
    
    public ASALabel        lbl_repStatus  =        new ASALabel(BundleManager.getString("DBSubRes", "PROP_STATUS_REP"));
    public ASABorderedLabel    fld_repStatus  = new ASABorderedLabel();

    public DBSubStatusPanel(){
        super();
        
        add(lbl_priStatus , 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,INSETS,  0, 0);
        // A grid width of 0 (GridBagConstraints.REMAINDER) lets the field span the rest of the
        // row, and weight x 1 gives it the extra width.
        add(fld_priStatus , 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_repStatus , 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_repStatus , 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // The glue in row 2 spans the remaining columns and rows with both weights 1, so it takes
        // up spare space and keeps the status rows pinned to the top left.
        add(Box.createGlue(), 0, 2, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
     * Once this runs, the fields are null, and any later setText call on them throws
     * NullPointerException.
     */
    public void releaseResources(){
        lbl_priStatus =        null;
        fld_priStatus =        null;
        lbl_repStatus =        null;
        fld_repStatus =        null;
    }

}
