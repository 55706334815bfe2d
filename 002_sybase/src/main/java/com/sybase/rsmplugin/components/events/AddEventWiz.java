/*
 * Implements the wizard that defines a new monitoring event, either on a server itself or on one
 * of its components, and creates it through the domain's SemanticFactory. The nested ServerPage
 * fills its combo boxes according to the parent container's class and the chosen component type.
 * It shows or hides the status, latency and size inputs as the radio buttons and the type box
 * change. ServerPage.onOk copies the widget values into the outer class's private fields, and the
 * outer onOk reads those fields. The outer onOk then makes one getRMSEventSO(...).create() call,
 * or one per component when "all" was chosen, and refreshes the domain.
 */
package com.sybase.rsmplugin.components.events;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ase.ASEContainer;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.directconnect.DirectConnectContainer;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentContainer;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgentContainer;
import com.sybase.rsmplugin.components.remoterms.RemoteRMSContainer;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.rsmplugin.components.rms.RMSContainer;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Holds the event settings gathered by ServerPage as plain fields, so the outer onOk can build the
 * event without touching any widget.
 */
public class AddEventWiz extends BaseProperties
{
    // page controllers
    protected SCPageController[] _pages = null;
    /**
     * Event kind, "status", "latency" or "size"; ServerPage.onOk falls back to "status" when no
     * visible radio button is selected.
     */
    private String _type = null;
    private String _serverType = null;
    private String _serverName = null;
    private String _componentType = null;
    private String _componentName = null;
    /**
     * Primary connection as "DS.DB" text from the primary box, or "" when that box is hidden.
     */
    private String _primaryConnection = null;
    /**
     * ServerPage.onOk resets this to 0 on each OK, so the factory always receives 0 here.
     */
    private int _changeValue;
    /**
     * Either a status name from the status box or a threshold such as "exceeds 30"; it keeps its
     * previous value when none of the three inputs is visible.
     */
    private String _changeState = null;
    /**
     * Wait time kept as a decimal string; the outer onOk turns it back into an int with
     * Integer.parseInt.
     */
    private String _waitTime = null;
    /**
     * "true" or "false" from the continuous check box; the outer onOk compares it without regard
     * to case.
     */
    private String _continuousFlag = null;
    private String _script = null;
    /**
     * Chooses the "exceeds " or "falls below " prefix; it stays unchanged when neither threshold
     * button is visible and selected, and starts as false.
     */
    private boolean _isExceeds = false;
    protected String _env = null;
    protected String _svr = null;
    /**
     * Container the wizard was opened from; its class picks the type and status lists, and it is
     * the target of the refresh after a successful OK.
     */
    protected BaseContainer _parentContainer;
    /**
     * True hides every component field, so the event applies only to the server.
     */
    protected boolean _isServerEvent = false;
    /**
     * Component type used to load the name list and the status list; it starts in lower case and
     * is upper-cased after the user changes the type box.
     */
    protected String _currentComponentType = null;
    /**
     * Component names taken when "all" is chosen; if it is non-empty, the outer onOk creates one
     * event per name in place of the single name.
     */
    protected ArrayList _multiComponentList = new ArrayList();

    /**
     * Status names offered in cbx_statusChange; the one selected becomes _changeState for a status
     * event.
     */
    private static final String ACTIVE = "active";
    private static final String SUSPENDED = "suspended";
    private static final String UNKNOWN = "unknown";
    private static final String DOWN = "down";
    private static final String SUSPECT = "suspect";
    private static final String HIBERNATE = "hibernate";
    private static final String REBUILDING = "rebuilding";
    private static final String RECOVERY = "recovery";
    private static final String STANDALONE = "standalone";
    private static final String TIMEOUT = "timeout";
    private static final String QUIESCE = "quiesce";
    private static final String ADMIN = "admin";
    private static final String LOSS_DETECTED = "loss_detected";
    private static final String ONLINE = "online";
    private static final String OFFLINE = "offline";
    private static final String DROPPED = "dropped";
    private static final String DISABLED = "disabled";
    private static final String STOPPED = "stopped";
    private static final String STARTED = "started";
    /**
     * Component type names shown in cbx_componentType and matched without regard to case in
     * setButtons, loadComponentStatusBox and loadComponents.
     */
    private static final String CONNECTION = "connection";
    private static final String QUEUE = "queue";
    private static final String ROUTE = "route";
    private static final String PARTITION = "partition";
    private static final String REP_AGENT_THREAD = "rep agent thread";
    private static final String REP_AGENTS = "repagent";

    private static final String LOGICAL_CONNECTION = "logical connection";

    /**
     * Same text as the literal prefixes that ServerPage.onOk puts before the spinner value.
     */
    private static final String EXCEEDS = "exceeds ";
    private static final String FALLS_BELOW = "falls below ";

    public static final int MIN_SIZE = 0;
    /**
     * Upper bound for spin_sizeChange when the component is not a partition; a partition uses
     * MAX_PERCENT, that is 100.
     */
    public static final int MAX_SIZE = Integer.MAX_VALUE;
    public static final int MAX_PERCENT = 100;


