package com.sybase.rsmplugin.components.logical;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseWizard;
import com.sybase.rsmplugin.components.BaseWizardPage;
import com.sybase.rsmplugin.components.CmdSummaryDlg;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.SummaryWizPage;
import com.sybase.rsmplugin.components.ase.ASE;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.database.Database;
import com.sybase.rsmplugin.components.domain.AddServerWizard;
import com.sybase.rsmplugin.components.environment.RepWizRAPanel;
import com.sybase.rsmplugin.components.environment.RepWizWSMatPanel;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.Domain;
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

/**
 * Wizard for creating a new standby connection.
 *
 */
public class AddStandbyConnWizard extends BaseWizard {
	//
	// Protected vars.
	//
	protected SCPageController[] _pages = null;
	protected LogConnectionBase _container;

	protected String _domainName = null;
	protected String _controllingRS = null;
	
	// Standby connection dataserver name.
	protected String _ds = null;
	// Standby connection database name.
	protected String _db = null;
	// Standby connection maint user name.
	protected String _maintUser = null;
	// Standby connection maint user password.
	protected String _maintPwd = null;
	// Standby connection RA user name.
	protected String _raUser = null;
	// Standby connection RA user password.
	protected String _raPwd = null;
	// Standby connection materialization flag.
	protected boolean _wsMaterialize = false;
	// If using materialization, true if using marker method.
	protected boolean _useMarker = false;

	/**
	 * Constructor.
	 * 
	 * @param container Container.
	 * @param dialogSupport Dialog support.
	 * @param controllingRSName Name of controlling rep server.
	 * @param domainName Name of domain.
	 */
	public AddStandbyConnWizard(LogConnectionBase container, SCDialogSupport2 dialogSupport, String controllingRSName, String domainName) {
		super(dialogSupport);
		
		Dbg.wassert(container != null, "Null BaseContainer parameter.");
		_container = container;
		
		Dbg.wassert((controllingRSName != null) && (controllingRSName.length() > 0), "Null or empty replication server name parameter.");
		_controllingRS = controllingRSName;
		
		Dbg.wassert((domainName != null) && (domainName.length() > 0), "Null or empty environment name parameter.");
		_domainName = domainName;	
	}
	
	/**
	 * Get domain name.
	 * 
	 * @return Domain name.
	 */
	public String getDomainName() {
		Dbg.wassert((_domainName != null) && (_domainName.length() > 0), "Null or empty domain name attribute.");
		return _domainName;
	}

	/**
	 * Get name of controlling rep server.
	 * 
	 * @return Name of controlling rep server.
	 */
	public String getControllingRS() {
		Dbg.wassert((_controllingRS != null) && (_controllingRS.length() > 0), "Null controlling rep server name attribute.");
		return _controllingRS;
	}

	/**
	 * Get logical connection.
	 * 
	 * @return Log connection.
	 */
	public LogConnection getLogConnection() {
		return _container.getLogConnection();
	}

	/**
	 * @see com.sybase.rsmplugin.components.BaseWizard#getTitle()
	 */
	public String getTitle() {
		return BundleManager.getString("LogicalConnectionRes", "ADD_STANDBY_CONN_TITLE");
	}

	/**
	 * Get name of standby.
	 * 
	 * @return Name of standby.
	 */
	public String getStandbyName() {
		// Returns "server.database", for example "SYB1.pubs2", or an empty string until both parts
		// are set.
		if ((_ds != null) && (_ds.length() > 0) && (_db != null) && (_db.length() > 0)) {
			return _ds + "." + _db;
		} else {
			return "";
		}
	}
	
