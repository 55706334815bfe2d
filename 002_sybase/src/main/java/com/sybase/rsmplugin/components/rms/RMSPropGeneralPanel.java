/*
 * Builds a read-only property panel for a server: an icon, a name label and a name field share a
 * nested grid row at the top, followed by a separator, label and field rows for version, state and
 * reason, a button, and a glue filler. The widgets are public fields that callers fill and read
 * directly. The panel sets no values itself and attaches no listener to the button.
 * releaseResources drops every widget reference, so nothing may touch the fields afterwards.
 */
package com.sybase.rsmplugin.components.rms;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class RMSPropGeneralPanel extends ASABaseGridBagPanel 
{

    public RMSPropGeneralPanel()
    {
        // Field initializers run before this body, so fld_rsName already exists here, while the
        // remaining widgets are created below.
        fld_rsName.setEditable(false);
        sep1 = new ASASeparator();
        lbl_version = new ASALabel(BundleManager.getString("RMSRes", "VERSION"));
        fld_version = new ASATextField();
        fld_version.setEditable(false);
        lbl_state = new ASALabel(BundleManager.getString("RMSRes", "SERVER_STATE"));
        fld_state = new ASATextField();
        fld_state.setEditable(false);
        lbl_reason = new ASALabel(BundleManager.getString("RMSRes", "SERVER_REASON"));
        fld_reason = new ASATextField();
        fld_reason.setEditable(false);
        btn_more = new ASAButton(BundleManager.getString("RMSRes", "MORE_BUTTON"));
        btn_more.setMnemonic(BundleManager.getMnemonic("RMSRes", "MORE_BUTTON_MNEM"));
        // The title row is laid out in its own grid panel, which is then added as a single cell
        // spanning the outer panel's first row.
        grd_title.add(lbl_image, 0, 0, 1, 1, 0.0D, 0.0D, 18, 0, INSETS, 0, 0);
        grd_title.add(lbl_rsName, 1, 0, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
        grd_title.add(fld_rsName, 2, 0, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
        add(grd_title, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
        add(sep1, 0, 1, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
        add(lbl_version, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
        add(fld_version, 1, 2, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
        add(lbl_state, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
        add(fld_state, 1, 3, 1, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
        add(lbl_reason, 0, 4, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
        add(fld_reason, 1, 4, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
        add(btn_more, 3, 5, 1, 1, 0.0D, 0.0D, 13, 0, INSETS, 0, 0);
        // This glue is the only cell with vertical weight, so it absorbs spare height and keeps
        // the rows above packed at the top.
        add(Box.createGlue(), 0, 6, 0, 0, 1.0D, 1.0D, 18, 1, INSETS_NONE, 0, 0);
    }

    public void releaseResources()
    {
        // Every widget reference is cleared, so using any field after this call throws
        // NullPointerException.
        grd_title = null;
        lbl_image = null;
        lbl_rsName = null;
        fld_rsName = null;
        sep1 = null;
        lbl_version = null;
        fld_version = null;
        lbl_state = null;
        fld_state = null;
        lbl_reason = null;
        fld_reason = null;
        btn_more = null;
    }

    public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getRSMSLarge()));
    public ASALabel lbl_rsName = new ASALabel(BundleManager.getString("RMSRes", "RMS_SERVER"));
    public ASATextField fld_rsName = new ASATextField();
    public ASASeparator sep1;
    public ASALabel lbl_version;
    public ASATextField fld_version;
    public ASALabel lbl_state;
    public ASATextField fld_state;
    public ASALabel lbl_reason;
    public ASATextField fld_reason;
    public ASAButton btn_more;
}
