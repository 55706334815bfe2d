/*
 * Builds the general page of a table replication definition's property view. The page has a header
 * row with a large icon and the definition's name, a separator, two option checkboxes, and a
 * titled group. That group shows the primary table's owner and name in read-only fields, plus an
 * owner-qualify checkbox. Captions and mnemonics come from the TableRepDefRes bundle via
 * BundleManager. All controls are public fields for outside code to fill and read, and
 * releaseResources nulls every one of them once the page is discarded.
 */
package com.sybase.rsmplugin.components.tablerepdef;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class TableRepDefPropGeneralPanel extends ASABaseGridBagPanel {
  public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();

  /**
   * The large icon is fetched from RSMImages once, when the panel is constructed.
   */
  public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getTableRepDefLarge()));

  public ASALabel lbl_tableRepDefName = new ASALabel(BundleManager.getString("TableRepDefRes", "TABLE_REPDEF_NAME"));

  public ASATextField fld_tableRepDefName;

  public ASASeparator sep1;

  public ASACheckBox chk_repMinCols;

  public ASABaseTitledGridBagPanel grp_priTable;

  public ASALabel lbl_owner;

  public ASATextField fld_owner;

  public ASALabel lbl_tableName;

  public ASATextField fld_tableName;

  public ASAButton btn_properties;

  public ASACheckBox chk_ownerQualifyTable;

  public ASACheckBox chk_repSQL;

  public TableRepDefPropGeneralPanel() {
    this.lbl_tableRepDefName.setDisplayedMnemonic(BundleManager.getMnemonic("TableRepDefRes", "TABLE_REPDEF_NAME_MNEM"));
    this.fld_tableRepDefName = new ASATextField();
    // The definition-name field keeps its default editability and is the mnemonic target of the
    // name caption, unlike the owner and table-name fields below.
    this.lbl_tableRepDefName.setLabelFor(this.fld_tableRepDefName);
    this.sep1 = new ASASeparator();
    this.chk_repMinCols = new ASACheckBox(BundleManager.getString("TableRepDefRes", "PROP_REP_MIN_COLS"));
    this.chk_repMinCols.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "PROP_REP_MIN_COLS_MNEM"));
    this.grp_priTable = new ASABaseTitledGridBagPanel(BundleManager.getString("TableRepDefRes", "PROP_PRIMARY_TABLE"));
    this.lbl_owner = new ASALabel(BundleManager.getString("TableRepDefRes", "PROP_OWNER"));
    this.fld_owner = new ASATextField();
    // The owner field is display-only, with a preferred width of 100 to keep it narrow.
    this.fld_owner.setEditable(false);
    this.fld_owner.setPreferredWidth(100);
    this.lbl_tableName = new ASALabel(BundleManager.getString("TableRepDefRes", "PROP_NAME"));
    this.fld_tableName = new ASATextField();
    this.fld_tableName.setEditable(false);
    this.btn_properties = new ASAButton(BundleManager.getString("TableRepDefRes", "PROPERTIES"));
    this.btn_properties.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "PROPERTIES_MNEM"));
    this.chk_ownerQualifyTable = new ASACheckBox(BundleManager.getString("TableRepDefRes", "PROP_QUAL_TABLE_NAME"));
    this.chk_ownerQualifyTable.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "PROP_QUAL_TABLE_NAME_MNEM"));
    this.chk_repSQL = new ASACheckBox(BundleManager.getString("TableRepDefRes", "PROP_REP_DYNAMIC_SQL"));
    this.chk_repSQL.setMnemonic(BundleManager.getMnemonic("TableRepDefRes", "PROP_REP_DYNAMIC_SQL_MNEM"));
    // The header sub-panel lays out the icon, the caption and the name field left to right in one
    // row. It is then added to the outer panel as a single row 0.
    this.grd_title.add(this.lbl_image, 0, 0, 1, 1, 0.0D, 0.0D, 18, 0, INSETS, 0, 0);
    this.grd_title.add(this.lbl_tableRepDefName, 1, 0, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    this.grd_title.add(this.fld_tableRepDefName, 2, 0, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    // Outer rows run top to bottom: 0 header, 1 separator, 2 and 3 the two option checkboxes, 4
    // primary-table group, 5 glue.
    add(this.grd_title, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    add(this.sep1, 0, 1, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    add(this.chk_repMinCols, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    add(this.chk_repSQL, 0, 3, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    // Inside the primary-table group, owner and table name each take a label-plus-field row, and
    // the qualify checkbox gets row 2 to itself.
    this.grp_priTable.add(this.lbl_owner, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    this.grp_priTable.add(this.fld_owner, 1, 0, 1, 1, 0.5D, 0.0D, 17, 2, INSETS, 0, 0);
    this.grp_priTable.add(this.lbl_tableName, 0, 1, 1, 1, 0.0D, 0.0D, 17, 0, INSETS, 0, 0);
    this.grp_priTable.add(this.fld_tableName, 1, 1, 1, 1, 0.5D, 0.0D, 17, 2, INSETS, 0, 0);
    this.grp_priTable.add(this.chk_ownerQualifyTable, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    add(this.grp_priTable, 0, 4, 0, 1, 1.0D, 0.0D, 17, 2, INSETS, 0, 0);
    // Box glue in the last row takes leftover space beneath the primary-table group.
    add(Box.createGlue(), 0, 5, 0, 0, 1.0D, 1.0D, 18, 1, INSETS_NONE, 0, 0);
  }

  /**
   * Only clears field references, without calling a release method on any control, unlike the
   * column panel which releases its list first. After this every public field is null, so no other
   * code may touch them.
   */
  public void releaseResources() {
    this.grd_title = null;
    this.lbl_image = null;
    this.lbl_tableRepDefName = null;
    this.fld_tableRepDefName = null;
    this.sep1 = null;
    this.lbl_owner = null;
    this.fld_owner = null;
    this.chk_repMinCols = null;
    this.chk_repSQL = null;
    this.grp_priTable = null;
    this.lbl_tableName = null;
    this.fld_tableName = null;
    this.btn_properties = null;
    this.chk_ownerQualifyTable = null;
  }
}
