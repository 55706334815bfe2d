/*
 * Lays out a read-only properties page for one logical connection. A title row with an icon and
 * name comes first, then titled groups for the active and standby connections, each with a
 * connection field, a state field and a properties button, and finally a reason field and a More
 * button. All components are public fields, so the owning code fills the text fields and attaches
 * listeners to the buttons; the panel itself sets no values and handles no events. The constructor
 * builds every component before laying it out, and releaseResources drops the field references
 * when the page is discarded.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

//--------------------------------------------------------------------------------------------------
/**
 *  Panel showing the general properties of a single logical connection: its active and
 *  standby connections, their states and the reason text.
 */
public class LogConnGeneralPanel extends ASABaseGridBagPanel
{
    //----------------------------------------------------------------------------------------------
    /**
     *  The fields
     */
    public ASABaseGridBagPanel grd_title  = new ASABaseGridBagPanel();
    /**
     * The title components are created when the fields initialize and the rest in the constructor,
     * so all of them exist before the layout code runs.
     */
    public ASALabel lbl_image             = new ASALabel(new ImageIcon(RSMImages.getLogConnLarge()));
    public ASALabel lbl_name              = new ASALabel(BundleManager.getString("LogicalConnectionRes", "LOG_PROP_TITLE"));
    public ASATextField fld_name          = new ASATextField();
    public ASASeparator sep1;
    public ASABaseTitledGridBagPanel grp_active;
	public ASALabel lbl_active;
	public ASATextField fld_active;
	public ASAButton btn_active_prop;
	public ASALabel lbl_active_state;
	public ASATextField fld_active_state;;
    public ASABaseTitledGridBagPanel grp_standby;
	public ASALabel lbl_standby;
	public ASATextField fld_standby;
	public ASAButton btn_standby_prop;
	public ASALabel lbl_standby_state;
	public ASATextField fld_standby_state;;
    public ASALabel lbl_reason;
    public ASATextField fld_reason;
    public ASAButton btn_more;

