package com.sybase.rsmplugin.bkgnd;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseDialog;
import com.sybase.rsmplugin.components.BasePage;
import com.sybase.rsmplugin.util.DateCellRenderer;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * Background thread list dialog. This dialog displays a list of current
 * background threads and allows the user to stop them.
 * 
 */
public class BkgndThreadListDlg extends BaseDialog {

    private static final String COLUMN_WIDTH_PROFILE_KEY = "BkgndProcessColumnWidth";

    protected SCPageController[] _page = null;
    protected List _threads;

    /**
     * Constructor.
     * 
     * @param dialogSupport
     *            the SCDialogSupport2 object to be used with dialogHandler.
     * @param threads
     *            list of background threads to display which are currently in
     *            progress.
     */
    public BkgndThreadListDlg(SCDialogSupport2 dialogSupport, List threads) {
        super(dialogSupport);

        Dbg.wassert(dialogSupport != null,
                "Null dialog support parameter.");

        Dbg.wassert(threads != null,
                "Null background thread List parameter.");

        _threads = threads;
    }

    public List getThreads() {
        return _threads;
    }

    // ////////////////////////////////////////////////////////////////////////
    //
    // BaseDialog overrides...
    //
    // ////////////////////////////////////////////////////////////////////////

    /**
     * <P>
     * Invoke the dialog support object to display the dialog. When using
     * dialog handlers, it is not necessary to explicitly call showDialog()
     * method on the dialog support object. It is sufficient to just call
     * render()
     * </P>
     */
    public void showDialog() {
        // necessary to attach the dialog controller
        getDialogSupport().setDialogController(this);

        // from the getTitle() method
        getDialogSupport().setTitle(getTitle());

        // true to indicate that this dialog is resizable, false not
        getDialogSupport().setResizable(true);

        // true to indicate that you want the dialog to support the Ok and
        // Cancel buttons, false not
        getDialogSupport().setStandardButtons(false);

        // true to indicate that the dialog is modal, false not
        getDialogSupport().setModal(false);

        // true to indicate that you want the dialog to support a help button,
        // false not
        getDialogSupport().setHelpButton(false);

        PluginSupport.registerDialog(this);

        // displays the dialog
        getDialogSupport().render();
    }

    // ////////////////////////////////////////////////////////////////////////
    //
    // DialogController implementation...
    //
    // ////////////////////////////////////////////////////////////////////////

    /**
     * <P>
     * Gets the local display name of this dialog. This is the name that is
     * presented to the user when they see this dialog.
     * </P>
     * 
     * @return the local name for this dialog.
     */
    public String getTitle() {
        return BundleManager.getString("BkgndThreadRes", "PROCESS_LIST_TITLE");
    }

    /**
     * <P>
     * Return an array of SCPageControllers.
     * </P>
     * 
     * @return an array of SCPageController objects that will be rendered within
     *         the dialog.
     */
    public SCPageController[] getPageControllers() {
        // Pages are built once and reused on later calls.
        if (_page != null) {
            return _page;
        }

        _page = new SCPageController[] { new BkgndThreadListPage() };

        return _page;
    }

    // ////////////////////////////////////////////////////////////////////////
    //
    // Inner class implementing the page controller for the dialog...
    //
    // ////////////////////////////////////////////////////////////////////////

