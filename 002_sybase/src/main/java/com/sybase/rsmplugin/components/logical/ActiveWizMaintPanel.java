/*
 * Lays out a wizard page that collects a maintenance user name and a password typed twice, shown
 * beside the wizard image and a description text. The fields are public and carry no listeners or
 * validation here. In particular, the panel never compares the password with its confirmation, so
 * any such check belongs to the code that reads the fields. releaseResources clears the
 * references.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Gets the Maintenance User information from the user.
 *
 * 
 */
public class ActiveWizMaintPanel extends ASABaseGridBagPanel {


public ASALabel lbl_image;
public MultiLineLabel txt_desc;
public ASALabel lbl_username;
public ASATextField fld_username;
public ASALabel lbl_password;
public ASAPasswordField fld_password;
public ASALabel lbl_confirmPwd;
public ASAPasswordField fld_confirmPwd;


/** Creates new form ActiveWizMaintPanel */
public ActiveWizMaintPanel() {

   //Image
   lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));

   // Description
   txt_desc = new MultiLineLabel(BundleManager.getString("LogicalConnectionRes",
                                                         "WIZ_MAINT_DESC", "maint_ps")
                                );

   // User name
   lbl_username = new ASALabel(BundleManager.getString("LogicalConnectionRes",
                                                     "USER_NAME"));
   lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic("LogicalConnectionRes",
                                                             "USER_NAME_MNEM"));
   fld_username = new ASATextField();
   lbl_username.setLabelFor(fld_username);

   // Password
   lbl_password = new ASALabel(BundleManager.getString("LogicalConnectionRes",
                                                       "PASSWORD"));
   lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("LogicalConnectionRes",
                                                               "PASSWORD_MNEM"));
   fld_password = new ASAPasswordField();
   lbl_password.setLabelFor(fld_password);

   // Confirm Password
   lbl_confirmPwd = new ASALabel(BundleManager.getString("LogicalConnectionRes",
                                                       "CONFIRM_PASSWORD"));
   lbl_confirmPwd.setDisplayedMnemonic(BundleManager.getMnemonic("LogicalConnectionRes",
                                                               "CONFIRM_PASSWORD_MNEM"));
   fld_confirmPwd = new ASAPasswordField();
   // Each label's mnemonic moves focus to the field it is set for, so the three label and field
   // pairs must keep their setLabelFor links if a field is replaced.
   lbl_confirmPwd.setLabelFor(fld_confirmPwd);

   // Column 0 holds only the image, which spans every row because a height of 0 equals
   // GridBagConstraints.REMAINDER. Labels sit in column 1 and fields in column 2, one pair per row
   // from row 1 to row 3.
   add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
   add(txt_desc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   add(lbl_username, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
   // A width of 0 makes the field take the rest of its row, and HORIZONTAL fill stretches it
   // across that width.
   add(fld_username, 2, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   add(lbl_password, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
   add(fld_password, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   add(lbl_confirmPwd, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
   add(fld_confirmPwd, 2, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   // Glue on row 4 absorbs spare space with weights of 1.0, which keeps the form at the top of the
   // page.
   add(Box.createGlue(), 1, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
}

/**
 * Sets every field to null without any further cleanup, so callers must not touch the widgets
 * afterwards, including reading the entered name or passwords.
 */
public void releaseResources() {
   // releases all the resources used by this panel.
   lbl_image = null;
   txt_desc = null;
   lbl_username = null;
   fld_username = null;
   lbl_password = null;
   fld_password = null;
   lbl_confirmPwd = null;
   fld_confirmPwd = null;
}

}
