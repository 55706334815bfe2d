/*
 * Builds one page of a replication setup wizard: an image column on the left, two description
 * blocks, then three rows that each pair an image toggle button with its description text, all
 * text taken from the DomainRes bundle. The constructor only lays the components out. The public
 * fields let the owning wizard read the button states and attach listeners. releaseResources later
 * clears every field reference.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * The panel for the Replication Server Installation Wizard that show the types of replication and 
 * allows the user to choose which types to implement.
 */
public class RepWizTypePanel extends ASABaseGridBagPanel {

    /**
     * Field initializers run after the implicit super() call but before the constructor body, so
     * every component exists by the time the add calls place it.
     */
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages
        .getReplicateWizard()));
    public MultiLineLabel txt_desc = new MultiLineLabel(BundleManager
        .getString("DomainRes", "REP_TYPE_DESC"));
    public MultiLineLabel txt_desc2 = new MultiLineLabel(BundleManager
        .getString("DomainRes", "REP_TYPE_DESC2"));
    //replication types
    public JToggleButton btn_ws = new JToggleButton(new ImageIcon(RSMImages
        .getWSButton()));
    public MultiLineLabel txt_ws = new MultiLineLabel(BundleManager.getString(
        "DomainRes", "REP_WS_DESC"));
    public JToggleButton btn_msa = new JToggleButton(new ImageIcon(RSMImages
        .getMSAButton()));
    public MultiLineLabel txt_msa = new MultiLineLabel(BundleManager.getString(
        "DomainRes", "REP_MSA_DESC"));
    public JToggleButton btn_biDirect = new JToggleButton(new ImageIcon(RSMImages
        .getBiDirectionalButton()));
    public MultiLineLabel txt_biDirect = new MultiLineLabel(BundleManager.getString(
        "DomainRes", "REP_BI_DESC"));

    /**
     * Creates a new  panel to show when the user is installing replication on a
     * server.
     */
    public RepWizTypePanel() {
        super();
        // The arguments follow GridBagConstraints order: column, row, width, height, x weight, y
        // weight, anchor, fill, insets and padding; a height of 0 is REMAINDER, so the image in
        // column 0 spans all rows below it.
        add(this.lbl_image, 0, 0, 1, 0, 0.0d, 0.0d, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(this.txt_desc, 1, 0, 0, 1, 1.0d, 0.0d, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(this.txt_desc2, 1, 1, 0, 1, 1.0d, 0.0d, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
            
        // Nothing here puts the toggle buttons in a group, so each keeps its own selected state
        // and more than one can be on at once.
        add(this.btn_ws, 1, 2, 1, 1, 0.0d, 0.0d,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(this.txt_ws, 2, 2, 0, 1, 0.0d, 0.0d,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);    
        add(this.btn_msa, 1, 3, 1, 1, 0.0d, 0.0d,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(this.txt_msa, 2, 3, 0, 1, 0.0d, 0.0d,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        
        add(this.btn_biDirect, 1, 4, 1, 1, 0.0d, 0.0d,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(this.txt_biDirect, 2, 4, 0, 1, 0.0d, 0.0d,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // The glue in row 5 has weight 1.0 both ways and fill BOTH, so it soaks up spare space and
        // keeps the rows above packed at the top left.
        add(Box.createGlue(), 1, 5, 0, 0, 1.0d, 1.0d,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0,
            0);
    }

    /**
     * releases resources for this panel
     */
    public void releaseResources() {
        // Only the field references are cleared; the components stay added to the panel, and any
        // later use of these fields gets null.
        this.lbl_image = null;
        this.txt_desc = null;
        this.txt_desc2 = null;
        this.btn_ws = null;
        this.txt_ws = null;
        this.btn_msa = null;
        this.txt_msa = null;
        this.btn_biDirect = null;
        this.txt_biDirect = null;
    }
}
