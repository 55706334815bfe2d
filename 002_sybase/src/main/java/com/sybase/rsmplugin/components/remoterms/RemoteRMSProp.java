package com.sybase.rsmplugin.components.remoterms;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.CommPage;
import com.sybase.rsmplugin.components.ReasonListDlg;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;

/**
 * Displays the properties dialog for a RemoteRMS.
 */
public class RemoteRMSProp
extends BaseProperties
{
    /**
     * Internal array of Swing property pages.
     */
    protected SCPageController[] _pages = null;
    
    /**
     * RemoteRMS associated with this container.
     */
    protected RemoteRMS _remoteRMS;

    /**
     * Base item associated with this properties.
     */
    protected BaseItem _item; 

   /**
    * Constructor for RemoteRMSProp
    * @param rs RemoteRMS that property will be displayed for the internal RemoteRMS.
    * @param pc BaseItem associated with this dialog.
    * @param sds dialog support 
    */
   RemoteRMSProp(RemoteRMS rs, BaseItem pc, SCDialogSupport2 sds )
   {
      super(sds);
      Dbg.wassert(rs != null, "Null RemoteRMS parameter.");
      _remoteRMS = rs;
      Dbg.wassert(pc != null, "Null parent BaseItem parameter.");
      _item = pc;
      // Properties are loaded when the dialog is built. A SQLException is shown to the user and
      // the dialog still opens with whatever values were already set.
      PluginSupport.getSemanticFactory(rs.getDomainName());
      
      try
      {
          _remoteRMS.loadProperties();
      }
      catch(SQLException ex)
      {
          PluginSupport.showError(
                  MessageText.formatExceptionMessage(ex), 
                  MessageText.formatSQLExceptionDetails(ex));
      }//try
   
   }//constructor


   RemoteRMS getRemoteRMS()
   {
      return _remoteRMS;
   }

   /**
    * Get the string for the title of the dialog.
    */
   public String getTitle() 
   {
      return BundleManager.getString("RemoteRMSRes", "PROPERTIES_TITLE", 
         getRemoteRMS().getName());
   }//getTitle()

   /**
    * Returns an array of Swing property pages.
    *
    * @return an array of Swing property pages.
    */
   public SCPageController[] getPageControllers()
   {
      // The pages are built once and then reused on later calls.
      if (_pages == null) {
         // create the pages
         _pages = new SCPageController[]{
                     new GeneralPage(this), 
                     new CommPage(this, getRemoteRMS())};
      }

      return _pages;
   }//getPageControllers()


   /**
    * Get the BaseItem this properties is associated.
    */
   public BaseItem getItem()
   {
      return _item;
   }//getItem()

    /**
     * This method is called when the OK button is clicked to process the changes
     * made to the panel.  This method will be called in such a way that
     * if this method succeeds, it is possible to close the properties
     * sheet.
     *
     * @return Returns true, if the method did succeed.  false, returned will
     *		prevent the close.
     */
    public boolean onOk()
    {
        return super.onOk();
    }//onOk()

    /**
     * Called when Apply button is clicked to process changes made to the panel.
     */  
    public void onApply()
    {
        super.onApply();
    }//onApply()
    
    /**
     * Read-only page showing name, version, state and reasons. Its onOk always succeeds because
     * there is nothing to save.
     */
    class GeneralPage
    extends BasePropertyPage
    implements ActionListener
    {

        // general panel
        private RemoteRMSPropGeneralPanel _goPage = new RemoteRMSPropGeneralPanel();
        /**
         * Constructor
         */
        public GeneralPage(BaseProperties dialog) 
        {
            super(dialog, BundleManager.getString("RemoteRMSRes","GENERAL_PAGE_TAG"));
            setPreferredWidth();
        }//constructor()


        /**
         * Initialize the dialog.  This is called after the dialog has been
         * created.
         */
        public void onInitDialog() 
        {
           _goPage.fld_name.setText(getRemoteRMS().getName());
           _goPage.fld_version.setText(getRemoteRMS().getVersionString());
           // Moves the caret to the start so that long text shows its beginning rather than its
           // end.
           _goPage.fld_version.setCaretPosition(0);
           _goPage.fld_state.setText(getRemoteRMS().getStateString());
           _goPage.fld_reason.setText(getRemoteRMS().getReason());
           _goPage.fld_reason.setCaretPosition(0);
           // The More button is enabled only when there are at least two reasons; a single reason
           // already fits in the reason field.
           _goPage.btn_more.setEnabled(getRemoteRMS().getReasons().size() > 1);
           _goPage.btn_more.addActionListener(this);
        }//onInitDialog()
    
        /**
         * This method is called when the OK button is clicked to process the changes
         * made to the panel.  This method will be called in such a way that
         * if the method succeeds and is the last page that actually
         * processed the data, it is possible to close the properties
         * sheet.
         *
         * @return Returns the result of processing the OK
         */
        public boolean onOk() 
        {
            return true;
        }//onOk()
    
        /**
         * Returns the panel that is associated with this page.
         *
         * @return the panel which contains the page's contents
         */    
        public JPanel getJPanel() {
            return _goPage;
        }//getJPanel()
    
        /**
         * Releases all resources associated with the page panel.
         */
        public void releaseResources() 
        {
            _goPage.releaseResources();
            // The panel is released and then set to null, so this page cannot be used again after
            // this call.
            _goPage = null;
            super.releaseResources();
        }//releaseResources()

        /**
         * A the button "more" is clicked, displays reasons in a list dialog.
         */
        public void actionPerformed(ActionEvent evt) 
        {
            // Clicks from the More button open the reason list. Any other action source marks the
            // page as modified.
            if(  evt.getSource() == _goPage.btn_more ) 
            {
                SCDialogSupport2 support = PluginSupport.getDialogSupport(getDialogSupport().getJDialog());
                ReasonListDlg reasonDlg = new ReasonListDlg(support, getRemoteRMS().getReasons(),getRemoteRMS().getName());
                reasonDlg.showDialog();
            } else {
                setModified(true);
            }
        }//actionPerformed()
    }//class GeneralPage
    
}
