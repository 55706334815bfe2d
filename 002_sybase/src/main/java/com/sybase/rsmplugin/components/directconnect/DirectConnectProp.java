package com.sybase.rsmplugin.components.directconnect;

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
 * DirectConnectProp is the Property Sheet for DirectConnect Servers.
 *
 */
public class DirectConnectProp extends BaseProperties {

    /**
     * Array of SCPageController representing pages.
     */
    protected SCPageController[] _pages = null;
    
    /**
     * The DirectConnect.
     */
    protected DirectConnect _directConnect;

    /**
     * The parent BaseItem of the DirectConnect.
     */
    protected BaseItem _item;

    /**
     * Constructor to create the Properties sheet
     * 
     * @param directConnect
     *            the DirectConnect the properties sheet is for
     * @param item
     *            the BaseItem parent of the DirectConnect
     * @param scDlg
     *            the dialog support
     */
    DirectConnectProp(DirectConnect directConnect, BaseItem item, SCDialogSupport2 scDlg) {
        // Loading properties in the constructor means every new sheet re-queries the server before
        // it is shown.
        super(scDlg);
        Dbg.wassert(directConnect != null, "Null DirectConnect parameter.");
        _directConnect = directConnect;

        Dbg.wassert(item != null, "Null parent BaseItem parameter.");
        _item = item;

        // Return value unused; the call only ensures a semantic factory exists for the domain.
        PluginSupport.getSemanticFactory(directConnect.getDomainName());
        try {
            _directConnect.loadProperties();
        }
        catch (SQLException se) {
            // A failed load is reported, but the sheet still opens with whatever values the object
            // already holds.
            PluginSupport.showError(MessageText.formatExceptionMessage(se), MessageText.formatSQLExceptionDetails(se));
        }
    }

    /**
     * Get the DirectConnect the properties sheet is for.
     */
    DirectConnect getDirectConnect() {
        return _directConnect;
    }

    /**
     * @see com.sybase.central.SCBaseController#getTitle
     */
    public String getTitle() {
        return BundleManager.getString("DirectConnectRes", "PROPERTIES_TITLE", 
                getDirectConnect().getName());
    }

    /**
     * @see com.sybase.central.SCBaseController#getPageControllers
     */
    public SCPageController[] getPageControllers() {
        // Pages are built once and the same array is reused on later calls.
        if (_pages == null) {
            _pages = new SCPageController[] { 
                    new GeneralPage(this),               
                    new CommPage(this, getDirectConnect()) };
        }

        return _pages;
    }

    /**
     * @see com.sybase.rsmplugin.components.BaseProperties#getItem
     */
    public BaseItem getItem() {
        return _item;
    }

    public boolean onOk() {
        return super.onOk();
    }

    public void onApply() {
        super.onApply();
    }

    class GeneralPage extends BasePropertyPage implements ActionListener {

        /* The server panel embedded within the page */
        private DirectConnectPropGeneralPanel _goPage = new DirectConnectPropGeneralPanel();

        /**
         * Construct a general property sheet page
         * 
         * @param baseProp
         *            the containing properties dialog
         */
        public GeneralPage(BaseProperties baseProp) {
            super(baseProp, BundleManager.getString("DirectConnectRes", "GENERAL_PAGE_TAG"));

            setPreferredWidth();
        }

        /**
         * Initialise the panel
         */
        public void onInitDialog() {
            // Set the default state
            _goPage.fld_name.setText(getDirectConnect().getName());
            // The version comes from the server's connection, so opening the sheet may mean a
            // round trip to the server.
            _goPage.fld_version.setText(getDirectConnect().getVersionString()); 
            _goPage.fld_version.setCaretPosition(0); // always show beginning of text             
            _goPage.fld_state.setText(getDirectConnect().getStateString());
            _goPage.fld_reason.setText(getDirectConnect().getReason());
            _goPage.fld_reason.setCaretPosition(0); // always show beginning of text 

            // "More" is enabled only when there is more than one reason, since the reason field
            // already shows one reason.
            _goPage.btn_more.setEnabled(getDirectConnect().getReasons().size() > 1);

            _goPage.btn_more.addActionListener(this);
        }
                        
        public boolean onOk() {
            // Nothing to do.
            return true;
        }
                
        /**
         * Returns the controlled panel
         */
        public JPanel getJPanel() {
            return _goPage;
        }
        
        /**
         * Release the allocated resources
         */
        public void releaseResources() {
            _goPage.releaseResources();
            // The panel reference is cleared, so actionPerformed must not run after release.
            _goPage = null;
            super.releaseResources();
        }


        /**
         * Handles a click on the more button or any other change.
         * @param event the ActionEvent.
         */
        public void actionPerformed(java.awt.event.ActionEvent event) {
            // Any event that does not come from the More button marks the page as modified.
            if (event.getSource() == _goPage.btn_more) {
                //  display all the reasons in a scrolling list
                ReasonListDlg dlg = new ReasonListDlg(PluginSupport.getDialogSupport(getDialogSupport().getJDialog()), 
                		getDirectConnect().getReasons(),
                        getDirectConnect().getName());

                dlg.showDialog();
            } 
            else {
                setModified(true);
            }
        }

    }

}
