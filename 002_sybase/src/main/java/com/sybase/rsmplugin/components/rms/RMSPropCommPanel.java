/*
 * Lays out the connection form as a two-column grid: user name, password, charset, language, then
 * a separator, host and port. Each label is given a mnemonic and tied to its input with
 * setLabelFor. The components are public fields, so CommPage fills them, reads them and attaches
 * listeners directly. releaseResources nulls every component reference, after which the panel can
 * no longer be used.
 */
package com.sybase.rsmplugin.components.rms;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMConstants;
import com.sybase.rsmplugin.util.NumericsOnlyDocument;
import com.sybase.rsmplugin.util.RMEditComboBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RMSPropCommPanel extends ASABaseGridBagPanel {
    /**
     * The only label built in the field initializer; all other components are created in the
     * constructor.
     */
    public ASALabel lbl_username = new ASALabel(BundleManager.getString("RMSRes", "USER_NAME"));
    public ASATextField fld_username;

    public ASALabel lbl_password;
    public ASAPasswordField fld_password;

    public ASALabel lbl_charset;
    public RMEditComboBox cbx_charset;

    public ASALabel lbl_language;
    public RMEditComboBox cbx_language;


    public ASASeparator sep_1;


    public ASALabel lbl_host;
    public ASATextField fld_host;

    public ASALabel lbl_port;
    public ASATextField fld_port;
    public RMSPropCommPanel() {
        lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic("RMSRes", "USER_NAME_MNEM"));
        fld_username = new ASATextField();
        lbl_username.setLabelFor(fld_username);

        lbl_password = new ASALabel(BundleManager.getString("RMSRes", "PASSWORD"));
        lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("RMSRes", "PASSWORD_MNEM"));
        fld_password = new ASAPasswordField();
        lbl_password.setLabelFor(fld_password);

        lbl_charset = new ASALabel(BundleManager.getString("RMSRes", "CONN_CHARSET"));
        lbl_charset.setDisplayedMnemonic(BundleManager.getMnemonic("RMSRes", "CONN_CHARSET_MNEM"));
        cbx_charset = new RMEditComboBox(RSMConstants.CHARSET_LIST);
        lbl_charset.setLabelFor(cbx_charset);

        lbl_language = new ASALabel(BundleManager.getString("RMSRes", "CONN_LANGUAGE"));
        lbl_language.setDisplayedMnemonic(BundleManager.getMnemonic("RMSRes", "CONN_LANGUAGE_MNEM"));
        cbx_language = new RMEditComboBox(RSMConstants.LANGUAGE_LIST);
        lbl_language.setLabelFor(cbx_language);

        sep_1 = new ASASeparator();

        lbl_host = new ASALabel(BundleManager.getString("RMSRes", "CONN_HOST"));
        lbl_host.setDisplayedMnemonic(BundleManager.getMnemonic("RMSRes", "CONN_HOST_MNEM"));
        fld_host = new ASATextField();
        lbl_host.setLabelFor(fld_host);

        lbl_port = new ASALabel(BundleManager.getString("RMSRes", "CONN_PORT"));
        lbl_port.setDisplayedMnemonic(BundleManager.getMnemonic("RMSRes", "CONN_PORT_MNEM"));
        fld_port = new ASATextField();
        fld_port.setEditable(true);
        // Replaces the field's document so typed input is checked by NumericsOnlyDocument.
        fld_port.setDocument(new NumericsOnlyDocument(true));
        lbl_port.setLabelFor(fld_port);

        // The arguments follow the GridBagConstraints constructor order: gridx, gridy, gridwidth,
        // gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady. Labels take column 0
        // with fill 0 (NONE). Inputs take column 1 with gridwidth 0 (RELATIVE) and fill 2
        // (HORIZONTAL).
        add(lbl_username,           0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 0, INSETS, 0, 0);
        add(fld_username,           1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 2, INSETS, 0, 0);

        add(lbl_password,           0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 0, INSETS, 0, 0);
        add(fld_password,           1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 2, INSETS, 0, 0);

        add(lbl_charset,           0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 0, INSETS, 0, 0);
        add(cbx_charset,           1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 2, INSETS, 0, 0);

        add(lbl_language,           0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 0, INSETS, 0, 0);
        add(cbx_language,           1, 3, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, 2, INSETS, 0, 0);

        // Starts at column 0 with weightx 1.0 and horizontal fill, so the separator spans the form
        // under the language row.
        add(sep_1,                  0, 4, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, 2, INSETS, 0, 0);

        add(lbl_host,               0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 0, INSETS, 0, 0);
        // Host and port keep weightx 0.0, unlike the four inputs above, which take weightx 1.0.
        add(fld_host,               1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, 2, INSETS, 0, 0);

        add(lbl_port,               0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 0, INSETS, 0, 0);
        add(fld_port,               1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, 2, INSETS, 0, 0);

        // Glue in row 7 takes all spare space (weights 1.0, fill BOTH), so the rows above stay
        // packed at the top-left.
        add(Box.createGlue(),           0, 7, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    }

    /**
     * Called from CommPage.releaseResources, which then drops its own reference to this panel.
     */
    public void releaseResources() {
        lbl_username =     null;
        fld_username = null;

        lbl_password = null;
        fld_password = null;

        lbl_charset = null;
        cbx_charset = null;

        lbl_language = null;
        cbx_language = null;

        sep_1 = null;

        lbl_host = null;
        fld_host = null;

        lbl_port = null;
        fld_port = null;
    }
}
// EOF
