/*
 * Builds the editable connection settings panel for a replication server: user name, password,
 * character set, language, host and port for the server itself, then a titled group with the same
 * six settings for the RSSD. Below that come a monitor check box, an interval spin box and a
 * last-monitor date label. Its inputs line up with the fourteen parameters of RepServer.alter, and
 * the RSSD group's six line up with validateRSSDConnection. The panel itself neither fills nor
 * reads them; the owning code does that through the public fields. The constructor creates every
 * component, lays out the RSSD group and then places that group into the outer grid.
 */
package com.sybase.rsmplugin.components.repserver;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMConstants;
import com.sybase.rsmplugin.util.NumericsOnlyDocument;
import com.sybase.rsmplugin.util.RMEditComboBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Rep Server User properties panel
 */
public class RSPropUserPanel extends ASABaseGridBagPanel
{
    /**
     * Built at field initialisation, which runs before the constructor body, so the constructor
     * can set its mnemonic straight away.
     */
    public ASALabel lbl_username = new ASALabel(BundleManager.getString(
                "RepServerRes", "USER_NAME")); //$NON-NLS-1$ //$NON-NLS-2$

    public ASATextField fld_username;

    public ASALabel lbl_password;

    public ASAPasswordField fld_password;

    public ASALabel lbl_charset;

    public RMEditComboBox cbx_charset;

    public ASALabel lbl_language;

    public RMEditComboBox cbx_language;

    public ASALabel lbl_host;

    public ASATextField fld_host;

    public ASALabel lbl_port;

    public ASATextField fld_port;

    public ASABaseTitledGridBagPanel grp_rssd;
    
    public ASALabel lbl_rssdUsername;
    public ASATextField fld_rssdUsername;

    public ASALabel lbl_rssdPassword;
    public ASAPasswordField fld_rssdPassword;

    public ASALabel lbl_rssdCharset;
    public RMEditComboBox cbx_rssdCharset;

    public ASALabel lbl_rssdLanguage;
    public RMEditComboBox cbx_rssdLanguage;

    public ASALabel lbl_rssdhost;
    public ASATextField fld_rssdhost;

    public ASALabel lbl_rssdport;
    public ASATextField fld_rssdport;

    public ASACheckBox chk_monitor;

    public ASALabel lbl_interval;
    public ASASpinBox spn_interval;

    public ASALabel lbl_units;
    public ASALabel lbl_date;

