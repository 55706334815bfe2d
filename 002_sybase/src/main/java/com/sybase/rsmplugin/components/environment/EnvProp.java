package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.ReasonListDlg;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Properties dialog for an Environment. The General property page of this dialog contains the
 * state of the environment, the user and the password of the user; the Monitor page contains the
 * monitoring settings.
 * 
 */
public class EnvProp extends BaseProperties {
    /***************************************************************************************************
     * Members
     **************************************************************************************************/

    protected SCPageController[] _pages = null;

    protected Environment _so;

    protected BaseItem _item;

    // main property page
    protected String _user = null;

    /**
     * Holds the stored password unless the user typed a new one; onOk of the general page keeps
     * the stored password when the field still holds the eight-space placeholder.
     */
    protected String _pwd;

    protected boolean _monitorFlag = false;

    /**
     * The default of 60 is replaced by the environment's own interval when the monitor page
     * initialises.
     */
    protected int _monitoringInterval = 60;

    /***************************************************************************************************
     * Constructors
     **************************************************************************************************/

    /**
     * Constructor for Environment Properties dialog.
     * 
     * @param domain Environment component's model object for which the properties dialog is to
     *        construct.
     * @param item item that owns this dialog
     * @param ds dialog support used to display this dialog
     */
    EnvProp(Environment domain, BaseItem item, SCDialogSupport2 ds) {
        super(ds);

        Dbg.wassert(domain != null, "Null Environment parameter.");
        _so = domain;

        Dbg.wassert(item != null, "Null parent BaseItem parameter.");
        _item = item;

    }

    /***************************************************************************************************
     * Overriden Methods
     **************************************************************************************************/

    /**
     * @return actual Environment object for this properties dialog.
     */
    Environment getDomain() {
        return _so;
    }

    /**
     * @return title of the dialog (method required by the implementation of the SCDialog).
     */
    public String getTitle() {
        return BundleManager.getString("DomainRes", "PROPERTIES_TITLE", getDomain().getName());
    }

    /**
     * Return the array of pages that are to be added to this properties dialog. These include the
     * dialog's general page and the monitoring page.
     * 
     * @return array of the page controllers for the pages of this dialog
     */
    public SCPageController[] getPageControllers() {
        // create the controllers only if they haven't been create before
        // this check is done to keep the returned array consistent
        if (_pages == null)
            _pages = new SCPageController[] { new GeneralPage(this), new MonitorPage(this)};

        return _pages;
    }

    /**
     * @return model object of this dialog
     */
    public BaseItem getItem() {
        return _item;
    }

    /**
     * OK always sends the values to alter, even when _user is still null because the general page
     * was never initialised; Apply skips alter in that case.
     */
    public boolean onOk() {
        getDomain().alter(_user, _pwd, _monitorFlag, _monitoringInterval);

        return super.onOk();
    }

    public void onApply() {
        if (_user != null) {
            getDomain().alter(_user, _pwd, _monitorFlag, _monitoringInterval);
        }
        super.onApply();
    }

    /***************************************************************************************************
     * Inner Classes
     **************************************************************************************************/

    /**
     * The first page of this dialog which shows the user and the password of the user and has
     * sections to change both of these.
     * 
     */
    class GeneralPage extends BasePropertyPage implements DocumentListener, ActionListener {
        private EnvPropGeneralPanel _goPage = new EnvPropGeneralPanel();

        /**
         * Default constructor for the first page.
         * 
         * @param dialog dialog for which this page is to be constructed
         */
        public GeneralPage(BaseProperties dialog) {
            super(dialog, BundleManager.getString("DomainRes", "GENERAL_PAGE_TAG"));

            // set the page's width based on the width of the panel
            setPreferredWidth();
        }

        /**
         * Implementation of the InitDialog listener which is called when the panel and all of it's
         * components are already consturcted.
         */
        public void onInitDialog() {
            _goPage.fld_name.setText(getDomain().getName());
            _goPage.fld_state.setText(getDomain().getStateString());
            _goPage.fld_reason.setText(getDomain().getReason());
            _goPage.fld_reason.setCaretPosition(0);
            // More is enabled only when there is more than one reason, since the single reason
            // already shows in the field.
            _goPage.btn_more.setEnabled((getDomain().getReasons().size() > 1));
            _goPage.btn_more.addActionListener(this);

            // setup the username
            _user = getDomain().getUsername();
            _goPage.fld_username.setText(_user);

            // setup the password, pwd display same number of char
            _pwd = getDomain().getPassword();
            // Eight spaces stand for an unchanged password, so the real one is never put in the
            // field. onOk compares against the same eight-space string, so the two literals must
            // stay identical.
            _goPage.fld_password.setText("        ");
            _goPage.fld_confirmPwd.setText("        ");

            // add listeners for any text field modification
            _goPage.fld_username.getDocument().addDocumentListener(this);
            _goPage.fld_password.getDocument().addDocumentListener(this);
            _goPage.fld_confirmPwd.getDocument().addDocumentListener(this);
        }

