/*
 * Builds a read-only property sheet for one replication server: a title strip with an icon, a name
 * label and a name field, then labelled fields for version, state, quiesce status, reason, ID
 * server and RSSD, a More button, and two combo boxes for site and system version. The panel sets
 * no values and attaches no listeners itself. Every component is a public field, so the owning
 * code fills the fields, wires the button and reads the combo selections. Layout is done once in
 * the constructor on a GridBag grid, and releaseResources clears the field references when the
 * panel is finished with.
 */
package com.sybase.rsmplugin.components.repserver;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Replication Server general properties UI panel
 */
public class RSPropGeneralPanel extends ASABaseGridBagPanel
{
    /**
     * Nested grid for the title row, so the icon, label and name field get their own columns,
     * independent of the columns of the main grid below.
     */
    public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
    
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getRepServerLarge()));
    public ASALabel lbl_rsName = new ASALabel(BundleManager.getString(
                    "RepServerRes", "REP_SERVER")); 
    /**
     * Created at field initialisation together with the two labels above, while the other
     * components are built in the constructor.
     */
    public ASATextField fld_rsName = new ASATextField();
    
    public ASASeparator sep1;

    public ASALabel lbl_version;
    public ASATextField fld_version;

    public ASALabel lbl_state;
    public ASATextField fld_state;
    
    public ASALabel lbl_reason;
    public ASATextField fld_reason;
    
    public ASALabel lbl_quiesce;
    public ASATextField fld_quiesce;

    public ASAButton btn_more;

    public ASALabel lbl_idServer;
    public ASATextField fld_idServer;

    public ASALabel lbl_rssd;
    public ASATextField fld_rssd;

    public ASASeparator sep2;

    public ASASeparator sep3;
    
    public ASALabel lbl_siteVersion;
    public ASAComboBox cbx_siteVersion;

    public ASALabel lbl_systemVersion;
    public ASAComboBox cbx_systemVersion;

    /**
     * Construct RepServer panel
     */
    public RSPropGeneralPanel()
    {
        // Every text field in this panel is made non-editable, so the panel only displays values
        // the owner puts into it.
        fld_rsName.setEditable(false);
        
        sep1 = new ASASeparator();
 
        lbl_version = new ASALabel(BundleManager.getString(
                        "RepServerRes", "VERSION")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_version = new ASATextField();
        fld_version.setEditable(false);

        lbl_state = new ASALabel(BundleManager.getString(
                        "RepServerRes", "SERVER_STATE")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_state = new ASATextField();
        fld_state.setEditable(false);

        lbl_quiesce = new ASALabel(BundleManager.getString(
                        "RepServerRes", "RS_PROP_QUIESCE"));
        fld_quiesce = new ASATextField();
        fld_quiesce.setEditable(false);
        
        lbl_reason = new ASALabel(BundleManager.getString(
                "RepServerRes", "SERVER_REASON")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_reason = new ASATextField();
        fld_reason.setEditable(false);

        btn_more = new ASAButton(BundleManager.getString(
                "RepServerRes", "MORE_BUTTON")); //$NON-NLS-1$ //$NON-NLS-2$
        btn_more.setMnemonic(BundleManager.getMnemonic(
                    "RepServerRes", "MORE_BUTTON_MNEM")); //$NON-NLS-1$ //$NON-NLS-2$
        sep2 = new ASASeparator();

        lbl_idServer = new ASALabel(BundleManager.getString(
                            "RepServerRes", "RS_PROP_ID_SERVER")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_idServer = new ASATextField();
        fld_idServer.setEditable(false);

        lbl_rssd = new ASALabel(BundleManager.getString(
                    "RepServerRes", "RS_PROP_RSSD")); //$NON-NLS-1$ //$NON-NLS-2$
        fld_rssd = new ASATextField();
        fld_rssd.setEditable(false);

        sep3 = new ASASeparator();

        lbl_siteVersion = new ASALabel(BundleManager.getString(
                            "RepServerRes", "RS_PROP_SITE_VERSION")); //$NON-NLS-1$ //$NON-NLS-2$
        cbx_siteVersion = new ASAComboBox();
        cbx_siteVersion.setEditable(false);
        // Only the two version combo boxes get setLabelFor, which ties each label to the control
        // it describes for accessibility; the read-only text fields are left unlinked.
        lbl_siteVersion.setLabelFor(cbx_siteVersion);

        lbl_systemVersion = new ASALabel(BundleManager.getString(
                    "RepServerRes", "RS_PROP_SYS_VERSION")); //$NON-NLS-1$ //$NON-NLS-2$
        cbx_systemVersion = new ASAComboBox();
        cbx_systemVersion.setEditable(false);
        lbl_systemVersion.setLabelFor(cbx_systemVersion);
 
        //
        // setup layout
        //
        grd_title.add(lbl_image, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, INSETS, 0, 0);
        grd_title.add(lbl_rsName, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS, 0, 0);
        // Arguments follow the order of GridBagConstraints' full constructor. A width of 0 equals
        // GridBagConstraints.REMAINDER, so the name field spans to the end of its row, and its
        // weightx of 1.0 lets it take the spare width.
        grd_title.add(fld_rsName, 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The title grid fills row 0 of the outer grid across all columns, with weightx 1.0, so
        // the nested name field can widen with the panel.
        add(grd_title, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(sep1, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    INSETS, 0, 0);

        add(lbl_version, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_version, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_state, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, INSETS, 0, 0);
        // Row 3 holds two label and field pairs. fld_state has width 1, so lbl_quiesce and
        // fld_quiesce can follow in columns 2 and 3, with the quiesce field taking the rest of the
        // row. Both fields have weightx 1.0, so they share the spare width.
        add(fld_state, 1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_quiesce, 2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_quiesce, 3, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add(lbl_reason, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_reason, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The More button sits alone on row 5 in column 3, under the quiesce field, and is
        // anchored EAST so it hugs the right side of that column.
        add(btn_more, 3, 5, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE, INSETS, 0, 0);

        add(sep2, 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_idServer, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_idServer, 1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    
        add(lbl_rssd, 0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_rssd, 1, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    
        add(sep3, 0, 9, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_siteVersion, 0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, INSETS, 0, 0);
        add(cbx_siteVersion, 1, 10, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    
        add(lbl_systemVersion, 0, 11, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, INSETS, 0, 0);
        add(cbx_systemVersion, 1, 11, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    
        // Glue on the last row has weight 1.0 in both directions and width and height 0
        // (REMAINDER). It soaks up all spare space, which keeps the rows above packed against the
        // top.
        add(Box.createGlue(), 0, 12, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
    
    /**
     * Release any resources held by the components
     */
    public void releaseResources()
    {
        // Only drops this object's references. The components stay added to the panel, and any
        // later access through these fields meets null, so call this only once the panel is no
        // longer used.
        grd_title = null;
        lbl_image = null;
        lbl_rsName = null;
        fld_rsName = null;
        sep1 = null;
        lbl_version = null;
        fld_version = null;
        lbl_state = null;
        fld_state = null;
        lbl_quiesce = null;
        fld_quiesce = null;
        lbl_reason = null;
        fld_reason = null;
        btn_more = null;
        sep2 = null;
        lbl_idServer = null;
        fld_idServer = null;
        lbl_rssd = null;
        fld_rssd = null;
        sep3 = null;
        lbl_siteVersion = null;
        cbx_siteVersion = null;
        lbl_systemVersion = null;
        cbx_systemVersion = null;
    }
}
