package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAList;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

/**
 * RepWizMultiPanel is used to provide information for servers and connections to be defined in
 * replication wizard.
 */
public class RepWizMultiPanel extends ASABaseGridBagPanel {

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
     * btn_addConn creates the button to add a connection to the list.
     */
    public ASAButton btn_addConn;

    /**
     * btn_removeConn creates the button to remove a connection from the list.
     */
    public ASAButton btn_removeConn;

    /**
     * lbl_conns creates the label for the connections list.
     */
    public ASALabel lbl_conns;

    /**
     * lst_conns creates a list to hold the connections to be added in the replication definition.
     */
    public ASAList lst_conns;

    /**
     * scroll pane around lst_conns
     */
    public JScrollPane scrolledList;

    /**
     * Create a new RepWizMultiPanel
     */
    public RepWizMultiPanel() {
        // The first description starts empty; its text is expected to be set from outside through
        // the public field.
        txt_desc = new MultiLineLabel();

        txt_desc2 = new MultiLineLabel(BundleManager.getString("DomainRes", "WIZ_ADD_SVR_DESC"));

        // add the components to the GUI
        lbl_server = new ASALabel(BundleManager.getString("DomainRes", "SERVER"));
        lbl_server.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "SERVER_MNEM"));
        cbx_server = new ASAComboBox();
        lbl_server.setLabelFor(cbx_server);

        lbl_database = new ASALabel(BundleManager.getString("DomainRes", "DATABASE"));
        lbl_database.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "DATABASE_MNEM"));
        cbx_database = new ASAComboBox();
        lbl_database.setLabelFor(cbx_database);
        // The database combo keeps its preferred height but is fixed at 100 pixels wide; the same
        // Dimension object is then passed to the scroll pane below.
        Dimension sz = cbx_database.getPreferredSize();
        sz.width = 100;
        cbx_database.setPreferredSize(sz);

        btn_addServer = new ASAButton(BundleManager.getString("DomainRes", "ADDSERVER"));
        btn_addServer.setMnemonic(BundleManager.getMnemonic("DomainRes", "ADDSERVER_MNEM"));

        lbl_conns = new ASALabel(BundleManager.getString("DomainRes", "REP_WIZ_CONNS"));
        lbl_conns.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "REP_WIZ_CONNS_MNEM"));
        lst_conns = new ASAList();
        lbl_conns.setLabelFor(lst_conns);
        scrolledList = new JScrollPane(lst_conns);
        // The connections list gets the same preferred size as the database combo, 100 pixels
        // wide, as its starting size before it grows with its weights.
        scrolledList.setPreferredSize(sz);

        btn_addConn = new ASAButton(BundleManager.getString("DomainRes", "REP_WIZ_ADD_BTN"));
        btn_addConn.setMnemonic(BundleManager.getMnemonic("DomainRes", "REP_WIZ_ADD_BTN_MNEM"));
        btn_removeConn = new ASAButton(BundleManager.getString("DomainRes", "REP_WIZ_REMOVE_BTN"));
        btn_removeConn.setMnemonic(BundleManager.getMnemonic("DomainRes", "REP_WIZ_REMOVE_BTN_MNEM"));

        // add to the panel
        add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(txt_desc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(txt_desc2, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // Server and database rows start at row 3, leaving row 2 for the connections label in
        // column 5.
        add(lbl_server, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        // The combos span columns 2 and 3 and have weightx 1.0, so they share extra width with the
        // list.
        add(cbx_server, 2, 3, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_database, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        add(cbx_database, 2, 4, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The add server button sits under the combos in column 3, aligned to the right.
        add(btn_addServer, 3, 5, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // The glue spans columns 1 to 3 from row 7 down, taking spare height on the left side
        // only.
        add(Box.createGlue(), 1, 7, 3, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);

        // Add and remove buttons stand in column 4, between the combos and the list, in rows 4 and
        // 5.
        add(btn_addConn, 4, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(btn_removeConn, 4, 5, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The connections label spans two columns at row 2, above the list it names.
        add(lbl_conns, 5, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        // The list fills from column 5 to the last column and from row 3 to the last row, growing
        // both ways with weights 1.0.
        add(scrolledList, 5, 3, 0, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
            INSETS, 0, 0);
    }

    /**
     * nullify all fields in the panel and release the connections list
     */
    public void releaseResources() {
        lbl_image = null;
        txt_desc = null;
        txt_desc2 = null;
        lbl_server = null;
        cbx_server = null;
        lbl_database = null;
        cbx_database = null;
        btn_addServer = null;
        btn_addConn = null;
        btn_removeConn = null;
        lbl_conns = null;
        // The list is asked to release its own resources before the reference is dropped; this
        // must come before setting lst_conns to null, or the call would fail. The scroll pane
        // reference is not cleared here.
        lst_conns.releaseResources();
        lst_conns = null;
    }

}
