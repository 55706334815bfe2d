/*
 * Lays out a static wizard page with an image on the left and, to its right, two description
 * texts, a button, a third description and three check boxes, all captioned from the ConnectionRes
 * bundle. The panel adds no listeners and holds no logic. Its components are public fields, and
 * these are the only way the panel exposes its state. The constructor must finish building each
 * component before its add call, and releaseResources clears every field afterwards.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ConnWizInitPanel extends ASABaseGridBagPanel
{
	/**
	 * Created by a field initializer, so this and the next three fields already exist when the
	 * constructor body runs and adds them.
	 */
	public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
	public MultiLineLabel txt_desc = new MultiLineLabel(BundleManager.getString("ConnectionRes", "CONN_WIZ_INIT_DESC"));
	public MultiLineLabel txt_configRA = new MultiLineLabel(BundleManager.getString("ConnectionRes", "CONN_WIZ_CONFIG_RA_DESC"));

	public ASAButton  btn_configRA = new ASAButton(BundleManager.getString("ConnectionRes", "CONN_WIZ_RA_CONFIG"));

	/**
	 * These four are assigned in the constructor and stay null until then, so the add calls below
	 * must come after their creation.
	 */
	public MultiLineLabel  txt_initPDB;
	public ASACheckBox  chk_initPDB;
	public ASACheckBox  chk_trunc;
	public ASACheckBox   chk_initRA;


	public ConnWizInitPanel()
	{
		// The button itself was made in a field initializer; only its mnemonic is set here.
		btn_configRA.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "CONN_WIZ_RA_CONFIG_MNEM"));

		txt_initPDB = new MultiLineLabel(BundleManager.getString("ConnectionRes", "CONN_WIZ_PDB_INIT_DESC"));
		chk_initPDB = new ASACheckBox(BundleManager.getString("ConnectionRes", "CONN_WIZ_PDB_INIT"), false);
		chk_initPDB.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "CONN_WIZ_PDB_INIT_MNEM"));

		chk_trunc = new ASACheckBox(BundleManager.getString("ConnectionRes", "CONN_WIZ_TRUNC"), false);
		chk_trunc.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "CONN_WIZ_TRUNC_MNEM"));

		chk_initRA = new ASACheckBox(BundleManager.getString("ConnectionRes", "CONN_WIZ_RA_INIT"), false);
		chk_initRA.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "CONN_WIZ_RA_INIT_MNEM"));

		                        //component, column, row, gridWidth, gridHeight, weightX, weightY, anchor, fill, insets, ipadX, ipadY)
		add(lbl_image,      0, 0,      1,         0 ,       0.0,     0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE ,      INSETS, 0, 0);
		// A gridWidth of 0 is GridBagConstraints.REMAINDER, so each row ends at such a component;
		// the image added at column 0 with gridHeight 0 likewise runs down every row, keeping all
		// other content to its right.
		add(txt_desc,       1, 0,      0,         1 ,       1.0,     0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(txt_configRA,   1, 1,      0,         1 ,       1.0,     0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// gridWidth 1 with weightX 0 and fill NONE keeps the button at its preferred width and
		// left-aligned, instead of stretching across the row like the texts.
		add(btn_configRA,   1, 2,      1,         1 ,       0.0,     0.0, GridBagConstraints.WEST,       GridBagConstraints.NONE,       INSETS, 0, 0);
		add(txt_initPDB,    1, 3,      0,         1 ,       1.0,     0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(chk_initPDB,    1, 4,      0,         1 ,       1.0,     0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// This is the only row given INSETS_INDENT rather than INSETS, which sets the truncation
		// box apart beneath chk_initPDB.
		add(chk_trunc,      1, 5,      0,         1 ,       1.0,     0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
		add(chk_initRA,     1, 6,      0,         1 ,       1.0,     0.0, GridBagConstraints.WEST,       GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Glue with both weights at 1.0 and fill BOTH takes all spare width and height, so the
		// rows above keep their preferred heights and stay packed at the top.
		add(Box.createGlue(),1, 7,      0,         0 ,       1.0,     1.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.BOTH,       INSETS, 0, 0);

	}

    /**
     * Nulls every component field without removing anything from the panel's child list; code that
     * reads a field after this call gets null.
     */
    public void releaseResources()
    {
        lbl_image = null;
        txt_desc = null;
        txt_configRA = null;
        btn_configRA = null;
        txt_initPDB = null;
        chk_initPDB = null;
        chk_trunc = null;
        chk_initRA = null;
    }

	
}
