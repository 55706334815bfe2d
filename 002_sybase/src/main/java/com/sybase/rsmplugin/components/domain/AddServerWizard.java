package com.sybase.rsmplugin.components.domain;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseWizard;
import com.sybase.rsmplugin.components.BaseWizardPage;
import com.sybase.rsmplugin.components.SummaryWizPage;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.ConnectionManager;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.HDSConnAttributes;
import com.sybase.rsmplugin.sql.RSConnAttributes;
import com.sybase.rsmplugin.sql.RSConnection;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.ServerInterfaces;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Wizard used to add a server to an existing domain.
 * <p>
 * In some scenarios, this wizard has to determine the next page by returning a 
 * specific page index. For example, an HDS connection branches to its own
 * pages after the type page.
 */
public class AddServerWizard extends BaseWizard
{

	/**
	 * The attributes of the connection.
	 */
	protected ConnAttributes	_connAtt = null;

	/** Domain this connection belongs to */
	protected Domain			_domain;
	
	/** Pages for this wizard */
	protected SCPageController[] _pages = null;
	
	/** Summary page index */
	protected int _summaryPageIdx = 0;
	
	/**
	 * Create a new AddServerWizard.
	 * 
	 * @param dialog
	 *            the dialog support
	 */
	public AddServerWizard(SCDialogSupport2 dialog, Domain domain)
	{
		super(dialog);
		Dbg.wassert(domain != null, "Null domain parameter.");
		_domain = domain;
	}

	/**
	 * Get the connection attributes as a list of ConnAttributes objects.
	 */
	public List getAttributes()
	{
		List list = new ArrayList();
		
		// Always on top regardless of type
	    list.add(_connAtt); 
	    
	    // An HDS connection may also bring in its interface server. It is added as a second entry
	    // only if the domain does not already know it and its type is not "DirectConnect".
	    if(_connAtt instanceof HDSConnAttributes)
	    {
	        ConnAttributes interfaceAttributes = 
	            ((HDSConnAttributes)_connAtt).getInterface();
	        Domain domain = getDomain();	        
	        
	        // The interface is added as well when it is not yet part of the
	        // domain and is not a DirectConnect interface.
	        if( !domain.isPartofDomain(interfaceAttributes.getServer()) && 
	            !interfaceAttributes.getType().equals("DirectConnect") )                
	        {
	            list.add(interfaceAttributes);
	        }
	    }
	    return list;
	}

	/**
	 * Returns the name of the domain.
	 */
	public String getDomainName()
	{
		return _domain.getName();
	}

	public Domain getDomain()
	{
		return _domain;
	}

	/**
	 * Display the dialog box as a modal dialog. Invoke this method to show the
	 * connection wizard to the user.
	 * 
	 * @return true if the action was committed, false otherwise.
	 */
	public boolean showModalDialog()
	{
		getDialogSupport().setDialogController(this);
		getDialogSupport().setTitle(getTitle());
		getDialogSupport().setResizable(true);
		getDialogSupport().setStandardButtons(true);
		getDialogSupport().setModal(true);
		getDialogSupport().setHelpButton(false);

		PluginSupport.registerDialog(this);
		return getDialogSupport().render();
	}

	public String getTitle()
	{
		return BundleManager.getString(
			"DomainRes",
			"CONNECT_WIZ_TITLE");
	}
	
	/**
	 * Overrides wizard finish.
	 */
	public boolean onWizardFinish()
	{
	    // Force the updates on the connection attributes
	    super.onWizardFinish();  
	    return true;
	}
	
	/**
	 * Create on first use and return the pages.
	 */
	public SCPageController[] getPageControllers()
	{
		if(_pages == null)
		{
		   // The order of this array must not change: the page numbers returned by onWizardNext
		   // (3, 5, 7 and _summaryPageIdx) count positions in it from 1, so TypePage is 1,
		   // NamePage 3, RSSDNamePage 5, HDSNamePage 7 and the summary page 8. Inserting or
		   // removing a page shifts every hard-coded number.
		   _pages = new SCPageController[] {
	    			new TypePage(this),
	    			new HDSTypePage(this),
	    			new NamePage(this),
					new UserPage(this),
					new RSSDNamePage(this),
					new RSSDUserPage(this),
	                new HDSNamePage(this),
					new SummaryWizPage(this, RSMImages.getAddServerWizard())
					{
	                    // Reads _connAtt when the page is shown, so the summary reflects whatever
	                    // type and attributes the earlier pages last set.
	                    protected String getSummary()
	                    {
							return _connAtt.toFormattedString(); 
						}
	                }};
	
	        // The length is used rather than length - 1 because positions count from 1: with eight
	        // pages the summary page, which is last, is 8.
	        _summaryPageIdx = _pages.length;
		}
		return _pages;
	}

