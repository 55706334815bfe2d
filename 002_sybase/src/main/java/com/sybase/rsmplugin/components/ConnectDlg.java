package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.ServerInterfaces;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Support for Connect and Reconnect
 */

public class ConnectDlg extends BaseModalDialog {

    /** dialog pages */
    protected SCPageController[] _page = null;

    /** domain used in the connection */
    protected Domain _domain = null;

    /** existing domain (or connection) */
    protected boolean _isExistingDomain = false;

    /** validate connection */
    protected boolean _validate;

    /** connection attributes for reconnect rms */
    protected ConnAttributes _att = null;

    /** domain name passed in during a reconnect to an environment domain */
    protected String _domainName = null;

    /** user name passed in during a reconnect */
    protected String _username = null;

    /** password passed in during a reconnect */
    protected String _password = null;


    /**
     * Constructor
     *
     * Intended to allow for a new connection
     */
    public ConnectDlg(SCDialogSupport2 dsup, boolean validate) {
        super(dsup);
        Dbg.wassert(dsup != null, "Null dialog support parameter.");

        // New connection
        _isExistingDomain = false;

        _validate = validate;
    }


    /**
     * Constructor
     *
     * Intended to allow for the possibility of reconnecting to an RMS.
     */
    public ConnectDlg(SCDialogSupport2 dsup, boolean validate, ConnAttributes att) {
        super(dsup);
        Dbg.wassert(dsup != null, "Null dialog support parameter.");
        // An RMS reconnect is identified by non-null attributes. The page uses their presence to
        // choose RMS over environment mode.
        Dbg.wassert(att != null, "Null connection attributes parameter.");

        // Reconnect to an existing RMS domain
        _isExistingDomain = true;

        _validate = validate;

        _att = att;
    }


    /**
     * Constructor
     *
     * Intended to allow for the possibility of reconnecting to an Env domain.
     */
    public ConnectDlg(SCDialogSupport2 dsup, boolean validate, String name, String username, String password) {
        super(dsup);
        Dbg.wassert(dsup != null, "Null dialog support parameter.");
        // An environment reconnect needs both a domain name and a username. The password may be
        // null or empty.
        Dbg.wassert((name != null) && (name.length() > 0), "Null or empty domain name parameter.");
        Dbg.wassert((username != null) && (username.length() > 0), "Null or empty username parameter.");

        _isExistingDomain = true;

        _validate = validate;

        _domainName = name;

        _username = username;

        _password = password;
    }


    /** Show the modal dialog */
    public boolean showDialog() {
        // The dialog must be registered as the controller before rendering, so the support can ask
        // it for its page controllers.
        getDialogSupport().setDialogController(this);

        // Set up title and modal properties
        getDialogSupport().setTitle(getTitle());
        getDialogSupport().setResizable(true);
        // The standard buttons are turned off because the page supplies its own OK, Cancel and
        // Options buttons and handles them in actionPerformed.
        getDialogSupport().setStandardButtons(false);
        getDialogSupport().setModal(true);
        getDialogSupport().setHelpButton(false);

        // Render dialog
        return getDialogSupport().render();
    }


    /** dialog title */
    public String getTitle() {
        return BundleManager.getString("DomainRes", "CONNECT_TITLE");
    }


    /** return a valid domain object */
    public Domain getDomain() {
        return _domain;
    }


    /** return the domain name */
    public String getDomainName() {
        return _domainName;
    }


    /** return the username */
    public String getUsername() {
        return _username;
    }


    /** return the password */
    public String getPassword() {
        return _password;
    }


    /* return the RMS attributes */
    protected ConnAttributes getRMSConnAttributes() {
        return _att;
    }


    /**
     * Builds the single connect page on first call and reuses it afterwards, so listeners and
     * field state survive repeated calls.
     */
    public SCPageController[] getPageControllers() {
        if (_page == null) {
            _page = new SCPageController[] { new ConnectPage() };
        }
        return _page;
    }


    /**
     * Page controller
     */
    class ConnectPage extends BasePage implements ActionListener, DocumentListener {

        private ConnectPanel _goPage = new ConnectPanel();
        private boolean _optionsOn = true;
        private ServerInterfaces _srvInterface = null;

        public ConnectPage() {
        }


