package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseWizard;
import com.sybase.rsmplugin.components.BaseWizardPage;
import com.sybase.rsmplugin.components.SummaryWizPage;
import com.sybase.rsmplugin.components.domain.AddServerWizard;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This wizard is used to manually create an Environment.
 */
public class AddEnvWizard extends BaseWizard
{
    /**
     * Creates an instance of <code>AddEnvWizard</code>.
     *
     * @param container The BaseContainer that is this Environment's parent.
     */
    public AddEnvWizard(  //
        BaseContainer container, //
        SCDialogSupport2 diaSupport)
    {
        // The assert comes after super(), so a null container is stored and the failure shows up
        // later in onWizardFinish.
        super(diaSupport);
        Dbg.wassert(container != null, "Null BaseContainer parameter.");
        _container = container;
    }

    /**
     * Gets the Environment being created by this wizard.
     */
    protected EnvDomain getEnvironment()
    {
        // The environment exists only after EnvNamePage.onWizardNext succeeds, so later pages and
        // finish depend on the name page running first.
        Dbg.wassert(
            _domain != null,
            "EnvDomain null. Domain must be initialized before it is used.");
        return _domain;
    }

    /*
     * @see com.sybase.rsmplugin.components.BaseWizard#getTitle()
     */
    public String getTitle()
    {
        return BundleManager.getString(
            "DomainRes",
            "ADD_DOMAIN_TITLE");
    }

    /*
     * @see com.sybase.rsmplugin.components.BaseWizard#getPageControllers()
     */
    public SCPageController[] getPageControllers()
    {
        // The pages are built once and cached, so page state is kept when the user moves Back and
        // Next.
        if (_pages == null)
        {
            // Wizard Pages.
            _pages = new SCPageController[]
            {
                new EnvNamePage(this),
                new EnvUserPage(this),
                new ServerListPage(this),
                new SummaryWizPage(
                    this,
                    RSMImages.getAddServerWizard())
                {
                    /*
                     * @see com.sybase.rsmplugin.components.SummaryWizPage#getSummary()
                     */
                    protected String getSummary()
                    {
                        // The summary is the environment's text followed by each pending server's
                        // text, in the order they were added.
                        String summary = getEnvironment().toFormattedString();

                        // add formatted string from each ConnAttributes to the
                        // summary.
                        ListIterator it = _attList.listIterator();
                        while (it.hasNext())
                        {
                            ConnAttributes att = (ConnAttributes) it.next();
                            summary += att.toFormattedString();
                        }

                        return summary;
                    }
                }
            };
        }

        return _pages;
    }

    /**
     * Adds a ConnAttributes to the internal list. If a ConnAttribute already
     * exists with the same server name it is first removed.
     *
     * @param attributes The ConnAttributes to be added to the internal list.
     */
    protected void addAttribute(ConnAttributes attributes)
    {
        // A null attribute fails in getServer on the next line if the assert does not stop
        // execution.
        Dbg.wassert(attributes != null, "Null connection attribute.");

        // Removing first keeps at most one entry per server name, so adding the same server twice
        // replaces the older entry and moves it to the end.
        removeAttribute(attributes.getServer());
        _attList.add(attributes);
    }

    /**
     * Removes the ConnAttribtes with the input server name from the internal
     * list.
     *
     * @param server The name of the server.
     */
    protected void removeAttribute(String server)
    {
        Dbg.wassert(
            server != null && server.length() > 0,
            "Null or empty server name parameter.");

        // Only the first match is removed; addAttribute keeps names unique, so at most one entry
        // can match. The server name comparison is case-sensitive.
        ListIterator it = _attList.listIterator();
        while (it.hasNext())
        {
            ConnAttributes att = (ConnAttributes) it.next();
            if (att.getServer().equals(server))
            {
                it.remove();
                break;
            }
        }
    }

