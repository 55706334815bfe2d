/*
 * Lays out the wizard page for a direct route: a wizard image on the left, two description texts,
 * a disabled origin server field, a destination server combo box and an Add Server button. The
 * controls are public fields with no listeners attached here, so the code holding the page fills
 * the origin, loads the destinations and handles the button.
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

public class RouteWizDirectPanel
		extends ASABaseGridBagPanel {
	public ASALabel lbl_image;
	public MultiLineLabel txt_desc;
	public MultiLineLabel txt_desc2;

	public ASALabel lbl_originRS;
	public ASATextField fld_originRS;
	public ASALabel lbl_destRS;
	public ASAComboBox cbx_destRS;
	public ASAButton btn_addServer;

	public RouteWizDirectPanel() {
		super();
		lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
		txt_desc = new MultiLineLabel(BundleManager.getString("RouteRes", "WIZ_DIRECT_DESC"));
		txt_desc2 = new MultiLineLabel(BundleManager.getString("RouteRes", "WIZ_ADD_SVR_DESC"));

		lbl_originRS = new ASALabel(BundleManager.getString("RouteRes", "ORIGIN_RS"));
		lbl_originRS.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "ORIGIN_RS_MNEM"));
		fld_originRS = new ASATextField();
		// The origin server field is disabled rather than merely non-editable. Its label is still
		// linked to it for the mnemonic.
		fld_originRS.setEnabled(false);
		lbl_originRS.setLabelFor(fld_originRS);

		lbl_destRS = new ASALabel(BundleManager.getString("RouteRes", "DESTINATION_RS"));
		lbl_destRS.setDisplayedMnemonic(BundleManager.getMnemonic("RouteRes", "DESTINATION_RS_MNEM"));
		cbx_destRS = new ASAComboBox();
		lbl_destRS.setLabelFor(cbx_destRS);

		btn_addServer = new ASAButton(BundleManager.getString("RouteRes", "ADDSERVER"));
		btn_addServer.setMnemonic(BundleManager.getMnemonic("RouteRes", "ADDSERVER_MNEM"));

		// A grid height of 0 is REMAINDER, so the image occupies column 0 down through the last
		// row and every other control starts at column 1. The indirect, type and user wizard pages
		// use the same image placement.
		this.add(lbl_image, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
		this.add(txt_desc, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(txt_desc2, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(lbl_originRS, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		this.add(fld_originRS, 2, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(lbl_destRS, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		this.add(cbx_destRS, 2, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The button sits right-aligned in column 2, one row below the destination combo box.
		this.add(btn_addServer, 2, 4, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Glue in the final row takes the spare width and height, so the form stays at the top.
		this.add(Box.createGlue(), 1, 5, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}

	//------------------------------------------------------------------------------------------------------------- releaseResources
	public void releaseResources() {
		// Clears every control field. The components stay in the panel, so the public fields read
		// null afterward.
		lbl_image = null;
		txt_desc = null;
		txt_desc2 = null;
		lbl_originRS = null;
		fld_originRS = null;
		lbl_destRS = null;
		cbx_destRS = null;
		btn_addServer = null;
	}
}
