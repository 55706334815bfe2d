/*
 * Builds the tab that lists a function replication definition's parameters and shows details for
 * the chosen one. A four-column list sits on top, followed by read-only function type fields,
 * replicated and searchable check boxes, and a titled group holding a type combo and a read-only
 * length field. The controls are public fields and none is filled here, so outside code must load
 * the list, populate the type combo and set the check boxes. releaseResources frees the list
 * through its own releaseResources before dropping every reference.
 */
package com.sybase.rsmplugin.components.functionrepdef;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.RSMObjectMultiList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

public class FunctionRepDefPropColumnPanel extends ASABaseGridBagPanel {
    public ASALabel lbl_columns = new ASALabel(BundleManager.getString(
                                                "FunctionRepDefRes",
                                                "PROP_COLUMN_LIST"));
    public RSMObjectMultiList tbl_columns;
    public ASALabel lbl_FunctionType;
    public ASATextField fld_FunctionType;
    public ASALabel lbl_xFunctionType;
    public ASATextField fld_xFunctionType;
    
    public ASABaseTitledGridBagPanel grp_dataTypes;
    public ASALabel lbl_type;
    public ASAComboBox cbx_type;
    public ASALabel lbl_typeLength;
    public ASATextField fld_typeLength;
    
    public ASACheckBox chk_replicated;
    public ASACheckBox chk_searchable;
    
    public FunctionRepDefPropColumnPanel() {
        lbl_columns.setDisplayedMnemonic(BundleManager.getMnemonic("FunctionRepDefRes",
                                                 "PROP_COLUMN_LIST_MNEM"));
        // The heading order (name, replicated, searchable, type) matches the column order in
        // RepDefParam.getValueAt, so a change to one must be made in the other.
        ArrayList headings = new ArrayList();
        headings.add(BundleManager.getString("FunctionRepDefRes", "HDR_NAME"));
        headings.add(BundleManager.getString("FunctionRepDefRes",
                                             "HDR_REPLICATED"));
        headings.add(BundleManager.getString("FunctionRepDefRes",
                                             "HDR_SEARCHABLE"));
        headings.add(BundleManager.getString("FunctionRepDefRes", "HDR_TYPE"));
        tbl_columns = new RSMObjectMultiList(headings);
        // Column 0, the name column, is flagged for icon-and-text data; the other three columns
        // stay plain.
        tbl_columns.setColumnHasIconTextData(0, true);
        // The size is set on the scroll pane, not on the list, because the scroll pane is what
        // gets added to the grid.
        tbl_columns.getScrollPane().setPreferredSize(new Dimension(300, 150));
        
        lbl_columns.setLabelFor(tbl_columns);
        // Single selection means at most one parameter row is current, which lets one set of
        // detail controls below describe it.
        tbl_columns.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        lbl_FunctionType =
                new ASALabel(BundleManager.getString("FunctionRepDefRes",
                "COL_INIT_TYPE"));
        // The function type fields are read-only and have no mnemonic or setLabelFor, so keyboard
        // users can't reach them through their labels.
        fld_FunctionType = new ASATextField();
        fld_FunctionType.setEditable(false);
        lbl_xFunctionType =
                new ASALabel(BundleManager.getString("FunctionRepDefRes",
                "COL_INIT_XTYPE"));
        fld_xFunctionType = new ASATextField();
        fld_xFunctionType.setEditable(false);
        // A 50-pixel preferred width keeps the second type field narrow next to the first.
        fld_xFunctionType.setPreferredWidth(50);
        
        chk_replicated =
                new ASACheckBox(BundleManager.getString("FunctionRepDefRes",
                                                        "COL_COLUMN_REPLICATED"));
        chk_replicated.setMnemonic(BundleManager.getMnemonic("FunctionRepDefRes",
                                          "COL_COLUMN_REPLICATED_MNEM"));
        
        grp_dataTypes =
                new ASABaseTitledGridBagPanel(BundleManager.getString("FunctionRepDefRes",
                                                         "COL_DATATYPES_GRP"));
        
        lbl_type =
                new ASALabel(BundleManager.getString("FunctionRepDefRes",
                                                     "COL_DATATYPE_TYPE"));
        lbl_type.setDisplayedMnemonic(BundleManager.getMnemonic("FunctionRepDefRes",
                                                   "COL_DATATYPE_TYPE_MNEM"));
        cbx_type = new ASAComboBox();
        lbl_type.setLabelFor(cbx_type);
        
        lbl_typeLength =
                new ASALabel(BundleManager.getString("FunctionRepDefRes",
                                                     "COL_DATATYPE_TYPE_LENGTH"));
        lbl_typeLength.setDisplayedMnemonic(BundleManager.getMnemonic("FunctionRepDefRes",
                                                         "COL_DATATYPE_TYPE_LENGTH_MNEM"));
        fld_typeLength = new ASATextField();
        // The length field is read-only, so the length can be shown here but not typed in; only
        // the type combo accepts a choice.
        fld_typeLength.setEditable(false);
        lbl_typeLength.setLabelFor(fld_typeLength);
        
        chk_searchable =
                new ASACheckBox(BundleManager.getString("FunctionRepDefRes",
                                                        "COL_COLUMN_SEARCHABLE"));
        chk_searchable.setMnemonic(BundleManager.getMnemonic("FunctionRepDefRes",
                                          "COL_COLUMN_SEARCHABLE_MNEM"));
                
        int col = 0;
        int row = 0;
        // Add the columns label and list.
        add(lbl_columns, col, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0, 0);
        // The list is the only row with a y-weight of 1.0 besides the glue, so the two split the
        // extra height and the list grows when the dialog is enlarged.
        add(tbl_columns.getScrollPane(), col, row++, 0, 1, 1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // Row 2 holds four cells in turn, label, field, label, field; only the fields have an
        // x-weight, so the extra width goes to them.
        add(lbl_FunctionType, col++, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_FunctionType, col++, row, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(lbl_xFunctionType, col++, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_xFunctionType, col++, row++, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
            0);

        // The column resets, but the row stays at 3, which the row++ after the second type field
        // left behind.
        col = 0;
        // Add the datatype information.
        add(chk_replicated, col++, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // A 0.5 x-weight on the searchable box, with 0.0 on the replicated box, pushes free width
        // to the right of the second box, so both stay packed at the left.
        add(chk_searchable, col++, row++, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
            
        // The group has its own grid, so its cells start again at row 0, column 0, no matter where
        // the group sits on the outer panel.
        col = 0;
        // Add the rep def properties.
        grp_dataTypes.add(lbl_type, col++, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        grp_dataTypes.add(cbx_type, col++, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        grp_dataTypes.add(lbl_typeLength, col++, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        grp_dataTypes.add(fld_typeLength, col++, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The group lands on row 4 and spans the full width; the glue below it sits at row 7,
        // leaving rows 5 and 6 empty.
        add(grp_dataTypes, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // Just put in some glue to consume all the space.
        add(Box.createGlue(), 0, 7, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
    
    /**
     * tbl_columns.releaseResources must run before the field is set to null; a second call to this
     * method would throw NullPointerException because tbl_columns would already be null.
     */
    public void releaseResources() {
        lbl_columns = null;
        tbl_columns.releaseResources();
        tbl_columns = null;
        lbl_FunctionType = null;
        fld_FunctionType = null;
        lbl_xFunctionType = null;
        fld_xFunctionType = null;
        grp_dataTypes = null;
        lbl_type = null;
        cbx_type = null;
        lbl_typeLength = null;
        fld_typeLength = null;
        chk_replicated = null;
        chk_searchable = null;
    }
}