    public RSPropUserPanel()
    {
        // Each label gets both a displayed mnemonic and setLabelFor. Together these let the
        // mnemonic key move focus to the linked input.
        lbl_username.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "USER_NAME_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_username = new ASATextField();
        lbl_username.setLabelFor(fld_username);

        lbl_password = new ASALabel(BundleManager.getString(
            "RepServerRes", "PASSWORD")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_password.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "PASSWORD_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_password = new ASAPasswordField();
        lbl_password.setLabelFor(fld_password);

        lbl_charset = new ASALabel(BundleManager.getString(
            "RepServerRes", "CONN_CHARSET")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_charset.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "CONN_CHARSET_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        // Both charset combo boxes, here and in the RSSD group, are seeded from the same
        // RSMConstants.CHARSET_LIST, and both language boxes from LANGUAGE_LIST, so the two groups
        // offer identical choices.
        cbx_charset = new RMEditComboBox(RSMConstants.CHARSET_LIST);
        lbl_charset.setLabelFor(cbx_charset);

        lbl_language = new ASALabel(BundleManager.getString(
            "RepServerRes", "CONN_LANGUAGE")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_language.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "CONN_LANGUAGE_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        cbx_language = new RMEditComboBox(RSMConstants.LANGUAGE_LIST);
        lbl_language.setLabelFor(cbx_language);

        lbl_host = new ASALabel(BundleManager.getString(
            "RepServerRes", "CONN_HOST")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_host.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "CONN_HOST_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_host = new ASATextField();
        lbl_host.setLabelFor(fld_host);

        lbl_port = new ASALabel(BundleManager.getString(
            "RepServerRes", "CONN_PORT")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_port.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "CONN_PORT_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_port = new ASATextField();
        fld_port.setEditable(true);
        // setDocument swaps in a NumericsOnlyDocument, which from then on holds the field's text.
        // Anything in the previous document is not carried over, so values must be set after this
        // call.
        fld_port.setDocument(new NumericsOnlyDocument(true));
        lbl_port.setLabelFor(fld_port);

        // The group title comes from the ConnectionRes bundle; every other string in this panel
        // comes from RepServerRes.
        grp_rssd = new ASABaseTitledGridBagPanel(BundleManager.getString(
            "ConnectionRes", "RSSD_GROUP_TAB")); //$NON-NLS-1$ //$NON-NLS-2$
        
        lbl_rssdUsername = new ASALabel(BundleManager.getString(
            "RepServerRes", "USER_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
        // The RSSD labels reuse the text keys of the server labels above but read separate
        // RSSD_*_MNEM keys. This lets the two groups carry different mnemonics even though their
        // captions match.
        lbl_rssdUsername.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "RSSD_USER_NAME_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_rssdUsername = new ASATextField();
        lbl_rssdUsername.setLabelFor(fld_rssdUsername);

        lbl_rssdPassword = new ASALabel(BundleManager.getString(
            "RepServerRes", "PASSWORD")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_rssdPassword.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "RSSD_PASSWORD_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_rssdPassword = new ASAPasswordField();
        lbl_rssdPassword.setLabelFor(fld_rssdPassword);

        lbl_rssdCharset = new ASALabel(BundleManager.getString(
            "RepServerRes", "CONN_CHARSET")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_rssdCharset.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "RSSD_CONN_CHARSET_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        cbx_rssdCharset = new RMEditComboBox(RSMConstants.CHARSET_LIST);
        lbl_rssdCharset.setLabelFor(cbx_rssdCharset);

        lbl_rssdLanguage = new ASALabel(BundleManager.getString(
            "RepServerRes", "CONN_LANGUAGE")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_rssdLanguage.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "RSSD_CONN_LANGUAGE_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        cbx_rssdLanguage = new RMEditComboBox(RSMConstants.LANGUAGE_LIST);
        lbl_rssdLanguage.setLabelFor(cbx_rssdLanguage);

        lbl_rssdhost = new ASALabel(BundleManager.getString(
            "RepServerRes", "CONN_HOST")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_rssdhost.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "RSSD_CONN_HOST_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_rssdhost = new ASATextField();
        lbl_rssdhost.setLabelFor(fld_rssdhost);

        lbl_rssdport = new ASALabel(BundleManager.getString(
            "RepServerRes", "CONN_PORT")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_rssdport.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "RSSD_CONN_PORT_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_rssdport = new ASATextField();
        fld_rssdport.setEditable(true);
        fld_rssdport.setDocument(new NumericsOnlyDocument(true));
        lbl_rssdport.setLabelFor(fld_rssdport);

        chk_monitor = new ASACheckBox(BundleManager.getString(
            "RepServerRes", "ENABLE_MONITOR")); //$NON-NLS-1$ //$NON-NLS-2$
        chk_monitor.setMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "ENABLE_MONITOR_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$

        lbl_interval = new ASALabel(BundleManager.getString(
            "RepServerRes", "MONITOR_INTERVAL")); //$NON-NLS-1$ //$NON-NLS-2$
        lbl_interval.setDisplayedMnemonic(BundleManager.getMnemonic(
            "RepServerRes", "MONITOR_INTERVAL_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        spn_interval = new ASASpinBox(60, 10, 50000);
        spn_interval.setPreferredWidthToDigits(6);
        // The spin box is made non-focusable and its label is linked to its inner text field
        // instead. The mnemonic and keyboard focus therefore go to the editable text rather than
        // to the wrapper.
        spn_interval.setFocusable(false);
        lbl_interval.setLabelFor(spn_interval.getTextField());

        lbl_units = new ASALabel(BundleManager.getString(
            "RepServerRes", "INTERVAL_UNIT")); //$NON-NLS-1$ //$NON-NLS-2$

        // Uses the three-argument getString overload. The label's text is not changed anywhere in
        // this class, so any later date has to be set through the public field.
        lbl_date = new ASALabel(BundleManager.getString(
            "RepServerRes", "LAST_MONITOR_DATE", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        //
        // setup the rssd group tab
        //
        grp_rssd.add(lbl_rssdUsername, 0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grp_rssd.add(fld_rssdUsername, 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        grp_rssd.add(lbl_rssdPassword, 0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grp_rssd.add(fld_rssdPassword, 1, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        grp_rssd.add(lbl_rssdCharset, 0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grp_rssd.add(cbx_rssdCharset, 1, 2, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        grp_rssd.add(lbl_rssdLanguage, 0, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grp_rssd.add(cbx_rssdLanguage, 1, 3, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
            
        grp_rssd.add(lbl_rssdhost, 0, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // In the RSSD group the user, password, charset and language inputs have weightx 1.0,
        // while host and port have 0.0. With HORIZONTAL fill they still stretch to the column
        // width that the weighted rows produce.
        grp_rssd.add(fld_rssdhost, 1, 4, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        grp_rssd.add(lbl_rssdport, 0, 5, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grp_rssd.add(fld_rssdport, 1, 5, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
            
        //
        // setup general layout
        //
        add(lbl_username, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // Input fields use width 0 (GridBagConstraints.REMAINDER), so each one fills the rest of
        // its row after the label in column 0.
        add(fld_username, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_password, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_password, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_charset, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(cbx_charset, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_language, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(cbx_language, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add(lbl_host, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_host, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_port, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_port, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The RSSD group spans all columns and has weighty 1.0, so it shares spare height with the
        // glue on row 10. Its fill is only HORIZONTAL and its anchor NORTHWEST, so that share
        // shows as empty space below the group rather than a taller group.
        add(grp_rssd, 0, 6, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
            
        // The check box spans the full row, but with fill NONE and anchor WEST it keeps its
        // natural size at the left edge.
        add(chk_monitor, 0, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(lbl_interval, 0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS, 0, 0);
        // The interval row puts the spin box and the units label in columns 1 and 2, each with
        // width 1 and fill NONE. Both keep their preferred sizes instead of stretching like the
        // fields above.
        add(spn_interval, 1, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS, 0, 0);
        add(lbl_units, 2, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS, 0, 0);

        // Width 0 (REMAINDER) from column 0 lets the date text run across the whole row instead of
        // being confined to the label column.
        add(lbl_date, 0, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS, 0, 0);
        
        // Glue on row 10 with weights 1.0 and height 0 takes the remaining space, so the controls
        // stay at the top left.
        add(Box.createGlue(), 0, 10, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
     * Release any resources held by the components
     */
    public void releaseResources()
    {
        // Clears every field reference, including grp_rssd after its children. Nothing is removed
        // from the panel, so the components remain in the container, and any later use of these
        // fields sees null.
        lbl_username = null;
        fld_username = null;
        lbl_password = null;
        fld_password = null;
        lbl_charset = null;
        cbx_charset = null;
        lbl_language = null;
        cbx_language = null;
        lbl_host = null;
        fld_host = null;
        lbl_port = null;
        fld_port = null;
        lbl_rssdUsername = null;
        fld_rssdUsername = null;
        lbl_rssdPassword = null;
        fld_rssdPassword = null;
        lbl_rssdCharset = null;
        cbx_rssdCharset = null;
        lbl_rssdLanguage = null;
        cbx_rssdLanguage = null;
        lbl_rssdhost = null;
        fld_rssdhost = null;
        lbl_rssdport = null;
        fld_rssdport = null;
        grp_rssd = null;
        chk_monitor = null;
        lbl_interval = null;
        spn_interval = null;
        lbl_units = null;
        lbl_date = null;
    }
}
