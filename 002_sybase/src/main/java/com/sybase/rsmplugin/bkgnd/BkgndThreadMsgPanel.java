/*
 * Lays out the status panel for BkgndThreadMsgDlg, whose page reads and writes these public
 * component fields directly. The page attaches its listener to btn_close and btn_cancel and makes
 * btn_close the root pane's default button. On each 500 ms timer tick it swaps the lbl_image icon
 * and rewrites txt_status from the thread. Every component sits in the titled grp_process group
 * except btn_close, which sits below the group in the outer grid.
 */
package com.sybase.rsmplugin.bkgnd;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
 * Provides the UI for the background thread status dialog: an animated
 * image, the current status text, a stop button and a close button.
 */
public class BkgndThreadMsgPanel extends ASABaseGridBagPanel
{
    //
    // members
    //
    public ASALabel                                 lbl_image = new ASALabel(new ImageIcon(RSMImages.getBkgndThreadLarge1()));
    public ASABaseTitledGridBagPanel        grp_process = new ASABaseTitledGridBagPanel(BundleManager.getString("BkgndThreadRes", "BKGND_PROCESS_GRP"));
    public MultiLineLabel                   txt_status = new MultiLineLabel();
    public ASAButton                                btn_cancel;
    public ASAButton                                btn_close;

    /**
     * Constructor.
     */
    public BkgndThreadMsgPanel()
    {
        // Fixes the status area's preferred size, which the dialog's pack call on every timer tick
        // uses when sizing the window.
        txt_status.setPreferredSize(new Dimension(250, 50));

        btn_close = new ASAButton(BundleManager.getString("BkgndThreadRes", "CLOSE_BUTTON"));
        btn_close.setMnemonic(BundleManager.getMnemonic("BkgndThreadRes", "CLOSE_BUTTON_MNEM"));
        // Lets btn_close serve as the root pane's default button, which the page sets in
        // onInitDialog.
        btn_close.setDefaultCapable(true);
        btn_cancel = new ASAButton(BundleManager.getString("BkgndThreadRes", "STOP_BUTTON"));
        btn_cancel.setMnemonic(BundleManager.getMnemonic("BkgndThreadRes", "STOP_BUTTON_MNEM"));

        grp_process.add(
            lbl_image,
            0, 0, 1, 1,
            0, 0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            INSETS, 0, 0);
        // The status text spans the rest of row 0 and takes all spare space (weights 1, 1, fill
        // BOTH), so enlarging the resizable dialog grows the text area and not the image.
        grp_process.add(
            txt_status,
            1, 0, GridBagConstraints.REMAINDER, 1,
            1, 1,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            INSETS, 0, 0);
        grp_process.add(
            btn_cancel,
            1, 1, 1, 1,
            0, 0,
            GridBagConstraints.EAST,
            GridBagConstraints.NONE,
            INSETS, 0, 0);


        add(
            grp_process,
            1, 0, GridBagConstraints.REMAINDER, 1,
            1, 1,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            INSETS, 0, 0);
        add(
            btn_close,
            1, 2, 1, 1,
            0, 0,
            GridBagConstraints.EAST,
            GridBagConstraints.NONE,
            INSETS, 0, 0);

    }

    /**
     * Nulls the component fields, so nothing may use them afterwards. The dialog's closeDialog
     * stops the timer before releasing the pages, so no later tick reaches these fields.
     */
    public void releaseResources()
    {

        lbl_image = null;
        txt_status = null;
        btn_close = null;
        btn_cancel = null;
    }

}
