/*
 * Lays out the general page of the mirror rep agent properties dialog on a GridBag panel. A nested
 * title panel holds the icon, the server label and the name field. Below it come a separator,
 * label and field rows for version, state and reason, a More button and trailing glue. Every text
 * field is made read-only, and all widgets are public so the owning page can fill them and attach
 * listeners. releaseResources drops each widget reference.
 */
package com.sybase.rsmplugin.components.mirrorrepagent;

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

/**
 * Properties dialog panel for a RepAgent
 */
public class MirrorRepAgentPropGeneralPanel  extends com.sybase.asa.ASABaseGridBagPanel {

    public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getMirrorRepAgentLarge()));
    public ASALabel lbl_name = new ASALabel(BundleManager.getString("MirrorRepAgentRes",
                                                                   "MRX_SERVER"));
    public ASATextField fld_name = new ASATextField();
    public ASASeparator sep1;
    public ASALabel lbl_version;
    public ASATextField fld_version;
    public ASALabel lbl_state;
    public ASATextField fld_state;
    public ASALabel lbl_reason;
    public ASATextField fld_reason;
    public ASAButton btn_more;

    public MirrorRepAgentPropGeneralPanel() {
        
        // The name field is created in its field initialiser, so it can be made read-only here
        // before the remaining widgets are built.
        this.fld_name.setEditable(false);
        this.sep1 = new ASASeparator();
        this.lbl_version = new ASALabel(BundleManager.getString("MirrorRepAgentRes",
                                                                      "VERSION"));
        this.fld_version = new ASATextField();
        this.fld_version.setEditable(false);
        this.lbl_state = new ASALabel(BundleManager.getString("MirrorRepAgentRes",
                                                                    "SERVER_STATE"));
        this.fld_state = new ASATextField();
        this.fld_state.setEditable(false);
        this.lbl_reason = new ASALabel(BundleManager.getString("MirrorRepAgentRes",
                                                                     "SERVER_REASON"));
        this.fld_reason = new ASATextField();
        this.fld_reason.setEditable(false);
        this.btn_more = new ASAButton(BundleManager.getString("MirrorRepAgentRes",
                                                                    "MORE_BUTTON"));

        // The mnemonic comes from the same resource bundle as the button text, so both can be
        // localised together.
        this.btn_more.setMnemonic(
                                    BundleManager.getMnemonic("MirrorRepAgentRes",
                                                              "MORE_BUTTON_MNEM"));
        
        // The numbers follow GridBagConstraints order: gridx, gridy, gridwidth, gridheight,
        // weightx, weighty, then anchor, fill, insets, ipadx and ipady. Here the icon sits at
        // column 0 of the title row.
        this.grd_title.add(this.lbl_image,
                            0, 0, 1, 1, 0, 0,
                            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.grd_title.add(this.lbl_name,
                            1, 0, 1, 1, 0, 0,
                            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the name field takes the rest of
        // the title row. Its weightx of 1 makes it the only title widget that grows sideways.
        this.grd_title.add(this.fld_name,
                            2, 0, 0, 1, 1, 0,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // The title panel and the separator each span the whole row (gridwidth 0) and stretch
        // horizontally, forming rows 0 and 1 of the outer grid.
        this.add(this.grd_title,
                              0, 0, 0, 1, 1, 0,
                              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        this.add(this.sep1,
                              0, 1, 0, 1, 1, 0,
                              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        this.add(this.lbl_version,
                              0, 2, 0, 1, 0, 0,
                              GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(this.fld_version,
                              1, 2, 0, 1, 1, 0,
                              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        // In the state and reason rows the label sits in column 0 with weightx 0 and the field in
        // column 1 with weightx 1. Extra width therefore goes to the field.
        this.add(this.lbl_state,
                              0, 3, 1, 1, 0, 0,
                              GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(this.fld_state,
                              1, 3, 1, 1, 1, 0,
                              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        this.add(this.lbl_reason,
                              0, 4, 1, 1, 0, 0,
                              GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(this.fld_reason,
                              1, 4, 0, 1, 1, 0,
                              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        // The More button sits under the reason field in column 1 and is anchored EAST, so it hugs
        // the right edge instead of stretching.
        this.add(this.btn_more,
                              1, 5, 1, 1, 0, 0,
                              GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);        

        // Glue on row 6 fills the remaining width and height with weighty 0.5 and no insets. It
        // absorbs leftover vertical space, so the rows above stay at the top.
        this.add(Box.createGlue(), 
                              0, 6, 0, 0, 1, 0.5,
                              GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    /**
     * After this call every public widget field is null, so the owning page must not touch them
     * again.
     */
    public void releaseResources() {
        this.grd_title = null;
	    this.lbl_image = null;
	    this.lbl_name = null;
	    this.fld_name = null;
        this.sep1 = null;
        this.lbl_version = null;
        this.fld_version = null;
        this.lbl_state = null;
        this.fld_state = null;
        this.lbl_reason = null;
        this.fld_reason = null;
        this.btn_more = null;
    }
}
