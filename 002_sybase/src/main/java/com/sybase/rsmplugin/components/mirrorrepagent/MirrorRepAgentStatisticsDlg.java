/*
 * Shows a non-modal, resizable statistics dialog for one mirror rep agent, with the standard and
 * help buttons turned off. It reuses the LAN rep agent statistics panel and resource bundle.
 * showDialog configures the dialog support, registers the dialog with PluginSupport and renders
 * it. Its single page wires the refresh, reset and close buttons, then loads the table at once.
 * Refresh reloads rows from DomainMirrorRepAgentStatistic for the agent's domain, and reset calls
 * resetStatistics before reloading. Both run inside startWait/endWait and report SQL errors in an
 * error dialog.
 */
package com.sybase.rsmplugin.components.mirrorrepagent;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseDialog;
import com.sybase.rsmplugin.components.BasePage;
import com.sybase.rsmplugin.components.lanrepagent.RepAgentStatsPanel;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;

import javax.swing.JPanel;

/**
 * Statistics dialog for a Rep Agent.
 */
public class MirrorRepAgentStatisticsDlg extends BaseDialog {
    /**
     * Created lazily by getPageControllers and holds exactly one StatPage.
     */
    protected SCPageController[] _page = null;
    protected MirrorRepAgent _ra;

    public MirrorRepAgentStatisticsDlg(SCDialogSupport2 support, MirrorRepAgent ra) {

        super(support);

        Dbg.wassert(ra != null, "Null Rep Agent parameter.");
        _ra= ra;                
    }

    public MirrorRepAgent getRepAgent() {
        return this._ra;
    }

    public void showDialog() {

        // The controller and every option are set before render, so the dialog is built with this
        // controller and these settings.
        getDialogSupport().setDialogController(this);
        getDialogSupport().setTitle(getTitle());
        getDialogSupport().setResizable(true);
        getDialogSupport().setStandardButtons(false);
        getDialogSupport().setModal(false);
        getDialogSupport().setHelpButton(false);
        
        PluginSupport.registerDialog(this);
        getDialogSupport().render();
    }    
    
    public String getTitle() {
        return BundleManager.getString("LANRepAgentRes",
                                       "STAT_DLG_TITLE",
                                       getRepAgent().getName());

    }

    public SCPageController[] getPageControllers() {
        if (this._page == null) {
            // StatPage is an inner class, so it reaches getRepAgent and getDialogSupport of this
            // dialog.
            this._page = new SCPageController[] {new StatPage()};
        }
        return this._page;
    }
			
    class StatPage extends BasePage implements ActionListener {
        private RepAgentStatsPanel _goPage = new RepAgentStatsPanel();

        public StatPage() {
        }

        /**
         * Listeners are attached before the first load, so the buttons work as soon as the table
         * is filled.
         */
        public void onInitDialog() {
            this._goPage.btn_refresh.addActionListener(this);
            this._goPage.btn_reset.addActionListener(this);
            this._goPage.btn_close.addActionListener(this);
            
            displayStatistics();
        }

        public JPanel getJPanel() {
            return this._goPage;
        }

        public void releaseResources() {
            this._goPage.releaseResources();
            this._goPage = null;
            super.releaseResources();
        }

        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == this._goPage.btn_refresh) {
                displayStatistics();
            } else if (e.getSource() == this._goPage.btn_reset) {
                resetStatistics();
            } else if (e.getSource() == this._goPage.btn_close) {
                MirrorRepAgentStatisticsDlg.this.closeDialog();
            }
        }

        protected void displayStatistics() {                

            // The table is cleared first, so a failed query leaves it empty instead of showing
            // stale rows.
            this._goPage.tbl_stats.clear();
            
            Domain domain = PluginSupport.getDomain(getRepAgent().getDomainName());
            
            try {
                // startWait is inside the try, so the endWait in finally runs whether the query
                // succeeds or throws.
                MirrorRepAgentStatisticsDlg.this.getDialogSupport().startWait();
                
                // The agent's domain is cast to EnvDomain, so this path expects the domain looked
                // up by name to be of that type.
                List lst = DomainMirrorRepAgentStatistic.getRepAgentStatistics(getRepAgent().getName(),
                                                                               (EnvDomain) domain);
                    
                // An empty result adds no rows, and the table stays cleared.
                if (lst.size() > 0) {
                    this._goPage.tbl_stats.addRows(lst);
                }                
                
            } catch(SQLException ex) {
                PluginSupport.showError(MessageText.formatExceptionMessage(ex),
                                          MessageText.formatSQLExceptionDetails(ex));    
            } finally {
                MirrorRepAgentStatisticsDlg.this.getDialogSupport().endWait();
            }

            // Focus moves to the table only when it has rows, then the table is redrawn either
            // way.
            if (this._goPage.tbl_stats.getRowCount() > 0) 
                this._goPage.tbl_stats.requestFocus();

            this._goPage.tbl_stats.refresh();            
        }

        protected void resetStatistics() {

            Domain domain = PluginSupport.getDomain(getRepAgent().getDomainName());
            
            try {
                MirrorRepAgentStatisticsDlg.this.getDialogSupport().startWait();
                
                DomainMirrorRepAgentStatistic.resetStatistics(getRepAgent().getName(), (EnvDomain) domain);
                // The reload runs only if the reset succeeded. It opens and closes its own wait
                // inside this one, and after a failed reset the table keeps its earlier rows.
                displayStatistics();
                
            } catch(SQLException ex) {
                PluginSupport.showError(MessageText.formatExceptionMessage(ex),
                                          MessageText.formatSQLExceptionDetails(ex));    
            } finally {
                MirrorRepAgentStatisticsDlg.this.getDialogSupport().endWait();
            }

            if (this._goPage.tbl_stats.getRowCount() > 0) 
                this._goPage.tbl_stats.requestFocus();

            this._goPage.tbl_stats.refresh();
        }
            
    } //statPage    
    
}
