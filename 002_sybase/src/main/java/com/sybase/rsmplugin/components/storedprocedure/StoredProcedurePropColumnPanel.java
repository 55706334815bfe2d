/*
 * Builds the read-only list panel for the stored procedure property dialog: a labelled two-column
 * list of parameter names and types inside a scroll pane. StoredProcedureProp's column page fills
 * tbl_columns row by row with a column icon, the parameter name and its formatted datatype, and
 * calls releaseResources when the page is discarded.
 */
package com.sybase.rsmplugin.components.storedprocedure;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.rsmplugin.BundleManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Stored procedure property panel listing the parameters.
 */
public class StoredProcedurePropColumnPanel extends ASABaseGridBagPanel {

    public ASALabel          lbl_columns;
    public ASAMultiList      tbl_columns;

    /**
     * Default constructor.
     */
    public StoredProcedurePropColumnPanel() {
        // create widgets
        lbl_columns = new ASALabel(BundleManager.getString("StoredProcedureRes",
                "PROP_PARAMETERS_LIST"));
        lbl_columns.setDisplayedMnemonic(BundleManager.getMnemonic(
                "StoredProcedureRes", "PROP_COLUMN_LIST_MNEM"));
        // Two headings, so every row added to the list must carry exactly two values, name then
        // type.
        String[] columns = new String[2];
        
        // list headings
        columns[0] = BundleManager.getString("StoredProcedureRes", "HDR_NAME");
        columns[1] = BundleManager.getString("StoredProcedureRes", "HDR_TYPE");
        tbl_columns = new ASAMultiList(columns);
        // Column 0 holds an icon plus text, matching the addRowWithIcon calls that put the column
        // icon before each parameter name.
        tbl_columns.setColumnHasIconTextData(0, true);
        
        tbl_columns.getScrollPane().setPreferredSize(
                new Dimension(300, 200));        
        
        // Tying the label to the list lets the label's mnemonic move focus to the list.
        lbl_columns.setLabelFor(tbl_columns);
        // add components to panel
        add(lbl_columns, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0, 0);        
        add(tbl_columns.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0,
                0);

        // The glue on row 2 has a vertical weight of 1.0 like the scroll pane, so leftover height
        // is split between them.
        add(Box.createGlue(), 0, 2, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
     * Frees up the panel's resources.
     */
    public void releaseResources() {
        lbl_columns = null;
        // The list releases its own resources before its reference is dropped; after this the
        // panel's fields are null and must not be touched again.
        tbl_columns.releaseResources();
        tbl_columns = null;
    }
}
