/*
 * Builds the wizard page for connection credentials and session settings: user name and password,
 * then, after a separator, a character set and a language picked from combo boxes. The constructor
 * creates each control, links each label to it, and lays them out in rows 0 to 6 of a grid with
 * the icon in column 0. releaseResources nulls every control, so the entered values must be read
 * from the public fields first.
 */
package com.sybase.rsmplugin.components.domain;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMConstants;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;
import com.sybase.rsmplugin.util.RMEditComboBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ConnectWizUserPanel extends ASABaseGridBagPanel {
    //  label to display the server perspective icon
    public ASALabel lbl_image   =
        new ASALabel(new ImageIcon(RSMImages.getAddServerWizard()));

    public MultiLineLabel txt_desc =
        new MultiLineLabel(BundleManager.getString("DomainRes", "CONNECT_WIZ_USER_DESC"));

    public ASALabel lbl_username =
        new ASALabel(BundleManager.getString("DomainRes", "USER_NAME"));
    public ASATextField  fld_username;

    public ASALabel lbl_password;
    public ASAPasswordField fld_password;

    public ASASeparator sep1;

    // Charset
    public ASALabel lbl_charset;
    public RMEditComboBox  cbx_charset;

    // Language
    public ASALabel lbl_language;
    public RMEditComboBox  cbx_language;

    //
    //  Constructor.
    //
    public ConnectWizUserPanel() {
        // Field initializers have already run when super() returns, so lbl_image, txt_desc and
        // lbl_username exist before lbl_username gets its mnemonic.
        super();

        //  "User name" (single-line text input)
        lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "USER_NAME_MNEM"));
        fld_username = new ASATextField();
        lbl_username.setLabelFor(fld_username);

        lbl_password = new ASALabel(BundleManager.getString("DomainRes", "PASSWORD"));
        lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "PASSWORD_MNEM"));
        fld_password = new ASAPasswordField();
        lbl_password.setLabelFor(fld_password);

        sep1 = new ASASeparator();

        lbl_charset = new ASALabel(BundleManager.getString("DomainRes", "CONN_CHARSET"));
        lbl_charset.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "CONN_CHARSET_MNEM"));
        // Both combo boxes take their entries from RSMConstants lists, so changing what is offered
        // means changing those constants, not this panel.
        cbx_charset = new RMEditComboBox(RSMConstants.CHARSET_LIST);
        lbl_charset.setLabelFor(cbx_charset);

        lbl_language = new ASALabel(BundleManager.getString("DomainRes", "CONN_LANGUAGE"));
        lbl_language.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "CONN_LANGUAGE_MNEM"));
        cbx_language = new RMEditComboBox(RSMConstants.LANGUAGE_LIST);
        lbl_language.setLabelFor(cbx_language);

        //  create the panel with the single line desc at the top,
        //  a spacer row at the bottom, and the components in the middle.
        add(lbl_image,  0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(txt_desc,   1, 0, 0, 1, 1.0,              0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Labels here use plain INSETS, not INSETS_INDENT; each has width 1 and no horizontal
        // weight, so the field beside it in column 2 takes the spare width.
        add(lbl_username, 1, 1, 1, 1, 0.0,              0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_username, 2, 1, 0, 1, 1.0,              0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_password, 1, 2, 1, 1, 0.0,              0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_password, 2, 2, 0, 1, 1.0,              0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The separator spans from column 1 to the end of row 3 (width 0 is
        // GridBagConstraints.REMAINDER) and stretches horizontally, splitting the credentials from
        // the charset and language rows.
        add(sep1,         1, 3, 0, 1, 1.0,              0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        add(lbl_charset, 1, 4, 1, 1, 0.0,              0.0, GridBagConstraints.WEST,  
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(cbx_charset, 2, 4, 0, 1, 1.0,              0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        add(lbl_language, 1, 5, 1, 1, 0.0,              0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(cbx_language, 2, 5, 0, 1, 1.0,              0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        // The glue in row 6 takes all extra height, keeping rows 0 to 5 together at the top.
        add(Box.createGlue(),   1, 6, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        
    }

    //
    //  release any resources this panel might have.
    //
    public void releaseResources() {
        // After this, every control reference, including fld_password, is null, so any later read
        // of the entered credentials gets null.
        lbl_image = null;
        txt_desc = null;

        lbl_username = null;
        fld_username = null;
        lbl_password = null;
        fld_password = null;
        
        sep1 = null;

        lbl_charset = null;
        cbx_charset = null;
        lbl_language = null;
        cbx_language = null;
    }
}
