/*
 * Property page that edits a server's connection settings through a CommPanel form. onInitDialog
 * copies the server's current values into the form and only then attaches listeners, so each later
 * edit to a visible text field, combo box, checkbox or spin box sets the modified flag. onOk reads
 * the form back only when that flag is set, checks the new settings with validateConnection, then
 * applies them with alter. Whether the server is controlled by RSMS decides which of two field
 * groups is shown: the monitoring controls, or the host and port fields.
 */
package com.sybase.rsmplugin.components;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CommPage extends BasePropertyPage
    implements ActionListener, DocumentListener, ASASpinBoxChangeListener 
{
    /**
     * Created with the page and nulled by releaseResources, so no handler here may run after that
     * call.
     */
    private CommPanel _goPage = new CommPanel();


    //
    //  Constructor
    //  

    public CommPage(BaseProperties props, ServerStatusSO server) 
    {
        super(props, BundleManager.getString("ConnectionRes", 
                    "COMM_PAGE_TAG"));

        // The server is required because every handler on this page reads from it or writes
        // through it.
        Dbg.wassert(server != null, "Null server parameter.");

        _server = server;
    }


    //
    //  Private members
    //  

    ServerStatusSO  _server;


    //
    //  Protected methods
    //  

    protected ServerStatusSO getServer()
    {
        return (_server);
    }


    //
    //  SCPageController overrides
    //  

    public void onInitDialog()
    {
        // Initialize components using model values

        _goPage.fld_username.setText(getServer().getUsername());

        // Show the "password mask" instead of the real password
        _goPage.fld_password.setText("        ");

        _goPage.cbx_charset.setSelection(getServer().getCharset());
        _goPage.cbx_language.setSelection(getServer().getLanguage());

        // Listeners are attached after the initial values are set, so loading the model does not
        // itself mark the page modified.
        _goPage.fld_username.getDocument().addDocumentListener(this);
        _goPage.fld_password.getDocument().addDocumentListener(this);
        _goPage.cbx_charset.addActionListener(this);
        _goPage.cbx_language.addActionListener(this);


        // The two branches show control groups that share rows 5 and 6 of the CommPanel grid; each
        // branch listens only to the controls it leaves visible.
        if (getServer().isControlledByRSMS())
        {
            // Hide the host/port fields
            _goPage.lbl_host.setVisible(false);
            _goPage.fld_host.setVisible(false);
            _goPage.lbl_port.setVisible(false);
            _goPage.fld_port.setVisible(false);

            // Set up the monitoring checkbox and interval spin box
            _goPage.chk_monitor.setSelected(getServer()
                    .isMonitoringEnabled());

            _goPage.spn_interval.setValue(getServer()
                    .getMonitoringInterval());

            // Display the last-monitored date/time
            _goPage.lbl_date.setText(BundleManager.getString(
                    "DomainRes", "LAST_MONITOR_DATE", 
                    getServer().getLastMonitoredDate()));

            // Listen for changes to the monitoring checkbox and interval spin box
            _goPage.chk_monitor.addActionListener(this);
            _goPage.spn_interval.addSpinBoxChangeListener(this);
        } else
        {
            // Hide the monitoring checkbox and interval spin box
            _goPage.chk_monitor.setVisible(false);
            _goPage.lbl_interval.setVisible(false);
            _goPage.spn_interval.setVisible(false);
            _goPage.lbl_units.setVisible(false);
            _goPage.lbl_date.setVisible(false);

            // Set up the host/port fields
            if (getServer().isAddressSavedLocally())
            {
                // Host and port are filled only when the address is saved locally; otherwise both
                // fields start empty.
                _goPage.fld_host.setText(getServer().getHost());
                _goPage.fld_port.setText(getServer().getPort());
            }

            // Listen for changes to the host/port text fields
            _goPage.fld_host.getDocument().addDocumentListener(this);
            _goPage.fld_port.getDocument().addDocumentListener(this);
        }
    }


    public boolean onOk() 
    {
        // An unmodified page returns true without contacting the server.
        if (isModified())
        {
            String login_name = _goPage.fld_username.getText();
            // If the password field still holds the eight-space mask set in onInitDialog, the
            // server's stored password is used instead, so an untouched field never replaces the
            // real password.
            String passwd = _goPage.fld_password.getPasswordString();

            // If it's the "password mask," then reset it back to the real one.
            if (passwd.equals("        "))
                passwd = getServer().getPassword();
                
            String charset = _goPage.cbx_charset.getSelection().trim();
            // The "default" choice is sent as an empty string; for example a selection of "
            // default " trims to "default" and becomes "".
            if (charset.equals("default"))
                charset = "";

            String language = _goPage.cbx_language.getSelection().trim();
            if (language.equals("default"))
                language = "";

            // Host, port, monitoring flag and interval are read whichever group is visible, and
            // all of them are passed to alter.
            String hostname = _goPage.fld_host.getText().trim();
            String port = _goPage.fld_port.getText().trim();

            boolean monitored = _goPage.chk_monitor.isSelected();
            int interval = _goPage.spn_interval.getValue();

            try
            {
                // Validation runs first, so a rejected connection throws before alter changes
                // anything.
                getServer().validateConnection(login_name, passwd, charset,
                                               language, hostname, port);
                getServer().alter(login_name, passwd, charset,
                                  language, hostname, port, 
                                  monitored, interval);
            } catch (SQLException e)
            {
                // On a SQLException the formatted message and details are shown and false is
                // returned to report that the OK step failed.
                PluginSupport.showError(MessageText.formatExceptionMessage(e),
                                        MessageText.formatSQLExceptionDetails(e));
                return (false);
            }
        }

        return (true);
    }


    public JPanel getJPanel()
    {
        return (_goPage);
    }


    public void releaseResources()
    {
        _goPage.releaseResources();
        // Nulled only after the panel has released its own components; the page cannot be used
        // afterwards.
        _goPage = null;

        super.releaseResources();
    }


    //
    //  DocumentListener implementation
    //  

    public void changedUpdate(DocumentEvent e) 
    {
        // Any document change in the username, password, host or port field marks the page
        // modified.
        setModified(true);
    }


    public void insertUpdate(DocumentEvent e) 
    {
        setModified(true);
    }


    public void removeUpdate(DocumentEvent e) 
    {
        setModified(true);
    }


    //
    //  ActionListener implementation
    //  

    public void actionPerformed(ActionEvent evt)
    {
        // Fired by the charset and language combos and, under RSMS control, by the monitoring
        // checkbox.
        setModified(true);
    }


    //
    //  ASASpinBoxChangeListener implementation
    //  

    public void valueChanged(ASASpinBoxChangeEvent evt)
    {
        // Only heard under RSMS control, the one case in which this listener is attached to the
        // spin box.
        setModified(true);
    }
}
