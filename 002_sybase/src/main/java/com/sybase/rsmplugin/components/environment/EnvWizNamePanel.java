/*
 * Builds the wizard page that asks for a domain name: a wizard image, two wrapped description
 * texts, and a captioned name field. The caption's mnemonic moves focus to fld_domainName, which
 * is public and never read by this class. releaseResources nulls every reference.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;
import javax.swing.Box;
import javax.swing.ImageIcon;

public class EnvWizNamePanel extends ASABaseGridBagPanel {
    public ASALabel lbl_image;
    public MultiLineLabel txt_desc;
    public MultiLineLabel txt_desc2;
    public ASALabel lbl_domain;
    public ASATextField fld_domainName;

    public EnvWizNamePanel() {
        this.lbl_image = new ASALabel(new ImageIcon(RSMImages.getAddServerWizard()));
        this.txt_desc = new MultiLineLabel(BundleManager.getString("DomainRes", "DOMAIN_WIZ_NAME_DESC"));
        this.txt_desc2 = new MultiLineLabel(BundleManager.getString("DomainRes", "DOMAIN_WIZ_NAME_DESC2"));
        this.lbl_domain = new ASALabel(BundleManager.getString("DomainRes", "DOMAIN_WIZ_DOMAIN_NAME"));
        this.lbl_domain.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "DOMAIN_WIZ_NAME_MNEM"));
        this.fld_domainName = new ASATextField();
        this.lbl_domain.setLabelFor(fld_domainName);

        // Add components
        this.add(lbl_image,       0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0,0);
        // The image before this line has height 0, which equals GridBagConstraints.REMAINDER, so
        // it holds column 0 down to the last row, and every other component starts at column 1.
        // Both descriptions have width 0, so each spans to the row end.
        this.add(txt_desc,        1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);
        this.add(txt_desc2,        1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);
        this.add(lbl_domain,      1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        // The name field starts at column 2, after its caption, ends the row and takes all spare
        // width through its weight of 1.0.
        this.add(fld_domainName, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        // Glue
        this.add(Box.createGlue(), 1,3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    // Release Resources
    public void releaseResources() {
        // Drops references only; nothing is removed from the layout.
        lbl_image = null;
        txt_desc = null;
        txt_desc2 = null;
        lbl_domain = null;
        fld_domainName = null;
    }
}