	class TypePage extends BaseWizardPage
	{
		private ConnectWizTypePanel	_goPage = null;

		public TypePage(BaseWizard wizard)
		{
			super(
				wizard,
				BundleManager.getString(
					"DomainRes",
					"CONNECT_WIZ_TYPE_TITLE"));
					
			_goPage = new ConnectWizTypePanel();
			setPreferredWidth();
		}
		
		public boolean onSetActive()
		{
		    // Get focus
		    _goPage.lst_types.requestFocusInWindow();
		    
			// Select the first item in the list by default
			_goPage.lst_types.selectItem(0);

			// Preselect the previously chosen type
			if(_connAtt != null)
			{
				// findItem may return a negative index if the stored type is no longer in the
				// list. That value is passed to selectItem unchecked.
				String type = _connAtt.getType();
				if(type != null && type.length() > 0)
				{
					int idx = _goPage.lst_types.findItem(type);
					_goPage.lst_types.selectItem(idx);
				}
			}

			// The attributes are created again on next
			_connAtt = null;

			// ONLY for domain
			if( _domain.isEnvironment() )
			{
				int index = _goPage.lst_types.findItem("Replication Monitoring Services");
				if(index >= 0)
					_goPage.lst_types.removeItem(index);
				index = _goPage.lst_types.findItem("DirectConnect Service");
				if(index >= 0)
					_goPage.lst_types.removeItem(index);
			}
			
			enableNextButton(true);		
			return true;
		}
		
		public JPanel getJPanel()
		{
			return _goPage;
		}
		
		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}
		
