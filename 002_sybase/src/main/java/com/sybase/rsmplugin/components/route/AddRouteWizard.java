/*
 * Runs a wizard that adds a replication route from a fixed origin server to a chosen destination.
 * The route is either direct, with a maintenance login, or indirect, through an intermediate
 * server the origin already routes to. The inner page classes write the user's choices into the
 * outer wizard's protected fields, and onWizardFinish reads those fields to get a Route from the
 * domain's SemanticFactory and create it. The type page picks the branch. The direct branch
 * collects a destination and a maintenance login, the indirect branch an intermediate and a
 * destination, and a summary page renders toFormattedString. Server lists are reloaded from the
 * semantic factory whenever a page becomes active or a server is added through the nested
 * AddServerWizard.
 */
package com.sybase.rsmplugin.components.route;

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
import com.sybase.rsmplugin.components.domain.AddServerWizard;
import com.sybase.rsmplugin.components.repserver.RepServer;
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

public class AddRouteWizard extends BaseWizard
{

    /**
     * Requires a non-null parent and non-empty origin and domain names, checked only through
     * Dbg.wassert. The origin and domain stay fixed for the wizard's life, while the other fields
     * start empty and are filled page by page.
     */
    public AddRouteWizard(BaseContainer parent, SCDialogSupport2 sd, String originRSName, String domainName)
    {
        super(sd);
        _pages = null;
        _domainName = null;
        _originRS = null;
        _interRS = null;
        _destRS = null;
        _maintUser = null;
        _maintPwd = null;
        _isDirect = false;
        Dbg.wassert(parent != null, "Null BaseContainer parameter.");
        _container = parent;
        Dbg.wassert(originRSName != null && originRSName.length() > 0, "Null or empty origin rep server name parameter.");
        _originRS = originRSName;
        Dbg.wassert(domainName != null && domainName.length() > 0, "Null or empty domain name parameter.");
        _domainName = domainName;
    }

    public String getDomainName()
    {
        Dbg.wassert(_domainName != null, "Null domain connection attribute.");
        return _domainName;
    }

    public String getTitle()
    {
        return BundleManager.getString("RouteRes", "ADD_ROUTE_WIZARD_TITLE");
    }

    /**
     * Builds the page array once and returns the same array afterwards, so pages and their panels
     * keep their state as the user moves back and forth. The order is TypePage, DirectPage,
     * MaintPage, IndirectPage, then the summary page. The summary page is an anonymous subclass
     * that takes its text from the wizard's fields when it asks for it.
     */
    public SCPageController[] getPageControllers()
    {
        if (_pages == null)
            _pages = new SCPageController[] {
                new TypePage(this), new DirectPage(this), new MaintPage(this), new IndirectPage(this), new SummaryWizPage(this, RSMImages.getAddServerWizard()) {

                    protected String getSummary()
                    {
                        return AddRouteWizard.this.toFormattedString();
                    }

                }
            };
        return _pages;
    }

    /**
     * Builds one newline-terminated line per fact. The route name joins origin and destination
     * with a dot, so origin RS1 and destination RS2 give RS1.RS2. A direct route adds the
     * maintenance user line, and an indirect route adds the intermediate server line.
     */
    public String toFormattedString()
    {
        String summary = "";
        String routeName = _originRS + "." + _destRS;
        if (_isDirect)
        {
            summary = summary + BundleManager.getString("RouteRes", "ROUTE_WIZ_SUM_DIRECT", routeName) + "\n";
            summary += BundleManager.getString("RouteRes", "ROUTE_WIZ_SUM_MAINT", _maintUser) + "\n";
        } else
        {
            summary = summary + BundleManager.getString("RouteRes", "ROUTE_WIZ_SUM_INDIRECT", routeName) + "\n";
            summary += BundleManager.getString("RouteRes", "ROUTE_WIZ_SUM_INTER", _interRS) + "\n";
        }
        return summary;
    }

