package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseDialog;
import com.sybase.rsmplugin.components.BasePage;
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
 * The statistics dialog for a Rep Agent.
 */
public class LANRepAgentStatisticsDlg extends BaseDialog
{
    // page controller list
    protected SCPageController[] _page;

    /**
     * Set once in the constructor; every title, refresh and reset call reads the agent's name and
     * domain from it.
     */
    protected LANRepAgent _ra;

    public LANRepAgentStatisticsDlg(SCDialogSupport2 dlgSupport, LANRepAgent ra)
    {
        super(dlgSupport);
        _page = null;

        this._ra = null;
        // The assertion only reports a null agent; the null is still stored and getTitle would
        // then throw.
        Dbg.wassert(ra != null, "Null Rep Agent parameter.");
        _ra = ra;
    }

    public LANRepAgent getRepAgent()
    {
        return _ra;
    }

    /**
     * Non-modal, so several statistics dialogs can be open at once; registering with PluginSupport
     * lets them be removed when the plugin is disabled.
     */
    public void showDialog()
    {
        getDialogSupport().setDialogController(this);

        // set the default title
        getDialogSupport().setTitle(getTitle());

        // if the user can resize the dialog
        getDialogSupport().setResizable(true);

        // set to false to remove CHIDE standard buttons
        getDialogSupport().setStandardButtons(false);

        // set to false to allow multiple editors
        getDialogSupport().setModal(false);

        // no help button
        getDialogSupport().setHelpButton(false);

         // register the dialog for removal upon disabling the plugin
        PluginSupport.registerDialog(this);

        // draw the dialog
        getDialogSupport().render();
    }

    public String getTitle()
    {
        // Replication Agent <RepAgent Name> Statistics
        return BundleManager.getString("LANRepAgentRes", "STAT_DLG_TITLE", getRepAgent().getName());
    }

    /**
     * Get our set of page controllers for the dialog.
     * SCDialogController method
     */
    public SCPageController[] getPageControllers()
    {
        // Pages are built lazily once and the same array is returned afterwards, so the page and
        // its panel exist only after the first request.
        if (_page == null)
        {
            _page = 
                    new SCPageController[]
                    {
                              new StatPage()
                    };
        }
        return _page;
    }


    ////////////////////////////////////////////////////////////
    //
    // StatPage
    //
    class StatPage extends BasePage implements ActionListener
    {
        /**
         * Owned by this page; released and set to null in releaseResources, after which button
         * events must not arrive.
         */
        private RepAgentStatsPanel _goPage;

        public StatPage()
        {
            super();

            _goPage = new RepAgentStatsPanel();
        } // ctor

        public void onInitDialog()
        {
            // The page listens to its own three buttons; actionPerformed tells them apart by event
            // source.
            _goPage.btn_refresh.addActionListener(this);
            _goPage.btn_reset.addActionListener(this);
            _goPage.btn_close.addActionListener(this);

            // display the stats
            displayStatistics();
        }  // end onInitDialog

        public JPanel getJPanel()
        {
            return _goPage;
        } // end getJPanel

        public void releaseResources()
        {
            // release the panel
            _goPage.releaseResources();
            _goPage = null;

            super.releaseResources();
        } // end releaseResources

        /**
         * Process button events.
         * ActionListener method
         * @param event ActionEvent
         */
        public void actionPerformed(ActionEvent event)
        {
            // Compares by identity with the panel's buttons, so it relies on _goPage still being
            // set when events fire.
            if (event.getSource() == _goPage.btn_refresh)
            {
                // refresh the stats
                displayStatistics();
            }
            else if (event.getSource() == _goPage.btn_reset)
            {
                // reset the stats
                resetStatistics();
            }
            else if (event.getSource() == _goPage.btn_close)
            {
                LANRepAgentStatisticsDlg.this.closeDialog();
            }
        } // end actionPerformed


        /**
         * Refresh the statistics table.
         * Populates the table component with all of the Statistics.
         */
        protected void displayStatistics()
        {
            // clear the table
            _goPage.tbl_stats.clear();

            // get the domain using the source domain name
            Domain domain = PluginSupport.getDomain(
                    LANRepAgentStatisticsDlg.this.getRepAgent().getDomainName());

            // startWait and endWait are paired through finally so the wait cursor is cleared even
            // when the query throws; an SQL error is shown and the table stays empty.
            try
            {
                // display the wait cursor and clear all errors
                LANRepAgentStatisticsDlg.this.getDialogSupport().startWait();

                // get the rep agent statistics
                List stats = DomainRepAgentStatistic.getRepAgentStatistics(
                        LANRepAgentStatisticsDlg.this.getRepAgent().getName(), (EnvDomain) domain);

                // if we have items in the list
                if (stats.size() > 0)
                    _goPage.tbl_stats.addRows(stats);
            }
            catch (SQLException err)
            {
                // show the error
                PluginSupport.showError(MessageText.formatExceptionMessage(err),
                        MessageText.formatSQLExceptionDetails(err));
            }
            finally
            {
                // When reached from resetStatistics this ends the nested wait started here, before
                // the outer finally ends its own.
                LANRepAgentStatisticsDlg.this.getDialogSupport().endWait();
            }

            // if we have rows in the table
            if (_goPage.tbl_stats.getRowCount() > 0)
            {
                // give the table the focus
                _goPage.tbl_stats.requestFocus();
            }

            // make visible
            _goPage.tbl_stats.refresh();
        } // end displayStatistics()

        
        /**
         * Reset the statistics.
         */
        protected void resetStatistics()
        {
            // get the domain using the source domain name
            Domain domain = PluginSupport.getDomain(
                    LANRepAgentStatisticsDlg.this.getRepAgent().getDomainName());

            // After a successful reset the table is reloaded through displayStatistics, which
            // nests its own startWait/endWait inside this one; a failed reset skips the reload and
            // leaves the old rows cleared only if the reload ran.
            try
            {
                // display the wait cursor and clear all errors
                LANRepAgentStatisticsDlg.this.getDialogSupport().startWait();

                // reset the rep agent statistics
                DomainRepAgentStatistic.resetStatistics(LANRepAgentStatisticsDlg.this.getRepAgent().getName(),
                        (EnvDomain) domain);
                
                // refresh the data
                displayStatistics();
            }
            catch (SQLException err)
            {
                // show the error
                PluginSupport.showError(MessageText.formatExceptionMessage(err),
                        MessageText.formatSQLExceptionDetails(err));
            }
            finally
            {
                // The focus and refresh steps after this block repeat what displayStatistics
                // already did, so they also run when the reset failed.
                LANRepAgentStatisticsDlg.this.getDialogSupport().endWait();
            }

            // if we have rows in the table
            if (_goPage.tbl_stats.getRowCount() > 0)
            {
                // give the table the focus
                _goPage.tbl_stats.requestFocus();
            }

            // make visible
            _goPage.tbl_stats.refresh();
        } // end resetStatistics
        
    }
}
