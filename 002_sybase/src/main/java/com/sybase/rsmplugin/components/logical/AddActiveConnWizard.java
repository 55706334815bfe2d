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
 * UI for add active connection wizard
 */
public class AddActiveConnWizard extends BaseWizard
{
    /**
     * Wizard pages
     */
    protected SCPageController[] _pages = null;
    /**
     * Logical connection
     */
    protected LogConnectionBase _container;
    /**
     * Domain name
     */
    protected String _domainName = null;
    /**
     * Controlling RS name
     */
    protected String _controllingRS = null;
    /**
     * Data server
     */
    protected String _ds = null;
    /**
     * Database
     */
    protected String _db = null;
    /**
     * Maint user
     */
    protected String _maintUser = null;
    /**
     * Maint password
     */
    protected String _maintPwd = null;
    /**
     * Rep agent user
     */
    protected String _raUser = null;
    /**
     * Rep agent password
     */
    protected String _raPwd = null;
    /**
     * Enable DB replication
     */
    protected boolean _enableDBRep = false;

    /**
     * Constructor.
     *
     * @param  container    logical connection container reference.
     * @param  support      dialog support reference.
     * @param  repServer    controlling replication server name.
     * @param  environment  environment name.
     */
    public AddActiveConnWizard(LogConnectionBase container, SCDialogSupport2 support, String repServer, String environment)
    {
        super(support);
        Dbg.wassert(container != null, "Null BaseContainer parameter.");
        _container = container;
        Dbg.wassert(repServer != null && repServer.length() > 0, "Null or empty replication server name parameter.");
        _controllingRS = repServer;
        Dbg.wassert(environment != null && environment.length() > 0, "Null or empty environment name parameter.");
        _domainName = environment;
    }

    /**
     * Gets the name of the environment container.
     *
     * @return  The name of the environment container.
     */
    public String getDomainName()
    {
        Dbg.wassert(_domainName != null && _domainName.length() > 0, "Null or empty domain name attribute.");
        return (_domainName);
    }

    /**
     * Gets the name of the Replication Server container.
     *
     * @return The name of the controlling Replication Server.
     */
    public String getControllingRS()
    {
        Dbg.wassert(_controllingRS != null && _controllingRS.length() > 0, "Null controlling rep server name attribute.");
        return (_controllingRS);
    }

    /**
     * Gets the title resource string
     *
     * @return title resource string
     */
    public String getTitle()
    {
        return (BundleManager.getString("LogicalConnectionRes", "ADD_ACTIVE_CONN_TITLE"));
    }

    /**
     * Returns the combination of ds and db, separated by a '.'
     *
     * @return  combo ds.db format.
     */
    public String getActiveName()
    {
        String comp = "";
        // An empty string is returned until both data server and database are chosen, e.g. "SRV"
        // and "pubs2" give "SRV.pubs2".
        if (_ds != null && _ds.length() > 0 && _db != null && _db.length() > 0)
            comp = _ds + "." + _db;
        return (comp);
    }

    /**
     * Gets the wizard page controllers.
     *
     * @return  The array of wizard controllers.
     */
    public SCPageController[] getPageControllers()
    {
        // Pages are built once and cached, so page state such as typed user names survives
        // repeated calls; the summary page reads the wizard fields when it is shown.
        if (_pages == null) {
            _pages = new SCPageController[]{new DBPage(this), new MaintPage(this), new RAPage(this), 
                    new EnablePage(this),
                    new SummaryWizPage(this,
                            RSMImages.getAddServerWizard()) {
                        protected String getSummary()
                        {
                            return (AddActiveConnWizard.this.toFormattedString());
                        }
                    }};
        }
        return (_pages);
    }


    /**
     * Generates a string in cases where multiple summary entries are required.
     *
     * @return  A formatted string.
     */
    public String toFormattedString()
    {
        String summary = BundleManager.getString("LogicalConnectionRes", "SUMMARY_ACTIVE",
                getActiveName())
                + "\n";
        summary += BundleManager.getString("LogicalConnectionRes", "SUMMARY_RS", getControllingRS()) + "\n";
        summary += BundleManager.getString("LogicalConnectionRes", "SUMMARY_MAINT_USER", _maintUser) + "\n";
        summary += BundleManager.getString("LogicalConnectionRes", "SUMMARY_RA_USER", _raUser) + "\n";
        // Only one of the two closing lines appears, depending on whether database replication was
        // chosen on the enable page.
        if (_enableDBRep)
            summary += BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_ENABLE_DB") + "\n";
        else
            summary += BundleManager.getString("LogicalConnectionRes", "ACT_WIZ_REP_OBJECTS") + "\n";
        return (summary);
    }


