package com.sybase.rsmplugin.components.toplevel;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class TopLevelProp extends BaseProperties {

    //--------------------------------------------------------
    // Member variables
    //--------------------------------------------------------
    protected SCPageController[] _pages = null;

    // The top level container these properties are shown for.
    protected TopContainer _item;

    // This member variable will reflect the state of the
    // PluginSupport "logSQL" value.
    protected boolean _logSQL = PluginSupport.logSQL();

    //--------------------------------------------------------
    // CONSTRUCTOR
    //--------------------------------------------------------
    TopLevelProp(TopContainer item, SCDialogSupport2 support) {
        super(support);
        _item = item;
    }

    //--------------------------------------------------------
    //  Overide base class method.
    //--------------------------------------------------------
    public String getTitle() {
        return BundleManager.getString( "TopLevelRes",
                                        "PROPERTIES_TITLE", getItem().getName());
    }//getTitle

    //--------------------------------------------------------
    //  Overide base class method.
    //--------------------------------------------------------
    public SCPageController[] getPageControllers() {
        // Pages are created once per dialog and reused on later calls.
        if (_pages == null)
            _pages = new SCPageController[]{new GeneralPage(this)};
        return (_pages);
    }//getPageControllers

    //--------------------------------------------------------
    //  Provide access to the item these properties belong to.
    //--------------------------------------------------------
    public BaseItem getItem() {
        return (_item);
    }//getItem

    //-----------------------------------------------------------
    //  Override base class method.
    //-----------------------------------------------------------
    public boolean onOk(){
        // The setting is written back only when a page reported a change; otherwise OK leaves the
        // global value as it is.
        if (isModified()) {
            PluginSupport.setLogSQL(_logSQL);
        }
        return super.onOk();
    }//onOk

    //-----------------------------------------------------------
    //  Override base class method.
    //-----------------------------------------------------------
    public void onApply(){
        // Same rule as onOk: an unchanged dialog does not touch the global setting.
        if (isModified()) {
            PluginSupport.setLogSQL(_logSQL);
        }
        super.onApply();
    }//onApply

    //-------------------------------------------------------------
    //  inner class GeneralPage
    //-------------------------------------------------------------
    class GeneralPage extends BasePropertyPage implements ActionListener{
        //--------------------------------------------------------
        // Member variables
        //--------------------------------------------------------
        private TopPropGeneralPanel _goPage = new TopPropGeneralPanel();

        //--------------------------------------------------------
        //  CONSTRUCTOR
        //--------------------------------------------------------
        public GeneralPage(BaseProperties props) {
            super(props,
            BundleManager.getString("TopLevelRes",
                                    "GENERAL_PAGE_TAG"));

            //-------------------------------------------------------------
            // Need to set the value for the version string
            //-------------------------------------------------------------
            _goPage.txt_version.setText(PluginSupport.getPlugin().
                                        getVersionString() );
            // The check box starts from the dialog's copy, not from a fresh read of the global
            // value.
            _goPage.chk_logSQL.setSelected(_logSQL);
            _goPage.chk_logSQL.addActionListener(this
            );
        }

      /**
       * Every time a check box is checked/unchecked this method is called.
       * The purpose of this method is to "setModified(true)" for this page.
       */
      public void actionPerformed(ActionEvent evt) {
        // Any toggle marks the page modified, even one that returns the box to its first state.
        setModified(true);
      }//actionPerformed

      //---------------------------------------------------------------
      //  Override base class method.
      //---------------------------------------------------------------
        public JPanel getJPanel(){
            return _goPage;
        }

        //---------------------------------------------------------------
        //  Override base class method.
        //---------------------------------------------------------------
        public void releaseResources(){
            // After this the panel reference is null, so getJPanel and onOk must not be called
            // again.
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }//releaseResources

        //---------------------------------------------------------------
        //  Override base class method.
        //---------------------------------------------------------------
        public void onHelp() {
            }//onHelp

        //---------------------------------------------------------------
        //  Override base class method.
        //---------------------------------------------------------------
        public boolean onOk() {
              // Copies the check box into the outer dialog only when modified; the outer dialog
              // then writes it back globally.
              if (isModified()) {
                TopLevelProp.this._logSQL = _goPage.chk_logSQL.isSelected();
              }
              // Always accepts; this page has no input that can fail.
              return true;
        }//onOk

    }//-GeneralPage
}//-TopLevelProp
