/*
 * Builds the General properties panel as a grid. A large top-level image and a name label sit on
 * the first row, followed by a separator, a version caption, a bordered version text area and the
 * SQL-logging check box. Glue at the bottom fills the remaining space. The components are public
 * fields so that the owning page can set the version text, read and set the check box, and attach
 * listeners. releaseResources clears them, after which they cannot be used.
 */
package com.sybase.rsmplugin.components.toplevel;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;

public class TopPropGeneralPanel extends ASABaseGridBagPanel {
  public ASALabel       lbl_image;
  public ASALabel       lbl_propName;
  public ASASeparator   sep1;
  public ASALabel       lbl_version;
  public MultiLineLabel txt_version;
  public ASACheckBox    chk_logSQL;

  /**
   * Default constructor for the panel.
   */
  public TopPropGeneralPanel(){
    //-----------------------------------------------------------------
    // Instantiate all the GUI components.
    //-----------------------------------------------------------------
    lbl_image = new ASALabel( new ImageIcon(RSMImages.getTopLevelLarge() ));

    // Every caption and the check box label are read from the TopLevelRes bundle.
    lbl_propName = new ASALabel(
    BundleManager.getString("TopLevelRes", "LB_ITEM_NAME"));
    sep1 = new ASASeparator();

    lbl_version = new ASALabel(
    BundleManager.getString("TopLevelRes", "LB_VERSION"));
    txt_version = new MultiLineLabel();
    txt_version.setBorder(BorderFactory.createLoweredBevelBorder() );
    // A preferred size of 300 by 75 gives the version text a fixed starting box regardless of how
    // long the string is.
    txt_version.setPreferredSize(new Dimension(300, 75));

    chk_logSQL = new ASACheckBox(
    BundleManager.getString("TopLevelRes", "LOG_SQL"));
    chk_logSQL.setMnemonic(BundleManager.getMnemonic(
        "TopLevelRes", "LOG_SQL_MNEM"));

    //------------------------------------------
    // BUILD THE DIALOG
    //------------------------------------------

    add( lbl_image,     0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
         GridBagConstraints.NONE, INSETS, 0, 0);

    // The width argument 0 equals GridBagConstraints.REMAINDER, so the name label fills the rest
    // of row 0 beside the image. Each full-width row below uses the same value.
    add( lbl_propName,  1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add( sep1,          0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add( lbl_version,   0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.NONE, INSETS, 0, 0);

    // The vertical weights are 0.5 here and 1.0 on the glue, so extra height is split 1:2. For
    // example, 90 spare pixels gives about 30 to the version box and 60 to the glue.
    add( txt_version,   0, 3, 0, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST,
         GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add( chk_logSQL,    0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Add the cruncher.
    add( Box.createGlue(), 0, 5, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
         GridBagConstraints.BOTH, INSETS, 0, 0);
  }

  /**
   * Called when the page is released, to set all GUI components
   * that the page is holding to null.
   */
  public void releaseResources(){
    // Only the field references are cleared. The owning page calls this before dropping its own
    // reference to the panel.
    lbl_image     = null;
    lbl_propName  = null;;
    sep1          = null;
    lbl_version   = null;
    txt_version   = null;
    chk_logSQL    = null;
  }//-releaseResources

}//-TopPropGeneralPanel
