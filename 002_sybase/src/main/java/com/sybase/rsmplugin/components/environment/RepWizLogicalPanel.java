/*
 * Builds a wizard page for entering a logical server and database: a wizard image, a wrapped
 * description and two captioned text fields. Each caption's mnemonic moves focus to its field. The
 * fields are public and never read here, and releaseResources nulls every reference.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;
import javax.swing.Box;
import javax.swing.ImageIcon;

public class RepWizLogicalPanel extends ASABaseGridBagPanel {
    public ASALabel lbl_image;
    public MultiLineLabel txt_desc;
    public ASALabel lbl_server;
    public ASATextField fld_server;
    public ASALabel lbl_database;
    public ASATextField fld_database;

    public RepWizLogicalPanel() {
        this.lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
        this.txt_desc = new MultiLineLabel(BundleManager.getString("DomainRes", "REP_LOGICAL_DESC"));
        this.lbl_server = new ASALabel(BundleManager.getString("DomainRes", "REP_LOG_SERVER"));
        this.lbl_server.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "SERVER_MNEM"));
        this.fld_server = new ASATextField();
        this.lbl_server.setLabelFor(fld_server);
        this.lbl_database = new ASALabel(BundleManager.getString("DomainRes", "REP_LOG_DATABASE"));
        this.lbl_database.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "DATABASE_MNEM"));
        this.fld_database = new ASATextField();
        this.lbl_database.setLabelFor(fld_database);

        // Add components
        this.add(lbl_image,        0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0,0);
        // The image before this line has height 0, equal to GridBagConstraints.REMAINDER, so it
        // holds column 0 to the bottom; the description, captions and fields start at column 1,
        // and the description spans the row with width 0.
        this.add(txt_desc,        1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);
        this.add(lbl_server,      1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        // Both fields carry x weight 0.0, so they claim no extra width themselves; fill HORIZONTAL
        // still stretches each across whatever width column 2 receives.
        this.add(fld_server,      2, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        this.add(lbl_database,    1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        // The database row repeats the server row's layout one row lower, caption in column 1 and
        // field ending the row.
        this.add(fld_database,    2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        // Glue
        this.add(Box.createGlue(), 1,3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    // Release Resources
    public void releaseResources() {
        // Drops references only; the components stay in the layout, and later access through these
        // fields would throw NullPointerException.
        lbl_image = null;
        txt_desc = null;
        lbl_server = null;
        fld_server = null;
        lbl_database = null;
        fld_database = null;
    }
}