	/**
	 * @see com.sybase.rsmplugin.components.BaseWizard#getPageControllers()
	 */
	public SCPageController[] getPageControllers() {
		// Pages are built once and cached; later calls return the same array, so page state lasts
		// across Back and Next.
		if (_pages == null) {
			_pages = new SCPageController[5];
			_pages[0] = new DBPage(this);
			_pages[1] = new MaintPage(this);
			_pages[2] = new RAPage(this);
			_pages[3] = new MaterializePage(this);
			// The summary page calls toFormattedString when it is shown, so it reflects the values
			// saved by the earlier pages' onWizardNext.
			_pages[4] = new SummaryWizPage(this, RSMImages.getAddServerWizard()) {
				/**
				 * @see com.sybase.rsmplugin.components.SummaryWizPage#getSummary()
				 */
				protected String getSummary() {
					return AddStandbyConnWizard.this.toFormattedString();
				}
			};
		}
		return _pages;
	}
	
	/**
	 * Get a formatted string that summarize the wizard's information.
	 * 
	 * @return String representation.
	 */
	public String toFormattedString() {
		String summary = BundleManager.getString("LogicalConnectionRes", "SUMMARY_STANDBY", getStandbyName()) + "\n";
		summary += BundleManager.getString("LogicalConnectionRes", "SUMMARY_RS", getControllingRS()) + "\n";
		summary += BundleManager.getString("LogicalConnectionRes", "SUMMARY_MAINT_USER", _maintUser) + "\n";
		summary += BundleManager.getString("LogicalConnectionRes", "SUMMARY_RA_USER", _raUser) + "\n";
		if (_wsMaterialize) {
			summary += BundleManager.getString("DomainRes", "REP_WS_MAT_SUM") + "\n";
			// The marker line is only shown when materialization is on, matching the page that
			// disables the marker checkbox otherwise.
			if (_useMarker) {
				summary += BundleManager.getString("DomainRes", "REP_SUM_MARKER") + "\n";
			}
		}
		
		return summary;
	}

	/**
	 * Overridden BaseWizard's onWizardFinish().
	 * 
	 * @return true if no error during execution of commands.
	 */
	public boolean onWizardFinish() {
		boolean bSuccess = true;
		ArrayList commandSummary = new ArrayList();

		getDialogSupport().startWait();
		
		String lds = _container.getLogConnection().getLDS();
		String ldb = _container.getLogConnection().getLDB();		
		
		SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
		Dbg.wassert(semanticFactory != null, "Null semantic factory for connection: " + getDomainName());
		
		PhyConnection phyConn = semanticFactory.getPhyConnection(_controllingRS, _ds, _db);
		phyConn.setMaintUser(_maintUser);
		phyConn.setMaintPwd(_maintPwd);
		phyConn.setLDS(lds);
		phyConn.setLDB(ldb);
		// The command list is filled by createStandby, and is shown below even when it fails, so
		// the user sees what ran.
		bSuccess = phyConn.createStandby(_raUser, _raPwd, _wsMaterialize, _useMarker, commandSummary);

		getDialogSupport().endWait();
		
		// Display commands summary if any.
		if (commandSummary.size() > 0) {
			commandSummary.add(BundleManager.getString("LogicalConnectionRes","END_OF_PROCESS_SUMMARY"));
			CmdSummaryDlg dlg = new CmdSummaryDlg(PluginSupport.getDialogSupport(getJDialog()), commandSummary);
			dlg.setDescription(getTitle());
			dlg.showDialog();
		}

		// The base finish step runs only if creation succeeded; the domain is refreshed in every
		// case so partial changes show up.
		if (bSuccess) {
			bSuccess = super.onWizardFinish();
		}
		
		PluginSupport.refreshDomain(_container);
		
		return bSuccess;
	}	
	
	//
	// Database page.
	//
	class DBPage extends BaseWizardPage implements ActionListener {

		// Our panel.
		private StandbyWizDBPanel _goPage = new StandbyWizDBPanel();
		
		/**
		 * Constructor.
		 * 
		 * @param wizard Wizard.
		 */
		public DBPage(BaseWizard wizard) {
			super(wizard, BundleManager.getString("LogicalConnectionRes","STBY_WIZ_DB_TITLE"));
			
			// Disable back button.
			enableBackButton(false);
			
			_goPage.btn_addServer.addActionListener(this);
		}

