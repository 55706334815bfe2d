/*
 * Builds a statistics view: a labelled three-column table that allows multiple selection, placed
 * above a row of Refresh, Reset and Close buttons, with every caption and mnemonic taken from the
 * "LANRepAgentRes" bundle. The widgets are public fields and no listeners are attached here, so
 * other code must fill the table and wire the buttons through them. releaseResources drops the
 * widgets once the panel is finished.
 */
package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.RSMObjectMultiList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.ListSelectionModel;

/**
 * Statistic Information.
 * 
 */
public class RepAgentStatsPanel extends ASABaseGridBagPanel {

public ASALabel lbl_table = new ASALabel(BundleManager.getString("LANRepAgentRes", "STATS_TABLE"));
public RSMObjectMultiList tbl_stats;
public ASAButton btn_refresh;
public ASAButton btn_reset;
public ASAButton btn_close;

/** Creates new form RepAgentStatsPanel */
public RepAgentStatsPanel() {
   // Table
   lbl_table.setDisplayedMnemonic(BundleManager.getMnemonic("LANRepAgentRes", "STATS_TABLE_MNEM"));
   // create a list and add the header names
   ArrayList columnNames = new ArrayList();
   columnNames.add(BundleManager.getString("LANRepAgentRes", "STAT_TBL_COMP"));
   columnNames.add(BundleManager.getString("LANRepAgentRes", "STAT_TBL_STAT"));
   columnNames.add(BundleManager.getString("LANRepAgentRes", "STAT_TBL_VALUE"));
   // The order of the header names added above sets the column order: component, statistic, value.
   tbl_stats = new RSMObjectMultiList(columnNames);
   tbl_stats.getScrollPane().setPreferredSize(new Dimension(400, 200));
   tbl_stats.setAutoKeySelectionEnabled(false);
   // Lets the user select several rows at once, including rows that are not adjacent.
   tbl_stats.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
   lbl_table.setLabelFor(tbl_stats);

   // the buttons
   btn_refresh = new ASAButton(BundleManager.getString("LANRepAgentRes", "REFRESH_BUTTON"));
   btn_refresh.setMnemonic(BundleManager.getMnemonic("LANRepAgentRes", "REFRESH_BUTTON_MNEM"));
   btn_reset = new ASAButton(BundleManager.getString("LANRepAgentRes", "RESET_BUTTON"));
   btn_reset.setMnemonic(BundleManager.getMnemonic("LANRepAgentRes", "RESET_BUTTON_MNEM"));
   btn_close = new ASAButton(BundleManager.getString("LANRepAgentRes", "CLOSE_BUTTON"));
   btn_close.setMnemonic(BundleManager.getMnemonic("LANRepAgentRes", "CLOSE_BUTTON_MNEM"));

   // layout table
   add(lbl_table, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
   // The table takes all horizontal stretch (weightx 1.0) and half of the vertical weight, so
   // resizing the panel grows the table while the buttons keep their size.
   add(tbl_stats.getScrollPane(), 0, 1, 0, 3, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
         INSETS, 0, 0);
   // layout buttons

   add(btn_refresh, 3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS,
         0, 0);
   // Reset and Close follow Refresh on row 4 in columns 4 and 5; all three are anchored east with
   // no fill, so they keep their preferred size at the right.
   add(btn_reset, 4, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS,
         0, 0);
   add(btn_close, 5, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS,
         0, 0);
}

/**
 * Release the graphical resources used by this panel.
 */
public void releaseResources() {
   lbl_table = null;
   // The table's own release runs before its field is nulled; a second call would find tbl_stats
   // null, so call this only once.
   tbl_stats.releaseResources();
   tbl_stats = null;
   btn_refresh = null;
   btn_reset = null;
   btn_close = null;
}

}