        /** Initialize the dialog */
        public void onInitDialog() {

            /* load the server interfaces */
            try {
                // If the server interfaces fail to load, the error is logged and _srvInterface
                // stays null. The server list is then empty, and host and port are not resolved in
                // onOk.
                _srvInterface = new ServerInterfaces();
            } catch (Exception e) {
                PluginSupport.LogErrorMessage(e.getMessage(), e.getMessage());
            }

            /* set up the default button and listeners */
            getJPanel().getRootPane().setDefaultButton(_goPage.btn_ok);
            _goPage.btn_ok.addActionListener(this);
            _goPage.btn_cancel.addActionListener(this);
            _goPage.btn_options.addActionListener(this);
            _goPage.rbn_env.addActionListener(this);
            _goPage.rbn_rma.addActionListener(this);
            _goPage.fld_username.getDocument().addDocumentListener(this);
            _goPage.fld_name.getDocument().addDocumentListener(this);
            _goPage.fld_host.getDocument().addDocumentListener(this);
            _goPage.fld_port.getDocument().addDocumentListener(this);


            // If there is an existing domain (connection), see if it is an environment..
            // or a rms
            if (true == _isExistingDomain) {
                // Attributes are passed only by the RMS reconnect constructor. Their absence on
                // reconnect means an environment domain.
                ConnAttributes prevPoolConn = ConnectDlg.this.getRMSConnAttributes();

                // rms connection when attributes were passed in
                boolean rmsType = (prevPoolConn != null) ? true : false;

                _goPage.rbn_rma.setSelected(rmsType);
                _goPage.rbn_env.setSelected(!rmsType);

                // the connection type and server can't change on reconnect
                _goPage.rbn_rma.setEnabled(false);
                _goPage.rbn_env.setEnabled(false);
                _goPage.cbx_env.setEnabled(false);
                _goPage.fld_name.setEnabled(false);

                // Populate a reconnect dialogue
                _goPage.fld_password.setText("        ");
                if (rmsType == true) {
                    _goPage.cbx_env.addItem(prevPoolConn.getServer());
                    _goPage.fld_name.setText(prevPoolConn.getServer());
                    _goPage.fld_username.setText(prevPoolConn.getUser());
                    _goPage.fld_password.setText("        ");


                    String tmp = null;
                    // Host and port are trimmed and set only when present. Charset and language
                    // are also skipped when blank, so the combo keeps its default.
                    if (prevPoolConn.getHost() != null) {
                        tmp = prevPoolConn.getHost().trim();
                        _goPage.fld_host.setText(tmp);
                    }

                    if (prevPoolConn.getPort() != null) {
                        tmp = prevPoolConn.getPort().trim();
                        _goPage.fld_port.setText(tmp);
                    }

                    if (prevPoolConn.getCharset() != null) {
                        tmp = prevPoolConn.getCharset().trim();
                        if (tmp.length() > 0) {
                            _goPage.cbx_charset.setSelection(tmp);
                        }
                    }

                    if (prevPoolConn.getLanguage() != null) {
                        tmp = prevPoolConn.getLanguage().trim();
                        if (tmp.length() > 0) {
                            _goPage.cbx_language.setSelection(tmp);
                        }
                    }

                    // dont show the options in reconnection mode
                    displayOptionsPanel(false);

                } else {
                    // Environment domains have no options panel, so the button stays disabled on
                    // reconnect.
                    _goPage.btn_options.setEnabled(false);
                    _goPage.cbx_env.addItem(ConnectDlg.this.getDomainName());
                    _goPage.fld_username.setText(ConnectDlg.this.getUsername());
                }

            } else {

                // New Connection
                setupRMS();
            }

            // set focus to username
            _goPage.fld_username.requestFocus();
        }


        @Override
        public boolean onSetActive() {
            // Recomputes the OK state when the page becomes active, since no document event has
            // fired yet for prefilled fields.
            enableButtons();
            return super.onSetActive();
        }


        /** return the panel */
        public JPanel getJPanel() {
            return _goPage;
        }


        /** release resources */
        public void releaseResources() {
            // The panel is set to null after this call, so no handler may touch _goPage
            // afterwards. Both OK and Cancel call this after closing the dialog.
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }


