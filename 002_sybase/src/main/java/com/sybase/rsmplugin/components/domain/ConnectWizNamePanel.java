/*
 * Builds the wizard page for naming the server to connect to. One radio button leads to a combo
 * box of server names; the other leads to manual name, host and port fields. Both buttons are
 * passed into one ASAButtonGroup, and the constructor creates every control before laying them out
 * in rows 0 to 7 of a grid. The fields are public and have no accessors, and releaseResources
 * nulls them all, including the button group.
 */
package com.sybase.rsmplugin.components.domain;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;
import com.sybase.rsmplugin.util.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ConnectWizNamePanel extends ASABaseGridBagPanel {
    //  label to display the server perspective icon
    public ASALabel          lbl_image =
        new ASALabel(new ImageIcon(RSMImages.getAddServerWizard()));

    public MultiLineLabel    txt_desc =
        new MultiLineLabel(BundleManager.getString("DomainRes",
                "CONNECT_WIZ_NAME_DESC"));

    public ASARadioButton    rbn_select =
        new ASARadioButton(BundleManager.getString("DomainRes",
                "CONNECT_WIZ_SELECT_NAME"), true);

    public ASALabel          lbl_servers;
    public ASAComboBox       cbx_servers;

    public ASARadioButton    rbn_manual;
    public ASALabel          lbl_name;
    public ASATextField      fld_name;

    public ASALabel          lbl_host;
    public ASATextField      fld_host;

    public ASALabel          lbl_port;
    public ASATextField      fld_port;

    public ASAButtonGroup    btnGroup;

    //
    //  Constructor.
    //
    public ConnectWizNamePanel() {
        super();

        //  "Name" (single-line text input)
        rbn_select.setMnemonic(BundleManager.getMnemonic("DomainRes",
                "CONNECT_WIZ_SELECT_NAME_MNEM"));

        lbl_servers =
            new ASALabel(BundleManager.getString("DomainRes", "SERVER_LIST"));
        lbl_servers.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes",
                "SERVER_LIST_MNEM"));
        // Created with no entries; nothing in this class fills it.
        cbx_servers = new ASAComboBox();
        lbl_servers.setLabelFor(cbx_servers);

        rbn_manual =
            new ASARadioButton(BundleManager.getString("DomainRes",
                    "CONNECT_WIZ_MANUAL_NAME"), true);
        rbn_manual.setMnemonic(BundleManager.getMnemonic("DomainRes",
                "CONNECT_WIZ_MANUAL_NAME_MNEM"));

        lbl_name = new ASALabel(BundleManager.getString("DomainRes", "SERVER"));
        lbl_name.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes",
                "SERVER_MNEM"));
        fld_name = new ASATextField();
        fld_name.setEditable(true);
        lbl_name.setLabelFor(fld_name);

        lbl_host =
            new ASALabel(BundleManager.getString("DomainRes", "CONN_HOST"));
        lbl_host.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes",
                "CONN_HOST_MNEM"));
        fld_host = new ASATextField();
        fld_host.setEditable(true);
        lbl_host.setLabelFor(fld_host);

        lbl_port =
            new ASALabel(BundleManager.getString("DomainRes", "CONN_PORT"));
        lbl_port.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes",
                "CONN_PORT_MNEM"));
        fld_port = new ASATextField();
        fld_port.setEditable(true);
        // Swaps the field's default document for a NumericsOnlyDocument before any text is
        // entered, so port input goes through that document's rules from the start.
        fld_port.setDocument(new NumericsOnlyDocument(true));
        lbl_port.setLabelFor(fld_port);

        // Must run after rbn_select and rbn_manual are constructed, because the array is built
        // from their current references; run any earlier, it would hold a null for rbn_manual.
        btnGroup =
            ASAButtonGroup.createButtonGroup(new ASARadioButton[] { rbn_select,
                rbn_manual });

        //  create the panel with the single line desc at the top,
        //  a spacer row at the bottom, and the components in the middle.
        add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(txt_desc, 1, 0, 0, 1,         1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Each radio button takes a full row of its own (width 0 is GridBagConstraints.REMAINDER)
        // starting at column 1, and the controls it leads to sit on the rows below it.
        add(rbn_select, 1, 1, 0, 1,         1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Labels use INSETS_INDENT while the buttons and fields use INSETS; the labels have no
        // horizontal weight, so the fields in column 2 take all spare width.
        add(lbl_servers, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT, 0, 0);

        add(cbx_servers, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(rbn_manual, 1, 3, 0, 1,         1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Here the label has width 1 and the field ends its row, as in the host and port
        // rows below.
        add(lbl_name, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT, 0, 0);

        add(fld_name, 2, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_host, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT, 0, 0);

        add(fld_host, 2, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_port, 1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT, 0, 0);

        add(fld_port, 2, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Glue in row 7 absorbs all spare height, so rows 0 to 6 remain at the top of the page.
        add(Box.createGlue(), 1, 7, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    //
    //  release any resources this panel might have.
    //
    public void releaseResources() {
        // Every control, and btnGroup, is null after this, so read the selected button and the
        // typed values before calling it.
        lbl_image = null;
        txt_desc = null;

        rbn_select = null;

        lbl_servers = null;
        cbx_servers = null;

        rbn_manual = null;
        lbl_name = null;
        fld_name = null;

        lbl_host = null;
        fld_host = null;

        lbl_port = null;
        fld_port = null;

        btnGroup = null;
    }
}