    /*
     * @see com.sybase.rsmplugin.components.BaseWizard#onWizardFinish()
     */
    public boolean onWizardFinish()
    {
        // display wait cursor
        getDialogSupport().startWait();

        // save domain and register in Domain Manager
        getEnvironment().save();

        // The domain is registered before its servers are added, so the registered domain already
        // holds the same object that receives the servers.
        PluginSupport.registerDomain(getEnvironment());

        // add any remaining connection attributes
        ListIterator it = _attList.listIterator();
        // Servers are added only now, at finish, so cancelling the wizard leaves no servers added
        // to a domain.
        while (it.hasNext())
        {
            ConnAttributes att = (ConnAttributes) it.next();
            getEnvironment().addServer(att);
        }

        // Status is refreshed after all servers are added, so every one of them is covered.
        getEnvironment().refreshStatus();

        _container.refresh();

        // set cursor back to normal
        getDialogSupport().endWait();

        // If save or addServer throws, endWait is skipped and the wait cursor stays on.
        return super.onWizardFinish();
    }

    //
    // Data Members
    //

    // The pages belonging to this wizard.
    protected SCPageController[] _pages = null;

    // The Environment being created by this wizard.
    protected EnvDomain _domain;

    // List of ConnAttributes to add to the domain.
    protected ArrayList _attList = new ArrayList();

    // The BaseContainer that is this Environment's parent.
    protected BaseContainer _container;

    /**
     * "Name your Domain" wizard page.
     */
    class EnvNamePage extends BaseWizardPage implements DocumentListener
    {

        /**
         * Creates an instance of <code>EnvNamePage</code>.
         *
         * @param controller The Wizard that this page belongs to.
         */
        public EnvNamePage(BaseWizard controller)
        {
            super(
                controller,
                BundleManager.getString(
                    "DomainRes",
                    "DOMAIN_WIZ_NAME_TITLE"));
            // The Next button changes only through these document events, so it keeps whatever
            // initial state the base page gave it until the first edit.
            _goPage.fld_domainName.getDocument().addDocumentListener(this);
            _goPage.fld_domainName.requestFocus();
        }

        /*
         * @see com.sybase.central.SCPageController#getJPanel()
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /*
         * @see com.sybase.central.SCPageController#releaseResources()
         */
        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;

            super.releaseResources();
        }

        public int onWizardNext()
        {
            String domainName = _goPage.fld_domainName.getText();
            Dbg.wassert(
                domainName != null && domainName.length() > 0,
                "Null or empty domainName, the Next button should be disabled.");

            // check to make sure a domain with this name does not
            // already exist.
            ListIterator it = Environment.getDomains().listIterator();
            while (it.hasNext())
            {
                // compare the names case insensitive
                Environment e = (Environment) it.next();
                // Duplicates are found case-insensitively, so "Prod" collides with an existing
                // "prod".
                if (e.getName().equalsIgnoreCase(domainName))
                {
                    String errorText = BundleManager.getString(
                        "DomainRes",
                        "DOMAIN_WIZ_NAME_ERROR",
                        domainName);
                    PluginSupport.showValidationError(
                        getController().getJDialog(),
                        errorText);

                    // Returning -1 keeps the wizard on this page, and no EnvDomain is created.
                    return -1;
                }
            }

            // Create a new EnvDomain for this name
            _domain = new EnvDomain(domainName);

            // Each successful Next replaces _domain. Going Back and changing the name drops the
            // user and password that were set earlier.
            return 0;
        }

        /*
         * @see com.sybase.central.SCPageController#onHelp()
         */
        public void onHelp()
        {
            // do nothing
        }

        /*
         * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
         */
        public void changedUpdate(DocumentEvent e)
        {
            setNextButton();
        }

        /*
         * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
         */
        public void insertUpdate(DocumentEvent e)
        {
            setNextButton();
        }

        /*
         * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
         */
        public void removeUpdate(DocumentEvent e)
        {
            setNextButton();
        }

        /**
         * Enables the Next button only if the fld_domainName control is not empty.
         */
        protected void setNextButton()
        {
            String domainName = _goPage.fld_domainName.getText();

            // If there is something in the domainName then the Next button is enabled.
            if (domainName != null && domainName.length() > 0)
            {
                enableNextButton(true);
            }
            else
            {
                enableNextButton(false);
            }
        }

