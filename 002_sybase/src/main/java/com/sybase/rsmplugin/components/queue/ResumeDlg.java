package com.sybase.rsmplugin.components.queue;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.BaseModalDialog;
import com.sybase.rsmplugin.components.BasePage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Modal yes/no confirmation for resuming a queue; after it closes, getSkipFlag tells whether the
 * user asked to skip the first transaction.
 */
public class ResumeDlg extends BaseModalDialog 
{
    protected SCPageController[] _page = null;

    /**
     * Only set when Yes is chosen; stays false after No or a plain close.
     */
    boolean _skipTran = false;
    
    /**
     * Constructor
     */ 
    public ResumeDlg(SCDialogSupport2 ds)
    {
        super( ds );
    }

   /**
    * Implements BaseModalDialog interface.
    */
    public boolean showDialog()
    {
        SCDialogSupport2 ds = getDialogSupport();

        ds.setDialogController(this);
        ds.setTitle( this.getTitle() );
        ds.setResizable( true );
        // The standard buttons are hidden because the panel supplies its own Yes and No buttons,
        // wired in ResumePage.
        ds.setStandardButtons( false );
        ds.setModal( true );
        ds.setHelpButton( false );

        return ds.render();
    }
    
    /**
     * Return the skip transaction flag;
     */
    public boolean getSkipFlag()
    {
        return( _skipTran );
    }
    
    /**
     * Implements BaseModalDialog interface.
     */
    public String getTitle()
    {
        return( BundleManager.getString("QueueRes", "QUESTION_TITLE") );
    }
    
    /**
     * Implements BaseModalDialog interface.
     */
    public SCPageController[] getPageControllers()
    {
        // Built lazily and cached so repeated calls share one page and one panel instance.
        if( _page == null )
            _page = new SCPageController[] { new ResumePage() };
        
        return( _page );
    }
    
    //
    // class definitions
    //
    
    /**
     * Definition of the page class for this dialog.
     */
    class ResumePage extends BasePage implements ActionListener
    {
        private ResumeDlgPanel _goPage;
        
        /**
         * Constructor
         */ 
        public ResumePage()
        {
            super();
            
            _goPage = new ResumeDlgPanel();
            setPreferredWidth();
            
            _goPage.btn_yes.addActionListener(this);
            _goPage.btn_no.addActionListener(this);
        }
        
        /**
         * Required method, returns JPanel reference for use by this page.
         * 
         * @return JPanel
         */
        public JPanel getJPanel()
        {
            return( _goPage );
        }
        
        /**
         * Overrides BasePage, releases resources held by this page.
         */
        public void releaseResources()
        {
            // The panel is released first and then dropped, so the page must not be used after
            // this call.
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }
        
        /**
         * Overrides BasePage, save the panel contents in the persistent class member.
         */
        public boolean onOk()
        {
        	// The checkbox is read here while the panel still exists, before resources are
        	// released.
        	ResumeDlg.this._skipTran = _goPage.chk_skipTran.isSelected();
            return( super.onOk() );
        }
        
        /**
         * Closes the dialog, saving the skip flag when the Yes button was pressed.
         */
        public void actionPerformed( ActionEvent ev )
        {
            // Yes saves the flag then closes with true; No, or any other source, closes with false
            // without saving.
            if (ev.getSource() == _goPage.btn_yes)              
            {
                onOk();
                ResumeDlg.this.getDialogSupport().closeDialog( true );
            }

            else
            {
                ResumeDlg.this.getDialogSupport().closeDialog( false );
            }
        }
    }
}
