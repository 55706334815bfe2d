/*
 * Builds the database selection page of the standby wizard as a grid-bag panel: an image in the
 * first column, two multi-line descriptions, labelled server and database combo boxes, an
 * add-server button and trailing glue. Every control is a public field, created either in its
 * initializer or in the constructor, and each label is tied to its combo box with a mnemonic so
 * that key moves focus to the box. releaseResources clears every field, so the panel must not be
 * used after it is called.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Database selection panel for Standby Database wizard
 * 
 */
public class StandbyWizDBPanel extends ASABaseGridBagPanel {
   public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages
         .getReplicateWizard()));

   public MultiLineLabel txt_desc = new MultiLineLabel(BundleManager.getString(
         "LogicalConnectionRes", "STBY_WIZ_DB_DESC"));
   
   public MultiLineLabel txt_desc2 = new MultiLineLabel(BundleManager.getString(
         "LogicalConnectionRes", "WIZ_ADD_SVR_DESC"));

   public ASALabel lbl_server = new ASALabel(BundleManager.getString(
         "LogicalConnectionRes", "SERVER"));

   public ASAComboBox cbx_server;

   public ASALabel lbl_database;

   public ASAComboBox cbx_database;
   
   public ASAButton btn_addServer;

   public StandbyWizDBPanel() {
      super();

      lbl_server.setDisplayedMnemonic(BundleManager.getMnemonic(
            "LogicalConnectionRes", "SERVER_MNEM"));
      // The server combo box is created empty; this class adds no items to it, and the same holds
      // for the database box.
      cbx_server = new ASAComboBox();
      lbl_server.setLabelFor(cbx_server);

      // create database combo box
      lbl_database = new ASALabel(BundleManager.getString(
            "LogicalConnectionRes", "DATABASE"));
      lbl_database.setDisplayedMnemonic(BundleManager.getMnemonic(
            "LogicalConnectionRes", "DATABASE_MNEM"));
      cbx_database = new ASAComboBox();
      lbl_database.setLabelFor(cbx_database);
      
      btn_addServer = new ASAButton(BundleManager.getString(
              "LogicalConnectionRes", "ADDSERVER"));
      btn_addServer.setMnemonic(BundleManager.getMnemonic(
              "LogicalConnectionRes", "ADDSERVER_MNEM"));
                           
      // Rows run from 0: image and first description in row 0, second description in row 1, server
      // in row 2, database in row 3, button in row 4 and glue in row 5. Inserting a control means
      // shifting the later row numbers.
      add(lbl_image, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

      add(txt_desc, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      
      add(txt_desc2, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(lbl_server, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
      add(cbx_server, 2, 2, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(lbl_database, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
      add(cbx_database, 2, 3, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(btn_addServer, 2, 4, 1, 1, 0, 0, GridBagConstraints.EAST,
              GridBagConstraints.NONE, INSETS, 0, 0);
      
      // The glue is the only component with fill BOTH and is placed below every control, so it
      // takes the leftover space.
      add(Box.createGlue(), 1, 5, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
   }

   /**
    * Release resources
    */
   public void releaseResources() {
      // Fields are only set to null; the components are not removed from the panel, and any later
      // use of a field throws NullPointerException.
      lbl_image = null;
      txt_desc = null;
      txt_desc2 = null;
      lbl_server = null;
      cbx_server = null;
      lbl_database = null;
      cbx_database = null;
      btn_addServer = null;
   }
}
