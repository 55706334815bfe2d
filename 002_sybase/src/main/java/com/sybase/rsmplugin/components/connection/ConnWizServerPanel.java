/*
 * Lays out a static wizard page with an image, two description texts, two labelled combo boxes
 * captioned from the SERVER and DATABASE keys, and an add-server button. Both combo boxes start
 * empty, and nothing in this class links them, so picking a server here does not fill the database
 * list. Items, listeners and button actions come from code that uses the public fields.
 * releaseResources clears those fields.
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

public class ConnWizServerPanel extends ASABaseGridBagPanel
{
	public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
	public MultiLineLabel txt_desc = new MultiLineLabel(BundleManager.getString("ConnectionRes", "CONN_WIZ_DB_DESC"));
	/**
	 * Same WIZ_ADD_SVR_DESC text that the agent and replication server pages show as their second
	 * description.
	 */
	public MultiLineLabel txt_desc2 = new MultiLineLabel(BundleManager.getString("ConnectionRes", "WIZ_ADD_SVR_DESC"));
	public ASALabel lbl_server;
	public ASAComboBox cbx_server;
	public ASALabel lbl_database;
	public ASAComboBox cbx_database;
	public ASAButton btn_addServer;

	public ConnWizServerPanel()
	{
		// Each label is constructed, given a mnemonic, and bound with setLabelFor to the combo box
		// made right after it, so the mnemonic moves focus to that box.
		lbl_server = new ASALabel(BundleManager.getString("ConnectionRes", "SERVER"));
		lbl_server.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes", "SERVER_MNEM"));
		cbx_server = new ASAComboBox();
		lbl_server.setLabelFor(cbx_server);

		lbl_database = new ASALabel(BundleManager.getString("ConnectionRes", "DATABASE"));
		lbl_database.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes", "DATABASE_MNEM"));
		cbx_database = new ASAComboBox();
		lbl_database.setLabelFor(cbx_database);

		btn_addServer = new ASAButton(BundleManager.getString("ConnectionRes", "ADDSERVER"));
		btn_addServer.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "ADDSERVER_MNEM"));

		//component, column, row, gridWidth, gridHeight, weightX, weightY, anchor, fill, insets, ipadX, ipadY)
		add(lbl_image,    0,  0,       1,         0,      0.0,       0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       INSETS, 0, 0);
		// gridWidth 0 equals GridBagConstraints.REMAINDER, which makes this text the last cell of
		// row 0; the image above, with gridHeight 0, runs down column 0 through every row.
		add(txt_desc,     1,  0,       0,         1,      1.0,       0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(txt_desc2,    1,  1,       0,         1,      1.0,       0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Labels take gridWidth 1 in column 1, and each combo box fills from column 2 to the row
		// end, giving aligned server and database rows.
		add(lbl_server,   1,  2,       1,         1,      0.0,       0.0, GridBagConstraints.WEST,       GridBagConstraints.NONE,       INSETS, 0, 0);
		add(cbx_server,   2,  2,       0,         1,      0.0,       0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(lbl_database, 1,  3,       1,         1,      0.0,       0.0, GridBagConstraints.WEST,       GridBagConstraints.NONE,       INSETS, 0, 0);
		add(cbx_database, 2,  3,       0,         1,      0.0,       0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// At row 4, column 2, anchored EAST with fill NONE, the button keeps its preferred size at
		// the right edge under the database box.
		add(btn_addServer,2,  4,       1,         1,      0.0,       0.0, GridBagConstraints.EAST,       GridBagConstraints.NONE,       INSETS, 0, 0);
		// Glue at row 5 takes the leftover space through its 1.0 weights, so the rows above stay
		// at the top.
		add(Box.createGlue(),1,5,      0,         0,      1.0,       1.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.BOTH,       INSETS, 0, 0);
	}

    /**
     * Clears each field to null; the components remain children of the panel.
     */
    public void releaseResources()
    {
        lbl_image = null;
        txt_desc = null;
        txt_desc2 = null;
        lbl_server = null;
        cbx_server = null;
        lbl_database = null;
        cbx_database = null;
        btn_addServer = null;
    }
}