		/**
		 * Called when page set active.
		 * 
		 * @see com.sybase.central.SCPageController#onSetActive()
		 */
		public boolean onSetActive() {
			// When the server combo is disabled the page keeps its current contents and
			// onWizardNext leaves _ds and _db unchanged.
			if (_goPage.cbx_server.isEnabled()) {
				load();
				
				// Reloading resets the selection, so the earlier choice is restored when the user
				// returns to this page with Back.
				if ((_ds != null) && (_ds.length() > 0)) {
					_goPage.cbx_server.setSelectedItem(_ds);
				}
				if ((_db != null) && (_db.length() > 0)) {
					_goPage.cbx_database.setSelectedItem(_db);
				}				
			}
			
			// Focus server combobox.
			_goPage.cbx_server.requestFocus();
			
			return true;
		}
		
		public JPanel getJPanel() {
			return _goPage;
		}

		public int onWizardNext() {
			if (_goPage.cbx_server.isEnabled()) {
				// Next is only enabled when a database is selected (setButtons), and a database
				// can only be listed when a server is selected, so both getSelectedItem calls are
				// non-null here.
				_ds =  _goPage.cbx_server.getSelectedItem().toString();
				_db = _goPage.cbx_database.getSelectedItem().toString();
				
				// Warn if RA is already enabled.
				if (PluginSupport.getSemanticFactory(getDomainName()).getRepAgent(_ds, _db).isEnabled()) {
					PluginSupport.showWarning(getDialogSupport().getParentWindow(), BundleManager.getString("ConnectionRes", "CONN_WIZ_ENABLED_RA_WARNING", _db), null);
				}
			}
			
			return 0;
		}
		
		/**
		 * @see com.sybase.rsmplugin.components.BaseWizardPage#releaseResources()
		 */
		public void releaseResources() {
			_goPage.releaseResources();
			_goPage = null;
			
			super.releaseResources();
		}		
		
		/**
		 * @see com.sybase.rsmplugin.components.BaseWizardPage#onHelp()
		 */
		public void onHelp() {
		}

		/**
		 * Called on an action of the server combo (reloads databases) or of the add server button.
		 * 
		 * @param evt  Action event.
		 */
		public void actionPerformed(ActionEvent evt) {
			if (evt.getSource() == _goPage.cbx_server) {
				Object server = _goPage.cbx_server.getSelectedItem();
				if (server != null) {
					loadDatabases(server.toString());
				}

				setButtons();
			} else if (evt.getSource() == _goPage.btn_addServer) {
				Domain domain = PluginSupport.getDomain(getDomainName());
				if (domain != null) {
					AddServerWizard addServerWizard = new AddServerWizard(PluginSupport.getDialogSupport(AddStandbyConnWizard.this.getJDialog()), domain);
					if (addServerWizard.showModalDialog()) {
						List connections = addServerWizard.getAttributes();
						ListIterator it = connections.listIterator();
						while (it.hasNext()) {
								domain.addServer((ConnAttributes) it.next());
						}
						
						// The domain and the combos are refreshed only if the add-server wizard
						// returned at least one server.
						if (!connections.isEmpty()) {
							// Refresh domain.
							PluginSupport.refreshDomain(_container);
							
							// Refresh wizard servers and database combobox.
							load();
						}
					}
				}				
			}
		}

		/**
		 * Load content of combobox.
		 * 
		 */
		protected void load() {
			// The listener is detached while the server list is rebuilt so that removeAllItems and
			// addItem do not fire actionPerformed and reload databases once per added server; it
			// is reattached before the single explicit loadDatabases call below.
			_goPage.cbx_server.removeActionListener(this);
			loadASEServers();
			_goPage.cbx_server.addActionListener(this);

			// Load the databases for the selected server.
			Object server = _goPage.cbx_server.getSelectedItem();
			if (server != null)
			{
				loadDatabases(server.toString());
			}

			setButtons();
		}

