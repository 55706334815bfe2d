package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * This provides the labels for the UI components for tables.
 */

public class TableRes
    extends ExtensibleListResource implements TableResConst
{
    /**
     * Builds the default English table bundle. Labels not listed here come from "ComponentRes".
     */
    public TableRes()
    {
        super();
        
        // Keys missing from this table are looked up in the "ComponentRes" parent bundle.
        this.setParent(BundleManager.getResource("ComponentRes"));
    }
    
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The "_MNEM" letter must be one that appears in its matching label. "{0}" in PROPERTIES_TITLE
     * is replaced with the table name when the title is shown.
     */
    static final Object[][] contents = new Object[][]
    {
        // Folder name and list column headers.
        { "COL_FOLDER_NAME", "Tables" },
        { "COL_HEADER_NAME", "Name" },
        { "COL_HEADER_OWNER", "Owner" },
        { "COL_HEADER_STATUS", "Marked for Replication" },
        { "COL_STATUS_REPLICATED", "Yes" },
        { "COL_STATUS_NOT_REPLICATED", "No" },
                
        // A table label.
        { "TABLE", "Table:" },
        
        // The prop page columns tab label.
        { "COLUMN_PAGE_TAG", "Columns" },
        
        // Window title for the table property window.
        { "PROPERTIES_TITLE", "{0} - Table Properties" },
        { "PROP_OWNER", "Owner" },
        { "PROP_DSDB", "Database" },
        // Whether this table is marked for replication
        { "PROP_ENABLE_REP", "Mark for Replication" },
        { "PROP_ENABLE_REP_MNEM", "M" },
        // Column list label
        { "PROP_COLUMN_LIST", "Columns:" },
        { "PROP_COLUMN_LIST_MNEM", "C" },
        // Column attribute list headers.
        { "HDR_NAME", "Name" },
        { "HDR_TYPE", "Type" },
        { "HDR_EXTENDED_TYPE", "Extended Type" },
    };
}
