/*
 * Lays out the security tab of a connection's properties dialog: a titled maintenance-user group
 * that shows the user name and has two password fields, one for a new password and one to confirm
 * it. The name is shown in a bordered label, so it cannot be edited, and each password label
 * carries a mnemonic that moves focus to its field. The owning page sets the name and the password
 * placeholders and compares the two entries; this class only builds and lays out the components,
 * and releaseResources drops its references.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.Box;

public class ConnPropSecurityPanel extends ASABaseGridBagPanel {

  /** Maintenance user group */
  public ASABaseTitledGridBagPanel grp_maintUser;

  public ASALabel lbl_username;

  /**
   * A label rather than a text field, given a lowered bevel border so it looks like an input box
   * while staying read-only.
   */
  public ASALabel fld_username;

  public ASALabel lbl_password;

  public ASAPasswordField fld_password;

  public ASALabel lbl_confirmPwd;

  public ASAPasswordField fld_confirmPwd;

  /**
   * Constructs a ConnPropSecurityPanel.
   */
  public ConnPropSecurityPanel() {
    super();

    // Handle members initializations
    //
    grp_maintUser = new ASABaseTitledGridBagPanel(BundleManager.getString("ConnectionRes",
                                                                          "CONN_PROP_MAINT_USER"));

    lbl_username = new ASALabel(BundleManager.getString("ConnectionRes",
                                                        "USER_NAME"));
    // Starts as a single space rather than empty text, so the label has a line of text to size
    // against until the owning page sets the name.
    fld_username = new ASALabel(" ");
    fld_username.setBorder(BorderFactory.createLoweredBevelBorder());

    lbl_password = new ASALabel(BundleManager.getString("ConnectionRes",
                                                        "PASSWORD"));
    lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes",
                                                                "PASSWORD_MNEM"));
    fld_password = new ASAPasswordField();
    // setLabelFor lets the password mnemonic move focus into fld_password; the confirm field below
    // is wired the same way.
    lbl_password.setLabelFor(fld_password);

    lbl_confirmPwd = new ASALabel(BundleManager.getString("ConnectionRes",
                                                          "CONFIRM_PASSWORD"));
    lbl_confirmPwd.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes",
                                                                  "CONFIRM_PASSWORD_MNEM"));
    fld_confirmPwd = new ASAPasswordField();
    lbl_confirmPwd.setLabelFor(fld_confirmPwd);

    // PANEL maintUser
    //
    grp_maintUser.add(lbl_username,
                      0,
                      0,
                      1,
                      1,
                      0,
                      0,
                      GridBagConstraints.WEST,
                      GridBagConstraints.NONE,
                      INSETS,
                      0,
                      0);
    // Width 0 is GridBagConstraints.REMAINDER, so each value cell spans to the end of its row.
    // With x weight 1 and horizontal fill it takes all spare width, while the labels in column 0
    // keep their size.
    grp_maintUser.add(fld_username,
                      1,
                      0,
                      0,
                      1,
                      1,
                      0,
                      GridBagConstraints.WEST,
                      GridBagConstraints.HORIZONTAL,
                      INSETS,
                      0,
                      0);
    grp_maintUser.add(lbl_password,
                      0,
                      1,
                      1,
                      1,
                      0,
                      0,
                      GridBagConstraints.WEST,
                      GridBagConstraints.NONE,
                      INSETS,
                      0,
                      0);
    grp_maintUser.add(fld_password,
                      1,
                      1,
                      0,
                      1,
                      1,
                      0,
                      GridBagConstraints.WEST,
                      GridBagConstraints.HORIZONTAL,
                      INSETS,
                      0,
                      0);
    grp_maintUser.add(lbl_confirmPwd,
                      0,
                      2,
                      1,
                      1,
                      0,
                      0,
                      GridBagConstraints.WEST,
                      GridBagConstraints.NONE,
                      INSETS,
                      0,
                      0);
    grp_maintUser.add(fld_confirmPwd,
                      1,
                      2,
                      0,
                      1,
                      1,
                      0,
                      GridBagConstraints.WEST,
                      GridBagConstraints.HORIZONTAL,
                      INSETS,
                      0,
                      0);
    // Glue in row 3 with weights 1 and 1 takes the spare height inside the group, keeping the
    // three rows at its top.
    grp_maintUser.add(Box.createGlue(),
                      0,
                      3,
                      0,
                      0,
                      1,
                      1,
                      GridBagConstraints.NORTHWEST,
                      GridBagConstraints.BOTH,
                      INSETS_NONE,
                      0,
                      0);

    // MAIN panel
    //
    add(grp_maintUser,
        0,
        0,
        0,
        1,
        1,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS,
        0,
        0);
    // A second glue cell below the group does the same for the whole tab, so the group keeps its
    // natural height instead of stretching.
    add(Box.createGlue(),
        0,
        1,
        0,
        0,
        1,
        1,
        GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH,
        INSETS_NONE,
        0,
        0);
  }

  /**
   * Releases all resources used by this class.
   */
  public void releaseResources() {
    // Clears only the references; the components stay inside the panel, but any later read of
    // these fields returns null.
    grp_maintUser = null;
    lbl_username = null;
    fld_username = null;
    lbl_password = null;
    fld_password = null;
    lbl_confirmPwd = null;
    fld_confirmPwd = null;
  }

}
