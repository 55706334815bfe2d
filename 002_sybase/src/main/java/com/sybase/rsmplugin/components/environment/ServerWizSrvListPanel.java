/*
 * Builds the add-server wizard page: a two-column server list (server, connection address) with
 * add and remove buttons beside it. The constructor only creates and lays out the components with
 * bundle text and mnemonics. The public fields let the wizard fill the list and attach button
 * actions. releaseResources asks the list to free its own resources, then drops the references.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
 * The panel for the add server wizard that allows the user to 
 * manage a list of servers and connection addresses
 */
public class ServerWizSrvListPanel extends ASABaseGridBagPanel {

    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages
        .getAddServerWizard()));
    public MultiLineLabel txt_desc = new MultiLineLabel(BundleManager
        .getString("DomainRes", "SERVER_WIZ_LIST_DESC"));
    public ASALabel lbl_servers = new ASALabel(BundleManager.getString(
        "DomainRes", "SERVER_WIZ_LIST"));
    public ASAMultiList tbl_servers;
    public ASAButton btn_add;
    public ASAButton btn_remove;

    /**
     * Creates a new panel holding the server list and its add and remove
     * buttons.
     */
    public ServerWizSrvListPanel() {
        super();

        this.lbl_servers.setDisplayedMnemonic(BundleManager.getMnemonic(
            "DomainRes", "SERVER_WIZ_LIST_NMEM"));
        // Header order sets column order: index 0 is the server and index 1 is the connection
        // address, and the icon flag below depends on this.
        String[] columnHeaders = new String[2];
        columnHeaders[0] = BundleManager.getString("DomainRes", "HDR_SERVER");
        columnHeaders[1] = BundleManager.getString("DomainRes", "HDR_CONNADDR");
        this.tbl_servers = new ASAMultiList(columnHeaders);
        // Column 0, the server column, is marked to hold cells with both an icon and text.
        this.tbl_servers.setColumnHasIconTextData(0, true);
        // The scroll pane, not the list itself, is sized and added to the layout, so size changes
        // have to go through getScrollPane.
        this.tbl_servers.getScrollPane()
            .setPreferredSize(new Dimension(300, 150));
        // Links the label to the list, so the label's displayed mnemonic points at the list.
        this.lbl_servers.setLabelFor(this.tbl_servers);

        this.btn_add = new ASAButton(BundleManager.getString("DomainRes",
            "SERVER_WIZ_ADD"));
        this.btn_add.setMnemonic(BundleManager.getMnemonic("DomainRes",
            "SERVER_WIZ_ADD_MNEM"));
        this.btn_remove = new ASAButton(BundleManager.getString("DomainRes",
            "SERVER_WIZ_REMOVE"));
        this.btn_remove.setMnemonic(BundleManager.getMnemonic("DomainRes",
            "SERVER_WIZ_REMOVE_MNEM"));

        add(this.lbl_image, 0, 0, 1, 0, 0.0d, 0.0d, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(this.txt_desc, 1, 0, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(this.lbl_servers, 1, 1, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The list pane spans columns 1 to 3 and the remaining rows, with weight 1.0 both ways so
        // it takes all spare space; the buttons sit in column 4 at rows 2 and 3.
        add(this.tbl_servers.getScrollPane(), 1, 2, 3, 0, 1.0d, 1.0d,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0,
            0);
        add(this.btn_add, 4, 2, 1, 1, 0.0d, 0.0d, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(this.btn_remove, 4, 3, 1, 1, 0.0d, 0.0d, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    /**
     * releases resources for this panel
     */
    public void releaseResources() {
        this.lbl_image = null;
        this.txt_desc = null;
        this.lbl_servers = null;
        // The list releases its own resources before the reference is cleared; a second call would
        // reach a null list and throw NullPointerException.
        this.tbl_servers.releaseResources();
        this.tbl_servers = null;
    }
}
