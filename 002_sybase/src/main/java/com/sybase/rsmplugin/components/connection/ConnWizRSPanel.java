/*
 * Lays out a static wizard page holding an image, two description texts, a combo box captioned
 * from the REP_SERVER key, and an add-server button. The combo box starts empty and the button has
 * no handler in this class. Other code fills and wires them through the public fields.
 * releaseResources drops those field references.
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

public class ConnWizRSPanel extends ASABaseGridBagPanel
{
	public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
	public MultiLineLabel txt_desc = new MultiLineLabel(BundleManager.getString("ConnectionRes", "CONN_WIZ_RS_DESC"));
	/**
	 * Shares the WIZ_ADD_SVR_DESC text with the agent page and the server page.
	 */
	public MultiLineLabel txt_desc2 = new MultiLineLabel(BundleManager.getString("ConnectionRes", "WIZ_ADD_SVR_DESC"));
	public ASALabel lbl_repserver;
	public ASAComboBox cbx_repserver;
	public ASAButton btn_addServer;

	public ConnWizRSPanel()
	{
		lbl_repserver = new ASALabel(BundleManager.getString("ConnectionRes", "REP_SERVER"));
		lbl_repserver.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes", "REP_SERVER_MNEM"));
		// Starts with no items; the label bound below with setLabelFor moves keyboard focus to it
		// through its mnemonic.
		cbx_repserver = new ASAComboBox();
		lbl_repserver.setLabelFor(cbx_repserver);

		btn_addServer = new ASAButton(BundleManager.getString("ConnectionRes", "ADDSERVER"));
		btn_addServer.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "ADDSERVER_MNEM"));

					//component, column, row, gridWidth, gridHeight, weightX, weightY, anchor, fill, insets, ipadX, ipadY)
		add(lbl_image,   0, 0,       1,         0,      0.0,       0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE ,      INSETS, 0, 0);
		add(txt_desc,    1, 0,       0,         1,      1.0,       0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(txt_desc2,   1, 1,       0,         1,      1.0,       0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(lbl_repserver,1,2,       1,         1,      0.0,       0.0, GridBagConstraints.WEST,       GridBagConstraints.NONE ,      INSETS, 0, 0);
		add(cbx_repserver,2,2,       0,         1,      0.0,       0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// At column 2, row 3, with anchor EAST and fill NONE, the button keeps its preferred size
		// and sits right-aligned under the combo box.
		add(btn_addServer,2,3,       1,         1,      0.0,       0.0, GridBagConstraints.EAST,       GridBagConstraints.NONE ,      INSETS, 0, 0);
		// Glue at row 4 absorbs spare space through weights of 1.0, so the content rows stay
		// packed at the top.
		add(Box.createGlue(),1, 4,       0,         0,      1.0,       1.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.BOTH,       INSETS, 0, 0);

	}

    /**
     * Nulls each component field; nothing is removed from the panel itself.
     */
    public void releaseResources()
    {
        lbl_image = null;
        txt_desc = null;
        txt_desc2 = null;
        lbl_repserver = null;
        cbx_repserver = null;
        btn_addServer = null;
    }
	

}