		/**
		 * Enable or disable buttons depending on state of user input.
		 * 
		 */
		protected void setButtons() {
			// Next requires a selected database; an empty list, for example a server with all
			// databases already connected, blocks the page.
			boolean oksofar = _goPage.cbx_database.getSelectedItem() != null;
			enableNextButton(oksofar);
		}

		/**
		 * Load our ASE servers in schematree into cbx_server
		 * 
		 */
		protected void loadASEServers() {
			_goPage.cbx_server.removeAllItems();

			SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
			if (factory != null) {
				// Load them up.
				List aseList= factory.getASEs();
				
				ListIterator it = aseList.listIterator();
				while (it.hasNext())
				{
					ASE ase = (ASE)it.next();
					_goPage.cbx_server.addItem(ase.getName());
				}
			}
	    }

		/**
		 * Load into cbx_databases the databases existing on given server and currently not 
		 * in our list of standby databases.
		 * 
		 * @param server Server name.
		 */
		protected void loadDatabases(String server) {
			_goPage.cbx_database.removeAllItems();

			if ((server != null) && (server.length() > 0)) {
				SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
				if (factory != null) {
					try {
						// Get our list of standby db.
						List standbyList = factory.getPhyConnectionsForDataServer(server);
						// Get list of databases on server.
						List dbList = factory.getDatabases(server);
						
						ListIterator itDb = dbList.listIterator();
						while (itDb.hasNext()) {
							Database db = (Database)itDb.next();
							
							// Is that database in our standby list?
							boolean found = false;
							ListIterator itStandby = standbyList.listIterator();							
							// Linear scan per database, so cost grows as databases times existing
							// connections; the loop stops at the first match.
							while (itStandby.hasNext() && !found) {
								PhyConnection p = (PhyConnection)itStandby.next();
								// Databases that already have a physical connection on this server
								// are excluded, so only free databases can become the standby.
								if (p.getDB().equals(db.getName())) {
									found = true;
								}
							}
							
							if (!found) {
								_goPage.cbx_database.addItem(db.getName());
							}
						}
					} catch (SQLException e) {
						PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
					}
				}
			}
		}
	}
	
	//
	// Standby maint user page.
	//
	class MaintPage extends BaseWizardPage implements DocumentListener {

		// Our panel.
		private ActiveWizMaintPanel _goPage = new ActiveWizMaintPanel();
		
		/**
		 * Constructor.
		 * 
		 * @param wizard Wizard.
		 */
		public MaintPage(BaseWizard wizard) {
			super(wizard, BundleManager.getString("LogicalConnectionRes","WIZ_MAINT_TITLE"));
			
			// Register as listener of each text field.
			_goPage.fld_username.getDocument().addDocumentListener(this);
			_goPage.fld_password.getDocument().addDocumentListener(this);
			_goPage.fld_confirmPwd.getDocument().addDocumentListener(this);

			// Enable back button.
			enableBackButton(true);
		}
	
		/**
		 * Called to initialize dialog. 
		 * 
		 * @see com.sybase.central.SCPageController#onInitDialog()
		 */
		public void onInitDialog() {
			try {
				// The maintenance user is copied from the active connection and the field is made
				// read-only below, so the standby reuses the active side's maint user name.
				PhyConnection pc = getLogConnection().getActiveConnection();
				if (pc != null) {
					_goPage.fld_username.setText(pc.getMaintUser());
				}
			} catch (SQLException e) {
				PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
			}

			// Disable username.
			_goPage.fld_username.setEditable(false);		
			
			// Init passwords.
			_goPage.fld_password.setText("        ");
			_goPage.fld_confirmPwd.setText("        ");			
		}
		
