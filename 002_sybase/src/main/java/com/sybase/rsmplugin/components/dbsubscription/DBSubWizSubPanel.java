/*
 * Lays out the subscription wizard's form on nested grid-bag panels. A title row holds an icon, a
 * label and the name field. A titled primary group holds the connection and replication definition
 * boxes, and a titled replicate group holds its connection box, followed by the method box and the
 * truncate checkbox. Labels take their text and mnemonics from the DBSubRes bundle and are linked
 * to their fields with setLabelFor. The components are public fields so the wizard page can fill
 * and read them directly, and releaseResources sets every field to null.
 */
package com.sybase.rsmplugin.components.dbsubscription;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class DBSubWizSubPanel extends ASABaseGridBagPanel {
	
	/**
	 * The title panel, image and name label are created at declaration, and the rest in the
	 * constructor, before any of them is added to a panel.
	 */
	public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
	public ASALabel lbl_image = new ASALabel (new ImageIcon(RSMImages.getDBSubLarge()));
	public ASALabel lbl_name = new ASALabel (BundleManager.getString("DBSubRes", "WIZ_PROP_TITLE"));
	public ASATextField fld_subName;
	public ASASeparator sep1;
	public ASABaseTitledGridBagPanel grp_primary;	
	public ASALabel lbl_priConn;
	public ASAComboBox cbx_priConn;
	public ASALabel lbl_repdef;
	public ASAComboBox cbx_repdefName;
	public ASABaseTitledGridBagPanel grp_replicate;
	public ASALabel lbl_repConn;
	public ASAComboBox cbx_repConn;
	public ASALabel lbl_subMethod;
	public ASAComboBox cbx_subMethod;
	public ASACheckBox chk_TruncTable;
		
	
	public DBSubWizSubPanel()
	{
	    super();
   		// setDisplayedMnemonic together with setLabelFor lets the mnemonic key move focus to the
   		// linked field.
   		lbl_name.setDisplayedMnemonic(BundleManager.getMnemonic("DBSubRes", 
        "WIZ_PROP_TITLE_MNEM"));

   		fld_subName = new ASATextField();
        lbl_name.setLabelFor(fld_subName);  
        sep1= new ASASeparator();
        grp_primary = new ASABaseTitledGridBagPanel
        	(BundleManager.getString("DBSubRes", "WIZ_PRIMARY_GROUP"));
        lbl_priConn = new ASALabel (BundleManager.getString("DBSubRes", "CONNECTION"));
        lbl_priConn.setDisplayedMnemonic(BundleManager.getMnemonic("DBSubRes", 
                "CONNECTION_MNEM"));
        cbx_priConn = new ASAComboBox();
        lbl_priConn.setLabelFor(cbx_priConn);
        lbl_repdef = new ASALabel (BundleManager.getString("DBSubRes", "WIZ_DBRD_NAME"));
        lbl_repdef.setDisplayedMnemonic(BundleManager.getMnemonic("DBSubRes", 
                "WIZ_DBRD_NAME_MNEM"));
        cbx_repdefName = new ASAComboBox();
        lbl_repdef.setLabelFor(cbx_repdefName);
        
        grp_replicate = new ASABaseTitledGridBagPanel
	    	(BundleManager.getString("DBSubRes", "WIZ_REPLICATE_GROUP"));
        lbl_repConn = new ASALabel (BundleManager.getString("DBSubRes", "CONNECTION"));
        cbx_repConn = new ASAComboBox();
        lbl_repConn.setLabelFor(cbx_repConn);
        lbl_subMethod = new ASALabel (BundleManager.getString("DBSubRes", "WIZ_SUB_METHOD"));
        lbl_subMethod.setDisplayedMnemonic(BundleManager.getMnemonic("DBSubRes", 
                "WIZ_SUB_METHOD_MNEM"));
        cbx_subMethod = new ASAComboBox();
        lbl_subMethod.setLabelFor(cbx_subMethod);
        chk_TruncTable = new ASACheckBox (BundleManager.getString("DBSubRes", "WIZ_TRUNC_TABLE"));
        chk_TruncTable.setMnemonic(BundleManager.getMnemonic("DBSubRes", 
        "WIZ_TRUNC_TABLE_MNEM"));

        
        // Each add passes grid-bag values in GridBagConstraints' own constructor order: x, y,
        // width, height, weightx, weighty, anchor, fill, insets, ipadx, ipady. A width of 0 equals
        // GridBagConstraints.REMAINDER, so fld_subName, with weightx 1.0 and HORIZONTAL fill,
        // spans the rest of the title row and takes its extra width.
        grd_title.add (lbl_image, 0, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grd_title.add (lbl_name, 1, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grd_title.add (fld_subName, 2, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        grp_primary.add (lbl_priConn, 0, 0, 1, 1, 0.0, 0.0, 
        		GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grp_primary.add (cbx_priConn, 1, 0, 0, 1, 1.0, 0.0, 
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The repdef row sits at y 2 with nothing at y 1. Grid-bag gives an empty row no height,
        // so the two rows appear directly under each other.
        grp_primary.add (lbl_repdef, 0, 2, 1, 1, 0.0, 0.0, 
        		GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grp_primary.add (cbx_repdefName, 1, 2, 0, 1, 1.0, 0.0, 
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        grp_replicate.add (lbl_repConn, 0, 0, 1, 1, 0.0, 0.0, 
        		GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grp_replicate.add (cbx_repConn, 1, 0, 0, 1, 1.0, 0.0, 
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The outer panel stacks the title, separator, both groups, the method row and the
        // checkbox at y 0 to 5. Those with width 0 span the full width.
        this.add(grd_title, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);    
        this.add(sep1, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);    
        this.add(grp_primary, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        this.add(grp_replicate, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        this.add(lbl_subMethod, 0, 4, 1, 1, 0.0, 0.0, 
        		GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(cbx_subMethod, 1, 4, 0, 1, 1.0, 0.0, 
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(chk_TruncTable, 0, 5, 0, 1, 1.0, 0.0, 
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        
        // Glue in the last row, with weighty 1.0 and BOTH fill, takes all leftover height and
        // keeps the rows above at the top of the page.
        this.add(Box.createGlue(), 0, 6, 0, 0, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        
	}
   

	/**
	 * Sets every component field to null. After this call the fields must not be read, as any
	 * access would throw NullPointerException.
	 */
	public void releaseResources()	{
		fld_subName = null;
		cbx_priConn = null;
		cbx_repdefName = null;
		cbx_repConn = null;
		cbx_subMethod = null;
		chk_TruncTable = null;		
		lbl_image = null;
		lbl_name = null;
	    grp_primary = null;    
		lbl_priConn = null;
		lbl_repdef = null;
		grp_replicate = null;
		lbl_repConn = null;
		lbl_subMethod = null;
		grd_title = null;
		sep1 = null;
	}
}
