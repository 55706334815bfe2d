/*
 * Builds the properties dialog for one mirror rep agent. The constructor fetches the agent's
 * configuration parameters through the domain's SemanticFactory and loads the agent's properties.
 * SQL errors are shown in an error dialog instead of being thrown. getPageControllers creates a
 * general page, a communication page and a configuration page, and the configuration page gets the
 * same parameter list this dialog later alters. On OK or Apply, each non-null parameter is altered
 * under the agent's name, and the base class's handling runs only if none of them failed.
 */
package com.sybase.rsmplugin.components.mirrorrepagent;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.CommPage;
import com.sybase.rsmplugin.components.ConfigPage;
import com.sybase.rsmplugin.components.ReasonListDlg;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;

public class MirrorRepAgentProp extends BaseProperties {
    /**
     * Stays null until the first getPageControllers call, which builds the array once; later calls
     * reuse the same pages.
     */
    protected SCPageController[] _pages = null;
    protected MirrorRepAgent _mirrorrepagent;
    protected BaseItem _item;
    /**
     * Holds MirrorRepAgentParameter objects, cast as such in onOk and onApply, and is never null
     * once the constructor finishes.
     */
    protected List _paramList;
    
    MirrorRepAgentProp (MirrorRepAgent ra, BaseItem item, SCDialogSupport2 support) {
        super(support);
        
        Dbg.wassert(ra != null,"Null MirrorRepAgent parameter.");
        this._mirrorrepagent = ra;
        Dbg.wassert(item != null,"Null parent BaseItem parameter.");
        this._item = item;
        // The semantic factory is chosen by the agent's domain, so parameters come from the server
        // that owns this agent.
        SemanticFactory sf = PluginSupport.getSemanticFactory(ra.getDomainName());
        
        try {
            this._paramList = sf.getMirrorRepAgentParameters(ra.getName());
        } catch (SQLException e) {
            PluginSupport.showError(MessageText.formatExceptionMessage(e),
                                          MessageText.formatSQLExceptionDetails(e));
            // An empty list stands in after a failed fetch, so the configuration page and the
            // OK/Apply loops see no parameters instead of a null list.
            this._paramList = new ArrayList();
        }
        
        try {
            // A failure here is only reported, so the dialog still opens and shows whatever the
            // agent currently holds.
            this._mirrorrepagent.loadProperties();
        } catch (SQLException e) {
            PluginSupport.showError(MessageText.formatExceptionMessage(e),
                                          MessageText.formatSQLExceptionDetails(e));            
        }
        
    }
    
    MirrorRepAgent getMirrorRepAgent() {
        return _mirrorrepagent;
    }

    public String getTitle() {
        return BundleManager.getString("MirrorRepAgentRes",
                                       "PROPERTIES_TITLE",
                                       getMirrorRepAgent().getName());
    }

    public SCPageController[] getPageControllers() {
        if (_pages == null) {
           _pages = new SCPageController[] { new GeneralPage(this),
                                             new CommPage(this, this.getMirrorRepAgent()),
                                             new ConfigPage(this, this._paramList)
                                           };
        } 
        return _pages;
    }

    public BaseItem getItem() {
        return this._item;
    }

    // this method is overriden to support altering configuration parameters
    public boolean onOk() {
        boolean hasError = false;
        
        // Every parameter is tried even after one fails, so several error dialogs can appear in
        // one pass.
        ListIterator iterator = this._paramList.listIterator();
        while (iterator.hasNext()) {
            MirrorRepAgentParameter param = (MirrorRepAgentParameter)iterator.next();
            if (param != null) {
                try {
                    param.alter(getMirrorRepAgent().getName());
                } catch (SQLException e) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(e),
                                            MessageText.formatSQLExceptionDetails(e));
                    hasError = true;
                }
            }
        }           
        
        // Returning false when any alter failed tells the caller not to close the dialog;
        // otherwise the base class decides.
        if (hasError == false) {
            return super.onOk();
        } else {
            return false;
        }
    }
    
    // this method is overriden to support altering configuration parameters
    public void onApply() {
        boolean hasError = false;
        
        // Same loop as onOk, but a failure only skips the base apply step because this method
        // returns nothing.
        ListIterator iterator = this._paramList.listIterator();
        while (iterator.hasNext()) {
            MirrorRepAgentParameter param = (MirrorRepAgentParameter)iterator.next();
            if (param != null) {
                try {
                    param.alter(getMirrorRepAgent().getName());
                } catch (SQLException e) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(e),
                                            MessageText.formatSQLExceptionDetails(e));
                    hasError = true;
                }
            }
        }           
        
        if (hasError == false) {
            super.onApply();
        }
    }
    
    class GeneralPage extends BasePropertyPage implements ActionListener {
        private MirrorRepAgentPropGeneralPanel _goPage = new MirrorRepAgentPropGeneralPanel();

        public GeneralPage(BaseProperties prop) {
            super(prop, BundleManager.getString("MirrorRepAgentRes",
                                                "GENERAL_PAGE_TAG"));
            setPreferredWidth();
        }        
    
        public void onInitDialog() {
            this._goPage.fld_name.setText(getMirrorRepAgent().getName());
            this._goPage.fld_version.setText(getMirrorRepAgent().getVersionString());
            this._goPage.fld_version.setCaretPosition(0);
            this._goPage.fld_state.setText(getMirrorRepAgent().getStateString());
            this._goPage.fld_reason.setText(getMirrorRepAgent().getReason());
            this._goPage.fld_reason.setCaretPosition(0);
            // The More button is enabled only when getReasons() has at least two entries;
            // fld_reason shows the single string from getReason().
            this._goPage.btn_more.setEnabled(getMirrorRepAgent().getReasons().size() > 1);
            // The listener is attached when the dialog initialises, not in the constructor, so it
            // is added each time onInitDialog runs.
            this._goPage.btn_more.addActionListener(this);
        }

        public boolean onOk() {
            return true;
        }

        public JPanel getJPanel() {
            return this._goPage;
        }
        
        public void releaseResources() {
            this._goPage.releaseResources();
            // After release the panel reference is gone, so getJPanel returns null from then on.
            this._goPage = null;
            super.releaseResources();
        }
        
        public void actionPerformed(ActionEvent e) {
            // Only the More button opens the reason list, titled with the agent's name; an event
            // from any other source marks the page as modified.
            if (e.getSource() == this._goPage.btn_more) {
                ReasonListDlg dlg = new ReasonListDlg(PluginSupport.getDialogSupport(getDialogSupport().getJDialog()),
                                                      getMirrorRepAgent().getReasons(),
                                                      getMirrorRepAgent().getName());
                dlg.showDialog();
            } else {
                setModified(true);
            }
        }
    } //GeneralPage
    
} //MirrorRepAgentProp
