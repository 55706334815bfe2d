/*
 * Drives repeated monitoring of one environment on a daemon thread. Each cycle starts an
 * EnvStatusMonitor on this timer's own StatusMap, waits for it to finish, records the time and
 * then sleeps for the interval. A cycle runs when monitoring is on or a refresh was requested.
 * setMonitoring, refreshStatus and setInterval wake the sleep through notifyAll on this object,
 * and getStatus reads entries that the cycles store.
 */
package com.sybase.rsmplugin.status;

import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.util.Date;

public class MonitorTimer extends Thread {
    private StatusMap _statusMap;
    private EnvDomain _domain;
    private boolean _isMonitoringOn = false;
    private int _interval; // in seconds
    private Date _lastMonitoredDate; //the timestamp that the thread was monitoring
    /**
     * Set by refreshStatus, or by turning monitoring on. run clears it at the start of a cycle,
     * and while it is set, sleep returns at once.
     */
    private boolean _refreshRequested = false;


    public MonitorTimer(EnvDomain domain, boolean isMonitoringOn, int interval) {
        _domain = domain;
        _statusMap = new StatusMap();
        _isMonitoringOn = isMonitoringOn;
        _interval = interval;

        setDaemon(true);
        setName(_domain.getName() + "_Monitor_Timer");
    }


    public synchronized boolean isMonitoringOn() {
        return _isMonitoringOn;
    }


    /**
     * Only turning monitoring on wakes the sleeping thread. Turning it off lets the current sleep
     * run out.
     */
    public synchronized void setMonitoring(boolean monitoring) {
        if (monitoring != _isMonitoringOn) {
            _isMonitoringOn = monitoring;

            if (isAlive() && isMonitoringOn()) {
                setRefreshRequested(true);
                notifyAll();
            }
        }
    }


    /**
     * A refresh works even when monitoring is off, because the flag alone makes run perform one
     * cycle.
     */
    public synchronized void refreshStatus() {
        Dbg.trace(256, "Status refresh has been requested for the environment " + _domain.getName());
        setRefreshRequested(true);

        if (isAlive()) {
            notifyAll();
        }
    }


    public synchronized int getInterval() {
        return _interval;
    }


    public synchronized void setInterval(int interval) {
        _interval = interval;

        if (isAlive()) {
            notifyAll();
        }
    }


    public synchronized Date getLastMonitoredDate() {
        return _lastMonitoredDate;
    }
    
    
    public StatusSO getStatus(String scope, String name) {
    	ComponentState cs = _statusMap.get(scope, name);
    	
    	if (cs != null) {
    		return cs.getStatusSO();
    	}
    	
    	return null;
    }


    public void end() {
        interrupt();
    }

    public void run() {
        EnvStatusMonitor monitor = null;

        try {
            while (!interrupted()) {
                if (isMonitoringOn() || isRefreshRequested()) {
                    // The flag is cleared before the cycle starts, so a refresh requested during
                    // the cycle stays set, and sleep then returns at once for another cycle.
                    setRefreshRequested(false);

                    //We are monitoring or refresh had been requested - monitor now
                    monitor = new EnvStatusMonitor(_domain, _statusMap);

                    Dbg.trace(256, "Start the monitoring cycle for the environment " + _domain.getName());
                    monitor.start();

                    // join is repeated until the monitor has finished, so the date below is set
                    // only after the pass ends.
                    while (monitor.isAlive()) {
                        monitor.join();
                    }

                    setLastMonitoredDate();
                }

                sleep();
            }
        } catch (InterruptedException ex) {
            Dbg.trace(256, "Monitor Timer thread "
                    + getName() + " has been interrupted.");

            // Interrupting the timer also interrupts a monitor still running.
            if (monitor != null) {
                if (monitor.isAlive()) {
                    monitor.interrupt();
                }
            }
        }
    }


    /**
     * The timeout is recomputed after each wake-up from the current interval minus the time
     * already elapsed. Example: with an interval of 60 s, a change to 30 s after 20 s gives 30000
     * - 20000 = 10000 ms left. An interval of 0 or below returns at once. wait releases this
     * object's lock, so the setters can run meanwhile.
     */
    protected synchronized void sleep()
        throws InterruptedException {
        Date startDate = new Date();
        long triggerDate = getInterval() * 1000;
        long timeout = triggerDate;

        // the interval is re-read on every wake-up so a changed interval takes effect
        while (!isRefreshRequested() && (timeout > 0)) {
            wait(timeout);
            timeout = (getInterval() * 1000
                    - ((new Date()).getTime() - startDate.getTime()));
        }
    }


    private synchronized boolean isRefreshRequested() {
        return _refreshRequested;
    }


    private synchronized void setRefreshRequested(boolean requested) {
        _refreshRequested = requested;
    }


    private synchronized void setLastMonitoredDate() {
        _lastMonitoredDate = new Date();
    }
}
