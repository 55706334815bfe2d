/*
 * A modal dialog that lets the user pick one server from a list the caller supplies, where each
 * entry is a three-element String array. Its single page is built lazily and fills the panel's
 * list with icon-and-text items, keeping each entry's domain as the item's user data. It
 * preselects the first item and updates the standard buttons whenever the selection changes. On OK
 * the chosen item's text and domain are copied into fields that getServer and getDomain return
 * afterwards.
 */
package com.sybase.rsmplugin.util;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseModalDialog;
import com.sybase.rsmplugin.components.BasePage;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SubmitDlg extends BaseModalDialog 
{
    // Page controllers, created on first request.
    protected SCPageController _page[] = null;
    
    // Server List.
    protected List      _serverList = null;
    /**
     * Both stay null unless onOk runs while an item is selected, so callers must handle null after
     * the dialog closes.
     */
    protected String    _selectedServer = null, _selectedDomain = null;

    public SubmitDlg(SCDialogSupport2 dlg_support, List serverList)
    {
        super(dlg_support);

        // A null list would otherwise fail later, when onInitDialog asks it for an iterator.
        Dbg.wassert(serverList != null, "Null server list parameter.");

        _serverList = serverList;
    }
    
    /**
     * Builds the one-element page array on the first call and returns that same array on every
     * later call, so all callers share one page and one panel.
     */
    public SCPageController getPageControllers()[] {
        if (_page == null) {
            _page = new SCPageController[1];
            _page[0] = new SubmitPage();
        }
        return _page;
    }
    
    public String getTitle()
    {
        return BundleManager.getString("ProviderRes", 
            "SUBMIT_DLG_TITLE");
    }
    
    public String getServer()
    {
        return _selectedServer;
    }
    
    public String getDomain()
    {
        return _selectedDomain;
    }

    class SubmitPage extends BasePage implements ListSelectionListener
    {
        private SubmitPanel     _goPage = new SubmitPanel();
        
        public SubmitPage()
        {
            super();
        }
        
        public void onInitDialog()
        {
            String server[] = null;
            Vector<ASAIconTextUserData> data = 
                new Vector<ASAIconTextUserData>();
            ListIterator iter = _serverList.listIterator();
            
            // Each entry holds { domain, server name, server type }.
            while (iter.hasNext())
            {
                // Each entry must be a String array with at least three elements, or this cast or
                // the index reads below throw.
                server = (String[]) iter.next();

                ASAIconTextUserData icon = new ASAIconTextUserData(
                    getImage(server[2]), server[1]);
                // The domain travels with the list item so that onOk can read it back from
                // whichever item is selected.
                icon.setUserData(server[0]);
                data.add(icon);
            }
            
            _goPage.lst_items.setListData(data);
            // Sets the same button state that valueChanged uses when nothing is selected, before
            // the listener is attached.
            getDialogSupport().setEnabledStandardButtons(10);
            _goPage.lst_items.addListSelectionListener(this);
            
            // With an empty server list no row is selected, so pressing OK leaves the server and
            // domain null.
            if (data.size() > 0)
            {
                _goPage.lst_items.selectItem(0);
                _goPage.lst_items.requestFocus();
            }
        }
        
        public JPanel getJPanel()
        {
            return _goPage;
        }
        
        public void releaseResources()
        {
            // The panel releases its own list before the page drops its reference to the panel.
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }
        
        public boolean onOk()
        {
            ASAIconTextUserData data = (ASAIconTextUserData) 
                _goPage.lst_items.getSelectedValue();
                
            if (data != null)
            {
                // This cast relies on onInitDialog having stored the domain String as user data.
                _selectedDomain = (String) data.getUserData();
                _selectedServer = data.text;
            }

            return super.onOk();
        }
        
        public void valueChanged(ListSelectionEvent e)
        {
            // Keeps the buttons in step with the selection, switching between the two states on
            // each change.
            if (_goPage.lst_items.getSelectedValue() != null)
                getDialogSupport().setEnabledStandardButtons(11);
            else
                getDialogSupport().setEnabledStandardButtons(10);
        }
        
        protected Icon getImage(String type)
        {
            ImageIcon image = null;
            
            // The type is matched exactly and case-sensitively, and any unrecognised type gets the
            // non-ASE image; a null type throws at this equals call.
            if (type.equals("Replication Server"))
                image = new ImageIcon(RSMImages.getRepServerUp());
            else if (type.equals("ASE"))
                image = new ImageIcon(RSMImages.getASEUp());
            else if (type.equals("Replication Agent"))
                image = new ImageIcon(RSMImages.getRepAgentUp());
            else if (type.equals("Mirror Replication Agent"))
                image = new ImageIcon(RSMImages.getMirrorRepAgentUp());
            else
                image = new ImageIcon(RSMImages.getNonASEUp());

            return image;
        }
    }
}
