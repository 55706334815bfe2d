/*
 * Builds the General property page for an environment: a title row with a large icon, a caption
 * and a read-only name field, a read-only state and reason block with a More button, and editable
 * user name, password and confirm-password fields. The constructor creates every component, ties
 * each editable field to its label, then places everything on the grid. The fields are public, and
 * no method here fills them with data or reads them. releaseResources drops every reference, so no
 * field may be used after it runs.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;
import javax.swing.Box;
import javax.swing.ImageIcon;

public class EnvPropGeneralPanel extends ASABaseGridBagPanel {
    /**
     * Nested grid for the title row, so the wide icon sizes its own columns and does not widen
     * column 0 of the main grid, where the field labels sit.
     */
    public ASABaseGridBagPanel grd_title;
    public ASALabel lbl_image;
    public ASALabel lbl_envName;
    public ASATextField fld_name;

    public ASASeparator sep1;

    /**
     * Display-only status block: the constructor makes both text fields non-editable, and no
     * action listener is added to btn_more in this class.
     */
    public ASALabel lbl_state;
    public ASATextField fld_state;
    public ASALabel lbl_reason;
    public ASATextField fld_reason;
    public ASAButton btn_more;

    public ASASeparator sep2;

    /**
     * Editable credentials; this class does not compare the password with its confirmation.
     */
    public ASALabel lbl_username;
    public ASATextField fld_username;
    public ASALabel lbl_password;
    public ASAPasswordField fld_password;
    public ASALabel lbl_confirmPwd;
    public ASAPasswordField fld_confirmPwd;


    public EnvPropGeneralPanel() {
        this.grd_title = new ASABaseGridBagPanel();
        this.lbl_image = new ASALabel(new ImageIcon(RSMImages.getEnvironmentLarge()));
        this.lbl_envName = new ASALabel(BundleManager.getString("DomainRes", "ENVIRONMENT"));
        this.fld_name = new ASATextField();
        this.fld_name.setEditable(false);

        this.sep1 = new ASASeparator();

        this.lbl_state = new ASALabel(BundleManager.getString("DomainRes", "SERVER_STATE"));
        this.fld_state = new ASATextField();
        this.fld_state.setEditable(false);
        this.lbl_reason = new ASALabel(BundleManager.getString("DomainRes", "SERVER_REASON"));
        this.fld_reason = new ASATextField();
        this.fld_reason.setEditable(false);
        this.btn_more = new ASAButton(BundleManager.getString("DomainRes", "MORE_BUTTON"));
        this.btn_more.setMnemonic(BundleManager.getMnemonic("DomainRes", "MORE_BUTTON_MNEM"));

        this.sep2 = new ASASeparator();

        this.lbl_username = new ASALabel(BundleManager.getString("DomainRes", "USER_NAME"));
        this.lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "USER_NAME_MNEM"));
        this.fld_username = new ASATextField();
        // setLabelFor ties the label's mnemonic to the field, so pressing it moves focus into the
        // user name field; both password rows below repeat this pairing with their own mnemonic
        // keys.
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
        grd_title.add(lbl_image,         0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0,0);
        grd_title.add(lbl_envName,       1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        // The add arguments follow GridBagConstraints order: column, row, width, height, x and y
        // weights, anchor, fill, insets and padding. A width of 0 equals
        // GridBagConstraints.REMAINDER, so the name field ends the row and, with weight 1.0, takes
        // all spare width beside the icon and caption.
        grd_title.add(fld_name,          2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        // The title grid and both separators have width 0 from column 0, so each spans the full
        // row across the label and field columns below.
        this.add(grd_title,     0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);
        this.add(sep1,          0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        this.add(lbl_state,     0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        // Labels keep weight 0.0 and fill NONE at their natural size, while fields take weight 1.0
        // and fill HORIZONTAL, so extra width always goes to column 1.
        this.add(fld_state,     1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        this.add(lbl_reason,    0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        this.add(fld_reason,    1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        // The More button sits alone in column 1 of row 4 with fill NONE and anchor EAST, so it
        // stays at natural size against the right edge, under the reason field.
        this.add(btn_more,      1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,   GridBagConstraints.NONE, INSETS, 0,0);

        this.add(sep2,          0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        this.add(lbl_username,  0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        this.add(fld_username,  1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        this.add(lbl_password,  0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        this.add(fld_password,  1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        this.add(lbl_confirmPwd,  0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        this.add(fld_confirmPwd,  1, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        // Glue
        this.add(Box.createGlue(), 0,9, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    // Release resources
    public void releaseResources() {
        // Only the references are cleared; the components stay added to the panel, and any later
        // access through these fields throws NullPointerException.
        grd_title = null;
        lbl_image = null;
        lbl_envName = null;
        fld_name = null;

        sep1 = null;

        lbl_state = null;
        fld_state = null;
        lbl_reason = null;
        fld_reason = null;

        btn_more = null;

        sep2 = null;

        lbl_username = null;
        fld_username = null;
        lbl_password = null;
        fld_password = null;
        lbl_confirmPwd = null;
        fld_confirmPwd = null;
    }
}
