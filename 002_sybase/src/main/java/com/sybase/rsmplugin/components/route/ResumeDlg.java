package com.sybase.rsmplugin.components.route;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.BaseModalDialog;
import com.sybase.rsmplugin.components.BasePage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Modal yes/no dialog for resuming routes that also reports whether the user chose to skip a
 * transaction.
 */
public class ResumeDlg
    extends BaseModalDialog
{

    protected SCPageController[] _page = null;
    /**
     * Set only when Yes is pressed, through ResumePage.onOk; it stays false when the dialog is
     * cancelled.
     */
    boolean _skipTran = false;

    public ResumeDlg(SCDialogSupport2 dialogSupport)
    {
        super(dialogSupport);
    }

    public boolean showDialog()
    {
        getDialogSupport().setDialogController(this);
        getDialogSupport().setTitle(getTitle());
        getDialogSupport().setResizable(true);
        // Standard buttons are turned off because the panel supplies its own Yes and No buttons.
        getDialogSupport().setStandardButtons(false);
        getDialogSupport().setModal(true);
        getDialogSupport().setHelpButton(false);

        return getDialogSupport().render();
    }

    public boolean getSkipFlag()
    {
    	return _skipTran;
    }

    public String getTitle()
    {
        return BundleManager.getString("RouteRes", "QUESTION_TITLE");
    }

    public SCPageController[] getPageControllers()
    {
        if (_page == null)
        {
            // Created once on first request, so repeated calls return the same page.
            _page = new SCPageController[] { new ResumePage() };
        }

        return _page;
    }

    class ResumePage
        extends BasePage
        implements ActionListener
    {
        private ResumeDlgPanel _goPage = new ResumeDlgPanel();

        /**
         * Constructor.
         */
        public ResumePage()
        {

            // Listeners are attached here because the panel creates its buttons in its own
            // constructor.
            setPreferredWidth();
            _goPage.btn_yes.addActionListener(this);
            _goPage.btn_no.addActionListener(this);
        }

        /**
         * Gets the JPanel for this page.
         *
         * @return The JPanel that is the gui for this page
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /**
         * Release any resources used by this object instance.
         *
         * Overridden here so we can release the JPanel.
         */
        public void releaseResources()
        {

            _goPage.releaseResources();
            // After this the page can no longer be shown; getJPanel would return null.
            _goPage = null;

            // call to super which will null out the references
            super.releaseResources();
        }

		public boolean onOk()
		{
	    	// The checkbox is read before the base onOk runs, while the panel still exists.
	    	ResumeDlg.this._skipTran = _goPage.chk_skipTran.isSelected();
	    	return super.onOk();
	    }

        /**
         * Set the state if the user chooses a button.
         *
         * @param      e   The button action event
         */
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == _goPage.btn_yes)
            {
                // onOk is called by hand because closing the dialog directly skips the standard OK
                // path.
                onOk();
                ResumeDlg.this.getDialogSupport().closeDialog(true);
            }
            else
            {
                // No, and any other source, closes with false and leaves the skip flag unchanged.
                ResumeDlg.this.getDialogSupport().closeDialog(false);
            }
        }

    }

}
