/*
 * Builds the general properties page for a subscription. It has a title row with an icon and the
 * name, then primary and replicate status, titled groups for the primary side (connection, object,
 * replication definition) and the replicate side (connection, object), and two checkboxes. The
 * text fields are made read-only, while the checkboxes stay editable. All components are public
 * fields, so the owning dialog fills them in and reads them back directly. releaseResources only
 * clears these fields and leaves the components added to the panel, so nothing may read the fields
 * after it runs.
 */
package com.sybase.rsmplugin.components.subscription;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * General properties panel.
 * 
 */
public class SubPropGeneralPanel extends ASABaseGridBagPanel {

	public ASABaseGridBagPanel grd_title;
	public ASALabel lbl_image;
	public ASALabel lbl_name;
	public ASATextField fld_name;
	public ASALabel lbl_primaryStatus;
	public ASATextField fld_primaryStatus;
	public ASALabel lbl_replicateStatus;
	public ASATextField fld_replicateStatus;
	public ASABaseTitledGridBagPanel grp_replicate;
	public ASALabel lbl_repConn;
	public ASATextField fld_repConn;
	public ASALabel lbl_repObj;
	public ASATextField fld_repObj;
	public ASABaseTitledGridBagPanel grp_primary;
	public ASALabel lbl_priConn;
	public ASATextField fld_priConn;
	public ASALabel lbl_priObj;
	public ASATextField fld_priObj;
	public ASALabel lbl_priRepDef;
	public ASATextField fld_priRepDef;

	public ASACheckBox chk_truncTable;
	public ASACheckBox chk_autoCorrect;

	public ASASeparator sep1;

	/**
	 * Basic constructor.
	 */
	public SubPropGeneralPanel() {
		// create components
		grd_title = new ASABaseGridBagPanel();
		// The title icon always uses the large table-subscription image, whatever kind of
		// subscription is being shown.
		lbl_image = new ASALabel(new ImageIcon(RSMImages.getTableSubLarge()));
		lbl_name = new ASALabel(BundleManager.getString("SubRes",
				"SUB_PROP_TITLE"));
		// Read-only; the owner puts the subscription name here.
		fld_name = new ASATextField();
		fld_name.setEditable(false);

		sep1 = new ASASeparator();

		lbl_primaryStatus = new ASALabel(BundleManager.getString("SubRes",
				"PRIMARY_STATE"));
		fld_primaryStatus = new ASATextField();
		fld_primaryStatus.setEditable(false);

		// This text field and the ones below are made non-editable, so the page shows values but
		// does not change them.
		lbl_replicateStatus = new ASALabel(BundleManager.getString("SubRes",
				"REPLICATE_STATE"));
		fld_replicateStatus = new ASATextField();
		fld_replicateStatus.setEditable(false);

		grp_replicate = new ASABaseTitledGridBagPanel(BundleManager.getString(
				"SubRes", "REPLICATE_GROUP"));
		// The primary and replicate groups use the same CONNECTION and TABLE resource keys, so
		// their labels read the same.
		lbl_repConn = new ASALabel(BundleManager.getString("SubRes",
				"CONNECTION"));
		fld_repConn = new ASATextField();
		fld_repConn.setEditable(false);
		lbl_repObj = new ASALabel(BundleManager.getString("SubRes", "TABLE"));
		fld_repObj = new ASATextField();
		fld_repObj.setEditable(false);

		grp_primary = new ASABaseTitledGridBagPanel(BundleManager.getString(
				"SubRes", "PRIMARY_GROUP"));
		lbl_priConn = new ASALabel(BundleManager.getString("SubRes",
				"CONNECTION"));
		fld_priConn = new ASATextField();
		fld_priConn.setEditable(false);
		lbl_priObj = new ASALabel(BundleManager.getString("SubRes", "TABLE"));
		fld_priObj = new ASATextField();
		fld_priObj.setEditable(false);
		lbl_priRepDef = new ASALabel(BundleManager.getString("SubRes",
				"REPDEF"));
		fld_priRepDef = new ASATextField();
		fld_priRepDef.setEditable(false);

		// Unlike the text fields, both checkboxes can be changed by the user, and the owner reads
		// their state back.
		chk_truncTable = new ASACheckBox(BundleManager.getString("SubRes",
				"TRUNC_TABLE"));
		chk_truncTable.setMnemonic(BundleManager.getMnemonic("SubRes",
				"TRUNC_TABLE_MNEM"));

		chk_autoCorrect = new ASACheckBox(BundleManager.getString("SubRes",
				"AUTO_CORRECT"));
		chk_autoCorrect.setMnemonic(BundleManager.getMnemonic("SubRes",
				"AUTO_CORRECT_MNEM"));

		// place components
		grd_title.add(lbl_image, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		grd_title.add(lbl_name, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		grd_title.add(fld_name, 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// Inside each group, labels sit in column 0 at their natural size and fields in column 1
		// stretch across the rest of the row, one row per label and field pair.
		grp_replicate
				.add(lbl_repConn, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		grp_replicate.add(fld_repConn, 1, 0, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		grp_replicate.add(lbl_repObj, 0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		grp_replicate.add(fld_repObj, 1, 1, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		grp_primary.add(lbl_priConn, 0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		grp_primary.add(fld_priConn, 1, 0, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		grp_primary.add(lbl_priObj, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		grp_primary.add(fld_priObj, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		grp_primary.add(lbl_priRepDef, 0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		grp_primary.add(fld_priRepDef, 1, 2, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// Rows of the outer panel run from 0 to 7: title, separator, the two status rows, the
		// primary group, the replicate group, the checkboxes, and glue.
		add(grd_title, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		add(sep1, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		add(lbl_primaryStatus, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(fld_primaryStatus, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(lbl_replicateStatus, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(fld_replicateStatus, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		add(grp_primary, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(grp_replicate, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// The two checkboxes share row 6, in columns 0 and 1, with no extra weight.
		add(chk_truncTable, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(chk_autoCorrect, 1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// Glue in the last row has both weights at 1.0 and fills BOTH, so it takes all leftover
		// space and keeps the rows above packed at the top.
		add(Box.createGlue(), 0, 7, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}

	/**
	 * Releases resources used by this panel.
	 */
	public void releaseResources() {
		// Only the field references are cleared; the components stay inside the panel.
		grd_title = null;
		lbl_image = null;
		lbl_name = null;
		fld_name = null;
		sep1 = null;
		lbl_primaryStatus = null;
		fld_primaryStatus = null;
		lbl_replicateStatus = null;
		fld_replicateStatus = null;

		lbl_repConn = null;
		fld_repConn = null;
		lbl_repObj = null;
		fld_repObj = null;
		grp_replicate = null;

		lbl_priConn = null;
		fld_priConn = null;
		lbl_priObj = null;
		fld_priObj = null;
		lbl_priRepDef = null;
		fld_priRepDef = null;
		grp_primary = null;

		chk_truncTable = null;
		chk_autoCorrect = null;
	}
}
