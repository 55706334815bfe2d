/*
 * Shows a modal confirmation dialog that lists the items about to be deleted and asks the user to
 * answer Yes or No. showDialog configures the dialog support with this object as controller and
 * then renders it. The single page comes from getPageControllers, which wraps a DeleteItemsPanel.
 * When the page initialises, it fills the panel's list with the icon and name of each item. Either
 * button closes the dialog, passing true only for Yes.
 */
package com.sybase.rsmplugin.components;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * A reusable Delete Confirmation dialog.
 */
public class DeleteItemsDlg extends BaseModalDialog {

    /**
     * Filled on first request and reused afterwards.
     */
    protected SCPageController[] _page = null;
    /**
     * Every element must be a BaseItem, because onInitDialog casts each element to that type.
     */
    List _items = null;
    /**
     * Optional. When it is null, the panel adds no extra row.
     */
    Component _customComponent = null;
    
    public DeleteItemsDlg(SCDialogSupport2 dialogSupport, List items) {
        super(dialogSupport);
        Dbg.wassert(items != null, 
            "Null items enumeration parameter.");
        _items = items;
    }
    
    public DeleteItemsDlg(SCDialogSupport2 dialogSupport, List items, Component customComponent) {
        super(dialogSupport);
        Dbg.wassert(items != null, 
            "Null items enumeration parameter.");
        _items = items;
        _customComponent = customComponent;
    }
    
    /**
     * Standard and help buttons are turned off because the panel supplies its own Yes and No
     * buttons. The dialog is configured completely before render is called.
     */
    public boolean showDialog() {
        getDialogSupport().setDialogController(this);
        getDialogSupport().setTitle(getTitle());
        getDialogSupport().setResizable(true);
        getDialogSupport().setStandardButtons(false);
        getDialogSupport().setModal(true);
        getDialogSupport().setHelpButton(false);
        return getDialogSupport().render();
    }

    public String getTitle() {
        return BundleManager.getString("ComponentRes", 
            "CONFIRM_DELETE_TITLE");
    }

    /**
     * Calls after the first one return the same array, so there is only ever one page.
     */
    public SCPageController[] getPageControllers() {
        if (_page == null) {
            _page = new SCPageController[] { new DeleteItemsPage() };
        }
        return _page;
    }

    /**
     * An inner class, so that it can read the enclosing dialog's _items and _customComponent.
     */
    class DeleteItemsPage extends BasePage implements ActionListener {
        private DeleteItemsPanel _goPage = null;
        
        public DeleteItemsPage() {
            _goPage = new DeleteItemsPanel(_customComponent);
            _goPage.btn_yes.addActionListener(this);
            _goPage.btn_no.addActionListener(this);
        }
        
        /**
         * Setting Yes as the root pane's default button means Enter confirms the deletion.
         */
        public void onInitDialog() {
            _goPage.getRootPane().setDefaultButton(_goPage.btn_yes);

            // Add all the items to the list
            Vector list = new Vector();
            // Keeps the order of _items. Each item is shown with its standard image and its name.
            ListIterator li = _items.listIterator();
            while (li.hasNext()) {
                BaseItem item = (BaseItem)li.next();
                list.add(
                    new ASAIconTextUserData(item.getStandardImage(), 
                    item.getName()));
            }
            _goPage.lst_items.setListData(list);            
        }
        
        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * Releases the panel's resources before dropping the reference, then hands over to the
         * base page.
         */
        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        /**
         * Closes with true only when the event came from the Yes button. Any other source closes
         * with false.
         */
        public void actionPerformed(ActionEvent e) {
            DeleteItemsDlg.this.getDialogSupport().closeDialog(e.getSource() == _goPage.btn_yes);
        }        
    }
}

// EOF
