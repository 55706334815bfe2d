package com.sybase.rsmplugin.components.logical;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseWizard;
import com.sybase.rsmplugin.components.BaseWizardPage;
import com.sybase.rsmplugin.components.CmdSummaryDlg;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.SummaryWizPage;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.repagent.RepAgent;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Wizard that adds a logical connection.
 */
public class AddLogConnWizard extends BaseWizard
{	
	/* Containing component */
	protected BaseContainer 	_container;			 	// containing component
	
	/* Wizard input parameters */
	protected String	 		_domainName 	= null; // domain name
	protected String			_controllingRS 	= null;	// controlling replication server name
	
	/* Wizard data */
	protected boolean			_existingConn	= false; // flag to indicate whether the LDS is an
														 // existing physical connection	
	protected String			_LDS			= null; // Logical database server name
	protected String			_LDB			= null; // Logical database name
	protected boolean			_enableDBRep	= false; // flag to indicate whether we should enable replication 
	
	protected SCPageController[] _pages 		= null;	// wizards pages

	
	/**
	 * Constuctor
	 * @param container		the containing component
	 * @param support 		the dialog support utility
	 * @param controllingRS	controlling RS
	 * @param domainName 	domain name
	 */
	public AddLogConnWizard(BaseContainer container, SCDialogSupport2 support, String controllingRS, String domainName){
		super(support);
		Dbg.wassert(container != null, "Null BaseContainer parameter.");
		_container = container;
		
		Dbg.wassert(controllingRS != null && controllingRS.length() > 0, "Null or empty replication server name parameter.");
		_controllingRS = controllingRS;
		
		Dbg.wassert(domainName != null && domainName.length() > 0, "Null or empty environment name parameter.");
		_domainName = domainName;
	}	
	
	/**
	 * Returns the domain name
	 * @return domain name
	 */
	public String getDomainName(){
		Dbg.wassert(_domainName != null && _domainName.length() > 0, "Null or empty domain name attribute.");
		return _domainName;
	}
	
	/**
	 * Returns the controlling replication server name
	 * @return controlling replication server name
	 */
	public String getControllingRS(){
		Dbg.wassert(_controllingRS != null && _controllingRS.length() > 0, "Null controlling rep server name attribute.");
		return _controllingRS;
	}
	
	/**
	 * Returns the dialog title
	 * @return title
	 */
	public String getTitle(){
		return BundleManager.getString("LogicalConnectionRes", "ADD_LOG_CONN_TITLE");
	}
	
	/*
	 *  Returns the logical connection name as "LDS.LDB", or an empty string if either part is missing
	 * @return logical connection name
	 */
	public String getLogName(){
		// If either part is null or empty, an empty string is returned rather than a partial name
		// such as "SRV.".
		if (_LDS != null && _LDS.length() > 0 && _LDB != null && _LDB.length() > 0){
			return _LDS + "." + _LDB;
		} else {
			return "";
		}
	}
	
	/**
	 * Return Pages controller
	 * @return array of page controllers
	 */
	public SCPageController[] getPageControllers() {
		
		if (_pages == null){
			// The page order here fixes the indexes that onWizardNext returns: 0 existing, 1
			// connection, 2 enable, 3 name, 4 summary. Pages are built once and reused on later
			// calls.
			_pages = new SCPageController[] { 
					new ExistingPage(this),
					new ConnectionPage(this),
					new EnablePage(this),
					new NamePage(this),
					new SummaryWizPage(this, RSMImages.getAddServerWizard()){
						protected String getSummary(){
							// The summary is rebuilt each time the page asks for it, so it
							// reflects choices made after the pages were created.
							return AddLogConnWizard.this.toFormattedString();
						}
					}
				};
		}
		return _pages;
	}
	
	/**
	 * Formats summary
	 */
	public String toFormattedString() {
		String summary = ""; 
		
		if (_existingConn){
			summary = summary + 
				BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_SUM_EXIST_CONN") + "\n";
		} else {
			summary = summary +
			BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_SUM_NEW_LOG") + "\n";
		}
		
		summary = summary +
			BundleManager.getString("LogicalConnectionRes", "SUMMARY_LOGICAL", getLogName()) + "\n";
		
		summary = summary + 
			BundleManager.getString("LogicalConnectionRes", "SUMMARY_RS", getControllingRS()) + "\n";
		
		// The enable/replicate-only line applies only to an existing connection, because
		// _enableDBRep is set only on the enable page, which the new-connection path skips.
		if (_existingConn){
			if (_enableDBRep){
				summary = summary +
					BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_ENABLE_DB") + "\n";
			} else {
				summary = summary +
					BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_REP_ONLY_SELECTED") + "\n";
			}
		}

		return summary;
	}
	
