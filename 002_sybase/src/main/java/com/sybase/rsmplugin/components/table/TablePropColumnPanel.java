/*
 * Builds the read-only column list for the Column page of a table's properties sheet: a label with
 * a mnemonic above a scrollable list with three localized headers. TableProp.ColumnPage adds one
 * row per table column to tbl_columns, with a key or column icon in the first cell, and calls
 * releaseResources when the page is discarded.
 */
package com.sybase.rsmplugin.components.table;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.rsmplugin.BundleManager;

import java.awt.Dimension;

import javax.swing.Box;

/** Non-visual part of the ColumnPage class. */
public class TablePropColumnPanel extends ASABaseGridBagPanel
{
    //~ Instance fields -------------------------------------------------------

    /** Label for the Column multilist contained in this panel. */
    public ASALabel lbl_columns =
                                new ASALabel(BundleManager.getString(
                                                     "TableRes",
                                                     "PROP_COLUMN_LIST"));
    /**
     * Public so ColumnPage can add rows directly; it is null after releaseResources.
     */
    public ASAMultiList tbl_columns = null;

    //~ Constructors ----------------------------------------------------------

    /** Set the various nonvisual components for this panel. */
    public TablePropColumnPanel()
    {
        lbl_columns.setDisplayedMnemonic(BundleManager.getMnemonic("TableRes",
                                                                   "PROP_COLUMN_LIST_MNEM"));

        String[] columns ={ BundleManager.getString("TableRes", "HDR_NAME"),
                            BundleManager.getString("TableRes", "HDR_TYPE"),
                            BundleManager.getString("TableRes",
                                                    "HDR_EXTENDED_TYPE") };

        tbl_columns = new ASAMultiList(columns);
        // The first column shows an icon beside its text, which ColumnPage uses for the key or
        // column image.
        tbl_columns.setColumnHasIconTextData(0, true);

        // The size is set on the scroll pane, not the list, because the pane is what gets added to
        // the panel.
        tbl_columns.getScrollPane().setPreferredSize(new Dimension(300, 200));
        // Ties the label to the list so its mnemonic moves focus there.
        lbl_columns.setLabelFor(tbl_columns);

        add(lbl_columns,
            0,
            0,
            0,
            1,
            1.0,
            0.0,
            java.awt.GridBagConstraints.WEST,
            java.awt.GridBagConstraints.HORIZONTAL,
            INSETS_FIRST,
            0,
            0);
        // The list's pane and the glue row below both have vertical weight 1.0 with BOTH fill, so
        // they share extra height while the label keeps its own.
        add(tbl_columns.getScrollPane(),
            0,
            1,
            0,
            1,
            1.0,
            1.0,
            java.awt.GridBagConstraints.NORTHWEST,
            java.awt.GridBagConstraints.BOTH,
            INSETS,
            0,
            0);
        add(Box.createGlue(),
            0,
            2,
            0,
            0,
            1.0,
            1.0,
            java.awt.GridBagConstraints.NORTHWEST,
            java.awt.GridBagConstraints.BOTH,
            INSETS,
            0,
            0);
    }

    //~ Methods ---------------------------------------------------------------

    /** Release all resources from this panel. */
    public void releaseResources()
    {
        lbl_columns = null;
        // Call this only once: the list is nulled here, so a second call would throw a
        // NullPointerException.
        tbl_columns.releaseResources();
        tbl_columns = null;
    }
}
