/*
 * Builds the general tab of a connection's properties dialog: a title row with an icon and the
 * connection name, a titled status group, rows of read-only facts about the connection, and two
 * combo boxes for the function-string and error classes. All components are public fields, so the
 * owning page can fill them, hide rows and attach listeners after construction; the constructor
 * itself only creates and lays them out. Each add call places one component on a grid whose
 * arguments follow the GridBagConstraints constructor order. Every grid ends with a stretching
 * glue cell that keeps the real rows packed at the top. releaseResources drops the field
 * references once the page is finished with them.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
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
 * Components are created either in their field initialisers (the title row) or in the constructor,
 * but every one exists before the first add call. Each text field that shows a fact is made
 * non-editable, so its text can only be set by code.
 */
public class ConnPropGeneralPanel extends ASABaseGridBagPanel {

  // Title fields
  //
  public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();

  /**
   * Icon-only label; the large connection image is loaded while field initialisers run, after
   * super() and before the rest of the constructor body.
   */
  public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getConnectionLarge()));

  public ASALabel lbl_name = new ASALabel(BundleManager.getString("ConnectionRes",
                                                                  "CONNECTION"));

  /**
   * Shows the connection name and is made read-only in the constructor, so only the owning page
   * sets its text.
   */
  public ASATextField fld_name = new ASATextField();

  // Connection status fields
  //
  public ASABaseTitledGridBagPanel grp_status;

  public ASALabel lbl_raStatus;

  public ASATextField fld_raStatus;

  public ASALabel lbl_dsiStatus;

  public ASATextField fld_dsiStatus;

  public ASALabel lbl_reason;

  public ASATextField fld_reason;

  /**
   * The owning general page enables this button only when more than one reason is recorded, and
   * handles its clicks.
   */
  public ASAButton btn_more;

  // Other general information
  //
  public ASALabel lbl_rsController;

  public ASATextField fld_rsController;

  public ASALabel lbl_connType;

  public ASATextField fld_connType;

  public ASALabel lbl_logicalConn;

  public ASATextField fld_logicalConn;

  public ASALabel lbl_isRSSD;

  public ASATextField fld_isRSSD;

  /**
   * Divides the read-only fact rows above it from the two class selectors below; the owner hides
   * it together with those selectors.
   */
  public ASASeparator sep1;

  // Specific connection settings
  //
  public ASALabel lbl_fsClass;

  /**
   * Starts empty; the owner adds the class names and selects the connection's current one.
   */
  public ASAComboBox cbx_fsClass;

  public ASALabel lbl_errorClass;

  public ASAComboBox cbx_errorClass;

  /**
   * Constructs a ConnPropGeneralPanel.
   */
  public ConnPropGeneralPanel() {
    super();

    // Handle members initializations
    //
    fld_name.setEditable(false);

    // The titled group gets its caption from the resource bundle and holds the status, reason and
    // More rows laid out further down.
    grp_status = new ASABaseTitledGridBagPanel(BundleManager.getString("ConnectionRes",
                                                                       "CONN_PROP_STATUS"));

    lbl_isRSSD = new ASALabel(BundleManager.getString("ConnectionRes",
                                                      "CONN_PROP_IS_RSSD"));
    fld_isRSSD = new ASATextField();
    fld_isRSSD.setEditable(false);

    lbl_raStatus = new ASALabel(BundleManager.getString("ConnectionRes",
                                                        "CONN_PROP_RA_STATUS"));
    fld_raStatus = new ASATextField();
    fld_raStatus.setEditable(false);

    lbl_dsiStatus = new ASALabel(BundleManager.getString("ConnectionRes",
                                                         "CONN_PROP_DSI_STATUS"));
    fld_dsiStatus = new ASATextField();
    fld_dsiStatus.setEditable(false);

    lbl_reason = new ASALabel(BundleManager.getString("ConnectionRes",
                                                      "SERVER_REASON"));
    fld_reason = new ASATextField();
    fld_reason.setEditable(false);

    btn_more = new ASAButton(BundleManager.getString("ConnectionRes",
                                                     "MORE_BUTTON"));
    // The mnemonic comes from a separate bundle key, so the caption and its keyboard shortcut can
    // be localised independently.
    btn_more.setMnemonic(BundleManager.getMnemonic("ConnectionRes",
                                                   "MORE_BUTTON_MNEM"));

    lbl_rsController = new ASALabel(BundleManager.getString("ConnectionRes",
                                                            "CONN_PROP_RS"));
    fld_rsController = new ASATextField();
    fld_rsController.setEditable(false);

    lbl_connType = new ASALabel(BundleManager.getString("ConnectionRes",
                                                        "CONN_PROP_TYPE"));
    fld_connType = new ASATextField();
    fld_connType.setEditable(false);

    lbl_logicalConn = new ASALabel(BundleManager.getString("ConnectionRes",
                                                           "CONN_PROP_LOGICAL"));
    fld_logicalConn = new ASATextField();
    fld_logicalConn.setEditable(false);

    sep1 = new ASASeparator();

    lbl_fsClass = new ASALabel(BundleManager.getString("ConnectionRes",
                                                       "CONN_PROP_FS_CLASS"));
    lbl_fsClass.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes",
                                                               "CONN_PROP_FS_CLASS_MNEM"));
    cbx_fsClass = new ASAComboBox();
    // setLabelFor ties the label to the combo box, so pressing the label's mnemonic moves focus
    // into the combo box; the read-only fields get no mnemonic.
    lbl_fsClass.setLabelFor(cbx_fsClass);

    lbl_errorClass = new ASALabel(BundleManager.getString("ConnectionRes",
                                                          "CONN_PROP_ERROR_CLASS"));
    lbl_errorClass.setDisplayedMnemonic(BundleManager.getMnemonic("ConnectionRes",
                                                                  "CONN_PROP_ERROR_CLASS_MNEM"));
    cbx_errorClass = new ASAComboBox();
    lbl_errorClass.setLabelFor(cbx_errorClass);

    // PANEL title
    //
    grd_title.add(lbl_image,
                  0,
                  0,
                  1,
                  1,
                  0,
                  0,
                  GridBagConstraints.NORTHWEST,
                  GridBagConstraints.NONE,
                  INSETS,
                  0,
                  0);
    // Arguments line up with GridBagConstraints: column, row, columns spanned, rows spanned, x
    // weight, y weight, anchor, fill, insets, then x and y padding. Here the caption sits in
    // column 1 beside the icon in column 0, and neither grows.
    grd_title.add(lbl_name,
                  1,
                  0,
                  1,
                  1,
                  0,
                  0,
                  GridBagConstraints.WEST,
                  GridBagConstraints.NONE,
                  INSETS,
                  0,
                  0);
    // A REMAINDER span with x weight 1 and horizontal fill makes the name field take the rest of
    // the row and all spare width, while the icon and caption keep their natural size.
    grd_title.add(fld_name,
                  2,
                  0,
                  GridBagConstraints.REMAINDER,
                  1,
                  1,
                  0,
                  GridBagConstraints.WEST,
                  GridBagConstraints.HORIZONTAL,
                  INSETS,
                  0,
                  0);

    // PANEL status
    //
    grp_status.add(lbl_raStatus,
                   0,
                   0,
                   1,
                   1,
                   0,
                   0,
                   GridBagConstraints.WEST,
                   GridBagConstraints.NONE,
                   INSETS,
                   0,
                   0);
    // The RA and DSI status fields both get x weight 0.5 and horizontal fill, so spare width goes
    // to the two value columns alike while the labels in columns 0 and 2 stay at their natural
    // size.
    grp_status.add(fld_raStatus,
                   1,
                   0,
                   1,
                   1,
                   0.5,
                   0,
                   GridBagConstraints.WEST,
                   GridBagConstraints.HORIZONTAL,
                   INSETS,
                   0,
                   0);
    grp_status.add(lbl_dsiStatus,
                   2,
                   0,
                   1,
                   1,
                   0,
                   0,
                   GridBagConstraints.WEST,
                   GridBagConstraints.NONE,
                   INSETS,
                   0,
                   0);
    grp_status.add(fld_dsiStatus,
                   3,
                   0,
                   1,
                   1,
                   0.5,
                   0,
                   GridBagConstraints.WEST,
                   GridBagConstraints.HORIZONTAL,
                   INSETS,
                   0,
                   0);
    grp_status.add(lbl_reason,
                   0,
                   1,
                   1,
                   1,
                   0,
                   0,
                   GridBagConstraints.WEST,
                   GridBagConstraints.NONE,
                   INSETS,
                   0,
                   0);
    // Spans from column 1 to the end of row 1, so a long reason gets the width of both status
    // columns plus the DSI label between them.
    grp_status.add(fld_reason,
                   1,
                   1,
                   GridBagConstraints.REMAINDER,
                   1,
                   1,
                   0,
                   GridBagConstraints.WEST,
                   GridBagConstraints.HORIZONTAL,
                   INSETS,
                   0,
                   0);
    // Placed in column 3 of row 2, under the DSI status field, and anchored east so it lines up
    // with the right edge of that column.
    grp_status.add(btn_more,
                   3,
                   2,
                   1,
                   1,
                   0,
                   0,
                   GridBagConstraints.EAST,
                   GridBagConstraints.NONE,
                   INSETS,
                   0,
                   0);
    // Width and height 0 equal GridBagConstraints.REMAINDER; with weights 1 and 1 and BOTH fill,
    // this glue absorbs all spare space below row 2 and keeps the status rows compact at the top.
    // INSETS_NONE stops it adding a margin of its own.
    grp_status.add(Box.createGlue(),
                   0,
                   3,
                   0,
                   0,
                   1,
                   1,
                   GridBagConstraints.NORTHWEST,
                   GridBagConstraints.BOTH,
                   INSETS_NONE,
                   0,
                   0);

    // MAIN panel
    //
    add(grd_title,
        0,
        0,
        0,
        1,
        1,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS,
        0,
        0);
    // Both sub-panels span every column (width 0 is REMAINDER) and fill horizontally. They are
    // stacked as rows 0 and 1 above the label and value rows that start at row 2.
    add(grp_status,
        0,
        1,
        0,
        1,
        1,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS,
        0,
        0);
    // From here each row puts a label in column 0 with no weight and its value in column 1 with x
    // weight, so labels keep their size and values take the spare width.
    add(lbl_rsController,
        0,
        2,
        1,
        1,
        0,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        INSETS,
        0,
        0);
    add(fld_rsController,
        1,
        2,
        1,
        1,
        1,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS,
        0,
        0);
    add(lbl_connType,
        0,
        3,
        1,
        1,
        0,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        INSETS,
        0,
        0);
    add(fld_connType,
        1,
        3,
        GridBagConstraints.REMAINDER,
        1,
        1,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS,
        0,
        0);
    add(lbl_logicalConn,
        0,
        4,
        1,
        1,
        0,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        INSETS,
        0,
        0);
    add(fld_logicalConn,
        1,
        4,
        GridBagConstraints.REMAINDER,
        1,
        1,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS,
        0,
        0);
    add(lbl_isRSSD,
        0,
        5,
        1,
        1,
        0,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        INSETS,
        0,
        0);
    // The RSSD field has x weight 0.5 and spans one column, unlike the REMAINDER rows around it.
    add(fld_isRSSD,
        1,
        5,
        1,
        1,
        0.5,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS,
        0,
        0);
    // Spans the full width of row 6 and fills horizontally, drawing a line across the whole tab.
    add(sep1,
        0,
        6,
        GridBagConstraints.REMAINDER,
        1,
        1,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS,
        0,
        0);
    add(lbl_fsClass,
        0,
        7,
        1,
        1,
        0,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        INSETS,
        0,
        0);
    add(cbx_fsClass,
        1,
        7,
        GridBagConstraints.REMAINDER,
        1,
        1,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS,
        0,
        0);
    add(lbl_errorClass,
        0,
        8,
        1,
        1,
        0,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        INSETS,
        0,
        0);
    add(cbx_errorClass,
        1,
        8,
        GridBagConstraints.REMAINDER,
        1,
        1,
        0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS,
        0,
        0);
    // Glue in row 9, spanning the remaining rows and columns with weights 1 and 1, takes all spare
    // height so the rows above stay at the top of the tab.
    add(Box.createGlue(),
        0,
        9,
        0,
        0,
        1,
        1,
        GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH,
        INSETS_NONE,
        0,
        0);
  }

  /**
   * Releases all resources used by this class.
   */
  public void releaseResources() {
    // Only the field references are cleared: the components stay children of this panel and its
    // sub-panels, so the panel can still be painted. Any code that reads one of the cleared fields
    // afterwards gets null, so the owner calls this only when the page is being discarded.
    lbl_image = null;
    fld_name = null;
    grp_status = null;
    lbl_isRSSD = null;
    fld_isRSSD = null;
    lbl_raStatus = null;
    fld_raStatus = null;
    lbl_dsiStatus = null;
    fld_dsiStatus = null;
    lbl_reason = null;
    fld_reason = null;
    btn_more = null;
    lbl_rsController = null;
    fld_rsController = null;
    lbl_connType = null;
    fld_connType = null;
    lbl_logicalConn = null;
    fld_logicalConn = null;
    sep1 = null;
    lbl_fsClass = null;
    cbx_fsClass = null;
    lbl_errorClass = null;
    cbx_errorClass = null;
  }

}
