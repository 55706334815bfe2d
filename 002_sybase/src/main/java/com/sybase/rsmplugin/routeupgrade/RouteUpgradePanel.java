/*
 * Lays out the panel for the route upgrade page: a labelled, sortable, single-selection table with
 * destination, version and state columns, above a right-aligned row of Upgrade, Recover and Cancel
 * buttons. The components are public fields, so the owning page attaches its listeners and reads
 * the selection directly. releaseResources frees the table and clears every field, after which the
 * panel can no longer be used.
 */
package com.sybase.rsmplugin.routeupgrade;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.RSMObjectMultiList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

/**
 * The route panel for RS routes
 * 
 */
public class RouteUpgradePanel extends ASABaseGridBagPanel {

	public ASALabel lbl_table = new ASALabel(BundleManager.getString(
			"RouteUpgradeRes", "DLG_ROUTE_TABLE"));

	public RSMObjectMultiList tbl_routes;

	public ASAButton btn_recover;

	public ASAButton btn_upgrade;

	public ASAButton btn_cancel;

	/**
	 * Constructor
	 */
	public RouteUpgradePanel() {

		super();

		lbl_table.setDisplayedMnemonic(BundleManager.getMnemonic(
				"RouteUpgradeRes", "DLG_ROUTE_TABLE_MNEM"));

		ArrayList columnNames = new ArrayList();
		columnNames.add(BundleManager.getString("RouteUpgradeRes",
				"DLG_TBL_HDR_DEST"));
		columnNames.add(BundleManager.getString("RouteUpgradeRes",
				"DLG_TBL_HDR_VERSION"));
		columnNames.add(BundleManager.getString("RouteUpgradeRes",
				"DLG_TBL_HDR_STATE"));
		// The header order fixes the column order: destination, version, state.
		tbl_routes = new RSMObjectMultiList(columnNames);

		// Only the scroll pane's preferred size is set; the table's grid cell stretches it both
		// ways.
		tbl_routes.getScrollPane().setPreferredSize(new Dimension(550, 150));
		tbl_routes.setAutoKeySelectionEnabled(false);
		// Single selection makes getSelectedRow name the one route the action buttons act on.
		tbl_routes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tbl_routes.setSorting(true);
		// Rows are sorted on column 0, the destination.
		tbl_routes.setSortedColumnNumber(0);

		// Lets the label's mnemonic move focus to the route table.
		lbl_table.setLabelFor(tbl_routes);

		btn_upgrade = new ASAButton(BundleManager.getString("RouteUpgradeRes",
				"DLG_UPGRADE_BUTTON"));
		btn_upgrade.setMnemonic(BundleManager.getMnemonic("RouteUpgradeRes",
				"DLG_UPGRADE_BUTTON_MNEM"));

		btn_recover = new ASAButton(BundleManager.getString("RouteUpgradeRes",
				"DLG_RECOVER_BUTTON"));
		btn_recover.setMnemonic(BundleManager.getMnemonic("RouteUpgradeRes",
				"DLG_RECOVER_BUTTON_MNEM"));

		btn_cancel = new ASAButton(BundleManager.getString("RouteUpgradeRes",
				"CANCEL_BUTTON"));

		// Row 0
		add(lbl_table, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);

		// Row 1
		add(tbl_routes.getScrollPane(), 0, 1, 0, 1, 1, 1,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		// Row 2
		add(Box.createHorizontalGlue(), 0, 2, 1, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		// The glue in column 0 takes all extra width (weightx 1), which pushes the three buttons
		// in columns 1 to 3 to the right edge.
		add(btn_upgrade, 1, 2, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(btn_recover, 2, 2, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(btn_cancel, 3, 2, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, INSETS, 0, 0);

	} // end of Constructor

	/**
	 * Release resources
	 * 
	 */
	public void releaseResources() {

		lbl_table = null;
		// The table releases its own resources before its field is cleared.
		tbl_routes.releaseResources();
		tbl_routes = null;
		btn_upgrade = null;
		btn_recover = null;
		btn_cancel = null;
	}

} // end of class RouteUpgradePanel
