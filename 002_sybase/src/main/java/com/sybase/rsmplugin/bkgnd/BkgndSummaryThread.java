package com.sybase.rsmplugin.bkgnd;

import com.sybase.central.viewer.SCImageLoader;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Background summary thread used for RSM process plugins which provide
 * detailed status information. This class supports displaying a process status
 * dialog which contains one or more information icons, as well as zero or more
 * detailed status messages.
 * 
 */
public abstract class BkgndSummaryThread extends BkgndThread {

    /**
     * Status message types which select the icon shown with a status message.
     */
    public static final int INFO_MESSAGE = 0;
    public static final int WARNING_MESSAGE = 1;
    public static final int ERROR_MESSAGE = 2;

    private String _desc = null;
    private ImageIcon _infoIcon;
    private ImageIcon _warnIcon;
    private ImageIcon _errorIcon;
    private BkgndThreadSummaryDlg _summaryDlg = null;

    /**
     * Constructor.
     * 
     * @param name
     *            name of the thread.
     * @param desc
     *            description of thread.
     * @param domainName
     *            name of domain for which this thread was forked.
     * @param displayCompletionEvent
     *            true to display a completion entry in the events view for the
     *            domain, false not to display an entry.
     */
    public BkgndSummaryThread(String name, String desc, String domainName,
            boolean displayCompletionEvent) {
        super(name, domainName, displayCompletionEvent);

        Dbg.wassert(desc != null && desc.length() > 0,
                "Null or empty description parameter.");
        _desc = desc;

        // Each 32-pixel image is scaled down to 16x16 for the dialog rows; if an image fails to
        // load its icon stays null.
        Image img = SCImageLoader.getImage("inform32", 1006);
        if (img != null) {
            _infoIcon = new ImageIcon(img.getScaledInstance(16, 16,
                    Image.SCALE_SMOOTH));
        }

        img = SCImageLoader.getImage("warn32", 1006);
        if (img != null) {
            _warnIcon = new ImageIcon(img.getScaledInstance(16, 16,
                    Image.SCALE_SMOOTH));
        }

        img = SCImageLoader.getImage("error32", 1006);
        if (img != null) {
            _errorIcon = new ImageIcon(img.getScaledInstance(16, 16,
                    Image.SCALE_SMOOTH));
        }
    }

    /**
     * Gets the description for this thread.
     * 
     * @return the description for this thread.
     */
    public String getDescription() {
        return _desc;
    }

    /**
     * Sets a status message for this thread and specifies the status icon to
     * display.
     * 
     * @param resultCode
     *            status code which represents the icon to display.
     * @param msg
     *            the status message to display.
     */
    public synchronized void setStatus(int resultCode, String msg) {
        // Unknown result codes still record the message, just without an icon.
        switch (resultCode) {
            case INFO_MESSAGE:
                setStatus(_infoIcon, msg);
                break;
            case WARNING_MESSAGE:
                setStatus(_warnIcon, msg);
                break;
            case ERROR_MESSAGE:
                setStatus(_errorIcon, msg);
                break;
            default:
                setStatus(msg);
        }
    }

    /**
     * Appends a status message for this thread. This method can be used with
     * the setStatus(Icon, String) method to build up the status of this thread
     * line by line.
     * 
     * @param msg
     *            the status message to append.
     * 
     */
    public synchronized void setStatus(String msg) {
        // The parent setStatus records the message first so getStatus and completion events see it
        // even when no dialog is open.
        Dbg.wassert(msg != null, "Null status message parameter.");
        super.setStatus(msg);

        // The dialog reference is checked while the lock is held, but the entry is added later on
        // the event dispatch thread, so the update never touches Swing from the worker thread.
        final BkgndThreadSummaryDlg dlg = _summaryDlg;
        if (dlg != null) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    dlg.addEntry(msg);
                }
            });
        }
    }

    /**
     * Lists a status message for this thread. This method inserts the given
     * status message into the dialog along with given status icon.
     * 
     * @param statusIcon
     *            the icon to display.
     * @param msg
     *            the status message to insert.
     * 
     */
    public synchronized void setStatus(final Icon statusIcon, String msg) {
        Dbg.wassert(msg != null, "Null status message parameter.");
        super.setStatus(msg);

        final BkgndThreadSummaryDlg dlg = _summaryDlg;
        if (dlg != null) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    dlg.addEntry(statusIcon, msg);
                }
            });
        }
    }

    /**
     * Displays the background summary dialog. This method can be overridden by
     * a subclass to display a customized summary dialog, if desired.
     */
    protected void displayMessageDialog() {
        // Replaces the parent's progress dialog, so the parent's message dialog field stays null
        // and its close() step does not apply here.
        _summaryDlg = new BkgndThreadSummaryDlg(PluginSupport
                .getDialogSupport(PluginSupport.getViewerFrame()), this);
        _summaryDlg.showDialog();
    }

    /**
     * Called by the BkgndThreadSummaryDlg to indicate its about to be closed.
     */
    public synchronized void messageDialogClosed() {
        // Clearing the reference stops later status messages from being queued to a closed dialog.
        _summaryDlg = null;
    }

    /**
     * Closes the summary thread. This method overrides BkgndThread and removes
     * this thread from the background list and displays an event indicating the
     * state of the thread (canceled, error, or completed).
     */
    protected synchronized void close() {
        // Remove this thread from the background list...

        PluginSupport.unregisterBkgndThread(this);

        // Display an event for this thread based on its state. Always display
        // an event for canceled and error, but only display an event for
        // completion if the display completion event flag was specified to
        // true.

        if (isInterrupted()) {
            Dbg.trace(4096, "Background summary thread '" + getName()
                    + "' was canceled.");
            String stateStr = BundleManager.getString("BkgndThreadRes",
                    "STATE_CANCELED");
            writeEvent(stateStr, RSMImages.getBkgndThreadCanceled());
            // A cancel is also added to the summary dialog as a warning line, unlike error or
            // completion, which only go to the events view.
            setStatus(WARNING_MESSAGE, stateStr);
        } else if (errorOccurred()) {
            Dbg.trace(4096, "Background summary thread '" + getName()
                    + "' completed, but an error occurred.");
            String stateStr = BundleManager.getString("BkgndThreadRes",
                    "STATE_ERROR");
            writeEvent(stateStr, RSMImages.getBkgndThreadError());
        } else {
            Dbg.trace(4096, "Background summary thread '" + getName()
                    + "' completed.");

            if (displayCompletionEvent()) {
                String stateStr = BundleManager.getString("BkgndThreadRes",
                        "STATE_COMPLETED");
                writeEvent(stateStr, RSMImages.getBkgndThread());
            }
        }
    }

}
