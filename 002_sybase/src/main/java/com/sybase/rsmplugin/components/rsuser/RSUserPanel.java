/*
 * Builds the Swing form for a Replication Server user's properties. It has a large user icon
 * beside the name field, a separator, a bordered label for the server name, and password and
 * confirmation fields. Below those is a titled group of four permission check boxes. The
 * constructor creates and lays out every component on a grid bag and exposes each one as a public
 * field, so the owning page fills, reads and listens to them directly. releaseResources drops
 * every reference, and none of the fields may be used after it.
 */
package com.sybase.rsmplugin.components.rsuser;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASABorderedLabel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class RSUserPanel extends ASABaseGridBagPanel {
	// Components
	public ASALabel lbl_image;
	public ASATextField fld_username;
	public ASASeparator sep1;
	public ASALabel lbl_rsName;
	/**
	 * Shows the server name as label text, so the user cannot edit it.
	 */
	public ASABorderedLabel fld_rsName;
	public ASALabel lbl_password;
	public ASAPasswordField fld_password;
	public ASALabel lbl_confirmPwd;
	public ASAPasswordField fld_confirmPwd;
	public ASABaseTitledGridBagPanel grp_permissions;
	public ASACheckBox chk_sa;
	public ASACheckBox chk_create;
	public ASACheckBox chk_connect;
	public ASACheckBox chk_subscribe;

	/**
	 * Constructor
	 */
	public RSUserPanel() {
		// Components
		lbl_image = new ASALabel(new ImageIcon(RSMImages.getUserLarge()));
		fld_username = new ASATextField();
		sep1 = new ASASeparator();
		lbl_rsName = new ASALabel(BundleManager.getString("UserRes", "PROP_REP_SERVER"));
		fld_rsName = new ASABorderedLabel();
		lbl_password = new ASALabel(BundleManager.getString("UserRes", "PASSWORD"));
		lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("UserRes", "PASSWORD_MNEM"));
		fld_password = new ASAPasswordField();
		// Each password label is tied to its field by setLabelFor, so the label's mnemonic moves
		// focus into that field.
		lbl_password.setLabelFor(fld_password);
		lbl_confirmPwd = new ASALabel(BundleManager.getString("UserRes", "CONFIRM_PASSWORD"));
		lbl_confirmPwd.setDisplayedMnemonic(BundleManager.getMnemonic("UserRes", "CONFIRM_PASSWORD_MNEM"));
		fld_confirmPwd = new ASAPasswordField();
		lbl_confirmPwd.setLabelFor(fld_confirmPwd);

		// Titled sub-panel with its own grid bag; the check boxes are placed inside it, and the
		// group is then added to this panel as one row.
		grp_permissions = new ASABaseTitledGridBagPanel(BundleManager.getString("UserRes", "PROP_PERMISSIONS"));

		chk_sa = new ASACheckBox(BundleManager.getString("UserRes", "PROP_SA_PERM"));
		chk_sa.setMnemonic(BundleManager.getMnemonic("UserRes", "PROP_SA_PERM_MNEM"));
		chk_create = new ASACheckBox(BundleManager.getString("UserRes", "PROP_CREATE_PERM"));
		chk_create.setMnemonic(BundleManager.getMnemonic("UserRes", "PROP_CREATE_PERM_MNEM"));
		chk_connect = new ASACheckBox(BundleManager.getString("UserRes", "PROP_CONNECT_PERM"));
		chk_connect.setMnemonic(BundleManager.getMnemonic("UserRes", "PROP_CONNECT_PERM_MNEM"));
		chk_subscribe = new ASACheckBox(BundleManager.getString("UserRes", "PROP_SUBSCRIBE_PERM"));
		chk_subscribe.setMnemonic(BundleManager.getMnemonic("UserRes", "PROP_SUBSCRIBE_PERM_MNEM"));

		// Each check box gets its own row in column 0. A width of 0 equals
		// GridBagConstraints.REMAINDER, so the box spans the whole group, and weightx 1.0 with
		// HORIZONTAL fill makes it stretch with the group.
		grp_permissions.add(chk_sa, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASABaseGridBagPanel.INSETS_MIDDLE, 0, 0);
		grp_permissions.add(chk_create, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASABaseGridBagPanel.INSETS_MIDDLE, 0, 0);
		grp_permissions.add(chk_connect, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASABaseGridBagPanel.INSETS_MIDDLE, 0, 0);
		grp_permissions.add(chk_subscribe, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASABaseGridBagPanel.INSETS_MIDDLE, 0, 0);
		// Glue in the last row, with weights 1.0/1.0 and BOTH fill, takes all spare height so the
		// check boxes stay packed at the top of the group; a height of 0 is REMAINDER.
		grp_permissions.add(Box.createGlue(), 0, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				ASABaseGridBagPanel.INSETS, 0, 0);
		// The main grid has two columns. Labels and the icon sit in column 0 with weight 0 and no
		// fill, and fields sit in column 1 with weightx 1.0, so only the fields widen when the
		// panel grows.
		add(lbl_image, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				ASABaseGridBagPanel.INSETS, 0, 0);
		add(fld_username, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASABaseGridBagPanel.INSETS, 0, 0);

		// The separator spans both columns (width REMAINDER) in row 1, between the name row and
		// the detail rows.
		add(sep1, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASABaseGridBagPanel.INSETS, 0, 0);
		add(lbl_rsName, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASABaseGridBagPanel.INSETS, 0, 0);
		add(fld_rsName, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASABaseGridBagPanel.INSETS, 0, 0);

		add(lbl_password, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASABaseGridBagPanel.INSETS, 0, 0);
		add(fld_password, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASABaseGridBagPanel.INSETS, 0, 0);
		add(lbl_confirmPwd, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASABaseGridBagPanel.INSETS, 0, 0);
		add(fld_confirmPwd, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASABaseGridBagPanel.INSETS, 0, 0);

		// The permissions group takes all of row 5, below the password pair.
		add(grp_permissions, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASABaseGridBagPanel.INSETS, 0, 0);
		// Trailing glue absorbs extra vertical space, so rows 0 to 5 stay at the top of the panel
		// instead of spreading apart.
		add(Box.createGlue(), 0, 6, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				ASABaseGridBagPanel.INSETS, 0, 0);
	}

	/**
	 * Nulls every component field to drop references; the components themselves are not removed
	 * from the panel. Any later access through these fields throws NullPointerException.
	 */
	public void releaseResources() {
		lbl_image = null;
		fld_username = null;
		sep1 = null;
		lbl_rsName = null;
		fld_rsName = null;
		lbl_password = null;
		fld_password = null;
		lbl_confirmPwd = null;
		fld_confirmPwd = null;
		grp_permissions = null;
		chk_sa = null;
		chk_create = null;
		chk_connect = null;
		chk_subscribe = null;
	}
}
