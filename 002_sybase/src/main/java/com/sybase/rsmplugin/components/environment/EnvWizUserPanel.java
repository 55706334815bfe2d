/*
 * Builds the wizard page that collects credentials for a domain: a wizard image, a wrapped
 * description, and captioned user name, password and confirm-password fields. Each caption is tied
 * to its field with setLabelFor, so its mnemonic moves focus there. The fields are public, and
 * this class neither checks them nor compares the two passwords. The grid keeps the image alone in
 * column 0, captions in column 1 and fields in column 2. releaseResources nulls every reference.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;
import javax.swing.Box;
import javax.swing.ImageIcon;

public class EnvWizUserPanel extends ASABaseGridBagPanel {
    public ASALabel lbl_image;
    public MultiLineLabel txt_desc;
    public ASALabel lbl_username;
    public ASATextField fld_username;
    public ASALabel lbl_password;
    public ASAPasswordField fld_password;
    public ASALabel lbl_confirmPwd;
    public ASAPasswordField fld_confirmPwd;

    public EnvWizUserPanel() {
        this.lbl_image = new ASALabel(new ImageIcon(RSMImages.getAddServerWizard()));
        this.txt_desc = new MultiLineLabel(BundleManager.getString("DomainRes", "DOMAIN_WIZ_USER_DESC"));
        this.lbl_username = new ASALabel(BundleManager.getString("DomainRes", "USER_NAME"));
        this.lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "USER_NAME_MNEM"));
        this.fld_username = new ASATextField();
        // Links the mnemonic to the user name field; the two password rows below repeat the same
        // pattern with their own mnemonic keys.
        this.lbl_username.setLabelFor(fld_username);

        this.lbl_password = new ASALabel(BundleManager.getString("DomainRes", "PASSWORD"));
        this.lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "PASSWORD_MNEM"));
        this.fld_password = new ASAPasswordField();
        this.lbl_password.setLabelFor(fld_password);

        this.lbl_confirmPwd = new ASALabel(BundleManager.getString("DomainRes", "CONFIRM_PASSWORD"));
        this.lbl_confirmPwd.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "CONFIRM_PASSWORD_MNEM"));
        this.fld_confirmPwd = new ASAPasswordField();
        this.lbl_confirmPwd.setLabelFor(fld_confirmPwd);

        // Add components
        this.add(lbl_image,       0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0,0);
        // The image before this line has height 0, equal to GridBagConstraints.REMAINDER, so it
        // fills column 0 to the bottom; the description therefore starts at column 1 and, with
        // width 0, spans the rest of the row.
        this.add(txt_desc,        1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);
        this.add(lbl_username,    1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        // Each field has width 0 to end its row and weight 1.0 to take spare width, while the
        // captions keep weight 0.0 and their natural size.
        this.add(fld_username,    2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        this.add(lbl_password,    1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        this.add(fld_password,    2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        this.add(lbl_confirmPwd,  1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        this.add(fld_confirmPwd,  2, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        // Glue
        this.add(Box.createGlue(), 1,4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    // Release Resources
    public void releaseResources() {
        // Clears references only; the components stay in the layout, and later access through
        // these fields would throw NullPointerException.
        lbl_image = null;
        txt_desc = null;
        lbl_username = null;
        fld_username = null;
        lbl_password = null;
        fld_password = null;
        lbl_confirmPwd = null;
        fld_confirmPwd = null;
    }
}
