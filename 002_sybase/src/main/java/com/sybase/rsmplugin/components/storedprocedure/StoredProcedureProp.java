package com.sybase.rsmplugin.components.storedprocedure;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * A dialog displaying properties of a stored procedure.
 */
public class StoredProcedureProp extends BaseProperties {
    protected SCPageController[]    _pages          = null;
    protected StoredProcedure       _storedprocedure     = null;
    protected BaseItem              _item        = null;
    protected String                _name;    
    private boolean _enableRep = false; 
    
    
    /**
     * Constructor.
     * 
     * @param sp
     *            the StoredProcedure
     * @param item
     *            a BaseItem
     * @param dialogSupport
     *            a SCDialogSupport2
     */
    StoredProcedureProp(StoredProcedure sp, BaseItem item, SCDialogSupport2 dialogSupport) {
        super(dialogSupport);
        Dbg.wassert(sp != null, "Null StoredProcedureSO item parameter.");
        Dbg.wassert(item != null, "Null BaseItem parameter.");
        _item = item;
        _storedprocedure = sp;
    }

    /**
     * Returns the source item of this stored procedure property sheet.
     * 
     * @return the source <CODE>BaseItem</CODE> of this stored procedure
     */
    BaseItem getStoredProcedure() {
        Dbg.wassert(_item != null, "Null StoredProcedure attribute.");
        return _item;
    }

    /** Title MUST be locale dependent. From SCDialogController */
    public String getTitle() {
        // The procedure name is passed as the argument to the localized title pattern.
        return BundleManager.getString("StoredProcedureRes", "PROPERTIES_TITLE", _storedprocedure.getName());
    }

    /** From SCDialogController */
    public SCPageController[] getPageControllers() {
        if (_pages == null) {
            // Pages are built once and reused; onApply() and onOk() depend on GeneralPage being at
            // index 0.
            _pages = new SCPageController[] { new GeneralPage(this), new ColumnPage(this) };
        }

        return _pages;
    }

    /** From SCDialogController */
    public BaseItem getItem() {
        // Returns null rather than the stored item; the stored item is reached through
        // getStoredProcedure().
        return null;
    }

