/*
 * Wraps one environment domain as a status object, either linked to an EnvDomain or known by name
 * only. getDomains builds the list from the stored domain names, linking those the plugin already
 * holds as environment domains. Linked instances forward user, password and monitoring queries to
 * the EnvDomain, and alter writes changes back and saves them. disconnect and delete drop the
 * link, after which isConnected is false and getStateString returns the disconnected text. The
 * domain constructor seeds state and reasons from the status record.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseStatusSO;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.Dbg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

public class Environment extends BaseStatusSO {
    public static final int DISCONNECT_STATE = 6;

    private EnvDomain _domain = null;
    private String _name; // Keeping a copy of the domain name in case
                          // the _domain instance becomes null

    public Environment(EnvDomain domain) {
        super();
        Dbg.wassert(domain != null, "Null domain parameter.");
        this._domain = domain;
        this._name = _domain.getName();

        // Reasons are cleared first, so a missing status record leaves none. With a record, state
        // and reasons are copied from it; otherwise the state becomes 3, which getStateString maps
        // to the unknown text.
        clearReasons();
        StatusSO status = getDomain().getStatus(getType(), getName());
        if (status != null) {
            setState(status.getRSState());
            setReasons(status.getReasons());
        } else {
            setState(3);
        }
        setReportEvent(false);
    }

    public Environment(String name) {
        super();
        // Name-only instance: _domain stays null, so isConnected is false and no state is set
        // here.
        this._name = name;
        setReportEvent(false);
    }

    @Override
    public String getType() {
        // The fully qualified class name is the type key the constructor passes to the status
        // lookup.
        return this.getClass().getName();
    }

    @Override
    public String getDomainName() {
        return getName();
    }

    public static List getDomains() {
        List data = EnvDomain.getDomains();
        if (data != null && data.size() > 0) {
            List domains = new ArrayList();
            ListIterator iter = data.listIterator();
            while (iter.hasNext()) {
                // Each entry is reduced to its string form and used as a domain name.
                String domainName = iter.next().toString();
                // Now instantiate the right object
                Domain domain = PluginSupport.getDomain(domainName);
                // Three cases: a known environment domain is wrapped and linked, a known domain of
                // another kind is skipped, and an unknown name becomes a name-only instance. For
                // example, A (environment), B (other kind) and C (unknown) yield two entries: A
                // linked and C not.
                if (domain != null) {
                    if (domain.isEnvironment()) {
                        domains.add(new Environment((EnvDomain) domain));
                    }
                } else {
                    domains.add(new Environment(domainName));
                }
            }
            return domains;
        } else {
            // A null or empty source gives a new empty list, never null.
            return new ArrayList();
        }
    }

    public void alter(String username, String password,
                      boolean monitoring, int interval) {
        Dbg.wassert(username != null && username.length() > 0,
            "Null or empty username parameter.");
        // All four settings are set before one save() call writes them; with no domain attached,
        // nothing is written.
        if (this.getDomain() != null) {
            this.getDomain().setUsername(username);
            this.getDomain().setPassword(password);
            this.getDomain().setMonitoring(monitoring);
            this.getDomain().setMonitorInterval(interval);
            this.getDomain().save();
        }
    }

    @Override
    public String getName() {
        Dbg.wassert(this._name != null && this._name.length() > 0,
            "Null or empty Domain name attribute.");
        return this._name;
    }


    public boolean isConnected() {
        return (_domain != null);
    }

    public void connect(EnvDomain domain) {
        Dbg.wassert(domain != null, "Null domain parameter.");
        // Only the link changes; the cached _name keeps its earlier value.
        this._domain = domain;
    }

    public void disconnect() {
        if (this._domain != null) {
            // disconnect and delete both lock the same domain instance, so they cannot run at once
            // on it; the field is cleared inside the lock.
            synchronized (_domain) {
                this._domain.disconnect();
                this._domain = null;
            }
        }
    }

    public void delete() {
        if (this._domain != null) {
            synchronized (_domain) {
                this._domain.disconnect();
                this._domain.delete();
            }
        } else { // not opened yet
            // An instance that was never linked builds a fresh EnvDomain from its name only so
            // that it can delete it.
            this._domain = new EnvDomain(this.getName());
            this._domain.delete();
        }
        // Whichever branch ran, the instance ends unlinked.
        this._domain = null;
    }

    public EnvDomain getDomain() {
        Dbg.wassert(this._domain != null, "EnvDomain attribute is null");
        return this._domain;
    }

    protected void setDomain(EnvDomain domain) {
        Dbg.wassert(domain != null, "Null EnvDomain parameter.");
        this._domain = domain;
        // Unlike connect, this also refreshes the cached name from the new domain.
        _name = this._domain.getName();
    }

    public String getUsername() {
        return getDomain().getUsername();
    }

    public boolean isMonitoringOn() {
        return getDomain().isMonitoring();
    }

    public int getMonitoringInterval() {
        return getDomain().getMonitorInterval();
    }

    public Date getLastMonitoredDate() {
        return getDomain().getLastMonitoredDate();
    }

    public String getPassword() {
        return getDomain().getPassword();
    }

    // Disconnected environments get the disconnected state text
    public String getStateString() {
        String stateStr;

        // When linked, states 0, 5, 3 and 4 map to the down, active, unknown and suspect texts;
        // any other value, DISCONNECT_STATE included, reaches the default, calls Dbg.wassert and
        // returns an empty string.
        if (isConnected()) {
            switch (getRSState()) {

                case 0:
                    stateStr    = BundleManager.getString("DomainRes",
                                                          "DOWN_STATE");
                    break;

                case 5:
                    stateStr    = BundleManager.getString("DomainRes",
                                                          "ACTIVE_STATE");
                    break;

                case 3:
                    stateStr    = BundleManager.getString("DomainRes",
                                                          "UNKNOWN_STATE");
                    break;

                case 4:
                    stateStr    = BundleManager.getString("DomainRes",
                                                          "SUSPECT_STATE");
                    break;

                default:
                    Dbg.wassert(false, "Unexpected Domain State");
                    stateStr = "";
            }
        } else {
            stateStr = BundleManager.getString("DomainRes",
                                               "DISCONNECTED_STATE");
        }
        return stateStr;
    }
}
