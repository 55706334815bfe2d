/*
 * Gives the Chinese partition text for the same keys as PartitionRes and falls back to the
 * ComponentRes parent for the rest.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/** Defines the Chinese resource strings for partitions. */
public class PartitionRes_zh
    extends ExtensibleListResource
    implements PartitionResConst
{
    public PartitionRes_zh()
    {
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * 分区(P) carries the same mnemonic letter P as the row below it, so the menu key shows next to
     * the Chinese label.
     */
    static final Object[][] contents = {
        // folder
        {COL_FOLDER_NAME, "分区"},
        // column headings
        {COL_HEADER_PARTITION, "分区"},
        {COL_HEADER_SIZE, "大小"},
        {COL_HEADER_USED, "正在使用"},
        // Partition Items
        {ADD_PARTITION_ITEM, "添加分区"},
        // Actions
        {MENU_ADD_PARTITION, "分区(P)"},
        {
            MENU_HINT_ADD_PARTITION,
            "为 Replication Server 创建新的磁盘分区。"},
        {MENU_MNEM_ADD_PARTITION, "P"},
    };
}
