/*
 * Builds the connection-settings form as public components placed on a grid bag. Rows 0 to 3 hold
 * label and control pairs for user name, password, charset and language, and row 4 a separator;
 * rows 5 and 6 are each filled twice, by the host and port fields and by the monitoring checkbox,
 * interval spin box and units label, so the owning page hides one group, as CommPage does. Row 7
 * holds the last-monitored label and row 8 a glue cell that takes spare space. Each label is tied
 * to its control with setLabelFor so its mnemonic moves focus there, and releaseResources drops
 * every component reference.
 */
package com.sybase.rsmplugin.components;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMConstants;
import com.sybase.rsmplugin.util.NumericsOnlyDocument;
import com.sybase.rsmplugin.util.RMEditComboBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class CommPanel extends ASABaseGridBagPanel 
{
    //
    //  Components
    //  

    public ASALabel             lbl_username;
    /**
     * The fields are public and are read and written directly by the owning page; each is non-null
     * from construction until releaseResources.
     */
    public ASATextField         fld_username;
    public ASALabel             lbl_password;
    public ASAPasswordField     fld_password;
    public ASALabel             lbl_charset;
    public RMEditComboBox       cbx_charset;
    public ASALabel             lbl_language;
    public RMEditComboBox       cbx_language;
    public ASASeparator         sep_1;
    public ASALabel             lbl_host;
    public ASATextField         fld_host;
    public ASALabel             lbl_port;
    public ASATextField         fld_port;

    /**
     * The monitoring controls are placed in the same grid cells as the host and port rows, so only
     * one of the two groups should be visible at a time.
     */
    public ASACheckBox          chk_monitor;
    public ASALabel             lbl_interval;
    public ASASpinBox           spn_interval;
    public ASALabel             lbl_units;
    public ASALabel             lbl_date;


    //
    //  Constructors
    //  

    public CommPanel()
    {
        lbl_username = new ASALabel(
                BundleManager.getString("ComponentRes", "USER_NAME"));
        lbl_username.setDisplayedMnemonic(
                BundleManager.getMnemonic("ComponentRes", "USER_NAME_MNEM"));

        fld_username = new ASATextField();
        lbl_username.setLabelFor(fld_username);

        lbl_password = new ASALabel(
                BundleManager.getString("ComponentRes", "PASSWORD"));
        lbl_password.setDisplayedMnemonic(
                BundleManager.getMnemonic("ComponentRes", "PASSWORD_MNEM"));

        fld_password = new ASAPasswordField();
        lbl_password.setLabelFor(fld_password);

        lbl_charset = new ASALabel(
                BundleManager.getString("ComponentRes", "CONN_CHARSET"));
        lbl_charset.setDisplayedMnemonic(
                BundleManager.getMnemonic("ComponentRes", "CONN_CHARSET_MNEM"));

        // Both combos are filled from fixed lists in RSMConstants; CommPage selects the server's
        // current value and later reads the selection back as text.
        cbx_charset = new RMEditComboBox(RSMConstants.CHARSET_LIST);
        lbl_charset.setLabelFor(cbx_charset);

        lbl_language = new ASALabel(
                BundleManager.getString("ComponentRes", "CONN_LANGUAGE"));
        lbl_language.setDisplayedMnemonic(
                BundleManager.getMnemonic("ComponentRes", 
                                          "CONN_LANGUAGE_MNEM"));

        cbx_language = new RMEditComboBox(RSMConstants.LANGUAGE_LIST);
        lbl_language.setLabelFor(cbx_language);

        sep_1 = new ASASeparator();

        lbl_host = new ASALabel(
                BundleManager.getString("ComponentRes", "CONN_HOST"));
        lbl_host.setDisplayedMnemonic(
                BundleManager.getMnemonic("ComponentRes", "CONN_HOST_MNEM"));

        fld_host = new ASATextField();
        lbl_host.setLabelFor(fld_host);

        lbl_port = new ASALabel(
                BundleManager.getString("ComponentRes", "CONN_PORT"));
        lbl_port.setDisplayedMnemonic(
                BundleManager.getMnemonic("ComponentRes", "CONN_PORT_MNEM"));

        fld_port = new ASATextField();
        // The port field's document is replaced here, before CommPage attaches its listener; a
        // listener added to the old document would not hear edits made through the new one.
        fld_port.setEditable(true);
        fld_port.setDocument(new NumericsOnlyDocument(true));
        lbl_port.setLabelFor(fld_port);

        chk_monitor = new ASACheckBox(
                BundleManager.getString("ComponentRes", "ENABLE_MONITOR"));
        chk_monitor.setMnemonic(
                BundleManager.getMnemonic("ComponentRes", 
                    "ENABLE_MONITOR_MNEM"));

        lbl_interval = new ASALabel(
                BundleManager.getString("ComponentRes", "MONITOR_INTERVAL"));
        lbl_interval.setDisplayedMnemonic(
                BundleManager.getMnemonic("ComponentRes", 
                                          "MONITOR_INTERVAL_MNEM"));

        spn_interval = new ASASpinBox(60, 10, 50000);
        spn_interval.setPreferredWidthToDigits(6);
        // The spin box itself is not focusable, so the interval label's mnemonic is pointed at the
        // spin box's inner text field instead.
        spn_interval.setFocusable(false);
        lbl_interval.setLabelFor(spn_interval.getTextField());

        lbl_units = new ASALabel(
                BundleManager.getString("ComponentRes", "INTERVAL_UNIT"));

        // Starts with the message formatted around an empty argument; CommPage sets the real
        // last-monitored text from DomainRes when the server is RSMS-controlled.
        lbl_date = new ASALabel(
                BundleManager.getString("ComponentRes", "LAST_MONITOR_DATE",
                                         "") );


        //  Arguments: x, y, width, height, weightx, weighty,
        //             anchor, fill, insets, ipadx, ipady

        add(lbl_username, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);

        // Value controls start in column 1 and run to the end of the row with weightx 1.0 and
        // horizontal fill, so they stretch with the dialog while the column 0 labels keep their
        // natural size.
        add(fld_username, 1, 0, GridBagConstraints.REMAINDER, 1, 
                1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0); 

        add(lbl_password, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(fld_password, 1, 1, GridBagConstraints.REMAINDER, 1, 
                1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0); 

        add(lbl_charset, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(cbx_charset, 1, 2, GridBagConstraints.REMAINDER, 1, 
                1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0); 

        add(lbl_language, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(cbx_language, 1, 3, GridBagConstraints.REMAINDER, 1, 
                1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0); 

        // The separator spans the whole row between the login settings and the address or
        // monitoring area.
        add(sep_1, 0, 4, GridBagConstraints.REMAINDER, 1, 
                1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        // Host row
        add(lbl_host, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);

        // Host and port use weightx 0.0, unlike the fields above, but still fill their cells
        // horizontally.
        add(fld_host, 1, 5, GridBagConstraints.REMAINDER, 1, 
                0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        // Port row
        add(lbl_port, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(fld_port, 1, 6, GridBagConstraints.REMAINDER, 1, 
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        // This is the same row as the host above
        add(chk_monitor, 0, 5, GridBagConstraints.REMAINDER, 1, 
                1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);


        // This is the same row as the port above
        add(lbl_interval, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);

        // The spin box takes one cell without fill, leaving column 2 of the same row for the units
        // label.
        add(spn_interval, 1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(lbl_units, 2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        // This is the row below the interval
        add(lbl_date, 0, 7, GridBagConstraints.REMAINDER, 1, 
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        // The glue spans all remaining rows and columns with weights of 1.0, so extra space goes
        // to it and the rows above stay packed at the top-left.
        add(Box.createGlue(), 0, 8, GridBagConstraints.REMAINDER, 
                GridBagConstraints.REMAINDER, 
                1.0, 1.0, GridBagConstraints.NORTHWEST, 
                GridBagConstraints.BOTH, INSETS, 0, 0);
    }


    //
    //  Public methods
    //  

    public void releaseResources()
    {
        // Only the references are dropped; nothing is removed from the panel, and any later access
        // to these fields through the owning page finds null.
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
        chk_monitor = null;
        lbl_interval = null;
        spn_interval = null;
        lbl_units = null;
        sep_1 = null;
        lbl_date = null;
    }
}
