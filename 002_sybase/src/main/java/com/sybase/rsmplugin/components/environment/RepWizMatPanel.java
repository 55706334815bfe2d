package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * RepWizMatPanel is used to show message under wizard replication step - materialization
 */
public class RepWizMatPanel extends ASABaseGridBagPanel {

    /**
     * lbl_image creates the picture above critical to the purpose of this panel. 
     */
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getReplicateWizard()));

    /**
     * txt_desc is the description of this panel & its purpose.
     */
    public MultiLineLabel txt_desc = new MultiLineLabel(
        BundleManager.getString("DomainRes", "REP_MAT_DESC"));
    public MultiLineLabel txt_desc2 = new MultiLineLabel(
        BundleManager.getString("DomainRes", "REP_MAT_DESC2"));

    /**
     * radio button no materialization
     */
    public ASARadioButton rbn_noMaterialize;

    /**
     * radio button bulk materialization
     */
    public ASARadioButton rbn_bulkMaterialize;

    /**
     * group holding the two materialization radio buttons
     */
    public ASAButtonGroup btnGroup;

    /**
     * check box for using a dump marker
     */
    public ASACheckBox chk_useMarker;

    /**
     * Create a new RepWizMatPanel
     */
    public RepWizMatPanel()
    {
        // The two radio buttons go into one group below, so at most one materialization choice is
        // selected at a time.
        rbn_noMaterialize =
            new ASARadioButton(BundleManager.getString("DomainRes", "REP_MAT_CREATE"));
        rbn_noMaterialize.setMnemonic(BundleManager.getMnemonic("DomainRes", "REP_MAT_CREATE_MNEM"));
        rbn_bulkMaterialize = new ASARadioButton(BundleManager.getString("DomainRes", "REP_MAT_DEFINE"));
        rbn_bulkMaterialize.setMnemonic(BundleManager.getMnemonic("DomainRes", "REP_MAT_DEFINE_MNEM"));

        // add to the button group
        btnGroup = ASAButtonGroup.createButtonGroup(new ASARadioButton[] { rbn_noMaterialize,
            rbn_bulkMaterialize });
        // The dump marker check box is not in the button group, so it can be set whatever radio
        // button is chosen.
        chk_useMarker = new ASACheckBox(BundleManager.getString("DomainRes", "REP_MAT_DUMP"));
        chk_useMarker.setMnemonic(BundleManager.getMnemonic("DomainRes", "REP_MAT_DUMP_MNEM"));

        // add to the panel
        add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // Both descriptions span to the last column with weightx 1.0 and stack in rows 0 and 1
        // above the choices.
        add(txt_desc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(txt_desc2, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // The choices fill rows 2 to 4 one per row and stretch horizontally across the remaining
        // columns.
        add(rbn_noMaterialize, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(rbn_bulkMaterialize, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(chk_useMarker, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Glue in row 5 takes all leftover space so the controls stay at the top left.
        add(Box.createGlue(), 1, 5, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
     * nullify all fields in the panel (to make sure GC works effectively)
     */
    public void releaseResources()
    {
        lbl_image = null;
        txt_desc = null;
        txt_desc2 = null;

        rbn_noMaterialize = null;
        rbn_bulkMaterialize = null;
        // The group reference is cleared with the buttons; nothing here removes the buttons from
        // the group.
        btnGroup = null;
        chk_useMarker = null;
    }
}