        /**
         * EnvWizNamePanel used on this page.
         */
        private EnvWizNamePanel _goPage = new EnvWizNamePanel();
    }

    // End Class EnvNamePage

    /**
     * "Specify Default User Account" wizard page.
     */
    class EnvUserPage extends BaseWizardPage implements DocumentListener
    {

        /**
         * Creates an instance of <code>EnvUserPage</code>.
         *
         * @param controller The Wizard that this page belongs to.
         */
        public EnvUserPage(BaseWizard controller)
        {
            super(
                controller,
                BundleManager.getString(
                    "DomainRes",
                    "DOMAIN_WIZ_USER_TITLE"));

            // register as a listener for the fields
            _goPage.fld_username.getDocument().addDocumentListener(this);
            _goPage.fld_password.getDocument().addDocumentListener(this);
            _goPage.fld_confirmPwd.getDocument().addDocumentListener(this);

            // The password fields are listened to as well, so a mismatch disables Next even when a
            // username is present.
            enableBackButton(true);

            // give the focus to the username field.
            _goPage.fld_username.requestFocus();
        }

        /*
         * @see com.sybase.central.SCPageController#onSetActive()
         */
        public boolean onSetActive()
        {
            _goPage.fld_username.requestFocus();
            return true;
        }

        /*
         * @see com.sybase.central.SCPageController#getJPanel()
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /*
         * @see com.sybase.central.SCPageController#releaseResources()
         */
        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;

            super.releaseResources();
        }

        public int onWizardNext()
        {
            String username = _goPage.fld_username.getText();
            Dbg.wassert(
                username != null && username.length() > 0,
                "Null or empty username, the Next button should be disabled.");

            // set the user name and password
            getEnvironment().setUsername(username);
            // The password may be empty. Only equality with the confirm field is checked.
            getEnvironment().setPassword(_goPage.fld_password.getPasswordString());

            return 0;
        }

        /*
         * @see com.sybase.central.SCPageController#onHelp()
         */
        public void onHelp()
        {
            // do nothing
        }

        /*
         * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
         */
        public void changedUpdate(DocumentEvent e)
        {
            setNextButton();
        }

        /*
         * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
         */
        public void insertUpdate(DocumentEvent e)
        {
            setNextButton();
        }

        /*
         * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
         */
        public void removeUpdate(DocumentEvent e)
        {
            setNextButton();
        }

        /**
         * Enables the Next button only if the username is not empty and the
         * password and confirm password fields match.
         */
        protected void setNextButton()
        {
            boolean enable = false;
            String username = _goPage.fld_username.getText();

            // Enable Next if there is something in the username field.
            if (username != null && username.length() > 0)
            {
                // verify the password and confirm password fields to enable/disable
                // Next
                String password = _goPage.fld_password.getPasswordString();
                String confirm = _goPage.fld_confirmPwd.getPasswordString();

                // If the password and confirm password match the Next button is
                // enabled.
                if (password.equals(confirm))
                {
                    enable = true;
                }
            }

            enableNextButton(enable);
        }

        /**
         * EnvWizUserPanel used on this page.
         */
        private EnvWizUserPanel _goPage = new EnvWizUserPanel();
    }

    // End Class EnvUserPage

    /**
     * "Server List" wizard page.
     */
    class ServerListPage extends BaseWizardPage implements ActionListener
    {

        /**
         * Creates an instance of <code>ServerListPage</code>.
         *
         * @param controller The Wizard that this page belongs to.
         */
        public ServerListPage(BaseWizard controller)
        {
            super(
                controller,
                BundleManager.getString(
                    "DomainRes",
                    "SERVER_WIZ_LIST_TITLE"));

            // add action listeners
            _goPage.btn_add.addActionListener(this);
            _goPage.btn_remove.addActionListener(this);

            enableBackButton(true);
            // Next and Finish are enabled even with no servers, so the wizard can finish an
            // environment that has no servers.
            enableNextButton(true);
        }

        /*
         * @see com.sybase.central.SCPageController#onInitDialog()
         */
        public void onInitDialog()
        {
            enableFinishButton(true);
        }

        /*
         * @see com.sybase.central.SCPageController#onSetActive()
         */
        public boolean onSetActive()
        {
            // set the wizard's default button
            getDialogSupport().setDefaultButtonById(32);
            // The default button ID is a framework constant, and it makes Enter activate that
            // button on this page.
            _goPage.btn_add.requestFocus();

            return true;
        }

        /*
         * @see com.sybase.central.SCPageController#getJPanel()
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /*
         * @see com.sybase.central.SCPageController#releaseResources()
         */
        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;

            super.releaseResources();
        }

        /*
         * @see com.sybase.central.SCPageController#onHelp()
         */
        public void onHelp()
        {
            // do nothing
        }

        /*
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent )
         */
        public void actionPerformed(ActionEvent evt)
        {
            if (evt.getSource() == _goPage.btn_add)
            {
                // get the connection attributes
                AddServerWizard serverWiz = new AddServerWizard(
                    PluginSupport
                        .getDialogSupport(AddEnvWizard.this.getJDialog()),
                    getEnvironment());
                if (serverWiz.showModalDialog())
                {
                    // iterate through all of the connection attributes and
                    // add them to the list of servers.
                    ListIterator it = serverWiz.getAttributes().listIterator();
                    while (it.hasNext())
                    {
                        ConnAttributes att = (ConnAttributes) it.next();

                        Object[] row =
                        {
                            new ASAIconTextUserData(
                                getServerIcon(att),
                                att.getServer()),
                                att.getAddress()
                        };
                        // The table row's first cell is the server name, and removal later relies
                        // on that name being the row's text.
                        _goPage.tbl_servers.addRow(row);

                        // add the conn att to the list of servers to add to
                        // the domain
                        addAttribute(att);
                    }
                }
            }
            else
            {
                int row = _goPage.tbl_servers.getSelectedRow();
                if (row >= 0)
                {
                    // read the row before it is removed from the table
                    Object[] attAry = _goPage.tbl_servers.getRowAsArray(row);
                    _goPage.tbl_servers.removeRow(row);
                    // This assumes the first cell's toString gives back the server name, so that
                    // it matches the entry stored by addAttribute.
                    removeAttribute(attAry[0].toString());
                }
            }
        }

        /**
         * Gets the Icon for the server in the input ConnAttribute.
         *
         * @param attributes The ConnAttributes for the server of an icon is
         *  needed.
         * @return The server's Icon.
         */
        protected Icon getServerIcon(ConnAttributes attributes)
        {
            ImageIcon iconToReturn = null;

            // The type strings must match exactly, case included. Any other type, including an
            // unknown one, gets the non-ASE icon.
            if (attributes.getType().equals("Replication Server"))
            {
                iconToReturn = new ImageIcon(RSMImages.getRepServerUp());
            }
            else if (attributes.getType().equals("ASE"))
            {
                iconToReturn = new ImageIcon(RSMImages.getASEUp());
            }
            else if (attributes.getType().equals("Replication Agent"))
            {
                iconToReturn = new ImageIcon(RSMImages.getRepAgentUp());
            }
            else if (attributes.getType().equals("Mirror Replication Agent"))
            {
                iconToReturn = new ImageIcon(RSMImages.getMirrorRepAgentUp());
            }
            else if (attributes.getType().equals("DirectConnect"))
            {
                iconToReturn = new ImageIcon(RSMImages.getDirectConnectUp());
            }
            else
            {
                iconToReturn = new ImageIcon(RSMImages.getNonASEUp());
            }

            return iconToReturn;
        }

        /**
         * ServerWizSrvListPanel used on this page.
         */
        private ServerWizSrvListPanel _goPage = new ServerWizSrvListPanel();
    }

    // End Class ServerListPage
}