	/**
	 * Add logical connection
	 */
	public boolean onWizardFinish() {
		boolean success = true;
		
		// Start wait
		getDialogSupport().startWait();

		// Summary
		List lst = new ArrayList();
		
		// Get factory
		SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
		Dbg.wassert(factory != null, "Null semantic factory for connection: " + getDomainName());

		// Get logical connection
		LogConnection logConn = factory.getLogConnection(_controllingRS, _LDS, _LDB);
		Dbg.wassert(logConn != null, "Cannot create logical connection: " + _LDS + "." + _LDB);
		
		// Add/create logical connection
		try {
			// The informational line is added before create() runs, so it appears in the summary
			// even when creation fails and an "E." line follows it.
			lst.add("I. " + BundleManager.getString("LogicalConnectionRes", "SUMMARY_CREATE_LOG", logConn.getName()));
			logConn.create();
			 
		} catch (SQLException e){
			String message = MessageText.formatExceptionMessage(e);
			PluginSupport.LogErrorMessage(message, MessageText.formatSQLExceptionDetails(e));
			lst.add("E. " + message);
			success = false;
		}

		// Change the status to active if required
		if (success){
			
			if (_existingConn) {
				
				// Standby Rep Agent
				if (_enableDBRep){
					RepAgent repAgent = factory.getRepAgent(_LDS, _LDB);
					lst.add("I. " + BundleManager.getString("ConnectionRes", "CONN_CMD_SUM_CFG_RA", _LDB));
					try { 
						repAgent.setRepToStandby();
					} 
					catch (SQLException e){
						String message = MessageText.formatExceptionMessage(e);
						PluginSupport.LogErrorMessage(message, MessageText.formatSQLExceptionDetails(e));
						lst.add("W. "+ message);
					}
				}
				
				// Change the physical connection to active
				PhyConnection phyConn = factory.getPhyConnection(_controllingRS, _LDS, _LDB);
				phyConn.changeToActive(lst);
			}
		}
		
		// End wait
		getDialogSupport().endWait();
		
		// Add terminator
		if (lst.size() > 0){
			lst.add(BundleManager.getString("LogicalConnectionRes", "END_OF_PROCESS_SUMMARY"));
			CmdSummaryDlg dlg = new CmdSummaryDlg(PluginSupport.getDialogSupport(getJDialog()), lst);
			dlg.setDescription(getTitle());
			dlg.showDialog();
		}
		
		// Close the dialog
		if (success)
			success = super.onWizardFinish();

		// Refresh domain
		PluginSupport.refreshDomain(_container);
		
		return success;
	}	
	
	/*
	 *  Existing Connection Page
	 */
	class ExistingPage extends BaseWizardPage
	{
		private LogWizExistingPanel _goPage = new LogWizExistingPanel();
		
		public ExistingPage(BaseWizard controller)
		{
			super(controller, BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_EXIST_TITLE"));
			// This page has no Back button because it is the first page.
			enableNextButton(true);
		}

		/** SCPageController - onSetActive */
		public boolean onSetActive()
		{
			_goPage.cbx_existing.requestFocus();
			return true;
		}

		/** SCPageController - onHelp */
		public void onHelp()
		{
		}

		/** SCPageController - getPanel */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/** SCPageController - onNext */
		public int onWizardNext()
		{
			_existingConn = _goPage.cbx_existing.isSelected();
			// A checked box returns 0, which moves on to the connection page; an unchecked box
			// returns 4 and jumps to the name page, skipping the connection and enable pages.
			// These numbers are positions in the array built by getPageControllers, so reordering
			// that array breaks this navigation.
			if (_existingConn){
				return 0;
			}
			// Skip to the name page
			return 4;
		}

		/** Release resources */
		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}
	}
	
	/*
	 *  Connection Selection Page
	 */
	class ConnectionPage extends BaseWizardPage implements ListSelectionListener
	{
		private LogWizConnPanel _goPage = new LogWizConnPanel();
		
		public ConnectionPage(BaseWizard controller)
		{
			super(controller, BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_CONN_TITLE"));
			enableBackButton(true);
			
			_goPage.lst_conns.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_goPage.lst_conns.addListSelectionListener(this);
		}

		/** SCPageController - onSetActive */
		public boolean onSetActive()
		{
			loadConnList();
			
			// Check for attribute value
			int i = _goPage.lst_conns.findItem(getLogName());
			if (i >= 0)
				_goPage.lst_conns.selectItem(i);
			
			// Next stays disabled until a row is selected, which is what lets onWizardNext assume
			// that a selection exists.
			setButtons();
			_goPage.lst_conns.requestFocus();
			return true;
		}

		/** SCPageController - onHelp */
		public void onHelp()
		{
		}

		/** SCPageController - getPanel */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/** SCPageController - onNext */
		public int onWizardNext()
		{
			// Assuming a valid selection
			String value;
			
			int index = _goPage.lst_conns.getSelectedIndex();
			Dbg.wassert(index >= 0, "No selection in list");
			
			value = _goPage.lst_conns.getStringAt(index);
			// The name is split at its first dot, so "SRV.db" gives LDS "SRV" and LDB "db", and
			// "A.b.c" gives LDS "A" and LDB "b.c". The list only holds names of physical
			// connections, which are expected to have the "server.database" form.
			index = value.indexOf(".");
			Dbg.wassert(index >= 0, "Invalid connection name format.");
			
			_LDS	= value.substring(0, index);
			_LDB 	= value.substring(index+1, value.length());
			return 0;
		}
		
		/** Release resources */
		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}

