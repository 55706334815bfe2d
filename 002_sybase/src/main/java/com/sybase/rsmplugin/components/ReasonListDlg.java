package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Encapsulates the management of a dialog that lists the status reasons 
 * of a server.  It contains the appropriate
 * code for to register the dialog to receive events from the parent dialog
 * on which it resides.
 * 
 */
public class ReasonListDlg extends BaseModalDialog {

    // members
    protected SCPageController[] _page = null;

    /**
     * This list is not copied; the dialog shows whatever it holds at the moment onInitDialog runs.
     */
    List _reasons = null;

    String _srvName = null;

    /**
     * Constructor creates an instance of the dialog which takes the list
     * of reasons and the server name as parameters, as well as a hosting
     * dialog support.
     * 
     * @param cBase The hosting dialog support
     * @param reasons The reasons to list.
     * @param server The server name.
     */
    public ReasonListDlg(SCDialogSupport2 cBase, List reasons, String server) {
        super(cBase);
        Dbg.wassert(reasons != null, "Null reason list parameter.");
        Dbg.wassert(server != null && server.length() > 0, "Null or empty server name parameter.");
        _reasons = reasons;
        _srvName = server;
    }

    /**
     * Launches the reason list dialog.
     * 
     * @returns the result of rendering the dialog.
     */
    public boolean showDialog() {
        // Connect pagecontroller with dlg - calls pageController.onInitDialog()
        getDialogSupport().setDialogController(this);
        getDialogSupport().setTitle(getTitle());
        getDialogSupport().setResizable(true);

        // Do not display Ok and Cancel buttons
        getDialogSupport().setStandardButtons(false);

        getDialogSupport().setModal(true);
        getDialogSupport().setHelpButton(false);
        // show the dialog
        return getDialogSupport().render();
    }

    /**
     * Obtain the title for the dialog.
     *
     * @return the title for the dialog.
     */
    public java.lang.String getTitle() {
        return BundleManager.getString("ComponentRes", "REASON_LIST_TITLE", _srvName);
    }

    /**
     * Obtain an array of pagge controller objects for the dialog.  Lazily 
     * inistantiate a single page controller if one the page controller array
     * is null.
     *
     * @return an array of pagge controller objects for the dialog it the 
     *         referenced array is null.  If null, instiantiate a single-element
     *         array and return the page controller.
     */
    public SCPageController[] getPageControllers() {
        // Created lazily once and cached, so repeated calls share the same page instance.
        if (_page == null) {
            _page = new SCPageController[] { new ReasonListPage() };
        }
        return _page;
    } //getPageControllers

    /**
     * Provides the main page for the dialog.  Limit visibility to the outer class 
     * this class is used by.
     * 
     */
    class ReasonListPage extends BasePage implements ActionListener {

        private ReasonListPanel _goPage = new ReasonListPanel();

        /**
         * Constructor creates a page object with an instance of the
         * reason list panel and registers events.
         */
        public ReasonListPage() {
            // The listener is added at construction, before the dialog is rendered.
            _goPage.btn_close.addActionListener(this);
        }

        public void onInitDialog() {
            // Makes Enter trigger close; this runs in onInitDialog because the panel has a root
            // pane only once it is placed in the dialog.
            _goPage.getRootPane().setDefaultButton(_goPage.btn_close);
            java.util.Vector listdata = new java.util.Vector();
            ListIterator iter = _reasons.listIterator();
            while (iter.hasNext()) {
                // Each element is cast to String, so any non-String reason throws
                // ClassCastException here.
                listdata.add((String) iter.next());
            }
            _goPage.lst_items.setListData(listdata);
        }

        /**
         * Obtain the page panel for the reason list
         * 
         * @return the reason list panel for this page
         */
        public JPanel getJPanel() {
            return _goPage;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            // The panel is dropped after it is released, so getJPanel returns null after this
            // point.
            _goPage = null;
            super.releaseResources();
        }

        /**
         * Implement interface ActionListener
         * 
         * @param ae 
         */
        public void actionPerformed(ActionEvent ae) {
            // Closes with a result of true; that value is what showDialog returns from render.
            ReasonListDlg.this.getDialogSupport().closeDialog(true);
        }
    }

}