    /**
     * Handles wizard final action.
     *
     * @return  True if wizard processing was successful.
     */
    public boolean onWizardFinish()
    {
        boolean proc_done = true;
        getDialogSupport().startWait();
        List msgs = new ArrayList();

        // get the logical connection
        String lds = _container.getLogConnection().getLDS();
        // The new physical connection is tied to the logical data server and database of the
        // container's logical connection.
        String ldb = _container.getLogConnection().getLDB();

        // create a physical connection
        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
        Dbg.wassert(factory != null, "Null semantic factory for connection: " + getDomainName());
        PhyConnection conn = factory.getPhyConnection(_controllingRS, _ds, _db);
        conn.setMaintUser(_maintUser);
        conn.setMaintPwd(_maintPwd);
        conn.setLDS(lds);
        conn.setLDB(ldb);

        // create the active connection
        proc_done = conn.createActive(_raUser, _raPwd, _enableDBRep, msgs);

        // The wait state ends before any dialog is shown so the summary dialog is not displayed
        // under a busy cursor.
        getDialogSupport().endWait();

        if (msgs.size() > 0) {
            // The closing line is only appended when there is other output, so no summary dialog
            // appears for a silent run.
            msgs.add(BundleManager.getString("LogicalConnectionRes", "END_OF_PROCESS_SUMMARY"));
            CmdSummaryDlg dlg = new CmdSummaryDlg(PluginSupport.getDialogSupport(getJDialog()), msgs);
            dlg.setDescription(getTitle());
            dlg.showDialog();
        }

        // The base finish handling runs only when the connection was created; on failure the
        // wizard reports false.
        if (proc_done)
            proc_done = super.onWizardFinish();

        // The domain is refreshed even after a failure, since createActive may have changed part
        // of the environment before failing.
        PluginSupport.refreshDomain(_container); // this is needed to refresh the attributes for the env.
        return (proc_done);
    }

    /**
     * Select DS and DB
     */
    class DBPage extends BaseWizardPage implements ActionListener
    {
        private ActiveWizDBPanel _goPage = new ActiveWizDBPanel();

        /**
         * Constructor.
         *
         * @param  container  container reference.
         */
        public DBPage(BaseWizard container)
        {
            super(container, BundleManager.getString("LogicalConnectionRes", "ACT_WIZ_DB_TITLE"));
            // Back is disabled because this is the first page.
            this.enableBackButton(false);
            _goPage.btn_addServer.addActionListener(this);
        }

        /**
         * Performs processing required when this page becomes active.
         *
         * @return  true if successful.
         */
        public boolean onSetActive()
        {
            // The server list is reloaded on every activation, including after Back, and the
            // earlier choice is selected again; a disabled combo box leaves _ds and _db unchanged.
            if (_goPage.cbx_server.isEnabled()) {
                load();
                if (_ds != null && _ds.length() > 0)
                    _goPage.cbx_server.setSelectedItem(_ds);
                if (_db != null && _db.length() > 0)
                    _goPage.cbx_database.setSelectedItem(_db);
            }
            _goPage.cbx_server.requestFocus();
            return true;
        }

        /**
         * Gets this page's JPanel.
         *
         * @return  The JPanel for this page.
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /**
         * onWizardNext override.
         *
         * @return  0.
         */
        public int onWizardNext()
        {
            if (_goPage.cbx_server.isEnabled()) {
                // Next is only enabled when a database is selected, so getSelectedItem is not null
                // here when this page's setButtons has run.
                _ds = _goPage.cbx_server.getSelectedItem().toString();
                _db = _goPage.cbx_database.getSelectedItem().toString();
                // An already enabled rep agent only raises a warning; the wizard still advances,
                // since this method always returns 0.
                if (PluginSupport.getSemanticFactory(AddActiveConnWizard.this.getDomainName()).getRepAgent(_ds, _db).isEnabled()) {
                    PluginSupport.showWarning(getDialogSupport().getParentWindow(),
                            BundleManager.getString("ConnectionRes", "CONN_WIZ_ENABLED_RA_WARNING", _db),
                            null);
                }
            }

            return 0;
        }

