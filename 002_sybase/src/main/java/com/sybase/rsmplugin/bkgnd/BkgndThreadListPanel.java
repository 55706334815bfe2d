package com.sybase.rsmplugin.bkgnd;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAMultiList;
import com.sybase.rsmplugin.BundleManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Panel for the BkgndThreadListDlg. This panel contains the background threads
 * list and associated cancel control button.
 * 
 */
public class BkgndThreadListPanel extends ASABaseGridBagPanel {

    /**
     * Panel to hold the thread list.
     */
    public ASABaseTitledGridBagPanel grp_process = new ASABaseTitledGridBagPanel(
            BundleManager.getString("BkgndThreadRes", "PROCESS_LIST_GRP"));

    /**
     * Multilist control for seeing running background threads which can be
     * canceled by the user.
     */
    public ASAMultiList tbl_threads;

    /**
     * Button used to cancel the selected thread(s).
     */
    public ASAButton btn_cancel;

    /**
     * Button used to close this dialog.
     */
    public ASAButton btn_close;

    /**
     * Button used to refresh the thread list.
     */
    public ASAButton btn_refresh;

    // //////////////////////////////////////////////////////////////////////////
    //
    // Constructor...
    //
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     */
    public BkgndThreadListPanel() {

        // Initialize the background thread list...

        String[] colHdrs = { BundleManager.getString("BkgndThreadRes",
                "LIST_COL_HDR_NAME"), BundleManager.getString("BkgndThreadRes",
                "LIST_COL_HDR_TIME"), BundleManager.getString("BkgndThreadRes",
                "LIST_COL_HDR_STATUS") };

        tbl_threads = new ASAMultiList(colHdrs);
        tbl_threads.getScrollPane().setPreferredSize(new Dimension(500, 200));
        // Column 1 is the start time column.
        tbl_threads.setSortedColumnNumber(1);

        // Add the stop process button...

        btn_cancel = new ASAButton(BundleManager.getString("BkgndThreadRes",
                "STOP_BUTTON"));
        btn_cancel.setMnemonic(BundleManager.getMnemonic("BkgndThreadRes",
                "STOP_BUTTON_MNEM"));

        // Add the refresh button...

        btn_refresh = new ASAButton(BundleManager.getString("BkgndThreadRes",
                "REFRESH_BUTTON"));
        btn_refresh.setMnemonic(BundleManager.getMnemonic("BkgndThreadRes",
                "REFRESH_BUTTON_MNEM"));

        // Add the close button...

        btn_close = new ASAButton(BundleManager.getString("BkgndThreadRes",
                "CLOSE_BUTTON"));
        btn_close.setMnemonic(BundleManager.getMnemonic("BkgndThreadRes",
                "CLOSE_BUTTON_MNEM"));
        btn_close.setDefaultCapable(true);

        // Add the process list panel and close button to the panel...

        grp_process.add(tbl_threads.getScrollPane(), 0, 0, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS,
                0, 0);
        grp_process.add(btn_refresh, 2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS,
                0, 0);
        grp_process.add(btn_cancel, 3, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS,
                0, 0);
        // The glue takes the spare width on the second row, pushing Refresh and Stop to the right.
        grp_process.add(Box.createGlue(), 0, 1, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(grp_process, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        add(btn_close, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, INSETS, 0, 0);
    }

    // //////////////////////////////////////////////////////////////////////////
    //
    // Resource cleanup...
    //
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Release all resources held by this panel.
     */
    public void releaseResources() {
        tbl_threads.releaseResources();
        // The references are cleared after release so the panel cannot reuse released controls.
        tbl_threads = null;

        btn_close = null;
        btn_cancel = null;
        btn_refresh = null;
    }

}