    /**
     * Constructs the AddEventWiz object.
     * 
     * @param domainEnvName
     *            This is the name of the domain.
     * @param replicationServer
     *            This is the name of the replication server.
     * @param container
     *            This is the Parent container that created the properties page.
     * @param dialog
     *            This is the dialog object that this page will be appended to.
     * @param isServerEvent
     *            This is a boolean value identify that this is a "server only"
     *            event that will be created, as opposed to an event that may or
     *            may not be based on a RepServer component type.
     */
    AddEventWiz(String domainEnvName, String replicationServer,
            BaseContainer container, SCDialogSupport2 dialog,
            boolean isServerEvent)
    {

        super(dialog);
        Dbg.wassert((domainEnvName != null && domainEnvName.length() > 0),
                "Null or empty domain environment name parameter.");
        Dbg.wassert((replicationServer != null && replicationServer.length() > 0),
                "Null or empty replication server parameter.");
        Dbg.wassert((container != null), "Null or empty container parameter.");
        _env = domainEnvName;
        _svr = replicationServer;
        _parentContainer = container;
        // _isServerEvent later decides, in ServerPage.onInitDialog, both which fields appear and
        // whether the status list comes from the container class or from the component type.
        _isServerEvent = isServerEvent;

    } // end constructor


    public String getTitle()
    {
        return BundleManager.getString("EventsRes", "ADD_EVENT_ITEM");
    } // end method getTitle


    public String getDomainName()
    {
        return _env;
    } // end method getDomainName


    public String getControllingServer()
    {
        return _svr;
    } // end method getControllingServer


    /**
     * Builds the single ServerPage on the first call and returns the same array after that, so the
     * page and its state last as long as this wizard.
     */
    public SCPageController[] getPageControllers()
    {
        if (null == _pages)
        {
            // fairly simple wizard;
            _pages = new SCPageController[]
            { new ServerPage(this) };
        }

        return _pages;
    } // end method getPageControllers


    public BaseItem getItem()
    {
        return null;
    } // end method getItem


    public void onApply()
    {
        super.onApply();
    } // end method onApply


    /**
     * Reads only fields that ServerPage.onOk fills in; _waitTime and _continuousFlag are set
     * nowhere else, so it depends on the page's OK having run. startWait is matched by endWait on
     * both the success path and the SQLException path.
     */
    public boolean onOk()
    {
        SemanticFactory factory;
        getDialogSupport().startWait();

        try
        {

            int tmpWaitTime = Integer.parseInt(_waitTime);
            boolean tmpCont = false;
            // The flag is true only for "true" in any case; any other value, such as "false",
            // leaves tmpCont false.
            if (true == _continuousFlag.equalsIgnoreCase("true"))
                tmpCont = true;

            factory = PluginSupport.getSemanticFactory(getDomainName());

            // An empty list means a single component, or none for a server event, so one event is
            // created with _componentName.
            if (true == _multiComponentList.isEmpty())
            {
                factory.getRMSEventSO(_type, _serverType, _serverName,
                        _componentType, _componentName, _primaryConnection,
                        _changeValue, _changeState, tmpWaitTime, tmpCont,
                        _script).create();
            }
            else
            {
                // there was an 'ALL' call made
                for (ListIterator i = _multiComponentList.listIterator(); i
                        .hasNext();)
                {
                    // Each name replaces _componentName and all other arguments stay the same;
                    // with names a, b and c, three separate create() calls run in order.
                    String comp = (String) i.next();
                    factory.getRMSEventSO(_type, _serverType, _serverName,
                            _componentType, comp, _primaryConnection,
                            _changeValue, _changeState, tmpWaitTime, tmpCont,
                            _script).create();
                }
            }

        }
        catch (SQLException e)
        {
            // An SQLException ends the loop at once, after any earlier create() calls have run;
            // the error is shown and false is returned, so the refresh and super.onOk are skipped.
            getDialogSupport().endWait();
            PluginSupport.showError(MessageText.formatExceptionMessage(e),
                    MessageText.formatSQLExceptionDetails(e));
            return false;
        }
        // The parent container is refreshed only after every create() has succeeded, and before
        // the wait state ends.
        PluginSupport.refreshDomain(_parentContainer);
        getDialogSupport().endWait();
        return super.onOk();
    } // end method onOk


    /**
     * Single wizard page; it owns the panel, reacts to the radio buttons and the type box as their
     * listener, and writes the user's choices into the outer fields on OK.
     */
    class ServerPage extends BasePropertyPage implements ActionListener
    {

        /**
         * Panel created together with the page; every field read or toggled below belongs to it.
         */
        private AddEventWizServerPanel _goPage = new AddEventWizServerPanel();
        /**
         * Names most recently fetched by loadComponents, kept as a field.
         */
        private List _compList;

        public ServerPage(BaseProperties hostDialog)
        {
            super(hostDialog, BundleManager
                    .getString("EventsRes", "GENERAL_PAGE_TAG"));
            setPreferredWidth();

        } // end ctor


