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
 * RepWizMaintPanel is used to provide information for the maintenance user.
 */
public class RepWizMaintPanel extends ASABaseGridBagPanel {

    /**
     * lbl_image creates the picture above critical to the purpose of this panel. 
     */
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));

    /**
     * txt_desc is the description of this panel & its purpose.
     */
    public MultiLineLabel txt_desc = new MultiLineLabel(
        BundleManager.getString("DomainRes", "WIZ_MAINT_DESC", "maint_ps"));

    /**
     * lbl_username is the label for fld_username
     */
    public ASALabel lbl_username;

    /**
     * fld_username is the textbox where the maintenance user name is entered
     */
    public ASATextField fld_username;

    /**
     * lbl_password is the label for fld_password
     */
    public ASALabel lbl_password;

    /**
     * fld_password is the textbox where maintenance user can enter his password
     */
    public ASAPasswordField fld_password;

    /**
     * lbl_confirmPwd is the label of the confirm password field
     */
    public ASALabel lbl_confirmPwd;

    /**
     * fld_confirmPwd is the textbox where maintenance user can confirm his password
     */
    public ASAPasswordField fld_confirmPwd;

    /**
     * Create a new RepWizMaintPanel
     */
    public RepWizMaintPanel()
    {
        // Each label is built before its field so that setLabelFor can tie the mnemonic to the
        // field right after the field exists; the mnemonic then moves focus to that field.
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

        // The add arguments are component, gridx, gridy, gridwidth, gridheight, weightx, weighty,
        // anchor, fill, insets, ipadx, ipady. A gridheight of 0 is GridBagConstraints.REMAINDER,
        // so the image fills column 0 down to the last row.
        add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // A gridwidth of 0 is REMAINDER, so the description spans every column to the right of the
        // image, and weightx 1.0 gives it the spare width.
        add(txt_desc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // Labels sit in column 1 with fill NONE so they keep their natural width; rows 1 to 3 hold
        // user name, password and confirmation in that order.
        add(lbl_username, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        // The field takes the rest of the row (gridwidth REMAINDER) and stretches horizontally,
        // though with weightx 0.0 the extra width comes from the description column.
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

        // The glue in row 4 has both weights at 1.0 and REMAINDER in both directions, so it takes
        // the leftover space and keeps the rows above packed at the top.
        add(Box.createGlue(), 1, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
     * nullify all fields in the panel (to make sure GC works effectively)
     */

    public void releaseResources()
    {
        // Only the references are dropped; the components stay added to the panel, so the panel
        // must not be laid out or read after this call.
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