        /** called when ok is pressed */
        public boolean onOk() {

            boolean rval = true;

            _domainName = _goPage.cbx_env.getSelectedString();
            _username = _goPage.fld_username.getText();
            // On an environment reconnect an unchanged eight-space mask keeps the password passed in.
            if ((_isExistingDomain == false) || (_att != null) || (_goPage.fld_password.getPasswordString().equals("        ") == false)) {
                _password = _goPage.fld_password.getPasswordString();
            }

            // The RMS path checks the name against already connected domains and against
            // environment domain names before connecting. Either clash shows a validation error
            // and leaves rval false.
            if (_goPage.rbn_rma.isSelected() == true) {

                /* use the contents in the combo box only if options panel is not presented.
                 * Any custom server name specified in the name field through options
                 * takes higher precedence.
                 */
                if (_optionsOn == true) {
                    _domainName = _goPage.fld_name.getText();
                }

                // check to see if domain is already defined
                if (PluginSupport.getDomain(_domainName) == null) {
                    ListIterator<String> li = EnvDomain.getDomains().listIterator();
                    while (li.hasNext()) {
                        if (li.next().equals(_domainName)) {
                            PluginSupport.showValidationError(BundleManager.getString("DomainRes", "ERR_ENV_ALREADY_DEFINED",
                                    _domainName));

                            rval = false;
                            break;
                        }
                    }
                } else {
                    PluginSupport.showValidationError(BundleManager.getString("DomainRes", "ERR_DOMAIN_ALREADY_CONNECTED",
                            _domainName));

                    rval = false;

                }

                if (rval == true) {

                    // RMS
                    ConnAttributes att = new ConnAttributes();
                    att.setServer(_domainName);
                    att.setType("RMS");
                    att.setUser(_username);


                    // password is a special case..
                    // the password field shows a mask; on reconnect only a changed password is set
                    if (_isExistingDomain == true) {
                        // The eight-space mask is written into the password field on reconnect.
                        // Leaving it unchanged means the user did not retype a password, so none
                        // is set and the stored one is kept.
                        if (_password.equals("        ") == false) {
                            att.setPassword(_password);
                        }
                    } else {

                        // for new connections
                        if (_password.equals("        ") == true) {
                            _password = "";
                        }
                        att.setPassword(_password);

                    }

                    // The address is saved only when options are on. Otherwise host and port are
                    // resolved from the server interfaces, and are left unset if those failed to
                    // load in onInitDialog.
                    att.setSaveAddress(_optionsOn);
                    if (_optionsOn) {
                        att.setHost(_goPage.fld_host.getText());
                        att.setPort(_goPage.fld_port.getText());
                        att.setCharset(_goPage.cbx_charset.getSelection());
                        att.setLanguage(_goPage.cbx_language.getSelection());
                    } else {

                        // get the resolved host and port number for the server
                        if (_srvInterface != null) {
                            att.setHost(_srvInterface.getHostName(_domainName));
                            att.setPort(_srvInterface.getPortNumber(_domainName));
                        }
                    }

                    // A failed connect leaves rval false, so _domain is cleared below and the
                    // dialog stays open. super.onOk is reached only after a successful connect.
                    try {
                        // save handle to the new connection
                        _domain = new RMSDomain(att.getServer());
                        ((RMSDomain) _domain).connect(att, _validate);
                        Dbg.trace(8, "ReconnectDlg.onOk - user: " + _goPage.fld_username.getText());

                        // we need to call the base method too
                        rval = super.onOk();

                    } catch (java.sql.SQLException e) {
                        rval = false;
                        PluginSupport.showValidationError(e.getMessage());
                    }
                }
            } else {
                // ENV
                // on ok..validate domain
                if (true == _validate) {
                    try {
                        // save handle to the new connection only
                        _domain = new EnvDomain(_domainName);
                        ((EnvDomain) _domain).connect(_username, _password);
                        Dbg.trace(8, "ConnectDlg.onOk - user: " + _goPage.fld_username.getText());

                        // we need to call the base methods too
                        rval = super.onOk();

                    } catch (java.sql.SQLException e) {
                        rval = false;
                        PluginSupport.showValidationError(e.getMessage());
                    }
                }
            }

            // delete the domain if error in connection
            if (rval == false) {
                _domain = null;
            }

            return rval;

        }


        public void onHelp() {

        }