        /**
         * This method handles tasks that need doing before this page appears in
         * the containing dialog.
         */
        public void onInitDialog()
        {
            // hide the apply button
            JButton b = getDialogSupport().getStandardButtonById(4);
            // The button found by id is both hidden and disabled, so it can't be reached by
            // keyboard either.
            b.setVisible(false);
            b.setEnabled(false);
            // The server name field is filled from the controlling server given to the
            // constructor; ServerPage.onOk reads it back into _serverName.
            _goPage.fld_serverName.setText(getControllingServer());

            // For a server event the type and name boxes and the three event-type buttons are
            // hidden, so ServerPage.onOk later writes "" for type and name and falls back to
            // "status".
            if (_isServerEvent)
            { // server-only event: no component fields

                _goPage.lbl_componentType.setEnabled(false);
                _goPage.lbl_componentType.setVisible(false);
                _goPage.cbx_componentType.setEnabled(false);
                _goPage.cbx_componentType.setVisible(false);
                _goPage.lbl_componentName.setEnabled(false);
                _goPage.lbl_componentName.setVisible(false);
                _goPage.cbx_componentName.setEnabled(false);
                _goPage.cbx_componentName.setVisible(false);
                _goPage.grp_eventType.setEnabled(false);
                _goPage.grp_eventType.setVisible(false);
                _goPage.rb_status.setEnabled(false);
                _goPage.rb_status.setVisible(false);
                _goPage.rb_latency.setEnabled(false);
                _goPage.rb_latency.setVisible(false);
                _goPage.rb_size.setEnabled(false);
                _goPage.rb_size.setVisible(false);

            }
            else
            { // component-based event

                _goPage.lbl_componentType.setEnabled(true);
                _goPage.lbl_componentType.setVisible(true);
                _goPage.cbx_componentType.setEnabled(true);
                _goPage.cbx_componentType.setVisible(true);
                _goPage.lbl_componentName.setEnabled(true);
                _goPage.lbl_componentName.setVisible(true);
                _goPage.cbx_componentName.setEnabled(true);
                _goPage.cbx_componentName.setVisible(true);
                _goPage.grp_eventType.setEnabled(true);
                _goPage.grp_eventType.setVisible(true);
                _goPage.rb_status.setEnabled(true);
                _goPage.rb_status.setVisible(true);
                _goPage.rb_latency.setEnabled(true);
                _goPage.rb_latency.setVisible(true);
                _goPage.rb_size.setEnabled(true);
                _goPage.rb_size.setVisible(true);

            } // end if-else

            // The primary-connection controls start hidden; only a latency event on a connection
            // brings them up, in actionPerformed.
            _goPage.lbl_replicateName.setVisible(false);
            _goPage.lbl_replicateName.setEnabled(false);
            _goPage.lbl_primaryName.setVisible(false);
            _goPage.lbl_primaryName.setEnabled(false);
            _goPage.cbx_primaryName.setVisible(false);
            _goPage.cbx_primaryName.setEnabled(false);

            // Status is the default event type, so every threshold input starts hidden and only
            // the status box applies.
            _goPage.rb_status.setSelected(true);
            _goPage.lbl_latencyChange.setEnabled(false);
            _goPage.lbl_latencyChange.setVisible(false);
            _goPage.spin_latencyChange.setEnabled(false);
            _goPage.spin_latencyChange.setVisible(false);
            _goPage.lbl_seconds1.setEnabled(false);
            _goPage.lbl_seconds1.setVisible(false);
            _goPage.lbl_sizeChange.setEnabled(false);
            _goPage.lbl_sizeChange.setVisible(false);
            _goPage.spin_sizeChange.setEnabled(false);
            _goPage.spin_sizeChange.setVisible(false);
            _goPage.lbl_mb.setEnabled(false);
            _goPage.lbl_mb.setVisible(false);
            _goPage.lbl_percent.setEnabled(false);
            _goPage.lbl_percent.setVisible(false);
            _goPage.rb_exceeds.setEnabled(false);
            _goPage.rb_exceeds.setVisible(false);
            _goPage.rb_fallsBelow.setEnabled(false);
            _goPage.rb_fallsBelow.setVisible(false);

            if (_isServerEvent)
            {
                // Server events draw their status list from the container class, not from a
                // component type.
                loadServerStatusBox();
            }
            else
            {
                loadComponentTypeBox();
                // An ASE container offers only the rep agent thread type, so that type is
                // preselected there, and connection is preselected for any other container.
                if (_parentContainer instanceof ASEContainer)
                {
                    _goPage.cbx_componentType.setSelectedItem(REP_AGENT_THREAD);
                    _currentComponentType = REP_AGENT_THREAD;
                }
                else
                {
                    _goPage.cbx_componentType.setSelectedItem(CONNECTION);
                    _currentComponentType = CONNECTION;
                }

                // Fills the status box and the name box for the preselected type before the user
                // can act, since no listener exists yet to react to the selection.
                loadComponentStatusBox(_currentComponentType);

                try
                {
                    loadComponents();
                }
                catch (SQLException e)
                {
                    // A load failure is reported but the page still opens; loadComponents empties
                    // the name box before its query, so the box stays empty.
                    PluginSupport.showError(MessageText.formatExceptionMessage(e),
                            MessageText.formatSQLExceptionDetails(e));
                }
                setButtons(_currentComponentType);
            } // end if-else

            // Listeners are added last, so the setSelectedItem and setSelected calls above fire no
            // handler and don't mark the page as modified.
            _goPage.rb_status.addActionListener(this);
            _goPage.rb_latency.addActionListener(this);
            _goPage.rb_size.addActionListener(this);
            _goPage.cbx_componentType.addActionListener(this);

        } // end method onInitDialog


