package com.sybase.rsmplugin.components;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This class provides a common configuration panel used by
 * the configuration panel for editing Remote Server configuration
 * parameters.
 */
public class ConfigEditPanel extends ASABaseGridBagPanel {
	
	//
	// Defines the components that appear on the configuration page.
	//
	
	/**
	 * The text that describes the configuration parameter whose
	 * value the user may edit.
	 */
	public ASALabel						lbl_description;
	
	/**
	 * The label for the changed parameter value the user
	 * may edit.
	 */
	public ASALabel						lbl_edit_param;
	
	/**
	 * The field for displaying/editing the changed parameter value
	 * the user may edit.
	 */
	public ASATextField					fld_edit_param;

	/**
	 * The field for displaying/editing password parameter parameter values.
	 */
	public ASAPasswordField				pwd_edit_param;

	/**
	 * The combo box used to display/edit a list or range parameter.
	 */
	public ASAComboBox					cbx_edit_param;
	
	/**
	 * Creates a new Configuration Panel Editor.
	 */	
	public ConfigEditPanel( )
	{
		// Starts with no text; the owner is expected to fill in the description of the parameter
		// being edited.
		lbl_description	= new ASALabel( );
		
		lbl_edit_param = new ASALabel( BundleManager.getString( "ComponentRes", "EDIT_PARAM" ) );
		lbl_edit_param.setDisplayedMnemonic( BundleManager.getMnemonic( "ComponentRes", "EDIT_PARAM_MNEM" ) );
		fld_edit_param = new ASATextField( );
		// Each setLabelFor call replaces the previous target, so after the three calls the label
		// and its mnemonic point at the combo box.
		lbl_edit_param.setLabelFor( fld_edit_param );
		
		pwd_edit_param = new ASAPasswordField( );
		lbl_edit_param.setLabelFor( pwd_edit_param );
 		
		cbx_edit_param = new ASAComboBox( );
		lbl_edit_param.setLabelFor( cbx_edit_param );
		
		// A grid width of 0 is GridBagConstraints.REMAINDER, so the description takes the whole
		// first row.
		add( lbl_description,  			0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, 
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( lbl_edit_param,			0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0 );
		// The text field, combo box and password field all sit in the same cell (1,1). Whichever
		// of them are visible share that spot.
		add( fld_edit_param,				1, 1, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( cbx_edit_param,				1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, 
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( pwd_edit_param,				1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, 
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		// The glue takes all the extra weight in both directions, which keeps the controls packed
		// at the top left when the dialog is resized.
		add( Box.createGlue(),   		0, 4, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, 
				GridBagConstraints.BOTH, INSETS, 0, 0 );
	}
	
    /**
     * Releases all resources used by this panel.
     */
    public void releaseResources( ) 
    {
        lbl_description 	= null;
        lbl_edit_param		= null;
        fld_edit_param		= null;
        pwd_edit_param      = null;
        cbx_edit_param      = null;
    }

}
