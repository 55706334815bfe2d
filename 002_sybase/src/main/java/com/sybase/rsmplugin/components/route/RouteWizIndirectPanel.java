/*
 * Lays out the wizard page for an indirect route. It is the direct page with one more row: after
 * the disabled origin server field, it offers an intermediate server combo box before the
 * destination combo box and the Add Server button. The origin, destination, button and second
 * description use the same resource keys as RouteWizDirectPanel; only the first description key
 * differs. All controls are public and have no listeners here, so the holding code loads both
 * combo boxes and reacts to the button.
 */
package com.sybase.rsmplugin.components.route;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;
import javax.swing.Box;
import javax.swing.ImageIcon;

public class RouteWizIndirectPanel
		extends ASABaseGridBagPanel {
	public ASALabel lbl_image;
	public MultiLineLabel txt_desc;
	public MultiLineLabel txt_desc2;

	public ASALabel lbl_originRS;
	public ASATextField fld_originRS;
	public ASALabel lbl_intermediateRS;
	public ASAComboBox cbx_intermediateRS;
	public ASALabel lbl_destRS;
	public ASAComboBox cbx_destRS;
	public ASAButton btn_addServer;

	public RouteWizIndirectPanel() {
		super();
		lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
		txt_desc = new MultiLineLabel(BundleManager.getString("RouteRes", "WIZ_INDIRECT_DESC"));
		txt_desc2 = new MultiLineLabel(BundleManager.getString("RouteRes", "WIZ_ADD_SVR_DESC"));

		lbl_originRS = new ASALabel(BundleManager.getString("RouteRes", "ORIGIN_RS"));
		lbl_originRS.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "ORIGIN_RS_MNEM"));
		fld_originRS = new ASATextField();
		// Disabled, not just read-only, like the origin field on the direct page.
		fld_originRS.setEnabled(false);
		lbl_originRS.setLabelFor(fld_originRS);

		// The intermediate selector uses the same resource keys as the one on
		// RoutePropGeneralPanel, so both screens label it identically.
		lbl_intermediateRS = new ASALabel(BundleManager.getString("RouteRes", "INTERMEDIATE_RS"));
		lbl_intermediateRS.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "INTERMEDIATE_RS_MNEM"));
		cbx_intermediateRS = new ASAComboBox();
		lbl_intermediateRS.setLabelFor(cbx_intermediateRS);

		lbl_destRS = new ASALabel(BundleManager.getString("RouteRes", "DESTINATION_RS"));
		lbl_destRS.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "DESTINATION_RS_MNEM"));
		cbx_destRS = new ASAComboBox();
		lbl_destRS.setLabelFor(cbx_destRS);

		btn_addServer = new ASAButton(BundleManager.getString("RouteRes", "ADDSERVER"));
		btn_addServer.setMnemonic(BundleManager.getMnemonic("RouteRes", "ADDSERVER_MNEM"));

		// The image spans column 0 from row 0 to the last row, since a height of 0 is REMAINDER.
		// Labels go in column 1 with weight 0, and inputs go in column 2, spanning the rest of the
		// row with weight 1.
		this.add(lbl_image, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
		this.add(txt_desc, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(txt_desc2, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(lbl_originRS, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		this.add(fld_originRS, 2, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Inserting the intermediate row at row 3 moves the destination row, the button and the
		// glue down one row compared with RouteWizDirectPanel.
		this.add(lbl_intermediateRS, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		this.add(cbx_intermediateRS, 2, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(lbl_destRS, 1, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		this.add(cbx_destRS, 2, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(btn_addServer, 2, 5, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Glue in the final row soaks up spare width and height, keeping the form at the top.
		this.add(Box.createGlue(), 1, 6, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}

	//------------------------------------------------------------------------------------------------------------- releaseResources
	public void releaseResources() {
		// Nulls each control reference, the intermediate selector included. The components remain
		// in the panel.
		lbl_image = null;
		txt_desc = null;
		txt_desc2 = null;
		lbl_originRS = null;
		fld_originRS = null;
		lbl_intermediateRS = null;
		cbx_intermediateRS = null;
		lbl_destRS = null;
		cbx_destRS = null;
		btn_addServer = null;
	}
}
