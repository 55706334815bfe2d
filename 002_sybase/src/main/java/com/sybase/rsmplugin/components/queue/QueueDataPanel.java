/*
 * Builds the Swing form for browsing queue data. It has a titled filter group (key/value search,
 * segment, start block, block count and row spinners, plus option checkboxes), a column of Show,
 * Close and Purge buttons, a row of transaction buttons, and a sortable single-selection table.
 * Every widget is a public field so that another class can read the filter values and attach
 * listeners. The constructor creates all widgets before laying them out. releaseResources releases
 * the spin boxes and the table and nulls the fields, so the panel cannot be used after that call,
 * and calling it a second time fails on the already-nulled spin boxes.
 */
package com.sybase.rsmplugin.components.queue;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.RSMObjectMultiList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.Box;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * The input filter for a Queue Data request
 */
public class QueueDataPanel extends ASABaseGridBagPanel
{
  /**
   * Titled outer group that holds every filter control in a grid of five rows.
   */
  public ASABaseTitledGridBagPanel grp_filter;
  /**
   * Inner one-row panel for the key combo and value field, built without outer insets so it sits
   * flush inside the filter group.
   */
  public ASABaseGridBagPanel grp_keyValue;
  public ASALabel lbl_key;
  /**
   * Choice of column to search: index 0 is the all-data entry and index n+1 is table column n,
   * because both are filled from the same heading list.
   */
  public ASAComboBox cbx_key;
  public ASALabel lbl_value;
  public ASATextField fld_value;
  public ASALabel lbl_segment;
  public ASASpinBox spn_segment;
  public ASACheckBox chk_first_segment;
  public ASALabel lbl_block;
  public ASASpinBox spn_block;
  public ASACheckBox chk_show_deleted;
  public ASALabel lbl_blk_count;
  public ASASpinBox spn_blk_count;
  public ASACheckBox chk_end_of_segment;
  public ASACheckBox chk_end_of_queue;
  public ASALabel lbl_row;
  public ASASpinBox spn_row;
  public ASACheckBox chk_all_rows;
  public ASAButton btn_show;
  public ASAButton btn_close;
  public ASAButton btn_purge_first;
  public ASAButton btn_group_trans;
  public ASALabel lbl_queue_data;
  /**
   * Result table whose eight columns follow the heading order built in the constructor: segment,
   * transaction, command, site, time, user, TID, OID.
   */
  public RSMObjectMultiList tbl_queue_data;
  public ASAButton btn_edit;
  public ASAButton btn_delete;
  public ASAButton btn_undelete;

