/*
 * Builds the properties dialog for one replication server from three pages, and writes the user's
 * edits back to the server when OK or Apply is pressed. The constructor loads the server's
 * properties and its configurable parameter list. GeneralPage shows status and version details and
 * updates the site and system versions itself. CommPage validates the connection settings it reads
 * and copies them into the outer fields. The outer onOk and onApply then alter each parameter and,
 * when those fields are set, push the connection settings to the server.
 */
package com.sybase.rsmplugin.components.repserver;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.ConfigPage;
import com.sybase.rsmplugin.components.ReasonListDlg;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.sql.RSConnection;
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

/*
* The RepServerProp class implements a SCDialog that
* allows the DBA to view and modify the properties of a RepServer.
*/
public class RepServerProp extends BaseProperties {
    /**
     * Page controllers, built on first request by getPageControllers and then reused, so each call
     * returns the same pages.
     */
    protected SCPageController _pages[] = null;
    protected RepServer _repserver;
    protected BaseItem _item;
    /**
     * Parameters shared with ConfigPage and walked by onOk and onApply; an empty list when loading
     * failed, so neither the page nor the loops see null.
     */
    protected List _paramList;

    /**
     * Connection settings that CommPage.onOk fills in once its page is modified; _user stays null
     * until then, and onOk and onApply skip the server alter while it is null.
     */
    protected String _user = null;
    protected String _pwd;
    protected String _charset;
    protected String _lang;
    protected String _host;
    protected String _port;
    protected String _rssdUser;
    protected String _rssdPwd;
    protected String _rssdCharset;
    protected String _rssdLang;
    protected String _rssdHost;
    protected String _rssdPort;

    /**
     * Monitoring settings, also copied in by CommPage.onOk; they are read from the page controls
     * even when those controls are hidden.
     */
    protected boolean _monitor;
    protected int _interval;

    RepServerProp(RepServer repserver, BaseItem item, SCDialogSupport2 dialogSupport) {
        super(dialogSupport);

        Dbg.wassert(repserver != null, "Null RepServer parameter.");
        _repserver = repserver;

        Dbg.wassert(item != null, "Null parent BaseItem parameter.");
        _item = item;

        // The factory is chosen by the server's domain name and supplies the parameter list for
        // this server name.
        SemanticFactory factory =
            PluginSupport.getSemanticFactory(
                repserver.getDomainName());

        // loadProperties runs first, so if it throws, the parameter query is skipped and the empty
        // fallback list is used.
        try {
            _repserver.loadProperties();
            _paramList = factory.getRepServerParameters(repserver.getName());
        } catch (SQLException e) {
            PluginSupport.showError(
                MessageText.formatExceptionMessage(e),
                MessageText.formatSQLExceptionDetails(e));

            // After the error is shown the dialog still opens, with no parameters to configure.
            _paramList = new ArrayList();
        }
    }

    RepServer getRepServer() {
        return _repserver;
    }

    /*
    * Get the title for the dialog.
    */
    public String getTitle() {
        return BundleManager.getString(
            "RepServerRes",
            "PROPERTIES_TITLE",
            getRepServer().getName());
    }

    /*
    * Get a list of SCPageController objects that constitute the
    * various sections of the RepServer properties dialog.
    */
    public SCPageController [] getPageControllers() {

        // The pages are created once; later calls return the cached array without rebuilding the
        // panels.
        if (_pages == null) {
            // ConfigPage receives the same _paramList object that onOk and onApply iterate, so its
            // edits reach the alter calls.
            _pages = new SCPageController [] {
                new GeneralPage(this),
                new CommPage(this),
                new ConfigPage(this, _paramList),
            };
        }

        return _pages;
    }

    /*
    * Get the parent item of this RepServer.
    */
    public BaseItem getItem() {
        return _item;
    }

