/*
 * Lays out the summary panel in a grid bag. A multi-line description runs across the top, a
 * scrolling single-selection list of icon-and-text rows fills the middle, and a Close button sits
 * at the right. The button label and mnemonic come from the ComponentRes bundle.
 */
package com.sybase.rsmplugin.components;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAIconTextDataListCellRenderer;
import com.sybase.asa.ASAList;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

public class CmdSummaryPanel extends ASABaseGridBagPanel 
{
	// display message bar
	public MultiLineLabel					txt_desc = new MultiLineLabel();
	public ASAList 							lst_items = new ASAList();		

	// Standard buttons
	public ASAButton btn_close;
	
	/**
	 * Constructor.
	 */
	public CmdSummaryPanel()
	{
		// -- Set the size
		this.lst_items.getScrollPane().setPreferredSize( new Dimension(450, 200) );
		// This renderer pairs with the ASAIconTextUserData rows that CmdSummaryDlg supplies.
		this.lst_items.setCellRenderer(new ASAIconTextDataListCellRenderer());
		this.lst_items.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// -- Create the buttons
		this.btn_close 				= new ASAButton( BundleManager.getString(
			"ComponentRes", "CLOSE_BUTTON"));
		this.btn_close.setMnemonic(
            BundleManager.getMnemonic(
            	"ComponentRes", 
            	"CLOSE_BUTTON_MNEM"));

		// -- Add the components
		add(this.txt_desc, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Only the list has a vertical weight of 1.0, so it takes all the extra height when the
		// dialog is resized.
		add(this.lst_items.getScrollPane(),  0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		add(this.btn_close, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS,	0, 0);
		add(Box.createGlue(), 0, 3, 0, 0, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,	0, 0);
	}

	/**
	 * Clean up any references to reduce mem leak
	 */
	public void releaseResources()
	{	
		this.txt_desc			= null;
		// The list gets its own release call before the fields are cleared.
		this.lst_items.releaseResources();
		this.lst_items			= null;
		this.btn_close			= null;		
	}
}