        public JPanel getJPanel()
        {
            return _goPage;
        } // end method getJPanel


        public void releaseResources()
        {
            super.releaseResources();
        } // end method releaseResources


        public void onHelp()
        {
        }


        public boolean onOk()
        {
            // Copies the page into the outer fields for the outer onOk; a hidden widget is read as
            // "" or skipped, so only controls the user could see have any effect.
            _serverName = _goPage.fld_serverName.getText();
            _changeValue = 0;
            if (_goPage.cbx_componentType.isVisible())
            {
                _componentType = _goPage.cbx_componentType.getSelectedString();
            }
            else
            {
                _componentType = "";
            }

            if (_goPage.cbx_componentName.isVisible())
            {
                _componentName = _goPage.cbx_componentName.getSelectedString();
            }
            else
            {
                _componentName = "";
            }

            if (_goPage.cbx_primaryName.isVisible())
            {
                _primaryConnection = _goPage.cbx_primaryName
                        .getSelectedString();
            }
            else
            {
                _primaryConnection = "";
            }

            // Checks are made in the order latency, status, size, each needing the button visible
            // and selected; with the buttons hidden, as for a server event, the type is "status".
            if (_goPage.rb_latency.isVisible() && _goPage.rb_latency.isSelected())
            {
                _type = "latency";
            }
            else if (_goPage.rb_status.isVisible()
                    && _goPage.rb_status.isSelected())
            {
                _type = "status";
            }
            else if (_goPage.rb_size.isVisible()
                    && _goPage.rb_size.isSelected())
            {
                _type = "size";
            }
            else
            {
                _type = "status";
            }

            if (_goPage.rb_exceeds.isVisible()
                    && _goPage.rb_exceeds.isSelected())
            {
                _isExceeds = true;
            }
            else if (_goPage.rb_fallsBelow.isVisible()
                    && _goPage.rb_fallsBelow.isSelected())
            {
                _isExceeds = false;
            }

            // The visible input decides the form of _changeState: a status name, or a prefix and a
            // number. For example, latency 30 with exceeds selected gives "exceeds 30", and size
            // 80 with falls below selected gives "falls below 80".
            if (_goPage.cbx_statusChange.isVisible())
            {
                _changeState = _goPage.cbx_statusChange.getSelectedString();
            }
            else if (_goPage.spin_latencyChange.isVisible())
            {
                int tmpNum = _goPage.spin_latencyChange.getValue();
                if (_isExceeds)
                    _changeState = "exceeds ";
                else
                    _changeState = "falls below ";

                _changeState = _changeState + String.valueOf(tmpNum);
            }
            else if (_goPage.spin_sizeChange.isVisible())
            {
                int tmpNum = _goPage.spin_sizeChange.getValue();
                if (_isExceeds)
                    _changeState = "exceeds ";
                else
                    _changeState = "falls below ";

                _changeState = _changeState + String.valueOf(tmpNum);
            }

            // The spinner's int is stored as a string here and parsed back to an int in the outer
            // onOk.
            int tmpWaitTime = _goPage.spin_wait.getValue();
            _waitTime = String.valueOf(tmpWaitTime);

            if (_goPage.chk_continuous.isSelected())
            {
                _continuousFlag = "true";
            }
            else
            {
                _continuousFlag = "false";
            }

            // A script is required; when the field is blank a validation error is shown and false
            // is returned, and no event is created.
            String temp = _goPage.fld_script.getText();
            if (0 < temp.length() && null != temp)
            {
                _script = temp;
            }
            else
            {
                PluginSupport.showValidationError(
                        getDialogSupport().getJDialog(), BundleManager
                                .getString("EventsRes", "BLANK_SCRIPT"));
                // Focus goes to the server name field, not to the script field.
                _goPage.fld_serverName.requestFocus();
                return false;
            }

            // A name of "all" (any case) expands into one event per real component: items from
            // index 1 on are copied, because loadComponents puts the "all" entry at index 0 only
            // when two or more components exist. The list is cleared on every OK so a second OK
            // neither adds names twice nor keeps them for a single component.
            _multiComponentList.clear();
            if (_componentName.equalsIgnoreCase("all"))
            {
                for (int n = 1; n < _goPage.cbx_componentName.getItemCount(); n++) 
                {
                    String compName = (String) _goPage.cbx_componentName
                            .getItemAt(n);
                    _multiComponentList.add(compName);
                }
            }

            return true;
        } // end method onOk


