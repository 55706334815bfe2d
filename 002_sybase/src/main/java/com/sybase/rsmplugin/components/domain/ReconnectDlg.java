package com.sybase.rsmplugin.components.domain;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseModalDialog;
import com.sybase.rsmplugin.components.BasePage;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog that prompts for a username and password to reconnect to a domain.
 */
public class ReconnectDlg extends BaseModalDialog
{
    // The pages contained by this dialog.
    protected SCPageController[] _page = null;
    // The domain that is reconnected to by the new username and password.
    private Domain _domain = null;
    // The name of the domain.
    private String _domainName;
    // True if this is a RMS Domain, false if it is an Env Domain.
    private boolean _isRMS;

    /**
     * Creates an instance of <code>ReconnectDlg</code>.
     */
    public ReconnectDlg(  //
        SCDialogSupport2 diaSupport, //
        String domainName, //
        boolean isRMS)
    {
        // The asserts run after super(), so a null dialog support is handed to the base class
        // before it is reported.
        super(diaSupport);
        Dbg.wassert(diaSupport != null, "Null dialog support parameter.");
        Dbg.wassert(
            domainName != null && domainName.length() > 0,
            "Null or empty domain parameter.");

        // The flag picks the domain type that onOk builds: RMSDomain when true, EnvDomain when
        // false.
        _isRMS = isRMS;
        _domainName = domainName;
    }

    /*
     * @see com.sybase.rsmplugin.components.BaseModalDialog#showDialog()
     */
    public boolean showDialog()
    {
        // initialize the dialog
        getDialogSupport().setDialogController(this);
        // The title is built from the domain name, which is why the name is stored before
        // showDialog runs.
        getDialogSupport().setTitle(getTitle());
        getDialogSupport().setResizable(true);
        // Standard buttons are turned off because the page supplies its own OK and Cancel buttons
        // and wires them in onInitDialog.
        getDialogSupport().setStandardButtons(false);
        getDialogSupport().setModal(true);
        getDialogSupport().setHelpButton(false);
        return getDialogSupport().render();
    }

    /*
     * @see com.sybase.rsmplugin.components.BaseModalDialog#getTitle()
     */
    public String getTitle()
    {
        return BundleManager.getString(
            "DomainRes",
            "RECONNECT_TITLE",
            _domainName);
    }

    /**
     * Gets the Domain that was reconnected.
     *
     * @return The domain if <code>onOk()</code> returned true, otherwise null.
     */
    public Domain getDomain()
    {
        // This is null until onOk succeeds, and onOk sets it back to null on any failure, so a
        // non-null value means a connection was made.
        return _domain;
    }

    /*
     * @see com.sybase.rsmplugin.components.BaseModalDialog#getPageControllers()
     */
    public SCPageController[] getPageControllers()
    {
        // The page array is built once on the first call, and later calls return the same page
        // instance.
        if (_page == null)
        {
            _page = new SCPageController[]
            {
                new ReconnectPage()
            };
        }
        return _page;
    }