		/**
		 * Interface ListSelectionListener
		 */
		public void valueChanged(ListSelectionEvent event) {
			setButtons();
		}
		
		/**
		 * Loads the list
		 */
		protected void loadConnList(){
			
			// The list is cleared first because it is reloaded each time the page becomes active.
			_goPage.lst_conns.clear();
			
			// Only primary, non-RSSD physical connections are listed
			SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
			if (factory != null){
				try{
					// Get list of connections
					PhyConnection conn;
					List connList = factory.getPhyConnections(getControllingRS());
					
					// display all connections that are not part of logical connection
					ListIterator iter = connList.listIterator();
					while(iter.hasNext()){
						conn = (PhyConnection) iter.next();
						// Only primary connections that are not RSSD connections and do not
						// already belong to a logical connection can become the active side of a
						// new one.
						if (conn.isPrimary() && !conn.isRSSD() && ! conn.isPartOfLogicalConnection()){
							_goPage.lst_conns.addItem(conn.getName());
						}
					}
				} catch (SQLException e){
					PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
				}
			}
		}
		
		/**
		 * Set the Next, finish buttons
		 */
		protected void setButtons(){
			enableNextButton(!_goPage.lst_conns.isSelectionEmpty());
		}				
	}
	
	/*
	 *  Enable DB Replication Page
	 */
	class EnablePage extends BaseWizardPage
	{
		private LogWizEnablePanel _goPage = new LogWizEnablePanel();
		
		public EnablePage(BaseWizard controller)
		{
			super(controller, BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_ENABLE_TITLE"));
			enableBackButton(true);
			enableNextButton(true);
		}

		/** SCPageController - onSetActive */
		public boolean onSetActive()
		{
			_goPage.cbx_enable.requestFocus();
			return true;
		}

		/** SCPageController - onHelp */
		public void onHelp()
		{
		}

		/** SCPageController - getPanel */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/** SCPageController - onNext */
		public int onWizardNext()
		{
			// Returning 5 jumps past the name page to the summary page, because in the
			// existing-connection path the LDS and LDB were already taken from the selected
			// connection. The index depends on the page order in getPageControllers.
			_enableDBRep = _goPage.cbx_enable.isSelected();
			// Skip to the summary page
			return 5;
		}

		/** Release resources */
		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}
	}

	
	/*
	 *  Name Page
	 */
	class NamePage extends BaseWizardPage implements DocumentListener
	{
		private LogWizNamePanel _goPage = new LogWizNamePanel();
		
		public NamePage(BaseWizard controller)
		{
			super(controller, BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_NAME_DESC"));
			_goPage.fld_LDS.getDocument().addDocumentListener(this);
			_goPage.fld_LDB.getDocument().addDocumentListener(this);
			enableBackButton(true);
		}

		/** SCPageController - onSetActive */
		public boolean onSetActive()
		{
			_goPage.fld_LDS.requestFocus();
			return true;
		}

		/** SCPageController - onHelp */
		public void onHelp()
		{
		}

		/** SCPageController - getPanel */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/** SCPageController - onNext */
		public int onWizardNext()
		{
			_LDS = _goPage.fld_LDS.getText();
			_LDB = _goPage.fld_LDB.getText();
			return 0;
		}

		/** Release resources */
		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}
		
		/**
		 * Interface DocumentListener
		 */
		public void changedUpdate(DocumentEvent event) {
			setButtons();
		}
		public void insertUpdate(DocumentEvent event) {
			setButtons();}
		public void removeUpdate(DocumentEvent event) {
			setButtons();
		}
		
		/**
		 * Set the Next, finish buttons
		 */
		protected void setButtons(){
			String ldb = _goPage.fld_LDB.getText();
			String lds = _goPage.fld_LDS.getText();
			// Next is enabled only when both names are non-empty, which keeps getLogName from
			// returning an empty string on the summary.
			enableNextButton((lds != null && lds.length() > 0 && ldb != null && ldb.length() > 0));
		}				
	}
}
