/*
 * Builds the properties dialog for an RMS server, with a general status page, a connection page
 * and a configuration-parameter page. The constructor reads the parameter rows from the server's
 * domain and reloads the server's properties. A SQLException there is shown in an error dialog and
 * is not thrown. On OK or Apply, each parameter is passed to RMSParameter.alter, which writes only
 * those whose pending value changed. The connection settings are altered only after the connection
 * page's onOk has staged them into the protected fields below, which the outer object and its
 * inner pages share.
 */
package com.sybase.rsmplugin.components.rms;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.ConfigPage;
import com.sybase.rsmplugin.components.ReasonListDlg;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class RMSProp extends BaseProperties {

    /**
     * Created on the first getPageControllers call and returned unchanged afterwards.
     */
    protected SCPageController[] _pages = null;
    protected RMS _rms;
    protected BaseItem _item;
    /**
     * RMSParameter rows for this server; set to an empty list when the fetch fails, so the save
     * loops in onOk and onApply iterate nothing instead of hitting null.
     */
    protected List _paramList;
    /**
     * Connection values staged by CommPage.onOk. _user stays null until that page's onOk runs with
     * changes, and onOk and onApply use that null to skip altering the connection.
     */
    protected String _user = null;
    protected String _pwd;
    protected String _charset;
    protected String _lang;
    protected String _host;
    protected String _port;

    RMSProp(RMS rms, BaseItem item, SCDialogSupport2 dlgSupport) {
        super(dlgSupport);

        Dbg.wassert((rms != null), "Null RMS parameter.");
        _rms = rms;

        Dbg.wassert((item != null), "Null parent BaseItem parameter.");
        _item = item;

        try {
            // getRMSParameters returns an empty list when the domain has no connection, and
            // unlocks the connection when it finishes.
            _paramList = RMSParameter.getRMSParameters(rms.getDomain());
        } catch (SQLException e) {
            PluginSupport.showError(    MessageText.formatExceptionMessage(e),
                                        MessageText.formatSQLExceptionDetails(e));
            _paramList = new ArrayList();
        }

        // reload to get the information
        try {
            // A failure here is only reported, so the dialog still opens with whatever properties
            // the RMS object already holds.
            _rms.loadProperties();
        } catch (SQLException e) {
            PluginSupport.showError(    MessageText.formatExceptionMessage(e),
                                        MessageText.formatSQLExceptionDetails(e));
        }
    }

    RMS getRMS() {
        return _rms;
    }

    public String getTitle() {
        return BundleManager.getString("RMSRes", "PROPERTIES_TITLE", getRMS().getName());
    }

    public SCPageController[] getPageControllers() {
        if (_pages == null) {
            // ConfigPage gets the same list object that onOk and onApply later iterate, so the
            // page and the save loop work on the same RMSParameter instances.
            _pages = new SCPageController[] {
                            new GeneralPage(this),
                            new CommPage(this),
                            new ConfigPage(this, _paramList)
            };
        }
        return _pages;
    }

    public BaseItem getItem() {
        return _item;
    }

    public boolean onOk() {
        // One failed parameter does not stop the loop. Every parameter is still tried, and the
        // flag only decides the return value at the end.
        boolean errorOccurred = false;
        RMSParameter param;
        ListIterator paramListIter = _paramList.listIterator();
        while (paramListIter.hasNext()) {
            param = (RMSParameter)paramListIter.next();
            if (param != null) {
                try {
                    // alter sends a command only when the pending value differs from the original
                    // pending value. After a successful send it resets that original, so a later
                    // Apply does not resend an unchanged value.
                    param.alter();
                } catch (SQLException e) {
                    errorOccurred = true;
                    PluginSupport.showError(    MessageText.formatExceptionMessage(e),
                                                MessageText.formatSQLExceptionDetails(e));
                }
            }
        }

        // alter the associated rms
        if (_user != null) {
            // Runs whether or not any parameter update failed above.
            getRMS().alter(_user, _pwd, _charset, _lang, _host, _port);
        }

        // super.onOk runs only when every parameter alter succeeded; otherwise false is returned.
        if (!errorOccurred)
            return super.onOk();
        else
            return false;
    }

    /**
     * Same save sequence as onOk. When a parameter alter fails, super.onApply is skipped.
     */
    public void onApply() {
        boolean errorOccurred = false;
        RMSParameter param;
        ListIterator paramListIter = _paramList.listIterator();
        while (paramListIter.hasNext()) {
            param = (RMSParameter)paramListIter.next();
            if (param != null) {
                try {
                    param.alter();
                } catch (SQLException e) {
                    errorOccurred = true;
                    PluginSupport.showError(    MessageText.formatExceptionMessage(e),
                                                MessageText.formatSQLExceptionDetails(e));
                }
            }
        }

        // alter the associated rms
        if (_user != null) {
            getRMS().alter(_user, _pwd, _charset, _lang, _host, _port);
        }

        if (!errorOccurred)
            super.onApply();
    }

    /**
     * Read-only summary page. Its only listener registration is on the More button.
     */
    class GeneralPage extends BasePropertyPage implements ActionListener {
        private RMSPropGeneralPanel _goPage = new RMSPropGeneralPanel();

        public GeneralPage(BaseProperties ppage) {
            super(ppage, BundleManager.getString("RepServerRes", "GENERAL_PAGE_TAG"));
        }

        public void onInitDialog() {
            _goPage.fld_rsName.setText(RMSProp.this.getRMS().getName());
            _goPage.fld_version.setText(RMSProp.this.getRMS().getVersionString());
            // Scrolls the field back to the start, so a long version string shows its beginning.
            _goPage.fld_version.setCaretPosition(0);
            _goPage.fld_state.setText(RMSProp.this.getRMS().getStateString());
            _goPage.fld_reason.setText(RMSProp.this.getRMS().getReason());
            _goPage.fld_reason.setCaretPosition(0);
            // The More button is enabled only when there are at least two reasons, because the
            // reason field already shows one.
            _goPage.btn_more.setEnabled(RMSProp.this.getRMS().getReasons().size() > 1);
            _goPage.btn_more.addActionListener(this);
        }

        /**
         * Nothing on this page is edited, so OK always succeeds.
         */
        public boolean onOk() {
 	        return true;
        }

        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * Releases the panel's components first and then drops the panel itself, so the page
         * cannot be shown again after this.
         */
        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        // ActionListener interface
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _goPage.btn_more) {
                ReasonListDlg rlDlg =
                    new ReasonListDlg(
                             PluginSupport.getDialogSupport(getDialogSupport().getJDialog()),
                             RMSProp.this.getRMS().getReasons(),
                             RMSProp.this.getRMS().getName());
 	            rlDlg.showDialog();
            } else {
                // Any other action source marks the page as modified.
                setModified(true);
            }
        }
    }

    /**
     * Edits the connection settings and stages them into RMSProp's fields when OK validates them.
     */
    class CommPage extends BasePropertyPage implements ActionListener, DocumentListener {
        private RMSPropCommPanel _goPage = new RMSPropCommPanel();
        public CommPage(BaseProperties ppage) {
            super(ppage, BundleManager.getString("ConnectionRes", "COMM_PAGE_TAG"));
        }

        /**
         * Fills every field from the RMS object before adding any listener, so these initial
         * setText and setSelection calls do not mark the page as modified.
         */
        public void onInitDialog() {
            // The returned factory is not used.
            PluginSupport.getSemanticFactory(RMSProp.this.getRMS().getDomainName());
            _goPage.fld_username.setText(RMSProp.this.getRMS().getUsername());
            // show a placeholder instead of the real password
            _goPage.fld_password.setText("        ");
            _goPage.cbx_charset.setSelection(RMSProp.this.getRMS().getCharset());
            _goPage.cbx_language.setSelection(RMSProp.this.getRMS().getLanguage());
            _goPage.fld_host.setText(RMSProp.this.getRMS().getHost());
            _goPage.fld_port.setText(RMSProp.this.getRMS().getPort());

            // set handlers
            _goPage.fld_username.getDocument().addDocumentListener(this);
            _goPage.fld_password.getDocument().addDocumentListener(this);
            _goPage.cbx_charset.addActionListener(this);
            _goPage.cbx_language.addActionListener(this);
            _goPage.fld_host.getDocument().addDocumentListener(this);
            _goPage.fld_port.getDocument().addDocumentListener(this);
        }

        public boolean onOk() {
            // An untouched page leaves _user null, so RMSProp skips the connection alter entirely.
            if (isModified()) {
                // a password left as the placeholder keeps the stored password;
                // "default" charset or language becomes an empty string.
                RMSProp.this._user =  _goPage.fld_username.getText();
                RMSProp.this._user = RMSProp.this._user.trim();
                RMSProp.this._pwd = _goPage.fld_password.getPasswordString();
                if (RMSProp.this._pwd.equals("        "))
                    RMSProp.this._pwd = RMSProp.this.getRMS().getPassword();
                RMSProp.this._charset = _goPage.cbx_charset.getSelection();
                RMSProp.this._charset = RMSProp.this._charset.trim();
                if (RMSProp.this._charset.equals("default"))
                    RMSProp.this._charset = "";
                RMSProp.this._lang = _goPage.cbx_language.getSelection();
                RMSProp.this._lang = RMSProp.this._lang.trim();
                if (RMSProp.this._lang.equals("default"))
                    RMSProp.this._lang = "";
                RMSProp.this._host = _goPage.fld_host.getText();
                RMSProp.this._host = RMSProp.this._host.trim();
                if (RMSProp.this._host.length() == 0)
                    RMSProp.this._host = "";
                RMSProp.this._port = _goPage.fld_port.getText();
                RMSProp.this._port = RMSProp.this._port.trim();
                if (RMSProp.this._port.length() == 0)
                    RMSProp.this._port = "";

                // validate the changes
                try {
                    // Checks the staged values against the server before OK is accepted.
                    RMSProp.this.getRMS().validateConnection(RMSProp.this._user, RMSProp.this._pwd,
                                                             RMSProp.this._charset, RMSProp.this._lang,
                                                             RMSProp.this._host, RMSProp.this._port);
                } catch (SQLException e) {
                    // Shows the message and returns false instead of accepting the page.
                    PluginSupport.showValidationError(e.getMessage());
                    return false;
                }
            }
            return true;
        }

        public JPanel getJPanel() {
            return _goPage;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }
        // DocumentListner interface
        public void changedUpdate(DocumentEvent e) {
            // Any insert, removal or attribute change in the four text fields, the password
            // included, marks the page as modified.
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
        // ActionListner interface
        public void actionPerformed(ActionEvent e) {
            // Fired only by the charset and language combo boxes registered in onInitDialog.
            setModified(true);
        }
    }
}

// EOF