    /**
     * Reconnect Dialog page.
     */
    class ReconnectPage extends BasePage
        implements ActionListener, DocumentListener
    {
        // Reconnect page panel.
        private ReconnectPanel _goPage = new ReconnectPanel();

        /**
         * Creates an instance of <code>ReconnectPage</code>.
         */
        public ReconnectPage()
        {
            super();
            setPreferredWidth();
        }

        /*
         * @see com.sybase.central.SCPageController#onInitDialog()
         */
        public void onInitDialog()
        {
            // Enter presses OK. The root pane exists only once the panel is in the dialog, which
            // is why this is done here and not in the constructor.
            getJPanel().getRootPane().setDefaultButton(_goPage.btn_ok);

            // add action listeners
            _goPage.btn_ok.addActionListener(this);
            _goPage.btn_cancel.addActionListener(this);
            // Only the username field is listened to, because the OK button depends on the
            // username alone; an empty password is accepted.
            _goPage.fld_username.getDocument().addDocumentListener(this);
            _goPage.fld_username.requestFocus();
        }

        /*
         * @see com.sybase.central.SCPageController#onSetActive()
         */
        public boolean onSetActive()
        {
            // The OK state is refreshed on activation because no document event fires for a field
            // that starts out empty.
            enableButtons();

            return super.onSetActive();
        }

        /*
         * @see com.sybase.central.SCPageController#getJPanel()
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /*
         * @see com.sybase.central.SCPageController#releaseResources()
         */
        public void releaseResources()
        {
            _goPage.releaseResources();
            // After this call, any further use of the page's controls throws a
            // NullPointerException.
            _goPage = null;

            super.releaseResources();
        }

        /*
         * @see com.sybase.central.SCPageController#onOk()
         */
        public boolean onOk()
        {
            boolean returnVal = false;
            String username = _goPage.fld_username.getText();
            // The RMS branch connects before calling super.onOk(), so a failed connect leaves the
            // base OK handling unrun.
            String password = _goPage.fld_password.getPasswordString();
            if (_isRMS)
            {
                try
                {
                    // create the RMSDomain and connect to the server.
                    _domain = new RMSDomain(_domainName);
                    ((RMSDomain) _domain).connect(username, password, true);
                    // This is reached only if connect did not throw.
                    returnVal = super.onOk();
                }
                catch (SQLException e)
                {
                    PluginSupport.showValidationError(e.getMessage());
                    returnVal = false;
                }
            }
            else
            {
                // In the Env branch the dialog is hidden while the servers connect, and it is
                // shown again further down if anything fails.
                try
                {
                    // create the EnvDomain and connect to the servers.
                    _domain = new EnvDomain(_domainName);

                    // call onOk() before connecting. If connecting to the
                    // servers fails, _domain is set back to null below and
                    // the dialog becomes visible again.
                    returnVal = super.onOk();

                    // take care of EnvDomain
                    getDialogSupport().getJDialog().setVisible(false);
                    ((EnvDomain) _domain).connect(username, password);
                }
                catch (SQLException e)
                {
                    PluginSupport.showValidationError(e.getMessage());
                    returnVal = false;
                }
            }

            // Any failure in either branch clears the domain and brings the dialog back, so the
            // user can retry with other credentials.
            if (!returnVal)
            {
                _domain = null;
                getDialogSupport().getJDialog().setVisible(true);
            }

            return returnVal;
        }

        /*
         * @see com.sybase.central.SCPageController#onHelp()
         */
        public void onHelp()
        {
        }

        /*
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent evt)
        {
            if (evt.getSource() == _goPage.btn_ok)
            {
                // close the dialog if onOk succeeds
                if (onOk())
                {
                    // The dialog is closed first and the page resources are released after it,
                    // because releasing nulls the controls the dialog still shows.
                    getDialogSupport().closeDialog(true);
                    releaseResources();
                }
            }
            else if (evt.getSource() == _goPage.btn_cancel)
            {
                // close the dialog ...
                getDialogSupport().closeDialog(false);
                // Cancel always closes without validating, and getDomain then stays null.
                releaseResources();
            }
        }

        /*
         * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
         */
        public void insertUpdate(DocumentEvent e)
        {
            // All three document callbacks do the same thing, so any edit to the username
            // re-evaluates the OK button.
            setModified(true);
            enableButtons();
        }

        /*
         * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
         */
        public void changedUpdate(DocumentEvent e)
        {
            setModified(true);
            enableButtons();
        }

        /*
         * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
         */
        public void removeUpdate(DocumentEvent e)
        {
            setModified(true);
            enableButtons();
        }

        /**
         * Enables/disables the OK button depending on the state of the
         * input fields.
         */
        protected void enableButtons()
        {
            String username = _goPage.fld_username.getText();

            // Enable OK if there is something in the username field.
            boolean enabled = (username != null) && (username.length() > 0);

            // For example, typing "a" enables OK, and deleting it disables OK again.
            _goPage.btn_ok.setEnabled(enabled);
        }
    }
}
