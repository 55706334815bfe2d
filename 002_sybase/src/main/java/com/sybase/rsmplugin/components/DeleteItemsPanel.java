/*
 * Lays out a delete confirmation: an icon and a description in row 0, a scrolling list of items in
 * row 1, an optional caller-supplied component in row 2, and Yes and No buttons at the right of
 * row 3. Both constructors end in initialize, which reads _custom to decide whether the extra row
 * is added. Callers fill lst_items and attach listeners to the public buttons. releaseResources
 * drops these references afterwards.
 */
package com.sybase.rsmplugin.components;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAIconTextDataListCellRenderer;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAList;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

/**
 * Generic panel that asks the user to confirm the deletion of
 * one or more items.
 */
public class DeleteItemsPanel extends ASABaseGridBagPanel {
    
    public MultiLineLabel txt_desc;
    public ASAList lst_items; 
    public ASAButton btn_yes;
    public ASAButton btn_no;
    public ASALabel lbl_image;
    
    /**
     * When this is null, row 2 is left without the custom component.
     */
    public Component _custom = null;

    public DeleteItemsPanel() {
    	initialize();
    }

    /**
     * _custom must be assigned before initialize runs, because initialize reads it.
     */
    public DeleteItemsPanel(Component customComponent) {
    	_custom = customComponent;
    	initialize();
    }

    /**
     * Both constructors call this method, so the layout is built exactly once for each instance.
     */
    protected void initialize() {
        // Create the visual components of the panel
        lbl_image = new ASALabel(
        	SCImageLoader.getImageIcon("inform32", 
            1006));
        txt_desc = new MultiLineLabel(
            BundleManager.getString("ComponentRes",
            "DELETE_ITEM_DESC"));
        // The list goes onto the panel through its scroll pane, not by itself. The preferred size
        // below is set on that scroll pane.
        lst_items = new ASAList();
        // Set the initial size of the list component
        lst_items.getScrollPane().
            setPreferredSize(new Dimension(250, 150));
        lst_items.setCellRenderer(
            new ASAIconTextDataListCellRenderer());
        // Only one entry can be selected at a time.
        lst_items.setSelectionMode(
            ListSelectionModel.SINGLE_SELECTION);
        btn_yes = new ASAButton(
            BundleManager.getString("ComponentRes", 
            "YES_BUTTON"));
        btn_yes.setMnemonic(
            BundleManager.getMnemonic("ComponentRes", 
            "YES_BUTTON_MNEM"));
        btn_no = new ASAButton(
            BundleManager.getString("ComponentRes", 
            "NO_BUTTON"));
        btn_no.setMnemonic(
            BundleManager.getMnemonic("ComponentRes", 
            "NO_BUTTON_MNEM"));

        // Now assemble the panel
        add(lbl_image, 0, 0, 1, 1, 0.0D, 0.0D, 
        	GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
        	ASABaseGridBagPanel.INSETS, 0, 0);
        add(txt_desc, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, 
        	GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        	ASABaseGridBagPanel.INSETS, 0, 0);
        // This is the only row with weighty 1.0, so the list absorbs any extra height when the
        // panel is resized.
        add(lst_items.getScrollPane(), 0, 1, GridBagConstraints.REMAINDER, 1, 1.0D, 1.0D, 
        	GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
        	ASABaseGridBagPanel.INSETS, 0, 0);

        // Include the custom accessories, if any
		if (_custom != null) {
        	add(_custom, 0, 2, GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, 
            	GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            	ASABaseGridBagPanel.INSETS, 0, 0);
		}
        
        // Yes and No sit in columns 2 and 3 of row 3 with their natural size.
        add(btn_yes, 2, 3, 1, 1, 0.0D, 0.0D, 
        	GridBagConstraints.EAST, GridBagConstraints.NONE, 
        	ASABaseGridBagPanel.INSETS, 0, 0);
        add(btn_no, 3, 3, 1, 1, 0.0D, 0.0D, 
        	GridBagConstraints.EAST, GridBagConstraints.NONE, 
        	ASABaseGridBagPanel.INSETS, 0, 0);
        // The glue has horizontal weight across columns 0 and 1, so it takes the spare width there
        // and pushes the two buttons toward the right edge.
        add(Box.createGlue(), 0, 2, 2, 1, 1.0D, 0.0D, 
        	GridBagConstraints.WEST, GridBagConstraints.BOTH, 
        	ASABaseGridBagPanel.INSETS, 0, 0);        
    }
    
    /**
     * lst_items frees its own resources before its reference is dropped. A second call throws
     * NullPointerException, because lst_items is null by then.
     */
    public void releaseResources() {
    	lbl_image = null;
        txt_desc = null;
        lst_items.releaseResources();
        lst_items = null;
        btn_yes = null;
        btn_no = null;
    }
}

// EOF
