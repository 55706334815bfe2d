/*
 * Builds a static wizard page that collects a user name and a password entered twice, beside a
 * fixed image and under a description text. Each input is paired with a label whose mnemonic moves
 * focus to it, and the pairs form rows with the label in column 1 and the field in column 2. The
 * class does not compare the two password fields or validate anything; its public fields are read
 * by outside code.
 */
package com.sybase.rsmplugin.components.connection;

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

public class ConnWizMaintPanel extends ASABaseGridBagPanel
{
	public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
	/**
	 * Uses the three-argument getString form, with an extra argument after the key, unlike the
	 * two-argument lookups elsewhere in the panel.
	 */
	public MultiLineLabel txt_desc = new MultiLineLabel(BundleManager.getString("ConnectionRes", "WIZ_MAINT_DESC", "maint_ps"));
	public ASALabel lbl_username;
	public ASATextField fld_username;
	public ASALabel lbl_password;
	public ASAPasswordField fld_password;
	public ASALabel lbl_confirmPwd;
	public ASAPasswordField fld_confirmPwd;

	public ConnWizMaintPanel()
	{
		// Each label gets a displayed mnemonic and then setLabelFor, so pressing the mnemonic
		// moves focus to the field created just after it.
		lbl_username = new ASALabel(BundleManager.getString("ConnectionRes", "USER_NAME"));
		lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes", "USER_NAME_MNEM"));
		fld_username = new ASATextField();
		lbl_username.setLabelFor(fld_username);

		lbl_password = new ASALabel(BundleManager.getString("ConnectionRes", "PASSWORD"));
		lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes", "PASSWORD_MNEM"));
		fld_password = new ASAPasswordField();
		lbl_password.setLabelFor(fld_password);

		// The confirmation caption and mnemonic come from the DomainRes bundle, while all other
		// captions here use ConnectionRes.
		lbl_confirmPwd = new ASALabel(BundleManager.getString("DomainRes", "CONFIRM_PASSWORD"));
		lbl_confirmPwd.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "CONFIRM_PASSWORD_MNEM"));
		fld_confirmPwd = new ASAPasswordField();
		lbl_confirmPwd.setLabelFor(fld_confirmPwd);

					//component, column, row, gridWidth, gridHeight, weightX, weightY, anchor, fill, insets, ipadX, ipadY)
		add(lbl_image,     0, 0,       1,         0,      0.0,      0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE ,       INSETS, 0, 0);
		// gridWidth 0 (GridBagConstraints.REMAINDER) ends a row at that component; the image added
		// above at column 0 with gridHeight 0 spans all rows, so everything else starts at column
		// 1.
		add(txt_desc,      1, 0,       0,         1,      1.0,      0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
		// Labels take gridWidth 1 and fill NONE in column 1, leaving column 2 for the field, which
		// fills horizontally to the end of the row.
		add(lbl_username,  1, 1,       1,         1,      0.0,      0.0, GridBagConstraints.WEST,       GridBagConstraints.NONE ,       INSETS, 0, 0);
		add(fld_username,  2, 1,       0,         1,      0.0,      0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
		add(lbl_password,  1, 2,       1,         1,      0.0,      0.0, GridBagConstraints.WEST,       GridBagConstraints.NONE ,       INSETS, 0, 0);
		add(fld_password,  2, 2,       0,         1,      0.0,      0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
        add(lbl_confirmPwd,1, 3,       1,         1,      0.0,      0.0, GridBagConstraints.WEST,       GridBagConstraints.NONE ,       INSETS, 0, 0);
        add(fld_confirmPwd,2, 3,       0,         1,      0.0,      0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
		// The glue sits after the last form row with both weights at 1.0, absorbing spare space so
		// the rows stay at the top.
		add(Box.createGlue(),1, 4,       0,         0,      1.0,      1.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.BOTH,        INSETS, 0, 0);

	}

    /**
     * Nulls every field, both password fields included; nothing is removed from the panel, and
     * code reading these fields afterwards sees null.
     */
    public void releaseResources()
    {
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
