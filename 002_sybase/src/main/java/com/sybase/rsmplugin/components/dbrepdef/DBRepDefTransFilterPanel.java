/*
 * Builds a form for choosing how a database replication definition filters transactions: four
 * radio buttons inside a titled box, then a labelled text field for the filter expression. The
 * constructor creates and lays out every component and exposes each one as a public field for
 * reading and setting its state. releaseResources drops those field references once the panel is
 * done.
 */
package com.sybase.rsmplugin.components.dbrepdef;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Panel to select transaction filtering in a database replication definition.
 */
public class DBRepDefTransFilterPanel extends ASABaseGridBagPanel {
    /** Transaction selection criteria group. */
    public ASABaseTitledGridBagPanel grp_selectionCriteria = new ASABaseTitledGridBagPanel(
            BundleManager.getString("DBRepDefRes", "PROP_CRITERIA"));

    /** Replicate All transactions radio button. */
    public ASARadioButton rb_replicateAll = new ASARadioButton(BundleManager
            .getString("DBRepDefRes", "PROP_REPALL_TRANS"));

    /** Replicate None transactions radio button. */
    public ASARadioButton rb_replicateNone;

    /**
     * Do not replicate those transactions specified by the filter expression
     * radio button.
     */
    public ASARadioButton rb_excludeSelected;

    /**
     * Replicate only those transactions specified by the filter expression
     * radio button.
     */
    public ASARadioButton rb_includeSelected;

    /** Instructional label for the filter expression text field. */
    public ASALabel lbl_enterFilters;

    /** The filter expression text field. */
    public ASATextField fld_Filters;

    /** Button group unifying related radio buttons. */
    public ASAButtonGroup btnGroup;

    /**
     * Constructor
     */
    public DBRepDefTransFilterPanel() {
        // create and set up the UI components
        rb_replicateAll
                .setMnemonic(BundleManager.getMnemonic("DBRepDefRes",
                        "PROP_REPALL_TRANS_MNEM"));

        // Unlike rb_replicateAll, which its field initializer builds, the remaining components are
        // created here. Each one takes its text and mnemonic from the DBRepDefRes bundle under a
        // key and a matching _MNEM key.
        rb_replicateNone = new ASARadioButton(BundleManager.getString(
                "DBRepDefRes", "PROP_REPNONE_TRANS"));
        rb_replicateNone.setMnemonic(BundleManager.getMnemonic(
                "DBRepDefRes", "PROP_REPNONE_TRANS_MNEM"));

        rb_excludeSelected = new ASARadioButton(BundleManager.getString(
                "DBRepDefRes", "PROP_EXCLUDE_SEL_TRANS"));
        rb_excludeSelected.setMnemonic(BundleManager.getMnemonic(
                "DBRepDefRes", "PROP_EXCLUDE_SEL_TRANS_MNEM"));

        rb_includeSelected = new ASARadioButton(BundleManager.getString(
                "DBRepDefRes", "PROP_INCLUDE_SEL_TRANS"));
        rb_includeSelected.setMnemonic(BundleManager.getMnemonic(
                "DBRepDefRes", "PROP_INCLUDE_SEL_TRANS_MNEM"));

        // setDisplayedMnemonic together with setLabelFor below makes the label's mnemonic move
        // keyboard focus to fld_Filters, which has no caption of its own.
        lbl_enterFilters = new ASALabel(BundleManager.getString(
                "DBRepDefRes", "PROP_ENTER_TRANS_FILTERS"));
        lbl_enterFilters.setDisplayedMnemonic(BundleManager.getMnemonic(
                "DBRepDefRes", "PROP_ENTER_TRANS_FILTERS_MNEM"));

        fld_Filters = new ASATextField();
        lbl_enterFilters.setLabelFor(fld_Filters);

        // create button group to manage related buttons
        btnGroup = ASAButtonGroup
                .createButtonGroup(new ASARadioButton[] {
                        rb_replicateAll, rb_replicateNone,
                        rb_excludeSelected, rb_includeSelected });

        // Inside the titled box the four buttons take rows 0 to 3 in group order. Each spans the
        // rest of its row (width 0 is GridBagConstraints.REMAINDER) and is stretched horizontally.
        grp_selectionCriteria.add(rb_replicateAll, 0, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_MIDDLE, 0, 0);
        grp_selectionCriteria.add(rb_replicateNone, 0, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_MIDDLE, 0, 0);
        grp_selectionCriteria.add(rb_excludeSelected, 0, 2, 0, 1, 1.0,
                0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
        grp_selectionCriteria.add(rb_includeSelected, 0, 3, 0, 1, 1.0,
                0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
        // This glue in row 4 is the only cell in the box with vertical weight and BOTH fill, so
        // spare height collects below the buttons and keeps them at the top.
        grp_selectionCriteria.add(Box.createGlue(), 0, 4, 0, 0, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS_MIDDLE, 0, 0);

        // The outer panel stacks the titled box, the instruction label, the filter field and glue
        // in rows 0 to 3. The label keeps its natural size (fill NONE), while the field stretches
        // horizontally.
        add(grp_selectionCriteria, 0, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(lbl_enterFilters, 0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(fld_Filters, 0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // As in the box, this glue absorbs extra height so the form stays at the top of the panel.
        add(Box.createGlue(), 0, 3, 0, 0, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
    }

    /**
     * Release references to the UI components when the panel is no longer used.
     */
    public void releaseResources() {
        // Only these field references are cleared; the components stay attached to the panel and
        // box they were added to. Any use of these fields after this call meets null.
        grp_selectionCriteria = null;
        rb_replicateAll = null;
        rb_replicateNone = null;
        rb_excludeSelected = null;
        rb_includeSelected = null;
        lbl_enterFilters = null;
        fld_Filters = null;
    }
}
