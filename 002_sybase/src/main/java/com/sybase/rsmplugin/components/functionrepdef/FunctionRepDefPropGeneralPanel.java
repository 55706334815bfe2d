/*
 * Builds the general tab for a function replication definition: a title strip with an icon and an
 * editable name, then titled groups for the function type, the primary procedure and the
 * replicated procedure. The type group holds two radio buttons tied together by a button group,
 * plus a primary connection combo. The outer rows are fixed: title 0, separator 1, type group 2,
 * primary procedure 3, replicated procedure 4, glue 5. Each titled group keeps its own grid, so
 * the code resets row and col before filling each group and then places the group on the outer
 * grid. Nothing here loads values; outside code reads and sets the public fields.
 */
package com.sybase.rsmplugin.components.functionrepdef;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class FunctionRepDefPropGeneralPanel extends ASABaseGridBagPanel {
    /**
     * A nested grid for the icon, name label and name field, so they share one outer row without
     * changing the outer panel's columns.
     */
    public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
    /**
     * The icon is loaded once, when the field is created, from RSMImages; it is display only.
     */
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getFunctionRepDefLarge()));
    public ASALabel lbl_functionRepDefName;
    public ASATextField fld_functionRepDefName;
    public ASASeparator sep1;
    
    public ASABaseTitledGridBagPanel grp_priProcedure;
    public ASALabel lbl_owner;
    public ASATextField fld_owner;
    public ASALabel lbl_procName;
    public ASATextField fld_procName;
    
    public ASABaseTitledGridBagPanel grp_replProcedure;
    public ASALabel lbl_replProcName;
    public ASATextField fld_replProcName;
    
    public ASABaseTitledGridBagPanel grp_functionType;
    public ASARadioButton rb_applied;
    public ASARadioButton rb_request;
    public ASAButtonGroup btnGroup;
    
    public ASALabel lbl_priConnection;
    public ASAComboBox cbx_priConnection;
        
    public FunctionRepDefPropGeneralPanel() {
        lbl_functionRepDefName = 
                new ASALabel(BundleManager.getString("FunctionRepDefRes", "FUNCTION_REPDEF_NAME"));
        lbl_functionRepDefName.setDisplayedMnemonic(BundleManager.getMnemonic("FunctionRepDefRes",
                                               "FUNCTION_REPDEF_NAME_MNEM"));
        
        // The name field is editable and, through setLabelFor, is reached by the name label's
        // mnemonic.
        fld_functionRepDefName = new ASATextField();
        lbl_functionRepDefName.setLabelFor(fld_functionRepDefName);
                    
        sep1 = new ASASeparator();
        grp_priProcedure = 
                new ASABaseTitledGridBagPanel(BundleManager.getString("FunctionRepDefRes",
                                                         "PROP_PRIMARY_PROC"));
        lbl_owner = new ASALabel(BundleManager.getString("FunctionRepDefRes",
                                                         "PROP_OWNER"));
        // Owner is read-only and given a 100-pixel preferred width, while the procedure name
        // fields stay editable.
        fld_owner = new ASATextField();
        fld_owner.setEditable(false);
        fld_owner.setPreferredWidth(100);
        // The procedure name labels get no mnemonic or setLabelFor, unlike the name and connection
        // labels.
        lbl_procName = 
                new ASALabel(BundleManager.getString("FunctionRepDefRes",
                                                     "PROP_NAME"));
        fld_procName = new ASATextField();
        
        grp_replProcedure = 
                new ASABaseTitledGridBagPanel(BundleManager.getString("FunctionRepDefRes",
                                                         "PROP_REPL_PROC"));
        lbl_replProcName = 
                new ASALabel(BundleManager.getString("FunctionRepDefRes",
                                                     "PROP_REPL_NAME"));
        fld_replProcName = new ASATextField();
        
        grp_functionType = 
                new ASABaseTitledGridBagPanel(BundleManager.getString("FunctionRepDefRes",
                                                         "PROP_TYPE_GRP"));
        rb_applied = new ASARadioButton(BundleManager.getString("FunctionRepDefRes",
                                                         "PROP_TYPE_APPLIED"));
        rb_applied.setMnemonic(BundleManager.getMnemonic("FunctionRepDefRes",
                                        "PROP_TYPE_APPLIED_MNEM"));
        rb_request = new ASARadioButton(BundleManager.getString("FunctionRepDefRes",
                                                         "PROP_TYPE_REQUEST"));
        rb_request.setMnemonic(BundleManager.getMnemonic("FunctionRepDefRes",
                                        "PROP_TYPE_REQUEST_MNEM"));
        
        lbl_priConnection = 
                new ASALabel(BundleManager.getString("FunctionRepDefRes",
                                                     "PROP_PRIMARY_CONN"));
        lbl_priConnection.setDisplayedMnemonic(BundleManager.getMnemonic("FunctionRepDefRes",
                                                  "PROP_PRIMARY_CONN_MNEM"));
        cbx_priConnection = new ASAComboBox();
        lbl_priConnection.setLabelFor(cbx_priConnection);
        
        // The group is kept in a field so it stays reachable together with the two radio buttons;
        // neither button is selected here, so the initial choice is left to outside code.
        btnGroup = 
                ASAButtonGroup.createButtonGroup(new ASARadioButton[] { rb_applied,
                                                                        rb_request });
        
        int col = 0;
        int row = 0;
        // Put in the title panel (icon + rep def name).
        grd_title.add(lbl_image, col++, row, 1, 1, 0.0, 0.0,
                  GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS,
                  0, 0);
        // col is already 1 after the icon's col++, so this reset changes nothing; it pins the name
        // label to column 1 even if the icon cell is moved.
        col = 1;
        grd_title.add(lbl_functionRepDefName, col++, row, 1, 1, 0.0, 0.0,
                  GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
                  0);
        // Width 0, REMAINDER if these arguments follow GridBagConstraints order, lets the name
        // field take the rest of the title row, and its 1.0 x-weight is the only width weight in
        // that row.
        grd_title.add(fld_functionRepDefName, col++, row, 0, 1, 1.0, 0.0,
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                  INSETS, 0, 0);
        // The title strip goes in row 0 and row++ moves on, so the separator lands in row 1.
        add(grd_title, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(sep1, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
            
        col = 0;
        // row is reset to 0 for the type group's own grid; the outer row count of 2 is lost here,
        // so the outer placements that follow rely on other values.
        row = 0;
        // Add the rep def properties.
        grp_functionType.add(rb_applied, col++, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // Both buttons share row 0 of the group; the request button takes the rest of the row and
        // its 1.0 x-weight keeps both packed at the left.
        grp_functionType.add(rb_request, col++, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        grp_functionType.add(lbl_priConnection, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        grp_functionType.add(cbx_priConnection, 1, row++, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Inside the group, row has reached 2 after the two row++ steps, and that value is used as
        // the outer row. By luck it is the free row after the separator; adding a row to the group
        // would move the group down on the outer grid.
        add(grp_functionType, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        col = 0;
        // Reset again for the primary procedure group's own grid.
        row = 0;
        // Add the primary procedure information.
        grp_priProcedure.add(lbl_owner, col++, row, 1, 1, 0.0, 0.0,
                             GridBagConstraints.WEST, GridBagConstraints.NONE,
                             INSETS, 0, 0);
        grp_priProcedure.add(fld_owner, col++, row++, 1, 1, 0.5, 0.0,
                             GridBagConstraints.WEST,
                             GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        grp_priProcedure.add(lbl_procName, 0, row, 1, 1,
                             0.0, 0.0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE, INSETS, 0, 0);
        // Owner goes on group row 0 and procedure name on group row 1, both with labels in column
        // 0 and fields in column 1.
        grp_priProcedure.add(fld_procName, 1, row++, 1, 1,
                             0.5, 0.0, GridBagConstraints.WEST,
                             GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // From here on the outer rows are literal numbers, so this group sits at row 3 no matter
        // what row the type group used.
        add(grp_priProcedure, 0, 3, 0, 1, 1.0, 0.0,
                             GridBagConstraints.WEST,
                             GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
                             
        // Add the replication procedure information.
        grp_replProcedure.add(lbl_replProcName, 0, 1, 1, 1, 0.0, 0.0,
                              GridBagConstraints.WEST,
                              GridBagConstraints.NONE, INSETS, 0, 0);
        grp_replProcedure.add(fld_replProcName, 1, 1, 1, 1,
                              0.5, 0.0, GridBagConstraints.WEST,
                              GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(grp_replProcedure, 0, 4, 0, 1, 1.0, 0.0,
                              GridBagConstraints.WEST,
                              GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
                              
        // Just put in some glue to consume all the space.
        add(Box.createGlue(), 0, 5, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
        
    }
    
    /**
     * Drops the references to the controls so the panel no longer holds them; nothing is called on
     * any control first.
     */
    public void releaseResources() {
        grd_title = null;
        lbl_image = null;
        lbl_functionRepDefName = null;
        fld_functionRepDefName = null;
        
        sep1 = null;
        
        lbl_owner = null;
        fld_owner = null;
        grp_priProcedure = null;
        grp_replProcedure = null;
        lbl_procName = null;
        fld_procName = null;

        grp_functionType = null;
        rb_applied = null;
        rb_request = null;
        btnGroup = null;
        
        lbl_priConnection = null;
        cbx_priConnection = null;
    }
}
