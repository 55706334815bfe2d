/*
 * Builds a property page for a route: a title strip with an icon and the route name, then
 * read-only version, state and reason fields with a More button. Below them are two radio choices,
 * direct with a user name and two password fields, or indirect with an intermediate server combo
 * box. Every control is created and placed in the constructor and exposed through public fields.
 * The panel attaches no listeners, so filling values, reacting to the radio buttons and handling
 * More is left to the code that holds the panel.
 */
package com.sybase.rsmplugin.components.route;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;
import javax.swing.Box;
import javax.swing.ImageIcon;

public class RoutePropGeneralPanel extends ASABaseGridBagPanel {
    /**
     * Nested grid panel that holds the icon, caption and name field, so the title row lays out its
     * own columns apart from the label and field columns of the form below it.
     */
    public ASABaseGridBagPanel grd_title;
    public ASALabel lbl_image;
    public ASALabel lbl_name;
    public ASATextField fld_name;

    public ASASeparator sep1;
    public ASALabel lbl_version;
    public ASATextField fld_version;
    public ASALabel lbl_state;
    public ASATextField fld_state;
    public ASALabel lbl_reason;
    public ASATextField fld_reason;
    public ASAButton btn_more;
    public ASASeparator sep2;
    public ASAButtonGroup btnGroup;
    public ASARadioButton rbn_direct;
    public ASALabel lbl_username;
    public ASATextField fld_username;
    public ASALabel lbl_password;
    public ASAPasswordField fld_password;
    public ASALabel lbl_confirmPwd;
    public ASAPasswordField fld_confirmPwd;

    public ASARadioButton rbn_indirect;
    public ASALabel lbl_intermediateRS;
    public ASAComboBox cbx_intermediateRS;

