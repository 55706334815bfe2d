package com.sybase.rsmplugin.bkgnd;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.Image;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Generic RSM background thread class. This abstract class is designed to be
 * used by any other RSM plugin which runs as a background thread. When invoked,
 * it automatically registers itself as a background thread and displays a
 * message and progress dialog which allows the user to cancel the thread. When
 * the thread completes an event is automatically written to the domain's event
 * view. Callers of this thread must implement the run() method to perform
 * whatever work the thread is designed to perform. They also must interrupt()
 * the thread if the user selects the cancel button from the message dialog and
 * they may use the events status display to indicate the current state of the
 * thread. This thread creates a daemon thread so that its lifetime does not
 * prevent the VM from terminating if the user decides to terminate the viewer.
 * 
 */
public abstract class BkgndThread extends Thread {

    private String _domain = null;
    private String _status = null;
    private boolean _error = false;
    private Date _startDate = null;
    private BkgndThreadMsgDlg _msgDlg = null;
    private boolean _completionEvent = true;

    /**
     * Constructor.
     * 
     * @param name
     *            The name of the thread to display.
     * @param domainName
     *            The name of the domain this thread is acting on.
     * @param displayCompletionEvent
     *            true to write an event to the Events tab for the domain when
     *            this thread completes, false not to write the event.
     */
    public BkgndThread(String name, String domainName, boolean displayCompletionEvent) {
        this(name, domainName);
        _completionEvent = displayCompletionEvent;
    }

    /**
     * Constructor.
     * 
     * @param threadName
     *            name of the thread.
     * @param domainName
     *            name of domain for which this thread was forked.
     */
    public BkgndThread(String threadName, String domainName) {
        super(threadName);
        // Daemon status must be set before start(); it lets the VM exit while background work is
        // still running.
        setDaemon(true);

        Dbg.wassert(threadName != null && threadName.length() > 0,
                "Null or empty thread name parameter.");

        Dbg.wassert(domainName != null && domainName.length() > 0,
                "Null or empty domain name parameter.");

        _domain = domainName;
    }

    /**
     * Thread's run method abstract. Each subclass must implement run()
     */
    public abstract void run();

    /**
     * Gets the status message for this thread.
     * 
     * @return The status message for this thread.
     */
    public synchronized String getStatus() {
        // Never returns null, so callers can display or concatenate the status directly.
        return (_status == null ? "" : _status);
    }

    /**
     * Sets the status message for this thread.
     * 
     * @param status
     *            The status message for this thread.
     */
    public synchronized void setStatus(String status) {
        Dbg.wassert(status != null, "Null status message parameter.");
        _status = status;
    }

    /**
     * Indicates if a completion event for this BkgndThread should be displayed
     * in the events view.
     * 
     * @return true if the completion event should be displayed, false if not.
     */
    public boolean displayCompletionEvent() {
        return _completionEvent;
    }

    /**
     * Sets an error flag for this thread which indicates if the thread failed.
     * 
     * @param hadError
     *            true indicates the thread failed, false indicates success.
     */
    public synchronized void setError(boolean hadError) {
        _error = hadError;
    }

    /**
     * Gets the error flag for this thread.
     * 
     * @return true if the thread failed, false if not.
     */
    public synchronized boolean errorOccurred() {
        return _error;
    }

    /**
     * Gets the domain name for this thread.
     * 
     * @return The domain name for this thread.
     */
    public synchronized String getDomainName() {
        return _domain;
    }

    /**
     * Gets the start time for this thread.
     * 
     * @return The start time for this thread.
     */
    public synchronized Date getStartDate() {
        return _startDate;
    }

    /**
     * Sets the start time for this thread.
     */
    public synchronized void setStartDate() {
        _startDate = new Date();
    }

    /**
     * Starts this thread. This method is called to start the thread, but should
     * not be overidden by subclasses. Overriding this method will circumvent
     * the display dialog and not do the necessary cleanup which is performed
     * when the thread dies.
     */
    public void start() {
        // Registration and the dialog come before the start date and super.start(), so the thread
        // is listed and visible before run() can report anything.
        PluginSupport.registerBkgndThread(this);
        displayMessageDialog();
        // The start date is set once per start and, with the name, is what the list dialog uses to
        // find this thread again.
        setStartDate();
        Dbg.trace(4096, "Starting background thread '" + getName()
                + "' at: " + getStartDate().toString());
        super.start();
    }

    /**
     * Displays the message dialog. This method can be overidden by a subclass
     * to display a different (or no) dialog.
     */
    protected void displayMessageDialog() {
        _msgDlg = new BkgndThreadMsgDlg(PluginSupport
                .getDialogSupport(PluginSupport.getViewerFrame()), this);
        _msgDlg.showDialog();
    }

    /**
     * Called by the BkgndThreadMsgDlg to indicate its about to be closed.
     */
    public synchronized void messageDialogClosed() {
        _msgDlg = null;
    }

    /**
     * Closes the thread. This method is called when the thread dies for any
     * reason. It removes this thread from the background list and closes the
     * message dialog if it is open. Finally, it displays an event indicating
     * the state of the thread (canceled, error, or completed).
     */
    protected synchronized void close() {
        // Remove this thread from the background list...

        PluginSupport.unregisterBkgndThread(this);

        // Close the message dialog if it's opened...

        if (_msgDlg != null) {
            Dbg.trace(4096,
                    "Closing the message dialog for thread '" + getName() + "'.");

            // The dialog is closed on the event dispatch thread because close() runs on the
            // background thread itself.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    _msgDlg.closeDialog();
                }
            });
        }

        // Display an event for this thread based on its state. Always display
        // an event for canceled and error, but only display an event for
        // completion if the display completion event flag was specified to
        // true.

        if (isInterrupted()) {
            // Cancellation is checked before the error flag, so a thread that was interrupted and
            // also flagged an error is reported as canceled.
            Dbg.trace(4096, "Background thread '" + getName() + "' was canceled.");
            String stateStr = BundleManager.getString("BkgndThreadRes", "STATE_CANCELED");
            writeEvent(stateStr, RSMImages.getBkgndThreadCanceled());
        } else if (errorOccurred()) {
            Dbg
                    .trace(
                            4096, "Background thread '" + getName()
                                    + "' completed, but an error occurred.");
            String stateStr = BundleManager.getString("BkgndThreadRes", "STATE_ERROR");
            writeEvent(stateStr, RSMImages.getBkgndThreadError());
        } else {
            Dbg.trace(4096, "Background thread '" + getName() + "' completed.");

            if (displayCompletionEvent()) {
                String stateStr = BundleManager.getString("BkgndThreadRes", "STATE_COMPLETED");
                writeEvent(stateStr, RSMImages.getBkgndThread());
            }
        }
    }

    /**
     * Writes an event for this thread to the Events tab for this plugin's
     * domain. This method is side-effected by the invokeLater call to ensure it
     * is always executed by the global event dispatch thread.
     * 
     * @param state
     *            the state of the thread (canceled, error, or completed).
     * @param icon
     *            the icon to display with the entry.
     */
    protected synchronized void writeEvent(final String state,
            final Image icon) {

        // The status is read when the queued task runs, not when the event is requested, so it
        // reflects the last status set by then.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                PluginSupport.addEvent(icon, getName(), state,
                        getDomainName(), getStatus());
            }
        });
    }

}