    /**
     * Shows the wait state, creates the route, and on success runs the base finish step and
     * refreshes the domain under the parent container. An SQLException is reported in an error
     * dialog instead of being thrown, and the finally block ends the wait state whatever happens.
     */
    public boolean onWizardFinish()
    {
        boolean success = true;
        getDialogSupport().startWait();
        try
        {
            SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
            Dbg.wassert(semanticFactory != null, "Cannot retrieve semantic factory - domain name: " + getDomainName());
            Route route = semanticFactory.getRoute(_originRS, _originRS, _destRS);
            if (_isDirect)
            {
                // createDirect appends its messages to this list. Only when the list has entries
                // is an end marker appended and the messages shown in a summary dialog titled with
                // the wizard title.
                ArrayList list = new ArrayList();
                route.setUsername(_maintUser);
                success = route.createDirect(_maintPwd, list);
                if (list.size() > 0)
                {
                    list.add(BundleManager.getString("ConnectionRes", "END_OF_PROCESS_SUMMARY"));
                    CmdSummaryDlg dlg = new CmdSummaryDlg(PluginSupport.getDialogSupport(getJDialog()), list);
                    dlg.setDescription(getTitle());
                    dlg.showDialog();
                }
            } else
            {
                route.setIntermediateRS(_interRS);
                route.createIndirect();
            }
        }
        catch (SQLException exc)
        {
            PluginSupport.showError(MessageText.formatExceptionMessage(exc), MessageText.formatSQLExceptionDetails(exc));
        }
        finally
        {
            getDialogSupport().endWait();
        }
        // The base finish and the domain refresh run after the wait state has ended, and only
        // while success is still true.
        if (success)
        {
            super.onWizardFinish();
            PluginSupport.refreshDomain(_container);
        }
        return success;
    }

    protected SCPageController _pages[];
    protected BaseContainer _container;
    protected String _domainName;
    protected String _originRS;
    protected String _interRS;
    protected String _destRS;
    protected String _maintUser;
    protected String _maintPwd;
    /**
     * Set by TypePage on Next from the direct radio button; it selects both the summary text and
     * the creation path.
     */
    protected boolean _isDirect;




    /**
     * The first page chooses the route type. Next is always enabled, because anything other than
     * the direct button being selected counts as indirect.
     */
    class TypePage extends BaseWizardPage
    {

        public void onInitDialog()
        {
            enableNextButton(true);
        }

        public boolean onSetActive()
        {
            return true;
        }

        public JPanel getJPanel()
        {
            return _goPage;
        }

        /**
         * Records the choice in the wizard before leaving. It returns 0 for a direct route and 4
         * for an indirect one, and this returned value is what separates the two branches.
         */
        public int onWizardNext()
        {
            _isDirect = _goPage.rbn_direct.isSelected();
            if (_isDirect)
                return 0;
            else
                return 4;
        }

        /**
         * Releases the panel's widgets, drops the panel, then lets the base page release its own
         * resources; every page here uses this same order.
         */
        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void onHelp()
        {
        }

        private RouteWizTypePanel _goPage;

        public TypePage(BaseWizard wizard)
        {
            super(wizard, BundleManager.getString("RouteRes", "WIZ_TYPE_TITLE"));
            _goPage = new RouteWizTypePanel();
        }
    }


