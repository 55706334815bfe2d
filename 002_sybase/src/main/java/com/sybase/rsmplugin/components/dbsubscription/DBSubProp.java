package com.sybase.rsmplugin.components.dbsubscription;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Properties dialog for one DBSubItem. It has a read-only General page and a Status page. Neither
 * page writes any changes back.
 */
public class DBSubProp
	extends BaseProperties 
{
	protected SCPageController[]          _pages        = null;
	protected DBSub                       _dbSub        = null;
	protected DBSubItem                   _item         = null; 
	/**
	 * _connName, _rs, _ds, _db, _container and _name are never assigned in this class.
	 */
	protected String                      _connName     = null;
	protected String                      _rs           = null;
	protected String                      _ds           = null;
	protected String                      _db           = null;
	
	protected BaseContainer               _container;
	protected String _name;

	/**
	 * Package-private; DBSubItem creates it for commands 100 and 107.
	 */
	DBSubProp(
		DBSubItem  item, 
		SCDialogSupport2 dialogSupport ){

		super(dialogSupport);// initialize base properties.
		
        Dbg.wassert(item != null, "Null DBSub item parameter."); 
        
        _item = item;

        // The DBSub is captured once at construction. The pages show its values as they were when
        // each page initialises.
        _dbSub = _item.getDBSub();
        
    }
	
    /**
     * Returns the internal DBSub Semantic Object
     * 
     * @return 
     * 		  Handle to the DBSub Object
     */
	DBSub getDBSub() {
		Dbg.wassert(_dbSub != null, "Null DBSub attribute.");
		return _dbSub;
	}
	
    /**
     * Returns label use in title bar of dialog container.
     * 
     * @return Title
     */
    public String getTitle() {
    	return BundleManager.getString( "DBSubRes", 
    			"PROPERTIES_TITLE", _item.getName() );
    }

    /**
     * Returns the pages collected by this tree panel container
     * (if any). 
     * 
     * @return Array of pages
     */
    public SCPageController[] getPageControllers(){
        
	    // The pages are built lazily once and reused, so each page instance lives as long as this
	    // dialog.
	    if(_pages == null){	    	

	        _pages = new SCPageController [] {
	        		new GeneralPage(this),
	        		new StatusPage(this)
	        };
        }

        return _pages;
    }
    
   /**
     * Returns the item associated with this properties panel.
     * 
     * @return The item associated with the properties panel.
     */
    public BaseItem getItem() {
        return _item;
    }

    /**
     * @overload
     * Handler method for apply button
     */
    public void onApply() {
    		super.onApply();
    }

    /**
     * @overload
     * Handler method for ok button
     */
    public boolean onOk() {
    		return super.onOk();
    }
    
    
    //*********************************
    // Inner classes for property pages
    //*********************************
    /**
     * Property Page for general page of properties.
     */    
    class GeneralPage
    	extends BasePropertyPage 
    	implements ActionListener {
        /**
         * Its fields are filled in onInitDialog. Truncate shows the localized yes text only for
         * "yes", ignoring case, and the no text otherwise.
         */
        private DBSubGeneralPanel _goPage = new DBSubGeneralPanel();

        /**
         * Creates a general page.
         * 
         * @param parent the parent BaseProperties instance for this page.
         */
        public GeneralPage(BaseProperties parent) {        	
            super(parent,
                  BundleManager.getString("DBSubRes", "GENERAL_PAGE_TAG") );
            setPreferredWidth();
        }

        /**
         * @overload
         * This method is called from the constructor to initialize
         * the dialog.
         */
        public void onInitDialog() {

        	_goPage.fld_subName.setText(DBSubProp.this.getDBSub().getName());
        	_goPage.fld_dbName.setText(DBSubProp.this.getDBSub().getRDSDB());
        	_goPage.fld_primarydbName.setText(DBSubProp.this.getDBSub().getPDSDB());
        	_goPage.fld_repdefName.setText(DBSubProp.this.getDBSub().getRepDefName());
        	_goPage.fld_subMethod.setText(DBSubProp.this.getDBSub().getbulkMethod());
            // A null truncate value throws NullPointerException here.
            if(DBSubProp.this.getDBSub().getTruncateTable().equalsIgnoreCase("yes"))
            	_goPage.fld_subTruncTable.setText(BundleManager.getString(
            			"DBSubRes", "DISP_YES_TEXT"));
            else _goPage.fld_subTruncTable.setText(BundleManager.getString(
        			"DBSubRes", "DISP_NO_TEXT"));
        	
        }

        /**
         * Retrieves the JPanel associated with this page.
         * 
         * @return the JPanel associated with this page.
         */
        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * Releases any resources associated with this page.
         */
        public void releaseResources() {
            super.releaseResources();
        }

        /**
         * @overload
         * Handler method for help button on the property page
         * or dialog hosting the property page.
         */
        public void onHelp() {}

        /**
         * @overload
         * Validate OK, update properties
         * 
         * @return True if the properties were successfully validated and
         * changes applied, false if errors were reported during validation.
         */
        public boolean onOk() {            
            // Returns true with nothing saved; the page is display only.
            if(isModified()) {
            // save the changes here
            }
            return true;
        }
		public void actionPerformed(ActionEvent e) {
		}

    }
    

    /**
     *  Property Page for the status tab.
     */
    class StatusPage
    	extends BasePropertyPage {

        private DBSubStatusPanel _goPage = new DBSubStatusPanel();

        /**
         * Creates a status page.
         * 
         * @param parent the parent BaseProperties instance for this page.
         */
        public StatusPage(BaseProperties parent) {
            super(parent,
                  BundleManager.getString("DBSubRes", "STATUS_PAGE_TAG") );

        }

        /**
         * @overload
         * This method is called from the constructor to initialize
         * the dialog.
         */
        public void onInitDialog() {
        	_goPage.fld_priStatus.setText(
        			DBSubProp.this.getDBSub().getPrimaryStatus());
        	_goPage.fld_repStatus.setText(
        			DBSubProp.this.getDBSub().getReplicateStatus());
        }

        /**
         * Retrieves the JPanel associated with this page.
         * 
         * @return the JPanel associated with this page.
         */
        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * Releases any resources associated with this page.
         */
        public void releaseResources() {
        	// Releases the panel labels and then drops the panel. getJPanel returns null after
        	// this.
        	_goPage.releaseResources();
        	_goPage = null;
            super.releaseResources();
        }

        /**
         * @overload
         * Handler method for help button on the property page
         * or dialog hosting the property page.
         */
        public void onHelp() {}

        /**
         * @overload
         * Validate OK, update properties
         * 
         * @return True if the properties were successfully validated and
         * changes applied, false if errors were reported during validation.
         */
        public boolean onOk() {
            if(isModified()) {
            // save the changes here
            }
            return true;
        }
    }
    
}