  /**
   * Each label's setLabelFor is called only after its target exists, so a label's mnemonic moves
   * focus to the matching control.
   */
  public QueueDataPanel()
  {
    grp_filter = new ASABaseTitledGridBagPanel(BundleManager.getString("QueueRes", "Q_DATA_FILTER"));

    grp_keyValue = new ASABaseGridBagPanel(ASABaseGridBagPanel.INSETS_NONE);

    lbl_key = new ASALabel(BundleManager.getString("QueueRes", "Q_DATA_KEY_FILTER"));
    lbl_key.setDisplayedMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_KEY_FILTER_MNEM"));

    cbx_key = new ASAComboBox();
    lbl_key.setLabelFor(cbx_key);

    lbl_value = new ASALabel(BundleManager.getString("QueueRes", "Q_DATA_VALUE_FILTER"));
    lbl_value.setDisplayedMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_VALUE_FILTER_MNEM"));

    fld_value = new ASATextField();
    lbl_value.setLabelFor(fld_value);

    lbl_segment = new ASALabel(BundleManager.getString("QueueRes", "Q_DATA_SEG_FILTER"));
    lbl_segment.setDisplayedMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_SEG_FILTER_MNEM"));

    spn_segment = new ASASpinBox(0, 0, 50000);
    // The label is bound to the spinner's text field rather than the spin box itself, so the
    // mnemonic lands in the editable field.
    lbl_segment.setLabelFor(spn_segment.getTextField());

    chk_first_segment = new ASACheckBox(BundleManager.getString("QueueRes", "Q_DATA_ACTIVE_SEG_FILTER"));
    chk_first_segment.setMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_ACTIVE_SEG_FILTER_MNEM"));

    chk_show_deleted = new ASACheckBox(BundleManager.getString("QueueRes", "Q_DATA_SHOW_DEL_FILTER"));
    chk_show_deleted.setMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_SHOW_DEL_FILTER_MNEM"));

    lbl_block = new ASALabel(BundleManager.getString("QueueRes", "Q_DATA_START_BLK_FILTER"));
    lbl_block.setDisplayedMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_START_BLK_FILTER_MNEM"));

    spn_block = new ASASpinBox(1, 1, 64);
    lbl_block.setLabelFor(spn_block.getTextField());

    lbl_blk_count = new ASALabel(BundleManager.getString("QueueRes", "Q_DATA_BLK_CNT_FILTER"));
    lbl_blk_count.setDisplayedMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_BLK_CNT_FILTER_MNEM"));

    spn_blk_count = new ASASpinBox(1, 1, 50000);
    lbl_blk_count.setLabelFor(spn_blk_count.getTextField());

    chk_end_of_segment = new ASACheckBox(BundleManager.getString("QueueRes", "Q_DATA_END_SEG_FILTER"));
    chk_end_of_segment.setMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_END_SEG_FILTER_MNEM"));

    chk_end_of_queue = new ASACheckBox(BundleManager.getString("QueueRes", "Q_DATA_END_Q_FILTER"));
    chk_end_of_queue.setMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_END_Q_FILTER_MNEM"));

    lbl_row = new ASALabel(BundleManager.getString("QueueRes", "Q_DATA_ROWS_FILTER"));
    lbl_row.setDisplayedMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_ROWS_FILER_MNEM"));

    spn_row = new ASASpinBox(1, 1, 50000);
    lbl_row.setLabelFor(spn_row.getTextField());

    chk_all_rows = new ASACheckBox(BundleManager.getString("QueueRes", "Q_DATA_ALL_ROWS_FILTER"));
    chk_all_rows.setMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_ALL_ROWS_FILTER_MNEM"));

    btn_show = new ASAButton(BundleManager.getString("QueueRes", "SHOW_BUTTON"));
    btn_show.setMnemonic(BundleManager.getMnemonic("QueueRes", "SHOW_BUTTON_MNEM"));

    btn_close = new ASAButton(BundleManager.getString("QueueRes", "CLOSE_BUTTON"));
    btn_close.setMnemonic(BundleManager.getMnemonic("QueueRes", "CLOSE_BUTTON_MNEM"));

    btn_purge_first = new ASAButton(BundleManager.getString("QueueRes", "Q_DATA_PURGE"));
    btn_purge_first.setMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_PURGE_MNEM"));

    btn_group_trans = new ASAButton(BundleManager.getString("QueueRes", "Q_DATA_GRP_TRAN"));
    btn_group_trans.setMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_GRP_TRAN_MNEM"));

    lbl_queue_data = new ASALabel(BundleManager.getString("QueueRes", "Q_DATA_Q_DATA"));
    lbl_queue_data.setDisplayedMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_Q_DATA_MNEM"));

    // Localized column headings, kept in one list so that the table columns and the key combo
    // entries stay in the same order.
    ArrayList list = new ArrayList();
    list.add(BundleManager.getString("QueueRes", "Q_DATA_COL_SEG"));
    list.add(BundleManager.getString("QueueRes", "Q_DATA_COL_TRANS"));
    list.add(BundleManager.getString("QueueRes", "Q_DATA_COL_CMD"));
    list.add(BundleManager.getString("QueueRes", "Q_DATA_COL_SITE"));
    list.add(BundleManager.getString("QueueRes", "Q_DATA_COL_TIME"));
    list.add(BundleManager.getString("QueueRes", "Q_DATA_COL_USER"));
    list.add(BundleManager.getString("QueueRes", "Q_DATA_COL_TID"));
    list.add(BundleManager.getString("QueueRes", "Q_DATA_COL_OID"));

    tbl_queue_data = new RSMObjectMultiList(list);
    // The preferred size is set on the scroll pane because the layout adds the scroll pane, not
    // the table.
    tbl_queue_data.getScrollPane().setPreferredSize(new Dimension(500, 300));
    tbl_queue_data.setAutoKeySelectionEnabled(false);
    // With auto-resize off, columns keep the widths set below and a horizontal scroll bar appears
    // once their total passes the 500-pixel viewport.
    tbl_queue_data.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tbl_queue_data.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tbl_queue_data.setSorting(true);
    // Initial sort is on column 0, the segment heading.
    tbl_queue_data.setSortedColumnNumber(0);
    // Segment, transaction and time columns are sized to their content, while the wide command
    // text gets a fixed 300 pixels.
    tbl_queue_data.setColumnWidthToFit(0); // segment col.
    tbl_queue_data.setColumnWidthToFit(1); // trans col.
    tbl_queue_data.setColumnWidthToFit(4); // time col.
    tbl_queue_data.setColumnWidth(2, 300); // command col.

    // fill in the list box used to determine which field to search
    // start with the all data choice and add all the columns as
    // choices
    cbx_key.addItem(BundleManager.getString("QueueRes", "Q_DATA_KEY_ALL_DATA"));

    // Appends the eight headings after the all-data entry; for example, combo index 3 selects
    // table column 2, the command column.
    ListIterator iter = list.listIterator();

    while (iter.hasNext())
    {
      cbx_key.addItem((String)iter.next());
    }

    btn_edit = new ASAButton(BundleManager.getString("QueueRes", "Q_DATA_EDIT_TRAN"));
    btn_edit.setMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_EDIT_TRAN_MNEM"));

    btn_delete = new ASAButton(BundleManager.getString("QueueRes", "Q_DATA_DEL"));
    btn_delete.setMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_DEL_MNEM"));

    btn_undelete = new ASAButton(BundleManager.getString("QueueRes", "Q_DATA_UNDEL"));
    btn_undelete.setMnemonic(BundleManager.getMnemonic("QueueRes", "Q_DATA_UNDEL_MNEM"));

    // layout the panel
    grp_keyValue.add(lbl_key, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    grp_keyValue.add(cbx_key, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    grp_keyValue.add(lbl_value, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    grp_keyValue.add(fld_value, 3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the key/value row spans every
    // column of the filter grid.
    grp_filter.add(grp_keyValue, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    // Rows 1 to 4 of the filter grid hold segment, start block, block count and rows, each as a
    // label in column 0 and a spinner in column 1, with checkboxes in columns 2 and 3.
    grp_filter.add(lbl_segment, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
    grp_filter.add(spn_segment, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
    grp_filter.add(chk_first_segment, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
    grp_filter.add(chk_show_deleted, 3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
    grp_filter.add(lbl_block, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
    grp_filter.add(spn_block, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
    grp_filter.add(lbl_blk_count, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
    grp_filter.add(spn_blk_count, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
    grp_filter.add(chk_end_of_segment, 2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
    grp_filter.add(chk_end_of_queue, 3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
    grp_filter.add(lbl_row, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
    grp_filter.add(spn_row, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
    // This is the last filter row, and it uses INSETS_LAST where earlier rows use INSETS_MIDDLE.
    grp_filter.add(chk_all_rows, 2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_LAST, 0, 0);

    // The filter group spans columns 0 to 4 and rows 0 to 3, and it takes horizontal growth
    // through its weightx of 1.0.
    add(grp_filter, 0, 0, 5, 4, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    // Show, Close and Purge stack in column 5 beside the filter group, anchored to the north-east.
    add(btn_show, 5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(btn_close, 5, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(btn_purge_first, 5, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    // Glue fills the fourth cell of the button column, level with the last grid row the filter
    // group covers.
    add(Box.createGlue(), 5, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Edit, Delete, Undelete and Group Transaction sit on row 4, below the filter group, at their
    // natural size.
    add(btn_edit, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(btn_delete, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(btn_undelete, 2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(btn_group_trans, 3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // The table heading label goes on row 5, directly above the table.
    add(lbl_queue_data, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // REMAINDER in both directions, with weights of 1.0, gives the table's scroll pane the rest of
    // the panel and all extra space when the panel is resized.
    add(tbl_queue_data.getScrollPane(), 0, 6, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
  }

  /**
   * Only the spin boxes and the table have their own releaseResources called; the other widgets
   * are just dereferenced.
   */
  public void releaseResources()
  {
    grp_filter = null;
    lbl_key = null;
    cbx_key = null;
    lbl_value = null;
    fld_value = null;
    lbl_segment = null;
    // Each spin box is released before its field is nulled, because once the field is null the
    // release call can no longer reach it.
    spn_segment.releaseResources();
    spn_segment = null;
    chk_first_segment = null;
    lbl_block = null;
    spn_block.releaseResources();
    spn_block = null;
    chk_show_deleted = null;
    lbl_blk_count = null;
    spn_blk_count.releaseResources();
    spn_blk_count = null;
    chk_end_of_segment = null;
    chk_end_of_queue = null;
    lbl_row = null;
    spn_row.releaseResources();
    spn_row = null;
    chk_all_rows = null;
    btn_show = null;
    btn_close = null;
    btn_purge_first = null;
    btn_group_trans = null;
    lbl_queue_data = null;
    // The table is released while its reference is still valid, then dropped like the other
    // fields.
    tbl_queue_data.releaseResources();
    tbl_queue_data = null;
    btn_edit = null;
    btn_delete = null;
    btn_undelete = null;
  }
}
