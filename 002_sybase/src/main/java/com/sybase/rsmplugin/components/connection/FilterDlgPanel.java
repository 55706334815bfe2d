/*
 * Shows two check boxes, for the RepAgent filter and the DSI filter, stacked in one column. A glue
 * component fills the space below them. FilterDlg's page sets both boxes from the values shared
 * across the selected connections, disables the RepAgent box unless the selection is primary or
 * has several connections, and reads both boxes back on OK.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This panel appears on the page of the connection filter dialog.
 */
public class FilterDlgPanel extends ASABaseGridBagPanel
{
	// ----------------------------------------------------------- Member data
	// Displayed State
	public ASACheckBox			chk_filterRA;

	public ASACheckBox			chk_filterDSI;

	// ---------------------------------------------------------------- Methods
	// ---------------- Constructors/finalizers

	public FilterDlgPanel()
	{
		super();
		chk_filterRA = new ASACheckBox(BundleManager
				.getString("ConnectionRes", "FILTER_RA"));
		chk_filterRA.setMnemonic(BundleManager.getMnemonic(
				"ConnectionRes", "FILTER_RA_MNEM"));
		chk_filterDSI = new ASACheckBox(
				BundleManager.getString(
						"ConnectionRes", "FILTER_DSI"));
		chk_filterDSI
						.setMnemonic(BundleManager.getMnemonic(
								"ConnectionRes",
								"FILTER_DSI_MNEM"));
		// Both boxes span the full width. The glue in row 2 takes all the remaining weight, which
		// keeps the boxes pinned to the top.
		add(chk_filterRA, 0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(chk_filterDSI, 0, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(Box.
				createGlue(), 0, 2, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0,
				1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	} // FilterDlgPanel()

	// ---------------- Property override

	public void releaseResources()
	{
		// Only the fields are cleared; no superclass release is called here.
		chk_filterRA = null;
		chk_filterDSI = null;
	} // releaseResources()

}
