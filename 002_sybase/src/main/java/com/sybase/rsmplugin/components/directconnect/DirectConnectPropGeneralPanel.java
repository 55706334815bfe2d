/*
 * Lays out a read-only General page for a DirectConnect server: a title row with a large icon, a
 * label and the name, then a separator and label/field rows for version, state and reason, and a
 * More button. The components are public so the owning property page can fill the fields and
 * listen to the button; releaseResources drops the references afterwards.
 */
package com.sybase.rsmplugin.components.directconnect;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * General Page for the DirectConnect server.
 *
 */
public class DirectConnectPropGeneralPanel extends ASABaseGridBagPanel {
    
    //-----------------------------------------------------------------------
    // DATA MEMBERS
    //-----------------------------------------------------------------------

    public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
    /**
     * The title row's components are created at declaration, and all the others are created in the
     * constructor.
     */
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getDirectConnectLarge()));
    public ASALabel lbl_name = new ASALabel(BundleManager.getString("DirectConnectRes", "MRX_SERVER"));
    public ASATextField fld_name = new ASATextField();
    public ASASeparator sep1;
    public ASALabel lbl_version;
    public ASATextField fld_version;
    public ASALabel lbl_state;
    public ASATextField fld_state;
    public ASALabel lbl_reason;
    public ASATextField fld_reason;
    public ASAButton btn_more;

    public DirectConnectPropGeneralPanel() {
        super();

        // align text fields and their labels
        final int LABEL_COL = 0;
        // rowIndex is pre-incremented by each add that starts a new row. As traced: title row 0,
        // separator 1, version 2, state 3, reason 4, More button 5, glue 6.
        final int FIELD_COL = 1;
        int rowIndex = 0;

        // Every text field is made non-editable because the page only displays values read from
        // the server.
        fld_name.setEditable(false);


        sep1 = new ASASeparator();

        lbl_version = new ASALabel(BundleManager.getString("DirectConnectRes", "VERSION"));
        fld_version = new ASATextField();
        fld_version.setEditable(false);

        lbl_state = new ASALabel(BundleManager.getString("DirectConnectRes", "SERVER_STATE"));
        fld_state = new ASATextField();
        fld_state.setEditable(false);
                
        lbl_reason = new ASALabel(BundleManager.getString("DirectConnectRes", "SERVER_REASON"));
        fld_reason = new ASATextField();
        fld_reason.setEditable(false);

        btn_more = new ASAButton(BundleManager.getString("DirectConnectRes", "MORE_BUTTON"));
        // The mnemonic comes from its own resource key, so the key letter can be localized apart
        // from the label text.
        btn_more.setMnemonic(BundleManager.getMnemonic("DirectConnectRes", "MORE_BUTTON_MNEM"));
        
        grd_title.add(lbl_image,       0,  0,  1, 1,   0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        grd_title.add(lbl_name,        1,  0,  1, 1,   0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, and with a weight of 1.0 the name
        // field stretches across the rest of the title row.
        grd_title.add(fld_name,        2,  0,  0, 1,   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        
        // The title grid and the separator span the full width, starting at the label column.
        add(grd_title,             LABEL_COL,  rowIndex,   0, 1,   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(sep1,                       LABEL_COL,  ++rowIndex,  0, 1,   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_version,           LABEL_COL,  ++rowIndex, 0, 1,   0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,        INSETS, 0, 0);
        add(fld_version,           FIELD_COL,  rowIndex,   0, 1,   1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
        add(lbl_state,             LABEL_COL,  ++rowIndex, 1, 1,   0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,        INSETS, 0, 0);
        add(fld_state,             FIELD_COL,  rowIndex,   1, 1,   1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
        add(lbl_reason,            LABEL_COL,  ++rowIndex, 1, 1,   0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,        INSETS, 0, 0);
        add(fld_reason,            FIELD_COL,  rowIndex,   0, 1,   1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
        // The More button sits in the field column on its own row, anchored to the right without
        // stretching.
        add(btn_more,              FIELD_COL,  ++rowIndex, 1, 1,   0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

        // Add some glue to the bottom so that everything clumps to the top.
        add(Box.createGlue(), 0, ++rowIndex, 0, 0, 1.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    /**
     * Only the public references are nulled; the components stay in the panel. Anything that reads
     * these fields afterwards would get null, so call this only when the page is finished.
     */
    public void releaseResources() {
        grd_title = null;
        lbl_image = null;
        lbl_name = null;
        fld_name = null;      
        sep1 = null;
        lbl_version = null;
        fld_version = null;
        lbl_state = null;
        fld_state = null;
        lbl_reason = null;
        fld_reason = null;
        btn_more = null;
    }
}