    //----------------------------------------------------------------------------------------------
    /**
     *  Create the panel and lay out its components.
     */
    public LogConnGeneralPanel()
    {
        // Each text field is made non-editable, so the page only shows values placed into it by
        // other code.
        fld_name.setEditable(false);
        sep1 = new ASASeparator();
        grp_active = new ASABaseTitledGridBagPanel(BundleManager.getString("LogicalConnectionRes",
            "LOG_PROP_ACTIVE_GRP_TAB"));
        lbl_active = new ASALabel(BundleManager.getString("LogicalConnectionRes",
            "CONNECTION"));
        fld_active = new ASATextField();
        fld_active.setEditable(false);

        lbl_active_state = new ASALabel(BundleManager.getString("LogicalConnectionRes",
            "LOG_PROP_ACTIVE_RA_STATE"));
        fld_active_state = new ASATextField();
        fld_active_state.setEditable(false);
        btn_active_prop = new ASAButton(BundleManager.getString("LogicalConnectionRes",
            "PROPERTIES"));
        // Both properties buttons show the same label. The standby button reads its mnemonic from
        // its own key, LOG_PROP_STANDBY_BUTTON_MNEM, rather than PROPERTIES_MNEM.
        btn_active_prop.setMnemonic(BundleManager.getMnemonic("LogicalConnectionRes", "PROPERTIES_MNEM"));

        grp_standby = new ASABaseTitledGridBagPanel(BundleManager.getString("LogicalConnectionRes",
            "LOG_PROP_STANDBY_GRP_TAB"));
        lbl_standby = new ASALabel(BundleManager.getString("LogicalConnectionRes",
            "CONNECTION"));
        fld_standby = new ASATextField();
        fld_standby.setEditable(false);
        lbl_standby_state = new ASALabel(BundleManager.getString("LogicalConnectionRes",
            "LOG_PROP_STANDBY_DSI_STATE"));
        fld_standby_state = new ASATextField();
        fld_standby_state.setEditable(false);
        btn_standby_prop = new ASAButton(BundleManager.getString("LogicalConnectionRes",
            "PROPERTIES"));
        btn_standby_prop.setMnemonic(BundleManager.getMnemonic("LogicalConnectionRes", "LOG_PROP_STANDBY_BUTTON_MNEM"));

        lbl_reason = new ASALabel(BundleManager.getString("LogicalConnectionRes", "SERVER_REASON"));
        fld_reason = new ASATextField();
        fld_reason.setEditable(false);
        btn_more = new ASAButton(BundleManager.getString("LogicalConnectionRes", "MORE_BUTTON"));
        btn_more.setMnemonic(BundleManager.getMnemonic("LogicalConnectionRes", "MORE_BUTTON_MNEM"));

        //  Add the title and image.
        grd_title.add(lbl_image,		        0,0, 1,1, 0.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.NONE,       INSETS,0,0);
        // The arguments read in GridBagConstraints order: column, row, width, height, x weight, y
        // weight, anchor, fill, insets, then internal padding x and y.
        grd_title.add(lbl_name,			        1,0, 1,1, 0.0,0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,       INSETS,0,0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so the name field spans to the end of
        // the title row. Its x weight of 1.0 makes it the part that grows when the panel widens.
        grd_title.add(fld_name,			        2,0, 0,1, 1.0,0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.HORIZONTAL, INSETS,0,0);
        //  Add the 'Active' and 'Standby' component status.
        grp_active.add(lbl_active,		        0,0, 1,1, 0.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.NONE,       INSETS,0,0);
        // Each value field spans two columns with x weight 1.0 and horizontal fill, so it takes
        // the group's extra width while the label in column 0 and the button in column 3 keep
        // their preferred sizes.
        grp_active.add(fld_active,		        1,0, 2,1, 1.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL, INSETS,0,0);
        grp_active.add(btn_active_prop,	        3,0, 1,1, 0.0,0.0, GridBagConstraints.NORTHEAST,
                                                GridBagConstraints.NONE,       INSETS,0,0);

        // The state row sits under the connection row in the same columns and leaves column 3 of
        // that row empty.
        grp_active.add(lbl_active_state,        0,1, 1,1, 0.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.NONE,       INSETS,0,0);
        grp_active.add(fld_active_state,        1,1, 2,1, 1.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL, INSETS,0,0);
        grp_standby.add(lbl_standby,		    0,0, 1,1, 0.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.NONE,       INSETS,0,0);
        grp_standby.add(fld_standby,		    1,0, 2,1, 1.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL, INSETS,0,0);
        grp_standby.add(btn_standby_prop,	    3,0, 1,1, 0.0,0.0, GridBagConstraints.NORTHEAST,
                                                GridBagConstraints.NONE,       INSETS,0,0);

        grp_standby.add(lbl_standby_state,      0,1, 1,1, 0.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.NONE,       INSETS,0,0);
        grp_standby.add(fld_standby_state,      1,1, 2,1, 1.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL, INSETS,0,0);
        //  Add the title, separator, groups and reason component.
        add(grd_title,                          0,0, 0,1, 1.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL, INSETS,0,0);
        // The title, separator and both groups use width REMAINDER on rows 0 to 3, so each fills a
        // whole row of the outer grid.
        add(sep1,                               0,1, 0,1, 1.0,0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.HORIZONTAL, INSETS,0,0);
        add(grp_active,                         0,2, 0,1, 1.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL, INSETS,0,0);
        add(grp_standby,                        0,3, 0,1, 1.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL, INSETS,0,0);

        add(lbl_reason,                         0,4, 1,1, 0.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.NONE,       INSETS,0,0);
        // The reason field starts at column 1 and runs to the end of row 4, next to its label.
        add(fld_reason,                         1,4, 0,1, 1.0,0.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL, INSETS,0,0);
        // The More button sits alone on row 5 in column 3, anchored north-east, which puts it at
        // the right below the reason field.
        add(btn_more,                           3,5, 1,1, 0.0,0.0, GridBagConstraints.NORTHEAST,
                                                GridBagConstraints.NONE,       INSETS,0,0);
        // The glue takes the remaining rows and columns with weight 1.0 both ways and fills both
        // ways. It absorbs all leftover space so the components above stay packed at the top, and
        // INSETS_NONE keeps it from adding a margin.
        add(Box.createGlue(),                   0,6, 0,0, 1.0,1.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.BOTH,       INSETS_NONE, 0, 0);
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Release the panel components.
     */
    public void releaseResources()
    {
        // Only the references held by this object are cleared; the components are not removed from
        // the panel. Any later access through these fields throws NullPointerException, so this
        // call belongs at the end of the panel's use.
        grd_title        = null;
        lbl_image        = null;
        lbl_name         = null;
        fld_name         = null;
        sep1             = null;
        grp_active       = null;
        lbl_active       = null;
        fld_active       = null;
        btn_active_prop  = null;
        lbl_active_state = null;
        fld_active_state = null;
        grp_standby      = null;
        lbl_standby      = null;
        fld_standby      = null;
        btn_standby_prop = null;
        lbl_standby_state= null;
        fld_standby_state= null;
        lbl_reason       = null;
        fld_reason       = null;
        btn_more         = null;
    }
}
//--------------------------------------------------------------------------------------------------
