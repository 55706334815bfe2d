/*
 * Wizard page panel with the wizard image in the first column and, to its right, a description, a
 * labelled connection list and a scroll pane around that list. The label is linked to the list
 * with a mnemonic so the key moves focus to the list. The scroll pane uses fill BOTH and is the
 * part that stretches with the panel. The public fields give the owning wizard direct access to
 * the list.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAList;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

/**
 * GridBagPanel designed to produce the LogWizConn panel.
 */
public class LogWizConnPanel extends ASABaseGridBagPanel {
    // visual containers and components
    public ASALabel lbl_image;
    public MultiLineLabel txt_desc;
    public ASALabel lbl_conns;
    public ASAList lst_conns;
    public JScrollPane scrolledList;

    // constuctor
    public LogWizConnPanel() {
        // visual component initialization
        lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));
        txt_desc = new MultiLineLabel(BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_CONN_DESC"));

        lbl_conns = new ASALabel(BundleManager.getString("LogicalConnectionRes", "LOG_WIZ_CONN_LIST"));
        lbl_conns.setDisplayedMnemonic(BundleManager.getMnemonic("LogicalConnectionRes",
                "LOG_WIZ_CONN_LIST_MNEM"));
        // The list is wrapped in scrolledList below, and only the scroll pane is added to the
        // layout.
        lst_conns = new ASAList();
        lbl_conns.setLabelFor(lst_conns);
        scrolledList = new JScrollPane(lst_conns);

        // add to the layout
        this.add(lbl_image, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);

        this.add(txt_desc, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        this.add(lbl_conns, 1, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        this.add(scrolledList, 1, 2, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    }

    public void releaseResources() {
        lbl_image = null;
        txt_desc = null;
        lbl_conns = null;
        // The list gets its own releaseResources call before being dropped; the other components
        // are only set to null.
        lst_conns.releaseResources();
        lst_conns = null;
        scrolledList = null;
    }
}
