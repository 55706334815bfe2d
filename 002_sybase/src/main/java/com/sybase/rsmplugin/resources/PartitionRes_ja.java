/*
 * Gives the Japanese partition text for the same keys as PartitionRes and chains to ComponentRes
 * for anything missing here.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/** Defines the Japanese resource strings for partitions. */
public class PartitionRes_ja
    extends ExtensibleListResource
    implements PartitionResConst
{
    public PartitionRes_ja()
    {
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The hint is split over two literals that join into one constant string. The label ends in
     * (P) to show the mnemonic that MENU_MNEM_ADD_PARTITION supplies, since the Japanese text has
     * no P to underline.
     */
    static final Object[][] contents = {
        // folder
        {COL_FOLDER_NAME, "パーティション"},
        // column headings
        {COL_HEADER_PARTITION, "パーティション"},
        {COL_HEADER_SIZE, "サイズ"},
        {COL_HEADER_USED, "使用中"},
        // Partition Items
        {ADD_PARTITION_ITEM, "パーティションの追加"},
        // Actions
        {MENU_ADD_PARTITION, "パーティション(P)"},
        {
            MENU_HINT_ADD_PARTITION,
            "Replication Server に新しいディスク・パーティションを作成"
            + "します。"},
        {MENU_MNEM_ADD_PARTITION, "P"},
    };
}
