/*
 * Builds the route wizard page that offers a choice between a direct and an indirect route: an
 * image, a description and two radio buttons joined in a button group. The panel does not react to
 * the choice itself. Code holding the panel reads the public radio buttons to learn which route
 * type was picked.
 */
package com.sybase.rsmplugin.components.route;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;
import javax.swing.Box;
import javax.swing.ImageIcon;

public class RouteWizTypePanel
		extends ASABaseGridBagPanel {
	public ASALabel lbl_image;
	public MultiLineLabel txt_desc;
	public ASARadioButton rbn_direct;
	public ASARadioButton rbn_indirect;
	public ASAButtonGroup btnGroup;

	public RouteWizTypePanel() {
		super();
		lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
		txt_desc = new MultiLineLabel(BundleManager.getString("RouteRes", "WIZ_TYPE_DESC"));

		// Direct starts selected. The labels and mnemonics are the same resource keys that the
		// radio buttons on RoutePropGeneralPanel use.
		rbn_direct = new ASARadioButton(BundleManager.getString("RouteRes", "ROUTE_PROP_DIRECT"), true);
		rbn_direct.setMnemonic(BundleManager.getMnemonic("RouteRes", "ROUTE_PROP_DIRECT_MNEM"));
		rbn_indirect = new ASARadioButton(BundleManager.getString("RouteRes", "ROUTE_PROP_INDIRECT"), false);
		rbn_indirect.setMnemonic(BundleManager.getMnemonic("RouteRes", "ROUTE_PROP_INDIRECT_MNEM"));
		btnGroup = ASAButtonGroup.createButtonGroup(new ASARadioButton[]{rbn_direct, rbn_indirect});

		// The image spans column 0 to the last row (height 0 is REMAINDER), while the description
		// and both buttons span from column 1 to the row end.
		this.add(lbl_image, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
		this.add(txt_desc, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(rbn_direct, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(rbn_indirect, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The glue row absorbs extra space, so the buttons stay directly under the description.
		this.add(Box.createGlue(), 1, 3, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}

	//------------------------------------------------------------------------------------------------------------- releaseResources
	public void releaseResources() {
		// Nulls the group and both buttons along with the other controls. The components remain in
		// the panel.
		lbl_image = null;
		txt_desc = null;
		btnGroup = null;
		rbn_direct = null;
		rbn_indirect = null;
	}
}
