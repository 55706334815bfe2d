package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASAComboBox;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseWizard;
import com.sybase.rsmplugin.components.BaseWizardPage;
import com.sybase.rsmplugin.components.CmdSummaryDlg;
import com.sybase.rsmplugin.components.ConfigModalDlg;
import com.sybase.rsmplugin.components.ConfigParameter;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.SummaryWizPage;
import com.sybase.rsmplugin.components.ase.ASE;
import com.sybase.rsmplugin.components.database.Database;
import com.sybase.rsmplugin.components.domain.AddServerWizard;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgent;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentParameter;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgentParameter;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.ServerInterfaces;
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
 * This class is the Add Connection Wizard. It is launched by two folders: 
 * replication server and database.
 */
public class AddConnWizard extends BaseWizard
{

	//--------------------------------------------------------------
	// Member Fields
	//--------------------------------------------------------------

	/** Wizard controller pages.
	 */
	protected
		SCPageController[]	     _pages = null;
	
	/** Index of summary page controller.
	 * This is needed to allow branching the wizard. 
	 */
	protected
		int		     _summaryPageIdx = 0;

	/** Parent container.
	 */
	protected
		BaseContainer	     _container;
		
	/** Domain/environment for add connection.
	 * This should never be null!
	 */
	protected 
		String			 _domain = null;
	
	/** Data server for add connection.
	 */
	protected 
		String			 _DS = null;
	
	/** Database for add connection.
	 */
	protected 
		String			 _DB = null;
	
	/** Controlling replication server for add connection.
	 */
	protected 
		String			 _controllingRS = null;
	
	/** User name for maintenance user.
	 */
	protected 
		String			 _maintUser = null;
	
	/** Password for maintenance user.
	 */
	protected 
		String			 _maintPwd = null;
			
	/** Primary or replicate connection.
	 */
	protected 
		boolean			 _isPrimary = false;
		
	/** User name for replication agent user.
	 */
	protected 
		String			 _raUser = null;
	
	/** Password for RA user.
	 */
	protected 
		String			 _raPwd = null;
		
	/** Replication agent.
	 */
	protected 
		String			 _ra = null; 
		
	/** List of LAN and MIRROR replication agent parameters
	 */
	protected 
		List				 _raParamList = null;
	
	/** Parameter indicating whether replication agent is MirrorRepAgent.
	 */
	protected boolean		   _isMRA = false;
				
	/** When creating a primary connection, set whether you 
	 * want to initialize the pdb.
	 */
	protected
		boolean			 _init = false;	
		
	/** Whether to perform log truncation to process all incoming log records (mra).
	 */
	protected
		boolean			 _trunc = false;	
		
	/** Whether to perform an _init on the replication agent (mra).
	 */
	protected
		boolean			 _initRA = false;		
		
	//--------------------------------------------------------------
	// Member Methods
	//--------------------------------------------------------------

	/**
	 * The constructor ensures that parent container and controlling 
	 * replication server is not null (ASE objects).
	 * @param container The parent container.
	 * @param dialogSupport The parent dialog.
     * @param controllingRSName The controlling replication server name.
     * @param domainName The environment to use.
	 */
	public AddConnWizard(BaseContainer container, SCDialogSupport2 dialogSupport, String controllingRSName, String domainName)
	{
		super(dialogSupport);
		
		// Dbg.wassert is used for each check, and the value is stored after it either way.
		Dbg.wassert(container != null, "Null BaseContainer parameter.");
		_container = container;
		
		Dbg.wassert(controllingRSName != null
		&& controllingRSName.length() > 0,
		"Null or empty replication server name parameter.");
		_controllingRS = controllingRSName;
		
		Dbg.wassert(domainName != null
		&& domainName.length() > 0,
		"Null or empty environment name parameter.");
		_domain = domainName;

	}
	
	/**
	 * The constructor ensures that parent container, data server and database 
	 * are not null (database page).
	 * @param container The parent container.
	 * @param dialogSupport The parent dialog.
	 * @param dataServerName The data server name to use.
	 * @param databaseName The database name to use.
     * @param domainName The environment to use.
	 */
	public AddConnWizard(BaseContainer container, SCDialogSupport2 dialogSupport, 
	String dataServerName, String databaseName, String domainName)
	{
		super(dialogSupport);
		
		Dbg.wassert(container != null, "Null BaseContainer parameter.");
		_container = container;
		
		Dbg.wassert(dataServerName != null
		&& dataServerName.length() > 0,
		"Null or empty data server name parameter.");
		_DS = dataServerName;
		
		Dbg.wassert(databaseName != null
		&& databaseName.length() > 0,
		"Null or empty database name parameter.");
		_DB = databaseName;

		Dbg.wassert(domainName != null
		&& domainName.length() > 0,
		"Null or empty environment name parameter.");
		_domain = domainName;

	}
	
	/**	Return the domain name.
	 */
	public String getDomainName()
	{
		Dbg.wassert(_domain != null, "Null environment connection attribute.");
	    return _domain;	
	}
		
	/** The title of the wizard.
	 */
	public String getTitle()
	{
		return BundleManager.getString("ConnectionRes", "ADD_CONN_WIZARD_TITLE");
	}
	
	/**
	 * Returns the pages for this wizard.
	 */
	public SCPageController[] getPageControllers()
	{
		if(_pages == null)
		{		
			_pages = new SCPageController[]
			{
				new ControllingRSPage(this),
				new DBPage(this),
				new MaintPage(this),
				new ConnTypePage(this),
				new RAPage(this),
				new RAUserPage(this),
				new RAInitPage(this),
				new SummaryWizPage(this, RSMImages.getAddServerWizard())
				{
					protected String getSummary()
				    {
						return AddConnWizard.this.toFormattedString();
				    }
				}
			};
			// The summary page is the last entry, yet this stores the array length, one past its
			// index; pages return it from onWizardNext to skip ahead, so what it selects depends
			// on how the base wizard reads that value.
			_summaryPageIdx = _pages.length;
		}
			
		return _pages;
	}
	
	//--------------------------------------------------------------
	// Accessors
	//--------------------------------------------------------------
		
