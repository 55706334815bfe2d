package com.sybase.rsmplugin.bkgnd;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BasePage;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * <p>
 * Implementation of a single-page dialog that is used to show the user that
 * a background operation is occurring. The status shown is read from the
 * BkgndThread object.
 * </p>
 *
 * @see BkgndThread
 * @see BkgndThreadMsgPanel
 */
public class BkgndThreadMsgDlg implements SCDialogController
{
    /**
     * The dialog support object.
     */
    protected SCDialogSupport2  _support;

    /**
     * The page controllers & panels
     */
    protected SCPageController[]            _page = null;

    /**
     * The background thread to receive notification events.
     */
    protected BkgndThread                   _thrd;

    /**
     * The update timer.
     */
    protected Timer                                         _timer = null;

    /// animation frames
    protected static ImageIcon[]            _frames = {
        new ImageIcon(RSMImages.getBkgndThreadLarge1()),
        new ImageIcon(RSMImages.getBkgndThreadLarge2()),
        new ImageIcon(RSMImages.getBkgndThreadLarge3()),
        new ImageIcon(RSMImages.getBkgndThreadLarge4()),
        new ImageIcon(RSMImages.getBkgndThreadLarge5()),
        new ImageIcon(RSMImages.getBkgndThreadLarge6()),
        new ImageIcon(RSMImages.getBkgndThreadLarge7()),
        new ImageIcon(RSMImages.getBkgndThreadLarge8())
    };

    /**
     * Constructor
     * @param support the <code>SCDialogSupport</code> instance.
     * @param thread the background thread to be used when notified.
     */
    public BkgndThreadMsgDlg(SCDialogSupport2 support, BkgndThread thread)
    {
        // Dbg.wassert only reports the problem, so a null argument still gets stored and fails
        // later on first use.
        Dbg.wassert(support != null, "Null dialog support parameter.");
        Dbg.wassert(thread != null, "Null background thread parameter.");
        _support = support;
        _thrd = thread;
    }

    /**
     * @return Returns the <code>SCDialogSupport</code> instance.
     */
    public SCDialogSupport2 getDialogSupport()
    {
        return _support;
    }

    /**
     * Called to render the dialog.
     */
    public void showDialog()
    {
        // set the dialog controller for the dlg support
        getDialogSupport().setDialogController(this);
        // set the title
        getDialogSupport().setTitle(getTitle());
        // resizable
        getDialogSupport().setResizable(true);
        // no standard buttons (OK, Cancel, etc)
        getDialogSupport().setStandardButtons(false);
        // not modal
        getDialogSupport().setModal(false);
        // no help button
        getDialogSupport().setHelpButton(false);
        // render it
        getDialogSupport().render();
    }

    /**
     * @return Returns the title for this dialog.
     */
    public String getTitle()
    {
        return _thrd.getName() + " - [" + _thrd.getDomainName() + "]";
    }

    /**
     * @return Returns the type of dialog for this dialog.
     */
    public int getDialogType()
    {
        return 0;
    }

    /**
     * @return the number of the initial page (0-based)
     */
    public final int getInitialPageNumber()
    {
        return 0;
    }

    /**
     * Invoked when apply will be performed.
     */
    public void onApply()
    {}

    /**
     * Invoked when cancel will be performed.
     * @return returning true means that the dialog will close, false
     * means it will remain open.
     */
    public boolean onCancel()
    {
        // Closing is done here by hand, so false is returned to keep the framework from closing
        // the dialog a second time.
        closeDialog();
        return false;
    }

    /**
     * Invoked when ok will be performed. Default implementation simply
     * closes the dialog
     */
    public boolean onOk()
    {
        // As with onCancel, the dialog is already closed by closeDialog, so false avoids a second
        // close.
        closeDialog();
        return false;
    }

    /**
     * Called to close the dialog.
     */
    public void closeDialog()
    {
                // The timer is stopped before the support and page are released, because a tick
                // after release would dereference the nulled panel and support.
                if (_timer != null) {
                        _timer.stop();
                        _timer = null;
                }
        // The support reference is still needed here, since releaseResources clears it just below.
        getDialogSupport().closeDialog(false);
        releaseResources();
            // The thread is told only after the UI is gone, and it runs even when closing came
            // from the Stop button, before the interrupt.
            _thrd.messageDialogClosed();
    }

    /**
     * Invoked when finish (wizard) will be performed.
     * @return returning true means that the dialog will close, false
     * means it will remain open.
     */
    public boolean onWizardFinish()
    {
        return true;
    }

    /**
     * Called to release any resources held by the dialog and its pages.
     */
    public void releaseResources()
    {
        SCPageController[] pageControllers = getPageControllers();
        for (int i = 0; i < pageControllers.length; i++)
        {
            pageControllers[i].releaseResources();
        }
        // After this point getDialogSupport returns null, so any later tick or close call would
        // throw.
        _support = null;
    }

    /**
     * @return Returns the page controllers for this dialog.
     */
    public SCPageController[] getPageControllers()
    {
        // The page is created lazily and cached, so every caller, including releaseResources, sees
        // the same single page.
        if (_page == null)
            _page = new SCPageController[] { new BkgndThreadMsgPage() };
        return _page;
    }

    //property page
    class BkgndThreadMsgPage extends BasePage implements ActionListener {
        // members
        private BkgndThreadMsgPanel _goPage = new BkgndThreadMsgPanel();
        private int                             _frameIdx = 0;

        // constructors
        /**
         * Constructor
         */
        public BkgndThreadMsgPage() {

                // register for events
                _goPage.btn_close.addActionListener(this);
                _goPage.btn_cancel.addActionListener(this);
        }

        // overrides
        @Override
        public void onInitDialog() {

                // A root pane is needed here, so this runs in onInitDialog and not in the
                // constructor, where the panel is not yet in a window.
                _goPage.getRootPane().setDefaultButton(_goPage.btn_close);
                _goPage.txt_status.setText(_thrd.getStatus());
                _frameIdx = 0;
                // The timer fires every 500 ms on the event thread, so the eight frames make a
                // full cycle every 4 seconds. The dialog field holds it so closeDialog can stop
                // it.
                _timer = new Timer(500, this);
                _timer.start();
        }

        @Override
        public JPanel getJPanel() {
                return _goPage;
        }

        /**
         * Called to release any resources.
         */
        @Override
        public void releaseResources() {
                // The panel is released and dropped, so no action may reach this page afterwards.
                // closeDialog stops the timer first for that reason.
                _goPage.releaseResources();
                _goPage = null;
                super.releaseResources();
        }

        /**
         * Invoked when an action occurs.
         */
        @Override
        public void actionPerformed(ActionEvent e) {

                if (e.getSource() == _goPage.btn_cancel) {
                        // Close runs before the interrupt, so the timer is stopped and the UI
                        // released before the thread reacts to the interrupt.
                        closeDialog();
                        _thrd.interrupt();
                } else if (e.getSource() == _goPage.btn_close) {
                        closeDialog();
                } else if (e.getSource() == _timer) {
                        // The frame index wraps from 7 back to 0, so it always stays a valid index
                        // into _frames.
                        _frameIdx++;
                        if (_frameIdx == _frames.length)
                                _frameIdx = 0;
                        _goPage.lbl_image.setIcon(_frames[_frameIdx]);
                        _goPage.txt_status.setText(_thrd.getStatus());
                        // The dialog is packed again on every tick because the status text may
                        // change size. This keeps polling until the dialog closes, even after the
                        // thread has finished.
                        getDialogSupport().getJDialog().pack();
                }
        }

    }
}
