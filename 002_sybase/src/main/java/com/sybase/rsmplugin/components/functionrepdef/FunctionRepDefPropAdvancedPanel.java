/*
 * Builds a settings tab with one labeled combo box for the warm standby property, placed on the
 * panel's grid with glue below it. The combo is created empty, so its choices must be supplied by
 * whoever owns the panel, and releaseResources is meant to run once the panel is no longer shown.
 */
package com.sybase.rsmplugin.components.functionrepdef;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class FunctionRepDefPropAdvancedPanel extends ASABaseGridBagPanel {
    public ASALabel lbl_warmStandby = 
                 new ASALabel(BundleManager.getString("FunctionRepDefRes",
                                                      "PROP_WARM_STANDBY"));
    public ASAComboBox cbx_warmStandby;
    
    public FunctionRepDefPropAdvancedPanel() {
        this.lbl_warmStandby.setDisplayedMnemonic(BundleManager.getMnemonic("FunctionRepDefRes",
                                             "PROP_WARM_STANDBY_MNEM"));
        // The combo must exist before setLabelFor links it, so the label's mnemonic can move focus
        // to it.
        cbx_warmStandby = new ASAComboBox();
        lbl_warmStandby.setLabelFor(cbx_warmStandby);
        
        int col = 0;
        int row = 0;

        add(lbl_warmStandby, col++, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // Assuming these arguments follow GridBagConstraints order, width 0 equals REMAINDER, so
        // the combo fills the rest of row 0 and its 1.0 x-weight lets it stretch.
        add(cbx_warmStandby, col++, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // Just put in some glue to consume all the space.
        add(Box.createGlue(), 0, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
    
    /**
     * Only drops the references to both controls; nothing is called on them first.
     */
    public void releaseResources() {
        lbl_warmStandby = null;
        cbx_warmStandby = null;
    }
}