        /**
         * Releases any resources utilized by this controller.
         */
        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        /**
         * Performs Help processing.
         */
        public void onHelp()
        {
        }

        /**
         * Listens for component actions.
         *
         * @param  evt  An ActionEvent to process.
         */
        public void actionPerformed(ActionEvent evt)
        {
            if (evt.getSource() == _goPage.cbx_server) {
                Object obj = _goPage.cbx_server.getSelectedItem();
                if (obj != null)
                    loadDatabases(obj.toString());
                setButtons();
            } else if (evt.getSource() == _goPage.btn_addServer) {
                Domain dom = PluginSupport.getDomain(AddActiveConnWizard.this.getDomainName());
                if (dom != null) {
                    AddServerWizard wiz = new AddServerWizard(PluginSupport.getDialogSupport(AddActiveConnWizard.this.getJDialog()), dom);
                    boolean showWiz = wiz.showModalDialog();
                    if (showWiz) {
                        List attrs = wiz.getAttributes();
                        ListIterator iter = attrs.listIterator();
                        while (iter.hasNext())
                            dom.addServer((ConnAttributes)iter.next());
                        // The domain is refreshed and the server list reloaded only when servers
                        // were actually added.
                        if (!attrs.isEmpty()) {
                            PluginSupport.refreshDomain(AddActiveConnWizard.this._container);
                            load();
                        }
                    }
                }
            }
        }

        /**
         * Loads this page's UI componenets.
         */
        protected void load()
        {
            // remove the action listener while the servers are loaded and
            // reattach it in order to not fire events as the model is changed.
            _goPage.cbx_server.removeActionListener(this);
            // The listener is detached during the reload so removeAllItems and addItem do not fire
            // actionPerformed and reload databases once per server; databases are loaded once
            // afterwards for the final selection.
            loadASEServers();
            _goPage.cbx_server.addActionListener(this);
            Object obj = _goPage.cbx_server.getSelectedItem();
            if (obj != null)
                loadDatabases(obj.toString());
            setButtons();
        }

        /**
         * Sets the next button based on the contents of the  data fields.
         */
        protected void setButtons()
        {
            enableNextButton(_goPage.cbx_database.getSelectedItem() != null);
        }

        /**
         * Loads ASE servers
         */
        protected void loadASEServers()
        {
            _goPage.cbx_server.removeAllItems();
            SemanticFactory sf = PluginSupport.getSemanticFactory(AddActiveConnWizard.this.getDomainName());
            if (sf != null) {
                List aseList = sf.getASEs();
                ListIterator iter = aseList.listIterator();
                while (iter.hasNext()) {
                    ASE ase = (ASE)iter.next();
                    _goPage.cbx_server.addItem(ase.getName());
                }
            }
        }

