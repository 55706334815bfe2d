/*
 * Builds the function-filter page of a replication definition as a grid-bag panel with three
 * stacked parts: a titled group of four radio buttons (replicate all, replicate none, exclude
 * selected, include selected), a label, and a scrollable multi-check list of functions. The four
 * radio buttons share one button group, so at most one can be selected at a time. All text and
 * mnemonics come from the DBRepDefRes and ComponentRes bundles through BundleManager. Every widget
 * is a public field, so the owning code reads and sets selections directly; this class adds no
 * listeners. releaseResources() ends the panel's useful life.
 */
package com.sybase.rsmplugin.components.dbrepdef;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASARadioButton;
import com.sybase.rsmplugin.BundleManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.AbstractButton;
import javax.swing.Box;

/**
 * Fields are public and mostly filled in by the constructor, so reading them before construction
 * finishes is not possible from outside; after releaseResources() they are null.
 */
public class DBRepDefFuncFilterPanel extends ASABaseGridBagPanel {

    public ASALabel lbl_filters;

    public ASAMultiCheckList tbl_Funcs;


    /**
     * Built with their text and mnemonics in the constructor, using the shared ComponentRes bundle
     * rather than DBRepDefRes.
     */
    public ASAButton btn_selectAll;     // Click to Select All Funcs
    public ASAButton btn_clearAll;       // Click to Clear all Selection Funcs


    /* replication definition */
    public ASABaseTitledGridBagPanel grp_selectionCriteria =
        new ASABaseTitledGridBagPanel(BundleManager.
                                      getString("DBRepDefRes",
                                                "PROP_CRITERIA"));
    /**
     * Created in the field initializer, which runs before the constructor body, so the constructor
     * can set its mnemonic as its first step.
     */
    public ASARadioButton rb_replicateAll =
        new ASARadioButton(BundleManager.
                           getString("DBRepDefRes",
                                     "PROP_REPALL_FUNC"));
    public ASARadioButton rb_replicateNone;
    public ASARadioButton rb_excludeSelected;
    public ASARadioButton rb_includeSelected;

    /**
     * Holds the four radio buttons together so selecting one deselects the others.
     */
    public ASAButtonGroup btnGroup;

