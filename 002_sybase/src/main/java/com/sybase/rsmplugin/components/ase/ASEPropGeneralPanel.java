/*
 * Lays out the general page of the ASE properties dialog. The top is a title row with a large
 * icon, a label and the server name; below it come a separator, then the version, state and reason
 * rows, the More button, and a glue row at the bottom. Every text field is read-only, and the
 * components are public so that ASEProp's GeneralPage can fill them and listen to the button
 * directly.
 */
package com.sybase.rsmplugin.components.ase;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * This class defines the layout for the ASEProp dialog's GeneralPage.
 */
public class ASEPropGeneralPanel extends ASABaseGridBagPanel {

    /**
     * Nested grid holding the title row of icon, label and name field, placed as one unit in row 0
     * of the outer panel.
     */
    public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
    public ASALabel lbl_image = new ASALabel(
            new ImageIcon(RSMImages.getASELarge()));
    public ASALabel lbl_name = new ASALabel(
            BundleManager.getString("ASERes", "ASE_SERVER"));
    public ASATextField fld_name = new ASATextField();
    public ASASeparator sep1;
    public ASALabel lbl_version;
    public ASATextField fld_version;
    public ASALabel lbl_state;
    public ASATextField fld_state;
    public ASALabel lbl_reason;
    public ASATextField fld_reason;
    public ASAButton btn_more;

    /**
     * Constructor.
     */

    public ASEPropGeneralPanel() {

        // All four text fields are made non-editable, so the page only displays values.
        fld_name.setEditable(false);
        sep1 = new ASASeparator();
        lbl_version = new ASALabel(BundleManager.getString(
            "ASERes", "VERSION"));
        fld_version = new ASATextField();
        fld_version.setEditable(false);
        lbl_state = new ASALabel(BundleManager.getString(
            "ASERes", "SERVER_STATE"));
        fld_state = new ASATextField();
        fld_state.setEditable(false);
        lbl_reason = new ASALabel(BundleManager.getString(
            "ASERes", "SERVER_REASON"));        
        fld_reason = new ASATextField();
        fld_reason.setEditable(false);
        btn_more = new ASAButton(BundleManager.getString(
                "ASERes", "MORE_BUTTON"));
        btn_more.setMnemonic(BundleManager.getMnemonic(
                "ASERes", "MORE_BUTTON_MNEM"));

        // Add controls to the panel
        grd_title.add(lbl_image, 0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        grd_title.add(lbl_name, 1, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // A width of 0 is GridBagConstraints.REMAINDER, so the name field fills the rest of the
        // title row.
        grd_title.add(fld_name, 2, 0, 0, 1, 1.0, 0.0,
        GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        // Outer rows run from 0 to 6: title, separator, version, state, reason, button and glue.
        add(grd_title, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(sep1, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_version, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // The fields have horizontal weight 1.0 and the labels 0.0, so extra width goes to the
        // fields.
        add(fld_version, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_state, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_state, 1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add(lbl_reason, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_reason, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // The More button sits in column 1 of row 5, anchored EAST, which puts it at the right
        // under the reason field.
        add(btn_more, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // Add a glue to make all controls top-aligned
        add(Box.createGlue(), 0, 6, 0, 0, 1.0, 0.5, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
   
    }

    public void releaseResources() {

        // Only the references are cleared; nothing is removed from the layout. GeneralPage drops
        // its own reference to the panel right after calling this.
        grd_title = null;
        lbl_image = null;
        lbl_name = null;
        fld_name = null;
        sep1 = null;
        lbl_version = null;
        fld_version = null;
        lbl_state = null;
        fld_state = null;
        lbl_reason = null;
        fld_reason = null;
        btn_more = null;
    }
}