	/**
	 * This function creates a summary string based on the user's
	 * selections so far.
	 * @return The string summary.
	 */
	public
		String toFormattedString()
	{
	    String formattedString = "";

		// Instruction to the user
		 String actionPR = _DS + "." + _DB;
		 // The summary's first line names the target as server.database, e.g. "ds1.pubs2".
		 if(_isPrimary)
		 {
	        formattedString += BundleManager.getString("ConnectionRes",
	        		"CONN_WIZ_SUM_PRI",
	        		actionPR) + "\n";
		 }
		 else 
		 {
	        formattedString += BundleManager.getString("ConnectionRes",
	        		"CONN_WIZ_SUM_REP",
	        		actionPR) + "\n";
		 }
		
		 // Configuration	
		 formattedString += BundleManager.getString("ConnectionRes",
					"SUMMARY_RS", _controllingRS) + "\n";
		 formattedString += BundleManager.getString("ConnectionRes",
					"SUMMARY_MAINT_USER", _maintUser) + "\n";  
		 
			if(_isPrimary)
			{
				formattedString += BundleManager.getString("ConnectionRes",
						"SUMMARY_RA_USER", _raUser) + "\n";  

				// Do we have a replication agent
				if(_ra != null)
				{
					formattedString += BundleManager.getString("ConnectionRes",
							"SUMMARY_RA", _ra) + "\n";  
				
					if(_isMRA)
					{
						// For a MirrorRepAgent, the RA init line is added only when both _init and
						// _initRA are set, as onWizardFinish runs the RA init only then.
						if(_init)
							formattedString += BundleManager.getString("ConnectionRes",
								"CONN_WIZ_PDB_INIT") + "\n"; 
						
						if(_trunc)
							formattedString += BundleManager.getString("ConnectionRes",
								"CONN_WIZ_TRUNC") + "\n"; 
						
						if(_init && _initRA)
							formattedString += BundleManager.getString("ConnectionRes",
								"CONN_WIZ_RA_INIT") + "\n"; 
					}
					else
					{
						/* Build the appropriate summary string. */
						if(_init)
							formattedString += BundleManager.getString("ConnectionRes",
								"CONN_WIZ_PDB_XLOG") + "\n"; 
					}
				}	
			}
	    
		return formattedString;
	}
	
	/**
	 * This method is called when the user presses "Finish" to
	 * exit the wizard.
	 */
	public
		boolean onWizardFinish()
	{
		// Update the user interface
		getDialogSupport().startWait();

		// Get the semantic factory for the environment
		SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
		
		PhyConnection physicalConn = semanticFactory.getPhyConnection(_controllingRS, _DS, _DB);
		
		// Set the maintenance user
		physicalConn.setMaintUser(_maintUser);
		physicalConn.setMaintPwd(_maintPwd);
		boolean ok = false;
		// List of summary messages to display to the user
		List errorList = new ArrayList();

		// A primary connection with a named agent first alters the agent parameters, then creates
		// the connection, then optionally initializes; each step runs only if the ones before
		// succeeded.
		if (_isPrimary)
		{
			if (_ra != null && _ra.length() > 0 )
			{
				/* Visit LAN or MIRROR replication agent and set values. */
				ok = saveConfigParams(errorList);
				
				if(ok)
				{
					ok = physicalConn.createNonASEPrimary(_raUser, _raPwd, errorList);
				}
								
				/* Add steps to let them know what is happening. */
				if(ok && _init)
				{
					/* Initialize the LAN or MIRROR replication agent. */
					LANRepAgent la = semanticFactory.getLANRepAgent(_ra);
					
					// The agent is tried as a LAN agent first and as a MirrorRepAgent only if that
					// lookup returns null.
					if(la != null)
					{
						try
						{
							errorList.add(BundleManager.getString("LANRepAgentRes", "INIT_STATUS", la.getName()));			
							la.initialize();
						}
						catch (SQLException nse)
						{
							String message = MessageText.formatExceptionMessage(nse);
							
							PluginSupport.LogErrorMessage(message, MessageText.formatSQLExceptionDetails(nse));

							errorList.add("E. " + message); //$NON-NLS-1$
							
							ok = false;
						}
					}
					else
					{
						MirrorRepAgent ma = semanticFactory.getMirrorRepAgent(_ra);
						if(ma != null)
						{
							try
							{
								errorList.add(BundleManager.getString("MirrorRepAgentRes", "INIT_STATUS", ma.getName()));			
								ma.pdbInitialize(_trunc);

								// The agent init runs only after pdbInitialize returns; if that
								// throws, this is skipped as well.
								if(_initRA)
								{
									errorList.add(BundleManager.getString("MirrorRepAgentRes", "RA_INIT_STATUS", ma.getName()));			
									ma.raInitialize();
								}
							}
							catch (SQLException nse)
							{
								String message = MessageText.formatExceptionMessage(nse);
								
								PluginSupport.LogErrorMessage(message, MessageText.formatSQLExceptionDetails(nse));

								errorList.add("E. " + message); //$NON-NLS-1$
								
								ok = false;
							}
						}
					}
				}				
			}
			else
			{
				/* No replication agent. */
				ok = physicalConn.createPrimary(_raUser, _raPwd, errorList);				
			}
		}
		else
		{
			// Get the data server			
			DataServer dataServer = semanticFactory.getDataServer(_DS);
			// If the data server is not found, ok stays false and no replicate connection is
			// created, with no message added.
			if( dataServer != null )
			{
				// Is the data server ASE
				if( dataServer instanceof ASE )
				{
					// Create an ASE replicate connection
					ok = physicalConn.createReplicate(errorList);
				}
				else
				{
					// Create a non-ASE replicate connection
					ok = physicalConn.createNonASEReplicate(errorList);
				}
			}
		}
		
		getDialogSupport().endWait();
		
		// Are there any error messages
		if(errorList.size() > 0)
		{
			// Include an extra message before displaying the summary
			errorList.add(BundleManager.getString("ConnectionRes", "END_OF_PROCESS_SUMMARY"));
			CmdSummaryDlg dlg = new CmdSummaryDlg(PluginSupport.getDialogSupport(getJDialog()), errorList);
			dlg.setDescription(getTitle());
			dlg.showDialog();
		}
		
		// Did the command succeed?
		if( ok )
		{
			// Perform the default action
			super.onWizardFinish();
			
			// Refresh the domain
			PluginSupport.refreshDomain(_container);
		}
		
		// Return the success of the command
		return ok;
	}