        public void actionPerformed(ActionEvent e)
        {

            // Any handled event, including a change of the type box, marks the page as modified.
            setModified(true);

            // Each radio branch acts only when its button is selected and shows the inputs for
            // that event type while hiding the others.
            if (e.getSource() == _goPage.rb_status)
            {
                if (_goPage.rb_status.isSelected())
                {
                    _goPage.lbl_statusChange.setEnabled(true);
                    _goPage.lbl_statusChange.setVisible(true);
                    _goPage.cbx_statusChange.setEnabled(true);
                    _goPage.cbx_statusChange.setVisible(true);
                    _goPage.lbl_latencyChange.setEnabled(false);
                    _goPage.lbl_latencyChange.setVisible(false);
                    _goPage.spin_latencyChange.setEnabled(false);
                    _goPage.spin_latencyChange.setVisible(false);
                    _goPage.lbl_seconds1.setEnabled(false);
                    _goPage.lbl_seconds1.setVisible(false);
                    _goPage.lbl_sizeChange.setEnabled(false);
                    _goPage.lbl_sizeChange.setVisible(false);
                    _goPage.spin_sizeChange.setEnabled(false);
                    _goPage.spin_sizeChange.setVisible(false);
                    _goPage.lbl_mb.setEnabled(false);
                    _goPage.lbl_mb.setVisible(false);
                    _goPage.lbl_percent.setEnabled(false);
                    _goPage.lbl_percent.setVisible(false);
                    _goPage.rb_exceeds.setEnabled(false);
                    _goPage.rb_exceeds.setVisible(false);
                    _goPage.rb_fallsBelow.setEnabled(false);
                    _goPage.rb_fallsBelow.setVisible(false);

                    // Returning to status restores the component-name label and empties the
                    // primary box, so an old list is not left behind for the next latency choice.
                    _goPage.lbl_componentName.setVisible(true);
                    _goPage.lbl_componentName.setEnabled(true);
                    _goPage.lbl_replicateName.setVisible(false);
                    _goPage.lbl_replicateName.setEnabled(false);
                    _goPage.lbl_primaryName.setVisible(false);
                    _goPage.lbl_primaryName.setEnabled(false);
                    _goPage.cbx_primaryName.setVisible(false);
                    _goPage.cbx_primaryName.setEnabled(false);
                    _goPage.cbx_primaryName.removeAllItems();
                }
            }
            else if (e.getSource() == _goPage.rb_latency)
            {
                // Latency shows the seconds spinner and the exceeds and falls-below choice, and
                // hides the size and status inputs.
                if (_goPage.rb_latency.isSelected())
                {
                    _goPage.lbl_statusChange.setEnabled(false);
                    _goPage.lbl_statusChange.setVisible(false);
                    _goPage.cbx_statusChange.setEnabled(false);
                    _goPage.cbx_statusChange.setVisible(false);
                    _goPage.lbl_latencyChange.setEnabled(true);
                    _goPage.lbl_latencyChange.setVisible(true);
                    _goPage.spin_latencyChange.setEnabled(true);
                    _goPage.spin_latencyChange.setVisible(true);
                    _goPage.lbl_seconds1.setEnabled(true);
                    _goPage.lbl_seconds1.setVisible(true);
                    _goPage.lbl_sizeChange.setEnabled(false);
                    _goPage.lbl_sizeChange.setVisible(false);
                    _goPage.spin_sizeChange.setEnabled(false);
                    _goPage.spin_sizeChange.setVisible(false);
                    _goPage.lbl_mb.setEnabled(false);
                    _goPage.lbl_mb.setVisible(false);
                    _goPage.lbl_percent.setEnabled(false);
                    _goPage.lbl_percent.setVisible(false);
                    _goPage.rb_exceeds.setEnabled(true);
                    _goPage.rb_exceeds.setVisible(true);
                    _goPage.rb_fallsBelow.setEnabled(true);
                    _goPage.rb_fallsBelow.setVisible(true);

                    String temp = _goPage.cbx_componentType.getSelectedString();
                    temp.trim();
                    // Only the connection type swaps the component-name label for the
                    // replicate-name label and shows the primary box, filled from every physical
                    // connection.
                    if (temp.equalsIgnoreCase(CONNECTION))
                    {
                        _goPage.lbl_componentName.setVisible(false);
                        _goPage.lbl_componentName.setEnabled(false);
                        _goPage.lbl_replicateName.setVisible(true);
                        _goPage.lbl_replicateName.setEnabled(true);
                        _goPage.lbl_primaryName.setVisible(true);
                        _goPage.lbl_primaryName.setEnabled(true);
                        _goPage.cbx_primaryName.setVisible(true);
                        _goPage.cbx_primaryName.setEnabled(true);
                        loadPrimaryConnectionBox();
                    }
                }
            }
            else if (e.getSource() == _goPage.rb_size)
            {
                // Size shows the size spinner with a unit label that depends on the component
                // type.
                if (_goPage.rb_size.isSelected())
                {
                    _goPage.lbl_statusChange.setEnabled(false);
                    _goPage.lbl_statusChange.setVisible(false);
                    _goPage.cbx_statusChange.setEnabled(false);
                    _goPage.cbx_statusChange.setVisible(false);
                    _goPage.lbl_latencyChange.setEnabled(false);
                    _goPage.lbl_latencyChange.setVisible(false);
                    _goPage.spin_latencyChange.setEnabled(false);
                    _goPage.spin_latencyChange.setVisible(false);
                    _goPage.lbl_seconds1.setEnabled(false);
                    _goPage.lbl_seconds1.setVisible(false);
                    _goPage.lbl_sizeChange.setEnabled(true);
                    _goPage.lbl_sizeChange.setVisible(true);
                    _goPage.spin_sizeChange.setEnabled(true);
                    _goPage.spin_sizeChange.setVisible(true);
                    String temp = _goPage.cbx_componentType.getSelectedString();
                    temp.trim();
                    // Partition sizes are percentages, capped at MAX_PERCENT, that is 100; other
                    // types are in MB, capped at MAX_SIZE.
                    if (temp.equalsIgnoreCase(PARTITION))
                    {
                        _goPage.lbl_mb.setEnabled(false);
                        _goPage.lbl_mb.setVisible(false);
                        _goPage.lbl_percent.setEnabled(true);
                        _goPage.lbl_percent.setVisible(true);
                        _goPage.spin_sizeChange.setMaximum(MAX_PERCENT);
                    }
                    else
                    {
                        _goPage.lbl_mb.setEnabled(true);
                        _goPage.lbl_mb.setVisible(true);
                        _goPage.lbl_percent.setEnabled(false);
                        _goPage.lbl_percent.setVisible(false);
                        _goPage.spin_sizeChange.setMaximum(MAX_SIZE);
                    }
                    _goPage.rb_exceeds.setEnabled(true);
                    _goPage.rb_exceeds.setVisible(true);
                    _goPage.rb_fallsBelow.setEnabled(true);
                    _goPage.rb_fallsBelow.setVisible(true);

                    // As in the status branch, the primary box is emptied and its controls hidden,
                    // because a size event has no primary connection.
                    _goPage.lbl_componentName.setVisible(true);
                    _goPage.lbl_componentName.setEnabled(true);
                    _goPage.lbl_replicateName.setVisible(false);
                    _goPage.lbl_replicateName.setEnabled(false);
                    _goPage.lbl_primaryName.setVisible(false);
                    _goPage.lbl_primaryName.setEnabled(false);
                    _goPage.cbx_primaryName.setVisible(false);
                    _goPage.cbx_primaryName.setEnabled(false);
                    _goPage.cbx_primaryName.removeAllItems();
                }
            }
            else if (e.getSource() == _goPage.cbx_componentType)
            {
                // A new type first forces the status radio button; setSelected fires no
                // ActionEvent, so the status layout is applied further down in this branch.
                _goPage.rb_status.setSelected(true);
                String temp = _goPage.cbx_componentType.getSelectedString();

                temp.trim();
                // The stored type is upper-cased; later comparisons use equalsIgnoreCase, and
                // loadComponents appends "s" to it.
                _currentComponentType = temp.toUpperCase();
                loadComponentStatusBox(_currentComponentType);

                try
                {
                    // Name-load errors are shown but don't stop the handler, so the radio buttons
                    // and the layout are still updated.
                    loadComponents();
                }
                catch (SQLException ev)
                {
                    PluginSupport.showError(MessageText.formatExceptionMessage(ev),
                            MessageText.formatSQLExceptionDetails(ev));
                }

                // Enables the event-type buttons allowed for the new type; the status button stays
                // selected either way.
                setButtons(_currentComponentType);

                if (_goPage.rb_status.isSelected())
                {
                    _goPage.lbl_statusChange.setEnabled(true);
                    _goPage.lbl_statusChange.setVisible(true);
                    _goPage.cbx_statusChange.setEnabled(true);
                    _goPage.cbx_statusChange.setVisible(true);
                    _goPage.lbl_latencyChange.setEnabled(false);
                    _goPage.lbl_latencyChange.setVisible(false);
                    _goPage.spin_latencyChange.setEnabled(false);
                    _goPage.spin_latencyChange.setVisible(false);
                    _goPage.lbl_seconds1.setEnabled(false);
                    _goPage.lbl_seconds1.setVisible(false);
                    _goPage.lbl_sizeChange.setEnabled(false);
                    _goPage.lbl_sizeChange.setVisible(false);
                    _goPage.spin_sizeChange.setEnabled(false);
                    _goPage.spin_sizeChange.setVisible(false);
                    _goPage.lbl_mb.setEnabled(false);
                    _goPage.lbl_mb.setVisible(false);
                    _goPage.lbl_percent.setEnabled(false);
                    _goPage.lbl_percent.setVisible(false);
                    _goPage.rb_exceeds.setEnabled(false);
                    _goPage.rb_exceeds.setVisible(false);
                    _goPage.rb_fallsBelow.setEnabled(false);
                    _goPage.rb_fallsBelow.setVisible(false);

                    _goPage.lbl_componentName.setVisible(true);
                    _goPage.lbl_componentName.setEnabled(true);
                    _goPage.lbl_replicateName.setVisible(false);
                    _goPage.lbl_replicateName.setEnabled(false);
                    _goPage.lbl_primaryName.setVisible(false);
                    _goPage.lbl_primaryName.setEnabled(false);
                    _goPage.cbx_primaryName.setVisible(false);
                    _goPage.cbx_primaryName.setEnabled(false);
                    _goPage.cbx_primaryName.removeAllItems();
                }

            }
        } // end method actionPerformed


