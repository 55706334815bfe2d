/*
 * Lays out the general page of a replication definition as a grid-bag panel. A large icon sits
 * beside a text field in the top row, with a separator beneath. Below are two check boxes, for the
 * DDL filter and for suspending the DSI, then four read-only label/value rows for data server,
 * database, replication server and minimum version. Widgets are public fields that the owning code
 * fills and reads. Layout is fixed at construction, and releaseResources() clears every field.
 */
package com.sybase.rsmplugin.components.dbrepdef;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABorderedLabel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Fields are public so the owning code can set the value labels and read the check boxes without
 * accessor methods.
 */
public class DBRepDefGeneralPanel extends ASABaseGridBagPanel {

    /**
     * The icon is loaded once per panel, in the field initializer, from the large replication
     * definition image.
     */
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.
            getDBRepDefLarge()));
    public ASATextField fld_dsdb = new ASATextField();
    public ASASeparator sep1 = new ASASeparator();

    /**
     * Built in the field initializer with its text; its mnemonic is set first thing in the
     * constructor, after the initializer has run.
     */
    public ASACheckBox chk_DDL =
        new ASACheckBox(BundleManager.
                        getString("DBRepDefRes", "PROP_DDL_FILTER"));
    public ASACheckBox chk_suspendDSI;

    public ASALabel lbl_dsName;
    public ASABorderedLabel fld_dsName;

    public ASALabel lbl_dbName;
    public ASABorderedLabel fld_dbName;

    public ASALabel lbl_rsName;
    public ASABorderedLabel fld_rsName;

    public ASALabel lbl_minVer;
    public ASABorderedLabel fld_minVer;


    /**
     * Constructor for the DBRepDefGeneralPanel object
     */
    public DBRepDefGeneralPanel() {
        // ==================replication definition =================
        chk_DDL.setMnemonic(BundleManager.
                            getMnemonic("DBRepDefRes",
                                        "PROP_DDL_FILTER_MNEM"));

        chk_suspendDSI =
                new ASACheckBox(BundleManager.
                                getString("DBRepDefRes",
                                          "PROP_SUSPEND_DSI"));
        chk_suspendDSI.setMnemonic(BundleManager.
                                   getMnemonic("DBRepDefRes",
                                               "PROP_SUSPEND_DSI_MNEM"));

        // A UserRes string is used for this label.
        lbl_rsName =
                new ASALabel(BundleManager.
                             getString("UserRes", "PROP_REP_SERVER"));
        fld_rsName = new ASABorderedLabel();

        lbl_dsName =
                new ASALabel(BundleManager.getString("ComponentRes",
                        "SERVER"));
        fld_dsName = new ASABorderedLabel();

        lbl_dbName =
                new ASALabel(BundleManager.getString("ComponentRes",
                        "DATABASE"));
        fld_dbName = new ASABorderedLabel();

        // These assignments replace the replication-server label and field built a few lines
        // above. The objects created here are the ones placed in row 6.
        lbl_rsName =
                new ASALabel(BundleManager.
                             getString("ComponentRes", "REP_SERVER"));
        fld_rsName = new ASABorderedLabel();

        lbl_minVer =
                new ASALabel(BundleManager.getString("ComponentRes",
                        "MINIMUM_VERSION"));
        fld_minVer = new ASABorderedLabel();

        // The image takes only column 0 (width 1, no weight, no fill). The text field next to it
        // uses width 0, GridBagConstraints.REMAINDER, with x weight 1.0, so it takes the rest of
        // row 0.
        add(lbl_image, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(fld_dsdb, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The separator spans the full width of row 1 and divides the header from the settings
        // below.
        add(sep1, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(chk_DDL, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(chk_suspendDSI, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Each row from 4 to 7 pairs a caption in column 0 that keeps its natural width with a
        // value in column 1. The value takes the rest of the row and absorbs extra width.
        add(lbl_dsName, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_dsName, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_dbName, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_dbName, 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_rsName, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_rsName, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_minVer, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_minVer, 1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        // Glue in row 8 with both weights 1.0 takes all spare space, so the rows above stay pinned
        // to the top left.
        add(Box.createGlue(), 0, 8, 0, 0, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0,
                0);


    }


    /**
     * Sets each widget field to null. No child is asked to release anything first, so after this
     * call the panel should not be laid out or read again.
     */
    public void releaseResources() {
        lbl_image = null;
        fld_dsdb = null;
        sep1 = null;
        chk_DDL = null;
        chk_suspendDSI = null;
        lbl_dsName = null;
        fld_dsName = null;
        lbl_dbName = null;
        fld_dbName = null;
        lbl_rsName = null;
        fld_rsName = null;
        lbl_minVer = null;
        fld_minVer = null;
    }

}
