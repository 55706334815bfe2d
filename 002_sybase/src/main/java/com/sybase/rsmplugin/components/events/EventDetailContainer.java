/*
 * Shows the events of one domain under a parent container, together with entries that open the
 * add-event wizard. open rebuilds the list only when the parent is open: it clears the old items,
 * then adds wizard entries chosen by the parent's type. It then asks the domain's SemanticFactory
 * for events: under an RMS parent it lists all of them, and under six server-type parents only
 * those for this server. Each event becomes an EventDetailItem, and an SQLException is shown in an
 * error dialog.
 */
package com.sybase.rsmplugin.components.events;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseAddItem;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseDetailContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ase.ASEContainer;
import com.sybase.rsmplugin.components.directconnect.DirectConnectContainer;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentContainer;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgentContainer;
import com.sybase.rsmplugin.components.remoterms.RemoteRMSContainer;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.rsmplugin.components.rms.RMSContainer;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ListIterator;

import javax.swing.JFrame;

/**
 * Provides events viewer for a specific domain and replication server
 * (or for a specific domain in the RMS component only).
 */
public class EventDetailContainer extends BaseDetailContainer {
    /**
     * Returned by getPkgAndClass as this container's identifier.
     */
    private static final String CLASS_ID = "events.EventDetailContainer";
    private String _domainName;
    private String _svr;
    private BaseContainer _parent;
    private String[] _headers = null;

    /**
     * Requires a non-empty domain, a non-empty server name and a non-null parent, checked through
     * Dbg.wassert. The server name later filters the events and is passed to the wizard.
     */
    public EventDetailContainer(String name, String domain, String svr, BaseContainer parent) {
        super(name);
        Dbg.wassert(domain != null && domain.length() > 0, "Null or empty domain name parameter.");
        Dbg.wassert(svr != null && svr.length() > 0, "Null or empty replication server name parameter.");
        Dbg.wassert(parent != null, "Null parent parameter.");
        _domainName = domain;
        _svr = svr;
        _parent = parent;
    }

    public String getPkgAndClass() {
        return CLASS_ID;
    }

    public String getDomainName() {
        return _domainName;
    }

    public String getServer() {
        return _svr;
    }

    public BaseContainer getParent() {
        return _parent;
    }

    /**
     * Returns nine column headings from the EventsRes bundle, built anew on each call.
     */
    protected String[] getHeadings() {
        return new String[]
                {
                        BundleManager.getString("EventsRes", "COL_HEADER_TYPE"),
                        BundleManager.getString("EventsRes", "COL_HEADER_SVR_TYPE"),
                        BundleManager.getString("EventsRes", "COL_HEADER_SVR_NAME"),
                        BundleManager.getString("EventsRes", "COL_HEADER_COMP_TYPE"),
                        BundleManager.getString("EventsRes", "COL_HEADER_COMP_NAME"),
                        BundleManager.getString("EventsRes", "COL_HEADER_CHANGE_STATE"),
                        BundleManager.getString("EventsRes", "COL_HEADER_WAIT_TIME"),
                        BundleManager.getString("EventsRes", "COL_HEADER_CONTINUOUS"),
                        BundleManager.getString("EventsRes", "COL_HEADER_SCRIPT")
                };
    }

    public void open(int flags) {
        //
        // Check if open of parent succeeded. If not, this detail container
        // cannot be opened.
        //
        if (!_parent.isOpen()) {
            // Returning here comes before close(), so items from an earlier open remain in place.
            return;
        }

        // Clearing first means a repeated open does not duplicate items.
        close(); // rm old items
        try {
            //
            // If the parent is a replication server then add the two triggers,
            // else add only one trigger if necessary.
            //
            if (_parent instanceof RepServerContainer) {
                // A RepServerContainer parent gets both wizard entries, an RMSContainer parent
                // gets none, and any other parent gets only the server entry.
                addItem(new AddServerTrigger(_parent));
                addItem(new AddComponentTrigger(_parent));
            } else if (!(_parent instanceof RMSContainer)) {
                addItem(new AddServerTrigger(_parent));
            }

            SemanticFactory sf = PluginSupport.getSemanticFactory(getDomainName());

            //
            // If the parent is the RMS list them all, else if parent is some
            // other replication component type list only events for that component.
            //
            if (_parent instanceof RMSContainer) {
                // Under an RMSContainer, every event in the domain is listed whatever _svr holds.
                ListIterator li = sf.getEvents().listIterator();
                while (li.hasNext()) {
                    addItem(new EventDetailItem(
                            (RMSEventSO) li.next(), getDomainName(), getParent()));
                }
            } else if (_parent instanceof RepServerContainer ||
                    _parent instanceof MirrorRepAgentContainer ||
                    _parent instanceof LANRepAgentContainer ||
                    _parent instanceof RemoteRMSContainer ||
                    _parent instanceof DirectConnectContainer ||
                    _parent instanceof ASEContainer) {
                // For example, under an ASEContainer only sf.getServerEvents(_svr) is listed. A
                // parent that is neither RMS nor one of these six types gets the server entry but
                // no events.
                ListIterator li = sf.getServerEvents(_svr).listIterator();
                while (li.hasNext()) {
                    addItem(new EventDetailItem(
                            (RMSEventSO) li.next(), getDomainName(), getParent()));
                }
            }
        } catch (SQLException e) {
            // Items added before the exception stay in the list, since close() is not called
            // again.
            PluginSupport.showError(MessageText.formatExceptionMessage(e),
                    MessageText.formatSQLExceptionDetails(e));
        }
    }

    public boolean onNotify(javax.swing.JFrame frame, int context, int action) {
        // context 205 with action 1 or -1 gives false, everything else true
        if (context == 205 &&
                (action == 1 ||
                        action == -1)) {
            return false;
        }
        return true;
    }

    /**
     * Add event item.
     */
    class AddServerTrigger extends BaseAddItem {
        public AddServerTrigger(BaseContainer parent) {
            super(parent, BundleManager.getString("EventsRes", "ADD_SERVER_EVENT_ITEM"), RSMImages.getAddTrigger());
        }

        /**
         * Only one AddEventWiz dialog is open at a time: if PluginSupport already holds one, it
         * gets focus and no new wizard is made. The wizard is built from the outer container's
         * domain and server, with true as its last argument.
         */
        public void displayWizard(javax.swing.JFrame frame) {
            //
            // check if the dialog is already open. If so request focus.
            //
            BaseController dialog = PluginSupport.getDialog(AddEventWiz.class);
            if (dialog != null) {
                dialog.requestFocus();
            } else {
                AddEventWiz wizard = new AddEventWiz(_domainName, _svr, getParent(),
                        PluginSupport.getDialogSupport(frame), true);
                wizard.showDialog();
            }
        }
    }


    /**
     * Add event item.
     */
    class AddComponentTrigger extends BaseAddItem {
        public AddComponentTrigger(BaseContainer parent) {
            super(parent, BundleManager.getString("EventsRes", "ADD_COMPONENT_EVENT_ITEM"), RSMImages.getAddTrigger());
        }

        /**
         * Same as AddServerTrigger.displayWizard, except that false is passed as the wizard's last
         * argument.
         */
        public void displayWizard(javax.swing.JFrame frame) {
            //
            // check if the dialog is already open. If so request focus.
            //
            BaseController dialog = PluginSupport.getDialog(AddEventWiz.class);
            if (dialog != null) {
                dialog.requestFocus();
            } else {
                AddEventWiz wizard = new AddEventWiz(_domainName, _svr, getParent(),
                        PluginSupport.getDialogSupport(frame), false);
                wizard.showDialog();
            }
        }
    }
}