        /**
         * Only appends to the primary box and never clears it; the status, size and type-change
         * branches of actionPerformed empty it.
         */
        protected void loadPrimaryConnectionBox()
        {
            SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
            List connections;
            try
            {
                connections = factory.getPhyConnectionsAll();

                for (ListIterator i = connections.listIterator(); i.hasNext();)
                {
                    PhyConnection s = (PhyConnection) i.next();
                    String temp1 = s.getDS();
                    String temp2 = s.getDB();
                    // Each entry joins data server and database with a dot; for example, server
                    // ds1 with database db1 gives "ds1.db1".
                    _goPage.cbx_primaryName.addItem(temp1 + "." + temp2);
                }
            }
            catch (SQLException e)
            {
                // Errors here are only logged, not shown, so the user may see an empty or partly
                // filled primary box.
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
            }

        } // end method loadPrimaryConnectionBox


        /**
         * This method populates the server status drop-down based on the
         * container this is occurring on (i.e. repserver, rms, etc.)
         */
        protected void loadServerStatusBox()
        {
            // Clears the box first and then adds the list for the first matching container class;
            // a container that matches none of these checks leaves the box empty.
            _goPage.cbx_statusChange.removeAllItems();

            if (_parentContainer instanceof RepServerContainer)
            {
                _goPage.cbx_statusChange.addItem(ACTIVE);
                _goPage.cbx_statusChange.addItem(UNKNOWN);
                _goPage.cbx_statusChange.addItem(DOWN);
                _goPage.cbx_statusChange.addItem(SUSPECT);
                _goPage.cbx_statusChange.addItem(HIBERNATE);
                _goPage.cbx_statusChange.addItem(REBUILDING);
                _goPage.cbx_statusChange.addItem(RECOVERY);
                _goPage.cbx_statusChange.addItem(STANDALONE);
                _goPage.cbx_statusChange.addItem(TIMEOUT);
                _goPage.cbx_statusChange.addItem(QUIESCE);
            }
            else if (_parentContainer instanceof RMSContainer)
            {
                _goPage.cbx_statusChange.addItem(ACTIVE);
                _goPage.cbx_statusChange.addItem(UNKNOWN);
                _goPage.cbx_statusChange.addItem(SUSPECT);
                _goPage.cbx_statusChange.addItem(DOWN);
                _goPage.cbx_statusChange.addItem(TIMEOUT);
            }
            else if (_parentContainer instanceof RemoteRMSContainer)
            {
                _goPage.cbx_statusChange.addItem(ACTIVE);
                _goPage.cbx_statusChange.addItem(UNKNOWN);
                _goPage.cbx_statusChange.addItem(SUSPECT);
                _goPage.cbx_statusChange.addItem(DOWN);
                _goPage.cbx_statusChange.addItem(TIMEOUT);
            }
            else if (_parentContainer instanceof MirrorRepAgentContainer)
            {
                _goPage.cbx_statusChange.addItem(ACTIVE);
                _goPage.cbx_statusChange.addItem(UNKNOWN);
                _goPage.cbx_statusChange.addItem(DOWN);
                _goPage.cbx_statusChange.addItem(TIMEOUT);
                _goPage.cbx_statusChange.addItem(ADMIN);
            }
            else if (_parentContainer instanceof LANRepAgentContainer)
            {
                _goPage.cbx_statusChange.addItem(ACTIVE);
                _goPage.cbx_statusChange.addItem(UNKNOWN);
                _goPage.cbx_statusChange.addItem(DOWN);
                _goPage.cbx_statusChange.addItem(TIMEOUT);
                _goPage.cbx_statusChange.addItem(ADMIN);
            }
            else if (_parentContainer instanceof DirectConnectContainer)
            {
                _goPage.cbx_statusChange.addItem(ACTIVE);
                _goPage.cbx_statusChange.addItem(UNKNOWN);
                _goPage.cbx_statusChange.addItem(DOWN);
                _goPage.cbx_statusChange.addItem(TIMEOUT);
            }
            else if (_parentContainer instanceof ASEContainer)
            {
                _goPage.cbx_statusChange.addItem(ACTIVE);
                _goPage.cbx_statusChange.addItem(UNKNOWN);
                _goPage.cbx_statusChange.addItem(DOWN);
                _goPage.cbx_statusChange.addItem(SUSPECT);
                _goPage.cbx_statusChange.addItem(TIMEOUT);
            }

        } // end method loadServerStatusBox


