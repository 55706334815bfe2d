/*
 * Wizard page panel for entering a logical server name and a logical database name. Two
 * label/text-field pairs sit beside the wizard image, under a description. Each label is linked to
 * its field and carries a bundle mnemonic, so the key moves focus into that field. The fields are
 * public so the owning wizard can read the typed names. A glue component on the last row keeps the
 * inputs packed at the top.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * GridBagPanel designed to produce the LogWizName panel.
 */
public class LogWizNamePanel extends ASABaseGridBagPanel {
    // visual containers and components
    public ASALabel lbl_image;
    public MultiLineLabel txt_desc;
    public ASALabel lbl_LDS;
    public ASATextField fld_LDS;
    public ASALabel lbl_LDB;
    public ASATextField fld_LDB;

    // constructor
    public LogWizNamePanel() {
        // visual component initialization
        lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
        txt_desc = new MultiLineLabel(BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_NAME_DESC"));

        lbl_LDS = new ASALabel(BundleManager.getString("LogicalConnectionRes", "REP_LOG_SERVER"));
        // The mnemonic key is SERVER_MNEM, separate from the REP_LOG_SERVER label text.
        lbl_LDS.setDisplayedMnemonic(BundleManager.getMnemonic("LogicalConnectionRes", "SERVER_MNEM"));
        fld_LDS = new ASATextField();
        // The link makes the label's mnemonic focus fld_LDS.
        lbl_LDS.setLabelFor(fld_LDS);

        lbl_LDB = new ASALabel(BundleManager.getString("LogicalConnectionRes", "REP_LOG_DATABASE"));
        // The mnemonic key is DATABASE_MNEM, separate from the REP_LOG_DATABASE label text.
        lbl_LDB.setDisplayedMnemonic(BundleManager.getMnemonic("LogicalConnectionRes", "DATABASE_MNEM"));
        fld_LDB = new ASATextField();
        lbl_LDB.setLabelFor(fld_LDB);

        // add to the layout
        this.add(lbl_image, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);

        this.add(txt_desc, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Each label sits in column 1 with its text field in column 2 on the same row, and the
        // fields stretch horizontally.
        this.add(lbl_LDS, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        this.add(fld_LDS, 2, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        this.add(lbl_LDB, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        this.add(fld_LDB, 2, 2, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Glue with fill BOTH on row 3 takes up the remaining height below the two input rows.
        this.add(Box.createGlue(), 1, 3, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    }

    /**
     * Only drops references; any text typed into the fields must be read before this is called.
     */
    public void releaseResources() {
        lbl_image = null;
        txt_desc = null;
        lbl_LDS = null;
        fld_LDS = null;
        lbl_LDB = null;
        fld_LDB = null;
    }
}
