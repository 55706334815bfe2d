/*
 * Builds the wizard page for choosing a connection type from a single-selection list filled from
 * ConnAttributes.TYPE_NAME_LIST, shown under a description and a caption. The list is placed on
 * the grid through its scroll pane. releaseResources frees the list before dropping the
 * references.
 */
package com.sybase.rsmplugin.components.domain;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAList;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;

public class ConnectWizTypePanel extends ASABaseGridBagPanel {
    //  label to display the server perspective icon
    public ASALabel lbl_image   =
        new ASALabel(new ImageIcon(RSMImages.getAddServerWizard()));

    public MultiLineLabel txt_desc =
        new MultiLineLabel(BundleManager.getString("DomainRes", "CONNECT_WIZ_TYPE_DESC"));

    public ASALabel lbl_types =
        new ASALabel(BundleManager.getString("DomainRes", "CONNECT_WIZ_TYPE_LIST"));
    public ASAList lst_types;


    //
    //  Constructor.
    //
    public ConnectWizTypePanel() {
        super();


        //  "Type" (single-selection list)
        lbl_types.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "CONNECT_WIZ_TYPE_LIST_MNEM"));
        lst_types = new ASAList(ConnAttributes.TYPE_NAME_LIST);
        // Sizes the scroll pane rather than the list, because the scroll pane is the component
        // added to the grid below; 300 by 200 is only its preferred size, which fill BOTH can
        // still stretch.
        lst_types.getScrollPane().setPreferredSize(new Dimension(300,200));
        lst_types.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        //  create the panel with the single line desc at the top,
        //  a spacer row at the bottom, and the components in the middle.
        add(lbl_image,  0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(txt_desc,   1, 0, 0, 1, 1.0,              0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Unlike a label beside a field, this caption spans the whole row with width 0, so the
        // list goes on its own row beneath it.
        add(lbl_types, 1, 1, 0, 1, 1.0,              0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lst_types.getScrollPane(), 1, 2, 0, 0, 1.0,              1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);

        add(Box.createGlue(),   1, 3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    //
    //  release any resources this panel might have.
    //
    public void releaseResources() {
        lbl_image = null;
        txt_desc = null;
        lbl_types = null;
        // The list's own releaseResources must run before lst_types is nulled; a second call of
        // this method would hit a null lst_types and throw NullPointerException.
        lst_types.releaseResources();
        lst_types = null;
    }
}