    class BkgndThreadListPage extends BasePage implements ActionListener,
            ListSelectionListener {

        private BkgndThreadListPanel _goPage = new BkgndThreadListPanel();
        private int _frameIdx = 0;

        public BkgndThreadListPage() {
            _goPage.btn_close.addActionListener(this);
            _goPage.btn_refresh.addActionListener(this);

            _goPage.btn_cancel.addActionListener(this);
            _goPage.tbl_threads.addListSelectionListener(this);
            // Column 1 holds the start Date, matching the row layout built in loadThreads.
            _goPage.tbl_threads.getColumnModel().getColumn(1).setCellRenderer(
                    new DateCellRenderer());
        }

        // //////////////////////////////////////////////////////////////////
        //
        // BasePage overrides...
        //
        // //////////////////////////////////////////////////////////////////

        /**
         * <P>
         * Post process after the configuration panel is realized but before it
         * is visualized. This method is called whenever this child page is
         * made. Before reaching this state a page panel of the page has been
         * obtained through the implementation of getJPanel.
         * </P>
         */
        public void onInitDialog() {
            _goPage.getRootPane().setDefaultButton(_goPage.btn_close);
            int[] colWidths = PluginSupport
                    .readProfileIntArray(COLUMN_WIDTH_PROFILE_KEY);

            // validate it as far as we can do that trivially
            if ((colWidths != null) && (colWidths.length == 3)) {
                _goPage.tbl_threads.setColumnWidths(colWidths);
            }

            loadThreads();
        }

        /**
         * <P>
         * Gets the actual panel of this page.
         * </P>
         * 
         * @return the root panel of this page.
         */
        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * <P>
         * Frees all of resources used by this SCPageController. This method is
         * always called prior to this SCPageController being disposed of by the
         * viewer. This frees the corresponding SCPage object, and any reference
         * to the panel as well.
         * </P>
         */
        public void releaseResources() {
            int index = 0;

            // Widths are saved in column model order so the next open can restore them.
            int[] colWidths = new int[_goPage.tbl_threads.getColumnCount()];
            Enumeration cols = _goPage.tbl_threads.getColumnModel()
                    .getColumns();

            while (cols.hasMoreElements()) {
                TableColumn col = (TableColumn) cols.nextElement();
                colWidths[index++] = col.getPreferredWidth();
            }

            PluginSupport
                    .writeProfileIntArray(COLUMN_WIDTH_PROFILE_KEY, colWidths);

            _goPage.releaseResources();
            _goPage = null;

            super.releaseResources();
        }

        // //////////////////////////////////////////////////////////////////
        //
        // Implementation methods...
        //
        // //////////////////////////////////////////////////////////////////

        /**
         * Loads the current background threads into the list.
         */
        protected void loadThreads() {
            _goPage.tbl_threads.clear();

            // Add each running thread to the process list...

            synchronized (getThreads()) {
                ListIterator iter = getThreads().listIterator();

                while (iter.hasNext()) {
                    BkgndThread thread = (BkgndThread) iter.next();
                    Object rowValues[] = { thread.getName(),
                            thread.getStartDate(), thread.getStatus() };

                    _goPage.tbl_threads.addRow(rowValues);
                }
            }

            // Disable the stop button if nothing is selected. Otherwise,
            // select the first entry in the list...

            if (_goPage.tbl_threads.getSelectedRowCount() > 0) {
                _goPage.tbl_threads.selectRow(0);
                _goPage.btn_cancel.setEnabled(true);
            } else {
                _goPage.btn_cancel.setEnabled(false);
            }

            _goPage.tbl_threads.requestFocus();
        }

        /**
         * Interrupt the selected processes.
         */
        protected void stopProcesses() {
            BkgndThreadListDlg.this.getDialogSupport().startWait();

            boolean slept = false;
            int rows[] = _goPage.tbl_threads.getSelectedRows();

            for (int ii = 0; ii < rows.length; ii++) {
                Object values[] = _goPage.tbl_threads.getRowAsArray(rows[ii]);

                Dbg.trace((String) values[0]);

                // Rows are matched back to threads by both name and start date, since names alone
                // need not be unique.
                BkgndThread thread = findThread((String) _goPage.tbl_threads
                        .getValueAt(rows[ii], 0), (Date) _goPage.tbl_threads
                        .getValueAt(rows[ii], 1));

                // Threads that already ended are skipped; only live ones are interrupted.
                if ((thread != null) && thread.isAlive()) {
                    thread.interrupt();
                    slept = true;
                }
            }

            if (slept) {
                try {
                    // Waits up to about two seconds in total (10 x 200 ms) on the event thread
                    // before refreshing, so the refreshed list is less likely to still show the
                    // stopped threads.
                    for (int ii = 0; ii < 10; ii++) {
                        // short sleep here to give the interrupted threads
                        // time to terminate before the list is reloaded.

                        Thread.sleep(200);
                    }
                } catch (InterruptedException e) {
                }
            }

            loadThreads();
            BkgndThreadListDlg.this.getDialogSupport().endWait();
        }

        /**
         * Find the thread with the given name and start time.
         * 
         * @param name
         *            thread name.
         * @param startTime
         *            start time of the thread.
         * 
         * @return the matching thread, or null if not found.
         */
        protected BkgndThread findThread(String name, Date startTime) {
            synchronized (getThreads()) {
                ListIterator iter = getThreads().listIterator();

                while (iter.hasNext()) {
                    BkgndThread t = (BkgndThread) iter.next();

                    // A thread whose start date is still null would throw here.
                    if (t.getName().equals(name)
                            && t.getStartDate().equals(startTime)) {
                        return t;
                    }
                }
            }

            return null;
        }

        // //////////////////////////////////////////////////////////////////
        //
        // ActionListener implementation...
        //
        // //////////////////////////////////////////////////////////////////

        /**
         * Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent event) {
            if (event.getSource() == _goPage.btn_cancel) {
                stopProcesses();
            } else if (event.getSource() == _goPage.btn_refresh) {
                loadThreads();
            } else if (event.getSource() == _goPage.btn_close) {
                BkgndThreadListDlg.this.closeDialog();
            }
        }

        // //////////////////////////////////////////////////////////////////
        //
        // ListSelectionListener implementation...
        //
        // //////////////////////////////////////////////////////////////////

        /**
         * Change the state of the Stop button based on the current selection
         * status.
         * 
         * @param event
         *            list selection event object.
         */
        public void valueChanged(ListSelectionEvent event) {
            // Waits until a selection change is complete so the button is not toggled repeatedly
            // during a drag.
            if (!event.getValueIsAdjusting()) {
                _goPage.btn_cancel.setEnabled(_goPage.tbl_threads
                        .getSelectedRowCount() > 0);
            }
        }

    }

}