	/** This method saves the connection specific LAN or MIRROR replication
	 * agent configuration parameters as defined via the config dlg.
	 * 
	 * @return true if successful.
	 */
	protected boolean saveConfigParams(List errorList)
	{
		// This status line is always added, even when there are no parameters to save.
		errorList.add(BundleManager.getString("LANRepAgentRes", "SUM_SET_PARAM", _ra));

		boolean ok = true;
		
		// One failing parameter does not stop the loop; the rest are still altered and the result
		// is false.
		if(_raParamList != null && _ra != null)
		{
			ListIterator iter = _raParamList.listIterator();
			while (iter.hasNext())
			{
				try
				{
					// Every list entry must be of the type chosen by _isMRA, or the cast fails.
					if(_isMRA)	
						((MirrorRepAgentParameter)iter.next()).alter(_ra);	
					else
						((LANRepAgentParameter)iter.next()).alter(_ra);	
				}
				catch (SQLException nse)
				{
					String message = MessageText.formatExceptionMessage(nse);
					
					PluginSupport.LogErrorMessage(message, MessageText.formatSQLExceptionDetails(nse));

					errorList.add("E. " + message); //$NON-NLS-1$
					
					ok = false;
				}				
			}	
		}
		
		return ok;
	}
	
	//--------------------------------------------------------------
	// Dialog Pages
	//--------------------------------------------------------------
	/**
	 * This is a wizard page for selecting a replication server. 
	 *
	 */
	class ControllingRSPage extends BaseWizardPage implements ActionListener
	{
		//--------------------------------------------------------------
		// Member Fields
		//--------------------------------------------------------------

		/**
		 * The panel shown on this wizard page.
		 */
		private
			ConnWizRSPanel _goPage;
			
		//--------------------------------------------------------------
		// Member Methods
		//--------------------------------------------------------------

		/**
		 * The class constructor creates the GUI for the wizard page.
		 * @param wizard The parent wizard.
		 */
		public ControllingRSPage(BaseWizard wizard)
		{
			super(wizard, BundleManager.getString("ConnectionRes", "CONN_WIZ_RS_TITLE"));
			
			_goPage = new ConnWizRSPanel();
		
			enableBackButton(false);
		}

		/**
		 * The form has been initialized.
		 */
		public void onInitDialog()
		{
			// Opened from a replication server, that server is fixed and the combo is disabled, so
			// onSetActive does not reload it and onWizardNext keeps _controllingRS.
			if(_controllingRS != null &&
					_controllingRS.length()>0)
				{
					_goPage.cbx_repserver.addItem(_controllingRS);
					_goPage.cbx_repserver.setEditable(false);
					_goPage.cbx_repserver.setEnabled(false);
					_goPage.btn_addServer.setEnabled(false);
					
					enableNextButton(true);
					
					// Focus the "Next" button
					getDialogSupport().getStandardButtonById(32)
					.requestFocus();
				}
				else
				{
					_goPage.cbx_repserver.setEnabled(true);
					_goPage.btn_addServer.setEnabled(true);
					_goPage.btn_addServer.addActionListener(this);
					
					_goPage.cbx_repserver.requestFocus();
				}
		}
		
		/**
		 * This page is now active.
		 */
		public boolean onSetActive()
		{
			// Refresh the panel
			if(_goPage.cbx_repserver.isEnabled()) { 
				load();
				if(_controllingRS != null &&
						_controllingRS.length()>0)
					{
						_goPage.cbx_repserver.setSelectedItem(_controllingRS);
					}
			}
			
			return true;
		}

		/**
		 * Returns the custom GUI component.
		 */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/**
		 * This method is called when the user presses the "Next" button.
		 * @return The next page in the wizard.
		 */
		public int onWizardNext()
		{
			// Save the value so that we can use it on the summary
			if(_goPage.cbx_repserver.isEnabled())
				_controllingRS = _goPage.cbx_repserver.getSelectedItem().toString();
			
			// Display the default next page.
			return 0;
		}

		/**
		 * Release resources when code is completed.
		 */
		public void releaseResources()
		{
			// Maintain our own resources
			_goPage.releaseResources();
			_goPage = null;
			
			// Maintain base class resources
			super.releaseResources();
		}

		/**
		 * This method is called when the user presses the "Help" button.
		 */
		public void onHelp()
		{
		    // Should not be used
		}
		
	    /**
	     * The user has pressed the add server button.
	     * @param event The event object.
	     */
	    public void actionPerformed(ActionEvent event)
	    {
	    	if(event.getSource() == _goPage.btn_addServer)
	    	{
				Domain domain = PluginSupport.getDomain(getDomainName());
				if (domain == null)
				{
				    return;
				}
				
				// Create and display the add server wizard
				AddServerWizard dlg = new AddServerWizard(PluginSupport
					.getDialogSupport(AddConnWizard.this.getJDialog()),
					domain);
	
				// If the user clicked OK then add the connection attributes
				if(dlg.showModalDialog())
				{
				    // Every server the add-server wizard returns is added to the domain; the
				    // domain and combo are refreshed only when at least one came back.
				    List attribs = dlg.getAttributes();
				    ListIterator it = attribs.listIterator();
				    while(it.hasNext())
				    {
				    	domain.addServer((ConnAttributes)it.next());
				    }
				    
					// Refresh the domain
					if(!attribs.isEmpty())
					{
						PluginSupport.refreshDomain(_container); 
						// Refresh the combo box
						load();
					}
				}	
	    	}
	    }
	    
		/**
		 * Load the page with objects.
		 */
		protected void load()
		{
			// Clear the list first
			_goPage.cbx_repserver.removeAllItems();
			
			// Get the objects from the semantic factory
			SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());

			if(semanticFactory != null)
			{
				// Add rep servers
				ListIterator it = semanticFactory.getRepServers().listIterator();
				while(it.hasNext())
				{
					// Get the rep server object
					RepServer rep = (RepServer)it.next();
	
					// Add the name
					_goPage.cbx_repserver.addItem(rep.getName());
				}
			}
			
			setButtons();
		}
		
