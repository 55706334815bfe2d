package com.sybase.rsmplugin.util;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseModalDialog;
import com.sybase.rsmplugin.components.BasePage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Yes/No question dialog with a check box.  Display a question message to 
 * user with a check box.  User can click the "Yes" or "No" button to 
 * respond.  User can also select an option through the check box. The 
 * dialog returns both the user response and the check box state.
 */
public class CheckBoxMessage extends BaseModalDialog 
{
	//-----------------------------------------------------------------------
    // Member Variables
    //-----------------------------------------------------------------------
	protected SCPageController[]	_page = null;
	protected String				_desc;
	protected String				_checkBoxDesc;
	protected boolean				_checkBoxSelected = false;
    
    //-----------------------------------------------------------------------
    /**
     * Constructs a check box question dialog. 
     */
    protected CheckBoxMessage(SCDialogSupport2 dialogSupport, 
    						  String desc, 
							  String checkBoxDesc,
    						  boolean bSelected)
	{
        super(dialogSupport); 
		Dbg.wassert(desc != null && desc.length() > 0, 
						"Null or empty message parameter.");
		Dbg.wassert(checkBoxDesc != null && checkBoxDesc.length() > 0, 
						"Null or empty check box description parameter.");
		
		// The asserts above only fire when debugging is on, so these fields may still receive null
		// or empty text otherwise.
		_desc = desc;
		_checkBoxDesc = checkBoxDesc;
		_checkBoxSelected = bSelected;
	}

	/**
	 * Create and show the check box question dialog.  Returns the check box
	 * state if the dialog was accepted, or null otherwise.
	 */
	public static Boolean showInputDialog(String text, 
										  String checkBoxText, 
										  boolean bSelected)
	{
		// Stays null unless the dialog is accepted, so callers must treat null as "No" or
		// cancelled.
		Boolean value = null;
		CheckBoxMessage dialog = 
				new CheckBoxMessage(
					PluginSupport.getDialogSupport(PluginSupport.getViewerFrame()), 
					text,
					checkBoxText, 
					bSelected);
		
		if (dialog != null) {
			// The dialog is its own controller, so its getTitle and getPageControllers supply the
			// title and the single page shown.
			dialog.getDialogSupport().setDialogController(dialog);
			dialog.getDialogSupport().setTitle(dialog.getTitle());
			dialog.getDialogSupport().setResizable(true);
            // Standard buttons are turned off because the page supplies its own Yes and No
            // buttons, which close the dialog themselves.
            dialog.getDialogSupport().setStandardButtons(false);
			dialog.getDialogSupport().setModal(true);
            dialog.getDialogSupport().setHelpButton(false);
			// render blocks while the dialog is modal; it reports true only when the page closed
			// it with acceptance, which happens only for the Yes button.
			if (dialog.getDialogSupport().render()) {
				// The check box state is returned only on Yes; pressing No leaves the result null
				// even though the state was stored.
				value = new Boolean(dialog._checkBoxSelected);
			}
		}
		return value;
	}

    //-----------------------------------------------------------------------
    /**
     * Returns the title of the dialog, which will appear in the title bar of
     * the dialog frame.
     */
    public String getTitle()
    {
        // Use the product name as the dialog title
        return BundleManager.getString(
                                "ProviderRes", 
                                "SYBASE_CENTRAL_TITLE");
    }

    //-----------------------------------------------------------------------
    /** 
     * Returns an array of page controllers that will be displayed in the 
     * dialog in the order in which to display them
     */
    public SCPageController[] getPageControllers()
    {
    	// The page is created once and cached so repeated calls hand the dialog the same
    	// controller.
    	if (_page == null) {
    		_page = new SCPageController[] { 
			        	new CheckBoxPage()
	        	};
        }
        return _page;
    }
  
    //-----------------------------------------------------------------------
    // Component Classes
    //-----------------------------------------------------------------------
    /**
     * The page controller used to collect user response and the check box state
     */
    class CheckBoxPage extends BasePage implements ActionListener
    {
    	/**
    	 * The panel is built when the page is constructed, so the dialog fields it reads must
    	 * already be set.
    	 */
    	private CheckBoxPanel _goPage = new CheckBoxPanel();
        
        //-------------------------------------------------------------------
        /**
         * Constructs the check box page
         */
        public CheckBoxPage()
        {
            // Both buttons share this listener; actionPerformed tells them apart by event source.
            _goPage.btn_yes.addActionListener(this);
            _goPage.btn_no.addActionListener(this);
            _goPage.txt_desc.setText(CheckBoxMessage.this._desc);
            _goPage.cbx_value.setText(CheckBoxMessage.this._checkBoxDesc);
            _goPage.cbx_value.setSelected(CheckBoxMessage.this._checkBoxSelected);
            setPreferredWidth();
        }
        
        //-------------------------------------------------------------------
        /**
         * Initializes the dialog.
         */
        public void onInitDialog() 
        {                  
            // Set the Return key stroke to activate the default button.
            _goPage.getRootPane().setDefaultButton(_goPage.btn_no);
        }

        //----------------------------------------------------------------------
        /**
         * Returns the JPanel of this page controller.  
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }
    
        //----------------------------------------------------------------------
        /**
         * Releases resources used by this page.
         */
        public void releaseResources()
        {
            _goPage.releaseResources();
            // After release the panel is gone; any later call to getJPanel or actionPerformed
            // would see null.
            _goPage = null;
            super.releaseResources();
        }

	    //-------------------------------------------------------------------
    	/**
    	 * Stores the check box state and closes the dialog, accepting it
    	 * only when the "Yes" button was pressed.
    	 */
    	public void actionPerformed(ActionEvent event) 
    	{
    	    // The state is stored for either button, before closing, so showInputDialog can read
    	    // it once render returns.
    	    CheckBoxMessage.this._checkBoxSelected = _goPage.cbx_value.isSelected();
    		// Only the Yes button closes with acceptance; any other source closes as declined.
    		CheckBoxMessage.this.getDialogSupport().closeDialog(event.getSource() == _goPage.btn_yes);
    	}
        
    }  // End of CheckBoxPage class
    
    
}  // End of CheckBoxMessage class
