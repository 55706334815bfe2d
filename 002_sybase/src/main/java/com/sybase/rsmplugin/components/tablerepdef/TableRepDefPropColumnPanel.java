/*
 * Builds the column page of a table replication definition's property view. A list of the table's
 * columns sits on top, and detail controls beneath it are arranged in rows and two titled
 * sub-panels. All captions and keyboard mnemonics come from the TableRepDefRes bundle through
 * BundleManager, and most input controls are tied to their label with setLabelFor. Every control
 * is a public field, so outside code fills the list and reads or writes the controls directly;
 * this class only creates and lays them out. releaseResources tears down the column list when the
 * panel is discarded.
 */
package com.sybase.rsmplugin.components.tablerepdef;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.RSMObjectMultiList;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.Box;

public class TableRepDefPropColumnPanel extends ASABaseGridBagPanel {
  public ASALabel lbl_columns = new ASALabel(BundleManager.getString("TableRepDefRes", "PROP_COLUMN_LIST"));

  public RSMObjectMultiList tbl_columns;

  public ASALabel lbl_TableType;

  public ASATextField fld_TableType;

  public ASALabel lbl_xTableType;

  public ASATextField fld_xTableType;

  public ASABaseTitledGridBagPanel grp_dataTypes;

  public ASALabel lbl_type;

  public ASAComboBox cbx_type;

  public ASALabel lbl_typeLength;

  public ASATextField fld_typeLength;

  public ASALabel lbl_published;

  public ASAComboBox cbx_published;

  public ASALabel lbl_pubLength;

  public ASATextField fld_pubLength;

  public ASACheckBox chk_replicated;

  public ASACheckBox chk_inRow;

  public ASACheckBox chk_primaryKey;

  public ASACheckBox chk_searchable;

  public ASALabel lbl_replicateName;

  public ASATextField fld_replicateName;

  public ASABaseTitledGridBagPanel grp_textImage;

  public ASARadioButton rb_alwaysRep;

  public ASARadioButton rb_repIfChanged;

  public ASAButtonGroup btnGroup;

  public ASACheckBox chk_nullable;

