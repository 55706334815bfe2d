/*
 * Lays out a static wizard page with two radio buttons in one button group, next to an image and a
 * description. The replicate button is the only one constructed with true. The class reads no
 * choice itself; outside code uses the public fields for that.
 */
package com.sybase.rsmplugin.components.connection;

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

public class ConnWizTypePanel extends ASABaseGridBagPanel
{
	public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
	public MultiLineLabel txt_desc = new MultiLineLabel(BundleManager.getString("ConnectionRes", "CONN_WIZ_TYPE_DESC"));
	public ASARadioButton rbn_replicate;
	public ASARadioButton rbn_primary;
	public ASAButtonGroup btnGroup;

	public ConnWizTypePanel()
	{
		rbn_replicate = new ASARadioButton(BundleManager.getString("ConnectionRes", "CONN_WIZ_REP_TYPE"), true);
		rbn_replicate.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "CONN_WIZ_REP_TYPE_MNEM"));

		rbn_primary = new ASARadioButton(BundleManager.getString("ConnectionRes", "CONN_WIZ_PRI_TYPE"), false);
		rbn_primary.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "CONN_WIZ_PRI_TYPE_MNEM"));

		// Both radio buttons go into one group, and the group is kept in btnGroup so
		// releaseResources can clear it with the rest.
		btnGroup = ASAButtonGroup.createButtonGroup(new ASARadioButton[]{rbn_replicate, rbn_primary});

		//component, column, row, gridWidth, gridHeight, weightX, weightY, anchor, fill, insets, ipadX, ipadY)
		add(lbl_image,      0,0, 1,                      0,       0.0,     0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE ,       INSETS, 0, 0);
		// gridWidth 0 (GridBagConstraints.REMAINDER) ends each row at its component; the image
		// above covers column 0 for all rows through its gridHeight of 0.
		add(txt_desc,       1,0, 0,                      1,       1.0,     0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
		add(rbn_replicate,  1,1, 0,                      1,       1.0,     0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
		add(rbn_primary,    1,2, 0,                      1,       1.0,     0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
		// The glue is at row 5 while rows 3 and 4 hold nothing; GridBagLayout gives empty rows no
		// height, so the glue still follows rbn_primary directly and takes the spare space.
		add(Box.createGlue(),1,5, 0,                      0,       1.0,     1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,        INSETS, 0, 0);

	}

    /**
     * Nulls the texts, the buttons and the group reference; the components remain in the panel.
     */
    public void releaseResources()
    {
        lbl_image = null;
        txt_desc = null;
        rbn_replicate = null;
        rbn_primary = null;
        btnGroup = null;
    }

	
}