    public DBRepDefFuncFilterPanel() {

        rb_replicateAll.setMnemonic(BundleManager.
                                    getMnemonic("DBRepDefRes",
                                                "PROP_REPALL_FUNC_MNEM"));

        rb_replicateNone =
                new ASARadioButton(BundleManager.
                                   getString("DBRepDefRes",
                                             "PROP_REPNONE_FUNC"));
        rb_replicateNone.setMnemonic(BundleManager.
                                     getMnemonic("DBRepDefRes",
                                                 "PROP_REPNONE_FUNC_MNEM"));

        rb_excludeSelected =
                new ASARadioButton(BundleManager.
                                   getString("DBRepDefRes",
                                             "PROP_EXCLUDE_SEL_FUNC"));
        rb_excludeSelected.setMnemonic(BundleManager.
                                       getMnemonic("DBRepDefRes",
                                                   "PROP_EXCLUDE_SEL_FUNC_MNEM"));

        rb_includeSelected =
                new ASARadioButton(BundleManager.
                                   getString("DBRepDefRes",
                                             "PROP_INCLUDE_SEL_FUNC"));
        rb_includeSelected.setMnemonic(BundleManager.
                                       getMnemonic("DBRepDefRes",
                                                   "PROP_INCLUDE_SEL_FUNC_MNEM"));

        /* function filter data */
        lbl_filters =
                new ASALabel(BundleManager.
                             getString("DBRepDefRes", "FUNC_LIST"));
        lbl_filters.setDisplayedMnemonic(BundleManager.
                                         getMnemonic("DBRepDefRes",
                                                     "FUNC_LIST_MNEM"));


        // A single heading, so the list has one column, index 0, which the next calls configure.
        String[] headings =
        { BundleManager.getString("DBRepDefRes", "HDR_FUNC") };

        tbl_Funcs = new ASAMultiCheckList(headings);

        tbl_Funcs.setColumnHasIconTextData(0, true);
        // The size is set on the list's scroll pane because the scroll pane, not the list, is what
        // gets added to this panel; 300 by 150 pixels is its preferred size.
        tbl_Funcs.getScrollPane().setPreferredSize(new java.awt.Dimension(300,
                                                                          150));

        // With the label linked to the list, pressing the label's displayed mnemonic moves focus
        // to the function list.
        lbl_filters.setLabelFor(tbl_Funcs);

        /* button panel */
        btn_selectAll =
                new ASAButton(BundleManager.
                              getString("ComponentRes",
                                        "SELECT_ALL_BUTTON"));
        btn_selectAll.setMnemonic(BundleManager.
                                  getMnemonic("ComponentRes",
                                              "SELECT_ALL_BUTTON_MNEM"));

        btn_clearAll =
                new ASAButton(BundleManager.
                              getString("ComponentRes",
                                        "CLEAR_ALL_BUTTON"));
        btn_clearAll.setMnemonic(BundleManager.
                                 getMnemonic("ComponentRes",
                                             "CLEAR_ALL_BUTTON_MNEM"));

        // The ASARadioButton array is passed as AbstractButton[] through Java array covariance,
        // matching the parameter type the factory method takes.
        btnGroup =
                ASAButtonGroup.
                createButtonGroup((AbstractButton[]) new ASARadioButton[]
                                  { rb_replicateAll, rb_replicateNone,
                                    rb_excludeSelected, rb_includeSelected });

        /** Function selection panel grouping. */
        grp_selectionCriteria.add(rb_replicateAll, 0, 0, 0, 1, 1.0, 0.0,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL, INSETS_MIDDLE,
                                  0, 0);
        // The arguments follow GridBagConstraints order (x, y, width, height, x weight, y weight,
        // anchor, fill, insets, padding). A width of 0 is GridBagConstraints.REMAINDER, so each
        // button fills its own row: rows 0 to 3 in column 0.
        grp_selectionCriteria.add(rb_replicateNone, 0, 1, 0, 1, 1.0, 0.0,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL, INSETS_MIDDLE,
                                  0, 0);
        grp_selectionCriteria.add(rb_excludeSelected, 0, 2, 0, 1, 1.0, 0.0,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL, INSETS_MIDDLE,
                                  0, 0);
        grp_selectionCriteria.add(rb_includeSelected, 0, 3, 0, 1, 1.0, 0.0,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL, INSETS_MIDDLE,
                                  0, 0);

        // Glue in row 4 with y weight 1.0 takes any spare height inside the group, keeping the
        // radio buttons packed at its top.
        grp_selectionCriteria.add(Box.createGlue(), 0, 4, 0, 0, 1.0, 1.0,
                                  GridBagConstraints.NORTHWEST,
                                  GridBagConstraints.BOTH, INSETS_MIDDLE, 0, 0);

        // The group takes row 0 of the panel with y weight 0.0, so it keeps its natural height
        // while the width stretches.
        add(grp_selectionCriteria, 0, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
            0);

        add(lbl_filters, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Only the list's scroll pane and the glue below it have y weight 1.0, so spare vertical
        // space is shared between them instead of spreading the radio group.
        add(tbl_Funcs.getScrollPane(), 0, 2, 0, 1, 1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add(Box.createGlue(), 0, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }


    /**
     * Drops references to the child widgets. After this call the panel cannot be used again, and a
     * second call throws NullPointerException at tbl_Funcs.
     */
    public void releaseResources() {
        grp_selectionCriteria = null;
        rb_replicateAll = null;
        rb_replicateNone = null;
        rb_excludeSelected = null;
        rb_includeSelected = null;
        lbl_filters = null;
        // The list must release its own resources before its field is set to null, since
        // afterwards there is no reference left to call it through.
        tbl_Funcs.releaseResources();
        tbl_Funcs = null;
        btn_selectAll = null;
        btn_clearAll = null;
    }

}
