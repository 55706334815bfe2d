package com.sybase.rsmplugin.components.domain;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

/**
 * This panel contains the control for the Reconnect dialog.
 */
public class ReconnectPanel extends ASABaseGridBagPanel
{
    /**
     * Creates an instance of <code>ReconnectPanel</code>.
     */
    public ReconnectPanel()
    {
        // Two grids go into this panel: the user and password grid spans columns 0 through 3, and
        // the button column sits at column 4 on the right.
        super();

        // primary parent panel
        ASABaseGridBagPanel gr_parent = new ASABaseGridBagPanel(INSETS_NONE);

        // setup controls
        btn_ok = new ASAButton(BundleManager.getString("ComponentRes", "OK_BUTTON")); //$NON-NLS-1$ //$NON-NLS-2$
        // Being default-capable lets the owning page make OK the root pane's default button, so
        // Enter triggers it.
        btn_ok.setDefaultCapable(true);
        btn_cancel = new ASAButton(BundleManager.getString("ComponentRes", "CANCEL_BUTTON")); //$NON-NLS-1$ //$NON-NLS-2$

        // panel for the username and password controls
        ASABaseGridBagPanel gr_UPC = new ASABaseGridBagPanel(INSETS_NONE);

        // username
        lbl_username = new ASALabel(BundleManager.getString(
            "ComponentRes",
            "USER_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic(
            "ComponentRes",
            "USER_NAME_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_username = new ASATextField();
        // The label is tied to its field so that the label's mnemonic moves focus into the
        // username field.
        lbl_username.setLabelFor(fld_username);

        // password
        lbl_password = new ASALabel(BundleManager.getString(
            "ComponentRes",
            "PASSWORD")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic(
            "ComponentRes",
            "PASSWORD_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_password = new ASAPasswordField();
        lbl_password.setLabelFor(fld_password);

        // layout
        gr_parent.add(btn_ok, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        gr_parent.add(btn_cancel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        gr_UPC.add(lbl_username, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A grid width of 0 makes this field the last cell in its row, and weight 1.0 gives it the
        // extra horizontal space.
        gr_UPC.add(fld_username, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        gr_UPC.add(lbl_password, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        gr_UPC.add(fld_password, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The input grid takes all the horizontal weight, so the button column keeps its preferred
        // width when the dialog is resized.
        this.add(gr_UPC, 0, 0, 4, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(gr_parent, 4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    /**
     * This needs to be called by the owning page in
     * <code>releaseResources</code>.
     */
    public void releaseResources()
    {
        // Every public control reference is cleared, and the panel must not be used again after
        // this.
        lbl_username = null;
        fld_username = null;
        lbl_password = null;
        fld_password = null;
        // grd_ctrls and grd_buttons are never assigned in the constructor, so nulling them has no
        // effect.
        grd_ctrls = null;
        btn_ok = null;
        btn_cancel = null;
        grd_buttons = null;
    }

    // label for user name field
    public ASALabel lbl_username;

    // user name field
    public ASATextField fld_username;

    // label for password field
    public ASALabel lbl_password;

    // password field
    public ASAPasswordField fld_password;

    // grid panel for the username and password controls
    public ASABaseGridBagPanel grd_ctrls;

    // Ok button
    public ASAButton btn_ok;

    // Cancel button
    public ASAButton btn_cancel;

    // grid panel for the command buttons
    public ASABaseGridBagPanel grd_buttons;
}