        /**
         * Implementation of the OnOK listener which is called after the OK or Apply buttons have
         * been pressed to store the changed user and password.
         * 
         * @return always true
         */
        public boolean onOk() {
            // The fields are read only when the user edited something. Otherwise _user and _pwd
            // keep the values loaded in onInitDialog.
            if (isModified()) {
                _user = _goPage.fld_username.getText();
                _pwd = _goPage.fld_password.getPasswordString();
                // password did not change, keep it the same
                if (_pwd.equals("        "))
                    _pwd = getDomain().getPassword();
            }

            return true;
        }

        /**
         * Implementaion of the getPanel() method which returns a JPanel visual connecpt for this
         * page controller that is to be added to the property sheet
         * 
         * @return panel visual component of this page
         */
        public JPanel getJPanel() {
            return _goPage;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        // Implemenentation of DocumentListener for the user and password fields
        public void changedUpdate(DocumentEvent e) {
            setButtons();
        }

        public void insertUpdate(DocumentEvent e) {
            setButtons();
        }

        public void removeUpdate(DocumentEvent e) {
            setButtons();
        }

        // Implemenentation of ActionListener for _goPage.btn_more
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _goPage.btn_more) {
                ReasonListDlg dlg = new ReasonListDlg(PluginSupport.getDialogSupport(getDialogSupport().getJDialog()),
                        getDomain().getReasons(), getDomain().getName());

                dlg.showDialog();
            }
        }

        // set the dialog buttons
        protected void setButtons() {
            setModified(true);

            int mask = 2;
            String user = _goPage.fld_username.getText();
            String pwd = _goPage.fld_password.getPasswordString();
            String confirm = _goPage.fld_confirmPwd.getPasswordString();

            if (user.length() > 0 && pwd.equals(confirm))
                mask |= 1 | 4;

            getDialogSupport().setEnabledStandardButtons(mask);
        }

    }

    /**
     * The second page of this dialog which shows monitoring information and has sections to change
     * these.
     * 
     */
    class MonitorPage extends BasePropertyPage implements ActionListener,
            ASASpinBoxChangeListener {
        private EnvPropMonitorPanel _goPage = new EnvPropMonitorPanel();

        /**
         * Default constructor for the second (monitoring informaiton) page.
         * 
         * @param dialog dialog for which this page is to be constructed
         */
        public MonitorPage(BaseProperties dialog) {
            super(dialog, BundleManager.getString("ConnectionRes", "MONITOR_PAGE_TAG"));

            // set the page's width based on the width of the panel
            setPreferredWidth();
        }

        /**
         * Implementation of the InitDialog listener which is called when the panel and all of it's
         * components are already constructed.
         */
        public void onInitDialog() {
            // The interval label, spinner and seconds label are enabled only while monitoring is
            // checked. actionPerformed applies the same rule again whenever the checkbox changes.
            _monitorFlag = getDomain().isMonitoringOn();
            _goPage.cbMonitor.setSelected(_monitorFlag);
            _monitoringInterval = getDomain().getMonitoringInterval();
            _goPage.spinInterval.setValue(_monitoringInterval);
            _goPage.labelInterval.setEnabled(_goPage.cbMonitor.isSelected());
            _goPage.spinInterval.setEnabled(_goPage.cbMonitor.isSelected());
            _goPage.labelSeconds.setEnabled(_goPage.cbMonitor.isSelected());

            // add listeners for any modification
            _goPage.cbMonitor.addActionListener(this);
            _goPage.spinInterval.addSpinBoxChangeListener(this);
        }

        /**
         * Implementation of the SetActive listener which is called when the tab page has been
         * activated (selected) by the user.
         */
        public boolean onSetActive() {
            String strDate = null;

            Date lastDate = getDomain().getLastMonitoredDate();
            if (lastDate != null)
                strDate = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(lastDate);

            if (strDate == null)
                strDate = "";

            _goPage.lbl_date.setText(BundleManager.getString("DomainRes", "LAST_MONITOR_DATE",
                    strDate));

            return true;
        }

        /**
         * Implementation of the OnOK listener which is called after the OK or Apply buttons have
         * been pressed to store the changed monitoring settings.
         * 
         * @return always true
         */
        public boolean onOk() {
            if (isModified()) {
                // get the monitoring information flag and interval
                _monitorFlag = _goPage.cbMonitor.isSelected();
                _monitoringInterval = _goPage.spinInterval.getValue();
            }
            return true;
        }

        /**
         * Implementaion of the getPanel() method wich returns a JPanel visual connecpt for this
         * page controller that is to be added to the property sheet
         * 
         * @return panel visual component of this page
         */
        public JPanel getJPanel() {
            return _goPage;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void actionPerformed(ActionEvent e) {
            setButtons();
            _goPage.labelInterval.setEnabled(_goPage.cbMonitor.isSelected());
            _goPage.spinInterval.setEnabled(_goPage.cbMonitor.isSelected());
            _goPage.labelSeconds.setEnabled(_goPage.cbMonitor.isSelected());
        }

        public void valueChanged(ASASpinBoxChangeEvent e) {
            setButtons();
        }

        // set the dialog buttons
        protected void setButtons() {
            setModified(true);

            int mask = 7;

            getDialogSupport().setEnabledStandardButtons(mask);
        }

    }
}
