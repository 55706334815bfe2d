/*
 * Lays out a wizard page where the user picks a server and a database from two combo boxes, shown
 * beside the wizard image and two blocks of description text, with an Add Server button below
 * them. The combo boxes start empty and no listeners are attached, so other code must fill them
 * and react to the button through the public fields. releaseResources only drops the field
 * references.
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
 * Specifies the ASA server name and database name of the <code>ActiveWizard</code>.
 *
 * 
 */
public class ActiveWizDBPanel extends ASABaseGridBagPanel {


public ASALabel lbl_image;
public MultiLineLabel txt_desc;
public MultiLineLabel txt_desc2;
public ASALabel lbl_server;
public ASAComboBox cbx_server;
public ASALabel lbl_database;
public ASAComboBox cbx_database;
public ASAButton btn_addServer;


/** Creates new form ActiveWizDBPanel */
public ActiveWizDBPanel() {

   //Image
   lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));

   // Description
   txt_desc = new MultiLineLabel(BundleManager.getString("LogicalConnectionRes",
                                                         "ACT_WIZ_DB_DESC"));
   txt_desc2 = new MultiLineLabel(BundleManager.getString("LogicalConnectionRes",
                                                         "WIZ_ADD_SVR_DESC"));

   // server
   lbl_server = new ASALabel(BundleManager.getString("LogicalConnectionRes",
                                                     "SERVER"));
   lbl_server.setDisplayedMnemonic(BundleManager.getMnemonic("LogicalConnectionRes",
                                                             "SERVER_MNEM"));
   cbx_server = new ASAComboBox();
   // With the label linked to the combo box, pressing the server mnemonic moves focus to the combo
   // box; the database pair below works the same way.
   lbl_server.setLabelFor(cbx_server);

   // database
   lbl_database = new ASALabel(BundleManager.getString("LogicalConnectionRes",
                                                       "DATABASE"));
   lbl_database.setDisplayedMnemonic(BundleManager.getMnemonic("LogicalConnectionRes",
                                                               "DATABASE_MNEM"));
   cbx_database = new ASAComboBox();
   lbl_database.setLabelFor(cbx_database);

   // Add Server button
   btn_addServer = new ASAButton(BundleManager.getString("LogicalConnectionRes",
                                                         "ADDSERVER"));
   btn_addServer.setMnemonic(BundleManager.getMnemonic("LogicalConnectionRes",
                                                      "ADDSERVER_MNEM"));

   // The arguments follow the order of the GridBagConstraints constructor (x, y, width, height,
   // weightx, weighty, anchor, fill, insets, padding). A width or height of 0 equals
   // GridBagConstraints.REMAINDER, so the image fills column 0 down every remaining row.
   add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
   add(txt_desc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   add(txt_desc2, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   add(lbl_server, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
   // Each combo box spans the rest of its row and stretches horizontally, while its label in
   // column 1 keeps its natural width.
   add(cbx_server, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   add(lbl_database, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
   add(cbx_database, 2, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   // Sits below the database combo box in column 2, anchored east, so it lines up with the right
   // edge.
   add(btn_addServer, 2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
   // The glue on the last row takes all leftover space (weights 1.0), which keeps the fields
   // packed at the top instead of spread down the page.
   add(Box.createGlue(), 1, 5, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
}

/**
 * Only clears references and disposes of nothing, so a repeated call is harmless, but any later
 * use of these fields finds null.
 */
public void releaseResources() {
   // releases all the resources used by this panel.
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
