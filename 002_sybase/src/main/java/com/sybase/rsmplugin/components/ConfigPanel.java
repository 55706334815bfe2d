package com.sybase.rsmplugin.components;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.RSMObjectMultiList;
import com.sybase.rsmplugin.util.ReadOnlyTextArea;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.ListSelectionModel;

/**
 * This class provides a common configuration panel used by
 * the RSM GUI for displaying and updating configuration 
 * parameters.
 */
public class ConfigPanel extends ASABaseGridBagPanel {
	
	//
	// Defines the components that appear on the configuration page.
	//
	
	/**
	 * The label for the table with information on the server.
	 */
	public ASALabel						lbl_table;
	
	/**
	 * The table with information on the all the server configuration
	 * parameters
	 */
	public RSMObjectMultiList			tbl_parameters;
	
	/**
	 * The label for a configuration parameter's default value
	 */
	public ASALabel						lbl_default;

	/**
	 * The field for displaying a configuratipn parameter's default
	 * value
	 */
	public ASATextField					fld_default;

	/**
	 * The label for a configuration parameter's range
	 */
	public ASALabel						lbl_range;

	/**
	 * The field for displaying a configuratipn parameter's range of
	 * values.
	 */
	public ASATextField					fld_range;

	/**
	 * The label for a configuration parameter's restart requirements.
	 */
	public ASALabel						lbl_restart;

	/**
	 * The field for displaying a configuration parameter's restart
	 * requirements.
	 */
	public ASATextField					fld_restart;

	/**
	 * The label for a configuration parameter's description.
	 */
	public ASALabel						lbl_desc;

	/**
	 * The text for displaying the configuration parameter's description.
	 */
	public ReadOnlyTextArea				txt_desc;
	
	/**
	 * The button used to start editing a changed parameter.
	 */
	public ASAButton 					btn_edit;
	