    /**
     * Lets the user pick a destination server the origin has no route to yet, or add a new server
     * to the domain without leaving the wizard.
     */
    class DirectPage extends BaseWizardPage
        implements ActionListener
    {

        /**
         * Listeners are attached here, so combo and button events reach this page only once the
         * dialog has been initialised.
         */
        public void onInitDialog()
        {
            _goPage.fld_originRS.setText(_originRS);
            _goPage.cbx_destRS.addActionListener(this);
            _goPage.btn_addServer.addActionListener(this);
        }

        /**
         * Reloads the destination list each time the page becomes active, so servers added since
         * the last visit appear. It then reselects the destination chosen earlier and updates
         * Next.
         */
        public boolean onSetActive()
        {
            loadDestRS();
            if (_destRS != null && _destRS.length() > 0)
                _goPage.cbx_destRS.setSelectedItem(_destRS);
            setButtons();
            return true;
        }

        public JPanel getJPanel()
        {
            return _goPage;
        }

        /**
         * The selected destination is stored in the wizard, where the summary and onWizardFinish
         * read it.
         */
        public int onWizardNext()
        {
            _destRS = _goPage.cbx_destRS.getSelectedString();
            return 0;
        }

        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void onHelp()
        {
        }

        /**
         * Selecting a destination only rechecks Next. The add-server button runs AddServerWizard;
         * when that wizard is accepted, each returned attribute set is added to the domain. If any
         * were returned, the domain view is refreshed and the destination list reloaded so the new
         * servers can be chosen.
         */
        public void actionPerformed(ActionEvent evt)
        {
            if (evt.getSource() == _goPage.cbx_destRS)
                setButtons();
            else
            if (evt.getSource() == _goPage.btn_addServer)
            {
                Domain domain = PluginSupport.getDomain(AddRouteWizard.this.getDomainName());
                if (domain != null)
                {
                    AddServerWizard wizard = new AddServerWizard(PluginSupport.getDialogSupport(AddRouteWizard.this.getJDialog()), domain);
                    if (wizard.showModalDialog())
                    {
                        List attrList = wizard.getAttributes();
                        // The loop body is empty; its update clause adds each attribute set to the
                        // domain as the iterator advances.
                        for (ListIterator iter = attrList.listIterator(); iter.hasNext(); domain.addServer((ConnAttributes)iter.next()));
                        if (!attrList.isEmpty())
                        {
                            PluginSupport.refreshDomain(AddRouteWizard.this._container);
                            loadDestRS();
                        }
                    }
                }
            }
        }

        /**
         * Lists every server in the domain except the origin, servers with an empty name, and
         * servers the origin already routes to. With servers A, B and C, origin A and an existing
         * route from A to B, only C is listed. The list is cleared first, so on an SQLException it
         * stays empty or partial while the error is shown.
         */
        protected void loadDestRS()
        {
            _goPage.cbx_destRS.removeAllItems();
            try
            {
                SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(AddRouteWizard.this.getDomainName());
                if (semanticFactory != null)
                {
                    List routeList = semanticFactory.getOriginRoutes(_originRS);
                    for (ListIterator iter = semanticFactory.getRepServers().listIterator(); iter.hasNext();)
                    {
                        RepServer repServer = (RepServer)iter.next();
                        String destRS = repServer.getName();
                        if (destRS != null && destRS.length() > 0 && !destRS.equals(_originRS))
                        {
                            boolean foundRoute = false;
                            for (ListIterator iter2 = routeList.listIterator(); !foundRoute && iter2.hasNext();)
                            {
                                Route route = (Route)iter2.next();
                                if (destRS.equals(route.getDestinationRS()))
                                    foundRoute = true;
                            }

                            if (!foundRoute)
                                _goPage.cbx_destRS.addItem(destRS);
                        }
                    }

                }
            }
            catch (SQLException e)
            {
                PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
            }
        }

        /**
         * Next needs a selected destination, so an empty list leaves it disabled.
         */
        protected void setButtons()
        {
            enableNextButton(_goPage.cbx_destRS.getSelectedItem() != null);
        }

        private RouteWizDirectPanel _goPage;

        public DirectPage(BaseWizard wizard)
        {
            super(wizard, BundleManager.getString("RouteRes", "WIZ_DIRECT_TITLE"));
            _goPage = new RouteWizDirectPanel();
            enableBackButton(true);
        }
    }


