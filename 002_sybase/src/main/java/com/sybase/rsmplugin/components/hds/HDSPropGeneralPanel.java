/*
 * Builds the display-only General tab of the server properties dialog: a title row with a large
 * icon, a server-type label and a name field, then a separator and rows for version, state, reason
 * and a more button, all in one grid. The fields start empty; the General page in HDSProp fills
 * them, wires the button, and later calls releaseResources.
 */
package com.sybase.rsmplugin.components.hds;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/** Class HDSPropGeneralPanel */
public class HDSPropGeneralPanel extends ASABaseGridBagPanel
{
	// Title
	public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
	public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getNonASELarge()));
	public ASALabel lbl_name = new ASALabel();
	public ASATextField fld_name = new ASATextField();
	public ASASeparator sep1;
	
	// General Page
	public ASALabel lbl_version;
	public ASATextField fld_version;
	public ASALabel lbl_state;
	public ASATextField fld_state;
	public ASALabel lbl_reason;
	public ASATextField fld_reason;
	/**
	 * The General page enables this button only when the server reports more than one reason, and
	 * a click opens the reason list dialog.
	 */
	public ASAButton btn_more;
	
		
	/** default constructor */
	public HDSPropGeneralPanel() {
		// Title
		fld_name.setEditable(false);
		sep1 = new ASASeparator();

		
		// General Page
		lbl_version = new ASALabel(BundleManager.getString("HDSRes", "VERSION"));
		fld_version = new ASATextField();
		// The value fields are set non-editable because the page only shows server properties.
		fld_version.setEditable(false);
		lbl_state = new ASALabel(BundleManager.getString("HDSRes", "SERVER_STATE"));
		fld_state = new ASATextField();
		fld_state.setEditable(false);
		lbl_reason = new ASALabel(BundleManager.getString("HDSRes", "SERVER_REASON"));
		fld_reason = new ASATextField();
		fld_reason.setEditable(false);
		btn_more = new ASAButton(BundleManager.getString("HDSRes", "MORE_BUTTON"));
		btn_more.setMnemonic(BundleManager.getMnemonic("HDSRes", "MORE_BUTTON_MNEM"));

		/* title */	
		grd_title.add(lbl_image, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
		grd_title.add(lbl_name, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// The arguments follow GridBagConstraints order; a width of 0 equals REMAINDER, so the
		// name field ends the title row and, with weight 1, takes its spare width.
		grd_title.add(fld_name, 2, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(grd_title, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(sep1, 0, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		/* version */
		add(lbl_version, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(fld_version, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		/* state */
		add(lbl_state, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(fld_state, 1, 3, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		/* reason */
		add(lbl_reason, 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(fld_reason, 1, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);				
		/* more */
		add(btn_more, 1, 5, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Glue filling both ways with vertical weight takes leftover height so the rows stay
		// packed at the top.
		add(Box.createGlue(), 0, 6, 0, 0, 1, .5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);	
	}

	/**
	 * After this call every field is null, so nothing may touch the panel again.
	 */
	public void releaseResources()
	{
		grd_title = null;
		lbl_image = null;
		lbl_name = null;
	    fld_name = null;
	    
	    sep1 = null;
	    lbl_version = null;
	    fld_version = null;
	    lbl_state = null;
	    fld_state = null;
	    lbl_reason = null;
	    fld_reason = null;
	    btn_more = null;
	    	
	}


}
