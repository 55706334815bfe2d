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
 * RepWizSinglePanel is used to provide information for replicate wizard step - add server
 */
public class RepWizSinglePanel extends ASABaseGridBagPanel {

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
     * lbl_server creates the label for server dropdown.
     */
    public ASALabel lbl_server;

    /**
     * cbx_server creates the dropdown for servers.
     */
    public ASAComboBox cbx_server;

    /**
     * lbl_database creates the label for database dropdown.
     */
    public ASALabel lbl_database;

    /**
     * cbx_database creates the dropdown for databases.
     */
    public ASAComboBox cbx_database;

    /**
     * btn_addServer creates the button "add server"
     */
    public ASAButton btn_addServer;

    /**
     * Create a new RepWizSinglePanel
     */
    public RepWizSinglePanel()
    {
        // The first description starts empty and gets its text through the public field.
        txt_desc = new MultiLineLabel();

        txt_desc2 = new MultiLineLabel(BundleManager.getString("DomainRes", "WIZ_ADD_SVR_DESC"));

        // add the components to the GUI
        lbl_server = new ASALabel(BundleManager.getString("DomainRes", "SERVER"));
        // Each label is tied with setLabelFor to the combo made just after it, so its mnemonic
        // moves focus to that combo.
        lbl_server.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "SERVER_MNEM"));
        cbx_server = new ASAComboBox();
        lbl_server.setLabelFor(cbx_server);
        lbl_database = new ASALabel(BundleManager.getString("DomainRes", "DATABASE"));
        lbl_database.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "DATABASE_MNEM"));
        cbx_database = new ASAComboBox();
        lbl_database.setLabelFor(cbx_database);
        btn_addServer = new ASAButton(BundleManager.getString("DomainRes", "ADDSERVER"));
        btn_addServer.setMnemonic(BundleManager.getMnemonic("DomainRes", "ADDSERVER_MNEM"));

        // add to the panel
        add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(txt_desc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(txt_desc2, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // Server and database rows are 2 and 3, under the two descriptions, with labels at natural
        // width in column 1.
        add(lbl_server, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        // The combos take the remaining columns of their row and stretch horizontally.
        add(cbx_server, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_database, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        add(cbx_database, 2, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The add server button goes in row 4 under the database combo, aligned to the right.
        add(btn_addServer, 2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // Glue in row 5 takes the spare space so the controls stay packed at the top left.
        add(Box.createGlue(), 1, 5, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
    * nullify all the fields of this panel to make sure that GC works effectively.
    */
    public void releaseResources()
    {
        // Only the references are dropped; the components stay added to the panel, which must not
        // be used after this call.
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