    /**
     * Applies the replication setting when the general page was modified,
     * then refreshes the item.
     */
    public void onApply() {
        // Only the general page can change anything, so a save reaches the server only when that
        // page reports a change; the index 0 relies on the order set in getPageControllers().
        if (_pages[0].isModified()) {
            try {
            	// _enableRep is written by GeneralPage.onOk(), so this sends the checkbox state
            	// only if that page has already run its onOk().
            	_storedprocedure.alter(_enableRep);
                super.onApply();
            } catch (SQLException e) {
                PluginSupport.showError(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
            }
            // The item is refreshed even when alter() throws, so the tree shows the server's
            // actual state rather than the value the user chose.
            _item.refresh();
        }
    }

    public boolean onOk() {
        // Same sequence as onApply(), followed by the base onOk(); a failed alter is reported but
        // does not stop the dialog from closing.
        if (_pages[0].isModified()) {
            try {
            	_storedprocedure.alter(_enableRep);
                super.onApply();
            } catch (SQLException e) {
                PluginSupport.showError(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
            }
            _item.refresh();
        }
        return super.onOk();
    }

    /**
     * Property page for stored procedure.
     */
    class GeneralPage extends BasePropertyPage implements ActionListener {
        private StoredProcedurePropGeneralPanel _goPage = new StoredProcedurePropGeneralPanel();

        /**
         * General page constructor (contains a StoredProcedurePropGeneralPanel panel)
         * 
         * @param dst
         *            the StoredProcedureProp
         */
        public GeneralPage(BaseProperties dst) {
            super(dst, BundleManager.getString("StoredProcedureRes", "GENERAL_PAGE_TAG"));
        }

        /** From SCPageController */
        public void onInitDialog() {
            _goPage.fld_storedProcedureName.setText(_storedprocedure.getName());
            _goPage.fld_owner.setText(_storedprocedure.getOwner());
            String ds = _storedprocedure.getDataServer();
            String db = _storedprocedure.getDatabase();        
            // Shown as data server and database joined by a dot, for example "DS1" and "pubs"
            // become "DS1.pubs"; a null part shows as "null".
            _goPage.fld_dsdb.setText(ds + '.' + db);            
            // The listener is added before the initial selection is set, and setSelected does not
            // fire an action event, so loading the current status does not mark the page modified.
            _goPage.chk_enableReplication.addActionListener(this);
            _goPage.chk_enableReplication.requestFocus();
            // Shows the current replication status read from the procedure.
            if (_storedprocedure.getReplicateStatus())
            {
            	_goPage.chk_enableReplication.setSelected(true);
            }
            else
            {
            	_goPage.chk_enableReplication.setSelected(false);
            }           
        }

        /**
         * Obtain the JPanel used for this property page.
         * 
         * @return the JPanel
         */
        public JPanel getJPanel() {
            return _goPage;
        }
        
        /**
         * Frees up the panel's resources.
         */
        public void releaseResources() {
            _goPage.releaseResources();
            // The panel is dropped after release, so any later call to getJPanel() or
            // onInitDialog() on this page returns null or throws.
            _goPage = null;
            
            super.releaseResources();
        }
        

        // From SCPageController
        public void onHelp() {
        }

        // From SCPageController
        public boolean onOk() {
            if(isModified()){
            	// _enableRep is updated only after a user click has marked the page modified;
            	// otherwise it keeps its previous value.
            	_enableRep = _goPage.chk_enableReplication.isSelected();
            }
            return true;
        }

        // From ActionListener
        public void actionPerformed(ActionEvent e) {
            // Only the replication checkbox is listened to, so it is the only control that can
            // mark this page modified.
            if (e.getSource() == _goPage.chk_enableReplication) {
                setModified(true);
            }            
         
        }
    }

    /**
     * Property page listing the stored procedure parameters.
     */
    class ColumnPage extends BasePropertyPage {
        private StoredProcedurePropColumnPanel _goPage = new StoredProcedurePropColumnPanel();


        /**
         * Column Page constructor (contains a StoredProcedurePropColumnPanel panel)
         * 
         * @param dst
         *            the StoredProcedureProp
         */
        public ColumnPage(BaseProperties dst) {
            super(dst, BundleManager.getString("StoredProcedureRes", "COLUMN_PAGE_TAG"));
        }

        /** From SCPageController */
        public void onInitDialog() {
            Vector row = null;

            _goPage.tbl_columns.requestFocus();
            ImageIcon icon = null;
            // One icon instance is shared by every row in the table.
            icon = new ImageIcon(RSMImages.getColumn());

            // procedure parameters
            try {
                ListIterator itr = _storedprocedure.getParameters().listIterator();
                
                while (itr.hasNext()) {
                    Parameter param = (Parameter) itr.next();
                    
                    // Each row has two cells, name and formatted datatype, matching the two
                    // headings set in StoredProcedurePropColumnPanel.
                    row = new Vector(2);
                    row.add(param.getName());
                    row.add(param.getFormattedDatatype());

                    _goPage.tbl_columns.addRowWithIcon(icon, row);
                }
            } catch (SQLException e) {
                PluginSupport.showError(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
            }
        }

        /**
         * Obtain the JPanel used for this property page.
         * 
         * @return the JPanel
         */
        public JPanel getJPanel() {
            return _goPage;
        }
        
        /**
         * Frees up the panel's resources.
         */
        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            
            super.releaseResources();
        }

        // From SCPageController
        public void onHelp() {
        }

        // From SCPageController
        public boolean onOk() {
            // The page is read-only, so it never blocks OK.
            return true;
        }
    }
   
}
