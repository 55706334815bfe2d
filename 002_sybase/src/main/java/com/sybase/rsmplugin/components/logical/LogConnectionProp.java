/*
 * Builds the two-page property sheet for a logical connection: a general page that shows the
 * active and standby physical connections and the status reasons, and a configuration page over
 * the connection's parameter list. The constructor fetches that parameter list once, through the
 * semantic factory for the connection's domain. The same list object is handed to ConfigPage and
 * walked by onOk and onApply, which call alter on each parameter against the controlling server,
 * LDS and LDB. The base OK/Apply handling runs only when no alter failed. Page controllers are
 * built on first request and cached.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.ConfigPage;
import com.sybase.rsmplugin.components.ReasonListDlg;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.connection.ConnProperties;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;

public class LogConnectionProp extends BaseProperties {
    /**
     * Stays null until getPageControllers first runs; later calls return the same array.
     */
    protected SCPageController _pages[] = null;
    protected LogConnection _logConn;
    protected BaseItem _item;
    /**
     * Elements are cast to LogConnectionParameter in onOk and onApply. The constructor never
     * leaves this null.
     */
    protected List _paramList;

    public LogConnectionProp(LogConnection logConn, BaseItem item, SCDialogSupport2 dialogSupport) {
        super(dialogSupport);
        Dbg.wassert(logConn != null, "Null Logical Connection parameter.");
        _logConn = logConn;
        Dbg.wassert(item != null, "Null parent BaseItem parameter.");
        _item = item;
        // The factory is picked by the connection's domain name, so parameter lookups go to that
        // domain's implementation.
        SemanticFactory f = PluginSupport.getSemanticFactory(logConn.getDomainName());
        try {
            _paramList = f.getLogConnectionParameters(logConn.getControllingRS(), logConn.getLDS(), logConn.getLDB());
        } catch (SQLException e) {
            PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
            // With the empty fallback list the sheet still opens. ConfigPage gets no parameters,
            // and onOk/onApply loop zero times and go straight to the base handling.
            _paramList = new ArrayList();
        }
    }

    public LogConnection getLogConnection() {
        return _logConn;
    }

    public String getTitle() {
        return BundleManager.getString("LogicalConnectionRes", "PROPERTIES_TITLE", getLogConnection()
                .getName());
    }

    public SCPageController[] getPageControllers() {
        if (_pages == null) {
            // The size is fixed at two: index 0 is the general page and index 1 is the
            // configuration page over _paramList.
            _pages = new SCPageController[2];
            _pages[0] = new GeneralPage(this);
            _pages[1] = new ConfigPage(this, _paramList);
        }
        return _pages;
    }

    public BaseItem getItem() {
        return _item;
    }

    /**
     * Every parameter is altered even after an earlier one fails, and each failure shows its own
     * error. For example, with three parameters where the second throws, the first and third are
     * still altered, one error is shown, and false is returned without calling the base onOk.
     */
    public boolean onOk() {
        boolean errors = false;
        LogConnectionParameter cp = null;
        for (ListIterator it = _paramList.listIterator(); it.hasNext();) {
            cp = (LogConnectionParameter)it.next();
            if (cp != null) {
                try {
                    cp.alter(getLogConnection().getControllingRS(), getLogConnection().getLDS(), getLogConnection()
                            .getLDB());
                } catch (SQLException e) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(e),
                            MessageText.formatSQLExceptionDetails(e));
                    errors = true;
                }
            }
        }
        return errors == false ? super.onOk() : false;
    }

    /**
     * Runs the same loop as onOk. Because nothing is returned, a failed alter shows up only as the
     * error dialogs and the skipped base onApply.
     */
    public void onApply() {
        boolean errors = false;
        LogConnectionParameter cp = null;
        for (ListIterator it = _paramList.listIterator(); it.hasNext();) {
            cp = (LogConnectionParameter)it.next();
            if (cp != null) {
                try {
                    cp.alter(getLogConnection().getControllingRS(), getLogConnection().getLDS(), getLogConnection()
                            .getLDB());
                } catch (SQLException e) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(e),
                            MessageText.formatSQLExceptionDetails(e));
                    errors = true;
                }
            }
        }
        if (errors == false) {
            super.onApply();
        }
    }

    // inner class defining the general page for this property sheet
    class GeneralPage extends BasePropertyPage implements ActionListener {
        /**
         * Held from construction until releaseResources sets it to null; the page must not be used
         * after release.
         */
        private LogConnGeneralPanel _goPage = new LogConnGeneralPanel();
        /**
         * Fetched once in the constructor and null if the lookup threw or returned nothing. Null
         * leaves the state field blank and the properties button without a listener.
         */
        private PhyConnection _activeConn = null;
        private PhyConnection _standbyConn = null;

        public GeneralPage(BaseProperties parent) {
            super(parent, BundleManager.getString("LogicalConnectionRes", "GENERAL_PAGE_TAG"));
            // A SQLException is swallowed. If the first call throws, both connections stay null;
            // if only the second throws, only the standby stays null.
            try {
                _activeConn = getLogConnection().getActiveConnection();
                _standbyConn = getLogConnection().getStandbyConnection();
            } catch (SQLException ex) {
                // ignored
            }
        }

        public void onInitDialog() {
            _goPage.fld_name.setText(getLogConnection().getName());
            _goPage.fld_active.setText(getLogConnection().getActiveConnectionName());
            if (_activeConn != null) {
                // The active side shows the Rep Agent state, while the standby side shows the DSI
                // state.
                _goPage.fld_active_state.setText(_activeConn.getRepAgentStateString());
                _goPage.btn_active_prop.addActionListener(this);
            } else {
                _goPage.fld_active_state.setText("");
            }
            _goPage.fld_standby.setText(getLogConnection().getStandbyConnectionName());
            if (_standbyConn != null) {
                _goPage.fld_standby_state.setText(_standbyConn.getDSIStateString());
                _goPage.btn_standby_prop.addActionListener(this);
            } else {
                _goPage.fld_standby_state.setText("");
            }
            _goPage.fld_reason.setText(getLogConnection().getReason());
            // Moves the caret back to 0 so a long reason is shown from its start instead of its
            // end.
            _goPage.fld_reason.setCaretPosition(0);
            // Enabled only when the reason list holds more than one entry. The listener is
            // attached either way.
            _goPage.btn_more.setEnabled(getLogConnection().getReasons().size() > 1);
            _goPage.btn_more.addActionListener(this);
        }

        /**
         * Always accepts; parameter changes are saved by the sheet's own onOk, not by this page.
         */
        public boolean onOk() {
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

        /**
         * Dispatches on the event source among the three buttons this page listens to.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _goPage.btn_more) {
                ReasonListDlg rDlg = new ReasonListDlg(PluginSupport.getDialogSupport(getDialogSupport().getJDialog()),
                        getLogConnection().getReasons(), getLogConnection().getName());
                rDlg.showDialog();
            } else if (e.getSource() == _goPage.btn_active_prop) {
                // Looks for an already open ConnProperties dialog under the active connection's
                // name and focuses it rather than opening a second one.
                BaseController cntrlr = PluginSupport.getDialog(ConnProperties.class, getLogConnection()
                        .getActiveConnectionName());
                if (cntrlr != null) {
                    cntrlr.requestFocus();
                } else {
                    try {
                        // The new dialog's support comes from the viewer frame, not from this
                        // sheet's dialog.
                        SCDialogSupport2 dlgSupport = PluginSupport.getDialogSupport(PluginSupport.getViewerFrame());
                        // Re-fetched here instead of reusing _activeConn; a null result opens
                        // nothing.
                        PhyConnection conn = getLogConnection().getActiveConnection();
                        if (conn != null) {
                            ConnProperties cProps = new ConnProperties(conn, getItem(), dlgSupport);
                            cProps.showDialog();
                        }
                    } catch (SQLException ex) {
                        PluginSupport.showError(MessageText.formatExceptionMessage(ex),
                                MessageText.formatSQLExceptionDetails(ex));
                    }
                }
            } else if (e.getSource() == _goPage.btn_standby_prop) {
                // Same lookup-then-open flow as the active branch, keyed by the standby
                // connection's name.
                BaseController cntrlr = PluginSupport.getDialog(ConnProperties.class, getLogConnection()
                        .getStandbyConnectionName());
                if (cntrlr != null) {
                    cntrlr.requestFocus();
                } else {
                    try {
                        SCDialogSupport2 dlgSupport = PluginSupport.getDialogSupport(PluginSupport.getViewerFrame());
                        PhyConnection conn = getLogConnection().getStandbyConnection();
                        if (conn != null) {
                            ConnProperties cProps = new ConnProperties(conn, getItem(), dlgSupport);
                            cProps.showDialog();
                        }
                    } catch (SQLException ex) {
                        PluginSupport.showError(MessageText.formatExceptionMessage(ex),
                                MessageText.formatSQLExceptionDetails(ex));
                    }
                }
            }
        }
    }

}
