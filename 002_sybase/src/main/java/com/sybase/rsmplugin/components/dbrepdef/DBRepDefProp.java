/*
 * Backs a property sheet that creates a new database replication definition or edits an existing
 * one, with a General page plus filter pages for tables, transactions, functions and system
 * procedures (only General and system procedures for a master-database connection). Each page's
 * onInit fills its widgets from the shared DBRepDef, and each page's onOk copies the widget state
 * into the outer object's private fields. The sheet's onOk and onApply then push those fields into
 * the DBRepDef and call create for a new definition or alter for an existing one. Each filter is
 * held as a present/exclude pair of flags, chosen by four radio buttons per page.
 */
package com.sybase.rsmplugin.components.dbrepdef;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.components.storedprocedure.DomainStoredProcedure;
import com.sybase.rsmplugin.components.table.DomainTable;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Holds the pending values from every page in its own fields, so no page talks to the DBRepDef
 * directly when saving; all writes go through onApply or onOk here.
 */
public class DBRepDefProp extends BaseProperties {

    /**
     * Built lazily by getPageControllers and then reused; onApply and pageModified index into it,
     * so they need it built first.
     */
    protected SCPageController[] _pages = null;
    
    /**
     * The definition being created or edited: built by the semantic factory when adding, taken
     * from the item when editing.
     */
    protected DBRepDef _dbrepdef = null; // an association
    /**
     * Set only by the edit constructor; it stays null when adding, so getTitle, getItem and the
     * edit branches are the only places that read it.
     */
    protected DBRepDefItem _item = null; // an association
    
    /**
     * Set only by the add constructor; the edit paths get the domain from
     * _dbrepdef.getDomainName() instead.
     */
    protected String _domainName = null;
    /**
     * Set only when adding; onOk refreshes this container after a successful create so the new
     * definition appears under it.
     */
    protected BaseContainer _container;
    
    /**
     * Chooses create versus alter in onOk and which widgets each page shows, fills or hides in
     * onInitDialog.
     */
    protected boolean _newDBRepDef = false;
    /**
     * Written by GeneralPage.onOk from the name field; onOk applies it to the DBRepDef only when
     * adding.
     */
    protected String _name;
    
    /**
     * Forced to false by GeneralPage.onOk for a master-database connection, whatever the checkbox
     * shows.
     */
    private boolean _repDDL = false;
    
    /**
     * Each filter kind uses a present/exclude pair: replicate all is (false,false), replicate none
     * is (false,true), include selected is (true,false) and exclude selected is (true,true).
     */
    private boolean _tableFilterPresent = false;
    private boolean _excludeTables = false;
    
    private boolean _transFilterPresent = false;
    private boolean _excludeTrans = false;
    
    private boolean _funcFilterPresent = false;
    private boolean _excludeFuncs = false;
    
    private boolean _sysprocFilterPresent = false;
    private boolean _excludeSysProcs = false;
    
    /**
     * Filled by TableFilterPage.onOk with one "owner.name" string per checked row of the table
     * grid.
     */
    private ArrayList tableNames = new ArrayList();
    /**
     * Raw text of the free-form tables field, stored only when that text is non-empty.
     */
    private String freeformTables = null;
    
    /**
     * Filled by FuncFilterPage.onOk with the bare names of the checked procedures, with no owner
     * part.
     */
    private ArrayList functionNames = new ArrayList();
    
    private ArrayList transNames = new ArrayList();
    /**
     * Raw text of the transaction filter field, stored by TransFilterPage.onOk only when
     * non-empty.
     */
    private String freeformTransactions = null;
    
    /**
     * Filled by SysProcFilterPage.onOk with the names of the checked system procedures.
     */
    private ArrayList sysProcNames = new ArrayList();
    /**
     * Only read back from the checkbox by GeneralPage.onOk; onOk passes it to the DBRepDef only on
     * the edit path.
     */
    private boolean _suspendDSI = false;

    /* Constructor for editing existing item */
    DBRepDefProp(DBRepDefItem dbrepdefItem, SCDialogSupport2 sdsc) {
        super(sdsc);
        // The item is used at once to fetch its DBRepDef, and again later by getTitle and the
        // refresh in onOk.
        Dbg.wassert(dbrepdefItem != null , "Null DBRepDef item parameter.");
        _item = dbrepdefItem;
        // Editing works directly on the item's own DBRepDef object, so setter calls in onApply or
        // onOk change that object before alter runs.
        _dbrepdef = _item.getDBRepDef();
        _newDBRepDef = false;
    }
    
    /* Constructor for adding new DBRepDef */
    DBRepDefProp(String rsDS, String rsDB, String connectionName, String controllingRS, BaseContainer container, SCDialogSupport2 sdsc) {
        super(sdsc);
        
        // Each argument must be non-empty because the DBRepDef built below is keyed on the server,
        // data server and database.
        Dbg.wassert(rsDS != null && rsDS.length() > 0, "Null or empty replication ds parameter.");
        Dbg.wassert(rsDB != null && rsDB.length() > 0, "Null or empty replication db parameter.");
        Dbg.wassert(connectionName != null && connectionName.length() > 0, "Null or empty connection name parameter.");
        Dbg.wassert(controllingRS != null && controllingRS.length() > 0, "Null or empty replication server parameter.");
        Dbg.wassert(container != null, "Null or empty container parameter.");
        
        // The connection name doubles as the domain key passed to PluginSupport.getSemanticFactory
        // here and in the filter pages.
        _domainName = connectionName;
        _container = container;
        _newDBRepDef = true;
        
        // Created with an empty name; the real name is only set in onOk from the General page's
        // text field, just before create.
        _dbrepdef = PluginSupport.getSemanticFactory(_domainName).getDBRepDef("", controllingRS, rsDS, rsDB);
    }
	
    DBRepDef getDBRepDef() {
    	// Both constructors set this field, so the assertion only guards against a constructor
    	// path that leaves it unset.
    	Dbg.wassert(_dbrepdef != null, "Null DBRepDef attribute.");
    	return _dbrepdef;
    }

    public String getTitle() {
        // Adding shows a fixed title; editing formats the title with the existing item's name.
        if (_newDBRepDef) {
        	return BundleManager.getString("DBRepDefRes", "NEW_DBREPDEF_TITLE");
        }
        else {
	        return BundleManager.getString("DBRepDefRes", "PROPERTIES_TITLE",
	                _item.getName());
        }
    }
    
