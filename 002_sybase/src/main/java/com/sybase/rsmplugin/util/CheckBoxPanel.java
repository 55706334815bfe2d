/*
 * Builds the layout of the check box question dialog: an information icon, a wrapping message, the
 * check box and a Yes/No button row, stacked on a grid bag. CheckBoxMessage's page fills in the
 * texts, listens to both buttons and reads cbx_value when either is pressed. The components are
 * public fields so that page can reach them directly. After releaseResources every field is null.
 */
package com.sybase.rsmplugin.util;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

/**
 * The GUI definition class of the check box question dialog
 */
public class CheckBoxPanel extends ASABaseGridBagPanel 
{
	public ASALabel					lbl_image = 
										new ASALabel(SCImageLoader.getImageIcon(
																"inform32",
																1006));
	public MultiLineLabel			txt_desc = new MultiLineLabel();
	public ASACheckBox				cbx_value = new ASACheckBox();
	public ASABaseGridBagPanel		grd_buttons = new ASABaseGridBagPanel();
    public ASAButton				btn_yes = new ASAButton(BundleManager.getString("ComponentRes", "YES_BUTTON"));
    public ASAButton				btn_no;                
    
    //-----------------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------------
    public CheckBoxPanel()
    {
        btn_yes.setMnemonic(BundleManager.getMnemonic("ComponentRes", "YES_BUTTON_MNEM"));
        
    	btn_no = new ASAButton(BundleManager.getString("ComponentRes", "NO_BUTTON"));
        btn_no.setMnemonic(BundleManager.getMnemonic("ComponentRes", "NO_BUTTON_MNEM"));
        // Lets No act as the root pane default button, which the page sets in onInitDialog so that
        // Return answers No.
        btn_no.setDefaultCapable(true);
        
        // Both buttons have zero weights, so the pair stays together in the middle of the button
        // row.
        grd_buttons.add(btn_yes, 
        						0, 0, 1, 1, 
        						0, 0, 
        						GridBagConstraints.EAST, 
        						GridBagConstraints.NONE, 
        						INSETS, 
        						0, 
        						0);
        						
        grd_buttons.add(btn_no, 
        						1, 0, 1, 1, 
        						0, 0, 
        						GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 
        						INSETS, 
        						0, 
        						0);

        add(lbl_image, 
        						0, 0, 1, 1, 
        						0, 0, 
        						GridBagConstraints.NORTHWEST, 
        						GridBagConstraints.NONE, 
        						INSETS, 
        						0, 
        						0);

        // A width of 0 is GridBagConstraints.REMAINDER, so the message fills the rest of row 0
        // after the icon.
        add(txt_desc, 
        						1, 0, 0, 1, 
        						1, 0, 
        						GridBagConstraints.WEST, 
        						GridBagConstraints.HORIZONTAL, 
        						INSETS, 
        						0, 
        						0);

        // The check box spans all of row 1 and takes the vertical weight.
        add(cbx_value, 
        						0, 1, 0, 1, 
        						1, 1, 
        						GridBagConstraints.NORTHWEST, 
        						GridBagConstraints.BOTH, 
        						INSETS, 
        						0, 
        						0);
        
        add(grd_buttons, 
        						0, 2, 0, 1, 
        						1, 1, 
        						GridBagConstraints.WEST, 
        						GridBagConstraints.HORIZONTAL, 
        						INSETS, 
        						0, 
        						0);
    }

    //----------------------------------------------------------------------
    public void releaseResources() 
    {
    	// Any later use of these fields fails with a NullPointerException.
    	lbl_image = null;
		txt_desc = null;
		cbx_value = null;
		grd_buttons = null;
		btn_yes = null;
		btn_no = null;
	}
   
}
