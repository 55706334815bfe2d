/*
 * Builds the wizard page for a materialization step: an image on the left, then two description
 * blocks and two check boxes with bundle mnemonics, stacked in rows 0 to 3. The owning wizard
 * reads the public check boxes to learn which options were chosen. releaseResources clears all
 * five field references.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * The panel for the Replication Server Installation Wizard that explains WS materialization and 
 * allows the user to configure options associated with the materialization
 */
public class RepWizWSMatPanel extends ASABaseGridBagPanel {

    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages
        .getReplicateWizard()));
    public MultiLineLabel txt_desc = new MultiLineLabel(BundleManager
        .getString("DomainRes", "REP_WS_MAT_DESC"));
    public MultiLineLabel txt_desc2 = new MultiLineLabel(BundleManager
        .getString("DomainRes", "REP_MAT_DESC2"));
    public ASACheckBox chk_useDumpLoad = new ASACheckBox(BundleManager
        .getString("DomainRes", "REP_WS_MAT_DUMP"));
    /**
     * Unlike the other components, this one is created in the constructor body, so it is null
     * until that body runs.
     */
    public ASACheckBox chk_useMarker;

    /**
     * Creates a new  panel to show when the user is installing replication on a
     * server.
     */
    public RepWizWSMatPanel() {
        super();
        // chk_useDumpLoad already exists here, because field initializers run before the
        // constructor body.
        this.chk_useDumpLoad
            .setMnemonic(BundleManager.getMnemonic("DomainRes",
                "REP_WS_MAT_DUMP_MNEM"));
        // This must be built before the row 3 add call, or null would be handed to the layout.
        this.chk_useMarker = new ASACheckBox(BundleManager.getString(
            "DomainRes", "REP_MAT_DUMP"));
        this.chk_useMarker.setMnemonic(BundleManager.getMnemonic("DomainRes",
            "REP_MAT_DUMP_MNEM"));
        
        add(this.lbl_image, 0, 0, 1, 0, 0.0d, 0.0d, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(this.txt_desc, 1, 0, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(this.txt_desc2, 1, 1, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(this.chk_useDumpLoad, 1, 2, 0, 1, 1.0d, 0.0d,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
            0);
        add(this.chk_useMarker, 1, 3, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // The row 4 glue has weight 1.0 both ways and takes all spare space, so the check boxes
        // stay directly under the text.
        add(Box.createGlue(), 1, 4, 0, 0, 1.0d, 1.0d,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0,
            0);
    }

    /**
     * releases resources for this panel
     */
    public void releaseResources() {
        this.lbl_image = null;
        this.txt_desc = null;
        this.txt_desc2 = null;
        this.chk_useDumpLoad = null;
        this.chk_useMarker = null;
    }
}
