/*
 * Builds the summary page of a wizard. An image sits in the left column across all rows. The right
 * column holds a description, a label, a read-only summary area, a DDL button and bottom glue.
 * Fields are public so SummaryWizPage can set the image, fill the text and listen to the button.
 * Layout arguments follow GridBagConstraints order, and a width or height of 0 equals REMAINDER.
 */
package com.sybase.rsmplugin.components;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SummaryWizPanel extends ASABaseGridBagPanel
{
  // /////////////////////////////////////////////////////////////////////////
  //
  // Instance Members
  //
  // /////////////////////////////////////////////////////////////////////////
  /** Image Label */
  public ASALabel lbl_image;
  /** Description */
  public MultiLineLabel txt_summaryDesc;
  /** Description Label */
  public ASALabel lbl_summary;
  /** Summary Text Area */
  public ASATextArea txa_summary;
  /** Button to execute ddl */
  public ASAButton btn_ddl;
  // /////////////////////////////////////////////////////////////////////////
  //
  // Constructor
  //
  // /////////////////////////////////////////////////////////////////////////
  /**
   * Creates a summary wizard panel
   */
  public SummaryWizPanel()
  {
    lbl_image = new ASALabel();

    txt_summaryDesc = new MultiLineLabel(BundleManager.getString("ComponentRes", "WIZ_SUMMARY_DESC"));

    lbl_summary = new ASALabel(BundleManager.getString("ComponentRes", "WIZ_SUMMARY_LBL"));
    lbl_summary.setDisplayedMnemonic(BundleManager.getMnemonic("ComponentRes", "WIZ_SUMMARY_LBL_NMEM"));

    txa_summary = new ASATextArea();
    // Read-only because SummaryWizPage fills this area with generated text each time the page
    // becomes active.
    txa_summary.setEditable(false);
    txa_summary.setTabSize(4);
    // The size is set on the scroll pane because the scroll pane, not the text area, is what gets
    // added to the layout.
    txa_summary.getScrollPane().setPreferredSize(new Dimension(300, 150));

    // Ties the label's mnemonic to the summary area, so the key moves focus there.
    lbl_summary.setLabelFor(txa_summary);

    btn_ddl = new ASAButton(BundleManager.getString("ComponentRes", "WIZ_SUMMARY_DDL"));
    btn_ddl.setMnemonic(BundleManager.getMnemonic("ComponentRes", "WIZ_SUMMARY_DDL_NMEM"));
    
    // Add components
    add(lbl_image, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, 
        GridBagConstraints.NONE, INSETS, 0, 0);
    // Width 0 (REMAINDER) makes the description fill row 0 to the right of the image.
    add(txt_summaryDesc, 1, 0, 0, 1, 1.0, 0, GridBagConstraints.WEST, 
        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(lbl_summary, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
        GridBagConstraints.NONE, INSETS, 0, 0);
    // Weight 1.0 on both axes lets the summary grow with the dialog, sharing extra height with the
    // glue.
    add(txa_summary.getScrollPane(), 1, 2, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, 
        GridBagConstraints.BOTH, INSETS, 0, 0);
    // SummaryWizPage shows or hides this button depending on whether getDDL returns non-null.
    add(btn_ddl, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, 
        GridBagConstraints.NONE, INSETS, 0, 0);
    // Add bottom glue to consume all additional vertical space
    add(Box.createGlue(), 1, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, 
        GridBagConstraints.BOTH,
        INSETS, 0, 0);
  }
  
  /** 
   * Releases the resources used by the members of this class
   * Called by owning component when it is being destroyed
   */
  public void releaseResources()
  {
    // Only clears references; any use of these fields after this call throws NullPointerException.
    lbl_image = null;
    txt_summaryDesc = null;
    lbl_summary = null;
    txa_summary = null;
    btn_ddl = null;
  }

}