    public RoutePropGeneralPanel() {
        super();
        grd_title = new ASABaseGridBagPanel();

        lbl_image = new ASALabel(new ImageIcon(RSMImages.getRouteLarge()));
        lbl_name = new ASALabel(BundleManager.getString("RouteRes", "ROUTE_PROP_TITLE"));
        fld_name = new ASATextField();
        // Name, version, state and reason are shown, not entered, so each of these four fields is
        // made non-editable right after it is created.
        fld_name.setEditable(false);

        sep1 = new ASASeparator();
        lbl_version = new ASALabel(BundleManager.getString("RouteRes", "VERSION"));
        fld_version = new ASATextField();
        fld_version.setEditable(false);
        lbl_state = new ASALabel(BundleManager.getString("RouteRes", "SERVER_STATE"));
        fld_state = new ASATextField();
        fld_state.setEditable(false);
        lbl_reason = new ASALabel(BundleManager.getString("RouteRes", "SERVER_REASON"));
        fld_reason = new ASATextField();
        fld_reason.setEditable(false);
        btn_more = new ASAButton(BundleManager.getString("RouteRes", "MORE_BUTTON"));
        btn_more.setMnemonic(BundleManager.getMnemonic("RouteRes", "MORE_BUTTON_MNEM"));
        sep2 = new ASASeparator();

        // The boolean argument gives the starting selection: direct starts selected and indirect
        // does not. The button group created below holds the pair so that only one of them is
        // selected at a time.
        rbn_direct = new ASARadioButton(BundleManager.getString("RouteRes", "ROUTE_PROP_DIRECT"), true);
        rbn_direct.setMnemonic(BundleManager.getMnemonic("RouteRes", "ROUTE_PROP_DIRECT_MNEM"));
        rbn_indirect = new ASARadioButton(BundleManager.getString("RouteRes", "ROUTE_PROP_INDIRECT"), false);
        rbn_indirect.setMnemonic(BundleManager.getMnemonic("RouteRes", "ROUTE_PROP_INDIRECT_MNEM"));
        btnGroup = ASAButtonGroup.createButtonGroup(new ASARadioButton[]{rbn_direct, rbn_indirect});

        lbl_username = new ASALabel(BundleManager.getString("RouteRes", "USER_NAME"));
        lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "USER_NAME_MNEM"));
        fld_username = new ASATextField();
        // setLabelFor ties the label's mnemonic to this field, so the key moves focus to the
        // input. The same pairing is repeated for each labelled input below.
        lbl_username.setLabelFor(fld_username);
        lbl_password = new ASALabel(BundleManager.getString("RouteRes", "PASSWORD"));
        lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "PASSWORD_MNEM"));
        // Both password fields here are built with a string of eight spaces, whereas
        // RouteWizUserPanel creates its password fields with no argument.
        fld_password = new ASAPasswordField("        ");
        lbl_password.setLabelFor(fld_password);
        lbl_confirmPwd = new ASALabel(BundleManager.getString("RouteRes", "CONFIRM_PASSWORD"));
        lbl_confirmPwd.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "CONFIRM_PASSWORD_MNEM"));
        fld_confirmPwd = new ASAPasswordField("        ");
        lbl_confirmPwd.setLabelFor(fld_confirmPwd);

        lbl_intermediateRS = new ASALabel(BundleManager.getString("RouteRes", "INTERMEDIATE_RS"));
        lbl_intermediateRS.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "INTERMEDIATE_RS_MNEM"));
        cbx_intermediateRS = new ASAComboBox();
        lbl_intermediateRS.setLabelFor(cbx_intermediateRS);

        // Each add call takes the component followed by grid x, grid y, grid width, grid height,
        // weight x, weight y, anchor, fill, insets and the two internal paddings, the same order
        // as the GridBagConstraints constructor.
        grd_title.add(this.lbl_image, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grd_title.add(this.lbl_name, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A grid width of 0 equals GridBagConstraints.REMAINDER. The name field therefore takes
        // the rest of the title row and, with weight x 1, absorbs its extra width while the icon
        // and caption keep their preferred size.
        grd_title.add(this.fld_name, 2, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Labels sit in column 0 with weight 0, and fields sit in column 1 spanning the remainder
        // with weight 1, so widening the panel stretches only the fields. Separators, radio
        // buttons and the title strip span the whole row.
        this.add(grd_title, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(sep1, 0, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(lbl_version, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(fld_version, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(lbl_state, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(fld_state, 1, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(lbl_reason, 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(fld_reason, 1, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The More button is alone on row 5 at column 3, anchored east and not filled, so it keeps
        // its preferred size at the right, beneath the reason field.
        this.add(btn_more, 3, 5, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(sep2, 0, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The direct button heads rows 8 to 10 (user name, password, confirmation) and the
        // indirect button heads row 12 (intermediate server). Nothing in this panel enables or
        // disables those inputs when the selection changes.
        this.add(rbn_direct, 0, 7, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(lbl_username, 0, 8, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(fld_username, 1, 8, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(lbl_password, 0, 9, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(fld_password, 1, 9, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(lbl_confirmPwd, 0, 10, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(fld_confirmPwd, 1, 10, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        this.add(rbn_indirect, 0, 11, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(lbl_intermediateRS, 0, 12, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(cbx_intermediateRS, 1, 12, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The glue in the last row takes all remaining width and height (weights 1 and 1, fill
        // BOTH), which pushes every control above it toward the top. It is the only cell placed
        // with INSETS_NONE instead of INSETS.
        this.add(Box.createGlue(), 0, 13, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    //------------------------------------------------------------------------------------------------------------- releaseResources
    public void releaseResources() {
        // Drops the panel's references to every control, the button group included. It does not
        // remove the components from the panel, and any later read of these public fields yields
        // null.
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
        sep2 = null;
        btnGroup = null;
        rbn_direct = null;
        lbl_username = null;
        fld_username = null;
        lbl_password = null;
        fld_password = null;
        lbl_confirmPwd = null;
        fld_confirmPwd = null;
        rbn_indirect = null;
        lbl_intermediateRS = null;
        cbx_intermediateRS = null;
    }
}
