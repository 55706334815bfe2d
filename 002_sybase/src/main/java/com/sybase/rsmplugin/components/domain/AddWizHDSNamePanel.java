/*
 * Builds a wizard page with two labelled text inputs, a server name and a database, each under its
 * own description and beside an icon. The constructor creates the controls and lays them out on a
 * grid in rows 0 to 4. The public fields have no accessors, so other code reads the entered text
 * from them directly. releaseResources drops every control reference, so values must be read
 * before it is called.
 */
package com.sybase.rsmplugin.components.domain;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.util.MultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class AddWizHDSNamePanel extends ASABaseGridBagPanel {
    //  label to display the server perspective icon
    public ASALabel              lbl_image =
        new ASALabel(new ImageIcon(RSMImages.getAddServerWizard()));

    public MultiLineLabel        txt_desc =
        new MultiLineLabel(
            BundleManager.getString("DomainRes", "ADD_WIZ_HDS_NAME_DESC"));

    public ASALabel              lbl_name =
        new ASALabel(BundleManager.getString("DomainRes", "SERVER"));
    public ASATextField          fld_name;

    public MultiLineLabel        txt_db_desc;
    public ASALabel              lbl_db;
    public ASATextField          fld_db;

    //
    //  Constructor.
    //
    public AddWizHDSNamePanel() {
        // Field initializers run right after super() returns, so lbl_image, txt_desc and lbl_name
        // already exist when the mnemonic below is set on lbl_name.
        super();

        //  "Name" (single-line text input)
        lbl_name.setDisplayedMnemonic(
            BundleManager.getMnemonic("DomainRes", "SERVER_MNEM"));
        fld_name = new ASATextField();
        fld_name.setEditable(true);
        lbl_name.setLabelFor(fld_name);

        //  "Database" (string)
        txt_db_desc =
            new MultiLineLabel(BundleManager.getString("DomainRes",
                "ADD_WIZ_HDS_DB_DESC"));

        lbl_db = new ASALabel(BundleManager.getString("DomainRes", "DATABASE"));
        lbl_db.setDisplayedMnemonic(BundleManager.getMnemonic("DomainRes",
                "DATABASE_MNEM"));
        fld_db = new ASATextField();
        fld_db.setEditable(true);
        lbl_db.setLabelFor(fld_db);

        //  create the panel with the single line desc at the top,
        //  a spacer row at the bottom, and the components in the middle.
        add(lbl_image, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // A width of 0 is the value of GridBagConstraints.REMAINDER, so the description runs to
        // the end of row 0, and weight 1.0 lets it take spare width.
        add(txt_desc, 1, 0, 0, 1,         1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_name, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT, 0, 0);

        add(fld_name, 2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(txt_db_desc, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_db, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT, 0, 0);

        add(fld_db, 2, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The glue in the last row takes all spare height (weights 1.0, fill BOTH), keeping rows 0
        // to 3 packed at the top of the page.
        add(Box.createGlue(), 1, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    //
    //  release any resources this panel might have.
    //
    public void releaseResources() {
        // After this call every control field is null, so code that still reads fld_name or fld_db
        // gets null.
        lbl_image = null;
        txt_desc = null;

        lbl_name = null;
        fld_name = null;

        txt_db_desc = null;
        lbl_db = null;
        fld_db = null;
    }
}