    /**
     * Collects the maintenance login used to create a direct route. The document listeners on the
     * user name, password and confirmation recheck Next on every edit.
     */
    class MaintPage extends BaseWizardPage
        implements DocumentListener
    {

        public void onInitDialog()
        {
            // Blank placeholder; left unchanged it is replaced by the default password
            _goPage.fld_password.setText("        ");
            // Both fields get the same placeholder, so they match and the confirmation check does
            // not block Next until one of them is edited.
            _goPage.fld_confirmPwd.setText("        ");
        }

        /**
         * Proposes the origin name plus _maint, such as RS1_maint for origin RS1, only when the
         * user name is empty. A name typed earlier therefore survives going Back and returning.
         * Focus then moves to the password field.
         */
        public boolean onSetActive()
        {
            String username = _goPage.fld_username.getText();
            if (username == null || username.length() == 0)
            {
                String objName = _originRS + "_maint";
                _goPage.fld_username.setText(objName);
            }
            _goPage.fld_password.requestFocus();
            return true;
        }

        public JPanel getJPanel()
        {
            return _goPage;
        }

        /**
         * Stores the login in the wizard and returns 5, whereas the destination pages return 0.
         */
        public int onWizardNext()
        {
            _maintUser = _goPage.fld_username.getText();
            _maintPwd = _goPage.fld_password.getPasswordString();
            if (_maintPwd.equals("        "))
                _maintPwd = "maint_ps";
            return 5;
        }

        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void onHelp()
        {
        }

        public void changedUpdate(DocumentEvent e)
        {
            setButtons();
        }

        public void insertUpdate(DocumentEvent e)
        {
            setButtons();
        }

        public void removeUpdate(DocumentEvent e)
        {
            setButtons();
        }

        /**
         * Next is enabled only for a non-empty user name and a password equal to its confirmation;
         * two empty passwords also count as equal.
         */
        protected void setButtons()
        {
            String username = _goPage.fld_username.getText();
            String pwd = _goPage.fld_password.getPasswordString();
            String confirmPwd = _goPage.fld_confirmPwd.getPasswordString();
            if (username.length() > 0 && pwd.equals(confirmPwd))
                enableNextButton(true);
            else
                enableNextButton(false);
        }

        private RouteWizUserPanel _goPage;

        /**
         * The listeners are registered here, before onInitDialog, so the placeholder text set
         * there already triggers setButtons.
         */
        public MaintPage(BaseWizard Wizard)
        {
            super(Wizard, BundleManager.getString("RouteRes", "WIZ_MAINT_TITLE"));
            _goPage = new RouteWizUserPanel();
            _goPage.fld_username.getDocument().addDocumentListener(this);
            _goPage.fld_password.getDocument().addDocumentListener(this);
            _goPage.fld_confirmPwd.getDocument().addDocumentListener(this);
            enableBackButton(true);
        }
    }


