/*
 * Builds a read-only page of transaction figures. A titled group shows status, command count and
 * address for the first transaction, and a second titled group shows six transaction counts in two
 * label/field column pairs. Below the groups are a state row and a Refresh button. The constructor
 * creates each label and non-editable field from the QueueRes bundle, fills both groups and then
 * stacks them on the outer grid. No listener is attached to btn_refresh, so values and refresh
 * handling go through the public fields. releaseResources clears them.
 */
package com.sybase.rsmplugin.components.queue;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class QPropSQTPanel extends ASABaseGridBagPanel {

   /**
    * Titled sub-grid for the first-transaction rows. Its fields use width 1, not REMAINDER, so the
    * grid has just two columns.
    */
   public ASABaseTitledGridBagPanel grp_first_trans;   
   public ASALabel lbl_status;
   public ASATextField fld_status;
   public ASALabel lbl_num_cmds;
   public ASATextField fld_num_cmds;   
   public ASALabel lbl_address;
   public ASATextField fld_address;    
   
   /**
    * Titled sub-grid with four columns, which hold two label/field pairs side by side.
    */
   public ASABaseTitledGridBagPanel grp_trans_cnt; 
   
   //Transaction Count subgroup     
   public ASALabel lbl_open_trans;
   public ASATextField fld_open_trans;   
   public ASALabel lbl_read_trans;
   public ASATextField fld_read_trans; 
   
   public ASALabel lbl_closed_trans;
   public ASATextField fld_closed_trans;
   public ASALabel lbl_total_trans;
   public ASATextField fld_total_trans;
   
   public ASALabel lbl_removed_trans;
   public ASATextField fld_removed_trans;  
   public ASALabel lbl_parsed_trans;   
   public ASATextField fld_parsed_trans;   
   
   /**
    * The state label and field sit directly on this panel, below both groups.
    */
   public ASALabel lbl_state;
   public ASATextField fld_state;    
   public ASAButton btn_refresh;   
         
   /**
    * Every widget is created before any add call uses it. The add arguments follow
    * GridBagConstraints order: x, y, width, height, x weight, y weight, anchor, fill, insets and
    * padding. A width of 0 equals REMAINDER and ends the row.
    */
   public QPropSQTPanel() {  
      
      grp_first_trans = new ASABaseTitledGridBagPanel(BundleManager.getString(
            "QueueRes", "Q_PROP_FIRST_TRANS_GRP_TAB"));           
      lbl_status = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_STATUS"));             
      fld_status = new ASATextField();
      fld_status.setEditable(false);    
      lbl_num_cmds = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_NUM_CMDS"));
      fld_num_cmds = new ASATextField();
      fld_num_cmds.setEditable(false);        
      lbl_address = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_ADDRESS"));       
      fld_address = new ASATextField();
      fld_address.setEditable(false);
      
      grp_trans_cnt = new ASABaseTitledGridBagPanel(BundleManager.getString(
            "QueueRes", "Q_PROP_TRANS_CNT_GRP_TAB"));
                  
      lbl_open_trans = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_OPEN_TRANS")); 
      fld_open_trans = new ASATextField();
      fld_open_trans.setEditable(false); 
      lbl_read_trans = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_READ_TRANS")); 
      fld_read_trans = new ASATextField();
      fld_read_trans.setEditable(false); 
      
      lbl_closed_trans = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_CLOSED_TRANS")); 
      fld_closed_trans = new ASATextField();
      fld_closed_trans.setEditable(false); 
      lbl_total_trans = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_TOTAL_TRANS")); 
      fld_total_trans = new ASATextField();
      fld_total_trans.setEditable(false); 
      
      lbl_removed_trans = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_REMOVED_TRANS")); 
      fld_removed_trans = new ASATextField();
      fld_removed_trans.setEditable(false); 
      lbl_parsed_trans = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_PARSED_TRANS")); 
      fld_parsed_trans = new ASATextField();
      fld_parsed_trans.setEditable(false); 
      
      lbl_state = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_SQT_STATE"));             
      fld_state = new ASATextField();
      fld_state.setEditable(false);            
      btn_refresh = new ASAButton(BundleManager.getString(
            "QueueRes", "REFRESH_BUTTON"));
      btn_refresh.setMnemonic(BundleManager.getMnemonic(
            "QueueRes", "REFRESH_BUTTON_MNEM"));
                     
      // In each row the label sits in column 0 with zero weight at its preferred width. The field
      // sits in column 1 with weight 1.0 and horizontal fill, so it takes the spare width.
      grp_first_trans.add(lbl_status, 
            0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_first_trans.add(fld_status,
            1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);    
      grp_first_trans.add(lbl_num_cmds, 
            0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_first_trans.add(fld_num_cmds,
            1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      grp_first_trans.add(lbl_address, 
            0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_first_trans.add(fld_address, 
            1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
           
      // The left pair holds open, read, closed and total in rows 0 to 3 of columns 0 and 1.
      grp_trans_cnt.add(lbl_open_trans, 
            0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_trans_cnt.add(fld_open_trans, 
            1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      grp_trans_cnt.add(lbl_read_trans, 
            0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_trans_cnt.add(fld_read_trans, 
            1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      grp_trans_cnt.add(lbl_closed_trans, 
            0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_trans_cnt.add(fld_closed_trans, 
            1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      grp_trans_cnt.add(lbl_total_trans, 
            0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_trans_cnt.add(fld_total_trans, 
            1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
            
      // The right pair holds removed and parsed in rows 0 and 1 of columns 2 and 3, so rows 2 and
      // 3 of those columns stay empty. The fields in columns 1 and 3 both have weight 1.0, so
      // spare width is split between the two pairs.
      grp_trans_cnt.add(lbl_removed_trans, 
            2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_trans_cnt.add(fld_removed_trans, 
            3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);    
      grp_trans_cnt.add(lbl_parsed_trans, 
            2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_trans_cnt.add(fld_parsed_trans,
            3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
            
      // Both groups use width 0, weight 1.0 and horizontal fill, so each one stretches across the
      // whole panel on its own row.
      add(grp_first_trans, 
            0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
            
      add(grp_trans_cnt, 
            0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
            
      add(lbl_state, 
            0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      // Width 0 runs the state field from column 1 to the end of the row.
      add(fld_state,
            1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);     
      // Refresh sits in row 3 from column 2 onward. It is anchored east with no fill, so it keeps
      // its preferred size at the right, under the state field.
      add(btn_refresh,
            2, 3, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, 
            GridBagConstraints.NONE, INSETS, 0, 0);                                  
      // The glue is the only cell with vertical weight. It absorbs spare height so that the groups
      // and the state row stay packed at the top.
      add(Box.createGlue(),
            0, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
   }

   /**
    * Only this object's references are cleared. The components stay attached to this panel and its
    * two groups, and reading any field afterwards gives null.
    */
   public void releaseResources() {
      grp_first_trans   = null;   
      lbl_status        = null;
      fld_status        = null;
      lbl_num_cmds      = null;
      fld_num_cmds      = null;   
      lbl_address       = null;
      fld_address       = null;                 
      grp_trans_cnt     = null;
      lbl_open_trans    = null;
      fld_open_trans    = null;   
      lbl_read_trans    = null;
      fld_read_trans    = null; 
      lbl_closed_trans  = null;
      fld_closed_trans  = null;
      lbl_total_trans   = null;
      fld_total_trans   = null;   
      lbl_removed_trans = null;
      fld_removed_trans = null;   
      lbl_parsed_trans  = null;   
      fld_parsed_trans  = null;   
      lbl_state         = null;
      fld_state         = null;    
      btn_refresh       = null;
   }
}