    public SCPageController[] getPageControllers() {
        // Built once: a master-database connection gets two pages (General, then system
        // procedures), any other connection gets five in the order General, tables, transactions,
        // functions, system procedures.
        if (_pages == null) {
        	if(getDBRepDef().isMasterDBConnection()){
        		_pages = new SCPageController[] { 
        				new GeneralPage(this), 
					new SysProcFilterPage (this)
				};
        	}else {
            _pages = new SCPageController[] { 
            	new GeneralPage(this),
                new TableFilterPage (this),
                new TransFilterPage (this),
                new FuncFilterPage (this),
                new SysProcFilterPage (this)
            };
        }
        }
        return _pages;        
    }
    
    public BaseItem getItem() {
        return _item;
    }
    
    /* Page index as in the five-page order; a two-page sheet holds only pages 0 and 4. */
    private boolean pageModified(int index) {
        // For example, with the two-page sheet pageModified(4) checks _pages[1], the
        // system-procedure page, while pageModified(1), (2) and (3) return false because those
        // pages do not exist.
        if (_pages.length < 5) {
            return index == 0 ? _pages[0].isModified() : (index == 4 && _pages[1].isModified());
        }
        return _pages[index].isModified();
    }
  
    /**
     * Applies without closing: only the groups of fields whose page is marked modified are copied
     * into the DBRepDef, then alter is told which pages changed.
     */
    public void onApply() {
        // Index 0 is the General page in both layouts, so it can be read directly without
        // pageModified.
        if (_pages[0].isModified()) {
            _dbrepdef.setDDLFilter(_repDDL);
            _dbrepdef.setSuspendDSI(_suspendDSI);
        }
        if (pageModified(1)) {
            _dbrepdef.setTableFilters(tableNames);
            _dbrepdef.setFreeFormTables(freeformTables);
            _dbrepdef.setTableFilterPresent(_tableFilterPresent);
            _dbrepdef.setExcludeTables(_excludeTables);
        }
        if (pageModified(2)) {
            _dbrepdef.setTransactionFilters(transNames);
            _dbrepdef.setFreeFormTransactions(freeformTransactions);
            _dbrepdef.setTransFilterPresent(_transFilterPresent);
            _dbrepdef.setExcludeTrans(_excludeTrans);
        }
        if (pageModified(3)) {
            _dbrepdef.setFunctionFilters(functionNames);
            _dbrepdef.setFuncFilterPresent(_funcFilterPresent);
            _dbrepdef.setExcludeFuncs(_excludeFuncs);
        }
        if (pageModified(4)) {
            _dbrepdef.setSysProcFilters(sysProcNames);
            _dbrepdef.setSysProcFilterPresent(_sysprocFilterPresent);
            _dbrepdef.setExcludeSysProcs(_excludeSysProcs);
        }
        
        try {
            // The five flags tell alter which parts of the definition to change; on the two-page
            // sheet the middle three are always false.
            getDBRepDef().alter(pageModified(0), pageModified(1), 
            		pageModified(2), pageModified(3), pageModified(4));
            // The base class's apply runs only after alter succeeded; on failure the error is
            // shown and the exception goes no further.
            super.onApply();
        }
        catch(SQLException sqle) {
            PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                                    MessageText.formatSQLExceptionDetails(sqle));
        }
    }
    
    /**
     * Saves all pages and closes: create for a new definition, alter for an existing one, then the
     * tree is refreshed.
     */
    public boolean onOk() {
        // Every return after this point calls endWait first, including both failure paths below.
        getDialogSupport().startWait();
        
        //first make changes for all pages
        if (_newDBRepDef) {
            // The name typed on the General page replaces the empty name the DBRepDef was built
            // with; it must be set before create.
            _dbrepdef.setName(_name);
            
            // The new path copies every group regardless of page flags, but does not pass
            // _suspendDSI, whose checkbox is hidden while adding.
            _dbrepdef.setDDLFilter(_repDDL);
            _dbrepdef.setTableFilters(tableNames);
            _dbrepdef.setFreeFormTables(freeformTables);
            _dbrepdef.setFunctionFilters(functionNames);
            _dbrepdef.setTransactionFilters(transNames);
            _dbrepdef.setFreeFormTransactions(freeformTransactions);
            _dbrepdef.setSysProcFilters(sysProcNames);
            
            _dbrepdef.setTableFilterPresent(_tableFilterPresent);
            _dbrepdef.setExcludeTables(_excludeTables);
            _dbrepdef.setTransFilterPresent(_transFilterPresent);
            _dbrepdef.setExcludeTrans(_excludeTrans);
            _dbrepdef.setFuncFilterPresent(_funcFilterPresent);
            _dbrepdef.setExcludeFuncs(_excludeFuncs);
            _dbrepdef.setSysProcFilterPresent(_sysprocFilterPresent);
            _dbrepdef.setExcludeSysProcs(_excludeSysProcs);
            
            try {
            	// On failure the dialog stays open (false is returned) and nothing is refreshed.
            	_dbrepdef.create();
            }
            catch(SQLException sqle) {
                getDialogSupport().endWait();
                PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                                        MessageText.formatSQLExceptionDetails(sqle));
                return false;
            }
        } else {
            // Unlike onApply, every group is copied here whatever the page flags say; the flags
            // only reach alter below.
            _dbrepdef.setDDLFilter(_repDDL);
            _dbrepdef.setSuspendDSI(_suspendDSI);
            
            _dbrepdef.setTableFilters(tableNames);
            _dbrepdef.setFreeFormTables(freeformTables);
            _dbrepdef.setFunctionFilters(functionNames);
            _dbrepdef.setTransactionFilters(transNames);
            _dbrepdef.setFreeFormTransactions(freeformTransactions);
            _dbrepdef.setSysProcFilters(sysProcNames);
            
            _dbrepdef.setTableFilterPresent(_tableFilterPresent);
            _dbrepdef.setExcludeTables(_excludeTables);
            _dbrepdef.setTransFilterPresent(_transFilterPresent);
            _dbrepdef.setExcludeTrans(_excludeTrans);
            _dbrepdef.setFuncFilterPresent(_funcFilterPresent);
            _dbrepdef.setExcludeFuncs(_excludeFuncs);
            _dbrepdef.setSysProcFilterPresent(_sysprocFilterPresent);
            _dbrepdef.setExcludeSysProcs(_excludeSysProcs);
            
            try {
                // The modified flags still decide which parts alter changes, even though all
                // setters ran above.
                getDBRepDef().alter(pageModified(0), pageModified(1), 
                		pageModified(2), pageModified(3), pageModified(4));
            }
            catch (SQLException sqle) {
                getDialogSupport().endWait();
                PluginSupport.showError(MessageText.formatExceptionMessage(sqle),MessageText.formatSQLExceptionDetails(sqle));
                return false; 
            }
        }

        if (_newDBRepDef) {
            // A new definition has no item yet, so its parent container is refreshed; an existing
            // one refreshes its own item.
            PluginSupport.refreshDomain(_container);
        } 
        else {
            PluginSupport.refreshDomain(_item);
        }
        getDialogSupport().endWait();
	    // Reached only when create or alter succeeded.
	    return super.onOk();
    }
	            
    /********************************************************/
    /**
     * The General PropertyPage.
     */
    class GeneralPage extends BasePropertyPage implements DocumentListener, ActionListener {
        private DBRepDefGeneralPanel _goPage = new DBRepDefGeneralPanel();

        public GeneralPage(BaseProperties properties)
        {
            super(properties, BundleManager.getString("DBRepDefRes", "GENERAL_PAGE_TAG")); 
        }

        public void onInitDialog() {
        	
        	// A master-database connection never replicates DDL, so the checkbox is hidden;
        	// GeneralPage.onOk also forces the value off.
        	if (getDBRepDef().isMasterDBConnection()) _goPage.chk_DDL.setVisible(false);
        	
            if (_newDBRepDef)
            {                
            	SCDialogSupport2 sdsc = getDialogSupport();
            	JButton j = sdsc.getStandardButtonById(4);
                j.setVisible(false);
                j.setEnabled(false);
           }
            
            // Only when adding is the name field editable; typing in it marks the page modified
            // through the document listener added here.
            if (_newDBRepDef) {
                _goPage.fld_dsdb.setText("");
                _goPage.fld_dsdb.setEnabled(true);
                _goPage.fld_dsdb.setEditable(true);
                _goPage.fld_dsdb.requestFocus();
                _goPage.fld_dsdb.getDocument().addDocumentListener(this);
                
                // Suspending DSI only applies to an existing definition, so the checkbox is hidden
                // and disabled while adding.
                _goPage.chk_suspendDSI.setEnabled(false);
                _goPage.chk_suspendDSI.setVisible(false);
                
                _goPage.fld_dsName.setText(getDBRepDef().getDS());
                _goPage.fld_dbName.setText(getDBRepDef().getDB());
                _goPage.fld_rsName.setText(getDBRepDef().getControllingRS());
                
                // A new definition has no minimum version to show yet.
                _goPage.lbl_minVer.setVisible(false);
                _goPage.fld_minVer.setVisible(false);
                _goPage.fld_minVer.setEnabled(false);
            } else {
                // An existing definition's name cannot be changed here, so the field is read-only.
                _goPage.fld_dsdb.setText(_item.getName());
                _goPage.fld_dsdb.setEnabled(false);
                _goPage.fld_dsdb.setEditable(false);
                
                _goPage.chk_suspendDSI.setEnabled(true);
                
                _goPage.chk_DDL.requestFocus();
                
                // The checkbox starts from the stored DDL setting; the suspend-DSI checkbox is not
                // set from the definition here.
                if (_dbrepdef.getDDLFilter()) {
                    _goPage.chk_DDL.setSelected(true);
                } else {
                    _goPage.chk_DDL.setSelected(false);
                }
                
                _goPage.fld_dsName.setText(getDBRepDef().getDS());
                _goPage.fld_dbName.setText(getDBRepDef().getDB());
                _goPage.fld_rsName.setText(getDBRepDef().getControllingRS());
                
                _goPage.fld_minVer.setText(getDBRepDef().getMinVersion());
                
            }
                        
            // Listeners are attached only after the widgets are filled, so the initial setText and
            // setSelected calls cannot mark the page modified.
            _goPage.chk_DDL.addActionListener(this);
            _goPage.chk_suspendDSI.addActionListener(this);
        }
        
        public JPanel getJPanel() {
            return _goPage;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void onHelp() {
        }
        
        /**
         * Rejects an empty name by showing a validation error, focusing the field and returning
         * false; otherwise records the name even if nothing changed.
         */
        public boolean onOk() { 
            String tmpName = _goPage.fld_dsdb.getText();
            
            if ( (tmpName != null) && (tmpName.length() > 0) )
            {
            	_name = tmpName;
            	// The checkbox values are copied only when the page was touched, so an untouched
            	// page leaves the fields at their defaults of false.
            	if (isModified()) {
            		// if MasterDB connection, we disable the replication of DDL operations
            		if (getDBRepDef().isMasterDBConnection()){
            			_repDDL = false;
            		} else {
                        _repDDL = _goPage.chk_DDL.isSelected();
            		}
                    _suspendDSI = _goPage.chk_suspendDSI.isSelected();
                }
                return true;
            }
            else
            {
                PluginSupport.showValidationError(getDialogSupport().getJDialog(),
                                BundleManager.getString("DBRepDefRes",
                                                    "BLANK_DBRDNAME"));
                _goPage.fld_dsdb.requestFocus();
                return false;
            }
        }

        //Methods required by DocumentListener
        public void changedUpdate(DocumentEvent e) { 
        	// Any edit of the name field counts as a change to the page.
        	setModified(true); 
    	}
        public void insertUpdate(DocumentEvent e){ 
        	setModified(true);
        }
        public void removeUpdate(DocumentEvent e){
        	setModified(true);
        }
        
        //Methods required by ActionListener
        public void actionPerformed(ActionEvent e){
            // Either checkbox being clicked marks the page modified; the actual values are read in
            // onOk.
            setModified(true);
        }
    }
    
    /********************************************************/
    /**
     * The Table Filter PropertyPage.
     */
    class TableFilterPage extends BasePropertyPage implements DocumentListener, ActionListener, ASAListCheckListener
    {
        private DBRepDefTableFilterPanel _goPage = new DBRepDefTableFilterPanel();

        public TableFilterPage(BaseProperties properties)
        {
            super(properties, BundleManager.getString("DBRepDefRes", "TABLEFILTER_PAGE_TAG")); 
        }

        /**
         * Loads the table list, selects the radio button matching the stored flags, checks stored
         * filters found in the grid and puts the rest into the free-form field.
         */
        public void onInitDialog() {
            ListIterator li = null;
            
            _goPage.tbl_tables.requestFocus();
            
            if (_newDBRepDef) {
                // Adding and editing differ only in where the domain comes from: the constructor's
                // connection name or the definition's own domain name.
                SemanticFactory factory = PluginSupport.getSemanticFactory(_domainName);
                
                try {
                    String dsString = getDBRepDef().getDS();
                    String dbString = getDBRepDef().getDB();
                    // When a logical connection exists for this server, data server and database,
                    // the tables are read from its active data server and database instead.
                    LogConnection logConn = factory.getLogConnection(getDBRepDef().getControllingRS(), dsString, dbString);
                    logConn.load();
                    if (logConn.exists()){
                        dsString = logConn.getActiveDS();
                        dbString = logConn.getActiveDB();
                    }
                    li = factory.getTables(dsString, dbString).listIterator();
                }
                catch(java.sql.SQLException ex) {
                    // On a load error the message is shown and li stays null, so the grid is left
                    // empty but the page still opens.
                    PluginSupport.showError(MessageText.formatExceptionMessage(ex),MessageText.formatSQLExceptionDetails(ex));
                }
            } else {
                SemanticFactory f = PluginSupport.getSemanticFactory(_dbrepdef.getDomainName());
                
                try {
                    String dsString = _dbrepdef.getDS();
                    String dbString = _dbrepdef.getDB();
                    LogConnection logConn = f.getLogConnection(_dbrepdef.getControllingRS(), dsString, dbString);
                    logConn.load();
                    if (logConn.exists()){
                        dsString = logConn.getActiveDS();
                        dbString = logConn.getActiveDB();
                    }
                    li = f.getTables(dsString, dbString).listIterator();
                }
                catch(java.sql.SQLException ex) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(ex),MessageText.formatSQLExceptionDetails(ex));
                }
            }
            
            // li stays null when the table list could not be loaded
            while(li != null && li.hasNext()){
                // Each row holds an icon cell with the owner and a plain name cell; the stored
                // filters below are matched against these rows.
                DomainTable table =(DomainTable)(li.next());
                String owner = table.getOwner();
                String name = table.getName();
                ASAIconTextData iconOwner = new ASAIconTextData(owner);
                Object [] dataRow = { iconOwner, name };
                _goPage.tbl_tables.addRow(false, dataRow);
            }
            
            // An existing definition's two flags pick one of the four radio buttons; a filter list
            // and free-form field are enabled only when a filter is present.
            if (!_newDBRepDef){
                
                // Not excluding: with a filter this is include selected, without one it is
                // replicate all.
                if (!_dbrepdef.isExcludeTables()){
                    // so the replicate tables button has been selected
                    if (_dbrepdef.isTableFilterPresent()) {
                        _goPage.rb_includeSelected.setSelected(true);
                        _goPage.lbl_filters.setEnabled(true);
                        _goPage.lbl_freeformFilters.setEnabled(true);
                        _goPage.tbl_tables.setEnabled(true);
                        _goPage.fld_freeformFilters.setEnabled(true);
                        _goPage.fld_freeformFilters.setEditable(true); 
                    }
                    else {
                        _goPage.rb_replicateAll.setSelected(true);
                        _goPage.lbl_filters.setEnabled(false);
                        _goPage.lbl_freeformFilters.setEnabled(false);
                        _goPage.tbl_tables.setEnabled(false);
                        _goPage.fld_freeformFilters.setEnabled(false);
                        _goPage.fld_freeformFilters.setEditable(false);
                    }
                }
                else if (_dbrepdef.isExcludeTables()){
                   // so the filter tables button has been selected
                    if (_dbrepdef.isTableFilterPresent()) {
                        _goPage.rb_excludeSelected.setSelected(true);
                        _goPage.lbl_filters.setEnabled(true);
                        _goPage.lbl_freeformFilters.setEnabled(true);
                        _goPage.tbl_tables.setEnabled(true);
                        _goPage.fld_freeformFilters.setEnabled(true);
                        _goPage.fld_freeformFilters.setEditable(true);
                    }
                    else {
                        _goPage.rb_replicateNone.setSelected(true);
                        _goPage.lbl_filters.setEnabled(false);
                        _goPage.lbl_freeformFilters.setEnabled(false);
                        _goPage.tbl_tables.setEnabled(false);
                        _goPage.fld_freeformFilters.setEnabled(false);
                        _goPage.fld_freeformFilters.setEditable(false);
                    }
                }
                
                // Each stored table filter is a String array whose first two entries are owner and
                // name.
                ListIterator it = _dbrepdef.getTableFilters().listIterator();
                
                while (it.hasNext()){
                    String strs[] = (String[])(String[])(it.next());
                    String tableOwner = strs[0];
                    String tableName = strs[1];
                    // A filter matching a grid row is shown as a checked row; one not found, such
                    // as a table no longer listed, goes into the free-form text instead.
                    int row = _goPage.tbl_tables.findRow(strs);
                    
                    if (row >= 0){
                        _goPage.tbl_tables.setRowChecked(row, true);
                    }
                    else{
                        String modifiedString = _goPage.fld_freeformFilters.getText();
                        // Unmatched filters are joined with commas, so owners dbo and sa with
                        // tables a and b give "dbo.a,sa.b".
                        if (modifiedString != null && modifiedString.length() > 0){
                           modifiedString = modifiedString + "," + tableOwner + "." + tableName;
                           _goPage.fld_freeformFilters.setText(modifiedString);
                        } else {
                            modifiedString = tableOwner + "." + tableName;
                            _goPage.fld_freeformFilters.setText(modifiedString); 
                        }
                    }
                }
                
            } else {
                    // A new definition starts with replicate all and the filter widgets disabled.
                    _goPage.rb_replicateAll.setSelected(true);
                    _goPage.lbl_filters.setEnabled(false);
                    _goPage.lbl_freeformFilters.setEnabled(false);
                    _goPage.tbl_tables.setEnabled(false);
                    _goPage.fld_freeformFilters.setEnabled(false);
                    _goPage.fld_freeformFilters.setEditable(false);
            } 
            
            // Registered after the grid and radio buttons are set up, so the initial setup does
            // not mark the page modified.
            _goPage.tbl_tables.addListCheckListener(this);
            _goPage.fld_freeformFilters.getDocument().addDocumentListener(this);
            _goPage.rb_replicateAll.addActionListener(this);
            _goPage.rb_replicateNone.addActionListener(this);
            _goPage.rb_includeSelected.addActionListener(this);
            _goPage.rb_excludeSelected.addActionListener(this);
        }
        
        public JPanel getJPanel() {
            return _goPage;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void onHelp() {
        }
        
        public boolean onOk() {
            // Nothing is copied unless the user changed something; the radio button selected sets
            // the present/exclude pair as listed at the outer fields.
            if (isModified()) {
                
                if (_goPage.rb_replicateAll.isSelected()){
                        _tableFilterPresent = false;
                        _excludeTables = false;
                    }
                else if (_goPage.rb_replicateNone.isSelected()){
                        _tableFilterPresent = false;
                        _excludeTables = true;
                    }
                else if (_goPage.rb_excludeSelected.isSelected()){
                        _tableFilterPresent = true;
                        _excludeTables = true;
                    }
                else if (_goPage.rb_includeSelected.isSelected()){
                        _tableFilterPresent = true;
                        _excludeTables = false;
                   }
                
                // The list is rebuilt from the checked rows, each joined as owner and name with a
                // dot, for example owner dbo and table orders give "dbo.orders".
                if (_goPage.tbl_tables.getCheckedRowCount() > 0) {
                    tableNames.clear();
                    int[] chkrows = _goPage.tbl_tables.getCheckedRows();
                    int n = 0;
                    int size = chkrows.length;
                    for (n = 0; n < size; n++)
                    {
                        Object [] vals = _goPage.tbl_tables.getRowAsArray(chkrows[n]);
                        
                        String owner = vals[0].toString();
                        String name = vals[1].toString();
                        
                        String fullName = vals[0].toString() + "." + vals[1].toString();
                        tableNames.add(fullName);
                       
                    }
                }
                
                // The free-form text is taken as typed; no splitting or checking happens here.
                String T = _goPage.fld_freeformFilters.getText();
                if (T.length() > 0){
                    freeformTables = T.toString();
                }
            }
            return true;
        }

        //Methods required by ASAListCheckListener
        public void valueChanged(ASAListCheckEvent e) {
            // Any check or uncheck in the grid marks the page modified.
            Dbg.wassert((null != e), "Null ASAListCheckEvent parameter.");
            setModified(true);
        }

        //Methods required by DocumentListener
        public void changedUpdate(DocumentEvent e) { setModified(true); }
        public void insertUpdate(DocumentEvent e){ setModified(true); }
        public void removeUpdate(DocumentEvent e){ setModified(true); }

        //Methods required by ActionListener
        public void actionPerformed(ActionEvent e){
            // Every action marks the page modified before the source is checked, including the
            // buttons that only check or uncheck all rows.
            setModified(true);
            
            if(e.getSource() == _goPage.btn_selectAll){
                _goPage.tbl_tables.checkAllRows();
            } 
            else if (e.getSource() == _goPage.btn_clearAll){
                _goPage.tbl_tables.uncheckAllRows();
            } 
            else if (e.getSource() == _goPage.rb_includeSelected)
            {
                // Include selected and exclude selected enable the grid and free-form field;
                // replicate all and replicate none disable them. The widgets' state follows only
                // the button that fired.
                if(_goPage.rb_includeSelected.isSelected()){
                    _goPage.lbl_filters.setEnabled(true);
                    _goPage.lbl_freeformFilters.setEnabled(true);
                    _goPage.tbl_tables.setEnabled(true);
                    _goPage.fld_freeformFilters.setEnabled(true);
                    _goPage.fld_freeformFilters.setEditable(true);
                } 
            }
            else if (e.getSource() == _goPage.rb_excludeSelected)
            {
                if(_goPage.rb_excludeSelected.isSelected()){
                    _goPage.lbl_filters.setEnabled(true);
                    _goPage.lbl_freeformFilters.setEnabled(true);
                    _goPage.tbl_tables.setEnabled(true);
                    _goPage.fld_freeformFilters.setEnabled(true);
                    _goPage.fld_freeformFilters.setEditable(true);
                } 
            }
            else if (e.getSource() == _goPage.rb_replicateAll)
            {
                if(_goPage.rb_replicateAll.isSelected()){
                    _goPage.lbl_filters.setEnabled(false);
                    _goPage.lbl_freeformFilters.setEnabled(false);
                    _goPage.tbl_tables.setEnabled(false);
                    _goPage.fld_freeformFilters.setEnabled(false);
                    _goPage.fld_freeformFilters.setEditable(false);
                } 
            }
            else if (e.getSource() == _goPage.rb_replicateNone)
            {
                if(_goPage.rb_replicateNone.isSelected()){
                    _goPage.lbl_filters.setEnabled(false);
                    _goPage.lbl_freeformFilters.setEnabled(false);
                    _goPage.tbl_tables.setEnabled(false);
                    _goPage.fld_freeformFilters.setEnabled(false);
                    _goPage.fld_freeformFilters.setEditable(false);
                } 
            }
        }
    }
    
    /********************************************************/
    /**
     * The Transaction Filter PropertyPage.
     */
    class TransFilterPage extends BasePropertyPage implements DocumentListener, ActionListener
    {
        private DBRepDefTransFilterPanel _goPage = new DBRepDefTransFilterPanel();
        private DBRepDefGeneralPanel _goGeneralPage = new DBRepDefGeneralPanel();

        public TransFilterPage(BaseProperties properties)
        {
            super(properties, BundleManager.getString("DBRepDefRes", "TRANSFILTER_PAGE_TAG")); 
        }

        /**
         * Selects the radio button matching the stored transaction flags and fills the text field
         * from the stored filters.
         */
        public void onInitDialog() {

            _goPage.fld_Filters.requestFocus();
            
            if (!_newDBRepDef){
                // The same mapping as the table page: not excluding gives include selected or
                // replicate all, excluding gives exclude selected or replicate none, by whether a
                // filter is present.
                if (!_dbrepdef.isExcludeTransactions()){
                    // so, replicate transactions button has been selected
                    if (_dbrepdef.isTransactionFilterPresent()) {
                        _goPage.rb_includeSelected.setSelected(true);
                        _goPage.lbl_enterFilters.setEnabled(true);
                        _goPage.fld_Filters.setEnabled(true);
                        _goPage.fld_Filters.setEditable(true);
                    } else {
                        _goPage.rb_replicateAll.setSelected(true);
                        _goPage.lbl_enterFilters.setEnabled(false);
                        _goPage.fld_Filters.setEnabled(false);
                        _goPage.fld_Filters.setEditable(false);
                    }
                }
                else if (_dbrepdef.isExcludeTransactions()){
                    // so, exclude transactions button has been selected
                    if (_dbrepdef.isTransactionFilterPresent()) {
                        _goPage.rb_excludeSelected.setSelected(true);
                        _goPage.lbl_enterFilters.setEnabled(true);
                        _goPage.fld_Filters.setEnabled(true);
                        _goPage.fld_Filters.setEditable(true);
                    } else {
                        _goPage.rb_replicateNone.setSelected(true);
                        _goPage.lbl_enterFilters.setEnabled(false);
                        _goPage.fld_Filters.setEnabled(false);
                        _goPage.fld_Filters.setEditable(false);
                    }
                }
                
                // Each stored filter is a String array of two parts joined with a dot, and the
                // entries are separated by commas, so two filters give "p1.n1,p2.n2".
                ListIterator it = _dbrepdef.getTransactionFilters().listIterator();
                String tableOwner, tableName;

                while(it.hasNext()){
                    String strs[] = (String[])(String[]) it.next();
                    tableOwner = strs[0];
                    tableName = strs[1];
                    
                    String modifiedString = _goPage.fld_Filters.getText();
                    if (modifiedString != null && modifiedString.length() > 0){
                        modifiedString = modifiedString + "," + tableOwner + "." + tableName;
                        _goPage.fld_Filters.setText(modifiedString);
                    } else {
                        modifiedString = tableOwner + "." + tableName;
                        _goPage.fld_Filters.setText(modifiedString); 
                    }
                }
                
            } else {
                // A new definition starts with replicate all and the text field disabled.
                _goPage.rb_replicateAll.setSelected(true);
                _goPage.lbl_enterFilters.setEnabled(false);
                _goPage.fld_Filters.setEnabled(false);
                _goPage.fld_Filters.setEditable(false);
            } 
            
            _goPage.fld_Filters.getDocument().addDocumentListener(this);
            _goPage.rb_replicateAll.addActionListener(this);
            _goPage.rb_replicateNone.addActionListener(this);
            _goPage.rb_includeSelected.addActionListener(this);
            _goPage.rb_excludeSelected.addActionListener(this);
        }
        
        public JPanel getJPanel() {
            return _goPage;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void onHelp() {
        }
        
        public boolean onOk() {
            // The radio buttons set the transaction present/exclude pair the same way as on the
            // table page.
            if (isModified()) {
                
                if (_goPage.rb_replicateAll.isSelected()){
                    _transFilterPresent = false;
                    _excludeTrans = false;
                }
                else if (_goPage.rb_replicateNone.isSelected()){
                    _transFilterPresent = false;
                    _excludeTrans = true;
                }
                else if (_goPage.rb_excludeSelected.isSelected()){
                    _transFilterPresent = true;
                    _excludeTrans = true;
                }
                else if (_goPage.rb_includeSelected.isSelected()){
                    _transFilterPresent = true;
                    _excludeTrans = false;
                }
                
                // Stored only when non-empty; an empty field leaves freeformTransactions as it
                // was.
                String T = _goPage.fld_Filters.getText();
                if (T.length() > 0){
                    freeformTransactions = T.toString();
                }
            }
            return true;
        }

        //Methods required by DocumentListener
        public void changedUpdate(DocumentEvent e) { 
            // Any edit of the filter text marks the page modified; the text itself is read later
            // in onOk.
            setModified(true); 
            String T = _goPage.fld_Filters.getText();  
        }
        public void insertUpdate(DocumentEvent e){ 
            setModified(true); 
            String T = _goPage.fld_Filters.getText();
        }
        public void removeUpdate(DocumentEvent e){ 
            setModified(true);
            String T = _goPage.fld_Filters.getText();
        }

        //Methods required by ActionListener
        public void actionPerformed(ActionEvent e){
            // Include selected and exclude selected enable the filter text field; replicate all
            // and replicate none disable it.
            setModified(true);
            
            if (e.getSource() == _goPage.rb_includeSelected)
            {
                if(_goPage.rb_includeSelected.isSelected()){
                    _goPage.lbl_enterFilters.setEnabled(true);
                    _goPage.fld_Filters.setEnabled(true);
                    _goPage.fld_Filters.setEditable(true);
                } 
            }
            else if (e.getSource() == _goPage.rb_excludeSelected)
            {
                if(_goPage.rb_excludeSelected.isSelected()){
                    _goPage.lbl_enterFilters.setEnabled(true);
                    _goPage.fld_Filters.setEnabled(true);
                    _goPage.fld_Filters.setEditable(true);
                } 
            }
            else if (e.getSource() == _goPage.rb_replicateAll)
            {
                if(_goPage.rb_replicateAll.isSelected()){
                    _goPage.lbl_enterFilters.setEnabled(false);
                    _goPage.fld_Filters.setEnabled(false);
                    _goPage.fld_Filters.setEditable(false);
                } 
            }
            else if (e.getSource() == _goPage.rb_replicateNone)
            {
                if(_goPage.rb_replicateNone.isSelected()){
                    _goPage.lbl_enterFilters.setEnabled(false);
                    _goPage.fld_Filters.setEnabled(false);
                    _goPage.fld_Filters.setEditable(false);
                } 
            }
        }
    }
    
    /********************************************************/
    /**
     * The Function Filter PropertyPage.
     */
    class FuncFilterPage extends BasePropertyPage implements DocumentListener, ActionListener, ASAListCheckListener
    {
        private DBRepDefFuncFilterPanel _goPage = new DBRepDefFuncFilterPanel();

        public FuncFilterPage(BaseProperties properties)
        {
            super(properties, BundleManager.getString("DBRepDefRes", "FUNCFILTER_PAGE_TAG")); 
        }

        /**
         * Loads the procedure names, picks the radio button from the stored flags and checks the
         * stored function filters found in the grid.
         */
        public void onInitDialog() {
            _goPage.tbl_Funcs.requestFocus();
            
            ListIterator li = null;
            
            if (_newDBRepDef) {
                SemanticFactory factory = PluginSupport.getSemanticFactory(_domainName);
                
                try {
                    String dsString = getDBRepDef().getDS();
                    String dbString = getDBRepDef().getDB();
                    // As on the table page, an existing logical connection redirects the lookup to
                    // its active data server and database.
                    LogConnection logConn = factory.getLogConnection(getDBRepDef().getControllingRS(), dsString, dbString);
                    logConn.load();
                    if (logConn.exists()){
                        dsString = logConn.getActiveDS();
                        dbString = logConn.getActiveDB();
                    }
                    li = factory.getStoredProcedures(dsString, dbString).listIterator();
                }
                catch(SQLException ex) {
                    // A load error is shown and the grid stays empty; the page still opens.
                    PluginSupport.showError(MessageText.formatExceptionMessage(ex),MessageText.formatSQLExceptionDetails(ex));
                }
            } else {
                SemanticFactory f = PluginSupport.getSemanticFactory(_dbrepdef.getDomainName());
                
                try {
                    String dsString = _dbrepdef.getDS();
                    String dbString = _dbrepdef.getDB();
                    LogConnection logConn = f.getLogConnection(_dbrepdef.getControllingRS(), dsString, dbString);
                    logConn.load();
                    if (logConn.exists()){
                        dsString = logConn.getActiveDS();
                        dbString = logConn.getActiveDB();
                    }
                    li = f.getStoredProcedures(dsString, dbString).listIterator();
                }
                catch(SQLException ex) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(ex),MessageText.formatSQLExceptionDetails(ex));
                }
            }
            
            // li stays null when the procedure list could not be loaded
            while(li != null && li.hasNext()){
                String name;
                DomainStoredProcedure prc =(DomainStoredProcedure)(li.next());
                
                name = prc.getName();
                 
                ASAIconTextData iconName = new ASAIconTextData(name);
                // Rows hold only the procedure name, so matching and saving below use names
                // without an owner.
                Object [] dataRow = { iconName };
                _goPage.tbl_Funcs.addRow(false, dataRow);
            }
            
            if (!_newDBRepDef){
                
                // The stored flags pick the radio button as on the other filter pages; only the
                // grid and its label are toggled, as there is no free-form field.
                if (!_dbrepdef.isExcludeFunctions()){
                    // so we have selected the replicate functions button
                    if (_dbrepdef.isFunctionFilterPresent()) {
                        _goPage.rb_includeSelected.setSelected(true);
                        _goPage.lbl_filters.setEnabled(true);
                        _goPage.tbl_Funcs.setEnabled(true);
                    }
                    else {
                        _goPage.rb_replicateAll.setSelected(true);
                        _goPage.lbl_filters.setEnabled(false);
                        _goPage.tbl_Funcs.setEnabled(false);
                    }
                }
                else if (_dbrepdef.isExcludeFunctions()){
                    // so we have selected the filter functions button
                    if (_dbrepdef.isFunctionFilterPresent()) {
                        _goPage.rb_excludeSelected.setSelected(true);
                        _goPage.lbl_filters.setEnabled(true);
                        _goPage.tbl_Funcs.setEnabled(true);
                    }
                    else {
                        _goPage.rb_replicateNone.setSelected(true);
                        _goPage.lbl_filters.setEnabled(false);
                        _goPage.tbl_Funcs.setEnabled(false);
                    }
                }
                
                // Each stored filter's second entry, the name, is looked up in the grid; an entry
                // with no matching row is left unchecked and not shown anywhere.
                ListIterator it = _dbrepdef.getFunctionFilters().listIterator();
                
                while (it.hasNext()){
                    String strs[] = (String[])(String[])(it.next());
                    String tableOwner = strs[0];
                    String tableName = strs[1];
                    
                    int row = _goPage.tbl_Funcs.findRow(tableName);
                    
                    if (row >= 0){
                        _goPage.tbl_Funcs.setRowChecked(row, true);
                    }
                }
                
            } else {
                    // A new definition starts with replicate all and the grid disabled.
                    _goPage.rb_replicateAll.setSelected(true);
                    _goPage.lbl_filters.setEnabled(false);
                    _goPage.tbl_Funcs.setEnabled(false);
            } 
            
            _goPage.tbl_Funcs.addListCheckListener(this);
            _goPage.rb_replicateAll.addActionListener(this);
            _goPage.rb_replicateNone.addActionListener(this);
            _goPage.rb_includeSelected.addActionListener(this);
            _goPage.rb_excludeSelected.addActionListener(this);
        }
        
        public JPanel getJPanel() {
            return _goPage;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void onHelp() {
        }
        
        public boolean onOk() {
            // The radio buttons set the function present/exclude pair as on the table page.
            if (isModified()) {
                
                if (_goPage.rb_replicateAll.isSelected()){
                        _funcFilterPresent = false;
                        _excludeFuncs = false;
                    }
                else if (_goPage.rb_replicateNone.isSelected()){
                        _funcFilterPresent = false;
                        _excludeFuncs = true;
                    }
                else if (_goPage.rb_excludeSelected.isSelected()){
                        _funcFilterPresent = true;
                        _excludeFuncs = true;
                    }
                else if (_goPage.rb_includeSelected.isSelected()){
                        _funcFilterPresent = true;
                        _excludeFuncs = false;
                   }
                
                // Rebuilt from the checked rows, each contributing only its name cell.
                if (_goPage.tbl_Funcs.getCheckedRowCount() > 0) {
                    functionNames.clear();
                    int[] chkrows = _goPage.tbl_Funcs.getCheckedRows();
                    int n = 0;
                    int size = chkrows.length;
                    for (n = 0; n < size; n++)
                    {
                        Object [] vals = _goPage.tbl_Funcs.getRowAsArray(chkrows[n]);
                        String fullName = vals[0].toString();
                        functionNames.add(fullName);
                    }
                }
            }
            return true;
        }

        //Methods required by ASAListCheckListener
        public void valueChanged(ASAListCheckEvent e) {
            // Any check or uncheck in the grid marks the page modified.
            Dbg.wassert((null != e), "Null ASAListCheckEvent parameter.");
            setModified(true);
        }

        //Methods required by DocumentListener
        public void changedUpdate(DocumentEvent e) { setModified(true); }
        public void insertUpdate(DocumentEvent e){ setModified(true); }
        public void removeUpdate(DocumentEvent e){ setModified(true); }

        //Methods required by ActionListener
        public void actionPerformed(ActionEvent e){
            // Select-all and clear-all act on the grid; the radio buttons enable the grid for the
            // two selected modes and disable it for replicate all and replicate none.
            setModified(true);
            
            if(e.getSource() == _goPage.btn_selectAll){
                _goPage.tbl_Funcs.checkAllRows();
            } 
            else if (e.getSource() == _goPage.btn_clearAll){
                _goPage.tbl_Funcs.uncheckAllRows();
            } 
            else if (e.getSource() == _goPage.rb_includeSelected)
            {
                if(_goPage.rb_includeSelected.isSelected()){
                    _goPage.lbl_filters.setEnabled(true);
                    _goPage.tbl_Funcs.setEnabled(true);
                } 
            }
            else if (e.getSource() == _goPage.rb_excludeSelected)
            {
                if(_goPage.rb_excludeSelected.isSelected()){
                    _goPage.lbl_filters.setEnabled(true);
                    _goPage.tbl_Funcs.setEnabled(true);
                } 
            }
            else if (e.getSource() == _goPage.rb_replicateAll)
            {
                if(_goPage.rb_replicateAll.isSelected()){
                    _goPage.lbl_filters.setEnabled(false);
                    _goPage.tbl_Funcs.setEnabled(false);
                } 
            }
            else if (e.getSource() == _goPage.rb_replicateNone)
            {
                if(_goPage.rb_replicateNone.isSelected()){
                    _goPage.lbl_filters.setEnabled(false);
                    _goPage.tbl_Funcs.setEnabled(false);
                } 
            }
        }
    }
    
    /********************************************************/
    /**
     * The System Stored Procedures Filter Page
     */
    class SysProcFilterPage extends BasePropertyPage implements DocumentListener, ActionListener, ASAListCheckListener
    {
        private DBRepDefSysProcFilterPanel _goPage = new DBRepDefSysProcFilterPanel();

        public SysProcFilterPage(BaseProperties properties)
        {
            super(properties, BundleManager.getString("DBRepDefRes", "SYSPROC_PAGE_TAG")); 
        }

        /**
         * Fills the grid, picks the radio button from the stored flags, then checks the stored
         * filters found in the grid.
         */
        public void onInitDialog() {
            _goPage.tbl_SysProcs.requestFocus();
            
            try{
                // The names come straight from the DBRepDef rather than through a logical
                // connection; each list entry is a plain String.
                ListIterator li = getDBRepDef().getSystemProcedures().listIterator();
                while(li.hasNext()){
                    String name = null;
                    name = (String) (li.next());
                    ASAIconTextData iconName = new ASAIconTextData(name);
                    Object [] dataRow = { iconName };
                    _goPage.tbl_SysProcs.addRow(false, dataRow);
                }
            }
            catch(SQLException ex){
                // On error the message is shown, rows added so far stay in the grid, and setup
                // continues.
                PluginSupport.showError(MessageText.formatExceptionMessage(ex),
                                MessageText.formatSQLExceptionDetails(ex));
            }
                    
            if (!_newDBRepDef){
                
                // The stored flags pick the radio button as on the other filter pages; the grid is
                // enabled only when a filter is present.
                if (!_dbrepdef.isExcludeSysProcs()){
                    // so we have selected the replicate procedures button
                    if (_dbrepdef.isSysProcFilterPresent()) {
                        _goPage.rb_includeSelected.setSelected(true);
                        _goPage.lbl_filters.setEnabled(true);
                        _goPage.tbl_SysProcs.setEnabled(true);
                    }
                    else {
                        _goPage.rb_replicateAll.setSelected(true);
                        _goPage.lbl_filters.setEnabled(false);
                        _goPage.tbl_SysProcs.setEnabled(false);
                    }
                }
                else if (_dbrepdef.isExcludeSysProcs()){
                    // so we have selected the filter procedures button
                    if (_dbrepdef.isSysProcFilterPresent()) {
                        _goPage.rb_excludeSelected.setSelected(true);
                        _goPage.lbl_filters.setEnabled(true);
                        _goPage.tbl_SysProcs.setEnabled(true);
                    }
                    else {
                        _goPage.rb_replicateNone.setSelected(true);
                        _goPage.lbl_filters.setEnabled(false);
                        _goPage.tbl_SysProcs.setEnabled(false);
                    }
                }
                
                // As on the function page, each stored filter is matched by its second entry, the
                // name, and unmatched entries are left out.
                ListIterator it = _dbrepdef.getSysProcFilters().listIterator();
                
                while (it.hasNext()){
                    String strs[] = (String[])(String[])(it.next());
                    String tableOwner = strs[0];
                    String tableName = strs[1];
                    
                    int row = _goPage.tbl_SysProcs.findRow(tableName);
                    
                    if (row >= 0){
                        _goPage.tbl_SysProcs.setRowChecked(row, true);
                    }
                }
                
            } else {
                    // A new definition starts with replicate all and the grid disabled.
                    _goPage.rb_replicateAll.setSelected(true);
                    _goPage.lbl_filters.setEnabled(false);
                    _goPage.tbl_SysProcs.setEnabled(false);
            } 
            
            _goPage.tbl_SysProcs.addListCheckListener(this);
            _goPage.rb_replicateAll.addActionListener(this);
            _goPage.rb_replicateNone.addActionListener(this);
            _goPage.rb_includeSelected.addActionListener(this);
            _goPage.rb_excludeSelected.addActionListener(this);
        }
        
        public JPanel getJPanel() {
            return _goPage;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void onHelp() {
        }
        
        public boolean onOk() {
            // The radio buttons set the system-procedure present/exclude pair as on the table
            // page.
            if (isModified()) {
            	
                if (_goPage.rb_replicateAll.isSelected()){
                        _sysprocFilterPresent = false;
                        _excludeSysProcs = false;
                    }
                else if (_goPage.rb_replicateNone.isSelected()){
                        _sysprocFilterPresent = false;
                        _excludeSysProcs = true;
                    }
                else if (_goPage.rb_excludeSelected.isSelected()){
                        _sysprocFilterPresent = true;
                        _excludeSysProcs = true;
                    }
                else if (_goPage.rb_includeSelected.isSelected()){
                        _sysprocFilterPresent = true;
                        _excludeSysProcs = false;
                   }
                
                // Rebuilt from the checked rows' name cells.
                if (_goPage.tbl_SysProcs.getCheckedRowCount() > 0) {
                    sysProcNames.clear();
                    int[] chkrows = _goPage.tbl_SysProcs.getCheckedRows();
                    int n = 0;
                    int size = chkrows.length;
                    for (n = 0; n < size; n++)
                    {
                        Object [] vals = _goPage.tbl_SysProcs.getRowAsArray(chkrows[n]);
                        String fullName = vals[0].toString();
                        sysProcNames.add(fullName);
                    }
                }
                
                
            }
            return true;
        }

        //Methods required by ASAListCheckListener
        public void valueChanged(ASAListCheckEvent e) {
            // Any check or uncheck in the grid marks the page modified.
            Dbg.wassert((null != e), "Null ASAListCheckEvent parameter.");
            setModified(true);
        }

        //Methods required by DocumentListener
        public void changedUpdate(DocumentEvent e) { setModified(true); }
        public void insertUpdate(DocumentEvent e){ setModified(true); }
        public void removeUpdate(DocumentEvent e){ setModified(true); }

        //Methods required by ActionListener
        public void actionPerformed(ActionEvent e){
            // Any action marks the page modified; select-all and clear-all act on the grid, and
            // the radio buttons enable the grid only for include selected and exclude selected.
            setModified(true);
            
            if(e.getSource() == _goPage.btn_selectAll){
                _goPage.tbl_SysProcs.checkAllRows();
            } 
            else if (e.getSource() == _goPage.btn_clearAll){
                _goPage.tbl_SysProcs.uncheckAllRows();
            } 
            else if (e.getSource() == _goPage.rb_includeSelected)
            {
                if(_goPage.rb_includeSelected.isSelected()){
                    _goPage.lbl_filters.setEnabled(true);
                    _goPage.tbl_SysProcs.setEnabled(true);
                } 
            }
            else if (e.getSource() == _goPage.rb_excludeSelected)
            {
                if(_goPage.rb_excludeSelected.isSelected()){
                    _goPage.lbl_filters.setEnabled(true);
                    _goPage.tbl_SysProcs.setEnabled(true);
                } 
            }
            else if (e.getSource() == _goPage.rb_replicateAll)
            {
                if(_goPage.rb_replicateAll.isSelected()){
                    _goPage.lbl_filters.setEnabled(false);
                    _goPage.tbl_SysProcs.setEnabled(false);
                } 
            }
            else if (e.getSource() == _goPage.rb_replicateNone)
            {
                if(_goPage.rb_replicateNone.isSelected()){
                    _goPage.lbl_filters.setEnabled(false);
                    _goPage.tbl_SysProcs.setEnabled(false);
                } 
            }
        }
    }
}
