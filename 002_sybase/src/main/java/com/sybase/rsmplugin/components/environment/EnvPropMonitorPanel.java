/*
 * Builds the Monitor property page: a check box for status monitoring, an interval spin box
 * between a caption and a unit label, and a label for the last monitored date. The fields are
 * public, and no method here sets or reads their values; releaseResources only drops the
 * references.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;
import javax.swing.Box;

public class EnvPropMonitorPanel extends ASABaseGridBagPanel {
    public ASACheckBox cbMonitor;
    public ASALabel labelInterval;
    public ASASpinBox spinInterval;
    public ASALabel labelSeconds;
    public ASALabel lbl_date;

    public EnvPropMonitorPanel() {
        super();
        cbMonitor = new ASACheckBox(BundleManager.getString("DomainRes", "MONITOR_STATUS"));
        cbMonitor.setMnemonic(BundleManager.getMnemonic("DomainRes", "MONITOR_STATUS_MNEM"));

        labelInterval = new ASALabel(BundleManager.getString("DomainRes", "MONITOR_INTERVAL"));
        labelInterval.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes", "MONITOR_INTERVAL_MNEM"));

        spinInterval = new ASASpinBox(60, 10, 25000);
        spinInterval.setPreferredWidthToDigits(6);
        // The spin box itself takes no focus, so the caption's mnemonic below is pointed at its
        // inner text field, where typing actually happens.
        spinInterval.setFocusable(false);

        labelInterval.setLabelFor(spinInterval.getTextField());

        labelSeconds = new ASALabel(BundleManager.getString("DomainRes", "INTERVAL_UNIT"));

        // The date label starts with the resource text built with an empty third argument; no date
        // is filled in by this class.
        lbl_date = new ASALabel(BundleManager.getString("DomainRes", "LAST_MONITOR_DATE", ""));

        // Add components
        this.add(cbMonitor,        0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        // Each of the three interval-row cells gets x weight 0.3, so spare width is split evenly
        // among caption, spin box and unit, not given to the spin box alone.
        this.add(labelInterval,    0, 1, 1, 1, 0.3, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);
        this.add(spinInterval,     1, 1, 1, 1, 0.3, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0,0);
        this.add(labelSeconds,     2, 1, 1, 1, 0.3, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, INSETS, 0,0);

        this.add(lbl_date,          0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);

        // Glue
        this.add(Box.createGlue(), 0,3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    // Release resources
    public void releaseResources() {
        // Clears references only; the components remain in the layout.
        cbMonitor = null;
        labelInterval = null;
        spinInterval = null;
        labelSeconds = null;
        lbl_date = null;
    }
}
