package com.sybase.rsmplugin.components.hds;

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

/** Class HDSProp */
public class HDSProp extends BaseProperties {
    /** constructor */
    HDSProp(HDS hds, BaseItem parent, SCDialogSupport2 dialog_support) {
        super(dialog_support);
        
        Dbg.wassert(hds != null, "Null HDS parameter.");
        _hds = hds;
        
        Dbg.wassert(parent != null, "Null parent BaseItem parameter.");
        _item = parent;
        
        //Load the properties of the server
        try {
            // A failed load is reported but not rethrown, so the dialog still opens and its pages
            // show whatever the HDS held before the load.
            _hds.loadProperties();
        }
        catch (SQLException e) {
            PluginSupport.showError(
                
                MessageText.formatExceptionMessage(e),
                MessageText.formatSQLExceptionDetails(e));
        }
    }
    
    HDS getHDS() {
        return _hds;
    }
    
    /** getTitle method */
    public String getTitle() {
		return BundleManager.getString("HDSRes", "PROPERTIES_TITLE",
                                       new String[] {getHDS().getName(), getHDS().getServerType()});
    }
    /** getPageControllers method */
    public SCPageController[] getPageControllers() {
        // Pages are built once and cached, so repeated calls return the same controllers and the
        // same panel instances.
        if (_pages == null) {
            _pages = new SCPageController[2];
            // Order sets tab order: the General page comes first, then the shared communication
            // page.
            _pages[0] = new GeneralPage(this);
            _pages[1] = new CommPage(this, getHDS());
        }
        return _pages;
    }
    /** getItem method */
    public BaseItem getItem() {
        
        return _item;
    }
    /** onOk method */
    public boolean onOk() {
        return super.onOk();
    }
    
    /** onApply method */
    public void onApply() {
        super.onApply();
    }
    
    protected HDS _hds;
    protected BaseItem _item;

    protected SCPageController[] _pages = null;
    
    // Pages
    class GeneralPage extends BasePropertyPage implements ActionListener {
        /** Initializes the page */
        public GeneralPage(BaseProperties hdsprop) {
            super(hdsprop, BundleManager.getString("ConnectionRes", "GENERAL_PAGE_TAG"));
            setPreferredWidth();
            
        }
        /** onInitDialog method */
        public void onInitDialog() {
            // General Title
            _goPage.lbl_name.setText(HDSProp.this.getHDS().getServerType());
            _goPage.fld_name.setText(HDSProp.this.getHDS().getName());
            
            //The version String can be rather long.  Set the caret position to 0 so that the
            //beginning of the String is seen first when tabbing or by other means.
            _goPage.fld_version.setText(HDSProp.this.getHDS().getVersionString());
            _goPage.fld_version.setCaretPosition(0);
            
            // General Page Server Specific
            _goPage.fld_state.setText(HDSProp.this.getHDS().getStateString());
            _goPage.fld_reason.setText(HDSProp.this.getHDS().getReason());
            
            //Set the Reason Text Field with a main reason.  Set the caret position too for easy
            //reading. Like the version string, the reason can be long so make sure the beginning is shown
            _goPage.fld_reason.setCaretPosition(0);
            
            //Disable the button if there is not more than one reason behind the current state
            if (HDSProp.this.getHDS().getReasons().size() > 1) {
            	// The More button only helps when a second reason exists; with zero or one reason
            	// the field already shows everything.
            	_goPage.btn_more.setEnabled(true);
            }else{
            	_goPage.btn_more.setEnabled(false);
            }
            
            // Add listeners
            _goPage.btn_more.addActionListener(this);
        }
        /** onOk method */
        public boolean onOk() { return true; }
        /** getJPanel method */
        public JPanel getJPanel() {
            return _goPage;
        }
        
        public void releaseResources() {
            // After this the panel is gone, so any later event or init on this page would fail on
            // a null _goPage.
            _goPage.releaseResources();
            _goPage = null;
            
            super.releaseResources();
        }
        
        public void actionPerformed(ActionEvent ae) {
            // Any other action source is treated as a user edit and marks the page modified; only
            // the More button opens the reason list.
            if (ae.getSource() == _goPage.btn_more) {
            	//Present the Reason list to the user
            	ReasonListDlg rlDlg = new ReasonListDlg(PluginSupport.getDialogSupport(getDialogSupport().getJDialog()),
            											HDSProp.this.getHDS().getReasons(),
            											HDSProp.this.getHDS().getName());
            	rlDlg.showDialog();
            }else{
        	// Only events from components other than the More button reach here.
        	setModified(true);
        	}
        }
        
        /**
         * The panel is created with the page, so its widgets exist before onInitDialog fills them.
         */
        private HDSPropGeneralPanel _goPage = new HDSPropGeneralPanel();
    } // end class
}