        /**
         * The status button is enabled for every type. Latency is enabled for connection and
         * queue, size for partition and queue. Both stay off for logical connection, route and rep
         * agent thread, and any other type enables all three buttons.
         */
        protected void setButtons(String type)
        {

            if (type.equalsIgnoreCase(CONNECTION))
            {
                _goPage.rb_status.setEnabled(true);
                _goPage.rb_latency.setEnabled(true);
                _goPage.rb_size.setEnabled(false);
            }
            else if (type.equalsIgnoreCase(LOGICAL_CONNECTION))
            {
                _goPage.rb_status.setEnabled(true);
                _goPage.rb_latency.setEnabled(false);
                _goPage.rb_size.setEnabled(false);
            }
            else if (type.equalsIgnoreCase(PARTITION))
            {
                _goPage.rb_status.setEnabled(true);
                _goPage.rb_latency.setEnabled(false);
                _goPage.rb_size.setEnabled(true);
            }
            else if (type.equalsIgnoreCase(QUEUE))
            {
                _goPage.rb_status.setEnabled(true);
                _goPage.rb_latency.setEnabled(true);
                _goPage.rb_size.setEnabled(true);
            }
            else if (type.equalsIgnoreCase(ROUTE))
            {
                _goPage.rb_status.setEnabled(true);
                _goPage.rb_latency.setEnabled(false);
                _goPage.rb_size.setEnabled(false);
            }
            else if (type.equalsIgnoreCase(REP_AGENT_THREAD))
            {
                _goPage.rb_status.setEnabled(true);
                _goPage.rb_latency.setEnabled(false);
                _goPage.rb_size.setEnabled(false);
            }

            else
            {
                _goPage.rb_status.setEnabled(true);
                _goPage.rb_latency.setEnabled(true);
                _goPage.rb_size.setEnabled(true);
            }

        } // end method setButtons


