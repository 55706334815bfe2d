/*
 * Builds a read-only property page for a queue. It has a title strip with an icon, a caption and a
 * name field, then a separator and label/field rows for connection, id, state and reason. Below
 * those come a More button, a titled recovery group with interval and oldest-segment fields, and a
 * skip checkbox. The constructor creates each widget, fills the two sub-panels and then places
 * everything on the outer grid. Every text field is non-editable and the panel attaches no
 * listeners, so other code sets values and handles the button and checkbox through the public
 * fields.
 */
package com.sybase.rsmplugin.components.queue;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class QPropGeneralPanel extends ASABaseGridBagPanel {

   /**
    * Title strip placed as row 0 of this panel: the icon is in column 0, the caption in column 1,
    * and the name field takes the rest of the row.
    */
   public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
   public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages
            .getQueueLarge()));
   public ASALabel lbl_name = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_TITLE")); 
   public ASATextField fld_name = new ASATextField();

   public ASASeparator sep1;

   public ASALabel lbl_object;
   public ASATextField fld_object;

   public ASALabel lbl_id;
   public ASATextField fld_id;   
   
   public ASALabel lbl_state;
   public ASATextField fld_state;

   public ASALabel lbl_reason;   
   public ASATextField fld_reason;
   
   public ASAButton btn_more;
   
   public ASACheckBox chk_skip;

   /**
    * Titled sub-grid that holds the interval and oldest-segment rows; those widgets are added to
    * it, not directly to this panel.
    */
   public ASABaseTitledGridBagPanel grp_recovery;
   
   //Recovery subgroup      
   public ASALabel lbl_interval;
   public ASATextField fld_interval;
   public ASALabel lbl_time_unit;
   
   public ASALabel lbl_oldest_segment;
   public ASATextField fld_oldest_segment;     
         
   /**
    * Labels take their text, and some widgets their mnemonics, from the QueueRes bundle through
    * BundleManager. Each add call passes grid x, grid y, width, height, x weight, y weight,
    * anchor, fill, insets and padding in GridBagConstraints order. A width of 0 equals
    * GridBagConstraints.REMAINDER, which makes that cell the last in its row.
    */
   public QPropGeneralPanel() {  
      
      // fld_name is already built at field initialisation, so only its read-only flag is set here.
      fld_name.setEditable(false);
      
      sep1 = new ASASeparator();
         
      lbl_object = new ASALabel(BundleManager.getString(
               "QueueRes", "CONNECTION")); 
      fld_object = new ASATextField();
      fld_object.setEditable(false); 
      
      lbl_id = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_ID"));     
      fld_id = new ASATextField();
      fld_id.setEditable(false);
      
      lbl_state = new ASALabel(BundleManager.getString(
            "QueueRes", "SERVER_STATE"));      
      fld_state = new ASATextField();
      fld_state.setEditable(false);
      
      lbl_reason = new ASALabel(BundleManager.getString(
            "QueueRes", "SERVER_REASON"));
      fld_reason = new ASATextField();
      fld_reason.setEditable(false);
      
      btn_more = new ASAButton(BundleManager.getString(
            "QueueRes", "MORE_BUTTON"));
      btn_more.setMnemonic(BundleManager.getMnemonic(
            "QueueRes", "MORE_BUTTON_MNEM"));
            
      chk_skip = new ASACheckBox(BundleManager.getString(
            "QueueRes", "Q_PROP_SKIP_WIDE_MSG"));
      chk_skip.setMnemonic(BundleManager.getMnemonic(
            "QueueRes", "Q_PROP_WIDE_MSG_MNEM"));
         
      //Recovery section
      grp_recovery = new ASABaseTitledGridBagPanel(BundleManager.getString(
            "QueueRes", "Q_PROP_RECOVERY_GRP_TAB"));          
          
      lbl_interval = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_INTERVAL"));
      lbl_interval.setDisplayedMnemonic(BundleManager.getMnemonic(
            "QueueRes", "Q_PROP_INTERVAL_MNEM"));
      fld_interval = new ASATextField();    
      fld_interval.setEditable(false);
      
      lbl_time_unit = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_TIME_UNIT"));
      
      lbl_oldest_segment = new ASALabel(BundleManager.getString(
            "QueueRes", "Q_PROP_OLDEST_SEGMENT"));      
      fld_oldest_segment = new ASATextField();    
      fld_oldest_segment.setEditable(false);

      grd_title.add(lbl_image, 
            0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grd_title.add(lbl_name,
            1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      // Weight 1.0 with horizontal fill makes the name field the only part of the strip that
      // grows; the icon and caption keep their preferred size.
      grd_title.add(fld_name,
            2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);   
           
      grp_recovery.add(lbl_interval, 
            0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_recovery.add(fld_interval, 
            1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      // The time-unit caption sits in column 2, right after the interval field, and takes no extra
      // width.
      grp_recovery.add(lbl_time_unit,
            2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      grp_recovery.add(lbl_oldest_segment, 
            0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      // Width 0 lets the oldest-segment field span columns 1 and 2, so it stretches under both the
      // interval field and its unit caption.
      grp_recovery.add(fld_oldest_segment, 
            1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
            
      add(grd_title, 
            0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      add(sep1,
            0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
            
      // Rows 2 to 5 all follow one pattern: the label is in column 0 with no weight, and the field
      // runs from column 1 to the row end and takes all spare width.
      add(lbl_object, 
            0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      add(fld_object,
            1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0); 
      add(lbl_id, 
            0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      add(fld_id,
            1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      add(lbl_state, 
            0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      add(fld_state,
            1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);           
      add(lbl_reason, 
            0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
      add(fld_reason,
            1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);      
      // The More button is alone in row 6 at column 3, anchored east without fill, so it keeps its
      // size at the right edge.
      add(btn_more, 
            3, 6, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, 
            GridBagConstraints.NONE, INSETS, 0, 0);       
      add(grp_recovery, 
            0, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);    
      add(chk_skip, 
            0, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);            
      // The glue is the only cell with vertical weight, so it takes all spare height and keeps
      // rows 0 to 8 packed at the top. INSETS_NONE keeps it from adding a margin.
      add(Box.createGlue(),
            0, 9, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
   }

   /**
    * Only this object's references are cleared. The components stay inside this panel and its
    * sub-panels, and reading any field after the call gives null.
    */
   public void releaseResources() {
      grd_title        = null;
      lbl_image        = null;
      lbl_name         = null;
      fld_name         = null;
      sep1             = null;
      lbl_object       = null;
      fld_object       = null;
      lbl_id           = null;
      fld_id           = null;
      lbl_state        = null;            
      fld_state        = null;
      lbl_reason       = null; 
      fld_reason       = null;     
      btn_more         = null;
      chk_skip         = null;
      grp_recovery     = null; 
      lbl_interval     = null;
      fld_interval     = null;
      lbl_time_unit    = null;
      lbl_oldest_segment = null; 
      fld_oldest_segment = null;                     
   }
}
