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

/**
 * RepWizRAPanel is used to provide information for the RepAgent user.
 */
public class RepWizRAPanel extends ASABaseGridBagPanel {

    /**
     * lbl_image creates the picture above critical to the purpose of this panel. 
     */
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));

    /**
     * txt_desc is the description of this panel & its purpose.
     */
    public MultiLineLabel txt_desc = new MultiLineLabel(
        BundleManager.getString("DomainRes", "WIZ_RA_DESC", "rep_agent_ps"));

    /**
     * lbl_username is the label for fld_username
     */
    public ASALabel lbl_username;

    /**
     * fld_username is the textbox where the RepAgent user name is entered
     */
    public ASATextField fld_username;

    /**
     * lbl_password is the label for fld_password
     */
    public ASALabel lbl_password;

    /**
     * fld_password is the textbox where RepAgent user can enter his password
     */
    public ASAPasswordField fld_password;

    /**
     * lbl_confirmPwd is the label of the confirm password field
     */
    public ASALabel lbl_confirmPwd;

    /**
     * fld_confirmPwd is the textbox where RepAgent user can confirm his password
     */
    public ASAPasswordField fld_confirmPwd;

    /**
     * Create a new RepWizRAPanel
     */
    public RepWizRAPanel()
    {
        // Each label is created before its field so that setLabelFor right after can route the
        // mnemonic to that field.
        lbl_username = new ASALabel(BundleManager.getString("DomainRes", "USER_NAME"));
        lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "USER_NAME_MNEM"));
        fld_username = new ASATextField();
        lbl_username.setLabelFor(fld_username);

        lbl_password = new ASALabel(BundleManager.getString("DomainRes", "PASSWORD"));
        lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "PASSWORD_MNEM"));
        fld_password = new ASAPasswordField();
        lbl_password.setLabelFor(fld_password);

        lbl_confirmPwd = new ASALabel(BundleManager.getString("DomainRes", "CONFIRM_PASSWORD"));
        lbl_confirmPwd.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "CONFIRM_PASSWORD_MNEM"));
        fld_confirmPwd = new ASAPasswordField();
        lbl_confirmPwd.setLabelFor(fld_confirmPwd);

        // The image spans all rows in column 0 because a gridheight of 0 is REMAINDER.
        add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // The description spans the remaining columns with weightx 1.0, so it takes the extra
        // width of the panel.
        add(txt_desc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // Rows 1 to 3 hold user name, password and confirmation; the labels in column 1 keep their
        // natural width.
        add(lbl_username, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);

        // Each field stretches over the remaining columns of its row with fill HORIZONTAL.
        add(fld_username, 2, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_password, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        add(fld_password, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_confirmPwd, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_confirmPwd, 2, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Glue in row 4 takes all spare space so the form stays packed at the top.
        add(Box.createGlue(), 1, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
    * nullify all fields in the panel (to make sure GC works effectively)
    */

    public void releaseResources()
    {
        // Only references are cleared; the components remain in the panel, so it must not be used
        // after this call.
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