        /**
         * Appends without clearing and is called only from onInitDialog; a container that is
         * neither a RepServer nor an ASE container leaves the type box empty.
         */
        protected void loadComponentTypeBox()
        {

            if (_parentContainer instanceof RepServerContainer)
            {
                _goPage.cbx_componentType.addItem(CONNECTION);
                _goPage.cbx_componentType.addItem(LOGICAL_CONNECTION);
                _goPage.cbx_componentType.addItem(QUEUE);
                _goPage.cbx_componentType.addItem(ROUTE);
                _goPage.cbx_componentType.addItem(PARTITION);
            }
            else if (_parentContainer instanceof ASEContainer)
            {
                _goPage.cbx_componentType.addItem(REP_AGENT_THREAD);
            }

        } // end method loadComponentTypeBox


        /**
         * Clears the status box and adds the states for the given type, matched without regard to
         * case; an unrecognised type leaves the box empty.
         */
        protected void loadComponentStatusBox(String type)
        {

            _goPage.cbx_statusChange.removeAllItems();
            if (type.equalsIgnoreCase(CONNECTION)
                    || type.equalsIgnoreCase(LOGICAL_CONNECTION))
            {
                _goPage.cbx_statusChange.addItem(ACTIVE);
                _goPage.cbx_statusChange.addItem(SUSPENDED);
                _goPage.cbx_statusChange.addItem(UNKNOWN);
            }
            else if (type.equalsIgnoreCase(QUEUE))
            {
                _goPage.cbx_statusChange.addItem(ACTIVE);
                _goPage.cbx_statusChange.addItem(SUSPENDED);
                _goPage.cbx_statusChange.addItem(LOSS_DETECTED);
            }
            else if (type.equalsIgnoreCase(ROUTE))
            {
                _goPage.cbx_statusChange.addItem(ACTIVE);
                _goPage.cbx_statusChange.addItem(SUSPENDED);
                _goPage.cbx_statusChange.addItem(UNKNOWN);
            }
            else if (type.equalsIgnoreCase(PARTITION))
            {
                _goPage.cbx_statusChange.addItem(ONLINE);
                _goPage.cbx_statusChange.addItem(OFFLINE);
                _goPage.cbx_statusChange.addItem(DROPPED);
            }
            else if (type.equalsIgnoreCase(REP_AGENT_THREAD))
            {
                _goPage.cbx_statusChange.addItem(DISABLED);
                _goPage.cbx_statusChange.addItem(SUSPENDED);
                _goPage.cbx_statusChange.addItem(ACTIVE);
            }

        } // end method loadComponentStatusBox


        protected void loadComponents() throws SQLException
        {
            // The box is emptied before the factory is asked, so a null factory or a failed query
            // leaves it empty.
            _goPage.cbx_componentName.removeAllItems();

            SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

            if (factory != null)
            {
                // Rep agent threads are fetched under the fixed name "repagents"; any other type
                // is made plural by appending "s", so "connection" asks for "connections".
                if (_currentComponentType.equalsIgnoreCase(REP_AGENT_THREAD))
                {
                    _compList = factory.getRMSComponents(
                            getControllingServer(), "repagents");
                }
                else
                {
                    String tempType = _currentComponentType + "s";
                    _compList = factory.getRMSComponents(
                            getControllingServer(), tempType);

                }

                for (ListIterator i = _compList.listIterator(); i.hasNext();)
                {
                    String cType = (String) i.next();
                    // findItem below 0 means the name is not in the box yet, so each name appears
                    // only once even if the factory returns it twice.
                    if (_goPage.cbx_componentName.findItem(cType) < 0)
                    {
                        _goPage.cbx_componentName.addItem(cType);
                    }
                }

                // The "all" entry goes in only with two or more names; for names a, b and c the
                // box becomes [all, a, b, c], while a single name gets no entry.
                if (_goPage.cbx_componentName.getItemCount() > 1)
                {
                    _goPage.cbx_componentName.insertItemAt(BundleManager.getString("EventsRes", "WIZ_ALL"),
                            0);
                }
            }

        } // end method loadComponents


    } // end class ServerPage

} // end class AddEventWiz
