/*
 * Holds the default English partition text, keyed by the PartitionResConst names, and chains to
 * the ComponentRes bundle for keys not listed here.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/** Partition specific strings. */
public class PartitionRes
    extends ExtensibleListResource
    implements PartitionResConst
{
    public PartitionRes()
    {
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The label "Partition" already contains its mnemonic P, so unlike the Japanese and Chinese
     * tables it needs no (P) suffix.
     */
    static final Object[][] contents = {
        // folder
        {COL_FOLDER_NAME, "Partitions"},
        // column headings
        {COL_HEADER_PARTITION, "Partition"},
        {COL_HEADER_SIZE, "Size"},
        {COL_HEADER_USED, "In Use"},
        // Partition Items
        {ADD_PARTITION_ITEM, "Add Partition"},
        // Actions
        {MENU_ADD_PARTITION, "Partition"},
        {
            MENU_HINT_ADD_PARTITION,
            "Create a new disk partition for the Replication Server."},
        {MENU_MNEM_ADD_PARTITION, "P"},
    };
}