		/**
		 * Called when page set active.
		 * 
		 * @see com.sybase.central.SCPageController#onSetActive()
		 */
		public boolean onSetActive() {
			// Generate a default user name if none is present.
			String defaultUserName = _goPage.fld_username.getText();
			if ((defaultUserName == null) || (defaultUserName.length() == 0)) {
				// The default is built from the database chosen on the first page, for example
				// "pubs2" gives "pubs2_maint"; if no database was chosen, _db is null and the
				// result is "null_maint".
				defaultUserName = _db + "_maint";
				_goPage.fld_username.setText(defaultUserName);
			}		
			
			// Focus password edit.
			_goPage.fld_password.requestFocus();
			
			return true;
		}
		
		public JPanel getJPanel() {
			return _goPage;
		}

		public int onWizardNext() {
			_maintUser = _goPage.fld_username.getText();
			_maintPwd = _goPage.fld_password.getPasswordString();
			
			// If model password detected, resets the password.
			if (_maintPwd.equals("        ")) {
				_maintPwd = "maint_ps";
			}
			
			return 0;
		}
		
		/**
		 * @see com.sybase.rsmplugin.components.BaseWizardPage#releaseResources()
		 */
		public void releaseResources() {
			_goPage.releaseResources();
			_goPage = null;
			
			super.releaseResources();
		}
		
		/**
		 * Notify that contents of control changed.
		 * 
		 * @param e Document event.
		 */
		public void changedUpdate(DocumentEvent e) {
			setButtons();
		}

		/**
		 * Notify that contents of control changed.
		 * 
		 * @param e Document event.
		 */
		public void insertUpdate(DocumentEvent e) {
			setButtons();
		}

		/**
		 * Notify that contents of control changed.
		 * 
		 * @param e Document event.
		 */
		public void removeUpdate(DocumentEvent e) {
			setButtons();
		}

		/**
		 * Enable or disable buttons depending on state of user input.
		 * 
		 */
		protected void setButtons() {
			boolean oksofar = false;

			// Enable "next" button only if user name and password match.
			String username = _goPage.fld_username.getText();
			String password = _goPage.fld_password.getPasswordString();
			String confirmpwd = _goPage.fld_confirmPwd.getPasswordString();

			// The placeholder text in both fields is equal, so Next is enabled right away when the
			// defaults are kept.
			if ((username.length() > 0) && password.equals(confirmpwd)) {
				oksofar = true;
			}

			enableNextButton(oksofar);			
		}
	}
	
	//
	// Standby RA user page.
	//
	class RAPage extends BaseWizardPage implements DocumentListener {

		// Our panel.
		private RepWizRAPanel _goPage = new RepWizRAPanel();
		
		/**
		 * Constructor.
		 * 
		 * @param wizard Wizard.
		 */
		public RAPage(BaseWizard wizard) {
			super(wizard, BundleManager.getString("LogicalConnectionRes","WIZ_RA_TITLE"));
			
			// Register as listener of each text field.
			_goPage.fld_username.getDocument().addDocumentListener(this);
			_goPage.fld_password.getDocument().addDocumentListener(this);
			_goPage.fld_confirmPwd.getDocument().addDocumentListener(this);

			// Enable back button.
			enableBackButton(true);
		}
	
		/**
		 * Called to initialize dialog. 
		 * 
		 * @see com.sybase.central.SCPageController#onInitDialog()
		 */
		public void onInitDialog() {
			// Init passwords.
			_goPage.fld_password.setText("        ");
			_goPage.fld_confirmPwd.setText("        ");			
		}
		
		/**
		 * Called when page set active.
		 * 
		 * @see com.sybase.central.SCPageController#onSetActive()
		 */
		public boolean onSetActive() {
			// Generate a default user name if none is present.
			String defaultUserName = _goPage.fld_username.getText();
			if ((defaultUserName == null) || (defaultUserName.length() == 0)) {
				// For example "pubs2" gives "pubs2_rep_agent".
				defaultUserName = _db + "_rep_agent";
				_goPage.fld_username.setText(defaultUserName);
			}		
			
			// Focus password edit.
			_goPage.fld_password.requestFocus();
			
			return true;
		}
		
