/*
 * Lays out the General page of a table's properties sheet: a title row with a large table icon,
 * label and name field, then owner and data-server.database fields and a replication checkbox. All
 * fields are public so TableProp.GeneralPage can fill them in onInitDialog, register itself as the
 * checkbox's action listener to mark the page modified, and read the checkbox in onOk.
 */
package com.sybase.rsmplugin.components.table;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/** Non-visual part of an TableGeneralPage.
 */
public class TablePropGeneralPanel extends ASABaseGridBagPanel {

	/**
	 * A nested grid holds the icon, table label and name field, so they sit on one row above the
	 * rest.
	 */
	public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
	public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getTableLarge()));
	
	public ASALabel lbl_tableName = new ASALabel(BundleManager.getString("TableRes", "TABLE"));
	public ASATextField fld_tableName = new ASATextField();
	public ASASeparator sep1;

	public ASALabel lbl_owner ;
	public ASATextField fld_owner;

	public ASALabel lbl_dsdb;
	public ASATextField fld_dsdb;

	public ASACheckBox chk_enableReplication;

	/** Builds the read-only fields and the replication checkbox. */
	public TablePropGeneralPanel() {
		// Every text field is made read-only, which leaves the checkbox as the page's only input.
		fld_tableName.setEditable(false);
		sep1 = new ASASeparator();

		lbl_owner = new ASALabel(BundleManager.getString("TableRes", "PROP_OWNER"));
		fld_owner = new ASATextField();
		fld_owner.setEditable(false);

		lbl_dsdb = new ASALabel(BundleManager.getString("TableRes", "PROP_DSDB"));
		fld_dsdb = new ASATextField();
		fld_dsdb.setEditable(false);

		chk_enableReplication = new ASACheckBox(BundleManager.getString("TableRes", "PROP_ENABLE_REP"));
		// GeneralPage.onOk copies this checkbox's state into the replication flag that TableProp
		// passes to Table.alter.
		chk_enableReplication.setMnemonic(BundleManager.getMnemonic("TableRes", "PROP_ENABLE_REP_MNEM"));

		grd_title.add(lbl_image, 0,0,1,1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
		grd_title.add(lbl_tableName, 1, 0, 1,1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		grd_title.add(fld_tableName, 2, 0, 0,1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(grd_title, 0, 0, 0, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(fld_dsdb, 1, 0, 0, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(sep1, 0, 1, 0, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(lbl_owner, 0, 2, 1, 1, 0.0,0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(fld_owner, 1, 2, 0, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(lbl_dsdb, 0, 3, 1, 1, 0.0,0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(fld_dsdb, 1, 3, 0, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(chk_enableReplication, 0, 4, 0, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Glue with vertical weight 1.0 in the last row takes up extra height, so the fields stay
		// at the top.
		add(Box.createGlue(), 0, 5, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}

	/**
	 * Only drops references; unlike the column panel, it calls releaseResources on none of its
	 * components.
	 */
	public void releaseResources() {
		grd_title = null;
		lbl_image = null;
		lbl_tableName = null;
		fld_tableName = null;
		fld_dsdb = null;
		sep1 = null;
		lbl_owner = null;
		fld_owner = null;
		lbl_dsdb = null;
		fld_dsdb = null;
		chk_enableReplication = null;
	}
}