	/**
	 * Creates a new Configuration Panel based on whether the server
	 * being configured has a pending column or not.
	 * @param pendingColumn true if the server being configured has
	 * a pending column, false otherwise.
	 */	
	public ConfigPanel( boolean pendingColumn )
	{
		lbl_table	= new ASALabel( BundleManager.getString( "ComponentRes", "CONFIG_TABLE" ) );
		lbl_table.setDisplayedMnemonic( BundleManager.getMnemonic( "ComponentRes", "CONFIG_TABLE_MNEM" ) );
        // The number of headers must match each row's column count: three with a pending value,
        // two without.
        ArrayList columnHeaders = new ArrayList( );
        
    	if ( pendingColumn ) {
            columnHeaders.add( BundleManager.getString( 
                        "ComponentRes", "CFG_TBL_HDR_PARAM" ) );
            columnHeaders.add( BundleManager.getString( 
                        "ComponentRes", "CFG_TBL_HDR_RUN_VALUE" ) );
            columnHeaders.add( BundleManager.getString( 
                        "ComponentRes", "CFG_TBL_HDR_PEND_VALUE" ) );
    	} else {
            columnHeaders.add( BundleManager.getString( 
                        "ComponentRes", "CFG_TBL_HDR_PARAM" ) );
            columnHeaders.add( BundleManager.getString( 
                        "ComponentRes", "CFG_TBL_HDR_RUN_VALUE" ) );
    	}
        tbl_parameters = new RSMObjectMultiList( columnHeaders );
        // This sets the size the table asks for at the start; it can still grow because of its
        // layout weights.
        tbl_parameters.getScrollPane( ).setPreferredSize( new Dimension( 400, 200 ) );
        // Type-ahead selection is off, so typed keys do not move the selection and trigger
        // valueChanged.
        tbl_parameters.setAutoKeySelectionEnabled( false );
        // Single selection lets getSelectedRow pick out the one row that gets edited.
        tbl_parameters.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        
        lbl_table.setLabelFor( tbl_parameters );
		
        lbl_default = new ASALabel( BundleManager.getString( "ComponentRes", "CONFIG_DEFAULT" ) );
		fld_default = new ASATextField( );
		// Read-only field.
		fld_default.setEditable( false );

        lbl_range = new ASALabel( BundleManager.getString( "ComponentRes", "CONFIG_RANGE" ) );
		fld_range = new ASATextField( );
		// Read-only field.
		fld_range.setEditable( false );

        lbl_restart = new ASALabel( BundleManager.getString( "ComponentRes", "CONFIG_RESTART" ) );
		fld_restart = new ASATextField( );
		// Read-only field.
		fld_restart.setEditable( false );

        lbl_desc = new ASALabel( BundleManager.getString( "ComponentRes", "CONFIG_DESCRIPTION" ) );
		txt_desc = new ReadOnlyTextArea( );
		txt_desc.getScrollPane( ).setPreferredSize( new Dimension( 400, 100 ) );
		
        btn_edit = new ASAButton( BundleManager.getString( "ComponentRes", "CONFIG_EDIT" ) );
        btn_edit.setMnemonic( BundleManager.getMnemonic( "ComponentRes", "CONFIG_EDIT_MNEM" ) );
        
        // A width of 0 is REMAINDER, so the label ends its row.
        add( lbl_table,			     	0, 0, 
        						 		0, 1, 0, 0, 
        						 		GridBagConstraints.WEST,  
        						 		GridBagConstraints.NONE, 
        						 		INSETS, 
        						 		0, 0 );
        
        // Covers rows 1 to 3 across all columns. Its weighty of 0.5 matches the description area's
        // 0.5, so the two split extra height equally.
        add( tbl_parameters.getScrollPane(), 
                                     	0, 1,
                                     	0, 3, 1, 0.5,
                                     	GridBagConstraints.WEST,
                                     	GridBagConstraints.BOTH,
                                     	INSETS,
                                     	0, 0 );

        // Placed in column 3 of row 4, right under the table and pushed to the east edge; no other
        // component uses column 3.
        add( btn_edit,                     3, 4, 
        								   1, 1, 0, 0,       											
        						           GridBagConstraints.EAST,
        						           GridBagConstraints.NONE,
        						           INSETS,
        						           0, 0 );
        
        add( lbl_default,                  0, 5,
        								   1, 1, 0, 0,
        						           GridBagConstraints.WEST,
        						           GridBagConstraints.NONE,
        						           INSETS,
        						           0, 0 );
        
        // The 0.5 horizontal weight gives this field only half the stretch of the range and
        // restart fields below it, which take the rest of their rows.
        add( fld_default,                  1, 5,
        								   1, 1, 0.5, 0,
        						           GridBagConstraints.WEST,
        						           GridBagConstraints.HORIZONTAL,
        						           INSETS,
        						           0, 0 );
        
        add( lbl_range,                    0, 6,
        								   1, 1, 0, 0,
        						           GridBagConstraints.WEST,
        						           GridBagConstraints.NONE,
        						           INSETS,
        						           0, 0 );
        
        add( fld_range,                    1, 6,
        								   0, 1, 1, 0,
        						           GridBagConstraints.WEST,
        						           GridBagConstraints.HORIZONTAL,
        						           INSETS,
        						           0, 0 );

        add( lbl_restart,                    0, 7,
        								   1, 1, 0, 0,
        						           GridBagConstraints.WEST,
        						           GridBagConstraints.NONE,
        						           INSETS,
        						           0, 0 );
        
        add( fld_restart,                    1, 7,
        								   0, 1, 1, 0,
        						           GridBagConstraints.WEST,
        						           GridBagConstraints.HORIZONTAL,
        						           INSETS,
        						           0, 0 );
        add( lbl_desc,                     0, 8,
        								   0, 1, 1, 0,
        						           GridBagConstraints.WEST,
        						           GridBagConstraints.HORIZONTAL,
        						           INSETS,
        						           0, 0 );
        // Width and height of 0 make the description take every remaining column and row, so it
        // grows to fill what is left at the bottom.
        add( txt_desc.getScrollPane(),     		 0, 9,
        							 0, 0,
        							 1, 0.5,
        							 GridBagConstraints.WEST,
        							 GridBagConstraints.BOTH,
        							 INSETS,
        							 0, 0 );
	}
	
    /**
     * Releases all resources used by this panel.
     */
    public void releaseResources( ) 
    {
        lbl_table 		= null;
        // The table is released before its reference is dropped, since it cannot be reached
        // afterwards.
        tbl_parameters.releaseResources( );
        tbl_parameters 	= null;
        lbl_default 	= null;
        fld_default 	= null;
        lbl_range 		= null;
        fld_range 		= null;
        lbl_restart 	= null;
        fld_restart 	= null;
        lbl_desc 		= null;
        txt_desc 		= null;
        btn_edit      	= null;
    }

}
