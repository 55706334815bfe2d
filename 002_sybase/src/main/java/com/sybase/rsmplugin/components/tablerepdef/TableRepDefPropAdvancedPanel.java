/*
 * Builds the advanced properties panel for a table replication definition in a grid bag layout. It
 * stacks a warm standby combo box, a titled group holding editable owner and table name fields,
 * and a read-only minimum version field. A glue cell with weighty 1 at row 4 takes all spare
 * vertical space, so the rows stay packed at the top. The widgets are public fields for other code
 * to fill and read, and releaseResources drops the references to them.
 */
package com.sybase.rsmplugin.components.tablerepdef;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class TableRepDefPropAdvancedPanel extends ASABaseGridBagPanel {

    // warm standby section
    public ASALabel lbl_warmStandby = new ASALabel(BundleManager.getString("TableRepDefRes", "PROP_WARM_STANDBY"));
    public ASAComboBox cbx_warmStandby;

    // group section
    public ASABaseTitledGridBagPanel grp_repTable;

    // components
    public ASALabel lbl_owner;
    public ASATextField fld_owner;

    public ASALabel lbl_tableName;
    public ASATextField fld_tableName;

    public ASALabel lbl_minVersion;
    public ASATextField fld_minVersion;

    public TableRepDefPropAdvancedPanel() {

        // warm standby label
        lbl_warmStandby.setDisplayedMnemonic(BundleManager.getMnemonic("TableRepDefRes", "PROP_WARM_STANDBY_MNEM"));

        // warm standby box
        cbx_warmStandby = new ASAComboBox();
        // Linking the label to the combo box lets the label's mnemonic move focus to it; the owner
        // and name labels are linked to their fields the same way.
        lbl_warmStandby.setLabelFor(cbx_warmStandby);

        // CREATE REPLICATION TABLE GROUP
        grp_repTable = new ASABaseTitledGridBagPanel(BundleManager.getString("TableRepDefRes", "PROP_REPLICATE_TABLE"));

        // owner label
        lbl_owner = new ASALabel(BundleManager.getString("TableRepDefRes", "PROP_OWNER"));
        lbl_owner.setDisplayedMnemonic(BundleManager.getMnemonic("TableRepDefRes", "PROP_OWNER_MNEM"));

        // owner text field
        fld_owner = new ASATextField();
        // Owner and table name are editable, unlike the minimum version field below.
        fld_owner.setEditable(true);
        lbl_owner.setLabelFor(fld_owner);

        // name label
        lbl_tableName = new ASALabel(BundleManager.getString("TableRepDefRes", "PROP_NAME"));
        lbl_tableName.setDisplayedMnemonic(BundleManager.getMnemonic("TableRepDefRes", "PROP_NAME_MNEM"));

        // name text field
        fld_tableName = new ASATextField();
        fld_tableName.setEditable(true);
        lbl_tableName.setLabelFor(fld_tableName);

        // minimum version label
        lbl_minVersion = new ASALabel(BundleManager.getString("TableRepDefRes", "PROP_MIN_VER"));

        // minimum version text field
        fld_minVersion = new ASATextField();
        // Minimum version is display-only, and its label gets no mnemonic.
        fld_minVersion.setEditable(false);
        lbl_minVersion.setLabelFor(fld_minVersion);

        //WARM STANDBY PANEL
        //row 0
        add(lbl_warmStandby, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the combo box fills the rest of row
        // 0, and weightx 1 gives it the spare width.
        add(cbx_warmStandby, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        //REPLICATION TABLE PANEL
        //row 0
        grp_repTable.add(lbl_owner, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Inside the group both fields get weightx 0.5, so they share the group's extra width
        // equally and stretch horizontally.
        grp_repTable.add(fld_owner, 1, 0, 1, 1, 0.5, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        //row 1
        grp_repTable.add(lbl_tableName, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grp_repTable.add(fld_tableName, 1, 1, 1, 1, 0.5, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        //row 1
        add(grp_repTable, 0, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        //row 2
        add(lbl_minVersion, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Row 2 of the outer panel; the titled group sits in row 1 across the remaining columns,
        // so from the top the panel shows warm standby, replicate table, then minimum version.
        add(fld_minVersion, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        //row 4 (add a glue component to the bottom)
        add(Box.createGlue(), // Component c,
                0, // int gridx,
                4, // int gridy,
                0, // int gridwidth,
                0, // int gridheight,
                1, // double weightx,
                1, // double weighty,
                GridBagConstraints.NORTHWEST, // int anchor,
                GridBagConstraints.BOTH, // int fill,
                INSETS_NONE, // Insets insets,
                0, // int ipadx,
                0); // int ipady );

    }

    /**
     * Releases resources.
     */
    public void releaseResources() {
        // After this call every widget field is null, so code that reads these fields afterwards
        // gets null; the components already added to the panel are not removed from it.
        lbl_warmStandby = null;
        cbx_warmStandby = null;
        grp_repTable = null;
        lbl_owner = null;
        fld_owner = null;
        lbl_tableName = null;
        fld_tableName = null;
        lbl_minVersion = null;
        fld_minVersion = null;
    }
}
