/*
 * Swing form panel for the exception log login: labelled fields for user name and password, a
 * separator, and combo boxes for character set and language. Each label is tied to its field so
 * that its mnemonic moves focus there. The fields are public so the dialog page can read them
 * directly, and releaseResources drops all references when the dialog closes.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMConstants;
import com.sybase.rsmplugin.util.RMEditComboBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ExcLogConnectPanel
    extends ASABaseGridBagPanel
{
    /**
     *  User label.
     */
    public ASALabel lbl_username = new ASALabel( BundleManager.getString ("ConnectionRes", "USER_NAME"));
    {
        lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes", "USER_NAME_MNEM"));
    }

    /**
     *  User field.
     */
    public ASATextField fld_username;

    /**
     *  Password label.
     */
    public ASALabel lbl_password;

    /**
     *  Password field.
     */
    public ASAPasswordField fld_password;
    
    /**
     * Line separator
     */
    public ASASeparator sep1;
    
    /**
     * Charset, language
     */
    public ASALabel lbl_charset;
    /**
     * Both combo boxes are filled from fixed lists in RSMConstants.
     */
    public RMEditComboBox cbx_charset;
    
    public ASALabel lbl_language;
    public RMEditComboBox cbx_language;

    /**
     *  Constructor
     */
    public ExcLogConnectPanel()
    {
        lbl_password = new ASALabel( BundleManager.getString ("ConnectionRes", "PASSWORD"));
        lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes", "PASSWORD_MNEM"));
        fld_username = new ASATextField();
        lbl_username.setLabelFor(fld_username);
        fld_password = new ASAPasswordField();
        lbl_password.setLabelFor(fld_password);
        sep1 = new ASASeparator();
        lbl_charset = new ASALabel(BundleManager.getString("ConnectionRes", "CONN_CHARSET"));
        lbl_charset.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes", "CONN_CHARSET_MNEM"));
        cbx_charset = new RMEditComboBox(RSMConstants.CHARSET_LIST);
        lbl_charset.setLabelFor(cbx_charset);
        lbl_language = new ASALabel(BundleManager.getString("ConnectionRes", "CONN_LANGUAGE"));
        lbl_language.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes", "CONN_LANGUAGE_MNEM"));
        cbx_language = new RMEditComboBox(RSMConstants.LANGUAGE_LIST);
        lbl_language.setLabelFor(cbx_language);

        // Labels sit in column 0 without stretching. Each field starts in column 1 with width 0,
        // the value of GridBagConstraints.REMAINDER, and a horizontal weight of 1.0, so it fills
        // the rest of its row.
        add(lbl_username, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_username, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_password, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_password, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The separator spans the row at row 2, splitting the login fields from the charset and
        // language choices.
        add(sep1, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_charset, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.NONE, INSETS, 0, 0);
        add(cbx_charset, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_language, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.NONE, INSETS, 0, 0);
        add(cbx_language, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // The glue on row 5 takes weights of 1.0 in both directions, absorbing extra height so the
        // rows above stay packed at the top.
        add(Box.createGlue(), 0, 5, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    public void releaseResources()
    {
        // Every component field becomes null, so any later access through these fields throws
        // NullPointerException.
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
