/*
 * Lays out the general page of the stored procedure property dialog: a title strip with a large
 * icon and the procedure name, then owner and data server/database fields, then a replication
 * checkbox. The fields are public because StoredProcedureProp's general page writes the name, the
 * owner and a "dataserver.database" string into them, and reads the checkbox when OK is pressed.
 * Only the checkbox is editable, and toggling it is what marks that page modified.
 */
package com.sybase.rsmplugin.components.storedprocedure;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Property panel for general stored procedure properties.
 */
public class StoredProcedurePropGeneralPanel extends ASABaseGridBagPanel {

    /**
     * Nested grid holding the icon, the name label and the name field on one row, so they stay
     * together above the other rows.
     */
    public ASABaseGridBagPanel grd_title;
    public ASALabel lbl_image;
    public ASALabel lbl_storedProcedureName;
    public ASATextField fld_storedProcedureName;    
    public ASASeparator sep1;
    public ASALabel lbl_owner;
    public ASATextField fld_owner;
    public ASALabel lbl_dsdb;
    public ASATextField fld_dsdb;
    public ASACheckBox chk_enableReplication;

    /**
     * Default constructor.
     */
    public StoredProcedurePropGeneralPanel() {
        // create widgets
        grd_title = new ASABaseGridBagPanel();
        lbl_image = new ASALabel(new ImageIcon(RSMImages.getStoredProcedureLarge()));
        lbl_storedProcedureName = new ASALabel(BundleManager.getString(
                "StoredProcedureRes", "STOREDPROCEDURE"));
        fld_storedProcedureName = new ASATextField();
        // The text fields are display only; the only value this panel hands back to the dialog is
        // the checkbox state.
        fld_storedProcedureName.setEditable(false);  
        
        sep1 = new ASASeparator();
        lbl_owner = new ASALabel(BundleManager.getString(
                        "StoredProcedureRes", "PROP_OWNER"));
        fld_owner = new ASATextField();
        fld_owner.setEditable(false);
        
        lbl_dsdb = new ASALabel(BundleManager.getString(
        "StoredProcedureRes", "PROP_DSDB"));
        fld_dsdb = new ASATextField();
        fld_dsdb.setEditable(false);        
        
        // Its selected state is copied into the dialog's replication flag on OK and then passed to
        // the stored procedure's alter call.
        chk_enableReplication = new ASACheckBox(BundleManager.getString(
        "StoredProcedureRes", "PROP_ENABLE_REP"));
        chk_enableReplication.setMnemonic(BundleManager.getMnemonic(
        "StoredProcedureRes", "PROP_ENABLE_REP_MNEM"));
        
        // add components to panel     
        //grd_title
        grd_title.add(lbl_image, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        grd_title.add(lbl_storedProcedureName, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        // Only the name field has a horizontal weight of 1.0 in the title strip, so it takes the
        // spare width while the icon and label keep their natural size.
        grd_title.add(fld_storedProcedureName, 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add(grd_title, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
     
        //ds db text
        add(fld_dsdb, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add(sep1, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
//      Add items to second row
        add(lbl_owner, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_owner, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
//      Add items to 3rd row 
        add(lbl_dsdb, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_dsdb, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        //Add items to 4th row
        
        add(chk_enableReplication, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // Glue on the last row takes all extra height (vertical weight 1.0), keeping the rows
        // above packed at the top.
        add(Box.createGlue(), 0, 5, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
     * Frees up the panel's resources.
     */
    public void releaseResources() {
        // Drops every widget reference; the panel cannot be used afterwards, and the owning page
        // nulls its own reference to the panel right after calling this.
        grd_title = null;
        lbl_image = null;
        lbl_storedProcedureName = null;
        fld_storedProcedureName = null;
        fld_dsdb = null;        
        sep1 = null;
        lbl_owner = null;
        fld_owner = null;
        lbl_dsdb = null;
        fld_dsdb = null;
        chk_enableReplication = null;
    }
}