        public int onWizardNext()
		{
			// Stays -1 when nothing is selected in the type list, so no branch is taken and no
			// attributes are created.
			int next = -1;
	        
			int    selection =  _goPage.lst_types.getSelectedIndex();
			if( selection >= 0 )
			{
				String type = _goPage.lst_types.getStringAt(selection);
	            
				// "Replication Server" is matched exactly, while the HDS display names below
				// ignore case. Any other name falls through to plain ConnAttributes.
				if( type.equals("Replication Server") )
				{
					_connAtt = new RSConnAttributes();
				}else if(type.equalsIgnoreCase("Oracle DBMS") ||
			             type.equalsIgnoreCase("Microsoft SQL Server") ||
			             type.equalsIgnoreCase("IBM Universal Database") ||
						 type.equalsIgnoreCase("Informix DBMS") )
				{
					_connAtt = new HDSConnAttributes();
				}else
				{
					_connAtt = new ConnAttributes();
				}
		
				// This must follow the creation above, since the type is stored on the new object,
				// and later pages branch on both its class and getType().
				_connAtt.setTypeFromDisplayName(type);
				
				// we need to branch; 
				if(_connAtt instanceof HDSConnAttributes)
				{
				    // HDS connections return 0 and so go on to HDSTypePage to choose their
				    // interface. Every other type returns 3, jumping past HDSTypePage straight to
				    // NamePage.
				    next = 0;
				}else
				{
				    next = 3;
				}
			}
			
	        return next;
		}
		public void onHelp(){}
	}

	/**
     * The panel the user chooses the interface type for the HDS connection.
     * 
     */
    class HDSTypePage extends BaseWizardPage
    {
        private AddWizHDSTypePanel	_goPage = null;

        public HDSTypePage(BaseWizard wizard)
        {
            super(wizard, BundleManager.getString("DomainRes",
                    "ADD_WIZ_HDS_TYPE_TITLE"));

            _goPage = new AddWizHDSTypePanel();
            setPreferredWidth();
        }

        public boolean onSetActive()
        {
            _goPage.cbx_srvInterface.requestFocusInWindow();
                        
            enableBackButton(true);
            enableNextButton(true);
            return true;
        }

        public JPanel getJPanel()
        {
            return _goPage;
        }

        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void onHelp()
        {}

        public int onWizardNext()
        {
            // Reaches this page only after TypePage created HDSConnAttributes, so the cast holds.
            // The chosen interface type is stored on the nested interface attributes, not on
            // _connAtt itself.
            ConnAttributes interfaceAttributes = 
                ((HDSConnAttributes)_connAtt).getInterface(); 
            interfaceAttributes.setTypeFromDisplayName(
                    _goPage.cbx_srvInterface.getSelectedString());

            return 0;
        }
    }

    /**
	 * The panel that displays connection type and name.
	 */
	class NamePage extends BaseWizardPage implements ChangeListener, DocumentListener
	{
		private ConnectWizNamePanel	_goPage = null;

		public NamePage(BaseWizard wizard)
		{
			super(
				wizard,
				BundleManager.getString(
					"DomainRes",
					"CONNECT_WIZ_NAME_TITLE"));
					
            _goPage = new ConnectWizNamePanel();
			setPreferredWidth();
            
            _goPage.rbn_select.addChangeListener(this);
            _goPage.rbn_manual.addChangeListener(this);
		}
		
		public boolean onSetActive()
		{
			enableBackButton(true);

			// Load list of servers
            _goPage.cbx_servers.clear();
			loadServers();

			// Handle visual stuff
			if(_domain.isEnvironment())
			{
	            // Hook up the document updates
	            _goPage.fld_name.getDocument().addDocumentListener(this);
	            _goPage.fld_host.getDocument().addDocumentListener(this);
	            _goPage.fld_port.getDocument().addDocumentListener(this);
	            
				// With no servers to pick from, manual entry is selected so the user can still go
				// on.
				if(_goPage.cbx_servers.getItemCount() > 0)
				{
					_goPage.rbn_select.setSelected(true);
                    _goPage.rbn_select.requestFocus();
				}else
				{
					_goPage.rbn_manual.setSelected(true);
                    _goPage.rbn_manual.requestFocus();
				}
			}else
			{
				// Enabled only for environments
				_goPage.rbn_manual.setEnabled(false);
			}
            
            // Handle the enabled stuff
            enableControls();
            
            setNextButton();
            
    		// Update the message depending on the connection type
    		if(_connAtt instanceof HDSConnAttributes)
    		{
    			_goPage.txt_desc.setText(BundleManager.getString(
    				"DomainRes",
    				"CONNECT_WIZ_HDS_NAME_DESC"));
    		}else
    		{    	
    			_goPage.txt_desc.setText(BundleManager.getString(
    				"DomainRes",
    				"CONNECT_WIZ_NAME_DESC"));
    		}
    			
			return true;
		}
        
		protected void loadServers()
		{
			boolean hds = false;
			// These short type codes are the stored types of the HDS display names chosen on
			// TypePage. HDS connections may pick a server already in the domain, because the
			// server here is the interface, not the HDS server itself.
			if(_connAtt.getType().equalsIgnoreCase("Oracle") ||
			   _connAtt.getType().equalsIgnoreCase("MSSS") || 
			   _connAtt.getType().equalsIgnoreCase("UDB") ||
			   _connAtt.getType().equalsIgnoreCase("Informix") )
			{
				hds = true;
			}
			
			// If listing servers fails, the error is logged and the combo keeps whatever was added
			// before the failure, possibly nothing.
			try 
			{
				List servers = getDomain().getServerNames();
                for(ListIterator l = getDomain().getAvailableServers().listIterator(); l.hasNext(); )
				{
					Object o = l.next();
                    
					String name = o.toString();
					// For non-hds servers, skip servers that already exist
					// in the domain; No client/server duplicates
					if( !hds && CollectionUtility.find(servers, name) )
					    continue;
						
					_goPage.cbx_servers.addItem(name);
				}
			}catch(Exception ex)
			{
			    PluginSupport.LogErrorMessage(ex.getMessage(), ex.getMessage());
			}
		}

		public JPanel getJPanel()
		{
			return _goPage;
		}

		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}

        public int onWizardNext()
		{
	        int next = 0;
			ConnAttributes interfaceAttributes = null;
	        // For HDS connections, name, host and port describe the interface server, so they are
	        // written to the nested interface attributes rather than to the HDS connection.
	        if(_connAtt instanceof HDSConnAttributes)
	            interfaceAttributes = ((HDSConnAttributes)_connAtt).getInterface(); 
	        else
	            interfaceAttributes = _connAtt;
            
			if(_goPage.rbn_select.isSelected())
			{
				// Server selected from the list
				String name = _goPage.cbx_servers.getSelectedString();
				
				Dbg.wassert(name != null && name.length() > 0, "Null or empty server selection.");
				interfaceAttributes.setServer(name);

                // A server picked from the list in an environment takes its host and port from
                // ServerInterfaces, and setSaveAddress(false) marks that no address was entered by
                // hand. If the lookup throws, the server name is kept and the host and port stay
                // as they were.
                if(_domain.isEnvironment())
                {
    				// hook up server name/host/port
    				try
    				{
    					ServerInterfaces srvIf = new ServerInterfaces();
    					interfaceAttributes.setHost(srvIf.getHostName(name));
    					interfaceAttributes.setPort(srvIf.getPortNumber(name));
    					interfaceAttributes.setSaveAddress(false);
    				}catch(Exception e)
    				{
    					PluginSupport.LogErrorMessage(e.getMessage(), e.getMessage());
    				}
                }
			}else
			{
				String serverName = _goPage.fld_name.getText();
				
				// Only a manually entered non-HDS server name is checked for duplicates. It returns
				// -1 after the error so the page stays put and no attributes are changed.
				if(!(_connAtt instanceof HDSConnAttributes) && _domain.isPartofDomain(serverName))
				{
					// Already part of the domain
	                PluginSupport.showError(
	                		getDialogSupport().getParentWindow(),
	                		BundleManager.getString("DomainRes", "ADD_SERVER_DUPLICATE", serverName),
	                		null);
	                // No proceed
	                next = -1;
				}else
				{
					interfaceAttributes.setServer(serverName);
					interfaceAttributes.setHost(_goPage.fld_host.getText());
					interfaceAttributes.setPort(_goPage.fld_port.getText());
					// A hand-entered address is flagged to be saved, unlike one looked up for a
					// listed server.
					interfaceAttributes.setSaveAddress(true);
				}
			}
			return next;
		}
		public void onHelp(){}
        
        /**
         * Triggered by the radio button selection. Whenever a selection is
         * made, the correct controls need to be enabled and the next button
         * also.
         * 
         */
        public void stateChanged(ChangeEvent e)
        {
            enableControls();
            
            setNextButton();
        }
        
        /**
         * Enables the controls that belong to the selected radio button.
         */
        protected void enableControls()
        {
            _goPage.lbl_name.setEnabled(!_goPage.rbn_select.isSelected());
            _goPage.fld_name.setEnabled(!_goPage.rbn_select.isSelected());
            
            _goPage.lbl_host.setEnabled(!_goPage.rbn_select.isSelected());
            _goPage.fld_host.setEnabled(!_goPage.rbn_select.isSelected());
            
            _goPage.lbl_port.setEnabled(!_goPage.rbn_select.isSelected());
            _goPage.fld_port.setEnabled(!_goPage.rbn_select.isSelected());
            
            _goPage.lbl_servers.setEnabled(_goPage.rbn_select.isSelected());
            _goPage.cbx_servers.setEnabled(_goPage.rbn_select.isSelected());            
        }
        
        /**
         * Changed update.
         */
        public void changedUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "changedUpdate - " + e.toString());
            setNextButton();
        }

        /**
         * Text is added. The next button state is updated.
         */
        public void insertUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "insertUpdate - " + e.toString());
            setNextButton();
        }

        /**
         * Text is removed. The next button state is updated.
         */
        public void removeUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "removeUpdate - " + e.toString());
            setNextButton();
        }
        
        /**
         * Enabled/Disable the next button
         *
         */
        protected void setNextButton()
        {
            String name = null;
            String host = null;
            String port = null;
            
            // Selecting from the list needs only a non-empty selection. Manual entry needs name,
            // host and port all non-empty; their content is not checked further.
            if(_goPage.rbn_select.isSelected())
            {
                name = _goPage.cbx_servers.getSelectedString();
                enableNextButton(name != null && name.length() > 0);                
            }else
            {
                name = _goPage.fld_name.getText();
                host = _goPage.fld_host.getText();
                port = _goPage.fld_port.getText();

                enableNextButton(
                        name != null && name.length() > 0 &&
                        host != null && host.length() > 0 &&
                        port != null && port.length() > 0);
            }        
        }
	}

	
	/** 
	 * The panel that displays the connection user and password.
	 */
	class UserPage extends BaseWizardPage implements DocumentListener
	{
		private ConnectWizUserPanel	_goPage = null;

		public UserPage(BaseWizard wizard)
		{
			super(
				wizard,
				BundleManager.getString(
					"DomainRes",
					"CONNECT_WIZ_USER_TITLE"));
					
			_goPage = new ConnectWizUserPanel();
			setPreferredWidth();
            
			_goPage.fld_username.getDocument().addDocumentListener(this);
		}
		
		public boolean onSetActive()
		{
    		// Update the message depending on the connection type
    		if(_connAtt instanceof HDSConnAttributes)
    		{
    			_goPage.txt_desc.setText(BundleManager.getString(
    				"DomainRes",
    				"CONNECT_WIZ_HDS_USER_DESC"));
    		}else
    		{    	
    			_goPage.txt_desc.setText(BundleManager.getString(
    				"DomainRes",
    				"CONNECT_WIZ_USER_DESC"));
    		}
			enableBackButton(true);
    		_goPage.fld_username.requestFocus();
			return true;
		}
		
		public JPanel getJPanel()
		{
			return _goPage;
		}
		
		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}
        
		public int onWizardNext()
		{
			int next = 0;
	        ConnAttributes interfaceAttributes = null;
	        if(_connAtt instanceof HDSConnAttributes)
	            interfaceAttributes = ((HDSConnAttributes)_connAtt).getInterface(); 
	        else
	            interfaceAttributes = _connAtt;
            
            // As on NamePage, HDS credentials, charset and language go to the interface
            // attributes.
            interfaceAttributes.setUser(_goPage.fld_username.getText());
            interfaceAttributes.setPassword(_goPage.fld_password.getPasswordString());
            interfaceAttributes.setCharset(_goPage.cbx_charset.getSelection());
            interfaceAttributes.setLanguage(_goPage.cbx_language.getSelection());

			// Test connection ONLY for domain
			testConnection();
			
			// Advance to next; 
			if(_connAtt.getType().equals("Replication Server")) 
			{
			    // A Replication Server in an environment returns 0, while elsewhere it returns 5
			    // to go to RSSDNamePage. HDS returns 7 for HDSNamePage, and every other type goes
			    // straight to the summary.
			    if(_domain.isEnvironment())
                {
    				next = 0;
                }else
                {
    				next = 5;
                }
			}else if(_connAtt instanceof HDSConnAttributes)
            {
                next = 7;
            }else
            {
    			next = _summaryPageIdx;				
            }
			
			return next;	
		}
		public void onHelp(){}

        /**
         * Changed update.
         */
        public void changedUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "changedUpdate - " + e.toString());
            setNextButton();
        }
        /**
         * Text is added. The next button state is updated.
         */
        public void insertUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "insertUpdate - " + e.toString());
            setNextButton();
        }
        
        /**
         * Text is removed. The next button state is updated.
         */
        public void removeUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "removeUpdate - " + e.toString());
            setNextButton();
        }
        
        /**
         * Enabled/Disable the next button
         *
         */
        protected void setNextButton()
        {
            // Next is enabled only when a user name is entered; the password may be empty.
            String userName = _goPage.fld_username.getText();
            
            if(userName != null && userName.length() > 0)
            {
                enableNextButton(true);
            }else
            {
                enableNextButton(false);
            }
        }

		/**
		 * Attempts to connect the connection attributes and if that fails warn the user.
		 */
		protected void testConnection()
		{
			// Only environments try a live connection. Elsewhere nothing is tested and no RSSD
			// details are filled in.
			if(_domain.isEnvironment())
			{
		        ConnAttributes interfaceAttributes = null; 
				if(_connAtt instanceof HDSConnAttributes)
				{
				    interfaceAttributes = 
				        ((HDSConnAttributes)_connAtt).getInterface();					      
				}else
				{
				    interfaceAttributes = _connAtt;
				}

				// Go and try and connect using the interface
				RSMConnection conn = ConnectionManager.testConnection(interfaceAttributes);
		        // A failed or closed connection only warns; the wizard still goes on.
		        if(conn == null || !conn.isConnectionOpen())
				{			
					PluginSupport.showWarning(getDialogSupport().getParentWindow(),
							BundleManager.getString(
									"DomainRes",
									"CONNECT_WIZ_TEST_WARNING", interfaceAttributes.getServer()),
							null);
                    
                    // Since rssd connection depends on the type being known, set to default
			        if(interfaceAttributes.getType().equals("Replication Server"))
                    {
                        RSConnAttributes rsAttr = (RSConnAttributes)interfaceAttributes;
                        rsAttr.getRSSD().setType("ASE");
                    }
				}else
				{
			        if(interfaceAttributes.getType().equals("Replication Server"))
			        {
			            // Now RSSD connection type is known
			            Dbg.wassert(_connAtt instanceof RSConnAttributes, "ConnAttribute object should be a RSConnAttrbute.");
			            RSConnAttributes rsAttr = (RSConnAttributes)_connAtt;
			            ConnAttributes rssdAttr = rsAttr.getRSSD();

						// For a Replication Server type the connection returned is expected to be
						// an RSConnection; the RSSD server name and its ASA or ASE type are read
						// from it.
						RSConnection rsConn = (RSConnection)conn;
                        rssdAttr.setServer(rsConn.getRSSDServer());

			            // Set the rssd type
			            rssdAttr.setType(rsConn.isEmbeddedRSSD() ? 
                                "ASA" : "ASE");
			        }
					// Closed only on success, after the RSSD details have been read from it.
					conn.close();
				}
			}
				
		}
	}

	/**
	 * The panel that displays the rssd name.
	 */
	class RSSDNamePage extends BaseWizardPage implements ChangeListener, DocumentListener
	{
		private ConnectWizNamePanel	_goPage = null;

		public RSSDNamePage(BaseWizard wizard)
		{
			super(
				wizard,
				BundleManager.getString(
					"DomainRes",
					"CONNECT_WIZ_RSSD_NAME_TITLE"));
					
			_goPage = new ConnectWizNamePanel();
			setPreferredWidth();
			
			// Update the message
			_goPage.txt_desc.setText(BundleManager.getString(
				"DomainRes",
				"CONNECT_WIZ_RSSD_NAME_DESC"));

            // Hook up the document updates
            _goPage.fld_name.getDocument().addDocumentListener(this);
            _goPage.fld_host.getDocument().addDocumentListener(this);
            _goPage.fld_port.getDocument().addDocumentListener(this);
            
            _goPage.rbn_select.addChangeListener(this);
            _goPage.rbn_manual.addChangeListener(this);
		}
		
		public boolean onSetActive()
		{
			enableBackButton(true);
            Dbg.wassert(_connAtt instanceof RSConnAttributes, "ConnAttribute object should be a RSConnAttrbute.");
			// Any RSSD server name already known, for example from the connection test, is used to
			// preselect or prefill the page.
			String serverName = ((RSConnAttributes)_connAtt).getRSSD().getServer();

			// Load list of servers
			_goPage.cbx_servers.clear();
			loadServers();
            
			// Handle visual stuff
            if(_goPage.cbx_servers.getItemCount() > 0)
            {
				if(serverName != null && serverName.length() > 0)
				{
					// If the known RSSD server is listed it is selected there. Otherwise manual
					// entry is chosen, but the name is put in the text field in both cases.
					int index = _goPage.cbx_servers.findItem(serverName);
					if(index >= 0)
					{
						_goPage.rbn_select.setSelected(true);
                        _goPage.rbn_select.requestFocus();
                        _goPage.cbx_servers.setSelectedIndex(index);
					}else
					{
						_goPage.rbn_manual.setSelected(true);
                        _goPage.rbn_manual.requestFocus();
					}
					_goPage.fld_name.setText(serverName);
				}else
				{
					_goPage.rbn_select.setSelected(true);
                    _goPage.rbn_select.requestFocus();
				}
            }else
            {
                _goPage.rbn_manual.setSelected(true);
                _goPage.rbn_manual.requestFocus();
				if(serverName != null && serverName.length() > 0)
				{
					_goPage.fld_name.setText(serverName);
				}
            }
            
            enableControls();
            setNextButton();
			return true;
		}
		
		protected void loadServers()
		{
			try 
			{
                // Unlike NamePage, every available server is listed, including ones already in the
                // domain.
                for(ListIterator l = getDomain().getAvailableServers().listIterator(); l.hasNext(); )
				{
					Object o = l.next();
					String serverName = o.toString();
					_goPage.cbx_servers.addItem(serverName);
				}
			}catch(Exception ex)
			{
			    PluginSupport.LogErrorMessage(ex.getMessage(), ex.getMessage());
			}
		}

		public JPanel getJPanel()
		{
			return _goPage;
		}

		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}

		public int onWizardNext()
		{
            Dbg.wassert(_connAtt instanceof RSConnAttributes, "ConnAttribute object should be a RSConnAttrbute.");
			ConnAttributes rssdAttr = ((RSConnAttributes)_connAtt).getRSSD();

			if(_goPage.rbn_select.isSelected())
			{
				// If looking up host and port fails, the error is logged and 0 is still returned,
				// so the wizard goes on with the server name set but host and port possibly unset.
				try
				{
					ServerInterfaces srvIf = new ServerInterfaces();
					String name = _goPage.cbx_servers.getSelectedString();
					
					Dbg.wassert(name != null && name.length() > 0, "Null or empty server selection.");

					rssdAttr.setServer(name);
					rssdAttr.setHost(srvIf.getHostName(name));
					rssdAttr.setPort(srvIf.getPortNumber(name));
					rssdAttr.setSaveAddress(false);
				}catch(Exception e)
				{
					PluginSupport.LogErrorMessage(e.getMessage(), e.getMessage());
				}
			}else
			{
				rssdAttr.setServer(_goPage.fld_name.getText());
				rssdAttr.setHost(_goPage.fld_host.getText());
				rssdAttr.setPort(_goPage.fld_port.getText());
				rssdAttr.setSaveAddress(true);
			}
			return 0;
		}
		public void onHelp(){}
        
        /**
         * Triggered by the radio button selection. Whenever a selection is
         * made, the correct controls need to be enabled and the next button
         * also.
         * 
         */
        public void stateChanged(ChangeEvent e)
        {
            enableControls();
            
            setNextButton();
        }
        
        /**
         * Enables the controls that belong to the selected radio button.
         */
        protected void enableControls()
        {
            _goPage.lbl_name.setEnabled(!_goPage.rbn_select.isSelected());
            _goPage.fld_name.setEnabled(!_goPage.rbn_select.isSelected());
            
            _goPage.lbl_host.setEnabled(!_goPage.rbn_select.isSelected());
            _goPage.fld_host.setEnabled(!_goPage.rbn_select.isSelected());
            
            _goPage.lbl_port.setEnabled(!_goPage.rbn_select.isSelected());
            _goPage.fld_port.setEnabled(!_goPage.rbn_select.isSelected());
            
            _goPage.lbl_servers.setEnabled(_goPage.rbn_select.isSelected());
            _goPage.cbx_servers.setEnabled(_goPage.rbn_select.isSelected());            
        }
        
        /**
         * Changed update.
         */
        public void changedUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "changedUpdate - " + e.toString());
            setNextButton();
        }

        /**
         * Text is added. The next button state is updated.
         */
        public void insertUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "insertUpdate - " + e.toString());
            setNextButton();
        }

        /**
         * Text is removed. The next button state is updated.
         */
        public void removeUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "removeUpdate - " + e.toString());
            setNextButton();
        }
        
        /**
         * Enabled/Disable the next button
         *
         */
        protected void setNextButton()
        {
            String name = null;
            String host = null;
            String port = null;
            
            if(_goPage.rbn_select.isSelected())
            {
                name = _goPage.cbx_servers.getSelectedString();
                enableNextButton(name != null && name.length() > 0);                
            }else
            {
                name = _goPage.fld_name.getText();
                host = _goPage.fld_host.getText();
                port = _goPage.fld_port.getText();

                enableNextButton(
                        name != null && name.length() > 0 &&
                        host != null && host.length() > 0 &&
                        port != null && port.length() > 0);
            }        
        }
	}
	
	/** 
	 * The panel that displays the rssd user and password.
	 */
	class RSSDUserPage extends BaseWizardPage implements DocumentListener
	{
		
		private ConnectWizUserPanel	_goPage = null;

		public RSSDUserPage(BaseWizard wizard)
		{
			super(
				wizard,
				BundleManager.getString(
					"DomainRes",
					"CONNECT_WIZ_RSSD_USER_TITLE"));
					
			_goPage = new ConnectWizUserPanel();
			setPreferredWidth();
			
			// Update the message
			_goPage.txt_desc.setText(BundleManager.getString(
				"DomainRes",
				"CONNECT_WIZ_RSSD_USER_DESC"));

            // Hook up the document updates
			_goPage.fld_username.getDocument().addDocumentListener(this);
		}
		
		public boolean onSetActive()
		{
			enableBackButton(true);
    		_goPage.fld_username.requestFocus();
			return true;
		}
		
		public JPanel getJPanel()
		{
			return _goPage;
		}
		
		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}
		
		public int onWizardNext()
		{
            Dbg.wassert(_connAtt instanceof RSConnAttributes, "ConnAttribute object should be a RSConnAttrbute.");
			ConnAttributes rssdAttr = ((RSConnAttributes)_connAtt).getRSSD();
			
			rssdAttr.setUser(_goPage.fld_username.getText());
			rssdAttr.setPassword(_goPage.fld_password.getPasswordString());
			rssdAttr.setCharset(_goPage.cbx_charset.getSelection());
			rssdAttr.setLanguage(_goPage.cbx_language.getSelection());

			// The RSSD pages come last before the summary, so they jump there directly.
			return _summaryPageIdx;
		}
		public void onHelp(){}
        
        /**
         * Changed update.
         */
        public void changedUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "changedUpdate - " + e.toString());
            setNextButton();
        }
        /**
         * Text is added. The next button state is updated.
         */
        public void insertUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "insertUpdate - " + e.toString());
            setNextButton();
        }
        
        /**
         * Text is removed. The next button state is updated.
         */
        public void removeUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "removeUpdate - " + e.toString());
            setNextButton();
        }
        
        /**
         * Enabled/Disable the next button
         *
         */
        protected void setNextButton()
        {
            // Requires a username
            String password = _goPage.fld_username.getText();
            if(password != null && password.length() > 0)
            {
                enableNextButton(true);
            }else
            {
                enableNextButton(false);
            }
        }
	}

    /**
     * This page collects the name information of the HDS server. The difference
     * is that it has to ask for a third element; The database.
     */
    class HDSNamePage extends BaseWizardPage implements DocumentListener
	{
		private AddWizHDSNamePanel	_goPage = null;

		public HDSNamePage(BaseWizard wizard)
		{
			super(
				wizard,
				BundleManager.getString(
					"DomainRes",
					"ADD_WIZ_HDS_NAME_TITLE"));
                    					
			_goPage = new AddWizHDSNamePanel();
			_goPage.fld_name.requestFocus();

            // Hook up the document updates
            _goPage.fld_name.getDocument().addDocumentListener(this);
            _goPage.fld_db.getDocument().addDocumentListener(this);

			setPreferredWidth();
		}
		
		public boolean onSetActive()
		{
            if(_connAtt instanceof HDSConnAttributes)
            {
                ConnAttributes interfaceAttributes = 
                    ((HDSConnAttributes)_connAtt).getInterface();
            
                // A DirectConnect interface fixes the HDS server name to the interface server, so
                // the field is filled in and locked.
                if(interfaceAttributes.getType().equalsIgnoreCase("DirectConnect"))
                {
                    // The servername has to be inferred from the interface parameters.
                    // In this case the servername becomes the server of the interface
                    _goPage.fld_name.setText(interfaceAttributes.getServer());
                    _goPage.fld_name.setEnabled(false);
                }else
                {
                    _goPage.fld_name.setEnabled(true);
                }
            }
            
            // If the type is MSSS, then the db controls are hidden and disabled
            boolean dbEnabled = !_connAtt.getType().equalsIgnoreCase("MSSS"); 
            _goPage.txt_db_desc.setVisible(dbEnabled);          
            _goPage.lbl_db.setVisible(dbEnabled);
            _goPage.fld_db.setVisible(dbEnabled);
            _goPage.fld_db.setEnabled(dbEnabled);
            
			enableBackButton(true);

            // Handle the enabled stuff
            setNextButton();
            _goPage.fld_name.requestFocus();
            
    		return true;
		}
        		
		public JPanel getJPanel()
		{
			return _goPage;
		}
		
		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}

		public int onWizardNext()
		{
			int next = -1;
            
		    String serverName = _goPage.fld_name.getText();

			// A name already in the domain shows an error and returns -1, so the page stays put
			// and _connAtt is left unchanged.
			if(_domain.isPartofDomain(serverName))
			{
				// Already part of the domain
                PluginSupport.showError(
                        getDialogSupport().getParentWindow(),
                        BundleManager.getString("DomainRes", "ADD_SERVER_DUPLICATE", serverName),
                		null);
			}else
			{
                _connAtt.setServer(serverName);
                if(!_connAtt.getType().equalsIgnoreCase("MSSS"))
                    ((HDSConnAttributes)_connAtt).setDatabase(_goPage.fld_db.getText());
				next = 0;
			}
			return next;
		}
		public void onHelp(){}
        
        /**
         * Enabled/Disable the next button
         */
        protected void setNextButton()
        {
            String name = _goPage.fld_name.getText();
            String db = _goPage.fld_db.getText();
            
            // The db can also be disabled. Just check name
            if(_goPage.fld_db.isEnabled())
            {
            	enableNextButton((name != null && name.length() > 0) && (db != null && db.length() > 0));
            }else
            {
            	enableNextButton((name != null && name.length() > 0));
            }
        }
        
        /**
         * Changed update.
         */
        public void changedUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "changedUpdate - " + e.toString());
            setNextButton();
        }

        /**
         * Text is added. The next button state is updated.
         */
        public void insertUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "insertUpdate - " + e.toString());
            setNextButton();
        }

        /**
         * Text is removed. The next button state is updated.
         */
        public void removeUpdate(DocumentEvent e)
        {
            Dbg.trace(16, "removeUpdate - " + e.toString());
            setNextButton();
        }

	}
}
