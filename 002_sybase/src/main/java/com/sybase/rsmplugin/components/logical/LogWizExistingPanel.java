/*
 * Wizard page panel with the wizard image in the first column and, to its right, a description and
 * a checkbox. The checkbox is public so the owning wizard can read its state. A glue component on
 * the last row fills the extra space, so the description and checkbox stay packed at the top.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * GridBagPanel designed to produce the LogWizExisting panel.
 */
public class LogWizExistingPanel extends ASABaseGridBagPanel {
    // visual containers and components
    public ASALabel lbl_image;
    public MultiLineLabel txt_desc;
    public ASACheckBox cbx_existing;

    // constructor
    public LogWizExistingPanel() {
        // visual component initialization
        lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
        txt_desc = new MultiLineLabel(BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_EXIST_DESC"));

        cbx_existing = new ASACheckBox(BundleManager.getString("LogicalConnectionRes",
                "LOG_WIZ_EXIST_CBX"));
        // The mnemonic comes from its own bundle key, separate from the checkbox text.
        cbx_existing.setMnemonic(BundleManager.getMnemonic("LogicalConnectionRes", "LOG_WIZ_EXIST_CBX_MNEM"));

        // add to the layout
        this.add(lbl_image, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);

        this.add(txt_desc, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        this.add(cbx_existing, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);

        // Empty glue with fill BOTH on row 2 takes up the remaining height; without it, the rows
        // above would spread out.
        this.add(Box.createGlue(), 1, 2, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    }

    /**
     * Only drops references; the glue component is not held in a field.
     */
    public void releaseResources() {
        lbl_image = null;
        txt_desc = null;
        cbx_existing = null;
    }
}
