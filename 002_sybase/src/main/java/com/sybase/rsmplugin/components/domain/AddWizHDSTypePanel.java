/*
 * Builds a wizard page where the user picks a server interface from a fixed list shown in a
 * read-only combo box, beside an icon and below a description. The constructor creates the
 * controls and places them on a grid, and releaseResources clears every reference afterwards.
 */
package com.sybase.rsmplugin.components.domain;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.sql.HDSConnAttributes;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class AddWizHDSTypePanel extends ASABaseGridBagPanel {
    //  label to display the server perspective icon
    public ASALabel          lbl_image =
        new ASALabel(new ImageIcon(RSMImages.getAddServerWizard()));

    public MultiLineLabel    txt_desc =
        new MultiLineLabel(
            BundleManager.getString("DomainRes", "ADD_WIZ_HDS_INTERFACE_DESC"));

    public ASALabel          lbl_srvInterface =
        new ASALabel(BundleManager.getString("DomainRes", "SRV_INTERFACE"));
    public ASAComboBox       cbx_srvInterface;

    //
    //  Constructor.
    //
    public AddWizHDSTypePanel() {
        super();

        //  "Server interface" (non-editable combo box)
        lbl_srvInterface.setDisplayedMnemonic(BundleManager.getMnemonic(
                "DomainRes", "SRV_INTERFACE_MNEM"));
        cbx_srvInterface =
            new ASAComboBox(HDSConnAttributes.INTERFACE_SERVER_LIST);
        // Not editable, so the selection can only be one of the entries of
        // HDSConnAttributes.INTERFACE_SERVER_LIST, never typed text.
        cbx_srvInterface.setEditable(false);
        lbl_srvInterface.setLabelFor(cbx_srvInterface);

        //  create the panel with the single line desc at the top,
        //  a spacer row at the bottom, and the components in the middle.
        add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(txt_desc, 1, 0, 0, 1,         1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Row 1 holds no component, and GridBagLayout gives an empty row zero height, so the combo
        // row sits directly under the description.
        add(lbl_srvInterface, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT, 0, 0);

        add(cbx_srvInterface, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Vertical weight 1.0 on this glue soaks up spare height, so rows 0 to 2 stay at the top.
        add(Box.createGlue(), 1, 3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    //
    //  release any resources this panel might have.
    //
    public void releaseResources() {
        // Controls become null here, so the selected interface must be read from cbx_srvInterface
        // beforehand.
        lbl_image = null;
        txt_desc = null;

        lbl_srvInterface = null;
        cbx_srvInterface = null;
    }
}
