package com.sybase.rsmplugin.bkgnd;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BasePage;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * <p>
 * Implementation of a single-page dialog that is used to show the user that
 * a background operation is occurring.<br>
 * Instead of just showing the latest status, this keeps an entire list of entries
 * that have been added to it.
 * </p>
 *
 * @see BkgndSummaryThread
 * @see BkgndThreadSummaryPanel
 */
public class BkgndThreadSummaryDlg implements SCDialogController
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
    protected BkgndSummaryThread    _thrd;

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

    /// Entry icons
    ImageIcon _infoIcon;
    ImageIcon _warnIcon;
    ImageIcon _errorIcon;


    /**
     * Constructor
     * @param support the <code>SCDialogSupport</code> instance.
     * @param thread the background thread to be used when notified.
     */
    public BkgndThreadSummaryDlg(SCDialogSupport2 support, BkgndSummaryThread thread)
    {
        Dbg.wassert(support != null, "Null dialog support parameter.");
        Dbg.wassert(thread != null, "Null background thread parameter.");
        _support = support;
        _thrd = thread;

                // See if we can get some error/warning/info icons
                Image image1 = SCImageLoader.getImage("inform32", 1006);
                // Each icon lookup may fail. The matching field then stays null, and
                // addEntry(String) passes that null on to the list.
                if (image1 != null) {
                        // The 32-pixel source images are scaled down to 16x16 to suit list rows.
                        _infoIcon = new ImageIcon(image1.getScaledInstance(16, 16, Image.SCALE_SMOOTH));
                }

                Image image2 = SCImageLoader.getImage("warn32", 1006);
                if (image2 != null) {
                        _warnIcon = new ImageIcon(image2.getScaledInstance(16, 16, Image.SCALE_SMOOTH));
                }

                Image image3 = SCImageLoader.getImage("error32", 1006);
                if (image3!= null) {
                        _errorIcon = new ImageIcon(image3.getScaledInstance(16, 16, Image.SCALE_SMOOTH));
                }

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
        closeDialog();
        return false;
    }

    /**
     * Invoked when ok will be performed. Default implementation simply
     * closes the dialog
     */
    public boolean onOk()
    {
        closeDialog();
        return false;
    }

    /**
     * Called to close the dialog.
     */
    public void closeDialog()
    {
        // The timer is stopped first, so a pending tick cannot touch the page after
        // releaseResources has cleared it.
        stopTimer();
        getDialogSupport().closeDialog(false);
        releaseResources();
            _thrd.messageDialogClosed();
    }

    /**
     * Called to kill the timer.
     */
    protected void stopTimer() {
                // This can be called twice, once from the tick that finds the thread finished and
                // again from closeDialog, so the null check makes the second call a no-op.
                if (_timer != null) {
                        _timer.stop();
                        _timer = null;
                }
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
        // After this point getDialogSupport returns null, so closeDialog must not be called a
        // second time.
        _support = null;
    }

    /**
     * @return Returns the page controllers for this dialog.
     */
    public SCPageController[] getPageControllers()
    {
        if (_page == null)
            _page = new SCPageController[] { new BkgndThreadSummaryPage() };
        return _page;
    }

    /**
     * @return returns the summary page
     */
    private BkgndThreadSummaryPage  getSummaryPage()
    {
        // getPageControllers creates the page on demand, so addEntry works even before the dialog
        // is shown.
        SCPageController[] pageControllers = getPageControllers();
        Dbg.wassert(pageControllers.length == 1, "Invalid page list, only one page should be loaded.");
        return (BkgndThreadSummaryPage) pageControllers[0];
    }

    /**
     * Adds a new entry to the summary dlg, choosing the icon from the
     * "E. ", "W. " or "I. " prefix, which is removed from the text.
     *
     * @param text the text to be added to the control.
     */
    public void addEntry(String text)
    {
        // Only the exact three-character prefixes "E. ", "W. " and "I. " are recognised and
        // removed. For example, "W. disk low" becomes "disk low" with the warning icon, and any
        // other text is kept whole with the info icon.
        Dbg.wassert(text != null && text.length() > 0, "Null or empty text parameter.");

        // Setup the proper icon.
        if (text.startsWith("E. ")) {
                String newText = text.substring("E. ".length());
                getSummaryPage().addEntry(_errorIcon, newText);
        } else if (text.startsWith("W. ")) {
                String newText = text.substring("W. ".length());
                getSummaryPage().addEntry(_warnIcon, newText);
        } else if (text.startsWith("I. ")) {
                String newText = text.substring("I. ".length());
                getSummaryPage().addEntry(_infoIcon, newText);
        } else {
                getSummaryPage().addEntry(_infoIcon, text);
        }

    }

    /**
     * Add a new entry to the summary dialog.
     *
     * @param icon the icon to be shown with the entry.
     * @param text the text to be added to the control.
     */
    public void addEntry(Icon icon, String text)
    {
        // This assertion only reports a problem. The icons loaded in the constructor can be null
        // and would still be added here.
        Dbg.wassert(icon != null, "Null icon parameter.");
        Dbg.wassert(text != null && text.length() > 0, "Null or empty text parameter.");
        getSummaryPage().addEntry(icon, text);
    }


    //property page
    class BkgndThreadSummaryPage extends BasePage implements ActionListener {
        // members
        private BkgndThreadSummaryPanel _goPage = new BkgndThreadSummaryPanel();
        private int                             _frameIdx = 0;

        // constructors
        /**
         * Constructor
         */
        public BkgndThreadSummaryPage() {

                // register for events
                _goPage.btn_close.addActionListener(this);
                _goPage.btn_cancel.addActionListener(this);
        }

        // overrides
        @Override
        public void onInitDialog() {

                _goPage.getRootPane().setDefaultButton(_goPage.btn_close);
                // The description is set once, unlike the message dialog, which polls its status
                // on every tick.
                _goPage.lbl_desc.setText(_thrd.getDescription());
                _frameIdx = 0;
                // The timer is created on init and stored on the dialog. Ticks every 500 ms cycle
                // the eight frames in 4 seconds.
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
                _goPage.releaseResources();
                _goPage = null;
                super.releaseResources();
        }

        /**
         * Add a new entry into the summary page
         *
         * @param icon the icon to be shown with the entry.
         * @param text the text to be added to the control.
         */

        public void addEntry(Icon icon, String text)
        {
            Dbg.wassert(icon != null, "Null icon parameter.");
            Dbg.wassert(text != null && text.length() > 0, "Null or empty text parameter.");
                ASAIconTextUserData data = new ASAIconTextUserData(icon, text);
                // Entries are only appended and never removed, so the list grows with each call
                // for the life of the dialog.
                _goPage.lst_items.addItem(data);
        }

        /**
         * Invoked when an action occurs.
         */
        @Override
        public void actionPerformed(ActionEvent e) {

                if (e.getSource() == _goPage.btn_cancel) {
                        // Close runs before the interrupt, so the UI is already released when the
                        // thread is interrupted.
                        closeDialog();
                        _thrd.interrupt();
                } else if (e.getSource() == _goPage.btn_close) {
                        closeDialog();
                } else if (e.getSource() == _timer) {
                        // When the thread has ended, the timer stops and Stop is disabled. The
                        // dialog stays open so the entries can still be read, and Close remains
                        // the way out.
                        if (!_thrd.isAlive()) {
                                stopTimer();
                                _goPage.btn_cancel.setEnabled(false);
                        }

                        // This tick still advances one frame even after the timer is stopped. The
                        // index wraps from 7 back to 0.
                        _frameIdx++;
                        if (_frameIdx == _frames.length)
                                _frameIdx = 0;
                        _goPage.lbl_image.setIcon(_frames[_frameIdx]);

                }
        }

    }
}
