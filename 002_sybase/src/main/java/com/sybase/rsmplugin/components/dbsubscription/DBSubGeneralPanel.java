/*
 * Lays out a read-only summary of a database subscription: a title row with a large subscription
 * icon and the subscription name, then a separator, the connection, the subscription method and
 * the truncate-table setting. Below those, a titled primary box holds the primary connection and
 * the database replication definition name. Each value appears in an ASABorderedLabel that starts
 * empty, because the constructor only builds and places components and sets no values.
 * releaseResources clears the field references once the panel is no longer needed.
 */
package com.sybase.rsmplugin.components.dbsubscription;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASABorderedLabel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class DBSubGeneralPanel extends ASABaseGridBagPanel {
    /**
     * Holds the title row; it is built separately and then placed as a single cell in row 0 of the
     * outer panel.
     */
    public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();

    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages
            .getDBSubLarge()));

    public ASALabel lbl_name = new ASALabel(BundleManager.getString(
            "DBSubRes", "WIZ_PROP_TITLE"));

    public ASABorderedLabel fld_subName = new ASABorderedLabel();

    public ASASeparator sep1 = new ASASeparator();

    /**
     * Uses the same CONNECTION caption as lbl_primarydbName; only the titled primary box around
     * the latter tells the two apart on screen.
     */
    public ASALabel lbl_dbName = new ASALabel(
            BundleManager.getString("DBSubRes", "CONNECTION"));

    public ASABorderedLabel fld_dbName = new ASABorderedLabel();

    public ASABaseTitledGridBagPanel grp_primary = new ASABaseTitledGridBagPanel(
            BundleManager.getString("DBSubRes", "PROP_PRIMARY"));

    public ASALabel lbl_primarydbName = new ASALabel(BundleManager
            .getString("DBSubRes", "CONNECTION"));

    public ASABorderedLabel fld_primarydbName = new ASABorderedLabel();

    public ASALabel lbl_repdef;

    public ASABorderedLabel fld_repdefName;

    public ASALabel lbl_subMethod;

    public ASABorderedLabel fld_subMethod;

    public ASALabel lbl_subTruncTable;

    public ASABorderedLabel fld_subTruncTable;

    public DBSubGeneralPanel() {
        // This is the only field given a preferred width, 120; the others take their width from
        // the layout.
        fld_primarydbName.setPreferredWidth(120);

        lbl_repdef = new ASALabel(BundleManager.getString("DBSubRes",
                "PROP_DBREPDEF"));
        fld_repdefName = new ASABorderedLabel();
        lbl_subMethod = new ASALabel(BundleManager.getString("DBSubRes",
                "PROP_SUB_METHOD"));
        fld_subMethod = new ASABorderedLabel();
        lbl_subTruncTable = new ASALabel(BundleManager.getString("DBSubRes",
                "PROP_SUB_TRUNC"));
        fld_subTruncTable = new ASABorderedLabel();

        // Title row columns: the icon sits in column 0 and the caption in column 1. The name goes
        // in column 2 with width 0 (GridBagConstraints.REMAINDER) and the row's only horizontal
        // weight, so it receives all spare width.
        grd_title.add(lbl_image, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        grd_title.add(lbl_name, 1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
                0, 0);
        grd_title.add(fld_subName, 2, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // In the primary box the captions sit in column 0 with no weight and the value labels in
        // column 1 with weight 1.0, so extra width goes to the values. Glue in row 2 takes the
        // spare height.
        grp_primary.add(lbl_primarydbName, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        grp_primary.add(fld_primarydbName, 1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        grp_primary.add(lbl_repdef, 0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        grp_primary.add(fld_repdefName, 1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        grp_primary.add(Box.createGlue(), 0, 2, 0, 0, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);

        // Outer rows run 0 title, 1 separator, 2 connection, 3 method, 4 truncate table, 5 primary
        // box, 6 glue. The primary box comes after method and truncate even though its fields are
        // declared before them.
        add(grd_title, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(sep1, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_dbName, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(fld_dbName, 1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_subMethod, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(fld_subMethod, 1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_subTruncTable, 0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(fld_subTruncTable, 1, 4, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(grp_primary, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(Box.createGlue(), 0, 6, 0, 0, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
    }

    /**
     * Only the component references are nulled; the components remain children of the panels they
     * were added to, and these fields read null afterwards.
     */
    public void releaseResources() {
        lbl_image = null;
        lbl_name = null;
        fld_subName = null;
        grd_title = null;
        sep1 = null;
        lbl_dbName = null;
        fld_dbName = null;
        lbl_primarydbName = null;
        fld_primarydbName = null;
        lbl_repdef = null;
        fld_repdefName = null;
        lbl_subMethod = null;
        fld_subMethod = null;
        lbl_subTruncTable = null;
        fld_subTruncTable = null;
    }

}
