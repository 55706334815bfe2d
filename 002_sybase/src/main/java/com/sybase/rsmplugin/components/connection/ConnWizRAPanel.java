/*
 * Lays out a static wizard page with an image, two description texts, a combo box captioned from
 * the REP_AGENT key, and an add-server button. The combo box is created empty and the button has
 * no listener in this class. Filling the list and reacting to the button fall to whatever code
 * uses the public fields. releaseResources clears those fields.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ConnWizRAPanel extends ASABaseGridBagPanel
{
	public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
	public MultiLineLabel txt_desc = new MultiLineLabel(BundleManager.getString("ConnectionRes", "CONN_WIZ_RA_DESC"));
	/**
	 * The second description uses the WIZ_ADD_SVR_DESC key, which the replication server and
	 * server pages also use.
	 */
	public MultiLineLabel txt_desc2 = new MultiLineLabel(BundleManager.getString("ConnectionRes", "WIZ_ADD_SVR_DESC"));
	public ASALabel lbl_repagent;
	public ASAComboBox cbx_repagent;
	public ASAButton btn_addServer;

	public ConnWizRAPanel()
	{
		lbl_repagent = new ASALabel(BundleManager.getString("ConnectionRes", "REP_AGENT"));
		lbl_repagent.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes", "REP_AGENT_MNEM"));
		// Created with no items; setLabelFor below lets the label's mnemonic move focus to it.
		cbx_repagent = new ASAComboBox();
		lbl_repagent.setLabelFor(cbx_repagent);

		btn_addServer = new ASAButton(BundleManager.getString("ConnectionRes", "ADDSERVER"));
		btn_addServer.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "ADDSERVER_MNEM"));

					//component, column, row, gridWidth, gridHeight, weightX, weightY, anchor, fill, insets, ipadX, ipadY)
		add(lbl_image,   0, 0,       1,         0,      0.0,       0.0,  GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE ,      INSETS, 0, 0);
		add(txt_desc,    1, 0,       0,         1,      1.0,       0.0,  GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(txt_desc2,   1, 1,       0,         1,      1.0,       0.0,  GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(lbl_repagent,1, 2,       1,         1,      0.0,       0.0,  GridBagConstraints.WEST,       GridBagConstraints.NONE ,      INSETS, 0, 0);
		add(cbx_repagent,2, 2,       0,         1,      0.0,       0.0,  GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// At column 2, row 3 with anchor EAST and fill NONE, the button keeps its preferred size
		// and sits right-aligned beneath the combo box.
		add(btn_addServer,2,3,       1,         1,      0.0,       0.0,  GridBagConstraints.EAST ,      GridBagConstraints.NONE ,      INSETS, 0, 0);
		// Glue at row 4 with both weights at 1.0 takes the leftover space, so the rows above stay
		// at the top.
		add(Box.createGlue(),1, 4,       0,         0,      1.0,       1.0,  GridBagConstraints.NORTHWEST,  GridBagConstraints.BOTH,       INSETS, 0, 0);


	}


    /**
     * Sets each component field to null without removing the components from the panel.
     */
    public void releaseResources()
    {
        lbl_image = null;
        txt_desc = null;
        txt_desc2 = null;
        lbl_repagent = null;
        cbx_repagent = null;
        btn_addServer = null;
    }

}
