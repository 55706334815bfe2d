/*
 * Builds a Swing panel for choosing which system procedures a database replication definition
 * covers. Four criteria radio buttons, grouped in btnGroup and shown in a titled box, sit above a
 * labelled single-column check list of procedure names. The constructor creates and lays out the
 * controls, all held in public fields, and releaseResources drops those references once the panel
 * is no longer needed.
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

import javax.swing.Box;

public class DBRepDefSysProcFilterPanel extends ASABaseGridBagPanel {

	public ASALabel lbl_filters; 
	public ASAMultiCheckList tbl_SysProcs;
	public ASAButton btn_selectAll; 
	public ASAButton btn_clearAll;

//Criteria Radio Buttons
	public ASABaseTitledGridBagPanel grp_selectionCriteria = 
			new ASABaseTitledGridBagPanel(BundleManager.getString("DBRepDefRes","PROP_CRITERIA"));
	public ASARadioButton rb_replicateAll;	//Replicate All System Procedures
	public ASARadioButton rb_replicateNone;	// Replicate None 
	public ASARadioButton rb_excludeSelected; 	// Exclude Selected
	public ASARadioButton rb_includeSelected; 	// Include Selected
	public ASAButtonGroup btnGroup;

	public DBRepDefSysProcFilterPanel() {

		rb_replicateAll = new ASARadioButton(BundleManager.getString("DBRepDefRes","PROP_REPALL_SYSPROC"));
		rb_replicateAll.setMnemonic(BundleManager.getMnemonic("DBRepDefRes","PROP_REPALL_SYSPROC_MNEM"));

		rb_replicateNone = new ASARadioButton(BundleManager.getString("DBRepDefRes","PROP_REPNONE_SYSPROC"));
		rb_replicateNone.setMnemonic(BundleManager.getMnemonic("DBRepDefRes","PROP_REPNONE_SYSPROC_MNEM"));

		rb_excludeSelected = new ASARadioButton(BundleManager.getString("DBRepDefRes","PROP_EXCLUDE_SEL_SYSPROC"));
		rb_excludeSelected.setMnemonic(BundleManager.getMnemonic("DBRepDefRes","PROP_EXCLUDE_SEL_SYSPROC_MNEM"));

		rb_includeSelected = new ASARadioButton(BundleManager.getString("DBRepDefRes","PROP_INCLUDE_SEL_SYSPROC"));
		rb_includeSelected.setMnemonic(BundleManager.getMnemonic("DBRepDefRes","PROP_INCLUDE_SEL_SYSPROC_MNEM"));
	
		lbl_filters = 
			new ASALabel(BundleManager.getString("DBRepDefRes","SYSPROC_LIST"));
		lbl_filters.setDisplayedMnemonic(BundleManager.getMnemonic("DBRepDefRes","SYSPROC_LIST_MNEM"));

//System procedures list
		String exceptionCols[] = {	
					BundleManager.getString("DBRepDefRes","HDR_SYSPROC")};

		tbl_SysProcs = new ASAMultiCheckList(exceptionCols);
		// The list's first and only column is set to show icon and text together.
		tbl_SysProcs.setColumnHasIconTextData(0, true);
		// The 300 by 150 size is only a preferred size for the scroll pane, not a fixed one.
		tbl_SysProcs.getScrollPane().setPreferredSize(new Dimension(300,150));
		lbl_filters.setLabelFor(tbl_SysProcs);

		btn_selectAll = new ASAButton(BundleManager.getString("ComponentRes","SELECT_ALL_BUTTON"));
		btn_selectAll.setMnemonic(BundleManager.getMnemonic("ComponentRes","SELECT_ALL_BUTTON_MNEM"));

		btn_clearAll = new ASAButton(BundleManager.getString("ComponentRes","CLEAR_ALL_BUTTON"));
		btn_clearAll.setMnemonic(BundleManager.getMnemonic("ComponentRes","CLEAR_ALL_BUTTON_MNEM"));



		// Grouping the four criteria buttons in btnGroup ties them together as one choice.
		btnGroup = ASAButtonGroup.createButtonGroup(new ASARadioButton[] { rb_replicateAll, rb_replicateNone, rb_excludeSelected, rb_includeSelected});



// Layout
//Criteria
		int rowIndex = 0;
		// The criteria buttons take rows 0 to 3 of the titled group as each post-increment
		// advances the row; the glue in row 4, the only cell there with a vertical weight of 1.0,
		// absorbs spare height and keeps the buttons packed at the top.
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

		// The outer panel restarts at row 0 with the criteria group, then the label, then the
		// scroll pane, which has a vertical weight of 1.0 and so shares spare height with the
		// trailing glue.
		rowIndex = 0;
		add(grp_selectionCriteria, 0, rowIndex++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(lbl_filters, 0, rowIndex++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,0,0);
		add(tbl_SysProcs.getScrollPane(), 0, rowIndex++, 0, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		// This extra increment leaves row 3 empty, so the glue lands in row 4.
		rowIndex++;
		add(Box.createGlue(), 0, rowIndex++, 0,	0, 1.0,  1.0, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);

	}

	/**
	 * Clears references to the controls, calling the check list's own releaseResources before
	 * nulling its field; a second call would dereference the nulled list, so call this at most
	 * once.
	 */
	public void releaseResources() {

		grp_selectionCriteria = null;
		rb_replicateAll = null;
		rb_replicateNone = null;
		rb_excludeSelected = null;
		rb_includeSelected = null;
		lbl_filters = null;
		tbl_SysProcs.releaseResources();
		tbl_SysProcs = null;

		btn_selectAll = null;
		btn_clearAll = null;
	}
}
