package com.sybase.rsmplugin.components.environment;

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

/**
 * RepWizRSPanel is used to provide information for replicate wizard on the Replication Server.
 */
public class RepWizRSPanel extends ASABaseGridBagPanel {
    /**
     * lbl_image creates the picture above critical to the purpose of this panel. 
     */
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));

    /**
     * txt_desc is the description of this panel & its purpose.
     */
    public MultiLineLabel txt_desc;

    /**
     * txt_desc2 is description for adding servers.
     */
    public MultiLineLabel txt_desc2;

    /**
     * lbl_repserver creates the label for replication server dropdown.
     */
    public ASALabel lbl_repserver;

    /**
     * cbx_repserver creates the ComboBox for replication server
     */
    public ASAComboBox cbx_repserver;

    /**
     * btn_addServer creates the button "add server"
     */
    public ASAButton btn_addServer;

    /**
     * Create a new RepWizRSPanel
     */
    public RepWizRSPanel()
    {
        // The first description starts with no text and is filled in through the public field.
        txt_desc = new MultiLineLabel();

        txt_desc2 = new MultiLineLabel(BundleManager.getString("DomainRes", "WIZ_ADD_SVR_DESC"));

        // add the components to the GUI
        lbl_repserver = new ASALabel(BundleManager.getString("DomainRes", "REP_SERVER"));
        // setLabelFor below makes this mnemonic move focus to the replication server combo.
        lbl_repserver.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "REP_SERVER_MNEM"));
        cbx_repserver = new ASAComboBox();
        lbl_repserver.setLabelFor(cbx_repserver);
        btn_addServer = new ASAButton(BundleManager.getString("DomainRes", "ADDSERVER"));
        btn_addServer.setMnemonic(BundleManager.getMnemonic("DomainRes", "ADDSERVER_MNEM"));

        // add to the panel
        add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(txt_desc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(txt_desc2, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // The server label and combo share row 2; the combo stretches over the remaining columns.
        add(lbl_repserver, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        add(cbx_repserver, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The add server button sits in row 3 under the combo, aligned to the right edge of its
        // cell.
        add(btn_addServer, 2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // Glue in row 4 takes the leftover space so the controls stay at the top.
        add(Box.createGlue(), 1, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
    * nullify all fields in the panel (to make sure GC works effectively)
    */

    public void releaseResources()
    {
        // Only the references are dropped; the components stay added to the panel.
        lbl_image = null;
        txt_desc = null;
        txt_desc2 = null;
        lbl_repserver = null;
        cbx_repserver = null;
        btn_addServer = null;
    }
}