    /**
     * Lets the user pick an intermediate that the origin already routes to, then a destination
     * reachable from it that the origin does not yet route to. Changing the intermediate reloads
     * the destination list.
     */
    class IndirectPage extends BaseWizardPage
        implements ActionListener
    {

        public void onInitDialog()
        {
            _goPage.fld_originRS.setText(_originRS);
            _goPage.cbx_intermediateRS.addActionListener(this);
            _goPage.cbx_destRS.addActionListener(this);
            _goPage.btn_addServer.addActionListener(this);
        }

        /**
         * Rebuilds the intermediate list with the earlier choice restored. Only when an
         * intermediate is selected is the destination list rebuilt for it, with the earlier
         * destination restored. Next is updated last, from both selections.
         */
        public boolean onSetActive()
        {
            loadInterSite(_originRS, _interRS);
            String interRS = _goPage.cbx_intermediateRS.getSelectedString();
            if (interRS != null && interRS.length() > 0)
                loadDestSite(_originRS, interRS, _destRS);
            setButtons();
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
        {
        }

        public int onWizardNext()
        {
            _interRS = _goPage.cbx_intermediateRS.getSelectedString();
            _destRS = _goPage.cbx_destRS.getSelectedString();
            return 0;
        }

        /**
         * A new intermediate reloads the destinations while keeping the current destination if
         * possible, and a destination change only rechecks Next. After servers are added, the
         * intermediates are rebuilt first, because the destination list depends on the
         * intermediate that is selected after the reload.
         */
        public void actionPerformed(ActionEvent evt)
        {
            if (evt.getSource() == _goPage.cbx_intermediateRS)
            {
                String interStr = _goPage.cbx_intermediateRS.getSelectedString();
                String destStr = _goPage.cbx_destRS.getSelectedString();
                if (interStr != null && interStr.length() > 0)
                    loadDestSite(_originRS, interStr, destStr);
                setButtons();
            } else
            if (evt.getSource() == _goPage.cbx_destRS)
                setButtons();
            else
            if (evt.getSource() == _goPage.btn_addServer)
            {
                Domain domain = PluginSupport.getDomain(AddRouteWizard.this.getDomainName());
                if (domain != null)
                {
                    AddServerWizard wizard = new AddServerWizard(PluginSupport.getDialogSupport(AddRouteWizard.this.getJDialog()), domain);
                    if (wizard.showModalDialog())
                    {
                        List attrList = wizard.getAttributes();
                        for (ListIterator iter = attrList.listIterator(); iter.hasNext(); domain.addServer((ConnAttributes)iter.next()));
                        if (!attrList.isEmpty())
                        {
                            PluginSupport.refreshDomain(AddRouteWizard.this._container);
                            String origStr = _originRS;
                            String interStr = _goPage.cbx_intermediateRS.getSelectedString();
                            loadInterSite(origStr, interStr);
                            // The intermediate is read again because loadInterSite cleared and
                            // refilled the list, which can change the selection.
                            interStr = _goPage.cbx_intermediateRS.getSelectedString();
                            String destStr = _goPage.cbx_destRS.getSelectedString();
                            if (interStr != null && interStr.length() > 0)
                                loadDestSite(origStr, interStr, destStr);
                        }
                    }
                }
            }
        }

        /**
         * Offers as intermediates the destinations of the origin's existing routes, so the chosen
         * server is one the origin already reaches. interStr is reselected afterwards when it is
         * non-empty.
         */
        protected void loadInterSite(String originStr, String interStr)
        {
            Dbg.wassert(originStr != null && originStr.length() > 0, "Null or empty origin rep server parameter.");
            _goPage.cbx_intermediateRS.removeAllItems();
            try
            {
                SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(AddRouteWizard.this.getDomainName());
                if (semanticFactory != null)
                {
                    ListIterator iter = semanticFactory.getOriginRoutes(originStr).listIterator();
                    while (iter.hasNext()) 
                    {
                        Route route = (Route)iter.next();
                        _goPage.cbx_intermediateRS.addItem(route.getDestinationRS());
                    }
                }
                if (interStr != null && interStr.length() > 0)
                    _goPage.cbx_intermediateRS.setSelectedItem(interStr);
            }
            catch (SQLException exc)
            {
                PluginSupport.showError(MessageText.formatExceptionMessage(exc), MessageText.formatSQLExceptionDetails(exc));
            }
        }

        /**
         * Lists the destinations of the intermediate's routes, skipping empty names, the origin
         * and any server the origin already routes to. For example, if origin A routes to B and D
         * and intermediate B routes to A, C and D, only C is listed. destStr is reselected
         * afterwards when it is non-empty.
         */
        protected void loadDestSite(String originStr, String interStr, String destStr)
        {
            Dbg.wassert(originStr != null && originStr.length() > 0, "Null or empty origin rep server parameter.");
            Dbg.wassert(interStr != null && interStr.length() > 0, "Null or empty intermediate rep server parameter.");
            _goPage.cbx_destRS.removeAllItems();
            try
            {
                SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(AddRouteWizard.this.getDomainName());
                if (semanticFactory != null)
                {
                    List origRoutes = semanticFactory.getOriginRoutes(originStr);
                    ListIterator interIter = semanticFactory.getOriginRoutes(interStr).listIterator();
                    while (interIter.hasNext()) 
                    {
                        Route route = (Route)interIter.next();
                        String interDestStr = route.getDestinationRS();
                        if (interDestStr != null && interDestStr.length() > 0 && !interDestStr.equals(_originRS))
                        {
                            boolean foundRoute = false;
                            ListIterator origIter = origRoutes.listIterator();
                            while (!foundRoute && origIter.hasNext()) 
                            {
                                Route route2 = (Route)origIter.next();
                                if (interDestStr.equals(route2.getDestinationRS()))
                                    foundRoute = true;
                            }
                            if (!foundRoute)
                                _goPage.cbx_destRS.addItem(interDestStr);
                        }
                    }
                }
                if (destStr != null && destStr.length() > 0)
                    _goPage.cbx_destRS.setSelectedItem(destStr);
            }
            catch (SQLException exc)
            {
                PluginSupport.showError(MessageText.formatExceptionMessage(exc), MessageText.formatSQLExceptionDetails(exc));
            }
        }

        protected void setButtons()
        {
            enableNextButton(_goPage.cbx_intermediateRS.getSelectedItem() != null && _goPage.cbx_destRS.getSelectedString() != null);
        }

        private RouteWizIndirectPanel _goPage;

        /**
         * Next starts enabled, but onSetActive recomputes it from both selections whenever the
         * page is shown.
         */
        public IndirectPage(BaseWizard wizard)
        {
            super(wizard, BundleManager.getString("RouteRes", "WIZ_INDIRECT_TITLE"));
            _goPage = new RouteWizIndirectPanel();
            enableNextButton(true);
            enableBackButton(true);
        }
    }

}