        /////////////////////////////
        // event handlers
        ////////////////////////////
        /** action listener */
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == _goPage.btn_options) {
                // Options can be toggled only in RMS mode.
                if (_goPage.rbn_rma.isSelected() == true) {
                    displayOptionsPanel((_optionsOn == true) ? false : true);
                }
            } else if (evt.getSource() == _goPage.btn_ok) {
                // The dialog closes only when onOk succeeds. On failure it stays open for
                // correction.
                if (onOk() == true) {
                    (ConnectDlg.this).getDialogSupport().closeDialog(true);

                    // release resources
                    releaseResources();
                }
            } else if (evt.getSource() == _goPage.btn_cancel) {
                (ConnectDlg.this).getDialogSupport().closeDialog(false);

                // release resources
                releaseResources();

            } else if (evt.getSource() == _goPage.rbn_env) {
                if (_goPage.rbn_env.isSelected() == true) {
                    setupEnvironment();
                }
            } else if (evt.getSource() == _goPage.rbn_rma) {
                if (_goPage.rbn_rma.isSelected() == true) {
                    setupRMS();
                }
            }
        }


        /////////////////
        // document listener
        ////////////////
        public void insertUpdate(DocumentEvent e) {
            // set the modified flag
            setModified(true);
            enableButtons();
        }


        public void changedUpdate(DocumentEvent e) {
            // set the modified flag
            setModified(true);
            enableButtons();
        }


        public void removeUpdate(DocumentEvent e) {
            // set the modified flag
            setModified(true);
            enableButtons();

        }


        ////////////////
        // implementation
        ///////////////
        /**
         * enable and disable buttons
         * a username is required; when a server name is given,
         * hostname and port are required as well.
         */
        protected void enableButtons() {
            // OK needs a non-empty username. If the server name field is filled, host and port
            // must also be non-empty. An empty server name skips the host and port check.
            boolean enable = false;
            String tmp = _goPage.fld_username.getText();
            if (tmp != null && tmp.length() > 0) {
                enable = true;

                tmp = _goPage.fld_name.getText();
                if (tmp != null && tmp.length() > 0) { // server name

                    tmp = _goPage.fld_host.getText();
                    if (tmp != null && tmp.length() > 0) {
                        tmp = _goPage.fld_port.getText();
                        if (tmp != null && tmp.length() > 0) {
                            enable = true;
                        } else {
                            enable = false;
                        }
                    } else {
                        enable = false;
                    }
                }
            }

            _goPage.btn_ok.setEnabled(enable);
        }


        /**
         * show options panel
         * this panel is not available for environment
         */
        protected void displayOptionsPanel(boolean show) {
            // Does nothing when the state already matches. This is also why _optionsOn starts
            // true: the first displayOptionsPanel(false) call actually hides the panel and sets
            // the button text.
            if (_optionsOn != show) {
                _optionsOn = show;
                _goPage.grd_option.setVisible(_optionsOn);

                if (_optionsOn == true) {
                    _goPage.btn_options.setText(BundleManager.getString("ComponentRes", "OPTIONS_ON_BUTTON"));
                } else {
                    _goPage.btn_options.setText(BundleManager.getString("ComponentRes", "OPTIONS_OFF_BUTTON"));
                }

                _goPage.btn_options.setMnemonic(BundleManager.getMnemonic("ComponentRes", "OPTIONS_BUTTON_MNEM"));

                // resize the dialog to fit
                if (ConnectDlg.this.getDialogSupport().getJDialog() != null) {

                    // Keeps the current width and takes the preferred height, so the dialog grows
                    // or shrinks only vertically when the options grid is shown or hidden.
                    int width = ConnectDlg.this.getDialogSupport().getJDialog().getSize().width;

                    int height = ConnectDlg.this.getDialogSupport().getJDialog().getPreferredSize().height;

                    ConnectDlg.this.getDialogSupport().getJDialog().setSize(width, height);

                    // set it visible
                    ConnectDlg.this.getDialogSupport().getJDialog().setVisible(true);
                }
            }
        }


        protected void setupEnvironment() {
            // hide the options panel
            displayOptionsPanel(false);

            _goPage.btn_options.setEnabled(false);

            _goPage.lbl_env.setText(BundleManager.getString("ComponentRes", "ENVIRONMENT"));
            _goPage.lbl_env.setDisplayedMnemonic(BundleManager.getMnemonic("ComponentRes", "ENVIRONMENT_MNEM"));

            // add EnvDomain names to cbx_env
            _goPage.cbx_env.clear();

            // Lists only environment domains that are not already connected, so the same domain
            // cannot be picked twice.
            java.util.List evec = EnvDomain.getDomains();
            if (evec != null) {
                ListIterator<String> li = evec.listIterator();
                while (li.hasNext()) {
                    String name = li.next();
                    if (PluginSupport.getDomain(name) == null) {
                        _goPage.cbx_env.addItem(name);
                    }
                }
            }
        }


        protected void setupRMS() {

            // hide the options
            displayOptionsPanel(false);

            _goPage.btn_options.setEnabled(true);

            _goPage.lbl_env.setText(BundleManager.getString("ComponentRes", "SERVER_LIST"));
            _goPage.lbl_env.setDisplayedMnemonic(BundleManager.getMnemonic("ComponentRes", "SERVER_LIST_MNEM"));

            // show correct text
            if (_optionsOn == true) {
                _goPage.btn_options.setText(BundleManager.getString("ComponentRes", "OPTIONS_ON_BUTTON"));
            } else {
                _goPage.btn_options.setText(BundleManager.getString("ComponentRes", "OPTIONS_OFF_BUTTON"));
            }
            _goPage.btn_options.setMnemonic(BundleManager.getMnemonic("ComponentRes", "OPTIONS_BUTTON_MNEM"));

            // add server names to cbx_env
            _goPage.cbx_env.clear();
            // If the server interfaces did not load, the server list is left empty.
            if (_srvInterface != null) {
                ListIterator li = _srvInterface.getAllServerNames().listIterator();
                while (li.hasNext()) {
                    String name = li.next().toString();
                    _goPage.cbx_env.addItem(name);
                }
            }

        }

    }

}