		/**
		 * Enable and disable buttons based on the data entered.
		 */
		protected void setButtons()
		{
			enableNextButton(_goPage.cbx_repserver.getSelectedItem() != null);
		}
	}
	
	/**
	 * This is a wizard page for selecting a data server and database. 
	 *
	 */
	class DBPage extends BaseWizardPage implements ActionListener
	{
		//--------------------------------------------------------------
		// Member Fields
		//--------------------------------------------------------------

		/**
		 * The panel shown on this wizard page.
		 */
		private
			ConnWizServerPanel _goPage;
			
		//--------------------------------------------------------------
		// Member Methods
		//--------------------------------------------------------------

		/**
		 * The class constructor creates the GUI for the wizard page.
		 * @param wizard The parent wizard.
		 */
		public DBPage(BaseWizard wizard)
		{
			super(wizard, BundleManager.getString("ConnectionRes", "CONN_WIZ_DB_TITLE"));
			
			_goPage = new ConnWizServerPanel();
		
			enableBackButton(true);
		}

		/**
		 * The form has been initialized.
		 */
		public void onInitDialog()
		{
			// Opened from a database, the server and database are fixed and cannot be changed;
			// otherwise both are chosen here.
			if(_DS != null &&
					_DS.length()>0)
				{
					_goPage.cbx_server.addItem(_DS);
					_goPage.cbx_database.addItem(_DB);
					_goPage.cbx_server.setEnabled(false);
					_goPage.cbx_database.setEnabled(false);
					_goPage.btn_addServer.setEnabled(false);
				}
				else
				{
					_goPage.cbx_server.setEnabled(true);
					_goPage.cbx_database.setEnabled(true);
					_goPage.btn_addServer.setEnabled(true);
					_goPage.btn_addServer.addActionListener(this);
				}
				setButtons();
		}
		
		/**
		 * This page is now active.
		 */
		public boolean onSetActive()
		{
			// Refresh the panel
			if(_goPage.cbx_server.isEnabled()) { 
				load();
				if(_DS != null &&
						_DS.length()>0)
					{
						_goPage.cbx_server.setSelectedItem(_DS);
					}
				if(_DB != null &&
						_DB.length()>0)
					{
						_goPage.cbx_database.setSelectedItem(_DB);
					}
				_goPage.cbx_server.requestFocus();
			}
			else {
				// Focus the "Next" button
				getDialogSupport().getStandardButtonById(32)
				.requestFocus();
			}
			
			
			return true;
		}

		/**
		 * Returns the custom GUI component.
		 */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/**
		 * This method is called when the user presses the "Next" button.
		 * @return The next page in the wizard.
		 */
		public int onWizardNext()
		{
			// Save the value so that we can use it on the summary
			if(_goPage.cbx_server.isEnabled())
			{
				// Both combos must have a selection here; setButtons enables Next only when a
				// database is selected.
				_DS = _goPage.cbx_server.getSelectedItem().toString();	
				_DB = _goPage.cbx_database.getSelectedItem().toString();
			}
			
			// Display the default next page.
			return 0;
		}

		/**
		 * Release resources when code is completed.
		 */
		public void releaseResources()
		{
			// Maintain our own resources
			_goPage.releaseResources();
			_goPage = null;
			
			// Maintain base class resources
			super.releaseResources();
		}

		/**
		 * This method is called when the user presses the "Help" button.
		 */
		public void onHelp()
		{
		    // Should not be used
		}
		
	    /**
	     * The user has changed the data server or pressed the add server button.
	     * @param event The event object.
	     */
	    public void actionPerformed(ActionEvent event)
	    {
			if(event.getSource() == _goPage.cbx_server) {
				Object selection = _goPage.cbx_server.getSelectedItem();
				if(selection != null)
					loadDatabases(selection.toString(),_goPage.cbx_database);
				setButtons();
			}
			else if(event.getSource() == _goPage.btn_addServer) 
			{
				Domain domain = PluginSupport.getDomain(getDomainName());
				if (domain == null)
				{
				    return;
				}

				// Create and display the add server wizard
				AddServerWizard dlg = new AddServerWizard(PluginSupport
					.getDialogSupport(AddConnWizard.this.getJDialog()),
					domain);

				// If the user clicked OK then add the connection attributes
				if(dlg.showModalDialog())
				{
				    List attribs = dlg.getAttributes();
				    ListIterator it = attribs.listIterator();
				    while(it.hasNext())
				    {
				    	domain.addServer((ConnAttributes)it.next());
				    }

					// Refresh the domain
					if(!attribs.isEmpty())
					{
						PluginSupport.refreshDomain(_container);

						// Refresh the combo box
						load();
					}
				}
			}
	    }
	    
		/**
		 * Load the page with objects.
		 */
		protected void load()
		{
			// The listener is removed while the server list is refilled so the combo events from
			// that refill do not trigger loadDatabases for each item; the databases are then
			// loaded once below.
			_goPage.cbx_server.removeActionListener(this);
			
			// Add data servers
			loadDataServers(_goPage.cbx_server);
			_goPage.cbx_server.addActionListener(this);

			Object selection = _goPage.cbx_server.getSelectedItem();
			if(selection != null)
				loadDatabases(selection.toString(),_goPage.cbx_database);
			
			setButtons();
		}
		
		/**
		 * Enable and disable buttons based on the data entered.
		 */
		protected void setButtons()
		{
			enableNextButton(_goPage.cbx_database.getSelectedItem() != null);
		}
		
		protected void loadDataServers(ASAComboBox box)
		{
			Dbg.wassert(box != null, "Null combobox parameter."); //$NON-NLS-1$
			
			box.removeAllItems();
			
			// Get the objects from the semantic factory
			SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
			if(semanticFactory != null)
			{

				// Add data servers
				ListIterator it = semanticFactory.getDataServers().listIterator();
				while(it.hasNext())
				{
					// Get a data server object
					DataServer ds = ((DataServer)it.next());
				
					// Add the name
					box.addItem(ds.getName());
				}
			}
		}
		
		protected void loadDatabases(String ds, ASAComboBox box)
		{
			Dbg.wassert(box != null, "Null combobox parameter."); //$NON-NLS-1$
			
			box.removeAllItems();
			
			// Check parameter
			if(ds != null && ds.length() > 0)
			{
				// Get the objects from the semantic factory
				SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
				if(semanticFactory != null)
				{
					// Add databases
					try
					{
						// Get all defined physical connections for data server
						List phyConnList = semanticFactory.getPhyConnectionsForDataServer(ds);
						
						List dbList = semanticFactory.getDatabases(ds);
						ListIterator it = dbList.listIterator();
						while(it.hasNext())
						{
							Database db = (Database)it.next();
							
							// Find a match
							boolean found = false;
							// A database is hidden when any existing physical connection on this
							// data server uses it, so only databases without a connection can be
							// chosen.
							ListIterator iter = phyConnList.listIterator();
							while(iter.hasNext() && !found)
							{
								PhyConnection conn = (PhyConnection)iter.next();
								found = conn.getDB().equals(db.getName());
							}
							
							// Only add databases that have no connection yet
							if(!found)
							{
								box.addItem(db.getName());
							}
						}
					}
					catch( SQLException SQLEx )
					{
						PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(SQLEx),
						MessageText.formatSQLExceptionDetails(SQLEx));
					}
				}
			}
		}

	}
	
	/** 
	 * This is a wizard page for the maintenance user name and password.
	 * 
	 */
	class MaintPage extends BaseWizardPage implements DocumentListener
	{
		//--------------------------------------------------------------
		// Member Fields
		//--------------------------------------------------------------
		
		/** The panel shown on this wizard page.
		 */
		private ConnWizMaintPanel _goPage;
			
		//--------------------------------------------------------------
		// Member Methods
		//--------------------------------------------------------------

		/** The class constructor creates the GUI for the wizard page.
		 * @param wizard	The parent wizard.
		 */
		public MaintPage(BaseWizard wizard)
		{
			super(wizard, BundleManager.getString("ConnectionRes", "WIZ_MAINT_TITLE"));
			
			_goPage = new ConnWizMaintPanel();

			_goPage.fld_username.getDocument().addDocumentListener(this);
			_goPage.fld_password.getDocument().addDocumentListener(this);
			_goPage.fld_confirmPwd.getDocument().addDocumentListener(this);
		
			enableBackButton(true);
		}

		/** The form has been initialized.
		 */
		public void onInitDialog()
		{
			// Eight spaces act as a placeholder so both fields match and Next is enabled;
			// onWizardNext swaps an unchanged placeholder for a default password.
			_goPage.fld_password.setText("        ");
			_goPage.fld_confirmPwd.setText("        ");
		}
		
		/** This page is now active.
		 */
		public boolean onSetActive()
		{
			String username = _goPage.fld_username.getText();
			if (username == null || username.length() == 0)
			{
			    // Provide a reasonable default for the user name.
			    username = _DB + "_maint"; //$NON-NLS-1$
			    _goPage.fld_username.setText(username);
			}
			
			_goPage.fld_password.requestFocus();
			
			// Allow the display of the page
			return true;
		}

		/** Returns the custom GUI component.
		 */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/** This method is called when the user presses the "Next" button.
		 * @return The next page in the wizard.
		 */
		public int onWizardNext()
		{
			// Save the values for later use
			_maintUser = _goPage.fld_username.getText();
			_maintPwd = _goPage.fld_password.getPasswordString();
			
			// Use the default password if the placeholder was left unchanged.
			if(_maintPwd.equals("        "))
				_maintPwd = "maint_ps";
			
			// Display the default next page
			return 0;
		}

		/** Release resources when code is completed.
		 */
		public void releaseResources()
		{
			// Maintain our own resources
			_goPage.releaseResources();
			_goPage = null;
			
			// Maintain base class resources
			super.releaseResources();
		}

		/** This method is called when the user presses the "Help" button.
		 */
		public void onHelp()
		{
		    // Should not be used
		}

	    /**
	     * Notification from the document listener.
	     * @param event The document event.
	     */
	    public void changedUpdate(DocumentEvent event)
	    {
			Dbg.trace(16, "changedUpdate - " + event.toString()); //$NON-NLS-1$
			
			// Enable and disable buttons based on the data entered
			setButtons();
		}
		
	    /**
	     * Notification from the document listener.
	     * @param event The document event.
	     */
	    public void insertUpdate(DocumentEvent event)
	    {
			Dbg.trace(16, "insertUpdate - " + event.toString()); //$NON-NLS-1$
			
			// Enable and disable buttons based on the data entered
			setButtons();
		}

	    /**
	     * Notification from the document listener.
	     * @param event The document event.
	     */
	    public void removeUpdate(DocumentEvent event)
	    {
			Dbg.trace(16, "removeUpdate - " + event.toString()); //$NON-NLS-1$
			
			// Enable and disable buttons based on the data entered
			setButtons();
		}

		
		//--------------------------------------------------------------
		// Helper functions
		//--------------------------------------------------------------

		/** Enable and disable buttons based on the data entered.
		 */
		protected void setButtons()
		{
		    // Was the user entered in the user name or password fields?
		    String username = _goPage.fld_username.getText();
		    String password = _goPage.fld_password.getPasswordString();
		    String confirmPwd = _goPage.fld_confirmPwd.getPasswordString();

		    // Does the user name have a value and are the passwords the same?
			if (username.length() > 0 && password.equals(confirmPwd))
			{
			    enableNextButton(true);
			}
			else
			{
			    enableNextButton(false);
			}

		}
	}
	
	/** 
	 * This is a wizard page for controlling connection type. 
	 */
	class ConnTypePage extends BaseWizardPage
	{
		//--------------------------------------------------------------
		// Member Fields
		//--------------------------------------------------------------

		/**
		 * The panel shown on this wizard page.
		 */
		private
			ConnWizTypePanel _goPage;
			
		//--------------------------------------------------------------
		// Member Methods
		//--------------------------------------------------------------

		/**
		 * The class constructor creates the GUI for the wizard page.
		 * @param wizard The parent wizard.
		 */
		public ConnTypePage(BaseWizard wizard)
		{
			super(wizard, BundleManager.getString("ConnectionRes", "CONN_WIZ_TYPE_TITLE"));
			
			_goPage = new ConnWizTypePanel();
		
			enableNextButton(true);
			enableBackButton(true);
		}
		
		/**
		 * This page is now active.
		 */
		public boolean onSetActive()
		{
			_goPage.rbn_replicate.requestFocus();
			
			return true;
		}

		/**
		 * Returns the custom GUI component.
		 */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/**
		 * Release resources when code is completed.
		 */
		public void releaseResources()
		{
			// Maintain our own resources
			_goPage.releaseResources();
			_goPage = null;
			
			// Maintain base class resources
			super.releaseResources();
		}

		/**
		 * This method is called when the user presses the "Help" button.
		 */
		public void onHelp()
		{
		    // Should not be used
		}

		/**
		 * This method is called when the user presses the "Next" button.
		 * @return The next page in the wizard through branching.
		 */
		public int onWizardNext()
		{
			_isPrimary = _goPage.rbn_primary.isSelected();
			
			// Skip replication agent pages
			// when the user is creating simple
			// replicate connection.
			if(_isPrimary) {
				// Get the semantic factory so we can verify something.
				SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
				
			    // Only for an ASE data server: a warning is shown if the database's RepAgent is
			    // already enabled, but the wizard still moves on.
			    if(semanticFactory.getASE(_DS) != null) {
					if(semanticFactory.getRepAgent(_DS, _DB).isEnabled()) {
					    PluginSupport.showWarning(getDialogSupport().getParentWindow(), 
					    	        	BundleManager.getString("ConnectionRes", 
								"CONN_WIZ_ENABLED_RA_WARNING",_DB),
								    null);    
					}
			    }				

				return 0;
			}

		    // A replicate connection needs no agent, user or init settings, so it jumps straight
		    // to the summary instead of returning 0 for the next page.
		    return _summaryPageIdx;
			
		}
	}
	
	/** This is a wizard page for selecting a replication agent. 
	 */
	class RAPage extends BaseWizardPage implements ActionListener
	{
		//--------------------------------------------------------------
		// Member Fields
		//--------------------------------------------------------------

		/**
		 * The panel shown on this wizard page.
		 */
		private
			ConnWizRAPanel _goPage;
			
		//--------------------------------------------------------------
		// Member Methods
		//--------------------------------------------------------------

		/**
		 * The class constructor creates the GUI for the wizard page.
		 * @param wizard The parent wizard.
		 */
		public RAPage(BaseWizard wizard)
		{
			super(wizard, BundleManager.getString("ConnectionRes", "CONN_WIZ_RA_TITLE"));
			
			_goPage = new ConnWizRAPanel();
		
			enableBackButton(false);
		}

		/**
		 * This page is now active.
		 */
		public boolean onSetActive()
		{
			// Back is disabled in the constructor but enabled here, so it is available once the
			// page has been shown.
			enableBackButton(true);
			
			load();
			
			if(_ra != null &&
				_ra.length()>0)
					{
						_goPage.cbx_repagent.setSelectedItem(_ra);
					}
			
			_goPage.cbx_repagent.requestFocus();
			
			return true;
		}

		/**
		 * Returns the custom GUI component.
		 */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/**
		 * This method is called when the user presses the "Next" button.
		 * @return The next page in the wizard.
		 */
		public int onWizardNext()
		{
			// Save the value so that we can use it on the summary
			_ra = _goPage.cbx_repagent.getSelectedItem().toString();
			
			String message = BundleManager.getString("ConnectionRes",
																								 "CONN_WIZ_ASE_RAT");
			
			// The first combo entry is the resource text for the built-in ASE agent rather than an
			// agent name; choosing it clears _ra, which later makes onWizardFinish call
			// createPrimary instead of createNonASEPrimary.
			if(_ra.equals(message))
				_ra = null;
			else {
				MirrorRepAgent ra = PluginSupport.getSemanticFactory(getDomainName()).getMirrorRepAgent(_ra);
				// _isMRA is set only when an agent is named; selecting the ASE entry leaves the
				// value from an earlier pass through this page.
				_isMRA = ra != null;
			}
			
			// Display the default next page.
			return 0;
		}

		/**
		 * Release resources when code is completed.
		 */
		public void releaseResources()
		{
			// Maintain our own resources
			_goPage.releaseResources();
			_goPage = null;
			
			// Maintain base class resources
			super.releaseResources();
		}

		/**
		 * This method is called when the user presses the "Help" button.
		 */
		public void onHelp()
		{
		    // Should not be used
		}
		
	    /**
	     * The user has pressed the add server button.
	     * @param event The event object.
	     */
	    public void actionPerformed(ActionEvent event)
	    {
	    	if(event.getSource() == _goPage.btn_addServer)
	    	{
				Domain domain = PluginSupport.getDomain(getDomainName());
				if (domain == null)
				{
				    return;
				}
				
				// Create and display the add server wizard
				AddServerWizard dlg = new AddServerWizard(PluginSupport
					.getDialogSupport(AddConnWizard.this.getJDialog()),
					domain);
	
				// If the user clicked OK then add the connection attributes
				if(dlg.showModalDialog())
				{
				    List attribs = dlg.getAttributes();
				    ListIterator it = attribs.listIterator();
				    while(it.hasNext())
				    {
				    	domain.addServer((ConnAttributes)it.next());
				    }
				    
					// Refresh the domain
					if(!attribs.isEmpty())
					{
						PluginSupport.refreshDomain(_container); 
						// Refresh the combo box
						load();
					}
				}	
	    	}
	    }
	    
		/**
		 * Load the page with objects.
		 */
		protected void load()
		{
			// Clear the list first
			_goPage.cbx_repagent.removeAllItems();
			
			// Get the objects from the semantic factory
			SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
			ListIterator it;

			if(semanticFactory != null)
			{
				// An ASE data server lists the built-in ASE agent entry plus MirrorRepAgents; any
				// other server lists LAN agents and MirrorRepAgents.
				if(semanticFactory.getASE(_DS) != null) {
					String message = BundleManager.getString("ConnectionRes", "CONN_WIZ_ASE_RAT");

					_goPage.cbx_repagent.addItem(message);
														
					// Loop thru available ase mirror replication agents and 
					// display names in the combo box.
					it = semanticFactory.getMirrorRepAgents().listIterator();
					while(it.hasNext())
					{
						// Get the mirror rep agent object
						MirrorRepAgent ra = (MirrorRepAgent)it.next();
				
						// Add the name
						_goPage.cbx_repagent.addItem(ra.getName());	
					}
				} else {

					// Add rep agents
					it = semanticFactory.getLANRepAgents().listIterator();
					while(it.hasNext())
					{
						// Get the rep agent object
						LANRepAgent ra = (LANRepAgent)it.next();
	
						// Add the name
						_goPage.cbx_repagent.addItem(ra.getName());
					}
					
					// Add mirror rep agents
					it = semanticFactory.getMirrorRepAgents().listIterator();
					while(it.hasNext())
					{
						// Get the rep agent object
						MirrorRepAgent ra = (MirrorRepAgent)it.next();
	
						// Add the name
						_goPage.cbx_repagent.addItem(ra.getName());
					}
				}
			}
			setButtons();
		}
		
		/**
		 * Enable and disable buttons based on the data entered.
		 */
		protected void setButtons()
		{
			enableNextButton(_goPage.cbx_repagent.getSelectedItem() != null);
		}
	}
	
	/**
	 * This is a wizard page for the RA user name and password.
	 *
	 */    	
	class RAUserPage extends BaseWizardPage implements DocumentListener
	{
		//--------------------------------------------------------------
		// Member Fields
		//--------------------------------------------------------------

		/**
		 * The panel shown on this wizard page.
		 */
		private
			ConnWizRAUserPanel _goPage;
			
		//--------------------------------------------------------------
		// Member Methods
		//--------------------------------------------------------------

		/**
		 * The class constructor creates the GUI for the wizard page.
		 * @param wizard The parent wizard.
		 */
		public RAUserPage(BaseWizard wizard)
		{
			super(wizard, BundleManager.getString("ConnectionRes", "WIZ_RA_TITLE"));
			
			_goPage = new ConnWizRAUserPanel();

			_goPage.fld_username.getDocument().addDocumentListener(this);
			_goPage.fld_password.getDocument().addDocumentListener(this);
			_goPage.fld_confirmPwd.getDocument().addDocumentListener(this);
		
			enableBackButton(true);
		}

		/**
		 * The form has been initialized.
		 */
		public void onInitDialog()
		{
			_goPage.fld_password.setText("        ");
			_goPage.fld_confirmPwd.setText("        ");
		}
		
		/**
		 * This page is now active.
		 */
		public boolean onSetActive()
		{
			String username = _goPage.fld_username.getText();
			if (username == null || username.length() == 0)
			{
			    // Provide a reasonable default for the user name.
			    username = _DB + "_rep_agent"; //$NON-NLS-1$
			    _goPage.fld_username.setText(username);
			}
			
			_goPage.fld_password.requestFocus();
			
			// Allow the display of the page
			return true;
		}

		/**
		 * Returns the custom GUI component.
		 */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/**
		 * This method is called when the user presses the "Next" button.
		 * @return The next page in the wizard.
		 */
		public int onWizardNext()
		{
			// Save the values for later use
			_raUser = _goPage.fld_username.getText();
			_raPwd = _goPage.fld_password.getPasswordString();
			
			// Use the default password if the placeholder was left unchanged.
			if(_raPwd.equals("        "))
				_raPwd = "rep_agent_ps";
			
			// Determine which page to display next
			if(_ra != null)
				return 0;
			else
				return _summaryPageIdx;
		}

		/**
		 * Release resources when code is completed.
		 */
		public void releaseResources()
		{
			// Maintain our own resources
			_goPage.releaseResources();
			_goPage = null;
			
			// Maintain base class resources
			super.releaseResources();
		}

		/**
		 * This method is called when the user presses the "Help" button.
		 */
		public void onHelp()
		{
		    // Should not be used
		}

	    /**
	     * Notification from the document listener.
	     * @param event The document event.
	     */
	    public void changedUpdate(DocumentEvent event)
	    {
			Dbg.trace(16, "changedUpdate - " + event.toString()); //$NON-NLS-1$
			
			// Enable and disable buttons based on the data entered
			setButtons();
		}
		
	    /**
	     * Notification from the document listener.
	     * @param event The document event.
	     */
	    public void insertUpdate(DocumentEvent event)
	    {
			Dbg.trace(16, "insertUpdate - " + event.toString()); //$NON-NLS-1$
			
			// Enable and disable buttons based on the data entered
			setButtons();
		}

	    /**
	     * Notification from the document listener.
	     * @param event The document event.
	     */
	    public void removeUpdate(DocumentEvent event)
	    {
			Dbg.trace(16, "removeUpdate - " + event.toString()); //$NON-NLS-1$
			
			// Enable and disable buttons based on the data entered
			setButtons();
		}

		
		//--------------------------------------------------------------
		// Helper functions
		//--------------------------------------------------------------

		/**
		 * Enable and disable buttons based on the data entered.
		 */
		protected void setButtons()
		{
		    // Was the user entered in the user name or password fields?
		    String username = _goPage.fld_username.getText();
		    String password = _goPage.fld_password.getPasswordString();
		    String confirmPwd = _goPage.fld_confirmPwd.getPasswordString();

		    // Does the user name have a value and are the passwords the same?
			if (username.length() > 0 && password.equals(confirmPwd))
			{
			    enableNextButton(true);
			}
			else
			{
			    enableNextButton(false);
			}

		}
	}
	
	/**
	 * This is a wizard page for the init PDB option. 
	 *
	 */
	class RAInitPage extends BaseWizardPage implements ActionListener
	{
		//--------------------------------------------------------------
		// Member Fields
		//--------------------------------------------------------------

		/**
		 * The panel shown on this wizard page.
		 */
		private
			ConnWizInitPanel _goPage;
			
		//--------------------------------------------------------------
		// Member Methods
		//--------------------------------------------------------------

		/**
		 * The class constructor creates the GUI for the wizard page.
		 * @param wizard The parent wizard.
		 */
		public RAInitPage(BaseWizard wizard)
		{
			super(wizard, BundleManager.getString("ConnectionRes", "CONN_WIZ_INIT_TITLE"));
			
			_goPage = new ConnWizInitPanel();
        			
			_goPage.btn_configRA.addActionListener(this);
			_goPage.chk_initPDB.addActionListener(this);
		}
		
		/**
		 * This page is now active.
		 */
		public boolean onSetActive()
		{
		    SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
		    // The returned agent is not used.
		    semanticFactory.getLANRepAgent(_ra);
		    
		    _goPage.chk_initPDB.setSelected(_init);
		    
		    if(_isMRA) {
				_goPage.txt_initPDB.setText(BundleManager.getString("ConnectionRes", 
				"CONN_WIZ_PDB_INIT_DESC"));
				_goPage.chk_trunc.setVisible(true);
				_goPage.chk_trunc.setEnabled(true);
				_goPage.chk_trunc.setSelected(_trunc);
				_goPage.chk_initRA.setVisible(true);
				_goPage.chk_initRA.setEnabled(true);
				_goPage.chk_initRA.setSelected(_initRA);				
		    }
		    else {
				_goPage.txt_initPDB.setText(BundleManager.getString("ConnectionRes", 
				"CONN_WIZ_PDB_XLOG_DESC"));
				// For a LAN agent, the truncate and RA init boxes are hidden and cleared, so
				// onWizardNext stores false for both.
				_goPage.chk_trunc.setVisible(false);
				_goPage.chk_trunc.setEnabled(false);
				_goPage.chk_trunc.setSelected(false);
				_goPage.chk_initRA.setVisible(false);
				_goPage.chk_initRA.setEnabled(false);
				_goPage.chk_initRA.setSelected(false);
		    }

			try
			{
				// Remove the current list
				if(_raParamList != null)
				{
					// The old list is dropped because _ra or _isMRA may have changed after going
					// back, and parameters of one agent type must not be altered on another.
					_raParamList.clear();
					_raParamList = null;
				}
				
				// Retrieve agent parameter list
				if(_isMRA) {
					_raParamList = semanticFactory.getMirrorRepAgentParameters(_ra);
				}
				else {
					_raParamList = semanticFactory.getLANRepAgentParameters(_ra);
				}
				
				// configure() runs inside the try, so if fetching the parameter list throws, no
				// defaults are filled in and _raParamList stays null.
				configure();
			}
			catch(SQLException nse)
			{
				PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(nse),
				MessageText.formatSQLExceptionDetails(nse));
			}
			
		    // Enable the buttons in all cases.
		    enableBackButton(true);
		    // Next is enabled even when loading failed; saveConfigParams then skips the alter step
		    // because the list is null.
		    enableNextButton(true);
		    
		    _goPage.btn_configRA.requestFocus();
			
			return true;
		}
		
		/**
		 * Fills the agent parameters with the replication server, RSSD
		 * and source connection settings.
		 */
		public void configure()
		{			
			SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
			ConnAttributes controlRS = null;
			ServerInterfaces si = null;
			
	        try
	        {
	            si = new ServerInterfaces();
	        }
	        catch(Exception e)
	        {
			    PluginSupport.LogErrorMessage(e.getMessage(), e.getMessage());
	            si = null;
	        }
	
			// This cast requires the domain to be an EnvDomain; a null domain would fail at the
			// next line.
			EnvDomain d = (EnvDomain)PluginSupport.getDomain(getDomainName());
			
			controlRS = d.getServer(_controllingRS);
				
			// Is there a controlling replication server?
			if(controlRS != null)
			{
				String host = controlRS.getHost();			
				// A host or port blank in the domain entry is taken from the server interfaces,
				// when those could be loaded; a value still empty after that leaves the parameter
				// untouched.
				if((host == null  || host.length() == 0) && si != null)
					host = si.getHostName(_controllingRS);
						
					if( host != null && host.length() > 0 )
						setParameter("rs_host_name", host);
						
					String port = controlRS.getPort();
					if((port == null  || port.length() == 0) && si != null)
						port = si.getPortNumber(_controllingRS);
						
					if( port != null && port.length() > 0 )
						setParameter("rs_port_number", port);
			}

		    // use_rssd is read from the pending value; the RSSD host, port, user and password are
		    // filled in only when it equals "true", ignoring case.
		    String useRSSD = getParameter("use_rssd");
		    
		    // The RSSD database name is looked up whenever use_rssd exists, whatever its value,
		    // and only for a replication server whose RSSD is not embedded.
		    if(useRSSD != null) {
			    if(useRSSD.equalsIgnoreCase("true")) {
			    	ConnAttributes rssd = d.getRSSDServer(_controllingRS);
					
					if(rssd != null)
					{
						String host = rssd.getHost();
						if((host == null || host.length() == 0) && si != null)
							host = si.getHostName(rssd.getServer());
							
						// Set host name
						if( host != null && host.length() > 0 )
							setParameter("rssd_host_name", host);
							
						String port = rssd.getPort();
						if((port == null || port.length() == 0) && si != null)
							port = si.getPortNumber(rssd.getServer());
							
						if( port != null && port.length() > 0 )
							setParameter("rssd_port_number", port);
						
						String user = rssd.getUser();
						if(user != null && user.length() > 0)
							setParameter("rssd_username", user);

						String password = rssd.getPassword();
						if(password != null && password.length() > 0)
							setParameter("rssd_password", password);
					}
				}
	            
	            // Discover rssd db name and set it if rssd not embedded
	            RepServer repServer = semanticFactory.getRepServer(_controllingRS);
	            if(repServer != null && !repServer.isEmbeddedRSSD()) {
	            	String rssddb = repServer.getRSSDDatabase();
	            	if(rssddb != null && rssddb.length() > 0) {
	            		setParameter("rssd_database_name", rssddb);
	            	}
	            }
			}
			
			// Set the replication agent user and the source connection
			setParameter("rs_username", _raUser);
			setParameter("rs_password", _raPwd);
			setParameter("rs_source_ds", _DS);
			setParameter("rs_source_db", _DB);
		}
		
		/**
		 * Returns the pending value of the first parameter with this name, or null when none
		 * matches. Needs a non-null _raParamList.
		 */
		protected String getParameter(String name)
		{
			String overRideValue = null;

			// Loop through the list and return a match
			ListIterator it = _raParamList.listIterator();
			while(it.hasNext())
			{
				// Get a parameter
				ConfigParameter param = (ConfigParameter)it.next();

				if (param.getName().equals(name))
				{
					overRideValue = param.getPendingValue();
					break;
				}
			}

			return overRideValue;
		}
		
		/**	Set pending value for RA config parameter.
		 * @param name The name of the parameter.
		 * @param pending The new pending value.
		 */
		protected void setParameter(String name, String pending)
		{
			// Loop through the list and set the pending value of each match
			ListIterator it = _raParamList.listIterator();
			while(it.hasNext())
			{
				// Get a parameter
				ConfigParameter param = (ConfigParameter)it.next();
				
				if (param.getName().equals(name))
				{
					param.setPendingValue(pending);
				}
			}
		}
		
		
		/**
		 * Returns the custom GUI component.
		 */
		public JPanel getJPanel()
		{
			return _goPage;
		}
		
		/**
		 * This method is called when the user presses the "Next" button.
		 * @return The next page in the wizard.
		 */
		public int onWizardNext()
		{
			// Get the init values for later use
			_init = _goPage.chk_initPDB.isSelected();
			_trunc = _goPage.chk_trunc.isSelected();
			_initRA = _goPage.chk_initRA.isSelected();
			
			// Display the default next page.
			return 0;
		}
		
		/**
		 * Release resources when code is completed.
		 */
		public void releaseResources()
		{
			// Maintain our own resources
			_goPage.releaseResources();
			_goPage = null;
			
			// Maintain base class resources
			super.releaseResources();
		}
		
		/**
		 * This method is called when the user presses the "Help" button.
		 */
		public void onHelp()
		{
		    // Should not be used
		}
		
	    /**
	     * The user has pressed the configure button or the init PDB check box.
	     * @param event The event object.
	     */
	    public void actionPerformed(ActionEvent event)
	    {
	    	if(event.getSource() == _goPage.btn_configRA)
			{			    
				ConfigModalDlg dlg = new ConfigModalDlg(
				PluginSupport.getDialogSupport(getController().getJDialog()),
				_raParamList, _ra);
				
				dlg.showModalDialog();
				
			}
	    	else if(event.getSource() == _goPage.chk_initPDB &&
	    			_goPage.chk_trunc.isEnabled() && _goPage.chk_initPDB.isSelected()) {
				/* Turn off truncate when init is selected. */
				_goPage.chk_trunc.setSelected(false);
	    	}
	    }
	}
}