		public JPanel getJPanel() {
			return _goPage;
		}

		public int onWizardNext() {
			_raUser = _goPage.fld_username.getText();
			_raPwd = _goPage.fld_password.getPasswordString();
			
			// If model password detected, resets the password.
			if (_raPwd.equals("        ")) {
				_raPwd = "rep_agent_ps";
			}
			
			return 0;
		}
		
		/**
		 * @see com.sybase.rsmplugin.components.BaseWizardPage#releaseResources()
		 */
		public void releaseResources() {
			_goPage.releaseResources();
			_goPage = null;
			
			super.releaseResources();
		}
		
		/**
		 * Notify that contents of control changed.
		 * 
		 * @param e Document event.
		 */
		public void changedUpdate(DocumentEvent e) {
			setButtons();
		}

		/**
		 * Notify that contents of control changed.
		 * 
		 * @param e Document event.
		 */
		public void insertUpdate(DocumentEvent e) {
			setButtons();
		}

		/**
		 * Notify that contents of control changed.
		 * 
		 * @param e Document event.
		 */
		public void removeUpdate(DocumentEvent e) {
			setButtons();
		}

		/**
		 * Enable or disable buttons depending on state of user input.
		 * 
		 */
		protected void setButtons() {
			boolean oksofar = false;

			// Enable "next" button only if user name and password match.
			String username = _goPage.fld_username.getText();
			String password = _goPage.fld_password.getPasswordString();
			String confirmpwd = _goPage.fld_confirmPwd.getPasswordString();

			if ((username.length() > 0) && password.equals(confirmpwd)) {
				oksofar = true;
			}

			enableNextButton(oksofar);			
		}
	}	
	
	//
	// Materialization panel.
	//
	class MaterializePage extends BaseWizardPage implements ActionListener {

		// Our panel.
		private RepWizWSMatPanel _goPage = new RepWizWSMatPanel();
		
		/**
		 * Constructor.
		 * 
		 * @param wizard Wizard.
		 */
		public MaterializePage(BaseWizard wizard) {
			super(wizard, BundleManager.getString("DomainRes", "REP_WS_MAT_TITLE"));
			
			enableBackButton(true);
			enableNextButton(true);
			
			_goPage.chk_useDumpLoad.addActionListener(this);
		}
	
		/**
		 * Called when page set active.
		 * 
		 * @see com.sybase.central.SCPageController#onSetActive()
		 */
		public boolean onSetActive() {
			_goPage.chk_useDumpLoad.setSelected(_wsMaterialize);
			
			// The marker option only makes sense with dump/load materialization, so it is cleared
			// and disabled when that is off.
			if (_wsMaterialize) {
				_goPage.chk_useMarker.setEnabled(true);
				_goPage.chk_useMarker.setSelected(_useMarker);
			} else {
				_goPage.chk_useMarker.setEnabled(false);
				_goPage.chk_useMarker.setSelected(false);
			}
			
			return true;
		}
		
		public JPanel getJPanel() {
			return _goPage;
		}

		public int onWizardNext() {
			_wsMaterialize = _goPage.chk_useDumpLoad.isSelected();
			// The marker value is read even when its checkbox is disabled; onSetActive and the
			// summary only use it when _wsMaterialize is true.
			_useMarker = _goPage.chk_useMarker.isSelected();
			return 0;
		}
		
		/**
		 * @see com.sybase.rsmplugin.components.BaseWizardPage#releaseResources()
		 */
		public void releaseResources() {
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}
		
		/**
		 * Called when the dump/load checkbox is toggled; enables the marker checkbox accordingly.
		 * 
		 * @param evt  Action event.
		 */
		public void actionPerformed(ActionEvent evt) {
			// Enabling follows the dump/load box, but the marker's checked state is not cleared
			// here.
			_goPage.chk_useMarker.setEnabled(_goPage.chk_useDumpLoad.isSelected());		
		}		
	}
}
