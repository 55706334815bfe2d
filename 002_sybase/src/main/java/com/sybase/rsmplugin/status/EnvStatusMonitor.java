/*
 * Runs one monitoring pass over an environment on its own daemon thread. Each component kind that
 * the domain's semantic factory lists is polled, and the result is merged into the shared
 * StatusMap under the component's type and name. Any component that is not up sets the environment
 * state to 4 and adds its reasons, each prefixed by the component's name. Replication servers
 * whose monitor call returns true also have their physical connections, routes, queues and logical
 * connections polled, and failures there are written into the server's own state and reasons.
 * After every kind has been polled, the environment's own entry is updated, and then each map
 * entry is swept once to redisplay it, raise events or drop it.
 */
package com.sybase.rsmplugin.status;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ase.DomainASE;
import com.sybase.rsmplugin.components.connection.DomainPhyConnection;
import com.sybase.rsmplugin.components.directconnect.DomainDirectConnect;
import com.sybase.rsmplugin.components.environment.Environment;
import com.sybase.rsmplugin.components.hds.DomainHDS;
import com.sybase.rsmplugin.components.lanrepagent.DomainLANRepAgent;
import com.sybase.rsmplugin.components.logical.DomainLogConnection;
import com.sybase.rsmplugin.components.logical.DomainLogServer;
import com.sybase.rsmplugin.components.mirrorrepagent.DomainMirrorRepAgent;
import com.sybase.rsmplugin.components.queue.DomainQueue;
import com.sybase.rsmplugin.components.repserver.DomainRepServer;
import com.sybase.rsmplugin.components.route.DomainRoute;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class EnvStatusMonitor extends Thread {
    private EnvDomain _domain = null;
    private StatusMap _statusMap = null;
    /**
     * Environment state built up during one pass. run resets it to 5 at the start, and any monitor
     * that finds a component not up sets it to 4. Nothing sets it back to 5 within the pass.
     */
    private int _state;
    /**
     * Reasons for the environment entry, each in the form "name - reason". The list is cleared at
     * the start of each pass and handed to the environment entry at its end.
     */
    private ArrayList _reason = new ArrayList();


    /**
     * The thread is marked daemon so that a pass still running does not keep the JVM from exiting.
     * Its name is derived from the domain name.
     */
    public EnvStatusMonitor(EnvDomain domain, StatusMap statusMap) {
        Dbg.wassert(domain != null, "Null Domain parameter.");
        Dbg.wassert(statusMap != null, "Null Status Map parameter.");

        _domain = domain;
        _statusMap = statusMap;

        setDaemon(true);
        setName(_domain.getName() + "_Status_Monitor");
    }

    public String getDomainName() {
        Dbg.wassert(_domain != null, "Null domain connection attribute.");
        return _domain.getName();
    }


    /**
     * Order matters here. Every component monitor runs before the environment entry is written, so
     * _state and _reason reflect all of them. The sweep runs last, so the environment's own entry
     * is handled in the same pass. When the domain is not monitoring, nothing happens at all, and
     * the last-monitored date is not updated either.
     */
    public void run() {
        Dbg.trace(256, "Begin monitor cycle for Environment '"
                + getDomainName() + "'");

        // Holding the domain object's lock for the whole pass keeps two monitors on the same
        // domain from interleaving their map updates.
        synchronized (_domain) {
            if (_domain.isMonitoring()) {
                _state = 5;
                _reason.clear();

                monitorRAs();
                monitorMRAs();
                monitorDCs();
                monitorRepServers();
                monitorASEs();
                monitorHDSs();
                monitorLogicalServers();

                // A new Environment is built from the domain on every pass. Its type and name form
                // the key that finds the entry stored on earlier passes.
                Environment environment = new Environment(_domain);
                ComponentState comp = _statusMap.get(environment.getType(), environment.getName());

                // An existing entry receives the new state and reasons through changed. On the
                // first pass, the state and reasons are instead set on the new Environment, which
                // is then stored.
                if (comp != null) {
                    comp.changed(_state, _reason);
                } else {
                    environment.setState(_state);
                    environment.setReasons(_reason);

                    comp = new ComponentState(environment);
                    _statusMap.put(environment.getType(), environment.getName(), comp);
                }

                refreshComponents();
                // The date is stamped only after the sweep, so it marks a completed pass.
                _domain.setLastMonitoredDate(new Date());
            }
        }
    }


    /**
     * Sub-components are polled only when rs.monitor() returns true. An event flag is derived from
     * the server's new state and the state held by the stored entry before changed is called.
     */
    protected void monitorRepServers() {
        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            ComponentState comp = null;
            ListIterator li = factory.getRepServers().listIterator();

            while (li.hasNext()) {
                DomainRepServer rs = (DomainRepServer) li.next();

                if (rs.monitor())
                    getRSComponentStatus(rs);

                comp = _statusMap.get(rs.getType(), rs.getName());
                if (comp != null) {
                    // Three transitions suppress the event: a new 5 after a stored 10, a new 10
                    // after a stored 5, and staying at 4. Example: stored 10 and new 5 fails the
                    // first test. Stored 4 and new 4 passes the first two tests and fails the
                    // third. Stored 5 and new 4 passes all three tests and reports.
                    boolean reportEvent =
                        (rs.getRSState() != 5
                            || comp.getStatusSO().getRSState() != 10);

                    if (reportEvent) {
                        reportEvent =
                            (rs.getRSState() != 10
                                || comp.getStatusSO().getRSState() != 5);
                    }

                    if (reportEvent) {
                        reportEvent =
                            (rs.getRSState() != 4
                                || comp.getStatusSO().getRSState() != 4);
                    }

                    // The flag is set on the stored entry's status object before changed.
                    // refreshComponents checks reportEvents on that object when the entry has
                    // changed.
                    comp.getStatusSO().setReportEvent(reportEvent);
                    comp.changed(rs.getRSState(), rs.getReasons());
                } else {
                    // On a first sighting the entry is only stored, and no event flag is computed.
                    comp = new ComponentState(rs);
                    _statusMap.put(rs.getType(), rs.getName(), comp);
                }

                // isUp is read after sub-component polling, so any state change made to the server
                // there counts toward the environment state.
                if (!rs.isUp()) {
                    _state = 4;
                    addServerReasons(rs);
                }
            }
        }
    }


    protected void monitorASEs() {
        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            ComponentState comp = null;
            ListIterator li = factory.getASEs().listIterator();

            while (li.hasNext()) {
                DomainASE ase = (DomainASE) li.next();
                ase.monitor();
                comp = _statusMap.get(ase.getType(), ase.getName());

                if (comp != null) {
                    // For ASEs, the event is suppressed only when the state stays at 4 across
                    // passes. Any other pair of states reports.
                    boolean reportEvent = (ase.getRSState() != 4
                            || comp.getStatusSO().getRSState() != 4);
                    comp.getStatusSO().setReportEvent(reportEvent);
                    comp.changed(ase.getRSState(), ase.getReasons());
                } else {
                    comp = new ComponentState(ase);
                    _statusMap.put(ase.getType(), ase.getName(), comp);
                }

                if (!ase.isUp()) {
                    _state = 4;
                    addServerReasons(ase);
                }
            }
        }
    }


    protected void monitorHDSs() {
        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            ComponentState comp = null;
            ListIterator li = factory.getHDSs().listIterator();

            while (li.hasNext()) {
                DomainHDS hds = (DomainHDS) li.next();
                hds.monitor();
                comp = _statusMap.get(hds.getType(), hds.getName());

                if (comp != null) {
                    // Same rule as for ASEs: only a repeated state 4 suppresses the event.
                    boolean reportEvent = (hds.getRSState() != 4
                            || comp.getStatusSO().getRSState() != 4);
                    comp.getStatusSO().setReportEvent(reportEvent);
                    comp.changed(hds.getRSState(), hds.getReasons());
                } else {
                    comp = new ComponentState(hds);
                    _statusMap.put(hds.getType(), hds.getName(), comp);
                }

                if (!hds.isUp()) {
                    _state = 4;
                    addServerReasons(hds);
                }
            }
        }
    }


    /**
     * An SQLException is caught outside the loop. It is logged, and the remaining logical servers
     * are skipped for this pass, while _state and _reason keep whatever was already found.
     */
    protected void monitorLogicalServers() {
        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            try {
                ComponentState comp = null;
                ListIterator li = factory.getLogServers().listIterator();

                while (li.hasNext()) {
                    DomainLogServer ls = (DomainLogServer) li.next();
                    ls.monitor();
                    comp = _statusMap.get(ls.getType(), ls.getName());

                    if (comp != null) {
                        // Logical servers, like the agents and direct connects, compute no event
                        // flag and pass each result straight to changed.
                        comp.changed(ls.getRSState(), ls.getReasons());
                    } else {
                        comp = new ComponentState(ls);
                        _statusMap.put(ls.getType(), ls.getName(), comp);
                    }

                    if (!ls.isUp()) {
                        _state = 4;
                        addServerReasons(ls);
                    }
                }
            } catch (SQLException e) {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e)
                       );
            }
        }
    }


    /**
     * Same pattern as the other monitors, with no event flag. monitor() is called for every agent,
     * and its return value is ignored.
     */
    protected void monitorRAs() {
        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            ComponentState comp = null;
            ListIterator li = factory.getLANRepAgents().listIterator();

            while (li.hasNext()) {
                DomainLANRepAgent ra = (DomainLANRepAgent) li.next();
                ra.monitor();
                comp = _statusMap.get(ra.getType(), ra.getName());

                if (comp != null) {
                    comp.changed(ra.getRSState(), ra.getReasons());
                } else {
                    comp = new ComponentState(ra);
                    _statusMap.put(ra.getType(), ra.getName(), comp);
                }

                if (!ra.isUp()) {
                    _state = 4;
                    addServerReasons(ra);
                }
            }
        }
    }

    protected void monitorMRAs() {
        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            ComponentState comp = null;
            ListIterator li = factory.getMirrorRepAgents().listIterator();

            while (li.hasNext()) {
                DomainMirrorRepAgent mra = (DomainMirrorRepAgent) li.next();
                mra.monitor();
                comp = _statusMap.get(mra.getType(), mra.getName());

                if (comp != null) {
                    comp.changed(mra.getRSState(), mra.getReasons());
                } else {
                    comp = new ComponentState(mra);
                    _statusMap.put(mra.getType(), mra.getName(), comp);
                }

                if (!mra.isUp()) {
                    _state = 4;
                    addServerReasons(mra);
                }
            }
        }
    }

    protected void monitorDCs() {
        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            ComponentState comp = null;
            ListIterator li = factory.getDirectConnects().listIterator();

            while (li.hasNext()) {
                DomainDirectConnect dc = (DomainDirectConnect) li.next();
                dc.monitor();
                comp = _statusMap.get(dc.getType(), dc.getName());

                if (comp != null) {
                    comp.changed(dc.getRSState(), dc.getReasons());
                } else {
                    comp = new ComponentState(dc);
                    _statusMap.put(dc.getType(), dc.getName(), comp);
                }

                if (!dc.isUp()) {
                    _state = 4;
                    addServerReasons(dc);
                }
            }
        }
    }


    /**
     * Null reason lists and null or empty strings are skipped. Example: a server named X with
     * reasons "" and "a" adds only "X - a".
     */
    protected void addServerReasons(StatusSO server) {
        if (server.getReasons() != null) {
            ListIterator li = server.getReasons().listIterator();

            while (li.hasNext()) {
                String str = (String) li.next();

                if ((str != null) && (str.length() > 0)) {
                    _reason.add(server.getName() + " - " + str);
                }
            }
        }
    }


    /**
     * The thread list is fetched once and shared by the connection and route checks. The steps run
     * in the order connections, routes, queues, logical connections. Each step catches its own
     * SQLException, so the catch here covers the thread-list fetch, and a failure there skips all
     * four steps.
     */
    protected void getRSComponentStatus(DomainRepServer rs) {
        Dbg.wassert(rs != null, "Null rep server parameter.");

        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            try {
                List rsThreads = factory.getRSThreads(rs.getName());

                getConnectionStatus(rs, rsThreads);
                getRouteStatus(rs, rsThreads);
                getQueueStatus(rs);
                getLogConnectionStatus(rs);
            } catch (SQLException e) {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e)
                       );
            }
        }
    }


    /**
     * Each physical connection is checked against the server's thread list. Its entry in the map
     * is updated whether or not it is up.
     */
    protected void getConnectionStatus(DomainRepServer rs, List rsThreads) {
        Dbg.wassert(rs != null, "Null rep server parameter.");
        Dbg.wassert(rsThreads != null, "Null RS threads list parameter.");

        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            try {
                ComponentState comp = null;
                ListIterator li = factory.getPhyConnections(rs.getName()).listIterator();

                while (li.hasNext()) {
                    DomainPhyConnection c = (DomainPhyConnection) li.next();
                    c.monitor(rsThreads);

                    // A connection that is not up moves a server that is still up to state 4. The
                    // isUp check means a server already not up keeps its state. The connection's
                    // reasons are appended to the server's reasons in either case.
                    if (!c.isUp()) {
                        if (rs.isUp()) {
                            rs.setState(4);
                        }

                        rs.addReason(c.getReasons());
                    }

                    comp = _statusMap.get(c.getType(), c.getName());

                    if (comp != null) {
                        comp.changed(c.getRSState(), c.getReasons());
                    } else {
                        comp = new ComponentState(c);
                        _statusMap.put(c.getType(), c.getName(), comp);
                    }
                }
            } catch (SQLException e) {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e)
                       );
            }
        }
    }


    /**
     * Works like getConnectionStatus, except that reasons are combined with
     * CollectionUtility.mergeLists on the connection's and the server's reason lists instead of
     * addReason.
     */
    protected void getLogConnectionStatus(DomainRepServer rs) {
        Dbg.wassert(rs != null, "Null rep server parameter.");

        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            try {
                ComponentState comp = null;
                ListIterator li = factory.getLogConnections(rs.getName()).listIterator();

                while (li.hasNext()) {
                    DomainLogConnection c = (DomainLogConnection) li.next();
                    c.monitor();

                    if (!c.isUp()) {
                        if (rs.isUp()) {
                            rs.setState(4);
                        }

                        CollectionUtility.mergeLists(c.getReasons(), rs.getReasons());
                    }

                    comp = _statusMap.get(c.getType(), c.getName());

                    if (comp != null) {
                        comp.changed(c.getRSState(), c.getReasons());
                    } else {
                        comp = new ComponentState(c);
                        _statusMap.put(c.getType(), c.getName(), comp);
                    }
                }
            } catch (SQLException e) {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e)
                       );
            }
        }
    }


    /**
     * Only routes whose origin equals this server's name are polled and stored. A route with no
     * origin, or with another origin, is skipped without touching the map or the server.
     */
    protected void getRouteStatus(DomainRepServer rs, List rsThreads) {
        Dbg.wassert(rs != null, "Null rep server parameter.");
        Dbg.wassert(rsThreads != null, "Null RS threads list parameter.");

        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            try {
                ComponentState comp = null;
                ListIterator li = factory.getRoutes(rs.getName()).listIterator();

                while (li.hasNext()) {
                    DomainRoute c = (DomainRoute) li.next();

                    if ((c.getOriginRS() == null)
                            || !c.getOriginRS().equals(rs.getName())) {
                        continue;
                    }

                    c.monitor(rsThreads);

                    if (!c.isUp()) {
                        if (rs.isUp()) {
                            rs.setState(4);
                        }

                        rs.addReason(c.getReasons());
                    }

                    comp = _statusMap.get(c.getType(), c.getName());

                    if (comp != null) {
                        comp.changed(c.getRSState(), c.getReasons());
                    } else {
                        comp = new ComponentState(c);
                        _statusMap.put(c.getType(), c.getName(), comp);
                    }
                }
            } catch (SQLException e) {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e)
                       );
            }
        }
    }


    /**
     * Queues follow the same rule as connections: one that is not up moves an up server to 4 and
     * appends its reasons. No thread list is needed here.
     */
    protected void getQueueStatus(DomainRepServer rs) {
        Dbg.wassert(rs != null, "Null rep server parameter.");

        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());

        if (factory != null) {
            try {
                ComponentState comp = null;
                ListIterator li = factory.getQueues(rs.getName()).listIterator();

                while (li.hasNext()) {
                    DomainQueue c = (DomainQueue) li.next();
                    c.monitor();

                    if (!c.isUp()) {
                        if (rs.isUp()) {
                            rs.setState(4);
                        }

                        rs.addReason(c.getReasons());
                    }

                    comp = _statusMap.get(c.getType(), c.getName());

                    if (comp != null) {
                        comp.changed(c.getRSState(), c.getReasons());
                    } else {
                        comp = new ComponentState(c);
                        _statusMap.put(c.getType(), c.getName(), comp);
                    }
                }
            } catch (SQLException e) {
                PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e)
                       );
            }
        }
    }


    /**
     * The branch order decides what each entry gets. A cleared entry is removed and not
     * redisplayed. A changed entry is redisplayed and may raise an event. A new entry that has not
     * changed is only redisplayed.
     */
    protected void refreshComponents() {
        Iterator it = _statusMap.iterator();

        while (it.hasNext()) {
            ComponentState comp = (ComponentState) it.next();

            if (comp.isClear()) {
                Dbg.trace(768,
                        "Stop monitoring object:");
                comp.dump();

                // Removal goes through the iterator, so the sweep continues past the removed
                // entry.
                it.remove();
            } else if (comp.hasChanged()) {
                Dbg.trace(768,
                        "Object changed state:");
                comp.dump();

                // refresh UI
                StatusManager.redisplay(
                    getDomainName(), comp.getType(), comp.getName(),
                    comp.getState(), comp.getReasons());

                // The event is raised only for a changed entry whose status object reports events.
                // For servers, ASEs and HDSs, this is the flag set in the matching monitor method.
                if (comp.getStatusSO().reportEvents()) {
                    PluginSupport.addEvent(comp.getStatusSO());
                }
            } else if (comp.isNewComponent()) {
                Dbg.trace(768,
                        "Start monitoring object:");
                comp.dump();

                // refresh UI
                StatusManager.redisplay(
                    getDomainName(), comp.getType(), comp.getName(),
                    comp.getState(), comp.getReasons());
            }

            // clear is called on every entry in the sweep, including one that was just removed.
            comp.clear();
        }
    }
}
