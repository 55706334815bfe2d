/*
 * Wizard page panel with the wizard image in the first column and, to its right, a description, an
 * enable checkbox and a second description. The last text uses fill BOTH, so it takes up the extra
 * space below the checkbox. The checkbox is public so the owning wizard can read its state. Its
 * text and mnemonic come from the LogicalConnectionRes bundle.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
 * GridBagPanel designed to produce the LogWizEnable panel.
 */
public class LogWizEnablePanel extends ASABaseGridBagPanel {
    // visual containers and components
    public ASALabel lbl_image;
    public MultiLineLabel txt_desc;
    public ASACheckBox cbx_enable;
    public MultiLineLabel txt_desc2;

    // constuctor
    public LogWizEnablePanel() {
        // visual component initialization
        lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
        txt_desc = new MultiLineLabel(BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_ENABLE_DESC"));

        // Text and mnemonic are separate bundle keys, so translating one does not change the
        // other.
        cbx_enable = new ASACheckBox(BundleManager.getString("LogicalConnectionRes",
                "LOG_WIZ_ENABLE_CBX"));
        cbx_enable.setMnemonic(BundleManager.getMnemonic("LogicalConnectionRes", "LOG_WIZ_ENABLE_CBX_MNEM"));
        txt_desc2 = new MultiLineLabel(BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_ENABLE_DESC2"));

        // add to the layout
        this.add(lbl_image, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);

        this.add(txt_desc, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        this.add(cbx_enable, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);

        // Placed on the last row with fill BOTH, it absorbs leftover height and keeps the rows
        // above at their natural size.
        this.add(txt_desc2, 1, 2, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    }

    /**
     * Only drops references; none of these components has its own release call here.
     */
    public void releaseResources() {
        lbl_image = null;
        txt_desc = null;
        cbx_enable = null;
        txt_desc2 = null;
    }
}