	public boolean onOk() {
		boolean ok = true;

        // Every parameter is altered against this server's name. A failure shows its error, clears
        // ok and moves on, so one bad parameter does not stop the others.
        ListIterator li = _paramList.listIterator();

        while (li.hasNext()) {
            RepServerParameter param = (RepServerParameter) li.next();
            // Null entries in the list are skipped rather than cast and altered.
            if (param != null) {
                try {
                    param.alter(getRepServer().getName());
                } catch (SQLException e) {
                	ok = false;
                    PluginSupport.showError(
                        MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
                }
            }
        }

        // The server is altered with all the connection and monitoring values in one call, and
        // only when CommPage has captured them.
        if (_user != null) {
            try {
                getRepServer().alter(
                    _user,
                    _pwd,
                    _charset,
                    _lang,
                    _host,
                    _port,
                    _rssdUser,
                    _rssdPwd,
                    _rssdCharset,
                    _rssdLang,
                    _rssdHost,
                    _rssdPort,
                    _monitor,
                    _interval);
            } catch (SQLException e) {
                ok = false;
                PluginSupport.showError(
                    MessageText.formatExceptionMessage(e),
                    MessageText.formatSQLExceptionDetails(e));
            }
        }
        
        // The base OK handling runs only if every alter succeeded; otherwise false is returned and
        // the base handler is not called.
        if (ok) { 
        	return super.onOk(); 
        } else { 
        	return false; 
        }       
    }

    /**
     * Does the same work as onOk, but returns nothing and calls the base apply step only when
     * every alter succeeded.
     */
    public void onApply() {
		boolean ok = true;

        ListIterator li = _paramList.listIterator();

        while (li.hasNext()) {
            RepServerParameter param = (RepServerParameter) li.next();

            if (param != null) {
                try {
                    param.alter(getRepServer().getName());
                } catch (SQLException e) {
                	ok = false;
                    PluginSupport.showError(
                        MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
                }
            }
        }

        if (_user != null) {
            try {
                getRepServer().alter(
                    _user,
                    _pwd,
                    _charset,
                    _lang,
                    _host,
                    _port,
                    _rssdUser,
                    _rssdPwd,
                    _rssdCharset,
                    _rssdLang,
                    _rssdHost,
                    _rssdPort,
                    _monitor,
                    _interval);
            } catch (SQLException e) {
            	ok = false;
                PluginSupport.showError(
                    MessageText.formatExceptionMessage(e),
                    MessageText.formatSQLExceptionDetails(e));
            }
        }
        
        if (ok) { super.onApply(); }
	}

    /*
    * GeneralPage is a page that allows the DBA to view
    * general info about the RepServer.
    */
    class GeneralPage
        extends BasePropertyPage
        implements ActionListener {
        private RSPropGeneralPanel _goPage;

        public GeneralPage(BaseProperties parent) {
            super(parent, BundleManager.getString("RepServerRes", "GENERAL_PAGE_TAG"));

            _goPage = new RSPropGeneralPanel();
        }

        /**
         * Fills the read-only status fields, then either hides the version and RSSD controls for
         * an RSMS-controlled server or fills them in.
         */
        public void onInitDialog() {
            _goPage.fld_rsName.setText(getRepServer().getName());

            _goPage.fld_version.setText(getRepServer().getVersionString());
            // Moving the caret to 0 makes a long text field show its beginning rather than its
            // end.
            _goPage.fld_version.setCaretPosition(0);

            _goPage.fld_state.setText(getRepServer().getStateString());
            _goPage.fld_reason.setText(getRepServer().getReason());
            _goPage.fld_reason.setCaretPosition(0);
            // The More button opens the full reason list, so it is enabled only when there is more
            // than the one reason already shown.
            _goPage.btn_more.setEnabled(getRepServer().getReasons().size() > 1);
            _goPage.btn_more.addActionListener(this);

// check whether we're dealing with an RMS-controlled server
			if(getRepServer().isControlledByRSMS())
			{
                // For an RSMS-controlled server the quiesce, ID server, RSSD and version rows are
                // hidden, and their listeners are never attached.
                _goPage.lbl_quiesce.setVisible(false);
                _goPage.fld_quiesce.setVisible(false);
                _goPage.sep2.setVisible(false);
                _goPage.lbl_idServer.setVisible(false);
                _goPage.fld_idServer.setVisible(false);
                _goPage.lbl_rssd.setVisible(false);
                _goPage.fld_rssd.setVisible(false);
                _goPage.sep3.setVisible(false);
                _goPage.lbl_siteVersion.setVisible(false);
                _goPage.cbx_siteVersion.setVisible(false);
                _goPage.lbl_systemVersion.setVisible(false);
                _goPage.cbx_systemVersion.setVisible(false);
			}
			else
			{
               // The quiesce flag is shown as the localized yes or no text.
               _goPage.fld_quiesce.setText(
                   getRepServer().isQuiesce()
                       ? BundleManager.getString("RepServerRes", "DISP_YES_TEXT")
                       : BundleManager.getString("RepServerRes", "DISP_NO_TEXT"));

                // The ID server field is left untouched when the value is null or empty.
                if (getRepServer().getIDServer() != null && getRepServer().getIDServer().length() > 0) {
                   _goPage.fld_idServer.setText(getRepServer().getIDServer());
                }

                // The RSSD is shown as server and database joined by a dot.
                _goPage.fld_rssd.setText(getRepServer().getRSSDServer() + "." + getRepServer().getRSSDDatabase());

                // Set the site version selection list
                loadVersionList(_goPage.cbx_siteVersion, RSConnection.SITE_VERSION_LIST, getRepServer().getSiteVersion());
                // Only an ID server may change the system version, so the label and the combo are
                // enabled only for one.
                _goPage.lbl_systemVersion.setEnabled(getRepServer().isIDServer());
                _goPage.cbx_systemVersion.setEnabled(getRepServer().isIDServer());
                // Set the system version selection list if this is an ID Server
                if (getRepServer().isIDServer())
				{
                    loadVersionList(_goPage.cbx_systemVersion, RSConnection.SYSTEM_VERSION_LIST, getRepServer().getSystemVersion());
				}
                else
				{
                    // A server that is not an ID server gets just its current system version as
                    // the single entry.
                    _goPage.cbx_systemVersion.addItem(String.valueOf(getRepServer().getSystemVersion()));
				}

                // The listeners are attached after the combos are filled, so the filling itself
                // never reaches actionPerformed or marks the page modified.
                _goPage.cbx_siteVersion.addActionListener(this);
                _goPage.cbx_systemVersion.addActionListener(this);
			}
        }

        /**
         * Applies version changes only for a server that is not RSMS-controlled and only when the
         * page was modified. A failed update shows its error and sets the result to false, but the
         * other update is still attempted.
         */
        public boolean onOk() {
			boolean result = true;

// only update if we're not an RMS-controlled server
			if(!getRepServer().isControlledByRSMS() && isModified())
			{
				// Update the site version information
				String siteVersion = _goPage.cbx_siteVersion.getSelectedString();
				// The selection is compared as text with the current version, so an unchanged
				// choice sends no update.
				if (siteVersion != null && !siteVersion.equals(String.valueOf(getRepServer().getSiteVersion())))
				{
                	try {
                    	getRepServer().updateSiteVersion(siteVersion);

                	} catch (SQLException e) {
                		result = false;
                    	PluginSupport.showError(
                        	MessageText.formatExceptionMessage(e),
                        	MessageText.formatSQLExceptionDetails(e));
                	}
				}

				// Update the system version information
				String systemVersion = _goPage.cbx_systemVersion.getSelectedString();
				// For a server that is not an ID server the combo holds only the current value, so
				// this comparison normally finds no change.
				if (systemVersion != null && !systemVersion.equals(String.valueOf(getRepServer().getSystemVersion())))
				{
                   	try {
                       	getRepServer().updateSystemVersion(systemVersion);

                   	} catch (SQLException e) {
                       	result = false;
                       	PluginSupport.showError(
                           	MessageText.formatExceptionMessage(e),
                           	MessageText.formatSQLExceptionDetails(e));
                   	}
				}
			}

            return result;
        }

        /**
        * When this page is no longer of use (ie dialog was cancelled or
        * ok clicked) should free any references. This allows the resources
        * to be garbage collected.
        */
        public void releaseResources() {
            // The panel releases its own resources before the reference is cleared; getJPanel
            // returns null after this.
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public JPanel getJPanel() {
            return _goPage;
        }

        public void actionPerformed(ActionEvent e) {
            // The More button opens the reason list dialog for this server, parented on this
            // dialog's window. Any other action source is one of the version combos and only marks
            // the page modified.
            if (e.getSource() == _goPage.btn_more) {

                ReasonListDlg dlg =
                    new ReasonListDlg(PluginSupport.getDialogSupport(getDialogSupport().getJDialog()),
                        getRepServer().getReasons(),
                        getRepServer().getName());
                dlg.showDialog();
            }
            else {
                setModified(true);
            }

        }

    	/**
    	 * Populate the contents of the supplied version selection list
    	 * */
		protected void loadVersionList(ASAComboBox cbx_versions, int[] versionList, int activeVersion)
		{
			// Example: with versionList {10, 20, 30}, activeVersion 20 and a product version of
			// 25, only 20 passes both bounds, so the combo holds "20" and it is selected. Versions
			// below the active one and above the server's own version are never offered.
			int productVersion = getRepServer().getVersionNumber();

			// clear the old list
            cbx_versions.clear();

            for (int i=0; i<versionList.length; i++)
            {
                // Only list a version if it is at or over the active version
                // And is at or below the Rep Server version
                if (versionList[i] >= activeVersion && versionList[i] <= productVersion)
                {
                    // Versions are added in the array's order, as text, so setSelectedItem must be
                    // given the same text form.
                    cbx_versions.addItem(String.valueOf(versionList[i]));
                }
            }

	        // Select the active version
		    cbx_versions.setSelectedItem(String.valueOf(activeVersion));
		}
    }

    /*
    * CommPage is a page that allows the DBA to view
    * and modify the RepServer's and RSSD's username, password, charset,
    * language and address, and the monitoring settings.
    */
    class CommPage
        extends BasePropertyPage
        implements ActionListener, DocumentListener, ASASpinBoxChangeListener {
        private RSPropUserPanel _goPage;

        public CommPage(BaseProperties parent) {
            super(parent, BundleManager.getString("ConnectionRes", "COMM_PAGE_TAG"));

            _goPage = new RSPropUserPanel();
        }

        /**
         * Fills the RepServer and RSSD login fields, then shows either the monitoring controls for
         * an RSMS-controlled server or the host and port fields for any other.
         */
        public void onInitDialog() {
            _goPage.fld_username.setText(getRepServer().getUsername());
            // Eight spaces stand in for the real password, which is never loaded into the field;
            // onOk treats this exact text as unchanged.
            _goPage.fld_password.setText("        ");
            _goPage.cbx_charset.setSelection(getRepServer().getCharset());
            _goPage.cbx_language.setSelection(getRepServer().getLanguage());
            _goPage.fld_rssdUsername.setText(getRepServer().getRSSDUsername());
            _goPage.fld_rssdPassword.setText("        ");
            _goPage.cbx_rssdCharset.setSelection(getRepServer().getRSSDCharset());
            _goPage.cbx_rssdLanguage.setSelection(getRepServer().getRSSDLanguage());
            // The listeners are added after the fields are set, so the initial values do not mark
            // the page modified.
            _goPage.fld_username.getDocument().addDocumentListener(this);
            _goPage.fld_password.getDocument().addDocumentListener(this);
            _goPage.fld_rssdUsername.getDocument().addDocumentListener(this);
            _goPage.fld_rssdPassword.getDocument().addDocumentListener(this);
            _goPage.cbx_charset.addActionListener(this);
            _goPage.cbx_language.addActionListener(this);
            _goPage.cbx_rssdCharset.addActionListener(this);
            _goPage.cbx_rssdLanguage.addActionListener(this);

			if(getRepServer().isControlledByRSMS())
			{
				_goPage.lbl_host.setVisible(false);
				_goPage.fld_host.setVisible(false);
				_goPage.lbl_port.setVisible(false);
				_goPage.fld_port.setVisible(false);
				_goPage.lbl_rssdhost.setVisible(false);
				_goPage.fld_rssdhost.setVisible(false);
				_goPage.lbl_rssdport.setVisible(false);
				_goPage.fld_rssdport.setVisible(false);

				// An RSMS-controlled server is cast to RMSRepServer to read its monitoring flag,
				// interval and last monitored date.
				_goPage.chk_monitor.setSelected(((RMSRepServer)getRepServer()).isMonitoringEnabled());
				_goPage.spn_interval.setValue(((RMSRepServer)getRepServer()).getMonitoringInterval());
				_goPage.lbl_date.setText(BundleManager.getString("RepServerRes", "LAST_MONITOR_DATE",
					((RMSRepServer)getRepServer()).getLastMonitoredDate()));

				_goPage.chk_monitor.addActionListener(this);
				_goPage.spn_interval.addSpinBoxChangeListener(this);
			}
			else
			{
				_goPage.chk_monitor.setVisible(false);
				_goPage.lbl_interval.setVisible(false);
				_goPage.spn_interval.setVisible(false);
				_goPage.lbl_units.setVisible(false);
				_goPage.lbl_date.setVisible(false);

				// Host and port are filled only when the address is saved locally; otherwise the
				// fields stay empty.
				if(((DomainRepServer)getRepServer()).isAddressSavedLocally())
				{
            		_goPage.fld_host.setText(((DomainRepServer)getRepServer()).getHost());
        	    	_goPage.fld_port.setText(((DomainRepServer)getRepServer()).getPort());
				}

				if(((DomainRepServer)getRepServer()).isRSSDAddressSavedLocally())
				{
	           		_goPage.fld_rssdhost.setText(((DomainRepServer)getRepServer()).getRSSDHost());
	          	  	_goPage.fld_rssdport.setText(((DomainRepServer)getRepServer()).getRSSDPort());
				}

            	// The address listeners are attached only in this branch, so for an
            	// RSMS-controlled server the hidden address fields never mark the page modified.
            	_goPage.fld_host.getDocument().addDocumentListener(this);
            	_goPage.fld_port.getDocument().addDocumentListener(this);
            	_goPage.fld_rssdhost.getDocument().addDocumentListener(this);
            	_goPage.fld_rssdport.getDocument().addDocumentListener(this);
			}
        }

        /**
         * When the page is modified, reads each RepServer setting and validates a connection with
         * it, then does the same for the RSSD settings. A failed validation shows the error and
         * returns false before any later field is read. Otherwise all values, including the
         * monitoring ones, are left in the outer fields for the outer onOk or onApply.
         */
        public boolean onOk() {
            if (isModified()) {
                _user = _goPage.fld_username.getText();
                _user = _user.trim();

                _pwd = _goPage.fld_password.getPasswordString();
                // An unchanged eight-space placeholder is replaced by the stored password; a typed
                // password of exactly eight spaces is treated the same way.
                if (_pwd.equals("        ")) {
                    _pwd = getRepServer().getPassword();
                }

                _charset = _goPage.cbx_charset.getSelection();
                _charset = _charset.trim();
                // The text "default" becomes an empty string, so "  default " also becomes empty
                // after trimming.
                if (_charset.equals("default")) {
                    _charset = "";
                }

                _lang = _goPage.cbx_language.getSelection();
                _lang = _lang.trim();
                if (_lang.equals("default")) {
                    _lang = "";
                }

                _host = _goPage.fld_host.getText();
                _host = _host.trim();

                _port = _goPage.fld_port.getText();
                _port = _port.trim();

                // The connection is checked with the new RepServer values before the RSSD fields
                // are read at all.
                try {
                    getRepServer().validateConnection(
                        _user,
                        _pwd,
                        _charset,
                        _lang,
                        _host,
                        _port);
                } catch (SQLException e) {

                    PluginSupport.showError(
                        MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
                    // Returning false here leaves _user already set from this attempt, while the
                    // RSSD and monitoring fields keep their earlier values.
                    return false;
                }

                _rssdUser = _goPage.fld_rssdUsername.getText();

                _rssdPwd = _goPage.fld_rssdPassword.getPasswordString();
                // The RSSD password uses the same eight-space placeholder rule, falling back to
                // the stored RSSD password.
                if (_rssdPwd.equals("        ")) {
                    _rssdPwd = getRepServer().getRSSDPassword();
                }

                _rssdCharset = _goPage.cbx_rssdCharset.getSelection();
                _rssdCharset = _rssdCharset.trim();
                if (_rssdCharset.equals("default")) {
                    _rssdCharset = "";
                }

                _rssdLang = _goPage.cbx_rssdLanguage.getSelection();
                _rssdLang = _rssdLang.trim();
                if (_rssdLang.equals("default")) {
                    _rssdLang = "";
                }

                _rssdHost = _goPage.fld_rssdhost.getText();
                _rssdHost = _rssdHost.trim();

                _rssdPort = _goPage.fld_rssdport.getText();
                _rssdPort = _rssdPort.trim();

                // The RSSD values are validated as a separate connection; a failure returns false
                // before the monitoring values are read.
                try {
                    getRepServer().validateRSSDConnection(
                        _rssdUser,
                        _rssdPwd,
                        _rssdCharset,
                        _rssdLang,
                        _rssdHost,
                        _rssdPort);
                } catch (SQLException e) {

                    PluginSupport.showError(
                        MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
                    return false;
                }

				// The monitoring values are read only after both validations pass.
				_monitor = _goPage.chk_monitor.isSelected();
				_interval = _goPage.spn_interval.getValue();
            }
            return true;
        }

        /**
        * When this page is no longer of use (ie dialog was cancelled or
        * ok clicked) should free any references. This allows the resources
        * to be garbage collected.
        */
        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public JPanel getJPanel() {
            return _goPage;
        }

        /*
        * Implementation of DocumentListener interface.
        */
        public void changedUpdate(DocumentEvent e) {
            // Any edit to a listened text field, whether an insert, a removal or an attribute
            // change, marks the page modified so that onOk reads it.
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }

        /*
        * Implementation of ActionListener interface.
        */
        public void actionPerformed(ActionEvent e) {
            // Every combo and checkbox action marks the page modified; the event source is not
            // examined.
            setModified(true);
        }

        /*
        * Implementation of ASASpinBoxChangeListener interface.
        */
		public void valueChanged(ASASpinBoxChangeEvent e) {
            // A change to the interval spinner also marks the page modified.
            setModified(true);
		}
    }
}
