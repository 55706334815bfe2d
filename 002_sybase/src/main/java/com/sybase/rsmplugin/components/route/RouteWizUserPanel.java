/*
 * Lays out the wizard page that collects a user name, a password and its confirmation, beside the
 * wizard image and a description. Each label is tied to its input for mnemonic focus. The fields
 * are public and are not checked here, so comparing the password with its confirmation is left to
 * the code that holds the panel.
 */
package com.sybase.rsmplugin.components.route;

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

public class RouteWizUserPanel extends ASABaseGridBagPanel {
    public ASALabel lbl_image;
    public MultiLineLabel txt_desc;
    public ASALabel lbl_username;
    public ASATextField fld_username;
    public ASALabel lbl_password;
    public ASAPasswordField fld_password;
    public ASALabel lbl_confirmPwd;
    public ASAPasswordField fld_confirmPwd;

    public RouteWizUserPanel() {
        super();
        lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
        // This description lookup passes a third argument, maint_ps, besides the bundle and key,
        // unlike the two-argument lookups elsewhere in these panels.
        txt_desc = new MultiLineLabel(BundleManager.getString("RouteRes", "WIZ_USER_DESC", "maint_ps"));

        lbl_username = new ASALabel(BundleManager.getString("RouteRes", "USER_NAME"));
        lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "USER_NAME_MNEM"));
        fld_username = new ASATextField();
        lbl_username.setLabelFor(fld_username);
        lbl_password = new ASALabel(BundleManager.getString("RouteRes", "PASSWORD"));
        lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "PASSWORD_MNEM"));
        // The password fields start with no argument here, whereas RoutePropGeneralPanel builds
        // its password fields with eight spaces.
        fld_password = new ASAPasswordField();
        lbl_password.setLabelFor(fld_password);
        lbl_confirmPwd = new ASALabel(BundleManager.getString("RouteRes", "CONFIRM_PASSWORD"));
        lbl_confirmPwd.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "CONFIRM_PASSWORD_MNEM"));
        fld_confirmPwd = new ASAPasswordField();
        lbl_confirmPwd.setLabelFor(fld_confirmPwd);

        this.add(lbl_image, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(txt_desc, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(lbl_username, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Unlike the inputs on the other wizard pages, these fields get weight x 0. They still
        // fill horizontally and span to the row end, but carry no weight for extra width
        // themselves.
        this.add(fld_username, 2, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(lbl_password, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(fld_password, 2, 2, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(lbl_confirmPwd, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(fld_confirmPwd, 2, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Glue below the last field takes the remaining space, keeping the form at the top left.
        this.add(Box.createGlue(), 1, 4, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    //------------------------------------------------------------------------------------------------------------- releaseResources
    public void releaseResources() {
        // Drops the references to every control, both password fields included. The components
        // stay in the panel, and the public fields read null afterward.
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