        /**
         * Loads databases for selected ds
         *
         * @param  server  selected ds
         */
        protected void loadDatabases(String server)
        {
            _goPage.cbx_database.removeAllItems();
            if (server != null && server.length() > 0) {
                SemanticFactory sf = PluginSupport.getSemanticFactory(AddActiveConnWizard.this.getDomainName());
                if (sf != null) {
                    try {
                        List phyConnections = sf.getPhyConnectionsForDataServer(server);
                        List dbs = sf.getDatabases(server);
                        ListIterator iterDB = dbs.listIterator();
                        while (iterDB.hasNext()) {
                            Database db = (Database)iterDB.next();
                            boolean alreadyInPhysical = false;
                            ListIterator iterPhy = phyConnections.listIterator();
                            while (iterPhy.hasNext() && !alreadyInPhysical) {
                                PhyConnection phy = (PhyConnection)iterPhy.next();
                                // A database that already has a physical connection on this server
                                // is left out of the list, so the wizard only offers databases not
                                // yet connected.
                                if (phy.getDB().equals(db.getName()))
                                    alreadyInPhysical = true;
                            }
                            if (!alreadyInPhysical)
                                _goPage.cbx_database.addItem(db.getName());
                        }
                    } catch (SQLException ex) {
                        // On a database error the list stays partly filled or empty and the
                        // failure is only logged; setButtons then keeps Next disabled if nothing
                        // is selected.
                        PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(ex),
                                MessageText.formatSQLExceptionDetails(ex));
                    }
                }
            }

        }
    }

    /**
     * This class represents the maintenance user page.
     */
    class MaintPage extends BaseWizardPage implements DocumentListener
    {
        /**
         * Class data members
         */
        private ActiveWizMaintPanel _goPage = new ActiveWizMaintPanel();

        /**
         * Constructor.
         *
         * @param  container  instance of the wizard container.
         */
        public MaintPage(BaseWizard container)
        {
            super(container, BundleManager.getString("LogicalConnectionRes", "WIZ_MAINT_TITLE"));
            _goPage.fld_username.getDocument().addDocumentListener(this);
            _goPage.fld_password.getDocument().addDocumentListener(this);
            _goPage.fld_confirmPwd.getDocument().addDocumentListener(this);
            enableBackButton(true);
        }

        /**
         * Performs processing required when the dialog is intialized.
         */
        public void onInitDialog()
        {
            // Both fields get the same eight-space placeholder so they match and Next is enabled
            // before anything is typed; onWizardNext compares against this exact string, so the
            // two must stay identical.
            _goPage.fld_password.setText("        ");
            _goPage.fld_confirmPwd.setText("        ");
        }


        /**
         * Performs processing required when this page becomes active.
         *
         * @return  true if successful.
         */
        public boolean onSetActive()
        {
            String name = _goPage.fld_username.getText();
            if (name == null || name.length() == 0) {
                // The default name is built from the database picked on the first page, e.g.
                // database "pubs2" gives "pubs2_maint"; a name typed earlier is kept when the page
                // is revisited.
                name = _db + "_maint";
                _goPage.fld_username.setText(name);
            }
            _goPage.fld_password.requestFocus();
            return true;
        }

        /**
         * Gets the JPanel associated with this wizard page.
         *
         * @return  The JPanel associated with this wizard page.
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /**
         * onWizardNext override.
         *
         * @return  0.
         */
        public int onWizardNext()
        {
            _maintUser = _goPage.fld_username.getText();
            _maintPwd = _goPage.fld_password.getPasswordString();
            // A password field still holding the eight-space placeholder set in onInitDialog means
            // the user never typed one, so the default maintenance password is used instead; a
            // password of exactly eight spaces cannot be chosen.
            if (_maintPwd.equals("        "))
                _maintPwd = "maint_ps";
            return 0;
        }

        /**
         * Releases any resources utilized by this controller.
         */
        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        /**
         * Called when an attribute for a portion of text has changed from the text
         * document's perspective.
         *
         * @param  event  the document event.
         */
        public void changedUpdate(DocumentEvent event)
        {
            setButtons();
        }

        /**
         * Called when an insertion of text into a portion of the document occurs.
         *
         * @param  event  the document event.
         */
        public void insertUpdate(DocumentEvent event)
        {
            setButtons();
        }

        /**
         * Called when a section of content has been removed from text of text document.
         *
         * @param  event  the document event.
         */
        public void removeUpdate(DocumentEvent event)
        {
            setButtons();
        }

        /**
         * Examines the text of the data fields to determine whether or not the next
         * button should be enabled.
         */
        protected void setButtons()
        {
            String name = _goPage.fld_username.getText();
            String pwd1 = _goPage.fld_password.getPasswordString();
            String pwd2 = _goPage.fld_confirmPwd.getPasswordString();
            // Next requires a non-empty user name and matching password fields; an empty password
            // in both fields also passes.
            if (name.length() > 0 && pwd1.equals(pwd2))
                enableNextButton(true);
            else
                enableNextButton(false);
        }
    }

    /**
     * This class represents the rep agent user page.
     */
    class RAPage extends BaseWizardPage implements DocumentListener
    {
        /**
         * Class data members
         */
        private RepWizRAPanel _goPage = new RepWizRAPanel();

        /**
         * Constructor.
         *
         * @param  container  instance of the wizard container.
         */
        public RAPage(BaseWizard container)
        {
            super(container, BundleManager.getString("LogicalConnectionRes", "WIZ_RA_TITLE"));
            _goPage.fld_username.getDocument().addDocumentListener(this);
            _goPage.fld_password.getDocument().addDocumentListener(this);
            _goPage.fld_confirmPwd.getDocument().addDocumentListener(this);
            enableBackButton(true);
        }

        /**
         * Performs processing required when the dialog is intialized.
         */
        public void onInitDialog()
        {
            // Both fields get the same eight-space placeholder so they match and Next is enabled;
            // onWizardNext compares against this exact string, so the two must stay identical.
            _goPage.fld_password.setText("        ");
            _goPage.fld_confirmPwd.setText("        ");
        }


        /**
         * Performs processing required when this page becomes active.
         *
         * @return  true if successful.
         */
        public boolean onSetActive()
        {
            String name = _goPage.fld_username.getText();
            if (name == null || name.length() == 0) {
                // The default name is built from the chosen database, e.g. "pubs2" gives
                // "pubs2_rep_agent"; a name already in the field is kept.
                name = _db + "_rep_agent";
                _goPage.fld_username.setText(name);
            }
            _goPage.fld_password.requestFocus();
            return true;
        }

        /**
         * Gets the JPanel associated with this wizard page.
         *
         * @return  The JPanel associated with this wizard page.
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /**
         * onWizardNext override.
         *
         * @return  0.
         */
        public int onWizardNext()
        {
            _raUser = _goPage.fld_username.getText();
            _raPwd = _goPage.fld_password.getPasswordString();
            // The eight-space placeholder from onInitDialog means no password was typed, so the
            // default rep agent password is used; a typed password of exactly eight spaces is
            // replaced the same way.
            if (_raPwd.equals("        ")) {
                _raPwd = "rep_agent_ps";
            }
            return 0;
        }

        /**
         * Releases any resources utilized by this controller.
         */
        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        /**
         * Called when an attribute for a portion of text has changed from the text
         * document's perspective.
         *
         * @param  event  the document event.
         */
        public void changedUpdate(DocumentEvent event)
        {
            setButtons();
        }

        /**
         * Called when an insertion of text into a portion of the document occurs.
         *
         * @param  event  the document event.
         */
        public void insertUpdate(DocumentEvent event)
        {
            setButtons();
        }

        /**
         * Called when a section of content has been removed from text of text document.
         *
         * @param  event  the document event.
         */
        public void removeUpdate(DocumentEvent event)
        {
            setButtons();
        }

        /**
         * Examines the text of the data fields to determine whether or not the next
         * button should be enabled.
         */
        protected void setButtons()
        {
            String name = _goPage.fld_username.getText();
            String pwd1 = _goPage.fld_password.getPasswordString();
            String pwd2 = _goPage.fld_confirmPwd.getPasswordString();
            // Next requires a non-empty user name and matching password fields; an empty password
            // in both fields also passes.
            if (name.length() > 0 && pwd1.equals(pwd2))
                enableNextButton(true);
            else
                enableNextButton(false);
        }
    }

    /**
     * This class represents the enable database replication page.
     */
    class EnablePage extends BaseWizardPage
    {
        /**
         * Class data members
         */
        private LogWizEnablePanel _goPage = new LogWizEnablePanel();

        /**
         * Constructor.
         *
         * @param  container  instance of the wizard container.
         */
        public EnablePage(BaseWizard container)
        {
            super(container, BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_ENABLE_TITLE"));
            enableBackButton(true);
            // Next is enabled at once because the check box has no required value.
            enableNextButton(true);
        }

        /**
         * Performs processing required when this page becomes active.
         *
         * @return  true if successful.
         */
        public boolean onSetActive()
        {
            _goPage.cbx_enable.requestFocus();
            return true;
        }

        /**
         * Gets the JPanel associated with this wizard page.
         *
         * @return  The JPanel associated with this wizard page.
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /**
         * onWizardNext override.
         *
         * @return  0.
         */
        public int onWizardNext()
        {
            // The check box state is read only when leaving the page with Next, so a change made
            // before going Back is not stored.
            _enableDBRep = _goPage.cbx_enable.isSelected();
            return 0;
        }

        /**
         * Releases any resources utilized by this controller.
         */
        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        /**
         * Performs Help processing.
         */
        public void onHelp()
        {
        }
    }
}
