/*
 * Lays out the panel for BkgndThreadSummaryDlg, which keeps a growing list of entries instead of a
 * single status line. The dialog's page attaches its listener to btn_close and btn_cancel and sets
 * lbl_desc once from the thread description in onInitDialog. It appends an ASAIconTextUserData
 * item to lst_items for each entry and cycles the lbl_image icon on each timer tick. Once the
 * thread is no longer alive, the page stops the timer and disables btn_cancel.
 */
package com.sybase.rsmplugin.bkgnd;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAIconTextDataListCellRenderer;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAList;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;

/**
 * Provides the UI for the background thread summary dialog: an animated
 * image, a description, the list of entries, a stop button and a close button.
 */
public class BkgndThreadSummaryPanel extends ASABaseGridBagPanel
{
    //
    // members
    //
    public ASABaseTitledGridBagPanel        grp_process = new ASABaseTitledGridBagPanel(BundleManager.getString("BkgndThreadRes", "BKGND_PROCESS_GRP"));
    public ASALabel                                 lbl_image = new ASALabel(new ImageIcon(RSMImages.getBkgndThreadLarge1()));
    public MultiLineLabel                   lbl_desc = new MultiLineLabel();
    public ASAList                                  lst_items = new ASAList();
    public ASAButton                                btn_cancel;
    public ASAButton                                btn_close;

    /**
     * Constructor.
     */
    public BkgndThreadSummaryPanel()
    {
        // The size is set on the scroll pane rather than the list, because the scroll pane is the
        // component placed in the grid below.
        lst_items.getScrollPane().setPreferredSize(new Dimension(400, 200));
                // Draws each item as an icon followed by text, matching the ASAIconTextUserData
                // objects the page adds.
                lst_items.setCellRenderer(new ASAIconTextDataListCellRenderer());
                lst_items.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        btn_close = new ASAButton(BundleManager.getString("BkgndThreadRes", "CLOSE_BUTTON"));
        btn_close.setMnemonic(BundleManager.getMnemonic("BkgndThreadRes", "CLOSE_BUTTON_MNEM"));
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
        // The description fills horizontally but has no vertical weight, so extra height goes to
        // the entry list instead of the text.
        grp_process.add(
            lbl_desc,
            1, 0, GridBagConstraints.REMAINDER, 1,
            1, 0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // The list starts at column 0 and spans every column, so it runs beneath both the image
        // and the description. Weights of 1, 1 with fill BOTH let it take the spare space when the
        // resizable dialog grows.
        grp_process.add(
            lst_items.getScrollPane(),
            0, 1, GridBagConstraints.REMAINDER, 1,
            1, 1,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH,
            INSETS, 0, 0);
        grp_process.add(
            btn_cancel,
            1, 2, 1, 1,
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
     * Lets lst_items release its own resources before its field is nulled, then drops every
     * component reference. The dialog stops its timer before this runs through the page, so no
     * tick touches the panel afterwards.
     */
    public void releaseResources()
    {

        lbl_image = null;
        lbl_desc = null;
        lst_items.releaseResources();
        lst_items = null;
        btn_close = null;
        btn_cancel = null;
        grp_process = null;
    }

}
