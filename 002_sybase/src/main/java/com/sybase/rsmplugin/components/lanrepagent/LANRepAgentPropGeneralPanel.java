/*
 * Lays out a read-only general properties panel for a replication agent. It has a title row with a
 * large icon, a name label and a name field, then a separator, then labelled version, state and
 * reason fields, a "more" button, and glue at the bottom that takes spare height. Label texts come
 * from the LANRepAgentRes bundle. Every component is a public field, so the owning page must fill
 * the text fields and attach a button listener itself, since neither happens here.
 * releaseResources drops those references once the panel is finished.
 */
package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class LANRepAgentPropGeneralPanel extends ASABaseGridBagPanel
{
    /**
     * Nested grid holding the icon, name label and name field as one row, so its columns are sized
     * apart from the label and field columns below it.
     */
    public ASABaseGridBagPanel grd_title;
    public ASALabel lbl_image;
    public ASALabel lbl_name;
    public ASATextField fld_name;
    public ASASeparator sep1;

    public ASALabel lbl_version;
    public ASATextField fld_version;

    public ASALabel lbl_state;
    public ASATextField fld_state;

    public ASALabel lbl_reason;
    public ASATextField fld_reason;

    /**
     * Gets its text and mnemonic from the bundle; no action listener is added in this class.
     */
    public ASAButton btn_more;


    public LANRepAgentPropGeneralPanel()
    {
        grd_title = new ASABaseGridBagPanel();
        lbl_image = new ASALabel(new ImageIcon(RSMImages.getRepAgentLarge()));
        lbl_name = new ASALabel(BundleManager.getString("LANRepAgentRes", "RAX_SERVER"));
        fld_name = new ASATextField();
        // Each text field here is made non-editable, so it shows only what the owning code writes
        // into it.
        fld_name.setEditable(false);
        sep1 = new ASASeparator();

        lbl_version = new ASALabel(BundleManager.getString("LANRepAgentRes", "VERSION"));
        fld_version = new ASATextField();
        fld_version.setEditable(false);

        lbl_state = new ASALabel(BundleManager.getString("LANRepAgentRes", "SERVER_STATE"));
        fld_state = new ASATextField();
        fld_state.setEditable(false);

        lbl_reason = new ASALabel(BundleManager.getString("LANRepAgentRes", "SERVER_REASON"));
        fld_reason = new ASATextField();
        fld_reason.setEditable(false);

        btn_more = new ASAButton(BundleManager.getString("LANRepAgentRes", "MORE_BUTTON"));
        btn_more.setMnemonic(BundleManager.getMnemonic("LANRepAgentRes",
                                                       "MORE_BUTTON_MNEM"));

        // build the title panel
        grd_title.add(lbl_image, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                      GridBagConstraints.NONE, INSETS, 0, 0);
        grd_title.add(lbl_name, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                      GridBagConstraints.NONE, INSETS, 0, 0);
        // Only the name field has a horizontal weight of 1.0 in the title row, so it absorbs any
        // extra width while the icon and label keep their natural size.
        grd_title.add(fld_name, 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Title panel.
        add(grd_title, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Horizontal sep.
        add(sep1, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // version
        add(lbl_version, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_version, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // server state
        add(lbl_state, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_state, 1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // server reason
        add(lbl_reason, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_reason, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // more info button
        add(btn_more, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // glue
        add(Box.createGlue(), 0, 6, 0, 0, 1.0, 0.5, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    //
    // MANAGEMENT
    //

    // drop the references to the components
    public void releaseResources()
    {
        // The fields are nulled, but the components stay added to the panel, and any use of a
        // field after this call throws NullPointerException, so call it only when the panel is
        // being discarded.
        grd_title = null;
        lbl_image = null;
        lbl_name = null;
        fld_name = null;
        sep1 = null;

        lbl_version = null;
        fld_version = null;

        lbl_state = null;
        fld_state = null;

        lbl_reason = null;
        fld_reason = null;

        btn_more = null;
    }

}
