/*
 * Builds a Swing panel for choosing which tables a database replication definition covers. It
 * holds four criteria radio buttons in a titled box, a labelled owner and table check list, and a
 * labelled text field for free-form table entries. The constructor creates and lays out the
 * controls, all held in public fields, and releaseResources drops those references afterwards.
 */
package com.sybase.rsmplugin.components.dbrepdef;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBRepDefTableFilterPanel extends ASABaseGridBagPanel {

	public ASALabel lbl_filters; 
	public ASAMultiCheckList tbl_tables;
	public ASALabel lbl_freeformFilters;
	/**
	 * Holds raw typed text; the panel does not parse or check it.
	 */
	public ASATextField fld_freeformFilters;
	public ASAButton btn_selectAll; 
	public ASAButton btn_clearAll;

//Criteria Radio Buttons
	public ASABaseTitledGridBagPanel grp_selectionCriteria = 
			new ASABaseTitledGridBagPanel(BundleManager.getString("DBRepDefRes","PROP_CRITERIA"));
	public ASARadioButton rb_replicateAll;	//Replicate All Tables
	public ASARadioButton rb_replicateNone;	// Replicate None 
	public ASARadioButton rb_excludeSelected; 	// Exclude Selected
	public ASARadioButton rb_includeSelected; 	// Include Selected
	public ASAButtonGroup btnGroup;

	public DBRepDefTableFilterPanel() {

		rb_replicateAll = new ASARadioButton(BundleManager.getString("DBRepDefRes","PROP_REPALL_TABLE"));
		rb_replicateAll.setMnemonic(BundleManager.getMnemonic("DBRepDefRes","PROP_REPALL_TABLE_MNEM"));

		rb_replicateNone = new ASARadioButton(BundleManager.getString("DBRepDefRes","PROP_REPNONE_TABLE"));
		rb_replicateNone.setMnemonic(BundleManager.getMnemonic("DBRepDefRes","PROP_REPNONE_TABLE_MNEM"));

		rb_excludeSelected = new ASARadioButton(BundleManager.getString("DBRepDefRes","PROP_EXCLUDE_SEL_TABLE"));
		rb_excludeSelected.setMnemonic(BundleManager.getMnemonic("DBRepDefRes","PROP_EXCLUDE_SEL_TABLE_MNEM"));

		rb_includeSelected = new ASARadioButton(BundleManager.getString("DBRepDefRes","PROP_INCLUDE_SEL_TABLE"));
		rb_includeSelected.setMnemonic(BundleManager.getMnemonic("DBRepDefRes","PROP_INCLUDE_SEL_TABLE_MNEM"));
	
		lbl_filters = 
			new ASALabel(BundleManager.getString("DBRepDefRes","TABLE_LIST"));
		lbl_filters.setDisplayedMnemonic(BundleManager.getMnemonic("DBRepDefRes","TABLE_LIST_MNEM"));

//Tables list
		String exceptionCols[] = {	
					BundleManager.getString("DBRepDefRes","HDR_OWNER"),
					BundleManager.getString("DBRepDefRes","HDR_TABLE")};

		tbl_tables = new ASAMultiCheckList(exceptionCols);
		// Column 0, the owner column, is set to show icon and text together.
		tbl_tables.setColumnHasIconTextData(0, true);
		// This is only a preferred size; the table list still gets spare height through its
		// vertical weight of 1.0 in the layout below.
		tbl_tables.getScrollPane().setPreferredSize(new Dimension(300,100));
		lbl_filters.setLabelFor(tbl_tables);

		btn_selectAll = new ASAButton(BundleManager.getString("ComponentRes","SELECT_ALL_BUTTON"));
		btn_selectAll.setMnemonic(BundleManager.getMnemonic("ComponentRes","SELECT_ALL_BUTTON_MNEM"));

		btn_clearAll = new ASAButton(BundleManager.getString("ComponentRes","CLEAR_ALL_BUTTON"));
		btn_clearAll.setMnemonic(BundleManager.getMnemonic("ComponentRes","CLEAR_ALL_BUTTON_MNEM"));


	// Create freeform fields
		lbl_freeformFilters = new ASALabel(BundleManager.getString("DBRepDefRes","FREEFORM_FIELD"));
		lbl_freeformFilters.setDisplayedMnemonic(BundleManager.getMnemonic("DBRepDefRes","FREEFORM_FIELD_MNEM"));
		fld_freeformFilters = new ASATextField();
		// Linking the label to the field lets the label's mnemonic move focus to the field.
		lbl_freeformFilters.setLabelFor(fld_freeformFilters);


		// Grouping the four criteria buttons in btnGroup ties them together as one choice.
		btnGroup = ASAButtonGroup.createButtonGroup(new ASARadioButton[] { rb_replicateAll, rb_replicateNone, rb_excludeSelected, rb_includeSelected});



// Layout
//Criteria
		int rowIndex = 0;
		// The criteria buttons fill rows 0 to 3 of the titled group; the glue in row 4, the only
		// cell there with vertical weight, takes the spare height so the buttons stay at the top.
		int colIndex = 0;
		grp_selectionCriteria.add(rb_replicateAll, colIndex, rowIndex++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
		grp_selectionCriteria.add(rb_replicateNone, colIndex, rowIndex++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
		grp_selectionCriteria.add(rb_excludeSelected, colIndex, rowIndex++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
		grp_selectionCriteria.add(rb_includeSelected, colIndex, rowIndex++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
		grp_selectionCriteria.add(Box.createGlue(), colIndex, rowIndex++, 0,	0, 1.0,  1.0, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_MIDDLE, 0, 0);

		// The outer panel uses rows 0 to 2 for the criteria group, the list label and the list's
		// scroll pane, with the label using INSETS_FIRST instead of INSETS.
		rowIndex = 0;
		add(grp_selectionCriteria, 0, rowIndex++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(lbl_filters, 0, rowIndex++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_FIRST ,0 ,0);
		add(tbl_tables.getScrollPane(), 0, rowIndex++, 0, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);


// Freeform Fields
		rowIndex = 4;
		// With the row index set to 4, row 3 stays empty; the free-form label and field take rows
		// 4 and 5, and the glue takes row 6, sharing spare height with the table list.
		add(lbl_freeformFilters, 0, rowIndex++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0, 0);
		add(fld_freeformFilters, 0, rowIndex++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(Box.createGlue(), 0, rowIndex++, 0,	0, 1.0,  1.0, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);

	}

	/**
	 * Releases the check list's own resources before nulling it; a second call would dereference
	 * the nulled list, so call this at most once.
	 */
	public void releaseResources() {

		grp_selectionCriteria = null;
		rb_replicateAll = null;
		rb_replicateNone = null;
		rb_excludeSelected = null;
		rb_includeSelected = null;
		lbl_filters = null;
		tbl_tables.releaseResources();
		tbl_tables = null;
		lbl_freeformFilters = null;
		fld_freeformFilters = null;

		btn_selectAll = null;
		btn_clearAll = null;
	}
}