  public TableRepDefPropColumnPanel() {
    lbl_columns.setDisplayedMnemonic(BundleManager.getMnemonic("TableRepDefRes", "PROP_COLUMN_LIST_MNEM"));
    // Header order fixes the list's column indices: 0 is the name, 1 replicated, 2 searchable and
    // 3 type. The icon-plus-text flag set on index 0 therefore applies to the name column, so
    // reordering these adds means changing that index too.
    ArrayList headers = new ArrayList();
    headers.add(BundleManager.getString("TableRepDefRes", "HDR_NAME"));
    headers.add(BundleManager.getString("TableRepDefRes", "HDR_REPLICATED"));
    headers.add(BundleManager.getString("TableRepDefRes", "HDR_SEARCHABLE"));
    headers.add(BundleManager.getString("TableRepDefRes", "HDR_TYPE"));
    tbl_columns = new RSMObjectMultiList(headers);
    tbl_columns.setColumnHasIconTextData(0, true);
    // The preferred size goes on the scroll pane rather than the list because the scroll pane is
    // the component added to the layout below.
    tbl_columns.getScrollPane().setPreferredSize(new Dimension(300, 150));
    // The caption's mnemonic moves focus to the column list.
    lbl_columns.setLabelFor(tbl_columns);
    tbl_columns.setSelectionMode(0);
    // Neither of the two table-type labels gets a mnemonic or setLabelFor, unlike most labels
    // here. Their fields are display-only.
    lbl_TableType = new ASALabel(BundleManager.getString("TableRepDefRes", "COL_INIT_TYPE"));
    fld_TableType = new ASATextField();
    fld_TableType.setEditable(false);
    lbl_xTableType = new ASALabel(BundleManager.getString("TableRepDefRes", "COL_INIT_XTYPE"));
    fld_xTableType = new ASATextField();
    fld_xTableType.setEditable(false);
    fld_xTableType.setPreferredWidth(50);
    chk_replicated = new ASACheckBox(BundleManager.getString("TableRepDefRes", "COL_COLUMN_REPLICATED"));
    chk_replicated.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_COLUMN_REPLICATED_MNEM"));
    lbl_replicateName = new ASALabel(BundleManager.getString("TableRepDefRes", "COL_COLUMN_REP_NAME"));
    lbl_replicateName.setDisplayedMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_COLUMN_REP_NAME_MNEM"));
    fld_replicateName = new ASATextField();
    // The replicate name is the only text field in this panel left editable; every other
    // ASATextField is set read-only.
    fld_replicateName.setEditable(true);
    lbl_replicateName.setLabelFor(fld_replicateName);
    grp_dataTypes = new ASABaseTitledGridBagPanel(BundleManager.getString("TableRepDefRes", "COL_DATATYPES_GRP"));
    lbl_type = new ASALabel(BundleManager.getString("TableRepDefRes", "COL_DATATYPE_TYPE"));
    lbl_type.setDisplayedMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_DATATYPE_TYPE_MNEM"));
    cbx_type = new ASAComboBox();
    lbl_type.setLabelFor(cbx_type);
    lbl_typeLength = new ASALabel(BundleManager.getString("TableRepDefRes", "COL_DATATYPE_TYPE_LENGTH"));
    lbl_typeLength
        .setDisplayedMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_DATATYPE_TYPE_LENGTH_MNEM"));
    fld_typeLength = new ASATextField();
    // The length fields are read-only but are still the targets of their labels' mnemonics.
    fld_typeLength.setEditable(false);
    lbl_typeLength.setLabelFor(fld_typeLength);
    lbl_published = new ASALabel(BundleManager.getString("TableRepDefRes", "COL_DATATYPE_PUB"));
    lbl_published.setDisplayedMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_DATATYPE_PUB_MNEM"));
    cbx_published = new ASAComboBox();
    lbl_published.setLabelFor(cbx_published);
    lbl_pubLength = new ASALabel(BundleManager.getString("TableRepDefRes", "COL_DATATYPE_PUB_LENGTH"));
    lbl_pubLength.setDisplayedMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_DATATYPE_PUB_LENGTH_MNEM"));
    fld_pubLength = new ASATextField();
    fld_pubLength.setEditable(false);
    lbl_pubLength.setLabelFor(fld_pubLength);
    chk_inRow = new ASACheckBox(BundleManager.getString("TableRepDefRes", "COL_COLUMN_INROW"));
    chk_inRow.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_COLUMN_INROW_MNEM"));
    chk_primaryKey = new ASACheckBox(BundleManager.getString("TableRepDefRes", "COL_COLUMN_PRIMARY_KEY"));
    chk_primaryKey.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_COLUMN_PRIMARY_KEY_MNEM"));
    chk_searchable = new ASACheckBox(BundleManager.getString("TableRepDefRes", "COL_COLUMN_SEARCHABLE"));
    chk_searchable.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_COLUMN_SEARCHABLE_MNEM"));
    grp_textImage = new ASABaseTitledGridBagPanel(BundleManager.getString("TableRepDefRes", "COL_TEXT_GRP"));
    rb_alwaysRep = new ASARadioButton(BundleManager.getString("TableRepDefRes", "COL_TEXT_ALWAYS"));
    rb_alwaysRep.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_TEXT_ALWAYS_MNEM"));
    rb_repIfChanged = new ASARadioButton(BundleManager.getString("TableRepDefRes", "COL_TEXT_IF_CHANGED"));
    rb_repIfChanged.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_TEXT_IF_CHANGED_MNEM"));
    chk_nullable = new ASACheckBox(BundleManager.getString("TableRepDefRes", "COL_TEXT_NULLABLE"));
    chk_nullable.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "COL_TEXT_NULLABLE_MNEM"));
    // Both radio buttons are registered in one button group. The cast is legal because Java arrays
    // are covariant, so an ASARadioButton array can be passed where AbstractButton[] is expected.
    btnGroup = ASAButtonGroup.createButtonGroup((AbstractButton[]) new ASARadioButton[] { rb_alwaysRep, rb_repIfChanged });
    // The second argument is the row, running top to bottom: 0 caption, 1 column list, 2 table
    // types, 3 replicated flag and replicate name, 4 data-type group, 5
    // in-row/primary-key/searchable, 6 text/image group, 7 glue.
    add(lbl_columns, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2, INSETS_FIRST, 0, 0);
    add(tbl_columns.getScrollPane(), 0, 1, 0, 1, 1.0D, 1.0D, 18, 1, INSETS, 0, 0);
    add(lbl_TableType, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    add(fld_TableType, 1, 2, 1, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    add(lbl_xTableType, 2, 2, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    add(fld_xTableType, 3, 2, 1, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    add(chk_replicated, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    add(lbl_replicateName, 1, 3, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    add(fld_replicateName, 2, 3, 1, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    // The data-type group has its own grid. Row 0 holds the declared type and its length, and row
    // 1 holds the published type and its length; the whole group is then placed on the outer panel
    // as the single row 4.
    grp_dataTypes.add(lbl_type, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    grp_dataTypes.add(cbx_type, 1, 0, 1, 1, 0.5D, 0.0D, 17, 2, INSETS, 0, 0);
    grp_dataTypes.add(lbl_typeLength, 2, 0, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    grp_dataTypes.add(fld_typeLength, 3, 0, 1, 1, 0.5D, 0.0D, 17, 2, INSETS, 0, 0);
    grp_dataTypes.add(lbl_published, 0, 1, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    grp_dataTypes.add(cbx_published, 1, 1, 1, 1, 0.5D, 0.0D, 17, 2, INSETS, 0, 0);
    grp_dataTypes.add(lbl_pubLength, 2, 1, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    grp_dataTypes.add(fld_pubLength, 3, 1, 1, 1, 0.5D, 0.0D, 17, 2, INSETS, 0, 0);
    add(grp_dataTypes, 0, 4, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    add(chk_inRow, 0, 5, 1, 1, 0.5D, 0.0D, 17, 0, INSETS, 0, 0);
    add(chk_primaryKey, 1, 5, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    add(chk_searchable, 2, 5, 1, 1, 0.5D, 0.0D, 17, 0, INSETS, 0, 0);
    // The text/image group is one row holding both radio buttons and the nullable checkbox, and is
    // added to the outer panel as row 6.
    grp_textImage.add(rb_alwaysRep, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    grp_textImage.add(rb_repIfChanged, 1, 0, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    grp_textImage.add(chk_nullable, 2, 0, 1, 1, 0.5D, 0.0D, 17, 0, INSETS, 0, 0);
    add(grp_textImage, 0, 6, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    // Box glue in the final row fills leftover space below the groups.
    add(Box.createGlue(), 0, 7, 0, 0, 1.0D, 1.0D, 18, 1, INSETS_NONE, 0, 0);
  }

  /**
   * Releases the column list and clears the references to it and its caption; all other controls
   * are left to normal garbage collection. Afterwards tbl_columns is null, so a second call would
   * throw NullPointerException. Call this at most once, and do not use tbl_columns after it.
   */
  public void releaseResources() {
    this.lbl_columns = null;
    this.tbl_columns.releaseResources();
    this.tbl_columns = null;
  }
}
