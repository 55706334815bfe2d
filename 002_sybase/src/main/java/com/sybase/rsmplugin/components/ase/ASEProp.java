/*
 * Properties dialog for one ASE server. The constructor loads fresh properties from the server; on
 * a SQL failure it shows the error and still builds the dialog. It has two pages: a read-only
 * general page that reads name, version, state and reason from the ASE object, and a CommPage over
 * the same object. The More button on the general page opens a dialog with the full list of
 * reasons.
 */
package com.sybase.rsmplugin.components.ase;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.CommPage;
import com.sybase.rsmplugin.components.ReasonListDlg;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;

/**
 * Dialog used to show properties for an ASE server.
 */
public class ASEProp extends BaseProperties {

    /**
     * Built once, on the first call to getPageControllers, and reused after that.
     */
    protected SCPageController[] _pages = null;
    protected ASE _ase = null; // semantic object
    protected BaseItem _item; // parent model item

    ASEProp(ASE toProp, BaseItem item, SCDialogSupport2 dialogSupport) {
        super(dialogSupport);

        Dbg.wassert(toProp != null, "Null ASE parameter.");

        _ase = toProp;

        Dbg.wassert(item != null,  "Null parent BaseItem parameter.");
        _item = item;

        try {
            // If loading fails, the error is shown and the dialog goes on with whatever values the
            // ASE object already holds.
            _ase.loadProperties();
        } catch (SQLException sqe) {
            PluginSupport.showError(
                    MessageText.formatExceptionMessage(sqe),
                    MessageText.formatSQLExceptionDetails(sqe));
        }

    }

    /**
     * Get the ASE.
     * @return - ASE semantic object.
     */
    ASE getASE() {
        return _ase;
    }

    public String getTitle() {
        // The title resource is formatted with the server's name.
        return BundleManager.getString("ASERes",
            "PROPERTIES_TITLE", getASE().getName());
    }

    /**
     * Return the SCPage controllers for this dialog.
     *
     * @return SCPageController[]
     */

    public SCPageController[] getPageControllers() {
        if (_pages == null) {
            _pages = new SCPageController[]{
                new GeneralPage(this),
                new CommPage(this, getASE())
            };
        }
        return _pages;
    }

    /**
     * @see com.sybase.rsmplugin.components.BaseProperties#getItem()
     */
    public BaseItem getItem() {
        return _item;
    }

    /**
     * @see com.sybase.rsmplugin.components.BaseProperties#onOk()
     */
    public boolean onOk() {
        return super.onOk();
    }

    public void onApply() {
        super.onApply();
    }

    /**
     * General page that fills its panel from the ASE object in onInitDialog. onOk always returns
     * true, because every field on the panel is read-only.
     */
    class GeneralPage extends BasePropertyPage implements ActionListener {
        private ASEPropGeneralPanel _goPage = new ASEPropGeneralPanel();

        public GeneralPage(BaseProperties properties) {
            super(properties, BundleManager.getString(
                "ConnectionRes", "GENERAL_PAGE_TAG"));

            setPreferredWidth();
        }

        /**
         * @see com.sybase.central.SCPageController#onInitDialog
         */
        public void onInitDialog() {
            _goPage.fld_name.setText(getASE().getName());
            _goPage.fld_version.setText(getASE().getVersionString());
            // Caret moved to 0 so a long value shows from its start rather than its end.
            _goPage.fld_version.setCaretPosition(0);
            _goPage.fld_state.setText(getASE().getStateString());
            _goPage.fld_reason.setText(getASE().getReason());
            _goPage.fld_reason.setCaretPosition(0);
            // More is enabled only with two or more reasons; with zero or one it stays disabled.
            _goPage.btn_more.setEnabled(getASE().getReasons().size() > 1);
            _goPage.btn_more.addActionListener(this);
        }


        /**
         * @see com.sybase.central.SCPageController#onOk
         */
        public boolean onOk() {

            return true;
        }

        /**
         * @see com.sybase.central.SCPage#getJPanel
         */

        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * @see com.sybase.central.SCPage#releaseResources
         */

        public void releaseResources() {
            // After this, _goPage is null, so actionPerformed must not be reached for this page
            // again.
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }
        
        public void actionPerformed(ActionEvent e) {
            // Only the More button opens the reason list; an event from any other source just
            // marks the page modified.
            if (e.getSource() == _goPage.btn_more) {
                ReasonListDlg dlg = new ReasonListDlg(
                    PluginSupport.getDialogSupport(this.getDialogSupport().getJDialog()),
                            getASE().getReasons(),
                    getASE().getName());
                dlg.showDialog();
            } else {
                this.setModified(true);
            }
        }

    }

}
