/*
 * Lays out a description label above a single-selection list inside a grid-bag panel, and
 * SubmitDlg's page fills and reads that list directly.
 */
package com.sybase.rsmplugin.util;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAIconTextDataListCellRenderer;
import com.sybase.asa.ASAList;
import com.sybase.rsmplugin.BundleManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ListSelectionModel;

public class SubmitPanel extends ASABaseGridBagPanel
{
    public MultiLineLabel   txt_desc = new MultiLineLabel(BundleManager.
        getString("ProviderRes", "SUBMIT_DLG_DESC"));
    public ASAList          lst_items = new ASAList();
    
    public SubmitPanel()
    {
        super();
        
        // Set up the list box
        lst_items.getScrollPane().setPreferredSize(new Dimension(250, 150));
        lst_items.setCellRenderer(new ASAIconTextDataListCellRenderer());
        // With single selection, getSelectedValue in SubmitDlg.onOk refers to exactly one server.
        lst_items.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
        
        // Add the components.
        add(txt_desc, 1, 0, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, 2, INSETS, 0, 0);
        // The list's scroll pane is added rather than the list itself, so the preferred size set
        // above governs the visible area.
        add(lst_items.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, 
            GridBagConstraints.NORTHWEST, 1, INSETS, 0, 0);
    }
    
    /**
     * Nulls both fields, so the panel cannot be used after this call; SubmitPage drops its
     * reference right after calling it.
     */
    public void releaseResources()
    {
        txt_desc = null;
        lst_items.releaseResources();
        lst_items = null;
    }
}
